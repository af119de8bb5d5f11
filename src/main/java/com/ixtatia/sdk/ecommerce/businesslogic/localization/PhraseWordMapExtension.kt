/*
 * Flattens a map of phrase keys into plain key-to-string pairs. String values are copied
 * unchanged, nested plural maps become keys with a singular or plural suffix, and values of any
 * other type are dropped.
 */
package com.ixtatia.sdk.ecommerce.businesslogic.localization

const val PHRASE_KEY_EXTENSION_SINGULAR = "_singular"

const val PHRASE_KEY_EXTENSION_PLURAL = "_plural"

fun convertPlural(set: Map.Entry<String, Any>, result: MutableMap<String, String>) {
    val plurals = set.value as Map<*, *>
    plurals.forEach {
        if (it.key is String && it.value is String) {
            val key = it.key as String
            when (key) {
                "one" -> {
                    val newKey = set.key + PHRASE_KEY_EXTENSION_SINGULAR
                    result[newKey] = it.value as String
                }

                "other", "zero" -> {
                    val newKey = set.key + PHRASE_KEY_EXTENSION_PLURAL
                    result[newKey] = it.value as String
                }
            }
        }
    }
}

fun Map<String, Any>.convertToPhraseWordMap(): Map<String, String> {
    val result = mutableMapOf<String, String>()
    forEach {
        if (it.value is String) {
            result[it.key] = it.value as String
        } else if (it.value is Map<*, *>) {
            convertPlural(it, result)
        }
    }
    return result
}
