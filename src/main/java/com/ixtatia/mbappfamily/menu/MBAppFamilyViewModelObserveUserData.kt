/*
 * Passes each observed user straight on to the view model's onUserUpdated.
 */
package com.ixtatia.mbappfamily.menu

import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User

internal suspend fun MBAppFamilyViewModel.observeUserData(
    it: User,
) {
    onUserUpdated(it)
}
