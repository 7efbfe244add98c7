// Stand-in for Realm's io.realm.RealmObject: base class of the models; works through the generated proxies.
package io.realm;

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import unnamed.QueryResultTracker;

public abstract class RealmObject implements RealmModel {

    public final boolean isValid() {
        return isValid(this);
    }

    public final boolean isManaged() {
        return isManaged(this);
    }

    public final void deleteFromRealm() {
        deleteFromRealm(this);
    }

    @SuppressWarnings("unchecked")
    public final <E extends RealmModel> void addChangeListener(RealmChangeListener<E> listener) {
        addChangeListener((E) this, listener);
    }

    public final void removeChangeListeners() {
        removeChangeListeners(this);
    }

    /** False once the row is deleted or its Realm closed; unmanaged objects are always valid. */
    public static <E extends RealmModel> boolean isValid(E object) {
        if (object instanceof RealmObjectProxy) {
            QueryResultTracker state = ((RealmObjectProxy) object).realmGet$proxyState();
            Row row = state.getRow();
            return row != null && row.isAttached() && !state.getRealm().isClosed();
        }
        return true;
    }

    public static <E extends RealmModel> boolean isManaged(E object) {
        return object instanceof RealmObjectProxy;
    }

    public static <E extends RealmModel> void deleteFromRealm(E object) {
        if (!(object instanceof RealmObjectProxy)) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        QueryResultTracker state = ((RealmObjectProxy) object).realmGet$proxyState();
        state.getRealm().checkIfValid();
        Row row = state.getRow();
        row.getTable().moveLastOver(row.getIndex());
    }

    @SuppressWarnings("unchecked")
    public static <E extends RealmModel> void addChangeListener(E object, RealmChangeListener<E> listener) {
        if (!(object instanceof RealmObjectProxy)) {
            throw new IllegalArgumentException("Cannot add listener from this unmanaged RealmObject (created outside of Realm)");
        }
        QueryResultTracker state = ((RealmObjectProxy) object).realmGet$proxyState();
        // Realm also rejects a null listener and a thread without a Looper; here neither is
        // checked.
        state.getRealm().checkIfValid();
        if (!state.getChangeListeners().contains(listener)) {
            state.getChangeListeners().add(listener);
        }
        state.getRealm().observe(state);
    }

    public static <E extends RealmModel> void removeChangeListeners(E object) {
        // An unmanaged object is silently ignored, where Realm throws an IllegalArgumentException.
        if (object instanceof RealmObjectProxy) {
            ((RealmObjectProxy) object).realmGet$proxyState().getChangeListeners().clear();
        }
    }
}
