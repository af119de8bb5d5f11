package com.ixtatia.mbappfamily.profile.edit

import com.ixtatia.mbappfamily.profile.verification.VerificationUser
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User

/**
 * The host of [ProfileDynamicEditFragment]: hears the saved user and shows the pickers, the note that the country
 * can't be changed, and the verification of a new user name.
 */
interface ProfileDynamicEditActivityCallback {
    fun onUserUpdated(user: User)
    fun onShowValuePicker(options: ProfilePickerOptions)
    fun onShowCountryDisabled()
    fun onShowVerificationScreen(email: VerificationUser)
}
