package io.realm;

import com.torvevan.tags.model.realm.SuperTag;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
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
import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import unnamed.SuperTagRealmProxyInterface;

/**
 * Managed view of one SuperTag row. Every accessor initializes on demand and checks that the realm
 * is still valid before touching the row. Any accessor reached before this class's own constructor
 * body has run, such as one called from the superclass constructor, would otherwise see a null
 * proxyState.
 */
public class SuperTagRealmProxy extends SuperTag
    implements RealmObjectProxy, SuperTagRealmProxyInterface
{

    /**
     * Column indices for the six SuperTag fields, resolved by name against one table. They stay
     * valid only for that table's layout.
     */
    static final class SuperTagColumnInfo
        extends ColumnInfo
        implements Cloneable
    {

        public long idIndex;
        public long nameIndex;
        public long supertagIndex;
        public long followingIndex;
        public long followersIndex;
        public long circleColorIndex;

        /**
         * Both copy paths go through copyColumnInfo, so a copy is always a SuperTagColumnInfo.
         */
        @Override
        public ColumnInfo copy()
        {
            return copyColumnInfo();
        }

        @Override
        public Object clone()
            throws CloneNotSupportedException
        {
            return copyColumnInfo();
        }

        SuperTagColumnInfo(String s, Table table)
        {
            // Sized for exactly six entries. Each key must match a name in FIELD_NAMES and in
            // createTable, or the indices map and the schema disagree.
            Map<String, Long> map = new HashMap<>(6);
            idIndex = getValidColumnIndex(s, table, "SuperTag", "id");
            map.put("id", Long.valueOf(idIndex));
            nameIndex = getValidColumnIndex(s, table, "SuperTag", "name");
            map.put("name", Long.valueOf(nameIndex));
            supertagIndex = getValidColumnIndex(s, table, "SuperTag", "supertag");
            map.put("supertag", Long.valueOf(supertagIndex));
            followingIndex = getValidColumnIndex(s, table, "SuperTag", "following");
            map.put("following", Long.valueOf(followingIndex));
            followersIndex = getValidColumnIndex(s, table, "SuperTag", "followers");
            map.put("followers", Long.valueOf(followersIndex));
            circleColorIndex = getValidColumnIndex(s, table, "SuperTag", "circleColor");
            map.put("circleColor", Long.valueOf(circleColorIndex));
            setIndicesMap(map);
        }

        @Override
        public final void copyColumnInfoFrom(ColumnInfo columninfobase)
        {
            // Throws ClassCastException if given column info for another model.
            SuperTagColumnInfo other = (SuperTagColumnInfo)columninfobase;
            idIndex = other.idIndex;
            nameIndex = other.nameIndex;
            supertagIndex = other.supertagIndex;
            followingIndex = other.followingIndex;
            followersIndex = other.followersIndex;
            circleColorIndex = other.circleColorIndex;
            setIndicesMap(other.getIndicesMap());
        }

        public final SuperTagColumnInfo copyColumnInfo()
        {
            return (SuperTagColumnInfo)super.copy();
        }
    }


    private static final List<String> FIELD_NAMES;
    private SuperTagColumnInfo columnInfo;
    private QueryResultTracker<SuperTag> proxyState;

    /**
     * initialize needs this thread's object context to be filled before construction, as
     * copyOrUpdate does around its call.
     */
    SuperTagRealmProxy()
    {
        if (proxyState == null)
        {
            initialize();
        }
        proxyState.release();
    }

    private void initialize()
    {
        // Everything here comes from the thread-local context, so a proxy built on a thread whose
        // context is cleared has nothing to read.
        BaseRealm.RealmObjectContext contextdata = (BaseRealm.RealmObjectContext)BaseRealm.objectContext.get();
        columnInfo = (SuperTagColumnInfo)contextdata.getColumnInfo();
        proxyState = new QueryResultTracker<>(SuperTag.class, this);
        proxyState.setSharedRealm(contextdata.getRealm());
        proxyState.setTableView(contextdata.getRow());
        proxyState.setFieldNames(contextdata.getExcludeFields());
        proxyState.setDeferred(contextdata.getAcceptDefaultValue());
    }

    @Override
    public String realmGet$id()
    {
        if (proxyState == null)
        {
            initialize();
        }
        proxyState.getSharedRealm().checkIfValid();
        return proxyState.getTableView().getString(columnInfo.idIndex);
    }

    /**
     * The primary key is written only when the object is created. When isActive is false the call
     * always throws after the validity check; when it is true the value is silently ignored.
     */
    @Override
    public void realmSet$id(String s)
    {
        if (proxyState == null)
        {
            initialize();
        }
        if (proxyState.isActive())
        {
            return;
        } else
        {
            proxyState.getSharedRealm().checkIfValid();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public String realmGet$name()
    {
        if (proxyState == null)
        {
            initialize();
        }
        proxyState.getSharedRealm().checkIfValid();
        return proxyState.getTableView().getString(columnInfo.nameIndex);
    }

    @Override
    public void realmSet$name(String s)
    {
        if (proxyState == null)
        {
            initialize();
        }
        // When inactive, the write goes straight to the row and null becomes setNull. When active
        // and deferred, it goes through the row's table with the row index. When active and not
        // deferred, nothing is written.
        if (!proxyState.isActive())
        {
            proxyState.getSharedRealm().checkIfValid();
            if (s == null)
            {
                proxyState.getTableView().setNull(columnInfo.nameIndex);
            } else
            {
                proxyState.getTableView().setString(columnInfo.nameIndex, s);
            }
        } else
        if (proxyState.isDeferred())
        {
            Row row = proxyState.getTableView();
            if (s == null)
            {
                row.getTable().setNull(columnInfo.nameIndex, row.getIndex(), true);
                return;
            } else
            {
                row.getTable().setString(columnInfo.nameIndex, row.getIndex(), s, true);
                return;
            }
        }
    }

    @Override
    public boolean realmGet$supertag()
    {
        if (proxyState == null)
        {
            initialize();
        }
        proxyState.getSharedRealm().checkIfValid();
        return proxyState.getTableView().getBoolean(columnInfo.supertagIndex);
    }

    @Override
    public void realmSet$supertag(boolean flag)
    {
        if (proxyState == null)
        {
            initialize();
        }
        if (!proxyState.isActive())
        {
            proxyState.getSharedRealm().checkIfValid();
            proxyState.getTableView().setBoolean(columnInfo.supertagIndex, flag);
        } else
        if (proxyState.isDeferred())
        {
            // The deferred branch skips checkIfValid, unlike the direct branch above.
            Row row = proxyState.getTableView();
            row.getTable().setBoolean(columnInfo.supertagIndex, row.getIndex(), flag, true);
            return;
        }
    }

    @Override
    public boolean realmGet$following()
    {
        if (proxyState == null)
        {
            initialize();
        }
        proxyState.getSharedRealm().checkIfValid();
        return proxyState.getTableView().getBoolean(columnInfo.followingIndex);
    }

    @Override
    public void realmSet$following(boolean flag)
    {
        if (proxyState == null)
        {
            initialize();
        }
        if (!proxyState.isActive())
        {
            proxyState.getSharedRealm().checkIfValid();
            proxyState.getTableView().setBoolean(columnInfo.followingIndex, flag);
        } else
        if (proxyState.isDeferred())
        {
            Row row = proxyState.getTableView();
            row.getTable().setBoolean(columnInfo.followingIndex, row.getIndex(), flag, true);
            return;
        }
    }

    @Override
    public int realmGet$followers()
    {
        if (proxyState == null)
        {
            initialize();
        }
        proxyState.getSharedRealm().checkIfValid();
        // Stored as a long and narrowed to int, so values outside the int range wrap. For example,
        // 4294967301 (2^32 + 5) reads back as 5.
        return (int)proxyState.getTableView().getLong(columnInfo.followersIndex);
    }

    @Override
    public void realmSet$followers(int i)
    {
        if (proxyState == null)
        {
            initialize();
        }
        if (!proxyState.isActive())
        {
            proxyState.getSharedRealm().checkIfValid();
            // The int widens to long losslessly, so any value set here reads back unchanged.
            proxyState.getTableView().setLong(columnInfo.followersIndex, i);
        } else
        if (proxyState.isDeferred())
        {
            Row row = proxyState.getTableView();
            row.getTable().setLong(columnInfo.followersIndex, row.getIndex(), i, true);
            return;
        }
    }

    @Override
    public String realmGet$circleColor()
    {
        if (proxyState == null)
        {
            initialize();
        }
        proxyState.getSharedRealm().checkIfValid();
        return proxyState.getTableView().getString(columnInfo.circleColorIndex);
    }

    @Override
    public void realmSet$circleColor(String s)
    {
        if (proxyState == null)
        {
            initialize();
        }
        if (!proxyState.isActive())
        {
            proxyState.getSharedRealm().checkIfValid();
            if (s == null)
            {
                proxyState.getTableView().setNull(columnInfo.circleColorIndex);
            } else
            {
                proxyState.getTableView().setString(columnInfo.circleColorIndex, s);
            }
        } else
        if (proxyState.isDeferred())
        {
            Row row = proxyState.getTableView();
            if (s == null)
            {
                row.getTable().setNull(columnInfo.circleColorIndex, row.getIndex(), true);
                return;
            } else
            {
                row.getTable().setString(columnInfo.circleColorIndex, row.getIndex(), s, true);
                return;
            }
        }
    }

    /**
     * Returns the existing schema entry untouched when "SuperTag" is already present. Field names
     * and types here must match createTable and validateTable.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmschema)
    {
        if (!realmschema.contains("SuperTag"))
        {
            RealmObjectSchema realmobjectschema = realmschema.create("SuperTag");
            realmobjectschema.add(new Property("id", RealmFieldType.STRING, true, true, false));
            realmobjectschema.add(new Property("name", RealmFieldType.STRING, false, false, false));
            realmobjectschema.add(new Property("supertag", RealmFieldType.BOOLEAN, false, false, true));
            realmobjectschema.add(new Property("following", RealmFieldType.BOOLEAN, false, false, true));
            realmobjectschema.add(new Property("followers", RealmFieldType.INTEGER, false, false, true));
            realmobjectschema.add(new Property("circleColor", RealmFieldType.STRING, false, false, false));
            return realmobjectschema;
        } else
        {
            return realmschema.get("SuperTag");
        }
    }

    /**
     * Adds the six columns only when the table is absent; an existing table is returned as it
     * stands. String columns are added with true and primitive columns with false, which matches
     * what validateTable later demands of each.
     */
    public static Table createTable(SharedRealm sharedrealm)
    {
        if (!sharedrealm.hasTable("class_SuperTag"))
        {
            Table table = sharedrealm.getTable("class_SuperTag");
            table.addColumn(RealmFieldType.STRING, "id", true);
            table.addColumn(RealmFieldType.STRING, "name", true);
            table.addColumn(RealmFieldType.BOOLEAN, "supertag", false);
            table.addColumn(RealmFieldType.BOOLEAN, "following", false);
            table.addColumn(RealmFieldType.INTEGER, "followers", false);
            table.addColumn(RealmFieldType.STRING, "circleColor", true);
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
            return table;
        } else
        {
            return sharedrealm.getTable("class_SuperTag");
        }
    }

    /**
     * Rejects any table that does not match this model with RealmMigrationNeededException. Fewer
     * than 6 columns always fails. More than 6 fails unless flag is true, in which case it is only
     * logged; for example, 7 columns with flag false throws, and with flag true logging continues.
     */
    public static SuperTagColumnInfo validateTable(SharedRealm sharedrealm, boolean flag)
    {
        if (!sharedrealm.hasTable("class_SuperTag"))
        {
            throw new RealmMigrationNeededException(sharedrealm.getPath(), "The 'SuperTag' class is missing from the schema for this Realm.");
        }
        Table table = sharedrealm.getTable("class_SuperTag");
        long l = table.getColumnCount();
        if (l != 6L)
        {
            if (l < 6L)
            {
                throw new RealmMigrationNeededException(sharedrealm.getPath(), (new StringBuilder("Field count is less than expected - expected 6 but was ")).append(l).toString());
            }
            if (!flag)
            {
                throw new RealmMigrationNeededException(sharedrealm.getPath(), (new StringBuilder("Field count is more than expected - expected 6 but was ")).append(l).toString());
            }
            RealmLog.debug("Field count is more than expected - expected 6 but was %1$d", new Object[] {
                Long.valueOf(l)
            });
        }
        // Built over all columns, extras included, so the per-field checks below look fields up by
        // name and never by position.
        HashMap<String, RealmFieldType> hashmap = new HashMap<>();
        for (long l1 = 0L; l1 < l; l1++)
        {
            hashmap.put(table.getColumnName(l1), table.getColumnType(l1));
        }

        SuperTagColumnInfo supertagcolumninfo = new SuperTagColumnInfo(sharedrealm.getPath(), table);
        if (!table.hasPrimaryKey())
        {
            throw new RealmMigrationNeededException(sharedrealm.getPath(), "Primary key not defined for field 'id' in existing Realm file. @PrimaryKey was added.");
        }
        // The table's primary key column must be the id column itself, not merely some primary
        // key.
        if (table.getPrimaryKey() != supertagcolumninfo.idIndex)
        {
            throw new RealmMigrationNeededException(sharedrealm.getPath(), (new StringBuilder("Primary Key annotation definition was changed, from field ")).append(table.getColumnName(table.getPrimaryKey())).append(" to field id").toString());
        }
        if (!hashmap.containsKey("id"))
        {
            throw new RealmMigrationNeededException(sharedrealm.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (hashmap.get("id") != RealmFieldType.STRING)
        {
            throw new RealmMigrationNeededException(sharedrealm.getPath(), "Invalid type 'String' for field 'id' in existing Realm file.");
        }
        // The id column must pass this check, like the other string columns name and circleColor;
        // the three primitive columns must fail it.
        if (!table.isColumnNullable(supertagcolumninfo.idIndex))
        {
            throw new RealmMigrationNeededException(sharedrealm.getPath(), "@PrimaryKey field 'id' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("id")))
        {
            throw new RealmMigrationNeededException(sharedrealm.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!hashmap.containsKey("name"))
        {
            throw new RealmMigrationNeededException(sharedrealm.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (hashmap.get("name") != RealmFieldType.STRING)
        {
            throw new RealmMigrationNeededException(sharedrealm.getPath(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        if (!table.isColumnNullable(supertagcolumninfo.nameIndex))
        {
            throw new RealmMigrationNeededException(sharedrealm.getPath(), "Field 'name' is required. Either set @Required to field 'name' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!hashmap.containsKey("supertag"))
        {
            throw new RealmMigrationNeededException(sharedrealm.getPath(), "Missing field 'supertag' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (hashmap.get("supertag") != RealmFieldType.BOOLEAN)
        {
            throw new RealmMigrationNeededException(sharedrealm.getPath(), "Invalid type 'boolean' for field 'supertag' in existing Realm file.");
        }
        if (table.isColumnNullable(supertagcolumninfo.supertagIndex))
        {
            throw new RealmMigrationNeededException(sharedrealm.getPath(), "Field 'supertag' does support null values in the existing Realm file. Use corresponding boxed type for field 'supertag' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!hashmap.containsKey("following"))
        {
            throw new RealmMigrationNeededException(sharedrealm.getPath(), "Missing field 'following' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (hashmap.get("following") != RealmFieldType.BOOLEAN)
        {
            throw new RealmMigrationNeededException(sharedrealm.getPath(), "Invalid type 'boolean' for field 'following' in existing Realm file.");
        }
        if (table.isColumnNullable(supertagcolumninfo.followingIndex))
        {
            throw new RealmMigrationNeededException(sharedrealm.getPath(), "Field 'following' does support null values in the existing Realm file. Use corresponding boxed type for field 'following' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!hashmap.containsKey("followers"))
        {
            throw new RealmMigrationNeededException(sharedrealm.getPath(), "Missing field 'followers' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (hashmap.get("followers") != RealmFieldType.INTEGER)
        {
            throw new RealmMigrationNeededException(sharedrealm.getPath(), "Invalid type 'int' for field 'followers' in existing Realm file.");
        }
        if (table.isColumnNullable(supertagcolumninfo.followersIndex))
        {
            throw new RealmMigrationNeededException(sharedrealm.getPath(), "Field 'followers' does support null values in the existing Realm file. Use corresponding boxed type for field 'followers' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!hashmap.containsKey("circleColor"))
        {
            throw new RealmMigrationNeededException(sharedrealm.getPath(), "Missing field 'circleColor' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (hashmap.get("circleColor") != RealmFieldType.STRING)
        {
            throw new RealmMigrationNeededException(sharedrealm.getPath(), "Invalid type 'String' for field 'circleColor' in existing Realm file.");
        }
        if (!table.isColumnNullable(supertagcolumninfo.circleColorIndex))
        {
            throw new RealmMigrationNeededException(sharedrealm.getPath(), "Field 'circleColor' is required. Either set @Required to field 'circleColor' or migrate using RealmObjectSchema.setNullable().");
        } else
        {
            return supertagcolumninfo;
        }
    }

    public static String getTableName()
    {
        return "class_SuperTag";
    }

    /**
     * With flag set, an existing row with the same id is updated in place; otherwise a new object
     * is created. map holds source-to-result pairs, so an object seen earlier in the same
     * operation returns its earlier result.
     */
    public static SuperTag copyOrUpdate(Realm realm, SuperTag supertag, boolean flag, Map<RealmModel, RealmObjectProxy> map)
    {
        // The thread check runs before the same-path check. An object from another thread is
        // rejected even if it lives in this very file.
        if ((supertag instanceof RealmObjectProxy) && ((RealmObjectProxy)supertag).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)supertag).realmGet$proxyState().getSharedRealm().threadId != realm.threadId)
        {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Already managed by this same file, so it is returned as is with nothing copied.
        if ((supertag instanceof RealmObjectProxy) && ((RealmObjectProxy)supertag).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)supertag).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath()))
        {
            return supertag;
        }
        BaseRealm.RealmObjectContext contextdata = (BaseRealm.RealmObjectContext)BaseRealm.objectContext.get();
        RealmObjectProxy realmobjectproxy = map.get(supertag);
        if (realmobjectproxy != null)
        {
            return (SuperTag)realmobjectproxy;
        }
        SuperTagRealmProxy supertagrealmproxy = null;
        boolean flag1 = flag;
        if (flag1)
        {
            Table table = realm.getTable(SuperTag.class);
            long l = table.getPrimaryKey();
            String s = ((SuperTagRealmProxyInterface)supertag).realmGet$id();
            long l1;
            // A null id is searched for separately; -1 means no row holds this id.
            if (s == null)
            {
                l1 = table.findFirstNull(l);
            } else
            {
                l1 = table.findFirstString(l, s);
            }
            if (l1 == -1L)
            {
                // No matching row, so fall through to copy, which creates the row.
                supertagrealmproxy = null;
                flag1 = false;
            } else
            {
                try
                {
                    // The context must be filled before the constructor, because initialize reads
                    // it. The finally clears it even if construction fails, so a stale context is
                    // never left on the thread.
                    contextdata.set(realm, table.getUncheckedRow(l1), realm.schema.getColumnInfo(SuperTag.class), false, Collections.emptyList());
                    supertagrealmproxy = new SuperTagRealmProxy();
                    map.put(supertag, supertagrealmproxy);
                }
                finally
                {
                    contextdata.clear();
                }
            }
        }
        if (flag1)
        {
            return updateFields(realm, supertagrealmproxy, supertag, map);
        } else
        {
            return copy(realm, supertag, flag, map);
        }
    }

    /**
     * Creates a new row keyed by the source's id, then copies the other five fields onto it.
     */
    public static SuperTag copy(Realm realm, SuperTag supertag, boolean flag, Map<RealmModel, RealmObjectProxy> map)
    {
        RealmObjectProxy realmobjectproxy = map.get(supertag);
        if (realmobjectproxy != null)
        {
            return (SuperTag)realmobjectproxy;
        }
        // The id is passed at creation because realmSet$id refuses changes afterwards.
        SuperTag supertag1 = (SuperTag)realm.createObjectInternal(SuperTag.class, ((SuperTagRealmProxyInterface)supertag).realmGet$id(), false, Collections.emptyList());
        // Recorded before the field copies, so a repeat lookup of the same source during this
        // operation finds the new object.
        map.put(supertag, (RealmObjectProxy)supertag1);
        ((SuperTagRealmProxyInterface)supertag1).realmSet$name(((SuperTagRealmProxyInterface)supertag).realmGet$name());
        ((SuperTagRealmProxyInterface)supertag1).realmSet$supertag(((SuperTagRealmProxyInterface)supertag).realmGet$supertag());
        ((SuperTagRealmProxyInterface)supertag1).realmSet$following(((SuperTagRealmProxyInterface)supertag).realmGet$following());
        ((SuperTagRealmProxyInterface)supertag1).realmSet$followers(((SuperTagRealmProxyInterface)supertag).realmGet$followers());
        ((SuperTagRealmProxyInterface)supertag1).realmSet$circleColor(((SuperTagRealmProxyInterface)supertag).realmGet$circleColor());
        return supertag1;
    }

    /**
     * Writes the object straight to the table without building a proxy and returns its row index.
     * A null name or circleColor is skipped, leaving whatever the row already held; insertOrUpdate
     * writes null instead.
     */
    public static long insert(Realm realm, SuperTag supertag, Map<RealmModel, Long> map)
    {
        // An object already managed by this file is not written again; only its row index is
        // returned.
        if ((supertag instanceof RealmObjectProxy) && ((RealmObjectProxy)supertag).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)supertag).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath()))
        {
            return ((RealmObjectProxy)supertag).realmGet$proxyState().getTableView().getIndex();
        }
        Table table = realm.getTable(SuperTag.class);
        // This handle is the first argument of every static native call below.
        long l = table.getNativeTablePointer();
        SuperTagColumnInfo supertagcolumninfo = (SuperTagColumnInfo)realm.schema.getColumnInfo(SuperTag.class);
        long l1 = table.getPrimaryKey();
        String s = ((SuperTagRealmProxyInterface)supertag).realmGet$id();
        long l2;
        if (s == null)
        {
            l2 = Table.nativeFindFirstNull(l, l1);
        } else
        {
            l2 = Table.nativeFindFirstString(l, l1, s);
        }
        // -1 means no row has this id, so a new row is added for it.
        if (l2 == -1L)
        {
            l1 = table.addEmptyRowWithPrimaryKey(s, false);
        } else
        {
            l1 = l2;
            Table.throwDuplicatePrimaryKeyException((Object)s);
        }
        map.put(supertag, Long.valueOf(l1));
        s = ((SuperTagRealmProxyInterface)supertag).realmGet$name();
        if (s != null)
        {
            Table.nativeSetString(l, supertagcolumninfo.nameIndex, l1, s, false);
        }
        Table.nativeSetBoolean(l, supertagcolumninfo.supertagIndex, l1, ((SuperTagRealmProxyInterface)supertag).realmGet$supertag(), false);
        Table.nativeSetBoolean(l, supertagcolumninfo.followingIndex, l1, ((SuperTagRealmProxyInterface)supertag).realmGet$following(), false);
        Table.nativeSetLong(l, supertagcolumninfo.followersIndex, l1, ((SuperTagRealmProxyInterface)supertag).realmGet$followers(), false);
        s = ((SuperTagRealmProxyInterface)supertag).realmGet$circleColor();
        if (s != null)
        {
            Table.nativeSetString(l, supertagcolumninfo.circleColorIndex, l1, s, false);
        }
        return l1;
    }

    /**
     * Same lookup as insert, but every field is written, nulls included. A matching row therefore
     * ends up fully equal to the source.
     */
    public static long insertOrUpdate(Realm realm, SuperTag supertag, Map<RealmModel, Long> map)
    {
        if ((supertag instanceof RealmObjectProxy) && ((RealmObjectProxy)supertag).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)supertag).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath()))
        {
            return ((RealmObjectProxy)supertag).realmGet$proxyState().getTableView().getIndex();
        }
        Table table = realm.getTable(SuperTag.class);
        long l = table.getNativeTablePointer();
        SuperTagColumnInfo supertagcolumninfo = (SuperTagColumnInfo)realm.schema.getColumnInfo(SuperTag.class);
        long l1 = table.getPrimaryKey();
        String s = ((SuperTagRealmProxyInterface)supertag).realmGet$id();
        if (s == null)
        {
            l1 = Table.nativeFindFirstNull(l, l1);
        } else
        {
            l1 = Table.nativeFindFirstString(l, l1, s);
        }
        if (l1 == -1L)
        {
            l1 = table.addEmptyRowWithPrimaryKey(s, false);
        }
        map.put(supertag, Long.valueOf(l1));
        s = ((SuperTagRealmProxyInterface)supertag).realmGet$name();
        if (s != null)
        {
            Table.nativeSetString(l, supertagcolumninfo.nameIndex, l1, s, false);
        } else
        {
            Table.nativeSetNull(l, supertagcolumninfo.nameIndex, l1, false);
        }
        Table.nativeSetBoolean(l, supertagcolumninfo.supertagIndex, l1, ((SuperTagRealmProxyInterface)supertag).realmGet$supertag(), false);
        Table.nativeSetBoolean(l, supertagcolumninfo.followingIndex, l1, ((SuperTagRealmProxyInterface)supertag).realmGet$following(), false);
        Table.nativeSetLong(l, supertagcolumninfo.followersIndex, l1, ((SuperTagRealmProxyInterface)supertag).realmGet$followers(), false);
        s = ((SuperTagRealmProxyInterface)supertag).realmGet$circleColor();
        if (s != null)
        {
            Table.nativeSetString(l, supertagcolumninfo.circleColorIndex, l1, s, false);
            return l1;
        } else
        {
            Table.nativeSetNull(l, supertagcolumninfo.circleColorIndex, l1, false);
            return l1;
        }
    }

    /**
     * Writes each model from the iterator like insertOrUpdate, nulls included. An empty iterator
     * writes nothing.
     */
    public static void insertAll(Realm realm, Iterator<? extends RealmModel> iterator, Map<RealmModel, Long> map)
    {
        Table table = realm.getTable(SuperTag.class);
        long l = table.getNativeTablePointer();
        SuperTagColumnInfo supertagcolumninfo = (SuperTagColumnInfo)realm.schema.getColumnInfo(SuperTag.class);
        long l1 = table.getPrimaryKey();
        do
        {
            if (!iterator.hasNext())
            {
                break;
            }
            SuperTag supertag = (SuperTag)iterator.next();
            // Sources already in map are skipped, so an object that appears twice in the iterator
            // is written once.
            if (!map.containsKey(supertag))
            {
                if ((supertag instanceof RealmObjectProxy) && ((RealmObjectProxy)supertag).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)supertag).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath()))
                {
                    // Managed by this file already: only its row index is recorded, and no fields
                    // are written.
                    map.put(supertag, Long.valueOf(((RealmObjectProxy)supertag).realmGet$proxyState().getTableView().getIndex()));
                } else
                {
                    long l2;
                    String s = ((SuperTagRealmProxyInterface)supertag).realmGet$id();
                    if (s == null)
                    {
                        l2 = Table.nativeFindFirstNull(l, l1);
                    } else
                    {
                        l2 = Table.nativeFindFirstString(l, l1, s);
                    }
                    if (l2 == -1L)
                    {
                        l2 = table.addEmptyRowWithPrimaryKey(s, false);
                    }
                    map.put(supertag, Long.valueOf(l2));
                    s = ((SuperTagRealmProxyInterface)supertag).realmGet$name();
                    if (s != null)
                    {
                        Table.nativeSetString(l, supertagcolumninfo.nameIndex, l2, s, false);
                    } else
                    {
                        Table.nativeSetNull(l, supertagcolumninfo.nameIndex, l2, false);
                    }
                    Table.nativeSetBoolean(l, supertagcolumninfo.supertagIndex, l2, ((SuperTagRealmProxyInterface)supertag).realmGet$supertag(), false);
                    Table.nativeSetBoolean(l, supertagcolumninfo.followingIndex, l2, ((SuperTagRealmProxyInterface)supertag).realmGet$following(), false);
                    Table.nativeSetLong(l, supertagcolumninfo.followersIndex, l2, ((SuperTagRealmProxyInterface)supertag).realmGet$followers(), false);
                    s = ((SuperTagRealmProxyInterface)supertag).realmGet$circleColor();
                    if (s != null)
                    {
                        Table.nativeSetString(l, supertagcolumninfo.circleColorIndex, l2, s, false);
                    } else
                    {
                        Table.nativeSetNull(l, supertagcolumninfo.circleColorIndex, l2, false);
                    }
                }
            }
        } while (true);
    }

    /**
     * i is the current depth and j the maximum depth. Beyond j, or for null input, the result is
     * null.
     */
    public static SuperTag createDetachedCopy(SuperTag supertag, int i, int j, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> map)
    {
        if (i > j || supertag == null)
        {
            return null;
        }
        SuperTag supertag1;
        RealmObjectProxy.CacheData<RealmModel> cacheentry = map.get(supertag);
        // A cached copy made at depth i or shallower is reused as is. A copy made deeper is
        // refilled and its minDepth lowered to i. For example, cached at 2 and requested at 1, it
        // is refilled and minDepth becomes 1.
        if (cacheentry != null)
        {
            if (i >= cacheentry.minDepth)
            {
                return (SuperTag)cacheentry.object;
            }
            supertag1 = (SuperTag)cacheentry.object;
            cacheentry.minDepth = i;
        } else
        {
            // The copy is a plain SuperTag and not a proxy, so it is detached from any realm.
            supertag1 = new SuperTag();
            map.put(supertag, new RealmObjectProxy.CacheData<RealmModel>(i, supertag1));
        }
        ((SuperTagRealmProxyInterface)supertag1).realmSet$id(((SuperTagRealmProxyInterface)supertag).realmGet$id());
        ((SuperTagRealmProxyInterface)supertag1).realmSet$name(((SuperTagRealmProxyInterface)supertag).realmGet$name());
        ((SuperTagRealmProxyInterface)supertag1).realmSet$supertag(((SuperTagRealmProxyInterface)supertag).realmGet$supertag());
        ((SuperTagRealmProxyInterface)supertag1).realmSet$following(((SuperTagRealmProxyInterface)supertag).realmGet$following());
        ((SuperTagRealmProxyInterface)supertag1).realmSet$followers(((SuperTagRealmProxyInterface)supertag).realmGet$followers());
        ((SuperTagRealmProxyInterface)supertag1).realmSet$circleColor(((SuperTagRealmProxyInterface)supertag).realmGet$circleColor());
        return supertag1;
    }

    /**
     * Copies every field except id onto the managed object, because realmSet$id refuses changes to
     * the primary key.
     */
    static SuperTag updateFields(Realm realm, SuperTag supertag, SuperTag supertag1, Map<RealmModel, RealmObjectProxy> map)
    {
        ((SuperTagRealmProxyInterface)supertag).realmSet$name(((SuperTagRealmProxyInterface)supertag1).realmGet$name());
        ((SuperTagRealmProxyInterface)supertag).realmSet$supertag(((SuperTagRealmProxyInterface)supertag1).realmGet$supertag());
        ((SuperTagRealmProxyInterface)supertag).realmSet$following(((SuperTagRealmProxyInterface)supertag1).realmGet$following());
        ((SuperTagRealmProxyInterface)supertag).realmSet$followers(((SuperTagRealmProxyInterface)supertag1).realmGet$followers());
        ((SuperTagRealmProxyInterface)supertag).realmSet$circleColor(((SuperTagRealmProxyInterface)supertag1).realmGet$circleColor());
        return supertag;
    }

    @Override
    public QueryResultTracker realmGet$proxyState()
    {
        return proxyState;
    }

    /**
     * Built from the same three values equals compares: realm path, table name and row index. 527
     * is 17 * 31. With null path and null name, the result is (527 * 31 + 0) * 31 plus the folded
     * index, where (int)(l ^ l >>> 32) folds the long index into an int.
     */
    @Override
    public int hashCode()
    {
        String s = proxyState.getSharedRealm().getPath();
        String s1 = proxyState.getTableView().getTable().getName();
        long l = proxyState.getTableView().getIndex();
        int i;
        int j;
        int k;
        if (s != null)
        {
            i = s.hashCode();
        } else
        {
            i = 0;
        }
        j = i + 527;
        if (s1 != null)
        {
            k = s1.hashCode();
        } else
        {
            k = 0;
        }
        return (j * 31 + k) * 31 + (int)(l ^ l >>> 32);
    }

    @Override
    public boolean equals(Object obj)
    {
        // The class must match exactly, so a plain SuperTag never equals a proxy even if all its
        // fields match.
        if (this != obj)
        {
            if (obj == null || getClass() != obj.getClass())
            {
                return false;
            }
            SuperTagRealmProxy other = (SuperTagRealmProxy)obj;
            String s = proxyState.getSharedRealm().getPath();
            String s1 = other.proxyState.getSharedRealm().getPath();
            if (s != null)
            {
                if (!s.equals(s1))
                {
                    return false;
                }
            } else
            if (s1 != null)
            {
                return false;
            }
            s = proxyState.getTableView().getTable().getName();
            s1 = other.proxyState.getTableView().getTable().getName();
            if (s != null)
            {
                if (!s.equals(s1))
                {
                    return false;
                }
            } else
            if (s1 != null)
            {
                return false;
            }
            // Same file, same table and same row means the same object, whatever the field values.
            if (proxyState.getTableView().getIndex() != other.proxyState.getTableView().getIndex())
            {
                return false;
            }
        }
        return true;
    }

    /**
     * Lists the fields in the same order createTable adds their columns. The list cannot be
     * modified after this block runs.
     */
    static 
    {
        List<String> arraylist = new ArrayList<>();
        arraylist.add("id");
        arraylist.add("name");
        arraylist.add("supertag");
        arraylist.add("following");
        arraylist.add("followers");
        arraylist.add("circleColor");
        FIELD_NAMES = Collections.unmodifiableList(arraylist);
    }
}
