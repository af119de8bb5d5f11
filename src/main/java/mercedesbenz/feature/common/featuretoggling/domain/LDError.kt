package mercedesbenz.feature.common.featuretoggling.domain

import com.ixtatia.mbmobilesdk.network.rest.error.RequestError

/**
 * The flags of a user could not be loaded from the feature flag service; [details] tells why.
 */
data class LDError(val details: Throwable?) : RequestError
