/*
 * Maps the FeedItem model onto its Realm table through a proxy subclass and a set of static
 * routines. The proxy's realmGet$ and realmSet$ accessors read and write one row through
 * ProxyState. The static routines create, copy, insert, update, detach and parse FeedItem rows.
 * Column keys are resolved once per schema into FeedItemColumnInfo and shared by every accessor.
 * The thread-local BaseRealm.objectContext must be set before a proxy is constructed, so that
 * realm$injectObjectContext can bind it to a row, and cleared right after. Setters act differently
 * while the object is still under construction, which is how default values and excluded link
 * fields are handled; each recursive copy or insert passes one identity cache down to the Tag,
 * Ticket, Movie, Promocode, UncompletedProfileInfo and FeedInfoItem proxies so that shared or
 * cyclic references resolve to one row.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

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
 * Managed view of one FeedItem row. The accessors here never touch the fields inherited from
 * FeedItem; every read and write goes to the row held in proxyState. Instances are only made by
 * the code paths below, and each of them fills BaseRealm.objectContext before calling the
 * constructor.
 */
public class com_solvonia_app_model_data_FeedItemRealmProxy extends com.solvonia.app.model.data.FeedItem
    implements RealmObjectProxy, com_solvonia_app_model_data_FeedItemRealmProxyInterface {

    /**
     * Holds the native column key of each of the 17 FeedItem properties, looked up by property
     * name in the schema. Accessors can then address a column by key instead of searching by name
     * on every call. Snapshots of an instance are made through copy(boolean), which carries every
     * key across.
     */
    static final class FeedItemColumnInfo extends ColumnInfo {
        long cursorColKey;
        long updatedAtColKey;
        long positionColKey;
        long hasPreviousColKey;
        long hasNextColKey;
        long tagsColKey;
        long lastShowtimeDateColKey;
        long tagsFilterStringColKey;
        long keywordsColKey;
        long valueTypeColKey;
        long voitingColKey;
        long ticketColKey;
        long movieColKey;
        long announcementColKey;
        long promocodeColKey;
        long uncompletedProfileColKey;
        long feedInfoItemColKey;

        /**
         * super(17) sizes the base to the 17 columns registered below. Each addColumnDetails call
         * looks the property up in the FeedItem object schema and returns its column key, which is
         * stored in the matching field.
         */
        FeedItemColumnInfo(OsSchemaInfo schemaInfo) {
            super(17);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("FeedItem");
            this.cursorColKey = this.addColumnDetails("cursor", "cursor", objectSchemaInfo);
            this.updatedAtColKey = this.addColumnDetails("updatedAt", "updatedAt", objectSchemaInfo);
            this.positionColKey = this.addColumnDetails("position", "position", objectSchemaInfo);
            this.hasPreviousColKey = this.addColumnDetails("hasPrevious", "hasPrevious", objectSchemaInfo);
            this.hasNextColKey = this.addColumnDetails("hasNext", "hasNext", objectSchemaInfo);
            this.tagsColKey = this.addColumnDetails("tags", "tags", objectSchemaInfo);
            this.lastShowtimeDateColKey = this.addColumnDetails("lastShowtimeDate", "lastShowtimeDate", objectSchemaInfo);
            this.tagsFilterStringColKey = this.addColumnDetails("tagsFilterString", "tagsFilterString", objectSchemaInfo);
            this.keywordsColKey = this.addColumnDetails("keywords", "keywords", objectSchemaInfo);
            this.valueTypeColKey = this.addColumnDetails("valueType", "valueType", objectSchemaInfo);
            this.voitingColKey = this.addColumnDetails("voiting", "voiting", objectSchemaInfo);
            this.ticketColKey = this.addColumnDetails("ticket", "ticket", objectSchemaInfo);
            this.movieColKey = this.addColumnDetails("movie", "movie", objectSchemaInfo);
            this.announcementColKey = this.addColumnDetails("announcement", "announcement", objectSchemaInfo);
            this.promocodeColKey = this.addColumnDetails("promocode", "promocode", objectSchemaInfo);
            this.uncompletedProfileColKey = this.addColumnDetails("uncompletedProfile", "uncompletedProfile", objectSchemaInfo);
            this.feedInfoItemColKey = this.addColumnDetails("feedInfoItem", "feedInfoItem", objectSchemaInfo);
        }

        /**
         * Builds a snapshot of an existing column info. The base constructor handles the mutable
         * flag, and copy(src, this) then carries over the 17 subclass keys, which the base class
         * has no fields for.
         */
        FeedItemColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new FeedItemColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final FeedItemColumnInfo src = (FeedItemColumnInfo) rawSrc;
            final FeedItemColumnInfo dst = (FeedItemColumnInfo) rawDst;
            dst.cursorColKey = src.cursorColKey;
            dst.updatedAtColKey = src.updatedAtColKey;
            dst.positionColKey = src.positionColKey;
            dst.hasPreviousColKey = src.hasPreviousColKey;
            dst.hasNextColKey = src.hasNextColKey;
            dst.tagsColKey = src.tagsColKey;
            dst.lastShowtimeDateColKey = src.lastShowtimeDateColKey;
            dst.tagsFilterStringColKey = src.tagsFilterStringColKey;
            dst.keywordsColKey = src.keywordsColKey;
            dst.valueTypeColKey = src.valueTypeColKey;
            dst.voitingColKey = src.voitingColKey;
            dst.ticketColKey = src.ticketColKey;
            dst.movieColKey = src.movieColKey;
            dst.announcementColKey = src.announcementColKey;
            dst.promocodeColKey = src.promocodeColKey;
            dst.uncompletedProfileColKey = src.uncompletedProfileColKey;
            dst.feedInfoItemColKey = src.feedInfoItemColKey;
        }
    }

    /**
     * Set in realm$injectObjectContext from the thread-local context and never reassigned
     * afterwards. All accessors assume injection has already run, so they read it without a null
     * check.
     */
    private FeedItemColumnInfo columnInfo;
    /**
     * Carries the Realm, the row, the default-value flag and the excluded field names for this
     * proxy. The field has no initializer, so the value assigned while the superclass part is
     * built is not overwritten when this class's own field initialisation runs.
     */
    private ProxyState<com.solvonia.app.model.data.FeedItem> proxyState;
    /**
     * Lazily created wrapper around the native tags list. realmGet$tags reuses it, so repeated
     * reads on one proxy return the same RealmList instance.
     */
    private RealmList<com.solvonia.app.model.data.Tag> tagsRealmList;
    /**
     * Built once when the class is initialised and handed out unchanged by
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Package-private. proxyState must already be non-null here, and its only assignment is in
     * realm$injectObjectContext, so that method has to run while the FeedItem part is being built.
     * That in turn needs BaseRealm.objectContext set by the caller, as in newProxyInstance.
     * Marking construction finished switches every setter from the construction path to the normal
     * write path.
     */
    com_solvonia_app_model_data_FeedItemRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread. This is why every creator below sets it immediately before
        // new and clears it right after.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (FeedItemColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.solvonia.app.model.data.FeedItem>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The default-value flag decides whether setter calls made while the object is under
        // construction are written to the row or dropped.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // The excluded names are consulted only by the tags setter and the seven single-link
        // setters. Those setters skip an excluded field while the object is under construction.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key string from the row. checkIfValid runs first, so a Realm instance that
     * can no longer be used fails here instead of inside the native read.
     */
    @SuppressWarnings("cast")
    public String realmGet$cursor() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.cursorColKey);
    }

    /**
     * The primary key is fixed once the row exists. After construction every call throws
     * RealmException, even when the new value equals the stored one; checkIfValid runs first, so
     * an unusable Realm reports that error instead.
     */
    public void realmSet$cursor(String value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'cursor' cannot be changed after object was created.");
        }
        // The primary key is ignored while the object is under construction.
    }

    /**
     * Unlike the lastShowtimeDate getter, there is no isNull check here, because the schema below
     * declares updatedAt required.
     */
    @SuppressWarnings("cast")
    public java.util.Date realmGet$updatedAt() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.updatedAtColKey);
    }

    /**
     * Shows the pattern every scalar setter in this class follows. During construction a value is
     * written only when the context accepts defaults, and it goes through Table with the default
     * flag set. After construction the Realm is checked and the row is written directly. Null is
     * rejected in both branches with IllegalArgumentException, because the column is required.
     */
    public void realmSet$updatedAt(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            // Proxies built over an existing row (newProxyInstance and the update branches) pass
            // false for the default flag. Any setter call during their construction therefore
            // leaves that row's stored value untouched.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
              throw new IllegalArgumentException("Trying to set non-nullable field 'updatedAt' to null.");
            } else {
                // The trailing true marks this write as a default value rather than an explicit
                // assignment.
                row.getTable().setDate(columnInfo.updatedAtColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
              throw new IllegalArgumentException("Trying to set non-nullable field 'updatedAt' to null.");
            } else {
                proxyState.getRow$realm().setDate(columnInfo.updatedAtColKey, value);
            }
        }
    }

    /**
     * The column stores a long and the cast narrows it to int. Values written through this class
     * come from int, so they round-trip unchanged.
     */
    @SuppressWarnings("cast")
    public int realmGet$position() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.positionColKey);
    }

    /**
     * A primitive int cannot be null, so unlike the Date and String setters there is no null
     * branch. The early return after the construction write keeps it from also running the
     * normal-path write below.
     */
    public void realmSet$position(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.positionColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.positionColKey, value);
    }

    /**
     * Reads the stored flag. The column is required, so there is no null case to handle.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$hasPrevious() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.hasPreviousColKey);
    }

    /**
     * Same two-path pattern as realmSet$position, for a boolean column: the value is written with
     * the default flag during construction and through the row afterwards.
     */
    public void realmSet$hasPrevious(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.hasPreviousColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.hasPreviousColKey, value);
    }

    /**
     * Reads the stored flag, guarded by the same validity check as the other getters.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$hasNext() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.hasNextColKey);
    }

    /**
     * Same construction and normal paths as realmSet$hasPrevious, on the hasNext column.
     */
    public void realmSet$hasNext(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.hasNextColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.hasNextColKey, value);
    }

    /**
     * Returns a RealmList backed by the native link list rather than a copy. The first call builds
     * it from getModelList and stores it in tagsRealmList. Later calls only run the validity check
     * and return that same instance.
     */
    public RealmList<com.solvonia.app.model.data.Tag> realmGet$tags() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (tagsRealmList != null) {
            return tagsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.tagsColKey);
            tagsRealmList = new RealmList<com.solvonia.app.model.data.Tag>(com.solvonia.app.model.data.Tag.class, osList, proxyState.getRealm$realm());
            return tagsRealmList;
        }
    }

    /**
     * Replaces the tag links with the contents of value. During construction the default flag and
     * the excluded names are honoured first, and an unmanaged list has its elements brought into
     * the Realm. Both paths then rewrite the native list to match value element by element.
     */
    public void realmSet$tags(RealmList<com.solvonia.app.model.data.Tag> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Excluded during construction when the caller will fill the list itself, as
            // createOrUpdateUsingJsonObject does when the JSON has a tags key.
            if (proxyState.getExcludeFields$realm().contains("tags")) {
                return;
            }
            // An unmanaged list cannot be linked directly, so a new list is built. Unmanaged Tag
            // items go through copyToRealmOrUpdate, while null or already managed items are added
            // unchanged. The caller's list is not modified; value now refers to the new list.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.solvonia.app.model.data.Tag> original = value;
                value = new RealmList<com.solvonia.app.model.data.Tag>();
                for (com.solvonia.app.model.data.Tag item : original) {
                    if (item != null && !RealmObject.isManaged(item)) {
                        value.add(realm.copyToRealmOrUpdate(item));
                    } else {
                        value.add(item);
                    }
                }
            }
        }

        // No return ends the construction branch, so both paths reach this point. During
        // construction the list written below is the one built above.
        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.tagsColKey);
        int objects = (value == null) ? 0 : value.size();
        // Different sizes, or a null value, rebuild the list. For example, 3 stored links and 2
        // new tags give removeAll and then two addRow calls. Equal sizes overwrite in place: 3 and
        // 3 give setRow at 0, 1 and 2, with no clear and re-add.
        if (value == null || objects != links.size()) {
            links.removeAll();
            // A null value ends with an empty link list.
            if (value == null) return;
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                // Each element is validated by checkValidObject before its object key is read
                // through the proxy state, and the same check runs in the equal-size branch below.
                this.proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) value.get(i)).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                this.proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) value.get(i)).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * A nullable column: isNull is checked first, so an unset date comes back as null instead of
     * being read as a Date.
     */
    @SuppressWarnings("cast")
    public java.util.Date realmGet$lastShowtimeDate() {
        proxyState.getRealm$realm().checkIfValid();
        if(proxyState.getRow$realm().isNull(columnInfo.lastShowtimeDateColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.lastShowtimeDateColKey);
    }

    /**
     * Because the column is nullable, null becomes setNull instead of an exception. During
     * construction the write goes on the table with the default flag; afterwards it goes on the
     * row.
     */
    public void realmSet$lastShowtimeDate(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lastShowtimeDateColKey, row.getObjectKey(), true);
                return;
            } else {
                row.getTable().setDate(columnInfo.lastShowtimeDateColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.lastShowtimeDateColKey);
                return;
            } else {
                proxyState.getRow$realm().setDate(columnInfo.lastShowtimeDateColKey, value);
            }
        }
    }

    /**
     * Read without an isNull check, unlike the date getter. The schema below marks this column
     * nullable.
     */
    @SuppressWarnings("cast")
    public java.lang.String realmGet$tagsFilterString() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tagsFilterStringColKey);
    }

    /**
     * Nullable string setter: null clears the column with setNull, and any other value is stored
     * as given. Both paths follow the same construction rules as the other scalars.
     */
    public void realmSet$tagsFilterString(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tagsFilterStringColKey, row.getObjectKey(), true);
                return;
            } else {
                row.getTable().setString(columnInfo.tagsFilterStringColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.tagsFilterStringColKey);
                return;
            } else {
                proxyState.getRow$realm().setString(columnInfo.tagsFilterStringColKey, value);
            }
        }
    }

    /**
     * Reads the nullable keywords column directly from the row after the validity check.
     */
    @SuppressWarnings("cast")
    public java.lang.String realmGet$keywords() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.keywordsColKey);
    }

    /**
     * Same handling as realmSet$tagsFilterString, on the keywords column: null clears it, and
     * writes during construction carry the default flag.
     */
    public void realmSet$keywords(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.keywordsColKey, row.getObjectKey(), true);
                return;
            } else {
                row.getTable().setString(columnInfo.keywordsColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.keywordsColKey);
                return;
            } else {
                proxyState.getRow$realm().setString(columnInfo.keywordsColKey, value);
            }
        }
    }

    /**
     * The schema below marks valueType required, so the getter has no null case of its own.
     */
    @SuppressWarnings("cast")
    public java.lang.String realmGet$valueType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.valueTypeColKey);
    }

    /**
     * valueType is required, so null is rejected with IllegalArgumentException both during
     * construction and afterwards, as realmSet$updatedAt does.
     */
    public void realmSet$valueType(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
              throw new IllegalArgumentException("Trying to set non-nullable field 'valueType' to null.");
            } else {
                row.getTable().setString(columnInfo.valueTypeColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
              throw new IllegalArgumentException("Trying to set non-nullable field 'valueType' to null.");
            } else {
                proxyState.getRow$realm().setString(columnInfo.valueTypeColKey, value);
            }
        }
    }

    /**
     * Follows a to-one link. An empty link returns null. Otherwise realm.get builds a Ticket proxy
     * for the linked object key, with default values off and no excluded fields.
     */
    public com.solvonia.app.model.data.Ticket realmGet$voiting() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.voitingColKey)) {
            return null;
        }
        // The false and the empty list mean the linked proxy is built over its existing row, so no
        // defaults are applied to it.
        return proxyState.getRealm$realm().get(com.solvonia.app.model.data.Ticket.class, proxyState.getRow$realm().getLink(columnInfo.voitingColKey), false, Collections.<String>emptyList());
    }

    /**
     * The link setter pattern shared by ticket, movie, announcement, promocode and feedInfoItem.
     * During construction it honours the default flag and the excluded names, copies an unmanaged
     * value into the Realm with copyToRealmOrUpdate, and then stores the target's object key.
     * After construction no copy is made, so checkValidObject runs on the value before its key is
     * read.
     */
    public void realmSet$voiting(com.solvonia.app.model.data.Ticket value) {
        // Cast before the branch; the Realm is only used to copy an unmanaged value during
        // construction.
        final Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("voiting")) {
                return;
            }
            // A managed value is linked as it is. An unmanaged one is replaced by the managed
            // object returned from copyToRealmOrUpdate before its key is taken.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Null clears the link. Unlike the scalar setters, this construction branch clears
                // through the row, not through a default-flagged table write.
                row.nullifyLink(columnInfo.voitingColKey);
            } else {
                // The object key is read from the linked proxy's own row, which is why the value
                // must be a managed proxy by this point.
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.voitingColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.voitingColKey);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.voitingColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Same lookup as realmGet$voiting, on the ticket column. Both columns point to Ticket rows,
     * each stored on its own.
     */
    public com.solvonia.app.model.data.Ticket realmGet$ticket() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.ticketColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(com.solvonia.app.model.data.Ticket.class, proxyState.getRow$realm().getLink(columnInfo.ticketColKey), false, Collections.<String>emptyList());
    }

    /**
     * Same link handling as realmSet$voiting, writing the ticket column.
     */
    public void realmSet$ticket(com.solvonia.app.model.data.Ticket value) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("ticket")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.ticketColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.ticketColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.ticketColKey);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.ticketColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Follows the movie link. An empty link returns null; otherwise a Movie proxy is built over
     * the linked row.
     */
    public com.solvonia.app.model.data.Movie realmGet$movie() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.movieColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(com.solvonia.app.model.data.Movie.class, proxyState.getRow$realm().getLink(columnInfo.movieColKey), false, Collections.<String>emptyList());
    }

    /**
     * Same link handling as realmSet$voiting, on the movie column, linking to Movie rows.
     */
    public void realmSet$movie(com.solvonia.app.model.data.Movie value) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("movie")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.movieColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.movieColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.movieColKey);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.movieColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * announcement also links to a Movie row, in its own column, so one Movie can be reached from
     * both movie and announcement.
     */
    public com.solvonia.app.model.data.Movie realmGet$announcement() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.announcementColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(com.solvonia.app.model.data.Movie.class, proxyState.getRow$realm().getLink(columnInfo.announcementColKey), false, Collections.<String>emptyList());
    }

    /**
     * Same link handling as realmSet$voiting, writing the announcement column.
     */
    public void realmSet$announcement(com.solvonia.app.model.data.Movie value) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("announcement")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.announcementColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.announcementColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.announcementColKey);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.announcementColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Follows the promocode link to a Promocode row, or returns null when the link is empty.
     */
    public com.solvonia.app.model.data.Promocode realmGet$promocode() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.promocodeColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(com.solvonia.app.model.data.Promocode.class, proxyState.getRow$realm().getLink(columnInfo.promocodeColKey), false, Collections.<String>emptyList());
    }

    /**
     * Same link handling as realmSet$voiting, writing the promocode column.
     */
    public void realmSet$promocode(com.solvonia.app.model.data.Promocode value) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("promocode")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.promocodeColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.promocodeColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.promocodeColKey);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.promocodeColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Follows the uncompletedProfile link to an UncompletedProfileInfo row, or returns null when
     * the link is empty.
     */
    public com.solvonia.app.model.data.UncompletedProfileInfo realmGet$uncompletedProfile() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.uncompletedProfileColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(com.solvonia.app.model.data.UncompletedProfileInfo.class, proxyState.getRow$realm().getLink(columnInfo.uncompletedProfileColKey), false, Collections.<String>emptyList());
    }

    /**
     * Same link handling as realmSet$voiting, except that an unmanaged value is brought in with
     * copyToRealm instead of copyToRealmOrUpdate.
     */
    public void realmSet$uncompletedProfile(com.solvonia.app.model.data.UncompletedProfileInfo value) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("uncompletedProfile")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.uncompletedProfileColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.uncompletedProfileColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.uncompletedProfileColKey);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.uncompletedProfileColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Follows the feedInfoItem link to a FeedInfoItem row, or returns null when the link is empty.
     */
    public com.solvonia.app.model.data.FeedInfoItem realmGet$feedInfoItem() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.feedInfoItemColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(com.solvonia.app.model.data.FeedInfoItem.class, proxyState.getRow$realm().getLink(columnInfo.feedInfoItemColKey), false, Collections.<String>emptyList());
    }

    /**
     * Same link handling as realmSet$voiting, writing the feedInfoItem column.
     */
    public void realmSet$feedInfoItem(com.solvonia.app.model.data.FeedInfoItem value) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("feedInfoItem")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.feedInfoItemColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.feedInfoItemColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.feedInfoItemColKey);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.feedInfoItemColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Describes the FeedItem table this class expects. The 17 passed to the builder matches the
     * number of properties added below. On scalar properties, the first and third flags line up
     * with the setters above as primary key and required. cursor is the only primary key; cursor,
     * updatedAt, position, hasPrevious, hasNext and valueType are required; lastShowtimeDate,
     * tagsFilterString and keywords may be null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "FeedItem", false, 17, 0);
        builder.addPersistedProperty("", "cursor", RealmFieldType.STRING, true, false, true);
        builder.addPersistedProperty("", "updatedAt", RealmFieldType.DATE, false, false, true);
        builder.addPersistedProperty("", "position", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "hasPrevious", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "hasNext", RealmFieldType.BOOLEAN, false, false, true);
        // tags is a list of links to Tag. The other link properties are single links, which the
        // getters above return as null when empty.
        builder.addPersistedLinkProperty("", "tags", RealmFieldType.LIST, "Tag");
        builder.addPersistedProperty("", "lastShowtimeDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "tagsFilterString", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "keywords", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "valueType", RealmFieldType.STRING, false, false, true);
        builder.addPersistedLinkProperty("", "voiting", RealmFieldType.OBJECT, "Ticket");
        builder.addPersistedLinkProperty("", "ticket", RealmFieldType.OBJECT, "Ticket");
        builder.addPersistedLinkProperty("", "movie", RealmFieldType.OBJECT, "Movie");
        builder.addPersistedLinkProperty("", "announcement", RealmFieldType.OBJECT, "Movie");
        builder.addPersistedLinkProperty("", "promocode", RealmFieldType.OBJECT, "Promocode");
        builder.addPersistedLinkProperty("", "uncompletedProfile", RealmFieldType.OBJECT, "UncompletedProfileInfo");
        builder.addPersistedLinkProperty("", "feedInfoItem", RealmFieldType.OBJECT, "FeedInfoItem");
        return builder.build();
    }

    /**
     * Returns the instance built once at class initialisation, not a new one per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column keys for the given schema through FeedItemColumnInfo's schema
     * constructor.
     */
    public static FeedItemColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new FeedItemColumnInfo(schemaInfo);
    }

    /**
     * The class name used for the table. It is the same name given to the schema builder and to
     * the column info lookup.
     */
    public static String getSimpleClassName() {
        return "FeedItem";
    }

    /**
     * Exposes the same internal name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "FeedItem";
    }

    /**
     * Creates or updates one managed FeedItem from a JSONObject. With update true, an existing row
     * whose cursor matches is reused; otherwise a new row is created with the cursor as primary
     * key. Only keys present in the JSON are written, so absent fields keep their stored or
     * default values. Nested objects are parsed by the linked types' own
     * createOrUpdateUsingJsonObject with the same update flag.
     */
    @SuppressWarnings("cast")
    public static com.solvonia.app.model.data.FeedItem createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Collects the link fields the JSON will set, so that construction of a new object skips
        // them, since the link setters return early for excluded names. The capacity 8 equals the
        // number of link and list fields checked below.
        final List<String> excludeFields = new ArrayList<String>(8);
        com.solvonia.app.model.data.FeedItem obj = null;
        if (update) {
            Table table = realm.getTable(com.solvonia.app.model.data.FeedItem.class);
            FeedItemColumnInfo columnInfo = (FeedItemColumnInfo) realm.getSchema().getColumnInfo(com.solvonia.app.model.data.FeedItem.class);
            long pkColumnKey = columnInfo.cursorColKey;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is true both for a JSON null and for a missing key. In either case
            // rowIndex stays NO_MATCH and the code falls through to creating an object.
            if (!json.isNull("cursor")) {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("cursor"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Binds the proxy to the found row with default values off, so construction
                    // does not overwrite the stored data.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.solvonia.app.model.data.FeedItem.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_solvonia_app_model_data_FeedItemRealmProxy();
                } finally {
                    // The finally clears the context even when construction throws, so a stale row
                    // cannot reach the next proxy made on this thread.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched the cursor.
        if (obj == null) {
            if (json.has("tags")) {
                excludeFields.add("tags");
            }
            if (json.has("voiting")) {
                excludeFields.add("voiting");
            }
            if (json.has("ticket")) {
                excludeFields.add("ticket");
            }
            if (json.has("movie")) {
                excludeFields.add("movie");
            }
            if (json.has("announcement")) {
                excludeFields.add("announcement");
            }
            if (json.has("promocode")) {
                excludeFields.add("promocode");
            }
            if (json.has("uncompletedProfile")) {
                excludeFields.add("uncompletedProfile");
            }
            if (json.has("feedInfoItem")) {
                excludeFields.add("feedInfoItem");
            }
            // The cursor key must be present. An explicit JSON null creates an object whose
            // primary key is null, while a missing key throws IllegalArgumentException.
            if (json.has("cursor")) {
                if (json.isNull("cursor")) {
                    // Created with default values accepted, except for the excluded link fields
                    // collected above.
                    obj = (io.realm.com_solvonia_app_model_data_FeedItemRealmProxy) realm.createObjectInternal(com.solvonia.app.model.data.FeedItem.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_solvonia_app_model_data_FeedItemRealmProxy) realm.createObjectInternal(com.solvonia.app.model.data.FeedItem.class, json.getString("cursor"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'cursor'.");
            }
        }

        // From here obj is a managed proxy whose construction has finished, so each setter call
        // writes straight to the row.
        final com_solvonia_app_model_data_FeedItemRealmProxyInterface objProxy = (com_solvonia_app_model_data_FeedItemRealmProxyInterface) obj;
        if (json.has("updatedAt")) {
            // A JSON null is passed on and then rejected by the setter, because updatedAt is
            // required.
            if (json.isNull("updatedAt")) {
                objProxy.realmSet$updatedAt(null);
            } else {
                // Strings go through JsonUtils.stringToDate. Any other value is read as
                // milliseconds since the epoch; for example 1500 gives a Date 1.5 seconds after
                // the epoch.
                Object timestamp = json.get("updatedAt");
                if (timestamp instanceof String) {
                    objProxy.realmSet$updatedAt(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$updatedAt(new Date(json.getLong("updatedAt")));
                }
            }
        }
        if (json.has("position")) {
            // Primitive columns reject a JSON null up front with IllegalArgumentException, before
            // getInt or getBoolean is reached.
            if (json.isNull("position")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'position' to null.");
            } else {
                objProxy.realmSet$position((int) json.getInt("position"));
            }
        }
        if (json.has("hasPrevious")) {
            if (json.isNull("hasPrevious")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'hasPrevious' to null.");
            } else {
                objProxy.realmSet$hasPrevious((boolean) json.getBoolean("hasPrevious"));
            }
        }
        if (json.has("hasNext")) {
            if (json.isNull("hasNext")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'hasNext' to null.");
            } else {
                objProxy.realmSet$hasNext((boolean) json.getBoolean("hasNext"));
            }
        }
        if (json.has("tags")) {
            // A JSON null empties the list through realmSet$tags(null).
            if (json.isNull("tags")) {
                objProxy.realmSet$tags(null);
            } else {
                // A non-null array replaces the contents. The managed list is cleared, then each
                // element is created or updated as a Tag and appended in array order, so an array
                // of two objects leaves exactly two links in that order.
                objProxy.realmGet$tags().clear();
                JSONArray array = json.getJSONArray("tags");
                for (int i = 0; i < array.length(); i++) {
                    com.solvonia.app.model.data.Tag item = com_solvonia_app_model_data_TagRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$tags().add(item);
                }
            }
        }
        if (json.has("lastShowtimeDate")) {
            if (json.isNull("lastShowtimeDate")) {
                objProxy.realmSet$lastShowtimeDate(null);
            } else {
                Object timestamp = json.get("lastShowtimeDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$lastShowtimeDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$lastShowtimeDate(new Date(json.getLong("lastShowtimeDate")));
                }
            }
        }
        if (json.has("tagsFilterString")) {
            if (json.isNull("tagsFilterString")) {
                objProxy.realmSet$tagsFilterString(null);
            } else {
                objProxy.realmSet$tagsFilterString((java.lang.String) json.getString("tagsFilterString"));
            }
        }
        if (json.has("keywords")) {
            if (json.isNull("keywords")) {
                objProxy.realmSet$keywords(null);
            } else {
                objProxy.realmSet$keywords((java.lang.String) json.getString("keywords"));
            }
        }
        if (json.has("valueType")) {
            // A JSON null reaches realmSet$valueType and throws there, because valueType is
            // required. The two nullable strings above store null instead.
            if (json.isNull("valueType")) {
                objProxy.realmSet$valueType(null);
            } else {
                objProxy.realmSet$valueType((java.lang.String) json.getString("valueType"));
            }
        }
        // A nested object is created or updated through the linked type with the same update flag
        // before the link is set. A JSON null clears the link.
        if (json.has("voiting")) {
            if (json.isNull("voiting")) {
                objProxy.realmSet$voiting(null);
            } else {
                com.solvonia.app.model.data.Ticket voitingObj = com_solvonia_app_model_data_TicketRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("voiting"), update);
                objProxy.realmSet$voiting(voitingObj);
            }
        }
        if (json.has("ticket")) {
            if (json.isNull("ticket")) {
                objProxy.realmSet$ticket(null);
            } else {
                com.solvonia.app.model.data.Ticket ticketObj = com_solvonia_app_model_data_TicketRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("ticket"), update);
                objProxy.realmSet$ticket(ticketObj);
            }
        }
        if (json.has("movie")) {
            if (json.isNull("movie")) {
                objProxy.realmSet$movie(null);
            } else {
                com.solvonia.app.model.data.Movie movieObj = com_solvonia_app_model_data_MovieRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("movie"), update);
                objProxy.realmSet$movie(movieObj);
            }
        }
        if (json.has("announcement")) {
            if (json.isNull("announcement")) {
                objProxy.realmSet$announcement(null);
            } else {
                com.solvonia.app.model.data.Movie announcementObj = com_solvonia_app_model_data_MovieRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("announcement"), update);
                objProxy.realmSet$announcement(announcementObj);
            }
        }
        if (json.has("promocode")) {
            if (json.isNull("promocode")) {
                objProxy.realmSet$promocode(null);
            } else {
                com.solvonia.app.model.data.Promocode promocodeObj = com_solvonia_app_model_data_PromocodeRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("promocode"), update);
                objProxy.realmSet$promocode(promocodeObj);
            }
        }
        // Same handling for the profile link, through the UncompletedProfileInfo proxy's JSON
        // reader.
        if (json.has("uncompletedProfile")) {
            if (json.isNull("uncompletedProfile")) {
                objProxy.realmSet$uncompletedProfile(null);
            } else {
                com.solvonia.app.model.data.UncompletedProfileInfo uncompletedProfileObj = com_solvonia_app_model_data_UncompletedProfileInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("uncompletedProfile"), update);
                objProxy.realmSet$uncompletedProfile(uncompletedProfileObj);
            }
        }
        if (json.has("feedInfoItem")) {
            if (json.isNull("feedInfoItem")) {
                objProxy.realmSet$feedInfoItem(null);
            } else {
                com.solvonia.app.model.data.FeedInfoItem feedInfoItemObj = com_solvonia_app_model_data_FeedInfoItemRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("feedInfoItem"), update);
                objProxy.realmSet$feedInfoItem(feedInfoItemObj);
            }
        }
        // Returns the proxy from the update branch or the newly created object, with every field
        // present in the JSON applied.
        return obj;
    }

    /**
     * Streaming variant. It fills a new unmanaged FeedItem from the reader, then passes it to
     * copyToRealmOrUpdate, so a stored row with the same cursor is updated instead of a second one
     * being added.
     */
    @SuppressWarnings("cast")
    public static com.solvonia.app.model.data.FeedItem createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        com.solvonia.app.model.data.FeedItem obj = new com.solvonia.app.model.data.FeedItem();
        // objProxy is the plain object cast to the accessor interface, so these calls go to
        // FeedItem's own accessors, not to a row.
        final com_solvonia_app_model_data_FeedItemRealmProxyInterface objProxy = (com_solvonia_app_model_data_FeedItemRealmProxyInterface) obj;
        // Set when the cursor name is seen, whether its value is null or not, and checked once the
        // object has been closed.
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("cursor")) {
                // A null token still has to be consumed with skipValue, so that the reader moves
                // on to the next name.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$cursor((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$cursor(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("updatedAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$updatedAt(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // Numbers are milliseconds since the epoch. A negative value is read but not
                    // stored, so -5, for example, leaves updatedAt as the new FeedItem holds it.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$updatedAt(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$updatedAt(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("position")) {
                // A null for a primitive column is consumed and then rejected, so the reader is
                // already past the value when the exception propagates.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'position' to null.");
                } else {
                    objProxy.realmSet$position((int) reader.nextInt());
                }
            } else if (name.equals("hasPrevious")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'hasPrevious' to null.");
                } else {
                    objProxy.realmSet$hasPrevious((boolean) reader.nextBoolean());
                }
            } else if (name.equals("hasNext")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'hasNext' to null.");
                } else {
                    objProxy.realmSet$hasNext((boolean) reader.nextBoolean());
                }
            } else if (name.equals("tags")) {
                // Each link or list value is either a null token, which is skipped and stored as
                // null, or a nested object or array handed to the linked type's stream reader.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$tags(null);
                } else {
                    // A fresh unmanaged list is installed, and each array element is read as a Tag
                    // by the Tag stream reader, in order between beginArray and endArray.
                    objProxy.realmSet$tags(new RealmList<com.solvonia.app.model.data.Tag>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.solvonia.app.model.data.Tag item = com_solvonia_app_model_data_TagRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$tags().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("lastShowtimeDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$lastShowtimeDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$lastShowtimeDate(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$lastShowtimeDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("tagsFilterString")) {
                // Nullable strings accept null. The null token is skipped so that the reader stays
                // aligned with the next name.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$tagsFilterString((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$tagsFilterString(null);
                }
            } else if (name.equals("keywords")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$keywords((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$keywords(null);
                }
            } else if (name.equals("valueType")) {
                // valueType is read like the nullable strings here; the value then goes to the
                // unmanaged object's accessor, not to a row.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$valueType((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$valueType(null);
                }
            } else if (name.equals("voiting")) {
                // Nested objects are read in place from the same reader, so the reader must be
                // positioned at their BEGIN_OBJECT token, which peek confirmed was not NULL.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$voiting(null);
                } else {
                    com.solvonia.app.model.data.Ticket voitingObj = com_solvonia_app_model_data_TicketRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$voiting(voitingObj);
                }
            } else if (name.equals("ticket")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$ticket(null);
                } else {
                    com.solvonia.app.model.data.Ticket ticketObj = com_solvonia_app_model_data_TicketRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$ticket(ticketObj);
                }
            } else if (name.equals("movie")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$movie(null);
                } else {
                    com.solvonia.app.model.data.Movie movieObj = com_solvonia_app_model_data_MovieRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$movie(movieObj);
                }
            } else if (name.equals("announcement")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$announcement(null);
                } else {
                    com.solvonia.app.model.data.Movie announcementObj = com_solvonia_app_model_data_MovieRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$announcement(announcementObj);
                }
            } else if (name.equals("promocode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$promocode(null);
                } else {
                    com.solvonia.app.model.data.Promocode promocodeObj = com_solvonia_app_model_data_PromocodeRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$promocode(promocodeObj);
                }
            } else if (name.equals("uncompletedProfile")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$uncompletedProfile(null);
                } else {
                    com.solvonia.app.model.data.UncompletedProfileInfo uncompletedProfileObj = com_solvonia_app_model_data_UncompletedProfileInfoRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$uncompletedProfile(uncompletedProfileObj);
                }
            } else if (name.equals("feedInfoItem")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$feedInfoItem(null);
                } else {
                    com.solvonia.app.model.data.FeedInfoItem feedInfoItemObj = com_solvonia_app_model_data_FeedInfoItemRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$feedInfoItem(feedInfoItemObj);
                }
            } else {
                // Unknown names are skipped together with their whole value, so extra JSON keys do
                // not break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The check runs after endObject, so the whole object has been read before a missing
        // cursor is reported.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'cursor'.");
        }
        // The unmanaged object, including any nested objects read above, is written through
        // copyToRealmOrUpdate, and the managed result is returned.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy. The context is set on this thread only for the
     * constructor call, which reads it through realm$injectObjectContext, and is cleared right
     * after so the next construction cannot pick up this row.
     */
    static com_solvonia_app_model_data_FeedItemRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.solvonia.app.model.data.FeedItem.class), false, Collections.<String>emptyList());
        io.realm.com_solvonia_app_model_data_FeedItemRealmProxy obj = new io.realm.com_solvonia_app_model_data_FeedItemRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Entry point for copying a FeedItem graph into realm. An object already managed by a Realm at
     * the same path is returned unchanged, one from a Realm on another thread is refused, and the
     * cache returns any object already copied during this operation. With update true and an
     * existing row for the cursor, that row is overwritten through update; otherwise copy creates
     * a new row.
     */
    public static com.solvonia.app.model.data.FeedItem copyOrUpdate(Realm realm, FeedItemColumnInfo columnInfo, com.solvonia.app.model.data.FeedItem object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are copied like unmanaged ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // A proxy belongs to the thread of its Realm, so one from another thread throws
                // IllegalArgumentException before anything is read from it.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same path means the same file, so the object can be used in realm as it is.
                // A managed object from a different file falls through and is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // An object already handled earlier in this copy, for example one reached twice through
        // links, maps to the managed object made the first time.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.solvonia.app.model.data.FeedItem) cachedRealmObject;
        }

        com.solvonia.app.model.data.FeedItem realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.solvonia.app.model.data.FeedItem.class);
            long pkColumnKey = columnInfo.cursorColKey;
            // Looks up the row by the source's cursor. No match turns this into a plain copy, even
            // though update was requested.
            String value = ((com_solvonia_app_model_data_FeedItemRealmProxyInterface) object).realmGet$cursor();
            long rowIndex = table.findFirstString(pkColumnKey, value);
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The existing row is wrapped with default values off, then cached before
                    // update runs, so any reference back to this FeedItem inside the graph
                    // resolves to the same managed object.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_solvonia_app_model_data_FeedItemRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // The update flag passed on to copy still reaches the linked types, so nested objects may
        // be updated even when this FeedItem is newly created.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject. The scalars go into an OsObjectBuilder and are written
     * when the object is created. The links and the tags list are then set through the new proxy's
     * setters, each target taken from the cache or copied with its own copyOrUpdate using the same
     * update flag and flags.
     */
    public static com.solvonia.app.model.data.FeedItem copy(Realm realm, FeedItemColumnInfo columnInfo, com.solvonia.app.model.data.FeedItem newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A second call for an object already copied in this operation returns that copy instead
        // of making another row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.solvonia.app.model.data.FeedItem) cachedRealmObject;
        }

        com_solvonia_app_model_data_FeedItemRealmProxyInterface realmObjectSource = (com_solvonia_app_model_data_FeedItemRealmProxyInterface) newObject;

        Table table = realm.getTable(com.solvonia.app.model.data.FeedItem.class);
        // The builder gathers the column values so the row is created with them in one call,
        // rather than one write per column.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.cursorColKey, realmObjectSource.realmGet$cursor());
        builder.addDate(columnInfo.updatedAtColKey, realmObjectSource.realmGet$updatedAt());
        builder.addInteger(columnInfo.positionColKey, realmObjectSource.realmGet$position());
        builder.addBoolean(columnInfo.hasPreviousColKey, realmObjectSource.realmGet$hasPrevious());
        builder.addBoolean(columnInfo.hasNextColKey, realmObjectSource.realmGet$hasNext());
        builder.addDate(columnInfo.lastShowtimeDateColKey, realmObjectSource.realmGet$lastShowtimeDate());
        builder.addString(columnInfo.tagsFilterStringColKey, realmObjectSource.realmGet$tagsFilterString());
        builder.addString(columnInfo.keywordsColKey, realmObjectSource.realmGet$keywords());
        builder.addString(columnInfo.valueTypeColKey, realmObjectSource.realmGet$valueType());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // The new row is wrapped with default values off, so constructing the proxy writes nothing
        // over the values just created.
        io.realm.com_solvonia_app_model_data_FeedItemRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        RealmList<com.solvonia.app.model.data.Tag> tagsList = realmObjectSource.realmGet$tags();
        // A null source list leaves the new row's list untouched. A non-null one is cleared and
        // refilled in source order.
        if (tagsList != null) {
            RealmList<com.solvonia.app.model.data.Tag> tagsRealmList = realmObjectCopy.realmGet$tags();
            tagsRealmList.clear();
            for (int i = 0; i < tagsList.size(); i++) {
                com.solvonia.app.model.data.Tag tagsItem = tagsList.get(i);
                // The cache makes a Tag that appears more than once, in this list or elsewhere in
                // the graph, map to one managed Tag.
                com.solvonia.app.model.data.Tag cachetagsItem = (com.solvonia.app.model.data.Tag) cache.get(tagsItem);
                if (cachetagsItem != null) {
                    tagsRealmList.add(cachetagsItem);
                } else {
                    tagsRealmList.add(com_solvonia_app_model_data_TagRealmProxy.copyOrUpdate(realm, (com_solvonia_app_model_data_TagRealmProxy.TagColumnInfo) realm.getSchema().getColumnInfo(com.solvonia.app.model.data.Tag.class), tagsItem, update, cache, flags));
                }
            }
        }

        com.solvonia.app.model.data.Ticket voitingObj = realmObjectSource.realmGet$voiting();
        // A null link is written as null. Otherwise the target comes from the cache, or from the
        // Ticket proxy's copyOrUpdate, which adds it to the cache for later references; the same
        // steps follow for each link below.
        if (voitingObj == null) {
            realmObjectCopy.realmSet$voiting(null);
        } else {
            com.solvonia.app.model.data.Ticket cachevoiting = (com.solvonia.app.model.data.Ticket) cache.get(voitingObj);
            if (cachevoiting != null) {
                realmObjectCopy.realmSet$voiting(cachevoiting);
            } else {
                realmObjectCopy.realmSet$voiting(com_solvonia_app_model_data_TicketRealmProxy.copyOrUpdate(realm, (com_solvonia_app_model_data_TicketRealmProxy.TicketColumnInfo) realm.getSchema().getColumnInfo(com.solvonia.app.model.data.Ticket.class), voitingObj, update, cache, flags));
            }
        }

        com.solvonia.app.model.data.Ticket ticketObj = realmObjectSource.realmGet$ticket();
        if (ticketObj == null) {
            realmObjectCopy.realmSet$ticket(null);
        } else {
            com.solvonia.app.model.data.Ticket cacheticket = (com.solvonia.app.model.data.Ticket) cache.get(ticketObj);
            if (cacheticket != null) {
                realmObjectCopy.realmSet$ticket(cacheticket);
            } else {
                realmObjectCopy.realmSet$ticket(com_solvonia_app_model_data_TicketRealmProxy.copyOrUpdate(realm, (com_solvonia_app_model_data_TicketRealmProxy.TicketColumnInfo) realm.getSchema().getColumnInfo(com.solvonia.app.model.data.Ticket.class), ticketObj, update, cache, flags));
            }
        }

        com.solvonia.app.model.data.Movie movieObj = realmObjectSource.realmGet$movie();
        if (movieObj == null) {
            realmObjectCopy.realmSet$movie(null);
        } else {
            com.solvonia.app.model.data.Movie cachemovie = (com.solvonia.app.model.data.Movie) cache.get(movieObj);
            if (cachemovie != null) {
                realmObjectCopy.realmSet$movie(cachemovie);
            } else {
                realmObjectCopy.realmSet$movie(com_solvonia_app_model_data_MovieRealmProxy.copyOrUpdate(realm, (com_solvonia_app_model_data_MovieRealmProxy.MovieColumnInfo) realm.getSchema().getColumnInfo(com.solvonia.app.model.data.Movie.class), movieObj, update, cache, flags));
            }
        }

        // announcement uses the Movie proxy just like movie, and the shared cache makes both
        // resolve to one row when they refer to the same source Movie.
        com.solvonia.app.model.data.Movie announcementObj = realmObjectSource.realmGet$announcement();
        if (announcementObj == null) {
            realmObjectCopy.realmSet$announcement(null);
        } else {
            com.solvonia.app.model.data.Movie cacheannouncement = (com.solvonia.app.model.data.Movie) cache.get(announcementObj);
            if (cacheannouncement != null) {
                realmObjectCopy.realmSet$announcement(cacheannouncement);
            } else {
                realmObjectCopy.realmSet$announcement(com_solvonia_app_model_data_MovieRealmProxy.copyOrUpdate(realm, (com_solvonia_app_model_data_MovieRealmProxy.MovieColumnInfo) realm.getSchema().getColumnInfo(com.solvonia.app.model.data.Movie.class), announcementObj, update, cache, flags));
            }
        }

        com.solvonia.app.model.data.Promocode promocodeObj = realmObjectSource.realmGet$promocode();
        if (promocodeObj == null) {
            realmObjectCopy.realmSet$promocode(null);
        } else {
            com.solvonia.app.model.data.Promocode cachepromocode = (com.solvonia.app.model.data.Promocode) cache.get(promocodeObj);
            if (cachepromocode != null) {
                realmObjectCopy.realmSet$promocode(cachepromocode);
            } else {
                realmObjectCopy.realmSet$promocode(com_solvonia_app_model_data_PromocodeRealmProxy.copyOrUpdate(realm, (com_solvonia_app_model_data_PromocodeRealmProxy.PromocodeColumnInfo) realm.getSchema().getColumnInfo(com.solvonia.app.model.data.Promocode.class), promocodeObj, update, cache, flags));
            }
        }

        // The profile link follows the same cache-then-copyOrUpdate steps through the
        // UncompletedProfileInfo proxy.
        com.solvonia.app.model.data.UncompletedProfileInfo uncompletedProfileObj = realmObjectSource.realmGet$uncompletedProfile();
        if (uncompletedProfileObj == null) {
            realmObjectCopy.realmSet$uncompletedProfile(null);
        } else {
            com.solvonia.app.model.data.UncompletedProfileInfo cacheuncompletedProfile = (com.solvonia.app.model.data.UncompletedProfileInfo) cache.get(uncompletedProfileObj);
            if (cacheuncompletedProfile != null) {
                realmObjectCopy.realmSet$uncompletedProfile(cacheuncompletedProfile);
            } else {
                realmObjectCopy.realmSet$uncompletedProfile(com_solvonia_app_model_data_UncompletedProfileInfoRealmProxy.copyOrUpdate(realm, (com_solvonia_app_model_data_UncompletedProfileInfoRealmProxy.UncompletedProfileInfoColumnInfo) realm.getSchema().getColumnInfo(com.solvonia.app.model.data.UncompletedProfileInfo.class), uncompletedProfileObj, update, cache, flags));
            }
        }

        com.solvonia.app.model.data.FeedInfoItem feedInfoItemObj = realmObjectSource.realmGet$feedInfoItem();
        if (feedInfoItemObj == null) {
            realmObjectCopy.realmSet$feedInfoItem(null);
        } else {
            com.solvonia.app.model.data.FeedInfoItem cachefeedInfoItem = (com.solvonia.app.model.data.FeedInfoItem) cache.get(feedInfoItemObj);
            if (cachefeedInfoItem != null) {
                realmObjectCopy.realmSet$feedInfoItem(cachefeedInfoItem);
            } else {
                realmObjectCopy.realmSet$feedInfoItem(com_solvonia_app_model_data_FeedInfoItemRealmProxy.copyOrUpdate(realm, (com_solvonia_app_model_data_FeedInfoItemRealmProxy.FeedInfoItemColumnInfo) realm.getSchema().getColumnInfo(com.solvonia.app.model.data.FeedInfoItem.class), feedInfoItemObj, update, cache, flags));
            }
        }

        // Returns the new managed proxy, which has already been placed in the cache.
        return realmObjectCopy;
    }

    /**
     * Writes one FeedItem and its graph straight through the native table without creating
     * proxies, and returns the row key. Unlike insertOrUpdate, it refuses an existing cursor: a
     * match throws through throwDuplicatePrimaryKeyException. Null scalars and null links are
     * skipped, so those columns keep whatever the new row holds.
     */
    public static long insert(Realm realm, com.solvonia.app.model.data.FeedItem object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A managed object from a Realm at the same path is not written again; its existing
            // key is returned.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.solvonia.app.model.data.FeedItem.class);
        long tableNativePtr = table.getNativePtr();
        FeedItemColumnInfo columnInfo = (FeedItemColumnInfo) realm.getSchema().getColumnInfo(com.solvonia.app.model.data.FeedItem.class);
        long pkColumnKey = columnInfo.cursorColKey;
        String value = ((com_solvonia_app_model_data_FeedItemRealmProxyInterface) object).realmGet$cursor();
        long rowIndex = Table.NO_MATCH;
        // A null cursor skips the lookup, and a row is created with a null primary key.
        if (value != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, value);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, value);
        } else {
            // An existing row with this cursor makes insert fail instead of overwriting it.
            Table.throwDuplicatePrimaryKeyException(value);
        }
        // Recorded before links and list items are written. If the graph leads back to this
        // object, the nested insert then finds its key in the cache instead of inserting it again.
        cache.put(object, rowIndex);

        // Dates are stored as milliseconds from getTime.
        Date realmGet$updatedAt = ((com_solvonia_app_model_data_FeedItemRealmProxyInterface)object).realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt.getTime(), false);
        }
        // Primitive columns are always written, because their getters cannot return null.
        Table.nativeSetLong(tableNativePtr, columnInfo.positionColKey, rowIndex, ((com_solvonia_app_model_data_FeedItemRealmProxyInterface)object).realmGet$position(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasPreviousColKey, rowIndex, ((com_solvonia_app_model_data_FeedItemRealmProxyInterface)object).realmGet$hasPrevious(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasNextColKey, rowIndex, ((com_solvonia_app_model_data_FeedItemRealmProxyInterface)object).realmGet$hasNext(), false);

        RealmList<com.solvonia.app.model.data.Tag> tagsList = ((com_solvonia_app_model_data_FeedItemRealmProxyInterface) object).realmGet$tags();
        if (tagsList != null) {
            // The tag list is addressed through the new row. Each item's row key comes from the
            // cache or from Tag's insert, then is appended in source order.
            OsList tagsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tagsColKey);
            for (Tag tagsItem : tagsList) {
                Long cacheItemIndextags = cache.get(tagsItem);
                if (cacheItemIndextags == null) {
                    cacheItemIndextags = com_solvonia_app_model_data_TagRealmProxy.insert(realm, tagsItem, cache);
                }
                tagsOsList.addRow(cacheItemIndextags);
            }
        }

        Date realmGet$lastShowtimeDate = ((com_solvonia_app_model_data_FeedItemRealmProxyInterface)object).realmGet$lastShowtimeDate();
        if (realmGet$lastShowtimeDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastShowtimeDateColKey, rowIndex, realmGet$lastShowtimeDate.getTime(), false);
        }
        String realmGet$tagsFilterString = ((com_solvonia_app_model_data_FeedItemRealmProxyInterface)object).realmGet$tagsFilterString();
        if (realmGet$tagsFilterString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tagsFilterStringColKey, rowIndex, realmGet$tagsFilterString, false);
        }
        String realmGet$keywords = ((com_solvonia_app_model_data_FeedItemRealmProxyInterface)object).realmGet$keywords();
        if (realmGet$keywords != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.keywordsColKey, rowIndex, realmGet$keywords, false);
        }
        String realmGet$valueType = ((com_solvonia_app_model_data_FeedItemRealmProxyInterface)object).realmGet$valueType();
        if (realmGet$valueType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.valueTypeColKey, rowIndex, realmGet$valueType, false);
        }

        // Each non-null link is resolved to a row key the same way, cached or freshly inserted by
        // the linked type, and then written with nativeSetLink.
        com.solvonia.app.model.data.Ticket voitingObj = ((com_solvonia_app_model_data_FeedItemRealmProxyInterface) object).realmGet$voiting();
        if (voitingObj != null) {
            Long cachevoiting = cache.get(voitingObj);
            if (cachevoiting == null) {
                cachevoiting = com_solvonia_app_model_data_TicketRealmProxy.insert(realm, voitingObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.voitingColKey, rowIndex, cachevoiting, false);
        }

        com.solvonia.app.model.data.Ticket ticketObj = ((com_solvonia_app_model_data_FeedItemRealmProxyInterface) object).realmGet$ticket();
        if (ticketObj != null) {
            Long cacheticket = cache.get(ticketObj);
            if (cacheticket == null) {
                cacheticket = com_solvonia_app_model_data_TicketRealmProxy.insert(realm, ticketObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.ticketColKey, rowIndex, cacheticket, false);
        }

        com.solvonia.app.model.data.Movie movieObj = ((com_solvonia_app_model_data_FeedItemRealmProxyInterface) object).realmGet$movie();
        if (movieObj != null) {
            Long cachemovie = cache.get(movieObj);
            if (cachemovie == null) {
                cachemovie = com_solvonia_app_model_data_MovieRealmProxy.insert(realm, movieObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.movieColKey, rowIndex, cachemovie, false);
        }

        com.solvonia.app.model.data.Movie announcementObj = ((com_solvonia_app_model_data_FeedItemRealmProxyInterface) object).realmGet$announcement();
        if (announcementObj != null) {
            Long cacheannouncement = cache.get(announcementObj);
            if (cacheannouncement == null) {
                cacheannouncement = com_solvonia_app_model_data_MovieRealmProxy.insert(realm, announcementObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.announcementColKey, rowIndex, cacheannouncement, false);
        }

        com.solvonia.app.model.data.Promocode promocodeObj = ((com_solvonia_app_model_data_FeedItemRealmProxyInterface) object).realmGet$promocode();
        if (promocodeObj != null) {
            Long cachepromocode = cache.get(promocodeObj);
            if (cachepromocode == null) {
                cachepromocode = com_solvonia_app_model_data_PromocodeRealmProxy.insert(realm, promocodeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.promocodeColKey, rowIndex, cachepromocode, false);
        }

        com.solvonia.app.model.data.UncompletedProfileInfo uncompletedProfileObj = ((com_solvonia_app_model_data_FeedItemRealmProxyInterface) object).realmGet$uncompletedProfile();
        if (uncompletedProfileObj != null) {
            Long cacheuncompletedProfile = cache.get(uncompletedProfileObj);
            if (cacheuncompletedProfile == null) {
                cacheuncompletedProfile = com_solvonia_app_model_data_UncompletedProfileInfoRealmProxy.insert(realm, uncompletedProfileObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.uncompletedProfileColKey, rowIndex, cacheuncompletedProfile, false);
        }

        com.solvonia.app.model.data.FeedInfoItem feedInfoItemObj = ((com_solvonia_app_model_data_FeedItemRealmProxyInterface) object).realmGet$feedInfoItem();
        if (feedInfoItemObj != null) {
            Long cachefeedInfoItem = cache.get(feedInfoItemObj);
            if (cachefeedInfoItem == null) {
                cachefeedInfoItem = com_solvonia_app_model_data_FeedInfoItemRealmProxy.insert(realm, feedInfoItemObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.feedInfoItemColKey, rowIndex, cachefeedInfoItem, false);
        }
        // Returns the key of the created row, which is also in the cache.
        return rowIndex;
    }

    /**
     * Bulk form of insert. It resolves the table, native pointer and column info once, then writes
     * each object in turn under the same rules, including the duplicate-key exception. Objects
     * already in the cache are skipped. Managed objects from this Realm's path are only recorded
     * with their existing key.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.solvonia.app.model.data.FeedItem.class);
        long tableNativePtr = table.getNativePtr();
        FeedItemColumnInfo columnInfo = (FeedItemColumnInfo) realm.getSchema().getColumnInfo(com.solvonia.app.model.data.FeedItem.class);
        long pkColumnKey = columnInfo.cursorColKey;
        com.solvonia.app.model.data.FeedItem object = null;
        while (objects.hasNext()) {
            object = (com.solvonia.app.model.data.FeedItem) objects.next();
            // An object met earlier, as a list element or the target of a link of another object,
            // is already written and is not touched again.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    // A managed object from the same file is not copied; its key is cached so
                    // later links to it resolve.
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                String value = ((com_solvonia_app_model_data_FeedItemRealmProxyInterface) object).realmGet$cursor();
                long rowIndex = Table.NO_MATCH;
                if (value != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, value);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, value);
                } else {
                    // A duplicate cursor aborts the whole loop at this object; the objects written
                    // before it stay written.
                    Table.throwDuplicatePrimaryKeyException(value);
                }
                // Cached before the links below, for the same reason as in the single-object
                // insert.
                cache.put(object, rowIndex);

                Date realmGet$updatedAt = ((com_solvonia_app_model_data_FeedItemRealmProxyInterface)object).realmGet$updatedAt();
                if (realmGet$updatedAt != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt.getTime(), false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.positionColKey, rowIndex, ((com_solvonia_app_model_data_FeedItemRealmProxyInterface)object).realmGet$position(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.hasPreviousColKey, rowIndex, ((com_solvonia_app_model_data_FeedItemRealmProxyInterface)object).realmGet$hasPrevious(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.hasNextColKey, rowIndex, ((com_solvonia_app_model_data_FeedItemRealmProxyInterface)object).realmGet$hasNext(), false);

                // The list is appended row by row, with each Tag resolved through the shared
                // cache.
                RealmList<com.solvonia.app.model.data.Tag> tagsList = ((com_solvonia_app_model_data_FeedItemRealmProxyInterface) object).realmGet$tags();
                if (tagsList != null) {
                    OsList tagsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tagsColKey);
                    for (Tag tagsItem : tagsList) {
                        Long cacheItemIndextags = cache.get(tagsItem);
                        if (cacheItemIndextags == null) {
                            cacheItemIndextags = com_solvonia_app_model_data_TagRealmProxy.insert(realm, tagsItem, cache);
                        }
                        tagsOsList.addRow(cacheItemIndextags);
                    }
                }

                Date realmGet$lastShowtimeDate = ((com_solvonia_app_model_data_FeedItemRealmProxyInterface)object).realmGet$lastShowtimeDate();
                if (realmGet$lastShowtimeDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastShowtimeDateColKey, rowIndex, realmGet$lastShowtimeDate.getTime(), false);
                }
                String realmGet$tagsFilterString = ((com_solvonia_app_model_data_FeedItemRealmProxyInterface)object).realmGet$tagsFilterString();
                if (realmGet$tagsFilterString != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tagsFilterStringColKey, rowIndex, realmGet$tagsFilterString, false);
                }
                String realmGet$keywords = ((com_solvonia_app_model_data_FeedItemRealmProxyInterface)object).realmGet$keywords();
                if (realmGet$keywords != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.keywordsColKey, rowIndex, realmGet$keywords, false);
                }
                String realmGet$valueType = ((com_solvonia_app_model_data_FeedItemRealmProxyInterface)object).realmGet$valueType();
                if (realmGet$valueType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.valueTypeColKey, rowIndex, realmGet$valueType, false);
                }

                // From here on each link is written only when it is set, as in the single-object
                // insert.
                com.solvonia.app.model.data.Ticket voitingObj = ((com_solvonia_app_model_data_FeedItemRealmProxyInterface) object).realmGet$voiting();
                if (voitingObj != null) {
                    Long cachevoiting = cache.get(voitingObj);
                    if (cachevoiting == null) {
                        cachevoiting = com_solvonia_app_model_data_TicketRealmProxy.insert(realm, voitingObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.voitingColKey, rowIndex, cachevoiting, false);
                }

                com.solvonia.app.model.data.Ticket ticketObj = ((com_solvonia_app_model_data_FeedItemRealmProxyInterface) object).realmGet$ticket();
                if (ticketObj != null) {
                    Long cacheticket = cache.get(ticketObj);
                    if (cacheticket == null) {
                        cacheticket = com_solvonia_app_model_data_TicketRealmProxy.insert(realm, ticketObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.ticketColKey, rowIndex, cacheticket, false);
                }

                com.solvonia.app.model.data.Movie movieObj = ((com_solvonia_app_model_data_FeedItemRealmProxyInterface) object).realmGet$movie();
                if (movieObj != null) {
                    Long cachemovie = cache.get(movieObj);
                    if (cachemovie == null) {
                        cachemovie = com_solvonia_app_model_data_MovieRealmProxy.insert(realm, movieObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.movieColKey, rowIndex, cachemovie, false);
                }

                com.solvonia.app.model.data.Movie announcementObj = ((com_solvonia_app_model_data_FeedItemRealmProxyInterface) object).realmGet$announcement();
                if (announcementObj != null) {
                    Long cacheannouncement = cache.get(announcementObj);
                    if (cacheannouncement == null) {
                        cacheannouncement = com_solvonia_app_model_data_MovieRealmProxy.insert(realm, announcementObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.announcementColKey, rowIndex, cacheannouncement, false);
                }

                com.solvonia.app.model.data.Promocode promocodeObj = ((com_solvonia_app_model_data_FeedItemRealmProxyInterface) object).realmGet$promocode();
                if (promocodeObj != null) {
                    Long cachepromocode = cache.get(promocodeObj);
                    if (cachepromocode == null) {
                        cachepromocode = com_solvonia_app_model_data_PromocodeRealmProxy.insert(realm, promocodeObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.promocodeColKey, rowIndex, cachepromocode, false);
                }

                com.solvonia.app.model.data.UncompletedProfileInfo uncompletedProfileObj = ((com_solvonia_app_model_data_FeedItemRealmProxyInterface) object).realmGet$uncompletedProfile();
                if (uncompletedProfileObj != null) {
                    Long cacheuncompletedProfile = cache.get(uncompletedProfileObj);
                    if (cacheuncompletedProfile == null) {
                        cacheuncompletedProfile = com_solvonia_app_model_data_UncompletedProfileInfoRealmProxy.insert(realm, uncompletedProfileObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.uncompletedProfileColKey, rowIndex, cacheuncompletedProfile, false);
                }

                com.solvonia.app.model.data.FeedInfoItem feedInfoItemObj = ((com_solvonia_app_model_data_FeedItemRealmProxyInterface) object).realmGet$feedInfoItem();
                if (feedInfoItemObj != null) {
                    Long cachefeedInfoItem = cache.get(feedInfoItemObj);
                    if (cachefeedInfoItem == null) {
                        cachefeedInfoItem = com_solvonia_app_model_data_FeedInfoItemRealmProxy.insert(realm, feedInfoItemObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.feedInfoItemColKey, rowIndex, cachefeedInfoItem, false);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same cursor is reused and overwritten. Every
     * column is written, and null values clear the stored value with nativeSetNull or
     * nativeNullifyLink instead of being skipped, so the row ends up matching the object.
     */
    public static long insertOrUpdate(Realm realm, com.solvonia.app.model.data.FeedItem object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A managed object from the same file is returned by key without being written.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.solvonia.app.model.data.FeedItem.class);
        long tableNativePtr = table.getNativePtr();
        FeedItemColumnInfo columnInfo = (FeedItemColumnInfo) realm.getSchema().getColumnInfo(com.solvonia.app.model.data.FeedItem.class);
        long pkColumnKey = columnInfo.cursorColKey;
        String value = ((com_solvonia_app_model_data_FeedItemRealmProxyInterface) object).realmGet$cursor();
        long rowIndex = Table.NO_MATCH;
        if (value != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, value);
        }
        // Only a missing row is created; a matching row is reused, with no duplicate error.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, value);
        }
        // Cached before links are written, so cycles back to this object reuse this key.
        cache.put(object, rowIndex);

        Date realmGet$updatedAt = ((com_solvonia_app_model_data_FeedItemRealmProxyInterface)object).realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt.getTime(), false);
        } else {
            // A null date clears the stored one instead of keeping the old value.
            Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.positionColKey, rowIndex, ((com_solvonia_app_model_data_FeedItemRealmProxyInterface)object).realmGet$position(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasPreviousColKey, rowIndex, ((com_solvonia_app_model_data_FeedItemRealmProxyInterface)object).realmGet$hasPrevious(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasNextColKey, rowIndex, ((com_solvonia_app_model_data_FeedItemRealmProxyInterface)object).realmGet$hasNext(), false);

        // The existing list is opened from the row before the source list is read, so the two
        // sizes can be compared.
        OsList tagsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tagsColKey);
        RealmList<com.solvonia.app.model.data.Tag> tagsList = ((com_solvonia_app_model_data_FeedItemRealmProxyInterface) object).realmGet$tags();
        // For example, 2 stored tags and 2 in the source give setRow at 0 and 1. A source of 3
        // gives removeAll and three addRow calls, and a null source gives removeAll and leaves the
        // list empty.
        if (tagsList != null && tagsList.size() == tagsOsList.size()) {
            // Lists of equal length are updated element by element.
            int objects = tagsList.size();
            for (int i = 0; i < objects; i++) {
                Tag tagsItem = tagsList.get(i);
                Long cacheItemIndextags = cache.get(tagsItem);
                if (cacheItemIndextags == null) {
                    // Nested tags are themselves inserted or updated, so a Tag with an existing
                    // key is refreshed instead of rejected.
                    cacheItemIndextags = com_solvonia_app_model_data_TagRealmProxy.insertOrUpdate(realm, tagsItem, cache);
                }
                tagsOsList.setRow(i, cacheItemIndextags);
            }
        } else {
            // Clearing first makes the stored list match the source exactly, including its order.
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

        // The nullable columns are written or cleared in the same way, so stale values from the
        // previous row do not survive.
        Date realmGet$lastShowtimeDate = ((com_solvonia_app_model_data_FeedItemRealmProxyInterface)object).realmGet$lastShowtimeDate();
        if (realmGet$lastShowtimeDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastShowtimeDateColKey, rowIndex, realmGet$lastShowtimeDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastShowtimeDateColKey, rowIndex, false);
        }
        String realmGet$tagsFilterString = ((com_solvonia_app_model_data_FeedItemRealmProxyInterface)object).realmGet$tagsFilterString();
        if (realmGet$tagsFilterString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tagsFilterStringColKey, rowIndex, realmGet$tagsFilterString, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tagsFilterStringColKey, rowIndex, false);
        }
        String realmGet$keywords = ((com_solvonia_app_model_data_FeedItemRealmProxyInterface)object).realmGet$keywords();
        if (realmGet$keywords != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.keywordsColKey, rowIndex, realmGet$keywords, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.keywordsColKey, rowIndex, false);
        }
        String realmGet$valueType = ((com_solvonia_app_model_data_FeedItemRealmProxyInterface)object).realmGet$valueType();
        if (realmGet$valueType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.valueTypeColKey, rowIndex, realmGet$valueType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.valueTypeColKey, rowIndex, false);
        }

        // Each link is set from the cache or a nested insertOrUpdate, or cleared with
        // nativeNullifyLink when the source has none.
        com.solvonia.app.model.data.Ticket voitingObj = ((com_solvonia_app_model_data_FeedItemRealmProxyInterface) object).realmGet$voiting();
        if (voitingObj != null) {
            Long cachevoiting = cache.get(voitingObj);
            if (cachevoiting == null) {
                cachevoiting = com_solvonia_app_model_data_TicketRealmProxy.insertOrUpdate(realm, voitingObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.voitingColKey, rowIndex, cachevoiting, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.voitingColKey, rowIndex);
        }

        com.solvonia.app.model.data.Ticket ticketObj = ((com_solvonia_app_model_data_FeedItemRealmProxyInterface) object).realmGet$ticket();
        if (ticketObj != null) {
            Long cacheticket = cache.get(ticketObj);
            if (cacheticket == null) {
                cacheticket = com_solvonia_app_model_data_TicketRealmProxy.insertOrUpdate(realm, ticketObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.ticketColKey, rowIndex, cacheticket, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.ticketColKey, rowIndex);
        }

        com.solvonia.app.model.data.Movie movieObj = ((com_solvonia_app_model_data_FeedItemRealmProxyInterface) object).realmGet$movie();
        if (movieObj != null) {
            Long cachemovie = cache.get(movieObj);
            if (cachemovie == null) {
                cachemovie = com_solvonia_app_model_data_MovieRealmProxy.insertOrUpdate(realm, movieObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.movieColKey, rowIndex, cachemovie, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.movieColKey, rowIndex);
        }

        com.solvonia.app.model.data.Movie announcementObj = ((com_solvonia_app_model_data_FeedItemRealmProxyInterface) object).realmGet$announcement();
        if (announcementObj != null) {
            Long cacheannouncement = cache.get(announcementObj);
            if (cacheannouncement == null) {
                cacheannouncement = com_solvonia_app_model_data_MovieRealmProxy.insertOrUpdate(realm, announcementObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.announcementColKey, rowIndex, cacheannouncement, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.announcementColKey, rowIndex);
        }

        com.solvonia.app.model.data.Promocode promocodeObj = ((com_solvonia_app_model_data_FeedItemRealmProxyInterface) object).realmGet$promocode();
        if (promocodeObj != null) {
            Long cachepromocode = cache.get(promocodeObj);
            if (cachepromocode == null) {
                cachepromocode = com_solvonia_app_model_data_PromocodeRealmProxy.insertOrUpdate(realm, promocodeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.promocodeColKey, rowIndex, cachepromocode, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.promocodeColKey, rowIndex);
        }

        com.solvonia.app.model.data.UncompletedProfileInfo uncompletedProfileObj = ((com_solvonia_app_model_data_FeedItemRealmProxyInterface) object).realmGet$uncompletedProfile();
        if (uncompletedProfileObj != null) {
            Long cacheuncompletedProfile = cache.get(uncompletedProfileObj);
            if (cacheuncompletedProfile == null) {
                cacheuncompletedProfile = com_solvonia_app_model_data_UncompletedProfileInfoRealmProxy.insertOrUpdate(realm, uncompletedProfileObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.uncompletedProfileColKey, rowIndex, cacheuncompletedProfile, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.uncompletedProfileColKey, rowIndex);
        }

        com.solvonia.app.model.data.FeedInfoItem feedInfoItemObj = ((com_solvonia_app_model_data_FeedItemRealmProxyInterface) object).realmGet$feedInfoItem();
        if (feedInfoItemObj != null) {
            Long cachefeedInfoItem = cache.get(feedInfoItemObj);
            if (cachefeedInfoItem == null) {
                cachefeedInfoItem = com_solvonia_app_model_data_FeedInfoItemRealmProxy.insertOrUpdate(realm, feedInfoItemObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.feedInfoItemColKey, rowIndex, cachefeedInfoItem, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.feedInfoItemColKey, rowIndex);
        }
        // Returns the key of the row that was created or reused.
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate. It resolves the table and column info once and applies the same
     * overwrite rules to each object that is not already in the cache.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.solvonia.app.model.data.FeedItem.class);
        long tableNativePtr = table.getNativePtr();
        FeedItemColumnInfo columnInfo = (FeedItemColumnInfo) realm.getSchema().getColumnInfo(com.solvonia.app.model.data.FeedItem.class);
        long pkColumnKey = columnInfo.cursorColKey;
        com.solvonia.app.model.data.FeedItem object = null;
        while (objects.hasNext()) {
            object = (com.solvonia.app.model.data.FeedItem) objects.next();
            // Objects already written in this operation are skipped, so a FeedItem reached both
            // directly and through a link is written once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                // The cursor decides between reusing a row and creating one; a null cursor always
                // creates.
                String value = ((com_solvonia_app_model_data_FeedItemRealmProxyInterface) object).realmGet$cursor();
                long rowIndex = Table.NO_MATCH;
                if (value != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, value);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, value);
                }
                // Cached before any links are followed.
                cache.put(object, rowIndex);

                // Every column is written or cleared, as in the single-object insertOrUpdate.
                Date realmGet$updatedAt = ((com_solvonia_app_model_data_FeedItemRealmProxyInterface)object).realmGet$updatedAt();
                if (realmGet$updatedAt != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.positionColKey, rowIndex, ((com_solvonia_app_model_data_FeedItemRealmProxyInterface)object).realmGet$position(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.hasPreviousColKey, rowIndex, ((com_solvonia_app_model_data_FeedItemRealmProxyInterface)object).realmGet$hasPrevious(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.hasNextColKey, rowIndex, ((com_solvonia_app_model_data_FeedItemRealmProxyInterface)object).realmGet$hasNext(), false);

                // Same list rule as the single-object form: equal sizes are overwritten in place,
                // anything else is cleared and rebuilt.
                OsList tagsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tagsColKey);
                RealmList<com.solvonia.app.model.data.Tag> tagsList = ((com_solvonia_app_model_data_FeedItemRealmProxyInterface) object).realmGet$tags();
                if (tagsList != null && tagsList.size() == tagsOsList.size()) {
                    int objectsSize = tagsList.size();
                    for (int i = 0; i < objectsSize; i++) {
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

                Date realmGet$lastShowtimeDate = ((com_solvonia_app_model_data_FeedItemRealmProxyInterface)object).realmGet$lastShowtimeDate();
                if (realmGet$lastShowtimeDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastShowtimeDateColKey, rowIndex, realmGet$lastShowtimeDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lastShowtimeDateColKey, rowIndex, false);
                }
                String realmGet$tagsFilterString = ((com_solvonia_app_model_data_FeedItemRealmProxyInterface)object).realmGet$tagsFilterString();
                if (realmGet$tagsFilterString != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tagsFilterStringColKey, rowIndex, realmGet$tagsFilterString, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.tagsFilterStringColKey, rowIndex, false);
                }
                String realmGet$keywords = ((com_solvonia_app_model_data_FeedItemRealmProxyInterface)object).realmGet$keywords();
                if (realmGet$keywords != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.keywordsColKey, rowIndex, realmGet$keywords, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.keywordsColKey, rowIndex, false);
                }
                String realmGet$valueType = ((com_solvonia_app_model_data_FeedItemRealmProxyInterface)object).realmGet$valueType();
                if (realmGet$valueType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.valueTypeColKey, rowIndex, realmGet$valueType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.valueTypeColKey, rowIndex, false);
                }

                // Each link is set when present and nullified when absent, so the row drops links
                // the source no longer has.
                com.solvonia.app.model.data.Ticket voitingObj = ((com_solvonia_app_model_data_FeedItemRealmProxyInterface) object).realmGet$voiting();
                if (voitingObj != null) {
                    Long cachevoiting = cache.get(voitingObj);
                    if (cachevoiting == null) {
                        cachevoiting = com_solvonia_app_model_data_TicketRealmProxy.insertOrUpdate(realm, voitingObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.voitingColKey, rowIndex, cachevoiting, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.voitingColKey, rowIndex);
                }

                com.solvonia.app.model.data.Ticket ticketObj = ((com_solvonia_app_model_data_FeedItemRealmProxyInterface) object).realmGet$ticket();
                if (ticketObj != null) {
                    Long cacheticket = cache.get(ticketObj);
                    if (cacheticket == null) {
                        cacheticket = com_solvonia_app_model_data_TicketRealmProxy.insertOrUpdate(realm, ticketObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.ticketColKey, rowIndex, cacheticket, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.ticketColKey, rowIndex);
                }

                com.solvonia.app.model.data.Movie movieObj = ((com_solvonia_app_model_data_FeedItemRealmProxyInterface) object).realmGet$movie();
                if (movieObj != null) {
                    Long cachemovie = cache.get(movieObj);
                    if (cachemovie == null) {
                        cachemovie = com_solvonia_app_model_data_MovieRealmProxy.insertOrUpdate(realm, movieObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.movieColKey, rowIndex, cachemovie, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.movieColKey, rowIndex);
                }

                com.solvonia.app.model.data.Movie announcementObj = ((com_solvonia_app_model_data_FeedItemRealmProxyInterface) object).realmGet$announcement();
                if (announcementObj != null) {
                    Long cacheannouncement = cache.get(announcementObj);
                    if (cacheannouncement == null) {
                        cacheannouncement = com_solvonia_app_model_data_MovieRealmProxy.insertOrUpdate(realm, announcementObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.announcementColKey, rowIndex, cacheannouncement, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.announcementColKey, rowIndex);
                }

                com.solvonia.app.model.data.Promocode promocodeObj = ((com_solvonia_app_model_data_FeedItemRealmProxyInterface) object).realmGet$promocode();
                if (promocodeObj != null) {
                    Long cachepromocode = cache.get(promocodeObj);
                    if (cachepromocode == null) {
                        cachepromocode = com_solvonia_app_model_data_PromocodeRealmProxy.insertOrUpdate(realm, promocodeObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.promocodeColKey, rowIndex, cachepromocode, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.promocodeColKey, rowIndex);
                }

                com.solvonia.app.model.data.UncompletedProfileInfo uncompletedProfileObj = ((com_solvonia_app_model_data_FeedItemRealmProxyInterface) object).realmGet$uncompletedProfile();
                if (uncompletedProfileObj != null) {
                    Long cacheuncompletedProfile = cache.get(uncompletedProfileObj);
                    if (cacheuncompletedProfile == null) {
                        cacheuncompletedProfile = com_solvonia_app_model_data_UncompletedProfileInfoRealmProxy.insertOrUpdate(realm, uncompletedProfileObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.uncompletedProfileColKey, rowIndex, cacheuncompletedProfile, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.uncompletedProfileColKey, rowIndex);
                }

                // Last link; after it the object is complete and the loop moves to the next one.
                com.solvonia.app.model.data.FeedInfoItem feedInfoItemObj = ((com_solvonia_app_model_data_FeedItemRealmProxyInterface) object).realmGet$feedInfoItem();
                if (feedInfoItemObj != null) {
                    Long cachefeedInfoItem = cache.get(feedInfoItemObj);
                    if (cachefeedInfoItem == null) {
                        cachefeedInfoItem = com_solvonia_app_model_data_FeedInfoItemRealmProxy.insertOrUpdate(realm, feedInfoItemObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.feedInfoItemColKey, rowIndex, cachefeedInfoItem, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.feedInfoItemColKey, rowIndex);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed FeedItem, copying links and the tag list down to
     * maxDepth levels. The cache maps each managed object to its unmanaged copy and the depth it
     * was copied at, so shared and cyclic references yield one copy each. For example, with
     * maxDepth 0 only the scalars are filled and tags is null, while the links are requested at
     * depth 1.
     */
    public static com.solvonia.app.model.data.FeedItem createDetachedCopy(com.solvonia.app.model.data.FeedItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A null object, or a depth beyond maxDepth, yields null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.solvonia.app.model.data.FeedItem unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // An object cached at this depth or a shallower one is already copied at least as
                // deeply, so the existing copy is returned.
                return (com.solvonia.app.model.data.FeedItem) cachedObject.object;
            } else {
                // The object was first copied deeper and therefore with fewer levels. The same
                // unmanaged object is refilled from this shallower depth, so everyone holding it
                // sees the deeper copy. For example, first met at depth 2 with maxDepth 2, its
                // tags were null; met again at depth 0, they are filled.
                unmanagedObject = (com.solvonia.app.model.data.FeedItem) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            unmanagedObject = new com.solvonia.app.model.data.FeedItem();
            // Cached before any field is copied, so a cycle back to this object reaches the cache
            // instead of recursing forever.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        com_solvonia_app_model_data_FeedItemRealmProxyInterface unmanagedCopy = (com_solvonia_app_model_data_FeedItemRealmProxyInterface) unmanagedObject;
        com_solvonia_app_model_data_FeedItemRealmProxyInterface realmSource = (com_solvonia_app_model_data_FeedItemRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Scalars are copied by value into the unmanaged object's own accessors.
        unmanagedCopy.realmSet$cursor(realmSource.realmGet$cursor());
        unmanagedCopy.realmSet$updatedAt(realmSource.realmGet$updatedAt());
        unmanagedCopy.realmSet$position(realmSource.realmGet$position());
        unmanagedCopy.realmSet$hasPrevious(realmSource.realmGet$hasPrevious());
        unmanagedCopy.realmSet$hasNext(realmSource.realmGet$hasNext());

        // Deep copy of tags
        if (currentDepth == maxDepth) {
            // At the depth limit the list is set to null instead of being copied.
            unmanagedCopy.realmSet$tags(null);
        } else {
            // Below the limit each Tag is detached at currentDepth + 1 into a fresh unmanaged
            // list, in the managed list's order.
            RealmList<com.solvonia.app.model.data.Tag> managedtagsList = realmSource.realmGet$tags();
            RealmList<com.solvonia.app.model.data.Tag> unmanagedtagsList = new RealmList<com.solvonia.app.model.data.Tag>();
            unmanagedCopy.realmSet$tags(unmanagedtagsList);
            int nextDepth = currentDepth + 1;
            int size = managedtagsList.size();
            for (int i = 0; i < size; i++) {
                com.solvonia.app.model.data.Tag item = com_solvonia_app_model_data_TagRealmProxy.createDetachedCopy(managedtagsList.get(i), nextDepth, maxDepth, cache);
                unmanagedtagsList.add(item);
            }
        }

        // The remaining scalars are copied next. Each link after them is handed to its type's
        // createDetachedCopy at currentDepth + 1, which exceeds maxDepth when currentDepth equals
        // it.
        unmanagedCopy.realmSet$lastShowtimeDate(realmSource.realmGet$lastShowtimeDate());
        unmanagedCopy.realmSet$tagsFilterString(realmSource.realmGet$tagsFilterString());
        unmanagedCopy.realmSet$keywords(realmSource.realmGet$keywords());
        unmanagedCopy.realmSet$valueType(realmSource.realmGet$valueType());

        // Deep copy of voiting
        unmanagedCopy.realmSet$voiting(com_solvonia_app_model_data_TicketRealmProxy.createDetachedCopy(realmSource.realmGet$voiting(), currentDepth + 1, maxDepth, cache));

        // Deep copy of ticket
        unmanagedCopy.realmSet$ticket(com_solvonia_app_model_data_TicketRealmProxy.createDetachedCopy(realmSource.realmGet$ticket(), currentDepth + 1, maxDepth, cache));

        // Deep copy of movie
        unmanagedCopy.realmSet$movie(com_solvonia_app_model_data_MovieRealmProxy.createDetachedCopy(realmSource.realmGet$movie(), currentDepth + 1, maxDepth, cache));

        // Deep copy of announcement
        unmanagedCopy.realmSet$announcement(com_solvonia_app_model_data_MovieRealmProxy.createDetachedCopy(realmSource.realmGet$announcement(), currentDepth + 1, maxDepth, cache));

        // Deep copy of promocode
        unmanagedCopy.realmSet$promocode(com_solvonia_app_model_data_PromocodeRealmProxy.createDetachedCopy(realmSource.realmGet$promocode(), currentDepth + 1, maxDepth, cache));

        // Deep copy of uncompletedProfile
        unmanagedCopy.realmSet$uncompletedProfile(com_solvonia_app_model_data_UncompletedProfileInfoRealmProxy.createDetachedCopy(realmSource.realmGet$uncompletedProfile(), currentDepth + 1, maxDepth, cache));

        // Deep copy of feedInfoItem
        unmanagedCopy.realmSet$feedInfoItem(com_solvonia_app_model_data_FeedInfoItemRealmProxy.createDetachedCopy(realmSource.realmGet$feedInfoItem(), currentDepth + 1, maxDepth, cache));

        // Returns the filled copy, which is also the object recorded in the cache.
        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with every value of newObject in one builder
     * write. Unlike copy, the links and the tags list are resolved first, from the cache or
     * through copyOrUpdate with update forced to true, and handed to the builder. Null values are
     * written as null or an empty list, so every column is replaced.
     */
    static com.solvonia.app.model.data.FeedItem update(Realm realm, FeedItemColumnInfo columnInfo, com.solvonia.app.model.data.FeedItem realmObject, com.solvonia.app.model.data.FeedItem newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_solvonia_app_model_data_FeedItemRealmProxyInterface realmObjectTarget = (com_solvonia_app_model_data_FeedItemRealmProxyInterface) realmObject;
        com_solvonia_app_model_data_FeedItemRealmProxyInterface realmObjectSource = (com_solvonia_app_model_data_FeedItemRealmProxyInterface) newObject;
        Table table = realm.getTable(com.solvonia.app.model.data.FeedItem.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The cursor goes into the builder with the other values. It equals the key copyOrUpdate
        // used to find realmObject.
        builder.addString(columnInfo.cursorColKey, realmObjectSource.realmGet$cursor());
        builder.addDate(columnInfo.updatedAtColKey, realmObjectSource.realmGet$updatedAt());
        builder.addInteger(columnInfo.positionColKey, realmObjectSource.realmGet$position());
        builder.addBoolean(columnInfo.hasPreviousColKey, realmObjectSource.realmGet$hasPrevious());
        builder.addBoolean(columnInfo.hasNextColKey, realmObjectSource.realmGet$hasNext());

        RealmList<com.solvonia.app.model.data.Tag> tagsList = realmObjectSource.realmGet$tags();
        if (tagsList != null) {
            // Tags are gathered into a separate list of managed objects, because the builder takes
            // the whole list at once.
            RealmList<com.solvonia.app.model.data.Tag> tagsManagedCopy = new RealmList<com.solvonia.app.model.data.Tag>();
            for (int i = 0; i < tagsList.size(); i++) {
                com.solvonia.app.model.data.Tag tagsItem = tagsList.get(i);
                com.solvonia.app.model.data.Tag cachetags = (com.solvonia.app.model.data.Tag) cache.get(tagsItem);
                if (cachetags != null) {
                    tagsManagedCopy.add(cachetags);
                } else {
                    // Nested tags are always updated here, whatever update flag the top-level call
                    // was given.
                    tagsManagedCopy.add(com_solvonia_app_model_data_TagRealmProxy.copyOrUpdate(realm, (com_solvonia_app_model_data_TagRealmProxy.TagColumnInfo) realm.getSchema().getColumnInfo(com.solvonia.app.model.data.Tag.class), tagsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.tagsColKey, tagsManagedCopy);
        } else {
            // A null source list writes an empty list, removing all existing tag links.
            builder.addObjectList(columnInfo.tagsColKey, new RealmList<com.solvonia.app.model.data.Tag>());
        }

        builder.addDate(columnInfo.lastShowtimeDateColKey, realmObjectSource.realmGet$lastShowtimeDate());
        builder.addString(columnInfo.tagsFilterStringColKey, realmObjectSource.realmGet$tagsFilterString());
        builder.addString(columnInfo.keywordsColKey, realmObjectSource.realmGet$keywords());
        builder.addString(columnInfo.valueTypeColKey, realmObjectSource.realmGet$valueType());

        com.solvonia.app.model.data.Ticket voitingObj = realmObjectSource.realmGet$voiting();
        if (voitingObj == null) {
            // A null link is written as null through the builder, clearing the stored link.
            builder.addNull(columnInfo.voitingColKey);
        } else {
            com.solvonia.app.model.data.Ticket cachevoiting = (com.solvonia.app.model.data.Ticket) cache.get(voitingObj);
            if (cachevoiting != null) {
                builder.addObject(columnInfo.voitingColKey, cachevoiting);
            } else {
                // The target comes from the cache or is copied or updated with update true before
                // being added to the builder.
                builder.addObject(columnInfo.voitingColKey, com_solvonia_app_model_data_TicketRealmProxy.copyOrUpdate(realm, (com_solvonia_app_model_data_TicketRealmProxy.TicketColumnInfo) realm.getSchema().getColumnInfo(com.solvonia.app.model.data.Ticket.class), voitingObj, true, cache, flags));
            }
        }

        com.solvonia.app.model.data.Ticket ticketObj = realmObjectSource.realmGet$ticket();
        if (ticketObj == null) {
            builder.addNull(columnInfo.ticketColKey);
        } else {
            com.solvonia.app.model.data.Ticket cacheticket = (com.solvonia.app.model.data.Ticket) cache.get(ticketObj);
            if (cacheticket != null) {
                builder.addObject(columnInfo.ticketColKey, cacheticket);
            } else {
                builder.addObject(columnInfo.ticketColKey, com_solvonia_app_model_data_TicketRealmProxy.copyOrUpdate(realm, (com_solvonia_app_model_data_TicketRealmProxy.TicketColumnInfo) realm.getSchema().getColumnInfo(com.solvonia.app.model.data.Ticket.class), ticketObj, true, cache, flags));
            }
        }

        com.solvonia.app.model.data.Movie movieObj = realmObjectSource.realmGet$movie();
        if (movieObj == null) {
            builder.addNull(columnInfo.movieColKey);
        } else {
            com.solvonia.app.model.data.Movie cachemovie = (com.solvonia.app.model.data.Movie) cache.get(movieObj);
            if (cachemovie != null) {
                builder.addObject(columnInfo.movieColKey, cachemovie);
            } else {
                builder.addObject(columnInfo.movieColKey, com_solvonia_app_model_data_MovieRealmProxy.copyOrUpdate(realm, (com_solvonia_app_model_data_MovieRealmProxy.MovieColumnInfo) realm.getSchema().getColumnInfo(com.solvonia.app.model.data.Movie.class), movieObj, true, cache, flags));
            }
        }

        com.solvonia.app.model.data.Movie announcementObj = realmObjectSource.realmGet$announcement();
        if (announcementObj == null) {
            builder.addNull(columnInfo.announcementColKey);
        } else {
            com.solvonia.app.model.data.Movie cacheannouncement = (com.solvonia.app.model.data.Movie) cache.get(announcementObj);
            if (cacheannouncement != null) {
                builder.addObject(columnInfo.announcementColKey, cacheannouncement);
            } else {
                builder.addObject(columnInfo.announcementColKey, com_solvonia_app_model_data_MovieRealmProxy.copyOrUpdate(realm, (com_solvonia_app_model_data_MovieRealmProxy.MovieColumnInfo) realm.getSchema().getColumnInfo(com.solvonia.app.model.data.Movie.class), announcementObj, true, cache, flags));
            }
        }

        com.solvonia.app.model.data.Promocode promocodeObj = realmObjectSource.realmGet$promocode();
        if (promocodeObj == null) {
            builder.addNull(columnInfo.promocodeColKey);
        } else {
            com.solvonia.app.model.data.Promocode cachepromocode = (com.solvonia.app.model.data.Promocode) cache.get(promocodeObj);
            if (cachepromocode != null) {
                builder.addObject(columnInfo.promocodeColKey, cachepromocode);
            } else {
                builder.addObject(columnInfo.promocodeColKey, com_solvonia_app_model_data_PromocodeRealmProxy.copyOrUpdate(realm, (com_solvonia_app_model_data_PromocodeRealmProxy.PromocodeColumnInfo) realm.getSchema().getColumnInfo(com.solvonia.app.model.data.Promocode.class), promocodeObj, true, cache, flags));
            }
        }

        com.solvonia.app.model.data.UncompletedProfileInfo uncompletedProfileObj = realmObjectSource.realmGet$uncompletedProfile();
        if (uncompletedProfileObj == null) {
            builder.addNull(columnInfo.uncompletedProfileColKey);
        } else {
            com.solvonia.app.model.data.UncompletedProfileInfo cacheuncompletedProfile = (com.solvonia.app.model.data.UncompletedProfileInfo) cache.get(uncompletedProfileObj);
            if (cacheuncompletedProfile != null) {
                builder.addObject(columnInfo.uncompletedProfileColKey, cacheuncompletedProfile);
            } else {
                builder.addObject(columnInfo.uncompletedProfileColKey, com_solvonia_app_model_data_UncompletedProfileInfoRealmProxy.copyOrUpdate(realm, (com_solvonia_app_model_data_UncompletedProfileInfoRealmProxy.UncompletedProfileInfoColumnInfo) realm.getSchema().getColumnInfo(com.solvonia.app.model.data.UncompletedProfileInfo.class), uncompletedProfileObj, true, cache, flags));
            }
        }

        com.solvonia.app.model.data.FeedInfoItem feedInfoItemObj = realmObjectSource.realmGet$feedInfoItem();
        if (feedInfoItemObj == null) {
            builder.addNull(columnInfo.feedInfoItemColKey);
        } else {
            com.solvonia.app.model.data.FeedInfoItem cachefeedInfoItem = (com.solvonia.app.model.data.FeedInfoItem) cache.get(feedInfoItemObj);
            if (cachefeedInfoItem != null) {
                builder.addObject(columnInfo.feedInfoItemColKey, cachefeedInfoItem);
            } else {
                builder.addObject(columnInfo.feedInfoItemColKey, com_solvonia_app_model_data_FeedInfoItemRealmProxy.copyOrUpdate(realm, (com_solvonia_app_model_data_FeedInfoItemRealmProxy.FeedInfoItemColumnInfo) realm.getSchema().getColumnInfo(com.solvonia.app.model.data.FeedInfoItem.class), feedInfoItemObj, true, cache, flags));
            }
        }

        // Applies all the collected values to the existing object. realmObject already wraps that
        // row, so it is returned as the result.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * An invalid object, deleted or with its Realm closed, prints a fixed text instead of throwing
     * from the getters. Links print only their target type name and the list only its size, so
     * printing never walks into linked objects.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("FeedItem = proxy[");
        stringBuilder.append("{cursor:");
        stringBuilder.append(realmGet$cursor());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updatedAt:");
        stringBuilder.append(realmGet$updatedAt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{position:");
        stringBuilder.append(realmGet$position());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hasPrevious:");
        stringBuilder.append(realmGet$hasPrevious());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hasNext:");
        stringBuilder.append(realmGet$hasNext());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tags:");
        // For example, three tags print as RealmList<Tag>[3].
        stringBuilder.append("RealmList<Tag>[").append(realmGet$tags().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastShowtimeDate:");
        // Nullable fields print the text null when unset, and required ones print their value
        // directly.
        stringBuilder.append(realmGet$lastShowtimeDate() != null ? realmGet$lastShowtimeDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tagsFilterString:");
        stringBuilder.append(realmGet$tagsFilterString() != null ? realmGet$tagsFilterString() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{keywords:");
        stringBuilder.append(realmGet$keywords() != null ? realmGet$keywords() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{valueType:");
        stringBuilder.append(realmGet$valueType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{voiting:");
        // A set link prints its class name and an unset one prints null; the linked object's
        // content is never read.
        stringBuilder.append(realmGet$voiting() != null ? "Ticket" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ticket:");
        stringBuilder.append(realmGet$ticket() != null ? "Ticket" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{movie:");
        stringBuilder.append(realmGet$movie() != null ? "Movie" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{announcement:");
        stringBuilder.append(realmGet$announcement() != null ? "Movie" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{promocode:");
        stringBuilder.append(realmGet$promocode() != null ? "Promocode" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uncompletedProfile:");
        stringBuilder.append(realmGet$uncompletedProfile() != null ? "UncompletedProfileInfo" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{feedInfoItem:");
        stringBuilder.append(realmGet$feedInfoItem() != null ? "FeedInfoItem" : "null");
        stringBuilder.append("}");
        // Closes the bracket opened with FeedItem = proxy[.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Lets Realm code reach this object's row and Realm through the RealmObjectProxy interface.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Based on identity, not content: it combines the Realm path, the table name and the object
     * key with the 17/31 scheme, so two proxies of the same row hash equally and field values play
     * no part.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Each step multiplies by 31 and adds the next part, so the order of path, table name and
        // key affects the result.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit key is folded into an int by XOR-ing its halves. Key 5 gives 5, and key
        // 4294967297 (high half 1, low half 1) gives 1 ^ 1 = 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same object key, in the same table, in the same
     * file, seen with the same frozen state and at the same version. Values are not compared, so
     * two rows holding equal data are still unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class must match, so a plain unmanaged FeedItem never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_solvonia_app_model_data_FeedItemRealmProxy aFeedItem = (com_solvonia_app_model_data_FeedItemRealmProxy)o;

        final BaseRealm realm = proxyState.getRealm$realm();
        final BaseRealm otherRealm = aFeedItem.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Paths are compared null-safely: two null paths count as equal, and one null against one
        // non-null does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen proxy and a live proxy of the same row are never equal.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Different versions make proxies unequal, so a frozen object from an older version
        // differs from one taken at a later version of the same row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aFeedItem.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The object key identifies the row within the table, so this is the final test once file,
        // state, version and table match.
        if (proxyState.getRow$realm().getObjectKey() != aFeedItem.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
