// Stand-in for io.realm.RealmResults (realm-java): live results, the query runs again on each read.
package io.realm;

import java.util.AbstractList;

public class RealmResults<E> extends AbstractList<E> implements OrderedRealmCollection<E> {
    private final RealmQuery<E> query;

    RealmResults(RealmQuery<E> query) {
        this.query = query;
    }

    @Override
    public E get(int location) {
        return query.list().get(location);
    }

    @Override
    public int size() {
        return query.list().size();
    }

    /**
     * Always true and no transaction check here; Realm returns false when empty and throws outside
     * a write transaction.
     */
    public boolean deleteAllFromRealm() {
        query.list().forEach(object -> Realm.delete((RealmModel) object));
        return true;
    }

    public void addChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        Realm.addListener(this, listener);
    }

    public void removeChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        Realm.removeListener(this, listener);
    }
}
