/*
 * Maps the TicketPrice model onto a Realm table of eleven columns: three nullable strings and
 * eight required floats. Column keys are looked up once per schema into TicketPriceColumnInfo, and
 * every managed getter and setter reads or writes the bound Row through ProxyState after checking
 * that the realm is still usable. Static helpers move data into the realm from a JSONObject, from
 * a JsonReader, from unmanaged or foreign objects (copyOrUpdate and copy), or by direct native
 * writes (insert and insertOrUpdate); createDetachedCopy moves data back out into a plain
 * TicketPrice. Managed proxies are built through newProxyInstance, which fills the thread-local
 * object context that realm$injectObjectContext reads, and the setters treat writes made before
 * construction finishes as default values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.solvonia.app.model.data.TicketPrice;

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
 * Managed subclass of TicketPrice whose accessors override the model's so that values live in a
 * database row held by proxyState rather than in Java fields. Equality and hashing here use the
 * realm path, table name and object key, so two proxies for the same row compare equal whatever
 * their field values.
 */
public class com_solvonia_app_model_data_TicketPriceRealmProxy extends TicketPrice
    implements RealmObjectProxy, com_solvonia_app_model_data_TicketPriceRealmProxyInterface {

    /**
     * Holds the native column key for each of the eleven persisted properties. Keys are resolved
     * by name once from the schema, and every accessor and insert helper in this class then
     * addresses columns by these longs instead of by name.
     */
    static final class TicketPriceColumnInfo extends ColumnInfo {
        long methodColKey;
        long ticketPriceColKey;
        long discountColKey;
        long priceTicketInclDiscountColKey;
        long purchaseFreeColKey;
        long bookingFreeColKey;
        long cashAmountColKey;
        long bonusAmountColKey;
        long discountTypeColKey;
        long algorithmColKey;
        long discountValueColKey;

        /**
         * super(11) sizes the base for eleven columns. Each addColumnDetails call pairs the Java
         * field name with the persisted name (identical here) and returns that column's key. A new
         * property needs a field above, a line here, a line in copy(ColumnInfo, ColumnInfo) and a
         * new count, or these stay out of step.
         */
        TicketPriceColumnInfo(OsSchemaInfo schemaInfo) {
            super(11);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("TicketPrice");
            this.methodColKey = this.addColumnDetails("method", "method", objectSchemaInfo);
            this.ticketPriceColKey = this.addColumnDetails("ticketPrice", "ticketPrice", objectSchemaInfo);
            this.discountColKey = this.addColumnDetails("discount", "discount", objectSchemaInfo);
            this.priceTicketInclDiscountColKey = this.addColumnDetails("priceTicketInclDiscount", "priceTicketInclDiscount", objectSchemaInfo);
            this.purchaseFreeColKey = this.addColumnDetails("purchaseFree", "purchaseFree", objectSchemaInfo);
            this.bookingFreeColKey = this.addColumnDetails("bookingFree", "bookingFree", objectSchemaInfo);
            this.cashAmountColKey = this.addColumnDetails("cashAmount", "cashAmount", objectSchemaInfo);
            this.bonusAmountColKey = this.addColumnDetails("bonusAmount", "bonusAmount", objectSchemaInfo);
            this.discountTypeColKey = this.addColumnDetails("discountType", "discountType", objectSchemaInfo);
            this.algorithmColKey = this.addColumnDetails("algorithm", "algorithm", objectSchemaInfo);
            this.discountValueColKey = this.addColumnDetails("discountValue", "discountValue", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean): the base constructor takes the mutability flag,
         * then copy(src, this) fills in every key field from the source.
         */
        TicketPriceColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a duplicate of this column info with the requested mutability, built through the
         * copy constructor so all eleven keys carry over.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new TicketPriceColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to this class, so passing column info for another model throws
         * ClassCastException. A key field missing from this list would keep its Java default of 0
         * in every copy.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final TicketPriceColumnInfo src = (TicketPriceColumnInfo) rawSrc;
            final TicketPriceColumnInfo dst = (TicketPriceColumnInfo) rawDst;
            dst.methodColKey = src.methodColKey;
            dst.ticketPriceColKey = src.ticketPriceColKey;
            dst.discountColKey = src.discountColKey;
            dst.priceTicketInclDiscountColKey = src.priceTicketInclDiscountColKey;
            dst.purchaseFreeColKey = src.purchaseFreeColKey;
            dst.bookingFreeColKey = src.bookingFreeColKey;
            dst.cashAmountColKey = src.cashAmountColKey;
            dst.bonusAmountColKey = src.bonusAmountColKey;
            dst.discountTypeColKey = src.discountTypeColKey;
            dst.algorithmColKey = src.algorithmColKey;
            dst.discountValueColKey = src.discountValueColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialized; getExpectedObjectSchemaInfo hands out this same
     * instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both stay null until realm$injectObjectContext runs, and every accessor dereferences them
     * without a null check, so no accessor may be called before injection.
     */
    private TicketPriceColumnInfo columnInfo;
    private ProxyState<TicketPrice> proxyState;

    /**
     * Marking construction finished moves the setters off their default-value branch and onto the
     * normal validated write path. proxyState must already be set when this line runs, otherwise
     * it throws NullPointerException.
     */
    com_solvonia_app_model_data_TicketPriceRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // newProxyInstance fills this thread-local just before constructing a proxy. The column
        // info is cast to TicketPriceColumnInfo, so the context must have been set up for the
        // TicketPrice table.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (TicketPriceColumnInfo) context.getColumnInfo();
        // The row, the default-value setting and the excluded fields are copied into the new
        // state, so later clearing of the shared context does not affect this proxy.
        this.proxyState = new ProxyState<TicketPrice>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$method() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.methodColKey);
    }

    @Override
    public void realmSet$method(String value) {
        if (proxyState.isUnderConstruction()) {
            // newProxyInstance passes false for this flag, so assignments made while a proxy for
            // an existing row is being constructed never overwrite the stored value.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // The column is nullable, so null becomes an explicit setNull rather than a string
            // write.
            if (value == null) {
                row.getTable().setNull(columnInfo.methodColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.methodColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        // Writes after construction must pass the realm check; the setters run no validation of
        // their own on the construction path.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.methodColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.methodColKey, value);
        }
    }

    @Override
    public float realmGet$ticketPrice() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getFloat(columnInfo.ticketPriceColKey);
    }

    @Override
    public void realmSet$ticketPrice(float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setFloat(columnInfo.ticketPriceColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.ticketPriceColKey, value);
    }

    @Override
    public float realmGet$discount() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getFloat(columnInfo.discountColKey);
    }

    @Override
    public void realmSet$discount(float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setFloat(columnInfo.discountColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.discountColKey, value);
    }

    @Override
    public float realmGet$priceTicketInclDiscount() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getFloat(columnInfo.priceTicketInclDiscountColKey);
    }

    @Override
    public void realmSet$priceTicketInclDiscount(float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setFloat(columnInfo.priceTicketInclDiscountColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.priceTicketInclDiscountColKey, value);
    }

    @Override
    public float realmGet$purchaseFree() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getFloat(columnInfo.purchaseFreeColKey);
    }

    @Override
    public void realmSet$purchaseFree(float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setFloat(columnInfo.purchaseFreeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.purchaseFreeColKey, value);
    }

    @Override
    public float realmGet$bookingFree() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getFloat(columnInfo.bookingFreeColKey);
    }

    @Override
    public void realmSet$bookingFree(float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setFloat(columnInfo.bookingFreeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.bookingFreeColKey, value);
    }

    @Override
    public float realmGet$cashAmount() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getFloat(columnInfo.cashAmountColKey);
    }

    @Override
    public void realmSet$cashAmount(float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setFloat(columnInfo.cashAmountColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.cashAmountColKey, value);
    }

    @Override
    public float realmGet$bonusAmount() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getFloat(columnInfo.bonusAmountColKey);
    }

    @Override
    public void realmSet$bonusAmount(float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setFloat(columnInfo.bonusAmountColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.bonusAmountColKey, value);
    }

    @Override
    public String realmGet$discountType() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.discountTypeColKey);
    }

    @Override
    public void realmSet$discountType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.discountTypeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.discountTypeColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.discountTypeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.discountTypeColKey, value);
        }
    }

    @Override
    public String realmGet$algorithm() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.algorithmColKey);
    }

    @Override
    public void realmSet$algorithm(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.algorithmColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.algorithmColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.algorithmColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.algorithmColKey, value);
        }
    }

    @Override
    public float realmGet$discountValue() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getFloat(columnInfo.discountValueColKey);
    }

    @Override
    public void realmSet$discountValue(float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setFloat(columnInfo.discountValueColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.discountValueColKey, value);
    }

    /**
     * Describes the table this class expects: eleven persisted properties and no computed ones,
     * added in the same order as the column info. By the flags, the strings are not required and
     * so may be null, while every float is required; that is why the JSON importers reject null
     * for float fields.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "TicketPrice", false, 11, 0);
        // Flags: isPrimaryKey, isIndexed, isRequired
        builder.addPersistedProperty("", "method", RealmFieldType.STRING, false, false, false);
        // Required float column, neither primary key nor indexed; the schema declares no primary
        // key at all, so nothing can be looked up by key on import.
        builder.addPersistedProperty("", "ticketPrice", RealmFieldType.FLOAT, false, false, true);
        builder.addPersistedProperty("", "discount", RealmFieldType.FLOAT, false, false, true);
        builder.addPersistedProperty("", "priceTicketInclDiscount", RealmFieldType.FLOAT, false, false, true);
        builder.addPersistedProperty("", "purchaseFree", RealmFieldType.FLOAT, false, false, true);
        builder.addPersistedProperty("", "bookingFree", RealmFieldType.FLOAT, false, false, true);
        builder.addPersistedProperty("", "cashAmount", RealmFieldType.FLOAT, false, false, true);
        builder.addPersistedProperty("", "bonusAmount", RealmFieldType.FLOAT, false, false, true);
        builder.addPersistedProperty("", "discountType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "algorithm", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "discountValue", RealmFieldType.FLOAT, false, false, true);
        return builder.build();
    }

    /**
     * Gives the shared schema instance built at class initialization, without rebuilding it.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves a fresh set of column keys against the given schema; the constructor fails if that
     * schema has no TicketPrice class.
     */
    public static TicketPriceColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new TicketPriceColumnInfo(schemaInfo);
    }

    /**
     * Returns the persisted class name, which matches the Java model's simple name here.
     */
    public static String getSimpleClassName() {
        return "TicketPrice";
    }

    /**
     * Exposes the same persisted class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "TicketPrice";
    }

    /**
     * Creates a managed TicketPrice and fills only the keys present in json. The update flag is
     * not read in this method, so each call adds a new object.
     */
    public static TicketPrice createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update)
            throws JSONException {
        // The object is created managed straight away, accepting default values and excluding no
        // fields; any key missing from json leaves that field at the object's default.
        final TicketPrice obj = realm.createObjectInternal(TicketPrice.class, true, Collections.<String> emptyList());
        final com_solvonia_app_model_data_TicketPriceRealmProxyInterface objProxy = (com_solvonia_app_model_data_TicketPriceRealmProxyInterface) obj;
        // has() separates an absent key, which leaves the field alone, from a key whose value is
        // JSON null, which sets this nullable string to null.
        if (json.has("method")) {
            if (json.isNull("method")) {
                objProxy.realmSet$method(null);
            } else {
                objProxy.realmSet$method(json.getString("method"));
            }
        }
        if (json.has("ticketPrice")) {
            // A null for a required float throws, and the fields already set on the managed object
            // stay written.
            if (json.isNull("ticketPrice")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ticketPrice' to null.");
            } else {
                // getDouble also accepts a numeric string such as "12.5" and throws JSONException
                // for other text. Narrowing to float can change the value: 0.1 is stored as
                // 0.100000001490116...
                objProxy.realmSet$ticketPrice((float) json.getDouble("ticketPrice"));
            }
        }
        if (json.has("discount")) {
            if (json.isNull("discount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'discount' to null.");
            } else {
                objProxy.realmSet$discount((float) json.getDouble("discount"));
            }
        }
        if (json.has("priceTicketInclDiscount")) {
            if (json.isNull("priceTicketInclDiscount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'priceTicketInclDiscount' to null.");
            } else {
                objProxy.realmSet$priceTicketInclDiscount((float) json.getDouble("priceTicketInclDiscount"));
            }
        }
        if (json.has("purchaseFree")) {
            if (json.isNull("purchaseFree")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'purchaseFree' to null.");
            } else {
                objProxy.realmSet$purchaseFree((float) json.getDouble("purchaseFree"));
            }
        }
        if (json.has("bookingFree")) {
            if (json.isNull("bookingFree")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'bookingFree' to null.");
            } else {
                objProxy.realmSet$bookingFree((float) json.getDouble("bookingFree"));
            }
        }
        if (json.has("cashAmount")) {
            if (json.isNull("cashAmount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'cashAmount' to null.");
            } else {
                objProxy.realmSet$cashAmount((float) json.getDouble("cashAmount"));
            }
        }
        if (json.has("bonusAmount")) {
            if (json.isNull("bonusAmount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'bonusAmount' to null.");
            } else {
                objProxy.realmSet$bonusAmount((float) json.getDouble("bonusAmount"));
            }
        }
        // Nullable string: an explicit JSON null clears the field, any other value is read with
        // getString.
        if (json.has("discountType")) {
            if (json.isNull("discountType")) {
                objProxy.realmSet$discountType(null);
            } else {
                objProxy.realmSet$discountType(json.getString("discountType"));
            }
        }
        // Nullable string handled like method and discountType.
        if (json.has("algorithm")) {
            if (json.isNull("algorithm")) {
                objProxy.realmSet$algorithm(null);
            } else {
                objProxy.realmSet$algorithm(json.getString("algorithm"));
            }
        }
        // Required float handled like ticketPrice: null throws, anything else is narrowed from
        // double.
        if (json.has("discountValue")) {
            if (json.isNull("discountValue")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'discountValue' to null.");
            } else {
                objProxy.realmSet$discountValue((float) json.getDouble("discountValue"));
            }
        }
        // Returns the managed object created at the start, not a copy.
        return obj;
    }

    /**
     * Builds a plain TicketPrice from the stream and only copies it into the realm after the
     * closing brace is read, so an exception in this method leaves nothing added by it.
     */
    public static TicketPrice createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        final TicketPrice obj = new TicketPrice();
        final com_solvonia_app_model_data_TicketPriceRealmProxyInterface objProxy = (com_solvonia_app_model_data_TicketPriceRealmProxyInterface) obj;
        // Expects the reader to be positioned at the start of a JSON object; beginObject throws
        // otherwise.
        reader.beginObject();
        // Keys may arrive in any order; each value is routed by name and fields never named keep
        // the plain object's defaults.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("method")) {
                // Any non-null token is read with nextString, so a JSON number given for method is
                // taken as its text.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$method(reader.nextString());
                } else {
                    // The null token must be consumed before going on, or the next nextName would
                    // find the null where a name should be.
                    reader.skipValue();
                    objProxy.realmSet$method(null);
                }
            } else if (name.equals("ticketPrice")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null is skipped before throwing so the reader is past the bad value,
                    // although parsing of this object stops with the exception.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'ticketPrice' to null.");
                } else {
                    // nextDouble also parses a numeric string token; the result is narrowed to
                    // float, so 0.1 becomes 0.100000001490116...
                    objProxy.realmSet$ticketPrice((float) reader.nextDouble());
                }
            } else if (name.equals("discount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'discount' to null.");
                } else {
                    objProxy.realmSet$discount((float) reader.nextDouble());
                }
            } else if (name.equals("priceTicketInclDiscount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'priceTicketInclDiscount' to null.");
                } else {
                    objProxy.realmSet$priceTicketInclDiscount((float) reader.nextDouble());
                }
            } else if (name.equals("purchaseFree")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'purchaseFree' to null.");
                } else {
                    objProxy.realmSet$purchaseFree((float) reader.nextDouble());
                }
            } else if (name.equals("bookingFree")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'bookingFree' to null.");
                } else {
                    objProxy.realmSet$bookingFree((float) reader.nextDouble());
                }
            } else if (name.equals("cashAmount")) {
                if (reader.peek() == JsonToken.NULL) {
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
                    objProxy.realmSet$bonusAmount((float) reader.nextDouble());
                }
            } else if (name.equals("discountType")) {
                // Nullable string handled like method.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$discountType(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$discountType(null);
                }
            } else if (name.equals("algorithm")) {
                // Nullable string handled like method.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$algorithm(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$algorithm(null);
                }
            } else if (name.equals("discountValue")) {
                // Required float handled like ticketPrice.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'discountValue' to null.");
                } else {
                    objProxy.realmSet$discountValue((float) reader.nextDouble());
                }
            } else {
                // Unknown keys are skipped whole, including any nested object or array value.
                reader.skipValue();
            }
        }
        // Consumes the closing brace; it throws if tokens are left in the object.
        reader.endObject();
        // copyToRealm returns a managed copy; the plain obj built above stays unmanaged and is not
        // the returned object.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy by staging realm, row and column info in the
     * thread-local context that realm$injectObjectContext reads.
     */
    static com_solvonia_app_model_data_TicketPriceRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Proxies for existing rows do not accept default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // false turns off default values, so assignments made during construction cannot overwrite
        // what the row already holds; no fields are excluded.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(TicketPrice.class), false, Collections.<String> emptyList());
        com_solvonia_app_model_data_TicketPriceRealmProxy obj = new com_solvonia_app_model_data_TicketPriceRealmProxy();
        // Clearing right after construction keeps later constructions on this thread from binding
        // to this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns object unchanged when it is already managed by this same realm file, and otherwise
     * hands it to copy.
     */
    public static TicketPrice copyOrUpdate(Realm realm, TicketPriceColumnInfo columnInfo, TicketPrice object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip these checks and are copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // A live object from a realm instance on another thread is refused with
                // IllegalArgumentException instead of being read across threads.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path means the same realm file, so the object is already stored here and is
                // returned without copying; a different path falls through to a copy.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is keyed by source object, so a source met twice in one operation maps to the
        // proxy created the first time.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (TicketPrice) cachedRealmObject;
        }

        // The update flag is forwarded, but copy does not read it.
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Writes every field of newObject into a new row through an OsObjectBuilder and returns a
     * proxy for that row.
     */
    public static TicketPrice copy(Realm realm, TicketPriceColumnInfo columnInfo, TicketPrice newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // fail fast if object has already been copied
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (TicketPrice) cachedRealmObject;
        }
        // The source may be unmanaged or managed by another realm; both are read through the same
        // accessor interface.
        final com_solvonia_app_model_data_TicketPriceRealmProxyInterface realmObjectSource = (com_solvonia_app_model_data_TicketPriceRealmProxyInterface) newObject;
        Table table = realm.getTable(TicketPrice.class);
        // The import flags go to the builder, which applies them when creating the row.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.methodColKey, realmObjectSource.realmGet$method());
        // Required floats are copied as is; the two extra string columns below may carry null.
        builder.addFloat(columnInfo.ticketPriceColKey, realmObjectSource.realmGet$ticketPrice());
        builder.addFloat(columnInfo.discountColKey, realmObjectSource.realmGet$discount());
        builder.addFloat(columnInfo.priceTicketInclDiscountColKey, realmObjectSource.realmGet$priceTicketInclDiscount());
        builder.addFloat(columnInfo.purchaseFreeColKey, realmObjectSource.realmGet$purchaseFree());
        builder.addFloat(columnInfo.bookingFreeColKey, realmObjectSource.realmGet$bookingFree());
        builder.addFloat(columnInfo.cashAmountColKey, realmObjectSource.realmGet$cashAmount());
        builder.addFloat(columnInfo.bonusAmountColKey, realmObjectSource.realmGet$bonusAmount());
        builder.addString(columnInfo.discountTypeColKey, realmObjectSource.realmGet$discountType());
        builder.addString(columnInfo.algorithmColKey, realmObjectSource.realmGet$algorithm());
        builder.addFloat(columnInfo.discountValueColKey, realmObjectSource.realmGet$discountValue());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // The proxy is built on the fresh row with default values turned off, so construction does
        // not overwrite the copied values.
        com_solvonia_app_model_data_TicketPriceRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Caching before returning lets later lookups in the same operation reuse this copy
        // instead of creating another row.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes object into a new row with native calls, skipping proxy creation, and returns the new
     * object key.
     */
    public static long insert(Realm realm, TicketPrice object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            // An object already managed by this realm file is not written again; its existing
            // object key is returned.
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(TicketPrice.class);
        // The native table pointer is fetched once and reused for every field write below.
        long tableNativePtr = table.getNativePtr();
        TicketPriceColumnInfo columnInfo = (TicketPriceColumnInfo) realm.getSchema().getColumnInfo(TicketPrice.class);
        // Adds an empty row and yields its object key, which is the value cached and returned.
        long rowIndex = OsObject.createRow(table);
        // The key is cached before the fields are written, so the cache already holds it while the
        // writes below run.
        cache.put(object, rowIndex);
        String realmGet$method = ((com_solvonia_app_model_data_TicketPriceRealmProxyInterface) object).realmGet$method();
        // A null string is not written at all, so that column keeps the value the new row was
        // created with.
        if (realmGet$method != null) {
            // The trailing false marks this as an ordinary write, not a default value.
            Table.nativeSetString(tableNativePtr, columnInfo.methodColKey, rowIndex, realmGet$method, false);
        }
        // Each float is written unconditionally because primitives have no null case.
        Table.nativeSetFloat(tableNativePtr, columnInfo.ticketPriceColKey, rowIndex, ((com_solvonia_app_model_data_TicketPriceRealmProxyInterface) object).realmGet$ticketPrice(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.discountColKey, rowIndex, ((com_solvonia_app_model_data_TicketPriceRealmProxyInterface) object).realmGet$discount(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.priceTicketInclDiscountColKey, rowIndex, ((com_solvonia_app_model_data_TicketPriceRealmProxyInterface) object).realmGet$priceTicketInclDiscount(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.purchaseFreeColKey, rowIndex, ((com_solvonia_app_model_data_TicketPriceRealmProxyInterface) object).realmGet$purchaseFree(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.bookingFreeColKey, rowIndex, ((com_solvonia_app_model_data_TicketPriceRealmProxyInterface) object).realmGet$bookingFree(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.cashAmountColKey, rowIndex, ((com_solvonia_app_model_data_TicketPriceRealmProxyInterface) object).realmGet$cashAmount(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.bonusAmountColKey, rowIndex, ((com_solvonia_app_model_data_TicketPriceRealmProxyInterface) object).realmGet$bonusAmount(), false);
        String realmGet$discountType = ((com_solvonia_app_model_data_TicketPriceRealmProxyInterface) object).realmGet$discountType();
        if (realmGet$discountType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.discountTypeColKey, rowIndex, realmGet$discountType, false);
        }
        String realmGet$algorithm = ((com_solvonia_app_model_data_TicketPriceRealmProxyInterface) object).realmGet$algorithm();
        if (realmGet$algorithm != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.algorithmColKey, rowIndex, realmGet$algorithm, false);
        }
        Table.nativeSetFloat(tableNativePtr, columnInfo.discountValueColKey, rowIndex, ((com_solvonia_app_model_data_TicketPriceRealmProxyInterface) object).realmGet$discountValue(), false);
        // The object key of the new row, not a proxy, is returned.
        return rowIndex;
    }

    /**
     * Bulk form of insert: each TicketPrice from the iterator gets a new row unless it is in the
     * cache or already managed by this realm file.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(TicketPrice.class);
        long tableNativePtr = table.getNativePtr();
        TicketPriceColumnInfo columnInfo = (TicketPriceColumnInfo) realm.getSchema().getColumnInfo(TicketPrice.class);
        // The loop casts each element to TicketPrice, so any other model type in the iterator
        // throws ClassCastException.
        TicketPrice object = null;
        while (objects.hasNext()) {
            object = (TicketPrice) objects.next();
            // Objects already handled in this call, or earlier with the same cache, are skipped,
            // so a duplicate in the iterator is written only once.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // An object already in this realm is recorded with its existing key, so a
                    // later duplicate also skips it.
                    cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // From here each object is written exactly as in the single-object insert, null
            // strings included.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$method = ((com_solvonia_app_model_data_TicketPriceRealmProxyInterface) object).realmGet$method();
            if (realmGet$method != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.methodColKey, rowIndex, realmGet$method, false);
            }
            Table.nativeSetFloat(tableNativePtr, columnInfo.ticketPriceColKey, rowIndex, ((com_solvonia_app_model_data_TicketPriceRealmProxyInterface) object).realmGet$ticketPrice(), false);
            Table.nativeSetFloat(tableNativePtr, columnInfo.discountColKey, rowIndex, ((com_solvonia_app_model_data_TicketPriceRealmProxyInterface) object).realmGet$discount(), false);
            Table.nativeSetFloat(tableNativePtr, columnInfo.priceTicketInclDiscountColKey, rowIndex, ((com_solvonia_app_model_data_TicketPriceRealmProxyInterface) object).realmGet$priceTicketInclDiscount(), false);
            Table.nativeSetFloat(tableNativePtr, columnInfo.purchaseFreeColKey, rowIndex, ((com_solvonia_app_model_data_TicketPriceRealmProxyInterface) object).realmGet$purchaseFree(), false);
            Table.nativeSetFloat(tableNativePtr, columnInfo.bookingFreeColKey, rowIndex, ((com_solvonia_app_model_data_TicketPriceRealmProxyInterface) object).realmGet$bookingFree(), false);
            Table.nativeSetFloat(tableNativePtr, columnInfo.cashAmountColKey, rowIndex, ((com_solvonia_app_model_data_TicketPriceRealmProxyInterface) object).realmGet$cashAmount(), false);
            Table.nativeSetFloat(tableNativePtr, columnInfo.bonusAmountColKey, rowIndex, ((com_solvonia_app_model_data_TicketPriceRealmProxyInterface) object).realmGet$bonusAmount(), false);
            String realmGet$discountType = ((com_solvonia_app_model_data_TicketPriceRealmProxyInterface) object).realmGet$discountType();
            if (realmGet$discountType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.discountTypeColKey, rowIndex, realmGet$discountType, false);
            }
            String realmGet$algorithm = ((com_solvonia_app_model_data_TicketPriceRealmProxyInterface) object).realmGet$algorithm();
            if (realmGet$algorithm != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.algorithmColKey, rowIndex, realmGet$algorithm, false);
            }
            Table.nativeSetFloat(tableNativePtr, columnInfo.discountValueColKey, rowIndex, ((com_solvonia_app_model_data_TicketPriceRealmProxyInterface) object).realmGet$discountValue(), false);
        }
    }

    /**
     * Same as the single-object insert except that null strings are written as explicit nulls.
     * With no primary key there is nothing to match on, so every object not already managed here
     * gets a new row.
     */
    public static long insertOrUpdate(Realm realm, TicketPrice object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(TicketPrice.class);
        long tableNativePtr = table.getNativePtr();
        TicketPriceColumnInfo columnInfo = (TicketPriceColumnInfo) realm.getSchema().getColumnInfo(TicketPrice.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$method = ((com_solvonia_app_model_data_TicketPriceRealmProxyInterface) object).realmGet$method();
        if (realmGet$method != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.methodColKey, rowIndex, realmGet$method, false);
        } else {
            // Unlike insert, null is written out, making the nullable column's null explicit.
            Table.nativeSetNull(tableNativePtr, columnInfo.methodColKey, rowIndex, false);
        }
        Table.nativeSetFloat(tableNativePtr, columnInfo.ticketPriceColKey, rowIndex, ((com_solvonia_app_model_data_TicketPriceRealmProxyInterface) object).realmGet$ticketPrice(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.discountColKey, rowIndex, ((com_solvonia_app_model_data_TicketPriceRealmProxyInterface) object).realmGet$discount(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.priceTicketInclDiscountColKey, rowIndex, ((com_solvonia_app_model_data_TicketPriceRealmProxyInterface) object).realmGet$priceTicketInclDiscount(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.purchaseFreeColKey, rowIndex, ((com_solvonia_app_model_data_TicketPriceRealmProxyInterface) object).realmGet$purchaseFree(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.bookingFreeColKey, rowIndex, ((com_solvonia_app_model_data_TicketPriceRealmProxyInterface) object).realmGet$bookingFree(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.cashAmountColKey, rowIndex, ((com_solvonia_app_model_data_TicketPriceRealmProxyInterface) object).realmGet$cashAmount(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.bonusAmountColKey, rowIndex, ((com_solvonia_app_model_data_TicketPriceRealmProxyInterface) object).realmGet$bonusAmount(), false);
        String realmGet$discountType = ((com_solvonia_app_model_data_TicketPriceRealmProxyInterface) object).realmGet$discountType();
        if (realmGet$discountType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.discountTypeColKey, rowIndex, realmGet$discountType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.discountTypeColKey, rowIndex, false);
        }
        String realmGet$algorithm = ((com_solvonia_app_model_data_TicketPriceRealmProxyInterface) object).realmGet$algorithm();
        if (realmGet$algorithm != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.algorithmColKey, rowIndex, realmGet$algorithm, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.algorithmColKey, rowIndex, false);
        }
        Table.nativeSetFloat(tableNativePtr, columnInfo.discountValueColKey, rowIndex, ((com_solvonia_app_model_data_TicketPriceRealmProxyInterface) object).realmGet$discountValue(), false);
        // The object key of the created row, or of the already managed row returned earlier.
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, with the same cache and same-realm skips as the bulk insert and
     * explicit nulls for null strings.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(TicketPrice.class);
        long tableNativePtr = table.getNativePtr();
        TicketPriceColumnInfo columnInfo = (TicketPriceColumnInfo) realm.getSchema().getColumnInfo(TicketPrice.class);
        TicketPrice object = null;
        while (objects.hasNext()) {
            object = (TicketPrice) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // Each remaining object gets a new row and its key is cached before the fields are
            // written.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$method = ((com_solvonia_app_model_data_TicketPriceRealmProxyInterface) object).realmGet$method();
            if (realmGet$method != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.methodColKey, rowIndex, realmGet$method, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.methodColKey, rowIndex, false);
            }
            Table.nativeSetFloat(tableNativePtr, columnInfo.ticketPriceColKey, rowIndex, ((com_solvonia_app_model_data_TicketPriceRealmProxyInterface) object).realmGet$ticketPrice(), false);
            Table.nativeSetFloat(tableNativePtr, columnInfo.discountColKey, rowIndex, ((com_solvonia_app_model_data_TicketPriceRealmProxyInterface) object).realmGet$discount(), false);
            Table.nativeSetFloat(tableNativePtr, columnInfo.priceTicketInclDiscountColKey, rowIndex, ((com_solvonia_app_model_data_TicketPriceRealmProxyInterface) object).realmGet$priceTicketInclDiscount(), false);
            Table.nativeSetFloat(tableNativePtr, columnInfo.purchaseFreeColKey, rowIndex, ((com_solvonia_app_model_data_TicketPriceRealmProxyInterface) object).realmGet$purchaseFree(), false);
            Table.nativeSetFloat(tableNativePtr, columnInfo.bookingFreeColKey, rowIndex, ((com_solvonia_app_model_data_TicketPriceRealmProxyInterface) object).realmGet$bookingFree(), false);
            Table.nativeSetFloat(tableNativePtr, columnInfo.cashAmountColKey, rowIndex, ((com_solvonia_app_model_data_TicketPriceRealmProxyInterface) object).realmGet$cashAmount(), false);
            Table.nativeSetFloat(tableNativePtr, columnInfo.bonusAmountColKey, rowIndex, ((com_solvonia_app_model_data_TicketPriceRealmProxyInterface) object).realmGet$bonusAmount(), false);
            String realmGet$discountType = ((com_solvonia_app_model_data_TicketPriceRealmProxyInterface) object).realmGet$discountType();
            if (realmGet$discountType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.discountTypeColKey, rowIndex, realmGet$discountType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.discountTypeColKey, rowIndex, false);
            }
            String realmGet$algorithm = ((com_solvonia_app_model_data_TicketPriceRealmProxyInterface) object).realmGet$algorithm();
            if (realmGet$algorithm != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.algorithmColKey, rowIndex, realmGet$algorithm, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.algorithmColKey, rowIndex, false);
            }
            Table.nativeSetFloat(tableNativePtr, columnInfo.discountValueColKey, rowIndex, ((com_solvonia_app_model_data_TicketPriceRealmProxyInterface) object).realmGet$discountValue(), false);
        }
    }

    /**
     * Builds an unmanaged TicketPrice holding the values of realmObject, using the cache to reuse
     * copies and the depth limit to bound the walk.
     */
    public static TicketPrice createDetachedCopy(TicketPrice realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past the limit or on a null source the result is null: with maxDepth 1, a call at
        // currentDepth 2 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache records each copy with the smallest depth it was reached at.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        TicketPrice unmanagedObject;
        if (cachedObject == null) {
            // If the object was not yet in cache, lets create it
            unmanagedObject = new TicketPrice();
            // Save a reference to the object BEFORE we populate the fields to avoid infinite recursion
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
        } else {
            // If the cache contains a newer object we have reached the end of the graph
            if (currentDepth >= cachedObject.minDepth) {
                // A copy already made at the same or a smaller depth is reused: cached at depth 1,
                // reached again at depth 3, the cached copy is returned as it is.
                return (TicketPrice) cachedObject.object;
            }
            // Otherwise just update the existing object
            unmanagedObject = (TicketPrice) cachedObject.object;
            // Reached at a smaller depth than before, the existing copy is filled again and its
            // minDepth lowered: cached at 2, now at 0, so minDepth becomes 0.
            cachedObject.minDepth = currentDepth;
        }
        com_solvonia_app_model_data_TicketPriceRealmProxyInterface unmanagedCopy = (com_solvonia_app_model_data_TicketPriceRealmProxyInterface) unmanagedObject;
        com_solvonia_app_model_data_TicketPriceRealmProxyInterface realmSource = (com_solvonia_app_model_data_TicketPriceRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Every persisted field is read through the managed getters and set on the plain copy;
        // there are no object links, so the depth limit only governs this object.
        unmanagedCopy.realmSet$method(realmSource.realmGet$method());
        unmanagedCopy.realmSet$ticketPrice(realmSource.realmGet$ticketPrice());
        unmanagedCopy.realmSet$discount(realmSource.realmGet$discount());
        unmanagedCopy.realmSet$priceTicketInclDiscount(realmSource.realmGet$priceTicketInclDiscount());
        unmanagedCopy.realmSet$purchaseFree(realmSource.realmGet$purchaseFree());
        unmanagedCopy.realmSet$bookingFree(realmSource.realmGet$bookingFree());
        unmanagedCopy.realmSet$cashAmount(realmSource.realmGet$cashAmount());
        unmanagedCopy.realmSet$bonusAmount(realmSource.realmGet$bonusAmount());
        unmanagedCopy.realmSet$discountType(realmSource.realmGet$discountType());
        unmanagedCopy.realmSet$algorithm(realmSource.realmGet$algorithm());
        unmanagedCopy.realmSet$discountValue(realmSource.realmGet$discountValue());

        // The returned object is the one held in the cache, so repeated calls with the same cache
        // give back the same instance.
        return unmanagedObject;
    }

    /**
     * Renders all eleven fields in schema order, such as "TicketPrice =
     * proxy[{method:null},{ticketPrice:12.5},...]".
     */
    @Override
    public String toString() {
        // A deleted object or closed realm yields a fixed text instead of reading the row, which
        // would fail the getters' realm check.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("TicketPrice = proxy[");
        stringBuilder.append("{method:");
        // Null strings are written as the text "null"; the getter is called twice, once for the
        // test and once for the value.
        stringBuilder.append(realmGet$method() != null ? realmGet$method() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ticketPrice:");
        // Floats use Java's float text form, so 12.5f appears as 12.5.
        stringBuilder.append(realmGet$ticketPrice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{discount:");
        stringBuilder.append(realmGet$discount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{priceTicketInclDiscount:");
        stringBuilder.append(realmGet$priceTicketInclDiscount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{purchaseFree:");
        stringBuilder.append(realmGet$purchaseFree());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bookingFree:");
        stringBuilder.append(realmGet$bookingFree());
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
        stringBuilder.append("{discountType:");
        stringBuilder.append(realmGet$discountType() != null ? realmGet$discountType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{algorithm:");
        stringBuilder.append(realmGet$algorithm() != null ? realmGet$algorithm() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{discountValue:");
        stringBuilder.append(realmGet$discountValue());
        stringBuilder.append("}");
        // The closing bracket ends the list opened after "proxy".
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        // A null path or table name contributes 0 instead of throwing.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit key is folded into 32 bits by XOR of its halves: key 0x100000002 gives 1 XOR
        // 2 = 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact runtime class must match, so an unmanaged TicketPrice never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_solvonia_app_model_data_TicketPriceRealmProxy aTicketPrice = (com_solvonia_app_model_data_TicketPriceRealmProxy)o;

        BaseRealm otherRealm = aTicketPrice.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        // Different realm files mean different objects even when the keys match.
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // A frozen and a live view of the same row are not equal.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Views at different versions differ too; hashCode leaves the version out, which still
        // keeps equal objects on equal hashes.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aTicketPrice.proxyState.getRow$realm().getTable().getName();
        // Table names are compared null-safely before the keys.
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Same file, table, state and version leave the object key as the deciding test.
        if (proxyState.getRow$realm().getObjectKey() != aTicketPrice.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
