/*
 * Backs a Location with a row of the "class_Location" table: the latitude and longitude accessors
 * read and write float columns through proxyState, whose realm, row and flags init() takes from
 * BaseRealm.objectContext on first use. Static helpers create or check the schema and table, and
 * validateTable yields a ColumnInfo, the holder of both column indices that the accessors and
 * insert paths read. copyOrUpdate, copy, insert, insertRow and insertAll move Location values into
 * rows, with an identity map passed in by the caller; createDetachedCopy goes the other way, into
 * plain Location objects. Equality and hashing depend only on realm path, table name and row
 * index.
 */
package io.realm;

import com.torvevan.locations.model.realm.Location;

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

import unnamed.CoordinatesRealm;
import unnamed.QueryResultTracker;
import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;
import io.realm.Realm;
import io.realm.internal.Row;

public class LocationRealmProxy
  extends Location
  implements RealmObjectProxy, CoordinatesRealm
{
  /**
   * Binds this object to its realm, row and write flags; it stays null until init() runs, which is
   * why each accessor tests for null first.
   */
  private QueryResultTracker<com.torvevan.locations.model.realm.Location> proxyState
    ;

  /**
   * Field names in declared order, latitude then longitude, wrapped unmodifiable so no caller can
   * change the shared static list.
   */
  private static final List<String> FIELD_NAMES;
  static{
    List<String> fieldNames=new ArrayList<String>();
    fieldNames.add("latitude");
    fieldNames.add("longitude");
    FIELD_NAMES=Collections.unmodifiableList(fieldNames);
  }

  /**
   * Runs init() at once, so proxyState is set before release() is called; a BaseRealm object
   * context must already be present, or contextData is null and init() fails with a
   * NullPointerException.
   */
  LocationRealmProxy(){
    if(proxyState==null){
      init();
    }
    proxyState.release();
  }

  // Binds this proxy to the column info and row of the current object context.
  private void init(){
    final BaseRealm.RealmObjectContext contextData=BaseRealm.objectContext.get();
    // The cast requires the context to hold a LocationRealmProxy.ColumnInfo; every accessor later
    // reads latitudeIndex or longitudeIndex from this field.
    columnInfo=(ColumnInfo)contextData.getColumnInfo();
    proxyState = new QueryResultTracker<com.torvevan.locations.model.realm.Location>(com.torvevan.locations.model.realm.Location.class,this);
    proxyState.setSharedRealm(contextData.getRealm());
    proxyState.setTableView(contextData.getRow());
    proxyState.setFieldNames(contextData.getExcludeFields());
    proxyState.setDeferred(contextData.getAcceptDefaultValue());
  }

  /**
   * Set only by init(), so it is null exactly while proxyState is null.
   */
  private ColumnInfo columnInfo;



  
  /**
   * Runs init() if needed, then checkIfValid() on the shared realm before the row is touched, and
   * reads the float at columnInfo.latitudeIndex.
   */
  @Override
  public float realmGet$latitude(){
    if(proxyState==null){
      init();
    }
    proxyState.getSharedRealm().checkIfValid();
    return (float)proxyState.getTableView().getFloat(columnInfo.latitudeIndex);
  }

  
  /**
   * When the tracker is active and deferred, the value goes straight to the table by row index
   * with the final true argument and the method returns; when inactive, the realm is checked and
   * the value is set through the row itself.
   */
  @Override
  public void realmSet$latitude(float value){
    if(proxyState==null){
      init();
    }
    if(proxyState.isActive()){
      if(proxyState.isDeferred()){
        final Row row=proxyState.getTableView();
        row.getTable().setFloat(columnInfo.latitudeIndex, row.getIndex(), value, true);
        return;
      }
    }else{
      proxyState.getSharedRealm().checkIfValid();
      proxyState.getTableView().setFloat(columnInfo.latitudeIndex, (float)value);
    }
  }

  
  /**
   * Same lazy init and validity check as realmGet$latitude, reading the longitude column instead.
   */
  @Override
  public float realmGet$longitude(){
    if(proxyState==null){
      init();
    }
    proxyState.getSharedRealm().checkIfValid();
    return (float)proxyState.getTableView().getFloat(columnInfo.longitudeIndex);
  }

  
  /**
   * Mirrors realmSet$latitude; both branches write to columnInfo.longitudeIndex.
   */
  @Override
  public void realmSet$longitude(float value){
    if(proxyState==null){
      init();
    }
    if(proxyState.isActive()){
      if(proxyState.isDeferred()){
        final Row row=proxyState.getTableView();
        row.getTable().setFloat(columnInfo.longitudeIndex, row.getIndex(), value, true);
        return;
      }
    }else{
      proxyState.getSharedRealm().checkIfValid();
      proxyState.getTableView().setFloat(columnInfo.longitudeIndex, (float)value);
    }
  }


  /**
   * Returns an existing "Location" schema untouched, without checking its properties; otherwise
   * creates it with two FLOAT properties in the order latitude, longitude.
   */
  public static RealmObjectSchema getOrCreateSchema(RealmSchema realmSchema){
    RealmObjectSchema realmObjectSchema;
    if(!realmSchema.contains("Location")){
      realmObjectSchema=realmSchema.create("Location");
      realmObjectSchema.add(new Property("latitude",RealmFieldType.FLOAT,false,false,true));
      realmObjectSchema.add(new Property("longitude",RealmFieldType.FLOAT,false,false,true));
    }else{
      realmObjectSchema=realmSchema.get("Location");
    }
    return realmObjectSchema;
  }

  /**
   * getTable is called on both paths; columns and the primary key setting are applied only when
   * hasTable reported the table missing, so an existing table is returned as found.
   */
  public static Table getOrCreateTable(SharedRealm sharedRealm){
    Table table;
    if(!sharedRealm.hasTable("class_Location")){
      table=sharedRealm.getTable("class_Location");
      table.addColumn(RealmFieldType.FLOAT,"latitude",false);
      table.addColumn(RealmFieldType.FLOAT,"longitude",false);
      table.setPrimaryKey("");
    }else{
      table=sharedRealm.getTable("class_Location");
    }
    return table;
  }

  /**
   * Throws RealmMigrationNeededException at the first mismatch between the stored table and the
   * two-field Location layout, and otherwise returns a ColumnInfo with both column indices
   * resolved.
   */
  public static LocationRealmProxy.ColumnInfo validateTable(SharedRealm sharedRealm,boolean allowExtraColumns){
    if(!sharedRealm.hasTable("class_Location")){
      throw new RealmMigrationNeededException(sharedRealm.getPath(),"The 'Location' class is missing from the schema for this Realm.");
    }
    Table table=sharedRealm.getTable("class_Location");
    final long columnCount=table.getColumnCount();
    // Only a count other than 2 is examined here. Example: 1 column always throws; 3 columns
    // throws unless allowExtraColumns is true, in which case it is only logged at debug level and
    // validation goes on.
    if(columnCount!=2){
      if(columnCount<2){
        throw new RealmMigrationNeededException(sharedRealm.getPath(),"Field count is less than expected - expected 2 but was "+columnCount);
      }
      if(allowExtraColumns){
        RealmLog.debug("Field count is more than expected - expected 2 but was %1$d",columnCount);
      }else{
        throw new RealmMigrationNeededException(sharedRealm.getPath(),"Field count is more than expected - expected 2 but was "+columnCount);
      }
    }
    // Maps each column name to its type so the checks below can look fields up by name regardless
    // of column position.
    Map<String,RealmFieldType> columnTypes=new HashMap<String,RealmFieldType>();
    for(long i=0;i<columnCount;i+=1){
      columnTypes.put(table.getColumnName(i),table.getColumnType(i));
    }

    // Built before the per-field checks, so its indices are the ones the isColumnNullable calls
    // below use.
    final LocationRealmProxy.ColumnInfo columnInfo=new LocationRealmProxy.ColumnInfo(sharedRealm.getPath(),table);
    // Location declares no primary key, so any key on the stored table counts as a mismatch.
    if(table.hasPrimaryKey()){
      throw new RealmMigrationNeededException(sharedRealm.getPath(),"Primary Key defined for field "+table.getColumnName(table.getPrimaryKey())+" was removed.");
    }
    // Each field is checked for presence, then FLOAT type, then non-nullability, in that order;
    // latitude is fully checked before longitude.
    if(!columnTypes.containsKey("latitude")){
      throw new RealmMigrationNeededException(sharedRealm.getPath(),"Missing field 'latitude' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if(columnTypes.get("latitude")!=RealmFieldType.FLOAT){
      throw new RealmMigrationNeededException(sharedRealm.getPath(),"Invalid type 'float' for field 'latitude' in existing Realm file.");
    }
    if(table.isColumnNullable(columnInfo.latitudeIndex)){
      throw new RealmMigrationNeededException(sharedRealm.getPath(),"Field 'latitude' does support null values in the existing Realm file. Use corresponding boxed type for field 'latitude' or migrate using RealmObjectSchema.setNullable().");
    }
    if(!columnTypes.containsKey("longitude")){
      throw new RealmMigrationNeededException(sharedRealm.getPath(),"Missing field 'longitude' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if(columnTypes.get("longitude")!=RealmFieldType.FLOAT){
      throw new RealmMigrationNeededException(sharedRealm.getPath(),"Invalid type 'float' for field 'longitude' in existing Realm file.");
    }
    if(table.isColumnNullable(columnInfo.longitudeIndex)){
      throw new RealmMigrationNeededException(sharedRealm.getPath(),"Field 'longitude' does support null values in the existing Realm file. Use corresponding boxed type for field 'longitude' or migrate using RealmObjectSchema.setNullable().");
    }
    return columnInfo;
  }

  public static String getTableName(){
    return "class_Location";
  }

  /**
   * The thread check runs first, so a proxy from another thread throws IllegalArgumentException
   * even when its path matches. An object already managed by a realm at the same path is returned
   * as is; otherwise a cached copy is reused before copy() is called.
   */
  public static com.torvevan.locations.model.realm.Location copyOrUpdate(Realm realm, com.torvevan.locations.model.realm.Location object, boolean update, Map<RealmModel,RealmObjectProxy> cache){
    if(object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().threadId!=realm.threadId){
      throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
    }
    if(object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())){
      return object;
    }else{
      final BaseRealm.RealmObjectContext context=BaseRealm.objectContext.get();
      RealmObjectProxy result=cache.get(object);
      if(result!=null){
        return (com.torvevan.locations.model.realm.Location)result;
      }else{
        return copy(realm, object, update, cache);
      }
    }
  }

  /**
   * Caches the new managed object before setting its fields, so each source object maps to one
   * target for the rest of the operation. Both objects are read and written through
   * CoordinatesRealm casts.
   */
  public static com.torvevan.locations.model.realm.Location copy(Realm realm, com.torvevan.locations.model.realm.Location newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache){
    RealmObjectProxy realmObject = cache.get(newObject);
    if (realmObject != null) {
      return (com.torvevan.locations.model.realm.Location)realmObject;
    } else {
      // The managed row created here starts with whatever values the realm gives it; both fields
      // are then overwritten from newObject.
      realmObject = (RealmObjectProxy)realm.createObjectInternal(com.torvevan.locations.model.realm.Location.class, false, Collections.emptyList());
      cache.put(newObject, (RealmObjectProxy)realmObject);
      ((CoordinatesRealm)realmObject).realmSet$latitude(((CoordinatesRealm)newObject).realmGet$latitude());
      ((CoordinatesRealm)realmObject).realmSet$longitude(((CoordinatesRealm)newObject).realmGet$longitude());
    }
    return (com.torvevan.locations.model.realm.Location)realmObject;
  }

  /**
   * The cache is written but not read here; an object already managed in a realm at the same path
   * returns its existing row index and nothing is written.
   */
  public static long insert(Realm realm, com.torvevan.locations.model.realm.Location object, Map<RealmModel,Long> cache){
    if(object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())){
      return ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex();
    }
    long nativeRealmPtr=realm.getTable(com.torvevan.locations.model.realm.Location.class).getNativeTablePointer();
    final LocationRealmProxy.ColumnInfo columnInfo=(ColumnInfo)realm.schema.getColumnInfo(com.torvevan.locations.model.realm.Location.class);
    // Adds one empty row and records its index in the cache before filling the two float columns
    // with the final false argument; that index is the return value.
    long rowIndex=Table.nativeAddEmptyRow(nativeRealmPtr,1);
    cache.put(object,rowIndex);
    Table.nativeSetFloat(nativeRealmPtr, columnInfo.latitudeIndex, rowIndex, ((CoordinatesRealm)object).realmGet$latitude(), false);
    Table.nativeSetFloat(nativeRealmPtr, columnInfo.longitudeIndex, rowIndex, ((CoordinatesRealm)object).realmGet$longitude(), false);
    return rowIndex;
  }

  /**
   * Same steps as insert: an object managed at the same path yields its existing row index,
   * anything else gets one new filled row.
   */
  public static long insertRow(Realm realm, com.torvevan.locations.model.realm.Location object, Map<RealmModel,Long> cache){
    if(object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())){
      return ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex();
    }
    long nativeRealmPtr=realm.getTable(com.torvevan.locations.model.realm.Location.class).getNativeTablePointer();
    final LocationRealmProxy.ColumnInfo columnInfo=(ColumnInfo)realm.schema.getColumnInfo(com.torvevan.locations.model.realm.Location.class);
    long rowIndex=Table.nativeAddEmptyRow(nativeRealmPtr,1);
    cache.put(object,rowIndex);
    Table.nativeSetFloat(nativeRealmPtr, columnInfo.latitudeIndex, rowIndex, ((CoordinatesRealm)object).realmGet$latitude(), false);
    Table.nativeSetFloat(nativeRealmPtr, columnInfo.longitudeIndex, rowIndex, ((CoordinatesRealm)object).realmGet$longitude(), false);
    return rowIndex;
  }

  /**
   * The table pointer and column info are fetched once for the whole iteration. Objects already in
   * the cache are skipped, so duplicates in the iterator get one row; each element is cast to
   * Location, so any other model type throws ClassCastException.
   */
  public static void insertAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache){
    long nativeRealmPtr=realm.getTable(com.torvevan.locations.model.realm.Location.class).getNativeTablePointer();
    final LocationRealmProxy.ColumnInfo columnInfo=(ColumnInfo)realm.schema.getColumnInfo(com.torvevan.locations.model.realm.Location.class);
    com.torvevan.locations.model.realm.Location object=null;
    while(objects.hasNext()) {
      object=(com.torvevan.locations.model.realm.Location)objects.next();
      if(!cache.containsKey(object)){
        // A managed object at the same path is recorded with its existing row index and no row is
        // added.
        if(object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())){
          cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex());
          continue;
        }
        long rowIndex=Table.nativeAddEmptyRow(nativeRealmPtr,1);
        cache.put(object,rowIndex);
        Table.nativeSetFloat(nativeRealmPtr, columnInfo.latitudeIndex, rowIndex, ((CoordinatesRealm)object).realmGet$latitude(), false);
        Table.nativeSetFloat(nativeRealmPtr, columnInfo.longitudeIndex, rowIndex, ((CoordinatesRealm)object).realmGet$longitude(), false);
      }
    }
  }

  /**
   * Returns null past maxDepth or for null input. The cache keeps the shallowest depth at which
   * each managed object was copied: a hit at that depth or deeper reuses the copy, while a
   * shallower hit reuses the same object, lowers minDepth and copies the fields again. Example:
   * first seen at depth 3, then at depth 1, minDepth becomes 1 and latitude and longitude are
   * rewritten.
   */
  public static com.torvevan.locations.model.realm.Location createDetachedCopy(com.torvevan.locations.model.realm.Location realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache){
    if(currentDepth>maxDepth || realmObject == null){
      return null;
    }
    CacheData<RealmModel> cachedObject=cache.get(realmObject);
    com.torvevan.locations.model.realm.Location unmanagedObject;
    if(cachedObject != null) {
      if (currentDepth >= cachedObject.minDepth) {
          return (com.torvevan.locations.model.realm.Location) cachedObject.object;
      }else{
        unmanagedObject = (com.torvevan.locations.model.realm.Location) cachedObject.object;
        cachedObject.minDepth = currentDepth;
      }
    } else {
      // A new unmanaged Location is cached with the current depth before its fields are set.
      unmanagedObject=new com.torvevan.locations.model.realm.Location();
      cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
    }
    ((CoordinatesRealm)unmanagedObject).realmSet$latitude(((CoordinatesRealm)realmObject).realmGet$latitude());
    ((CoordinatesRealm)unmanagedObject).realmSet$longitude(((CoordinatesRealm)realmObject).realmGet$longitude());
    return unmanagedObject;
  }

  /**
   * Returns the tracker as it stands, without running init().
   */
  @Override
  public QueryResultTracker realmGet$proxyState(){
    return proxyState;
  }

  /**
   * Hashes the row identity, not field values: realm path, table name and row index combined with
   * the 17/31 scheme, nulls counting as 0. The long index is folded by XOR of its halves, so row 5
   * contributes 5. It reads proxyState without init(), relying on the constructor having set it.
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
   * Equal only to another LocationRealmProxy with the same realm path, table name and row index,
   * null paths or names matching only each other; this agrees with hashCode, so two proxies for
   * one row are equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    LocationRealmProxy aLocation = (LocationRealmProxy)o;

    String path = proxyState.getSharedRealm().getPath();
    String otherPath = aLocation.proxyState.getSharedRealm().getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.getTableView().getTable().getName();
    String otherTableName = aLocation.proxyState.getTableView().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.getTableView().getIndex() != aLocation.proxyState.getTableView().getIndex()) return false;

    return true;
  }

  /**
   * Holds the latitude and longitude column indices of one Location table, alongside the
   * name-to-index map kept by the base class.
   */
  static final class ColumnInfo
        extends io.realm.internal.ColumnInfo
        implements Cloneable
    {


        public long latitudeIndex;
        public long longitudeIndex;

        @Override
        public io.realm.internal.ColumnInfo copy(){
          return (ColumnInfo)getColumnInfo();
        }

        /**
         * Declares CloneNotSupportedException but does the same as copy(): returns
         * getColumnInfo().
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return (ColumnInfo)getColumnInfo();
        }

        /**
         * Resolves each index with getValidColumnIndex for class "Location" and records it under
         * its field name; the map is sized for its two entries.
         */
        ColumnInfo(String path, Table table) {

            final Map<String, Long> indicesMap = new HashMap<String, Long>(2);
            this.latitudeIndex = getValidColumnIndex(path,table,"Location","latitude");
            indicesMap.put("latitude",this.latitudeIndex);

            this.longitudeIndex = getValidColumnIndex(path,table,"Location","longitude");
            indicesMap.put("longitude",this.longitudeIndex);


            setIndicesMap(indicesMap);
        }

        @Override
        public final void copyColumnInfoFrom(io.realm.internal.ColumnInfo src){
            // src must be a Location ColumnInfo; any other ColumnInfo fails this cast.
            final LocationRealmProxy.ColumnInfo src_ColumnInfo =(LocationRealmProxy.ColumnInfo)src;

            // Both indices come from src before its map is installed, so the fields and the map
            // describe the same layout.
            this.latitudeIndex = src_ColumnInfo.latitudeIndex;
            this.longitudeIndex = src_ColumnInfo.longitudeIndex;

            setIndicesMap(src_ColumnInfo.getIndicesMap());
        }

        /**
         * Casts the base class copy() back to this type; copy() and clone() both go through here.
         */
        public final LocationRealmProxy.ColumnInfo getColumnInfo(){
            return (LocationRealmProxy.ColumnInfo)super.copy();
        }
    }

}
