/*
 * Backs UserTags objects with rows of the class_UserTags table: each proxy reads and writes a
 * string key, two int counters and a link list of Tag rows through one row handle. Static methods
 * create or check the table and schema, copy unmanaged UserTags graphs into a Realm (as a fresh
 * copy, an update by key, or a bulk insert) and build unmanaged copies back out, handing the Tag
 * list to TagRealmProxy. Column indexes are resolved once per table in UserTagsColumnInfo and read
 * by every accessor. A proxy takes its realm, row and column info from BaseRealm.objectContext
 * when first used. Callers such as copyOrUpdate therefore set that context just before
 * constructing one and clear it afterwards.
 */
package io.realm;

import com.torvevan.tags.model.realm.Tag;
import com.torvevan.user.model.realm.UserTags;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.LinkView;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import io.realm.internal.ColumnInfo;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;
import unnamed.QueryResultTracker;
import io.realm.Realm;
import io.realm.internal.Row;
import unnamed.TagsAccessor;

/**
 * RealmProxy for UserTags instances.
 * 
 *     @PrimaryKey
 *     @Index
 *     <code>primaryKey</code>                    also use as primary key
 *     <code>count</code>
 *     <code>total</code>
 *     <code>list</code>                          List of Tag Realm class
 *
 */
public class UserTagsRealmProxy extends com.torvevan.user.model.realm.UserTags
    implements RealmObjectProxy, TagsAccessor {

    /**
     * Holds the column index of each UserTags field in one table, resolved by name, so accessors
     * can address cells without looking names up on every call.
     */
    static final class UserTagsColumnInfo extends ColumnInfo implements Cloneable {
        
        public long primaryKeyIndex;
        public long countIndex;
        public long totalIndex;
        public long listIndex;
        
        /**
         * Resolves each of the four columns through getValidColumnIndex, passing the realm path
         * for its errors, and records the name-to-index pairs for setIndicesMap. The map is sized
         * for exactly these four fields.
         */
        UserTagsColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(4);
            this.primaryKeyIndex = getValidColumnIndex(path, table, "UserTags", "primaryKey");
            indicesMap.put("primaryKey", this.primaryKeyIndex);
            this.countIndex = getValidColumnIndex(path, table, "UserTags", "count");
            indicesMap.put("count", this.countIndex);
            this.totalIndex = getValidColumnIndex(path, table, "UserTags", "total");
            indicesMap.put("total", this.totalIndex);
            this.listIndex = getValidColumnIndex(path, table, "UserTags", "list");
            indicesMap.put("list", this.listIndex);
            
            setIndicesMap(indicesMap);
        }
        
        /**
         * Overwrites this instance's four indexes and its map with those of src. src must be a
         * UserTagsColumnInfo, or the cast throws ClassCastException.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo src) {
            final UserTagsColumnInfo srcInfo = (UserTagsColumnInfo) src;
            this.primaryKeyIndex = srcInfo.primaryKeyIndex;
            this.countIndex = srcInfo.countIndex;
            this.totalIndex = srcInfo.totalIndex;
            this.listIndex = srcInfo.listIndex;
            
            setIndicesMap(srcInfo.getIndicesMap());
        }
        
        /**
         * copy and clone both go through getColumnInfo, which casts the result of ColumnInfo.copy
         * back to this type.
         */
        @Override
        public ColumnInfo copy() {
            return getColumnInfo();
        }

        public final UserTagsColumnInfo getColumnInfo() {
            return (UserTagsColumnInfo) super.copy();
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return this.getColumnInfo();
        }

    }
    /**
     * Column indexes for this proxy's table, taken from the object context in initProxyState.
     */
    private UserTagsColumnInfo columnInfo;
    /**
     * Holds the realm, row and flags for this object. It is created lazily by initProxyState, so
     * every accessor checks it for null first.
     */
    private QueryResultTracker<UserTags> proxyState;
    /**
     * The list wrapper, built on the first realmGet$list call and returned on every later call to
     * the same proxy.
     */
    private RealmList<Tag> listCache;
    /**
     * The four persisted field names in column order, built once and wrapped as unmodifiable.
     */
    private static final List<String> FIELD_NAMES;
    static {
        final List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("primaryKey");
        fieldNames.add("count");
        fieldNames.add("total");
        fieldNames.add("list");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Builds the proxy state from the current object context, then calls release on it.
     */
    UserTagsRealmProxy() {
        if (proxyState == null) {
            initProxyState();
        }
        proxyState.release();
    }

    /**
     * Copies the realm, row, column info, excluded field names and default-value flag out of
     * BaseRealm.objectContext into a new state object. The context must already hold these values,
     * which copyOrUpdate arranges with contextData.set before constructing a proxy.
     */
    private void initProxyState() {
        final BaseRealm.RealmObjectContext contextData = BaseRealm.objectContext.get();
        this.columnInfo = (UserTagsColumnInfo) contextData.getColumnInfo();
        this.proxyState = new QueryResultTracker<UserTags>(UserTags.class, this);
        proxyState.setSharedRealm(contextData.getRealm());
        proxyState.setTableView(contextData.getRow());
        proxyState.setFieldNames(contextData.getExcludeFields());
        proxyState.setDeferred(contextData.getAcceptDefaultValue());
    }

    /**
     * Checks that the realm is still valid, then reads the key string from the row at
     * primaryKeyIndex. The result can be null because the key column is nullable.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$primaryKey() {
        if (proxyState == null) {
            initProxyState();
        }
        proxyState.getSharedRealm().checkIfValid();
        return (java.lang.String) proxyState.getTableView().getString(columnInfo.primaryKeyIndex);
    }

    /**
     * Never writes the key. When the state is not active it checks the realm and throws
     * RealmException; when it is active it returns without any change.
     */
    @Override
    public void realmSet$primaryKey(String value) {
        if (proxyState == null) {
            initProxyState();
        }
        if (!proxyState.isActive()) {
            proxyState.getSharedRealm().checkIfValid();
            throw new RealmException("Primary key field 'primaryKey' cannot be changed after object was created.");
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$count() {
        if (proxyState == null) {
            initProxyState();
        }
        proxyState.getSharedRealm().checkIfValid();
        return (int) proxyState.getTableView().getLong(columnInfo.countIndex);
    }

    /**
     * Three cases. With an active, deferred state the value is written through the row's Table
     * with the last argument true. With an inactive state the realm is validated and the row cell
     * is set directly. With an active state that is not deferred nothing is written. The int
     * widens to long for storage, and realmGet$count narrows it back.
     */
    @Override
    public void realmSet$count(int value) {
        if (proxyState == null) {
            initProxyState();
        }
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                final Row row = proxyState.getTableView();
                row.getTable().setLong(columnInfo.countIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getSharedRealm().checkIfValid();
            proxyState.getTableView().setLong(columnInfo.countIndex, (long) value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$total() {
        if (proxyState == null) {
            initProxyState();
        }
        proxyState.getSharedRealm().checkIfValid();
        return (int) proxyState.getTableView().getLong(columnInfo.totalIndex);
    }

    /**
     * Follows the same three cases as realmSet$count, applied to totalIndex.
     */
    @Override
    public void realmSet$total(int value) {
        if (proxyState == null) {
            initProxyState();
        }
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                final Row row = proxyState.getTableView();
                row.getTable().setLong(columnInfo.totalIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getSharedRealm().checkIfValid();
            proxyState.getTableView().setLong(columnInfo.totalIndex, (long) value);
        }
    }

    /**
     * Returns listCache once it exists, so repeated calls give the same RealmList instance. The
     * first call wraps the row's LinkView at listIndex as a list of Tag objects in this realm.
     */
    @Override
    public RealmList<com.torvevan.tags.model.realm.Tag> realmGet$list() {
        if (proxyState == null) {
            initProxyState();
        }
        proxyState.getSharedRealm().checkIfValid();
        if (listCache != null) {
            return listCache;
        } else {
            LinkView linkView = proxyState.getTableView().getLinkList(columnInfo.listIndex);
            listCache = new RealmList<com.torvevan.tags.model.realm.Tag>(com.torvevan.tags.model.realm.Tag.class, linkView, proxyState.getSharedRealm());
            return listCache;
        }
    }

    /**
     * Replaces every link in the row's list with the given elements. A null value leaves the list
     * empty after the clear.
     */
    @Override
    public void realmSet$list(RealmList<com.torvevan.tags.model.realm.Tag> value) {
        if (proxyState == null) {
            initProxyState();
        }
        if (proxyState.isActive()) {
            // In the active state, a state that is not deferred, or a 'list' entry among the
            // excluded field names, returns at once and leaves the stored list as it was.
            if (!proxyState.isDeferred() || proxyState.getFieldNames().contains("list")) {
                return;
            }
            // unmanaged elements are copied into the Realm before they are linked
            if (value != null && !value.isManaged()) {
                // Builds a fresh RealmList and leaves the caller's list as it was. Null and
                // managed items go in unchanged, and the rest are added through copyToRealm.
                final Realm realm = (Realm) proxyState.getSharedRealm();
                final RealmList<com.torvevan.tags.model.realm.Tag> original = value;
                value = new RealmList<com.torvevan.tags.model.realm.Tag>();
                for (com.torvevan.tags.model.realm.Tag item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }
        proxyState.getSharedRealm().checkIfValid();
        final LinkView links = proxyState.getTableView().getLinkList(columnInfo.listIndex);
        // Clearing first makes this a full replacement. If the loop below throws, the list keeps
        // only the elements linked before the bad one.
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : value) {
            // Each element must be managed and valid and must share this proxy's shared realm
            // instance. The first element that fails throws IllegalArgumentException partway
            // through the loop.
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Each link stores the row index of the element's row, in the order of value.
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getTableView().getIndex());
        }
    }

    /**
     * Adds the UserTags schema once: a string primary key, two integers and a list of Tag. Tag's
     * schema is created first when absent because the list property needs it. If the schema
     * already exists, it is returned unchanged.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("UserTags")) {
            final RealmObjectSchema realmObjectSchema = realmSchema.create("UserTags");
            realmObjectSchema.add(new Property("primaryKey", RealmFieldType.STRING, true, true, false));
            realmObjectSchema.add(new Property("count", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("total", RealmFieldType.INTEGER, false, false, true));
            if (!realmSchema.contains("Tag")) {
                TagRealmProxy.createSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("list", RealmFieldType.LIST, realmSchema.get("Tag")));
            return realmObjectSchema;
        }
        return realmSchema.get("UserTags");
    }

    /**
     * Follows the same pattern at table level. The class_Tag table must exist before addColumnLink
     * can target it. The search index and primary key are set on 'primaryKey' only after all
     * columns exist.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_UserTags")) {
            final Table table = sharedRealm.getTable("class_UserTags");
            table.addColumn(RealmFieldType.STRING, "primaryKey", true);
            table.addColumn(RealmFieldType.INTEGER, "count", false);
            table.addColumn(RealmFieldType.INTEGER, "total", false);
            if (!sharedRealm.hasTable("class_Tag")) {
                TagRealmProxy.createTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.LIST, "list", sharedRealm.getTable("class_Tag"));
            table.addSearchIndex(table.getColumnIndex("primaryKey"));
            table.setPrimaryKey("primaryKey");
            return table;
        }
        return sharedRealm.getTable("class_UserTags");
    }

    /**
     * Checks an existing class_UserTags table against this class and returns its column indexes.
     * Every mismatch throws RealmMigrationNeededException carrying the realm path.
     */
    public static UserTagsColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (sharedRealm.hasTable("class_UserTags")) {
            final Table table = sharedRealm.getTable("class_UserTags");
            final long columnCount = table.getColumnCount();
            // For example, 3 columns always throws. 5 columns only logs when allowExtraColumns is
            // true and throws otherwise. 4 columns passes on to the field checks.
            if (columnCount != 4) {
                if (columnCount < 4) {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 4 but was " + columnCount);
                }
                if (allowExtraColumns) {
                    RealmLog.debug("Field count is more than expected - expected 4 but was %1$d", columnCount);
                } else {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 4 but was " + columnCount);
                }
            }
            // Maps names to types so each field is checked by name, whatever its column position.
            final Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
            for (long i = 0; i < columnCount; i++) {
                columnTypes.put(table.getColumnName(i), table.getColumnType(i));
            }

            // Built before the field checks because the primary key, nullability and link checks
            // use its indexes. Its constructor resolves the columns by name.
            final UserTagsColumnInfo columnInfo = new UserTagsColumnInfo(sharedRealm.getPath(), table);

            if (!table.hasPrimaryKey()) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'primaryKey' in existing Realm file. @PrimaryKey was added.");
            }
            // The primary key must sit on the very column named 'primaryKey', not merely exist
            // somewhere.
            if (table.getPrimaryKey() != columnInfo.primaryKeyIndex) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field primaryKey");
            }
            if (!columnTypes.containsKey("primaryKey")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'primaryKey' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("primaryKey") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'primaryKey' in existing Realm file.");
            }
            // The key column must allow null, matching the nullable column made in initTable.
            // count and total below must not allow null.
            if (!table.isColumnNullable(columnInfo.primaryKeyIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "@PrimaryKey field 'primaryKey' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
            }
            if (!table.hasSearchIndex(table.getColumnIndex("primaryKey"))) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'primaryKey' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
            }
            if (!columnTypes.containsKey("count")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'count' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("count") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'count' in existing Realm file.");
            }
            if (table.isColumnNullable(columnInfo.countIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'count' does support null values in the existing Realm file. Use corresponding boxed type for field 'count' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("total")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'total' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("total") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'total' in existing Realm file.");
            }
            if (table.isColumnNullable(columnInfo.totalIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'total' does support null values in the existing Realm file. Use corresponding boxed type for field 'total' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("list")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'list'");
            }
            if (columnTypes.get("list") != RealmFieldType.LIST) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Tag' for field 'list'");
            }
            // The link target must exist and match class_Tag's schema. The error message names the
            // link target first and the class_Tag table second.
            if (!sharedRealm.hasTable("class_Tag")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_Tag' for field 'list'");
            }
            final Table tagTable = sharedRealm.getTable("class_Tag");
            if (!table.getLinkTarget(columnInfo.listIndex).hasSameSchema(tagTable)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'list': '" + table.getLinkTarget(columnInfo.listIndex).getName() + "' expected - was '" + tagTable.getName() + "'");
            }
            return columnInfo;
        }
        // A realm without the table fails here; the table is not created.
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'UserTags' class is missing from the schema for this Realm.");
    }

    public static String getTableName() {
        return "class_UserTags";
    }

    /**
     * Returns a managed UserTags for object. That is the object itself if it is already in this
     * realm, or a cached result if it was copied earlier in this call tree. Otherwise it is the
     * row with the same key, updated, when update is true and such a row exists, or else a fresh
     * copy. An object tied to a realm on another thread throws IllegalArgumentException.
     */
    public static UserTags copyOrUpdate(Realm realm, UserTags object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // The thread is checked before the path, so an object from the same file but another
        // thread is still refused.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext contextData = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed copies, so the same source is copied only
        // once per call tree.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (UserTags) cachedRealmObject;
        } else {
            UserTags realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                final Table table = realm.getTable(UserTags.class);
                final long pkColumnIndex = table.getPrimaryKey();
                long rowIndex = Table.NO_MATCH;
                final Object primaryKeyValue = ((TagsAccessor) object).realmGet$primaryKey();
                // A null key is matched against a row whose key is null, since the key column is
                // nullable.
                if (primaryKeyValue == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, (String)primaryKeyValue);
                }
                if (rowIndex != Table.NO_MATCH) {
                    try {
                        // The context must be set while the proxy is constructed, and the finally
                        // clears it even if construction throws. The proxy is cached before
                        // updateObject runs, so later lookups of the same source object in this
                        // call tree return it.
                        contextData.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(UserTags.class), false, Collections.<String>emptyList());
                        realmObject = new UserTagsRealmProxy();
                        cache.put(object, (RealmObjectProxy)realmObject);
                    } finally {
                        contextData.clear();
                    }
                } else {
                    // No row has this key, so a new row is created even though update was
                    // requested. copy still receives the original update flag and passes it on for
                    // the Tags.
                    canUpdate = false;
                }
            }
            if (canUpdate) {
                return updateObject(realm, realmObject, object, cache);
            } else {
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates the row with the source's key and caches it before copying fields, so later lookups
     * of the same source during the Tag copies return this object. It then copies count, total and
     * each list element. Elements already in the cache are linked directly; the rest go through
     * TagRealmProxy.copyOrUpdate with the same update flag.
     */
    public static UserTags copy(Realm realm, UserTags newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (UserTags) cachedRealmObject;
        } else {
            final UserTags realmObject = realm.createObjectInternal(UserTags.class, ((TagsAccessor)newObject).realmGet$primaryKey(), false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy)realmObject);
            ((TagsAccessor) realmObject).realmSet$count(((TagsAccessor) newObject).realmGet$count());
            ((TagsAccessor) realmObject).realmSet$total(((TagsAccessor) newObject).realmGet$total());
            final RealmList<com.torvevan.tags.model.realm.Tag> listList = ((TagsAccessor) newObject).realmGet$list();
            if (listList != null) {
                RealmList<com.torvevan.tags.model.realm.Tag> listRealmList = ((TagsAccessor) realmObject).realmGet$list();
                for (int i = 0; i < listList.size(); i++) {
                    final com.torvevan.tags.model.realm.Tag listItem = listList.get(i);
                    final com.torvevan.tags.model.realm.Tag cachelist = (com.torvevan.tags.model.realm.Tag) cache.get(listItem);
                    if (cachelist != null) {
                        listRealmList.add(cachelist);
                    } else {
                        listRealmList.add(TagRealmProxy.copyOrUpdate(realm, listList.get(i), update, cache));
                    }
                }
            }
            return realmObject;
        }
    }

    /**
     * Writes object straight into the table through native calls without building proxies, and
     * returns its row index. An object already in this realm simply returns its own row index.
     */
    public static long insert(Realm realm, UserTags object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex();
        }
        Table table = realm.getTable(UserTags.class);
        long tableNativePtr = table.getNativeTablePointer();
        UserTagsColumnInfo columnInfo = (UserTagsColumnInfo) realm.schema.getColumnInfo(UserTags.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((TagsAccessor) object).realmGet$primaryKey();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        // A new row is made only when no row has the key. An existing key is passed to Table.throwDuplicatePrimaryKeyException and
        // no new row is added.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the list is walked, so a later lookup of the same object returns this row.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.countIndex, rowIndex, ((TagsAccessor)object).realmGet$count(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.totalIndex, rowIndex, ((TagsAccessor)object).realmGet$total(), false);
        RealmList<com.torvevan.tags.model.realm.Tag> listList = ((TagsAccessor) object).realmGet$list();
        // The row is new, so its list is not cleared here. A null source list leaves it empty.
        if (listList != null) {
            long listNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.listIndex, rowIndex);
            for (com.torvevan.tags.model.realm.Tag listItem : listList) {
                Long cacheItemIndexlist = cache.get(listItem);
                if (cacheItemIndexlist == null) {
                    // Tags not yet in the cache go through TagRealmProxy.insert, and their
                    // returned row index is linked.
                    cacheItemIndexlist = TagRealmProxy.insert(realm, listItem, cache);
                }
                LinkView.nativeAdd(listNativeLinkViewPtr, cacheItemIndexlist.longValue());
            }
        }
        return rowIndex;
    }

    /**
     * Works like insert, except that an existing row with the same key is overwritten: count and
     * total are replaced and the list is cleared and rebuilt. Tags are passed to
     * TagRealmProxy.insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, UserTags object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex();
        }
        Table table = realm.getTable(UserTags.class);
        long tableNativePtr = table.getNativeTablePointer();
        UserTagsColumnInfo columnInfo = (UserTagsColumnInfo) realm.schema.getColumnInfo(UserTags.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((TagsAccessor) object).realmGet$primaryKey();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.countIndex, rowIndex, ((TagsAccessor)object).realmGet$count(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.totalIndex, rowIndex, ((TagsAccessor)object).realmGet$total(), false);
        long listNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.listIndex, rowIndex);
        // Cleared even when the source list is null, so a null list empties an existing row's
        // links.
        LinkView.nativeClear(listNativeLinkViewPtr);
        RealmList<com.torvevan.tags.model.realm.Tag> listList = ((TagsAccessor) object).realmGet$list();
        if (listList != null) {
            for (com.torvevan.tags.model.realm.Tag listItem : listList) {
                Long cacheItemIndexlist = cache.get(listItem);
                if (cacheItemIndexlist == null) {
                    cacheItemIndexlist = TagRealmProxy.insertOrUpdate(realm, listItem, cache);
                }
                LinkView.nativeAdd(listNativeLinkViewPtr, cacheItemIndexlist.longValue());
            }
        }
        return rowIndex;
    }

    /**
     * Upserts each object from the iterator like insertOrUpdate, reusing one table pointer and one
     * column info for all of them. Objects already in the cache are skipped, so an instance that
     * appears twice is written once. Objects already in this realm only have their row index
     * cached.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(UserTags.class);
        long tableNativePtr = table.getNativeTablePointer();
        UserTagsColumnInfo columnInfo = (UserTagsColumnInfo) realm.schema.getColumnInfo(UserTags.class);
        long pkColumnIndex = table.getPrimaryKey();
        UserTags object = null;
        while (objects.hasNext()) {
            object = (UserTags) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((TagsAccessor) object).realmGet$primaryKey();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.countIndex, rowIndex, ((TagsAccessor)object).realmGet$count(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.totalIndex, rowIndex, ((TagsAccessor)object).realmGet$total(), false);
                long listNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.listIndex, rowIndex);
                LinkView.nativeClear(listNativeLinkViewPtr);
                RealmList<com.torvevan.tags.model.realm.Tag> listList = ((TagsAccessor) object).realmGet$list();
                if (listList != null) {
                    for (com.torvevan.tags.model.realm.Tag listItem : listList) {
                        Long cacheItemIndexlist = cache.get(listItem);
                        if (cacheItemIndexlist == null) {
                            cacheItemIndexlist = TagRealmProxy.insertOrUpdate(realm, listItem, cache);
                        }
                        LinkView.nativeAdd(listNativeLinkViewPtr, cacheItemIndexlist.longValue());
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of realmObject that follows links down to maxDepth, and returns
     * null for a null object or once past maxDepth. With maxDepth 0 the fields are copied and the
     * list is null. With maxDepth 1, each Tag is passed on at depth 1.
     */
    public static UserTags createDetachedCopy(UserTags realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        UserTags standaloneObject;
        if (cachedObject != null) {
            // A cached copy made at the same or a shallower depth already reaches at least as
            // deep, so it is returned. One first made deeper is refilled in place and its minDepth
            // lowered, so its list gains levels. For example, an object first seen at depth 2 and
            // now met at depth 1 is refilled.
            if (currentDepth >= cachedObject.minDepth) {
                return (UserTags) cachedObject.object;
            }
            standaloneObject = (UserTags) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            standaloneObject = new UserTags();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        }
        ((TagsAccessor) standaloneObject).realmSet$primaryKey(((TagsAccessor) realmObject).realmGet$primaryKey());
        ((TagsAccessor) standaloneObject).realmSet$count(((TagsAccessor) realmObject).realmGet$count());
        ((TagsAccessor) standaloneObject).realmSet$total(((TagsAccessor) realmObject).realmGet$total());
        // At the depth limit the list is set to null, not to an empty list.
        if (currentDepth == maxDepth){
            ((TagsAccessor) standaloneObject).realmSet$list(null);
        } else {
            final RealmList<com.torvevan.tags.model.realm.Tag> managedlistList = ((TagsAccessor) realmObject).realmGet$list();
            final RealmList<com.torvevan.tags.model.realm.Tag> listList = new RealmList<com.torvevan.tags.model.realm.Tag>();
            ((TagsAccessor) standaloneObject).realmSet$list(listList);
            int nextDepth = currentDepth + 1;
            int size = managedlistList.size();
            for (int i = 0; i < size; i++) {
                com.torvevan.tags.model.realm.Tag item = TagRealmProxy.createDetachedCopy(managedlistList.get(i), nextDepth, maxDepth, cache);
                listList.add(item);
            }
        }
        return standaloneObject;
    }

    /**
     * Overwrites count, total and the list of an existing managed object with values from
     * newObject, leaving the key untouched. The list is cleared first, so a null source list
     * leaves it empty. Each Tag not in the cache goes through TagRealmProxy.copyOrUpdate with
     * update true.
     */
    static UserTags updateObject(Realm realm, UserTags realmObject, UserTags newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((TagsAccessor) realmObject).realmSet$count(((TagsAccessor) newObject).realmGet$count());
        ((TagsAccessor) realmObject).realmSet$total(((TagsAccessor) newObject).realmGet$total());
        RealmList<com.torvevan.tags.model.realm.Tag> listList = ((TagsAccessor) newObject).realmGet$list();
        RealmList<com.torvevan.tags.model.realm.Tag> listRealmList = ((TagsAccessor) realmObject).realmGet$list();
        listRealmList.clear();
        if (listList != null) {
            for (int i = 0; i < listList.size(); i++) {
                com.torvevan.tags.model.realm.Tag listItem = listList.get(i);
                com.torvevan.tags.model.realm.Tag cachelist = (com.torvevan.tags.model.realm.Tag) cache.get(listItem);
                if (cachelist != null) {
                    listRealmList.add(cachelist);
                } else {
                    listRealmList.add(TagRealmProxy.copyOrUpdate(realm, listList.get(i), true, cache));
                }
            }
        }
        return realmObject;
    }

    /**
     * Returns the state as it is; unlike the accessors, it does not create the state when null.
     */
    @Override
    public QueryResultTracker realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the realm path, table name and row index, so two proxies for the same row hash alike.
     * The index is folded from 64 bits to 32: 2^32+3 gives (2^32+3) ^ 1 = 2^32+2, which casts to
     * 2.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getSharedRealm().getPath();
        String tableName = proxyState.getTableView().getTable().getName();
        long rowIndex = proxyState.getTableView().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when the other object has this exact class and refers to the same
     * realm path, table name and row index. Field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UserTagsRealmProxy aUserTags = (UserTagsRealmProxy)o;

        String path = proxyState.getSharedRealm().getPath();
        String otherPath = aUserTags.proxyState.getSharedRealm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getTableView().getTable().getName();
        String otherTableName = aUserTags.proxyState.getTableView().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getTableView().getIndex() != aUserTags.proxyState.getTableView().getIndex()) return false;

        return true;
    }

}
