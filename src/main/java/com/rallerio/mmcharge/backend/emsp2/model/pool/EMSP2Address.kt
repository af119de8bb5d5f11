/*
 * Postal address parts of a pool, each nullable with a null default, which asAddress copies as
 * they are.
 */
package com.rallerio.mmcharge.backend.emsp2.model.pool

import com.rallerio.mmcharge.backend.json.JsonObject

@JsonObject
data class EMSP2Address(
    val street: String? = null,
    val houseNumber: String? = null,
    val postalCode: String? = null,
    val city: String? = null,
    val countryCode: String? = null
)
