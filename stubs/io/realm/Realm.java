// Stand-in for Realm written for this project (in-memory, JVM): a handle on the shared in-memory store.
package io.realm;

import android.content.Context;
import java.io.Closeable;
import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.WeakHashMap;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every Realm of one configuration reads and writes the same store, which lives as long as the
 * process. As in Realm, getDefaultInstance() hands each thread one counted instance, and close()
 * counts down. Unlike Realm, nothing is bound to a thread, and a closed instance still works.
 */
public class Realm implements Closeable {
    private static RealmConfiguration defaultConfiguration;
    private static final Map<Thread, Map<String, Realm>> OPEN = new WeakHashMap<>();

    final RealmStore store;
    /** The open instances of the thread that opened this one (not the thread itself, so it can be collected). */
    private final Map<String, Realm> home;
    private int references;

    private Realm(RealmConfiguration configuration, Map<String, Realm> home) {
        this.store = RealmStore.of(configuration);
        this.home = home;
    }

    /** The app's files directory: it names the stores, though nothing is written there. */
    static java.io.File directory;

    public static synchronized void init(Context context) {
        if (context == null) throw new IllegalArgumentException("Non-null context required.");
        directory = context.getFilesDir();
        if (defaultConfiguration == null) defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            configuration = defaultConfiguration;
        }
        if (configuration == null) throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        return open(configuration);
    }

    private static synchronized Realm open(RealmConfiguration configuration) {
        Map<String, Realm> home = openOnThisThread();
        Realm realm = home.computeIfAbsent(configuration.getPath(), name -> new Realm(configuration, home));
        realm.references++;
        return realm;
    }

    /** For RealmObject.getRealm(): this thread's open instance of the store, opening one if needed. */
    static synchronized Realm current(RealmStore store) {
        Realm realm = openOnThisThread().get(store.configuration.getPath());
        return realm != null ? realm : open(store.configuration);
    }

    private static Map<String, Realm> openOnThisThread() {
        return OPEN.computeIfAbsent(Thread.currentThread(), t -> new HashMap<>());
    }

    @Override
    public void close() {
        synchronized (Realm.class) {
            if (references == 0 || --references > 0) return;
            home.values().remove(this);
        }
        if (isInTransaction()) cancelTransaction();
    }

    public boolean isClosed() {
        synchronized (Realm.class) {
            return references == 0;
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> type) {
        return new RealmQuery<>(this, type, null);
    }

    // ---- transactions

    public interface Transaction {
        void execute(Realm realm);
    }

    /** Commits when the block returns; cancels (undoing every change) and rethrows when it throws. */
    public void executeTransaction(Transaction transaction) {
        // Realm throws IllegalArgumentException for a null transaction before it begins a write.
        // This stub begins first, so a null block fails with a NullPointerException only after the
        // write has been started and then cancelled.
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (Throwable e) {
            if (isInTransaction()) cancelTransaction();
            throw e;
        }
        commitTransaction();
    }

    /** Waits while another thread writes; throws if this thread is already in a transaction. */
    public void beginTransaction() {
        store.begin();
    }

    /** Listeners of changed results and objects are called before this returns. */
    public void commitTransaction() {
        store.commit();
    }

    public void cancelTransaction() {
        store.rollback();
    }

    public boolean isInTransaction() {
        return store.inTransaction();
    }

    // ---- writes and copies

    /** Stores the object and everything it links to; objects with a stored primary key are updated. */
    public void insertOrUpdate(RealmObject object) {
        store.upsert(object);
    }

    public void insertOrUpdate(Collection<? extends RealmObject> objects) {
        store.upsertAll(objects);
    }

    /** As insertOrUpdate, and returns the managed object. */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        return store.upsert(object);
    }

    /** A detached deep copy: later writes to either side do not reach the other. */
    public <E extends RealmObject> E copyFromRealm(E object) {
        synchronized (store) {
            return RealmStore.copyOut(object, new IdentityHashMap<>());
        }
    }

    public void delete(Class<? extends RealmObject> type) {
        store.delete(store.all(type));
    }

    /** Reads a JSON array of objects (nested objects and arrays for links) and stores them. */
    public <E extends RealmObject> void createAllFromJson(Class<E> type, String json) {
        try {
            // Realm returns without storing anything when the class or the JSON string is null.
            // This stub has no such check and hands the string straight to the JSON parser.
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) store.upsert(fromJson(type, array.getJSONObject(i)));
        } catch (JSONException e) {
            throw new IllegalArgumentException("Could not create JSON array from string", e);
        }
    }

    private static <T> T fromJson(Class<T> type, JSONObject json) throws JSONException {
        T object = ModelFields.newInstance(type);
        for (Field f : ModelFields.of(type)) {
            if (!json.has(f.getName())) continue;
            Object raw = json.isNull(f.getName()) ? null : json.get(f.getName());
            Object value;
            if (raw == null) {
                value = f.getType().isPrimitive() ? ModelFields.get(f, object) : null;
            } else if (RealmList.class.isAssignableFrom(f.getType())) {
                JSONArray items = (JSONArray) raw;
                Class<?> itemType = items.length() > 0 && items.get(0) instanceof JSONObject ? ModelFields.linkTarget(f) : null;
                RealmList<Object> list = new RealmList<>();
                for (int i = 0; i < items.length(); i++) {
                    list.add(itemType != null ? fromJson(itemType, items.getJSONObject(i)) : items.get(i));
                }
                value = list;
            } else if (RealmObject.class.isAssignableFrom(f.getType())) {
                value = fromJson(f.getType(), (JSONObject) raw);
            } else {
                value = scalar(f.getType(), raw);
            }
            ModelFields.set(f, object, value);
        }
        return object;
    }

    private static Object scalar(Class<?> type, Object raw) {
        String text = raw.toString();
        if (type == String.class) return text;
        if (type == Date.class) {
            return new Date(raw instanceof Number ? ((Number) raw).longValue()
                    : Long.parseLong(text.replaceAll("^/Date\\((-?\\d+).*$", "$1")));
        }
        if (type == boolean.class || type == Boolean.class) return Boolean.parseBoolean(text);
        double number = raw instanceof Number ? ((Number) raw).doubleValue() : Double.parseDouble(text);
        if (type == int.class || type == Integer.class) return (int) number;
        if (type == long.class || type == Long.class) return raw instanceof Number ? ((Number) raw).longValue() : Long.parseLong(text);
        if (type == float.class || type == Float.class) return (float) number;
        if (type == double.class || type == Double.class) return number;
        if (type == short.class || type == Short.class) return (short) number;
        if (type == byte.class || type == Byte.class) return (byte) number;
        throw new IllegalArgumentException("Unsupported field type for JSON: " + type.getName());
    }
}
