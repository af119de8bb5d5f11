/*
 * Converts the pre-activation screen's three required arguments (vehicle, stageConfig and
 * startMode) to and from a Bundle. toBundle checks each argument's class for Parcelable, then for
 * Serializable, and throws UnsupportedOperationException when neither applies, so the failure
 * shows up on the sending side. fromBundle sets the class loader, then reads each key and throws
 * IllegalArgumentException when it is missing or holds null. No argument has a default.
 */
package mercedesbenz.feature.digitalextras.serviceactivation.preservice

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo
import mercedesbenz.feature.common.vehicleassignment.process.AssignmentMode
import mercedesbenz.feature.common.vehiclestage.StageConfig
import java.io.Serializable

/**
 * Navigation arguments of the fragment, in the form the navigation plug-in generates: each one under its key.
 */
public data class PreServiceActivationFragmentArgs(
  public val vehicle: VehicleInfo,
  public val stageConfig: StageConfig,
  public val startMode: AssignmentMode
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(VehicleInfo::class.java)) {
      result.putParcelable("vehicle", this.vehicle as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(VehicleInfo::class.java)) {
      result.putSerializable("vehicle", this.vehicle as Serializable)
    } else {
      throw UnsupportedOperationException(VehicleInfo::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // StageConfig is handled exactly like VehicleInfo, and the throw stops a Bundle from being
    // returned with this key absent.
    if (Parcelable::class.java.isAssignableFrom(StageConfig::class.java)) {
      result.putParcelable("stageConfig", this.stageConfig as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(StageConfig::class.java)) {
      result.putSerializable("stageConfig", this.stageConfig as Serializable)
    } else {
      throw UnsupportedOperationException(StageConfig::class.java.name +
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
    // The Bundle now holds exactly three entries, under the keys fromBundle reads.
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PreServiceActivationFragmentArgs {
      // Assigning the class loader before the first get lets the Bundle rebuild VehicleInfo,
      // StageConfig and AssignmentMode from this module's classes.
      bundle.classLoader = PreServiceActivationFragmentArgs::class.java.classLoader
      val __vehicle : VehicleInfo?
      if (bundle.containsKey("vehicle")) {
        __vehicle = bundle.get("vehicle") as VehicleInfo?
        if (__vehicle == null) {
          throw IllegalArgumentException("Argument \"vehicle\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"vehicle\" is missing and does not have an android:defaultValue")
      }
      val __stageConfig : StageConfig?
      if (bundle.containsKey("stageConfig")) {
        // Example: a bundle that maps the key stageConfig to null fails here with the non-null
        // message, while one without the key fails with the missing-argument message below.
        __stageConfig = bundle.get("stageConfig") as StageConfig?
        if (__stageConfig == null) {
          throw IllegalArgumentException("Argument \"stageConfig\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"stageConfig\" is missing and does not have an android:defaultValue")
      }
      val __startMode : AssignmentMode?
      if (bundle.containsKey("startMode")) {
        __startMode = bundle.get("startMode") as AssignmentMode?
        if (__startMode == null) {
          throw IllegalArgumentException("Argument \"startMode\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"startMode\" is missing and does not have an android:defaultValue")
      }
      // Each value is non-null by this point, since every other path has thrown.
      return PreServiceActivationFragmentArgs(__vehicle, __stageConfig, __startMode)
    }
  }
}
