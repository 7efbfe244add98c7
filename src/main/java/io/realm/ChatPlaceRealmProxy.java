/*
 * Maps a ChatPlace model onto a Realm table row with six columns, keyed by messageId. Static
 * members build the schema and the table, check an existing table against the expected layout and
 * return a ChatPlaceColumnInfo of column indices. Other static members move unmanaged objects into
 * the Realm by copy, by update or by direct native insert. Instances read and write their bound
 * row through proxyState and columnInfo, which injectObjectContext fills from the object context.
 * copyOrUpdate sets that context before constructing a proxy and clears it afterwards. Primary key
 * lookups decide whether a row is reused, created or rejected as a duplicate.
 */
package io.realm;

import com.torvevan.xmpp.model.realm.ChatPlace;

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

import unnamed.ChatPlaceRealmProxyInterface;
import io.realm.internal.ColumnInfo;
import io.realm.Realm;
import unnamed.QueryResultTracker;
import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

/**
 * Routes every field access of ChatPlace to the bound table row instead of to Java fields, and
 * carries the static helpers that create, check and fill the class_ChatPlace table.
 */
public class ChatPlaceRealmProxy extends ChatPlace
    implements RealmObjectProxy, ChatPlaceRealmProxyInterface {

  /**
   * Holds the table column index of each of the six fields, resolved by name, so accessors do not
   * depend on the order of columns in the file.
   */
  static final class ChatPlaceColumnInfo extends ColumnInfo implements Cloneable {

    /**
     * Each index is a column position in class_ChatPlace, filled by the constructor or by
     * copyColumnInfoFrom; the accessors and the native setters below read them.
     */
    public long messageIdIndex;
    public long placeIdIndex;
    public long placeNameIndex;
    public long latitudeIndex;
    public long longitudeIndex;
    public long addressIndex;

    /**
     * duplicate and clone both go through copy, which calls the base duplicate and narrows the
     * result to this type.
     */
    @Override
    public ColumnInfo duplicate() {
      return copy();
    }

    @Override public Object clone() throws CloneNotSupportedException {
      return copy();
    }

    /**
     * Resolves each field's column by name in the given table, passing path for error reports. The
     * same name-to-index pairs go into a map sized for six entries, so lookups by name and by
     * field agree.
     */
    ChatPlaceColumnInfo(String path, Table table) {
      final Map<String, Long> indicesMap = new HashMap<String, Long>(6);
      this.messageIdIndex = getValidColumnIndex(path, table, "ChatPlace", "messageId");
      indicesMap.put("messageId", this.messageIdIndex);
      this.placeIdIndex = getValidColumnIndex(path, table, "ChatPlace", "placeId");
      indicesMap.put("placeId", this.placeIdIndex);
      this.placeNameIndex = getValidColumnIndex(path, table, "ChatPlace", "placeName");
      indicesMap.put("placeName", this.placeNameIndex);
      this.latitudeIndex = getValidColumnIndex(path, table, "ChatPlace", "latitude");
      indicesMap.put("latitude", this.latitudeIndex);
      this.longitudeIndex = getValidColumnIndex(path, table, "ChatPlace", "longitude");
      indicesMap.put("longitude", this.longitudeIndex);
      this.addressIndex = getValidColumnIndex(path, table, "ChatPlace", "address");
      indicesMap.put("address", this.addressIndex);

      setIndicesMap(indicesMap);
    }

    /**
     * Overwrites all six indices and the map from another instance; the cast throws
     * ClassCastException if other is a different ColumnInfo type.
     */
    @Override
    public final void copyColumnInfoFrom(ColumnInfo other) {
      final ChatPlaceColumnInfo otherInfo = (ChatPlaceColumnInfo) other;
      this.messageIdIndex = otherInfo.messageIdIndex;
      this.placeIdIndex = otherInfo.placeIdIndex;
      this.placeNameIndex = otherInfo.placeNameIndex;
      this.latitudeIndex = otherInfo.latitudeIndex;
      this.longitudeIndex = otherInfo.longitudeIndex;
      this.addressIndex = otherInfo.addressIndex;

      setIndicesMap(otherInfo.getIndicesMap());
    }

    public final ChatPlaceColumnInfo copy() {
      return (ChatPlaceColumnInfo) super.duplicate();
    }
  }
  /**
   * Both stay null until injectObjectContext runs, which is why every accessor checks proxyState
   * first.
   */
  private ChatPlaceColumnInfo columnInfo;
  private QueryResultTracker<ChatPlace> proxyState;
  /**
   * Field names in declaration order, wrapped as unmodifiable so the shared static list cannot be
   * changed through this reference.
   */
  private static final List<String> FIELD_NAMES;
  static {
    List<String> fieldNames = new ArrayList<String>();
    fieldNames.add("messageId");
    fieldNames.add("placeId");
    fieldNames.add("placeName");
    fieldNames.add("latitude");
    fieldNames.add("longitude");
    fieldNames.add("address");
    FIELD_NAMES = Collections.unmodifiableList(fieldNames);
  }

  /**
   * Binds the new proxy to whatever Realm, row and column info the current object context holds,
   * then calls release on the tracker. A caller must set the context before new and clear it
   * afterwards, as copyOrUpdate does.
   */
  ChatPlaceRealmProxy() {
    if (proxyState == null) {
      injectObjectContext();
    }
    proxyState.release();
  }

  /**
   * Copies the context's Realm, row, excluded field list and accept-default-value flag into a new
   * tracker. The column info cast assumes the context was set with ChatPlace's column info.
   */
  private void injectObjectContext() {
    final BaseRealm.RealmObjectContext contextData = BaseRealm.objectContext.get();
    this.columnInfo = (ChatPlaceColumnInfo) contextData.getColumnInfo();
    this.proxyState = new QueryResultTracker<ChatPlace>(ChatPlace.class, this);

    // Setters consult these values later: the row as the write target and the accept-default-value
    // flag as isDeferred.
    proxyState.setSharedRealm$realm(contextData.getRealm());
    proxyState.setTableView$realm(contextData.getRow());
    proxyState.setFieldNames$realm(contextData.getExcludeFields());
    proxyState.setDeferred$realm(contextData.getAcceptDefaultValue());
  }

  /**
   * Each getter injects the context if needed and calls checkIfValid on the shared Realm before
   * reading the column at the stored index.
   */
  @Override
  public String realmGet$messageId() {
    if (proxyState == null) {
      injectObjectContext();
    }
    proxyState.getSharedRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getTableView$realm().getString(columnInfo.messageIdIndex);
  }

  /**
   * messageId is the primary key. While the object is under construction the call is ignored,
   * because the key is supplied when the row is created. Afterwards any call, even with the
   * current value, throws RealmException once the validity check passes.
   */
  @Override
  public void realmSet$messageId(String value) {
    if (proxyState == null) {
      injectObjectContext();
    }
    if (proxyState.isUnderConstruction$realm()) {
      return;
    }
    proxyState.getSharedRealm$realm().checkIfValid();
    throw new RealmException("Primary key field 'messageId' cannot be changed after object was created.");
  }

  @Override
  public String realmGet$placeId() {
    if (proxyState == null) {
      injectObjectContext();
    }
    proxyState.getSharedRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getTableView$realm().getString(columnInfo.placeIdIndex);
  }

  /**
   * During construction the value is written straight to the table only when the context accepted
   * default values; otherwise the call does nothing. After construction a null clears the column
   * with setNull, and any other string is stored as given.
   */
  @Override
  public void realmSet$placeId(String value) {
    if (proxyState == null) {
      injectObjectContext();
    }
    if (proxyState.isUnderConstruction$realm()) {
      if (proxyState.isDeferred$realm()) {
        final Row row = proxyState.getTableView$realm();
        if (value == null) {
          row.getTable().setNull(columnInfo.placeIdIndex, row.getIndex(), true);
        } else {
          row.getTable().setString(columnInfo.placeIdIndex, row.getIndex(), value, true);
        }
      }
      return;
    }
    proxyState.getSharedRealm$realm().checkIfValid();
    if (value == null) {
      // The column is nullable, as createTable makes it, so null is stored rather than rejected.
      proxyState.getTableView$realm().setNull(columnInfo.placeIdIndex);
      return;
    }
    proxyState.getTableView$realm().setString(columnInfo.placeIdIndex, (String) value);
  }

  @Override
  public String realmGet$placeName() {
    if (proxyState == null) {
      injectObjectContext();
    }
    proxyState.getSharedRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getTableView$realm().getString(columnInfo.placeNameIndex);
  }

  /**
   * Same rules as the placeId setter, applied to the placeName column.
   */
  @Override
  public void realmSet$placeName(String value) {
    if (proxyState == null) {
      injectObjectContext();
    }
    if (proxyState.isUnderConstruction$realm()) {
      if (proxyState.isDeferred$realm()) {
        final Row row = proxyState.getTableView$realm();
        if (value == null) {
          row.getTable().setNull(columnInfo.placeNameIndex, row.getIndex(), true);
        } else {
          row.getTable().setString(columnInfo.placeNameIndex, row.getIndex(), value, true);
        }
      }
      return;
    }
    proxyState.getSharedRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getTableView$realm().setNull(columnInfo.placeNameIndex);
      return;
    }
    proxyState.getTableView$realm().setString(columnInfo.placeNameIndex, (String) value);
  }

  /**
   * Floats are stored in non-nullable columns, so the getter has no null case and returns the
   * stored value.
   */
  @Override
  public float realmGet$latitude() {
    if (proxyState == null) {
      injectObjectContext();
    }
    proxyState.getSharedRealm$realm().checkIfValid();
    return (float) proxyState.getTableView$realm().getFloat(columnInfo.latitudeIndex);
  }

  /**
   * Same construction rules as the string setters, but a primitive float needs no null branch.
   */
  @Override
  public void realmSet$latitude(float value) {
    if (proxyState == null) {
      injectObjectContext();
    }
    if (proxyState.isUnderConstruction$realm()) {
      if (proxyState.isDeferred$realm()) {
        final Row row = proxyState.getTableView$realm();
        row.getTable().setFloat(columnInfo.latitudeIndex, row.getIndex(), value, true);
      }
      return;
    }
    proxyState.getSharedRealm$realm().checkIfValid();
    proxyState.getTableView$realm().setFloat(columnInfo.latitudeIndex, (float) value);
  }

  @Override
  public float realmGet$longitude() {
    if (proxyState == null) {
      injectObjectContext();
    }
    proxyState.getSharedRealm$realm().checkIfValid();
    return (float) proxyState.getTableView$realm().getFloat(columnInfo.longitudeIndex);
  }

  @Override
  public void realmSet$longitude(float value) {
    if (proxyState == null) {
      injectObjectContext();
    }
    if (proxyState.isUnderConstruction$realm()) {
      if (proxyState.isDeferred$realm()) {
        final Row row = proxyState.getTableView$realm();
        row.getTable().setFloat(columnInfo.longitudeIndex, row.getIndex(), value, true);
      }
      return;
    }
    proxyState.getSharedRealm$realm().checkIfValid();
    proxyState.getTableView$realm().setFloat(columnInfo.longitudeIndex, (float) value);
  }

  @Override
  public String realmGet$address() {
    if (proxyState == null) {
      injectObjectContext();
    }
    proxyState.getSharedRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getTableView$realm().getString(columnInfo.addressIndex);
  }

  /**
   * Same rules as the placeId setter, applied to the address column.
   */
  @Override
  public void realmSet$address(String value) {
    if (proxyState == null) {
      injectObjectContext();
    }
    if (proxyState.isUnderConstruction$realm()) {
      if (proxyState.isDeferred$realm()) {
        final Row row = proxyState.getTableView$realm();
        if (value == null) {
          row.getTable().setNull(columnInfo.addressIndex, row.getIndex(), true);
        } else {
          row.getTable().setString(columnInfo.addressIndex, row.getIndex(), value, true);
        }
      }
      return;
    }
    proxyState.getSharedRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getTableView$realm().setNull(columnInfo.addressIndex);
      return;
    }
    proxyState.getTableView$realm().setString(columnInfo.addressIndex, (String) value);
  }

  /**
   * Returns the existing ChatPlace schema, or creates it with six properties. Only messageId sets
   * the second and third flags, matching the primary key and search index that createTable gives
   * it. Only the two float properties set the last flag, matching their non-nullable columns.
   */
  public static RealmObjectSchema createObjectSchema(RealmSchema realmSchema) {
    RealmObjectSchema realmObjectSchema;
    if (!realmSchema.contains("ChatPlace")) {
      realmObjectSchema = realmSchema.create("ChatPlace");
      realmObjectSchema.add(new Property("messageId", RealmFieldType.STRING, true, true, false));
      realmObjectSchema.add(new Property("placeId", RealmFieldType.STRING, false, false, false));
      realmObjectSchema.add(new Property("placeName", RealmFieldType.STRING, false, false, false));
      realmObjectSchema.add(new Property("latitude", RealmFieldType.FLOAT, false, false, true));
      realmObjectSchema.add(new Property("longitude", RealmFieldType.FLOAT, false, false, true));
      realmObjectSchema.add(new Property("address", RealmFieldType.STRING, false, false, false));
    } else {
      realmObjectSchema = realmSchema.get("ChatPlace");
    }
    return realmObjectSchema;
  }

  /**
   * Creates class_ChatPlace with nullable string columns and non-nullable float columns, then
   * indexes messageId and makes it the primary key. An existing table is returned untouched and
   * its columns are not checked here; validateTable does that.
   */
  public static Table createTable(SharedRealm sharedRealm) {
    if (!sharedRealm.hasTable("class_ChatPlace")) {
      Table table = sharedRealm.getTable("class_ChatPlace");
      table.addColumn(RealmFieldType.STRING, "messageId", true);
      table.addColumn(RealmFieldType.STRING, "placeId", true);
      table.addColumn(RealmFieldType.STRING, "placeName", true);
      table.addColumn(RealmFieldType.FLOAT, "latitude", false);
      table.addColumn(RealmFieldType.FLOAT, "longitude", false);
      table.addColumn(RealmFieldType.STRING, "address", true);
      table.addSearchIndex(table.getColumnIndex("messageId"));
      table.setPrimaryKey("messageId");
      return table;
    }
    return sharedRealm.getTable("class_ChatPlace");
  }

  /**
   * Confirms that the stored table matches this class and returns its column indices, throwing
   * RealmMigrationNeededException at the first mismatch. Checks run field by field in declaration
   * order: presence, type and nullability, plus primary key and search index for messageId.
   */
  public static ChatPlaceColumnInfo validateTable(SharedRealm sharedRealm,
      boolean allowExtraColumns) {
    if (!sharedRealm.hasTable("class_ChatPlace")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'ChatPlace' class is missing from the schema for this Realm.");
    }
    Table table = sharedRealm.getTable("class_ChatPlace");
    final long columnCount = table.getColumnCount();
    // For example, 7 columns with allowExtraColumns true only logs and goes on; 7 with false
    // throws; 5 throws either way.
    if (columnCount != 6) {
      if (columnCount < 6) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 6 but was " + columnCount);
      }
      if (allowExtraColumns) {
        RealmLog.debug("Field count is more than expected - expected 6 but was %1$d", columnCount);
      } else {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 6 but was " + columnCount);
      }
    }
    // Name-to-type map of every column, extras included, used by the presence and type checks
    // below.
    Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
    for (long i = 0; i < columnCount; i++) {
      columnTypes.put(table.getColumnName(i), table.getColumnType(i));
    }

    // Indices are resolved here because the primary key and nullability checks below compare and
    // query by column index.
    final ChatPlaceColumnInfo columnInfo = new ChatPlaceColumnInfo(sharedRealm.getPath(), table);

    if (!table.hasPrimaryKey()) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'messageId' in existing Realm file. @PrimaryKey was added.");
    }
    // The primary key column must be messageId's column; if another column holds the key, the
    // message names that column.
    if (table.getPrimaryKey() != columnInfo.messageIdIndex) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field messageId");
    }
    if (!columnTypes.containsKey("messageId")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'messageId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("messageId") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'messageId' in existing Realm file.");
    }
    // For messageId the check passes only when the column is nullable, the same as for the other
    // strings and as createTable makes it.
    if (!table.isColumnNullable(columnInfo.messageIdIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "@PrimaryKey field 'messageId' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
    }
    if (!table.hasSearchIndex(table.getColumnIndex("messageId"))) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'messageId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
    }
    if (!columnTypes.containsKey("placeId")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'placeId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("placeId") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'placeId' in existing Realm file.");
    }
    if (!table.isColumnNullable(columnInfo.placeIdIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'placeId' is required. Either set @Required to field 'placeId' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("placeName")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'placeName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("placeName") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'placeName' in existing Realm file.");
    }
    if (!table.isColumnNullable(columnInfo.placeNameIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'placeName' is required. Either set @Required to field 'placeName' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("latitude")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'latitude' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("latitude") != RealmFieldType.FLOAT) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'float' for field 'latitude' in existing Realm file.");
    }
    // Floats are the reverse: a nullable column fails, because the field is a primitive float.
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
    if (!columnTypes.containsKey("address")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'address' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("address") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'address' in existing Realm file.");
    }
    if (!table.isColumnNullable(columnInfo.addressIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'address' is required. Either set @Required to field 'address' or migrate using RealmObjectSchema.setNullable().");
    }
    return columnInfo;
  }

  /**
   * The same name that createTable and validateTable use.
   */
  public static String getTableName() {
    return "class_ChatPlace";
  }

  /**
   * Returns a managed ChatPlace for object. An object from another thread's Realm is rejected, one
   * already managed by a Realm at this path is returned as is, and one already in cache returns
   * its earlier result. With update true, messageId is looked up: a hit binds a proxy to that row
   * and overwrites the other fields, and a miss falls back to copy, which creates a new row.
   */
  public static ChatPlace copyOrUpdate(Realm realm, ChatPlace object, boolean update,
      Map<RealmModel, RealmObjectProxy> cache) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm$realm().threadId != realm.threadId) {
      throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
    }
    // A managed object at the same path needs no copy, so the caller gets back the very instance
    // it passed.
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm$realm().getPath().equals(realm.getPath())) {
      return object;
    }
    final BaseRealm.RealmObjectContext contextData = BaseRealm.objectContext.get();
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (ChatPlace) cachedRealmObject;
    }
    ChatPlace realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.getTable(ChatPlace.class);
      long pkColumnIndex = table.getPrimaryKey();
      String value = ((ChatPlaceRealmProxyInterface) object).realmGet$messageId();
      long rowIndex;
      // A null key is matched against a row whose messageId is null, because the key column is
      // nullable.
      if (value == null) {
        rowIndex = table.findFirstNull(pkColumnIndex);
      } else {
        rowIndex = table.findFirstString(pkColumnIndex, (String) value);
      }
      if (rowIndex != Table.NO_MATCH) {
        try {
          // The context is set only around the constructor call. The finally block clears it even
          // if construction throws, so a later proxy built on this thread does not bind to this
          // row.
          contextData.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(ChatPlace.class), false, Collections.<String> emptyList());
          realmObject = new ChatPlaceRealmProxy();
          // The proxy is cached before update runs, so the same source object met again maps to
          // this proxy.
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          contextData.clear();
        }
      } else {
        canUpdate = false;
      }
    }

    if (canUpdate) {
      return update(realm, realmObject, object, cache);
    } else {
      return copy(realm, object, update, cache);
    }
  }

  /**
   * Creates a row keyed by newObject's messageId, caches the new proxy, then copies the other five
   * fields through its setters. messageId is supplied at creation and is not passed to its setter.
   */
  public static ChatPlace copy(Realm realm, ChatPlace newObject, boolean update,
      Map<RealmModel, RealmObjectProxy> cache) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (ChatPlace) cachedRealmObject;
    }

    ChatPlace realmObject = realm.createObjectInternal(ChatPlace.class, ((ChatPlaceRealmProxyInterface) newObject).realmGet$messageId(), false, Collections.<String>emptyList());
    // The proxy is cached before the fields are filled, so a repeat of newObject in the same cache
    // returns this object instead of creating a second row.
    cache.put(newObject, (RealmObjectProxy) realmObject);

    ((ChatPlaceRealmProxyInterface) realmObject).realmSet$placeId(((ChatPlaceRealmProxyInterface) newObject).realmGet$placeId());

    ((ChatPlaceRealmProxyInterface) realmObject).realmSet$placeName(((ChatPlaceRealmProxyInterface) newObject).realmGet$placeName());

    ((ChatPlaceRealmProxyInterface) realmObject).realmSet$latitude(((ChatPlaceRealmProxyInterface) newObject).realmGet$latitude());

    ((ChatPlaceRealmProxyInterface) realmObject).realmSet$longitude(((ChatPlaceRealmProxyInterface) newObject).realmGet$longitude());

    ((ChatPlaceRealmProxyInterface) realmObject).realmSet$address(((ChatPlaceRealmProxyInterface) newObject).realmGet$address());

    return realmObject;
  }

  /**
   * Writes object to the table through native calls, without creating proxies, and returns the row
   * index. An object already managed at this Realm path returns its own row index. An existing
   * messageId throws through throwDuplicatePrimaryKeyException; otherwise a new row is added with
   * that key. Null string fields are skipped, leaving those columns as the new row created them.
   */
  public static long insert(Realm realm, ChatPlace object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy)object).realmGet$proxyState().getTableView$realm().getIndex();
    }
    Table table = realm.getTable(ChatPlace.class);
    long tableNativePtr = table.getNativeTablePointer();
    ChatPlaceColumnInfo columnInfo = (ChatPlaceColumnInfo) realm.schema.getColumnInfo(ChatPlace.class);
    long pkColumnIndex = table.getPrimaryKey();
    long rowIndex;
    String primaryKeyValue = ((ChatPlaceRealmProxyInterface) object).realmGet$messageId();
    if (primaryKeyValue == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
    } else {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
    }
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
    } else {
      Table.throwDuplicatePrimaryKeyException((Object) primaryKeyValue);
    }
    // The caller's cache maps each source object to the row it was written to.
    cache.put(object, rowIndex);
    String realmGet$placeId = ((ChatPlaceRealmProxyInterface) object).realmGet$placeId();
    if (realmGet$placeId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.placeIdIndex, rowIndex, realmGet$placeId, false);
    }
    String realmGet$placeName = ((ChatPlaceRealmProxyInterface) object).realmGet$placeName();
    if (realmGet$placeName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.placeNameIndex, rowIndex, realmGet$placeName, false);
    }
    // Floats have no null case, so both are always written.
    Table.nativeSetFloat(tableNativePtr, columnInfo.latitudeIndex, rowIndex, ((ChatPlaceRealmProxyInterface) object).realmGet$latitude(), false);
    Table.nativeSetFloat(tableNativePtr, columnInfo.longitudeIndex, rowIndex, ((ChatPlaceRealmProxyInterface) object).realmGet$longitude(), false);
    String realmGet$address = ((ChatPlaceRealmProxyInterface) object).realmGet$address();
    if (realmGet$address != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.addressIndex, rowIndex, realmGet$address, false);
    }
    return rowIndex;
  }

  /**
   * Works like insert, except that a matching messageId reuses the existing row instead of
   * throwing. Null string fields are written with nativeSetNull, so old values in a reused row do
   * not survive.
   */
  public static long insertOrUpdate(Realm realm, ChatPlace object,
      Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy)object).realmGet$proxyState().getTableView$realm().getIndex();
    }
    Table table = realm.getTable(ChatPlace.class);
    long tableNativePtr = table.getNativeTablePointer();
    ChatPlaceColumnInfo columnInfo = (ChatPlaceColumnInfo) realm.schema.getColumnInfo(ChatPlace.class);
    long pkColumnIndex = table.getPrimaryKey();
    long rowIndex;
    String primaryKeyValue = ((ChatPlaceRealmProxyInterface) object).realmGet$messageId();
    if (primaryKeyValue == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
    } else {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
    }
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
    }
    cache.put(object, rowIndex);
    String realmGet$placeId = ((ChatPlaceRealmProxyInterface) object).realmGet$placeId();
    if (realmGet$placeId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.placeIdIndex, rowIndex, realmGet$placeId, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.placeIdIndex, rowIndex, false);
    }
    String realmGet$placeName = ((ChatPlaceRealmProxyInterface) object).realmGet$placeName();
    if (realmGet$placeName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.placeNameIndex, rowIndex, realmGet$placeName, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.placeNameIndex, rowIndex, false);
    }
    Table.nativeSetFloat(tableNativePtr, columnInfo.latitudeIndex, rowIndex, ((ChatPlaceRealmProxyInterface) object).realmGet$latitude(), false);
    Table.nativeSetFloat(tableNativePtr, columnInfo.longitudeIndex, rowIndex, ((ChatPlaceRealmProxyInterface) object).realmGet$longitude(), false);
    String realmGet$address = ((ChatPlaceRealmProxyInterface) object).realmGet$address();
    if (realmGet$address != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.addressIndex, rowIndex, realmGet$address, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.addressIndex, rowIndex, false);
    }
    return rowIndex;
  }

  /**
   * Applies the insertOrUpdate steps to each object, fetching the table, pointer and column info
   * once for the whole batch. Objects already in cache are skipped, so a duplicate in the iterator
   * is written once. Each element is cast to ChatPlace, so any other model type throws
   * ClassCastException.
   */
  public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.getTable(ChatPlace.class);
    long tableNativePtr = table.getNativeTablePointer();
    ChatPlaceColumnInfo columnInfo = (ChatPlaceColumnInfo) realm.schema.getColumnInfo(ChatPlace.class);
    long pkColumnIndex = table.getPrimaryKey();
    ChatPlace object = null;
    while (objects.hasNext()) {
      object = (ChatPlace) objects.next();
      if(!cache.containsKey(object)) {
        // A managed object at the same Realm path only records its row index and writes nothing.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm$realm().getPath().equals(realm.getPath())) {
          cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getTableView$realm().getIndex());
          continue;
        }
        long rowIndex;
        String primaryKeyValue = ((ChatPlaceRealmProxyInterface) object).realmGet$messageId();
        if (primaryKeyValue == null) {
          rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
          rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
          rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        }
        cache.put(object, rowIndex);
        String realmGet$placeId = ((ChatPlaceRealmProxyInterface) object).realmGet$placeId();
        if (realmGet$placeId != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.placeIdIndex, rowIndex, realmGet$placeId, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.placeIdIndex, rowIndex, false);
        }
        String realmGet$placeName = ((ChatPlaceRealmProxyInterface) object).realmGet$placeName();
        if (realmGet$placeName != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.placeNameIndex, rowIndex, realmGet$placeName, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.placeNameIndex, rowIndex, false);
        }
        Table.nativeSetFloat(tableNativePtr, columnInfo.latitudeIndex, rowIndex, ((ChatPlaceRealmProxyInterface) object).realmGet$latitude(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.longitudeIndex, rowIndex, ((ChatPlaceRealmProxyInterface) object).realmGet$longitude(), false);
        String realmGet$address = ((ChatPlaceRealmProxyInterface) object).realmGet$address();
        if (realmGet$address != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.addressIndex, rowIndex, realmGet$address, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.addressIndex, rowIndex, false);
        }
      }
    }
  }

  /**
   * Builds an unmanaged ChatPlace copy of realmObject, returning null past maxDepth or for a null
   * input. cache maps each source object to its copy and the smallest depth at which it was seen.
   */
  public static ChatPlace createDetachedCopy(ChatPlace realmObject, int currentDepth,
      int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    // Example: a copy cached at minDepth 2 and met again at depth 1 is refilled and its minDepth
    // becomes 1; met at depth 3 it is returned unchanged.
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    ChatPlace unmanagedObject;
    if (cachedObject != null) {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        return (ChatPlace) cachedObject.object;
      }
      unmanagedObject = (ChatPlace) cachedObject.object;
      cachedObject.minDepth = currentDepth;
    } else {
      unmanagedObject = new ChatPlace();
      // Reference the Unmanaged Object BEFORE populating it
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    }
    ((ChatPlaceRealmProxyInterface) unmanagedObject).realmSet$messageId(((ChatPlaceRealmProxyInterface) realmObject).realmGet$messageId());
    ((ChatPlaceRealmProxyInterface) unmanagedObject).realmSet$placeId(((ChatPlaceRealmProxyInterface) realmObject).realmGet$placeId());
    ((ChatPlaceRealmProxyInterface) unmanagedObject).realmSet$placeName(((ChatPlaceRealmProxyInterface) realmObject).realmGet$placeName());
    ((ChatPlaceRealmProxyInterface) unmanagedObject).realmSet$latitude(((ChatPlaceRealmProxyInterface) realmObject).realmGet$latitude());
    ((ChatPlaceRealmProxyInterface) unmanagedObject).realmSet$longitude(((ChatPlaceRealmProxyInterface) realmObject).realmGet$longitude());
    ((ChatPlaceRealmProxyInterface) unmanagedObject).realmSet$address(((ChatPlaceRealmProxyInterface) realmObject).realmGet$address());
    return unmanagedObject;
  }

  /**
   * Overwrites every field except messageId on the managed realmObject from newObject, and returns
   * realmObject. messageId is left out because the row was found by that key and its setter throws
   * once the object is built.
   */
  static ChatPlace update(Realm realm, ChatPlace realmObject, ChatPlace newObject, Map<RealmModel, RealmObjectProxy> cache) {
    ((ChatPlaceRealmProxyInterface) realmObject).realmSet$placeId(((ChatPlaceRealmProxyInterface) newObject).realmGet$placeId());
    ((ChatPlaceRealmProxyInterface) realmObject).realmSet$placeName(((ChatPlaceRealmProxyInterface) newObject).realmGet$placeName());
    ((ChatPlaceRealmProxyInterface) realmObject).realmSet$latitude(((ChatPlaceRealmProxyInterface) newObject).realmGet$latitude());
    ((ChatPlaceRealmProxyInterface) realmObject).realmSet$longitude(((ChatPlaceRealmProxyInterface) newObject).realmGet$longitude());
    ((ChatPlaceRealmProxyInterface) realmObject).realmSet$address(((ChatPlaceRealmProxyInterface) newObject).realmGet$address());
    return realmObject;
  }

  /**
   * An invalid object prints "Invalid object" without reading the row. Otherwise each field is
   * printed in declaration order, with null strings as the word null, e.g. ChatPlace =
   * [{messageId:a},{placeId:null},{placeName:x},{latitude:1.5},{longitude:2.0},{address:null}].
   */
  @Override
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("ChatPlace = [");
    stringBuilder.append("{messageId:");
    stringBuilder.append(realmGet$messageId() != null ? realmGet$messageId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{placeId:");
    stringBuilder.append(realmGet$placeId() != null ? realmGet$placeId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{placeName:");
    stringBuilder.append(realmGet$placeName() != null ? realmGet$placeName() : "null");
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
    stringBuilder.append("{address:");
    stringBuilder.append(realmGet$address() != null ? realmGet$address() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * copyOrUpdate and the insert methods read this tracker's Realm and row to tell whether an
   * object is already managed.
   */
  @Override
  public QueryResultTracker realmGet$proxyState() {
    return proxyState;
  }

  /**
   * Hashes the Realm path, the table name and the row index, so two proxies on the same row hash
   * alike. The index is folded by XOR of its high and low 32 bits; for example, index 5 gives 5 ^
   * 0 = 5.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.getSharedRealm$realm().getPath();
    String tableName = proxyState.getTableView$realm().getTable().getName();
    long index = proxyState.getTableView$realm().getIndex();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (index ^ (index >>> 32));
    return result;
  }

  /**
   * Two proxies are equal when they have the same class and point at the same Realm path, table
   * name and row index; field values are not compared.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // The exact class check means a plain ChatPlace is never equal to a proxy, even with the same
    // values.
    if (o == null || getClass() != o.getClass()) return false;

    ChatPlaceRealmProxy aChatPlace = (ChatPlaceRealmProxy)o;

    String path = proxyState.getSharedRealm$realm().getPath();
    String otherPath = aChatPlace.proxyState.getSharedRealm$realm().getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.getTableView$realm().getTable().getName();
    String otherTableName = aChatPlace.proxyState.getTableView$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.getTableView$realm().getIndex() != aChatPlace.proxyState.getTableView$realm().getIndex()) return false;

    return true;
  }

}
