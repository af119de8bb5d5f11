/*
 * Holds a validation result with a headline, description, consent hint and list of options; every
 * field may be absent.
 */
package com.ixtatia.sdk.ecommerce.models.egui

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EguiResponse(
    val valid: Boolean? = null,
    val headline: String? = null,
    val description: String? = null,
    val consentHint: String? = null,
    val eguiOptions: List<EguiOptions>? = null
)
