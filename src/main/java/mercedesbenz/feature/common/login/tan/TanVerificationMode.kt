package mercedesbenz.feature.common.login.tan

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What a TAN confirms: a sign-in, or the verification of a new e-mail address or phone number.
 */
@Parcelize
enum class TanVerificationMode : Parcelable {
    LOGIN,
    VERIFICATION
}
