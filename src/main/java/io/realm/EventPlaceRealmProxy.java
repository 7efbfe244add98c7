/*
 * Maps EventPlace objects onto rows of the class_EventPlace table and back. A proxy instance reads
 * and writes the columns of one row through a QueryResultTracker, which it builds from the current
 * thread's BaseRealm.objectContext, and it addresses those columns by the indices held in
 * EventPlaceColumnInfo. Static methods create the schema and the table, check an existing table
 * against the eight expected columns, and copy whole object graphs into the realm (copyOrUpdate,
 * copy, update, insert, insertOrUpdate) or out of it (createDetachedCopy). The copy methods share
 * a cache keyed by source object, so an object reached twice in one graph maps to one row or one
 * detached copy. Linked RealmFloat, Direction and Category objects are passed to their own proxy
 * classes.
 */
package io.realm;

import com.torvevan.events.model.realm.EventPlace;
import com.torvevan.locations.model.realm.Category;
import com.torvevan.locations.model.realm.Direction;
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
import io.realm.internal.RealmObjectProxy;
import unnamed.EventPlaceRealmProxyInterface;
import unnamed.QueryResultTracker;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmModel;

/**
 * Subclass of EventPlace whose getters and setters go to a database row instead of Java fields.
 * Each accessor first calls initialize when proxyState is still null, so the object works even
 * when a superclass constructor calls an accessor before this constructor body runs.
 */
public class EventPlaceRealmProxy extends EventPlace
        implements RealmObjectProxy, EventPlaceRealmProxyInterface {

    /**
     * Holds the table column index of each of the eight persisted fields, found by name, so the
     * accessors can address columns by number. validateTable builds one from a table, and
     * initialize takes one from the object context.
     */
    static final class EventPlaceColumnInfo extends ColumnInfo implements Cloneable {

        /**
         * Each index field is set in the constructor from getValidColumnIndex and overwritten as a
         * group by copyColumnInfoFrom. The proxy passes these values as column numbers to its Row,
         * Table and LinkView calls.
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
         * Delegates to getColumnInfo, which calls the superclass copy and casts the result. The
         * returned object's contents are therefore whatever ColumnInfo.copy produces.
         */
        @Override
        public ColumnInfo copy() {
            return (ColumnInfo) getColumnInfo();
        }

        /**
         * Takes the same route as copy, so clone and copy return the same kind of object. Neither
         * this method nor getColumnInfo declares a checked exception, so the
         * CloneNotSupportedException in the signature cannot come from the code here.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return (EventPlaceColumnInfo)(getColumnInfo());
        }


        /**
         * Looks up every field's column by name in the given table and records each index twice:
         * once in its field and once in indicesMap under the same name. The name-based map and the
         * fields therefore agree for every field.
         */
        EventPlaceColumnInfo(String path, Table table) {

            // Sized for the eight entries put into it below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(8);

            // Each field repeats the same two steps in field order (id, name, address, type,
            // checkInsCount, location, direction, categories): look up the column index, then
            // store it in the map under the field's name.
            this.idIndex = getValidColumnIndex(path, table, "EventPlace", "id"); indicesMap.put("id", this.idIndex); this.nameIndex = getValidColumnIndex(path, table, "EventPlace", "name"); indicesMap.put("name", this.nameIndex); this.addressIndex = getValidColumnIndex(path, table, "EventPlace", "address"); indicesMap.put("address", this.addressIndex); this.typeIndex = getValidColumnIndex(path, table, "EventPlace", "type"); indicesMap.put("type", this.typeIndex); this.checkInsCountIndex = getValidColumnIndex(path, table, "EventPlace", "checkInsCount"); indicesMap.put("checkInsCount", this.checkInsCountIndex); this.locationIndex = getValidColumnIndex(path, table, "EventPlace", "location"); indicesMap.put("location", this.locationIndex); this.directionIndex = getValidColumnIndex(path, table, "EventPlace", "direction"); indicesMap.put("direction", this.directionIndex); this.categoriesIndex = getValidColumnIndex(path, table, "EventPlace", "categories"); indicesMap.put("categories", this.categoriesIndex);
            // The map is handed over only after all eight entries are in it, so it never holds a
            // partial set.
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites all eight indices and the name map with those of src, so an existing instance
         * can be refreshed in place. The cast throws ClassCastException when src is any other
         * ColumnInfo subtype.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo src) {
            final EventPlaceColumnInfo src2 = (EventPlaceColumnInfo) src;

            this.idIndex = src2.idIndex;
            this.nameIndex = src2.nameIndex;
            this.addressIndex = src2.addressIndex;
            this.typeIndex = src2.typeIndex;
            this.checkInsCountIndex = src2.checkInsCountIndex;
            this.locationIndex = src2.locationIndex;
            this.directionIndex = src2.directionIndex;
            this.categoriesIndex = src2.categoriesIndex;

            // Set after the eight fields so that the name map and the index fields describe the
            // same source.
            setIndicesMap(src2.getIndicesMap());

        }

        /**
         * Returns the superclass copy cast to this type. copy and clone both rely on this cast.
         */
        public final EventPlaceColumnInfo getColumnInfo() {
            return (EventPlaceColumnInfo) super.copy();
        }

    }
    /**
     * Holds this object's realm, row, excluded field names and deferred flag. It stays null until
     * initialize runs, which is why every accessor tests it first.
     */
    private QueryResultTracker<EventPlace> proxyState;
    /**
     * Column indices taken from the object context in initialize. Every column read or write below
     * uses these values.
     */
    private EventPlaceColumnInfo columnInfo;
    /**
     * Wrapper around the location link list, built by the first realmGet$location call and
     * returned unchanged by every later call.
     */
    private RealmList<RealmFloat> locationList;
    /**
     * Wrapper around the categories link list, cached in the same way as locationList.
     */
    private RealmList<Category> categoriesList;
    /**
     * The eight persisted field names, in the same order in which createTable adds the columns.
     * The list is unmodifiable, so callers cannot change it.
     */
    private final static List<String> fieldNames;
    static {
        final List<String> fields = new ArrayList<String>();
        fields.add("id");fields.add("name");fields.add("address");fields.add("type");fields.add("checkInsCount");fields.add("location");fields.add("direction");fields.add("categories");
        fieldNames = Collections.unmodifiableList(fields);
    }
    /**
     * Builds the proxy from the thread's object context. Callers such as copyOrUpdate fill that
     * context with contextData.set just before new EventPlaceRealmProxy() and clear it right
     * after.
     */
    EventPlaceRealmProxy() {
        // The test is needed because the EventPlace constructor runs first and may already have
        // called an accessor that initialized the tracker. Without the test the tracker would be
        // built twice.
        if(proxyState == null) {
            this.initialize();
        }
        // Once the if has run, initialize has set the field, so release is always called on a
        // non-null tracker.
        proxyState.release();
    }
    /**
     * Copies what the caller placed in the per-thread RealmObjectContext into this proxy: the
     * column info and a new tracker holding the realm, the row, the excluded field names and the
     * accept-default flag. Because it reads the context at call time, it must run while that
     * context is still set.
     */
    private void initialize() {

        final BaseRealm.RealmObjectContext contextData = (BaseRealm.objectContext.get());
        // The cast requires the context's column info to be an EventPlaceColumnInfo. Any other
        // type throws ClassCastException here.
        this.columnInfo = (EventPlaceColumnInfo)contextData.getColumnInfo();
        // The tracker is given this proxy and the model class. Later calls reach the realm and row
        // only through this object.
        this.proxyState = new QueryResultTracker<EventPlace>(EventPlace.class, this);

        // Store the current configuration in the proxy state.
        this.proxyState.setSharedRealm(contextData.getRealm());
        // Every getter and setter later reaches this row through getTableView.
        this.proxyState.setTableView(contextData.getRow());
        // The excluded field names become the tracker's field names. realmSet$location,
        // realmSet$direction and realmSet$categories check this list before changing links.
        this.proxyState.setFieldNames(contextData.getExcludeFields());
        // The accept-default value becomes the deferred flag that the setters check in their
        // isActive branch.
        this.proxyState.setDeferred(contextData.getAcceptDefaultValue());
    }

    /**
     * Every getter follows the same order: lazy initialize, checkIfValid on the shared realm, then
     * a read of the column through columnInfo. id is read like any other string column.
     */
    public String realmGet$id() {
        if(this.proxyState == null) {
            this.initialize();
        }
        // The realm is checked before each read, so no read reaches the row without that check.
        this.proxyState.getSharedRealm().checkIfValid();
        return proxyState.getTableView().getString(this.columnInfo.idIndex);
    }

    /**
     * Never writes the key column. When isActive is false the realm is checked and a
     * RealmException is thrown; when isActive is true the method returns without touching the row.
     * The value argument is ignored on both paths.
     */
    public void realmSet$id(String value) {

        if(this.proxyState == null) {
            this.initialize();
        }
        if(!this.proxyState.isActive()) {
            this.proxyState.getSharedRealm().checkIfValid();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }

    }

    /**
     * Returns the name string of this row, or null when the cell is null.
     */
    public String realmGet$name() {
        if(this.proxyState == null) {
            this.initialize();
        }
        this.proxyState.getSharedRealm().checkIfValid();
        return proxyState.getTableView().getString(this.columnInfo.nameIndex);
    }

    /**
     * Has two write paths. When isActive holds, the string is written only if isDeferred also
     * holds, through the table with the row index and a trailing true flag. Otherwise the realm is
     * checked and the value is written straight through the row. A null value becomes setNull on
     * either path.
     */
    public void realmSet$name(String value) {

        if(this.proxyState == null) {
            this.initialize();
        }
        if(this.proxyState.isActive()) {


            // With isActive but not isDeferred, nothing is written and the value is dropped.
            if(proxyState.isDeferred()) {

                // The row supplies both its table and its own index, and the table-level setter
                // needs both to address the cell.
                final io.realm.internal.Row row = proxyState.getTableView();

                if (value == null) {
                    row.getTable().setNull(this.columnInfo.nameIndex,
                            row.getIndex(), true);
                } else {
                    row.getTable().setString(this.columnInfo.nameIndex,
                            row.getIndex(), value, true);
                }
            }

        } else {
            // Only this path checks the realm before writing.
            this.proxyState.getSharedRealm().checkIfValid();
            if(value == null) {
                proxyState.getTableView().setNull(this.columnInfo.nameIndex);
            } else {
                proxyState.getTableView().setString(this.columnInfo.nameIndex, value);
            }
        }

    }

    /**
     * Reads the address column in the same way realmGet$name reads the name column.
     */
    public String realmGet$address() {
        if(this.proxyState == null) {
            this.initialize();
        }
        this.proxyState.getSharedRealm().checkIfValid();
        return proxyState.getTableView().getString(this.columnInfo.addressIndex);
    }

    /**
     * Has the same two paths and null handling as realmSet$name, applied to the address column.
     */
    public void realmSet$address(String value) {

        if(this.proxyState == null) {
            this.initialize();
        }
        if(this.proxyState.isActive()) {


            if(proxyState.isDeferred()) {

                final io.realm.internal.Row row = proxyState.getTableView();

                if (value == null) {
                    row.getTable().setNull(this.columnInfo.addressIndex,
                            row.getIndex(), true);
                } else {
                    row.getTable().setString(this.columnInfo.addressIndex,
                            row.getIndex(), value, true);
                }
            }

        } else {
            this.proxyState.getSharedRealm().checkIfValid();
            if(value == null) {
                proxyState.getTableView().setNull(this.columnInfo.addressIndex);
            } else {
                proxyState.getTableView().setString(this.columnInfo.addressIndex, value);
            }
        }

    }

    /**
     * The column stores a long, and the cast to int keeps only the low 32 bits. For example, a
     * stored 4294967297 reads back as 1.
     */
    public int realmGet$type() {
        if(this.proxyState == null) {
            this.initialize();
        }
        this.proxyState.getSharedRealm().checkIfValid();
        return (int)proxyState.getTableView().getLong(this.columnInfo.typeIndex);
    }

    /**
     * The int widens to long with its sign kept, so -1 is stored as -1. There is no null branch
     * because the parameter is a primitive int.
     */
    public void realmSet$type(int value) {

        if(this.proxyState == null) {
            this.initialize();
        }
        if(this.proxyState.isActive()) {


            // As with the string setters, an active but non-deferred tracker skips the write.
            if(proxyState.isDeferred()) {

                final io.realm.internal.Row row = proxyState.getTableView();

                row.getTable().setLong(this.columnInfo.typeIndex,
                        row.getIndex(), value, true);

            }

        } else {
            this.proxyState.getSharedRealm().checkIfValid();
            proxyState.getTableView().setLong(this.columnInfo.typeIndex, value);
        }

    }

    /**
     * Reads checkInsCount with the same narrowing cast to int as realmGet$type.
     */
    public int realmGet$checkInsCount() {
        if(this.proxyState == null) {
            this.initialize();
        }
        this.proxyState.getSharedRealm().checkIfValid();
        return (int)proxyState.getTableView().getLong(this.columnInfo.checkInsCountIndex);
    }

    /**
     * Writes checkInsCount on the same two paths as realmSet$type.
     */
    public void realmSet$checkInsCount(int value) {

        if(this.proxyState == null) {
            this.initialize();
        }
        if(this.proxyState.isActive()) {


            if(proxyState.isDeferred()) {

                final io.realm.internal.Row row = proxyState.getTableView();

                row.getTable().setLong(this.columnInfo.checkInsCountIndex,
                        row.getIndex(), value, true);

            }

        } else {
            this.proxyState.getSharedRealm().checkIfValid();
            proxyState.getTableView().setLong(this.columnInfo.checkInsCountIndex, value);
        }

    }

    /**
     * The first call wraps the row's link list in a RealmList and stores it in locationList, and
     * later calls return that same object. checkIfValid still runs on every call because it comes
     * before the cache test.
     */
    public RealmList<RealmFloat> realmGet$location() {
        if(this.proxyState == null) {
            this.initialize();
        }
        this.proxyState.getSharedRealm().checkIfValid();
        if (this.locationList != null) {
            return locationList;
        } else {
            final Class<RealmFloat> classType = RealmFloat.class;
            // The LinkView reads the link column at locationIndex, and the RealmList reads and
            // writes its elements through it.
            final LinkView linkView = proxyState.getTableView().getLinkList(this.columnInfo.locationIndex);
            locationList = new RealmList<RealmFloat>(classType, linkView, proxyState.getSharedRealm());
            return locationList;
        }
    }

    /**
     * Replaces every link in the location column with the given list. In the isActive case it
     * first returns early or copies unmanaged elements into the realm. Both cases then reach the
     * same code, which clears the links and appends each element's row index. If an element fails
     * a check partway through, the list keeps only the elements added before it.
     */
    public void realmSet$location(RealmList<RealmFloat> value) {

        if(this.proxyState == null) {
            this.initialize();
        }
        if(this.proxyState.isActive()) {


            // Returns without any change unless isDeferred holds and 'location' is not among the
            // tracker's field names.
            if(!proxyState.isDeferred() || proxyState.getFieldNames().contains("location")) {
                return;
            }

            // Unless value.isManaged() holds, unmanaged elements are first passed to realm.copyToRealm and replaced
            // by what it returns. Null and managed elements are kept as they are.
            if(value != null && !value.isManaged()) {
                final Realm realm = (Realm) this.proxyState.getSharedRealm();
                // Collects the results in source order. value is then replaced by this list, so
                // the loop below sees managed elements or the nulls kept from the source.
                final RealmList<RealmFloat> ObjectList = new RealmList<RealmFloat>();
                for(final RealmFloat object: value) {
                    if(object == null || RealmObject.isManaged(object)) {
                        ObjectList.add(object);
                    } else {
                        ObjectList.add(realm.copyToRealm(object));
                    }
                }
                value = ObjectList;
            }

        }

        // Both branches meet here. In the non-active case this is the first realm check, and
        // unmanaged elements were not copied.
        this.proxyState.getSharedRealm().checkIfValid();
        final LinkView links = proxyState.getTableView().getLinkList(this.columnInfo.locationIndex);
        // Clearing happens before the null test, so a null value leaves the list empty, not
        // unchanged.
        links.clear();
        // A null value stops here, after links.clear() and before any element is added.
        if (value == null) {
            return;
        }


        // The order of value becomes the order of the links. Each element must be managed and
        // valid, and must belong to this object's realm instance.
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // Realm instances are compared by reference, so an element from another instance on
            // the same file still throws.
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getSharedRealm() != this.proxyState.getSharedRealm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Only the element's row index is stored. The link points at that row, not at the Java
            // object.
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getTableView().getIndex());
        }

    }

    /**
     * Returns null when the link cell is empty. Otherwise it reads the target row index and asks
     * the shared realm for a Direction at that row, with no excluded fields.
     */
    public Direction realmGet$direction() {
        if(this.proxyState == null) {
            this.initialize();
        }
        this.proxyState.getSharedRealm().checkIfValid();
        if (proxyState.getTableView().isNullLink(this.columnInfo.directionIndex)) {
            return null;
        }
        final long rowIndex = proxyState.getTableView().getLink(this.columnInfo.directionIndex);
        // Nothing is cached in this proxy, so each call goes back to the shared realm, unlike the
        // list getters.
        return proxyState.getSharedRealm().get(Direction.class, rowIndex, false, Collections.<String>emptyList());
    }

    /**
     * Sets or clears the direction link. The isActive and non-active paths differ in whether an
     * unmanaged value is copied into the realm first.
     */
    public void realmSet$direction(Direction value) {


        if(this.proxyState == null) {
            this.initialize();
        }
        if(this.proxyState.isActive()) {


            // In the active case only, an unmanaged value is first turned into a managed one
            // through realm.copyToRealm, but only when isDeferred() holds and 'direction' is not among the
            // tracker's field names.
            if(proxyState.isDeferred() && !proxyState.getFieldNames().contains("direction")) {

                // Null values and values that are already managed skip the copy and go straight to
                // the checks below.
                if(value != null && !RealmObject.isManaged(value)) {
                    final Realm realm = (Realm) this.proxyState.getSharedRealm();
                    final Direction object = realm.copyToRealm(value);
                    value = object;
                }

                final io.realm.internal.Row row = proxyState.getTableView();

                // A null value clears the link. Any other value must be valid and belong to this
                // realm instance before its row index is written with the trailing true flag.
                if (value == null) {
                    row.nullifyLink(this.columnInfo.directionIndex);
                } else {
                    // Only validity is tested here, because the value is already managed at this
                    // point unless it came in managed from elsewhere.
                    if (!RealmObject.isValid(value)) {
                        throw new IllegalArgumentException("'value' is not a valid managed object.");
                    }
                    if (((RealmObjectProxy)value).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm()) {
                        throw new IllegalArgumentException("'value' belongs to a different Realm.");
                    }

                    row.getTable().setLink(this.columnInfo.directionIndex, row.getIndex(),
                            ((RealmObjectProxy)value).realmGet$proxyState().getTableView().getIndex(),
                            true);
                }

            }

        } else {
            // No copy is made on this path. An unmanaged value fails the isManaged test and throws
            // IllegalArgumentException, and so does a value from another realm instance.
            this.proxyState.getSharedRealm().checkIfValid();
            if (value == null) {
                proxyState.getTableView().nullifyLink(this.columnInfo.directionIndex);
            } else {
                if (!RealmObject.isManaged(value) || !RealmObject.isValid(value)) {
                    throw new IllegalArgumentException("'value' is not a valid managed object.");
                }
                if (((RealmObjectProxy)value).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm()) {
                    throw new IllegalArgumentException("'value' belongs to a different Realm.");
                }
                // Stores the target's row index in the link column through this row.
                proxyState.getTableView().setLink(this.columnInfo.directionIndex, ((RealmObjectProxy)value).realmGet$proxyState().getTableView().getIndex());
            }
        }

    }

    /**
     * Reads the categories link list in the same way as realmGet$location: built once, cached in
     * categoriesList, and validated on every call.
     */
    public RealmList<Category> realmGet$categories() {
        if(this.proxyState == null) {
            this.initialize();
        }
        this.proxyState.getSharedRealm().checkIfValid();
        if (this.categoriesList != null) {
            return categoriesList;
        } else {
            final Class<Category> classType = Category.class;
            final LinkView linkView = proxyState.getTableView().getLinkList(this.columnInfo.categoriesIndex);
            categoriesList = new RealmList<Category>(classType, linkView, proxyState.getSharedRealm());
            return categoriesList;
        }
    }

    /**
     * Replaces every category link. It follows the same early return, copy of unmanaged elements,
     * clear and per-element checks as realmSet$location, with 'categories' as the field name that
     * is tested.
     */
    public void realmSet$categories(RealmList<Category> value) {

        if(this.proxyState == null) {
            this.initialize();
        }
        if(this.proxyState.isActive()) {


            // Returns without any change unless isDeferred holds and 'categories' is not among the
            // tracker's field names.
            if(!proxyState.isDeferred() || proxyState.getFieldNames().contains("categories")) {
                return;
            }

            // Unmanaged elements are copied into the realm through copyToRealm. Null and managed
            // elements are kept, in the same order.
            if(value != null && !value.isManaged()) {
                final Realm realm = (Realm) this.proxyState.getSharedRealm();
                final RealmList<Category> ObjectList = new RealmList<Category>();
                for(final Category object: value) {
                    if(object == null || RealmObject.isManaged(object)) {
                        ObjectList.add(object);
                    } else {
                        ObjectList.add(realm.copyToRealm(object));
                    }
                }
                value = ObjectList;
            }

        }

        // In the non-active case no copying was done, so unmanaged elements will fail the check in
        // the loop below.
        this.proxyState.getSharedRealm().checkIfValid();
        final LinkView links = proxyState.getTableView().getLinkList(this.columnInfo.categoriesIndex);
        links.clear();
        // As in realmSet$location, a null value leaves the category list empty, because the list
        // was cleared just before.
        if (value == null) {
            return;
        }


        // Each element must be managed, valid and from this realm instance. Its row index is
        // appended in source order.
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
     * Adds the EventPlace class to realmSchema if it is absent and returns it. When it is present,
     * the existing entry is returned without its properties being compared.
     */
    public static RealmObjectSchema createRealmObjectSchema(final RealmSchema realmSchema) {
        RealmObjectSchema realmObjectSchema;
        if (!realmSchema.contains("EventPlace")) {
            realmObjectSchema = realmSchema.create("EventPlace");

            // id is built on its own and added first. The boolean flags of each Property are
            // passed as they stand.
            final Property id = new Property("id", RealmFieldType.STRING, true, true, false);
            realmObjectSchema.add(id);
            realmObjectSchema.add(new Property("name", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("address", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("type", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("checkInsCount", RealmFieldType.INTEGER, false, false, true));
            // A link property needs realmSchema.get of its target, so each target class is created
            // through its own proxy first when it is missing.
            if (!realmSchema.contains("RealmFloat")) {
                RealmFloatRealmProxy.createRealmObjectSchema(realmSchema);
            }
            // location and categories are LIST properties and direction is an OBJECT property. All
            // three point at the class schemas fetched just before them.
            realmObjectSchema.add(new Property("location", RealmFieldType.LIST, realmSchema.get("RealmFloat")));
            if (!realmSchema.contains("Direction")) {
                DirectionRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("direction", RealmFieldType.OBJECT, realmSchema.get("Direction")));
            if (!realmSchema.contains("Category")) {
                CategoryRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("categories", RealmFieldType.LIST, realmSchema.get("Category")));
        } else {
            // An existing schema entry is returned as is.
            realmObjectSchema = realmSchema.get("EventPlace");
        }
        return realmObjectSchema;
    }

    /**
     * Builds the class_EventPlace columns only when hasTable reports no such table. An existing
     * table is returned unchanged. Columns are added in the same order as fieldNames, and each
     * link column's target table is created first when it is missing.
     */
    public static Table createTable(final SharedRealm sharedRealm) {
        Table table;
        if (!sharedRealm.hasTable("class_EventPlace")) {
            table = sharedRealm.getTable("class_EventPlace");

            // true is passed for the three string columns and false for the two integer columns.
            // validateTable later checks the same split through isColumnNullable.
            table.addColumn(RealmFieldType.STRING, "id", true);

            table.addColumn(RealmFieldType.STRING, "name", true);

            table.addColumn(RealmFieldType.STRING, "address", true);

            table.addColumn(RealmFieldType.INTEGER, "type", false);

            table.addColumn(RealmFieldType.INTEGER, "checkInsCount", false);

            // The link column needs the target table object, so class_RealmFloat must exist before
            // addColumnLink is called.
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
            // The search index and primary key are set last, after all the columns exist.
            // validateTable rejects a table that lacks either one.
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
        } else {
            table = sharedRealm.getTable("class_EventPlace");
        }
        return table;
    }

    /**
     * Checks an existing table against the model and throws RealmMigrationNeededException at the
     * first mismatch. On success it returns column info built from that table. The checks run in
     * order: the table exists, the column count, the primary key, then for each field its
     * presence, type and nullability (plus the search index for id) or its link target.
     */
    public static EventPlaceColumnInfo validateTable(final SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_EventPlace")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'EventPlace' class is missing from the schema for this Realm.");
        }
        final Table table = sharedRealm.getTable("class_EventPlace");
        final long columnCount = table.getColumnCount();
        // Fewer than eight columns always fails. More than eight passes with a debug log only when
        // allowExtraColumns is true. For example, 9 columns passes this step in that case and
        // throws otherwise.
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
        // Maps each column name to its type for the per-field checks. If two columns had the same
        // name, the later one would overwrite the earlier entry.
        final Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the field checks, so isColumnNullable and getLinkTarget below use the
        // indices found by name in this table.
        final EventPlaceColumnInfo columnInfo = new EventPlaceColumnInfo(sharedRealm.getPath(), table);

        // The primary key must exist and must sit on the column that the name lookup found for id.
        // A key on any other column is reported together with that column's name.
        if (!table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'id' in existing Realm file. @PrimaryKey was added.");
        }
        if (table.getPrimaryKey() != columnInfo.idIndex) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field id");
        }
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'id' in existing Realm file.");
        }
        // Matching createTable, id must be nullable, and the table must also carry a search index
        // on it.
        if (!table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "@PrimaryKey field 'id' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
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
        // The integer columns need the opposite of the string columns: a nullable column fails,
        // because the model fields are primitive int.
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
        // For the link fields the test is presence, then the LIST or OBJECT type, then the target
        // table.
        if (!columnTypes.containsKey("location")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'location'");
        }
        if (columnTypes.get("location") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'RealmFloat' for field 'location'");
        }
        // The target table must exist before its schema can be compared with the table the column
        // actually links to.
        if (!sharedRealm.hasTable("class_RealmFloat")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_RealmFloat' for field 'location'");
        }
        final Table table_2 = sharedRealm.getTable("class_RealmFloat");
        // hasSameSchema compares the link column's real target with class_RealmFloat, so a column
        // pointing at a structurally different table fails.
        if (!table.getLinkTarget(columnInfo.locationIndex).hasSameSchema(table_2)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'location': '" + table.getLinkTarget(columnInfo.locationIndex).getName() + "' expected - was '" + table_2.getName() + "'");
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
        final Table table_3 = sharedRealm.getTable("class_Direction");
        if (!table.getLinkTarget(columnInfo.directionIndex).hasSameSchema(table_3)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'direction': '" + table.getLinkTarget(columnInfo.directionIndex).getName() + "' expected - was '" + table_3.getName() + "'");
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
        final Table table_4 = sharedRealm.getTable("class_Category");
        if (!table.getLinkTarget(columnInfo.categoriesIndex).hasSameSchema(table_4)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'categories': '" + table.getLinkTarget(columnInfo.categoriesIndex).getName() + "' expected - was '" + table_4.getName() + "'");
        }
        // Reached only after every check has passed.
        return columnInfo;
    }

    /**
     * Returns the same name that createTable and validateTable use for this class.
     */
    public static String getTableName() {
        return "class_EventPlace";
    }

    /**
     * Entry point for copying an EventPlace into realm. An object managed on another thread
     * throws, an object already in a realm with the same path is returned as is, and a cached
     * source returns its earlier copy. With update true the id is looked up: a matching row is
     * wrapped in a new proxy and overwritten by update, and no match falls back to copy.
     */
    public static EventPlace copyOrUpdate(final Realm realm, EventPlace object, boolean update, final Map<RealmModel, RealmObjectProxy> cache) {
        // Thread ids are compared first, so an object from another thread throws even when its
        // realm has the same path.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // A same-path managed object is returned without any write, even when update is true.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return object;
        }
        // The per-thread context read by the proxy constructor. It is filled only around that
        // constructor call.
        final BaseRealm.RealmObjectContext contextData = (BaseRealm.objectContext.get());
        // The cache maps source objects to the proxies already made for them, so an object met
        // twice in one graph is copied once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (EventPlace) cachedRealmObject;
        } else {
            EventPlace realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                final Table table = realm.getTable(EventPlace.class);
                final long pkColumnIndex = table.getPrimaryKey();
                long rowIndex = -1L;
                // The id is read through the interface and used to find any row with the same key.
                Object primaryKeyValue = ((EventPlaceRealmProxyInterface) object).realmGet$id();
                // A null key looks for the first row whose id is null. A non-null key looks for
                // the first row with an equal string.
                if (primaryKeyValue == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, (String) primaryKeyValue);
                }
                if (rowIndex != Table.NO_MATCH) {
                    // The finally block clears the context even if the constructor throws, so a
                    // later proxy on this thread does not pick up this row.
                    try {
                        contextData.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(EventPlace.class), false, Collections.<String>emptyList());
                        realmObject = new EventPlaceRealmProxy();
                        // The proxy is cached before update runs, so links that lead back to this
                        // source inside its graph resolve to this proxy.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        contextData.clear();
                    }
                } else {
                    // No row has this key, so update gives way to copy, which creates the row.
                    canUpdate = false;
                }
            }

            if (canUpdate) {
                return update(realm, realmObject, object, cache);
            } else {
                // The original update flag is passed on, so linked objects may still be updated
                // even though this one is new.
                return copy(realm, object, update, cache);
            }

        }
    }

    /**
     * Creates a row keyed by the source's id and caches it, then copies the four scalar fields and
     * rebuilds location, direction and categories. Linked objects that are already cached are
     * reused. Others go through their own copyOrUpdate with the same update flag and cache.
     */
    public static EventPlace copy(final Realm realm, final EventPlace newObject, boolean update, final Map<RealmModel, RealmObjectProxy> cache) {
        final RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (EventPlace) cachedRealmObject;
        } else {
            // The id goes in when the row is created, because realmSet$id cannot change it
            // afterwards.
            final EventPlace realmObject = realm.createObjectInternal(EventPlace.class, ((EventPlaceRealmProxyInterface) newObject).realmGet$id(), false, Collections.<String>emptyList());
            // Caching before the links are followed means a cycle that leads back to newObject
            // stops at this row instead of creating another one.
            cache.put(newObject, (RealmObjectProxy) realmObject);

            ((EventPlaceRealmProxyInterface) realmObject).realmSet$name(((EventPlaceRealmProxyInterface) newObject).realmGet$name());
            ((EventPlaceRealmProxyInterface) realmObject).realmSet$address(((EventPlaceRealmProxyInterface) newObject).realmGet$address());
            ((EventPlaceRealmProxyInterface) realmObject).realmSet$type(((EventPlaceRealmProxyInterface) newObject).realmGet$type());
            ((EventPlaceRealmProxyInterface) realmObject).realmSet$checkInsCount(((EventPlaceRealmProxyInterface) newObject).realmGet$checkInsCount());

            // A null source list adds nothing. Otherwise items are appended to the new row's list
            // in source order.
            final RealmList<RealmFloat> locationRealmList = ((EventPlaceRealmProxyInterface) newObject).realmGet$location();
            if (locationRealmList != null) {
                final RealmList<RealmFloat> locationRealmList_2 = ((EventPlaceRealmProxyInterface) realmObject).realmGet$location();
                for (int i = 0; i < locationRealmList.size(); i++) {
                    final RealmFloat locationItem = locationRealmList.get(i);
                    RealmFloat cachelocation = (RealmFloat) cache.get(locationItem);
                    if (cachelocation != null) {
                        locationRealmList_2.add(cachelocation);
                    } else {
                        locationRealmList_2.add(RealmFloatRealmProxy.copyOrUpdate(realm, locationRealmList.get(i), update, cache));
                    }
                }
            }


            // A missing direction is written as an explicit null link.
            final Direction directionObj = ((EventPlaceRealmProxyInterface) newObject).realmGet$direction();
            if (directionObj != null) {
                final Direction cachedirection = (Direction) cache.get(directionObj);
                if (cachedirection != null) {
                    ((EventPlaceRealmProxyInterface) realmObject).realmSet$direction(cachedirection);
                } else {
                    ((EventPlaceRealmProxyInterface) realmObject).realmSet$direction(DirectionRealmProxy.copyOrUpdate(realm, (Direction) directionObj, update, cache));
                }
            } else {
                ((EventPlaceRealmProxyInterface) realmObject).realmSet$direction(null);
            }

            // The categories list is copied with the same cache-first rule as the location list.
            final RealmList<Category> categoriesRealmList = ((EventPlaceRealmProxyInterface) newObject).realmGet$categories();
            if (categoriesRealmList != null) {
                final RealmList<Category> categoriesRealmList_2 = ((EventPlaceRealmProxyInterface) realmObject).realmGet$categories();
                for (int i = 0; i < categoriesRealmList.size(); i++) {
                    final Category categoriesItem = categoriesRealmList.get(i);
                    Category cachecategories = (Category) cache.get(categoriesItem);
                    if (cachecategories != null) {
                        categoriesRealmList_2.add(cachecategories);
                    } else {
                        categoriesRealmList_2.add(CategoryRealmProxy.copyOrUpdate(realm, categoriesRealmList.get(i), update, cache));
                    }
                }
            }

            // Returns the managed object created by createObjectInternal.
            return realmObject;
        }
    }

    /**
     * Writes object and its graph through low-level Table and LinkView calls instead of proxies,
     * and returns the row index. Unlike copyOrUpdate, it has no thread check, and its cache maps
     * source objects to row indices instead of proxies.
     */
    public static long insert(final Realm realm, final EventPlace object, final Map<RealmModel, Long> cache) {
        // An object already managed by a realm at this path is not written again; its existing row
        // index is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex();
        }
        final Table table = realm.getTable(EventPlace.class);
        // The native pointer is taken once and reused for each native call below.
        long tableNativePtr = table.getNativeTablePointer();
        final EventPlaceColumnInfo columnInfo = (EventPlaceColumnInfo) realm.schema.getColumnInfo(EventPlace.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = -1L;
        Object primaryKeyValue = ((EventPlaceRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) primaryKeyValue);
        }
        // When no row has this key a new one is created. Otherwise, unlike insertOrUpdate, the
        // existing row is not reused here; the key is passed to Table.throwDuplicatePrimaryKeyException.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey((String) primaryKeyValue, false);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The new row index is cached before the links are followed, so a later reference to
        // object within the graph links to this row.
        cache.put(object, rowIndex);




        // Null strings are skipped, so the cell keeps whatever addEmptyRowWithPrimaryKey left in
        // it. insertOrUpdate writes an explicit null instead.
        final String realmGet$name = ((EventPlaceRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }

        final String realmGet$address = ((EventPlaceRealmProxyInterface) object).realmGet$address();
        if (realmGet$address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressIndex, rowIndex, realmGet$address, false);
        }

        // Both integer columns are written whatever their values, since a primitive int has no
        // null.
        Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, ((EventPlaceRealmProxyInterface) object).realmGet$type(), false);

        Table.nativeSetLong(tableNativePtr, columnInfo.checkInsCountIndex, rowIndex, ((EventPlaceRealmProxyInterface) object).realmGet$checkInsCount(), false);

        // Items already in the cache reuse their row index. Others are inserted first through
        // RealmFloatRealmProxy.insert, and each index is appended in list order.
        RealmList<RealmFloat> locationList = ((EventPlaceRealmProxyInterface) object).realmGet$location();
        if (locationList != null) {
            long locationNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.locationIndex, rowIndex);
            for (RealmFloat locationItem : locationList) {
                Long cacheItemIndexlocation = cache.get(locationItem);
                if (cacheItemIndexlocation == null) {
                    cacheItemIndexlocation = RealmFloatRealmProxy.insert(realm, locationItem, cache);
                }
                // The link view is fetched once per row, so every item lands in the same list.
                LinkView.nativeAdd(locationNativeLinkViewPtr, cacheItemIndexlocation);
            }
        }

        // The direction link is set only for a non-null direction. A null one leaves the link cell
        // as the new row has it.
        Direction directionObj = ((EventPlaceRealmProxyInterface) object).realmGet$direction();
        if (directionObj != null) {
            Long cacheItemIndexdirection = cache.get(directionObj);
            if (cacheItemIndexdirection == null) {
                cacheItemIndexdirection = DirectionRealmProxy.insert(realm, directionObj, cache);
            }
            // The final false is the same trailing flag that every native setter in this method
            // passes.
            Table.nativeSetLink(tableNativePtr, columnInfo.directionIndex, rowIndex, cacheItemIndexdirection, false);
        }

        // Categories follow the same cache-or-insert rule as location.
        RealmList<Category> categoriesList = ((EventPlaceRealmProxyInterface) object).realmGet$categories();
        if (categoriesList != null) {
            long categoriesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.categoriesIndex, rowIndex);
            for (Category categoriesItem : categoriesList) {
                Long cacheItemIndexcategories = cache.get(categoriesItem);
                if (cacheItemIndexcategories == null) {
                    cacheItemIndexcategories = CategoryRealmProxy.insert(realm, categoriesItem, cache);
                }
                LinkView.nativeAdd(categoriesNativeLinkViewPtr, cacheItemIndexcategories);
            }
        }
        // Returns the index of the new row. For an existing key, execution does not reach this
        // line through the normal path.
        return rowIndex;
    }

    /**
     * Like insert, but a row that already has the same id is reused and overwritten instead of
     * reported as a duplicate. Every non-key column is written: null strings become null cells,
     * link lists are cleared before refilling, and a null direction clears the link. Nothing from
     * the row's previous values survives in those columns.
     */
    public static long insertOrUpdate(final Realm realm, final EventPlace object, final Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex();
        }
        final Table table = realm.getTable(EventPlace.class);
        long tableNativePtr = table.getNativeTablePointer();
        final EventPlaceColumnInfo columnInfo = (EventPlaceColumnInfo) realm.schema.getColumnInfo(EventPlace.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = -1L;
        Object primaryKeyValue = ((EventPlaceRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) primaryKeyValue);
        }
        // A missing key adds a row. A found key keeps rowIndex, so the writes below go to the
        // existing row.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey((String) primaryKeyValue, false);
        }
        // Cached before the links are followed, for the same cycle reason as in insert.
        cache.put(object, rowIndex);




        // Unlike insert, a null name is written as a null cell so it replaces any older value.
        final String realmGet$name = ((EventPlaceRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }

        final String realmGet$address = ((EventPlaceRealmProxyInterface) object).realmGet$address();
        if (realmGet$address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressIndex, rowIndex, realmGet$address, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.addressIndex, rowIndex, false);
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, ((EventPlaceRealmProxyInterface) object).realmGet$type(), false);

        Table.nativeSetLong(tableNativePtr, columnInfo.checkInsCountIndex, rowIndex, ((EventPlaceRealmProxyInterface) object).realmGet$checkInsCount(), false);

        // The list is cleared even when the new list is null, so a null source leaves an empty
        // list.
        long locationNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.locationIndex, rowIndex);
        LinkView.nativeClear(locationNativeLinkViewPtr);
        RealmList<RealmFloat> locationList = ((EventPlaceRealmProxyInterface) object).realmGet$location();
        if (locationList != null) {
            for (RealmFloat locationItem : locationList) {
                Long cacheItemIndexlocation = cache.get(locationItem);
                if (cacheItemIndexlocation == null) {
                    // Linked items go through insertOrUpdate, so linked rows with existing keys
                    // are updated as well.
                    cacheItemIndexlocation = RealmFloatRealmProxy.insertOrUpdate(realm, locationItem, cache);
                }
                LinkView.nativeAdd(locationNativeLinkViewPtr, cacheItemIndexlocation);
            }
        }

        // Direction is linked when present and otherwise cleared, so an older link does not
        // remain.
        Direction directionObj = ((EventPlaceRealmProxyInterface) object).realmGet$direction();
        if (directionObj != null) {
            Long cacheItemIndexdirection = cache.get(directionObj);
            if (cacheItemIndexdirection == null) {
                cacheItemIndexdirection = DirectionRealmProxy.insertOrUpdate(realm, directionObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.directionIndex, rowIndex, cacheItemIndexdirection, false);
        } else {
            // Clears the link cell, which insert leaves untouched.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.directionIndex, rowIndex);
        }

        // Categories are cleared and refilled with the same rules as location.
        long categoriesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.categoriesIndex, rowIndex);
        LinkView.nativeClear(categoriesNativeLinkViewPtr);
        RealmList<Category> categoriesList = ((EventPlaceRealmProxyInterface) object).realmGet$categories();
        if (categoriesList != null) {
            for (Category categoriesItem : categoriesList) {
                Long cacheItemIndexcategories = cache.get(categoriesItem);
                if (cacheItemIndexcategories == null) {
                    cacheItemIndexcategories = CategoryRealmProxy.insertOrUpdate(realm, categoriesItem, cache);
                }
                LinkView.nativeAdd(categoriesNativeLinkViewPtr, cacheItemIndexcategories);
            }
        }
        return rowIndex;
    }

    /**
     * Applies the steps of the single-object insertOrUpdate to each element of objects. The table,
     * native pointer, column info and primary key column are fetched once for the whole batch.
     * Objects already in the cache are skipped, including repeats of the same object within the
     * iterator.
     */
    public static void insertOrUpdate(final Realm realm, final Iterator<? extends RealmModel> objects, final Map<RealmModel, Long> cache) {
        final Table table = realm.getTable(EventPlace.class);
        long tableNativePtr = table.getNativeTablePointer();
        final EventPlaceColumnInfo columnInfo = (EventPlaceColumnInfo) realm.schema.getColumnInfo(EventPlace.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = -1L;
        Object primaryKeyValue = null;
        EventPlace object = null;
        // rowIndex and primaryKeyValue are reassigned for every object, so no value carries over
        // from the previous iteration.
        while (objects.hasNext()) {
            // The cast requires every element to be an EventPlace. Any other type throws
            // ClassCastException.
            object = (EventPlace) objects.next();
            // A cached object was already written earlier in this batch or in a linked call, so it
            // is not written again.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
                    // Objects already managed by this realm are only cached with their own row
                    // index; none of their columns are rewritten.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex());
                    continue;
                }
                primaryKeyValue = ((EventPlaceRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) primaryKeyValue);
                }
                // As in the single-object form, an existing key reuses its row and a missing one
                // adds a row.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = table.addEmptyRowWithPrimaryKey((String) primaryKeyValue, false);
                }
                // Caching before the links are written stops cycles through this object.
                cache.put(object, rowIndex);




                // From here each column is written exactly as in the single-object insertOrUpdate,
                // including null cells, cleared lists and a cleared direction link.
                final String realmGet$name = ((EventPlaceRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
                }

                final String realmGet$address = ((EventPlaceRealmProxyInterface) object).realmGet$address();
                if (realmGet$address != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.addressIndex, rowIndex, realmGet$address, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.addressIndex, rowIndex, false);
                }

                Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, ((EventPlaceRealmProxyInterface) object).realmGet$type(), false);

                Table.nativeSetLong(tableNativePtr, columnInfo.checkInsCountIndex, rowIndex, ((EventPlaceRealmProxyInterface) object).realmGet$checkInsCount(), false);

                long locationNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.locationIndex, rowIndex);
                LinkView.nativeClear(locationNativeLinkViewPtr);
                RealmList<RealmFloat> locationList = ((EventPlaceRealmProxyInterface) object).realmGet$location();
                if (locationList != null) {
                    for (RealmFloat locationItem : locationList) {
                        Long cacheItemIndexlocation = cache.get(locationItem);
                        if (cacheItemIndexlocation == null) {
                            cacheItemIndexlocation = RealmFloatRealmProxy.insertOrUpdate(realm, locationItem, cache);
                        }
                        LinkView.nativeAdd(locationNativeLinkViewPtr, cacheItemIndexlocation);
                    }
                }

                Direction directionObj = ((EventPlaceRealmProxyInterface) object).realmGet$direction();
                if (directionObj != null) {
                    Long cacheItemIndexdirection = cache.get(directionObj);
                    if (cacheItemIndexdirection == null) {
                        cacheItemIndexdirection = DirectionRealmProxy.insertOrUpdate(realm, directionObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.directionIndex, rowIndex, cacheItemIndexdirection, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.directionIndex, rowIndex);
                }

                long categoriesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.categoriesIndex, rowIndex);
                LinkView.nativeClear(categoriesNativeLinkViewPtr);
                RealmList<Category> categoriesList = ((EventPlaceRealmProxyInterface) object).realmGet$categories();
                if (categoriesList != null) {
                    for (Category categoriesItem : categoriesList) {
                        Long cacheItemIndexcategories = cache.get(categoriesItem);
                        if (cacheItemIndexcategories == null) {
                            cacheItemIndexcategories = CategoryRealmProxy.insertOrUpdate(realm, categoriesItem, cache);
                        }
                        LinkView.nativeAdd(categoriesNativeLinkViewPtr, cacheItemIndexcategories);
                    }
                }

            }
        }
    }

    /**
     * Builds an unmanaged EventPlace from a managed one, following links down to maxDepth. For
     * each source the cache records the copy and the smallest depth at which it was reached. A
     * copy reached again at the same or a greater depth is returned as is. One reached at a
     * smaller depth is refilled so its links can go deeper.
     */
    public static EventPlace createDetachedCopy(EventPlace realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A null source, or one beyond maxDepth, gives null. For example, with maxDepth 1, an
        // object at depth 2 becomes null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        EventPlace unmanagedObject;
        // The cache is shared across the whole detach call, so objects that appear twice are
        // copied once.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // Example with maxDepth 3: a source first copied at depth 2 and met again at depth 1
            // is refilled with minDepth 1, so its lists are rebuilt from depth 2 and can reach
            // depth 3. Met again at depth 2 or 3, it is returned unchanged.
            if (currentDepth >= cachedObject.minDepth) {
                return (EventPlace) cachedObject.object;
            }
            unmanagedObject = (EventPlace) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            // A plain EventPlace, filled through its setters via the interface.
            unmanagedObject = new EventPlace();
            // The copy is cached before it is filled, so a cycle back to this source returns the
            // partly built copy instead of recursing without end.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((EventPlaceRealmProxyInterface) unmanagedObject).realmSet$id(((EventPlaceRealmProxyInterface) realmObject).realmGet$id());
        ((EventPlaceRealmProxyInterface) unmanagedObject).realmSet$name(((EventPlaceRealmProxyInterface) realmObject).realmGet$name());
        ((EventPlaceRealmProxyInterface) unmanagedObject).realmSet$address(((EventPlaceRealmProxyInterface) realmObject).realmGet$address());
        ((EventPlaceRealmProxyInterface) unmanagedObject).realmSet$type(((EventPlaceRealmProxyInterface) realmObject).realmGet$type());
        ((EventPlaceRealmProxyInterface) unmanagedObject).realmSet$checkInsCount(((EventPlaceRealmProxyInterface) realmObject).realmGet$checkInsCount());
        // At the last allowed depth the list is set to null, not to an empty list.
        if (currentDepth == maxDepth) {
            ((EventPlaceRealmProxyInterface) unmanagedObject).realmSet$location(null);
        } else {
            RealmList<RealmFloat> managedlocationList = ((EventPlaceRealmProxyInterface) realmObject).realmGet$location();
            // The empty list is attached before the loop fills it. Items are then added in source
            // order, each detached at one level deeper.
            RealmList<RealmFloat> unmanagedlocationList = new RealmList<RealmFloat>();
            ((EventPlaceRealmProxyInterface) unmanagedObject).realmSet$location(unmanagedlocationList);
            // All items share one depth, currentDepth + 1, which is still at most maxDepth on this
            // branch.
            int nextDepth = currentDepth + 1;
            int size = managedlocationList.size();
            for (int i = 0; i < size; i++) {
                RealmFloat item = RealmFloatRealmProxy.createDetachedCopy(managedlocationList.get(i), nextDepth, maxDepth, cache);
                unmanagedlocationList.add(item);
            }
        }

        // Deep copy of direction
        ((EventPlaceRealmProxyInterface) unmanagedObject).realmSet$direction(DirectionRealmProxy.createDetachedCopy(((EventPlaceRealmProxyInterface) realmObject).realmGet$direction(), (currentDepth + 1), maxDepth, cache));
        // Categories are detached with the same null-at-maxDepth rule as location.
        if (currentDepth == maxDepth) {
            ((EventPlaceRealmProxyInterface) unmanagedObject).realmSet$categories(null);
        } else {
            RealmList<Category> managedcategoriesList = ((EventPlaceRealmProxyInterface) realmObject).realmGet$categories();
            RealmList<Category> unmanagedcategoriesList = new RealmList<Category>();
            ((EventPlaceRealmProxyInterface) unmanagedObject).realmSet$categories(unmanagedcategoriesList);
            int nextDepth = currentDepth + 1;
            int size = managedcategoriesList.size();
            for (int i = 0; i < size; i++) {
                Category item = CategoryRealmProxy.createDetachedCopy(managedcategoriesList.get(i), nextDepth, maxDepth, cache);
                unmanagedcategoriesList.add(item);
            }
        }
        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed realmObject with newObject's values: the scalar fields
     * through the setters, each link list cleared and refilled, and direction replaced or set to
     * null. Linked objects that are not cached go through their copyOrUpdate with update true, so
     * they are updated as well. The key is not written, since the row was found by it.
     */
    static EventPlace update(final Realm realm, final EventPlace realmObject, final EventPlace newObject, final Map<RealmModel, RealmObjectProxy> cache) {

        ((EventPlaceRealmProxyInterface) realmObject).realmSet$name(((EventPlaceRealmProxyInterface) newObject).realmGet$name());
        ((EventPlaceRealmProxyInterface) realmObject).realmSet$address(((EventPlaceRealmProxyInterface) newObject).realmGet$address());
        ((EventPlaceRealmProxyInterface) realmObject).realmSet$type(((EventPlaceRealmProxyInterface) newObject).realmGet$type());
        ((EventPlaceRealmProxyInterface) realmObject).realmSet$checkInsCount(((EventPlaceRealmProxyInterface) newObject).realmGet$checkInsCount());
        RealmList<RealmFloat> locationList = ((EventPlaceRealmProxyInterface) newObject).realmGet$location();
        RealmList<RealmFloat> locationRealmList = ((EventPlaceRealmProxyInterface) realmObject).realmGet$location();
        // Clearing first means a null source list leaves an empty list.
        locationRealmList.clear();
        if (locationList != null) {
            for (int i = 0; i < locationList.size(); i++) {
                RealmFloat locationItem = locationList.get(i);
                RealmFloat cachelocation = (RealmFloat) cache.get(locationItem);
                if (cachelocation != null) {
                    locationRealmList.add(cachelocation);
                } else {
                    locationRealmList.add(RealmFloatRealmProxy.copyOrUpdate(realm, locationList.get(i), true, cache));
                }
            }
        }
        // Unlike the lists, direction is replaced in one step: cached copy, copyOrUpdate result,
        // or null.
        Direction directionObj = ((EventPlaceRealmProxyInterface) newObject).realmGet$direction();
        if (directionObj != null) {
            Direction cachedirection = (Direction) cache.get(directionObj);
            if (cachedirection != null) {
                ((EventPlaceRealmProxyInterface) realmObject).realmSet$direction(cachedirection);
            } else {
                ((EventPlaceRealmProxyInterface) realmObject).realmSet$direction(DirectionRealmProxy.copyOrUpdate(realm, directionObj, true, cache));
            }
        } else {
            ((EventPlaceRealmProxyInterface) realmObject).realmSet$direction(null);
        }
        // Categories are cleared and refilled with the same cache-first rule as location.
        RealmList<Category> categoriesList = ((EventPlaceRealmProxyInterface) newObject).realmGet$categories();
        RealmList<Category> categoriesRealmList = ((EventPlaceRealmProxyInterface) realmObject).realmGet$categories();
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
        // The object returned is the same managed object that was passed in.
        return realmObject;
    }

    /**
     * Lists each field in braces. Links appear only as the list type with its size, or as the word
     * Direction, so the linked objects are never printed.
     */
    @Override
    public String toString() {
        // An invalid object returns a fixed string before any getter runs. Each getter checks the
        // realm first, so reading fields here could otherwise raise an error.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("EventPlace = [");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{address:");
        stringBuilder.append(realmGet$address() != null ? realmGet$address() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{checkInsCount:");
        stringBuilder.append(realmGet$checkInsCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{location:");
        // realmGet$location creates its list when needed, so only the count is read here.
        stringBuilder.append("RealmList<RealmFloat>[").append(realmGet$location().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{direction:");
        // Only whether a direction exists is shown, not its fields.
        stringBuilder.append(realmGet$direction() != null ? "Direction" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{categories:");
        stringBuilder.append("RealmList<Category>[").append(realmGet$categories().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the tracker as it is, without the lazy initialize that the accessors perform. The
     * static copy and insert methods use it to reach another object's realm and row.
     */
    @Override
    public QueryResultTracker realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Built from the same three values that equals compares (realm path, table name and row
     * index), so equal proxies have equal hashes. Field values play no part.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getSharedRealm().getPath();
        String tableName = proxyState.getTableView().getTable().getName();
        long rowIndex = proxyState.getTableView().getIndex();

        // Starts at 17 and multiplies by 31 before adding each part, the usual way to combine
        // hashes so that the order of the parts matters.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int. For example, row index 5 gives 5 ^ 0 = 5, while an
        // index above 2^32 mixes its high half into the low bits.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are of the same class and point at the same row index in the
     * same-named table of a realm with the same path. Field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared, so a plain EventPlace with the same values is never equal to a
        // proxy.
        if (o == null || getClass() != o.getClass()) return false;

        EventPlaceRealmProxy aEventPlace = (EventPlaceRealmProxy)o;

        String path = proxyState.getSharedRealm().getPath();
        String otherPath = aEventPlace.proxyState.getSharedRealm().getPath();
        // A null path equals only another null path.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getTableView().getTable().getName();
        String otherTableName = aEventPlace.proxyState.getTableView().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index decides last, after the path and the table name match.
        if (proxyState.getTableView().getIndex() != aEventPlace.proxyState.getTableView().getIndex()) return false;

        return true;
    }

}
