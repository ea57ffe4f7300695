/*
 * Maps the ProfileTicketSeat model onto a Realm table of the same name and moves its objects in
 * and out of that table. The nested ColumnInfo resolves a column key for each of the ten
 * properties. The instance accessors read and write the current row through proxyState, so each
 * one depends on realm$injectObjectContext having copied the realm, row and column info from the
 * thread's object context. Objects enter through the two JSON readers, copyOrUpdate/copy/update,
 * or the insert and insertOrUpdate families, all keyed on ticketId. They leave through
 * createDetachedCopy. The prices list is handed element by element to the matching TicketPrice
 * proxy helpers.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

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
 * Managed view of one ProfileTicketSeat row. It is a subclass of the model, so callers use it as a
 * normal model object, while every getter and setter below goes to the database row instead of
 * Java fields. Instances are only useful after proxyState has been set up by
 * realm$injectObjectContext.
 */
@SuppressWarnings("all")
public class com_solvonia_app_model_data_ProfileTicketSeatRealmProxy extends com.solvonia.app.model.data.ProfileTicketSeat
    implements RealmObjectProxy, com_solvonia_app_model_data_ProfileTicketSeatRealmProxyInterface {

    /**
     * Holds the column keys for this table, looked up once by property name from the schema. The
     * same keys are then used by every accessor and static helper, so they only stay correct for
     * the schema they were resolved from.
     */
    static final class ProfileTicketSeatColumnInfo extends ColumnInfo {
        /**
         * Each key is an opaque long returned by addColumnDetails. It is only meaningful as an
         * argument to Row and Table calls on this table, never as a position or count.
         */
        long ticketIdColKey;
        long ticketBarcodeColKey;
        long seatIdColKey;
        long rowColKey;
        long seatColKey;
        long vaTradeColKey;
        long statusDateColKey;
        long pricesColKey;
        long hasGlassesColKey;
        long transactionIdColKey;

        /**
         * Resolves all ten properties from the "ProfileTicketSeat" object schema. Each property
         * has the same internal and public name, so both arguments of addColumnDetails are equal.
         */
        ProfileTicketSeatColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity of 10 matches the ten addColumnDetails calls below and the ten
            // properties declared in createExpectedObjectSchemaInfo. Adding a property means
            // changing all three.
            super(10);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ProfileTicketSeat");
            this.ticketIdColKey = addColumnDetails("ticketId", "ticketId", objectSchemaInfo);
            this.ticketBarcodeColKey = addColumnDetails("ticketBarcode", "ticketBarcode", objectSchemaInfo);
            this.seatIdColKey = addColumnDetails("seatId", "seatId", objectSchemaInfo);
            this.rowColKey = addColumnDetails("row", "row", objectSchemaInfo);
            this.seatColKey = addColumnDetails("seat", "seat", objectSchemaInfo);
            this.vaTradeColKey = addColumnDetails("vaTrade", "vaTrade", objectSchemaInfo);
            this.statusDateColKey = addColumnDetails("statusDate", "statusDate", objectSchemaInfo);
            this.pricesColKey = addColumnDetails("prices", "prices", objectSchemaInfo);
            this.hasGlassesColKey = addColumnDetails("hasGlasses", "hasGlasses", objectSchemaInfo);
            this.transactionIdColKey = addColumnDetails("transactionId", "transactionId", objectSchemaInfo);
        }

        /**
         * Copy constructor behind copy(boolean). The super call records mutability, then copy(src,
         * this) transfers every key so the new instance resolves exactly the same columns.
         */
        ProfileTicketSeatColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ProfileTicketSeatColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ProfileTicketSeatColumnInfo src = (ProfileTicketSeatColumnInfo) rawSrc;
            final ProfileTicketSeatColumnInfo dst = (ProfileTicketSeatColumnInfo) rawDst;
            dst.ticketIdColKey = src.ticketIdColKey;
            dst.ticketBarcodeColKey = src.ticketBarcodeColKey;
            dst.seatIdColKey = src.seatIdColKey;
            dst.rowColKey = src.rowColKey;
            dst.seatColKey = src.seatColKey;
            dst.vaTradeColKey = src.vaTradeColKey;
            dst.statusDateColKey = src.statusDateColKey;
            dst.pricesColKey = src.pricesColKey;
            dst.hasGlassesColKey = src.hasGlassesColKey;
            dst.transactionIdColKey = src.transactionIdColKey;
        }
    }

    /**
     * Set once during injection from the context's column info and read by every accessor. It is
     * null until realm$injectObjectContext has run.
     */
    private ProfileTicketSeatColumnInfo columnInfo;
    /**
     * Holds the realm, the row and the construction flags. Every accessor dereferences it without
     * a null check, so it must be injected before any getter or setter is called.
     */
    private ProxyState<com.solvonia.app.model.data.ProfileTicketSeat> proxyState;
    /**
     * Per-instance cache of the live prices list, created on the first realmGet$prices call and
     * returned unchanged by every later call.
     */
    private RealmList<com.solvonia.app.model.data.TicketPrice> pricesRealmList;
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialised and shared by every caller of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    com_solvonia_app_model_data_ProfileTicketSeatRealmProxy() {
        // Ends the construction phase. From here on the setters skip their under-construction
        // branch and write through the row with a validity check, and realmSet$ticketId starts
        // throwing.
        proxyState.setConstructionFinished();
    }

    @Override
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        // Makes injection run at most once per instance, so a second call cannot swap the row or
        // realm an existing proxy is bound to.
        if (this.proxyState != null) {
            return;
        }

        // Reads the per-thread context that the caller filled just before constructing this proxy
        // (see newProxyInstance and the primary-key lookups). If the context was not set, the
        // values copied below are whatever it currently holds.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ProfileTicketSeatColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.solvonia.app.model.data.ProfileTicketSeat>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue decides whether setter calls made during construction are stored.
        // newProxyInstance and the update lookups pass false, so such calls are dropped and the
        // existing row is left as it is.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$ticketId() {
        // Every getter first checks that the owning Realm instance is still usable, then reads the
        // column for this row by its key.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ticketIdColKey);
    }

    @Override
    public void realmSet$ticketId(java.lang.String value) {
        // Primary Key
        if (!proxyState.isUnderConstruction()) {
            // While the object is being built the call is a no-op, because the key is written when
            // the row is created (createObjectInternal, OsObjectBuilder or
            // createRowWithPrimaryKey). Once construction is finished, any call throws, even one
            // that passes the current value.
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'ticketId' cannot be changed after object was created.");
        }
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$ticketBarcode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ticketBarcodeColKey);
    }

    @Override
    public void realmSet$ticketBarcode(java.lang.String value) {
        // Two write paths, used by every scalar setter below. During construction the value goes
        // straight to the table for this object key, with the trailing true marking it as a
        // default value. Afterwards it is written through the row once validity is checked.
        if (proxyState.isUnderConstruction()) {
            // Dropping the value here is what keeps model defaults from overwriting data when a
            // proxy is wrapped around an existing row.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // ticketBarcode is nullable in the schema, so null becomes an explicit setNull instead
            // of an error.
            if (value == null) {
                row.getTable().setNull(columnInfo.ticketBarcodeColKey, row.getObjectKey(), true);
                return;
            } else {
                row.getTable().setString(columnInfo.ticketBarcodeColKey, row.getObjectKey(), value, true);
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ticketBarcodeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.ticketBarcodeColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$seatId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.seatIdColKey);
    }

    @Override
    public void realmSet$seatId(java.lang.String value) {
        // Same construction/managed split as ticketBarcode. seatId is also nullable, so null is
        // stored as null on both paths.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.seatIdColKey, row.getObjectKey(), true);
                return;
            } else {
                row.getTable().setString(columnInfo.seatIdColKey, row.getObjectKey(), value, true);
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.seatIdColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.seatIdColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$row() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.rowColKey);
    }

    @Override
    public void realmSet$row(java.lang.String value) {
        // row is required in the schema (isRequired true). Null is therefore rejected with
        // IllegalArgumentException on both the construction path and the managed path, before
        // anything is written.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'row' to null.");
            }
            row.getTable().setString(columnInfo.rowColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'row' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.rowColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$seat() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.seatColKey);
    }

    @Override
    public void realmSet$seat(java.lang.String value) {
        // Same as row: seat is required, so null throws on both paths and only non-null strings
        // reach the table.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'seat' to null.");
            }
            row.getTable().setString(columnInfo.seatColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'seat' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.seatColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$vaTrade() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.vaTradeColKey);
    }

    @Override
    public void realmSet$vaTrade(java.lang.String value) {
        // vaTrade is nullable, so this follows the ticketBarcode pattern and null clears the
        // column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.vaTradeColKey, row.getObjectKey(), true);
                return;
            } else {
                row.getTable().setString(columnInfo.vaTradeColKey, row.getObjectKey(), value, true);
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.vaTradeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.vaTradeColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public java.util.Date realmGet$statusDate() {
        proxyState.getRealm$realm().checkIfValid();
        // The null check comes first so a null column yields a Java null instead of a date being
        // read from it.
        if (proxyState.getRow$realm().isNull(columnInfo.statusDateColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.statusDateColKey);
    }

    @Override
    public void realmSet$statusDate(java.util.Date value) {
        // statusDate is nullable. A non-null Date goes through setDate on either path, and null
        // goes through setNull.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.statusDateColKey, row.getObjectKey(), true);
                return;
            } else {
                row.getTable().setDate(columnInfo.statusDateColKey, row.getObjectKey(), value, true);
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.statusDateColKey);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.statusDateColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<com.solvonia.app.model.data.TicketPrice> realmGet$prices() {
        // Unlike the scalar getters, this returns a live RealmList backed by the row's OsList.
        // Writes to it change the database directly, and the same list object comes back on every
        // call.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (pricesRealmList != null) {
            return pricesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.pricesColKey);
            pricesRealmList = new RealmList<com.solvonia.app.model.data.TicketPrice>(com.solvonia.app.model.data.TicketPrice.class, osList, proxyState.getRealm$realm());
            return pricesRealmList;
        }
    }

    @Override
    public void realmSet$prices(RealmList<com.solvonia.app.model.data.TicketPrice> value) {
        // During construction the list may need work before it is linked. If defaults are not
        // accepted, or the JSON reader excluded "prices" so it can fill the list itself, nothing
        // is written here.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("prices")) {
                return;
            }
            // An unmanaged list cannot be linked as is. It is rebuilt item by item, and only
            // unmanaged items are copied in with copyToRealm. Example: [a managed, b unmanaged,
            // null] becomes [a, copy of b, null], in the same order.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.solvonia.app.model.data.TicketPrice> original = value;
                value = new RealmList<com.solvonia.app.model.data.TicketPrice>();
                for (com.solvonia.app.model.data.TicketPrice item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Both the construction path that gets past the checks above and a normal call end up
        // here. They are linked into the row's OsList by object key.
        proxyState.getRealm$realm().checkIfValid();
        OsList modelList = proxyState.getRow$realm().getModelList(columnInfo.pricesColKey);
        int objects = (value == null) ? 0 : value.size();
        // Same size means each slot is overwritten in place. For example, a stored list of 3 and a
        // new list of 3 gives three setRow calls. A new list of 2 instead triggers removeAll and
        // two addRow calls, and a null value leaves the list empty.
        if (value != null && value.size() == modelList.size()) {
            // Lists of equal length are overwritten position by position.
            for (int i = 0; i < objects; i++) {
                final RealmModel linkedObject = value.get(i);
                // Each element is checked against this proxy's realm before its row key is taken.
                // The cast to RealmObjectProxy on the next line relies on the element being a
                // managed object.
                proxyState.checkValidObject(linkedObject);
                modelList.setRow(i, ((RealmObjectProxy) value.get(i)).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            modelList.removeAll();
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                final RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                modelList.addRow(((RealmObjectProxy) value.get(i)).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$hasGlasses() {
        proxyState.getRealm$realm().checkIfValid();
        // hasGlasses is a required primitive column, so the read needs no null check.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.hasGlassesColKey);
    }

    @Override
    public void realmSet$hasGlasses(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // There is no null case for a primitive. During construction the value is stored as a
            // default, otherwise it is written through the row after the validity check.
            row.getTable().setBoolean(columnInfo.hasGlassesColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.hasGlassesColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$transactionId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.transactionIdColKey);
    }

    @Override
    public void realmSet$transactionId(java.lang.String value) {
        // transactionId is nullable and uses the same two write paths as ticketBarcode.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.transactionIdColKey, row.getObjectKey(), true);
                return;
            } else {
                row.getTable().setString(columnInfo.transactionIdColKey, row.getObjectKey(), value, true);
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.transactionIdColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.transactionIdColKey, value);
        }
    }

    /**
     * Declares the schema this class expects. There is one entry per persisted property, in the
     * same order as the ColumnInfo keys. The boolean flags of each property follow the order in
     * the comment above.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Property flags: isPrimaryKey, isIndexed, isRequired
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "ProfileTicketSeat", false, 10, 0);
        // ticketId is the primary key but is not required. A null key is valid, which is why every
        // lookup below has a findFirstNull branch.
        builder.addPersistedProperty(NO_ALIAS, "ticketId", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty(NO_ALIAS, "ticketBarcode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "seatId", RealmFieldType.STRING, false, false, false);
        // row and seat are the only required strings. Their setters and the JSON readers reject
        // null for exactly these two.
        builder.addPersistedProperty(NO_ALIAS, "row", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "seat", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "vaTrade", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "statusDate", RealmFieldType.DATE, false, false, false);
        // prices is a list of links to TicketPrice objects, not a scalar column. It is copied and
        // inserted through the TicketPrice proxy's helpers.
        builder.addPersistedLinkProperty(NO_ALIAS, "prices", RealmFieldType.LIST, "TicketPrice");
        // hasGlasses is required because it maps to a primitive boolean. An explicit JSON null for
        // it is rejected by both readers.
        builder.addPersistedProperty(NO_ALIAS, "hasGlasses", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "transactionId", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a fresh ColumnInfo from the given schema. The keys are only valid for that schema.
     */
    public static ProfileTicketSeatColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ProfileTicketSeatColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "ProfileTicketSeat";
    }

    public static final class ClassNameHelper {
        /**
         * The internal table name. It equals getSimpleClassName and the name looked up in the
         * ColumnInfo constructor, and all three must agree.
         */
        public static final String INTERNAL_CLASS_NAME = "ProfileTicketSeat";
    }

    /**
     * Builds or updates an object from a parsed JSONObject. With update true, an existing row with
     * the same ticketId is wrapped and only the keys present in the JSON are written to it.
     * Otherwise a new row is created with the key, and the remaining present keys are applied.
     * Absent keys leave stored values untouched.
     */
    @SuppressWarnings("cast")
    public static com.solvonia.app.model.data.ProfileTicketSeat createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The list holds only "prices", which is the one field this method fills in after
        // creation.
        final List<String> excludeFields = new ArrayList<String>(1);
        com_solvonia_app_model_data_ProfileTicketSeatRealmProxy obj = null;
        if (update) {
            String ticketId;
            Table table = realm.getTable(com.solvonia.app.model.data.ProfileTicketSeat.class);
            long pkColumnKey = ((ProfileTicketSeatColumnInfo) realm.getSchema().getColumnInfo(com.solvonia.app.model.data.ProfileTicketSeat.class)).ticketIdColKey;
            long rowIndex = Table.NO_MATCH;
            // A JSON null key looks up the row whose ticketId is null. Any other value is read as
            // a string and matched exactly.
            if (json.isNull("ticketId")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                ticketId = json.getString("ticketId");
                rowIndex = table.findFirstString(pkColumnKey, ticketId);
            }
            // When a row matches, a proxy is wrapped around it with defaults ignored. Its field
            // initialisers cannot then overwrite stored data before the JSON values are applied.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.solvonia.app.model.data.ProfileTicketSeat.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_solvonia_app_model_data_ProfileTicketSeatRealmProxy();
                } finally {
                    // Clearing in finally keeps this context from leaking into the next proxy
                    // constructed on the same thread, even if construction throws.
                    objectContext.clear();
                }
            }
        }
        // obj is still null when update is false or no row matched, so a new row must be created.
        if (obj == null) {
            // prices is excluded at creation only when the JSON carries it. The list is then built
            // from the JSON below instead of from the model's default.
            if (json.has("prices")) {
                excludeFields.add("prices");
            }
            // A missing ticketId key is an error, but an explicit null is allowed and creates the
            // row with a null primary key.
            if (json.has("ticketId")) {
                if (json.isNull("ticketId")) {
                    obj = (io.realm.com_solvonia_app_model_data_ProfileTicketSeatRealmProxy) realm.createObjectInternal(com.solvonia.app.model.data.ProfileTicketSeat.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_solvonia_app_model_data_ProfileTicketSeatRealmProxy) realm.createObjectInternal(com.solvonia.app.model.data.ProfileTicketSeat.class, json.getString("ticketId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'ticketId'.");
            }
        }

        final com_solvonia_app_model_data_ProfileTicketSeatRealmProxyInterface objProxy = (com_solvonia_app_model_data_ProfileTicketSeatRealmProxyInterface) obj;
        // Each field follows the same rule. A key that is absent is skipped, null is written as
        // null, and anything else is written. Example: {"ticketId":"T1","seatId":null} on an
        // existing row clears seatId and keeps ticketBarcode.
        if (json.has("ticketBarcode")) {
            if (json.isNull("ticketBarcode")) {
                objProxy.realmSet$ticketBarcode(null);
            } else {
                objProxy.realmSet$ticketBarcode((java.lang.String) json.getString("ticketBarcode"));
            }
        }
        if (json.has("seatId")) {
            if (json.isNull("seatId")) {
                objProxy.realmSet$seatId(null);
            } else {
                objProxy.realmSet$seatId((java.lang.String) json.getString("seatId"));
            }
        }
        if (json.has("row")) {
            if (json.isNull("row")) {
                // row is required, so a JSON null here makes realmSet$row throw
                // IllegalArgumentException.
                objProxy.realmSet$row(null);
            } else {
                objProxy.realmSet$row((java.lang.String) json.getString("row"));
            }
        }
        if (json.has("seat")) {
            if (json.isNull("seat")) {
                objProxy.realmSet$seat(null);
            } else {
                objProxy.realmSet$seat((java.lang.String) json.getString("seat"));
            }
        }
        if (json.has("vaTrade")) {
            if (json.isNull("vaTrade")) {
                objProxy.realmSet$vaTrade(null);
            } else {
                objProxy.realmSet$vaTrade((java.lang.String) json.getString("vaTrade"));
            }
        }
        if (json.has("statusDate")) {
            if (json.isNull("statusDate")) {
                objProxy.realmSet$statusDate(null);
            } else {
                // A string value is parsed with JsonUtils.stringToDate. Any other value is read
                // with getLong and taken as milliseconds since the epoch through new Date(long).
                Object timestamp = json.get("statusDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$statusDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$statusDate(new Date(json.getLong("statusDate")));
                }
            }
        }
        if (json.has("prices")) {
            if (json.isNull("prices")) {
                objProxy.realmSet$prices(null);
            } else {
                // clear removes the links this row holds before rebuilding. Each element is then
                // created or updated by the TicketPrice JSON helper with the same update flag and
                // appended in array order.
                objProxy.realmGet$prices().clear();
                JSONArray array = json.getJSONArray("prices");
                for (int i = 0; i < array.length(); i++) {
                    com.solvonia.app.model.data.TicketPrice item = com_solvonia_app_model_data_TicketPriceRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$prices().add(item);
                }
            }
        }
        if (json.has("hasGlasses")) {
            // An explicit null for the primitive hasGlasses throws. A missing key keeps the
            // current value.
            if (json.isNull("hasGlasses")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'hasGlasses' to null.");
            } else {
                objProxy.realmSet$hasGlasses((boolean) json.getBoolean("hasGlasses"));
            }
        }
        if (json.has("transactionId")) {
            if (json.isNull("transactionId")) {
                objProxy.realmSet$transactionId(null);
            } else {
                objProxy.realmSet$transactionId((java.lang.String) json.getString("transactionId"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static com.solvonia.app.model.data.ProfileTicketSeat createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        final com.solvonia.app.model.data.ProfileTicketSeat obj = new com.solvonia.app.model.data.ProfileTicketSeat();
        final com_solvonia_app_model_data_ProfileTicketSeatRealmProxyInterface objProxy = (com_solvonia_app_model_data_ProfileTicketSeatRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("ticketId")) {
                if (reader.peek() != JsonToken.NULL) {
                    // ticketId is stored on the unmanaged object like any other field. The flag
                    // below records that the key appeared, whether null or not.
                    objProxy.realmSet$ticketId((java.lang.String) reader.nextString());
                } else {
                    // skipValue consumes the null token so the reader moves to the next name.
                    // Without it, the next nextName call would fail.
                    reader.skipValue();
                    objProxy.realmSet$ticketId(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("ticketBarcode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ticketBarcode((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ticketBarcode(null);
                }
            } else if (name.equals("seatId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$seatId((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$seatId(null);
                }
            } else if (name.equals("row")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$row((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$row(null);
                }
            } else if (name.equals("seat")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$seat((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$seat(null);
                }
            } else if (name.equals("vaTrade")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$vaTrade((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$vaTrade(null);
                }
            } else if (name.equals("statusDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$statusDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$statusDate(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$statusDate((java.util.Date) JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("prices")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$prices(null);
                } else {
                    // A new unmanaged list is set first, then each array element is built by the
                    // TicketPrice stream reader and appended. The later copyToRealmOrUpdate copies
                    // these items in.
                    objProxy.realmSet$prices(new RealmList<com.solvonia.app.model.data.TicketPrice>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.solvonia.app.model.data.TicketPrice item = com_solvonia_app_model_data_TicketPriceRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$prices().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("hasGlasses")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null is consumed before throwing so the reader is not left pointing at
                    // it.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'hasGlasses' to null.");
                } else {
                    objProxy.realmSet$hasGlasses((boolean) reader.nextBoolean());
                }
            } else if (name.equals("transactionId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$transactionId((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$transactionId(null);
                }
            } else {
                // Unknown names are skipped together with their value, including nested objects or
                // arrays, so extra JSON fields are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The key check runs only after endObject, so a missing ticketId fails after the whole
        // object was read. Nothing was written to the realm at that point.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'ticketId'.");
        }
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy by filling the thread context, constructing, then
     * clearing it. Copy helpers use it after a row has been created.
     */
    static com_solvonia_app_model_data_ProfileTicketSeatRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from Realm side
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The false and the empty exclude list mean construction writes nothing to the row.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.solvonia.app.model.data.ProfileTicketSeat.class), false, Collections.<String>emptyList());
        io.realm.com_solvonia_app_model_data_ProfileTicketSeatRealmProxy obj = new io.realm.com_solvonia_app_model_data_ProfileTicketSeatRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed object for the given source. A live proxy already in this realm file is
     * returned as is, and one from another thread's realm throws. With update true an existing row
     * with the same ticketId is overwritten through update. In every other case a new row is made
     * through copy.
     */
    public static com.solvonia.app.model.data.ProfileTicketSeat copyOrUpdate(Realm realm, ProfileTicketSeatColumnInfo columnInfo, com.solvonia.app.model.data.ProfileTicketSeat object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy)object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so an object from another thread
                // fails even when both instances open the same file.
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
        // The cache maps source objects to their managed copies within one operation. An object
        // reached again, for example through a list, gets the same copy instead of a second row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.solvonia.app.model.data.ProfileTicketSeat) cachedRealmObject;
        } else {
            com.solvonia.app.model.data.ProfileTicketSeat realmObject = null;
            // canUpdate falls back to false when no row has this ticketId, so the object is
            // created by copy instead.
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(com.solvonia.app.model.data.ProfileTicketSeat.class);
                long pkColumnKey = columnInfo.ticketIdColKey;
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_solvonia_app_model_data_ProfileTicketSeatRealmProxyInterface) object).realmGet$ticketId();
                if (primaryKeyValue == null) {
                    rowIndex = table.findFirstNull(pkColumnKey);
                } else {
                    rowIndex = table.findFirstString(pkColumnKey, (String) primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    canUpdate = false;
                } else {
                    try {
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                        realmObject = new io.realm.com_solvonia_app_model_data_ProfileTicketSeatRealmProxy();
                        // The wrapped row is cached before update runs, so list items that point
                        // back to this object resolve to it rather than recursing.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row from the source's values. The scalar columns, including the primary key,
     * are collected in an OsObjectBuilder and written in one createNewObject call. prices is
     * linked afterwards because its items need this row to exist in the cache first.
     */
    public static com.solvonia.app.model.data.ProfileTicketSeat copy(Realm realm, ProfileTicketSeatColumnInfo columnInfo, com.solvonia.app.model.data.ProfileTicketSeat newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.solvonia.app.model.data.ProfileTicketSeat) cachedRealmObject;
        } else {
            com_solvonia_app_model_data_ProfileTicketSeatRealmProxyInterface realmObjectSource = (com_solvonia_app_model_data_ProfileTicketSeatRealmProxyInterface) newObject;
            Table table = realm.getTable(com.solvonia.app.model.data.ProfileTicketSeat.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            // ticketId goes in as an ordinary builder column, and createNewObject uses it as the
            // primary key of the new row.
            builder.addString(columnInfo.ticketIdColKey, realmObjectSource.realmGet$ticketId());
            builder.addString(columnInfo.ticketBarcodeColKey, realmObjectSource.realmGet$ticketBarcode());
            builder.addString(columnInfo.seatIdColKey, realmObjectSource.realmGet$seatId());
            builder.addString(columnInfo.rowColKey, realmObjectSource.realmGet$row());
            builder.addString(columnInfo.seatColKey, realmObjectSource.realmGet$seat());
            builder.addString(columnInfo.vaTradeColKey, realmObjectSource.realmGet$vaTrade());
            builder.addDate(columnInfo.statusDateColKey, realmObjectSource.realmGet$statusDate());
            // Add all non-"object reference" fields
            builder.addBoolean(columnInfo.hasGlassesColKey, realmObjectSource.realmGet$hasGlasses());
            builder.addString(columnInfo.transactionIdColKey, realmObjectSource.realmGet$transactionId());
            // Create the underlying object and cache it before setting any list references
            Row row = builder.createNewObject();
            io.realm.com_solvonia_app_model_data_ProfileTicketSeatRealmProxy realmObjectCopy = newProxyInstance(realm, row);
            cache.put(newObject, realmObjectCopy);

            // Finally add all fields that reference other Realm Objects, either directly or through a list
            RealmList<com.solvonia.app.model.data.TicketPrice> pricesList = realmObjectSource.realmGet$prices();
            // A null source list leaves the new row's list empty. Otherwise items are appended in
            // source order.
            if (pricesList != null) {
                RealmList<com.solvonia.app.model.data.TicketPrice> pricesRealmList = realmObjectCopy.realmGet$prices();
                pricesRealmList.clear();
                for (int i = 0; i < pricesList.size(); i++) {
                    com.solvonia.app.model.data.TicketPrice pricesItem = pricesList.get(i);
                    // Items already copied in this operation are reused from the cache. The rest
                    // go through TicketPrice copyOrUpdate with the same update flag, so one item
                    // listed twice links to one row twice.
                    com.solvonia.app.model.data.TicketPrice cachedPrice = (com.solvonia.app.model.data.TicketPrice) cache.get(pricesItem);
                    if (cachedPrice != null) {
                        pricesRealmList.add(cachedPrice);
                    } else {
                        pricesRealmList.add(com_solvonia_app_model_data_TicketPriceRealmProxy.copyOrUpdate(realm, (com_solvonia_app_model_data_TicketPriceRealmProxy.TicketPriceColumnInfo) realm.getSchema().getColumnInfo(com.solvonia.app.model.data.TicketPrice.class), pricesItem, update, cache, flags));
                    }
                }
            }

            return realmObjectCopy;
        }
    }

    /**
     * Writes an object straight to the table without creating a proxy and returns its row key. A
     * managed object in this realm file returns its existing key unchanged. Otherwise a new row is
     * created, and an existing row with the same ticketId throws.
     */
    public static long insert(Realm realm, com.solvonia.app.model.data.ProfileTicketSeat object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        // The table pointer and column keys are resolved once and reused for every native write
        // below.
        Table table = realm.getTable(com.solvonia.app.model.data.ProfileTicketSeat.class);
        long tableNativePtr = table.getNativePtr();
        ProfileTicketSeatColumnInfo columnInfo = (ProfileTicketSeatColumnInfo) realm.getSchema().getColumnInfo(com.solvonia.app.model.data.ProfileTicketSeat.class);
        long pkColumnKey = columnInfo.ticketIdColKey;
        Object primaryKeyValue = ((com_solvonia_app_model_data_ProfileTicketSeatRealmProxyInterface) object).realmGet$ticketId();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // Unlike insertOrUpdate, a matching ticketId is an error here, so insert never changes
            // an existing row.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is cached before the prices list is written, so nested items that point back
        // here reuse this row instead of inserting it again.
        cache.put(object, rowIndex);
        String realmGet$ticketBarcode = ((com_solvonia_app_model_data_ProfileTicketSeatRealmProxyInterface) object).realmGet$ticketBarcode();
        // On a freshly created row, null values are simply not written, leaving those columns at
        // what row creation gave them. Only non-null strings and dates are set.
        if (realmGet$ticketBarcode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ticketBarcodeColKey, rowIndex, realmGet$ticketBarcode, false);
        }
        String realmGet$seatId = ((com_solvonia_app_model_data_ProfileTicketSeatRealmProxyInterface) object).realmGet$seatId();
        if (realmGet$seatId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.seatIdColKey, rowIndex, realmGet$seatId, false);
        }
        String realmGet$row = ((com_solvonia_app_model_data_ProfileTicketSeatRealmProxyInterface) object).realmGet$row();
        if (realmGet$row != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rowColKey, rowIndex, realmGet$row, false);
        }
        String realmGet$seat = ((com_solvonia_app_model_data_ProfileTicketSeatRealmProxyInterface) object).realmGet$seat();
        if (realmGet$seat != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.seatColKey, rowIndex, realmGet$seat, false);
        }
        String realmGet$vaTrade = ((com_solvonia_app_model_data_ProfileTicketSeatRealmProxyInterface) object).realmGet$vaTrade();
        if (realmGet$vaTrade != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vaTradeColKey, rowIndex, realmGet$vaTrade, false);
        }
        java.util.Date realmGet$statusDate = ((com_solvonia_app_model_data_ProfileTicketSeatRealmProxyInterface) object).realmGet$statusDate();
        if (realmGet$statusDate != null) {
            // Dates are stored as epoch milliseconds taken from getTime.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.statusDateColKey, rowIndex, realmGet$statusDate.getTime(), false);
        }

        RealmList<com.solvonia.app.model.data.TicketPrice> pricesList = ((com_solvonia_app_model_data_ProfileTicketSeatRealmProxyInterface) object).realmGet$prices();
        if (pricesList != null) {
            // Each item is looked up in the cache first. An item not seen yet is inserted through
            // the TicketPrice insert helper, and its key is appended, so list order is kept.
            OsList pricesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.pricesColKey);
            for (com.solvonia.app.model.data.TicketPrice pricesItem : pricesList) {
                Long cacheItemIndexprices = cache.get(pricesItem);
                if (cacheItemIndexprices == null) {
                    cacheItemIndexprices = com_solvonia_app_model_data_TicketPriceRealmProxy.insert(realm, pricesItem, cache);
                }
                pricesOsList.addRow(cacheItemIndexprices);
            }
        }
        // hasGlasses is written on every call, since a primitive has no null to skip.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasGlassesColKey, rowIndex, ((com_solvonia_app_model_data_ProfileTicketSeatRealmProxyInterface) object).realmGet$hasGlasses(), false);
        String realmGet$transactionId = ((com_solvonia_app_model_data_ProfileTicketSeatRealmProxyInterface) object).realmGet$transactionId();
        if (realmGet$transactionId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.transactionIdColKey, rowIndex, realmGet$transactionId, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert. The table and column keys are resolved once for the whole iterator. An
     * object already in the cache, for example listed twice, is skipped, and managed objects from
     * this realm file are only recorded with their key.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.solvonia.app.model.data.ProfileTicketSeat.class);
        long tableNativePtr = table.getNativePtr();
        ProfileTicketSeatColumnInfo columnInfo = (ProfileTicketSeatColumnInfo) realm.getSchema().getColumnInfo(com.solvonia.app.model.data.ProfileTicketSeat.class);
        long pkColumnKey = columnInfo.ticketIdColKey;
        com.solvonia.app.model.data.ProfileTicketSeat object = null;
        while (objects.hasNext()) {
            object = (com.solvonia.app.model.data.ProfileTicketSeat) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy)object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                // From here each object is handled like the single-object insert, including the
                // duplicate-key exception for a ticketId that already has a row.
                Object primaryKeyValue = ((com_solvonia_app_model_data_ProfileTicketSeatRealmProxyInterface) object).realmGet$ticketId();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$ticketBarcode = ((com_solvonia_app_model_data_ProfileTicketSeatRealmProxyInterface) object).realmGet$ticketBarcode();
                if (realmGet$ticketBarcode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ticketBarcodeColKey, rowIndex, realmGet$ticketBarcode, false);
                }
                String realmGet$seatId = ((com_solvonia_app_model_data_ProfileTicketSeatRealmProxyInterface) object).realmGet$seatId();
                if (realmGet$seatId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.seatIdColKey, rowIndex, realmGet$seatId, false);
                }
                String realmGet$row = ((com_solvonia_app_model_data_ProfileTicketSeatRealmProxyInterface) object).realmGet$row();
                if (realmGet$row != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.rowColKey, rowIndex, realmGet$row, false);
                }
                String realmGet$seat = ((com_solvonia_app_model_data_ProfileTicketSeatRealmProxyInterface) object).realmGet$seat();
                if (realmGet$seat != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.seatColKey, rowIndex, realmGet$seat, false);
                }
                String realmGet$vaTrade = ((com_solvonia_app_model_data_ProfileTicketSeatRealmProxyInterface) object).realmGet$vaTrade();
                if (realmGet$vaTrade != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.vaTradeColKey, rowIndex, realmGet$vaTrade, false);
                }
                java.util.Date realmGet$statusDate = ((com_solvonia_app_model_data_ProfileTicketSeatRealmProxyInterface) object).realmGet$statusDate();
                if (realmGet$statusDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.statusDateColKey, rowIndex, realmGet$statusDate.getTime(), false);
                }

                RealmList<com.solvonia.app.model.data.TicketPrice> pricesList = ((com_solvonia_app_model_data_ProfileTicketSeatRealmProxyInterface) object).realmGet$prices();
                if (pricesList != null) {
                    OsList pricesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.pricesColKey);
                    for (com.solvonia.app.model.data.TicketPrice pricesItem : pricesList) {
                        Long cacheItemIndexprices = cache.get(pricesItem);
                        if (cacheItemIndexprices == null) {
                            cacheItemIndexprices = com_solvonia_app_model_data_TicketPriceRealmProxy.insert(realm, pricesItem, cache);
                        }
                        pricesOsList.addRow(cacheItemIndexprices);
                    }
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.hasGlassesColKey, rowIndex, ((com_solvonia_app_model_data_ProfileTicketSeatRealmProxyInterface) object).realmGet$hasGlasses(), false);
                String realmGet$transactionId = ((com_solvonia_app_model_data_ProfileTicketSeatRealmProxyInterface) object).realmGet$transactionId();
                if (realmGet$transactionId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.transactionIdColKey, rowIndex, realmGet$transactionId, false);
                }
            }
        }
    }

    /**
     * Like insert, except an existing row with the same ticketId is overwritten instead of
     * rejected. Every nullable column is written even when null, so a null field in the object
     * clears the stored value.
     */
    public static long insertOrUpdate(Realm realm, com.solvonia.app.model.data.ProfileTicketSeat object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.solvonia.app.model.data.ProfileTicketSeat.class);
        long tableNativePtr = table.getNativePtr();
        ProfileTicketSeatColumnInfo columnInfo = (ProfileTicketSeatColumnInfo) realm.getSchema().getColumnInfo(com.solvonia.app.model.data.ProfileTicketSeat.class);
        long pkColumnKey = columnInfo.ticketIdColKey;
        Object primaryKeyValue = ((com_solvonia_app_model_data_ProfileTicketSeatRealmProxyInterface) object).realmGet$ticketId();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        // No duplicate check: a found row is reused, and only a missing key creates a new row.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$ticketBarcode = ((com_solvonia_app_model_data_ProfileTicketSeatRealmProxyInterface) object).realmGet$ticketBarcode();
        if (realmGet$ticketBarcode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ticketBarcodeColKey, rowIndex, realmGet$ticketBarcode, false);
        } else {
            // The else branches matter on updates: without setNull, a null in the object would
            // leave the old stored value in place.
            Table.nativeSetNull(tableNativePtr, columnInfo.ticketBarcodeColKey, rowIndex, false);
        }
        String realmGet$seatId = ((com_solvonia_app_model_data_ProfileTicketSeatRealmProxyInterface) object).realmGet$seatId();
        if (realmGet$seatId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.seatIdColKey, rowIndex, realmGet$seatId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.seatIdColKey, rowIndex, false);
        }
        String realmGet$row = ((com_solvonia_app_model_data_ProfileTicketSeatRealmProxyInterface) object).realmGet$row();
        if (realmGet$row != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rowColKey, rowIndex, realmGet$row, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.rowColKey, rowIndex, false);
        }
        String realmGet$seat = ((com_solvonia_app_model_data_ProfileTicketSeatRealmProxyInterface) object).realmGet$seat();
        if (realmGet$seat != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.seatColKey, rowIndex, realmGet$seat, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.seatColKey, rowIndex, false);
        }
        String realmGet$vaTrade = ((com_solvonia_app_model_data_ProfileTicketSeatRealmProxyInterface) object).realmGet$vaTrade();
        if (realmGet$vaTrade != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vaTradeColKey, rowIndex, realmGet$vaTrade, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.vaTradeColKey, rowIndex, false);
        }
        java.util.Date realmGet$statusDate = ((com_solvonia_app_model_data_ProfileTicketSeatRealmProxyInterface) object).realmGet$statusDate();
        if (realmGet$statusDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.statusDateColKey, rowIndex, realmGet$statusDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.statusDateColKey, rowIndex, false);
        }

        // The list is rewritten the same way as in realmSet$prices. Example: stored [p1, p2] with
        // new [p3, p4] gives setRow at 0 and 1. New [p3] gives removeAll then one addRow, and a
        // null list leaves the list empty.
        OsList pricesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.pricesColKey);
        RealmList<com.solvonia.app.model.data.TicketPrice> pricesList = ((com_solvonia_app_model_data_ProfileTicketSeatRealmProxyInterface) object).realmGet$prices();
        if (pricesList != null && pricesList.size() == pricesOsList.size()) {
            // Lists of equal length are overwritten position by position.
            int objects = pricesList.size();
            for (int i = 0; i < objects; i++) {
                com.solvonia.app.model.data.TicketPrice pricesItem = pricesList.get(i);
                Long cacheItemIndexprices = cache.get(pricesItem);
                if (cacheItemIndexprices == null) {
                    // Unseen items go through TicketPrice insertOrUpdate, so a price with an
                    // existing key is updated rather than rejected.
                    cacheItemIndexprices = com_solvonia_app_model_data_TicketPriceRealmProxy.insertOrUpdate(realm, pricesItem, cache);
                }
                pricesOsList.setRow(i, cacheItemIndexprices);
            }
        } else {
            pricesOsList.removeAll();
            if (pricesList != null) {
                for (com.solvonia.app.model.data.TicketPrice pricesItem : pricesList) {
                    Long cacheItemIndexprices = cache.get(pricesItem);
                    if (cacheItemIndexprices == null) {
                        cacheItemIndexprices = com_solvonia_app_model_data_TicketPriceRealmProxy.insertOrUpdate(realm, pricesItem, cache);
                    }
                    pricesOsList.addRow(cacheItemIndexprices);
                }
            }
        }

        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasGlassesColKey, rowIndex, ((com_solvonia_app_model_data_ProfileTicketSeatRealmProxyInterface) object).realmGet$hasGlasses(), false);
        String realmGet$transactionId = ((com_solvonia_app_model_data_ProfileTicketSeatRealmProxyInterface) object).realmGet$transactionId();
        if (realmGet$transactionId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.transactionIdColKey, rowIndex, realmGet$transactionId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.transactionIdColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. It shares one table and column info for the iterator and skips
     * objects already in the cache, so an object appearing twice is written once.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.solvonia.app.model.data.ProfileTicketSeat.class);
        long tableNativePtr = table.getNativePtr();
        ProfileTicketSeatColumnInfo columnInfo = (ProfileTicketSeatColumnInfo) realm.getSchema().getColumnInfo(com.solvonia.app.model.data.ProfileTicketSeat.class);
        long pkColumnKey = columnInfo.ticketIdColKey;
        com.solvonia.app.model.data.ProfileTicketSeat object = null;
        while (objects.hasNext()) {
            object = (com.solvonia.app.model.data.ProfileTicketSeat) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy)object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                // From here each object is written like the single-object insertOrUpdate, so nulls
                // clear columns and an existing key updates that row.
                Object primaryKeyValue = ((com_solvonia_app_model_data_ProfileTicketSeatRealmProxyInterface) object).realmGet$ticketId();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$ticketBarcode = ((com_solvonia_app_model_data_ProfileTicketSeatRealmProxyInterface) object).realmGet$ticketBarcode();
                if (realmGet$ticketBarcode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ticketBarcodeColKey, rowIndex, realmGet$ticketBarcode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ticketBarcodeColKey, rowIndex, false);
                }
                String realmGet$seatId = ((com_solvonia_app_model_data_ProfileTicketSeatRealmProxyInterface) object).realmGet$seatId();
                if (realmGet$seatId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.seatIdColKey, rowIndex, realmGet$seatId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.seatIdColKey, rowIndex, false);
                }
                String realmGet$row = ((com_solvonia_app_model_data_ProfileTicketSeatRealmProxyInterface) object).realmGet$row();
                if (realmGet$row != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.rowColKey, rowIndex, realmGet$row, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.rowColKey, rowIndex, false);
                }
                String realmGet$seat = ((com_solvonia_app_model_data_ProfileTicketSeatRealmProxyInterface) object).realmGet$seat();
                if (realmGet$seat != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.seatColKey, rowIndex, realmGet$seat, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.seatColKey, rowIndex, false);
                }
                String realmGet$vaTrade = ((com_solvonia_app_model_data_ProfileTicketSeatRealmProxyInterface) object).realmGet$vaTrade();
                if (realmGet$vaTrade != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.vaTradeColKey, rowIndex, realmGet$vaTrade, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.vaTradeColKey, rowIndex, false);
                }
                java.util.Date realmGet$statusDate = ((com_solvonia_app_model_data_ProfileTicketSeatRealmProxyInterface) object).realmGet$statusDate();
                if (realmGet$statusDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.statusDateColKey, rowIndex, realmGet$statusDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.statusDateColKey, rowIndex, false);
                }

                OsList pricesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.pricesColKey);
                RealmList<com.solvonia.app.model.data.TicketPrice> pricesList = ((com_solvonia_app_model_data_ProfileTicketSeatRealmProxyInterface) object).realmGet$prices();
                if (pricesList != null && pricesList.size() == pricesOsList.size()) {
                    // Lists of equal length are overwritten position by position.
                    int pricesSize = pricesList.size();
                    for (int i = 0; i < pricesSize; i++) {
                        com.solvonia.app.model.data.TicketPrice pricesItem = pricesList.get(i);
                        Long cacheItemIndexprices = cache.get(pricesItem);
                        if (cacheItemIndexprices == null) {
                            cacheItemIndexprices = com_solvonia_app_model_data_TicketPriceRealmProxy.insertOrUpdate(realm, pricesItem, cache);
                        }
                        pricesOsList.setRow(i, cacheItemIndexprices);
                    }
                } else {
                    pricesOsList.removeAll();
                    if (pricesList != null) {
                        for (com.solvonia.app.model.data.TicketPrice pricesItem : pricesList) {
                            Long cacheItemIndexprices = cache.get(pricesItem);
                            if (cacheItemIndexprices == null) {
                                cacheItemIndexprices = com_solvonia_app_model_data_TicketPriceRealmProxy.insertOrUpdate(realm, pricesItem, cache);
                            }
                            pricesOsList.addRow(cacheItemIndexprices);
                        }
                    }
                }

                Table.nativeSetBoolean(tableNativePtr, columnInfo.hasGlassesColKey, rowIndex, ((com_solvonia_app_model_data_ProfileTicketSeatRealmProxyInterface) object).realmGet$hasGlasses(), false);
                String realmGet$transactionId = ((com_solvonia_app_model_data_ProfileTicketSeatRealmProxyInterface) object).realmGet$transactionId();
                if (realmGet$transactionId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.transactionIdColKey, rowIndex, realmGet$transactionId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.transactionIdColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Makes an unmanaged copy of a managed object, following prices down to maxDepth. The cache
     * maps each managed object to its copy and the shallowest depth it was filled at, so shared or
     * cyclic references produce one copy each.
     */
    public static com.solvonia.app.model.data.ProfileTicketSeat createDetachedCopy(com.solvonia.app.model.data.ProfileTicketSeat realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Example: maxDepth 0 copies the top object's scalars, and its prices becomes null because
        // currentDepth equals maxDepth. A depth above the limit, or a null source, returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.solvonia.app.model.data.ProfileTicketSeat unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.solvonia.app.model.data.ProfileTicketSeat();
            // The new copy is cached before its fields are filled, so a cycle that leads back here
            // returns this same object.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached object, or refill it when it is now reached at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: an object first reached at depth 2 and later at depth 1 is refilled on
                // the second visit. Its lists then go one level deeper, while reaching it at depth
                // 2 or more again just returns it.
                return (com.solvonia.app.model.data.ProfileTicketSeat)cachedObject.object;
            }
            unmanagedObject = (com.solvonia.app.model.data.ProfileTicketSeat) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_solvonia_app_model_data_ProfileTicketSeatRealmProxyInterface unmanagedCopy = (com_solvonia_app_model_data_ProfileTicketSeatRealmProxyInterface) unmanagedObject;
        com_solvonia_app_model_data_ProfileTicketSeatRealmProxyInterface realmSource = (com_solvonia_app_model_data_ProfileTicketSeatRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Deep copy of ticketId
        unmanagedCopy.realmSet$ticketId(realmSource.realmGet$ticketId());
        // Deep copy of ticketBarcode
        unmanagedCopy.realmSet$ticketBarcode(realmSource.realmGet$ticketBarcode());
        // Deep copy of seatId
        unmanagedCopy.realmSet$seatId(realmSource.realmGet$seatId());
        // Deep copy of row
        unmanagedCopy.realmSet$row(realmSource.realmGet$row());
        // Deep copy of seat
        unmanagedCopy.realmSet$seat(realmSource.realmGet$seat());
        // Deep copy of vaTrade
        unmanagedCopy.realmSet$vaTrade(realmSource.realmGet$vaTrade());
        // Deep copy of statusDate
        unmanagedCopy.realmSet$statusDate(realmSource.realmGet$statusDate());
        // Deep copy of prices
        if (currentDepth == maxDepth) {
            // At the depth limit the copy gets null, not an empty list, for prices.
            unmanagedCopy.realmSet$prices(null);
        } else {
            RealmList<com.solvonia.app.model.data.TicketPrice> managedPricesList = realmSource.realmGet$prices();
            RealmList<com.solvonia.app.model.data.TicketPrice> unmanagedPricesList = new RealmList<com.solvonia.app.model.data.TicketPrice>();
            unmanagedCopy.realmSet$prices(unmanagedPricesList);
            // List items are copied one level deeper through the TicketPrice helper, sharing the
            // same cache.
            int nextDepth = currentDepth + 1;
            int size = managedPricesList.size();
            for (int i = 0; i < size; i++) {
                com.solvonia.app.model.data.TicketPrice item = com_solvonia_app_model_data_TicketPriceRealmProxy.createDetachedCopy(managedPricesList.get(i), nextDepth, maxDepth, cache);
                unmanagedPricesList.add(item);
            }
        }
        // Deep copy of hasGlasses
        unmanagedCopy.realmSet$hasGlasses(realmSource.realmGet$hasGlasses());
        // Deep copy of transactionId
        unmanagedCopy.realmSet$transactionId(realmSource.realmGet$transactionId());
        return unmanagedObject;
    }

    /**
     * Overwrites the existing row of realmObject with every field of newObject in one builder call
     * and returns realmObject. Nullable fields that are null in the source become null, and the
     * prices list is replaced completely.
     */
    static com.solvonia.app.model.data.ProfileTicketSeat update(Realm realm, ProfileTicketSeatColumnInfo columnInfo, com.solvonia.app.model.data.ProfileTicketSeat realmObject, com.solvonia.app.model.data.ProfileTicketSeat newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_solvonia_app_model_data_ProfileTicketSeatRealmProxyInterface realmObjectTarget = (com_solvonia_app_model_data_ProfileTicketSeatRealmProxyInterface) realmObject;
        com_solvonia_app_model_data_ProfileTicketSeatRealmProxyInterface realmObjectSource = (com_solvonia_app_model_data_ProfileTicketSeatRealmProxyInterface) newObject;
        Table table = realm.getTable(com.solvonia.app.model.data.ProfileTicketSeat.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.ticketIdColKey, realmObjectSource.realmGet$ticketId());
        builder.addString(columnInfo.ticketBarcodeColKey, realmObjectSource.realmGet$ticketBarcode());
        builder.addString(columnInfo.seatIdColKey, realmObjectSource.realmGet$seatId());
        builder.addString(columnInfo.rowColKey, realmObjectSource.realmGet$row());
        builder.addString(columnInfo.seatColKey, realmObjectSource.realmGet$seat());
        builder.addString(columnInfo.vaTradeColKey, realmObjectSource.realmGet$vaTrade());
        builder.addDate(columnInfo.statusDateColKey, realmObjectSource.realmGet$statusDate());

        RealmList<com.solvonia.app.model.data.TicketPrice> pricesList = realmObjectSource.realmGet$prices();
        // Each price is taken from the cache or copied with update forced to true, so prices with
        // existing keys are updated rather than duplicated.
        if (pricesList != null) {
            RealmList<com.solvonia.app.model.data.TicketPrice> pricesRealmList = new RealmList<com.solvonia.app.model.data.TicketPrice>();
            for (int i = 0; i < pricesList.size(); i++) {
                com.solvonia.app.model.data.TicketPrice pricesItem = pricesList.get(i);
                com.solvonia.app.model.data.TicketPrice cachedPrice = (com.solvonia.app.model.data.TicketPrice) cache.get(pricesItem);
                if (cachedPrice != null) {
                    pricesRealmList.add(cachedPrice);
                } else {
                    pricesRealmList.add(com_solvonia_app_model_data_TicketPriceRealmProxy.copyOrUpdate(realm, (com_solvonia_app_model_data_TicketPriceRealmProxy.TicketPriceColumnInfo) realm.getSchema().getColumnInfo(com.solvonia.app.model.data.TicketPrice.class), pricesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.pricesColKey, pricesRealmList);
        } else {
            // A null source list is written as an empty list, which removes all existing links.
            builder.addObjectList(columnInfo.pricesColKey, new RealmList<com.solvonia.app.model.data.TicketPrice>());
        }

        builder.addBoolean(columnInfo.hasGlassesColKey, realmObjectSource.realmGet$hasGlasses());
        builder.addString(columnInfo.transactionIdColKey, realmObjectSource.realmGet$transactionId());

        // Applies all collected values to the row matching the primary key in the builder.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object is not read, since every getter would fail the validity check.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ProfileTicketSeat = proxy[");
        stringBuilder.append("{ticketId:");
        stringBuilder.append(realmGet$ticketId() != null ? realmGet$ticketId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ticketBarcode:");
        stringBuilder.append(realmGet$ticketBarcode() != null ? realmGet$ticketBarcode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{seatId:");
        stringBuilder.append(realmGet$seatId() != null ? realmGet$seatId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{row:");
        // row and seat are required, so they are appended without the null check the nullable
        // strings use.
        stringBuilder.append(realmGet$row());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{seat:");
        stringBuilder.append(realmGet$seat());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vaTrade:");
        stringBuilder.append(realmGet$vaTrade() != null ? realmGet$vaTrade() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{statusDate:");
        stringBuilder.append(realmGet$statusDate() != null ? (Object) realmGet$statusDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{prices:");
        // Only the element count is shown, for example "RealmList<TicketPrice>[3]". Calling
        // realmGet$prices also creates the cached list if it did not exist yet.
        stringBuilder.append("RealmList<TicketPrice>[").append(realmGet$prices().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hasGlasses:");
        stringBuilder.append(realmGet$hasGlasses());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{transactionId:");
        stringBuilder.append(realmGet$transactionId() != null ? realmGet$transactionId() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }
}
