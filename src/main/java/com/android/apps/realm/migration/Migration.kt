package com.android.apps.realm.migration

import io.realm.DynamicRealm
import io.realm.RealmMigration

/**
 * Migrates an older Realm file to the schema version set in RealmUtils. The schema of the earlier
 * versions is not known, so there are no steps to run.
 */
class Migration : RealmMigration {
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
    }
}
