/*
 * Passes resource ids straight to Resources.getString, so each text follows the configuration of
 * the Resources that was handed in.
 */
package mercedesbenz.feature.common.business.implementation

import android.content.res.Resources
import mercedesbenz.feature.common.business.provider.StringProvider

/**
 * Strings of the app's resources, in the device locale.
 */
class AndroidStringProvider(private val resources: Resources) : StringProvider {

    override fun getString(resourceId: Int): String = resources.getString(resourceId)

    /**
     * The spread operator makes each formatArgs entry its own format argument.
     */
    override fun getString(resourceId: Int, vararg formatArgs: Any): String = resources.getString(resourceId, *formatArgs)
}
