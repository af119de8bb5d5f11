package mercedesbenz.feature.profile.presentation.ui

import mercedesbenz.feature.profile.presentation.data.CardItemContentData
import mercedesbenz.feature.profile.presentation.data.SoftUpdateContentData

/**
 * What the profile screen shows: the signed-in user, the first entries as grid cards and the rest as
 * a list, the soft-update card, an error and whether it is loading.
 */
data class ProfileState(
    val userName: String = "",
    val contactInformation: String = "",
    val profilePicture: ByteArray? = null,
    val gridCardsData: List<CardItemContentData> = emptyList(),
    val listCardsData: List<CardItemContentData> = emptyList(),
    val softUpdateContentData: SoftUpdateContentData? = null,
    val error: String = "",
    val isLoading: Boolean = false,
)
