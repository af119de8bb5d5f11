/* Replacement: compose-destinations v2 is not served (see spec/TypedRoute.kt). */
package com.ramcosta.composedestinations.navargs

import android.os.Bundle
import androidx.navigation.NavType

/**
 * The nav type of a destination argument: how it is written into a route and read back from the arguments.
 */
abstract class DestinationsNavType<T> : NavType<T>(isNullableAllowed = true) {
    abstract fun serializeValue(value: T): String

    /** The argument [key] of [bundle], or null when there is none. */
    fun safeGet(bundle: Bundle?, key: String): T? = bundle?.let { if (it.containsKey(key)) get(it, key) else null }
}
