/*
 * Declares how features read the current user's locale, either alone or together with its
 * settings.
 */
package mercedesbenz.feature.common.logic

import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UserLocale
import mercedesbenz.feature.common.profile.locale.UserLocaleSettings

/**
 * The locale of the current user.
 */
interface UserLocaleProvider {

    suspend fun userLocale(): UserLocale

    suspend fun userLocaleSettings(): UserLocaleSettings
}
