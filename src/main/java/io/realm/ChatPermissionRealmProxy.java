/*
 * Maps the ChatPermission model onto the table class_ChatPermission, which holds one nullable
 * string column named value. The static methods set up and check that table, move objects into a
 * Realm as rows, and copy managed objects back out as plain ChatPermission instances. An instance
 * of the proxy is a managed object. initialize takes its realm, row and column indices from
 * BaseRealm.objectContext, and the accessors then read and write that row through proxyState,
 * using the column index held in ChatPermissionColumnInfo. hashCode and equals identify an object
 * by realm path, table name and row index, not by the stored string.
 */
package io.realm;

import com.torvevan.xmpp.model.realm.ChatPermission;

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

import io.realm.BaseRealm;
import unnamed.ChatPermissionRealmInterface;
import io.realm.internal.ColumnInfo;
import unnamed.QueryResultTracker;
import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

@SuppressWarnings("all")
public class ChatPermissionRealmProxy extends com.torvevan.xmpp.model.realm.ChatPermission
    implements RealmObjectProxy, ChatPermissionRealmInterface {

  /**
   * Holds the resolved position of the value column. validateTable builds it, and initialize later
   * reads it back from the object context so the accessors can address the column by index.
   */
  static final class ChatPermissionColumnInfo extends ColumnInfo
      implements Cloneable {

    /**
     * Position of value in class_ChatPermission as found by getValidColumnIndex; the accessors and
     * insert methods all address the column through this index, not by name.
     */
    public long valueIndex;

    @Override
    public ColumnInfo createCopy() {
      return copy();
    }

    /**
     * Resolves the single column once and records it in a one-entry name-to-index map, so
     * valueIndex and the base class's indices map agree from the start.
     */
    ChatPermissionColumnInfo(String path, Table table) {
      final Map<String, Long> indicesMap = new HashMap<String, Long>(1);
      this.valueIndex = getValidColumnIndex(path, table, "ChatPermission", "value");
      indicesMap.put("value", this.valueIndex);

      setIndicesMap(indicesMap);
    }

    /**
     * rawSrc must be a ChatPermissionColumnInfo; any other ColumnInfo fails the cast. Both the
     * index and the indices map are taken over.
     */
    @Override
    public final void copyColumnInfoFrom(ColumnInfo rawSrc) {
      final ChatPermissionColumnInfo src = (ChatPermissionColumnInfo) rawSrc;
      this.valueIndex = src.valueIndex;

      setIndicesMap(src.getIndicesMap());
    }

    /**
     * Delegates to the base class createCopy; the cast assumes that call returns an instance of
     * this subclass.
     */
    public final ChatPermissionColumnInfo copy() {
      return (ChatPermissionColumnInfo) super.createCopy();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return copy();
    }
  }

  /**
   * Set only by initialize from the object context, and null until initialize has run.
   */
  @SuppressWarnings("FieldCanBeLocal")
  private ChatPermissionColumnInfo columnInfo;

  /**
   * Per-object link to the realm and row plus the flags taken from the context; null marks an
   * object whose initialize has not run yet, which each accessor checks first.
   */
  private QueryResultTracker<com.torvevan.xmpp.model.realm.ChatPermission> proxyState;
  /**
   * Names of the persisted fields, fixed to the single entry value and wrapped so the list cannot
   * be changed.
   */
  private static final List<String> FIELD_NAMES;
  static {
    List<String> fieldNames = new ArrayList<String>();
    fieldNames.add("value");
    FIELD_NAMES = Collections.unmodifiableList(fieldNames);
  }
  /**
   * Binds the proxy at once to the realm and row in the current object context, so a managed
   * object has its row before any caller uses it.
   */
  ChatPermissionRealmProxy() {
    if (proxyState == null) {
      initialize();
    }
    proxyState.release();
  }

  /**
   * Pulls the column info, realm, row, excluded field names and accept-default flag from the
   * context; the column info must be a ChatPermissionColumnInfo or the cast fails, and the flag
   * becomes the deferred setting that realmSet$value consults.
   */
  private void initialize() {
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (ChatPermissionColumnInfo) context.getColumnInfo();
    this.proxyState = new QueryResultTracker<com.torvevan.xmpp.model.realm.ChatPermission>(com.torvevan.xmpp.model.realm.ChatPermission.class, this);

    proxyState.setRealm(context.getRealm());
    proxyState.setRow(context.getRow());
    proxyState.setFieldNames(context.getExcludeFields());
    proxyState.setDeferred(context.getAcceptDefaultValue());
  }

  /**
   * Reads the row on every call, so the result is whatever is stored at that moment and may be
   * null, since the column is nullable.
   */
  @Override
  public String realmGet$value() {
    // The null check also covers calls from the superclass constructor, which in Java runs before
    // this class's constructor body.
    if (proxyState == null) {
      // Called in the default constructor.
      initialize();
    }
    // Lets the realm reject the read before the row is accessed.
    proxyState.getRealm().checkIfValid();
    return proxyState.getRow().getString(columnInfo.valueIndex);
  }

  /**
   * Has two write paths, the tracker-active one and the normal one through the row; on either, a
   * null argument is stored as null rather than as an empty string.
   */
  @Override
  public void realmSet$value(String value) {
    if (proxyState == null) {
      // Called in the default constructor.
      initialize();
    }
    // While the tracker reports active, the value reaches the table only if the deferred flag is
    // also set; otherwise the call returns without writing, and the validity check below is
    // skipped on this path.
    if (proxyState.isActive()) {
      // Deferred
      if (proxyState.isDeferred()) {
        final Row tableView = proxyState.getRow();
        if (value == null) {
          tableView.getTable().setNull(columnInfo.valueIndex, tableView.getIndex(), true);
        } else {
          tableView.getTable().setString(columnInfo.valueIndex, tableView.getIndex(), value, true);
        }
      }
      return;
    }
    // Only the normal path checks the realm before writing.
    proxyState.getRealm().checkIfValid();

    if (value == null) {
      proxyState.getRow().setNull(columnInfo.valueIndex);
    } else {
      proxyState.getRow().setString(columnInfo.valueIndex, value);
    }
  }

  /**
   * Returns an existing ChatPermission schema untouched, so repeated calls add the value property
   * only once.
   */
  public static RealmObjectSchema createSchema(RealmSchema schema) {
    RealmObjectSchema realmObjectSchema;
    if (!schema.contains("ChatPermission")) {
      realmObjectSchema = schema.create("ChatPermission");
      realmObjectSchema.add(new Property("value", RealmFieldType.STRING, false, false, false));
    } else {
      realmObjectSchema = schema.get("ChatPermission");
    }
    return realmObjectSchema;
  }

  /**
   * Creates class_ChatPermission with its only column when the file lacks it; an existing table is
   * returned as is, and checking its columns is left to validateTable.
   */
  public static Table createTable(SharedRealm sharedRealm) {
    Table table;
    if (!sharedRealm.hasTable("class_ChatPermission")) {
      table = sharedRealm.getTable("class_ChatPermission");
      // The final argument makes the column nullable, which validateTable later requires.
      table.addColumn(RealmFieldType.STRING, "value", true);
      table.setPrimaryKey("");
    } else {
      table = sharedRealm.getTable("class_ChatPermission");
    }
    return table;
  }

  /**
   * Checks an existing file in a fixed order: the table is present, then the column count, then
   * that there is no primary key, then that the value column exists, is STRING and is nullable.
   * The first failed check throws RealmMigrationNeededException; success returns the resolved
   * column indices.
   */
  public static ChatPermissionColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
    if (!sharedRealm.hasTable("class_ChatPermission")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'ChatPermission' class is missing from the schema for this Realm.");
    }
    Table table = sharedRealm.getTable("class_ChatPermission");
    final long columnCount = table.getColumnCount();
    // Example: a table with 0 columns always throws; one with 2 columns throws unless
    // allowExtraColumns is true, in which case the count is only logged and checking continues.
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
    // Name-to-type map of every column actually present, used by the existence and type checks
    // below.
    Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
    for (long i = 0; i < columnCount; i++) {
      columnTypes.put(table.getColumnName(i), table.getColumnType(i));
    }

    // The nullability check further down needs valueIndex from this object.
    final ChatPermissionColumnInfo columnInfo = new ChatPermissionColumnInfo(sharedRealm.getPath(), table);

    // This model defines no primary key, so any key found on the table is reported as one that
    // must be removed.
    if (table.hasPrimaryKey()) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
    }
    if (!columnTypes.containsKey("value")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'value' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("value") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'value' in existing Realm file.");
    }
    // A required column is rejected because null values are stored as null in this column.
    if (!table.isColumnNullable(columnInfo.valueIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'value' is required. Either set @Required to field 'value' or migrate using RealmObjectSchema.setNullable().");
    }

    return columnInfo;
  }

  /**
   * Same literal that createTable and validateTable use; they must stay identical to address the
   * same table.
   */
  public static String getTableName() {
    return "class_ChatPermission";
  }

  /**
   * Decides in order: a proxy owned by a Realm on another thread is refused, one owned by a Realm
   * with the same path is returned itself, one already in cache returns its earlier copy, and
   * anything else goes to copy.
   */
  public static com.torvevan.xmpp.model.realm.ChatPermission copyOrUpdate(Realm realm, com.torvevan.xmpp.model.realm.ChatPermission object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm().threadId != realm.threadId) {
      throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
    }
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm().getPath().equals(realm.getPath())) {
      return object;
    }
    final BaseRealm.RealmObjectContext threadContext = BaseRealm.objectContext.get();
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (com.torvevan.xmpp.model.realm.ChatPermission) cachedRealmObject;
    } else {
      return copy(realm, object, update, cache);
    }
  }

  /**
   * Creates a new managed ChatPermission and copies value from newObject into it; newObject must
   * implement ChatPermissionRealmInterface or the cast fails.
   */
  public static com.torvevan.xmpp.model.realm.ChatPermission copy(Realm realm, com.torvevan.xmpp.model.realm.ChatPermission newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (com.torvevan.xmpp.model.realm.ChatPermission) cachedRealmObject;
    } else {
      com.torvevan.xmpp.model.realm.ChatPermission realmObject = realm.createObjectInternal(com.torvevan.xmpp.model.realm.ChatPermission.class, false, Collections.emptyList());
      // Registered before the field is copied, so a later lookup of the same source in this cache
      // returns this object instead of making another row.
      cache.put(newObject, (RealmObjectProxy) realmObject);
      ChatPermissionRealmInterface realmObjectSource = (ChatPermissionRealmInterface) newObject;
      ChatPermissionRealmInterface realmObjectCopy = (ChatPermissionRealmInterface) realmObject;

      realmObjectCopy.realmSet$value(realmObjectSource.realmGet$value());
      return realmObject;
    }
  }

  /**
   * Appends one row and writes value into it through the native table calls, returning the row
   * index; an object already managed by a Realm with the same path is not inserted again and
   * yields its current index.
   */
  public static long insert(Realm realm, com.torvevan.xmpp.model.realm.ChatPermission object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy)object).realmGet$proxyState().getRow().getIndex();
    }
    Table table = realm.getTable(com.torvevan.xmpp.model.realm.ChatPermission.class);
    long tableNativePtr = table.getNativeTablePointer();
    ChatPermissionColumnInfo columnInfo = (ChatPermissionColumnInfo) realm.schema.getColumnInfo(com.torvevan.xmpp.model.realm.ChatPermission.class);
    long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
    cache.put(object, rowIndex);
    String realmGet$value = ((ChatPermissionRealmInterface)object).realmGet$value();
    // A null value is not written here, so the new row keeps the column's initial content;
    // insertOrUpdate writes null explicitly instead.
    if (realmGet$value != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.valueIndex, rowIndex, realmGet$value, false);
    }
    return rowIndex;
  }

  /**
   * Follows insert step for step, including always appending a new row for an object not already
   * in this Realm; the one difference is the explicit nativeSetNull for a null value.
   */
  public static long insertOrUpdate(Realm realm, com.torvevan.xmpp.model.realm.ChatPermission object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy)object).realmGet$proxyState().getRow().getIndex();
    }
    Table table = realm.getTable(com.torvevan.xmpp.model.realm.ChatPermission.class);
    long tableNativePtr = table.getNativeTablePointer();
    ChatPermissionColumnInfo columnInfo = (ChatPermissionColumnInfo) realm.schema.getColumnInfo(com.torvevan.xmpp.model.realm.ChatPermission.class);
    long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
    cache.put(object, rowIndex);
    String realmGet$value = ((ChatPermissionRealmInterface)object).realmGet$value();
    if (realmGet$value != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.valueIndex, rowIndex, realmGet$value, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.valueIndex, rowIndex, false);
    }
    return rowIndex;
  }

  /**
   * Resolves the table pointer and column info once, then walks the iterator; each element must be
   * a ChatPermission or the cast throws ClassCastException.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.getTable(com.torvevan.xmpp.model.realm.ChatPermission.class);
    long tableNativePtr = table.getNativeTablePointer();
    ChatPermissionColumnInfo columnInfo = (ChatPermissionColumnInfo) realm.schema.getColumnInfo(com.torvevan.xmpp.model.realm.ChatPermission.class);
    com.torvevan.xmpp.model.realm.ChatPermission object = null;
    while (objects.hasNext()) {
      object = (com.torvevan.xmpp.model.realm.ChatPermission) objects.next();
      // Objects already in cache are skipped, so a duplicate in the iterator gets no second row.
      if(!cache.containsKey(object)) {
        // A proxy from a Realm with the same path is only recorded with its existing row index;
        // nothing is written for it.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm().getPath().equals(realm.getPath())) {
          cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow().getIndex());
          continue;
        }
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
        cache.put(object, rowIndex);
        String realmGet$value = ((ChatPermissionRealmInterface)object).realmGet$value();
        if (realmGet$value != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.valueIndex, rowIndex, realmGet$value, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.valueIndex, rowIndex, false);
        }
      }
    }
  }

  /**
   * Copies a managed object into a plain ChatPermission, bounded by depth and sharing copies
   * through cache; returns null for a null source or when currentDepth exceeds maxDepth.
   */
  public static com.torvevan.xmpp.model.realm.ChatPermission createDetachedCopy(com.torvevan.xmpp.model.realm.ChatPermission realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // Example: with maxDepth 0, a call at currentDepth 0 copies, while one at depth 1 returns
    // null.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    com.torvevan.xmpp.model.realm.ChatPermission unmanagedObject;
    if (cachedObject != null) {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        return (com.torvevan.xmpp.model.realm.ChatPermission) cachedObject.object;
      }
      unmanagedObject = (com.torvevan.xmpp.model.realm.ChatPermission) cachedObject.object;
      cachedObject.minDepth = currentDepth;
    } else {
      unmanagedObject = new com.torvevan.xmpp.model.realm.ChatPermission();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    }
    ChatPermissionRealmInterface unmanagedCopy = (ChatPermissionRealmInterface) unmanagedObject;
    ChatPermissionRealmInterface realmSource = (ChatPermissionRealmInterface) realmObject;

    unmanagedCopy.realmSet$value(realmSource.realmGet$value());

    return unmanagedObject;
  }

  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    // An invalid object yields a fixed marker, and its row is not read.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("ChatPermission = [");
    stringBuilder.append("{value:");
    // Example: value abc prints ChatPermission = [{value:abc}], and a null value prints the word
    // null.
    stringBuilder.append(realmGet$value() != null ? realmGet$value() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public QueryResultTracker<?> realmGet$proxyState() {
    return proxyState;
  }

  /**
   * Hashes the same three things equals compares, so two proxies for the same row hash alike.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.getRealm().getPath();
    String tableName = proxyState.getRow().getTable().getName();
    long rowIndex = proxyState.getRow().getIndex();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit index into 32 bits by XOR of its halves; for example, index 4294967297 has
    // both halves equal to 1 and contributes 0.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * Equal only for the same runtime class pointing at the same row index of the same-named table
   * in a Realm with the same path; the stored value is not compared.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Because of the getClass comparison, an object of any other class never equals a proxy, even
    // with the same value.
    if (o == null || getClass() != o.getClass()) return false;

    ChatPermissionRealmProxy aChatPermission = (ChatPermissionRealmProxy)o;

    String path = proxyState.getRealm().getPath();
    String otherPath = aChatPermission.proxyState.getRealm().getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    Table table = proxyState.getRow().getTable();
    String tableName = table.getName();
    String otherTableName = aChatPermission.proxyState.getRow().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.getRow().getIndex() != aChatPermission.proxyState.getRow().getIndex()) return false;

    return true;
  }

}
