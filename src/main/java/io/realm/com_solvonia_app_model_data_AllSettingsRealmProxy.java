/*
 * Backs the AllSettings model with a row of a Realm table: each field getter and setter reads or
 * writes one column of the row held in proxyState, addressing it through column keys that
 * AllSettingsColumnInfo resolves once from the schema. Static helpers build such rows from a
 * JSONObject, from a JsonReader stream, or from an unmanaged or foreign object (copyOrUpdate,
 * copy), or write them through native table calls (insert, insertOrUpdate), while
 * createDetachedCopy goes back to a plain AllSettings. A proxy only works after
 * realm$injectObjectContext has taken realm, row and column info from the thread-local object
 * context that newProxyInstance fills and then clears. The nine string columns are required, so
 * the managed setters reject null, while the float and boolean columns hold primitives. The 22
 * columns appear in one fixed order in the column info, the expected schema, the copy and insert
 * paths and toString.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.solvonia.app.model.data.AllSettings;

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
 * Subclass of AllSettings whose accessors are redirected from Java fields to the Realm row in
 * proxyState, so a value set through a proxy is stored in the database rather than in the object;
 * the interface it implements is also what the static helpers cast plain AllSettings instances to
 * when they copy field by field.
 */
public class com_solvonia_app_model_data_AllSettingsRealmProxy extends AllSettings
    implements RealmObjectProxy, com_solvonia_app_model_data_AllSettingsRealmProxyInterface {

    /**
     * Holds the native column key of each of the 22 AllSettings columns, looked up by name once
     * per schema, so that the accessors can address columns by key without repeated name lookups.
     */
    static final class AllSettingsColumnInfo extends ColumnInfo {
        /**
         * Every accessor, the copy builder and the insert paths read these keys; a key is only
         * meaningful for the table and schema it was resolved from, which is why column info is
         * taken from the owning Realm's schema rather than shared across Realms.
         */
        long city5ColKey;
        long city6ColKey;
        long city7ColKey;
        long city8ColKey;
        long city9ColKey;
        long city10ColKey;
        long city11ColKey;
        long city12ColKey;
        long city13ColKey;
        /**
         * The two float columns, read and written with getFloat/setFloat and the native float
         * setter.
         */
        long hour3ColKey;
        long hour4ColKey;
        /**
         * The eleven boolean columns, read and written with getBoolean/setBoolean and the native
         * boolean setter.
         */
        long type3ColKey;
        long type4ColKey;
        long type5ColKey;
        long type6ColKey;
        long type7ColKey;
        long type8ColKey;
        long type9ColKey;
        long type10ColKey;
        long type11ColKey;
        long type12ColKey;
        long type13ColKey;

        /**
         * Resolves all 22 keys from the AllSettings object schema; addColumnDetails records each
         * column under its names and returns its key, and the two names passed are the same string
         * for every column here.
         */
        AllSettingsColumnInfo(OsSchemaInfo schemaInfo) {
            // The 22 passed to the base class matches the number of addColumnDetails calls below
            // and the 22 persisted properties declared in createExpectedObjectSchemaInfo; adding a
            // column means changing all three together.
            super(22);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AllSettings");
            this.city5ColKey = addColumnDetails("city5", "city5", objectSchemaInfo);
            this.city6ColKey = addColumnDetails("city6", "city6", objectSchemaInfo);
            this.city7ColKey = addColumnDetails("city7", "city7", objectSchemaInfo);
            this.city8ColKey = addColumnDetails("city8", "city8", objectSchemaInfo);
            this.city9ColKey = addColumnDetails("city9", "city9", objectSchemaInfo);
            this.city10ColKey = addColumnDetails("city10", "city10", objectSchemaInfo);
            this.city11ColKey = addColumnDetails("city11", "city11", objectSchemaInfo);
            this.city12ColKey = addColumnDetails("city12", "city12", objectSchemaInfo);
            this.city13ColKey = addColumnDetails("city13", "city13", objectSchemaInfo);
            this.hour3ColKey = addColumnDetails("hour3", "hour3", objectSchemaInfo);
            this.hour4ColKey = addColumnDetails("hour4", "hour4", objectSchemaInfo);
            this.type3ColKey = addColumnDetails("type3", "type3", objectSchemaInfo);
            this.type4ColKey = addColumnDetails("type4", "type4", objectSchemaInfo);
            this.type5ColKey = addColumnDetails("type5", "type5", objectSchemaInfo);
            this.type6ColKey = addColumnDetails("type6", "type6", objectSchemaInfo);
            this.type7ColKey = addColumnDetails("type7", "type7", objectSchemaInfo);
            this.type8ColKey = addColumnDetails("type8", "type8", objectSchemaInfo);
            this.type9ColKey = addColumnDetails("type9", "type9", objectSchemaInfo);
            this.type10ColKey = addColumnDetails("type10", "type10", objectSchemaInfo);
            this.type11ColKey = addColumnDetails("type11", "type11", objectSchemaInfo);
            this.type12ColKey = addColumnDetails("type12", "type12", objectSchemaInfo);
            this.type13ColKey = addColumnDetails("type13", "type13", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean): the base class copies its own state, then
         * copy(src, this) fills the 22 key fields so the new instance addresses the same columns.
         */
        AllSettingsColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Produces a separate column-info instance with the requested mutability, reusing the copy
         * constructor so the field-by-field transfer lives in one place.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new AllSettingsColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to AllSettingsColumnInfo, so passing column info of another
         * model throws ClassCastException; a key left out of this list would stay 0 in the
         * destination and make its accessor address the wrong column.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final AllSettingsColumnInfo src = (AllSettingsColumnInfo) rawSrc;
            final AllSettingsColumnInfo dst = (AllSettingsColumnInfo) rawDst;
            dst.city5ColKey = src.city5ColKey;
            dst.city6ColKey = src.city6ColKey;
            dst.city7ColKey = src.city7ColKey;
            dst.city8ColKey = src.city8ColKey;
            dst.city9ColKey = src.city9ColKey;
            dst.city10ColKey = src.city10ColKey;
            dst.city11ColKey = src.city11ColKey;
            dst.city12ColKey = src.city12ColKey;
            dst.city13ColKey = src.city13ColKey;
            dst.hour3ColKey = src.hour3ColKey;
            dst.hour4ColKey = src.hour4ColKey;
            dst.type3ColKey = src.type3ColKey;
            dst.type4ColKey = src.type4ColKey;
            dst.type5ColKey = src.type5ColKey;
            dst.type6ColKey = src.type6ColKey;
            dst.type7ColKey = src.type7ColKey;
            dst.type8ColKey = src.type8ColKey;
            dst.type9ColKey = src.type9ColKey;
            dst.type10ColKey = src.type10ColKey;
            dst.type11ColKey = src.type11ColKey;
            dst.type12ColKey = src.type12ColKey;
            dst.type13ColKey = src.type13ColKey;
        }
    }

    /**
     * Shared constant passed as the first argument to the builder constructor and to each of the
     * 22 addPersistedProperty calls.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once during class initialization by createExpectedObjectSchemaInfo and handed out
     * unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the Realm this proxy belongs to, set in realm$injectObjectContext from the
     * object context; every getter and setter dereferences it, so it must be set before any
     * accessor runs.
     */
    private AllSettingsColumnInfo columnInfo;
    /**
     * Carries the owning Realm, the row, the acceptDefaultValue flag and the excluded fields; it
     * stays null until realm$injectObjectContext runs, and a null value is how that method
     * recognises it has not run yet.
     */
    private ProxyState<AllSettings> proxyState;

    /**
     * By the time this body runs, proxyState must already be set, otherwise
     * setConstructionFinished throws NullPointerException; the field has no initializer, so a
     * value assigned while the superclass constructor ran is not reset to null afterwards. Marking
     * construction finished switches the setters from their default-value branch to the normal
     * managed-write branch.
     */
    com_solvonia_app_model_data_AllSettingsRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the thread-local object context that newProxyInstance prepared into this proxy; the
     * early return makes repeated calls harmless, and the context must be filled before
     * construction, because an empty context gives null realm and row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread, so only a proxy constructed on the thread that called
        // objectContext.set picks up that realm and row.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (AllSettingsColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<AllSettings>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides what the setters do while the object is still under construction:
        // false makes them ignore values, true writes them marked as defaults.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // The excluded fields are passed through untouched; no accessor in this class consults
        // them.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Every getter first calls checkIfValid on the owning Realm so that use of a closed or
     * otherwise unusable Realm surfaces as an exception before the native row is read; the value
     * comes straight from the row, so it reflects the latest write in this Realm version.
     */
    @SuppressWarnings("cast")
    public String realmGet$city5() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.city5ColKey);
    }

    /**
     * Two paths: while the proxy is still under construction the value is written only when
     * acceptDefaultValue is true, and then through the table with the trailing true marking it as
     * a default; after construction the Realm is validated and the value is written to the row as
     * an ordinary set. In both paths null is rejected with IllegalArgumentException because the
     * column is required.
     */
    public void realmSet$city5(String value) {
        if (proxyState.isUnderConstruction()) {
            // With acceptDefaultValue false, as newProxyInstance always sets it, values assigned
            // during construction are dropped so they cannot overwrite data already stored in an
            // existing row.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // The null check comes after the acceptDefaultValue test, so a null assigned during
            // construction of a proxy over an existing row is silently ignored instead of
            // throwing.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'city5' to null.");
            }
            // Writing through the table by object key is used here because the row of an object
            // still being constructed is addressed directly; the final true flags the value as a
            // default.
            row.getTable().setString(columnInfo.city5ColKey, row.getObjectKey(), value, true);
            return;
        }
        // Outside construction the Realm is validated before the null check, so a closed Realm
        // fails first even when value is also null.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'city5' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.city5ColKey, value);
    }

    /**
     * Same read path as city5, reading the city6 column key.
     */
    @SuppressWarnings("cast")
    public String realmGet$city6() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.city6ColKey);
    }

    /**
     * Same rules as city5: construction-time writes depend on acceptDefaultValue, and null throws
     * in either phase.
     */
    public void realmSet$city6(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'city6' to null.");
            }
            row.getTable().setString(columnInfo.city6ColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'city6' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.city6ColKey, value);
    }

    /**
     * Same read path as city5, for the city7 column.
     */
    @SuppressWarnings("cast")
    public String realmGet$city7() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.city7ColKey);
    }

    /**
     * Same two-phase write as city5; null is rejected because the city7 column is required.
     */
    public void realmSet$city7(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'city7' to null.");
            }
            row.getTable().setString(columnInfo.city7ColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'city7' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.city7ColKey, value);
    }

    /**
     * Same read path as city5, for the city8 column.
     */
    @SuppressWarnings("cast")
    public String realmGet$city8() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.city8ColKey);
    }

    /**
     * Same two-phase write as city5, including the null rejection.
     */
    public void realmSet$city8(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'city8' to null.");
            }
            row.getTable().setString(columnInfo.city8ColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'city8' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.city8ColKey, value);
    }

    /**
     * Same read path as city5, for the city9 column.
     */
    @SuppressWarnings("cast")
    public String realmGet$city9() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.city9ColKey);
    }

    /**
     * Same two-phase write as city5 for city9.
     */
    public void realmSet$city9(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'city9' to null.");
            }
            row.getTable().setString(columnInfo.city9ColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'city9' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.city9ColKey, value);
    }

    /**
     * Same read path as city5, for the city10 column.
     */
    @SuppressWarnings("cast")
    public String realmGet$city10() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.city10ColKey);
    }

    /**
     * Same two-phase write as city5 for city10.
     */
    public void realmSet$city10(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'city10' to null.");
            }
            row.getTable().setString(columnInfo.city10ColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'city10' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.city10ColKey, value);
    }

    /**
     * Same read path as city5, for the city11 column.
     */
    @SuppressWarnings("cast")
    public String realmGet$city11() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.city11ColKey);
    }

    /**
     * Same two-phase write as city5 for city11.
     */
    public void realmSet$city11(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'city11' to null.");
            }
            row.getTable().setString(columnInfo.city11ColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'city11' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.city11ColKey, value);
    }

    /**
     * Same read path as city5, for the city12 column.
     */
    @SuppressWarnings("cast")
    public String realmGet$city12() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.city12ColKey);
    }

    /**
     * Same two-phase write as city5 for city12.
     */
    public void realmSet$city12(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'city12' to null.");
            }
            row.getTable().setString(columnInfo.city12ColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'city12' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.city12ColKey, value);
    }

    /**
     * Same read path as city5, for the city13 column.
     */
    @SuppressWarnings("cast")
    public String realmGet$city13() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.city13ColKey);
    }

    /**
     * Same two-phase write as city5 for city13.
     */
    public void realmSet$city13(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'city13' to null.");
            }
            row.getTable().setString(columnInfo.city13ColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'city13' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.city13ColKey, value);
    }

    /**
     * Reads the float column after the same validity check the string getters use; a float column
     * can hold no null, so no null case exists on this path.
     */
    public float realmGet$hour3() {
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.hour3ColKey);
    }

    /**
     * Same two phases as the string setters but with no null check, since a primitive float cannot
     * be null; during construction with acceptDefaultValue false the value is discarded.
     */
    public void realmSet$hour3(float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setFloat(columnInfo.hour3ColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.hour3ColKey, value);
    }

    /**
     * Same read path as hour3, for the hour4 column.
     */
    public float realmGet$hour4() {
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.hour4ColKey);
    }

    /**
     * Same two-phase write as hour3 for hour4.
     */
    public void realmSet$hour4(float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setFloat(columnInfo.hour4ColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.hour4ColKey, value);
    }

    /**
     * Reads the boolean column after the validity check; like the float columns it has no null
     * state.
     */
    public boolean realmGet$type3() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.type3ColKey);
    }

    /**
     * Same construction-versus-managed split as the float setters; the boolean primitive needs no
     * null check.
     */
    public void realmSet$type3(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.type3ColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.type3ColKey, value);
    }

    /**
     * Same read path as type3, for the type4 column; the same holds for type5 through type13
     * below.
     */
    public boolean realmGet$type4() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.type4ColKey);
    }

    /**
     * Same two-phase write as type3; type5 through type13 follow the identical pattern with their
     * own column keys.
     */
    public void realmSet$type4(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.type4ColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.type4ColKey, value);
    }

    public boolean realmGet$type5() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.type5ColKey);
    }

    public void realmSet$type5(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.type5ColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.type5ColKey, value);
    }

    public boolean realmGet$type6() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.type6ColKey);
    }

    public void realmSet$type6(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.type6ColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.type6ColKey, value);
    }

    public boolean realmGet$type7() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.type7ColKey);
    }

    public void realmSet$type7(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.type7ColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.type7ColKey, value);
    }

    public boolean realmGet$type8() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.type8ColKey);
    }

    public void realmSet$type8(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.type8ColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.type8ColKey, value);
    }

    public boolean realmGet$type9() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.type9ColKey);
    }

    public void realmSet$type9(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.type9ColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.type9ColKey, value);
    }

    public boolean realmGet$type10() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.type10ColKey);
    }

    public void realmSet$type10(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.type10ColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.type10ColKey, value);
    }

    public boolean realmGet$type11() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.type11ColKey);
    }

    public void realmSet$type11(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.type11ColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.type11ColKey, value);
    }

    public boolean realmGet$type12() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.type12ColKey);
    }

    public void realmSet$type12(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.type12ColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.type12ColKey, value);
    }

    public boolean realmGet$type13() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.type13ColKey);
    }

    public void realmSet$type13(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.type13ColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.type13ColKey, value);
    }

    /**
     * Declares the schema this proxy expects the AllSettings table to have: 22 persisted
     * properties in the same order as the column info, each passed false, false, true for its
     * three flags, the last matching the non-null rule the string setters enforce.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 22 and 0 are the counts of persisted and computed properties; the 22 must equal the
        // number of addPersistedProperty calls that follow.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "AllSettings", false, 22, 0);
        // The nine string columns come first, city5 through city13, with the same names
        // AllSettingsColumnInfo looks up.
        builder.addPersistedProperty(NO_ALIAS, "city5", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "city6", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "city7", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "city8", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "city9", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "city10", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "city11", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "city12", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "city13", RealmFieldType.STRING, false, false, true);
        // hour3 and hour4 are declared FLOAT, matching the getFloat/setFloat accessors.
        builder.addPersistedProperty(NO_ALIAS, "hour3", RealmFieldType.FLOAT, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "hour4", RealmFieldType.FLOAT, false, false, true);
        // type3 through type13 are declared BOOLEAN, eleven columns in all.
        builder.addPersistedProperty(NO_ALIAS, "type3", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "type4", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "type5", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "type6", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "type7", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "type8", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "type9", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "type10", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "type11", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "type12", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "type13", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    /**
     * Returns the single instance built at class load, so every caller sees the same schema
     * object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves fresh column keys for the given schema; callers get one AllSettingsColumnInfo per
     * schema rather than a shared instance.
     */
    public static AllSettingsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AllSettingsColumnInfo(schemaInfo);
    }

    /**
     * Returns "AllSettings", the same name the schema is built and looked up under.
     */
    public static String getSimpleClassName() {
        return ClassNameHelper.INTERNAL_CLASS_NAME;
    }

    /**
     * Creates a managed AllSettings and sets from the JSON only the keys that are present; absent
     * keys keep what the new object received at creation. A present null for any field ends in
     * IllegalArgumentException: for the strings through the managed setter, for the float and
     * boolean fields directly. Extra keys are ignored because only the 22 known names are checked.
     */
    public static AllSettings createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update) throws JSONException {
        // The object is created in the Realm before any key is examined, so the row already exists
        // when a later key throws; the true and empty list are passed on to object creation
        // unchanged.
        final AllSettings obj = realm.createObjectInternal(AllSettings.class, true, Collections.<String> emptyList());
        // obj is a managed proxy, so the realmSet$ calls below go to this class's setters and
        // write straight into the row.
        final com_solvonia_app_model_data_AllSettingsRealmProxyInterface objProxy = (com_solvonia_app_model_data_AllSettingsRealmProxyInterface) obj;
        // has() is checked first so a missing key is skipped instead of making getString throw
        // JSONException.
        if (json.has("city5")) {
            if (json.isNull("city5")) {
                // Passing null on purpose routes the error through the setter, which throws
                // IllegalArgumentException for the required city5 column.
                objProxy.realmSet$city5(null);
            } else {
                // getString coerces non-string JSON values, so a number 12 stored under city5 is
                // written as the string "12".
                objProxy.realmSet$city5((String) json.getString("city5"));
            }
        }
        if (json.has("city6")) {
            if (json.isNull("city6")) {
                objProxy.realmSet$city6(null);
            } else {
                objProxy.realmSet$city6((String) json.getString("city6"));
            }
        }
        if (json.has("city7")) {
            if (json.isNull("city7")) {
                objProxy.realmSet$city7(null);
            } else {
                objProxy.realmSet$city7((String) json.getString("city7"));
            }
        }
        if (json.has("city8")) {
            if (json.isNull("city8")) {
                objProxy.realmSet$city8(null);
            } else {
                objProxy.realmSet$city8((String) json.getString("city8"));
            }
        }
        if (json.has("city9")) {
            if (json.isNull("city9")) {
                objProxy.realmSet$city9(null);
            } else {
                objProxy.realmSet$city9((String) json.getString("city9"));
            }
        }
        if (json.has("city10")) {
            if (json.isNull("city10")) {
                objProxy.realmSet$city10(null);
            } else {
                objProxy.realmSet$city10((String) json.getString("city10"));
            }
        }
        if (json.has("city11")) {
            if (json.isNull("city11")) {
                objProxy.realmSet$city11(null);
            } else {
                objProxy.realmSet$city11((String) json.getString("city11"));
            }
        }
        if (json.has("city12")) {
            if (json.isNull("city12")) {
                objProxy.realmSet$city12(null);
            } else {
                objProxy.realmSet$city12((String) json.getString("city12"));
            }
        }
        if (json.has("city13")) {
            if (json.isNull("city13")) {
                objProxy.realmSet$city13(null);
            } else {
                objProxy.realmSet$city13((String) json.getString("city13"));
            }
        }
        // For primitive columns the null case throws here, since a float setter cannot receive
        // null.
        if (json.has("hour3")) {
            if (json.isNull("hour3")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'hour3' to null.");
            } else {
                // getDouble is narrowed to float, so 1.1 becomes about 1.1000000238 when read back
                // as a double; values beyond the float range become infinity.
                objProxy.realmSet$hour3((float) json.getDouble("hour3"));
            }
        }
        if (json.has("hour4")) {
            if (json.isNull("hour4")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'hour4' to null.");
            } else {
                objProxy.realmSet$hour4((float) json.getDouble("hour4"));
            }
        }
        if (json.has("type3")) {
            if (json.isNull("type3")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'type3' to null.");
            } else {
                // A non-boolean value that getBoolean cannot convert makes it throw JSONException,
                // which propagates to the caller.
                objProxy.realmSet$type3((boolean) json.getBoolean("type3"));
            }
        }
        if (json.has("type4")) {
            if (json.isNull("type4")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'type4' to null.");
            } else {
                objProxy.realmSet$type4((boolean) json.getBoolean("type4"));
            }
        }
        if (json.has("type5")) {
            if (json.isNull("type5")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'type5' to null.");
            } else {
                objProxy.realmSet$type5((boolean) json.getBoolean("type5"));
            }
        }
        if (json.has("type6")) {
            if (json.isNull("type6")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'type6' to null.");
            } else {
                objProxy.realmSet$type6((boolean) json.getBoolean("type6"));
            }
        }
        if (json.has("type7")) {
            if (json.isNull("type7")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'type7' to null.");
            } else {
                objProxy.realmSet$type7((boolean) json.getBoolean("type7"));
            }
        }
        if (json.has("type8")) {
            if (json.isNull("type8")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'type8' to null.");
            } else {
                objProxy.realmSet$type8((boolean) json.getBoolean("type8"));
            }
        }
        if (json.has("type9")) {
            if (json.isNull("type9")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'type9' to null.");
            } else {
                objProxy.realmSet$type9((boolean) json.getBoolean("type9"));
            }
        }
        if (json.has("type10")) {
            if (json.isNull("type10")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'type10' to null.");
            } else {
                objProxy.realmSet$type10((boolean) json.getBoolean("type10"));
            }
        }
        if (json.has("type11")) {
            if (json.isNull("type11")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'type11' to null.");
            } else {
                objProxy.realmSet$type11((boolean) json.getBoolean("type11"));
            }
        }
        if (json.has("type12")) {
            if (json.isNull("type12")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'type12' to null.");
            } else {
                objProxy.realmSet$type12((boolean) json.getBoolean("type12"));
            }
        }
        if (json.has("type13")) {
            if (json.isNull("type13")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'type13' to null.");
            } else {
                objProxy.realmSet$type13((boolean) json.getBoolean("type13"));
            }
        }
        // Every key present was written straight into the managed row, so the returned object
        // needs no further copy.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a plain in-memory AllSettings and copies it into
     * the Realm only after the closing brace, so an exception while reading leaves nothing written
     * to the Realm. Unknown keys are skipped, and a null for a float or boolean field throws
     * IllegalArgumentException.
     */
    @SuppressWarnings("cast")
    public static AllSettings createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain AllSettings rather than a proxy, so the realmSet$ calls below use the model's
        // own accessors and not the managed setters of this class.
        final AllSettings obj = new AllSettings();
        final com_solvonia_app_model_data_AllSettingsRealmProxyInterface objProxy = (com_solvonia_app_model_data_AllSettingsRealmProxyInterface) obj;
        // The reader must be positioned at the start of an object; beginObject throws otherwise.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Names are matched one by one in the order the stream yields them; a key appearing
            // twice is applied twice, the later value winning.
            if (name.equals("city5")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$city5((String) reader.nextString());
                } else {
                    // The null token is consumed with skipValue so the reader advances past it
                    // before the field is set to null.
                    reader.skipValue();
                    objProxy.realmSet$city5(null);
                }
            } else if (name.equals("city6")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$city6((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$city6(null);
                }
            } else if (name.equals("city7")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$city7((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$city7(null);
                }
            } else if (name.equals("city8")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$city8((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$city8(null);
                }
            } else if (name.equals("city9")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$city9((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$city9(null);
                }
            } else if (name.equals("city10")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$city10((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$city10(null);
                }
            } else if (name.equals("city11")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$city11((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$city11(null);
                }
            } else if (name.equals("city12")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$city12((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$city12(null);
                }
            } else if (name.equals("city13")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$city13((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$city13(null);
                }
            } else if (name.equals("hour3")) {
                // For a primitive field the null token is consumed before throwing, which leaves
                // the reader past the value at the point of failure.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'hour3' to null.");
                } else {
                    // nextDouble is narrowed to float, as in the JSONObject path, and it throws if
                    // the token is not a number or numeric string.
                    objProxy.realmSet$hour3((float) reader.nextDouble());
                }
            } else if (name.equals("hour4")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'hour4' to null.");
                } else {
                    objProxy.realmSet$hour4((float) reader.nextDouble());
                }
            } else if (name.equals("type3")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'type3' to null.");
                } else {
                    objProxy.realmSet$type3((boolean) reader.nextBoolean());
                }
            } else if (name.equals("type4")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'type4' to null.");
                } else {
                    objProxy.realmSet$type4((boolean) reader.nextBoolean());
                }
            } else if (name.equals("type5")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'type5' to null.");
                } else {
                    objProxy.realmSet$type5((boolean) reader.nextBoolean());
                }
            } else if (name.equals("type6")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'type6' to null.");
                } else {
                    objProxy.realmSet$type6((boolean) reader.nextBoolean());
                }
            } else if (name.equals("type7")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'type7' to null.");
                } else {
                    objProxy.realmSet$type7((boolean) reader.nextBoolean());
                }
            } else if (name.equals("type8")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'type8' to null.");
                } else {
                    objProxy.realmSet$type8((boolean) reader.nextBoolean());
                }
            } else if (name.equals("type9")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'type9' to null.");
                } else {
                    objProxy.realmSet$type9((boolean) reader.nextBoolean());
                }
            } else if (name.equals("type10")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'type10' to null.");
                } else {
                    objProxy.realmSet$type10((boolean) reader.nextBoolean());
                }
            } else if (name.equals("type11")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'type11' to null.");
                } else {
                    objProxy.realmSet$type11((boolean) reader.nextBoolean());
                }
            } else if (name.equals("type12")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'type12' to null.");
                } else {
                    objProxy.realmSet$type12((boolean) reader.nextBoolean());
                }
            } else if (name.equals("type13")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'type13' to null.");
                } else {
                    objProxy.realmSet$type13((boolean) reader.nextBoolean());
                }
            } else {
                // Any name not among the 22 fields has its value skipped, whether scalar, array or
                // object, so the loop stays aligned with the stream.
                reader.skipValue();
            }
        }
        // Consumes the closing brace; it must run after hasNext reports no more names.
        reader.endObject();
        // Copies the finished object into the Realm and returns the managed copy, not obj;
        // copyToRealm relies on the caller's write transaction.
        return realm.copyToRealm(obj);
    }

    /**
     * Builds a proxy for an existing row by filling the thread-local object context, constructing
     * the proxy so realm$injectObjectContext can read it, and clearing it again.
     */
    static com_solvonia_app_model_data_AllSettingsRealmProxy newProxyInstance(BaseRealm realm,
        Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The false is the acceptDefaultValue flag, which makes the setters ignore values assigned
        // during construction, and the empty list is the excluded-fields list.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(AllSettings.class), false, Collections.<String> emptyList());
        com_solvonia_app_model_data_AllSettingsRealmProxy obj = new com_solvonia_app_model_data_AllSettingsRealmProxy();
        // Clearing right after construction keeps a later construction on this thread from picking
        // up this realm and row.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns object itself when it is a live proxy already stored in this Realm's file, throws
     * when it is a live proxy owned by a Realm on another thread, and otherwise copies it, reusing
     * an earlier copy recorded in cache for the same source.
     */
    public static AllSettings copyOrUpdate(Realm realm, AllSettingsColumnInfo columnInfo,
            AllSettings object, boolean update, Map<RealmModel,RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        // Frozen proxies skip these checks, so they are always copied even when they come from the
        // same file.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Thread ids are compared before paths, so a proxy from another thread is rejected
                // even when it belongs to the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file on the same thread means the object is already stored here, so no copy
                // is made and the cache is not touched.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its managed copy for the whole copy operation, so a
        // source reached twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (AllSettings) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Reads all 22 fields through the source's getters, which works for both plain objects and
     * proxies of another Realm, writes them into a new row through OsObjectBuilder, and wraps that
     * row in a proxy.
     */
    public static AllSettings copy(Realm realm, AllSettingsColumnInfo columnInfo,
            AllSettings newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        // Checked again here because copy can be reached without going through copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AllSettings) cachedRealmObject;
        } else {
            com_solvonia_app_model_data_AllSettingsRealmProxyInterface realmObjectSource = (com_solvonia_app_model_data_AllSettingsRealmProxyInterface) newObject;
            Table table = realm.getTable(AllSettings.class);
            // The flags from the caller go to the builder unchanged; this class does not inspect
            // them.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            // Values are collected into the builder in column order; a null string from a plain
            // source is passed on as is, and this class adds no check of its own.
            builder.addString(columnInfo.city5ColKey, realmObjectSource.realmGet$city5());
            builder.addString(columnInfo.city6ColKey, realmObjectSource.realmGet$city6());
            builder.addString(columnInfo.city7ColKey, realmObjectSource.realmGet$city7());
            builder.addString(columnInfo.city8ColKey, realmObjectSource.realmGet$city8());
            builder.addString(columnInfo.city9ColKey, realmObjectSource.realmGet$city9());
            builder.addString(columnInfo.city10ColKey, realmObjectSource.realmGet$city10());
            builder.addString(columnInfo.city11ColKey, realmObjectSource.realmGet$city11());
            builder.addString(columnInfo.city12ColKey, realmObjectSource.realmGet$city12());
            builder.addString(columnInfo.city13ColKey, realmObjectSource.realmGet$city13());
            builder.addFloat(columnInfo.hour3ColKey, realmObjectSource.realmGet$hour3());
            builder.addFloat(columnInfo.hour4ColKey, realmObjectSource.realmGet$hour4());
            builder.addBoolean(columnInfo.type3ColKey, realmObjectSource.realmGet$type3());
            builder.addBoolean(columnInfo.type4ColKey, realmObjectSource.realmGet$type4());
            builder.addBoolean(columnInfo.type5ColKey, realmObjectSource.realmGet$type5());
            builder.addBoolean(columnInfo.type6ColKey, realmObjectSource.realmGet$type6());
            builder.addBoolean(columnInfo.type7ColKey, realmObjectSource.realmGet$type7());
            builder.addBoolean(columnInfo.type8ColKey, realmObjectSource.realmGet$type8());
            builder.addBoolean(columnInfo.type9ColKey, realmObjectSource.realmGet$type9());
            builder.addBoolean(columnInfo.type10ColKey, realmObjectSource.realmGet$type10());
            builder.addBoolean(columnInfo.type11ColKey, realmObjectSource.realmGet$type11());
            builder.addBoolean(columnInfo.type12ColKey, realmObjectSource.realmGet$type12());
            builder.addBoolean(columnInfo.type13ColKey, realmObjectSource.realmGet$type13());

            // Create the underlying object and cache it.
            com_solvonia_app_model_data_AllSettingsRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
            // The cache entry is keyed by the source object, so the next lookup of the same source
            // in this operation returns this proxy instead of making a second row.
            cache.put(newObject, realmObjectCopy);
            return realmObjectCopy;
        }
    }

    /**
     * Writes one object as a new row through native table calls without building a proxy, and
     * returns its object key; an object already stored in this Realm's file returns its existing
     * key and gets no new row.
     */
    public static long insert(Realm realm, AllSettings object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            // Matched by file path only; a live proxy from a different file falls through and is
            // copied into a new row.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(AllSettings.class);
        // The native table pointer and column info are fetched once and reused for every field
        // write below.
        long tableNativePtr = table.getNativePtr();
        AllSettingsColumnInfo columnInfo = (AllSettingsColumnInfo) realm.getSchema().getColumnInfo(AllSettings.class);
        // The row is created and recorded in cache before its fields are written, so the key is
        // known to the caller even if a later write throws.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        com_solvonia_app_model_data_AllSettingsRealmProxyInterface objProxy = (com_solvonia_app_model_data_AllSettingsRealmProxyInterface) object;
        String realmGet$city5 = objProxy.realmGet$city5();
        // A null string is skipped rather than written, so that column keeps what the new row was
        // created with; the trailing false marks each value as an ordinary write, not a default.
        if (realmGet$city5 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.city5ColKey, objKey, realmGet$city5, false);
        }
        String realmGet$city6 = objProxy.realmGet$city6();
        if (realmGet$city6 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.city6ColKey, objKey, realmGet$city6, false);
        }
        String realmGet$city7 = objProxy.realmGet$city7();
        if (realmGet$city7 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.city7ColKey, objKey, realmGet$city7, false);
        }
        String realmGet$city8 = objProxy.realmGet$city8();
        if (realmGet$city8 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.city8ColKey, objKey, realmGet$city8, false);
        }
        String realmGet$city9 = objProxy.realmGet$city9();
        if (realmGet$city9 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.city9ColKey, objKey, realmGet$city9, false);
        }
        String realmGet$city10 = objProxy.realmGet$city10();
        if (realmGet$city10 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.city10ColKey, objKey, realmGet$city10, false);
        }
        String realmGet$city11 = objProxy.realmGet$city11();
        if (realmGet$city11 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.city11ColKey, objKey, realmGet$city11, false);
        }
        String realmGet$city12 = objProxy.realmGet$city12();
        if (realmGet$city12 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.city12ColKey, objKey, realmGet$city12, false);
        }
        String realmGet$city13 = objProxy.realmGet$city13();
        if (realmGet$city13 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.city13ColKey, objKey, realmGet$city13, false);
        }
        // Float and boolean values are primitives and are always written, including zero and
        // false.
        Table.nativeSetFloat(tableNativePtr, columnInfo.hour3ColKey, objKey, objProxy.realmGet$hour3(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.hour4ColKey, objKey, objProxy.realmGet$hour4(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.type3ColKey, objKey, objProxy.realmGet$type3(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.type4ColKey, objKey, objProxy.realmGet$type4(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.type5ColKey, objKey, objProxy.realmGet$type5(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.type6ColKey, objKey, objProxy.realmGet$type6(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.type7ColKey, objKey, objProxy.realmGet$type7(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.type8ColKey, objKey, objProxy.realmGet$type8(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.type9ColKey, objKey, objProxy.realmGet$type9(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.type10ColKey, objKey, objProxy.realmGet$type10(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.type11ColKey, objKey, objProxy.realmGet$type11(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.type12ColKey, objKey, objProxy.realmGet$type12(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.type13ColKey, objKey, objProxy.realmGet$type13(), false);
        return objKey;
    }

    /**
     * Bulk form of insert: the table, native pointer and column info are looked up once for the
     * whole iterator, and each element goes through the same per-object steps as the single-object
     * insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(AllSettings.class);
        long tableNativePtr = table.getNativePtr();
        AllSettingsColumnInfo columnInfo = (AllSettingsColumnInfo) realm.getSchema().getColumnInfo(AllSettings.class);
        // Each element is cast to AllSettings, so an iterator holding another model type throws
        // ClassCastException at that element.
        AllSettings object = null;
        while (objects.hasNext()) {
            object = (AllSettings) objects.next();
            // Any object already in cache, including one repeated in the iterator, is skipped so
            // it produces at most one row.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy)object;
                // A live proxy already stored in this file only has its existing key recorded in
                // cache; no row is created for it.
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // Same ordering as the single insert: the row is created and cached before its fields
            // are filled.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            com_solvonia_app_model_data_AllSettingsRealmProxyInterface objProxy = (com_solvonia_app_model_data_AllSettingsRealmProxyInterface) object;
            // Null strings are skipped here too, leaving those columns as created.
            String realmGet$city5 = objProxy.realmGet$city5();
            if (realmGet$city5 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.city5ColKey, objKey, realmGet$city5, false);
            }
            String realmGet$city6 = objProxy.realmGet$city6();
            if (realmGet$city6 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.city6ColKey, objKey, realmGet$city6, false);
            }
            String realmGet$city7 = objProxy.realmGet$city7();
            if (realmGet$city7 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.city7ColKey, objKey, realmGet$city7, false);
            }
            String realmGet$city8 = objProxy.realmGet$city8();
            if (realmGet$city8 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.city8ColKey, objKey, realmGet$city8, false);
            }
            String realmGet$city9 = objProxy.realmGet$city9();
            if (realmGet$city9 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.city9ColKey, objKey, realmGet$city9, false);
            }
            String realmGet$city10 = objProxy.realmGet$city10();
            if (realmGet$city10 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.city10ColKey, objKey, realmGet$city10, false);
            }
            String realmGet$city11 = objProxy.realmGet$city11();
            if (realmGet$city11 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.city11ColKey, objKey, realmGet$city11, false);
            }
            String realmGet$city12 = objProxy.realmGet$city12();
            if (realmGet$city12 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.city12ColKey, objKey, realmGet$city12, false);
            }
            String realmGet$city13 = objProxy.realmGet$city13();
            if (realmGet$city13 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.city13ColKey, objKey, realmGet$city13, false);
            }
            Table.nativeSetFloat(tableNativePtr, columnInfo.hour3ColKey, objKey, objProxy.realmGet$hour3(), false);
            Table.nativeSetFloat(tableNativePtr, columnInfo.hour4ColKey, objKey, objProxy.realmGet$hour4(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.type3ColKey, objKey, objProxy.realmGet$type3(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.type4ColKey, objKey, objProxy.realmGet$type4(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.type5ColKey, objKey, objProxy.realmGet$type5(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.type6ColKey, objKey, objProxy.realmGet$type6(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.type7ColKey, objKey, objProxy.realmGet$type7(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.type8ColKey, objKey, objProxy.realmGet$type8(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.type9ColKey, objKey, objProxy.realmGet$type9(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.type10ColKey, objKey, objProxy.realmGet$type10(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.type11ColKey, objKey, objProxy.realmGet$type11(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.type12ColKey, objKey, objProxy.realmGet$type12(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.type13ColKey, objKey, objProxy.realmGet$type13(), false);
        }
    }

    /**
     * Same steps as insert, except that a null string is written to its column as null instead of
     * being skipped; floats and booleans are written the same way. An object already stored in
     * this file returns its existing key without writes.
     */
    public static long insertOrUpdate(Realm realm, AllSettings object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(AllSettings.class);
        long tableNativePtr = table.getNativePtr();
        AllSettingsColumnInfo columnInfo = (AllSettingsColumnInfo) realm.getSchema().getColumnInfo(AllSettings.class);
        // A new row is created here whenever the early return does not apply, in the same way as
        // insert.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        com_solvonia_app_model_data_AllSettingsRealmProxyInterface objProxy = (com_solvonia_app_model_data_AllSettingsRealmProxyInterface) object;
        String realmGet$city5 = objProxy.realmGet$city5();
        if (realmGet$city5 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.city5ColKey, objKey, realmGet$city5, false);
        } else {
            // This explicit null write is the only place where insertOrUpdate differs from insert.
            Table.nativeSetNull(tableNativePtr, columnInfo.city5ColKey, objKey, false);
        }
        String realmGet$city6 = objProxy.realmGet$city6();
        if (realmGet$city6 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.city6ColKey, objKey, realmGet$city6, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.city6ColKey, objKey, false);
        }
        String realmGet$city7 = objProxy.realmGet$city7();
        if (realmGet$city7 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.city7ColKey, objKey, realmGet$city7, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.city7ColKey, objKey, false);
        }
        String realmGet$city8 = objProxy.realmGet$city8();
        if (realmGet$city8 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.city8ColKey, objKey, realmGet$city8, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.city8ColKey, objKey, false);
        }
        String realmGet$city9 = objProxy.realmGet$city9();
        if (realmGet$city9 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.city9ColKey, objKey, realmGet$city9, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.city9ColKey, objKey, false);
        }
        String realmGet$city10 = objProxy.realmGet$city10();
        if (realmGet$city10 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.city10ColKey, objKey, realmGet$city10, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.city10ColKey, objKey, false);
        }
        String realmGet$city11 = objProxy.realmGet$city11();
        if (realmGet$city11 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.city11ColKey, objKey, realmGet$city11, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.city11ColKey, objKey, false);
        }
        String realmGet$city12 = objProxy.realmGet$city12();
        if (realmGet$city12 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.city12ColKey, objKey, realmGet$city12, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.city12ColKey, objKey, false);
        }
        String realmGet$city13 = objProxy.realmGet$city13();
        if (realmGet$city13 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.city13ColKey, objKey, realmGet$city13, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.city13ColKey, objKey, false);
        }
        Table.nativeSetFloat(tableNativePtr, columnInfo.hour3ColKey, objKey, objProxy.realmGet$hour3(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.hour4ColKey, objKey, objProxy.realmGet$hour4(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.type3ColKey, objKey, objProxy.realmGet$type3(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.type4ColKey, objKey, objProxy.realmGet$type4(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.type5ColKey, objKey, objProxy.realmGet$type5(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.type6ColKey, objKey, objProxy.realmGet$type6(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.type7ColKey, objKey, objProxy.realmGet$type7(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.type8ColKey, objKey, objProxy.realmGet$type8(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.type9ColKey, objKey, objProxy.realmGet$type9(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.type10ColKey, objKey, objProxy.realmGet$type10(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.type11ColKey, objKey, objProxy.realmGet$type11(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.type12ColKey, objKey, objProxy.realmGet$type12(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.type13ColKey, objKey, objProxy.realmGet$type13(), false);
        return objKey;
    }

    /**
     * Bulk form of insertOrUpdate, sharing the table, pointer and column info across the iteration
     * and skipping objects already in cache.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
            Map<RealmModel,Long> cache) {
        Table table = realm.getTable(AllSettings.class);
        long tableNativePtr = table.getNativePtr();
        AllSettingsColumnInfo columnInfo = (AllSettingsColumnInfo) realm.getSchema().getColumnInfo(AllSettings.class);
        AllSettings object = null;
        while (objects.hasNext()) {
            object = (AllSettings) objects.next();
            // Duplicates in the iterator and objects already handled earlier in the operation are
            // skipped through the shared cache.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy)object;
                // A live proxy already stored in this file only has its key recorded, as in the
                // bulk insert.
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            com_solvonia_app_model_data_AllSettingsRealmProxyInterface objProxy = (com_solvonia_app_model_data_AllSettingsRealmProxyInterface) object;
            String realmGet$city5 = objProxy.realmGet$city5();
            if (realmGet$city5 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.city5ColKey, objKey, realmGet$city5, false);
            } else {
                // As in the single insertOrUpdate, a null string is written as null rather than
                // skipped.
                Table.nativeSetNull(tableNativePtr, columnInfo.city5ColKey, objKey, false);
            }
            String realmGet$city6 = objProxy.realmGet$city6();
            if (realmGet$city6 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.city6ColKey, objKey, realmGet$city6, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.city6ColKey, objKey, false);
            }
            String realmGet$city7 = objProxy.realmGet$city7();
            if (realmGet$city7 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.city7ColKey, objKey, realmGet$city7, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.city7ColKey, objKey, false);
            }
            String realmGet$city8 = objProxy.realmGet$city8();
            if (realmGet$city8 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.city8ColKey, objKey, realmGet$city8, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.city8ColKey, objKey, false);
            }
            String realmGet$city9 = objProxy.realmGet$city9();
            if (realmGet$city9 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.city9ColKey, objKey, realmGet$city9, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.city9ColKey, objKey, false);
            }
            String realmGet$city10 = objProxy.realmGet$city10();
            if (realmGet$city10 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.city10ColKey, objKey, realmGet$city10, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.city10ColKey, objKey, false);
            }
            String realmGet$city11 = objProxy.realmGet$city11();
            if (realmGet$city11 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.city11ColKey, objKey, realmGet$city11, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.city11ColKey, objKey, false);
            }
            String realmGet$city12 = objProxy.realmGet$city12();
            if (realmGet$city12 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.city12ColKey, objKey, realmGet$city12, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.city12ColKey, objKey, false);
            }
            String realmGet$city13 = objProxy.realmGet$city13();
            if (realmGet$city13 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.city13ColKey, objKey, realmGet$city13, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.city13ColKey, objKey, false);
            }
            Table.nativeSetFloat(tableNativePtr, columnInfo.hour3ColKey, objKey, objProxy.realmGet$hour3(), false);
            Table.nativeSetFloat(tableNativePtr, columnInfo.hour4ColKey, objKey, objProxy.realmGet$hour4(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.type3ColKey, objKey, objProxy.realmGet$type3(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.type4ColKey, objKey, objProxy.realmGet$type4(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.type5ColKey, objKey, objProxy.realmGet$type5(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.type6ColKey, objKey, objProxy.realmGet$type6(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.type7ColKey, objKey, objProxy.realmGet$type7(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.type8ColKey, objKey, objProxy.realmGet$type8(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.type9ColKey, objKey, objProxy.realmGet$type9(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.type10ColKey, objKey, objProxy.realmGet$type10(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.type11ColKey, objKey, objProxy.realmGet$type11(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.type12ColKey, objKey, objProxy.realmGet$type12(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.type13ColKey, objKey, objProxy.realmGet$type13(), false);
        }
    }

    /**
     * Copies a managed object into a new plain AllSettings; cache maps each source to its copy and
     * the smallest depth it was reached at. Beyond maxDepth, or for a null source, it returns
     * null.
     */
    public static AllSettings createDetachedCopy(AllSettings realmObject, int currentDepth,
            int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // With maxDepth 2, a call at currentDepth 3 returns null, while depths 0 through 2
        // proceed.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AllSettings unmanagedObject;
        // A first visit creates the plain object and records it with the current depth before any
        // field is copied.
        if (cachedObject == null) {
            unmanagedObject = new AllSettings();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // If the object was first reached at depth 1 and is reached again at depth 2, the
                // earlier copy is returned unchanged.
                return (AllSettings)cachedObject.object;
            }
            unmanagedObject = (AllSettings)cachedObject.object;
            // If it was first reached at depth 2 and is reached now at depth 1, the same plain
            // object is reused, its recorded depth lowered to 1, and its fields copied again
            // below.
            cachedObject.minDepth = currentDepth;
        }
        com_solvonia_app_model_data_AllSettingsRealmProxyInterface unmanagedCopy = (com_solvonia_app_model_data_AllSettingsRealmProxyInterface) unmanagedObject;
        com_solvonia_app_model_data_AllSettingsRealmProxyInterface realmSource = (com_solvonia_app_model_data_AllSettingsRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy)realmObject).realmGet$proxyState().getRealm$realm();
        // Each of the 22 values is read from the managed row and set on the plain object through
        // its own accessor, so the copy keeps no link to the Realm.
        unmanagedCopy.realmSet$city5(realmSource.realmGet$city5());
        unmanagedCopy.realmSet$city6(realmSource.realmGet$city6());
        unmanagedCopy.realmSet$city7(realmSource.realmGet$city7());
        unmanagedCopy.realmSet$city8(realmSource.realmGet$city8());
        unmanagedCopy.realmSet$city9(realmSource.realmGet$city9());
        unmanagedCopy.realmSet$city10(realmSource.realmGet$city10());
        unmanagedCopy.realmSet$city11(realmSource.realmGet$city11());
        unmanagedCopy.realmSet$city12(realmSource.realmGet$city12());
        unmanagedCopy.realmSet$city13(realmSource.realmGet$city13());
        unmanagedCopy.realmSet$hour3(realmSource.realmGet$hour3());
        unmanagedCopy.realmSet$hour4(realmSource.realmGet$hour4());
        unmanagedCopy.realmSet$type3(realmSource.realmGet$type3());
        unmanagedCopy.realmSet$type4(realmSource.realmGet$type4());
        unmanagedCopy.realmSet$type5(realmSource.realmGet$type5());
        unmanagedCopy.realmSet$type6(realmSource.realmGet$type6());
        unmanagedCopy.realmSet$type7(realmSource.realmGet$type7());
        unmanagedCopy.realmSet$type8(realmSource.realmGet$type8());
        unmanagedCopy.realmSet$type9(realmSource.realmGet$type9());
        unmanagedCopy.realmSet$type10(realmSource.realmGet$type10());
        unmanagedCopy.realmSet$type11(realmSource.realmGet$type11());
        unmanagedCopy.realmSet$type12(realmSource.realmGet$type12());
        unmanagedCopy.realmSet$type13(realmSource.realmGet$type13());
        return unmanagedObject;
    }

    /**
     * Builds "AllSettings = proxy[{city5:value},{city6:value},...,{type13:value}]" with the fields
     * in column order; an invalid object yields "Invalid object" without reading any column.
     */
    @Override
    public String toString() {
        // The validity check comes first because the getters below would otherwise throw on a
        // deleted row or a closed Realm.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AllSettings = proxy[");
        stringBuilder.append("{city5:");
        // A string column is required, so a literal "null" never comes from a stored value here.
        stringBuilder.append(realmGet$city5());
        stringBuilder.append("}");
        // A comma follows every field except the last, type13, which is followed directly by the
        // closing bracket.
        stringBuilder.append(",");
        stringBuilder.append("{city6:");
        stringBuilder.append(realmGet$city6());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{city7:");
        stringBuilder.append(realmGet$city7());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{city8:");
        stringBuilder.append(realmGet$city8());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{city9:");
        stringBuilder.append(realmGet$city9());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{city10:");
        stringBuilder.append(realmGet$city10());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{city11:");
        stringBuilder.append(realmGet$city11());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{city12:");
        stringBuilder.append(realmGet$city12());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{city13:");
        stringBuilder.append(realmGet$city13());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hour3:");
        stringBuilder.append(realmGet$hour3());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hour4:");
        stringBuilder.append(realmGet$hour4());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type3:");
        stringBuilder.append(realmGet$type3());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type4:");
        stringBuilder.append(realmGet$type4());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type5:");
        stringBuilder.append(realmGet$type5());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type6:");
        stringBuilder.append(realmGet$type6());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type7:");
        stringBuilder.append(realmGet$type7());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type8:");
        stringBuilder.append(realmGet$type8());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type9:");
        stringBuilder.append(realmGet$type9());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type10:");
        stringBuilder.append(realmGet$type10());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type11:");
        stringBuilder.append(realmGet$type11());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type12:");
        stringBuilder.append(realmGet$type12());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type13:");
        stringBuilder.append(realmGet$type13());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Lets the static helpers reach the realm and row of any proxy through the RealmObjectProxy
     * interface.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm file path, the table name and the row's object key, the same three things
     * equals compares, so equal proxies produce equal hashes.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Starts at 17 and folds in each part with a factor of 31; a null path or table name
        // contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit key is folded to 32 bits by xoring its halves: key 5 gives 5 ^ 0 = 5, and key
        // 4294967297 (2^32 + 1) gives 4294967297 ^ 1 = 4294967296, whose int cast is 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they belong to the same file, are both frozen or both live, see
     * the same Realm version, and point at the same table and object key; field values are never
     * compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared, so a plain AllSettings is never equal to a proxy even with
        // identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        com_solvonia_app_model_data_AllSettingsRealmProxy otherSettings = (com_solvonia_app_model_data_AllSettingsRealmProxy)o;

        BaseRealm otherRealm = otherSettings.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String otherRealmPath = otherRealm.getPath();
        String realmPath = thisRealm.getPath();
        // Paths are compared null-safely: two null paths count as equal, one null and one non-null
        // do not.
        if (realmPath != null ? !realmPath.equals(otherRealmPath) : otherRealmPath != null) return false;
        // A frozen and a live view of the same row are kept apart.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) {
            return false;
        }
        // Proxies of the same row at different Realm versions compare unequal.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = otherSettings.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The object key is compared last, after it is known that both proxies address the same
        // table.
        if (proxyState.getRow$realm().getObjectKey() != otherSettings.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Holds the internal class name that getSimpleClassName returns, the same string used for the
     * schema name in this class.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "AllSettings";
    }

}
