package mercedesbenz.feature.profile.presentation.data

import mercedesbenz.feature.common.profile.data.ProfileSoftUpdateData

/**
 * The arguments of the profile screen: the soft update the app offers, if any.
 */
data class ProfileNavArgs(
    val softUpdateResult: ProfileSoftUpdateData? = null,
)
