/*
 * Carries the groups screen's five navigation arguments into and out of a Bundle: toBundle writes
 * each one under its key and fromBundle reads them back, failing on any required one that is
 * absent or null. vehicle, startMode and readOnlyMode are required, while activateAllServices and
 * showInFlow fall back to false both in the constructor and in fromBundle. A key renamed in one
 * method must be renamed in the other, or the round trip loses that argument.
 */
package mercedesbenz.feature.digitalextras.serviceactivation.groups

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo
import mercedesbenz.feature.common.vehicleassignment.process.AssignmentMode
import java.io.Serializable

/**
 * Navigation arguments of the fragment, in the form the navigation plug-in generates: each one under its key.
 */
public data class ServiceGroupsFragmentArgs(
  public val vehicle: VehicleInfo,
  public val startMode: AssignmentMode,
  public val readOnlyMode: Boolean,
  public val activateAllServices: Boolean = false,
  public val showInFlow: Boolean = false
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The branch is chosen from the declared class, not from the instance, so every call takes the
    // same branch. A class that is neither Parcelable nor Serializable makes every call throw
    // before the Bundle is returned.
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
    result.putBoolean("readOnlyMode", this.readOnlyMode)
    result.putBoolean("activateAllServices", this.activateAllServices)
    result.putBoolean("showInFlow", this.showInFlow)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ServiceGroupsFragmentArgs {
      // This is set before any read so that the Bundle can rebuild VehicleInfo and AssignmentMode
      // with this module's class loader when it unparcels them.
      bundle.classLoader = ServiceGroupsFragmentArgs::class.java.classLoader
      val __vehicle : VehicleInfo?
      if (bundle.containsKey("vehicle")) {
        // The cast is to the nullable type so that a stored null reaches the explicit check below.
        // A stored value of another type makes the cast throw ClassCastException rather than
        // IllegalArgumentException.
        __vehicle = bundle.get("vehicle") as VehicleInfo?
        if (__vehicle == null) {
          throw IllegalArgumentException("Argument \"vehicle\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"vehicle\" is missing and does not have an android:defaultValue")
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
      val __readOnlyMode : Boolean
      // containsKey is checked first because getBoolean alone would return false for a missing key
      // and hide a required argument that was never passed.
      if (bundle.containsKey("readOnlyMode")) {
        __readOnlyMode = bundle.getBoolean("readOnlyMode")
      } else {
        throw IllegalArgumentException("Required argument \"readOnlyMode\" is missing and does not have an android:defaultValue")
      }
      val __activateAllServices : Boolean
      // Example: a bundle holding only vehicle, startMode and readOnlyMode = true yields
      // activateAllServices = false and showInFlow = false.
      if (bundle.containsKey("activateAllServices")) {
        __activateAllServices = bundle.getBoolean("activateAllServices")
      } else {
        __activateAllServices = false
      }
      val __showInFlow : Boolean
      if (bundle.containsKey("showInFlow")) {
        __showInFlow = bundle.getBoolean("showInFlow")
      } else {
        __showInFlow = false
      }
      return ServiceGroupsFragmentArgs(__vehicle, __startMode, __readOnlyMode, __activateAllServices, __showInFlow)
    }
  }
}
