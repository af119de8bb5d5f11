/*
 * Builds a UserDetailsViewModel for one vehicle and assigned user, and derives its name formatter
 * from the user's first and last names.
 */
package com.ixtatia.mbappfamily.vehicleprofilelist.userdetails

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.profile.format.PersonNameFormatter
import com.ixtatia.mbappfamily.profile.format.name.UserName
import com.ixtatia.mbmobilesdk.service.usermanagement.domain.model.VehicleAssignedUser

class UserDetailsViewModelFactory(
    private val finOrVin: String,
    private val user: VehicleAssignedUser
) : ViewModelProvider.Factory {
    /**
     * Ignores modelClass and always returns a UserDetailsViewModel, cast unchecked to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Null first or last names become empty strings, so the formatter always receives non-null
        // parts.
        val userName = UserName(firstName = user.firstName.orEmpty(), lastName = user.lastName.orEmpty())
        return UserDetailsViewModel(
            finOrVin,
            user,
            PersonNameFormatter(userName)
        ) as T
    }
}
