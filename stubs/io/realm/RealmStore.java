// Stand-in for Realm written for this project (in-memory, JVM): the object store shared by every Realm of one configuration.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Holds the managed objects, one table (in insertion order) per model class. A managed object is
 * an instance of the app's own model class that lives in a table; its fields are its row. Links
 * point at other managed objects, and list fields are RealmLists owned by their object.
 *
 * A write transaction holds the store's write lock. It begins with a shallow snapshot of every
 * row, which cancelling restores and committing compares with the rows: the difference decides
 * which listeners are called (after the lock is released; on the committing thread when it is the
 * listener's own looper thread, else posted to that looper, as Realm delivers them).
 */
final class RealmStore {
    /** How far along links a change still counts as a change of a watched object or row. */
    private static final int LINK_DEPTH = 4;
    private static final Map<String, RealmStore> STORES = new HashMap<>();

    final RealmConfiguration configuration;
    private final ReentrantLock writeLock = new ReentrantLock();
    private final ReentrantLock notifyLock = new ReentrantLock();
    private final Map<Class<?>, List<RealmObject>> tables = new LinkedHashMap<>();
    private final Map<Class<?>, Map<Object, RealmObject>> keys = new HashMap<>();
    private final List<ObjectWatch> objectWatches = new CopyOnWriteArrayList<>();
    private final List<ResultsWatch> resultsWatches = new CopyOnWriteArrayList<>();
    private volatile long version;
    private Snapshot snapshot;

    private RealmStore(RealmConfiguration configuration) {
        this.configuration = configuration;
    }

    static RealmStore of(RealmConfiguration configuration) {
        synchronized (STORES) {
            return STORES.computeIfAbsent(configuration.getPath(), n -> new RealmStore(configuration));
        }
    }

    boolean isLive(Object object) {
        return object instanceof RealmObject && ((RealmObject) object).realmStore == this
                && !((RealmObject) object).realmDeleted;
    }

    /** Grows with every commit, cancel, insert and delete; live results re-run their query when it moved. */
    long version() {
        return version;
    }

    @SuppressWarnings("unchecked")
    synchronized <E> List<E> all(Class<E> type) {
        List<RealmObject> table = tables.get(type);
        return table == null ? new ArrayList<>() : new ArrayList<>((List<E>) table);
    }

    // ---- transactions

    boolean inTransaction() {
        return writeLock.isHeldByCurrentThread();
    }

    void begin() {
        if (inTransaction()) throw new IllegalStateException("The Realm is already in a write transaction.");
        writeLock.lock();
        synchronized (this) {
            snapshot = new Snapshot();
        }
    }

    void commit() {
        requireWrite();
        Changes changes;
        try {
            synchronized (this) {
                changes = snapshot.changes();
                snapshot = null;
                version++;
            }
        } catch (RuntimeException | Error e) {
            rollback();
            throw e;
        }
        writeLock.unlock();
        if (!changes.isEmpty()) notifyWatches(changes);
    }

    void rollback() {
        requireWrite();
        synchronized (this) {
            snapshot.restore();
            snapshot = null;
            version++;
        }
        writeLock.unlock();
    }

    private void requireWrite() {
        if (!inTransaction()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    // ---- writes

    /** insertOrUpdate / copyToRealmOrUpdate: one identity cache per call, so shared objects stay shared. */
    @SuppressWarnings("unchecked")
    <E extends RealmObject> E upsert(E object) {
        requireWrite();
        synchronized (this) {
            return (E) copyIn(object, new IdentityHashMap<>());
        }
    }

    void upsertAll(Collection<? extends RealmObject> objects) {
        requireWrite();
        synchronized (this) {
            IdentityHashMap<Object, RealmObject> cache = new IdentityHashMap<>();
            for (RealmObject object : objects) copyIn(object, cache);
        }
    }

    /** What a managed RealmList holds for an added element. */
    @SuppressWarnings("unchecked")
    <E> E element(E element) {
        if (!(element instanceof RealmObject)) return (E) detach(element);
        if (isLive(element)) return element;
        return (E) upsert((RealmObject) element);
    }

    /** Deletes the objects, then unlinks them everywhere: to-one links become null, lists drop them. */
    void delete(Collection<?> objects) {
        requireWrite();
        synchronized (this) {
            boolean any = false;
            for (Object object : objects) {
                if (!isLive(object)) continue;
                ((RealmObject) object).realmDeleted = true;
                any = true;
                Map<Object, RealmObject> index = keys.get(object.getClass());
                if (index != null && index.get(ModelFields.keyOf(object)) == object) index.remove(ModelFields.keyOf(object));
            }
            if (!any) return;
            for (List<RealmObject> table : tables.values()) {
                table.removeIf(row -> row.realmDeleted);
                for (RealmObject row : table) {
                    List<Field> fields = ModelFields.of(row.getClass());
                    boolean[] links = ModelFields.linkMask(row.getClass());
                    for (int i = 0; i < links.length; i++) {
                        if (!links[i]) continue;
                        Object value = ModelFields.get(fields.get(i), row);
                        if (value instanceof RealmList) ((RealmList<?>) value).rawRemoveIf(RealmStore::isDeleted);
                        else if (isDeleted(value)) ModelFields.set(fields.get(i), row, null);
                    }
                }
            }
            version++;
        }
    }

    private static boolean isDeleted(Object object) {
        return object instanceof RealmObject && ((RealmObject) object).realmDeleted;
    }

    /**
     * Stores an unmanaged object graph. An object whose primary key is already stored updates that
     * managed object in place (every field, lists replaced); the others become new rows.
     */
    private RealmObject copyIn(RealmObject source, IdentityHashMap<Object, RealmObject> cache) {
        if (source == null || isLive(source)) return source;
        RealmObject done = cache.get(source);
        if (done != null) return done;
        Class<? extends RealmObject> type = source.getClass();
        Field key = ModelFields.primaryKey(type);
        Object keyValue = key == null ? null : ModelFields.get(key, source);
        RealmObject target = key == null ? null : keys(type).get(keyValue);
        if (target == null) target = addRow(type, key, keyValue);
        cache.put(source, target);
        for (Field f : ModelFields.of(type)) {
            ModelFields.set(f, target, valueIn(f, ModelFields.get(f, source), target, cache));
        }
        return target;
    }

    private RealmObject addRow(Class<? extends RealmObject> type, Field key, Object keyValue) {
        RealmObject row = ModelFields.newInstance(type);
        row.realmStore = this;
        tables.computeIfAbsent(type, t -> new ArrayList<>()).add(row);
        if (key != null) {
            ModelFields.set(key, row, keyValue);
            keys(type).put(keyValue, row);
        }
        if (snapshot != null) snapshot.created.add(row);
        version++;
        return row;
    }

    @SuppressWarnings("unchecked")
    private Object valueIn(Field f, Object value, RealmObject owner, IdentityHashMap<Object, RealmObject> cache) {
        if (value instanceof RealmObject) return isDeleted(value) ? null : copyIn((RealmObject) value, cache);
        if (!(value instanceof RealmList) && !(value == null && RealmList.class.isAssignableFrom(f.getType()))) {
            return detach(value);
        }
        List<Object> items = new ArrayList<>();
        if (value != null) {
            for (Object item : ((RealmList<?>) value).toArray()) {
                if (!(item instanceof RealmObject)) items.add(detach(item));
                else if (!isDeleted(item)) items.add(copyIn((RealmObject) item, cache));
            }
        }
        Object current = ModelFields.get(f, owner);
        RealmList<Object> list = current instanceof RealmList && ((RealmList<?>) current).isOwnedBy(this, owner)
                ? (RealmList<Object>) current : new RealmList<>(this, owner);
        list.rawSetAll(items);
        return list;
    }

    /**
     * At commit, stores what the app assigned to a link or list field of a managed object (as
     * Realm's setters would have done at once): an unmanaged object, or a list that is not the
     * object's own or that holds unmanaged objects. Returns the field's value afterwards.
     */
    private Object storeAssigned(Field f, RealmObject row, Object value, IdentityHashMap<Object, RealmObject> cache) {
        boolean store;
        if (value instanceof RealmObject) {
            store = !isLive(value);
        } else if (value instanceof RealmList) {
            store = !((RealmList<?>) value).isOwnedBy(this, row) || holdsUnmanaged((RealmList<?>) value);
        } else {
            store = value == null && RealmList.class.isAssignableFrom(f.getType());
        }
        if (!store) return value;
        value = valueIn(f, value, row, cache);
        ModelFields.set(f, row, value);
        return value;
    }

    private boolean holdsUnmanaged(RealmList<?> list) {
        for (Object item : list) {
            if (item instanceof RealmObject && !isLive(item)) return true;
        }
        return false;
    }

    private Map<Object, RealmObject> keys(Class<?> type) {
        return keys.computeIfAbsent(type, t -> new HashMap<>());
    }

    // ---- copies out

    /** copyFromRealm: a deep, detached copy; an object reached twice is copied once. */
    @SuppressWarnings("unchecked")
    static <E> E copyOut(E source, IdentityHashMap<Object, Object> cache) {
        if (source == null) return null;
        Object done = cache.get(source);
        if (done != null) return (E) done;
        E copy = (E) ModelFields.newInstance(source.getClass());
        cache.put(source, copy);
        for (Field f : ModelFields.of(source.getClass())) {
            Object value = ModelFields.get(f, source);
            if (value instanceof RealmObject) {
                value = copyOut(value, cache);
            } else if (value instanceof RealmList || (value == null && RealmList.class.isAssignableFrom(f.getType()))) {
                RealmList<Object> list = new RealmList<>();
                if (value != null) {
                    for (Object item : ((RealmList<?>) value).toArray()) {
                        list.rawAdd(item instanceof RealmObject ? copyOut(item, cache) : detach(item));
                    }
                }
                value = list;
            } else {
                value = detach(value);
            }
            ModelFields.set(f, copy, value);
        }
        return copy;
    }

    /** Dates are mutable, so the store and its readers never share one. */
    static Object detach(Object value) {
        return value instanceof Date ? new Date(((Date) value).getTime()) : value;
    }

    // ---- listeners

    void watch(RealmObject object, RealmObjectChangeListener<?> listener) {
        objectWatches.add(new ObjectWatch(object, listener));
    }

    void unwatch(RealmObject object, RealmObjectChangeListener<?> listener) {
        objectWatches.removeIf(w -> w.object == object && w.listener == listener);
    }

    void watch(RealmResults<?> results, OrderedRealmCollectionChangeListener<?> listener) {
        resultsWatches.add(new ResultsWatch(results, listener));
    }

    void unwatch(RealmResults<?> results, OrderedRealmCollectionChangeListener<?> listener) {
        resultsWatches.removeIf(w -> w.results == results && w.listener == listener);
    }

    /** Serialised, so a listener never runs twice at once; a listener may commit again (nested round). */
    private void notifyWatches(Changes changes) {
        notifyLock.lock();
        try {
            Reach reach = new Reach(changes);
            for (ObjectWatch w : objectWatches) {
                if (!objectWatches.contains(w)) continue;
                if (changes.deleted.contains(w.object)) {
                    objectWatches.remove(w);
                    w.fire(new ObjectChangeSet(true, new String[0]));
                } else if (isLive(w.object) && reach.from(w.object, LINK_DEPTH)) {
                    List<String> fields = changes.changed.get(w.object);
                    w.fire(new ObjectChangeSet(false, fields == null ? new String[0] : fields.toArray(new String[0])));
                }
            }
            for (ResultsWatch w : resultsWatches) {
                if (resultsWatches.contains(w)) w.update(reach);
            }
        } finally {
            notifyLock.unlock();
        }
    }

    /** As Realm does: a listener runs on the looper thread it was added on (posted there from other threads). */
    private static void onLooper(android.os.Looper looper, Runnable call) {
        // A listener added on a thread without a Looper runs here on the committing thread. Realm
        // refuses to add such a listener and throws IllegalStateException.
        if (looper == null || looper == android.os.Looper.myLooper()) call.run();
        else new android.os.Handler(looper).post(call);
    }

    private static final class ObjectWatch {
        final RealmObject object;
        final RealmObjectChangeListener<?> listener;

        final android.os.Looper looper = android.os.Looper.myLooper();

        ObjectWatch(RealmObject object, RealmObjectChangeListener<?> listener) {
            this.object = object;
            this.listener = listener;
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        void fire(ObjectChangeSet changeSet) {
            onLooper(looper, () -> ((RealmObjectChangeListener) listener).onChange(object, changeSet));
        }
    }

    private static final class ResultsWatch {
        final RealmResults<?> results;
        final OrderedRealmCollectionChangeListener<?> listener;
        List<Object> rows;
        final android.os.Looper looper = android.os.Looper.myLooper();

        ResultsWatch(RealmResults<?> results, OrderedRealmCollectionChangeListener<?> listener) {
            this.results = results;
            this.listener = listener;
            this.rows = new ArrayList<>(results);
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        void update(Reach reach) {
            List<Object> now = new ArrayList<>(results);
            OrderedCollectionChangeSet changeSet =
                    OrderedCollectionChangeSet.between(rows, now, row -> reach.from(row, LINK_DEPTH));
            rows = now;
            if (!changeSet.isEmpty()) onLooper(looper, () -> ((OrderedRealmCollectionChangeListener) listener).onChange(results, changeSet));
        }
    }

    // ---- change tracking

    /** What one commit did: rows whose own fields changed (new rows included), and deleted rows. */
    private static final class Changes {
        final Map<Object, List<String>> changed = new IdentityHashMap<>();
        final Set<Object> deleted = Collections.newSetFromMap(new IdentityHashMap<>());

        boolean isEmpty() {
            return changed.isEmpty() && deleted.isEmpty();
        }
    }

    /** Whether an object or something it links to (up to a depth) changed; memoised for one round. */
    private static final class Reach {
        final Changes changes;
        final Map<Object, Integer> searched = new IdentityHashMap<>();
        final Set<Object> found = Collections.newSetFromMap(new IdentityHashMap<>());

        Reach(Changes changes) {
            this.changes = changes;
        }

        boolean from(Object object, int depth) {
            if (changes.changed.containsKey(object) || found.contains(object)) return true;
            Integer done = searched.get(object);
            if (depth == 0 || (done != null && done >= depth)) return false;
            searched.put(object, depth);
            List<Field> fields = ModelFields.of(object.getClass());
            boolean[] links = ModelFields.linkMask(object.getClass());
            for (int i = 0; i < links.length; i++) {
                if (!links[i]) continue;
                Object value = ModelFields.get(fields.get(i), object);
                Object[] next = value instanceof RealmList ? ((RealmList<?>) value).toArray() : new Object[] {value};
                for (Object linked : next) {
                    if (linked instanceof RealmObject && from(linked, depth - 1)) {
                        found.add(object);
                        return true;
                    }
                }
            }
            return false;
        }
    }

    /** A list field's state in a snapshot: which list, holding what. */
    private static final class ListState {
        final RealmList<?> list;
        final Object[] items;

        ListState(RealmList<?> list) {
            this.list = list;
            this.items = list.toArray();
        }

        boolean matches(Object value) {
            if (value != list || items.length != list.size()) return false;
            for (int i = 0; i < items.length; i++) {
                if (!sameValue(items[i], list.get(i))) return false;
            }
            return true;
        }
    }

    /** The rows of every table as the transaction began, with their field values. */
    private final class Snapshot {
        final Map<Class<?>, RealmObject[]> rows = new LinkedHashMap<>();
        final Map<Class<?>, Object[][]> values = new HashMap<>();
        /** Rows added during the transaction. */
        final List<RealmObject> created = new ArrayList<>();

        /**
         * Only changes made between begin and commit are compared. A field of a managed object
         * assigned outside a transaction stays in the row with no error and no listener call,
         * where Realm throws IllegalStateException on the assignment.
         */
        Snapshot() {
            for (Map.Entry<Class<?>, List<RealmObject>> table : tables.entrySet()) {
                RealmObject[] tableRows = table.getValue().toArray(new RealmObject[0]);
                Object[][] tableValues = new Object[tableRows.length][];
                List<Field> fields = ModelFields.of(table.getKey());
                for (int r = 0; r < tableRows.length; r++) {
                    Object[] row = tableValues[r] = new Object[fields.size()];
                    for (int i = 0; i < row.length; i++) {
                        Object value = ModelFields.get(fields.get(i), tableRows[r]);
                        row[i] = value instanceof RealmList ? new ListState((RealmList<?>) value) : detach(value);
                    }
                }
                rows.put(table.getKey(), tableRows);
                values.put(table.getKey(), tableValues);
            }
        }

        /** One pass at commit: stores assigned values (storeAssigned), and compares each row with its snapshot. */
        Changes changes() {
            Changes changes = new Changes();
            IdentityHashMap<Object, RealmObject> cache = new IdentityHashMap<>();
            for (Map.Entry<Class<?>, RealmObject[]> table : rows.entrySet()) {
                List<Field> fields = ModelFields.of(table.getKey());
                boolean[] links = ModelFields.linkMask(table.getKey());
                Object[][] before = values.get(table.getKey());
                RealmObject[] tableRows = table.getValue();
                for (int r = 0; r < tableRows.length; r++) {
                    RealmObject row = tableRows[r];
                    if (row.realmDeleted) {
                        changes.deleted.add(row);
                        continue;
                    }
                    List<String> names = null;
                    for (int i = 0; i < links.length; i++) {
                        Field f = fields.get(i);
                        Object now = ModelFields.get(f, row);
                        if (links[i]) now = storeAssigned(f, row, now, cache);
                        Object old = before[r][i];
                        if (old instanceof ListState ? ((ListState) old).matches(now) : sameValue(old, now)) continue;
                        if (names == null) names = new ArrayList<>();
                        names.add(f.getName());
                        // a Date the app assigned stays the app's; the row keeps its own copy
                        if (now instanceof Date) ModelFields.set(f, row, detach(now));
                    }
                    if (names != null) changes.changed.put(row, names);
                }
            }
            // new rows (the list grows while storeAssigned stores more)
            for (int r = 0; r < created.size(); r++) {
                RealmObject row = created.get(r);
                if (row.realmDeleted) continue;
                List<Field> fields = ModelFields.of(row.getClass());
                boolean[] links = ModelFields.linkMask(row.getClass());
                for (int i = 0; i < links.length; i++) {
                    if (links[i]) storeAssigned(fields.get(i), row, ModelFields.get(fields.get(i), row), cache);
                }
                changes.changed.put(row, new ArrayList<>());
            }
            return changes;
        }

        /** Cancel: rows added since begin become invalid, deleted ones valid again, every field as it was. */
        void restore() {
            for (RealmObject row : created) row.realmDeleted = true;
            tables.clear();
            keys.clear();
            for (Map.Entry<Class<?>, RealmObject[]> table : rows.entrySet()) {
                Class<?> type = table.getKey();
                List<Field> fields = ModelFields.of(type);
                Field key = ModelFields.primaryKey(type);
                Object[][] before = values.get(type);
                RealmObject[] tableRows = table.getValue();
                tables.put(type, new ArrayList<>(Arrays.asList(tableRows)));
                for (int r = 0; r < tableRows.length; r++) {
                    RealmObject row = tableRows[r];
                    row.realmDeleted = false;
                    for (int i = 0; i < fields.size(); i++) {
                        Object value = before[r][i];
                        if (value instanceof ListState) {
                            ListState state = (ListState) value;
                            state.list.rawSetAll(Arrays.asList(state.items));
                            value = state.list;
                        }
                        ModelFields.set(fields.get(i), row, detach(value));
                    }
                    if (key != null) keys(type).put(ModelFields.get(key, row), row);
                }
            }
        }
    }

    private static boolean sameValue(Object a, Object b) {
        if (a == b) return true;
        return a instanceof RealmObject || b instanceof RealmObject ? false : Objects.deepEquals(a, b);
    }
}
