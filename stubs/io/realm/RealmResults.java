// Stand-in for Realm written for this project (in-memory, JVM): live query results.
package io.realm;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.realm.rx.CollectionChange;
import java.util.AbstractList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.function.Supplier;

/**
 * A read-only list of managed objects. It is live: after any commit, insert or delete it re-runs
 * its query on the next read. Iterating works on the rows of the moment, so deleting while
 * iterating is safe.
 */
public class RealmResults<E> extends AbstractList<E> {
    private final Realm realm;
    private final Class<E> type;
    private final Supplier<List<E>> query;
    private List<E> rows = Collections.emptyList();
    private long version = -1;
    /** findAllAsync: the first listener added gets one call, as when an async query completes. */
    boolean pendingAsyncLoad;

    RealmResults(Realm realm, Class<E> type, Supplier<List<E>> query) {
        this.realm = realm;
        this.type = type;
        this.query = query;
    }

    /**
     * The query re-runs whenever the store's version moved, including after another thread's
     * commit. Realm shows another thread's commit only once this thread's Realm advances.
     */
    synchronized List<E> rows() {
        long now = realm.store.version();
        if (now != version) {
            rows = Collections.unmodifiableList(query.get());
            version = now;
        }
        return rows;
    }

    @Override
    public E get(int index) {
        return rows().get(index);
    }

    @Override
    public int size() {
        return rows().size();
    }

    @Override
    public Iterator<E> iterator() {
        return rows().iterator();
    }

    /** A query over these results (keeping their order unless it sorts). */
    public RealmQuery<E> where() {
        return new RealmQuery<>(realm, type, this);
    }

    /** Deletes every object in the results; they are empty afterwards. */
    public boolean deleteAllFromRealm() {
        List<E> current = rows();
        if (current.isEmpty()) return false;
        realm.store.delete(current);
        return true;
    }

    /** Queries run at once, so results are always loaded. */
    public boolean isLoaded() {
        return true;
    }

    public void addChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        // A null listener is stored here, where Realm rejects it with IllegalArgumentException.
        realm.store.watch(this, listener);
        if (pendingAsyncLoad) {
            pendingAsyncLoad = false;
            listener.onChange(this, OrderedCollectionChangeSet.initial());
        }
    }

    public void removeChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        realm.store.unwatch(this, listener);
    }

    /** Emits these results with a null change set on subscribing, then after each commit that changes them. */
    public Observable<CollectionChange<RealmResults<E>>> asChangesetObservable() {
        return Observable.create(source -> {
            ObservableEmitter<CollectionChange<RealmResults<E>>> emitter = source.serialize();
            OrderedRealmCollectionChangeListener<RealmResults<E>> listener = (results, changes) -> {
                if (!emitter.isDisposed()) emitter.onNext(new CollectionChange<>(results, changes));
            };
            realm.store.watch(this, listener);
            emitter.setCancellable(() -> realm.store.unwatch(this, listener));
            emitter.onNext(new CollectionChange<>(this, null));
        });
    }
}
