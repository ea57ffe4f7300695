/*
 * Declares Realm accessor pairs for a card model, with four String fields and two boolean flags,
 * each read or written through matching realmGet$ and realmSet$ methods.
 */
package io.realm;

public interface com_solvonia_app_model_data_CardRealmProxyInterface {

    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$card();
    public void realmSet$card(String value);
    public boolean realmGet$isKiev();
    public void realmSet$isKiev(boolean value);
    public boolean realmGet$isPrimary();
    public void realmSet$isPrimary(boolean value);
    public String realmGet$rcId();
    public void realmSet$rcId(String value);
    public String realmGet$rcToken();
    public void realmSet$rcToken(String value);
}
