package mercedesbenz.feature.common.profile.locale

import android.os.Parcelable
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UserLocale
import kotlinx.parcelize.Parcelize

/**
 * The country a user is registered in and the locale texts are shown in.
 */
@Parcelize
data class UserLocaleSettings(
    val countryCode: String,
    val locale: UserLocale
) : Parcelable
