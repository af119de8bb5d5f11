/*
 * Looks up strings by resource id, with optional format arguments, and its companion factory
 * chooses the implementation from a LocaleOption.
 */
package mercedesbenz.feature.common.business.provider

import android.content.Context
import mercedesbenz.feature.common.business.implementation.AndroidStringProvider
import mercedesbenz.feature.common.business.implementation.CpdStringProvider
import mercedesbenz.feature.common.business.logic.LocaleOption

interface StringProvider {

    fun getString(resourceId: Int): String

    fun getString(resourceId: Int, vararg formatArgs: Any): String

    companion object {
        fun forLocaleOption(localeOption: LocaleOption, context: Context): StringProvider {
            // Only DEVICE reads from the Android resources of the application context; any other
            // option gets a CpdStringProvider built from the given context.
            return if (localeOption == LocaleOption.DEVICE) {
                AndroidStringProvider(context.applicationContext.resources)
            } else {
                CpdStringProvider(context)
            }
        }
    }
}
