// Stand-in for Realm written for this project (in-memory, JVM): listener for live results.
package io.realm;

public interface OrderedRealmCollectionChangeListener<T> {
    /** Called after a commit that changed the results; changeSet says which rows moved or changed. */
    void onChange(T collection, OrderedCollectionChangeSet changeSet);
}
