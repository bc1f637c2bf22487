// Stand-in for io.realm.internal.ColumnInfo (realm-java): a = column index by name (native), a = copy.
package io.realm.internal;

public abstract class ColumnInfo {
    protected ColumnInfo(int mapSize) {
    }

    protected final native long a(String javaName, String internalName, OsObjectSchemaInfo objectSchemaInfo);

    protected abstract void a(ColumnInfo src, ColumnInfo dst);
}
