/*
 * Product question and its answer; neither may be null.
 */
package com.ixtatia.sdk.ecommerce.models.product

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Faq(
    val answer: String,
    val question: String
)
