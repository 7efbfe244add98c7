// Stand-in for Realm's io.realm.RealmConfiguration: which database, its schema version and model module.
package io.realm;

import io.realm.internal.RealmProxyMediator;

import java.io.File;

public class RealmConfiguration {

    public static final String DEFAULT_REALM_NAME = "default.realm";

    private final String path;
    private final byte[] key;
    private final long schemaVersion;
    private final RealmProxyMediator mediator;

    private RealmConfiguration(Builder builder) {
        this.path = new File(builder.directory, builder.fileName).getAbsolutePath();
        this.key = builder.key;
        this.schemaVersion = builder.schemaVersion;
        this.mediator = builder.mediator;
    }

    public String getPath() {
        return path;
    }

    public byte[] getEncryptionKey() {
        return key;
    }

    public long getSchemaVersion() {
        return schemaVersion;
    }

    public RealmProxyMediator getSchemaMediator() {
        return mediator;
    }

    public static class Builder {

        private final File directory;
        private String fileName = DEFAULT_REALM_NAME;
        private byte[] key;
        private long schemaVersion;
        private RealmProxyMediator mediator;

        public Builder() {
            if (BaseRealm.applicationContext == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
            directory = BaseRealm.applicationContext.getFilesDir();
            mediator = mediatorFor("DefaultRealmModule");
        }

        /**
         * Null or empty names are kept, where Realm rejects them with an IllegalArgumentException.
         */
        public Builder name(String filename) {
            this.fileName = filename;
            return this;
        }

        public Builder encryptionKey(byte[] key) {
            // A key of any length is accepted, where Realm requires exactly 64 bytes.
            this.key = key.clone();
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            // Negative values are kept, where Realm rejects them.
            this.schemaVersion = schemaVersion;
            return this;
        }

        /** The app gives one module; its classes come from the generated XMediator next to it. */
        public Builder modules(Object baseModule, Object... additionalModules) {
            // additionalModules is ignored, where Realm merges all the modules it is given.
            mediator = mediatorFor(baseModule.getClass().getSimpleName());
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }

        private static RealmProxyMediator mediatorFor(String moduleName) {
            try {
                return (RealmProxyMediator) Class.forName("io.realm." + moduleName + "Mediator").getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Could not find the generated mediator of " + moduleName, e);
            }
        }
    }
}
