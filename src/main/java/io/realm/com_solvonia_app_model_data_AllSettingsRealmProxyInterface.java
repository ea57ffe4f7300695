/*
 * Declares the getter and setter pairs through which Realm reads and writes each persisted field
 * of the settings model, so field access can reach the database when an object is managed. Each
 * realmGet$ method pairs with a realmSet$ method of the same field name and type.
 */
package io.realm;

public interface com_solvonia_app_model_data_AllSettingsRealmProxyInterface {

    /**
     * Boolean fields are primitives, so a getter always returns true or false and cannot report an
     * unset value.
     */
    public boolean realmGet$type3();
    public void realmSet$type3(boolean value);
    public boolean realmGet$type4();
    public void realmSet$type4(boolean value);
    /**
     * Float pairs carry primitive values, so a getter never returns null and an unwritten field
     * reads as whatever value Realm stores for it.
     */
    public float realmGet$hour3();
    public void realmSet$hour3(float value);
    public float realmGet$hour4();
    public void realmSet$hour4(float value);
    public String realmGet$city5();
    public void realmSet$city5(String value);
    public String realmGet$city6();
    public void realmSet$city6(String value);
    public String realmGet$city7();
    public void realmSet$city7(String value);
    public String realmGet$city8();
    public void realmSet$city8(String value);
    public String realmGet$city9();
    public void realmSet$city9(String value);
    public String realmGet$city10();
    public void realmSet$city10(String value);
    public String realmGet$city11();
    public void realmSet$city11(String value);
    public String realmGet$city12();
    public void realmSet$city12(String value);
    public String realmGet$city13();
    public void realmSet$city13(String value);
    public boolean realmGet$type5();
    public void realmSet$type5(boolean value);
    public boolean realmGet$type6();
    public void realmSet$type6(boolean value);
    public boolean realmGet$type7();
    public void realmSet$type7(boolean value);
    public boolean realmGet$type8();
    public void realmSet$type8(boolean value);
    public boolean realmGet$type9();
    public void realmSet$type9(boolean value);
    public boolean realmGet$type10();
    public void realmSet$type10(boolean value);
    public boolean realmGet$type11();
    public void realmSet$type11(boolean value);
    public boolean realmGet$type12();
    public void realmSet$type12(boolean value);
    public boolean realmGet$type13();
    public void realmSet$type13(boolean value);
}
