// Stand-in for io.realm.RealmList (realm-java): a plain list held by its model object, plus move and listeners.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> implements OrderedRealmCollection<E> {
    public void move(int oldPos, int newPos) {
        add(newPos, remove(oldPos));
    }

    public void addChangeListener(OrderedRealmCollectionChangeListener<RealmList<E>> listener) {
        Realm.addListener(this, listener);
    }

    public void removeChangeListener(OrderedRealmCollectionChangeListener<RealmList<E>> listener) {
        Realm.removeListener(this, listener);
    }
}
