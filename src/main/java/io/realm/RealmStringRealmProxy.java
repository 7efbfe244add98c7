package io.realm;

import com.torvevan.utils.realm.RealmString;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.QueryResultTracker;
import unnamed.RealmStringAccessor;

/**
 * Realm proxy of RealmString: each field reads and writes a row of class_RealmString.
 * The model has no realmGet$ accessors, so its own getters and setters are overridden.
 */
public class RealmStringRealmProxy extends RealmString
    implements RealmObjectProxy, RealmStringAccessor {

    static final class RealmStringColumnInfo extends ColumnInfo {

        public long textIndex;

        RealmStringColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(1);
            this.textIndex = getValidColumnIndex(path, table, "RealmString", "text");
            indicesMap.put("text", this.textIndex);
            setIndicesMap(indicesMap);
        }
    }

    private static final List<String> FIELD_NAMES;
    static {
        final List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("text");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Per field, in FIELD_NAMES order: its column type, and the linked class for links, "" for
     * nullable values or null for values that cannot be null.
     */
    private static final RealmFieldType[] FIELD_TYPES = {RealmFieldType.STRING};
    private static final String[] LINK_TARGETS = {""};

    private RealmStringColumnInfo columnInfo;
    private QueryResultTracker<RealmString> proxyState;

    RealmStringRealmProxy() {
        // The model constructor may already have run an accessor, which set the state up.
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.release();
    }

    /**
     * Takes the realm, row and column info that the caller put in the thread's object context
     * just before building this proxy.
     */
    private void injectObjectContext() {
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RealmStringColumnInfo) context.getColumnInfo();
        this.proxyState = new QueryResultTracker<RealmString>(RealmString.class, this);
        proxyState.setSharedRealm(context.getRealm());
        proxyState.setTableView(context.getRow());
        proxyState.setDeferred(context.getAcceptDefaultValue());
        proxyState.setFieldNames(context.getExcludeFields());
    }

    /**
     * The state, set up on first use: a model constructor can reach an accessor before this
     * proxy's own constructor runs.
     */
    private QueryResultTracker<RealmString> state() {
        if (proxyState == null) {
            injectObjectContext();
        }
        return proxyState;
    }

    /**
     * The row, once the realm is known to be open and used on its own thread.
     */
    private Row row() {
        state().getSharedRealm().checkIfValid();
        return proxyState.getTableView();
    }

    /**
     * The row a setter writes to. While the object is being built, values are written only when
     * its defaults are wanted; otherwise null is returned and nothing is written.
     */
    private Row writableRow() {
        if (state().isActive()) {
            return proxyState.isDeferred() ? proxyState.getTableView() : null;
        }
        return row();
    }

    @Override
    public String getText() {
        return row().getString(columnInfo.textIndex);
    }

    @Override
    public void setText(String value) {
        final Row row = writableRow();
        if (row == null) {
            return;
        }
        if (value == null) {
            row.setNull(columnInfo.textIndex);
        } else {
            row.setString(columnInfo.textIndex, value);
        }
    }

    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (realmSchema.contains("RealmString")) {
            return realmSchema.get("RealmString");
        }
        final RealmObjectSchema realmObjectSchema = realmSchema.create("RealmString");
        realmObjectSchema.add(new Property("text", RealmFieldType.STRING, false, false, false));
        return realmObjectSchema;
    }

    public static Table createTable(SharedRealm sharedRealm) {
        if (sharedRealm.hasTable("class_RealmString")) {
            return sharedRealm.getTable("class_RealmString");
        }
        final Table table = sharedRealm.getTable("class_RealmString");
        table.addColumn(RealmFieldType.STRING, "text", true);
        table.setPrimaryKey("");
        return table;
    }

    /**
     * Checks that the stored table has this class's fields with their types, nullability, links
     * and primary key, and returns where each field's column is.
     */
    public static RealmStringColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_RealmString")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'RealmString' class is missing from the schema for this Realm.");
        }
        final Table table = sharedRealm.getTable("class_RealmString");
        final long columnCount = table.getColumnCount();
        if (columnCount < 1 || (columnCount > 1 && !allowExtraColumns)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count does not match - expected 1 but was " + columnCount);
        }
        final Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }
        final RealmStringColumnInfo columnInfo = new RealmStringColumnInfo(sharedRealm.getPath(), table);
        for (int i = 0; i < FIELD_NAMES.size(); i++) {
            final String field = FIELD_NAMES.get(i);
            if (columnTypes.get(field) != FIELD_TYPES[i]) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type for field '" + field + "' in existing Realm file.");
            }
            final long column = columnInfo.getIndicesMap().get(field);
            if (FIELD_TYPES[i] == RealmFieldType.OBJECT || FIELD_TYPES[i] == RealmFieldType.LIST) {
                final Table target = sharedRealm.getTable("class_" + LINK_TARGETS[i]);
                if (!table.getLinkTarget(column).hasSameSchema(target)) {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field '" + field + "': '" + table.getLinkTarget(column).getName() + "' expected - was '" + target.getName() + "'");
                }
            } else if (table.isColumnNullable(column) != (LINK_TARGETS[i] != null)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field '" + field + "' does not match the nullability in the existing Realm file.");
            }
        }
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_RealmString";
    }

    public static RealmString copyOrUpdate(Realm realm, RealmString object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmString) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    public static RealmString copy(Realm realm, RealmString newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        final RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmString) cachedRealmObject;
        }
        final RealmString realmObject = realm.createObjectInternal(RealmString.class, false, Collections.<String>emptyList());
        // Cached before the links are copied, so a link back to newObject finds this copy.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        setValues(realm, realmObject, newObject, update, cache);
        return realmObject;
    }

    /**
     * Writes every field but the primary key from source to the managed realmObject; linked
     * objects go through their own proxies with the same update flag.
     */
    static RealmString setValues(Realm realm, RealmString realmObject, RealmString source, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        realmObject.setText(source.getText());
        return realmObject;
    }

    public static long insert(Realm realm, RealmString object, Map<RealmModel, Long> cache) {
        return insertRow(realm, object, cache, false);
    }

    public static long insertOrUpdate(Realm realm, RealmString object, Map<RealmModel, Long> cache) {
        return insertRow(realm, object, cache, true);
    }

    public static void insertAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            final RealmString object = (RealmString) objects.next();
            if (!cache.containsKey(object)) {
                insertRow(realm, object, cache, true);
            }
        }
    }

    /**
     * Writes object to a row without making a managed object. With update, a stored row with the
     * same key is overwritten, otherwise a second one is refused. Returns the row index.
     */
    private static long insertRow(Realm realm, RealmString object, Map<RealmModel, Long> cache, boolean update) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getTableView().getIndex();
        }
        final Table table = realm.getTable(RealmString.class);
        final long tableNativePtr = table.getNativeTablePointer();
        final RealmStringColumnInfo columnInfo = (RealmStringColumnInfo) realm.schema.getColumnInfo(RealmString.class);
        final long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        final String textValue = object.getText();
        if (textValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.textIndex, rowIndex, textValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.textIndex, rowIndex, false);
        }
        return rowIndex;
    }

    public static RealmString createDetachedCopy(RealmString realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        final RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        final RealmString unmanagedObject;
        if (cachedObject != null) {
            // A copy made at this depth or a shallower one already reaches deep enough.
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmString) cachedObject.object;
            }
            unmanagedObject = (RealmString) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new RealmString();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        unmanagedObject.setText(realmObject.getText());
        return unmanagedObject;
    }

    // The same under the names the other generated proxies call.

    public static RealmObjectSchema createSchema(RealmSchema realmSchema) {
        return createRealmObjectSchema(realmSchema);
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        final StringBuilder stringBuilder = new StringBuilder("RealmString = [");
        stringBuilder.append("{text:").append(getText()).append("}");
        return stringBuilder.append("]").toString();
    }

    @Override
    public QueryResultTracker realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Two proxies are equal when they stand for the same row of the same Realm.
     */
    @Override
    public int hashCode() {
        final String realmName = proxyState.getSharedRealm().getPath();
        final String tableName = proxyState.getTableView().getTable().getName();
        final long rowIndex = proxyState.getTableView().getIndex();
        int result = 17;
        result = 31 * result + (realmName != null ? realmName.hashCode() : 0);
        result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final RealmStringRealmProxy other = (RealmStringRealmProxy) o;
        final String path = proxyState.getSharedRealm().getPath();
        final String otherPath = other.proxyState.getSharedRealm().getPath();
        final String tableName = proxyState.getTableView().getTable().getName();
        final String otherTableName = other.proxyState.getTableView().getTable().getName();
        return (path != null ? path.equals(otherPath) : otherPath == null)
                && (tableName != null ? tableName.equals(otherTableName) : otherTableName == null)
                && proxyState.getTableView().getIndex() == other.proxyState.getTableView().getIndex();
    }
}
