// Stand-in for io.realm.RealmMigration (realm-java).
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
