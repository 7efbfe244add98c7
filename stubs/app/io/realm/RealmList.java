// Stand-in for Realm's io.realm.RealmList: a plain list until managed, then a view of a LinkView in memory.
package io.realm;

import io.realm.internal.LinkView;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

import unnamed.QueryResultTracker;

/**
 * A managed list stores rows of the target table; an unmanaged object added to it is copied
 * into the Realm first (updated by primary key when its class has one).
 */
public class RealmList<E extends RealmModel> extends AbstractList<E> {

    private final Class<E> clazz;
    private final LinkView view;
    private final BaseRealm realm;
    private final List<E> unmanaged;

    public RealmList() {
        clazz = null;
        view = null;
        realm = null;
        unmanaged = new ArrayList<>();
    }

    public RealmList(Class<E> clazz, LinkView view, BaseRealm realm) {
        this.clazz = clazz;
        this.view = view;
        this.realm = realm;
        this.unmanaged = null;
    }

    public boolean isManaged() {
        return realm != null;
    }

    public boolean isValid() {
        // A managed list counts as valid while its Realm is open, even after its owning row is
        // gone; Realm also checks that the LinkView is still attached.
        return realm == null || !realm.isClosed();
    }

    @Override
    public E get(int location) {
        if (realm == null) {
            return unmanaged.get(location);
        }
        realm.checkIfValid();
        return realm.get(clazz, view.getUncheckedRow(location));
    }

    @Override
    public int size() {
        if (realm == null) {
            return unmanaged.size();
        }
        realm.checkIfValid();
        return (int) view.size();
    }

    @Override
    public void add(int location, E object) {
        if (realm == null) {
            // A null element is accepted in an unmanaged list, where Realm throws an
            // IllegalArgumentException in both modes.
            unmanaged.add(location, object);
        } else if (location == size()) {
            view.add(managedRow(object));
        } else {
            view.insert(location, managedRow(object));
        }
        modCount++;
    }

    @Override
    public E set(int location, E object) {
        E old = get(location);
        if (realm == null) {
            unmanaged.set(location, object);
        } else {
            view.set(location, managedRow(object));
        }
        return old;
    }

    @Override
    public E remove(int location) {
        E old = get(location);
        if (realm == null) {
            unmanaged.remove(location);
        } else {
            view.remove(location);
        }
        modCount++;
        return old;
    }

    @Override
    public void clear() {
        if (realm == null) {
            unmanaged.clear();
        } else {
            realm.checkIfValid();
            view.clear();
        }
        modCount++;
    }

    /** Deletes the objects in the list from the Realm; only a managed list can. */
    public boolean deleteAllFromRealm() {
        if (realm == null) {
            throw new UnsupportedOperationException("This method is only available in managed mode");
        }
        realm.checkIfValid();
        List<Row> rows = new ArrayList<>();
        for (long pos = 0; pos < view.size(); pos++) {
            rows.add(view.getUncheckedRow(pos));
        }
        for (Row row : rows) {
            view.getTargetTable().moveLastOver(row.getIndex());
        }
        return !rows.isEmpty();
    }

    public E first() {
        if (isEmpty()) {
            throw new IndexOutOfBoundsException("The list is empty.");
        }
        return get(0);
    }

    /** The row index of the object in this list's Realm, copying it there when unmanaged. */
    private long managedRow(E object) {
        realm.checkIfValid();
        if (object == null) {
            throw new IllegalArgumentException("RealmList does not accept null values");
        }
        if (object instanceof RealmObjectProxy) {
            QueryResultTracker state = ((RealmObjectProxy) object).realmGet$proxyState();
            if (!state.getRealm().getPath().equals(realm.getPath())) {
                throw new IllegalArgumentException("Cannot copy an object from another Realm instance.");
            }
            return state.getRow().getIndex();
        }
        Realm typed = (Realm) realm;
        E managed = typed.getTable(clazz).hasPrimaryKey() ? typed.copyToRealmOrUpdate(object) : typed.copyToRealm(object);
        Row row = ((RealmObjectProxy) managed).realmGet$proxyState().getRow();
        return row.getIndex();
    }
}
