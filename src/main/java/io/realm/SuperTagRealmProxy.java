/*
 * Binds the SuperTag model to a Realm table of six columns (id, name, supertag, following,
 * followers and circleColor), with id as a string primary key. Static helpers create or check the
 * schema and table, copy, insert or upsert plain SuperTag objects into the table, and build
 * detached copies back out. Each proxy instance reads its Realm, row and column offsets from the
 * thread-local BaseRealm.objectContext while it is constructed. Callers must therefore set that
 * context before creating a proxy and clear it afterwards, as copyOrUpdate does. Getters and
 * setters then read and write that one row through proxyState, at the offsets held in
 * SuperTagColumnInfo.
 */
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

public class SuperTagRealmProxy extends SuperTag
    implements RealmObjectProxy, SuperTagRealmProxyInterface
{

    /**
     * Holds the table column offset of each of the six fields, resolved once per table. It also
     * keeps a name-to-offset map that is set from the same values, so both views stay in step.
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

        @Override
        public ColumnInfo copy()
        {
            return copyColumnInfo();
        }

        /**
         * Returns a copy instead of throwing, even though the signature allows
         * CloneNotSupportedException; copy and clone both go through copyColumnInfo.
         */
        @Override
        public Object clone()
            throws CloneNotSupportedException
        {
            return copyColumnInfo();
        }

        /**
         * Looks up each column by name in the "SuperTag" class, passing the Realm path along for
         * getValidColumnIndex. Each offset is stored both in its own field and in the map given to
         * setIndicesMap, so a change to the fields here must also be made in that map.
         */
        SuperTagColumnInfo(String path, Table table)
        {
            Map<String, Long> columnIndicesMap = new HashMap<>(6);
            idIndex = getValidColumnIndex(path, table, "SuperTag", "id");
            columnIndicesMap.put("id", Long.valueOf(idIndex));
            nameIndex = getValidColumnIndex(path, table, "SuperTag", "name");
            columnIndicesMap.put("name", Long.valueOf(nameIndex));
            supertagIndex = getValidColumnIndex(path, table, "SuperTag", "supertag");
            columnIndicesMap.put("supertag", Long.valueOf(supertagIndex));
            followingIndex = getValidColumnIndex(path, table, "SuperTag", "following");
            columnIndicesMap.put("following", Long.valueOf(followingIndex));
            followersIndex = getValidColumnIndex(path, table, "SuperTag", "followers");
            columnIndicesMap.put("followers", Long.valueOf(followersIndex));
            circleColorIndex = getValidColumnIndex(path, table, "SuperTag", "circleColor");
            columnIndicesMap.put("circleColor", Long.valueOf(circleColorIndex));
            setIndicesMap(columnIndicesMap);
        }

        /**
         * Overwrites every offset and the map from src. src must be a SuperTagColumnInfo, or the
         * cast throws ClassCastException.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo src)
        {
            SuperTagColumnInfo other = (SuperTagColumnInfo)src;
            idIndex = other.idIndex;
            nameIndex = other.nameIndex;
            supertagIndex = other.supertagIndex;
            followingIndex = other.followingIndex;
            followersIndex = other.followersIndex;
            circleColorIndex = other.circleColorIndex;
            setIndicesMap(other.getIndicesMap());
        }

        /**
         * Narrows the base-class copy to this type so callers get the typed offset fields
         * directly.
         */
        public final SuperTagColumnInfo copyColumnInfo()
        {
            return (SuperTagColumnInfo)super.copy();
        }
    }


    /**
     * Field names in the same order as the columns that createTable adds; the list is filled and
     * frozen in the static block at the end of the class.
     */
    private static final List<String> FIELD_NAMES;
    /**
     * Column offsets for the row this proxy reads, taken from the thread context in initialize.
     */
    private SuperTagColumnInfo columnInfo;
    /**
     * Tracks the shared Realm, the row, the excluded field names and the deferred flag for this
     * proxy; it is null until initialize runs.
     */
    private QueryResultTracker<SuperTag> proxyState;

    /**
     * Initializes from the thread context at once, then calls release on the tracker. A proxy must
     * therefore be built only while BaseRealm.objectContext holds a context, or
     * context.getColumnInfo() in initialize fails on null.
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
        // Every value set below comes from the thread-local context; the caller that set it owns
        // it and must clear it, as copyOrUpdate does in its finally block.
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext)BaseRealm.objectContext.get();
        columnInfo = (SuperTagColumnInfo)context.getColumnInfo();
        proxyState = new QueryResultTracker<>(SuperTag.class, this);
        proxyState.setSharedRealm(context.getRealm());
        proxyState.setTableView(context.getRow());
        proxyState.setFieldNames(context.getExcludeFields());
        // The context's accept-default-value flag becomes the deferred flag that every setter
        // checks.
        proxyState.setDeferred(context.getAcceptDefaultValue());
    }

    @Override
    public String realmGet$id()
    {
        // Each getter follows this pattern: initialize lazily if needed, check the shared Realm,
        // then read the column at the offset held in columnInfo.
        if (proxyState == null)
        {
            initialize();
        }
        proxyState.getSharedRealm().checkIfValid();
        return proxyState.getTableView().getString(columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(String value)
    {
        if (proxyState == null)
        {
            initialize();
        }
        // While the tracker is active the call is ignored. Otherwise it checks the Realm and
        // always throws, so an id can only be given when the row is created, as copy does through
        // createObjectInternal.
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
    public void realmSet$name(String value)
    {
        if (proxyState == null)
        {
            initialize();
        }
        // Inactive tracker: the value goes straight to the row, and null becomes setNull because
        // name is a nullable column.
        if (!proxyState.isActive())
        {
            proxyState.getSharedRealm().checkIfValid();
            if (value == null)
            {
                proxyState.getTableView().setNull(columnInfo.nameIndex);
            } else
            {
                proxyState.getTableView().setString(columnInfo.nameIndex, value);
            }
        } else
        if (proxyState.isDeferred())
        {
            // Active and deferred: the value is written through the table using the row index and
            // a final true flag. An active tracker that is not deferred drops the value without
            // writing.
            Row row = proxyState.getTableView();
            if (value == null)
            {
                row.getTable().setNull(columnInfo.nameIndex, row.getIndex(), true);
                return;
            } else
            {
                row.getTable().setString(columnInfo.nameIndex, row.getIndex(), value, true);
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
    public void realmSet$supertag(boolean value)
    {
        if (proxyState == null)
        {
            initialize();
        }
        // Same two paths as realmSet$name. Because supertag is a primitive, there is no null
        // branch.
        if (!proxyState.isActive())
        {
            proxyState.getSharedRealm().checkIfValid();
            proxyState.getTableView().setBoolean(columnInfo.supertagIndex, value);
        } else
        if (proxyState.isDeferred())
        {
            Row row = proxyState.getTableView();
            row.getTable().setBoolean(columnInfo.supertagIndex, row.getIndex(), value, true);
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
    public void realmSet$following(boolean value)
    {
        if (proxyState == null)
        {
            initialize();
        }
        // Same inactive-or-deferred choice as the other setters; an active, non-deferred tracker
        // drops the value.
        if (!proxyState.isActive())
        {
            proxyState.getSharedRealm().checkIfValid();
            proxyState.getTableView().setBoolean(columnInfo.followingIndex, value);
        } else
        if (proxyState.isDeferred())
        {
            Row row = proxyState.getTableView();
            row.getTable().setBoolean(columnInfo.followingIndex, row.getIndex(), value, true);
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
        // followers is stored as a long and narrowed to int here. For example, a stored 4294967301
        // (2^32 + 5) reads back as 5.
        return (int)proxyState.getTableView().getLong(columnInfo.followersIndex);
    }

    @Override
    public void realmSet$followers(int value)
    {
        if (proxyState == null)
        {
            initialize();
        }
        // The int is widened to long for storage, so every int value round-trips through
        // realmGet$followers unchanged.
        if (!proxyState.isActive())
        {
            proxyState.getSharedRealm().checkIfValid();
            proxyState.getTableView().setLong(columnInfo.followersIndex, value);
        } else
        if (proxyState.isDeferred())
        {
            Row row = proxyState.getTableView();
            row.getTable().setLong(columnInfo.followersIndex, row.getIndex(), value, true);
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
    public void realmSet$circleColor(String value)
    {
        if (proxyState == null)
        {
            initialize();
        }
        // Same pattern as realmSet$name: null is stored with setNull, because circleColor is a
        // nullable string column.
        if (!proxyState.isActive())
        {
            proxyState.getSharedRealm().checkIfValid();
            if (value == null)
            {
                proxyState.getTableView().setNull(columnInfo.circleColorIndex);
            } else
            {
                proxyState.getTableView().setString(columnInfo.circleColorIndex, value);
            }
        } else
        if (proxyState.isDeferred())
        {
            Row row = proxyState.getTableView();
            if (value == null)
            {
                row.getTable().setNull(columnInfo.circleColorIndex, row.getIndex(), true);
                return;
            } else
            {
                row.getTable().setString(columnInfo.circleColorIndex, row.getIndex(), value, true);
                return;
            }
        }
    }

    /**
     * Returns the existing SuperTag schema if there is one, otherwise adds the six properties.
     * Only id has the first two flags set, and only supertag, following and followers have the
     * last flag set. These are the same three columns that createTable adds as non-nullable.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema)
    {
        if (!realmSchema.contains("SuperTag"))
        {
            RealmObjectSchema realmObjectSchema = realmSchema.create("SuperTag");
            realmObjectSchema.add(new Property("id", RealmFieldType.STRING, true, true, false));
            realmObjectSchema.add(new Property("name", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("supertag", RealmFieldType.BOOLEAN, false, false, true));
            realmObjectSchema.add(new Property("following", RealmFieldType.BOOLEAN, false, false, true));
            realmObjectSchema.add(new Property("followers", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("circleColor", RealmFieldType.STRING, false, false, false));
            return realmObjectSchema;
        } else
        {
            return realmSchema.get("SuperTag");
        }
    }

    /**
     * Adds the columns in the same order as FIELD_NAMES: the three strings as nullable, the
     * boolean and integer columns as not nullable. validateTable later requires exactly these
     * settings, so a change here must be made there as well.
     */
    public static Table createTable(SharedRealm sharedRealm)
    {
        if (!sharedRealm.hasTable("class_SuperTag"))
        {
            Table table = sharedRealm.getTable("class_SuperTag");
            table.addColumn(RealmFieldType.STRING, "id", true);
            table.addColumn(RealmFieldType.STRING, "name", true);
            table.addColumn(RealmFieldType.BOOLEAN, "supertag", false);
            table.addColumn(RealmFieldType.BOOLEAN, "following", false);
            table.addColumn(RealmFieldType.INTEGER, "followers", false);
            table.addColumn(RealmFieldType.STRING, "circleColor", true);
            // id gets a search index and then becomes the primary key; validateTable rejects a
            // table that lacks either one.
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
            return table;
        } else
        {
            return sharedRealm.getTable("class_SuperTag");
        }
    }

    /**
     * Rejects any table that does not match this model with RealmMigrationNeededException. Fewer
     * than 6 columns always fails. More than 6 fails unless allowExtraColumns is true, in which case it is only
     * logged; for example, 7 columns with allowExtraColumns false throws, and with allowExtraColumns true logging continues.
     */
    public static SuperTagColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns)
    {
        if (!sharedRealm.hasTable("class_SuperTag"))
        {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'SuperTag' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_SuperTag");
        long columnCount = table.getColumnCount();
        if (columnCount != 6L)
        {
            if (columnCount < 6L)
            {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), (new StringBuilder("Field count is less than expected - expected 6 but was ")).append(columnCount).toString());
            }
            if (!allowExtraColumns)
            {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), (new StringBuilder("Field count is more than expected - expected 6 but was ")).append(columnCount).toString());
            }
            RealmLog.debug("Field count is more than expected - expected 6 but was %1$d", new Object[] {
                Long.valueOf(columnCount)
            });
        }
        // Column names are mapped to their types so each field check below works by name, not by
        // position. With allowExtraColumns, extra columns are carried in the map and never
        // checked.
        HashMap<String, RealmFieldType> columnTypes = new HashMap<>();
        for (long i = 0L; i < columnCount; i++)
        {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The offsets are built before the key checks so that idIndex can be compared with the
        // table's primary key and returned on success.
        SuperTagColumnInfo superTagColumnInfo = new SuperTagColumnInfo(sharedRealm.getPath(), table);
        if (!table.hasPrimaryKey())
        {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'id' in existing Realm file. @PrimaryKey was added.");
        }
        // The primary key must be on the id column; the message names the column that holds it
        // now.
        if (table.getPrimaryKey() != superTagColumnInfo.idIndex)
        {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), (new StringBuilder("Primary Key annotation definition was changed, from field ")).append(table.getColumnName(table.getPrimaryKey())).append(" to field id").toString());
        }
        // From here each field passes three checks in turn: it is present, it has the expected
        // type, and it is nullable for the strings or not nullable for supertag, following and
        // followers.
        if (!columnTypes.containsKey("id"))
        {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.STRING)
        {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'id' in existing Realm file.");
        }
        // id must be nullable, which matches createTable adding it with nullable set to true.
        if (!table.isColumnNullable(superTagColumnInfo.idIndex))
        {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "@PrimaryKey field 'id' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // The search index added by createTable must still be present on id.
        if (!table.hasSearchIndex(table.getColumnIndex("id")))
        {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("name"))
        {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING)
        {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        if (!table.isColumnNullable(superTagColumnInfo.nameIndex))
        {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'name' is required. Either set @Required to field 'name' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("supertag"))
        {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'supertag' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("supertag") != RealmFieldType.BOOLEAN)
        {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'supertag' in existing Realm file.");
        }
        // A nullable column here fails, because the model field is a primitive boolean.
        if (table.isColumnNullable(superTagColumnInfo.supertagIndex))
        {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'supertag' does support null values in the existing Realm file. Use corresponding boxed type for field 'supertag' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("following"))
        {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'following' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("following") != RealmFieldType.BOOLEAN)
        {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'following' in existing Realm file.");
        }
        if (table.isColumnNullable(superTagColumnInfo.followingIndex))
        {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'following' does support null values in the existing Realm file. Use corresponding boxed type for field 'following' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("followers"))
        {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'followers' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("followers") != RealmFieldType.INTEGER)
        {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'followers' in existing Realm file.");
        }
        // followers must not be nullable, because the model field is a primitive int.
        if (table.isColumnNullable(superTagColumnInfo.followersIndex))
        {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'followers' does support null values in the existing Realm file. Use corresponding boxed type for field 'followers' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("circleColor"))
        {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'circleColor' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("circleColor") != RealmFieldType.STRING)
        {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'circleColor' in existing Realm file.");
        }
        // The check on circleColor is the last one. The offsets are returned only if it and every
        // earlier check pass.
        if (!table.isColumnNullable(superTagColumnInfo.circleColorIndex))
        {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'circleColor' is required. Either set @Required to field 'circleColor' or migrate using RealmObjectSchema.setNullable().");
        } else
        {
            return superTagColumnInfo;
        }
    }

    public static String getTableName()
    {
        // Same table name that createTable, validateTable and the key lookups use.
        return "class_SuperTag";
    }

    /**
     * With update set, an existing row with the same id is updated in place; otherwise a new object
     * is created. cache holds source-to-result pairs, so an object seen earlier in the same
     * operation returns its earlier result.
     */
    public static SuperTag copyOrUpdate(Realm realm, SuperTag object, boolean update, Map<RealmModel, RealmObjectProxy> cache)
    {
        // An object managed by a Realm on another thread is rejected. The thread ids are compared
        // here, not the paths.
        if ((object instanceof RealmObjectProxy) && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().threadId != realm.threadId)
        {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // An object already managed by a Realm with the same path is returned as it is, without
        // any copy.
        if ((object instanceof RealmObjectProxy) && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath()))
        {
            return object;
        }
        BaseRealm.RealmObjectContext threadContext = (BaseRealm.RealmObjectContext)BaseRealm.objectContext.get();
        // A source already handled in this operation returns its earlier result, so each source
        // maps to one managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null)
        {
            return (SuperTag)cachedRealmObject;
        }
        SuperTagRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate)
        {
            Table table = realm.getTable(SuperTag.class);
            long pkColumnIndex = table.getPrimaryKey();
            String primaryKeyValue = ((SuperTagRealmProxyInterface)object).realmGet$id();
            long rowIndex;
            // A null id is looked up with findFirstNull, so a row whose key is null can still be
            // found. A result of -1 means no row matches.
            if (primaryKeyValue == null)
            {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else
            {
                rowIndex = table.findFirstString(pkColumnIndex, primaryKeyValue);
            }
            // No row has this id, so update is dropped and copy creates a new row instead.
            if (rowIndex == -1L)
            {
                realmObject = null;
                canUpdate = false;
            } else
            {
                try
                {
                    // The context is set just long enough for the proxy constructor to read this
                    // row and its column info. It is cleared in finally, so a failing constructor
                    // does not leave it set for the thread.
                    threadContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(SuperTag.class), false, Collections.emptyList());
                    realmObject = new SuperTagRealmProxy();
                    cache.put(object, realmObject);
                }
                finally
                {
                    threadContext.clear();
                }
            }
        }
        // An existing row was found and wrapped, so its fields are overwritten in place; every
        // other case copies.
        if (canUpdate)
        {
            return updateFields(realm, realmObject, object, cache);
        } else
        {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row with the id given at creation, because realmSet$id later refuses any
     * change. The cache entry is added before the other five fields are copied through the
     * setters.
     */
    public static SuperTag copy(Realm realm, SuperTag newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache)
    {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null)
        {
            return (SuperTag)cachedRealmObject;
        }
        SuperTag realmObject = (SuperTag)realm.createObjectInternal(SuperTag.class, ((SuperTagRealmProxyInterface)newObject).realmGet$id(), false, Collections.emptyList());
        cache.put(newObject, (RealmObjectProxy)realmObject);
        ((SuperTagRealmProxyInterface)realmObject).realmSet$name(((SuperTagRealmProxyInterface)newObject).realmGet$name());
        ((SuperTagRealmProxyInterface)realmObject).realmSet$supertag(((SuperTagRealmProxyInterface)newObject).realmGet$supertag());
        ((SuperTagRealmProxyInterface)realmObject).realmSet$following(((SuperTagRealmProxyInterface)newObject).realmGet$following());
        ((SuperTagRealmProxyInterface)realmObject).realmSet$followers(((SuperTagRealmProxyInterface)newObject).realmGet$followers());
        ((SuperTagRealmProxyInterface)realmObject).realmSet$circleColor(((SuperTagRealmProxyInterface)newObject).realmGet$circleColor());
        return realmObject;
    }

    /**
     * Writes through native table calls instead of building proxies, and returns the row index
     * used for the object.
     */
    public static long insert(Realm realm, SuperTag object, Map<RealmModel, Long> cache)
    {
        if ((object instanceof RealmObjectProxy) && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath()))
        {
            // The object is already in this Realm, so its row index is returned and nothing is
            // written.
            return ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex();
        }
        Table table = realm.getTable(SuperTag.class);
        long tableNativePtr = table.getNativeTablePointer();
        SuperTagColumnInfo superTagColumnInfo = (SuperTagColumnInfo)realm.schema.getColumnInfo(SuperTag.class);
        // pkColumnOrRowIndex starts as the primary-key column index and is reused below to hold
        // the row index.
        long pkColumnOrRowIndex = table.getPrimaryKey();
        String stringValue = ((SuperTagRealmProxyInterface)object).realmGet$id();
        long foundRowIndex;
        if (stringValue == null)
        {
            foundRowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnOrRowIndex);
        } else
        {
            foundRowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnOrRowIndex, stringValue);
        }
        // Only a new row from addEmptyRowWithPrimaryKey goes on to be filled. An existing row with
        // the same id goes to throwDuplicatePrimaryKeyException instead, so insert does not
        // overwrite data.
        if (foundRowIndex == -1L)
        {
            pkColumnOrRowIndex = table.addEmptyRowWithPrimaryKey(stringValue, false);
        } else
        {
            pkColumnOrRowIndex = foundRowIndex;
            Table.throwDuplicatePrimaryKeyException((Object)stringValue);
        }
        // cache maps each source object to its row index.
        cache.put(object, Long.valueOf(pkColumnOrRowIndex));
        // A null string is skipped, so the new row keeps its initial value for that column.
        // insertOrUpdate writes the null explicitly instead.
        stringValue = ((SuperTagRealmProxyInterface)object).realmGet$name();
        if (stringValue != null)
        {
            Table.nativeSetString(tableNativePtr, superTagColumnInfo.nameIndex, pkColumnOrRowIndex, stringValue, false);
        }
        // The primitive fields are always written, whether they hold zero or false or not.
        Table.nativeSetBoolean(tableNativePtr, superTagColumnInfo.supertagIndex, pkColumnOrRowIndex, ((SuperTagRealmProxyInterface)object).realmGet$supertag(), false);
        Table.nativeSetBoolean(tableNativePtr, superTagColumnInfo.followingIndex, pkColumnOrRowIndex, ((SuperTagRealmProxyInterface)object).realmGet$following(), false);
        Table.nativeSetLong(tableNativePtr, superTagColumnInfo.followersIndex, pkColumnOrRowIndex, ((SuperTagRealmProxyInterface)object).realmGet$followers(), false);
        stringValue = ((SuperTagRealmProxyInterface)object).realmGet$circleColor();
        if (stringValue != null)
        {
            Table.nativeSetString(tableNativePtr, superTagColumnInfo.circleColorIndex, pkColumnOrRowIndex, stringValue, false);
        }
        return pkColumnOrRowIndex;
    }

    /**
     * Like insert, but an existing row with the same id is reused and all five non-key fields are
     * overwritten, nulls included, so no old value remains.
     */
    public static long insertOrUpdate(Realm realm, SuperTag object, Map<RealmModel, Long> cache)
    {
        if ((object instanceof RealmObjectProxy) && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath()))
        {
            return ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex();
        }
        Table table = realm.getTable(SuperTag.class);
        long tableNativePtr = table.getNativeTablePointer();
        SuperTagColumnInfo superTagColumnInfo = (SuperTagColumnInfo)realm.schema.getColumnInfo(SuperTag.class);
        long pkColumnOrRowIndex = table.getPrimaryKey();
        String stringValue = ((SuperTagRealmProxyInterface)object).realmGet$id();
        if (stringValue == null)
        {
            pkColumnOrRowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnOrRowIndex);
        } else
        {
            pkColumnOrRowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnOrRowIndex, stringValue);
        }
        // Only when no row matches is a new row added; otherwise the found row index is kept.
        if (pkColumnOrRowIndex == -1L)
        {
            pkColumnOrRowIndex = table.addEmptyRowWithPrimaryKey(stringValue, false);
        }
        cache.put(object, Long.valueOf(pkColumnOrRowIndex));
        stringValue = ((SuperTagRealmProxyInterface)object).realmGet$name();
        if (stringValue != null)
        {
            Table.nativeSetString(tableNativePtr, superTagColumnInfo.nameIndex, pkColumnOrRowIndex, stringValue, false);
        } else
        {
            // The null is written explicitly because the row may be an existing one that still
            // holds an old name.
            Table.nativeSetNull(tableNativePtr, superTagColumnInfo.nameIndex, pkColumnOrRowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, superTagColumnInfo.supertagIndex, pkColumnOrRowIndex, ((SuperTagRealmProxyInterface)object).realmGet$supertag(), false);
        Table.nativeSetBoolean(tableNativePtr, superTagColumnInfo.followingIndex, pkColumnOrRowIndex, ((SuperTagRealmProxyInterface)object).realmGet$following(), false);
        Table.nativeSetLong(tableNativePtr, superTagColumnInfo.followersIndex, pkColumnOrRowIndex, ((SuperTagRealmProxyInterface)object).realmGet$followers(), false);
        stringValue = ((SuperTagRealmProxyInterface)object).realmGet$circleColor();
        if (stringValue != null)
        {
            Table.nativeSetString(tableNativePtr, superTagColumnInfo.circleColorIndex, pkColumnOrRowIndex, stringValue, false);
            return pkColumnOrRowIndex;
        } else
        {
            Table.nativeSetNull(tableNativePtr, superTagColumnInfo.circleColorIndex, pkColumnOrRowIndex, false);
            return pkColumnOrRowIndex;
        }
    }

    /**
     * Resolves the table, native pointer, column info and key column once. It then applies the
     * insertOrUpdate steps to each object until the iterator is exhausted; an empty iterator
     * writes nothing.
     */
    public static void insertAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache)
    {
        Table table = realm.getTable(SuperTag.class);
        long tableNativePtr = table.getNativeTablePointer();
        SuperTagColumnInfo superTagColumnInfo = (SuperTagColumnInfo)realm.schema.getColumnInfo(SuperTag.class);
        long pkColumnIndex = table.getPrimaryKey();
        do
        {
            if (!objects.hasNext())
            {
                break;
            }
            SuperTag object = (SuperTag)objects.next();
            // Sources already in cache are skipped, so an object that appears twice in the iterator
            // is written once.
            if (!cache.containsKey(object))
            {
                // An object already managed by this Realm is only recorded with its own row index;
                // its fields are not written.
                if ((object instanceof RealmObjectProxy) && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath()))
                {
                    cache.put(object, Long.valueOf(((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex()));
                } else
                {
                    long rowIndex;
                    String stringValue = ((SuperTagRealmProxyInterface)object).realmGet$id();
                    if (stringValue == null)
                    {
                        rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                    } else
                    {
                        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, stringValue);
                    }
                    // As in insertOrUpdate, a missing id adds a row and a found id reuses it, so
                    // repeated ids across distinct objects update the same row.
                    if (rowIndex == -1L)
                    {
                        rowIndex = table.addEmptyRowWithPrimaryKey(stringValue, false);
                    }
                    cache.put(object, Long.valueOf(rowIndex));
                    stringValue = ((SuperTagRealmProxyInterface)object).realmGet$name();
                    if (stringValue != null)
                    {
                        Table.nativeSetString(tableNativePtr, superTagColumnInfo.nameIndex, rowIndex, stringValue, false);
                    } else
                    {
                        Table.nativeSetNull(tableNativePtr, superTagColumnInfo.nameIndex, rowIndex, false);
                    }
                    Table.nativeSetBoolean(tableNativePtr, superTagColumnInfo.supertagIndex, rowIndex, ((SuperTagRealmProxyInterface)object).realmGet$supertag(), false);
                    Table.nativeSetBoolean(tableNativePtr, superTagColumnInfo.followingIndex, rowIndex, ((SuperTagRealmProxyInterface)object).realmGet$following(), false);
                    Table.nativeSetLong(tableNativePtr, superTagColumnInfo.followersIndex, rowIndex, ((SuperTagRealmProxyInterface)object).realmGet$followers(), false);
                    stringValue = ((SuperTagRealmProxyInterface)object).realmGet$circleColor();
                    if (stringValue != null)
                    {
                        Table.nativeSetString(tableNativePtr, superTagColumnInfo.circleColorIndex, rowIndex, stringValue, false);
                    } else
                    {
                        Table.nativeSetNull(tableNativePtr, superTagColumnInfo.circleColorIndex, rowIndex, false);
                    }
                }
            }
        } while (true);
    }

    /**
     * currentDepth is the current depth and maxDepth the maximum depth. Beyond maxDepth, or for null input, the result is
     * null.
     */
    public static SuperTag createDetachedCopy(SuperTag realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache)
    {
        if (currentDepth > maxDepth || realmObject == null)
        {
            return null;
        }
        SuperTag unmanagedObject;
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        // A cached copy made at depth currentDepth or shallower is reused as is. A copy made deeper is
        // refilled and its minDepth lowered to currentDepth. For example, cached at 2 and requested at 1, it
        // is refilled and minDepth becomes 1.
        if (cachedObject != null)
        {
            if (currentDepth >= cachedObject.minDepth)
            {
                return (SuperTag)cachedObject.object;
            }
            // A cached copy made deeper than requested is refilled in place rather than replaced,
            // so references to it that were handed out earlier stay valid.
            unmanagedObject = (SuperTag)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else
        {
            // First visit: a new unmanaged SuperTag is cached at this depth before its fields are
            // filled.
            unmanagedObject = new SuperTag();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((SuperTagRealmProxyInterface)unmanagedObject).realmSet$id(((SuperTagRealmProxyInterface)realmObject).realmGet$id());
        ((SuperTagRealmProxyInterface)unmanagedObject).realmSet$name(((SuperTagRealmProxyInterface)realmObject).realmGet$name());
        ((SuperTagRealmProxyInterface)unmanagedObject).realmSet$supertag(((SuperTagRealmProxyInterface)realmObject).realmGet$supertag());
        ((SuperTagRealmProxyInterface)unmanagedObject).realmSet$following(((SuperTagRealmProxyInterface)realmObject).realmGet$following());
        ((SuperTagRealmProxyInterface)unmanagedObject).realmSet$followers(((SuperTagRealmProxyInterface)realmObject).realmGet$followers());
        ((SuperTagRealmProxyInterface)unmanagedObject).realmSet$circleColor(((SuperTagRealmProxyInterface)realmObject).realmGet$circleColor());
        // Every field, id included, is copied onto the unmanaged object through its setters. None
        // of them are links, so depth only limits the top-level call.
        return unmanagedObject;
    }

    /**
     * Copies every field except id onto the managed realmObject through its setters; id already
     * matches, because the row was found by it.
     */
    static SuperTag updateFields(Realm realm, SuperTag realmObject, SuperTag newObject, Map<RealmModel, RealmObjectProxy> cache)
    {
        ((SuperTagRealmProxyInterface)realmObject).realmSet$name(((SuperTagRealmProxyInterface)newObject).realmGet$name());
        ((SuperTagRealmProxyInterface)realmObject).realmSet$supertag(((SuperTagRealmProxyInterface)newObject).realmGet$supertag());
        ((SuperTagRealmProxyInterface)realmObject).realmSet$following(((SuperTagRealmProxyInterface)newObject).realmGet$following());
        ((SuperTagRealmProxyInterface)realmObject).realmSet$followers(((SuperTagRealmProxyInterface)newObject).realmGet$followers());
        ((SuperTagRealmProxyInterface)realmObject).realmSet$circleColor(((SuperTagRealmProxyInterface)newObject).realmGet$circleColor());
        return realmObject;
    }

    @Override
    public QueryResultTracker realmGet$proxyState()
    {
        // Gives the static helpers access to a managed object's Realm and row, for the path,
        // thread and row-index checks.
        return proxyState;
    }

    /**
     * Built from the same three values equals compares: realm path, table name and row index. 527
     * is 17 * 31. With null path and null name, the result is (527 * 31 + 0) * 31 plus the folded
     * index, where (int)(rowIndex ^ rowIndex >>> 32) folds the long index into an int.
     */
    @Override
    public int hashCode()
    {
        // Two proxies for the same row in the same Realm file give the same hash, even when they
        // are different instances.
        String realmName = proxyState.getSharedRealm().getPath();
        String tableName = proxyState.getTableView().getTable().getName();
        long rowIndex = proxyState.getTableView().getIndex();
        int realmNameHash;
        int result;
        int tableNameHash;
        if (realmName != null)
        {
            realmNameHash = realmName.hashCode();
        } else
        {
            realmNameHash = 0;
        }
        result = realmNameHash + 527;
        if (tableName != null)
        {
            tableNameHash = tableName.hashCode();
        } else
        {
            tableNameHash = 0;
        }
        return (result * 31 + tableNameHash) * 31 + (int)(rowIndex ^ rowIndex >>> 32);
    }

    @Override
    public boolean equals(Object o)
    {
        // Equal when both are SuperTagRealmProxy instances with the same Realm path, table name
        // and row index. Field values are not compared. A null path or name matches only another
        // null.
        if (this != o)
        {
            if (o == null || getClass() != o.getClass())
            {
                return false;
            }
            SuperTagRealmProxy other = (SuperTagRealmProxy)o;
            String ownName = proxyState.getSharedRealm().getPath();
            String otherName = other.proxyState.getSharedRealm().getPath();
            if (ownName != null)
            {
                if (!ownName.equals(otherName))
                {
                    return false;
                }
            } else
            if (otherName != null)
            {
                return false;
            }
            ownName = proxyState.getTableView().getTable().getName();
            otherName = other.proxyState.getTableView().getTable().getName();
            if (ownName != null)
            {
                if (!ownName.equals(otherName))
                {
                    return false;
                }
            } else
            if (otherName != null)
            {
                return false;
            }
            // Rows with the same path and table still differ if their indices differ, for example
            // rows 3 and 4.
            if (proxyState.getTableView().getIndex() != other.proxyState.getTableView().getIndex())
            {
                return false;
            }
        }
        return true;
    }

    static 
    {
        // The order matches the columns that createTable adds; the list is made read-only before
        // it is stored in FIELD_NAMES.
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("id");
        fieldNames.add("name");
        fieldNames.add("supertag");
        fieldNames.add("following");
        fieldNames.add("followers");
        fieldNames.add("circleColor");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }
}
