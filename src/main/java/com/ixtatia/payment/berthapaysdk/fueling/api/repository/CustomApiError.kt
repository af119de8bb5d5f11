/*
 * One entry of a 422 error body, with a required code and an optional detail.
 */
package com.ixtatia.payment.berthapaysdk.fueling.api.repository

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomApiError(val code: String, val detail: String?)
