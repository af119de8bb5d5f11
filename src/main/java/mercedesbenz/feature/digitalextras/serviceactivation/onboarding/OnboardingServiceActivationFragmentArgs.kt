/*
 * Moves the onboarding activation screen's two required arguments, vehicle and startMode, between
 * the object and a Bundle. toBundle stores each as Parcelable or Serializable, whichever its class
 * implements, and throws UnsupportedOperationException when it implements neither. fromBundle
 * throws IllegalArgumentException when either key is missing or holds null. Both methods use the
 * keys "vehicle" and "startMode", so they must change together.
 */
package mercedesbenz.feature.digitalextras.serviceactivation.onboarding

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo
import mercedesbenz.feature.common.vehicleassignment.process.AssignmentMode
import java.io.Serializable

/**
 * Navigation arguments of the fragment, in the form the navigation plug-in generates: each one under its key.
 */
public data class OnboardingServiceActivationFragmentArgs(
  public val vehicle: VehicleInfo,
  public val startMode: AssignmentMode
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a class that implements both is always stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(VehicleInfo::class.java)) {
      result.putParcelable("vehicle", this.vehicle as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(VehicleInfo::class.java)) {
      result.putSerializable("vehicle", this.vehicle as Serializable)
    } else {
      throw UnsupportedOperationException(VehicleInfo::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(AssignmentMode::class.java)) {
      result.putParcelable("startMode", this.startMode as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AssignmentMode::class.java)) {
      result.putSerializable("startMode", this.startMode as Serializable)
    } else {
      throw UnsupportedOperationException(AssignmentMode::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): OnboardingServiceActivationFragmentArgs {
      // This has to come before the reads below so the Bundle can resolve this module's classes
      // while unparcelling.
      bundle.classLoader = OnboardingServiceActivationFragmentArgs::class.java.classLoader
      val __vehicle : VehicleInfo?
      if (bundle.containsKey("vehicle")) {
        __vehicle = bundle.get("vehicle") as VehicleInfo?
        if (__vehicle == null) {
          throw IllegalArgumentException("Argument \"vehicle\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"vehicle\" is missing and does not have an android:defaultValue")
      }
      // startMode is checked the same way as vehicle, and the first missing or null key is the one
      // reported.
      val __startMode : AssignmentMode?
      if (bundle.containsKey("startMode")) {
        __startMode = bundle.get("startMode") as AssignmentMode?
        if (__startMode == null) {
          throw IllegalArgumentException("Argument \"startMode\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"startMode\" is missing and does not have an android:defaultValue")
      }
      // This line is reached only when both values are present and non-null, so the non-null
      // constructor parameters always receive real values.
      return OnboardingServiceActivationFragmentArgs(__vehicle, __startMode)
    }
  }
}
