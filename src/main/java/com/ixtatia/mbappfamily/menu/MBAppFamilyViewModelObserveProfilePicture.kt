/*
 * Builds and publishes a new profile icon state from a profile picture result, combining the
 * unread inbox state, the current soft-update flag and the picture bytes.
 */
package com.ixtatia.mbappfamily.menu

import com.ixtatia.mbappfamily.menu.toolbar.ProfileIconData
import com.ixtatia.mbmobilesdk.service.shared.DataError
import com.ixtatia.mbmobilesdk.service.shared.DataResult
import com.ixtatia.mbmobilesdk.service.shared.getData

internal suspend fun MBAppFamilyViewModel.emitProfilePicture(
    it: DataResult<ByteArray, DataError>
) {
    // A missing inbox interactor counts as zero unread, and a result without data gives an empty
    // byte array rather than null.
    _profileIconData.emit(
        ProfileIconData(
            (inboxInteractor?.unreadMessageCount() ?: 0) > 0,
            _profileIconData.value.softUpdateAvailable,
            it.getData() ?: ByteArray(0)
        )
    )
}
