/*
 * Top-level request body that wraps its payload under a single data key.
 */
package com.ixtatia.payment.berthapaysdk.fueling.api.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class FuelingTokenRequest(

    val data: FuelingTokenRequestData
)
