// Stand-in for io.realm.RealmObjectChangeListener (realm-java).
package io.realm;

public interface RealmObjectChangeListener<T extends RealmModel> {
    void onChange(T t, ObjectChangeSet changeSet);
}
