package com.ixtatia.ris.enterprise.rcp.mapping

/**
 * The constant of [values] with the same key as [value], or null when [value] is null or no
 * constant has its key.
 */
fun mapEnumByKeys(value: KeyAwareEnum?, values: Array<out KeyAwareEnum>): KeyAwareEnum? =
    value?.let { known -> values.firstOrNull { it.key == known.key } }

/**
 * The entries of [map] keyed by the constants of [values] whose keys they carry; entries with keys
 * that no constant has are dropped. The map's order is kept.
 */
fun <E : KeyAwareEnum, V> toEnumMap(map: Map<String, V>, values: Array<E>): Map<E, V> =
    map.mapNotNull { (key, value) -> values.firstOrNull { it.key == key }?.let { it to value } }.toMap()
