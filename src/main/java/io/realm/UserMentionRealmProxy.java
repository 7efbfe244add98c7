/*
 * Backs a UserMention with one row of the class_UserMention table, reading and writing its text
 * string and its range and user links through column indices resolved by name. Every instance
 * accessor first calls initialize if needed, and initialize takes the Realm, row, excluded field
 * names and deferred flag from the context returned by BaseRealm.objectContext. Static methods
 * build or check the schema and table, copy plain mentions into a Realm together with their linked
 * Range and User, insert them as raw rows, and make detached copies. Each of these methods threads
 * a cache map through, so a linked object reached twice is written or copied once.
 */
package io.realm;

import com.torvevan.feed.model.realm.Range;
import com.torvevan.feed.model.realm.UserMention;
import com.torvevan.user.model.realm.User;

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

import unnamed.MentionAccessor;
import unnamed.QueryResultTracker;
import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

/**
 * Each instance stands for one row rather than for field values: equals and hashCode use the Realm
 * path, the table name and the row index. Field access goes through the MentionAccessor
 * realmGet$/realmSet$ methods, which the static copy methods also use on plain UserMention
 * objects.
 */
public class UserMentionRealmProxy extends UserMention
        implements RealmObjectProxy, MentionAccessor {

    // Column indices of the UserMention table.
    static final class ColumnInfo extends io.realm.internal.ColumnInfo
            implements Cloneable {

        /**
         * Filled by name lookup in the constructor, so they follow the column order actually found
         * in the file, not the order the fields are declared in.
         */
        public long textIndex;
        public long rangeIndex;
        public long userIndex;

        /**
         * Delegates to copyColumnInfo, which casts the base copy back to this subtype so the three
         * index fields come along.
         */
        @Override
        public io.realm.internal.ColumnInfo copy() {
            return copyColumnInfo();
        }

        /**
         * Overwrites this instance in place; the cast throws ClassCastException if rawSrc is a
         * ColumnInfo of another class. The name-to-index map is replaced too, so it stays in step
         * with the three fields.
         */
        @Override
        public final void copyColumnInfoFrom(io.realm.internal.ColumnInfo rawSrc) {
            final ColumnInfo src = (ColumnInfo) rawSrc;
            this.textIndex = src.textIndex;
            this.rangeIndex = src.rangeIndex;
            this.userIndex = src.userIndex;

            setIndicesMap(src.getIndicesMap());
        }

        public final ColumnInfo copyColumnInfo() {
            return (ColumnInfo) super.copy();
        }

        /**
         * Gives the same result as copy without going through Object.clone.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return copyColumnInfo();
        }

        /**
         * Resolves text, range and user by name and records each in a map sized for the three
         * fields, so direct field access and lookup by name give the same index.
         */
        ColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(3);
            this.textIndex = getValidColumnIndex(path, table, "UserMention", "text");
            indicesMap.put("text", this.textIndex);
            this.rangeIndex = getValidColumnIndex(path, table, "UserMention", "range");
            indicesMap.put("range", this.rangeIndex);
            this.userIndex = getValidColumnIndex(path, table, "UserMention", "user");
            indicesMap.put("user", this.userIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Set by initialize from the object context; the cast there assumes that context was prepared
     * for UserMention.
     */
    private UserMentionRealmProxy.ColumnInfo columnInfo;
    /**
     * Holds the shared Realm, the backing row, the excluded field names and the deferred flag;
     * every accessor checks it for null and calls initialize first.
     */
    private QueryResultTracker<UserMention> proxyState;
    /**
     * Field names in declaration order, wrapped unmodifiable so the shared static list cannot be
     * changed by callers.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("text");
        fieldNames.add("range");
        fieldNames.add("user");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The null check matters because the accessors are overridden methods: if one runs during
     * superclass construction it has already called initialize. Otherwise initialize runs here,
     * capturing the object context current at construction time, and release is then called on the
     * tracker.
     */
    UserMentionRealmProxy() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.release();
    }

    /**
     * Reads all state from one BaseRealm.objectContext.get() call, so the proxy is bound to
     * whichever row and Realm that context holds at the moment of the first call.
     */
    private void initialize() {
        final BaseRealm.RealmObjectContext context =
                BaseRealm.objectContext.get();
        this.columnInfo =
                (UserMentionRealmProxy.ColumnInfo) context.getColumnInfo();
        this.proxyState =
                new QueryResultTracker<UserMention>(UserMention.class, this);
        this.proxyState.setSharedRealm(context.getRealm());
        this.proxyState.setTableView(context.getRow());
        // The excluded names are consulted only by the deferred branch of the link setters, which
        // skip a link listed here.
        this.proxyState.setFieldNames(context.getExcludeFields());
        this.proxyState.setDeferred(context.getAcceptDefaultValue());
    }

    /**
     * Checks the Realm is still valid before every read, then reads the text cell of the bound row
     * by its resolved column index.
     */
    public String realmGet$text() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.getSharedRealm().checkIfValid();
        return proxyState.getTableView().getString(columnInfo.textIndex);
    }

    /**
     * Two modes. While the tracker is active, the value is written only if it is also deferred,
     * through the row's Table with a trailing true flag; active but not deferred, the call does
     * nothing. When not active, the Realm is checked for validity and the row is written directly.
     * In both modes null goes through setNull rather than setString.
     */
    public void realmSet$text(String value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                final Row row = proxyState.getTableView();
                if (value == null) {
                    row.getTable().setNull(columnInfo.textIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.textIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getSharedRealm().checkIfValid();
            if (value == null) {
                proxyState.getTableView().setNull(columnInfo.textIndex);
            } else {
                proxyState.getTableView().setString(columnInfo.textIndex, value);
            }
        }
    }

    /**
     * A null link returns null; otherwise the linked row index from getLink is handed to the
     * shared Realm's get for Range, with false and an empty excluded-field list.
     */
    public Range realmGet$range() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.getSharedRealm().checkIfValid();
        if (proxyState.getTableView().isNullLink(columnInfo.rangeIndex)) {
            return null;
        }
        return proxyState.getSharedRealm().get(Range.class, proxyState.getTableView().getLink(columnInfo.rangeIndex), false, Collections.<String>emptyList());
    }

    /**
     * Deferred mode skips the field when "range" is excluded, and copies an unmanaged Range into
     * this Realm with copyToRealm first, so the link always targets a managed row. Direct mode
     * instead rejects an unmanaged value. In both, a non-null target must be valid and belong to
     * the very same shared Realm instance, otherwise IllegalArgumentException is thrown.
     */
    public void realmSet$range(Range value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                if (!proxyState.getFieldNames().contains("range")) {
                    Range rangeObj = null;
                    if (value != null) {
                        rangeObj = value;
                        if (!RealmObject.isManaged(value)) {
                            // copyToRealm returns a managed copy; the caller's value itself stays
                            // unmanaged, and the link points at the copy.
                            rangeObj = ((Realm) proxyState.getSharedRealm()).copyToRealm(value);
                        }
                    }
                    final Row row = proxyState.getTableView();
                    if (rangeObj == null) {
                        row.nullifyLink(columnInfo.rangeIndex);
                    } else {
                        if (!RealmObject.isValid(rangeObj)) {
                            throw new IllegalArgumentException("'value' is not a valid managed object.");
                        }
                        // Compared by reference, so another Realm instance on the same file still
                        // counts as a different Realm here.
                        if (((RealmObjectProxy) rangeObj).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm()) {
                            throw new IllegalArgumentException("'value' belongs to a different Realm.");
                        }
                        // The link stores the target's row index within its own table, taken from
                        // the target proxy's tracker.
                        row.getTable().setLink(columnInfo.rangeIndex, row.getIndex(), ((RealmObjectProxy) rangeObj).realmGet$proxyState().getTableView().getIndex(), true);
                    }
                }
            }
        } else {
            // Null clears the link with nullifyLink; a non-null value goes through three checks
            // before setLink.
            proxyState.getSharedRealm().checkIfValid();
            if (value == null) {
                proxyState.getTableView().nullifyLink(columnInfo.rangeIndex);
            } else {
                if (!RealmObject.isManaged(value)) {
                    throw new IllegalArgumentException("'value' is not a valid managed object.");
                }
                if (!RealmObject.isValid(value)) {
                    throw new IllegalArgumentException("'value' is not a valid managed object.");
                }
                if (((RealmObjectProxy) value).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm()) {
                    throw new IllegalArgumentException("'value' belongs to a different Realm.");
                }
                proxyState.getTableView().setLink(columnInfo.rangeIndex, ((RealmObjectProxy) value).realmGet$proxyState().getTableView().getIndex());
            }
        }
    }

    /**
     * Same scheme as realmGet$range: null link gives null, otherwise the Realm resolves the linked
     * row as a User.
     */
    public User realmGet$user() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.getSharedRealm().checkIfValid();
        if (proxyState.getTableView().isNullLink(columnInfo.userIndex)) {
            return null;
        }
        return proxyState.getSharedRealm().get(User.class, proxyState.getTableView().getLink(columnInfo.userIndex), false, Collections.<String>emptyList());
    }

    /**
     * Mirrors realmSet$range for the user link: deferred mode copies an unmanaged User in unless
     * "user" is excluded, direct mode rejects it, and both require a valid target from the same
     * shared Realm instance.
     */
    public void realmSet$user(User value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                if (!proxyState.getFieldNames().contains("user")) {
                    User userObj = null;
                    if (value != null) {
                        userObj = value;
                        if (!RealmObject.isManaged(value)) {
                            userObj = ((Realm) proxyState.getSharedRealm()).copyToRealm(value);
                        }
                    }
                    final Row row = proxyState.getTableView();
                    if (userObj == null) {
                        row.nullifyLink(columnInfo.userIndex);
                    } else {
                        if (!RealmObject.isValid(userObj)) {
                            throw new IllegalArgumentException("'value' is not a valid managed object.");
                        }
                        if (((RealmObjectProxy) userObj).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm()) {
                            throw new IllegalArgumentException("'value' belongs to a different Realm.");
                        }
                        row.getTable().setLink(columnInfo.userIndex, row.getIndex(), ((RealmObjectProxy) userObj).realmGet$proxyState().getTableView().getIndex(), true);
                    }
                }
            }
        } else {
            proxyState.getSharedRealm().checkIfValid();
            if (value == null) {
                proxyState.getTableView().nullifyLink(columnInfo.userIndex);
            } else {
                if (!RealmObject.isManaged(value)) {
                    throw new IllegalArgumentException("'value' is not a valid managed object.");
                }
                if (!RealmObject.isValid(value)) {
                    throw new IllegalArgumentException("'value' is not a valid managed object.");
                }
                if (((RealmObjectProxy) value).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm()) {
                    throw new IllegalArgumentException("'value' belongs to a different Realm.");
                }
                proxyState.getTableView().setLink(columnInfo.userIndex, ((RealmObjectProxy) value).realmGet$proxyState().getTableView().getIndex());
            }
        }
    }

    /**
     * Builds the UserMention schema only when it is absent, creating the Range and User schemas
     * first when missing because the object properties need schema.get to return them. An existing
     * UserMention schema is returned as is, without checking its properties.
     */
    public static RealmObjectSchema createSchema(RealmSchema schema) {
        RealmObjectSchema realmObjectSchema;
        if (!schema.contains("UserMention")) {
            realmObjectSchema = schema.create("UserMention");
            realmObjectSchema.add(new Property("text", RealmFieldType.STRING, false, false, false));
            if (!schema.contains("Range")) {
                RangeRealmProxy.createSchema(schema);
            }
            realmObjectSchema.add(new Property("range", RealmFieldType.OBJECT, schema.get("Range")));
            if (!schema.contains("User")) {
                UserRealmProxy.createRealmObjectSchema(schema);
            }
            realmObjectSchema.add(new Property("user", RealmFieldType.OBJECT, schema.get("User")));
        } else {
            realmObjectSchema = schema.get("UserMention");
        }
        return realmObjectSchema;
    }

    /**
     * Follows the same order as createSchema: text is added as a nullable string, and the Range
     * and User tables are created before their link columns so addColumnLink has a target table.
     * An existing class_UserMention table is returned without checking its columns.
     */
    public static Table createTable(SharedRealm sharedRealm) {
        Table table;
        if (!sharedRealm.hasTable("class_UserMention")) {
            table = sharedRealm.getTable("class_UserMention");
            table.addColumn(RealmFieldType.STRING, "text", true);
            if (!sharedRealm.hasTable("class_Range")) {
                RangeRealmProxy.createTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "range", sharedRealm.getTable("class_Range"));
            if (!sharedRealm.hasTable("class_User")) {
                UserRealmProxy.createTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "user", sharedRealm.getTable("class_User"));
            table.setPrimaryKey("");
        } else {
            table = sharedRealm.getTable("class_UserMention");
        }
        return table;
    }

    /**
     * Checks an existing class_UserMention table against the three expected fields and returns its
     * resolved ColumnInfo, throwing RealmMigrationNeededException on the first mismatch. Example:
     * a table with 4 columns passes the count check only when allowExtraColumns is true, and then
     * only logs at debug level; a table with 2 columns always fails.
     */
    public static UserMentionRealmProxy.ColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (sharedRealm.hasTable("class_UserMention")) {
            Table table = sharedRealm.getTable("class_UserMention");
            final long columnCount = table.getColumnCount();
            if (columnCount != 3) {
                if (columnCount < 3) {
                    throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 3 but was " + columnCount);
                }
                if (allowExtraColumns) {
                    RealmLog.debug("Field count is more than expected - expected 3 but was %1$d", columnCount);
                } else {
                    throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 3 but was " + columnCount);
                }
            }
            // Collects every column, extras included, into a name-to-type map so the checks below
            // work by name and not by position.
            Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
            for (long i = 0; i < columnCount; i++) {
                columnTypes.put(table.getColumnName(i), table.getColumnType(i));
            }

            // Built before the per-field checks because the nullability and link-target checks
            // below need the resolved column indices.
            final UserMentionRealmProxy.ColumnInfo columnInfo = new UserMentionRealmProxy.ColumnInfo(sharedRealm.getPath(), table);

            // The mention type declares no primary key, so any primary key found on the table is a
            // mismatch.
            if (table.hasPrimaryKey()) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
            }
            if (!columnTypes.containsKey("text")) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'text' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("text") != RealmFieldType.STRING) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'text' in existing Realm file.");
            }
            // The text column must be nullable, matching createTable, which adds it with nullable
            // set to true.
            if (!table.isColumnNullable(columnInfo.textIndex)) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Field 'text' is required. Either set @Required to field 'text' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("range")) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'range' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("range") != RealmFieldType.OBJECT) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Range' for field 'range'");
            }
            // A link column is accepted only if its type is OBJECT, the target class table exists,
            // and the table it links to has the same schema as that class table.
            if (!sharedRealm.hasTable("class_Range")) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_Range' for field 'range'");
            }
            Table table_1 = sharedRealm.getTable("class_Range");
            if (!table.getLinkTarget(columnInfo.rangeIndex).hasSameSchema(table_1)) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'range': '" + table.getLinkTarget(columnInfo.rangeIndex).getName() + "' expected - was '" + table_1.getName() + "'");
            }
            if (!columnTypes.containsKey("user")) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'user' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("user") != RealmFieldType.OBJECT) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'User' for field 'user'");
            }
            // Same three checks for the user link, against class_User.
            if (!sharedRealm.hasTable("class_User")) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_User' for field 'user'");
            }
            Table table_2 = sharedRealm.getTable("class_User");
            if (!table.getLinkTarget(columnInfo.userIndex).hasSameSchema(table_2)) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'user': '" + table.getLinkTarget(columnInfo.userIndex).getName() + "' expected - was '" + table_2.getName() + "'");
            }
            return columnInfo;
        } else {
            throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "The 'UserMention' class is missing from the schema for this Realm.");
        }
    }

    public static String getTableName() {
        return "class_UserMention";
    }

    /**
     * Returns a managed UserMention for object. A proxy whose Realm is on another thread is
     * rejected; one already managed by a Realm at the same path is returned unchanged; an object
     * already copied in this operation returns its cached copy; anything else goes to copy. The
     * update flag is only forwarded to the nested Range and User copies.
     */
    public static UserMention copyOrUpdate(Realm realm, UserMention object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A proxy whose shared Realm is null fails both path checks and is treated like a plain
        // object.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cache maps source objects to the managed copies made earlier in the same copy
        // operation.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (UserMention) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Copies field by field through MentionAccessor, so newObject may be a plain UserMention or a
     * proxy from another Realm. Each nested Range or User comes from the cache if already copied,
     * otherwise from its own copyOrUpdate; a null link is written as null.
     */
    public static UserMention copy(Realm realm, UserMention newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (UserMention) cachedRealmObject;
        } else {
            UserMention realmObject = realm.createObjectInternal(UserMention.class, false, Collections.<String>emptyList());
            // Registered before the links are copied, so a chain of links leading back to
            // newObject reuses this row instead of recursing without end.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((MentionAccessor) realmObject).realmSet$text(((MentionAccessor) newObject).realmGet$text());

            // The text value is copied before this point; the range link is resolved next and then
            // the user link.
            Range rangeObj = ((MentionAccessor) newObject).realmGet$range();
            if (rangeObj != null) {
                Range cacherange = (Range) cache.get(rangeObj);
                if (cacherange != null) {
                    ((MentionAccessor) realmObject).realmSet$range(cacherange);
                } else {
                    ((MentionAccessor) realmObject).realmSet$range(RangeRealmProxy.copyOrUpdate(realm, rangeObj, update, cache));
                }
            } else {
                ((MentionAccessor) realmObject).realmSet$range(null);
            }

            User userObj = ((MentionAccessor) newObject).realmGet$user();
            if (userObj != null) {
                User cacheuser = (User) cache.get(userObj);
                if (cacheuser != null) {
                    ((MentionAccessor) realmObject).realmSet$user(cacheuser);
                } else {
                    ((MentionAccessor) realmObject).realmSet$user(UserRealmProxy.copyOrUpdate(realm, userObj, update, cache));
                }
            } else {
                ((MentionAccessor) realmObject).realmSet$user(null);
            }
            return realmObject;
        }
    }

    /**
     * Writes object as a new row through native table calls without creating proxies, and returns
     * the row index. An object already managed by a Realm at this path returns its existing index
     * and writes nothing. Null text and null links are left untouched in the fresh row, whereas
     * insertOrUpdate writes the nulls explicitly.
     */
    public static long insert(Realm realm, UserMention object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getTableView().getIndex();
        }
        final long tableNativePtr = realm.getTable(UserMention.class).getNativeTablePointer();
        final UserMentionRealmProxy.ColumnInfo columnInfo = (UserMentionRealmProxy.ColumnInfo) realm.schema.getColumnInfo(UserMention.class);
        // Adds exactly one empty row; its index becomes the mention's identity in the cache and
        // the return value.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        // Cached before the links are written, so a link cycle back to this mention resolves to
        // rowIndex instead of inserting again.
        cache.put(object, rowIndex);
        String realmGet$text = ((MentionAccessor) object).realmGet$text();
        if (realmGet$text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.textIndex, rowIndex, realmGet$text, false);
        }

        Range rangeObj = ((MentionAccessor) object).realmGet$range();
        if (rangeObj != null) {
            // A Range already written during this batch is linked by its cached row index; only an
            // unseen one is inserted.
            Long cacherange = cache.get(rangeObj);
            if (cacherange == null) {
                cacherange = RangeRealmProxy.insert(realm, rangeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.rangeIndex, rowIndex, cacherange, false);
        }

        User userObj = ((MentionAccessor) object).realmGet$user();
        if (userObj != null) {
            Long cacheuser = cache.get(userObj);
            if (cacheuser == null) {
                cacheuser = UserRealmProxy.insert(realm, userObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.userIndex, rowIndex, cacheuser, false);
        }
        return rowIndex;
    }

    /**
     * Same flow as insert, except that null text and null links are written explicitly and nested
     * objects go through insertOrUpdate. Since validateTable rejects any primary key on this
     * table, there is no existing row to match, and each unmanaged object not yet in the cache
     * gets a new row.
     */
    public static long insertOrUpdate(Realm realm, UserMention object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getTableView().getIndex();
        }
        final long tableNativePtr = realm.getTable(UserMention.class).getNativeTablePointer();
        final UserMentionRealmProxy.ColumnInfo columnInfo = (UserMentionRealmProxy.ColumnInfo) realm.schema.getColumnInfo(UserMention.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        String realmGet$text = ((MentionAccessor) object).realmGet$text();
        if (realmGet$text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.textIndex, rowIndex, realmGet$text, false);
        } else {
            // Writing null explicitly makes the stored cell match the object's null text rather
            // than depending on the new row's initial contents.
            Table.nativeSetNull(tableNativePtr, columnInfo.textIndex, rowIndex, false);
        }

        Range rangeObj = ((MentionAccessor) object).realmGet$range();
        if (rangeObj != null) {
            Long cacherange = cache.get(rangeObj);
            if (cacherange == null) {
                cacherange = RangeRealmProxy.insertOrUpdate(realm, rangeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.rangeIndex, rowIndex, cacherange, false);
        } else {
            // A null range explicitly clears the link of the new row.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.rangeIndex, rowIndex);
        }

        User userObj = ((MentionAccessor) object).realmGet$user();
        if (userObj != null) {
            Long cacheuser = cache.get(userObj);
            if (cacheuser == null) {
                cacheuser = UserRealmProxy.insertOrUpdate(realm, userObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.userIndex, rowIndex, cacheuser, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.userIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: fetches the native table pointer and ColumnInfo once, then
     * handles each object from the iterator. An object already in the cache is skipped, so a
     * duplicate in the iterator is written once. Nested Range and User objects go through their
     * insertOrUpdate with the same cache.
     */
    public static void insertAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        final long tableNativePtr = realm.getTable(UserMention.class).getNativeTablePointer();
        final UserMentionRealmProxy.ColumnInfo columnInfo = (UserMentionRealmProxy.ColumnInfo) realm.schema.getColumnInfo(UserMention.class);
        UserMention object = null;
        while (objects.hasNext()) {
            object = (UserMention) objects.next();
            if (!cache.containsKey(object)) {
                // A mention already managed at this path only has its existing row index recorded,
                // so later links to it reuse that row.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getTableView().getIndex());
                    continue;
                }
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                String realmGet$text = ((MentionAccessor) object).realmGet$text();
                if (realmGet$text != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.textIndex, rowIndex, realmGet$text, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.textIndex, rowIndex, false);
                }

                Range rangeObj = ((MentionAccessor) object).realmGet$range();
                if (rangeObj != null) {
                    Long cacherange = cache.get(rangeObj);
                    if (cacherange == null) {
                        cacherange = RangeRealmProxy.insertOrUpdate(realm, rangeObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.rangeIndex, rowIndex, cacherange, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.rangeIndex, rowIndex);
                }

                User userObj = ((MentionAccessor) object).realmGet$user();
                if (userObj != null) {
                    Long cacheuser = cache.get(userObj);
                    if (cacheuser == null) {
                        cacheuser = UserRealmProxy.insertOrUpdate(realm, userObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.userIndex, rowIndex, cacheuser, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.userIndex, rowIndex);
                }
            }
        }
    }

    /**
     * Makes an unmanaged UserMention holding the text and, with currentDepth + 1, detached copies
     * of the linked Range and User. Returns null for a null object or when currentDepth exceeds
     * maxDepth; for example currentDepth 2 with maxDepth 1 returns null at once.
     */
    public static UserMention createDetachedCopy(UserMention realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData cachedObject = cache.get(realmObject);
        UserMention standaloneObject;
        if (cachedObject != null) {
            // An object met again at the same or a deeper level reuses its cached copy. Met at a
            // shallower level, the copy is refilled so its links reach further. Example: cached
            // with minDepth 2 and reached again at depth 1, the fields are copied again and
            // minDepth becomes 1; reached at depth 3, the cached copy is returned as is.
            if (currentDepth >= cachedObject.minDepth) {
                return (UserMention) cachedObject.object;
            }
            standaloneObject = (UserMention) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            // Cached before its links are copied, so a cycle leading back to this mention finds
            // the cached entry instead of recursing.
            standaloneObject = new UserMention();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        }
        ((MentionAccessor) standaloneObject).realmSet$text(((MentionAccessor) realmObject).realmGet$text());
        ((MentionAccessor) standaloneObject).realmSet$range(RangeRealmProxy.createDetachedCopy(((MentionAccessor) realmObject).realmGet$range(), currentDepth + 1, maxDepth, cache));
        ((MentionAccessor) standaloneObject).realmSet$user(UserRealmProxy.createDetachedCopy(((MentionAccessor) realmObject).realmGet$user(), currentDepth + 1, maxDepth, cache));
        return standaloneObject;
    }

    /**
     * The setters read the same method on Range and User proxies to get the linked row index and
     * Realm.
     */
    @Override
    public QueryResultTracker realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Follows the 17/31 scheme over the same three values equals compares, so equal proxies hash
     * alike. The long row index is folded to an int by XOR-ing its upper 32 bits into the lower
     * ones; for example row index 5 contributes 5.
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
     * Two proxies are equal when they share Realm path, table name and row index, even as
     * different Java objects. A plain UserMention never equals a proxy, because getClass must
     * match exactly.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UserMentionRealmProxy aUserMention = (UserMentionRealmProxy)o;

        String path = proxyState.getSharedRealm().getPath();
        String otherPath = aUserMention.proxyState.getSharedRealm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getTableView().getTable().getName();
        String otherTableName = aUserMention.proxyState.getTableView().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Paths and table names already match at this point, so the row index alone decides.
        if (proxyState.getTableView().getIndex() != aUserMention.proxyState.getTableView().getIndex()) {
            return false;
        }

        return true;
    }

}
