/*
 * Maps the CommentItem model onto a Realm table named class_CommentItem, which has a nullable
 * string primary key, a string postId and object links to Comment and CommentAuthor. Static
 * methods build the schema and the table, check an existing table against that layout, and move
 * unmanaged objects into a Realm in two ways: through managed proxies (copyOrUpdate, copy, update)
 * or by writing rows directly with native table calls (insert, insertOrUpdate). Instances are
 * row-backed proxies whose accessors reach the row through proxyState and the indices in
 * columnInfo. A proxy takes its realm, row and column info from the thread-local
 * BaseRealm.objectContext, so a caller must set that context just before constructing one and
 * clear it afterwards, as copyOrUpdate does. Identity maps passed through the copy and insert
 * methods keep an object that is reached through several links from being written twice.
 */
package io.realm;

import com.torvevan.feed.model.realm.Comment;
import com.torvevan.feed.model.realm.CommentAuthor;
import com.torvevan.feed.model.realm.CommentItem;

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
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import unnamed.CommentItemRealmProxyInterface;
import unnamed.QueryResultTracker;
import io.realm.Realm;
import io.realm.RealmModel;

/**
 * Managed proxy for {@link CommentItem}. The field accessors read and write the
 * values of the underlying Realm row instead of the model's own fields.
 */
public class CommentItemRealmProxy extends CommentItem
    implements RealmObjectProxy, CommentItemRealmProxyInterface
{

    /**
     * Holds the column index of each of the four CommentItem fields for one concrete table, plus a
     * name-to-index map registered through setIndicesMap; every accessor reads its column through
     * these indices, so they must match the table the row lives in.
     */
    static final class CommentItemColumnInfo extends ColumnInfo implements Cloneable
    {

        /**
         * Resolved by the constructor from the table by field name; copyColumnInfoFrom overwrites
         * all four together with the name map so they never disagree.
         */
        public long primaryKeyIndex;
        public long postIdIndex;
        public long commentIndex;
        public long authorIndex;


        /**
         * Delegates to getColumnInfo, so the result is whatever the base class copy produces, cast
         * back to this type.
         */
        @Override
        public ColumnInfo copy()
        {
            return getColumnInfo();
        }

        @Override
        public final void copyColumnInfoFrom(ColumnInfo columninfobase)
        {
            // The cast throws ClassCastException if the argument is some other ColumnInfo subtype,
            // before any index is overwritten.
            CommentItemColumnInfo columninfo = (CommentItemColumnInfo)columninfobase;
            primaryKeyIndex = columninfo.primaryKeyIndex;
            postIdIndex = columninfo.postIdIndex;
            commentIndex = columninfo.commentIndex;
            authorIndex = columninfo.authorIndex;
            setIndicesMap(columninfo.getIndicesMap());
        }

        /**
         * Returns the base class copy of this column info, typed as CommentItemColumnInfo.
         */
        public final CommentItemColumnInfo getColumnInfo()
        {
            return (CommentItemColumnInfo)super.copy();
        }

        /**
         * Returns the same base-class copy as copy(); the method body itself has no path that
         * raises CloneNotSupportedException.
         */
        @Override
        public Object clone() 
            throws CloneNotSupportedException
        {
            return getColumnInfo();
        }

        CommentItemColumnInfo(String path, Table table)
        {
            // Sized for the four entries; each field is resolved through getValidColumnIndex with
            // the Realm path, class name and field name, then recorded under its name before the
            // whole map is handed to setIndicesMap.
            Map<String, Long> hashmap = new HashMap<>(4);
            primaryKeyIndex = getValidColumnIndex(path, table, "CommentItem", "primaryKey");
            hashmap.put("primaryKey", Long.valueOf(primaryKeyIndex));
            postIdIndex = getValidColumnIndex(path, table, "CommentItem", "postId");
            hashmap.put("postId", Long.valueOf(postIdIndex));
            commentIndex = getValidColumnIndex(path, table, "CommentItem", "comment");
            hashmap.put("comment", Long.valueOf(commentIndex));
            authorIndex = getValidColumnIndex(path, table, "CommentItem", "author");
            hashmap.put("author", Long.valueOf(authorIndex));
            setIndicesMap(hashmap);
        }
    }


    /**
     * Because proxyState has no initializer, a tracker created by an accessor that ran earlier,
     * for example from the superclass constructor, survives into this body and injection is
     * skipped; otherwise the context is injected here. release() is then called on the tracker in
     * both cases.
     */
    CommentItemRealmProxy()
    {
        if (proxyState == null)
        {
            injectObjectContext();
        }
        proxyState.release();
    }

    /**
     * Requires BaseRealm.objectContext to have been set on this thread just before
     * construction.
     */
    private void injectObjectContext()
    {
        // Copies the realm, row, column info, excluded field names and accept-default flag from
        // the thread context onto a fresh tracker, so clearing the context after construction
        // leaves this proxy with its own references.
        BaseRealm.RealmObjectContext contextdata = (BaseRealm.RealmObjectContext)BaseRealm.objectContext.get();
        columnInfo = (CommentItemColumnInfo)contextdata.getColumnInfo();
        proxyState = new QueryResultTracker<>(CommentItem.class, this);
        proxyState.setSharedRealm(contextdata.getRealm());
        proxyState.setTableView(contextdata.getRow());
        proxyState.setFieldNames(contextdata.getExcludeFields());
        // The accept-default flag becomes the tracker's deferred flag, which the setters consult
        // before writing while the tracker is active.
        proxyState.setDeferred(contextdata.getAcceptDefaultValue());
    }

    /**
     * Registers the CommentItem schema on the first call and returns the existing one on later
     * calls. The Comment and CommentAuthor schemas are created first when absent, because each
     * link property is built from realmschema.get of its target class.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmschema)
    {
        RealmObjectSchema realmobjectschema;
        if (!realmschema.contains("CommentItem"))
        {
            realmobjectschema = realmschema.create("CommentItem");
            realmobjectschema.add(new Property("primaryKey", RealmFieldType.STRING, true, true, false));
            realmobjectschema.add(new Property("postId", RealmFieldType.STRING, false, false, false));
            if (!realmschema.contains("Comment"))
            {
                CommentRealmProxy.createRealmObjectSchema(realmschema);
            }
            realmobjectschema.add(new Property("comment", RealmFieldType.OBJECT, realmschema.get("Comment")));
            if (!realmschema.contains("CommentAuthor"))
            {
                CommentAuthorRealmProxy.createRealmObjectSchema(realmschema);
            }
            realmobjectschema.add(new Property("author", RealmFieldType.OBJECT, realmschema.get("CommentAuthor")));
        } else
        {
            realmobjectschema = realmschema.get("CommentItem");
        }
        return realmobjectschema;
    }

    /**
     * Builds the class_CommentItem table only when it is missing; otherwise the existing table is
     * returned untouched, without checking its columns.
     */
    public static Table initTable(SharedRealm sharedrealm)
    {
        Table table;
        if (!sharedrealm.hasTable("class_CommentItem"))
        {
            table = sharedrealm.getTable("class_CommentItem");
            table.addColumn(RealmFieldType.STRING, "primaryKey", true);
            table.addColumn(RealmFieldType.STRING, "postId", true);
            // Linked tables are created before their link columns, so addColumnLink always
            // receives an existing target table.
            if (!sharedrealm.hasTable("class_Comment"))
            {
                CommentRealmProxy.createTable(sharedrealm);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "comment", sharedrealm.getTable("class_Comment"));
            if (!sharedrealm.hasTable("class_CommentAuthor"))
            {
                CommentAuthorRealmProxy.createTable(sharedrealm);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "author", sharedrealm.getTable("class_CommentAuthor"));
            // The search index is added before setPrimaryKey; validateTable later rejects a key
            // column without an index.
            table.addSearchIndex(table.getColumnIndex("primaryKey"));
            table.setPrimaryKey("primaryKey");
        } else
        {
            table = sharedrealm.getTable("class_CommentItem");
        }
        return table;
    }

    /**
     * Checks an existing class_CommentItem table against the expected layout and returns its
     * resolved column indices, throwing RealmMigrationNeededException at the first mismatch. The
     * order is fixed: column count, primary key, then each field's presence, type and nullability,
     * and for links the target table.
     */
    public static CommentItemColumnInfo validateTable(SharedRealm shared, boolean allowExtraColumns)
    {
        if (!shared.hasTable("class_CommentItem"))
        {
            throw new RealmMigrationNeededException(shared.getPath(), "The 'CommentItem' class is missing from the schema for this Realm.");
        }
        
        Table table = shared.getTable("class_CommentItem");
        long columnCount;
        CommentItemColumnInfo columninfo;
        Map<String, RealmFieldType> columnTypes;
        Table targetTable;
        // Fewer than four columns always fails; more than four only logs when allowExtraColumns is
        // true, e.g. a table with 5 columns passes here and the debug message reports 5.
        if ((columnCount = table.getColumnCount()) != 4L)
        {
            if (columnCount < 4L)
            {
                throw new RealmMigrationNeededException(shared.getPath(), (new StringBuilder("Field count is less than expected - expected 4 but was ")).append(columnCount).toString());
            }            
            
            if (allowExtraColumns)
            {
                RealmLog.debug("Field count is more than expected - expected 4 but was %1$d", Long.valueOf(columnCount));
            } else
            {
                throw new RealmMigrationNeededException(shared.getPath(), (new StringBuilder("Field count is more than expected - expected 4 but was ")).append(columnCount).toString());
            }
        }
        columnTypes = new HashMap<>();
        // The type map covers every existing column, including extra ones allowed above, so the
        // lookups below find fields by name regardless of their position.
        for (long i = 0L; i<columnCount; i++)
        {
            // Column name -> column type of the existing table
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Indices are resolved before the key checks so the key column can be compared by index
        // rather than by name.
        columninfo = new CommentItemColumnInfo(shared.getPath(), table);
        
        if (!table.hasPrimaryKey())
        {
            throw new RealmMigrationNeededException(shared.getPath(), "Primary key not defined for field 'primaryKey' in existing Realm file. @PrimaryKey was added.");
        }
        
        // The table's key must be the very column resolved for primaryKey; when some other column
        // is the key, the message names that column.
        if (table.getPrimaryKey() != columninfo.primaryKeyIndex)
        {
            throw new RealmMigrationNeededException(shared.getPath(), (new StringBuilder("Primary Key annotation definition was changed, from field ")).append(table.getColumnName(table.getPrimaryKey())).append(" to field primaryKey").toString());
        }

        if (!columnTypes.containsKey("primaryKey"))
        {
            throw new RealmMigrationNeededException(shared.getPath(), "Missing field 'primaryKey' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }

        if (columnTypes.get("primaryKey") != RealmFieldType.STRING)
        {
            throw new RealmMigrationNeededException(shared.getPath(), "Invalid type 'String' for field 'primaryKey' in existing Realm file.");
        }
        
        // The key column must accept null, matching the findFirstNull lookups that copy and insert
        // use for objects whose key is null.
        if (!table.isColumnNullable(columninfo.primaryKeyIndex))
        {
            throw new RealmMigrationNeededException(shared.getPath(), "@PrimaryKey field 'primaryKey' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("primaryKey")))
        {
            throw new RealmMigrationNeededException(shared.getPath(), "Index not defined for field 'primaryKey' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("postId"))
        {
            throw new RealmMigrationNeededException(shared.getPath(), "Missing field 'postId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("postId") != RealmFieldType.STRING)
        {
            throw new RealmMigrationNeededException(shared.getPath(), "Invalid type 'String' for field 'postId' in existing Realm file.");
        }
        
        // postId must be nullable as well, because insertOrUpdate and realmSet$postId write null
        // into it.
        if (!table.isColumnNullable(columninfo.postIdIndex))
        {
            throw new RealmMigrationNeededException(shared.getPath(), "Field 'postId' is required. Either set @Required to field 'postId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("comment"))
        {
            throw new RealmMigrationNeededException(shared.getPath(), "Missing field 'comment' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("comment") != RealmFieldType.OBJECT)
        {
            throw new RealmMigrationNeededException(shared.getPath(), "Invalid type 'Comment' for field 'comment'");
        }
        // The target class table must exist before its schema can be compared with the link
        // column's actual target.
        if (!shared.hasTable("class_Comment"))
        {
            throw new RealmMigrationNeededException(shared.getPath(), "Missing class 'class_Comment' for field 'comment'");
        }
        
        targetTable = shared.getTable("class_Comment");
        // hasSameSchema compares the table the comment column really links to with class_Comment;
        // a link to a table of a different layout fails.
        if (!table.getLinkTarget(columninfo.commentIndex).hasSameSchema(targetTable))
        {
            throw new RealmMigrationNeededException(shared.getPath(), (new StringBuilder("Invalid RealmObject for field 'comment': '")).append(table.getLinkTarget(columninfo.commentIndex).getName()).append("' expected - was '").append(targetTable.getName()).append("'").toString());
        }
        if (!columnTypes.containsKey("author"))
        {
            throw new RealmMigrationNeededException(shared.getPath(), "Missing field 'author' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("author") != RealmFieldType.OBJECT)
        {
            throw new RealmMigrationNeededException(shared.getPath(), "Invalid type 'CommentAuthor' for field 'author'");
        }
        // Same three checks for author as for comment: column present, of object type, and linking
        // to a table shaped like class_CommentAuthor.
        if (!shared.hasTable("class_CommentAuthor"))
        {
            throw new RealmMigrationNeededException(shared.getPath(), "Missing class 'class_CommentAuthor' for field 'author'");
        }
        targetTable = shared.getTable("class_CommentAuthor");
        if (!table.getLinkTarget(columninfo.authorIndex).hasSameSchema(targetTable))
        {
            throw new RealmMigrationNeededException(shared.getPath(), (new StringBuilder("Invalid RealmObject for field 'author': '")).append(table.getLinkTarget(columninfo.authorIndex).getName()).append("' expected - was '").append(targetTable.getName()).append("'").toString());
        }
        return columninfo;
    }

    /**
     * The table name that initTable and validateTable use, with the class_ prefix.
     */
    public static String getTableName()
    {
        return "class_CommentItem";
    }

    /**
     * Returns a managed CommentItem for the given object. The order matters: objects from another
     * thread's Realm are rejected, objects already managed at the same Realm path are returned
     * unchanged, objects already handled in this operation come from map, and only then is a row
     * looked up or created.
     */
    public static CommentItem copyOrUpdate(Realm realm, CommentItem commentitem, boolean updateExisting, Map<RealmModel, RealmObjectProxy> map)
    { 
        // Only proxies that carry a realm are compared; a plain unmanaged CommentItem fails the
        // instanceof test and goes on to be copied.
        if ((commentitem instanceof RealmObjectProxy) && ((RealmObjectProxy)commentitem).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)commentitem).realmGet$proxyState().getSharedRealm().threadId != realm.threadId)
        {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        
        if ((commentitem instanceof RealmObjectProxy) && ((RealmObjectProxy)commentitem).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)commentitem).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath()))
        {
            return commentitem;
        }
        BaseRealm.RealmObjectContext contextdata;
        contextdata = (BaseRealm.RealmObjectContext)BaseRealm.objectContext.get();
        // map pairs each source object with its managed result across one whole copy operation, so
        // an object reached through several links is copied once.
        RealmObjectProxy cachedProxy = map.get(commentitem);
        if (cachedProxy != null)
        {
            return (CommentItem)cachedProxy;
        }
        CommentItemRealmProxy commentitemrealmproxy;
        boolean shouldUpdate;
        if (updateExisting)
        {
            Table table = realm.getTable(CommentItem.class);
            long pkColumnIndex = table.getPrimaryKey();
            String primaryKey = ((CommentItemRealmProxyInterface)commentitem).realmGet$primaryKey();
            long rowIndex;
            
            // A null key is a legal key, searched with findFirstNull; key "a" is searched with
            // findFirstString, and a miss yields NO_MATCH, which falls through to a fresh copy.
            if (primaryKey == null)
            {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else
            {
                rowIndex = table.findFirstString(pkColumnIndex, primaryKey);
            }
            
            if (rowIndex != Table.NO_MATCH)
            {
                // The proxy constructor reads BaseRealm.objectContext, so the context is set
                // immediately before new; clearing it in finally keeps a failed construction from
                // leaving this row in the thread-local for the next proxy.
                try
                {
                    contextdata.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(CommentItem.class), false, Collections.emptyList());
                    commentitemrealmproxy = new CommentItemRealmProxy();
                    map.put(commentitem, commentitemrealmproxy);
                }
                finally
                {
                    contextdata.clear();
                }
                // Only reached with updateExisting true, so the matching row is updated in place
                // instead of copied.
                shouldUpdate = updateExisting;
            } else
            {
                shouldUpdate = false;
                commentitemrealmproxy = null;
            }
        } else
        {
            shouldUpdate = updateExisting;
            commentitemrealmproxy = null;
        }

        
        if (shouldUpdate)
        {
            return update(realm, commentitemrealmproxy, commentitem, map);
        } else
        {
            // Reached when updating is off or no row holds the key; copy then creates a new row
            // with that key.
            return copy(realm, commentitem, updateExisting, map);
        }
    }

    /**
     * Creates a new row keyed by the source's primary key and copies postId and both links onto
     * it. A source already present in map returns its earlier result, so calling copy directly
     * still avoids a second row.
     */
    public static CommentItem copy(Realm realm, CommentItem commentitem, boolean updateExisting, Map<RealmModel, RealmObjectProxy> map)
    {
        CommentItem managedItem;
        RealmObjectProxy cachedProxy = map.get(commentitem);
        if (cachedProxy != null)
        {
            managedItem = (CommentItem)cachedProxy;
        } else
        {
            // The new object enters map before the links are followed, so a link cycle that leads
            // back to this source resolves to managedItem instead of creating another row.
            managedItem = realm.createObjectInternal(CommentItem.class, ((CommentItemRealmProxyInterface)commentitem).realmGet$primaryKey(), false, Collections.emptyList());
            map.put(commentitem, (RealmObjectProxy)managedItem);
            ((CommentItemRealmProxyInterface)managedItem).realmSet$postId(((CommentItemRealmProxyInterface)commentitem).realmGet$postId());
            // Each link reuses a managed object already produced in this operation; otherwise the
            // related proxy copies it with the same updateExisting flag, and a null link is
            // written as null.
            Comment comment = ((CommentItemRealmProxyInterface)commentitem).realmGet$comment();
            if (comment != null)
            {
                Comment cachedComment = (Comment)map.get(comment);
                if (cachedComment != null)
                {
                    ((CommentItemRealmProxyInterface)managedItem).realmSet$comment(cachedComment);
                } else
                {
                    ((CommentItemRealmProxyInterface)managedItem).realmSet$comment(CommentRealmProxy.copyOrUpdate(realm, comment, updateExisting, map));
                }
            } else
            {
                ((CommentItemRealmProxyInterface)managedItem).realmSet$comment(null);
            }
            CommentAuthor commentauthor = ((CommentItemRealmProxyInterface)commentitem).realmGet$author();
            if (commentauthor != null)
            {
                CommentAuthor cachedAuthor = (CommentAuthor)map.get(commentauthor);
                if (cachedAuthor != null)
                {
                    ((CommentItemRealmProxyInterface)managedItem).realmSet$author(cachedAuthor);
                } else
                {
                    ((CommentItemRealmProxyInterface)managedItem).realmSet$author(CommentAuthorRealmProxy.copyOrUpdate(realm, commentauthor, updateExisting, map));
                }
            } else
            {
                ((CommentItemRealmProxyInterface)managedItem).realmSet$author(null);
            }
        }
        return managedItem;
    }

    /**
     * Writes the object as a new row through native table calls and returns its row index. An
     * object already managed at the same Realm path only returns its own row index, with no
     * writes.
     */
    public static long insert(Realm realm, CommentItem commentitem, Map<RealmModel, Long> map)
    {
        long index;
        if ((commentitem instanceof RealmObjectProxy) && ((RealmObjectProxy)commentitem).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)commentitem).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath()))
        {
            index = ((RealmObjectProxy)commentitem).realmGet$proxyState().getTableView().getIndex();
        } else
        {
            Table table = realm.getTable(CommentItem.class);
            long tableNativePtr = table.getNativeTablePointer();
            CommentItemColumnInfo columninfo = (CommentItemColumnInfo)realm.schema.getColumnInfo(CommentItem.class);
            long pkColumnIndex = table.getPrimaryKey();
            String primaryKey = ((CommentItemRealmProxyInterface)commentitem).realmGet$primaryKey();
            long rowIndex;
            
            if (primaryKey == null)
            {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else
            {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKey);
            }
            
            // insert does not reuse rows: a key that is already present goes to
            // Table.throwDuplicatePrimaryKeyException instead of adding a row, so inserting key
            // "a" twice reaches that call on the second insert.
            if (rowIndex == Table.NO_MATCH)
            {
                rowIndex = table.addEmptyRowWithPrimaryKey(primaryKey, false);
            } else
            {
                Table.throwDuplicatePrimaryKeyException(primaryKey);
            }
            
            // The row index is recorded before links are followed, so nested inserts that lead
            // back to this object reuse this row.
            map.put(commentitem, Long.valueOf(rowIndex));
            String postId = ((CommentItemRealmProxyInterface)commentitem).realmGet$postId();
            // A null postId is not written, leaving the column as the new row holds it;
            // insertOrUpdate writes null explicitly because its row may already hold a value.
            if (postId != null)
            {
                Table.nativeSetString(tableNativePtr, columninfo.postIdIndex, rowIndex, postId, false);
            }
            Comment comment = ((CommentItemRealmProxyInterface)commentitem).realmGet$comment();
            // Link targets already written in this operation are found in map as row indices;
            // others are inserted through the related proxy first. A null link leaves the column
            // as it is.
            if (comment != null)
            {
                Long commentRowIndex = map.get(comment);
                
                if (commentRowIndex == null)
                {
                    commentRowIndex = Long.valueOf(CommentRealmProxy.insert(realm, comment, map));
                }
                Table.nativeSetLink(tableNativePtr, columninfo.commentIndex, rowIndex, commentRowIndex.longValue(), false);
            }
            CommentAuthor commentauthor = ((CommentItemRealmProxyInterface)commentitem).realmGet$author();
            if (commentauthor != null)
            {
                Long authorRowIndex = map.get(commentauthor);
                
                if (authorRowIndex == null)
                {
                    authorRowIndex = Long.valueOf(CommentAuthorRealmProxy.insert(realm, commentauthor, map));
                }
                Table.nativeSetLink(tableNativePtr, columninfo.authorIndex, rowIndex, authorRowIndex.longValue(), false);
            }
            
            index = rowIndex;
        }
        return index;
    }

    /**
     * Like insert, but a row that already has the same key is reused and overwritten, and null
     * fields and null links are written as null so that stale values in that row are cleared. It
     * returns the row index either way.
     */
    public static long insertOrUpdate(Realm realm, CommentItem commentitem, Map<RealmModel, Long> map)
    {
        long index;
        if ((commentitem instanceof RealmObjectProxy) && ((RealmObjectProxy)commentitem).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)commentitem).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath()))
        {
            index = ((RealmObjectProxy)commentitem).realmGet$proxyState().getTableView().getIndex();
        } else
        {
            Table table = realm.getTable(CommentItem.class);
            long tableNativePtr = table.getNativeTablePointer();
            CommentItemColumnInfo columninfo = (CommentItemColumnInfo)realm.schema.getColumnInfo(CommentItem.class);
            long pkColumnIndex = table.getPrimaryKey();
            String primaryKey = ((CommentItemRealmProxyInterface)commentitem).realmGet$primaryKey();
            
            long rowIndex;
            if (primaryKey == null)
            {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else
            {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKey);
            }
            
            // Only a missing key adds a row; on a match the found row index is kept and every
            // column below is rewritten.
            if (rowIndex == Table.NO_MATCH)
            {
                rowIndex = table.addEmptyRowWithPrimaryKey(primaryKey, false);
            }
            
            map.put(commentitem, Long.valueOf(rowIndex));
            String postId = ((CommentItemRealmProxyInterface)commentitem).realmGet$postId();
            if (postId != null)
            {
                Table.nativeSetString(tableNativePtr, columninfo.postIdIndex, rowIndex, postId, false);
            } else
            {
                Table.nativeSetNull(tableNativePtr, columninfo.postIdIndex, rowIndex, false);
            }
            
            Comment comment = ((CommentItemRealmProxyInterface)commentitem).realmGet$comment();
            // A linked object found in map reuses its recorded row; otherwise the related proxy
            // writes it and returns its row index.
            if (comment != null)
            {
                Long commentRowIndex = map.get(comment);
                
                if (commentRowIndex == null)
                {
                    commentRowIndex = Long.valueOf(CommentRealmProxy.insertRow(realm, comment, map));
                }
                Table.nativeSetLink(tableNativePtr, columninfo.commentIndex, rowIndex, commentRowIndex.longValue(), false);
            } else
            {
                // Clearing the link on null matters here because a reused row may still point at
                // an earlier Comment.
                Table.nativeNullifyLink(tableNativePtr, columninfo.commentIndex, rowIndex);
            }
            CommentAuthor commentauthor = ((CommentItemRealmProxyInterface)commentitem).realmGet$author();            
            if (commentauthor != null)
            {
                Long authorRowIndex = map.get(commentauthor);
                
                if (authorRowIndex == null)
                {
                    authorRowIndex = Long.valueOf(CommentAuthorRealmProxy.insertOrUpdate(realm, commentauthor, map));
                }
                Table.nativeSetLink(tableNativePtr, columninfo.authorIndex, rowIndex, authorRowIndex.longValue(), false);
            } else
            {
                Table.nativeNullifyLink(tableNativePtr, columninfo.authorIndex, rowIndex);
            }
            
            index = rowIndex;
        }
        return index;
    }

    /**
     * Applies the single-object insertOrUpdate steps to each element of the iterator, but fetches
     * the table, native pointer, column info and key column once up front. Elements already in
     * map, from earlier in the iterator or from nested writes, are skipped, so an object that
     * appears twice is written once.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> iterator, Map<RealmModel, Long> map)
    {
        Table table = realm.getTable(CommentItem.class);
        long tableNativePtr = table.getNativeTablePointer();
        CommentItemColumnInfo columninfo = (CommentItemColumnInfo)realm.schema.getColumnInfo(CommentItem.class);
        long pkColumnIndex = table.getPrimaryKey();
        // The loop exits only through the hasNext break; an empty iterator writes nothing.
        do
        {
            if (!iterator.hasNext())
            {
                break;
            }
            // The cast throws ClassCastException if the iterator yields a model of another type.
            CommentItem commentitem = (CommentItem)iterator.next();
            if (!map.containsKey(commentitem))
            {
                if ((commentitem instanceof RealmObjectProxy) && ((RealmObjectProxy)commentitem).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)commentitem).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath()))
                {
                    // A managed object at the same Realm path is only recorded with its existing
                    // row index; its data is not rewritten.
                    map.put(commentitem, Long.valueOf(((RealmObjectProxy)commentitem).realmGet$proxyState().getTableView().getIndex()));
                } else
                {
                    String primaryKey = ((CommentItemRealmProxyInterface)commentitem).realmGet$primaryKey();
                    long rowIndex;
                    
                    if (primaryKey == null)
                    {
                        rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                    } else
                    {
                        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKey);
                    }
                    
                    if (rowIndex == Table.NO_MATCH)
                    {
                        rowIndex = table.addEmptyRowWithPrimaryKey(primaryKey, false);
                    }
                    map.put(commentitem, Long.valueOf(rowIndex));
                    String postId = ((CommentItemRealmProxyInterface)commentitem).realmGet$postId();
                    if (postId != null)
                    {
                        Table.nativeSetString(tableNativePtr, columninfo.postIdIndex, rowIndex, postId, false);
                    } else
                    {
                        Table.nativeSetNull(tableNativePtr, columninfo.postIdIndex, rowIndex, false);
                    }
                    Comment comment = ((CommentItemRealmProxyInterface)commentitem).realmGet$comment();
                    if (comment != null)
                    {
                        Long commentRowIndex = map.get(comment);
                        
                        if (commentRowIndex == null)
                        {
                            commentRowIndex = Long.valueOf(CommentRealmProxy.insertRow(realm, comment, map));
                        }
                        Table.nativeSetLink(tableNativePtr, columninfo.commentIndex, rowIndex, commentRowIndex.longValue(), false);
                    } else
                    {
                        Table.nativeNullifyLink(tableNativePtr, columninfo.commentIndex, rowIndex);
                    }
                    CommentAuthor commentauthor = ((CommentItemRealmProxyInterface)commentitem).realmGet$author();
                    if (commentauthor != null)
                    {
                        Long authorRowIndex = map.get(commentauthor);
                        
                        if (authorRowIndex == null)
                        {
                            authorRowIndex = Long.valueOf(CommentAuthorRealmProxy.insertOrUpdate(realm, commentauthor, map));
                        }
                        Table.nativeSetLink(tableNativePtr, columninfo.authorIndex, rowIndex, authorRowIndex.longValue(), false);
                    } else
                    {
                        Table.nativeNullifyLink(tableNativePtr, columninfo.authorIndex, rowIndex);
                    }
                }
            }
        } while (true);
    }

    /**
     * Builds an unmanaged copy that follows links down to maxDepth levels; deeper links come back
     * null. For example, with maxDepth 0 the copy keeps primaryKey and postId, while the nested
     * calls run at depth 1 and return null for comment and author.
     */
    public static CommentItem createDetachedCopy(CommentItem commentitem, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> map)
    {
        if (currentDepth > maxDepth || commentitem == null)
        {
            return null;
        }
        
        CommentItem unmanagedItem;
        RealmObjectProxy.CacheData<RealmModel> cachedata = map.get(commentitem);
        // map remembers the shallowest depth at which each object was copied. Met again at the
        // same or a greater depth, the cached copy is returned as is; met shallower, e.g. first at
        // depth 2 and then at depth 1, the same copy is filled again with the lower depth so its
        // links reach one level further.
        if (cachedata != null)
        {
            if (currentDepth >= cachedata.minDepth)
            {
                return (CommentItem)cachedata.object;
            }
            unmanagedItem = (CommentItem)cachedata.object;
            cachedata.minDepth = currentDepth;
        } else
        {
            unmanagedItem = new CommentItem();
            // Registered before the links are copied, so a cycle back to this object finds the
            // cache entry instead of recursing forever.
            map.put(commentitem, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedItem));
        }
        
        ((CommentItemRealmProxyInterface)unmanagedItem).realmSet$primaryKey(((CommentItemRealmProxyInterface)commentitem).realmGet$primaryKey());
        ((CommentItemRealmProxyInterface)unmanagedItem).realmSet$postId(((CommentItemRealmProxyInterface)commentitem).realmGet$postId());
        ((CommentItemRealmProxyInterface)unmanagedItem).realmSet$comment(CommentRealmProxy.createDetachedCopy(((CommentItemRealmProxyInterface)commentitem).realmGet$comment(), currentDepth+1, maxDepth, map));
        ((CommentItemRealmProxyInterface)unmanagedItem).realmSet$author(CommentAuthorRealmProxy.createDetachedCopy(((CommentItemRealmProxyInterface)commentitem).realmGet$author(), currentDepth+1, maxDepth, map));
        return unmanagedItem;
    }

    /**
     * Overwrites postId and both links of an existing managed object from source and returns that
     * object. The primary key is left alone because it is what matched the row. Nested objects go
     * through copyOrUpdate with true, so they also update rows with matching keys.
     */
    static CommentItem update(Realm realm, CommentItem commentitem, CommentItem source, Map<RealmModel, RealmObjectProxy> map)
    {
        ((CommentItemRealmProxyInterface)commentitem).realmSet$postId(((CommentItemRealmProxyInterface)source).realmGet$postId());
        Comment comment = ((CommentItemRealmProxyInterface)source).realmGet$comment();
        if (comment != null)
        {
            Comment cachedComment = (Comment)map.get(comment);
            if (cachedComment != null)
            {
                ((CommentItemRealmProxyInterface)commentitem).realmSet$comment(cachedComment);
            } else
            {
                ((CommentItemRealmProxyInterface)commentitem).realmSet$comment(CommentRealmProxy.copyOrUpdate(realm, comment, true, map));
            }
        } else
        {
            ((CommentItemRealmProxyInterface)commentitem).realmSet$comment(null);
        }
        CommentAuthor commentauthor = ((CommentItemRealmProxyInterface)source).realmGet$author();
        if (commentauthor != null)
        {
            CommentAuthor cachedAuthor = (CommentAuthor)map.get(commentauthor);
            if (cachedAuthor != null)
            {
                ((CommentItemRealmProxyInterface)commentitem).realmSet$author(cachedAuthor);
            } else
            {
                ((CommentItemRealmProxyInterface)commentitem).realmSet$author(CommentAuthorRealmProxy.copyOrUpdate(realm, commentauthor, true, map));
            }
        } else
        {
            ((CommentItemRealmProxyInterface)commentitem).realmSet$author(null);
        }
        return commentitem;
    }

    @Override
    public String realmGet$primaryKey()
    {
        if (proxyState == null)
        {
            injectObjectContext();
        }
        // Each getter validates the realm before reading; the null check above injects the context
        // if the getter runs before the constructor body has done so.
        proxyState.getSharedRealm().checkIfValid();
        return proxyState.getTableView().getString(columnInfo.primaryKeyIndex);
    }

    @Override
    public void realmSet$primaryKey(String value)
    {
        if (proxyState == null)
        {
            injectObjectContext();
        }
        // While the tracker is active, the call is ignored, since copy set the key when it created
        // the row; at any other time the realm is validated and changing the key throws
        // RealmException.
        if (proxyState.isActive())
        {
            return;
        } else
        {
            proxyState.getSharedRealm().checkIfValid();
            throw new RealmException("Primary key field 'primaryKey' cannot be changed after object was created.");
        }
    }

    @Override
    public String realmGet$postId()
    {
        if (proxyState == null)
        {
            injectObjectContext();
        }
        proxyState.getSharedRealm().checkIfValid();
        return proxyState.getTableView().getString(columnInfo.postIdIndex);
    }

    @Override
    public void realmSet$postId(String value)
    {
        if (proxyState == null)
        {
            injectObjectContext();
        }
        // While the tracker is active, the value is written only when the deferred flag is set,
        // through the table with a final argument of true; otherwise the value is dropped. Outside
        // that state the realm is validated and the row is written directly.
        if (proxyState.isActive()) {
            
            if (!proxyState.isDeferred())
            {
                return;
            }
            
            Row row = proxyState.getTableView();
            if (value == null)
            {
                row.getTable().setNull(columnInfo.postIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.postIdIndex, row.getIndex(), value, true);
            return;
        }
        
        proxyState.getSharedRealm().checkIfValid();
        if (value == null)
        {
            proxyState.getTableView().setNull(columnInfo.postIdIndex);
            return;
        }
        proxyState.getTableView().setString(columnInfo.postIdIndex, value);
    }

    @Override
    public CommentAuthor realmGet$author()
    {
        if (proxyState == null)
        {
            injectObjectContext();
        }
        
        proxyState.getSharedRealm().checkIfValid();
        // A null link yields null; otherwise the linked row index is wrapped as a managed
        // CommentAuthor from this proxy's realm.
        if (proxyState.getTableView().isNullLink(columnInfo.authorIndex))
        {
            return null;
        } else
        {
            return proxyState.getSharedRealm().get(CommentAuthor.class, proxyState.getTableView().getLink(columnInfo.authorIndex), false, Collections.emptyList());
        }
    }

    @Override
    public void realmSet$author(CommentAuthor commentauthor)
    {
        if (proxyState == null)
        {
            injectObjectContext();
        }
        // While the tracker is active, the write happens only if deferred is set and "author" is
        // not among the excluded field names; in any other case the call returns without writing.
        if (proxyState.isActive())
        {
            if (!proxyState.isDeferred())
            {
                return;
            }
            if (proxyState.getFieldNames().contains("author"))
            {
                return;
            }
            
            // An unmanaged value is first copied into the realm with copyToRealm, so the link
            // always points at a managed row.
            if (commentauthor != null && !RealmObject.isManaged(commentauthor))
            {
                commentauthor = ((Realm)proxyState.getSharedRealm()).copyToRealm(commentauthor);
            }
            Row row = proxyState.getTableView();
            if (commentauthor == null)
            {
                row.nullifyLink(columnInfo.authorIndex);
                return;
            }
            if (!RealmObject.isValid(commentauthor))
            {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            
            // The shared realms are compared by reference, so only an object from this very Realm
            // instance can be linked.
            if (((RealmObjectProxy)commentauthor).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm())
            {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            row.getTable().setLink(columnInfo.authorIndex, row.getIndex(), ((RealmObjectProxy)commentauthor).realmGet$proxyState().getTableView().getIndex(), true);
            return;
        }
        
        proxyState.getSharedRealm().checkIfValid();
        if (commentauthor == null)
        {
            proxyState.getTableView().nullifyLink(columnInfo.authorIndex);
            return;
        }
        // Outside the active state no copy is made: the value must already be managed and still
        // valid.
        if (!RealmObject.isManaged(commentauthor) || !RealmObject.isValid(commentauthor))
        {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy)commentauthor).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm())
        {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        } else
        {
            proxyState.getTableView().setLink(columnInfo.authorIndex, ((RealmObjectProxy)commentauthor).realmGet$proxyState().getTableView().getIndex());
            return;
        }
    }

    @Override
    public Comment realmGet$comment()
    {
        if (proxyState == null)
        {
            injectObjectContext();
        }
        proxyState.getSharedRealm().checkIfValid();
        
        // A null link yields null; otherwise the linked row is returned as a managed Comment from
        // the same realm.
        if (proxyState.getTableView().isNullLink(columnInfo.commentIndex))
        {
            return null;
        } else
        {
            return proxyState.getSharedRealm().get(Comment.class, proxyState.getTableView().getLink(columnInfo.commentIndex), false, Collections.emptyList());
        }
    }

    @Override
    public void realmSet$comment(Comment comment)
    {
        if (proxyState == null)
        {
            injectObjectContext();
        }
        // Follows the same rules as realmSet$author: while the tracker is active, the link is
        // written only when deferred is set and "comment" is not excluded, and otherwise the call
        // does nothing.
        if (proxyState.isActive())
        {
            if (proxyState.isDeferred())
            {
                if (!proxyState.getFieldNames().contains("comment"))
                {
                    if (comment != null && !RealmObject.isManaged(comment))
                    {
                        comment = ((Realm)proxyState.getSharedRealm()).copyToRealm(comment);
                    }
                    Row row = proxyState.getTableView();
                    if (comment == null)
                    {
                        row.nullifyLink(columnInfo.commentIndex);
                        return;
                    }
                    if (!RealmObject.isValid(comment))
                    {
                        throw new IllegalArgumentException("'value' is not a valid managed object.");
                    }
                    if (((RealmObjectProxy)comment).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm())
                    {
                        throw new IllegalArgumentException("'value' belongs to a different Realm.");
                    } else
                    {
                        row.getTable().setLink(columnInfo.commentIndex, row.getIndex(), ((RealmObjectProxy)comment).realmGet$proxyState().getTableView().getIndex(), true);
                        return;
                    }
                }
            }
            
        } else
        {
            proxyState.getSharedRealm().checkIfValid();
            
            if (comment == null)
            {
                proxyState.getTableView().nullifyLink(columnInfo.commentIndex);
                return;
            }
            if (!RealmObject.isManaged(comment) || !RealmObject.isValid(comment))
            {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy)comment).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm())
            {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            } else
            {
                proxyState.getTableView().setLink(columnInfo.commentIndex, ((RealmObjectProxy)comment).realmGet$proxyState().getTableView().getIndex());
                return;
            }
        }
    }

    @Override
    public String toString()
    {
        // An invalid object yields fixed text before any field is read, since every getter would
        // call checkIfValid on the realm.
        if (!RealmObject.isValid(this))
        {
            return "Invalid object";
        }
        StringBuilder stringbuilder = new StringBuilder("CommentItem = [");
        stringbuilder.append("{primaryKey:");
        CommentAuthor commentauthor;
        if (realmGet$primaryKey() != null)
        {
            stringbuilder.append(realmGet$primaryKey());
        } else
        {
            stringbuilder.append("null");
        }
        stringbuilder.append("}");
        stringbuilder.append(",");
        stringbuilder.append("{postId:");
        if (realmGet$postId() != null)
        {
            stringbuilder.append(realmGet$postId());
        } else
        {
            stringbuilder.append("null");
        }
        
        stringbuilder.append("}");
        stringbuilder.append(",");
        stringbuilder.append("{comment:");
        // Linked objects appear only as their class name, so the string never walks into Comment
        // or CommentAuthor and cannot loop over link cycles.
        if (realmGet$comment() != null)
        {
            stringbuilder.append("Comment");
        } else
        {
            stringbuilder.append("null");
        }
        stringbuilder.append("}");
        stringbuilder.append(",");
        stringbuilder.append("{author:");
        commentauthor = realmGet$author();
        if (commentauthor != null)
        {
            stringbuilder.append("CommentAuthor");
        } else
        {
            stringbuilder.append("null");
        }
        stringbuilder.append("}");
        stringbuilder.append("]");
        return stringbuilder.toString();
    }

    @Override
    public QueryResultTracker realmGet$proxyState()
    {
        // copy, insert and equals read the realm and row index of other proxies through this
        // tracker.
        return proxyState;
    }

    @Override
    public int hashCode()
    {
        String path = proxyState.getSharedRealm().getPath();
        String tableName = proxyState.getTableView().getTable().getName();
        
        long rowIndex = proxyState.getTableView().getIndex();
        int pathHash = 0;
        if (path != null)
        {
            pathHash = path.hashCode();
        }
        // Combines realm path, table name and row index with the factor 31, starting from 527.
        // With a null path, a null table name and row 5 this gives 31 * (31 * 527) + 5 = 506452;
        // the row index is folded into an int by xoring its high half, so row 4294967296
        // contributes 1.
        return 31 * (31 * (pathHash + 527) + (tableName != null ? tableName.hashCode() : 0)) + (int)(rowIndex ^ rowIndex >>> 32);
    }

    /**
     * Two proxies are equal when they share realm path, table name and row index, the same inputs
     * hashCode uses; an object of any other class, including an unmanaged CommentItem, is never
     * equal.
     */
    @Override
    public boolean equals(Object obj) { 
        boolean result;
        if (this == obj)
        {
            result = true;
        } else
        if (obj == null || getClass() != obj.getClass())
        {
            result = false;
        } else
        {
            CommentItemRealmProxy other = (CommentItemRealmProxy)obj;
            String path = proxyState.getSharedRealm().getPath();
            String otherPath = other.proxyState.getSharedRealm().getPath();
            if (path != null ? !path.equals(otherPath) : otherPath != null)
            {
                result = false;
            } else
            {
                String tableName = proxyState.getTableView().getTable().getName();
                String otherTableName = other.proxyState.getTableView().getTable().getName();
                if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null)
                {
                    result = false;
                } else
                if (proxyState.getTableView().getIndex() != other.proxyState.getTableView().getIndex())
                {
                    result = false;
                } else
                {
                    result = true;
                }
            }
        }
        return result; 
    }

    /**
     * The four persisted field names in the order their columns are added, wrapped as an
     * unmodifiable list.
     */
    private static final List<String> FIELD_NAMES;
    /**
     * Column indices that every accessor reads through, taken from the thread context in
     * injectObjectContext.
     */
    private CommentItemColumnInfo columnInfo;
    
    /**
     * Tracker holding the realm, row, excluded fields and deferred flag; it is null until
     * injectObjectContext runs, which is why each accessor checks it first.
     */
    private QueryResultTracker<CommentItem> proxyState;

    static 
    {
        List<String> arraylist = new ArrayList<>();
        arraylist.add("primaryKey");
        arraylist.add("postId");
        arraylist.add("comment");
        arraylist.add("author");
        FIELD_NAMES = Collections.unmodifiableList(arraylist);
    }
}
