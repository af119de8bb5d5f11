/*
 * Resolves string resources in the UserLocale given at construction rather than the device locale,
 * by formatting that locale and passing it to getStringForLocale.
 */
package mercedesbenz.feature.legal.tou.implementation

import android.content.Context
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UserLocale
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.format
import mercedesbenz.feature.common.business.provider.StringProvider
import mercedesbenz.feature.common.utils.extensions.getStringForLocale

/**
 * Implement [StringProvider] to get string from resources for a preferred [userLocale]
 */
internal class LocaleBasedStringProvider(
    private val context: Context,
    private val userLocale: UserLocale
): StringProvider {
    override fun getString(resourceId: Int) =
        context.getStringForLocale(userLocale.format(), resourceId)

    /**
     * Fetches the template through the single-argument overload, so the text comes from the chosen
     * locale; String.format without a Locale still formats numbers with the JVM default locale.
     */
    override fun getString(resourceId: Int, vararg formatArgs: Any): String =
        String.format(
            getString(resourceId),
            *formatArgs
        )
}
