/*
 * Backs a UserLocation with one row of a Realm table and provides the static helpers that build,
 * check and fill that table. Each accessor reads or writes a column of the bound row by an index
 * held in the nested column info. validateTable resolves those indices from the existing file, and
 * the constructor takes them from a thread-local context that copyOrUpdate sets and clears around
 * construction. copyOrUpdate, copy and update move an object's values into managed rows through
 * these accessors, while the insert family writes straight into the native table by row index. The
 * single link column, place, is delegated to LocationPlaceRealmProxy for its schema, table, copy
 * and insert work.
 */
package io.realm;

import com.torvevan.locations.model.realm.LocationPlace;
import com.torvevan.locations.model.realm.UserLocation;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.RealmModel;
import unnamed.QueryResultTracker;
import io.realm.Realm;
import io.realm.internal.Row;
import unnamed.UserLocationRealmProxyInterface;

/**
 * Extends the model class so a managed row can stand in wherever a UserLocation is expected. Each
 * field accessor overridden here goes to the bound row instead of plain Java fields.
 */
@SuppressWarnings("all")
public class UserLocationRealmProxy extends UserLocation
        implements RealmObjectProxy, UserLocationRealmProxyInterface {

    /**
     * Holds the column index of each of the 15 fields for one opened table, so accessors and
     * inserts can address columns by number instead of by name. Indices depend on the file's
     * column layout, so they are resolved per table and not fixed.
     */
    static final class UserLocationColumnInfo extends ColumnInfo
            implements Cloneable {

        /**
         * Column positions in the table, one per model field. The accessors and native inserts
         * pass them as the column argument, so a stale value reads or writes the wrong column.
         */
        public long locationIdIndex;
        public long userIdIndex;
        public long latitudeIndex;
        public long longitudeIndex;
        public long nameIndex;
        public long radiusIndex;
        public long temporaryIndex;
        public long dateCreatedIndex;
        public long dateLastUpdateIndex;
        public long deletedLocationIndex;
        public long deletedIndex;
        public long checkInIndex;
        public long localIndex;
        public long placeIndex;
        public long distanceIndex;

        /**
         * Looks up each column by its field name on the given table and stores the result in the
         * matching field. It also records the result under the same name in a map handed to
         * setIndicesMap, so name-based and field-based lookups agree.
         */
        UserLocationColumnInfo(String path,
                               Table table) {
            // Capacity 15 matches the number of fields recorded below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(15);
            this.locationIdIndex = getValidColumnIndex(path, table, "UserLocation", "locationId");
            indicesMap.put("locationId", this.locationIdIndex);

            this.userIdIndex = getValidColumnIndex(path, table, "UserLocation", "userId");
            indicesMap.put("userId", this.userIdIndex);

            this.latitudeIndex = getValidColumnIndex(path, table, "UserLocation", "latitude");
            indicesMap.put("latitude", this.latitudeIndex);

            this.longitudeIndex = getValidColumnIndex(path, table, "UserLocation", "longitude");
            indicesMap.put("longitude", this.longitudeIndex);

            this.nameIndex = getValidColumnIndex(path, table, "UserLocation", "name");
            indicesMap.put("name", this.nameIndex);

            this.radiusIndex = getValidColumnIndex(path, table, "UserLocation", "radius");
            indicesMap.put("radius", this.radiusIndex);

            this.temporaryIndex = getValidColumnIndex(path, table, "UserLocation", "temporary");
            indicesMap.put("temporary", this.temporaryIndex);

            this.dateCreatedIndex = getValidColumnIndex(path, table, "UserLocation", "dateCreated");
            indicesMap.put("dateCreated", this.dateCreatedIndex);

            this.dateLastUpdateIndex = getValidColumnIndex(path, table, "UserLocation", "dateLastUpdate");
            indicesMap.put("dateLastUpdate", this.dateLastUpdateIndex);

            this.deletedLocationIndex = getValidColumnIndex(path, table, "UserLocation", "deletedLocation");
            indicesMap.put("deletedLocation", this.deletedLocationIndex);

            this.deletedIndex = getValidColumnIndex(path, table, "UserLocation", "deleted");
            indicesMap.put("deleted", this.deletedIndex);

            this.checkInIndex = getValidColumnIndex(path, table, "UserLocation", "checkIn");
            indicesMap.put("checkIn", this.checkInIndex);

            this.localIndex = getValidColumnIndex(path, table, "UserLocation", "local");
            indicesMap.put("local", this.localIndex);

            this.placeIndex = getValidColumnIndex(path, table, "UserLocation", "place");
            indicesMap.put("place", this.placeIndex);

            this.distanceIndex = getValidColumnIndex(path, table, "UserLocation", "distance");
            indicesMap.put("distance", this.distanceIndex);

            // Runs after all 15 lookups, so the map handed over is complete.
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites every index with those of another info of this same class; any other
         * ColumnInfo fails the cast with ClassCastException. The indices map is taken from the
         * other instance too, so the fields and the map stay consistent.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final UserLocationColumnInfo otherInfo = (UserLocationColumnInfo) other;
            this.locationIdIndex = otherInfo.locationIdIndex;
            this.userIdIndex = otherInfo.userIdIndex;
            this.latitudeIndex = otherInfo.latitudeIndex;
            this.longitudeIndex = otherInfo.longitudeIndex;
            this.nameIndex = otherInfo.nameIndex;
            this.radiusIndex = otherInfo.radiusIndex;
            this.temporaryIndex = otherInfo.temporaryIndex;
            this.dateCreatedIndex = otherInfo.dateCreatedIndex;
            this.dateLastUpdateIndex = otherInfo.dateLastUpdateIndex;
            this.deletedLocationIndex = otherInfo.deletedLocationIndex;
            this.deletedIndex = otherInfo.deletedIndex;
            this.checkInIndex = otherInfo.checkInIndex;
            this.localIndex = otherInfo.localIndex;
            this.placeIndex = otherInfo.placeIndex;
            this.distanceIndex = otherInfo.distanceIndex;

            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Narrows the base copy() result to this class, so callers keep the typed index fields.
         */
        @Override
        public final UserLocationColumnInfo clone() {
            return (UserLocationColumnInfo) super.copy();
        }

    }

    /**
     * Column indices for this proxy's table, taken from the object context in injectObjectContext.
     * Every accessor indexes columns through it.
     */
    private UserLocationColumnInfo columnInfo;
    /**
     * Per-object state: the owning realm, the bound row, the excluded field names and the deferred
     * flag, all set in injectObjectContext. It is null until that runs, which is why each accessor
     * checks for null first.
     */
    private QueryResultTracker<UserLocation> proxyState;
    /**
     * Field names in the same order as the columns that createTable adds and the column info
     * resolves.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("locationId");
        fieldNames.add("userId");
        fieldNames.add("latitude");
        fieldNames.add("longitude");
        fieldNames.add("name");
        fieldNames.add("radius");
        fieldNames.add("temporary");
        fieldNames.add("dateCreated");
        fieldNames.add("dateLastUpdate");
        fieldNames.add("deletedLocation");
        fieldNames.add("deleted");
        fieldNames.add("checkIn");
        fieldNames.add("local");
        fieldNames.add("place");
        fieldNames.add("distance");
        // Wrapped unmodifiable, so the shared static list cannot be changed by callers.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Package-private; it expects BaseRealm.objectContext to be prepared for this row, as
     * copyOrUpdate does by setting the context right before new and clearing it after. Without a
     * set context, injectObjectContext reads whatever the thread-local currently holds.
     */
    UserLocationRealmProxy() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.release();
    }

    // Binds this proxy to the realm, row and column info prepared in the thread-local context.
    private void injectObjectContext() {
        // Reads the per-thread context, so this must run on the thread that set it and before that
        // thread clears it.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (UserLocationColumnInfo) context.getColumnInfo();
        // The tracker is created for this instance; the row, realm and flags are attached to it in
        // the following calls.
        this.proxyState = new QueryResultTracker<>(UserLocation.class, this);
        proxyState.setSharedRealm(context.getRealm());
        proxyState.setTableView(context.getRow());
        // Stores the context's excluded field names; realmSet$place checks this list and skips its
        // write when place is in it.
        proxyState.setFieldNames(context.getExcludeFields());
        // Stores the context's accept-default flag; setters read it back through isDeferred() and
        // write on the isActive() path only when it is true.
        proxyState.setDeferred(context.getAcceptDefaultValue());
    }

    /**
     * Reads the primary key column as a string. The column is created nullable, so null can come
     * back.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$locationId() {
        if (proxyState == null) {
            injectObjectContext();
        }
        // Fails before reading if the owning realm is no longer usable. Every getter here makes
        // this check before touching the row.
        proxyState.getSharedRealm().checkIfValid();
        return (java.lang.String) proxyState.getTableView().getString(columnInfo.locationIdIndex);
    }

    /**
     * The key is fixed once the row exists. On the isActive() path the call does nothing;
     * otherwise it validates the realm and then throws RealmException whatever the value, even one
     * equal to the current key.
     */
    @SuppressWarnings("cast")
    @Override
    public void realmSet$locationId(String str) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isActive()) {
            // The primary key is fixed by the row, so the value is ignored here.
        } else {
            proxyState.getSharedRealm().checkIfValid();
            throw new RealmException("Primary key field 'locationId' cannot be changed after object was created.");
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$userId() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getSharedRealm().checkIfValid();
        return (java.lang.String) proxyState.getTableView().getString(columnInfo.userIdIndex);
    }

    /**
     * Writes in one of two ways depending on proxyState.isActive(). When active, the write goes to
     * the row's table by row index, and only if isDeferred() is true; otherwise the value is
     * dropped without error. When not active, the realm is validated first and the write goes
     * through the row. In both ways, null becomes setNull on the nullable column. The float,
     * boolean and date setters below follow the same two paths.
     */
    @SuppressWarnings("cast")
    @Override
    public void realmSet$userId(String str) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                final Row row = proxyState.getTableView();
                if (str == null) {
                    // The trailing true is passed on every table-level write in this path, setNull
                    // included; the row-level writes in the else branch take no such flag.
                    row.getTable().setNull(columnInfo.userIdIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.userIdIndex, row.getIndex(), str, true);
                }
            }
        } else {
            // The realm check comes first, so an unusable realm fails before any write. The active
            // path does not make this check.
            proxyState.getSharedRealm().checkIfValid();
            if (str == null) {
                proxyState.getTableView().setNull(columnInfo.userIdIndex);
            } else {
                proxyState.getTableView().setString(columnInfo.userIdIndex, str);
            }
        }
    }

    /**
     * The float column is created non-nullable, so there is no null check; the value comes
     * straight from the row.
     */
    @SuppressWarnings("cast")
    @Override
    public float realmGet$latitude() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getSharedRealm().checkIfValid();
        return (float) proxyState.getTableView().getFloat(columnInfo.latitudeIndex);
    }

    /**
     * Float columns cannot hold null, so there is no null branch. The cast in the else branch
     * leaves an already float argument unchanged.
     */
    @SuppressWarnings("cast")
    @Override
    public void realmSet$latitude(float f) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                final Row row = proxyState.getTableView();
                row.getTable().setFloat(columnInfo.latitudeIndex, row.getIndex(), f, true);
            }
        } else {
            proxyState.getSharedRealm().checkIfValid();
            proxyState.getTableView().setFloat(columnInfo.latitudeIndex, (float) f);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public float realmGet$longitude() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getSharedRealm().checkIfValid();
        return (float) proxyState.getTableView().getFloat(columnInfo.longitudeIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public void realmSet$longitude(float f) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                final Row row = proxyState.getTableView();
                row.getTable().setFloat(columnInfo.longitudeIndex, row.getIndex(), f, true);
            }
        } else {
            proxyState.getSharedRealm().checkIfValid();
            proxyState.getTableView().setFloat(columnInfo.longitudeIndex, (float) f);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$name() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getSharedRealm().checkIfValid();
        return (java.lang.String) proxyState.getTableView().getString(columnInfo.nameIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public void realmSet$name(String str) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                final Row row = proxyState.getTableView();
                if (str == null) {
                    row.getTable().setNull(columnInfo.nameIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.nameIndex, row.getIndex(), str, true);
                }
            }
        } else {
            proxyState.getSharedRealm().checkIfValid();
            if (str == null) {
                proxyState.getTableView().setNull(columnInfo.nameIndex);
            } else {
                proxyState.getTableView().setString(columnInfo.nameIndex, str);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public float realmGet$radius() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getSharedRealm().checkIfValid();
        return (float) proxyState.getTableView().getFloat(columnInfo.radiusIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public void realmSet$radius(float f) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                final Row row = proxyState.getTableView();
                row.getTable().setFloat(columnInfo.radiusIndex, row.getIndex(), f, true);
            }
        } else {
            proxyState.getSharedRealm().checkIfValid();
            proxyState.getTableView().setFloat(columnInfo.radiusIndex, (float) f);
        }
    }

    /**
     * The boolean column is created non-nullable and is read without a null check, like the float
     * getters.
     */
    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$temporary() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getSharedRealm().checkIfValid();
        return (boolean) proxyState.getTableView().getBoolean(columnInfo.temporaryIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public void realmSet$temporary(boolean b) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                final Row row = proxyState.getTableView();
                row.getTable().setBoolean(columnInfo.temporaryIndex, row.getIndex(), b, true);
            }
        } else {
            proxyState.getSharedRealm().checkIfValid();
            proxyState.getTableView().setBoolean(columnInfo.temporaryIndex, (boolean) b);
        }
    }

    /**
     * Checks isNull before getDate, so a null cell in this nullable column yields null instead of
     * a date read.
     */
    @SuppressWarnings("cast")
    @Override
    public Date realmGet$dateCreated() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getSharedRealm().checkIfValid();
        return (proxyState.getTableView().isNull(columnInfo.dateCreatedIndex)) ? null : proxyState.getTableView().getDate(columnInfo.dateCreatedIndex);
    }

    /**
     * Same two-path write as realmSet$userId, with setDate for a value and setNull for null.
     */
    @SuppressWarnings("cast")
    @Override
    public void realmSet$dateCreated(Date date) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                final Row row = proxyState.getTableView();
                if (date == null) {
                    row.getTable().setNull(columnInfo.dateCreatedIndex, row.getIndex(), true);
                } else {
                    row.getTable().setDate(columnInfo.dateCreatedIndex, row.getIndex(), date, true);
                }
            }
        } else {
            proxyState.getSharedRealm().checkIfValid();
            if (date == null) {
                proxyState.getTableView().setNull(columnInfo.dateCreatedIndex);
            } else {
                proxyState.getTableView().setDate(columnInfo.dateCreatedIndex, date);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Date realmGet$dateLastUpdate() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getSharedRealm().checkIfValid();
        return (proxyState.getTableView().isNull(columnInfo.dateLastUpdateIndex)) ? null : proxyState.getTableView().getDate(columnInfo.dateLastUpdateIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public void realmSet$dateLastUpdate(Date date) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                final Row row = proxyState.getTableView();
                if (date == null) {
                    row.getTable().setNull(columnInfo.dateLastUpdateIndex, row.getIndex(), true);
                } else {
                    row.getTable().setDate(columnInfo.dateLastUpdateIndex, row.getIndex(), date, true);
                }
            }
        } else {
            proxyState.getSharedRealm().checkIfValid();
            if (date == null) {
                proxyState.getTableView().setNull(columnInfo.dateLastUpdateIndex);
            } else {
                proxyState.getTableView().setDate(columnInfo.dateLastUpdateIndex, date);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$deletedLocation() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getSharedRealm().checkIfValid();
        return (boolean) proxyState.getTableView().getBoolean(columnInfo.deletedLocationIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public void realmSet$deletedLocation(boolean b) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                final Row row = proxyState.getTableView();
                row.getTable().setBoolean(columnInfo.deletedLocationIndex, row.getIndex(), b, true);
            }
        } else {
            proxyState.getSharedRealm().checkIfValid();
            proxyState.getTableView().setBoolean(columnInfo.deletedLocationIndex, (boolean) b);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$deleted() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getSharedRealm().checkIfValid();
        return (boolean) proxyState.getTableView().getBoolean(columnInfo.deletedIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public void realmSet$deleted(boolean b) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                final Row row = proxyState.getTableView();
                row.getTable().setBoolean(columnInfo.deletedIndex, row.getIndex(), b, true);
            }
        } else {
            proxyState.getSharedRealm().checkIfValid();
            proxyState.getTableView().setBoolean(columnInfo.deletedIndex, (boolean) b);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$checkIn() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getSharedRealm().checkIfValid();
        return (boolean) proxyState.getTableView().getBoolean(columnInfo.checkInIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public void realmSet$checkIn(boolean b) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                final Row row = proxyState.getTableView();
                row.getTable().setBoolean(columnInfo.checkInIndex, row.getIndex(), b, true);
            }
        } else {
            proxyState.getSharedRealm().checkIfValid();
            proxyState.getTableView().setBoolean(columnInfo.checkInIndex, (boolean) b);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$local() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getSharedRealm().checkIfValid();
        return (boolean) proxyState.getTableView().getBoolean(columnInfo.localIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public void realmSet$local(boolean b) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                final Row row = proxyState.getTableView();
                row.getTable().setBoolean(columnInfo.localIndex, row.getIndex(), b, true);
            }
        } else {
            proxyState.getSharedRealm().checkIfValid();
            proxyState.getTableView().setBoolean(columnInfo.localIndex, (boolean) b);
        }
    }

    /**
     * Returns the linked LocationPlace, or null when the link is empty.
     */
    @SuppressWarnings("cast")
    @Override
    public LocationPlace realmGet$place() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getSharedRealm().checkIfValid();
        // An empty link is tested first, because getLink needs an existing target row index.
        if (proxyState.getTableView().isNullLink(columnInfo.placeIndex)) {
            return null;
        }
        // Asks the owning realm for a LocationPlace over the linked row index, with false and an
        // empty exclude list.
        return (LocationPlace) proxyState.getSharedRealm().get(LocationPlace.class, proxyState.getTableView().getLink(columnInfo.placeIndex), false, Collections.<String>emptyList());
    }

    /**
     * Stores the link as the row index of the target object, so the target must be a valid managed
     * object in the same realm instance. The active path can accept an unmanaged place by copying
     * it in first; the other path rejects unmanaged values.
     */
    @SuppressWarnings("cast")
    @Override
    public void realmSet$place(LocationPlace place) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                // Skipped entirely when place is among the excluded field names taken from the
                // object context. The link is then left untouched, even for null.
                if (proxyState.getFieldNames().contains("place")) {
                    return;
                }
                // An unmanaged place is copied into the owning realm first, so that a row index
                // exists to link to. The cast assumes the owning realm is a Realm, and fails with
                // ClassCastException otherwise.
                if (place != null && !RealmObject.isManaged(place)) {
                    final Realm sharedRealm = ((Realm) proxyState.getSharedRealm());
                    place = sharedRealm.copyToRealm(place);
                }
                final Row row = proxyState.getTableView();
                if (place == null) {
                    row.nullifyLink(columnInfo.placeIndex);
                } else {
                    // Checked after the copy, so it fails only for a managed place that is no
                    // longer valid.
                    if (!RealmObject.isValid(place)) {
                        throw new IllegalArgumentException("'value' is not a valid managed object.");
                    }
                    // Compares realm instances by reference, not by file path, so two instances on
                    // the same file still fail here.
                    if (((RealmObjectProxy) place).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm()) {
                        throw new IllegalArgumentException("'value' belongs to a different Realm.");
                    }
                    // Links by the target's row index within its own table.
                    row.getTable().setLink(columnInfo.placeIndex, row.getIndex(), ((RealmObjectProxy) place).realmGet$proxyState().getTableView().getIndex(), true);
                }
            }
        } else {
            // Without the active flag, the realm is validated before the link is changed.
            proxyState.getSharedRealm().checkIfValid();
            if (place == null) {
                proxyState.getTableView().nullifyLink(columnInfo.placeIndex);
            } else {
                // Unlike the active path, an unmanaged place is never copied here; it is rejected
                // with IllegalArgumentException.
                if (!(RealmObject.isManaged(place) && RealmObject.isValid(place))) {
                    throw new IllegalArgumentException("'value' is not a valid managed object.");
                }
                // Same reference check on realm instances as in the active path.
                if (((RealmObjectProxy) place).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm()) {
                    throw new IllegalArgumentException("'value' belongs to a different Realm.");
                }
                proxyState.getTableView().setLink(columnInfo.placeIndex, ((RealmObjectProxy) place).realmGet$proxyState().getTableView().getIndex());
            }
        }
    }

    /**
     * The distance float is read like latitude, with no null check.
     */
    @SuppressWarnings("cast")
    @Override
    public float realmGet$distance() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getSharedRealm().checkIfValid();
        return (float) proxyState.getTableView().getFloat(columnInfo.distanceIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public void realmSet$distance(float f) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                final Row row = proxyState.getTableView();
                row.getTable().setFloat(columnInfo.distanceIndex, row.getIndex(), f, true);
            }
        } else {
            proxyState.getSharedRealm().checkIfValid();
            proxyState.getTableView().setFloat(columnInfo.distanceIndex, (float) f);
        }
    }

    /**
     * Registers the UserLocation class in the schema only if it is absent; otherwise it returns
     * the existing entry, so a second call is harmless. The Property flags are positional.
     * locationId is the only property with the first two set, and the last flag is true exactly
     * for the float and boolean fields, which are the ones createTable makes non-nullable.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        final RealmObjectSchema realmObjectSchema;
        if (!realmSchema.contains("UserLocation")) {
            realmObjectSchema = realmSchema.create("UserLocation");
            realmObjectSchema.add(new Property("locationId", RealmFieldType.STRING, true, true, false));
            realmObjectSchema.add(new Property("userId", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("latitude", RealmFieldType.FLOAT, false, false, true));
            realmObjectSchema.add(new Property("longitude", RealmFieldType.FLOAT, false, false, true));
            realmObjectSchema.add(new Property("name", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("radius", RealmFieldType.FLOAT, false, false, true));
            realmObjectSchema.add(new Property("temporary", RealmFieldType.BOOLEAN, false, false, true));
            realmObjectSchema.add(new Property("dateCreated", RealmFieldType.DATE, false, false, false));
            realmObjectSchema.add(new Property("dateLastUpdate", RealmFieldType.DATE, false, false, false));
            realmObjectSchema.add(new Property("deletedLocation", RealmFieldType.BOOLEAN, false, false, true));
            realmObjectSchema.add(new Property("deleted", RealmFieldType.BOOLEAN, false, false, true));
            realmObjectSchema.add(new Property("checkIn", RealmFieldType.BOOLEAN, false, false, true));
            realmObjectSchema.add(new Property("local", RealmFieldType.BOOLEAN, false, false, true));
            // LocationPlace must be in the schema before place is added, because the link property
            // takes its schema object. If absent, it is created here.
            if (!realmSchema.contains("LocationPlace")) {
                LocationPlaceRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("place", RealmFieldType.OBJECT, realmSchema.get("LocationPlace")));
            realmObjectSchema.add(new Property("distance", RealmFieldType.FLOAT, false, false, true));
        } else {
            // An existing entry is returned as is; its properties are not compared with the list
            // above.
            realmObjectSchema = realmSchema.get("UserLocation");
        }
        return realmObjectSchema;
    }

    /**
     * Creates the class_UserLocation table with its 15 columns only when the file lacks it. An
     * existing table is returned without checks; validateTable does those separately. Column order
     * here matches FIELD_NAMES.
     */
    public static Table createTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_UserLocation")) {
            Table table = sharedRealm.getTable("class_UserLocation");
            // The third argument sets nullability: true for the key, strings and dates, false for
            // floats and booleans, matching what validateTable expects.
            table.addColumn(RealmFieldType.STRING, "locationId", true);
            table.addColumn(RealmFieldType.STRING, "userId", true);
            table.addColumn(RealmFieldType.FLOAT, "latitude", false);
            table.addColumn(RealmFieldType.FLOAT, "longitude", false);
            table.addColumn(RealmFieldType.STRING, "name", true);
            table.addColumn(RealmFieldType.FLOAT, "radius", false);
            table.addColumn(RealmFieldType.BOOLEAN, "temporary", false);
            table.addColumn(RealmFieldType.DATE, "dateCreated", true);
            table.addColumn(RealmFieldType.DATE, "dateLastUpdate", true);
            table.addColumn(RealmFieldType.BOOLEAN, "deletedLocation", false);
            table.addColumn(RealmFieldType.BOOLEAN, "deleted", false);
            table.addColumn(RealmFieldType.BOOLEAN, "checkIn", false);
            table.addColumn(RealmFieldType.BOOLEAN, "local", false);
            // The link column needs its target table, so the LocationPlace table is created first
            // when it is missing.
            if (!sharedRealm.hasTable("class_LocationPlace")) {
                LocationPlaceRealmProxy.createTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "place", sharedRealm.getTable("class_LocationPlace"));
            table.addColumn(RealmFieldType.FLOAT, "distance", false);
            // The search index and primary key are set after every column exists, and
            // validateTable requires both on locationId.
            table.addSearchIndex(table.getColumnIndex("locationId"));
            table.setPrimaryKey("locationId");
            return table;
        } else {
            return sharedRealm.getTable("class_UserLocation");
        }
    }

    /**
     * Confirms that an existing table fits this model and returns the resolved column indices, or
     * throws RealmMigrationNeededException at the first mismatch. Checks run in a fixed order:
     * table presence, column count, primary key, then for each field its presence, type and
     * nullability, and for place the link target.
     */
    public static UserLocationColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_UserLocation")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'UserLocation' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_UserLocation");
        final long columnCount = table.getColumnCount();
        // Example: 14 columns fails at once; 16 columns passes only with allowExtraColumns,
        // logging at debug level; 15 skips both branches. Extra columns are not checked by name or
        // type below.
        if (columnCount != 15) {
            if (columnCount < 15) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 15 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 15 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 15 but was " + columnCount);
            }
        }
        // Maps every column name, extra ones included, to its type, so each field is checked by
        // name whatever its position.
        final Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }
        // Indices are resolved by name here, before the per-field checks, and those checks use
        // them for nullability and the link target.
        final UserLocationColumnInfo columnInfo = new UserLocationColumnInfo(sharedRealm.getPath(), table);
        // The key must be on locationId; a table with no key, or with the key on another column,
        // needs migration.
        if (!table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'locationId' in existing Realm file. @PrimaryKey was added.");
        }
        if (table.getPrimaryKey() != columnInfo.locationIdIndex) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field locationId");
        }
        if (!columnTypes.containsKey("locationId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'locationId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("locationId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'locationId' in existing Realm file.");
        }
        // locationId must be nullable, as createTable makes it; a non-nullable key column fails.
        if (!table.isColumnNullable(columnInfo.locationIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "@PrimaryKey field 'locationId' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // The key column must also keep its search index.
        if (!table.hasSearchIndex(table.getColumnIndex("locationId"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'locationId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("userId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'userId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("userId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'userId' in existing Realm file.");
        }
        // Strings and dates are expected to be nullable; a required column fails here, and the
        // same rule holds for name and both dates below.
        if (!table.isColumnNullable(columnInfo.userIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'userId' is required. Either set @Required to field 'userId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("latitude")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'latitude' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("latitude") != RealmFieldType.FLOAT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'float' for field 'latitude' in existing Realm file.");
        }
        // Floats and booleans are expected to be non-nullable; a nullable column fails here, and
        // the same rule holds for each primitive field below.
        if (table.isColumnNullable(columnInfo.latitudeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'latitude' does support null values in the existing Realm file. Use corresponding boxed type for field 'latitude' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("longitude")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'longitude' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("longitude") != RealmFieldType.FLOAT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'float' for field 'longitude' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.longitudeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'longitude' does support null values in the existing Realm file. Use corresponding boxed type for field 'longitude' or migrate using RealmObjectSchema.setNullable().");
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
        if (!columnTypes.containsKey("radius")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'radius' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("radius") != RealmFieldType.FLOAT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'float' for field 'radius' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.radiusIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'radius' does support null values in the existing Realm file. Use corresponding boxed type for field 'radius' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("temporary")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'temporary' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("temporary") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'temporary' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.temporaryIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'temporary' does support null values in the existing Realm file. Use corresponding boxed type for field 'temporary' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("dateCreated")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'dateCreated' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("dateCreated") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Date' for field 'dateCreated' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.dateCreatedIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'dateCreated' is required. Either set @Required to field 'dateCreated' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("dateLastUpdate")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'dateLastUpdate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("dateLastUpdate") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Date' for field 'dateLastUpdate' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.dateLastUpdateIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'dateLastUpdate' is required. Either set @Required to field 'dateLastUpdate' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("deletedLocation")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'deletedLocation' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("deletedLocation") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'deletedLocation' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.deletedLocationIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'deletedLocation' does support null values in the existing Realm file. Use corresponding boxed type for field 'deletedLocation' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("deleted")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'deleted' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("deleted") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'deleted' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.deletedIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'deleted' does support null values in the existing Realm file. Use corresponding boxed type for field 'deleted' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("checkIn")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'checkIn' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("checkIn") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'checkIn' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.checkInIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'checkIn' does support null values in the existing Realm file. Use corresponding boxed type for field 'checkIn' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("local")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'local' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("local") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'local' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.localIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'local' does support null values in the existing Realm file. Use corresponding boxed type for field 'local' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("place")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'place' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // place must be a link column, the LocationPlace table must exist, and the link's target
        // table must have the same schema as that table.
        if (columnTypes.get("place") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'LocationPlace' for field 'place'");
        }
        if (!sharedRealm.hasTable("class_LocationPlace")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_LocationPlace' for field 'place'");
        }
        Table placeTable = sharedRealm.getTable("class_LocationPlace");
        // The message names the link target first and the LocationPlace table second.
        if (!table.getLinkTarget(columnInfo.placeIndex).hasSameSchema(placeTable)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'place': '" + table.getLinkTarget(columnInfo.placeIndex).getName() + "' expected - was '" + placeTable.getName() + "'");
        }
        if (!columnTypes.containsKey("distance")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'distance' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("distance") != RealmFieldType.FLOAT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'float' for field 'distance' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.distanceIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'distance' does support null values in the existing Realm file. Use corresponding boxed type for field 'distance' or migrate using RealmObjectSchema.setNullable().");
        }
        // Reached only when every check passed, so the indices match a table of the expected
        // shape.
        return columnInfo;
    }

    /**
     * The internal table name; createTable and validateTable use the same literal.
     */
    public static String getTableName() {
        return "class_UserLocation";
    }

    /**
     * Returns a managed UserLocation for the given object. Objects from another thread are
     * rejected. Objects already in a realm at the same path are returned unchanged, and objects
     * already handled in this call chain come from the cache. With update true and an existing row
     * for the key, that row is overwritten by update; otherwise copy creates a new row.
     */
    public static UserLocation copyOrUpdate(Realm realm, UserLocation object, boolean update,
                                            Map<RealmModel,RealmObjectProxy> cache) {
        // The thread check runs before the same-path check, so a proxy from another thread fails
        // even when it points at this very file.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null &&
                ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                    " threads cannot be copied into this Realm instance.");
        }
        // Compared by path, so a managed object from another instance of the same file on this
        // thread is returned as is and not copied.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null &&
                ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext contextData = BaseRealm.objectContext.get();
        // The cache maps source objects to the managed proxies made for them, so a graph that
        // reaches the same object twice ends on one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (UserLocation) cachedRealmObject;
        } else {
            UserLocation realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(UserLocation.class);
                long pkColumnIndex = table.getPrimaryKey();
                String value = ((UserLocationRealmProxyInterface) object).realmGet$locationId();
                long rowIndex;
                // A null key is looked up with findFirstNull, because the key column is nullable.
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, value);
                }
                // Example: key "a" present at row 4 gives a proxy on row 4 and the update path; an
                // absent key gives NO_MATCH, canUpdate turns false, and copy creates the row.
                if (rowIndex != Table.NO_MATCH) {
                    try {
                        // The new proxy's constructor reads this context, so it is set just before
                        // construction, with the row found above and the schema's column info.
                        contextData.set(realm, table.getUncheckedRow(rowIndex),
                                realm.schema.getColumnInfo(UserLocation.class), false, Collections.<String> emptyList());
                        realmObject = new UserLocationRealmProxy();
                        // Cached before update runs, so nested references back to object resolve
                        // to this proxy.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        // Cleared in finally, so a failed construction does not leave this row in
                        // the thread-local for the next proxy.
                        contextData.clear();
                    }
                } else {
                    // No row has this key, so control falls through to copy, which still receives
                    // the original update flag for nested objects.
                    canUpdate = false;
                }
            }

            if (canUpdate) {
                return update(realm, realmObject, object, cache);
            } else {
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates a new row keyed by newObject's locationId and copies every other field through the
     * proxy setters. The key goes into createObjectInternal, because realmSet$locationId never
     * stores a value.
     */
    public static UserLocation copy(Realm realm, UserLocation newObject, boolean update,
                                    Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (UserLocation) cachedRealmObject;
        } else {
            UserLocation realmObject = realm.createObjectInternal(UserLocation.class, ((UserLocationRealmProxyInterface) newObject).realmGet$locationId(), false, Collections.<String>emptyList());
            // Cached before the fields are set, so nested copies that reach newObject again get
            // this row instead of creating a second one with the same key.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((UserLocationRealmProxyInterface) realmObject).realmSet$userId(((UserLocationRealmProxyInterface) newObject).realmGet$userId());
            ((UserLocationRealmProxyInterface) realmObject).realmSet$latitude(((UserLocationRealmProxyInterface) newObject).realmGet$latitude());
            ((UserLocationRealmProxyInterface) realmObject).realmSet$longitude(((UserLocationRealmProxyInterface) newObject).realmGet$longitude());
            ((UserLocationRealmProxyInterface) realmObject).realmSet$name(((UserLocationRealmProxyInterface) newObject).realmGet$name());
            ((UserLocationRealmProxyInterface) realmObject).realmSet$radius(((UserLocationRealmProxyInterface) newObject).realmGet$radius());
            ((UserLocationRealmProxyInterface) realmObject).realmSet$temporary(((UserLocationRealmProxyInterface) newObject).realmGet$temporary());
            ((UserLocationRealmProxyInterface) realmObject).realmSet$dateCreated(((UserLocationRealmProxyInterface) newObject).realmGet$dateCreated());
            ((UserLocationRealmProxyInterface) realmObject).realmSet$dateLastUpdate(((UserLocationRealmProxyInterface) newObject).realmGet$dateLastUpdate());
            ((UserLocationRealmProxyInterface) realmObject).realmSet$deletedLocation(((UserLocationRealmProxyInterface) newObject).realmGet$deletedLocation());
            ((UserLocationRealmProxyInterface) realmObject).realmSet$deleted(((UserLocationRealmProxyInterface) newObject).realmGet$deleted());
            ((UserLocationRealmProxyInterface) realmObject).realmSet$checkIn(((UserLocationRealmProxyInterface) newObject).realmGet$checkIn());
            ((UserLocationRealmProxyInterface) realmObject).realmSet$local(((UserLocationRealmProxyInterface) newObject).realmGet$local());

            // A place already handled in this call uses its cached proxy; otherwise
            // LocationPlaceRealmProxy.copyOrUpdate supplies one with the same update flag. A null
            // place clears the link.
            LocationPlace placeObj = ((UserLocationRealmProxyInterface) newObject).realmGet$place();
            if (placeObj != null) {
                LocationPlace cachemPlace = (LocationPlace) cache.get(placeObj);
                if (cachemPlace != null) {
                    ((UserLocationRealmProxyInterface) realmObject).realmSet$place(cachemPlace);
                } else {
                    ((UserLocationRealmProxyInterface) realmObject).realmSet$place(LocationPlaceRealmProxy.copyOrUpdate(realm, placeObj, update, cache));
                }
            } else {
                ((UserLocationRealmProxyInterface) realmObject).realmSet$place(null);
            }
            ((UserLocationRealmProxyInterface) realmObject).realmSet$distance(((UserLocationRealmProxyInterface) newObject).realmGet$distance());

            return realmObject;
        }
    }

    /**
     * Writes one object straight into the native table and returns its row index, without going
     * through proxies. For a managed object at the same path nothing is written, and its existing
     * row index is returned. Null strings and dates are skipped rather than written as null, so
     * those columns keep the new row's initial values.
     */
    public static long insert(Realm realm, UserLocation object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex();
        }
        Table table = realm.getTable(UserLocation.class);
        long tableNativePtr = table.getNativeTablePointer();
        UserLocationColumnInfo columnInfo = (UserLocationColumnInfo) realm.schema.getColumnInfo(UserLocation.class);
        long pkColumnIndex = table.getPrimaryKey();
        String primaryKeyValue = ((UserLocationRealmProxyInterface) object).realmGet$locationId();
        long rowIndex;
        // A null key is searched with the null lookup, matching the nullable key column.
        if(primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        } else {
            // An existing key is an error here, unlike insertOrUpdate, which reuses the row.
            Table.throwDuplicatePrimaryKeyException((Object) primaryKeyValue);
        }
        // Cached before the place link is written, so a nested insert that reaches this object
        // again finds its row.
        cache.put(object, rowIndex);
        String realmGet$userId = ((UserLocationRealmProxyInterface) object).realmGet$userId();
        if (realmGet$userId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userId, false);
        }
        Table.nativeSetFloat(tableNativePtr, columnInfo.latitudeIndex, rowIndex, ((UserLocationRealmProxyInterface) object).realmGet$latitude(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.longitudeIndex, rowIndex, ((UserLocationRealmProxyInterface) object).realmGet$longitude(), false);
        String realmGet$name = ((UserLocationRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        Table.nativeSetFloat(tableNativePtr, columnInfo.radiusIndex, rowIndex, ((UserLocationRealmProxyInterface) object).realmGet$radius(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.temporaryIndex, rowIndex, ((UserLocationRealmProxyInterface) object).realmGet$temporary(), false);
        java.util.Date realmGet$dateCreated = ((UserLocationRealmProxyInterface) object).realmGet$dateCreated();
        if (realmGet$dateCreated != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateCreatedIndex, rowIndex, realmGet$dateCreated.getTime(), false);
        }
        java.util.Date realmGet$dateLastUpdate = ((UserLocationRealmProxyInterface) object).realmGet$dateLastUpdate();
        if (realmGet$dateLastUpdate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateLastUpdateIndex, rowIndex, realmGet$dateLastUpdate.getTime(), false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.deletedLocationIndex, rowIndex, ((UserLocationRealmProxyInterface) object).realmGet$deletedLocation(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.deletedIndex, rowIndex, ((UserLocationRealmProxyInterface) object).realmGet$deleted(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.checkInIndex, rowIndex, ((UserLocationRealmProxyInterface) object).realmGet$checkIn(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.localIndex, rowIndex, ((UserLocationRealmProxyInterface) object).realmGet$local(), false);

        // The place row is taken from the cache when this call already wrote it, otherwise
        // inserted through LocationPlaceRealmProxy.insert. A null place leaves the link unset.
        LocationPlace placeObj = ((UserLocationRealmProxyInterface) object).realmGet$place();
        if (placeObj != null) {
            Long cachemPlace = cache.get(placeObj);
            if (cachemPlace == null) {
                cachemPlace = LocationPlaceRealmProxy.insert(realm, placeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.placeIndex, rowIndex, cachemPlace, false);
        }
        Table.nativeSetFloat(tableNativePtr, columnInfo.distanceIndex, rowIndex, ((UserLocationRealmProxyInterface) object).realmGet$distance(), false);
        return rowIndex;
    }

    /**
     * Like insert, but a matching key reuses that row and every field is written, nulls included,
     * so old values do not survive. Example: an existing row with name "x" and an object whose
     * name is null ends with a null name.
     */
    public static long insertOrUpdate(Realm realm, UserLocation object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex();
        }
        Table table = realm.getTable(UserLocation.class);
        long tableNativePtr = table.getNativeTablePointer();
        UserLocationColumnInfo columnInfo = (UserLocationColumnInfo) realm.schema.getColumnInfo(UserLocation.class);
        long pkColumnIndex = table.getPrimaryKey();
        String primaryKeyValue = ((UserLocationRealmProxyInterface) object).realmGet$locationId();
        long rowIndex;
        if(primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only a missing key adds a row; a found row is rewritten in place.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        }
        cache.put(object, rowIndex);
        String realmGet$userId = ((UserLocationRealmProxyInterface) object).realmGet$userId();
        if (realmGet$userId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userId, false);
        } else {
            // Explicit null, so a reused row loses its previous value.
            Table.nativeSetNull(tableNativePtr, columnInfo.userIdIndex, rowIndex, false);
        }
        Table.nativeSetFloat(tableNativePtr, columnInfo.latitudeIndex, rowIndex, ((UserLocationRealmProxyInterface) object).realmGet$latitude(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.longitudeIndex, rowIndex, ((UserLocationRealmProxyInterface) object).realmGet$longitude(), false);
        String realmGet$name = ((UserLocationRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        Table.nativeSetFloat(tableNativePtr, columnInfo.radiusIndex, rowIndex, ((UserLocationRealmProxyInterface) object).realmGet$radius(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.temporaryIndex, rowIndex, ((UserLocationRealmProxyInterface) object).realmGet$temporary(), false);
        java.util.Date realmGet$dateCreated = ((UserLocationRealmProxyInterface) object).realmGet$dateCreated();
        if (realmGet$dateCreated != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateCreatedIndex, rowIndex, realmGet$dateCreated.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dateCreatedIndex, rowIndex, false);
        }
        java.util.Date realmGet$dateLastUpdate = ((UserLocationRealmProxyInterface) object).realmGet$dateLastUpdate();
        if (realmGet$dateLastUpdate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateLastUpdateIndex, rowIndex, realmGet$dateLastUpdate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dateLastUpdateIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.deletedLocationIndex, rowIndex, ((UserLocationRealmProxyInterface) object).realmGet$deletedLocation(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.deletedIndex, rowIndex, ((UserLocationRealmProxyInterface) object).realmGet$deleted(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.checkInIndex, rowIndex, ((UserLocationRealmProxyInterface) object).realmGet$checkIn(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.localIndex, rowIndex, ((UserLocationRealmProxyInterface) object).realmGet$local(), false);

        LocationPlace placeObj = ((UserLocationRealmProxyInterface) object).realmGet$place();
        if (placeObj != null) {
            Long cachemPlace = cache.get(placeObj);
            if (cachemPlace == null) {
                cachemPlace = LocationPlaceRealmProxy.insertOrUpdate(realm, placeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.placeIndex, rowIndex, cachemPlace, false);
        } else {
            // Clears any link left on a reused row.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.placeIndex, rowIndex);
        }
        Table.nativeSetFloat(tableNativePtr, columnInfo.distanceIndex, rowIndex, ((UserLocationRealmProxyInterface) object).realmGet$distance(), false);
        return rowIndex;
    }

    /**
     * Batch form over an iterator. The table, native pointer, column info and key column are
     * fetched once and reused for every object. Objects already in the cache are skipped, so
     * duplicates in the iterator are written once. Each object is written like insertOrUpdate,
     * with nulls written explicitly. Every element is cast to UserLocation, so any other model
     * type fails with ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(UserLocation.class);
        long tableNativePtr = table.getNativeTablePointer();
        UserLocationColumnInfo columnInfo = (UserLocationColumnInfo) realm.schema.getColumnInfo(UserLocation.class);
        long pkColumnIndex = table.getPrimaryKey();
        UserLocation object = null;
        while (objects.hasNext()) {
            object = (UserLocation)objects.next();
            if(!cache.containsKey(object)) {
                // A managed object at the same path is only recorded with its row index and not
                // rewritten.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex());
                    continue;
                }
                String primaryKeyValue = ((UserLocationRealmProxyInterface) object).realmGet$locationId();
                long rowIndex;
                if(primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // A missing key gets a new row; an existing key reuses its row without error,
                // unlike the single-object insert.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
                }
                cache.put(object, rowIndex);
                String realmGet$userId = ((UserLocationRealmProxyInterface) object).realmGet$userId();
                if (realmGet$userId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userIdIndex, rowIndex, false);
                }
                Table.nativeSetFloat(tableNativePtr, columnInfo.latitudeIndex, rowIndex, ((UserLocationRealmProxyInterface) object).realmGet$latitude(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.longitudeIndex, rowIndex, ((UserLocationRealmProxyInterface) object).realmGet$longitude(), false);
                String realmGet$name = ((UserLocationRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
                }
                Table.nativeSetFloat(tableNativePtr, columnInfo.radiusIndex, rowIndex, ((UserLocationRealmProxyInterface) object).realmGet$radius(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.temporaryIndex, rowIndex, ((UserLocationRealmProxyInterface) object).realmGet$temporary(), false);
                java.util.Date realmGet$dateCreated = ((UserLocationRealmProxyInterface) object).realmGet$dateCreated();
                if (realmGet$dateCreated != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateCreatedIndex, rowIndex, realmGet$dateCreated.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dateCreatedIndex, rowIndex, false);
                }
                java.util.Date realmGet$dateLastUpdate = ((UserLocationRealmProxyInterface) object).realmGet$dateLastUpdate();
                if (realmGet$dateLastUpdate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateLastUpdateIndex, rowIndex, realmGet$dateLastUpdate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dateLastUpdateIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.deletedLocationIndex, rowIndex, ((UserLocationRealmProxyInterface) object).realmGet$deletedLocation(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.deletedIndex, rowIndex, ((UserLocationRealmProxyInterface) object).realmGet$deleted(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.checkInIndex, rowIndex, ((UserLocationRealmProxyInterface) object).realmGet$checkIn(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.localIndex, rowIndex, ((UserLocationRealmProxyInterface) object).realmGet$local(), false);

                LocationPlace placeObj = ((UserLocationRealmProxyInterface) object).realmGet$place();
                if (placeObj != null) {
                    Long cachemPlace = cache.get(placeObj);
                    if (cachemPlace == null) {
                        // A nested place is written with insertOrUpdate in this batch form, unlike
                        // the single-object insert.
                        cachemPlace = LocationPlaceRealmProxy.insertOrUpdate(realm, placeObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.placeIndex, rowIndex, cachemPlace, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.placeIndex, rowIndex);
                }
                Table.nativeSetFloat(tableNativePtr, columnInfo.distanceIndex, rowIndex, ((UserLocationRealmProxyInterface) object).realmGet$distance(), false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following the place link with depth one
     * greater. It returns null for null input or once currentDepth exceeds maxDepth; for example
     * currentDepth 3 with maxDepth 2 returns null at once.
     */
    public static UserLocation createDetachedCopy(UserLocation realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        UserLocation unmanagedObject;
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // The cache keeps the shallowest depth at which each object was copied. An object
            // cached with minDepth 2 and reached at depth 3 is returned as is; reached at depth 1,
            // it is filled again and minDepth becomes 1, so its link is followed further.
            if (currentDepth >= cachedObject.minDepth) {
                return (UserLocation) cachedObject.object;
            } else {
                unmanagedObject = (UserLocation) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // New copies are cached before their fields are filled, so a cycle back to this object
            // returns the same instance.
            unmanagedObject = new UserLocation();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((UserLocationRealmProxyInterface) unmanagedObject).realmSet$locationId(((UserLocationRealmProxyInterface) realmObject).realmGet$locationId());
        ((UserLocationRealmProxyInterface) unmanagedObject).realmSet$userId(((UserLocationRealmProxyInterface) realmObject).realmGet$userId());
        ((UserLocationRealmProxyInterface) unmanagedObject).realmSet$latitude(((UserLocationRealmProxyInterface) realmObject).realmGet$latitude());
        ((UserLocationRealmProxyInterface) unmanagedObject).realmSet$longitude(((UserLocationRealmProxyInterface) realmObject).realmGet$longitude());
        ((UserLocationRealmProxyInterface) unmanagedObject).realmSet$name(((UserLocationRealmProxyInterface) realmObject).realmGet$name());
        ((UserLocationRealmProxyInterface) unmanagedObject).realmSet$radius(((UserLocationRealmProxyInterface) realmObject).realmGet$radius());
        ((UserLocationRealmProxyInterface) unmanagedObject).realmSet$temporary(((UserLocationRealmProxyInterface) realmObject).realmGet$temporary());
        ((UserLocationRealmProxyInterface) unmanagedObject).realmSet$dateCreated(((UserLocationRealmProxyInterface) realmObject).realmGet$dateCreated());
        ((UserLocationRealmProxyInterface) unmanagedObject).realmSet$dateLastUpdate(((UserLocationRealmProxyInterface) realmObject).realmGet$dateLastUpdate());
        ((UserLocationRealmProxyInterface) unmanagedObject).realmSet$deletedLocation(((UserLocationRealmProxyInterface) realmObject).realmGet$deletedLocation());
        ((UserLocationRealmProxyInterface) unmanagedObject).realmSet$deleted(((UserLocationRealmProxyInterface) realmObject).realmGet$deleted());
        ((UserLocationRealmProxyInterface) unmanagedObject).realmSet$checkIn(((UserLocationRealmProxyInterface) realmObject).realmGet$checkIn());
        ((UserLocationRealmProxyInterface) unmanagedObject).realmSet$local(((UserLocationRealmProxyInterface) realmObject).realmGet$local());

        // Deep copy of place
        ((UserLocationRealmProxyInterface) unmanagedObject).realmSet$place(LocationPlaceRealmProxy.createDetachedCopy(((UserLocationRealmProxyInterface) realmObject).realmGet$place(), currentDepth + 1, maxDepth, cache));
        ((UserLocationRealmProxyInterface) unmanagedObject).realmSet$distance(((UserLocationRealmProxyInterface) realmObject).realmGet$distance());
        return unmanagedObject;
    }

    /**
     * Overwrites every non-key field of the managed realmObject with newObject's values and
     * returns realmObject; the key column is not touched. A nested place is passed to copyOrUpdate
     * with update true, whatever flag the caller had.
     */
    static UserLocation update(Realm realm, UserLocation realmObject, UserLocation newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((UserLocationRealmProxyInterface) realmObject).realmSet$userId(((UserLocationRealmProxyInterface) newObject).realmGet$userId());
        ((UserLocationRealmProxyInterface) realmObject).realmSet$latitude(((UserLocationRealmProxyInterface) newObject).realmGet$latitude());
        ((UserLocationRealmProxyInterface) realmObject).realmSet$longitude(((UserLocationRealmProxyInterface) newObject).realmGet$longitude());
        ((UserLocationRealmProxyInterface) realmObject).realmSet$name(((UserLocationRealmProxyInterface) newObject).realmGet$name());
        ((UserLocationRealmProxyInterface) realmObject).realmSet$radius(((UserLocationRealmProxyInterface) newObject).realmGet$radius());
        ((UserLocationRealmProxyInterface) realmObject).realmSet$temporary(((UserLocationRealmProxyInterface) newObject).realmGet$temporary());
        ((UserLocationRealmProxyInterface) realmObject).realmSet$dateCreated(((UserLocationRealmProxyInterface) newObject).realmGet$dateCreated());
        ((UserLocationRealmProxyInterface) realmObject).realmSet$dateLastUpdate(((UserLocationRealmProxyInterface) newObject).realmGet$dateLastUpdate());
        ((UserLocationRealmProxyInterface) realmObject).realmSet$deletedLocation(((UserLocationRealmProxyInterface) newObject).realmGet$deletedLocation());
        ((UserLocationRealmProxyInterface) realmObject).realmSet$deleted(((UserLocationRealmProxyInterface) newObject).realmGet$deleted());
        ((UserLocationRealmProxyInterface) realmObject).realmSet$checkIn(((UserLocationRealmProxyInterface) newObject).realmGet$checkIn());
        ((UserLocationRealmProxyInterface) realmObject).realmSet$local(((UserLocationRealmProxyInterface) newObject).realmGet$local());

        // A place already handled in this call reuses its cached proxy; null clears the link.
        LocationPlace placeObj = ((UserLocationRealmProxyInterface) newObject).realmGet$place();
        if (placeObj != null) {
            LocationPlace cachemPlace = (LocationPlace) cache.get(placeObj);
            if (cachemPlace != null) {
                ((UserLocationRealmProxyInterface) realmObject).realmSet$place(cachemPlace);
            } else {
                ((UserLocationRealmProxyInterface) realmObject).realmSet$place(LocationPlaceRealmProxy.copyOrUpdate(realm, placeObj, true, cache));
            }
        } else {
            ((UserLocationRealmProxyInterface) realmObject).realmSet$place(null);
        }
        ((UserLocationRealmProxyInterface) realmObject).realmSet$distance(((UserLocationRealmProxyInterface) newObject).realmGet$distance());
        return realmObject;
    }

    /**
     * Returns "Invalid object" when RealmObject.isValid rejects this object, instead of reading
     * its row. Otherwise it lists every field in column order, as in UserLocation =
     * [{locationId:a},{userId:null},...]; null strings and dates print as null.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("UserLocation = [");
        stringBuilder.append("{locationId:");
        stringBuilder.append(realmGet$locationId() != null ? realmGet$locationId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userId:");
        stringBuilder.append(realmGet$userId() != null ? realmGet$userId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{latitude:");
        stringBuilder.append(realmGet$latitude());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{longitude:");
        stringBuilder.append(realmGet$longitude());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{radius:");
        stringBuilder.append(realmGet$radius());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{temporary:");
        stringBuilder.append(realmGet$temporary());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dateCreated:");
        stringBuilder.append(realmGet$dateCreated() != null ? realmGet$dateCreated() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dateLastUpdate:");
        stringBuilder.append(realmGet$dateLastUpdate() != null ? realmGet$dateLastUpdate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deletedLocation:");
        stringBuilder.append(realmGet$deletedLocation());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deleted:");
        stringBuilder.append(realmGet$deleted());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{checkIn:");
        stringBuilder.append(realmGet$checkIn());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{local:");
        stringBuilder.append(realmGet$local());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{place:");
        // Only the type name is printed for a linked place, not its contents.
        stringBuilder.append(realmGet$place() != null ? "LocationPlace" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{distance:");
        stringBuilder.append(realmGet$distance());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the per-object state that injectObjectContext set up, which other proxies read to
     * compare realms and take row indices.
     */
    @Override
    public QueryResultTracker realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the realm path, table name and row index, the same values equals compares, so two
     * proxies on one row hash alike. The row index is folded from 64 to 32 bits; for row 5 the
     * last term adds 5.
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
     * Equal only for another UserLocationRealmProxy with the same realm path, table name and row
     * index. Field values are not compared.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Uses getClass() rather than instanceof, so a plain UserLocation is never equal to a
        // proxy.
        if (obj == null || getClass() != obj.getClass()) return false;

        UserLocationRealmProxy aUserLocation = (UserLocationRealmProxy)obj;

        String path = proxyState.getSharedRealm().getPath();
        String otherPath = aUserLocation.proxyState.getSharedRealm().getPath();
        // Null-safe comparison: two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getTableView().getTable().getName();
        String otherTableName = aUserLocation.proxyState.getTableView().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getTableView().getIndex() != aUserLocation.proxyState.getTableView().getIndex()) return false;

        return true;
    }

}
