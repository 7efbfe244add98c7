// Stand-in for Realm's io.realm.DynamicRealm: the untyped instance a migration works on.
package io.realm;

public class DynamicRealm extends BaseRealm {

    DynamicRealm(RealmConfiguration configuration) {
        super(configuration);
    }
}
