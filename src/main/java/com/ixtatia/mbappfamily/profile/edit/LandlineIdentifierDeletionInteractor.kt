/*
 * Clears the landline number from the profile through the shared identifier deletion base. This
 * deletion is always allowed, whatever other identifiers the user has.
 */
package com.ixtatia.mbappfamily.profile.edit

import com.ixtatia.mbmobilesdk.service.userdata.domain.UserDataRepository
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User

class LandlineIdentifierDeletionInteractor(
    private val user: User,
    userDataRepository: UserDataRepository
) : IdentifierDeletionInteractor(userDataRepository) {

    override fun updateUser(): User = user.copy(landlinePhone = EMPTY_STRING)

    override fun isDeleteActionPossible(): Boolean = true

    /**
     * Phone contact depends on the landline only when the mobile number is blank.
     */
    override fun hasDependingCommunicationChannel(): Boolean =
        user.communicationPreference.contactByPhone == true && user.mobilePhone.isBlank()
}
