/*
 * Declares Realm accessor pairs for a bonus item: String fields plus an int price, each read and
 * written through its own getter and setter.
 */
package io.realm;

public interface com_solvonia_app_model_data_BonusItemRealmProxyInterface {

    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$theaterId();
    public void realmSet$theaterId(String value);
    public int realmGet$price();
    public void realmSet$price(int value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
}
