/*
 * Binds a UserPushSettings model to one row of the "class_UserPushSettings" table. The table has
 * nine columns: a string primary key token, seven booleans and one integer. A proxy instance reads
 * and writes its row through per-field accessors, once initialize() has pulled the realm, row,
 * column indices and options from BaseRealm.objectContext. The static members build or check the
 * table and schema and turn an existing table into ColumnIndices. Others move data between plain
 * objects and rows: copyOrUpdate hands off to copy or updateValues; insert, insertOrUpdate and
 * insertAll write rows directly; createDetachedCopy goes the other way. Column names and order
 * must stay the same across ColumnIndices, FIELD_NAMES, createSchema, createTable, validateTable
 * and every copy method.
 */
package io.realm;

import com.torvevan.settings.model.realm.UserPushSettings;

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
import unnamed.PushSettingsAccessor;
import unnamed.QueryResultTracker;
import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

/**
 * Proxies are compared and hashed by realm path, table name and row index, not by field values, so
 * two proxies over the same row count as equal.
 */
@SuppressWarnings("all")
public class UserPushSettingsRealmProxy extends UserPushSettings
    implements RealmObjectProxy, PushSettingsAccessor {

  /**
   * Caches the column position of each of the nine fields, resolved once by name, so the accessors
   * can index the row directly instead of searching by name on every read or write.
   */
  static final class ColumnIndices extends ColumnInfo implements Cloneable {

    /**
     * Each index field holds the position of the same-named column; it is filled either by the
     * constructor's lookups or by copyColumnInfoFrom.
     */
    public long tokenIndex;
    public long roomMentionIndex;
    public long privateChatIndex;
    public long feedNewCommentIndex;
    public long feedCommentMentionIndex;
    public long feedLikeIndex;
    public long favoriteNewFeedIndex;
    public long photoCommentIndex;
    public long activityEventPostIndex;

    /**
     * b() returns copy(), and copy() calls super.b(), which is the parent's method, not this
     * override, so the two do not call each other in a loop.
     */
    @Override
    public ColumnInfo b() {
      return copy();
    }

    /**
     * copy() declares no checked exception, so this body never throws the
     * CloneNotSupportedException named in its signature.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
    return this.copy();
  }

    /**
     * Looks up each column by its field name in the "UserPushSettings" table. The name-to-index
     * map handed to setIndicesMap(...) carries the same nine entries, so a field added here needs both a
     * lookup and a put.
     */
    ColumnIndices(String path, Table table) {
      // The initial capacity of 9 matches the nine columns put below.
      final Map<String, Long> indicesMap = new HashMap<String, Long>(9);
      this.tokenIndex = getValidColumnIndex(path, table, "UserPushSettings", "token");
      indicesMap.put("token", this.tokenIndex);
      this.roomMentionIndex = getValidColumnIndex(path, table, "UserPushSettings", "roomMention");
      indicesMap.put("roomMention", this.roomMentionIndex);
      this.privateChatIndex = getValidColumnIndex(path, table, "UserPushSettings", "privateChat");
      indicesMap.put("privateChat", this.privateChatIndex);
      this.feedNewCommentIndex = getValidColumnIndex(path, table, "UserPushSettings", "feedNewComment");
      indicesMap.put("feedNewComment", this.feedNewCommentIndex);
      this.feedCommentMentionIndex = getValidColumnIndex(path, table, "UserPushSettings", "feedCommentMention");
      indicesMap.put("feedCommentMention", this.feedCommentMentionIndex);
      this.feedLikeIndex = getValidColumnIndex(path, table, "UserPushSettings", "feedLike");
      indicesMap.put("feedLike", this.feedLikeIndex);
      this.favoriteNewFeedIndex = getValidColumnIndex(path, table, "UserPushSettings", "favoriteNewFeed");
      indicesMap.put("favoriteNewFeed", this.favoriteNewFeedIndex);
      this.photoCommentIndex = getValidColumnIndex(path, table, "UserPushSettings", "photoComment");
      indicesMap.put("photoComment", this.photoCommentIndex);
      this.activityEventPostIndex = getValidColumnIndex(path, table, "UserPushSettings", "activityEventPost");
      indicesMap.put("activityEventPost", this.activityEventPostIndex);

      // The map is handed over only after all nine entries are in it, so the parent never sees a
      // partial map.
      setIndicesMap(indicesMap);
    }

    /**
     * The cast requires other to be a ColumnIndices; any other ColumnInfo subclass fails here with
     * ClassCastException before any field is overwritten.
     */
    @Override
    public final void copyColumnInfoFrom(ColumnInfo other) {
      final ColumnIndices otherIndices = (ColumnIndices) other;
      this.tokenIndex = otherIndices.tokenIndex;
      this.roomMentionIndex = otherIndices.roomMentionIndex;
      this.privateChatIndex = otherIndices.privateChatIndex;
      this.feedNewCommentIndex = otherIndices.feedNewCommentIndex;
      this.feedCommentMentionIndex = otherIndices.feedCommentMentionIndex;
      this.feedLikeIndex = otherIndices.feedLikeIndex;
      this.favoriteNewFeedIndex = otherIndices.favoriteNewFeedIndex;
      this.photoCommentIndex = otherIndices.photoCommentIndex;
      this.activityEventPostIndex = otherIndices.activityEventPostIndex;

      // The indices map is whatever getIndicesMap() returns on the other instance, set after the
      // nine long fields so both views agree.
      setIndicesMap(otherIndices.getIndicesMap());
    }

    /**
     * Returns the parent's b() result cast to ColumnIndices; the cast fails if that result is of
     * another class.
     */
    public final ColumnIndices copy() {
      return (ColumnIndices) super.b();
    }

  }
  /**
   * Stays null until initialize() runs; every accessor reads indices from it, so it must be set
   * before any row access.
   */
  private UserPushSettingsRealmProxy.ColumnIndices columnInfo;
  /**
   * Also null until initialize(); every accessor checks it for null first and calls initialize()
   * in that case.
   */
  private QueryResultTracker<UserPushSettings> proxyState;
  /**
   * Lists the nine field names in column order; the wrapper makes any later add or remove throw
   * UnsupportedOperationException.
   */
  private static final List<String> FIELD_NAMES;
  static {
    List<String> fieldNames = new ArrayList<String>();
    fieldNames.add("token");
    fieldNames.add("roomMention");
    fieldNames.add("privateChat");
    fieldNames.add("feedNewComment");
    fieldNames.add("feedCommentMention");
    fieldNames.add("feedLike");
    fieldNames.add("favoriteNewFeed");
    fieldNames.add("photoComment");
    fieldNames.add("activityEventPost");
    FIELD_NAMES = Collections.unmodifiableList(fieldNames);
  }

  /**
   * Builds a proxy from whatever BaseRealm.objectContext holds at that moment, so callers must
   * fill the context first, as copyOrUpdate does with contextData.set just before new.
   */
  UserPushSettingsRealmProxy() {
    if (proxyState == null) {
      initialize();
    }
    proxyState.release();
  }

  /**
   * Copies realm, row, column info, excluded field list and the accept-default flag out of the
   * current object context into a new tracker; later calls reach the row only through this
   * tracker.
   */
  private void initialize() {
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    // The cast assumes the context was set with this class's ColumnIndices, as copyOrUpdate does
    // by passing realm.schema.getColumnInfo(UserPushSettings.class).
    this.columnInfo = (UserPushSettingsRealmProxy.ColumnIndices) context.getColumnInfo();
    this.proxyState = new QueryResultTracker<UserPushSettings>(UserPushSettings.class, this);
    proxyState.setSharedRealm(context.getRealm());
    proxyState.setTableView(context.getRow());
    proxyState.setFieldNames(context.getExcludeFields());
    proxyState.setDeferred(context.getAcceptDefaultValue());
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$token() {
    if (proxyState == null) {
      // Called from model
      initialize();
    }
    // Every getter calls checkIfValid() on the shared realm before reading the row.
    proxyState.getSharedRealm().checkIfValid();
    // The token column is nullable (see createTable), so this can return null.
    return (java.lang.String) proxyState.getTableView().getString(columnInfo.tokenIndex);
  }

  /**
   * The token is the primary key and cannot be rewritten through a proxy.
   */
  @Override
  public void realmSet$token(String value) {
    if (proxyState == null) {
      // Called from model
      initialize();
    }
    // When isActive() is false the call always ends in an exception: either checkIfValid() throws,
    // or the RealmException below does. When isActive() is true the method returns with nothing
    // written.
    if (!proxyState.isActive()) {
      proxyState.getSharedRealm().checkIfValid();
      throw new RealmException("Primary key field 'token' cannot be changed after object was created.");
    }
  }

  @Override
  @SuppressWarnings("cast")
  public boolean realmGet$roomMention() {
    if (proxyState == null) {
      // Called from model
      initialize();
    }
    proxyState.getSharedRealm().checkIfValid();
    // The cast is a no-op, since getBoolean already yields a boolean; the column is not nullable,
    // so there is no null case to handle.
    return (boolean) proxyState.getTableView().getBoolean(columnInfo.roomMentionIndex);
  }

  @Override
  public void realmSet$roomMention(boolean value) {
    if (proxyState == null) {
      // Called from model
      initialize();
    }
    // There are three paths. When isActive() and isDeferred() are both true, the value goes
    // through the table with a trailing true flag. When isActive() is true but isDeferred() is
    // false, nothing is written. When isActive() is false, checkIfValid() runs first and then the row is
    // written directly. The other setters below follow the same pattern.
    if (proxyState.isActive()) {
      if (proxyState.isDeferred()) {
        // On this path the write goes through the Table, addressed by column index and the row's
        // own index from getIndex(), rather than through the Row object.
        final Row columns = proxyState.getTableView();
        columns.getTable().setBoolean(columnInfo.roomMentionIndex, columns.getIndex(), value, true);
      }
    } else {
      proxyState.getSharedRealm().checkIfValid();
      // A direct write to the bound row, reached only after checkIfValid() has returned.
      proxyState.getTableView().setBoolean(columnInfo.roomMentionIndex, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public boolean realmGet$privateChat() {
    if (proxyState == null) {
      // Called from model
      initialize();
    }
    proxyState.getSharedRealm().checkIfValid();
    // Same read pattern as roomMention, against the privateChat column.
    return (boolean) proxyState.getTableView().getBoolean(columnInfo.privateChatIndex);
  }

  @Override
  public void realmSet$privateChat(boolean value) {
    if (proxyState == null) {
      // Called from model
      initialize();
    }
    if (proxyState.isActive()) {
      if (proxyState.isDeferred()) {
        final Row columns = proxyState.getTableView();
        // Deferred path for privateChat, same shape as the roomMention setter above.
        columns.getTable().setBoolean(columnInfo.privateChatIndex, columns.getIndex(), value, true);
      }
    } else {
      proxyState.getSharedRealm().checkIfValid();
      proxyState.getTableView().setBoolean(columnInfo.privateChatIndex, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public boolean realmGet$feedNewComment() {
    if (proxyState == null) {
      // Called from model
      initialize();
    }
    proxyState.getSharedRealm().checkIfValid();
    // Reads the feedNewComment boolean; checkIfValid() has already run on the line above.
    return (boolean) proxyState.getTableView().getBoolean(columnInfo.feedNewCommentIndex);
  }

  @Override
  public void realmSet$feedNewComment(boolean value) {
    if (proxyState == null) {
      // Called from model
      initialize();
    }
    if (proxyState.isActive()) {
      if (proxyState.isDeferred()) {
        final Row columns = proxyState.getTableView();
        columns.getTable().setBoolean(columnInfo.feedNewCommentIndex, columns.getIndex(), value, true);
      }
    } else {
      proxyState.getSharedRealm().checkIfValid();
      proxyState.getTableView().setBoolean(columnInfo.feedNewCommentIndex, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public boolean realmGet$feedCommentMention() {
    if (proxyState == null) {
      // Called from model
      initialize();
    }
    proxyState.getSharedRealm().checkIfValid();
    // Reads the feedCommentMention boolean after the validity check.
    return (boolean) proxyState.getTableView().getBoolean(columnInfo.feedCommentMentionIndex);
  }

  @Override
  public void realmSet$feedCommentMention(boolean value) {
    if (proxyState == null) {
      // Called from model
      initialize();
    }
    if (proxyState.isActive()) {
      if (proxyState.isDeferred()) {
        final Row columns = proxyState.getTableView();
        columns.getTable().setBoolean(columnInfo.feedCommentMentionIndex, columns.getIndex(), value, true);
      }
    } else {
      proxyState.getSharedRealm().checkIfValid();
      proxyState.getTableView().setBoolean(columnInfo.feedCommentMentionIndex, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public boolean realmGet$feedLike() {
    if (proxyState == null) {
      // Called from model
      initialize();
    }
    proxyState.getSharedRealm().checkIfValid();
    // Reads the feedLike boolean after the validity check.
    return (boolean) proxyState.getTableView().getBoolean(columnInfo.feedLikeIndex);
  }

  @Override
  public void realmSet$feedLike(boolean value) {
    if (proxyState == null) {
      // Called from model
      initialize();
    }
    if (proxyState.isActive()) {
      if (proxyState.isDeferred()) {
        final Row columns = proxyState.getTableView();
        columns.getTable().setBoolean(columnInfo.feedLikeIndex, columns.getIndex(), value, true);
      }
    } else {
      proxyState.getSharedRealm().checkIfValid();
      proxyState.getTableView().setBoolean(columnInfo.feedLikeIndex, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public boolean realmGet$favoriteNewFeed() {
    if (proxyState == null) {
      // Called from model
      initialize();
    }
    proxyState.getSharedRealm().checkIfValid();
    // Reads the favoriteNewFeed boolean after the validity check.
    return (boolean) proxyState.getTableView().getBoolean(columnInfo.favoriteNewFeedIndex);
  }

  @Override
  public void realmSet$favoriteNewFeed(boolean value) {
    if (proxyState == null) {
      // Called from model
      initialize();
    }
    if (proxyState.isActive()) {
      if (proxyState.isDeferred()) {
        final Row columns = proxyState.getTableView();
        columns.getTable().setBoolean(columnInfo.favoriteNewFeedIndex, columns.getIndex(), value, true);
      }
    } else {
      proxyState.getSharedRealm().checkIfValid();
      proxyState.getTableView().setBoolean(columnInfo.favoriteNewFeedIndex, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public boolean realmGet$photoComment() {
    if (proxyState == null) {
      // Called from model
      initialize();
    }
    proxyState.getSharedRealm().checkIfValid();
    // Reads the photoComment boolean after the validity check.
    return (boolean) proxyState.getTableView().getBoolean(columnInfo.photoCommentIndex);
  }

  @Override
  public void realmSet$photoComment(boolean value) {
    if (proxyState == null) {
      // Called from model
      initialize();
    }
    if (proxyState.isActive()) {
      if (proxyState.isDeferred()) {
        final Row columns = proxyState.getTableView();
        columns.getTable().setBoolean(columnInfo.photoCommentIndex, columns.getIndex(), value, true);
      }
    } else {
      proxyState.getSharedRealm().checkIfValid();
      proxyState.getTableView().setBoolean(columnInfo.photoCommentIndex, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public int realmGet$activityEventPost() {
    if (proxyState == null) {
      // Called from model
      initialize();
    }
    proxyState.getSharedRealm().checkIfValid();
    // The column is stored as a long and narrowed to int by the cast, keeping only the low 32
    // bits. A stored value of 2147483648 (2^31) reads back as -2147483648.
    return (int) proxyState.getTableView().getLong(columnInfo.activityEventPostIndex);
  }

  @Override
  public void realmSet$activityEventPost(int value) {
    if (proxyState == null) {
      // Called from model
      initialize();
    }
    if (proxyState.isActive()) {
      if (proxyState.isDeferred()) {
        final Row columns = proxyState.getTableView();
        // The int argument widens to long without loss, so any int written here reads back
        // unchanged through the getter.
        columns.getTable().setLong(columnInfo.activityEventPostIndex, columns.getIndex(), value, true);
      }
    } else {
      proxyState.getSharedRealm().checkIfValid();
      // Direct write of the widened value to the bound row.
      proxyState.getTableView().setLong(columnInfo.activityEventPostIndex, value);
    }
  }


  /**
   * Builds the object schema only when "UserPushSettings" is absent; otherwise it returns the
   * existing entry untouched, without comparing its properties.
   */
  public static RealmObjectSchema createSchema(RealmSchema realmSchema) {
    if (!realmSchema.contains("UserPushSettings")) {
      RealmObjectSchema realmObjectSchema = realmSchema.create("UserPushSettings");
      // token takes the flag pattern (true, true, false); each of the eight other properties takes
      // (false, false, true). Keep this split in step with createTable and validateTable.
      realmObjectSchema.add(new Property("token", RealmFieldType.STRING, true, true, false));
      realmObjectSchema.add(new Property("roomMention", RealmFieldType.BOOLEAN, false, false, true));
      realmObjectSchema.add(new Property("privateChat", RealmFieldType.BOOLEAN, false, false, true));
      realmObjectSchema.add(new Property("feedNewComment", RealmFieldType.BOOLEAN, false, false, true));
      realmObjectSchema.add(new Property("feedCommentMention", RealmFieldType.BOOLEAN, false, false, true));
      realmObjectSchema.add(new Property("feedLike", RealmFieldType.BOOLEAN, false, false, true));
      realmObjectSchema.add(new Property("favoriteNewFeed", RealmFieldType.BOOLEAN, false, false, true));
      realmObjectSchema.add(new Property("photoComment", RealmFieldType.BOOLEAN, false, false, true));
      // activityEventPost is declared INTEGER here and read back as int by its accessor.
      realmObjectSchema.add(new Property("activityEventPost", RealmFieldType.INTEGER, false, false, true));
      return realmObjectSchema;
    }
    return realmSchema.get("UserPushSettings");
  }

  /**
   * Creates the table with its nine columns only when it is missing; an existing table is returned
   * as is, with no column check. validateTable does that checking.
   */
  public static Table createTable(SharedRealm sharedRealm) {
    if (!sharedRealm.hasTable("class_UserPushSettings")) {
      Table table = sharedRealm.getTable("class_UserPushSettings");
      // The third argument is true only for token, so only the key column is nullable;
      // validateTable later insists on exactly this.
      table.addColumn(RealmFieldType.STRING, "token", true);
      table.addColumn(RealmFieldType.BOOLEAN, "roomMention", false);
      table.addColumn(RealmFieldType.BOOLEAN, "privateChat", false);
      table.addColumn(RealmFieldType.BOOLEAN, "feedNewComment", false);
      table.addColumn(RealmFieldType.BOOLEAN, "feedCommentMention", false);
      table.addColumn(RealmFieldType.BOOLEAN, "feedLike", false);
      table.addColumn(RealmFieldType.BOOLEAN, "favoriteNewFeed", false);
      table.addColumn(RealmFieldType.BOOLEAN, "photoComment", false);
      table.addColumn(RealmFieldType.INTEGER, "activityEventPost", false);
      // The search index is added before the column is made the primary key, and validateTable
      // checks for both.
      table.addSearchIndex(table.getColumnIndex("token"));
      table.setPrimaryKey("token");
      return table;
    }
    return sharedRealm.getTable("class_UserPushSettings");
  }

  /**
   * Checks run in a fixed order: table present, column count, a name-to-type map, then the column
   * indices. After that it checks the primary key, then each field for presence, type and
   * nullability. The first mismatch throws RealmMigrationNeededException with the realm path.
   */
  public static UserPushSettingsRealmProxy.ColumnIndices validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
    if (!sharedRealm.hasTable("class_UserPushSettings")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'UserPushSettings' class is missing from the schema for this Realm.");
    }
    Table table = sharedRealm.getTable("class_UserPushSettings");
    final long columnCount = table.getColumnCount();
    // With 8 columns this always throws. With 10, it only logs when allowExtraColumns is true and
    // throws when it is false. Exactly 9 skips the block.
    if (columnCount != 9) {
      if (columnCount < 9) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 9 but was " + columnCount);
      }
      if (allowExtraColumns) {
        RealmLog.debug("Field count is more than expected - expected 9 but was %1$d", columnCount);
      } else {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 9 but was " + columnCount);
      }
    }
    // The map covers every column, extras included, so the containsKey checks below find the
    // expected names wherever they sit.
    Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
    for (long i = 0; i < columnCount; i++) {
      columnTypes.put(table.getColumnName(i), table.getColumnType(i));
    }

    // The indices are built before the primary key checks because the next comparison needs
    // tokenIndex.
    final UserPushSettingsRealmProxy.ColumnIndices columnInfo = new UserPushSettingsRealmProxy.ColumnIndices(sharedRealm.getPath(), table);

    if (!table.hasPrimaryKey()) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'token' in existing Realm file. @PrimaryKey was added.");
    }
    // Fails when the key is on some other column; the message names that column by reading its
    // name at the current key position.
    if (table.getPrimaryKey() != columnInfo.tokenIndex) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field token");
    }
    if (!columnTypes.containsKey("token")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'token' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("token") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'token' in existing Realm file.");
    }
    // Note the inverted sense: token must be nullable here, while every other field below must not
    // be.
    if (!table.isColumnNullable(columnInfo.tokenIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "@PrimaryKey field 'token' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
    }
    // The token column must carry a search index, matching createTable's addSearchIndex.
    if (!table.hasSearchIndex(table.getColumnIndex("token"))) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'token' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
    }
    if (!columnTypes.containsKey("roomMention")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'roomMention' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("roomMention") != RealmFieldType.BOOLEAN) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'roomMention' in existing Realm file.");
    }
    // A non-nullable boolean is required because the accessor returns a primitive boolean with no
    // null case.
    if (table.isColumnNullable(columnInfo.roomMentionIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'roomMention' does support null values in the existing Realm file. Use corresponding boxed type for field 'roomMention' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("privateChat")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'privateChat' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("privateChat") != RealmFieldType.BOOLEAN) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'privateChat' in existing Realm file.");
    }
    if (table.isColumnNullable(columnInfo.privateChatIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'privateChat' does support null values in the existing Realm file. Use corresponding boxed type for field 'privateChat' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("feedNewComment")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'feedNewComment' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("feedNewComment") != RealmFieldType.BOOLEAN) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'feedNewComment' in existing Realm file.");
    }
    if (table.isColumnNullable(columnInfo.feedNewCommentIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'feedNewComment' does support null values in the existing Realm file. Use corresponding boxed type for field 'feedNewComment' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("feedCommentMention")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'feedCommentMention' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("feedCommentMention") != RealmFieldType.BOOLEAN) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'feedCommentMention' in existing Realm file.");
    }
    if (table.isColumnNullable(columnInfo.feedCommentMentionIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'feedCommentMention' does support null values in the existing Realm file. Use corresponding boxed type for field 'feedCommentMention' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("feedLike")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'feedLike' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("feedLike") != RealmFieldType.BOOLEAN) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'feedLike' in existing Realm file.");
    }
    if (table.isColumnNullable(columnInfo.feedLikeIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'feedLike' does support null values in the existing Realm file. Use corresponding boxed type for field 'feedLike' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("favoriteNewFeed")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'favoriteNewFeed' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("favoriteNewFeed") != RealmFieldType.BOOLEAN) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'favoriteNewFeed' in existing Realm file.");
    }
    if (table.isColumnNullable(columnInfo.favoriteNewFeedIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'favoriteNewFeed' does support null values in the existing Realm file. Use corresponding boxed type for field 'favoriteNewFeed' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("photoComment")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'photoComment' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("photoComment") != RealmFieldType.BOOLEAN) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'photoComment' in existing Realm file.");
    }
    if (table.isColumnNullable(columnInfo.photoCommentIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'photoComment' does support null values in the existing Realm file. Use corresponding boxed type for field 'photoComment' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("activityEventPost")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'activityEventPost' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    // The int field must be backed by an INTEGER column, the type its getLong and setLong calls
    // use.
    if (columnTypes.get("activityEventPost") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'activityEventPost' in existing Realm file.");
    }
    if (table.isColumnNullable(columnInfo.activityEventPostIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'activityEventPost' does support null values in the existing Realm file. Use corresponding boxed type for field 'activityEventPost' or migrate using RealmObjectSchema.setNullable().");
    }
    // The returned indices all passed the checks above and are the ones the accessors later read
    // from columnInfo.
    return columnInfo;
  }

  /**
   * Must match the table name used by createTable and validateTable.
   */
  public static String getTableName() {
    return "class_UserPushSettings";
  }

  /**
   * Returns a managed UserPushSettings for the given object. It first rejects proxies from another
   * thread, then returns proxies already in this realm's file, then returns cached results.
   * Otherwise, when update is true, it looks the token up and updates the matching row; when no
   * row matches, or update is false, it creates a new row through copy.
   */
  public static UserPushSettings copyOrUpdate(Realm realm, UserPushSettings object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
    // Compares the source proxy's shared realm thread id with this realm's. A managed object from
    // another thread is refused before anything is read from it.
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm().threadId != realm.threadId) {
      throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
    }
    // A proxy whose shared realm has the same path is returned as it is, with no copy or update.
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
      return object;
    }
    final BaseRealm.RealmObjectContext contextData = BaseRealm.objectContext.get();
    // The cache is keyed by the source object, so the same source met twice in one pass maps to
    // one managed result.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (UserPushSettings) cachedRealmObject;
    }

    UserPushSettings realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.getTable(UserPushSettings.class);
      long pkColumnIndex = table.getPrimaryKey();
      String value = ((PushSettingsAccessor) object).realmGet$token();
      // A null token is looked up through findFirstNull(...) rather than by string match. -1 means no row has
      // this key.
      long rowIndex = value == null ? table.findFirstNull(pkColumnIndex) : table.findFirstString(pkColumnIndex, value);
      if (rowIndex != Table.NO_MATCH) {
        try {
          // The context is set just before the constructor so initialize() picks up this row and
          // column info. The finally block clears it even if construction throws, so a stale row
          // is never left behind for the next proxy.
          contextData.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(UserPushSettings.class), false, Collections.<String> emptyList());
          realmObject = new UserPushSettingsRealmProxy();
          // Caching the proxy before updateValues runs means a repeat of the same source within
          // this pass returns this proxy.
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          contextData.clear();
        }
      } else {
        // No row has this token, so the update falls back to creating a new row through copy.
        canUpdate = false;
      }
    }

    if (canUpdate) {
      return updateValues(realm, realmObject, object, cache);
    } else {
      return copy(realm, object, update, cache);
    }
  }

  /**
   * Creates a new row keyed by the source's token and copies the other eight fields into it
   * through the new proxy's setters. The proxy is cached before the fields are set.
   */
  public static UserPushSettings copy(Realm realm, UserPushSettings newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (UserPushSettings) cachedRealmObject;
    }

    // The row is created with its primary key already in place, so the setters below only touch
    // non-key columns.
    UserPushSettings realmObject = realm.createObjectInternal(UserPushSettings.class, ((PushSettingsAccessor)newObject).realmGet$token(), false, Collections.<String>emptyList());
    cache.put(newObject, (RealmObjectProxy) realmObject);

    PushSettingsAccessor unmanagedSource = (PushSettingsAccessor) newObject;
    PushSettingsAccessor realmTarget = (PushSettingsAccessor) realmObject;
    // The token is not copied here because it was fixed when realm.createObjectInternal created the row.
    realmTarget.realmSet$roomMention(unmanagedSource.realmGet$roomMention());
    realmTarget.realmSet$privateChat(unmanagedSource.realmGet$privateChat());
    realmTarget.realmSet$feedNewComment(unmanagedSource.realmGet$feedNewComment());
    realmTarget.realmSet$feedCommentMention(unmanagedSource.realmGet$feedCommentMention());
    realmTarget.realmSet$feedLike(unmanagedSource.realmGet$feedLike());
    realmTarget.realmSet$favoriteNewFeed(unmanagedSource.realmGet$favoriteNewFeed());
    realmTarget.realmSet$photoComment(unmanagedSource.realmGet$photoComment());
    realmTarget.realmSet$activityEventPost(unmanagedSource.realmGet$activityEventPost());
    return realmObject;
  }

  /**
   * Writes the object as a new row and returns its row index. A proxy already in this realm's file
   * skips all writes and just returns its current row index.
   */
  public static long insert(Realm realm, UserPushSettings object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).realmGet$proxyState().getTableView().getIndex();
    }
    Table table = realm.getTable(UserPushSettings.class);
    // The native table pointer is fetched once and reused for the key lookup and all eight field
    // writes below.
    long tableNativePtr = table.getNativeTablePointer();
    UserPushSettingsRealmProxy.ColumnIndices columnInfo = (UserPushSettingsRealmProxy.ColumnIndices) realm.schema.getColumnInfo(UserPushSettings.class);
    long pkColumnIndex = table.getPrimaryKey();
    long rowIndex;
    // The key is read through the accessor interface, so both plain objects and proxies supply it
    // the same way.
    String primaryKeyValue = ((PushSettingsAccessor)object).realmGet$token();
    if (primaryKeyValue == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
    } else {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
    }
    // A missing key adds a new row. When a row with the same key exists, Table.throwDuplicatePrimaryKeyException is handed the
    // key, and the field writes below reach that row only if that call returns.
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
    } else {
      Table.throwDuplicatePrimaryKeyException((Object) primaryKeyValue);
    }
    // The row index is cached before the field writes, keyed by the source object.
    cache.put(object, rowIndex);
    // Every write passes false as the last argument, in contrast to the deferred setters, which
    // pass true.
    Table.nativeSetBoolean(tableNativePtr, columnInfo.roomMentionIndex, rowIndex, ((PushSettingsAccessor)object).realmGet$roomMention(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.privateChatIndex, rowIndex, ((PushSettingsAccessor)object).realmGet$privateChat(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.feedNewCommentIndex, rowIndex, ((PushSettingsAccessor)object).realmGet$feedNewComment(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.feedCommentMentionIndex, rowIndex, ((PushSettingsAccessor)object).realmGet$feedCommentMention(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.feedLikeIndex, rowIndex, ((PushSettingsAccessor)object).realmGet$feedLike(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.favoriteNewFeedIndex, rowIndex, ((PushSettingsAccessor)object).realmGet$favoriteNewFeed(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.photoCommentIndex, rowIndex, ((PushSettingsAccessor)object).realmGet$photoComment(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.activityEventPostIndex, rowIndex, ((PushSettingsAccessor)object).realmGet$activityEventPost(), false);
    return rowIndex;
  }

  /**
   * Same flow as insert, except an existing row with the same token is reused and its eight fields
   * overwritten. For example, if token "a" already sits at row 4, this returns 4 after rewriting
   * that row; otherwise a new row is added.
   */
  public static long insertOrUpdate(Realm realm, UserPushSettings object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).realmGet$proxyState().getTableView().getIndex();
    }
    Table table = realm.getTable(UserPushSettings.class);
    long tableNativePtr = table.getNativeTablePointer();
    UserPushSettingsRealmProxy.ColumnIndices columnInfo = (UserPushSettingsRealmProxy.ColumnIndices) realm.schema.getColumnInfo(UserPushSettings.class);
    long pkColumnIndex = table.getPrimaryKey();
    long rowIndex;
    String primaryKeyValue = ((PushSettingsAccessor)object).realmGet$token();
    if (primaryKeyValue == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
    } else {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
    }
    if (rowIndex == Table.NO_MATCH) {
      // Only a missing key adds a row; a match keeps the found rowIndex and falls through to the
      // writes.
      rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
    }
    // The returned and cached index is that of either the found row or the newly added one.
    cache.put(object, rowIndex);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.roomMentionIndex, rowIndex, ((PushSettingsAccessor)object).realmGet$roomMention(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.privateChatIndex, rowIndex, ((PushSettingsAccessor)object).realmGet$privateChat(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.feedNewCommentIndex, rowIndex, ((PushSettingsAccessor)object).realmGet$feedNewComment(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.feedCommentMentionIndex, rowIndex, ((PushSettingsAccessor)object).realmGet$feedCommentMention(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.feedLikeIndex, rowIndex, ((PushSettingsAccessor)object).realmGet$feedLike(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.favoriteNewFeedIndex, rowIndex, ((PushSettingsAccessor)object).realmGet$favoriteNewFeed(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.photoCommentIndex, rowIndex, ((PushSettingsAccessor)object).realmGet$photoComment(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.activityEventPostIndex, rowIndex, ((PushSettingsAccessor)object).realmGet$activityEventPost(), false);
    return rowIndex;
  }

  /**
   * Upsert logic of insertOrUpdate applied to each object from the iterator. The table, pointer,
   * column info and key column are looked up once before the loop. Each element is cast to
   * UserPushSettings, so any other model type fails with ClassCastException.
   */
  public static void insertAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.getTable(UserPushSettings.class);
    long tableNativePtr = table.getNativeTablePointer();
    UserPushSettingsRealmProxy.ColumnIndices columnInfo = (UserPushSettingsRealmProxy.ColumnIndices) realm.schema.getColumnInfo(UserPushSettings.class);
    long pkColumnIndex = table.getPrimaryKey();
    UserPushSettings object = null;
    while (objects.hasNext()) {
      object = (UserPushSettings) objects.next();
      // Objects already in the cache are skipped entirely, so a duplicate in the iterator is
      // written only once.
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
          // Same-realm proxies get their existing row index recorded with no writes, then the loop
          // moves on.
          cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getTableView().getIndex());
          continue;
        }
        long rowIndex;
        String primaryKeyValue = ((PushSettingsAccessor)object).realmGet$token();
        if (primaryKeyValue == null) {
          rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
          rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
          rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        }
        // The index is cached before the writes so later duplicates in the iterator hit the skip
        // above.
        cache.put(object, rowIndex);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.roomMentionIndex, rowIndex, ((PushSettingsAccessor)object).realmGet$roomMention(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.privateChatIndex, rowIndex, ((PushSettingsAccessor)object).realmGet$privateChat(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.feedNewCommentIndex, rowIndex, ((PushSettingsAccessor)object).realmGet$feedNewComment(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.feedCommentMentionIndex, rowIndex, ((PushSettingsAccessor)object).realmGet$feedCommentMention(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.feedLikeIndex, rowIndex, ((PushSettingsAccessor)object).realmGet$feedLike(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.favoriteNewFeedIndex, rowIndex, ((PushSettingsAccessor)object).realmGet$favoriteNewFeed(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.photoCommentIndex, rowIndex, ((PushSettingsAccessor)object).realmGet$photoComment(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.activityEventPostIndex, rowIndex, ((PushSettingsAccessor)object).realmGet$activityEventPost(), false);
      }
    }
  }

  /**
   * Builds a plain UserPushSettings holding this row's nine values. It returns null past maxDepth
   * or for a null input. The cache keeps one copy per source object together with the lowest depth
   * at which it was filled.
   */
  public static UserPushSettings createDetachedCopy(UserPushSettings realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // For example, with maxDepth 0, a call at depth 0 copies and a call at depth 1 returns null.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    UserPushSettings unmanagedObject;
    if (cachedObject != null) {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        return (UserPushSettings) cachedObject.object;
      } else {
        unmanagedObject = (UserPushSettings) cachedObject.object;
        cachedObject.minDepth = currentDepth;
      }
    } else {
      // The new plain object is cached before its fields are filled.
      unmanagedObject = new UserPushSettings();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    }
    PushSettingsAccessor unmanagedCopy = (PushSettingsAccessor) unmanagedObject;
    PushSettingsAccessor realmSource = (PushSettingsAccessor) realmObject;
    // Unlike copy and updateValues, the detached copy takes the token too, since the plain object
    // has no row holding it.
    unmanagedCopy.realmSet$token(realmSource.realmGet$token());
    unmanagedCopy.realmSet$roomMention(realmSource.realmGet$roomMention());
    unmanagedCopy.realmSet$privateChat(realmSource.realmGet$privateChat());
    unmanagedCopy.realmSet$feedNewComment(realmSource.realmGet$feedNewComment());
    unmanagedCopy.realmSet$feedCommentMention(realmSource.realmGet$feedCommentMention());
    unmanagedCopy.realmSet$feedLike(realmSource.realmGet$feedLike());
    unmanagedCopy.realmSet$favoriteNewFeed(realmSource.realmGet$favoriteNewFeed());
    unmanagedCopy.realmSet$photoComment(realmSource.realmGet$photoComment());
    unmanagedCopy.realmSet$activityEventPost(realmSource.realmGet$activityEventPost());
    return unmanagedObject;
  }

  /**
   * Overwrites the eight non-key fields of a managed object with the source's values. The token is
   * left alone because it is the key the row was found by. Returns the same managed object it was
   * given.
   */
  static UserPushSettings updateValues(Realm realm, UserPushSettings realmObject, UserPushSettings newObject, Map<RealmModel, RealmObjectProxy> cache) {
    PushSettingsAccessor realmTarget = (PushSettingsAccessor) realmObject;
    PushSettingsAccessor realmSource = (PushSettingsAccessor) newObject;
    // Each write goes through the proxy setter, so it follows that setter's
    // isActive()/isDeferred() branches.
    realmTarget.realmSet$roomMention(realmSource.realmGet$roomMention());
    realmTarget.realmSet$privateChat(realmSource.realmGet$privateChat());
    realmTarget.realmSet$feedNewComment(realmSource.realmGet$feedNewComment());
    realmTarget.realmSet$feedCommentMention(realmSource.realmGet$feedCommentMention());
    realmTarget.realmSet$feedLike(realmSource.realmGet$feedLike());
    realmTarget.realmSet$favoriteNewFeed(realmSource.realmGet$favoriteNewFeed());
    realmTarget.realmSet$photoComment(realmSource.realmGet$photoComment());
    realmTarget.realmSet$activityEventPost(realmSource.realmGet$activityEventPost());
    return realmObject;
  }

  /**
   * Returns "Invalid object" when RealmObject.isValid is false. Otherwise it builds a string such
   * as "UserPushSettings = [{token:abc},{roomMention:true},...,{activityEventPost:3}]", with
   * fields in column order.
   */
  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("UserPushSettings = [");
    stringBuilder.append("{token:");
    // The token is read twice, once for the null check and once to append it; a null key prints as
    // the text null.
    stringBuilder.append(realmGet$token() != null ? realmGet$token() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{roomMention:");
    stringBuilder.append(realmGet$roomMention());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{privateChat:");
    stringBuilder.append(realmGet$privateChat());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{feedNewComment:");
    stringBuilder.append(realmGet$feedNewComment());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{feedCommentMention:");
    stringBuilder.append(realmGet$feedCommentMention());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{feedLike:");
    stringBuilder.append(realmGet$feedLike());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{favoriteNewFeed:");
    stringBuilder.append(realmGet$favoriteNewFeed());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{photoComment:");
    stringBuilder.append(realmGet$photoComment());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{activityEventPost:");
    stringBuilder.append(realmGet$activityEventPost());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Returns the tracker that the constructor always sets, since the field is null when the
   * constructor body starts.
   */
  @Override
  public QueryResultTracker realmGet$proxyState() {
    return proxyState;
  }

  /**
   * Mixes realm path, table name and row index using seed 17 and multiplier 31, matching the three
   * things equals compares. Equal proxies therefore hash equally.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.getSharedRealm().getPath();
    String tableName = proxyState.getTableView().getTable().getName();
    long rowIndex = proxyState.getTableView().getIndex();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the long row index into an int by XOR of its high and low halves; for row 5 the high
    // half is zero, so this term is 5.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  @SuppressWarnings("ArrayToString")
  public boolean equals(Object o) {
    if (this == o) return true;
    // getClass() is compared exactly, so a proxy never equals a plain UserPushSettings, even one
    // holding the same values.
    if (o == null || getClass() != o.getClass()) return false;

    UserPushSettingsRealmProxy aUserPushSettings = (UserPushSettingsRealmProxy)o;

    String path = proxyState.getSharedRealm().getPath();
    String otherPath = aUserPushSettings.proxyState.getSharedRealm().getPath();
    // Paths are compared null-safely: two null paths match, while null against non-null does not.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.getTableView().getTable().getName();
    String otherTableName = aUserPushSettings.proxyState.getTableView().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // After path and table name match, equality comes down to the row index alone, with no field
    // values read.
    if (proxyState.getTableView().getIndex() != aUserPushSettings.proxyState.getTableView().getIndex()) return false;

    return true;
  }

}
