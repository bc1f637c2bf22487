package com.braleno.sdk.utils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** Finds an object by key without keeping it alive: entries whose object was collected drop out. */
public class InstanceRegistry<K, V> {

    private final Map<K, WeakReference<V>> instances = new HashMap<>();

    public synchronized void put(K key, V value) {
        instances.put(key, new WeakReference<>(value));
    }

    public synchronized V get(K key) {
        WeakReference<V> ref = instances.get(key);
        return ref == null ? null : ref.get();
    }

    public synchronized int size() {
        for (Iterator<WeakReference<V>> it = instances.values().iterator(); it.hasNext(); ) {
            if (it.next().get() == null) it.remove();
        }
        return instances.size();
    }
}
