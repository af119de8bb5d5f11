package com.ixtatia.mycar.aftersales.data.domain.mapper

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.ixtatia.mycar.aftersales.data.network.models.common.ErrorBodyEntity

/**
 * Reads an error body; text that is no JSON object, or one without a code, gives null.
 */
internal fun String.toErrorBody(): ErrorBodyEntity? =
    try {
        Gson().fromJson(this, ErrorBodyEntity::class.java)?.takeIf {
            @Suppress("SENSELESS_COMPARISON")
            it.code != null
        }
    } catch (e: JsonParseException) {
        null
    }
