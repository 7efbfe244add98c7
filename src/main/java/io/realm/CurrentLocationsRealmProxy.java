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
 * A managed CurrentLocations bound to one table row; every accessor reads or writes that row
 * through proxyState. The static methods create, check, copy and insert objects of this type.
 */
public class CurrentLocationsRealmProxy extends CurrentLocations
    implements RealmObjectProxy, ModelAccessor {

    /**
     * Column index of each of the five fields, looked up by name. The same five names appear in
     * FIELD_NAMES, createTable, createRealmObjectSchema and validateTable, so adding or removing a
     * field means changing all of them.
     */
    static final class ColumnInfo extends io.realm.internal.ColumnInfo implements Cloneable {

        public long primaryKeyIndex;
        public long cityIndex;
        public long neighborhoodIndex;
        public long aroundIndex;
        public long neighborhoodsIndex;

        @Override
        public io.realm.internal.ColumnInfo copy()
        {
            return copyColumnInfo();
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return copyColumnInfo();
        }

        ColumnInfo(String str, Table table)
        {
            // The map gets the same five name-to-index pairs as the fields and is handed to
            // setColumnIndices.
            Map<String, Long> map = new HashMap(5);
            primaryKeyIndex = getValidColumnIndex(str, table, "CurrentLocations", "primaryKey");
            map.put("primaryKey", Long.valueOf(primaryKeyIndex));
            cityIndex = getValidColumnIndex(str, table, "CurrentLocations", "city");
            map.put("city", Long.valueOf(cityIndex));
            neighborhoodIndex = getValidColumnIndex(str, table, "CurrentLocations", "neighborhood");
            map.put("neighborhood", Long.valueOf(neighborhoodIndex));
            aroundIndex = getValidColumnIndex(str, table, "CurrentLocations", "around");
            map.put("around", Long.valueOf(aroundIndex));
            neighborhoodsIndex = getValidColumnIndex(str, table, "CurrentLocations", "neighborhoods");
            map.put("neighborhoods", Long.valueOf(neighborhoodsIndex));
            setIndicesMap(map);
        }

        @Override
        public final void copyColumnInfoFrom(io.realm.internal.ColumnInfo source)
        {
            // The cast is unchecked, so source must be this ColumnInfo type. All five indices and
            // the name map are taken from it.
            ColumnInfo sourceInfo = (ColumnInfo)source;
            primaryKeyIndex = sourceInfo.primaryKeyIndex;
            cityIndex = sourceInfo.cityIndex;
            neighborhoodIndex = sourceInfo.neighborhoodIndex;
            aroundIndex = sourceInfo.aroundIndex;
            neighborhoodsIndex = sourceInfo.neighborhoodsIndex;
            setIndicesMap(sourceInfo.getIndicesMap());
        }

        public final ColumnInfo copyColumnInfo()
        {
            return (ColumnInfo)super.copy();
        }
    }

    /**
     * Unmodifiable list of the five field names, in the order the columns are added.
     */
    private static final List<String> FIELD_NAMES;
    static
    {
        List<String> arrayList = new ArrayList();
        arrayList.add("primaryKey");
        arrayList.add("city");
        arrayList.add("neighborhood");
        arrayList.add("around");
        arrayList.add("neighborhoods");
        FIELD_NAMES = Collections.unmodifiableList(arrayList);
    }

    private ColumnInfo columnInfo;
    private QueryResultTracker<CurrentLocations> proxyState;
    private RealmList<UserPlace> aroundList;
    private RealmList<UserPlace> neighborhoodsList;

    CurrentLocationsRealmProxy()
    {
        // The superclass constructor may already have called an overridden accessor, which runs
        // initProxy; the check keeps the state from being built twice.
        if (proxyState == null)
            initProxy();
        proxyState.release();
    }

    private void initProxy()
    {
        // Row, Realm, column info, deferred flag and field names all come from the context that
        // copyOrUpdate sets just before constructing a proxy.
        BaseRealm.RealmObjectContext cd = (BaseRealm.RealmObjectContext)BaseRealm.objectContext.get();
        columnInfo = (ColumnInfo)cd.getColumnInfo();
        proxyState = new QueryResultTracker<CurrentLocations>(CurrentLocations.class, this);
        proxyState.setSharedRealm(cd.getRealm());
        proxyState.setTableView(cd.getRow());
        proxyState.setDeferred(cd.getAcceptDefaultValue());
        proxyState.setFieldNames(cd.getExcludeFields());
    }

    @Override
    public String realmGet$primaryKey()
    {
        if (proxyState == null)
            initProxy();
        proxyState.getSharedRealm().checkIfValid();
        return proxyState.getTableView().getString(columnInfo.primaryKeyIndex);
    }

    @Override
    public void realmSet$primaryKey(String v)
    {
        if (proxyState == null)
            initProxy();
        // In the active state the call returns without writing anything. Otherwise the key cannot
        // be changed, and after checkIfValid the call always throws.
        if (proxyState.isActive())
        {
            return;
        } else
        {
            proxyState.getSharedRealm().checkIfValid();
            throw new RealmException("Primary key field 'primaryKey' cannot be changed after object was created.");
        }
    }

    @Override
    public UserPlace realmGet$city()
    {
        if (proxyState == null)
            initProxy();
        proxyState.getSharedRealm().checkIfValid();
        // A null link returns null; otherwise a UserPlace bound to the linked row is returned.
        if (proxyState.getTableView().isNullLink(columnInfo.cityIndex))
            return null;
        else
            return proxyState.getSharedRealm().get(com.torvevan.user.model.realm.UserPlace.class, proxyState.getTableView().getLink(columnInfo.cityIndex), false, Collections.emptyList());
    }

    @Override
    public void realmSet$city(UserPlace value)
    {
        if (proxyState == null)
            initProxy();
        if (proxyState.isActive())
        {
            // In the active state, a link is written only when the proxy is deferred and 'city' is
            // not among the field names; in every other case the call returns without writing. An
            // unmanaged value is first copied in with copyToRealm.
            if (!proxyState.isDeferred() || proxyState.getFieldNames().contains("city"))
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
                row.nullifyLink(columnInfo.cityIndex);
            } else
            {
                if (!RealmObject.isValid(object))
                    throw new IllegalArgumentException("'value' is not a valid managed object.");
                // Realms are compared by reference, so a value from a different SharedRealm
                // instance is rejected even if that instance opened the same file.
                if (((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm())
                    throw new IllegalArgumentException("'value' belongs to a different Realm.");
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
                // Outside the active state, an unmanaged value is rejected rather than copied. A
                // null value clears the link.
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

    @Override
    public void realmSet$neighborhood(UserPlace value)
    {
        if (proxyState == null)
            initProxy();
        if (proxyState.isActive())
        {
            // Same rules as realmSet$city: a write happens only when the proxy is deferred and
            // 'neighborhood' is not listed, and an unmanaged value is copied in first.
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

    @Override
    public RealmList<UserPlace> realmGet$around()
    {
        if (proxyState == null)
            initProxy();
        proxyState.getSharedRealm().checkIfValid();
        // The RealmList is built on first access and cached, so later calls return the same
        // instance bound to this row.
        if (aroundList != null)
        {
            return aroundList;
        } else
        {
            Class clazz = com.torvevan.user.model.realm.UserPlace.class;
            LinkView v = proxyState.getTableView().getLinkList(columnInfo.aroundIndex);
            aroundList = new RealmList(clazz, v, proxyState.getSharedRealm());
            return aroundList;
        }
    }

    @Override
    public void realmSet$around(RealmList<UserPlace> value)
    {
        if (proxyState == null)
            initProxy();
        if (proxyState.isActive())
        {
            if (!proxyState.isDeferred() || proxyState.getFieldNames().contains("around"))
                return;
            // Only an unmanaged list is rebuilt. A managed list is used as it is, and its elements
            // are still checked below.
            if (value != null && !value.isManaged())
            {
                Realm realm = (Realm)proxyState.getSharedRealm();
                RealmList realmlist = new RealmList();
                UserPlace userplace;
                // The append sits in the loop's update clause, so it also runs after continue.
                // Null and already-managed elements are appended unchanged, and only unmanaged
                // ones are replaced by their copyToRealm result. For [managed A, unmanaged B] the
                // new list holds A, then B's managed copy, in the original order.
                for (Iterator iterator = value.iterator(); iterator.hasNext(); realmlist.add(userplace))
                {
                    userplace = (UserPlace)iterator.next();
                    if (userplace == null || RealmObject.isManaged(userplace))
                        continue;
                    userplace = realm.copyToRealm(userplace);
                }

                value = realmlist;
            }
        }
        // Both the active path and the normal path arrive here. With value null, no element is
        // added.
        proxyState.getSharedRealm().checkIfValid();
        LinkView linkview = proxyState.getTableView().getLinkList(columnInfo.aroundIndex);
        linkview.clear();
        if (value != null)
        {
            UserPlace userplace1;
            // linkview.b runs in the update clause, only after both checks on the current element
            // have passed. If a later element fails a check, the earlier elements have already
            // been handed to linkview when the exception is thrown.
            for (Iterator iterator = value.iterator(); iterator.hasNext(); linkview.add(((RealmObjectProxy)userplace1).realmGet$proxyState().getTableView().getIndex()))
            {
                userplace1 = (UserPlace)iterator.next();
                if (!RealmObject.isManaged(userplace1) || !RealmObject.isValid(userplace1))
                    throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
                if (((RealmObjectProxy)userplace1).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm())
                    throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }

        }
    }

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
            LinkView v = proxyState.getTableView().getLinkList(columnInfo.neighborhoodsIndex);
            neighborhoodsList = new RealmList(clazz, v, proxyState.getSharedRealm());
            return neighborhoodsList;
        }
    }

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
                RealmList realmlist = new RealmList();
                UserPlace userplace;
                // Same loop shape as for around: continue still reaches the append in the update
                // clause, so every element, copied or not, ends up in realmlist in its original
                // position.
                for (Iterator iterator = value.iterator(); iterator.hasNext(); realmlist.add(userplace))
                {
                    userplace = (UserPlace)iterator.next();
                    if (userplace == null || RealmObject.isManaged(userplace))
                        continue;
                    userplace = realm.copyToRealm(userplace);
                }

                value = realmlist;
            }
        }
        proxyState.getSharedRealm().checkIfValid();
        LinkView linkview = proxyState.getTableView().getLinkList(columnInfo.neighborhoodsIndex);
        linkview.clear();
        if (value != null)
        {
            UserPlace userplace1;
            // As for around, each element reaches linkview.b only after passing both checks, and a
            // failure part-way leaves the earlier elements already handed over.
            for (Iterator iterator = value.iterator(); iterator.hasNext(); linkview.add(((RealmObjectProxy)userplace1).realmGet$proxyState().getTableView().getIndex()))
            {
                userplace1 = (UserPlace)iterator.next();
                if (!RealmObject.isManaged(userplace1) || !RealmObject.isValid(userplace1))
                    throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
                if (((RealmObjectProxy)userplace1).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm())
                    throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }

        }
    }

    /**
     * The UserPlace schema has to exist before a property refers to it, so its creation is tried
     * before each of the four link properties. An existing CurrentLocations class is returned
     * without its properties being compared.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmschema)
    {
        RealmObjectSchema realmobjectschema;
        if (!realmschema.contains("CurrentLocations"))
        {
            realmobjectschema = realmschema.create("CurrentLocations");
            realmobjectschema.add(new Property("primaryKey", RealmFieldType.STRING, true, true, false));
            if (!realmschema.contains("UserPlace"))
                UserPlaceRealmProxy.createObjectSchema(realmschema);
            realmobjectschema.add(new Property("city", RealmFieldType.OBJECT, realmschema.get("UserPlace")));
            if (!realmschema.contains("UserPlace"))
                UserPlaceRealmProxy.createObjectSchema(realmschema);
            realmobjectschema.add(new Property("neighborhood", RealmFieldType.OBJECT, realmschema.get("UserPlace")));
            if (!realmschema.contains("UserPlace"))
                UserPlaceRealmProxy.createObjectSchema(realmschema);
            realmobjectschema.add(new Property("around", RealmFieldType.LIST, realmschema.get("UserPlace")));
            if (!realmschema.contains("UserPlace"))
                UserPlaceRealmProxy.createObjectSchema(realmschema);
            realmobjectschema.add(new Property("neighborhoods", RealmFieldType.LIST, realmschema.get("UserPlace")));
        } else
        {
            realmobjectschema = realmschema.get("CurrentLocations");
        }
        return realmobjectschema;
    }

    /**
     * An existing table is returned as is. Otherwise the five columns are added in FIELD_NAMES
     * order, and the two calls naming 'primaryKey' run only after all columns exist.
     */
    public static Table createTable(SharedRealm sharedrealm)
    {
        Table t1;
        if (!sharedrealm.hasTable("class_CurrentLocations"))
        {
            t1 = sharedrealm.getTable("class_CurrentLocations");
            t1.addColumn(RealmFieldType.STRING, "primaryKey", true);
            if (!sharedrealm.hasTable("class_UserPlace"))
                UserPlaceRealmProxy.createTable(sharedrealm);
            t1.addColumnLink(RealmFieldType.OBJECT, "city", sharedrealm.getTable("class_UserPlace"));
            if (!sharedrealm.hasTable("class_UserPlace"))
                UserPlaceRealmProxy.createTable(sharedrealm);
            t1.addColumnLink(RealmFieldType.OBJECT, "neighborhood", sharedrealm.getTable("class_UserPlace"));
            if (!sharedrealm.hasTable("class_UserPlace"))
                UserPlaceRealmProxy.createTable(sharedrealm);
            t1.addColumnLink(RealmFieldType.LIST, "around", sharedrealm.getTable("class_UserPlace"));
            if (!sharedrealm.hasTable("class_UserPlace"))
                UserPlaceRealmProxy.createTable(sharedrealm);
            t1.addColumnLink(RealmFieldType.LIST, "neighborhoods", sharedrealm.getTable("class_UserPlace"));
            t1.addSearchIndex(t1.getColumnIndex("primaryKey"));
            t1.setPrimaryKey("primaryKey");
        } else
        {
            t1 = sharedrealm.getTable("class_CurrentLocations");
        }
        return t1;
    }

    public static ColumnInfo validateTable(SharedRealm sharedrealm, boolean flag)
    {
        if (!sharedrealm.hasTable("class_CurrentLocations"))
            throw new RealmMigrationNeededException(sharedrealm.getPath(), "The 'CurrentLocations' class is missing from the schema for this Realm.");
        Table table = sharedrealm.getTable("class_CurrentLocations");
        long l = table.getColumnCount();
        // Fewer than five columns always fails. More than five fails unless flag is true; then the
        // count is only logged and validation goes on with the extra columns in place.
        if (l != 5L)
            if (l < 5L)
                throw new RealmMigrationNeededException(sharedrealm.getPath(), (new StringBuilder()).append("Field count is less than expected - expected 5 but was ").append(l).toString());
            else
            if (!flag)
                throw new RealmMigrationNeededException(sharedrealm.getPath(), (new StringBuilder()).append("Field count is more than expected - expected 5 but was ").append(l).toString());
            else
                RealmLog.debug("Field count is more than expected - expected 5 but was %1$d", new Object[] {
                    Long.valueOf(l)
                });
        // Every column's name maps to its type. The checks below look up field names as keys and
        // compare values with RealmFieldType constants by reference, which is sound for enum
        // constants.
        HashMap hashmap = new HashMap();
        for (long l1 = 0L; l1 < l; l1++)
            hashmap.put(table.getColumnName(l1), table.getColumnType(l1));

        // ColumnInfo is built before the checks so they can use the indices found by name.
        ColumnInfo columninfo = new ColumnInfo(sharedrealm.getPath(), table);
        if (!table.hasPrimaryKey())
            throw new RealmMigrationNeededException(sharedrealm.getPath(), "Primary key not defined for field 'primaryKey' in existing Realm file. @PrimaryKey was added.");
        if (table.getPrimaryKey() != columninfo.primaryKeyIndex)
            throw new RealmMigrationNeededException(sharedrealm.getPath(), (new StringBuilder()).append("Primary Key annotation definition was changed, from field ").append(table.getColumnName(table.getPrimaryKey())).append(" to field primaryKey").toString());
        if (!hashmap.containsKey("primaryKey"))
            throw new RealmMigrationNeededException(sharedrealm.getPath(), "Missing field 'primaryKey' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        if (hashmap.get("primaryKey") != RealmFieldType.STRING)
            throw new RealmMigrationNeededException(sharedrealm.getPath(), "Invalid type 'String' for field 'primaryKey' in existing Realm file.");
        if (!table.isColumnNullable(columninfo.primaryKeyIndex))
            throw new RealmMigrationNeededException(sharedrealm.getPath(), "@PrimaryKey field 'primaryKey' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        if (!table.hasSearchIndex(table.getColumnIndex("primaryKey")))
            throw new RealmMigrationNeededException(sharedrealm.getPath(), "Index not defined for field 'primaryKey' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        if (!hashmap.containsKey("city"))
            throw new RealmMigrationNeededException(sharedrealm.getPath(), "Missing field 'city' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        if (hashmap.get("city") != RealmFieldType.OBJECT)
            throw new RealmMigrationNeededException(sharedrealm.getPath(), "Invalid type 'UserPlace' for field 'city'");
        // The UserPlace table must exist for each link and list field, and it is checked again for
        // each one.
        if (!sharedrealm.hasTable("class_UserPlace"))
            throw new RealmMigrationNeededException(sharedrealm.getPath(), "Missing class 'class_UserPlace' for field 'city'");
        Table table2 = sharedrealm.getTable("class_UserPlace");
        if (!table.getLinkTarget(columninfo.cityIndex).hasSameSchema(table2))
            throw new RealmMigrationNeededException(sharedrealm.getPath(), (new StringBuilder()).append("Invalid RealmObject for field 'city': '").append(table.getLinkTarget(columninfo.cityIndex).getName()).append("' expected - was '").append(table2.getName()).append("'").toString());
        if (!hashmap.containsKey("neighborhood"))
            throw new RealmMigrationNeededException(sharedrealm.getPath(), "Missing field 'neighborhood' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        if (hashmap.get("neighborhood") != RealmFieldType.OBJECT)
            throw new RealmMigrationNeededException(sharedrealm.getPath(), "Invalid type 'UserPlace' for field 'neighborhood'");
        if (!sharedrealm.hasTable("class_UserPlace"))
            throw new RealmMigrationNeededException(sharedrealm.getPath(), "Missing class 'class_UserPlace' for field 'neighborhood'");
        Table table3 = sharedrealm.getTable("class_UserPlace");
        if (!table.getLinkTarget(columninfo.neighborhoodIndex).hasSameSchema(table3))
            throw new RealmMigrationNeededException(sharedrealm.getPath(), (new StringBuilder()).append("Invalid RealmObject for field 'neighborhood': '").append(table.getLinkTarget(columninfo.neighborhoodIndex).getName()).append("' expected - was '").append(table3.getName()).append("'").toString());
        if (!hashmap.containsKey("around"))
            throw new RealmMigrationNeededException(sharedrealm.getPath(), "Missing field 'around'");
        if (hashmap.get("around") != RealmFieldType.LIST)
            throw new RealmMigrationNeededException(sharedrealm.getPath(), "Invalid type 'UserPlace' for field 'around'");
        if (!sharedrealm.hasTable("class_UserPlace"))
            throw new RealmMigrationNeededException(sharedrealm.getPath(), "Missing class 'class_UserPlace' for field 'around'");
        Table table4 = sharedrealm.getTable("class_UserPlace");
        if (!table.getLinkTarget(columninfo.aroundIndex).hasSameSchema(table4))
            throw new RealmMigrationNeededException(sharedrealm.getPath(), (new StringBuilder()).append("Invalid RealmList type for field 'around': '").append(table.getLinkTarget(columninfo.aroundIndex).getName()).append("' expected - was '").append(table4.getName()).append("'").toString());
        if (!hashmap.containsKey("neighborhoods"))
            throw new RealmMigrationNeededException(sharedrealm.getPath(), "Missing field 'neighborhoods'");
        if (hashmap.get("neighborhoods") != RealmFieldType.LIST)
            throw new RealmMigrationNeededException(sharedrealm.getPath(), "Invalid type 'UserPlace' for field 'neighborhoods'");
        if (!sharedrealm.hasTable("class_UserPlace"))
            throw new RealmMigrationNeededException(sharedrealm.getPath(), "Missing class 'class_UserPlace' for field 'neighborhoods'");
        Table table5 = sharedrealm.getTable("class_UserPlace");
        if (!table.getLinkTarget(columninfo.neighborhoodsIndex).hasSameSchema(table5))
            throw new RealmMigrationNeededException(sharedrealm.getPath(), (new StringBuilder()).append("Invalid RealmList type for field 'neighborhoods': '").append(table.getLinkTarget(columninfo.neighborhoodsIndex).getName()).append("' expected - was '").append(table5.getName()).append("'").toString());
        else
            return columninfo;
    }

    /**
     * The same "class_CurrentLocations" name is used by createTable and validateTable.
     */
    public static String getTableName()
    {
        return "class_CurrentLocations";
    }

    public static CurrentLocations copyOrUpdate(Realm realm, CurrentLocations currentlocations, boolean flag, Map<RealmModel, RealmObjectProxy> map)
    {
        if (currentlocations instanceof RealmObjectProxy)
        {
            RealmObjectProxy proxy = (RealmObjectProxy)currentlocations;
            // The thread check runs before the path check, so an object from a Realm on another
            // thread is rejected even when it belongs to the same file.
            if (proxy.realmGet$proxyState().getSharedRealm() != null && proxy.realmGet$proxyState().getSharedRealm().threadId != realm.threadId)
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (currentlocations instanceof RealmObjectProxy)
        {
            RealmObjectProxy proxy = (RealmObjectProxy)currentlocations;
            // An object already managed by a Realm at this path is returned unchanged; nothing is
            // copied and map is not touched.
            if (proxy.realmGet$proxyState().getSharedRealm() != null && proxy.realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath()))
                return currentlocations;
        }
        BaseRealm.RealmObjectContext cd = (BaseRealm.RealmObjectContext)BaseRealm.objectContext.get();
        // map holds sources already handled in this operation. A hit returns the earlier result,
        // so an object reached twice is copied only once.
        RealmObjectProxy cached = map.get(currentlocations);
        if (cached != null)
            return (CurrentLocations)cached;
        CurrentLocationsRealmProxy obj = null;
        boolean flag1 = flag;
        if (flag)
        {
            Table table = realm.getTable(CurrentLocations.class);
            long l = table.getPrimaryKey();
            String s = ((ModelAccessor)currentlocations).realmGet$primaryKey();
            long l1;
            // A null key is searched with its own call; a non-null key uses the string search.
            if (s == null)
                l1 = table.findFirstNull(l);
            else
                l1 = table.findFirstString(l, s);
            // -1 means no row holds the key. The call then falls back to copy, still passing the
            // caller's flag, so nested UserPlace objects are still merged by primary key.
            if (l1 != -1L)
            {
                try
                {
                    // The proxy constructor takes its row, Realm and column info from cd, so cd
                    // must be set just before new. The finally clears it even if construction
                    // throws, so a later construction cannot pick up this row.
                    cd.set(realm, table.getUncheckedRow(l1), realm.schema.getColumnInfo(CurrentLocations.class), false, Collections.emptyList());
                    obj = new CurrentLocationsRealmProxy();
                    // The source is recorded before updateCopy, so nested copies that lead back to
                    // it reuse this proxy.
                    map.put(currentlocations, obj);
                }
                finally
                {
                    cd.clear();
                }
            } else
            {
                flag1 = false;
            }
        }
        if (flag1)
            return updateCopy(realm, obj, currentlocations, map);
        else
            return copy(realm, currentlocations, flag, map);
    }

    public static CurrentLocations copy(Realm realm, CurrentLocations currentlocations, boolean flag, Map<RealmModel, RealmObjectProxy> map)
    {
        RealmObjectProxy realmobjectproxy = map.get(currentlocations);
        if (realmobjectproxy != null)
            return (CurrentLocations)realmobjectproxy;
        // The primary key is passed at creation because realmSet$primaryKey on a managed object
        // outside the active state always throws.
        CurrentLocations currentlocations1 = realm.createObjectInternal(CurrentLocations.class, ((ModelAccessor)currentlocations).realmGet$primaryKey(), false, Collections.emptyList());
        // The source is registered before its links are copied, so a path through UserPlace that
        // leads back to it finds this new object instead of creating another.
        map.put(currentlocations, (RealmObjectProxy)currentlocations1);
        UserPlace userplace = ((ModelAccessor)currentlocations).realmGet$city();
        if (userplace != null)
        {
            UserPlace userplace1 = (UserPlace)map.get(userplace);
            if (userplace1 != null)
                ((ModelAccessor)currentlocations1).realmSet$city(userplace1);
            else
                ((ModelAccessor)currentlocations1).realmSet$city(UserPlaceRealmProxy.copyOrUpdate(realm, userplace, flag, map));
        } else
        {
            ((ModelAccessor)currentlocations1).realmSet$city(null);
        }
        userplace = ((ModelAccessor)currentlocations).realmGet$neighborhood();
        if (userplace != null)
        {
            UserPlace userplace2 = (UserPlace)map.get(userplace);
            if (userplace2 != null)
                ((ModelAccessor)currentlocations1).realmSet$neighborhood(userplace2);
            else
                ((ModelAccessor)currentlocations1).realmSet$neighborhood(UserPlaceRealmProxy.copyOrUpdate(realm, userplace, flag, map));
        } else
        {
            ((ModelAccessor)currentlocations1).realmSet$neighborhood(null);
        }
        RealmList<UserPlace> sourceAround = ((ModelAccessor)currentlocations).realmGet$around();
        if (sourceAround != null)
        {
            RealmList<UserPlace> targetAround = ((ModelAccessor)currentlocations1).realmGet$around();
            for (int i = 0; i < sourceAround.size(); i++)
            {
                UserPlace userplace3 = (UserPlace)map.get(sourceAround.get(i));
                if (userplace3 != null)
                    targetAround.add(userplace3);
                else
                    targetAround.add(UserPlaceRealmProxy.copyOrUpdate(realm, sourceAround.get(i), flag, map));
            }
        }
        RealmList<UserPlace> sourceNeighborhoods = ((ModelAccessor)currentlocations).realmGet$neighborhoods();
        if (sourceNeighborhoods != null)
        {
            RealmList<UserPlace> targetNeighborhoods = ((ModelAccessor)currentlocations1).realmGet$neighborhoods();
            for (int j = 0; j < sourceNeighborhoods.size(); j++)
            {
                UserPlace userplace1 = (UserPlace)map.get(sourceNeighborhoods.get(j));
                if (userplace1 != null)
                    targetNeighborhoods.add(userplace1);
                else
                    targetNeighborhoods.add(UserPlaceRealmProxy.copyOrUpdate(realm, sourceNeighborhoods.get(j), flag, map));
            }

        }
        return currentlocations1;
    }

    public static long insert(Realm realm, CurrentLocations currentlocations, Map<RealmModel, Long> map)
    {
        long l3;
        // Only objects not already managed by a Realm at this path are written. A managed one just
        // returns its own row index, and map is left unchanged.
        if (!(currentlocations instanceof RealmObjectProxy) || ((RealmObjectProxy)currentlocations).realmGet$proxyState().getSharedRealm() == null || !((RealmObjectProxy)currentlocations).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath()))
        {
            Table table = realm.getTable(CurrentLocations.class);
            long l = table.getNativeTablePointer();
            ColumnInfo columninfo = (ColumnInfo)realm.schema.getColumnInfo(CurrentLocations.class);
            long l2 = table.getPrimaryKey();
            String s = ((ModelAccessor)currentlocations).realmGet$primaryKey();
            long l1;
            if (s == null)
                l1 = Table.nativeFindFirstNull(l, l2);
            else
                l1 = Table.nativeFindFirstString(l, l2, s);
            if (l1 == -1L)
                l1 = table.addEmptyRowWithPrimaryKey(s, false);
            else
                // a row with this primary key already exists
                Table.throwDuplicatePrimaryKeyException((Object)s);
            // The row index is recorded before links are written, so a nested insert that leads
            // back to this object finds it instead of inserting it again.
            map.put(currentlocations, Long.valueOf(l1));
            // Unlike insertOrUpdate, a null link or null list in the source is skipped here rather
            // than written as null or cleared.
            UserPlace userplace = ((ModelAccessor)currentlocations).realmGet$city();
            if (userplace != null)
            {
                // A UserPlace already in map is linked to its existing row. One object used both
                // as city and in around thus gets a single row and two links.
                Long long1 = map.get(userplace);
                if (long1 == null)
                    long1 = Long.valueOf(UserPlaceRealmProxy.insert(realm, userplace, map));
                Table.nativeSetLink(l, columninfo.cityIndex, l1, long1.longValue(), false);
            }
            userplace = ((ModelAccessor)currentlocations).realmGet$neighborhood();
            if (userplace != null)
            {
                Long long2 = map.get(userplace);
                if (long2 == null)
                    long2 = Long.valueOf(UserPlaceRealmProxy.insert(realm, userplace, map));
                Table.nativeSetLink(l, columninfo.neighborhoodIndex, l1, long2.longValue(), false);
            }
            RealmList<UserPlace> aroundItems = ((ModelAccessor)currentlocations).realmGet$around();
            if (aroundItems != null)
            {
                long linkView = Table.nativeGetLinkView(l, columninfo.aroundIndex, l1);
                for (Iterator<UserPlace> iterator = aroundItems.iterator(); iterator.hasNext();)
                {
                    UserPlace userplace1 = iterator.next();
                    Long long3 = map.get(userplace1);
                    if (long3 == null)
                        long3 = Long.valueOf(UserPlaceRealmProxy.insert(realm, userplace1, map));
                    LinkView.nativeAdd(linkView, long3.longValue());
                }
            }
            RealmList<UserPlace> neighborhoodItems = ((ModelAccessor)currentlocations).realmGet$neighborhoods();
            if (neighborhoodItems != null)
            {
                long linkView = Table.nativeGetLinkView(l, columninfo.neighborhoodsIndex, l1);
                for (Iterator<UserPlace> iterator1 = neighborhoodItems.iterator(); iterator1.hasNext();)
                {
                    UserPlace userplace2 = iterator1.next();
                    Long long5 = map.get(userplace2);
                    if (long5 == null)
                        long5 = Long.valueOf(UserPlaceRealmProxy.insert(realm, userplace2, map));
                    LinkView.nativeAdd(linkView, long5.longValue());
                }
            }
            l3 = l1;
        } else
        {
            l3 = ((RealmObjectProxy)currentlocations).realmGet$proxyState().getTableView().getIndex();
        }
        return l3;
    }

    public static long insertOrUpdate(Realm realm, CurrentLocations currentlocations, Map<RealmModel, Long> map)
    {
        long l3;
        if (!(currentlocations instanceof RealmObjectProxy) || ((RealmObjectProxy)currentlocations).realmGet$proxyState().getSharedRealm() == null || !((RealmObjectProxy)currentlocations).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath()))
        {
            Table table = realm.getTable(CurrentLocations.class);
            long l = table.getNativeTablePointer();
            ColumnInfo columninfo = (ColumnInfo)realm.schema.getColumnInfo(CurrentLocations.class);
            long l2 = table.getPrimaryKey();
            String s = ((ModelAccessor)currentlocations).realmGet$primaryKey();
            long l1;
            if (s == null)
                l1 = Table.nativeFindFirstNull(l, l2);
            else
                l1 = Table.nativeFindFirstString(l, l2, s);
            if (l1 == -1L)
                l1 = table.addEmptyRowWithPrimaryKey(s, false);
            map.put(currentlocations, Long.valueOf(l1));
            UserPlace userplace = ((ModelAccessor)currentlocations).realmGet$city();
            if (userplace != null)
            {
                Long long1 = map.get(userplace);
                if (long1 == null)
                    long1 = Long.valueOf(UserPlaceRealmProxy.insertOrUpdate(realm, userplace, map));
                Table.nativeSetLink(l, columninfo.cityIndex, l1, long1.longValue(), false);
            } else
            {
                // A null source link is written as null, so a row found by its key loses any link
                // it had before.
                Table.nativeNullifyLink(l, columninfo.cityIndex, l1);
            }
            userplace = ((ModelAccessor)currentlocations).realmGet$neighborhood();
            if (userplace != null)
            {
                Long long2 = map.get(userplace);
                if (long2 == null)
                    long2 = Long.valueOf(UserPlaceRealmProxy.insertOrUpdate(realm, userplace, map));
                Table.nativeSetLink(l, columninfo.neighborhoodIndex, l1, long2.longValue(), false);
            } else
            {
                Table.nativeNullifyLink(l, columninfo.neighborhoodIndex, l1);
            }
            // The row's list is cleared before adding, so the source list replaces what the row
            // held rather than extending it. A null source list leaves the row's list empty.
            long aroundView = Table.nativeGetLinkView(l, columninfo.aroundIndex, l1);
            LinkView.nativeClear(aroundView);
            RealmList<UserPlace> aroundItems = ((ModelAccessor)currentlocations).realmGet$around();
            if (aroundItems != null)
            {
                for (Iterator<UserPlace> iterator = aroundItems.iterator(); iterator.hasNext();)
                {
                    UserPlace userplace1 = iterator.next();
                    Long long3 = map.get(userplace1);
                    if (long3 == null)
                        long3 = Long.valueOf(UserPlaceRealmProxy.insertOrUpdate(realm, userplace1, map));
                    LinkView.nativeAdd(aroundView, long3.longValue());
                }

            }
            // Same clear-then-fill rule as for around.
            long neighborhoodsView = Table.nativeGetLinkView(l, columninfo.neighborhoodsIndex, l1);
            LinkView.nativeClear(neighborhoodsView);
            RealmList<UserPlace> neighborhoodItems = ((ModelAccessor)currentlocations).realmGet$neighborhoods();
            if (neighborhoodItems != null)
            {
                for (Iterator<UserPlace> iterator1 = neighborhoodItems.iterator(); iterator1.hasNext();)
                {
                    UserPlace userplace2 = iterator1.next();
                    Long long5 = map.get(userplace2);
                    if (long5 == null)
                        long5 = Long.valueOf(UserPlaceRealmProxy.insertOrUpdate(realm, userplace2, map));
                    LinkView.nativeAdd(neighborhoodsView, long5.longValue());
                }
            }
            l3 = l1;
        } else
        {
            l3 = ((RealmObjectProxy)currentlocations).realmGet$proxyState().getTableView().getIndex();
        }
        return l3;
    }

    public static void insertList(Realm realm, Iterator<? extends RealmModel> iterator, Map<RealmModel, Long> map)
    {
        // The table, column info and key column are looked up once and reused for every element.
        Table table = realm.getTable(CurrentLocations.class);
        long l = table.getNativeTablePointer();
        ColumnInfo columninfo = (ColumnInfo)realm.schema.getColumnInfo(CurrentLocations.class);
        long l2 = table.getPrimaryKey();
        while (iterator.hasNext())
        {
            CurrentLocations currentlocations = (CurrentLocations)iterator.next();
            // Objects already in map are skipped, including a repeat of an element earlier in the
            // same iterator.
            if (!map.containsKey(currentlocations))
            {
                if (currentlocations instanceof RealmObjectProxy)
                {
                    RealmObjectProxy realmobjectproxy = (RealmObjectProxy)currentlocations;
                    // An object already managed by a Realm at this path is only recorded with its
                    // row index; nothing is written for it.
                    if (realmobjectproxy.realmGet$proxyState().getSharedRealm() != null && realmobjectproxy.realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath()))
                    {
                        map.put(currentlocations, Long.valueOf(realmobjectproxy.realmGet$proxyState().getTableView().getIndex()));
                        continue;
                    }
                }
                String s = ((ModelAccessor)currentlocations).realmGet$primaryKey();
                long l3;
                if (s == null)
                    l3 = Table.nativeFindFirstNull(l, l2);
                else
                    l3 = Table.nativeFindFirstString(l, l2, s);
                if (l3 == -1L)
                    l3 = table.addEmptyRowWithPrimaryKey(s, false);
                map.put(currentlocations, Long.valueOf(l3));
                // Rows are written by the insertOrUpdate rules. Null links are set to null, lists
                // are cleared and refilled, and nested UserPlace objects go through
                // insertOrUpdate.
                UserPlace userplace = ((ModelAccessor)currentlocations).realmGet$city();
                if (userplace != null)
                {
                    Long long1 = map.get(userplace);
                    if (long1 == null)
                        long1 = Long.valueOf(UserPlaceRealmProxy.insertOrUpdate(realm, userplace, map));
                    Table.nativeSetLink(l, columninfo.cityIndex, l3, long1.longValue(), false);
                } else
                {
                    Table.nativeNullifyLink(l, columninfo.cityIndex, l3);
                }
                userplace = ((ModelAccessor)currentlocations).realmGet$neighborhood();
                if (userplace != null)
                {
                    Long long2 = map.get(userplace);
                    if (long2 == null)
                        long2 = Long.valueOf(UserPlaceRealmProxy.insertOrUpdate(realm, userplace, map));
                    Table.nativeSetLink(l, columninfo.neighborhoodIndex, l3, long2.longValue(), false);
                } else
                {
                    Table.nativeNullifyLink(l, columninfo.neighborhoodIndex, l3);
                }
                long aroundView = Table.nativeGetLinkView(l, columninfo.aroundIndex, l3);
                LinkView.nativeClear(aroundView);
                RealmList<UserPlace> aroundItems = ((ModelAccessor)currentlocations).realmGet$around();
                if (aroundItems != null)
                {
                    for (Iterator<UserPlace> iterator1 = aroundItems.iterator(); iterator1.hasNext();)
                    {
                        UserPlace userplace1 = iterator1.next();
                        Long long3 = map.get(userplace1);
                        if (long3 == null)
                            long3 = Long.valueOf(UserPlaceRealmProxy.insertOrUpdate(realm, userplace1, map));
                        LinkView.nativeAdd(aroundView, long3.longValue());
                    }
                }

                long neighborhoodsView = Table.nativeGetLinkView(l, columninfo.neighborhoodsIndex, l3);
                LinkView.nativeClear(neighborhoodsView);
                RealmList<UserPlace> neighborhoodItems = ((ModelAccessor)currentlocations).realmGet$neighborhoods();
                if (neighborhoodItems != null)
                {
                    for (Iterator<UserPlace> iterator2 = neighborhoodItems.iterator(); iterator2.hasNext();)
                    {
                        UserPlace userplace2 = iterator2.next();
                        Long long4 = map.get(userplace2);
                        if (long4 == null)
                            long4 = Long.valueOf(UserPlaceRealmProxy.insertOrUpdate(realm, userplace2, map));
                        LinkView.nativeAdd(neighborhoodsView, long4.longValue());
                    }

                }
            }
        }
    }

    public static CurrentLocations createDetachedCopy(CurrentLocations currentlocations, int i, int j, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> map)
    {
        CurrentLocations obj;
        // i is the current depth and j the maximum. Past j, or on null input, the result is null.
        // With j = 0 the root keeps its primary key, both links become null because their depth 1
        // is past 0, and both lists are set to null.
        if (i > j || currentlocations == null)
        {
            obj = null;
        } else
        {
            RealmObjectProxy.CacheData cacheEntry = map.get(currentlocations);
            if (cacheEntry != null)
            {
                // A cached copy made at this depth or shallower already holds at least as many
                // levels as requested, so it is returned as is. Otherwise it was filled from
                // deeper down, with fewer levels below it. The same instance is then refilled from
                // depth i and its minDepth lowered, so every holder of it sees the fuller copy.
                if (i >= cacheEntry.minDepth)
                    return (CurrentLocations)cacheEntry.object;
                obj = (CurrentLocations)cacheEntry.object;
                cacheEntry.minDepth = i;
            } else
            {
                obj = new CurrentLocations();
                map.put(currentlocations, new RealmObjectProxy.CacheData<RealmModel>(i, obj));
            }
            ((ModelAccessor)obj).realmSet$primaryKey(((ModelAccessor)currentlocations).realmGet$primaryKey());
            ((ModelAccessor)obj).realmSet$city(UserPlaceRealmProxy.createDetachedCopy(((ModelAccessor)currentlocations).realmGet$city(), i + 1, j, map));
            ((ModelAccessor)obj).realmSet$neighborhood(UserPlaceRealmProxy.createDetachedCopy(((ModelAccessor)currentlocations).realmGet$neighborhood(), i + 1, j, map));
            // At the maximum depth the list is set to null, not to an empty list. Above it, a new
            // list is attached and filled with copies made at depth i + 1.
            if (i == j)
            {
                ((ModelAccessor)obj).realmSet$around(null);
            } else
            {
                RealmList<UserPlace> realmlist = ((ModelAccessor)currentlocations).realmGet$around();
                RealmList realmlist1 = new RealmList();
                ((ModelAccessor)obj).realmSet$around(realmlist1);
                int nextDepth = i + 1;
                int k = realmlist.size();
                for (int l = 0; l < k; l++)
                    realmlist1.add(UserPlaceRealmProxy.createDetachedCopy(realmlist.get(l), nextDepth, j, map));

            }
            if (i == j)
            {
                ((ModelAccessor)obj).realmSet$neighborhoods(null);
            } else
            {
                RealmList<UserPlace> realmlist2 = ((ModelAccessor)currentlocations).realmGet$neighborhoods();
                RealmList realmlist3 = new RealmList();
                ((ModelAccessor)obj).realmSet$neighborhoods(realmlist3);
                int i1 = i + 1;
                int j1 = realmlist2.size();
                for (int k1 = 0; k1 < j1; k1++)
                    realmlist3.add(UserPlaceRealmProxy.createDetachedCopy(realmlist2.get(k1), i1, j, map));

            }
        }
        return obj;
    }

    /**
     * currentlocations is the managed target and currentlocations1 the source. Every field except
     * the primary key is overwritten from the source, and links that are null in the source are
     * set to null in the target.
     */
    static CurrentLocations updateCopy(Realm realm, CurrentLocations currentlocations, CurrentLocations currentlocations1, Map<RealmModel, RealmObjectProxy> map)
    {
        UserPlace userplace = ((ModelAccessor)currentlocations1).realmGet$city();
        if (userplace != null)
        {
            UserPlace userplace1 = (UserPlace)map.get(userplace);
            if (userplace1 != null)
                ((ModelAccessor)currentlocations).realmSet$city(userplace1);
            else
                ((ModelAccessor)currentlocations).realmSet$city(UserPlaceRealmProxy.copyOrUpdate(realm, userplace, true, map));
        } else
        {
            ((ModelAccessor)currentlocations).realmSet$city(null);
        }
        userplace = ((ModelAccessor)currentlocations1).realmGet$neighborhood();
        if (userplace != null)
        {
            UserPlace userplace2 = (UserPlace)map.get(userplace);
            if (userplace2 != null)
                ((ModelAccessor)currentlocations).realmSet$neighborhood(userplace2);
            else
                ((ModelAccessor)currentlocations).realmSet$neighborhood(UserPlaceRealmProxy.copyOrUpdate(realm, userplace, true, map));
        } else
        {
            ((ModelAccessor)currentlocations).realmSet$neighborhood(null);
        }
        RealmList<UserPlace> sourceAround = ((ModelAccessor)currentlocations1).realmGet$around();
        RealmList<UserPlace> targetAround = ((ModelAccessor)currentlocations).realmGet$around();
        // The target lists are emptied first, so an update replaces their contents rather than
        // adding to them. A null source list leaves the target empty.
        targetAround.clear();
        if (sourceAround != null)
        {
            for (int i = 0; i < sourceAround.size(); i++)
            {
                UserPlace userplace3 = (UserPlace)map.get(sourceAround.get(i));
                if (userplace3 != null)
                    targetAround.add(userplace3);
                else
                    targetAround.add(UserPlaceRealmProxy.copyOrUpdate(realm, sourceAround.get(i), true, map));
            }

        }
        RealmList<UserPlace> sourceNeighborhoods = ((ModelAccessor)currentlocations1).realmGet$neighborhoods();
        RealmList<UserPlace> targetNeighborhoods = ((ModelAccessor)currentlocations).realmGet$neighborhoods();
        targetNeighborhoods.clear();
        if (sourceNeighborhoods != null)
        {
            for (int j = 0; j < sourceNeighborhoods.size(); j++)
            {
                UserPlace userplace4 = (UserPlace)map.get(sourceNeighborhoods.get(j));
                if (userplace4 != null)
                    targetNeighborhoods.add(userplace4);
                else
                    targetNeighborhoods.add(UserPlaceRealmProxy.copyOrUpdate(realm, sourceNeighborhoods.get(j), true, map));
            }

        }
        return currentlocations;
    }

    @Override
    public String toString()
    {
        // Validity is checked first, so an invalid object returns a fixed string before any getter
        // runs. Links print only their type name and lists only their size, e.g. "CurrentLocations
        // =
        // [{primaryKey:k1},{city:UserPlace},{neighborhood:null},{around:RealmList<UserPlace>[2]},{neighborhoods:RealmList<UserPlace>[0]}]".
        if (!RealmObject.isValid(this))
            return "Invalid object";
        StringBuilder stringbuilder = new StringBuilder("CurrentLocations = [");
        stringbuilder.append("{primaryKey:");
        String s;
        if (realmGet$primaryKey() != null)
            s = realmGet$primaryKey();
        else
            s = "null";
        stringbuilder.append(s);
        stringbuilder.append("}");
        stringbuilder.append(",");
        stringbuilder.append("{city:");
        if (realmGet$city() != null)
            s = "UserPlace";
        else
            s = "null";
        stringbuilder.append(s);
        stringbuilder.append("}");
        stringbuilder.append(",");
        stringbuilder.append("{neighborhood:");
        if (realmGet$neighborhood() != null)
            s = "UserPlace";
        else
            s = "null";
        stringbuilder.append(s);
        stringbuilder.append("}");
        stringbuilder.append(",");
        stringbuilder.append("{around:");
        stringbuilder.append((new StringBuilder()).append("RealmList<UserPlace>[").append(realmGet$around().size()).append("]").toString());
        stringbuilder.append("}");
        stringbuilder.append(",");
        stringbuilder.append("{neighborhoods:");
        stringbuilder.append((new StringBuilder()).append("RealmList<UserPlace>[").append(realmGet$neighborhoods().size()).append("]").toString());
        stringbuilder.append("}");
        stringbuilder.append("]");
        return stringbuilder.toString();
    }

    @Override
    public QueryResultTracker realmGet$proxyState()
    {
        return proxyState;
    }

    /**
     * hashCode and equals use the same three values: Realm path, table name and row index. Two
     * proxies on the same row of the same file are therefore equal and hash alike. Neither calls
     * initProxy, so both rely on proxyState having been set during construction.
     */
    @Override
    public int hashCode()
    {
        String s = proxyState.getSharedRealm().getPath();
        String s1 = proxyState.getTableView().getTable().getName();
        long l = proxyState.getTableView().getIndex();
        int i;
        if (s != null)
            i = s.hashCode();
        else
            i = 0;
        i = (i + 527) * 31;
        int j;
        if (s1 != null)
            j = s1.hashCode();
        else
            j = 0;
        // Worked example: with a null path and table name and row index 5, i = (0 + 527) * 31 =
        // 16337, and the result is 16337 * 31 + 5 = 506452. The xor folds the high 32 bits of the
        // index into the low ones before the int cast.
        return (j + i) * 31 + (int)(l ^ l >>> 32);
    }

    @Override
    public boolean equals(Object obj)
    {
        boolean flag = true;
        if (this == obj)
        {
            flag = true;
        } else
        if (obj == null || getClass() != obj.getClass())
            flag = false;
        else
        {
            obj = (CurrentLocationsRealmProxy)obj;
            String s = proxyState.getSharedRealm().getPath();
            String s1 = ((CurrentLocationsRealmProxy) (obj)).proxyState.getSharedRealm().getPath();
            if (s != null)
            {
                if (!s.equals(s1))
                    return false;
            } else
            if (s1 != null)
                return false;
            s = proxyState.getTableView().getTable().getName();
            s1 = ((CurrentLocationsRealmProxy) (obj)).proxyState.getTableView().getTable().getName();
            if (s != null)
            {
                if (!s.equals(s1))
                    return false;
            } else
            if (s1 != null)
                return false;
            return proxyState.getTableView().getIndex() == ((CurrentLocationsRealmProxy) (obj)).proxyState.getTableView().getIndex();
        }
        return flag;
    }

}
