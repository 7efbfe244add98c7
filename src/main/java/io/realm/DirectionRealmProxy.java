/*
 * Maps the Direction model onto a Realm table of seven nullable string columns and binds each
 * proxy instance to one row of it. The row, the Realm and the column indices come from
 * BaseRealm.objectContext into a QueryResultTracker and a DirectionColumnInfo, and the accessors
 * then read and write that row by index. The static methods set up and check the schema, returning
 * indices from validateTable. They also move unmanaged objects into a Realm (copy, insert,
 * insertOrUpdate, insertList) and build unmanaged copies back out (createDetachedCopy).
 */
package io.realm;

import com.torvevan.locations.model.realm.Direction;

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
import unnamed.DirectionRealmProxyInterface;
import unnamed.QueryResultTracker;
import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

/**
 * Overrides every realmGet/realmSet accessor of Direction so reads and writes go to the bound row
 * through columnInfo indices, not to Java fields.
 */
public class DirectionRealmProxy extends Direction
  implements RealmObjectProxy, DirectionRealmProxyInterface {

  /**
   * Stores the table column position of each of the seven fields, plus a name-to-index map handed
   * to setIndicesMap. Proxies get their instance from the object context and use it for every row
   * access.
   */
  static final class DirectionColumnInfo extends ColumnInfo implements Cloneable {
    /**
     * Each index holds only for the table it was resolved from in the constructor or copied from
     * with copyColumnInfoFrom.
     */
    public long cityIndex;
    public long ccIndex;
    public long countryIndex;
    public long stateIndex;
    public long crossStreetIndex;
    public long addressIndex;
    public long postalCodeIndex;

    @Override
    public ColumnInfo copyColumnInfo() {
      // Delegates to getColumnInfo, which takes the base class's copy and casts it, so callers get
      // a DirectionColumnInfo back.
      return getColumnInfo();
    }

    @Override
    public final void copyColumnInfoFrom(ColumnInfo src) {
      // Only another DirectionColumnInfo is accepted; any other ColumnInfo throws
      // ClassCastException before anything is copied.
      DirectionColumnInfo otherInfo = (DirectionColumnInfo) src;
      // All seven indices are copied before the map, so afterwards this object resolves every
      // field, by index or by name, the same way src does.
      this.cityIndex = otherInfo.cityIndex;
      this.ccIndex = otherInfo.ccIndex;
      this.countryIndex = otherInfo.countryIndex;
      this.stateIndex = otherInfo.stateIndex;
      this.crossStreetIndex = otherInfo.crossStreetIndex;
      this.addressIndex = otherInfo.addressIndex;
      this.postalCodeIndex = otherInfo.postalCodeIndex;

      // Replacing the map as well keeps lookups by field name in step with the index fields just
      // copied.
      setIndicesMap(otherInfo.getIndicesMap());
    }

    /**
     * Calls ColumnInfo's own copyColumnInfo, not the override above, so the two methods do not
     * call each other in a loop. The cast throws ClassCastException if the base copy is not a
     * DirectionColumnInfo.
     */
    public final DirectionColumnInfo getColumnInfo() {
      return (DirectionColumnInfo) super.copyColumnInfo();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
            // Gives the same typed copy as copyColumnInfo, so clone and copyColumnInfo return the
            // same kind of result.
            return getColumnInfo();
      }

    /**
     * Resolves each field's column by name in table and stores it twice, in the index field and in
     * a map sized for the seven entries. realmPath and the class name "Direction" are passed to
     * getValidColumnIndex with every field name.
     */
    DirectionColumnInfo(String realmPath, Table table) {
      Map<String, Long> indicesMap = new HashMap<String, Long>(7);
      this.cityIndex = getValidColumnIndex(realmPath, table, "Direction", "city");
      indicesMap.put("city", this.cityIndex);
      this.ccIndex = getValidColumnIndex(realmPath, table, "Direction", "cc");
      indicesMap.put("cc", this.ccIndex);
      this.countryIndex = getValidColumnIndex(realmPath, table, "Direction", "country");
      indicesMap.put("country", this.countryIndex);
      this.stateIndex = getValidColumnIndex(realmPath, table, "Direction", "state");
      indicesMap.put("state", this.stateIndex);
      this.crossStreetIndex = getValidColumnIndex(realmPath, table, "Direction", "crossStreet");
      indicesMap.put("crossStreet", this.crossStreetIndex);
      this.addressIndex = getValidColumnIndex(realmPath, table, "Direction", "address");
      indicesMap.put("address", this.addressIndex);
      this.postalCodeIndex = getValidColumnIndex(realmPath, table, "Direction", "postalCode");
      indicesMap.put("postalCode", this.postalCodeIndex);

      // A lookup that throws ends construction before this line, so a map is installed only when
      // all seven indices were resolved.
      setIndicesMap(indicesMap);
    }
  }

  /**
   * Set only by injectObjectContext; every accessor reads its indices from here.
   */
  private DirectionColumnInfo columnInfo;
  /**
   * Holds the shared Realm, the bound row, the deferred flag and the excluded field names for this
   * object. Accessors check it for null first and fill it on first use.
   */
  private QueryResultTracker<com.torvevan.locations.model.realm.Direction> proxyState;
  private static final List<String> FIELD_NAMES;
  static {
    // Listed in the order createTable adds the columns. Wrapped unmodifiable so no caller can
    // change the shared list.
    List<String> fieldNames = new ArrayList<String>();

    fieldNames.add("city");
    fieldNames.add("cc");
    fieldNames.add("country");
    fieldNames.add("state");
    fieldNames.add("crossStreet");
    fieldNames.add("address");
    fieldNames.add("postalCode");

    FIELD_NAMES = Collections.unmodifiableList(fieldNames);
  }

  /**
   * The null check matters because Java runs the Direction constructor first, and an accessor
   * called from there would already have injected the context. After injection, release is called
   * on the tracker.
   */
  DirectionRealmProxy() {
    if (proxyState == null) {
      injectObjectContext();
    }
    proxyState.release();
  }

  // Takes the column info and realm state prepared for this object on the current thread.
  private void injectObjectContext() {
    // All state below comes from this one context object, so columnInfo and the tracker always
    // describe the same Realm and row.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (DirectionColumnInfo) context.getColumnInfo();
    // The tracker starts with only the model class and this proxy. The next four calls fill in the
    // Realm, row, deferred flag and excluded field names, and each accessor relies on them.
    this.proxyState = new QueryResultTracker<com.torvevan.locations.model.realm.Direction>(com.torvevan.locations.model.realm.Direction.class, this);

    proxyState.setSharedRealm(context.getRealm());
    proxyState.setTableView(context.getRow());
    // The value from getAcceptDefaultValue becomes the deferred flag. The setters test it with
    // isDeferred to pick their write path.
    proxyState.setDeferred(context.getAcceptDefaultValue());
    proxyState.setFieldNames(context.getExcludeFields());
  }

  


  @Override
  public String realmGet$city() {
    if (proxyState == null) {
      injectObjectContext();
    }
    // The validity check runs before every read, so an invalid Realm stops the call before the row
    // is touched.
    proxyState.getSharedRealm().checkIfValid();
    // Reads by the pre-resolved cityIndex, so no column is found by name during a read.
    return (java.lang.String) proxyState.getTableView().getString(columnInfo.cityIndex);
  }

          /**
           * Has three paths. If the tracker is active and deferred, the write goes through the
           * table with the row index and a true last argument. If it is active but not deferred,
           * nothing is written. If it is inactive, the Realm is checked and the row is written
           * directly. In both write paths a null value becomes setNull, never setString.
           */
          @Override
    public void realmSet$city(java.lang.String value) {
      if (proxyState == null) {
          injectObjectContext();
      }
      if (proxyState.isActive()) {
          if (proxyState.isDeferred()) {
              // In the deferred path the Row supplies only its table and index; the write itself
              // goes through Table with the extra true flag.
              final Row row = proxyState.getTableView();
              if (value == null) {
                  row.getTable().setNull(columnInfo.cityIndex, row.getIndex(), true);
              } else {
                  row.getTable().setString(columnInfo.cityIndex, row.getIndex(), value, true);
              }
          }
      } else {
          // Only the inactive path checks validity before writing.
          proxyState.getSharedRealm().checkIfValid();
          if (value == null) {
              proxyState.getTableView().setNull(columnInfo.cityIndex);
          } else {
              proxyState.getTableView().setString(columnInfo.cityIndex, value);
          }
      }
    }

  



  /**
   * Reads cc the same way realmGet$city reads city: lazy injection, validity check, then a read by
   * ccIndex.
   */
  @Override
  public String realmGet$cc() {
    if (proxyState == null) {
      injectObjectContext();
    }
    proxyState.getSharedRealm().checkIfValid();
    return (java.lang.String) proxyState.getTableView().getString(columnInfo.ccIndex);
  }

          /**
           * Uses the same three branches as realmSet$city on ccIndex; a null argument clears the
           * column with setNull.
           */
          @Override
    public void realmSet$cc(java.lang.String value) {
      if (proxyState == null) {
          injectObjectContext();
      }
      if (proxyState.isActive()) {
          if (proxyState.isDeferred()) {
              final Row row = proxyState.getTableView();
              if (value == null) {
                  row.getTable().setNull(columnInfo.ccIndex, row.getIndex(), true);
              } else {
                  row.getTable().setString(columnInfo.ccIndex, row.getIndex(), value, true);
              }
          }
      } else {
          proxyState.getSharedRealm().checkIfValid();
          if (value == null) {
              proxyState.getTableView().setNull(columnInfo.ccIndex);
          } else {
              proxyState.getTableView().setString(columnInfo.ccIndex, value);
          }
      }
    }

  



  /**
   * Reads country by countryIndex after the lazy injection and validity check.
   */
  @Override
  public String realmGet$country() {
    if (proxyState == null) {
      injectObjectContext();
    }
    proxyState.getSharedRealm().checkIfValid();
    return (java.lang.String) proxyState.getTableView().getString(columnInfo.countryIndex);
  }

          /**
           * Writes country by countryIndex on the same branches as the city setter; an active
           * tracker that is not deferred writes nothing.
           */
          @Override
    public void realmSet$country(java.lang.String value) {
      if (proxyState == null) {
          injectObjectContext();
      }
      if (proxyState.isActive()) {
          if (proxyState.isDeferred()) {
              final Row row = proxyState.getTableView();
              if (value == null) {
                  row.getTable().setNull(columnInfo.countryIndex, row.getIndex(), true);
              } else {
                  row.getTable().setString(columnInfo.countryIndex, row.getIndex(), value, true);
              }
          }
      } else {
          proxyState.getSharedRealm().checkIfValid();
          if (value == null) {
              proxyState.getTableView().setNull(columnInfo.countryIndex);
          } else {
              proxyState.getTableView().setString(columnInfo.countryIndex, value);
          }
      }
    }

  



  /**
   * Reads state by stateIndex after the same guard and validity check as the other getters.
   */
  @Override
  public String realmGet$state() {
    if (proxyState == null) {
      injectObjectContext();
    }
    proxyState.getSharedRealm().checkIfValid();
    return (java.lang.String) proxyState.getTableView().getString(columnInfo.stateIndex);
  }

          /**
           * Writes state by stateIndex; null is stored with setNull on both write paths.
           */
          @Override
    public void realmSet$state(java.lang.String value) {
      if (proxyState == null) {
          injectObjectContext();
      }
      if (proxyState.isActive()) {
          if (proxyState.isDeferred()) {
              final Row row = proxyState.getTableView();
              if (value == null) {
                  row.getTable().setNull(columnInfo.stateIndex, row.getIndex(), true);
              } else {
                  row.getTable().setString(columnInfo.stateIndex, row.getIndex(), value, true);
              }
          }
      } else {
          proxyState.getSharedRealm().checkIfValid();
          if (value == null) {
              proxyState.getTableView().setNull(columnInfo.stateIndex);
          } else {
              proxyState.getTableView().setString(columnInfo.stateIndex, value);
          }
      }
    }

  



  /**
   * Reads crossStreet by crossStreetIndex, with the validity check before the read.
   */
  @Override
  public String realmGet$crossStreet() {
    if (proxyState == null) {
      injectObjectContext();
    }
    proxyState.getSharedRealm().checkIfValid();
    return (java.lang.String) proxyState.getTableView().getString(columnInfo.crossStreetIndex);
  }

          /**
           * Writes crossStreet by crossStreetIndex, following the branches described for
           * realmSet$city.
           */
          @Override
    public void realmSet$crossStreet(java.lang.String value) {
      if (proxyState == null) {
          injectObjectContext();
      }
      if (proxyState.isActive()) {
          if (proxyState.isDeferred()) {
              final Row row = proxyState.getTableView();
              if (value == null) {
                  row.getTable().setNull(columnInfo.crossStreetIndex, row.getIndex(), true);
              } else {
                  row.getTable().setString(columnInfo.crossStreetIndex, row.getIndex(), value, true);
              }
          }
      } else {
          proxyState.getSharedRealm().checkIfValid();
          if (value == null) {
              proxyState.getTableView().setNull(columnInfo.crossStreetIndex);
          } else {
              proxyState.getTableView().setString(columnInfo.crossStreetIndex, value);
          }
      }
    }

  



  /**
   * Reads address by addressIndex after lazy injection and the validity check.
   */
  @Override
  public String realmGet$address() {
    if (proxyState == null) {
      injectObjectContext();
    }
    proxyState.getSharedRealm().checkIfValid();
    return (java.lang.String) proxyState.getTableView().getString(columnInfo.addressIndex);
  }

          /**
           * Writes address by addressIndex; the deferred path passes true as the last argument,
           * the direct path goes through the Row.
           */
          @Override
    public void realmSet$address(java.lang.String value) {
      if (proxyState == null) {
          injectObjectContext();
      }
      if (proxyState.isActive()) {
          if (proxyState.isDeferred()) {
              final Row row = proxyState.getTableView();
              if (value == null) {
                  row.getTable().setNull(columnInfo.addressIndex, row.getIndex(), true);
              } else {
                  row.getTable().setString(columnInfo.addressIndex, row.getIndex(), value, true);
              }
          }
      } else {
          proxyState.getSharedRealm().checkIfValid();
          if (value == null) {
              proxyState.getTableView().setNull(columnInfo.addressIndex);
          } else {
              proxyState.getTableView().setString(columnInfo.addressIndex, value);
          }
      }
    }

  



  /**
   * Reads postalCode by postalCodeIndex, the last of the seven columns.
   */
  @Override
  public String realmGet$postalCode() {
    if (proxyState == null) {
      injectObjectContext();
    }
    proxyState.getSharedRealm().checkIfValid();
    return (java.lang.String) proxyState.getTableView().getString(columnInfo.postalCodeIndex);
  }

          /**
           * Writes postalCode by postalCodeIndex with the same null handling as the other setters.
           */
          @Override
    public void realmSet$postalCode(java.lang.String value) {
      if (proxyState == null) {
          injectObjectContext();
      }
      if (proxyState.isActive()) {
          if (proxyState.isDeferred()) {
              final Row row = proxyState.getTableView();
              if (value == null) {
                  row.getTable().setNull(columnInfo.postalCodeIndex, row.getIndex(), true);
              } else {
                  row.getTable().setString(columnInfo.postalCodeIndex, row.getIndex(), value, true);
              }
          }
      } else {
          proxyState.getSharedRealm().checkIfValid();
          if (value == null) {
              proxyState.getTableView().setNull(columnInfo.postalCodeIndex);
          } else {
              proxyState.getTableView().setString(columnInfo.postalCodeIndex, value);
          }
      }
    }

  /**
   * Returns the Direction entry of realmSchema, creating it with seven STRING properties when it
   * is absent. An existing entry is returned as is, without comparing its properties.
   */
  public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
    final RealmObjectSchema realmObjectSchema;
    if (!realmSchema.contains("Direction")) {
      realmObjectSchema = realmSchema.create("Direction");
      
      // Every property gets the same type and the same three false flags, so no field is set up
      // differently from another.
      realmObjectSchema.add(new Property("city", RealmFieldType.STRING, false, false, false));
      realmObjectSchema.add(new Property("cc", RealmFieldType.STRING, false, false, false));
      realmObjectSchema.add(new Property("country", RealmFieldType.STRING, false, false, false));
      realmObjectSchema.add(new Property("state", RealmFieldType.STRING, false, false, false));
      realmObjectSchema.add(new Property("crossStreet", RealmFieldType.STRING, false, false, false));
      realmObjectSchema.add(new Property("address", RealmFieldType.STRING, false, false, false));
      realmObjectSchema.add(new Property("postalCode", RealmFieldType.STRING, false, false, false));
    } else {
      realmObjectSchema = realmSchema.get("Direction");
    }
    return realmObjectSchema;
  }

  /**
   * Returns class_Direction and adds the seven columns only when the table did not exist before.
   * An existing table is returned with whatever columns it has; validateTable is what checks them.
   */
  public static Table createTable(SharedRealm sharedRealm) {
    Table table;
    // getTable is called in both branches; hasTable alone decides whether columns are added.
    if (!sharedRealm.hasTable("class_Direction")) {
      table = sharedRealm.getTable("class_Direction");
      // Columns are added in FIELD_NAMES order, so in a new table city is column 0 and postalCode
      // column 6. The true argument makes each column nullable, which validateTable later
      // requires.
      table.addColumn(RealmFieldType.STRING, "city", true);
      table.addColumn(RealmFieldType.STRING, "cc", true);
      table.addColumn(RealmFieldType.STRING, "country", true);
      table.addColumn(RealmFieldType.STRING, "state", true);
      table.addColumn(RealmFieldType.STRING, "crossStreet", true);
      table.addColumn(RealmFieldType.STRING, "address", true);
      table.addColumn(RealmFieldType.STRING, "postalCode", true);
      table.setPrimaryKey("");
    } else {
      table = sharedRealm.getTable("class_Direction");
    }
    return table;
  }

  /**
   * Checks an existing class_Direction table against the seven expected string fields and returns
   * their resolved column indices. Each mismatch throws RealmMigrationNeededException with the
   * Realm's path.
   */
  public static DirectionColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
      if (!sharedRealm.hasTable("class_Direction")) {
        // A missing table fails before any column is read.
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'Direction' class is missing from the schema for this Realm.");
      }
      Table table = sharedRealm.getTable("class_Direction");
      final long columnCount = table.getColumnCount();
      // For example, 6 columns always throws. 8 columns throws unless allowExtraColumns is true,
      // in which case the count is only logged and checking goes on with all 8 names.
      if (columnCount != 7) {
        if (columnCount < 7) {
          throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 7 but was " + columnCount);
        }
        if (allowExtraColumns) {
          RealmLog.debug("Field count is more than expected - expected 7 but was %1$d", columnCount);
        } else {
          throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 7 but was " + columnCount);
        }
      }
      // Records every column's name and type, extra ones included, so the field checks below look
      // up by name whatever the column positions are.
      Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
      for (long i = 0; i < columnCount; i++) {
          columnTypes.put(table.getColumnName(i), table.getColumnType(i));
      }

      // Built before the field checks because the nullable checks need the resolved indices.
      final DirectionColumnInfo columnInfo = new DirectionColumnInfo(sharedRealm.getPath(), table);

      // Check primary key if one is defined
      // If a field was annotated with @PrimaryKey but this model class does not have one, this means
      // that the graph is outdated and the user needs to migrate first.
      if (table.hasPrimaryKey()) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
      }
      // Each field passes three checks in order: name present, type STRING, then table.isColumnNullable on its
      // index true. The first check that fails throws.
      if (!columnTypes.containsKey("city")) {
          throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'city' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
      }
      // The type check compares enum identity, so a column with the right name but any non-string
      // type fails here.
      if (columnTypes.get("city") != RealmFieldType.STRING) {
          throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'city' in existing Realm file.");
      }
      if (!table.isColumnNullable(columnInfo.cityIndex)) {
          throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'city' is required. Either set @Required to field 'city' or migrate using RealmObjectSchema.setNullable().");
      }
      // The other six fields repeat the city checks in field order. When several fields are wrong,
      // only the first one in that order is reported.
      if (!columnTypes.containsKey("cc")) {
          throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'cc' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
      }
      if (columnTypes.get("cc") != RealmFieldType.STRING) {
          throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'cc' in existing Realm file.");
      }
      if (!table.isColumnNullable(columnInfo.ccIndex)) {
          throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'cc' is required. Either set @Required to field 'cc' or migrate using RealmObjectSchema.setNullable().");
      }
      if (!columnTypes.containsKey("country")) {
          throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'country' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
      }
      if (columnTypes.get("country") != RealmFieldType.STRING) {
          throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'country' in existing Realm file.");
      }
      if (!table.isColumnNullable(columnInfo.countryIndex)) {
          throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'country' is required. Either set @Required to field 'country' or migrate using RealmObjectSchema.setNullable().");
      }
      if (!columnTypes.containsKey("state")) {
          throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'state' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
      }
      if (columnTypes.get("state") != RealmFieldType.STRING) {
          throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'state' in existing Realm file.");
      }
      if (!table.isColumnNullable(columnInfo.stateIndex)) {
          throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'state' is required. Either set @Required to field 'state' or migrate using RealmObjectSchema.setNullable().");
      }
      if (!columnTypes.containsKey("crossStreet")) {
          throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'crossStreet' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
      }
      if (columnTypes.get("crossStreet") != RealmFieldType.STRING) {
          throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'crossStreet' in existing Realm file.");
      }
      if (!table.isColumnNullable(columnInfo.crossStreetIndex)) {
          throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'crossStreet' is required. Either set @Required to field 'crossStreet' or migrate using RealmObjectSchema.setNullable().");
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
      if (!columnTypes.containsKey("postalCode")) {
          throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'postalCode' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
      }
      if (columnTypes.get("postalCode") != RealmFieldType.STRING) {
          throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'postalCode' in existing Realm file.");
      }
      if (!table.isColumnNullable(columnInfo.postalCodeIndex)) {
          throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'postalCode' is required. Either set @Required to field 'postalCode' or migrate using RealmObjectSchema.setNullable().");
      }
    // Reached only when all seven fields pass all three checks; the returned indices are the ones
    // the constructor also put in the name map.
    return columnInfo;
  }

  /**
   * The internal table name used by createTable and validateTable; it is the model name
   * "Direction" with the class_ prefix.
   */
  public static String getTableName() {
    return "class_Direction";
  }

  @SuppressWarnings("cast")
  public static com.torvevan.locations.model.realm.Direction copyOrUpdate(Realm realm, com.torvevan.locations.model.realm.Direction object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
    // Refuses a proxy bound to a Realm whose configuration is not this Realm's configuration. The
    // comparison uses !=, so only the very same configuration object passes.
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().configuration != realm.configuration) {
      throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
    }
    // A proxy already in a Realm at the same path is handed back unchanged, and no new row is
    // made.
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
      return object;
    }
    final BaseRealm.RealmObjectContext contextData = BaseRealm.objectContext.get();
    // A source already copied in this call chain returns its earlier copy from cache, so one
    // source maps to one managed object.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (com.torvevan.locations.model.realm.Direction) cachedRealmObject;
    } else {
      return copy(realm, object, update, cache);
    }
  }

  /**
   * Creates a new managed Direction and copies all seven strings into it through the accessor
   * interface. Returns the cached copy instead when newObject already has one.
   */
  public static com.torvevan.locations.model.realm.Direction copy(Realm realm, com.torvevan.locations.model.realm.Direction newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (com.torvevan.locations.model.realm.Direction) cachedRealmObject;
    } else {
      // Called with false and an empty list. The result is cast to RealmObjectProxy just below, so
      // its setters write into the new row.
      com.torvevan.locations.model.realm.Direction realmObject = realm.createObjectInternal(com.torvevan.locations.model.realm.Direction.class, false, Collections.<String>emptyList());
      // Recorded before any field is copied, so a later lookup of newObject in this same cache
      // returns this object rather than adding a second row.
      cache.put(newObject, (RealmObjectProxy) realmObject);
      DirectionRealmProxyInterface realmObjectSource = (DirectionRealmProxyInterface) newObject;
      DirectionRealmProxyInterface realmObjectCopy = (DirectionRealmProxyInterface) realmObject;

      // Each value goes through the managed object's realmSet, so a null source field becomes
      // setNull on the new row.
      realmObjectCopy.realmSet$city(realmObjectSource.realmGet$city());
      realmObjectCopy.realmSet$cc(realmObjectSource.realmGet$cc());
      realmObjectCopy.realmSet$country(realmObjectSource.realmGet$country());
      realmObjectCopy.realmSet$state(realmObjectSource.realmGet$state());
      realmObjectCopy.realmSet$crossStreet(realmObjectSource.realmGet$crossStreet());
      realmObjectCopy.realmSet$address(realmObjectSource.realmGet$address());
      realmObjectCopy.realmSet$postalCode(realmObjectSource.realmGet$postalCode());
      return realmObject;
    }
  }

  /**
   * Adds one new row, writes the object's non-null strings into it and returns the row index. Null
   * fields are skipped, so those columns stay as nativeAddEmptyRow left them.
   */
  public static long insert(Realm realm, com.torvevan.locations.model.realm.Direction object, Map<RealmModel,Long> cache) {
    // A proxy already in a Realm at this path is not inserted again; its existing row index is
    // returned instead.
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex();
    }
    Table table = realm.getTable(com.torvevan.locations.model.realm.Direction.class);
    // The native pointer and column info are fetched once and reused for all seven writes.
    long tableNativePtr = table.getNativeTablePointer();
    DirectionColumnInfo columnInfo = (DirectionColumnInfo) realm.schema.getColumnInfo(com.torvevan.locations.model.realm.Direction.class);
    // Adds exactly one row. Its index is both cached under the source object and returned.
    long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
    cache.put(object, rowIndex);
    // Values are read through the accessor interface, so a source that is a proxy from another
    // Realm is read from its own row.
    String realmGet$city = ((DirectionRealmProxyInterface)object).realmGet$city();
    if (realmGet$city != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.cityIndex, rowIndex, realmGet$city, false);
    }
    String realmGet$cc = ((DirectionRealmProxyInterface)object).realmGet$cc();
    if (realmGet$cc != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.ccIndex, rowIndex, realmGet$cc, false);
    }
    String realmGet$country = ((DirectionRealmProxyInterface)object).realmGet$country();
    if (realmGet$country != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.countryIndex, rowIndex, realmGet$country, false);
    }
    String realmGet$state = ((DirectionRealmProxyInterface)object).realmGet$state();
    if (realmGet$state != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.stateIndex, rowIndex, realmGet$state, false);
    }
    String realmGet$crossStreet = ((DirectionRealmProxyInterface)object).realmGet$crossStreet();
    if (realmGet$crossStreet != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.crossStreetIndex, rowIndex, realmGet$crossStreet, false);
    }
    String realmGet$address = ((DirectionRealmProxyInterface)object).realmGet$address();
    if (realmGet$address != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.addressIndex, rowIndex, realmGet$address, false);
    }
    String realmGet$postalCode = ((DirectionRealmProxyInterface)object).realmGet$postalCode();
    if (realmGet$postalCode != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.postalCodeIndex, rowIndex, realmGet$postalCode, false);
    }
    return rowIndex;
  }

  /**
   * Works like insert, except each null field is written as an explicit null. No existing row is
   * looked up, so each call with an unmanaged object adds a new row.
   */
  public static long insertOrUpdate(Realm realm, com.torvevan.locations.model.realm.Direction object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex();
    }
    Table table = realm.getTable(com.torvevan.locations.model.realm.Direction.class);
    long tableNativePtr = table.getNativeTablePointer();
    DirectionColumnInfo columnInfo = (DirectionColumnInfo) realm.schema.getColumnInfo(com.torvevan.locations.model.realm.Direction.class);
    long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
    cache.put(object, rowIndex);
    String realmGet$city = ((DirectionRealmProxyInterface)object).realmGet$city();
    if (realmGet$city != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.cityIndex, rowIndex, realmGet$city, false);
    } else {
      // The explicit setNull here, repeated for each field, is the only difference from insert.
      Table.nativeSetNull(tableNativePtr, columnInfo.cityIndex, rowIndex, false);
    }
    String realmGet$cc = ((DirectionRealmProxyInterface)object).realmGet$cc();
    if (realmGet$cc != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.ccIndex, rowIndex, realmGet$cc, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.ccIndex, rowIndex, false);
    }
    String realmGet$country = ((DirectionRealmProxyInterface)object).realmGet$country();
    if (realmGet$country != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.countryIndex, rowIndex, realmGet$country, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.countryIndex, rowIndex, false);
    }
    String realmGet$state = ((DirectionRealmProxyInterface)object).realmGet$state();
    if (realmGet$state != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.stateIndex, rowIndex, realmGet$state, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.stateIndex, rowIndex, false);
    }
    String realmGet$crossStreet = ((DirectionRealmProxyInterface)object).realmGet$crossStreet();
    if (realmGet$crossStreet != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.crossStreetIndex, rowIndex, realmGet$crossStreet, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.crossStreetIndex, rowIndex, false);
    }
    String realmGet$address = ((DirectionRealmProxyInterface)object).realmGet$address();
    if (realmGet$address != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.addressIndex, rowIndex, realmGet$address, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.addressIndex, rowIndex, false);
    }
    String realmGet$postalCode = ((DirectionRealmProxyInterface)object).realmGet$postalCode();
    if (realmGet$postalCode != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.postalCodeIndex, rowIndex, realmGet$postalCode, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.postalCodeIndex, rowIndex, false);
    }
    return rowIndex;
  }

  /**
   * Inserts each object from the iterator, writing nulls explicitly as insertOrUpdate does. The
   * table pointer and column info are fetched once for the whole batch.
   */
  public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    Table table = realm.getTable(com.torvevan.locations.model.realm.Direction.class);
    long tableNativePtr = table.getNativeTablePointer();
    DirectionColumnInfo columnInfo = (DirectionColumnInfo) realm.schema.getColumnInfo(com.torvevan.locations.model.realm.Direction.class);
    com.torvevan.locations.model.realm.Direction object = null;
    while (objects.hasNext()) {
      // The cast throws ClassCastException at the first element that is not a Direction. Rows
      // already added for earlier elements stay in the table.
      object = (com.torvevan.locations.model.realm.Direction) objects.next();
      // An object already in cache, from earlier in this iterator or from an earlier call sharing
      // the map, is skipped. A duplicate in the iterator therefore adds only one row.
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
          // A managed object from a Realm at this path has its existing row index cached, and no
          // new row is added.
          cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex());
          continue;
        }
        // Each new object gets its own row, cached before its values are written.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
        cache.put(object, rowIndex);
        String realmGet$city = ((DirectionRealmProxyInterface)object).realmGet$city();
        if (realmGet$city != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.cityIndex, rowIndex, realmGet$city, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.cityIndex, rowIndex, false);
        }
        String realmGet$cc = ((DirectionRealmProxyInterface)object).realmGet$cc();
        if (realmGet$cc != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.ccIndex, rowIndex, realmGet$cc, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.ccIndex, rowIndex, false);
        }
        String realmGet$country = ((DirectionRealmProxyInterface)object).realmGet$country();
        if (realmGet$country != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.countryIndex, rowIndex, realmGet$country, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.countryIndex, rowIndex, false);
        }
        String realmGet$state = ((DirectionRealmProxyInterface)object).realmGet$state();
        if (realmGet$state != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.stateIndex, rowIndex, realmGet$state, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.stateIndex, rowIndex, false);
        }
        String realmGet$crossStreet = ((DirectionRealmProxyInterface)object).realmGet$crossStreet();
        if (realmGet$crossStreet != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.crossStreetIndex, rowIndex, realmGet$crossStreet, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.crossStreetIndex, rowIndex, false);
        }
        String realmGet$address = ((DirectionRealmProxyInterface)object).realmGet$address();
        if (realmGet$address != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.addressIndex, rowIndex, realmGet$address, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.addressIndex, rowIndex, false);
        }
        String realmGet$postalCode = ((DirectionRealmProxyInterface)object).realmGet$postalCode();
        if (realmGet$postalCode != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.postalCodeIndex, rowIndex, realmGet$postalCode, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.postalCodeIndex, rowIndex, false);
        }
      }
    }
  }

  /**
   * Builds or refills an unmanaged Direction holding the seven strings read from realmObject.
   * cache maps each source to its copy and the lowest depth at which that copy was filled.
   */
  public static com.torvevan.locations.model.realm.Direction createDetachedCopy(com.torvevan.locations.model.realm.Direction realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // For example, with maxDepth 0 a call at currentDepth 0 copies and a call at currentDepth 1
    // returns null. A null source also returns null.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData cachedObject = cache.get(realmObject);
    com.torvevan.locations.model.realm.Direction unmanagedObject;
    if (cachedObject != null) {
      // A copy cached at minDepth 2 is returned as is for calls at depth 2 or deeper. A call at
      // depth 1 refills it and lowers minDepth to 1.
      if (currentDepth >= cachedObject.minDepth) {
        return (com.torvevan.locations.model.realm.Direction) cachedObject.object;
      }
      unmanagedObject = (com.torvevan.locations.model.realm.Direction) cachedObject.object;
      cachedObject.minDepth = currentDepth;
    } else {
      // On the first visit the new object is cached at currentDepth before its fields are filled.
      unmanagedObject = new com.torvevan.locations.model.realm.Direction();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    }
    DirectionRealmProxyInterface unmanagedCopy = (DirectionRealmProxyInterface) unmanagedObject;
    DirectionRealmProxyInterface realmSource = (DirectionRealmProxyInterface) realmObject;

    // The strings are read through the source's getters, so a DirectionRealmProxy source checks
    // its Realm's validity on every read.
    unmanagedCopy.realmSet$city(realmSource.realmGet$city());
    unmanagedCopy.realmSet$cc(realmSource.realmGet$cc());
    unmanagedCopy.realmSet$country(realmSource.realmGet$country());
    unmanagedCopy.realmSet$state(realmSource.realmGet$state());
    unmanagedCopy.realmSet$crossStreet(realmSource.realmGet$crossStreet());
    unmanagedCopy.realmSet$address(realmSource.realmGet$address());
    unmanagedCopy.realmSet$postalCode(realmSource.realmGet$postalCode());

    return unmanagedObject;
  }

  /**
   * Produces text such as Direction = [{city:Oslo},{cc:null},…,{postalCode:0150}], with a comma
   * between the braced pairs and none after the last.
   */
  @Override
  public String toString() {
    // An invalid object returns before any getter runs, so the getters' validity check is never
    // reached from here.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("Direction = [");
    
    stringBuilder.append("{city:");
    // Each getter runs twice when its value is non-null; a null value prints as the text null.
    stringBuilder.append(realmGet$city() != null ? realmGet$city() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{cc:");
    stringBuilder.append(realmGet$cc() != null ? realmGet$cc() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{country:");
    stringBuilder.append(realmGet$country() != null ? realmGet$country() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{state:");
    stringBuilder.append(realmGet$state() != null ? realmGet$state() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{crossStreet:");
    stringBuilder.append(realmGet$crossStreet() != null ? realmGet$crossStreet() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{address:");
    stringBuilder.append(realmGet$address() != null ? realmGet$address() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{postalCode:");
    stringBuilder.append(realmGet$postalCode() != null ? realmGet$postalCode() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Lets the static methods reach this object's Realm and row through the RealmObjectProxy
   * interface.
   */
  @Override
  public QueryResultTracker realmGet$proxyState() {
    return proxyState;
  }

  @Override
  public int hashCode() {
    // Identity comes from the Realm path, table name and row index, not from field values, so two
    // proxies on the same row hash alike.
    String realmName = proxyState.getSharedRealm().getPath();
    String tableName = proxyState.getTableView().getTable().getName();
    long rowIndex = proxyState.getTableView().getIndex();

    int result = 17;
    // The usual 17/31 mix; a null path or table name adds 0.
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the long into an int. For example, rowIndex 5 gives 5 because its upper 32 bits are
    // zero.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Only another DirectionRealmProxy can be equal; a plain Direction with the same values never
    // is.
    if (o == null || getClass() != o.getClass()) return false;

    DirectionRealmProxy aDirection = (DirectionRealmProxy)o;

    String path = proxyState.getSharedRealm().getPath();
    String otherPath = aDirection.proxyState.getSharedRealm().getPath();
    // Two null paths count as equal; a null path against a non-null one does not.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.getTableView().getTable().getName();
    String otherTableName = aDirection.proxyState.getTableView().getTable().getName();
    // Table names are compared the same null-tolerant way as paths.
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // The row index is compared last. The same path and table with different rows are unequal,
    // which matches hashCode's inputs.
    if (proxyState.getTableView().getIndex() != aDirection.proxyState.getTableView().getIndex()) return false;

    return true;
  }

  
}
