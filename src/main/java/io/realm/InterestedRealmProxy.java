/*
 * Backs the Interested model with a Realm table row: its getters and setters read and write the
 * columns of the row held by a per-object QueryResultTracker, using column indices cached in the
 * nested ColumnInfo. Static helpers build the "Interested" schema and the "class_Interested"
 * table, creating the User side first when it is absent, and check an existing table against the
 * four expected columns. copyOrUpdate, copy and update build managed proxies and write through the
 * setters, while the insert methods write through native table pointers and return row indices.
 * Both paths pass an identity cache so each source object, shared User elements included, is
 * written once per call. Each accessor calls initProxyState when the state is still null, and that
 * method reads the thread-local BaseRealm.objectContext, so the context must be set before a proxy
 * is constructed.
 */
package io.realm;

import com.torvevan.events.model.Interested;
import com.torvevan.user.model.realm.User;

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

import unnamed.ProfileListRealm;
import unnamed.QueryResultTracker;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

/**
 * Subclasses the model so a managed object can be used wherever an Interested is expected. Every
 * field access goes to the bound row instead of to the superclass fields.
 */
public class InterestedRealmProxy extends Interested
        implements RealmObjectProxy, ProfileListRealm {

    /**
     * Caches the table column index of each of the four fields so accessors avoid looking up
     * names. It also registers a name-to-index map with the base class.
     */
    static final class ColumnInfo extends io.realm.internal.ColumnInfo
            implements Cloneable {

        public long primaryKeyIndex;
        public long totalCountIndex;
        public long isInterestedIndex;
        public long profilesIndex;

        /**
         * Each index is resolved by field name through getValidColumnIndex and recorded under the
         * same name. The map holds exactly four entries.
         */
        ColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(4);
            this.primaryKeyIndex = getValidColumnIndex(path, table, "Interested", "primaryKey");
            indicesMap.put("primaryKey", this.primaryKeyIndex);
            this.totalCountIndex = getValidColumnIndex(path, table, "Interested", "totalCount");
            indicesMap.put("totalCount", this.totalCountIndex);
            this.isInterestedIndex = getValidColumnIndex(path, table, "Interested", "isInterested");
            indicesMap.put("isInterested", this.isInterestedIndex);
            this.profilesIndex = getValidColumnIndex(path, table, "Interested", "profiles");
            indicesMap.put("profiles", this.profilesIndex);

            // Registering the map lets base-class code find an index by field name as well as
            // through the typed fields.
            setIndicesMap(indicesMap);
        }

        @Override
        public final void copyColumnInfoFrom(io.realm.internal.ColumnInfo src) {
            // The cast throws ClassCastException when src is any other ColumnInfo subclass, so
            // only info for this model can be copied in.
            final ColumnInfo columnInfo = (ColumnInfo) src;
            this.primaryKeyIndex = columnInfo.primaryKeyIndex;
            this.totalCountIndex = columnInfo.totalCountIndex;
            this.isInterestedIndex = columnInfo.isInterestedIndex;
            this.profilesIndex = columnInfo.profilesIndex;

            // The source's map is reused, so both objects resolve names the same way afterward.
            setIndicesMap(columnInfo.getIndicesMap());
        }

        @Override
        public io.realm.internal.ColumnInfo copy() {
            // Both copy and clone return getColumnInfo, so clone never throws
            // CloneNotSupportedException despite its signature.
            return getColumnInfo();
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return getColumnInfo();
        }

        /**
         * The base copy result is cast back to this type, so callers receive the typed index
         * fields.
         */
        public final ColumnInfo getColumnInfo() {
            return (ColumnInfo) super.copy();
        }
    }

    /**
     * Holds the Realm, the bound row, the deferred flag and the excluded field names for this
     * object. It stays null until initProxyState fills it.
     */
    private QueryResultTracker<Interested> proxyState;
    /**
     * Taken from the thread-local context, so it describes the table this object's row belongs to.
     */
    private ColumnInfo columnInfo;
    /**
     * Caches the list wrapper, so repeated realmGet$profiles calls return one instance over the
     * same link list.
     */
    private RealmList<User> profilesList;

    /**
     * Holds the four field names in declaration order. The list is wrapped as unmodifiable so the
     * shared static cannot be altered.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("primaryKey");
        fieldNames.add("totalCount");
        fieldNames.add("isInterested");
        fieldNames.add("profiles");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Building a proxy reads BaseRealm.objectContext right away. That is why copyOrUpdate sets the
     * context before new InterestedRealmProxy() and clears it afterward.
     */
    InterestedRealmProxy() {
        if (proxyState == null) {
            initProxyState();
        }
        proxyState.release();
    }

    /**
     * Copies the five context values into a new tracker. The cast requires the context to hold
     * this model's ColumnInfo, or a ClassCastException is thrown.
     */
    private void initProxyState() {
        final BaseRealm.RealmObjectContext contextData =
                BaseRealm.objectContext.get();
        this.columnInfo = (ColumnInfo)contextData.getColumnInfo();
        this.proxyState = new QueryResultTracker<>(Interested.class, this);
        proxyState.setSharedRealm(contextData.getRealm());
        proxyState.setTableView(contextData.getRow());
        proxyState.setDeferred(contextData.getAcceptDefaultValue());
        proxyState.setFieldNames(contextData.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$primaryKey() {
        if (proxyState == null) {
            initProxyState();
        }
        // The Realm is checked before the row is read, so an invalid Realm throws instead of
        // reading the row.
        proxyState.getSharedRealm().checkIfValid();
        // The column is created nullable, so this can return null.
        return (java.lang.String) proxyState.getTableView().getString(columnInfo.primaryKeyIndex);
    }

    @Override
    public void realmSet$primaryKey(String value) {
        if (proxyState == null) {
            initProxyState();
        }
        // The value is never written here. When the tracker is active the call does nothing, and
        // otherwise it throws after the validity check. The key is therefore only set at row
        // creation, through createObjectInternal or addEmptyRowWithPrimaryKey.
        final boolean modelTracked = proxyState.isActive();
        if (!modelTracked) {
            proxyState.getSharedRealm().checkIfValid();
            throw new RealmException("Primary key field 'primaryKey' cannot be changed after object was created.");
        }
    }

    @Override
    public int realmGet$totalCount() {
        if (proxyState == null) {
            initProxyState();
        }
        proxyState.getSharedRealm().checkIfValid();
        // The column stores a long and it is narrowed to int. For example, a stored 4294967301
        // (2^32 + 5) comes back as 5.
        return (int) proxyState.getTableView().getLong(columnInfo.totalCountIndex);
    }

    @Override
    public void realmSet$totalCount(int value) {
        if (proxyState == null) {
            initProxyState();
        }
        // There are three cases. Active and deferred writes through Table.setLong with true as the
        // last argument. Active but not deferred writes nothing. Not active checks the Realm and
        // writes through the row.
        final boolean modelTracked = proxyState.isActive();
        if (modelTracked) {
            if (proxyState.isDeferred()) {
                final Row row = proxyState.getTableView();
                row.getTable().setLong(columnInfo.totalCountIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getSharedRealm().checkIfValid();
            // The int widens to long without loss, so the narrowing in the getter gives the same
            // value back.
            proxyState.getTableView().setLong(columnInfo.totalCountIndex, (long) value);
        }
    }

    @Override
    public int realmGet$isInterested() {
        if (proxyState == null) {
            initProxyState();
        }
        proxyState.getSharedRealm().checkIfValid();
        // Narrowed from long exactly as totalCount is.
        return (int) proxyState.getTableView().getLong(columnInfo.isInterestedIndex);
    }

    @Override
    public void realmSet$isInterested(int value) {
        if (proxyState == null) {
            initProxyState();
        }
        // Follows the same three cases as realmSet$totalCount, writing to the isInterested column.
        final boolean modelTracked = proxyState.isActive();
        if (modelTracked) {
            if (proxyState.isDeferred()) {
                final Row row = proxyState.getTableView();
                row.getTable().setLong(columnInfo.isInterestedIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getSharedRealm().checkIfValid();
            proxyState.getTableView().setLong(columnInfo.isInterestedIndex, (long) value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<User> realmGet$profiles() {
        if (proxyState == null) {
            initProxyState();
        }
        proxyState.getSharedRealm().checkIfValid();
        // A cached wrapper is reused. It reads through the LinkView, so it shows later changes to
        // the row's links without being rebuilt.
        if (profilesList != null) {
            return profilesList;
        } else {
            // On the first call the row's link list is wrapped in a RealmList bound to this
            // proxy's Realm.
            LinkView linkView = proxyState.getTableView().getLinkList(columnInfo.profilesIndex);
            profilesList = new RealmList<User>(User.class, linkView, proxyState.getSharedRealm());
            return profilesList;
        }
    }

    @Override
    public void realmSet$profiles(RealmList<User> value) {
        if (proxyState == null) {
            initProxyState();
        }
        // When the tracker is active, the value is only applied if it is deferred and "profiles"
        // is not among the excluded field names. In every other active case the call returns
        // without writing. Inactive calls go straight to the link write below.
        final boolean modelTracked = proxyState.isActive();
        if (modelTracked) {
            if (proxyState.isDeferred()) {
                if (!proxyState.getFieldNames().contains("profiles")) {
                    // A managed list is used as given. An unmanaged list is rebuilt into a new
                    // RealmList so the original is left unchanged.
                    if (value != null && !((RealmList<User>) value).isManaged()) {
                        final Realm realm = (Realm) proxyState.getSharedRealm();
                        RealmList<User> originalList = value;
                        value = new RealmList<User>();
                        for (User item : (RealmList<User>) originalList) {
                            // Null and already managed items are kept as they are. Any other item
                            // is copied into the Realm first, so the loop below can take its row
                            // index.
                            if (item == null || RealmObject.isManaged(item)) {
                                ((RealmList<User>) value).add(item);
                            } else {
                                ((RealmList<User>) value).add(((Realm) realm).copyToRealm(item));
                            }
                        }
                    }
                } else {
                    return;
                }
            } else {
                return;
            }
        }
        // Reached when the tracker is inactive, or when it is active and the value passed the
        // deferred checks above.
        proxyState.getSharedRealm().checkIfValid();
        // links.clear() runs before the null check, so a null value still makes that call and then
        // adds no elements.
        LinkView links = proxyState.getTableView().getLinkList(columnInfo.profilesIndex);
        links.clear();
        if (value == null) {
            return;
        }
        // Every element must be managed, valid and held by this very SharedRealm instance
        // (compared by reference, not by path). The first element that fails throws
        // IllegalArgumentException, and the elements before it have already been passed to
        // links.add.
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!(RealmObject.isManaged(linkedObject)) || !(RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy) linkedObject).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Stores the row index of the element's row, so the link list points at rows rather
            // than at Java objects.
            links.add(((RealmObjectProxy) linkedObject).realmGet$proxyState().getTableView().getIndex());
        }
    }

    /**
     * Calling this again is harmless: an existing "Interested" schema is returned unchanged and
     * nothing is added to it.
     */
    public static RealmObjectSchema createSchema(RealmSchema realmSchema) {
        RealmObjectSchema realmObjectSchema;
        if (!realmSchema.contains("Interested")) {
            realmObjectSchema = realmSchema.create("Interested");
            realmObjectSchema.add(new Property("primaryKey", RealmFieldType.STRING, true, true, false));
            realmObjectSchema.add(new Property("totalCount", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("isInterested", RealmFieldType.INTEGER, false, false, true));
            // The User schema is created first so that realmSchema.get("User") returns a target
            // for the list property.
            if (!realmSchema.contains("User")) {
                UserRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("profiles", RealmFieldType.LIST, realmSchema.get("User")));
        } else {
            realmObjectSchema = realmSchema.get("Interested");
        }
        return realmObjectSchema;
    }

    /**
     * Calling this again is harmless: an existing table is returned as is. The third addColumn
     * argument marks only primaryKey as nullable, matching what validateTable later demands.
     */
    public static Table createTable(SharedRealm sharedRealm) {
        Table table;
        if (!sharedRealm.hasTable("class_Interested")) {
            table = sharedRealm.getTable("class_Interested");
            table.addColumn(RealmFieldType.STRING, "primaryKey", true);
            table.addColumn(RealmFieldType.INTEGER, "totalCount", false);
            table.addColumn(RealmFieldType.INTEGER, "isInterested", false);
            // The User table must exist before the link column can name it as its target.
            if (!sharedRealm.hasTable("class_User")) {
                UserRealmProxy.createTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.LIST, "profiles", sharedRealm.getTable("class_User"));
            // The search index and the primary key are both set here, because validateTable
            // rejects a table missing either one.
            table.addSearchIndex(table.getColumnIndex("primaryKey"));
            table.setPrimaryKey("primaryKey");
        } else {
            table = sharedRealm.getTable("class_Interested");
        }
        return table;
    }

    /**
     * Returns null once currentDepth passes maxDepth. For example, with maxDepth 1 the root at
     * depth 0 copies its scalars and each User at depth 1. An Interested reached at depth 1 gets a
     * null profiles list.
     */
    public static Interested createDetachedCopy(Interested realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }

        // Deep copy
        Interested unmanagedObject;
        // The cache maps each managed source to its unmanaged copy and the shallowest depth at
        // which it was reached. This keeps shared and cyclic references to a single copy.
        RealmObjectProxy.CacheData<RealmModel> cacheEntry = cache.get(realmObject);
        if (cacheEntry != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cacheEntry.minDepth) {
                return (Interested)cacheEntry.object;
            } else {
                // Example: an object first copied at depth 2 with maxDepth 2 got null profiles.
                // When it is met again at depth 1, the same instance is refilled so its profiles
                // are copied too.
                unmanagedObject = (Interested)cacheEntry.object;
                cacheEntry.minDepth = currentDepth;
            }
        } else {
            unmanagedObject = new Interested();
            // The cache entry is added before the fields and list are copied, so a cycle back to
            // this object returns this instance instead of recursing.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((ProfileListRealm) unmanagedObject).realmSet$primaryKey(((ProfileListRealm) realmObject).realmGet$primaryKey());
        ((ProfileListRealm) unmanagedObject).realmSet$totalCount(((ProfileListRealm) realmObject).realmGet$totalCount());
        ((ProfileListRealm) unmanagedObject).realmSet$isInterested(((ProfileListRealm) realmObject).realmGet$isInterested());

        // Create unmanaged copy of the linked object and its children
        if (currentDepth == maxDepth) {
            ((ProfileListRealm) unmanagedObject).realmSet$profiles(null);
        } else {
            // This branch is only reached when currentDepth < maxDepth. At maxDepth the profiles
            // list is set to null instead.
            RealmList<User> managedProfilesList = ((ProfileListRealm) realmObject).realmGet$profiles();
            // The new list is attached before it is filled, so the copy holds the same instance
            // the loop adds to.
            RealmList<User> profiles = new RealmList<User>();
            ((ProfileListRealm) unmanagedObject).realmSet$profiles(profiles);
            // Each User is copied one level deeper, which is how the depth limit propagates
            // through the graph.
            int nextDepth = currentDepth + 1;
            int size = managedProfilesList.size();
            for (int i = 0; i < size; i++) {
                User item = UserRealmProxy.createDetachedCopy(managedProfilesList.get(i), nextDepth, maxDepth, cache);
                profiles.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Always creates a new row. Callers such as copyOrUpdate first handle the cases where the
     * object is already managed or already matched.
     */
    public static Interested copy(Realm realm, Interested newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Interested) cachedRealmObject;
        }

        // The key must be given at creation because realmSet$primaryKey cannot write it. The empty
        // list means no fields are excluded.
        Interested realmObject = realm.createObjectInternal(Interested.class, ((ProfileListRealm) newObject).realmGet$primaryKey(), false, Collections.<String>emptyList());
        // The cache entry is added before the links are copied, so User elements that lead back to
        // this object reuse the new row.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((ProfileListRealm) realmObject).realmSet$totalCount(((ProfileListRealm) newObject).realmGet$totalCount());
        ((ProfileListRealm) realmObject).realmSet$isInterested(((ProfileListRealm) newObject).realmGet$isInterested());

        RealmList<User> profilesList = ((ProfileListRealm) newObject).realmGet$profiles();
        // A null source list leaves the new row's link list empty.
        if (profilesList != null) {
            RealmList<User> profilesRealmList = ((ProfileListRealm) realmObject).realmGet$profiles();
            for (int i = 0; i < profilesList.size(); i++) {
                User profilesItem = profilesList.get(i);
                // A User already copied in this call is linked again. Otherwise it goes through
                // copyOrUpdate with the same update flag.
                User cacheprofiles = (User) cache.get(profilesItem);
                if (cacheprofiles != null) {
                    profilesRealmList.add(cacheprofiles);
                } else {
                    profilesRealmList.add(UserRealmProxy.copyOrUpdate(realm, profilesList.get(i), update, cache));
                }
            }
        }
        return realmObject;
    }

    /**
     * Outcomes are checked in order: an object from another thread throws; one already in a Realm
     * with this path is returned as is; a cached copy is reused. After that, with update true an
     * existing row with the same key is updated, and every other case gets a new row.
     */
    public static Interested copyOrUpdate(Realm realm, Interested object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Realms are matched by path, so a managed object from any Realm instance on this file is
        // returned unchanged.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext contextData = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Interested) cachedRealmObject;
        } else {
            Interested realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(Interested.class);
                long pkColumnIndex = table.getPrimaryKey();
                String value = ((ProfileListRealm) object).realmGet$primaryKey();
                long rowIndex = -1;
                // A null key is a valid lookup, because the key column is nullable and
                // findFirstNull finds the row holding it.
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, value);
                }
                if (rowIndex != Table.NO_MATCH) {
                    try {
                        // The context is set so that the constructor binds to the found row, and
                        // the finally block clears it even if construction throws.
                        contextData.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(Interested.class), false, Collections.<String> emptyList());
                        realmObject = new InterestedRealmProxy();
                        // The cache entry is added before update runs, so links that lead back to
                        // this object resolve to the existing row.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        contextData.clear();
                    }
                } else {
                    // No row holds the key, so a new one is created by copy. The original update
                    // flag is still passed on for the User elements.
                    canUpdate = false;
                }
            }
            if (canUpdate) {
                return update(realm, (InterestedRealmProxy)realmObject, object, cache);
            } else {
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Overwrites the two ints and replaces the links, leaving the primary key untouched. User
     * elements are always copied with update true.
     */
    static Interested update(Realm realm, Interested realmObject, Interested newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((ProfileListRealm) realmObject).realmSet$totalCount(((ProfileListRealm) newObject).realmGet$totalCount());
        ((ProfileListRealm) realmObject).realmSet$isInterested(((ProfileListRealm) newObject).realmGet$isInterested());
        RealmList<User> profilesList = ((ProfileListRealm) newObject).realmGet$profiles();
        RealmList<User> profilesRealmList = ((ProfileListRealm) realmObject).realmGet$profiles();
        // The list is cleared first so the row ends up holding exactly the new elements. A null
        // source list leaves it empty.
        profilesRealmList.clear();
        if (profilesList != null) {
            for (int i = 0; i < profilesList.size(); i++) {
                User profilesItem = profilesList.get(i);
                User cacheprofiles = (User) cache.get(profilesItem);
                if (cacheprofiles != null) {
                    profilesRealmList.add(cacheprofiles);
                } else {
                    profilesRealmList.add(UserRealmProxy.copyOrUpdate(realm, profilesList.get(i), true, cache));
                }
            }
        }
        return realmObject;
    }

    /**
     * Writes through native table pointers without building proxies and returns the row index. An
     * object already managed by a Realm with the same path returns its own row index and writes
     * nothing. When the key already exists, its row is not reused the way insertOrUpdate reuses
     * it; the key is passed to Table.throwDuplicatePrimaryKeyException.
     */
    public static long insert(Realm realm, Interested object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getTableView().getIndex();
        }
        // The table, native pointer and ColumnInfo are resolved once and then reused for every
        // write below.
        Table table = realm.getTable(Interested.class);
        long tableNativePtr = table.getNativeTablePointer();
        ColumnInfo columnInfo = (ColumnInfo) realm.schema.getColumnInfo(Interested.class);
        long pkColumnIndex = table.getPrimaryKey();
        String primaryKeyValue = ((ProfileListRealm)object).realmGet$primaryKey();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // A row is added only when no row holds the key. Otherwise the duplicate path runs.
            rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        } else {
            Table.throwDuplicatePrimaryKeyException((Object)primaryKeyValue);
        }
        // The cache entry is added before the links are written, so a User that leads back here
        // gets this row index instead of a second insert.
        cache.put(object, rowIndex);
        // Each int widens to long. The last argument is false, unlike the true passed by the
        // deferred setters.
        Table.nativeSetLong(tableNativePtr, columnInfo.totalCountIndex, rowIndex, ((ProfileListRealm)object).realmGet$totalCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isInterestedIndex, rowIndex, ((ProfileListRealm)object).realmGet$isInterested(), false);

        RealmList<User> profilesList = ((ProfileListRealm)object).realmGet$profiles();
        // A null list leaves the new row's link list as created.
        if (profilesList != null) {
            long profilesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.profilesIndex, rowIndex);
            for (User profilesItem : profilesList) {
                // A User already inserted in this call reuses its row index. For example, the same
                // User listed twice is inserted once and linked twice.
                Long cacheItemIndexprofiles = cache.get(profilesItem);
                if (cacheItemIndexprofiles == null) {
                    cacheItemIndexprofiles = UserRealmProxy.insert(realm, profilesItem, cache);
                }
                LinkView.nativeAdd(profilesNativeLinkViewPtr, cacheItemIndexprofiles);
            }
        }

        return rowIndex;
    }

    /**
     * Works like insert, except that an existing row with the same key is reused and overwritten
     * instead of raising a duplicate key error.
     */
    public static long insertOrUpdate(Realm realm, Interested object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getTableView().getIndex();
        }
        Table table = realm.getTable(Interested.class);
        long tableNativePtr = table.getNativeTablePointer();
        ColumnInfo columnInfo = (ColumnInfo) realm.schema.getColumnInfo(Interested.class);
        long pkColumnIndex = table.getPrimaryKey();
        String primaryKeyValue = ((ProfileListRealm)object).realmGet$primaryKey();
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
        Table.nativeSetLong(tableNativePtr, columnInfo.totalCountIndex, rowIndex, ((ProfileListRealm)object).realmGet$totalCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isInterestedIndex, rowIndex, ((ProfileListRealm)object).realmGet$isInterested(), false);

        // The link list is always cleared. A row reused with a null profiles list therefore ends
        // with no links, and a non-null list replaces the old links.
        long profilesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.profilesIndex, rowIndex);
        LinkView.nativeClear(profilesNativeLinkViewPtr);

        RealmList<User> profilesList = ((ProfileListRealm)object).realmGet$profiles();
        if (profilesList != null) {
            for (User profilesItem : profilesList) {
                Long cacheItemIndexprofiles = cache.get(profilesItem);
                if (cacheItemIndexprofiles == null) {
                    // User elements also go through insertOrUpdate, so users that already exist
                    // are updated rather than rejected.
                    cacheItemIndexprofiles = UserRealmProxy.insertOrUpdate(realm, profilesItem, cache);
                }
                LinkView.nativeAdd(profilesNativeLinkViewPtr, cacheItemIndexprofiles);
            }
        }

        return rowIndex;
    }

    /**
     * Resolves the table, pointer, ColumnInfo and key column once for the whole batch, then
     * applies the insertOrUpdate steps to each object. Every element must be an Interested, or the
     * cast throws ClassCastException.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Interested.class);
        long tableNativePtr = table.getNativeTablePointer();
        ColumnInfo columnInfo = (ColumnInfo) realm.schema.getColumnInfo(Interested.class);
        long pkColumnIndex = table.getPrimaryKey();
        Interested object = null;
        while (objects.hasNext()) {
            object = (Interested) objects.next();
            // Objects already in the cache are skipped, so an object repeated in the iterator, or
            // already written as a User's link, is processed once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
                    // An object managed by a Realm with this path records its own row index and
                    // writes nothing.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getTableView().getIndex());
                    continue;
                }
                String primaryKeyValue = ((ProfileListRealm) object).realmGet$primaryKey();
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
                Table.nativeSetLong(tableNativePtr, columnInfo.totalCountIndex, rowIndex, ((ProfileListRealm)object).realmGet$totalCount(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.isInterestedIndex, rowIndex, ((ProfileListRealm)object).realmGet$isInterested(), false);

                long profilesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.profilesIndex, rowIndex);
                // As in insertOrUpdate, clearing first makes the new list replace the old links
                // instead of adding to them.
                LinkView.nativeClear(profilesNativeLinkViewPtr);
                RealmList<User> profilesList = ((ProfileListRealm)object).realmGet$profiles();
                if (profilesList != null) {
                    for (User profilesItem : profilesList) {
                        Long cacheItemIndexprofiles = cache.get(profilesItem);
                        if (cacheItemIndexprofiles == null) {
                            cacheItemIndexprofiles = UserRealmProxy.insertOrUpdate(realm, profilesItem, cache);
                        }
                        LinkView.nativeAdd(profilesNativeLinkViewPtr, cacheItemIndexprofiles);
                    }
                }

            }
        }
    }

    /**
     * Matches the name used by createTable and validateTable.
     */
    public static String getTableName() {
        return "class_Interested";
    }

    @SuppressWarnings("cast")
    public static ColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_Interested")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'Interested' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_Interested");
        final long columnCount = table.getColumnCount();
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
        // Builds a map from column name to type, so the per-field checks below look fields up by
        // name rather than by position.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The indices resolved here feed the primary key, nullability and link-target checks
        // below, and the same object is returned on success.
        final ColumnInfo columnInfo = new ColumnInfo(sharedRealm.getPath(), table);

        if (!table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'primaryKey' in existing Realm file. @PrimaryKey was added.");
        }
        // The key column must be the one resolved for "primaryKey", so a key moved to another
        // column is reported by that column's name.
        if (table.getPrimaryKey() != columnInfo.primaryKeyIndex) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field primaryKey");
        }
        if (!columnTypes.containsKey("primaryKey")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'primaryKey' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("primaryKey") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'primaryKey' in existing Realm file.");
        }
        // The key column must be nullable, while the two int columns below must not be. This
        // matches the nullability createTable sets.
        if (!table.isColumnNullable(columnInfo.primaryKeyIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "@PrimaryKey field 'primaryKey' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // The key column must carry the search index that createTable adds.
        if (!table.hasSearchIndex(table.getColumnIndex("primaryKey"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'primaryKey' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("totalCount")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'totalCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("totalCount") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'totalCount' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.totalCountIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'totalCount' does support null values in the existing Realm file. Use corresponding boxed type for field 'totalCount' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("isInterested")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'isInterested' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isInterested") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'isInterested' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.isInterestedIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'isInterested' does support null values in the existing Realm file. Use corresponding boxed type for field 'isInterested' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("profiles")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'profiles'");
        }
        if (columnTypes.get("profiles") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'User' for field 'profiles'");
        }
        // The User table must exist before the link target can be compared with it.
        if (!sharedRealm.hasTable("class_User")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_User' for field 'profiles'");
        }
        Table userTable = sharedRealm.getTable("class_User");
        // The link target is compared by schema with the User table, so a list that points at
        // another table fails.
        if (!table.getLinkTarget(columnInfo.profilesIndex).hasSameSchema(userTable)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'profiles': '" + table.getLinkTarget(columnInfo.profilesIndex).getName() + "' expected - was '" + userTable.getName() + "'");
        }

        return columnInfo;
    }

    @Override
    public String toString() {
        // An invalid object prints a fixed marker instead of reading its row, which would throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example output: Interested =
        // [{primaryKey:a},{totalCount:3},{isInterested:1},{profiles:RealmList<User>[2]}]. A null
        // key prints as null.
        StringBuilder stringBuilder = new StringBuilder("Interested = [");
        stringBuilder.append("{primaryKey:");
        stringBuilder.append(realmGet$primaryKey() != null ? realmGet$primaryKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalCount:");
        stringBuilder.append(realmGet$totalCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isInterested:");
        stringBuilder.append(realmGet$isInterested());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{profiles:");
        // Only the list size is printed, so the linked User rows are not read.
        stringBuilder.append("RealmList<User>[").append(realmGet$profiles().size()).append("]");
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
        // The hash combines the Realm path, the table name and the row index. Two proxies on the
        // same row of the same file therefore hash alike, which keeps hashCode consistent with
        // equals.
        String realmName = proxyState.getSharedRealm().getPath();
        String tableName = proxyState.getTableView().getTable().getName();
        long rowIndex = proxyState.getTableView().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int. A row index of 5 contributes 5, since its upper 32
        // bits are zero.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means an unmanaged Interested never equals a proxy, even with
        // the same field values.
        if (o == null || getClass() != o.getClass()) return false;

        InterestedRealmProxy aInterested = (InterestedRealmProxy)o;

        // Proxies are equal when they share the Realm path, table name and row index, even if they
        // are different Java instances. Two null paths count as equal.
        String path = proxyState.getSharedRealm().getPath();
        String otherPath = aInterested.proxyState.getSharedRealm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getTableView().getTable().getName();
        String otherTableName = aInterested.proxyState.getTableView().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getTableView().getIndex() != aInterested.proxyState.getTableView().getIndex())
            return false;

        return true;
    }
}
