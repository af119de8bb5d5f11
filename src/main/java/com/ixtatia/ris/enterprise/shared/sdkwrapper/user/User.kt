package com.ixtatia.ris.enterprise.shared.sdkwrapper.user

import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UnitPreferences
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UserPinStatus

/**
 * The signed-in user as the app's screens read it, made from the SDK's user by
 * [com.ixtatia.ris.enterprise.shared.sdkwrapper.mapper.mapToUser].
 */
data class User(
    val ciamId: String,
    val firstName: String,
    val lastName: String,
    val email: String,
    val mobilePhone: String,
    val landlinePhone: String?,
    val birthday: String?,
    val countryCode: String,
    val languageCode: String,
    val address: Address,
    val pinStatus: UserPinStatus,
    val unitPreferences: UnitPreferences,
    val taxNumber: String? = null,
    val salutationCode: String? = null,
    val title: String? = null,
) {
    /** First and last name as the profile shows them, blank parts left out. */
    val formattedName: String
        get() = listOf(firstName, lastName).filter { it.isNotBlank() }.joinToString(" ")

    /** The address lines the profile formats, one under the other. */
    val formattedAddress: String?
        get() = address.formattedAddress
}

/**
 * The user's postal address; [formattedAddress] holds the lines the profile formats, one under the
 * other.
 */
data class Address(
    val street: String?,
    val houseNumber: String?,
    val zipCode: String?,
    val city: String?,
    val countryCode: String?,
    val state: String?,
    val province: String?,
    val streetType: String?,
    val houseName: String?,
    val floorNumber: String?,
    val doorNumber: String?,
    val addressLine1: String?,
    val addressLine2: String?,
    val addressLine3: String?,
    val postOfficeBox: String?,
    val formattedAddress: String?,
)
