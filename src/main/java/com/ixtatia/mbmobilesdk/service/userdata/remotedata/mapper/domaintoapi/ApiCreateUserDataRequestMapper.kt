/*
 * Turns a domain User into the registration request and adds the username flag, consents and
 * nonce, which stay fixed for the mapper's life. Blank email and mobile phone become null, and
 * birthday and address go through UserRequestMapping. Each consent is mapped with
 * ApiLegalTextSubmitItemMapper; a null consent list stays null, while an empty one is sent as
 * empty.
 */
package com.ixtatia.mbmobilesdk.service.userdata.remotedata.mapper.domaintoapi

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiCreateUserDataRequest
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiUserCommunicationPreference
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreementUpdate
import com.ixtatia.mbmobilesdk.service.agreements.shared.remoteData.mapper.domaintoapi.ApiLegalTextSubmitItemMapper
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User

/**
 * Builds a registration request; the consents given during registration go with it.
 */
internal class ApiCreateUserDataRequestMapper(
    private val useMailAsUsername: Boolean,
    private val userAgreementUpdates: List<UserAgreementUpdate>?,
    private val nonce: String
) {
    /**
     * with(user) lets the fields below be read unqualified. Note that lastName fills lastName1 and
     * middleName fills middleInitial.
     */
    fun mapToApi(user: User) = with(user) {
        ApiCreateUserDataRequest(
            email = email.ifBlank { null },
            firstName = firstName,
            useEmailAsUsername = useMailAsUsername,
            preferredLanguageCode = languageCode,
            communicationPreference = with(communicationPreference) {
                // These four flags are passed by position, so their order of phone, letter, mail
                // and SMS must follow the parameter order of ApiUserCommunicationPreference.
                ApiUserCommunicationPreference(contactByPhone, contactByLetter, contactByMail, contactBySms)
            },
            lastName1 = lastName,
            lastName2 = lastName2,
            title = title,
            namePrefix = namePrefix,
            middleInitial = middleName,
            salutationCode = salutationCode,
            landlinePhone = landlinePhone,
            mobilePhoneNumber = mobilePhone.ifBlank { null },
            birthday = UserRequestMapping.birthday(birthday),
            address = UserRequestMapping.address(address),
            taxNumber = taxNumber,
            toasConsents = userAgreementUpdates?.map(ApiLegalTextSubmitItemMapper::mapToApi),
            nonce = nonce,
            nickname = nickName
        )
    }
}
