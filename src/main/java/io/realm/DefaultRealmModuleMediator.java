/*
 * Routes every generic Realm operation to the generated proxy class of one of five model classes:
 * RealmPlaybackState, RealmCache, RealmPlaylist, RealmStreamContent and RealmPlaybackQueue. The
 * class set, the expected-schema map and each dispatch method repeat the same five entries in the
 * same order, so adding or removing a model means editing all of them together. Dispatch compares
 * Class objects with equals, so only the exact model class matches, and anything else ends in the
 * exception built by getMissingProxyClassException. newInstance relies on the shared object
 * context being filled before a proxy is constructed and emptied afterward.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@RealmModule
class DefaultRealmModuleMediator extends io.realm.RealmProxyMediator {

    /**
     * Wrapped as unmodifiable so the set handed out by getModelClasses cannot be changed by
     * callers; its five entries must match the branches in every dispatch method below.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(5);
        modelClasses.add(com.android.apps.realm.model.RealmPlaybackState.class);
        modelClasses.add(com.android.apps.realm.model.RealmCache.class);
        modelClasses.add(com.android.apps.realm.model.RealmPlaylist.class);
        modelClasses.add(com.android.apps.realm.model.RealmStreamContent.class);
        modelClasses.add(com.android.apps.realm.model.RealmPlaybackQueue.class);
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    @Override
    public final Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // A new map is built on each call, so each caller gets its own mutable copy; the initial
        // capacity of 5 matches the number of model classes.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(5);
        infoMap.put(com.android.apps.realm.model.RealmPlaybackState.class, io.realm.com_android_apps_realm_model_RealmPlaybackStateRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.android.apps.realm.model.RealmCache.class, io.realm.com_android_apps_realm_model_RealmCacheRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.android.apps.realm.model.RealmPlaylist.class, io.realm.com_android_apps_realm_model_RealmPlaylistRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.android.apps.realm.model.RealmStreamContent.class, io.realm.com_android_apps_realm_model_RealmStreamContentRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.android.apps.realm.model.RealmPlaybackQueue.class, io.realm.com_android_apps_realm_model_RealmPlaybackQueueRealmProxy.getExpectedObjectSchemaInfo());
        return infoMap;
    }

    @Override
    public final ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        checkClass(clazz);
        // Each branch passes the schema info to the matching proxy's static createColumnInfo,
        // which builds the column mapping for that one class.
        if (clazz.equals(com.android.apps.realm.model.RealmPlaybackState.class)) {
            return io.realm.com_android_apps_realm_model_RealmPlaybackStateRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.android.apps.realm.model.RealmCache.class)) {
            return io.realm.com_android_apps_realm_model_RealmCacheRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.android.apps.realm.model.RealmPlaylist.class)) {
            return io.realm.com_android_apps_realm_model_RealmPlaylistRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.android.apps.realm.model.RealmStreamContent.class)) {
            return io.realm.com_android_apps_realm_model_RealmStreamContentRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.android.apps.realm.model.RealmPlaybackQueue.class)) {
            return io.realm.com_android_apps_realm_model_RealmPlaybackQueueRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // Reached for any class outside the five, including a proxy subclass, because equals
            // does not match subclasses.
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public final String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);
        // These strings are literals, so renaming a model class does not change them; they
        // currently equal each class's simple name.
        if (clazz.equals(com.android.apps.realm.model.RealmPlaybackState.class)) {
            return "RealmPlaybackState";
        } else if (clazz.equals(com.android.apps.realm.model.RealmCache.class)) {
            return "RealmCache";
        } else if (clazz.equals(com.android.apps.realm.model.RealmPlaylist.class)) {
            return "RealmPlaylist";
        } else if (clazz.equals(com.android.apps.realm.model.RealmStreamContent.class)) {
            return "RealmStreamContent";
        } else if (clazz.equals(com.android.apps.realm.model.RealmPlaybackQueue.class)) {
            return "RealmPlaybackQueue";
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public final <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context is filled before the proxy is constructed and cleared in finally, so values
        // from this call never remain for a later construction, even when checkClass or a
        // constructor throws.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            checkClass(clazz);
            if (clazz.equals(com.android.apps.realm.model.RealmPlaybackState.class)) {
                // The proxy constructor takes no arguments; within this method the realm, row,
                // column info and field options reach it only through the context set above, and
                // clazz.cast checks the result against the requested type.
                return clazz.cast(new io.realm.com_android_apps_realm_model_RealmPlaybackStateRealmProxy());
            } else if (clazz.equals(com.android.apps.realm.model.RealmCache.class)) {
                return clazz.cast(new io.realm.com_android_apps_realm_model_RealmCacheRealmProxy());
            } else if (clazz.equals(com.android.apps.realm.model.RealmPlaylist.class)) {
                return clazz.cast(new io.realm.com_android_apps_realm_model_RealmPlaylistRealmProxy());
            } else if (clazz.equals(com.android.apps.realm.model.RealmStreamContent.class)) {
                return clazz.cast(new io.realm.com_android_apps_realm_model_RealmStreamContentRealmProxy());
            } else if (clazz.equals(com.android.apps.realm.model.RealmPlaybackQueue.class)) {
                return clazz.cast(new io.realm.com_android_apps_realm_model_RealmPlaybackQueueRealmProxy());
            } else {
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            objectContext.clear();
        }
    }

    @Override
    public final Set<Class<? extends RealmModel>> getModelClasses() {
        // Returns the same unmodifiable instance on every call rather than a copy.
        return MODEL_CLASSES;
    }

    @SuppressWarnings("cast")
    @Override
    public final <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Managed objects are proxies; their model class is the superclass.
        @SuppressWarnings("unchecked")
        Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // A null obj fails before this point, at obj.getClass(), with a NullPointerException,
        // since instanceof is false for null. Example: a managed playlist is a
        // RealmPlaylistRealmProxy, so clazz becomes its superclass RealmPlaylist and the third
        // branch is taken; an unmanaged RealmPlaylist matches that branch directly.
        if (clazz.equals(com.android.apps.realm.model.RealmPlaybackState.class)) {
            // update and cache pass through unchanged to the proxy's static copyOrUpdate, and the
            // result is cast back to E.
            return clazz.cast(io.realm.com_android_apps_realm_model_RealmPlaybackStateRealmProxy.copyOrUpdate(realm, (com.android.apps.realm.model.RealmPlaybackState) obj, update, cache));
        } else if (clazz.equals(com.android.apps.realm.model.RealmCache.class)) {
            return clazz.cast(io.realm.com_android_apps_realm_model_RealmCacheRealmProxy.copyOrUpdate(realm, (com.android.apps.realm.model.RealmCache) obj, update, cache));
        } else if (clazz.equals(com.android.apps.realm.model.RealmPlaylist.class)) {
            return clazz.cast(io.realm.com_android_apps_realm_model_RealmPlaylistRealmProxy.copyOrUpdate(realm, (com.android.apps.realm.model.RealmPlaylist) obj, update, cache));
        } else if (clazz.equals(com.android.apps.realm.model.RealmStreamContent.class)) {
            return clazz.cast(io.realm.com_android_apps_realm_model_RealmStreamContentRealmProxy.copyOrUpdate(realm, (com.android.apps.realm.model.RealmStreamContent) obj, update, cache));
        } else if (clazz.equals(com.android.apps.realm.model.RealmPlaybackQueue.class)) {
            return clazz.cast(io.realm.com_android_apps_realm_model_RealmPlaybackQueueRealmProxy.copyOrUpdate(realm, (com.android.apps.realm.model.RealmPlaybackQueue) obj, update, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public final boolean transformerApplied() {
        // Constant true on every call; nothing in this class computes it.
        return true;
    }
}
