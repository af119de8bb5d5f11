package mercedesbenz.feature.common.logic

import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UserLocale
import mercedesbenz.feature.common.profile.locale.UserLocaleSettings

/**
 * Always the one given locale, e.g. before the user is known.
 */
class UserLocaleProviderFixedImpl(private val userLocale: UserLocale) : UserLocaleProvider {

    override suspend fun userLocale(): UserLocale = userLocale

    override suspend fun userLocaleSettings(): UserLocaleSettings = UserLocaleSettings(userLocale.countryCode, userLocale)
}
