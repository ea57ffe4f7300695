// Stand-in for Realm written for this project (in-memory, JVM): listener for one managed object.
package io.realm;

public interface RealmObjectChangeListener<T extends RealmObject> {
    /** Called after a commit that changed the object (or an object it links to), or deleted it. */
    void onChange(T object, ObjectChangeSet changeSet);
}
