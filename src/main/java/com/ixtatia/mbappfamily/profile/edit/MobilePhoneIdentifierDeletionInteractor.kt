package com.ixtatia.mbappfamily.profile.edit

import com.ixtatia.mbmobilesdk.service.userdata.domain.UserDataRepository
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User

/**
 * Removes the mobile phone number from the profile. The number can only go while the e-mail address remains to sign
 * in with; SMS contact depends on it, and phone contact when there is no landline number.
 */
class MobilePhoneIdentifierDeletionInteractor(
    private val user: User,
    userDataRepository: UserDataRepository
) : IdentifierDeletionInteractor(userDataRepository) {

    override fun updateUser(): User = user.copy(mobilePhone = EMPTY_STRING)

    override fun isDeleteActionPossible(): Boolean = user.email.isNotBlank()

    override fun hasDependingCommunicationChannel(): Boolean = user.communicationPreference.contactBySms == true ||
        (user.communicationPreference.contactByPhone == true && user.landlinePhone.isNullOrBlank())
}
