// Stand-in for io.realm.DynamicRealm (realm-java): only named by RealmMigration.
package io.realm;

public class DynamicRealm {
}
