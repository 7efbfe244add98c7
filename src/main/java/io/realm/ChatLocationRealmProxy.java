/*
 * Maps the ChatLocation model onto a four-column table (a nullable string primary key, two floats
 * and an int) and gives that model row-backed accessors. ChatLocationColumnInfo resolves each
 * column's index by name; validateTable builds it after checking the stored table, and initTable
 * or createRealmObjectSchema create the table or schema entry when absent. Each proxy binds
 * itself, on first use, to the realm, row and column info held in the thread's
 * BaseRealm.objectContext, so that context must be set before a proxy is constructed, as
 * copyOrUpdate does. The static copy, insert and update methods move field values between
 * unmanaged objects and table rows, matched by primaryKey and deduplicated through caller-supplied
 * caches.
 */
package io.realm;

import com.torvevan.xmpp.model.realm.ChatLocation;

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

import unnamed.ChatLocationRealmProxyInterface;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.BaseRealm;
import unnamed.QueryResultTracker;
import io.realm.Realm;
import io.realm.RealmModel;

/**
 * The proxy holds no field values of its own; every model accessor is overridden to read or write
 * the bound table row through proxyState and columnInfo.
 */
public class ChatLocationRealmProxy extends ChatLocation
    implements RealmObjectProxy, ChatLocationRealmProxyInterface {

  /**
   * Holds the column index of each of the four fields in one table, both as public fields read by
   * the accessors and as a name-to-index map passed to setIndicesMap.
   */
  static final class ChatLocationColumnInfo extends ColumnInfo implements Cloneable {
    public long primaryKeyIndex;
    public long latitudeIndex;
    public long longitudeIndex;
    public long zoomIndex;

    ChatLocationColumnInfo(String path, Table table) {
      // Each index comes from getValidColumnIndex on the given path and table, taken in the same
      // order as FIELD_NAMES; the map is sized for exactly these four entries.
      final Map<String, Long> indicesMap = new HashMap<String, Long>(4);
      this.primaryKeyIndex = this.getValidColumnIndex(path, table, "ChatLocation", "primaryKey");
      indicesMap.put("primaryKey", this.primaryKeyIndex);
      this.latitudeIndex = this.getValidColumnIndex(path, table, "ChatLocation", "latitude");
      indicesMap.put("latitude", this.latitudeIndex);
      this.longitudeIndex = this.getValidColumnIndex(path, table, "ChatLocation", "longitude");
      indicesMap.put("longitude", this.longitudeIndex);
      this.zoomIndex = this.getValidColumnIndex(path, table, "ChatLocation", "zoom");
      indicesMap.put("zoom", this.zoomIndex);

      this.setIndicesMap(indicesMap);
    }

    @Override
    public final void copyColumnInfoFrom(ColumnInfo src) {
      // The cast throws ClassCastException if src is another ColumnInfo subclass, and it does so
      // before any field of this object has changed.
      final ChatLocationColumnInfo src2 = (ChatLocationColumnInfo) src;
      this.primaryKeyIndex = src2.primaryKeyIndex;
      this.latitudeIndex = src2.latitudeIndex;
      this.longitudeIndex = src2.longitudeIndex;
      this.zoomIndex = src2.zoomIndex;

      // The map is taken from the source too, so name lookups agree with the four index fields
      // just copied.
      this.setIndicesMap(src2.getIndicesMap());
    }

    @Override
    public ColumnInfo b() {
      return copy();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      // Returns copy() instead of calling Object.clone, so this body itself never throws the
      // declared CloneNotSupportedException.
      return copy();
    }

    public final ChatLocationColumnInfo copy() {
      return (ChatLocationColumnInfo) super.b();
    }
  }

  /**
   * Both instance fields stay null until initialize() fills them from the thread's object context,
   * which is why every accessor checks proxyState for null first.
   */
  private ChatLocationColumnInfo columnInfo;
  private QueryResultTracker<com.torvevan.xmpp.model.realm.ChatLocation> proxyState;
  /**
   * Field names in the same order in which initTable and createRealmObjectSchema add the columns;
   * the list is wrapped as unmodifiable.
   */
  private static final List<String> FIELD_NAMES;
  static {
    List<String> fieldNames = new ArrayList<String>();
    fieldNames.add("primaryKey");
    fieldNames.add("latitude");
    fieldNames.add("longitude");
    fieldNames.add("zoom");
    FIELD_NAMES = Collections.unmodifiableList(fieldNames);
  }

  /**
   * initialize runs only if an accessor has not already triggered it. proxyState.release() is always
   * called afterwards, on the now non-null state.
   */
  ChatLocationRealmProxy() {
    if (proxyState == null) {
      initialize();
    }
    proxyState.release();
  }

  /**
   * Copies the realm, row, column info, excluded field names and default-value flag out of
   * BaseRealm.objectContext for the current thread, and the proxy keeps them for its lifetime. The
   * context must therefore hold this object's row when the constructor runs; copyOrUpdate sets it
   * just before new ChatLocationRealmProxy() and clears it in a finally block.
   */
  private void initialize() {
    final BaseRealm.RealmObjectContext contextData = BaseRealm.objectContext.get();
    this.columnInfo = (ChatLocationColumnInfo)contextData.getColumnInfo();
    this.proxyState = new QueryResultTracker<com.torvevan.xmpp.model.realm.ChatLocation>(com.torvevan.xmpp.model.realm.ChatLocation.class, this);
    this.proxyState.setSharedRealm(contextData.getRealm());
    this.proxyState.setTableView(contextData.getRow());
    this.proxyState.setFieldNames(contextData.getExcludeFields());
    this.proxyState.setDeferred(contextData.getAcceptDefaultValue());
  }

  /**
   * Like every accessor, this calls proxyState.getSharedRealm().checkIfValid() before touching the row. A null key is
   * returned as null.
   */
  @Override
  @SuppressWarnings("cast")
  public String realmGet$primaryKey() {
    if (proxyState == null) {
      initialize();
    }
    proxyState.getSharedRealm().checkIfValid();
    return (java.lang.String) proxyState.getTableView().getString(columnInfo.primaryKeyIndex);
  }

  /**
   * When isActive() is true the value is dropped without being written. Otherwise this always throws,
   * after the checkIfValid() call.
   */
  @Override
  public void realmSet$primaryKey(String value) {
    if (proxyState == null) {
      initialize();
    }
    // The primary key may only be set while the object is still being constructed.
    if (proxyState.isActive()) {
      return;
    }
    proxyState.getSharedRealm().checkIfValid();
    throw new RealmException("Primary key field 'primaryKey' cannot be changed after object was created.");
  }

  @Override
  public float realmGet$latitude() {
    if (proxyState == null) {
      initialize();
    }
    proxyState.getSharedRealm().checkIfValid();
    return (float) proxyState.getTableView().getFloat(columnInfo.latitudeIndex);
  }

  /**
   * When isActive() is true, the value is written through the table only if isDeferred() is also true; if not, it
   * is silently dropped. Otherwise it goes straight to the row.
   */
  @Override
  @SuppressWarnings("cast")
  public void realmSet$latitude(float value) {
    if (proxyState == null) {
      initialize();
    }
    if (proxyState.isActive()) {
      if (proxyState.isDeferred()) {
        Row row1 = proxyState.getTableView();
        // This path writes by table, column and the row's index instead of through the row
        // accessor, and it makes no checkIfValid() call; the trailing true is passed to
        // Table.setFloat unchanged.
        row1.getTable().setFloat(columnInfo.latitudeIndex, row1.getIndex(), (float) value, true);
      }
    } else {
      // Outside the active state, every write is preceded by checkIfValid() and goes through the
      // row accessor.
      proxyState.getSharedRealm().checkIfValid();
      proxyState.getTableView().setFloat(columnInfo.latitudeIndex, (float) value);
    }
  }

  @Override
  public float realmGet$longitude() {
    if (proxyState == null) {
      initialize();
    }
    proxyState.getSharedRealm().checkIfValid();
    return (float) proxyState.getTableView().getFloat(columnInfo.longitudeIndex);
  }

  /**
   * Follows the same active and deferred rules as realmSet$latitude, writing the longitude column
   * instead.
   */
  @Override
  @SuppressWarnings("cast")
  public void realmSet$longitude(float value) {
    if (proxyState == null) {
      initialize();
    }
    if (proxyState.isActive()) {
      if (proxyState.isDeferred()) {
        Row row1 = proxyState.getTableView();
        row1.getTable().setFloat(columnInfo.longitudeIndex, row1.getIndex(), (float) value, true);
      }
    } else {
      proxyState.getSharedRealm().checkIfValid();
      proxyState.getTableView().setFloat(columnInfo.longitudeIndex, (float) value);
    }
  }

  @Override
  public int realmGet$zoom() {
    if (proxyState == null) {
      initialize();
    }
    proxyState.getSharedRealm().checkIfValid();
    // The INTEGER column is read as a long and narrowed. Values written by the setters came from
    // an int, so they round-trip unchanged, but a larger stored value would keep only its low 32
    // bits; for example, 4294967299 reads back as 3.
    return (int) proxyState.getTableView().getLong(columnInfo.zoomIndex);
  }

  /**
   * Same rules as realmSet$latitude; the int is widened to long because the zoom column is written
   * with setLong.
   */
  @Override
  @SuppressWarnings("cast")
  public void realmSet$zoom(int value) {
    if (proxyState == null) {
      initialize();
    }
    if (proxyState.isActive()) {
      if (proxyState.isDeferred()) {
        Row row1 = proxyState.getTableView();
        row1.getTable().setLong(columnInfo.zoomIndex, row1.getIndex(), (long) value, true);
      }
    } else {
      proxyState.getSharedRealm().checkIfValid();
      proxyState.getTableView().setLong(columnInfo.zoomIndex, (long) value);
    }
  }

  /**
   * Returns an existing ChatLocation entry unchanged, so repeated calls never add the properties
   * twice; otherwise it creates the entry with four properties. primaryKey gets the first two
   * boolean flags true and the last false, and the three numeric properties get the opposite
   * pattern.
   */
  public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
    if (realmSchema.contains("ChatLocation")) {
      return realmSchema.get("ChatLocation");
    }
    final RealmObjectSchema realmObjectSchema = realmSchema.create("ChatLocation");
    realmObjectSchema.add(new Property("primaryKey", RealmFieldType.STRING, true, true, false));
    realmObjectSchema.add(new Property("latitude", RealmFieldType.FLOAT, false, false, true));
    realmObjectSchema.add(new Property("longitude", RealmFieldType.FLOAT, false, false, true));
    realmObjectSchema.add(new Property("zoom", RealmFieldType.INTEGER, false, false, true));
    return realmObjectSchema;
  }

  /**
   * Creates the table only when it is absent: it adds the four columns with primaryKey nullable
   * and the rest not, puts a search index on primaryKey, then marks primaryKey as the key. An
   * existing table is returned as found, without any check of its columns.
   */
  public static Table initTable(SharedRealm sharedRealm) {
    if (!sharedRealm.hasTable("class_ChatLocation")) {
      Table table = sharedRealm.getTable("class_ChatLocation");
      table.addColumn(RealmFieldType.STRING, "primaryKey", true);
      table.addColumn(RealmFieldType.FLOAT, "latitude", false);
      table.addColumn(RealmFieldType.FLOAT, "longitude", false);
      table.addColumn(RealmFieldType.INTEGER, "zoom", false);
      table.addSearchIndex(table.getColumnIndex("primaryKey"));
      table.setPrimaryKey("primaryKey");
      return table;
    }
    return sharedRealm.getTable("class_ChatLocation");
  }

  /**
   * Checks the stored table against this model and returns the resolved column info, or throws
   * RealmMigrationNeededException at the first mismatch. The order decides which message the user
   * sees: table presence first, then column count, primary key presence and column, and finally
   * each field's presence, type and nullability.
   */
  public static ChatLocationColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
    if (!sharedRealm.hasTable("class_ChatLocation")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'ChatLocation' class is missing from the schema for this Realm.");
    }
    Table table = sharedRealm.getTable("class_ChatLocation");
    final long columnCount = table.getColumnCount();
    // Fewer than four columns always fails, and more than four is accepted only when
    // allowExtraColumns is true. For example, five columns with allowExtraColumns false throws,
    // while with true it logs and continues to the per-field checks.
    if (columnCount != 4) {
      if (columnCount < 4) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 4 but was " + columnCount);
      }
      if (allowExtraColumns) {
        RealmLog.debug("Field count is more than expected - expected 4 but was %1$d", columnCount);
      } else {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 4 but was " + columnCount);
      }
    }
    // Builds a name-to-type map of every stored column, extra ones included, for the presence and
    // type checks below.
    Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
    for (long i = 0; i < columnCount; i++) {
      columnTypes.put(table.getColumnName(i), table.getColumnType(i));
    }

    // The column info is built before the field checks so its indices can be compared with the
    // table's primary key and used for the nullability tests.
    final ChatLocationColumnInfo columnInfo = new ChatLocationColumnInfo(sharedRealm.getPath(), table);

    if (!table.hasPrimaryKey()) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'primaryKey' in existing Realm file. @PrimaryKey was added.");
    }
    // The table's primary key must sit on the column resolved for primaryKey; otherwise the
    // message names the column that currently holds the key.
    if (table.getPrimaryKey() != columnInfo.primaryKeyIndex) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field primaryKey");
    }
    if (!columnTypes.containsKey("primaryKey")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'primaryKey' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("primaryKey") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'primaryKey' in existing Realm file.");
    }
    // Unlike the other fields, primaryKey must be nullable, matching the nullable column that
    // initTable creates.
    if (!table.isColumnNullable(columnInfo.primaryKeyIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "@PrimaryKey field 'primaryKey' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
    }
    // The search index that initTable adds to primaryKey must also be present.
    if (!table.hasSearchIndex(table.getColumnIndex("primaryKey"))) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'primaryKey' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
    }
    if (!columnTypes.containsKey("latitude")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'latitude' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("latitude") != RealmFieldType.FLOAT) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'float' for field 'latitude' in existing Realm file.");
    }
    // The float and int columns must not be nullable, because their accessors use primitive float
    // and int.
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
    if (!columnTypes.containsKey("zoom")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'zoom' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("zoom") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'zoom' in existing Realm file.");
    }
    if (table.isColumnNullable(columnInfo.zoomIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'zoom' does support null values in the existing Realm file. Use corresponding boxed type for field 'zoom' or migrate using RealmObjectSchema.setNullable().");
    }
    return columnInfo;
  }

  /**
   * Returns the name under which initTable and validateTable look up this model's table.
   */
  public static String getTableName() {
    return "class_ChatLocation";
  }

  /**
   * Returns the managed ChatLocation for object in realm. An object already managed by a realm at
   * the same path is returned as is, and one managed on another thread is rejected first.
   * Otherwise the cache is checked; then, if update is true, a row with the same primary key is
   * reused and overwritten through update(). In every other case copy() creates a new row.
   */
  public static com.torvevan.xmpp.model.realm.ChatLocation copyOrUpdate(Realm realm, com.torvevan.xmpp.model.realm.ChatLocation object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
      // Plain objects, and proxies whose state holds no realm, skip this thread check.
      if (realmObjectProxy.realmGet$proxyState().getSharedRealm() != null && realmObjectProxy.realmGet$proxyState().getSharedRealm().threadId != realm.threadId) {
        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
      }
    }
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
      return object;
    }
    final BaseRealm.RealmObjectContext contextData = BaseRealm.objectContext.get();
    // Passing the same cache across calls makes a source object map to a single proxy instead of
    // being copied again.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (com.torvevan.xmpp.model.realm.ChatLocation) cachedRealmObject;
    } else {
      com.torvevan.xmpp.model.realm.ChatLocation realmObject = null;
      boolean canUpdate = update;
      if (canUpdate) {
        Table table = realm.getTable(com.torvevan.xmpp.model.realm.ChatLocation.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex;
        String value = ((ChatLocationRealmProxyInterface) object).realmGet$primaryKey();
        // A null key is looked up with findFirstNull(), a non-null key by value. -1 means no row, and the call
        // falls back to copy.
        if (value == null) {
          rowIndex = table.findFirstNull(pkColumnIndex);
        } else {
          rowIndex = table.findFirstString(pkColumnIndex, value);
        }
        if (rowIndex == Table.NO_MATCH) {
          canUpdate = false;
        } else {
          try {
            // The context must be set before the constructor runs, because the new proxy's
            // initialize() reads its row and column info from it. The finally block clears it even
            // if construction throws, so no later proxy on this thread picks up this row.
            contextData.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(com.torvevan.xmpp.model.realm.ChatLocation.class), false, Collections.<String> emptyList());
            realmObject = new io.realm.ChatLocationRealmProxy();
            // Cached before update() writes the fields, so a repeat of the same source object
            // returns this proxy.
            cache.put(object, (RealmObjectProxy) realmObject);
          } finally {
            contextData.clear();
          }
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
   * Creates a new row keyed by newObject's primary key through createObjectInternal, caches the
   * returned proxy, and then copies latitude, longitude and zoom onto it through its setters. The
   * key is supplied at creation because realmSet$primaryKey refuses changes outside the active
   * state.
   */
  public static com.torvevan.xmpp.model.realm.ChatLocation copy(Realm realm, com.torvevan.xmpp.model.realm.ChatLocation newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (com.torvevan.xmpp.model.realm.ChatLocation) cachedRealmObject;
    } else {
      com.torvevan.xmpp.model.realm.ChatLocation realmObject = realm.createObjectInternal(com.torvevan.xmpp.model.realm.ChatLocation.class, ((ChatLocationRealmProxyInterface) newObject).realmGet$primaryKey(), false, Collections.<String>emptyList());
      // Caching right after creation means a repeat of newObject in the same cache returns this
      // proxy rather than creating a second row.
      cache.put(newObject, (RealmObjectProxy) realmObject);
      ((ChatLocationRealmProxyInterface) realmObject).realmSet$latitude(((ChatLocationRealmProxyInterface) newObject).realmGet$latitude());
      ((ChatLocationRealmProxyInterface) realmObject).realmSet$longitude(((ChatLocationRealmProxyInterface) newObject).realmGet$longitude());
      ((ChatLocationRealmProxyInterface) realmObject).realmSet$zoom(((ChatLocationRealmProxyInterface) newObject).realmGet$zoom());
      return realmObject;
    }
  }

  /**
   * Writes object straight into the native table and returns its row index, without creating a
   * proxy. An object already managed by a realm at the same path is not written; its own row index
   * is returned instead. The cache records the row index for object.
   */
  public static long insert(Realm realm, com.torvevan.xmpp.model.realm.ChatLocation object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex();
    }
    Table table = realm.getTable(com.torvevan.xmpp.model.realm.ChatLocation.class);
    long tableNativePtr = table.getNativeTablePointer();
    ChatLocationColumnInfo columnInfo = (ChatLocationColumnInfo)realm.schema.getColumnInfo(com.torvevan.xmpp.model.realm.ChatLocation.class);
    long pkColumnIndex = table.getPrimaryKey();
    long rowIndex;
    Object primaryKeyValue = ((ChatLocationRealmProxyInterface) object).realmGet$primaryKey();
    if (primaryKeyValue == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
    } else {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
    }
    // A missing key adds a new row. A key that is already present goes to Table.throwDuplicatePrimaryKeyException instead, and the
    // fields are still written afterwards.
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = table.addEmptyRowWithPrimaryKey((String)primaryKeyValue, false);
    } else {
      Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
    }
    cache.put(object, rowIndex);
    // The native setters take the raw table pointer and the column indices from the schema's
    // column info; the trailing false is passed through unchanged.
    Table.nativeSetFloat(tableNativePtr, columnInfo.latitudeIndex, rowIndex, ((ChatLocationRealmProxyInterface)object).realmGet$latitude(), false);
    Table.nativeSetFloat(tableNativePtr, columnInfo.longitudeIndex, rowIndex, ((ChatLocationRealmProxyInterface)object).realmGet$longitude(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.zoomIndex, rowIndex, ((ChatLocationRealmProxyInterface)object).realmGet$zoom(), false);
    return rowIndex;
  }

  /**
   * Works like insert, except that a row with a matching key is overwritten instead of reported as
   * a duplicate. For example, with a row keyed "a" present, a second object keyed "a" rewrites
   * that row's latitude, longitude and zoom and returns that row's index.
   */
  public static long insertOrUpdate(Realm realm, com.torvevan.xmpp.model.realm.ChatLocation object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex();
    }
    Table table = realm.getTable(com.torvevan.xmpp.model.realm.ChatLocation.class);
    long tableNativePtr = table.getNativeTablePointer();
    ChatLocationColumnInfo columnInfo = (ChatLocationColumnInfo)realm.schema.getColumnInfo(com.torvevan.xmpp.model.realm.ChatLocation.class);
    long pkColumnIndex = table.getPrimaryKey();
    long rowIndex;
    Object primaryKeyValue = ((ChatLocationRealmProxyInterface) object).realmGet$primaryKey();
    if (primaryKeyValue == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
    } else {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
    }
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = table.addEmptyRowWithPrimaryKey((String)primaryKeyValue, false);
    }
    cache.put(object, rowIndex);
    Table.nativeSetFloat(tableNativePtr, columnInfo.latitudeIndex, rowIndex, ((ChatLocationRealmProxyInterface)object).realmGet$latitude(), false);
    Table.nativeSetFloat(tableNativePtr, columnInfo.longitudeIndex, rowIndex, ((ChatLocationRealmProxyInterface)object).realmGet$longitude(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.zoomIndex, rowIndex, ((ChatLocationRealmProxyInterface)object).realmGet$zoom(), false);
    return rowIndex;
  }

  /**
   * Bulk form of insertOrUpdate: the table, its pointer, the column info and the primary key
   * column are looked up once, and then each object is upserted. Objects already in the cache are
   * skipped, so an object that appears twice in the iterator is written once. Each element is cast
   * to ChatLocation, so an element of another type throws ClassCastException.
   */
  public static void insertAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    Table table = realm.getTable(com.torvevan.xmpp.model.realm.ChatLocation.class);
    long tableNativePtr = table.getNativeTablePointer();
    ChatLocationColumnInfo columnInfo = (ChatLocationColumnInfo)realm.schema.getColumnInfo(com.torvevan.xmpp.model.realm.ChatLocation.class);
    long pkColumnIndex = table.getPrimaryKey();
    com.torvevan.xmpp.model.realm.ChatLocation object;
    while (objects.hasNext()) {
      object = (com.torvevan.xmpp.model.realm.ChatLocation) objects.next();
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
          // An object managed at the same path only has its existing index recorded; none of its
          // columns are written.
          cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex());
        } else {
          long rowIndex;
          Object primaryKeyValue = ((ChatLocationRealmProxyInterface) object).realmGet$primaryKey();
          if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
          } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
          }
          if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey((String)primaryKeyValue, false);
          }
          cache.put(object, rowIndex);
          Table.nativeSetFloat(tableNativePtr, columnInfo.latitudeIndex, rowIndex, ((ChatLocationRealmProxyInterface)object).realmGet$latitude(), false);
          Table.nativeSetFloat(tableNativePtr, columnInfo.longitudeIndex, rowIndex, ((ChatLocationRealmProxyInterface)object).realmGet$longitude(), false);
          Table.nativeSetLong(tableNativePtr, columnInfo.zoomIndex, rowIndex, ((ChatLocationRealmProxyInterface)object).realmGet$zoom(), false);
        }
      }
    }
  }

  /**
   * Builds an unmanaged ChatLocation that holds the four field values of realmObject. It returns
   * null for a null input or when currentDepth exceeds maxDepth; for example, with maxDepth 0,
   * depth 0 is copied and depth 1 yields null. The cache maps each source to its copy and to the
   * smallest depth at which that copy was filled.
   */
  public static com.torvevan.xmpp.model.realm.ChatLocation createDetachedCopy(com.torvevan.xmpp.model.realm.ChatLocation realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    com.torvevan.xmpp.model.realm.ChatLocation standaloneObject;
    // For example, a copy cached at minDepth 2 and met again at depth 1 is refilled and its
    // minDepth becomes 1, while one met again at depth 3 is returned as is.
    if (cachedObject != null) {
      // Reuse the cached object, refilling it when it is now reached at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        return (com.torvevan.xmpp.model.realm.ChatLocation)cachedObject.object;
      } else {
        standaloneObject = (com.torvevan.xmpp.model.realm.ChatLocation)cachedObject.object;
        cachedObject.minDepth = currentDepth;
      }
    } else {
      // A plain ChatLocation rather than a proxy is created, and it is cached at the current depth
      // before its fields are set.
      standaloneObject = new com.torvevan.xmpp.model.realm.ChatLocation();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
    }
    ((ChatLocationRealmProxyInterface)standaloneObject).realmSet$primaryKey(((ChatLocationRealmProxyInterface)realmObject).realmGet$primaryKey());
    ((ChatLocationRealmProxyInterface)standaloneObject).realmSet$latitude(((ChatLocationRealmProxyInterface)realmObject).realmGet$latitude());
    ((ChatLocationRealmProxyInterface)standaloneObject).realmSet$longitude(((ChatLocationRealmProxyInterface)realmObject).realmGet$longitude());
    ((ChatLocationRealmProxyInterface)standaloneObject).realmSet$zoom(((ChatLocationRealmProxyInterface)realmObject).realmGet$zoom());
    return standaloneObject;
  }

  /**
   * Overwrites the latitude, longitude and zoom of the managed realmObject with newObject's values
   * and returns realmObject. The primary key is left alone, since copyOrUpdate only calls this for
   * a row found by that same key.
   */
  static com.torvevan.xmpp.model.realm.ChatLocation update(Realm realm, com.torvevan.xmpp.model.realm.ChatLocation realmObject, com.torvevan.xmpp.model.realm.ChatLocation newObject, Map<RealmModel, RealmObjectProxy> cache) {
    ((ChatLocationRealmProxyInterface) realmObject).realmSet$latitude(((ChatLocationRealmProxyInterface) newObject).realmGet$latitude());
    ((ChatLocationRealmProxyInterface) realmObject).realmSet$longitude(((ChatLocationRealmProxyInterface) newObject).realmGet$longitude());
    ((ChatLocationRealmProxyInterface) realmObject).realmSet$zoom(((ChatLocationRealmProxyInterface) newObject).realmGet$zoom());
    return realmObject;
  }

  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    // An invalid object yields "Invalid object" without touching its row. Otherwise the output
    // looks like ChatLocation = [{primaryKey:null},{latitude:1.5},{longitude:2.0},{zoom:3}], with
    // a null key written as the text null.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("ChatLocation = [");
    stringBuilder.append("{primaryKey:");
    stringBuilder.append(realmGet$primaryKey() != null ? realmGet$primaryKey() : "null");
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
    stringBuilder.append("{zoom:");
    stringBuilder.append(realmGet$zoom());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public QueryResultTracker realmGet$proxyState() {
    // Returns the field as is, without calling initialize(); the constructor has already filled
    // it, and the static helpers use it to find the realm and row of a managed object.
    return proxyState;
  }

  @Override
  public int hashCode() {
    // The hash combines the realm path, the table name and the row index, the same three values
    // that equals() compares, so equal proxies hash alike.
    String realmName = proxyState.getSharedRealm().getPath();
    String tableName = proxyState.getTableView().getTable().getName();
    long rowIndex = proxyState.getTableView().getIndex();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // The row index is folded into an int by XORing its high and low 32 bits; for example, index 5
    // contributes 5 and index 4294967296 contributes 1.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Comparing getClass() means only another ChatLocationRealmProxy can be equal, never a plain
    // ChatLocation with the same values.
    if (o == null || getClass() != o.getClass()) return false;

    ChatLocationRealmProxy aChatLocation = (ChatLocationRealmProxy)o;

    String path = proxyState.getSharedRealm().getPath();
    String otherPath = aChatLocation.proxyState.getSharedRealm().getPath();
    // Paths are compared in a null-safe way, and two null paths count as equal.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.getTableView().getTable().getName();
    String otherTableName = aChatLocation.proxyState.getTableView().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Identity is the row position within the same table of the same realm file; field values are
    // not compared.
    if (proxyState.getTableView().getIndex() != aChatLocation.proxyState.getTableView().getIndex()) return false;

    return true;
  }

}
