package mercedesbenz.feature.common.registration.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import mercedesbenz.feature.common.profile.locale.UserLocaleSettings

/**
 * The user that signs in or registers: the e-mail address or phone number entered ([isMail] tells
 * which) and the locale chosen for the account.
 */
@Parcelize
data class LoginUser(
    val user: String = "",
    val isMail: Boolean = true,
    val userLocaleSettings: UserLocaleSettings? = null
) : Parcelable
