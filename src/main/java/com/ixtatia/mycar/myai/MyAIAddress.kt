/*
 * Holds one address as a kotlinx-serializable value; each field defaults to null, so decoding
 * accepts input that leaves out any field.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

/**
 * City, street and name are lists of strings, while all other fields hold a single optional
 * string.
 */
@Serializable
data class MyAIAddress(
    val country: String? = null,
    val countryISO: String? = null,
    val countryLPCode: String? = null,
    val languageISOCode: String? = null,
    val state: String? = null,
    val stateLPCode: String? = null,
    val city: List<String>? = null,
    val street: List<String>? = null,
    val xStreet: String? = null,
    val houseNumber: String? =  null,
    val zipCode: String? = null,
    val name: List<String>? = null,
    val type: String? = null,
    val iconBase64PNG: String? = null
)
