package mercedesbenz.data.common.configuration

/**
 * The region and stage that the app talks to.
 */
data class EndpointSelection(val region: Region, val stage: Stage)
