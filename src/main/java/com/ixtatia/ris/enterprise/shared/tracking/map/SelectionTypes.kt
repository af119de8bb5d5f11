package com.ixtatia.ris.enterprise.shared.tracking.map

/**
 * How a destination was sent to the car, by its tracking parameter.
 */
enum class SelectionTypes(val parameter: String) {
    BACKEND("backend"),
    BLUETOOTH("bluetooth");

    companion object {
        /** The type of a tracking parameter; an unknown one is BACKEND. */
        fun getByValue(value: String): SelectionTypes = entries.firstOrNull { it.parameter == value } ?: BACKEND
    }
}
