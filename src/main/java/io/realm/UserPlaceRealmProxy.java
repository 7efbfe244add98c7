/*
 * Binds the UserPlace model to a Realm table named class_UserPlace with eight columns: id, name
 * and address as strings (id is the primary key), type and checkInsCount as ints, location and
 * categories as link lists, and direction as a single object link. Static methods create or
 * validate the schema and table, copy plain objects into a Realm (copyOrUpdate, copy, update),
 * write them straight to native rows (insert, insertOrUpdate, insertList), or build detached
 * copies down to a depth limit. Each proxy instance reads and writes its one row through
 * UserPlaceColumnInfo indices and a QueryResultTracker. Both are taken from the thread-local
 * BaseRealm.objectContext, so that context must hold the right row whenever a proxy is
 * constructed. The copy and insert methods pass a cache map through their recursive calls, so a
 * linked object already in the cache is reused instead of being processed again.
 */
package io.realm;

import com.torvevan.locations.model.realm.Category;
import com.torvevan.locations.model.realm.Direction;
import com.torvevan.user.model.realm.UserPlace;
import com.torvevan.utils.realm.RealmFloat;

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
import unnamed.QueryResultTracker;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;
import io.realm.Realm;
import io.realm.internal.Row;
import unnamed.UserPlaceRealmProxyInterface;

/**
 * A managed UserPlace whose overridden realmGet$ and realmSet$ accessors work on the bound row and
 * never call the superclass versions. The static methods cast every UserPlace, proxied or not, to
 * UserPlaceRealmProxyInterface, so plain instances must implement that interface as well.
 */
public class UserPlaceRealmProxy extends UserPlace
    implements RealmObjectProxy, UserPlaceRealmProxyInterface {

    /**
     * Holds the position of each of the eight UserPlace fields in the table it was built from. The
     * positions are kept both as named index fields for the accessors and as a name-to-index map
     * passed to setIndicesMap.
     */
    static final class UserPlaceColumnInfo extends ColumnInfo implements Cloneable {

        /**
         * Column indices in class_UserPlace. The accessors hand them to Row and Table calls, so
         * they only have meaning for rows of the table they were looked up in.
         */
        public long idIndex;
        public long nameIndex;
        public long addressIndex;
        public long typeIndex;
        public long checkInsCountIndex;
        public long locationIndex;
        public long directionIndex;
        public long categoriesIndex;

        /**
         * Returns a full copy through getColumnInfoCopy, so callers of the base method still
         * receive a UserPlaceColumnInfo.
         */
        @Override
        public ColumnInfo copyColumnInfo() {
            return getColumnInfoCopy();
        }

        /**
         * Looks up the eight columns in a fixed order, passing tableName, table and the class name
         * "UserPlace" to getValidColumnIndex each time. Each result is stored twice: in its field
         * and under the field name in the map.
         */
        UserPlaceColumnInfo(String tableName, Table table) {
            super();

            // Sized for exactly the eight entries put below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(8);

            this.idIndex = getValidColumnIndex(tableName, table, "UserPlace", "id");
            indicesMap.put("id", idIndex);

            this.nameIndex = getValidColumnIndex(tableName, table, "UserPlace", "name");
            indicesMap.put("name", nameIndex);

            this.addressIndex = getValidColumnIndex(tableName, table, "UserPlace", "address");
            indicesMap.put("address", addressIndex);

            this.typeIndex = getValidColumnIndex(tableName, table, "UserPlace", "type");
            indicesMap.put("type", typeIndex);

            this.checkInsCountIndex = getValidColumnIndex(tableName, table, "UserPlace", "checkInsCount");
            indicesMap.put("checkInsCount", checkInsCountIndex);

            this.locationIndex = getValidColumnIndex(tableName, table, "UserPlace", "location");
            indicesMap.put("location", locationIndex);

            this.directionIndex = getValidColumnIndex(tableName, table, "UserPlace", "direction");
            indicesMap.put("direction", directionIndex);

            this.categoriesIndex = getValidColumnIndex(tableName, table, "UserPlace", "categories");
            indicesMap.put("categories", categoriesIndex);

            // Reached only after all eight lookups have returned, so the map given to the
            // superclass always has all eight keys.
            setIndicesMap(indicesMap);
        }

        /**
         * Accepts only another UserPlaceColumnInfo; any other ColumnInfo fails the cast with
         * ClassCastException.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo src) {
            final UserPlaceColumnInfo srcCasted = (UserPlaceColumnInfo) src;
            this.idIndex = srcCasted.idIndex;
            this.nameIndex = srcCasted.nameIndex;
            this.addressIndex = srcCasted.addressIndex;
            this.typeIndex = srcCasted.typeIndex;
            this.checkInsCountIndex = srcCasted.checkInsCountIndex;
            this.locationIndex = srcCasted.locationIndex;
            this.directionIndex = srcCasted.directionIndex;
            this.categoriesIndex = srcCasted.categoriesIndex;

            // The indices map is taken from the source too, so name-based lookups agree with the
            // index fields just copied.
            setIndicesMap(srcCasted.getIndicesMap());
        }

        /**
         * Cannot actually throw CloneNotSupportedException, because getColumnInfoCopy does not
         * declare it. The copy is built the same way copyColumnInfo builds one.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return getColumnInfoCopy();
        }

        public final UserPlaceColumnInfo getColumnInfoCopy() {
            // Calls the superclass copyColumnInfo explicitly. Calling the overriding
            // copyColumnInfo here would lead straight back to this method and recurse without end.
            return (UserPlaceColumnInfo) super.copyColumnInfo();
        }

    }
    /**
     * Set by initProxyState from the thread-local context. Every accessor relies on it for the
     * column positions of this proxy's row.
     */
    private UserPlaceColumnInfo columnInfo;
    /**
     * Holds this proxy's shared Realm, row, deferred flag and field-name list. A null value is the
     * signal, checked at the top of the constructor and of each accessor, to run initProxyState.
     */
    private QueryResultTracker<UserPlace> proxyState;
    /**
     * Wrapper over the row's location link list. It is built on the first realmGet$location call
     * and returned unchanged on every later call.
     */
    private RealmList<RealmFloat> locationList;
    /**
     * Same kind of cache as locationList, for the categories link list.
     */
    private RealmList<Category> categoriesList;


    /**
     * The eight persisted field names, in the same order as the columns createTable adds, held in
     * a list that cannot be modified.
     */
    private static final List<String> fieldNames;
    static {
        List<String> names = new ArrayList<String>();
        names.add("id");
        names.add("name");
        names.add("address");
        names.add("type");
        names.add("checkInsCount");
        names.add("location");
        names.add("direction");
        names.add("categories");
        fieldNames = Collections.unmodifiableList(names);
    }

    /**
     * Built only while the caller has filled BaseRealm for this thread, as copyOrUpdate
     * does around the constructor. initProxyState reads everything from that thread-local.
     */
    UserPlaceRealmProxy() {
        // Loads columnInfo and proxyState from the thread-local context unless an earlier call has
        // already done so.
        if (this.proxyState == null) {
            initProxyState();
        }
        // Must follow the initialization above; on a null proxyState this call would throw
        // NullPointerException.
        this.proxyState.release();
    }

    /**
     * Copies everything this proxy needs from BaseRealm.objectContext for the current thread:
     * column info, shared Realm, row, the accept-default-value flag and the exclude-field list.
     * Nothing is read from the context again after this, so the proxy keeps what the context held
     * at this moment.
     */
    private void initProxyState() {
        final BaseRealm.RealmObjectContext contextData = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        columnInfo = (UserPlaceColumnInfo) contextData.getColumnInfo();
        proxyState = new QueryResultTracker<UserPlace>(UserPlace.class, this);
        proxyState.setSharedRealm(contextData.getRealm());
        proxyState.setTableView(contextData.getRow());
        // The accept-default-value flag is stored as the deferred flag. The setters test that flag
        // before writing through row.getTable() with a trailing true.
        proxyState.setDeferred(contextData.getAcceptDefaultValue());
        // The exclude-field list is stored as the field names that the three link setters consult;
        // each setter skips its write when its own field name is listed.
        proxyState.setFieldNames(contextData.getExcludeFields());
    }

    /**
     * @return the underlying Realm type proxy state.
     */
    @Override
    public QueryResultTracker realmGet$proxyState() {
        // Unlike the field accessors, this does not call initProxyState first, so it returns the
        // field exactly as it stands.
        return proxyState;
    }

    /**
     * Initializes state on demand, runs checkIfValid on the shared Realm, and only then reads the
     * id string from the bound row at idIndex. The other scalar getters follow the same three
     * steps.
     */
    @Override
    public String realmGet$id() {
        if (this.proxyState == null) {
            initProxyState();
        }
        this.proxyState.getSharedRealm().checkIfValid();
        return (String) this.proxyState.getTableView().getString(this.columnInfo.idIndex);
    }

    /**
     * Never changes the id. When isActive() is false it runs checkIfValid and then always throws
     * RealmException. When isActive() is true it returns without doing anything, so the value is
     * silently ignored.
     */
    @Override
    public void realmSet$id(String value) {
        if (this.proxyState == null) {
            initProxyState();
        }
        if(!this.proxyState.isActive()) {
            this.proxyState.getSharedRealm().checkIfValid();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * Same steps as realmGet$id, on nameIndex.
     */
    @Override
    public String realmGet$name() {
        if (this.proxyState == null) {
            initProxyState();
        }
        this.proxyState.getSharedRealm().checkIfValid();
        return (String) this.proxyState.getTableView().getString(this.columnInfo.nameIndex);
    }

    /**
     * Chooses between two write paths. When isActive() is false it checks validity and writes
     * straight to the row. When isActive() is true it writes only if isDeferred() returns true,
     * through the row's Table with the row index and a trailing true; otherwise it returns without
     * writing anything.
     */
    @Override
    public void realmSet$name(String value) {
        if (this.proxyState == null) {
            initProxyState();
        }
        if(!this.proxyState.isActive()) {
            this.proxyState.getSharedRealm().checkIfValid();
            // A null name is stored with setNull rather than passed to setString.
            if (value == null) {
                this.proxyState.getTableView().setNull(this.columnInfo.nameIndex);
            } else {
                this.proxyState.getTableView().setString(this.columnInfo.nameIndex, (String) value);
            }
            return;
        }
        // This path makes no checkIfValid call, unlike the direct path above.
        if (this.proxyState.isDeferred()) {
            final Row row = this.proxyState.getTableView();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.nameIndex, row.getIndex(), (String) value, true);
            }
        }
    }

    /**
     * Same steps as realmGet$id, on addressIndex.
     */
    @Override
    public String realmGet$address() {
        if (this.proxyState == null) {
            initProxyState();
        }
        this.proxyState.getSharedRealm().checkIfValid();
        return (String) this.proxyState.getTableView().getString(this.columnInfo.addressIndex);
    }

    /**
     * Same branching as realmSet$name, applied to addressIndex. This includes the null handling
     * and a deferred path that makes no checkIfValid call.
     */
    @Override
    public void realmSet$address(String value) {
        if (this.proxyState == null) {
            initProxyState();
        }
        if(!this.proxyState.isActive()) {
            this.proxyState.getSharedRealm().checkIfValid();
            if (value == null) {
                this.proxyState.getTableView().setNull(this.columnInfo.addressIndex);
            } else {
                this.proxyState.getTableView().setString(this.columnInfo.addressIndex, (String) value);
            }
            return;
        }
        if (this.proxyState.isDeferred()) {
            final Row row = this.proxyState.getTableView();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.addressIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.addressIndex, row.getIndex(), (String) value, true);
            }
        }
    }

    /**
     * The column holds a long, and the cast keeps only its low 32 bits, so a stored 4294967297
     * (2^32 + 1) would read back as 1.
     */
    @Override
    public int realmGet$type() {
        if (this.proxyState == null) {
            initProxyState();
        }
        this.proxyState.getSharedRealm().checkIfValid();
        return (int) this.proxyState.getTableView().getLong(this.columnInfo.typeIndex);
    }

    /**
     * Same two paths as the String setters, but with no null case. The int widens to long, so
     * every int value is stored exactly.
     */
    @Override
    public void realmSet$type(int value) {
        if (this.proxyState == null) {
            initProxyState();
        }
        if(!this.proxyState.isActive()) {
            this.proxyState.getSharedRealm().checkIfValid();
            this.proxyState.getTableView().setLong(this.columnInfo.typeIndex, value);
            return;
        }
        if (this.proxyState.isDeferred()) {
            final Row row = this.proxyState.getTableView();
            row.getTable().setLong(this.columnInfo.typeIndex, row.getIndex(), value, true);
        }
    }

    /**
     * Same narrowing as realmGet$type: only the low 32 bits of the stored long are returned.
     */
    @Override
    public int realmGet$checkInsCount() {
        if (this.proxyState == null) {
            initProxyState();
        }
        this.proxyState.getSharedRealm().checkIfValid();
        return (int) this.proxyState.getTableView().getLong(this.columnInfo.checkInsCountIndex);
    }

    /**
     * Same two write paths as realmSet$type, on checkInsCountIndex.
     */
    @Override
    public void realmSet$checkInsCount(int value) {
        if (this.proxyState == null) {
            initProxyState();
        }
        if(!this.proxyState.isActive()) {
            this.proxyState.getSharedRealm().checkIfValid();
            this.proxyState.getTableView().setLong(this.columnInfo.checkInsCountIndex, value);
            return;
        }
        if (this.proxyState.isDeferred()) {
            final Row row = this.proxyState.getTableView();
            row.getTable().setLong(this.columnInfo.checkInsCountIndex, row.getIndex(), value, true);
        }
    }

    /**
     * checkIfValid runs on every call, before the cache is consulted. After the first call the
     * same RealmList object is returned each time.
     */
    @Override
    public RealmList<RealmFloat> realmGet$location() {
        if (this.proxyState == null) {
            initProxyState();
        }
        this.proxyState.getSharedRealm().checkIfValid();
        if (this.locationList != null) {
            return this.locationList;
        } else {
            // The wrapper is built over the row's LinkView for locationIndex, typed to RealmFloat
            // and bound to the shared Realm.
            final LinkView linkView = this.proxyState.getTableView().getLinkList(this.columnInfo.locationIndex);
            this.locationList = new RealmList<RealmFloat>(RealmFloat.class, linkView, this.proxyState.getSharedRealm());
            return this.locationList;
        }
    }

    /**
     * Replaces the whole location link list and never appends to it. When isActive() is true it
     * acts only if isDeferred() is true and "location" is not among getFieldNames(). In that case
     * unmanaged items are first copied into the Realm, and then the same clear-and-relink loop as
     * the direct path runs.
     */
    @Override
    public void realmSet$location(RealmList<RealmFloat> value) {
        if (this.proxyState == null) {
            initProxyState();
        }
        // Elements are checked and added one at a time. An exception part way through leaves the
        // earlier elements already linked. A null value returns right after links.clear(), before any
        // element is added.
        if(!this.proxyState.isActive()) {
            this.proxyState.getSharedRealm().checkIfValid();
            final LinkView links = this.proxyState.getTableView().getLinkList(this.columnInfo.locationIndex);
            links.clear();
            if (value == null) {
                return;
            }
            for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
                if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                    throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
                }
                // Compared by reference, so the element must belong to this very shared Realm
                // instance, not merely to a Realm opened on the same file.
                if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getSharedRealm() != this.proxyState.getSharedRealm()) {
                    throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
                }
                // Link lists hold row indices, so only the element's row index in its own table is
                // added.
                links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getTableView().getIndex());
            }
            return;
        }
        // Returns without writing when not deferred, or when "location" is one of the names in
        // getFieldNames().
        if (!this.proxyState.isDeferred() || this.proxyState.getFieldNames().contains("location")) {
            return;
        }
        // Builds a new list, so the caller's list is never modified. Null and managed items are
        // kept as they are, and every other item goes through realm.copyToRealm. The loop below then still
        // rejects any element that is not a valid managed object of this Realm.
        if (value != null && !value.isManaged()) {
            // The shared Realm is cast to Realm because copyToRealm is called on it.
            final Realm realm = (Realm) this.proxyState.getSharedRealm();
            final RealmList<RealmFloat> lockedValue = new RealmList<RealmFloat>();
            for (RealmFloat item : value) {
                if (item == null || RealmObject.isManaged(item)) {
                    lockedValue.add(item);
                } else {
                    lockedValue.add(realm.copyToRealm(item));
                }
            }
            value = lockedValue;
        }
        // Runs after any copyToRealm calls above, so those copies happen before the validity
        // check.
        this.proxyState.getSharedRealm().checkIfValid();
        final LinkView links = this.proxyState.getTableView().getLinkList(this.columnInfo.locationIndex);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getSharedRealm() != this.proxyState.getSharedRealm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getTableView().getIndex());
        }
    }

    /**
     * Returns null when the link is empty; otherwise it asks the shared Realm for the Direction at
     * the linked row index. Unlike the list getters, nothing is cached, so each call goes back to
     * the shared Realm.
     */
    @Override
    public Direction realmGet$direction() {
        if (this.proxyState == null) {
            initProxyState();
        }
        this.proxyState.getSharedRealm().checkIfValid();
        if (this.proxyState.getTableView().isNullLink(this.columnInfo.directionIndex)) {
            return null;
        }
        return (Direction) this.proxyState.getSharedRealm().get(Direction.class, this.proxyState.getTableView().getLink(this.columnInfo.directionIndex), false, Collections.<String>emptyList());
    }

    /**
     * When isActive() is false, null clears the link. Any other value must be managed, valid and
     * owned by this same shared Realm instance, or IllegalArgumentException is thrown before the
     * row is touched. When isActive() is true it writes only when deferred and "direction" is not
     * excluded.
     */
    @Override
    public void realmSet$direction(Direction value) {
        if (this.proxyState == null) {
            initProxyState();
        }
        if(!this.proxyState.isActive()) {
            this.proxyState.getSharedRealm().checkIfValid();
            if (value == null) {
                this.proxyState.getTableView().nullifyLink(this.columnInfo.directionIndex);
                return;
            }
            // Managed and valid are tested one after the other with the same message, so the
            // exception text does not say which test failed.
            if (!RealmObject.isManaged(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            // As in the list setters, Realms are compared by reference, not by path.
            if (((RealmObjectProxy)value).realmGet$proxyState().getSharedRealm() != this.proxyState.getSharedRealm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            // The link stores the target's row index in its own table.
            this.proxyState.getTableView().setLink(this.columnInfo.directionIndex, ((RealmObjectProxy)value).realmGet$proxyState().getTableView().getIndex());
            return;
        }
        if (this.proxyState.isDeferred()) {
            // An excluded "direction" field is skipped without writing anything.
            if (this.proxyState.getFieldNames().contains("direction")) {
                return;
            }
            // Only here, in the deferred path, is an unmanaged Direction passed through realm.copyToRealm,
            // before the validity and Realm checks run.
            if (value != null && !RealmObject.isManaged(value)) {
                final Realm realm = (Realm) this.proxyState.getSharedRealm();
                value = (Direction) realm.copyToRealm(value);
            }
            // This deferred path never calls checkIfValid on the shared Realm, unlike the direct
            // path above.
            final Row row = this.proxyState.getTableView();
            if (value == null) {
                row.nullifyLink(this.columnInfo.directionIndex);
                return;
            }
            // After the copy above, only the validity and Realm checks remain; isManaged is not
            // tested again here.
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy)value).realmGet$proxyState().getSharedRealm() != this.proxyState.getSharedRealm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            // Written through the row's Table with the row index and a trailing true, matching the
            // other deferred writes.
            row.getTable().setLink(this.columnInfo.directionIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getTableView().getIndex(), true);
        }
    }

    /**
     * Same caching as realmGet$location: checkIfValid runs on every call, then one RealmList of
     * Category is kept in categoriesList.
     */
    @Override
    public RealmList<Category> realmGet$categories() {
        if (this.proxyState == null) {
            initProxyState();
        }
        this.proxyState.getSharedRealm().checkIfValid();
        if (this.categoriesList != null) {
            return this.categoriesList;
        } else {
            final LinkView linkView = this.proxyState.getTableView().getLinkList(this.columnInfo.categoriesIndex);
            this.categoriesList = new RealmList<Category>(Category.class, linkView, this.proxyState.getSharedRealm());
            return this.categoriesList;
        }
    }

    /**
     * Same rules as realmSet$location, applied to categoriesIndex. The list is cleared before any
     * element is checked, a null value leaves it empty, and an exception part way through keeps
     * the elements linked so far.
     */
    @Override
    public void realmSet$categories(RealmList<Category> value) {
        if (this.proxyState == null) {
            initProxyState();
        }
        if(!this.proxyState.isActive()) {
            this.proxyState.getSharedRealm().checkIfValid();
            final LinkView links = this.proxyState.getTableView().getLinkList(this.columnInfo.categoriesIndex);
            links.clear();
            if (value == null) {
                return;
            }
            for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
                if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                    throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
                }
                if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getSharedRealm() != this.proxyState.getSharedRealm()) {
                    throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
                }
                links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getTableView().getIndex());
            }
            return;
        }
        // Returns without writing when not deferred, or when "categories" is one of the names in
        // getFieldNames().
        if (!this.proxyState.isDeferred() || this.proxyState.getFieldNames().contains("categories")) {
            return;
        }
        // Builds a fresh list so the caller's list is left as it is. Null and managed items pass
        // through, and every other item goes through realm.copyToRealm.
        if (value != null && !value.isManaged()) {
            final Realm realm = (Realm) this.proxyState.getSharedRealm();
            final RealmList<Category> lockedValue = new RealmList<Category>();
            for (Category item : value) {
                if (item == null || RealmObject.isManaged(item)) {
                    lockedValue.add(item);
                } else {
                    lockedValue.add(realm.copyToRealm(item));
                }
            }
            value = lockedValue;
        }
        // Checked only after the copies above, as in realmSet$location.
        this.proxyState.getSharedRealm().checkIfValid();
        final LinkView links = this.proxyState.getTableView().getLinkList(this.columnInfo.categoriesIndex);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getSharedRealm() != this.proxyState.getSharedRealm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getTableView().getIndex());
        }
    }

    /**
     * Returns the existing UserPlace schema untouched when present, so this method never checks or
     * changes an existing definition. Otherwise it creates the schema and adds the properties in
     * column order. It first creates the RealmFloat, Direction and Category schemas when absent,
     * so each link property has its target.
     */
    public static RealmObjectSchema createObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("UserPlace")) {
            final RealmObjectSchema realmObjectSchema = realmSchema.create("UserPlace");
            // id is the only property created with both of the first two flags true; type and
            // checkInsCount are the only ones with the last flag true.
            realmObjectSchema.add(new Property("id", RealmFieldType.STRING, true, true, false));
            realmObjectSchema.add(new Property("name", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("address", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("type", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("checkInsCount", RealmFieldType.INTEGER, false, false, true));
            if (!realmSchema.contains("RealmFloat")) {
                RealmFloatRealmProxy.createRealmObjectSchema(realmSchema);
            }
            // realmSchema.get("RealmFloat") is reached only after the check just above has created
            // that schema if it was absent.
            realmObjectSchema.add(new Property("location", RealmFieldType.LIST, realmSchema.get("RealmFloat")));
            if (!realmSchema.contains("Direction")) {
                DirectionRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("direction", RealmFieldType.OBJECT, realmSchema.get("Direction")));
            if (!realmSchema.contains("Category")) {
                CategoryRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("categories", RealmFieldType.LIST, realmSchema.get("Category")));
            return realmObjectSchema;
        }
        return realmSchema.get("UserPlace");
    }

    /**
     * Creates class_UserPlace only when absent, adding the eight columns in fieldNames order. An
     * existing table is returned as it is, with no column checks; validateTable performs those.
     */
    public static Table createTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_UserPlace")) {
            Table table = sharedRealm.getTable("class_UserPlace");
            // The third argument is true for the three String columns and false for the two int
            // columns. validateTable reads it back with table.isColumnNullable and rejects the opposite setting.
            table.addColumn(RealmFieldType.STRING, "id", true);
            table.addColumn(RealmFieldType.STRING, "name", true);
            table.addColumn(RealmFieldType.STRING, "address", true);
            table.addColumn(RealmFieldType.INTEGER, "type", false);
            table.addColumn(RealmFieldType.INTEGER, "checkInsCount", false);
            // Each link target table is created through its own class's createTable when absent,
            // before addColumnLink is called with it.
            if (!sharedRealm.hasTable("class_RealmFloat")) {
                RealmFloatRealmProxy.createTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.LIST, "location", sharedRealm.getTable("class_RealmFloat"));
            if (!sharedRealm.hasTable("class_Direction")) {
                DirectionRealmProxy.createTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "direction", sharedRealm.getTable("class_Direction"));
            if (!sharedRealm.hasTable("class_Category")) {
                CategoryRealmProxy.createTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.LIST, "categories", sharedRealm.getTable("class_Category"));
            // These two calls run only after all eight columns exist. validateTable rejects an id
            // column that fails its table.hasPrimaryKey(), table.getPrimaryKey() or table.hasSearchIndex() checks.
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
            return table;
        }
        return sharedRealm.getTable("class_UserPlace");
    }

    /**
     * Checks an existing class_UserPlace against this model and returns its column indices. Each
     * mismatch throws RealmMigrationNeededException carrying the Realm path. The checks run in
     * this order: column count, primary key, then each field's presence, type and nullability.
     * Link fields are also checked against their target tables. An absent table throws as well.
     */
    public static UserPlaceColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (sharedRealm.hasTable("class_UserPlace")) {
            Table table = sharedRealm.getTable("class_UserPlace");
            final long columnCount = table.getColumnCount();
            // Worked cases: 7 columns always throws. 9 columns throws unless allowExtraColumns is
            // true, in which case it only logs at debug level and carries on. Exactly 8 skips this
            // block.
            if (columnCount != 8) {
                if (columnCount < 8) {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 8 but was " + columnCount);
                }
                if (allowExtraColumns) {
                    RealmLog.debug("Field count is more than expected - expected 8 but was %1$d", columnCount);
                } else {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 8 but was " + columnCount);
                }
            }
            // Maps every column name to its type, extra columns included, so the checks below find
            // fields by name rather than by position.
            Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
            for (long i = 0; i < columnCount; i++) {
                columnTypes.put(table.getColumnName(i), table.getColumnType(i));
            }

            // Built before the per-field checks, so its index lookups run on the table as it
            // stands. The idIndex it finds is what the primary-key check compares against.
            final UserPlaceColumnInfo columnInfo = new UserPlaceColumnInfo(sharedRealm.getPath(), table);

            // A table with no primary key at all fails here, before the id column's presence or
            // type is looked at.
            if (!table.hasPrimaryKey()) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'id' in existing Realm file. @PrimaryKey was added.");
            }
            // A key on any other column fails here, and the message names that column.
            if (table.getPrimaryKey() != columnInfo.idIndex) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field id");
            }
            if (!columnTypes.containsKey("id")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("id") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'id' in existing Realm file.");
            }
            // The id column must accept null, matching the true that createTable passes for id.
            if (!table.isColumnNullable(columnInfo.idIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "@PrimaryKey field 'id' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
            }
            // id must also carry a search index; createTable adds one before setting the primary
            // key.
            if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
            }
            if (!columnTypes.containsKey("name")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("name") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'name' in existing Realm file.");
            }
            // name and address must be nullable, matching createTable.
            if (!table.isColumnNullable(columnInfo.nameIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'name' is required. Either set @Required to field 'name' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("address")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'address' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("address") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'address' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.addressIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'address' is required. Either set @Required to field 'address' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("type")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("type") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'type' in existing Realm file.");
            }
            // For the two int columns the nullability rule is reversed: a nullable column fails
            // here.
            if (table.isColumnNullable(columnInfo.typeIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'type' does support null values in the existing Realm file. Use corresponding boxed type for field 'type' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("checkInsCount")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'checkInsCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("checkInsCount") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'checkInsCount' in existing Realm file.");
            }
            if (table.isColumnNullable(columnInfo.checkInsCountIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'checkInsCount' does support null values in the existing Realm file. Use corresponding boxed type for field 'checkInsCount' or migrate using RealmObjectSchema.setNullable().");
            }
            // location must exist and be a LIST column before its target table is looked at.
            if (!columnTypes.containsKey("location")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'location'");
            }
            if (columnTypes.get("location") != RealmFieldType.LIST) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'RealmFloat' for field 'location'");
            }
            // A link column is accepted only when its target table exists and passes
            // table.getLinkTarget(...).hasSameSchema(...) against that table.
            if (!sharedRealm.hasTable("class_RealmFloat")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_RealmFloat' for field 'location'");
            }
            Table realmFloatTable = sharedRealm.getTable("class_RealmFloat");
            // Compares the table the location column actually links to with class_RealmFloat.
            if (!table.getLinkTarget(columnInfo.locationIndex).hasSameSchema(realmFloatTable)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'location': '" + table.getLinkTarget(columnInfo.locationIndex).getName() + "' expected - was '" + realmFloatTable.getName() + "'");
            }
            if (!columnTypes.containsKey("direction")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'direction' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("direction") != RealmFieldType.OBJECT) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Direction' for field 'direction'");
            }
            if (!sharedRealm.hasTable("class_Direction")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_Direction' for field 'direction'");
            }
            Table directionTable = sharedRealm.getTable("class_Direction");
            // Same target check for the direction link, against class_Direction.
            if (!table.getLinkTarget(columnInfo.directionIndex).hasSameSchema(directionTable)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'direction': '" + table.getLinkTarget(columnInfo.directionIndex).getName() + "' expected - was '" + directionTable.getName() + "'");
            }
            if (!columnTypes.containsKey("categories")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'categories'");
            }
            if (columnTypes.get("categories") != RealmFieldType.LIST) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Category' for field 'categories'");
            }
            if (!sharedRealm.hasTable("class_Category")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_Category' for field 'categories'");
            }
            Table categoryTable = sharedRealm.getTable("class_Category");
            // Same target check for the categories link, against class_Category.
            if (!table.getLinkTarget(columnInfo.categoriesIndex).hasSameSchema(categoryTable)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'categories': '" + table.getLinkTarget(columnInfo.categoriesIndex).getName() + "' expected - was '" + categoryTable.getName() + "'");
            }
            // Reached only when every check above has passed.
            return columnInfo;
        } else {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'UserPlace' class is missing from the schema for this Realm.");
        }
    }

    /**
     * The same table name that createTable and validateTable use.
     */
    public static String getTableName() {
        return "class_UserPlace";
    }

    /**
     * Puts a UserPlace into realm. A proxy from a Realm on another thread throws. One from a Realm
     * at the same path is returned as is, and a source already in the cache returns its cached
     * proxy. Otherwise, when update is true and a row already has the same id, that row is wrapped
     * and overwritten by update. In every other case copy creates a new row.
     */
    public static UserPlace copyOrUpdate(Realm realm, UserPlace object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        final boolean isProxy = object instanceof RealmObjectProxy ;
        // The thread check comes first, so an object from the same file but another thread still
        // throws instead of being returned.
        if (isProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Only the path is compared, so an object from any Realm instance at that path is returned
        // unchanged.
        if (isProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext contextData = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (UserPlace) cachedRealmObject;
        } else {
            UserPlace realmObject = null;
            // Starts as update and drops to false when no row has this id, so the object goes to
            // copy instead.
            boolean canUpdate = update;
            if (canUpdate) {
                final Table table = realm.getTable(UserPlace.class);
                final long pkColumnIndex = table.getPrimaryKey();
                final String value = ((UserPlaceRealmProxyInterface) object).realmGet$id();
                long rowIndex;
                // A null id is looked up as the first null in the key column, so a null key can
                // also match an existing row.
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, value);
                }
                if (rowIndex != Table.NO_MATCH) {
                    try {
                        // The new proxy reads its row and column info from this thread-local
                        // context in its constructor, so the context must be set right before the
                        // constructor runs.
                        contextData.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(UserPlace.class), false, Collections.<String>emptyList());
                        realmObject = new UserPlaceRealmProxy();
                        // Cached before update runs, so any later cache lookup for object during
                        // this copy finds this proxy.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        // Cleared in finally, so a failure during construction does not leave this
                        // row in the context for the next proxy built on this thread.
                        contextData.clear();
                    }
                } else {
                    canUpdate = false;
                }
            }

            if (canUpdate) {
                return update(realm, realmObject, object, cache);
            } else {
                // copy still receives the caller's update flag and passes it on when copying
                // linked objects.
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates a new row for newObject with its id, then copies every other field and link across.
     * copyOrUpdate sends objects here when no existing row is reused.
     */
    public static UserPlace copy(Realm realm, UserPlace newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (UserPlace) cachedRealmObject;
        } else {
            // The id is set when the row is created, because realmSet$id refuses to change it
            // afterwards.
            UserPlace realmObject = realm.createObjectInternal(UserPlace.class, ((UserPlaceRealmProxyInterface) newObject).realmGet$id(), false, Collections.<String>emptyList());
            // Cached before any links are followed, so a later lookup of newObject, such as one
            // reached through a link back to it, returns this proxy instead of creating a second
            // row.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((UserPlaceRealmProxyInterface) realmObject).realmSet$name(((UserPlaceRealmProxyInterface) newObject).realmGet$name());
            ((UserPlaceRealmProxyInterface) realmObject).realmSet$address(((UserPlaceRealmProxyInterface) newObject).realmGet$address());
            ((UserPlaceRealmProxyInterface) realmObject).realmSet$type(((UserPlaceRealmProxyInterface) newObject).realmGet$type());
            ((UserPlaceRealmProxyInterface) realmObject).realmSet$checkInsCount(((UserPlaceRealmProxyInterface) newObject).realmGet$checkInsCount());

            // A null source list is skipped. Otherwise each item is appended to the new object's
            // managed list, using its cached proxy when present and copyOrUpdate with the same
            // update flag when not.
            final RealmList<RealmFloat> locationList = ((UserPlaceRealmProxyInterface) newObject).realmGet$location();
            if (locationList != null) {
                final RealmList<RealmFloat> locationRealmList = ((UserPlaceRealmProxyInterface) realmObject).realmGet$location();
                for (int i = 0; i < locationList.size(); i++) {
                    final RealmFloat _item = (RealmFloat) cache.get((RealmFloat) locationList.get(i));
                    if (_item != null) {
                        locationRealmList.add(_item);
                    } else {
                        locationRealmList.add(RealmFloatRealmProxy.copyOrUpdate(realm, locationList.get(i), update, cache));
                    }
                }
            }

            // A null direction is still written, as an explicit null link.
            final Direction directionObj = ((UserPlaceRealmProxyInterface) newObject).realmGet$direction();
            if (directionObj != null) {
                final Direction cachedirection = (Direction) cache.get(directionObj);
                if (cachedirection != null) {
                    ((UserPlaceRealmProxyInterface) realmObject).realmSet$direction(cachedirection);
                } else {
                    ((UserPlaceRealmProxyInterface) realmObject).realmSet$direction(DirectionRealmProxy.copyOrUpdate(realm, directionObj, update, cache));
                }
            } else {
                ((UserPlaceRealmProxyInterface) realmObject).realmSet$direction(null);
            }

            // Categories are copied the same way as location, through
            // CategoryRealmProxy.copyOrUpdate.
            final RealmList<Category> categoriesList = ((UserPlaceRealmProxyInterface) newObject).realmGet$categories();
            if (categoriesList != null) {
                final RealmList<Category> categoriesRealmList = ((UserPlaceRealmProxyInterface) realmObject).realmGet$categories();
                for (int i = 0; i < categoriesList.size(); i++) {
                    final Category _item = (Category) cache.get((Category) categoriesList.get(i));
                    if (_item != null) {
                        categoriesRealmList.add(_item);
                    } else {
                        categoriesRealmList.add(CategoryRealmProxy.copyOrUpdate(realm, categoriesList.get(i), update, cache));
                    }
                }
            }

            return realmObject;
        }
    }

    /**
     * Writes object directly into native columns without creating a proxy and returns its row
     * index. A proxy from a Realm at the same path just returns its own row index; otherwise the
     * row is looked up by id and created when absent.
     */
    public static long insert(Realm realm, UserPlace object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex();
        }
        final Table table = realm.getTable(UserPlace.class);
        final long tableNativePtr = table.getNativeTablePointer();
        final UserPlaceColumnInfo columnInfo = (UserPlaceColumnInfo) realm.schema.getColumnInfo(UserPlace.class);
        final long pkColumnIndex = table.getPrimaryKey();
        long rowIndex;
        final String primaryKeyValue = ((UserPlaceRealmProxyInterface) object).realmGet$id();
        // A null id is searched for as a null value in the key column.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // When no row matches, a new one is added. When a row matches, Table.throwDuplicatePrimaryKeyException is called with the
        // key, which insertOrUpdate does not do before reusing the row.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        } else {
            Table.throwDuplicatePrimaryKeyException((Object) primaryKeyValue);
        }
        // Cached before the links are written, so any later cache lookup for object, as done here
        // for linked items, finds this row index.
        cache.put(object, rowIndex);

        // A null name or address is skipped rather than written as null, unlike in insertOrUpdate.
        String realmGet$name = ((UserPlaceRealmProxyInterface)object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }

        String realmGet$address = ((UserPlaceRealmProxyInterface)object).realmGet$address();
        if (realmGet$address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressIndex, rowIndex, realmGet$address, false);
        }

        // type and checkInsCount are always written; as ints they have no null case.
        Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, ((UserPlaceRealmProxyInterface)object).realmGet$type(), false);

        Table.nativeSetLong(tableNativePtr, columnInfo.checkInsCountIndex, rowIndex, ((UserPlaceRealmProxyInterface)object).realmGet$checkInsCount(), false);

        // Each item's row index comes from the cache, or from RealmFloatRealmProxy.insert when it
        // is not cached, and is appended to the native link view. A null list writes nothing.
        RealmList<RealmFloat> locationList = ((UserPlaceRealmProxyInterface)object).realmGet$location();
        if (locationList != null) {
            final long locationNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.locationIndex, rowIndex);
            for (RealmFloat locationItem : locationList) {
                Long cacheitem_location = cache.get(locationItem);
                if (cacheitem_location == null) {
                    cacheitem_location = RealmFloatRealmProxy.insert(realm, locationItem, cache);
                }
                LinkView.nativeAdd(locationNativeLinkViewPtr, cacheitem_location);
            }
        }

        // A null direction writes nothing. Otherwise the link points at the cached or newly
        // inserted Direction row.
        Direction directionObj = ((UserPlaceRealmProxyInterface)object).realmGet$direction();
        if (directionObj != null) {
            Long cacheitem_direction = cache.get(directionObj);
            if (cacheitem_direction == null) {
                cacheitem_direction = DirectionRealmProxy.insert(realm, directionObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.directionIndex, rowIndex, cacheitem_direction, false);
        }

        // Categories follow the same steps as location, through CategoryRealmProxy.insert.
        RealmList<Category> categoriesList = ((UserPlaceRealmProxyInterface)object).realmGet$categories();
        if (categoriesList != null) {
            final long categoriesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.categoriesIndex, rowIndex);
            for (Category categoriesItem : categoriesList) {
                Long cacheitem_categories = cache.get(categoriesItem);
                if (cacheitem_categories == null) {
                    cacheitem_categories = CategoryRealmProxy.insert(realm, categoriesItem, cache);
                }
                LinkView.nativeAdd(categoriesNativeLinkViewPtr, cacheitem_categories);
            }
        }
        return rowIndex;
    }

    /**
     * Like insert, but a row with the same id is reused and every column is overwritten. Null
     * strings are written as null, both link lists are cleared before being refilled, and a null
     * direction clears the link. Linked objects go through their own insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, UserPlace object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex();
        }
        final Table table = realm.getTable(UserPlace.class);
        final long tableNativePtr = table.getNativeTablePointer();
        final UserPlaceColumnInfo columnInfo = (UserPlaceColumnInfo) realm.schema.getColumnInfo(UserPlace.class);
        final long pkColumnIndex = table.getPrimaryKey();
        long rowIndex;
        final String primaryKeyValue = ((UserPlaceRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // No duplicate-key step here; a matching row is simply reused.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        }
        cache.put(object, rowIndex);

        String realmGet$name = ((UserPlaceRealmProxyInterface)object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }

        String realmGet$address = ((UserPlaceRealmProxyInterface)object).realmGet$address();
        if (realmGet$address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressIndex, rowIndex, realmGet$address, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.addressIndex, rowIndex, false);
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, ((UserPlaceRealmProxyInterface)object).realmGet$type(), false);

        Table.nativeSetLong(tableNativePtr, columnInfo.checkInsCountIndex, rowIndex, ((UserPlaceRealmProxyInterface)object).realmGet$checkInsCount(), false);

        // Cleared even when the source list is null, so a null list leaves the row with no
        // location links.
        final long locationNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.locationIndex, rowIndex);
        LinkView.nativeClear(locationNativeLinkViewPtr);
        RealmList<RealmFloat> locationList = ((UserPlaceRealmProxyInterface)object).realmGet$location();
        if (locationList != null) {
            for (RealmFloat locationItem : locationList) {
                Long cacheitem_location = cache.get(locationItem);
                if (cacheitem_location == null) {
                    cacheitem_location = RealmFloatRealmProxy.insertOrUpdate(realm, locationItem, cache);
                }
                LinkView.nativeAdd(locationNativeLinkViewPtr, cacheitem_location);
            }
        }

        Direction directionObj = ((UserPlaceRealmProxyInterface)object).realmGet$direction();
        if (directionObj != null) {
            Long cacheitem_direction = cache.get(directionObj);
            if (cacheitem_direction == null) {
                cacheitem_direction = DirectionRealmProxy.insertOrUpdate(realm, directionObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.directionIndex, rowIndex, cacheitem_direction, false);
        } else {
            // Clears any direction link that a reused row already had.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.directionIndex, rowIndex);
        }

        // Same clear-then-refill as location.
        final long categoriesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.categoriesIndex, rowIndex);
        LinkView.nativeClear(categoriesNativeLinkViewPtr);
        RealmList<Category> categoriesList = ((UserPlaceRealmProxyInterface)object).realmGet$categories();
        if (categoriesList != null) {
            for (Category categoriesItem : categoriesList) {
                Long cacheitem_categories = cache.get(categoriesItem);
                if (cacheitem_categories == null) {
                    cacheitem_categories = CategoryRealmProxy.insertOrUpdate(realm, categoriesItem, cache);
                }
                LinkView.nativeAdd(categoriesNativeLinkViewPtr, cacheitem_categories);
            }
        }
        return rowIndex;
    }

    /**
     * Runs the insertOrUpdate steps for every object from the iterator, fetching the table, column
     * info and key column once for the whole batch. An object already present as a cache key is
     * skipped entirely, and nothing is returned.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        final Table table = realm.getTable(UserPlace.class);
        final long tableNativePtr = table.getNativeTablePointer();
        final UserPlaceColumnInfo columnInfo = (UserPlaceColumnInfo) realm.schema.getColumnInfo(UserPlace.class);
        final long pkColumnIndex = table.getPrimaryKey();
        UserPlace object = null;
        while (objects.hasNext()) {
            object = (UserPlace) objects.next();
            if (!cache.containsKey(object)) {
                // A proxy from a Realm at the same path only records its row index, so later links
                // to it resolve without rewriting it.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null
                        && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex());
                    continue;
                }
                long rowIndex;
                String primaryKeyValue = ((UserPlaceRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // A matching id reuses its row, as in insertOrUpdate.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
                }
                cache.put(object, rowIndex);

                String realmGet$name = ((UserPlaceRealmProxyInterface)object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
                }

                String realmGet$address = ((UserPlaceRealmProxyInterface)object).realmGet$address();
                if (realmGet$address != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.addressIndex, rowIndex, realmGet$address, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.addressIndex, rowIndex, false);
                }

                Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, ((UserPlaceRealmProxyInterface)object).realmGet$type(), false);

                Table.nativeSetLong(tableNativePtr, columnInfo.checkInsCountIndex, rowIndex, ((UserPlaceRealmProxyInterface)object).realmGet$checkInsCount(), false);

                final long locationNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.locationIndex, rowIndex);
                LinkView.nativeClear(locationNativeLinkViewPtr);
                RealmList<RealmFloat> locationList = ((UserPlaceRealmProxyInterface)object).realmGet$location();
                if (locationList != null) {
                    for (RealmFloat locationItem : locationList) {
                        Long cacheitem_location = cache.get(locationItem);
                        if (cacheitem_location == null) {
                            cacheitem_location = RealmFloatRealmProxy.insertOrUpdate(realm, locationItem, cache);
                        }
                        LinkView.nativeAdd(locationNativeLinkViewPtr, cacheitem_location);
                    }
                }

                Direction directionObj = ((UserPlaceRealmProxyInterface)object).realmGet$direction();
                if (directionObj != null) {
                    Long cacheitem_direction = cache.get(directionObj);
                    if (cacheitem_direction == null) {
                        cacheitem_direction = DirectionRealmProxy.insertOrUpdate(realm, directionObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.directionIndex, rowIndex, cacheitem_direction, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.directionIndex, rowIndex);
                }

                final long categoriesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.categoriesIndex, rowIndex);
                LinkView.nativeClear(categoriesNativeLinkViewPtr);
                RealmList<Category> categoriesList = ((UserPlaceRealmProxyInterface)object).realmGet$categories();
                if (categoriesList != null) {
                    for (Category categoriesItem : categoriesList) {
                        Long cacheitem_categories = cache.get(categoriesItem);
                        if (cacheitem_categories == null) {
                            cacheitem_categories = CategoryRealmProxy.insertOrUpdate(realm, categoriesItem, cache);
                        }
                        LinkView.nativeAdd(categoriesNativeLinkViewPtr, cacheitem_categories);
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged UserPlace carrying realmObject's values, following links down to
     * maxDepth. It returns null for a null input or when currentDepth is past maxDepth. Example
     * with maxDepth 0: the scalar fields are copied, both lists are set to null, and direction is
     * requested from DirectionRealmProxy at depth 1.
     */
    public static UserPlace createDetachedCopy(UserPlace realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Keyed by the managed object. CacheData holds the standalone copy together with the
        // smallest depth at which it was reached.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        UserPlace standaloneObject;
        if (cachedObject != null) {
            // Reuse the cached copy if it was reached at the same or a lower depth; otherwise refill it.
            if (currentDepth >= cachedObject.minDepth) {
                return (UserPlace)cachedObject.object;
            } else {
                // A shallower visit reuses the same standalone object and records the new depth.
                // All its fields are then rewritten below, so links cut short at the deeper visit
                // are now followed further.
                standaloneObject = (UserPlace)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // Cached before its fields are filled, so a later lookup of realmObject during this
            // copy receives this same object.
            standaloneObject = new UserPlace();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        }
        ((UserPlaceRealmProxyInterface)standaloneObject).realmSet$id(((UserPlaceRealmProxyInterface)realmObject).realmGet$id());
        ((UserPlaceRealmProxyInterface)standaloneObject).realmSet$name(((UserPlaceRealmProxyInterface)realmObject).realmGet$name());
        ((UserPlaceRealmProxyInterface)standaloneObject).realmSet$address(((UserPlaceRealmProxyInterface)realmObject).realmGet$address());
        ((UserPlaceRealmProxyInterface)standaloneObject).realmSet$type(((UserPlaceRealmProxyInterface)realmObject).realmGet$type());
        ((UserPlaceRealmProxyInterface)standaloneObject).realmSet$checkInsCount(((UserPlaceRealmProxyInterface)realmObject).realmGet$checkInsCount());

        // Deep copy of location
        if (currentDepth == maxDepth) {
            ((UserPlaceRealmProxyInterface) standaloneObject).realmSet$location(null);
        } else {
            // Reached only when currentDepth is below maxDepth, so nextDepth never exceeds
            // maxDepth.
            final RealmList<RealmFloat> managedlocationList = ((UserPlaceRealmProxyInterface) realmObject).realmGet$location();
            final RealmList<RealmFloat> standalonelocationList = new RealmList<RealmFloat>();
            ((UserPlaceRealmProxyInterface) standaloneObject).realmSet$location(standalonelocationList);
            final int nextDepth = currentDepth + 1;
            final int size = managedlocationList.size();
            for (int i = 0; i < size; i++) {
                // Whatever the child copy returns is added, null included.
                RealmFloat item = RealmFloatRealmProxy.createDetachedCopy(managedlocationList.get(i), nextDepth, maxDepth, cache);
                standalonelocationList.add(item);
            }
        }

        // Deep copy of direction
        ((UserPlaceRealmProxyInterface)standaloneObject).realmSet$direction(DirectionRealmProxy.createDetachedCopy(((UserPlaceRealmProxyInterface)realmObject).realmGet$direction(), currentDepth + 1, maxDepth, cache));

        // Deep copy of categories
        if (currentDepth == maxDepth) {
            ((UserPlaceRealmProxyInterface) standaloneObject).realmSet$categories(null);
        } else {
            // Same depth rule and per-item copy as location, through
            // CategoryRealmProxy.createDetachedCopy.
            final RealmList<Category> managedcategoriesList = ((UserPlaceRealmProxyInterface) realmObject).realmGet$categories();
            final RealmList<Category> standalonecategoriesList = new RealmList<Category>();
            ((UserPlaceRealmProxyInterface) standaloneObject).realmSet$categories(standalonecategoriesList);
            final int nextDepth = currentDepth + 1;
            final int size = managedcategoriesList.size();
            for (int i = 0; i < size; i++) {
                Category item = CategoryRealmProxy.createDetachedCopy(managedcategoriesList.get(i), nextDepth, maxDepth, cache);
                standalonecategoriesList.add(item);
            }
        }

        return standaloneObject;
    }

    /**
     * Overwrites the managed realmObject with newObject's values, leaving id alone because the row
     * was found by that id. Linked objects not yet in the cache go through copyOrUpdate with
     * update forced to true.
     */
    static UserPlace update(Realm realm, UserPlace realmObject, UserPlace newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((UserPlaceRealmProxyInterface) realmObject).realmSet$name(((UserPlaceRealmProxyInterface) newObject).realmGet$name());
        ((UserPlaceRealmProxyInterface) realmObject).realmSet$address(((UserPlaceRealmProxyInterface) newObject).realmGet$address());
        ((UserPlaceRealmProxyInterface) realmObject).realmSet$type(((UserPlaceRealmProxyInterface) newObject).realmGet$type());
        ((UserPlaceRealmProxyInterface) realmObject).realmSet$checkInsCount(((UserPlaceRealmProxyInterface) newObject).realmGet$checkInsCount());
        RealmList<RealmFloat> locationList = ((UserPlaceRealmProxyInterface) newObject).realmGet$location();
        RealmList<RealmFloat> locationRealmList = ((UserPlaceRealmProxyInterface) realmObject).realmGet$location();
        // Cleared before the null check, so a null source list empties the managed list.
        locationRealmList.clear();
        if (locationList != null) {
            for (int i = 0; i < locationList.size(); i++) {
                RealmFloat locationItem = locationList.get(i);
                RealmFloat cachelocation = (RealmFloat) cache.get(locationItem);
                if (cachelocation != null) {
                    locationRealmList.add(cachelocation);
                } else {
                    // update is passed as true here, whatever flag the original caller gave.
                    locationRealmList.add(RealmFloatRealmProxy.copyOrUpdate(realm, locationList.get(i), true, cache));
                }
            }
        }
        // A null direction clears the link on the managed object.
        Direction directionObj = ((UserPlaceRealmProxyInterface) newObject).realmGet$direction();
        if (directionObj != null) {
            Direction cachedirection = (Direction) cache.get(directionObj);
            if (cachedirection != null) {
                ((UserPlaceRealmProxyInterface) realmObject).realmSet$direction(cachedirection);
            } else {
                ((UserPlaceRealmProxyInterface) realmObject).realmSet$direction(DirectionRealmProxy.copyOrUpdate(realm, directionObj, true, cache));
            }
        } else {
            ((UserPlaceRealmProxyInterface) realmObject).realmSet$direction(null);
        }
        RealmList<Category> categoriesList = ((UserPlaceRealmProxyInterface) newObject).realmGet$categories();
        RealmList<Category> categoriesRealmList = ((UserPlaceRealmProxyInterface) realmObject).realmGet$categories();
        // Same clear-then-refill as location, for categories.
        categoriesRealmList.clear();
        if (categoriesList != null) {
            for (int i = 0; i < categoriesList.size(); i++) {
                Category categoriesItem = categoriesList.get(i);
                Category cachecategories = (Category) cache.get(categoriesItem);
                if (cachecategories != null) {
                    categoriesRealmList.add(cachecategories);
                } else {
                    categoriesRealmList.add(CategoryRealmProxy.copyOrUpdate(realm, categoriesList.get(i), true, cache));
                }
            }
        }
        return realmObject;
    }

}
