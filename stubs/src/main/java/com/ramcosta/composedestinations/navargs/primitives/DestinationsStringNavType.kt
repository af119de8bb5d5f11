/* Replacement: compose-destinations v2 is not served (see spec/TypedRoute.kt). */
package com.ramcosta.composedestinations.navargs.primitives

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavType

/**
 * The nav type of String arguments: put into routes URL-encoded, read back from bundles and saved
 * state.
 */
object DestinationsStringNavType : NavType<String?>(isNullableAllowed = true) {

    override fun put(bundle: Bundle, key: String, value: String?) = bundle.putString(key, value)

    @Suppress("DEPRECATION")
    override fun get(bundle: Bundle, key: String): String? = bundle.getString(key)

    override fun parseValue(value: String): String? = if (value == NULL_VALUE) null else value

    override fun serializeAsValue(value: String?): String = value?.let { Uri.encode(it) } ?: NULL_VALUE

    /** The value as it stands in a route. */
    fun serializeValue(name: String, value: String?): String = serializeAsValue(value)

    fun safeGet(bundle: Bundle?, key: String): String? = bundle?.let { get(it, key) }

    fun get(savedStateHandle: SavedStateHandle, key: String): String? = savedStateHandle[key]

    fun put(savedStateHandle: SavedStateHandle, key: String, value: String?) = savedStateHandle.set(key, value)

    private const val NULL_VALUE = "%@null@"
}

val stringNavType: DestinationsStringNavType = DestinationsStringNavType
