/*
 * Backs the TrendingTags model with a row of a Realm table: each accessor reads or writes one
 * column of the bound row through a per-instance tracker and the column indices held in
 * TrendingTagsColumnInfo. Static methods register the schema, create the table, check an existing
 * table against the expected three columns, and move objects into a Realm by proxy copy, by
 * update, or by writing straight through native table pointers, following the tags links into
 * TagRealmProxy. A proxy binds itself by reading BaseRealm.objectContext, so callers such as
 * copyOrUpdate fill that context before constructing one and clear it afterwards. Equality and
 * hashing use the Realm path, the table name and the row index.
 */
package io.realm;

import com.torvevan.tags.model.realm.Tag;
import com.torvevan.tags.model.realm.TrendingTags;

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

import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import unnamed.QueryResultTracker;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmModel;
import unnamed.RealmTrendingTagsAccessors;

public class TrendingTagsRealmProxy extends TrendingTags
    implements RealmObjectProxy, RealmTrendingTagsAccessors {

  /**
   * Keeps the column index of each of the three TrendingTags fields, resolved by name once, so
   * that accessors can address columns by number on every read and write.
   */
  static final class TrendingTagsColumnInfo extends ColumnInfo implements Cloneable {

    /**
     * These indices belong to the table they were resolved from; copyColumnInfoFrom replaces all
     * three together with the name map.
     */
    public long primaryKeyIndex;
    public long countIndex;
    public long tagsIndex;

    /**
     * Both copy and clone return getColumnInfo, so a copy comes from the base ColumnInfo.copy and
     * is then cast to this subtype.
     */
    @Override public ColumnInfo copy() {
      return getColumnInfo();
    }

    @Override public Object clone() throws CloneNotSupportedException {
      return getColumnInfo();
    }

    /**
     * Resolves primaryKey, count and tags in that order against the given table and also records
     * each index under its field name, so the base class can look columns up by name through the
     * indices map.
     */
    TrendingTagsColumnInfo(String path, Table table) {
      // A capacity of three matches the three fields put into the map below.
      final Map<String, Long> indicesMap = new HashMap<>(3);
      this.primaryKeyIndex = getValidColumnIndex(path, table, "TrendingTags", "primaryKey");
      indicesMap.put("primaryKey", this.primaryKeyIndex);
      this.countIndex = getValidColumnIndex(path, table, "TrendingTags", "count");
      indicesMap.put("count", this.countIndex);
      this.tagsIndex = getValidColumnIndex(path, table, "TrendingTags", "tags");
      indicesMap.put("tags", this.tagsIndex);

      setIndicesMap(indicesMap);
    }

    /**
     * The cast throws ClassCastException if other is a different ColumnInfo subtype; the indices
     * and the name map are taken from the same source so they stay consistent.
     */
    @Override public final void copyColumnInfoFrom(ColumnInfo other) {
      final TrendingTagsColumnInfo src = (TrendingTagsColumnInfo) other;
      this.primaryKeyIndex = src.primaryKeyIndex;
      this.countIndex = src.countIndex;
      this.tagsIndex = src.tagsIndex;

      setIndicesMap(src.getIndicesMap());
    }

    public final TrendingTagsColumnInfo getColumnInfo() {
      return (TrendingTagsColumnInfo) super.copy();
    }

  }
  /**
   * Both fields start null and are filled by initProxy; every accessor checks proxyState for null
   * before using either of them.
   */
  private TrendingTagsColumnInfo columnInfo;
  private QueryResultTracker<TrendingTags> proxyState;

  /**
   * Unmodifiable list of the persisted field names, in the same order in which createTable adds
   * the columns.
   */
  private static final List<String> FIELD_NAMES;

  static {
    final List<String> fieldNames = new ArrayList<>();
    fieldNames.add("primaryKey");
    fieldNames.add("count");
    fieldNames.add("tags");
    FIELD_NAMES = Collections.unmodifiableList(fieldNames);
  }

  /**
   * Construction reads the thread-local object context through initProxy, so a caller must have
   * filled BaseRealm.objectContext first, as copyOrUpdate does around its constructor call.
   */
  TrendingTagsRealmProxy() {
    if (proxyState == null) {
      initProxy();
    }
    proxyState.release();
  }

  /**
   * Binds this proxy to the Realm, row, column info, default-value flag and excluded field names
   * held in the current thread's object context. copyOrUpdate clears that context right after
   * construction, which works because all of these are read here at construction time.
   */
  private void initProxy() {
    final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
    // The cast assumes the context was filled with column info produced for the TrendingTags
    // table.
    columnInfo = (TrendingTagsColumnInfo)context.getColumnInfo();
    proxyState = new QueryResultTracker<>(TrendingTags.class, this);
    proxyState.setSharedRealm(context.getRealm());
    proxyState.setTableView(context.getRow());
    proxyState.setAcceptDefaultValue(context.getAcceptDefaultValue());
    proxyState.setFieldNames(context.getExcludeFields());
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$primaryKey() {
    if (proxyState == null) {
      initProxy();
    }
    // Validity of the shared Realm is checked before every read so a row is never read through a
    // closed or invalid Realm.
    proxyState.getSharedRealm().checkIfValid();
    return (String) proxyState.getTableView().getString(columnInfo.primaryKeyIndex);
  }

  /**
   * The value is never written: when isActive is false the call checks the Realm and then always
   * throws, and when it is true it returns without doing anything.
   */
  @Override
  public void realmSet$primaryKey(String value) {
    if (proxyState == null) {
      initProxy();
    }
    if (!proxyState.isActive()) {
      proxyState.getSharedRealm().checkIfValid();
      throw new RealmException("Primary key field 'primaryKey' cannot be changed after object was created.");
    }
  }

  @Override
  @SuppressWarnings("cast")
  public int realmGet$count() {
    if (proxyState == null) {
      initProxy();
    }
    proxyState.getSharedRealm().checkIfValid();
    // The column holds a 64-bit long and the cast keeps only the low 32 bits, so a stored value of
    // 4294967301 (2^32 + 5) reads back as 5.
    return (int) proxyState.getTableView().getLong(columnInfo.countIndex);
  }

  /**
   * When isActive is true, the value is written only if acceptDefaultValue is set, and then
   * through the table using the row index with a trailing true flag; otherwise the call returns
   * without writing. When isActive is false, the value is written on the row after a validity
   * check, widened from int to long.
   */
  @Override
  public void realmSet$count(int value) {
    if (proxyState == null) {
      initProxy();
    }
    if (proxyState.isActive()) {
      if (proxyState.acceptDefaultValue()) {
        final Row row = proxyState.getTableView();
        row.getTable().setLong(columnInfo.countIndex, row.getIndex(), value, true);
      }
      return;
    }
    proxyState.getSharedRealm().checkIfValid();
    proxyState.getTableView().setLong(columnInfo.countIndex, (long) value);
  }

  /**
   * The first call wraps the row's LinkView in a RealmList and caches it in tagsList, so later
   * calls return that same list object; the validity check still runs on every call.
   */
  @Override
  public RealmList<Tag> realmGet$tags() {
    if (proxyState == null) {
      initProxy();
    }
    proxyState.getSharedRealm().checkIfValid();
    // use the cached value if available
    if (tagsList != null) {
      return tagsList;
    } else {
      LinkView linkView = proxyState.getTableView().getLinkList(columnInfo.tagsIndex);
      tagsList = new RealmList<>(Tag.class, linkView, proxyState.getSharedRealm());
      return tagsList;
    }
  }

  /**
   * Replaces the whole tags link list of the row. When isActive is true, the write happens only if
   * acceptDefaultValue is set and "tags" is not among the excluded field names; otherwise the call
   * returns. In that case an unmanaged list is rebuilt first: managed or null items are kept, and
   * each unmanaged item is copied into the Realm with copyToRealm.
   */
  @Override
  public void realmSet$tags(RealmList<Tag> value) {
    if (proxyState == null) {
      initProxy();
    }
    if (proxyState.isActive()) {
      if (proxyState.acceptDefaultValue() && !proxyState.getFieldNames().contains("tags")) {
        if (value != null && !value.isManaged()) {
          // The shared Realm is cast to Realm because copyToRealm is called on it below.
          final Realm realm = (Realm) this.proxyState.getSharedRealm();
          final RealmList<Tag> original = value;
          value = new RealmList<Tag>();
          for (Tag item : original) {
            if (item == null || RealmObject.isManaged(item)) {
              value.add(item);
            } else {
              value.add(realm.copyToRealm(item));
            }
          }
        }
      } else {
        return;
      }
    }
    proxyState.getSharedRealm().checkIfValid();
    LinkView links = proxyState.getTableView().getLinkList(columnInfo.tagsIndex);
    // Clearing first makes the call a replacement rather than an append; a null value therefore
    // leaves the list empty.
    links.clear();
    if (value == null) {
      return;
    }
    for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
      // An element failing either check throws after the list was cleared, so the list keeps only
      // the elements linked before the failing one.
      if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
        throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
      }
      // This is a reference comparison of SharedRealm instances, so an object from a different
      // instance is rejected even if both point at the same file.
      if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm()) {
        throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
      }
      // A link stores only the target's row index in the Tag table.
      links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getTableView().getIndex());
    }
  }

  /**
   * Cache for realmGet$tags; it is built on the first read and reused after that.
   */
  private RealmList<Tag> tagsList;

  /**
   * Registers TrendingTags only when the schema lacks it and otherwise returns the existing entry
   * unchanged. The Tag schema is created first when missing, because the tags property takes
   * realmSchema.get("Tag") as its link target.
   */
  public static RealmObjectSchema createSchema(RealmSchema realmSchema) {
    if (!realmSchema.contains("TrendingTags")) {
      RealmObjectSchema realmObjectSchema = realmSchema.create("TrendingTags");
      realmObjectSchema.add(new Property("primaryKey", RealmFieldType.STRING, true, true, false));
      realmObjectSchema.add(new Property("count", RealmFieldType.INTEGER, false, false, true));
      if (!realmSchema.contains("Tag")) {
        TagRealmProxy.createSchema(realmSchema);
      }
      realmObjectSchema.add(new Property("tags", RealmFieldType.LIST, realmSchema.get("Tag")));
      return realmObjectSchema;
    }
    return realmSchema.get("TrendingTags");
  }

  /**
   * Creates class_TrendingTags only when absent, with a primaryKey string column, a count integer
   * column and a tags link list to class_Tag, which is created first so the link has a target
   * table. The primary key is set after its search index is added. An existing table is returned
   * without any column check; validateTable does that.
   */
  public static Table createTable(SharedRealm sharedRealm) {
    if (!sharedRealm.hasTable("class_TrendingTags")) {
      Table table = sharedRealm.getTable("class_TrendingTags");
      table.addColumn(RealmFieldType.STRING, "primaryKey", true);
      table.addColumn(RealmFieldType.INTEGER, "count", false);
      if (!sharedRealm.hasTable("class_Tag")) {
        TagRealmProxy.createTable(sharedRealm);
      }
      table.addColumnLink(RealmFieldType.LIST, "tags", sharedRealm.getTable("class_Tag"));
      table.addSearchIndex(table.getColumnIndex("primaryKey"));
      table.setPrimaryKey("primaryKey");
      return table;
    }
    return sharedRealm.getTable("class_TrendingTags");
  }

  /**
   * Compares an existing table with the expected layout and returns the resolved column info; each
   * mismatch throws RealmMigrationNeededException carrying the Realm path. Fewer than three
   * columns always fails. More than three is only logged at debug level when allowExtraColumns is
   * true, so a table with four columns passes on to the per-field checks.
   */
  public static TrendingTagsColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
    if (sharedRealm.hasTable("class_TrendingTags")) {
      Table table = sharedRealm.getTable("class_TrendingTags");
      final long columnCount = table.getColumnCount();
      if (columnCount != 3) {
        if (columnCount < 3) {
          throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 3 but was " + columnCount);
        }
        if (allowExtraColumns) {
          RealmLog.debug("Field count is more than expected - expected 3 but was %1$d", columnCount);
        } else {
          throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 3 but was " + columnCount);
        }
      }
      // Maps column names to types so that the checks below can test presence and type by field
      // name.
      Map<String, RealmFieldType> columnTypes = new HashMap<>();
      for (long i = 0; i < columnCount; i++) {
        columnTypes.put(table.getColumnName(i), table.getColumnType(i));
      }

      // Indices are resolved before the checks because the primary key, nullability and
      // link-target checks address columns by index.
      final TrendingTagsColumnInfo columnInfo = new TrendingTagsColumnInfo(sharedRealm.getPath(), table);

      if (!table.hasPrimaryKey()) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'primaryKey' in existing Realm file. @PrimaryKey was added.");
      }
      // The table's primary key must be exactly the column resolved for primaryKey.
      if (table.getPrimaryKey() != columnInfo.primaryKeyIndex) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field primaryKey");
      }
      if (!columnTypes.containsKey("primaryKey")) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'primaryKey' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
      }
      if (columnTypes.get("primaryKey") != RealmFieldType.STRING) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'primaryKey' in existing Realm file.");
      }
      // The primaryKey column must accept null, because null is a valid key here: copyOrUpdate and
      // insert look up a null key with findFirstNull.
      if (!table.isColumnNullable(columnInfo.primaryKeyIndex)) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "@PrimaryKey field 'primaryKey' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
      }
      if (!table.hasSearchIndex(table.getColumnIndex("primaryKey"))) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'primaryKey' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
      }
      if (!columnTypes.containsKey("count")) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'count' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
      }
      if (columnTypes.get("count") != RealmFieldType.INTEGER) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'count' in existing Realm file.");
      }
      // count maps to a primitive int, which cannot hold null, so a nullable column is rejected.
      if (table.isColumnNullable(columnInfo.countIndex)) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'count' does support null values in the existing Realm file. Use corresponding boxed type for field 'count' or migrate using RealmObjectSchema.setNullable().");
      }
      if (!columnTypes.containsKey("tags")) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'tags'");
      }
      if (columnTypes.get("tags") != RealmFieldType.LIST) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Tag' for field 'tags'");
      }
      // The Tag table must exist, and the table that the tags column links to must have the same
      // schema as class_Tag.
      if (!sharedRealm.hasTable("class_Tag")) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_Tag' for field 'tags'");
      }
      Table tagTable = sharedRealm.getTable("class_Tag");
      if (!table.getLinkTarget(columnInfo.tagsIndex).hasSameSchema(tagTable)) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'tags': '" + table.getLinkTarget(columnInfo.tagsIndex).getName() + "' expected - was '" + tagTable.getName() + "'");
      }
      return columnInfo;
    }
    // Reached only when class_TrendingTags is absent from the Realm.
    throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'TrendingTags' class is missing from the schema for this Realm.");
  }

  @SuppressWarnings("cast")
  public static String getTableName() {
    return "class_TrendingTags";
  }

  /**
   * Rejects objects whose Realm runs on another thread, returns an object already managed by a
   * Realm at the same path unchanged, and returns the cached result for an object already handled
   * in this call tree. When update is true the row is looked up by primary key, with null searched
   * through findFirstNull. If update is true and key "a" exists at row 7, a proxy is bound to row
   * 7 and update overwrites count and tags; if the key is missing or update is false, copy creates
   * a new row.
   */
  public static TrendingTags copyOrUpdate(Realm realm, TrendingTags object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().threadId != realm.threadId) {
      throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
    }
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
      return object;
    }
    final BaseRealm.RealmObjectContext contextData = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
    RealmModel cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (TrendingTags) cachedRealmObject;
    }

    TrendingTags realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.getTable(TrendingTags.class);
      long pkColumnIndex = table.getPrimaryKey();
      String value = ((RealmTrendingTagsAccessors) object).realmGet$primaryKey();
      long rowIndex;
      if (value == null) {
        rowIndex = table.findFirstNull(pkColumnIndex);
      } else {
        rowIndex = table.findFirstString(pkColumnIndex, value);
      }
      if (rowIndex != Table.NO_MATCH) {
        try {
          // The context is filled only for the constructor, which reads it in initProxy, and the
          // finally block clears it even if construction throws. This binding passes false for
          // acceptDefaultValue and no excluded fields.
          contextData.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(TrendingTags.class), false, Collections.<String> emptyList());
          realmObject = new TrendingTagsRealmProxy();
          // The proxy is cached before update runs, so a Tag chain that leads back to this object
          // gets this proxy instead of starting another copy.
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
   * Creates a new row keyed by newObject's primary key and caches it at once, so tags that lead
   * back to this object resolve to the new row. Count is copied next, and then each tag is
   * appended, either from the cache or through TagRealmProxy.copyOrUpdate with the caller's update
   * flag. A null tags list leaves the new link list empty.
   */
  public static TrendingTags copy(Realm realm, TrendingTags newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
    RealmModel cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (TrendingTags) cachedRealmObject;
    }

    TrendingTags realmObject = realm.createObjectInternal(TrendingTags.class, ((RealmTrendingTagsAccessors) newObject).realmGet$primaryKey(), false, Collections.<String> emptyList());
    cache.put(newObject, (RealmObjectProxy) realmObject);
    ((RealmTrendingTagsAccessors) realmObject).realmSet$count(((RealmTrendingTagsAccessors) newObject).realmGet$count());

    RealmList<Tag> tagsList = ((RealmTrendingTagsAccessors) newObject).realmGet$tags();
    if (tagsList != null) {
      RealmList<Tag> tagsRealmList = ((RealmTrendingTagsAccessors) realmObject).realmGet$tags();
      for (int i = 0; i < tagsList.size(); i++) {
        Tag item = tagsList.get(i);
        Tag cacheTags = (Tag) cache.get(item);
        if (cacheTags != null) {
          tagsRealmList.add(cacheTags);
        } else {
          tagsRealmList.add(TagRealmProxy.copyOrUpdate(realm, item, update, cache));
        }

      }
    }
    return realmObject;
  }

  /**
   * Writes straight through native table pointers and returns a row index instead of a proxy; an
   * object already managed by a Realm at the same path just returns its own row index. The cache
   * maps each written object to its row, so a Tag shared by several objects is inserted only once.
   * Tags are linked only when the list is non-null.
   */
  public static long insert(Realm realm, TrendingTags object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex();
    }
    Table table = realm.getTable(TrendingTags.class);
    long tableNativePtr = table.getNativeTablePointer();
    TrendingTagsColumnInfo columnInfo = (TrendingTagsColumnInfo) realm.schema.getColumnInfo(TrendingTags.class);
    long pkColumnIndex = table.getPrimaryKey();
    String primaryKeyValue = ((RealmTrendingTagsAccessors) object).realmGet$primaryKey();
    long rowIndex;
    if (primaryKeyValue == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
    } else {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
    }
    // Only a missing key creates a new row. Unlike insertOrUpdate, a key that already exists is
    // passed to Table.throwDuplicatePrimaryKeyException rather than having its row reused.
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
    } else {
      Table.throwDuplicatePrimaryKeyException((Object) primaryKeyValue);
    }
    // The row is cached before the tags are followed, so a link back to this object finds it in
    // the cache.
    cache.put(object, rowIndex);
    Table.nativeSetLong(tableNativePtr, columnInfo.countIndex, rowIndex, ((RealmTrendingTagsAccessors) object).realmGet$count(), false);

    RealmList<Tag> tagsList = ((RealmTrendingTagsAccessors) object).realmGet$tags();
    if (tagsList != null) {
      long linkViewNativePtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.tagsIndex, rowIndex);
      for (Tag tagsItem : tagsList) {
        Long cacheItemIndexTags = cache.get(tagsItem);
        if (cacheItemIndexTags == null) {
          cacheItemIndexTags = TagRealmProxy.insert(realm, tagsItem, cache);
        }
        LinkView.nativeAdd(linkViewNativePtr, cacheItemIndexTags);
      }
    }

    return rowIndex;
  }

  /**
   * Same path as insert, but an existing key reuses its row instead of throwing. The count is
   * overwritten, and the link list is cleared before the tags are added back, so afterwards the
   * row holds exactly the object's current tags; a null list leaves it empty. Tags are written
   * through TagRealmProxy.insertOrUpdate.
   */
  public static long insertOrUpdate(Realm realm, TrendingTags object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex();
    }
    Table table = realm.getTable(TrendingTags.class);
    long tableNativePtr = table.getNativeTablePointer();
    TrendingTagsColumnInfo columnInfo = (TrendingTagsColumnInfo) realm.schema.getColumnInfo(TrendingTags.class);
    long pkColumnIndex = table.getPrimaryKey();
    String primaryKeyValue = ((RealmTrendingTagsAccessors) object).realmGet$primaryKey();
    long rowIndex;
    if (primaryKeyValue == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
    } else {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
    }
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
    }
    cache.put(object, rowIndex);
    Table.nativeSetLong(tableNativePtr, columnInfo.countIndex, rowIndex, ((RealmTrendingTagsAccessors) object).realmGet$count(), false);

    long linkViewNativePtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.tagsIndex, rowIndex);
    LinkView.nativeClear(linkViewNativePtr);
    RealmList<Tag> tagsList = ((RealmTrendingTagsAccessors) object).realmGet$tags();
    if (tagsList != null) {
      for (Tag tagsItem : tagsList) {
        Long cacheItemIndexTags = cache.get(tagsItem);
        if (cacheItemIndexTags == null) {
          cacheItemIndexTags = TagRealmProxy.insertOrUpdate(realm, tagsItem, cache);
        }
        LinkView.nativeAdd(linkViewNativePtr, cacheItemIndexTags);
      }
    }

    return rowIndex;
  }

  /**
   * For each element this follows insertOrUpdate, not the single-object insert: an existing key
   * reuses its row, no duplicate-key exception is raised, the link list is cleared and refilled,
   * and tags go through TagRealmProxy.insertOrUpdate. The table, pointer and column info are
   * resolved once before the loop. An element already in the cache is skipped, so one repeated in
   * the iterator is written once.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    Table table = realm.getTable(TrendingTags.class);
    long tableNativePtr = table.getNativeTablePointer();
    TrendingTagsColumnInfo columnInfo = (TrendingTagsColumnInfo) realm.schema.getColumnInfo(TrendingTags.class);
    long pkColumnIndex = table.getPrimaryKey();
    TrendingTags object = null;
    while (objects.hasNext()) {
      // Every element is cast to TrendingTags, so any other model type in the iterator throws
      // ClassCastException.
      object = (TrendingTags) objects.next();
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
          cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex());
        } else {
          String primaryKeyValue = ((RealmTrendingTagsAccessors) object).realmGet$primaryKey();
          long rowIndex;
          if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
          } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
          }
          if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
          }
          cache.put(object, rowIndex);
          Table.nativeSetLong(tableNativePtr, columnInfo.countIndex, rowIndex, ((RealmTrendingTagsAccessors) object).realmGet$count(), false);

          long linkViewNativePtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.tagsIndex, rowIndex);
          LinkView.nativeClear(linkViewNativePtr);
          RealmList<Tag> tagsList = ((RealmTrendingTagsAccessors) object).realmGet$tags();
          if (tagsList != null) {
            for (Tag tagsItem : tagsList) {
              Long cacheItemIndexTags = cache.get(tagsItem);
              if (cacheItemIndexTags == null) {
                cacheItemIndexTags = TagRealmProxy.insertOrUpdate(realm, tagsItem, cache);
              }
              LinkView.nativeAdd(linkViewNativePtr, cacheItemIndexTags);
            }
          }
        }
      }
    }
  }

  /**
   * Builds an unmanaged copy that follows links up to maxDepth levels, and returns null past that
   * depth or for a null input. The cache maps each managed object to its copy and the shallowest
   * depth at which it was reached. With maxDepth 0 only primaryKey and count are copied and tags
   * is set to null; with maxDepth 1 the tags are copied too, each Tag at depth 1.
   */
  public static TrendingTags createDetachedCopy(TrendingTags realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    TrendingTags unmanagedObject;
    if (cachedObject != null) {
      // Reuse the cached object; refill it when it is reached again at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        return (TrendingTags) cachedObject.object;
      } else {
        unmanagedObject = (TrendingTags) cachedObject.object;
        cachedObject.minDepth = currentDepth;
      }
    } else {
      unmanagedObject = new TrendingTags();
      // The depth stored with a new copy is the one it was first reached at; a later visit at a
      // smaller depth lowers it and refills the copy.
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    }
    ((RealmTrendingTagsAccessors) unmanagedObject).realmSet$primaryKey(((RealmTrendingTagsAccessors) realmObject).realmGet$primaryKey());
    ((RealmTrendingTagsAccessors) unmanagedObject).realmSet$count(((RealmTrendingTagsAccessors) realmObject).realmGet$count());

    // Deep copy of tags
    if (currentDepth == maxDepth) {
      ((RealmTrendingTagsAccessors) unmanagedObject).realmSet$tags(null);
    } else {
      RealmList<Tag> managedtagsList = ((RealmTrendingTagsAccessors) realmObject).realmGet$tags();
      RealmList<Tag> unmanagedtagsList = new RealmList<Tag>();
      ((RealmTrendingTagsAccessors) unmanagedObject).realmSet$tags(unmanagedtagsList);
      // Each Tag is copied one level deeper, so the maxDepth limit is counted along each chain of
      // links.
      int nextDepth = currentDepth + 1;
      int size = managedtagsList.size();
      for (int i = 0; i < size; i++) {
        Tag item = TagRealmProxy.createDetachedCopy(managedtagsList.get(i), nextDepth, maxDepth, cache);
        unmanagedtagsList.add(item);
      }
    }

    return unmanagedObject;
  }

  /**
   * Overwrites count and replaces the tags of an object that is already managed; the primary key
   * is left as is. Each tag is taken from the cache or passed to TagRealmProxy.copyOrUpdate with
   * update always true, and a null tags list leaves the list cleared.
   */
  static TrendingTags update(Realm realm, TrendingTags realmObject, TrendingTags newObject, Map<RealmModel, RealmObjectProxy> cache) {
    ((RealmTrendingTagsAccessors) realmObject).realmSet$count(((RealmTrendingTagsAccessors) newObject).realmGet$count());

    RealmList<Tag> tagsList = ((RealmTrendingTagsAccessors) newObject).realmGet$tags();
    RealmList<Tag> tagsRealmList = ((RealmTrendingTagsAccessors) realmObject).realmGet$tags();
    tagsRealmList.clear();
    if (tagsList != null) {
      for (int i = 0; i < tagsList.size(); i++) {
        Tag item = tagsList.get(i);
        Tag cacheTags = (Tag) cache.get(item);
        if (cacheTags != null) {
          tagsRealmList.add(cacheTags);
        } else {
          tagsRealmList.add(TagRealmProxy.copyOrUpdate(realm, item, true, cache));
        }
      }
    }
    return realmObject;
  }

  /**
   * copyOrUpdate and the insert methods reach another proxy's Realm and row through this tracker.
   */
  @Override
  public QueryResultTracker realmGet$proxyState() {
    return proxyState;
  }

  /**
   * Combines the Realm path, table name and row index with the 17 and 31 scheme, null names
   * counting as 0, which matches the fields equals compares. The row index is folded by XOR of its
   * high and low 32-bit halves, so row 5 contributes 5.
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

  /**
   * Two proxies are equal when they are the same class and share Realm path, table name and row
   * index; field values are not compared, and path and table names are compared null-safely.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    TrendingTagsRealmProxy aTrendingTags = (TrendingTagsRealmProxy)o;

    String path = proxyState.getSharedRealm().getPath();
    String otherPath = aTrendingTags.proxyState.getSharedRealm().getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.getTableView().getTable().getName();
    String otherTableName = aTrendingTags.proxyState.getTableView().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.getTableView().getIndex() != aTrendingTags.proxyState.getTableView().getIndex()) return false;

    return true;
  }

}
