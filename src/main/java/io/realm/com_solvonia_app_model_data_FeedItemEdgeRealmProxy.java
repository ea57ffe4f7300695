/*
 * Backs a FeedItemEdge model with a row of the FeedItemEdge table in a Realm: node is a link to a
 * FeedItem and cursor is a required string. Managed instances route every getter and setter
 * through a ProxyState that holds the realm, the row and the column keys.
 * realm$injectObjectContext fills that state from a per-thread object context, which
 * newProxyInstance sets and clears around the constructor. Static helpers bring objects in from
 * JSON objects, JSON streams, copies and bulk inserts; each recurses into the FeedItem proxy for
 * node and uses a cache map so that an object met twice is written once. createDetachedCopy goes
 * the other way, into plain unmanaged objects.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.solvonia.app.model.data.FeedItem;
import com.solvonia.app.model.data.FeedItemEdge;

import io.realm.internal.ColumnInfo;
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

import org.json.JSONException;
import org.json.JSONObject;

public class com_solvonia_app_model_data_FeedItemEdgeRealmProxy extends FeedItemEdge
    implements RealmObjectProxy, com_solvonia_app_model_data_FeedItemEdgeRealmProxyInterface {

    /**
     * Holds the table column keys for node and cursor, so the accessors address columns by key
     * rather than by name.
     */
    static final class FeedItemEdgeColumnInfo extends ColumnInfo {
        long nodeColKey;
        long cursorColKey;

        /**
         * Looks both columns up in the FeedItemEdge object schema; the 2 passed to super sizes the
         * info for the two addColumnDetails calls below.
         */
        FeedItemEdgeColumnInfo(OsSchemaInfo schemaInfo) {
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("FeedItemEdge");
            this.nodeColKey = this.addColumnDetails("node", "node", objectSchemaInfo);
            this.cursorColKey = this.addColumnDetails("cursor", "cursor", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean): super copies the base details, then copy(src, this) carries over
         * the two key fields that this subclass adds.
         */
        FeedItemEdgeColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new FeedItemEdgeColumnInfo(this, mutable);
        }

        /**
         * Casts both sides to this type, so passing the ColumnInfo of another model throws
         * ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final FeedItemEdgeColumnInfo src = (FeedItemEdgeColumnInfo) rawSrc;
            final FeedItemEdgeColumnInfo dst = (FeedItemEdgeColumnInfo) rawDst;
            dst.nodeColKey = src.nodeColKey;
            dst.cursorColKey = src.cursorColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo hands out this same instance to
     * every caller.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs, and every accessor below
     * dereferences them.
     */
    private FeedItemEdgeColumnInfo columnInfo;
    private ProxyState<FeedItemEdge> proxyState;

    /**
     * This line needs proxyState to be non-null already, which only holds if
     * realm$injectObjectContext has run earlier in construction; newProxyInstance fills the
     * thread's object context beforehand so that there is data to inject.
     */
    com_solvonia_app_model_data_FeedItemEdgeRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the realm, row, column info and construction settings left in the
     * thread-local context. The early return makes any later call a no-op, so the state is
     * captured once.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (FeedItemEdgeColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<FeedItemEdge>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The default-value flag and the exclude list only matter while the object is under
        // construction, where the setters consult them.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Returns null for an empty link. Otherwise it wraps the linked row's key as a FeedItem of the
     * same realm, with no excluded fields.
     */
    @SuppressWarnings("cast")
    public FeedItem realmGet$node() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.nodeColKey)) {
            return null;
        }
        return (FeedItem) proxyState.getRealm$realm().get(FeedItem.class, proxyState.getRow$realm().getLink(columnInfo.nodeColKey), false, Collections.<String>emptyList());
    }

    /**
     * Has two paths. During construction it writes through the table as a default value; after
     * construction it sets the link directly on the row.
     */
    public void realmSet$node(FeedItem value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            // The assignment is dropped when defaults are not accepted, or when node is on the
            // exclude list. createOrUpdateUsingJsonObject puts node on that list when the JSON
            // carries it, so the explicit set that follows is the only write.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("node")) {
                return;
            }
            // An unmanaged FeedItem has no row to link to. It is first copied into the realm, and
            // the managed result is linked instead.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.nodeColKey);
            } else {
                proxyState.checkValidObject(value);
                // The trailing true marks this link write as a default value.
                row.getTable().setLink(columnInfo.nodeColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        // On this path an unmanaged value is not copied in; it goes to checkValidObject as it is.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.nodeColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.nodeColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    public String realmGet$cursor() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.cursorColKey);
    }

    /**
     * A null value is rejected with IllegalArgumentException, because the schema marks cursor as
     * required. During construction this check is reached only when defaults are accepted, and the
     * exclude list is never consulted for this field.
     */
    public void realmSet$cursor(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'cursor' to null.");
            }
            // Writes through the table with the default flag set, as the node construction path
            // does.
            row.getTable().setString(columnInfo.cursorColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'cursor' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.cursorColKey, value);
    }

    /**
     * Declares the schema this proxy expects: a non-embedded class with two persisted properties
     * and no computed ones. node is an object link to FeedItem, and cursor is a string that is
     * neither primary key nor indexed but is required.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "FeedItemEdge", false, 2, 0);
        builder.addPersistedLinkProperty("", "node", RealmFieldType.OBJECT, "FeedItem");
        builder.addPersistedProperty("", "cursor", RealmFieldType.STRING, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Reads the column keys from the actual schema passed in, not from the expected schema above.
     */
    public static FeedItemEdgeColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new FeedItemEdgeColumnInfo(schemaInfo);
    }

    /**
     * Creates a new managed row and then applies only the keys present in json, so absent keys
     * keep the row's defaults. update is not used for this class's own row: every call makes a new
     * row, and update is only forwarded to the nested FeedItem.
     */
    public static FeedItemEdge createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        FeedItemEdge obj = null;
        // node is excluded when present, so that the default-value path in realmSet$node skips it
        // while the row is created.
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("node")) {
            excludeFields.add("node");
        }
        obj = realm.createObjectInternal(FeedItemEdge.class, true, excludeFields);
        final com_solvonia_app_model_data_FeedItemEdgeRealmProxyInterface objProxy = (com_solvonia_app_model_data_FeedItemEdgeRealmProxyInterface) obj;
        if (json.has("node")) {
            if (json.isNull("node")) {
                objProxy.realmSet$node(null);
            } else {
                // The nested object is built recursively through the FeedItem proxy, which returns
                // a managed object that can be linked.
                FeedItem nodeObj = com_solvonia_app_model_data_FeedItemRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("node"), update);
                objProxy.realmSet$node(nodeObj);
            }
        }
        if (json.has("cursor")) {
            // obj has finished construction here, so an explicit JSON null reaches the
            // post-construction branch of realmSet$cursor and throws IllegalArgumentException.
            if (json.isNull("cursor")) {
                objProxy.realmSet$cursor(null);
            } else {
                objProxy.realmSet$cursor((String) json.getString("cursor"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static FeedItemEdge createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        FeedItemEdge obj = new FeedItemEdge();
        final com_solvonia_app_model_data_FeedItemEdgeRealmProxyInterface objProxy = (com_solvonia_app_model_data_FeedItemEdgeRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("node")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$node(null);
                } else {
                    // Reads the nested object from the same reader, leaving the reader positioned
                    // at the next key of this object.
                    final FeedItem nodeObj = com_solvonia_app_model_data_FeedItemRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$node(nodeObj);
                }
            } else if (name.equals("cursor")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$cursor((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$cursor(null);
                }
            } else {
                // Unknown keys are skipped so that the reader stays aligned on the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row. The thread-local context holds the realm, row and column info only
     * while the constructor runs, and is cleared right after so it does not carry over to the next
     * proxy built on this thread. The false argument turns off default values for this row.
     */
    static com_solvonia_app_model_data_FeedItemEdgeRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(FeedItemEdge.class), false, Collections.<String> emptyList());
        com_solvonia_app_model_data_FeedItemEdgeRealmProxy obj = new com_solvonia_app_model_data_FeedItemEdgeRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns object unchanged when it is a live proxy of this realm file. It throws when the
     * object belongs to a realm on another thread; otherwise it returns the cached copy or makes
     * one through copy. Frozen objects skip the same-realm check. update is only passed along to
     * the FeedItem.
     */
    public static FeedItemEdge copyOrUpdate(Realm realm, FeedItemEdgeColumnInfo columnInfo, FeedItemEdge object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
                // The thread is compared before the path, so a same-file object from another
                // thread still throws.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        RealmObjectProxy cachedRealmObject = null;
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return  (FeedItemEdge) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    public static FeedItemEdge copy(Realm realm, FeedItemEdgeColumnInfo columnInfo, FeedItemEdge newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A second cache check covers callers that call copy directly, without copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (FeedItemEdge) cachedRealmObject;
        }

        final com_solvonia_app_model_data_FeedItemEdgeRealmProxyInterface newObjectProxy = (com_solvonia_app_model_data_FeedItemEdgeRealmProxyInterface) newObject;
        Table table = realm.getTable(FeedItemEdge.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.cursorColKey, newObjectProxy.realmGet$cursor());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        com_solvonia_app_model_data_FeedItemEdgeRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // The key is the source object, so any later reference to that same source in this pass
        // finds this copy.
        cache.put(newObject, (RealmObjectProxy) realmObjectCopy);

        // Finally add all fields that reference other Realm Objects
        FeedItem nodeObj = newObjectProxy.realmGet$node();
        if (nodeObj == null) {
            // realmObjectCopy has finished construction, so these calls take the post-construction
            // branch of realmSet$node.
            realmObjectCopy.realmSet$node(null);
        } else {
            // A FeedItem already copied in this pass is reused, so the same source gets one row
            // even when several edges point to it.
            FeedItem cachenode = (FeedItem) cache.get(nodeObj);
            if (cachenode != null) {
                realmObjectCopy.realmSet$node(cachenode);
            } else {
                realmObjectCopy.realmSet$node(com_solvonia_app_model_data_FeedItemRealmProxy.copyOrUpdate(realm, (com_solvonia_app_model_data_FeedItemRealmProxy.FeedItemColumnInfo) realm.getSchema().getColumnInfo(FeedItem.class), nodeObj, update, cache, flags));
            }
        }
        return realmObjectCopy;
    }

    /**
     * Writes the object straight to native columns without creating proxies, and returns its
     * object key. An object already managed by this realm file is not written again; its existing
     * key is returned.
     */
    public static long insert(Realm realm, FeedItemEdge object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null &&
                    objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(FeedItemEdge.class);
        long tableNativePtr = table.getNativePtr();
        FeedItemEdgeColumnInfo columnInfo = (FeedItemEdgeColumnInfo) realm.getSchema().getColumnInfo(FeedItemEdge.class);
        long objKey = OsObject.createRow(table);
        // The key is cached before node is followed, so any later lookup of this object in the
        // same cache gets the key instead of writing it again.
        cache.put(object, objKey);
        FeedItem nodeObj = ((com_solvonia_app_model_data_FeedItemEdgeRealmProxyInterface) object).realmGet$node();
        if (nodeObj != null) {
            Long cachenode = cache.get(nodeObj);
            if (cachenode == null) {
                cachenode = com_solvonia_app_model_data_FeedItemRealmProxy.insert(realm, nodeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.nodeColKey, objKey, cachenode, false);
        }
        String cursor = ((com_solvonia_app_model_data_FeedItemEdgeRealmProxyInterface) object).realmGet$cursor();
        // A null node or cursor is skipped here, leaving that column as the new row was created.
        if (cursor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cursorColKey, objKey, cursor, false);
        }
        return objKey;
    }

    /**
     * Runs the same steps as the single insert, but fetches the table, native pointer and column
     * info once for the whole batch. Objects that are already cached, or already managed by this
     * realm file, are recorded and skipped.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(FeedItemEdge.class);
        long tableNativePtr = table.getNativePtr();
        FeedItemEdgeColumnInfo columnInfo = (FeedItemEdgeColumnInfo) realm.getSchema().getColumnInfo(FeedItemEdge.class);
        FeedItemEdge object = null;
        while (objects.hasNext()) {
            object = (FeedItemEdge) objects.next();
            // Because cached objects are skipped, a duplicate in the iterator, or an object
            // already written through a link, yields one row.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                final RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.realmGet$proxyState().getRealm$realm() != null &&
                        objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            FeedItem nodeObj = ((com_solvonia_app_model_data_FeedItemEdgeRealmProxyInterface) object).realmGet$node();
            if (nodeObj != null) {
                Long cachenode = cache.get(nodeObj);
                if (cachenode == null) {
                    cachenode = com_solvonia_app_model_data_FeedItemRealmProxy.insert(realm, nodeObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.nodeColKey, objKey, cachenode, false);
            }
            String cursor = ((com_solvonia_app_model_data_FeedItemEdgeRealmProxyInterface) object).realmGet$cursor();
            if (cursor != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.cursorColKey, objKey, cursor, false);
            }
        }
    }

    /**
     * Differs from insert in two ways: a null node or cursor is written as null instead of being
     * skipped, and the nested FeedItem goes through insertOrUpdate. Nothing is looked up by key,
     * so each call for an unmanaged object creates a new row.
     */
    public static long insertOrUpdate(Realm realm, FeedItemEdge object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null &&
                    objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(FeedItemEdge.class);
        long tableNativePtr = table.getNativePtr();
        FeedItemEdgeColumnInfo columnInfo = (FeedItemEdgeColumnInfo) realm.getSchema().getColumnInfo(FeedItemEdge.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        FeedItem nodeObj = ((com_solvonia_app_model_data_FeedItemEdgeRealmProxyInterface) object).realmGet$node();
        if (nodeObj != null) {
            Long cachenode = cache.get(nodeObj);
            if (cachenode == null) {
                cachenode = com_solvonia_app_model_data_FeedItemRealmProxy.insertOrUpdate(realm, nodeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.nodeColKey, objKey, cachenode, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.nodeColKey, objKey);
        }
        String cursor = ((com_solvonia_app_model_data_FeedItemEdgeRealmProxyInterface) object).realmGet$cursor();
        if (cursor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cursorColKey, objKey, cursor, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cursorColKey, objKey, false);
        }
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate, with the same cache and same-realm skipping as the bulk
     * insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(FeedItemEdge.class);
        long tableNativePtr = table.getNativePtr();
        FeedItemEdgeColumnInfo columnInfo = (FeedItemEdgeColumnInfo) realm.getSchema().getColumnInfo(FeedItemEdge.class);
        FeedItemEdge object = null;
        while (objects.hasNext()) {
            object = (FeedItemEdge) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                final RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.realmGet$proxyState().getRealm$realm() != null &&
                        objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            FeedItem nodeObj = ((com_solvonia_app_model_data_FeedItemEdgeRealmProxyInterface) object).realmGet$node();
            if (nodeObj != null) {
                Long cachenode = cache.get(nodeObj);
                if (cachenode == null) {
                    cachenode = com_solvonia_app_model_data_FeedItemRealmProxy.insertOrUpdate(realm, nodeObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.nodeColKey, objKey, cachenode, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.nodeColKey, objKey);
            }
            String cursor = ((com_solvonia_app_model_data_FeedItemEdgeRealmProxyInterface) object).realmGet$cursor();
            if (cursor != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.cursorColKey, objKey, cursor, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.cursorColKey, objKey, false);
            }
        }
    }

    /**
     * Returns null once currentDepth exceeds maxDepth. For example, with maxDepth 1 the edge is
     * copied at depth 0, its node at depth 1, and anything the node links to (depth 2) becomes
     * null. The cache maps each managed object to its copy and to the shallowest depth at which it
     * was reached.
     */
    public static FeedItemEdge createDetachedCopy(FeedItemEdge realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        FeedItemEdge unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new FeedItemEdge();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Example: an object first reached at depth 3 and again at depth 1 gives 1 < 3, so
            // minDepth becomes 1 and the fields are copied again with more depth to spare.
            if (currentDepth >= cachedObject.minDepth) {
                return (FeedItemEdge) cachedObject.object;
            }
            unmanagedObject = (FeedItemEdge) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_solvonia_app_model_data_FeedItemEdgeRealmProxyInterface unmanagedCopy = (com_solvonia_app_model_data_FeedItemEdgeRealmProxyInterface) unmanagedObject;
        com_solvonia_app_model_data_FeedItemEdgeRealmProxyInterface realmSource = (com_solvonia_app_model_data_FeedItemEdgeRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of node
        unmanagedCopy.realmSet$node(com_solvonia_app_model_data_FeedItemRealmProxy.createDetachedCopy(realmSource.realmGet$node(), currentDepth + 1, maxDepth, cache));

        // Primitive value
        unmanagedCopy.realmSet$cursor(realmSource.realmGet$cursor());

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted object, or one whose realm is closed, prints as Invalid object instead of
        // throwing from the getters.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("FeedItemEdge = proxy[");
        stringBuilder.append("{node:");
        // Prints only the type name or null for node, so printing never recurses into the linked
        // object.
        stringBuilder.append(realmGet$node() != null ? "FeedItem" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cursor:");
        stringBuilder.append(realmGet$cursor());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the realm path, the table name and the object key, which equals also compares, so
     * equal proxies hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // XOR with the high 32 bits folds the 64-bit key into an int, the same way Long.hashCode
        // does.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        com_solvonia_app_model_data_FeedItemEdgeRealmProxy aFeedItemEdge = (com_solvonia_app_model_data_FeedItemEdgeRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aFeedItemEdge.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Because the version is compared, the same row seen from two different realm versions is
        // not equal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aFeedItemEdge.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.getRow$realm().getObjectKey() != aFeedItemEdge.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    public static String getSimpleClassName() {
        return "FeedItemEdge";
    }

    /**
     * Holds the same table name that the schema builder and getSimpleClassName use.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "FeedItemEdge";
    }
}
