/*
 * Gson wrapper whose only property is the detail read from the result key.
 */
package com.ixtatia.mycar.leafpage.betaprogram.model

import com.google.gson.annotations.SerializedName

data class FeedbackResponseBody(
    @SerializedName("result")
    val result : FeedbackResponseBodyDetail?= null)
