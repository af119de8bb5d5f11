package mercedesbenz.feature.common.utils.extensions

import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UserLocale
import mercedesbenz.feature.common.profile.locale.UserLocaleSettings
import java.util.Locale

fun Locale.toUserLocale(): UserLocale = UserLocale(countryCode = country, languageCode = language)

/**
 * The settings of a user in this locale's country.
 */
fun Locale.toUserLocaleSettings(): UserLocaleSettings = UserLocaleSettings(country, toUserLocale())
