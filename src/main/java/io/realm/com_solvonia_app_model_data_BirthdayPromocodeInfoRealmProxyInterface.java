/*
 * Declares the Realm accessor pairs for the birthday promocode model, mixing int, float, boolean,
 * String and Date fields that Realm reads and writes through these methods.
 */
package io.realm;

import java.util.Date;

public interface com_solvonia_app_model_data_BirthdayPromocodeInfoRealmProxyInterface {

    public int realmGet$actionDays();
    public void realmSet$actionDays(int value);
    /**
     * Date is a reference type, so unlike the primitive fields the signature lets a caller pass
     * null here.
     */
    public Date realmGet$endAt();
    public void realmSet$endAt(Date value);
    public boolean realmGet$used();
    public void realmSet$used(boolean value);
    public float realmGet$spendAmount();
    public void realmSet$spendAmount(float value);
    public float realmGet$leftAmount();
    public void realmSet$leftAmount(float value);
    public boolean realmGet$discountStatus();
    public void realmSet$discountStatus(boolean value);
    public String realmGet$code();
    public void realmSet$code(String value);
    public Date realmGet$startAt();
    public void realmSet$startAt(Date value);
    public Date realmGet$usedDate();
    public void realmSet$usedDate(Date value);
}
