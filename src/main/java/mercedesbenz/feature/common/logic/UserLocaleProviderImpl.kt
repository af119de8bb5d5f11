/*
 * Resolves the user's locale and locale settings. It prefers the logged-in user's stored data and
 * falls back to the device default Locale. Both methods check MBIngressKit login state, then read
 * one user through the interactor's first data.
 */
package mercedesbenz.feature.common.logic

import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.service.userdata.domain.UserDataInteractor
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UserLocale
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.userLocale
import com.ixtatia.mbmobilesdk.utils.extensions.firstDataOrNull
import mercedesbenz.feature.common.profile.locale.UserLocaleSettings
import mercedesbenz.feature.common.utils.extensions.toUserLocale
import mercedesbenz.feature.common.utils.extensions.toUserLocaleSettings
import java.util.Locale

class UserLocaleProviderImpl(
    private val userDataInteractor: UserDataInteractor
) : UserLocaleProvider {

    /**
     * When logged in, the default locale only gives let a non-null value to run on. If the user or
     * its locale is null, the result is still the default locale.
     */
    override suspend fun userLocale(): UserLocale = defaultLocale().takeIf { MBIngressKit.isLoggedIn() }
        ?.let { userDataInteractor.getUser().firstDataOrNull()?.run(User::userLocale) }
        ?: defaultLocale()

    override suspend fun userLocaleSettings(): UserLocaleSettings = if (!MBIngressKit.isLoggedIn()) {
        Locale.getDefault().toUserLocaleSettings()
    } else {
        userDataInteractor.getUser().firstDataOrNull().getUserLocaleSettings()
    }

    private fun defaultLocale() = Locale.getDefault().toUserLocale()

    /**
     * A null user, for example when no data arrives, falls back to the device default settings.
     * Otherwise the user's countryCode is paired with its locale.
     */
    private fun User?.getUserLocaleSettings() = this?.run {
        UserLocaleSettings(countryCode, userLocale())
    } ?: run {
        Locale.getDefault().toUserLocaleSettings()
    }
}
