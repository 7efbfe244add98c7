// Stand-in name: the models and proxies reach Realm's io.realm.RealmObject (stubs/app/io/realm) under this obfuscated name too.
package unnamed;

import io.realm.RealmObject;

public abstract class zi extends RealmObject {
}
