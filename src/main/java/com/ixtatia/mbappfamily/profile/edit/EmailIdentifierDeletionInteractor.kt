package com.ixtatia.mbappfamily.profile.edit

import com.ixtatia.mbmobilesdk.service.userdata.domain.UserDataRepository
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User

/**
 * Removes the e-mail address from the profile. The address can only go while the mobile phone number remains to sign
 * in with; e-mail contact depends on it.
 */
class EmailIdentifierDeletionInteractor(
    private val user: User,
    userDataRepository: UserDataRepository
) : IdentifierDeletionInteractor(userDataRepository) {

    override fun updateUser(): User = user.copy(email = EMPTY_STRING)

    override fun isDeleteActionPossible(): Boolean = user.mobilePhone.isNotBlank()

    override fun hasDependingCommunicationChannel(): Boolean = user.communicationPreference.contactByMail == true
}
