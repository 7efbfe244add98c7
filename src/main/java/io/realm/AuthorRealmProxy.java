/*
 * Maps the Author model onto a storage table named "class_Author" with five columns, and serves as
 * the live object for one row of that table. Static methods build or check the schema and table;
 * validateTable returns a ColumnInfo whose column positions the instance accessors use to read and
 * write their row. Each instance takes its realm, row, column info and flags from the thread's
 * BaseRealm.objectContext, so that context must be set before construction and cleared afterwards,
 * as copyOrUpdate does. copyOrUpdate, copy, insert, insertOrUpdate and insertList move plain
 * Author objects into the table, keyed on userId, and createDetachedCopy builds plain objects from
 * managed ones.
 */
package io.realm;

import com.torvevan.events.model.realm.Author;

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

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import unnamed.AuthorRealmInterface;
import unnamed.QueryResultTracker;
import io.realm.Realm;
import io.realm.RealmModel;

/**
 * Stands in for a plain Author: every realmGet$/realmSet$ accessor is overridden to go through
 * proxyState's row instead of Java fields, and identity is by realm path, table name and row index
 * rather than by field values.
 */
public class AuthorRealmProxy extends Author implements RealmObjectProxy, AuthorRealmInterface {
    /**
     * Holds the column position of each of the five fields, resolved by name once against a table,
     * plus the name-to-position map handed to setIndicesMap.
     */
    static final class ColumnInfo extends io.realm.internal.ColumnInfo implements Cloneable {

        /**
         * Each index is a column position in the table this info was built from; the accessors
         * pass them straight to the row, so they are only meaningful for rows of that same table.
         */
        public long userIdIndex;
        public long genderIndex;
        public long fullnameIndex;
        public long avatarIndex;
        public long sourceIndex;

        @Override
        public io.realm.internal.ColumnInfo copy() {
            return getColumnInfo();
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return getColumnInfo();
        }

        /**
         * Resolves the five columns in the same order as FIELD_NAMES, storing each position both
         * in its field and in the map, so the map and the fields always agree after construction.
         */
        ColumnInfo(String realmPath, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(5);
            userIdIndex = getValidColumnIndex(realmPath, table, "Author", "userId");
            indicesMap.put("userId", userIdIndex);
            genderIndex = getValidColumnIndex(realmPath, table, "Author", "gender");
            indicesMap.put("gender", genderIndex);
            fullnameIndex = getValidColumnIndex(realmPath, table, "Author", "fullname");
            indicesMap.put("fullname", fullnameIndex);
            avatarIndex = getValidColumnIndex(realmPath, table, "Author", "avatar");
            indicesMap.put("avatar", avatarIndex);
            sourceIndex = getValidColumnIndex(realmPath, table, "Author", "source");
            indicesMap.put("source", sourceIndex);

            setIndicesMap(indicesMap);
        }

        @Override
        public final void copyColumnInfoFrom(io.realm.internal.ColumnInfo other) {
            final ColumnInfo otherInfo = (ColumnInfo) other;
            userIdIndex = otherInfo.userIdIndex;
            genderIndex = otherInfo.genderIndex;
            fullnameIndex = otherInfo.fullnameIndex;
            avatarIndex = otherInfo.avatarIndex;
            sourceIndex = otherInfo.sourceIndex;

            // The other object's map is passed as is, so both infos report the same
            // name-to-position pairs.
            setIndicesMap(otherInfo.getIndicesMap());
        }

        public final ColumnInfo getColumnInfo() {
            return (ColumnInfo) super.copy();
        }

    }
    /**
     * Starts null and is filled by initialize; every accessor checks for null first, so the first
     * access on an instance sets it up from the thread context.
     */
    private QueryResultTracker<Author> proxyState;
    /**
     * Read-only list of the five persisted field names, in the same order as the columns added by
     * createTable.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("userId");
        fieldNames.add("gender");
        fieldNames.add("fullname");
        fieldNames.add("avatar");
        fieldNames.add("source");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Set only in initialize, from the column info held in the thread context at that moment.
     */
    private ColumnInfo columnInfo;

    /**
     * Because initialize reads the thread context, an instance must be constructed while
     * BaseRealm.objectContext holds its row; the null check keeps initialize from running twice if
     * an accessor already triggered it during construction.
     */
    AuthorRealmProxy() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.release();
    }

    /**
     * Copies the realm, row, excluded field names and accept-default flag out of the thread-local
     * context; if the context was not set for this row, the proxy is bound to whatever the context
     * holds.
     */
    private void initialize() {
        final BaseRealm.RealmObjectContext contextData = BaseRealm.objectContext.get();
        columnInfo = (ColumnInfo) contextData.getColumnInfo();
        proxyState = new QueryResultTracker<Author>(Author.class, this);
        proxyState.setSharedRealm(contextData.getRealm());
        proxyState.setTableView(contextData.getRow());
        proxyState.setFieldNames(contextData.getExcludeFields());
        proxyState.setDeferred(contextData.getAcceptDefaultValue());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$userId() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.getSharedRealm().checkIfValid();
        return proxyState.getTableView().getString(columnInfo.userIdIndex);
    }

    @Override
    public void realmSet$userId(String value) {
        if (proxyState == null) {
            initialize();
        }

        if (!proxyState.isActive()) {
            // Primary key field cannot be modified
            proxyState.getSharedRealm().checkIfValid();
            throw new RealmException("Primary key field 'userId' cannot be changed after object was created.");
        }

    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$gender() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.getSharedRealm().checkIfValid();
        // The column stores a long; the cast keeps the low 32 bits, which round-trips any value
        // written from the int setter.
        return (int) proxyState.getTableView().getLong(columnInfo.genderIndex);
    }

    @Override
    public void realmSet$gender(int value) {
        if (proxyState == null) {
            initialize();
        }

        if (!proxyState.isActive()) {
            proxyState.getSharedRealm().checkIfValid();
            proxyState.getTableView().setLong(columnInfo.genderIndex, value);
            return;
        }
        if (proxyState.isDeferred()) {
            Row row = proxyState.getTableView();
            row.getTable().setLong(columnInfo.genderIndex, row.getIndex(), value, true);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$fullname() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.getSharedRealm().checkIfValid();
        return proxyState.getTableView().getString(columnInfo.fullnameIndex);
    }

    @Override
    public void realmSet$fullname(String value) {
        if (proxyState == null) {
            initialize();
        }

        if (!proxyState.isActive()) {
            proxyState.getSharedRealm().checkIfValid();
            if (value == null) {
                proxyState.getTableView().setNull(columnInfo.fullnameIndex);
                return;
            }
            proxyState.getTableView().setString(columnInfo.fullnameIndex, value);
            return;
        }
        if (proxyState.isDeferred()) {
            Row row = proxyState.getTableView();
            if (value == null) {
                row.getTable().setNull(columnInfo.fullnameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.fullnameIndex, row.getIndex(), value, true);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$avatar() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.getSharedRealm().checkIfValid();
        return proxyState.getTableView().getString(columnInfo.avatarIndex);
    }

    @Override
    public void realmSet$avatar(String value) {
        if (proxyState == null) {
            initialize();
        }

        if (!proxyState.isActive()) {
            proxyState.getSharedRealm().checkIfValid();
            if (value == null) {
                proxyState.getTableView().setNull(columnInfo.avatarIndex);
                return;
            }
            proxyState.getTableView().setString(columnInfo.avatarIndex, value);
            return;
        }
        if (proxyState.isDeferred()) {
            Row row = proxyState.getTableView();
            if (value == null) {
                row.getTable().setNull(columnInfo.avatarIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.avatarIndex, row.getIndex(), value, true);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$source() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.getSharedRealm().checkIfValid();
        return proxyState.getTableView().getString(columnInfo.sourceIndex);
    }

    @Override
    public void realmSet$source(String value) {
        if (proxyState == null) {
            initialize();
        }

        if (!proxyState.isActive()) {
            proxyState.getSharedRealm().checkIfValid();
            if (value == null) {
                proxyState.getTableView().setNull(columnInfo.sourceIndex);
                return;
            }
            proxyState.getTableView().setString(columnInfo.sourceIndex, value);
            return;
        }
        if (proxyState.isDeferred()) {
            Row row = proxyState.getTableView();
            if (value == null) {
                row.getTable().setNull(columnInfo.sourceIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.sourceIndex, row.getIndex(), value, true);
        }
    }

    /**
     * Returns the existing "Author" entry untouched if present, so properties are added only the
     * first time. userId is added with both of its first two flags set and gender with only the
     * last, matching the indexed primary key and the non-nullable integer that createTable sets
     * up.
     */
    public static RealmObjectSchema createSchema(RealmSchema realmSchema) {
        final RealmObjectSchema realmObjectSchema;
        if (!realmSchema.contains("Author")) {
            realmObjectSchema = realmSchema.create("Author");
            realmObjectSchema.add(new Property("userId", RealmFieldType.STRING, true, true, false));
            realmObjectSchema.add(new Property("gender", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("fullname", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("avatar", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("source", RealmFieldType.STRING, false, false, false));
        } else {
            realmObjectSchema = realmSchema.get("Author");
        }
        return realmObjectSchema;
    }

    /**
     * getTable creates the missing table, which then gets its five columns; the third addColumn
     * argument is true for every string column and false for gender, and validateTable later
     * demands exactly this nullability.
     */
    public static Table createTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_Author")) {
            Table table = sharedRealm.getTable("class_Author");
            table.addColumn(RealmFieldType.STRING, "userId", true);
            table.addColumn(RealmFieldType.INTEGER, "gender", false);
            table.addColumn(RealmFieldType.STRING, "fullname", true);
            table.addColumn(RealmFieldType.STRING, "avatar", true);
            table.addColumn(RealmFieldType.STRING, "source", true);
            // The search index is added before setPrimaryKey; validateTable rejects a file where
            // userId has no search index or is not the primary key.
            table.addSearchIndex(table.getColumnIndex("userId"));
            table.setPrimaryKey("userId");
            return table;
        }
        // An existing table is returned without checking its columns; validateTable does that
        // separately.
        return sharedRealm.getTable("class_Author");
    }

    /**
     * Checks an existing file against the expected shape and fails with
     * RealmMigrationNeededException at the first mismatch: table present, column count, primary
     * key, then for each field its presence, type and nullability, plus the search index on
     * userId. Returns the resolved column positions on success.
     */
    public static AuthorRealmProxy.ColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_Author")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'Author' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_Author");
        final long columnCount = table.getColumnCount();
        // Fewer than five columns always fails; more than five fails unless allowExtraColumns is
        // set. For example, six columns with allowExtraColumns true only logs at debug level and
        // validation continues.
        if (columnCount != 5) {
            if (columnCount < 5) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 5 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 5 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 5 but was " + columnCount);
            }
        }
        // Built over every column, extras included, so the containsKey and type checks below work
        // by name and do not depend on column order.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks, so field positions come from names; the primary key
        // comparison below uses its userIdIndex.
        final AuthorRealmProxy.ColumnInfo columnInfo = new AuthorRealmProxy.ColumnInfo(sharedRealm.getPath(), table);

        if (!table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'userId' in existing Realm file. @PrimaryKey was added.");
        }
        // The key must sit on the userId column itself; if another column is the key, the message
        // names it through getColumnName.
        if (table.getPrimaryKey() != columnInfo.userIdIndex) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field userId");
        }
        if (!columnTypes.containsKey("userId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'userId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("userId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'userId' in existing Realm file.");
        }
        // userId must be nullable, matching createTable and the lookups in copyOrUpdate and
        // insert, which search with findFirstNull when userId is null.
        if (!table.isColumnNullable(columnInfo.userIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "@PrimaryKey field 'userId' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("userId"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'userId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("gender")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'gender' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("gender") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'gender' in existing Realm file.");
        }
        // For gender the condition is the reverse of the string fields: it throws when isColumnNullable(...) is
        // true, whereas fullname, avatar and source throw when it is false.
        if (table.isColumnNullable(columnInfo.genderIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'gender' does support null values in the existing Realm file. Use corresponding boxed type for field 'gender' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("fullname")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'fullname' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("fullname") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'fullname' in existing Realm file.");
        }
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
        if (!columnTypes.containsKey("source")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'source' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("source") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'source' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.sourceIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'source' is required. Either set @Required to field 'source' or migrate using RealmObjectSchema.setNullable().");
        }

        return columnInfo;
    }

    /**
     * The same name createTable and validateTable look up.
     */
    public static String getTableName() {
        return "class_Author";
    }

    /**
     * Returns, in order: an error for an object owned by a realm on another thread; the object
     * itself if it is already managed by a realm at this path; a cached copy if this call chain
     * already handled it. Otherwise, with update set and a row already holding the same userId,
     * that row is wrapped and overwritten by updateFields; in every other case copy creates a new
     * row.
     */
    public static Author copyOrUpdate(Realm realm, Author object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return object;
        }
        // Fetched here because wrapping an existing row below needs the thread context set during
        // construction.
        final BaseRealm.RealmObjectContext contextData = BaseRealm.objectContext.get();
        Author realmObject = (Author)cache.get(object);
        if (realmObject != null) {
            return realmObject;
        } else {
            AuthorRealmProxy realmObjectCopy = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(Author.class);
                long pkColumnIndex = table.getPrimaryKey();
                long rowIndex;
                // A null userId is matched with findFirstNull, so at most one row keyed by null
                // can be found and reused.
                String value = ((AuthorRealmInterface) object).realmGet$userId();
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, value);
                }
                if (rowIndex != Table.NO_MATCH) {
                    try {
                        // The context must hold this row before the constructor runs, since
                        // initialize reads it; the finally block clears it so later constructions
                        // on this thread never pick up this row, even if construction throws.
                        contextData.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(Author.class), false, Collections.<String> emptyList());
                        realmObjectCopy = new AuthorRealmProxy();
                        // Cached before fields are written, so any later request for the same
                        // source object in this call chain gets this proxy back.
                        cache.put(object, (RealmObjectProxy) realmObjectCopy);
                    } finally {
                        contextData.clear();
                    }
                } else {
                    // No row with this key, so the update path is abandoned and a new row is
                    // created instead.
                    canUpdate = false;
                }
            }

            if (canUpdate) {
                return updateFields(realm, realmObjectCopy, object, cache);
            } else {
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Returns the cached copy if one exists; otherwise createObjectInternal makes a row already
     * carrying the userId, and the other four fields are copied through the proxy setters.
     */
    public static Author copy(Realm realm, Author newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        Author realmObject = (Author)cache.get(newObject);
        if (realmObject != null) {
            return realmObject;
        } else {
            realmObject = realm.createObjectInternal(Author.class, ((AuthorRealmInterface) newObject).realmGet$userId(), false, Collections.<String>emptyList());
            // The cache entry is made before the fields are set, so the source maps to its new row
            // from here on.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((AuthorRealmInterface) realmObject).realmSet$gender(((AuthorRealmInterface) newObject).realmGet$gender());
            ((AuthorRealmInterface) realmObject).realmSet$fullname(((AuthorRealmInterface) newObject).realmGet$fullname());
            ((AuthorRealmInterface) realmObject).realmSet$avatar(((AuthorRealmInterface) newObject).realmGet$avatar());
            ((AuthorRealmInterface) realmObject).realmSet$source(((AuthorRealmInterface) newObject).realmGet$source());
            return realmObject;
        }
    }

    /**
     * Writes one object straight through the native table API and returns its row index. An object
     * already managed at this realm path is not written again and its own row index is returned.
     */
    public static long insert(Realm realm, Author object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex();
        }
        Table table = realm.getTable(Author.class);
        long tableNativePtr = table.getNativeTablePointer();
        ColumnInfo columnInfo = (ColumnInfo)realm.schema.getColumnInfo(Author.class);
        long rowIndex;
        Object primaryKeyValue = ((AuthorRealmInterface) object).realmGet$userId();
        long pkColumnIndex = table.getPrimaryKey();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        // A new row is added with the key; an existing row with the same userId, including a
        // second null key, raises the duplicate key exception instead of being overwritten.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey((String)primaryKeyValue, false);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the fields are written, mapping the object to its row index.
        cache.put(object, rowIndex);
        // The final false argument is passed on every native write in insert, insertOrUpdate and
        // insertList, unlike the true passed by the deferred proxy setters.
        Table.nativeSetLong(tableNativePtr, columnInfo.genderIndex, rowIndex, ((AuthorRealmInterface) object).realmGet$gender(), false);
        String realmGet$fullname = ((AuthorRealmInterface) object).realmGet$fullname();
        // Null strings are skipped rather than written, leaving the new row's value for that
        // column as it was when the row was added.
        if (realmGet$fullname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fullnameIndex, rowIndex, realmGet$fullname, false);
        }
        String realmGet$avatar = ((AuthorRealmInterface) object).realmGet$avatar();
        if (realmGet$avatar != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.avatarIndex, rowIndex, realmGet$avatar, false);
        }
        String realmGet$source = ((AuthorRealmInterface) object).realmGet$source();
        if (realmGet$source != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sourceIndex, rowIndex, realmGet$source, false);
        }
        return rowIndex;
    }

    /**
     * Like insert, except that an existing row with the same userId is reused and overwritten
     * instead of causing an error.
     */
    public static long insertOrUpdate(Realm realm, Author object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex();
        }
        Table table = realm.getTable(Author.class);
        long tableNativePtr = table.getNativeTablePointer();
        ColumnInfo columnInfo = (ColumnInfo)realm.schema.getColumnInfo(Author.class);
        long rowIndex;
        Object primaryKeyValue = ((AuthorRealmInterface) object).realmGet$userId();
        long pkColumnIndex = table.getPrimaryKey();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey((String)primaryKeyValue, false);
        }
        cache.put(object, rowIndex);
        // Every column is written, nulls included, so stale values on a reused row are cleared.
        // For example, a stored row with avatar "x" and an incoming avatar of null ends with a
        // null avatar.
        Table.nativeSetLong(tableNativePtr, columnInfo.genderIndex, rowIndex, ((AuthorRealmInterface) object).realmGet$gender(), false);
        String realmGet$fullname = ((AuthorRealmInterface) object).realmGet$fullname();
        if (realmGet$fullname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fullnameIndex, rowIndex, realmGet$fullname, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fullnameIndex, rowIndex, false);
        }
        String realmGet$avatar = ((AuthorRealmInterface) object).realmGet$avatar();
        if (realmGet$avatar != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.avatarIndex, rowIndex, realmGet$avatar, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.avatarIndex, rowIndex, false);
        }
        String realmGet$source = ((AuthorRealmInterface) object).realmGet$source();
        if (realmGet$source != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sourceIndex, rowIndex, realmGet$source, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sourceIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Table, native pointer, column info and key column are fetched once for the whole batch; each
     * element is then handled like insertOrUpdate, so an existing userId reuses its row and raises
     * no duplicate error.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Author.class);
        long tableNativePtr = table.getNativeTablePointer();
        ColumnInfo columnInfo = (ColumnInfo)realm.schema.getColumnInfo(Author.class);
        long pkColumnIndex = table.getPrimaryKey();
        Author object = null;
        while (objects.hasNext()) {
            // Every element must be an Author; any other model type fails the cast with
            // ClassCastException.
            object = (Author)objects.next();
            // Objects already in the cache are skipped, so an instance appearing twice in the
            // iterator, or handled earlier in this call chain, is written only once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
                    // An object already managed at this path is recorded with its own row index
                    // and not rewritten.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex());
                    continue;
                }
                long rowIndex;
                Object primaryKeyValue = ((AuthorRealmInterface) object).realmGet$userId();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = table.addEmptyRowWithPrimaryKey((String)primaryKeyValue, false);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.genderIndex, rowIndex, ((AuthorRealmInterface) object).realmGet$gender(), false);
                String realmGet$fullname = ((AuthorRealmInterface) object).realmGet$fullname();
                if (realmGet$fullname != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fullnameIndex, rowIndex, realmGet$fullname, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.fullnameIndex, rowIndex, false);
                }
                String realmGet$avatar = ((AuthorRealmInterface) object).realmGet$avatar();
                if (realmGet$avatar != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.avatarIndex, rowIndex, realmGet$avatar, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.avatarIndex, rowIndex, false);
                }
                String realmGet$source = ((AuthorRealmInterface) object).realmGet$source();
                if (realmGet$source != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sourceIndex, rowIndex, realmGet$source, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sourceIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged Author from a managed one, returning null past maxDepth or for a null
     * input. The cache stores each copy with the smallest depth it was reached at, so the same
     * source yields a single copy.
     */
    public static Author createDetachedCopy(Author realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Author standaloneObject;
        if (cachedObject != null) {
            // A revisit at the same or a deeper depth reuses the copy as is. A shallower visit
            // lowers minDepth and refills the same object: first seen at depth 2 and then at depth
            // 1, minDepth becomes 1 and the fields are copied again; a later visit at depth 3
            // returns it unchanged.
            if (currentDepth >= cachedObject.minDepth) {
                return (Author)cachedObject.object;
            }
            standaloneObject = (Author)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            // A plain Author rather than this proxy, so the userId setter called below is Author's
            // own and not the proxy's setter that refuses changes.
            standaloneObject = new Author();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        }
        ((AuthorRealmInterface) standaloneObject).realmSet$userId(((AuthorRealmInterface) realmObject).realmGet$userId());
        ((AuthorRealmInterface) standaloneObject).realmSet$gender(((AuthorRealmInterface) realmObject).realmGet$gender());
        ((AuthorRealmInterface) standaloneObject).realmSet$fullname(((AuthorRealmInterface) realmObject).realmGet$fullname());
        ((AuthorRealmInterface) standaloneObject).realmSet$avatar(((AuthorRealmInterface) realmObject).realmGet$avatar());
        ((AuthorRealmInterface) standaloneObject).realmSet$source(((AuthorRealmInterface) realmObject).realmGet$source());
        return standaloneObject;
    }

    /**
     * Copies the four non-key fields from the source onto the managed proxy; userId is skipped
     * because the row was found by that same key and the proxy's userId setter refuses changes.
     */
    static Author updateFields(Realm realm, Author realmObject, Author newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((AuthorRealmInterface) realmObject).realmSet$gender(((AuthorRealmInterface) newObject).realmGet$gender());
        ((AuthorRealmInterface) realmObject).realmSet$fullname(((AuthorRealmInterface) newObject).realmGet$fullname());
        ((AuthorRealmInterface) realmObject).realmSet$avatar(((AuthorRealmInterface) newObject).realmGet$avatar());
        ((AuthorRealmInterface) realmObject).realmSet$source(((AuthorRealmInterface) newObject).realmGet$source());
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first because each getter below calls checkIfValid, so an invalid object yields
        // the fixed text instead of an exception.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Author = [");
        stringBuilder.append("{userId:");
        // Each nullable string is printed as "null" when absent, e.g. Author =
        // [{userId:a},{gender:1},{fullname:null},{avatar:null},{source:web}].
        stringBuilder.append(realmGet$userId() != null ? realmGet$userId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{gender:");
        stringBuilder.append(realmGet$gender());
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
        stringBuilder.append("{source:");
        stringBuilder.append(realmGet$source() != null ? realmGet$source() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public QueryResultTracker realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines realm path, table name and row index with the 17/31 scheme, so two proxies of the
     * same row hash alike, which keeps this consistent with equals.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getSharedRealm().getPath();
        String tableName = proxyState.getTableView().getTable().getName();
        long rowIndex = proxyState.getTableView().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long row index is folded into an int by XORing its high half into its low half: for
        // index 4294967298, the high half is 1 and the low half 2, giving 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they share class, realm path, table name and row index; field
     * values are never compared, so distinct proxy instances for one row are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AuthorRealmProxy aAuthor = (AuthorRealmProxy)o;

        String path = proxyState.getSharedRealm().getPath();
        String otherPath = aAuthor.proxyState.getSharedRealm().getPath();
        // Null paths on both sides count as equal; a null on only one side makes the objects
        // unequal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getTableView().getTable().getName();
        String otherTableName = aAuthor.proxyState.getTableView().getTable().getName();

        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        if (proxyState.getTableView().getIndex() != aAuthor.proxyState.getTableView().getIndex()) return false;
        return true;
    }
}
