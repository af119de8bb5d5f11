package com.ixtatia.mbappfamily.profile

import com.ixtatia.mbmobilesdk.service.userdata.domain.model.CommunicationPreference
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User

/**
 * Collects the edits of a profile screen on the user it was created with; [user] answers the user with every edit
 * made so far, ready to be saved.
 */
class UserCreator private constructor(private var current: User) {

    fun user(): User = current

    fun updateEmail(email: String?) {
        current = current.copy(email = email.orEmpty())
    }

    fun updateMobilePhone(mobilePhone: String?) {
        current = current.copy(mobilePhone = mobilePhone.orEmpty())
    }

    fun updateContactByPhone(allowed: Boolean) = updateCommunicationPreference { copy(contactByPhone = allowed) }

    fun updateContactByMail(allowed: Boolean) = updateCommunicationPreference { copy(contactByMail = allowed) }

    fun updateContactBySms(allowed: Boolean) = updateCommunicationPreference { copy(contactBySms = allowed) }

    fun updateContactByLetter(allowed: Boolean) = updateCommunicationPreference { copy(contactByLetter = allowed) }

    private fun updateCommunicationPreference(update: CommunicationPreference.() -> CommunicationPreference) {
        current = current.copy(communicationPreference = current.communicationPreference.update())
    }

    companion object {
        fun create(user: User) = UserCreator(user)
    }
}
