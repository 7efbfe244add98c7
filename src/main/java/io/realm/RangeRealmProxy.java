/*
 * Backs a Range with a row of the class_Range table: each realmGet$/realmSet$ accessor reads or
 * writes one column through the QueryResultTracker set up in initialize, using column positions
 * held in ColumnInfo. createSchema and createTable declare six fields (three ints, a User link, a
 * User link list and nullable text), and validateTable checks an existing table and returns its
 * resolved ColumnInfo. copyOrUpdate and copy produce managed objects, insert, insertOrUpdate and
 * insertList write rows through native calls, and createDetachedCopy builds depth-limited
 * unmanaged copies; each path shares an identity cache.
 */
package io.realm;

import com.torvevan.feed.model.realm.Range;
import com.torvevan.user.model.realm.User;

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

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;
import unnamed.QueryResultTracker;
import io.realm.Realm;
import io.realm.internal.Row;
import unnamed.TextMentionRealm;

public class RangeRealmProxy extends Range
        implements TextMentionRealm, RealmObjectProxy {

    /**
     * Column positions of the six Range fields in the open table, resolved by name once in the
     * constructor so accessors never look columns up per call.
     */
    static final class ColumnInfo extends io.realm.internal.ColumnInfo implements Cloneable {

        /**
         * Each index is a column position in class_Range, filled in by the constructor and
         * overwritten together by copyColumnInfoFrom.
         */
        public long startIndex;
        public long lengthIndex;
        public long typeIndex;
        public long userIndex;
        public long usersIndex;
        public long textIndex;

        @Override
        public io.realm.internal.ColumnInfo copyColumnInfo() {
            return copy();
        }

        @Override
        public final void copyColumnInfoFrom(io.realm.internal.ColumnInfo src) {
            // The cast is unchecked, so passing the ColumnInfo of another model class throws
            // ClassCastException; the name-to-index map is taken from src too, so name lookups
            // agree with the copied fields.
            final RangeRealmProxy.ColumnInfo src1 = (RangeRealmProxy.ColumnInfo) src;
            this.startIndex = src1.startIndex;
            this.lengthIndex = src1.lengthIndex;
            this.typeIndex = src1.typeIndex;
            this.userIndex = src1.userIndex;
            this.usersIndex = src1.usersIndex;
            this.textIndex = src1.textIndex;

            this.setIndicesMap(src1.getIndicesMap());
        }

        /**
         * Calls the parent's copyColumnInfo, not the override above, so copyColumnInfo and copy do
         * not recurse into each other; the cast expects the parent to return this same subclass.
         */
        public final RangeRealmProxy.ColumnInfo copy() {
            return (RangeRealmProxy.ColumnInfo) super.copyColumnInfo();
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Delegates to copy, so cloning does not go through Object.clone.
            return copy();
        }

        ColumnInfo(String path, Table table) {

            // Each index is stored in its field and also recorded under the field name in the map,
            // so direct index reads and lookups by name return the same position; the capacity of
            // 6 matches the six fields.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(6);
            indicesMap.put("start", this.startIndex = getValidColumnIndex(path, table, "Range", "start"));
            indicesMap.put("length", this.lengthIndex = getValidColumnIndex(path, table, "Range", "length"));
            indicesMap.put("type", this.typeIndex = getValidColumnIndex(path, table, "Range", "type"));
            indicesMap.put("user", this.userIndex = getValidColumnIndex(path, table, "Range", "user"));
            indicesMap.put("users", this.usersIndex = getValidColumnIndex(path, table, "Range", "users"));
            indicesMap.put("text", this.textIndex = getValidColumnIndex(path, table, "Range", "text"));

            this.setIndicesMap(indicesMap);
        }
    }

    /**
     * Row binding and context flags for this proxy, assigned by initialize, which the constructor
     * runs.
     */
    private QueryResultTracker<Range> proxyState;
    private RangeRealmProxy.ColumnInfo columnInfo;
    /**
     * Lazily built wrapper around the users link list; once created, realmGet$users hands back
     * this same instance on every later call.
     */
    private RealmList<User> usersList;
    /**
     * The six persisted field names in column declaration order, wrapped as unmodifiable so
     * callers cannot alter them.
     */
    private static final List<String> fieldNames;
    static {
        List<String> list = new ArrayList<String>();
        list.add("start");
        list.add("length");
        list.add("type");
        list.add("user");
        list.add("users");
        list.add("text");
        fieldNames = Collections.unmodifiableList(list);
    }

    /**
     * Context data must already be set in BaseRealm before construction; initialize
     * dereferences it without a null check.
     */
    RangeRealmProxy() {
        // proxyState has no initializer and is null at this point, so initialize runs on every
        // construction and binds the proxy to whatever context is current at that moment.
        if (proxyState == null) {
            initialize();
        }
        proxyState.release();
    }

    /**
     * Copies what the proxy needs out of BaseRealm.objectContext: the resolved ColumnInfo, the
     * realm, the row, the excluded field names (kept as the tracker's field names) and the
     * accept-default-value flag (kept as its deferred flag).
     */
    private void initialize() {
        final BaseRealm.RealmObjectContext contextData = BaseRealm.objectContext.get();
        this.columnInfo = (RangeRealmProxy.ColumnInfo) contextData.getColumnInfo();
        this.proxyState = new QueryResultTracker<Range>(Range.class, this);
        proxyState.setSharedRealm(contextData.getRealm());
        proxyState.setTableView(contextData.getRow());
        proxyState.setFieldNames(contextData.getExcludeFields());
        proxyState.setDeferred(contextData.getAcceptDefaultValue());
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$start() {
        if (proxyState == null) {
            initialize();
        }
        // The realm is checked before the row is read, so an invalid realm fails here rather than
        // inside the row access.
        proxyState.getSharedRealm().checkIfValid();
        // The stored long is narrowed to int, so a stored 4294967297 (2^32 + 1) comes back as 1.
        return (int) proxyState.getTableView().getLong(columnInfo.startIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public void realmSet$start(int value) {
        if (proxyState == null) {
            initialize();
        }
        // While the tracker is active, the value goes through the table with a trailing true flag
        // and only when the deferred flag is set; otherwise it is dropped and the method returns
        // without the validity check. Outside that state the realm is checked and the value is
        // written through the row.
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                Row row = proxyState.getTableView();
                row.getTable().setLong(columnInfo.startIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getSharedRealm().checkIfValid();
        proxyState.getTableView().setLong(columnInfo.startIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$length() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.getSharedRealm().checkIfValid();
        // Narrowed to int in the same way as start.
        return (int) proxyState.getTableView().getLong(columnInfo.lengthIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public void realmSet$length(int value) {
        if (proxyState == null) {
            initialize();
        }
        // Same active/deferred split as realmSet$start, applied to the length column.
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                Row row = proxyState.getTableView();
                row.getTable().setLong(columnInfo.lengthIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getSharedRealm().checkIfValid();
        proxyState.getTableView().setLong(columnInfo.lengthIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$type() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.getSharedRealm().checkIfValid();
        // Narrowed to int in the same way as start.
        return (int) proxyState.getTableView().getLong(columnInfo.typeIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public void realmSet$type(int value) {
        if (proxyState == null) {
            initialize();
        }
        // Same active/deferred split as realmSet$start, applied to the type column.
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                Row row = proxyState.getTableView();
                row.getTable().setLong(columnInfo.typeIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getSharedRealm().checkIfValid();
        proxyState.getTableView().setLong(columnInfo.typeIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public User realmGet$user() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.getSharedRealm().checkIfValid();
        // A null link returns null; otherwise the linked row index is turned into a User through
        // the realm with no excluded fields.
        if (proxyState.getTableView().isNullLink(columnInfo.userIndex)) {
            return null;
        }
        return proxyState.getSharedRealm().get(User.class, proxyState.getTableView().getLink(columnInfo.userIndex), false, Collections.<String> emptyList());
    }

    @Override
    @SuppressWarnings("cast")
    public void realmSet$user(User value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                // If 'user' is among the field names taken from the context's excluded fields,
                // this link is skipped entirely.
                if (proxyState.getFieldNames().contains("user")) {
                    return;
                }
                User target = value;
                // An unmanaged User is first copied into this proxy's realm, which requires that
                // realm to be a Realm, so the link has a real row to point at; managed values are
                // used as they are.
                if (value != null && !RealmObject.isManaged(value)) {
                    target = ((Realm) proxyState.getSharedRealm()).copyToRealm(value);
                }
                Row row = proxyState.getTableView();
                if (target == null) {
                    row.nullifyLink(columnInfo.userIndex);
                } else {
                    if (!RealmObject.isValid(target)) {
                        throw new IllegalArgumentException("'value' is not a valid managed object.");
                    }
                    // Realms are compared by reference, so a User from a different instance, even
                    // one opened on the same file, is rejected.
                    if (((RealmObjectProxy) target).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm()) {
                        throw new IllegalArgumentException("'value' belongs to a different Realm.");
                    }
                    Table table = row.getTable();
                    long targetIndex = ((RealmObjectProxy)target).realmGet$proxyState().getTableView().getIndex();
                    table.setLink(columnInfo.userIndex, row.getIndex(), targetIndex, true);
                }
            }
            return;
        }

        proxyState.getSharedRealm().checkIfValid();
        // Outside the active state a null clears the link, and an unmanaged value is rejected
        // rather than copied, unlike the deferred branch above.
        if (value == null) {
            proxyState.getTableView().nullifyLink(columnInfo.userIndex);
            return;
        }
        if (!RealmObject.isManaged(value) || !RealmObject.isValid(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getTableView().setLink(columnInfo.userIndex, ((RealmObjectProxy)value).realmGet$proxyState().getTableView().getIndex());
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<User> realmGet$users() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.getSharedRealm().checkIfValid();
        // use the cached value if available
        if (usersList != null) {
            return usersList;
        } else {
            // The LinkView is fetched only on the first call and the RealmList built around it is
            // kept in usersList.
            LinkView linkView = proxyState.getTableView().getLinkList(columnInfo.usersIndex);
            usersList = new RealmList<User>(User.class, linkView, proxyState.getSharedRealm());
            return usersList;
        }
    }

    @Override
    @SuppressWarnings("cast")
    public void realmSet$users(RealmList<User> value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.isActive()) {
            // Active but not deferred, or 'users' among the excluded field names, leaves the list
            // untouched.
            if (!proxyState.isDeferred() || proxyState.getFieldNames().contains("users")) {
                return;
            }
            // An unmanaged list is rebuilt so that each unmanaged element is copied into the realm
            // first, while null and already managed elements are carried over unchanged. Unlike
            // the other setters, this active branch does not return but falls through to the write
            // below.
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) proxyState.getSharedRealm();
                RealmList<User> original = value;
                value = new RealmList<User>();
                for (User item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }
        proxyState.getSharedRealm().checkIfValid();
        LinkView links = proxyState.getTableView().getLinkList(columnInfo.usersIndex);
        // Existing links are cleared before any element is checked, so a null value leaves an
        // empty list and a new list replaces the old contents rather than appending to them.
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : value) {
            // Every element must be managed, valid and from this exact realm instance; each is
            // appended by its row index in the list's iteration order.
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getTableView().getIndex());
        }
    }

    @Override
    public String realmGet$text() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.getSharedRealm().checkIfValid();
        return proxyState.getTableView().getString(columnInfo.textIndex);
    }

    @Override
    public void realmSet$text(String value) {
        if (proxyState == null) {
            initialize();
        }
        // Same active/deferred handling as the int setters, with null mapped to a null cell
        // instead of a string write.
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                Row row = proxyState.getTableView();
                if (value == null) {
                    row.getTable().setNull(columnInfo.textIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.textIndex, row.getIndex(), value, true);
                }
            }
            return;
        }
        proxyState.getSharedRealm().checkIfValid();
        // Null becomes a null cell, which works because the text column is created nullable and
        // validateTable insists on that.
        if (value == null) {
            proxyState.getTableView().setNull(columnInfo.textIndex);
        } else {
            proxyState.getTableView().setString(columnInfo.textIndex, value);
        }
    }

    /**
     * Registers Range in the schema once; if the class already exists its stored entry is returned
     * unchanged. User is created on demand before the link and list properties because both take
     * schema.get("User") as their target.
     */
    public static RealmObjectSchema createSchema(RealmSchema schema) {
        RealmObjectSchema realmObjectSchema;
        if (!schema.contains("Range")) {
            realmObjectSchema = schema.create("Range");
            // The int properties pass true as the last flag and text passes false, matching
            // validateTable, which demands non-nullable int columns and a nullable text column.
            realmObjectSchema.add(new Property("start", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("length", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("type", RealmFieldType.INTEGER, false, false, true));
            if (!schema.contains("User")) {
                UserRealmProxy.a(schema);
            }
            realmObjectSchema.add(new Property("user", RealmFieldType.OBJECT, schema.get("User")));
            if (!schema.contains("User")) {
                UserRealmProxy.a(schema);
            }
            realmObjectSchema.add(new Property("users", RealmFieldType.LIST, schema.get("User")));
            realmObjectSchema.add(new Property("text", RealmFieldType.STRING, false, false, false));
        } else {
            realmObjectSchema = schema.get("Range");
        }
        return realmObjectSchema;
    }

    /**
     * Creates class_Range with the same six columns as createSchema, in the same order, or returns
     * the existing table without changes; class_User is created first when missing because
     * addColumnLink needs the target table.
     */
    public static Table createTable(SharedRealm sharedRealm) {
        Table table;
        if (!sharedRealm.hasTable("class_Range")) {
            table = sharedRealm.getTable("class_Range");
            // The trailing boolean is nullability: the three int columns are non-nullable while
            // text below is nullable.
            table.addColumn(RealmFieldType.INTEGER, "start", false);
            table.addColumn(RealmFieldType.INTEGER, "length", false);
            table.addColumn(RealmFieldType.INTEGER, "type", false);
            if (!sharedRealm.hasTable("class_User")) {
                UserRealmProxy.createTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "user", sharedRealm.getTable("class_User"));
            if (!sharedRealm.hasTable("class_User")) {
                UserRealmProxy.createTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.LIST, "users", sharedRealm.getTable("class_User"));
            table.addColumn(RealmFieldType.STRING, "text", true);
            table.setPrimaryKey("");
        } else {
            table = sharedRealm.getTable("class_Range");
        }
        return table;
    }

    /**
     * Checks an existing class_Range against the expected layout and returns its resolved
     * ColumnInfo; any mismatch throws RealmMigrationNeededException carrying the file path. Checks
     * run in a fixed order: table presence, column count, primary key, then each field's presence,
     * type, nullability or link target.
     */
    public static RangeRealmProxy.ColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_Range")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath()
                    , "The 'Range' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_Range");
        final long columnCount = table.getColumnCount();
        // Fewer than 6 columns always fails, and more than 6 is tolerated only with
        // allowExtraColumns. For example 5 columns throws, while 7 columns throws when
        // allowExtraColumns is false and is only logged at debug level when it is true.
        if (columnCount != 6) {
            if (columnCount < 6) {
                throw new RealmMigrationNeededException(sharedRealm.getPath()
                        , "Field count is less than expected - expected 6 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 6 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath()
                        , "Field count is more than expected - expected 6 but was " + columnCount);
            }
        }
        // Maps each column name to its type so the per-field checks can test presence and type by
        // name regardless of column order.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Resolved before the field checks so the nullability and link target checks can use the
        // column positions.
        final RangeRealmProxy.ColumnInfo columnInfo = new RangeRealmProxy.ColumnInfo(sharedRealm.getPath(), table);

        // Range must have no primary key at all; any existing one fails validation.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath()
                    , "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }
        if (!columnTypes.containsKey("start")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath()
                    , "Missing field 'start' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("start") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath()
                    , "Invalid type 'int' for field 'start' in existing Realm file.");
        }
        // Each int field needs a non-nullable column; a nullable one fails here.
        if (table.isColumnNullable(columnInfo.startIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath()
                    , "Field 'start' does support null values in the existing Realm file. Use corresponding boxed type for field 'start' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("length")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath()
                    , "Missing field 'length' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("length") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath()
                    , "Invalid type 'int' for field 'length' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.lengthIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath()
                    , "Field 'length' does support null values in the existing Realm file. Use corresponding boxed type for field 'length' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("type")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath()
                    , "Missing field 'type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("type") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath()
                    , "Invalid type 'int' for field 'type' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.typeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath()
                    , "Field 'type' does support null values in the existing Realm file. Use corresponding boxed type for field 'type' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("user")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath()
                    , "Missing field 'user' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("user") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'User' for field 'user'");
        }
        // Besides the column type, the link must target a table whose schema matches class_User.
        if (!sharedRealm.hasTable("class_User")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_User' for field 'user'");
        }
        Table table_2 = sharedRealm.getTable("class_User");
        if (!table.getLinkTarget(columnInfo.userIndex).hasSameSchema(table_2)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'user': '" + table.getLinkTarget(columnInfo.userIndex).getName() + "' expected - was '" + table_2.getName() + "'");
        }
        if (!columnTypes.containsKey("users")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'users'");
        }
        if (columnTypes.get("users") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'User' for field 'users'");
        }
        if (!sharedRealm.hasTable("class_User")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_User' for field 'users'");
        }
        Table table_3 = sharedRealm.getTable("class_User");
        // Same target table check for the list column.
        if (!table.getLinkTarget(columnInfo.usersIndex).hasSameSchema(table_3)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'users': '" + table.getLinkTarget(columnInfo.usersIndex).getName() + "' expected - was '" + table_3.getName() + "'");
        }
        if (!columnTypes.containsKey("text")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath()
                    , "Missing field 'text' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("text") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath()
                    , "Invalid type 'String' for field 'text' in existing Realm file.");
        }
        // Opposite of the int fields: text must be nullable, since realmSet$text writes null
        // cells.
        if (!table.isColumnNullable(columnInfo.textIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath()
                    , "Field 'text' is required. Either set @Required to field 'text' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    public static String getTableName() {
        // The class name with the class_ prefix used for every table in this file.
        return "class_Range";
    }

    /**
     * Returns an object already stored in this realm file as is, reuses a copy already recorded in
     * the cache, and otherwise makes a new one with copy; the update flag is passed on unchanged.
     */
    public static Range copyOrUpdate(Realm realm, Range object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // The thread check runs before the same-path check, so an object from the same file but a
        // realm on another thread throws instead of being returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext contextData = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Range) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    public static Range copy(Realm realm, Range newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // A source object already copied through this cache returns the earlier result, so a graph
        // that reaches it twice gets a single row.
        RealmObjectProxy realmObjectProxy = cache.get(newObject);
        if (realmObjectProxy != null) {
            return (Range) realmObjectProxy;
        }

        // The managed row is registered in the cache before any links are copied, so later lookups
        // of newObject through the same cache, including by calls that receive this cache, return
        // this row instead of creating another.
        Range realmObject = realm.createObjectInternal(Range.class, false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);

        ((TextMentionRealm) realmObject).realmSet$start(((TextMentionRealm) newObject).realmGet$start());

        ((TextMentionRealm) realmObject).realmSet$length(((TextMentionRealm) newObject).realmGet$length());

        ((TextMentionRealm) realmObject).realmSet$type(((TextMentionRealm) newObject).realmGet$type());

        // A User already in the cache is linked directly; otherwise whatever UserRealmProxy.a
        // returns for it with this cache is linked.
        User userObj = ((TextMentionRealm) newObject).realmGet$user();
        if (userObj != null) {
            User cachemention = (User) cache.get(userObj);
            if (cachemention != null) {
                ((TextMentionRealm) realmObject).realmSet$user(cachemention);
            } else {
                ((TextMentionRealm) realmObject).realmSet$user(UserRealmProxy.a(realm, userObj, update, cache));
            }
        } else {
            ((TextMentionRealm) realmObject).realmSet$user(null);
        }

        // Elements are appended to the new object's users list in source order, each resolved
        // through the cache like the single link; a null source list leaves the new list
        // untouched.
        RealmList<User> userslist = ((TextMentionRealm) newObject).realmGet$users();
        if (userslist != null) {
            RealmList<User> usersRealmList = ((TextMentionRealm) realmObject).realmGet$users();
            for (int i = 0; i < userslist.size(); i++) {
                User cacheusers = (User) cache.get((User)userslist.get(i));
                if (cacheusers != null) {
                    usersRealmList.add(cacheusers);
                } else {
                    usersRealmList.add(UserRealmProxy.a(realm, userslist.get(i), update, cache));
                }
            }
        }

        ((TextMentionRealm) realmObject).realmSet$text(((TextMentionRealm) newObject).realmGet$text());

        return realmObject;
    }

    /**
     * Adds one row for object through direct native table calls and returns its row index; an
     * object already stored in this realm file returns its existing index and nothing is written.
     * The object is cached with its index before links are written, so lookups of it through the
     * same cache find this row.
     */
    public static long insert(Realm realm, Range object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex();
        }
        Table table = realm.getTable(Range.class);
        long tableNativePtr = table.getNativeTablePointer();
        RangeRealmProxy.ColumnInfo columnInfo = (RangeRealmProxy.ColumnInfo) realm.schema.getColumnInfo(Range.class);
        // A single empty row is appended and its returned index addresses every write that
        // follows.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);

        Table.nativeSetLong(tableNativePtr, columnInfo.startIndex, rowIndex, ((TextMentionRealm)object).realmGet$start(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.lengthIndex, rowIndex, ((TextMentionRealm)object).realmGet$length(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, ((TextMentionRealm)object).realmGet$type(), false);

        // A null user, null users list or null text writes nothing here, leaving the new row's
        // defaults; insertOrUpdate writes those cases explicitly.
        User userObj = ((TextMentionRealm)object).realmGet$user();
        if (userObj != null) {
            // A User already in the cache is linked by its stored row index without another call.
            Long cacheuser = cache.get(userObj);
            if (cacheuser == null) {
                cacheuser = UserRealmProxy.a(realm, userObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.userIndex, rowIndex, cacheuser, false);
        }

        RealmList<User> userslist = ((TextMentionRealm)object).realmGet$users();
        if (userslist != null) {
            // The link view is obtained only for a non-null source list, and elements are appended
            // in iteration order.
            long usersNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.usersIndex, rowIndex);
            for (User rangeuser : userslist) {
                Long cacheuser = cache.get(rangeuser);
                if (cacheuser == null) {
                    cacheuser = UserRealmProxy.a(realm, rangeuser, cache);
                }
                LinkView.nativeAdd(usersNativeLinkViewPtr, cacheuser);
            }
        }

        String realmGet$text = ((TextMentionRealm)object).realmGet$text();
        if (realmGet$text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.textIndex, rowIndex, realmGet$text, false);
        }
        return rowIndex;
    }

    /**
     * validateTable rejects any primary key on class_Range, so there is no existing row to match:
     * apart from objects already in this file, this adds a new row just as insert does.
     */
    public static long insertOrUpdate(Realm realm, Range object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex();
        }
        Table table = realm.getTable(Range.class);
        long tableNativePtr = table.getNativeTablePointer();
        RangeRealmProxy.ColumnInfo columnInfo = (RangeRealmProxy.ColumnInfo) realm.schema.getColumnInfo(Range.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);

        Table.nativeSetLong(tableNativePtr, columnInfo.startIndex, rowIndex, ((TextMentionRealm)object).realmGet$start(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.lengthIndex, rowIndex, ((TextMentionRealm)object).realmGet$length(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, ((TextMentionRealm)object).realmGet$type(), false);

        User userObj = ((TextMentionRealm)object).realmGet$user();
        if (userObj != null) {
            Long cacheuser = cache.get(userObj);
            if (cacheuser == null) {
                cacheuser = UserRealmProxy.b(realm, userObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.userIndex, rowIndex, cacheuser, false);
        } else {
            // Unlike insert, a null user clears the link explicitly, and the users list is cleared
            // before elements are added, so every column of the new row is written.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.userIndex, rowIndex);
        }

        long usersNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.usersIndex, rowIndex);
        LinkView.nativeClear(usersNativeLinkViewPtr);
        RealmList<User> userslist = ((TextMentionRealm)object).realmGet$users();
        if (userslist != null) {
            for (User rangeuser : userslist) {
                Long cacheuser = cache.get(rangeuser);
                if (cacheuser == null) {
                    cacheuser = UserRealmProxy.b(realm, rangeuser, cache);
                }
                LinkView.nativeAdd(usersNativeLinkViewPtr, cacheuser);
            }
        }

        String realmGet$text = ((TextMentionRealm)object).realmGet$text();
        if (realmGet$text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.textIndex, rowIndex, realmGet$text, false);
        } else {
            // Null text is written as a null cell rather than skipped.
            Table.nativeSetNull(tableNativePtr, columnInfo.textIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Writes each Range from the iterator the way insertOrUpdate does, but resolves the table,
     * native pointer and ColumnInfo once for the whole batch; every element is cast to Range.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Range.class);
        long tableNativePtr = table.getNativeTablePointer();
        RangeRealmProxy.ColumnInfo columnInfo = (RangeRealmProxy.ColumnInfo) realm.schema.getColumnInfo(Range.class);
        Range object = null;
        while (objects.hasNext()) {
            object = (Range) objects.next();
            // Objects already in the cache are skipped, so a Range appearing twice in the
            // iterator, or written by an earlier call sharing this cache, gets one row.
            if(!cache.containsKey(object)) {
                // Objects stored in this realm file are recorded under their existing row index
                // and nothing is written for them.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex());
                    continue;
                }
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);

                Table.nativeSetLong(tableNativePtr, columnInfo.startIndex, rowIndex, ((TextMentionRealm)object).realmGet$start(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.lengthIndex, rowIndex, ((TextMentionRealm)object).realmGet$length(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, ((TextMentionRealm)object).realmGet$type(), false);

                User userObj = ((TextMentionRealm)object).realmGet$user();
                if (userObj != null) {
                    Long cacheuser = cache.get(userObj);
                    if (cacheuser == null) {
                        cacheuser = UserRealmProxy.b(realm, userObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.userIndex, rowIndex, cacheuser, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.userIndex, rowIndex);
                }

                long usersNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.usersIndex, rowIndex);
                LinkView.nativeClear(usersNativeLinkViewPtr);
                RealmList<User> userslist = ((TextMentionRealm)object).realmGet$users();
                if (userslist != null) {
                    for (User rangeuser : userslist) {
                        Long cacheuser = cache.get(rangeuser);
                        if (cacheuser == null) {
                            cacheuser = UserRealmProxy.b(realm, rangeuser, cache);
                        }
                        LinkView.nativeAdd(usersNativeLinkViewPtr, cacheuser);
                    }
                }

                String realmGet$text = ((TextMentionRealm)object).realmGet$text();
                if (realmGet$text != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.textIndex, rowIndex, realmGet$text, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.textIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged Range from a managed one, following links no deeper than maxDepth; a
     * null input or currentDepth beyond maxDepth returns null. With currentDepth 0 and maxDepth 1,
     * the fields are copied, the user link and list elements are requested at depth 1, and the
     * users list is filled because 0 is below the limit.
     */
    public static Range createDetachedCopy(Range realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Range unmanagedObject;
        // The cache records the shallowest depth each object was copied at. Meeting it again at
        // that depth or deeper returns the earlier copy; meeting it shallower, say minDepth 2 now
        // reached at depth 1, refills the same instance and lowers minDepth to 1 so its links can
        // be followed one level further.
        if (cachedObject != null) {
            if (currentDepth >= cachedObject.minDepth) {
                return (Range)cachedObject.object;
            } else {
                unmanagedObject = (Range)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            unmanagedObject = new Range();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }

        ((TextMentionRealm)unmanagedObject).realmSet$start(((TextMentionRealm)realmObject).realmGet$start());
        ((TextMentionRealm)unmanagedObject).realmSet$length(((TextMentionRealm)realmObject).realmGet$length());
        ((TextMentionRealm)unmanagedObject).realmSet$type(((TextMentionRealm)realmObject).realmGet$type());

        ((TextMentionRealm)unmanagedObject).realmSet$user(UserRealmProxy.a(((TextMentionRealm)realmObject).realmGet$user(), currentDepth+1, maxDepth, cache));

        // At the depth limit users is set to null rather than to an empty list.
        if (currentDepth == maxDepth) {
            ((TextMentionRealm)unmanagedObject).realmSet$users(null);
        } else {
            RealmList<User> managedlist = ((TextMentionRealm)realmObject).realmGet$users();
            // The unmanaged list is attached before it is filled; elements are added in the
            // managed list's order, each copied one level deeper.
            RealmList<User> unmanagedlist = new RealmList<User>();
            ((TextMentionRealm)unmanagedObject).realmSet$users(unmanagedlist);
            int nextDepth = currentDepth+1;
            int size = managedlist.size();
            for (int i = 0; i < size; i++) {
                User item = UserRealmProxy.a(managedlist.get(i), nextDepth, maxDepth, cache);
                unmanagedlist.add(item);
            }
        }

        ((TextMentionRealm)unmanagedObject).realmSet$text(((TextMentionRealm)realmObject).realmGet$text());

        return unmanagedObject;
    }

    @Override
    public QueryResultTracker realmGet$proxyState() {
        // Returned without a null check; the constructor has already assigned it.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Combines realm path, table name and row index in the 17/31 pattern, folding the 64-bit
        // index with rowIndex ^ (rowIndex >>> 32); for row 5 that part is just 5. Field values are
        // left out, so the hash does not change when the row's contents do, and it agrees with
        // equals.
        String realmName = proxyState.getSharedRealm().getPath();
        String tableName = proxyState.getTableView().getTable().getName();
        long rowIndex = proxyState.getTableView().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Equal only to another RangeRealmProxy pointing at the same row index of the same table
        // in the same realm file, whatever the field values; a plain Range fails the getClass
        // check.
        if (o == null || getClass() != o.getClass()) return false;

        RangeRealmProxy aRange = (RangeRealmProxy)o;

        String path = proxyState.getSharedRealm().getPath();
        String otherPath = aRange.proxyState.getSharedRealm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getTableView().getTable().getName();
        String otherTableName = aRange.proxyState.getTableView().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getTableView().getIndex() != aRange.proxyState.getTableView().getIndex()) return false;

        return true;
    }

}
