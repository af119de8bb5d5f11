/*
 * Keeps a reverse map from value to key next to the map, and updates it in `put`, `remove` and
 * `clear` so that `getKey` can find a key from its value.
 */
package com.ixtatia.ris.enterprise.mymap.map.google

/**
 * Extension of a HashMap with a inverse HashMap, allows for inverse lookups
 */
class GoogleMapObjectMap<T, K> : HashMap<T, K>() {

    private val inverseMap = HashMap<K, T>()

    override fun put(key: T, value: K): K? {
        val previous = super.put(key, value)
        // The old value's reverse entry is dropped only if it still points to this key. A value
        // stored under two keys resolves to the key put last.
        if (previous != null && inverseMap[previous] == key) inverseMap.remove(previous)
        inverseMap[value] = key
        return previous
    }

    fun getKey(googleMapObjectMap: K): T? {
        return inverseMap[googleMapObjectMap]
    }

    override fun remove(key: T): K? {
        return super.remove(key)?.also { value ->
            inverseMap.remove(value)
        }
    }
    override fun clear() {
        super.clear()
        inverseMap.clear()
    }
}
