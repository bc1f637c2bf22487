// Stand-in for io.realm.internal.Table (realm-java): declares the native calls of the generated proxies;
// Realm's native core isn't loaded on the JVM, so nothing here runs.
package io.realm.internal;

import java.util.Date;

public class Table {
    public native long getNativePtr();

    public native String b();

    public native void a(long column, long row, String value);

    public native void a(long column, long row, Date value);

    public native void a(long column, long row, long value);

    public native void a(long column, long row, boolean value);

    public static native void nativeSetString(long table, long column, long row, String value, boolean isDefault);

    public static native void nativeSetLong(long table, long column, long row, long value, boolean isDefault);

    public static native void nativeSetBoolean(long table, long column, long row, boolean value, boolean isDefault);

    public static native void nativeSetTimestamp(long table, long column, long row, long value, boolean isDefault);

    public static native void nativeSetNull(long table, long column, long row, boolean isDefault);
}
