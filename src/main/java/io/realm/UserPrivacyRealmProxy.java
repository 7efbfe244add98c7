/*
 * Maps UserPrivacy objects onto rows of the Realm table class_UserPrivacy, keyed by a nullable
 * string token. The static methods createRealmObjectSchema, createTable and validateTable define
 * or check the table layout, and validateTable returns a ColumnInfo of column indices. Each proxy
 * instance reads and writes one bound row through those indices and its proxyState tracker. A
 * proxy takes its Realm, row, column info and flags from the thread-local BaseRealm.objectContext
 * when it is first used, so a caller such as copyOrUpdate must set that context before
 * constructing one and clear it afterward. copyOrUpdate, copy, update, insert, insertOrUpdate and
 * createDetachedCopy move the seven field values between plain objects and rows, and use
 * caller-supplied maps so that each source object is handled once per call chain.
 */
package io.realm;

import com.torvevan.settings.model.realm.UserPrivacy;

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
import unnamed.QueryResultTracker;
import io.realm.Realm;
import io.realm.RealmModel;
import unnamed.FollowingSettingsAccessor;

public class UserPrivacyRealmProxy extends com.torvevan.settings.model.realm.UserPrivacy
    implements RealmObjectProxy, FollowingSettingsAccessor {

    /**
     * Holds the column index of each of the seven fields, looked up once and then shared by every
     * accessor, so reads and writes go by index rather than by name.
     */
    static final class ColumnInfo extends io.realm.internal.ColumnInfo implements Cloneable {
        /**
         * Each index field is set by the constructor below or by copyColumnInfoFrom; nothing else
         * in this class writes them.
         */
        public long tokenIndex;
        public long sendSeenStatusIndex;
        public long photosFollowingOnlyIndex;
        public long feedsFollowingOnlyIndex;
        public long dateLastUpdateIndex;
        public long locationsFollowingOnlyIndex;
        public long privateFollowingIndex;


        /**
         * Returns a duplicate through copyColumnInfo, which casts the result of the base class
         * copy back to this type.
         */
        @Override
        public io.realm.internal.ColumnInfo copy() {
            return copyColumnInfo();
        }
        /**
         * Overwrites all seven indices and the name-to-index map with those of another instance;
         * the cast throws ClassCastException if other is a ColumnInfo of another class.
         */
        @Override
        public final void copyColumnInfoFrom(io.realm.internal.ColumnInfo other) {
            final ColumnInfo otherInfo = (ColumnInfo) other;
            tokenIndex = otherInfo.tokenIndex;
            sendSeenStatusIndex = otherInfo.sendSeenStatusIndex;
            photosFollowingOnlyIndex = otherInfo.photosFollowingOnlyIndex;
            feedsFollowingOnlyIndex = otherInfo.feedsFollowingOnlyIndex;
            dateLastUpdateIndex = otherInfo.dateLastUpdateIndex;
            locationsFollowingOnlyIndex = otherInfo.locationsFollowingOnlyIndex;
            privateFollowingIndex = otherInfo.privateFollowingIndex;
            setIndicesMap(otherInfo.getIndicesMap());
        }
        public final ColumnInfo copyColumnInfo() {
            return (ColumnInfo) super.copy();
        }

        /**
         * clone takes the same path as copy, so it does not reach Object.clone, and the declared
         * CloneNotSupportedException does not arise from this body.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return copyColumnInfo();
        }

        /**
         * Resolves each field's index by name in the given table through getValidColumnIndex,
         * passing the path and class name, and stores it both in the matching field and in a map
         * keyed by field name; the map is sized for the seven entries.
         */
        ColumnInfo(String path, Table table) {
            final Map<String, Long> map = new HashMap<String, Long>(7);
            this.tokenIndex = getValidColumnIndex(path, table, "UserPrivacy", "token");
            map.put("token", this.tokenIndex);
            this.sendSeenStatusIndex = getValidColumnIndex(path, table, "UserPrivacy", "sendSeenStatus");
            map.put("sendSeenStatus", this.sendSeenStatusIndex);
            this.photosFollowingOnlyIndex = getValidColumnIndex(path, table, "UserPrivacy", "photosFollowingOnly");
            map.put("photosFollowingOnly", this.photosFollowingOnlyIndex);
            this.feedsFollowingOnlyIndex = getValidColumnIndex(path, table, "UserPrivacy", "feedsFollowingOnly");
            map.put("feedsFollowingOnly", this.feedsFollowingOnlyIndex);
            this.dateLastUpdateIndex = getValidColumnIndex(path, table, "UserPrivacy", "dateLastUpdate");
            map.put("dateLastUpdate", this.dateLastUpdateIndex);
            this.locationsFollowingOnlyIndex = getValidColumnIndex(path, table, "UserPrivacy", "locationsFollowingOnly");
            map.put("locationsFollowingOnly", this.locationsFollowingOnlyIndex);
            this.privateFollowingIndex = getValidColumnIndex(path, table, "UserPrivacy", "privateFollowing");
            map.put("privateFollowing", this.privateFollowingIndex);

            setIndicesMap(map);
        }
    }

    /**
     * Column indices for this proxy's table, taken from the object context in initialize; null
     * until initialize runs.
     */
    private UserPrivacyRealmProxy.ColumnInfo columnInfo;
    /**
     * Holds the Realm and row this proxy is bound to, plus the flags the setters branch on; every
     * accessor first calls initialize if this is still null.
     */
    private QueryResultTracker<com.torvevan.settings.model.realm.UserPrivacy> proxyState;
    /**
     * Field names in the same order as the columns createTable adds, wrapped as unmodifiable so
     * callers cannot change the shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        final List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("token");
        fieldNames.add("sendSeenStatus");
        fieldNames.add("photosFollowingOnly");
        fieldNames.add("feedsFollowingOnly");
        fieldNames.add("dateLastUpdate");
        fieldNames.add("locationsFollowingOnly");
        fieldNames.add("privateFollowing");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The proxy state is built from the object context current on this thread, so a caller must
     * call objectContext.set before new and clear it afterward, as copyOrUpdate does; release is
     * then called on the new tracker.
     */
    UserPrivacyRealmProxy() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.release();
    }

    /**
     * Copies the Realm, row, column info, the default-value flag and the excluded field list from
     * the thread-local context into a new tracker; the order of these steps does not matter,
     * because each setter fills its own slot.
     */
    @SuppressWarnings("cast")
    private void initialize() {
        // If no context was set on this thread, the later calls on context fail here rather than
        // binding the proxy to some other row.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        columnInfo = (UserPrivacyRealmProxy.ColumnInfo) context.getColumnInfo();
        proxyState = new QueryResultTracker<com.torvevan.settings.model.realm.UserPrivacy>(com.torvevan.settings.model.realm.UserPrivacy.class, this);
        proxyState.setSharedRealm(context.getRealm());
        proxyState.setTableView(context.getRow());
        proxyState.setDeferred(context.getAcceptDefaultValue());
        proxyState.setFieldNames(context.getExcludeFields());
    }

    /**
     * Initializes lazily, checks that the Realm is still valid, then reads the token cell of the
     * bound row; a null key reads back as null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$token() {
        if (proxyState == null) {
            initialize();
        }
        // checkIfValid runs before every read, so a closed or invalid Realm causes an exception
        // instead of a read through a stale row.
        proxyState.getSharedRealm().checkIfValid();
        return proxyState.getTableView().getString(columnInfo.tokenIndex);
    }

    /**
     * token is the primary key. When proxyState is not active, this throws a RealmException after
     * the validity check. When it is active, nothing is written, because the key was given when
     * the row was created.
     */
    @Override
    public void realmSet$token(String value) {
        if (proxyState == null) {
            initialize();
        }
        if (!proxyState.isActive()) {
            proxyState.getSharedRealm().checkIfValid();
            throw new RealmException("Primary key field 'token' cannot be changed after object was created.");
        }
        // This is a primary key. No need to do anything because it was already set by the object
        // initialization.
    }


    /**
     * Reads the boolean cell after the same validity check as the other getters.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$sendSeenStatus() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.getSharedRealm().checkIfValid();
        return proxyState.getTableView().getBoolean(columnInfo.sendSeenStatusIndex);
    }

    /**
     * When proxyState is active, the value is written only if isDeferred is true, through the
     * table with the last argument set to true; if it is active but not deferred, the call writes
     * nothing. When it is not active, the Realm is checked and the value goes straight to the row.
     */
    @Override
    public void realmSet$sendSeenStatus(boolean value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                final Row row = proxyState.getTableView();
                // The deferred path addresses the cell by table, column index and row index, not
                // through the Row setter.
                row.getTable().setBoolean(columnInfo.sendSeenStatusIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getSharedRealm().checkIfValid();
            proxyState.getTableView().setBoolean(columnInfo.sendSeenStatusIndex, value);
        }
    }


    /**
     * Integers are stored as 64-bit values and narrowed with an int cast, so a stored 4294967297
     * (2^32 + 1) reads back as 1.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$photosFollowingOnly() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.getSharedRealm().checkIfValid();
        return (int) proxyState.getTableView().getLong(columnInfo.photosFollowingOnlyIndex);
    }

    /**
     * Uses the same active and deferred branching as realmSet$sendSeenStatus; the int widens to
     * long, so every int value, including negatives, is stored exactly.
     */
    @Override
    public void realmSet$photosFollowingOnly(int value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                final Row row = proxyState.getTableView();
                row.getTable().setLong(columnInfo.photosFollowingOnlyIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getSharedRealm().checkIfValid();
            proxyState.getTableView().setLong(columnInfo.photosFollowingOnlyIndex, value);
        }
    }


    /**
     * Narrows the stored long to int, as realmGet$photosFollowingOnly does.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$feedsFollowingOnly() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.getSharedRealm().checkIfValid();
        return (int) proxyState.getTableView().getLong(columnInfo.feedsFollowingOnlyIndex);
    }

    /**
     * Uses the same branching as the other primitive setters: a deferred write when active and
     * deferred, no write when active but not deferred, and a checked direct write otherwise.
     */
    @Override
    public void realmSet$feedsFollowingOnly(int value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                final Row row = proxyState.getTableView();
                row.getTable().setLong(columnInfo.feedsFollowingOnlyIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getSharedRealm().checkIfValid();
            proxyState.getTableView().setLong(columnInfo.feedsFollowingOnlyIndex, value);
        }
    }


    /**
     * Returns the string cell as stored; a null cell gives null, which this column permits because
     * it is created nullable.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$dateLastUpdate() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.getSharedRealm().checkIfValid();
        return proxyState.getTableView().getString(columnInfo.dateLastUpdateIndex);
    }

    /**
     * This is the only setter with a null branch: on either path a null value clears the cell with
     * setNull, so setString receives only non-null values here.
     */
    @Override
    public void realmSet$dateLastUpdate(String value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                final Row row = proxyState.getTableView();
                if (value == null) {
                    row.getTable().setNull(columnInfo.dateLastUpdateIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.dateLastUpdateIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getSharedRealm().checkIfValid();
            if (value == null) {
                proxyState.getTableView().setNull(columnInfo.dateLastUpdateIndex);
            } else {
                proxyState.getTableView().setString(columnInfo.dateLastUpdateIndex, value);
            }
        }
    }


    /**
     * Narrows the stored long to int, so only values within int range read back unchanged.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$locationsFollowingOnly() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.getSharedRealm().checkIfValid();
        return (int) proxyState.getTableView().getLong(columnInfo.locationsFollowingOnlyIndex);
    }

    /**
     * Follows the same active and deferred branching as the other int setters.
     */
    @Override
    public void realmSet$locationsFollowingOnly(int value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                final Row row = proxyState.getTableView();
                row.getTable().setLong(columnInfo.locationsFollowingOnlyIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getSharedRealm().checkIfValid();
            proxyState.getTableView().setLong(columnInfo.locationsFollowingOnlyIndex, value);
        }
    }


    /**
     * Reads the privateFollowing column as a narrowed long, like the other int getters.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$privateFollowing() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.getSharedRealm().checkIfValid();
        return (int) proxyState.getTableView().getLong(columnInfo.privateFollowingIndex);
    }

    /**
     * Follows the same active and deferred branching as the other int setters.
     */
    @Override
    public void realmSet$privateFollowing(int value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                final Row row = proxyState.getTableView();
                row.getTable().setLong(columnInfo.privateFollowingIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getSharedRealm().checkIfValid();
            proxyState.getTableView().setLong(columnInfo.privateFollowingIndex, value);
        }
    }



    /**
     * Registers the UserPrivacy class in the schema when it is absent: token as the indexed
     * primary key that may be null, dateLastUpdate as a nullable string, and the other five as
     * required fields. If the class already exists it is returned as found, and its properties are
     * not compared here.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        final RealmObjectSchema realmObjectSchema;
        if (!realmSchema.contains("UserPrivacy")) {
            realmObjectSchema = realmSchema.create("UserPrivacy");
            realmObjectSchema.add(new Property("token", RealmFieldType.STRING, true, true, false));
            realmObjectSchema.add(new Property("sendSeenStatus", RealmFieldType.BOOLEAN, false, false, true));
            realmObjectSchema.add(new Property("photosFollowingOnly", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("feedsFollowingOnly", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("dateLastUpdate", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("locationsFollowingOnly", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("privateFollowing", RealmFieldType.INTEGER, false, false, true));
        } else {
            realmObjectSchema = realmSchema.get("UserPrivacy");
        }
        return realmObjectSchema;
    }

    /**
     * Creates class_UserPrivacy with its seven columns when it is absent, adding a search index on
     * token before making token the primary key. An existing table is returned as found, with no
     * column checks; those are left to validateTable.
     */
    public static Table createTable(SharedRealm sharedRealm) {
        Table table;
        // The column order here matches FIELD_NAMES, and only the two string columns get true as
        // the nullable flag.
        if (!sharedRealm.hasTable("class_UserPrivacy")) {
            table = sharedRealm.getTable("class_UserPrivacy");
            table.addColumn(RealmFieldType.STRING, "token", true);
            table.addColumn(RealmFieldType.BOOLEAN, "sendSeenStatus", false);
            table.addColumn(RealmFieldType.INTEGER, "photosFollowingOnly", false);
            table.addColumn(RealmFieldType.INTEGER, "feedsFollowingOnly", false);
            table.addColumn(RealmFieldType.STRING, "dateLastUpdate", true);
            table.addColumn(RealmFieldType.INTEGER, "locationsFollowingOnly", false);
            table.addColumn(RealmFieldType.INTEGER, "privateFollowing", false);
            table.addSearchIndex(table.getColumnIndex("token"));
            table.setPrimaryKey("token");
        } else {
            table = sharedRealm.getTable("class_UserPrivacy");
        }
        return table;
    }

    /**
     * Checks an existing table against the expected layout and returns a ColumnInfo built from it,
     * or throws RealmMigrationNeededException at the first mismatch. The checks run in order: the
     * table exists, the column count, the primary key, then the presence, type and nullability of
     * each field, plus the search index on token.
     */
    public static UserPrivacyRealmProxy.ColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_UserPrivacy")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'UserPrivacy' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_UserPrivacy");
        final long columnCount = table.getColumnCount();
        // Example: with 6 columns this throws whatever allowExtraColumns is; with 8 columns it
        // throws unless allowExtraColumns is true, in which case only a debug line is logged and
        // checking goes on.
        if (columnCount != 7) {
            if (columnCount < 7) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 7 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 7 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 7 but was " + columnCount);
            }
        }
        // Collects every column's name and type, extra columns included, so that the later
        // presence and type checks become lookups by field name.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The ColumnInfo is built before the key checks because they compare the table's
        // primary-key column with tokenIndex.
        final UserPrivacyRealmProxy.ColumnInfo columnInfo = new UserPrivacyRealmProxy.ColumnInfo(sharedRealm.getPath(), table);

        if (!table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'token' in existing Realm file. @PrimaryKey was added.");
        }
        // A primary key set on any other column fails here, and the message names that column
        // taken from the table.
        if (table.getPrimaryKey() != columnInfo.tokenIndex) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field token");
        }
        if (!columnTypes.containsKey("token")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'token' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("token") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'token' in existing Realm file.");
        }
        // token must stay nullable, since the String field can hold null and the schema adds it as
        // not required.
        if (!table.isColumnNullable(columnInfo.tokenIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "@PrimaryKey field 'token' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // The index check comes last for token; its presence, type and nullability are already
        // confirmed at this point.
        if (!table.hasSearchIndex(table.getColumnIndex("token"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'token' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("sendSeenStatus")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'sendSeenStatus' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sendSeenStatus") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'sendSeenStatus' in existing Realm file.");
        }
        // Primitive fields need non-nullable columns; a nullable column is a mismatch even if its
        // type is right.
        if (table.isColumnNullable(columnInfo.sendSeenStatusIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'sendSeenStatus' does support null values in the existing Realm file. Use corresponding boxed type for field 'sendSeenStatus' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("photosFollowingOnly")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'photosFollowingOnly' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("photosFollowingOnly") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'photosFollowingOnly' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.photosFollowingOnlyIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'photosFollowingOnly' does support null values in the existing Realm file. Use corresponding boxed type for field 'photosFollowingOnly' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("feedsFollowingOnly")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'feedsFollowingOnly' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("feedsFollowingOnly") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'feedsFollowingOnly' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.feedsFollowingOnlyIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'feedsFollowingOnly' does support null values in the existing Realm file. Use corresponding boxed type for field 'feedsFollowingOnly' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("dateLastUpdate")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'dateLastUpdate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("dateLastUpdate") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'dateLastUpdate' in existing Realm file.");
        }
        // Unlike the primitive fields, dateLastUpdate must be nullable, so here the test is the
        // reverse of the one used for the int and boolean columns.
        if (!table.isColumnNullable(columnInfo.dateLastUpdateIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'dateLastUpdate' is required. Either set @Required to field 'dateLastUpdate' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("locationsFollowingOnly")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'locationsFollowingOnly' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("locationsFollowingOnly") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'locationsFollowingOnly' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.locationsFollowingOnlyIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'locationsFollowingOnly' does support null values in the existing Realm file. Use corresponding boxed type for field 'locationsFollowingOnly' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("privateFollowing")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'privateFollowing' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("privateFollowing") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'privateFollowing' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.privateFollowingIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'privateFollowing' does support null values in the existing Realm file. Use corresponding boxed type for field 'privateFollowing' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    /**
     * The table name is the class name with the prefix class_, the same string used by createTable
     * and validateTable.
     */
    public static String getTableName() {
        return "class_UserPrivacy";
    }

    /**
     * Returns a managed object for the given one: the same object if a Realm at the same path
     * already manages it; a cached result if this call chain handled it before; the existing row
     * updated in place when update is true and a row with the same token exists; otherwise a new
     * row filled by copy.
     */
    public static com.torvevan.settings.model.realm.UserPrivacy copyOrUpdate(Realm realm, com.torvevan.settings.model.realm.UserPrivacy object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // An object managed on another thread is refused first, before the same-path shortcut
        // below could return it.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // A cache hit returns the earlier result, so an object that appears twice in one chain
        // maps to one managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.torvevan.settings.model.realm.UserPrivacy) cachedRealmObject;
        } else {
            com.torvevan.settings.model.realm.UserPrivacy realmObject = null;
            boolean canUpdate = update;
            // With update set to true, the token picks the row: a null token matches the first row
            // whose key is null, and any other token the first row with an equal string. NO_MATCH
            // turns the call into a plain copy.
            if (canUpdate) {
                Table table = realm.getTable(com.torvevan.settings.model.realm.UserPrivacy.class);
                long pkColumnIndex = table.getPrimaryKey();
                String value = ((FollowingSettingsAccessor) object).realmGet$token();
                long rowIndex = -1L;
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, value);
                }
                if (rowIndex != Table.NO_MATCH) {
                    try {
                        // The context must be set before the constructor runs, because the proxy
                        // reads it in initialize. The finally block clears it even if construction
                        // throws, so no later proxy on this thread picks up this row.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(com.torvevan.settings.model.realm.UserPrivacy.class), false, Collections.<String> emptyList());
                        realmObject = new UserPrivacyRealmProxy();
                        // Caching here, before update writes the fields, means a repeated object
                        // in the same chain resolves to this proxy.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                } else {
                    canUpdate = false;
                }
            }

            // canUpdate is true here only when update was requested and a row was found; otherwise
            // copy creates the row, and the original update flag is passed along.
            if (canUpdate) {
                return update(realm, realmObject, object, cache);
            } else {
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates a new row keyed by the object's token through createObjectInternal, caches the
     * result under the source object, then copies the six other fields through the managed
     * setters. If the cache already holds newObject, that entry is returned and no row is created.
     */
    public static com.torvevan.settings.model.realm.UserPrivacy copy(Realm realm, com.torvevan.settings.model.realm.UserPrivacy newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.torvevan.settings.model.realm.UserPrivacy) cachedRealmObject;
        } else {
            com.torvevan.settings.model.realm.UserPrivacy realmObject = realm.createObjectInternal(com.torvevan.settings.model.realm.UserPrivacy.class, ((FollowingSettingsAccessor) newObject).realmGet$token(), false, Collections.<String>emptyList());
            // The cache entry is made before the field copies, so any later lookup of newObject
            // with this map returns the same new object.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((FollowingSettingsAccessor) realmObject).realmSet$sendSeenStatus(((FollowingSettingsAccessor) newObject).realmGet$sendSeenStatus());
            ((FollowingSettingsAccessor) realmObject).realmSet$photosFollowingOnly(((FollowingSettingsAccessor) newObject).realmGet$photosFollowingOnly());
            ((FollowingSettingsAccessor) realmObject).realmSet$feedsFollowingOnly(((FollowingSettingsAccessor) newObject).realmGet$feedsFollowingOnly());
            ((FollowingSettingsAccessor) realmObject).realmSet$dateLastUpdate(((FollowingSettingsAccessor) newObject).realmGet$dateLastUpdate());
            ((FollowingSettingsAccessor) realmObject).realmSet$locationsFollowingOnly(((FollowingSettingsAccessor) newObject).realmGet$locationsFollowingOnly());
            ((FollowingSettingsAccessor) realmObject).realmSet$privateFollowing(((FollowingSettingsAccessor) newObject).realmGet$privateFollowing());
            return realmObject;
        }
    }

    /**
     * Writes one object straight into the table through the native pointer and returns its row
     * index; an object already managed at this Realm's path returns its current index and nothing
     * is written.
     */
    public static long insert(Realm realm, com.torvevan.settings.model.realm.UserPrivacy object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getTableView().getIndex();
        }
        Table table = realm.getTable(com.torvevan.settings.model.realm.UserPrivacy.class);
        long tableNativePtr = table.getNativeTablePointer();
        UserPrivacyRealmProxy.ColumnInfo columnInfo = (UserPrivacyRealmProxy.ColumnInfo) realm.schema.getColumnInfo(com.torvevan.settings.model.realm.UserPrivacy.class);
        long pkColumnIndex = table.getPrimaryKey();
        // A null token is matched against null keys and any other token by string equality;
        // NO_MATCH leads to a new row created with that key.
        String primaryKeyValue = ((FollowingSettingsAccessor) object).realmGet$token();
        long rowIndex = -1L;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // The new row gets the token as its key when it is created, which is why the field
            // writes below never touch the token column.
            rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        } else {
            // When a row with this token already exists, Table.throwDuplicatePrimaryKeyException receives the key before any field
            // is written; insertOrUpdate and the bulk insert make no such call.
            Table.throwDuplicatePrimaryKeyException((Object) primaryKeyValue);
        }
        // The cache maps each source object to its row index for the caller.
        cache.put(object, rowIndex);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.sendSeenStatusIndex, rowIndex, ((FollowingSettingsAccessor)object).realmGet$sendSeenStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.photosFollowingOnlyIndex, rowIndex, ((FollowingSettingsAccessor)object).realmGet$photosFollowingOnly(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.feedsFollowingOnlyIndex, rowIndex, ((FollowingSettingsAccessor)object).realmGet$feedsFollowingOnly(), false);
        // A null dateLastUpdate is not written here, so the cell keeps whatever value the new row
        // was created with; insertOrUpdate and the bulk insert write null explicitly instead.
        String realmGet$dateLastUpdate = ((FollowingSettingsAccessor)object).realmGet$dateLastUpdate();
        if (realmGet$dateLastUpdate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dateLastUpdateIndex, rowIndex, realmGet$dateLastUpdate, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.locationsFollowingOnlyIndex, rowIndex, ((FollowingSettingsAccessor)object).realmGet$locationsFollowingOnly(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.privateFollowingIndex, rowIndex, ((FollowingSettingsAccessor)object).realmGet$privateFollowing(), false);
        return rowIndex;
    }

    /**
     * Works like insert, except that a matching token reuses that row and overwrites all six
     * non-key fields; either way the row's index is returned.
     */
    public static long insertOrUpdate(Realm realm, com.torvevan.settings.model.realm.UserPrivacy object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getTableView().getIndex();
        }
        Table table = realm.getTable(com.torvevan.settings.model.realm.UserPrivacy.class);
        long tableNativePtr = table.getNativeTablePointer();
        UserPrivacyRealmProxy.ColumnInfo columnInfo = (UserPrivacyRealmProxy.ColumnInfo) realm.schema.getColumnInfo(com.torvevan.settings.model.realm.UserPrivacy.class);
        long pkColumnIndex = table.getPrimaryKey();
        String primaryKeyValue = ((FollowingSettingsAccessor) object).realmGet$token();
        long rowIndex = -1L;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only a missing key adds a row, so calling this twice with the same token leaves one row
        // holding the second object's values.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        }
        cache.put(object, rowIndex);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.sendSeenStatusIndex, rowIndex, ((FollowingSettingsAccessor)object).realmGet$sendSeenStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.photosFollowingOnlyIndex, rowIndex, ((FollowingSettingsAccessor)object).realmGet$photosFollowingOnly(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.feedsFollowingOnlyIndex, rowIndex, ((FollowingSettingsAccessor)object).realmGet$feedsFollowingOnly(), false);
        String realmGet$dateLastUpdate = ((FollowingSettingsAccessor)object).realmGet$dateLastUpdate();
        if (realmGet$dateLastUpdate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dateLastUpdateIndex, rowIndex, realmGet$dateLastUpdate, false);
        } else {
            // Writing null explicitly matters when the row already existed; without it, the old
            // date would survive the update.
            Table.nativeSetNull(tableNativePtr, columnInfo.dateLastUpdateIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.locationsFollowingOnlyIndex, rowIndex, ((FollowingSettingsAccessor)object).realmGet$locationsFollowingOnly(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.privateFollowingIndex, rowIndex, ((FollowingSettingsAccessor)object).realmGet$privateFollowing(), false);
        return rowIndex;
    }

    /**
     * Writes each object from the iterator into the table in turn, fetching the table, pointer,
     * column info and key column once for the whole run. Results go into cache as
     * object-to-row-index entries, and nothing is returned.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.torvevan.settings.model.realm.UserPrivacy.class);
        long tableNativePtr = table.getNativeTablePointer();
        UserPrivacyRealmProxy.ColumnInfo columnInfo = (UserPrivacyRealmProxy.ColumnInfo) realm.schema.getColumnInfo(com.torvevan.settings.model.realm.UserPrivacy.class);
        long pkColumnIndex = table.getPrimaryKey();
        com.torvevan.settings.model.realm.UserPrivacy object = null;
        // An empty iterator leaves the table and the cache untouched.
        while (objects.hasNext()) {
            object = (com.torvevan.settings.model.realm.UserPrivacy) objects.next();
            // An object already in cache, whether added earlier in this iterator or by the caller,
            // is skipped, so a repeated object is written once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
                    // A managed object at this Realm's path is recorded with its current row and
                    // is not rewritten.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getTableView().getIndex());
                    continue;
                }
                String primaryKeyValue = ((FollowingSettingsAccessor)object).realmGet$token();
                long rowIndex = -1L;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // In bulk insert a row with the same token is reused and its fields overwritten,
                // with no Table.throwDuplicatePrimaryKeyException call as in the single-object insert.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
                }
                // The cache entry is added before the field writes, matching insertOrUpdate.
                cache.put(object, rowIndex);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.sendSeenStatusIndex, rowIndex, ((FollowingSettingsAccessor)object).realmGet$sendSeenStatus(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.photosFollowingOnlyIndex, rowIndex, ((FollowingSettingsAccessor)object).realmGet$photosFollowingOnly(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.feedsFollowingOnlyIndex, rowIndex, ((FollowingSettingsAccessor)object).realmGet$feedsFollowingOnly(), false);
                String realmGet$dateLastUpdate = ((FollowingSettingsAccessor)object).realmGet$dateLastUpdate();
                if (realmGet$dateLastUpdate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dateLastUpdateIndex, rowIndex, realmGet$dateLastUpdate, false);
                } else {
                    // The explicit null here, as in insertOrUpdate, clears an old date on a reused
                    // row.
                    Table.nativeSetNull(tableNativePtr, columnInfo.dateLastUpdateIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.locationsFollowingOnlyIndex, rowIndex, ((FollowingSettingsAccessor)object).realmGet$locationsFollowingOnly(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.privateFollowingIndex, rowIndex, ((FollowingSettingsAccessor)object).realmGet$privateFollowing(), false);
            }
        }
    }

    /**
     * Builds an unmanaged UserPrivacy holding the same seven values, or returns null when
     * realmObject is null or currentDepth exceeds maxDepth. The cache maps each managed object to
     * its copy and the smallest depth at which it was copied.
     */
    public static com.torvevan.settings.model.realm.UserPrivacy createDetachedCopy(com.torvevan.settings.model.realm.UserPrivacy realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Example: with maxDepth 1, a call at depth 2 returns null and caches nothing.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.torvevan.settings.model.realm.UserPrivacy standaloneObject;
        if (cachedObject != null) {
            // Example: a copy cached at minDepth 3 and requested at depth 1 is filled again and
            // its minDepth lowered to 1; requested at depth 3 or 5, it is returned as cached.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.torvevan.settings.model.realm.UserPrivacy)cachedObject.object;
            }
            standaloneObject = (com.torvevan.settings.model.realm.UserPrivacy)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            standaloneObject = new com.torvevan.settings.model.realm.UserPrivacy();
            // The new copy is cached before its fields are set, and all seven fields are copied,
            // token included, unlike in update.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        }
        ((FollowingSettingsAccessor)standaloneObject).realmSet$token(((FollowingSettingsAccessor)realmObject).realmGet$token());
        ((FollowingSettingsAccessor)standaloneObject).realmSet$sendSeenStatus(((FollowingSettingsAccessor)realmObject).realmGet$sendSeenStatus());
        ((FollowingSettingsAccessor)standaloneObject).realmSet$photosFollowingOnly(((FollowingSettingsAccessor)realmObject).realmGet$photosFollowingOnly());
        ((FollowingSettingsAccessor)standaloneObject).realmSet$feedsFollowingOnly(((FollowingSettingsAccessor)realmObject).realmGet$feedsFollowingOnly());
        ((FollowingSettingsAccessor)standaloneObject).realmSet$dateLastUpdate(((FollowingSettingsAccessor)realmObject).realmGet$dateLastUpdate());
        ((FollowingSettingsAccessor)standaloneObject).realmSet$locationsFollowingOnly(((FollowingSettingsAccessor)realmObject).realmGet$locationsFollowingOnly());
        ((FollowingSettingsAccessor)standaloneObject).realmSet$privateFollowing(((FollowingSettingsAccessor)realmObject).realmGet$privateFollowing());
        return standaloneObject;
    }

    /**
     * Overwrites the six non-key fields of a managed object with those of newObject and returns
     * that object; token is left unchanged because the row was found by that key.
     */
    static com.torvevan.settings.model.realm.UserPrivacy update(Realm realm, com.torvevan.settings.model.realm.UserPrivacy realmObject, com.torvevan.settings.model.realm.UserPrivacy newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((FollowingSettingsAccessor)realmObject).realmSet$sendSeenStatus(((FollowingSettingsAccessor)newObject).realmGet$sendSeenStatus());
        ((FollowingSettingsAccessor)realmObject).realmSet$photosFollowingOnly(((FollowingSettingsAccessor)newObject).realmGet$photosFollowingOnly());
        ((FollowingSettingsAccessor)realmObject).realmSet$feedsFollowingOnly(((FollowingSettingsAccessor)newObject).realmGet$feedsFollowingOnly());
        ((FollowingSettingsAccessor)realmObject).realmSet$dateLastUpdate(((FollowingSettingsAccessor)newObject).realmGet$dateLastUpdate());
        ((FollowingSettingsAccessor)realmObject).realmSet$locationsFollowingOnly(((FollowingSettingsAccessor)newObject).realmGet$locationsFollowingOnly());
        ((FollowingSettingsAccessor)realmObject).realmSet$privateFollowing(((FollowingSettingsAccessor)newObject).realmGet$privateFollowing());
        return realmObject;
    }

    /**
     * Returns "Invalid object" once the row is no longer valid; otherwise it returns one brace
     * group per field, for example UserPrivacy =
     * [{token:abc},{sendSeenStatus:true},{photosFollowingOnly:0},...].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("UserPrivacy = [");
        stringBuilder.append("{token:");
        // A null token or dateLastUpdate prints as the word null.
        stringBuilder.append(realmGet$token() != null ? realmGet$token() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sendSeenStatus:");
        stringBuilder.append(realmGet$sendSeenStatus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{photosFollowingOnly:");
        stringBuilder.append(realmGet$photosFollowingOnly());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{feedsFollowingOnly:");
        stringBuilder.append(realmGet$feedsFollowingOnly());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dateLastUpdate:");
        stringBuilder.append(realmGet$dateLastUpdate() != null ? realmGet$dateLastUpdate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{locationsFollowingOnly:");
        stringBuilder.append(realmGet$locationsFollowingOnly());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{privateFollowing:");
        stringBuilder.append(realmGet$privateFollowing());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the tracker field directly, with no lazy initialization; the static methods read it
     * to compare the Realm path and to get the row index.
     */
    @Override
    public QueryResultTracker realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm path, the table name and the row index, so two proxies for the same row in
     * the same Realm hash alike, matching equals.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getSharedRealm().getPath();
        String tableName = proxyState.getTableView().getTable().getName();
        long rowIndex = proxyState.getTableView().getIndex();

        // The hash starts at 17 and multiplies by 31 for each part: with null path and table names
        // and row 5, the result is 17*31*31 + 5 = 16337 + 5 = 16342.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits: index 5 gives 5, while index 2^32 + 1 gives
        // (2^32 + 1) ^ 1 = 2^32, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they share the class, Realm path, table name and row index; field
     * values are not compared.
     */
    @Override
    @SuppressWarnings("all")
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means a plain UserPrivacy never equals a proxy, even if both
        // hold the same values.
        if (o == null || getClass() != o.getClass()) return false;

        UserPrivacyRealmProxy aUserPrivacy = (UserPrivacyRealmProxy)o;

        String realmName = proxyState.getSharedRealm().getPath();
        String otherRealmName = aUserPrivacy.proxyState.getSharedRealm().getPath();
        // The path comparison treats two null paths as equal, and a null path as unequal to any
        // non-null one.
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null)  return false;

        String tableName = proxyState.getTableView().getTable().getName();
        String otherTableName = aUserPrivacy.proxyState.getTableView().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null)  return false;

        // The row index is compared last, after the cheaper checks on identity, class and names.
        if (proxyState.getTableView().getIndex() != aUserPrivacy.proxyState.getTableView().getIndex()) return false;
        return true;
    }

}
