package io.realm;

import com.torvevan.chat.model.realm.ChatItem;
import com.torvevan.chat.model.realm.ChatUser;
import com.torvevan.xmpp.model.realm.ChatMessage;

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
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import unnamed.ChatItemRealmProxyInterface;
import unnamed.QueryResultTracker;
import io.realm.Realm;
import io.realm.RealmModel;

/**
 * Proxy that backs a ChatItem with a row of the "class_ChatItem" table. Both fields, chatUser and
 * chatMessage, are links, and every accessor reads or writes the row instead of Java fields.
 */
public class ChatItemRealmProxy extends ChatItem
    implements RealmObjectProxy, ChatItemRealmProxyInterface
{
    /**
     * Holds the column index of each of the two link columns, plus a map from field name to index.
     */
    static final class ChatItemColumnInfo extends ColumnInfo
        implements Cloneable
    {
        @Override
        public ColumnInfo copyColumnInfo()
        {
            return cast();
        }

        @Override
        public Object clone()
            throws CloneNotSupportedException
        {
            return cast();
        }

        /**
         * Both clone() and copyColumnInfo() come through here, so the copy is always typed as
         * ChatItemColumnInfo.
         */
        public final ChatItemColumnInfo cast()
        {
            return (ChatItemColumnInfo)super.copyColumnInfo();
        }

        /**
         * Takes the two indices and the indices map from another ChatItemColumnInfo. Passing any
         * other ColumnInfo subtype fails the cast with ClassCastException.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo columninfobase)
        {
            columninfobase = (ChatItemColumnInfo)columninfobase;
            chatUserIndex = ((ChatItemColumnInfo) (columninfobase)).chatUserIndex;
            chatMessageIndex = ((ChatItemColumnInfo) (columninfobase)).chatMessageIndex;
            setIndicesMap(((ColumnInfo) (columninfobase)).getIndicesMap());
        }

        public long chatUserIndex;
        public long chatMessageIndex;

        /**
         * The map is sized for exactly the two fields. Each index is looked up by field name in
         * the given table, so the column order in the file does not matter.
         */
        ChatItemColumnInfo(String s, Table table)
        {
            HashMap hashmap = new HashMap(2);
            chatUserIndex = getValidColumnIndex(s, table, "ChatItem", "chatUser");
            hashmap.put("chatUser", Long.valueOf(chatUserIndex));
            chatMessageIndex = getValidColumnIndex(s, table, "ChatItem", "chatMessage");
            hashmap.put("chatMessage", Long.valueOf(chatMessageIndex));
            setIndicesMap(hashmap);
        }
    }


    private QueryResultTracker<ChatItem> proxyState;
    private ChatItemColumnInfo columnInfo;
    private static final List FIELD_NAMES;

    /**
     * State is taken from the per-thread object context when the proxy is built, not passed in.
     */
    ChatItemRealmProxy()
    {
        if (proxyState == null)
        {
            initialize();
        }
        proxyState.release();
    }

    /**
     * Reads the column info, table, table view, field names and deferred flag from the current
     * thread's context. It must run on the thread that set that context.
     */
    private void initialize()
    {
        BaseRealm.RealmObjectContext contextdata = (BaseRealm.RealmObjectContext)BaseRealm.objectContext.get();
        columnInfo = (ChatItemColumnInfo)contextdata.getColumnInfo();
        proxyState = new QueryResultTracker<>(ChatItem.class, this);
        proxyState.setSharedRealm(contextdata.getRealm());
        proxyState.setTableView(contextdata.getRow());
        proxyState.setFieldNames(contextdata.getExcludeFields());
        proxyState.setDeferred(contextdata.getAcceptDefaultValue());
    }

    @Override
    public QueryResultTracker realmGet$proxyState()
    {
        return proxyState;
    }

    /**
     * The Realm's validity is checked before the row is read. An empty link yields null rather
     * than a proxy.
     */
    @Override
    public ChatUser realmGet$chatUser()
    {
        if (proxyState == null) initialize();
        proxyState.getSharedRealm().checkIfValid();
        if (proxyState.getRow().isNullLink(columnInfo.chatUserIndex))
        {
            return null;
        } else
        {
            return proxyState.getSharedRealm().get(ChatUser.class, proxyState.getRow().getLink(columnInfo.chatUserIndex), false, Collections.emptyList());
        }
    }

    /**
     * There are two paths. When isActive() is false, the value is linked directly and must already
     * be managed by this same Realm. Otherwise the deferred path below may first copy an unmanaged
     * value into the Realm.
     */
    @Override
    public void realmSet$chatUser(ChatUser chatuser)
    {
        if (proxyState == null) initialize();
        boolean flag = proxyState.isActive();
        if (!flag)
        {
            proxyState.getSharedRealm().checkIfValid();
            // Null clears the link rather than being rejected.
            if (chatuser == null)
            {
                proxyState.getRow().nullifyLink(columnInfo.chatUserIndex);
                return;
            }
            if (!RealmObject.isManaged(chatuser) || !RealmObject.isValid(chatuser))
            {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            // The two Realms are compared by reference, not by path. Two instances opened on the
            // same file still count as different here.
            if (((RealmObjectProxy)chatuser).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm())
            {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            } else
            {
                proxyState.getRow().setLink(columnInfo.chatUserIndex, ((RealmObjectProxy)chatuser).realmGet$proxyState().getRow().getIndex());
                return;
            }
        }
        // Deferred object: only set the link when the field is not excluded
        if (!proxyState.isDeferred() || proxyState.getFieldNames().contains("chatUser"))
        {
            return;
        }
        // An unmanaged value is copied into the Realm first, so the link always points at a
        // managed row.
        if (chatuser != null && !RealmObject.isManaged(chatuser))
        {
            chatuser = ((Realm)proxyState.getSharedRealm()).copyToRealm(chatuser);
        }
        Row row = proxyState.getRow();
        if (chatuser == null)
        {
            row.nullifyLink(columnInfo.chatUserIndex);
            return;
        }
        // Validity is checked after the copy, so a freshly copied value passes, but a deleted
        // managed object is still rejected.
        if (!RealmObject.isValid(chatuser))
        {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy)chatuser).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm())
        {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        } else
        {
            row.getTable().setLink(columnInfo.chatUserIndex, row.getIndex(), ((RealmObjectProxy)chatuser).realmGet$proxyState().getRow().getIndex(), true);
            return;
        }
    }

    @Override
    public ChatMessage realmGet$chatMessage()
    {
        if (proxyState == null) initialize();
        proxyState.getSharedRealm().checkIfValid();
        if (proxyState.getRow().isNullLink(columnInfo.chatMessageIndex))
        {
            return null;
        } else
        {
            return proxyState.getSharedRealm().get(ChatMessage.class, proxyState.getRow().getLink(columnInfo.chatMessageIndex), false, Collections.emptyList());
        }
    }

    /**
     * Same rules as realmSet$chatUser, applied to the chatMessage column.
     */
    @Override
    public void realmSet$chatMessage(ChatMessage chatmessage)
    {
        if (proxyState == null) initialize();
        boolean flag = proxyState.isActive();
        if (!flag)
        {
            proxyState.getSharedRealm().checkIfValid();
            if (chatmessage == null)
            {
                proxyState.getRow().nullifyLink(columnInfo.chatMessageIndex);
                return;
            }
            if (!RealmObject.isManaged(chatmessage) || !RealmObject.isValid(chatmessage))
            {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy)chatmessage).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm())
            {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            } else
            {
                proxyState.getRow().setLink(columnInfo.chatMessageIndex, ((RealmObjectProxy)chatmessage).realmGet$proxyState().getRow().getIndex());
                return;
            }
        }
        // Deferred object: only set the link when the field is not excluded
        if (!proxyState.isDeferred() || proxyState.getFieldNames().contains("chatMessage"))
        {
            return;
        }
        if (chatmessage != null && !RealmObject.isManaged(chatmessage))
        {
            chatmessage = ((Realm)proxyState.getSharedRealm()).copyToRealm(chatmessage);
        }
        Row row = proxyState.getRow();
        if (chatmessage == null)
        {
            row.nullifyLink(columnInfo.chatMessageIndex);
            return;
        }
        if (!RealmObject.isValid(chatmessage))
        {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy)chatmessage).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm())
        {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        } else
        {
            row.getTable().setLink(columnInfo.chatMessageIndex, row.getIndex(), ((RealmObjectProxy)chatmessage).realmGet$proxyState().getRow().getIndex(), true);
            return;
        }
    }

    /**
     * Returns the existing "ChatItem" schema when there is one. Otherwise it builds the schema
     * with its two object links.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmschema)
    {
        if (realmschema.contains("ChatItem"))
        {
            return realmschema.get("ChatItem");
        }
        RealmObjectSchema realmobjectschema = realmschema.create("ChatItem");
        // The target class must be in the schema before a link property can refer to it, so
        // ChatUser is created first when it is absent.
        if (!realmschema.contains("ChatUser"))
        {
            ChatUserRealmProxy.a(realmschema);
        }
        realmobjectschema.add(new Property("chatUser", RealmFieldType.OBJECT, realmschema.get("ChatUser")));
        if (!realmschema.contains("ChatMessage"))
        {
            ChatMessageRealmProxy.createObjectSchema(realmschema);
        }
        realmobjectschema.add(new Property("chatMessage", RealmFieldType.OBJECT, realmschema.get("ChatMessage")));
        return realmobjectschema;
    }

    /**
     * Table counterpart of createRealmObjectSchema. Each linked table is created before the link
     * column that points at it.
     */
    public static Table createTable(SharedRealm sharedrealm)
    {
        if (sharedrealm.hasTable("class_ChatItem"))
        {
            return sharedrealm.getTable("class_ChatItem");
        }
        Table table = sharedrealm.getTable("class_ChatItem");
        if (!sharedrealm.hasTable("class_ChatUser"))
        {
            ChatUserRealmProxy.a(sharedrealm);
        }
        table.addColumnLink(RealmFieldType.OBJECT, "chatUser", sharedrealm.getTable("class_ChatUser"));
        if (!sharedrealm.hasTable("class_ChatMessage"))
        {
            ChatMessageRealmProxy.createTable(sharedrealm);
        }
        table.addColumnLink(RealmFieldType.OBJECT, "chatMessage", sharedrealm.getTable("class_ChatMessage"));
        table.setPrimaryKey("");
        return table;
    }

    /**
     * Checks the stored table against this model and returns its column info, or throws
     * RealmMigrationNeededException. When flag is true, extra columns are only logged. Fewer than
     * 2 columns always throws.
     */
    public static ChatItemColumnInfo validateTable(SharedRealm sharedrealm, boolean flag)
    {
        if (sharedrealm.hasTable("class_ChatItem"))
        {
            Table table = sharedrealm.getTable("class_ChatItem");
            long l = table.getColumnCount();
            if (l != 2L)
            {
                if (l < 2L)
                {
                    throw new RealmMigrationNeededException(sharedrealm.getPath(), (new StringBuilder()).append("Field count is less than expected - expected 2 but was ").append(l).toString());
                }
                if (flag)
                {
                    RealmLog.debug("Field count is more than expected - expected 2 but was %1$d", Long.valueOf(l));
                } else
                {
                    throw new RealmMigrationNeededException(sharedrealm.getPath(), (new StringBuilder()).append("Field count is more than expected - expected 2 but was ").append(l).toString());
                }
            }
            // Maps each stored column name to its type, so the checks below work by name. Extra
            // columns allowed by flag simply sit unused in this map.
            HashMap hashmap = new HashMap();
            for (long l1 = 0L; l1 < l; l1++)
            {
                hashmap.put(table.getColumnName(l1), table.getColumnType(l1));
            }

            // Column indices are resolved before the per-field checks, because the link-target
            // checks below need them.
            ChatItemColumnInfo chatitemcolumninfo = new ChatItemColumnInfo(sharedrealm.getPath(), table);
            if (table.hasPrimaryKey())
            {
                throw new RealmMigrationNeededException(sharedrealm.getPath(), (new StringBuilder()).append("Primary Key defined for field ").append(table.getColumnName(table.getPrimaryKey())).append(" was removed.").toString());
            }
            if (!hashmap.containsKey("chatUser"))
            {
                throw new RealmMigrationNeededException(sharedrealm.getPath(), "Missing field 'chatUser' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (hashmap.get("chatUser") != RealmFieldType.OBJECT)
            {
                throw new RealmMigrationNeededException(sharedrealm.getPath(), "Invalid type 'ChatUser' for field 'chatUser'");
            }
            // A link column is valid only if its target class table exists and is the one the
            // column points at.
            if (!sharedrealm.hasTable("class_ChatUser"))
            {
                throw new RealmMigrationNeededException(sharedrealm.getPath(), "Missing class 'class_ChatUser' for field 'chatUser'");
            }
            Table table1 = sharedrealm.getTable("class_ChatUser");
            if (!table.getLinkTarget(chatitemcolumninfo.chatUserIndex).hasSameSchema(table1))
            {
                throw new RealmMigrationNeededException(sharedrealm.getPath(), (new StringBuilder()).append("Invalid RealmObject for field 'chatUser': '").append(table.getLinkTarget(chatitemcolumninfo.chatUserIndex).getName()).append("' expected - was '").append(table1.getName()).append("'").toString());
            }
            if (!hashmap.containsKey("chatMessage"))
            {
                throw new RealmMigrationNeededException(sharedrealm.getPath(), "Missing field 'chatMessage' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (hashmap.get("chatMessage") != RealmFieldType.OBJECT)
            {
                throw new RealmMigrationNeededException(sharedrealm.getPath(), "Invalid type 'ChatMessage' for field 'chatMessage'");
            }
            if (!sharedrealm.hasTable("class_ChatMessage"))
            {
                throw new RealmMigrationNeededException(sharedrealm.getPath(), "Missing class 'class_ChatMessage' for field 'chatMessage'");
            }
            Table table2 = sharedrealm.getTable("class_ChatMessage");
            if (!table.getLinkTarget(chatitemcolumninfo.chatMessageIndex).hasSameSchema(table2))
            {
                throw new RealmMigrationNeededException(sharedrealm.getPath(), (new StringBuilder()).append("Invalid RealmObject for field 'chatMessage': '").append(table.getLinkTarget(chatitemcolumninfo.chatMessageIndex).getName()).append("' expected - was '").append(table2.getName()).append("'").toString());
            } else
            {
                return chatitemcolumninfo;
            }
        } else
        {
            throw new RealmMigrationNeededException(sharedrealm.getPath(), "The 'ChatItem' class is missing from the schema for this Realm.");
        }
    }

    public static String getTableName()
    {
        return "class_ChatItem";
    }

    /**
     * Copies chatitem into realm, or returns it as is when it already lives in a Realm at the same
     * path. flag is handed on unchanged to the linked objects' copyOrUpdate.
     */
    public static ChatItem copyOrUpdate(Realm realm, ChatItem chatitem, boolean flag, Map<RealmModel, RealmObjectProxy> map)
    {
        // Objects from a Realm on another thread are rejected before the same-path shortcut, so a
        // same-file object from another thread still throws.
        if (chatitem instanceof RealmObjectProxy)
        {
            RealmObjectProxy realmobjectproxy = (RealmObjectProxy)chatitem;
            if (realmobjectproxy.realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)chatitem).realmGet$proxyState().getSharedRealm().threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
        }
        if (chatitem instanceof RealmObjectProxy)
        {
            RealmObjectProxy realmobjectproxy1 = (RealmObjectProxy)chatitem;
            if (realmobjectproxy1.realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)chatitem).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath()))
            {
                return chatitem;
            }
        }
        BaseRealm.RealmObjectContext contextdata = (BaseRealm.RealmObjectContext)BaseRealm.objectContext.get();
        // The map records objects already copied in this operation. Reusing its entry keeps shared
        // or cyclic references pointing at one new row.
        RealmObjectProxy realmobjectproxy2 = map.get(chatitem);
        if (realmobjectproxy2 != null)
        {
            return (ChatItem)realmobjectproxy2;
        } else
        {
            ChatItem chatitem1 = copy(realm, chatitem, flag, map);
            return chatitem1;
        }
    }

    /**
     * The new object is registered in the map before its links are copied. A link chain that leads
     * back to chatitem then finds this copy instead of recursing forever.
     */
    public static ChatItem copy(Realm realm, ChatItem chatitem, boolean flag, Map<RealmModel, RealmObjectProxy> map)
    {
        RealmObjectProxy realmobjectproxy = map.get(chatitem);
        if (realmobjectproxy != null)
        {
            return (ChatItem)realmobjectproxy;
        }
        // No primary key is passed, because ChatItem rows are created without one.
        ChatItem chatitem1 = realm.createObjectInternal(ChatItem.class, false, Collections.emptyList());
        map.put(chatitem, (RealmObjectProxy)chatitem1);
        ChatUser chatuser = ((ChatItemRealmProxyInterface) (chatitem)).realmGet$chatUser();
        if (chatuser != null)
        {
            ChatUser chatuser1 = (ChatUser)map.get(chatuser);
            if (chatuser1 != null)
            {
                ((ChatItemRealmProxyInterface) (chatitem1)).realmSet$chatUser(chatuser1);
            } else
            {
                ((ChatItemRealmProxyInterface) (chatitem1)).realmSet$chatUser(ChatUserRealmProxy.a(realm, chatuser, flag, map));
            }
        } else
        {
            ((ChatItemRealmProxyInterface) (chatitem1)).realmSet$chatUser(null);
        }
        ChatMessage chatmessage = ((ChatItemRealmProxyInterface) (chatitem)).realmGet$chatMessage();
        if (chatmessage != null)
        {
            ChatMessage chatmessage1 = (ChatMessage)map.get(chatmessage);
            if (chatmessage1 != null)
            {
                ((ChatItemRealmProxyInterface) (chatitem1)).realmSet$chatMessage(chatmessage1);
            } else
            {
                ((ChatItemRealmProxyInterface) (chatitem1)).realmSet$chatMessage(ChatMessageRealmProxy.copyOrUpdate(realm, chatmessage, flag, map));
            }
        } else
        {
            ((ChatItemRealmProxyInterface) (chatitem1)).realmSet$chatMessage(null);
        }
        return chatitem1;
    }

    /**
     * Inserts chatitem and, recursively, its linked objects, and returns the row index. Objects
     * already in this Realm are not inserted again; their current index is returned.
     */
    public static long insert(Realm realm, ChatItem chatitem, Map<RealmModel, Long> map)
    {
        if (chatitem instanceof RealmObjectProxy)
        {
            RealmObjectProxy realmobjectproxy = (RealmObjectProxy)chatitem;
            if (realmobjectproxy.realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)chatitem).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath()))
            {
                return ((RealmObjectProxy)chatitem).realmGet$proxyState().getRow().getIndex();
            }
        }
        Table table = realm.getTable(ChatItem.class);
        long l2 = table.getNativeTablePointer();
        ChatItemColumnInfo chatitemcolumninfo = (ChatItemColumnInfo)realm.schema.getColumnInfo(ChatItem.class);
        // A fresh row starts with empty links, so a null chatUser or chatMessage needs no explicit
        // clearing here.
        long l = Table.nativeAddEmptyRow(l2, 1L);
        // Registered before the links are written, so cycles through linked objects resolve to
        // this row.
        map.put(chatitem, Long.valueOf(l));
        ChatUser chatuser = ((ChatItemRealmProxyInterface) (chatitem)).realmGet$chatUser();
        if (chatuser != null)
        {
            // A linked object already handled in this operation reuses its row index instead of
            // being inserted twice.
            Long long1 = (Long)map.get(chatuser);
            if (long1 == null)
            {
                long1 = Long.valueOf(ChatUserRealmProxy.a(realm, chatuser, map));
            }
            Table.nativeSetLink(l2, chatitemcolumninfo.chatUserIndex, l, long1.longValue(), false);
        }
        ChatMessage chatmessage = ((ChatItemRealmProxyInterface) (chatitem)).realmGet$chatMessage();
        if (chatmessage != null)
        {
            Long long2 = (Long)map.get(chatmessage);
            if (long2 == null)
            {
                long2 = Long.valueOf(ChatMessageRealmProxy.insert(realm, chatmessage, map));
            }
            Table.nativeSetLink(l2, chatitemcolumninfo.chatMessageIndex, l, long2.longValue(), false);
        }
        return l;
    }

    /**
     * Like insert, but linked objects go through insertOrUpdate, and null links are cleared
     * explicitly on the row.
     */
    public static long insertOrUpdate(Realm realm, ChatItem chatitem, Map<RealmModel, Long> map)
    {
        if (chatitem instanceof RealmObjectProxy)
        {
            RealmObjectProxy realmobjectproxy = (RealmObjectProxy)chatitem;
            if (realmobjectproxy.realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)chatitem).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath()))
            {
                return ((RealmObjectProxy)chatitem).realmGet$proxyState().getRow().getIndex();
            }
        }
        Table table = realm.getTable(ChatItem.class);
        long l2 = table.getNativeTablePointer();
        ChatItemColumnInfo chatitemcolumninfo = (ChatItemColumnInfo)realm.schema.getColumnInfo(ChatItem.class);
        long l = Table.nativeAddEmptyRow(l2, 1L);
        map.put(chatitem, Long.valueOf(l));
        ChatUser chatuser = ((ChatItemRealmProxyInterface) (chatitem)).realmGet$chatUser();
        if (chatuser != null)
        {
            Long long1 = (Long)map.get(chatuser);
            if (long1 == null)
            {
                long1 = Long.valueOf(ChatUserRealmProxy.b(realm, chatuser, map));
            }
            Table.nativeSetLink(l2, chatitemcolumninfo.chatUserIndex, l, long1.longValue(), false);
        } else
        {
            Table.nativeNullifyLink(l2, chatitemcolumninfo.chatUserIndex, l);
        }
        ChatMessage chatmessage = ((ChatItemRealmProxyInterface) (chatitem)).realmGet$chatMessage();
        if (chatmessage != null)
        {
            Long long2 = (Long)map.get(chatmessage);
            if (long2 == null)
            {
                long2 = Long.valueOf(ChatMessageRealmProxy.insertOrUpdate(realm, chatmessage, map));
            }
            Table.nativeSetLink(l2, chatitemcolumninfo.chatMessageIndex, l, long2.longValue(), false);
        } else
        {
            Table.nativeNullifyLink(l2, chatitemcolumninfo.chatMessageIndex, l);
        }
        return l;
    }

    /**
     * Bulk form of insertOrUpdate. Table and column info are fetched once for the whole iterator.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> iterator, Map<RealmModel, Long> map)
    {
        Table table = realm.getTable(ChatItem.class);
        long l = table.getNativeTablePointer();
        ChatItemColumnInfo chatitemcolumninfo = (ChatItemColumnInfo)realm.schema.getColumnInfo(ChatItem.class);
        ChatItem chatitem;
        while (iterator.hasNext())
        {
            chatitem = (ChatItem)iterator.next();
            // An object seen earlier in the same batch, including as a link target, is skipped, so
            // a duplicate in the iterator produces one row.
            if (!map.containsKey(chatitem))
            {
                if (chatitem instanceof RealmObjectProxy)
                {
                    RealmObjectProxy realmobjectproxy = (RealmObjectProxy)chatitem;
                    if (realmobjectproxy.realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)chatitem).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath()))
                    {
                        // An object already managed by this Realm is only recorded with its
                        // existing row index. No new row is added for it.
                        map.put(chatitem, Long.valueOf(((RealmObjectProxy)chatitem).realmGet$proxyState().getRow().getIndex()));
                        continue;
                    }
                }
                long l1 = Table.nativeAddEmptyRow(l, 1L);
                map.put(chatitem, Long.valueOf(l1));
                ChatUser chatuser = ((ChatItemRealmProxyInterface) (chatitem)).realmGet$chatUser();
                if (chatuser != null)
                {
                    Long long2 = (Long)map.get(chatuser);
                    if (long2 == null)
                    {
                        long2 = Long.valueOf(ChatUserRealmProxy.b(realm, chatuser, map));
                    }
                    Table.nativeSetLink(l, chatitemcolumninfo.chatUserIndex, l1, long2.longValue(), false);
                } else
                {
                    Table.nativeNullifyLink(l, chatitemcolumninfo.chatUserIndex, l1);
                }
                ChatMessage chatmessage = ((ChatItemRealmProxyInterface) (chatitem)).realmGet$chatMessage();
                if (chatmessage != null)
                {
                    Long long1 = (Long)map.get(chatmessage);
                    if (long1 == null)
                    {
                        long1 = Long.valueOf(ChatMessageRealmProxy.insertOrUpdate(realm, chatmessage, map));
                    }
                    Table.nativeSetLink(l, chatitemcolumninfo.chatMessageIndex, l1, long1.longValue(), false);
                } else
                {
                    Table.nativeNullifyLink(l, chatitemcolumninfo.chatMessageIndex, l1);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy, with i as the current depth and j as the maximum. Links reached
     * beyond j come back as null, and a null source returns null.
     */
    public static ChatItem createDetachedCopy(ChatItem chatitem, int i, int j, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> map)
    {
        if (i > j || chatitem == null)
        {
            return null;
        }
        RealmObjectProxy.CacheData cachedata = map.get(chatitem);
        ChatItem chatitem1;
        if (cachedata == null)
        {
            // The cache entry is stored before the links are copied, so cyclic links end at this
            // copy.
            chatitem1 = new ChatItem();
            map.put(chatitem, new RealmObjectProxy.CacheData<>(i, chatitem1));
        } else
        {
            // Reuse the cached copy unless it was made at a greater depth
            if (i >= cachedata.minDepth)
            {
                return (ChatItem)cachedata.object;
            }
            // The cached copy was made deeper than now, so its links may have been cut off.
            // Lowering minDepth and re-copying its links refills them. For example, with j = 1, an
            // object first met at depth 1 gets null links, because its links would sit at depth 2.
            // Met again at depth 0, its links are copied at depth 1.
            chatitem1 = (ChatItem)cachedata.object;
            cachedata.minDepth = i;
        }
        ((ChatItemRealmProxyInterface) (chatitem1)).realmSet$chatUser(ChatUserRealmProxy.a(((ChatItemRealmProxyInterface) (chatitem)).realmGet$chatUser(), i + 1, j, map));
        ((ChatItemRealmProxyInterface) (chatitem1)).realmSet$chatMessage(ChatMessageRealmProxy.createDetachedCopy(((ChatItemRealmProxyInterface) (chatitem)).realmGet$chatMessage(), i + 1, j, map));
        return chatitem1;
    }

    /**
     * Linked objects appear only as their type name or "null", so the output never walks into
     * linked objects or loops on cycles.
     */
    @Override
    public String toString()
    {
        if (!RealmObject.isValid(this))
        {
            return "Invalid object";
        } else
        {
            return (new StringBuilder()).append("ChatItem = [").append("{chatUser:").append(realmGet$chatUser() == null ? "null" : "ChatUser").append("}").append(",").append("{chatMessage:").append(realmGet$chatMessage() == null ? "null" : "ChatMessage").append("}").append("]").toString();
        }
    }

    /**
     * Built from the Realm path, table name and row index, the same three values equals compares.
     * A null path or table name counts as 0. With both null and row index 0: (0 + 527) * 31 =
     * 16337, then 16337 * 31 + 0 = 506447. Row index 5 gives 506452.
     */
    @Override
    public int hashCode()
    {
        String s = proxyState.getSharedRealm().getPath();
        String s1 = proxyState.getRow().getTable().getName();
        long l = proxyState.getRow().getIndex();
        int i;
        int j;
        int k;
        if (s != null)
        {
            i = s.hashCode();
        } else
        {
            i = 0;
        }
        j = (i + 527) * 31;
        if (s1 != null)
        {
            k = s1.hashCode();
        } else
        {
            k = 0;
        }
        // Folds the 64-bit row index into an int by XOR-ing its high and low halves.
        return (k + j) * 31 + (int)(l ^ l >>> 32);
    }

    /**
     * Two proxies are equal when they share the Realm path, the table name and the row index. The
     * object's state is not compared. Objects of a different class are never equal, even when they
     * are ChatItems.
     */
    @Override
    public boolean equals(Object obj)
    {
        boolean flag = true;
        if (this != obj)
        {
            if (obj != null && getClass() == obj.getClass())
            {
                ChatItemRealmProxy chatitemrealmproxy = (ChatItemRealmProxy)obj;
                String s = proxyState.getSharedRealm().getPath();
                String s1 = chatitemrealmproxy.proxyState.getSharedRealm().getPath();
                if (s == null ? s1 != null : !s.equals(s1))
                {
                    flag = false;
                } else
                {
                    String s2 = proxyState.getRow().getTable().getName();
                    String s3 = chatitemrealmproxy.proxyState.getRow().getTable().getName();
                    if (s2 == null ? s3 != null : !s2.equals(s3))
                    {
                        flag = false;
                    } else
                    if (proxyState.getRow().getIndex() != chatitemrealmproxy.proxyState.getRow().getIndex())
                    {
                        flag = false;
                    }
                }
            } else
            {
                flag = false;
            }
        }
        return flag;
    }

    /**
     * Field names in schema order. The list is unmodifiable and has exactly the 2 entries that
     * validateTable expects.
     */
    static 
    {
        ArrayList arraylist = new ArrayList();
        arraylist.add("chatUser");
        arraylist.add("chatMessage");
        FIELD_NAMES = Collections.unmodifiableList(arraylist);
    }
}
