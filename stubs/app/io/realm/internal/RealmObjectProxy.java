// Stand-in for Realm's io.realm.internal.RealmObjectProxy: what every generated XRealmProxy implements.
package io.realm.internal;

import io.realm.RealmModel;

import unnamed.QueryResultTracker;

/** Each proxy returns its state under Realm's name for it. */
public interface RealmObjectProxy extends RealmModel {

    QueryResultTracker realmGet$proxyState();

    /** An unmanaged copy and the shallowest depth it was made at. */
    class CacheData<E> {
        public int minDepth;
        public final E object;

        public CacheData(int minDepth, E object) {
            this.minDepth = minDepth;
            this.object = object;
        }
    }
}
