/*
 * Carries the vehicle handover screen's one argument, the vehicle identifier string, through a
 * Bundle under the key finOrVin.
 */
package mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.verhiclehandover

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * Navigation arguments of the fragment, in the form the navigation plug-in generates: each one under its key.
 */
public data class VehicleHandoverFragmentArgs(
  public val finOrVin: String
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("finOrVin", this.finOrVin)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): VehicleHandoverFragmentArgs {
      // Set here even though the only value read is a plain String.
      bundle.classLoader = VehicleHandoverFragmentArgs::class.java.classLoader
      val __finOrVin : String?
      if (bundle.containsKey("finOrVin")) {
        __finOrVin = bundle.getString("finOrVin")
        if (__finOrVin == null) {
          throw IllegalArgumentException("Argument \"finOrVin\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"finOrVin\" is missing and does not have an android:defaultValue")
      }
      return VehicleHandoverFragmentArgs(__finOrVin)
    }
  }
}
