// Stand-in name: the models and proxies reach Realm's io.realm.RealmObject (stubs/app/io/realm) under this name too.
package unnamed;

import io.realm.RealmObject;

public abstract class RealmObjectUtils extends RealmObject {
}
