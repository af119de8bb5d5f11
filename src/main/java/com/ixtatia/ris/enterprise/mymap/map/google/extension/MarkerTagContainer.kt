/*
 * Keys nullable values by KClass, and a second put for a class replaces the first.
 */
package com.ixtatia.ris.enterprise.mymap.map.google.extension

import kotlin.reflect.KClass

class MarkerTagContainer {
    val map: HashMap<KClass<*>, Any?> = hashMapOf()
}
