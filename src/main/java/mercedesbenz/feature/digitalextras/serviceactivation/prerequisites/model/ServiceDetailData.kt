package mercedesbenz.feature.digitalextras.serviceactivation.prerequisites.model

/** The head of the prerequisites screen: the service's banner, title and short description. */
data class ServiceDetailData(
    val bannerUrl: String?,
    val serviceTitle: String,
    val serviceDescription: String
)
