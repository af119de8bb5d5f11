/*
 * Describes one input option with display texts, a validation pattern and message, and a length
 * limit; every field has a default, and isDefault defaults to false.
 */
package com.ixtatia.sdk.ecommerce.models.egui

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EguiOptions(
    val placeholder: String? = null,
    val label: String? = null,
    val hintText: String? = null,
    val key: String? = null,
    val validationPattern: String? = null,
    val validationErrorMessage: String? = null,
    val maxLength: Int? = null,
    val isDefault: Boolean = false
)
