/*
 * Maps the Category model onto the class_Category table. Each instance reads and writes one row
 * through proxyState, which is set up from the thread's object context, so that context must be
 * filled before a proxy is built. Every setter goes through writableRow, which decides whether a
 * write lands while the object is still being built. The static side builds the schema and the
 * table, checks a stored table against FIELD_NAMES, FIELD_TYPES and LINK_TARGETS, and copies
 * objects in and out. The icon link is handed to IconRealmProxy in the schema, table, copy, insert
 * and detached-copy steps.
 */
package io.realm;

import com.torvevan.locations.model.realm.Category;
import com.torvevan.locations.model.realm.Icon;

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

import unnamed.CategoryAccessor;
import unnamed.QueryResultTracker;

/**
 * Realm proxy of Category: each field reads and writes a row of class_Category.
 */
public class CategoryRealmProxy extends Category
    implements RealmObjectProxy, CategoryAccessor {

    /**
     * Holds the column positions of the five fields in the table it was built from. Each is found
     * by name, so the positions match whatever order the stored columns have. validateTable builds
     * one of these, and an instance gets its own from the object context.
     */
    static final class CategoryColumnInfo extends ColumnInfo {

        public long iconIndex;
        public long idIndex;
        public long nameIndex;
        public long pluralNameIndex;
        public long primaryIndex;

        /**
         * Each lookup passes the path and the class name to getValidColumnIndex for its error
         * message. The same numbers also go into the indices map, which validateTable reads back
         * by field name.
         */
        CategoryColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(5);
            this.iconIndex = getValidColumnIndex(path, table, "Category", "icon");
            indicesMap.put("icon", this.iconIndex);
            this.idIndex = getValidColumnIndex(path, table, "Category", "id");
            indicesMap.put("id", this.idIndex);
            this.nameIndex = getValidColumnIndex(path, table, "Category", "name");
            indicesMap.put("name", this.nameIndex);
            this.pluralNameIndex = getValidColumnIndex(path, table, "Category", "pluralName");
            indicesMap.put("pluralName", this.pluralNameIndex);
            this.primaryIndex = getValidColumnIndex(path, table, "Category", "primary");
            indicesMap.put("primary", this.primaryIndex);
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Gives the field order that FIELD_TYPES and LINK_TARGETS follow entry by entry. Entry i of
     * each array describes FIELD_NAMES.get(i), so a new field has to go at the same position in
     * all three.
     */
    private static final List<String> FIELD_NAMES;
    static {
        final List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("icon");
        fieldNames.add("id");
        fieldNames.add("name");
        fieldNames.add("pluralName");
        fieldNames.add("primary");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Per field, in FIELD_NAMES order: its column type, and the linked class for links, "" for
     * nullable values or null for values that cannot be null.
     */
    private static final RealmFieldType[] FIELD_TYPES = {RealmFieldType.OBJECT, RealmFieldType.STRING, RealmFieldType.STRING, RealmFieldType.STRING, RealmFieldType.BOOLEAN};
    /**
     * Example: "Icon" at 0 makes validateTable check the icon link against class_Icon. "" at 1
     * requires the id column to be nullable. null at 4 requires primary to be non-nullable,
     * matching its boolean getter.
     */
    private static final String[] LINK_TARGETS = {"Icon", "", "", "", null};

    /**
     * Set together with proxyState by injectObjectContext. Getters read it right after calling
     * row(), and row() calls state() first, so it is always set by the time it is read.
     */
    private CategoryColumnInfo columnInfo;
    private QueryResultTracker<Category> proxyState;

    /**
     * Whether the state was set here or by an earlier accessor call, proxyState is non-null when
     * release is called on it.
     */
    CategoryRealmProxy() {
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
        // The context is read on the current thread, so it must have been filled on that same
        // thread just before this proxy was created.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (CategoryColumnInfo) context.getColumnInfo();
        this.proxyState = new QueryResultTracker<Category>(Category.class, this);
        proxyState.setSharedRealm(context.getRealm());
        proxyState.setTableView(context.getRow());
        proxyState.setDeferred(context.getAcceptDefaultValue());
        // These excluded names are consulted only by the link setter, and only while the state is
        // active.
        proxyState.setFieldNames(context.getExcludeFields());
    }

    /**
     * The state, set up on first use: a model constructor can reach an accessor before this
     * proxy's own constructor runs.
     */
    private QueryResultTracker<Category> state() {
        if (proxyState == null) {
            injectObjectContext();
        }
        return proxyState;
    }

    /**
     * The row, once the realm is known to be open and used on its own thread.
     */
    private Row row() {
        // Every getter runs this validity check before touching the row, so a closed realm or a
        // call from another thread fails here.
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

    /**
     * A null link returns null. Otherwise the row index stored in the link column is turned into a
     * managed Icon of the same realm, with no excluded fields.
     */
    @Override
    public Icon realmGet$icon() {
        final Row row = row();
        if (row.isNullLink(columnInfo.iconIndex)) {
            return null;
        }
        return proxyState.getSharedRealm().get(Icon.class, row.getLink(columnInfo.iconIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$icon(Icon value) {
        final Row row = writableRow();
        // Beyond the writableRow gate, a link named in the excluded fields is left as it is while
        // the object is being built. For example, with "icon" excluded, the new row keeps an empty
        // icon link.
        if (row == null || (proxyState.isActive() && proxyState.getFieldNames().contains("icon"))) {
            return;
        }
        if (value == null) {
            row.nullifyLink(columnInfo.iconIndex);
        } else {
            // linkedIndex may first copy an unmanaged Icon into the realm. The link then stores
            // that Icon's row index.
            row.setLink(columnInfo.iconIndex, linkedIndex(value, "'value'"));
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
            // row() is called only for its validity check, so a closed realm reports that before
            // the key error. While the state is active the value is ignored, because copy and
            // insertRow give the key when the row is created.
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
        // name is a nullable column, so null is stored as a null cell through setNull.
        if (value == null) {
            row.setNull(columnInfo.nameIndex);
        } else {
            row.setString(columnInfo.nameIndex, value);
        }
    }

    @Override
    public String realmGet$pluralName() {
        return row().getString(columnInfo.pluralNameIndex);
    }

    @Override
    public void realmSet$pluralName(String value) {
        final Row row = writableRow();
        if (row == null) {
            return;
        }
        if (value == null) {
            row.setNull(columnInfo.pluralNameIndex);
        } else {
            row.setString(columnInfo.pluralNameIndex, value);
        }
    }

    @Override
    public boolean realmGet$primary() {
        return row().getBoolean(columnInfo.primaryIndex);
    }

    @Override
    public void realmSet$primary(boolean value) {
        final Row row = writableRow();
        // primary is a non-nullable boolean column, so there is no null branch.
        if (row != null) {
            row.setBoolean(columnInfo.primaryIndex, value);
        }
    }

    /**
     * The row index of a linked object. While this object is being built an unmanaged one is
     * copied in first; otherwise it must already be managed, valid and of this same Realm.
     */
    private long linkedIndex(RealmModel value, String what) {
        // An unmanaged value is copied in only during construction. Outside construction, an
        // unmanaged Icon reaches the check below and is refused.
        if (proxyState.isActive() && !RealmObject.isManaged(value)) {
            value = ((Realm) proxyState.getSharedRealm()).copyToRealm(value);
        }
        if (!(RealmObject.isManaged(value) && RealmObject.isValid(value))) {
            throw new IllegalArgumentException(what + " must be a valid managed object.");
        }
        // The realms are compared as instances, not by path, so a managed Icon from another
        // instance of the same file is refused.
        if (((RealmObjectProxy) value).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm()) {
            throw new IllegalArgumentException(what + " must belong to the same Realm.");
        }
        return ((RealmObjectProxy) value).realmGet$proxyState().getTableView().getIndex();
    }

    /**
     * Returns an existing Category schema unchanged. Otherwise the Icon schema is made first,
     * because the icon property needs realmSchema.get("Icon") to return it.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (realmSchema.contains("Category")) {
            return realmSchema.get("Category");
        }
        final RealmObjectSchema realmObjectSchema = realmSchema.create("Category");
        if (!realmSchema.contains("Icon")) {
            IconRealmProxy.createObjectSchema(realmSchema);
        }
        realmObjectSchema.add(new Property("icon", RealmFieldType.OBJECT, realmSchema.get("Icon")));
        // Of the three flags, only id sets the first two and only primary sets the last. This
        // matches createTable, where id is the indexed primary key and primary is the only
        // non-nullable column.
        realmObjectSchema.add(new Property("id", RealmFieldType.STRING, true, true, false));
        realmObjectSchema.add(new Property("name", RealmFieldType.STRING, false, false, false));
        realmObjectSchema.add(new Property("pluralName", RealmFieldType.STRING, false, false, false));
        realmObjectSchema.add(new Property("primary", RealmFieldType.BOOLEAN, false, false, true));
        return realmObjectSchema;
    }

    /**
     * An existing table is returned without its columns being checked; validateTable does that
     * check.
     */
    public static Table createTable(SharedRealm sharedRealm) {
        if (sharedRealm.hasTable("class_Category")) {
            return sharedRealm.getTable("class_Category");
        }
        final Table table = sharedRealm.getTable("class_Category");
        if (!sharedRealm.hasTable("class_Icon")) {
            // The Icon table has to exist before a link column can point at it.
            IconRealmProxy.initTable(sharedRealm);
        }
        table.addColumnLink(RealmFieldType.OBJECT, "icon", sharedRealm.getTable("class_Icon"));
        table.addColumn(RealmFieldType.STRING, "id", true);
        table.addColumn(RealmFieldType.STRING, "name", true);
        table.addColumn(RealmFieldType.STRING, "pluralName", true);
        table.addColumn(RealmFieldType.BOOLEAN, "primary", false);
        // The key column is given a search index and then made the primary key. copyOrUpdate and
        // insertRow find rows through it with findFirstString or findFirstNull.
        table.addSearchIndex(table.getColumnIndex("id"));
        table.setPrimaryKey("id");
        return table;
    }

    /**
     * Checks that the stored table has this class's fields with their types, nullability, links
     * and primary key, and returns where each field's column is.
     */
    public static CategoryColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_Category")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'Category' class is missing from the schema for this Realm.");
        }
        final Table table = sharedRealm.getTable("class_Category");
        final long columnCount = table.getColumnCount();
        // Exactly five columns are needed unless extra ones are allowed. A table with 4 columns
        // always fails; one with 6 fails only when allowExtraColumns is false.
        if (columnCount < 5 || (columnCount > 5 && !allowExtraColumns)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count does not match - expected 5 but was " + columnCount);
        }
        final Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Types are collected by column name, so the check below does not depend on the stored
        // column order.
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }
        final CategoryColumnInfo columnInfo = new CategoryColumnInfo(sharedRealm.getPath(), table);
        for (int i = 0; i < FIELD_NAMES.size(); i++) {
            final String field = FIELD_NAMES.get(i);
            if (columnTypes.get(field) != FIELD_TYPES[i]) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type for field '" + field + "' in existing Realm file.");
            }
            final long column = columnInfo.getIndicesMap().get(field);
            // A link field is checked by its target table's schema instead of nullability. Any
            // other field must have the nullability given by LINK_TARGETS: "" means nullable, null
            // means not.
            if (FIELD_TYPES[i] == RealmFieldType.OBJECT || FIELD_TYPES[i] == RealmFieldType.LIST) {
                final Table target = sharedRealm.getTable("class_" + LINK_TARGETS[i]);
                if (!table.getLinkTarget(column).hasSameSchema(target)) {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field '" + field + "': '" + table.getLinkTarget(column).getName() + "' expected - was '" + target.getName() + "'");
                }
            } else if (table.isColumnNullable(column) != (LINK_TARGETS[i] != null)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field '" + field + "' does not match the nullability in the existing Realm file.");
            }
        }
        // A primary key must exist, and it must sit on the id column itself.
        if (!table.hasPrimaryKey() || table.getPrimaryKey() != columnInfo.idIndex) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'id' in existing Realm file. @PrimaryKey was added.");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_Category";
    }

    /**
     * An object already managed on this thread by a realm at the same path is returned as it is.
     * One from another thread is refused. A managed object from a different file falls through and
     * is copied like an unmanaged one.
     */
    public static Category copyOrUpdate(Realm realm, Category object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        // The cache maps each source object to the copy made during this operation. An object
        // reached twice, for example through two links, is therefore copied only once.
        final RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Category) cachedRealmObject;
        }
        if (update) {
            final Table table = realm.getTable(Category.class);
            final String value = object.realmGet$id();
            // A null id is looked up as a null key, so a row whose key is null can be updated like
            // any other.
            final long rowIndex = value == null ? table.findFirstNull(table.getPrimaryKey()) : table.findFirstString(table.getPrimaryKey(), value);
            if (rowIndex != Table.NO_MATCH) {
                final Category realmObject = realm.get(Category.class, rowIndex, false, Collections.<String>emptyList());
                cache.put(object, (RealmObjectProxy) realmObject);
                // When a row is found, its fields other than the key are overwritten in place with
                // update true, and linked objects are updated the same way.
                setValues(realm, realmObject, object, true, cache);
                return realmObject;
            }
        }
        // Reached when no row has this key or update is false; copy then makes a new row.
        return copy(realm, object, update, cache);
    }

    public static Category copy(Realm realm, Category newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        final RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Category) cachedRealmObject;
        }
        // The row is created with its key already set, because realmSet$id refuses to change the
        // key afterwards.
        final Category realmObject = realm.createObjectInternal(Category.class, newObject.realmGet$id(), false, Collections.<String>emptyList());
        // Cached before the links are copied, so a link back to newObject finds this copy.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        setValues(realm, realmObject, newObject, update, cache);
        return realmObject;
    }

    /**
     * Writes every field but the primary key from source to the managed realmObject; linked
     * objects go through their own proxies with the same update flag.
     */
    static Category setValues(Realm realm, Category realmObject, Category source, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A linked Icon already copied during this operation is reused from the cache. Otherwise
        // IconRealmProxy copies or updates it first, and the setter then links to its row.
        final Icon iconObj = source.realmGet$icon();
        if (iconObj == null) {
            realmObject.realmSet$icon(null);
        } else {
            final Icon cacheicon = (Icon) cache.get(iconObj);
            realmObject.realmSet$icon(cacheicon != null ? cacheicon : IconRealmProxy.copyOrUpdate(realm, iconObj, update, cache));
        }
        realmObject.realmSet$name(source.realmGet$name());
        realmObject.realmSet$pluralName(source.realmGet$pluralName());
        realmObject.realmSet$primary(source.realmGet$primary());
        return realmObject;
    }

    public static long insert(Realm realm, Category object, Map<RealmModel, Long> cache) {
        return insertRow(realm, object, cache, false);
    }

    public static long insertOrUpdate(Realm realm, Category object, Map<RealmModel, Long> cache) {
        return insertRow(realm, object, cache, true);
    }

    /**
     * Objects already in the cache are skipped. Each remaining object is written with update true,
     * so a repeated key overwrites the stored row instead of failing.
     */
    public static void insertAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            final Category object = (Category) objects.next();
            if (!cache.containsKey(object)) {
                insertRow(realm, object, cache, true);
            }
        }
    }

    /**
     * Writes object to a row without making a managed object. With update, a stored row with the
     * same key is overwritten, otherwise a second one is refused. Returns the row index.
     */
    private static long insertRow(Realm realm, Category object, Map<RealmModel, Long> cache, boolean update) {
        // An object already managed by this same file needs no write, and its own row index is
        // returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getTableView().getIndex();
        }
        final Table table = realm.getTable(Category.class);
        final long tableNativePtr = table.getNativeTablePointer();
        final CategoryColumnInfo columnInfo = (CategoryColumnInfo) realm.schema.getColumnInfo(Category.class);
        final String primaryKeyValue = object.realmGet$id();
        // The row is looked up by key first. A hit with update false throws the duplicate-key
        // error; a miss adds a new row that carries the key.
        long rowIndex = primaryKeyValue == null ? Table.nativeFindFirstNull(tableNativePtr, table.getPrimaryKey()) : Table.nativeFindFirstString(tableNativePtr, table.getPrimaryKey(), primaryKeyValue);
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        } else if (!update) {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The object is cached before its link is written, so a link leading back to it gets this
        // row instead of causing a second insert.
        cache.put(object, rowIndex);
        final Icon iconObj = object.realmGet$icon();
        if (iconObj != null) {
            Long cacheicon = cache.get(iconObj);
            if (cacheicon == null) {
                // The update flag is passed on, so a plain insert of a Category inserts its Icon
                // with insert too, and a duplicate Icon key fails there.
                cacheicon = update ? IconRealmProxy.insertOrUpdate(realm, iconObj, cache) : IconRealmProxy.insert(realm, iconObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.iconIndex, rowIndex, cacheicon, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.iconIndex, rowIndex);
        }
        final String nameValue = object.realmGet$name();
        if (nameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, nameValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        final String pluralNameValue = object.realmGet$pluralName();
        if (pluralNameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pluralNameIndex, rowIndex, pluralNameValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pluralNameIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.primaryIndex, rowIndex, object.realmGet$primary(), false);
        return rowIndex;
    }

    /**
     * Builds an unmanaged copy down to maxDepth link levels. With maxDepth 1, a Category at depth
     * 0 gets its Icon copied at depth 1, and that Icon's own links at depth 2 come back null.
     */
    public static Category createDetachedCopy(Category realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        final RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        final Category unmanagedObject;
        if (cachedObject != null) {
            // A copy made at this depth or a shallower one already reaches deep enough.
            if (currentDepth >= cachedObject.minDepth) {
                return (Category) cachedObject.object;
            }
            unmanagedObject = (Category) cachedObject.object;
            // When an object is met again at a shallower depth, the same copy is filled again so
            // its links reach deeper. Example: first seen at depth 2 and now at depth 1, minDepth
            // becomes 1 and the icon is copied again at depth 2.
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new Category();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        unmanagedObject.realmSet$icon(IconRealmProxy.createDetachedCopy(realmObject.realmGet$icon(), currentDepth + 1, maxDepth, cache));
        // unmanagedObject is a plain Category, so this call goes to the model's own setter, not to
        // the key check in this proxy.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$name(realmObject.realmGet$name());
        unmanagedObject.realmSet$pluralName(realmObject.realmGet$pluralName());
        unmanagedObject.realmSet$primary(realmObject.realmGet$primary());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // A deleted object or a closed realm prints as "Invalid object" instead of reading its
        // row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        final StringBuilder stringBuilder = new StringBuilder("Category = [");
        // The linked Icon appears only as "Icon" or "null", never with its own fields.
        stringBuilder.append("{icon:").append(realmGet$icon() != null ? "Icon" : "null").append("}");
        stringBuilder.append(",{id:").append(realmGet$id()).append("}");
        stringBuilder.append(",{name:").append(realmGet$name()).append("}");
        stringBuilder.append(",{pluralName:").append(realmGet$pluralName()).append("}");
        stringBuilder.append(",{primary:").append(realmGet$primary()).append("}");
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
        // Worked example: with a null path, a null table name and row 5, the result is
        // 31*(31*(31*17)) + 5 = 506452. The row index folds its high 32 bits into its low ones
        // before being added.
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
        // The classes must match exactly, so a proxy is never equal to an unmanaged Category.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final CategoryRealmProxy other = (CategoryRealmProxy) o;
        final String path = proxyState.getSharedRealm().getPath();
        final String otherPath = other.proxyState.getSharedRealm().getPath();
        final String tableName = proxyState.getTableView().getTable().getName();
        final String otherTableName = other.proxyState.getTableView().getTable().getName();
        // Paths are compared by value, so two proxies for the same row from different instances of
        // one file are equal. This matches hashCode, which uses the same path, table name and row
        // index.
        return (path != null ? path.equals(otherPath) : otherPath == null)
                && (tableName != null ? tableName.equals(otherTableName) : otherTableName == null)
                && proxyState.getTableView().getIndex() == other.proxyState.getTableView().getIndex();
    }
}
