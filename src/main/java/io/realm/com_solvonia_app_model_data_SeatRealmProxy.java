/*
 * Maps the Seat model onto a Realm table row: each realmGet$/realmSet$ accessor reads or writes
 * one of ten columns through the keys cached in SeatColumnInfo, and setters refuse null for every
 * column except seatState. Static helpers build the expected schema, fill objects from a
 * JSONObject or a JsonReader stream, copy or insert unmanaged Seats, and make detached copies.
 * Instances are wired through the thread-local BaseRealm.objectContext: newProxyInstance fills it,
 * construction reads it via realm$injectObjectContext, and the context is cleared afterwards. The
 * copy and insert helpers share caller-supplied maps so each source object yields one row.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.solvonia.app.model.data.Seat;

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
 * Subclass of Seat whose state lives in proxyState and the bound row rather than in Seat's own
 * fields; equality and hashing follow the underlying row, not the field values.
 */
public class com_solvonia_app_model_data_SeatRealmProxy extends Seat implements RealmObjectProxy, com_solvonia_app_model_data_SeatRealmProxyInterface {
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and handed out by getExpectedObjectSchemaInfo, so every
     * caller shares the same instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Column keys for the ten Seat columns; assigned in realm$injectObjectContext and used by
     * every accessor to address the row.
     */
    private SeatColumnInfo columnInfo;
    /**
     * Realm, row and construction flags for this instance; null until realm$injectObjectContext
     * runs.
     */
    private ProxyState<Seat> proxyState;

    /**
     * proxyState must already have been set by realm$injectObjectContext by the time this body
     * runs, otherwise this call throws NullPointerException; marking construction finished
     * switches the setters from the default-value path to the checked write path.
     */
    com_solvonia_app_model_data_SeatRealmProxy() {
        this.proxyState.setConstructionFinished();
    }

    @Override // io.realm.internal.RealmObjectProxy
    public void realm$injectObjectContext() {
        // Later calls return here, so the first context injected stays bound for the life of the
        // proxy.
        if (this.proxyState != null) {
            return;
        }
        // This context is filled by newProxyInstance immediately before the constructor runs and
        // cleared right after, so injection only sees the intended Realm and row during that
        // window.
        BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.objectContext.get();
        // The cast assumes the context holds Seat column info, which newProxyInstance supplies
        // from the schema for Seat.class.
        this.columnInfo = (SeatColumnInfo) realmObjectContext.getColumnInfo();
        ProxyState<Seat> proxyState = new ProxyState<>(this);
        this.proxyState = proxyState;
        proxyState.setRealm$realm(realmObjectContext.getRealm());
        this.proxyState.setRow$realm(realmObjectContext.getRow());
        // acceptDefaultValue decides whether setter calls made during construction write to the
        // row; newProxyInstance passes false.
        this.proxyState.setAcceptDefaultValue$realm(realmObjectContext.getAcceptDefaultValue());
        this.proxyState.setExcludeFields$realm(realmObjectContext.getExcludeFields());
    }

    @Override // com.solvonia.app.model.data.Seat, io.realm.com_solvonia_app_model_data_SeatRealmProxyInterface
    public String realmGet$id() {
        // Runs the Realm's validity check, which in Realm throws IllegalStateException for a
        // closed instance or a call from the wrong thread, before reading the id column of the
        // bound row.
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.idColKey);
    }

    @Override // com.solvonia.app.model.data.Seat, io.realm.com_solvonia_app_model_data_SeatRealmProxyInterface
    public void realmSet$id(String value) {
        // While the proxy is still being constructed, writes go straight to the table with the
        // default flag set, or are dropped entirely when default values are not accepted.
        if (this.proxyState.isUnderConstruction()) {
            // With acceptDefaultValue false, as when newProxyInstance wraps an existing row, this
            // returns so nothing written during construction reaches the stored id.
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            if (value != null) {
                // The trailing true is the table's default-value flag, marking this as a default
                // write rather than an ordinary set.
                row.getTable().setString(this.columnInfo.idColKey, row.getObjectKey(), value, true);
                return;
            }
            // id is required in the schema, so null is rejected on both the construction path and
            // the normal path.
            throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
        }
        // Normal path after construction: validate the Realm, then write through the Row.
        this.proxyState.getRealm$realm().checkIfValid();
        if (value != null) {
            this.proxyState.getRow$realm().setString(this.columnInfo.idColKey, value);
            return;
        }
        throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
    }

    @Override // com.solvonia.app.model.data.Seat, io.realm.com_solvonia_app_model_data_SeatRealmProxyInterface
    public String realmGet$idSector() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.idSectorColKey);
    }

    @Override // com.solvonia.app.model.data.Seat, io.realm.com_solvonia_app_model_data_SeatRealmProxyInterface
    public void realmSet$idSector(String value) {
        // Same construction-time rule as realmSet$id: dropped without acceptDefaultValue, a
        // default-flagged table write otherwise.
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            if (value != null) {
                row.getTable().setString(this.columnInfo.idSectorColKey, row.getObjectKey(), value, true);
                return;
            }
            // idSector is a required column, so null throws before anything is written.
            throw new IllegalArgumentException("Trying to set non-nullable field 'idSector' to null.");
        }
        this.proxyState.getRealm$realm().checkIfValid();
        if (value != null) {
            this.proxyState.getRow$realm().setString(this.columnInfo.idSectorColKey, value);
            return;
        }
        throw new IllegalArgumentException("Trying to set non-nullable field 'idSector' to null.");
    }

    @Override // com.solvonia.app.model.data.Seat, io.realm.com_solvonia_app_model_data_SeatRealmProxyInterface
    public String realmGet$row() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.rowColKey);
    }

    @Override // com.solvonia.app.model.data.Seat, io.realm.com_solvonia_app_model_data_SeatRealmProxyInterface
    public void realmSet$row(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            if (value != null) {
                row.getTable().setString(this.columnInfo.rowColKey, row.getObjectKey(), value, true);
                return;
            }
            // row is required as well; the exception leaves the stored value unchanged because it
            // is thrown before any write.
            throw new IllegalArgumentException("Trying to set non-nullable field 'row' to null.");
        }
        this.proxyState.getRealm$realm().checkIfValid();
        if (value != null) {
            this.proxyState.getRow$realm().setString(this.columnInfo.rowColKey, value);
            return;
        }
        throw new IllegalArgumentException("Trying to set non-nullable field 'row' to null.");
    }

    @Override // com.solvonia.app.model.data.Seat, io.realm.com_solvonia_app_model_data_SeatRealmProxyInterface
    public String realmGet$seat() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.seatColKey);
    }

    @Override // com.solvonia.app.model.data.Seat, io.realm.com_solvonia_app_model_data_SeatRealmProxyInterface
    public void realmSet$seat(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            if (value != null) {
                row.getTable().setString(this.columnInfo.seatColKey, row.getObjectKey(), value, true);
                return;
            }
            // seat is required; the field name in the message identifies which input supplied the
            // null.
            throw new IllegalArgumentException("Trying to set non-nullable field 'seat' to null.");
        }
        this.proxyState.getRealm$realm().checkIfValid();
        if (value != null) {
            this.proxyState.getRow$realm().setString(this.columnInfo.seatColKey, value);
            return;
        }
        throw new IllegalArgumentException("Trying to set non-nullable field 'seat' to null.");
    }

    @Override // com.solvonia.app.model.data.Seat, io.realm.com_solvonia_app_model_data_SeatRealmProxyInterface
    public float realmGet$x() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getFloat(this.columnInfo.xColKey);
    }

    @Override // com.solvonia.app.model.data.Seat, io.realm.com_solvonia_app_model_data_SeatRealmProxyInterface
    public void realmSet$x(float value) {
        // No null check is needed because a primitive float cannot be null; otherwise this follows
        // the same construction-time rules as the string setters.
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            row.getTable().setFloat(this.columnInfo.xColKey, row.getObjectKey(), value, true);
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        this.proxyState.getRow$realm().setFloat(this.columnInfo.xColKey, value);
    }

    @Override // com.solvonia.app.model.data.Seat, io.realm.com_solvonia_app_model_data_SeatRealmProxyInterface
    public float realmGet$y() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getFloat(this.columnInfo.yColKey);
    }

    @Override // com.solvonia.app.model.data.Seat, io.realm.com_solvonia_app_model_data_SeatRealmProxyInterface
    public void realmSet$y(float value) {
        // Same two paths as realmSet$x, writing the y column.
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            row.getTable().setFloat(this.columnInfo.yColKey, row.getObjectKey(), value, true);
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        this.proxyState.getRow$realm().setFloat(this.columnInfo.yColKey, value);
    }

    @Override // com.solvonia.app.model.data.Seat, io.realm.com_solvonia_app_model_data_SeatRealmProxyInterface
    public float realmGet$width() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getFloat(this.columnInfo.widthColKey);
    }

    @Override // com.solvonia.app.model.data.Seat, io.realm.com_solvonia_app_model_data_SeatRealmProxyInterface
    public void realmSet$width(float value) {
        // width, like the other float columns, is written exactly as given; no range check rejects
        // negative or NaN values.
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            row.getTable().setFloat(this.columnInfo.widthColKey, row.getObjectKey(), value, true);
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        this.proxyState.getRow$realm().setFloat(this.columnInfo.widthColKey, value);
    }

    @Override // com.solvonia.app.model.data.Seat, io.realm.com_solvonia_app_model_data_SeatRealmProxyInterface
    public float realmGet$height() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getFloat(this.columnInfo.heightColKey);
    }

    @Override // com.solvonia.app.model.data.Seat, io.realm.com_solvonia_app_model_data_SeatRealmProxyInterface
    public void realmSet$height(float value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            row.getTable().setFloat(this.columnInfo.heightColKey, row.getObjectKey(), value, true);
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        this.proxyState.getRow$realm().setFloat(this.columnInfo.heightColKey, value);
    }

    @Override // com.solvonia.app.model.data.Seat, io.realm.com_solvonia_app_model_data_SeatRealmProxyInterface
    public String realmGet$seatState() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.seatStateColKey);
    }

    @Override // com.solvonia.app.model.data.Seat, io.realm.com_solvonia_app_model_data_SeatRealmProxyInterface
    public void realmSet$seatState(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            // Null is stored explicitly with setNull rather than rejected, because seatState is
            // declared optional.
            if (value == null) {
                row.getTable().setNull(this.columnInfo.seatStateColKey, row.getObjectKey(), true);
                return;
            } else {
                row.getTable().setString(this.columnInfo.seatStateColKey, row.getObjectKey(), value, true);
                return;
            }
        }
        this.proxyState.getRealm$realm().checkIfValid();
        // After construction the same choice between setNull and setString is made through the
        // Row, once the Realm is validated.
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.seatStateColKey);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.seatStateColKey, value);
        }
    }

    @Override // com.solvonia.app.model.data.Seat, io.realm.com_solvonia_app_model_data_SeatRealmProxyInterface
    public String realmGet$idTypeOfSeat() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.idTypeOfSeatColKey);
    }

    @Override // com.solvonia.app.model.data.Seat, io.realm.com_solvonia_app_model_data_SeatRealmProxyInterface
    public void realmSet$idTypeOfSeat(String value) {
        // idTypeOfSeat is required like id, so null throws on both paths.
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            if (value != null) {
                row.getTable().setString(this.columnInfo.idTypeOfSeatColKey, row.getObjectKey(), value, true);
                return;
            }
            throw new IllegalArgumentException("Trying to set non-nullable field 'idTypeOfSeat' to null.");
        }
        this.proxyState.getRealm$realm().checkIfValid();
        if (value != null) {
            this.proxyState.getRow$realm().setString(this.columnInfo.idTypeOfSeatColKey, value);
            return;
        }
        throw new IllegalArgumentException("Trying to set non-nullable field 'idTypeOfSeat' to null.");
    }

    /**
     * Describes the table this class expects: ten persisted properties and no computed ones,
     * registered under the name held in ClassNameHelper.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", ClassNameHelper.INTERNAL_CLASS_NAME, false, 10, 0);
        // The three trailing flags are primary key, indexed and required; no column is a primary
        // key or indexed, and all but seatState are required.
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "idSector", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "row", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "seat", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "x", RealmFieldType.FLOAT, false, false, true);
        builder.addPersistedProperty("", "y", RealmFieldType.FLOAT, false, false, true);
        builder.addPersistedProperty("", "width", RealmFieldType.FLOAT, false, false, true);
        builder.addPersistedProperty("", "height", RealmFieldType.FLOAT, false, false, true);
        // The only property with required set to false, matching the null handling in
        // realmSet$seatState.
        builder.addPersistedProperty("", "seatState", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "idTypeOfSeat", RealmFieldType.STRING, false, false, true);
        return builder.build();
    }

    /**
     * Returns the shared instance built at class load rather than a fresh one per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column keys from the live schema, so the keys reflect the opened Realm file rather
     * than fixed constants.
     */
    public static SeatColumnInfo createColumnInfo(OsSchemaInfo osSchemaInfo) {
        return new SeatColumnInfo(osSchemaInfo);
    }

    /**
     * Creates a managed Seat first, then applies only the keys present in json; keys that are
     * absent leave whatever the new row already holds.
     */
    public static Seat createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        // The true argument lets setters write while the object is under construction, and the
        // empty list excludes no fields.
        Seat seat = realm.createObjectInternal(Seat.class, true, Collections.emptyList());
        com_solvonia_app_model_data_SeatRealmProxyInterface proxyInterface = (com_solvonia_app_model_data_SeatRealmProxyInterface) seat;
        if (json.has("id")) {
            // A JSON null on this required field reaches realmSet$id(null), which throws
            // IllegalArgumentException on the managed object.
            if (json.isNull("id")) {
                proxyInterface.realmSet$id(null);
            } else {
                proxyInterface.realmSet$id(json.getString("id"));
            }
        }
        if (json.has("idSector")) {
            if (json.isNull("idSector")) {
                proxyInterface.realmSet$idSector(null);
            } else {
                proxyInterface.realmSet$idSector(json.getString("idSector"));
            }
        }
        if (json.has("row")) {
            if (json.isNull("row")) {
                proxyInterface.realmSet$row(null);
            } else {
                proxyInterface.realmSet$row(json.getString("row"));
            }
        }
        if (json.has("seat")) {
            if (json.isNull("seat")) {
                proxyInterface.realmSet$seat(null);
            } else {
                proxyInterface.realmSet$seat(json.getString("seat"));
            }
        }
        if (json.has("x")) {
            // Float fields reject JSON null here directly, since there is no null to pass to a
            // float setter.
            if (json.isNull("x")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'x' to null.");
            }
            // getDouble is narrowed to float, so for example 0.1 is stored as the nearest float,
            // about 0.100000001.
            proxyInterface.realmSet$x((float) json.getDouble("x"));
        }
        if (json.has("y")) {
            if (json.isNull("y")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'y' to null.");
            }
            proxyInterface.realmSet$y((float) json.getDouble("y"));
        }
        if (json.has("width")) {
            if (json.isNull("width")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'width' to null.");
            }
            proxyInterface.realmSet$width((float) json.getDouble("width"));
        }
        if (json.has("height")) {
            if (json.isNull("height")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'height' to null.");
            }
            proxyInterface.realmSet$height((float) json.getDouble("height"));
        }
        if (json.has("seatState")) {
            // null is a legal value for seatState and is written as such.
            if (json.isNull("seatState")) {
                proxyInterface.realmSet$seatState(null);
            } else {
                proxyInterface.realmSet$seatState(json.getString("seatState"));
            }
        }
        if (json.has("idTypeOfSeat")) {
            if (json.isNull("idTypeOfSeat")) {
                proxyInterface.realmSet$idTypeOfSeat(null);
            } else {
                proxyInterface.realmSet$idTypeOfSeat(json.getString("idTypeOfSeat"));
            }
        }
        // The returned Seat is the managed object created at the start, not a copy of it.
        return seat;
    }

    /**
     * Reads one JSON object into an unmanaged Seat, accepting keys in any order, then copies it
     * into the Realm only after the whole object has been read.
     */
    public static Seat createUsingJsonStream(Realm realm, JsonReader jsonReader) throws IOException {
        // A plain Seat, not a proxy, so the setter calls below act on an in-memory object until
        // copyToRealm.
        Seat newSeat = new Seat();
        com_solvonia_app_model_data_SeatRealmProxyInterface proxyInterface = (com_solvonia_app_model_data_SeatRealmProxyInterface) newSeat;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            if (nextName.equals("id")) {
                // peek checks for JSON null before consuming, because nextString accepts only
                // string or number tokens.
                if (jsonReader.peek() != JsonToken.NULL) {
                    proxyInterface.realmSet$id(jsonReader.nextString());
                } else {
                    // The null token must still be consumed so the reader advances to the next
                    // name.
                    jsonReader.skipValue();
                    proxyInterface.realmSet$id(null);
                }
            } else if (nextName.equals("idSector")) {
                if (jsonReader.peek() != JsonToken.NULL) {
                    proxyInterface.realmSet$idSector(jsonReader.nextString());
                } else {
                    jsonReader.skipValue();
                    proxyInterface.realmSet$idSector(null);
                }
            } else if (nextName.equals("row")) {
                if (jsonReader.peek() != JsonToken.NULL) {
                    proxyInterface.realmSet$row(jsonReader.nextString());
                } else {
                    jsonReader.skipValue();
                    proxyInterface.realmSet$row(null);
                }
            } else if (nextName.equals("seat")) {
                if (jsonReader.peek() != JsonToken.NULL) {
                    proxyInterface.realmSet$seat(jsonReader.nextString());
                } else {
                    jsonReader.skipValue();
                    proxyInterface.realmSet$seat(null);
                }
            } else if (nextName.equals("x")) {
                if (jsonReader.peek() != JsonToken.NULL) {
                    // Android's JsonReader.nextDouble also parses numeric strings; the result is
                    // then narrowed to float.
                    proxyInterface.realmSet$x((float) jsonReader.nextDouble());
                } else {
                    // Required float: a JSON null is consumed and then rejected with
                    // IllegalArgumentException, which ends the read of this object.
                    jsonReader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'x' to null.");
                }
            } else if (nextName.equals("y")) {
                if (jsonReader.peek() != JsonToken.NULL) {
                    proxyInterface.realmSet$y((float) jsonReader.nextDouble());
                } else {
                    jsonReader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'y' to null.");
                }
            } else if (nextName.equals("width")) {
                if (jsonReader.peek() != JsonToken.NULL) {
                    proxyInterface.realmSet$width((float) jsonReader.nextDouble());
                } else {
                    jsonReader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'width' to null.");
                }
            } else if (nextName.equals("height")) {
                if (jsonReader.peek() != JsonToken.NULL) {
                    proxyInterface.realmSet$height((float) jsonReader.nextDouble());
                } else {
                    jsonReader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'height' to null.");
                }
            } else if (nextName.equals("seatState")) {
                if (jsonReader.peek() != JsonToken.NULL) {
                    proxyInterface.realmSet$seatState(jsonReader.nextString());
                } else {
                    jsonReader.skipValue();
                    proxyInterface.realmSet$seatState(null);
                }
            } else if (nextName.equals("idTypeOfSeat")) {
                if (jsonReader.peek() != JsonToken.NULL) {
                    proxyInterface.realmSet$idTypeOfSeat(jsonReader.nextString());
                } else {
                    jsonReader.skipValue();
                    proxyInterface.realmSet$idTypeOfSeat(null);
                }
            } else {
                // Unknown keys are skipped, including nested objects or arrays, so extra fields in
                // the input are ignored.
                jsonReader.skipValue();
            }
        }
        // Consumes the closing brace so the caller's reader is positioned after this object.
        jsonReader.endObject();
        // copyToRealm makes a managed Seat from the unmanaged one; the managed instance is what
        // the caller receives.
        return realm.copyToRealm(newSeat);
    }

    /**
     * Wraps an existing row in a new proxy by handing the Realm, row and column info to the
     * constructor through the thread-local context.
     */
    static com_solvonia_app_model_data_SeatRealmProxy newProxyInstance(BaseRealm baseRealm, Row row) {
        BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.objectContext.get();
        // acceptDefaultValue is false here, so setter calls made while the proxy is under
        // construction do not write to the row.
        realmObjectContext.set(baseRealm, row, baseRealm.getSchema().getColumnInfo(Seat.class), false, Collections.emptyList());
        com_solvonia_app_model_data_SeatRealmProxy proxy = new com_solvonia_app_model_data_SeatRealmProxy();
        // Cleared right after construction so this row and Realm are not left in the thread-local
        // context for later constructions on this thread.
        realmObjectContext.clear();
        return proxy;
    }

    /**
     * Returns the same object when it is already managed by a Realm at the same path, otherwise
     * reuses a copy recorded in map or makes a new one.
     */
    public static Seat copyOrUpdate(Realm realm, SeatColumnInfo seatColumnInfo, Seat seat, boolean update, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        // Frozen objects skip this shortcut and fall through to the map lookup and copy.
        if ((seat instanceof RealmObjectProxy) && !RealmObject.isFrozen(seat)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) seat;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm sourceRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // Managed objects from a Realm on another thread are rejected before any path
                // comparison.
                if (sourceRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file path means the object already lives in this Realm, so no copy is made.
                if (sourceRealm.getPath().equals(realm.getPath())) {
                    return seat;
                }
            }
        }
        BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.objectContext.get();
        // map records source objects already copied during this operation; a hit returns that
        // earlier copy so one source never becomes two rows.
        RealmModel realmModel = map.get(seat);
        return realmModel != null ? (Seat) realmModel : copy(realm, seatColumnInfo, seat, update, map, set);
    }

    /**
     * Writes all ten values of seat into a new row in one OsObjectBuilder call and returns a proxy
     * bound to that row.
     */
    public static Seat copy(Realm realm, SeatColumnInfo seatColumnInfo, Seat seat, boolean update, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        // This lookup also covers callers that reach copy directly without going through
        // copyOrUpdate.
        RealmObjectProxy realmObjectProxy = map.get(seat);
        if (realmObjectProxy != null) {
            return (Seat) realmObjectProxy;
        }
        com_solvonia_app_model_data_SeatRealmProxyInterface proxyInterface = (com_solvonia_app_model_data_SeatRealmProxyInterface) seat;
        Table table = realm.getTable(Seat.class);
        // set carries the import flags for this call into the builder.
        OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, set);
        // The builder collects values first; no row exists until createNewObject runs.
        osObjectBuilder.addString(seatColumnInfo.idColKey, proxyInterface.realmGet$id());
        osObjectBuilder.addString(seatColumnInfo.idSectorColKey, proxyInterface.realmGet$idSector());
        osObjectBuilder.addString(seatColumnInfo.rowColKey, proxyInterface.realmGet$row());
        osObjectBuilder.addString(seatColumnInfo.seatColKey, proxyInterface.realmGet$seat());
        osObjectBuilder.addFloat(seatColumnInfo.xColKey, proxyInterface.realmGet$x());
        osObjectBuilder.addFloat(seatColumnInfo.yColKey, proxyInterface.realmGet$y());
        osObjectBuilder.addFloat(seatColumnInfo.widthColKey, proxyInterface.realmGet$width());
        osObjectBuilder.addFloat(seatColumnInfo.heightColKey, proxyInterface.realmGet$height());
        osObjectBuilder.addString(seatColumnInfo.seatStateColKey, proxyInterface.realmGet$seatState());
        osObjectBuilder.addString(seatColumnInfo.idTypeOfSeatColKey, proxyInterface.realmGet$idTypeOfSeat());
        // createNewObject writes the row and newProxyInstance wraps it; Seat has no link columns,
        // so nothing further is copied recursively.
        com_solvonia_app_model_data_SeatRealmProxy newProxyInstance = newProxyInstance(realm, osObjectBuilder.createNewObject());
        // Recording the pair lets later references to the same source in this operation return
        // this proxy.
        map.put(seat, newProxyInstance);
        return newProxyInstance;
    }

    /**
     * Inserts seat as a new row without building a proxy and returns the row's object key; objects
     * already managed by a Realm at the same path return their existing key instead.
     */
    public static long insert(Realm realm, Seat seat, Map<RealmModel, Long> map) {
        if ((seat instanceof RealmObjectProxy) && !RealmObject.isFrozen(seat)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) seat;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Seat.class);
        long nativePtr = table.getNativePtr();
        // Column keys are read from the Realm's schema on each call, not from a proxy's cached
        // info.
        SeatColumnInfo seatColumnInfo = (SeatColumnInfo) realm.getSchema().getColumnInfo(Seat.class);
        // The row is created empty and then filled column by column with native setters.
        long createRow = OsObject.createRow(table);
        // The key is stored in map before the fields are written, so callers can resolve this
        // object to its row key.
        map.put(seat, createRow);
        com_solvonia_app_model_data_SeatRealmProxyInterface proxyInterface = (com_solvonia_app_model_data_SeatRealmProxyInterface) seat;
        String realmGet$id = proxyInterface.realmGet$id();
        // Null strings are skipped rather than written, leaving the column at whatever value the
        // new empty row starts with.
        if (realmGet$id != null) {
            // The final false is the default-value flag, so these are ordinary writes.
            Table.nativeSetString(nativePtr, seatColumnInfo.idColKey, createRow, realmGet$id, false);
        }
        String realmGet$idSector = proxyInterface.realmGet$idSector();
        if (realmGet$idSector != null) {
            Table.nativeSetString(nativePtr, seatColumnInfo.idSectorColKey, createRow, realmGet$idSector, false);
        }
        String realmGet$row = proxyInterface.realmGet$row();
        if (realmGet$row != null) {
            Table.nativeSetString(nativePtr, seatColumnInfo.rowColKey, createRow, realmGet$row, false);
        }
        String realmGet$seat = proxyInterface.realmGet$seat();
        if (realmGet$seat != null) {
            Table.nativeSetString(nativePtr, seatColumnInfo.seatColKey, createRow, realmGet$seat, false);
        }
        // Float columns are always written because a primitive float has no null case.
        Table.nativeSetFloat(nativePtr, seatColumnInfo.xColKey, createRow, proxyInterface.realmGet$x(), false);
        Table.nativeSetFloat(nativePtr, seatColumnInfo.yColKey, createRow, proxyInterface.realmGet$y(), false);
        Table.nativeSetFloat(nativePtr, seatColumnInfo.widthColKey, createRow, proxyInterface.realmGet$width(), false);
        Table.nativeSetFloat(nativePtr, seatColumnInfo.heightColKey, createRow, proxyInterface.realmGet$height(), false);
        String realmGet$seatState = proxyInterface.realmGet$seatState();
        if (realmGet$seatState != null) {
            Table.nativeSetString(nativePtr, seatColumnInfo.seatStateColKey, createRow, realmGet$seatState, false);
        }
        String realmGet$idTypeOfSeat = proxyInterface.realmGet$idTypeOfSeat();
        if (realmGet$idTypeOfSeat != null) {
            Table.nativeSetString(nativePtr, seatColumnInfo.idTypeOfSeatColKey, createRow, realmGet$idTypeOfSeat, false);
        }
        return createRow;
    }

    /**
     * Bulk form of insert: the table pointer and column info are fetched once and reused for every
     * element.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> it, Map<RealmModel, Long> map) {
        Table table = realm.getTable(Seat.class);
        long nativePtr = table.getNativePtr();
        SeatColumnInfo seatColumnInfo = (SeatColumnInfo) realm.getSchema().getColumnInfo(Seat.class);
        while (it.hasNext()) {
            Seat seat = (Seat) it.next();
            // Objects already in map, including repeats within the iterator, are skipped, so each
            // source yields at most one row.
            if (!map.containsKey(seat)) {
                if ((seat instanceof RealmObjectProxy) && !RealmObject.isFrozen(seat)) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) seat;
                    if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // Already-managed objects from the same file contribute their existing key
                        // and get no new row.
                        map.put(seat, realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                // From here the steps match the single-object insert.
                long createRow = OsObject.createRow(table);
                map.put(seat, createRow);
                com_solvonia_app_model_data_SeatRealmProxyInterface proxyInterface = (com_solvonia_app_model_data_SeatRealmProxyInterface) seat;
                String realmGet$id = proxyInterface.realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetString(nativePtr, seatColumnInfo.idColKey, createRow, realmGet$id, false);
                }
                String realmGet$idSector = proxyInterface.realmGet$idSector();
                if (realmGet$idSector != null) {
                    Table.nativeSetString(nativePtr, seatColumnInfo.idSectorColKey, createRow, realmGet$idSector, false);
                }
                String realmGet$row = proxyInterface.realmGet$row();
                if (realmGet$row != null) {
                    Table.nativeSetString(nativePtr, seatColumnInfo.rowColKey, createRow, realmGet$row, false);
                }
                String realmGet$seat = proxyInterface.realmGet$seat();
                if (realmGet$seat != null) {
                    Table.nativeSetString(nativePtr, seatColumnInfo.seatColKey, createRow, realmGet$seat, false);
                }
                Table.nativeSetFloat(nativePtr, seatColumnInfo.xColKey, createRow, proxyInterface.realmGet$x(), false);
                Table.nativeSetFloat(nativePtr, seatColumnInfo.yColKey, createRow, proxyInterface.realmGet$y(), false);
                Table.nativeSetFloat(nativePtr, seatColumnInfo.widthColKey, createRow, proxyInterface.realmGet$width(), false);
                Table.nativeSetFloat(nativePtr, seatColumnInfo.heightColKey, createRow, proxyInterface.realmGet$height(), false);
                String realmGet$seatState = proxyInterface.realmGet$seatState();
                if (realmGet$seatState != null) {
                    Table.nativeSetString(nativePtr, seatColumnInfo.seatStateColKey, createRow, realmGet$seatState, false);
                }
                String realmGet$idTypeOfSeat = proxyInterface.realmGet$idTypeOfSeat();
                if (realmGet$idTypeOfSeat != null) {
                    Table.nativeSetString(nativePtr, seatColumnInfo.idTypeOfSeatColKey, createRow, realmGet$idTypeOfSeat, false);
                }
            }
        }
    }

    /**
     * Like insert, but every string column is written explicitly, with setNull when the value is
     * null. The schema defines no primary key, so there is no existing row to match and an
     * unmanaged Seat gets a new row each call.
     */
    public static long insertOrUpdate(Realm realm, Seat seat, Map<RealmModel, Long> map) {
        if ((seat instanceof RealmObjectProxy) && !RealmObject.isFrozen(seat)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) seat;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Seat.class);
        long nativePtr = table.getNativePtr();
        SeatColumnInfo seatColumnInfo = (SeatColumnInfo) realm.getSchema().getColumnInfo(Seat.class);
        long createRow = OsObject.createRow(table);
        map.put(seat, createRow);
        com_solvonia_app_model_data_SeatRealmProxyInterface proxyInterface = (com_solvonia_app_model_data_SeatRealmProxyInterface) seat;
        String realmGet$id = proxyInterface.realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(nativePtr, seatColumnInfo.idColKey, createRow, realmGet$id, false);
        } else {
            // Writing null explicitly differs from insert, which leaves the column untouched when
            // the value is null.
            Table.nativeSetNull(nativePtr, seatColumnInfo.idColKey, createRow, false);
        }
        String realmGet$idSector = proxyInterface.realmGet$idSector();
        if (realmGet$idSector != null) {
            Table.nativeSetString(nativePtr, seatColumnInfo.idSectorColKey, createRow, realmGet$idSector, false);
        } else {
            Table.nativeSetNull(nativePtr, seatColumnInfo.idSectorColKey, createRow, false);
        }
        String realmGet$row = proxyInterface.realmGet$row();
        if (realmGet$row != null) {
            Table.nativeSetString(nativePtr, seatColumnInfo.rowColKey, createRow, realmGet$row, false);
        } else {
            Table.nativeSetNull(nativePtr, seatColumnInfo.rowColKey, createRow, false);
        }
        String realmGet$seat = proxyInterface.realmGet$seat();
        if (realmGet$seat != null) {
            Table.nativeSetString(nativePtr, seatColumnInfo.seatColKey, createRow, realmGet$seat, false);
        } else {
            Table.nativeSetNull(nativePtr, seatColumnInfo.seatColKey, createRow, false);
        }
        // Floats are written unconditionally, exactly as in insert.
        Table.nativeSetFloat(nativePtr, seatColumnInfo.xColKey, createRow, proxyInterface.realmGet$x(), false);
        Table.nativeSetFloat(nativePtr, seatColumnInfo.yColKey, createRow, proxyInterface.realmGet$y(), false);
        Table.nativeSetFloat(nativePtr, seatColumnInfo.widthColKey, createRow, proxyInterface.realmGet$width(), false);
        Table.nativeSetFloat(nativePtr, seatColumnInfo.heightColKey, createRow, proxyInterface.realmGet$height(), false);
        String realmGet$seatState = proxyInterface.realmGet$seatState();
        if (realmGet$seatState != null) {
            Table.nativeSetString(nativePtr, seatColumnInfo.seatStateColKey, createRow, realmGet$seatState, false);
        } else {
            Table.nativeSetNull(nativePtr, seatColumnInfo.seatStateColKey, createRow, false);
        }
        String realmGet$idTypeOfSeat = proxyInterface.realmGet$idTypeOfSeat();
        if (realmGet$idTypeOfSeat != null) {
            Table.nativeSetString(nativePtr, seatColumnInfo.idTypeOfSeatColKey, createRow, realmGet$idTypeOfSeat, false);
        } else {
            Table.nativeSetNull(nativePtr, seatColumnInfo.idTypeOfSeatColKey, createRow, false);
        }
        return createRow;
    }

    /**
     * Bulk form of insertOrUpdate, with the same map-based skipping as the bulk insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> it, Map<RealmModel, Long> map) {
        Table table = realm.getTable(Seat.class);
        long nativePtr = table.getNativePtr();
        SeatColumnInfo seatColumnInfo = (SeatColumnInfo) realm.getSchema().getColumnInfo(Seat.class);
        while (it.hasNext()) {
            Seat seat = (Seat) it.next();
            // Duplicate entries in the iterator are written once, because the first occurrence
            // puts the object in map.
            if (!map.containsKey(seat)) {
                if ((seat instanceof RealmObjectProxy) && !RealmObject.isFrozen(seat)) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) seat;
                    if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        map.put(seat, realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long createRow = OsObject.createRow(table);
                map.put(seat, createRow);
                com_solvonia_app_model_data_SeatRealmProxyInterface proxyInterface = (com_solvonia_app_model_data_SeatRealmProxyInterface) seat;
                String realmGet$id = proxyInterface.realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetString(nativePtr, seatColumnInfo.idColKey, createRow, realmGet$id, false);
                } else {
                    Table.nativeSetNull(nativePtr, seatColumnInfo.idColKey, createRow, false);
                }
                String realmGet$idSector = proxyInterface.realmGet$idSector();
                if (realmGet$idSector != null) {
                    Table.nativeSetString(nativePtr, seatColumnInfo.idSectorColKey, createRow, realmGet$idSector, false);
                } else {
                    Table.nativeSetNull(nativePtr, seatColumnInfo.idSectorColKey, createRow, false);
                }
                String realmGet$row = proxyInterface.realmGet$row();
                if (realmGet$row != null) {
                    Table.nativeSetString(nativePtr, seatColumnInfo.rowColKey, createRow, realmGet$row, false);
                } else {
                    Table.nativeSetNull(nativePtr, seatColumnInfo.rowColKey, createRow, false);
                }
                String realmGet$seat = proxyInterface.realmGet$seat();
                if (realmGet$seat != null) {
                    Table.nativeSetString(nativePtr, seatColumnInfo.seatColKey, createRow, realmGet$seat, false);
                } else {
                    Table.nativeSetNull(nativePtr, seatColumnInfo.seatColKey, createRow, false);
                }
                Table.nativeSetFloat(nativePtr, seatColumnInfo.xColKey, createRow, proxyInterface.realmGet$x(), false);
                Table.nativeSetFloat(nativePtr, seatColumnInfo.yColKey, createRow, proxyInterface.realmGet$y(), false);
                Table.nativeSetFloat(nativePtr, seatColumnInfo.widthColKey, createRow, proxyInterface.realmGet$width(), false);
                Table.nativeSetFloat(nativePtr, seatColumnInfo.heightColKey, createRow, proxyInterface.realmGet$height(), false);
                String realmGet$seatState = proxyInterface.realmGet$seatState();
                if (realmGet$seatState != null) {
                    Table.nativeSetString(nativePtr, seatColumnInfo.seatStateColKey, createRow, realmGet$seatState, false);
                } else {
                    Table.nativeSetNull(nativePtr, seatColumnInfo.seatStateColKey, createRow, false);
                }
                String realmGet$idTypeOfSeat = proxyInterface.realmGet$idTypeOfSeat();
                if (realmGet$idTypeOfSeat != null) {
                    Table.nativeSetString(nativePtr, seatColumnInfo.idTypeOfSeatColKey, createRow, realmGet$idTypeOfSeat, false);
                } else {
                    Table.nativeSetNull(nativePtr, seatColumnInfo.idTypeOfSeatColKey, createRow, false);
                }
            }
        }
    }

    /**
     * Copies a managed Seat into a plain Seat object outside the Realm, using map to reuse copies
     * and depth limits to bound the walk.
     */
    public static Seat createDetachedCopy(Seat seat, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> map) {
        Seat detachedSeat;
        // Beyond maxDepth or for a null source the result is null; for example currentDepth 1 with
        // maxDepth 0 returns null, while currentDepth 0 copies.
        if (currentDepth > maxDepth || seat == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cacheData = map.get(seat);
        // First visit: create the detached object and remember the depth at which it was made.
        if (cacheData == null) {
            detachedSeat = new Seat();
            map.put(seat, new RealmObjectProxy.CacheData<>(currentDepth, detachedSeat));
        } else if (currentDepth >= cacheData.minDepth) {
            return (Seat) cacheData.object;
        } else {
            detachedSeat = (Seat) cacheData.object;
            cacheData.minDepth = currentDepth;
        }
        com_solvonia_app_model_data_SeatRealmProxyInterface targetInterface = (com_solvonia_app_model_data_SeatRealmProxyInterface) detachedSeat;
        // seat must be a RealmObjectProxy, as the cast that follows requires; its getters read
        // from its row and run the validity check.
        com_solvonia_app_model_data_SeatRealmProxyInterface sourceInterface = (com_solvonia_app_model_data_SeatRealmProxyInterface) seat;
        Realm realm = (Realm) ((RealmObjectProxy) seat).realmGet$proxyState().getRealm$realm();
        // All ten fields are copied, each read from the source row and set on the detached object.
        targetInterface.realmSet$id(sourceInterface.realmGet$id());
        targetInterface.realmSet$idSector(sourceInterface.realmGet$idSector());
        targetInterface.realmSet$row(sourceInterface.realmGet$row());
        targetInterface.realmSet$seat(sourceInterface.realmGet$seat());
        targetInterface.realmSet$x(sourceInterface.realmGet$x());
        targetInterface.realmSet$y(sourceInterface.realmGet$y());
        targetInterface.realmSet$width(sourceInterface.realmGet$width());
        targetInterface.realmSet$height(sourceInterface.realmGet$height());
        targetInterface.realmSet$seatState(sourceInterface.realmGet$seatState());
        targetInterface.realmSet$idTypeOfSeat(sourceInterface.realmGet$idTypeOfSeat());
        return detachedSeat;
    }

    @Override // java.lang.Object
    public String toString() {
        // An invalid object, such as a deleted row or one from a closed Realm, prints as a fixed
        // marker instead of reading columns.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces text such as Seat = proxy[{id:a},{idSector:b},...,{idTypeOfSeat:c}] with
        // entries in schema order.
        return new StringBuilder("Seat = proxy[").append("{id:").append(realmGet$id()).append("}").append(",")
                .append("{idSector:").append(realmGet$idSector()).append("}").append(",")
                .append("{row:").append(realmGet$row()).append("}").append(",")
                .append("{seat:").append(realmGet$seat()).append("}").append(",")
                .append("{x:").append(realmGet$x()).append("}").append(",")
                .append("{y:").append(realmGet$y()).append("}").append(",")
                .append("{width:").append(realmGet$width()).append("}").append(",")
                .append("{height:").append(realmGet$height()).append("}").append(",")
                .append("{seatState:").append(realmGet$seatState() != null ? realmGet$seatState() : "null").append("}").append(",")
                .append("{idTypeOfSeat:").append(realmGet$idTypeOfSeat()).append("}")
                .append("]").toString();
    }

    @Override // io.realm.internal.RealmObjectProxy
    public ProxyState<?> realmGet$proxyState() {
        // Exposes the state so static helpers such as insert and copyOrUpdate can compare Realm
        // paths and read the row key.
        return this.proxyState;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Hash uses the Realm path, table name and object key, which equals also compares, so two
        // proxies for one row in one file hash alike.
        String path = this.proxyState.getRealm$realm().getPath();
        String name = this.proxyState.getRow$realm().getTable().getName();
        long objectKey = this.proxyState.getRow$realm().getObjectKey();
        // Worked case: null path and name with key 5 give ((0+527)*31+0)*31+5 = 506452; the xor
        // with the unsigned shift folds the key's high 32 bits into the low ones before truncating
        // to int.
        return (((((path != null ? path.hashCode() : 0) + 527) * 31) + (name != null ? name.hashCode() : 0)) * 31) + ((int) (objectKey ^ (objectKey >>> 32)));
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class match, so a plain Seat holding the same values never equals a proxy.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        com_solvonia_app_model_data_SeatRealmProxy other = (com_solvonia_app_model_data_SeatRealmProxy) obj;
        BaseRealm thisRealm = this.proxyState.getRealm$realm();
        BaseRealm otherRealm = other.proxyState.getRealm$realm();
        String path = thisRealm.getPath();
        String otherPath = otherRealm.getPath();
        // Null paths are equal only to each other.
        if (path == null ? otherPath != null : !path.equals(otherPath)) {
            return false;
        }
        // Both sides must share frozen state and the same version, so two proxies of one row read
        // at different versions are unequal.
        if (thisRealm.isFrozen() != otherRealm.isFrozen() || !thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }
        String name = this.proxyState.getRow$realm().getTable().getName();
        String otherName = other.proxyState.getRow$realm().getTable().getName();
        // Only when the table names match does the object key decide, since a key is only
        // meaningful within its own table.
        if (name == null ? otherName == null : name.equals(otherName)) {
            return this.proxyState.getRow$realm().getObjectKey() == other.proxyState.getRow$realm().getObjectKey();
        }
        return false;
    }

    /**
     * Returns the internal class name used for the schema entry and table lookup.
     */
    public static String getSimpleClassName() {
        return ClassNameHelper.INTERNAL_CLASS_NAME;
    }

    /**
     * Holds one column key per Seat field, resolved against the opened schema, so accessors never
     * look up columns by name.
     */
    static final class SeatColumnInfo extends ColumnInfo {
        long heightColKey;
        long idColKey;
        long idSectorColKey;
        long idTypeOfSeatColKey;
        long rowColKey;
        long seatColKey;
        long seatStateColKey;
        long widthColKey;
        long xColKey;
        long yColKey;

        SeatColumnInfo(OsSchemaInfo osSchemaInfo) {
            // Capacity of ten, one slot per persisted field.
            super(10);
            // Looks up the schema entry named by ClassNameHelper; the column names below must
            // match those registered in createExpectedObjectSchemaInfo.
            OsObjectSchemaInfo objectSchemaInfo = osSchemaInfo.getObjectSchemaInfo(ClassNameHelper.INTERNAL_CLASS_NAME);
            // addColumnDetails takes the Java field name and the internal column name, here
            // identical, and returns the column key.
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.idSectorColKey = addColumnDetails("idSector", "idSector", objectSchemaInfo);
            this.rowColKey = addColumnDetails("row", "row", objectSchemaInfo);
            this.seatColKey = addColumnDetails("seat", "seat", objectSchemaInfo);
            this.xColKey = addColumnDetails("x", "x", objectSchemaInfo);
            this.yColKey = addColumnDetails("y", "y", objectSchemaInfo);
            this.widthColKey = addColumnDetails("width", "width", objectSchemaInfo);
            this.heightColKey = addColumnDetails("height", "height", objectSchemaInfo);
            this.seatStateColKey = addColumnDetails("seatState", "seatState", objectSchemaInfo);
            this.idTypeOfSeatColKey = addColumnDetails("idTypeOfSeat", "idTypeOfSeat", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean): the base class handles mutability, then the ten
         * keys are copied over.
         */
        SeatColumnInfo(ColumnInfo columnInfo, boolean mutable) {
            super(columnInfo, mutable);
            copy(columnInfo, this);
        }

        @Override // io.realm.internal.ColumnInfo
        protected final ColumnInfo copy(boolean mutable) {
            // Lets ColumnInfo make mutable or immutable duplicates without knowing the concrete
            // type.
            return new SeatColumnInfo(this, mutable);
        }

        @Override // io.realm.internal.ColumnInfo
        protected final void copy(ColumnInfo source, ColumnInfo destination) {
            // Both casts assume the arguments are SeatColumnInfo; any other ColumnInfo type throws
            // ClassCastException here.
            SeatColumnInfo sourceInfo = (SeatColumnInfo) source;
            SeatColumnInfo destinationInfo = (SeatColumnInfo) destination;
            // Every key field must be listed here; one left out would keep its Java default of 0
            // in the destination.
            destinationInfo.idColKey = sourceInfo.idColKey;
            destinationInfo.idSectorColKey = sourceInfo.idSectorColKey;
            destinationInfo.rowColKey = sourceInfo.rowColKey;
            destinationInfo.seatColKey = sourceInfo.seatColKey;
            destinationInfo.xColKey = sourceInfo.xColKey;
            destinationInfo.yColKey = sourceInfo.yColKey;
            destinationInfo.widthColKey = sourceInfo.widthColKey;
            destinationInfo.heightColKey = sourceInfo.heightColKey;
            destinationInfo.seatStateColKey = sourceInfo.seatStateColKey;
            destinationInfo.idTypeOfSeatColKey = sourceInfo.idTypeOfSeatColKey;
        }
    }

    /**
     * Holds the class name used by the schema builder, the column info lookup and
     * getSimpleClassName, so all three read the same entry.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Seat";
    }
}
