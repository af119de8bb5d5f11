/*
 * Registry keyed by a reified class: addFeature stores a module under T and replaces any earlier
 * one, and getModule casts it back.
 */
package com.ixtatia.ris.enterprise.mymap.features

import kotlin.reflect.KClass

class MyMapFeatureManager {
    @PublishedApi
    internal val map = HashMap<KClass<*>, FeatureModule>()

    inline fun <reified T : Any> addFeature(module: FeatureModule) {
        map[T::class] = module
    }

    @Suppress("UNCHECKED_CAST")
    inline fun <reified T : Any> getModule(): T? {
        return map[T::class] as T?
    }

    fun getAll(): Collection<FeatureModule> {
        return map.values
    }
}
