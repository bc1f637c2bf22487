// Stand-in for io.realm.annotations.RealmModule (realm-java).
package io.realm.annotations;

public @interface RealmModule {
}
