/*
 * Backs SocialProfile with one row of the class_SocialProfile table, so name, url and userEntry
 * are read and written through a tracker that holds the shared realm and the row. Each accessor
 * first builds that tracker from BaseRealm's current object context if it is missing. Static
 * helpers create or check the schema and table, copy unmanaged objects into a realm, write rows
 * through native table calls, and make detached unmanaged copies. Column positions come from
 * ColumnInfo, which validateTable builds after checking that the stored table matches the three
 * nullable string fields.
 */
package io.realm;

import com.torvevan.user.model.realm.SocialProfile;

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

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import unnamed.QueryResultTracker;
import io.realm.Realm;
import io.realm.RealmModel;
import unnamed.SocialProfileRealmProxyInterface;

public class SocialProfileRealmProxy extends SocialProfile
    implements RealmObjectProxy, SocialProfileRealmProxyInterface {

  /**
   * Holds the table column index of each of the three fields, plus a map from field name to index
   * for lookups by name.
   */
  static final class ColumnInfo extends io.realm.internal.ColumnInfo implements Cloneable {

    public long nameIndex;
    public long urlIndex;
    public long userEntryIndex;

    /**
     * Looks up each field's column in the given table under the class name SocialProfile and
     * records it both in a field and in the name-to-index map.
     */
    ColumnInfo(String path, Table table) {
      final Map<String, Long> indicesMap = new HashMap<String, Long>(3);
      this.nameIndex = getValidColumnIndex(path, table, "SocialProfile", "name");
      indicesMap.put("name", this.nameIndex);

      this.urlIndex = getValidColumnIndex(path, table, "SocialProfile", "url");
      indicesMap.put("url", this.urlIndex);

      this.userEntryIndex = getValidColumnIndex(path, table, "SocialProfile", "userEntry");
      indicesMap.put("userEntry", this.userEntryIndex);

      // The map is set only after all three lookups, so it always holds exactly the keys name, url
      // and userEntry.
      setIndicesMap(indicesMap);
    }

    /**
     * Overwrites all three indices and the map with those of another instance; other must be this
     * ColumnInfo type, otherwise the cast throws ClassCastException.
     */
    @Override
    public final void copyColumnInfoFrom(io.realm.internal.ColumnInfo other) {
      final ColumnInfo src = (ColumnInfo) other;
      this.nameIndex = src.nameIndex;
      this.urlIndex = src.urlIndex;
      this.userEntryIndex = src.userEntryIndex;

      setIndicesMap(src.getIndicesMap());
    }

    /**
     * Narrows the base class copy back to this type so callers get the typed index fields.
     */
    @Override
    public final ColumnInfo clone() {
      return (ColumnInfo) super.copy();
    }

  }
  /**
   * Column positions used by every accessor; set by initialize from the object context.
   */
  private ColumnInfo columnInfo;
  /**
   * Tracks the shared realm, the row and the deferred and excluded-field settings for this object;
   * null until initialize runs.
   */
  private QueryResultTracker<SocialProfile> proxyState;
  /**
   * Field names in table column order, kept unmodifiable so callers cannot alter the shared list.
   */
  private static final List<String> fieldNames;
  static {
    List<String> names = new ArrayList<String>();
    names.add("name");
    names.add("url");
    names.add("userEntry");
    fieldNames = Collections.unmodifiableList(names);
  }

  /**
   * Builds the tracker from the current object context as soon as the proxy is constructed.
   */
  SocialProfileRealmProxy() {
    if (proxyState == null) {
      initialize();
    }
    proxyState.release();
  }

  /**
   * Copies the column info, realm, row, excluded fields and deferred flag from BaseRealm's current
   * object context, so it must run while that context describes this object.
   */
  private void initialize() {
    final BaseRealm.RealmObjectContext contextData = BaseRealm.objectContext.get();
    this.columnInfo = (ColumnInfo) contextData.getColumnInfo();
    this.proxyState = new QueryResultTracker<SocialProfile>(SocialProfile.class, this);
    proxyState.setSharedRealm(contextData.getRealm());
    proxyState.setTableView(contextData.getRow());
    proxyState.setFieldNames(contextData.getExcludeFields());
    proxyState.setDeferred(contextData.getAcceptDefaultValue());
  }



  /**
   * Returns the string in the name column of this row, which can be null because the column is
   * nullable.
   */
  @Override
  @SuppressWarnings("cast")
  public String realmGet$name() {
    if (proxyState == null) {
      initialize();
    }
    // Stops with an error before reading if the shared realm is no longer usable.
    proxyState.getSharedRealm().checkIfValid();
    return (java.lang.String) proxyState.getTableView().getString(columnInfo.nameIndex);
  }

  /**
   * While the tracker is active, a value is written only in deferred mode and is otherwise
   * ignored; once it is inactive, the realm is checked and the row is written directly, with null
   * stored as an explicit null.
   */
  @Override
  public void realmSet$name(String value) {
    if (proxyState == null) {
      initialize();
    }
    if (proxyState.isActive()) {
      // Only written straight to the table row when deferred.
      if (proxyState.isDeferred()) {
        final Row r = proxyState.getTableView();
        if (value == null) {
          r.getTable().setNull(columnInfo.nameIndex, r.getIndex(), true);
        } else {
          r.getTable().setString(columnInfo.nameIndex, r.getIndex(), value, true);
        }
      }
      return;
    }

    proxyState.getSharedRealm().checkIfValid();
    if (value == null) {
      proxyState.getTableView().setNull(this.columnInfo.nameIndex);
    } else {
      proxyState.getTableView().setString(this.columnInfo.nameIndex, value);
    }
  }



  /**
   * Same read path as realmGet$name, but for the url column.
   */
  @Override
  @SuppressWarnings("cast")
  public String realmGet$url() {
    if (proxyState == null) {
      initialize();
    }
    proxyState.getSharedRealm().checkIfValid();
    return (java.lang.String) proxyState.getTableView().getString(columnInfo.urlIndex);
  }

  /**
   * Follows the realmSet$name rules: while active, only deferred mode writes through the table,
   * and after that the write goes straight to the row.
   */
  @Override
  public void realmSet$url(String value) {
    if (proxyState == null) {
      initialize();
    }
    if (proxyState.isActive()) {
      if (proxyState.isDeferred()) {
        final Row r = proxyState.getTableView();
        if (value == null) {
          r.getTable().setNull(columnInfo.urlIndex, r.getIndex(), true);
        } else {
          r.getTable().setString(columnInfo.urlIndex, r.getIndex(), value, true);
        }
      }
      return;
    }

    proxyState.getSharedRealm().checkIfValid();
    if (value == null) {
      proxyState.getTableView().setNull(this.columnInfo.urlIndex);
    } else {
      proxyState.getTableView().setString(this.columnInfo.urlIndex, value);
    }
  }



  /**
   * Same read path as realmGet$name, but for the userEntry column.
   */
  @Override
  @SuppressWarnings("cast")
  public String realmGet$userEntry() {
    if (proxyState == null) {
      initialize();
    }
    proxyState.getSharedRealm().checkIfValid();
    return (java.lang.String) proxyState.getTableView().getString(columnInfo.userEntryIndex);
  }

  /**
   * Follows the realmSet$name rules for the userEntry column.
   */
  @Override
  public void realmSet$userEntry(String value) {
    if (proxyState == null) {
      initialize();
    }
    if (proxyState.isActive()) {
      if (proxyState.isDeferred()) {
        final Row r = proxyState.getTableView();
        if (value == null) {
          r.getTable().setNull(columnInfo.userEntryIndex, r.getIndex(), true);
        } else {
          r.getTable().setString(columnInfo.userEntryIndex, r.getIndex(), value, true);
        }
      }
      return;
    }

    proxyState.getSharedRealm().checkIfValid();
    if (value == null) {
      proxyState.getTableView().setNull(this.columnInfo.userEntryIndex);
    } else {
      proxyState.getTableView().setString(this.columnInfo.userEntryIndex, value);
    }
  }

  /**
   * Returns the existing SocialProfile schema entry if there is one; otherwise creates it with the
   * three string properties in column order.
   */
  public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
    RealmObjectSchema realmObjectSchema;
    if (!realmSchema.contains("SocialProfile")) {
      realmObjectSchema = realmSchema.create("SocialProfile");
      realmObjectSchema.add(new Property("name", RealmFieldType.STRING, false, false, false));
      realmObjectSchema.add(new Property("url", RealmFieldType.STRING, false, false, false));
      realmObjectSchema.add(new Property("userEntry", RealmFieldType.STRING, false, false, false));
    } else {
      realmObjectSchema = realmSchema.get("SocialProfile");
    }
    return realmObjectSchema;
  }

  /**
   * Creates class_SocialProfile with the name, url and userEntry string columns in that order if
   * it does not exist yet; an existing table is returned unchanged.
   */
  public static Table initTable(SharedRealm sharedRealm) {
    Table table;
    if (!sharedRealm.hasTable("class_SocialProfile")) {
      table = sharedRealm.getTable("class_SocialProfile");
      table.addColumn(RealmFieldType.STRING, "name", true);
      table.addColumn(RealmFieldType.STRING, "url", true);
      table.addColumn(RealmFieldType.STRING, "userEntry", true);
      table.setPrimaryKey("");
    } else {
      table = sharedRealm.getTable("class_SocialProfile");
    }
    return table;
  }

  /**
   * Checks that the stored table matches this class and returns the column indices on success; any
   * mismatch throws RealmMigrationNeededException. For example, 2 columns always throws, while 4
   * columns only logs a debug message when allowExtraColumns is true.
   */
  public static ColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
    if (!sharedRealm.hasTable("class_SocialProfile")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'SocialProfile' class is missing from the schema for this Realm.");
    }
    Table table = sharedRealm.getTable("class_SocialProfile");
    final long dataColCount = table.getColumnCount();
    if (dataColCount != 3) {
      if (dataColCount < 3) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 3 but was " + dataColCount);
      }
      if (allowExtraColumns) {
        RealmLog.debug("Field count is more than expected - expected 3 but was %1$d", dataColCount);
      } else {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 3 but was " + dataColCount);
      }
    }
    // Maps every stored column name to its type, extra columns included, so the per-field checks
    // below can test presence and type by name.
    Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
    for (long i = 0; i < dataColCount; i++) {
        columnTypes.put(table.getColumnName(i), table.getColumnType(i));
    }

    final ColumnInfo columnInfo = new ColumnInfo(sharedRealm.getPath(), table);

    // The class defines no primary key, so a stored one means the file no longer matches.
    if (table.hasPrimaryKey()) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
    }

    // Each field is checked in three steps: it is present, it is STRING, and it is nullable, which
    // means a non-nullable column in the file fails.
    if (!columnTypes.containsKey("name")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("name") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'name' in existing Realm file.");
    }
    if (!table.isColumnNullable(columnInfo.nameIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'name' is required. Either set @Required to field 'name' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("url")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'url' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("url") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'url' in existing Realm file.");
    }
    if (!table.isColumnNullable(columnInfo.urlIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'url' is required. Either set @Required to field 'url' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("userEntry")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'userEntry' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("userEntry") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'userEntry' in existing Realm file.");
    }
    if (!table.isColumnNullable(columnInfo.userEntryIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'userEntry' is required. Either set @Required to field 'userEntry' or migrate using RealmObjectSchema.setNullable().");
    }
    return columnInfo;
  }

  /**
   * Same name as used by initTable and validateTable.
   */
  public static String getTableName() {
    return "class_SocialProfile";
  }

  /**
   * Objects owned by a Realm on another thread are rejected, and objects already in this Realm
   * come back unchanged. Anything else is taken from the cache or copied as a new managed object;
   * update and localContext are not used on the way.
   */
  public static SocialProfile copyOrUpdate(Realm realm, SocialProfile object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().threadId != realm.threadId) {
      throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
    }
    // Already managed by this Realm: returned as it is.
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
      return object;
    }
    final BaseRealm.RealmObjectContext localContext = BaseRealm.objectContext.get();
    Object cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (SocialProfile) cachedRealmObject;
    } else {
      return copy(realm, object, update, cache);
    }
  }

  /**
   * Creates a new managed SocialProfile and copies the three strings onto it through its setters.
   * The copy is cached before the fields are set, so a second request for the same source within
   * one call returns this same copy.
   */
  public static SocialProfile copy(Realm realm, SocialProfile newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
    Object realmObject = cache.get(newObject);
    if (realmObject != null) {
      return (SocialProfile) realmObject;
    } else {
      SocialProfile realmObjectCopy = realm.createObjectInternal(SocialProfile.class, false, Collections.<String>emptyList());
      cache.put(newObject, (RealmObjectProxy) realmObjectCopy);

      ((SocialProfileRealmProxyInterface) realmObjectCopy).realmSet$name(((SocialProfileRealmProxyInterface) newObject).realmGet$name());
      ((SocialProfileRealmProxyInterface) realmObjectCopy).realmSet$url(((SocialProfileRealmProxyInterface) newObject).realmGet$url());
      ((SocialProfileRealmProxyInterface) realmObjectCopy).realmSet$userEntry(((SocialProfileRealmProxyInterface) newObject).realmGet$userEntry());
      return realmObjectCopy;
    }
  }

  /**
   * Returns the existing row index for an object already in this Realm. Otherwise it appends one
   * empty row and writes only the non-null fields, so a null field keeps whatever the new row
   * starts with.
   */
  public static long insert(Realm realm, SocialProfile object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex();
    }
    long tableNativePtr = realm.getTable(SocialProfile.class).getNativeTablePointer();
    ColumnInfo columnInfo = (ColumnInfo) realm.schema.getColumnInfo(SocialProfile.class);
    // The new row index is cached under the source object before any field is written.
    long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
    cache.put(object, rowIndex);
    String realmGet$name = ((SocialProfileRealmProxyInterface) object).realmGet$name();
    if (realmGet$name != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
    }
    String realmGet$url = ((SocialProfileRealmProxyInterface) object).realmGet$url();
    if (realmGet$url != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
    }
    String realmGet$userEntry = ((SocialProfileRealmProxyInterface) object).realmGet$userEntry();
    if (realmGet$userEntry != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.userEntryIndex, rowIndex, realmGet$userEntry, false);
    }
    return rowIndex;
  }

  /**
   * Works like insert, but a null field is written as an explicit null instead of being skipped.
   * An object already in this Realm still returns its row index with nothing written.
   */
  public static long insertOrUpdate(Realm realm, SocialProfile object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex();
    }
    long tableNativePtr = realm.getTable(SocialProfile.class).getNativeTablePointer();
    ColumnInfo columnInfo = (ColumnInfo) realm.schema.getColumnInfo(SocialProfile.class);
    long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
    cache.put(object, rowIndex);
    String realmGet$name = ((SocialProfileRealmProxyInterface) object).realmGet$name();
    if (realmGet$name != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
    }
    String realmGet$url = ((SocialProfileRealmProxyInterface) object).realmGet$url();
    if (realmGet$url != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.urlIndex, rowIndex, false);
    }
    String realmGet$userEntry = ((SocialProfileRealmProxyInterface) object).realmGet$userEntry();
    if (realmGet$userEntry != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.userEntryIndex, rowIndex, realmGet$userEntry, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.userEntryIndex, rowIndex, false);
    }
    return rowIndex;
  }

  /**
   * Writes each object that is not already in the cache and records its row index there; the table
   * pointer and column info are fetched once for the whole batch. Objects already in this Realm
   * are cached with their existing row, and the rest get a new row with nulls written explicitly.
   */
  public static void insertAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    long tableNativePtr = realm.getTable(SocialProfile.class).getNativeTablePointer();
    ColumnInfo columnInfo = (ColumnInfo) realm.schema.getColumnInfo(SocialProfile.class);
    SocialProfile object = null;
    while (objects.hasNext()) {
      object = (SocialProfile) objects.next();
      // An object met twice in the batch is written only once, because the first pass already
      // cached it.
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
          cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex());
        } else {
          long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
          cache.put(object, rowIndex);
          String realmGet$name = ((SocialProfileRealmProxyInterface) object).realmGet$name();
          if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
          } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
          }
          String realmGet$url = ((SocialProfileRealmProxyInterface) object).realmGet$url();
          if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
          } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.urlIndex, rowIndex, false);
          }
          String realmGet$userEntry = ((SocialProfileRealmProxyInterface) object).realmGet$userEntry();
          if (realmGet$userEntry != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userEntryIndex, rowIndex, realmGet$userEntry, false);
          } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userEntryIndex, rowIndex, false);
          }
        }
      }
    }
  }

  /**
   * Builds an unmanaged SocialProfile holding the three strings, or returns null when realmObject
   * is null or currentDepth exceeds maxDepth. The cache stores, for each source, the shallowest
   * depth it was copied at.
   */
  public static SocialProfile createDetachedCopy(SocialProfile realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    SocialProfile unmanagedObject;
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    if (cachedObject != null) {
      // Reaching an object no shallower than before reuses the copy; for example, cached at depth
      // 2 and reached again at depth 3 returns it unchanged.
      if (currentDepth >= cachedObject.minDepth) {
        return (SocialProfile) cachedObject.object;
      }

      // Reached at a shallower depth, say 1 after 2, the same copy is refilled and its minDepth
      // lowered to 1.
      unmanagedObject = (SocialProfile) cachedObject.object;
      cachedObject.minDepth = currentDepth;
    } else {
      unmanagedObject = new SocialProfile();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    }
    ((SocialProfileRealmProxyInterface) unmanagedObject).realmSet$name(((SocialProfileRealmProxyInterface) realmObject).realmGet$name());
    ((SocialProfileRealmProxyInterface) unmanagedObject).realmSet$url(((SocialProfileRealmProxyInterface) realmObject).realmGet$url());
    ((SocialProfileRealmProxyInterface) unmanagedObject).realmSet$userEntry(((SocialProfileRealmProxyInterface) realmObject).realmGet$userEntry());
    return unmanagedObject;
  }

  /**
   * Renders the fields as, for example, SocialProfile = [{name:a},{url:null},{userEntry:b}]; a
   * null value prints as null, and a proxy that is no longer valid yields Invalid object.
   */
  @Override
  public String toString() {
    if (!RealmObject.isValid(SocialProfileRealmProxy.this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("SocialProfile = [");
    stringBuilder.append("{name:");
    stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{url:");
    stringBuilder.append(realmGet$url() != null ? realmGet$url() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{userEntry:");
    stringBuilder.append(realmGet$userEntry() != null ? realmGet$userEntry() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public QueryResultTracker realmGet$proxyState() {
      return proxyState;
  }

  /**
   * Combines realm path, table name and row index with the usual 31-multiplier scheme, so it
   * agrees with equals. With a null path and table name and row index 5: 17, 527, 16337, then
   * 506447 + 5 = 506452.
   */
  @Override
  public int hashCode() {
      String realmName = proxyState.getSharedRealm().getPath();
      String tableName = proxyState.getTableView().getTable().getName();
      long rowIndex = proxyState.getTableView().getIndex();

      int result = 17;
      result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
      result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
      // Folds the 64-bit row index into an int by XOR of its high and low halves; any index below
      // 2^32 gives the index itself.
      result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
      return result;
  }

  /**
   * Two proxies are equal only when they are the same class and share the realm path, the table
   * name and the row index, so field values are never compared.
   */
  @Override
  public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;

      SocialProfileRealmProxy aSocialProfile = (SocialProfileRealmProxy)o;

      String path = proxyState.getSharedRealm().getPath();
      String otherPath = aSocialProfile.proxyState.getSharedRealm().getPath();
      if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

      String tableName = proxyState.getTableView().getTable().getName();
      String otherTableName = aSocialProfile.proxyState.getTableView().getTable().getName();
      if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

      if (proxyState.getTableView().getIndex() != aSocialProfile.proxyState.getTableView().getIndex()) return false;

      return true;
  }

}
