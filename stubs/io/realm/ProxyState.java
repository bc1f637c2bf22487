// Stand-in for io.realm.ProxyState (realm-java): the fields the generated proxies name (b = under
// construction, c = row, e = realm, f = accept default value, g = excluded fields). The in-memory store
// keeps plain model objects, so no proxy is made at run time.
package io.realm;

import io.realm.internal.Row;

import java.util.List;

public final class ProxyState<E> {
    boolean b;
    Row c;
    BaseRealm e;
    boolean f;
    List<String> g;

    public ProxyState(E model) {
    }

    void a() {
        b = false;
    }
}
