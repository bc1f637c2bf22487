// Stand-in for io.realm.RealmConfiguration (realm-java): the in-memory store has no file, so no schema
// version to check and nothing to migrate or delete.
package io.realm;

public class RealmConfiguration {
    public static class Builder {
        public Builder schemaVersion(long schemaVersion) {
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public Builder migration(RealmMigration migration) {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration();
        }
    }
}
