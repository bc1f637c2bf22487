// Stand-in for io.realm.internal.OsObjectSchemaInfo (realm-java, native; not loaded on the JVM).
package io.realm.internal;

import io.realm.RealmFieldType;

public class OsObjectSchemaInfo {
    public static class Builder {
        public Builder(String className, int persistedPropertyCapacity, int computedPropertyCapacity) {
        }

        public native Builder a(String name, RealmFieldType type, boolean isPrimaryKey, boolean isIndexed);

        public native OsObjectSchemaInfo a();
    }
}
