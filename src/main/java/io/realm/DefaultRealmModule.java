package io.realm;

import io.realm.annotations.RealmModule;

/**
 * Realm module that covers the model classes of this project.
 */
@RealmModule
class DefaultRealmModule {
}
