/*
 * Maps the Event model onto class_Event: nineteen fields, six of them links to Author, Going,
 * Interested, Location, EventPlace and EventTags. An instance reads and writes one row through
 * proxyState, set up from the thread's object context by the constructor or by the first accessor
 * call. Every setter passes through writableRow. The static methods build the schema and the
 * table, creating each linked class first, and check a stored table against the three parallel
 * field arrays. They also copy or insert events, handing each link to the linked class's proxy
 * with the same update flag and a shared cache. The one-letter statics forward to those methods.
 */
package io.realm;

import com.torvevan.events.model.Going;
import com.torvevan.events.model.Interested;
import com.torvevan.events.model.realm.Author;
import com.torvevan.events.model.realm.Event;
import com.torvevan.events.model.realm.EventPlace;
import com.torvevan.events.model.realm.EventTags;
import com.torvevan.locations.model.realm.Location;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.EventRealmInterface;
import unnamed.QueryResultTracker;

/**
 * Realm proxy of Event: each field reads and writes a row of class_Event.
 */
public class EventRealmProxy extends Event
    implements RealmObjectProxy, EventRealmInterface {

    /**
     * Holds where each of the nineteen fields sits in the stored table. An instance gets its copy
     * from the object context, while validateTable builds one from the table it checks.
     */
    static final class EventColumnInfo extends ColumnInfo {

        public long authorIndex;
        public long commentsCountIndex;
        public long coverUrlIndex;
        public long createdAtIndex;
        public long descriptionIndex;
        public long distanceIndex;
        public long endIndex;
        public long followingIndex;
        public long goingIndex;
        public long idIndex;
        public long interestedIndex;
        public long locationIndex;
        public long locationNameIndex;
        public long nameIndex;
        public long pictureUrlIndex;
        public long placeIndex;
        public long placeNameIndex;
        public long startIndex;
        public long tagsIndex;

        /**
         * The map is sized for the nineteen entries. Each index is found by name through
         * getValidColumnIndex and also recorded in the map that validateTable reads per field.
         */
        EventColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(19);
            this.authorIndex = getValidColumnIndex(path, table, "Event", "author");
            indicesMap.put("author", this.authorIndex);
            this.commentsCountIndex = getValidColumnIndex(path, table, "Event", "commentsCount");
            indicesMap.put("commentsCount", this.commentsCountIndex);
            this.coverUrlIndex = getValidColumnIndex(path, table, "Event", "coverUrl");
            indicesMap.put("coverUrl", this.coverUrlIndex);
            this.createdAtIndex = getValidColumnIndex(path, table, "Event", "createdAt");
            indicesMap.put("createdAt", this.createdAtIndex);
            this.descriptionIndex = getValidColumnIndex(path, table, "Event", "description");
            indicesMap.put("description", this.descriptionIndex);
            this.distanceIndex = getValidColumnIndex(path, table, "Event", "distance");
            indicesMap.put("distance", this.distanceIndex);
            this.endIndex = getValidColumnIndex(path, table, "Event", "end");
            indicesMap.put("end", this.endIndex);
            this.followingIndex = getValidColumnIndex(path, table, "Event", "following");
            indicesMap.put("following", this.followingIndex);
            this.goingIndex = getValidColumnIndex(path, table, "Event", "going");
            indicesMap.put("going", this.goingIndex);
            this.idIndex = getValidColumnIndex(path, table, "Event", "id");
            indicesMap.put("id", this.idIndex);
            this.interestedIndex = getValidColumnIndex(path, table, "Event", "interested");
            indicesMap.put("interested", this.interestedIndex);
            this.locationIndex = getValidColumnIndex(path, table, "Event", "location");
            indicesMap.put("location", this.locationIndex);
            this.locationNameIndex = getValidColumnIndex(path, table, "Event", "locationName");
            indicesMap.put("locationName", this.locationNameIndex);
            this.nameIndex = getValidColumnIndex(path, table, "Event", "name");
            indicesMap.put("name", this.nameIndex);
            this.pictureUrlIndex = getValidColumnIndex(path, table, "Event", "pictureUrl");
            indicesMap.put("pictureUrl", this.pictureUrlIndex);
            this.placeIndex = getValidColumnIndex(path, table, "Event", "place");
            indicesMap.put("place", this.placeIndex);
            this.placeNameIndex = getValidColumnIndex(path, table, "Event", "placeName");
            indicesMap.put("placeName", this.placeNameIndex);
            this.startIndex = getValidColumnIndex(path, table, "Event", "start");
            indicesMap.put("start", this.startIndex);
            this.tagsIndex = getValidColumnIndex(path, table, "Event", "tags");
            indicesMap.put("tags", this.tagsIndex);
            setIndicesMap(indicesMap);
        }
    }

    /**
     * The names are listed alphabetically, and FIELD_TYPES and LINK_TARGETS follow that order
     * entry by entry. A field placed out of step in any one of the three shifts every later check
     * in validateTable.
     */
    private static final List<String> FIELD_NAMES;
    static {
        final List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("author");
        fieldNames.add("commentsCount");
        fieldNames.add("coverUrl");
        fieldNames.add("createdAt");
        fieldNames.add("description");
        fieldNames.add("distance");
        fieldNames.add("end");
        fieldNames.add("following");
        fieldNames.add("going");
        fieldNames.add("id");
        fieldNames.add("interested");
        fieldNames.add("location");
        fieldNames.add("locationName");
        fieldNames.add("name");
        fieldNames.add("pictureUrl");
        fieldNames.add("place");
        fieldNames.add("placeName");
        fieldNames.add("start");
        fieldNames.add("tags");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Per field, in FIELD_NAMES order: its column type, and the linked class for links, "" for
     * nullable values or null for values that cannot be null.
     */
    private static final RealmFieldType[] FIELD_TYPES = {RealmFieldType.OBJECT, RealmFieldType.INTEGER, RealmFieldType.STRING, RealmFieldType.STRING, RealmFieldType.STRING, RealmFieldType.FLOAT, RealmFieldType.STRING, RealmFieldType.BOOLEAN, RealmFieldType.OBJECT, RealmFieldType.STRING, RealmFieldType.OBJECT, RealmFieldType.OBJECT, RealmFieldType.STRING, RealmFieldType.STRING, RealmFieldType.STRING, RealmFieldType.OBJECT, RealmFieldType.STRING, RealmFieldType.STRING, RealmFieldType.OBJECT};
    /**
     * Entry i pairs with FIELD_TYPES[i]. "Going" at 8 sends the going link to class_Going, and ""
     * at 2 requires coverUrl to be nullable. null at 1, 5 and 7 requires commentsCount, distance
     * and following to be non-nullable, matching their int, float and boolean getters.
     */
    private static final String[] LINK_TARGETS = {"Author", null, "", "", "", null, "", null, "Going", "", "Interested", "Location", "", "", "", "EventPlace", "", "", "EventTags"};

    /**
     * Set together with proxyState by injectObjectContext. Getters index it right after row(),
     * whose call to state() ensures it has been set.
     */
    private EventColumnInfo columnInfo;
    private QueryResultTracker<Event> proxyState;

    /**
     * After this check, proxyState is set whichever path created it, and release is then called on
     * it.
     */
    EventRealmProxy() {
        // The model constructor may already have run an accessor, which set the state up.
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.release();
    }

    /**
     * Takes the realm, row and column info that the caller put in the thread's object context
     * just before building this proxy.
     */
    private void injectObjectContext() {
        // The context is read on the current thread, so it must have been filled on that thread
        // just before this proxy was created.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (EventColumnInfo) context.getColumnInfo();
        this.proxyState = new QueryResultTracker<Event>(Event.class, this);
        proxyState.setSharedRealm(context.getRealm());
        proxyState.setTableView(context.getRow());
        // Whether defaults may be written during construction is decided here once; writableRow
        // reads this flag.
        proxyState.setDeferred(context.getAcceptDefaultValue());
        // These names are consulted only by the six link setters while the state is active.
        proxyState.setFieldNames(context.getExcludeFields());
    }

    /**
     * The state, set up on first use: a model constructor can reach an accessor before this
     * proxy's own constructor runs.
     */
    private QueryResultTracker<Event> state() {
        if (proxyState == null) {
            injectObjectContext();
        }
        return proxyState;
    }

    /**
     * The row, once the realm is known to be open and used on its own thread.
     */
    private Row row() {
        // Every getter goes through this check, so reading from a closed realm or from another
        // thread fails before the row is touched.
        state().getSharedRealm().checkIfValid();
        return proxyState.getTableView();
    }

    /**
     * The row a setter writes to. While the object is being built, values are written only when
     * its defaults are wanted; otherwise null is returned and nothing is written.
     */
    private Row writableRow() {
        // Uses state() rather than the field, so a setter called from the Event constructor still
        // finds its state.
        if (state().isActive()) {
            return proxyState.isDeferred() ? proxyState.getTableView() : null;
        }
        // Outside construction, the write goes to the live row after the same validity check the
        // getters use.
        return row();
    }

    @Override
    public Author realmGet$author() {
        // An empty author link reads as null. Otherwise the row index in the link column becomes a
        // managed Author of this realm.
        final Row row = row();
        if (row.isNullLink(columnInfo.authorIndex)) {
            return null;
        }
        return proxyState.getSharedRealm().get(Author.class, row.getLink(columnInfo.authorIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$author(Author value) {
        final Row row = writableRow();
        // A link named in the excluded fields keeps whatever the new row holds while the object is
        // being built, even when defaults are accepted.
        if (row == null || (proxyState.isActive() && proxyState.getFieldNames().contains("author"))) {
            return;
        }
        if (value == null) {
            row.nullifyLink(columnInfo.authorIndex);
        } else {
            // The label passed here is used only in linkedIndex's error messages.
            row.setLink(columnInfo.authorIndex, linkedIndex(value, "'value'"));
        }
    }

    @Override
    public int realmGet$commentsCount() {
        // The column holds a long, and the cast keeps only its low 32 bits; for example, a stored
        // 4294967299 reads as 3.
        return (int) row().getLong(columnInfo.commentsCountIndex);
    }

    @Override
    public void realmSet$commentsCount(int value) {
        final Row row = writableRow();
        if (row != null) {
            // An int widens to a long without loss, so a value written here reads back unchanged
            // through realmGet$commentsCount.
            row.setLong(columnInfo.commentsCountIndex, value);
        }
    }

    @Override
    public String realmGet$coverUrl() {
        return row().getString(columnInfo.coverUrlIndex);
    }

    @Override
    public void realmSet$coverUrl(String value) {
        final Row row = writableRow();
        if (row == null) {
            return;
        }
        // coverUrl is a nullable column, so null is written as a null cell through setNull.
        if (value == null) {
            row.setNull(columnInfo.coverUrlIndex);
        } else {
            row.setString(columnInfo.coverUrlIndex, value);
        }
    }

    @Override
    public String realmGet$createdAt() {
        return row().getString(columnInfo.createdAtIndex);
    }

    @Override
    public void realmSet$createdAt(String value) {
        // createdAt is stored as plain text; nothing here parses or checks its form.
        final Row row = writableRow();
        if (row == null) {
            return;
        }
        if (value == null) {
            row.setNull(columnInfo.createdAtIndex);
        } else {
            row.setString(columnInfo.createdAtIndex, value);
        }
    }

    @Override
    public String realmGet$description() {
        return row().getString(columnInfo.descriptionIndex);
    }

    @Override
    public void realmSet$description(String value) {
        final Row row = writableRow();
        if (row == null) {
            return;
        }
        if (value == null) {
            // As with the other nullable text columns, null goes through setNull rather than
            // setString.
            row.setNull(columnInfo.descriptionIndex);
        } else {
            row.setString(columnInfo.descriptionIndex, value);
        }
    }

    @Override
    public float realmGet$distance() {
        return row().getFloat(columnInfo.distanceIndex);
    }

    @Override
    public void realmSet$distance(float value) {
        final Row row = writableRow();
        if (row != null) {
            // There is no null branch: distance is a primitive float, and its column is not
            // nullable.
            row.setFloat(columnInfo.distanceIndex, value);
        }
    }

    @Override
    public String realmGet$end() {
        return row().getString(columnInfo.endIndex);
    }

    @Override
    public void realmSet$end(String value) {
        // start and end are separate text columns; nothing here enforces any relation between
        // them.
        final Row row = writableRow();
        if (row == null) {
            return;
        }
        if (value == null) {
            row.setNull(columnInfo.endIndex);
        } else {
            row.setString(columnInfo.endIndex, value);
        }
    }

    @Override
    public boolean realmGet$following() {
        return row().getBoolean(columnInfo.followingIndex);
    }

    @Override
    public void realmSet$following(boolean value) {
        final Row row = writableRow();
        if (row != null) {
            // following is a non-nullable boolean column, so it is written directly.
            row.setBoolean(columnInfo.followingIndex, value);
        }
    }

    @Override
    public Going realmGet$going() {
        final Row row = row();
        if (row.isNullLink(columnInfo.goingIndex)) {
            return null;
        }
        // The Going row is fetched through the same realm with no excluded fields, so the returned
        // object is managed and reads its own row.
        return proxyState.getSharedRealm().get(Going.class, row.getLink(columnInfo.goingIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$going(Going value) {
        final Row row = writableRow();
        // As with author, an excluded going link is left untouched while the object is being
        // built.
        if (row == null || (proxyState.isActive() && proxyState.getFieldNames().contains("going"))) {
            return;
        }
        if (value == null) {
            row.nullifyLink(columnInfo.goingIndex);
        } else {
            // An unmanaged Going is copied into the realm only during construction; afterwards it
            // has to be managed already.
            row.setLink(columnInfo.goingIndex, linkedIndex(value, "'value'"));
        }
    }

    @Override
    public String realmGet$id() {
        return row().getString(columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(String value) {
        // The key is given to the row when it is created and never changes after.
        if (!state().isActive()) {
            // This call is made only for its validity check, so a closed realm reports that before
            // the key error. While the state is active the value is ignored, because copy and
            // insertRow give the key when the row is created.
            row();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public Interested realmGet$interested() {
        final Row row = row();
        if (row.isNullLink(columnInfo.interestedIndex)) {
            return null;
        }
        // A null interested link returns null rather than an object for an empty row.
        return proxyState.getSharedRealm().get(Interested.class, row.getLink(columnInfo.interestedIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$interested(Interested value) {
        final Row row = writableRow();
        // The interested link follows the same exclusion rule as the other five links.
        if (row == null || (proxyState.isActive() && proxyState.getFieldNames().contains("interested"))) {
            return;
        }
        if (value == null) {
            row.nullifyLink(columnInfo.interestedIndex);
        } else {
            row.setLink(columnInfo.interestedIndex, linkedIndex(value, "'value'"));
        }
    }

    @Override
    public Location realmGet$location() {
        final Row row = row();
        if (row.isNullLink(columnInfo.locationIndex)) {
            return null;
        }
        // Returns a managed Location from the row index stored in the location column.
        return proxyState.getSharedRealm().get(Location.class, row.getLink(columnInfo.locationIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$location(Location value) {
        final Row row = writableRow();
        // An excluded location keeps the new row's empty link during construction.
        if (row == null || (proxyState.isActive() && proxyState.getFieldNames().contains("location"))) {
            return;
        }
        if (value == null) {
            row.nullifyLink(columnInfo.locationIndex);
        } else {
            row.setLink(columnInfo.locationIndex, linkedIndex(value, "'value'"));
        }
    }

    @Override
    public String realmGet$locationName() {
        // locationName is its own text column beside the location link; setValues and insertRow
        // copy the two separately.
        return row().getString(columnInfo.locationNameIndex);
    }

    @Override
    public void realmSet$locationName(String value) {
        final Row row = writableRow();
        if (row == null) {
            return;
        }
        if (value == null) {
            row.setNull(columnInfo.locationNameIndex);
        } else {
            row.setString(columnInfo.locationNameIndex, value);
        }
    }

    @Override
    public String realmGet$name() {
        // name is nullable here, the same as in Category, so a null name reads back as null.
        return row().getString(columnInfo.nameIndex);
    }

    @Override
    public void realmSet$name(String value) {
        final Row row = writableRow();
        if (row == null) {
            return;
        }
        if (value == null) {
            row.setNull(columnInfo.nameIndex);
        } else {
            row.setString(columnInfo.nameIndex, value);
        }
    }

    @Override
    public String realmGet$pictureUrl() {
        // pictureUrl is kept apart from coverUrl, and each has its own nullable column.
        return row().getString(columnInfo.pictureUrlIndex);
    }

    @Override
    public void realmSet$pictureUrl(String value) {
        final Row row = writableRow();
        if (row == null) {
            return;
        }
        if (value == null) {
            row.setNull(columnInfo.pictureUrlIndex);
        } else {
            row.setString(columnInfo.pictureUrlIndex, value);
        }
    }

    @Override
    public EventPlace realmGet$place() {
        final Row row = row();
        if (row.isNullLink(columnInfo.placeIndex)) {
            return null;
        }
        // The place link points to the EventPlace table, as checked in validateTable at entry 15.
        return proxyState.getSharedRealm().get(EventPlace.class, row.getLink(columnInfo.placeIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$place(EventPlace value) {
        final Row row = writableRow();
        // The "place" entry in the excluded fields stops this write only while the state is
        // active.
        if (row == null || (proxyState.isActive() && proxyState.getFieldNames().contains("place"))) {
            return;
        }
        if (value == null) {
            row.nullifyLink(columnInfo.placeIndex);
        } else {
            row.setLink(columnInfo.placeIndex, linkedIndex(value, "'value'"));
        }
    }

    @Override
    public String realmGet$placeName() {
        // placeName is stored as text independently of the place link.
        return row().getString(columnInfo.placeNameIndex);
    }

    @Override
    public void realmSet$placeName(String value) {
        final Row row = writableRow();
        if (row == null) {
            return;
        }
        if (value == null) {
            row.setNull(columnInfo.placeNameIndex);
        } else {
            row.setString(columnInfo.placeNameIndex, value);
        }
    }

    @Override
    public String realmGet$start() {
        // start is a nullable text column, the same as end.
        return row().getString(columnInfo.startIndex);
    }

    @Override
    public void realmSet$start(String value) {
        final Row row = writableRow();
        if (row == null) {
            return;
        }
        if (value == null) {
            row.setNull(columnInfo.startIndex);
        } else {
            row.setString(columnInfo.startIndex, value);
        }
    }

    @Override
    public EventTags realmGet$tags() {
        final Row row = row();
        if (row.isNullLink(columnInfo.tagsIndex)) {
            return null;
        }
        // The tags link is the last field; a missing EventTags row reads as null.
        return proxyState.getSharedRealm().get(EventTags.class, row.getLink(columnInfo.tagsIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$tags(EventTags value) {
        final Row row = writableRow();
        // The tags link follows the same exclusion rule as the other link setters.
        if (row == null || (proxyState.isActive() && proxyState.getFieldNames().contains("tags"))) {
            return;
        }
        if (value == null) {
            row.nullifyLink(columnInfo.tagsIndex);
        } else {
            row.setLink(columnInfo.tagsIndex, linkedIndex(value, "'value'"));
        }
    }

    /**
     * The row index of a linked object. While this object is being built an unmanaged one is
     * copied in first; otherwise it must already be managed, valid and of this same Realm.
     */
    private long linkedIndex(RealmModel value, String what) {
        // Outside construction, an unmanaged value is not copied and is refused by the check
        // below.
        if (proxyState.isActive() && !RealmObject.isManaged(value)) {
            value = ((Realm) proxyState.getSharedRealm()).copyToRealm(value);
        }
        if (!(RealmObject.isManaged(value) && RealmObject.isValid(value))) {
            throw new IllegalArgumentException(what + " must be a valid managed object.");
        }
        // The realms are compared as instances, so a managed object from another instance of the
        // same file fails here.
        if (((RealmObjectProxy) value).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm()) {
            throw new IllegalArgumentException(what + " must belong to the same Realm.");
        }
        return ((RealmObjectProxy) value).realmGet$proxyState().getTableView().getIndex();
    }

    /**
     * Returns an existing Event schema unchanged. Otherwise each linked class's schema is made
     * just before its property, because realmSchema.get must find it.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (realmSchema.contains("Event")) {
            return realmSchema.get("Event");
        }
        final RealmObjectSchema realmObjectSchema = realmSchema.create("Event");
        if (!realmSchema.contains("Author")) {
            AuthorRealmProxy.createSchema(realmSchema);
        }
        realmObjectSchema.add(new Property("author", RealmFieldType.OBJECT, realmSchema.get("Author")));
        // For the primitive fields commentsCount, distance and following the last flag is set,
        // matching their non-nullable columns in createTable.
        realmObjectSchema.add(new Property("commentsCount", RealmFieldType.INTEGER, false, false, true));
        realmObjectSchema.add(new Property("coverUrl", RealmFieldType.STRING, false, false, false));
        realmObjectSchema.add(new Property("createdAt", RealmFieldType.STRING, false, false, false));
        realmObjectSchema.add(new Property("description", RealmFieldType.STRING, false, false, false));
        realmObjectSchema.add(new Property("distance", RealmFieldType.FLOAT, false, false, true));
        realmObjectSchema.add(new Property("end", RealmFieldType.STRING, false, false, false));
        realmObjectSchema.add(new Property("following", RealmFieldType.BOOLEAN, false, false, true));
        if (!realmSchema.contains("Going")) {
            GoingRealmProxy.createRealmObjectSchema(realmSchema);
        }
        realmObjectSchema.add(new Property("going", RealmFieldType.OBJECT, realmSchema.get("Going")));
        // id sets the first two flags, matching the primary key and search index that createTable
        // gives it.
        realmObjectSchema.add(new Property("id", RealmFieldType.STRING, true, true, false));
        if (!realmSchema.contains("Interested")) {
            InterestedRealmProxy.createSchema(realmSchema);
        }
        realmObjectSchema.add(new Property("interested", RealmFieldType.OBJECT, realmSchema.get("Interested")));
        if (!realmSchema.contains("Location")) {
            LocationRealmProxy.getOrCreateSchema(realmSchema);
        }
        realmObjectSchema.add(new Property("location", RealmFieldType.OBJECT, realmSchema.get("Location")));
        realmObjectSchema.add(new Property("locationName", RealmFieldType.STRING, false, false, false));
        realmObjectSchema.add(new Property("name", RealmFieldType.STRING, false, false, false));
        realmObjectSchema.add(new Property("pictureUrl", RealmFieldType.STRING, false, false, false));
        if (!realmSchema.contains("EventPlace")) {
            EventPlaceRealmProxy.createRealmObjectSchema(realmSchema);
        }
        realmObjectSchema.add(new Property("place", RealmFieldType.OBJECT, realmSchema.get("EventPlace")));
        realmObjectSchema.add(new Property("placeName", RealmFieldType.STRING, false, false, false));
        realmObjectSchema.add(new Property("start", RealmFieldType.STRING, false, false, false));
        if (!realmSchema.contains("EventTags")) {
            EventTagsRealmProxy.initSchema(realmSchema);
        }
        realmObjectSchema.add(new Property("tags", RealmFieldType.OBJECT, realmSchema.get("EventTags")));
        return realmObjectSchema;
    }

    /**
     * An existing table is returned without its columns being checked; validateTable does that
     * check.
     */
    public static Table createTable(SharedRealm sharedRealm) {
        if (sharedRealm.hasTable("class_Event")) {
            return sharedRealm.getTable("class_Event");
        }
        final Table table = sharedRealm.getTable("class_Event");
        if (!sharedRealm.hasTable("class_Author")) {
            // Each linked table is created before its link column, since addColumnLink needs the
            // target table.
            AuthorRealmProxy.createTable(sharedRealm);
        }
        table.addColumnLink(RealmFieldType.OBJECT, "author", sharedRealm.getTable("class_Author"));
        table.addColumn(RealmFieldType.INTEGER, "commentsCount", false);
        table.addColumn(RealmFieldType.STRING, "coverUrl", true);
        table.addColumn(RealmFieldType.STRING, "createdAt", true);
        table.addColumn(RealmFieldType.STRING, "description", true);
        table.addColumn(RealmFieldType.FLOAT, "distance", false);
        table.addColumn(RealmFieldType.STRING, "end", true);
        table.addColumn(RealmFieldType.BOOLEAN, "following", false);
        if (!sharedRealm.hasTable("class_Going")) {
            GoingRealmProxy.createTable(sharedRealm);
        }
        table.addColumnLink(RealmFieldType.OBJECT, "going", sharedRealm.getTable("class_Going"));
        // The id column is nullable, matching the "" entry for id in LINK_TARGETS.
        table.addColumn(RealmFieldType.STRING, "id", true);
        if (!sharedRealm.hasTable("class_Interested")) {
            InterestedRealmProxy.createTable(sharedRealm);
        }
        table.addColumnLink(RealmFieldType.OBJECT, "interested", sharedRealm.getTable("class_Interested"));
        if (!sharedRealm.hasTable("class_Location")) {
            LocationRealmProxy.getOrCreateTable(sharedRealm);
        }
        table.addColumnLink(RealmFieldType.OBJECT, "location", sharedRealm.getTable("class_Location"));
        table.addColumn(RealmFieldType.STRING, "locationName", true);
        table.addColumn(RealmFieldType.STRING, "name", true);
        table.addColumn(RealmFieldType.STRING, "pictureUrl", true);
        if (!sharedRealm.hasTable("class_EventPlace")) {
            EventPlaceRealmProxy.createTable(sharedRealm);
        }
        table.addColumnLink(RealmFieldType.OBJECT, "place", sharedRealm.getTable("class_EventPlace"));
        table.addColumn(RealmFieldType.STRING, "placeName", true);
        table.addColumn(RealmFieldType.STRING, "start", true);
        if (!sharedRealm.hasTable("class_EventTags")) {
            EventTagsRealmProxy.initTable(sharedRealm);
        }
        table.addColumnLink(RealmFieldType.OBJECT, "tags", sharedRealm.getTable("class_EventTags"));
        // The key column is given a search index and then made the primary key. copyOrUpdate and
        // insertRow look rows up through it.
        table.addSearchIndex(table.getColumnIndex("id"));
        table.setPrimaryKey("id");
        return table;
    }

    /**
     * Checks that the stored table has this class's fields with their types, nullability, links
     * and primary key, and returns where each field's column is.
     */
    public static EventColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_Event")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'Event' class is missing from the schema for this Realm.");
        }
        final Table table = sharedRealm.getTable("class_Event");
        final long columnCount = table.getColumnCount();
        // Exactly 19 columns are needed unless extra ones are allowed. A table with 18 always
        // fails; one with 20 fails only when allowExtraColumns is false.
        if (columnCount < 19 || (columnCount > 19 && !allowExtraColumns)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count does not match - expected 19 but was " + columnCount);
        }
        final Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Types are collected by column name, so the checks below do not depend on the stored
        // column order.
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }
        // The column indices are resolved by name before any type is compared.
        final EventColumnInfo columnInfo = new EventColumnInfo(sharedRealm.getPath(), table);
        for (int i = 0; i < FIELD_NAMES.size(); i++) {
            final String field = FIELD_NAMES.get(i);
            if (columnTypes.get(field) != FIELD_TYPES[i]) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type for field '" + field + "' in existing Realm file.");
            }
            final long column = columnInfo.getIndicesMap().get(field);
            // Each of the six link fields is checked by its target table's schema instead of
            // nullability.
            if (FIELD_TYPES[i] == RealmFieldType.OBJECT || FIELD_TYPES[i] == RealmFieldType.LIST) {
                final Table target = sharedRealm.getTable("class_" + LINK_TARGETS[i]);
                if (!table.getLinkTarget(column).hasSameSchema(target)) {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field '" + field + "': '" + table.getLinkTarget(column).getName() + "' expected - was '" + target.getName() + "'");
                }
            } else if (table.isColumnNullable(column) != (LINK_TARGETS[i] != null)) {
                // Every other field must have the nullability given by LINK_TARGETS: "" means
                // nullable, null means not.
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field '" + field + "' does not match the nullability in the existing Realm file.");
            }
        }
        // A primary key must exist, and it must be on the id column itself.
        if (!table.hasPrimaryKey() || table.getPrimaryKey() != columnInfo.idIndex) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'id' in existing Realm file. @PrimaryKey was added.");
        }
        return columnInfo;
    }

    /**
     * This is the class_-prefixed name that createTable and validateTable use.
     */
    public static String getTableName() {
        return "class_Event";
    }

    /**
     * An object managed on this thread by a realm at the same path is returned as it is, and one
     * from another thread is refused. A managed event from a different file is copied like an
     * unmanaged one.
     */
    public static Event copyOrUpdate(Realm realm, Event object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        // The cache maps each source to the copy made during this operation, so an event reached
        // twice is copied once.
        final RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Event) cachedRealmObject;
        }
        if (update) {
            final Table table = realm.getTable(Event.class);
            final String value = object.realmGet$id();
            // A null id is looked up as a null key, so a row with a null key can be updated too.
            final long rowIndex = value == null ? table.findFirstNull(table.getPrimaryKey()) : table.findFirstString(table.getPrimaryKey(), value);
            if (rowIndex != Table.NO_MATCH) {
                final Event realmObject = realm.get(Event.class, rowIndex, false, Collections.<String>emptyList());
                cache.put(object, (RealmObjectProxy) realmObject);
                // When a row with this key exists, its fields other than the key are overwritten
                // in place, and each link is updated with update true.
                setValues(realm, realmObject, object, true, cache);
                return realmObject;
            }
        }
        // Reached when no row has this key or update is false; copy then makes a new row.
        return copy(realm, object, update, cache);
    }

    public static Event copy(Realm realm, Event newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        final RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Event) cachedRealmObject;
        }
        // The row is created with its key already set, because realmSet$id refuses to change the
        // key afterwards.
        final Event realmObject = realm.createObjectInternal(Event.class, newObject.realmGet$id(), false, Collections.<String>emptyList());
        // Cached before the links are copied, so a link back to newObject finds this copy.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        setValues(realm, realmObject, newObject, update, cache);
        return realmObject;
    }

    /**
     * Writes every field but the primary key from source to the managed realmObject; linked
     * objects go through their own proxies with the same update flag.
     */
    static Event setValues(Realm realm, Event realmObject, Event source, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // For each of the six links, a copy already made during this operation is reused from the
        // cache. Otherwise the linked class's copyOrUpdate runs with the same update flag, and the
        // setter links to its row.
        final Author authorObj = source.realmGet$author();
        if (authorObj == null) {
            realmObject.realmSet$author(null);
        } else {
            final Author cacheauthor = (Author) cache.get(authorObj);
            realmObject.realmSet$author(cacheauthor != null ? cacheauthor : AuthorRealmProxy.copyOrUpdate(realm, authorObj, update, cache));
        }
        // The primitive and text fields are copied directly, and null text values become null
        // cells.
        realmObject.realmSet$commentsCount(source.realmGet$commentsCount());
        realmObject.realmSet$coverUrl(source.realmGet$coverUrl());
        realmObject.realmSet$createdAt(source.realmGet$createdAt());
        realmObject.realmSet$description(source.realmGet$description());
        realmObject.realmSet$distance(source.realmGet$distance());
        realmObject.realmSet$end(source.realmGet$end());
        realmObject.realmSet$following(source.realmGet$following());
        final Going goingObj = source.realmGet$going();
        if (goingObj == null) {
            realmObject.realmSet$going(null);
        } else {
            final Going cachegoing = (Going) cache.get(goingObj);
            // The Going copy comes from the cache or from GoingRealmProxy before the link is set.
            realmObject.realmSet$going(cachegoing != null ? cachegoing : GoingRealmProxy.copyOrUpdate(realm, goingObj, update, cache));
        }
        final Interested interestedObj = source.realmGet$interested();
        if (interestedObj == null) {
            realmObject.realmSet$interested(null);
        } else {
            final Interested cacheinterested = (Interested) cache.get(interestedObj);
            realmObject.realmSet$interested(cacheinterested != null ? cacheinterested : InterestedRealmProxy.copyOrUpdate(realm, interestedObj, update, cache));
        }
        final Location locationObj = source.realmGet$location();
        if (locationObj == null) {
            realmObject.realmSet$location(null);
        } else {
            final Location cachelocation = (Location) cache.get(locationObj);
            // The location is copied or updated through LocationRealmProxy, sharing the same
            // cache.
            realmObject.realmSet$location(cachelocation != null ? cachelocation : LocationRealmProxy.copyOrUpdate(realm, locationObj, update, cache));
        }
        realmObject.realmSet$locationName(source.realmGet$locationName());
        realmObject.realmSet$name(source.realmGet$name());
        realmObject.realmSet$pictureUrl(source.realmGet$pictureUrl());
        final EventPlace placeObj = source.realmGet$place();
        if (placeObj == null) {
            realmObject.realmSet$place(null);
        } else {
            final EventPlace cacheplace = (EventPlace) cache.get(placeObj);
            // EventPlace follows the same reuse-or-copy step as the other links.
            realmObject.realmSet$place(cacheplace != null ? cacheplace : EventPlaceRealmProxy.copyOrUpdate(realm, placeObj, update, cache));
        }
        realmObject.realmSet$placeName(source.realmGet$placeName());
        realmObject.realmSet$start(source.realmGet$start());
        final EventTags tagsObj = source.realmGet$tags();
        if (tagsObj == null) {
            realmObject.realmSet$tags(null);
        } else {
            final EventTags cachetags = (EventTags) cache.get(tagsObj);
            // The tags link is the last one copied, after all the plain fields.
            realmObject.realmSet$tags(cachetags != null ? cachetags : EventTagsRealmProxy.copyOrUpdate(realm, tagsObj, update, cache));
        }
        return realmObject;
    }

    /**
     * With update false, a key already stored in the table throws the duplicate-key error.
     */
    public static long insert(Realm realm, Event object, Map<RealmModel, Long> cache) {
        return insertRow(realm, object, cache, false);
    }

    /**
     * With update true, a row with the same key is overwritten field by field.
     */
    public static long insertOrUpdate(Realm realm, Event object, Map<RealmModel, Long> cache) {
        return insertRow(realm, object, cache, true);
    }

    /**
     * Objects already in the cache are skipped. Each remaining one is written with update true, so
     * repeated keys overwrite instead of failing.
     */
    public static void insertAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            final Event object = (Event) objects.next();
            if (!cache.containsKey(object)) {
                insertRow(realm, object, cache, true);
            }
        }
    }

    /**
     * Writes object to a row without making a managed object. With update, a stored row with the
     * same key is overwritten, otherwise a second one is refused. Returns the row index.
     */
    private static long insertRow(Realm realm, Event object, Map<RealmModel, Long> cache, boolean update) {
        // An event already managed by this same file needs no write; its own row index is
        // returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getTableView().getIndex();
        }
        final Table table = realm.getTable(Event.class);
        final long tableNativePtr = table.getNativeTablePointer();
        final EventColumnInfo columnInfo = (EventColumnInfo) realm.schema.getColumnInfo(Event.class);
        final String primaryKeyValue = object.realmGet$id();
        // The row is looked up by key first. A miss adds a row carrying the key; a hit with update
        // false throws.
        long rowIndex = primaryKeyValue == null ? Table.nativeFindFirstNull(tableNativePtr, table.getPrimaryKey()) : Table.nativeFindFirstString(tableNativePtr, table.getPrimaryKey(), primaryKeyValue);
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        } else if (!update) {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The event is cached before its links are written, so a link leading back to it reuses
        // this row instead of inserting again.
        cache.put(object, rowIndex);
        final Author authorObj = object.realmGet$author();
        if (authorObj != null) {
            Long cacheauthor = cache.get(authorObj);
            if (cacheauthor == null) {
                // The update flag is passed on, so the author is inserted or updated in the same
                // way as the event.
                cacheauthor = update ? AuthorRealmProxy.insertOrUpdate(realm, authorObj, cache) : AuthorRealmProxy.insert(realm, authorObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.authorIndex, rowIndex, cacheauthor, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.authorIndex, rowIndex);
        }
        // The int is written into the long column directly, with no null branch.
        Table.nativeSetLong(tableNativePtr, columnInfo.commentsCountIndex, rowIndex, object.realmGet$commentsCount(), false);
        final String coverUrlValue = object.realmGet$coverUrl();
        if (coverUrlValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.coverUrlIndex, rowIndex, coverUrlValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.coverUrlIndex, rowIndex, false);
        }
        final String createdAtValue = object.realmGet$createdAt();
        if (createdAtValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createdAtIndex, rowIndex, createdAtValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createdAtIndex, rowIndex, false);
        }
        final String descriptionValue = object.realmGet$description();
        if (descriptionValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, descriptionValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
        }
        // distance is a non-nullable float column and is written directly.
        Table.nativeSetFloat(tableNativePtr, columnInfo.distanceIndex, rowIndex, object.realmGet$distance(), false);
        final String endValue = object.realmGet$end();
        if (endValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.endIndex, rowIndex, endValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.endIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.followingIndex, rowIndex, object.realmGet$following(), false);
        final Going goingObj = object.realmGet$going();
        if (goingObj != null) {
            Long cachegoing = cache.get(goingObj);
            if (cachegoing == null) {
                cachegoing = update ? GoingRealmProxy.insertOrUpdate(realm, goingObj, cache) : GoingRealmProxy.insert(realm, goingObj, cache);
            }
            // The link stores the Going row's index, taken from the cache or from the insert just
            // made.
            Table.nativeSetLink(tableNativePtr, columnInfo.goingIndex, rowIndex, cachegoing, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.goingIndex, rowIndex);
        }
        final Interested interestedObj = object.realmGet$interested();
        if (interestedObj != null) {
            Long cacheinterested = cache.get(interestedObj);
            if (cacheinterested == null) {
                cacheinterested = update ? InterestedRealmProxy.insertOrUpdate(realm, interestedObj, cache) : InterestedRealmProxy.insert(realm, interestedObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.interestedIndex, rowIndex, cacheinterested, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.interestedIndex, rowIndex);
        }
        final Location locationObj = object.realmGet$location();
        if (locationObj != null) {
            Long cachelocation = cache.get(locationObj);
            if (cachelocation == null) {
                cachelocation = update ? LocationRealmProxy.insertRow(realm, locationObj, cache) : LocationRealmProxy.insert(realm, locationObj, cache);
            }
            // The link stores the Location row's index, taken from the cache or from
            // LocationRealmProxy.
            Table.nativeSetLink(tableNativePtr, columnInfo.locationIndex, rowIndex, cachelocation, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.locationIndex, rowIndex);
        }
        final String locationNameValue = object.realmGet$locationName();
        if (locationNameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.locationNameIndex, rowIndex, locationNameValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.locationNameIndex, rowIndex, false);
        }
        final String nameValue = object.realmGet$name();
        if (nameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, nameValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        final String pictureUrlValue = object.realmGet$pictureUrl();
        if (pictureUrlValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pictureUrlIndex, rowIndex, pictureUrlValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pictureUrlIndex, rowIndex, false);
        }
        final EventPlace placeObj = object.realmGet$place();
        if (placeObj != null) {
            Long cacheplace = cache.get(placeObj);
            if (cacheplace == null) {
                // EventPlace follows the update flag like the other links.
                cacheplace = update ? EventPlaceRealmProxy.insertOrUpdate(realm, placeObj, cache) : EventPlaceRealmProxy.insert(realm, placeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.placeIndex, rowIndex, cacheplace, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.placeIndex, rowIndex);
        }
        final String placeNameValue = object.realmGet$placeName();
        if (placeNameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.placeNameIndex, rowIndex, placeNameValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.placeNameIndex, rowIndex, false);
        }
        final String startValue = object.realmGet$start();
        if (startValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.startIndex, rowIndex, startValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.startIndex, rowIndex, false);
        }
        final EventTags tagsObj = object.realmGet$tags();
        if (tagsObj != null) {
            Long cachetags = cache.get(tagsObj);
            if (cachetags == null) {
                cachetags = update ? EventTagsRealmProxy.insertOrUpdate(realm, tagsObj, cache) : EventTagsRealmProxy.insert(realm, tagsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.tagsIndex, rowIndex, cachetags, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.tagsIndex, rowIndex);
        }
        // The returned row index is also what the cache holds for this object.
        return rowIndex;
    }

    /**
     * Builds an unmanaged copy down to maxDepth link levels. With maxDepth 0, an event at depth 0
     * keeps all its plain fields, while all six links come back null because they would sit at
     * depth 1.
     */
    public static Event createDetachedCopy(Event realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        final RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        final Event unmanagedObject;
        if (cachedObject != null) {
            // A copy made at this depth or a shallower one already reaches deep enough.
            if (currentDepth >= cachedObject.minDepth) {
                return (Event) cachedObject.object;
            }
            unmanagedObject = (Event) cachedObject.object;
            // When an event is met again at a shallower depth, the same copy is filled again so
            // its links go deeper; minDepth records the new, smaller depth.
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new Event();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        // Each link is copied at currentDepth + 1 through its own class's proxy, sharing the
        // cache, so an object linked twice gets one copy.
        unmanagedObject.realmSet$author(AuthorRealmProxy.createDetachedCopy(realmObject.realmGet$author(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.realmSet$commentsCount(realmObject.realmGet$commentsCount());
        unmanagedObject.realmSet$coverUrl(realmObject.realmGet$coverUrl());
        unmanagedObject.realmSet$createdAt(realmObject.realmGet$createdAt());
        unmanagedObject.realmSet$description(realmObject.realmGet$description());
        unmanagedObject.realmSet$distance(realmObject.realmGet$distance());
        unmanagedObject.realmSet$end(realmObject.realmGet$end());
        unmanagedObject.realmSet$following(realmObject.realmGet$following());
        unmanagedObject.realmSet$going(GoingRealmProxy.createDetachedCopy(realmObject.realmGet$going(), currentDepth + 1, maxDepth, cache));
        // unmanagedObject is a plain Event, so this call reaches the model's own setter, not the
        // key check in this proxy.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$interested(InterestedRealmProxy.createDetachedCopy(realmObject.realmGet$interested(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.realmSet$location(LocationRealmProxy.createDetachedCopy(realmObject.realmGet$location(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.realmSet$locationName(realmObject.realmGet$locationName());
        unmanagedObject.realmSet$name(realmObject.realmGet$name());
        unmanagedObject.realmSet$pictureUrl(realmObject.realmGet$pictureUrl());
        unmanagedObject.realmSet$place(EventPlaceRealmProxy.createDetachedCopy(realmObject.realmGet$place(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.realmSet$placeName(realmObject.realmGet$placeName());
        unmanagedObject.realmSet$start(realmObject.realmGet$start());
        unmanagedObject.realmSet$tags(EventTagsRealmProxy.createDetachedCopy(realmObject.realmGet$tags(), currentDepth + 1, maxDepth, cache));
        return unmanagedObject;
    }

    // The same under the names the other generated proxies call.

    public static Table a(SharedRealm sharedRealm) {
        // Forwards to createTable.
        return createTable(sharedRealm);
    }

    public static RealmObjectSchema a(RealmSchema realmSchema) {
        // Forwards to createRealmObjectSchema.
        return createRealmObjectSchema(realmSchema);
    }

    public static Event a(Realm realm, Event object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Forwards to copyOrUpdate with the same update flag.
        return copyOrUpdate(realm, object, update, cache);
    }

    public static long a(Realm realm, Event object, Map<RealmModel, Long> cache) {
        // Forwards to insert, so a duplicate key throws.
        return insert(realm, object, cache);
    }

    public static long b(Realm realm, Event object, Map<RealmModel, Long> cache) {
        // Forwards to insertOrUpdate, so a duplicate key overwrites the stored row.
        return insertOrUpdate(realm, object, cache);
    }

    public static Event a(Event realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Forwards to createDetachedCopy with the same depths and cache.
        return createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }

    @Override
    public String toString() {
        // A deleted object or a closed realm prints as "Invalid object" instead of reading its
        // row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        final StringBuilder stringBuilder = new StringBuilder("Event = [");
        // Each linked object appears only as its class name or "null", never with its own fields.
        stringBuilder.append("{author:").append(realmGet$author() != null ? "Author" : "null").append("}");
        stringBuilder.append(",{commentsCount:").append(realmGet$commentsCount()).append("}");
        stringBuilder.append(",{coverUrl:").append(realmGet$coverUrl()).append("}");
        stringBuilder.append(",{createdAt:").append(realmGet$createdAt()).append("}");
        stringBuilder.append(",{description:").append(realmGet$description()).append("}");
        // distance is appended as a float, and commentsCount and following as their plain values.
        stringBuilder.append(",{distance:").append(realmGet$distance()).append("}");
        stringBuilder.append(",{end:").append(realmGet$end()).append("}");
        stringBuilder.append(",{following:").append(realmGet$following()).append("}");
        stringBuilder.append(",{going:").append(realmGet$going() != null ? "Going" : "null").append("}");
        stringBuilder.append(",{id:").append(realmGet$id()).append("}");
        stringBuilder.append(",{interested:").append(realmGet$interested() != null ? "Interested" : "null").append("}");
        stringBuilder.append(",{location:").append(realmGet$location() != null ? "Location" : "null").append("}");
        stringBuilder.append(",{locationName:").append(realmGet$locationName()).append("}");
        stringBuilder.append(",{name:").append(realmGet$name()).append("}");
        stringBuilder.append(",{pictureUrl:").append(realmGet$pictureUrl()).append("}");
        stringBuilder.append(",{place:").append(realmGet$place() != null ? "EventPlace" : "null").append("}");
        stringBuilder.append(",{placeName:").append(realmGet$placeName()).append("}");
        stringBuilder.append(",{start:").append(realmGet$start()).append("}");
        stringBuilder.append(",{tags:").append(realmGet$tags() != null ? "EventTags" : "null").append("}");
        return stringBuilder.append("]").toString();
    }

    @Override
    public QueryResultTracker realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Two proxies are equal when they stand for the same row of the same Realm.
     */
    @Override
    public int hashCode() {
        final String realmName = proxyState.getSharedRealm().getPath();
        final String tableName = proxyState.getTableView().getTable().getName();
        final long rowIndex = proxyState.getTableView().getIndex();
        int result = 17;
        result = 31 * result + (realmName != null ? realmName.hashCode() : 0);
        result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
        // Worked example: with a null path, a null table name and row 5, the result is
        // 31*(31*(31*17)) + 5 = 506452. The high 32 bits of the row index are folded into its low
        // ones before being added.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The classes must match exactly, so a proxy never equals an unmanaged Event.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final EventRealmProxy other = (EventRealmProxy) o;
        final String path = proxyState.getSharedRealm().getPath();
        final String otherPath = other.proxyState.getSharedRealm().getPath();
        final String tableName = proxyState.getTableView().getTable().getName();
        final String otherTableName = other.proxyState.getTableView().getTable().getName();
        // Paths are compared by value, so proxies for the same row from different instances of one
        // file are equal. This matches hashCode's three inputs.
        return (path != null ? path.equals(otherPath) : otherPath == null)
                && (tableName != null ? tableName.equals(otherTableName) : otherTableName == null)
                && proxyState.getTableView().getIndex() == other.proxyState.getTableView().getIndex();
    }
}
