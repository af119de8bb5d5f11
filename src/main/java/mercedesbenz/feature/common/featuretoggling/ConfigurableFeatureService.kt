/*
 * Extends FeatureService so callers can register or clear default values and change the user
 * context or custom attributes. The last two return an AsyncResult that carries a String on
 * success or a ResponseError on failure.
 */
package mercedesbenz.feature.common.featuretoggling

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import mercedesbenz.feature.common.featuretoggling.config.FeatureDefaults
import mercedesbenz.feature.common.featuretoggling.config.UserContext
import mercedesbenz.feature.common.featuretoggling.domain.FeatureService

interface ConfigurableFeatureService : FeatureService {
    fun registerFeatureDefaults(defaults: FeatureDefaults)
    fun clearFeatureDefaults()
    fun swapUserContext(userContext: UserContext): AsyncResult<String, ResponseError<out RequestError>>
    fun updateCustomAttributes(customAttributes: Map<String, String>): AsyncResult<String, ResponseError<out RequestError>>
}
