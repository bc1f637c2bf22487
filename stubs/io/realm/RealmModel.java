// Stand-in for io.realm.RealmModel (realm-java): the marker of model classes.
package io.realm;

public interface RealmModel {
}
