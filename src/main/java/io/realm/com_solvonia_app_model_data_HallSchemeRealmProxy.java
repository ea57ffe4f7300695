/*
 * Maps the HallScheme model onto a Realm table with a string primary key hallId, a required string
 * hallName and a list of links to Seat rows. A proxy instance is a live view of one row:
 * realm$injectObjectContext takes the realm, row and column keys from the thread-local
 * BaseRealm.objectContext, and every getter and setter then checks the realm and reads or writes
 * that row directly. The static methods import data from JSONObject, JsonReader, unmanaged objects
 * (copyOrUpdate, copy, update) or bulk iterators (insert, insertOrUpdate), and createDetachedCopy
 * exports rows back to unmanaged objects. Seat elements go to the Seat proxy's matching method
 * with the same cache map, so each source object ends up as one row even when it is reached twice.
 * Every proxy construction here is bracketed by objectContext.set before and objectContext.clear
 * after.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.solvonia.app.model.data.HallScheme;
import com.solvonia.app.model.data.Seat;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class com_solvonia_app_model_data_HallSchemeRealmProxy extends HallScheme
        implements RealmObjectProxy, com_solvonia_app_model_data_HallSchemeRealmProxyInterface {

    /**
     * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private static final String NO_ALIAS = "";

    @SuppressWarnings("all")
    static final class HallSchemeColumnInfo extends ColumnInfo {
        long hallIdColKey;
        long hallNameColKey;
        long seatsColKey;

        @SuppressWarnings("checkstyle:FinalLocalVariable")
        HallSchemeColumnInfo(OsSchemaInfo schemaInfo) {
            // The 3 is the number of columns registered below; adding a property means raising it
            // and adding another addColumnDetails call.
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("HallScheme");
            this.hallIdColKey = addColumnDetails("hallId", "hallId", objectSchemaInfo);
            this.hallNameColKey = addColumnDetails("hallName", "hallName", objectSchemaInfo);
            this.seatsColKey = addColumnDetails("seats", "seats", objectSchemaInfo);
        }

        /**
         * Builds a copy of another column info; the key fields are filled by the copy(src, dst)
         * override below.
         */
        HallSchemeColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new HallSchemeColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            HallSchemeColumnInfo src = (HallSchemeColumnInfo) rawSrc;
            HallSchemeColumnInfo dst = (HallSchemeColumnInfo) rawDst;
            dst.hallIdColKey = src.hallIdColKey;
            dst.hallNameColKey = src.hallNameColKey;
            dst.seatsColKey = src.seatsColKey;
        }
    }

    /**
     * columnInfo and proxyState are assigned only by realm$injectObjectContext; seatsRealmList is
     * filled lazily by realmGet$seats.
     */
    private HallSchemeColumnInfo columnInfo;
    private ProxyState<HallScheme> proxyState;
    private RealmList<Seat> seatsRealmList;

    com_solvonia_app_model_data_HallSchemeRealmProxy() {
        // proxyState is dereferenced here, so realm$injectObjectContext must already have run with
        // objectContext set; every creation site in this class sets the context before calling
        // this constructor.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call returns at once, so the row and realm bound by the first call are kept.
        if (this.proxyState != null) {
            return;
        }

        // Reads whatever the caller stored with objectContext.set; callers clear the context right
        // after construction so one proxy's row never leaks into the next.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (HallSchemeColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<HallScheme>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$hallId() {
        // The realm is checked before each row read, so a closed realm fails here instead of in
        // native code.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.hallIdColKey);
    }

    @Override
    @SuppressWarnings("cast")
    public void realmSet$hallId(String value) {
        // During construction the call is silently ignored; afterwards it always throws once the
        // realm check passes, so the key can only be set when the row is created by
        // createObjectInternal, OsObjectBuilder or createRowWithPrimaryKey.
        if (proxyState.isUnderConstruction()) {
            // default values of the primary key field are ignored while under construction
            return;
        } else {
            proxyState.getRealm$realm().checkIfValid();
        }
        throw new RealmException("Primary key field 'hallId' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$hallName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.hallNameColKey);
    }

    @Override
    @SuppressWarnings("cast")
    public void realmSet$hallName(String value) {
        if (proxyState.isUnderConstruction()) {
            // While under construction the write only happens when the context allowed default
            // values; newProxyInstance and the update lookups pass false, so values assigned by
            // the model's own constructor are dropped on those paths.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            // Null is rejected on both paths because the schema marks hallName as required.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'hallName' to null.");
            }
            row.getTable().setString(columnInfo.hallNameColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'hallName' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.hallNameColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<Seat> realmGet$seats() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (seatsRealmList != null) {
            return seatsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.seatsColKey);
            seatsRealmList = new RealmList<Seat>(Seat.class, osList, proxyState.getRealm$realm());
            return seatsRealmList;
        }
    }

    @Override
    @SuppressWarnings("cast")
    public void realmSet$seats(RealmList<Seat> value) {
        if (proxyState.isUnderConstruction()) {
            // Both early returns apply only during construction; after construction the assignment
            // always reaches the row.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // JSON import adds "seats" to the excluded fields so it can fill the list itself
            // instead of taking the constructor's default.
            if (proxyState.getExcludeFields$realm().contains("seats")) {
                return;
            }
            // Unmanaged elements are copied into the realm first so that each has a row key to
            // link; nulls and already managed items are kept as they are.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Seat> original = value;
                value = new RealmList<Seat>();
                for (Seat item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList modelList = proxyState.getRow$realm().getModelList(columnInfo.seatsColKey);
        // This count is replaced in both branches below before it is used.
        int objects = (value == null) ? 0 : value.size();
        // Equal sizes overwrite each slot in place, e.g. 3 current links and a 3-element list give
        // three setRow calls; any other size, such as 3 against 5, empties the list and appends
        // every element.
        if (value != null && value.size() == modelList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong Some of the elements
            // are reused. Also, we cannot clear an unmanaged List.
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                Seat linkedObject = value.get(i);
                // Each element is checked before its row key is read through the RealmObjectProxy
                // cast.
                proxyState.checkValidObject(linkedObject);
                modelList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            modelList.removeAll();
            if (value == null) {
                // A null list leaves the link list empty rather than failing.
                return;
            }
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                Seat linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                modelList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 3 matches the three persisted properties added below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "HallScheme", false, 3, 0);
        // hallId: primary key, not indexed, required
        builder.addPersistedProperty("", "hallId", RealmFieldType.STRING, true, false, true);
        // Same flag order as the hallId line: not a primary key, not indexed, required.
        builder.addPersistedProperty("", "hallName", RealmFieldType.STRING, false, false, true);
        // A list of links into the Seat table, not embedded values.
        builder.addPersistedLinkProperty("", "seats", RealmFieldType.LIST, "Seat");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column keys against one concrete schema; the result is what the static methods
     * below receive or look up.
     */
    public static HallSchemeColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new HallSchemeColumnInfo(schemaInfo);
    }

    @SuppressWarnings("cast")
    public static HallScheme createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Gets "seats" when the JSON has that field, so the new row is created without a default
        // list that the import would overwrite.
        final List<String> excludeFields = new ArrayList<String>(1);
        com_solvonia_app_model_data_HallSchemeRealmProxy obj = null;
        if (update) {
            long pkColumnKey = ((HallSchemeColumnInfo) realm.getSchema().getColumnInfo(HallScheme.class)).hallIdColKey;
            long rowIndex = Table.NO_MATCH;
            // A JSON null key skips the lookup, so that case always falls through to creating a
            // row.
            if (json.isNull("hallId")) {
                rowIndex = Table.NO_MATCH;
            } else {
                rowIndex = realm.getTable(HallScheme.class).findFirstString(pkColumnKey, json.getString("hallId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The existing row is wrapped without default values; the finally block clears
                    // the thread-local even if construction throws.
                    objectContext.set(realm, realm.getTable(HallScheme.class).getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(HallScheme.class), false, Collections.<String> emptyList());
                    obj = new com_solvonia_app_model_data_HallSchemeRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            if (json.has("seats")) {
                excludeFields.add("seats");
            }
            // The key is mandatory: a missing field throws before any row is made, while an
            // explicit JSON null is passed on as a null key.
            if (json.has("hallId")) {
                if (json.isNull("hallId")) {
                    obj = (com_solvonia_app_model_data_HallSchemeRealmProxy) realm.createObjectInternal(HallScheme.class, null, true, excludeFields);
                } else {
                    obj = (com_solvonia_app_model_data_HallSchemeRealmProxy) realm.createObjectInternal(HallScheme.class, json.getString("hallId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'hallId'.");
            }
        }
        final com_solvonia_app_model_data_HallSchemeRealmProxyInterface objProxy = (com_solvonia_app_model_data_HallSchemeRealmProxyInterface) obj;
        // An absent field leaves the stored value untouched; a JSON null reaches the setter, which
        // throws because the field is required.
        if (json.has("hallName")) {
            if (json.isNull("hallName")) {
                objProxy.realmSet$hallName(null);
            } else {
                objProxy.realmSet$hallName((String) json.getString("hallName"));
            }
        }
        if (json.has("seats")) {
            if (json.isNull("seats")) {
                objProxy.realmSet$seats(null);
            } else {
                // The stored links are cleared and rebuilt in array order, each Seat imported with
                // the same update flag; a two-element array leaves exactly two links.
                objProxy.realmGet$seats().clear();
                JSONArray array = json.getJSONArray("seats");
                for (int i = 0; i < array.length(); i++) {
                    Seat item = com_solvonia_app_model_data_SeatRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$seats().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Builds an unmanaged HallScheme while reading the stream, then hands it to
     * copyToRealmOrUpdate, so a row with the same hallId is updated rather than duplicated;
     * unknown field names are skipped.
     */
    @SuppressWarnings("cast")
    public static HallScheme createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        final HallScheme obj = new HallScheme();
        final com_solvonia_app_model_data_HallSchemeRealmProxyInterface objProxy = (com_solvonia_app_model_data_HallSchemeRealmProxyInterface) obj;
        boolean hasHallId = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("hallId")) {
                // A null token must be consumed with skipValue, or the next nextName call would
                // fail on it.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$hallId(null);
                } else {
                    objProxy.realmSet$hallId((String) reader.nextString());
                }
                // Set even for a null value, so only a missing field triggers the exception below.
                hasHallId = true;
            } else if (name.equals("hallName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$hallName(null);
                } else {
                    objProxy.realmSet$hallName((String) reader.nextString());
                }
            } else if (name.equals("seats")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$seats(null);
                } else {
                    // A fresh list replaces any earlier value so the array's elements are appended
                    // to an empty list in order.
                    objProxy.realmSet$seats(new RealmList<Seat>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Seat item = com_solvonia_app_model_data_SeatRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$seats().add(item);
                    }
                    reader.endArray();
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object has been read, so the reader has already moved past
        // it when this throws.
        if (!hasHallId) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'hallId'.");
        }
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a proxy; the context is set with defaults disabled and cleared once
     * the constructor returns.
     */
    static com_solvonia_app_model_data_HallSchemeRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(HallScheme.class), false, Collections.<String>emptyList());
        com_solvonia_app_model_data_HallSchemeRealmProxy obj = new com_solvonia_app_model_data_HallSchemeRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the copy of object in this realm, either by reuse, by updating the row with the same
     * hallId, or by creating a new row; cache maps source objects to their managed copies across
     * the whole graph.
     */
    public static HallScheme copyOrUpdate(Realm realm, HallSchemeColumnInfo columnInfo, HallScheme object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // The thread check comes first, so an object from another thread fails even when
                // it belongs to the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A live object already in this realm's file is returned unchanged; one from a
                // different file is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source already handled earlier in this import returns its first copy, which keeps
        // shared and circular references pointing at one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (HallScheme) cachedRealmObject;
        }

        HallScheme realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(HallScheme.class);
            long pkColumnKey = columnInfo.hallIdColKey;
            String value = ((com_solvonia_app_model_data_HallSchemeRealmProxyInterface) object).realmGet$hallId();
            long rowIndex = table.findFirstString(pkColumnKey, value);
            // With update requested but no row matching the key, canUpdate turns false and the
            // object is copied as new, while update stays true for its Seat children.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_solvonia_app_model_data_HallSchemeRealmProxy();
                    // The proxy is cached before update runs, so a Seat that links back to this
                    // hall resolves to this row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static HallScheme copy(Realm realm, HallSchemeColumnInfo columnInfo, HallScheme newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (HallScheme) cachedRealmObject;
        }

        com_solvonia_app_model_data_HallSchemeRealmProxyInterface realmObjectSource = (com_solvonia_app_model_data_HallSchemeRealmProxyInterface) newObject;

        Table table = realm.getTable(HallScheme.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.hallIdColKey, realmObjectSource.realmGet$hallId());
        builder.addString(columnInfo.hallNameColKey, realmObjectSource.realmGet$hallName());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        com_solvonia_app_model_data_HallSchemeRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<Seat> seatsList = realmObjectSource.realmGet$seats();
        if (seatsList != null) {
            RealmList<Seat> seatsRealmList = realmObjectCopy.realmGet$seats();
            // Cleared before appending so the new row's list holds exactly the source elements in
            // source order.
            seatsRealmList.clear();
            for (int i = 0; i < seatsList.size(); i++) {
                Seat seatsItem = seatsList.get(i);
                // A Seat already copied in this import is reused; otherwise the Seat proxy's
                // copyOrUpdate handles it with the same update flag, cache and flags.
                Seat cacheseats = (Seat) cache.get(seatsItem);
                if (cacheseats != null) {
                    seatsRealmList.add(cacheseats);
                } else {
                    seatsRealmList.add(com_solvonia_app_model_data_SeatRealmProxy.copyOrUpdate(realm, (com_solvonia_app_model_data_SeatRealmProxy.SeatColumnInfo) realm.getSchema().getColumnInfo(Seat.class), seatsItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object straight to the table through native calls without building proxies and
     * returns its object key; an object already in this realm's file only returns its existing
     * key.
     */
    public static long insert(Realm realm, HallScheme object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(HallScheme.class);
        long tableNativePtr = table.getNativePtr();
        HallSchemeColumnInfo columnInfo = (HallSchemeColumnInfo) realm.getSchema().getColumnInfo(HallScheme.class);
        long pkColumnKey = columnInfo.hallIdColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_solvonia_app_model_data_HallSchemeRealmProxyInterface) object).realmGet$hallId();
        // A null key skips the lookup, so a row is created with a null key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // Plain insert never reuses a row: an existing hallId throws instead of being updated.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Stored before the seats are walked so a Seat that leads back to this hall gets the key
        // from the cache instead of inserting it again.
        cache.put(object, rowIndex);
        String realmGet$hallName = ((com_solvonia_app_model_data_HallSchemeRealmProxyInterface)object).realmGet$hallName();
        // A null name is skipped, so the column keeps the value it had when the row was created.
        if (realmGet$hallName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hallNameColKey, rowIndex, realmGet$hallName, false);
        }

        RealmList<Seat> seatsList = ((com_solvonia_app_model_data_HallSchemeRealmProxyInterface) object).realmGet$seats();
        if (seatsList != null) {
            OsList seatsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.seatsColKey);
            // Each Seat already in the cache is linked by its stored key; others are inserted
            // through the Seat proxy first.
            for (Seat seatsItem : seatsList) {
                Long cacheItemIndexseats = cache.get(seatsItem);
                if (cacheItemIndexseats == null) {
                    cacheItemIndexseats = com_solvonia_app_model_data_SeatRealmProxy.insert(realm, seatsItem, cache);
                }
                seatsOsList.addRow(cacheItemIndexseats);
            }
        }

        return rowIndex;
    }

    /**
     * Same steps as the single-object insert, with the table, pointer and column keys looked up
     * once for the whole batch.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(HallScheme.class);
        long tableNativePtr = table.getNativePtr();
        HallSchemeColumnInfo columnInfo = (HallSchemeColumnInfo) realm.getSchema().getColumnInfo(HallScheme.class);
        long pkColumnKey = columnInfo.hallIdColKey;
        HallScheme object = null;
        while (objects.hasNext()) {
            object = (HallScheme) objects.next();
            // Objects already in the cache, such as repeats in the iterator, are skipped without
            // writing.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                // Objects already in this realm's file are only recorded with their existing key.
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_solvonia_app_model_data_HallSchemeRealmProxyInterface) object).realmGet$hallId();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                // A duplicate key throws in the middle of the batch, after earlier objects have
                // been written.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$hallName = ((com_solvonia_app_model_data_HallSchemeRealmProxyInterface)object).realmGet$hallName();
            if (realmGet$hallName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.hallNameColKey, rowIndex, realmGet$hallName, false);
            }

            RealmList<Seat> seatsList = ((com_solvonia_app_model_data_HallSchemeRealmProxyInterface) object).realmGet$seats();
            if (seatsList != null) {
                OsList seatsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.seatsColKey);
                for (Seat seatsItem : seatsList) {
                    Long cacheItemIndexseats = cache.get(seatsItem);
                    if (cacheItemIndexseats == null) {
                        cacheItemIndexseats = com_solvonia_app_model_data_SeatRealmProxy.insert(realm, seatsItem, cache);
                    }
                    seatsOsList.addRow(cacheItemIndexseats);
                }
            }

        }
    }

    /**
     * Like insert, but a row with the same hallId is reused and overwritten, a null name is
     * written through, and the seat links are always replaced by the source list.
     */
    public static long insertOrUpdate(Realm realm, HallScheme object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(HallScheme.class);
        long tableNativePtr = table.getNativePtr();
        HallSchemeColumnInfo columnInfo = (HallSchemeColumnInfo) realm.getSchema().getColumnInfo(HallScheme.class);
        long pkColumnKey = columnInfo.hallIdColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_solvonia_app_model_data_HallSchemeRealmProxyInterface) object).realmGet$hallId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        // A row is created only when the key is new, so no duplicate-key exception is raised on
        // this path.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$hallName = ((com_solvonia_app_model_data_HallSchemeRealmProxyInterface)object).realmGet$hallName();
        if (realmGet$hallName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hallNameColKey, rowIndex, realmGet$hallName, false);
        } else {
            // Unlike insert, a null name is written to the column instead of being skipped.
            Table.nativeSetNull(tableNativePtr, columnInfo.hallNameColKey, rowIndex, false);
        }

        // The existing link list is obtained first so its size can be compared with the source
        // list.
        OsList seatsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.seatsColKey);
        RealmList<Seat> seatsList = ((com_solvonia_app_model_data_HallSchemeRealmProxyInterface) object).realmGet$seats();
        // Equal sizes overwrite slot by slot; otherwise, for example 4 stored links against 2
        // source items, the list is emptied and the 2 are appended, and a null source leaves it
        // empty.
        if (seatsList != null && seatsList.size() == seatsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong Some of the elements
            // are reused. Also, we cannot clear an unmanaged List.
            int objects = seatsList.size();
            for (int i = 0; i < objects; i++) {
                Seat seatsItem = seatsList.get(i);
                Long cacheItemIndexseats = cache.get(seatsItem);
                if (cacheItemIndexseats == null) {
                    // Seats not yet in the cache are written with insertOrUpdate too, so existing
                    // Seat rows are updated rather than rejected.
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

        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: same per-object rules, with lookups of table and column keys
     * done once.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(HallScheme.class);
        long tableNativePtr = table.getNativePtr();
        HallSchemeColumnInfo columnInfo = (HallSchemeColumnInfo) realm.getSchema().getColumnInfo(HallScheme.class);
        long pkColumnKey = columnInfo.hallIdColKey;
        HallScheme object = null;
        while (objects.hasNext()) {
            object = (HallScheme) objects.next();
            // Objects already in the cache, including repeats in the iterator, are not written
            // again.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_solvonia_app_model_data_HallSchemeRealmProxyInterface) object).realmGet$hallId();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$hallName = ((com_solvonia_app_model_data_HallSchemeRealmProxyInterface)object).realmGet$hallName();
            if (realmGet$hallName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.hallNameColKey, rowIndex, realmGet$hallName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.hallNameColKey, rowIndex, false);
            }

            OsList seatsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.seatsColKey);
            RealmList<Seat> seatsList = ((com_solvonia_app_model_data_HallSchemeRealmProxyInterface) object).realmGet$seats();
            // Same list rule as the single-object version: in-place overwrite for equal sizes,
            // otherwise empty and re-append.
            if (seatsList != null && seatsList.size() == seatsOsList.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong Some of the elements
                // are reused. Also, we cannot clear an unmanaged List.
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

        }
    }

    /**
     * Copies a managed hall into a plain HallScheme, following Seat links down to maxDepth; null
     * input or a depth past the limit gives null.
     */
    public static HallScheme createDetachedCopy(HallScheme realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        HallScheme unmanagedObject;
        // The cache records the depth at which each object was first copied, so shared objects are
        // copied once per export.
        if (cachedObject == null) {
            unmanagedObject = new HallScheme();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (HallScheme)cachedObject.object;
            }
            unmanagedObject = (HallScheme)cachedObject.object;
            // An object met before at a deeper level is refilled at this shallower depth so more
            // of its links fit under maxDepth.
            cachedObject.minDepth = currentDepth;
        }
        com_solvonia_app_model_data_HallSchemeRealmProxyInterface unmanagedCopy = (com_solvonia_app_model_data_HallSchemeRealmProxyInterface) unmanagedObject;
        com_solvonia_app_model_data_HallSchemeRealmProxyInterface realmSource = (com_solvonia_app_model_data_HallSchemeRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Deep copy of hallId
        unmanagedCopy.realmSet$hallId(realmSource.realmGet$hallId());

        // Deep copy of hallName
        unmanagedCopy.realmSet$hallName(realmSource.realmGet$hallName());

        // Deep copy of seats
        if (currentDepth == maxDepth) {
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

        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with every field of newObject in one builder
     * update and returns the same proxy.
     */
    static HallScheme update(Realm realm, HallSchemeColumnInfo columnInfo, HallScheme realmObject, HallScheme newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_solvonia_app_model_data_HallSchemeRealmProxyInterface realmObjectTarget = (com_solvonia_app_model_data_HallSchemeRealmProxyInterface) realmObject;
        com_solvonia_app_model_data_HallSchemeRealmProxyInterface realmObjectSource = (com_solvonia_app_model_data_HallSchemeRealmProxyInterface) newObject;
        Table table = realm.getTable(HallScheme.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // hallId is written as well; it equals the stored key because the row was found by it.
        builder.addString(columnInfo.hallIdColKey, realmObjectSource.realmGet$hallId());
        builder.addString(columnInfo.hallNameColKey, realmObjectSource.realmGet$hallName());
        RealmList<Seat> seatsList = realmObjectSource.realmGet$seats();
        if (seatsList != null) {
            RealmList<Seat> seatsRealmList = new RealmList<Seat>();
            for (int i = 0; i < seatsList.size(); i++) {
                Seat seatsItem = seatsList.get(i);
                Seat cacheseats = (Seat) cache.get(seatsItem);
                if (cacheseats != null) {
                    seatsRealmList.add(cacheseats);
                } else {
                    // Seats not in the cache are copied with update forced to true, so matching
                    // Seat rows are updated too.
                    seatsRealmList.add(com_solvonia_app_model_data_SeatRealmProxy.copyOrUpdate(realm, (com_solvonia_app_model_data_SeatRealmProxy.SeatColumnInfo) realm.getSchema().getColumnInfo(Seat.class), seatsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.seatsColKey, seatsRealmList);
        } else {
            // A null source list clears the stored links instead of keeping them.
            builder.addObjectList(columnInfo.seatsColKey, new RealmList<Seat>());
        }

        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Invalid objects print a fixed text; a valid one prints e.g. HallScheme =
        // proxy[{hallId:h1},{hallName:Main},{seats:RealmList<Seat>[12]}], giving only the size of
        // the list.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("HallScheme = proxy[");
        {
            stringBuilder.append("{hallId:");
            stringBuilder.append(realmGet$hallId());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{hallName:");
            stringBuilder.append(realmGet$hallName());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{seats:");
            stringBuilder.append("RealmList<Seat>[").append(realmGet$seats().size()).append("]");
            stringBuilder.append("}");
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash uses the realm path, table name and object key only, the same identity equals
        // compares, so it does not change when field values change.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR-ing its high and low halves.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only proxies of exactly this class compare equal; an unmanaged HallScheme never equals a
        // proxy.
        if (o == null || getClass() != o.getClass()) return false;
        com_solvonia_app_model_data_HallSchemeRealmProxy aHallScheme = (com_solvonia_app_model_data_HallSchemeRealmProxy)o;

        final BaseRealm realm = this.proxyState.getRealm$realm();
        final BaseRealm otherRealm = aHallScheme.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        // Frozen state and snapshot version must also match, so a frozen copy and a live proxy of
        // the same row are unequal.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aHallScheme.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // After path, version and table agree, the object key alone decides identity.
        if (proxyState.getRow$realm().getObjectKey() != aHallScheme.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    public static String getSimpleClassName() {
        // Same table name used in the schema lookups above.
        return "HallScheme";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "HallScheme";
    }
}
