package mercedesbenz.feature.common.login.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import mercedesbenz.feature.common.registration.model.LoginUser

/**
 * A user who signed in or registered, and how: [isRegistration] for a new account, [isWebLogin] for
 * a sign-in through the web page.
 */
@Parcelize
data class LoginData(
    val user: LoginUser,
    val isRegistration: Boolean,
    val isWebLogin: Boolean = false
) : Parcelable
