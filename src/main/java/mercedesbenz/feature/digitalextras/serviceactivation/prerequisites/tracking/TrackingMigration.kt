package mercedesbenz.feature.digitalextras.serviceactivation.prerequisites.tracking

/** Why the missing data wizard's old tracking values are deprecated: they stay only for events already reported under them. */
internal const val TRACKING_MIGRATION_TEXT = "Kept for events already reported under this value; new events use the service activation wizard's tracking."
