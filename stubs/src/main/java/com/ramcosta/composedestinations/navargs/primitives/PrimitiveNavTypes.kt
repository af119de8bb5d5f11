/* Replacement: compose-destinations v2 is not served (see spec/TypedRoute.kt). */
package com.ramcosta.composedestinations.navargs.primitives

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType

/** Strings in routes: URI-encoded; null is written as "%@null@" so that it reads back as null. */
object DestinationsStringNavType : DestinationsNavType<String?>() {
    private const val NULL = "%@null@"

    override fun put(bundle: Bundle, key: String, value: String?) = bundle.putString(key, value)

    override fun get(bundle: Bundle, key: String): String? = bundle.getString(key)

    override fun parseValue(value: String): String? = if (value == NULL) null else value

    override fun serializeValue(value: String?): String = value?.let { Uri.encode(it) } ?: NULL

    fun serializeValue(argName: String, value: String?): String =
        if (value == "{$argName}") value else serializeValue(value)

    fun get(savedStateHandle: SavedStateHandle, key: String): String? = savedStateHandle.get<String>(key)

    fun put(savedStateHandle: SavedStateHandle, key: String, value: String?) = savedStateHandle.set(key, value)
}

object DestinationsBooleanNavType : DestinationsNavType<Boolean?>() {
    override fun put(bundle: Bundle, key: String, value: Boolean?) = bundle.putBoolean(key, value == true)

    override fun get(bundle: Bundle, key: String): Boolean? = if (bundle.containsKey(key)) bundle.getBoolean(key) else null

    override fun parseValue(value: String): Boolean? = value.toBooleanStrictOrNull()

    override fun serializeValue(value: Boolean?): String = value.toString()

    fun get(savedStateHandle: SavedStateHandle, key: String): Boolean? = savedStateHandle.get<Boolean>(key)

    fun put(savedStateHandle: SavedStateHandle, key: String, value: Boolean?) = savedStateHandle.set(key, value)
}

val stringNavType = DestinationsStringNavType

val booleanNavType = DestinationsBooleanNavType
