package mercedesbenz.feature.digitalextras.serviceactivation.prerequisites.model

/** The button texts of the prerequisites screen. */
data class GeneralData(
    val nextButtonText: String,
    val completionButtonText: String
)
