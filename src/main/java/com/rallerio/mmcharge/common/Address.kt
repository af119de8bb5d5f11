/*
 * A postal address in which every part is optional and defaults to null.
 */
package com.rallerio.mmcharge.common

data class Address(
    val street: String? = null,
    val houseNumber: String? = null,
    val postalCode: String? = null,
    val city: String? = null,
    val countryCode: String? = null
)
