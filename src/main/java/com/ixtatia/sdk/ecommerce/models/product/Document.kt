/*
 * Product file description; every field may be null.
 */
package com.ixtatia.sdk.ecommerce.models.product

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Document(
    val fileName: String?,
    val size: String?,
    val url: String?,
    val format: String?
) {
    /**
     * Null parts print as "null", e.g. "PDF · null".
     */
    val fileInfo: String get() = "$format · $size"
}
