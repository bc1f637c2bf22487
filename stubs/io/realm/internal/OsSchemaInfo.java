// Stand-in for io.realm.internal.OsSchemaInfo (realm-java, native; not loaded on the JVM).
package io.realm.internal;

public class OsSchemaInfo {
    public native OsObjectSchemaInfo a(String className);
}
