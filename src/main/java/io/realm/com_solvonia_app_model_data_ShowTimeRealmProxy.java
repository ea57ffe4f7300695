/*
 * Maps the ShowTime model onto a Realm table: each proxy instance wraps one stored row, and every
 * realmGet$ and realmSet$ override reads or writes a column through the column keys held in
 * ShowTimeColumnInfo. Static helpers move data into and out of the database. JSON objects and JSON
 * streams are parsed into rows, and unmanaged object graphs are copied, inserted or upserted with
 * an identity cache that maps each source object to its managed copy or row key. Managed objects
 * can also be copied back out to plain objects down to a chosen depth. The MobileAppInfo and
 * ShowTimePreviewPrice links and the Tag, Seat and ShowTimeSeatPrice lists are handed to those
 * types' proxies along with the same cache and flags. A proxy only works once
 * realm$injectObjectContext has read the realm, row and column info from the thread's object
 * context, so every creation site here sets that context before construction and clears it
 * afterwards.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.solvonia.app.model.data.MobileAppInfo;
import com.solvonia.app.model.data.Seat;
import com.solvonia.app.model.data.ShowTime;
import com.solvonia.app.model.data.ShowTimePreviewPrice;
import com.solvonia.app.model.data.ShowTimeSeatPrice;
import com.solvonia.app.model.data.Tag;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends the model so it can be returned wherever a ShowTime is expected; every field accessor is
 * overridden to go to the bound row rather than to an in-memory value, which is why a proxy
 * reflects changes made through any other proxy of the same row.
 */
public class com_solvonia_app_model_data_ShowTimeRealmProxy extends ShowTime
    implements RealmObjectProxy, com_solvonia_app_model_data_ShowTimeRealmProxyInterface {

    /**
     * Holds the native key of each of the 20 persisted ShowTime properties so that accessors can
     * index the row by key instead of resolving a property name on every call; proxies receive an
     * instance from the object context rather than building their own.
     */
    static final class ShowTimeColumnInfo extends ColumnInfo {
        /**
         * Each field holds the handle returned by addColumnDetails for the property of the same
         * name; it is passed back into Row, Table and OsList calls and carries no meaning of its
         * own, so it must never be reused with a different table.
         */
        long idColKey;
        long hallIdColKey;
        long movieIdColKey;
        long technologyIdColKey;
        long showDateColKey;
        long secondsToStartColKey;
        long timeBeginColKey;
        long timeEndColKey;
        long currencyColKey;
        long priceGlassesColKey;
        long formatColKey;
        long technologyColKey;
        /**
         * The mobileapp, tags, minPrice, seats and prices keys identify link columns; they are
         * used with getLink, setLink and getModelList rather than with the scalar getters and
         * setters.
         */
        long mobileappColKey;
        long tagsColKey;
        long minPriceColKey;
        long seatsColKey;
        long pricesColKey;
        long cashAmountColKey;
        long bonusAmountColKey;
        long vacantToAllSeatsRatioColKey;

        /**
         * Resolves every key against the schema of an open realm. The count passed to super, 20,
         * matches both the number of addColumnDetails calls below and the persisted-property count
         * in createExpectedObjectSchemaInfo, so adding a field means updating all three places
         * together.
         */
        ShowTimeColumnInfo(OsSchemaInfo schemaInfo) {
            super(20);
            // The lookup uses the internal class name ShowTime, the same name getSimpleClassName
            // and ClassNameHelper expose, so renaming the stored class would need all of them
            // changed together.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ShowTime");
            // The two name arguments are identical for every property in this class, so each Java
            // field maps to a stored column of the same name.
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.hallIdColKey = addColumnDetails("hallId", "hallId", objectSchemaInfo);
            this.movieIdColKey = addColumnDetails("movieId", "movieId", objectSchemaInfo);
            this.technologyIdColKey = addColumnDetails("technologyId", "technologyId", objectSchemaInfo);
            this.showDateColKey = addColumnDetails("showDate", "showDate", objectSchemaInfo);
            this.secondsToStartColKey = addColumnDetails("secondsToStart", "secondsToStart", objectSchemaInfo);
            this.timeBeginColKey = addColumnDetails("timeBegin", "timeBegin", objectSchemaInfo);
            this.timeEndColKey = addColumnDetails("timeEnd", "timeEnd", objectSchemaInfo);
            this.currencyColKey = addColumnDetails("currency", "currency", objectSchemaInfo);
            this.priceGlassesColKey = addColumnDetails("priceGlasses", "priceGlasses", objectSchemaInfo);
            this.formatColKey = addColumnDetails("format", "format", objectSchemaInfo);
            this.technologyColKey = addColumnDetails("technology", "technology", objectSchemaInfo);
            this.mobileappColKey = addColumnDetails("mobileapp", "mobileapp", objectSchemaInfo);
            this.tagsColKey = addColumnDetails("tags", "tags", objectSchemaInfo);
            this.minPriceColKey = addColumnDetails("minPrice", "minPrice", objectSchemaInfo);
            this.seatsColKey = addColumnDetails("seats", "seats", objectSchemaInfo);
            this.pricesColKey = addColumnDetails("prices", "prices", objectSchemaInfo);
            this.cashAmountColKey = addColumnDetails("cashAmount", "cashAmount", objectSchemaInfo);
            this.bonusAmountColKey = addColumnDetails("bonusAmount", "bonusAmount", objectSchemaInfo);
            this.vacantToAllSeatsRatioColKey = addColumnDetails("vacantToAllSeatsRatio", "vacantToAllSeatsRatio", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean): super records the mutability flag and the base
         * class's details, then copy(src, this) carries over the typed key fields that only this
         * subclass declares.
         */
        ShowTimeColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // Without this call every key field of the new instance would stay at its Java default
            // of 0, and accessors would read whatever column that key happens to address.
            copy(src, this);
        }

        /**
         * Returns a separate instance with the same keys, so the two can later be updated
         * independently through copy(src, dst).
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ShowTimeColumnInfo(this, mutable);
        }

        /**
         * Overwrites each key of rawDst with the one from rawSrc; both must be ShowTimeColumnInfo
         * or the casts throw ClassCastException. A key field left out of this list would keep its
         * previous value in the destination.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ShowTimeColumnInfo src = (ShowTimeColumnInfo) rawSrc;
            final ShowTimeColumnInfo dst = (ShowTimeColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.hallIdColKey = src.hallIdColKey;
            dst.movieIdColKey = src.movieIdColKey;
            dst.technologyIdColKey = src.technologyIdColKey;
            dst.showDateColKey = src.showDateColKey;
            dst.secondsToStartColKey = src.secondsToStartColKey;
            dst.timeBeginColKey = src.timeBeginColKey;
            dst.timeEndColKey = src.timeEndColKey;
            dst.currencyColKey = src.currencyColKey;
            dst.priceGlassesColKey = src.priceGlassesColKey;
            dst.formatColKey = src.formatColKey;
            dst.technologyColKey = src.technologyColKey;
            dst.mobileappColKey = src.mobileappColKey;
            dst.tagsColKey = src.tagsColKey;
            dst.minPriceColKey = src.minPriceColKey;
            dst.seatsColKey = src.seatsColKey;
            dst.pricesColKey = src.pricesColKey;
            dst.cashAmountColKey = src.cashAmountColKey;
            dst.bonusAmountColKey = src.bonusAmountColKey;
            dst.vacantToAllSeatsRatioColKey = src.vacantToAllSeatsRatioColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once during class initialization and handed out unchanged by
     * getExpectedObjectSchemaInfo, so every caller sees the same schema description object.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the realm this proxy is bound to; within this class it is assigned only in
     * realm$injectObjectContext and then read by every accessor.
     */
    private ShowTimeColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; afterwards it holds the realm, the row, the
     * construction flag, the accept-default-value flag and the excluded fields that the accessors
     * consult.
     */
    private ProxyState<ShowTime> proxyState;
    /**
     * Lazily built wrappers around the row's link lists, cached so repeated getter calls return
     * the same RealmList; the list setters write to the row's list directly and leave these
     * wrappers in place.
     */
    private RealmList<Tag> tagsRealmList;
    private RealmList<Seat> seatsRealmList;
    private RealmList<ShowTimeSeatPrice> pricesRealmList;

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have run for
     * this instance; that is why each creation site here fills the object context right before new
     * and clears it right after. Marking construction finished switches every setter from its
     * default-value branch to the normal checked write.
     */
    com_solvonia_app_model_data_ShowTimeRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the thread's pending object context into this proxy: column info, realm, row, the
     * accept-default-value flag and the excluded fields.
     */
    @Override
    public void realm$injectObjectContext() {
        // Once proxyState is set, further calls return immediately, so the first binding is the
        // one that sticks and a later context on the same thread cannot rebind this proxy.
        if (this.proxyState != null) {
            return;
        }

        // The context is a per-thread holder that the creating code filled with objectContext.set
        // just before constructing; reading it here is what ties this new proxy to that particular
        // row.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was filled with ShowTime's column info, which holds for
        // every objectContext.set call in this class.
        this.columnInfo = (ShowTimeColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ShowTime>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Both values matter only while construction is unfinished; the setters read them to
        // decide whether assignments made during construction reach the row and which link fields
        // to leave alone.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * checkIfValid is called before the row is touched so that a realm that can no longer be used
     * fails with a clear error rather than a native one; every getter and every post-construction
     * setter in this class starts the same way.
     */
    @SuppressWarnings("cast")
    public java.lang.String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idColKey);
    }

    /**
     * The primary key is fixed once the row exists: during construction the value is ignored, and
     * after construction any call throws RealmException, even one passing the value already
     * stored.
     */
    public void realmSet$id(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field must be used at the moment.
            return;
        }

        // The validity check precedes the throw, so a proxy whose realm is no longer usable
        // reports that problem instead of the primary-key error.
        proxyState.getRealm$realm().checkIfValid();
        // Primary Key
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Returns the stored string with no null check, unlike realmGet$showDate, because this column
     * is declared required.
     */
    @SuppressWarnings("cast")
    public java.lang.String realmGet$hallId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.hallIdColKey);
    }

    /**
     * Pattern shared by the required string and date setters: during construction the value is
     * written only when the context accepts default values, using the table-level call that flags
     * it as a default; after construction the realm is checked and the row written directly. Null
     * is rejected with IllegalArgumentException in both branches because the column is required.
     */
    public void realmSet$hallId(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            // When the context does not accept default values, an assignment made while the object
            // is being built is dropped and the row keeps the value it already holds, so binding a
            // proxy to an existing row does not overwrite its data.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The write goes through the row's table because that call takes the default-value
            // flag as its final argument.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'hallId' to null.");
            }
            // The trailing true records this as a default-value write rather than an ordinary
            // change.
            row.getTable().setString(columnInfo.hallIdColKey, row.getObjectKey(), value, true);
            return;
        }

        // The realm is checked before the value, so with a closed realm even a null value produces
        // the validity error first.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'hallId' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.hallIdColKey, value);
    }

    @SuppressWarnings("cast")
    public java.lang.String realmGet$movieId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.movieIdColKey);
    }

    /**
     * Same required-string rules as realmSet$hallId, applied to movieId.
     */
    public void realmSet$movieId(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'movieId' to null.");
            }
            row.getTable().setString(columnInfo.movieIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'movieId' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.movieIdColKey, value);
    }

    @SuppressWarnings("cast")
    public java.lang.String realmGet$technologyId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.technologyIdColKey);
    }

    /**
     * Same required-string rules as realmSet$hallId, applied to technologyId.
     */
    public void realmSet$technologyId(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'technologyId' to null.");
            }
            row.getTable().setString(columnInfo.technologyIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'technologyId' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.technologyIdColKey, value);
    }

    /**
     * showDate is the only scalar column declared optional, so its getter asks isNull first and
     * returns null instead of reading a date from an empty cell.
     */
    @SuppressWarnings("cast")
    public java.util.Date realmGet$showDate() {
        proxyState.getRealm$realm().checkIfValid();
        // Without this check, reading a null cell as a date would not yield a Java null, which is
        // why the required date getters below can skip it and this one cannot.
        if (proxyState.getRow$realm().isNull(columnInfo.showDateColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.showDateColKey);
    }

    /**
     * Unlike the other scalar setters, null is accepted here and stored as an empty cell in both
     * the construction branch and the normal branch.
     */
    public void realmSet$showDate(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // setNull with the default flag true records the empty value as a default written
                // during construction.
                row.getTable().setNull(columnInfo.showDateColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDate(columnInfo.showDateColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.showDateColKey);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.showDateColKey, value);
    }

    /**
     * Read straight from a 64-bit integer column, so any stored long comes back unchanged.
     */
    @SuppressWarnings("cast")
    public long realmGet$secondsToStart() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.secondsToStartColKey);
    }

    /**
     * Primitive setters need no null check; apart from that they follow the same construction and
     * validity rules as the string setters.
     */
    public void realmSet$secondsToStart(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The trailing true marks this as a default-value write made while the object is being
            // built.
            row.getTable().setLong(columnInfo.secondsToStartColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.secondsToStartColKey, value);
    }

    /**
     * No isNull check, unlike showDate, because timeBegin is declared required in the schema.
     */
    @SuppressWarnings("cast")
    public java.util.Date realmGet$timeBegin() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.timeBeginColKey);
    }

    /**
     * Same required-value rules as the string setters, for a date column; a null date throws
     * IllegalArgumentException.
     */
    public void realmSet$timeBegin(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'timeBegin' to null.");
            }
            row.getTable().setDate(columnInfo.timeBeginColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'timeBegin' to null.");
        }
        proxyState.getRow$realm().setDate(columnInfo.timeBeginColKey, value);
    }

    @SuppressWarnings("cast")
    public java.util.Date realmGet$timeEnd() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.timeEndColKey);
    }

    /**
     * Same required-date rules as realmSet$timeBegin, applied to timeEnd.
     */
    public void realmSet$timeEnd(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'timeEnd' to null.");
            }
            row.getTable().setDate(columnInfo.timeEndColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'timeEnd' to null.");
        }
        proxyState.getRow$realm().setDate(columnInfo.timeEndColKey, value);
    }

    @SuppressWarnings("cast")
    public java.lang.String realmGet$currency() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.currencyColKey);
    }

    /**
     * Same required-string rules as realmSet$hallId, applied to currency.
     */
    public void realmSet$currency(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'currency' to null.");
            }
            row.getTable().setString(columnInfo.currencyColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'currency' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.currencyColKey, value);
    }

    /**
     * Read from a float column, so the stored value comes back with float precision.
     */
    @SuppressWarnings("cast")
    public float realmGet$priceGlasses() {
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.priceGlassesColKey);
    }

    /**
     * Float counterpart of the primitive setter pattern: no null case, default-flagged write
     * during construction, checked row write afterwards.
     */
    public void realmSet$priceGlasses(float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setFloat(columnInfo.priceGlassesColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.priceGlassesColKey, value);
    }

    @SuppressWarnings("cast")
    public java.lang.String realmGet$format() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.formatColKey);
    }

    /**
     * Same required-string rules as realmSet$hallId, applied to format.
     */
    public void realmSet$format(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'format' to null.");
            }
            row.getTable().setString(columnInfo.formatColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'format' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.formatColKey, value);
    }

    @SuppressWarnings("cast")
    public java.lang.String realmGet$technology() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.technologyColKey);
    }

    /**
     * Same required-string rules as realmSet$hallId, applied to technology.
     */
    public void realmSet$technology(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'technology' to null.");
            }
            row.getTable().setString(columnInfo.technologyColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'technology' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.technologyColKey, value);
    }

    /**
     * Follows the mobileapp link: an empty link gives null, otherwise the stored object key is
     * turned into a MobileAppInfo proxy by the realm.
     */
    @SuppressWarnings("cast")
    public com.solvonia.app.model.data.MobileAppInfo realmGet$mobileapp() {
        proxyState.getRealm$realm().checkIfValid();
        // isNullLink is checked first so that an empty link is reported as null rather than passed
        // to getLink.
        if (proxyState.getRow$realm().isNullLink(columnInfo.mobileappColKey)) {
            return null;
        }
        // The false argument means the returned proxy does not accept default values, and the
        // empty list means none of its fields are excluded.
        return proxyState.getRealm$realm().get(com.solvonia.app.model.data.MobileAppInfo.class, proxyState.getRow$realm().getLink(columnInfo.mobileappColKey), false, Collections.<String>emptyList());
    }

    /**
     * During construction an unmanaged value is first copied into the realm so that the link can
     * point at a row, unless mobileapp is listed in the excluded fields, in which case the link is
     * left alone for the caller to set. After construction the value must already be a managed
     * object that checkValidObject accepts; nothing is copied on that path.
     */
    public void realmSet$mobileapp(com.solvonia.app.model.data.MobileAppInfo value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject places mobileapp in the excluded fields whenever the
            // JSON carries that key, so the value from the JSON, not one assigned during
            // construction, is what ends up linked.
            if (!proxyState.getExcludeFields$realm().contains("mobileapp")) {
                if (value != null && !RealmObject.isManaged(value)) {
                    // The unmanaged value is replaced by its managed copy because the link column
                    // can only store the key of an existing row.
                    value = realm.copyToRealm(value);
                }
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.nullifyLink(columnInfo.mobileappColKey);
                } else {
                    // checkValidObject runs even on the freshly copied object, confirming it
                    // belongs to this realm before its object key is stored.
                    proxyState.checkValidObject(value);
                    row.getTable().setLink(columnInfo.mobileappColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
                }
            }
            return;
        }

        // Outside construction the excluded fields are no longer consulted; the link is written or
        // cleared on every call.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.mobileappColKey);
        } else {
            proxyState.checkValidObject(value);
            // Only the target's object key is stored; the target's own fields are neither copied
            // nor changed.
            proxyState.getRow$realm().setLink(columnInfo.mobileappColKey, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * Built on first access from the row's native link list and cached in tagsRealmList, so later
     * calls return the same live wrapper whose reads and writes act on the stored list.
     */
    @SuppressWarnings("cast")
    public RealmList<Tag> realmGet$tags() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (tagsRealmList != null) {
            return tagsRealmList;
        } else {
            // getModelList returns the native list held in this row's tags column; the RealmList
            // built on it is what callers add to and remove from.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.tagsColKey);
            tagsRealmList = new RealmList<Tag>(Tag.class, osList, proxyState.getRealm$realm());
            return tagsRealmList;
        }
    }

    /**
     * During construction an unmanaged list is rebuilt as a list of managed items: null entries
     * and already-managed Tags are kept as they are, and each unmanaged Tag goes through
     * copyToRealmOrUpdate, so it is matched by primary key instead of always creating a row. The
     * replacement rules that follow apply to both construction and normal calls.
     */
    public void realmSet$tags(RealmList<Tag> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Excluded during JSON import: the list is filled from the JSON afterwards, so a list
            // assigned during construction is dropped here.
            if (proxyState.getExcludeFields$realm().contains("tags")) {
                return;
            }
            // Only an unmanaged list needs converting; a managed list already holds row references
            // that can be stored as they are.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Tag> original = value;
                // A fresh unmanaged RealmList collects the managed items, so the caller's list
                // object is not modified.
                value = new RealmList<>();
                for (Tag item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        // Construction calls fall through to here as well, with value already converted, so the
        // loops below only have to confirm each element belongs to this realm.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.tagsColKey);

        // For example, with 3 stored entries and a new list of 3, positions 0 to 2 are overwritten
        // with setRow; with 5 stored and 3 new, the stored list is emptied and the 3 keys appended
        // in order. A null value always takes the second branch.
        if (value != null && value.size() == osList.size()) {
            // Equal sizes: replace each element in place.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // Each element must be a managed object of this realm; an element that
                // checkValidObject rejects stops the loop with an exception, and the positions
                // before it have already been written by then.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // removeAll runs before the null check, so passing null empties the stored list
            // instead of leaving it as it was.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Same link lookup as realmGet$mobileapp, resolving the stored key to a ShowTimePreviewPrice.
     */
    @SuppressWarnings("cast")
    public com.solvonia.app.model.data.ShowTimePreviewPrice realmGet$minPrice() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.minPriceColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(com.solvonia.app.model.data.ShowTimePreviewPrice.class, proxyState.getRow$realm().getLink(columnInfo.minPriceColKey), false, Collections.<String>emptyList());
    }

    /**
     * Same rules as realmSet$mobileapp: unmanaged values are copied into the realm during
     * construction unless minPrice is excluded, and afterwards only a valid managed object can be
     * linked.
     */
    public void realmSet$minPrice(com.solvonia.app.model.data.ShowTimePreviewPrice value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (!proxyState.getExcludeFields$realm().contains("minPrice")) {
                if (value != null && !RealmObject.isManaged(value)) {
                    value = realm.copyToRealm(value);
                }
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.nullifyLink(columnInfo.minPriceColKey);
                } else {
                    proxyState.checkValidObject(value);
                    row.getTable().setLink(columnInfo.minPriceColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.minPriceColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.minPriceColKey, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    @SuppressWarnings("cast")
    public RealmList<Seat> realmGet$seats() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (seatsRealmList != null) {
            return seatsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.seatsColKey);
            // Built once and reused, so later calls to realmGet$seats return this same wrapper.
            seatsRealmList = new RealmList<Seat>(Seat.class, osList, proxyState.getRealm$realm());
            return seatsRealmList;
        }
    }

    /**
     * Same conversion and replacement rules as realmSet$tags, except that unmanaged Seat items are
     * added with copyToRealm instead of copyToRealmOrUpdate.
     */
    public void realmSet$seats(RealmList<Seat> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("seats")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Seat> original = value;
                value = new RealmList<>();
                for (Seat item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        // copyToRealm creates a new row for each unmanaged Seat rather than
                        // looking up an existing one by key.
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.seatsColKey);

        if (value != null && value.size() == osList.size()) {
            // Equal sizes: replace each element in place.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @SuppressWarnings("cast")
    public RealmList<ShowTimeSeatPrice> realmGet$prices() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (pricesRealmList != null) {
            return pricesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.pricesColKey);
            pricesRealmList = new RealmList<ShowTimeSeatPrice>(ShowTimeSeatPrice.class, osList, proxyState.getRealm$realm());
            return pricesRealmList;
        }
    }

    /**
     * Same conversion and replacement rules as realmSet$seats, for ShowTimeSeatPrice items;
     * unmanaged items are added with copyToRealm.
     */
    public void realmSet$prices(RealmList<ShowTimeSeatPrice> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("prices")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<ShowTimeSeatPrice> original = value;
                value = new RealmList<>();
                for (ShowTimeSeatPrice item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.pricesColKey);

        if (value != null && value.size() == osList.size()) {
            // Equal sizes: replace each element in place.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * The column is stored as a long and narrowed to int on read; a stored value outside int
     * range, for example 2147483648, would come back as -2147483648.
     */
    @SuppressWarnings("cast")
    public int realmGet$cashAmount() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.cashAmountColKey);
    }

    /**
     * The int widens to long for storage, so every int written here reads back unchanged.
     */
    public void realmSet$cashAmount(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.cashAmountColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.cashAmountColKey, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$bonusAmount() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.bonusAmountColKey);
    }

    /**
     * Same primitive setter rules as realmSet$cashAmount, for bonusAmount.
     */
    public void realmSet$bonusAmount(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.bonusAmountColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.bonusAmountColKey, value);
    }

    /**
     * Read from a float column like priceGlasses.
     */
    @SuppressWarnings("cast")
    public float realmGet$vacantToAllSeatsRatio() {
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.vacantToAllSeatsRatioColKey);
    }

    /**
     * Same float setter rules as realmSet$priceGlasses, for vacantToAllSeatsRatio.
     */
    public void realmSet$vacantToAllSeatsRatio(float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setFloat(columnInfo.vacantToAllSeatsRatioColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.vacantToAllSeatsRatioColKey, value);
    }

    /**
     * Describes the ShowTime table this proxy expects, sized for 20 persisted and 0 computed
     * properties. Only id is marked as primary key, the indexed flag is false for every property,
     * and among the non-link properties showDate is the only one not marked required. The five
     * link properties name their target by its internal class name.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "ShowTime", false, 20, 0);
        // flags: primary key, indexed, required
        builder.addPersistedProperty(NO_ALIAS, "id", RealmFieldType.STRING, true, false, true);
        builder.addPersistedProperty(NO_ALIAS, "hallId", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "movieId", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "technologyId", RealmFieldType.STRING, false, false, true);
        // Required is false here, which is why realmGet$showDate and realmSet$showDate handle null
        // while the other date accessors reject it.
        builder.addPersistedProperty(NO_ALIAS, "showDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "secondsToStart", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "timeBegin", RealmFieldType.DATE, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "timeEnd", RealmFieldType.DATE, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "currency", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "priceGlasses", RealmFieldType.FLOAT, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "format", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "technology", RealmFieldType.STRING, false, false, true);
        // OBJECT links carry no required flag; an empty link is legal and reads back as null
        // through realmGet$mobileapp.
        builder.addPersistedLinkProperty(NO_ALIAS, "mobileapp", RealmFieldType.OBJECT, "MobileAppInfo");
        // LIST properties become link lists to the named class; their contents are handled through
        // OsList in the setters and helpers.
        builder.addPersistedLinkProperty(NO_ALIAS, "tags", RealmFieldType.LIST, "Tag");
        builder.addPersistedLinkProperty(NO_ALIAS, "minPrice", RealmFieldType.OBJECT, "ShowTimePreviewPrice");
        builder.addPersistedLinkProperty(NO_ALIAS, "seats", RealmFieldType.LIST, "Seat");
        builder.addPersistedLinkProperty(NO_ALIAS, "prices", RealmFieldType.LIST, "ShowTimeSeatPrice");
        builder.addPersistedProperty(NO_ALIAS, "cashAmount", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "bonusAmount", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "vacantToAllSeatsRatio", RealmFieldType.FLOAT, false, false, true);
        return builder.build();
    }

    /**
     * Returns the instance built during class initialization; every call gives the same object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column keys against the given schema, so the result only describes tables of that
     * schema.
     */
    public static ShowTimeColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ShowTimeColumnInfo(schemaInfo);
    }

    /**
     * The internal class name, which here equals the model's simple name.
     */
    public static String getSimpleClassName() {
        return "ShowTime";
    }

    /**
     * Exposes the same internal class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ShowTime";
    }

    /**
     * Imports one JSON object as a ShowTime row. With update set, an existing row whose id matches
     * is reused; otherwise a row is created with the JSON id, with link fields present in the JSON
     * excluded from construction defaults. Each key present in the JSON is then written through
     * the proxy setters: absent keys leave the row as it is, and an explicit null clears showDate
     * or a link, throws from the setter for required strings and dates, or throws here for
     * primitive columns. Nested objects and array items are imported by their own proxies with the
     * same update flag.
     */
    @SuppressWarnings("cast")
    public static ShowTime createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Capacity 5 matches the number of link fields that can be added below.
        final List<String> excludeFields = new ArrayList<String>(5);
        ShowTime obj = null;
        if (update) {
            Table table = realm.getTable(ShowTime.class);
            ShowTimeColumnInfo columnInfo = (ShowTimeColumnInfo) realm.getSchema().getColumnInfo(ShowTime.class);
            long pkColumnKey = columnInfo.idColKey;
            // NO_MATCH is also what remains when the JSON id is null or absent, so in that case no
            // existing row is looked up or reused.
            long objKey = Table.NO_MATCH;
            if (!json.isNull("id")) {
                // Searches the id column for the JSON string; because id is the primary key, at
                // most one row can match.
                objKey = table.findFirstString(pkColumnKey, json.getString("id"));
            }
            if (objKey != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The found row is bound through the thread's object context because the proxy
                    // constructor reads its state from there; acceptDefaultValue false keeps
                    // anything assigned during construction from overwriting the stored fields.
                    objectContext.set(realm, table.getUncheckedRow(objKey), realm.getSchema().getColumnInfo(ShowTime.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_solvonia_app_model_data_ShowTimeRealmProxy();
                } finally {
                    // Clearing in finally means a failure during construction cannot leave this
                    // row in the context for the next proxy created on this thread.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or when no existing row had the JSON id.
        if (obj == null) {
            // JSONObject.has is true even for a key whose value is null, so a link key given as
            // null is also excluded and then cleared explicitly below.
            if (json.has("mobileapp")) {
                excludeFields.add("mobileapp");
            }
            if (json.has("tags")) {
                excludeFields.add("tags");
            }
            if (json.has("minPrice")) {
                excludeFields.add("minPrice");
            }
            if (json.has("seats")) {
                excludeFields.add("seats");
            }
            if (json.has("prices")) {
                excludeFields.add("prices");
            }
            // A JSON null id passes null as the key to createObjectInternal; only an id key that
            // is missing altogether takes the throwing branch.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // The true argument lets values assigned during construction be written to the
                    // new row, except for the excluded link fields.
                    obj = (io.realm.com_solvonia_app_model_data_ShowTimeRealmProxy) realm.createObjectInternal(ShowTime.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_solvonia_app_model_data_ShowTimeRealmProxy) realm.createObjectInternal(ShowTime.class, json.getString("id"), true, excludeFields);
                }
            } else {
                // A missing id always ends here, whatever update is, because isNull is true for an
                // absent key and the lookup above is skipped.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // From here on the same steps apply whether the row was found or just created.
        final com_solvonia_app_model_data_ShowTimeRealmProxyInterface objProxy = (com_solvonia_app_model_data_ShowTimeRealmProxyInterface) obj;
        if (json.has("hallId")) {
            // hallId is required, so a JSON null is passed on to realmSet$hallId, which throws
            // IllegalArgumentException there.
            if (json.isNull("hallId")) {
                objProxy.realmSet$hallId(null);
            } else {
                objProxy.realmSet$hallId((java.lang.String) json.getString("hallId"));
            }
        }
        if (json.has("movieId")) {
            if (json.isNull("movieId")) {
                objProxy.realmSet$movieId(null);
            } else {
                objProxy.realmSet$movieId((java.lang.String) json.getString("movieId"));
            }
        }
        if (json.has("technologyId")) {
            if (json.isNull("technologyId")) {
                objProxy.realmSet$technologyId(null);
            } else {
                objProxy.realmSet$technologyId((java.lang.String) json.getString("technologyId"));
            }
        }
        // A date may arrive as a string, parsed by JsonUtils.stringToDate, or as a number read as
        // milliseconds since the epoch.
        if (json.has("showDate")) {
            if (json.isNull("showDate")) {
                objProxy.realmSet$showDate(null);
            } else {
                Object timestamp = json.get("showDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$showDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    // For example, 86400000 becomes a Date one day past the epoch.
                    objProxy.realmSet$showDate(new Date(json.getLong("showDate")));
                }
            }
        }
        // Primitive columns have no null state, so a JSON null is rejected here before any setter
        // runs.
        if (json.has("secondsToStart")) {
            if (json.isNull("secondsToStart")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'secondsToStart' to null.");
            } else {
                // getLong reads the number as a 64-bit value, matching the storage of
                // secondsToStart.
                objProxy.realmSet$secondsToStart((long) json.getLong("secondsToStart"));
            }
        }
        if (json.has("timeBegin")) {
            if (json.isNull("timeBegin")) {
                objProxy.realmSet$timeBegin(null);
            } else {
                Object timestamp = json.get("timeBegin");
                if (timestamp instanceof String) {
                    objProxy.realmSet$timeBegin(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$timeBegin(new Date(json.getLong("timeBegin")));
                }
            }
        }
        if (json.has("timeEnd")) {
            if (json.isNull("timeEnd")) {
                objProxy.realmSet$timeEnd(null);
            } else {
                Object timestamp = json.get("timeEnd");
                if (timestamp instanceof String) {
                    objProxy.realmSet$timeEnd(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$timeEnd(new Date(json.getLong("timeEnd")));
                }
            }
        }
        if (json.has("currency")) {
            if (json.isNull("currency")) {
                objProxy.realmSet$currency(null);
            } else {
                objProxy.realmSet$currency((java.lang.String) json.getString("currency"));
            }
        }
        if (json.has("priceGlasses")) {
            if (json.isNull("priceGlasses")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'priceGlasses' to null.");
            } else {
                // getDouble is narrowed to float, so a value such as 0.1 is stored with float
                // precision.
                objProxy.realmSet$priceGlasses((float) json.getDouble("priceGlasses"));
            }
        }
        if (json.has("format")) {
            if (json.isNull("format")) {
                objProxy.realmSet$format(null);
            } else {
                objProxy.realmSet$format((java.lang.String) json.getString("format"));
            }
        }
        if (json.has("technology")) {
            if (json.isNull("technology")) {
                objProxy.realmSet$technology(null);
            } else {
                objProxy.realmSet$technology((java.lang.String) json.getString("technology"));
            }
        }
        // An explicit null clears the link; any other value is imported first so that a row exists
        // for the link to point at.
        if (json.has("mobileapp")) {
            if (json.isNull("mobileapp")) {
                objProxy.realmSet$mobileapp(null);
            } else {
                // The nested JSON object is handled by MobileAppInfo's own proxy with the same
                // realm and update flag, and its result is linked here.
                com.solvonia.app.model.data.MobileAppInfo mobileappObj = com_solvonia_app_model_data_MobileAppInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("mobileapp"), update);
                objProxy.realmSet$mobileapp(mobileappObj);
            }
        }
        // A JSON array replaces the whole list: existing entries are cleared, then each element is
        // imported and appended in array order, so an empty array leaves the list empty and a JSON
        // null clears it through the setter.
        if (json.has("tags")) {
            if (json.isNull("tags")) {
                objProxy.realmSet$tags(null);
            } else {
                // realmGet$tags returns the cached live wrapper, so clear and add act directly on
                // the stored list.
                objProxy.realmGet$tags().clear();
                JSONArray array = json.getJSONArray("tags");
                for (int i = 0; i < array.length(); i++) {
                    // Each element is imported by Tag's proxy and appended, so the stored order
                    // follows the JSON array index by index.
                    com.solvonia.app.model.data.Tag item = com_solvonia_app_model_data_TagRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$tags().add(item);
                }
            }
        }
        if (json.has("minPrice")) {
            if (json.isNull("minPrice")) {
                objProxy.realmSet$minPrice(null);
            } else {
                com.solvonia.app.model.data.ShowTimePreviewPrice minPriceObj = com_solvonia_app_model_data_ShowTimePreviewPriceRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("minPrice"), update);
                objProxy.realmSet$minPrice(minPriceObj);
            }
        }
        if (json.has("seats")) {
            if (json.isNull("seats")) {
                objProxy.realmSet$seats(null);
            } else {
                objProxy.realmGet$seats().clear();
                JSONArray array = json.getJSONArray("seats");
                for (int i = 0; i < array.length(); i++) {
                    com.solvonia.app.model.data.Seat item = com_solvonia_app_model_data_SeatRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$seats().add(item);
                }
            }
        }
        if (json.has("prices")) {
            if (json.isNull("prices")) {
                objProxy.realmSet$prices(null);
            } else {
                objProxy.realmGet$prices().clear();
                JSONArray array = json.getJSONArray("prices");
                for (int i = 0; i < array.length(); i++) {
                    com.solvonia.app.model.data.ShowTimeSeatPrice item = com_solvonia_app_model_data_ShowTimeSeatPriceRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$prices().add(item);
                }
            }
        }
        // cashAmount and bonusAmount are int fields, so each JSON value is read with getInt.
        if (json.has("cashAmount")) {
            if (json.isNull("cashAmount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'cashAmount' to null.");
            } else {
                objProxy.realmSet$cashAmount((int) json.getInt("cashAmount"));
            }
        }
        if (json.has("bonusAmount")) {
            if (json.isNull("bonusAmount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'bonusAmount' to null.");
            } else {
                objProxy.realmSet$bonusAmount((int) json.getInt("bonusAmount"));
            }
        }
        if (json.has("vacantToAllSeatsRatio")) {
            if (json.isNull("vacantToAllSeatsRatio")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'vacantToAllSeatsRatio' to null.");
            } else {
                objProxy.realmSet$vacantToAllSeatsRatio((float) json.getDouble("vacantToAllSeatsRatio"));
            }
        }
        // The returned proxy is bound to the row, so its getters already show every value written
        // above.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged ShowTime, then copies the whole
     * object into the realm with one copyToRealmOrUpdate call, so an existing row with the same id
     * is updated rather than duplicated. Unknown keys are skipped, and the id must appear
     * somewhere in the object, though its absence is only detected after the closing brace has
     * been read.
     */
    @SuppressWarnings("cast")
    public static ShowTime createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // obj is a plain ShowTime, so the setters below are the model's own rather than this
        // proxy's row setters.
        ShowTime obj = new ShowTime();
        final com_solvonia_app_model_data_ShowTimeRealmProxyInterface objProxy = (com_solvonia_app_model_data_ShowTimeRealmProxyInterface) obj;
        reader.beginObject();
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            // Keys are handled one at a time in stream order; if a key appears twice, the later
            // value replaces the earlier one.
            String name = reader.nextName();
            if (name.equals("id")) {
                // peek separates a JSON null, which must be consumed with skipValue before the
                // next key can be read, from a string value.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
                // Set even when the id is null; the flag only records that the key was present in
                // the object.
                jsonHasPrimaryKey = true;
            } else if (name.equals("hallId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$hallId((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$hallId(null);
                }
            } else if (name.equals("movieId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$movieId((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$movieId(null);
                }
            } else if (name.equals("technologyId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$technologyId((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$technologyId(null);
                }
            } else if (name.equals("showDate")) {
                // A date accepts three token kinds: NULL clears it, NUMBER is milliseconds since
                // the epoch, and anything else is read as a string and parsed.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$showDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // A numeric value of -1 or lower is consumed but not stored, so the field
                    // keeps whatever value it had; for example -5 leaves showDate unset.
                    if (timestamp > -1) {
                        objProxy.realmSet$showDate(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$showDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("secondsToStart")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$secondsToStart((long) reader.nextLong());
                } else {
                    // The null token is consumed before throwing; the exception then ends the
                    // whole import.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'secondsToStart' to null.");
                }
            } else if (name.equals("timeBegin")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$timeBegin(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$timeBegin(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$timeBegin(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("timeEnd")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$timeEnd(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$timeEnd(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$timeEnd(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("currency")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$currency((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$currency(null);
                }
            } else if (name.equals("priceGlasses")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextDouble is narrowed to float for storage.
                    objProxy.realmSet$priceGlasses((float) reader.nextDouble());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'priceGlasses' to null.");
                }
            } else if (name.equals("format")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$format((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$format(null);
                }
            } else if (name.equals("technology")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$technology((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$technology(null);
                }
            } else if (name.equals("mobileapp")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$mobileapp(null);
                } else {
                    // The nested call consumes the whole nested object, leaving the reader
                    // positioned at the next key of this object.
                    com.solvonia.app.model.data.MobileAppInfo mobileappObj = com_solvonia_app_model_data_MobileAppInfoRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$mobileapp(mobileappObj);
                }
            } else if (name.equals("tags")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$tags(null);
                } else {
                    // A fresh unmanaged list is set first so that the loop can append each item
                    // through the getter.
                    objProxy.realmSet$tags(new RealmList<Tag>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.solvonia.app.model.data.Tag item = com_solvonia_app_model_data_TagRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$tags().add(item);
                    }
                    // endArray consumes the closing bracket so the outer loop resumes at the next
                    // key.
                    reader.endArray();
                }
            } else if (name.equals("minPrice")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$minPrice(null);
                } else {
                    com.solvonia.app.model.data.ShowTimePreviewPrice minPriceObj = com_solvonia_app_model_data_ShowTimePreviewPriceRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$minPrice(minPriceObj);
                }
            } else if (name.equals("seats")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$seats(null);
                } else {
                    objProxy.realmSet$seats(new RealmList<Seat>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.solvonia.app.model.data.Seat item = com_solvonia_app_model_data_SeatRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$seats().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("prices")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$prices(null);
                } else {
                    objProxy.realmSet$prices(new RealmList<ShowTimeSeatPrice>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.solvonia.app.model.data.ShowTimeSeatPrice item = com_solvonia_app_model_data_ShowTimeSeatPriceRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$prices().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("cashAmount")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$cashAmount((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'cashAmount' to null.");
                }
            } else if (name.equals("bonusAmount")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$bonusAmount((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'bonusAmount' to null.");
                }
            } else if (name.equals("vacantToAllSeatsRatio")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$vacantToAllSeatsRatio((float) reader.nextDouble());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'vacantToAllSeatsRatio' to null.");
                }
            } else {
                // Unrecognized keys are skipped with their entire value, including any nested
                // objects or arrays.
                reader.skipValue();
            }
        }
        // endObject consumes the closing brace of this object before the id check runs.
        reader.endObject();
        // Checked only after the object has closed because keys may arrive in any order.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // The managed copy is returned, not obj, which remains an unmanaged object.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Creates a proxy bound to row through the thread's object context; acceptDefaultValue false
     * means nothing assigned during construction is written to the row.
     */
    static com_solvonia_app_model_data_ShowTimeRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Bind a new proxy to the given row through the thread's object context
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ShowTime.class), false, Collections.<String>emptyList());
        com_solvonia_app_model_data_ShowTimeRealmProxy obj = new com_solvonia_app_model_data_ShowTimeRealmProxy();
        // Cleared right after construction so the binding applies to this one proxy only.
        objectContext.clear();
        return obj;
    }

    /**
     * Entry point for bringing one ShowTime into realm. A live proxy already in this realm's file
     * is returned as is, and one from a realm on another thread is rejected. The cache returns an
     * earlier copy of the same source, so shared or cyclic references map to one row. With update
     * set and a row already holding the same id, update overwrites that row; in every other case
     * copy creates a new one.
     */
    public static ShowTime copyOrUpdate(Realm realm, ShowTimeColumnInfo columnInfo, ShowTime object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip these checks and go on to the cache lookup and copy path below.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // Thread ids are compared before paths, so an object from another thread is
                // rejected even when it lives in the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same path means the same file, so the object is already stored here and
                // needs no copy.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache holds managed results keyed by source object from earlier in the same copy
        // operation.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ShowTime) cachedRealmObject;
        }

        com.solvonia.app.model.data.ShowTime realmObject = null;
        // canUpdate starts as the caller's choice and is turned off when no row with the same id
        // exists.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(ShowTime.class);
            long pkColumnKey = columnInfo.idColKey;
            // The id is read through the proxy interface, which works both for unmanaged models
            // and for proxies of another realm.
            long objKey = table.findFirstString(pkColumnKey, ((com_solvonia_app_model_data_ShowTimeRealmProxyInterface) object).realmGet$id());
            // No match turns an update into a plain copy instead of failing.
            if (objKey == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // acceptDefaultValue false keeps anything assigned during construction from
                    // touching the found row before update writes to it.
                    objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_solvonia_app_model_data_ShowTimeRealmProxy();
                    // The source is cached against the existing row before update runs, so nested
                    // objects that point back to this source resolve to this row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // Cleared in finally so a failed construction does not leave the row bound for
                    // the next proxy on this thread.
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject: the scalar fields go through an OsObjectBuilder and are
     * written in one createNewObject call, then links and lists are filled one at a time through
     * the new proxy's setters. Each linked object is taken from the cache when present and
     * otherwise handed to its proxy's copyOrUpdate with the caller's update flag, so the whole
     * graph follows the same choice.
     */
    public static ShowTime copy(Realm realm, ShowTimeColumnInfo columnInfo, ShowTime newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        // A source already copied in this operation returns its existing managed object instead of
        // a second row.
        if (cachedRealmObject != null) {
            return (ShowTime) cachedRealmObject;
        }

        com_solvonia_app_model_data_ShowTimeRealmProxyInterface realmObjectSource = (com_solvonia_app_model_data_ShowTimeRealmProxyInterface) newObject;

        Table table = realm.getTable(ShowTime.class);
        // The import flags are passed to the builder unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.hallIdColKey, realmObjectSource.realmGet$hallId());
        builder.addString(columnInfo.movieIdColKey, realmObjectSource.realmGet$movieId());
        builder.addString(columnInfo.technologyIdColKey, realmObjectSource.realmGet$technologyId());
        builder.addDate(columnInfo.showDateColKey, realmObjectSource.realmGet$showDate());
        builder.addInteger(columnInfo.secondsToStartColKey, realmObjectSource.realmGet$secondsToStart());
        builder.addDate(columnInfo.timeBeginColKey, realmObjectSource.realmGet$timeBegin());
        builder.addDate(columnInfo.timeEndColKey, realmObjectSource.realmGet$timeEnd());
        builder.addString(columnInfo.currencyColKey, realmObjectSource.realmGet$currency());
        builder.addFloat(columnInfo.priceGlassesColKey, realmObjectSource.realmGet$priceGlasses());
        builder.addString(columnInfo.formatColKey, realmObjectSource.realmGet$format());
        builder.addString(columnInfo.technologyColKey, realmObjectSource.realmGet$technology());
        builder.addInteger(columnInfo.cashAmountColKey, realmObjectSource.realmGet$cashAmount());
        builder.addInteger(columnInfo.bonusAmountColKey, realmObjectSource.realmGet$bonusAmount());
        // Link and list fields are left out of the builder because their targets may not exist as
        // rows yet.
        builder.addFloat(columnInfo.vacantToAllSeatsRatioColKey, realmObjectSource.realmGet$vacantToAllSeatsRatio());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // newProxyInstance binds a proxy to the new row without accepting default values; the
        // setters used on it below all take their post-construction branch.
        com_solvonia_app_model_data_ShowTimeRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        com.solvonia.app.model.data.MobileAppInfo mobileappObj = realmObjectSource.realmGet$mobileapp();
        if (mobileappObj == null) {
            // realmSet$mobileapp on a finished proxy needs a managed value or null, and each
            // branch below supplies one of these.
            realmObjectCopy.realmSet$mobileapp(null);
        } else {
            // Looking in the cache first means a MobileAppInfo shared with another copied object
            // links to the row already made for it.
            com.solvonia.app.model.data.MobileAppInfo cachemobileapp = (com.solvonia.app.model.data.MobileAppInfo) cache.get(mobileappObj);
            if (cachemobileapp != null) {
                realmObjectCopy.realmSet$mobileapp(cachemobileapp);
            } else {
                // Otherwise the target is copied or updated by its own proxy, passing along
                // update, cache and flags.
                realmObjectCopy.realmSet$mobileapp(com_solvonia_app_model_data_MobileAppInfoRealmProxy.copyOrUpdate(realm, (com_solvonia_app_model_data_MobileAppInfoRealmProxy.MobileAppInfoColumnInfo) realm.getSchema().getColumnInfo(com.solvonia.app.model.data.MobileAppInfo.class), mobileappObj, update, cache, flags));
            }
        }

        // A null source list leaves the new row's list untouched; otherwise the list is cleared
        // and rebuilt in source order.
        RealmList<Tag> tagsList = realmObjectSource.realmGet$tags();
        if (tagsList != null) {
            RealmList<Tag> tagsRealmList = realmObjectCopy.realmGet$tags();
            tagsRealmList.clear();
            for (int i = 0; i < tagsList.size(); i++) {
                Tag tagsItem = tagsList.get(i);
                // A source Tag already present in the cache is linked to its earlier managed copy
                // without another copyOrUpdate call.
                Tag cachetags = (Tag) cache.get(tagsItem);
                if (cachetags != null) {
                    tagsRealmList.add(cachetags);
                } else {
                    tagsRealmList.add(com_solvonia_app_model_data_TagRealmProxy.copyOrUpdate(realm, (com_solvonia_app_model_data_TagRealmProxy.TagColumnInfo) realm.getSchema().getColumnInfo(Tag.class), tagsItem, update, cache, flags));
                }
            }
        }

        // minPrice follows the same cache-then-copyOrUpdate rule as mobileapp.
        com.solvonia.app.model.data.ShowTimePreviewPrice minPriceObj = realmObjectSource.realmGet$minPrice();
        if (minPriceObj == null) {
            realmObjectCopy.realmSet$minPrice(null);
        } else {
            com.solvonia.app.model.data.ShowTimePreviewPrice cacheminPrice = (com.solvonia.app.model.data.ShowTimePreviewPrice) cache.get(minPriceObj);
            if (cacheminPrice != null) {
                realmObjectCopy.realmSet$minPrice(cacheminPrice);
            } else {
                realmObjectCopy.realmSet$minPrice(com_solvonia_app_model_data_ShowTimePreviewPriceRealmProxy.copyOrUpdate(realm, (com_solvonia_app_model_data_ShowTimePreviewPriceRealmProxy.ShowTimePreviewPriceColumnInfo) realm.getSchema().getColumnInfo(com.solvonia.app.model.data.ShowTimePreviewPrice.class), minPriceObj, update, cache, flags));
            }
        }

        // seats follows the same list rules as tags, using Seat's proxy.
        RealmList<Seat> seatsList = realmObjectSource.realmGet$seats();
        if (seatsList != null) {
            RealmList<Seat> seatsRealmList = realmObjectCopy.realmGet$seats();
            seatsRealmList.clear();
            for (int i = 0; i < seatsList.size(); i++) {
                Seat seatsItem = seatsList.get(i);
                Seat cacheseats = (Seat) cache.get(seatsItem);
                if (cacheseats != null) {
                    seatsRealmList.add(cacheseats);
                } else {
                    seatsRealmList.add(com_solvonia_app_model_data_SeatRealmProxy.copyOrUpdate(realm, (com_solvonia_app_model_data_SeatRealmProxy.SeatColumnInfo) realm.getSchema().getColumnInfo(Seat.class), seatsItem, update, cache, flags));
                }
            }
        }

        // prices follows the same list rules as tags, using ShowTimeSeatPrice's proxy.
        RealmList<ShowTimeSeatPrice> pricesList = realmObjectSource.realmGet$prices();
        if (pricesList != null) {
            RealmList<ShowTimeSeatPrice> pricesRealmList = realmObjectCopy.realmGet$prices();
            pricesRealmList.clear();
            for (int i = 0; i < pricesList.size(); i++) {
                ShowTimeSeatPrice pricesItem = pricesList.get(i);
                ShowTimeSeatPrice cacheprices = (ShowTimeSeatPrice) cache.get(pricesItem);
                if (cacheprices != null) {
                    pricesRealmList.add(cacheprices);
                } else {
                    pricesRealmList.add(com_solvonia_app_model_data_ShowTimeSeatPriceRealmProxy.copyOrUpdate(realm, (com_solvonia_app_model_data_ShowTimeSeatPriceRealmProxy.ShowTimeSeatPriceColumnInfo) realm.getSchema().getColumnInfo(ShowTimeSeatPrice.class), pricesItem, update, cache, flags));
                }
            }
        }

        // The returned proxy is bound to the new row; newObject itself is not changed.
        return realmObjectCopy;
    }

    /**
     * Writes object and everything it links to through native table calls without building
     * proxies, and returns the row key. The cache maps each visited source object to its row key
     * so repeated references link to a single row. Unlike insertOrUpdate, finding an existing row
     * with the same id is an error rather than a reason to overwrite.
     */
    public static long insert(Realm realm, ShowTime object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            // A live managed object already in this realm's file is not written again; its own row
            // key is returned.
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(ShowTime.class);
        // The raw native pointer lets the static Table calls below write columns by key without
        // creating Row objects.
        long tableNativePtr = table.getNativePtr();
        ShowTimeColumnInfo columnInfo = (ShowTimeColumnInfo) realm.getSchema().getColumnInfo(ShowTime.class);
        long pkColumnKey = columnInfo.idColKey;
        com_solvonia_app_model_data_ShowTimeRealmProxyInterface showTimeRealmProxyInterface = (com_solvonia_app_model_data_ShowTimeRealmProxyInterface) object;
        String primaryKeyValue = showTimeRealmProxyInterface.realmGet$id();
        long objKey = Table.NO_MATCH;
        // A null id skips the lookup and leaves NO_MATCH, so createRowWithPrimaryKey is asked for
        // a row with a null key.
        if (primaryKeyValue != null) {
            objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (objKey == Table.NO_MATCH) {
            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // insert never overwrites an existing row; a second object with an id already stored
            // ends here, and insertOrUpdate is the method that handles that case.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before any link is followed, so a nested object that refers back to this one
        // finds its key instead of inserting it a second time.
        cache.put(object, objKey);

        String realmGet$hallId = showTimeRealmProxyInterface.realmGet$hallId();
        // Null strings and dates are skipped, leaving the new row's cell as created; the primitive
        // fields are written unconditionally.
        if (realmGet$hallId != null) {
            // The trailing false marks this as an ordinary write rather than a default value.
            Table.nativeSetString(tableNativePtr, columnInfo.hallIdColKey, objKey, realmGet$hallId, false);
        }
        String realmGet$movieId = showTimeRealmProxyInterface.realmGet$movieId();
        if (realmGet$movieId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.movieIdColKey, objKey, realmGet$movieId, false);
        }
        String realmGet$technologyId = showTimeRealmProxyInterface.realmGet$technologyId();
        if (realmGet$technologyId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.technologyIdColKey, objKey, realmGet$technologyId, false);
        }
        java.util.Date realmGet$showDate = showTimeRealmProxyInterface.realmGet$showDate();
        if (realmGet$showDate != null) {
            // The Date is stored from getTime, that is as milliseconds since the epoch.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.showDateColKey, objKey, realmGet$showDate.getTime(), false);
        }
        // Primitive values are written even when they are 0, so 0 is stored as 0 rather than
        // skipped.
        Table.nativeSetLong(tableNativePtr, columnInfo.secondsToStartColKey, objKey, showTimeRealmProxyInterface.realmGet$secondsToStart(), false);
        java.util.Date realmGet$timeBegin = showTimeRealmProxyInterface.realmGet$timeBegin();
        if (realmGet$timeBegin != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.timeBeginColKey, objKey, realmGet$timeBegin.getTime(), false);
        }
        java.util.Date realmGet$timeEnd = showTimeRealmProxyInterface.realmGet$timeEnd();
        if (realmGet$timeEnd != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.timeEndColKey, objKey, realmGet$timeEnd.getTime(), false);
        }
        String realmGet$currency = showTimeRealmProxyInterface.realmGet$currency();
        if (realmGet$currency != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.currencyColKey, objKey, realmGet$currency, false);
        }
        Table.nativeSetFloat(tableNativePtr, columnInfo.priceGlassesColKey, objKey, showTimeRealmProxyInterface.realmGet$priceGlasses(), false);
        String realmGet$format = showTimeRealmProxyInterface.realmGet$format();
        if (realmGet$format != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.formatColKey, objKey, realmGet$format, false);
        }
        String realmGet$technology = showTimeRealmProxyInterface.realmGet$technology();
        if (realmGet$technology != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.technologyColKey, objKey, realmGet$technology, false);
        }

        com.solvonia.app.model.data.MobileAppInfo mobileappObj = showTimeRealmProxyInterface.realmGet$mobileapp();
        if (mobileappObj != null) {
            // A cache hit means the linked object was already written in this call chain;
            // otherwise its own proxy's insert writes it and returns its key.
            Long cachemobileapp = cache.get(mobileappObj);
            if (cachemobileapp == null) {
                cachemobileapp = com_solvonia_app_model_data_MobileAppInfoRealmProxy.insert(realm, mobileappObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.mobileappColKey, objKey, cachemobileapp, false);
        }

        RealmList<Tag> tagsList = showTimeRealmProxyInterface.realmGet$tags();
        if (tagsList != null) {
            // The OsList wraps this row's tags column; insert only appends to it and never sets
            // entries by position.
            OsList tagsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.tagsColKey);
            for (Tag tagsItem : tagsList) {
                Long cacheItemIndextags = cache.get(tagsItem);
                if (cacheItemIndextags == null) {
                    cacheItemIndextags = com_solvonia_app_model_data_TagRealmProxy.insert(realm, tagsItem, cache);
                }
                tagsOsList.addRow(cacheItemIndextags);
            }
        }

        com.solvonia.app.model.data.ShowTimePreviewPrice minPriceObj = showTimeRealmProxyInterface.realmGet$minPrice();
        if (minPriceObj != null) {
            Long cacheminPrice = cache.get(minPriceObj);
            if (cacheminPrice == null) {
                cacheminPrice = com_solvonia_app_model_data_ShowTimePreviewPriceRealmProxy.insert(realm, minPriceObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.minPriceColKey, objKey, cacheminPrice, false);
        }

        RealmList<Seat> seatsList = showTimeRealmProxyInterface.realmGet$seats();
        if (seatsList != null) {
            OsList seatsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.seatsColKey);
            for (Seat seatsItem : seatsList) {
                Long cacheItemIndexseats = cache.get(seatsItem);
                if (cacheItemIndexseats == null) {
                    cacheItemIndexseats = com_solvonia_app_model_data_SeatRealmProxy.insert(realm, seatsItem, cache);
                }
                seatsOsList.addRow(cacheItemIndexseats);
            }
        }

        RealmList<ShowTimeSeatPrice> pricesList = showTimeRealmProxyInterface.realmGet$prices();
        if (pricesList != null) {
            OsList pricesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.pricesColKey);
            for (ShowTimeSeatPrice pricesItem : pricesList) {
                Long cacheItemIndexprices = cache.get(pricesItem);
                if (cacheItemIndexprices == null) {
                    cacheItemIndexprices = com_solvonia_app_model_data_ShowTimeSeatPriceRealmProxy.insert(realm, pricesItem, cache);
                }
                pricesOsList.addRow(cacheItemIndexprices);
            }
        }

        // Each native call targets the row by key, so writing these three primitives after the
        // links has the same effect as writing them earlier.
        Table.nativeSetLong(tableNativePtr, columnInfo.cashAmountColKey, objKey, showTimeRealmProxyInterface.realmGet$cashAmount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.bonusAmountColKey, objKey, showTimeRealmProxyInterface.realmGet$bonusAmount(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.vacantToAllSeatsRatioColKey, objKey, showTimeRealmProxyInterface.realmGet$vacantToAllSeatsRatio(), false);
        return objKey;
    }

    /**
     * Bulk form of insert: the table, native pointer and column info are fetched once, then each
     * object gets the same steps as the single-object method. Objects already in the cache are
     * skipped entirely, and live managed objects of this realm are only recorded under their own
     * key. Nothing is returned; callers read the keys from the cache.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(ShowTime.class);
        long tableNativePtr = table.getNativePtr();
        ShowTimeColumnInfo columnInfo = (ShowTimeColumnInfo) realm.getSchema().getColumnInfo(ShowTime.class);
        long pkColumnKey = columnInfo.idColKey;
        ShowTime object = null;
        while (objects.hasNext()) {
            object = (ShowTime) objects.next();
            // Skipping cached objects also covers repeats within the iterator: the same ShowTime
            // listed twice is written once, while two distinct objects sharing an id still reach
            // the duplicate-key branch.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    // Managed objects of this realm are only recorded in the cache; continue skips
                    // every write for them.
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                com_solvonia_app_model_data_ShowTimeRealmProxyInterface showTimeRealmProxyInterface = (com_solvonia_app_model_data_ShowTimeRealmProxyInterface) object;
                String primaryKeyValue = showTimeRealmProxyInterface.realmGet$id();
                long objKey = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (objKey == Table.NO_MATCH) {
                    objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    // The second of two distinct objects with the same id arrives here.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached before links are followed, for the same reason as in the single-object
                // insert.
                cache.put(object, objKey);
                String realmGet$hallId = showTimeRealmProxyInterface.realmGet$hallId();
                if (realmGet$hallId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.hallIdColKey, objKey, realmGet$hallId, false);
                }
                String realmGet$movieId = showTimeRealmProxyInterface.realmGet$movieId();
                if (realmGet$movieId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.movieIdColKey, objKey, realmGet$movieId, false);
                }
                String realmGet$technologyId = showTimeRealmProxyInterface.realmGet$technologyId();
                if (realmGet$technologyId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.technologyIdColKey, objKey, realmGet$technologyId, false);
                }
                java.util.Date realmGet$showDate = showTimeRealmProxyInterface.realmGet$showDate();
                if (realmGet$showDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.showDateColKey, objKey, realmGet$showDate.getTime(), false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.secondsToStartColKey, objKey, showTimeRealmProxyInterface.realmGet$secondsToStart(), false);
                java.util.Date realmGet$timeBegin = showTimeRealmProxyInterface.realmGet$timeBegin();
                if (realmGet$timeBegin != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.timeBeginColKey, objKey, realmGet$timeBegin.getTime(), false);
                }
                java.util.Date realmGet$timeEnd = showTimeRealmProxyInterface.realmGet$timeEnd();
                if (realmGet$timeEnd != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.timeEndColKey, objKey, realmGet$timeEnd.getTime(), false);
                }
                String realmGet$currency = showTimeRealmProxyInterface.realmGet$currency();
                if (realmGet$currency != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.currencyColKey, objKey, realmGet$currency, false);
                }
                Table.nativeSetFloat(tableNativePtr, columnInfo.priceGlassesColKey, objKey, showTimeRealmProxyInterface.realmGet$priceGlasses(), false);
                String realmGet$format = showTimeRealmProxyInterface.realmGet$format();
                if (realmGet$format != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.formatColKey, objKey, realmGet$format, false);
                }
                String realmGet$technology = showTimeRealmProxyInterface.realmGet$technology();
                if (realmGet$technology != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.technologyColKey, objKey, realmGet$technology, false);
                }

                com.solvonia.app.model.data.MobileAppInfo mobileappObj = showTimeRealmProxyInterface.realmGet$mobileapp();
                if (mobileappObj != null) {
                    Long cachemobileapp = cache.get(mobileappObj);
                    if (cachemobileapp == null) {
                        cachemobileapp = com_solvonia_app_model_data_MobileAppInfoRealmProxy.insert(realm, mobileappObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.mobileappColKey, objKey, cachemobileapp, false);
                }

                RealmList<Tag> tagsList = showTimeRealmProxyInterface.realmGet$tags();
                if (tagsList != null) {
                    OsList tagsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.tagsColKey);
                    for (Tag tagsItem : tagsList) {
                        Long cacheItemIndextags = cache.get(tagsItem);
                        if (cacheItemIndextags == null) {
                            cacheItemIndextags = com_solvonia_app_model_data_TagRealmProxy.insert(realm, tagsItem, cache);
                        }
                        tagsOsList.addRow(cacheItemIndextags);
                    }
                }

                com.solvonia.app.model.data.ShowTimePreviewPrice minPriceObj = showTimeRealmProxyInterface.realmGet$minPrice();
                if (minPriceObj != null) {
                    Long cacheminPrice = cache.get(minPriceObj);
                    if (cacheminPrice == null) {
                        cacheminPrice = com_solvonia_app_model_data_ShowTimePreviewPriceRealmProxy.insert(realm, minPriceObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.minPriceColKey, objKey, cacheminPrice, false);
                }

                RealmList<Seat> seatsList = showTimeRealmProxyInterface.realmGet$seats();
                if (seatsList != null) {
                    OsList seatsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.seatsColKey);
                    for (Seat seatsItem : seatsList) {
                        Long cacheItemIndexseats = cache.get(seatsItem);
                        if (cacheItemIndexseats == null) {
                            cacheItemIndexseats = com_solvonia_app_model_data_SeatRealmProxy.insert(realm, seatsItem, cache);
                        }
                        seatsOsList.addRow(cacheItemIndexseats);
                    }
                }

                RealmList<ShowTimeSeatPrice> pricesList = showTimeRealmProxyInterface.realmGet$prices();
                if (pricesList != null) {
                    OsList pricesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.pricesColKey);
                    for (ShowTimeSeatPrice pricesItem : pricesList) {
                        Long cacheItemIndexprices = cache.get(pricesItem);
                        if (cacheItemIndexprices == null) {
                            cacheItemIndexprices = com_solvonia_app_model_data_ShowTimeSeatPriceRealmProxy.insert(realm, pricesItem, cache);
                        }
                        pricesOsList.addRow(cacheItemIndexprices);
                    }
                }

                Table.nativeSetLong(tableNativePtr, columnInfo.cashAmountColKey, objKey, showTimeRealmProxyInterface.realmGet$cashAmount(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.bonusAmountColKey, objKey, showTimeRealmProxyInterface.realmGet$bonusAmount(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.vacantToAllSeatsRatioColKey, objKey, showTimeRealmProxyInterface.realmGet$vacantToAllSeatsRatio(), false);
            }
        }
    }

    /**
     * Like insert, but an existing row with the same id is reused and overwritten instead of
     * raising a duplicate-key error. Every field is written, including null ones, and null links
     * are cleared explicitly, so the stored row ends up matching object field by field. Linked
     * objects are upserted with their proxies' insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, ShowTime object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            // Same shortcut as insert: a live object already managed in this realm is returned by
            // key without any write.
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(ShowTime.class);
        long tableNativePtr = table.getNativePtr();
        ShowTimeColumnInfo columnInfo = (ShowTimeColumnInfo) realm.getSchema().getColumnInfo(ShowTime.class);
        long pkColumnKey = columnInfo.idColKey;
        com_solvonia_app_model_data_ShowTimeRealmProxyInterface showTimeRealmProxyInterface = (com_solvonia_app_model_data_ShowTimeRealmProxyInterface) object;
        String primaryKeyValue = showTimeRealmProxyInterface.realmGet$id();
        long objKey = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // objKey ends up as either the matched row or a new one; there is no duplicate check in
        // this method.
        if (objKey == Table.NO_MATCH) {
            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // Cached before nested upserts so that references back to this object resolve to its key.
        cache.put(object, objKey);

        String realmGet$hallId = showTimeRealmProxyInterface.realmGet$hallId();
        if (realmGet$hallId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hallIdColKey, objKey, realmGet$hallId, false);
        } else {
            // Writing null instead of skipping means a null field in object replaces whatever the
            // reused row held.
            Table.nativeSetNull(tableNativePtr, columnInfo.hallIdColKey, objKey, false);
        }
        String realmGet$movieId = showTimeRealmProxyInterface.realmGet$movieId();
        if (realmGet$movieId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.movieIdColKey, objKey, realmGet$movieId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.movieIdColKey, objKey, false);
        }
        String realmGet$technologyId = showTimeRealmProxyInterface.realmGet$technologyId();
        if (realmGet$technologyId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.technologyIdColKey, objKey, realmGet$technologyId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.technologyIdColKey, objKey, false);
        }
        java.util.Date realmGet$showDate = showTimeRealmProxyInterface.realmGet$showDate();
        if (realmGet$showDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.showDateColKey, objKey, realmGet$showDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.showDateColKey, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.secondsToStartColKey, objKey, showTimeRealmProxyInterface.realmGet$secondsToStart(), false);
        java.util.Date realmGet$timeBegin = showTimeRealmProxyInterface.realmGet$timeBegin();
        if (realmGet$timeBegin != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.timeBeginColKey, objKey, realmGet$timeBegin.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.timeBeginColKey, objKey, false);
        }
        java.util.Date realmGet$timeEnd = showTimeRealmProxyInterface.realmGet$timeEnd();
        if (realmGet$timeEnd != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.timeEndColKey, objKey, realmGet$timeEnd.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.timeEndColKey, objKey, false);
        }
        String realmGet$currency = showTimeRealmProxyInterface.realmGet$currency();
        if (realmGet$currency != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.currencyColKey, objKey, realmGet$currency, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.currencyColKey, objKey, false);
        }
        Table.nativeSetFloat(tableNativePtr, columnInfo.priceGlassesColKey, objKey, showTimeRealmProxyInterface.realmGet$priceGlasses(), false);
        String realmGet$format = showTimeRealmProxyInterface.realmGet$format();
        if (realmGet$format != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.formatColKey, objKey, realmGet$format, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.formatColKey, objKey, false);
        }
        String realmGet$technology = showTimeRealmProxyInterface.realmGet$technology();
        if (realmGet$technology != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.technologyColKey, objKey, realmGet$technology, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.technologyColKey, objKey, false);
        }

        com.solvonia.app.model.data.MobileAppInfo mobileappObj = showTimeRealmProxyInterface.realmGet$mobileapp();
        if (mobileappObj != null) {
            Long cachemobileapp = cache.get(mobileappObj);
            if (cachemobileapp == null) {
                cachemobileapp = com_solvonia_app_model_data_MobileAppInfoRealmProxy.insertOrUpdate(realm, mobileappObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.mobileappColKey, objKey, cachemobileapp, false);
        } else {
            // A null link clears any previous target of a reused row.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.mobileappColKey, objKey);
        }

        // The stored list is opened before the source is read so that its current size can pick
        // the strategy: equal sizes overwrite by position, any other case clears and appends.
        OsList tagsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.tagsColKey);
        RealmList<Tag> tagsList = showTimeRealmProxyInterface.realmGet$tags();
        // For example, stored [A, B] and source [C, D] give setRow(0, C) and setRow(1, D); stored
        // [A, B, C] and source [C] give removeAll followed by addRow(C).
        if (tagsList != null && tagsList.size() == tagsOsList.size()) {
            int objectCount = tagsList.size();
            for (int i = 0; i < objectCount; i++) {
                Tag tagsItem = tagsList.get(i);
                Long cacheItemIndextags = cache.get(tagsItem);
                if (cacheItemIndextags == null) {
                    cacheItemIndextags = com_solvonia_app_model_data_TagRealmProxy.insertOrUpdate(realm, tagsItem, cache);
                }
                tagsOsList.setRow(i, cacheItemIndextags);
            }
        } else {
            // removeAll also runs for a null source list, so a null field empties the stored list.
            tagsOsList.removeAll();
            if (tagsList != null) {
                for (Tag tagsItem : tagsList) {
                    Long cacheItemIndextags = cache.get(tagsItem);
                    if (cacheItemIndextags == null) {
                        cacheItemIndextags = com_solvonia_app_model_data_TagRealmProxy.insertOrUpdate(realm, tagsItem, cache);
                    }
                    tagsOsList.addRow(cacheItemIndextags);
                }
            }
        }

        com.solvonia.app.model.data.ShowTimePreviewPrice minPriceObj = showTimeRealmProxyInterface.realmGet$minPrice();
        if (minPriceObj != null) {
            Long cacheminPrice = cache.get(minPriceObj);
            if (cacheminPrice == null) {
                cacheminPrice = com_solvonia_app_model_data_ShowTimePreviewPriceRealmProxy.insertOrUpdate(realm, minPriceObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.minPriceColKey, objKey, cacheminPrice, false);
        } else {
            // A null minPrice clears the reused row's link, as for mobileapp.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.minPriceColKey, objKey);
        }

        // seats uses the same size-based overwrite or rebuild as tags.
        OsList seatsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.seatsColKey);
        RealmList<Seat> seatsList = showTimeRealmProxyInterface.realmGet$seats();
        if (seatsList != null && seatsList.size() == seatsOsList.size()) {
            int objectCount = seatsList.size();
            for (int i = 0; i < objectCount; i++) {
                Seat seatsItem = seatsList.get(i);
                Long cacheItemIndexseats = cache.get(seatsItem);
                if (cacheItemIndexseats == null) {
                    cacheItemIndexseats = com_solvonia_app_model_data_SeatRealmProxy.insertOrUpdate(realm, seatsItem, cache);
                }
                seatsOsList.setRow(i, cacheItemIndexseats);
            }
        } else {
            seatsOsList.removeAll();
            if (seatsList != null) {
                for (Seat seatsItem : seatsList) {
                    Long cacheItemIndexseats = cache.get(seatsItem);
                    if (cacheItemIndexseats == null) {
                        cacheItemIndexseats = com_solvonia_app_model_data_SeatRealmProxy.insertOrUpdate(realm, seatsItem, cache);
                    }
                    seatsOsList.addRow(cacheItemIndexseats);
                }
            }
        }

        // prices uses the same size-based overwrite or rebuild as tags.
        OsList pricesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.pricesColKey);
        RealmList<ShowTimeSeatPrice> pricesList = showTimeRealmProxyInterface.realmGet$prices();
        if (pricesList != null && pricesList.size() == pricesOsList.size()) {
            int objectCount = pricesList.size();
            for (int i = 0; i < objectCount; i++) {
                ShowTimeSeatPrice pricesItem = pricesList.get(i);
                Long cacheItemIndexprices = cache.get(pricesItem);
                if (cacheItemIndexprices == null) {
                    cacheItemIndexprices = com_solvonia_app_model_data_ShowTimeSeatPriceRealmProxy.insertOrUpdate(realm, pricesItem, cache);
                }
                pricesOsList.setRow(i, cacheItemIndexprices);
            }
        } else {
            pricesOsList.removeAll();
            if (pricesList != null) {
                for (ShowTimeSeatPrice pricesItem : pricesList) {
                    Long cacheItemIndexprices = cache.get(pricesItem);
                    if (cacheItemIndexprices == null) {
                        cacheItemIndexprices = com_solvonia_app_model_data_ShowTimeSeatPriceRealmProxy.insertOrUpdate(realm, pricesItem, cache);
                    }
                    pricesOsList.addRow(cacheItemIndexprices);
                }
            }
        }

        // The primitive fields are overwritten unconditionally on both new and reused rows.
        Table.nativeSetLong(tableNativePtr, columnInfo.cashAmountColKey, objKey, showTimeRealmProxyInterface.realmGet$cashAmount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.bonusAmountColKey, objKey, showTimeRealmProxyInterface.realmGet$bonusAmount(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.vacantToAllSeatsRatioColKey, objKey, showTimeRealmProxyInterface.realmGet$vacantToAllSeatsRatio(), false);
        return objKey;
    }

    /**
     * Bulk form of insertOrUpdate with the same per-object steps and the same cache skipping as
     * the bulk insert; two distinct objects with the same id both write to one row, and the later
     * one's values remain.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(ShowTime.class);
        long tableNativePtr = table.getNativePtr();
        ShowTimeColumnInfo columnInfo = (ShowTimeColumnInfo) realm.getSchema().getColumnInfo(ShowTime.class);
        long pkColumnKey = columnInfo.idColKey;
        ShowTime object = null;
        while (objects.hasNext()) {
            object = (ShowTime) objects.next();
            // As in the bulk insert, each source object is handled at most once per cache.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                com_solvonia_app_model_data_ShowTimeRealmProxyInterface showTimeRealmProxyInterface = (com_solvonia_app_model_data_ShowTimeRealmProxyInterface) object;
                String primaryKeyValue = showTimeRealmProxyInterface.realmGet$id();
                long objKey = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (objKey == Table.NO_MATCH) {
                    objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                // Cached before nested upserts so that references back to this object resolve to
                // its key.
                cache.put(object, objKey);
                String realmGet$hallId = showTimeRealmProxyInterface.realmGet$hallId();
                if (realmGet$hallId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.hallIdColKey, objKey, realmGet$hallId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.hallIdColKey, objKey, false);
                }
                String realmGet$movieId = showTimeRealmProxyInterface.realmGet$movieId();
                if (realmGet$movieId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.movieIdColKey, objKey, realmGet$movieId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.movieIdColKey, objKey, false);
                }
                String realmGet$technologyId = showTimeRealmProxyInterface.realmGet$technologyId();
                if (realmGet$technologyId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.technologyIdColKey, objKey, realmGet$technologyId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.technologyIdColKey, objKey, false);
                }
                java.util.Date realmGet$showDate = showTimeRealmProxyInterface.realmGet$showDate();
                if (realmGet$showDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.showDateColKey, objKey, realmGet$showDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.showDateColKey, objKey, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.secondsToStartColKey, objKey, showTimeRealmProxyInterface.realmGet$secondsToStart(), false);
                java.util.Date realmGet$timeBegin = showTimeRealmProxyInterface.realmGet$timeBegin();
                if (realmGet$timeBegin != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.timeBeginColKey, objKey, realmGet$timeBegin.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.timeBeginColKey, objKey, false);
                }
                java.util.Date realmGet$timeEnd = showTimeRealmProxyInterface.realmGet$timeEnd();
                if (realmGet$timeEnd != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.timeEndColKey, objKey, realmGet$timeEnd.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.timeEndColKey, objKey, false);
                }
                String realmGet$currency = showTimeRealmProxyInterface.realmGet$currency();
                if (realmGet$currency != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.currencyColKey, objKey, realmGet$currency, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.currencyColKey, objKey, false);
                }
                Table.nativeSetFloat(tableNativePtr, columnInfo.priceGlassesColKey, objKey, showTimeRealmProxyInterface.realmGet$priceGlasses(), false);
                String realmGet$format = showTimeRealmProxyInterface.realmGet$format();
                if (realmGet$format != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.formatColKey, objKey, realmGet$format, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.formatColKey, objKey, false);
                }
                String realmGet$technology = showTimeRealmProxyInterface.realmGet$technology();
                if (realmGet$technology != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.technologyColKey, objKey, realmGet$technology, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.technologyColKey, objKey, false);
                }

                com.solvonia.app.model.data.MobileAppInfo mobileappObj = showTimeRealmProxyInterface.realmGet$mobileapp();
                if (mobileappObj != null) {
                    Long cachemobileapp = cache.get(mobileappObj);
                    if (cachemobileapp == null) {
                        cachemobileapp = com_solvonia_app_model_data_MobileAppInfoRealmProxy.insertOrUpdate(realm, mobileappObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.mobileappColKey, objKey, cachemobileapp, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.mobileappColKey, objKey);
                }

                OsList tagsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.tagsColKey);
                RealmList<Tag> tagsList = showTimeRealmProxyInterface.realmGet$tags();
                if (tagsList != null && tagsList.size() == tagsOsList.size()) {
                    int objectCount = tagsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        Tag tagsItem = tagsList.get(i);
                        Long cacheItemIndextags = cache.get(tagsItem);
                        if (cacheItemIndextags == null) {
                            cacheItemIndextags = com_solvonia_app_model_data_TagRealmProxy.insertOrUpdate(realm, tagsItem, cache);
                        }
                        tagsOsList.setRow(i, cacheItemIndextags);
                    }
                } else {
                    tagsOsList.removeAll();
                    if (tagsList != null) {
                        for (Tag tagsItem : tagsList) {
                            Long cacheItemIndextags = cache.get(tagsItem);
                            if (cacheItemIndextags == null) {
                                cacheItemIndextags = com_solvonia_app_model_data_TagRealmProxy.insertOrUpdate(realm, tagsItem, cache);
                            }
                            tagsOsList.addRow(cacheItemIndextags);
                        }
                    }
                }

                com.solvonia.app.model.data.ShowTimePreviewPrice minPriceObj = showTimeRealmProxyInterface.realmGet$minPrice();
                if (minPriceObj != null) {
                    Long cacheminPrice = cache.get(minPriceObj);
                    if (cacheminPrice == null) {
                        cacheminPrice = com_solvonia_app_model_data_ShowTimePreviewPriceRealmProxy.insertOrUpdate(realm, minPriceObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.minPriceColKey, objKey, cacheminPrice, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.minPriceColKey, objKey);
                }

                OsList seatsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.seatsColKey);
                RealmList<Seat> seatsList = showTimeRealmProxyInterface.realmGet$seats();
                if (seatsList != null && seatsList.size() == seatsOsList.size()) {
                    int objectCount = seatsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        Seat seatsItem = seatsList.get(i);
                        Long cacheItemIndexseats = cache.get(seatsItem);
                        if (cacheItemIndexseats == null) {
                            cacheItemIndexseats = com_solvonia_app_model_data_SeatRealmProxy.insertOrUpdate(realm, seatsItem, cache);
                        }
                        seatsOsList.setRow(i, cacheItemIndexseats);
                    }
                } else {
                    seatsOsList.removeAll();
                    if (seatsList != null) {
                        for (Seat seatsItem : seatsList) {
                            Long cacheItemIndexseats = cache.get(seatsItem);
                            if (cacheItemIndexseats == null) {
                                cacheItemIndexseats = com_solvonia_app_model_data_SeatRealmProxy.insertOrUpdate(realm, seatsItem, cache);
                            }
                            seatsOsList.addRow(cacheItemIndexseats);
                        }
                    }
                }

                OsList pricesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.pricesColKey);
                RealmList<ShowTimeSeatPrice> pricesList = showTimeRealmProxyInterface.realmGet$prices();
                if (pricesList != null && pricesList.size() == pricesOsList.size()) {
                    int objectCount = pricesList.size();
                    for (int i = 0; i < objectCount; i++) {
                        ShowTimeSeatPrice pricesItem = pricesList.get(i);
                        Long cacheItemIndexprices = cache.get(pricesItem);
                        if (cacheItemIndexprices == null) {
                            cacheItemIndexprices = com_solvonia_app_model_data_ShowTimeSeatPriceRealmProxy.insertOrUpdate(realm, pricesItem, cache);
                        }
                        pricesOsList.setRow(i, cacheItemIndexprices);
                    }
                } else {
                    pricesOsList.removeAll();
                    if (pricesList != null) {
                        for (ShowTimeSeatPrice pricesItem : pricesList) {
                            Long cacheItemIndexprices = cache.get(pricesItem);
                            if (cacheItemIndexprices == null) {
                                cacheItemIndexprices = com_solvonia_app_model_data_ShowTimeSeatPriceRealmProxy.insertOrUpdate(realm, pricesItem, cache);
                            }
                            pricesOsList.addRow(cacheItemIndexprices);
                        }
                    }
                }

                Table.nativeSetLong(tableNativePtr, columnInfo.cashAmountColKey, objKey, showTimeRealmProxyInterface.realmGet$cashAmount(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.bonusAmountColKey, objKey, showTimeRealmProxyInterface.realmGet$bonusAmount(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.vacantToAllSeatsRatioColKey, objKey, showTimeRealmProxyInterface.realmGet$vacantToAllSeatsRatio(), false);
            }
        }
    }

    /**
     * Builds an unmanaged ShowTime from a managed one, following links down to maxDepth. The cache
     * maps each managed object to its unmanaged copy together with the shallowest depth at which
     * it was reached, so a shared object is copied once, and an object first met deep in the graph
     * is filled again when met higher up, where more of its links fit under the limit.
     */
    public static ShowTime createDetachedCopy(ShowTime realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // For example, with currentDepth 0 and maxDepth 0 the top object's values are copied,
        // mobileapp and minPrice come back null from the depth-1 calls, and all three lists are
        // set to null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already cached
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.solvonia.app.model.data.ShowTime unmanagedObject;
        if (cachedObject == null) {
            // A new unmanaged model receives the values; it is never attached to a realm here.
            unmanagedObject = new com.solvonia.app.model.data.ShowTime();
            // Put the new object into the cache before populating it, in case of cycles in the graph.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else if (currentDepth < cachedObject.minDepth) {
            // The object is already in the cache, but we found it on a lower level, so we update the cache and populate nested field.
            unmanagedObject = (com.solvonia.app.model.data.ShowTime) cachedObject.object;
            // Reset the minDepth of the cached object, to the current depth
            cachedObject.minDepth = currentDepth;
        } else {
            // The object is already cached and at this or lower depth, so just return it as is.
            return (com.solvonia.app.model.data.ShowTime) cachedObject.object;
        }

        com_solvonia_app_model_data_ShowTimeRealmProxyInterface unmanagedCopy = (com_solvonia_app_model_data_ShowTimeRealmProxyInterface) unmanagedObject;
        com_solvonia_app_model_data_ShowTimeRealmProxyInterface realmSource = (com_solvonia_app_model_data_ShowTimeRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Plain values are copied through the unmanaged model's own setters, so the copy holds
        // values rather than row references.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$hallId(realmSource.realmGet$hallId());
        unmanagedCopy.realmSet$movieId(realmSource.realmGet$movieId());
        unmanagedCopy.realmSet$technologyId(realmSource.realmGet$technologyId());
        unmanagedCopy.realmSet$showDate(realmSource.realmGet$showDate());
        unmanagedCopy.realmSet$secondsToStart(realmSource.realmGet$secondsToStart());
        unmanagedCopy.realmSet$timeBegin(realmSource.realmGet$timeBegin());
        unmanagedCopy.realmSet$timeEnd(realmSource.realmGet$timeEnd());
        unmanagedCopy.realmSet$currency(realmSource.realmGet$currency());
        unmanagedCopy.realmSet$priceGlasses(realmSource.realmGet$priceGlasses());
        unmanagedCopy.realmSet$format(realmSource.realmGet$format());
        unmanagedCopy.realmSet$technology(realmSource.realmGet$technology());

        // Deep copy of mobileapp
        unmanagedCopy.realmSet$mobileapp(com_solvonia_app_model_data_MobileAppInfoRealmProxy.createDetachedCopy(realmSource.realmGet$mobileapp(), currentDepth + 1, maxDepth, cache));

        // Deep copy of tags
        if (currentDepth == maxDepth) {
            // At the depth limit the list items would need one more level, so the list is set to
            // null rather than to an empty list; with currentDepth 2 and maxDepth 2, tags is null.
            unmanagedCopy.realmSet$tags(null);
        } else {
            RealmList<Tag> managedtagsList = realmSource.realmGet$tags();
            RealmList<Tag> unmanagedtagsList = new RealmList<Tag>();
            unmanagedCopy.realmSet$tags(unmanagedtagsList);
            int nextDepth = currentDepth + 1;
            // Here currentDepth is below maxDepth, so nextDepth never exceeds the limit and no
            // item is cut to null by its own depth check.
            int size = managedtagsList.size();
            for (int i = 0; i < size; i++) {
                Tag item = com_solvonia_app_model_data_TagRealmProxy.createDetachedCopy(managedtagsList.get(i), nextDepth, maxDepth, cache);
                unmanagedtagsList.add(item);
            }
        }

        // Deep copy of minPrice
        unmanagedCopy.realmSet$minPrice(com_solvonia_app_model_data_ShowTimePreviewPriceRealmProxy.createDetachedCopy(realmSource.realmGet$minPrice(), currentDepth + 1, maxDepth, cache));

        // Deep copy of seats
        if (currentDepth == maxDepth) {
            // Same depth rule as tags.
            unmanagedCopy.realmSet$seats(null);
        } else {
            RealmList<Seat> managedseatsList = realmSource.realmGet$seats();
            RealmList<Seat> unmanagedseatsList = new RealmList<Seat>();
            unmanagedCopy.realmSet$seats(unmanagedseatsList);
            int nextDepth = currentDepth + 1;
            int size = managedseatsList.size();
            for (int i = 0; i < size; i++) {
                Seat item = com_solvonia_app_model_data_SeatRealmProxy.createDetachedCopy(managedseatsList.get(i), nextDepth, maxDepth, cache);
                unmanagedseatsList.add(item);
            }
        }

        // Deep copy of prices
        if (currentDepth == maxDepth) {
            // Same depth rule as tags.
            unmanagedCopy.realmSet$prices(null);
        } else {
            RealmList<ShowTimeSeatPrice> managedpricesList = realmSource.realmGet$prices();
            RealmList<ShowTimeSeatPrice> unmanagedpricesList = new RealmList<ShowTimeSeatPrice>();
            unmanagedCopy.realmSet$prices(unmanagedpricesList);
            int nextDepth = currentDepth + 1;
            int size = managedpricesList.size();
            for (int i = 0; i < size; i++) {
                ShowTimeSeatPrice item = com_solvonia_app_model_data_ShowTimeSeatPriceRealmProxy.createDetachedCopy(managedpricesList.get(i), nextDepth, maxDepth, cache);
                unmanagedpricesList.add(item);
            }
        }
        // The primitive fields are copied last, but they do not depend on the links.
        unmanagedCopy.realmSet$cashAmount(realmSource.realmGet$cashAmount());
        unmanagedCopy.realmSet$bonusAmount(realmSource.realmGet$bonusAmount());
        unmanagedCopy.realmSet$vacantToAllSeatsRatio(realmSource.realmGet$vacantToAllSeatsRatio());

        // The same unmanaged object may also be reached through the cache by nested copies that
        // point back to realmObject.
        return unmanagedObject;
    }

    /**
     * Overwrites the existing managed realmObject with newObject's values in one builder write.
     * Links and list items are first resolved to managed targets, from the cache or through their
     * proxies' copyOrUpdate with update true, and added to the builder; a null link is recorded as
     * null and a null list is written as an empty list. updateExistingTopLevelObject then applies
     * all the collected columns at once.
     */
    static com.solvonia.app.model.data.ShowTime update(Realm realm, ShowTimeColumnInfo columnInfo, com.solvonia.app.model.data.ShowTime realmObject, com.solvonia.app.model.data.ShowTime newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_solvonia_app_model_data_ShowTimeRealmProxyInterface realmObjectTarget = (com_solvonia_app_model_data_ShowTimeRealmProxyInterface) realmObject;
        com_solvonia_app_model_data_ShowTimeRealmProxyInterface realmObjectSource = (com_solvonia_app_model_data_ShowTimeRealmProxyInterface) newObject;
        Table table = realm.getTable(ShowTime.class);
        // The builder collects every column, including the id, and writes nothing until
        // updateExistingTopLevelObject is called.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.hallIdColKey, realmObjectSource.realmGet$hallId());
        builder.addString(columnInfo.movieIdColKey, realmObjectSource.realmGet$movieId());
        builder.addString(columnInfo.technologyIdColKey, realmObjectSource.realmGet$technologyId());
        builder.addDate(columnInfo.showDateColKey, realmObjectSource.realmGet$showDate());
        builder.addInteger(columnInfo.secondsToStartColKey, realmObjectSource.realmGet$secondsToStart());
        builder.addDate(columnInfo.timeBeginColKey, realmObjectSource.realmGet$timeBegin());
        builder.addDate(columnInfo.timeEndColKey, realmObjectSource.realmGet$timeEnd());
        builder.addString(columnInfo.currencyColKey, realmObjectSource.realmGet$currency());
        builder.addFloat(columnInfo.priceGlassesColKey, realmObjectSource.realmGet$priceGlasses());
        builder.addString(columnInfo.formatColKey, realmObjectSource.realmGet$format());
        builder.addString(columnInfo.technologyColKey, realmObjectSource.realmGet$technology());

        // Add all remaining "Object Reference" fields
        com.solvonia.app.model.data.MobileAppInfo mobileappObj = realmObjectSource.realmGet$mobileapp();
        if (mobileappObj == null) {
            // A null source link is recorded as null so that the stored link is cleared.
            builder.addNull(columnInfo.mobileappColKey);
        }  else {
            com.solvonia.app.model.data.MobileAppInfo cachemobileapp = (com.solvonia.app.model.data.MobileAppInfo) cache.get(mobileappObj);
            if (cachemobileapp != null) {
                builder.addObject(columnInfo.mobileappColKey, cachemobileapp);
            } else {
                // update is passed as true for nested targets, since this method only runs when
                // the caller asked to update and a matching row was found.
                builder.addObject(columnInfo.mobileappColKey, com_solvonia_app_model_data_MobileAppInfoRealmProxy.copyOrUpdate(realm, (com_solvonia_app_model_data_MobileAppInfoRealmProxy.MobileAppInfoColumnInfo) realm.getSchema().getColumnInfo(com.solvonia.app.model.data.MobileAppInfo.class), mobileappObj, true, cache, flags));
            }
        }

        RealmList<Tag> tagsList = realmObjectSource.realmGet$tags();
        if (tagsList != null) {
            RealmList<Tag> tagsManagedCopy = new RealmList<Tag>();
            for (int i = 0; i < tagsList.size(); i++) {
                Tag tagsItem = tagsList.get(i);
                Tag cachetags = (Tag) cache.get(tagsItem);
                if (cachetags != null) {
                    tagsManagedCopy.add(cachetags);
                } else {
                    tagsManagedCopy.add(com_solvonia_app_model_data_TagRealmProxy.copyOrUpdate(realm, (com_solvonia_app_model_data_TagRealmProxy.TagColumnInfo) realm.getSchema().getColumnInfo(Tag.class), tagsItem, true, cache, flags));
                }
            }
            // The whole stored list is replaced by the collected managed items in source order.
            builder.addObjectList(columnInfo.tagsColKey, tagsManagedCopy);
        } else {
            // A null source list becomes an empty list, so the update removes every stored entry.
            builder.addObjectList(columnInfo.tagsColKey, new RealmList<Tag>());
        }

        com.solvonia.app.model.data.ShowTimePreviewPrice minPriceObj = realmObjectSource.realmGet$minPrice();
        if (minPriceObj == null) {
            builder.addNull(columnInfo.minPriceColKey);
        }  else {
            com.solvonia.app.model.data.ShowTimePreviewPrice cacheminPrice = (com.solvonia.app.model.data.ShowTimePreviewPrice) cache.get(minPriceObj);
            if (cacheminPrice != null) {
                builder.addObject(columnInfo.minPriceColKey, cacheminPrice);
            } else {
                builder.addObject(columnInfo.minPriceColKey, com_solvonia_app_model_data_ShowTimePreviewPriceRealmProxy.copyOrUpdate(realm, (com_solvonia_app_model_data_ShowTimePreviewPriceRealmProxy.ShowTimePreviewPriceColumnInfo) realm.getSchema().getColumnInfo(com.solvonia.app.model.data.ShowTimePreviewPrice.class), minPriceObj, true, cache, flags));
            }
        }

        RealmList<Seat> seatsList = realmObjectSource.realmGet$seats();
        if (seatsList != null) {
            RealmList<Seat> seatsManagedCopy = new RealmList<Seat>();
            for (int i = 0; i < seatsList.size(); i++) {
                Seat seatsItem = seatsList.get(i);
                Seat cacheseats = (Seat) cache.get(seatsItem);
                if (cacheseats != null) {
                    seatsManagedCopy.add(cacheseats);
                } else {
                    seatsManagedCopy.add(com_solvonia_app_model_data_SeatRealmProxy.copyOrUpdate(realm, (com_solvonia_app_model_data_SeatRealmProxy.SeatColumnInfo) realm.getSchema().getColumnInfo(Seat.class), seatsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.seatsColKey, seatsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.seatsColKey, new RealmList<Seat>());
        }

        RealmList<ShowTimeSeatPrice> pricesList = realmObjectSource.realmGet$prices();
        if (pricesList != null) {
            RealmList<ShowTimeSeatPrice> pricesManagedCopy = new RealmList<ShowTimeSeatPrice>();
            for (int i = 0; i < pricesList.size(); i++) {
                ShowTimeSeatPrice pricesItem = pricesList.get(i);
                ShowTimeSeatPrice cacheprices = (ShowTimeSeatPrice) cache.get(pricesItem);
                if (cacheprices != null) {
                    pricesManagedCopy.add(cacheprices);
                } else {
                    pricesManagedCopy.add(com_solvonia_app_model_data_ShowTimeSeatPriceRealmProxy.copyOrUpdate(realm, (com_solvonia_app_model_data_ShowTimeSeatPriceRealmProxy.ShowTimeSeatPriceColumnInfo) realm.getSchema().getColumnInfo(ShowTimeSeatPrice.class), pricesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.pricesColKey, pricesManagedCopy);
        } else {
            builder.addObjectList(columnInfo.pricesColKey, new RealmList<ShowTimeSeatPrice>());
        }

        builder.addInteger(columnInfo.cashAmountColKey, realmObjectSource.realmGet$cashAmount());
        builder.addInteger(columnInfo.bonusAmountColKey, realmObjectSource.realmGet$bonusAmount());
        builder.addFloat(columnInfo.vacantToAllSeatsRatioColKey, realmObjectSource.realmGet$vacantToAllSeatsRatio());

        // All collected values reach the row in this single call.
        builder.updateExistingTopLevelObject();
        // realmObject is the proxy built in copyOrUpdate; after the write it reads the new values.
        return realmObject;
    }

    /**
     * Lists every field for a valid proxy; links show only the target type name or null, and lists
     * show only their size, so a ShowTime with 12 seats prints {seats:RealmList<Seat>[12]}. Link
     * targets' own fields are never printed.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted object or unusable realm prints this text instead of letting the getters below
        // throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ShowTime = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hallId:");
        stringBuilder.append(realmGet$hallId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{movieId:");
        stringBuilder.append(realmGet$movieId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{technologyId:");
        stringBuilder.append(realmGet$technologyId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{showDate:");
        stringBuilder.append(realmGet$showDate() != null ? realmGet$showDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{secondsToStart:");
        stringBuilder.append(realmGet$secondsToStart());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timeBegin:");
        stringBuilder.append(realmGet$timeBegin());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timeEnd:");
        stringBuilder.append(realmGet$timeEnd());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{currency:");
        stringBuilder.append(realmGet$currency());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{priceGlasses:");
        stringBuilder.append(realmGet$priceGlasses());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{format:");
        stringBuilder.append(realmGet$format());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{technology:");
        stringBuilder.append(realmGet$technology());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mobileapp:");
        stringBuilder.append(realmGet$mobileapp() != null ? "MobileAppInfo" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tags:");
        // The size is read through realmGet$tags, which also builds and caches the wrapper if this
        // is its first use.
        stringBuilder.append("RealmList<Tag>[").append(realmGet$tags().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{minPrice:");
        stringBuilder.append(realmGet$minPrice() != null ? "ShowTimePreviewPrice" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{seats:");
        stringBuilder.append("RealmList<Seat>[").append(realmGet$seats().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{prices:");
        stringBuilder.append("RealmList<ShowTimeSeatPrice>[").append(realmGet$prices().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cashAmount:");
        stringBuilder.append(realmGet$cashAmount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bonusAmount:");
        stringBuilder.append(realmGet$bonusAmount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vacantToAllSeatsRatio:");
        stringBuilder.append(realmGet$vacantToAllSeatsRatio());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the bound state so that copy and insert code can reach this proxy's realm and row,
     * as the helpers above do with other proxies.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the realm file path, table name and row key, all of which equals also compares, so
     * equal proxies always get the same hash. The 64-bit key is folded by XOR of its halves: key 5
     * gives 5, while key 4294967297 gives 4294967296, which casts to int 0.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Uses the usual 17 and 31 accumulation; a null path or table name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they are the same class, in the same realm file, both frozen
     * or both live, at the same realm version, in the same table and on the same row key. Field
     * values are never compared, so two rows holding identical data are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass check means a plain ShowTime, or any object of another class, is never
        // equal to this proxy.
        if (o == null || getClass() != o.getClass()) return false;
        com_solvonia_app_model_data_ShowTimeRealmProxy aShowTime = (com_solvonia_app_model_data_ShowTimeRealmProxy)o;

        BaseRealm otherRealm = aShowTime.proxyState.getRealm$realm();
        BaseRealm thisRealm = this.proxyState.getRealm$realm();
        String otherRealmPath = otherRealm.getPath();
        String realmPath = thisRealm.getPath();
        // Null-safe path comparison: two null paths match, while one null path does not.
        if (otherRealmPath == null ? realmPath != null : !otherRealmPath.equals(realmPath)) return false;
        // A frozen proxy never equals a live one, even for the same row.
        if (otherRealm.isFrozen() != thisRealm.isFrozen()) return false;
        // Proxies seen at different realm versions compare unequal even for the same row.
        if (!otherRealm.sharedRealm.getVersionID().equals(thisRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aShowTime.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Row keys are compared as raw longs, the last of the identity checks.
        if (proxyState.getRow$realm().getObjectKey() != aShowTime.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
