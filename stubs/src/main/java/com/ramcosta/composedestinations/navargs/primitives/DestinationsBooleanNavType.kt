/* Replacement: compose-destinations v2 is not served (see spec/TypedRoute.kt). */
package com.ramcosta.composedestinations.navargs.primitives

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavType

/**
 * The nav type of Boolean arguments: "true" or "false" in routes, read back from bundles and saved state.
 */
object DestinationsBooleanNavType : NavType<Boolean?>(isNullableAllowed = true) {
    override fun put(bundle: Bundle, key: String, value: Boolean?) = bundle.putBoolean(key, value == true)

    override fun get(bundle: Bundle, key: String): Boolean? = if (bundle.containsKey(key)) bundle.getBoolean(key) else null

    override fun parseValue(value: String): Boolean? = value.toBooleanStrictOrNull()

    /** The value as it stands in a route. */
    fun serializeValue(value: Boolean?): String = value.toString()

    fun safeGet(bundle: Bundle?, key: String): Boolean? = bundle?.let { get(it, key) }

    fun get(savedStateHandle: SavedStateHandle, key: String): Boolean? = savedStateHandle[key]

    fun put(savedStateHandle: SavedStateHandle, key: String, value: Boolean?) = savedStateHandle.set(key, value)
}

val booleanNavType: DestinationsBooleanNavType = DestinationsBooleanNavType
