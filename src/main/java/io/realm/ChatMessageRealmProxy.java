/*
 * Backs a ChatMessage with one row of the class_ChatMessage table, so each realmGet$/realmSet$
 * accessor reads or writes a column instead of a Java field. Accessors find their columns through
 * a ChatMessageColumnInfo, which validateTable builds after checking the stored table against the
 * expected 17 columns. They reach the Realm and row through a QueryResultTracker filled from
 * BaseRealm.objectContext, which must be set before any proxy is constructed. Static helpers
 * create the schema and table, copy plain objects into a Realm (copyOrUpdate picks copy or
 * update), write rows through native table calls (insert, insertOrUpdate, insertOrUpdateList) and
 * build detached copies. Linked ChatMedia, ChatLocation, ChatPlace and ChatLink objects go to
 * their own proxy classes, and a cache map passed down each call lets an object already written be
 * reused.
 */
package io.realm;

import com.torvevan.xmpp.model.realm.ChatLink;
import com.torvevan.xmpp.model.realm.ChatLocation;
import com.torvevan.xmpp.model.realm.ChatMedia;
import com.torvevan.xmpp.model.realm.ChatMessage;
import com.torvevan.xmpp.model.realm.ChatPlace;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.LinkView;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.ChatMessageRealmProxyInterface;
import io.realm.internal.ColumnInfo;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;
import unnamed.QueryResultTracker;
import io.realm.Realm;
import io.realm.internal.Row;

/**
 * Extending ChatMessage lets a managed instance be handed out wherever a ChatMessage is expected.
 * The static helpers cast every ChatMessage they receive, plain or managed, to
 * ChatMessageRealmProxyInterface, and a class that does not implement it fails that cast.
 */
public class ChatMessageRealmProxy extends ChatMessage
    implements RealmObjectProxy, ChatMessageRealmProxyInterface {

  /**
   * Maps each of the 17 persisted fields to its column position in the table actually opened, so
   * accessors never assume fixed positions. initialize casts the context's column info to this
   * type, and validateTable returns a fresh instance after its checks pass.
   */
  static final class ChatMessageColumnInfo extends ColumnInfo implements Cloneable {

    /**
     * Each index field holds the column number for the field of the same name. The constructor
     * fills it from the table, or copyColumnInfoFrom fills it from another instance; accessors
     * pass it to the Row and the insert paths pass it to the native setters.
     */
    public long messageIdIndex;
    public long fromIndex;
    public long toIndex;
    public long threadIdIndex;
    public long bodyIndex;
    public long ownerAccountIndex;
    public long permissionIndex;
    public long fullJidIndex;
    public long statusIndex;
    public long attachmentTypeIndex;
    public long dateIndex;
    public long readDateIndex;
    public long readStatusSentIndex;
    public long chatMediaIndex;
    public long chatLocationIndex;
    public long chatPlaceIndex;
    public long chatLinksIndex;

    /**
     * copyColumnInfo and clone both route to cloneColumnInfo, so either call gives the same result
     * as calling cloneColumnInfo directly.
     */
    @Override
    public ColumnInfo copyColumnInfo() {
      return cloneColumnInfo();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      // cloneColumnInfo declares no checked exception, so the CloneNotSupportedException named
      // here can't arise from this body; the throws clause only matches the Object.clone
      // signature.
      return cloneColumnInfo();
    }

    /**
     * Looks up every field's column by name in the given table, passing the Realm path, the class
     * name ChatMessage and the field name to getValidColumnIndex. Each result is recorded both in
     * its typed field and in a name-to-index map. Each lookup is independent of the others, so
     * their order does not affect the stored numbers.
     */
    ChatMessageColumnInfo(String path, Table table) {
      // Capacity 17 matches the field count. HashMap rounds it up to 32 buckets, whose resize
      // threshold at load factor 0.75 is 24, so the 17 puts below never trigger a rehash.
      final Map<String, Long> indicesMap = new HashMap<String, Long>(17);
      this.messageIdIndex = getValidColumnIndex(path, table, "ChatMessage", "messageId");
      indicesMap.put("messageId", this.messageIdIndex);

      this.fromIndex = getValidColumnIndex(path, table, "ChatMessage", "from");
      indicesMap.put("from", this.fromIndex);

      this.toIndex = getValidColumnIndex(path, table, "ChatMessage", "to");
      indicesMap.put("to", this.toIndex);

      this.threadIdIndex = getValidColumnIndex(path, table, "ChatMessage", "threadId");
      indicesMap.put("threadId", this.threadIdIndex);

      this.bodyIndex = getValidColumnIndex(path, table, "ChatMessage", "body");
      indicesMap.put("body", this.bodyIndex);

      this.ownerAccountIndex = getValidColumnIndex(path, table, "ChatMessage", "ownerAccount");
      indicesMap.put("ownerAccount", this.ownerAccountIndex);

      this.permissionIndex = getValidColumnIndex(path, table, "ChatMessage", "permission");
      indicesMap.put("permission", this.permissionIndex);

      this.fullJidIndex = getValidColumnIndex(path, table, "ChatMessage", "fullJid");
      indicesMap.put("fullJid", this.fullJidIndex);

      this.statusIndex = getValidColumnIndex(path, table, "ChatMessage", "status");
      indicesMap.put("status", this.statusIndex);

      this.attachmentTypeIndex = getValidColumnIndex(path, table, "ChatMessage", "attachmentType");
      indicesMap.put("attachmentType", this.attachmentTypeIndex);

      this.dateIndex = getValidColumnIndex(path, table, "ChatMessage", "date");
      indicesMap.put("date", this.dateIndex);

      this.readDateIndex = getValidColumnIndex(path, table, "ChatMessage", "readDate");
      indicesMap.put("readDate", this.readDateIndex);

      this.readStatusSentIndex =
          getValidColumnIndex(path, table, "ChatMessage", "readStatusSent");
      indicesMap.put("readStatusSent", this.readStatusSentIndex);

      this.chatMediaIndex = getValidColumnIndex(path, table, "ChatMessage", "chatMedia");
      indicesMap.put("chatMedia", this.chatMediaIndex);

      this.chatLocationIndex = getValidColumnIndex(path, table, "ChatMessage", "chatLocation");
      indicesMap.put("chatLocation", this.chatLocationIndex);

      this.chatPlaceIndex = getValidColumnIndex(path, table, "ChatMessage", "chatPlace");
      indicesMap.put("chatPlace", this.chatPlaceIndex);

      this.chatLinksIndex = getValidColumnIndex(path, table, "ChatMessage", "chatLinks");
      indicesMap.put("chatLinks", this.chatLinksIndex);

      // Called after all 17 lookups, so the map handed over already holds every field name with
      // the same numbers as the typed fields.
      setIndicesMap(indicesMap);
    }

    /**
     * src must be a ChatMessageColumnInfo; any other ColumnInfo fails the cast.
     */
    @Override
    public final void copyColumnInfoFrom(ColumnInfo src) {
      // The cast comes first, so a source of the wrong type fails with ClassCastException before
      // any index is overwritten, and this object is left unchanged.
      final ChatMessageColumnInfo src1 = (ChatMessageColumnInfo) src;
      this.messageIdIndex = src1.messageIdIndex;
      this.fromIndex = src1.fromIndex;
      this.toIndex = src1.toIndex;
      this.threadIdIndex = src1.threadIdIndex;
      this.bodyIndex = src1.bodyIndex;
      this.ownerAccountIndex = src1.ownerAccountIndex;
      this.permissionIndex = src1.permissionIndex;
      this.fullJidIndex = src1.fullJidIndex;
      this.statusIndex = src1.statusIndex;
      this.attachmentTypeIndex = src1.attachmentTypeIndex;
      this.dateIndex = src1.dateIndex;
      this.readDateIndex = src1.readDateIndex;
      this.readStatusSentIndex = src1.readStatusSentIndex;
      this.chatMediaIndex = src1.chatMediaIndex;
      this.chatLocationIndex = src1.chatLocationIndex;
      this.chatPlaceIndex = src1.chatPlaceIndex;
      this.chatLinksIndex = src1.chatLinksIndex;

      // The name-keyed map is taken from src1 as well, keeping it consistent with the typed
      // indices copied above.
      setIndicesMap(src1.getIndicesMap());
    }

    public final ChatMessageColumnInfo cloneColumnInfo() {
      // The cast assumes the base copyColumnInfo returns an object of this class; any other type
      // raises ClassCastException here.
      return (ChatMessageColumnInfo) super.copyColumnInfo();
    }
  }

  /**
   * Column positions for this proxy's table, set by initialize from the object context and read by
   * every field accessor; null until initialize has run.
   */
  private ChatMessageColumnInfo columnInfo;
  /**
   * Holds the shared Realm, the row (getTableView), the excluded field names and the deferred flag
   * for this object. Each field getter and setter starts with the null check that triggers
   * initialize, so none of them reads it before it exists.
   */
  private QueryResultTracker<ChatMessage> proxyState;
  /**
   * The persisted field names, in the same order that the ChatMessageColumnInfo constructor and
   * createTable use.
   */
  private static final List<String> FIELD_NAMES;

  static {
    List<String> fieldNames = new ArrayList<String>();
    fieldNames.add("messageId");
    fieldNames.add("from");
    fieldNames.add("to");
    fieldNames.add("threadId");
    fieldNames.add("body");
    fieldNames.add("ownerAccount");
    fieldNames.add("permission");
    fieldNames.add("fullJid");
    fieldNames.add("status");
    fieldNames.add("attachmentType");
    fieldNames.add("date");
    fieldNames.add("readDate");
    fieldNames.add("readStatusSent");
    fieldNames.add("chatMedia");
    fieldNames.add("chatLocation");
    fieldNames.add("chatPlace");
    fieldNames.add("chatLinks");
    // Wrapping makes the list read-only: add or remove on FIELD_NAMES throws
    // UnsupportedOperationException, so the order fixed in this block can't change at run time.
    FIELD_NAMES = Collections.unmodifiableList(fieldNames);
  }

  /**
   * Construction reads BaseRealm.objectContext at once through initialize, so the caller must have
   * called context.set beforehand, as copyOrUpdate does inside its try block. initialize copies
   * the context's column info, Realm, row, excluded fields and default-value flag into this
   * instance.
   */
  ChatMessageRealmProxy() {
    if (proxyState == null) {
      initialize();
    }
    proxyState.release();
  }

  /**
   * Cached RealmList wrapper over the chatLinks link list. The first realmGet$chatLinks call
   * creates it and later calls return it.
   */
  private RealmList<ChatLink> chatLinksList;

  /**
   * Reads column info, the Realm, the row and the field-name list from BaseRealm.objectContext. The
   * context must therefore be filled in before any proxy is constructed, as copyOrUpdate does.
   */
  private void initialize() {
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    // The cast requires the context's column info to be a ChatMessageColumnInfo; copyOrUpdate
    // supplies realm.schema.getColumnInfo(ChatMessage.class) for this.
    this.columnInfo = (ChatMessageColumnInfo) context.getColumnInfo();
    // The tracker is created with this proxy as its object, so the Realm and row set on the next
    // lines belong to this instance.
    this.proxyState = new QueryResultTracker<ChatMessage>(ChatMessage.class, this);
    proxyState.setSharedRealm(context.getRealm());
    proxyState.setTableView(context.getRow());
    // The excluded field names become getFieldNames(), which the link and list setters check
    // before writing so that a listed field is skipped.
    proxyState.setFieldNames(context.getExcludeFields());
    // The accept-default-value flag becomes isDeferred(). While the tracker is active, the field
    // setters other than realmSet$messageId write only when it is true.
    proxyState.setDeferred(context.getAcceptDefaultValue());
  }

  /**
   * checkIfValid on the shared Realm runs before the row is read, so no read skips that check. The
   * result is the stored string and can be null, since createTable adds the column as nullable.
   */
  @SuppressWarnings("cast")
  public String realmGet$messageId() {
    if (proxyState == null) {
      initialize();
    }
    proxyState.getSharedRealm().checkIfValid();
    return proxyState.getTableView().getString(columnInfo.messageIdIndex);
  }

  /**
   * When the tracker is not active, the key can't be set at all: after checkIfValid the call
   * always throws RealmException, so this setter never changes a stored key.
   */
  public void realmSet$messageId(String value) {
    if (proxyState == null) {
      initialize();
    }
    if (proxyState.isActive()) {
      // Primary key values are ignored here; the key is set when the object is created.
    } else {
      proxyState.getSharedRealm().checkIfValid();
      throw new RealmException("Primary key field 'messageId' cannot be changed after object was created.");
    }
  }

  /**
   * from is one of the four columns that createTable gives a search index; reading it works the
   * same as for the unindexed strings.
   */
  @SuppressWarnings("cast")
  public String realmGet$from() {    if (proxyState == null) {
      initialize();
    }
    proxyState.getSharedRealm().checkIfValid();
    return proxyState.getTableView().getString(columnInfo.fromIndex);
  }

  /**
   * There are two write paths. While active, the value goes through the Table with the row's index
   * and a trailing true, and only when isDeferred() is set; otherwise the call does nothing. When
   * not active, checkIfValid runs and the Row is written directly. A null value clears the column
   * with setNull, which the nullable string column accepts.
   */
  public void realmSet$from(String value) {    if (proxyState == null) {
      initialize();
    }
    if (proxyState.isActive()) {
      if (proxyState.isDeferred()) {
        Row row = proxyState.getTableView();
        if (value == null) {
          row.getTable().setNull(columnInfo.fromIndex, row.getIndex(), true);
        } else {
          row.getTable().setString(columnInfo.fromIndex, row.getIndex(), value, true);
        }
      }
    } else {
      proxyState.getSharedRealm().checkIfValid();
      if (value == null) {
        proxyState.getTableView().setNull(columnInfo.fromIndex);
      } else {
        proxyState.getTableView().setString(columnInfo.fromIndex, value);
      }
    }
  }

  @SuppressWarnings("cast")
  public String realmGet$to() {    if (proxyState == null) {
      initialize();
    }
    proxyState.getSharedRealm().checkIfValid();
    return proxyState.getTableView().getString(columnInfo.toIndex);
  }

  /**
   * Same branches as realmSet$from, applied to the to column, which is also indexed.
   */
  public void realmSet$to(String value) {    if (proxyState == null) {
      initialize();
    }
    if (proxyState.isActive()) {
      if (proxyState.isDeferred()) {
        Row row = proxyState.getTableView();
        if (value == null) {
          row.getTable().setNull(columnInfo.toIndex, row.getIndex(), true);
        } else {
          row.getTable().setString(columnInfo.toIndex, row.getIndex(), value, true);
        }
      }
    } else {
      proxyState.getSharedRealm().checkIfValid();
      if (value == null) {
        proxyState.getTableView().setNull(columnInfo.toIndex);
      } else {
        proxyState.getTableView().setString(columnInfo.toIndex, value);
      }
    }
  }

  /**
   * threadId is nullable and, per createTable, carries no search index.
   */
  @SuppressWarnings("cast")
  public String realmGet$threadId() {    if (proxyState == null) {
      initialize();
    }
    proxyState.getSharedRealm().checkIfValid();
    return proxyState.getTableView().getString(columnInfo.threadIdIndex);
  }

  /**
   * Null input reaches setNull on both paths rather than being skipped, so passing null erases any
   * stored threadId.
   */
  public void realmSet$threadId(String value) {    if (proxyState == null) {
      initialize();
    }
    if (proxyState.isActive()) {
      if (proxyState.isDeferred()) {
        Row row = proxyState.getTableView();
        if (value == null) {
          row.getTable().setNull(columnInfo.threadIdIndex, row.getIndex(), true);
        } else {
          row.getTable().setString(columnInfo.threadIdIndex, row.getIndex(), value, true);
        }
      }
    } else {
      proxyState.getSharedRealm().checkIfValid();
      if (value == null) {
        proxyState.getTableView().setNull(columnInfo.threadIdIndex);
      } else {
        proxyState.getTableView().setString(columnInfo.threadIdIndex, value);
      }
    }
  }

  @SuppressWarnings("cast")
  public String realmGet$body() {    if (proxyState == null) {
      initialize();
    }
    proxyState.getSharedRealm().checkIfValid();
    return proxyState.getTableView().getString(columnInfo.bodyIndex);
  }

  /**
   * As with the other string setters, an active tracker with isDeferred() false drops the body
   * without writing and without any exception.
   */
  public void realmSet$body(String value) {    if (proxyState == null) {
      initialize();
    }
    if (proxyState.isActive()) {
      if (proxyState.isDeferred()) {
        Row row = proxyState.getTableView();
        if (value == null) {
          row.getTable().setNull(columnInfo.bodyIndex, row.getIndex(), true);
        } else {
          row.getTable().setString(columnInfo.bodyIndex, row.getIndex(), value, true);
        }
      }
    } else {
      proxyState.getSharedRealm().checkIfValid();
      if (value == null) {
        proxyState.getTableView().setNull(columnInfo.bodyIndex);
      } else {
        proxyState.getTableView().setString(columnInfo.bodyIndex, value);
      }
    }
  }

  /**
   * ownerAccount is the fourth indexed column, alongside messageId, from and to.
   */
  @SuppressWarnings("cast")
  public String realmGet$ownerAccount() {    if (proxyState == null) {
      initialize();
    }
    proxyState.getSharedRealm().checkIfValid();
    return proxyState.getTableView().getString(columnInfo.ownerAccountIndex);
  }

  public void realmSet$ownerAccount(String value) {    if (proxyState == null) {
      initialize();
    }
    if (proxyState.isActive()) {
      if (proxyState.isDeferred()) {
        Row row = proxyState.getTableView();
        if (value == null) {
          row.getTable().setNull(columnInfo.ownerAccountIndex, row.getIndex(), true);
        } else {
          row.getTable().setString(columnInfo.ownerAccountIndex, row.getIndex(), value, true);
        }
      }
    } else {
      proxyState.getSharedRealm().checkIfValid();
      if (value == null) {
        proxyState.getTableView().setNull(columnInfo.ownerAccountIndex);
      } else {
        proxyState.getTableView().setString(columnInfo.ownerAccountIndex, value);
      }
    }
  }

  @SuppressWarnings("cast")
  public String realmGet$permission() {    if (proxyState == null) {
      initialize();
    }
    proxyState.getSharedRealm().checkIfValid();
    return proxyState.getTableView().getString(columnInfo.permissionIndex);
  }

  /**
   * permission is stored as a plain nullable string; no check is made on the value before writing.
   */
  public void realmSet$permission(String value) {    if (proxyState == null) {
      initialize();
    }
    if (proxyState.isActive()) {
      if (proxyState.isDeferred()) {
        Row row = proxyState.getTableView();
        if (value == null) {
          row.getTable().setNull(columnInfo.permissionIndex, row.getIndex(), true);
        } else {
          row.getTable().setString(columnInfo.permissionIndex, row.getIndex(), value, true);
        }
      }
    } else {
      proxyState.getSharedRealm().checkIfValid();
      if (value == null) {
        proxyState.getTableView().setNull(columnInfo.permissionIndex);
      } else {
        proxyState.getTableView().setString(columnInfo.permissionIndex, value);
      }
    }
  }

  @SuppressWarnings("cast")
  public String realmGet$fullJid() {    if (proxyState == null) {
      initialize();
    }
    proxyState.getSharedRealm().checkIfValid();
    return proxyState.getTableView().getString(columnInfo.fullJidIndex);
  }

  public void realmSet$fullJid(String value) {    if (proxyState == null) {
      initialize();
    }
    if (proxyState.isActive()) {
      if (proxyState.isDeferred()) {
        Row row = proxyState.getTableView();
        if (value == null) {
          row.getTable().setNull(columnInfo.fullJidIndex, row.getIndex(), true);
        } else {
          row.getTable().setString(columnInfo.fullJidIndex, row.getIndex(), value, true);
        }
      }
    } else {
      proxyState.getSharedRealm().checkIfValid();
      if (value == null) {
        proxyState.getTableView().setNull(columnInfo.fullJidIndex);
      } else {
        proxyState.getTableView().setString(columnInfo.fullJidIndex, value);
      }
    }
  }

  @SuppressWarnings("cast")
  public int realmGet$status() {    if (proxyState == null) {
      initialize();
    }
    proxyState.getSharedRealm().checkIfValid();
    // The INTEGER column holds a long, and the int cast keeps only its low 32 bits, so a stored
    // 4294967297 (2^32 + 1) would read back as 1. Values written by realmSet$status come from an
    // int and round-trip unchanged.
    return (int) proxyState.getTableView().getLong(columnInfo.statusIndex);
  }

  /**
   * There is no null branch: the int parameter can't be null, and createTable makes the column
   * non-nullable. The int widens to long for setLong.
   */
  public void realmSet$status(int value) {    if (proxyState == null) {
      initialize();
    }
    if (proxyState.isActive()) {
      if (proxyState.isDeferred()) {
        Row row = proxyState.getTableView();
        row.getTable().setLong(columnInfo.statusIndex, row.getIndex(), value, true);
      }
    } else {
      proxyState.getSharedRealm().checkIfValid();
      proxyState.getTableView().setLong(columnInfo.statusIndex, value);
    }
  }

  @SuppressWarnings("cast")
  public int realmGet$attachmentType() {    if (proxyState == null) {
      initialize();
    }
    proxyState.getSharedRealm().checkIfValid();
    // Same narrowing as realmGet$status: a stored value outside the int range would wrap, while
    // values set through this class fit.
    return (int) proxyState.getTableView().getLong(columnInfo.attachmentTypeIndex);
  }

  public void realmSet$attachmentType(int value) {    if (proxyState == null) {
      initialize();
    }
    if (proxyState.isActive()) {
      if (proxyState.isDeferred()) {
        Row row = proxyState.getTableView();
        row.getTable().setLong(columnInfo.attachmentTypeIndex, row.getIndex(), value, true);
      }
    } else {
      proxyState.getSharedRealm().checkIfValid();
      proxyState.getTableView().setLong(columnInfo.attachmentTypeIndex, value);
    }
  }

  @SuppressWarnings("cast")
  public Date realmGet$date() {    if (proxyState == null) {
      initialize();
    }
    proxyState.getSharedRealm().checkIfValid();
    // isNull is tested first, so a null date column yields null instead of reaching getDate.
    return proxyState.getTableView().isNull(columnInfo.dateIndex) ? null : proxyState.getTableView().getDate(columnInfo.dateIndex);
  }

  /**
   * Dates go through setDate on either path, and null clears the nullable column.
   */
  public void realmSet$date(Date value) {    if (proxyState == null) {
      initialize();
    }
    if (proxyState.isActive()) {
      if (proxyState.isDeferred()) {
        Row row = proxyState.getTableView();
        if (value == null) {
          row.getTable().setNull(columnInfo.dateIndex, row.getIndex(), true);
        } else {
          row.getTable().setDate(columnInfo.dateIndex, row.getIndex(), value, true);
        }
      }
    } else {
      proxyState.getSharedRealm().checkIfValid();
      if (value == null) {
        proxyState.getTableView().setNull(columnInfo.dateIndex);
      } else {
        proxyState.getTableView().setDate(columnInfo.dateIndex, value);
      }
    }
  }

  @SuppressWarnings("cast")
  public Date realmGet$readDate() {    if (proxyState == null) {
      initialize();
    }
    proxyState.getSharedRealm().checkIfValid();
    // Same null guard as realmGet$date, applied to the readDate column.
    return proxyState.getTableView().isNull(columnInfo.readDateIndex) ? null : proxyState.getTableView().getDate(columnInfo.readDateIndex);
  }

  public void realmSet$readDate(Date value) {    if (proxyState == null) {
      initialize();
    }
    if (proxyState.isActive()) {
      if (proxyState.isDeferred()) {
        Row row = proxyState.getTableView();
        if (value == null) {
          row.getTable().setNull(columnInfo.readDateIndex, row.getIndex(), true);
        } else {
          row.getTable().setDate(columnInfo.readDateIndex, row.getIndex(), value, true);
        }
      }
    } else {
      proxyState.getSharedRealm().checkIfValid();
      if (value == null) {
        proxyState.getTableView().setNull(columnInfo.readDateIndex);
      } else {
        proxyState.getTableView().setDate(columnInfo.readDateIndex, value);
      }
    }
  }

  @SuppressWarnings("cast")
  public boolean realmGet$readStatusSent() {    if (proxyState == null) {
      initialize();
    }
    proxyState.getSharedRealm().checkIfValid();
    // The column is a non-nullable BOOLEAN, so no isNull test is needed before getBoolean.
    return (boolean) proxyState.getTableView().getBoolean(columnInfo.readStatusSentIndex);
  }

  /**
   * Writes the primitive directly, since there is no null case to handle.
   */
  public void realmSet$readStatusSent(boolean value) {    if (proxyState == null) {
      initialize();
    }
    if (proxyState.isActive()) {
      if (proxyState.isDeferred()) {
        Row row = proxyState.getTableView();
        row.getTable().setBoolean(columnInfo.readStatusSentIndex, row.getIndex(), value, true);
      }
    } else {
      proxyState.getSharedRealm().checkIfValid();
      proxyState.getTableView().setBoolean(columnInfo.readStatusSentIndex, value);
    }
  }

  @SuppressWarnings("cast")
  public ChatMedia realmGet$chatMedia() {    if (proxyState == null) {
      initialize();
    }
    proxyState.getSharedRealm().checkIfValid();
    // A null link returns null without touching the ChatMedia table. Otherwise getLink gives the
    // target row index, and the shared Realm's get returns the ChatMedia for that row with no
    // excluded fields.
    if (proxyState.getTableView().isNullLink(columnInfo.chatMediaIndex)) {
      return null;
    }
    return (com.torvevan.xmpp.model.realm.ChatMedia) proxyState.getSharedRealm().get(ChatMedia.class, proxyState.getTableView().getLink(columnInfo.chatMediaIndex), false, Collections.<String>emptyList());
  }

  /**
   * Setter for a single link. While active and deferred, a field listed in getFieldNames() is
   * skipped. An unmanaged value is replaced by the result of realm.copyToRealm, and that result must be
   * valid and from the same Realm. When not active, the value must already be managed, valid and
   * from this Realm. In both paths, null clears the link.
   */
  public void realmSet$chatMedia(ChatMedia value) {    if (proxyState == null) {
      initialize();
    }
    if (proxyState.isActive()) {
      if (proxyState.isDeferred()) {
        if (proxyState.getFieldNames().contains("chatMedia")) {
          return;
        }
        if (value != null && !RealmObject.isManaged(value)) {
          final Realm realm = (Realm) proxyState.getSharedRealm();
          // Only unmanaged values are copied. A value already managed by another Realm is not
          // copied, and the same-Realm check below rejects it.
          value = realm.copyToRealm(value);
        }
        Row row = proxyState.getTableView();
        if (value == null) {
          // Clearing uses nullifyLink on the Row, while setting goes through the Table with the
          // row index and the trailing true used by the other deferred writes.
          row.nullifyLink(columnInfo.chatMediaIndex);
        } else {
          if (!RealmObject.isValid(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
          }
          // The Realm objects are compared by reference, not by getPath(), so a value held by any other
          // Realm instance is rejected.
          if (((RealmObjectProxy) value).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
          }
          row.getTable().setLink(columnInfo.chatMediaIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getTableView().getIndex(), true);
        }
      }
    } else {
      proxyState.getSharedRealm().checkIfValid();
      if (value == null) {
        proxyState.getTableView().nullifyLink(columnInfo.chatMediaIndex);
      } else {
        // Unlike the active path, an unmanaged value is rejected here rather than copied; the
        // not-managed and not-valid cases raise the same message.
        if (!RealmObject.isManaged(value))
          throw new IllegalArgumentException("'value' is not a valid managed object.");
        if (!RealmObject.isValid(value))
          throw new IllegalArgumentException("'value' is not a valid managed object.");
        if (((RealmObjectProxy) value).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm())
          throw new IllegalArgumentException("'value' belongs to a different Realm.");
        // The link stores the target's row index, taken from that object's own tracker.
        proxyState.getTableView().setLink(columnInfo.chatMediaIndex, ((RealmObjectProxy) value).realmGet$proxyState().getTableView().getIndex());
      }
    }
  }

  @SuppressWarnings("cast")
  public ChatLocation realmGet$chatLocation() {    if (proxyState == null) {
      initialize();
    }
    proxyState.getSharedRealm().checkIfValid();
    // Same lookup as realmGet$chatMedia, against the ChatLocation class.
    if (proxyState.getTableView().isNullLink(columnInfo.chatLocationIndex)) {
      return null;
    }
    return (com.torvevan.xmpp.model.realm.ChatLocation) proxyState.getSharedRealm().get(ChatLocation.class, proxyState.getTableView().getLink(columnInfo.chatLocationIndex), false, Collections.<String>emptyList());
  }

  /**
   * Follows realmSet$chatMedia step for step: skip the field if it is excluded while deferred,
   * copy unmanaged values in, then require a valid object of the same Realm before setLink.
   */
  public void realmSet$chatLocation(ChatLocation value) {    if (proxyState == null) {
      initialize();
    }
    if (proxyState.isActive()) {
      if (proxyState.isDeferred()) {
        if (proxyState.getFieldNames().contains("chatLocation")) {
          return;
        }
        // The copy is made in the Realm that owns this row, so a freshly copied value passes the
        // same-Realm check a few steps later.
        if (value != null && !RealmObject.isManaged(value)) {
          final Realm realm = (Realm) proxyState.getSharedRealm();
          value = realm.copyToRealm(value);
        }
        Row row = proxyState.getTableView();
        if (value == null) {
          row.nullifyLink(columnInfo.chatLocationIndex);
        } else {
          if (!RealmObject.isValid(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
          }
          if (((RealmObjectProxy) value).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
          }
          row.getTable().setLink(columnInfo.chatLocationIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getTableView().getIndex(), true);
        }
      }
    } else {
      proxyState.getSharedRealm().checkIfValid();
      if (value == null) {
        proxyState.getTableView().nullifyLink(columnInfo.chatLocationIndex);
      } else {
        if (!RealmObject.isManaged(value))
          throw new IllegalArgumentException("'value' is not a valid managed object.");
        if (!RealmObject.isValid(value))
          throw new IllegalArgumentException("'value' is not a valid managed object.");
        if (((RealmObjectProxy) value).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm())
          throw new IllegalArgumentException("'value' belongs to a different Realm.");
        proxyState.getTableView().setLink(columnInfo.chatLocationIndex, ((RealmObjectProxy) value).realmGet$proxyState().getTableView().getIndex());
      }
    }
  }

  @SuppressWarnings("cast")
  public ChatPlace realmGet$chatPlace() {    if (proxyState == null) {
      initialize();
    }
    proxyState.getSharedRealm().checkIfValid();
    // Each call reads getLink again and asks the shared Realm for that row, so repeated calls
    // reflect the link as currently stored.
    if (proxyState.getTableView().isNullLink(columnInfo.chatPlaceIndex)) {
      return null;
    }
    return (com.torvevan.xmpp.model.realm.ChatPlace) proxyState.getSharedRealm().get(ChatPlace.class, proxyState.getTableView().getLink(columnInfo.chatPlaceIndex), false, Collections.<String>emptyList());
  }

  /**
   * The same checks as realmSet$chatMedia apply, with chatPlace as the excluded-field key.
   */
  public void realmSet$chatPlace(ChatPlace value) {    if (proxyState == null) {
      initialize();
    }
    if (proxyState.isActive()) {
      if (proxyState.isDeferred()) {
        if (proxyState.getFieldNames().contains("chatPlace")) {
          return;
        }
        if (value != null && !RealmObject.isManaged(value)) {
          final Realm realm = (Realm) proxyState.getSharedRealm();
          value = realm.copyToRealm(value);
        }
        Row row = proxyState.getTableView();
        if (value == null) {
          row.nullifyLink(columnInfo.chatPlaceIndex);
        } else {
          // Validity is tested even for a value just returned by copyToRealm.
          if (!RealmObject.isValid(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
          }
          if (((RealmObjectProxy) value).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
          }
          row.getTable().setLink(columnInfo.chatPlaceIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getTableView().getIndex(), true);
        }
      }
    } else {
      proxyState.getSharedRealm().checkIfValid();
      if (value == null) {
        proxyState.getTableView().nullifyLink(columnInfo.chatPlaceIndex);
      } else {
        if (!RealmObject.isManaged(value))
          throw new IllegalArgumentException("'value' is not a valid managed object.");
        if (!RealmObject.isValid(value))
          throw new IllegalArgumentException("'value' is not a valid managed object.");
        if (((RealmObjectProxy) value).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm())
          throw new IllegalArgumentException("'value' belongs to a different Realm.");
        proxyState.getTableView().setLink(columnInfo.chatPlaceIndex, ((RealmObjectProxy) value).realmGet$proxyState().getTableView().getIndex());
      }
    }
  }

  public RealmList<ChatLink> realmGet$chatLinks() {    if (proxyState == null) {
      initialize();
    }
    proxyState.getSharedRealm().checkIfValid();
    // Once built, the wrapper is returned on every later call; checkIfValid still runs first each
    // time.
    if (chatLinksList != null) {
      return chatLinksList;
    } else {
      // getLinkList yields the LinkView of this row's chatLinks column, which the RealmList wraps
      // together with the shared Realm.
      LinkView linkView = proxyState.getTableView().getLinkList(columnInfo.chatLinksIndex);
      chatLinksList = new RealmList<ChatLink>(ChatLink.class, linkView, proxyState.getSharedRealm());
      return chatLinksList;
    }
  }

  /**
   * Setter for the chatLinks list. While active, it only proceeds when deferred and when chatLinks
   * is not listed in getFieldNames(). Unmanaged elements are then swapped for the result of
   * realm.copyToRealm, while null and managed elements are kept as they are. When not active, every element
   * must already be managed.
   */
  public void realmSet$chatLinks(RealmList<ChatLink> value) {    if (proxyState == null) {
      initialize();
    }
    if (proxyState.isActive()) {
      // While active, returning here leaves the stored list untouched when default values aren't
      // accepted or chatLinks is excluded.
      if (!proxyState.isDeferred() || proxyState.getFieldNames().contains("chatLinks")) {
        return;
      }
      // Example: an unmanaged list [A managed, null, B unmanaged] becomes a new list [A, null,
      // copy of B]; a managed list is used as it is.
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getSharedRealm();
        RealmList<ChatLink> chatLinksOriginalList = value;
        value = new RealmList<ChatLink>();
        for (ChatLink chatLinksItem : chatLinksOriginalList) {
          if (chatLinksItem == null || RealmObject.isManaged(chatLinksItem)) {
            value.add(chatLinksItem);
          } else {
            value.add(realm.copyToRealm(chatLinksItem));
          }
        }
      }
    }

    // Both paths meet here. The stored list is cleared and then refilled, so the call replaces the
    // stored links rather than appending to them.
    proxyState.getSharedRealm().checkIfValid();
    LinkView links = proxyState.getTableView().getLinkList(columnInfo.chatLinksIndex);
    links.clear();
    // A null value stops here, after the clear() call on the link list and before any element is
    // checked.
    if (value == null) {
      return;
    }
    // Each element is checked inside the loop, so a bad element throws after earlier ones have
    // already been passed to links.add().
    for (RealmModel linkedObject : value) {
      // Managed and valid are tested together, so either failure raises the same message.
      if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
        throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
      }
      if (((RealmObjectProxy) linkedObject).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm()) {
        throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
      }
      // Elements are stored by row index, in the order that iterating value yields them.
      links.add(((RealmObjectProxy) linkedObject).realmGet$proxyState().getTableView().getIndex());
    }
  }

  /**
   * Registers the ChatMessage schema if absent, otherwise returns the existing one. The flags line
   * up with createTable and validateTable. messageId is the primary key. messageId, from, to and
   * ownerAccount are the four columns given addSearchIndex() and checked for an index. status, attachmentType
   * and readStatusSent are the non-nullable ones.
   */
  public static RealmObjectSchema createObjectSchema(RealmSchema realmSchema) {
    RealmObjectSchema realmObjectSchema;
    // The contains test keeps a second call from recreating the class, so properties are added
    // only when the class is first created.
    if (!realmSchema.contains("ChatMessage")) {
      realmObjectSchema = realmSchema.create("ChatMessage");
      // In these five-argument Property calls, the three flags are primary key, indexed and
      // required. This matches the javadoc's lists: messageId sets the first two, the other
      // indexed strings set the second, and the three primitives set the third.
      realmObjectSchema.add(new Property("messageId", RealmFieldType.STRING, true, true, false));
      realmObjectSchema.add(new Property("from", RealmFieldType.STRING, false, true, false));
      realmObjectSchema.add(new Property("to", RealmFieldType.STRING, false, true, false));
      realmObjectSchema.add(new Property("threadId", RealmFieldType.STRING, false, false, false));
      realmObjectSchema.add(new Property("body", RealmFieldType.STRING, false, false, false));
      realmObjectSchema.add(new Property("ownerAccount", RealmFieldType.STRING, false, true, false));
      realmObjectSchema.add(new Property("permission", RealmFieldType.STRING, false, false, false));
      realmObjectSchema.add(new Property("fullJid", RealmFieldType.STRING, false, false, false));
      realmObjectSchema.add(new Property("status", RealmFieldType.INTEGER, false, false, true));
      realmObjectSchema.add(new Property("attachmentType", RealmFieldType.INTEGER, false, false, true));
      realmObjectSchema.add(new Property("date", RealmFieldType.DATE, false, false, false));
      realmObjectSchema.add(new Property("readDate", RealmFieldType.DATE, false, false, false));
      realmObjectSchema.add(new Property("readStatusSent", RealmFieldType.BOOLEAN, false, false, true));
      // A link Property needs the target's schema object from realmSchema.get, so each target
      // class is created first when it is absent.
      if (!realmSchema.contains("ChatMedia")) {
        ChatMediaRealmProxy.createRealmObjectSchema(realmSchema);
      }
      realmObjectSchema.add(new Property("chatMedia", RealmFieldType.OBJECT, realmSchema.get("ChatMedia")));
      if (!realmSchema.contains("ChatLocation")) {
        ChatLocationRealmProxy.createRealmObjectSchema(realmSchema);
      }
      realmObjectSchema.add(new Property("chatLocation", RealmFieldType.OBJECT, realmSchema.get("ChatLocation")));
      if (!realmSchema.contains("ChatPlace")) {
        ChatPlaceRealmProxy.createObjectSchema(realmSchema);
      }
      realmObjectSchema.add(new Property("chatPlace", RealmFieldType.OBJECT, realmSchema.get("ChatPlace")));
      if (!realmSchema.contains("ChatLink")) {
        ChatLinkRealmProxy.createObjectSchema(realmSchema);
      }
      // chatLinks is a LIST property, so one ChatMessage can point to many ChatLink objects, while
      // each of the three OBJECT properties holds at most one target.
      realmObjectSchema.add(new Property("chatLinks", RealmFieldType.LIST, realmSchema.get("ChatLink")));
    } else {
      // An existing ChatMessage schema is returned as found; its properties are not compared with
      // the ones above.
      realmObjectSchema = realmSchema.get("ChatMessage");
    }
    return realmObjectSchema;
  }

  /**
   * Builds class_ChatMessage on first use, with columns in the same order as FIELD_NAMES, creating
   * linked target tables as needed. When the table already exists, it is returned untouched.
   */
  public static Table createTable(SharedRealm sharedRealm) {
    Table table;
    if (!sharedRealm.hasTable("class_ChatMessage")) {
      // Columns are added right after getTable on a name that hasTable reported missing, so this
      // call yields the table that the rest of the branch fills.
      table = sharedRealm.getTable("class_ChatMessage");
      // The final argument is nullability: true for the string and date columns and false for
      // status, attachmentType and readStatusSent, matching what validateTable requires.
      table.addColumn(RealmFieldType.STRING, "messageId", true);
      table.addColumn(RealmFieldType.STRING, "from", true);
      table.addColumn(RealmFieldType.STRING, "to", true);
      table.addColumn(RealmFieldType.STRING, "threadId", true);
      table.addColumn(RealmFieldType.STRING, "body", true);
      table.addColumn(RealmFieldType.STRING, "ownerAccount", true);
      table.addColumn(RealmFieldType.STRING, "permission", true);
      table.addColumn(RealmFieldType.STRING, "fullJid", true);
      table.addColumn(RealmFieldType.INTEGER, "status", false);
      table.addColumn(RealmFieldType.INTEGER, "attachmentType", false);
      table.addColumn(RealmFieldType.DATE, "date", true);
      table.addColumn(RealmFieldType.DATE, "readDate", true);
      table.addColumn(RealmFieldType.BOOLEAN, "readStatusSent", false);
      // addColumnLink needs the target table, so a missing target is set up before its link column
      // is added.
      if (!sharedRealm.hasTable("class_ChatMedia")) {
        ChatMediaRealmProxy.initTable(sharedRealm);
      }
      table.addColumnLink(RealmFieldType.OBJECT, "chatMedia", sharedRealm.getTable("class_ChatMedia"));
      if (!sharedRealm.hasTable("class_ChatLocation")) {
        ChatLocationRealmProxy.initTable(sharedRealm);
      }
      table.addColumnLink(RealmFieldType.OBJECT, "chatLocation", sharedRealm.getTable("class_ChatLocation"));
      if (!sharedRealm.hasTable("class_ChatPlace")) {
        ChatPlaceRealmProxy.createTable(sharedRealm);
      }
      table.addColumnLink(RealmFieldType.OBJECT, "chatPlace", sharedRealm.getTable("class_ChatPlace"));
      if (!sharedRealm.hasTable("class_ChatLink")) {
        ChatLinkRealmProxy.createTable(sharedRealm);
      }
      table.addColumnLink(RealmFieldType.LIST, "chatLinks", sharedRealm.getTable("class_ChatLink"));
      // Runs after all columns exist. These four columns are the ones validateTable requires an
      // index on. messageId, passed to setPrimaryKey last, is what validateTable expects as the primary key.
      table.addSearchIndex(table.getColumnIndex("messageId"));
      table.addSearchIndex(table.getColumnIndex("from"));
      table.addSearchIndex(table.getColumnIndex("to"));
      table.addSearchIndex(table.getColumnIndex("ownerAccount"));
      table.setPrimaryKey("messageId");
    } else {
      // No column check happens on this path; validateTable is where an existing table is compared
      // with the expected layout.
      table = sharedRealm.getTable("class_ChatMessage");
    }
    return table;
  }

  /**
   * Checks the stored class_ChatMessage table against the layout this class expects and returns
   * fresh column positions. The first mismatch throws RealmMigrationNeededException carrying the
   * Realm path. The column count is checked first, then the primary key, then for each field its
   * presence, type and nullability, the search index for indexed fields and the target table for
   * links.
   */
  public static ChatMessageColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
    if (sharedRealm.hasTable("class_ChatMessage")) {
      Table table = sharedRealm.getTable("class_ChatMessage");
      final long columnCount = table.getColumnCount();
      // Example: 16 columns throws "less than expected"; 18 columns logs at debug level when
      // allowExtraColumns is true and throws otherwise; exactly 17 skips this block.
      if (columnCount != 17) {
        if (columnCount < 17) {
          throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 17 but was " + columnCount);
        }
        if (allowExtraColumns) {
          RealmLog.debug("Field count is more than expected - expected 17 but was %1$d", columnCount);
        } else {
          throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 17 but was " + columnCount);
        }
      }
      // Name-to-type map over all columns, extra ones included, used by the presence and type
      // tests below.
      Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
      for (long i = 0; i < columnCount; i++) {
        columnTypes.put(table.getColumnName(i), table.getColumnType(i));
      }

      // Positions are resolved before the per-field tests, and the primary key test that follows
      // compares against messageIdIndex from this object.
      final ChatMessageColumnInfo columnInfo = new ChatMessageColumnInfo(sharedRealm.getPath(), table);

      if (!table.hasPrimaryKey()) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'messageId' in existing Realm file. @PrimaryKey was added.");
      }
      // The stored primary key must be the messageId column; the message names whichever column
      // currently holds the key.
      if (table.getPrimaryKey() != columnInfo.messageIdIndex) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field messageId");
      }
      if (!columnTypes.containsKey("messageId")) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'messageId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
      }
      if (columnTypes.get("messageId") != RealmFieldType.STRING) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'messageId' in existing Realm file.");
      }
      // messageId must be nullable in the stored table, consistent with the nullable column that
      // createTable adds.
      if (!table.isColumnNullable(columnInfo.messageIdIndex)) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "@PrimaryKey field 'messageId' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
      }
      if (!table.hasSearchIndex(table.getColumnIndex("messageId"))) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'messageId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
      }
      if (!columnTypes.containsKey("from")) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'from' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
      }
      if (columnTypes.get("from") != RealmFieldType.STRING) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'from' in existing Realm file.");
      }
      if (!table.isColumnNullable(columnInfo.fromIndex)) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'from' is required. Either set @Required to field 'from' or migrate using RealmObjectSchema.setNullable().");
      }
      if (!table.hasSearchIndex(table.getColumnIndex("from"))) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'from' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
      }
      if (!columnTypes.containsKey("to")) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'to' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
      }
      if (columnTypes.get("to") != RealmFieldType.STRING) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'to' in existing Realm file.");
      }
      if (!table.isColumnNullable(columnInfo.toIndex)) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'to' is required. Either set @Required to field 'to' or migrate using RealmObjectSchema.setNullable().");
      }
      if (!table.hasSearchIndex(table.getColumnIndex("to"))) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'to' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
      }
      if (!columnTypes.containsKey("threadId")) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'threadId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
      }
      if (columnTypes.get("threadId") != RealmFieldType.STRING) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'threadId' in existing Realm file.");
      }
      // threadId, body, permission and fullJid get no index check, which matches createTable,
      // where they are not passed to addSearchIndex().
      if (!table.isColumnNullable(columnInfo.threadIdIndex)) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'threadId' is required. Either set @Required to field 'threadId' or migrate using RealmObjectSchema.setNullable().");
      }
      if (!columnTypes.containsKey("body")) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'body' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
      }
      if (columnTypes.get("body") != RealmFieldType.STRING) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'body' in existing Realm file.");
      }
      if (!table.isColumnNullable(columnInfo.bodyIndex)) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'body' is required. Either set @Required to field 'body' or migrate using RealmObjectSchema.setNullable().");
      }
      if (!columnTypes.containsKey("ownerAccount")) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'ownerAccount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
      }
      if (columnTypes.get("ownerAccount") != RealmFieldType.STRING) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'ownerAccount' in existing Realm file.");
      }
      if (!table.isColumnNullable(columnInfo.ownerAccountIndex)) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'ownerAccount' is required. Either set @Required to field 'ownerAccount' or migrate using RealmObjectSchema.setNullable().");
      }
      if (!table.hasSearchIndex(table.getColumnIndex("ownerAccount"))) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'ownerAccount' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
      }
      if (!columnTypes.containsKey("permission")) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'permission' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
      }
      if (columnTypes.get("permission") != RealmFieldType.STRING) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'permission' in existing Realm file.");
      }
      if (!table.isColumnNullable(columnInfo.permissionIndex)) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'permission' is required. Either set @Required to field 'permission' or migrate using RealmObjectSchema.setNullable().");
      }
      if (!columnTypes.containsKey("fullJid")) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'fullJid' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
      }
      if (columnTypes.get("fullJid") != RealmFieldType.STRING) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'fullJid' in existing Realm file.");
      }
      if (!table.isColumnNullable(columnInfo.fullJidIndex)) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'fullJid' is required. Either set @Required to field 'fullJid' or migrate using RealmObjectSchema.setNullable().");
      }
      if (!columnTypes.containsKey("status")) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'status' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
      }
      if (columnTypes.get("status") != RealmFieldType.INTEGER) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'status' in existing Realm file.");
      }
      // For primitive fields the test is inverted: the column must not allow null, since an int
      // has no null value.
      if (table.isColumnNullable(columnInfo.statusIndex)) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'status' does support null values in the existing Realm file. Use corresponding boxed type for field 'status' or migrate using RealmObjectSchema.setNullable().");
      }
      if (!columnTypes.containsKey("attachmentType")) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'attachmentType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
      }
      if (columnTypes.get("attachmentType") != RealmFieldType.INTEGER) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'attachmentType' in existing Realm file.");
      }
      if (table.isColumnNullable(columnInfo.attachmentTypeIndex)) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'attachmentType' does support null values in the existing Realm file. Use corresponding boxed type for field 'attachmentType' or migrate using RealmObjectSchema.setNullable().");
      }
      if (!columnTypes.containsKey("date")) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'date' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
      }
      if (columnTypes.get("date") != RealmFieldType.DATE) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Date' for field 'date' in existing Realm file.");
      }
      if (!table.isColumnNullable(columnInfo.dateIndex)) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'date' is required. Either set @Required to field 'date' or migrate using RealmObjectSchema.setNullable().");
      }
      if (!columnTypes.containsKey("readDate")) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'readDate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
      }
      if (columnTypes.get("readDate") != RealmFieldType.DATE) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Date' for field 'readDate' in existing Realm file.");
      }
      if (!table.isColumnNullable(columnInfo.readDateIndex)) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'readDate' is required. Either set @Required to field 'readDate' or migrate using RealmObjectSchema.setNullable().");
      }
      if (!columnTypes.containsKey("readStatusSent")) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'readStatusSent' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
      }
      if (columnTypes.get("readStatusSent") != RealmFieldType.BOOLEAN) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'readStatusSent' in existing Realm file.");
      }
      if (table.isColumnNullable(columnInfo.readStatusSentIndex)) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'readStatusSent' does support null values in the existing Realm file. Use corresponding boxed type for field 'readStatusSent' or migrate using RealmObjectSchema.setNullable().");
      }
      if (!columnTypes.containsKey("chatMedia")) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'chatMedia' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
      }
      if (columnTypes.get("chatMedia") != RealmFieldType.OBJECT) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'ChatMedia' for field 'chatMedia'");
      }
      // A link column also needs its target table to be present, and hasSameSchema compares the
      // link's actual target with class_ChatMedia.
      if (!sharedRealm.hasTable("class_ChatMedia")) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_ChatMedia' for field 'chatMedia'");
      }
      Table table_7 = sharedRealm.getTable("class_ChatMedia");
      if (!table.getLinkTarget(columnInfo.chatMediaIndex).hasSameSchema(table_7)) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'chatMedia': '" + table.getLinkTarget(columnInfo.chatMediaIndex).getName() + "' expected - was '" + table_7.getName() + "'");
      }
      if (!columnTypes.containsKey("chatLocation")) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'chatLocation' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
      }
      if (columnTypes.get("chatLocation") != RealmFieldType.OBJECT) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'ChatLocation' for field 'chatLocation'");
      }
      if (!sharedRealm.hasTable("class_ChatLocation")) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_ChatLocation' for field 'chatLocation'");
      }
      Table table_8 = sharedRealm.getTable("class_ChatLocation");
      if (!table.getLinkTarget(columnInfo.chatLocationIndex).hasSameSchema(table_8)) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'chatLocation': '" + table.getLinkTarget(columnInfo.chatLocationIndex).getName() + "' expected - was '" + table_8.getName() + "'");
      }
      if (!columnTypes.containsKey("chatPlace")) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'chatPlace' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
      }
      if (columnTypes.get("chatPlace") != RealmFieldType.OBJECT) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'ChatPlace' for field 'chatPlace'");
      }
      if (!sharedRealm.hasTable("class_ChatPlace")) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_ChatPlace' for field 'chatPlace'");
      }
      Table table_9 = sharedRealm.getTable("class_ChatPlace");
      if (!table.getLinkTarget(columnInfo.chatPlaceIndex).hasSameSchema(table_9)) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'chatPlace': '" + table.getLinkTarget(columnInfo.chatPlaceIndex).getName() + "' expected - was '" + table_9.getName() + "'");
      }
      // chatLinks must be a LIST column whose target matches class_ChatLink.
      if (!columnTypes.containsKey("chatLinks")) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'chatLinks'");
      }
      if (columnTypes.get("chatLinks") != RealmFieldType.LIST) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'ChatLink' for field 'chatLinks'");
      }
      if (!sharedRealm.hasTable("class_ChatLink")) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_ChatLink' for field 'chatLinks'");
      }
      Table table_10 = sharedRealm.getTable("class_ChatLink");
      if (!table.getLinkTarget(columnInfo.chatLinksIndex).hasSameSchema(table_10)) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'chatLinks': '" + table.getLinkTarget(columnInfo.chatLinksIndex).getName() + "' expected - was '" + table_10.getName() + "'");
      }
      // Reached only when every check above has passed; the returned positions are the ones the
      // constructor resolved.
      return columnInfo;
    } else {
      // A Realm with no class_ChatMessage table at all fails here, before any column is examined.
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'ChatMessage' class is missing from the schema for this Realm.");
    }
  }

  /**
   * The class_ prefix plus the class name; the same literal appears in createTable and
   * validateTable, so all three must change together.
   */
  public static String getTableName() {
    return "class_ChatMessage";
  }

  /**
   * Returns a managed ChatMessage in realm for object. That is the object itself if a Realm with
   * the same path already manages it, or an earlier result from cache. Otherwise, when update is
   * true and a row with its messageId exists, that row is updated from object; in all remaining
   * cases a new copy is made.
   */
  public static ChatMessage copyOrUpdate(Realm realm, ChatMessage object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
    // Rejects a proxy whose shared Realm has a different threadId from realm; an object that isn't
    // a RealmObjectProxy skips this check.
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm().threadId != realm.threadId) {
      throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
    }
    // An object already managed by a Realm with the same getPath() value is returned unchanged, with no
    // copy and no update.
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm() != null
        && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
      return object;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    // The cache maps source objects to managed results within one call tree; a hit is returned
    // without further writes.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    ChatMessage realmObject = null;
    if (cachedRealmObject != null) {
      realmObject = (ChatMessage) cachedRealmObject;
    } else {
      // Example: with update true and messageId m1 absent from the table, findFirstString returns
      // NO_MATCH, canUpdate drops to false and the object goes to copy. With m1 present, a proxy
      // for that row is built and update overwrites its fields.
      boolean canUpdate = update;
      if (canUpdate) {
        Table table = realm.getTable(ChatMessage.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex;
        String primaryKeyValue = ((ChatMessageRealmProxyInterface) object).realmGet$messageId();
        // A null messageId is looked up with findFirstNull(), the null-key counterpart of the string lookup
        // below. In both lookups, -1 means no such row.
        if (primaryKeyValue == null) {
          rowIndex = table.findFirstNull(pkColumnIndex);
        } else {
          rowIndex = table.findFirstString(pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex != Table.NO_MATCH) {
          try {
            // The thread-local context is filled in before the proxy is built because the
            // constructor's initialize() reads its column info, Realm, row and field names from
            // BaseRealm.objectContext. The finally block calls clear() on the context even when
            // construction throws.
            context.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(ChatMessage.class), false, Collections.<String> emptyList());
            realmObject = new ChatMessageRealmProxy();
            // The proxy is cached before update runs, so a link graph that leads back to object
            // reuses this row instead of recursing into it again.
            cache.put(object, (RealmObjectProxy) realmObject);
          } finally {
            context.clear();
          }
        } else {
          canUpdate = false;
        }
      }
      if (canUpdate) {
        realmObject = update(realm, realmObject, object, cache);
      } else {
        // copy receives the caller's update flag and passes it on to the linked copyOrUpdate
        // calls, while update always passes true.
        realmObject = copy(realm, object, update, cache);
      }
    }
    return realmObject;
  }

  /**
   * Creates a new row keyed by newObject's messageId and copies every other field and link into
   * it; copyOrUpdate uses it when no existing row is to be updated.
   */
  public static ChatMessage copy(Realm realm, ChatMessage newObject, boolean update,
Map<RealmModel,RealmObjectProxy> cache) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    // An object already copied in this call tree returns its earlier copy, so shared or cyclic
    // references map to one row.
    if (cachedRealmObject != null) {
      return (ChatMessage) cachedRealmObject;
    }

    // The key goes in at creation, because realmSet$messageId on a managed proxy either ignores
    // the value or throws, so it can't be set afterwards.
    ChatMessage realmObject = realm.createObjectInternal(ChatMessage.class, ((ChatMessageRealmProxyInterface) newObject).realmGet$messageId(), false, Collections.<String>emptyList());
    // Cached before the fields and links are copied, so a link that leads back to newObject
    // resolves to this row.
    cache.put(newObject, (RealmObjectProxy) realmObject);

    ((ChatMessageRealmProxyInterface) realmObject).realmSet$from(((ChatMessageRealmProxyInterface) newObject).realmGet$from());
    ((ChatMessageRealmProxyInterface) realmObject).realmSet$to(((ChatMessageRealmProxyInterface) newObject).realmGet$to());
    ((ChatMessageRealmProxyInterface) realmObject).realmSet$threadId(((ChatMessageRealmProxyInterface) newObject).realmGet$threadId());
    ((ChatMessageRealmProxyInterface) realmObject).realmSet$body(((ChatMessageRealmProxyInterface) newObject).realmGet$body());
    ((ChatMessageRealmProxyInterface) realmObject).realmSet$ownerAccount(((ChatMessageRealmProxyInterface) newObject).realmGet$ownerAccount());
    ((ChatMessageRealmProxyInterface) realmObject).realmSet$permission(((ChatMessageRealmProxyInterface) newObject).realmGet$permission());
    ((ChatMessageRealmProxyInterface) realmObject).realmSet$fullJid(((ChatMessageRealmProxyInterface) newObject).realmGet$fullJid());
    ((ChatMessageRealmProxyInterface) realmObject).realmSet$status(((ChatMessageRealmProxyInterface) newObject).realmGet$status());
    ((ChatMessageRealmProxyInterface) realmObject).realmSet$attachmentType(((ChatMessageRealmProxyInterface) newObject).realmGet$attachmentType());
    ((ChatMessageRealmProxyInterface) realmObject).realmSet$date(((ChatMessageRealmProxyInterface) newObject).realmGet$date());
    ((ChatMessageRealmProxyInterface) realmObject).realmSet$readDate(((ChatMessageRealmProxyInterface) newObject).realmGet$readDate());
    ((ChatMessageRealmProxyInterface) realmObject).realmSet$readStatusSent(((ChatMessageRealmProxyInterface) newObject).realmGet$readStatusSent());

    // Each single link reuses a cached managed target if there is one, and otherwise copies or
    // updates the target through its own proxy class; a null source link clears the field.
    ChatMedia chatMediaObj = ((ChatMessageRealmProxyInterface) newObject).realmGet$chatMedia();
    if (chatMediaObj != null) {
      ChatMedia cachechatMedia = (ChatMedia) cache.get(chatMediaObj);
      if (cachechatMedia != null) {
        ((ChatMessageRealmProxyInterface) realmObject).realmSet$chatMedia(cachechatMedia);
      } else {
        ((ChatMessageRealmProxyInterface) realmObject).realmSet$chatMedia(ChatMediaRealmProxy.copyOrUpdate(realm, chatMediaObj, update, cache));
      }
    } else {
      ((ChatMessageRealmProxyInterface) realmObject).realmSet$chatMedia(null);
    }
    ChatLocation chatLocationObj = ((ChatMessageRealmProxyInterface) newObject).realmGet$chatLocation();
    if (chatLocationObj != null) {
      ChatLocation cachechatLocation = (ChatLocation) cache.get(chatLocationObj);
      if (cachechatLocation != null) {
        ((ChatMessageRealmProxyInterface) realmObject).realmSet$chatLocation(cachechatLocation);
      } else {
        ((ChatMessageRealmProxyInterface) realmObject).realmSet$chatLocation(ChatLocationRealmProxy.copyOrUpdate(realm, chatLocationObj, update, cache));
      }
    } else {
      ((ChatMessageRealmProxyInterface) realmObject).realmSet$chatLocation(null);
    }
    ChatPlace chatPlaceObj = ((ChatMessageRealmProxyInterface) newObject).realmGet$chatPlace();
    if (chatPlaceObj != null) {
      ChatPlace cachechatPlace = (ChatPlace) cache.get(chatPlaceObj);
      if (cachechatPlace != null) {
        ((ChatMessageRealmProxyInterface) realmObject).realmSet$chatPlace(cachechatPlace);
      } else {
        ((ChatMessageRealmProxyInterface) realmObject).realmSet$chatPlace(ChatPlaceRealmProxy.copyOrUpdate(realm, chatPlaceObj, update, cache));
      }
    } else {
      ((ChatMessageRealmProxyInterface) realmObject).realmSet$chatPlace(null);
    }

    // List items are appended in source order, each taken either from cache or from
    // ChatLinkRealmProxy.copyOrUpdate; a null source list adds nothing.
    RealmList<ChatLink> chatLinksList = ((ChatMessageRealmProxyInterface) newObject).realmGet$chatLinks();
    if (chatLinksList != null) {
      RealmList<ChatLink> chatLinksRealmList = ((ChatMessageRealmProxyInterface) realmObject).realmGet$chatLinks();
      for (int i = 0; i < chatLinksList.size(); i++) {
        ChatLink chatLinksItem = chatLinksList.get(i);
        ChatLink cachechatLinks = (ChatLink) cache.get(chatLinksItem);
        if (cachechatLinks != null) {
          chatLinksRealmList.add(cachechatLinks);
        } else {
          chatLinksRealmList.add(ChatLinkRealmProxy.copyOrUpdate(realm, chatLinksItem, update, cache));
        }
      }
    }

    return realmObject;
  }

  /**
   * Writes object as a new row through native table calls, without going through the setters, and
   * returns its row index. The cache maps each written object to its row, so links found there are
   * not inserted again.
   */
  public static long insert(Realm realm, ChatMessage object, Map<RealmModel, Long> cache) {
    // An object already managed by a Realm with the same getPath() is not written again; its existing
    // row index is returned.
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).realmGet$proxyState().getTableView().getIndex();
    }
    Table table = realm.getTable(ChatMessage.class);
    // The native pointer and the column positions are read once and reused by every native setter
    // below.
    long tableNativePtr = table.getNativeTablePointer();
    ChatMessageColumnInfo columnInfo = (ChatMessageColumnInfo) realm.schema.getColumnInfo(ChatMessage.class);
    long pkColumnIndex = table.getPrimaryKey();
    long rowIndex;
    String primaryKeyValue = ((ChatMessageRealmProxyInterface) object).realmGet$messageId();
    if (primaryKeyValue == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
    } else {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
    }
    // A -1 result means no row has this key yet, so one is created with the key filled in. When a
    // row already exists, Table.throwDuplicatePrimaryKeyException is handed the key and no second row is created.
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
    } else {
      Table.throwDuplicatePrimaryKeyException((Object) primaryKeyValue);
    }
    // Recorded before the links are written, so a chain that returns to object finds this row
    // instead of inserting it again.
    cache.put(object, rowIndex);
    String realmGet$from = ((ChatMessageRealmProxyInterface) object).realmGet$from();
    // In a new row a null string is simply not written, leaving that column as the new row was
    // created.
    if (realmGet$from != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.fromIndex, rowIndex, realmGet$from, false);
    }
    String realmGet$to = ((ChatMessageRealmProxyInterface) object).realmGet$to();
    if (realmGet$to != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.toIndex, rowIndex, realmGet$to, false);
    }
    String realmGet$threadId = ((ChatMessageRealmProxyInterface) object).realmGet$threadId();
    if (realmGet$threadId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.threadIdIndex, rowIndex, realmGet$threadId, false);
    }
    String realmGet$body = ((ChatMessageRealmProxyInterface) object).realmGet$body();
    if (realmGet$body != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.bodyIndex, rowIndex, realmGet$body, false);
    }
    String realmGet$ownerAccount = ((ChatMessageRealmProxyInterface) object).realmGet$ownerAccount();
    if (realmGet$ownerAccount != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.ownerAccountIndex, rowIndex, realmGet$ownerAccount, false);
    }
    String realmGet$permission = ((ChatMessageRealmProxyInterface) object).realmGet$permission();
    if (realmGet$permission != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.permissionIndex, rowIndex, realmGet$permission, false);
    }
    String realmGet$fullJid = ((ChatMessageRealmProxyInterface) object).realmGet$fullJid();
    if (realmGet$fullJid != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.fullJidIndex, rowIndex, realmGet$fullJid, false);
    }
    // The primitive fields are written unconditionally, since they have no null case.
    Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((ChatMessageRealmProxyInterface) object).realmGet$status(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.attachmentTypeIndex, rowIndex, ((ChatMessageRealmProxyInterface) object).realmGet$attachmentType(), false);
    java.util.Date realmGet$date = ((ChatMessageRealmProxyInterface) object).realmGet$date();
    if (realmGet$date != null) {
      // Dates are stored from getTime(), the milliseconds since the epoch, through
      // nativeSetTimestamp.
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateIndex, rowIndex, realmGet$date.getTime(), false);
    }
    java.util.Date realmGet$readDate = ((ChatMessageRealmProxyInterface) object).realmGet$readDate();
    if (realmGet$readDate != null) {
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.readDateIndex, rowIndex, realmGet$readDate.getTime(), false);
    }
    Table.nativeSetBoolean(tableNativePtr, columnInfo.readStatusSentIndex, rowIndex, ((ChatMessageRealmProxyInterface) object).realmGet$readStatusSent(), false);

    ChatMedia chatMediaObj = ((ChatMessageRealmProxyInterface) object).realmGet$chatMedia();
    if (chatMediaObj != null) {
      Long cacheitem_chatMedia = cache.get(chatMediaObj);
      if (cacheitem_chatMedia == null) {
        cacheitem_chatMedia = ChatMediaRealmProxy.insert(realm, chatMediaObj, cache);
      }
      // The link target is the cached row index if that object was already written, and otherwise
      // the index returned by ChatMediaRealmProxy.insert.
      Table.nativeSetLink(tableNativePtr, columnInfo.chatMediaIndex, rowIndex, cacheitem_chatMedia, false);
    }

    ChatLocation chatLocationObj = ((ChatMessageRealmProxyInterface) object).realmGet$chatLocation();
    if (chatLocationObj != null) {
      Long cacheitem_chatLocation = cache.get(chatLocationObj);
      if (cacheitem_chatLocation == null) {
        cacheitem_chatLocation = ChatLocationRealmProxy.insert(realm, chatLocationObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.chatLocationIndex, rowIndex, cacheitem_chatLocation, false);
    }

    ChatPlace chatPlaceObj = ((ChatMessageRealmProxyInterface) object).realmGet$chatPlace();
    if (chatPlaceObj != null) {
      Long cacheitem_chatPlace = cache.get(chatPlaceObj);
      if (cacheitem_chatPlace == null) {
        cacheitem_chatPlace = ChatPlaceRealmProxy.insert(realm, chatPlaceObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.chatPlaceIndex, rowIndex, cacheitem_chatPlace, false);
    }

    RealmList<ChatLink> chatLinksList = ((ChatMessageRealmProxyInterface) object).realmGet$chatLinks();
    if (chatLinksList != null) {
      // The LinkView pointer of this row's chatLinks column receives each item's row index in list
      // order; the row is new, so nothing is cleared first.
      long chatLinksNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.chatLinksIndex, rowIndex);
      for (ChatLink chatLinksItem : chatLinksList) {
        Long cacheitem_chatLinks = cache.get(chatLinksItem);
        if (cacheitem_chatLinks == null) {
          cacheitem_chatLinks = ChatLinkRealmProxy.insert(realm, chatLinksItem, cache);
        }
        LinkView.nativeAdd(chatLinksNativeLinkViewPtr, cacheitem_chatLinks);
      }
    }

    return rowIndex;
  }

  /**
   * Works like insert, except that an existing row with the same messageId is overwritten instead
   * of raising a duplicate error, and every field is written. Nulls are stored with setNull,
   * absent links are nullified, and the list is cleared before it is refilled.
   */
  public static long insertOrUpdate(Realm realm, ChatMessage object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).realmGet$proxyState().getTableView().getIndex();
    }
    Table table = realm.getTable(ChatMessage.class);
    long tableNativePtr = table.getNativeTablePointer();
    ChatMessageColumnInfo columnInfo = (ChatMessageColumnInfo) realm.schema.getColumnInfo(ChatMessage.class);
    long pkColumnIndex = table.getPrimaryKey();
    long rowIndex;
    String primaryKeyValue = ((ChatMessageRealmProxyInterface) object).realmGet$messageId();
    if (primaryKeyValue == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
    } else {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
    }
    // Only a missing key adds a row; otherwise the row index that was found is reused for all the
    // writes below.
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
    }
    cache.put(object, rowIndex);
    String realmGet$from = ((ChatMessageRealmProxyInterface) object).realmGet$from();
    if (realmGet$from != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.fromIndex, rowIndex, realmGet$from, false);
    } else {
      // Example: the stored from is "abc" and the object's from is null. insert would skip the
      // write and keep "abc", while this branch stores null.
      Table.nativeSetNull(tableNativePtr, columnInfo.fromIndex, rowIndex, false);
    }
    String realmGet$to = ((ChatMessageRealmProxyInterface) object).realmGet$to();
    if (realmGet$to != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.toIndex, rowIndex, realmGet$to, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.toIndex, rowIndex, false);
    }
    String realmGet$threadId = ((ChatMessageRealmProxyInterface) object).realmGet$threadId();
    if (realmGet$threadId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.threadIdIndex, rowIndex, realmGet$threadId, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.threadIdIndex, rowIndex, false);
    }
    String realmGet$body = ((ChatMessageRealmProxyInterface) object).realmGet$body();
    if (realmGet$body != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.bodyIndex, rowIndex, realmGet$body, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.bodyIndex, rowIndex, false);
    }
    String realmGet$ownerAccount = ((ChatMessageRealmProxyInterface) object).realmGet$ownerAccount();
    if (realmGet$ownerAccount != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.ownerAccountIndex, rowIndex, realmGet$ownerAccount, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.ownerAccountIndex, rowIndex, false);
    }
    String realmGet$permission = ((ChatMessageRealmProxyInterface) object).realmGet$permission();
    if (realmGet$permission != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.permissionIndex, rowIndex, realmGet$permission, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.permissionIndex, rowIndex, false);
    }
    String realmGet$fullJid = ((ChatMessageRealmProxyInterface) object).realmGet$fullJid();
    if (realmGet$fullJid != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.fullJidIndex, rowIndex, realmGet$fullJid, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.fullJidIndex, rowIndex, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((ChatMessageRealmProxyInterface) object).realmGet$status(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.attachmentTypeIndex, rowIndex, ((ChatMessageRealmProxyInterface) object).realmGet$attachmentType(), false);
    java.util.Date realmGet$date = ((ChatMessageRealmProxyInterface) object).realmGet$date();
    if (realmGet$date != null) {
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateIndex, rowIndex, realmGet$date.getTime(), false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.dateIndex, rowIndex, false);
    }
    java.util.Date realmGet$readDate = ((ChatMessageRealmProxyInterface) object).realmGet$readDate();
    if (realmGet$readDate != null) {
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.readDateIndex, rowIndex, realmGet$readDate.getTime(), false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.readDateIndex, rowIndex, false);
    }
    Table.nativeSetBoolean(tableNativePtr, columnInfo.readStatusSentIndex, rowIndex, ((ChatMessageRealmProxyInterface) object).realmGet$readStatusSent(), false);

    ChatMedia chatMediaObj = ((ChatMessageRealmProxyInterface) object).realmGet$chatMedia();
    if (chatMediaObj != null) {
      Long cacheitem_chatMedia = cache.get(chatMediaObj);
      if (cacheitem_chatMedia == null) {
        cacheitem_chatMedia = ChatMediaRealmProxy.insertOrUpdate(realm, chatMediaObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.chatMediaIndex, rowIndex, cacheitem_chatMedia, false);
    } else {
      // A null link is cleared explicitly, so an updated row doesn't keep its old target.
      Table.nativeNullifyLink(tableNativePtr, columnInfo.chatMediaIndex, rowIndex);
    }

    ChatLocation chatLocationObj = ((ChatMessageRealmProxyInterface) object).realmGet$chatLocation();
    if (chatLocationObj != null) {
      Long cacheitem_chatLocation = cache.get(chatLocationObj);
      if (cacheitem_chatLocation == null) {
        cacheitem_chatLocation = ChatLocationRealmProxy.insertOrUpdate(realm, chatLocationObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.chatLocationIndex, rowIndex, cacheitem_chatLocation, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.chatLocationIndex, rowIndex);
    }

    ChatPlace chatPlaceObj = ((ChatMessageRealmProxyInterface) object).realmGet$chatPlace();
    if (chatPlaceObj != null) {
      Long cacheitem_chatPlace = cache.get(chatPlaceObj);
      if (cacheitem_chatPlace == null) {
        cacheitem_chatPlace = ChatPlaceRealmProxy.insertOrUpdate(realm, chatPlaceObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.chatPlaceIndex, rowIndex, cacheitem_chatPlace, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.chatPlaceIndex, rowIndex);
    }

    long chatLinksNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.chatLinksIndex, rowIndex);
    // The list is cleared before refilling, so the row ends up with exactly the object's current
    // links rather than the old links plus the new ones; a null list leaves it empty.
    LinkView.nativeClear(chatLinksNativeLinkViewPtr);
    RealmList<ChatLink> chatLinksList = ((ChatMessageRealmProxyInterface) object).realmGet$chatLinks();
    if (chatLinksList != null) {
      for (ChatLink chatLinksItem : chatLinksList) {
        Long cacheitem_chatLinks = cache.get(chatLinksItem);
        if (cacheitem_chatLinks == null) {
          cacheitem_chatLinks = ChatLinkRealmProxy.insertOrUpdate(realm, chatLinksItem, cache);
        }
        LinkView.nativeAdd(chatLinksNativeLinkViewPtr, cacheitem_chatLinks);
      }
    }

    return rowIndex;
  }

  /**
   * Applies insertOrUpdate's per-object logic to each object from the iterator, but reads the
   * table, native pointer, column positions and key column once for the whole batch.
   */
  public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.getTable(ChatMessage.class);
    long tableNativePtr = table.getNativeTablePointer();
    ChatMessageColumnInfo columnInfo = (ChatMessageColumnInfo) realm.schema.getColumnInfo(ChatMessage.class);
    long pkColumnIndex = table.getPrimaryKey();
    long rowIndex;
    while (objects.hasNext()) {
      ChatMessage object = (ChatMessage) objects.next();
      // An object already in the cache, whether from an earlier item or from a link written while
      // handling one, is skipped completely, so a duplicate in the iterator is written once.
      if (!cache.containsKey(object)) {
        // A proxy already managed by a Realm with the same getPath() is recorded with its row index and
        // not written.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
          cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getTableView().getIndex());
          continue;
        }
        String primaryKeyValue = ((ChatMessageRealmProxyInterface) object).realmGet$messageId();
        if (primaryKeyValue == null) {
          rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
          rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
          rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        }
        cache.put(object, rowIndex);
        String realmGet$from = ((ChatMessageRealmProxyInterface) object).realmGet$from();
        if (realmGet$from != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.fromIndex, rowIndex, realmGet$from, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.fromIndex, rowIndex, false);
        }
        String realmGet$to = ((ChatMessageRealmProxyInterface) object).realmGet$to();
        if (realmGet$to != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.toIndex, rowIndex, realmGet$to, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.toIndex, rowIndex, false);
        }
        String realmGet$threadId = ((ChatMessageRealmProxyInterface) object).realmGet$threadId();
        if (realmGet$threadId != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.threadIdIndex, rowIndex, realmGet$threadId, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.threadIdIndex, rowIndex, false);
        }
        String realmGet$body = ((ChatMessageRealmProxyInterface) object).realmGet$body();
        if (realmGet$body != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.bodyIndex, rowIndex, realmGet$body, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.bodyIndex, rowIndex, false);
        }
        String realmGet$ownerAccount = ((ChatMessageRealmProxyInterface) object).realmGet$ownerAccount();
        if (realmGet$ownerAccount != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.ownerAccountIndex, rowIndex, realmGet$ownerAccount, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.ownerAccountIndex, rowIndex, false);
        }
        String realmGet$permission = ((ChatMessageRealmProxyInterface) object).realmGet$permission();
        if (realmGet$permission != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.permissionIndex, rowIndex, realmGet$permission, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.permissionIndex, rowIndex, false);
        }
        String realmGet$fullJid = ((ChatMessageRealmProxyInterface) object).realmGet$fullJid();
        if (realmGet$fullJid != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.fullJidIndex, rowIndex, realmGet$fullJid, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.fullJidIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((ChatMessageRealmProxyInterface) object).realmGet$status(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.attachmentTypeIndex, rowIndex, ((ChatMessageRealmProxyInterface) object).realmGet$attachmentType(), false);
        java.util.Date realmGet$date = ((ChatMessageRealmProxyInterface) object).realmGet$date();
        if (realmGet$date != null) {
          Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateIndex, rowIndex, realmGet$date.getTime(), false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.dateIndex, rowIndex, false);
        }
        java.util.Date realmGet$readDate = ((ChatMessageRealmProxyInterface) object).realmGet$readDate();
        if (realmGet$readDate != null) {
          Table.nativeSetTimestamp(tableNativePtr, columnInfo.readDateIndex, rowIndex, realmGet$readDate.getTime(), false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.readDateIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.readStatusSentIndex, rowIndex, ((ChatMessageRealmProxyInterface) object).realmGet$readStatusSent(), false);

        ChatMedia chatMediaObj = ((ChatMessageRealmProxyInterface) object).realmGet$chatMedia();
        if (chatMediaObj != null) {
          Long cacheitem_chatMedia = cache.get(chatMediaObj);
          if (cacheitem_chatMedia == null) {
            cacheitem_chatMedia = ChatMediaRealmProxy.insertOrUpdate(realm, chatMediaObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.chatMediaIndex, rowIndex, cacheitem_chatMedia, false);
        } else {
          Table.nativeNullifyLink(tableNativePtr, columnInfo.chatMediaIndex, rowIndex);
        }

        ChatLocation chatLocationObj = ((ChatMessageRealmProxyInterface) object).realmGet$chatLocation();
        if (chatLocationObj != null) {
          Long cacheitem_chatLocation = cache.get(chatLocationObj);
          if (cacheitem_chatLocation == null) {
            cacheitem_chatLocation = ChatLocationRealmProxy.insertOrUpdate(realm, chatLocationObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.chatLocationIndex, rowIndex, cacheitem_chatLocation, false);
        } else {
          Table.nativeNullifyLink(tableNativePtr, columnInfo.chatLocationIndex, rowIndex);
        }

        ChatPlace chatPlaceObj = ((ChatMessageRealmProxyInterface) object).realmGet$chatPlace();
        if (chatPlaceObj != null) {
          Long cacheitem_chatPlace = cache.get(chatPlaceObj);
          if (cacheitem_chatPlace == null) {
            cacheitem_chatPlace = ChatPlaceRealmProxy.insertOrUpdate(realm, chatPlaceObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.chatPlaceIndex, rowIndex, cacheitem_chatPlace, false);
        } else {
          Table.nativeNullifyLink(tableNativePtr, columnInfo.chatPlaceIndex, rowIndex);
        }

        // As in insertOrUpdate, the list is cleared first, so each row keeps only this object's
        // links.
        long chatLinksNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.chatLinksIndex, rowIndex);
        LinkView.nativeClear(chatLinksNativeLinkViewPtr);
        RealmList<ChatLink> chatLinksList = ((ChatMessageRealmProxyInterface) object).realmGet$chatLinks();
        if (chatLinksList != null) {
          for (ChatLink chatLinksItem : chatLinksList) {
            Long cacheitem_chatLinks = cache.get(chatLinksItem);
            if (cacheitem_chatLinks == null) {
              cacheitem_chatLinks = ChatLinkRealmProxy.insertOrUpdate(realm, chatLinksItem, cache);
            }
            LinkView.nativeAdd(chatLinksNativeLinkViewPtr, cacheitem_chatLinks);
          }
        }

      }
    }
  }

  /**
   * Builds an unmanaged ChatMessage holding the values of realmObject and follows links up to
   * maxDepth levels. The cache maps each managed object to its copy and to the smallest depth at
   * which that copy was filled.
   */
  public static ChatMessage createDetachedCopy(ChatMessage realmObject, int currentDepth, int
maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // Example with maxDepth 1: the root is copied at depth 0, its links are requested at depth 1,
    // and a request reaching this method at depth 2 returns null.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    ChatMessage standaloneObject;
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    if (cachedObject == null) {
      standaloneObject = new ChatMessage();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
    } else {
      // A copy made at the same or a shallower depth already reaches at least as deep, so it is
      // returned as it is.
      if (currentDepth >= cachedObject.minDepth) {
        return (ChatMessage) cachedObject.object;
      } else {
        // A copy made deeper than the current depth is reused but refilled from here with the
        // smaller depth, so its links can be followed further.
        standaloneObject = (ChatMessage) cachedObject.object;
        cachedObject.minDepth = currentDepth;
      }
    }
    ((ChatMessageRealmProxyInterface) standaloneObject).realmSet$messageId(((ChatMessageRealmProxyInterface) realmObject).realmGet$messageId());
    ((ChatMessageRealmProxyInterface) standaloneObject).realmSet$from(((ChatMessageRealmProxyInterface) realmObject).realmGet$from());
    ((ChatMessageRealmProxyInterface) standaloneObject).realmSet$to(((ChatMessageRealmProxyInterface) realmObject).realmGet$to());
    ((ChatMessageRealmProxyInterface) standaloneObject).realmSet$threadId(((ChatMessageRealmProxyInterface) realmObject).realmGet$threadId());
    ((ChatMessageRealmProxyInterface) standaloneObject).realmSet$body(((ChatMessageRealmProxyInterface) realmObject).realmGet$body());
    ((ChatMessageRealmProxyInterface) standaloneObject).realmSet$ownerAccount(((ChatMessageRealmProxyInterface) realmObject).realmGet$ownerAccount());
    ((ChatMessageRealmProxyInterface) standaloneObject).realmSet$permission(((ChatMessageRealmProxyInterface) realmObject).realmGet$permission());
    ((ChatMessageRealmProxyInterface) standaloneObject).realmSet$fullJid(((ChatMessageRealmProxyInterface) realmObject).realmGet$fullJid());
    ((ChatMessageRealmProxyInterface) standaloneObject).realmSet$status(((ChatMessageRealmProxyInterface) realmObject).realmGet$status());
    ((ChatMessageRealmProxyInterface) standaloneObject).realmSet$attachmentType(((ChatMessageRealmProxyInterface) realmObject).realmGet$attachmentType());
    ((ChatMessageRealmProxyInterface) standaloneObject).realmSet$date(((ChatMessageRealmProxyInterface) realmObject).realmGet$date());
    ((ChatMessageRealmProxyInterface) standaloneObject).realmSet$readDate(((ChatMessageRealmProxyInterface) realmObject).realmGet$readDate());
    ((ChatMessageRealmProxyInterface) standaloneObject).realmSet$readStatusSent(((ChatMessageRealmProxyInterface) realmObject).realmGet$readStatusSent());
    ((ChatMessageRealmProxyInterface) standaloneObject).realmSet$chatMedia(ChatMediaRealmProxy.createDetachedCopy(((ChatMessageRealmProxyInterface) realmObject).realmGet$chatMedia(), currentDepth + 1, maxDepth, cache));
    ((ChatMessageRealmProxyInterface) standaloneObject).realmSet$chatLocation(ChatLocationRealmProxy.createDetachedCopy(((ChatMessageRealmProxyInterface) realmObject).realmGet$chatLocation(), currentDepth + 1, maxDepth, cache));
    ((ChatMessageRealmProxyInterface) standaloneObject).realmSet$chatPlace(ChatPlaceRealmProxy.createDetachedCopy(((ChatMessageRealmProxyInterface) realmObject).realmGet$chatPlace(), currentDepth + 1, maxDepth, cache));

    // At the depth limit chatLinks is set to null rather than to an empty list.
    if (currentDepth == maxDepth) {
      ((ChatMessageRealmProxyInterface) standaloneObject).realmSet$chatLinks(null);
    } else {
      RealmList<ChatLink> managedchatLinksList = ((ChatMessageRealmProxyInterface) realmObject).realmGet$chatLinks();
      RealmList<ChatLink> standalonechatLinksList = new RealmList<ChatLink>();
      ((ChatMessageRealmProxyInterface) standaloneObject).realmSet$chatLinks(standalonechatLinksList);
      // This branch runs only when currentDepth is below maxDepth, since larger depths returned at
      // the start, so nextDepth is at most maxDepth.
      int nextDepth = currentDepth + 1;
      int size = managedchatLinksList.size();
      for (int i = 0; i < size; i++) {
        ChatLink item = ChatLinkRealmProxy.createDetachedCopy(managedchatLinksList.get(i), nextDepth, maxDepth, cache);
        standalonechatLinksList.add(item);
      }
    }

    return standaloneObject;
  }

  /**
   * Overwrites every non-key field of the managed realmObject with newObject's values; messageId
   * is skipped because the row was found by that key. Links go through copyOrUpdate with update
   * set to true, and chatLinks is cleared and then refilled.
   */
  static ChatMessage update(Realm realm, ChatMessage realmObject, ChatMessage newObject, Map<RealmModel, RealmObjectProxy> cache) {
    ((ChatMessageRealmProxyInterface) realmObject).realmSet$from(((ChatMessageRealmProxyInterface) newObject).realmGet$from());
    ((ChatMessageRealmProxyInterface) realmObject).realmSet$to(((ChatMessageRealmProxyInterface) newObject).realmGet$to());
    ((ChatMessageRealmProxyInterface) realmObject).realmSet$threadId(((ChatMessageRealmProxyInterface) newObject).realmGet$threadId());
    ((ChatMessageRealmProxyInterface) realmObject).realmSet$body(((ChatMessageRealmProxyInterface) newObject).realmGet$body());
    ((ChatMessageRealmProxyInterface) realmObject).realmSet$ownerAccount(((ChatMessageRealmProxyInterface) newObject).realmGet$ownerAccount());
    ((ChatMessageRealmProxyInterface) realmObject).realmSet$permission(((ChatMessageRealmProxyInterface) newObject).realmGet$permission());
    ((ChatMessageRealmProxyInterface) realmObject).realmSet$fullJid(((ChatMessageRealmProxyInterface) newObject).realmGet$fullJid());
    ((ChatMessageRealmProxyInterface) realmObject).realmSet$status(((ChatMessageRealmProxyInterface) newObject).realmGet$status());
    ((ChatMessageRealmProxyInterface) realmObject).realmSet$attachmentType(((ChatMessageRealmProxyInterface) newObject).realmGet$attachmentType());
    ((ChatMessageRealmProxyInterface) realmObject).realmSet$date(((ChatMessageRealmProxyInterface) newObject).realmGet$date());
    ((ChatMessageRealmProxyInterface) realmObject).realmSet$readDate(((ChatMessageRealmProxyInterface) newObject).realmGet$readDate());
    ((ChatMessageRealmProxyInterface) realmObject).realmSet$readStatusSent(((ChatMessageRealmProxyInterface) newObject).realmGet$readStatusSent());
    ChatMedia chatMediaObj = ((ChatMessageRealmProxyInterface) newObject).realmGet$chatMedia();
    if (chatMediaObj != null) {
      // A cached managed target is used directly; otherwise the linked object is itself copied or
      // updated.
      ChatMedia cachechatMedia = (ChatMedia) cache.get(chatMediaObj);
      if (cachechatMedia != null) {
        ((ChatMessageRealmProxyInterface) realmObject).realmSet$chatMedia(cachechatMedia);
      } else {
        ((ChatMessageRealmProxyInterface) realmObject).realmSet$chatMedia(ChatMediaRealmProxy.copyOrUpdate(realm, chatMediaObj, true, cache));
      }
    } else {
      ((ChatMessageRealmProxyInterface) realmObject).realmSet$chatMedia(null);
    }
    ChatLocation chatLocationObj = ((ChatMessageRealmProxyInterface) newObject).realmGet$chatLocation();
    if (chatLocationObj != null) {
      ChatLocation cachechatLocation = (ChatLocation) cache.get(chatLocationObj);
      if (cachechatLocation != null) {
        ((ChatMessageRealmProxyInterface) realmObject).realmSet$chatLocation(cachechatLocation);
      } else {
        ((ChatMessageRealmProxyInterface) realmObject).realmSet$chatLocation(ChatLocationRealmProxy.copyOrUpdate(realm, chatLocationObj, true, cache));
      }
    } else {
      ((ChatMessageRealmProxyInterface) realmObject).realmSet$chatLocation(null);
    }
    ChatPlace chatPlaceObj = ((ChatMessageRealmProxyInterface) newObject).realmGet$chatPlace();
    if (chatPlaceObj != null) {
      ChatPlace cachechatPlace = (ChatPlace) cache.get(chatPlaceObj);
      if (cachechatPlace != null) {
        ((ChatMessageRealmProxyInterface) realmObject).realmSet$chatPlace(cachechatPlace);
      } else {
        ((ChatMessageRealmProxyInterface) realmObject).realmSet$chatPlace(ChatPlaceRealmProxy.copyOrUpdate(realm, chatPlaceObj, true, cache));
      }
    } else {
      ((ChatMessageRealmProxyInterface) realmObject).realmSet$chatPlace(null);
    }
    RealmList<ChatLink> chatLinksList = ((ChatMessageRealmProxyInterface) newObject).realmGet$chatLinks();
    RealmList<ChatLink> chatLinksRealmList = ((ChatMessageRealmProxyInterface) realmObject).realmGet$chatLinks();
    // Clearing happens before the null test, unlike in copy, so an update always drops the old
    // links, and a null source list leaves the list empty.
    chatLinksRealmList.clear();
    if (chatLinksList != null) {
      for (int i = 0; i < chatLinksList.size(); i++) {
        ChatLink chatLinksItem = chatLinksList.get(i);
        ChatLink cachechatLinks = (ChatLink) cache.get(chatLinksItem);
        if (cachechatLinks != null) {
          chatLinksRealmList.add(cachechatLinks);
        } else {
          chatLinksRealmList.add(ChatLinkRealmProxy.copyOrUpdate(realm, chatLinksItem, true, cache));
        }
      }
    }
    return realmObject;
  }

  @Override
  public String toString() {
    // An object that is no longer valid prints a fixed marker instead of touching its row.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // Example output: ChatMessage =
    // [{messageId:m1},{from:null},...,{chatMedia:ChatMedia},...,{chatLinks:RealmList<ChatLink>[2]}].
    // Links print only the class name or null, and the list prints only its size.
    StringBuilder stringBuilder = new StringBuilder("ChatMessage = [");
    stringBuilder.append("{messageId:");
    // Each nullable getter is called twice, once for the null test and once for the value, so each
    // call runs its own validity check.
    stringBuilder.append(realmGet$messageId() != null ? realmGet$messageId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{from:");
    stringBuilder.append(realmGet$from() != null ? realmGet$from() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{to:");
    stringBuilder.append(realmGet$to() != null ? realmGet$to() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{threadId:");
    stringBuilder.append(realmGet$threadId() != null ? realmGet$threadId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{body:");
    stringBuilder.append(realmGet$body() != null ? realmGet$body() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{ownerAccount:");
    stringBuilder.append(realmGet$ownerAccount() != null ? realmGet$ownerAccount() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{permission:");
    stringBuilder.append(realmGet$permission() != null ? realmGet$permission() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{fullJid:");
    stringBuilder.append(realmGet$fullJid() != null ? realmGet$fullJid() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{status:");
    stringBuilder.append(realmGet$status());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{attachmentType:");
    stringBuilder.append(realmGet$attachmentType());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{date:");
    stringBuilder.append(realmGet$date() != null ? realmGet$date() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{readDate:");
    stringBuilder.append(realmGet$readDate() != null ? realmGet$readDate() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{readStatusSent:");
    stringBuilder.append(realmGet$readStatusSent());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{chatMedia:");
    stringBuilder.append(realmGet$chatMedia() != null ? "ChatMedia" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{chatLocation:");
    stringBuilder.append(realmGet$chatLocation() != null ? "ChatLocation" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{chatPlace:");
    stringBuilder.append(realmGet$chatPlace() != null ? "ChatPlace" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{chatLinks:");
    stringBuilder.append("RealmList<ChatLink>[").append(realmGet$chatLinks().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public QueryResultTracker realmGet$proxyState() {
    // Other proxies and the static helpers read this to find an object's shared Realm and row
    // index, for example in same-Realm checks and when storing link targets.
    return proxyState;
  }

  /**
   * Hashes the Realm's getPath(), the table name and the row index, not field values, so the hash stays
   * the same when fields change. The row index is folded to 32 bits: 5 hashes as 5, while
   * 4294967297 (2^32 + 1) folds to 4294967296, whose int cast is 0.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.getSharedRealm().getPath();
    String tableName = proxyState.getTableView().getTable().getName();
    long rowIndex = proxyState.getTableView().getIndex();

    // 17 and 31 combine the path, the table name and the folded row index in that order, the same
    // three values that equals compares.
    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * Two proxies are equal when getPath(), table name and row index all match, consistent with hashCode.
   * Because of the getClass() check, a plain ChatMessage never equals a proxy.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    ChatMessageRealmProxy aChatMessage = (ChatMessageRealmProxy)o;

    // Paths are compared with equals, so proxies obtained through different Realm instances with
    // the same path compare equal when the table and row match.
    String realmName = proxyState.getSharedRealm().getPath();
    String otherRealmName = aChatMessage.proxyState.getSharedRealm().getPath();
    if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

    String tableName = proxyState.getTableView().getTable().getName();
    String otherTableName = aChatMessage.proxyState.getTableView().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // The row index is compared last; two different rows of the same table are never equal.
    if (proxyState.getTableView().getIndex() != aChatMessage.proxyState.getTableView().getIndex()) return false;

    return true;
  }

}
