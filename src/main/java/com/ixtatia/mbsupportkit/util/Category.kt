package com.ixtatia.mbsupportkit.util

/**
 * The FAQ categories that have their own icon.
 */
enum class Category {
    CONNECTIVITY,
    ELECTRIC_DRIVING,
    SERVICE_AND_REPAIR,
    VEHICLE_USAGE
}

/**
 * The category of a backend category key such as "electric-driving" or "Service and repair", or
 * null for one without its own icon.
 */
fun String.categoryFromString(): Category? =
    uppercase().replace('-', '_').replace(' ', '_').let { key -> Category.entries.firstOrNull { it.name == key } }
