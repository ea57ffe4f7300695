/*
 * Maps the ShowTimeSeatPrice model onto a Realm table with five required columns: three strings, a
 * double and an integer. Reads and writes on a managed instance go to the underlying row, not to
 * Java fields, using column keys resolved once per schema into ShowTimeSeatPriceColumnInfo.
 * newProxyInstance places the realm, row and column info in a thread-local context,
 * realm$injectObjectContext copies them into the proxy's ProxyState, and the context is then
 * cleared. JSON parsing, copying of an unmanaged object and the bulk insert paths write the same
 * five columns, and createDetachedCopy reads them back into a plain object.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.solvonia.app.model.data.ShowTimeSeatPrice;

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
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Proxy class to enable lazy-loading and object change tracking for a standalone RealmObject, see {@link
 * ShowTimeSeatPrice}.
 */
@SuppressWarnings("all")
public class com_solvonia_app_model_data_ShowTimeSeatPriceRealmProxy extends com.solvonia.app.model.data.ShowTimeSeatPrice
    implements RealmObjectProxy, com_solvonia_app_model_data_ShowTimeSeatPriceRealmProxyInterface {

    /**
     * Holds the native column key of each persisted property. Every accessor and insert path
     * addresses the row through these keys, so a key that points at the wrong column silently
     * reads or writes the wrong field.
     */
    static final class ShowTimeSeatPriceColumnInfo extends ColumnInfo {
        long idShowtimeColKey;
        long idSectorColKey;
        long idTypeOfSeatColKey;
        long cashAmountColKey;
        long bonusAmountColKey;

        /**
         * Resolves each property by name in the "ShowTimeSeatPrice" object schema. super(5) sizes
         * the holder for exactly the five addColumnDetails calls below, so adding a property means
         * raising that count as well.
         */
        ShowTimeSeatPriceColumnInfo(OsSchemaInfo schemaInfo) {
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ShowTimeSeatPrice");
            this.idShowtimeColKey = addColumnDetails("idShowtime", "idShowtime", objectSchemaInfo);
            this.idSectorColKey = addColumnDetails("idSector", "idSector", objectSchemaInfo);
            this.idTypeOfSeatColKey = addColumnDetails("idTypeOfSeat", "idTypeOfSeat", objectSchemaInfo);
            this.cashAmountColKey = addColumnDetails("cashAmount", "cashAmount", objectSchemaInfo);
            this.bonusAmountColKey = addColumnDetails("bonusAmount", "bonusAmount", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean): the mutable flag goes to the base class, then copy(src, this)
         * transfers the five keys.
         */
        ShowTimeSeatPriceColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ShowTimeSeatPriceColumnInfo(this, mutable);
        }

        /**
         * Transfers the keys one field at a time, so a new column needs its own line here or
         * copies of this info would lose its key.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ShowTimeSeatPriceColumnInfo src = (ShowTimeSeatPriceColumnInfo) rawSrc;
            final ShowTimeSeatPriceColumnInfo dst = (ShowTimeSeatPriceColumnInfo) rawDst;
            dst.idShowtimeColKey = src.idShowtimeColKey;
            dst.idSectorColKey = src.idSectorColKey;
            dst.idTypeOfSeatColKey = src.idTypeOfSeatColKey;
            dst.cashAmountColKey = src.cashAmountColKey;
            dst.bonusAmountColKey = src.bonusAmountColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialised and handed out unchanged by
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both stay null until realm$injectObjectContext fills them, and every accessor dereferences
     * both without a null check.
     */
    private ShowTimeSeatPriceColumnInfo columnInfo;
    private ProxyState<ShowTimeSeatPrice> proxyState;

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have run by the
     * time it executes, using the context that newProxyInstance installed on this thread; with no
     * context set up, construction fails here.
     */
    com_solvonia_app_model_data_ShowTimeSeatPriceRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Returns at once if a ProxyState already exists, so a repeated call keeps the first context.
     * Otherwise it reads the thread-local context set by newProxyInstance and copies its realm,
     * row, column info, default-value flag and exclude list into a new ProxyState.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ShowTimeSeatPriceColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ShowTimeSeatPrice>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * The value comes straight from the row's string column after the Realm validity check, so it
     * reflects the stored data rather than any field on the model.
     */
    @SuppressWarnings("cast")
    public String realmGet$idShowtime() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idShowtimeColKey);
    }

    /**
     * Has two paths. While the proxy is still under construction, the write is dropped unless the
     * context accepted default values; newProxyInstance passes false, so such assignments never
     * overwrite a row loaded from the database. When they are accepted, the value goes through the
     * table with a trailing true. Outside construction, the Realm is checked and the row is
     * written directly. On both paths null is rejected because the column is required.
     */
    public void realmSet$idShowtime(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'idShowtime' to null.");
            }
            // The trailing true is passed only on this construction-time path; the normal path
            // below uses the row setter instead.
            row.getTable().setString(columnInfo.idShowtimeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'idShowtime' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.idShowtimeColKey, value);
    }

    /**
     * Same pattern as idShowtime, reading the idSector column.
     */
    @SuppressWarnings("cast")
    public String realmGet$idSector() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idSectorColKey);
    }

    /**
     * Mirrors realmSet$idShowtime for the idSector column, including the early return when
     * defaults are not accepted and the null rejection on both paths.
     */
    public void realmSet$idSector(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'idSector' to null.");
            }
            row.getTable().setString(columnInfo.idSectorColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'idSector' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.idSectorColKey, value);
    }

    /**
     * Same pattern as idShowtime, reading the idTypeOfSeat column.
     */
    @SuppressWarnings("cast")
    public String realmGet$idTypeOfSeat() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idTypeOfSeatColKey);
    }

    /**
     * Mirrors realmSet$idShowtime for the idTypeOfSeat column.
     */
    public void realmSet$idTypeOfSeat(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'idTypeOfSeat' to null.");
            }
            row.getTable().setString(columnInfo.idTypeOfSeatColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'idTypeOfSeat' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.idTypeOfSeatColKey, value);
    }

    /**
     * Reads the double column directly, so there is no null case: a required double always yields
     * a number.
     */
    @SuppressWarnings("cast")
    public double realmGet$cashAmount() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.cashAmountColKey);
    }

    /**
     * Primitive value, so there is no null check; otherwise it follows the same construction-time
     * and normal paths as the string setters.
     */
    public void realmSet$cashAmount(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.cashAmountColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.cashAmountColKey, value);
    }

    /**
     * The column is read as a long and narrowed to int. Every write path in this class takes an
     * int, so the values it stores fit without loss.
     */
    @SuppressWarnings("cast")
    public int realmGet$bonusAmount() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.bonusAmountColKey);
    }

    /**
     * Widens the int to long for storage; apart from that it follows the same two paths as
     * realmSet$cashAmount.
     */
    public void realmSet$bonusAmount(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.bonusAmountColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.bonusAmountColKey, (long) value);
    }

    /**
     * Describes the table Realm expects for this class: a non-embedded "ShowTimeSeatPrice" with
     * five persisted and zero computed properties.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "ShowTimeSeatPrice", false, 5, 0);
        // The three booleans are primary key, indexed and required. Because no property is a
        // primary key, the insertOrUpdate paths below cannot look up an existing row and always
        // create a new one.
        builder.addPersistedProperty("", "idShowtime", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "idSector", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "idTypeOfSeat", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "cashAmount", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("", "bonusAmount", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static ShowTimeSeatPriceColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ShowTimeSeatPriceColumnInfo(schemaInfo);
    }

    /**
     * This name and INTERNAL_CLASS_NAME below must match the name used in the schema and in
     * ShowTimeSeatPriceColumnInfo, or the table lookups would not line up.
     */
    public static String getSimpleClassName() {
        return "ShowTimeSeatPrice";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ShowTimeSeatPrice";
    }

    /**
     * Creates the managed object first and then applies only the keys present in the JSON, so
     * absent keys keep whatever the new row already holds. An explicit null on a string field is
     * passed to the setter, which throws; on a numeric field it throws here. For example,
     * {"idShowtime":"S1","cashAmount":null} sets idShowtime and then throws on cashAmount, after
     * the object has already been created in the Realm.
     */
    @SuppressWarnings("cast")
    public static ShowTimeSeatPrice createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        // The object is created in the Realm before any JSON is read, so this requires an open
        // write transaction on the caller's side.
        ShowTimeSeatPrice obj = realm.createObjectInternal(ShowTimeSeatPrice.class, true, excludeFields);
        final com_solvonia_app_model_data_ShowTimeSeatPriceRealmProxyInterface objProxy = (com_solvonia_app_model_data_ShowTimeSeatPriceRealmProxyInterface) obj;
        if (json.has("idShowtime")) {
            if (json.isNull("idShowtime")) {
                objProxy.realmSet$idShowtime(null);
            } else {
                objProxy.realmSet$idShowtime((String) json.getString("idShowtime"));
            }
        }
        if (json.has("idSector")) {
            if (json.isNull("idSector")) {
                objProxy.realmSet$idSector(null);
            } else {
                objProxy.realmSet$idSector((String) json.getString("idSector"));
            }
        }
        if (json.has("idTypeOfSeat")) {
            if (json.isNull("idTypeOfSeat")) {
                objProxy.realmSet$idTypeOfSeat(null);
            } else {
                objProxy.realmSet$idTypeOfSeat((String) json.getString("idTypeOfSeat"));
            }
        }
        // Numeric columns cannot hold null, so a JSON null is rejected at once instead of being
        // passed to a setter.
        if (json.has("cashAmount")) {
            if (json.isNull("cashAmount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'cashAmount' to null.");
            } else {
                objProxy.realmSet$cashAmount((double) json.getDouble("cashAmount"));
            }
        }
        if (json.has("bonusAmount")) {
            if (json.isNull("bonusAmount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'bonusAmount' to null.");
            } else {
                // getInt converts the JSON value to an int before it is stored through the int
                // setter.
                objProxy.realmSet$bonusAmount((int) json.getInt("bonusAmount"));
            }
        }
        return obj;
    }

    /**
     * Reads the JSON stream into an unmanaged object and only then copies it into the Realm, so
     * nothing is written if parsing throws part way through. Keys may come in any order, unknown
     * keys are skipped, and if a key appears twice the later value wins because each occurrence
     * calls the setter again.
     */
    @SuppressWarnings("cast")
    public static ShowTimeSeatPrice createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        final ShowTimeSeatPrice obj = new ShowTimeSeatPrice();
        final com_solvonia_app_model_data_ShowTimeSeatPriceRealmProxyInterface objProxy = (com_solvonia_app_model_data_ShowTimeSeatPriceRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
                if (name.equals("idShowtime")) {
                    // peek checks for a null token without consuming it, so the non-null branch
                    // can read the value with nextString.
                    if (reader.peek() != JsonToken.NULL) {
                        objProxy.realmSet$idShowtime((String) reader.nextString());
                    } else {
                        // The null token is consumed first so the reader stays positioned on the
                        // next name. The setter then runs on the unmanaged object.
                        reader.skipValue();
                        objProxy.realmSet$idShowtime(null);
                    }
                } else if (name.equals("idSector")) {
                    if (reader.peek() != JsonToken.NULL) {
                        objProxy.realmSet$idSector((String) reader.nextString());
                    } else {
                        reader.skipValue();
                        objProxy.realmSet$idSector(null);
                    }
                } else if (name.equals("idTypeOfSeat")) {
                    if (reader.peek() != JsonToken.NULL) {
                        objProxy.realmSet$idTypeOfSeat((String) reader.nextString());
                    } else {
                        reader.skipValue();
                        objProxy.realmSet$idTypeOfSeat(null);
                    }
                } else if (name.equals("cashAmount")) {
                    if (reader.peek() != JsonToken.NULL) {
                        objProxy.realmSet$cashAmount((double) reader.nextDouble());
                    } else {
                        reader.skipValue();
                        // The null is consumed before the throw, but the exception still ends
                        // parsing of the whole object.
                        throw new IllegalArgumentException("Trying to set non-nullable field 'cashAmount' to null.");
                    }
                } else if (name.equals("bonusAmount")) {
                    if (reader.peek() != JsonToken.NULL) {
                        objProxy.realmSet$bonusAmount((int) reader.nextInt());
                    } else {
                        reader.skipValue();
                        throw new IllegalArgumentException("Trying to set non-nullable field 'bonusAmount' to null.");
                    }
                } else {
                    // Unknown keys are consumed with skipValue so that nested values do not break
                    // the next nextName call.
                    reader.skipValue();
                }
        }
        reader.endObject();
        // Only here does the parsed object enter the Realm; the returned instance is the managed
        // copy, not obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Creates a proxy bound to an existing row. The thread-local context must be filled before the
     * constructor runs, because realm$injectObjectContext reads it, and it is cleared afterwards
     * so later constructions on this thread do not pick up this row.
     */
    static com_solvonia_app_model_data_ShowTimeSeatPriceRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The false is the default-value flag, so construction-time assignments are ignored and
        // the loaded row keeps its stored values.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ShowTimeSeatPrice.class), false, Collections.<String>emptyList());
        com_solvonia_app_model_data_ShowTimeSeatPriceRealmProxy obj = new com_solvonia_app_model_data_ShowTimeSeatPriceRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a live proxy that already belongs to a Realm at the same path unchanged, and rejects
     * a live proxy owned by a Realm on another thread. Frozen objects, proxies with no Realm and
     * proxies from another path fall through to a fresh copy. An entry in the shared cache means
     * this object was already copied during the current operation, and that copy is returned
     * instead of a second one.
     */
    public static ShowTimeSeatPrice copyOrUpdate(Realm realm, ShowTimeSeatPriceColumnInfo columnInfo, ShowTimeSeatPrice object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            // Frozen objects skip both the thread check and the same-path shortcut, so a frozen
            // proxy is always copied into a new row.
            if (!RealmObject.isFrozen(object) && cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps a source object to the managed copy made from it, so repeated references
        // within one operation resolve to one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ShowTimeSeatPrice) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Reads the five values from the source through its accessors, writes them as one new row
     * through OsObjectBuilder, wraps that row in a proxy and records it in the cache. This class
     * has no link fields, so the cache entry matters only to callers that share the same map.
     */
    public static ShowTimeSeatPrice copy(Realm realm, ShowTimeSeatPriceColumnInfo columnInfo, ShowTimeSeatPrice newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ShowTimeSeatPrice) cachedRealmObject;
        }

        com_solvonia_app_model_data_ShowTimeSeatPriceRealmProxyInterface realmObjectSource = (com_solvonia_app_model_data_ShowTimeSeatPriceRealmProxyInterface) newObject;

        Table table = realm.getTable(ShowTimeSeatPrice.class);
        // The import flags passed in are handed to the builder, which applies them while writing
        // the row.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.idShowtimeColKey, realmObjectSource.realmGet$idShowtime());
        builder.addString(columnInfo.idSectorColKey, realmObjectSource.realmGet$idSector());
        builder.addString(columnInfo.idTypeOfSeatColKey, realmObjectSource.realmGet$idTypeOfSeat());
        builder.addDouble(columnInfo.cashAmountColKey, realmObjectSource.realmGet$cashAmount());
        builder.addInteger(columnInfo.bonusAmountColKey, realmObjectSource.realmGet$bonusAmount());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // The proxy is created with default values disabled, so constructing it does not change
        // the row the builder just wrote.
        com_solvonia_app_model_data_ShowTimeSeatPriceRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Keyed by the source object, which is how copyOrUpdate and copy later find this copy
        // again.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes the object without creating a proxy and returns the row's key. A live proxy from a
     * Realm at the same path is not duplicated; its existing key is returned instead. Otherwise a
     * new row is created and its key cached before the fields are written.
     */
    public static long insert(Realm realm, ShowTimeSeatPrice object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(ShowTimeSeatPrice.class);
        long tableNativePtr = table.getNativePtr();
        ShowTimeSeatPriceColumnInfo columnInfo = (ShowTimeSeatPriceColumnInfo) realm.getSchema().getColumnInfo(ShowTimeSeatPrice.class);
        // Always creates a new row, since the table has no primary key to match against.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        com_solvonia_app_model_data_ShowTimeSeatPriceRealmProxyInterface objProxy = (com_solvonia_app_model_data_ShowTimeSeatPriceRealmProxyInterface) object;

        String realmGet$idShowtime = objProxy.realmGet$idShowtime();
        // A null string skips the write and leaves whatever the new row holds, whereas
        // insertOrUpdate writes an explicit null instead.
        if (realmGet$idShowtime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idShowtimeColKey, objKey, realmGet$idShowtime, false);
        }

        String realmGet$idSector = objProxy.realmGet$idSector();
        if (realmGet$idSector != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idSectorColKey, objKey, realmGet$idSector, false);
        }

        String realmGet$idTypeOfSeat = objProxy.realmGet$idTypeOfSeat();
        if (realmGet$idTypeOfSeat != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idTypeOfSeatColKey, objKey, realmGet$idTypeOfSeat, false);
        }
        // The primitive columns are written unconditionally. The trailing false is the flag that
        // the construction-time setter paths pass as true.
        Table.nativeSetDouble(tableNativePtr, columnInfo.cashAmountColKey, objKey, objProxy.realmGet$cashAmount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.bonusAmountColKey, objKey, objProxy.realmGet$bonusAmount(), false);
        return objKey;
    }

    /**
     * Bulk form of insert: the table pointer and column info are fetched once for the whole batch.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(ShowTimeSeatPrice.class);
        long tableNativePtr = table.getNativePtr();
        ShowTimeSeatPriceColumnInfo columnInfo = (ShowTimeSeatPriceColumnInfo) realm.getSchema().getColumnInfo(ShowTimeSeatPrice.class);
        ShowTimeSeatPrice object = null;
        while (objects.hasNext()) {
            object = (ShowTimeSeatPrice) objects.next();
            // Objects already in the cache are skipped, so an object that appears twice in the
            // iterator, or was inserted earlier with the same map, gets only one row.
            if(!cache.containsKey(object)) {
                // A live proxy from a Realm at the same path records its existing key and is not
                // copied.
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                com_solvonia_app_model_data_ShowTimeSeatPriceRealmProxyInterface objProxy = (com_solvonia_app_model_data_ShowTimeSeatPriceRealmProxyInterface) object;

                String realmGet$idShowtime = objProxy.realmGet$idShowtime();
                if (realmGet$idShowtime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idShowtimeColKey, objKey, realmGet$idShowtime, false);
                }

                String realmGet$idSector = objProxy.realmGet$idSector();
                if (realmGet$idSector != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idSectorColKey, objKey, realmGet$idSector, false);
                }

                String realmGet$idTypeOfSeat = objProxy.realmGet$idTypeOfSeat();
                if (realmGet$idTypeOfSeat != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idTypeOfSeatColKey, objKey, realmGet$idTypeOfSeat, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.cashAmountColKey, objKey, objProxy.realmGet$cashAmount(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.bonusAmountColKey, objKey, objProxy.realmGet$bonusAmount(), false);
            }
        }
    }

    /**
     * Same flow as insert, except that null strings are written as explicit nulls. Since the table
     * has no primary key, nothing is matched or updated: each call with an unmanaged object adds a
     * new row, so two calls with the same object and fresh cache maps produce two rows.
     */
    public static long insertOrUpdate(Realm realm, ShowTimeSeatPrice object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(ShowTimeSeatPrice.class);
        long tableNativePtr = table.getNativePtr();
        ShowTimeSeatPriceColumnInfo columnInfo = (ShowTimeSeatPriceColumnInfo) realm.getSchema().getColumnInfo(ShowTimeSeatPrice.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        com_solvonia_app_model_data_ShowTimeSeatPriceRealmProxyInterface objProxy = (com_solvonia_app_model_data_ShowTimeSeatPriceRealmProxyInterface) object;

        String realmGet$idShowtime = objProxy.realmGet$idShowtime();
        if (realmGet$idShowtime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idShowtimeColKey, objKey, realmGet$idShowtime, false);
        } else {
            // The null is written explicitly rather than skipped.
            Table.nativeSetNull(tableNativePtr, columnInfo.idShowtimeColKey, objKey, false);
        }

        String realmGet$idSector = objProxy.realmGet$idSector();
        if (realmGet$idSector != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idSectorColKey, objKey, realmGet$idSector, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.idSectorColKey, objKey, false);
        }

        String realmGet$idTypeOfSeat = objProxy.realmGet$idTypeOfSeat();
        if (realmGet$idTypeOfSeat != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idTypeOfSeatColKey, objKey, realmGet$idTypeOfSeat, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.idTypeOfSeatColKey, objKey, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.cashAmountColKey, objKey, objProxy.realmGet$cashAmount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.bonusAmountColKey, objKey, objProxy.realmGet$bonusAmount(), false);
        return objKey;
    }

    /**
     * Bulk form of insertOrUpdate, with the same cache-based duplicate skipping and same-Realm
     * shortcut as the bulk insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(ShowTimeSeatPrice.class);
        long tableNativePtr = table.getNativePtr();
        ShowTimeSeatPriceColumnInfo columnInfo = (ShowTimeSeatPriceColumnInfo) realm.getSchema().getColumnInfo(ShowTimeSeatPrice.class);
        ShowTimeSeatPrice object = null;
        while (objects.hasNext()) {
            object = (ShowTimeSeatPrice) objects.next();
            // Same rule as in the bulk insert: an object already in the cache is not written
            // again.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                com_solvonia_app_model_data_ShowTimeSeatPriceRealmProxyInterface objProxy = (com_solvonia_app_model_data_ShowTimeSeatPriceRealmProxyInterface) object;

                String realmGet$idShowtime = objProxy.realmGet$idShowtime();
                if (realmGet$idShowtime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idShowtimeColKey, objKey, realmGet$idShowtime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.idShowtimeColKey, objKey, false);
                }

                String realmGet$idSector = objProxy.realmGet$idSector();
                if (realmGet$idSector != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idSectorColKey, objKey, realmGet$idSector, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.idSectorColKey, objKey, false);
                }

                String realmGet$idTypeOfSeat = objProxy.realmGet$idTypeOfSeat();
                if (realmGet$idTypeOfSeat != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idTypeOfSeatColKey, objKey, realmGet$idTypeOfSeat, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.idTypeOfSeatColKey, objKey, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.cashAmountColKey, objKey, objProxy.realmGet$cashAmount(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.bonusAmountColKey, objKey, objProxy.realmGet$bonusAmount(), false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object. It returns null past maxDepth or for null
     * input; with currentDepth 0 and maxDepth 0 the object is still copied, because the test is
     * strictly greater than. The cache stores each copy with the smallest depth at which it was
     * reached. The source must be a managed proxy, since it is cast to RealmObjectProxy below.
     */
    public static ShowTimeSeatPrice createDetachedCopy(ShowTimeSeatPrice realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ShowTimeSeatPrice unmanagedObject;
        // On first sight a fresh unmanaged object is recorded at the current depth before its
        // fields are filled.
        if (cachedObject == null) {
            unmanagedObject = new ShowTimeSeatPrice();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // For example, a copy first reached at depth 3 records minDepth 3. If it is
                // reached again at depth 1, then 1 < 3, so the same instance is refilled and
                // minDepth drops to 1. A later visit at depth 2 returns it here unchanged.
                return (ShowTimeSeatPrice) cachedObject.object;
            }
            unmanagedObject = (ShowTimeSeatPrice) cachedObject.object;
            // Lowering minDepth means later visits at deeper levels reuse this copy instead of
            // refilling it.
            cachedObject.minDepth = currentDepth;
        }
        com_solvonia_app_model_data_ShowTimeSeatPriceRealmProxyInterface unmanagedCopy = (com_solvonia_app_model_data_ShowTimeSeatPriceRealmProxyInterface) unmanagedObject;
        com_solvonia_app_model_data_ShowTimeSeatPriceRealmProxyInterface realmSource = (com_solvonia_app_model_data_ShowTimeSeatPriceRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of idShowtime
        unmanagedCopy.realmSet$idShowtime(realmSource.realmGet$idShowtime());

        // Deep copy of idSector
        unmanagedCopy.realmSet$idSector(realmSource.realmGet$idSector());

        // Deep copy of idTypeOfSeat
        unmanagedCopy.realmSet$idTypeOfSeat(realmSource.realmGet$idTypeOfSeat());

        // Deep copy of cashAmount
        unmanagedCopy.realmSet$cashAmount(realmSource.realmGet$cashAmount());

        // Deep copy of bonusAmount
        unmanagedCopy.realmSet$bonusAmount(realmSource.realmGet$bonusAmount());

        // All five fields are scalars, so depth only decides whether a copy is made at all; there
        // are no links to follow.
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // Returns a fixed text instead of reading a row that no longer exists or a Realm that is
        // closed.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces, for example, ShowTimeSeatPrice =
        // proxy[{idShowtime:S1},{idSector:A},{idTypeOfSeat:VIP},{cashAmount:12.5},{bonusAmount:3}],
        // with each value read through the getters.
        StringBuilder stringBuilder = new StringBuilder("ShowTimeSeatPrice = proxy[");
        stringBuilder.append("{idShowtime:");
        stringBuilder.append(realmGet$idShowtime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{idSector:");
        stringBuilder.append(realmGet$idSector());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{idTypeOfSeat:");
        stringBuilder.append(realmGet$idTypeOfSeat());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cashAmount:");
        stringBuilder.append(realmGet$cashAmount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bonusAmount:");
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
     * The hash is based on where the row lives (Realm path, table name and object key), not on the
     * field values, so two proxies for the same row in the same Realm hash alike even if the
     * values change.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // The usual 17/31 combination; for example, object key 5 contributes 5 ^ 0 = 5 because its
        // high 32 bits are zero.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR-ing its high half into its low half.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they share the Realm path, frozen state, Realm version,
     * table name and object key. Field values are never compared, so two different rows holding
     * identical data are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass must match exactly, so a plain unmanaged ShowTimeSeatPrice is never equal to a
        // proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_solvonia_app_model_data_ShowTimeSeatPriceRealmProxy otherPrice = (com_solvonia_app_model_data_ShowTimeSeatPriceRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = otherPrice.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        // The paths are compared null-safely, so two null paths count as the same.
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // A live proxy and a frozen one are already separated by the frozen check; this also
        // separates two frozen snapshots of one row taken at different versions.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = otherPrice.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // The object key is the last identity check, once Realm, version and table agree.
        if (proxyState.getRow$realm().getObjectKey() != otherPrice.proxyState.getRow$realm().getObjectKey()) return false;

         return true;
    }

}
