/*
 * Converts the light TAN verification screen's arguments to and from a Bundle: a required login
 * user and verification mode, plus an optional flag and three optional texts. Several bundle keys
 * differ from the property names: user is stored under loginUser, lightTanVerificationMode under
 * verificationMode, screenTitle under titleText, screenSubtitle under descriptionText and
 * buttonTitle under changeText. Anything that reads or writes this bundle by hand must use the
 * keys, not the names. Missing optional keys fall back to the same defaults as the constructor.
 */
package mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.tanverification

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import mercedesbenz.feature.common.login.tan.TanVerificationMode
import mercedesbenz.feature.common.registration.model.LoginUser
import java.io.Serializable

/**
 * Navigation arguments of the fragment, in the form the navigation plug-in generates: each one under its key.
 */
public data class LightTanVerificationFragmentArgs(
  public val user: LoginUser,
  public val lightTanVerificationMode: TanVerificationMode,
  public val changeCredentialOnBack: Boolean = false,
  public val screenTitle: String? = null,
  public val screenSubtitle: String? = null,
  public val buttonTitle: String? = null
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The login user is stored under loginUser, in the form chosen by which interface LoginUser
    // implements. If it implements neither, UnsupportedOperationException is thrown.
    if (Parcelable::class.java.isAssignableFrom(LoginUser::class.java)) {
      result.putParcelable("loginUser", this.user as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(LoginUser::class.java)) {
      result.putSerializable("loginUser", this.user as Serializable)
    } else {
      throw UnsupportedOperationException(LoginUser::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(TanVerificationMode::class.java)) {
      result.putParcelable("verificationMode", this.lightTanVerificationMode as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TanVerificationMode::class.java)) {
      result.putSerializable("verificationMode", this.lightTanVerificationMode as Serializable)
    } else {
      throw UnsupportedOperationException(TanVerificationMode::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // The flag and the three texts are always written, nulls included, so a round trip through
    // fromBundle keeps a null text null.
    result.putBoolean("changeCredentialOnBack", this.changeCredentialOnBack)
    result.putString("titleText", this.screenTitle)
    result.putString("descriptionText", this.screenSubtitle)
    result.putString("changeText", this.buttonTitle)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): LightTanVerificationFragmentArgs {
      // Set before reading so LoginUser and TanVerificationMode can be unmarshalled.
      bundle.classLoader = LightTanVerificationFragmentArgs::class.java.classLoader
      val __user : LoginUser?
      if (bundle.containsKey("loginUser")) {
        __user = bundle.get("loginUser") as LoginUser?
        if (__user == null) {
          throw IllegalArgumentException("Argument \"loginUser\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"loginUser\" is missing and does not have an android:defaultValue")
      }
      val __lightTanVerificationMode : TanVerificationMode?
      if (bundle.containsKey("verificationMode")) {
        // The mode is read untyped and cast, so a value of another type throws ClassCastException.
        __lightTanVerificationMode = bundle.get("verificationMode") as TanVerificationMode?
        if (__lightTanVerificationMode == null) {
          throw IllegalArgumentException("Argument \"verificationMode\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"verificationMode\" is missing and does not have an android:defaultValue")
      }
      val __changeCredentialOnBack : Boolean
      // getBoolean would also give false for a missing key. The explicit branch keeps the default
      // in step with the constructor's false.
      if (bundle.containsKey("changeCredentialOnBack")) {
        __changeCredentialOnBack = bundle.getBoolean("changeCredentialOnBack")
      } else {
        __changeCredentialOnBack = false
      }
      val __screenTitle : String?
      if (bundle.containsKey("titleText")) {
        __screenTitle = bundle.getString("titleText")
      } else {
        __screenTitle = null
      }
      val __screenSubtitle : String?
      if (bundle.containsKey("descriptionText")) {
        __screenSubtitle = bundle.getString("descriptionText")
      } else {
        __screenSubtitle = null
      }
      val __buttonTitle : String?
      if (bundle.containsKey("changeText")) {
        __buttonTitle = bundle.getString("changeText")
      } else {
        __buttonTitle = null
      }
      return LightTanVerificationFragmentArgs(__user, __lightTanVerificationMode, __changeCredentialOnBack, __screenTitle, __screenSubtitle, __buttonTitle)
    }
  }
}
