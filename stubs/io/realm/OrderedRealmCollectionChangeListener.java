// Stand-in for io.realm.OrderedRealmCollectionChangeListener (realm-java).
package io.realm;

public interface OrderedRealmCollectionChangeListener<T> {
    void onChange(T t, OrderedCollectionChangeSet changeSet);
}
