// Stand-in for io.realm.ObjectChangeSet (realm-java): whether the object was deleted, else which fields changed.
package io.realm;

public class ObjectChangeSet {
    private final boolean deleted;
    private final String[] changedFields;

    ObjectChangeSet(boolean deleted, String[] changedFields) {
        this.deleted = deleted;
        this.changedFields = changedFields;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public String[] getChangedFields() {
        return changedFields;
    }
}
