package com.ixtatia.mbsupportkit.network.model

import com.google.gson.annotations.SerializedName

/**
 * The API request object, for question and locale
 * posting.
 *
 * @property question The question chosen by the user, or presented by the SDK.
 * @property locale The locale in which the request was executed / rendered, ex. "en".
 */
data class BotRequest(
    @SerializedName("locale")
    val locale: String,
    @SerializedName("question")
    val question: String
)
