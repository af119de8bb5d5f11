/*
 * Implements StringProvider by handing each lookup, with or without format arguments, to the CPD
 * locale extension on the context, always passing fixedUserLocale, which defaults to null.
 */
package mercedesbenz.feature.common.business.implementation

import android.content.Context
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UserLocale
import mercedesbenz.feature.common.business.provider.StringProvider
import mercedesbenz.feature.common.utils.extensions.getStringForCPDLocaleWithFixedUserLocale

class CpdStringProvider(
    private val context: Context,
    private val fixedUserLocale: UserLocale? = null
) : StringProvider {

    override fun getString(resourceId: Int): String =
        context.getStringForCPDLocaleWithFixedUserLocale(resourceId, fixedUserLocale)

    /**
     * The format arguments are spread back into a vararg for the extension.
     */
    override fun getString(resourceId: Int, vararg formatArgs: Any): String =
        context.getStringForCPDLocaleWithFixedUserLocale(resourceId, fixedUserLocale, *formatArgs)
}
