/*
 * Maps the persisted "Ticket" model onto a Realm table row and moves Ticket data into, out of and
 * between Realms. Managed instances of this proxy read and write columns through a shared
 * ProxyState, which holds the Realm, the row, a default-value flag and excluded fields, and a
 * column-key cache in TicketColumnInfo. Static helpers cover every way a Ticket reaches storage:
 * JSON objects or streams, copying an object graph with a cache that breaks cycles, fast native
 * insert or insert-or-update, and detached copies bounded by depth. Nested Technology,
 * ProfileTicketSeat, TicketItem and ExtraTicketInfo values go through their own proxy classes'
 * matching helpers, in the same order of fields. The proxy state must be injected from the
 * thread-local object context before the constructor body runs.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.solvonia.app.model.data.ExtraTicketInfo;
import com.solvonia.app.model.data.ProfileTicketSeat;
import com.solvonia.app.model.data.Technology;
import com.solvonia.app.model.data.Ticket;
import com.solvonia.app.model.data.TicketItem;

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

@SuppressWarnings("all")
public class com_solvonia_app_model_data_TicketRealmProxy extends Ticket
    implements RealmObjectProxy, com_solvonia_app_model_data_TicketRealmProxyInterface {

    /**
     * Holds the native column key of each of the 19 Ticket columns, looked up once by column name
     * so accessors can address cells by key instead of by name. An instance is shared by every
     * proxy of one Realm schema, and copies are made through the two copy methods when a mutable
     * or immutable snapshot is needed.
     */
    static final class TicketColumnInfo extends ColumnInfo {
        long transactionIdColKey;
        long statusColKey;
        long transactionDateColKey;
        long paymentSystemIdColKey;
        long paymentSystemTransactionIdColKey;
        long theaterIdColKey;
        long theaterNameColKey;
        long hallIdColKey;
        long hallNameColKey;
        long showtimeIdColKey;
        long realMovieIdColKey;
        long movieDateColKey;
        long movieNameColKey;
        long technologyColKey;
        long paymentStatusColKey;
        long seatsColKey;
        long itemsColKey;
        long movieEndDateColKey;
        long extraColKey;

        /**
         * Resolves each key from the "Ticket" object schema; the capacity of 19 passed to super
         * matches the 19 addColumnDetails calls below, so a new persisted field needs both a new
         * call here and a raised count.
         */
        TicketColumnInfo(OsSchemaInfo schemaInfo) {
            super(19);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Ticket");
            this.transactionIdColKey = addColumnDetails("transactionId", "transactionId", objectSchemaInfo);
            this.statusColKey = addColumnDetails("status", "status", objectSchemaInfo);
            this.transactionDateColKey = addColumnDetails("transactionDate", "transactionDate", objectSchemaInfo);
            this.paymentSystemIdColKey = addColumnDetails("paymentSystemId", "paymentSystemId", objectSchemaInfo);
            this.paymentSystemTransactionIdColKey = addColumnDetails("paymentSystemTransactionId", "paymentSystemTransactionId", objectSchemaInfo);
            this.theaterIdColKey = addColumnDetails("theaterId", "theaterId", objectSchemaInfo);
            this.theaterNameColKey = addColumnDetails("theaterName", "theaterName", objectSchemaInfo);
            this.hallIdColKey = addColumnDetails("hallId", "hallId", objectSchemaInfo);
            this.hallNameColKey = addColumnDetails("hallName", "hallName", objectSchemaInfo);
            this.showtimeIdColKey = addColumnDetails("showtimeId", "showtimeId", objectSchemaInfo);
            this.realMovieIdColKey = addColumnDetails("realMovieId", "realMovieId", objectSchemaInfo);
            this.movieDateColKey = addColumnDetails("movieDate", "movieDate", objectSchemaInfo);
            this.movieNameColKey = addColumnDetails("movieName", "movieName", objectSchemaInfo);
            this.technologyColKey = addColumnDetails("technology", "technology", objectSchemaInfo);
            this.paymentStatusColKey = addColumnDetails("paymentStatus", "paymentStatus", objectSchemaInfo);
            this.seatsColKey = addColumnDetails("seats", "seats", objectSchemaInfo);
            this.itemsColKey = addColumnDetails("items", "items", objectSchemaInfo);
            this.movieEndDateColKey = addColumnDetails("movieEndDate", "movieEndDate", objectSchemaInfo);
            this.extraColKey = addColumnDetails("extra", "extra", objectSchemaInfo);
        }

        /**
         * Builds a snapshot of an existing column info; the base constructor takes the mutability
         * flag and the key values are then moved over by copy(src, this).
         */
        TicketColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new TicketColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final TicketColumnInfo src = (TicketColumnInfo) rawSrc;
            final TicketColumnInfo dst = (TicketColumnInfo) rawDst;
            dst.transactionIdColKey = src.transactionIdColKey;
            dst.statusColKey = src.statusColKey;
            dst.transactionDateColKey = src.transactionDateColKey;
            dst.paymentSystemIdColKey = src.paymentSystemIdColKey;
            dst.paymentSystemTransactionIdColKey = src.paymentSystemTransactionIdColKey;
            dst.theaterIdColKey = src.theaterIdColKey;
            dst.theaterNameColKey = src.theaterNameColKey;
            dst.hallIdColKey = src.hallIdColKey;
            dst.hallNameColKey = src.hallNameColKey;
            dst.showtimeIdColKey = src.showtimeIdColKey;
            dst.realMovieIdColKey = src.realMovieIdColKey;
            dst.movieDateColKey = src.movieDateColKey;
            dst.movieNameColKey = src.movieNameColKey;
            dst.technologyColKey = src.technologyColKey;
            dst.paymentStatusColKey = src.paymentStatusColKey;
            dst.seatsColKey = src.seatsColKey;
            dst.itemsColKey = src.itemsColKey;
            dst.movieEndDateColKey = src.movieEndDateColKey;
            dst.extraColKey = src.extraColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads, before any instance exists, and returned by
     * getExpectedObjectSchemaInfo so the Realm can check or create the Ticket table shape.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Taken from the thread-local context in realm$injectObjectContext; every getter and setter
     * reads column keys from it, so it must be set before any accessor runs.
     */
    private TicketColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; afterwards it binds this proxy to one Realm and
     * one row and tells setters whether the object is still under construction.
     */
    private ProxyState<Ticket> proxyState;
    /**
     * Lazily created wrapper over the native seats list; once built it is returned again by
     * realmGet$seats so callers share one live list view.
     */
    private RealmList<ProfileTicketSeat> seatsRealmList;
    /**
     * Same lazy cache as the seats field, for the items link list.
     */
    private RealmList<TicketItem> itemsRealmList;

    /**
     * Runs after Ticket's own constructor, whose field initialisers may call setters; those calls
     * see isUnderConstruction and take the default-value path. Marking construction finished here
     * switches all later setters to the managed write path. proxyState must already be set by
     * realm$injectObjectContext, otherwise this line throws NullPointerException.
     */
    com_solvonia_app_model_data_TicketRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (TicketColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Ticket>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$transactionId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.transactionIdColKey);
    }

    @Override
    public void realmSet$transactionId(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary Key
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'transactionId' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$status() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.statusColKey);
    }

    @Override
    public void realmSet$status(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.statusColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.statusColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.statusColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.statusColKey, value);
    }

    @Override
    public Date realmGet$transactionDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.transactionDateColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.transactionDateColKey);
    }

    @Override
    public void realmSet$transactionDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.transactionDateColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDate(columnInfo.transactionDateColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.transactionDateColKey);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.transactionDateColKey, value);
    }

    @Override
    public String realmGet$paymentSystemId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.paymentSystemIdColKey);
    }

    @Override
    public void realmSet$paymentSystemId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.paymentSystemIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.paymentSystemIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.paymentSystemIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.paymentSystemIdColKey, value);
    }

    @Override
    public String realmGet$paymentSystemTransactionId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.paymentSystemTransactionIdColKey);
    }

    @Override
    public void realmSet$paymentSystemTransactionId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.paymentSystemTransactionIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.paymentSystemTransactionIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.paymentSystemTransactionIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.paymentSystemTransactionIdColKey, value);
    }

    @Override
    public String realmGet$theaterId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.theaterIdColKey);
    }

    @Override
    public void realmSet$theaterId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.theaterIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.theaterIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.theaterIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.theaterIdColKey, value);
    }

    @Override
    public String realmGet$theaterName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.theaterNameColKey);
    }

    @Override
    public void realmSet$theaterName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.theaterNameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.theaterNameColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.theaterNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.theaterNameColKey, value);
    }

    @Override
    public String realmGet$hallId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.hallIdColKey);
    }

    @Override
    public void realmSet$hallId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.hallIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.hallIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.hallIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.hallIdColKey, value);
    }

    @Override
    public String realmGet$hallName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.hallNameColKey);
    }

    @Override
    public void realmSet$hallName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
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
    public String realmGet$showtimeId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.showtimeIdColKey);
    }

    @Override
    public void realmSet$showtimeId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.showtimeIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.showtimeIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.showtimeIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.showtimeIdColKey, value);
    }

    @Override
    public String realmGet$realMovieId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.realMovieIdColKey);
    }

    @Override
    public void realmSet$realMovieId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.realMovieIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.realMovieIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.realMovieIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.realMovieIdColKey, value);
    }

    @Override
    public Date realmGet$movieDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.movieDateColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.movieDateColKey);
    }

    @Override
    public void realmSet$movieDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.movieDateColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDate(columnInfo.movieDateColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.movieDateColKey);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.movieDateColKey, value);
    }

    @Override
    public String realmGet$movieName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.movieNameColKey);
    }

    @Override
    public void realmSet$movieName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.movieNameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.movieNameColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.movieNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.movieNameColKey, value);
    }

    @Override
    public Technology realmGet$technology() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.technologyColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Technology.class, proxyState.getRow$realm().getLink(columnInfo.technologyColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$technology(Technology value) {
        Realm realm = (Realm) this.proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("technology")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) realm).copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.technologyColKey);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.technologyColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.technologyColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.technologyColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @Override
    public String realmGet$paymentStatus() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.paymentStatusColKey);
    }

    @Override
    public void realmSet$paymentStatus(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.paymentStatusColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.paymentStatusColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.paymentStatusColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.paymentStatusColKey, value);
    }

    @Override
    public RealmList<ProfileTicketSeat> realmGet$seats() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (seatsRealmList != null) {
            return seatsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.seatsColKey);
            seatsRealmList = new RealmList<ProfileTicketSeat>(ProfileTicketSeat.class, osList, proxyState.getRealm$realm());
            return seatsRealmList;
        }
    }

    @Override
    public void realmSet$seats(RealmList<ProfileTicketSeat> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("seats")) {
                return;
            }
            if (value == null || value.isManaged()) {
                // keep the reference
            } else {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<ProfileTicketSeat> original = value;
                value = new RealmList<ProfileTicketSeat>();
                for (ProfileTicketSeat item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        // Writes link keys straight into the native list. Example: a row with 3 seats and a value
        // of 3 gets three setRow calls; a value of 2 causes removeAll then two addRow calls; null
        // gives a count of 0, which either matches an empty list and does nothing or removes all
        // links and returns. Each element passes checkValidObject, so every element must be a
        // managed object of this Realm at this point.
        OsList ulist = proxyState.getRow$realm().getModelList(columnInfo.seatsColKey);
        int objects = (value != null) ? value.size() : 0;
        // Lists of equal length are updated element by element.
        if (objects == ulist.size()) {
            for (int i = 0; i < objects; i++) {
                ProfileTicketSeat linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                ulist.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            ulist.removeAll();
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                ProfileTicketSeat linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                ulist.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public RealmList<TicketItem> realmGet$items() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (itemsRealmList != null) {
            return itemsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.itemsColKey);
            itemsRealmList = new RealmList<TicketItem>(TicketItem.class, osList, proxyState.getRealm$realm());
            return itemsRealmList;
        }
    }

    @Override
    public void realmSet$items(RealmList<TicketItem> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("items")) {
                return;
            }
            if (value == null || value.isManaged()) {
                // keep the reference
            } else {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<TicketItem> original = value;
                value = new RealmList<TicketItem>();
                for (TicketItem item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList ulist = proxyState.getRow$realm().getModelList(columnInfo.itemsColKey);
        int objects = (value != null) ? value.size() : 0;
        // Lists of equal length are updated element by element.
        if (objects == ulist.size()) {
            for (int i = 0; i < objects; i++) {
                TicketItem linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                ulist.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            ulist.removeAll();
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                TicketItem linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                ulist.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public Date realmGet$movieEndDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.movieEndDateColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.movieEndDateColKey);
    }

    @Override
    public void realmSet$movieEndDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.movieEndDateColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDate(columnInfo.movieEndDateColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.movieEndDateColKey);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.movieEndDateColKey, value);
    }

    @Override
    public ExtraTicketInfo realmGet$extra() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.extraColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(ExtraTicketInfo.class, proxyState.getRow$realm().getLink(columnInfo.extraColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$extra(ExtraTicketInfo value) {
        Realm realm = (Realm) this.proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("extra")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) realm).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.extraColKey);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.extraColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.extraColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.extraColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the 19 persisted properties in the same order as TicketColumnInfo, with 0
        // computed properties. The three booleans are primary key, indexed and required:
        // transactionId is the primary key and hallName is the only required column. technology
        // and extra are single links, and seats and items are lists of links to the named model
        // classes.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "Ticket", false, 19, 0);
        builder.addPersistedProperty(NO_ALIAS, "transactionId", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty(NO_ALIAS, "status", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "transactionDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "paymentSystemId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "paymentSystemTransactionId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "theaterId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "theaterName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "hallId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "hallName", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "showtimeId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "realMovieId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "movieDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "movieName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty(NO_ALIAS, "technology", RealmFieldType.OBJECT, "Technology");
        builder.addPersistedProperty(NO_ALIAS, "paymentStatus", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty(NO_ALIAS, "seats", RealmFieldType.LIST, "ProfileTicketSeat");
        builder.addPersistedLinkProperty(NO_ALIAS, "items", RealmFieldType.LIST, "TicketItem");
        builder.addPersistedProperty(NO_ALIAS, "movieEndDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedLinkProperty(NO_ALIAS, "extra", RealmFieldType.OBJECT, "ExtraTicketInfo");
        return builder.build();
    }

    /**
     * Exposes the schema built at class load so the Realm can compare it with the file's table.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Called when the Realm opens its schema; the result is the column info that proxies later
     * take from the object context.
     */
    public static TicketColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new TicketColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "Ticket";
    }

    /**
     * Exposes the table name as a constant so it can be read without calling a method.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Ticket";
    }

    @SuppressWarnings("cast")
    public static Ticket createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 4 fits the four link fields that can be excluded from default-value handling
        // below.
        final List<String> excludeFields = new ArrayList<String>(4);
        com_solvonia_app_model_data_TicketRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(Ticket.class);
            TicketColumnInfo columnInfo = (TicketColumnInfo) realm.getSchema().getColumnInfo(Ticket.class);
            long pkColumnKey = columnInfo.transactionIdColKey;
            long rowIndex = Table.NO_MATCH;
            // A JSON null key is matched with findFirstNull, so a stored Ticket with a null
            // primary key can be updated this way.
            if (json.isNull("transactionId")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("transactionId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Defaults are off (false) because the row already holds data that Ticket's
                    // initialisers must not overwrite. The finally block clears the thread-local
                    // context even if construction throws, so a stale context is never injected
                    // into the next proxy.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Ticket.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_solvonia_app_model_data_TicketRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is off or no row matched. Link keys present in the JSON are excluded
        // so their defaults are not stored first and then replaced by the JSON values.
        if (obj == null) {
            if (json.has("technology")) {
                excludeFields.add("technology");
            }
            if (json.has("seats")) {
                excludeFields.add("seats");
            }
            if (json.has("items")) {
                excludeFields.add("items");
            }
            if (json.has("extra")) {
                excludeFields.add("extra");
            }
            if (json.has("transactionId")) {
                if (json.isNull("transactionId")) {
                    obj = (io.realm.com_solvonia_app_model_data_TicketRealmProxy) realm.createObjectInternal(Ticket.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_solvonia_app_model_data_TicketRealmProxy) realm.createObjectInternal(Ticket.class, json.getString("transactionId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'transactionId'.");
            }
        }

        // Every write below goes through the proxy's setters; the object has finished
        // construction, so each write is a normal managed update inside the caller's transaction.
        com_solvonia_app_model_data_TicketRealmProxyInterface objProxy = (com_solvonia_app_model_data_TicketRealmProxyInterface) obj;
        if (json.has("status")) {
            if (json.isNull("status")) {
                objProxy.realmSet$status(null);
            } else {
                objProxy.realmSet$status((String) json.getString("status"));
            }
        }
        if (json.has("transactionDate")) {
            if (json.isNull("transactionDate")) {
                objProxy.realmSet$transactionDate(null);
            } else {
                // A string date is parsed by JsonUtils.stringToDate, and any other value is read
                // as epoch milliseconds; for example 1000 becomes a Date one second after
                // 1970-01-01T00:00:00Z.
                Object timestamp = json.get("transactionDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$transactionDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$transactionDate(new Date(json.getLong("transactionDate")));
                }
            }
        }
        if (json.has("paymentSystemId")) {
            if (json.isNull("paymentSystemId")) {
                objProxy.realmSet$paymentSystemId(null);
            } else {
                objProxy.realmSet$paymentSystemId((String) json.getString("paymentSystemId"));
            }
        }
        if (json.has("paymentSystemTransactionId")) {
            if (json.isNull("paymentSystemTransactionId")) {
                objProxy.realmSet$paymentSystemTransactionId(null);
            } else {
                objProxy.realmSet$paymentSystemTransactionId((String) json.getString("paymentSystemTransactionId"));
            }
        }
        if (json.has("theaterId")) {
            if (json.isNull("theaterId")) {
                objProxy.realmSet$theaterId(null);
            } else {
                objProxy.realmSet$theaterId((String) json.getString("theaterId"));
            }
        }
        if (json.has("theaterName")) {
            if (json.isNull("theaterName")) {
                objProxy.realmSet$theaterName(null);
            } else {
                objProxy.realmSet$theaterName((String) json.getString("theaterName"));
            }
        }
        if (json.has("hallId")) {
            if (json.isNull("hallId")) {
                objProxy.realmSet$hallId(null);
            } else {
                objProxy.realmSet$hallId((String) json.getString("hallId"));
            }
        }
        if (json.has("hallName")) {
            if (json.isNull("hallName")) {
                objProxy.realmSet$hallName(null);
            } else {
                objProxy.realmSet$hallName((String) json.getString("hallName"));
            }
        }
        if (json.has("showtimeId")) {
            if (json.isNull("showtimeId")) {
                objProxy.realmSet$showtimeId(null);
            } else {
                objProxy.realmSet$showtimeId((String) json.getString("showtimeId"));
            }
        }
        if (json.has("realMovieId")) {
            if (json.isNull("realMovieId")) {
                objProxy.realmSet$realMovieId(null);
            } else {
                objProxy.realmSet$realMovieId((String) json.getString("realMovieId"));
            }
        }
        if (json.has("movieDate")) {
            if (json.isNull("movieDate")) {
                objProxy.realmSet$movieDate(null);
            } else {
                Object timestamp = json.get("movieDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$movieDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$movieDate(new Date(json.getLong("movieDate")));
                }
            }
        }
        if (json.has("movieName")) {
            if (json.isNull("movieName")) {
                objProxy.realmSet$movieName(null);
            } else {
                objProxy.realmSet$movieName((String) json.getString("movieName"));
            }
        }
        // A nested JSON object is imported by the Technology proxy with the same update flag, so a
        // matching Technology row can be reused, and the result is linked here.
        if (json.has("technology")) {
            if (json.isNull("technology")) {
                objProxy.realmSet$technology(null);
            } else {
                Technology technologyObj = com_solvonia_app_model_data_TechnologyRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("technology"), update);
                objProxy.realmSet$technology(technologyObj);
            }
        }
        if (json.has("paymentStatus")) {
            if (json.isNull("paymentStatus")) {
                objProxy.realmSet$paymentStatus(null);
            } else {
                objProxy.realmSet$paymentStatus((String) json.getString("paymentStatus"));
            }
        }
        // An explicit null clears the list through the setter. Otherwise the live list is emptied
        // and refilled in array order, each element created or updated by its own proxy, so the
        // stored order matches the JSON array.
        if (json.has("seats")) {
            if (json.isNull("seats")) {
                objProxy.realmSet$seats(null);
            } else {
                objProxy.realmGet$seats().clear();
                JSONArray array = json.getJSONArray("seats");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    ProfileTicketSeat seatsItem = com_solvonia_app_model_data_ProfileTicketSeatRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    objProxy.realmGet$seats().add(seatsItem);
                }
            }
        }
        // Same replace-in-array-order handling as seats, using the TicketItem proxy for each
        // element.
        if (json.has("items")) {
            if (json.isNull("items")) {
                objProxy.realmSet$items(null);
            } else {
                objProxy.realmGet$items().clear();
                JSONArray array = json.getJSONArray("items");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    TicketItem itemsItem = com_solvonia_app_model_data_TicketItemRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    objProxy.realmGet$items().add(itemsItem);
                }
            }
        }
        if (json.has("movieEndDate")) {
            if (json.isNull("movieEndDate")) {
                objProxy.realmSet$movieEndDate(null);
            } else {
                Object timestamp = json.get("movieEndDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$movieEndDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$movieEndDate(new Date(json.getLong("movieEndDate")));
                }
            }
        }
        // A nested extra object is imported by its own proxy and linked; an explicit null clears
        // the link.
        if (json.has("extra")) {
            if (json.isNull("extra")) {
                objProxy.realmSet$extra(null);
            } else {
                ExtraTicketInfo extraObj = com_solvonia_app_model_data_ExtraTicketInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("extra"), update);
                objProxy.realmSet$extra(extraObj);
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static Ticket createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        boolean jsonHasPrimaryKey = false;
        final Ticket obj = new Ticket();
        com_solvonia_app_model_data_TicketRealmProxyInterface objProxy = (com_solvonia_app_model_data_TicketRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // The flag is set even for a null key, so {"transactionId":null} passes the check
            // below and stores a Ticket keyed by null.
            if (name.equals("transactionId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$transactionId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$transactionId(null);
                }
                // Primary Key
                jsonHasPrimaryKey = true;
            } else if (name.equals("status")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$status((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$status(null);
                }
            } else if (name.equals("transactionDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$transactionDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // Numeric timestamps of -1 or below are read but not stored, leaving the field
                    // at Ticket's default; 0 is kept and becomes the epoch.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$transactionDate(new Date(timestamp));
                    }
                } else {
                    // Any token that is neither null nor a number is read as a string and parsed,
                    // so a non-string value here makes nextString throw.
                    objProxy.realmSet$transactionDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("paymentSystemId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$paymentSystemId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$paymentSystemId(null);
                }
            } else if (name.equals("paymentSystemTransactionId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$paymentSystemTransactionId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$paymentSystemTransactionId(null);
                }
            } else if (name.equals("theaterId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$theaterId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$theaterId(null);
                }
            } else if (name.equals("theaterName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$theaterName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$theaterName(null);
                }
            } else if (name.equals("hallId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$hallId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$hallId(null);
                }
            } else if (name.equals("hallName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$hallName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$hallName(null);
                }
            } else if (name.equals("showtimeId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$showtimeId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$showtimeId(null);
                }
            } else if (name.equals("realMovieId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$realMovieId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$realMovieId(null);
                }
            } else if (name.equals("movieDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$movieDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$movieDate(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$movieDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("movieName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$movieName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$movieName(null);
                }
            } else if (name.equals("technology")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$technology(null);
                } else {
                    // The nested object is consumed from the same reader by the Technology proxy,
                    // which leaves the reader just after that object so this loop can continue.
                    Technology technologyObj = com_solvonia_app_model_data_TechnologyRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$technology(technologyObj);
                }
            } else if (name.equals("paymentStatus")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$paymentStatus((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$paymentStatus(null);
                }
            } else if (name.equals("seats")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$seats(null);
                } else {
                    // A fresh unmanaged list is installed first because an unmanaged Ticket may
                    // hold no list; each streamed element is then appended through the getter.
                    objProxy.realmSet$seats(new RealmList<ProfileTicketSeat>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ProfileTicketSeat item = com_solvonia_app_model_data_ProfileTicketSeatRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$seats().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("items")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$items(null);
                } else {
                    objProxy.realmSet$items(new RealmList<TicketItem>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        TicketItem item = com_solvonia_app_model_data_TicketItemRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$items().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("movieEndDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$movieEndDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$movieEndDate(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$movieEndDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("extra")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$extra(null);
                } else {
                    ExtraTicketInfo extraObj = com_solvonia_app_model_data_ExtraTicketInfoRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$extra(extraObj);
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after endObject so the whole object is consumed before the error is raised.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'transactionId'.");
        }
        // Hands the unmanaged graph to the Realm, which resolves the primary key and copies nested
        // objects through copyOrUpdate.
        return realm.copyToRealmOrUpdate(obj);
    }

    static com_solvonia_app_model_data_TicketRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Default values are not accepted for the new proxy
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Ticket.class), false, Collections.<String>emptyList());
        io.realm.com_solvonia_app_model_data_TicketRealmProxy obj = new io.realm.com_solvonia_app_model_data_TicketRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static Ticket copyOrUpdate(Realm realm, TicketColumnInfo columnInfo, Ticket object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live managed Ticket from this same Realm file is returned unchanged. One from a Realm
        // on another thread is rejected, and one from a different file or a frozen one falls
        // through and is copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed copies within one copy operation; a hit
        // means this Ticket was already handled, for example when two seats refer back through a
        // shared graph.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Ticket) cachedRealmObject;
        }

        Ticket realmObject = null;
        boolean canUpdate = update;
        // With update on, a row with the same transactionId is wrapped, cached and then
        // overwritten by update(); when none is found, canUpdate drops to false and a new row is
        // made by copy().
        if (canUpdate) {
            Table table = realm.getTable(Ticket.class);
            long pkColumnKey = columnInfo.transactionIdColKey;
            String value = ((com_solvonia_app_model_data_TicketRealmProxyInterface) object).realmGet$transactionId();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_solvonia_app_model_data_TicketRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update() rewrites the matched row, while copy() creates a new one and still passes the
        // caller's update flag down to nested objects.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static Ticket copy(Realm realm, TicketColumnInfo columnInfo, Ticket newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Returns an earlier copy of the same source object so one source never produces two rows.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Ticket) cachedRealmObject;
        }

        com_solvonia_app_model_data_TicketRealmProxyInterface realmObjectSource = (com_solvonia_app_model_data_TicketRealmProxyInterface) newObject;

        Table table = realm.getTable(Ticket.class);
        // Collects scalar values in the builder first so the row is created in one native call
        // with its primary key and plain fields already set.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.transactionIdColKey, realmObjectSource.realmGet$transactionId());
        builder.addString(columnInfo.statusColKey, realmObjectSource.realmGet$status());
        builder.addDate(columnInfo.transactionDateColKey, realmObjectSource.realmGet$transactionDate());
        builder.addString(columnInfo.paymentSystemIdColKey, realmObjectSource.realmGet$paymentSystemId());
        builder.addString(columnInfo.paymentSystemTransactionIdColKey, realmObjectSource.realmGet$paymentSystemTransactionId());
        builder.addString(columnInfo.theaterIdColKey, realmObjectSource.realmGet$theaterId());
        builder.addString(columnInfo.theaterNameColKey, realmObjectSource.realmGet$theaterName());
        builder.addString(columnInfo.hallIdColKey, realmObjectSource.realmGet$hallId());
        builder.addString(columnInfo.hallNameColKey, realmObjectSource.realmGet$hallName());
        builder.addString(columnInfo.showtimeIdColKey, realmObjectSource.realmGet$showtimeId());
        builder.addString(columnInfo.realMovieIdColKey, realmObjectSource.realmGet$realMovieId());
        builder.addDate(columnInfo.movieDateColKey, realmObjectSource.realmGet$movieDate());
        builder.addString(columnInfo.movieNameColKey, realmObjectSource.realmGet$movieName());
        builder.addString(columnInfo.paymentStatusColKey, realmObjectSource.realmGet$paymentStatus());
        builder.addDate(columnInfo.movieEndDateColKey, realmObjectSource.realmGet$movieEndDate());

        // Create the underlying object and cache it before setting any object/objectlist references,
        // so that objects met again are taken from the cache.
        com_solvonia_app_model_data_TicketRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);

        // Links are set through the finished proxy's setters, so only managed Technology values
        // are linked; cached copies are reused and others go through the Technology proxy's
        // copyOrUpdate.
        Technology technologyObj = realmObjectSource.realmGet$technology();
        if (technologyObj == null) {
            realmObjectCopy.realmSet$technology(null);
        } else {
            Technology cachetechnology = (Technology) cache.get(technologyObj);
            if (cachetechnology != null) {
                realmObjectCopy.realmSet$technology(cachetechnology);
            } else {
                realmObjectCopy.realmSet$technology(com_solvonia_app_model_data_TechnologyRealmProxy.copyOrUpdate(realm, (com_solvonia_app_model_data_TechnologyRealmProxy.TechnologyColumnInfo) realm.getSchema().getColumnInfo(Technology.class), technologyObj, update, cache, flags));
            }
        }

        // A null source list leaves the new row's list empty. Otherwise the list is cleared and
        // refilled in source order, reusing cached copies of seats already seen.
        RealmList<ProfileTicketSeat> seatsList = realmObjectSource.realmGet$seats();
        if (seatsList != null) {
            RealmList<ProfileTicketSeat> seatsRealmList = realmObjectCopy.realmGet$seats();
            seatsRealmList.clear();
            for (int i = 0; i < seatsList.size(); i++) {
                ProfileTicketSeat seatsItem = seatsList.get(i);
                ProfileTicketSeat cacheseats = (ProfileTicketSeat) cache.get(seatsItem);
                if (cacheseats != null) {
                    seatsRealmList.add(cacheseats);
                } else {
                    seatsRealmList.add(com_solvonia_app_model_data_ProfileTicketSeatRealmProxy.copyOrUpdate(realm, (com_solvonia_app_model_data_ProfileTicketSeatRealmProxy.ProfileTicketSeatColumnInfo) realm.getSchema().getColumnInfo(ProfileTicketSeat.class), seatsItem, update, cache, flags));
                }
            }
        }

        // Same cached, order-keeping copy as seats, for the items list.
        RealmList<TicketItem> itemsList = realmObjectSource.realmGet$items();
        if (itemsList != null) {
            RealmList<TicketItem> itemsRealmList = realmObjectCopy.realmGet$items();
            itemsRealmList.clear();
            for (int i = 0; i < itemsList.size(); i++) {
                TicketItem itemsItem = itemsList.get(i);
                TicketItem cacheitems = (TicketItem) cache.get(itemsItem);
                if (cacheitems != null) {
                    itemsRealmList.add(cacheitems);
                } else {
                    itemsRealmList.add(com_solvonia_app_model_data_TicketItemRealmProxy.copyOrUpdate(realm, (com_solvonia_app_model_data_TicketItemRealmProxy.TicketItemColumnInfo) realm.getSchema().getColumnInfo(TicketItem.class), itemsItem, update, cache, flags));
                }
            }
        }

        // Same cached-or-copied link handling as technology, for extra.
        ExtraTicketInfo extraObj = realmObjectSource.realmGet$extra();
        if (extraObj == null) {
            realmObjectCopy.realmSet$extra(null);
        } else {
            ExtraTicketInfo cacheextra = (ExtraTicketInfo) cache.get(extraObj);
            if (cacheextra != null) {
                realmObjectCopy.realmSet$extra(cacheextra);
            } else {
                realmObjectCopy.realmSet$extra(com_solvonia_app_model_data_ExtraTicketInfoRealmProxy.copyOrUpdate(realm, (com_solvonia_app_model_data_ExtraTicketInfoRealmProxy.ExtraTicketInfoColumnInfo) realm.getSchema().getColumnInfo(ExtraTicketInfo.class), extraObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    public static long insert(Realm realm, Ticket object, Map<RealmModel,Long> cache) {
        // Writes a Ticket as a new row using raw native calls and returns its object key. A live
        // managed Ticket of this Realm file returns its existing key. A primary key already in the
        // table raises a duplicate-key exception. The cache maps each source object to its row
        // key, so a child reached twice is inserted once and linked twice.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Ticket.class);
        long tableNativePtr = table.getNativePtr();
        TicketColumnInfo columnInfo = (TicketColumnInfo) realm.getSchema().getColumnInfo(Ticket.class);
        long pkColumnKey = columnInfo.transactionIdColKey;
        com_solvonia_app_model_data_TicketRealmProxyInterface objectRealmProxy = (com_solvonia_app_model_data_TicketRealmProxyInterface) object;
        String primaryKeyValue = objectRealmProxy.realmGet$transactionId();
        // NO_MATCH marks "not found" until one of the lookups below succeeds.
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Stored before nested objects are written, so a cycle that reaches this Ticket again
        // links to this row instead of inserting it twice.
        cache.put(object, rowIndex);

        // Null values are skipped rather than written because the new row's cells start empty; the
        // trailing false marks each write as explicit, not a default.
        String realmGet$status = objectRealmProxy.realmGet$status();
        if (realmGet$status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, rowIndex, realmGet$status, false);
        }

        Date realmGet$transactionDate = objectRealmProxy.realmGet$transactionDate();
        if (realmGet$transactionDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.transactionDateColKey, rowIndex, realmGet$transactionDate.getTime(), false);
        }

        String realmGet$paymentSystemId = objectRealmProxy.realmGet$paymentSystemId();
        if (realmGet$paymentSystemId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.paymentSystemIdColKey, rowIndex, realmGet$paymentSystemId, false);
        }

        String realmGet$paymentSystemTransactionId = objectRealmProxy.realmGet$paymentSystemTransactionId();
        if (realmGet$paymentSystemTransactionId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.paymentSystemTransactionIdColKey, rowIndex, realmGet$paymentSystemTransactionId, false);
        }

        String realmGet$theaterId = objectRealmProxy.realmGet$theaterId();
        if (realmGet$theaterId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.theaterIdColKey, rowIndex, realmGet$theaterId, false);
        }

        String realmGet$theaterName = objectRealmProxy.realmGet$theaterName();
        if (realmGet$theaterName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.theaterNameColKey, rowIndex, realmGet$theaterName, false);
        }

        String realmGet$hallId = objectRealmProxy.realmGet$hallId();
        if (realmGet$hallId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hallIdColKey, rowIndex, realmGet$hallId, false);
        }

        String realmGet$hallName = objectRealmProxy.realmGet$hallName();
        if (realmGet$hallName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hallNameColKey, rowIndex, realmGet$hallName, false);
        }

        String realmGet$showtimeId = objectRealmProxy.realmGet$showtimeId();
        if (realmGet$showtimeId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.showtimeIdColKey, rowIndex, realmGet$showtimeId, false);
        }

        String realmGet$realMovieId = objectRealmProxy.realmGet$realMovieId();
        if (realmGet$realMovieId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.realMovieIdColKey, rowIndex, realmGet$realMovieId, false);
        }

        Date realmGet$movieDate = objectRealmProxy.realmGet$movieDate();
        if (realmGet$movieDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.movieDateColKey, rowIndex, realmGet$movieDate.getTime(), false);
        }

        String realmGet$movieName = objectRealmProxy.realmGet$movieName();
        if (realmGet$movieName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.movieNameColKey, rowIndex, realmGet$movieName, false);
        }

        // Technology is inserted first when not in the cache, and its returned key is linked; a
        // null source link leaves the new row's link empty.
        Technology technologyObj = objectRealmProxy.realmGet$technology();
        if (technologyObj != null) {
            Long cachetechnology = cache.get(technologyObj);
            if (cachetechnology == null) {
                cachetechnology = com_solvonia_app_model_data_TechnologyRealmProxy.insert(realm, technologyObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.technologyColKey, rowIndex, cachetechnology, false);
        }

        String realmGet$paymentStatus = objectRealmProxy.realmGet$paymentStatus();
        if (realmGet$paymentStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.paymentStatusColKey, rowIndex, realmGet$paymentStatus, false);
        }

        RealmList<ProfileTicketSeat> seatsList = objectRealmProxy.realmGet$seats();
        if (seatsList != null) {
            // Opens the native seats list on the new row and appends each seat's row key in source
            // order, inserting unseen seats through their proxy first.
            OsList seatsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.seatsColKey);
            for (ProfileTicketSeat seatsItem : seatsList) {
                Long cacheItemIndexseats = cache.get(seatsItem);
                if (cacheItemIndexseats == null) {
                    cacheItemIndexseats = com_solvonia_app_model_data_ProfileTicketSeatRealmProxy.insert(realm, seatsItem, cache);
                }
                seatsOsList.addRow(cacheItemIndexseats);
            }
        }

        RealmList<TicketItem> itemsList = objectRealmProxy.realmGet$items();
        if (itemsList != null) {
            // Same append-in-order handling as seats, for items.
            OsList itemsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.itemsColKey);
            for (TicketItem itemsItem : itemsList) {
                Long cacheItemIndexitems = cache.get(itemsItem);
                if (cacheItemIndexitems == null) {
                    cacheItemIndexitems = com_solvonia_app_model_data_TicketItemRealmProxy.insert(realm, itemsItem, cache);
                }
                itemsOsList.addRow(cacheItemIndexitems);
            }
        }

        Date realmGet$movieEndDate = objectRealmProxy.realmGet$movieEndDate();
        if (realmGet$movieEndDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.movieEndDateColKey, rowIndex, realmGet$movieEndDate.getTime(), false);
        }

        // Extra is inserted if not already cached and then linked by its row key.
        ExtraTicketInfo extraObj = objectRealmProxy.realmGet$extra();
        if (extraObj != null) {
            Long cacheextra = cache.get(extraObj);
            if (cacheextra == null) {
                cacheextra = com_solvonia_app_model_data_ExtraTicketInfoRealmProxy.insert(realm, extraObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.extraColKey, rowIndex, cacheextra, false);
        }
        return rowIndex;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        // Batch form of insert: table, pointer and column keys are fetched once for all objects.
        // An object already in the cache is skipped, for example one inserted earlier as part of
        // another graph, and a live managed Ticket of this Realm only records its existing key.
        Table table = realm.getTable(Ticket.class);
        long tableNativePtr = table.getNativePtr();
        TicketColumnInfo columnInfo = (TicketColumnInfo) realm.getSchema().getColumnInfo(Ticket.class);
        long pkColumnKey = columnInfo.transactionIdColKey;
        Ticket object = null;
        while (objects.hasNext()) {
            object = (Ticket) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                com_solvonia_app_model_data_TicketRealmProxyInterface objectRealmProxy = (com_solvonia_app_model_data_TicketRealmProxyInterface) object;
                String primaryKeyValue = objectRealmProxy.realmGet$transactionId();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    // A key already in the table throws here, which stops the batch; rows written
                    // before it are not undone by this method.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);

                // From here each object's fields are written exactly as in the single-object
                // insert above.
                String realmGet$status = objectRealmProxy.realmGet$status();
                if (realmGet$status != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, rowIndex, realmGet$status, false);
                }

                Date realmGet$transactionDate = objectRealmProxy.realmGet$transactionDate();
                if (realmGet$transactionDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.transactionDateColKey, rowIndex, realmGet$transactionDate.getTime(), false);
                }

                String realmGet$paymentSystemId = objectRealmProxy.realmGet$paymentSystemId();
                if (realmGet$paymentSystemId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.paymentSystemIdColKey, rowIndex, realmGet$paymentSystemId, false);
                }

                String realmGet$paymentSystemTransactionId = objectRealmProxy.realmGet$paymentSystemTransactionId();
                if (realmGet$paymentSystemTransactionId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.paymentSystemTransactionIdColKey, rowIndex, realmGet$paymentSystemTransactionId, false);
                }

                String realmGet$theaterId = objectRealmProxy.realmGet$theaterId();
                if (realmGet$theaterId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.theaterIdColKey, rowIndex, realmGet$theaterId, false);
                }

                String realmGet$theaterName = objectRealmProxy.realmGet$theaterName();
                if (realmGet$theaterName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.theaterNameColKey, rowIndex, realmGet$theaterName, false);
                }

                String realmGet$hallId = objectRealmProxy.realmGet$hallId();
                if (realmGet$hallId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.hallIdColKey, rowIndex, realmGet$hallId, false);
                }

                String realmGet$hallName = objectRealmProxy.realmGet$hallName();
                if (realmGet$hallName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.hallNameColKey, rowIndex, realmGet$hallName, false);
                }

                String realmGet$showtimeId = objectRealmProxy.realmGet$showtimeId();
                if (realmGet$showtimeId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.showtimeIdColKey, rowIndex, realmGet$showtimeId, false);
                }

                String realmGet$realMovieId = objectRealmProxy.realmGet$realMovieId();
                if (realmGet$realMovieId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.realMovieIdColKey, rowIndex, realmGet$realMovieId, false);
                }

                Date realmGet$movieDate = objectRealmProxy.realmGet$movieDate();
                if (realmGet$movieDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.movieDateColKey, rowIndex, realmGet$movieDate.getTime(), false);
                }

                String realmGet$movieName = objectRealmProxy.realmGet$movieName();
                if (realmGet$movieName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.movieNameColKey, rowIndex, realmGet$movieName, false);
                }

                Technology technologyObj = objectRealmProxy.realmGet$technology();
                if (technologyObj != null) {
                    Long cachetechnology = cache.get(technologyObj);
                    if (cachetechnology == null) {
                        cachetechnology = com_solvonia_app_model_data_TechnologyRealmProxy.insert(realm, technologyObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.technologyColKey, rowIndex, cachetechnology, false);
                }

                String realmGet$paymentStatus = objectRealmProxy.realmGet$paymentStatus();
                if (realmGet$paymentStatus != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.paymentStatusColKey, rowIndex, realmGet$paymentStatus, false);
                }

                RealmList<ProfileTicketSeat> seatsList = objectRealmProxy.realmGet$seats();
                if (seatsList != null) {
                    OsList seatsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.seatsColKey);
                    for (ProfileTicketSeat seatsItem : seatsList) {
                        Long cacheItemIndexseats = cache.get(seatsItem);
                        if (cacheItemIndexseats == null) {
                            cacheItemIndexseats = com_solvonia_app_model_data_ProfileTicketSeatRealmProxy.insert(realm, seatsItem, cache);
                        }
                        seatsOsList.addRow(cacheItemIndexseats);
                    }
                }

                RealmList<TicketItem> itemsList = objectRealmProxy.realmGet$items();
                if (itemsList != null) {
                    OsList itemsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.itemsColKey);
                    for (TicketItem itemsItem : itemsList) {
                        Long cacheItemIndexitems = cache.get(itemsItem);
                        if (cacheItemIndexitems == null) {
                            cacheItemIndexitems = com_solvonia_app_model_data_TicketItemRealmProxy.insert(realm, itemsItem, cache);
                        }
                        itemsOsList.addRow(cacheItemIndexitems);
                    }
                }

                Date realmGet$movieEndDate = objectRealmProxy.realmGet$movieEndDate();
                if (realmGet$movieEndDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.movieEndDateColKey, rowIndex, realmGet$movieEndDate.getTime(), false);
                }

                ExtraTicketInfo extraObj = objectRealmProxy.realmGet$extra();
                if (extraObj != null) {
                    Long cacheextra = cache.get(extraObj);
                    if (cacheextra == null) {
                        cacheextra = com_solvonia_app_model_data_ExtraTicketInfoRealmProxy.insert(realm, extraObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.extraColKey, rowIndex, cacheextra, false);
                }
            }
        }
    }

    public static long insertOrUpdate(Realm realm, Ticket object, Map<RealmModel,Long> cache) {
        // Like insert, but an existing row with the same primary key is reused instead of raising
        // an error, and its key is returned. Because that row may hold older data, null values are
        // written as explicit nulls and null links are cleared, so the stored row ends up matching
        // the source object field for field.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Ticket.class);
        long tableNativePtr = table.getNativePtr();
        TicketColumnInfo columnInfo = (TicketColumnInfo) realm.getSchema().getColumnInfo(Ticket.class);
        long pkColumnKey = columnInfo.transactionIdColKey;
        com_solvonia_app_model_data_TicketRealmProxyInterface objectRealmProxy = (com_solvonia_app_model_data_TicketRealmProxyInterface) object;
        String primaryKeyValue = objectRealmProxy.realmGet$transactionId();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);

        String realmGet$status = objectRealmProxy.realmGet$status();
        if (realmGet$status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, rowIndex, realmGet$status, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.statusColKey, rowIndex, false);
        }

        Date realmGet$transactionDate = objectRealmProxy.realmGet$transactionDate();
        if (realmGet$transactionDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.transactionDateColKey, rowIndex, realmGet$transactionDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.transactionDateColKey, rowIndex, false);
        }

        String realmGet$paymentSystemId = objectRealmProxy.realmGet$paymentSystemId();
        if (realmGet$paymentSystemId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.paymentSystemIdColKey, rowIndex, realmGet$paymentSystemId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.paymentSystemIdColKey, rowIndex, false);
        }

        String realmGet$paymentSystemTransactionId = objectRealmProxy.realmGet$paymentSystemTransactionId();
        if (realmGet$paymentSystemTransactionId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.paymentSystemTransactionIdColKey, rowIndex, realmGet$paymentSystemTransactionId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.paymentSystemTransactionIdColKey, rowIndex, false);
        }

        String realmGet$theaterId = objectRealmProxy.realmGet$theaterId();
        if (realmGet$theaterId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.theaterIdColKey, rowIndex, realmGet$theaterId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.theaterIdColKey, rowIndex, false);
        }

        String realmGet$theaterName = objectRealmProxy.realmGet$theaterName();
        if (realmGet$theaterName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.theaterNameColKey, rowIndex, realmGet$theaterName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.theaterNameColKey, rowIndex, false);
        }

        String realmGet$hallId = objectRealmProxy.realmGet$hallId();
        if (realmGet$hallId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hallIdColKey, rowIndex, realmGet$hallId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.hallIdColKey, rowIndex, false);
        }

        String realmGet$hallName = objectRealmProxy.realmGet$hallName();
        if (realmGet$hallName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hallNameColKey, rowIndex, realmGet$hallName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.hallNameColKey, rowIndex, false);
        }

        String realmGet$showtimeId = objectRealmProxy.realmGet$showtimeId();
        if (realmGet$showtimeId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.showtimeIdColKey, rowIndex, realmGet$showtimeId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.showtimeIdColKey, rowIndex, false);
        }

        String realmGet$realMovieId = objectRealmProxy.realmGet$realMovieId();
        if (realmGet$realMovieId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.realMovieIdColKey, rowIndex, realmGet$realMovieId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.realMovieIdColKey, rowIndex, false);
        }

        Date realmGet$movieDate = objectRealmProxy.realmGet$movieDate();
        if (realmGet$movieDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.movieDateColKey, rowIndex, realmGet$movieDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.movieDateColKey, rowIndex, false);
        }

        String realmGet$movieName = objectRealmProxy.realmGet$movieName();
        if (realmGet$movieName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.movieNameColKey, rowIndex, realmGet$movieName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.movieNameColKey, rowIndex, false);
        }

        Technology technologyObj = objectRealmProxy.realmGet$technology();
        if (technologyObj != null) {
            Long cachetechnology = cache.get(technologyObj);
            if (cachetechnology == null) {
                cachetechnology = com_solvonia_app_model_data_TechnologyRealmProxy.insertOrUpdate(realm, technologyObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.technologyColKey, rowIndex, cachetechnology, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.technologyColKey, rowIndex);
        }

        String realmGet$paymentStatus = objectRealmProxy.realmGet$paymentStatus();
        if (realmGet$paymentStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.paymentStatusColKey, rowIndex, realmGet$paymentStatus, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.paymentStatusColKey, rowIndex, false);
        }

        // The list is opened before reading the source so the two sizes can be compared: equal
        // sizes overwrite slots in place with setRow, and any other case, including a null source,
        // clears the list and appends the new keys. Example: 2 stored seats and 2 new ones give
        // two setRow calls; 3 new ones give removeAll and three addRow calls.
        OsList seatsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.seatsColKey);
        RealmList<ProfileTicketSeat> seatsList = objectRealmProxy.realmGet$seats();
        if (seatsList != null && seatsList.size() == seatsOsList.size()) {
            // Lists of equal length are updated element by element.
            int objectCount = seatsList.size();
            for (int i = 0; i < objectCount; i++) {
                ProfileTicketSeat seatsItem = seatsList.get(i);
                Long cacheItemIndexseats = cache.get(seatsItem);
                if (cacheItemIndexseats == null) {
                    cacheItemIndexseats = com_solvonia_app_model_data_ProfileTicketSeatRealmProxy.insertOrUpdate(realm, seatsItem, cache);
                }
                seatsOsList.setRow(i, cacheItemIndexseats);
            }
        } else {
            seatsOsList.removeAll();
            if (seatsList != null) {
                for (ProfileTicketSeat seatsItem : seatsList) {
                    Long cacheItemIndexseats = cache.get(seatsItem);
                    if (cacheItemIndexseats == null) {
                        cacheItemIndexseats = com_solvonia_app_model_data_ProfileTicketSeatRealmProxy.insertOrUpdate(realm, seatsItem, cache);
                    }
                    seatsOsList.addRow(cacheItemIndexseats);
                }
            }
        }

        // Same size-based overwrite or rebuild as seats, with children inserted or updated through
        // the TicketItem proxy.
        OsList itemsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.itemsColKey);
        RealmList<TicketItem> itemsList = objectRealmProxy.realmGet$items();
        if (itemsList != null && itemsList.size() == itemsOsList.size()) {
            // Lists of equal length are updated element by element.
            int objectCount = itemsList.size();
            for (int i = 0; i < objectCount; i++) {
                TicketItem itemsItem = itemsList.get(i);
                Long cacheItemIndexitems = cache.get(itemsItem);
                if (cacheItemIndexitems == null) {
                    cacheItemIndexitems = com_solvonia_app_model_data_TicketItemRealmProxy.insertOrUpdate(realm, itemsItem, cache);
                }
                itemsOsList.setRow(i, cacheItemIndexitems);
            }
        } else {
            itemsOsList.removeAll();
            if (itemsList != null) {
                for (TicketItem itemsItem : itemsList) {
                    Long cacheItemIndexitems = cache.get(itemsItem);
                    if (cacheItemIndexitems == null) {
                        cacheItemIndexitems = com_solvonia_app_model_data_TicketItemRealmProxy.insertOrUpdate(realm, itemsItem, cache);
                    }
                    itemsOsList.addRow(cacheItemIndexitems);
                }
            }
        }

        Date realmGet$movieEndDate = objectRealmProxy.realmGet$movieEndDate();
        if (realmGet$movieEndDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.movieEndDateColKey, rowIndex, realmGet$movieEndDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.movieEndDateColKey, rowIndex, false);
        }

        // A null extra clears the existing link so an old value cannot remain after an update.
        ExtraTicketInfo extraObj = objectRealmProxy.realmGet$extra();
        if (extraObj != null) {
            Long cacheextra = cache.get(extraObj);
            if (cacheextra == null) {
                cacheextra = com_solvonia_app_model_data_ExtraTicketInfoRealmProxy.insertOrUpdate(realm, extraObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.extraColKey, rowIndex, cacheextra, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.extraColKey, rowIndex);
        }
        return rowIndex;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        // Batch form of insertOrUpdate: shared table lookups are done once, objects already in the
        // cache are skipped, live managed Tickets of this Realm only record their keys, and each
        // other object is matched by primary key or gets a new row.
        Table table = realm.getTable(Ticket.class);
        long tableNativePtr = table.getNativePtr();
        TicketColumnInfo columnInfo = (TicketColumnInfo) realm.getSchema().getColumnInfo(Ticket.class);
        long pkColumnKey = columnInfo.transactionIdColKey;
        Ticket object = null;
        while (objects.hasNext()) {
            object = (Ticket) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                com_solvonia_app_model_data_TicketRealmProxyInterface objectRealmProxy = (com_solvonia_app_model_data_TicketRealmProxyInterface) object;
                String primaryKeyValue = objectRealmProxy.realmGet$transactionId();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);

                // Each field is then written or cleared exactly as in the single-object
                // insertOrUpdate above.
                String realmGet$status = objectRealmProxy.realmGet$status();
                if (realmGet$status != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, rowIndex, realmGet$status, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.statusColKey, rowIndex, false);
                }

                Date realmGet$transactionDate = objectRealmProxy.realmGet$transactionDate();
                if (realmGet$transactionDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.transactionDateColKey, rowIndex, realmGet$transactionDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.transactionDateColKey, rowIndex, false);
                }

                String realmGet$paymentSystemId = objectRealmProxy.realmGet$paymentSystemId();
                if (realmGet$paymentSystemId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.paymentSystemIdColKey, rowIndex, realmGet$paymentSystemId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.paymentSystemIdColKey, rowIndex, false);
                }

                String realmGet$paymentSystemTransactionId = objectRealmProxy.realmGet$paymentSystemTransactionId();
                if (realmGet$paymentSystemTransactionId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.paymentSystemTransactionIdColKey, rowIndex, realmGet$paymentSystemTransactionId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.paymentSystemTransactionIdColKey, rowIndex, false);
                }

                String realmGet$theaterId = objectRealmProxy.realmGet$theaterId();
                if (realmGet$theaterId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.theaterIdColKey, rowIndex, realmGet$theaterId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.theaterIdColKey, rowIndex, false);
                }

                String realmGet$theaterName = objectRealmProxy.realmGet$theaterName();
                if (realmGet$theaterName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.theaterNameColKey, rowIndex, realmGet$theaterName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.theaterNameColKey, rowIndex, false);
                }

                String realmGet$hallId = objectRealmProxy.realmGet$hallId();
                if (realmGet$hallId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.hallIdColKey, rowIndex, realmGet$hallId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.hallIdColKey, rowIndex, false);
                }

                String realmGet$hallName = objectRealmProxy.realmGet$hallName();
                if (realmGet$hallName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.hallNameColKey, rowIndex, realmGet$hallName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.hallNameColKey, rowIndex, false);
                }

                String realmGet$showtimeId = objectRealmProxy.realmGet$showtimeId();
                if (realmGet$showtimeId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.showtimeIdColKey, rowIndex, realmGet$showtimeId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.showtimeIdColKey, rowIndex, false);
                }

                String realmGet$realMovieId = objectRealmProxy.realmGet$realMovieId();
                if (realmGet$realMovieId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.realMovieIdColKey, rowIndex, realmGet$realMovieId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.realMovieIdColKey, rowIndex, false);
                }

                Date realmGet$movieDate = objectRealmProxy.realmGet$movieDate();
                if (realmGet$movieDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.movieDateColKey, rowIndex, realmGet$movieDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.movieDateColKey, rowIndex, false);
                }

                String realmGet$movieName = objectRealmProxy.realmGet$movieName();
                if (realmGet$movieName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.movieNameColKey, rowIndex, realmGet$movieName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.movieNameColKey, rowIndex, false);
                }

                Technology technologyObj = objectRealmProxy.realmGet$technology();
                if (technologyObj != null) {
                    Long cachetechnology = cache.get(technologyObj);
                    if (cachetechnology == null) {
                        cachetechnology = com_solvonia_app_model_data_TechnologyRealmProxy.insertOrUpdate(realm, technologyObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.technologyColKey, rowIndex, cachetechnology, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.technologyColKey, rowIndex);
                }

                String realmGet$paymentStatus = objectRealmProxy.realmGet$paymentStatus();
                if (realmGet$paymentStatus != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.paymentStatusColKey, rowIndex, realmGet$paymentStatus, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.paymentStatusColKey, rowIndex, false);
                }

                // Seats follow the same equal-size overwrite or clear-and-append rule as the
                // single-object form.
                OsList seatsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.seatsColKey);
                RealmList<ProfileTicketSeat> seatsList = objectRealmProxy.realmGet$seats();
                if (seatsList != null && seatsList.size() == seatsOsList.size()) {
                    // Lists of equal length are updated element by element.
                    int objectCount = seatsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        ProfileTicketSeat seatsItem = seatsList.get(i);
                        Long cacheItemIndexseats = cache.get(seatsItem);
                        if (cacheItemIndexseats == null) {
                            cacheItemIndexseats = com_solvonia_app_model_data_ProfileTicketSeatRealmProxy.insertOrUpdate(realm, seatsItem, cache);
                        }
                        seatsOsList.setRow(i, cacheItemIndexseats);
                    }
                } else {
                    seatsOsList.removeAll();
                    if (seatsList != null) {
                        for (ProfileTicketSeat seatsItem : seatsList) {
                            Long cacheItemIndexseats = cache.get(seatsItem);
                            if (cacheItemIndexseats == null) {
                                cacheItemIndexseats = com_solvonia_app_model_data_ProfileTicketSeatRealmProxy.insertOrUpdate(realm, seatsItem, cache);
                            }
                            seatsOsList.addRow(cacheItemIndexseats);
                        }
                    }
                }

                // Items follow the same equal-size overwrite or clear-and-append rule.
                OsList itemsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.itemsColKey);
                RealmList<TicketItem> itemsList = objectRealmProxy.realmGet$items();
                if (itemsList != null && itemsList.size() == itemsOsList.size()) {
                    // Lists of equal length are updated element by element.
                    int objectCount = itemsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        TicketItem itemsItem = itemsList.get(i);
                        Long cacheItemIndexitems = cache.get(itemsItem);
                        if (cacheItemIndexitems == null) {
                            cacheItemIndexitems = com_solvonia_app_model_data_TicketItemRealmProxy.insertOrUpdate(realm, itemsItem, cache);
                        }
                        itemsOsList.setRow(i, cacheItemIndexitems);
                    }
                } else {
                    itemsOsList.removeAll();
                    if (itemsList != null) {
                        for (TicketItem itemsItem : itemsList) {
                            Long cacheItemIndexitems = cache.get(itemsItem);
                            if (cacheItemIndexitems == null) {
                                cacheItemIndexitems = com_solvonia_app_model_data_TicketItemRealmProxy.insertOrUpdate(realm, itemsItem, cache);
                            }
                            itemsOsList.addRow(cacheItemIndexitems);
                        }
                    }
                }

                Date realmGet$movieEndDate = objectRealmProxy.realmGet$movieEndDate();
                if (realmGet$movieEndDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.movieEndDateColKey, rowIndex, realmGet$movieEndDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.movieEndDateColKey, rowIndex, false);
                }

                ExtraTicketInfo extraObj = objectRealmProxy.realmGet$extra();
                if (extraObj != null) {
                    Long cacheextra = cache.get(extraObj);
                    if (cacheextra == null) {
                        cacheextra = com_solvonia_app_model_data_ExtraTicketInfoRealmProxy.insertOrUpdate(realm, extraObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.extraColKey, rowIndex, cacheextra, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.extraColKey, rowIndex);
                }
            }
        }
    }

    public static Ticket createDetachedCopy(Ticket realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Builds an unmanaged copy of a managed Ticket, following links only to maxDepth. A null
        // source or a depth past the limit returns null. Example with maxDepth 0: scalars are
        // copied, technology and extra are asked for depth 1 and come back null, and both lists
        // are set to null because currentDepth equals maxDepth.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache stores each copy together with the shallowest depth it was made at, so shared
        // objects keep one copy.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Ticket unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Ticket();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Ticket)cachedObject.object;
            }
            unmanagedObject = (Ticket) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_solvonia_app_model_data_TicketRealmProxyInterface unmanagedCopy = (com_solvonia_app_model_data_TicketRealmProxyInterface) unmanagedObject;
        com_solvonia_app_model_data_TicketRealmProxyInterface realmSource = (com_solvonia_app_model_data_TicketRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedCopy.realmSet$transactionId(realmSource.realmGet$transactionId());
        unmanagedCopy.realmSet$status(realmSource.realmGet$status());
        unmanagedCopy.realmSet$transactionDate(realmSource.realmGet$transactionDate());
        unmanagedCopy.realmSet$paymentSystemId(realmSource.realmGet$paymentSystemId());
        unmanagedCopy.realmSet$paymentSystemTransactionId(realmSource.realmGet$paymentSystemTransactionId());
        unmanagedCopy.realmSet$theaterId(realmSource.realmGet$theaterId());
        unmanagedCopy.realmSet$theaterName(realmSource.realmGet$theaterName());
        unmanagedCopy.realmSet$hallId(realmSource.realmGet$hallId());
        unmanagedCopy.realmSet$hallName(realmSource.realmGet$hallName());
        unmanagedCopy.realmSet$showtimeId(realmSource.realmGet$showtimeId());
        unmanagedCopy.realmSet$realMovieId(realmSource.realmGet$realMovieId());
        unmanagedCopy.realmSet$movieDate(realmSource.realmGet$movieDate());
        unmanagedCopy.realmSet$movieName(realmSource.realmGet$movieName());

        // Deep copy of technology
        unmanagedCopy.realmSet$technology(com_solvonia_app_model_data_TechnologyRealmProxy.createDetachedCopy(realmSource.realmGet$technology(), currentDepth + 1, maxDepth, cache));

        unmanagedCopy.realmSet$paymentStatus(realmSource.realmGet$paymentStatus());

        // Deep copy of seats
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$seats(null);
        } else {
            RealmList<ProfileTicketSeat> managedseatsList = realmSource.realmGet$seats();
            RealmList<ProfileTicketSeat> unmanagedseatsList = new RealmList<ProfileTicketSeat>();
            unmanagedCopy.realmSet$seats(unmanagedseatsList);
            int nextDepth = currentDepth + 1;
            int size = managedseatsList.size();
            for (int i = 0; i < size; i++) {
                ProfileTicketSeat item = com_solvonia_app_model_data_ProfileTicketSeatRealmProxy.createDetachedCopy(managedseatsList.get(i), nextDepth, maxDepth, cache);
                unmanagedseatsList.add(item);
            }
        }

        // Deep copy of items
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$items(null);
        } else {
            RealmList<TicketItem> manageditemsList = realmSource.realmGet$items();
            RealmList<TicketItem> unmanageditemsList = new RealmList<TicketItem>();
            unmanagedCopy.realmSet$items(unmanageditemsList);
            int nextDepth = currentDepth + 1;
            int size = manageditemsList.size();
            for (int i = 0; i < size; i++) {
                TicketItem item = com_solvonia_app_model_data_TicketItemRealmProxy.createDetachedCopy(manageditemsList.get(i), nextDepth, maxDepth, cache);
                unmanageditemsList.add(item);
            }
        }

        unmanagedCopy.realmSet$movieEndDate(realmSource.realmGet$movieEndDate());

        // Deep copy of extra
        unmanagedCopy.realmSet$extra(com_solvonia_app_model_data_ExtraTicketInfoRealmProxy.createDetachedCopy(realmSource.realmGet$extra(), currentDepth + 1, maxDepth, cache));

        return unmanagedObject;
    }

    static Ticket update(Realm realm, TicketColumnInfo columnInfo, Ticket realmObject, Ticket newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Rewrites an existing managed row with every field of newObject, including the
        // unchangeable primary key, which matches the row it was found by. Nested objects pass
        // through copyOrUpdate with update forced to true. A null source list is written as an
        // empty list, so old links are removed. The same managed instance that was passed in is
        // returned.
        com_solvonia_app_model_data_TicketRealmProxyInterface realmObjectTarget = (com_solvonia_app_model_data_TicketRealmProxyInterface) realmObject;
        com_solvonia_app_model_data_TicketRealmProxyInterface realmObjectSource = (com_solvonia_app_model_data_TicketRealmProxyInterface) newObject;
        Table table = realm.getTable(Ticket.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.transactionIdColKey, realmObjectSource.realmGet$transactionId());
        builder.addString(columnInfo.statusColKey, realmObjectSource.realmGet$status());
        builder.addDate(columnInfo.transactionDateColKey, realmObjectSource.realmGet$transactionDate());
        builder.addString(columnInfo.paymentSystemIdColKey, realmObjectSource.realmGet$paymentSystemId());
        builder.addString(columnInfo.paymentSystemTransactionIdColKey, realmObjectSource.realmGet$paymentSystemTransactionId());
        builder.addString(columnInfo.theaterIdColKey, realmObjectSource.realmGet$theaterId());
        builder.addString(columnInfo.theaterNameColKey, realmObjectSource.realmGet$theaterName());
        builder.addString(columnInfo.hallIdColKey, realmObjectSource.realmGet$hallId());
        builder.addString(columnInfo.hallNameColKey, realmObjectSource.realmGet$hallName());
        builder.addString(columnInfo.showtimeIdColKey, realmObjectSource.realmGet$showtimeId());
        builder.addString(columnInfo.realMovieIdColKey, realmObjectSource.realmGet$realMovieId());
        builder.addDate(columnInfo.movieDateColKey, realmObjectSource.realmGet$movieDate());
        builder.addString(columnInfo.movieNameColKey, realmObjectSource.realmGet$movieName());

        // A null link is written as an explicit null so any link already stored on the row is
        // cleared.
        Technology technologyObj = realmObjectSource.realmGet$technology();
        if (technologyObj == null) {
            builder.addNull(columnInfo.technologyColKey);
        } else {
            Technology cachetechnology = (Technology) cache.get(technologyObj);
            if (cachetechnology != null) {
                builder.addObject(columnInfo.technologyColKey, cachetechnology);
            } else {
                builder.addObject(columnInfo.technologyColKey, com_solvonia_app_model_data_TechnologyRealmProxy.copyOrUpdate(realm, (com_solvonia_app_model_data_TechnologyRealmProxy.TechnologyColumnInfo) realm.getSchema().getColumnInfo(Technology.class), technologyObj, true, cache, flags));
            }
        }

        builder.addString(columnInfo.paymentStatusColKey, realmObjectSource.realmGet$paymentStatus());

        // Builds a list of managed seat copies, reusing cached ones, and hands it to the builder,
        // which replaces the row's stored list as a whole.
        RealmList<ProfileTicketSeat> seatsList = realmObjectSource.realmGet$seats();
        if (seatsList != null) {
            RealmList<ProfileTicketSeat> seatsManagedCopy = new RealmList<ProfileTicketSeat>();
            for (int i = 0; i < seatsList.size(); i++) {
                ProfileTicketSeat seatsItem = seatsList.get(i);
                ProfileTicketSeat cacheseats = (ProfileTicketSeat) cache.get(seatsItem);
                if (cacheseats != null) {
                    seatsManagedCopy.add(cacheseats);
                } else {
                    seatsManagedCopy.add(com_solvonia_app_model_data_ProfileTicketSeatRealmProxy.copyOrUpdate(realm, (com_solvonia_app_model_data_ProfileTicketSeatRealmProxy.ProfileTicketSeatColumnInfo) realm.getSchema().getColumnInfo(ProfileTicketSeat.class), seatsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.seatsColKey, seatsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.seatsColKey, new RealmList<ProfileTicketSeat>());
        }

        // Same replacement of the stored list as seats, for items.
        RealmList<TicketItem> itemsList = realmObjectSource.realmGet$items();
        if (itemsList != null) {
            RealmList<TicketItem> itemsManagedCopy = new RealmList<TicketItem>();
            for (int i = 0; i < itemsList.size(); i++) {
                TicketItem itemsItem = itemsList.get(i);
                TicketItem cacheitems = (TicketItem) cache.get(itemsItem);
                if (cacheitems != null) {
                    itemsManagedCopy.add(cacheitems);
                } else {
                    itemsManagedCopy.add(com_solvonia_app_model_data_TicketItemRealmProxy.copyOrUpdate(realm, (com_solvonia_app_model_data_TicketItemRealmProxy.TicketItemColumnInfo) realm.getSchema().getColumnInfo(TicketItem.class), itemsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.itemsColKey, itemsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.itemsColKey, new RealmList<TicketItem>());
        }

        builder.addDate(columnInfo.movieEndDateColKey, realmObjectSource.realmGet$movieEndDate());

        ExtraTicketInfo extraObj = realmObjectSource.realmGet$extra();
        if (extraObj == null) {
            builder.addNull(columnInfo.extraColKey);
        } else {
            ExtraTicketInfo cacheextra = (ExtraTicketInfo) cache.get(extraObj);
            if (cacheextra != null) {
                builder.addObject(columnInfo.extraColKey, cacheextra);
            } else {
                builder.addObject(columnInfo.extraColKey, com_solvonia_app_model_data_ExtraTicketInfoRealmProxy.copyOrUpdate(realm, (com_solvonia_app_model_data_ExtraTicketInfoRealmProxy.ExtraTicketInfoColumnInfo) realm.getSchema().getColumnInfo(ExtraTicketInfo.class), extraObj, true, cache, flags));
            }
        }

        // Applies the collected values to the row matching the primary key, inside the caller's
        // write transaction.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Ticket = proxy[");
        stringBuilder.append("{transactionId:");
        stringBuilder.append(realmGet$transactionId() != null ? realmGet$transactionId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status() != null ? realmGet$status() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{transactionDate:");
        stringBuilder.append(realmGet$transactionDate() != null ? realmGet$transactionDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{paymentSystemId:");
        stringBuilder.append(realmGet$paymentSystemId() != null ? realmGet$paymentSystemId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{paymentSystemTransactionId:");
        stringBuilder.append(realmGet$paymentSystemTransactionId() != null ? realmGet$paymentSystemTransactionId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{theaterId:");
        stringBuilder.append(realmGet$theaterId() != null ? realmGet$theaterId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{theaterName:");
        stringBuilder.append(realmGet$theaterName() != null ? realmGet$theaterName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hallId:");
        stringBuilder.append(realmGet$hallId() != null ? realmGet$hallId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hallName:");
        stringBuilder.append(realmGet$hallName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{showtimeId:");
        stringBuilder.append(realmGet$showtimeId() != null ? realmGet$showtimeId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{realMovieId:");
        stringBuilder.append(realmGet$realMovieId() != null ? realmGet$realMovieId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{movieDate:");
        stringBuilder.append(realmGet$movieDate() != null ? realmGet$movieDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{movieName:");
        stringBuilder.append(realmGet$movieName() != null ? realmGet$movieName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{technology:");
        stringBuilder.append(realmGet$technology() != null ? "Technology" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{paymentStatus:");
        stringBuilder.append(realmGet$paymentStatus() != null ? realmGet$paymentStatus() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{seats:");
        stringBuilder.append("RealmList<ProfileTicketSeat>[").append(realmGet$seats().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{items:");
        stringBuilder.append("RealmList<TicketItem>[").append(realmGet$items().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{movieEndDate:");
        stringBuilder.append(realmGet$movieEndDate() != null ? realmGet$movieEndDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{extra:");
        stringBuilder.append(realmGet$extra() != null ? "ExtraTicketInfo" : "null");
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
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_solvonia_app_model_data_TicketRealmProxy aTicket = (com_solvonia_app_model_data_TicketRealmProxy)o;

        final BaseRealm otherRealm = aTicket.proxyState.getRealm$realm();
        final BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aTicket.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.getRow$realm().getObjectKey() != aTicket.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
