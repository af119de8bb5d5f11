/*
 * Holds shared string values for tracking payloads in this package, plus a helper that writes
 * booleans in the uppercase form those payloads use.
 */
package com.ixtatia.mycar.leafpage.urbanguard.tracking

internal object TrackingUtils {

    const val VALUE_MODULE_IDENTIFIER_MYSTAR = "mystar"

    const val VALUE_SCREEN_AREA_WIDGETS = "widgets"

    const val VALUE_SCREEN_TYPE_LEAF = "leaf"

    const val VALUE_SCREEN_SNAPSHOTS = "snapshots"

    const val VALUE_WARNING_TYPE_NONE = "no_warnings"

    const val VALUE_WARNING_TYPE_CRITICAL = "critical_alert"

    const val VALUE_WARNING_TYPE_WARNING = "warning"

    const val VALUE_WARNING_TYPE_INFO = "info"

    const val VALUE_WARNING_CONTENT_NONE = "no_warnings"

    /**
     * Booleans are sent as uppercase strings, as in the screen_has_cta field.
     */
    const val VALUE_TRUE = "TRUE"
    const val VALUE_FALSE = "FALSE"

    /**
     * Maps true to "TRUE" and false to "FALSE".
     */
    fun mapToBooleanString(value: Boolean): String =
        if (value) VALUE_TRUE else VALUE_FALSE
}
