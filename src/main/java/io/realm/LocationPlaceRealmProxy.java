/*
 * Maps the LocationPlace model onto one row of a Realm table: each realmGet$/realmSet$ field
 * accessor reads or writes a column of the row held by proxyState, using column indices cached in
 * ColumnInfo. Each field accessor first calls initialize when proxyState is still null, which
 * pulls the Realm, row and flags from BaseRealm.objectContext. The static helpers cover the
 * table's life: createRealmObjectSchema and createTable build the schema and table, creating
 * RealmFloat, Category and Direction first when absent, and validateTable checks an existing file
 * and returns the ColumnInfo the accessors use. copyOrUpdate and copy turn an unmanaged object
 * into a managed one through the setters, the insert methods write rows with native table calls,
 * and createDetachedCopy builds an unmanaged copy limited by depth. Each of these carries an
 * identity cache so that shared or cyclic links resolve to one row or one copy.
 */
package io.realm;

import com.torvevan.locations.model.realm.Category;
import com.torvevan.locations.model.realm.Direction;
import com.torvevan.locations.model.realm.LocationPlace;
import com.torvevan.utils.realm.RealmFloat;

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

import unnamed.PlaceRealm;
import unnamed.QueryResultTracker;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

/**
 * Realm-backed proxy for {@link LocationPlace}; field access goes through the underlying table row.
 */
public class LocationPlaceRealmProxy extends LocationPlace
        implements RealmObjectProxy, PlaceRealm {

    /**
     * Column names as stored in the table. ColumnInfo resolves indices by these strings and
     * validateTable looks up the same keys, so changing one makes validateTable reject files that
     * still use the old name.
     */
    private static final String FIELD_NAME_N = "name";
    private static final String FIELD_ID_N = "id";
    private static final String FIELD_ADDRESS_N = "address";
    private static final String FIELD_CHECKINS_COUNT_N = "checkInsCount";
    private static final String FIELD_TYPE_N = "type";
    private static final String FIELD_LOCATION_N = "location";
    private static final String FIELD_CATEGORIES_N = "categories";
    private static final String FIELD_DIRECTION_N = "direction";

    /**
     * Holds the table's column index for each of the eight fields, so accessors can address cells
     * without a lookup by name. It is filled once from a Table or overwritten from another
     * instance by copyColumnInfoFrom.
     */
    static final class ColumnInfo extends io.realm.internal.ColumnInfo implements Cloneable {
        /**
         * Each index comes from getValidColumnIndex by name, so it is the table's own column
         * position and need not follow the order these fields are declared in.
         */
        public long nameIndex;
        public long idIndex;
        public long addressIndex;
        public long checkInsCountIndex;
        public long typeIndex;
        public long locationIndex;
        public long categoriesIndex;
        public long directionIndex;

        /**
         * Delegates to getColumnInfo, which returns the superclass result cast to this ColumnInfo
         * type.
         */
        @Override
        public io.realm.internal.ColumnInfo getBaseColumnInfo() {
            return getColumnInfo();
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return getColumnInfo();
        }

        /**
         * Resolves all eight indices by name through getValidColumnIndex and records each
         * name-to-index pair in a map sized for eight entries, one per field.
         */
        ColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<>(8);
            nameIndex = getValidColumnIndex(path, table, "LocationPlace", FIELD_NAME_N);
            indicesMap.put(FIELD_NAME_N, nameIndex);
            idIndex = getValidColumnIndex(path, table, "LocationPlace", FIELD_ID_N);
            indicesMap.put(FIELD_ID_N, idIndex);
            addressIndex = getValidColumnIndex(path, table, "LocationPlace", FIELD_ADDRESS_N);
            indicesMap.put(FIELD_ADDRESS_N, addressIndex);
            checkInsCountIndex = getValidColumnIndex(path, table, "LocationPlace", FIELD_CHECKINS_COUNT_N);
            indicesMap.put(FIELD_CHECKINS_COUNT_N, checkInsCountIndex);
            typeIndex = getValidColumnIndex(path, table, "LocationPlace", FIELD_TYPE_N);
            indicesMap.put(FIELD_TYPE_N, typeIndex);
            locationIndex = getValidColumnIndex(path, table, "LocationPlace", FIELD_LOCATION_N);
            indicesMap.put(FIELD_LOCATION_N, locationIndex);
            categoriesIndex = getValidColumnIndex(path, table, "LocationPlace", FIELD_CATEGORIES_N);
            indicesMap.put(FIELD_CATEGORIES_N, categoriesIndex);
            directionIndex = getValidColumnIndex(path, table, "LocationPlace", FIELD_DIRECTION_N);
            indicesMap.put(FIELD_DIRECTION_N, directionIndex);

            // Reached only after all eight lookups return, so the base class receives a map with
            // an entry for every field.
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites every index with those of another instance and takes over its indices map, so
         * this object then describes the other's table layout.
         */
        @Override
        public final void copyColumnInfoFrom(io.realm.internal.ColumnInfo other) {
            // The argument must be a ColumnInfo; any other ColumnInfo fails this cast.
            final ColumnInfo otherInfo = (ColumnInfo) other;
            nameIndex = otherInfo.nameIndex;
            idIndex = otherInfo.idIndex;
            addressIndex = otherInfo.addressIndex;
            checkInsCountIndex = otherInfo.checkInsCountIndex;
            typeIndex = otherInfo.typeIndex;
            locationIndex = otherInfo.locationIndex;
            categoriesIndex = otherInfo.categoriesIndex;
            directionIndex = otherInfo.directionIndex;

            setIndicesMap(otherInfo.getIndicesMap());
        }

        public final ColumnInfo getColumnInfo() {
            return (ColumnInfo) super.getBaseColumnInfo();
        }
    }

    /**
     * Set by initialize from the object context; every column index the accessors use is read from
     * here.
     */
    private ColumnInfo columnInfo;
    /**
     * Carries the Realm, the row and the deferred flag and excluded names for this object. It is
     * null until initialize runs, which is why each field accessor checks it first.
     */
    private QueryResultTracker proxyState;
    /**
     * Field names in declaration order, built once in the static block below.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("name");
        fieldNames.add("id");
        fieldNames.add("address");
        fieldNames.add("checkInsCount");
        fieldNames.add("type");
        fieldNames.add("location");
        fieldNames.add("categories");
        fieldNames.add("direction");
        // Wrapped unmodifiable, so callers of the list cannot add or remove names.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Package-private. The object context must already describe this object when it is
     * constructed, since initialize reads its column info, Realm and row from there.
     */
    LocationPlaceRealmProxy() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.release();
    }

    /**
     * Hands the values found in the object context to a new tracker; the order matters only in
     * that the tracker must exist before its setters are called.
     */
    private void initialize() {
        // The context object is cast to RealmObjectContext before use; every value below comes
        // from it.
        final BaseRealm.RealmObjectContext contextData = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        columnInfo = (ColumnInfo) contextData.getColumnInfo();
        proxyState = new QueryResultTracker(LocationPlace.class, this);
        proxyState.setSharedRealm(contextData.getRealm());
        // The row set here is what getTableView returns in every accessor, so all reads and writes
        // of this proxy go to this one row.
        proxyState.setTableView(contextData.getRow());
        // The deferred flag takes the context's accept-default-value flag. The setters consult it
        // only when the tracker reports itself active.
        proxyState.setDeferred(contextData.getAcceptDefaultValue());
        // The excluded field names become the list the link setters check; a link field named in
        // it is not written while active.
        proxyState.setFieldNames(contextData.getExcludeFields());
    }

    /**
     * Checks the Realm's validity on every read before touching the row, so reading from a Realm
     * that is no longer valid fails at this check rather than inside the row access.
     */
    @Override
    public String realmGet$name() {
        if (proxyState == null) {
            initialize();
        }

        proxyState.getSharedRealm().checkIfValid();
        return proxyState.getTableView().getString(columnInfo.nameIndex);
    }

    /**
     * Three outcomes: when the tracker is not active the value goes straight to the row, with null
     * sent through setNull; when active and deferred it is written through the table by row index
     * with a trailing true flag; when active but not deferred nothing is written.
     */
    @Override
    public void realmSet$name(String value) {
        if (proxyState == null) {
            initialize();
        }

        if (!proxyState.isActive()) {
            proxyState.getSharedRealm().checkIfValid();

            // Null takes its own call because setString is used only for non-null values;
            // createTable makes this column nullable.
            if (value == null) {
                proxyState.getTableView().setNull(columnInfo.nameIndex);
                return;
            }
            proxyState.getTableView().setString(columnInfo.nameIndex, value);
            return;
        }

        // This branch addresses the cell by table, column and row index instead of through the
        // row, and passes true as the final argument of each write.
        if (proxyState.isDeferred()) {
            final Row row = proxyState.getTableView();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.nameIndex, row.getIndex(), value, true);
        }
    }

    /**
     * Same validity check and row read as realmGet$name, on the id column.
     */
    @Override
    public String realmGet$id() {
        if (proxyState == null) {
            initialize();
        }

        proxyState.getSharedRealm().checkIfValid();
        return proxyState.getTableView().getString(columnInfo.idIndex);
    }

    /**
     * Same three-way write as realmSet$name: direct row write when not active, table write with
     * the true flag when active and deferred, and no write otherwise.
     */
    @Override
    public void realmSet$id(String value) {
        if (proxyState == null) {
            initialize();
        }

        if (!proxyState.isActive()) {
            proxyState.getSharedRealm().checkIfValid();

            // Null is stored through setNull; the id column is created nullable and validateTable
            // requires it to stay so.
            if (value == null) {
                proxyState.getTableView().setNull(columnInfo.idIndex);
                return;
            }
            proxyState.getTableView().setString(columnInfo.idIndex, value);
            return;
        }

        if (proxyState.isDeferred()) {
            final Row row = proxyState.getTableView();
            if (value == null) {
                row.getTable().setNull(columnInfo.idIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.idIndex, row.getIndex(), value, true);
        }
    }

    /**
     * Same validity check and row read as realmGet$name, on the address column.
     */
    @Override
    public String realmGet$address() {
        if (proxyState == null) {
            initialize();
        }

        proxyState.getSharedRealm().checkIfValid();
        return proxyState.getTableView().getString(columnInfo.addressIndex);
    }

    /**
     * Same three-way write as realmSet$name, on the address column, with null stored through
     * setNull in both writing branches.
     */
    @Override
    public void realmSet$address(String value) {
        if (proxyState == null) {
            initialize();
        }

        if (!proxyState.isActive()) {
            proxyState.getSharedRealm().checkIfValid();

            if (value == null) {
                proxyState.getTableView().setNull(columnInfo.addressIndex);
                return;
            }
            proxyState.getTableView().setString(columnInfo.addressIndex, value);
            return;
        }

        if (proxyState.isDeferred()) {
            final Row row = proxyState.getTableView();
            if (value == null) {
                row.getTable().setNull(columnInfo.addressIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.addressIndex, row.getIndex(), value, true);
        }
    }

    /**
     * The column holds a 64-bit integer and the result is narrowed with an int cast, so a stored
     * value of 2147483648 would come back as -2147483648. Values written through this class come
     * from int and always fit.
     */
    @Override
    public int realmGet$checkInsCount() {
        if (proxyState == null) {
            initialize();
        }

        proxyState.getSharedRealm().checkIfValid();
        return (int) proxyState.getTableView().getLong(columnInfo.checkInsCountIndex);
    }

    /**
     * No null branch is needed: the parameter is a primitive int and the column is created
     * non-nullable. The int widens to long for setLong.
     */
    @Override
    public void realmSet$checkInsCount(int value) {
        if (proxyState == null) {
            initialize();
        }

        if (!proxyState.isActive()) {
            proxyState.getSharedRealm().checkIfValid();

            proxyState.getTableView().setLong(columnInfo.checkInsCountIndex, value);
            return;
        }

        if (proxyState.isDeferred()) {
            final Row row = proxyState.getTableView();
            row.getTable().setLong(columnInfo.checkInsCountIndex, row.getIndex(), value, true);
        }
    }

    /**
     * Same narrowing read as realmGet$checkInsCount, on the type column.
     */
    @Override
    public int realmGet$type() {
        if (proxyState == null) {
            initialize();
        }

        proxyState.getSharedRealm().checkIfValid();
        return (int) proxyState.getTableView().getLong(columnInfo.typeIndex);
    }

    /**
     * Same write pattern as realmSet$checkInsCount: direct row write when not active, table write
     * with the true flag when active and deferred, and no write otherwise.
     */
    @Override
    public void realmSet$type(int value) {
        if (proxyState == null) {
            initialize();
        }

        if (!proxyState.isActive()) {
            proxyState.getSharedRealm().checkIfValid();

            proxyState.getTableView().setLong(columnInfo.typeIndex, value);
            return;
        }

        if (proxyState.isDeferred()) {
            final Row row = proxyState.getTableView();
            row.getTable().setLong(columnInfo.typeIndex, row.getIndex(), value, true);
        }
    }

    /**
     * Wrapper over the row's link list, created on the first realmGet$location call and reused by
     * later calls on this proxy.
     */
    private RealmList<RealmFloat> locationList;

    @Override
    public RealmList<RealmFloat> realmGet$location() {
        if (proxyState == null) {
            initialize();
        }

        proxyState.getSharedRealm().checkIfValid();
        // use the cached value if available
        if (locationList != null) {
            return locationList;
        } else {
            // The link list comes from the row's location column and is wrapped in a RealmList
            // bound to RealmFloat and to this object's shared Realm.
            LinkView linkView = proxyState.getTableView().getLinkList(columnInfo.locationIndex);
            locationList = new RealmList<RealmFloat>(RealmFloat.class, linkView, proxyState.getSharedRealm());
            return locationList;
        }
    }

    /**
     * Replaces the whole link list. The list is cleared before any element is checked, so an
     * element that fails a check leaves the list holding only the elements linked before it; a
     * null value leaves the list empty.
     */
    @Override
    public void realmSet$location(RealmList<RealmFloat> value) {
        if (proxyState == null) {
            initialize();
        }

        if (!proxyState.isActive()) {
            proxyState.getSharedRealm().checkIfValid();

            LinkView links = proxyState.getTableView().getLinkList(columnInfo.locationIndex);
            links.clear();
            if (value == null) {
                return;
            }
            // The cast lets one loop handle the elements as RealmModel; each must then pass the
            // managed, valid and same-Realm checks before its row index is used.
            for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
                if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                    throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
                }
                // The shared Realm instances are compared with != on the references, not by path
                // as copyOrUpdate does.
                if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm()) {
                    throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
                }
                // Only the target's row index is stored, which is why the element has to be a
                // managed row in this same Realm.
                links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getTableView().getIndex());
            }
            return;
        }

        // While the tracker is active, the list is written only when the deferred flag is set and
        // "location" is not among the excluded names taken from the context.
        if (!proxyState.isDeferred() || proxyState.getFieldNames().contains("location")) {
            return;
        }
        // An unmanaged list is rebuilt first: null and already managed items are kept as they are
        // and each unmanaged item is copied into the Realm with copyToRealm. A managed list is
        // used as given.
        if (value != null && !value.isManaged()) {
            // copyToRealm needs the Realm type, so the shared Realm is cast to it here.
            final Realm realm = (Realm) proxyState.getSharedRealm();
            final RealmList<RealmFloat> copy = new RealmList<RealmFloat>();
            for (Iterator<RealmFloat> it = value.iterator(); it.hasNext();) {
                RealmFloat item = it.next();
                if (item == null || RealmObject.isManaged(item)) {
                    copy.add(item);
                } else {
                    copy.add(realm.copyToRealm(item));
                }
            }
            // The parameter is rebound to the rebuilt list so the link loop below sees managed
            // items wherever a copy was made.
            value = copy;
        }

        // From here the same clear-then-link sequence as the not-active branch runs, on the
        // possibly rebuilt list.
        proxyState.getSharedRealm().checkIfValid();
        LinkView links = proxyState.getTableView().getLinkList(columnInfo.locationIndex);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getTableView().getIndex());
        }
    }

    /**
     * Wrapper over the categories link list, created on first read and reused afterwards, like
     * locationList.
     */
    private RealmList<Category> categoriesList;

    /**
     * Same check-then-cache flow as realmGet$location, bound to the Category class and the
     * categories column.
     */
    @Override
    public RealmList<Category> realmGet$categories() {
        if (proxyState == null) {
            initialize();
        }

        proxyState.getSharedRealm().checkIfValid();
        // use the cached value if available
        if (categoriesList != null) {
            return categoriesList;
        } else {
            // The RealmList is built over the row's categories link view and this object's shared
            // Realm.
            LinkView linkView = proxyState.getTableView().getLinkList(columnInfo.categoriesIndex);
            categoriesList = new RealmList<Category>(Category.class, linkView, proxyState.getSharedRealm());
            return categoriesList;
        }
    }

    /**
     * Same replace-all flow as realmSet$location: clear first, then link each element after
     * checking it is managed, valid and from this Realm instance. A failing element leaves the
     * elements before it linked.
     */
    @Override
    public void realmSet$categories(RealmList<Category> value) {
        if (proxyState == null) {
            initialize();
        }

        if (!proxyState.isActive()) {
            proxyState.getSharedRealm().checkIfValid();

            LinkView links = proxyState.getTableView().getLinkList(columnInfo.categoriesIndex);
            links.clear();
            if (value == null) {
                return;
            }
            for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
                if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                    throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
                }
                if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm()) {
                    throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
                }
                links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getTableView().getIndex());
            }
            return;
        }

        // While active, the categories list is written only when deferred and "categories" is not
        // an excluded name.
        if (!proxyState.isDeferred() || proxyState.getFieldNames().contains("categories")) {
            return;
        }
        // Unmanaged lists are rebuilt with unmanaged Category items copied into the Realm; null
        // and managed items are carried over unchanged.
        if (value != null && !value.isManaged()) {
            final Realm realm = (Realm) proxyState.getSharedRealm();
            final RealmList<Category> copy = new RealmList<Category>();
            for (Iterator<Category> it = value.iterator(); it.hasNext();) {
                Category item = it.next();
                if (item == null || RealmObject.isManaged(item)) {
                    copy.add(item);
                } else {
                    copy.add(realm.copyToRealm(item));
                }
            }
            value = copy;
        }

        // The validity check comes only after any copying, right before the link list is cleared
        // and refilled.
        proxyState.getSharedRealm().checkIfValid();
        LinkView links = proxyState.getTableView().getLinkList(columnInfo.categoriesIndex);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getTableView().getIndex());
        }
    }

    /**
     * A null link yields null; otherwise the linked row index is resolved to a Direction object
     * through the shared Realm's get, with no excluded fields. Unlike the list getters, nothing is
     * cached, so each call asks the Realm again.
     */
    @Override
    public Direction realmGet$direction() {
        if (proxyState == null) {
            initialize();
        }

        proxyState.getSharedRealm().checkIfValid();
        if (proxyState.getTableView().isNullLink(columnInfo.directionIndex)) {
            return null;
        }
        return proxyState.getSharedRealm().get(Direction.class, proxyState.getTableView().getLink(columnInfo.directionIndex), false, Collections.<String>emptyList());
    }

    /**
     * Not-active branch: null clears the link; any other value must be a valid managed object of
     * this same Realm instance, and its row index becomes the link.
     */
    @Override
    public void realmSet$direction(Direction value) {
        if (proxyState == null) {
            initialize();
        }

        if (!proxyState.isActive()) {
            proxyState.getSharedRealm().checkIfValid();

            if (value == null) {
                proxyState.getTableView().nullifyLink(columnInfo.directionIndex);
                return;
            }
            // Checked before the cast below, so an unmanaged Direction is rejected with a clear
            // message instead of being linked.
            if (!(RealmObject.isManaged(value) && RealmObject.isValid(value))) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy)value).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            proxyState.getTableView().setLink(columnInfo.directionIndex, ((RealmObjectProxy)value).realmGet$proxyState().getTableView().getIndex());
            return;
        }

        // Active and deferred branch: skipped when "direction" is excluded. An unmanaged value is
        // copied into the Realm first, so the validity and same-Realm checks apply to the managed
        // copy.
        if (proxyState.isDeferred()) {
            if (proxyState.getFieldNames().contains("direction")) {
                return;
            }
            Direction direction = value;
            if (value != null && !RealmObject.isManaged(value)) {
                final Realm realm = (Realm) proxyState.getSharedRealm();
                direction = realm.copyToRealm(value);
            }

            // When neither the not-active nor the deferred branch applies, control never reaches
            // here and the link is left as it was.
            final Row row = proxyState.getTableView();
            if (direction == null) {
                row.nullifyLink(this.columnInfo.directionIndex);
                return;
            }
            // Only validity is checked here, because null has already been handled and an
            // unmanaged value has been replaced by its copy.
            if (!RealmObject.isValid(direction)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy)direction).realmGet$proxyState().getSharedRealm() !=  proxyState.getSharedRealm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            // The link is written through the table by row index with the true flag, as the other
            // deferred writes are.
            row.getTable().setLink(this.columnInfo.directionIndex, row.getIndex(), ((RealmObjectProxy)direction).realmGet$proxyState().getTableView().getIndex(), true);
        }
    }

    /**
     * Builds the LocationPlace schema only when it is absent; an existing schema is returned
     * untouched, so changes to the properties here do not reach a schema that already exists.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        RealmObjectSchema realmObjectSchema;
        if (!realmSchema.contains("LocationPlace")) {
            realmObjectSchema = realmSchema.create("LocationPlace");
            realmObjectSchema.add(new Property("name", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("id", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("address", RealmFieldType.STRING, false, false, false));
            // The last Property flag is true only for the two int fields, matching their
            // non-nullable columns in createTable.
            realmObjectSchema.add(new Property("checkInsCount", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("type", RealmFieldType.INTEGER, false, false, true));
            // Linked classes are created before the properties that point at them, since
            // realmSchema.get must find the target class.
            if (!realmSchema.contains("RealmFloat")) {
                RealmFloatRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("location", RealmFieldType.LIST, realmSchema.get("RealmFloat")));
            if (!realmSchema.contains("Category")) {
                CategoryRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("categories", RealmFieldType.LIST, realmSchema.get("Category")));
            if (!realmSchema.contains("Direction")) {
                DirectionRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("direction", RealmFieldType.OBJECT, realmSchema.get("Direction")));
        } else {
            realmObjectSchema = realmSchema.get("LocationPlace");
        }
        return realmObjectSchema;
    }

    /**
     * On first creation adds the eight columns in FIELD_NAMES order, strings nullable and ints
     * not. An existing table is returned with no check of its columns; validateTable performs that
     * check.
     */
    public static Table createTable(SharedRealm sharedRealm) {
        Table table;
        // getTable is called only after hasTable is false, and the table it returns then receives
        // all the columns.
        if (!sharedRealm.hasTable("class_LocationPlace")) {
            table = sharedRealm.getTable("class_LocationPlace");
            table.addColumn(RealmFieldType.STRING, "name", true);
            table.addColumn(RealmFieldType.STRING, "id", true);
            table.addColumn(RealmFieldType.STRING, "address", true);
            table.addColumn(RealmFieldType.INTEGER, "checkInsCount", false);
            table.addColumn(RealmFieldType.INTEGER, "type", false);
            // A link column needs its target table, so RealmFloat, Category and Direction tables
            // are created first when missing.
            if (!sharedRealm.hasTable("class_RealmFloat")) {
                RealmFloatRealmProxy.createTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.LIST, "location", sharedRealm.getTable("class_RealmFloat"));
            if (!sharedRealm.hasTable("class_Category")) {
                CategoryRealmProxy.createTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.LIST, "categories", sharedRealm.getTable("class_Category"));
            if (!sharedRealm.hasTable("class_Direction")) {
                DirectionRealmProxy.createTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "direction", sharedRealm.getTable("class_Direction"));
            table.setPrimaryKey("");
        } else {
            table = sharedRealm.getTable("class_LocationPlace");
        }
        return table;
    }

    /**
     * Checks an existing file against this model and returns a ColumnInfo built from its table.
     * Every mismatch throws RealmMigrationNeededException carrying the Realm's path.
     */
    public static LocationPlaceRealmProxy.ColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_LocationPlace")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'LocationPlace' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_LocationPlace");
        final long columnCount = table.getColumnCount();
        // Fewer than 8 columns always fails; more than 8 fails unless allowExtraColumns, when it
        // is only logged. For example 9 columns with allowExtraColumns true logs and goes on,
        // while 7 throws either way.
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
        // Name-to-type map for the presence and type checks below; with extra columns it holds
        // those too, though they are never looked up.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Has to be built before the nullability and link-target checks, because those take their
        // column indices from it.
        final LocationPlaceRealmProxy.ColumnInfo columnInfo = new LocationPlaceRealmProxy.ColumnInfo(sharedRealm.getPath(), table);

        // The model has no primary key, so one in the file means it was removed
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        // Each string field must be present, of type STRING and nullable; a non-nullable column
        // fails because the setters and insert methods write null to these columns.
        if (!columnTypes.containsKey(FIELD_NAME_N)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get(FIELD_NAME_N) != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'name' is required. Either set @Required to field 'name' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey(FIELD_ID_N)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get(FIELD_ID_N) != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'id' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'id' is required. Either set @Required to field 'id' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey(FIELD_ADDRESS_N)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'address' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get(FIELD_ADDRESS_N) != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'address' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.addressIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'address' is required. Either set @Required to field 'address' or migrate using RealmObjectSchema.setNullable().");
        }
        // Each int field must be INTEGER and must not be nullable, matching the primitive int
        // accessors that have no null path.
        if (!columnTypes.containsKey(FIELD_CHECKINS_COUNT_N)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'checkInsCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get(FIELD_CHECKINS_COUNT_N) != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'checkInsCount' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.checkInsCountIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'checkInsCount' does support null values in the existing Realm file. Use corresponding boxed type for field 'checkInsCount' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey(FIELD_TYPE_N)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get(FIELD_TYPE_N) != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'type' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.typeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'type' does support null values in the existing Realm file. Use corresponding boxed type for field 'type' or migrate using RealmObjectSchema.setNullable().");
        }
        // Each list field needs a LIST column, the target class's table present, and a link target
        // with the same schema as that table.
        if (!columnTypes.containsKey(FIELD_LOCATION_N)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'location'");
        }
        if (columnTypes.get(FIELD_LOCATION_N) != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'RealmFloat' for field 'location'");
        }
        if (!sharedRealm.hasTable("class_RealmFloat")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_RealmFloat' for field 'location'");
        }
        // Compared by schema rather than by table reference, so any table whose schema matches the
        // RealmFloat table is accepted.
        Table realmFloatTable = sharedRealm.getTable("class_RealmFloat");
        if (!table.getLinkTarget(columnInfo.locationIndex).hasSameSchema(realmFloatTable)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'location': '" + table.getLinkTarget(columnInfo.locationIndex).getName() + "' expected - was '" + realmFloatTable.getName() + "'");
        }
        if (!columnTypes.containsKey(FIELD_CATEGORIES_N)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'categories'");
        }
        if (columnTypes.get(FIELD_CATEGORIES_N) != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Category' for field 'categories'");
        }
        if (!sharedRealm.hasTable("class_Category")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_Category' for field 'categories'");
        }
        Table categoryTable = sharedRealm.getTable("class_Category");
        if (!table.getLinkTarget(columnInfo.categoriesIndex).hasSameSchema(categoryTable)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'categories': '" + table.getLinkTarget(columnInfo.categoriesIndex).getName() + "' expected - was '" + categoryTable.getName() + "'");
        }
        // The single link field needs an OBJECT column whose target has the same schema as the
        // Direction table.
        if (!columnTypes.containsKey(FIELD_DIRECTION_N)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'direction' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get(FIELD_DIRECTION_N) != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Direction' for field 'direction'");
        }
        if (!sharedRealm.hasTable("class_Direction")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_Direction' for field 'direction'");
        }
        Table directionTable = sharedRealm.getTable("class_Direction");
        if (!table.getLinkTarget(columnInfo.directionIndex).hasSameSchema(directionTable)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'direction': '" + table.getLinkTarget(columnInfo.directionIndex).getName() + "' expected - was '" + directionTable.getName() + "'");
        }
        // Returned only after every field check has passed; callers use it as the column layout
        // for this table.
        return columnInfo;
    }

    /**
     * The same literal is used by createTable and validateTable, so all three must change
     * together.
     */
    public static String getTableName() {
        return "class_LocationPlace";
    }

    /**
     * Rejects objects whose Realm runs on another thread, returns objects already managed by a
     * Realm at the same path unchanged, and otherwise reuses a cached copy or delegates to copy.
     * The update flag is only passed on; no existing row is looked up here.
     */
    public static LocationPlace copyOrUpdate(Realm realm, LocationPlace object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Compared by path, so an object already stored in this same file on this thread counts as
        // managed and is returned as is.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext contextData = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // The cache maps each source object to its managed copy, so an object reached twice in one
        // operation yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (LocationPlace) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates an empty managed row, copies the scalar fields through the setters, and copies links
     * through each child's copyOrUpdate, reusing cached copies where they exist.
     */
    public static LocationPlace copy(Realm realm, LocationPlace newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (LocationPlace) cachedRealmObject;
        } else {
            LocationPlace realmObject = realm.createObjectInternal(LocationPlace.class, false, Collections.<String>emptyList());
            // Cached before any link is copied: a child that links back to newObject finds this
            // row in the cache instead of recursing without end.
            cache.put(newObject, (RealmObjectProxy) realmObject);

            ((PlaceRealm)realmObject).realmSet$name(((PlaceRealm)newObject).realmGet$name());
            ((PlaceRealm)realmObject).realmSet$id(((PlaceRealm)newObject).realmGet$id());
            ((PlaceRealm)realmObject).realmSet$address(((PlaceRealm)newObject).realmGet$address());
            ((PlaceRealm)realmObject).realmSet$checkInsCount(((PlaceRealm)newObject).realmGet$checkInsCount());
            ((PlaceRealm)realmObject).realmSet$type(((PlaceRealm)newObject).realmGet$type());

            // Each list item already in the cache is added directly; others are copied with update
            // passed through. A null source list leaves the new row's list untouched.
            RealmList<RealmFloat> locationList = ((PlaceRealm)newObject).realmGet$location();
            if (locationList != null) {
                RealmList<RealmFloat> locationRealmList = ((PlaceRealm)realmObject).realmGet$location();
                for (int i = 0; i < locationList.size(); i++) {
                    RealmFloat item = locationList.get(i);
                    RealmFloat cacheitem = (RealmFloat) cache.get(item);
                    if (cacheitem != null) {
                        locationRealmList.add(cacheitem);
                    } else {
                        locationRealmList.add(RealmFloatRealmProxy.copyOrUpdate(realm, locationList.get(i), update, cache));
                    }
                }
            }

            RealmList<Category> categoriesList = ((PlaceRealm)newObject).realmGet$categories();
            if (categoriesList != null) {
                RealmList<Category> categoriesRealmList = ((PlaceRealm)realmObject).realmGet$categories();
                for (int i = 0; i < categoriesList.size(); i++) {
                    Category item = categoriesList.get(i);
                    Category cacheitem = (Category) cache.get(item);
                    if (cacheitem != null) {
                        categoriesRealmList.add(cacheitem);
                    } else {
                        categoriesRealmList.add(CategoryRealmProxy.copyOrUpdate(realm, categoriesList.get(i), update, cache));
                    }
                }
            }

            // A null direction is written as a null link; a present one is taken from the cache or
            // copied first, and the managed result is linked.
            Direction directionObj = ((PlaceRealm)newObject).realmGet$direction();
            if (directionObj != null) {
                Direction cachedirection = (Direction) cache.get(directionObj);
                if (cachedirection != null) {
                    ((PlaceRealm)realmObject).realmSet$direction(cachedirection);
                } else {
                    ((PlaceRealm)realmObject).realmSet$direction(DirectionRealmProxy.copyOrUpdate(realm, directionObj, update, cache));
                }
            } else {
                ((PlaceRealm)realmObject).realmSet$direction(null);
            }
            return realmObject;
        }
    }

    /**
     * Writes one object straight into the table with native calls, without going through proxy
     * setters, and returns its row index. An object already managed by a Realm at the same path
     * returns its existing index and nothing is written.
     */
    public static long insert(Realm realm, LocationPlace object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex();
        }
        Table table = realm.getTable(LocationPlace.class);
        long tableNativePtr = table.getNativeTablePointer();
        LocationPlaceRealmProxy.ColumnInfo columnInfo = (LocationPlaceRealmProxy.ColumnInfo) realm.schema.getColumnInfo(LocationPlace.class);
        // The row is added and cached before its fields and links are written, so a child linking
        // back to this object gets this index instead of inserting it again.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        String realmGet$name = ((PlaceRealm)object).realmGet$name();
        // A null string is skipped rather than written, leaving the new row's value for that
        // column as it was created.
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        String realmGet$id = ((PlaceRealm)object).realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
        }
        String realmGet$address = ((PlaceRealm)object).realmGet$address();
        if (realmGet$address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressIndex, rowIndex, realmGet$address, false);
        }
        // Int fields have no null case and are always written, widened to long.
        Table.nativeSetLong(tableNativePtr, columnInfo.checkInsCountIndex, rowIndex, ((PlaceRealm)object).realmGet$checkInsCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, ((PlaceRealm)object).realmGet$type(), false);

        // List children not yet in the cache are inserted recursively with insert, and their row
        // indices are appended to this row's link view in list order.
        RealmList<RealmFloat> locationList = ((PlaceRealm)object).realmGet$location();
        if (locationList != null) {
            long locationNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.locationIndex, rowIndex);
            for (RealmFloat locationItem : locationList) {
                Long cacheItemIndexlocation = cache.get(locationItem);
                if (cacheItemIndexlocation == null) {
                    cacheItemIndexlocation = RealmFloatRealmProxy.insert(realm, locationItem, cache);
                }
                LinkView.nativeAdd(locationNativeLinkViewPtr, cacheItemIndexlocation);
            }
        }

        RealmList<Category> categoriesList = ((PlaceRealm)object).realmGet$categories();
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

        // A null direction writes nothing; otherwise the cached or newly inserted row index
        // becomes the link.
        Direction directionObj = ((PlaceRealm)object).realmGet$direction();
        if (directionObj != null) {
            Long cacheItemIndexdirection = cache.get(directionObj);
            if (cacheItemIndexdirection == null) {
                cacheItemIndexdirection = DirectionRealmProxy.insert(realm, directionObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.directionIndex, rowIndex, cacheItemIndexdirection, false);
        }
        return rowIndex;
    }

    /**
     * Follows the same order as insert, but null strings are written as explicit nulls, both link
     * lists are cleared before filling, a null direction nullifies the link, and children go
     * through their own insertOrUpdate. A new row is added on each call; no existing row is
     * searched for.
     */
    public static long insertOrUpdate(Realm realm, LocationPlace object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex();
        }
        Table table = realm.getTable(LocationPlace.class);
        long tableNativePtr = table.getNativeTablePointer();
        LocationPlaceRealmProxy.ColumnInfo columnInfo = (LocationPlaceRealmProxy.ColumnInfo) realm.schema.getColumnInfo(LocationPlace.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        String realmGet$name = ((PlaceRealm)object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String realmGet$id = ((PlaceRealm)object).realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, rowIndex, false);
        }
        String realmGet$address = ((PlaceRealm)object).realmGet$address();
        if (realmGet$address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressIndex, rowIndex, realmGet$address, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.addressIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.checkInsCountIndex, rowIndex, ((PlaceRealm)object).realmGet$checkInsCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, ((PlaceRealm)object).realmGet$type(), false);

        // Clearing first makes the link list hold exactly the source elements, in source order.
        long locationNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.locationIndex, rowIndex);
        LinkView.nativeClear(locationNativeLinkViewPtr);
        RealmList<RealmFloat> locationList = ((PlaceRealm)object).realmGet$location();
        if (locationList != null) {
            for (RealmFloat locationItem : locationList) {
                Long cacheItemIndexlocation = cache.get(locationItem);
                if (cacheItemIndexlocation == null) {
                    cacheItemIndexlocation = RealmFloatRealmProxy.insertOrUpdate(realm, locationItem, cache);
                }
                LinkView.nativeAdd(locationNativeLinkViewPtr, cacheItemIndexlocation);
            }
        }

        long categoriesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.categoriesIndex, rowIndex);
        LinkView.nativeClear(categoriesNativeLinkViewPtr);
        RealmList<Category> categoriesList = ((PlaceRealm)object).realmGet$categories();
        if (categoriesList != null) {
            for (Category categoriesItem : categoriesList) {
                Long cacheItemIndexcategories = cache.get(categoriesItem);
                if (cacheItemIndexcategories == null) {
                    cacheItemIndexcategories = CategoryRealmProxy.insertOrUpdate(realm, categoriesItem, cache);
                }
                LinkView.nativeAdd(categoriesNativeLinkViewPtr, cacheItemIndexcategories);
            }
        }

        Direction directionObj = ((PlaceRealm)object).realmGet$direction();
        if (directionObj != null) {
            Long cacheItemIndexdirection = cache.get(directionObj);
            if (cacheItemIndexdirection == null) {
                cacheItemIndexdirection = DirectionRealmProxy.insertOrUpdate(realm, directionObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.directionIndex, rowIndex, cacheItemIndexdirection, false);
        } else {
            // Nullifying keeps the stored link in step with a null direction instead of leaving
            // the column as the row was created.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.directionIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Batch form: the table, native pointer and column info are fetched once for all objects.
     * Objects already in the cache are skipped, so one that appears twice in the iterator is
     * written only once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(LocationPlace.class);
        long tableNativePtr = table.getNativeTablePointer();
        LocationPlaceRealmProxy.ColumnInfo columnInfo = (LocationPlaceRealmProxy.ColumnInfo) realm.schema.getColumnInfo(LocationPlace.class);
        LocationPlace object = null;
        while (objects.hasNext()) {
            object = (LocationPlace) objects.next();
            if(!cache.containsKey(object)) {
                // An object already managed by a Realm at the same path only has its existing row
                // index recorded, so later links to it point at that row.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex());
                    continue;
                }
                // Each new object gets a fresh row that is cached before its fields are written,
                // as in the single-object methods.
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                // Field writes here follow insertOrUpdate: explicit nulls for null strings,
                // cleared link lists and a nullified link for a null direction, with children
                // passed to their insertOrUpdate.
                String realmGet$name = ((PlaceRealm)object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
                }
                String realmGet$id = ((PlaceRealm)object).realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, rowIndex, false);
                }
                String realmGet$address = ((PlaceRealm)object).realmGet$address();
                if (realmGet$address != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.addressIndex, rowIndex, realmGet$address, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.addressIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.checkInsCountIndex, rowIndex, ((PlaceRealm)object).realmGet$checkInsCount(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, ((PlaceRealm)object).realmGet$type(), false);

                long locationNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.locationIndex, rowIndex);
                LinkView.nativeClear(locationNativeLinkViewPtr);
                RealmList<RealmFloat> locationList = ((PlaceRealm)object).realmGet$location();
                if (locationList != null) {
                    for (RealmFloat locationItem : locationList) {
                        Long cacheItemIndexlocation = cache.get(locationItem);
                        if (cacheItemIndexlocation == null) {
                            cacheItemIndexlocation = RealmFloatRealmProxy.insertOrUpdate(realm, locationItem, cache);
                        }
                        LinkView.nativeAdd(locationNativeLinkViewPtr, cacheItemIndexlocation);
                    }
                }

                long categoriesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.categoriesIndex, rowIndex);
                LinkView.nativeClear(categoriesNativeLinkViewPtr);
                RealmList<Category> categoriesList = ((PlaceRealm)object).realmGet$categories();
                if (categoriesList != null) {
                    for (Category categoriesItem : categoriesList) {
                        Long cacheItemIndexcategories = cache.get(categoriesItem);
                        if (cacheItemIndexcategories == null) {
                            cacheItemIndexcategories = CategoryRealmProxy.insertOrUpdate(realm, categoriesItem, cache);
                        }
                        LinkView.nativeAdd(categoriesNativeLinkViewPtr, cacheItemIndexcategories);
                    }
                }

                Direction directionObj = ((PlaceRealm)object).realmGet$direction();
                if (directionObj != null) {
                    Long cacheItemIndexdirection = cache.get(directionObj);
                    if (cacheItemIndexdirection == null) {
                        cacheItemIndexdirection = DirectionRealmProxy.insertOrUpdate(realm, directionObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.directionIndex, rowIndex, cacheItemIndexdirection, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.directionIndex, rowIndex);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of this object and of its links down to maxDepth, with this object
     * at currentDepth. Past maxDepth, or for a null input, the result is null.
     */
    public static LocationPlace createDetachedCopy(LocationPlace realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache keeps the shallowest depth at which each object was copied. Meeting it again
        // at the same or a greater depth returns the cached copy as it is. For example, first seen
        // at depth 2 with maxDepth 2 its lists were set to null; seen again at depth 1, its
        // minDepth becomes 1 and its lists are rebuilt down to depth 2.
        CacheData<RealmModel> cached = cache.get(realmObject);
        LocationPlace unmanagedObject;
        if (cached != null) {
            if (currentDepth >= cached.minDepth) {
                return (LocationPlace) cached.object;
            }
            unmanagedObject = (LocationPlace) cached.object; // Seen before at a deeper level: refill the cached copy from this depth.
            cached.minDepth = currentDepth;
        } else {
            // The new copy is cached before any link is followed, so a cycle back to this object
            // returns this same copy.
            unmanagedObject = new LocationPlace();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((PlaceRealm)unmanagedObject).realmSet$name(((PlaceRealm)realmObject).realmGet$name());
        ((PlaceRealm)unmanagedObject).realmSet$id(((PlaceRealm)realmObject).realmGet$id());
        ((PlaceRealm)unmanagedObject).realmSet$address(((PlaceRealm)realmObject).realmGet$address());
        ((PlaceRealm)unmanagedObject).realmSet$checkInsCount(((PlaceRealm)realmObject).realmGet$checkInsCount());
        ((PlaceRealm)unmanagedObject).realmSet$type(((PlaceRealm)realmObject).realmGet$type());

        // Deep copy of location
        if (currentDepth == maxDepth) {
            ((PlaceRealm)unmanagedObject).realmSet$location(null);
        } else {
            // Reached only when currentDepth is below maxDepth; at maxDepth the list is set to
            // null, not emptied. The new list is attached to the copy before it is filled.
            RealmList<RealmFloat> managedlocationList = ((PlaceRealm)realmObject).realmGet$location();
            RealmList<RealmFloat> unmanagedlocationList = new RealmList<RealmFloat>();
            ((PlaceRealm)unmanagedObject).realmSet$location(unmanagedlocationList);
            // Since currentDepth is less than maxDepth in this branch, nextDepth is at most
            // maxDepth, so each element is copied at one level deeper.
            int nextDepth = currentDepth + 1;
            int size = managedlocationList.size();
            for (int i = 0; i < size; i++) {
                RealmFloat item = RealmFloatRealmProxy.createDetachedCopy(managedlocationList.get(i), nextDepth, maxDepth, cache);
                unmanagedlocationList.add(item);
            }
        }

        // Deep copy of categories
        if (currentDepth == maxDepth) {
            ((PlaceRealm)unmanagedObject).realmSet$categories(null);
        } else {
            // Same depth rule as location: null at maxDepth, otherwise a new list attached first
            // and then filled with copies at currentDepth + 1.
            RealmList<Category> managedcategoriesList = ((PlaceRealm)realmObject).realmGet$categories();
            RealmList<Category> unmanagedcategoriesList = new RealmList<Category>();
            ((PlaceRealm)unmanagedObject).realmSet$categories(unmanagedcategoriesList);
            int nextDepth = currentDepth + 1;
            int size = managedcategoriesList.size();
            for (int i = 0; i < size; i++) {
                Category item = CategoryRealmProxy.createDetachedCopy(managedcategoriesList.get(i), nextDepth, maxDepth, cache);
                unmanagedcategoriesList.add(item);
            }
        }

        // Deep copy of direction
        ((PlaceRealm)unmanagedObject).realmSet$direction(DirectionRealmProxy.createDetachedCopy(((PlaceRealm)realmObject).realmGet$direction(), currentDepth + 1, maxDepth, cache));

        // The direction link was copied at currentDepth + 1 with the same cache, so a Direction
        // shared with another path resolves to one copy.
        return unmanagedObject;
    }

    /**
     * An invalid object is reported without reading any column. Lists are shown by size only and
     * direction only as present or null, so the output stays flat and does not walk into linked
     * objects.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("LocationPlace = [");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{address:");
        stringBuilder.append(realmGet$address() != null ? realmGet$address() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{checkInsCount:");
        stringBuilder.append(realmGet$checkInsCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{location:");
        stringBuilder.append("RealmList<RealmFloat>[").append(realmGet$location().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{categories:");
        stringBuilder.append("RealmList<Category>[").append(realmGet$categories().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{direction:");
        stringBuilder.append(realmGet$direction() != null ? "Direction" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the tracker as it is, without running initialize; the static helpers and other
     * proxies use it to reach this object's Realm and row.
     */
    @Override
    public QueryResultTracker realmGet$proxyState() { return proxyState;  }

    /**
     * Identity is the Realm path, the table name and the row index, the same three values equals
     * compares. No validity check is made before they are read.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getSharedRealm().getPath();
        String tableName = proxyState.getTableView().getTable().getName();
        long rowIndex = proxyState.getTableView().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The row index is folded to an int by XOR of its high and low halves: row 5 contributes
        // 5, and row 4294967301, which is 2^32 + 5, contributes 1 ^ 5, which is 4.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they have the same class and point at the same row index of the
     * same table in a Realm with the same path. A null path or table name matches only another
     * null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The class comparison means a plain LocationPlace never equals a proxy, even when its
        // field values match.
        if (o == null || getClass() != o.getClass()) return false;

        LocationPlaceRealmProxy aLocationPlace = (LocationPlaceRealmProxy)o;

        String path = proxyState.getSharedRealm().getPath();
        String otherPath = aLocationPlace.proxyState.getSharedRealm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getTableView().getTable().getName();
        String otherTableName = aLocationPlace.proxyState.getTableView().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getTableView().getIndex() != aLocationPlace.proxyState.getTableView().getIndex()) return false;

        return true;
    }

}
