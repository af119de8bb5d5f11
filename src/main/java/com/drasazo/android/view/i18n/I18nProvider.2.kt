package com.drasazo.android.view.i18n

import com.google.gson.JsonElement
import com.google.gson.JsonNull

/**
 * Resolves "a.b.c" through nested objects; any failure returns JsonNull rather than throwing.
 */
fun JsonElement.byPath(path: String): JsonElement {
    return try {
        val segments = path.split(".")
        return segments.subList(0, segments.size -1 ).fold(this.asJsonObject, { element, segment ->
            element.get(segment).asJsonObject
        }).get(segments.last())
    } catch (e: Exception) {
        return JsonNull.INSTANCE
    }
}
