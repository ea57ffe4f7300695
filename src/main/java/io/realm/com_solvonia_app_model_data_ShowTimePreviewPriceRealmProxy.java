/*
 * Maps ShowTimePreviewPrice onto a Realm table with two required columns, a float cashAmount and
 * an integer cashless bonusAmount. A managed proxy is built by newProxyInstance, which puts the
 * Realm, the row and the column keys into a per-thread object context. realm$injectObjectContext
 * then moves them into proxyState, and the accessors read and write the row through those column
 * keys. The static helpers bring data in from a JSON object, a JSON stream, unmanaged objects
 * (copyOrUpdate, copy) or straight into native rows (insert, insertOrUpdate), and
 * createDetachedCopy copies data back out. The copy and insert helpers share a cache, supplied by
 * the caller and keyed by source object, so each source yields at most one row per call.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.solvonia.app.model.data.ShowTimePreviewPrice;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Realm proxy for {@link ShowTimePreviewPrice}, which has two primitive columns
 * (cashAmount : float, bonusAmount : int).
 */
public class com_solvonia_app_model_data_ShowTimePreviewPriceRealmProxy extends ShowTimePreviewPrice
        implements RealmObjectProxy, com_solvonia_app_model_data_ShowTimePreviewPriceRealmProxyInterface {

    /**
     * Alias argument passed for the class and for both properties in
     * createExpectedObjectSchemaInfo.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo hands out this same instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Column keys for this class in the owning Realm; taken from the object context in
     * realm$injectObjectContext and used by every accessor.
     */
    private ShowTimePreviewPriceColumnInfo columnInfo;
    /**
     * Holds the Realm, the row and the construction flags for this proxy; it stays null until
     * realm$injectObjectContext runs.
     */
    private ProxyState<ShowTimePreviewPrice> proxyState;

    /**
     * Expects proxyState to be filled already by realm$injectObjectContext, or this line throws a
     * NullPointerException; marking construction finished ends the window in which the setters
     * take their under-construction path.
     */
    com_solvonia_app_model_data_ShowTimePreviewPriceRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early so that a second call cannot replace state that was already injected.
        if (this.proxyState != null) {
            return;
        }

        // Reads the per-thread context that newProxyInstance fills just before it constructs a
        // proxy; without that context there would be no Realm, row or column info to copy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ShowTimePreviewPriceColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ShowTimePreviewPrice>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public float realmGet$cashAmount() {
        // Throws if the Realm can no longer be used, before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.cashAmountColKey);
    }

    @Override
    public void realmSet$cashAmount(float value) {
        // While the proxy is still being constructed, a set call writes only if the context
        // allowed default values, and then it marks the value as a default (the final true).
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // newProxyInstance passes false here, so assignments made while wrapping an
                // existing row leave the stored value unchanged.
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setFloat(columnInfo.cashAmountColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setFloat(columnInfo.cashAmountColKey, value);
        }
    }

    @Override
    public int realmGet$bonusAmount() {
        proxyState.getRealm$realm().checkIfValid();
        // The column holds a 64-bit integer, and the cast keeps only the low 32 bits, so a stored
        // 4294967297 reads back as 1.
        return (int) proxyState.getRow$realm().getLong(columnInfo.bonusAmountColKey);
    }

    @Override
    public void realmSet$bonusAmount(int value) {
        // Follows the same construction rule as realmSet$cashAmount.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.bonusAmountColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.bonusAmountColKey, value);
        }
    }

    /**
     * Describes the table this class expects: it is named ShowTimePreviewPrice, is sized for two
     * persisted properties and no computed ones, and makes both properties required, so null can
     * never be stored in them.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(
                 NO_ALIAS, "ShowTimePreviewPrice", false, 2, 0);
        // not primary key, not indexed, required
        builder.addPersistedProperty( NO_ALIAS, "cashAmount",
                RealmFieldType.FLOAT, false, false, true);
        builder.addPersistedProperty( NO_ALIAS, "bonusAmount",
                RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column keys against the given schema; see ShowTimePreviewPriceColumnInfo.
     */
    public static ShowTimePreviewPriceColumnInfo createColumnInfo(final OsSchemaInfo schemaInfo) {
        return new ShowTimePreviewPriceColumnInfo(schemaInfo);
    }

    /**
     * Creates the managed row first and then fills it from the JSON. A key that is absent leaves
     * the column as created. A key that is present with null throws IllegalArgumentException, and
     * by then the row already exists.
     */
    public static ShowTimePreviewPrice createOrUpdateUsingJsonObject(final Realm realm,
                                                                     final JSONObject json,
                                                                     final boolean update) throws JSONException {
        ShowTimePreviewPrice obj = realm.createObjectInternal(ShowTimePreviewPrice.class,
                true, Collections.<String>emptyList());
        final com_solvonia_app_model_data_ShowTimePreviewPriceRealmProxyInterface objProxy =
                                                (com_solvonia_app_model_data_ShowTimePreviewPriceRealmProxyInterface) obj;
        if (json.has("cashAmount")) {
            if (json.isNull("cashAmount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'cashAmount' to null.");
            } else {
                // JSON numbers are read as double and narrowed to float, so 0.1 is stored as the
                // nearest float, about 0.100000001.
                objProxy.realmSet$cashAmount((float) json.getDouble("cashAmount"));
            }
        }
        if (json.has("bonusAmount")) {
            if (json.isNull("bonusAmount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'bonusAmount' to null.");
            } else {
                objProxy.realmSet$bonusAmount((int) json.getInt("bonusAmount"));
            }
        }
        return obj;
    }

    public static ShowTimePreviewPrice createUsingJsonStream(final Realm realm, final JsonReader reader)
            throws IOException {
        // Values are gathered on a plain unmanaged instance and copied into the Realm only after
        // the whole object has been read, so a null field throws before anything is written.
        final ShowTimePreviewPrice obj = new ShowTimePreviewPrice();
        final com_solvonia_app_model_data_ShowTimePreviewPriceRealmProxyInterface objProxy =
                (com_solvonia_app_model_data_ShowTimePreviewPriceRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("cashAmount")) {
                if (reader.peek() == JsonToken.NULL) {
                    // Consumes the null token before throwing, which leaves the reader positioned
                    // after that value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'cashAmount' to null.");
                } else {
                    objProxy.realmSet$cashAmount((float) reader.nextDouble());
                }
            } else if (name.equals("bonusAmount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'bonusAmount' to null.");
                } else {
                    objProxy.realmSet$bonusAmount((int) reader.nextInt());
                }
            } else {
                // Unknown keys are skipped, so extra JSON fields do not fail the parse.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Returns the managed copy produced by copyToRealm, not the unmanaged instance that was
        // filled above.
        return realm.copyToRealm(obj);
    }

    /**
     * Fills the per-thread context, constructs the proxy, whose realm$injectObjectContext is meant
     * to read that context, and then clears it so no later construction on this thread picks up
     * this row. Default values are refused (false), so the proxy shows the row as it is stored.
     */
    static com_solvonia_app_model_data_ShowTimePreviewPriceRealmProxy newProxyInstance(
        BaseRealm realm, Row row) {

        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row,
                realm.getSchema().getColumnInfo(ShowTimePreviewPrice.class), false, Collections.<String>emptyList());
        com_solvonia_app_model_data_ShowTimePreviewPriceRealmProxy obj =
                new com_solvonia_app_model_data_ShowTimePreviewPriceRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static ShowTimePreviewPrice copyOrUpdate(final Realm realm,
                                                    final ShowTimePreviewPriceColumnInfo columnInfo,
                                                    final ShowTimePreviewPrice object,
                                                    final boolean update,
                                                    final Map<RealmModel,RealmObjectProxy> cache,
                                                    final Set<ImportFlag> flags) {
        // An unfrozen managed object gets two checks: one owned by another thread is rejected, and
        // one already in this Realm (same path) is returned as it is. Frozen objects and managed
        // objects from another Realm go on to be copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy realmProxy = (RealmObjectProxy) object;
            final BaseRealm otherRealm = realmProxy.realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Returns the copy already made for this source earlier in the same operation, if there is
        // one.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ShowTimePreviewPrice) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Reads both values from the source through the proxy interface, creates one row holding them
     * and wraps that row in a new proxy.
     */
    public static ShowTimePreviewPrice copy(final Realm realm,
                                            final ShowTimePreviewPriceColumnInfo columnInfo,
                                            final ShowTimePreviewPrice newObject,
                                            final boolean update,
                                            final Map<RealmModel,RealmObjectProxy> cache,
                                            final Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ShowTimePreviewPrice) cachedRealmObject;
        } else {
            final com_solvonia_app_model_data_ShowTimePreviewPriceRealmProxyInterface newObjectProxy =
                                    (com_solvonia_app_model_data_ShowTimePreviewPriceRealmProxyInterface) newObject;

            Table table = realm.getTable(ShowTimePreviewPrice.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.addFloat(columnInfo.cashAmountColKey, newObjectProxy.realmGet$cashAmount());
            builder.addInteger(columnInfo.bonusAmountColKey, newObjectProxy.realmGet$bonusAmount());

            // Create the underlying object and cache it before setting any object/objectlist references
            // This will allow us to break any circular dependencies by using the object cache.
            com_solvonia_app_model_data_ShowTimePreviewPriceRealmProxy realmObjectCopy =
                                    newProxyInstance(realm, builder.createNewObject());
            // Caching the copy against its source lets later references to the same object in this
            // operation reuse it instead of creating a second row.
            cache.put(newObject, realmObjectCopy);

            return realmObjectCopy;
        }
    }

    /**
     * Writes straight to the native columns, without creating a proxy, and returns the new row's
     * object key. An unfrozen object already managed by this Realm is not written again; its
     * existing key is returned instead.
     */
    public static long insert(final Realm realm, final ShowTimePreviewPrice object,
                              final Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                                               && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                                               && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(ShowTimePreviewPrice.class);
        long tableNativePtr = table.getNativePtr();
        ShowTimePreviewPriceColumnInfo columnInfo = (ShowTimePreviewPriceColumnInfo) realm.getSchema().getColumnInfo(ShowTimePreviewPrice.class);
        long objKey = OsObject.createRow(table);
        // The key is cached as soon as the row exists, before the values are set.
        cache.put(object, objKey);
        // The final false marks these as explicit values, not defaults.
        Table.nativeSetFloat(tableNativePtr,
                             columnInfo.cashAmountColKey,
                             objKey,
                             ((com_solvonia_app_model_data_ShowTimePreviewPriceRealmProxyInterface)object).realmGet$cashAmount(),
                             false);
        Table.nativeSetLong(tableNativePtr,
                            columnInfo.bonusAmountColKey,
                            objKey,
                            ((com_solvonia_app_model_data_ShowTimePreviewPriceRealmProxyInterface)object).realmGet$bonusAmount(),
                            false);
        return objKey;
    }

    /**
     * Resolves the table and the column keys once for the whole batch. Objects already in the
     * cache, including repeats within the iterator, are skipped, so each yields one row. Objects
     * already in this Realm only have their existing key recorded.
     */
    public static void insert(final Realm realm, final Iterator<? extends RealmModel> objectIterator,
                              final Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ShowTimePreviewPrice.class);
        long tableNativePtr = table.getNativePtr();
        ShowTimePreviewPriceColumnInfo columnInfo = (ShowTimePreviewPriceColumnInfo) realm.getSchema().getColumnInfo(ShowTimePreviewPrice.class);
        while (objectIterator.hasNext()) {
            ShowTimePreviewPrice object = (ShowTimePreviewPrice) objectIterator.next();
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                Table.nativeSetFloat(tableNativePtr,
                                     columnInfo.cashAmountColKey,
                                     objKey,
                                     ((com_solvonia_app_model_data_ShowTimePreviewPriceRealmProxyInterface)object).realmGet$cashAmount(),
                                     false);
                Table.nativeSetLong(tableNativePtr,
                                    columnInfo.bonusAmountColKey,
                                    objKey,
                                    ((com_solvonia_app_model_data_ShowTimePreviewPriceRealmProxyInterface)object).realmGet$bonusAmount(),
                                    false);
            }
        }
    }

    /**
     * Takes the same steps as the single insert: an unfrozen object already in this Realm returns
     * its key; otherwise a new row is created and both columns are written.
     */
    public static long insertOrUpdate(final Realm realm, final ShowTimePreviewPrice object,
                                      final Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                                               && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                                               && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(ShowTimePreviewPrice.class);
        long tableNativePtr = table.getNativePtr();
        ShowTimePreviewPriceColumnInfo columnInfo = (ShowTimePreviewPriceColumnInfo) realm.getSchema().getColumnInfo(ShowTimePreviewPrice.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        Table.nativeSetFloat(tableNativePtr,
                             columnInfo.cashAmountColKey,
                             objKey,
                             ((com_solvonia_app_model_data_ShowTimePreviewPriceRealmProxyInterface)object).realmGet$cashAmount(),
                             false);
        Table.nativeSetLong(tableNativePtr,
                            columnInfo.bonusAmountColKey,
                            objKey,
                            ((com_solvonia_app_model_data_ShowTimePreviewPriceRealmProxyInterface)object).realmGet$bonusAmount(),
                            false);
        return objKey;
    }

    /**
     * Batch form that follows the same rules as the batch insert, including skipping objects that
     * are already cached.
     */
    public static void insertOrUpdate(final Realm realm, final Iterator<? extends RealmModel> objectIterator,
                                      final Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ShowTimePreviewPrice.class);
        long tableNativePtr = table.getNativePtr();
        ShowTimePreviewPriceColumnInfo columnInfo = (ShowTimePreviewPriceColumnInfo) realm.getSchema().getColumnInfo(ShowTimePreviewPrice.class);
        while (objectIterator.hasNext()) {
            ShowTimePreviewPrice object = (ShowTimePreviewPrice) objectIterator.next();
            if (!cache.containsKey(object) ) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                Table.nativeSetFloat(tableNativePtr,
                                     columnInfo.cashAmountColKey,
                                     objKey,
                                     ((com_solvonia_app_model_data_ShowTimePreviewPriceRealmProxyInterface)object).realmGet$cashAmount(),
                                     false);
                Table.nativeSetLong(tableNativePtr,
                                    columnInfo.bonusAmountColKey,
                                    objKey,
                                    ((com_solvonia_app_model_data_ShowTimePreviewPriceRealmProxyInterface)object).realmGet$bonusAmount(),
                                    false);
            }
        }
    }

    /**
     * Copies a managed object into a new unmanaged ShowTimePreviewPrice, and returns null when the
     * depth limit is passed or the input is null. The cache maps each source to its copy and to
     * the shallowest depth at which that copy was made.
     */
    public static ShowTimePreviewPrice createDetachedCopy(final ShowTimePreviewPrice realmObject,
                                                          final int currentDepth, final int maxDepth,
                                                          final Map<RealmModel,RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ShowTimePreviewPrice unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ShowTimePreviewPrice();
            // Reference the Object in the cache,
            // we'll fill in the rest of the fields later
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at the same depth or a shallower one is reused. When the object is now
            // reached at a shallower depth, for example first at 3 and now at 1, the existing copy
            // is refilled and its minDepth is lowered to 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (ShowTimePreviewPrice) cachedObject.object;
            }
            unmanagedObject = (ShowTimePreviewPrice) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        final com_solvonia_app_model_data_ShowTimePreviewPriceRealmProxyInterface unmanagedCopy =
                (com_solvonia_app_model_data_ShowTimePreviewPriceRealmProxyInterface) unmanagedObject;
        final com_solvonia_app_model_data_ShowTimePreviewPriceRealmProxyInterface realmSource =
                (com_solvonia_app_model_data_ShowTimePreviewPriceRealmProxyInterface) realmObject;

        // Finally set cached field values from source object
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Setting value for 'cashAmount' field
        unmanagedCopy.realmSet$cashAmount(realmSource.realmGet$cashAmount());

        // Setting value for 'bonusAmount' field
        unmanagedCopy.realmSet$bonusAmount(realmSource.realmGet$bonusAmount());

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checks validity first, so a deleted object or a closed Realm prints Invalid object
        // instead of throwing from the getters.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The output looks like ShowTimePreviewPrice = proxy[{cashAmount:1.5},{bonusAmount:20}].
        StringBuilder stringBuilder = new StringBuilder("ShowTimePreviewPrice = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("cashAmount:");
        stringBuilder.append(realmGet$cashAmount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("bonusAmount:");
        stringBuilder.append(realmGet$bonusAmount());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the row's identity, meaning the Realm path, the table name and the object key, not
     * its field values, so two proxies over the same row hash alike. The key folds as rowIndex ^
     * (rowIndex >>> 32); for key 5 that gives 5.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they have the same class and point at the same row: the same
     * Realm path, frozen state, Realm version, table and object key. Two reads of one row at
     * different versions are not equal, even when their values match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        com_solvonia_app_model_data_ShowTimePreviewPriceRealmProxy aShowTimePreviewPrice =
                (com_solvonia_app_model_data_ShowTimePreviewPriceRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aShowTimePreviewPrice.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aShowTimePreviewPrice.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.getRow$realm().getObjectKey() !=
            aShowTimePreviewPrice.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * getSimpleClassName and INTERNAL_CLASS_NAME both give the same table name used in the schema
     * and in the column lookup.
     */
    public static String getSimpleClassName() {
        return "ShowTimePreviewPrice";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ShowTimePreviewPrice";
    }

    /**
     * Column keys for the two properties, resolved by name from a schema; the accessors, copy and
     * insert use them to address the columns.
     */
    static final class ShowTimePreviewPriceColumnInfo extends ColumnInfo {
        long cashAmountColKey;
        long bonusAmountColKey;

        ShowTimePreviewPriceColumnInfo(OsSchemaInfo clsInfo) {
            super(2);
            // Each key is looked up by its property name in the ShowTimePreviewPrice object
            // schema.
            OsObjectSchemaInfo objInfo = clsInfo.getObjectSchemaInfo("ShowTimePreviewPrice");
            this.cashAmountColKey = addColumnDetails("cashAmount", "cashAmount", objInfo);
            this.bonusAmountColKey = addColumnDetails("bonusAmount", "bonusAmount", objInfo);
        }

        /**
         * Used by copy(boolean); the keys are copied from src through copy(src, dst).
         */
        ShowTimePreviewPriceColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ShowTimePreviewPriceColumnInfo(this, mutable);
        }

        /**
         * Every key field has to be copied here, or copies would keep the default 0 for any field
         * left out.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ShowTimePreviewPriceColumnInfo src = (ShowTimePreviewPriceColumnInfo) rawSrc;
            final ShowTimePreviewPriceColumnInfo dst = (ShowTimePreviewPriceColumnInfo) rawDst;
            dst.cashAmountColKey = src.cashAmountColKey;
            dst.bonusAmountColKey = src.bonusAmountColKey;
        }
    }
}
