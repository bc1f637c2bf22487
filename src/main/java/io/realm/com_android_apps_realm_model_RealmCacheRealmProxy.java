package io.realm;

import com.android.apps.realm.model.RealmCache;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Map;

/**
 * Proxy for RealmCache: only the members DefaultRealmModuleMediator calls. The in-memory Realm of the
 * tests and runs keeps plain model objects, so this is not used at run time.
 */
class com_android_apps_realm_model_RealmCacheRealmProxy extends RealmCache {
    static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        throw new UnsupportedOperationException();
    }

    static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        throw new UnsupportedOperationException();
    }

    static RealmCache copyOrUpdate(Realm realm, RealmCache object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        throw new UnsupportedOperationException();
    }
}
