/*
 * Request body sending a question with its session id and language; only userId may be null.
 */
package com.ixtatia.mbsupportkit.network.model

import com.google.gson.annotations.SerializedName

data class BotRequestV2(
    @SerializedName("userId")
    val userId: String?,
    @SerializedName("sessionId")
    val sessionId: String,
    @SerializedName("language")
    val language: String,
    @SerializedName("question")
    val question: String
)
