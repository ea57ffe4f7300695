/*
 * Declares Realm accessor pairs for a city, whose theaters field links it to a RealmList of
 * Theater objects.
 */
package io.realm;

import com.solvonia.app.model.data.Theater;

public interface com_solvonia_app_model_data_CityRealmProxyInterface {

    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public RealmList<Theater> realmGet$theaters();
    public void realmSet$theaters(RealmList<Theater> value);
}
