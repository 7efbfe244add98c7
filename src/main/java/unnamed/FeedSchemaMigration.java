package unnamed;

import io.realm.RealmSchema;

import java.util.Date;

public final class FeedSchemaMigration implements io.realm.RealmMigration {
    @Override
    public void migrate(io.realm.DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();
        if (oldVersion == 1) {
            schema.a("FeedPost")
                    .a("locationMode");

            schema.a("EventWrapper")
                    .a("locationMode");
            ++oldVersion;
        }

        if (oldVersion == 2) {
            schema.a("FeedMessage")
                    .a("sortingDate", Date.class);
            ++oldVersion;
        }
    }
}
