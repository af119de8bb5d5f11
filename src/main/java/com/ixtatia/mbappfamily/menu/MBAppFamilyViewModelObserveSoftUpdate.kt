/*
 * Keeps the soft-update flag of the profile icon state in step with a flow about the last
 * cancelled soft-update version.
 */
package com.ixtatia.mbappfamily.menu

import kotlinx.coroutines.flow.collectLatest
import mercedesbenz.feature.common.profile.data.ProfileSoftUpdateData

internal suspend fun MBAppFamilyViewModel.observeSoftUpdate(
    it: ProfileSoftUpdateData?,
) {
    // collectLatest suspends until the flow ends, and each value copies the current state so that
    // its other fields are kept.
    softUpdateInteractor.isLastCanceledSoftUpdateVersionDifferentAsFlow().collectLatest { show ->
        // Without a flow value, an available soft update decides.
        _profileIconData.value =
            _profileIconData.value.copy(
                softUpdateAvailable = show ?: (it != null)
            )
    }
}
