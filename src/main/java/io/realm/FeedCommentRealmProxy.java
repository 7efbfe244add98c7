/*
 * Maps the FeedComment model onto a storage table with two int columns, one link to a FeedPost row
 * and one list of links to CommentItem rows. Each proxy instance wraps a row through a tracker
 * (proxyState) and resolves column positions through a ColumnInfo, both filled lazily from the
 * thread's object context on first access. Static helpers create the schema and table, check an
 * existing table against the expected layout, and copy, insert or detach object graphs. The copy
 * and insert helpers share an identity map that records each source object as soon as its row
 * exists, so repeated or cyclic references reuse that row instead of creating another.
 */
package io.realm;

import com.torvevan.feed.model.realm.CommentItem;
import com.torvevan.feed.model.realm.FeedComment;
import com.torvevan.feed.model.realm.FeedPost;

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

import unnamed.FeedCommentRealmProxyInterface;
import unnamed.QueryResultTracker;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.Realm;

public class FeedCommentRealmProxy extends FeedComment
    implements RealmObjectProxy, FeedCommentRealmProxyInterface {


    /**
     * Holds the column position of each of the four fields, resolved against a live table, and
     * copies them between instances when the schema is refreshed.
     */
    static final class ColumnInfo extends io.realm.internal.ColumnInfo implements Cloneable {
        public long subscribeStatusIndex;
        public long totalIndex;
        public long messageIndex;
        public long listIndex;

        /**
         * Looks up each field's column in the given table and also records it in a name-to-index
         * map. The map is then passed to setIndicesMap, so lookups by field name and the four
         * typed fields agree.
         */
        ColumnInfo(String str, Table table) {
            Map<String, Long> map = new HashMap<>(4);
            this.subscribeStatusIndex = getValidColumnIndex(str, table, "FeedComment", "subscribeStatus");
            map.put("subscribeStatus", Long.valueOf(this.subscribeStatusIndex));
            this.totalIndex = getValidColumnIndex(str, table, "FeedComment", "total");
            map.put("total", Long.valueOf(this.totalIndex));
            this.messageIndex = getValidColumnIndex(str, table, "FeedComment", "message");
            map.put("message", Long.valueOf(this.messageIndex));
            this.listIndex = getValidColumnIndex(str, table, "FeedComment", "list");
            map.put("list", Long.valueOf(this.listIndex));
            setIndicesMap(map);
        }

        /**
         * Overwrites all four indices and the name map from another instance of this same class,
         * keeping an already handed-out ColumnInfo current without replacing the object.
         */
        @Override // io.realm.internal.ColumnInfo
        public final void copyColumnInfoFrom(io.realm.internal.ColumnInfo columnInfoBase) {
            // The cast throws ClassCastException if given any other ColumnInfo subclass.
            ColumnInfo columnInfo = (ColumnInfo) columnInfoBase;
            this.subscribeStatusIndex = columnInfo.subscribeStatusIndex;
            this.totalIndex = columnInfo.totalIndex;
            this.messageIndex = columnInfo.messageIndex;
            this.listIndex = columnInfo.listIndex;
            setIndicesMap(columnInfo.getIndicesMap());
        }

        /**
         * Delegates to the base class copy and narrows the result; copy and clone below both route
         * through here, so all three return the same kind of object.
         */
        public final ColumnInfo copyColumnInfo() {
            return (ColumnInfo) super.copy(); // io.realm.internal.ColumnInfo
        }

        @Override // io.realm.internal.ColumnInfo
        public io.realm.internal.ColumnInfo copy() { // io.realm.internal.ColumnInfo
            return copyColumnInfo();
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return copyColumnInfo();
        }
    }

    /**
     * Field names in column order, wrapped unmodifiable so callers cannot change the shared list.
     */
    private static final List<String> fieldNames;
    static {
        ArrayList arrayList = new ArrayList();
        arrayList.add("subscribeStatus");
        arrayList.add("total");
        arrayList.add("message");
        arrayList.add("list");
        fieldNames = Collections.unmodifiableList(arrayList);
    }

    /**
     * Row tracker for this proxy; null until initProxyState runs, which is why every accessor
     * checks it first.
     */
    private QueryResultTracker<FeedComment> proxyState;
    /**
     * RealmList wrapper for the list column, built on the first realmGet$list call and then
     * returned as the same instance; realmSet$list writes through the link view and leaves this
     * field as it is.
     */
    private RealmList<CommentItem> listCache;
    /**
     * Column positions taken from the object context in initProxyState; getters and setters read
     * and write the row at these indices.
     */
    private ColumnInfo columnInfo;

    /**
     * The tracker is created here from the current thread's object context, so a proxy must be
     * constructed while that context is populated.
     */
    FeedCommentRealmProxy() {
        if (this.proxyState == null) {
            initProxyState();
        }
        this.proxyState.release();
    }

    /**
     * Pulls the realm, row, deferred flag and excluded field names from the thread-local object
     * context, so it reads whatever the creating code last placed there. Running it outside that
     * setup would leave the tracker bound to stale or absent data.
     */
    private void initProxyState() {
        BaseRealm.RealmObjectContext contextData = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (ColumnInfo) contextData.getColumnInfo();
        this.proxyState = new QueryResultTracker<>(FeedComment.class, this);
        this.proxyState.setSharedRealm(contextData.getRealm());
        this.proxyState.setTableView(contextData.getRow());
        this.proxyState.setDeferred(contextData.getAcceptDefaultValue());
        this.proxyState.setFieldNames(contextData.getExcludeFields());
    }

    /**
     * Reads the column as a long and narrows it to int; a stored value such as 2^32 + 7 would come
     * back as 7. Values written by the setters below stay in int range.
     */
    @Override // unnamed.FeedCommentRealmProxyInterface
    public int realmGet$subscribeStatus() {
        if (this.proxyState == null) {
            initProxyState();
        }
        this.proxyState.getSharedRealm().checkIfValid();
        return (int) this.proxyState.getTableView().getLong(this.columnInfo.subscribeStatusIndex);
    }

    /**
     * Writes through the row directly when isActive() is false; when it is true, writes only if
     * the tracker is deferred, and then goes through the table with the trailing flag set. In the
     * remaining case the call changes nothing.
     */
    @Override // unnamed.FeedCommentRealmProxyInterface
    public void realmSet$subscribeStatus(int i) {
        if (this.proxyState == null) {
            initProxyState();
        }
        if (!this.proxyState.isActive()) {
            this.proxyState.getSharedRealm().checkIfValid();
            this.proxyState.getTableView().setLong(this.columnInfo.subscribeStatusIndex, (long) i);
        } else if (this.proxyState.isDeferred()) {
            Row row = this.proxyState.getTableView();
            row.getTable().setLong(this.columnInfo.subscribeStatusIndex, row.getIndex(), (long) i, true);
        }
    }

    @Override // unnamed.FeedCommentRealmProxyInterface
    public int realmGet$total() {
        if (this.proxyState == null) {
            initProxyState();
        }
        this.proxyState.getSharedRealm().checkIfValid();
        return (int) this.proxyState.getTableView().getLong(this.columnInfo.totalIndex);
    }

    @Override // unnamed.FeedCommentRealmProxyInterface
    public void realmSet$total(int i) {
        if (this.proxyState == null) {
            initProxyState();
        }
        if (!this.proxyState.isActive()) {
            this.proxyState.getSharedRealm().checkIfValid();
            this.proxyState.getTableView().setLong(this.columnInfo.totalIndex, (long) i);
        } else if (this.proxyState.isDeferred()) {
            Row row = this.proxyState.getTableView();
            row.getTable().setLong(this.columnInfo.totalIndex, row.getIndex(), (long) i, true);
        }
    }

    /**
     * Returns null when the link column is empty; otherwise asks the shared realm for a FeedPost
     * proxy on the linked row index.
     */
    @Override // unnamed.FeedCommentRealmProxyInterface
    public FeedPost realmGet$message() {
        if (this.proxyState == null) {
            initProxyState();
        }
        this.proxyState.getSharedRealm().checkIfValid();
        // The link target is fetched anew on every call, so two calls give two proxy objects for
        // the same row.
        return !this.proxyState.getTableView().isNullLink(this.columnInfo.messageIndex) ? this.proxyState.getSharedRealm().get(FeedPost.class, this.proxyState.getTableView().getLink(this.columnInfo.messageIndex), false, Collections.emptyList()) : null;
    }

    /**
     * Accepts null, which clears the link. A non-null value must be managed, valid and tied to the
     * very same shared realm instance (a reference comparison, not a path comparison); otherwise
     * IllegalArgumentException is thrown and the link keeps its old value.
     */
    @Override // unnamed.FeedCommentRealmProxyInterface
    public void realmSet$message(FeedPost feedPost) {
        if (this.proxyState == null) {
            initProxyState();
        }
        if (!this.proxyState.isActive()) {
            this.proxyState.getSharedRealm().checkIfValid();
            if (feedPost == null) {
                this.proxyState.getTableView().nullifyLink(this.columnInfo.messageIndex);
            } else if (!RealmObject.isManaged(feedPost) || !RealmObject.isValid(feedPost)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            } else if (((RealmObjectProxy) feedPost).realmGet$proxyState().getSharedRealm() != this.proxyState.getSharedRealm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            } else {
                this.proxyState.getTableView().setLink(this.columnInfo.messageIndex, ((RealmObjectProxy) feedPost).realmGet$proxyState().getTableView().getIndex());
            }
        } else if (this.proxyState.isDeferred() && !this.proxyState.getFieldNames().contains("message")) {
            if (feedPost != null && !RealmObject.isManaged(feedPost)) {
                feedPost = ((Realm) this.proxyState.getSharedRealm()).copyToRealm(feedPost);
            }
            Row row = this.proxyState.getTableView();
            if (feedPost == null) {
                row.nullifyLink(this.columnInfo.messageIndex);
            } else if (!RealmObject.isValid(feedPost)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            } else if (((RealmObjectProxy) feedPost).realmGet$proxyState().getSharedRealm() != this.proxyState.getSharedRealm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            } else {
                row.getTable().setLink(this.columnInfo.messageIndex, row.getIndex(), ((RealmObjectProxy) feedPost).realmGet$proxyState().getTableView().getIndex(), true);
            }
        }
    }

    /**
     * Validates the realm, then builds the RealmList once and reuses it on every later call.
     */
    @Override // unnamed.FeedCommentRealmProxyInterface
    public RealmList<CommentItem> realmGet$list() {
        if (this.proxyState == null) {
            initProxyState();
        }
        this.proxyState.getSharedRealm().checkIfValid();
        if (this.listCache != null) {
            return this.listCache;
        }
        this.listCache = new RealmList<>(CommentItem.class, this.proxyState.getTableView().getLinkList(this.columnInfo.listIndex), this.proxyState.getSharedRealm());
        return this.listCache;
    }

    /**
     * Replaces the whole list. When isActive() is true and the tracker is not deferred, or "list"
     * is excluded, it returns without writing. In the deferred case unmanaged lists are turned
     * into managed ones first; all writing paths then clear the link view and add each element's
     * row index.
     */
    @Override // unnamed.FeedCommentRealmProxyInterface
    public void realmSet$list(RealmList<CommentItem> realmList) {
        if (this.proxyState == null) {
            initProxyState();
        }
        if (this.proxyState.isActive()) {
            if (this.proxyState.isDeferred() && !this.proxyState.getFieldNames().contains("list")) {
                // Only an unmanaged incoming list is rebuilt; a managed one is written as is.
                // Items that are null or already managed are carried over unchanged, and the rest
                // are copied into the realm one by one.
                if (realmList != null && !realmList.isManaged()) {
                    RealmList<CommentItem> replaceList = new RealmList<>();
                    Realm realm = (Realm) this.proxyState.getSharedRealm();
                    Iterator<CommentItem> it = realmList.iterator();
                    while (it.hasNext()) {
                        CommentItem newItem = it.next();
                        if (newItem == null || RealmObject.isManaged(newItem)) {
                            replaceList.add(newItem);
                        } else {
                            replaceList.add(realm.copyToRealm(newItem));
                        }
                    }
                    realmList = replaceList;
                }
            } else {
                return;
            }
        }
        this.proxyState.getSharedRealm().checkIfValid();
        LinkView linkList = this.proxyState.getTableView().getLinkList(this.columnInfo.listIndex);
        // The old links are removed before anything is added, so the result holds exactly the
        // elements of the new list, and passing null leaves the list empty.
        linkList.clear();
        if (realmList != null) {
            Iterator<CommentItem> realmModelIterator = realmList.iterator();
            while (realmModelIterator.hasNext()) {
                RealmModel realmModel = realmModelIterator.next();
                // Elements are checked one at a time inside the loop. A bad element therefore
                // throws after linkList.clear() has run and after earlier elements have already been
                // passed to linkList.add.
                if (!RealmObject.isManaged(realmModel) || !RealmObject.isValid(realmModel)) {
                    throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
                } else if (((RealmObjectProxy) realmModel).realmGet$proxyState().getSharedRealm() != this.proxyState.getSharedRealm()) {
                    throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
                } else {
                    linkList.add(((RealmObjectProxy) realmModel).realmGet$proxyState().getTableView().getIndex());
                }
            }
        }
    }

    /**
     * Returns the existing FeedComment schema if present; otherwise creates it, adding the
     * FeedPost and CommentItem schemas first when they are absent so that realmSchema.get returns
     * a target for the link properties.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        RealmObjectSchema realmObjectSchema;
        if (!realmSchema.contains("FeedComment")) {
            RealmObjectSchema newSchema = realmSchema.create("FeedComment");
            newSchema.add(new Property("subscribeStatus", RealmFieldType.INTEGER, false, false, true));
            newSchema.add(new Property("total", RealmFieldType.INTEGER, false, false, true));
            // The linked class must exist before its Property is created, since the property is
            // built from realmSchema.get("FeedPost").
            if (!realmSchema.contains("FeedPost")) {
                FeedPostRealmProxy.createRealmObjectSchema(realmSchema);
            }
            newSchema.add(new Property("message", RealmFieldType.OBJECT, realmSchema.get("FeedPost")));
            if (!realmSchema.contains("CommentItem")) {
                CommentItemRealmProxy.createRealmObjectSchema(realmSchema);
            }
            newSchema.add(new Property("list", RealmFieldType.LIST, realmSchema.get("CommentItem")));
            realmObjectSchema = newSchema;
        } else {
            realmObjectSchema = realmSchema.get("FeedComment");
        }
        return realmObjectSchema;
    }

    /**
     * Creates the table with its four columns if it does not exist yet, creating the linked
     * FeedPost and CommentItem tables first so the link columns have targets; an existing table is
     * returned untouched.
     */
    public static Table createTable(SharedRealm sharedRealm) {
        Table table;
        if (!sharedRealm.hasTable("class_FeedComment")) {
            Table newTable = sharedRealm.getTable("class_FeedComment");
            newTable.addColumn(RealmFieldType.INTEGER, "subscribeStatus", false);
            newTable.addColumn(RealmFieldType.INTEGER, "total", false);
            if (!sharedRealm.hasTable("class_FeedPost")) {
                FeedPostRealmProxy.createTable(sharedRealm);
            }
            newTable.addColumnLink(RealmFieldType.OBJECT, "message", sharedRealm.getTable("class_FeedPost"));
            if (!sharedRealm.hasTable("class_CommentItem")) {
                CommentItemRealmProxy.initTable(sharedRealm);
            }
            newTable.addColumnLink(RealmFieldType.LIST, "list", sharedRealm.getTable("class_CommentItem"));
            newTable.setPrimaryKey("");
            table = newTable;
        } else {
            table = sharedRealm.getTable("class_FeedComment");
        }
        return table;
    }

    /**
     * Checks an existing FeedComment table against the expected layout and returns its resolved
     * column indices, throwing RealmMigrationNeededException at the first mismatch. The flag z
     * lets extra columns pass with a debug log instead of an exception.
     */
    public static ColumnInfo validateTable(SharedRealm sharedRealm, boolean z) {
        if (sharedRealm.hasTable("class_FeedComment")) {
            Table table = sharedRealm.getTable("class_FeedComment");
            long columnCount = table.getColumnCount();
            // With 3 columns the check throws at once. With 5 it throws if z is false, and if z is
            // true it logs and goes on to the per-field checks.
            if (columnCount != 4) {
                if (columnCount < 4) {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 4 but was " + columnCount);
                } else if (!z) {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 4 but was " + columnCount);
                } else {
                    RealmLog.debug("Field count is more than expected - expected 4 but was %1$d", Long.valueOf(columnCount));
                }
            }
            // Collects every column's name and type so the checks below can test presence and type
            // by name.
            HashMap hashMap = new HashMap();
            for (long j = 0; j < columnCount; j++) {
                hashMap.put(table.getColumnName(j), table.getColumnType(j));
            }
            // Column indices are resolved before the per-field checks, so the nullability and
            // link-target tests can address columns by position.
            ColumnInfo columnInfo = new ColumnInfo(sharedRealm.getPath(), table);
            // The checks run in a fixed order (primary key, then subscribeStatus, total, message
            // and its target table, list and its target table), and only the first failure is
            // reported.
            if (table.hasPrimaryKey()) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
            } else if (!hashMap.containsKey("subscribeStatus")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'subscribeStatus' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (hashMap.get("subscribeStatus") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'subscribeStatus' in existing Realm file.");
            } else if (table.isColumnNullable(columnInfo.subscribeStatusIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'subscribeStatus' does support null values in the existing Realm file. Use corresponding boxed type for field 'subscribeStatus' or migrate using RealmObjectSchema.setNullable().");
            } else if (!hashMap.containsKey("total")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'total' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (hashMap.get("total") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'total' in existing Realm file.");
            } else if (table.isColumnNullable(columnInfo.totalIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'total' does support null values in the existing Realm file. Use corresponding boxed type for field 'total' or migrate using RealmObjectSchema.setNullable().");
            } else if (!hashMap.containsKey("message")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'message' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (hashMap.get("message") != RealmFieldType.OBJECT) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'FeedPost' for field 'message'");
            } else if (!sharedRealm.hasTable("class_FeedPost")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_FeedPost' for field 'message'");
            } else {
                Table postTable = sharedRealm.getTable("class_FeedPost");
                // The link column must point at a table with the same schema as the current
                // class_FeedPost table, not merely at any table.
                if (!table.getLinkTarget(columnInfo.messageIndex).hasSameSchema(postTable)) {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'message': '" + table.getLinkTarget(columnInfo.messageIndex).getName() + "' expected - was '" + postTable.getName() + "'");
                } else if (!hashMap.containsKey("list")) {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'list'");
                } else if (hashMap.get("list") != RealmFieldType.LIST) {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'CommentItem' for field 'list'");
                } else if (!sharedRealm.hasTable("class_CommentItem")) {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_CommentItem' for field 'list'");
                } else {
                    Table itemTable = sharedRealm.getTable("class_CommentItem");
                    // Reaching this return means every check has passed; the ColumnInfo built
                    // above is handed back for use by proxies.
                    if (table.getLinkTarget(columnInfo.listIndex).hasSameSchema(itemTable)) {
                        return columnInfo;
                    }
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'list': '" + table.getLinkTarget(columnInfo.listIndex).getName() + "' expected - was '" + itemTable.getName() + "'");
                }
            }
        } else {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'FeedComment' class is missing from the schema for this Realm.");
        }
    }

    /**
     * The storage table name used by createTable and validateTable.
     */
    public static String getTableName() {
        return "class_FeedComment";
    }

    /**
     * Rejects proxies from a realm on another thread and returns proxies already in a realm with
     * the same path unchanged. It reuses an earlier copy from the map when present and otherwise
     * does a full copy.
     */
    public static FeedComment copyOrUpdate(Realm realm, FeedComment feedComment, boolean z, Map<RealmModel, RealmObjectProxy> map) {
        // Thread ownership is checked before the path, so an object from another thread fails even
        // when it sits in the same file.
        if ((feedComment instanceof RealmObjectProxy) && ((RealmObjectProxy) feedComment).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy) feedComment).realmGet$proxyState().getSharedRealm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        } else if ((feedComment instanceof RealmObjectProxy) && ((RealmObjectProxy) feedComment).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy) feedComment).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return feedComment;
        } else {
            BaseRealm.RealmObjectContext contextData = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
            RealmObjectProxy realmObjectProxy = map.get(feedComment);
            if (realmObjectProxy != null) {
                return (FeedComment) realmObjectProxy;
            }
            return copy(realm, feedComment, z, map);
        }
    }

    /**
     * Creates a new row and copies the two ints, the message link and the list into it. Linked
     * objects are resolved through the map first and copied via their own copyOrUpdate otherwise;
     * z is used only when passing it on to those linked copies.
     */
    public static FeedComment copy(Realm realm, FeedComment source, boolean z, Map<RealmModel, RealmObjectProxy> map) {
        RealmObjectProxy realmObjectProxy = map.get(source);
        if (realmObjectProxy != null) {
            return (FeedComment) realmObjectProxy;
        }
        FeedComment feedComment = realm.createObjectInternal(FeedComment.class, false, Collections.emptyList());
        // The source is recorded before any links are followed, so a cycle that leads back to this
        // comment reuses the new object instead of recursing without end.
        map.put(source, (RealmObjectProxy) feedComment);
        ((FeedCommentRealmProxyInterface) feedComment).realmSet$subscribeStatus(((FeedCommentRealmProxyInterface) source).realmGet$subscribeStatus());
        ((FeedCommentRealmProxyInterface) feedComment).realmSet$total(((FeedCommentRealmProxyInterface) source).realmGet$total());
        // A null message is written as null, leaving the new row without a link.
        FeedPost message = ((FeedCommentRealmProxyInterface) source).realmGet$message();
        if (message != null) {
            FeedPost feedPost = (FeedPost) map.get(message);
            if (feedPost != null) {
                ((FeedCommentRealmProxyInterface) feedComment).realmSet$message(feedPost);
            } else {
                ((FeedCommentRealmProxyInterface) feedComment).realmSet$message(FeedPostRealmProxy.copyOrUpdate(realm, message, z, map));
            }
        } else {
            ((FeedCommentRealmProxyInterface) feedComment).realmSet$message(null);
        }
        RealmList<CommentItem> sourceList = ((FeedCommentRealmProxyInterface) source).realmGet$list();
        if (sourceList != null) {
            RealmList<CommentItem> targetList = ((FeedCommentRealmProxyInterface) feedComment).realmGet$list();
            // Items are appended in source order; an item met earlier in this copy is linked again
            // instead of being copied a second time.
            for (int i = 0; i < sourceList.size(); i++) {
                CommentItem commentItem = (CommentItem) map.get((CommentItem) sourceList.get(i));
                if (commentItem != null) {
                    targetList.add(commentItem);
                } else {
                    targetList.add(CommentItemRealmProxy.copyOrUpdate(realm, sourceList.get(i), z, map));
                }
            }
        }
        return feedComment;
    }

    /**
     * Adds one new row for an object that is not already stored under this realm's path and
     * returns its row index; an object already there just returns its existing index. Linked
     * objects are inserted through the map so each is stored once per call graph.
     */
    public static long insert(Realm realm, FeedComment feedComment, Map<RealmModel, Long> map) {
        long j;
        if ((feedComment instanceof RealmObjectProxy) && ((RealmObjectProxy) feedComment).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy) feedComment).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) feedComment).realmGet$proxyState().getTableView().getIndex();
        }
        long tablePointer = realm.getTable(FeedComment.class).getNativeTablePointer();
        ColumnInfo columnInfo = (ColumnInfo) realm.schema.getColumnInfo(FeedComment.class);
        // One empty row is appended; its index is the return value and the key that links
        // elsewhere use to point back at it.
        long nativeAddEmptyRow = Table.nativeAddEmptyRow(tablePointer, 1);
        // Registering the row before following links lets a cyclic reference back to this comment
        // find the new index.
        map.put(feedComment, Long.valueOf(nativeAddEmptyRow));
        Table.nativeSetLong(tablePointer, columnInfo.subscribeStatusIndex, nativeAddEmptyRow, (long) ((FeedCommentRealmProxyInterface) feedComment).realmGet$subscribeStatus(), false);
        Table.nativeSetLong(tablePointer, columnInfo.totalIndex, nativeAddEmptyRow, (long) ((FeedCommentRealmProxyInterface) feedComment).realmGet$total(), false);
        FeedPost message = ((FeedCommentRealmProxyInterface) feedComment).realmGet$message();
        // A null message leaves the link column as set by the new empty row; insertOrUpdate
        // instead nullifies it explicitly.
        if (message != null) {
            Long l = map.get(message);
            if (l == null) {
                l = Long.valueOf(FeedPostRealmProxy.insert(realm, message, map));
            }
            Table.nativeSetLink(tablePointer, columnInfo.messageIndex, nativeAddEmptyRow, l.longValue(), false);
        }
        RealmList<CommentItem> list = ((FeedCommentRealmProxyInterface) feedComment).realmGet$list();
        // A null list leaves the new row's link view untouched. Both branches below return the
        // same row index.
        if (list != null) {
            long nativeGetLinkView = Table.nativeGetLinkView(tablePointer, columnInfo.listIndex, nativeAddEmptyRow);
            Iterator<CommentItem> it = list.iterator();
            while (it.hasNext()) {
                CommentItem item = it.next();
                Long l2 = map.get(item);
                if (l2 == null) {
                    l2 = Long.valueOf(CommentItemRealmProxy.insert(realm, item, map));
                }
                LinkView.nativeAdd(nativeGetLinkView, l2.longValue());
            }
            j = nativeAddEmptyRow;
        } else {
            j = nativeAddEmptyRow;
        }
        return j;
    }

    /**
     * Follows the same steps as insert but sets every column explicitly, and for linked objects
     * calls insertOrUpdate. A comment not already stored under this path still gets a new row,
     * since the table has no primary key to match on.
     */
    public static long insertOrUpdate(Realm realm, FeedComment feedComment, Map<RealmModel, Long> map) {
        if ((feedComment instanceof RealmObjectProxy) && ((RealmObjectProxy) feedComment).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy) feedComment).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) feedComment).realmGet$proxyState().getTableView().getIndex();
        }
        long tablePointer = realm.getTable(FeedComment.class).getNativeTablePointer();
        ColumnInfo columnInfo = (ColumnInfo) realm.schema.getColumnInfo(FeedComment.class);
        long nativeAddEmptyRow = Table.nativeAddEmptyRow(tablePointer, 1);
        map.put(feedComment, Long.valueOf(nativeAddEmptyRow));
        Table.nativeSetLong(tablePointer, columnInfo.subscribeStatusIndex, nativeAddEmptyRow, (long) ((FeedCommentRealmProxyInterface) feedComment).realmGet$subscribeStatus(), false);
        Table.nativeSetLong(tablePointer, columnInfo.totalIndex, nativeAddEmptyRow, (long) ((FeedCommentRealmProxyInterface) feedComment).realmGet$total(), false);
        FeedPost message = ((FeedCommentRealmProxyInterface) feedComment).realmGet$message();
        if (message != null) {
            Long l = map.get(message);
            if (l == null) {
                l = Long.valueOf(FeedPostRealmProxy.insertOrUpdate(realm, message, map));
            }
            Table.nativeSetLink(tablePointer, columnInfo.messageIndex, nativeAddEmptyRow, l.longValue(), false);
        } else {
            // An explicit null write so the message column ends up matching the source even when
            // it has no post.
            Table.nativeNullifyLink(tablePointer, columnInfo.messageIndex, nativeAddEmptyRow);
        }
        // The link view is cleared before items are appended, so the stored list equals the source
        // list in order and count.
        long nativeGetLinkView = Table.nativeGetLinkView(tablePointer, columnInfo.listIndex, nativeAddEmptyRow);
        LinkView.nativeClear(nativeGetLinkView);
        RealmList<CommentItem> list = ((FeedCommentRealmProxyInterface) feedComment).realmGet$list();
        if (list != null) {
            Iterator<CommentItem> it = list.iterator();
            while (it.hasNext()) {
                CommentItem item = it.next();
                Long l2 = map.get(item);
                if (l2 == null) {
                    l2 = Long.valueOf(CommentItemRealmProxy.insertOrUpdate(realm, item, map));
                }
                LinkView.nativeAdd(nativeGetLinkView, l2.longValue());
            }
        }
        return nativeAddEmptyRow;
    }

    /**
     * Inserts each FeedComment from the iterator with the same column writes as insertOrUpdate,
     * sharing one table pointer and one ColumnInfo for the whole batch.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> it, Map<RealmModel, Long> map) {
        long tablePointer = realm.getTable(FeedComment.class).getNativeTablePointer();
        ColumnInfo columnInfo = (ColumnInfo) realm.schema.getColumnInfo(FeedComment.class);
        while (it.hasNext()) {
            RealmModel realmModel = (FeedComment) it.next();
            // An object already in the map, whether from earlier in this batch or from a linked
            // insert, is skipped, so duplicates in the iterator produce one row.
            if (!map.containsKey(realmModel)) {
                // Objects that are unmanaged, or managed under another realm path, get a new row;
                // proxies already stored under this path only have their existing row index
                // recorded in the map.
                if (!(realmModel instanceof RealmObjectProxy) || ((RealmObjectProxy) realmModel).realmGet$proxyState().getSharedRealm() == null || !((RealmObjectProxy) realmModel).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
                    long nativeAddEmptyRow = Table.nativeAddEmptyRow(tablePointer, 1);
                    map.put(realmModel, Long.valueOf(nativeAddEmptyRow));
                    Table.nativeSetLong(tablePointer, columnInfo.subscribeStatusIndex, nativeAddEmptyRow, (long) ((FeedCommentRealmProxyInterface) realmModel).realmGet$subscribeStatus(), false);
                    Table.nativeSetLong(tablePointer, columnInfo.totalIndex, nativeAddEmptyRow, (long) ((FeedCommentRealmProxyInterface) realmModel).realmGet$total(), false);
                    FeedPost message = ((FeedCommentRealmProxyInterface) realmModel).realmGet$message();
                    if (message != null) {
                        Long l = map.get(message);
                        if (l == null) {
                            l = Long.valueOf(FeedPostRealmProxy.insertOrUpdate(realm, message, map));
                        }
                        Table.nativeSetLink(tablePointer, columnInfo.messageIndex, nativeAddEmptyRow, l.longValue(), false);
                    } else {
                        Table.nativeNullifyLink(tablePointer, columnInfo.messageIndex, nativeAddEmptyRow);
                    }
                    long nativeGetLinkView = Table.nativeGetLinkView(tablePointer, columnInfo.listIndex, nativeAddEmptyRow);
                    LinkView.nativeClear(nativeGetLinkView);
                    RealmList<CommentItem> list = ((FeedCommentRealmProxyInterface) realmModel).realmGet$list();
                    if (list != null) {
                        Iterator<CommentItem> it2 = list.iterator();
                        while (it2.hasNext()) {
                            CommentItem item = it2.next();
                            Long l2 = map.get(item);
                            if (l2 == null) {
                                l2 = Long.valueOf(CommentItemRealmProxy.insertOrUpdate(realm, item, map));
                            }
                            LinkView.nativeAdd(nativeGetLinkView, l2.longValue());
                        }
                    }
                } else {
                    map.put(realmModel, Long.valueOf(((RealmObjectProxy) realmModel).realmGet$proxyState().getTableView().getIndex()));
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy down to maxDepth, returning null past that depth or for a null
     * input. The map holds one copy per source along with the shallowest depth it was copied at,
     * so shared objects stay shared in the result.
     */
    public static FeedComment createDetachedCopy(FeedComment feedComment, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> map) {
        FeedComment unmanaged;
        if (currentDepth > maxDepth || feedComment == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cacheEntry = map.get(feedComment);
        // First visit: a fresh FeedComment is registered at the current depth before its fields
        // are filled, so cycles resolve to this same copy.
        if (cacheEntry == null) {
            unmanaged = new FeedComment();
            map.put(feedComment, new RealmObjectProxy.CacheData<>(currentDepth, unmanaged));
        } else if (currentDepth >= cacheEntry.minDepth) {
            return (FeedComment) cacheEntry.object;
        } else {
            // The object was first copied deeper, with fewer levels below it; the same instance is
            // refilled from this shallower depth. For example, one first reached at depth 2 and
            // later at depth 0 has minDepth set to 0 and its links copied again.
            FeedComment cached = (FeedComment) cacheEntry.object;
            cacheEntry.minDepth = currentDepth;
            unmanaged = cached;
        }
        ((FeedCommentRealmProxyInterface) unmanaged).realmSet$subscribeStatus(((FeedCommentRealmProxyInterface) feedComment).realmGet$subscribeStatus());
        ((FeedCommentRealmProxyInterface) unmanaged).realmSet$total(((FeedCommentRealmProxyInterface) feedComment).realmGet$total());
        ((FeedCommentRealmProxyInterface) unmanaged).realmSet$message(FeedPostRealmProxy.createDetachedCopy(((FeedCommentRealmProxyInterface) feedComment).realmGet$message(), currentDepth + 1, maxDepth, map));
        // At the last allowed level the list is set to null rather than empty. With maxDepth 1, a
        // comment at depth 0 gets its items copied at depth 1, while a comment at depth 1 gets a
        // null list.
        if (currentDepth == maxDepth) {
            ((FeedCommentRealmProxyInterface) unmanaged).realmSet$list(null);
        } else {
            RealmList<CommentItem> sourceList = ((FeedCommentRealmProxyInterface) feedComment).realmGet$list();
            RealmList<CommentItem> detachedList = new RealmList<>();
            ((FeedCommentRealmProxyInterface) unmanaged).realmSet$list(detachedList);
            // The new list is attached before it is filled, and each item is detached one level
            // deeper through the shared map.
            int nextDepth = currentDepth + 1;
            int size = sourceList.size();
            for (int j = 0; j < size; j++) {
                detachedList.add(CommentItemRealmProxy.createDetachedCopy(sourceList.get(j), nextDepth, maxDepth, map));
            }
        }
        return unmanaged;
    }

    /**
     * Returns "Invalid object" for a removed or closed object; otherwise prints both ints, whether
     * message is set, and the list size.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder sb = new StringBuilder("FeedComment = [");
        sb.append("{subscribeStatus:");
        sb.append(realmGet$subscribeStatus());
        sb.append("}");
        sb.append(",");
        sb.append("{total:");
        sb.append(realmGet$total());
        sb.append("}");
        sb.append(",");
        sb.append("{message:");
        // The message is shown only as present or null, and the list only by its size, so nested
        // objects are not printed.
        sb.append(realmGet$message() != null ? "FeedPost" : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{list:");
        sb.append("RealmList<CommentItem>[").append(realmGet$list().size()).append("]");
        sb.append("}");
        sb.append("]");
        return sb.toString();
    }

    @Override // unnamed.RealmObjectProxy
    public QueryResultTracker realmGet$proxyState() {
        return this.proxyState;
    }

    /**
     * Combines realm path, table name and row index, matching the three values compared in equals.
     */
    @Override
    public int hashCode() {
        String realmPath = this.proxyState.getSharedRealm().getPath();
        String tableName = this.proxyState.getTableView().getTable().getName();
        long index = this.proxyState.getTableView().getIndex();
        // For a null path, a null table name and row 5 this gives (527 * 31 + 0) * 31 + 5 =
        // 506452. The index is folded as index ^ (index >>> 32), so row 2^32 + 1 contributes 0.
        return (((tableName != null ? tableName.hashCode() : 0) + (((realmPath != null ? realmPath.hashCode() : 0) + 527) * 31)) * 31) + ((int) (index ^ (index >>> 32)));
    }

    /**
     * Two proxies are equal when they share the class, realm path, table name and row index, so
     * two proxy objects for the same row compare equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        FeedCommentRealmProxy feedCommentRealmProxy = (FeedCommentRealmProxy) obj;
        // Null paths are equal only to other null paths; the table names are compared the same way
        // below.
        String path = this.proxyState.getSharedRealm().getPath();
        String otherPath = feedCommentRealmProxy.proxyState.getSharedRealm().getPath();
        if (path == null) {
            if (otherPath != null) {
                return false;
            }
        } else if (!path.equals(otherPath)) {
            return false;
        }
        String tableName = this.proxyState.getTableView().getTable().getName();
        String otherTableName = feedCommentRealmProxy.proxyState.getTableView().getTable().getName();
        if (tableName == null) {
            if (otherTableName != null) {
                return false;
            }
        } else if (!tableName.equals(otherTableName)) {
            return false;
        }
        // The row index is compared last, only after path and table name match.
        return this.proxyState.getTableView().getIndex() == feedCommentRealmProxy.proxyState.getTableView().getIndex();
    }
}
