/*
 * Routes persistence work for 42 model classes to their per-class proxy classes: schema and column
 * info, simple-name mapping, object creation, copy and insert, JSON import and detached copies.
 * Every dispatch method except hasPrimaryKeyImpl compares the incoming Class with equals against
 * each listed class in turn. When none matches, it throws the inherited missing-proxy exception,
 * so a model class has to be added to MODEL_CLASSES, the schema map and every chain together.
 * Proxy instances are mapped back to their model class with getSuperclass before dispatch. Besides
 * the static MODEL_CLASSES set, the class holds no state.
 */
package io.realm;

import android.util.JsonReader;

import com.solvonia.app.model.data.BirthdayPromocodeInfo;
import com.solvonia.app.model.data.BonusItem;
import com.solvonia.app.model.data.Card;
import com.solvonia.app.model.data.City;
import com.solvonia.app.model.data.FeedInfoItem;
import com.solvonia.app.model.data.FeedItem;
import com.solvonia.app.model.data.FilterList;
import com.solvonia.app.model.data.Hall;
import com.solvonia.app.model.data.HallScheme;
import com.solvonia.app.model.data.Label;
import com.solvonia.app.model.data.Message;
import com.solvonia.app.model.data.Movie;
import com.solvonia.app.model.data.ProfileTicketSeat;
import com.solvonia.app.model.data.Promocode;
import com.solvonia.app.model.data.ShowTime;
import com.solvonia.app.model.data.Tag;
import com.solvonia.app.model.data.Technology;
import com.solvonia.app.model.data.Theater;
import com.solvonia.app.model.data.Ticket;
import com.solvonia.app.model.data.TicketItem;
import com.solvonia.app.model.data.User;
import com.solvonia.app.presentation.scene.demoTest.realm.Cat;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Package-private class registered as a Realm module. It has no instance fields, so each method
 * works only from its arguments and the static set below, and any two instances behave the same.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Built once when the class is initialized. getModelClasses returns this very object, so all
     * callers share it. Because it is an unmodifiable view, any add or remove on it throws
     * UnsupportedOperationException.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // Capacity 42 equals the number of adds below. HashSet rounds it up to 64 buckets with
        // load factor 0.75, which gives a resize threshold of 48, so filling the set never
        // rehashes. Adding classes without raising the number still works; the set just rehashes
        // once it passes 48 entries.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(42);
        // Order has no effect on lookups in a HashSet. The sequence matches the one the dispatch
        // chains below follow, so comparing them side by side shows a class missing from any of
        // them. Ticket is also the first of the 22 classes hasPrimaryKeyImpl answers true for.
        modelClasses.add(com.solvonia.app.model.data.Ticket.class);
        modelClasses.add(com.solvonia.app.model.data.Theater.class);
        modelClasses.add(com.solvonia.app.model.data.FilterList.class);
        modelClasses.add(com.solvonia.app.model.data.BonusItem.class);
        modelClasses.add(com.solvonia.app.model.data.User.class);
        modelClasses.add(com.solvonia.app.model.data.Technology.class);
        modelClasses.add(com.solvonia.app.model.data.Movie.class);
        modelClasses.add(com.solvonia.app.model.data.FeedItem.class);
        modelClasses.add(com.solvonia.app.model.data.Card.class);
        modelClasses.add(com.solvonia.app.model.data.Tag.class);
        modelClasses.add(com.solvonia.app.model.data.BirthdayPromocodeInfo.class);
        modelClasses.add(com.solvonia.app.model.data.FeedInfoItem.class);
        modelClasses.add(com.solvonia.app.model.data.City.class);
        modelClasses.add(com.solvonia.app.model.data.Message.class);
        modelClasses.add(com.solvonia.app.model.data.TicketItem.class);
        modelClasses.add(com.solvonia.app.model.data.HallScheme.class);
        modelClasses.add(com.solvonia.app.model.data.ProfileTicketSeat.class);
        modelClasses.add(com.solvonia.app.model.data.ShowTime.class);
        modelClasses.add(com.solvonia.app.model.data.Label.class);
        modelClasses.add(com.solvonia.app.model.data.Promocode.class);
        modelClasses.add(com.solvonia.app.model.data.Hall.class);
        // Cat sits outside the model.data package yet is registered exactly like the others, so it
        // gets a simple name, a schema entry and a branch in each dispatch chain. It is the last
        // of the 22 classes hasPrimaryKeyImpl lists.
        modelClasses.add(com.solvonia.app.presentation.scene.demoTest.realm.Cat.class);
        // From PromocodeConditionValue onward, the 20 remaining classes are absent from
        // hasPrimaryKeyImpl's list, so that method reports false for each of them.
        modelClasses.add(com.solvonia.app.model.data.PromocodeConditionValue.class);
        modelClasses.add(com.solvonia.app.model.data.FilterTag.class);
        modelClasses.add(com.solvonia.app.model.data.FilterDate.class);
        modelClasses.add(com.solvonia.app.model.data.ShowTimeSeatPrice.class);
        modelClasses.add(com.solvonia.app.model.data.MovieTrailer.class);
        modelClasses.add(com.solvonia.app.model.data.ExtraTicketInfo.class);
        modelClasses.add(com.solvonia.app.model.data.MinPrice.class);
        modelClasses.add(com.solvonia.app.model.data.ShowTimePreviewPrice.class);
        modelClasses.add(com.solvonia.app.model.data.MobileAppInfo.class);
        modelClasses.add(com.solvonia.app.model.data.TicketItemPrice.class);
        modelClasses.add(com.solvonia.app.model.data.Voting.class);
        modelClasses.add(com.solvonia.app.model.data.FeedItemEdge.class);
        modelClasses.add(com.solvonia.app.model.data.Seat.class);
        modelClasses.add(com.solvonia.app.model.data.TicketPrice.class);
        modelClasses.add(com.solvonia.app.model.data.PromocodeCondition.class);
        modelClasses.add(com.solvonia.app.model.data.AllSettings.class);
        modelClasses.add(com.solvonia.app.model.data.FilterTime.class);
        modelClasses.add(com.solvonia.app.model.data.PageInfo.class);
        modelClasses.add(com.solvonia.app.model.data.UncompletedProfileInfo.class);
        // Last of the 42 entries. As the final branch in every equals chain, FeedItemConnection is
        // found only after 41 failed comparisons.
        modelClasses.add(com.solvonia.app.model.data.FeedItemConnection.class);
        // Only the wrapper is published; the mutable HashSet reference stays local to the static
        // block, so the contents cannot change after class initialization.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a new map on each call, so callers get their own mutable copy and later calls are
     * unaffected by changes to it. Its 42 keys are the plain model classes of MODEL_CLASSES, never
     * proxy classes. Each value comes from a static call on the matching proxy, so the expected
     * schema for a class is defined by that proxy. A class listed in MODEL_CLASSES but left out
     * here would simply be absent from the returned map.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Same sizing as the set: 42 rounds up to 64 buckets with a threshold of 48, so the 42
        // puts below fit without a resize.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(42);
        // Key and value must name the same class. Pairing Ticket.class with another class's proxy
        // would describe Ticket with that proxy's schema.
        infoMap.put(com.solvonia.app.model.data.Ticket.class, io.realm.com_solvonia_app_model_data_TicketRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solvonia.app.model.data.Theater.class, io.realm.com_solvonia_app_model_data_TheaterRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solvonia.app.model.data.FilterList.class, io.realm.com_solvonia_app_model_data_FilterListRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solvonia.app.model.data.BonusItem.class, io.realm.com_solvonia_app_model_data_BonusItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solvonia.app.model.data.User.class, io.realm.com_solvonia_app_model_data_UserRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solvonia.app.model.data.Technology.class, io.realm.com_solvonia_app_model_data_TechnologyRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solvonia.app.model.data.Movie.class, io.realm.com_solvonia_app_model_data_MovieRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solvonia.app.model.data.FeedItem.class, io.realm.com_solvonia_app_model_data_FeedItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solvonia.app.model.data.Card.class, io.realm.com_solvonia_app_model_data_CardRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solvonia.app.model.data.Tag.class, io.realm.com_solvonia_app_model_data_TagRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solvonia.app.model.data.BirthdayPromocodeInfo.class, io.realm.com_solvonia_app_model_data_BirthdayPromocodeInfoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solvonia.app.model.data.FeedInfoItem.class, io.realm.com_solvonia_app_model_data_FeedInfoItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solvonia.app.model.data.City.class, io.realm.com_solvonia_app_model_data_CityRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solvonia.app.model.data.Message.class, io.realm.com_solvonia_app_model_data_MessageRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solvonia.app.model.data.TicketItem.class, io.realm.com_solvonia_app_model_data_TicketItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solvonia.app.model.data.HallScheme.class, io.realm.com_solvonia_app_model_data_HallSchemeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solvonia.app.model.data.ProfileTicketSeat.class, io.realm.com_solvonia_app_model_data_ProfileTicketSeatRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solvonia.app.model.data.ShowTime.class, io.realm.com_solvonia_app_model_data_ShowTimeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solvonia.app.model.data.Label.class, io.realm.com_solvonia_app_model_data_LabelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solvonia.app.model.data.Promocode.class, io.realm.com_solvonia_app_model_data_PromocodeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solvonia.app.model.data.Hall.class, io.realm.com_solvonia_app_model_data_HallRealmProxy.getExpectedObjectSchemaInfo());
        // Proxy class names spell the model class's full package with underscores. That is why
        // Cat's proxy carries a presentation prefix instead of model_data.
        infoMap.put(com.solvonia.app.presentation.scene.demoTest.realm.Cat.class, io.realm.com_solvonia_app_presentation_scene_demoTest_realm_CatRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solvonia.app.model.data.PromocodeConditionValue.class, io.realm.com_solvonia_app_model_data_PromocodeConditionValueRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solvonia.app.model.data.FilterTag.class, io.realm.com_solvonia_app_model_data_FilterTagRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solvonia.app.model.data.FilterDate.class, io.realm.com_solvonia_app_model_data_FilterDateRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solvonia.app.model.data.ShowTimeSeatPrice.class, io.realm.com_solvonia_app_model_data_ShowTimeSeatPriceRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solvonia.app.model.data.MovieTrailer.class, io.realm.com_solvonia_app_model_data_MovieTrailerRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solvonia.app.model.data.ExtraTicketInfo.class, io.realm.com_solvonia_app_model_data_ExtraTicketInfoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solvonia.app.model.data.MinPrice.class, io.realm.com_solvonia_app_model_data_MinPriceRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solvonia.app.model.data.ShowTimePreviewPrice.class, io.realm.com_solvonia_app_model_data_ShowTimePreviewPriceRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solvonia.app.model.data.MobileAppInfo.class, io.realm.com_solvonia_app_model_data_MobileAppInfoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solvonia.app.model.data.TicketItemPrice.class, io.realm.com_solvonia_app_model_data_TicketItemPriceRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solvonia.app.model.data.Voting.class, io.realm.com_solvonia_app_model_data_VotingRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solvonia.app.model.data.FeedItemEdge.class, io.realm.com_solvonia_app_model_data_FeedItemEdgeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solvonia.app.model.data.Seat.class, io.realm.com_solvonia_app_model_data_SeatRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solvonia.app.model.data.TicketPrice.class, io.realm.com_solvonia_app_model_data_TicketPriceRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solvonia.app.model.data.PromocodeCondition.class, io.realm.com_solvonia_app_model_data_PromocodeConditionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solvonia.app.model.data.AllSettings.class, io.realm.com_solvonia_app_model_data_AllSettingsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solvonia.app.model.data.FilterTime.class, io.realm.com_solvonia_app_model_data_FilterTimeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solvonia.app.model.data.PageInfo.class, io.realm.com_solvonia_app_model_data_PageInfoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solvonia.app.model.data.UncompletedProfileInfo.class, io.realm.com_solvonia_app_model_data_UncompletedProfileInfoRealmProxy.getExpectedObjectSchemaInfo());
        // Last put. The 42 keys are distinct, so the map holds 42 entries at return, one per class
        // in MODEL_CLASSES.
        infoMap.put(com.solvonia.app.model.data.FeedItemConnection.class, io.realm.com_solvonia_app_model_data_FeedItemConnectionRealmProxy.getExpectedObjectSchemaInfo());
        // Returned as is, without the unmodifiable wrapper used for MODEL_CLASSES.
        return infoMap;
    }

    /**
     * Builds column info for one model class by handing schemaInfo to that class's proxy.
     * copyOrUpdate casts the schema's column info for Ticket to TicketColumnInfo from the Ticket
     * proxy, and likewise for each class. Each branch here and the matching copyOrUpdate branch
     * must therefore name the same proxy. Only the exact model classes match; anything else
     * reaches the throw at the end.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // The inherited check runs before any comparison, so whatever it rejects never reaches a
        // proxy.
        checkClass(clazz);

        // Class.equals is identity, so at most one branch matches, and the order only sets the
        // cost. Ticket matches on the first test, FeedItemConnection on the 42nd.
        if (clazz.equals(com.solvonia.app.model.data.Ticket.class)) {
            return io.realm.com_solvonia_app_model_data_TicketRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.solvonia.app.model.data.Theater.class)) {
            return io.realm.com_solvonia_app_model_data_TheaterRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.solvonia.app.model.data.FilterList.class)) {
            return io.realm.com_solvonia_app_model_data_FilterListRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.solvonia.app.model.data.BonusItem.class)) {
            return io.realm.com_solvonia_app_model_data_BonusItemRealmProxy.createColumnInfo(schemaInfo);
        }
        // Example trace: createColumnInfo(User.class, info) fails the Ticket, Theater, FilterList
        // and BonusItem tests. It matches here on the fifth test and returns what the User proxy
        // builds from info.
        if (clazz.equals(com.solvonia.app.model.data.User.class)) {
            return io.realm.com_solvonia_app_model_data_UserRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.solvonia.app.model.data.Technology.class)) {
            return io.realm.com_solvonia_app_model_data_TechnologyRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.solvonia.app.model.data.Movie.class)) {
            return io.realm.com_solvonia_app_model_data_MovieRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.solvonia.app.model.data.FeedItem.class)) {
            return io.realm.com_solvonia_app_model_data_FeedItemRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.solvonia.app.model.data.Card.class)) {
            return io.realm.com_solvonia_app_model_data_CardRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.solvonia.app.model.data.Tag.class)) {
            return io.realm.com_solvonia_app_model_data_TagRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.solvonia.app.model.data.BirthdayPromocodeInfo.class)) {
            return io.realm.com_solvonia_app_model_data_BirthdayPromocodeInfoRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.solvonia.app.model.data.FeedInfoItem.class)) {
            return io.realm.com_solvonia_app_model_data_FeedInfoItemRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.solvonia.app.model.data.City.class)) {
            return io.realm.com_solvonia_app_model_data_CityRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.solvonia.app.model.data.Message.class)) {
            return io.realm.com_solvonia_app_model_data_MessageRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.solvonia.app.model.data.TicketItem.class)) {
            return io.realm.com_solvonia_app_model_data_TicketItemRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.solvonia.app.model.data.HallScheme.class)) {
            return io.realm.com_solvonia_app_model_data_HallSchemeRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.solvonia.app.model.data.ProfileTicketSeat.class)) {
            return io.realm.com_solvonia_app_model_data_ProfileTicketSeatRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.solvonia.app.model.data.ShowTime.class)) {
            return io.realm.com_solvonia_app_model_data_ShowTimeRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.solvonia.app.model.data.Label.class)) {
            return io.realm.com_solvonia_app_model_data_LabelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.solvonia.app.model.data.Promocode.class)) {
            return io.realm.com_solvonia_app_model_data_PromocodeRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.solvonia.app.model.data.Hall.class)) {
            return io.realm.com_solvonia_app_model_data_HallRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.solvonia.app.presentation.scene.demoTest.realm.Cat.class)) {
            return io.realm.com_solvonia_app_presentation_scene_demoTest_realm_CatRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.solvonia.app.model.data.PromocodeConditionValue.class)) {
            return io.realm.com_solvonia_app_model_data_PromocodeConditionValueRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.solvonia.app.model.data.FilterTag.class)) {
            return io.realm.com_solvonia_app_model_data_FilterTagRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.solvonia.app.model.data.FilterDate.class)) {
            return io.realm.com_solvonia_app_model_data_FilterDateRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.solvonia.app.model.data.ShowTimeSeatPrice.class)) {
            return io.realm.com_solvonia_app_model_data_ShowTimeSeatPriceRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.solvonia.app.model.data.MovieTrailer.class)) {
            return io.realm.com_solvonia_app_model_data_MovieTrailerRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.solvonia.app.model.data.ExtraTicketInfo.class)) {
            return io.realm.com_solvonia_app_model_data_ExtraTicketInfoRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.solvonia.app.model.data.MinPrice.class)) {
            return io.realm.com_solvonia_app_model_data_MinPriceRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.solvonia.app.model.data.ShowTimePreviewPrice.class)) {
            return io.realm.com_solvonia_app_model_data_ShowTimePreviewPriceRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.solvonia.app.model.data.MobileAppInfo.class)) {
            return io.realm.com_solvonia_app_model_data_MobileAppInfoRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.solvonia.app.model.data.TicketItemPrice.class)) {
            return io.realm.com_solvonia_app_model_data_TicketItemPriceRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.solvonia.app.model.data.Voting.class)) {
            return io.realm.com_solvonia_app_model_data_VotingRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.solvonia.app.model.data.FeedItemEdge.class)) {
            return io.realm.com_solvonia_app_model_data_FeedItemEdgeRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.solvonia.app.model.data.Seat.class)) {
            return io.realm.com_solvonia_app_model_data_SeatRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.solvonia.app.model.data.TicketPrice.class)) {
            return io.realm.com_solvonia_app_model_data_TicketPriceRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.solvonia.app.model.data.PromocodeCondition.class)) {
            return io.realm.com_solvonia_app_model_data_PromocodeConditionRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.solvonia.app.model.data.AllSettings.class)) {
            return io.realm.com_solvonia_app_model_data_AllSettingsRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.solvonia.app.model.data.FilterTime.class)) {
            return io.realm.com_solvonia_app_model_data_FilterTimeRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.solvonia.app.model.data.PageInfo.class)) {
            return io.realm.com_solvonia_app_model_data_PageInfoRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.solvonia.app.model.data.UncompletedProfileInfo.class)) {
            return io.realm.com_solvonia_app_model_data_UncompletedProfileInfoRealmProxy.createColumnInfo(schemaInfo);
        }
        // Last test. A class that reaches it and fails has been compared against all 42 classes.
        if (clazz.equals(com.solvonia.app.model.data.FeedItemConnection.class)) {
            return io.realm.com_solvonia_app_model_data_FeedItemConnectionRealmProxy.createColumnInfo(schemaInfo);
        }
        // Reached when clazz equals none of the 42 classes, for example a proxy class or a
        // subclass of a model class, because matching here uses equality rather than
        // assignability.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Maps a model class to the bare name that stands for it, such as Ticket.class to "Ticket".
     * The names carry no package, so two model classes sharing a simple name could not be told
     * apart here or in getClazzImpl. getClazzImpl must turn each returned string back into the
     * same class for the pair to round-trip.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // Same inherited check as in createColumnInfo, run before any comparison.
        checkClass(clazz);

        // The returned string must match the one getClazzImpl tests for, "Ticket" in both places,
        // or the name-to-class lookup for Ticket fails.
        if (clazz.equals(com.solvonia.app.model.data.Ticket.class)) {
            return "Ticket";
        }
        if (clazz.equals(com.solvonia.app.model.data.Theater.class)) {
            return "Theater";
        }
        if (clazz.equals(com.solvonia.app.model.data.FilterList.class)) {
            return "FilterList";
        }
        if (clazz.equals(com.solvonia.app.model.data.BonusItem.class)) {
            return "BonusItem";
        }
        if (clazz.equals(com.solvonia.app.model.data.User.class)) {
            return "User";
        }
        if (clazz.equals(com.solvonia.app.model.data.Technology.class)) {
            return "Technology";
        }
        if (clazz.equals(com.solvonia.app.model.data.Movie.class)) {
            return "Movie";
        }
        if (clazz.equals(com.solvonia.app.model.data.FeedItem.class)) {
            return "FeedItem";
        }
        if (clazz.equals(com.solvonia.app.model.data.Card.class)) {
            return "Card";
        }
        if (clazz.equals(com.solvonia.app.model.data.Tag.class)) {
            return "Tag";
        }
        if (clazz.equals(com.solvonia.app.model.data.BirthdayPromocodeInfo.class)) {
            return "BirthdayPromocodeInfo";
        }
        if (clazz.equals(com.solvonia.app.model.data.FeedInfoItem.class)) {
            return "FeedInfoItem";
        }
        if (clazz.equals(com.solvonia.app.model.data.City.class)) {
            return "City";
        }
        if (clazz.equals(com.solvonia.app.model.data.Message.class)) {
            return "Message";
        }
        if (clazz.equals(com.solvonia.app.model.data.TicketItem.class)) {
            return "TicketItem";
        }
        if (clazz.equals(com.solvonia.app.model.data.HallScheme.class)) {
            return "HallScheme";
        }
        if (clazz.equals(com.solvonia.app.model.data.ProfileTicketSeat.class)) {
            return "ProfileTicketSeat";
        }
        if (clazz.equals(com.solvonia.app.model.data.ShowTime.class)) {
            return "ShowTime";
        }
        if (clazz.equals(com.solvonia.app.model.data.Label.class)) {
            return "Label";
        }
        if (clazz.equals(com.solvonia.app.model.data.Promocode.class)) {
            return "Promocode";
        }
        if (clazz.equals(com.solvonia.app.model.data.Hall.class)) {
            return "Hall";
        }
        // Returns only "Cat" although the class sits in another package; getClazzImpl maps "Cat"
        // back to that same class.
        if (clazz.equals(com.solvonia.app.presentation.scene.demoTest.realm.Cat.class)) {
            return "Cat";
        }
        if (clazz.equals(com.solvonia.app.model.data.PromocodeConditionValue.class)) {
            return "PromocodeConditionValue";
        }
        if (clazz.equals(com.solvonia.app.model.data.FilterTag.class)) {
            return "FilterTag";
        }
        if (clazz.equals(com.solvonia.app.model.data.FilterDate.class)) {
            return "FilterDate";
        }
        if (clazz.equals(com.solvonia.app.model.data.ShowTimeSeatPrice.class)) {
            return "ShowTimeSeatPrice";
        }
        if (clazz.equals(com.solvonia.app.model.data.MovieTrailer.class)) {
            return "MovieTrailer";
        }
        if (clazz.equals(com.solvonia.app.model.data.ExtraTicketInfo.class)) {
            return "ExtraTicketInfo";
        }
        if (clazz.equals(com.solvonia.app.model.data.MinPrice.class)) {
            return "MinPrice";
        }
        if (clazz.equals(com.solvonia.app.model.data.ShowTimePreviewPrice.class)) {
            return "ShowTimePreviewPrice";
        }
        if (clazz.equals(com.solvonia.app.model.data.MobileAppInfo.class)) {
            return "MobileAppInfo";
        }
        if (clazz.equals(com.solvonia.app.model.data.TicketItemPrice.class)) {
            return "TicketItemPrice";
        }
        if (clazz.equals(com.solvonia.app.model.data.Voting.class)) {
            return "Voting";
        }
        if (clazz.equals(com.solvonia.app.model.data.FeedItemEdge.class)) {
            return "FeedItemEdge";
        }
        if (clazz.equals(com.solvonia.app.model.data.Seat.class)) {
            return "Seat";
        }
        if (clazz.equals(com.solvonia.app.model.data.TicketPrice.class)) {
            return "TicketPrice";
        }
        if (clazz.equals(com.solvonia.app.model.data.PromocodeCondition.class)) {
            return "PromocodeCondition";
        }
        if (clazz.equals(com.solvonia.app.model.data.AllSettings.class)) {
            return "AllSettings";
        }
        if (clazz.equals(com.solvonia.app.model.data.FilterTime.class)) {
            return "FilterTime";
        }
        if (clazz.equals(com.solvonia.app.model.data.PageInfo.class)) {
            // Like every entry here, the string equals the class's own simple name, so PageInfo
            // maps to "PageInfo" and back.
            return "PageInfo";
        }
        if (clazz.equals(com.solvonia.app.model.data.UncompletedProfileInfo.class)) {
            return "UncompletedProfileInfo";
        }
        if (clazz.equals(com.solvonia.app.model.data.FeedItemConnection.class)) {
            return "FeedItemConnection";
        }
        // Reached for any class outside the 42. The Class itself is passed to the exception
        // helper.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Reverse lookup of getSimpleClassNameImpl, comparing className with String.equals. Matching
     * is exact and case-sensitive, so "ticket" or "Ticket " with a trailing space misses every
     * branch and ends in the missing-proxy exception. Round trip:
     * getSimpleClassNameImpl(Ticket.class) gives "Ticket", and getClazzImpl("Ticket") returns
     * Ticket.class.
     */
    @Override
    public java.lang.Class<? extends RealmModel> getClazzImpl(String className) {
        // The inherited name check runs before equals is called on className.
        checkClassName(className);

        // Each test calls equals on className, so the argument is the receiver. The 42 names are
        // distinct, so the order of tests only changes the cost.
        if (className.equals("Ticket")) {
            return com.solvonia.app.model.data.Ticket.class;
        }
        if (className.equals("Theater")) {
            return com.solvonia.app.model.data.Theater.class;
        }
        if (className.equals("FilterList")) {
            return com.solvonia.app.model.data.FilterList.class;
        }
        if (className.equals("BonusItem")) {
            return com.solvonia.app.model.data.BonusItem.class;
        }
        if (className.equals("User")) {
            return com.solvonia.app.model.data.User.class;
        }
        if (className.equals("Technology")) {
            return com.solvonia.app.model.data.Technology.class;
        }
        if (className.equals("Movie")) {
            return com.solvonia.app.model.data.Movie.class;
        }
        if (className.equals("FeedItem")) {
            return com.solvonia.app.model.data.FeedItem.class;
        }
        if (className.equals("Card")) {
            return com.solvonia.app.model.data.Card.class;
        }
        if (className.equals("Tag")) {
            return com.solvonia.app.model.data.Tag.class;
        }
        if (className.equals("BirthdayPromocodeInfo")) {
            return com.solvonia.app.model.data.BirthdayPromocodeInfo.class;
        }
        if (className.equals("FeedInfoItem")) {
            return com.solvonia.app.model.data.FeedInfoItem.class;
        }
        if (className.equals("City")) {
            return com.solvonia.app.model.data.City.class;
        }
        if (className.equals("Message")) {
            return com.solvonia.app.model.data.Message.class;
        }
        if (className.equals("TicketItem")) {
            return com.solvonia.app.model.data.TicketItem.class;
        }
        if (className.equals("HallScheme")) {
            return com.solvonia.app.model.data.HallScheme.class;
        }
        if (className.equals("ProfileTicketSeat")) {
            return com.solvonia.app.model.data.ProfileTicketSeat.class;
        }
        if (className.equals("ShowTime")) {
            return com.solvonia.app.model.data.ShowTime.class;
        }
        if (className.equals("Label")) {
            return com.solvonia.app.model.data.Label.class;
        }
        if (className.equals("Promocode")) {
            return com.solvonia.app.model.data.Promocode.class;
        }
        if (className.equals("Hall")) {
            return com.solvonia.app.model.data.Hall.class;
        }
        // "Cat" yields the class from the presentation package; every other branch here returns a
        // class from model.data.
        if (className.equals("Cat")) {
            return com.solvonia.app.presentation.scene.demoTest.realm.Cat.class;
        }
        if (className.equals("PromocodeConditionValue")) {
            return com.solvonia.app.model.data.PromocodeConditionValue.class;
        }
        if (className.equals("FilterTag")) {
            return com.solvonia.app.model.data.FilterTag.class;
        }
        if (className.equals("FilterDate")) {
            return com.solvonia.app.model.data.FilterDate.class;
        }
        if (className.equals("ShowTimeSeatPrice")) {
            return com.solvonia.app.model.data.ShowTimeSeatPrice.class;
        }
        if (className.equals("MovieTrailer")) {
            return com.solvonia.app.model.data.MovieTrailer.class;
        }
        if (className.equals("ExtraTicketInfo")) {
            return com.solvonia.app.model.data.ExtraTicketInfo.class;
        }
        if (className.equals("MinPrice")) {
            return com.solvonia.app.model.data.MinPrice.class;
        }
        if (className.equals("ShowTimePreviewPrice")) {
            return com.solvonia.app.model.data.ShowTimePreviewPrice.class;
        }
        if (className.equals("MobileAppInfo")) {
            return com.solvonia.app.model.data.MobileAppInfo.class;
        }
        if (className.equals("TicketItemPrice")) {
            return com.solvonia.app.model.data.TicketItemPrice.class;
        }
        if (className.equals("Voting")) {
            return com.solvonia.app.model.data.Voting.class;
        }
        if (className.equals("FeedItemEdge")) {
            return com.solvonia.app.model.data.FeedItemEdge.class;
        }
        if (className.equals("Seat")) {
            return com.solvonia.app.model.data.Seat.class;
        }
        if (className.equals("TicketPrice")) {
            return com.solvonia.app.model.data.TicketPrice.class;
        }
        if (className.equals("PromocodeCondition")) {
            return com.solvonia.app.model.data.PromocodeCondition.class;
        }
        if (className.equals("AllSettings")) {
            return com.solvonia.app.model.data.AllSettings.class;
        }
        if (className.equals("FilterTime")) {
            return com.solvonia.app.model.data.FilterTime.class;
        }
        if (className.equals("PageInfo")) {
            return com.solvonia.app.model.data.PageInfo.class;
        }
        if (className.equals("UncompletedProfileInfo")) {
            return com.solvonia.app.model.data.UncompletedProfileInfo.class;
        }
        // Last name tested. A string that fails here has been compared against all 42 names.
        if (className.equals("FeedItemConnection")) {
            return com.solvonia.app.model.data.FeedItemConnection.class;
        }
        // The String overload of the exception helper is used, since there is no Class to report.
        throw getMissingProxyClassException(className);
    }

    /**
     * Answers from a fixed list of 22 classes, the first 22 of MODEL_CLASSES from Ticket through
     * Cat; the other 20 give false. Unlike the dispatch chains, it uses isAssignableFrom, so a
     * proxy subclass such as the Ticket proxy also gives true. A class outside the module gives
     * false instead of throwing. No class check runs first.
     */
    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        // The || chain stops at the first match: Ticket costs one isAssignableFrom call, Cat costs
        // 22, and any class that ends in false costs all 22. A class that gains a primary key has
        // to be added to this chain, or this method keeps reporting false for it.
        return Ticket.class.isAssignableFrom(clazz) ||
            Theater.class.isAssignableFrom(clazz) ||
            FilterList.class.isAssignableFrom(clazz) ||
            BonusItem.class.isAssignableFrom(clazz) ||
            User.class.isAssignableFrom(clazz) ||
            Technology.class.isAssignableFrom(clazz) ||
            Movie.class.isAssignableFrom(clazz) ||
            FeedItem.class.isAssignableFrom(clazz) ||
            Card.class.isAssignableFrom(clazz) ||
            Tag.class.isAssignableFrom(clazz) ||
            BirthdayPromocodeInfo.class.isAssignableFrom(clazz) ||
            FeedInfoItem.class.isAssignableFrom(clazz) ||
            City.class.isAssignableFrom(clazz) ||
            Message.class.isAssignableFrom(clazz) ||
            TicketItem.class.isAssignableFrom(clazz) ||
            HallScheme.class.isAssignableFrom(clazz) ||
            ProfileTicketSeat.class.isAssignableFrom(clazz) ||
            ShowTime.class.isAssignableFrom(clazz) ||
            Label.class.isAssignableFrom(clazz) ||
            Promocode.class.isAssignableFrom(clazz) ||
            Hall.class.isAssignableFrom(clazz) ||
            Cat.class.isAssignableFrom(clazz);
    }

    /**
     * Creates the proxy object for one model class bound to an existing row. The proxy
     * constructors take no arguments, so the realm, row, column info, default-value flag and
     * excluded field names are not handed to them directly. These values are placed in the shared
     * object context first and cleared again in finally, so construction has to happen between
     * those two steps.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // Fetched once and used for both set and clear, so the same context object is filled and
        // then emptied.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The set call is inside the try, so a failure while setting still reaches the clear
        // below.
        try {
            // baseRealm arrives as Object and is cast to BaseRealm here. An argument of another
            // type fails with ClassCastException, and the finally still runs.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // The class check comes after the context is filled, so a rejected class still leaves
            // through finally with the context cleared.
            checkClass(clazz);

            // No branch passes row or columnInfo on; while the proxy is being built, the context
            // filled above is the only place they are held.
            if (clazz.equals(com.solvonia.app.model.data.Ticket.class)) {
                // clazz.cast checks the new proxy against the requested class. It holds because
                // the proxy is an instance of Ticket, the same parent relation that getSuperclass
                // relies on in copyOrUpdate.
                return clazz.cast(new io.realm.com_solvonia_app_model_data_TicketRealmProxy());
            }
            if (clazz.equals(com.solvonia.app.model.data.Theater.class)) {
                return clazz.cast(new io.realm.com_solvonia_app_model_data_TheaterRealmProxy());
            }
            if (clazz.equals(com.solvonia.app.model.data.FilterList.class)) {
                return clazz.cast(new io.realm.com_solvonia_app_model_data_FilterListRealmProxy());
            }
            if (clazz.equals(com.solvonia.app.model.data.BonusItem.class)) {
                return clazz.cast(new io.realm.com_solvonia_app_model_data_BonusItemRealmProxy());
            }
            // Trace for User: the context is filled with the row, the class is checked, four tests
            // fail, then the User proxy is constructed and cast. The context is cleared in finally
            // before the caller receives the object.
            if (clazz.equals(com.solvonia.app.model.data.User.class)) {
                return clazz.cast(new io.realm.com_solvonia_app_model_data_UserRealmProxy());
            }
            if (clazz.equals(com.solvonia.app.model.data.Technology.class)) {
                return clazz.cast(new io.realm.com_solvonia_app_model_data_TechnologyRealmProxy());
            }
            if (clazz.equals(com.solvonia.app.model.data.Movie.class)) {
                return clazz.cast(new io.realm.com_solvonia_app_model_data_MovieRealmProxy());
            }
            if (clazz.equals(com.solvonia.app.model.data.FeedItem.class)) {
                return clazz.cast(new io.realm.com_solvonia_app_model_data_FeedItemRealmProxy());
            }
            if (clazz.equals(com.solvonia.app.model.data.Card.class)) {
                return clazz.cast(new io.realm.com_solvonia_app_model_data_CardRealmProxy());
            }
            if (clazz.equals(com.solvonia.app.model.data.Tag.class)) {
                return clazz.cast(new io.realm.com_solvonia_app_model_data_TagRealmProxy());
            }
            if (clazz.equals(com.solvonia.app.model.data.BirthdayPromocodeInfo.class)) {
                return clazz.cast(new io.realm.com_solvonia_app_model_data_BirthdayPromocodeInfoRealmProxy());
            }
            if (clazz.equals(com.solvonia.app.model.data.FeedInfoItem.class)) {
                return clazz.cast(new io.realm.com_solvonia_app_model_data_FeedInfoItemRealmProxy());
            }
            if (clazz.equals(com.solvonia.app.model.data.City.class)) {
                return clazz.cast(new io.realm.com_solvonia_app_model_data_CityRealmProxy());
            }
            if (clazz.equals(com.solvonia.app.model.data.Message.class)) {
                return clazz.cast(new io.realm.com_solvonia_app_model_data_MessageRealmProxy());
            }
            if (clazz.equals(com.solvonia.app.model.data.TicketItem.class)) {
                return clazz.cast(new io.realm.com_solvonia_app_model_data_TicketItemRealmProxy());
            }
            if (clazz.equals(com.solvonia.app.model.data.HallScheme.class)) {
                return clazz.cast(new io.realm.com_solvonia_app_model_data_HallSchemeRealmProxy());
            }
            if (clazz.equals(com.solvonia.app.model.data.ProfileTicketSeat.class)) {
                return clazz.cast(new io.realm.com_solvonia_app_model_data_ProfileTicketSeatRealmProxy());
            }
            if (clazz.equals(com.solvonia.app.model.data.ShowTime.class)) {
                return clazz.cast(new io.realm.com_solvonia_app_model_data_ShowTimeRealmProxy());
            }
            if (clazz.equals(com.solvonia.app.model.data.Label.class)) {
                return clazz.cast(new io.realm.com_solvonia_app_model_data_LabelRealmProxy());
            }
            if (clazz.equals(com.solvonia.app.model.data.Promocode.class)) {
                return clazz.cast(new io.realm.com_solvonia_app_model_data_PromocodeRealmProxy());
            }
            if (clazz.equals(com.solvonia.app.model.data.Hall.class)) {
                return clazz.cast(new io.realm.com_solvonia_app_model_data_HallRealmProxy());
            }
            if (clazz.equals(com.solvonia.app.presentation.scene.demoTest.realm.Cat.class)) {
                return clazz.cast(new io.realm.com_solvonia_app_presentation_scene_demoTest_realm_CatRealmProxy());
            }
            if (clazz.equals(com.solvonia.app.model.data.PromocodeConditionValue.class)) {
                return clazz.cast(new io.realm.com_solvonia_app_model_data_PromocodeConditionValueRealmProxy());
            }
            if (clazz.equals(com.solvonia.app.model.data.FilterTag.class)) {
                return clazz.cast(new io.realm.com_solvonia_app_model_data_FilterTagRealmProxy());
            }
            if (clazz.equals(com.solvonia.app.model.data.FilterDate.class)) {
                return clazz.cast(new io.realm.com_solvonia_app_model_data_FilterDateRealmProxy());
            }
            if (clazz.equals(com.solvonia.app.model.data.ShowTimeSeatPrice.class)) {
                return clazz.cast(new io.realm.com_solvonia_app_model_data_ShowTimeSeatPriceRealmProxy());
            }
            if (clazz.equals(com.solvonia.app.model.data.MovieTrailer.class)) {
                return clazz.cast(new io.realm.com_solvonia_app_model_data_MovieTrailerRealmProxy());
            }
            if (clazz.equals(com.solvonia.app.model.data.ExtraTicketInfo.class)) {
                return clazz.cast(new io.realm.com_solvonia_app_model_data_ExtraTicketInfoRealmProxy());
            }
            if (clazz.equals(com.solvonia.app.model.data.MinPrice.class)) {
                return clazz.cast(new io.realm.com_solvonia_app_model_data_MinPriceRealmProxy());
            }
            if (clazz.equals(com.solvonia.app.model.data.ShowTimePreviewPrice.class)) {
                return clazz.cast(new io.realm.com_solvonia_app_model_data_ShowTimePreviewPriceRealmProxy());
            }
            if (clazz.equals(com.solvonia.app.model.data.MobileAppInfo.class)) {
                return clazz.cast(new io.realm.com_solvonia_app_model_data_MobileAppInfoRealmProxy());
            }
            if (clazz.equals(com.solvonia.app.model.data.TicketItemPrice.class)) {
                return clazz.cast(new io.realm.com_solvonia_app_model_data_TicketItemPriceRealmProxy());
            }
            if (clazz.equals(com.solvonia.app.model.data.Voting.class)) {
                return clazz.cast(new io.realm.com_solvonia_app_model_data_VotingRealmProxy());
            }
            if (clazz.equals(com.solvonia.app.model.data.FeedItemEdge.class)) {
                return clazz.cast(new io.realm.com_solvonia_app_model_data_FeedItemEdgeRealmProxy());
            }
            if (clazz.equals(com.solvonia.app.model.data.Seat.class)) {
                return clazz.cast(new io.realm.com_solvonia_app_model_data_SeatRealmProxy());
            }
            if (clazz.equals(com.solvonia.app.model.data.TicketPrice.class)) {
                return clazz.cast(new io.realm.com_solvonia_app_model_data_TicketPriceRealmProxy());
            }
            if (clazz.equals(com.solvonia.app.model.data.PromocodeCondition.class)) {
                return clazz.cast(new io.realm.com_solvonia_app_model_data_PromocodeConditionRealmProxy());
            }
            if (clazz.equals(com.solvonia.app.model.data.AllSettings.class)) {
                return clazz.cast(new io.realm.com_solvonia_app_model_data_AllSettingsRealmProxy());
            }
            if (clazz.equals(com.solvonia.app.model.data.FilterTime.class)) {
                return clazz.cast(new io.realm.com_solvonia_app_model_data_FilterTimeRealmProxy());
            }
            if (clazz.equals(com.solvonia.app.model.data.PageInfo.class)) {
                return clazz.cast(new io.realm.com_solvonia_app_model_data_PageInfoRealmProxy());
            }
            if (clazz.equals(com.solvonia.app.model.data.UncompletedProfileInfo.class)) {
                return clazz.cast(new io.realm.com_solvonia_app_model_data_UncompletedProfileInfoRealmProxy());
            }
            if (clazz.equals(com.solvonia.app.model.data.FeedItemConnection.class)) {
                // Last branch; a FeedItemConnection request passes 41 failed tests before its
                // proxy is built.
                return clazz.cast(new io.realm.com_solvonia_app_model_data_FeedItemConnectionRealmProxy());
            }
            // Unmatched classes throw while still inside the try, so the context is cleared for
            // them too.
            throw getMissingProxyClassException(clazz);
        } finally {
            // Clearing in finally means no later newInstance sees this call's row or realm,
            // whether the proxy was returned or an exception left the method.
            objectContext.clear();
        }
    }

    /**
     * Returns the shared unmodifiable set itself, not a copy, so repeated calls yield the
     * identical object.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Hands obj to its proxy's static copyOrUpdate. The realm's schema supplies the column info
     * for the model class, cast to that proxy's ColumnInfo subtype, and update, cache and flags
     * are passed through unchanged. The result is cast back to E. The suppression covers the (E)
     * cast stacked on clazz.cast, which already yields an E. No class check runs first; an unknown
     * class reaches the final throw.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A RealmObjectProxy instance is a subclass of its model class, so getSuperclass recovers
        // the model class; any other object is taken by its own class. A Movie proxy and a new
        // Movie() both resolve to Movie.class. A null obj fails here with NullPointerException,
        // since instanceof is false for null and getClass is then called.
        Class<E> clazz = (obj instanceof RealmObjectProxy) ? (Class<E>) obj.getClass().getSuperclass() : (Class<E>) obj.getClass();

        // Column info is looked up by the plain model class. The cast to TicketColumnInfo holds
        // only if the schema's entry for Ticket is that proxy's subtype, the proxy that
        // createColumnInfo's Ticket branch also calls.
        if (clazz.equals(com.solvonia.app.model.data.Ticket.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_TicketRealmProxy.copyOrUpdate(realm, (io.realm.com_solvonia_app_model_data_TicketRealmProxy.TicketColumnInfo) realm.getSchema().getColumnInfo(com.solvonia.app.model.data.Ticket.class), (com.solvonia.app.model.data.Ticket) obj, update, cache, flags));
        }
        if (clazz.equals(com.solvonia.app.model.data.Theater.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_TheaterRealmProxy.copyOrUpdate(realm, (io.realm.com_solvonia_app_model_data_TheaterRealmProxy.TheaterColumnInfo) realm.getSchema().getColumnInfo(com.solvonia.app.model.data.Theater.class), (com.solvonia.app.model.data.Theater) obj, update, cache, flags));
        }
        if (clazz.equals(com.solvonia.app.model.data.FilterList.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_FilterListRealmProxy.copyOrUpdate(realm, (io.realm.com_solvonia_app_model_data_FilterListRealmProxy.FilterListColumnInfo) realm.getSchema().getColumnInfo(com.solvonia.app.model.data.FilterList.class), (com.solvonia.app.model.data.FilterList) obj, update, cache, flags));
        }
        if (clazz.equals(com.solvonia.app.model.data.BonusItem.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_BonusItemRealmProxy.copyOrUpdate(realm, (io.realm.com_solvonia_app_model_data_BonusItemRealmProxy.BonusItemColumnInfo) realm.getSchema().getColumnInfo(com.solvonia.app.model.data.BonusItem.class), (com.solvonia.app.model.data.BonusItem) obj, update, cache, flags));
        }
        if (clazz.equals(com.solvonia.app.model.data.User.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_UserRealmProxy.copyOrUpdate(realm, (io.realm.com_solvonia_app_model_data_UserRealmProxy.UserColumnInfo) realm.getSchema().getColumnInfo(com.solvonia.app.model.data.User.class), (com.solvonia.app.model.data.User) obj, update, cache, flags));
        }
        if (clazz.equals(com.solvonia.app.model.data.Technology.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_TechnologyRealmProxy.copyOrUpdate(realm, (io.realm.com_solvonia_app_model_data_TechnologyRealmProxy.TechnologyColumnInfo) realm.getSchema().getColumnInfo(com.solvonia.app.model.data.Technology.class), (com.solvonia.app.model.data.Technology) obj, update, cache, flags));
        }
        // Trace: a managed Movie with update true resolves to Movie.class, fails six tests, and
        // reaches the Movie proxy with MovieColumnInfo from the schema. Whatever the proxy returns
        // is cast to E.
        if (clazz.equals(com.solvonia.app.model.data.Movie.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_MovieRealmProxy.copyOrUpdate(realm, (io.realm.com_solvonia_app_model_data_MovieRealmProxy.MovieColumnInfo) realm.getSchema().getColumnInfo(com.solvonia.app.model.data.Movie.class), (com.solvonia.app.model.data.Movie) obj, update, cache, flags));
        }
        if (clazz.equals(com.solvonia.app.model.data.FeedItem.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_FeedItemRealmProxy.copyOrUpdate(realm, (io.realm.com_solvonia_app_model_data_FeedItemRealmProxy.FeedItemColumnInfo) realm.getSchema().getColumnInfo(com.solvonia.app.model.data.FeedItem.class), (com.solvonia.app.model.data.FeedItem) obj, update, cache, flags));
        }
        if (clazz.equals(com.solvonia.app.model.data.Card.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_CardRealmProxy.copyOrUpdate(realm, (io.realm.com_solvonia_app_model_data_CardRealmProxy.CardColumnInfo) realm.getSchema().getColumnInfo(com.solvonia.app.model.data.Card.class), (com.solvonia.app.model.data.Card) obj, update, cache, flags));
        }
        if (clazz.equals(com.solvonia.app.model.data.Tag.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_TagRealmProxy.copyOrUpdate(realm, (io.realm.com_solvonia_app_model_data_TagRealmProxy.TagColumnInfo) realm.getSchema().getColumnInfo(com.solvonia.app.model.data.Tag.class), (com.solvonia.app.model.data.Tag) obj, update, cache, flags));
        }
        if (clazz.equals(com.solvonia.app.model.data.BirthdayPromocodeInfo.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_BirthdayPromocodeInfoRealmProxy.copyOrUpdate(realm, (io.realm.com_solvonia_app_model_data_BirthdayPromocodeInfoRealmProxy.BirthdayPromocodeInfoColumnInfo) realm.getSchema().getColumnInfo(com.solvonia.app.model.data.BirthdayPromocodeInfo.class), (com.solvonia.app.model.data.BirthdayPromocodeInfo) obj, update, cache, flags));
        }
        if (clazz.equals(com.solvonia.app.model.data.FeedInfoItem.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_FeedInfoItemRealmProxy.copyOrUpdate(realm, (io.realm.com_solvonia_app_model_data_FeedInfoItemRealmProxy.FeedInfoItemColumnInfo) realm.getSchema().getColumnInfo(com.solvonia.app.model.data.FeedInfoItem.class), (com.solvonia.app.model.data.FeedInfoItem) obj, update, cache, flags));
        }
        if (clazz.equals(com.solvonia.app.model.data.City.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_CityRealmProxy.copyOrUpdate(realm, (io.realm.com_solvonia_app_model_data_CityRealmProxy.CityColumnInfo) realm.getSchema().getColumnInfo(com.solvonia.app.model.data.City.class), (com.solvonia.app.model.data.City) obj, update, cache, flags));
        }
        if (clazz.equals(com.solvonia.app.model.data.Message.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_MessageRealmProxy.copyOrUpdate(realm, (io.realm.com_solvonia_app_model_data_MessageRealmProxy.MessageColumnInfo) realm.getSchema().getColumnInfo(com.solvonia.app.model.data.Message.class), (com.solvonia.app.model.data.Message) obj, update, cache, flags));
        }
        if (clazz.equals(com.solvonia.app.model.data.TicketItem.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_TicketItemRealmProxy.copyOrUpdate(realm, (io.realm.com_solvonia_app_model_data_TicketItemRealmProxy.TicketItemColumnInfo) realm.getSchema().getColumnInfo(com.solvonia.app.model.data.TicketItem.class), (com.solvonia.app.model.data.TicketItem) obj, update, cache, flags));
        }
        if (clazz.equals(com.solvonia.app.model.data.HallScheme.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_HallSchemeRealmProxy.copyOrUpdate(realm, (io.realm.com_solvonia_app_model_data_HallSchemeRealmProxy.HallSchemeColumnInfo) realm.getSchema().getColumnInfo(com.solvonia.app.model.data.HallScheme.class), (com.solvonia.app.model.data.HallScheme) obj, update, cache, flags));
        }
        if (clazz.equals(com.solvonia.app.model.data.ProfileTicketSeat.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_ProfileTicketSeatRealmProxy.copyOrUpdate(realm, (io.realm.com_solvonia_app_model_data_ProfileTicketSeatRealmProxy.ProfileTicketSeatColumnInfo) realm.getSchema().getColumnInfo(com.solvonia.app.model.data.ProfileTicketSeat.class), (com.solvonia.app.model.data.ProfileTicketSeat) obj, update, cache, flags));
        }
        if (clazz.equals(com.solvonia.app.model.data.ShowTime.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_ShowTimeRealmProxy.copyOrUpdate(realm, (io.realm.com_solvonia_app_model_data_ShowTimeRealmProxy.ShowTimeColumnInfo) realm.getSchema().getColumnInfo(com.solvonia.app.model.data.ShowTime.class), (com.solvonia.app.model.data.ShowTime) obj, update, cache, flags));
        }
        if (clazz.equals(com.solvonia.app.model.data.Label.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_LabelRealmProxy.copyOrUpdate(realm, (io.realm.com_solvonia_app_model_data_LabelRealmProxy.LabelColumnInfo) realm.getSchema().getColumnInfo(com.solvonia.app.model.data.Label.class), (com.solvonia.app.model.data.Label) obj, update, cache, flags));
        }
        if (clazz.equals(com.solvonia.app.model.data.Promocode.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_PromocodeRealmProxy.copyOrUpdate(realm, (io.realm.com_solvonia_app_model_data_PromocodeRealmProxy.PromocodeColumnInfo) realm.getSchema().getColumnInfo(com.solvonia.app.model.data.Promocode.class), (com.solvonia.app.model.data.Promocode) obj, update, cache, flags));
        }
        if (clazz.equals(com.solvonia.app.model.data.Hall.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_HallRealmProxy.copyOrUpdate(realm, (io.realm.com_solvonia_app_model_data_HallRealmProxy.HallColumnInfo) realm.getSchema().getColumnInfo(com.solvonia.app.model.data.Hall.class), (com.solvonia.app.model.data.Hall) obj, update, cache, flags));
        }
        // Cat follows the same pattern with the presentation-package proxy and its CatColumnInfo.
        if (clazz.equals(com.solvonia.app.presentation.scene.demoTest.realm.Cat.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_presentation_scene_demoTest_realm_CatRealmProxy.copyOrUpdate(realm, (io.realm.com_solvonia_app_presentation_scene_demoTest_realm_CatRealmProxy.CatColumnInfo) realm.getSchema().getColumnInfo(com.solvonia.app.presentation.scene.demoTest.realm.Cat.class), (com.solvonia.app.presentation.scene.demoTest.realm.Cat) obj, update, cache, flags));
        }
        if (clazz.equals(com.solvonia.app.model.data.PromocodeConditionValue.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_PromocodeConditionValueRealmProxy.copyOrUpdate(realm, (io.realm.com_solvonia_app_model_data_PromocodeConditionValueRealmProxy.PromocodeConditionValueColumnInfo) realm.getSchema().getColumnInfo(com.solvonia.app.model.data.PromocodeConditionValue.class), (com.solvonia.app.model.data.PromocodeConditionValue) obj, update, cache, flags));
        }
        if (clazz.equals(com.solvonia.app.model.data.FilterTag.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_FilterTagRealmProxy.copyOrUpdate(realm, (io.realm.com_solvonia_app_model_data_FilterTagRealmProxy.FilterTagColumnInfo) realm.getSchema().getColumnInfo(com.solvonia.app.model.data.FilterTag.class), (com.solvonia.app.model.data.FilterTag) obj, update, cache, flags));
        }
        if (clazz.equals(com.solvonia.app.model.data.FilterDate.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_FilterDateRealmProxy.copyOrUpdate(realm, (io.realm.com_solvonia_app_model_data_FilterDateRealmProxy.FilterDateColumnInfo) realm.getSchema().getColumnInfo(com.solvonia.app.model.data.FilterDate.class), (com.solvonia.app.model.data.FilterDate) obj, update, cache, flags));
        }
        if (clazz.equals(com.solvonia.app.model.data.ShowTimeSeatPrice.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_ShowTimeSeatPriceRealmProxy.copyOrUpdate(realm, (io.realm.com_solvonia_app_model_data_ShowTimeSeatPriceRealmProxy.ShowTimeSeatPriceColumnInfo) realm.getSchema().getColumnInfo(com.solvonia.app.model.data.ShowTimeSeatPrice.class), (com.solvonia.app.model.data.ShowTimeSeatPrice) obj, update, cache, flags));
        }
        if (clazz.equals(com.solvonia.app.model.data.MovieTrailer.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_MovieTrailerRealmProxy.copyOrUpdate(realm, (io.realm.com_solvonia_app_model_data_MovieTrailerRealmProxy.MovieTrailerColumnInfo) realm.getSchema().getColumnInfo(com.solvonia.app.model.data.MovieTrailer.class), (com.solvonia.app.model.data.MovieTrailer) obj, update, cache, flags));
        }
        if (clazz.equals(com.solvonia.app.model.data.ExtraTicketInfo.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_ExtraTicketInfoRealmProxy.copyOrUpdate(realm, (io.realm.com_solvonia_app_model_data_ExtraTicketInfoRealmProxy.ExtraTicketInfoColumnInfo) realm.getSchema().getColumnInfo(com.solvonia.app.model.data.ExtraTicketInfo.class), (com.solvonia.app.model.data.ExtraTicketInfo) obj, update, cache, flags));
        }
        if (clazz.equals(com.solvonia.app.model.data.MinPrice.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_MinPriceRealmProxy.copyOrUpdate(realm, (io.realm.com_solvonia_app_model_data_MinPriceRealmProxy.MinPriceColumnInfo) realm.getSchema().getColumnInfo(com.solvonia.app.model.data.MinPrice.class), (com.solvonia.app.model.data.MinPrice) obj, update, cache, flags));
        }
        if (clazz.equals(com.solvonia.app.model.data.ShowTimePreviewPrice.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_ShowTimePreviewPriceRealmProxy.copyOrUpdate(realm, (io.realm.com_solvonia_app_model_data_ShowTimePreviewPriceRealmProxy.ShowTimePreviewPriceColumnInfo) realm.getSchema().getColumnInfo(com.solvonia.app.model.data.ShowTimePreviewPrice.class), (com.solvonia.app.model.data.ShowTimePreviewPrice) obj, update, cache, flags));
        }
        if (clazz.equals(com.solvonia.app.model.data.MobileAppInfo.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_MobileAppInfoRealmProxy.copyOrUpdate(realm, (io.realm.com_solvonia_app_model_data_MobileAppInfoRealmProxy.MobileAppInfoColumnInfo) realm.getSchema().getColumnInfo(com.solvonia.app.model.data.MobileAppInfo.class), (com.solvonia.app.model.data.MobileAppInfo) obj, update, cache, flags));
        }
        if (clazz.equals(com.solvonia.app.model.data.TicketItemPrice.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_TicketItemPriceRealmProxy.copyOrUpdate(realm, (io.realm.com_solvonia_app_model_data_TicketItemPriceRealmProxy.TicketItemPriceColumnInfo) realm.getSchema().getColumnInfo(com.solvonia.app.model.data.TicketItemPrice.class), (com.solvonia.app.model.data.TicketItemPrice) obj, update, cache, flags));
        }
        if (clazz.equals(com.solvonia.app.model.data.Voting.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_VotingRealmProxy.copyOrUpdate(realm, (io.realm.com_solvonia_app_model_data_VotingRealmProxy.VotingColumnInfo) realm.getSchema().getColumnInfo(com.solvonia.app.model.data.Voting.class), (com.solvonia.app.model.data.Voting) obj, update, cache, flags));
        }
        if (clazz.equals(com.solvonia.app.model.data.FeedItemEdge.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_FeedItemEdgeRealmProxy.copyOrUpdate(realm, (io.realm.com_solvonia_app_model_data_FeedItemEdgeRealmProxy.FeedItemEdgeColumnInfo) realm.getSchema().getColumnInfo(com.solvonia.app.model.data.FeedItemEdge.class), (com.solvonia.app.model.data.FeedItemEdge) obj, update, cache, flags));
        }
        if (clazz.equals(com.solvonia.app.model.data.Seat.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_SeatRealmProxy.copyOrUpdate(realm, (io.realm.com_solvonia_app_model_data_SeatRealmProxy.SeatColumnInfo) realm.getSchema().getColumnInfo(com.solvonia.app.model.data.Seat.class), (com.solvonia.app.model.data.Seat) obj, update, cache, flags));
        }
        if (clazz.equals(com.solvonia.app.model.data.TicketPrice.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_TicketPriceRealmProxy.copyOrUpdate(realm, (io.realm.com_solvonia_app_model_data_TicketPriceRealmProxy.TicketPriceColumnInfo) realm.getSchema().getColumnInfo(com.solvonia.app.model.data.TicketPrice.class), (com.solvonia.app.model.data.TicketPrice) obj, update, cache, flags));
        }
        if (clazz.equals(com.solvonia.app.model.data.PromocodeCondition.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_PromocodeConditionRealmProxy.copyOrUpdate(realm, (io.realm.com_solvonia_app_model_data_PromocodeConditionRealmProxy.PromocodeConditionColumnInfo) realm.getSchema().getColumnInfo(com.solvonia.app.model.data.PromocodeCondition.class), (com.solvonia.app.model.data.PromocodeCondition) obj, update, cache, flags));
        }
        if (clazz.equals(com.solvonia.app.model.data.AllSettings.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_AllSettingsRealmProxy.copyOrUpdate(realm, (io.realm.com_solvonia_app_model_data_AllSettingsRealmProxy.AllSettingsColumnInfo) realm.getSchema().getColumnInfo(com.solvonia.app.model.data.AllSettings.class), (com.solvonia.app.model.data.AllSettings) obj, update, cache, flags));
        }
        if (clazz.equals(com.solvonia.app.model.data.FilterTime.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_FilterTimeRealmProxy.copyOrUpdate(realm, (io.realm.com_solvonia_app_model_data_FilterTimeRealmProxy.FilterTimeColumnInfo) realm.getSchema().getColumnInfo(com.solvonia.app.model.data.FilterTime.class), (com.solvonia.app.model.data.FilterTime) obj, update, cache, flags));
        }
        if (clazz.equals(com.solvonia.app.model.data.PageInfo.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_PageInfoRealmProxy.copyOrUpdate(realm, (io.realm.com_solvonia_app_model_data_PageInfoRealmProxy.PageInfoColumnInfo) realm.getSchema().getColumnInfo(com.solvonia.app.model.data.PageInfo.class), (com.solvonia.app.model.data.PageInfo) obj, update, cache, flags));
        }
        if (clazz.equals(com.solvonia.app.model.data.UncompletedProfileInfo.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_UncompletedProfileInfoRealmProxy.copyOrUpdate(realm, (io.realm.com_solvonia_app_model_data_UncompletedProfileInfoRealmProxy.UncompletedProfileInfoColumnInfo) realm.getSchema().getColumnInfo(com.solvonia.app.model.data.UncompletedProfileInfo.class), (com.solvonia.app.model.data.UncompletedProfileInfo) obj, update, cache, flags));
        }
        if (clazz.equals(com.solvonia.app.model.data.FeedItemConnection.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_FeedItemConnectionRealmProxy.copyOrUpdate(realm, (io.realm.com_solvonia_app_model_data_FeedItemConnectionRealmProxy.FeedItemConnectionColumnInfo) realm.getSchema().getColumnInfo(com.solvonia.app.model.data.FeedItemConnection.class), (com.solvonia.app.model.data.FeedItemConnection) obj, update, cache, flags));
        }
        // Reached when the resolved class is none of the 42, for example an unmanaged subclass of
        // a model class. Its own class is tested here, not its parent's.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Writes one object through its proxy's static insert, unwrapping proxy instances first as
     * copyOrUpdate does, and returns the proxy's long result unchanged. The caller's cache map is
     * passed straight through, so a caller inserting several objects one by one can share one map
     * across the calls. The if-else chain behaves like the separate ifs elsewhere, since at most
     * one class matches.
     */
    @Override
    public long insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // No class check runs before this; an unrecognised class is caught only by the final else.
        Class<RealmModel> clazz = (object instanceof RealmObjectProxy) ? (Class<RealmModel>) object.getClass().getSuperclass() : (Class<RealmModel>) object.getClass();

        // Casting object to Ticket holds because clazz is either the object's own class or its
        // direct parent, and here that class is Ticket.
        if (clazz.equals(com.solvonia.app.model.data.Ticket.class)) {
            return io.realm.com_solvonia_app_model_data_TicketRealmProxy.insert(realm, (com.solvonia.app.model.data.Ticket) object, cache);
        }
        else if (clazz.equals(com.solvonia.app.model.data.Theater.class)) {
            return io.realm.com_solvonia_app_model_data_TheaterRealmProxy.insert(realm, (com.solvonia.app.model.data.Theater) object, cache);
        }
        else if (clazz.equals(com.solvonia.app.model.data.FilterList.class)) {
            return io.realm.com_solvonia_app_model_data_FilterListRealmProxy.insert(realm, (com.solvonia.app.model.data.FilterList) object, cache);
        }
        else if (clazz.equals(com.solvonia.app.model.data.BonusItem.class)) {
            return io.realm.com_solvonia_app_model_data_BonusItemRealmProxy.insert(realm, (com.solvonia.app.model.data.BonusItem) object, cache);
        }
        else if (clazz.equals(com.solvonia.app.model.data.User.class)) {
            return io.realm.com_solvonia_app_model_data_UserRealmProxy.insert(realm, (com.solvonia.app.model.data.User) object, cache);
        }
        else if (clazz.equals(com.solvonia.app.model.data.Technology.class)) {
            return io.realm.com_solvonia_app_model_data_TechnologyRealmProxy.insert(realm, (com.solvonia.app.model.data.Technology) object, cache);
        }
        else if (clazz.equals(com.solvonia.app.model.data.Movie.class)) {
            return io.realm.com_solvonia_app_model_data_MovieRealmProxy.insert(realm, (com.solvonia.app.model.data.Movie) object, cache);
        }
        else if (clazz.equals(com.solvonia.app.model.data.FeedItem.class)) {
            return io.realm.com_solvonia_app_model_data_FeedItemRealmProxy.insert(realm, (com.solvonia.app.model.data.FeedItem) object, cache);
        }
        else if (clazz.equals(com.solvonia.app.model.data.Card.class)) {
            return io.realm.com_solvonia_app_model_data_CardRealmProxy.insert(realm, (com.solvonia.app.model.data.Card) object, cache);
        }
        else if (clazz.equals(com.solvonia.app.model.data.Tag.class)) {
            return io.realm.com_solvonia_app_model_data_TagRealmProxy.insert(realm, (com.solvonia.app.model.data.Tag) object, cache);
        }
        else if (clazz.equals(com.solvonia.app.model.data.BirthdayPromocodeInfo.class)) {
            return io.realm.com_solvonia_app_model_data_BirthdayPromocodeInfoRealmProxy.insert(realm, (com.solvonia.app.model.data.BirthdayPromocodeInfo) object, cache);
        }
        else if (clazz.equals(com.solvonia.app.model.data.FeedInfoItem.class)) {
            return io.realm.com_solvonia_app_model_data_FeedInfoItemRealmProxy.insert(realm, (com.solvonia.app.model.data.FeedInfoItem) object, cache);
        }
        else if (clazz.equals(com.solvonia.app.model.data.City.class)) {
            return io.realm.com_solvonia_app_model_data_CityRealmProxy.insert(realm, (com.solvonia.app.model.data.City) object, cache);
        }
        else if (clazz.equals(com.solvonia.app.model.data.Message.class)) {
            return io.realm.com_solvonia_app_model_data_MessageRealmProxy.insert(realm, (com.solvonia.app.model.data.Message) object, cache);
        }
        else if (clazz.equals(com.solvonia.app.model.data.TicketItem.class)) {
            return io.realm.com_solvonia_app_model_data_TicketItemRealmProxy.insert(realm, (com.solvonia.app.model.data.TicketItem) object, cache);
        }
        else if (clazz.equals(com.solvonia.app.model.data.HallScheme.class)) {
            return io.realm.com_solvonia_app_model_data_HallSchemeRealmProxy.insert(realm, (com.solvonia.app.model.data.HallScheme) object, cache);
        }
        else if (clazz.equals(com.solvonia.app.model.data.ProfileTicketSeat.class)) {
            return io.realm.com_solvonia_app_model_data_ProfileTicketSeatRealmProxy.insert(realm, (com.solvonia.app.model.data.ProfileTicketSeat) object, cache);
        }
        else if (clazz.equals(com.solvonia.app.model.data.ShowTime.class)) {
            return io.realm.com_solvonia_app_model_data_ShowTimeRealmProxy.insert(realm, (com.solvonia.app.model.data.ShowTime) object, cache);
        }
        else if (clazz.equals(com.solvonia.app.model.data.Label.class)) {
            return io.realm.com_solvonia_app_model_data_LabelRealmProxy.insert(realm, (com.solvonia.app.model.data.Label) object, cache);
        }
        else if (clazz.equals(com.solvonia.app.model.data.Promocode.class)) {
            return io.realm.com_solvonia_app_model_data_PromocodeRealmProxy.insert(realm, (com.solvonia.app.model.data.Promocode) object, cache);
        }
        else if (clazz.equals(com.solvonia.app.model.data.Hall.class)) {
            return io.realm.com_solvonia_app_model_data_HallRealmProxy.insert(realm, (com.solvonia.app.model.data.Hall) object, cache);
        }
        else if (clazz.equals(com.solvonia.app.presentation.scene.demoTest.realm.Cat.class)) {
            return io.realm.com_solvonia_app_presentation_scene_demoTest_realm_CatRealmProxy.insert(realm, (com.solvonia.app.presentation.scene.demoTest.realm.Cat) object, cache);
        }
        else if (clazz.equals(com.solvonia.app.model.data.PromocodeConditionValue.class)) {
            return io.realm.com_solvonia_app_model_data_PromocodeConditionValueRealmProxy.insert(realm, (com.solvonia.app.model.data.PromocodeConditionValue) object, cache);
        }
        else if (clazz.equals(com.solvonia.app.model.data.FilterTag.class)) {
            return io.realm.com_solvonia_app_model_data_FilterTagRealmProxy.insert(realm, (com.solvonia.app.model.data.FilterTag) object, cache);
        }
        else if (clazz.equals(com.solvonia.app.model.data.FilterDate.class)) {
            return io.realm.com_solvonia_app_model_data_FilterDateRealmProxy.insert(realm, (com.solvonia.app.model.data.FilterDate) object, cache);
        }
        else if (clazz.equals(com.solvonia.app.model.data.ShowTimeSeatPrice.class)) {
            return io.realm.com_solvonia_app_model_data_ShowTimeSeatPriceRealmProxy.insert(realm, (com.solvonia.app.model.data.ShowTimeSeatPrice) object, cache);
        }
        else if (clazz.equals(com.solvonia.app.model.data.MovieTrailer.class)) {
            return io.realm.com_solvonia_app_model_data_MovieTrailerRealmProxy.insert(realm, (com.solvonia.app.model.data.MovieTrailer) object, cache);
        }
        else if (clazz.equals(com.solvonia.app.model.data.ExtraTicketInfo.class)) {
            return io.realm.com_solvonia_app_model_data_ExtraTicketInfoRealmProxy.insert(realm, (com.solvonia.app.model.data.ExtraTicketInfo) object, cache);
        }
        else if (clazz.equals(com.solvonia.app.model.data.MinPrice.class)) {
            return io.realm.com_solvonia_app_model_data_MinPriceRealmProxy.insert(realm, (com.solvonia.app.model.data.MinPrice) object, cache);
        }
        else if (clazz.equals(com.solvonia.app.model.data.ShowTimePreviewPrice.class)) {
            return io.realm.com_solvonia_app_model_data_ShowTimePreviewPriceRealmProxy.insert(realm, (com.solvonia.app.model.data.ShowTimePreviewPrice) object, cache);
        }
        else if (clazz.equals(com.solvonia.app.model.data.MobileAppInfo.class)) {
            return io.realm.com_solvonia_app_model_data_MobileAppInfoRealmProxy.insert(realm, (com.solvonia.app.model.data.MobileAppInfo) object, cache);
        }
        else if (clazz.equals(com.solvonia.app.model.data.TicketItemPrice.class)) {
            return io.realm.com_solvonia_app_model_data_TicketItemPriceRealmProxy.insert(realm, (com.solvonia.app.model.data.TicketItemPrice) object, cache);
        }
        else if (clazz.equals(com.solvonia.app.model.data.Voting.class)) {
            return io.realm.com_solvonia_app_model_data_VotingRealmProxy.insert(realm, (com.solvonia.app.model.data.Voting) object, cache);
        }
        else if (clazz.equals(com.solvonia.app.model.data.FeedItemEdge.class)) {
            return io.realm.com_solvonia_app_model_data_FeedItemEdgeRealmProxy.insert(realm, (com.solvonia.app.model.data.FeedItemEdge) object, cache);
        }
        else if (clazz.equals(com.solvonia.app.model.data.Seat.class)) {
            return io.realm.com_solvonia_app_model_data_SeatRealmProxy.insert(realm, (com.solvonia.app.model.data.Seat) object, cache);
        }
        else if (clazz.equals(com.solvonia.app.model.data.TicketPrice.class)) {
            return io.realm.com_solvonia_app_model_data_TicketPriceRealmProxy.insert(realm, (com.solvonia.app.model.data.TicketPrice) object, cache);
        }
        else if (clazz.equals(com.solvonia.app.model.data.PromocodeCondition.class)) {
            return io.realm.com_solvonia_app_model_data_PromocodeConditionRealmProxy.insert(realm, (com.solvonia.app.model.data.PromocodeCondition) object, cache);
        }
        else if (clazz.equals(com.solvonia.app.model.data.AllSettings.class)) {
            return io.realm.com_solvonia_app_model_data_AllSettingsRealmProxy.insert(realm, (com.solvonia.app.model.data.AllSettings) object, cache);
        }
        else if (clazz.equals(com.solvonia.app.model.data.FilterTime.class)) {
            return io.realm.com_solvonia_app_model_data_FilterTimeRealmProxy.insert(realm, (com.solvonia.app.model.data.FilterTime) object, cache);
        }
        else if (clazz.equals(com.solvonia.app.model.data.PageInfo.class)) {
            return io.realm.com_solvonia_app_model_data_PageInfoRealmProxy.insert(realm, (com.solvonia.app.model.data.PageInfo) object, cache);
        }
        else if (clazz.equals(com.solvonia.app.model.data.UncompletedProfileInfo.class)) {
            return io.realm.com_solvonia_app_model_data_UncompletedProfileInfoRealmProxy.insert(realm, (com.solvonia.app.model.data.UncompletedProfileInfo) object, cache);
        }
        else if (clazz.equals(com.solvonia.app.model.data.FeedItemConnection.class)) {
            return io.realm.com_solvonia_app_model_data_FeedItemConnectionRealmProxy.insert(realm, (com.solvonia.app.model.data.FeedItemConnection) object, cache);
        }
        else {
            // Reached for any object whose resolved class is outside the 42. The exception
            // receives the resolved class, not the proxy class.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a whole collection with one cache shared across it. The first element goes through
     * the proxy's single-object insert and the rest through the proxy's iterator-based insert,
     * both receiving the same map. An empty collection writes nothing and calls no proxy.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // The iterator is created once and shared by the first-element step and the batch step, so
        // no element is visited twice.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // Overwritten by the first element; it stays null for an empty collection, where nothing
        // reads it.
        RealmModel object = null;
        // Sized from the element count. HashMap rounds the count up to a power of two, so 10
        // elements give 16 buckets and room for 12 entries before the map grows.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection skips the whole body, so no proxy is called and the cache stays
        // empty.
        if (iterator.hasNext()) {
            // The class of the first item selects the proxy used for the rest of the collection
            object = iterator.next();
            // A null first element fails here with NullPointerException from getClass, before any
            // proxy is chosen.
            Class<RealmModel> clazz = (object instanceof RealmObjectProxy) ? (Class<RealmModel>) object.getClass().getSuperclass() : (Class<RealmModel>) object.getClass();
            if (clazz.equals(com.solvonia.app.model.data.Ticket.class)) {
                // The first element is written through the single-object insert. An unknown class
                // throws at the end of this chain, before the iterator is advanced again.
                io.realm.com_solvonia_app_model_data_TicketRealmProxy.insert(realm, (com.solvonia.app.model.data.Ticket) object, cache);
            } else if (clazz.equals(com.solvonia.app.model.data.Theater.class)) {
                io.realm.com_solvonia_app_model_data_TheaterRealmProxy.insert(realm, (com.solvonia.app.model.data.Theater) object, cache);
            } else if (clazz.equals(com.solvonia.app.model.data.FilterList.class)) {
                io.realm.com_solvonia_app_model_data_FilterListRealmProxy.insert(realm, (com.solvonia.app.model.data.FilterList) object, cache);
            } else if (clazz.equals(com.solvonia.app.model.data.BonusItem.class)) {
                io.realm.com_solvonia_app_model_data_BonusItemRealmProxy.insert(realm, (com.solvonia.app.model.data.BonusItem) object, cache);
            } else if (clazz.equals(com.solvonia.app.model.data.User.class)) {
                io.realm.com_solvonia_app_model_data_UserRealmProxy.insert(realm, (com.solvonia.app.model.data.User) object, cache);
            } else if (clazz.equals(com.solvonia.app.model.data.Technology.class)) {
                io.realm.com_solvonia_app_model_data_TechnologyRealmProxy.insert(realm, (com.solvonia.app.model.data.Technology) object, cache);
            } else if (clazz.equals(com.solvonia.app.model.data.Movie.class)) {
                io.realm.com_solvonia_app_model_data_MovieRealmProxy.insert(realm, (com.solvonia.app.model.data.Movie) object, cache);
            } else if (clazz.equals(com.solvonia.app.model.data.FeedItem.class)) {
                io.realm.com_solvonia_app_model_data_FeedItemRealmProxy.insert(realm, (com.solvonia.app.model.data.FeedItem) object, cache);
            } else if (clazz.equals(com.solvonia.app.model.data.Card.class)) {
                io.realm.com_solvonia_app_model_data_CardRealmProxy.insert(realm, (com.solvonia.app.model.data.Card) object, cache);
            } else if (clazz.equals(com.solvonia.app.model.data.Tag.class)) {
                io.realm.com_solvonia_app_model_data_TagRealmProxy.insert(realm, (com.solvonia.app.model.data.Tag) object, cache);
            } else if (clazz.equals(com.solvonia.app.model.data.BirthdayPromocodeInfo.class)) {
                io.realm.com_solvonia_app_model_data_BirthdayPromocodeInfoRealmProxy.insert(realm, (com.solvonia.app.model.data.BirthdayPromocodeInfo) object, cache);
            } else if (clazz.equals(com.solvonia.app.model.data.FeedInfoItem.class)) {
                io.realm.com_solvonia_app_model_data_FeedInfoItemRealmProxy.insert(realm, (com.solvonia.app.model.data.FeedInfoItem) object, cache);
            } else if (clazz.equals(com.solvonia.app.model.data.City.class)) {
                io.realm.com_solvonia_app_model_data_CityRealmProxy.insert(realm, (com.solvonia.app.model.data.City) object, cache);
            } else if (clazz.equals(com.solvonia.app.model.data.Message.class)) {
                io.realm.com_solvonia_app_model_data_MessageRealmProxy.insert(realm, (com.solvonia.app.model.data.Message) object, cache);
            } else if (clazz.equals(com.solvonia.app.model.data.TicketItem.class)) {
                io.realm.com_solvonia_app_model_data_TicketItemRealmProxy.insert(realm, (com.solvonia.app.model.data.TicketItem) object, cache);
            } else if (clazz.equals(com.solvonia.app.model.data.HallScheme.class)) {
                io.realm.com_solvonia_app_model_data_HallSchemeRealmProxy.insert(realm, (com.solvonia.app.model.data.HallScheme) object, cache);
            } else if (clazz.equals(com.solvonia.app.model.data.ProfileTicketSeat.class)) {
                io.realm.com_solvonia_app_model_data_ProfileTicketSeatRealmProxy.insert(realm, (com.solvonia.app.model.data.ProfileTicketSeat) object, cache);
            } else if (clazz.equals(com.solvonia.app.model.data.ShowTime.class)) {
                io.realm.com_solvonia_app_model_data_ShowTimeRealmProxy.insert(realm, (com.solvonia.app.model.data.ShowTime) object, cache);
            } else if (clazz.equals(com.solvonia.app.model.data.Label.class)) {
                io.realm.com_solvonia_app_model_data_LabelRealmProxy.insert(realm, (com.solvonia.app.model.data.Label) object, cache);
            } else if (clazz.equals(com.solvonia.app.model.data.Promocode.class)) {
                io.realm.com_solvonia_app_model_data_PromocodeRealmProxy.insert(realm, (com.solvonia.app.model.data.Promocode) object, cache);
            } else if (clazz.equals(com.solvonia.app.model.data.Hall.class)) {
                io.realm.com_solvonia_app_model_data_HallRealmProxy.insert(realm, (com.solvonia.app.model.data.Hall) object, cache);
            } else if (clazz.equals(com.solvonia.app.presentation.scene.demoTest.realm.Cat.class)) {
                io.realm.com_solvonia_app_presentation_scene_demoTest_realm_CatRealmProxy.insert(realm, (com.solvonia.app.presentation.scene.demoTest.realm.Cat) object, cache);
            } else if (clazz.equals(com.solvonia.app.model.data.PromocodeConditionValue.class)) {
                io.realm.com_solvonia_app_model_data_PromocodeConditionValueRealmProxy.insert(realm, (com.solvonia.app.model.data.PromocodeConditionValue) object, cache);
            } else if (clazz.equals(com.solvonia.app.model.data.FilterTag.class)) {
                io.realm.com_solvonia_app_model_data_FilterTagRealmProxy.insert(realm, (com.solvonia.app.model.data.FilterTag) object, cache);
            } else if (clazz.equals(com.solvonia.app.model.data.FilterDate.class)) {
                io.realm.com_solvonia_app_model_data_FilterDateRealmProxy.insert(realm, (com.solvonia.app.model.data.FilterDate) object, cache);
            } else if (clazz.equals(com.solvonia.app.model.data.ShowTimeSeatPrice.class)) {
                io.realm.com_solvonia_app_model_data_ShowTimeSeatPriceRealmProxy.insert(realm, (com.solvonia.app.model.data.ShowTimeSeatPrice) object, cache);
            } else if (clazz.equals(com.solvonia.app.model.data.MovieTrailer.class)) {
                io.realm.com_solvonia_app_model_data_MovieTrailerRealmProxy.insert(realm, (com.solvonia.app.model.data.MovieTrailer) object, cache);
            } else if (clazz.equals(com.solvonia.app.model.data.ExtraTicketInfo.class)) {
                io.realm.com_solvonia_app_model_data_ExtraTicketInfoRealmProxy.insert(realm, (com.solvonia.app.model.data.ExtraTicketInfo) object, cache);
            } else if (clazz.equals(com.solvonia.app.model.data.MinPrice.class)) {
                io.realm.com_solvonia_app_model_data_MinPriceRealmProxy.insert(realm, (com.solvonia.app.model.data.MinPrice) object, cache);
            } else if (clazz.equals(com.solvonia.app.model.data.ShowTimePreviewPrice.class)) {
                io.realm.com_solvonia_app_model_data_ShowTimePreviewPriceRealmProxy.insert(realm, (com.solvonia.app.model.data.ShowTimePreviewPrice) object, cache);
            } else if (clazz.equals(com.solvonia.app.model.data.MobileAppInfo.class)) {
                io.realm.com_solvonia_app_model_data_MobileAppInfoRealmProxy.insert(realm, (com.solvonia.app.model.data.MobileAppInfo) object, cache);
            } else if (clazz.equals(com.solvonia.app.model.data.TicketItemPrice.class)) {
                io.realm.com_solvonia_app_model_data_TicketItemPriceRealmProxy.insert(realm, (com.solvonia.app.model.data.TicketItemPrice) object, cache);
            } else if (clazz.equals(com.solvonia.app.model.data.Voting.class)) {
                io.realm.com_solvonia_app_model_data_VotingRealmProxy.insert(realm, (com.solvonia.app.model.data.Voting) object, cache);
            } else if (clazz.equals(com.solvonia.app.model.data.FeedItemEdge.class)) {
                io.realm.com_solvonia_app_model_data_FeedItemEdgeRealmProxy.insert(realm, (com.solvonia.app.model.data.FeedItemEdge) object, cache);
            } else if (clazz.equals(com.solvonia.app.model.data.Seat.class)) {
                io.realm.com_solvonia_app_model_data_SeatRealmProxy.insert(realm, (com.solvonia.app.model.data.Seat) object, cache);
            } else if (clazz.equals(com.solvonia.app.model.data.TicketPrice.class)) {
                io.realm.com_solvonia_app_model_data_TicketPriceRealmProxy.insert(realm, (com.solvonia.app.model.data.TicketPrice) object, cache);
            } else if (clazz.equals(com.solvonia.app.model.data.PromocodeCondition.class)) {
                io.realm.com_solvonia_app_model_data_PromocodeConditionRealmProxy.insert(realm, (com.solvonia.app.model.data.PromocodeCondition) object, cache);
            } else if (clazz.equals(com.solvonia.app.model.data.AllSettings.class)) {
                io.realm.com_solvonia_app_model_data_AllSettingsRealmProxy.insert(realm, (com.solvonia.app.model.data.AllSettings) object, cache);
            } else if (clazz.equals(com.solvonia.app.model.data.FilterTime.class)) {
                io.realm.com_solvonia_app_model_data_FilterTimeRealmProxy.insert(realm, (com.solvonia.app.model.data.FilterTime) object, cache);
            } else if (clazz.equals(com.solvonia.app.model.data.PageInfo.class)) {
                io.realm.com_solvonia_app_model_data_PageInfoRealmProxy.insert(realm, (com.solvonia.app.model.data.PageInfo) object, cache);
            } else if (clazz.equals(com.solvonia.app.model.data.UncompletedProfileInfo.class)) {
                io.realm.com_solvonia_app_model_data_UncompletedProfileInfoRealmProxy.insert(realm, (com.solvonia.app.model.data.UncompletedProfileInfo) object, cache);
            } else if (clazz.equals(com.solvonia.app.model.data.FeedItemConnection.class)) {
                io.realm.com_solvonia_app_model_data_FeedItemConnectionRealmProxy.insert(realm, (com.solvonia.app.model.data.FeedItemConnection) object, cache);
            } else {
                // Thrown before anything is written, since the first element matched no class.
                throw getMissingProxyClassException(clazz);
            }
            // The batch overload runs only when elements remain, and it receives the iterator
            // already past the first one. For a list of three Seats, the first Seat is inserted
            // above and the Seat proxy's batch insert is handed the second and third.
            if (iterator.hasNext()) {
                // clazz is unchanged since the first chain, so this picks the same proxy whose
                // single insert just ran, now in its iterator form.
                if (clazz.equals(com.solvonia.app.model.data.Ticket.class)) {
                    io.realm.com_solvonia_app_model_data_TicketRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solvonia.app.model.data.Theater.class)) {
                    io.realm.com_solvonia_app_model_data_TheaterRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solvonia.app.model.data.FilterList.class)) {
                    io.realm.com_solvonia_app_model_data_FilterListRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solvonia.app.model.data.BonusItem.class)) {
                    io.realm.com_solvonia_app_model_data_BonusItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solvonia.app.model.data.User.class)) {
                    io.realm.com_solvonia_app_model_data_UserRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solvonia.app.model.data.Technology.class)) {
                    io.realm.com_solvonia_app_model_data_TechnologyRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solvonia.app.model.data.Movie.class)) {
                    io.realm.com_solvonia_app_model_data_MovieRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solvonia.app.model.data.FeedItem.class)) {
                    io.realm.com_solvonia_app_model_data_FeedItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solvonia.app.model.data.Card.class)) {
                    io.realm.com_solvonia_app_model_data_CardRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solvonia.app.model.data.Tag.class)) {
                    io.realm.com_solvonia_app_model_data_TagRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solvonia.app.model.data.BirthdayPromocodeInfo.class)) {
                    io.realm.com_solvonia_app_model_data_BirthdayPromocodeInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solvonia.app.model.data.FeedInfoItem.class)) {
                    io.realm.com_solvonia_app_model_data_FeedInfoItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solvonia.app.model.data.City.class)) {
                    io.realm.com_solvonia_app_model_data_CityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solvonia.app.model.data.Message.class)) {
                    io.realm.com_solvonia_app_model_data_MessageRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solvonia.app.model.data.TicketItem.class)) {
                    io.realm.com_solvonia_app_model_data_TicketItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solvonia.app.model.data.HallScheme.class)) {
                    io.realm.com_solvonia_app_model_data_HallSchemeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solvonia.app.model.data.ProfileTicketSeat.class)) {
                    io.realm.com_solvonia_app_model_data_ProfileTicketSeatRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solvonia.app.model.data.ShowTime.class)) {
                    io.realm.com_solvonia_app_model_data_ShowTimeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solvonia.app.model.data.Label.class)) {
                    io.realm.com_solvonia_app_model_data_LabelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solvonia.app.model.data.Promocode.class)) {
                    io.realm.com_solvonia_app_model_data_PromocodeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solvonia.app.model.data.Hall.class)) {
                    io.realm.com_solvonia_app_model_data_HallRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solvonia.app.presentation.scene.demoTest.realm.Cat.class)) {
                    io.realm.com_solvonia_app_presentation_scene_demoTest_realm_CatRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solvonia.app.model.data.PromocodeConditionValue.class)) {
                    io.realm.com_solvonia_app_model_data_PromocodeConditionValueRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solvonia.app.model.data.FilterTag.class)) {
                    io.realm.com_solvonia_app_model_data_FilterTagRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solvonia.app.model.data.FilterDate.class)) {
                    io.realm.com_solvonia_app_model_data_FilterDateRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solvonia.app.model.data.ShowTimeSeatPrice.class)) {
                    io.realm.com_solvonia_app_model_data_ShowTimeSeatPriceRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solvonia.app.model.data.MovieTrailer.class)) {
                    io.realm.com_solvonia_app_model_data_MovieTrailerRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solvonia.app.model.data.ExtraTicketInfo.class)) {
                    io.realm.com_solvonia_app_model_data_ExtraTicketInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solvonia.app.model.data.MinPrice.class)) {
                    io.realm.com_solvonia_app_model_data_MinPriceRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solvonia.app.model.data.ShowTimePreviewPrice.class)) {
                    io.realm.com_solvonia_app_model_data_ShowTimePreviewPriceRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solvonia.app.model.data.MobileAppInfo.class)) {
                    io.realm.com_solvonia_app_model_data_MobileAppInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solvonia.app.model.data.TicketItemPrice.class)) {
                    io.realm.com_solvonia_app_model_data_TicketItemPriceRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solvonia.app.model.data.Voting.class)) {
                    io.realm.com_solvonia_app_model_data_VotingRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solvonia.app.model.data.FeedItemEdge.class)) {
                    io.realm.com_solvonia_app_model_data_FeedItemEdgeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solvonia.app.model.data.Seat.class)) {
                    io.realm.com_solvonia_app_model_data_SeatRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solvonia.app.model.data.TicketPrice.class)) {
                    io.realm.com_solvonia_app_model_data_TicketPriceRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solvonia.app.model.data.PromocodeCondition.class)) {
                    io.realm.com_solvonia_app_model_data_PromocodeConditionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solvonia.app.model.data.AllSettings.class)) {
                    io.realm.com_solvonia_app_model_data_AllSettingsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solvonia.app.model.data.FilterTime.class)) {
                    io.realm.com_solvonia_app_model_data_FilterTimeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solvonia.app.model.data.PageInfo.class)) {
                    io.realm.com_solvonia_app_model_data_PageInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solvonia.app.model.data.UncompletedProfileInfo.class)) {
                    io.realm.com_solvonia_app_model_data_UncompletedProfileInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solvonia.app.model.data.FeedItemConnection.class)) {
                    io.realm.com_solvonia_app_model_data_FeedItemConnectionRealmProxy.insert(realm, iterator, cache);
                } else {
                    // Cannot be reached for a class that passed the first chain, since both chains
                    // list the same 42 classes.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Same dispatch as the single-object insert but into each proxy's static insertOrUpdate. It
     * returns the proxy's long result unchanged and shares the caller's cache map with it. Proxy
     * instances are first unwrapped to their model class with getSuperclass.
     */
    @Override
    public long insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // A null obj fails here with NullPointerException; a proxy instance resolves to its parent
        // model class, for example a User proxy to User.class.
        Class<RealmModel> clazz = (obj instanceof RealmObjectProxy) ? (Class<RealmModel>) obj.getClass().getSuperclass() : (Class<RealmModel>) obj.getClass();

        // First of 42 tests. Classes are compared by identity, so the chain order only decides how
        // many tests run before a match.
        if (clazz.equals(com.solvonia.app.model.data.Ticket.class)) {
            return io.realm.com_solvonia_app_model_data_TicketRealmProxy.insertOrUpdate(realm, (com.solvonia.app.model.data.Ticket) obj, cache);
        }
        else if (clazz.equals(com.solvonia.app.model.data.Theater.class)) {
            return io.realm.com_solvonia_app_model_data_TheaterRealmProxy.insertOrUpdate(realm, (com.solvonia.app.model.data.Theater) obj, cache);
        }
        else if (clazz.equals(com.solvonia.app.model.data.FilterList.class)) {
            return io.realm.com_solvonia_app_model_data_FilterListRealmProxy.insertOrUpdate(realm, (com.solvonia.app.model.data.FilterList) obj, cache);
        }
        else if (clazz.equals(com.solvonia.app.model.data.BonusItem.class)) {
            return io.realm.com_solvonia_app_model_data_BonusItemRealmProxy.insertOrUpdate(realm, (com.solvonia.app.model.data.BonusItem) obj, cache);
        }
        else if (clazz.equals(com.solvonia.app.model.data.User.class)) {
            // Trace: a User resolves to User.class, fails four tests, and its proxy's
            // insertOrUpdate result comes back as this method's return value.
            return io.realm.com_solvonia_app_model_data_UserRealmProxy.insertOrUpdate(realm, (com.solvonia.app.model.data.User) obj, cache);
        }
        else if (clazz.equals(com.solvonia.app.model.data.Technology.class)) {
            return io.realm.com_solvonia_app_model_data_TechnologyRealmProxy.insertOrUpdate(realm, (com.solvonia.app.model.data.Technology) obj, cache);
        }
        else if (clazz.equals(com.solvonia.app.model.data.Movie.class)) {
            return io.realm.com_solvonia_app_model_data_MovieRealmProxy.insertOrUpdate(realm, (com.solvonia.app.model.data.Movie) obj, cache);
        }
        else if (clazz.equals(com.solvonia.app.model.data.FeedItem.class)) {
            return io.realm.com_solvonia_app_model_data_FeedItemRealmProxy.insertOrUpdate(realm, (com.solvonia.app.model.data.FeedItem) obj, cache);
        }
        else if (clazz.equals(com.solvonia.app.model.data.Card.class)) {
            return io.realm.com_solvonia_app_model_data_CardRealmProxy.insertOrUpdate(realm, (com.solvonia.app.model.data.Card) obj, cache);
        }
        else if (clazz.equals(com.solvonia.app.model.data.Tag.class)) {
            return io.realm.com_solvonia_app_model_data_TagRealmProxy.insertOrUpdate(realm, (com.solvonia.app.model.data.Tag) obj, cache);
        }
        else if (clazz.equals(com.solvonia.app.model.data.BirthdayPromocodeInfo.class)) {
            return io.realm.com_solvonia_app_model_data_BirthdayPromocodeInfoRealmProxy.insertOrUpdate(realm, (com.solvonia.app.model.data.BirthdayPromocodeInfo) obj, cache);
        }
        else if (clazz.equals(com.solvonia.app.model.data.FeedInfoItem.class)) {
            return io.realm.com_solvonia_app_model_data_FeedInfoItemRealmProxy.insertOrUpdate(realm, (com.solvonia.app.model.data.FeedInfoItem) obj, cache);
        }
        else if (clazz.equals(com.solvonia.app.model.data.City.class)) {
            return io.realm.com_solvonia_app_model_data_CityRealmProxy.insertOrUpdate(realm, (com.solvonia.app.model.data.City) obj, cache);
        }
        else if (clazz.equals(com.solvonia.app.model.data.Message.class)) {
            return io.realm.com_solvonia_app_model_data_MessageRealmProxy.insertOrUpdate(realm, (com.solvonia.app.model.data.Message) obj, cache);
        }
        else if (clazz.equals(com.solvonia.app.model.data.TicketItem.class)) {
            return io.realm.com_solvonia_app_model_data_TicketItemRealmProxy.insertOrUpdate(realm, (com.solvonia.app.model.data.TicketItem) obj, cache);
        }
        else if (clazz.equals(com.solvonia.app.model.data.HallScheme.class)) {
            return io.realm.com_solvonia_app_model_data_HallSchemeRealmProxy.insertOrUpdate(realm, (com.solvonia.app.model.data.HallScheme) obj, cache);
        }
        else if (clazz.equals(com.solvonia.app.model.data.ProfileTicketSeat.class)) {
            return io.realm.com_solvonia_app_model_data_ProfileTicketSeatRealmProxy.insertOrUpdate(realm, (com.solvonia.app.model.data.ProfileTicketSeat) obj, cache);
        }
        else if (clazz.equals(com.solvonia.app.model.data.ShowTime.class)) {
            return io.realm.com_solvonia_app_model_data_ShowTimeRealmProxy.insertOrUpdate(realm, (com.solvonia.app.model.data.ShowTime) obj, cache);
        }
        else if (clazz.equals(com.solvonia.app.model.data.Label.class)) {
            return io.realm.com_solvonia_app_model_data_LabelRealmProxy.insertOrUpdate(realm, (com.solvonia.app.model.data.Label) obj, cache);
        }
        else if (clazz.equals(com.solvonia.app.model.data.Promocode.class)) {
            return io.realm.com_solvonia_app_model_data_PromocodeRealmProxy.insertOrUpdate(realm, (com.solvonia.app.model.data.Promocode) obj, cache);
        }
        else if (clazz.equals(com.solvonia.app.model.data.Hall.class)) {
            return io.realm.com_solvonia_app_model_data_HallRealmProxy.insertOrUpdate(realm, (com.solvonia.app.model.data.Hall) obj, cache);
        }
        else if (clazz.equals(com.solvonia.app.presentation.scene.demoTest.realm.Cat.class)) {
            return io.realm.com_solvonia_app_presentation_scene_demoTest_realm_CatRealmProxy.insertOrUpdate(realm, (com.solvonia.app.presentation.scene.demoTest.realm.Cat) obj, cache);
        }
        else if (clazz.equals(com.solvonia.app.model.data.PromocodeConditionValue.class)) {
            return io.realm.com_solvonia_app_model_data_PromocodeConditionValueRealmProxy.insertOrUpdate(realm, (com.solvonia.app.model.data.PromocodeConditionValue) obj, cache);
        }
        else if (clazz.equals(com.solvonia.app.model.data.FilterTag.class)) {
            return io.realm.com_solvonia_app_model_data_FilterTagRealmProxy.insertOrUpdate(realm, (com.solvonia.app.model.data.FilterTag) obj, cache);
        }
        else if (clazz.equals(com.solvonia.app.model.data.FilterDate.class)) {
            return io.realm.com_solvonia_app_model_data_FilterDateRealmProxy.insertOrUpdate(realm, (com.solvonia.app.model.data.FilterDate) obj, cache);
        }
        else if (clazz.equals(com.solvonia.app.model.data.ShowTimeSeatPrice.class)) {
            return io.realm.com_solvonia_app_model_data_ShowTimeSeatPriceRealmProxy.insertOrUpdate(realm, (com.solvonia.app.model.data.ShowTimeSeatPrice) obj, cache);
        }
        else if (clazz.equals(com.solvonia.app.model.data.MovieTrailer.class)) {
            return io.realm.com_solvonia_app_model_data_MovieTrailerRealmProxy.insertOrUpdate(realm, (com.solvonia.app.model.data.MovieTrailer) obj, cache);
        }
        else if (clazz.equals(com.solvonia.app.model.data.ExtraTicketInfo.class)) {
            return io.realm.com_solvonia_app_model_data_ExtraTicketInfoRealmProxy.insertOrUpdate(realm, (com.solvonia.app.model.data.ExtraTicketInfo) obj, cache);
        }
        else if (clazz.equals(com.solvonia.app.model.data.MinPrice.class)) {
            return io.realm.com_solvonia_app_model_data_MinPriceRealmProxy.insertOrUpdate(realm, (com.solvonia.app.model.data.MinPrice) obj, cache);
        }
        else if (clazz.equals(com.solvonia.app.model.data.ShowTimePreviewPrice.class)) {
            return io.realm.com_solvonia_app_model_data_ShowTimePreviewPriceRealmProxy.insertOrUpdate(realm, (com.solvonia.app.model.data.ShowTimePreviewPrice) obj, cache);
        }
        else if (clazz.equals(com.solvonia.app.model.data.MobileAppInfo.class)) {
            return io.realm.com_solvonia_app_model_data_MobileAppInfoRealmProxy.insertOrUpdate(realm, (com.solvonia.app.model.data.MobileAppInfo) obj, cache);
        }
        else if (clazz.equals(com.solvonia.app.model.data.TicketItemPrice.class)) {
            return io.realm.com_solvonia_app_model_data_TicketItemPriceRealmProxy.insertOrUpdate(realm, (com.solvonia.app.model.data.TicketItemPrice) obj, cache);
        }
        else if (clazz.equals(com.solvonia.app.model.data.Voting.class)) {
            return io.realm.com_solvonia_app_model_data_VotingRealmProxy.insertOrUpdate(realm, (com.solvonia.app.model.data.Voting) obj, cache);
        }
        else if (clazz.equals(com.solvonia.app.model.data.FeedItemEdge.class)) {
            return io.realm.com_solvonia_app_model_data_FeedItemEdgeRealmProxy.insertOrUpdate(realm, (com.solvonia.app.model.data.FeedItemEdge) obj, cache);
        }
        else if (clazz.equals(com.solvonia.app.model.data.Seat.class)) {
            return io.realm.com_solvonia_app_model_data_SeatRealmProxy.insertOrUpdate(realm, (com.solvonia.app.model.data.Seat) obj, cache);
        }
        else if (clazz.equals(com.solvonia.app.model.data.TicketPrice.class)) {
            return io.realm.com_solvonia_app_model_data_TicketPriceRealmProxy.insertOrUpdate(realm, (com.solvonia.app.model.data.TicketPrice) obj, cache);
        }
        else if (clazz.equals(com.solvonia.app.model.data.PromocodeCondition.class)) {
            return io.realm.com_solvonia_app_model_data_PromocodeConditionRealmProxy.insertOrUpdate(realm, (com.solvonia.app.model.data.PromocodeCondition) obj, cache);
        }
        else if (clazz.equals(com.solvonia.app.model.data.AllSettings.class)) {
            return io.realm.com_solvonia_app_model_data_AllSettingsRealmProxy.insertOrUpdate(realm, (com.solvonia.app.model.data.AllSettings) obj, cache);
        }
        else if (clazz.equals(com.solvonia.app.model.data.FilterTime.class)) {
            return io.realm.com_solvonia_app_model_data_FilterTimeRealmProxy.insertOrUpdate(realm, (com.solvonia.app.model.data.FilterTime) obj, cache);
        }
        else if (clazz.equals(com.solvonia.app.model.data.PageInfo.class)) {
            return io.realm.com_solvonia_app_model_data_PageInfoRealmProxy.insertOrUpdate(realm, (com.solvonia.app.model.data.PageInfo) obj, cache);
        }
        else if (clazz.equals(com.solvonia.app.model.data.UncompletedProfileInfo.class)) {
            return io.realm.com_solvonia_app_model_data_UncompletedProfileInfoRealmProxy.insertOrUpdate(realm, (com.solvonia.app.model.data.UncompletedProfileInfo) obj, cache);
        }
        else if (clazz.equals(com.solvonia.app.model.data.FeedItemConnection.class)) {
            return io.realm.com_solvonia_app_model_data_FeedItemConnectionRealmProxy.insertOrUpdate(realm, (com.solvonia.app.model.data.FeedItemConnection) obj, cache);
        }
        else {
            // Reached for any class outside the 42; no class check ran earlier in this method.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Collection form of insertOrUpdate, laid out like the collection insert above. One shared
     * cache is sized from the element count. The first element goes through the proxy's single
     * insertOrUpdate and the remaining iterator through its batch insertOrUpdate. An empty
     * collection calls no proxy.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator serves both steps, so the batch step starts where the first step stopped.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // Sized from the element count. For 2 elements HashMap uses 2 buckets with a threshold of
        // 1, so the map grows as soon as a second entry arrives.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // Empty input skips everything, leaving the cache unused.
        if (iterator.hasNext()) {
            // The class of the first item selects the proxy used for the rest of the collection
            object = iterator.next();
            // Resolved once from the first element and reused for the batch step below.
            Class<RealmModel> clazz = (object instanceof RealmObjectProxy) ? (Class<RealmModel>) object.getClass().getSuperclass() : (Class<RealmModel>) object.getClass();
            if (clazz.equals(com.solvonia.app.model.data.Ticket.class)) {
                // The first element is written on its own before the batch step is considered.
                io.realm.com_solvonia_app_model_data_TicketRealmProxy.insertOrUpdate(realm, (com.solvonia.app.model.data.Ticket) object, cache);
            } else if (clazz.equals(com.solvonia.app.model.data.Theater.class)) {
                io.realm.com_solvonia_app_model_data_TheaterRealmProxy.insertOrUpdate(realm, (com.solvonia.app.model.data.Theater) object, cache);
            } else if (clazz.equals(com.solvonia.app.model.data.FilterList.class)) {
                io.realm.com_solvonia_app_model_data_FilterListRealmProxy.insertOrUpdate(realm, (com.solvonia.app.model.data.FilterList) object, cache);
            } else if (clazz.equals(com.solvonia.app.model.data.BonusItem.class)) {
                io.realm.com_solvonia_app_model_data_BonusItemRealmProxy.insertOrUpdate(realm, (com.solvonia.app.model.data.BonusItem) object, cache);
            } else if (clazz.equals(com.solvonia.app.model.data.User.class)) {
                io.realm.com_solvonia_app_model_data_UserRealmProxy.insertOrUpdate(realm, (com.solvonia.app.model.data.User) object, cache);
            } else if (clazz.equals(com.solvonia.app.model.data.Technology.class)) {
                io.realm.com_solvonia_app_model_data_TechnologyRealmProxy.insertOrUpdate(realm, (com.solvonia.app.model.data.Technology) object, cache);
            } else if (clazz.equals(com.solvonia.app.model.data.Movie.class)) {
                io.realm.com_solvonia_app_model_data_MovieRealmProxy.insertOrUpdate(realm, (com.solvonia.app.model.data.Movie) object, cache);
            } else if (clazz.equals(com.solvonia.app.model.data.FeedItem.class)) {
                io.realm.com_solvonia_app_model_data_FeedItemRealmProxy.insertOrUpdate(realm, (com.solvonia.app.model.data.FeedItem) object, cache);
            } else if (clazz.equals(com.solvonia.app.model.data.Card.class)) {
                io.realm.com_solvonia_app_model_data_CardRealmProxy.insertOrUpdate(realm, (com.solvonia.app.model.data.Card) object, cache);
            } else if (clazz.equals(com.solvonia.app.model.data.Tag.class)) {
                io.realm.com_solvonia_app_model_data_TagRealmProxy.insertOrUpdate(realm, (com.solvonia.app.model.data.Tag) object, cache);
            } else if (clazz.equals(com.solvonia.app.model.data.BirthdayPromocodeInfo.class)) {
                io.realm.com_solvonia_app_model_data_BirthdayPromocodeInfoRealmProxy.insertOrUpdate(realm, (com.solvonia.app.model.data.BirthdayPromocodeInfo) object, cache);
            } else if (clazz.equals(com.solvonia.app.model.data.FeedInfoItem.class)) {
                io.realm.com_solvonia_app_model_data_FeedInfoItemRealmProxy.insertOrUpdate(realm, (com.solvonia.app.model.data.FeedInfoItem) object, cache);
            } else if (clazz.equals(com.solvonia.app.model.data.City.class)) {
                io.realm.com_solvonia_app_model_data_CityRealmProxy.insertOrUpdate(realm, (com.solvonia.app.model.data.City) object, cache);
            } else if (clazz.equals(com.solvonia.app.model.data.Message.class)) {
                io.realm.com_solvonia_app_model_data_MessageRealmProxy.insertOrUpdate(realm, (com.solvonia.app.model.data.Message) object, cache);
            } else if (clazz.equals(com.solvonia.app.model.data.TicketItem.class)) {
                io.realm.com_solvonia_app_model_data_TicketItemRealmProxy.insertOrUpdate(realm, (com.solvonia.app.model.data.TicketItem) object, cache);
            } else if (clazz.equals(com.solvonia.app.model.data.HallScheme.class)) {
                io.realm.com_solvonia_app_model_data_HallSchemeRealmProxy.insertOrUpdate(realm, (com.solvonia.app.model.data.HallScheme) object, cache);
            } else if (clazz.equals(com.solvonia.app.model.data.ProfileTicketSeat.class)) {
                io.realm.com_solvonia_app_model_data_ProfileTicketSeatRealmProxy.insertOrUpdate(realm, (com.solvonia.app.model.data.ProfileTicketSeat) object, cache);
            } else if (clazz.equals(com.solvonia.app.model.data.ShowTime.class)) {
                io.realm.com_solvonia_app_model_data_ShowTimeRealmProxy.insertOrUpdate(realm, (com.solvonia.app.model.data.ShowTime) object, cache);
            } else if (clazz.equals(com.solvonia.app.model.data.Label.class)) {
                io.realm.com_solvonia_app_model_data_LabelRealmProxy.insertOrUpdate(realm, (com.solvonia.app.model.data.Label) object, cache);
            } else if (clazz.equals(com.solvonia.app.model.data.Promocode.class)) {
                io.realm.com_solvonia_app_model_data_PromocodeRealmProxy.insertOrUpdate(realm, (com.solvonia.app.model.data.Promocode) object, cache);
            } else if (clazz.equals(com.solvonia.app.model.data.Hall.class)) {
                io.realm.com_solvonia_app_model_data_HallRealmProxy.insertOrUpdate(realm, (com.solvonia.app.model.data.Hall) object, cache);
            } else if (clazz.equals(com.solvonia.app.presentation.scene.demoTest.realm.Cat.class)) {
                io.realm.com_solvonia_app_presentation_scene_demoTest_realm_CatRealmProxy.insertOrUpdate(realm, (com.solvonia.app.presentation.scene.demoTest.realm.Cat) object, cache);
            } else if (clazz.equals(com.solvonia.app.model.data.PromocodeConditionValue.class)) {
                io.realm.com_solvonia_app_model_data_PromocodeConditionValueRealmProxy.insertOrUpdate(realm, (com.solvonia.app.model.data.PromocodeConditionValue) object, cache);
            } else if (clazz.equals(com.solvonia.app.model.data.FilterTag.class)) {
                io.realm.com_solvonia_app_model_data_FilterTagRealmProxy.insertOrUpdate(realm, (com.solvonia.app.model.data.FilterTag) object, cache);
            } else if (clazz.equals(com.solvonia.app.model.data.FilterDate.class)) {
                io.realm.com_solvonia_app_model_data_FilterDateRealmProxy.insertOrUpdate(realm, (com.solvonia.app.model.data.FilterDate) object, cache);
            } else if (clazz.equals(com.solvonia.app.model.data.ShowTimeSeatPrice.class)) {
                io.realm.com_solvonia_app_model_data_ShowTimeSeatPriceRealmProxy.insertOrUpdate(realm, (com.solvonia.app.model.data.ShowTimeSeatPrice) object, cache);
            } else if (clazz.equals(com.solvonia.app.model.data.MovieTrailer.class)) {
                io.realm.com_solvonia_app_model_data_MovieTrailerRealmProxy.insertOrUpdate(realm, (com.solvonia.app.model.data.MovieTrailer) object, cache);
            } else if (clazz.equals(com.solvonia.app.model.data.ExtraTicketInfo.class)) {
                io.realm.com_solvonia_app_model_data_ExtraTicketInfoRealmProxy.insertOrUpdate(realm, (com.solvonia.app.model.data.ExtraTicketInfo) object, cache);
            } else if (clazz.equals(com.solvonia.app.model.data.MinPrice.class)) {
                io.realm.com_solvonia_app_model_data_MinPriceRealmProxy.insertOrUpdate(realm, (com.solvonia.app.model.data.MinPrice) object, cache);
            } else if (clazz.equals(com.solvonia.app.model.data.ShowTimePreviewPrice.class)) {
                io.realm.com_solvonia_app_model_data_ShowTimePreviewPriceRealmProxy.insertOrUpdate(realm, (com.solvonia.app.model.data.ShowTimePreviewPrice) object, cache);
            } else if (clazz.equals(com.solvonia.app.model.data.MobileAppInfo.class)) {
                io.realm.com_solvonia_app_model_data_MobileAppInfoRealmProxy.insertOrUpdate(realm, (com.solvonia.app.model.data.MobileAppInfo) object, cache);
            } else if (clazz.equals(com.solvonia.app.model.data.TicketItemPrice.class)) {
                io.realm.com_solvonia_app_model_data_TicketItemPriceRealmProxy.insertOrUpdate(realm, (com.solvonia.app.model.data.TicketItemPrice) object, cache);
            } else if (clazz.equals(com.solvonia.app.model.data.Voting.class)) {
                io.realm.com_solvonia_app_model_data_VotingRealmProxy.insertOrUpdate(realm, (com.solvonia.app.model.data.Voting) object, cache);
            } else if (clazz.equals(com.solvonia.app.model.data.FeedItemEdge.class)) {
                io.realm.com_solvonia_app_model_data_FeedItemEdgeRealmProxy.insertOrUpdate(realm, (com.solvonia.app.model.data.FeedItemEdge) object, cache);
            } else if (clazz.equals(com.solvonia.app.model.data.Seat.class)) {
                io.realm.com_solvonia_app_model_data_SeatRealmProxy.insertOrUpdate(realm, (com.solvonia.app.model.data.Seat) object, cache);
            } else if (clazz.equals(com.solvonia.app.model.data.TicketPrice.class)) {
                io.realm.com_solvonia_app_model_data_TicketPriceRealmProxy.insertOrUpdate(realm, (com.solvonia.app.model.data.TicketPrice) object, cache);
            } else if (clazz.equals(com.solvonia.app.model.data.PromocodeCondition.class)) {
                io.realm.com_solvonia_app_model_data_PromocodeConditionRealmProxy.insertOrUpdate(realm, (com.solvonia.app.model.data.PromocodeCondition) object, cache);
            } else if (clazz.equals(com.solvonia.app.model.data.AllSettings.class)) {
                io.realm.com_solvonia_app_model_data_AllSettingsRealmProxy.insertOrUpdate(realm, (com.solvonia.app.model.data.AllSettings) object, cache);
            } else if (clazz.equals(com.solvonia.app.model.data.FilterTime.class)) {
                io.realm.com_solvonia_app_model_data_FilterTimeRealmProxy.insertOrUpdate(realm, (com.solvonia.app.model.data.FilterTime) object, cache);
            } else if (clazz.equals(com.solvonia.app.model.data.PageInfo.class)) {
                io.realm.com_solvonia_app_model_data_PageInfoRealmProxy.insertOrUpdate(realm, (com.solvonia.app.model.data.PageInfo) object, cache);
            } else if (clazz.equals(com.solvonia.app.model.data.UncompletedProfileInfo.class)) {
                io.realm.com_solvonia_app_model_data_UncompletedProfileInfoRealmProxy.insertOrUpdate(realm, (com.solvonia.app.model.data.UncompletedProfileInfo) object, cache);
            } else if (clazz.equals(com.solvonia.app.model.data.FeedItemConnection.class)) {
                io.realm.com_solvonia_app_model_data_FeedItemConnectionRealmProxy.insertOrUpdate(realm, (com.solvonia.app.model.data.FeedItemConnection) object, cache);
            } else {
                // Thrown before anything is written, since the first element matched no class.
                throw getMissingProxyClassException(clazz);
            }
            // For a list of two Promocodes, the first goes through the single insertOrUpdate
            // above. The matching branch here then hands the iterator, now holding only the
            // second, to the Promocode proxy's batch form.
            if (iterator.hasNext()) {
                if (clazz.equals(com.solvonia.app.model.data.Ticket.class)) {
                    io.realm.com_solvonia_app_model_data_TicketRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solvonia.app.model.data.Theater.class)) {
                    io.realm.com_solvonia_app_model_data_TheaterRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solvonia.app.model.data.FilterList.class)) {
                    io.realm.com_solvonia_app_model_data_FilterListRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solvonia.app.model.data.BonusItem.class)) {
                    io.realm.com_solvonia_app_model_data_BonusItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solvonia.app.model.data.User.class)) {
                    io.realm.com_solvonia_app_model_data_UserRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solvonia.app.model.data.Technology.class)) {
                    io.realm.com_solvonia_app_model_data_TechnologyRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solvonia.app.model.data.Movie.class)) {
                    io.realm.com_solvonia_app_model_data_MovieRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solvonia.app.model.data.FeedItem.class)) {
                    io.realm.com_solvonia_app_model_data_FeedItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solvonia.app.model.data.Card.class)) {
                    io.realm.com_solvonia_app_model_data_CardRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solvonia.app.model.data.Tag.class)) {
                    io.realm.com_solvonia_app_model_data_TagRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solvonia.app.model.data.BirthdayPromocodeInfo.class)) {
                    io.realm.com_solvonia_app_model_data_BirthdayPromocodeInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solvonia.app.model.data.FeedInfoItem.class)) {
                    io.realm.com_solvonia_app_model_data_FeedInfoItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solvonia.app.model.data.City.class)) {
                    io.realm.com_solvonia_app_model_data_CityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solvonia.app.model.data.Message.class)) {
                    io.realm.com_solvonia_app_model_data_MessageRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solvonia.app.model.data.TicketItem.class)) {
                    io.realm.com_solvonia_app_model_data_TicketItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solvonia.app.model.data.HallScheme.class)) {
                    io.realm.com_solvonia_app_model_data_HallSchemeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solvonia.app.model.data.ProfileTicketSeat.class)) {
                    io.realm.com_solvonia_app_model_data_ProfileTicketSeatRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solvonia.app.model.data.ShowTime.class)) {
                    io.realm.com_solvonia_app_model_data_ShowTimeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solvonia.app.model.data.Label.class)) {
                    io.realm.com_solvonia_app_model_data_LabelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solvonia.app.model.data.Promocode.class)) {
                    io.realm.com_solvonia_app_model_data_PromocodeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solvonia.app.model.data.Hall.class)) {
                    io.realm.com_solvonia_app_model_data_HallRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solvonia.app.presentation.scene.demoTest.realm.Cat.class)) {
                    io.realm.com_solvonia_app_presentation_scene_demoTest_realm_CatRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solvonia.app.model.data.PromocodeConditionValue.class)) {
                    io.realm.com_solvonia_app_model_data_PromocodeConditionValueRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solvonia.app.model.data.FilterTag.class)) {
                    io.realm.com_solvonia_app_model_data_FilterTagRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solvonia.app.model.data.FilterDate.class)) {
                    io.realm.com_solvonia_app_model_data_FilterDateRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solvonia.app.model.data.ShowTimeSeatPrice.class)) {
                    io.realm.com_solvonia_app_model_data_ShowTimeSeatPriceRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solvonia.app.model.data.MovieTrailer.class)) {
                    io.realm.com_solvonia_app_model_data_MovieTrailerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solvonia.app.model.data.ExtraTicketInfo.class)) {
                    io.realm.com_solvonia_app_model_data_ExtraTicketInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solvonia.app.model.data.MinPrice.class)) {
                    io.realm.com_solvonia_app_model_data_MinPriceRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solvonia.app.model.data.ShowTimePreviewPrice.class)) {
                    io.realm.com_solvonia_app_model_data_ShowTimePreviewPriceRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solvonia.app.model.data.MobileAppInfo.class)) {
                    io.realm.com_solvonia_app_model_data_MobileAppInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solvonia.app.model.data.TicketItemPrice.class)) {
                    io.realm.com_solvonia_app_model_data_TicketItemPriceRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solvonia.app.model.data.Voting.class)) {
                    io.realm.com_solvonia_app_model_data_VotingRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solvonia.app.model.data.FeedItemEdge.class)) {
                    io.realm.com_solvonia_app_model_data_FeedItemEdgeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solvonia.app.model.data.Seat.class)) {
                    io.realm.com_solvonia_app_model_data_SeatRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solvonia.app.model.data.TicketPrice.class)) {
                    io.realm.com_solvonia_app_model_data_TicketPriceRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solvonia.app.model.data.PromocodeCondition.class)) {
                    io.realm.com_solvonia_app_model_data_PromocodeConditionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solvonia.app.model.data.AllSettings.class)) {
                    io.realm.com_solvonia_app_model_data_AllSettingsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solvonia.app.model.data.FilterTime.class)) {
                    io.realm.com_solvonia_app_model_data_FilterTimeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solvonia.app.model.data.PageInfo.class)) {
                    io.realm.com_solvonia_app_model_data_PageInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solvonia.app.model.data.UncompletedProfileInfo.class)) {
                    io.realm.com_solvonia_app_model_data_UncompletedProfileInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solvonia.app.model.data.FeedItemConnection.class)) {
                    io.realm.com_solvonia_app_model_data_FeedItemConnectionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    // Unreachable once the first chain matched, since both chains list the same 42
                    // classes.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Creates or updates an object of the requested class from a JSONObject through that class's
     * proxy. Dispatch uses the clazz argument, not anything inside json, so the caller decides
     * which proxy parses it. update is forwarded as given, and a JSONException from the proxy
     * propagates unchanged. The result is checked against clazz with clazz.cast before it is
     * returned.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The inherited class check runs before json is handed to any proxy.
        checkClass(clazz);

        // For Ticket.class, the Ticket proxy parses json. The same JSONObject passed with another
        // class would be parsed by that class's proxy instead.
        if (clazz.equals(com.solvonia.app.model.data.Ticket.class)) {
            return clazz.cast(io.realm.com_solvonia_app_model_data_TicketRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.solvonia.app.model.data.Theater.class)) {
            return clazz.cast(io.realm.com_solvonia_app_model_data_TheaterRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.solvonia.app.model.data.FilterList.class)) {
            return clazz.cast(io.realm.com_solvonia_app_model_data_FilterListRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.solvonia.app.model.data.BonusItem.class)) {
            return clazz.cast(io.realm.com_solvonia_app_model_data_BonusItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.solvonia.app.model.data.User.class)) {
            return clazz.cast(io.realm.com_solvonia_app_model_data_UserRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.solvonia.app.model.data.Technology.class)) {
            return clazz.cast(io.realm.com_solvonia_app_model_data_TechnologyRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.solvonia.app.model.data.Movie.class)) {
            return clazz.cast(io.realm.com_solvonia_app_model_data_MovieRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.solvonia.app.model.data.FeedItem.class)) {
            return clazz.cast(io.realm.com_solvonia_app_model_data_FeedItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.solvonia.app.model.data.Card.class)) {
            return clazz.cast(io.realm.com_solvonia_app_model_data_CardRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.solvonia.app.model.data.Tag.class)) {
            return clazz.cast(io.realm.com_solvonia_app_model_data_TagRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.solvonia.app.model.data.BirthdayPromocodeInfo.class)) {
            return clazz.cast(io.realm.com_solvonia_app_model_data_BirthdayPromocodeInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.solvonia.app.model.data.FeedInfoItem.class)) {
            return clazz.cast(io.realm.com_solvonia_app_model_data_FeedInfoItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.solvonia.app.model.data.City.class)) {
            return clazz.cast(io.realm.com_solvonia_app_model_data_CityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.solvonia.app.model.data.Message.class)) {
            return clazz.cast(io.realm.com_solvonia_app_model_data_MessageRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.solvonia.app.model.data.TicketItem.class)) {
            return clazz.cast(io.realm.com_solvonia_app_model_data_TicketItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.solvonia.app.model.data.HallScheme.class)) {
            return clazz.cast(io.realm.com_solvonia_app_model_data_HallSchemeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.solvonia.app.model.data.ProfileTicketSeat.class)) {
            return clazz.cast(io.realm.com_solvonia_app_model_data_ProfileTicketSeatRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.solvonia.app.model.data.ShowTime.class)) {
            return clazz.cast(io.realm.com_solvonia_app_model_data_ShowTimeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.solvonia.app.model.data.Label.class)) {
            return clazz.cast(io.realm.com_solvonia_app_model_data_LabelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.solvonia.app.model.data.Promocode.class)) {
            return clazz.cast(io.realm.com_solvonia_app_model_data_PromocodeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.solvonia.app.model.data.Hall.class)) {
            return clazz.cast(io.realm.com_solvonia_app_model_data_HallRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.solvonia.app.presentation.scene.demoTest.realm.Cat.class)) {
            return clazz.cast(io.realm.com_solvonia_app_presentation_scene_demoTest_realm_CatRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.solvonia.app.model.data.PromocodeConditionValue.class)) {
            return clazz.cast(io.realm.com_solvonia_app_model_data_PromocodeConditionValueRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.solvonia.app.model.data.FilterTag.class)) {
            return clazz.cast(io.realm.com_solvonia_app_model_data_FilterTagRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.solvonia.app.model.data.FilterDate.class)) {
            return clazz.cast(io.realm.com_solvonia_app_model_data_FilterDateRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.solvonia.app.model.data.ShowTimeSeatPrice.class)) {
            return clazz.cast(io.realm.com_solvonia_app_model_data_ShowTimeSeatPriceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.solvonia.app.model.data.MovieTrailer.class)) {
            return clazz.cast(io.realm.com_solvonia_app_model_data_MovieTrailerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.solvonia.app.model.data.ExtraTicketInfo.class)) {
            return clazz.cast(io.realm.com_solvonia_app_model_data_ExtraTicketInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.solvonia.app.model.data.MinPrice.class)) {
            return clazz.cast(io.realm.com_solvonia_app_model_data_MinPriceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.solvonia.app.model.data.ShowTimePreviewPrice.class)) {
            return clazz.cast(io.realm.com_solvonia_app_model_data_ShowTimePreviewPriceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.solvonia.app.model.data.MobileAppInfo.class)) {
            return clazz.cast(io.realm.com_solvonia_app_model_data_MobileAppInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.solvonia.app.model.data.TicketItemPrice.class)) {
            return clazz.cast(io.realm.com_solvonia_app_model_data_TicketItemPriceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.solvonia.app.model.data.Voting.class)) {
            return clazz.cast(io.realm.com_solvonia_app_model_data_VotingRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.solvonia.app.model.data.FeedItemEdge.class)) {
            return clazz.cast(io.realm.com_solvonia_app_model_data_FeedItemEdgeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.solvonia.app.model.data.Seat.class)) {
            return clazz.cast(io.realm.com_solvonia_app_model_data_SeatRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.solvonia.app.model.data.TicketPrice.class)) {
            return clazz.cast(io.realm.com_solvonia_app_model_data_TicketPriceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.solvonia.app.model.data.PromocodeCondition.class)) {
            return clazz.cast(io.realm.com_solvonia_app_model_data_PromocodeConditionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.solvonia.app.model.data.AllSettings.class)) {
            return clazz.cast(io.realm.com_solvonia_app_model_data_AllSettingsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.solvonia.app.model.data.FilterTime.class)) {
            return clazz.cast(io.realm.com_solvonia_app_model_data_FilterTimeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.solvonia.app.model.data.PageInfo.class)) {
            return clazz.cast(io.realm.com_solvonia_app_model_data_PageInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.solvonia.app.model.data.UncompletedProfileInfo.class)) {
            return clazz.cast(io.realm.com_solvonia_app_model_data_UncompletedProfileInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.solvonia.app.model.data.FeedItemConnection.class)) {
            return clazz.cast(io.realm.com_solvonia_app_model_data_FeedItemConnectionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        // An unknown class throws without json having been passed to any proxy.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Reads one object of the requested class from a JsonReader through that class's proxy. The
     * reader is passed as is, so the proxy reads from wherever the caller left it positioned.
     * IOException from the proxy propagates. The suppression covers the (E) cast stacked on
     * clazz.cast. Unlike the JSONObject variant, there is no update flag.
     */
    @Override
    @SuppressWarnings("cast")
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // The class check runs before any proxy gets the reader, so a class it rejects leaves the
        // reader untouched.
        checkClass(clazz);

        // Only the matching proxy reads from reader; no other branch touches it.
        if (clazz.equals(com.solvonia.app.model.data.Ticket.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_TicketRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.solvonia.app.model.data.Theater.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_TheaterRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.solvonia.app.model.data.FilterList.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_FilterListRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.solvonia.app.model.data.BonusItem.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_BonusItemRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.solvonia.app.model.data.User.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_UserRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.solvonia.app.model.data.Technology.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_TechnologyRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.solvonia.app.model.data.Movie.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_MovieRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.solvonia.app.model.data.FeedItem.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_FeedItemRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.solvonia.app.model.data.Card.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_CardRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.solvonia.app.model.data.Tag.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_TagRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.solvonia.app.model.data.BirthdayPromocodeInfo.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_BirthdayPromocodeInfoRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.solvonia.app.model.data.FeedInfoItem.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_FeedInfoItemRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.solvonia.app.model.data.City.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_CityRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.solvonia.app.model.data.Message.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_MessageRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.solvonia.app.model.data.TicketItem.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_TicketItemRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.solvonia.app.model.data.HallScheme.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_HallSchemeRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.solvonia.app.model.data.ProfileTicketSeat.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_ProfileTicketSeatRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.solvonia.app.model.data.ShowTime.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_ShowTimeRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.solvonia.app.model.data.Label.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_LabelRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.solvonia.app.model.data.Promocode.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_PromocodeRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.solvonia.app.model.data.Hall.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_HallRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.solvonia.app.presentation.scene.demoTest.realm.Cat.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_presentation_scene_demoTest_realm_CatRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.solvonia.app.model.data.PromocodeConditionValue.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_PromocodeConditionValueRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.solvonia.app.model.data.FilterTag.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_FilterTagRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.solvonia.app.model.data.FilterDate.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_FilterDateRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.solvonia.app.model.data.ShowTimeSeatPrice.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_ShowTimeSeatPriceRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.solvonia.app.model.data.MovieTrailer.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_MovieTrailerRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.solvonia.app.model.data.ExtraTicketInfo.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_ExtraTicketInfoRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.solvonia.app.model.data.MinPrice.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_MinPriceRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.solvonia.app.model.data.ShowTimePreviewPrice.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_ShowTimePreviewPriceRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.solvonia.app.model.data.MobileAppInfo.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_MobileAppInfoRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.solvonia.app.model.data.TicketItemPrice.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_TicketItemPriceRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.solvonia.app.model.data.Voting.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_VotingRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.solvonia.app.model.data.FeedItemEdge.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_FeedItemEdgeRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.solvonia.app.model.data.Seat.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_SeatRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.solvonia.app.model.data.TicketPrice.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_TicketPriceRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.solvonia.app.model.data.PromocodeCondition.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_PromocodeConditionRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.solvonia.app.model.data.AllSettings.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_AllSettingsRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.solvonia.app.model.data.FilterTime.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_FilterTimeRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.solvonia.app.model.data.PageInfo.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_PageInfoRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.solvonia.app.model.data.UncompletedProfileInfo.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_UncompletedProfileInfoRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.solvonia.app.model.data.FeedItemConnection.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_FeedItemConnectionRealmProxy.createUsingJsonStream(realm, reader));
        }
        // Reached with the reader untouched, since no proxy was called.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Hands a proxy instance to its proxy class's static createDetachedCopy, with a starting depth
     * of 0, the caller's maxDepth and the cache, and casts the result back to E. The class is
     * always taken from getSuperclass, so realmObject is expected to be a proxy instance. There is
     * no class check.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // There is no instanceof test as in copyOrUpdate. A plain model instance would yield its
        // own parent class here rather than its model class, so it would not match its own type's
        // branch.
        Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        if (clazz.equals(com.solvonia.app.model.data.Ticket.class)) {
            // The literal 0 is passed as the depth alongside maxDepth, so each call starts
            // counting from the object given here. The cache map is forwarded unchanged.
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_TicketRealmProxy.createDetachedCopy((com.solvonia.app.model.data.Ticket) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.solvonia.app.model.data.Theater.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_TheaterRealmProxy.createDetachedCopy((com.solvonia.app.model.data.Theater) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.solvonia.app.model.data.FilterList.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_FilterListRealmProxy.createDetachedCopy((com.solvonia.app.model.data.FilterList) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.solvonia.app.model.data.BonusItem.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_BonusItemRealmProxy.createDetachedCopy((com.solvonia.app.model.data.BonusItem) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.solvonia.app.model.data.User.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_UserRealmProxy.createDetachedCopy((com.solvonia.app.model.data.User) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.solvonia.app.model.data.Technology.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_TechnologyRealmProxy.createDetachedCopy((com.solvonia.app.model.data.Technology) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.solvonia.app.model.data.Movie.class)) {
            // Trace: a managed Movie with maxDepth 2 resolves to Movie.class, so the Movie proxy
            // receives the object, 0, 2 and the cache.
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_MovieRealmProxy.createDetachedCopy((com.solvonia.app.model.data.Movie) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.solvonia.app.model.data.FeedItem.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_FeedItemRealmProxy.createDetachedCopy((com.solvonia.app.model.data.FeedItem) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.solvonia.app.model.data.Card.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_CardRealmProxy.createDetachedCopy((com.solvonia.app.model.data.Card) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.solvonia.app.model.data.Tag.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_TagRealmProxy.createDetachedCopy((com.solvonia.app.model.data.Tag) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.solvonia.app.model.data.BirthdayPromocodeInfo.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_BirthdayPromocodeInfoRealmProxy.createDetachedCopy((com.solvonia.app.model.data.BirthdayPromocodeInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.solvonia.app.model.data.FeedInfoItem.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_FeedInfoItemRealmProxy.createDetachedCopy((com.solvonia.app.model.data.FeedInfoItem) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.solvonia.app.model.data.City.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_CityRealmProxy.createDetachedCopy((com.solvonia.app.model.data.City) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.solvonia.app.model.data.Message.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_MessageRealmProxy.createDetachedCopy((com.solvonia.app.model.data.Message) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.solvonia.app.model.data.TicketItem.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_TicketItemRealmProxy.createDetachedCopy((com.solvonia.app.model.data.TicketItem) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.solvonia.app.model.data.HallScheme.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_HallSchemeRealmProxy.createDetachedCopy((com.solvonia.app.model.data.HallScheme) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.solvonia.app.model.data.ProfileTicketSeat.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_ProfileTicketSeatRealmProxy.createDetachedCopy((com.solvonia.app.model.data.ProfileTicketSeat) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.solvonia.app.model.data.ShowTime.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_ShowTimeRealmProxy.createDetachedCopy((com.solvonia.app.model.data.ShowTime) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.solvonia.app.model.data.Label.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_LabelRealmProxy.createDetachedCopy((com.solvonia.app.model.data.Label) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.solvonia.app.model.data.Promocode.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_PromocodeRealmProxy.createDetachedCopy((com.solvonia.app.model.data.Promocode) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.solvonia.app.model.data.Hall.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_HallRealmProxy.createDetachedCopy((com.solvonia.app.model.data.Hall) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.solvonia.app.presentation.scene.demoTest.realm.Cat.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_presentation_scene_demoTest_realm_CatRealmProxy.createDetachedCopy((com.solvonia.app.presentation.scene.demoTest.realm.Cat) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.solvonia.app.model.data.PromocodeConditionValue.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_PromocodeConditionValueRealmProxy.createDetachedCopy((com.solvonia.app.model.data.PromocodeConditionValue) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.solvonia.app.model.data.FilterTag.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_FilterTagRealmProxy.createDetachedCopy((com.solvonia.app.model.data.FilterTag) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.solvonia.app.model.data.FilterDate.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_FilterDateRealmProxy.createDetachedCopy((com.solvonia.app.model.data.FilterDate) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.solvonia.app.model.data.ShowTimeSeatPrice.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_ShowTimeSeatPriceRealmProxy.createDetachedCopy((com.solvonia.app.model.data.ShowTimeSeatPrice) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.solvonia.app.model.data.MovieTrailer.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_MovieTrailerRealmProxy.createDetachedCopy((com.solvonia.app.model.data.MovieTrailer) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.solvonia.app.model.data.ExtraTicketInfo.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_ExtraTicketInfoRealmProxy.createDetachedCopy((com.solvonia.app.model.data.ExtraTicketInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.solvonia.app.model.data.MinPrice.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_MinPriceRealmProxy.createDetachedCopy((com.solvonia.app.model.data.MinPrice) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.solvonia.app.model.data.ShowTimePreviewPrice.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_ShowTimePreviewPriceRealmProxy.createDetachedCopy((com.solvonia.app.model.data.ShowTimePreviewPrice) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.solvonia.app.model.data.MobileAppInfo.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_MobileAppInfoRealmProxy.createDetachedCopy((com.solvonia.app.model.data.MobileAppInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.solvonia.app.model.data.TicketItemPrice.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_TicketItemPriceRealmProxy.createDetachedCopy((com.solvonia.app.model.data.TicketItemPrice) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.solvonia.app.model.data.Voting.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_VotingRealmProxy.createDetachedCopy((com.solvonia.app.model.data.Voting) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.solvonia.app.model.data.FeedItemEdge.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_FeedItemEdgeRealmProxy.createDetachedCopy((com.solvonia.app.model.data.FeedItemEdge) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.solvonia.app.model.data.Seat.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_SeatRealmProxy.createDetachedCopy((com.solvonia.app.model.data.Seat) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.solvonia.app.model.data.TicketPrice.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_TicketPriceRealmProxy.createDetachedCopy((com.solvonia.app.model.data.TicketPrice) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.solvonia.app.model.data.PromocodeCondition.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_PromocodeConditionRealmProxy.createDetachedCopy((com.solvonia.app.model.data.PromocodeCondition) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.solvonia.app.model.data.AllSettings.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_AllSettingsRealmProxy.createDetachedCopy((com.solvonia.app.model.data.AllSettings) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.solvonia.app.model.data.FilterTime.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_FilterTimeRealmProxy.createDetachedCopy((com.solvonia.app.model.data.FilterTime) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.solvonia.app.model.data.PageInfo.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_PageInfoRealmProxy.createDetachedCopy((com.solvonia.app.model.data.PageInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.solvonia.app.model.data.UncompletedProfileInfo.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_UncompletedProfileInfoRealmProxy.createDetachedCopy((com.solvonia.app.model.data.UncompletedProfileInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.solvonia.app.model.data.FeedItemConnection.class)) {
            return (E) clazz.cast(io.realm.com_solvonia_app_model_data_FeedItemConnectionRealmProxy.createDetachedCopy((com.solvonia.app.model.data.FeedItemConnection) realmObject, 0, maxDepth, cache));
        }
        // Reached when the parent class of realmObject is none of the 42, for example when a
        // non-proxy object whose parent is not a model class is passed.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Reports false for each of the 42 classes and throws for anything else, so it also acts as a
     * membership check. It does no class check first and compares by equality, so a proxy class
     * passed in throws rather than getting an answer.
     */
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        // Every branch returns false. A class that becomes embedded would need its branch here
        // changed, along with its updateEmbeddedObject branch, which throws not-embedded for all
        // 42.
        if (clazz.equals(com.solvonia.app.model.data.Ticket.class)) {
            return false;
        }
        if (clazz.equals(com.solvonia.app.model.data.Theater.class)) {
            return false;
        }
        if (clazz.equals(com.solvonia.app.model.data.FilterList.class)) {
            return false;
        }
        if (clazz.equals(com.solvonia.app.model.data.BonusItem.class)) {
            return false;
        }
        if (clazz.equals(com.solvonia.app.model.data.User.class)) {
            return false;
        }
        if (clazz.equals(com.solvonia.app.model.data.Technology.class)) {
            return false;
        }
        if (clazz.equals(com.solvonia.app.model.data.Movie.class)) {
            return false;
        }
        if (clazz.equals(com.solvonia.app.model.data.FeedItem.class)) {
            return false;
        }
        if (clazz.equals(com.solvonia.app.model.data.Card.class)) {
            return false;
        }
        if (clazz.equals(com.solvonia.app.model.data.Tag.class)) {
            return false;
        }
        if (clazz.equals(com.solvonia.app.model.data.BirthdayPromocodeInfo.class)) {
            return false;
        }
        if (clazz.equals(com.solvonia.app.model.data.FeedInfoItem.class)) {
            return false;
        }
        if (clazz.equals(com.solvonia.app.model.data.City.class)) {
            return false;
        }
        if (clazz.equals(com.solvonia.app.model.data.Message.class)) {
            return false;
        }
        if (clazz.equals(com.solvonia.app.model.data.TicketItem.class)) {
            return false;
        }
        if (clazz.equals(com.solvonia.app.model.data.HallScheme.class)) {
            return false;
        }
        if (clazz.equals(com.solvonia.app.model.data.ProfileTicketSeat.class)) {
            return false;
        }
        if (clazz.equals(com.solvonia.app.model.data.ShowTime.class)) {
            return false;
        }
        if (clazz.equals(com.solvonia.app.model.data.Label.class)) {
            return false;
        }
        if (clazz.equals(com.solvonia.app.model.data.Promocode.class)) {
            return false;
        }
        if (clazz.equals(com.solvonia.app.model.data.Hall.class)) {
            return false;
        }
        if (clazz.equals(com.solvonia.app.presentation.scene.demoTest.realm.Cat.class)) {
            return false;
        }
        if (clazz.equals(com.solvonia.app.model.data.PromocodeConditionValue.class)) {
            return false;
        }
        if (clazz.equals(com.solvonia.app.model.data.FilterTag.class)) {
            return false;
        }
        if (clazz.equals(com.solvonia.app.model.data.FilterDate.class)) {
            return false;
        }
        if (clazz.equals(com.solvonia.app.model.data.ShowTimeSeatPrice.class)) {
            return false;
        }
        if (clazz.equals(com.solvonia.app.model.data.MovieTrailer.class)) {
            return false;
        }
        if (clazz.equals(com.solvonia.app.model.data.ExtraTicketInfo.class)) {
            return false;
        }
        if (clazz.equals(com.solvonia.app.model.data.MinPrice.class)) {
            return false;
        }
        if (clazz.equals(com.solvonia.app.model.data.ShowTimePreviewPrice.class)) {
            return false;
        }
        if (clazz.equals(com.solvonia.app.model.data.MobileAppInfo.class)) {
            return false;
        }
        if (clazz.equals(com.solvonia.app.model.data.TicketItemPrice.class)) {
            return false;
        }
        if (clazz.equals(com.solvonia.app.model.data.Voting.class)) {
            return false;
        }
        if (clazz.equals(com.solvonia.app.model.data.FeedItemEdge.class)) {
            return false;
        }
        if (clazz.equals(com.solvonia.app.model.data.Seat.class)) {
            return false;
        }
        if (clazz.equals(com.solvonia.app.model.data.TicketPrice.class)) {
            return false;
        }
        if (clazz.equals(com.solvonia.app.model.data.PromocodeCondition.class)) {
            return false;
        }
        if (clazz.equals(com.solvonia.app.model.data.AllSettings.class)) {
            return false;
        }
        if (clazz.equals(com.solvonia.app.model.data.FilterTime.class)) {
            return false;
        }
        if (clazz.equals(com.solvonia.app.model.data.PageInfo.class)) {
            return false;
        }
        if (clazz.equals(com.solvonia.app.model.data.UncompletedProfileInfo.class)) {
            return false;
        }
        if (clazz.equals(com.solvonia.app.model.data.FeedItemConnection.class)) {
            return false;
        }
        // An unknown class gets the missing-proxy exception, not false.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Every path through this method throws. Each of the 42 classes raises the not-embedded
     * exception, matching isEmbedded's false for all of them, and any other class raises the
     * missing-proxy exception. unmanagedObject, cache and flags are never read.
     */
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedObject, E realmObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The class comes from realmObject, not unmanagedObject, and always through getSuperclass,
        // so realmObject is expected to be a proxy instance. A null realmObject fails here with
        // NullPointerException.
        Class<E> realmClass = (Class<E>) realmObject.getClass().getSuperclass();

        if (realmClass.equals(com.solvonia.app.model.data.Ticket.class)) {
            // The exception gets the fully qualified name as a string literal, unlike the bare
            // names getSimpleClassNameImpl returns.
            throw getNotEmbeddedClassException("com.solvonia.app.model.data.Ticket");
        }
        if (realmClass.equals(com.solvonia.app.model.data.Theater.class)) {
            throw getNotEmbeddedClassException("com.solvonia.app.model.data.Theater");
        }
        if (realmClass.equals(com.solvonia.app.model.data.FilterList.class)) {
            throw getNotEmbeddedClassException("com.solvonia.app.model.data.FilterList");
        }
        if (realmClass.equals(com.solvonia.app.model.data.BonusItem.class)) {
            throw getNotEmbeddedClassException("com.solvonia.app.model.data.BonusItem");
        }
        if (realmClass.equals(com.solvonia.app.model.data.User.class)) {
            throw getNotEmbeddedClassException("com.solvonia.app.model.data.User");
        }
        if (realmClass.equals(com.solvonia.app.model.data.Technology.class)) {
            throw getNotEmbeddedClassException("com.solvonia.app.model.data.Technology");
        }
        if (realmClass.equals(com.solvonia.app.model.data.Movie.class)) {
            throw getNotEmbeddedClassException("com.solvonia.app.model.data.Movie");
        }
        if (realmClass.equals(com.solvonia.app.model.data.FeedItem.class)) {
            throw getNotEmbeddedClassException("com.solvonia.app.model.data.FeedItem");
        }
        if (realmClass.equals(com.solvonia.app.model.data.Card.class)) {
            throw getNotEmbeddedClassException("com.solvonia.app.model.data.Card");
        }
        if (realmClass.equals(com.solvonia.app.model.data.Tag.class)) {
            throw getNotEmbeddedClassException("com.solvonia.app.model.data.Tag");
        }
        if (realmClass.equals(com.solvonia.app.model.data.BirthdayPromocodeInfo.class)) {
            throw getNotEmbeddedClassException("com.solvonia.app.model.data.BirthdayPromocodeInfo");
        }
        if (realmClass.equals(com.solvonia.app.model.data.FeedInfoItem.class)) {
            throw getNotEmbeddedClassException("com.solvonia.app.model.data.FeedInfoItem");
        }
        if (realmClass.equals(com.solvonia.app.model.data.City.class)) {
            throw getNotEmbeddedClassException("com.solvonia.app.model.data.City");
        }
        if (realmClass.equals(com.solvonia.app.model.data.Message.class)) {
            throw getNotEmbeddedClassException("com.solvonia.app.model.data.Message");
        }
        if (realmClass.equals(com.solvonia.app.model.data.TicketItem.class)) {
            throw getNotEmbeddedClassException("com.solvonia.app.model.data.TicketItem");
        }
        if (realmClass.equals(com.solvonia.app.model.data.HallScheme.class)) {
            throw getNotEmbeddedClassException("com.solvonia.app.model.data.HallScheme");
        }
        if (realmClass.equals(com.solvonia.app.model.data.ProfileTicketSeat.class)) {
            throw getNotEmbeddedClassException("com.solvonia.app.model.data.ProfileTicketSeat");
        }
        if (realmClass.equals(com.solvonia.app.model.data.ShowTime.class)) {
            throw getNotEmbeddedClassException("com.solvonia.app.model.data.ShowTime");
        }
        if (realmClass.equals(com.solvonia.app.model.data.Label.class)) {
            throw getNotEmbeddedClassException("com.solvonia.app.model.data.Label");
        }
        if (realmClass.equals(com.solvonia.app.model.data.Promocode.class)) {
            throw getNotEmbeddedClassException("com.solvonia.app.model.data.Promocode");
        }
        if (realmClass.equals(com.solvonia.app.model.data.Hall.class)) {
            throw getNotEmbeddedClassException("com.solvonia.app.model.data.Hall");
        }
        if (realmClass.equals(com.solvonia.app.presentation.scene.demoTest.realm.Cat.class)) {
            // Cat's name in the message carries the presentation package, unlike the model.data
            // names around it.
            throw getNotEmbeddedClassException("com.solvonia.app.presentation.scene.demoTest.realm.Cat");
        }
        if (realmClass.equals(com.solvonia.app.model.data.PromocodeConditionValue.class)) {
            throw getNotEmbeddedClassException("com.solvonia.app.model.data.PromocodeConditionValue");
        }
        if (realmClass.equals(com.solvonia.app.model.data.FilterTag.class)) {
            throw getNotEmbeddedClassException("com.solvonia.app.model.data.FilterTag");
        }
        if (realmClass.equals(com.solvonia.app.model.data.FilterDate.class)) {
            throw getNotEmbeddedClassException("com.solvonia.app.model.data.FilterDate");
        }
        if (realmClass.equals(com.solvonia.app.model.data.ShowTimeSeatPrice.class)) {
            throw getNotEmbeddedClassException("com.solvonia.app.model.data.ShowTimeSeatPrice");
        }
        if (realmClass.equals(com.solvonia.app.model.data.MovieTrailer.class)) {
            throw getNotEmbeddedClassException("com.solvonia.app.model.data.MovieTrailer");
        }
        if (realmClass.equals(com.solvonia.app.model.data.ExtraTicketInfo.class)) {
            throw getNotEmbeddedClassException("com.solvonia.app.model.data.ExtraTicketInfo");
        }
        if (realmClass.equals(com.solvonia.app.model.data.MinPrice.class)) {
            throw getNotEmbeddedClassException("com.solvonia.app.model.data.MinPrice");
        }
        if (realmClass.equals(com.solvonia.app.model.data.ShowTimePreviewPrice.class)) {
            throw getNotEmbeddedClassException("com.solvonia.app.model.data.ShowTimePreviewPrice");
        }
        if (realmClass.equals(com.solvonia.app.model.data.MobileAppInfo.class)) {
            throw getNotEmbeddedClassException("com.solvonia.app.model.data.MobileAppInfo");
        }
        if (realmClass.equals(com.solvonia.app.model.data.TicketItemPrice.class)) {
            throw getNotEmbeddedClassException("com.solvonia.app.model.data.TicketItemPrice");
        }
        if (realmClass.equals(com.solvonia.app.model.data.Voting.class)) {
            throw getNotEmbeddedClassException("com.solvonia.app.model.data.Voting");
        }
        if (realmClass.equals(com.solvonia.app.model.data.FeedItemEdge.class)) {
            throw getNotEmbeddedClassException("com.solvonia.app.model.data.FeedItemEdge");
        }
        if (realmClass.equals(com.solvonia.app.model.data.Seat.class)) {
            throw getNotEmbeddedClassException("com.solvonia.app.model.data.Seat");
        }
        if (realmClass.equals(com.solvonia.app.model.data.TicketPrice.class)) {
            throw getNotEmbeddedClassException("com.solvonia.app.model.data.TicketPrice");
        }
        if (realmClass.equals(com.solvonia.app.model.data.PromocodeCondition.class)) {
            throw getNotEmbeddedClassException("com.solvonia.app.model.data.PromocodeCondition");
        }
        if (realmClass.equals(com.solvonia.app.model.data.AllSettings.class)) {
            throw getNotEmbeddedClassException("com.solvonia.app.model.data.AllSettings");
        }
        if (realmClass.equals(com.solvonia.app.model.data.FilterTime.class)) {
            throw getNotEmbeddedClassException("com.solvonia.app.model.data.FilterTime");
        }
        if (realmClass.equals(com.solvonia.app.model.data.PageInfo.class)) {
            throw getNotEmbeddedClassException("com.solvonia.app.model.data.PageInfo");
        }
        if (realmClass.equals(com.solvonia.app.model.data.UncompletedProfileInfo.class)) {
            throw getNotEmbeddedClassException("com.solvonia.app.model.data.UncompletedProfileInfo");
        }
        if (realmClass.equals(com.solvonia.app.model.data.FeedItemConnection.class)) {
            throw getNotEmbeddedClassException("com.solvonia.app.model.data.FeedItemConnection");
        }
        // Reached for a class outside the 42, after all not-embedded tests failed.
        throw getMissingProxyClassException(realmClass);
    }

    /**
     * Returns a fixed true that depends on no state or argument.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
