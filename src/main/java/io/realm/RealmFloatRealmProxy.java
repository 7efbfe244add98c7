/*
 * Backs a managed RealmFloat with a single float column named value in the table class_RealmFloat.
 * Each instance reads its realm, row and column info from BaseRealm.objectContext when
 * constructed, and the getter and setter then go through the row held in its QueryResultTracker.
 * Static helpers create and check the schema and table, and validateTable yields the
 * RealmFloatColumnInfo whose valueIndex the accessors and insert paths use. The copy, insert and
 * detached-copy helpers move the value between unmanaged objects and rows, recording each source
 * object in a caller-supplied cache. equals and hashCode identify a proxy by realm path, table
 * name and row index.
 */
package io.realm;

import com.torvevan.utils.realm.RealmFloat;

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
import io.realm.Realm;
import unnamed.RealmFloatRealmProxyInterface;
import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;
import unnamed.QueryResultTracker;
import io.realm.internal.Row;

public class RealmFloatRealmProxy extends RealmFloat
    implements RealmObjectProxy, RealmFloatRealmProxyInterface {

  /**
   * Holds the resolved column index of the value field and publishes it by name through the
   * indices map, so lookups by field and by name agree.
   */
  static final class RealmFloatColumnInfo extends ColumnInfo implements Cloneable {

    public long valueIndex;

    @Override
    public ColumnInfo copy() {
      return copyTyped();
    }

    @Override public Object clone() throws CloneNotSupportedException {
      return copyTyped();
    }

    /**
     * Resolves the value column through getValidColumnIndex using the realm path and class name
     * RealmFloat; the map is sized for its single entry.
     */
    RealmFloatColumnInfo(String path, Table table) {
      final Map<String, Long> indicesMap = new HashMap<String, Long>(1);
      valueIndex = this.getValidColumnIndex(path, table, "RealmFloat", "value");
      indicesMap.put("value", valueIndex);

      setIndicesMap(indicesMap);
    }

    @Override
    public final void copyColumnInfoFrom(ColumnInfo other) {
      // The argument must be a RealmFloatColumnInfo; any other ColumnInfo fails this cast with
      // ClassCastException.
      final RealmFloatColumnInfo otherInfo = (RealmFloatColumnInfo) other;
      valueIndex = otherInfo.valueIndex;

      setIndicesMap(otherInfo.getIndicesMap());
    }

    /**
     * copy and clone both route here, so every copy comes back as the concrete type and callers
     * need no cast.
     */
    public final RealmFloatColumnInfo copyTyped() {
      return (RealmFloatColumnInfo) super.copy();
    }

  }

  /**
   * Assigned by initialize; its valueIndex selects the column in every get and set on this proxy.
   */
  private RealmFloatColumnInfo columnInfo;
  private QueryResultTracker<RealmFloat> proxyState;

  private static final List<String> FIELD_NAMES;

  static {
    final List<String> fieldNames = new ArrayList<String>();
    fieldNames.add("value");
    FIELD_NAMES = Collections.unmodifiableList(fieldNames);
  }

  /**
   * Sets up from the current object context right away, then calls release on the tracker once
   * setup is done.
   */
  RealmFloatRealmProxy() {
    if (proxyState == null) {
      initialize();
    }
    proxyState.release();
  }

  /**
   * Pulls the realm, row, column info, excluded fields and accept-default-value flag from
   * BaseRealm.objectContext. columnInfo must be assigned here before any accessor reads
   * valueIndex, and the accept-default-value flag becomes the tracker's deferred flag that
   * realmSet$value consults.
   */
  private void initialize() {
    final BaseRealm.RealmObjectContext contextData = BaseRealm.objectContext.get();
    columnInfo = (RealmFloatColumnInfo) contextData.getColumnInfo();
    proxyState = new QueryResultTracker<RealmFloat>(RealmFloat.class, this);
    proxyState.setSharedRealm(contextData.getRealm());
    proxyState.setTableView(contextData.getRow());
    proxyState.setFieldNames(contextData.getExcludeFields());
    proxyState.setDeferred(contextData.getAcceptDefaultValue());
  }

  @Override
  @SuppressWarnings("cast")
  public float realmGet$value() {
    // Sets up lazily if proxyState is still null, so the accessor never dereferences a missing
    // tracker.
    if (proxyState == null) {
      initialize();
    }
    // Fails before reading if the owning realm is no longer valid.
    proxyState.getSharedRealm().checkIfValid();
    return proxyState.getTableView().getFloat(columnInfo.valueIndex);
  }

  @Override
  public void realmSet$value(float value) {
    if (proxyState == null) {
      initialize();
    }
    // While the tracker reports active, the value is written only when deferred is set, going
    // through the table with the row's index; otherwise the call returns without writing.
    if (proxyState.isActive()) {
      if (proxyState.isDeferred()) {
        final Row row = proxyState.getTableView();
        row.getTable().setFloat(columnInfo.valueIndex, row.getIndex(), value, true);
      }
      return;
    }
    // Normal path: check realm validity first, then write straight to the row.
    proxyState.getSharedRealm().checkIfValid();
    proxyState.getTableView().setFloat(columnInfo.valueIndex, value);
  }

  /**
   * Adds the type with one float property only when it is absent; an existing RealmFloat schema is
   * returned as is, without checking its properties.
   */
  public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
    RealmObjectSchema realmObjectSchema;
    if (!realmSchema.contains("RealmFloat")) {
      realmObjectSchema = realmSchema.create("RealmFloat");
      realmObjectSchema.add(new Property("value", RealmFieldType.FLOAT, false, false, true));
    } else {
      realmObjectSchema = realmSchema.get("RealmFloat");
    }
    return realmObjectSchema;
  }

  /**
   * Creates class_RealmFloat with one non-nullable float column only when the table is missing; an
   * existing table is returned untouched.
   */
  public static Table createTable(SharedRealm sharedRealm) {
    Table table;
    if (!sharedRealm.hasTable("class_RealmFloat")) {
      table = sharedRealm.getTable("class_RealmFloat");
      table.addColumn(RealmFieldType.FLOAT, "value", false);
      table.setPrimaryKey("");
    } else {
      table = sharedRealm.getTable("class_RealmFloat");
    }
    return table;
  }

  /**
   * Returns column info only when the stored table matches. A table with 0 columns throws; 2
   * columns throw unless allowExtraColumns is true, in which case they are only logged; 1 column
   * goes on to the field checks below.
   */
  public static RealmFloatColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
    if (!sharedRealm.hasTable("class_RealmFloat")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'RealmFloat' class is missing from the schema for this Realm.");
    }
    Table table = sharedRealm.getTable("class_RealmFloat");
    final long columnCount = table.getColumnCount();
    if (columnCount != 1) {
      if (columnCount < 1) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 1 but was " + columnCount);
      }
      if (allowExtraColumns) {
        RealmLog.debug("Field count is more than expected - expected 1 but was %1$d", columnCount);
      } else {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 1 but was " + columnCount);
      }
    }
    // Name-to-type map of every existing column, used to check that value exists and is FLOAT.
    Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
    for (long i = 0; i < columnCount; i++) {
      columnTypes.put(table.getColumnName(i), table.getColumnType(i));
    }

    // Built before the field checks so that isColumnNullable below can use the resolved
    // valueIndex.
    final RealmFloatColumnInfo columnInfo = new RealmFloatColumnInfo(sharedRealm.getPath(), table);

    // Any primary key on this table is rejected.
    if (table.hasPrimaryKey()) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
    }
    if (!columnTypes.containsKey("value")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'value' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("value") != RealmFieldType.FLOAT) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'float' for field 'value' in existing Realm file.");
    }
    // value must be non-nullable to match the primitive float field.
    if (table.isColumnNullable(columnInfo.valueIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'value' does support null values in the existing Realm file. Use corresponding boxed type for field 'value' or migrate using RealmObjectSchema.setNullable().");
    }

    return columnInfo;
  }

  /**
   * Same table name that createTable and validateTable use.
   */
  public static String getTableName() {
    return "class_RealmFloat";
  }

  /**
   * Order matters: an object managed by a realm on another thread is rejected before the same-path
   * check, so it is never returned as is. A proxy already managed at this realm's path is returned
   * unchanged; otherwise a cached copy is reused before copy makes a new one.
   */
  public static RealmFloat copyOrUpdate(Realm realm, RealmFloat object, boolean update,
      Map<RealmModel, RealmObjectProxy> cache) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().threadId != realm.threadId) {
      throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
    }
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
      return object;
    }
    final BaseRealm.RealmObjectContext contextData = BaseRealm.objectContext.get();
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (RealmFloat) cachedRealmObject;
    } else {
      RealmFloat realmObject = null;
      realmObject = copy(realm, object, update, cache); return realmObject;
    }
  }

  /**
   * Caches the new managed object before copying the field, so a later lookup of the same source
   * in the same cache returns this object.
   */
  public static RealmFloat copy(Realm realm, RealmFloat newObject, boolean update,
      Map<RealmModel, RealmObjectProxy> cache) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (RealmFloat) cachedRealmObject;
    } else {
      // Creates a new managed row through the realm; value is then copied from the source through
      // the proxy interfaces.
      RealmFloat realmObject = realm.createObjectInternal(RealmFloat.class, false, Collections.<String>emptyList());
      cache.put(newObject, (RealmObjectProxy) realmObject);

      RealmFloatRealmProxyInterface realmObjectSource = (RealmFloatRealmProxyInterface) newObject;
      RealmFloatRealmProxyInterface realmObjectCopy = (RealmFloatRealmProxyInterface) realmObject;

      realmObjectCopy.realmSet$value(realmObjectSource.realmGet$value());
      return realmObject;
    }
  }

  /**
   * An object already managed by a realm at the same path yields its existing row index and is not
   * added to the cache. Any other object gets one new empty row, recorded in the cache before
   * value is written natively.
   */
  public static long insert(Realm realm, RealmFloat object, Map<RealmModel, Long> cache) {
    long rowIndex;
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex();
    }
    Table table = realm.getTable(RealmFloat.class);
    long tableNativePtr = table.getNativeTablePointer();
    RealmFloatColumnInfo columnInfo = (RealmFloatColumnInfo) realm.schema.getColumnInfo(RealmFloat.class);
    rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
    cache.put(object, rowIndex);
    float realmGet$value = ((RealmFloatRealmProxyInterface)object).realmGet$value();
    Table.nativeSetFloat(tableNativePtr, columnInfo.valueIndex, rowIndex, realmGet$value, false);
    return rowIndex;
  }

  /**
   * Follows the same steps as insert: same-path proxies yield their row index, and others get a
   * new row whose index is cached before value is written.
   */
  public static long insertOrUpdate(Realm realm, RealmFloat object, Map<RealmModel, Long> cache) {
    long rowIndex;
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex();
    }
    Table table = realm.getTable(RealmFloat.class);
    long tableNativePtr = table.getNativeTablePointer();
    RealmFloatColumnInfo columnInfo = (RealmFloatColumnInfo) realm.schema.getColumnInfo(RealmFloat.class);
    rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
    cache.put(object, rowIndex);
    float realmGet$value = ((RealmFloatRealmProxyInterface)object).realmGet$value();
    Table.nativeSetFloat(tableNativePtr, columnInfo.valueIndex, rowIndex, realmGet$value, false);
    return rowIndex;
  }

  /**
   * Column info and the native table pointer are fetched once for the whole iterator. Objects
   * already in the cache are skipped, so an object appearing twice gets one row, and managed
   * objects at the same path are cached with their existing index and get no new row.
   */
  public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.getTable(RealmFloat.class);
    long tableNativePtr = table.getNativeTablePointer();
    RealmFloatColumnInfo columnInfo = (RealmFloatColumnInfo) realm.schema.getColumnInfo(RealmFloat.class);
    RealmFloat object = null;
    while (objects.hasNext()) {
      object = (RealmFloat) objects.next();
      if(!cache.containsKey(object)) {
        if(object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
          cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex());
        } else {
          long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
          cache.put(object, rowIndex);
          float realmGet$value = ((RealmFloatRealmProxyInterface)object).realmGet$value();
          Table.nativeSetFloat(tableNativePtr, columnInfo.valueIndex, rowIndex, realmGet$value, false);
        }
      }
    }
  }

  /**
   * Builds an unmanaged copy down to maxDepth; past it, or for null input, returns null. For
   * example, with maxDepth 1 a call at depth 2 gives null.
   */
  public static RealmFloat createDetachedCopy(RealmFloat realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    RealmFloat standaloneObject;
    if (currentDepth <= maxDepth && realmObject != null) {
      RealmObjectProxy.CacheData<RealmModel> cacheEntry = cache.get(realmObject);
      // A cached entry reached at the same or a deeper depth is returned untouched; reached
      // shallower, its minDepth is lowered and value is copied again. With minDepth 2, depth 3
      // returns the cached object, while depth 1 sets minDepth to 1 and recopies.
      if (cacheEntry != null) {
        // Object is already in Cache
        if (currentDepth >= cacheEntry.minDepth) {
            return (RealmFloat) cacheEntry.object;
        } else {
          // Cached at a greater depth - update minimum depth
          standaloneObject = (RealmFloat) cacheEntry.object;
          cacheEntry.minDepth = currentDepth;
        }
      } else {
        // New entries are cached before copying, so repeats of the same source reuse this object.
        standaloneObject = new RealmFloat();
        cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
      }
      RealmFloatRealmProxyInterface standalone = (RealmFloatRealmProxyInterface) standaloneObject;
      RealmFloatRealmProxyInterface realmSource = (RealmFloatRealmProxyInterface) realmObject;
      standalone.realmSet$value(realmSource.realmGet$value());

    } else {
      standaloneObject = null;
    }
    return standaloneObject;
  }

  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    // Objects failing isValid print "Invalid object" without reading the row; a value of 1.5
    // otherwise prints "RealmFloat = [{value:1.5}]".
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("RealmFloat = [");
    stringBuilder.append("{");
    stringBuilder.append("value:");
    stringBuilder.append(realmGet$value());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public QueryResultTracker realmGet$proxyState() { return proxyState; }

  /**
   * Combines realm path, table name and row index with the 17/31 scheme, matching the three things
   * equals compares. The long index is folded by XOR of its high and low halves: 2^32 + 3 gives
   * (2^32 + 3) ^ 1 = 2^32 + 2, which casts to int 2.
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

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Requires an exact class match, so a plain RealmFloat never equals a proxy.
    if (o == null || getClass() != o.getClass()) return false;

    RealmFloatRealmProxy aRealmFloat = (RealmFloatRealmProxy)o;

    String path = proxyState.getSharedRealm().getPath();
    String otherPath = aRealmFloat.proxyState.getSharedRealm().getPath();
    // Null-safe path comparison in which two null paths count as equal.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.getTableView().getTable().getName();
    String otherTableName = aRealmFloat.proxyState.getTableView().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Proxies with the same path and table still differ when their rows differ.
    if (proxyState.getTableView().getIndex() != aRealmFloat.proxyState.getTableView().getIndex()) {
      return false;
    }

    return true;
  }

}
