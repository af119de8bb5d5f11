package com.ixtatia.mbmobilesdk.service.userdata.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The logged-in user's profile as the SDK keeps it.
 */
@Parcelize
data class User(
    val ciamId: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val lastName2: String? = null,
    val middleName: String? = null,
    val namePrefix: String? = null,
    val title: String? = null,
    val salutationCode: String? = null,
    val birthday: String? = null,
    val email: String = "",
    val mobilePhone: String = "",
    val landlinePhone: String? = null,
    val countryCode: String = "",
    val languageCode: String = "",
    val createdAt: String? = null,
    val updatedAt: String? = null,
    val pinStatus: UserPinStatus = UserPinStatus.UNKNOWN,
    val accountIdentifier: String? = null,
    val taxNumber: String? = null,
    val nickName: String? = null,
    val accountVerified: Boolean? = null,
    val emailVerified: Boolean? = null,
    val mobileVerified: Boolean? = null,
    val address: Address = Address(),
    val communicationPreference: CommunicationPreference = CommunicationPreference(),
    val unitPreferences: UnitPreferences = UnitPreferences(),
    val adaptionValues: UserAdaptionValues = UserAdaptionValues()
) : Parcelable

/**
 * The user's locale from the country and language of the profile (a part the profile lacks stays
 * blank and is left out by [format]).
 */
fun User.userLocale(): UserLocale = UserLocale(countryCode, languageCode)

/**
 * The name the user logs in with: the e-mail address, else the mobile phone number.
 */
val User.identifier: String?
    get() = email.takeIf { it.isNotBlank() } ?: mobilePhone.takeIf { it.isNotBlank() }

/** Whether the user has set a PIN (the PIN screen and the app family's PIN checks read it). */
fun User.isPinSet(): Boolean = pinStatus == UserPinStatus.SET
