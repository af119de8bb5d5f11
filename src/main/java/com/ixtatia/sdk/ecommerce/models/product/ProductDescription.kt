/*
 * Holds a product's optional description texts, FAQ entries and summary lines, with every field
 * nullable.
 */
package com.ixtatia.sdk.ecommerce.models.product

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductDescription(
    val shortDescription: String?,
    val faq: List<Faq>?,
    val legalInformation: String?,
    val technicalRequirements: String?,
    val summary: List<String>?,
    val summaryRemark: String?
)
