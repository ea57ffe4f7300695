/*
 * Declares a typed get/set pair for each ShowTime property, so code reads and writes them the same
 * way whether the object is plain or backed by a Realm row. Most of the properties are scalar,
 * string or Date values. minPrice and mobileapp are single links to other model objects, and
 * prices, seats and tags are RealmList collections.
 */
package io.realm;

import com.solvonia.app.model.data.MobileAppInfo;
import com.solvonia.app.model.data.Seat;
import com.solvonia.app.model.data.ShowTimePreviewPrice;
import com.solvonia.app.model.data.ShowTimeSeatPrice;
import com.solvonia.app.model.data.Tag;

import java.util.Date;

public interface com_solvonia_app_model_data_ShowTimeRealmProxyInterface {
    String realmGet$id();

    void realmSet$id(String id);

    String realmGet$movieId();

    void realmSet$movieId(String movieId);

    String realmGet$hallId();

    void realmSet$hallId(String hallId);

    Date realmGet$timeBegin();

    void realmSet$timeBegin(Date timeBegin);

    Date realmGet$timeEnd();

    void realmSet$timeEnd(Date timeEnd);

    String realmGet$format();

    void realmSet$format(String format);

    String realmGet$technology();

    void realmSet$technology(String technology);

    String realmGet$technologyId();

    void realmSet$technologyId(String technologyId);

    long realmGet$secondsToStart();

    void realmSet$secondsToStart(long secondsToStart);

    float realmGet$priceGlasses();

    void realmSet$priceGlasses(float priceGlasses);

    float realmGet$vacantToAllSeatsRatio();

    void realmSet$vacantToAllSeatsRatio(float vacantToAllSeatsRatio);

    /**
     * Here cashAmount is an int, while ShowTimePreviewPrice stores a float and ShowTimeSeatPrice a
     * double, so moving values between them needs an explicit conversion.
     */
    int realmGet$cashAmount();

    void realmSet$cashAmount(int cashAmount);

    int realmGet$bonusAmount();

    void realmSet$bonusAmount(int bonusAmount);

    String realmGet$currency();

    void realmSet$currency(String currency);

    Date realmGet$showDate();

    void realmSet$showDate(Date showDate);

    /**
     * Links to a single ShowTimePreviewPrice, the type handled by the proxy above.
     */
    ShowTimePreviewPrice realmGet$minPrice();

    void realmSet$minPrice(ShowTimePreviewPrice minPrice);

    RealmList<ShowTimeSeatPrice> realmGet$prices();

    void realmSet$prices(RealmList<ShowTimeSeatPrice> prices);

    RealmList<Seat> realmGet$seats();

    void realmSet$seats(RealmList<Seat> seats);

    MobileAppInfo realmGet$mobileapp();

    void realmSet$mobileapp(MobileAppInfo mobileapp);

    RealmList<Tag> realmGet$tags();

    void realmSet$tags(RealmList<Tag> tags);
}
