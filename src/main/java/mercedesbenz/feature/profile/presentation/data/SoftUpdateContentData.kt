package mercedesbenz.feature.profile.presentation.data

/**
 * The soft-update card of the profile screen: shown while [showCard], with the store link and the
 * days left until the update is required.
 */
data class SoftUpdateContentData(
    val showCard: Boolean = true,
    val storeUrl: String? = null,
    val daysRemaining: Int? = null,
)
