/*
 * Maps the BFF user data model to the domain user and renames fields on the way: lastName1 becomes
 * lastName, middleInitial becomes middleName and accountCountryCode becomes countryCode.
 * UserApiMapping handles pin status, communication preferences, unit preferences and adaption
 * values. The first name, last name, email, mobile phone, country code and language code get empty
 * strings when null.
 */
package com.ixtatia.mbmobilesdk.service.userdata.remotedata.mapper.apitodomain

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiUserData
import com.ixtatia.mbmobilesdk.persistence.DomainMapper
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.Address
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User

internal object DomainUserDataMapper : DomainMapper<ApiUserData, User> {
    /**
     * The pin status is matched through the API constant's name, so a null status gives UNKNOWN. A
     * null accountIdentifier gives null, and unitPreferences is passed on without a null check.
     */
    override fun mapToDomain(input: ApiUserData): User = with(input) {
        User(
            ciamId = ciamId,
            firstName = firstName.orEmpty(),
            lastName = lastName1.orEmpty(),
            lastName2 = lastName2,
            middleName = middleInitial,
            namePrefix = namePrefix,
            title = title,
            salutationCode = salutationCode,
            birthday = birthday,
            email = email.orEmpty(),
            mobilePhone = mobilePhoneNumber.orEmpty(),
            landlinePhone = landlinePhone,
            countryCode = accountCountryCode.orEmpty(),
            languageCode = preferredLanguageCode.orEmpty(),
            createdAt = createdAt,
            updatedAt = updatedAt,
            pinStatus = UserApiMapping.pinStatus(userPinStatus?.name),
            accountIdentifier = accountIdentifier?.value,
            taxNumber = taxNumber,
            nickName = nickname,
            accountVerified = accountVerified,
            emailVerified = isEmailVerified,
            mobileVerified = isMobileVerified,
            address = address?.let {
                // The formatted lines come from addressLines on the user, not from the address
                // object. Without an address object, an Address holding only those lines is built.
                // Arguments go by position and must follow the domain Address order.
                Address(
                    it.street, it.houseNo, it.zipCode, it.city, it.countryCode, it.state, it.province, it.streetType,
                    it.houseName, it.floorNo, it.doorNo, it.addressLine1, it.addressLine2, it.addressLine3,
                    it.postOfficeBox, addressLines
                )
            } ?: Address(formattedAddress = addressLines),
            communicationPreference = UserApiMapping.communicationPreference(communicationPreference),
            unitPreferences = UserApiMapping.unitPreferences(unitPreferences),
            adaptionValues = UserApiMapping.adaptionValues(adaptionValues)
        )
    }
}
