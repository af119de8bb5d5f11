package com.drasazo.android.model.output

import com.google.gson.annotations.SerializedName

/**
 * Cse Token
 *
 * @param token Token
 */
internal data class CseToken(
    @SerializedName("cse_token")
    val token: String
)
