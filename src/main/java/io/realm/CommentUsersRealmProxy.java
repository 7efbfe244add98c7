/*
 * Maps CommentUsers objects onto rows of the class_CommentUsers table. The nested ColumnInfo
 * records each field's column index. validateTable builds that index record and checks it against
 * an existing file, while createTable and createObjectSchema build the table and schema when they
 * are absent. Each instance pulls its realm, row and column indices from BaseRealm's object
 * context, after which the field getters and setters read and write that row. The static
 * copyOrUpdate, copy, insert, insertOrUpdate, insertAll, createDetachedCopy and
 * updateEmbeddedObject move data between unmanaged objects and rows, using a cache so an object
 * reached twice maps to one row, and they pass linked UserMention values through
 * UserMentionRealmProxy.
 */
package io.realm;

import com.torvevan.feed.model.realm.CommentUsers;
import com.torvevan.feed.model.realm.UserMention;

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

import unnamed.CommentUsersAccessor;
import unnamed.QueryResultTracker;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

/**
 * Each instance is bound to one row, and the overridden accessors send every field read and write
 * through proxyState to that row.
 */
public class CommentUsersRealmProxy extends CommentUsers
  implements RealmObjectProxy, CommentUsersAccessor {

    /**
     * Holds the column index of each CommentUsers field for one opened table; copyColumnInfoFrom
     * overwrites an instance from another, and copy and clone produce a second instance through
     * the parent's copy.
     */
    static final class ColumnInfo extends io.realm.internal.ColumnInfo implements Cloneable {

        /**
         * Column positions are looked up by field name in the constructor, not assumed from
         * declaration order, so a file whose columns sit in a different order still maps
         * correctly.
         */
        public long commentIdIndex;
        public long commentIndex;
        public long mediaIndex;
        public long userIdIndex;
        public long fullnameIndex;
        public long mentionedUsersIndex;

        /**
         * Looks up each of the six field names in the table at the given path, storing every index
         * both in its typed field and in a name-to-index map sized for six entries.
         */
        ColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(6);
            this.commentIdIndex = getValidColumnIndex(path, table, "CommentUsers", "commentId");
            indicesMap.put("commentId", commentIdIndex);
            this.commentIndex = getValidColumnIndex(path, table, "CommentUsers", "comment");
            indicesMap.put("comment", commentIndex);
            this.mediaIndex = getValidColumnIndex(path, table, "CommentUsers", "media");
            indicesMap.put("media", mediaIndex);
            this.userIdIndex = getValidColumnIndex(path, table, "CommentUsers", "userId");
            indicesMap.put("userId", userIdIndex);
            this.fullnameIndex = getValidColumnIndex(path, table, "CommentUsers", "fullname");
            indicesMap.put("fullname", fullnameIndex);
            this.mentionedUsersIndex = getValidColumnIndex(path, table, "CommentUsers", "mentionedUsers");
            indicesMap.put("mentionedUsers", mentionedUsersIndex);

            // Passes the name map to the parent ColumnInfo so lookups by field name give the same
            // indices as the typed fields.
            setIndicesMap(indicesMap);
        }

        @Override
        public final void copyColumnInfoFrom(io.realm.internal.ColumnInfo src) {
            final ColumnInfo src2 = (ColumnInfo) src;
            commentIdIndex = src2.commentIdIndex;
            commentIndex = src2.commentIndex;
            mediaIndex = src2.mediaIndex;
            userIdIndex = src2.userIdIndex;
            fullnameIndex = src2.fullnameIndex;
            mentionedUsersIndex = src2.mentionedUsersIndex;

            setIndicesMap(src2.getIndicesMap());
        }

        @Override
        public final ColumnInfo copy() {
            return (ColumnInfo) super.copy();
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return copy();
        }
    }
    /**
     * Column indices for this object's table, taken from the object context in initialize(); every
     * field getter and setter reads its column position from here.
     */
    private CommentUsersRealmProxy.ColumnInfo columnInfo;
    /**
     * Set by initialize(). The accessors check it for null because CommentUsers' constructor runs
     * before this class's constructor body and may call overridden accessors first.
     */
    private QueryResultTracker<CommentUsers> proxyState;
    /**
     * Cached managed list for mentionedUsers, built on the first read so that later reads return
     * the same list object.
     */
    private RealmList<UserMention> mentionedUsersList;
    /**
     * The six persisted field names, in the same order the ColumnInfo constructor and createTable
     * use, wrapped as unmodifiable so callers cannot change the shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("commentId");
        fieldNames.add("comment");
        fieldNames.add("media");
        fieldNames.add("userId");
        fieldNames.add("fullname");
        fieldNames.add("mentionedUsers");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Binds the new proxy to whatever row BaseRealm's object context holds at that moment, so
     * callers must set the context before constructing and clear it afterwards, as copyOrUpdate
     * does.
     */
    CommentUsersRealmProxy() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.release();
    }

    /**
     * Copies the realm, row and column info from the object context into a new tracker. The
     * context's accept-default flag goes to setDeferred and its exclude-field list goes to
     * setFieldNames, which realmSet$mentionedUsers later checks before writing.
     */
    private void initialize() {
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext)BaseRealm.objectContext.get();
        columnInfo = (CommentUsersRealmProxy.ColumnInfo) context.getColumnInfo();
        proxyState = new QueryResultTracker<CommentUsers>(CommentUsers.class, this);
        proxyState.setSharedRealm(context.getRealm());
        proxyState.setTableView(context.getRow());
        proxyState.setDeferred(context.getAcceptDefaultValue());
        proxyState.setFieldNames(context.getExcludeFields());
    }

    /**
     * Each field getter follows this shape: initialize if needed, call checkIfValid on the shared
     * realm, then read the column at its stored index from the bound row.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$commentId() {
        if (proxyState == null) {
            initialize();
        }

        proxyState.getSharedRealm().checkIfValid();
        return proxyState.getTableView().getString(columnInfo.commentIdIndex);
    }

    /**
     * The primary key is never written through this setter. When isActive() is false the realm is
     * checked and a RealmException is thrown; when it is true the call returns without touching
     * the row. The key is instead supplied when the row is created, as copy() does through
     * createObjectInternal.
     */
    @Override
    public void realmSet$commentId(String value) {
        if (proxyState == null) {
            initialize();
        }

        if (!proxyState.isActive()) {
            proxyState.getSharedRealm().checkIfValid();
            throw new RealmException("Primary key field 'commentId' cannot be changed after object was created.");
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$comment() {
        if (proxyState == null) {
            initialize();
        }

        proxyState.getSharedRealm().checkIfValid();
        return proxyState.getTableView().getString(columnInfo.commentIndex);
    }

    /**
     * Writes go one of two ways. When isActive() is true, the write happens only if isLoaded() is
     * also true, and it goes through the row's table using the row index plus an extra true flag.
     * Otherwise the realm is checked and the row is written directly. A null value stores null,
     * not an empty string.
     */
    @Override
    public void realmSet$comment(String value) {
        if (proxyState == null) {
            initialize();
        }

        if (proxyState.isActive()) {
            if (proxyState.isLoaded()) {
                Row row = proxyState.getTableView();
                if (value == null) {
                    row.getTable().setNull(columnInfo.commentIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.commentIndex, row.getIndex(), value, true);
                }
            }
        } else {
            // Direct path: checkIfValid runs before any column is touched, so a failing check
            // stops the call with nothing written.
            proxyState.getSharedRealm().checkIfValid();
            if (value == null) {
                proxyState.getTableView().setNull(columnInfo.commentIndex);
            } else {
                proxyState.getTableView().setString(columnInfo.commentIndex, value);
            }
        }
    }

    /**
     * Same read pattern as the other string getters, applied to the media column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$media() {
        if (proxyState == null) {
            initialize();
        }

        proxyState.getSharedRealm().checkIfValid();
        return proxyState.getTableView().getString(columnInfo.mediaIndex);
    }

    /**
     * Same two-way write as realmSet$comment, applied to the media column; null stores null.
     */
    @Override
    public void realmSet$media(String value) {
        if (proxyState == null) {
            initialize();
        }

        if (proxyState.isActive()) {
            if (proxyState.isLoaded()) {
                Row row = proxyState.getTableView();
                if (value == null) {
                    row.getTable().setNull(columnInfo.mediaIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.mediaIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getSharedRealm().checkIfValid();
            if (value == null) {
                proxyState.getTableView().setNull(columnInfo.mediaIndex);
            } else {
                proxyState.getTableView().setString(columnInfo.mediaIndex, value);
            }
        }
    }

    /**
     * Same read pattern as the other string getters, applied to the userId column; userId is an
     * ordinary column here, not the key.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$userId() {
        if (proxyState == null) {
            initialize();
        }

        proxyState.getSharedRealm().checkIfValid();
        return proxyState.getTableView().getString(columnInfo.userIdIndex);
    }

    /**
     * Same two-way write as realmSet$comment, applied to the userId column.
     */
    @Override
    public void realmSet$userId(String value) {
        if (proxyState == null) {
            initialize();
        }

        if (proxyState.isActive()) {
            if (proxyState.isLoaded()) {
                Row row = proxyState.getTableView();
                if (value == null) {
                    row.getTable().setNull(columnInfo.userIdIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.userIdIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getSharedRealm().checkIfValid();
            if (value == null) {
                proxyState.getTableView().setNull(columnInfo.userIdIndex);
            } else {
                proxyState.getTableView().setString(columnInfo.userIdIndex, value);
            }
        }
    }

    /**
     * Same read pattern as the other string getters, applied to the fullname column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$fullname() {
        if (proxyState == null) {
            initialize();
        }

        proxyState.getSharedRealm().checkIfValid();
        return proxyState.getTableView().getString(columnInfo.fullnameIndex);
    }

    /**
     * Same two-way write as realmSet$comment, applied to the fullname column.
     */
    @Override
    public void realmSet$fullname(String value) {
        if (proxyState == null) {
            initialize();
        }

        if (proxyState.isActive()) {
            if (proxyState.isLoaded()) {
                Row row = proxyState.getTableView();
                if (value == null) {
                    row.getTable().setNull(columnInfo.fullnameIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.fullnameIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getSharedRealm().checkIfValid();
            if (value == null) {
                proxyState.getTableView().setNull(columnInfo.fullnameIndex);
            } else {
                proxyState.getTableView().setString(columnInfo.fullnameIndex, value);
            }
        }
    }

    /**
     * Returns a RealmList backed by the row's link list rather than a detached copy, so adding or
     * removing items through it changes the stored links.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<UserMention> realmGet$mentionedUsers() {
        if (proxyState == null) {
            initialize();
        }

        proxyState.getSharedRealm().checkIfValid();
        // use the cached value if available
        if (mentionedUsersList != null) {
            return mentionedUsersList;
        } else {
            // First read only: fetch the link list for the mentionedUsers column and wrap it with
            // this realm; storing the wrapper means later reads skip this lookup.
            LinkView linkView = proxyState.getTableView().getLinkList(columnInfo.mentionedUsersIndex);
            mentionedUsersList = new RealmList<UserMention>(UserMention.class, linkView, proxyState.getSharedRealm());
            return mentionedUsersList;
        }
    }

    /**
     * Replaces the whole link list. When isActive() is true, the call returns early if isLoaded()
     * is false or mentionedUsers is in the excluded field names; otherwise unmanaged input is made
     * managed first. Every element must then be managed, valid and from the same realm instance,
     * and their row indices are appended in list order.
     */
    @Override
    public void realmSet$mentionedUsers(RealmList<UserMention> value) {
        if (proxyState == null) {
            initialize();
        }

        if (proxyState.isActive()) {
            if (!proxyState.isLoaded() || proxyState.getFieldNames().contains("mentionedUsers")) {
                return;
            }

            // Convert the usual "unmanaged" lists to managed ones.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getSharedRealm();
                final RealmList<UserMention> original = value;
                value = new RealmList<UserMention>();
                // Items that are null or already managed are kept as they are, while each other
                // item is copied in with copyToRealm, so the rebuilt list keeps the original
                // order.
                for (UserMention item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getSharedRealm().checkIfValid();
        LinkView links = proxyState.getTableView().getLinkList(columnInfo.mentionedUsersIndex);
        // Clearing happens before the null check, so passing null empties the stored list instead
        // of leaving it unchanged.
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            // Throws at the first bad element; links appended for earlier elements stay in the
            // list, since the list was cleared and added to step by step.
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // Realm instances are compared by identity, not by path, so an object from a different
            // instance of the same file is rejected.
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Links store the target's row index, read from the element's own tracker.
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getTableView().getIndex());
        }
    }

    /**
     * Adds the CommentUsers class to the schema when it is missing and returns it; otherwise
     * returns the existing entry unchanged. UserMention is created first when absent, because the
     * list property needs that schema object.
     */
    public static RealmObjectSchema createObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("CommentUsers")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("CommentUsers");
            // commentId is the only property built with its first two flags set to true, matching
            // the primary key and search index that createTable puts on this column.
            realmObjectSchema.add(new Property("commentId", RealmFieldType.STRING, true, true, false));
            realmObjectSchema.add(new Property("comment", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("media", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("userId", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("fullname", RealmFieldType.STRING, false, false, false));
            if (!realmSchema.contains("UserMention")) {
                UserMentionRealmProxy.createSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("mentionedUsers", RealmFieldType.LIST, realmSchema.get("UserMention")));
            return realmObjectSchema;
        }
        return realmSchema.get("CommentUsers");
    }

    /**
     * When the table is missing, creates class_CommentUsers with five string columns and the
     * mentionedUsers link column; otherwise returns the existing table as it is. Every string
     * column, commentId included, is added with the nullable flag true, which validateTable later
     * requires.
     */
    public static Table createTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_CommentUsers")) {
            Table table = sharedRealm.getTable("class_CommentUsers");
            table.addColumn(RealmFieldType.STRING, "commentId", true);
            table.addColumn(RealmFieldType.STRING, "comment", true);
            table.addColumn(RealmFieldType.STRING, "media", true);
            table.addColumn(RealmFieldType.STRING, "userId", true);
            table.addColumn(RealmFieldType.STRING, "fullname", true);
            // The link column needs its target table to exist, so class_UserMention is created
            // first when absent.
            if (!sharedRealm.hasTable("class_UserMention")) {
                UserMentionRealmProxy.createTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.LIST, "mentionedUsers", sharedRealm.getTable("class_UserMention"));
            // commentId is indexed and then made the primary key; validateTable rejects a file
            // where this column has no search index.
            table.addSearchIndex(table.getColumnIndex("commentId"));
            table.setPrimaryKey("commentId");
            return table;
        }
        return sharedRealm.getTable("class_CommentUsers");
    }

    /**
     * Checks an existing file's class_CommentUsers table against the expected shape and returns
     * the column indices to use, throwing RealmMigrationNeededException at the first mismatch. The
     * checks run in a fixed order: the table exists, then the column count, then the primary key,
     * then each field's presence, type and nullability, and finally the link target.
     */
    public static CommentUsersRealmProxy.ColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_CommentUsers")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'CommentUsers' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_CommentUsers");
        final long columnCount = table.getColumnCount();
        // Column count rule by example: 5 columns throws; 7 columns throws unless
        // allowExtraColumns is true, in which case the count is only logged at debug level and
        // checking continues; exactly 6 passes.
        if (columnCount != 6) {
            if (columnCount < 6) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 6 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 6 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 6 but was " + columnCount);
            }
        }
        // Name-to-type map of every column in the file, extra ones included, used by the presence
        // and type checks below.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the key checks, because they compare the table's primary key with the
        // commentId index found here.
        final CommentUsersRealmProxy.ColumnInfo columnInfo = new CommentUsersRealmProxy.ColumnInfo(sharedRealm.getPath(), table);

        if (!table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'commentId' in existing Realm file. @PrimaryKey was added.");
        }
        // A primary key on any other column is rejected, and the message names that column.
        if ((table.getPrimaryKey()) != columnInfo.commentIdIndex) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field commentId");
        }
        if (!columnTypes.containsKey("commentId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'commentId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("commentId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'commentId' in existing Realm file.");
        }
        // The key column must be nullable, matching the nullable flag createTable gives it.
        if (!table.isColumnNullable((columnInfo.commentIdIndex))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "@PrimaryKey field 'commentId' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("commentId"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'commentId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("comment")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'comment' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("comment") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'comment' in existing Realm file.");
        }
        // Each of the four other string fields must be present, of type STRING and nullable,
        // checked in this same three-step order.
        if (!table.isColumnNullable(columnInfo.commentIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'comment' is required. Either set @Required to field 'comment' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("media")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'media' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("media") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'media' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.mediaIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'media' is required. Either set @Required to field 'media' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("userId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'userId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("userId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'userId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.userIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'userId' is required. Either set @Required to field 'userId' or migrate using RealmObjectSchema.setNullable().");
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
        if (!columnTypes.containsKey("mentionedUsers")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'mentionedUsers'");
        }
        if (columnTypes.get("mentionedUsers") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'UserMention' for field 'mentionedUsers'");
        }
        // The link column's target is compared with class_UserMention through hasSameSchema, not
        // just by table name.
        if (!sharedRealm.hasTable("class_UserMention")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_UserMention' for field 'mentionedUsers'");
        }
        Table table_mentionedUsers = sharedRealm.getTable("class_UserMention");
        if (!table.getLinkTarget(columnInfo.mentionedUsersIndex).hasSameSchema(table_mentionedUsers)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'mentionedUsers': '" + table.getLinkTarget(columnInfo.mentionedUsersIndex).getName() + "' expected - was '" + table_mentionedUsers.getName() + "'");
        }

        return columnInfo;
    }

    /**
     * The same literal that createTable and validateTable use for this class's table.
     */
    public static String getTableName() {
        return "class_CommentUsers";
    }

    /**
     * Returns a managed CommentUsers for the given object. Objects from another thread's realm are
     * rejected, objects already in a realm with this path are returned unchanged, and objects
     * already in the cache return their earlier result. With update true and a row found by
     * commentId, that row is overwritten through updateEmbeddedObject; in every other case copy()
     * creates a new row.
     */
    public static CommentUsers copyOrUpdate(Realm realm, CommentUsers object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Thread ids are checked before paths, so an object managed on another thread is rejected
        // even when it belongs to the same file.
        if (object instanceof RealmObjectProxy
                    && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null
                    && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy
                    && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null
                    && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext)BaseRealm.objectContext.get();
        // The cache maps input objects to their managed results within one call tree, so an object
        // reached twice, such as through links, yields a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CommentUsers) cachedRealmObject;
        }

        CommentUsers realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(CommentUsers.class);
            long pkColumnIndex = table.getPrimaryKey();
            String value = ((CommentUsersAccessor) object).realmGet$commentId();
            // A null key is found with findFirstNull, since the key column allows null; for
            // example, key "c1" stored at row 4 gives rowIndex 4.
            long rowIndex = value == null ? table.findFirstNull(pkColumnIndex) : table.findFirstString(pkColumnIndex, value);
            if (rowIndex != Table.NO_MATCH) {
                try {
                    // The proxy constructor reads its row from this context, so the context is set
                    // just before construction and cleared in finally even if construction throws;
                    // the cache entry is added before any fields are copied.
                    context.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(CommentUsers.class), false, Collections.<String> emptyList());
                    realmObject = new CommentUsersRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    context.clear();
                }
            } else {
                // No row has that key, so the object falls through to copy() as a new row.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return updateEmbeddedObject(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by the object's commentId, registers it in the cache, then copies
     * the four string fields and the mention list.
     */
    public static CommentUsers copy(Realm realm, CommentUsers newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CommentUsers) cachedRealmObject;
        }

        // The key is passed at creation because realmSet$commentId does not write it.
        CommentUsers realmObject = realm.createObjectInternal(CommentUsers.class, ((CommentUsersAccessor) newObject).realmGet$commentId(), false, Collections.<String>emptyList());
        // Cached before the nested copies, so any lookup of the same object during them finds this
        // new row instead of creating another.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((CommentUsersAccessor)realmObject).realmSet$comment(((CommentUsersAccessor)newObject).realmGet$comment());
        ((CommentUsersAccessor)realmObject).realmSet$media(((CommentUsersAccessor)newObject).realmGet$media());
        ((CommentUsersAccessor)realmObject).realmSet$userId(((CommentUsersAccessor)newObject).realmGet$userId());
        ((CommentUsersAccessor)realmObject).realmSet$fullname(((CommentUsersAccessor)newObject).realmGet$fullname());

        RealmList<UserMention> mentionedUsersList = ((CommentUsersAccessor)newObject).realmGet$mentionedUsers();
        if (mentionedUsersList != null) {
            RealmList<UserMention> mentionedUsersRealmList = ((CommentUsersAccessor)realmObject).realmGet$mentionedUsers();
            // Each list item reuses its cached managed copy if there is one, otherwise it goes
            // through UserMentionRealmProxy.copyOrUpdate with the same update flag; list order is
            // kept.
            for (int i = 0; i < mentionedUsersList.size(); i++) {
                UserMention item = mentionedUsersList.get(i);
                UserMention cacheItem = (UserMention) cache.get(item);
                if (cacheItem != null) {
                    mentionedUsersRealmList.add(cacheItem);
                } else {
                    mentionedUsersRealmList.add(UserMentionRealmProxy.copyOrUpdate(realm, mentionedUsersList.get(i), update, cache));
                }
            }
        }
        return realmObject;
    }

    /**
     * Writes an object straight to the table through native calls without creating proxies, and
     * returns the row index. Objects already managed in a realm with this path return their
     * current row index. A commentId that already exists raises the duplicate-key exception, so
     * this method only ever adds rows.
     */
    public static long insert(Realm realm, CommentUsers object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                    && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null
                    && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex();
        }
        Table table = realm.getTable(CommentUsers.class);
        long tableNativePtr = table.getNativeTablePointer();
        CommentUsersRealmProxy.ColumnInfo columnInfo = (CommentUsersRealmProxy.ColumnInfo) realm.schema.getColumnInfo(CommentUsers.class);
        long pkColumnIndex = table.getPrimaryKey();
        String primaryKeyValue = ((CommentUsersAccessor) object).realmGet$commentId();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Example: inserting key "a" into a table that already holds "a" finds a row, so
        // throwDuplicatePrimaryKeyException is called instead of adding a row.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        } else {
            Table.throwDuplicatePrimaryKeyException((Object) primaryKeyValue);
        }
        // Cached before the list is walked, so nested inserts that reach this object again reuse
        // its row index.
        cache.put(object, rowIndex);
        String realmGet$comment = ((CommentUsersAccessor)object).realmGet$comment();
        // Null strings are skipped rather than written, leaving whatever the new row holds;
        // insertOrUpdate writes null explicitly instead.
        if (realmGet$comment != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.commentIndex, rowIndex, realmGet$comment, false);
        }
        String realmGet$media = ((CommentUsersAccessor)object).realmGet$media();
        if (realmGet$media != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mediaIndex, rowIndex, realmGet$media, false);
        }
        String realmGet$userId = ((CommentUsersAccessor)object).realmGet$userId();
        if (realmGet$userId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userId, false);
        }
        String realmGet$fullname = ((CommentUsersAccessor)object).realmGet$fullname();
        if (realmGet$fullname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fullnameIndex, rowIndex, realmGet$fullname, false);
        }

        // Each mention reuses a cached row index or is inserted through
        // UserMentionRealmProxy.insert, then its index is appended to the link list. A null list
        // leaves the links untouched.
        RealmList<UserMention> mentionedUsersList = ((CommentUsersAccessor)object).realmGet$mentionedUsers();
        if (mentionedUsersList != null) {
            long nativeLinkViewPtrmentionedUsers = Table.nativeGetLinkView(tableNativePtr, columnInfo.mentionedUsersIndex, rowIndex);
            for (UserMention mentionedUsersItem : mentionedUsersList) {
                Long cacheItemIndexmentionedUsers = cache.get(mentionedUsersItem);
                if (cacheItemIndexmentionedUsers == null) {
                    cacheItemIndexmentionedUsers = UserMentionRealmProxy.insert(realm, mentionedUsersItem, cache);
                }
                LinkView.nativeAdd(nativeLinkViewPtrmentionedUsers, cacheItemIndexmentionedUsers);
            }
        }
        return rowIndex;
    }

    /**
     * Like insert, but an existing row with the same commentId is overwritten instead of raising
     * an error. Every string column is written, null included, and the link list is cleared and
     * refilled, so the row ends up reflecting the object's current values.
     */
    public static long insertOrUpdate(Realm realm, CommentUsers object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                    && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null
                    && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex();
        }
        Table table = realm.getTable(CommentUsers.class);
        long tableNativePtr = table.getNativeTablePointer();
        CommentUsersRealmProxy.ColumnInfo columnInfo = (CommentUsersRealmProxy.ColumnInfo) realm.schema.getColumnInfo(CommentUsers.class);
        long pkColumnIndex = table.getPrimaryKey();
        String primaryKeyValue = ((CommentUsersAccessor) object).realmGet$commentId();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        }
        cache.put(object, rowIndex);
        String realmGet$comment = ((CommentUsersAccessor)object).realmGet$comment();
        if (realmGet$comment != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.commentIndex, rowIndex, realmGet$comment, false);
        } else {
            // Writing null explicitly clears any value left from the row's earlier contents.
            Table.nativeSetNull(tableNativePtr, columnInfo.commentIndex, rowIndex, false);
        }
        String realmGet$media = ((CommentUsersAccessor)object).realmGet$media();
        if (realmGet$media != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mediaIndex, rowIndex, realmGet$media, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mediaIndex, rowIndex, false);
        }
        String realmGet$userId = ((CommentUsersAccessor)object).realmGet$userId();
        if (realmGet$userId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userIdIndex, rowIndex, false);
        }
        String realmGet$fullname = ((CommentUsersAccessor)object).realmGet$fullname();
        if (realmGet$fullname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fullnameIndex, rowIndex, realmGet$fullname, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fullnameIndex, rowIndex, false);
        }

        long nativeLinkViewPtrmentionedUsers = Table.nativeGetLinkView(tableNativePtr, columnInfo.mentionedUsersIndex, rowIndex);
        // Cleared even when the new list is null, so a null list leaves the row with no mentions;
        // insert, by contrast, leaves the links untouched when the list is null.
        LinkView.nativeClear(nativeLinkViewPtrmentionedUsers);
        RealmList<UserMention> mentionedUsersList = ((CommentUsersAccessor)object).realmGet$mentionedUsers();
        if (mentionedUsersList != null) {
            for (UserMention mentionedUsersItem : mentionedUsersList) {
                Long cacheItemIndexmentionedUsers = cache.get(mentionedUsersItem);
                if (cacheItemIndexmentionedUsers == null) {
                    // Nested mentions also go through insertOrUpdate, so matching UserMention rows
                    // are overwritten rather than rejected.
                    cacheItemIndexmentionedUsers = UserMentionRealmProxy.insertOrUpdate(realm, mentionedUsersItem, cache);
                }
                LinkView.nativeAdd(nativeLinkViewPtrmentionedUsers, cacheItemIndexmentionedUsers);
            }
        }
        return rowIndex;
    }

    /**
     * Applies insertOrUpdate's rules to each object from the iterator, fetching the table, native
     * pointer, column info and key column once for the whole batch. Each element is cast to
     * CommentUsers, and objects the cache already holds are skipped entirely.
     */
    public static void insertAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(CommentUsers.class);
        long tableNativePtr = table.getNativeTablePointer();
        CommentUsersRealmProxy.ColumnInfo columnInfo = (CommentUsersRealmProxy.ColumnInfo) realm.schema.getColumnInfo(CommentUsers.class);
        long pkColumnIndex = table.getPrimaryKey();
        CommentUsers object;
        while (objects.hasNext()) {
            object = (CommentUsers) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                            && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null
                            && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
                    // A managed object from this file only has its row index recorded; it is not
                    // rewritten.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex());
                    continue;
                }
                String primaryKeyValue = ((CommentUsersAccessor) object).realmGet$commentId();
                long rowIndex;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // Unlike insert, a matching key is reused and overwritten rather than rejected.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
                }
                cache.put(object, rowIndex);
                String realmGet$comment = ((CommentUsersAccessor)object).realmGet$comment();
                if (realmGet$comment != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.commentIndex, rowIndex, realmGet$comment, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.commentIndex, rowIndex, false);
                }
                String realmGet$media = ((CommentUsersAccessor)object).realmGet$media();
                if (realmGet$media != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mediaIndex, rowIndex, realmGet$media, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mediaIndex, rowIndex, false);
                }
                String realmGet$userId = ((CommentUsersAccessor)object).realmGet$userId();
                if (realmGet$userId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userIdIndex, rowIndex, false);
                }
                String realmGet$fullname = ((CommentUsersAccessor)object).realmGet$fullname();
                if (realmGet$fullname != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fullnameIndex, rowIndex, realmGet$fullname, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.fullnameIndex, rowIndex, false);
                }

                long nativeLinkViewPtrmentionedUsers = Table.nativeGetLinkView(tableNativePtr, columnInfo.mentionedUsersIndex, rowIndex);
                LinkView.nativeClear(nativeLinkViewPtrmentionedUsers);
                RealmList<UserMention> mentionedUsersList = ((CommentUsersAccessor)object).realmGet$mentionedUsers();
                if (mentionedUsersList != null) {
                    for (UserMention mentionedUsersItem : mentionedUsersList) {
                        Long cacheItemIndexmentionedUsers = cache.get(mentionedUsersItem);
                        if (cacheItemIndexmentionedUsers == null) {
                            cacheItemIndexmentionedUsers = UserMentionRealmProxy.insertOrUpdate(realm, mentionedUsersItem, cache);
                        }
                        LinkView.nativeAdd(nativeLinkViewPtrmentionedUsers, cacheItemIndexmentionedUsers);
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following mentionedUsers links down to
     * maxDepth. Returns null when realmObject is null or currentDepth is already past maxDepth.
     * The cache, keyed by the managed object, stores each copy along with the shallowest depth at
     * which it was built.
     */
    public static CommentUsers createDetachedCopy(CommentUsers realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        CommentUsers unmanagedObject = null;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (CommentUsers) cachedObject.object;
            } else {
                unmanagedObject = (CommentUsers) cachedObject.object;
                // Example: a copy first built at depth 3 and reached again at depth 1 is refilled
                // here with minDepth set to 1, so its children are now copied starting at depth 2
                // instead of depth 4.
                cachedObject.minDepth = currentDepth;
            }
        } else {
            unmanagedObject = new CommentUsers();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((CommentUsersAccessor) unmanagedObject).realmSet$commentId(((CommentUsersAccessor)realmObject).realmGet$commentId());
        ((CommentUsersAccessor) unmanagedObject).realmSet$comment(((CommentUsersAccessor)realmObject).realmGet$comment());
        ((CommentUsersAccessor) unmanagedObject).realmSet$media(((CommentUsersAccessor)realmObject).realmGet$media());
        ((CommentUsersAccessor) unmanagedObject).realmSet$userId(((CommentUsersAccessor)realmObject).realmGet$userId());
        ((CommentUsersAccessor) unmanagedObject).realmSet$fullname(((CommentUsersAccessor)realmObject).realmGet$fullname());
        // At the depth limit the list is set to null rather than to an empty list; for example,
        // maxDepth 0 gives a copy with all string fields set and mentionedUsers null.
        if (currentDepth == maxDepth) {
            ((CommentUsersAccessor) unmanagedObject).realmSet$mentionedUsers(null);
        } else {
            RealmList<UserMention> managedmentionedUsersList = ((CommentUsersAccessor)realmObject).realmGet$mentionedUsers();
            RealmList<UserMention> unmanagedmentionedUsersList = new RealmList<UserMention>();
            ((CommentUsersAccessor) unmanagedObject).realmSet$mentionedUsers(unmanagedmentionedUsersList);
            // currentDepth is below maxDepth on this branch, so nextDepth never exceeds maxDepth;
            // whatever each item's copy returns is added, keeping positions aligned with the
            // managed list.
            int nextDepth = currentDepth + 1;
            int size = managedmentionedUsersList.size();
            for (int i = 0; i < size; i++) {
                UserMention item = UserMentionRealmProxy.createDetachedCopy(managedmentionedUsersList.get(i), nextDepth, maxDepth, cache);
                unmanagedmentionedUsersList.add(item);
            }
        }
        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed row with another object's values: first the four string
     * fields, then the mention list, which is cleared and rebuilt. commentId is not copied, since
     * copyOrUpdate found this row by that key. Mentions reuse cached managed copies or go through
     * UserMentionRealmProxy.copyOrUpdate with update forced to true.
     */
    static CommentUsers updateEmbeddedObject(Realm realm, CommentUsers realmObject, CommentUsers newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((CommentUsersAccessor) realmObject).realmSet$comment(((CommentUsersAccessor)newObject).realmGet$comment());
        ((CommentUsersAccessor) realmObject).realmSet$media(((CommentUsersAccessor)newObject).realmGet$media());
        ((CommentUsersAccessor) realmObject).realmSet$userId(((CommentUsersAccessor)newObject).realmGet$userId());
        ((CommentUsersAccessor) realmObject).realmSet$fullname(((CommentUsersAccessor)newObject).realmGet$fullname());
        RealmList<UserMention> mentionedUsersList = ((CommentUsersAccessor)newObject).realmGet$mentionedUsers();
        RealmList<UserMention> mentionedUsersRealmList = ((CommentUsersAccessor) realmObject).realmGet$mentionedUsers();
        // Cleared before the null check, so a null list on newObject leaves the row with no
        // mentions.
        mentionedUsersRealmList.clear();
        if (mentionedUsersList != null) {
            for (int i = 0; i < mentionedUsersList.size(); i++) {
                UserMention item = mentionedUsersList.get(i);
                UserMention cacheitem = (UserMention) cache.get(item);
                if (cacheitem != null) {
                    mentionedUsersRealmList.add(cacheitem);
                } else {
                    mentionedUsersRealmList.add(UserMentionRealmProxy.copyOrUpdate(realm, mentionedUsersList.get(i), true, cache));
                }
            }
        }
        return realmObject;
    }

    @Override
    public QueryResultTracker realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getSharedRealm().getPath();
        String tableName = proxyState.getTableView().getTable().getName();
        long rowIndex = proxyState.getTableView().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XORing its high half into its low half before the
        // cast; for example, index 5 gives 5 ^ 0 = 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires an exact class match, so a CommentUsersRealmProxy never equals a plain
        // CommentUsers, even one holding the same values.
        if (o == null || getClass() != o.getClass()) return false;

        CommentUsersRealmProxy aCommentUsers = (CommentUsersRealmProxy)o;

        // Equal means the same path, the same table getName() value and the same row index. Null paths
        // and null names count as equal only to each other.
        String path = proxyState.getSharedRealm().getPath();
        String otherPath = aCommentUsers.proxyState.getSharedRealm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getTableView().getTable().getName();
        String otherTableName = aCommentUsers.proxyState.getTableView().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The same file and table but a different row means a different object.
        if (proxyState.getTableView().getIndex() != aCommentUsers.proxyState.getTableView().getIndex()) return false;

        return true;
    }

}
