/*
 * Converts the SDK's user data models into the wrapper's User, Address and Countries, and adds
 * small helpers on SDK users and on MBResult values. mapToUser delegates the nested address to
 * mapToAddress; the other functions stand alone.
 */
package com.ixtatia.ris.enterprise.shared.sdkwrapper.mapper

import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.ingress.Token
import com.ixtatia.ris.enterprise.shared.sdkwrapper.user.Countries
import com.ixtatia.ris.enterprise.shared.sdkwrapper.user.Country
import com.ixtatia.ris.enterprise.shared.sdkwrapper.user.Address
import com.ixtatia.ris.enterprise.shared.sdkwrapper.user.User
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.Address as SdkAddress
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.Countries as SdkCountries
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User as SdkUser

fun SdkUser.mapToUser(): User = User(
    ciamId = ciamId,
    firstName = firstName,
    lastName = lastName,
    email = email,
    mobilePhone = mobilePhone,
    landlinePhone = landlinePhone,
    birthday = birthday,
    countryCode = countryCode,
    languageCode = languageCode,
    address = address.mapToAddress(),
    pinStatus = pinStatus,
    unitPreferences = unitPreferences,
    taxNumber = taxNumber,
    salutationCode = salutationCode,
    title = title,
)

/**
 * The arguments are positional, so their order must match Address's constructor; the fields are
 * all String?, so a swap would still compile. The formatted lines are joined with newlines, and a
 * null list stays null.
 */
fun SdkAddress.mapToAddress(): Address = Address(
    street, houseNumber, zipCode, city, countryCode, state, province, streetType, houseName, floorNumber,
    doorNumber, addressLine1, addressLine2, addressLine3, postOfficeBox, formattedAddress?.joinToString("\n"),
)

/**
 * Each SDK country keeps its code and its name, and the list keeps the SDK's order.
 */
fun SdkCountries.mapToCountries(): Countries = Countries(countries.map { Country(it.countryCode, it.countryName) })

/**
 * The SDK's user with the three fields that the profile edits replaced.
 */
fun SdkUser.makeUpdatedUser(firstName: String, lastName: String, birthday: String?): SdkUser =
    copy(firstName = firstName, lastName = lastName, birthday = birthday)

/**
 * The loaded user's CIAM id, or null when loading failed.
 */
fun MBResult<User>.getCiamId(): String? = getOrNull()?.ciamId

/**
 * The Authorization header value of the refreshed token, or null when refreshing failed.
 */
fun MBResult<Token>.getBearerToken(): String? = getOrNull()?.let { "Bearer ${it.token}" }
