// Stand-in for Realm's io.realm.internal.RealmObjectProxy: what every generated XRealmProxy implements.
package io.realm.internal;

import io.realm.RealmModel;

import unnamed.QueryResultTracker;

/**
 * The proxies return their state under one of three names; each bridges to the next, and the
 * proxy's own one ends the chain.
 */
public interface RealmObjectProxy extends RealmModel {

    default QueryResultTracker getProxyState() {
        return realmGet$proxyState();
    }

    default QueryResultTracker realmGet$proxyState() {
        return b();
    }

    default QueryResultTracker b() {
        return getProxyState();
    }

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
