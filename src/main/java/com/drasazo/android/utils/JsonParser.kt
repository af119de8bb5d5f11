package com.drasazo.android.utils

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

/** Reads and writes the SDK's JSON; text that is no JSON of the asked type reads as null. */
internal object JsonParser {

    private val gson = Gson()

    fun <T> parse(json: String, clazz: Class<T>): T? = try {
        gson.fromJson(json, clazz)
    } catch (e: JsonSyntaxException) {
        null
    }

    /** Reads JSON that arrives as bytes, such as a decoded Base64 token. */
    fun <T> parse(encodedJson: ByteArray, clazz: Class<T>): T? = parse(String(encodedJson, Charsets.UTF_8), clazz)

    fun toJson(value: Any?): String = gson.toJson(value)
}
