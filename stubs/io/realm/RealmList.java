// Stand-in for Realm written for this project (in-memory, JVM): list fields of models, an ArrayList.
package io.realm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Predicate;

/**
 * Unmanaged (made by the app or Gson) it is a plain ArrayList. Managed (a field of a stored object)
 * it stores what is added to it, as Realm does: unmanaged objects are inserted (upserted when they
 * have a primary key) and the managed object is what the list holds. Removing only unlinks.
 */
public class RealmList<E> extends ArrayList<E> {
    private static final long serialVersionUID = 1L;
    private transient RealmStore store;
    private transient RealmObject owner;

    public RealmList() {
    }

    RealmList(RealmStore store, RealmObject owner) {
        this.store = store;
        this.owner = owner;
    }

    boolean isOwnedBy(RealmStore store, RealmObject owner) {
        return this.store == store && this.owner == owner;
    }

    @Override
    public boolean add(E element) {
        // An object that is already managed is added here even outside a write transaction, where
        // Realm throws IllegalStateException.
        return super.add(stored(element));
    }

    @Override
    public void add(int index, E element) {
        super.add(index, stored(element));
    }

    @Override
    public E set(int index, E element) {
        return super.set(index, stored(element));
    }

    @Override
    public boolean addAll(Collection<? extends E> elements) {
        return super.addAll(storedAll(elements));
    }

    @Override
    public boolean addAll(int index, Collection<? extends E> elements) {
        return super.addAll(index, storedAll(elements));
    }

    /** Deletes the listed objects from the Realm; the list is empty afterwards. */
    public void deleteAllFromRealm() {
        // On an unmanaged list this only clears it, where Realm throws
        // UnsupportedOperationException.
        if (store != null) store.delete(new ArrayList<>(this));
        super.clear();
    }

    private E stored(E element) {
        return store == null ? element : store.element(element);
    }

    private List<E> storedAll(Collection<? extends E> elements) {
        List<E> out = new ArrayList<>(elements.size());
        for (E element : new ArrayList<E>(elements)) out.add(stored(element));
        return out;
    }

    @SuppressWarnings("unchecked")
    void rawSetAll(Collection<?> items) {
        super.clear();
        super.addAll((Collection<? extends E>) items);
    }

    @SuppressWarnings("unchecked")
    void rawAdd(Object item) {
        super.add((E) item);
    }

    void rawRemoveIf(Predicate<Object> filter) {
        super.removeIf(filter);
    }
}
