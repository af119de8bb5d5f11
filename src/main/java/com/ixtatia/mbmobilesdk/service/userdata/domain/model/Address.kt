/*
 * Parcelable postal address of the user. Every field is optional, so a default Address() has all
 * fields null, and formattedAddress is a list of text lines.
 */
package com.ixtatia.mbmobilesdk.service.userdata.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Address(
    val street: String? = null,
    val houseNumber: String? = null,
    val zipCode: String? = null,
    val city: String? = null,
    val countryCode: String? = null,
    val state: String? = null,
    val province: String? = null,
    val streetType: String? = null,
    val houseName: String? = null,
    val floorNumber: String? = null,
    val doorNumber: String? = null,
    val addressLine1: String? = null,
    val addressLine2: String? = null,
    val addressLine3: String? = null,
    val postOfficeBox: String? = null,
    val formattedAddress: List<String>? = null
) : Parcelable
