// Stand-in for Realm written for this project (in-memory, JVM): one emission of asChangesetObservable().
package io.realm.rx;

import io.realm.OrderedCollectionChangeSet;

/**
 * E is unbounded here, unlike Realm, whose E must extend OrderedRealmCollection.
 */
public class CollectionChange<E> {
    private final E collection;
    private final OrderedCollectionChangeSet changeset;

    public CollectionChange(E collection, OrderedCollectionChangeSet changeset) {
        this.collection = collection;
        this.changeset = changeset;
    }

    public E getCollection() {
        return collection;
    }

    /** Null on the first emission, made when subscribing. */
    public OrderedCollectionChangeSet getChangeset() {
        return changeset;
    }
}
