/*
 * Get/set pairs for the ShowTimeSeatPrice properties: three string identifiers, an int bonus and a
 * double cash amount.
 */
package io.realm;

public interface com_solvonia_app_model_data_ShowTimeSeatPriceRealmProxyInterface {
    String realmGet$idShowtime();

    void realmSet$idShowtime(String idShowtime);

    String realmGet$idTypeOfSeat();

    void realmSet$idTypeOfSeat(String idTypeOfSeat);

    String realmGet$idSector();

    void realmSet$idSector(String idSector);

    int realmGet$bonusAmount();

    void realmSet$bonusAmount(int bonusAmount);

    /**
     * Stored as a double, which is wider than the float cashAmount of ShowTimePreviewPrice and the
     * int cashAmount of ShowTime.
     */
    double realmGet$cashAmount();

    void realmSet$cashAmount(double cashAmount);
}
