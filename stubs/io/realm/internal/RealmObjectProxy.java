// Stand-in for io.realm.internal.RealmObjectProxy (realm-java), as the generated proxies implement it.
package io.realm.internal;

import io.realm.ProxyState;

public interface RealmObjectProxy extends io.realm.RealmModel {
    void realm$injectObjectContext();

    ProxyState<?> realmGet$proxyState();

    class CacheData<E> {
        public int a;
        public final E b;

        public CacheData(int minDepth, E object) {
            a = minDepth;
            b = object;
        }
    }
}
