// Stand-in for io.realm.internal.OsObject (realm-java, native; not loaded on the JVM).
package io.realm.internal;

public class OsObject {
    public static native long createRow(Table table);
}
