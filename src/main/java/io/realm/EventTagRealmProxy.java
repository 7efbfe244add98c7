/*
 * Binds the EventTag model to rows of the class_EventTag table, so that each accessor reads or
 * writes one column of the row held by its QueryResultTracker state. The static methods build the
 * schema entry and the table, and check a stored table against the six expected fields. They also
 * move objects between unmanaged and managed form. copyOrUpdate and copy give managed objects by
 * finding or creating the row keyed by id and then calling setValues. insert, insertOrUpdate and
 * insertAll instead write fields straight to the table through native setters. createDetachedCopy
 * reads a managed row back into a plain EventTag, and column positions throughout come from
 * EventTagColumnInfo.
 */
package io.realm;

import com.torvevan.events.model.realm.EventTag;

import io.realm.exceptions.RealmException;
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

import unnamed.EventTagRealmInterface;
import unnamed.QueryResultTracker;

/**
 * Realm proxy of EventTag: each field reads and writes a row of class_EventTag.
 */
public class EventTagRealmProxy extends EventTag
    implements RealmObjectProxy, EventTagRealmInterface {

    /**
     * Resolves each field's column position once from the table by name. Accessors and insertRow
     * use these numbers, and the same values go into the indices map that validateTable reads by
     * field name.
     */
    static final class EventTagColumnInfo extends ColumnInfo {

        public long circleColorIndex;
        public long followersIndex;
        public long followingIndex;
        public long idIndex;
        public long nameIndex;
        public long supertagIndex;

        EventTagColumnInfo(String path, Table table) {
            // Six entries, one per field. The keys must match FIELD_NAMES, because validateTable
            // unboxes the value it looks up for each field, and a missing key would give null
            // there.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(6);
            this.circleColorIndex = getValidColumnIndex(path, table, "EventTag", "circleColor");
            indicesMap.put("circleColor", this.circleColorIndex);
            this.followersIndex = getValidColumnIndex(path, table, "EventTag", "followers");
            indicesMap.put("followers", this.followersIndex);
            this.followingIndex = getValidColumnIndex(path, table, "EventTag", "following");
            indicesMap.put("following", this.followingIndex);
            this.idIndex = getValidColumnIndex(path, table, "EventTag", "id");
            indicesMap.put("id", this.idIndex);
            this.nameIndex = getValidColumnIndex(path, table, "EventTag", "name");
            indicesMap.put("name", this.nameIndex);
            this.supertagIndex = getValidColumnIndex(path, table, "EventTag", "supertag");
            indicesMap.put("supertag", this.supertagIndex);
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Field order here is the index order of FIELD_TYPES and LINK_TARGETS. validateTable walks all
     * three with the same index, so adding or moving a field means changing all three together.
     */
    private static final List<String> FIELD_NAMES;
    static {
        final List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("circleColor");
        fieldNames.add("followers");
        fieldNames.add("following");
        fieldNames.add("id");
        fieldNames.add("name");
        fieldNames.add("supertag");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Per field, in FIELD_NAMES order: its column type, and the linked class for links, "" for
     * nullable values or null for values that cannot be null.
     */
    private static final RealmFieldType[] FIELD_TYPES = {RealmFieldType.STRING, RealmFieldType.INTEGER, RealmFieldType.BOOLEAN, RealmFieldType.STRING, RealmFieldType.STRING, RealmFieldType.BOOLEAN};
    /**
     * By index, circleColor, id and name may hold null, while followers, following and supertag
     * may not. This matches the nullable flags that createTable gives the columns.
     */
    private static final String[] LINK_TARGETS = {"", null, null, "", "", null};

    /**
     * Set together with proxyState in injectObjectContext; every accessor reads its column numbers
     * from it.
     */
    private EventTagColumnInfo columnInfo;
    /**
     * Holds the realm and row this proxy reads. hashCode, equals and realmGet$proxyState read it
     * directly rather than through state(), so it must already be set when they run.
     */
    private QueryResultTracker<EventTag> proxyState;

    EventTagRealmProxy() {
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
        this.columnInfo = (EventTagColumnInfo) context.getColumnInfo();
        this.proxyState = new QueryResultTracker<EventTag>(EventTag.class, this);
        proxyState.setSharedRealm(context.getRealm());
        proxyState.setTableView(context.getRow());
        proxyState.setDeferred(context.getAcceptDefaultValue());
        proxyState.setFieldNames(context.getExcludeFields());
    }

    /**
     * The state, set up on first use: a model constructor can reach an accessor before this
     * proxy's own constructor runs.
     */
    private QueryResultTracker<EventTag> state() {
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
    public String realmGet$circleColor() {
        return row().getString(columnInfo.circleColorIndex);
    }

    @Override
    public void realmSet$circleColor(String value) {
        final Row row = writableRow();
        if (row == null) {
            return;
        }
        // The column is nullable, so null goes through setNull, as setString is given only real
        // values.
        if (value == null) {
            row.setNull(columnInfo.circleColorIndex);
        } else {
            row.setString(columnInfo.circleColorIndex, value);
        }
    }

    @Override
    public int realmGet$followers() {
        // The setter only stores int values, so the narrowing cast returns what was written. A
        // larger value stored in the column by other means would wrap.
        return (int) row().getLong(columnInfo.followersIndex);
    }

    @Override
    public void realmSet$followers(int value) {
        final Row row = writableRow();
        if (row != null) {
            row.setLong(columnInfo.followersIndex, value);
        }
    }

    @Override
    public boolean realmGet$following() {
        return row().getBoolean(columnInfo.followingIndex);
    }

    @Override
    public void realmSet$following(boolean value) {
        final Row row = writableRow();
        if (row != null) {
            row.setBoolean(columnInfo.followingIndex, value);
        }
    }

    @Override
    public String realmGet$id() {
        return row().getString(columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(String value) {
        // The key is given to the row when it is created and never changes after.
        if (!state().isActive()) {
            // Called only for its validity check, so a closed realm or a wrong thread is reported
            // before the primary key error.
            row();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public String realmGet$name() {
        return row().getString(columnInfo.nameIndex);
    }

    @Override
    public void realmSet$name(String value) {
        final Row row = writableRow();
        if (row == null) {
            return;
        }
        if (value == null) {
            row.setNull(columnInfo.nameIndex);
        } else {
            row.setString(columnInfo.nameIndex, value);
        }
    }

    @Override
    public boolean realmGet$supertag() {
        return row().getBoolean(columnInfo.supertagIndex);
    }

    @Override
    public void realmSet$supertag(boolean value) {
        final Row row = writableRow();
        if (row != null) {
            row.setBoolean(columnInfo.supertagIndex, value);
        }
    }

    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        // An existing EventTag entry is returned as is, without comparing its properties.
        if (realmSchema.contains("EventTag")) {
            return realmSchema.get("EventTag");
        }
        final RealmObjectSchema realmObjectSchema = realmSchema.create("EventTag");
        // The last flag is true for exactly the three columns that createTable makes non-nullable.
        // Only id has the first two flags set, as it is the indexed primary key there.
        realmObjectSchema.add(new Property("circleColor", RealmFieldType.STRING, false, false, false));
        realmObjectSchema.add(new Property("followers", RealmFieldType.INTEGER, false, false, true));
        realmObjectSchema.add(new Property("following", RealmFieldType.BOOLEAN, false, false, true));
        realmObjectSchema.add(new Property("id", RealmFieldType.STRING, true, true, false));
        realmObjectSchema.add(new Property("name", RealmFieldType.STRING, false, false, false));
        realmObjectSchema.add(new Property("supertag", RealmFieldType.BOOLEAN, false, false, true));
        return realmObjectSchema;
    }

    public static Table createTable(SharedRealm sharedRealm) {
        // An existing table is returned without checking its columns; validateTable is where that
        // check happens.
        if (sharedRealm.hasTable("class_EventTag")) {
            return sharedRealm.getTable("class_EventTag");
        }
        final Table table = sharedRealm.getTable("class_EventTag");
        // The third argument is the nullable flag: true for the three string columns, false for
        // the integer and boolean ones.
        table.addColumn(RealmFieldType.STRING, "circleColor", true);
        table.addColumn(RealmFieldType.INTEGER, "followers", false);
        table.addColumn(RealmFieldType.BOOLEAN, "following", false);
        table.addColumn(RealmFieldType.STRING, "id", true);
        table.addColumn(RealmFieldType.STRING, "name", true);
        table.addColumn(RealmFieldType.BOOLEAN, "supertag", false);
        // The id column gets a search index and then becomes the primary key, which is what
        // copyOrUpdate and insertRow look rows up by.
        table.addSearchIndex(table.getColumnIndex("id"));
        table.setPrimaryKey("id");
        return table;
    }

    /**
     * Checks that the stored table has this class's fields with their types, nullability, links
     * and primary key, and returns where each field's column is.
     */
    public static EventTagColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_EventTag")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'EventTag' class is missing from the schema for this Realm.");
        }
        final Table table = sharedRealm.getTable("class_EventTag");
        final long columnCount = table.getColumnCount();
        // Six is the number of fields. Fewer columns always fail, and more pass only with
        // allowExtraColumns; for example, seven columns fail when it is false.
        if (columnCount < 6 || (columnCount > 6 && !allowExtraColumns)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count does not match - expected 6 but was " + columnCount);
        }
        final Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Maps every stored column, extras included, from name to type. A field with no column
        // gets null from the map, which never equals its expected type, so it fails the type check
        // below.
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }
        final EventTagColumnInfo columnInfo = new EventTagColumnInfo(sharedRealm.getPath(), table);
        for (int i = 0; i < FIELD_NAMES.size(); i++) {
            final String field = FIELD_NAMES.get(i);
            if (columnTypes.get(field) != FIELD_TYPES[i]) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type for field '" + field + "' in existing Realm file.");
            }
            final long column = columnInfo.getIndicesMap().get(field);
            // None of this class's six fields is OBJECT or LIST, so for every field only the
            // nullability test runs. A column must be nullable exactly when its LINK_TARGETS entry
            // is non-null; followers has null, so a nullable followers column throws.
            if (FIELD_TYPES[i] == RealmFieldType.OBJECT || FIELD_TYPES[i] == RealmFieldType.LIST) {
                final Table target = sharedRealm.getTable("class_" + LINK_TARGETS[i]);
                if (!table.getLinkTarget(column).hasSameSchema(target)) {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field '" + field + "': '" + table.getLinkTarget(column).getName() + "' expected - was '" + target.getName() + "'");
                }
            } else if (table.isColumnNullable(column) != (LINK_TARGETS[i] != null)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field '" + field + "' does not match the nullability in the existing Realm file.");
            }
        }
        // The key must be on the id column as resolved above; a primary key on any other column
        // fails too.
        if (!table.hasPrimaryKey() || table.getPrimaryKey() != columnInfo.idIndex) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'id' in existing Realm file. @PrimaryKey was added.");
        }
        return columnInfo;
    }

    public static String getTableName() {
        // The same class_ prefix that createTable and validateTable use, including validateTable's
        // link target lookup.
        return "class_EventTag";
    }

    public static EventTag copyOrUpdate(Realm realm, EventTag object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Only an object whose state has a realm counts as managed; an unmanaged EventTag skips
        // these checks.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm();
            // An object from another thread is refused before anything is read from it.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Already managed by a realm at the same path, so it is returned as it stands. On the
            // same thread but a different path, the method falls through and the object is copied.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        // The cache maps source objects to their managed copies during one copy, so an object met
        // twice becomes one row.
        final RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (EventTag) cachedRealmObject;
        }
        if (update) {
            final Table table = realm.getTable(EventTag.class);
            final String value = object.realmGet$id();
            // A null key is searched with findFirstNull, since the key column allows null; any
            // other key is found by string match.
            final long rowIndex = value == null ? table.findFirstNull(table.getPrimaryKey()) : table.findFirstString(table.getPrimaryKey(), value);
            if (rowIndex != Table.NO_MATCH) {
                // A stored row with the same key is reused: its id stays and its other fields are
                // overwritten.
                final EventTag realmObject = realm.get(EventTag.class, rowIndex, false, Collections.<String>emptyList());
                cache.put(object, (RealmObjectProxy) realmObject);
                setValues(realm, realmObject, object, true, cache);
                return realmObject;
            }
        }
        // Reached when update is false or no row has the key; copy then creates a new row.
        return copy(realm, object, update, cache);
    }

    public static EventTag copy(Realm realm, EventTag newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        final RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (EventTag) cachedRealmObject;
        }
        // The key is given at creation because the proxy's id setter throws on any later change.
        final EventTag realmObject = realm.createObjectInternal(EventTag.class, newObject.realmGet$id(), false, Collections.<String>emptyList());
        // Cached before the links are copied, so a link back to newObject finds this copy.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        setValues(realm, realmObject, newObject, update, cache);
        return realmObject;
    }

    /**
     * Writes every field but the primary key from source to the managed realmObject; linked
     * objects go through their own proxies with the same update flag.
     */
    static EventTag setValues(Realm realm, EventTag realmObject, EventTag source, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // id is not copied here: the row already holds it, and the proxy's id setter would throw.
        realmObject.realmSet$circleColor(source.realmGet$circleColor());
        realmObject.realmSet$followers(source.realmGet$followers());
        realmObject.realmSet$following(source.realmGet$following());
        realmObject.realmSet$name(source.realmGet$name());
        realmObject.realmSet$supertag(source.realmGet$supertag());
        return realmObject;
    }

    public static long insert(Realm realm, EventTag object, Map<RealmModel, Long> cache) {
        // Passes update as false, so an object whose key already has a row is refused.
        return insertRow(realm, object, cache, false);
    }

    public static long insertOrUpdate(Realm realm, EventTag object, Map<RealmModel, Long> cache) {
        // Passes update as true, so a row with the same key is overwritten in place.
        return insertRow(realm, object, cache, true);
    }

    public static void insertAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            final EventTag object = (EventTag) objects.next();
            // Objects already in the cache were written earlier and are skipped, so an object
            // listed twice is written once. All others go in with update set to true.
            if (!cache.containsKey(object)) {
                insertRow(realm, object, cache, true);
            }
        }
    }

    /**
     * Writes object to a row without making a managed object. With update, a stored row with the
     * same key is overwritten, otherwise a second one is refused. Returns the row index.
     */
    private static long insertRow(Realm realm, EventTag object, Map<RealmModel, Long> cache, boolean update) {
        // An object already managed by a realm at this path is not rewritten; its current row
        // index is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getTableView().getIndex();
        }
        final Table table = realm.getTable(EventTag.class);
        // The raw table pointer lets the field writes below go straight to the native setters.
        final long tableNativePtr = table.getNativeTablePointer();
        final EventTagColumnInfo columnInfo = (EventTagColumnInfo) realm.schema.getColumnInfo(EventTag.class);
        final String primaryKeyValue = object.realmGet$id();
        // Looks the key up the same way copyOrUpdate does, with a null key matched by
        // nativeFindFirstNull.
        long rowIndex = primaryKeyValue == null ? Table.nativeFindFirstNull(tableNativePtr, table.getPrimaryKey()) : Table.nativeFindFirstString(tableNativePtr, table.getPrimaryKey(), primaryKeyValue);
        if (rowIndex == Table.NO_MATCH) {
            // No row has this key, so a new row carrying the key is added, and its index is used
            // for the writes below.
            rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        } else if (!update) {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the fields are written, so insertAll sees the object as already done.
        cache.put(object, rowIndex);
        final String circleColorValue = object.realmGet$circleColor();
        // Nullable string column: null is written with nativeSetNull and any other value as a
        // string. name follows the same pattern.
        if (circleColorValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.circleColorIndex, rowIndex, circleColorValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.circleColorIndex, rowIndex, false);
        }
        // The int is widened to long for the integer column.
        Table.nativeSetLong(tableNativePtr, columnInfo.followersIndex, rowIndex, object.realmGet$followers(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.followingIndex, rowIndex, object.realmGet$following(), false);
        final String nameValue = object.realmGet$name();
        if (nameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, nameValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.supertagIndex, rowIndex, object.realmGet$supertag(), false);
        return rowIndex;
    }

    public static EventTag createDetachedCopy(EventTag realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Beyond the depth limit, or for a null object, null is returned. With maxDepth 0, a call
        // at depth 0 copies and a call at depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        final RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        final EventTag unmanagedObject;
        if (cachedObject != null) {
            // A copy made at this depth or a shallower one already reaches deep enough.
            if (currentDepth >= cachedObject.minDepth) {
                return (EventTag) cachedObject.object;
            }
            // Reached by a shorter path than before: the same unmanaged object is reused, its
            // depth is lowered and its fields are copied again below. For example, an object
            // cached at depth 2 and now met at depth 1 gets minDepth 1.
            unmanagedObject = (EventTag) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            // First visit: a plain EventTag is created and cached with this depth before its
            // fields are filled.
            unmanagedObject = new EventTag();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        unmanagedObject.realmSet$circleColor(realmObject.realmGet$circleColor());
        unmanagedObject.realmSet$followers(realmObject.realmGet$followers());
        unmanagedObject.realmSet$following(realmObject.realmGet$following());
        // Unlike setValues, this copies id too, because the target is a plain EventTag and not a
        // managed row.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$name(realmObject.realmGet$name());
        unmanagedObject.realmSet$supertag(realmObject.realmGet$supertag());
        return unmanagedObject;
    }

    // The same under the names the other generated proxies call.

    public static Table initTable(SharedRealm sharedRealm) {
        return createTable(sharedRealm);
    }

    public static RealmObjectSchema initSchema(RealmSchema realmSchema) {
        return createRealmObjectSchema(realmSchema);
    }

    @Override
    public String toString() {
        // Checked first because every getter below reads the row through row(), which checks the
        // realm.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        final StringBuilder stringBuilder = new StringBuilder("EventTag = [");
        stringBuilder.append("{circleColor:").append(realmGet$circleColor()).append("}");
        stringBuilder.append(",{followers:").append(realmGet$followers()).append("}");
        stringBuilder.append(",{following:").append(realmGet$following()).append("}");
        stringBuilder.append(",{id:").append(realmGet$id()).append("}");
        stringBuilder.append(",{name:").append(realmGet$name()).append("}");
        stringBuilder.append(",{supertag:").append(realmGet$supertag()).append("}");
        return stringBuilder.append("]").toString();
    }

    @Override
    public QueryResultTracker realmGet$proxyState() {
        // Returns the field as is, without the lazy set-up that state() performs.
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
        // Combines realm path, table name and row index with the usual 17 and 31 scheme; a null
        // path or name adds 0.
        int result = 17;
        result = 31 * result + (realmName != null ? realmName.hashCode() : 0);
        result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XORing its high half with its low half, so row
        // 5 adds 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The getClass comparison means only another EventTagRealmProxy can match, never a plain
        // EventTag or a subclass.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final EventTagRealmProxy other = (EventTagRealmProxy) o;
        final String path = proxyState.getSharedRealm().getPath();
        final String otherPath = other.proxyState.getSharedRealm().getPath();
        final String tableName = proxyState.getTableView().getTable().getName();
        final String otherTableName = other.proxyState.getTableView().getTable().getName();
        // Compares path and table name, allowing null, then the row index. These are the same
        // parts hashCode uses, so equal proxies hash alike.
        return (path != null ? path.equals(otherPath) : otherPath == null)
                && (tableName != null ? tableName.equals(otherTableName) : otherTableName == null)
                && proxyState.getTableView().getIndex() == other.proxyState.getTableView().getIndex();
    }
}
