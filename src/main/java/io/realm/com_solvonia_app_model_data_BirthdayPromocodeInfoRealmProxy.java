/*
 * Maps the BirthdayPromocodeInfo model onto a Realm database row: this subclass overrides every
 * realmGet$/realmSet$ accessor so reads and writes go straight to the row, addressed by column
 * keys held in the nested column-info class. Static helpers move data into the database from JSON
 * objects and streams (createOrUpdateUsingJsonObject, createUsingJsonStream), from unmanaged
 * instances through an OsObjectBuilder (copyOrUpdate, copy, update) or by direct native writes
 * (insert, insertOrUpdate). createDetachedCopy moves data back out into plain objects. The string
 * field code is the primary key: every lookup finds rows by it, and it cannot be changed once a
 * managed object exists. The constructor expects proxyState to be filled already by
 * realm$injectObjectContext from the thread's BaseRealm.objectContext, so each place here that
 * builds a proxy sets that context first and clears it afterwards.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.solvonia.app.model.data.BirthdayPromocodeInfo;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class com_solvonia_app_model_data_BirthdayPromocodeInfoRealmProxy extends BirthdayPromocodeInfo implements
        RealmObjectProxy, com_solvonia_app_model_data_BirthdayPromocodeInfoRealmProxyInterface {

    /**
     * Holds the native column keys of the nine persisted fields, each resolved once by name from
     * the schema. Accessors and static helpers address row cells by these keys rather than by
     * field names.
     */
    static final class BirthdayPromocodeInfoColumnInfo extends ColumnInfo {
        /**
         * Each key belongs to the column of the same name. A new field needs its key set in the
         * schema constructor and copied in copy(ColumnInfo, ColumnInfo), or copies of this object
         * would lack it.
         */
        long codeColKey;
        long startAtColKey;
        long endAtColKey;
        long discountStatusColKey;
        long spendAmountColKey;
        long leftAmountColKey;
        long actionDaysColKey;
        long usedColKey;
        long usedDateColKey;

        BirthdayPromocodeInfoColumnInfo(OsSchemaInfo schemaInfo) {
            // The 9 matches the nine addColumnDetails calls below and the nine properties declared
            // in createExpectedObjectSchemaInfo, so all three must change together.
            super(9);
            // The lookup uses the internal class name "BirthdayPromocodeInfo", the same string
            // returned by getSimpleClassName and held in ClassNameHelper.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("BirthdayPromocodeInfo");
            // The Java field name and the column name are passed as the same string, so no field
            // is renamed in storage; the returned value is the column key used by every row
            // access.
            this.codeColKey = this.addColumnDetails("code", "code", objectSchemaInfo);
            this.startAtColKey = this.addColumnDetails("startAt", "startAt", objectSchemaInfo);
            this.endAtColKey = this.addColumnDetails("endAt", "endAt", objectSchemaInfo);
            this.discountStatusColKey = this.addColumnDetails("discountStatus", "discountStatus", objectSchemaInfo);
            this.spendAmountColKey = this.addColumnDetails("spendAmount", "spendAmount", objectSchemaInfo);
            this.leftAmountColKey = this.addColumnDetails("leftAmount", "leftAmount", objectSchemaInfo);
            this.actionDaysColKey = this.addColumnDetails("actionDays", "actionDays", objectSchemaInfo);
            this.usedColKey = this.addColumnDetails("used", "used", objectSchemaInfo);
            this.usedDateColKey = this.addColumnDetails("usedDate", "usedDate", objectSchemaInfo);
        }

        /**
         * The base constructor copies shared state and the mutability flag; copy(src, this) then
         * fills in the nine keys that belong to this type.
         */
        BirthdayPromocodeInfoColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Called through the ColumnInfo base type when a separate copy with the requested
         * mutability is needed.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new BirthdayPromocodeInfoColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts assume the two objects are this column-info type; passing column info for
            // another model fails with ClassCastException before any key is copied.
            final BirthdayPromocodeInfoColumnInfo src = (BirthdayPromocodeInfoColumnInfo) rawSrc;
            final BirthdayPromocodeInfoColumnInfo dst = (BirthdayPromocodeInfoColumnInfo) rawDst;
            dst.codeColKey = src.codeColKey;
            dst.startAtColKey = src.startAtColKey;
            dst.endAtColKey = src.endAtColKey;
            dst.discountStatusColKey = src.discountStatusColKey;
            dst.spendAmountColKey = src.spendAmountColKey;
            dst.leftAmountColKey = src.leftAmountColKey;
            dst.actionDaysColKey = src.actionDaysColKey;
            dst.usedColKey = src.usedColKey;
            dst.usedDateColKey = src.usedDateColKey;
        }
    }

    /**
     * Given as the alias argument for the class and for each property when the expected schema is
     * built.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo hands out this same instance on
     * every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs, and every accessor dereferences
     * them, so a proxy must never be used before injection.
     */
    private BirthdayPromocodeInfoColumnInfo columnInfo;
    private ProxyState<BirthdayPromocodeInfo> proxyState;

    /**
     * Marking construction finished switches the setters from the default-value path to normal row
     * writes, so field initializers that run before this point write only through the construction
     * branch.
     */
    com_solvonia_app_model_data_BirthdayPromocodeInfoRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the realm, row and column info that the caller placed in the thread's
     * object context.
     */
    @Override
    public void realm$injectObjectContext() {
        // Returns at once if already bound, so a second call cannot move an existing proxy onto
        // another row.
        if (this.proxyState != null) {
            return;
        }
        // The context is thread-local, so the caller must call objectContext.set on the same
        // thread just before constructing the proxy and clear it afterwards.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (BirthdayPromocodeInfoColumnInfo) context.getColumnInfo();

        this.proxyState = new ProxyState<BirthdayPromocodeInfo>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue decides whether values assigned while the object is under
        // construction reach the row; exclude fields come from the same context.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$code() {
        // The realm is checked before the row is read so a proxy whose realm can no longer be used
        // here fails early instead of reading a stale row.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.codeColKey);
    }

    @Override
    public void realmSet$code(String value) {
        // The primary key is supplied when the row is created (createObjectInternal,
        // createRowWithPrimaryKey or the OsObjectBuilder), so a value assigned during construction
        // is dropped here instead of rewriting the key.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Any call after construction throws, even one that passes the value already stored.
        throw new RealmException("Primary key field 'code' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public Date realmGet$startAt() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.startAtColKey);
    }

    @Override
    public void realmSet$startAt(Date value) {
        // During construction the value is written only when the context accepts defaults; the
        // contexts set in this file pass false, while createObjectInternal is called with true.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // startAt is declared required, so null is refused in both branches before any write.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'startAt' to null.");
            }
            // The final true marks this as a default value, written through the table by object
            // key because construction is not finished.
            row.getTable().setDate(columnInfo.startAtColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'startAt' to null.");
            }
            // Normal path: a managed write to the bound row, allowed only after the realm check
            // above.
            proxyState.getRow$realm().setDate(columnInfo.startAtColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Date realmGet$endAt() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.endAtColKey);
    }

    @Override
    public void realmSet$endAt(Date value) {
        // Same pattern as startAt: values assigned under construction are dropped unless defaults
        // are accepted, and null is always refused because endAt is required.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'endAt' to null.");
            }
            row.getTable().setDate(columnInfo.endAtColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'endAt' to null.");
            }
            proxyState.getRow$realm().setDate(columnInfo.endAtColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$discountStatus() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads the stored boolean directly from the row; there is no null case because the column
        // is required.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.discountStatusColKey);
    }

    @Override
    public void realmSet$discountStatus(boolean value) {
        // Construction branch writes with the default flag set; a primitive boolean cannot be
        // null, so no null check is needed.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.discountStatusColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.discountStatusColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public float realmGet$spendAmount() {
        proxyState.getRealm$realm().checkIfValid();
        // The column stores a float, so the value comes back exactly as written, with float
        // precision.
        return (float) proxyState.getRow$realm().getFloat(columnInfo.spendAmountColKey);
    }

    @Override
    public void realmSet$spendAmount(float value) {
        // Same construction and managed branches as the other primitive setters, writing a float
        // column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setFloat(columnInfo.spendAmountColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setFloat(columnInfo.spendAmountColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public float realmGet$leftAmount() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads the float leftAmount column; like spendAmount it has no null case.
        return (float) proxyState.getRow$realm().getFloat(columnInfo.leftAmountColKey);
    }

    @Override
    public void realmSet$leftAmount(float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setFloat(columnInfo.leftAmountColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setFloat(columnInfo.leftAmountColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$actionDays() {
        proxyState.getRealm$realm().checkIfValid();
        // The INTEGER column is read as a long and narrowed to int; a stored value outside int
        // range wraps, for example 4294967297 (2^32 + 1) comes back as 1.
        return (int) proxyState.getRow$realm().getLong(columnInfo.actionDaysColKey);
    }

    @Override
    public void realmSet$actionDays(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The int is widened to long for the INTEGER column, so every int value stores
            // unchanged.
            row.getTable().setLong(columnInfo.actionDaysColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.actionDaysColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$used() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads the required boolean used column; it has no null case.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.usedColKey);
    }

    @Override
    public void realmSet$used(boolean value) {
        // Same construction and managed branches as discountStatus, applied to the used column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.usedColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.usedColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Date realmGet$usedDate() {
        proxyState.getRealm$realm().checkIfValid();
        // usedDate is the only field declared not required, so the getter checks for a stored null
        // before reading a date.
        if (proxyState.getRow$realm().isNull(columnInfo.usedDateColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.usedDateColKey);
    }

    @Override
    public void realmSet$usedDate(Date value) {
        // Same construction logic as the other setters, except that null is allowed and stored as
        // a null cell instead of being refused.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // A null default is written with setNull and the default flag, then returns so
                // setDate is never reached with null.
                row.getTable().setNull(columnInfo.usedDateColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDate(columnInfo.usedDateColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                // On a managed object, null clears the stored date instead of throwing.
                proxyState.getRow$realm().setNull(columnInfo.usedDateColKey);
                return;
            }
            proxyState.getRow$realm().setDate(columnInfo.usedDateColKey, value);
        }
    }

    // Arguments per property: primary key, indexed, required.
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the expected class schema, sized for nine persisted properties and no computed
        // ones; the order of the addPersistedProperty calls follows the field order of the
        // column-info class.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "BirthdayPromocodeInfo", false, 9, 0);
        // code is the only property marked as primary key; it is also required.
        builder.addPersistedProperty(NO_ALIAS, "code", RealmFieldType.STRING, true, false, true);
        builder.addPersistedProperty(NO_ALIAS, "startAt", RealmFieldType.DATE, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "endAt", RealmFieldType.DATE, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "discountStatus", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "spendAmount", RealmFieldType.FLOAT, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "leftAmount", RealmFieldType.FLOAT, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "actionDays", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "used", RealmFieldType.BOOLEAN, false, false, true);
        // usedDate is the only property whose required flag is false, which is what lets its
        // setters accept null.
        builder.addPersistedProperty(NO_ALIAS, "usedDate", RealmFieldType.DATE, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds fresh column info from the given schema, resolving all nine column keys by name.
     */
    public static BirthdayPromocodeInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new BirthdayPromocodeInfoColumnInfo(schemaInfo);
    }

    /**
     * Returns the internal class name, the same string used for schema lookups in this file.
     */
    public static String getSimpleClassName() {
        return "BirthdayPromocodeInfo";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "BirthdayPromocodeInfo";
    }

    /**
     * With update true, an existing row whose code matches the JSON is reused; otherwise a new
     * object is created with code as its key. Each field present in the JSON is then written
     * through the proxy setters; absent keys keep the stored or default value, and unknown keys
     * are ignored.
     */
    @SuppressWarnings("cast")
    public static BirthdayPromocodeInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update)
            throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        com_solvonia_app_model_data_BirthdayPromocodeInfoRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(BirthdayPromocodeInfo.class);
            BirthdayPromocodeInfoColumnInfo columnInfo = (BirthdayPromocodeInfoColumnInfo) realm.getSchema().getColumnInfo(BirthdayPromocodeInfo.class);
            long pkColumnKey = columnInfo.codeColKey;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is true both for a missing key and for JSON null, so in either
            // case no lookup is done and control falls through to the create path.
            if (!json.isNull("code")) {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("code"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context passes acceptDefaultValue false, so the proxy is bound to the
                    // found row without field initializers overwriting stored values.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(BirthdayPromocodeInfo.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_solvonia_app_model_data_BirthdayPromocodeInfoRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // A missing code key throws; a present but null code creates the object with a null
            // primary key.
            if (json.has("code")) {
                if (json.isNull("code")) {
                    // The true argument asks createObjectInternal to accept default values for the
                    // new object.
                    obj = (io.realm.com_solvonia_app_model_data_BirthdayPromocodeInfoRealmProxy) realm.createObjectInternal(BirthdayPromocodeInfo.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_solvonia_app_model_data_BirthdayPromocodeInfoRealmProxy) realm.createObjectInternal(BirthdayPromocodeInfo.class, json.getString("code"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'code'.");
            }
        }
        if (json.has("startAt")) {
            if (json.isNull("startAt")) {
                // startAt is required, so a JSON null reaches the setter, which throws
                // IllegalArgumentException.
                obj.realmSet$startAt(null);
            } else {
                // A date may be a string, parsed by JsonUtils.stringToDate, or a number taken as
                // milliseconds since the epoch; for example 86400000 gives the instant one day
                // after the epoch.
                Object timestamp = json.get("startAt");
                if (timestamp instanceof String) {
                    obj.realmSet$startAt(JsonUtils.stringToDate((String) timestamp));
                } else {
                    obj.realmSet$startAt(new Date(json.getLong("startAt")));
                }
            }
        }
        if (json.has("endAt")) {
            if (json.isNull("endAt")) {
                // endAt is required too, so a JSON null makes the setter throw.
                obj.realmSet$endAt(null);
            } else {
                Object timestamp = json.get("endAt");
                if (timestamp instanceof String) {
                    obj.realmSet$endAt(JsonUtils.stringToDate((String) timestamp));
                } else {
                    obj.realmSet$endAt(new Date(json.getLong("endAt")));
                }
            }
        }
        if (json.has("discountStatus")) {
            if (json.isNull("discountStatus")) {
                // A JSON null for a primitive field throws here; fields set before this point stay
                // written to the object.
                throw new IllegalArgumentException("Trying to set non-nullable field 'discountStatus' to null.");
            } else {
                obj.realmSet$discountStatus((boolean) json.getBoolean("discountStatus"));
            }
        }
        if (json.has("spendAmount")) {
            if (json.isNull("spendAmount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'spendAmount' to null.");
            } else {
                // The JSON number is read as a double and narrowed to float, so a value like 0.1
                // is stored as the nearest float, not the exact double.
                obj.realmSet$spendAmount((float) json.getDouble("spendAmount"));
            }
        }
        if (json.has("leftAmount")) {
            if (json.isNull("leftAmount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'leftAmount' to null.");
            } else {
                obj.realmSet$leftAmount((float) json.getDouble("leftAmount"));
            }
        }
        if (json.has("actionDays")) {
            if (json.isNull("actionDays")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'actionDays' to null.");
            } else {
                // getInt converts the JSON value to int; a value outside int range is not stored
                // as given.
                obj.realmSet$actionDays((int) json.getInt("actionDays"));
            }
        }
        if (json.has("used")) {
            if (json.isNull("used")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'used' to null.");
            } else {
                obj.realmSet$used((boolean) json.getBoolean("used"));
            }
        }
        if (json.has("usedDate")) {
            if (json.isNull("usedDate")) {
                // A JSON null clears usedDate because that column allows null.
                obj.realmSet$usedDate(null);
            } else {
                Object timestamp = json.get("usedDate");
                if (timestamp instanceof String) {
                    obj.realmSet$usedDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    obj.realmSet$usedDate(new Date(json.getLong("usedDate")));
                }
            }
        }
        // Returns the managed proxy, whether it was found by code or newly created.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged instance, then stores it with
     * copyToRealmOrUpdate, so an existing row with the same code is overwritten. Field order in
     * the stream does not matter because the primary key check runs only after the whole object is
     * read.
     */
    @SuppressWarnings("cast")
    public static BirthdayPromocodeInfo createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // A plain model object, not a proxy, so the setter calls below go through the interface to
        // the unmanaged instance and touch no row.
        final BirthdayPromocodeInfo obj = new BirthdayPromocodeInfo();
        final com_solvonia_app_model_data_BirthdayPromocodeInfoRealmProxyInterface objProxy = (com_solvonia_app_model_data_BirthdayPromocodeInfoRealmProxyInterface) obj;
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("code")) {
                if (reader.peek() != JsonToken.NULL) {
                    // A non-null key is read as a string even if the JSON token is a number, since
                    // nextString accepts both.
                    objProxy.realmSet$code((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$code(null);
                }
                // The flag is set for a null code as well; only a missing code key fails the check
                // below.
                jsonHasPrimaryKey = true;
            } else if (name.equals("startAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$startAt(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // A numeric timestamp of -1 or less is skipped and leaves startAt unchanged; 0
                    // is kept and means the epoch.
                    if (timestamp > -1) {
                        objProxy.realmSet$startAt(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$startAt(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("endAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$endAt(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Same rule as startAt: negative numeric timestamps are skipped.
                    if (timestamp > -1) {
                        objProxy.realmSet$endAt(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$endAt(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("discountStatus")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null token is consumed before throwing; the reader is then left inside
                    // the unfinished object.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'discountStatus' to null.");
                } else {
                    objProxy.realmSet$discountStatus((boolean) reader.nextBoolean());
                }
            } else if (name.equals("spendAmount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'spendAmount' to null.");
                } else {
                    // nextDouble narrowed to float, as in the JSONObject path.
                    objProxy.realmSet$spendAmount((float) reader.nextDouble());
                }
            } else if (name.equals("leftAmount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'leftAmount' to null.");
                } else {
                    objProxy.realmSet$leftAmount((float) reader.nextDouble());
                }
            } else if (name.equals("actionDays")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'actionDays' to null.");
                } else {
                    // nextInt reads the number as int; a value that is not a valid int makes the
                    // reader throw.
                    objProxy.realmSet$actionDays((int) reader.nextInt());
                }
            } else if (name.equals("used")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'used' to null.");
                } else {
                    objProxy.realmSet$used((boolean) reader.nextBoolean());
                }
            } else if (name.equals("usedDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$usedDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // As with the other dates, negative numeric timestamps are skipped; a JSON
                    // null clears usedDate.
                    if (timestamp > -1) {
                        objProxy.realmSet$usedDate(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$usedDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else {
                // Unknown property names are skipped so extra JSON fields do not stop the import.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after endObject, so the whole object has been consumed from the reader
        // before the missing-key error is raised.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'code'.");
        }
        // copyToRealmOrUpdate stores the unmanaged object and returns its managed counterpart.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy; the context passes acceptDefaultValue false so field
     * initializers leave the row untouched.
     */
    static com_solvonia_app_model_data_BirthdayPromocodeInfoRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(BirthdayPromocodeInfo.class), false, Collections.<String> emptyList());
        io.realm.com_solvonia_app_model_data_BirthdayPromocodeInfoRealmProxy obj = new io.realm.com_solvonia_app_model_data_BirthdayPromocodeInfoRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the object unchanged when it is already managed by a realm with the same path on
     * this thread, and returns an earlier copy when the cache has one. Otherwise, with update
     * true, a row with the same code is reused and overwritten by update; without a match, or with
     * update false, copy creates a new row.
     */
    public static BirthdayPromocodeInfo copyOrUpdate(Realm realm, BirthdayPromocodeInfoColumnInfo columnInfo, BirthdayPromocodeInfo object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this check and are copied like unmanaged data.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy innerObject = (RealmObjectProxy) object;
            if (innerObject.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = innerObject.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so an object from another thread
                // fails even when it belongs to the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed copies across one copy operation, so the
        // same source always maps to one managed object.
        RealmObjectProxy realmObjectProxy = cache.get(object);
        if (realmObjectProxy != null) {
            return (BirthdayPromocodeInfo) realmObjectProxy;
        }

        BirthdayPromocodeInfo realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(BirthdayPromocodeInfo.class);
            long pkColumnKey = columnInfo.codeColKey;
            // The lookup uses the source object's code; that value is the only link between the
            // source and the existing row.
            long rowIndex = table.findFirstString(pkColumnKey, ((com_solvonia_app_model_data_BirthdayPromocodeInfoRealmProxyInterface) object).realmGet$code());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_solvonia_app_model_data_BirthdayPromocodeInfoRealmProxy();
                    // The new proxy is cached before update runs, so later references to the same
                    // source in this operation reuse it.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (canUpdate) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Inserts a new row holding all nine values of newObject, wraps it in a proxy and records the
     * pair in the cache. A cache hit returns the earlier copy instead, so one source never
     * produces two rows within the same operation.
     */
    public static BirthdayPromocodeInfo copy(Realm realm, BirthdayPromocodeInfoColumnInfo columnInfo, BirthdayPromocodeInfo newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (BirthdayPromocodeInfo) cachedRealmObject;
        }

        com_solvonia_app_model_data_BirthdayPromocodeInfoRealmProxyInterface unmanagedSource = (com_solvonia_app_model_data_BirthdayPromocodeInfoRealmProxyInterface) newObject;

        Table table = realm.getTable(BirthdayPromocodeInfo.class);
        // The flags are handed to the builder, which applies them when the row is created.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Every field, including the primary key code, is added to the builder before
        // createNewObject, so the row is created with all values in one step.
        builder.addString(columnInfo.codeColKey, unmanagedSource.realmGet$code());
        builder.addDate(columnInfo.startAtColKey, unmanagedSource.realmGet$startAt());
        builder.addDate(columnInfo.endAtColKey, unmanagedSource.realmGet$endAt());
        builder.addBoolean(columnInfo.discountStatusColKey, unmanagedSource.realmGet$discountStatus());
        builder.addFloat(columnInfo.spendAmountColKey, unmanagedSource.realmGet$spendAmount());
        builder.addFloat(columnInfo.leftAmountColKey, unmanagedSource.realmGet$leftAmount());
        builder.addInteger(columnInfo.actionDaysColKey, unmanagedSource.realmGet$actionDays());
        builder.addBoolean(columnInfo.usedColKey, unmanagedSource.realmGet$used());
        builder.addDate(columnInfo.usedDateColKey, unmanagedSource.realmGet$usedDate());

        // createNewObject creates the row with the collected values and returns it for wrapping.
        Row row = builder.createNewObject();
        io.realm.com_solvonia_app_model_data_BirthdayPromocodeInfoRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Keyed by the unmanaged source, so a later cache lookup for the same source returns this
        // proxy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes the object as a new row by native calls and returns its object key. A proxy already
     * managed by a realm with the same path is not written; its existing key is returned. A code
     * that already exists raises a duplicate primary key exception.
     */
    public static long insert(Realm realm, BirthdayPromocodeInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(BirthdayPromocodeInfo.class);
        // The native table pointer is fetched once and passed to every native setter below.
        long tableNativePtr = table.getNativePtr();
        BirthdayPromocodeInfoColumnInfo columnInfo = (BirthdayPromocodeInfoColumnInfo) realm.getSchema().getColumnInfo(BirthdayPromocodeInfo.class);
        long pkColumnKey = columnInfo.codeColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_solvonia_app_model_data_BirthdayPromocodeInfoRealmProxyInterface) object).realmGet$code();
        // A null code skips the search, so createRowWithPrimaryKey is called with a null key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // Insert never overwrites: a match on code throws here before any field is written.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The cache maps each source object to its row key so callers can resolve references to
        // it.
        cache.put(object, rowIndex);
        Date realmGet$startAt = ((com_solvonia_app_model_data_BirthdayPromocodeInfoRealmProxyInterface) object).realmGet$startAt();
        if (realmGet$startAt != null) {
            // Dates are stored as milliseconds from getTime; a null startAt is skipped, so the new
            // row keeps the value it had when created.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.startAtColKey, rowIndex, realmGet$startAt.getTime(), false);
        }
        Date realmGet$endAt = ((com_solvonia_app_model_data_BirthdayPromocodeInfoRealmProxyInterface) object).realmGet$endAt();
        if (realmGet$endAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.endAtColKey, rowIndex, realmGet$endAt.getTime(), false);
        }
        // The final false on each native setter marks the value as a real write, not a default.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.discountStatusColKey, rowIndex, ((com_solvonia_app_model_data_BirthdayPromocodeInfoRealmProxyInterface) object).realmGet$discountStatus(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.spendAmountColKey, rowIndex, ((com_solvonia_app_model_data_BirthdayPromocodeInfoRealmProxyInterface) object).realmGet$spendAmount(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.leftAmountColKey, rowIndex, ((com_solvonia_app_model_data_BirthdayPromocodeInfoRealmProxyInterface) object).realmGet$leftAmount(), false);
        // The int actionDays is widened to long for the INTEGER column.
        Table.nativeSetLong(tableNativePtr, columnInfo.actionDaysColKey, rowIndex, ((com_solvonia_app_model_data_BirthdayPromocodeInfoRealmProxyInterface) object).realmGet$actionDays(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.usedColKey, rowIndex, ((com_solvonia_app_model_data_BirthdayPromocodeInfoRealmProxyInterface) object).realmGet$used(), false);
        Date realmGet$usedDate = ((com_solvonia_app_model_data_BirthdayPromocodeInfoRealmProxyInterface) object).realmGet$usedDate();
        if (realmGet$usedDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.usedDateColKey, rowIndex, realmGet$usedDate.getTime(), false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert: the table, native pointer and column info are resolved once for the
     * whole iterator instead of once per object.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(BirthdayPromocodeInfo.class);
        long tableNativePtr = table.getNativePtr();
        BirthdayPromocodeInfoColumnInfo columnInfo = (BirthdayPromocodeInfoColumnInfo) realm.getSchema().getColumnInfo(BirthdayPromocodeInfo.class);
        long pkColumnKey = columnInfo.codeColKey;
        BirthdayPromocodeInfo object = null;
        while (objects.hasNext()) {
            object = (BirthdayPromocodeInfo) objects.next();
            // Objects already in the cache were handled earlier in this batch and are skipped, so
            // an object repeated in the iterator is written once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    // A managed proxy from a realm with the same path is recorded with its
                    // existing key and not rewritten.
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_solvonia_app_model_data_BirthdayPromocodeInfoRealmProxyInterface) object).realmGet$code();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    // As in the single insert, an existing code throws and ends the batch; rows
                    // created before it remain.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Date realmGet$startAt = ((com_solvonia_app_model_data_BirthdayPromocodeInfoRealmProxyInterface) object).realmGet$startAt();
                if (realmGet$startAt != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.startAtColKey, rowIndex, realmGet$startAt.getTime(), false);
                }
                Date realmGet$endAt = ((com_solvonia_app_model_data_BirthdayPromocodeInfoRealmProxyInterface) object).realmGet$endAt();
                if (realmGet$endAt != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.endAtColKey, rowIndex, realmGet$endAt.getTime(), false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.discountStatusColKey, rowIndex, ((com_solvonia_app_model_data_BirthdayPromocodeInfoRealmProxyInterface) object).realmGet$discountStatus(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.spendAmountColKey, rowIndex, ((com_solvonia_app_model_data_BirthdayPromocodeInfoRealmProxyInterface) object).realmGet$spendAmount(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.leftAmountColKey, rowIndex, ((com_solvonia_app_model_data_BirthdayPromocodeInfoRealmProxyInterface) object).realmGet$leftAmount(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.actionDaysColKey, rowIndex, ((com_solvonia_app_model_data_BirthdayPromocodeInfoRealmProxyInterface) object).realmGet$actionDays(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.usedColKey, rowIndex, ((com_solvonia_app_model_data_BirthdayPromocodeInfoRealmProxyInterface) object).realmGet$used(), false);
                Date realmGet$usedDate = ((com_solvonia_app_model_data_BirthdayPromocodeInfoRealmProxyInterface) object).realmGet$usedDate();
                if (realmGet$usedDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.usedDateColKey, rowIndex, realmGet$usedDate.getTime(), false);
                }
            }
        }
    }

    /**
     * Like insert, but a row with the same code is reused and its fields overwritten instead of
     * throwing, and null dates are written as null instead of being skipped.
     */
    public static long insertOrUpdate(Realm realm, BirthdayPromocodeInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(BirthdayPromocodeInfo.class);
        long tableNativePtr = table.getNativePtr();
        BirthdayPromocodeInfoColumnInfo columnInfo = (BirthdayPromocodeInfoColumnInfo) realm.getSchema().getColumnInfo(BirthdayPromocodeInfo.class);
        long pkColumnKey = columnInfo.codeColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_solvonia_app_model_data_BirthdayPromocodeInfoRealmProxyInterface) object).realmGet$code();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
        }
        // Without the duplicate check of insert, a matching row falls through and every field
        // below is rewritten on it.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Date realmGet$startAt = ((com_solvonia_app_model_data_BirthdayPromocodeInfoRealmProxyInterface) object).realmGet$startAt();
        if (realmGet$startAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.startAtColKey, rowIndex, realmGet$startAt.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.startAtColKey, rowIndex, false);
        }
        Date realmGet$endAt = ((com_solvonia_app_model_data_BirthdayPromocodeInfoRealmProxyInterface) object).realmGet$endAt();
        if (realmGet$endAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.endAtColKey, rowIndex, realmGet$endAt.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.endAtColKey, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.discountStatusColKey, rowIndex, ((com_solvonia_app_model_data_BirthdayPromocodeInfoRealmProxyInterface) object).realmGet$discountStatus(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.spendAmountColKey, rowIndex, ((com_solvonia_app_model_data_BirthdayPromocodeInfoRealmProxyInterface) object).realmGet$spendAmount(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.leftAmountColKey, rowIndex, ((com_solvonia_app_model_data_BirthdayPromocodeInfoRealmProxyInterface) object).realmGet$leftAmount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.actionDaysColKey, rowIndex, ((com_solvonia_app_model_data_BirthdayPromocodeInfoRealmProxyInterface) object).realmGet$actionDays(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.usedColKey, rowIndex, ((com_solvonia_app_model_data_BirthdayPromocodeInfoRealmProxyInterface) object).realmGet$used(), false);
        Date realmGet$usedDate = ((com_solvonia_app_model_data_BirthdayPromocodeInfoRealmProxyInterface) object).realmGet$usedDate();
        if (realmGet$usedDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.usedDateColKey, rowIndex, realmGet$usedDate.getTime(), false);
        } else {
            // A null usedDate clears the stored value, so an update never keeps an old date the
            // source no longer has.
            Table.nativeSetNull(tableNativePtr, columnInfo.usedDateColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the table and column info resolved once and objects
     * already in the cache skipped.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(BirthdayPromocodeInfo.class);
        long tableNativePtr = table.getNativePtr();
        BirthdayPromocodeInfoColumnInfo columnInfo = (BirthdayPromocodeInfoColumnInfo) realm.getSchema().getColumnInfo(BirthdayPromocodeInfo.class);
        long pkColumnKey = columnInfo.codeColKey;
        BirthdayPromocodeInfo object = null;
        while (objects.hasNext()) {
            object = (BirthdayPromocodeInfo) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_solvonia_app_model_data_BirthdayPromocodeInfoRealmProxyInterface) object).realmGet$code();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    // New rows are created only for codes not found; found rows are overwritten by
                    // the writes that follow.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Date realmGet$startAt = ((com_solvonia_app_model_data_BirthdayPromocodeInfoRealmProxyInterface) object).realmGet$startAt();
                if (realmGet$startAt != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.startAtColKey, rowIndex, realmGet$startAt.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.startAtColKey, rowIndex, false);
                }
                Date realmGet$endAt = ((com_solvonia_app_model_data_BirthdayPromocodeInfoRealmProxyInterface) object).realmGet$endAt();
                if (realmGet$endAt != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.endAtColKey, rowIndex, realmGet$endAt.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.endAtColKey, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.discountStatusColKey, rowIndex, ((com_solvonia_app_model_data_BirthdayPromocodeInfoRealmProxyInterface) object).realmGet$discountStatus(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.spendAmountColKey, rowIndex, ((com_solvonia_app_model_data_BirthdayPromocodeInfoRealmProxyInterface) object).realmGet$spendAmount(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.leftAmountColKey, rowIndex, ((com_solvonia_app_model_data_BirthdayPromocodeInfoRealmProxyInterface) object).realmGet$leftAmount(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.actionDaysColKey, rowIndex, ((com_solvonia_app_model_data_BirthdayPromocodeInfoRealmProxyInterface) object).realmGet$actionDays(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.usedColKey, rowIndex, ((com_solvonia_app_model_data_BirthdayPromocodeInfoRealmProxyInterface) object).realmGet$used(), false);
                Date realmGet$usedDate = ((com_solvonia_app_model_data_BirthdayPromocodeInfoRealmProxyInterface) object).realmGet$usedDate();
                if (realmGet$usedDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.usedDateColKey, rowIndex, realmGet$usedDate.getTime(), false);
                } else {
                    // As in the single form, a null usedDate clears the stored date on the reused
                    // row.
                    Table.nativeSetNull(tableNativePtr, columnInfo.usedDateColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Copies a managed object into a new unmanaged instance, returning null for null input or when
     * currentDepth exceeds maxDepth; for example, with maxDepth 0 a call at depth 0 copies and a
     * call at depth 1 returns null. The cache maps each managed object to its copy and the
     * shallowest depth at which it was seen.
     */
    public static BirthdayPromocodeInfo createDetachedCopy(BirthdayPromocodeInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        BirthdayPromocodeInfo unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new BirthdayPromocodeInfo();
            // The copy is cached before its fields are filled, tagged with the depth at which it
            // was first reached.
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // A copy already made at the same or a shallower depth is returned as is.
                return (BirthdayPromocodeInfo) cachedObject.object;
            }
            // Reached at a shallower depth than before: the same unmanaged instance is reused, its
            // recorded depth lowered, and its fields filled again below.
            unmanagedObject = (BirthdayPromocodeInfo) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_solvonia_app_model_data_BirthdayPromocodeInfoRealmProxyInterface unmanagedCopy = (com_solvonia_app_model_data_BirthdayPromocodeInfoRealmProxyInterface) unmanagedObject;
        com_solvonia_app_model_data_BirthdayPromocodeInfoRealmProxyInterface realmSource = (com_solvonia_app_model_data_BirthdayPromocodeInfoRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Each value is read from the managed source through its proxy getter and written to the
        // unmanaged copy through the interface setter.
        unmanagedCopy.realmSet$code(realmSource.realmGet$code());
        unmanagedCopy.realmSet$startAt(realmSource.realmGet$startAt());
        unmanagedCopy.realmSet$endAt(realmSource.realmGet$endAt());
        unmanagedCopy.realmSet$discountStatus(realmSource.realmGet$discountStatus());
        unmanagedCopy.realmSet$spendAmount(realmSource.realmGet$spendAmount());
        unmanagedCopy.realmSet$leftAmount(realmSource.realmGet$leftAmount());
        unmanagedCopy.realmSet$actionDays(realmSource.realmGet$actionDays());
        unmanagedCopy.realmSet$used(realmSource.realmGet$used());
        unmanagedCopy.realmSet$usedDate(realmSource.realmGet$usedDate());

        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with every field of newObject and returns
     * realmObject itself. code is written as well; it equals the stored key because copyOrUpdate
     * found the row by that value.
     */
    static BirthdayPromocodeInfo update(Realm realm, BirthdayPromocodeInfoColumnInfo columnInfo, BirthdayPromocodeInfo realmObject, BirthdayPromocodeInfo newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_solvonia_app_model_data_BirthdayPromocodeInfoRealmProxyInterface realmObjectTarget = (com_solvonia_app_model_data_BirthdayPromocodeInfoRealmProxyInterface) realmObject;
        com_solvonia_app_model_data_BirthdayPromocodeInfoRealmProxyInterface realmObjectSource = (com_solvonia_app_model_data_BirthdayPromocodeInfoRealmProxyInterface) newObject;
        Table table = realm.getTable(BirthdayPromocodeInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.codeColKey, realmObjectSource.realmGet$code());
        builder.addDate(columnInfo.startAtColKey, realmObjectSource.realmGet$startAt());
        builder.addDate(columnInfo.endAtColKey, realmObjectSource.realmGet$endAt());
        builder.addBoolean(columnInfo.discountStatusColKey, realmObjectSource.realmGet$discountStatus());
        builder.addFloat(columnInfo.spendAmountColKey, realmObjectSource.realmGet$spendAmount());
        builder.addFloat(columnInfo.leftAmountColKey, realmObjectSource.realmGet$leftAmount());
        builder.addInteger(columnInfo.actionDaysColKey, realmObjectSource.realmGet$actionDays());
        builder.addBoolean(columnInfo.usedColKey, realmObjectSource.realmGet$used());
        builder.addDate(columnInfo.usedDateColKey, realmObjectSource.realmGet$usedDate());

        // Applies the collected values to the row with the same primary key instead of creating a
        // new row.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Returns "Invalid object" for a proxy that is no longer valid; otherwise lists each field as
     * {name:value} inside "BirthdayPromocodeInfo = proxy[...]".
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // The validity check comes first because every getter below reads the row and would fail
        // on an invalid object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("BirthdayPromocodeInfo = proxy[");
        stringBuilder.append("{code:");
        stringBuilder.append(realmGet$code());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startAt:");
        stringBuilder.append(realmGet$startAt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endAt:");
        stringBuilder.append(realmGet$endAt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{discountStatus:");
        stringBuilder.append(realmGet$discountStatus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{spendAmount:");
        stringBuilder.append(realmGet$spendAmount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{leftAmount:");
        stringBuilder.append(realmGet$leftAmount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{actionDays:");
        stringBuilder.append(realmGet$actionDays());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{used:");
        stringBuilder.append(realmGet$used());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{usedDate:");
        // usedDate is the only nullable field, so its null case is handled here explicitly.
        stringBuilder.append(realmGet$usedDate() != null ? realmGet$usedDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the realm path, the table name and the row's object key, so two proxies on the same
     * row hash equally whatever their field values; the key's 64 bits are folded into an int by
     * XOR of its high and low halves, for example key 5 contributes 5.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Standard 17/31 combination: each part is mixed into the running result in a fixed order,
        // with null parts contributing 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they have the same class, realm path, frozen state, realm
     * version, table name and object key; field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_solvonia_app_model_data_BirthdayPromocodeInfoRealmProxy aBirthdayPromocodeInfo = (com_solvonia_app_model_data_BirthdayPromocodeInfoRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aBirthdayPromocodeInfo.proxyState.getRealm$realm();
        String realmName = realm.getPath();
        String otherRealmName = otherRealm.getPath();
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies on the same row but read at different realm versions are not equal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }
        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aBirthdayPromocodeInfo.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The object key alone identifies the row within a table, so it is compared only after the
        // realm and table are known to match.
        if (proxyState.getRow$realm().getObjectKey() != aBirthdayPromocodeInfo.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
