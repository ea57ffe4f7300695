/*
 * Typed accessors for the two ShowTimePreviewPrice columns, used by the proxy's JSON and copy
 * helpers.
 */
package io.realm;

public interface com_solvonia_app_model_data_ShowTimePreviewPriceRealmProxyInterface {
    float realmGet$cashAmount();

    void realmSet$cashAmount(float cashAmount);

    int realmGet$bonusAmount();

    void realmSet$bonusAmount(int bonusAmount);
}
