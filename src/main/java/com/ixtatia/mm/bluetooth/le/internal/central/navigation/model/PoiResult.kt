package com.ixtatia.mm.bluetooth.le.internal.central.navigation.model

/**
 * The result attribute of the head unit's acknowledgement, by its name in the XML.
 */
enum class PoiResult {
    ACCEPTED,
    REJECTED,
    ERROR_RESULT_NOT_AVAILABLE;

    companion object {
        fun safeValueOf(value: String?, default: PoiResult): PoiResult =
            entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: default
    }
}
