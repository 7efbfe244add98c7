/*
 * Binds the ChatPermissions model to the table class_ChatPermissions, whose single column value
 * holds a nullable string. Static helpers create and verify that table, write objects into a Realm
 * as rows, and turn managed objects back into plain ChatPermissions instances. Each proxy instance
 * is a managed object. On construction, initialize takes the realm, row and column positions from
 * BaseRealm.objectContext, and from then on the accessors work on that row through proxyState and
 * the index kept in ChatPermissionsColumnInfo. Identity for hashCode and equals is the realm path,
 * table name and row index; the string itself plays no part.
 */
package io.realm;

import com.torvevan.xmpp.model.realm.ChatPermissions;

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
import unnamed.ChatPermissionsRealmInterface;
import io.realm.internal.ColumnInfo;
import unnamed.QueryResultTracker;
import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

@SuppressWarnings("all")
public class ChatPermissionsRealmProxy extends com.torvevan.xmpp.model.realm.ChatPermissions
    implements RealmObjectProxy, ChatPermissionsRealmInterface {

  /**
   * Keeps where the value column sits in the table. validateTable creates it, and the object
   * context hands it to initialize for use by the accessors.
   */
  static final class ChatPermissionsColumnInfo extends ColumnInfo
      implements Cloneable {

    /**
     * Index of value in class_ChatPermissions as returned by getValidColumnIndex; reads, writes
     * and inserts all go through this number rather than the column name.
     */
    public long valueIndex;

    @Override
    public ColumnInfo createCopy() {
      return copy();
    }

    /**
     * Looks up the one column a single time and stores it both in valueIndex and in a one-entry
     * map passed to the base class, keeping the two in step.
     */
    ChatPermissionsColumnInfo(String path, Table table) {
      final Map<String, Long> indicesMap = new HashMap<String, Long>(1);
      this.valueIndex = getValidColumnIndex(path, table, "ChatPermissions", "value");
      indicesMap.put("value", this.valueIndex);

      setIndicesMap(indicesMap);
    }

    /**
     * The source must be a ChatPermissionsColumnInfo, or the cast throws; afterwards this object
     * carries the source's index and the source's indices map.
     */
    @Override
    public final void copyColumnInfoFrom(ColumnInfo rawSrc) {
      final ChatPermissionsColumnInfo src = (ChatPermissionsColumnInfo) rawSrc;
      this.valueIndex = src.valueIndex;

      setIndicesMap(src.getIndicesMap());
    }

    /**
     * Calls the base class createCopy and casts the result, which requires that call to return
     * this subclass.
     */
    public final ChatPermissionsColumnInfo copy() {
      return (ChatPermissionsColumnInfo) super.createCopy();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return copy();
    }
  }

  /**
   * Filled in by initialize only, and null before that.
   */
  @SuppressWarnings("FieldCanBeLocal")
  private ChatPermissionsColumnInfo columnInfo;

  /**
   * Ties this object to its realm and row along with the context flags; while it is null,
   * initialize has not run, which every accessor tests before anything else.
   */
  private QueryResultTracker<com.torvevan.xmpp.model.realm.ChatPermissions> proxyState;
  /**
   * Persisted field names, holding just value, frozen into a read-only list in the static block.
   */
  private static final List<String> FIELD_NAMES;
  static {
    List<String> fieldNames = new ArrayList<String>();
    fieldNames.add("value");
    FIELD_NAMES = Collections.unmodifiableList(fieldNames);
  }
  /**
   * Takes the realm and row from the context on this thread during construction, so the proxy is
   * already tied to a row when first used.
   */
  ChatPermissionsRealmProxy() {
    if (proxyState == null) {
      initialize();
    }
    proxyState.release();
  }

  /**
   * Copies column info, realm, row, excluded fields and the accept-default flag out of the
   * context; the flag is stored as the deferred setting read by realmSet$value, and a column info
   * of another type fails the cast.
   */
  private void initialize() {
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (ChatPermissionsColumnInfo) context.getColumnInfo();
    this.proxyState = new QueryResultTracker<com.torvevan.xmpp.model.realm.ChatPermissions>(com.torvevan.xmpp.model.realm.ChatPermissions.class, this);

    proxyState.setRealm(context.getRealm());
    proxyState.setRow(context.getRow());
    proxyState.setFieldNames(context.getExcludeFields());
    proxyState.setDeferred(context.getAcceptDefaultValue());
  }

  /**
   * Fetches the string from the bound row each time rather than caching it; null is a possible
   * result since the column allows it.
   */
  @Override
  public String realmGet$value() {
    // The check matters for calls made from the superclass constructor, because Java runs that
    // constructor before this class's constructor body sets proxyState.
    if (proxyState == null) {
      // Called in the default constructor.
      initialize();
    }
    // The realm gets a chance to reject the call before the row is read.
    proxyState.getRealm().checkIfValid();
    return proxyState.getRow().getString(columnInfo.valueIndex);
  }

  /**
   * Writes either through the table while the tracker is active or through the row otherwise;
   * passing null stores null on both paths.
   */
  @Override
  public void realmSet$value(String value) {
    if (proxyState == null) {
      // Called in the default constructor.
      initialize();
    }
    // With the tracker active, the string is written only when the deferred flag is set as well,
    // and the method then returns without the realm validity check; active but not deferred means
    // nothing is written.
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
    // The realm validity check happens only on this direct path.
    proxyState.getRealm().checkIfValid();

    if (value == null) {
      proxyState.getRow().setNull(columnInfo.valueIndex);
    } else {
      proxyState.getRow().setString(columnInfo.valueIndex, value);
    }
  }

  /**
   * Leaves an already present ChatPermissions schema as it is, so the value property is added just
   * on the first call.
   */
  public static RealmObjectSchema createSchema(RealmSchema schema) {
    RealmObjectSchema realmObjectSchema;
    if (!schema.contains("ChatPermissions")) {
      realmObjectSchema = schema.create("ChatPermissions");
      realmObjectSchema.add(new Property("value", RealmFieldType.STRING, false, false, false));
    } else {
      realmObjectSchema = schema.get("ChatPermissions");
    }
    return realmObjectSchema;
  }

  /**
   * Adds class_ChatPermissions with its one column only when missing; a table already present is
   * returned unchecked, since validateTable does the checking.
   */
  public static Table createTable(SharedRealm sharedRealm) {
    Table table;
    if (!sharedRealm.hasTable("class_ChatPermissions")) {
      table = sharedRealm.getTable("class_ChatPermissions");
      // Passing true marks the column nullable, a condition validateTable enforces.
      table.addColumn(RealmFieldType.STRING, "value", true);
      table.setPrimaryKey("");
    } else {
      table = sharedRealm.getTable("class_ChatPermissions");
    }
    return table;
  }

  /**
   * Runs its checks in sequence: table exists, column count, absence of a primary key, presence of
   * value, STRING type, nullability. Any failure throws RealmMigrationNeededException at that
   * point; if all pass, the resolved column info is returned.
   */
  public static ChatPermissionsColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
    if (!sharedRealm.hasTable("class_ChatPermissions")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'ChatPermissions' class is missing from the schema for this Realm.");
    }
    Table table = sharedRealm.getTable("class_ChatPermissions");
    final long columnCount = table.getColumnCount();
    // Example: 0 columns is always fatal; 3 columns is fatal when allowExtraColumns is false, and
    // only logged when it is true.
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
    // Collects each existing column's name and type for the lookups that follow.
    Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
    for (long i = 0; i < columnCount; i++) {
      columnTypes.put(table.getColumnName(i), table.getColumnType(i));
    }

    // valueIndex from this object is what the nullability check below uses.
    final ChatPermissionsColumnInfo columnInfo = new ChatPermissionsColumnInfo(sharedRealm.getPath(), table);

    // Any primary key is an error here, since this model declares none.
    if (table.hasPrimaryKey()) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
    }
    if (!columnTypes.containsKey("value")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'value' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("value") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'value' in existing Realm file.");
    }
    // The column has to accept null, because a null value is written as null.
    if (!table.isColumnNullable(columnInfo.valueIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'value' is required. Either set @Required to field 'value' or migrate using RealmObjectSchema.setNullable().");
    }

    return columnInfo;
  }

  /**
   * Must match the table name literal in createTable and validateTable, or they would address
   * different tables.
   */
  public static String getTableName() {
    return "class_ChatPermissions";
  }

  /**
   * Rejects a proxy whose Realm runs on another thread, returns a proxy from a Realm with the same
   * path unchanged, returns an earlier copy found in cache, and otherwise hands the object to
   * copy.
   */
  public static com.torvevan.xmpp.model.realm.ChatPermissions copyOrUpdate(Realm realm, com.torvevan.xmpp.model.realm.ChatPermissions object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm().threadId != realm.threadId) {
      throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
    }
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm().getPath().equals(realm.getPath())) {
      return object;
    }
    final BaseRealm.RealmObjectContext threadContext = BaseRealm.objectContext.get();
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (com.torvevan.xmpp.model.realm.ChatPermissions) cachedRealmObject;
    } else {
      return copy(realm, object, update, cache);
    }
  }

  /**
   * Makes a fresh managed ChatPermissions and transfers value into it; newObject has to implement
   * ChatPermissionsRealmInterface for the cast to succeed.
   */
  public static com.torvevan.xmpp.model.realm.ChatPermissions copy(Realm realm, com.torvevan.xmpp.model.realm.ChatPermissions newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (com.torvevan.xmpp.model.realm.ChatPermissions) cachedRealmObject;
    } else {
      com.torvevan.xmpp.model.realm.ChatPermissions realmObject = realm.createObjectInternal(com.torvevan.xmpp.model.realm.ChatPermissions.class, false, Collections.emptyList());
      // The cache entry is made before copying, so the same source looked up again in this cache
      // maps to this object, not a second row.
      cache.put(newObject, (RealmObjectProxy) realmObject);
      ChatPermissionsRealmInterface realmObjectSource = (ChatPermissionsRealmInterface) newObject;
      ChatPermissionsRealmInterface realmObjectCopy = (ChatPermissionsRealmInterface) realmObject;

      realmObjectCopy.realmSet$value(realmObjectSource.realmGet$value());
      return realmObject;
    }
  }

  /**
   * Adds a row straight through the native table and fills in value, returning the new index; for
   * an object already held by a Realm with the same path, it returns that object's row index and
   * adds nothing.
   */
  public static long insert(Realm realm, com.torvevan.xmpp.model.realm.ChatPermissions object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy)object).realmGet$proxyState().getRow().getIndex();
    }
    Table table = realm.getTable(com.torvevan.xmpp.model.realm.ChatPermissions.class);
    long tableNativePtr = table.getNativeTablePointer();
    ChatPermissionsColumnInfo columnInfo = (ChatPermissionsColumnInfo) realm.schema.getColumnInfo(com.torvevan.xmpp.model.realm.ChatPermissions.class);
    long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
    cache.put(object, rowIndex);
    String realmGet$value = ((ChatPermissionsRealmInterface)object).realmGet$value();
    // Nothing is written for a null value, leaving the new row's column as created, whereas
    // insertOrUpdate sets null explicitly.
    if (realmGet$value != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.valueIndex, rowIndex, realmGet$value, false);
    }
    return rowIndex;
  }

  /**
   * Identical to insert, a new row included for every object not already in this Realm, except
   * that a null value is stored with nativeSetNull.
   */
  public static long insertOrUpdate(Realm realm, com.torvevan.xmpp.model.realm.ChatPermissions object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy)object).realmGet$proxyState().getRow().getIndex();
    }
    Table table = realm.getTable(com.torvevan.xmpp.model.realm.ChatPermissions.class);
    long tableNativePtr = table.getNativeTablePointer();
    ChatPermissionsColumnInfo columnInfo = (ChatPermissionsColumnInfo) realm.schema.getColumnInfo(com.torvevan.xmpp.model.realm.ChatPermissions.class);
    long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
    cache.put(object, rowIndex);
    String realmGet$value = ((ChatPermissionsRealmInterface)object).realmGet$value();
    if (realmGet$value != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.valueIndex, rowIndex, realmGet$value, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.valueIndex, rowIndex, false);
    }
    return rowIndex;
  }

  /**
   * Looks up the table pointer and column info just once for the whole batch; any element that is
   * not a ChatPermissions makes the cast throw ClassCastException.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.getTable(com.torvevan.xmpp.model.realm.ChatPermissions.class);
    long tableNativePtr = table.getNativeTablePointer();
    ChatPermissionsColumnInfo columnInfo = (ChatPermissionsColumnInfo) realm.schema.getColumnInfo(com.torvevan.xmpp.model.realm.ChatPermissions.class);
    com.torvevan.xmpp.model.realm.ChatPermissions object = null;
    while (objects.hasNext()) {
      object = (com.torvevan.xmpp.model.realm.ChatPermissions) objects.next();
      // An object already present in cache, for instance a repeat in the iterator, is passed over
      // without another row.
      if(!cache.containsKey(object)) {
        // For a proxy from a Realm with the same path, only its current row index goes into cache
        // and no write happens.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm().getPath().equals(realm.getPath())) {
          cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow().getIndex());
          continue;
        }
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
        cache.put(object, rowIndex);
        String realmGet$value = ((ChatPermissionsRealmInterface)object).realmGet$value();
        if (realmGet$value != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.valueIndex, rowIndex, realmGet$value, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.valueIndex, rowIndex, false);
        }
      }
    }
  }

  /**
   * Produces a plain ChatPermissions from a managed one, limited by depth and reusing copies
   * through cache; a null source, or currentDepth above maxDepth, gives null.
   */
  public static com.torvevan.xmpp.model.realm.ChatPermissions createDetachedCopy(com.torvevan.xmpp.model.realm.ChatPermissions realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // Example: with maxDepth 1, depths 0 and 1 produce a copy and depth 2 produces null.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    com.torvevan.xmpp.model.realm.ChatPermissions unmanagedObject;
    if (cachedObject != null) {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        return (com.torvevan.xmpp.model.realm.ChatPermissions) cachedObject.object;
      }
      unmanagedObject = (com.torvevan.xmpp.model.realm.ChatPermissions) cachedObject.object;
      cachedObject.minDepth = currentDepth;
    } else {
      unmanagedObject = new com.torvevan.xmpp.model.realm.ChatPermissions();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    }
    ChatPermissionsRealmInterface unmanagedCopy = (ChatPermissionsRealmInterface) unmanagedObject;
    ChatPermissionsRealmInterface realmSource = (ChatPermissionsRealmInterface) realmObject;

    // The source is read through its accessor, so a managed source gives its row's value as of
    // this call.
    unmanagedCopy.realmSet$value(realmSource.realmGet$value());

    return unmanagedObject;
  }

  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    // For an invalid object, a fixed text is returned and the row is never read.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("ChatPermissions = [");
    stringBuilder.append("{value:");
    // Example: value read prints ChatPermissions = [{value:read}], and a null value prints null.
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
   * Uses realm path, table name and row index, the same inputs as equals, so proxies for one row
   * share a hash.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.getRealm().getPath();
    String tableName = proxyState.getRow().getTable().getName();
    long rowIndex = proxyState.getRow().getIndex();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // XORs the upper and lower 32 bits of the index; for example, index 4294967298 has halves 1
    // and 2, giving 3.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * Two proxies are equal only when their runtime classes match and they refer to the same row
   * index in same-named tables of Realms with equal paths; value is not compared.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Because classes must match exactly, no object of another class is ever equal to a proxy,
    // whatever it stores.
    if (o == null || getClass() != o.getClass()) return false;

    ChatPermissionsRealmProxy aChatPermissions = (ChatPermissionsRealmProxy)o;

    String path = proxyState.getRealm().getPath();
    String otherPath = aChatPermissions.proxyState.getRealm().getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    Table table = proxyState.getRow().getTable();
    String tableName = table.getName();
    String otherTableName = aChatPermissions.proxyState.getRow().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.getRow().getIndex() != aChatPermissions.proxyState.getRow().getIndex()) return false;

    return true;
  }

}
