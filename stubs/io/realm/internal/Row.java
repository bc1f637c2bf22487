// Stand-in for io.realm.internal.Row (realm-java's native row), under the names the generated proxies use:
// l/k/g/h = get String/Date/long/boolean, a = set, b() = table, c() = row index.
package io.realm.internal;

import java.util.Date;

public interface Row {
    String l(long column);

    Date k(long column);

    long g(long column);

    boolean h(long column);

    void a(long column, String value);

    void a(long column, Date value);

    void a(long column, long value);

    void a(long column, boolean value);

    Table b();

    long c();
}
