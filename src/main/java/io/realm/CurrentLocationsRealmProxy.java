/*
 * Maps the CurrentLocations model onto a Realm table that has a nullable string primary key, two
 * single links to UserPlace rows and two link lists of UserPlace rows. Instance accessors read and
 * write the row the proxy is bound to. They reach that row through proxyState, which initProxy
 * fills from the per-thread object context, and they locate columns through the ColumnInfo
 * indexes. Static helpers build the schema and the table, and they check an existing table against
 * the five expected columns. Other static helpers copy or insert unmanaged objects, recursing into
 * UserPlaceRealmProxy for linked places and sharing one cache per operation so each source object
 * yields one result. createDetachedCopy goes the other way, producing unmanaged copies down to a
 * depth limit.
 */
package io.realm;

import com.torvevan.locations.model.realm.CurrentLocations;
import com.torvevan.user.model.realm.UserPlace;

import io.realm.Property;
import io.realm.RealmFieldType;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;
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

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import unnamed.ModelAccessor;
import unnamed.QueryResultTracker;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmModel;

/**
 * Proxy subclass that stands in for a managed CurrentLocations object. Every getter and setter is
 * redirected to the bound row instead of the plain fields. A proxy is identified by its Realm
 * path, table name and row index, which is what equals and hashCode compare.
 */
public class CurrentLocationsRealmProxy extends CurrentLocations
    implements RealmObjectProxy, ModelAccessor {

    /**
     * Holds the column position of each of the five fields in the CurrentLocations table. It also
     * holds a name-to-index map that is handed to the base class. The indexes are only meaningful
     * for the table they were looked up in, so a copy must come from the same table layout.
     */
    static final class ColumnInfo extends io.realm.internal.ColumnInfo implements Cloneable {

        /**
         * Column positions read by every accessor and by the native insert paths. They are filled
         * by the constructor or by copyColumnInfoFrom.
         */
        public long primaryKeyIndex;
        public long cityIndex;
        public long neighborhoodIndex;
        public long aroundIndex;
        public long neighborhoodsIndex;

        /**
         * Returns the same result as clone: both go through copyColumnInfo, which narrows the
         * base-class copy back to this subtype.
         */
        @Override
        public io.realm.internal.ColumnInfo copy()
        {
            return copyColumnInfo();
        }

        /**
         * Declared to throw CloneNotSupportedException, but the body only delegates to
         * copyColumnInfo.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return copyColumnInfo();
        }

        /**
         * Resolves each field by name with getValidColumnIndex, passing path and table, and
         * records the index under the same name. The map is sized for exactly the five fields. The
         * lookups run in field order, so the first field that cannot be resolved stops
         * construction with whatever getValidColumnIndex does on failure.
         */
        ColumnInfo(String path, Table table)
        {
            Map<String, Long> columnIndicesMap = new HashMap(5);
            primaryKeyIndex = getValidColumnIndex(path, table, "CurrentLocations", "primaryKey");
            columnIndicesMap.put("primaryKey", Long.valueOf(primaryKeyIndex));
            cityIndex = getValidColumnIndex(path, table, "CurrentLocations", "city");
            columnIndicesMap.put("city", Long.valueOf(cityIndex));
            neighborhoodIndex = getValidColumnIndex(path, table, "CurrentLocations", "neighborhood");
            columnIndicesMap.put("neighborhood", Long.valueOf(neighborhoodIndex));
            aroundIndex = getValidColumnIndex(path, table, "CurrentLocations", "around");
            columnIndicesMap.put("around", Long.valueOf(aroundIndex));
            neighborhoodsIndex = getValidColumnIndex(path, table, "CurrentLocations", "neighborhoods");
            columnIndicesMap.put("neighborhoods", Long.valueOf(neighborhoodsIndex));
            // The map is handed to the base class only after all five lookups have succeeded.
            setIndicesMap(columnIndicesMap);
        }

        /**
         * Overwrites all five indexes and the map with those of source. source must be this
         * ColumnInfo subtype, otherwise the cast throws ClassCastException before any field
         * changes.
         */
        @Override
        public final void copyColumnInfoFrom(io.realm.internal.ColumnInfo source)
        {
            ColumnInfo sourceInfo = (ColumnInfo)source;
            primaryKeyIndex = sourceInfo.primaryKeyIndex;
            cityIndex = sourceInfo.cityIndex;
            neighborhoodIndex = sourceInfo.neighborhoodIndex;
            aroundIndex = sourceInfo.aroundIndex;
            neighborhoodsIndex = sourceInfo.neighborhoodsIndex;
            setIndicesMap(sourceInfo.getIndicesMap());
        }

        /**
         * Narrowing cast over super.copy(). It succeeds only if the base copy keeps the runtime
         * class of this object.
         */
        public final ColumnInfo copyColumnInfo()
        {
            return (ColumnInfo)super.copy();
        }
    }

    /**
     * Field names in column order, from primaryKey to neighborhoods. The list is wrapped
     * unmodifiable, so add or remove on it throws UnsupportedOperationException.
     */
    private static final List<String> FIELD_NAMES;
    static
    {
        List<String> fieldNames = new ArrayList();
        fieldNames.add("primaryKey");
        fieldNames.add("city");
        fieldNames.add("neighborhood");
        fieldNames.add("around");
        fieldNames.add("neighborhoods");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Set by initProxy from the thread context. It must match the table of the row in proxyState,
     * since its indexes are applied to that row.
     */
    private ColumnInfo columnInfo;
    /**
     * Stays null until initProxy runs. Each accessor checks it first, and equals, hashCode and
     * realmGet$proxyState assume it is set.
     */
    private QueryResultTracker<CurrentLocations> proxyState;
    /**
     * Cache for the RealmList wrapper over the around link list. It is made on the first
     * realmGet$around and reused by later calls; neighborhoodsList does the same for
     * neighborhoods.
     */
    private RealmList<UserPlace> aroundList;
    private RealmList<UserPlace> neighborhoodsList;

    /**
     * Binds the proxy to the row held by the thread context at the moment of construction. Because
     * of that, copyOrUpdate sets the context right before calling new. release is then called on
     * the tracker once setup is done.
     */
    CurrentLocationsRealmProxy()
    {
        if (proxyState == null)
            initProxy();
        proxyState.release();
    }

    /**
     * Copies the Realm, row, column info, deferred flag and excluded field names out of the
     * thread-local context into a new tracker. It has to run while the context holds the intended
     * row; run at another time, it binds to whatever the context holds then.
     */
    private void initProxy()
    {
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext)BaseRealm.objectContext.get();
        columnInfo = (ColumnInfo)context.getColumnInfo();
        proxyState = new QueryResultTracker<CurrentLocations>(CurrentLocations.class, this);
        proxyState.setSharedRealm(context.getRealm());
        proxyState.setTableView(context.getRow());
        proxyState.setDeferred(context.getAcceptDefaultValue());
        proxyState.setFieldNames(context.getExcludeFields());
    }

    /**
     * Checks that the Realm is still usable before every read, then returns the string in the
     * primary key column of the bound row. A null primary key comes back as null.
     */
    @Override
    public String realmGet$primaryKey()
    {
        if (proxyState == null)
            initProxy();
        proxyState.getSharedRealm().checkIfValid();
        return proxyState.getTableView().getString(columnInfo.primaryKeyIndex);
    }

    /**
     * Never writes the column. When the tracker reports active, the call returns without any
     * change. Otherwise it validates the Realm and then always throws, so the key of an existing
     * row cannot be edited through the proxy.
     */
    @Override
    public void realmSet$primaryKey(String value)
    {
        if (proxyState == null)
            initProxy();
        if (proxyState.isActive())
        {
            return;
        } else
        {
            proxyState.getSharedRealm().checkIfValid();
            throw new RealmException("Primary key field 'primaryKey' cannot be changed after object was created.");
        }
    }

    /**
     * An empty link returns null rather than an object. Otherwise the linked row index is turned
     * into a UserPlace through the SharedRealm, with no excluded fields.
     */
    @Override
    public UserPlace realmGet$city()
    {
        if (proxyState == null)
            initProxy();
        proxyState.getSharedRealm().checkIfValid();
        if (proxyState.getTableView().isNullLink(columnInfo.cityIndex))
            return null;
        else
            return proxyState.getSharedRealm().get(com.torvevan.user.model.realm.UserPlace.class, proxyState.getTableView().getLink(columnInfo.cityIndex), false, Collections.emptyList());
    }

    /**
     * Has two paths chosen by isActive. The active path returns early unless the tracker is
     * deferred and city is not among its field names; it copies an unmanaged value into the Realm
     * and then links it. The other path accepts only null or an already managed, valid UserPlace
     * from the same SharedRealm, with no copying.
     */
    @Override
    public void realmSet$city(UserPlace value)
    {
        if (proxyState == null)
            initProxy();
        if (proxyState.isActive())
        {
            if (!proxyState.isDeferred() || proxyState.getFieldNames().contains("city"))
                return;
            UserPlace object;
            // Null and managed values pass through as they are. An unmanaged value is copied
            // first, which requires the SharedRealm to be a Realm for the cast to succeed.
            if (((value == null) || (RealmObject.isManaged(value))))
            {
                object = value;
            } else
            {
                object = ((Realm)proxyState.getSharedRealm()).copyToRealm(value);
            }
            Row row = proxyState.getTableView();
            if (object == null)
            {
                row.nullifyLink(columnInfo.cityIndex);
            } else
            {
                // These checks apply to the copied object as well. A managed value that has been
                // deleted, or that comes from another SharedRealm instance (compared by
                // reference), is rejected before the link is written.
                if (!RealmObject.isValid(object))
                    throw new IllegalArgumentException("'value' is not a valid managed object.");
                if (((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm())
                    throw new IllegalArgumentException("'value' belongs to a different Realm.");
                // Writes the link through the table, using the row's own index as the source and
                // the target proxy's row index as the destination.
                row.getTable().setLink(columnInfo.cityIndex, row.getIndex(), ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex(), true);
            }
        } else
        {
            proxyState.getSharedRealm().checkIfValid();
            if (value == null)
            {
                proxyState.getTableView().nullifyLink(columnInfo.cityIndex);
            } else
            {
                // On this path an unmanaged UserPlace is rejected rather than copied, so callers
                // outside the active state must pass objects that already live in this Realm.
                if (!RealmObject.isManaged(value) || !RealmObject.isValid(value))
                    throw new IllegalArgumentException("'value' is not a valid managed object.");
                if (((RealmObjectProxy)value).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm())
                    throw new IllegalArgumentException("'value' belongs to a different Realm.");
                proxyState.getTableView().setLink(columnInfo.cityIndex, ((RealmObjectProxy)value).realmGet$proxyState().getTableView().getIndex());
            }
        }
    }

    @Override
    public UserPlace realmGet$neighborhood()
    {
        if (proxyState == null)
            initProxy();
        proxyState.getSharedRealm().checkIfValid();
        if (proxyState.getTableView().isNullLink(columnInfo.neighborhoodIndex))
            return null;
        else
            return proxyState.getSharedRealm().get(com.torvevan.user.model.realm.UserPlace.class, proxyState.getTableView().getLink(columnInfo.neighborhoodIndex), false, Collections.emptyList());
    }

    /**
     * Same two-path logic as realmSet$city, applied to the neighborhood column and the
     * neighborhood field name.
     */
    @Override
    public void realmSet$neighborhood(UserPlace value)
    {
        if (proxyState == null)
            initProxy();
        if (proxyState.isActive())
        {
            if (!proxyState.isDeferred() || proxyState.getFieldNames().contains("neighborhood"))
                return;
            UserPlace object;
            if (((value == null) || (RealmObject.isManaged(value))))
            {
                object = value;
            } else
            {
                object = ((Realm)proxyState.getSharedRealm()).copyToRealm(value);
            }
            Row row = proxyState.getTableView();
            if (object == null)
            {
                row.nullifyLink(columnInfo.neighborhoodIndex);
            } else
            {
                if (!RealmObject.isValid(object))
                    throw new IllegalArgumentException("'value' is not a valid managed object.");
                if (((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm())
                    throw new IllegalArgumentException("'value' belongs to a different Realm.");
                row.getTable().setLink(columnInfo.neighborhoodIndex, row.getIndex(), ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex(), true);
            }
        } else
        {
            proxyState.getSharedRealm().checkIfValid();
            if (value == null)
            {
                proxyState.getTableView().nullifyLink(columnInfo.neighborhoodIndex);
            } else
            {
                if (!RealmObject.isManaged(value) || !RealmObject.isValid(value))
                    throw new IllegalArgumentException("'value' is not a valid managed object.");
                if (((RealmObjectProxy)value).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm())
                    throw new IllegalArgumentException("'value' belongs to a different Realm.");
                proxyState.getTableView().setLink(columnInfo.neighborhoodIndex, ((RealmObjectProxy)value).realmGet$proxyState().getTableView().getIndex());
            }
        }
    }

    /**
     * After checking that the Realm is usable, returns a RealmList that wraps the live link list
     * of the bound row. The wrapper is built once and cached in aroundList, so repeated calls
     * return the same instance and changes to it write straight to the row.
     */
    @Override
    public RealmList<UserPlace> realmGet$around()
    {
        if (proxyState == null)
            initProxy();
        proxyState.getSharedRealm().checkIfValid();
        if (aroundList != null)
        {
            return aroundList;
        } else
        {
            Class clazz = com.torvevan.user.model.realm.UserPlace.class;
            LinkView linkView = proxyState.getTableView().getLinkList(columnInfo.aroundIndex);
            aroundList = new RealmList(clazz, linkView, proxyState.getSharedRealm());
            return aroundList;
        }
    }

    /**
     * Replaces the entire around list. On the active path it returns early like the single-link
     * setters; otherwise it turns an unmanaged list into one whose unmanaged elements have been
     * copied in. For example, with [managed A, unmanaged B] the new list becomes [A, copy of B],
     * and the links are then rebuilt in that order.
     */
    @Override
    public void realmSet$around(RealmList<UserPlace> value)
    {
        if (proxyState == null)
            initProxy();
        if (proxyState.isActive())
        {
            if (!proxyState.isDeferred() || proxyState.getFieldNames().contains("around"))
                return;
            if (value != null && !value.isManaged())
            {
                Realm realm = (Realm)proxyState.getSharedRealm();
                RealmList managedList = new RealmList();
                UserPlace item;
                // The add sits in the loop's update clause, so it also runs after continue.
                // Managed and null elements keep their positions, and only unmanaged elements are
                // replaced by their copies.
                for (Iterator iterator = value.iterator(); iterator.hasNext(); managedList.add(item))
                {
                    item = (UserPlace)iterator.next();
                    if (item == null || RealmObject.isManaged(item))
                        continue;
                    item = realm.copyToRealm(item);
                }

                value = managedList;
            }
        }
        // The row's existing links are cleared before any element is checked. A null value
        // therefore leaves an empty list, and the old contents are gone even if an element is
        // later rejected.
        proxyState.getSharedRealm().checkIfValid();
        LinkView linkView = proxyState.getTableView().getLinkList(columnInfo.aroundIndex);
        linkView.clear();
        if (value != null)
        {
            UserPlace item;
            // linkView.add runs in the update clause, only after both checks on the current element
            // have passed. If a later element fails a check, the earlier elements have already
            // been handed to linkView when the exception is thrown.
            for (Iterator iterator = value.iterator(); iterator.hasNext(); linkView.add(((RealmObjectProxy)item).realmGet$proxyState().getTableView().getIndex()))
            {
                item = (UserPlace)iterator.next();
                if (!RealmObject.isManaged(item) || !RealmObject.isValid(item))
                    throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
                if (((RealmObjectProxy)item).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm())
                    throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }

        }
    }

    /**
     * Same lazy, cached wrapper as realmGet$around, built over the neighborhoods link list and
     * kept in neighborhoodsList.
     */
    @Override
    public RealmList<UserPlace> realmGet$neighborhoods()
    {
        if (proxyState == null)
            initProxy();
        proxyState.getSharedRealm().checkIfValid();
        if (neighborhoodsList != null)
        {
            return neighborhoodsList;
        } else
        {
            Class clazz = com.torvevan.user.model.realm.UserPlace.class;
            LinkView linkView = proxyState.getTableView().getLinkList(columnInfo.neighborhoodsIndex);
            neighborhoodsList = new RealmList(clazz, linkView, proxyState.getSharedRealm());
            return neighborhoodsList;
        }
    }

    /**
     * Same replace-the-whole-list logic as realmSet$around, applied to the neighborhoods column
     * and field name.
     */
    @Override
    public void realmSet$neighborhoods(RealmList<UserPlace> value)
    {
        if (proxyState == null)
            initProxy();
        if (proxyState.isActive())
        {
            if (!proxyState.isDeferred() || proxyState.getFieldNames().contains("neighborhoods"))
                return;
            if (value != null && !value.isManaged())
            {
                Realm realm = (Realm)proxyState.getSharedRealm();
                RealmList managedList = new RealmList();
                UserPlace item;
                // Same loop shape as for around: continue still reaches the append in the update
                // clause, so every element, copied or not, ends up in managedList in its original
                // position.
                for (Iterator iterator = value.iterator(); iterator.hasNext(); managedList.add(item))
                {
                    item = (UserPlace)iterator.next();
                    if (item == null || RealmObject.isManaged(item))
                        continue;
                    item = realm.copyToRealm(item);
                }

                value = managedList;
            }
        }
        // As for around, the old links are removed before value is checked, so a null value
        // results in an empty list.
        proxyState.getSharedRealm().checkIfValid();
        LinkView linkView = proxyState.getTableView().getLinkList(columnInfo.neighborhoodsIndex);
        linkView.clear();
        if (value != null)
        {
            UserPlace item;
            // As for around, each element reaches linkView.add only after passing both checks, and a
            // failure part-way leaves the earlier elements already handed over.
            for (Iterator iterator = value.iterator(); iterator.hasNext(); linkView.add(((RealmObjectProxy)item).realmGet$proxyState().getTableView().getIndex()))
            {
                item = (UserPlace)iterator.next();
                if (!RealmObject.isManaged(item) || !RealmObject.isValid(item))
                    throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
                if (((RealmObjectProxy)item).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm())
                    throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }

        }
    }

    /**
     * Returns the existing CurrentLocations schema if there is one; otherwise it builds one with
     * five properties in column order. The UserPlace schema is created on demand before each link
     * property that refers to it. After the first check creates it, the later checks find it
     * present and skip creation.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema)
    {
        RealmObjectSchema realmObjectSchema;
        if (!realmSchema.contains("CurrentLocations"))
        {
            realmObjectSchema = realmSchema.create("CurrentLocations");
            // primaryKey is added first as a STRING property, and every link property after it is
            // tied to the UserPlace schema.
            realmObjectSchema.add(new Property("primaryKey", RealmFieldType.STRING, true, true, false));
            if (!realmSchema.contains("UserPlace"))
                UserPlaceRealmProxy.createObjectSchema(realmSchema);
            realmObjectSchema.add(new Property("city", RealmFieldType.OBJECT, realmSchema.get("UserPlace")));
            if (!realmSchema.contains("UserPlace"))
                UserPlaceRealmProxy.createObjectSchema(realmSchema);
            realmObjectSchema.add(new Property("neighborhood", RealmFieldType.OBJECT, realmSchema.get("UserPlace")));
            if (!realmSchema.contains("UserPlace"))
                UserPlaceRealmProxy.createObjectSchema(realmSchema);
            realmObjectSchema.add(new Property("around", RealmFieldType.LIST, realmSchema.get("UserPlace")));
            if (!realmSchema.contains("UserPlace"))
                UserPlaceRealmProxy.createObjectSchema(realmSchema);
            realmObjectSchema.add(new Property("neighborhoods", RealmFieldType.LIST, realmSchema.get("UserPlace")));
        } else
        {
            realmObjectSchema = realmSchema.get("CurrentLocations");
        }
        return realmObjectSchema;
    }

    /**
     * Builds the table only if it is missing. getTable is called while the table is absent, and
     * the columns are then added to it in FIELD_NAMES order. If the table already exists, it is
     * returned without any check of its columns; validateTable does that checking.
     */
    public static Table createTable(SharedRealm sharedRealm)
    {
        Table table;
        if (!sharedRealm.hasTable("class_CurrentLocations"))
        {
            table = sharedRealm.getTable("class_CurrentLocations");
            // The true argument is the third parameter of addColumn for the string key column.
            // validateTable later requires this column to be nullable.
            table.addColumn(RealmFieldType.STRING, "primaryKey", true);
            if (!sharedRealm.hasTable("class_UserPlace"))
                UserPlaceRealmProxy.createTable(sharedRealm);
            table.addColumnLink(RealmFieldType.OBJECT, "city", sharedRealm.getTable("class_UserPlace"));
            if (!sharedRealm.hasTable("class_UserPlace"))
                UserPlaceRealmProxy.createTable(sharedRealm);
            table.addColumnLink(RealmFieldType.OBJECT, "neighborhood", sharedRealm.getTable("class_UserPlace"));
            if (!sharedRealm.hasTable("class_UserPlace"))
                UserPlaceRealmProxy.createTable(sharedRealm);
            table.addColumnLink(RealmFieldType.LIST, "around", sharedRealm.getTable("class_UserPlace"));
            if (!sharedRealm.hasTable("class_UserPlace"))
                UserPlaceRealmProxy.createTable(sharedRealm);
            table.addColumnLink(RealmFieldType.LIST, "neighborhoods", sharedRealm.getTable("class_UserPlace"));
            // The search index and the primary key are set only after every column exists.
            // validateTable rejects a table that lacks either of them.
            table.addSearchIndex(table.getColumnIndex("primaryKey"));
            table.setPrimaryKey("primaryKey");
        } else
        {
            table = sharedRealm.getTable("class_CurrentLocations");
        }
        return table;
    }

    /**
     * Compares an existing table with the expected layout and returns a ColumnInfo built from it.
     * Any mismatch throws RealmMigrationNeededException carrying the Realm path. The checks run in
     * a fixed order: table present, column count, primary key, then each field's presence, type
     * and link target. Only the first failure is reported.
     */
    public static ColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns)
    {
        if (!sharedRealm.hasTable("class_CurrentLocations"))
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'CurrentLocations' class is missing from the schema for this Realm.");
        Table table = sharedRealm.getTable("class_CurrentLocations");
        long columnCount = table.getColumnCount();
        // Fewer than five columns always fails. More than five fails unless allowExtraColumns is true; then the
        // count is only logged and validation goes on with the extra columns in place.
        if (columnCount != 5L)
            if (columnCount < 5L)
                throw new RealmMigrationNeededException(sharedRealm.getPath(), (new StringBuilder()).append("Field count is less than expected - expected 5 but was ").append(columnCount).toString());
            else
            if (!allowExtraColumns)
                throw new RealmMigrationNeededException(sharedRealm.getPath(), (new StringBuilder()).append("Field count is more than expected - expected 5 but was ").append(columnCount).toString());
            else
                RealmLog.debug("Field count is more than expected - expected 5 but was %1$d", new Object[] {
                    Long.valueOf(columnCount)
                });
        // Name-to-type map covering every column, including any extra columns that
        // allowExtraColumns let through, so the field checks below look fields up by name rather
        // than by position.
        HashMap columnTypes = new HashMap();
        for (long i = 0L; i < columnCount; i++)
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));

        // Built before the field checks, so its name lookups must succeed even for a table that
        // the checks below will still reject.
        ColumnInfo currentLocationsColumnInfo = new ColumnInfo(sharedRealm.getPath(), table);
        // The primary key must exist, must be the primaryKey column, must be a STRING, must be
        // nullable and must carry a search index. These checks mirror what createTable sets up.
        if (!table.hasPrimaryKey())
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'primaryKey' in existing Realm file. @PrimaryKey was added.");
        if (table.getPrimaryKey() != currentLocationsColumnInfo.primaryKeyIndex)
            throw new RealmMigrationNeededException(sharedRealm.getPath(), (new StringBuilder()).append("Primary Key annotation definition was changed, from field ").append(table.getColumnName(table.getPrimaryKey())).append(" to field primaryKey").toString());
        if (!columnTypes.containsKey("primaryKey"))
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'primaryKey' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        if (columnTypes.get("primaryKey") != RealmFieldType.STRING)
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'primaryKey' in existing Realm file.");
        if (!table.isColumnNullable(currentLocationsColumnInfo.primaryKeyIndex))
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "@PrimaryKey field 'primaryKey' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        if (!table.hasSearchIndex(table.getColumnIndex("primaryKey")))
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'primaryKey' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        if (!columnTypes.containsKey("city"))
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'city' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        if (columnTypes.get("city") != RealmFieldType.OBJECT)
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'UserPlace' for field 'city'");
        // Each link column must point to a UserPlace table with the same schema. The table is
        // looked up again for each of the four link fields.
        if (!sharedRealm.hasTable("class_UserPlace"))
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_UserPlace' for field 'city'");
        Table cityTable = sharedRealm.getTable("class_UserPlace");
        if (!table.getLinkTarget(currentLocationsColumnInfo.cityIndex).hasSameSchema(cityTable))
            throw new RealmMigrationNeededException(sharedRealm.getPath(), (new StringBuilder()).append("Invalid RealmObject for field 'city': '").append(table.getLinkTarget(currentLocationsColumnInfo.cityIndex).getName()).append("' expected - was '").append(cityTable.getName()).append("'").toString());
        if (!columnTypes.containsKey("neighborhood"))
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'neighborhood' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        if (columnTypes.get("neighborhood") != RealmFieldType.OBJECT)
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'UserPlace' for field 'neighborhood'");
        if (!sharedRealm.hasTable("class_UserPlace"))
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_UserPlace' for field 'neighborhood'");
        Table neighborhoodTable = sharedRealm.getTable("class_UserPlace");
        if (!table.getLinkTarget(currentLocationsColumnInfo.neighborhoodIndex).hasSameSchema(neighborhoodTable))
            throw new RealmMigrationNeededException(sharedRealm.getPath(), (new StringBuilder()).append("Invalid RealmObject for field 'neighborhood': '").append(table.getLinkTarget(currentLocationsColumnInfo.neighborhoodIndex).getName()).append("' expected - was '").append(neighborhoodTable.getName()).append("'").toString());
        if (!columnTypes.containsKey("around"))
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'around'");
        if (columnTypes.get("around") != RealmFieldType.LIST)
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'UserPlace' for field 'around'");
        if (!sharedRealm.hasTable("class_UserPlace"))
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_UserPlace' for field 'around'");
        Table aroundTable = sharedRealm.getTable("class_UserPlace");
        if (!table.getLinkTarget(currentLocationsColumnInfo.aroundIndex).hasSameSchema(aroundTable))
            throw new RealmMigrationNeededException(sharedRealm.getPath(), (new StringBuilder()).append("Invalid RealmList type for field 'around': '").append(table.getLinkTarget(currentLocationsColumnInfo.aroundIndex).getName()).append("' expected - was '").append(aroundTable.getName()).append("'").toString());
        if (!columnTypes.containsKey("neighborhoods"))
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'neighborhoods'");
        if (columnTypes.get("neighborhoods") != RealmFieldType.LIST)
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'UserPlace' for field 'neighborhoods'");
        if (!sharedRealm.hasTable("class_UserPlace"))
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_UserPlace' for field 'neighborhoods'");
        Table neighborhoodsTable = sharedRealm.getTable("class_UserPlace");
        if (!table.getLinkTarget(currentLocationsColumnInfo.neighborhoodsIndex).hasSameSchema(neighborhoodsTable))
            throw new RealmMigrationNeededException(sharedRealm.getPath(), (new StringBuilder()).append("Invalid RealmList type for field 'neighborhoods': '").append(table.getLinkTarget(currentLocationsColumnInfo.neighborhoodsIndex).getName()).append("' expected - was '").append(neighborhoodsTable.getName()).append("'").toString());
        else
            return currentLocationsColumnInfo;
    }

    /**
     * Internal table name: the model name with the class_ prefix, the same name that createTable
     * and validateTable use.
     */
    public static String getTableName()
    {
        return "class_CurrentLocations";
    }

    /**
     * Returns a managed CurrentLocations for object. An object from a Realm on another thread is
     * rejected first. One already managed at this Realm's path comes back unchanged, and a source
     * already in cache returns its earlier result. Otherwise, with update true, an existing row is
     * found by primary key and overwritten by updateCopy; with no match, or with update false,
     * copy creates a new row.
     */
    public static CurrentLocations copyOrUpdate(Realm realm, CurrentLocations object, boolean update, Map<RealmModel, RealmObjectProxy> cache)
    {
        if (object instanceof RealmObjectProxy)
        {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            // threadId is compared only when the object has a SharedRealm. An unmanaged proxy with
            // no SharedRealm passes this check.
            if (proxy.realmGet$proxyState().getSharedRealm() != null && proxy.realmGet$proxyState().getSharedRealm().threadId != realm.threadId)
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy)
        {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            // An object already managed by a Realm at this path is returned unchanged; nothing is
            // copied and cache is not touched.
            if (proxy.realmGet$proxyState().getSharedRealm() != null && proxy.realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath()))
                return object;
        }
        BaseRealm.RealmObjectContext threadContext = (BaseRealm.RealmObjectContext)BaseRealm.objectContext.get();
        // cache holds sources already handled in this operation. A hit returns the earlier result,
        // so an object reached twice is copied only once.
        RealmObjectProxy cached = cache.get(object);
        if (cached != null)
            return (CurrentLocations)cached;
        CurrentLocationsRealmProxy realmObject = null;
        // Starts out equal to update and is turned off when no row holds the key. For example,
        // update true with key "a" and no such row goes to copy, while update true with a matching
        // row goes to updateCopy.
        boolean canUpdate = update;
        if (update)
        {
            Table table = realm.getTable(CurrentLocations.class);
            long pkColumnIndex = table.getPrimaryKey();
            String primaryKeyValue = ((ModelAccessor)object).realmGet$primaryKey();
            long rowIndex;
            // A null key is looked up with findFirstNull, so at most one row with a null key can
            // ever match.
            if (primaryKeyValue == null)
                rowIndex = table.findFirstNull(pkColumnIndex);
            else
                rowIndex = table.findFirstString(pkColumnIndex, primaryKeyValue);
            // -1 means no row holds the key. The call then falls back to copy, still passing the
            // caller's update, so nested UserPlace objects are still merged by primary key.
            if (rowIndex != -1L)
            {
                try
                {
                    // The proxy constructor takes its row, Realm and column info from threadContext, so threadContext
                    // must be set just before new. The finally clears it even if construction
                    // throws, so a later construction cannot pick up this row.
                    threadContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(CurrentLocations.class), false, Collections.emptyList());
                    realmObject = new CurrentLocationsRealmProxy();
                    // The proxy is put in cache before updateCopy runs, so a nested reference back
                    // to this source resolves to the same proxy instead of recursing again.
                    cache.put(object, realmObject);
                }
                finally
                {
                    threadContext.clear();
                }
            } else
            {
                canUpdate = false;
            }
        }
        if (canUpdate)
            return updateCopy(realm, realmObject, object, cache);
        else
            return copy(realm, object, update, cache);
    }

    /**
     * Creates a new row carrying the source's primary key and fills its links and lists from the
     * source. The source is mapped to the new object in cache before any child is visited, so
     * cycles end at a cache hit. Nested places come from cache or from
     * UserPlaceRealmProxy.copyOrUpdate using the caller's update flag.
     */
    public static CurrentLocations copy(Realm realm, CurrentLocations newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache)
    {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null)
            return (CurrentLocations)cachedRealmObject;
        // The primary key is passed at creation time because realmSet$primaryKey never writes a
        // value.
        CurrentLocations realmObject = realm.createObjectInternal(CurrentLocations.class, ((ModelAccessor)newObject).realmGet$primaryKey(), false, Collections.emptyList());
        cache.put(newObject, (RealmObjectProxy)realmObject);
        // A null city on the source explicitly sets a null link, so the new row never inherits a
        // link from anywhere else.
        UserPlace userPlaceObj = ((ModelAccessor)newObject).realmGet$city();
        if (userPlaceObj != null)
        {
            UserPlace cachecity = (UserPlace)cache.get(userPlaceObj);
            if (cachecity != null)
                ((ModelAccessor)realmObject).realmSet$city(cachecity);
            else
                ((ModelAccessor)realmObject).realmSet$city(UserPlaceRealmProxy.copyOrUpdate(realm, userPlaceObj, update, cache));
        } else
        {
            ((ModelAccessor)realmObject).realmSet$city(null);
        }
        userPlaceObj = ((ModelAccessor)newObject).realmGet$neighborhood();
        if (userPlaceObj != null)
        {
            UserPlace cacheneighborhood = (UserPlace)cache.get(userPlaceObj);
            if (cacheneighborhood != null)
                ((ModelAccessor)realmObject).realmSet$neighborhood(cacheneighborhood);
            else
                ((ModelAccessor)realmObject).realmSet$neighborhood(UserPlaceRealmProxy.copyOrUpdate(realm, userPlaceObj, update, cache));
        } else
        {
            ((ModelAccessor)realmObject).realmSet$neighborhood(null);
        }
        // List elements are appended in source order, with each one resolved through cache first.
        // The same place listed twice yields two links to a single row. A null source list leaves
        // the new row's list empty.
        RealmList<UserPlace> sourceAround = ((ModelAccessor)newObject).realmGet$around();
        if (sourceAround != null)
        {
            RealmList<UserPlace> targetAround = ((ModelAccessor)realmObject).realmGet$around();
            for (int i = 0; i < sourceAround.size(); i++)
            {
                UserPlace cachearound = (UserPlace)cache.get(sourceAround.get(i));
                if (cachearound != null)
                    targetAround.add(cachearound);
                else
                    targetAround.add(UserPlaceRealmProxy.copyOrUpdate(realm, sourceAround.get(i), update, cache));
            }
        }
        RealmList<UserPlace> sourceNeighborhoods = ((ModelAccessor)newObject).realmGet$neighborhoods();
        if (sourceNeighborhoods != null)
        {
            RealmList<UserPlace> targetNeighborhoods = ((ModelAccessor)realmObject).realmGet$neighborhoods();
            for (int j = 0; j < sourceNeighborhoods.size(); j++)
            {
                UserPlace cacheneighborhoods = (UserPlace)cache.get(sourceNeighborhoods.get(j));
                if (cacheneighborhoods != null)
                    targetNeighborhoods.add(cacheneighborhoods);
                else
                    targetNeighborhoods.add(UserPlaceRealmProxy.copyOrUpdate(realm, sourceNeighborhoods.get(j), update, cache));
            }

        }
        return realmObject;
    }

    /**
     * Writes object through native table calls without creating a proxy and returns its row index.
     * A missing key gets a new row. Links are set only for non-null values, and lists are only
     * appended to, with nested places written through UserPlaceRealmProxy.insert. Each nested
     * place is written once per cache, so later references reuse its row index.
     */
    public static long insert(Realm realm, CurrentLocations object, Map<RealmModel, Long> cache)
    {
        long returnedRowIndex;
        // Only objects not already managed by a Realm at this path are written. A managed one just
        // returns its own row index, and cache is left unchanged.
        if (!(object instanceof RealmObjectProxy) || ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() == null || !((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath()))
        {
            Table table = realm.getTable(CurrentLocations.class);
            long tableNativePtr = table.getNativeTablePointer();
            ColumnInfo currentLocationsColumnInfo = (ColumnInfo)realm.schema.getColumnInfo(CurrentLocations.class);
            long pkColumnIndex = table.getPrimaryKey();
            // A null key searches for a row whose key is null. -1 means there is no such row, and
            // then a fresh row carrying the key is added.
            String primaryKeyValue = ((ModelAccessor)object).realmGet$primaryKey();
            long rowIndex;
            if (primaryKeyValue == null)
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            else
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            if (rowIndex == -1L)
                rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
            else
                // a row with this primary key already exists
                Table.throwDuplicatePrimaryKeyException((Object)primaryKeyValue);
            // Recorded in cache before the links are walked, so a nested path that leads back to
            // this object reuses this row index.
            cache.put(object, Long.valueOf(rowIndex));
            UserPlace userPlaceObj = ((ModelAccessor)object).realmGet$city();
            if (userPlaceObj != null)
            {
                // A UserPlace already in cache is linked to its existing row. One object used both
                // as city and in around thus gets a single row and two links.
                Long cachecity = cache.get(userPlaceObj);
                if (cachecity == null)
                    cachecity = Long.valueOf(UserPlaceRealmProxy.insert(realm, userPlaceObj, cache));
                Table.nativeSetLink(tableNativePtr, currentLocationsColumnInfo.cityIndex, rowIndex, cachecity.longValue(), false);
            }
            userPlaceObj = ((ModelAccessor)object).realmGet$neighborhood();
            if (userPlaceObj != null)
            {
                Long cacheneighborhood = cache.get(userPlaceObj);
                if (cacheneighborhood == null)
                    cacheneighborhood = Long.valueOf(UserPlaceRealmProxy.insert(realm, userPlaceObj, cache));
                Table.nativeSetLink(tableNativePtr, currentLocationsColumnInfo.neighborhoodIndex, rowIndex, cacheneighborhood.longValue(), false);
            }
            // The native link view is fetched once per list and items are appended in iteration
            // order. A null list leaves the link list as it was.
            RealmList<UserPlace> aroundItems = ((ModelAccessor)object).realmGet$around();
            if (aroundItems != null)
            {
                long linkView = Table.nativeGetLinkView(tableNativePtr, currentLocationsColumnInfo.aroundIndex, rowIndex);
                for (Iterator<UserPlace> aroundIterator = aroundItems.iterator(); aroundIterator.hasNext();)
                {
                    UserPlace aroundItem = aroundIterator.next();
                    Long cacheItemIndexaround = cache.get(aroundItem);
                    if (cacheItemIndexaround == null)
                        cacheItemIndexaround = Long.valueOf(UserPlaceRealmProxy.insert(realm, aroundItem, cache));
                    LinkView.nativeAdd(linkView, cacheItemIndexaround.longValue());
                }
            }
            RealmList<UserPlace> neighborhoodItems = ((ModelAccessor)object).realmGet$neighborhoods();
            if (neighborhoodItems != null)
            {
                long linkView = Table.nativeGetLinkView(tableNativePtr, currentLocationsColumnInfo.neighborhoodsIndex, rowIndex);
                for (Iterator<UserPlace> neighborhoodsIterator = neighborhoodItems.iterator(); neighborhoodsIterator.hasNext();)
                {
                    UserPlace neighborhoodsItem = neighborhoodsIterator.next();
                    Long cacheItemIndexneighborhoods = cache.get(neighborhoodsItem);
                    if (cacheItemIndexneighborhoods == null)
                        cacheItemIndexneighborhoods = Long.valueOf(UserPlaceRealmProxy.insert(realm, neighborhoodsItem, cache));
                    LinkView.nativeAdd(linkView, cacheItemIndexneighborhoods.longValue());
                }
            }
            returnedRowIndex = rowIndex;
        } else
        {
            // For an object managed at this path, nothing is written and cache is not updated;
            // only the row index is returned.
            returnedRowIndex = ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex();
        }
        return returnedRowIndex;
    }

    /**
     * Like insert, except that an existing row with the same key is reused and overwritten instead
     * of being treated as a duplicate. Null links are cleared and both lists are emptied before
     * being refilled, so the row ends up matching the source. For example, a stored around list of
     * 3 items with a null source around ends with 0 links. Nested places go through
     * UserPlaceRealmProxy.insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, CurrentLocations object, Map<RealmModel, Long> cache)
    {
        long returnedRowIndex;
        if (!(object instanceof RealmObjectProxy) || ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() == null || !((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath()))
        {
            Table table = realm.getTable(CurrentLocations.class);
            long tableNativePtr = table.getNativeTablePointer();
            ColumnInfo currentLocationsColumnInfo = (ColumnInfo)realm.schema.getColumnInfo(CurrentLocations.class);
            long pkColumnIndex = table.getPrimaryKey();
            String primaryKeyValue = ((ModelAccessor)object).realmGet$primaryKey();
            long rowIndex;
            if (primaryKeyValue == null)
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            else
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            // With no matching row a new one is added; otherwise the found rowIndex is reused as
            // it is.
            if (rowIndex == -1L)
                rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
            cache.put(object, Long.valueOf(rowIndex));
            UserPlace userPlaceObj = ((ModelAccessor)object).realmGet$city();
            if (userPlaceObj != null)
            {
                Long cachecity = cache.get(userPlaceObj);
                if (cachecity == null)
                    cachecity = Long.valueOf(UserPlaceRealmProxy.insertOrUpdate(realm, userPlaceObj, cache));
                Table.nativeSetLink(tableNativePtr, currentLocationsColumnInfo.cityIndex, rowIndex, cachecity.longValue(), false);
            } else
            {
                // Unlike insert, a null source link actively removes any link the reused row had.
                Table.nativeNullifyLink(tableNativePtr, currentLocationsColumnInfo.cityIndex, rowIndex);
            }
            userPlaceObj = ((ModelAccessor)object).realmGet$neighborhood();
            if (userPlaceObj != null)
            {
                Long cacheneighborhood = cache.get(userPlaceObj);
                if (cacheneighborhood == null)
                    cacheneighborhood = Long.valueOf(UserPlaceRealmProxy.insertOrUpdate(realm, userPlaceObj, cache));
                Table.nativeSetLink(tableNativePtr, currentLocationsColumnInfo.neighborhoodIndex, rowIndex, cacheneighborhood.longValue(), false);
            } else
            {
                Table.nativeNullifyLink(tableNativePtr, currentLocationsColumnInfo.neighborhoodIndex, rowIndex);
            }
            // The list is cleared before the null check, so a null source list also leaves the row
            // with no links.
            long aroundView = Table.nativeGetLinkView(tableNativePtr, currentLocationsColumnInfo.aroundIndex, rowIndex);
            LinkView.nativeClear(aroundView);
            RealmList<UserPlace> aroundItems = ((ModelAccessor)object).realmGet$around();
            if (aroundItems != null)
            {
                for (Iterator<UserPlace> aroundIterator = aroundItems.iterator(); aroundIterator.hasNext();)
                {
                    UserPlace aroundItem = aroundIterator.next();
                    Long cacheItemIndexaround = cache.get(aroundItem);
                    if (cacheItemIndexaround == null)
                        cacheItemIndexaround = Long.valueOf(UserPlaceRealmProxy.insertOrUpdate(realm, aroundItem, cache));
                    LinkView.nativeAdd(aroundView, cacheItemIndexaround.longValue());
                }

            }
            long neighborhoodsView = Table.nativeGetLinkView(tableNativePtr, currentLocationsColumnInfo.neighborhoodsIndex, rowIndex);
            LinkView.nativeClear(neighborhoodsView);
            RealmList<UserPlace> neighborhoodItems = ((ModelAccessor)object).realmGet$neighborhoods();
            if (neighborhoodItems != null)
            {
                for (Iterator<UserPlace> neighborhoodsIterator = neighborhoodItems.iterator(); neighborhoodsIterator.hasNext();)
                {
                    UserPlace neighborhoodsItem = neighborhoodsIterator.next();
                    Long cacheItemIndexneighborhoods = cache.get(neighborhoodsItem);
                    if (cacheItemIndexneighborhoods == null)
                        cacheItemIndexneighborhoods = Long.valueOf(UserPlaceRealmProxy.insertOrUpdate(realm, neighborhoodsItem, cache));
                    LinkView.nativeAdd(neighborhoodsView, cacheItemIndexneighborhoods.longValue());
                }
            }
            returnedRowIndex = rowIndex;
        } else
        {
            returnedRowIndex = ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex();
        }
        return returnedRowIndex;
    }

    /**
     * Writes several objects using one lookup of the table pointer, column info and primary key
     * column. Each object is handled like insertOrUpdate: the row is reused or added by key, links
     * are set or cleared, and lists are cleared and refilled, with nested places written through
     * UserPlaceRealmProxy.insertOrUpdate. Every element must be a CurrentLocations, or the cast
     * throws.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache)
    {
        Table table = realm.getTable(CurrentLocations.class);
        long tableNativePtr = table.getNativeTablePointer();
        ColumnInfo currentLocationsColumnInfo = (ColumnInfo)realm.schema.getColumnInfo(CurrentLocations.class);
        long pkColumnIndex = table.getPrimaryKey();
        while (objects.hasNext())
        {
            CurrentLocations object = (CurrentLocations)objects.next();
            // Objects already in cache are skipped, including a repeat of an element earlier in the
            // same iterator.
            if (!cache.containsKey(object))
            {
                if (object instanceof RealmObjectProxy)
                {
                    RealmObjectProxy proxy = (RealmObjectProxy)object;
                    if (proxy.realmGet$proxyState().getSharedRealm() != null && proxy.realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath()))
                    {
                        // A managed object at this path is only mapped to its existing row index,
                        // and nothing is written for it.
                        cache.put(object, Long.valueOf(proxy.realmGet$proxyState().getTableView().getIndex()));
                        continue;
                    }
                }
                String primaryKeyValue = ((ModelAccessor)object).realmGet$primaryKey();
                long rowIndex;
                if (primaryKeyValue == null)
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                else
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                if (rowIndex == -1L)
                    rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
                // The cache entry is made before the links, as in insertOrUpdate, so back
                // references find this row.
                cache.put(object, Long.valueOf(rowIndex));
                UserPlace userPlaceObj = ((ModelAccessor)object).realmGet$city();
                if (userPlaceObj != null)
                {
                    Long cachecity = cache.get(userPlaceObj);
                    if (cachecity == null)
                        cachecity = Long.valueOf(UserPlaceRealmProxy.insertOrUpdate(realm, userPlaceObj, cache));
                    Table.nativeSetLink(tableNativePtr, currentLocationsColumnInfo.cityIndex, rowIndex, cachecity.longValue(), false);
                } else
                {
                    Table.nativeNullifyLink(tableNativePtr, currentLocationsColumnInfo.cityIndex, rowIndex);
                }
                userPlaceObj = ((ModelAccessor)object).realmGet$neighborhood();
                if (userPlaceObj != null)
                {
                    Long cacheneighborhood = cache.get(userPlaceObj);
                    if (cacheneighborhood == null)
                        cacheneighborhood = Long.valueOf(UserPlaceRealmProxy.insertOrUpdate(realm, userPlaceObj, cache));
                    Table.nativeSetLink(tableNativePtr, currentLocationsColumnInfo.neighborhoodIndex, rowIndex, cacheneighborhood.longValue(), false);
                } else
                {
                    Table.nativeNullifyLink(tableNativePtr, currentLocationsColumnInfo.neighborhoodIndex, rowIndex);
                }
                long aroundView = Table.nativeGetLinkView(tableNativePtr, currentLocationsColumnInfo.aroundIndex, rowIndex);
                LinkView.nativeClear(aroundView);
                RealmList<UserPlace> aroundItems = ((ModelAccessor)object).realmGet$around();
                if (aroundItems != null)
                {
                    for (Iterator<UserPlace> aroundIterator = aroundItems.iterator(); aroundIterator.hasNext();)
                    {
                        UserPlace aroundItem = aroundIterator.next();
                        Long cacheItemIndexaround = cache.get(aroundItem);
                        if (cacheItemIndexaround == null)
                            cacheItemIndexaround = Long.valueOf(UserPlaceRealmProxy.insertOrUpdate(realm, aroundItem, cache));
                        LinkView.nativeAdd(aroundView, cacheItemIndexaround.longValue());
                    }
                }

                long neighborhoodsView = Table.nativeGetLinkView(tableNativePtr, currentLocationsColumnInfo.neighborhoodsIndex, rowIndex);
                LinkView.nativeClear(neighborhoodsView);
                RealmList<UserPlace> neighborhoodItems = ((ModelAccessor)object).realmGet$neighborhoods();
                if (neighborhoodItems != null)
                {
                    for (Iterator<UserPlace> neighborhoodsIterator = neighborhoodItems.iterator(); neighborhoodsIterator.hasNext();)
                    {
                        UserPlace neighborhoodsItem = neighborhoodsIterator.next();
                        Long cacheItemIndexneighborhoods = cache.get(neighborhoodsItem);
                        if (cacheItemIndexneighborhoods == null)
                            cacheItemIndexneighborhoods = Long.valueOf(UserPlaceRealmProxy.insertOrUpdate(realm, neighborhoodsItem, cache));
                        LinkView.nativeAdd(neighborhoodsView, cacheItemIndexneighborhoods.longValue());
                    }

                }
            }
        }
    }

    public static CurrentLocations createDetachedCopy(CurrentLocations realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache)
    {
        CurrentLocations unmanagedObject;
        // currentDepth is the current depth and maxDepth the maximum. Past maxDepth, or on null input, the result is null.
        // With maxDepth = 0 the root keeps its primary key, both links become null because their depth 1
        // is past 0, and both lists are set to null.
        if (currentDepth > maxDepth || realmObject == null)
        {
            unmanagedObject = null;
        } else
        {
            RealmObjectProxy.CacheData cacheEntry = cache.get(realmObject);
            if (cacheEntry != null)
            {
                // A cached copy made at this depth or shallower already holds at least as many
                // levels as requested, so it is returned as is. Otherwise it was filled from
                // deeper down, with fewer levels below it. The same instance is then refilled from
                // depth currentDepth and its minDepth lowered, so every holder of it sees the fuller copy.
                if (currentDepth >= cacheEntry.minDepth)
                    return (CurrentLocations)cacheEntry.object;
                unmanagedObject = (CurrentLocations)cacheEntry.object;
                cacheEntry.minDepth = currentDepth;
            } else
            {
                // A new unmanaged copy is registered with its depth before its fields are filled.
                // A cycle back to this object therefore gets the same instance, not a new copy.
                unmanagedObject = new CurrentLocations();
                cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
            }
            ((ModelAccessor)unmanagedObject).realmSet$primaryKey(((ModelAccessor)realmObject).realmGet$primaryKey());
            ((ModelAccessor)unmanagedObject).realmSet$city(UserPlaceRealmProxy.createDetachedCopy(((ModelAccessor)realmObject).realmGet$city(), currentDepth + 1, maxDepth, cache));
            ((ModelAccessor)unmanagedObject).realmSet$neighborhood(UserPlaceRealmProxy.createDetachedCopy(((ModelAccessor)realmObject).realmGet$neighborhood(), currentDepth + 1, maxDepth, cache));
            // At the maximum depth the list is set to null, not to an empty list. Above it, a new
            // list is attached and filled with copies made at depth currentDepth + 1.
            if (currentDepth == maxDepth)
            {
                ((ModelAccessor)unmanagedObject).realmSet$around(null);
            } else
            {
                // The list size is read once from the managed list. Each element is detached at
                // depth currentDepth + 1 and can itself come back null if that depth passes
                // maxDepth.
                RealmList<UserPlace> managedaroundList = ((ModelAccessor)realmObject).realmGet$around();
                RealmList unmanagedaroundList = new RealmList();
                ((ModelAccessor)unmanagedObject).realmSet$around(unmanagedaroundList);
                int nextDepth = currentDepth + 1;
                int size = managedaroundList.size();
                for (int i = 0; i < size; i++)
                    unmanagedaroundList.add(UserPlaceRealmProxy.createDetachedCopy(managedaroundList.get(i), nextDepth, maxDepth, cache));

            }
            if (currentDepth == maxDepth)
            {
                ((ModelAccessor)unmanagedObject).realmSet$neighborhoods(null);
            } else
            {
                RealmList<UserPlace> managedneighborhoodsList = ((ModelAccessor)realmObject).realmGet$neighborhoods();
                RealmList unmanagedneighborhoodsList = new RealmList();
                ((ModelAccessor)unmanagedObject).realmSet$neighborhoods(unmanagedneighborhoodsList);
                int nextDepth = currentDepth + 1;
                int size = managedneighborhoodsList.size();
                for (int i = 0; i < size; i++)
                    unmanagedneighborhoodsList.add(UserPlaceRealmProxy.createDetachedCopy(managedneighborhoodsList.get(i), nextDepth, maxDepth, cache));

            }
        }
        return unmanagedObject;
    }

    /**
     * realmObject is the managed target and newObject the source. Every field except
     * the primary key is overwritten from the source, and links that are null in the source are
     * set to null in the target.
     */
    static CurrentLocations updateCopy(Realm realm, CurrentLocations realmObject, CurrentLocations newObject, Map<RealmModel, RealmObjectProxy> cache)
    {
        // Every nested place is resolved through cache or through UserPlaceRealmProxy.copyOrUpdate
        // with update always true, whatever flag the original caller passed.
        UserPlace userPlaceObj = ((ModelAccessor)newObject).realmGet$city();
        if (userPlaceObj != null)
        {
            UserPlace cachecity = (UserPlace)cache.get(userPlaceObj);
            if (cachecity != null)
                ((ModelAccessor)realmObject).realmSet$city(cachecity);
            else
                ((ModelAccessor)realmObject).realmSet$city(UserPlaceRealmProxy.copyOrUpdate(realm, userPlaceObj, true, cache));
        } else
        {
            ((ModelAccessor)realmObject).realmSet$city(null);
        }
        userPlaceObj = ((ModelAccessor)newObject).realmGet$neighborhood();
        if (userPlaceObj != null)
        {
            UserPlace cacheneighborhood = (UserPlace)cache.get(userPlaceObj);
            if (cacheneighborhood != null)
                ((ModelAccessor)realmObject).realmSet$neighborhood(cacheneighborhood);
            else
                ((ModelAccessor)realmObject).realmSet$neighborhood(UserPlaceRealmProxy.copyOrUpdate(realm, userPlaceObj, true, cache));
        } else
        {
            ((ModelAccessor)realmObject).realmSet$neighborhood(null);
        }
        // The target list is cleared before the source is read. A null source list therefore
        // leaves the managed list empty, and a non-null one replaces it in source order.
        RealmList<UserPlace> sourceAround = ((ModelAccessor)newObject).realmGet$around();
        RealmList<UserPlace> targetAround = ((ModelAccessor)realmObject).realmGet$around();
        targetAround.clear();
        if (sourceAround != null)
        {
            for (int i = 0; i < sourceAround.size(); i++)
            {
                UserPlace cachearound = (UserPlace)cache.get(sourceAround.get(i));
                if (cachearound != null)
                    targetAround.add(cachearound);
                else
                    targetAround.add(UserPlaceRealmProxy.copyOrUpdate(realm, sourceAround.get(i), true, cache));
            }

        }
        RealmList<UserPlace> sourceNeighborhoods = ((ModelAccessor)newObject).realmGet$neighborhoods();
        RealmList<UserPlace> targetNeighborhoods = ((ModelAccessor)realmObject).realmGet$neighborhoods();
        targetNeighborhoods.clear();
        if (sourceNeighborhoods != null)
        {
            for (int j = 0; j < sourceNeighborhoods.size(); j++)
            {
                UserPlace cacheneighborhoods = (UserPlace)cache.get(sourceNeighborhoods.get(j));
                if (cacheneighborhoods != null)
                    targetNeighborhoods.add(cacheneighborhoods);
                else
                    targetNeighborhoods.add(UserPlaceRealmProxy.copyOrUpdate(realm, sourceNeighborhoods.get(j), true, cache));
            }

        }
        return realmObject;
    }

    /**
     * Gives a short summary of the bound row. Links show only as UserPlace or null, and lists show
     * only their sizes, for example CurrentLocations =
     * [{primaryKey:k},{city:null},{neighborhood:UserPlace},{around:RealmList<UserPlace>[2]},{neighborhoods:RealmList<UserPlace>[0]}].
     */
    @Override
    public String toString()
    {
        // An invalid object, such as one whose row was deleted, returns this fixed text before any
        // getter runs, because the getters would otherwise fail their validity checks.
        if (!RealmObject.isValid(this))
            return "Invalid object";
        StringBuilder stringBuilder = new StringBuilder("CurrentLocations = [");
        stringBuilder.append("{primaryKey:");
        String valueText;
        // The getter is called twice here, and each call validates the Realm and reads the row
        // again.
        if (realmGet$primaryKey() != null)
            valueText = realmGet$primaryKey();
        else
            valueText = "null";
        stringBuilder.append(valueText);
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{city:");
        if (realmGet$city() != null)
            valueText = "UserPlace";
        else
            valueText = "null";
        stringBuilder.append(valueText);
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{neighborhood:");
        if (realmGet$neighborhood() != null)
            valueText = "UserPlace";
        else
            valueText = "null";
        stringBuilder.append(valueText);
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{around:");
        stringBuilder.append((new StringBuilder()).append("RealmList<UserPlace>[").append(realmGet$around().size()).append("]").toString());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{neighborhoods:");
        stringBuilder.append((new StringBuilder()).append("RealmList<UserPlace>[").append(realmGet$neighborhoods().size()).append("]").toString());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the tracker as it is, without calling initProxy. The copy and insert helpers read
     * its SharedRealm and row to decide whether an object is already managed.
     */
    @Override
    public QueryResultTracker realmGet$proxyState()
    {
        return proxyState;
    }

    /**
     * Hashes the same three inputs that equals compares (Realm path, table name and row index), so
     * equal proxies get equal hashes. Null strings count as 0. Both the path and the index of the
     * row can change while the proxy is held.
     */
    @Override
    public int hashCode()
    {
        String realmName = proxyState.getSharedRealm().getPath();
        String tableName = proxyState.getTableView().getTable().getName();
        long rowIndex = proxyState.getTableView().getIndex();
        int result;
        if (realmName != null)
            result = realmName.hashCode();
        else
            result = 0;
        result = (result + 527) * 31;
        int tableNameHash;
        if (tableName != null)
            tableNameHash = tableName.hashCode();
        else
            tableNameHash = 0;
        // Worked example: with a null path and table name and row index 5, result = (0 + 527) * 31 =
        // 16337, and the result is 16337 * 31 + 5 = 506452. The xor folds the high 32 bits of the
        // index into the low ones before the int cast.
        return (tableNameHash + result) * 31 + (int)(rowIndex ^ rowIndex >>> 32);
    }

    /**
     * Equal only to another proxy of this exact class with the same Realm path, the same table
     * name and the same row index; two null names count as matching. A plain unmanaged
     * CurrentLocations is never equal to a proxy, because the getClass check fails.
     */
    @Override
    public boolean equals(Object o)
    {
        boolean isEqual = true;
        if (this == o)
        {
            isEqual = true;
        } else
        if (o == null || getClass() != o.getClass())
            isEqual = false;
        else
        {
            // The static type of o stays Object after this assignment, which is why the lines
            // below cast it again each time.
            o = (CurrentLocationsRealmProxy)o;
            String ownName = proxyState.getSharedRealm().getPath();
            String otherName = ((CurrentLocationsRealmProxy) (o)).proxyState.getSharedRealm().getPath();
            if (ownName != null)
            {
                if (!ownName.equals(otherName))
                    return false;
            } else
            if (otherName != null)
                return false;
            ownName = proxyState.getTableView().getTable().getName();
            otherName = ((CurrentLocationsRealmProxy) (o)).proxyState.getTableView().getTable().getName();
            if (ownName != null)
            {
                if (!ownName.equals(otherName))
                    return false;
            } else
            if (otherName != null)
                return false;
            return proxyState.getTableView().getIndex() == ((CurrentLocationsRealmProxy) (o)).proxyState.getTableView().getIndex();
        }
        return isEqual;
    }

}
