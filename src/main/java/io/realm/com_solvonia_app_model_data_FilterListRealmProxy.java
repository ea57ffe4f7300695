/*
 * Maps the FilterList model onto a Realm table row: each accessor reads or writes a column of the
 * row held in proxyState, using column keys cached in FilterListColumnInfo, and link properties
 * point at FilterTag, FilterDate and FilterTime objects of the same Realm. Static helpers bring
 * data in from JSON objects, JSON streams and unmanaged object graphs, either through proxies
 * (copyOrUpdate, copy, update) or by writing native columns directly (insert, insertOrUpdate).
 * createDetachedCopy goes the other way and builds unmanaged copies down to a chosen depth.
 * Identity maps passed through the recursive calls make each source object map to one row, so
 * shared or circular references resolve once.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.solvonia.app.model.data.FilterDate;
import com.solvonia.app.model.data.FilterList;
import com.solvonia.app.model.data.FilterTag;
import com.solvonia.app.model.data.FilterTime;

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
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public class com_solvonia_app_model_data_FilterListRealmProxy extends FilterList
    implements RealmObjectProxy, com_solvonia_app_model_data_FilterListRealmProxyInterface {

    /**
     * Holds the native column key of each FilterList property, looked up once from the schema and
     * then reused by every accessor and static helper, so no call has to resolve a column by name.
     */
    static final class FilterListColumnInfo extends ColumnInfo {
        /**
         * One key per persisted property, each filled in the schema constructor and carried across
         * by copy(ColumnInfo, ColumnInfo); a property added to the schema needs a field here and a
         * line in both places, or its key stays 0.
         */
        long tagTypeKeyColKey;
        long destinationColKey;
        long idColKey;
        long valueTypeColKey;
        long filterOptionListColKey;
        long filterTagListColKey;
        long dateColKey;
        long timeColKey;

        /**
         * Resolves each property name against the "FilterList" object schema; addColumnDetails
         * returns the key stored in the matching field and records the name for later lookups by
         * the base class.
         */
        FilterListColumnInfo(OsSchemaInfo schemaInfo) {
            // Eight matches the eight properties registered below and in
            // createExpectedObjectSchemaInfo.
            super(8);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("FilterList");
            this.tagTypeKeyColKey = addColumnDetails("tagTypeKey", "tagTypeKey", objectSchemaInfo);
            this.destinationColKey = addColumnDetails("destination", "destination", objectSchemaInfo);
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.valueTypeColKey = addColumnDetails("valueType", "valueType", objectSchemaInfo);
            this.filterOptionListColKey = addColumnDetails("filterOptionList", "filterOptionList", objectSchemaInfo);
            this.filterTagListColKey = addColumnDetails("filterTagList", "filterTagList", objectSchemaInfo);
            this.dateColKey = addColumnDetails("date", "date", objectSchemaInfo);
            this.timeColKey = addColumnDetails("time", "time", objectSchemaInfo);
        }

        /**
         * Builds a copy of an existing info object; copy(src, this) then moves over the eight keys
         * that the base constructor does not know about.
         */
        FilterListColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new FilterListColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final FilterListColumnInfo src = (FilterListColumnInfo) rawSrc;
            final FilterListColumnInfo dst = (FilterListColumnInfo) rawDst;
            dst.tagTypeKeyColKey = src.tagTypeKeyColKey;
            dst.destinationColKey = src.destinationColKey;
            dst.idColKey = src.idColKey;
            dst.valueTypeColKey = src.valueTypeColKey;
            dst.filterOptionListColKey = src.filterOptionListColKey;
            dst.filterTagListColKey = src.filterTagListColKey;
            dst.dateColKey = src.dateColKey;
            dst.timeColKey = src.timeColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is loaded and shared by all callers of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext; every getter and setter reads its column keys from
     * here.
     */
    private FilterListColumnInfo columnInfo;
    /**
     * Holds the Realm, the row, the accept-default flag and the excluded fields for this proxy; it
     * stays null until realm$injectObjectContext runs.
     */
    private ProxyState<FilterList> proxyState;
    /**
     * Lazily created wrappers around the two native link lists, kept so repeated getter calls
     * return the same RealmList object instead of building a new one each time.
     */
    private RealmList<FilterTag> filterOptionListRealmList;
    private RealmList<FilterTag> filterTagListRealmList;

    /**
     * proxyState must already be non-null when this body runs, so realm$injectObjectContext has to
     * have been called before it; the factory methods in this class set the thread-local object
     * context before calling new. Marking construction finished switches the setters from their
     * construction path to normal writes.
     */
    com_solvonia_app_model_data_FilterListRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (FilterListColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<FilterList>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$tagTypeKey() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tagTypeKeyColKey);
    }

    /**
     * tagTypeKey is the primary key: during construction the call is silently ignored because the
     * key is given when the row is created, and after construction any call throws, even when the
     * value would be the same.
     */
    public void realmSet$tagTypeKey(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            return;
        } else {
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'tagTypeKey' cannot be changed after object was created.");
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$destination() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.destinationColKey);
    }

    /**
     * destination is a required column, so null is rejected in both paths.
     */
    public void realmSet$destination(String value) {
        // During construction the value is written only when default values are accepted; the
        // table-level setString with a final true marks it as a default value rather than an
        // explicit change.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'destination' to null.");
            }
            row.getTable().setString(columnInfo.destinationColKey, row.getObjectKey(), value, true);
            return;
        }

        // Outside construction the write goes straight to the row after the validity check, which
        // requires an open Realm on the right thread and, for a managed Realm, an active write
        // transaction.
        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'destination' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.destinationColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idColKey);
    }

    /**
     * id is the one nullable string column, so null is stored with setNull instead of being
     * rejected, both during construction and afterwards.
     */
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.idColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.idColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.idColKey, value);
    }

    /**
     * valueType reads the same way as destination; the column is required, so the value never
     * comes back null from a valid row.
     */
    @SuppressWarnings("cast")
    public String realmGet$valueType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.valueTypeColKey);
    }

    /**
     * Same rules as destination: null throws, and during construction the value is only written
     * when defaults are accepted.
     */
    public void realmSet$valueType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'valueType' to null.");
            }
            row.getTable().setString(columnInfo.valueTypeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'valueType' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.valueTypeColKey, value);
    }

    @SuppressWarnings("cast")
    public RealmList<FilterTag> realmGet$filterOptionList() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (filterOptionListRealmList != null) {
            return filterOptionListRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.filterOptionListColKey);
            filterOptionListRealmList = new RealmList<FilterTag>(FilterTag.class, osList, proxyState.getRealm$realm());
            return filterOptionListRealmList;
        }
    }

    /**
     * During construction, unaccepted defaults and excluded fields skip the write entirely; an
     * unmanaged input list is rebuilt so that items already managed (or null) are kept and every
     * other FilterTag is first copied into the Realm with copyToRealm. After this the code falls
     * through to the normal write below.
     */
    public void realmSet$filterOptionList(RealmList<FilterTag> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("filterOptionList")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<FilterTag> original = value;
                value = new RealmList<FilterTag>();
                for (Iterator<FilterTag> it = original.iterator(); it.hasNext();) {
                    FilterTag item = it.next();
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        // Each linked object must pass checkValidObject, which rejects objects that are not valid
        // managed objects of this Realm, before its object key is written into the list.
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.filterOptionListColKey);
        if (value != null && value.size() == links.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // For different lengths the native list is emptied first and refilled in order; for
            // example a stored list of 3 and an input of 2 ends with exactly the 2 input keys. A
            // null input stops after the clear, leaving an empty list.
            links.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @SuppressWarnings("cast")
    public RealmList<FilterTag> realmGet$filterTagList() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (filterTagListRealmList != null) {
            return filterTagListRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.filterTagListColKey);
            filterTagListRealmList = new RealmList<FilterTag>(FilterTag.class, osList, proxyState.getRealm$realm());
            return filterTagListRealmList;
        }
    }

    /**
     * Same rules as the filterOptionList setter, applied to the filterTagList column and its own
     * exclude-field name.
     */
    public void realmSet$filterTagList(RealmList<FilterTag> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("filterTagList")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<FilterTag> original = value;
                value = new RealmList<FilterTag>();
                for (Iterator<FilterTag> it = original.iterator(); it.hasNext();) {
                    FilterTag item = it.next();
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.filterTagListColKey);
        if (value != null && value.size() == links.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            links.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @SuppressWarnings("cast")
    public FilterDate realmGet$date() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.dateColKey)) {
            return null;
        }
        return (FilterDate) proxyState.getRealm$realm().get(FilterDate.class, proxyState.getRow$realm().getLink(columnInfo.dateColKey), false, Collections.<String>emptyList());
    }

    /**
     * The Realm is cast to Realm up front because copyToRealm below needs the typed instance.
     */
    public void realmSet$date(FilterDate value) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("date")) {
                return;
            }
            // An unmanaged FilterDate is copied into the Realm first, so the link always targets a
            // managed row; a managed value is used as is.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.dateColKey);
                return;
            }
            proxyState.checkValidObject(value);
            // The table-level setLink with a final true records the link as a default value,
            // matching the construction path of the string setters.
            row.getTable().setLink(columnInfo.dateColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        // Outside construction, null clears the link; any other value must be a valid managed
        // object of this Realm, since checkValidObject runs before its object key is stored.
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.dateColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.dateColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @SuppressWarnings("cast")
    public FilterTime realmGet$time() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.timeColKey)) {
            return null;
        }
        return (FilterTime) proxyState.getRealm$realm().get(FilterTime.class, proxyState.getRow$realm().getLink(columnInfo.timeColKey), false, Collections.<String>emptyList());
    }

    /**
     * Mirrors the date setter for the FilterTime link column, including the copy of an unmanaged
     * value during construction.
     */
    public void realmSet$time(FilterTime value) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("time")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.timeColKey);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.timeColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.timeColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.timeColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Describes the table this proxy expects, used when the schema is checked or created; column
     * names here must match those looked up in FilterListColumnInfo.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The false marks the class as not embedded; 8 and 0 give room for eight persisted and no
        // computed properties.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "FilterList", false, 8, 0);
        // flags: primary key, indexed, required
        builder.addPersistedProperty("", "tagTypeKey", RealmFieldType.STRING, true, false, true);
        builder.addPersistedProperty("", "destination", RealmFieldType.STRING, false, false, true);
        // id is the only property with the required flag false, which is why its setter and
        // toString handle null.
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "valueType", RealmFieldType.STRING, false, false, true);
        // List and object links name their target class; these must match the FilterTag,
        // FilterDate and FilterTime tables known to the schema.
        builder.addPersistedLinkProperty("", "filterOptionList", RealmFieldType.LIST, "FilterTag");
        builder.addPersistedLinkProperty("", "filterTagList", RealmFieldType.LIST, "FilterTag");
        builder.addPersistedLinkProperty("", "date", RealmFieldType.OBJECT, "FilterDate");
        builder.addPersistedLinkProperty("", "time", RealmFieldType.OBJECT, "FilterTime");
        return builder.build();
    }

    /**
     * Returns the shared instance built at class load, not a new one per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Called once per schema to build the key table that the proxies and static helpers read.
     */
    public static FilterListColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new FilterListColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "FilterList";
    }

    /**
     * Holds the internal table name as a compile-time constant so it can be used where a constant
     * expression is needed.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "FilterList";
    }

    /**
     * When update is true, an existing row whose tagTypeKey equals the JSON key is reused;
     * otherwise a new row is created with that key. The remaining fields are then applied through
     * the proxy setters, and only keys present in the JSON are touched, so absent keys keep their
     * stored or default values.
     */
    public static FilterList createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update)
        throws JSONException {
        // Four is the number of link properties that can be added to this list below.
        ArrayList<String> excludeFields = new ArrayList<String>(4);
        com_solvonia_app_model_data_FilterListRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(FilterList.class);
            FilterListColumnInfo columnInfo = (FilterListColumnInfo) realm.getSchema().getColumnInfo(FilterList.class);
            long pkColumnKey = columnInfo.tagTypeKeyColKey;
            long rowIndex = Table.NO_MATCH;
            // A JSON null key skips the search, leaving NO_MATCH, so the create path below runs
            // even in update mode.
            if (!json.isNull("tagTypeKey")) {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("tagTypeKey"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context is filled just for the constructor call and cleared in finally,
                    // so a failing constructor does not leave a stale row on this thread.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(FilterList.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_solvonia_app_model_data_FilterListRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Link fields present in the JSON are excluded from default values at creation,
            // because they are set from the JSON right after and defaults would build link targets
            // that are then thrown away.
            if (json.has("filterOptionList")) {
                excludeFields.add("filterOptionList");
            }
            if (json.has("filterTagList")) {
                excludeFields.add("filterTagList");
            }
            if (json.has("date")) {
                excludeFields.add("date");
            }
            if (json.has("time")) {
                excludeFields.add("time");
            }
            // The primary key must be present in the JSON even when creating; a present null value
            // is passed through as a null key.
            if (json.has("tagTypeKey")) {
                if (json.isNull("tagTypeKey")) {
                    obj = (io.realm.com_solvonia_app_model_data_FilterListRealmProxy) realm.createObjectInternal(FilterList.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_solvonia_app_model_data_FilterListRealmProxy) realm.createObjectInternal(FilterList.class, json.getString("tagTypeKey"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'tagTypeKey'.");
            }
        }
        // From here on the object is fully constructed, so each setter writes directly to the row
        // and the required-field checks apply; a JSON null for destination or valueType throws
        // IllegalArgumentException.
        final com_solvonia_app_model_data_FilterListRealmProxyInterface objProxy = (com_solvonia_app_model_data_FilterListRealmProxyInterface) obj;
        if (json.has("destination")) {
            if (json.isNull("destination")) {
                objProxy.realmSet$destination(null);
            } else {
                objProxy.realmSet$destination((String) json.getString("destination"));
            }
        }
        if (json.has("id")) {
            if (json.isNull("id")) {
                objProxy.realmSet$id(null);
            } else {
                objProxy.realmSet$id((String) json.getString("id"));
            }
        }
        if (json.has("valueType")) {
            if (json.isNull("valueType")) {
                objProxy.realmSet$valueType(null);
            } else {
                objProxy.realmSet$valueType((String) json.getString("valueType"));
            }
        }
        // A JSON array replaces the list: the stored list is cleared, then each element is created
        // or updated through the FilterTag proxy with the same update flag and appended in array
        // order.
        if (json.has("filterOptionList")) {
            if (json.isNull("filterOptionList")) {
                objProxy.realmSet$filterOptionList(null);
            } else {
                objProxy.realmGet$filterOptionList().clear();
                JSONArray array = json.getJSONArray("filterOptionList");
                for (int i = 0; i < array.length(); i++) {
                    FilterTag item = com_solvonia_app_model_data_FilterTagRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$filterOptionList().add(item);
                }
            }
        }
        if (json.has("filterTagList")) {
            if (json.isNull("filterTagList")) {
                objProxy.realmSet$filterTagList(null);
            } else {
                objProxy.realmGet$filterTagList().clear();
                JSONArray array = json.getJSONArray("filterTagList");
                for (int i = 0; i < array.length(); i++) {
                    FilterTag item = com_solvonia_app_model_data_FilterTagRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$filterTagList().add(item);
                }
            }
        }
        // A nested object is resolved by the FilterDate proxy with the same update flag before
        // being linked; a JSON null clears the link.
        if (json.has("date")) {
            if (json.isNull("date")) {
                objProxy.realmSet$date(null);
            } else {
                FilterDate dateObj = com_solvonia_app_model_data_FilterDateRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("date"), update);
                objProxy.realmSet$date(dateObj);
            }
        }
        if (json.has("time")) {
            if (json.isNull("time")) {
                objProxy.realmSet$time(null);
            } else {
                FilterTime timeObj = com_solvonia_app_model_data_FilterTimeRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("time"), update);
                objProxy.realmSet$time(timeObj);
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object into an unmanaged FilterList and only then copies it into the Realm,
     * so nothing is written if the stream throws midway; unknown names are skipped.
     */
    public static FilterList createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        FilterList obj = new FilterList();
        final com_solvonia_app_model_data_FilterListRealmProxyInterface objProxy = (com_solvonia_app_model_data_FilterListRealmProxyInterface) obj;
        boolean tagTypeKeyFoundPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("tagTypeKey")) {
                // A JSON null is consumed with skipValue before the setter runs, keeping the
                // reader positioned at the next name.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$tagTypeKey((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$tagTypeKey(null);
                }
                tagTypeKeyFoundPrimaryKey = true;
            } else if (name.equals("destination")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$destination((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$destination(null);
                }
            } else if (name.equals("id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
            } else if (name.equals("valueType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$valueType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$valueType(null);
                }
            } else if (name.equals("filterOptionList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$filterOptionList(null);
                } else {
                    // A fresh empty list is set before reading, so the array's items are appended
                    // to it in order; an empty JSON array yields an empty list.
                    objProxy.realmSet$filterOptionList(new RealmList<FilterTag>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        FilterTag item = com_solvonia_app_model_data_FilterTagRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$filterOptionList().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("filterTagList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$filterTagList(null);
                } else {
                    objProxy.realmSet$filterTagList(new RealmList<FilterTag>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        FilterTag item = com_solvonia_app_model_data_FilterTagRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$filterTagList().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$date(null);
                } else {
                    FilterDate dateObj = com_solvonia_app_model_data_FilterDateRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$date(dateObj);
                }
            } else if (name.equals("time")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$time(null);
                } else {
                    FilterTime timeObj = com_solvonia_app_model_data_FilterTimeRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$time(timeObj);
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // The key check runs only after the whole object has been read, so the exception reports a
        // missing key, not a null one.
        if (!tagTypeKeyFoundPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'tagTypeKey'.");
        }
        // copyToRealmOrUpdate writes the collected values, overwriting a stored row with the same
        // tagTypeKey instead of failing on a duplicate.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a proxy; defaults are off and no fields are excluded, so the
     * construction path of every setter does nothing and only the row's stored values are seen.
     */
    static com_solvonia_app_model_data_FilterListRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(FilterList.class), false, Collections.<String> emptyList());
        io.realm.com_solvonia_app_model_data_FilterListRealmProxy obj = new io.realm.com_solvonia_app_model_data_FilterListRealmProxy();
        // The context is cleared right after construction so a later proxy on this thread cannot
        // pick up this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Turns any FilterList into a managed one in this Realm: a managed object already in this
     * Realm is returned unchanged, an object already handled in this call tree comes from the
     * cache, and otherwise the row is updated or created depending on update and whether the key
     * exists.
     */
    public static FilterList copyOrUpdate(Realm realm, FilterListColumnInfo columnInfo, FilterList object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are treated as sources to copy.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // A managed object from a Realm open on another thread is rejected rather than
                // read across threads.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the managed objects built for them in this call tree;
        // it is what stops endless recursion on circular references.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (FilterList) cachedRealmObject;
        } else {
            FilterList realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(FilterList.class);
                long pkColumnKey = columnInfo.tagTypeKeyColKey;
                String value = ((com_solvonia_app_model_data_FilterListRealmProxyInterface) object).realmGet$tagTypeKey();
                // The existing row is looked up by the source's tagTypeKey; when none matches,
                // canUpdate turns false and a new object is created instead.
                long rowIndex = table.findFirstString(pkColumnKey, value);
                if (rowIndex == Table.NO_MATCH) {
                    canUpdate = false;
                } else {
                    try {
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                        realmObject = new io.realm.com_solvonia_app_model_data_FilterListRealmProxy();
                        // The proxy is cached before update runs, so a reference back to this
                        // object met during the update resolves to the same proxy.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            // For example, update true with a matching key runs update on the found row; update
            // true with no match, or update false, runs copy and creates a new row.
            return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row from the source: the four string columns go in through the builder, then
     * the row is wrapped, cached, and its links filled, each linked object resolved through the
     * cache or its own copyOrUpdate with the same update flag.
     */
    public static FilterList copy(Realm realm, FilterListColumnInfo columnInfo, FilterList newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (FilterList) cachedRealmObject;
        } else {
            com_solvonia_app_model_data_FilterListRealmProxyInterface realmObjectSource = (com_solvonia_app_model_data_FilterListRealmProxyInterface) newObject;
            Table table = realm.getTable(FilterList.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            // A duplicate tagTypeKey or null in a required column makes the builder fail at
            // createNewObject, before any link is written.
            builder.addString(columnInfo.tagTypeKeyColKey, realmObjectSource.realmGet$tagTypeKey());
            builder.addString(columnInfo.destinationColKey, realmObjectSource.realmGet$destination());
            builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
            builder.addString(columnInfo.valueTypeColKey, realmObjectSource.realmGet$valueType());

            // Create the underlying object and cache it before setting any object/objectlist references
            // This will allow us to break any circular dependencies by using the object cache.
            Row row = builder.createNewObject();
            com_solvonia_app_model_data_FilterListRealmProxy realmObjectCopy = newProxyInstance(realm, row);
            cache.put(newObject, realmObjectCopy);

            // Finally add references to both normal and unmanaged objects
            RealmList<FilterTag> filterOptionListList = realmObjectSource.realmGet$filterOptionList();
            // A null source list leaves the new row's list empty; otherwise the list is cleared
            // and rebuilt in the source order, one managed FilterTag per item.
            if (filterOptionListList != null) {
                RealmList<FilterTag> filterOptionListManagedList = realmObjectCopy.realmGet$filterOptionList();
                filterOptionListManagedList.clear();
                for (int i = 0; i < filterOptionListList.size(); i++) {
                    FilterTag filterOptionListItem = filterOptionListList.get(i);
                    // A tag already handled in this call tree is reused, so a tag shared by both
                    // lists or by several FilterList objects becomes one row.
                    FilterTag cachefilterOptionList = (FilterTag) cache.get(filterOptionListItem);
                    if (cachefilterOptionList != null) {
                        filterOptionListManagedList.add(cachefilterOptionList);
                    } else {
                        filterOptionListManagedList.add(com_solvonia_app_model_data_FilterTagRealmProxy.copyOrUpdate(realm, (com_solvonia_app_model_data_FilterTagRealmProxy.FilterTagColumnInfo) realm.getSchema().getColumnInfo(FilterTag.class), filterOptionListItem, update, cache, flags));
                    }
                }
            }

            RealmList<FilterTag> filterTagListList = realmObjectSource.realmGet$filterTagList();
            if (filterTagListList != null) {
                RealmList<FilterTag> filterTagListManagedList = realmObjectCopy.realmGet$filterTagList();
                filterTagListManagedList.clear();
                for (int i = 0; i < filterTagListList.size(); i++) {
                    FilterTag filterTagListItem = filterTagListList.get(i);
                    FilterTag cachefilterTagList = (FilterTag) cache.get(filterTagListItem);
                    if (cachefilterTagList != null) {
                        filterTagListManagedList.add(cachefilterTagList);
                    } else {
                        filterTagListManagedList.add(com_solvonia_app_model_data_FilterTagRealmProxy.copyOrUpdate(realm, (com_solvonia_app_model_data_FilterTagRealmProxy.FilterTagColumnInfo) realm.getSchema().getColumnInfo(FilterTag.class), filterTagListItem, update, cache, flags));
                    }
                }
            }

            // A null source link is written as null; otherwise the cached or newly copied
            // FilterDate proxy is linked through the normal setter.
            FilterDate dateObj = realmObjectSource.realmGet$date();
            if (dateObj == null) {
                realmObjectCopy.realmSet$date(null);
            } else {
                FilterDate cachedateObj = (FilterDate) cache.get(dateObj);
                if (cachedateObj != null) {
                    realmObjectCopy.realmSet$date(cachedateObj);
                } else {
                    realmObjectCopy.realmSet$date(com_solvonia_app_model_data_FilterDateRealmProxy.copyOrUpdate(realm, (com_solvonia_app_model_data_FilterDateRealmProxy.FilterDateColumnInfo) realm.getSchema().getColumnInfo(FilterDate.class), dateObj, update, cache, flags));
                }
            }

            FilterTime timeObj = realmObjectSource.realmGet$time();
            if (timeObj == null) {
                realmObjectCopy.realmSet$time(null);
            } else {
                FilterTime cachetimeObj = (FilterTime) cache.get(timeObj);
                if (cachetimeObj != null) {
                    realmObjectCopy.realmSet$time(cachetimeObj);
                } else {
                    realmObjectCopy.realmSet$time(com_solvonia_app_model_data_FilterTimeRealmProxy.copyOrUpdate(realm, (com_solvonia_app_model_data_FilterTimeRealmProxy.FilterTimeColumnInfo) realm.getSchema().getColumnInfo(FilterTime.class), timeObj, update, cache, flags));
                }
            }
            return realmObjectCopy;
        }
    }

    /**
     * Writes one object straight into the native table without building proxies, returning its
     * object key; a managed object of this same Realm just returns its own key.
     */
    public static long insert(Realm realm, FilterList object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(FilterList.class);
        long tableNativePtr = table.getNativePtr();
        FilterListColumnInfo columnInfo = (FilterListColumnInfo) realm.getSchema().getColumnInfo(FilterList.class);
        long pkColumnKey = columnInfo.tagTypeKeyColKey;
        long rowIndex = Table.NO_MATCH;
        // The key is read through the interface, so it works for managed and unmanaged sources
        // alike; a null key skips the search.
        Object primaryKeyValue = ((com_solvonia_app_model_data_FilterListRealmProxyInterface) object).realmGet$tagTypeKey();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        // A key that already exists is an error here: with a stored row whose tagTypeKey is "a",
        // inserting another "a" throws instead of overwriting.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The new key is cached before links are followed, so a nested insert that comes back to
        // this object reuses the key instead of creating a second row.
        cache.put(object, rowIndex);
        // Null strings are skipped, leaving the column as created; the final false marks each
        // write as an explicit value.
        String realmGet$destination = ((com_solvonia_app_model_data_FilterListRealmProxyInterface) object).realmGet$destination();
        if (realmGet$destination != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.destinationColKey, rowIndex, realmGet$destination, false);
        }
        String realmGet$id = ((com_solvonia_app_model_data_FilterListRealmProxyInterface) object).realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
        }
        String realmGet$valueType = ((com_solvonia_app_model_data_FilterListRealmProxyInterface) object).realmGet$valueType();
        if (realmGet$valueType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.valueTypeColKey, rowIndex, realmGet$valueType, false);
        }

        // The new row's lists start empty, so items are only appended; each FilterTag is inserted
        // once and its cached key reused after that.
        RealmList<FilterTag> filterOptionListList = ((com_solvonia_app_model_data_FilterListRealmProxyInterface) object).realmGet$filterOptionList();
        if (filterOptionListList != null) {
            OsList filterOptionListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.filterOptionListColKey);
            for (FilterTag filterOptionListItem : filterOptionListList) {
                Long cacheItemIndexfilterOptionList = cache.get(filterOptionListItem);
                if (cacheItemIndexfilterOptionList == null) {
                    cacheItemIndexfilterOptionList = com_solvonia_app_model_data_FilterTagRealmProxy.insert(realm, filterOptionListItem, cache);
                }
                filterOptionListOsList.addRow(cacheItemIndexfilterOptionList);
            }
        }

        RealmList<FilterTag> filterTagListList = ((com_solvonia_app_model_data_FilterListRealmProxyInterface) object).realmGet$filterTagList();
        if (filterTagListList != null) {
            OsList filterTagListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.filterTagListColKey);
            for (FilterTag filterTagListItem : filterTagListList) {
                Long cacheItemIndexfilterTagList = cache.get(filterTagListItem);
                if (cacheItemIndexfilterTagList == null) {
                    cacheItemIndexfilterTagList = com_solvonia_app_model_data_FilterTagRealmProxy.insert(realm, filterTagListItem, cache);
                }
                filterTagListOsList.addRow(cacheItemIndexfilterTagList);
            }
        }

        // A null link is left unset; otherwise the cached or newly inserted FilterDate key is
        // written as the link.
        FilterDate dateObj = ((com_solvonia_app_model_data_FilterListRealmProxyInterface) object).realmGet$date();
        if (dateObj != null) {
            Long cachedateObj = cache.get(dateObj);
            if (cachedateObj == null) {
                cachedateObj = com_solvonia_app_model_data_FilterDateRealmProxy.insert(realm, dateObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.dateColKey, rowIndex, cachedateObj, false);
        }

        FilterTime timeObj = ((com_solvonia_app_model_data_FilterListRealmProxyInterface) object).realmGet$time();
        if (timeObj != null) {
            Long cachetimeObj = cache.get(timeObj);
            if (cachetimeObj == null) {
                cachetimeObj = com_solvonia_app_model_data_FilterTimeRealmProxy.insert(realm, timeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.timeColKey, rowIndex, cachetimeObj, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert: the table, native pointer and column info are fetched once, then each
     * object goes through the same steps; objects already in the cache are skipped.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(FilterList.class);
        long tableNativePtr = table.getNativePtr();
        FilterListColumnInfo columnInfo = (FilterListColumnInfo) realm.getSchema().getColumnInfo(FilterList.class);
        long pkColumnKey = columnInfo.tagTypeKeyColKey;
        FilterList object = null;
        while (objects.hasNext()) {
            object = (FilterList) objects.next();
            if(!cache.containsKey(object)) {
                // A managed object of this Realm only has its key recorded, so later links to it
                // resolve without a new row.
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                // Per-object steps match the single insert, including the duplicate-key error and
                // caching the key before links are followed.
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_solvonia_app_model_data_FilterListRealmProxyInterface) object).realmGet$tagTypeKey();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$destination = ((com_solvonia_app_model_data_FilterListRealmProxyInterface) object).realmGet$destination();
                if (realmGet$destination != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.destinationColKey, rowIndex, realmGet$destination, false);
                }
                String realmGet$id = ((com_solvonia_app_model_data_FilterListRealmProxyInterface) object).realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
                }
                String realmGet$valueType = ((com_solvonia_app_model_data_FilterListRealmProxyInterface) object).realmGet$valueType();
                if (realmGet$valueType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.valueTypeColKey, rowIndex, realmGet$valueType, false);
                }

                RealmList<FilterTag> filterOptionListList = ((com_solvonia_app_model_data_FilterListRealmProxyInterface) object).realmGet$filterOptionList();
                if (filterOptionListList != null) {
                    OsList filterOptionListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.filterOptionListColKey);
                    for (FilterTag filterOptionListItem : filterOptionListList) {
                        Long cacheItemIndexfilterOptionList = cache.get(filterOptionListItem);
                        if (cacheItemIndexfilterOptionList == null) {
                            cacheItemIndexfilterOptionList = com_solvonia_app_model_data_FilterTagRealmProxy.insert(realm, filterOptionListItem, cache);
                        }
                        filterOptionListOsList.addRow(cacheItemIndexfilterOptionList);
                    }
                }

                RealmList<FilterTag> filterTagListList = ((com_solvonia_app_model_data_FilterListRealmProxyInterface) object).realmGet$filterTagList();
                if (filterTagListList != null) {
                    OsList filterTagListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.filterTagListColKey);
                    for (FilterTag filterTagListItem : filterTagListList) {
                        Long cacheItemIndexfilterTagList = cache.get(filterTagListItem);
                        if (cacheItemIndexfilterTagList == null) {
                            cacheItemIndexfilterTagList = com_solvonia_app_model_data_FilterTagRealmProxy.insert(realm, filterTagListItem, cache);
                        }
                        filterTagListOsList.addRow(cacheItemIndexfilterTagList);
                    }
                }

                FilterDate dateObj = ((com_solvonia_app_model_data_FilterListRealmProxyInterface) object).realmGet$date();
                if (dateObj != null) {
                    Long cachedateObj = cache.get(dateObj);
                    if (cachedateObj == null) {
                        cachedateObj = com_solvonia_app_model_data_FilterDateRealmProxy.insert(realm, dateObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.dateColKey, rowIndex, cachedateObj, false);
                }

                FilterTime timeObj = ((com_solvonia_app_model_data_FilterListRealmProxyInterface) object).realmGet$time();
                if (timeObj != null) {
                    Long cachetimeObj = cache.get(timeObj);
                    if (cachetimeObj == null) {
                        cachetimeObj = com_solvonia_app_model_data_FilterTimeRealmProxy.insert(realm, timeObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.timeColKey, rowIndex, cachetimeObj, false);
                }
            }
        }
    }

    /**
     * Like insert, but a row with the same key is reused instead of rejected, and every column is
     * written: nulls are stored explicitly, lists are reconciled with the stored ones and missing
     * links are cleared, so the row ends up matching the source exactly.
     */
    public static long insertOrUpdate(Realm realm, FilterList object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(FilterList.class);
        long tableNativePtr = table.getNativePtr();
        FilterListColumnInfo columnInfo = (FilterListColumnInfo) realm.getSchema().getColumnInfo(FilterList.class);
        long pkColumnKey = columnInfo.tagTypeKeyColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_solvonia_app_model_data_FilterListRealmProxyInterface) object).realmGet$tagTypeKey();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        // Only a missing key creates a row; a found row keeps its object key and is overwritten
        // field by field below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        // A null destination or valueType is passed to nativeSetNull even though the schema marks
        // them required; the native layer decides what happens then.
        String realmGet$destination = ((com_solvonia_app_model_data_FilterListRealmProxyInterface) object).realmGet$destination();
        if (realmGet$destination != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.destinationColKey, rowIndex, realmGet$destination, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.destinationColKey, rowIndex, false);
        }
        String realmGet$id = ((com_solvonia_app_model_data_FilterListRealmProxyInterface) object).realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, rowIndex, false);
        }
        String realmGet$valueType = ((com_solvonia_app_model_data_FilterListRealmProxyInterface) object).realmGet$valueType();
        if (realmGet$valueType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.valueTypeColKey, rowIndex, realmGet$valueType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.valueTypeColKey, rowIndex, false);
        }

        // The existing list on the row is opened so it can be reconciled with the source list.
        OsList filterOptionListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.filterOptionListColKey);
        RealmList<FilterTag> filterOptionListList = ((com_solvonia_app_model_data_FilterListRealmProxyInterface) object).realmGet$filterOptionList();
        if (filterOptionListList != null && filterOptionListList.size() == filterOptionListOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = filterOptionListList.size();
            for (int i = 0; i < objects; i++) {
                FilterTag filterOptionListItem = filterOptionListList.get(i);
                Long cacheItemIndexfilterOptionList = cache.get(filterOptionListItem);
                if (cacheItemIndexfilterOptionList == null) {
                    cacheItemIndexfilterOptionList = com_solvonia_app_model_data_FilterTagRealmProxy.insertOrUpdate(realm, filterOptionListItem, cache);
                }
                filterOptionListOsList.setRow(i, cacheItemIndexfilterOptionList);
            }
        } else {
            // When lengths differ, or the source list is null, the stored list is emptied; a null
            // source leaves it empty, otherwise items are appended in source order.
            filterOptionListOsList.removeAll();
            if (filterOptionListList != null) {
                for (FilterTag filterOptionListItem : filterOptionListList) {
                    Long cacheItemIndexfilterOptionList = cache.get(filterOptionListItem);
                    if (cacheItemIndexfilterOptionList == null) {
                        cacheItemIndexfilterOptionList = com_solvonia_app_model_data_FilterTagRealmProxy.insertOrUpdate(realm, filterOptionListItem, cache);
                    }
                    filterOptionListOsList.addRow(cacheItemIndexfilterOptionList);
                }
            }
        }

        OsList filterTagListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.filterTagListColKey);
        RealmList<FilterTag> filterTagListList = ((com_solvonia_app_model_data_FilterListRealmProxyInterface) object).realmGet$filterTagList();
        if (filterTagListList != null && filterTagListList.size() == filterTagListOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = filterTagListList.size();
            for (int i = 0; i < objects; i++) {
                FilterTag filterTagListItem = filterTagListList.get(i);
                Long cacheItemIndexfilterTagList = cache.get(filterTagListItem);
                if (cacheItemIndexfilterTagList == null) {
                    cacheItemIndexfilterTagList = com_solvonia_app_model_data_FilterTagRealmProxy.insertOrUpdate(realm, filterTagListItem, cache);
                }
                filterTagListOsList.setRow(i, cacheItemIndexfilterTagList);
            }
        } else {
            filterTagListOsList.removeAll();
            if (filterTagListList != null) {
                for (FilterTag filterTagListItem : filterTagListList) {
                    Long cacheItemIndexfilterTagList = cache.get(filterTagListItem);
                    if (cacheItemIndexfilterTagList == null) {
                        cacheItemIndexfilterTagList = com_solvonia_app_model_data_FilterTagRealmProxy.insertOrUpdate(realm, filterTagListItem, cache);
                    }
                    filterTagListOsList.addRow(cacheItemIndexfilterTagList);
                }
            }
        }

        // A missing FilterDate clears the stored link rather than leaving an old one in place.
        FilterDate dateObj = ((com_solvonia_app_model_data_FilterListRealmProxyInterface) object).realmGet$date();
        if (dateObj != null) {
            Long cachedateObj = cache.get(dateObj);
            if (cachedateObj == null) {
                cachedateObj = com_solvonia_app_model_data_FilterDateRealmProxy.insertOrUpdate(realm, dateObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.dateColKey, rowIndex, cachedateObj, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.dateColKey, rowIndex);
        }

        FilterTime timeObj = ((com_solvonia_app_model_data_FilterListRealmProxyInterface) object).realmGet$time();
        if (timeObj != null) {
            Long cachetimeObj = cache.get(timeObj);
            if (cachetimeObj == null) {
                cachetimeObj = com_solvonia_app_model_data_FilterTimeRealmProxy.insertOrUpdate(realm, timeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.timeColKey, rowIndex, cachetimeObj, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.timeColKey, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same per-object steps; table and column info are
     * fetched once and cached objects are skipped.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(FilterList.class);
        long tableNativePtr = table.getNativePtr();
        FilterListColumnInfo columnInfo = (FilterListColumnInfo) realm.getSchema().getColumnInfo(FilterList.class);
        long pkColumnKey = columnInfo.tagTypeKeyColKey;
        FilterList object = null;
        while (objects.hasNext()) {
            object = (FilterList) objects.next();
            // An object already in the cache was handled earlier in this batch or by a nested
            // call, so it is not written twice.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_solvonia_app_model_data_FilterListRealmProxyInterface) object).realmGet$tagTypeKey();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$destination = ((com_solvonia_app_model_data_FilterListRealmProxyInterface) object).realmGet$destination();
                if (realmGet$destination != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.destinationColKey, rowIndex, realmGet$destination, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.destinationColKey, rowIndex, false);
                }
                String realmGet$id = ((com_solvonia_app_model_data_FilterListRealmProxyInterface) object).realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, rowIndex, false);
                }
                String realmGet$valueType = ((com_solvonia_app_model_data_FilterListRealmProxyInterface) object).realmGet$valueType();
                if (realmGet$valueType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.valueTypeColKey, rowIndex, realmGet$valueType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.valueTypeColKey, rowIndex, false);
                }

                // Each object's lists are reconciled the same way as in the single-object form,
                // using set in place for equal lengths.
                OsList filterOptionListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.filterOptionListColKey);
                RealmList<FilterTag> filterOptionListList = ((com_solvonia_app_model_data_FilterListRealmProxyInterface) object).realmGet$filterOptionList();
                if (filterOptionListList != null && filterOptionListList.size() == filterOptionListOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int objectCount = filterOptionListList.size();
                    for (int i = 0; i < objectCount; i++) {
                        FilterTag filterOptionListItem = filterOptionListList.get(i);
                        Long cacheItemIndexfilterOptionList = cache.get(filterOptionListItem);
                        if (cacheItemIndexfilterOptionList == null) {
                            cacheItemIndexfilterOptionList = com_solvonia_app_model_data_FilterTagRealmProxy.insertOrUpdate(realm, filterOptionListItem, cache);
                        }
                        filterOptionListOsList.setRow(i, cacheItemIndexfilterOptionList);
                    }
                } else {
                    filterOptionListOsList.removeAll();
                    if (filterOptionListList != null) {
                        for (FilterTag filterOptionListItem : filterOptionListList) {
                            Long cacheItemIndexfilterOptionList = cache.get(filterOptionListItem);
                            if (cacheItemIndexfilterOptionList == null) {
                                cacheItemIndexfilterOptionList = com_solvonia_app_model_data_FilterTagRealmProxy.insertOrUpdate(realm, filterOptionListItem, cache);
                            }
                            filterOptionListOsList.addRow(cacheItemIndexfilterOptionList);
                        }
                    }
                }

                OsList filterTagListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.filterTagListColKey);
                RealmList<FilterTag> filterTagListList = ((com_solvonia_app_model_data_FilterListRealmProxyInterface) object).realmGet$filterTagList();
                if (filterTagListList != null && filterTagListList.size() == filterTagListOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int objectCount = filterTagListList.size();
                    for (int i = 0; i < objectCount; i++) {
                        FilterTag filterTagListItem = filterTagListList.get(i);
                        Long cacheItemIndexfilterTagList = cache.get(filterTagListItem);
                        if (cacheItemIndexfilterTagList == null) {
                            cacheItemIndexfilterTagList = com_solvonia_app_model_data_FilterTagRealmProxy.insertOrUpdate(realm, filterTagListItem, cache);
                        }
                        filterTagListOsList.setRow(i, cacheItemIndexfilterTagList);
                    }
                } else {
                    filterTagListOsList.removeAll();
                    if (filterTagListList != null) {
                        for (FilterTag filterTagListItem : filterTagListList) {
                            Long cacheItemIndexfilterTagList = cache.get(filterTagListItem);
                            if (cacheItemIndexfilterTagList == null) {
                                cacheItemIndexfilterTagList = com_solvonia_app_model_data_FilterTagRealmProxy.insertOrUpdate(realm, filterTagListItem, cache);
                            }
                            filterTagListOsList.addRow(cacheItemIndexfilterTagList);
                        }
                    }
                }

                // As in the single form, a null link is cleared rather than kept.
                FilterDate dateObj = ((com_solvonia_app_model_data_FilterListRealmProxyInterface) object).realmGet$date();
                if (dateObj != null) {
                    Long cachedateObj = cache.get(dateObj);
                    if (cachedateObj == null) {
                        cachedateObj = com_solvonia_app_model_data_FilterDateRealmProxy.insertOrUpdate(realm, dateObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.dateColKey, rowIndex, cachedateObj, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.dateColKey, rowIndex);
                }

                FilterTime timeObj = ((com_solvonia_app_model_data_FilterListRealmProxyInterface) object).realmGet$time();
                if (timeObj != null) {
                    Long cachetimeObj = cache.get(timeObj);
                    if (cachetimeObj == null) {
                        cachetimeObj = com_solvonia_app_model_data_FilterTimeRealmProxy.insertOrUpdate(realm, timeObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.timeColKey, rowIndex, cachetimeObj, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.timeColKey, rowIndex);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following links until maxDepth; deeper links
     * become null. The cache records the smallest depth at which each object was copied, so an
     * object reached again at a shallower depth is refilled with its deeper links.
     */
    public static FilterList createDetachedCopy(FilterList realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Beyond the depth limit, or for a null input, null is returned, which is how nested links
        // past maxDepth end up null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        FilterList unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new FilterList();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (FilterList)cachedObject.object;
            }
            unmanagedObject = (FilterList)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_solvonia_app_model_data_FilterListRealmProxyInterface unmanagedCopy = (com_solvonia_app_model_data_FilterListRealmProxyInterface) unmanagedObject;
        com_solvonia_app_model_data_FilterListRealmProxyInterface realmSource = (com_solvonia_app_model_data_FilterListRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // The primary key is copied too; the target is an unmanaged FilterList, so its own setters
        // handle these calls.
        unmanagedCopy.realmSet$tagTypeKey(realmSource.realmGet$tagTypeKey());
        unmanagedCopy.realmSet$destination(realmSource.realmGet$destination());
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$valueType(realmSource.realmGet$valueType());

        // Deep copy of filterOptionList
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$filterOptionList(null);
        } else {
            RealmList<FilterTag> managedfilterOptionListList = realmSource.realmGet$filterOptionList();
            RealmList<FilterTag> unmanagedfilterOptionListList = new RealmList<FilterTag>();
            unmanagedCopy.realmSet$filterOptionList(unmanagedfilterOptionListList);
            // Items are copied one level deeper; with maxDepth 1 and currentDepth 0, each tag is
            // copied at depth 1 and its own links come back null.
            int nextDepth = currentDepth + 1;
            int size = managedfilterOptionListList.size();
            for (int i = 0; i < size; i++) {
                FilterTag item = com_solvonia_app_model_data_FilterTagRealmProxy.createDetachedCopy(managedfilterOptionListList.get(i), nextDepth, maxDepth, cache);
                unmanagedfilterOptionListList.add(item);
            }
        }

        // Deep copy of filterTagList
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$filterTagList(null);
        } else {
            RealmList<FilterTag> managedfilterTagListList = realmSource.realmGet$filterTagList();
            RealmList<FilterTag> unmanagedfilterTagListList = new RealmList<FilterTag>();
            unmanagedCopy.realmSet$filterTagList(unmanagedfilterTagListList);
            int nextDepth = currentDepth + 1;
            int size = managedfilterTagListList.size();
            for (int i = 0; i < size; i++) {
                FilterTag item = com_solvonia_app_model_data_FilterTagRealmProxy.createDetachedCopy(managedfilterTagListList.get(i), nextDepth, maxDepth, cache);
                unmanagedfilterTagListList.add(item);
            }
        }

        // Deep copy of date
        unmanagedCopy.realmSet$date(com_solvonia_app_model_data_FilterDateRealmProxy.createDetachedCopy(realmSource.realmGet$date(), currentDepth + 1, maxDepth, cache));

        // Deep copy of time
        unmanagedCopy.realmSet$time(com_solvonia_app_model_data_FilterTimeRealmProxy.createDetachedCopy(realmSource.realmGet$time(), currentDepth + 1, maxDepth, cache));
        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed row with every field of newObject: values are collected in a
     * builder and written in one step, so a null list becomes an empty list and a null link is
     * cleared. Linked objects are resolved through the cache or copyOrUpdate with update forced to
     * true.
     */
    static FilterList update(Realm realm, FilterListColumnInfo columnInfo, FilterList realmObject, FilterList newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_solvonia_app_model_data_FilterListRealmProxyInterface realmObjectTarget = (com_solvonia_app_model_data_FilterListRealmProxyInterface) realmObject;
        com_solvonia_app_model_data_FilterListRealmProxyInterface realmObjectSource = (com_solvonia_app_model_data_FilterListRealmProxyInterface) newObject;
        Table table = realm.getTable(FilterList.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The key column is passed as well; it equals the stored key, since the row was found by
        // that value.
        builder.addString(columnInfo.tagTypeKeyColKey, realmObjectSource.realmGet$tagTypeKey());
        builder.addString(columnInfo.destinationColKey, realmObjectSource.realmGet$destination());
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.valueTypeColKey, realmObjectSource.realmGet$valueType());

        RealmList<FilterTag> filterOptionListList = realmObjectSource.realmGet$filterOptionList();
        if (filterOptionListList != null) {
            RealmList<FilterTag> filterOptionListManagedCopy = new RealmList<FilterTag>();
            for (int i = 0; i < filterOptionListList.size(); i++) {
                FilterTag filterOptionListItem = filterOptionListList.get(i);
                FilterTag cachefilterOptionList = (FilterTag) cache.get(filterOptionListItem);
                if (cachefilterOptionList != null) {
                    filterOptionListManagedCopy.add(cachefilterOptionList);
                } else {
                    // update is always true here, so nested tags with existing keys are
                    // overwritten rather than duplicated.
                    filterOptionListManagedCopy.add(com_solvonia_app_model_data_FilterTagRealmProxy.copyOrUpdate(realm, (com_solvonia_app_model_data_FilterTagRealmProxy.FilterTagColumnInfo) realm.getSchema().getColumnInfo(FilterTag.class), filterOptionListItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.filterOptionListColKey, filterOptionListManagedCopy);
        } else {
            builder.addObjectList(columnInfo.filterOptionListColKey, new RealmList<FilterTag>());
        }

        RealmList<FilterTag> filterTagListList = realmObjectSource.realmGet$filterTagList();
        if (filterTagListList != null) {
            RealmList<FilterTag> filterTagListManagedCopy = new RealmList<FilterTag>();
            for (int i = 0; i < filterTagListList.size(); i++) {
                FilterTag filterTagListItem = filterTagListList.get(i);
                FilterTag cachefilterTagList = (FilterTag) cache.get(filterTagListItem);
                if (cachefilterTagList != null) {
                    filterTagListManagedCopy.add(cachefilterTagList);
                } else {
                    filterTagListManagedCopy.add(com_solvonia_app_model_data_FilterTagRealmProxy.copyOrUpdate(realm, (com_solvonia_app_model_data_FilterTagRealmProxy.FilterTagColumnInfo) realm.getSchema().getColumnInfo(FilterTag.class), filterTagListItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.filterTagListColKey, filterTagListManagedCopy);
        } else {
            builder.addObjectList(columnInfo.filterTagListColKey, new RealmList<FilterTag>());
        }

        FilterDate dateObj = realmObjectSource.realmGet$date();
        if (dateObj == null) {
            builder.addNull(columnInfo.dateColKey);
        } else {
            FilterDate cachedateObj = (FilterDate) cache.get(dateObj);
            if (cachedateObj != null) {
                builder.addObject(columnInfo.dateColKey, cachedateObj);
            } else {
                builder.addObject(columnInfo.dateColKey, com_solvonia_app_model_data_FilterDateRealmProxy.copyOrUpdate(realm, (com_solvonia_app_model_data_FilterDateRealmProxy.FilterDateColumnInfo) realm.getSchema().getColumnInfo(FilterDate.class), dateObj, true, cache, flags));
            }
        }

        FilterTime timeObj = realmObjectSource.realmGet$time();
        if (timeObj == null) {
            builder.addNull(columnInfo.timeColKey);
        } else {
            FilterTime cachetimeObj = (FilterTime) cache.get(timeObj);
            if (cachetimeObj != null) {
                builder.addObject(columnInfo.timeColKey, cachetimeObj);
            } else {
                builder.addObject(columnInfo.timeColKey, com_solvonia_app_model_data_FilterTimeRealmProxy.copyOrUpdate(realm, (com_solvonia_app_model_data_FilterTimeRealmProxy.FilterTimeColumnInfo) realm.getSchema().getColumnInfo(FilterTime.class), timeObj, true, cache, flags));
            }
        }

        // Nothing is written before this call; it applies all collected values to the row whose
        // key the builder holds.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object, such as one whose row was deleted or whose Realm was closed, prints a
        // fixed text instead of reading columns, which would throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("FilterList = proxy[");
        stringBuilder.append("{tagTypeKey:");
        stringBuilder.append(realmGet$tagTypeKey());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{destination:");
        stringBuilder.append(realmGet$destination());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        // Only id is checked for null, since it is the one nullable string column.
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{valueType:");
        stringBuilder.append(realmGet$valueType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{filterOptionList:");
        // Lists are shown by size only, e.g. "RealmList<FilterTag>[3]", so printing never walks
        // linked objects.
        stringBuilder.append("RealmList<FilterTag>[").append(realmGet$filterOptionList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{filterTagList:");
        stringBuilder.append("RealmList<FilterTag>[").append(realmGet$filterTagList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{date:");
        // Links print the class name or "null", never the linked object's fields.
        stringBuilder.append(realmGet$date() != null ? "FilterDate" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{time:");
        stringBuilder.append(realmGet$time() != null ? "FilterTime" : "null");
        stringBuilder.append("}");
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
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit key is folded into an int by XOR with its high half; key 5 gives 5, while key
        // 4294967297 gives 4294967296, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        com_solvonia_app_model_data_FilterListRealmProxy aFilterList = (com_solvonia_app_model_data_FilterListRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aFilterList.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        // A frozen and a live view of the same row are not equal, and neither are two views at
        // different versions, since their data can differ.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aFilterList.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same table and same object key means the same row once the checks above have passed.
        if (proxyState.getRow$realm().getObjectKey() != aFilterList.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
