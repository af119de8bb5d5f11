package mercedesbenz.feature.digitalextras.serviceactivation.prerequisites.model

/** Which parts the prerequisites screen shows: unknown ones, supported ones, and whether the wizard can complete them. */
data class PrerequisiteData(
    val hasUnknownPrerequisites: Boolean,
    val hasSupportedPrerequisites: Boolean,
    val canFulfillPrerequisites: Boolean
)
