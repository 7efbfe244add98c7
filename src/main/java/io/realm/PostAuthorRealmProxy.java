/*
 * Maps a PostAuthor model onto the Realm table "class_PostAuthor", whose four columns are userId
 * (a string primary key with a search index), fullname, avatar and gender. createTable and
 * createRealmObjectSchema build the table and schema, and validateTable checks an existing file
 * against that shape and yields a PostAuthorColumnInfo whose column indices every getter and
 * setter uses. Each instance is bound to one table row, and it reads its Realm, row and column
 * info through initialize from the per-thread BaseRealm.objectContext, which copyOrUpdate fills
 * just before constructing a proxy and clears afterwards. The static copyOrUpdate, copy, update,
 * insert, insertOrUpdate and insertOrUpdateAll methods move plain PostAuthor objects into a Realm,
 * matching rows by userId, while createDetachedCopy builds plain objects back from bound ones.
 */
package io.realm;

import com.torvevan.feed.model.realm.PostAuthor;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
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
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import unnamed.PostAuthorRealmProxyInterface;
import unnamed.QueryResultTracker;
import io.realm.Realm;
import io.realm.RealmModel;

/**
 * Overrides each realmGet$/realmSet$ accessor so reads and writes go to the bound table row
 * through proxyState and columnInfo.
 */
public class PostAuthorRealmProxy extends com.torvevan.feed.model.realm.PostAuthor
        implements RealmObjectProxy, PostAuthorRealmProxyInterface {

    /**
     * Holds the column index of each PostAuthor field in one table, looked up by name once so
     * accessors can address cells by number.
     */
    static final class PostAuthorColumnInfo extends ColumnInfo implements Cloneable {

        public long userIdIndex;
        public long fullnameIndex;
        public long avatarIndex;
        public long genderIndex;

        /**
         * Resolves the four indices through getValidColumnIndex in declaration order, passing path
         * to each lookup, and also publishes them as a name-to-index map via setIndicesMap.
         */
        PostAuthorColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(4);
            this.userIdIndex = getValidColumnIndex(path, table, "PostAuthor", "userId");
            indicesMap.put("userId", this.userIdIndex);
            this.fullnameIndex = getValidColumnIndex(path, table, "PostAuthor", "fullname");
            indicesMap.put("fullname", this.fullnameIndex);
            this.avatarIndex = getValidColumnIndex(path, table, "PostAuthor", "avatar");
            indicesMap.put("avatar", this.avatarIndex);
            this.genderIndex = getValidColumnIndex(path, table, "PostAuthor", "gender");
            indicesMap.put("gender", this.genderIndex);
            setIndicesMap(indicesMap);
        }

        @Override
        public ColumnInfo copy() {
            // Both copy and clone route to duplicate, so either one yields a PostAuthorColumnInfo.
            return duplicate();
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return duplicate();
        }

        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            // The cast throws ClassCastException when other belongs to a different model; all four
            // indices and the map are taken from src.
            final PostAuthorColumnInfo src = (PostAuthorColumnInfo) other;
            this.userIdIndex = src.userIdIndex;
            this.fullnameIndex = src.fullnameIndex;
            this.avatarIndex = src.avatarIndex;
            this.genderIndex = src.genderIndex;
            setIndicesMap(src.getIndicesMap());
        }

        public final PostAuthorColumnInfo duplicate() {
            // Calls super.copy rather than copy, because the copy override delegates here and
            // would otherwise recurse without end.
            return (PostAuthorColumnInfo) super.copy();
        }

    }
    /**
     * Indices for the bound table, set by initialize from the thread's object context.
     */
    private PostAuthorColumnInfo columnInfo;
    /**
     * Holds the Realm, row, field-name list and deferred flag for this object; it stays null only
     * until initialize first runs.
     */
    private QueryResultTracker<com.torvevan.feed.model.realm.PostAuthor> proxyState;
    /**
     * Field names in column order, wrapped unmodifiable so the shared static list cannot be
     * altered.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("userId");
        fieldNames.add("fullname");
        fieldNames.add("avatar");
        fieldNames.add("gender");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Reads its Realm, row and column info from the thread-local context, so it must only run
     * while BaseRealm holds data for this thread, as copyOrUpdate arranges around it.
     */
    PostAuthorRealmProxy() {
        // A superclass constructor can call accessors before this body runs, and those accessors
        // initialize first; because proxyState has no field initializer, that state survives, and
        // this check stops a second initialize from replacing it.
        if (proxyState == null) {
            initialize();
        }
        // Runs after initialize on every path, so the tracker is always set up before release is
        // called.
        proxyState.release();
    }

    private void initialize() {
        // objectContext is thread-local, so the values read here belong to whatever setup is
        // current on this thread; getColumnInfo is cast to this model's type.
        final BaseRealm.RealmObjectContext contextData = BaseRealm.objectContext.get();
        columnInfo = (PostAuthorColumnInfo) contextData.getColumnInfo();
        this.proxyState = new QueryResultTracker<com.torvevan.feed.model.realm.PostAuthor>(com.torvevan.feed.model.realm.PostAuthor.class, this);
        proxyState.setSharedRealm(contextData.getRealm());
        // The context's row becomes the table view that every accessor reads; the exclude-fields
        // list and accept-default-value flag are carried into the tracker as field names and
        // deferred state.
        proxyState.setTableView(contextData.getRow());
        proxyState.setFieldNames(contextData.getExcludeFields());
        proxyState.setDeferred(contextData.getAcceptDefaultValue());
    }

    @SuppressWarnings("cast")
    public String realmGet$userId() {
        if (proxyState == null) {
            // Called from model's constructor
            initialize();
        }
        // checkIfValid runs before every cell read, and the value comes straight from the row at
        // userIdIndex.
        proxyState.getSharedRealm().checkIfValid();
        return (java.lang.String) proxyState.getTableView().getString(columnInfo.userIdIndex);
    }

    public void realmSet$userId(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            initialize();
        }
        // When proxyState.isActive() the call returns without writing; otherwise the key is never
        // changed and the call throws after checking the Realm.
        if (proxyState.isActive()) return;
        proxyState.getSharedRealm().checkIfValid();
        throw new RealmException("Primary key field 'userId' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$fullname() {
        if (proxyState == null) {
            // Called from model's constructor
            initialize();
        }
        proxyState.getSharedRealm().checkIfValid();
        // Same read path as userId, addressed by fullnameIndex.
        return (java.lang.String) proxyState.getTableView().getString(columnInfo.fullnameIndex);
    }

    public void realmSet$fullname(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            initialize();
        }
        // Under isActive, the value is written only when isDeferred is also true, through the
        // row's Table with the row index and a trailing true argument; otherwise nothing is
        // written.
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                final Row row = proxyState.getTableView();
                final Table table = row.getTable();
                // A null value goes through setNull because the string column is created nullable;
                // a non-null value is written with setString.
                if (value == null) {
                    table.setNull(columnInfo.fullnameIndex, row.getIndex(), true);
                } else {
                    table.setString(columnInfo.fullnameIndex, row.getIndex(), (String) value, true);
                }
            }
            return;
        }
        // Normal path: the Realm is checked before writing straight to the row, and a null value
        // clears the cell and returns early.
        proxyState.getSharedRealm().checkIfValid();
        if (value == null) {
            proxyState.getTableView().setNull(columnInfo.fullnameIndex);
            return;
        }
        // Reached only with a non-null value.
        proxyState.getTableView().setString(columnInfo.fullnameIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$avatar() {
        if (proxyState == null) {
            // Called from model's constructor
            initialize();
        }
        proxyState.getSharedRealm().checkIfValid();
        // Same read path as fullname, addressed by avatarIndex.
        return (java.lang.String) proxyState.getTableView().getString(columnInfo.avatarIndex);
    }

    public void realmSet$avatar(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            initialize();
        }
        // Same branching as realmSet$fullname, applied to avatarIndex.
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                final Row row = proxyState.getTableView();
                final Table table = row.getTable();
                if (value == null) {
                    table.setNull(columnInfo.avatarIndex, row.getIndex(), true);
                } else {
                    table.setString(columnInfo.avatarIndex, row.getIndex(), (String) value, true);
                }
            }
            return;
        }
        // As in realmSet$fullname, validity is checked first and a null value clears the avatar
        // cell.
        proxyState.getSharedRealm().checkIfValid();
        if (value == null) {
            proxyState.getTableView().setNull(columnInfo.avatarIndex);
            return;
        }
        proxyState.getTableView().setString(columnInfo.avatarIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$gender() {
        if (proxyState == null) {
            // Called from model's constructor
            initialize();
        }
        proxyState.getSharedRealm().checkIfValid();
        // The column is read as a long and narrowed to int, so a stored 4294967297 would come back
        // as 1.
        return (int) proxyState.getTableView().getLong(columnInfo.genderIndex);
    }

    public void realmSet$gender(int value) {
        if (proxyState == null) {
            // Called from model's constructor
            initialize();
        }
        // No null branch here: an int cannot be null and the gender column is created
        // non-nullable.
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                final Row row = proxyState.getTableView();
                final Table table = row.getTable();
                table.setLong(columnInfo.genderIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getSharedRealm().checkIfValid();
        // The int widens to long for the row write, so any int value is stored exactly.
        proxyState.getTableView().setLong(columnInfo.genderIndex, value);
    }

    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        // The existing schema is returned untouched if PostAuthor is already present, so repeated
        // calls never add properties twice.
        if (!realmSchema.contains("PostAuthor")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("PostAuthor");
            // Of the four properties, only userId gets true in the second and third flag
            // positions, and only gender gets true in the last.
            realmObjectSchema.add(new Property("userId", RealmFieldType.STRING, true, true, false));
            realmObjectSchema.add(new Property("fullname", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("avatar", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("gender", RealmFieldType.INTEGER, false, false, true));
            return realmObjectSchema;
        }
        return realmSchema.get("PostAuthor");
    }

    /**
     * "class_PostAuthor" must match getTableName and validateTable. The flags on the three string
     * columns are true and on gender false, matching what validateTable demands of table.isColumnNullable for
     * each column.
     */
    public static Table createTable(SharedRealm sharedRealm) {
        // Only a missing table gets columns, search index and primary key; an existing one is
        // returned as is, without any check of its shape, which is left to validateTable.
        if (!sharedRealm.hasTable("class_PostAuthor")) {
            Table table = sharedRealm.getTable("class_PostAuthor");
            table.addColumn(RealmFieldType.STRING, "userId", true);
            table.addColumn(RealmFieldType.STRING, "fullname", true);
            table.addColumn(RealmFieldType.STRING, "avatar", true);
            table.addColumn(RealmFieldType.INTEGER, "gender", false);
            // The search index on userId is added before setPrimaryKey names it the key;
            // validateTable later demands both.
            table.addSearchIndex(table.getColumnIndex("userId"));
            table.setPrimaryKey("userId");
            return table;
        }
        // getTable with the same name serves both branches, so callers always receive the table
        // for "class_PostAuthor".
        return sharedRealm.getTable("class_PostAuthor");
    }

    public static PostAuthorColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // Checks run in a fixed order: table present, column count, primary key, then each field's
        // presence, type and nullability; the first failure throws RealmMigrationNeededException
        // carrying the Realm path.
        if (!sharedRealm.hasTable("class_PostAuthor")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'PostAuthor' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_PostAuthor");
        final long columnCount = table.getColumnCount();
        // Example: 3 columns always throws; 5 columns only logs at debug level when
        // allowExtraColumns is true and throws otherwise; exactly 4 skips both.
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
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Maps every column, extra ones included, from name to type, so the later checks work
        // regardless of column position.
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built after the count check, so index lookups run only on a table that has at least four
        // columns.
        final PostAuthorColumnInfo columnInfo = new PostAuthorColumnInfo(sharedRealm.getPath(), table);

        if (!table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'userId' in existing Realm file. @PrimaryKey was added.");
        }
        // The primary key must sit at the index resolved for userId; any other key column throws,
        // naming that column.
        if (table.getPrimaryKey() != columnInfo.userIdIndex) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field userId");
        }

        // Presence is tested before type, so a missing column reports as missing rather than as a
        // wrong type.
        if (!columnTypes.containsKey("userId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'userId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("userId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'userId' in existing Realm file.");
        }
        // The key column must be nullable here, as createTable makes it.
        if (!table.isColumnNullable(columnInfo.userIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "@PrimaryKey field 'userId' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // A search index on userId is required as well, matching createTable.
        if (!table.hasSearchIndex(table.getColumnIndex("userId"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'userId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("fullname")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'fullname' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("fullname") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'fullname' in existing Realm file.");
        }
        // Both optional string columns must be nullable, just as createTable creates them.
        if (!table.isColumnNullable(columnInfo.fullnameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'fullname' is required. Either set @Required to field 'fullname' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("avatar")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'avatar' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("avatar") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'avatar' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.avatarIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'avatar' is required. Either set @Required to field 'avatar' or migrate using RealmObjectSchema.setNullable().");
        }
        // gender follows the same presence-then-type order, with INTEGER as the expected type.
        if (!columnTypes.containsKey("gender")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'gender' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("gender") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'gender' in existing Realm file.");
        }
        // This test is the reverse of the string fields: gender fails when table.isColumnNullable is true, since
        // an int field cannot hold null.
        if (table.isColumnNullable(columnInfo.genderIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'gender' does support null values in the existing Realm file. Use corresponding boxed type for field 'gender' or migrate using RealmObjectSchema.setNullable().");
        }
        // Returned only after every check passes, holding indices resolved from the table just
        // validated.
        return columnInfo;
    }

    public static String getTableName() {
        return "class_PostAuthor";
    }

    public static com.torvevan.feed.model.realm.PostAuthor copyOrUpdate(Realm realm, com.torvevan.feed.model.realm.PostAuthor object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // First guard: an object bound to a Realm on another thread is refused with
        // IllegalArgumentException.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        } else if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return object;
        } else {
            final BaseRealm.RealmObjectContext contextData = BaseRealm.objectContext.get();
            // cache maps plain sources to their Realm results, so one source met twice in a graph
            // yields the same bound object.
            RealmObjectProxy cachedRealmObject = cache.get(object);
            if (cachedRealmObject != null) {
                return (com.torvevan.feed.model.realm.PostAuthor) cachedRealmObject;
            } else {
                com.torvevan.feed.model.realm.PostAuthor realmObject = null;
                boolean canUpdate = update;
                // With update true, the existing row is found by userId, using findFirstNull for a
                // null key; example: update true and userId "u1" absent gives NO_MATCH, canUpdate
                // turns false and the object goes through copy instead.
                if (canUpdate) {
                    Table table = realm.getTable(com.torvevan.feed.model.realm.PostAuthor.class);
                    long pkColumnIndex = table.getPrimaryKey();
                    Object value = ((PostAuthorRealmProxyInterface) object).realmGet$userId();
                    long rowIndex;
                    if (value == null) {
                        rowIndex = table.findFirstNull(pkColumnIndex);
                    } else {
                        rowIndex = table.findFirstString(pkColumnIndex, (String) value);
                    }
                    if (rowIndex != Table.NO_MATCH) {
                        try {
                            // The context is filled right before new PostAuthorRealmProxy() so its
                            // constructor can read the Realm, row and column info; the finally
                            // clears it even if construction throws, so no stale row remains for
                            // the next object built on this thread.
                            contextData.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(com.torvevan.feed.model.realm.PostAuthor.class), false, Collections.<String> emptyList());
                            realmObject = new PostAuthorRealmProxy();
                            cache.put(object, (RealmObjectProxy) realmObject);
                        } finally {
                            contextData.clear();
                        }
                    } else {
                        // No row to update, so the object falls through to copy, which still
                        // receives the original update flag.
                        canUpdate = false;
                    }
                }
                if (canUpdate) {
                    // update writes the non-key fields onto the found row, while copy creates a
                    // new row.
                    return update(realm, realmObject, object, cache);
                } else {
                    return copy(realm, object, update, cache);
                }
            }
        }
    }

    public static com.torvevan.feed.model.realm.PostAuthor copy(Realm realm, com.torvevan.feed.model.realm.PostAuthor newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // copy repeats the cache check because, being public, it can be called without going
        // through copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.torvevan.feed.model.realm.PostAuthor) cachedRealmObject;
        } else {
            // The row is created with userId as its primary key up front, since no setter here
            // changes the key afterwards.
            com.torvevan.feed.model.realm.PostAuthor realmObject = realm.createObjectInternal(com.torvevan.feed.model.realm.PostAuthor.class, ((PostAuthorRealmProxyInterface) newObject).realmGet$userId(), false, Collections.<String>emptyList());
            // Cached before the fields are copied, so any repeated encounter of newObject during
            // copying resolves to this object.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((PostAuthorRealmProxyInterface) realmObject).realmSet$fullname(((PostAuthorRealmProxyInterface) newObject).realmGet$fullname());
            ((PostAuthorRealmProxyInterface) realmObject).realmSet$avatar(((PostAuthorRealmProxyInterface) newObject).realmGet$avatar());
            ((PostAuthorRealmProxyInterface) realmObject).realmSet$gender(((PostAuthorRealmProxyInterface) newObject).realmGet$gender());
            return realmObject;
        }
    }

    public static long insert(Realm realm, com.torvevan.feed.model.realm.PostAuthor object, Map<RealmModel,Long> cache) {
        // An object already in this Realm is not inserted again; its current row index is
        // returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex();
        }
        Table table = realm.getTable(com.torvevan.feed.model.realm.PostAuthor.class);
        // Writes go through the raw table pointer and static native calls, each given a final
        // false argument.
        long tableNativePtr = table.getNativeTablePointer();
        PostAuthorColumnInfo columnInfo = (PostAuthorColumnInfo) realm.schema.getColumnInfo(com.torvevan.feed.model.realm.PostAuthor.class);
        long pkColumnIndex = table.getPrimaryKey();
        Object primaryKeyValue = ((PostAuthorRealmProxyInterface) object).realmGet$userId();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        // insert refuses a key already present: a match goes to throwDuplicatePrimaryKeyException
        // instead of reusing the row.
        if (rowIndex == Table.NO_MATCH) {
            // A null key reaches addEmptyRowWithPrimaryKey as a null String.
            rowIndex = table.addEmptyRowWithPrimaryKey((String)primaryKeyValue, false);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The source is cached with its new row index before any field is written.
        cache.put(object, rowIndex);
        String realmGet$fullname = ((PostAuthorRealmProxyInterface) object).realmGet$fullname();
        // Null strings are skipped rather than written, leaving the new row's cell as it was
        // created.
        if (realmGet$fullname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fullnameIndex, rowIndex, realmGet$fullname, false);
        }
        String realmGet$avatar = ((PostAuthorRealmProxyInterface) object).realmGet$avatar();
        if (realmGet$avatar != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.avatarIndex, rowIndex, realmGet$avatar, false);
        }
        // gender is written unconditionally since an int cannot be null.
        Table.nativeSetLong(tableNativePtr, columnInfo.genderIndex, rowIndex, ((PostAuthorRealmProxyInterface) object).realmGet$gender(), false);
        return rowIndex;
    }

    public static long insertOrUpdate(Realm realm, com.torvevan.feed.model.realm.PostAuthor object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex();
        }
        Table table = realm.getTable(com.torvevan.feed.model.realm.PostAuthor.class);
        long tableNativePtr = table.getNativeTablePointer();
        PostAuthorColumnInfo columnInfo = (PostAuthorColumnInfo) realm.schema.getColumnInfo(com.torvevan.feed.model.realm.PostAuthor.class);
        long pkColumnIndex = table.getPrimaryKey();
        Object primaryKeyValue = ((PostAuthorRealmProxyInterface) object).realmGet$userId();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        // Unlike insert, a matching row is reused and overwritten rather than rejected.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey((String)primaryKeyValue, false);
        }
        cache.put(object, rowIndex);
        String realmGet$fullname = ((PostAuthorRealmProxyInterface) object).realmGet$fullname();
        // Nulls are written explicitly here, so an existing row's old fullname is cleared when the
        // source has none.
        if (realmGet$fullname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fullnameIndex, rowIndex, realmGet$fullname, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fullnameIndex, rowIndex, false);
        }
        String realmGet$avatar = ((PostAuthorRealmProxyInterface) object).realmGet$avatar();
        // avatar gets the same explicit null handling as fullname.
        if (realmGet$avatar != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.avatarIndex, rowIndex, realmGet$avatar, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.avatarIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.genderIndex, rowIndex, ((PostAuthorRealmProxyInterface) object).realmGet$gender(), false);
        return rowIndex;
    }

    public static void insertOrUpdateAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        // Table, pointer, column info and key index are fetched once for the whole batch instead
        // of per object.
        Table table = realm.getTable(com.torvevan.feed.model.realm.PostAuthor.class);
        long tableNativePtr = table.getNativeTablePointer();
        PostAuthorColumnInfo columnInfo = (PostAuthorColumnInfo) realm.schema.getColumnInfo(com.torvevan.feed.model.realm.PostAuthor.class);
        long pkColumnIndex = table.getPrimaryKey();
        com.torvevan.feed.model.realm.PostAuthor object = null;
        while (objects.hasNext()) {
            object = (com.torvevan.feed.model.realm.PostAuthor) objects.next();
            // Objects already in cache are skipped, so a repeated object in the iterator is
            // written at most once per call.
            if(!cache.containsKey(object)) {
                // An object already bound to this Realm only records its row index in the cache
                // and is not written.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex());
                    continue;
                }
                long rowIndex;
                Object primaryKeyValue = ((PostAuthorRealmProxyInterface) object).realmGet$userId();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) primaryKeyValue);
                }
                // As in insertOrUpdate, a missing key adds a row and an existing key reuses its
                // row.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = table.addEmptyRowWithPrimaryKey((String)primaryKeyValue, false);
                }
                // Cached before the field writes, mapping this object to the row it is about to
                // fill.
                cache.put(object, rowIndex);
                String realmGet$fullname = ((PostAuthorRealmProxyInterface) object).realmGet$fullname();
                if (realmGet$fullname != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fullnameIndex, rowIndex, realmGet$fullname, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.fullnameIndex, rowIndex, false);
                }
                String realmGet$avatar = ((PostAuthorRealmProxyInterface) object).realmGet$avatar();
                if (realmGet$avatar != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.avatarIndex, rowIndex, realmGet$avatar, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.avatarIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.genderIndex, rowIndex, ((PostAuthorRealmProxyInterface) object).realmGet$gender(), false);
            }
        }
    }

    public static com.torvevan.feed.model.realm.PostAuthor createDetachedCopy(com.torvevan.feed.model.realm.PostAuthor realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Example: maxDepth 0 with currentDepth 1 returns null, and so does a null realmObject at
        // any depth.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.torvevan.feed.model.realm.PostAuthor unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.torvevan.feed.model.realm.PostAuthor)cachedObject.object;
            } else {
                unmanagedObject = (com.torvevan.feed.model.realm.PostAuthor)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            unmanagedObject = new com.torvevan.feed.model.realm.PostAuthor();
            // The cache entry is stored before fields are set, recording the depth at which the
            // object was first met.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((PostAuthorRealmProxyInterface) unmanagedObject).realmSet$userId(((PostAuthorRealmProxyInterface) realmObject).realmGet$userId());
        ((PostAuthorRealmProxyInterface) unmanagedObject).realmSet$fullname(((PostAuthorRealmProxyInterface) realmObject).realmGet$fullname());
        ((PostAuthorRealmProxyInterface) unmanagedObject).realmSet$avatar(((PostAuthorRealmProxyInterface) realmObject).realmGet$avatar());
        ((PostAuthorRealmProxyInterface) unmanagedObject).realmSet$gender(((PostAuthorRealmProxyInterface) realmObject).realmGet$gender());
        return unmanagedObject;
    }

    /**
     * Copies fullname, avatar and gender from newObject onto realmObject through the proxy
     * setters; userId is left alone and cache is neither read nor changed.
     */
    static com.torvevan.feed.model.realm.PostAuthor update(Realm realm, com.torvevan.feed.model.realm.PostAuthor realmObject, com.torvevan.feed.model.realm.PostAuthor newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((PostAuthorRealmProxyInterface) realmObject).realmSet$fullname(((PostAuthorRealmProxyInterface) newObject).realmGet$fullname());
        ((PostAuthorRealmProxyInterface) realmObject).realmSet$avatar(((PostAuthorRealmProxyInterface) newObject).realmGet$avatar());
        ((PostAuthorRealmProxyInterface) realmObject).realmSet$gender(((PostAuthorRealmProxyInterface) newObject).realmGet$gender());
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object yields "Invalid object" without reading any of its cells.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example: userId "u1", no fullname, avatar "a.png" and gender 1 give "PostAuthor =
        // [{userId:u1},{fullname:null},{avatar:a.png},{gender:1}]".
        StringBuilder stringBuilder = new StringBuilder("PostAuthor = [");
        stringBuilder.append("{userId:");
        stringBuilder.append(realmGet$userId() != null ? realmGet$userId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fullname:");
        stringBuilder.append(realmGet$fullname() != null ? realmGet$fullname() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{avatar:");
        stringBuilder.append(realmGet$avatar() != null ? realmGet$avatar() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{gender:");
        stringBuilder.append(realmGet$gender());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public QueryResultTracker realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash is built from Realm path, table name and row index, the same three values
        // equals compares, so equal proxies hash alike.
        int result = 17;
        final String path = proxyState.getSharedRealm().getPath();
        final String tableName = proxyState.getTableView().getTable().getName();
        final long rowIndex = proxyState.getTableView().getIndex();

        result = 31 * result + ((path != null) ? path.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by xoring its high and low halves; a row index
        // of 5 contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact same runtime class is required, so a plain PostAuthor never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        PostAuthorRealmProxy aPostAuthor = (PostAuthorRealmProxy)o;

        final String path = proxyState.getSharedRealm().getPath();
        final String otherPath = aPostAuthor.proxyState.getSharedRealm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        final String tableName = proxyState.getTableView().getTable().getName();
        final String otherTableName = aPostAuthor.proxyState.getTableView().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Two proxies are equal when they point at the same row index of the same table in the
        // same Realm file, whatever their field values.
        if (proxyState.getTableView().getIndex() != aPostAuthor.proxyState.getTableView().getIndex()) return false;

        return true;
    }

}
