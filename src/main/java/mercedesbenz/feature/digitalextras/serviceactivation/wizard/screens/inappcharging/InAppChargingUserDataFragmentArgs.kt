/*
 * Holds the in-app charging user data screen's single argument, a Prerequisite, and moves it into
 * and out of a Bundle under the key prerequisite. fromBundle throws IllegalArgumentException when
 * the key is missing or its value is null.
 */
package mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.inappcharging

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.Prerequisite
import java.io.Serializable

/**
 * Navigation arguments of the fragment, in the form the navigation plug-in generates: each one under its key.
 */
public data class InAppChargingUserDataFragmentArgs(
  public val prerequisite: Prerequisite
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The storage form follows which interface the Prerequisite class implements, with Parcelable
    // checked first. If it implements neither, UnsupportedOperationException is thrown.
    if (Parcelable::class.java.isAssignableFrom(Prerequisite::class.java)) {
      result.putParcelable("prerequisite", this.prerequisite as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Prerequisite::class.java)) {
      result.putSerializable("prerequisite", this.prerequisite as Serializable)
    } else {
      throw UnsupportedOperationException(Prerequisite::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): InAppChargingUserDataFragmentArgs {
      // Set first so the Prerequisite can be unmarshalled with this module's class loader.
      bundle.classLoader = InAppChargingUserDataFragmentArgs::class.java.classLoader
      val __prerequisite : Prerequisite?
      if (bundle.containsKey("prerequisite")) {
        // A value of another type makes this cast throw ClassCastException rather than
        // IllegalArgumentException.
        __prerequisite = bundle.get("prerequisite") as Prerequisite?
        if (__prerequisite == null) {
          throw IllegalArgumentException("Argument \"prerequisite\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"prerequisite\" is missing and does not have an android:defaultValue")
      }
      return InAppChargingUserDataFragmentArgs(__prerequisite)
    }
  }
}
