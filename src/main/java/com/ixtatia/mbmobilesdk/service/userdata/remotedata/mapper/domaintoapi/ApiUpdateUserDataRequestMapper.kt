/*
 * Turns a domain User into the body of a profile update. Unlike the registration mapper, it
 * carries the account country code and has no consents, nonce or username flag.
 */
package com.ixtatia.mbmobilesdk.service.userdata.remotedata.mapper.domaintoapi

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiUpdateUserCommunicationPreferenceRequest
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiUpdateUserRequestBody
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User

internal object ApiUpdateUserDataRequestMapper {
    /**
     * Blank email and mobile phone are sent as null. Birthday and address use the same
     * UserRequestMapping helpers as registration.
     */
    fun mapToApi(user: User) = with(user) {
        ApiUpdateUserRequestBody(
            firstName = firstName,
            lastName1 = lastName,
            lastName2 = lastName2,
            title = title,
            namePrefix = namePrefix,
            middleInitial = middleName,
            salutationCode = salutationCode,
            email = email.ifBlank { null },
            landlinePhone = landlinePhone,
            mobilePhoneNumber = mobilePhone.ifBlank { null },
            birthday = UserRequestMapping.birthday(birthday),
            preferredLanguageCode = languageCode,
            address = UserRequestMapping.address(address),
            communicationPreference = with(communicationPreference) {
                // These are positional arguments, so phone, letter, mail and SMS must keep the
                // parameter order of the request class.
                ApiUpdateUserCommunicationPreferenceRequest(contactByPhone, contactByLetter, contactByMail, contactBySms)
            },
            accountCountryCode = countryCode,
            taxNumber = taxNumber,
            nickname = nickName
        )
    }
}
