// Stand-in for Realm written for this project (in-memory, JVM): base class of the app's model classes.
package io.realm;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import java.util.Collections;

/**
 * Its own two fields are transient and package-private, so neither Gson nor Kotlin reflection on
 * the models sees them, and the store never treats them as model fields.
 */
public abstract class RealmObject {
    /** The store this object is a row of; null while unmanaged. */
    transient RealmStore realmStore;
    /** Set when the row is deleted (or its insert was cancelled). */
    transient volatile boolean realmDeleted;

    /** False only once a managed object has been deleted; unmanaged objects are always valid. */
    public final boolean isValid() {
        return !realmDeleted;
    }

    public final boolean isManaged() {
        return realmStore != null;
    }

    /** The calling thread's open Realm of the object's store (opened if none); null when unmanaged. */
    public final Realm getRealm() {
        return realmStore == null ? null : Realm.current(realmStore);
    }

    public final void deleteFromRealm() {
        if (realmStore == null) throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        if (realmDeleted) throw new IllegalStateException("Object is no longer valid to operate on.");
        realmStore.delete(Collections.singletonList(this));
    }

    /** Called after each commit that changes this object or an object it links to, and on its deletion. */
    public final <E extends RealmObject> void addChangeListener(RealmObjectChangeListener<E> listener) {
        // A null listener is stored here, where Realm rejects it with IllegalArgumentException.
        if (realmStore == null) throw new IllegalArgumentException("Cannot add a listener to an unmanaged RealmObject.");
        realmStore.watch(this, listener);
    }

    public final <E extends RealmObject> void removeChangeListener(RealmObjectChangeListener<E> listener) {
        if (realmStore != null) realmStore.unwatch(this, listener);
    }
    /** Emits this object now and after each commit that changes it, while it is valid. */
    @SuppressWarnings("unchecked")
    public final <E extends RealmObject> Flowable<E> asFlowable() {
        E self = (E) this;
        // An unmanaged object gets a one-item Flowable here, where Realm throws instead of
        // emitting.
        if (!isManaged()) return Flowable.just(self);
        return Flowable.create(emitter -> {
            RealmObjectChangeListener<E> listener = (object, changes) -> {
                if (!changes.isDeleted()) emitter.onNext(object);
            };
            addChangeListener(listener);
            emitter.setCancellable(() -> removeChangeListener(listener));
            emitter.onNext(self);
        }, BackpressureStrategy.LATEST);
    }
}
