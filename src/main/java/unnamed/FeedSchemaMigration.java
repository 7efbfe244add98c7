/*
 * Upgrades the stored Realm schema step by step. Each step matches one old version and then
 * increments oldVersion, so a store at version 1 runs both steps in turn, while a store at version
 * 3 or later is left unchanged.
 */
package unnamed;

import io.realm.RealmSchema;

import java.util.Date;

public final class FeedSchemaMigration implements io.realm.RealmMigration {
    @Override
    public void migrate(io.realm.DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();
        if (oldVersion == 1) {
            schema.get("FeedPost")
                    .removeField("locationMode");

            schema.get("EventWrapper")
                    .removeField("locationMode");
            ++oldVersion;
        }

        if (oldVersion == 2) {
            schema.get("FeedMessage")
                    .addField("sortingDate", Date.class);
            ++oldVersion;
        }
    }
}
