// Stand-in for io.realm.RealmObject (realm-java), over the in-memory store of the Realm stand-in.
package io.realm;

public abstract class RealmObject implements RealmModel {
    // The instance that created the object; null while unmanaged or once deleted.
    transient Realm owner;

    public Realm getRealm() {
        return owner;
    }

    public final boolean isValid() {
        return owner != null;
    }

    public static boolean isValid(RealmModel object) {
        return ((RealmObject) object).isValid();
    }

    public final void deleteFromRealm() {
        Realm.delete(this);
    }

    public final <E extends RealmModel> void addChangeListener(RealmObjectChangeListener<E> listener) {
        Realm.addListener(this, listener);
    }

    public final void removeChangeListener(RealmObjectChangeListener listener) {
        Realm.removeListener(this, listener);
    }
}
