/*
 * Binds the ChatItem model to a Realm table that holds two object links, chatUser and chatMessage.
 * A nested column-info type finds both column indices by name. validateTable builds it after
 * checking the stored table's column count, column types and link targets, and the accessors then
 * use those indices to reach columns in the current row. Each instance takes its Realm, row,
 * excluded field names and a deferred flag from the context returned by BaseRealm.objectContext,
 * so that context has to describe the object while it is being constructed. The static copy,
 * insert and detached-copy routines follow both links recursively and share one cache per call, so
 * a source object reached twice maps to one result.
 */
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

public class ChatItemRealmProxy extends ChatItem
    implements RealmObjectProxy, ChatItemRealmProxyInterface
{
    /**
     * Holds the column indices of the two link fields. They are looked up by name once, so the
     * accessors can pass plain longs to the row.
     */
    static final class ChatItemColumnInfo extends ColumnInfo
        implements Cloneable
    {
        @Override
        public ColumnInfo copyColumnInfo()
        {
            // Delegates to cast(), which calls super.copyColumnInfo directly, so this override
            // does not call itself.
            return cast();
        }

        @Override
        public Object clone()
            throws CloneNotSupportedException
        {
            // Produces the copy through the base copyColumnInfo rather than Object.clone, so this
            // body raises no CloneNotSupportedException of its own.
            return cast();
        }

        public final ChatItemColumnInfo cast()
        {
            // The narrowing cast succeeds only when the base copy's runtime type is this class.
            return (ChatItemColumnInfo)super.copyColumnInfo();
        }

        /**
         * Takes the two indices and the indices map from another ChatItemColumnInfo. Passing any
         * other ColumnInfo subtype fails the cast with ClassCastException.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo src)
        {
            src = (ChatItemColumnInfo)src;
            chatUserIndex = ((ChatItemColumnInfo) (src)).chatUserIndex;
            chatMessageIndex = ((ChatItemColumnInfo) (src)).chatMessageIndex;
            setIndicesMap(((ColumnInfo) (src)).getIndicesMap());
        }

        /**
         * Column index of the chatUser link in class_ChatItem. It is set by the constructor or by
         * copyColumnInfoFrom and read by every chatUser accessor and insert routine.
         */
        public long chatUserIndex;
        /**
         * Column index of the chatMessage link, kept in step with chatUserIndex in the same two
         * places.
         */
        public long chatMessageIndex;

        /**
         * Resolves both indices by name and records them in a name-to-index map for the base
         * class. The map's capacity of 2 matches the two fields of the model.
         */
        ChatItemColumnInfo(String path, Table table)
        {
            HashMap columnIndicesMap = new HashMap(2);
            chatUserIndex = getValidColumnIndex(path, table, "ChatItem", "chatUser");
            columnIndicesMap.put("chatUser", Long.valueOf(chatUserIndex));
            chatMessageIndex = getValidColumnIndex(path, table, "ChatItem", "chatMessage");
            columnIndicesMap.put("chatMessage", Long.valueOf(chatMessageIndex));
            // Called only after both entries are added, so the base class always receives a
            // complete map.
            setIndicesMap(columnIndicesMap);
        }
    }


    /**
     * Row binding for this proxy. It is null until initialize runs, and the field accessors call
     * initialize when it is still null.
     */
    private QueryResultTracker<ChatItem> proxyState;
    /**
     * Column indices taken from the same context as proxyState, so they match the table of the
     * bound row.
     */
    private ChatItemColumnInfo columnInfo;
    /**
     * Read-only list of the model's field names, filled in the static block in declaration order.
     */
    private static final List FIELD_NAMES;

    /**
     * proxyState has no initializer, so for every new instance this check is true and initialize
     * runs before release is called on the new tracker.
     */
    ChatItemRealmProxy()
    {
        if (proxyState == null)
        {
            initialize();
        }
        proxyState.release();
    }

    private void initialize()
    {
        // The Realm, row, excluded field names and accept-default flag all come from this one
        // context snapshot. If the context belongs to another object, the proxy binds to the wrong
        // row.
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext)BaseRealm.objectContext.get();
        columnInfo = (ChatItemColumnInfo)context.getColumnInfo();
        proxyState = new QueryResultTracker<>(ChatItem.class, this);
        proxyState.setSharedRealm(context.getRealm());
        proxyState.setTableView(context.getRow());
        proxyState.setFieldNames(context.getExcludeFields());
        // The accept-default flag is stored as the deferred flag, which the setters later read
        // back through isDeferred.
        proxyState.setDeferred(context.getAcceptDefaultValue());
    }

    /**
     * Returns the tracker without initializing it. copyOrUpdate, the insert routines and the
     * setters of other proxies use it to compare Realm instances and read row indices.
     */
    @Override
    public QueryResultTracker realmGet$proxyState()
    {
        return proxyState;
    }

    @Override
    public ChatUser realmGet$chatUser()
    {
        // The owning Realm is checked before the row is touched. An empty link column reads as
        // null instead of an object.
        if (proxyState == null) initialize();
        proxyState.getSharedRealm().checkIfValid();
        if (proxyState.getRow().isNullLink(columnInfo.chatUserIndex))
        {
            return null;
        } else
        {
            // Wraps the linked row index in a ChatUser object from the same Realm and passes an
            // empty field-name list.
            return proxyState.getSharedRealm().get(ChatUser.class, proxyState.getRow().getLink(columnInfo.chatUserIndex), false, Collections.emptyList());
        }
    }

    /**
     * The link is written in one of two ways, chosen by proxyState.isActive(); the rules for the
     * value differ between them.
     */
    @Override
    public void realmSet$chatUser(ChatUser value)
    {
        if (proxyState == null) initialize();
        // When isActive is false, the link is written straight into this row and only managed
        // values are accepted.
        boolean active = proxyState.isActive();
        if (!active)
        {
            proxyState.getSharedRealm().checkIfValid();
            // A null value clears the link instead of throwing.
            if (value == null)
            {
                proxyState.getRow().nullifyLink(columnInfo.chatUserIndex);
                return;
            }
            // Only a managed, valid object has a row index to link to. An unmanaged value is
            // rejected here, unlike the later branch, which copies it into the Realm first.
            if (!RealmObject.isManaged(value) || !RealmObject.isValid(value))
            {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            // The comparison is by reference, so both objects must share the same Realm instance,
            // not just the same file path.
            if (((RealmObjectProxy)value).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm())
            {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            } else
            {
                // Stores the target's row index in this row's link column.
                proxyState.getRow().setLink(columnInfo.chatUserIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow().getIndex());
                return;
            }
        }
        // Deferred object: only set the link when the field is not excluded
        if (!proxyState.isDeferred() || proxyState.getFieldNames().contains("chatUser"))
        {
            return;
        }
        // An unmanaged value is first copied into this Realm, so the checks below see a managed
        // object with a row index.
        if (value != null && !RealmObject.isManaged(value))
        {
            value = ((Realm)proxyState.getSharedRealm()).copyToRealm(value);
        }
        // The row is fetched after any copy, so the link goes to the row this proxy is bound to.
        Row row = proxyState.getRow();
        if (value == null)
        {
            row.nullifyLink(columnInfo.chatUserIndex);
            return;
        }
        if (!RealmObject.isValid(value))
        {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy)value).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm())
        {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        } else
        {
            // Writes through the table with this row's index given explicitly, instead of through
            // the row object as in the first branch.
            row.getTable().setLink(columnInfo.chatUserIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow().getIndex(), true);
            return;
        }
    }

    /**
     * Reads the chatMessage link the same way realmGet$chatUser reads chatUser: the Realm is
     * checked first, and an empty link gives null.
     */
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
            // Wraps the linked row index in a ChatMessage object from the same Realm and passes an
            // empty field-name list.
            return proxyState.getSharedRealm().get(ChatMessage.class, proxyState.getRow().getLink(columnInfo.chatMessageIndex), false, Collections.emptyList());
        }
    }

    /**
     * Mirrors realmSet$chatUser for the chatMessage column, with the same two paths, null
     * handling, managed checks and Realm-identity check.
     */
    @Override
    public void realmSet$chatMessage(ChatMessage value)
    {
        if (proxyState == null) initialize();
        boolean active = proxyState.isActive();
        if (!active)
        {
            proxyState.getSharedRealm().checkIfValid();
            if (value == null)
            {
                proxyState.getRow().nullifyLink(columnInfo.chatMessageIndex);
                return;
            }
            if (!RealmObject.isManaged(value) || !RealmObject.isValid(value))
            {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy)value).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm())
            {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            } else
            {
                proxyState.getRow().setLink(columnInfo.chatMessageIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow().getIndex());
                return;
            }
        }
        // Deferred object: only set the link when the field is not excluded
        if (!proxyState.isDeferred() || proxyState.getFieldNames().contains("chatMessage"))
        {
            return;
        }
        if (value != null && !RealmObject.isManaged(value))
        {
            // As with chatUser, an unmanaged message is copied into this Realm before its row
            // index is used.
            value = ((Realm)proxyState.getSharedRealm()).copyToRealm(value);
        }
        Row row = proxyState.getRow();
        if (value == null)
        {
            row.nullifyLink(columnInfo.chatMessageIndex);
            return;
        }
        if (!RealmObject.isValid(value))
        {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy)value).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm())
        {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        } else
        {
            row.getTable().setLink(columnInfo.chatMessageIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow().getIndex(), true);
            return;
        }
    }

    /**
     * Registers ChatItem in realmSchema once; a later call returns the existing entry unchanged.
     * Each link property is built from realmSchema.get of its target class, so the target entry
     * has to be present before that property is added. This is why the targets are handled first
     * when they are missing.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema)
    {
        if (realmSchema.contains("ChatItem"))
        {
            return realmSchema.get("ChatItem");
        }
        RealmObjectSchema realmObjectSchema = realmSchema.create("ChatItem");
        if (!realmSchema.contains("ChatUser"))
        {
            ChatUserRealmProxy.a(realmSchema);
        }
        realmObjectSchema.add(new Property("chatUser", RealmFieldType.OBJECT, realmSchema.get("ChatUser")));
        if (!realmSchema.contains("ChatMessage"))
        {
            // ChatMessage is registered through its own proxy before the chatMessage property
            // refers to it.
            ChatMessageRealmProxy.createObjectSchema(realmSchema);
        }
        realmObjectSchema.add(new Property("chatMessage", RealmFieldType.OBJECT, realmSchema.get("ChatMessage")));
        return realmObjectSchema;
    }

    /**
     * Returns an existing class_ChatItem table untouched. Otherwise, each link column needs its
     * target table, so the targets are set up before addColumnLink is called.
     */
    public static Table createTable(SharedRealm sharedRealm)
    {
        if (sharedRealm.hasTable("class_ChatItem"))
        {
            return sharedRealm.getTable("class_ChatItem");
        }
        Table table = sharedRealm.getTable("class_ChatItem");
        if (!sharedRealm.hasTable("class_ChatUser"))
        {
            ChatUserRealmProxy.a(sharedRealm);
        }
        table.addColumnLink(RealmFieldType.OBJECT, "chatUser", sharedRealm.getTable("class_ChatUser"));
        if (!sharedRealm.hasTable("class_ChatMessage"))
        {
            ChatMessageRealmProxy.createTable(sharedRealm);
        }
        table.addColumnLink(RealmFieldType.OBJECT, "chatMessage", sharedRealm.getTable("class_ChatMessage"));
        table.setPrimaryKey("");
        return table;
    }

    /**
     * Checks the stored table against this model and returns its column info, or throws
     * RealmMigrationNeededException. When allowExtraColumns is true, extra columns are only logged. Fewer than
     * 2 columns always throws.
     */
    public static ChatItemColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns)
    {
        // Every failure path throws with the Realm's path, so the message names the file that
        // needs migrating.
        if (sharedRealm.hasTable("class_ChatItem"))
        {
            Table table = sharedRealm.getTable("class_ChatItem");
            long columnCount = table.getColumnCount();
            // For example, 2 columns pass on to the name checks. 3 columns pass only when
            // allowExtraColumns is true, and are then logged.
            if (columnCount != 2L)
            {
                if (columnCount < 2L)
                {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), (new StringBuilder()).append("Field count is less than expected - expected 2 but was ").append(columnCount).toString());
                }
                if (allowExtraColumns)
                {
                    RealmLog.debug("Field count is more than expected - expected 2 but was %1$d", Long.valueOf(columnCount));
                } else
                {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), (new StringBuilder()).append("Field count is more than expected - expected 2 but was ").append(columnCount).toString());
                }
            }
            // Maps each stored column name to its type, so the checks below work by name. Extra
            // columns allowed by allowExtraColumns simply sit unused in this map.
            HashMap columnTypes = new HashMap();
            for (long i = 0L; i < columnCount; i++)
            {
                columnTypes.put(table.getColumnName(i), table.getColumnType(i));
            }

            // Built before the type checks, because its constructor resolves both column indices
            // by name and the link-target checks below use those indices.
            ChatItemColumnInfo chatItemColumnInfo = new ChatItemColumnInfo(sharedRealm.getPath(), table);
            // The model defines no primary key, so any key on the stored table means the stored
            // schema differs.
            if (table.hasPrimaryKey())
            {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), (new StringBuilder()).append("Primary Key defined for field ").append(table.getColumnName(table.getPrimaryKey())).append(" was removed.").toString());
            }
            if (!columnTypes.containsKey("chatUser"))
            {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'chatUser' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            // Both fields are single-object links, so any other stored type for the column needs a
            // migration.
            if (columnTypes.get("chatUser") != RealmFieldType.OBJECT)
            {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'ChatUser' for field 'chatUser'");
            }
            // The link's target class has to exist before its schema can be compared.
            if (!sharedRealm.hasTable("class_ChatUser"))
            {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_ChatUser' for field 'chatUser'");
            }
            Table chatUserTable = sharedRealm.getTable("class_ChatUser");
            // The link column has to point at a table with the same schema as class_ChatUser. A
            // column of the right type that targets another table still fails.
            if (!table.getLinkTarget(chatItemColumnInfo.chatUserIndex).hasSameSchema(chatUserTable))
            {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), (new StringBuilder()).append("Invalid RealmObject for field 'chatUser': '").append(table.getLinkTarget(chatItemColumnInfo.chatUserIndex).getName()).append("' expected - was '").append(chatUserTable.getName()).append("'").toString());
            }
            if (!columnTypes.containsKey("chatMessage"))
            {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'chatMessage' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("chatMessage") != RealmFieldType.OBJECT)
            {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'ChatMessage' for field 'chatMessage'");
            }
            if (!sharedRealm.hasTable("class_ChatMessage"))
            {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_ChatMessage' for field 'chatMessage'");
            }
            Table chatMessageTable = sharedRealm.getTable("class_ChatMessage");
            // Same target check for chatMessage against class_ChatMessage.
            if (!table.getLinkTarget(chatItemColumnInfo.chatMessageIndex).hasSameSchema(chatMessageTable))
            {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), (new StringBuilder()).append("Invalid RealmObject for field 'chatMessage': '").append(table.getLinkTarget(chatItemColumnInfo.chatMessageIndex).getName()).append("' expected - was '").append(chatMessageTable.getName()).append("'").toString());
            } else
            {
                // Reached only after the count, primary-key, type and link-target checks for both
                // fields have passed.
                return chatItemColumnInfo;
            }
        } else
        {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'ChatItem' class is missing from the schema for this Realm.");
        }
    }

    /**
     * The prefixed name matches the one used by createTable and validateTable.
     */
    public static String getTableName()
    {
        return "class_ChatItem";
    }

    /**
     * Copies object into realm, or returns it as is when it already lives in a Realm at the same
     * path. update is handed on unchanged to the linked objects' copyOrUpdate.
     */
    public static ChatItem copyOrUpdate(Realm realm, ChatItem object, boolean update, Map<RealmModel, RealmObjectProxy> cache)
    {
        // An object bound to a Realm on another thread is rejected before any other check.
        if (object instanceof RealmObjectProxy)
        {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
        }
        // An object already in a Realm with the same path is returned as is and nothing is copied.
        if (object instanceof RealmObjectProxy)
        {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath()))
            {
                return object;
            }
        }
        BaseRealm.RealmObjectContext threadContext = (BaseRealm.RealmObjectContext)BaseRealm.objectContext.get();
        // A cache hit means this object was already copied earlier in the same walk, so its copy
        // is reused instead of adding a second row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null)
        {
            return (ChatItem)cachedRealmObject;
        } else
        {
            ChatItem realmObject = copy(realm, object, update, cache);
            return realmObject;
        }
    }

    /**
     * The new object is registered in cache before its links are copied. A link chain that leads
     * back to newObject then finds this copy instead of recursing forever.
     */
    public static ChatItem copy(Realm realm, ChatItem newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache)
    {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null)
        {
            return (ChatItem)cachedRealmObject;
        }
        // Creates an empty managed ChatItem whose links are filled below.
        ChatItem realmObject = realm.createObjectInternal(ChatItem.class, false, Collections.emptyList());
        cache.put(newObject, (RealmObjectProxy)realmObject);
        // A ChatUser already copied in this walk is taken from cache. Otherwise it is passed to
        // ChatUserRealmProxy.a with the same update flag and cache, and the result is linked.
        ChatUser chatUserObj = ((ChatItemRealmProxyInterface) (newObject)).realmGet$chatUser();
        if (chatUserObj != null)
        {
            ChatUser cachechatUser = (ChatUser)cache.get(chatUserObj);
            if (cachechatUser != null)
            {
                ((ChatItemRealmProxyInterface) (realmObject)).realmSet$chatUser(cachechatUser);
            } else
            {
                ((ChatItemRealmProxyInterface) (realmObject)).realmSet$chatUser(ChatUserRealmProxy.a(realm, chatUserObj, update, cache));
            }
        } else
        {
            ((ChatItemRealmProxyInterface) (realmObject)).realmSet$chatUser(null);
        }
        // A linked message goes through ChatMessageRealmProxy.copyOrUpdate, so a message that
        // already lives in this Realm is linked as is instead of being copied.
        ChatMessage chatMessageObj = ((ChatItemRealmProxyInterface) (newObject)).realmGet$chatMessage();
        if (chatMessageObj != null)
        {
            ChatMessage cachechatMessage = (ChatMessage)cache.get(chatMessageObj);
            if (cachechatMessage != null)
            {
                ((ChatItemRealmProxyInterface) (realmObject)).realmSet$chatMessage(cachechatMessage);
            } else
            {
                ((ChatItemRealmProxyInterface) (realmObject)).realmSet$chatMessage(ChatMessageRealmProxy.copyOrUpdate(realm, chatMessageObj, update, cache));
            }
        } else
        {
            ((ChatItemRealmProxyInterface) (realmObject)).realmSet$chatMessage(null);
        }
        // The returned object is the same one that was registered in cache, so callers and later
        // cache hits share one instance.
        return realmObject;
    }

    /**
     * Inserts object and, recursively, its linked objects, and returns the row index. Objects
     * already in this Realm are not inserted again; their current index is returned.
     */
    public static long insert(Realm realm, ChatItem object, Map<RealmModel, Long> cache)
    {
        if (object instanceof RealmObjectProxy)
        {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath()))
            {
                return ((RealmObjectProxy)object).realmGet$proxyState().getRow().getIndex();
            }
        }
        // The native table pointer and column info are fetched once, and then the row is written
        // with static native calls.
        Table table = realm.getTable(ChatItem.class);
        long tableNativePtr = table.getNativeTablePointer();
        ChatItemColumnInfo chatItemColumnInfo = (ChatItemColumnInfo)realm.schema.getColumnInfo(ChatItem.class);
        // Adds one empty row. Its index is cached before the links are followed, so a link chain
        // that leads back to object resolves to this row instead of inserting again.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
        cache.put(object, Long.valueOf(rowIndex));
        ChatUser chatUserObj = ((ChatItemRealmProxyInterface) (object)).realmGet$chatUser();
        if (chatUserObj != null)
        {
            Long cachechatUser = (Long)cache.get(chatUserObj);
            if (cachechatUser == null)
            {
                cachechatUser = Long.valueOf(ChatUserRealmProxy.a(realm, chatUserObj, cache));
            }
            // Links to the target's row index. A null link makes no native call here, unlike
            // insertOrUpdate, which clears the column.
            Table.nativeSetLink(tableNativePtr, chatItemColumnInfo.chatUserIndex, rowIndex, cachechatUser.longValue(), false);
        }
        ChatMessage chatMessageObj = ((ChatItemRealmProxyInterface) (object)).realmGet$chatMessage();
        if (chatMessageObj != null)
        {
            Long cachechatMessage = (Long)cache.get(chatMessageObj);
            if (cachechatMessage == null)
            {
                // A message not yet in cache is inserted recursively with the same cache, and its
                // row index is linked.
                cachechatMessage = Long.valueOf(ChatMessageRealmProxy.insert(realm, chatMessageObj, cache));
            }
            Table.nativeSetLink(tableNativePtr, chatItemColumnInfo.chatMessageIndex, rowIndex, cachechatMessage.longValue(), false);
        }
        return rowIndex;
    }

    /**
     * Follows insert step for step, except that null links are cleared explicitly and unseen
     * linked objects go to ChatUserRealmProxy.b and ChatMessageRealmProxy.insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, ChatItem object, Map<RealmModel, Long> cache)
    {
        if (object instanceof RealmObjectProxy)
        {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath()))
            {
                return ((RealmObjectProxy)object).realmGet$proxyState().getRow().getIndex();
            }
        }
        Table table = realm.getTable(ChatItem.class);
        long tableNativePtr = table.getNativeTablePointer();
        ChatItemColumnInfo chatItemColumnInfo = (ChatItemColumnInfo)realm.schema.getColumnInfo(ChatItem.class);
        // No existing row is looked up, so each object not already in this Realm gets a new row.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
        cache.put(object, Long.valueOf(rowIndex));
        ChatUser chatUserObj = ((ChatItemRealmProxyInterface) (object)).realmGet$chatUser();
        if (chatUserObj != null)
        {
            Long cachechatUser = (Long)cache.get(chatUserObj);
            if (cachechatUser == null)
            {
                cachechatUser = Long.valueOf(ChatUserRealmProxy.b(realm, chatUserObj, cache));
            }
            Table.nativeSetLink(tableNativePtr, chatItemColumnInfo.chatUserIndex, rowIndex, cachechatUser.longValue(), false);
        } else
        {
            // Clears the column explicitly, so a null link on object is stored as no link.
            Table.nativeNullifyLink(tableNativePtr, chatItemColumnInfo.chatUserIndex, rowIndex);
        }
        ChatMessage chatMessageObj = ((ChatItemRealmProxyInterface) (object)).realmGet$chatMessage();
        if (chatMessageObj != null)
        {
            Long cachechatMessage = (Long)cache.get(chatMessageObj);
            if (cachechatMessage == null)
            {
                cachechatMessage = Long.valueOf(ChatMessageRealmProxy.insertOrUpdate(realm, chatMessageObj, cache));
            }
            Table.nativeSetLink(tableNativePtr, chatItemColumnInfo.chatMessageIndex, rowIndex, cachechatMessage.longValue(), false);
        } else
        {
            Table.nativeNullifyLink(tableNativePtr, chatItemColumnInfo.chatMessageIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate over an iterator. The table pointer and column info are looked
     * up once and used for every object.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache)
    {
        Table table = realm.getTable(ChatItem.class);
        long tableNativePtr = table.getNativeTablePointer();
        ChatItemColumnInfo chatItemColumnInfo = (ChatItemColumnInfo)realm.schema.getColumnInfo(ChatItem.class);
        ChatItem object;
        while (objects.hasNext())
        {
            object = (ChatItem)objects.next();
            // Objects already in cache, including those reached earlier as links, are skipped, so
            // a duplicate in the iterator still gets only one row.
            if (!cache.containsKey(object))
            {
                if (object instanceof RealmObjectProxy)
                {
                    RealmObjectProxy proxy = (RealmObjectProxy)object;
                    if (proxy.realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath()))
                    {
                        // An object already in this Realm is recorded with its existing row index,
                        // so later links to it resolve without adding a row.
                        cache.put(object, Long.valueOf(((RealmObjectProxy)object).realmGet$proxyState().getRow().getIndex()));
                        continue;
                    }
                }
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
                // Cached before its links are followed, for the same cycle reason as in insert.
                cache.put(object, Long.valueOf(rowIndex));
                ChatUser chatUserObj = ((ChatItemRealmProxyInterface) (object)).realmGet$chatUser();
                if (chatUserObj != null)
                {
                    Long cachechatUser = (Long)cache.get(chatUserObj);
                    if (cachechatUser == null)
                    {
                        cachechatUser = Long.valueOf(ChatUserRealmProxy.b(realm, chatUserObj, cache));
                    }
                    Table.nativeSetLink(tableNativePtr, chatItemColumnInfo.chatUserIndex, rowIndex, cachechatUser.longValue(), false);
                } else
                {
                    Table.nativeNullifyLink(tableNativePtr, chatItemColumnInfo.chatUserIndex, rowIndex);
                }
                ChatMessage chatMessageObj = ((ChatItemRealmProxyInterface) (object)).realmGet$chatMessage();
                if (chatMessageObj != null)
                {
                    Long cachechatMessage = (Long)cache.get(chatMessageObj);
                    if (cachechatMessage == null)
                    {
                        cachechatMessage = Long.valueOf(ChatMessageRealmProxy.insertOrUpdate(realm, chatMessageObj, cache));
                    }
                    Table.nativeSetLink(tableNativePtr, chatItemColumnInfo.chatMessageIndex, rowIndex, cachechatMessage.longValue(), false);
                } else
                {
                    Table.nativeNullifyLink(tableNativePtr, chatItemColumnInfo.chatMessageIndex, rowIndex);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy, with currentDepth as the current depth and maxDepth as the maximum. Links reached
     * beyond maxDepth come back as null, and a null source returns null.
     */
    public static ChatItem createDetachedCopy(ChatItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache)
    {
        // For example, with maxDepth 0 the top object at depth 0 is copied, but its links, at
        // depth 1, come back null.
        if (currentDepth > maxDepth || realmObject == null)
        {
            return null;
        }
        RealmObjectProxy.CacheData cachedObject = cache.get(realmObject);
        ChatItem unmanagedObject;
        if (cachedObject == null)
        {
            unmanagedObject = new ChatItem();
            // Stored with the depth it was first reached at; the reuse check below compares later
            // depths against it.
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
        } else
        {
            // Reuse the cached copy unless it was made at a greater depth
            if (currentDepth >= cachedObject.minDepth)
            {
                return (ChatItem)cachedObject.object;
            }
            // The cached copy was made deeper than now, so its links may have been cut off.
            // Lowering minDepth and re-copying its links refills them. For example, with maxDepth = 1, an
            // object first met at depth 1 gets null links, because its links would sit at depth 2.
            // Met again at depth 0, its links are copied at depth 1.
            unmanagedObject = (ChatItem)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ((ChatItemRealmProxyInterface) (unmanagedObject)).realmSet$chatUser(ChatUserRealmProxy.a(((ChatItemRealmProxyInterface) (realmObject)).realmGet$chatUser(), currentDepth + 1, maxDepth, cache));
        ((ChatItemRealmProxyInterface) (unmanagedObject)).realmSet$chatMessage(ChatMessageRealmProxy.createDetachedCopy(((ChatItemRealmProxyInterface) (realmObject)).realmGet$chatMessage(), currentDepth + 1, maxDepth, cache));
        // Both links are copied at currentDepth + 1 before returning, so a cached object reached
        // again at a lower depth has its earlier links overwritten.
        return unmanagedObject;
    }

    @Override
    public String toString()
    {
        // An invalid object prints a fixed marker, and its links are not read.
        if (!RealmObject.isValid(this))
        {
            return "Invalid object";
        } else
        {
            // Each link is shown only as its type name or null, not its contents, so printing does
            // not walk the object graph.
            return (new StringBuilder()).append("ChatItem = [").append("{chatUser:").append(realmGet$chatUser() == null ? "null" : "ChatUser").append("}").append(",").append("{chatMessage:").append(realmGet$chatMessage() == null ? "null" : "ChatMessage").append("}").append("]").toString();
        }
    }

    @Override
    public int hashCode()
    {
        // Identity is the Realm path, the table name and the row index, the same three values that
        // equals compares, so equal proxies hash alike.
        String realmName = proxyState.getSharedRealm().getPath();
        String tableName = proxyState.getRow().getTable().getName();
        long rowIndex = proxyState.getRow().getIndex();
        int realmNameHash;
        int result;
        int tableNameHash;
        if (realmName != null)
        {
            realmNameHash = realmName.hashCode();
        } else
        {
            realmNameHash = 0;
        }
        // For example, with a null path and table name and row index 5, result is 527 * 31 =
        // 16337, and the return is 16337 * 31 + 5 = 506452.
        result = (realmNameHash + 527) * 31;
        if (tableName != null)
        {
            tableNameHash = tableName.hashCode();
        } else
        {
            tableNameHash = 0;
        }
        // The row index is folded to an int by XOR of its high and low halves. For an index below
        // 2^32 this is the index itself.
        return (tableNameHash + result) * 31 + (int)(rowIndex ^ rowIndex >>> 32);
    }

    @Override
    public boolean equals(Object o)
    {
        boolean isEqual = true;
        if (this != o)
        {
            // The classes must match exactly, so any object whose class is not ChatItemRealmProxy,
            // such as a plain ChatItem, is never equal.
            if (o != null && getClass() == o.getClass())
            {
                ChatItemRealmProxy other = (ChatItemRealmProxy)o;
                String path = proxyState.getSharedRealm().getPath();
                String otherPath = other.proxyState.getSharedRealm().getPath();
                // The comparison tolerates null: two null paths count as equal, and a null and a
                // non-null path do not.
                if (path == null ? otherPath != null : !path.equals(otherPath))
                {
                    isEqual = false;
                } else
                {
                    // Only after the paths match are the table names compared, and after that the
                    // row indices.
                    String tableName = proxyState.getRow().getTable().getName();
                    String otherTableName = other.proxyState.getRow().getTable().getName();
                    if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName))
                    {
                        isEqual = false;
                    } else
                    if (proxyState.getRow().getIndex() != other.proxyState.getRow().getIndex())
                    {
                        isEqual = false;
                    }
                }
            } else
            {
                isEqual = false;
            }
        }
        return isEqual;
    }

    static 
    {
        // The names are added in the same order as the columns in createTable and the checks in
        // validateTable.
        ArrayList fieldNames = new ArrayList();
        fieldNames.add("chatUser");
        fieldNames.add("chatMessage");
        // Wrapped as unmodifiable, so the shared static list cannot be changed by callers.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }
}
