// Stand-in name: the proxies reach Realm's io.realm.BaseRealm object context (stubs/app/io/realm) under this name.
package unnamed;

import io.realm.BaseRealm;

/** Only a name: its nested types and the fields below are BaseRealm's. */
public abstract class RealmThreadContext extends BaseRealm {

    public static final ThreadLocal<RealmObjectContext> contextHolder = objectContext;
    public static final ThreadLocal<RealmObjectContext> localContext = objectContext;
    public static final ThreadLocal<RealmObjectContext> threadContext = objectContext;
    public static final ThreadLocal<RealmObjectContext> contexts = objectContext;
    public static final ThreadLocal<RealmObjectContext> CONTEXT = objectContext;
    public static final ThreadLocal<RealmObjectContext> threadLocal = objectContext;
    public static final ThreadLocal<RealmObjectContext> contextData = objectContext;

    private RealmThreadContext() {
        super(null);
    }
}
