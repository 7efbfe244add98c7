/*
 * Maps the ChatImageInfo model onto a Realm table with four non-null integer columns and one
 * nullable string column. Static methods build the schema entry and table, check an existing table
 * against that layout, and copy or insert unmanaged objects into a Realm. Instances are managed
 * objects. Each accessor first makes sure the column info and proxy state have been taken from
 * BaseRealm.objectContext, then reads or writes the current row through the resolved column
 * indices. equals and hashCode identify an object by Realm path, table name and row index rather
 * than by its field values.
 */
package io.realm;

import com.torvevan.xmpp.model.realm.ChatImageInfo;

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

import unnamed.ChatImageInfoRealmProxyInterface;
import io.realm.internal.ColumnInfo;
import unnamed.QueryResultTracker;
import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

public class ChatImageInfoRealmProxy extends ChatImageInfo
    implements RealmObjectProxy, ChatImageInfoRealmProxyInterface {

  /**
   * Holds one resolved column index per field, looked up by name in a given table. Accessors and
   * the insert methods address columns through these numbers, not through field names.
   */
  static final class ChatImageInfoColumnInfo extends ColumnInfo implements Cloneable {
    public long thumbHeightIndex;
    public long thumbWidthIndex;
    public long originalHeightIndex;
    public long originalWidthIndex;
    public long fileNameIndex;

    /**
     * Each index comes from getValidColumnIndex with the Realm path, table, class name and field
     * name. The same pairs also go into a name-to-index map, sized for the five fields, that is
     * handed to setIndicesMap.
     */
    ChatImageInfoColumnInfo(String path, Table table) {
      final Map<String, Long> indicesMap = new HashMap<String, Long>(5);
      this.thumbHeightIndex = getValidColumnIndex(path, table, "ChatImageInfo", "thumbHeight");
      indicesMap.put("thumbHeight", thumbHeightIndex);
      this.thumbWidthIndex = getValidColumnIndex(path, table, "ChatImageInfo", "thumbWidth");
      indicesMap.put("thumbWidth", thumbWidthIndex);
      this.originalHeightIndex = getValidColumnIndex(path, table, "ChatImageInfo", "originalHeight");
      indicesMap.put("originalHeight", originalHeightIndex);
      this.originalWidthIndex = getValidColumnIndex(path, table, "ChatImageInfo", "originalWidth");
      indicesMap.put("originalWidth", originalWidthIndex);
      this.fileNameIndex = getValidColumnIndex(path, table, "ChatImageInfo", "fileName");
      indicesMap.put("fileName", fileNameIndex);

      setIndicesMap(indicesMap);
    }

    @Override
    public final void copyColumnInfoFrom(ColumnInfo other) {
      // The cast throws ClassCastException if another ColumnInfo subclass is passed, so only info
      // built for this model can be copied in.
      final ChatImageInfoColumnInfo otherInfo = (ChatImageInfoColumnInfo) other;
      this.thumbHeightIndex = otherInfo.thumbHeightIndex;
      this.thumbWidthIndex = otherInfo.thumbWidthIndex;
      this.originalHeightIndex = otherInfo.originalHeightIndex;
      this.originalWidthIndex = otherInfo.originalWidthIndex;
      this.fileNameIndex = otherInfo.fileNameIndex;

      setIndicesMap(otherInfo.getIndicesMap());
    }

    @Override
    public ColumnInfo copy() {
      // copy and clone both delegate to typedCopy, so they return the same kind of object.
      return typedCopy();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return typedCopy();
    }

    public final ChatImageInfoColumnInfo typedCopy() {
      // The cast succeeds only if ColumnInfo.copy produces an instance of this subclass.
      return (ChatImageInfoColumnInfo) super.copy();
    }
  }
  /**
   * Field names in declaration order, wrapped so the list cannot be changed through this
   * reference.
   */
  private static final List<String> FIELD_NAMES;
  static {
    List<String> fieldNames = new ArrayList<String>();
    fieldNames.add("thumbHeight");
    fieldNames.add("thumbWidth");
    fieldNames.add("originalHeight");
    fieldNames.add("originalWidth");
    fieldNames.add("fileName");
    FIELD_NAMES = Collections.unmodifiableList(fieldNames);
  }

  /**
   * Both fields start null and are filled by injectContext. That is why every accessor checks
   * proxyState before using either one.
   */
  private ChatImageInfoColumnInfo columnInfo;
  private QueryResultTracker<ChatImageInfo> proxyState;

  /**
   * The fields have no initializers, so a value set while the superclass constructor ran is kept.
   * The null check avoids replacing it. Marking construction finished switches the setters from
   * the default-value path to the normal write path.
   */
  ChatImageInfoRealmProxy() {
    if (proxyState == null) {
      injectContext();
    }
    proxyState.setConstructionFinished();
  }

  // Takes column info and proxy state from the shared object context.
  private void injectContext() {
    // Column info, Realm, row and the construction flags all come from the context object current
    // at construction time. A proxy created without a prepared context would pick up whatever that
    // object holds.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (ChatImageInfoColumnInfo) context.getColumnInfo();
    // Each proxy gets its own tracker, bound to this instance and the model class.
    this.proxyState = new QueryResultTracker<ChatImageInfo>(ChatImageInfo.class, this);
    proxyState.setRealm(context.getRealm());
    proxyState.setRow(context.getRow());
    // These two settings are read by the setters while construction is still in progress, to
    // decide whether a write is kept.
    proxyState.setAcceptDefaultValue(context.getAcceptDefaultValue());
    proxyState.setExcludeFields(context.getExcludeFields());
  }

  @Override
  @SuppressWarnings("cast")
  public int realmGet$thumbHeight() {
    if (proxyState == null) {
      injectContext();
    }
    // Checks the Realm before the row is touched, so a closed or invalid Realm fails here rather
    // than inside the row read.
    proxyState.getRealm().checkIfValid();
    // The column holds a long and is narrowed to int. A stored 4294967297 would read back as 1.
    return (int) proxyState.getRow().getLong(columnInfo.thumbHeightIndex);
  }

  @Override
  @SuppressWarnings("cast")
  public void realmSet$thumbHeight(int value) {
    if (proxyState == null) {
      injectContext();
    }

    // During construction, a value is written only if acceptDefaultValue is set, and it goes
    // straight to the table at this row's index. Otherwise the value is dropped.
    if (proxyState.isUnderConstruction()) {
      if (proxyState.getAcceptDefaultValue()) {
        final Row row = proxyState.getRow();
        row.getTable().setLong(columnInfo.thumbHeightIndex, row.getIndex(), value, true);
      }
    } else {
      // After construction, every write first checks the Realm and then goes through the row.
      proxyState.getRealm().checkIfValid();
      proxyState.getRow().setLong(columnInfo.thumbHeightIndex, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public int realmGet$thumbWidth() {
    if (proxyState == null) {
      injectContext();
    }
    proxyState.getRealm().checkIfValid();
    // Same pattern as thumbHeight: validity check, long read, int narrowing.
    return (int) proxyState.getRow().getLong(columnInfo.thumbWidthIndex);
  }

  @Override
  @SuppressWarnings("cast")
  public void realmSet$thumbWidth(int value) {
    if (proxyState == null) {
      injectContext();
    }

    // Same construction-time rule as thumbHeight: the value is kept only when defaults are
    // accepted.
    if (proxyState.isUnderConstruction()) {
      if (proxyState.getAcceptDefaultValue()) {
        final Row row = proxyState.getRow();
        row.getTable().setLong(columnInfo.thumbWidthIndex, row.getIndex(), value, true);
      }
    } else {
      proxyState.getRealm().checkIfValid();
      proxyState.getRow().setLong(columnInfo.thumbWidthIndex, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public int realmGet$originalHeight() {
    if (proxyState == null) {
      injectContext();
    }
    proxyState.getRealm().checkIfValid();
    // Reads the original height with the same check-then-narrow sequence.
    return (int) proxyState.getRow().getLong(columnInfo.originalHeightIndex);
  }

  @Override
  @SuppressWarnings("cast")
  public void realmSet$originalHeight(int value) {
    if (proxyState == null) {
      injectContext();
    }

    // Construction-time writes of originalHeight follow the acceptDefaultValue rule.
    if (proxyState.isUnderConstruction()) {
      if (proxyState.getAcceptDefaultValue()) {
        final Row row = proxyState.getRow();
        row.getTable().setLong(columnInfo.originalHeightIndex, row.getIndex(), value, true);
      }
    } else {
      proxyState.getRealm().checkIfValid();
      proxyState.getRow().setLong(columnInfo.originalHeightIndex, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public int realmGet$originalWidth() {
    if (proxyState == null) {
      injectContext();
    }
    proxyState.getRealm().checkIfValid();
    // Reads the original width the same way as the other integer getters.
    return (int) proxyState.getRow().getLong(columnInfo.originalWidthIndex);
  }

  @Override
  @SuppressWarnings("cast")
  public void realmSet$originalWidth(int value) {
    if (proxyState == null) {
      injectContext();
    }

    // Construction-time writes of originalWidth follow the acceptDefaultValue rule.
    if (proxyState.isUnderConstruction()) {
      if (proxyState.getAcceptDefaultValue()) {
        final Row row = proxyState.getRow();
        row.getTable().setLong(columnInfo.originalWidthIndex, row.getIndex(), value, true);
      }
    } else {
      proxyState.getRealm().checkIfValid();
      proxyState.getRow().setLong(columnInfo.originalWidthIndex, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$fileName() {
    if (proxyState == null) {
      injectContext();
    }
    proxyState.getRealm().checkIfValid();
    // Returns whatever the nullable string column holds, including null.
    return proxyState.getRow().getString(columnInfo.fileNameIndex);
  }

  @Override
  @SuppressWarnings("cast")
  public void realmSet$fileName(String value) {
    if (proxyState == null) {
      injectContext();
    }

    if (proxyState.isUnderConstruction()) {
      if (proxyState.getAcceptDefaultValue()) {
        final Row row = proxyState.getRow();
        // null cannot go through setString, so it is routed to setNull. The column is created
        // nullable in createTable, which allows this.
        if (value == null) {
          row.getTable().setNull(columnInfo.fileNameIndex, row.getIndex(), true);
        } else {
          row.getTable().setString(columnInfo.fileNameIndex, row.getIndex(), value, true);
        }
      }
    } else {
      proxyState.getRealm().checkIfValid();
      // The same null split applies after construction, through the row instead of the table.
      if (value == null) {
        proxyState.getRow().setNull(columnInfo.fileNameIndex);
      } else {
        proxyState.getRow().setString(columnInfo.fileNameIndex, value);
      }
    }
  }

  /**
   * Builds the schema entry only if the class name is absent; otherwise the existing entry is
   * returned unchanged. The last Property flag is true for the four integer fields and false for
   * fileName, the one field whose column is created nullable.
   */
  public static RealmObjectSchema createSchema(RealmSchema realmSchema) {
    RealmObjectSchema realmObjectSchema;
    if (!realmSchema.contains("ChatImageInfo")) {
      RealmObjectSchema realmObjectSchemaNew = realmSchema.create("ChatImageInfo");
      realmObjectSchemaNew.add(new Property("thumbHeight", RealmFieldType.INTEGER, false, false, true));
      realmObjectSchemaNew.add(new Property("thumbWidth", RealmFieldType.INTEGER, false, false, true));
      realmObjectSchemaNew.add(new Property("originalHeight", RealmFieldType.INTEGER, false, false, true));
      realmObjectSchemaNew.add(new Property("originalWidth", RealmFieldType.INTEGER, false, false, true));
      realmObjectSchemaNew.add(new Property("fileName", RealmFieldType.STRING, false, false, false));
      realmObjectSchema = realmObjectSchemaNew;
    } else {
      realmObjectSchema = realmSchema.get("ChatImageInfo");
    }
    return realmObjectSchema;
  }

  /**
   * Columns are added only when hasTable reports the table absent, so an existing table is
   * returned as it is. The columns follow the order of FIELD_NAMES. The third addColumn argument
   * is false for the integers and true for fileName, and validateTable later checks those same
   * nullability settings.
   */
  public static Table createTable(SharedRealm sharedRealm) {
    Table table;
    if (!sharedRealm.hasTable("class_ChatImageInfo")) {
      table = sharedRealm.getTable("class_ChatImageInfo");
      table.addColumn(RealmFieldType.INTEGER, "thumbHeight", false);
      table.addColumn(RealmFieldType.INTEGER, "thumbWidth", false);
      table.addColumn(RealmFieldType.INTEGER, "originalHeight", false);
      table.addColumn(RealmFieldType.INTEGER, "originalWidth", false);
      table.addColumn(RealmFieldType.STRING, "fileName", true);
      table.setPrimaryKey("");
    } else {
      table = sharedRealm.getTable("class_ChatImageInfo");
    }
    return table;
  }

  /**
   * Checks an existing table and throws RealmMigrationNeededException on the first mismatch. On
   * success it returns the resolved column indices. The column count must be exactly 5, or more
   * only when allowExtraColumns is true. For example, 7 columns with the flag set only logs a
   * warning, while 4 columns throw whatever the flag.
   */
  public static ChatImageInfoColumnInfo validateTable(SharedRealm sharedRealm,
      boolean allowExtraColumns) {
    if (!sharedRealm.hasTable("class_ChatImageInfo")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "The \'ChatImageInfo\' class is missing from the schema for this Realm.");
    }
    Table table = sharedRealm.getTable("class_ChatImageInfo");
    final long columnCount = table.getColumnCount();
    if (columnCount != 5) {
      if (columnCount < 5) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 5 but was " + columnCount);
      }
      if (allowExtraColumns) {
        RealmLog.warn("Field count is more than expected - expected 5 but was %1$d", columnCount);
      } else {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 5 but was " + columnCount);
      }
    }
    // Records the name and type of every column, extras included, so the checks below find fields
    // by name rather than by position.
    Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
    for (long i = 0; i < columnCount; i++) {
      columnTypes.put(table.getColumnName(i), table.getColumnType(i));
    }

    // Indices are resolved before the field checks because the nullability checks need them.
    final ChatImageInfoColumnInfo columnInfo = new ChatImageInfoColumnInfo(sharedRealm.getPath(), table);

    // The model declares no primary key, so any primary key on the table is rejected.
    if (table.hasPrimaryKey()) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
    }
    // Each field gets three checks in turn: it exists, it has the expected type, and its
    // nullability matches. The four integer fields must be non-nullable.
    if (!columnTypes.containsKey("thumbHeight")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'thumbHeight' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("thumbHeight") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'thumbHeight' in existing Realm file.");
    }
    if (table.isColumnNullable(columnInfo.thumbHeightIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'thumbHeight' does support null values in the existing Realm file. Use corresponding boxed type for field 'thumbHeight' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("thumbWidth")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'thumbWidth' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("thumbWidth") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'thumbWidth' in existing Realm file.");
    }
    if (table.isColumnNullable(columnInfo.thumbWidthIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'thumbWidth' does support null values in the existing Realm file. Use corresponding boxed type for field 'thumbWidth' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("originalHeight")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'originalHeight' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("originalHeight") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'originalHeight' in existing Realm file.");
    }
    if (table.isColumnNullable(columnInfo.originalHeightIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'originalHeight' does support null values in the existing Realm file. Use corresponding boxed type for field 'originalHeight' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("originalWidth")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'originalWidth' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("originalWidth") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'originalWidth' in existing Realm file.");
    }
    if (table.isColumnNullable(columnInfo.originalWidthIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'originalWidth' does support null values in the existing Realm file. Use corresponding boxed type for field 'originalWidth' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("fileName")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'fileName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("fileName") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'fileName' in existing Realm file.");
    }
    // fileName is the reverse case: its column must be nullable, or validation fails.
    if (!table.isColumnNullable(columnInfo.fileNameIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'fileName' is required. Either set @Required to field 'fileName' or migrate using RealmObjectSchema.setNullable().");
    }
    return columnInfo;
  }

  /**
   * Same table name that createTable and validateTable use.
   */
  public static String getTableName() {
    return "class_ChatImageInfo";
  }

  /**
   * Returns the argument itself when it already belongs to a Realm with the same path. Otherwise
   * it returns the cached copy from this operation, or a new managed copy made by copy. The update
   * flag is only passed through to copy.
   */
  public static ChatImageInfo copyOrUpdate(Realm realm, ChatImageInfo object, boolean update,
      Map<RealmModel, RealmObjectProxy> cache) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy objectProxy = (RealmObjectProxy) object;
      BaseRealm otherRealm = objectProxy.realmGet$proxyState().getRealm();
      if (otherRealm != null) {
        // Objects attached to a Realm on another thread are refused before any path comparison or
        // copying.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
      }
    }
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy objectProxy = (RealmObjectProxy) object;
      BaseRealm otherRealm = objectProxy.realmGet$proxyState().getRealm();
      if (otherRealm != null) {
        // Same path means the object already lives in this Realm file, so nothing is copied.
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext contextData = BaseRealm.objectContext.get();
    // The cache maps source objects to their managed copies, so a source reached twice in one
    // operation yields a single row.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (ChatImageInfo) cachedRealmObject;
    } else {
      return copy(realm, object, update, cache);
    }
  }

  /**
   * Makes a new managed object and copies the five fields one by one through the proxy interface.
   * This works whether the source is an unmanaged instance or another proxy, because both
   * implement that interface.
   */
  public static ChatImageInfo copy(Realm realm, ChatImageInfo newObject, boolean update,
      Map<RealmModel, RealmObjectProxy> cache) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (ChatImageInfo) cachedRealmObject;
    } else {
      ChatImageInfo realmObject = realm.createObjectInternal(ChatImageInfo.class, false, Collections.<String>emptyList());
      // The copy is cached before its fields are set, so any later lookup of the same source
      // during this operation returns this object.
      cache.put(newObject, (RealmObjectProxy) realmObject);
      ChatImageInfoRealmProxyInterface realmObjectSource = (ChatImageInfoRealmProxyInterface) newObject;
      ChatImageInfoRealmProxyInterface realmObjectCopy = (ChatImageInfoRealmProxyInterface) realmObject;

      realmObjectCopy.realmSet$thumbHeight(realmObjectSource.realmGet$thumbHeight());
      realmObjectCopy.realmSet$thumbWidth(realmObjectSource.realmGet$thumbWidth());
      realmObjectCopy.realmSet$originalHeight(realmObjectSource.realmGet$originalHeight());
      realmObjectCopy.realmSet$originalWidth(realmObjectSource.realmGet$originalWidth());
      realmObjectCopy.realmSet$fileName(realmObjectSource.realmGet$fileName());
      return realmObject;
    }
  }

  /**
   * Returns a row index. A managed object from a Realm with the same path gets its existing row
   * and nothing is written. Otherwise one empty row is added and every column is set directly
   * through the native table pointer, bypassing proxy objects.
   */
  public static long insert(Realm realm, ChatImageInfo object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy objectProxy = (RealmObjectProxy) object;
      BaseRealm otherRealm = objectProxy.realmGet$proxyState().getRealm();
      if (otherRealm != null) {
        if (otherRealm.getPath().equals(realm.getPath())) {
          return objectProxy.realmGet$proxyState().getRow().getIndex();
        }
      }
    }
    Table table = realm.getTable(ChatImageInfo.class);
    long tableNativePtr = table.getNativeTablePointer();
    ChatImageInfoColumnInfo columnInfo = (ChatImageInfoColumnInfo) realm.schema.getColumnInfo(ChatImageInfo.class);
    long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
    // The new row index is cached before its columns are filled.
    cache.put(object, rowIndex);
    ChatImageInfoRealmProxyInterface objectSource = (ChatImageInfoRealmProxyInterface) object;
    Table.nativeSetLong(tableNativePtr, columnInfo.thumbHeightIndex, rowIndex, objectSource.realmGet$thumbHeight(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.thumbWidthIndex, rowIndex, objectSource.realmGet$thumbWidth(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.originalHeightIndex, rowIndex, objectSource.realmGet$originalHeight(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.originalWidthIndex, rowIndex, objectSource.realmGet$originalWidth(), false);
    String realmGet$fileName = objectSource.realmGet$fileName();
    // A null fileName writes nothing, so the column stays as the empty row left it.
    if (realmGet$fileName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.fileNameIndex, rowIndex, realmGet$fileName, false);
    }
    return rowIndex;
  }

  /**
   * Follows insert step for step. The only difference is that a null fileName is written
   * explicitly as null.
   */
  public static long insertOrUpdate(Realm realm, ChatImageInfo object,
      Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy objectProxy = (RealmObjectProxy) object;
      BaseRealm otherRealm = objectProxy.realmGet$proxyState().getRealm();
      if (otherRealm != null) {
        if (otherRealm.getPath().equals(realm.getPath())) {
          return objectProxy.realmGet$proxyState().getRow().getIndex();
        }
      }
    }
    Table table = realm.getTable(ChatImageInfo.class);
    long tableNativePtr = table.getNativeTablePointer();
    ChatImageInfoColumnInfo columnInfo = (ChatImageInfoColumnInfo) realm.schema.getColumnInfo(ChatImageInfo.class);
    long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
    cache.put(object, rowIndex);
    ChatImageInfoRealmProxyInterface objectSource = (ChatImageInfoRealmProxyInterface) object;
    Table.nativeSetLong(tableNativePtr, columnInfo.thumbHeightIndex, rowIndex, objectSource.realmGet$thumbHeight(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.thumbWidthIndex, rowIndex, objectSource.realmGet$thumbWidth(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.originalHeightIndex, rowIndex, objectSource.realmGet$originalHeight(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.originalWidthIndex, rowIndex, objectSource.realmGet$originalWidth(), false);
    String realmGet$fileName = objectSource.realmGet$fileName();
    if (realmGet$fileName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.fileNameIndex, rowIndex, realmGet$fileName, false);
    } else {
      // Writes null into the nullable string column instead of leaving it as the empty row left
      // it.
      Table.nativeSetNull(tableNativePtr, columnInfo.fileNameIndex, rowIndex, false);
    }
    return rowIndex;
  }

  /**
   * The table, native pointer and column info are resolved once and reused for every object in the
   * iterator.
   */
  public static void insertAll(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    Table table = realm.getTable(ChatImageInfo.class);
    long tableNativePtr = table.getNativeTablePointer();
    ChatImageInfoColumnInfo columnInfo = (ChatImageInfoColumnInfo) realm.schema.getColumnInfo(ChatImageInfo.class);
    ChatImageInfo object = null;
    while (objects.hasNext()) {
      // The cast throws ClassCastException if the iterator yields a model of another class.
      object = (ChatImageInfo) objects.next();
      // Objects already in the cache have a row from earlier in this batch or a previous call, so
      // they are skipped.
      if (cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy) {
        RealmObjectProxy objectProxy = (RealmObjectProxy) object;
        BaseRealm otherRealm = objectProxy.realmGet$proxyState().getRealm();
        if (otherRealm != null) {
          // Same-Realm managed objects are mapped to their existing row and get no new one.
          if (otherRealm.getPath().equals(realm.getPath())) {
            cache.put(object, objectProxy.realmGet$proxyState().getRow().getIndex());
            continue;
          }
        }
      }
      // Every other object gets a fresh row, cached before its columns are written. A null
      // fileName is set to null, as in insertOrUpdate.
      long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
      cache.put(object, rowIndex);
      ChatImageInfoRealmProxyInterface objectSource = (ChatImageInfoRealmProxyInterface) object;
      Table.nativeSetLong(tableNativePtr, columnInfo.thumbHeightIndex, rowIndex, objectSource.realmGet$thumbHeight(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.thumbWidthIndex, rowIndex, objectSource.realmGet$thumbWidth(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.originalHeightIndex, rowIndex, objectSource.realmGet$originalHeight(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.originalWidthIndex, rowIndex, objectSource.realmGet$originalWidth(), false);
      String realmGet$fileName = objectSource.realmGet$fileName();
      if (realmGet$fileName != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.fileNameIndex, rowIndex, realmGet$fileName, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.fileNameIndex, rowIndex, false);
      }
    }
  }

  /**
   * Returns null for a null input or when currentDepth exceeds maxDepth. The cache's minDepth
   * records the shallowest depth at which an object has been copied. Suppose an object is first
   * reached at depth 3 and later at depth 1. Since 1 < 3, the same unmanaged object is refilled
   * and minDepth becomes 1. If it is then reached at depth 2, 2 >= 1, so the cached object is
   * returned as it is.
   */
  public static ChatImageInfo createDetachedCopy(ChatImageInfo realmObject, int currentDepth,
      int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    ChatImageInfo unmanagedObject;
    if (cachedObject != null) {
      if (currentDepth >= cachedObject.minDepth) {
        return (ChatImageInfo) cachedObject.object;
      }
      unmanagedObject = (ChatImageInfo) cachedObject.object;
      cachedObject.minDepth = currentDepth;
    } else {
      // A plain ChatImageInfo, not a proxy, so it is not attached to any Realm.
      unmanagedObject = new ChatImageInfo();
      cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
    }
    ChatImageInfoRealmProxyInterface unmanagedCopy = (ChatImageInfoRealmProxyInterface) unmanagedObject;
    ChatImageInfoRealmProxyInterface realmSource = (ChatImageInfoRealmProxyInterface) realmObject;

    // Fields are read through the managed getters, so each read checks the source Realm's
    // validity.
    unmanagedCopy.realmSet$thumbHeight(realmSource.realmGet$thumbHeight());
    unmanagedCopy.realmSet$thumbWidth(realmSource.realmGet$thumbWidth());
    unmanagedCopy.realmSet$originalHeight(realmSource.realmGet$originalHeight());
    unmanagedCopy.realmSet$originalWidth(realmSource.realmGet$originalWidth());
    unmanagedCopy.realmSet$fileName(realmSource.realmGet$fileName());

    return unmanagedObject;
  }

  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    // An invalid object returns a fixed text without calling any getter.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // Produces, for example, ChatImageInfo =
    // [{thumbHeight:120},{thumbWidth:80},{originalHeight:1200},{originalWidth:800},{fileName:null}].
    StringBuilder stringBuilder = new StringBuilder("ChatImageInfo = [");
    stringBuilder.append("{thumbHeight:");
    stringBuilder.append(realmGet$thumbHeight());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{thumbWidth:");
    stringBuilder.append(realmGet$thumbWidth());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{originalHeight:");
    stringBuilder.append(realmGet$originalHeight());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{originalWidth:");
    stringBuilder.append(realmGet$originalWidth());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{fileName:");
    // A null fileName is printed as the word null.
    stringBuilder.append(realmGet$fileName() != null ? realmGet$fileName() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public QueryResultTracker realmGet$proxyState() {
    // The static methods read the owning Realm and row of a passed-in proxy through this tracker.
    return proxyState;
  }

  /**
   * Built only from Realm path, table name and row index, the same three values equals compares,
   * so equal proxies hash alike. Two rows holding identical data still hash differently.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.getRealm().getPath();
    String tableName = proxyState.getRow().getTable().getName();
    long rowIndex = proxyState.getRow().getIndex();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the long index into an int by XOR-ing its upper and lower 32 bits. A row index of 5
    // contributes 5.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  @SuppressWarnings("ArrayToString")
  public boolean equals(Object o) {
    if (this == o) return true;
    // The getClass comparison means only another proxy of exactly this class can be equal. An
    // unmanaged ChatImageInfo never is.
    if (o == null || getClass() != o.getClass()) return false;

    ChatImageInfoRealmProxy aChatImageInfo = (ChatImageInfoRealmProxy)o;

    String path = proxyState.getRealm().getPath();
    String otherPath = aChatImageInfo.proxyState.getRealm().getPath();
    // Null-safe comparison: two null paths count as equal.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.getRow().getTable().getName();
    String otherTableName = aChatImageInfo.proxyState.getRow().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Matching path and table still need the same row index to be equal.
    if (proxyState.getRow().getIndex() != aChatImageInfo.proxyState.getRow().getIndex()) return false;

    return true;
  }

}
