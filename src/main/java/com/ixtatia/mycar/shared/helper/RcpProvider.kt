/*
 * Builds a remote configuration client and a profile management proxy once, at construction, and
 * exposes both. The leaf pages interface is asked from the configuration on every access, while
 * persService always returns the same proxy instance.
 */
package com.ixtatia.mycar.shared.helper

import android.content.Context
import com.ixtatia.ris.enterprise.profilemanagement.ProfileManagementProxy
import com.ixtatia.ris.enterprise.rcp.RcpLeafPagesInterface
import com.ixtatia.ris.enterprise.rcp.RemoteConfiguration
import com.ixtatia.ris.enterprise.shared.utils.LocaleHelper
import com.ixtatia.ris.enterprise.shared.utils.SimpleMHelper

class RcpProvider(context: Context, appInfo: RemoteConfiguration.AppInfo, localeHelper: LocaleHelper, mHelper: MHelper) {

    private val remoteConfiguration: RemoteConfiguration
    private val profileManagementProxy: ProfileManagementProxy

    init {
        // mHelper must be a SimpleMHelper, because any other implementation makes this cast throw
        // ClassCastException during construction.
        val helper = mHelper as SimpleMHelper
        // gmfr is passed as a bound function reference, so RemoteConfiguration can call it on
        // mHelper later instead of receiving one value now.
        remoteConfiguration = RemoteConfiguration(context, appInfo, localeHelper, helper,
            mHelper::gmfr
        )
        profileManagementProxy = ProfileManagementProxy(context, helper)
    }

    val leafPagesInterface: RcpLeafPagesInterface
        get() = remoteConfiguration.remoteConfigurationLeafPagesInterface()

    val persService: ProfileManagementProxy
        get() = profileManagementProxy
}
