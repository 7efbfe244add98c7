/*
 * Binds a PostTags model object to one row of the class_PostTags table, reading and writing its
 * count and total integer columns and its list column of links to Tag rows. Each accessor builds
 * the proxy state lazily from the thread's BaseRealm.objectContext, so the row and column indices
 * come from that context. Static methods build or check the schema and table, copy unmanaged
 * objects into a Realm, insert them through native table calls, and make detached copies. All of
 * these recurse into TagRealmProxy for the linked Tags and pass along a shared cache from source
 * objects to their copies or row indices, so repeated objects are reused. ColumnInfo holds the
 * resolved column indices that every accessor reads.
 */
package io.realm;

import com.torvevan.tags.model.realm.PostTags;
import com.torvevan.tags.model.realm.Tag;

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

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import unnamed.TagListRealm;
import unnamed.QueryResultTracker;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmModel;

public class PostTagsRealmProxy extends PostTags
        implements RealmObjectProxy, TagListRealm {

    /**
     * Names of the three persisted fields, in the order the schema and table methods add them,
     * wrapped as unmodifiable so callers cannot alter the list.
     */
    private static final List<String> FIELD_NAMES;
    /**
     * Column indices for the Realm file this row lives in; null until initProxy runs.
     */
    private PostTagsRealmProxy.ColumnInfo columnInfo;
    /**
     * Row, Realm and flags for this object; null until initProxy runs, which is why every accessor
     * checks it first.
     */
    private QueryResultTracker<PostTags> proxyState;
    /**
     * RealmList over the row's link list, built on the first realmGet$list call and kept so later
     * calls return the same instance.
     */
    private RealmList<Tag> listCache;

    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("count");
        fieldNames.add("total");
        fieldNames.add("list");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Ensures the proxy state exists before release is called on it.
     */
    PostTagsRealmProxy() {
        if (proxyState == null) {
            initProxy();
        }
        proxyState.release();
    }

    /**
     * Copies the column info, Realm, row, excluded field names and default-value flag from the
     * per-thread object context into a new QueryResultTracker. The context must be filled in for
     * this class before the proxy is first used.
     */
    private void initProxy() {
        final BaseRealm.RealmObjectContext context =
                BaseRealm.objectContext.get();
        // The cast requires the context to carry PostTags column info; any other ColumnInfo
        // subclass throws ClassCastException.
        this.columnInfo = (PostTagsRealmProxy.ColumnInfo) context.getColumnInfo();
        this.proxyState = new QueryResultTracker<PostTags>(PostTags.class, this);
        proxyState.setSharedRealm(context.getRealm());
        proxyState.setTableView(context.getRow());
        // These excluded names are checked again in realmSet$list, which does nothing when 'list'
        // is among them.
        proxyState.setFieldNames(context.getExcludeFields());
        proxyState.setDeferred(context.getAcceptDefaultValue());
    }

    @Override
    public int realmGet$count() {
        if (proxyState == null) {
            initProxy();
        }
        proxyState.getSharedRealm().checkIfValid();
        return (int) proxyState.getTableView().getLong(columnInfo.countIndex);
    }

    @Override
    public void realmSet$count(int value) {
        if (proxyState == null) {
            initProxy();
        }
        // An active state never reaches the validity check below; it either writes through the
        // table or returns.
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                Row row = proxyState.getTableView();
                // Writes through the row's table by row index with a trailing true flag, instead
                // of using the row's own setter as the normal path does.
                row.getTable().setLong(columnInfo.countIndex, row.getIndex(), value,
                        true);
            }
            return;
        }
        proxyState.getSharedRealm().checkIfValid();
        proxyState.getTableView().setLong(columnInfo.countIndex, (long) value);
    }

    @Override
    public int realmGet$total() {
        if (proxyState == null) {
            initProxy();
        }
        proxyState.getSharedRealm().checkIfValid();
        return (int) proxyState.getTableView().getLong(columnInfo.totalIndex);
    }

    @Override
    public void realmSet$total(int value) {
        if (proxyState == null) {
            initProxy();
        }
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                Row row = proxyState.getTableView();
                row.getTable().setLong(columnInfo.totalIndex, row.getIndex(), value,
                        true);
            }
            return;
        }
        proxyState.getSharedRealm().checkIfValid();
        proxyState.getTableView().setLong(columnInfo.totalIndex, (long) value);
    }

    @Override
    public RealmList<Tag> realmGet$list() {
        if (proxyState == null) {
            initProxy();
        }
        proxyState.getSharedRealm().checkIfValid();
        if (listCache != null) {
            return listCache;
        } else {
            LinkView linkView = proxyState.getTableView()
                    .getLinkList(columnInfo.listIndex);
            listCache = new RealmList<Tag>(Tag.class, linkView,
                    proxyState.getSharedRealm());
            return listCache;
        }
    }

    @Override
    public void realmSet$list(RealmList<Tag> value) {
        if (proxyState == null) {
            initProxy();
        }
        if (proxyState.isActive()) {
            // Returns without touching the links when the state is not deferred or when 'list' is
            // among the excluded field names.
            if (!proxyState.isDeferred() || proxyState.getFieldNames()
                    .contains("list")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                // Cast to Realm so copyToRealm can be called; a shared Realm of another kind would
                // throw ClassCastException.
                Realm realm = (Realm) proxyState.getSharedRealm();
                RealmList<Tag> original = value;
                // A new list is built, so the caller's list keeps its original unmanaged items
                // while this one gets the managed copies.
                value = new RealmList<Tag>();
                for (Tag item : original) {
                    // Null and already managed Tags are kept as they are; any other Tag is passed
                    // through realm.copyToRealm before linking.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }
        proxyState.getSharedRealm().checkIfValid();
        LinkView links = proxyState.getTableView()
                .getLinkList(columnInfo.listIndex);
        // Clearing first means the row's old links are gone even when value is null or a later
        // element is rejected.
        links.clear();
        if (value == null) {
            return;
        }
        // Elements are checked one at a time, so when an exception is thrown, every element before
        // the failing one has already been passed to links.add.
        for (RealmModel linkedObject : value) {
            // An unmanaged Tag fails here, because copying into the Realm only happens in the
            // active deferred branch above.
            if (!(RealmObject.isManaged(linkedObject)
                    && RealmObject.isValid(
                    linkedObject))) {
                throw new IllegalArgumentException(
                        "Each element of 'value' must be a valid managed object.");
            }
            // Compares by reference, so a Tag held by a different Realm instance is rejected even
            // when that instance opens the same file.
            if (((RealmObjectProxy) linkedObject).realmGet$proxyState().getSharedRealm()
                    != proxyState.getSharedRealm()) {
                throw new IllegalArgumentException(
                        "Each element of 'value' must belong to the same Realm.");
            }
            // Links are added by each Tag's row index in the order of value, so the stored order
            // matches the given list.
            links.add(((RealmObjectProxy) linkedObject).realmGet$proxyState().getTableView()
                    .getIndex());
        }
    }

    /**
     * Returns the existing PostTags schema when there is one. Otherwise it creates the schema with
     * the count and total integer fields and a list of Tag.
     */
    public static RealmObjectSchema createSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("PostTags")) {
            RealmObjectSchema realmObjectSchema = realmSchema
                    .create("PostTags");
            realmObjectSchema
                    .add(new io.realm.Property("count", RealmFieldType.INTEGER,
                            false, false, true));
            realmObjectSchema
                    .add(new io.realm.Property("total", RealmFieldType.INTEGER,
                            false, false, true));
            // The Tag schema must exist before the list property can reference it through
            // realmSchema.get("Tag").
            if (!realmSchema.contains("Tag")) {
                TagRealmProxy.createSchema(realmSchema);
            }
            realmObjectSchema.add(new io.realm.Property("list",
                    RealmFieldType.LIST, realmSchema.get("Tag")));
            return realmObjectSchema;
        }
        return realmSchema.get("PostTags");
    }

    /**
     * Builds the storage table to match: the count and total integer columns with the nullable
     * flag false, then the link list column pointing at class_Tag. An existing class_PostTags
     * table is returned as it is, without checking its columns.
     */
    public static Table createTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_PostTags")) {
            Table table = sharedRealm.getTable("class_PostTags");
            table.addColumn(RealmFieldType.INTEGER, "count", false);
            table.addColumn(RealmFieldType.INTEGER, "total", false);
            // class_Tag must exist before addColumnLink can point the list column at it.
            if (!sharedRealm.hasTable("class_Tag")) {
                TagRealmProxy.createTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.LIST, "list",
                    sharedRealm.getTable("class_Tag"));
            table.setPrimaryKey("");
            return table;
        }
        return sharedRealm.getTable("class_PostTags");
    }

    /**
     * Checks an existing file against the model and returns the resolved ColumnInfo, throwing
     * RealmMigrationNeededException at the first mismatch. The checks run in a fixed order: table
     * presence, column count, primary key, then the presence, type and nullability of each field,
     * and finally the link target of list.
     */
    public static PostTagsRealmProxy.ColumnInfo validateTable(
            SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_PostTags")) {
            throw new RealmMigrationNeededException(
                    sharedRealm.getPath(),
                    "The 'PostTags' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_PostTags");
        final long columnCount = table.getColumnCount();
        // Fewer than 3 columns always fails, and more than 3 fails unless allowExtraColumns is
        // set. For example, with 4 columns and allowExtraColumns true, the mismatch is only
        // logged.
        if (columnCount != 3) {
            if (columnCount < 3) {
                throw new RealmMigrationNeededException(
                        sharedRealm.getPath(),
                        "Field count is less than expected - expected 3 but was "
                                + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 3 but was %1$d",
                        columnCount);
            } else {
                throw new RealmMigrationNeededException(
                        sharedRealm.getPath(),
                        "Field count is more than expected - expected 3 but was "
                                + columnCount);
            }
        }
        // Maps every column's name to its type, so each field is checked by name regardless of its
        // position.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }
        // Built before the field checks; its constructor resolves each index by name, and the
        // nullability and link checks below read those indices.
        final PostTagsRealmProxy.ColumnInfo columnInfo = new PostTagsRealmProxy.ColumnInfo(
                sharedRealm.getPath(), table);

        // The message names the column reported by table.getPrimaryKey().
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(
                    sharedRealm.getPath(),
                    "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey())
                            + " was removed.");
        }
        if (!columnTypes.containsKey("count")) {
            throw new RealmMigrationNeededException(
                    sharedRealm.getPath(),
                    "Missing field 'count' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("count") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(
                    sharedRealm.getPath(),
                    "Invalid type 'int' for field 'count' in existing Realm file.");
        }
        // The model reads these columns as primitive int, so a nullable column counts as a
        // mismatch.
        if (table.isColumnNullable(columnInfo.countIndex)) {
            throw new RealmMigrationNeededException(
                    sharedRealm.getPath(),
                    "Field 'count' does support null values in the existing Realm file. Use corresponding boxed type for field 'count' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("total")) {
            throw new RealmMigrationNeededException(
                    sharedRealm.getPath(),
                    "Missing field 'total' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("total") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(
                    sharedRealm.getPath(),
                    "Invalid type 'int' for field 'total' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.totalIndex)) {
            throw new RealmMigrationNeededException(
                    sharedRealm.getPath(),
                    "Field 'total' does support null values in the existing Realm file. Use corresponding boxed type for field 'total' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("list")) {
            throw new RealmMigrationNeededException(
                    sharedRealm.getPath(), "Missing field 'list'");
        }
        // Only the column kind is checked here; the element table is checked further down.
        if (columnTypes.get("list") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(
                    sharedRealm.getPath(),
                    "Invalid type 'Tag' for field 'list'");
        }
        // The link target check below needs class_Tag to exist.
        if (!sharedRealm.hasTable("class_Tag")) {
            throw new RealmMigrationNeededException(
                    sharedRealm.getPath(),
                    "Missing class 'class_Tag' for field 'list'");
        }
        Table tableSchema = sharedRealm.getTable("class_Tag");
        // Compares the list column's target table with class_Tag by schema rather than by name.
        if (!table.getLinkTarget(columnInfo.listIndex).hasSameSchema(tableSchema)) {
            throw new RealmMigrationNeededException(
                    sharedRealm.getPath(),
                    "Invalid RealmList type for field 'list': '" + table.getLinkTarget(
                            columnInfo.listIndex
                    ).getName() + "' expected - was '"
                            + tableSchema.getName() + "'");
        }
        return columnInfo;
    }

    /**
     * The storage table name that createTable and validateTable also use.
     */
    public static String getTableName() {
        return "class_PostTags";
    }

    /**
     * Rejects objects owned by a Realm on another thread. Objects already managed by a Realm with
     * the same file path are returned unchanged. Anything else is answered from the cache or
     * copied with copy. A plain PostTags that is not a proxy goes straight to the cache lookup.
     */
    public static PostTags copyOrUpdate(Realm realm, PostTags object,
                                        boolean update,
                                        Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object)
                .realmGet$proxyState().getSharedRealm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState()
                .getSharedRealm().threadId != realm.threadId) {
            throw new IllegalArgumentException(
                    "Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // A matching file path counts as the same Realm, so no copy is made.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object)
                .realmGet$proxyState().getSharedRealm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm()
                .getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext contextData = BaseRealm.objectContext
                .get();
        PostTags realmObject = (PostTags) cache.get(object);
        if (realmObject != null) {
            return realmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new managed PostTags row and records it in the cache before copying any field, so
     * a later lookup of this source during the recursion finds the copy. It then copies count,
     * total and list in that order. Each Tag comes from the cache if it was already copied, and
     * otherwise goes to TagRealmProxy.copyOrUpdate with the same update flag.
     */
    public static PostTags copy(Realm realm, PostTags newObject,
                                boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy realmObjectProxy = cache.get(newObject);
        if (realmObjectProxy != null) {
            return (PostTags) realmObjectProxy;
        }
        PostTags realmObject = realm.createObjectInternal(PostTags.class,
                false, Collections.emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        TagListRealm realmObjectSource = (TagListRealm) newObject;
        TagListRealm realmObjectCopy = (TagListRealm) realmObject;
        realmObjectCopy.realmSet$count(realmObjectSource.realmGet$count());
        realmObjectCopy.realmSet$total(realmObjectSource.realmGet$total());
        RealmList<Tag> listList = realmObjectSource.realmGet$list();
        // A null source list leaves the new row's list empty instead of failing.
        if (listList != null) {
            RealmList<Tag> listRealmList = realmObjectCopy
                    .realmGet$list();
            for (int i = 0; i < listList.size(); i++) {
                Tag listItem = listList.get(i);
                Tag cacheList = (Tag) cache.get(listItem);
                if (cacheList != null) {
                    listRealmList.add(cacheList);
                } else {
                    listRealmList.add(TagRealmProxy
                            .copyOrUpdate(realm, listList.get(i), update, cache));
                }
            }
        }
        return realmObject;
    }

    /**
     * Writes the object as a new row through native table calls without building a proxy, and
     * returns its row index. An object already managed by a Realm with the same path returns its
     * existing index instead. Tags go through TagRealmProxy.insert unless the cache already holds
     * their row. Unlike insertOrUpdate, this method does not clear the new row's link list before
     * adding.
     */
    public static long insert(Realm realm, PostTags object,
                              Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState()
                .getSharedRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getTableView()
                    .getIndex();
        }
        Table table = realm.getTable(PostTags.class);
        long tableNativePtr = table.getNativeTablePointer();
        PostTagsRealmProxy.ColumnInfo columnInfo = (PostTagsRealmProxy.ColumnInfo) realm.schema
                .getColumnInfo(PostTags.class);
        // Adds exactly one empty row and caches its index at once, so nested inserts that reach
        // this object link to this row.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        TagListRealm tagListRealm = (TagListRealm) object;
        Table.nativeSetLong(tableNativePtr, columnInfo.countIndex,
                rowIndex, tagListRealm.realmGet$count(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.totalIndex,
                rowIndex, tagListRealm.realmGet$total(), false);
        RealmList<Tag> listList = tagListRealm.realmGet$list();
        if (listList != null) {
            long linkViewPtr = Table.nativeGetLinkView(tableNativePtr,
                    columnInfo.listIndex, rowIndex);
            for (Tag listItem : listList) {
                // A Tag already in the cache is linked to its known row instead of being inserted
                // again.
                Long cacheItemIndexList = cache.get(listItem);
                if (cacheItemIndexList == null) {
                    cacheItemIndexList = TagRealmProxy.insert(realm,
                            listItem, cache);
                }
                LinkView.nativeAdd(linkViewPtr, cacheItemIndexList);
            }
        }
        return rowIndex;
    }

    /**
     * Same as insert, except that nested Tags go through TagRealmProxy.insertOrUpdate and the link
     * list is cleared before it is filled. An object that is not already managed in this Realm's
     * file always gets a new row here.
     */
    public static long insertOrUpdate(Realm realm, PostTags object,
                                      Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object)
                .realmGet$proxyState().getSharedRealm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState()
                .getSharedRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getTableView()
                    .getIndex();
        }
        Table table = realm.getTable(PostTags.class);
        long tableNativePtr = table.getNativeTablePointer();
        PostTagsRealmProxy.ColumnInfo columnInfo = (PostTagsRealmProxy.ColumnInfo) realm.schema
                .getColumnInfo(PostTags.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        TagListRealm tagListRealm = (TagListRealm) object;
        Table.nativeSetLong(tableNativePtr, columnInfo.countIndex,
                rowIndex, tagListRealm.realmGet$count(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.totalIndex,
                rowIndex, tagListRealm.realmGet$total(), false);
        long linkViewPtr = Table.nativeGetLinkView(tableNativePtr,
                columnInfo.listIndex, rowIndex);
        // Clearing before filling leaves the list holding only the current Tags.
        LinkView.nativeClear(linkViewPtr);
        RealmList<Tag> listList = tagListRealm.realmGet$list();
        if (listList != null) {
            for (Tag listItem : listList) {
                Long cacheItemIndexList = cache.get(listItem);
                if (cacheItemIndexList == null) {
                    cacheItemIndexList = TagRealmProxy
                            .insertOrUpdate(realm, listItem, cache);
                }
                LinkView.nativeAdd(linkViewPtr, cacheItemIndexList);
            }
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate that looks up the table and column info once for all objects.
     * Objects already in the cache are skipped, so a duplicate in the iterator produces only one
     * row. For an object already managed by a Realm with the same path, only its existing row
     * index is cached.
     */
    public static void insertAll(Realm realm,
                                 Iterator<? extends RealmModel> objects,
                                 Map<RealmModel, Long> cache) {
        Table table = realm.getTable(PostTags.class);
        long tableNativePtr = table.getNativeTablePointer();
        PostTagsRealmProxy.ColumnInfo columnInfo = (PostTagsRealmProxy.ColumnInfo) realm.schema
                .getColumnInfo(PostTags.class);
        PostTags object = null;
        while (objects.hasNext()) {
            // Each element must be a PostTags, or the cast throws ClassCastException.
            object = (PostTags) objects.next();
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object)
                        .realmGet$proxyState().getSharedRealm() != null
                        && ((RealmObjectProxy) object)
                        .realmGet$proxyState().getSharedRealm().getPath().equals(
                                realm.getPath()
                        )) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState()
                            .getTableView().getIndex());
                    continue;
                }
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                TagListRealm tagListRealm = (TagListRealm) object;
                Table.nativeSetLong(tableNativePtr, columnInfo.countIndex,
                        rowIndex, tagListRealm.realmGet$count(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.totalIndex,
                        rowIndex, tagListRealm.realmGet$total(), false);
                long linkViewPtr = Table.nativeGetLinkView(tableNativePtr,
                        columnInfo.listIndex, rowIndex);
                LinkView.nativeClear(linkViewPtr);
                RealmList<Tag> listList = tagListRealm.realmGet$list();
                if (listList != null) {
                    for (Tag listItem : listList) {
                        Long cacheItemIndexList = cache.get(listItem);
                        if (cacheItemIndexList == null) {
                            cacheItemIndexList = TagRealmProxy
                                    .insertOrUpdate(realm, listItem, cache);
                        }
                        LinkView.nativeAdd(linkViewPtr, cacheItemIndexList);
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged PostTags copy that follows links down to maxDepth levels, and returns
     * null for null input or past that depth. The cache maps each managed object to its copy and
     * the shallowest depth it was copied at. For example, with maxDepth 1, a PostTags at depth 0
     * gets its Tags copied at depth 1.
     */
    public static PostTags createDetachedCopy(PostTags realmObject,
                                              int currentDepth, int maxDepth,
                                              Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        PostTags unmanagedObject;
        if (cachedObject != null) {
            // The object was reached at the same or a greater depth than before, so the earlier
            // copy already holds at least as many levels.
            if (currentDepth >= cachedObject.minDepth) {
                return (PostTags) cachedObject.object;
            } else {
                unmanagedObject = (PostTags) cachedObject.object;
                // The object was reached nearer the root, so the same copy is reused, the new
                // depth is recorded and its fields are copied again to the deeper limit.
                cachedObject.minDepth = currentDepth;
            }
        } else {
            unmanagedObject = new PostTags();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(
                    currentDepth, unmanagedObject));
        }
        TagListRealm realmSource = (TagListRealm) realmObject;
        TagListRealm realmDestination = (TagListRealm) unmanagedObject;
        realmDestination.realmSet$count(realmSource.realmGet$count());
        realmDestination.realmSet$total(realmSource.realmGet$total());
        // At the depth limit links are not followed, so the list is null rather than empty.
        if (currentDepth == maxDepth) {
            realmDestination.realmSet$list(null);
        } else {
            RealmList<Tag> managedlistList = realmSource.realmGet$list();
            RealmList<Tag> unmanagedlistList = new RealmList<Tag>();
            realmDestination.realmSet$list(unmanagedlistList);
            // Each Tag is copied one level deeper, which is how the recursion reaches maxDepth and
            // stops.
            int nextDepth = currentDepth + 1;
            int size = managedlistList.size();
            for (int i = 0; i < size; i++) {
                Tag item = TagRealmProxy
                        .createDetachedCopy(managedlistList.get(i), nextDepth,
                                maxDepth, cache);
                unmanagedlistList.add(item);
            }
        }
        return unmanagedObject;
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
        result = 31 * result +
                ((tableName != null) ? tableName.hashCode() : 0);
        result =
                31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PostTagsRealmProxy aPostTags = (PostTagsRealmProxy) o;

        String path = proxyState.getSharedRealm().getPath();
        String otherPath = aPostTags.proxyState.getSharedRealm().getPath();
        if (path != null ? !path.equals(otherPath) :
                otherPath != null) return false;

        String tableName = proxyState.getTableView().getTable().getName();
        String otherTableName = aPostTags.proxyState.getTableView()
                .getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) :
                otherTableName != null) return false;

        if (proxyState.getTableView().getIndex() !=
                aPostTags.proxyState.getTableView().getIndex()) return false;

        return true;
    }

    /**
     * Holds the indices of the count, total and list columns, resolved by name for one Realm file,
     * together with a name-to-index map kept in the base class.
     */
    static final class ColumnInfo extends io.realm.internal.ColumnInfo
            implements Cloneable {

        public long countIndex;
        public long totalIndex;
        public long listIndex;

        /**
         * Both copy and clone delegate to getColumnInfo, which casts the base class copy back to
         * this type.
         */
        @Override
        public io.realm.internal.ColumnInfo copy() {
            return getColumnInfo();
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return getColumnInfo();
        }

        /**
         * Resolves each index with getValidColumnIndex and records it in a map sized for the three
         * names, then hands the map to the base class.
         */
        ColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(3);
            this.countIndex = getValidColumnIndex(path, table, "PostTags", "count");
            indicesMap.put("count", this.countIndex);
            this.totalIndex = getValidColumnIndex(path, table, "PostTags", "total");
            indicesMap.put("total", this.totalIndex);
            this.listIndex = getValidColumnIndex(path, table, "PostTags", "list");
            indicesMap.put("list", this.listIndex);
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites this instance's indices with another instance's, along with its indices map.
         * The argument must be a PostTagsRealmProxy.ColumnInfo, or the cast throws.
         */
        @Override
        public final void copyColumnInfoFrom(io.realm.internal.ColumnInfo other) {
            final PostTagsRealmProxy.ColumnInfo otherInfo = (PostTagsRealmProxy.ColumnInfo) other;
            this.countIndex = otherInfo.countIndex;
            this.totalIndex = otherInfo.totalIndex;
            this.listIndex = otherInfo.listIndex;
            setIndicesMap(otherInfo.getIndicesMap());
        }

        public final PostTagsRealmProxy.ColumnInfo getColumnInfo() {
            return (PostTagsRealmProxy.ColumnInfo) super.copy();
        }
    }
}
