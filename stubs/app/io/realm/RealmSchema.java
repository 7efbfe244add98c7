// Stand-in for Realm's io.realm.RealmSchema: the classes of a Realm and their column indexes.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Table;

/**
 * Maps class names to tables under a fixed prefix; create reuses an existing class, where Realm
 * throws.
 */
public class RealmSchema {

    private static final String TABLE_PREFIX = "class_";

    private final BaseRealm realm;

    RealmSchema(BaseRealm realm) {
        this.realm = realm;
    }

    public boolean contains(String className) {
        return realm.sharedRealm.hasTable(TABLE_PREFIX + className);
    }

    public RealmObjectSchema create(String className) {
        return new RealmObjectSchema(realm.sharedRealm.getTable(TABLE_PREFIX + className));
    }

    public RealmObjectSchema get(String className) {
        return contains(className) ? create(className) : null;
    }

    public ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        return realm.sharedRealm.columnInfo.get(clazz);
    }

    public Table getTable(Class<? extends RealmModel> clazz) {
        return realm.sharedRealm.getTable(realm.configuration.getSchemaMediator().getTableName(clazz));
    }

    public Table getTable(String className) {
        return realm.sharedRealm.getTable(TABLE_PREFIX + className);
    }
}
