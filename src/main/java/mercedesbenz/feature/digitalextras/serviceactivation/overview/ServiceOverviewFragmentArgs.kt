/*
 * Packs the overview screen's arguments (vehicle, service group, read-only flag and start mode)
 * into a Bundle and unpacks them again. All four are required: fromBundle throws
 * IllegalArgumentException for the first one that is missing or null, checking them in the order
 * vehicle, serviceGroup, readOnlyMode, startMode. toBundle stores each object argument as
 * Parcelable when its class implements it, otherwise as Serializable, and throws
 * UnsupportedOperationException when it implements neither. The keys toBundle writes are the ones
 * fromBundle reads, so they change together.
 */
package mercedesbenz.feature.digitalextras.serviceactivation.overview

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceGroup
import mercedesbenz.feature.common.vehicleassignment.process.AssignmentMode
import java.io.Serializable

/**
 * Navigation arguments of the fragment, in the form the navigation plug-in generates: each one under its key.
 */
public data class ServiceOverviewFragmentArgs(
  public val vehicle: VehicleInfo,
  public val serviceGroup: ServiceGroup,
  public val readOnlyMode: Boolean,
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
    // ServiceGroup follows the same Parcelable-then-Serializable rule as the other object
    // arguments. The rule is decided by its class, so the outcome is the same for every group.
    if (Parcelable::class.java.isAssignableFrom(ServiceGroup::class.java)) {
      result.putParcelable("serviceGroup", this.serviceGroup as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ServiceGroup::class.java)) {
      result.putSerializable("serviceGroup", this.serviceGroup as Serializable)
    } else {
      throw UnsupportedOperationException(ServiceGroup::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // A primitive needs no type check and cannot be null, so it is stored directly.
    result.putBoolean("readOnlyMode", this.readOnlyMode)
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
    public fun fromBundle(bundle: Bundle): ServiceOverviewFragmentArgs {
      // This is set first so that the classes read below are found when the Bundle unparcels its
      // contents.
      bundle.classLoader = ServiceOverviewFragmentArgs::class.java.classLoader
      val __vehicle : VehicleInfo?
      if (bundle.containsKey("vehicle")) {
        __vehicle = bundle.get("vehicle") as VehicleInfo?
        if (__vehicle == null) {
          throw IllegalArgumentException("Argument \"vehicle\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"vehicle\" is missing and does not have an android:defaultValue")
      }
      val __serviceGroup : ServiceGroup?
      if (bundle.containsKey("serviceGroup")) {
        // The cast is to the nullable type so that a stored null reaches the explicit check below.
        // A value of another type throws ClassCastException here instead.
        __serviceGroup = bundle.get("serviceGroup") as ServiceGroup?
        if (__serviceGroup == null) {
          throw IllegalArgumentException("Argument \"serviceGroup\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"serviceGroup\" is missing and does not have an android:defaultValue")
      }
      val __readOnlyMode : Boolean
      // Without this check, getBoolean would return false for an absent key, and the screen would
      // open as if readOnlyMode were false.
      if (bundle.containsKey("readOnlyMode")) {
        __readOnlyMode = bundle.getBoolean("readOnlyMode")
      } else {
        throw IllegalArgumentException("Required argument \"readOnlyMode\" is missing and does not have an android:defaultValue")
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
      return ServiceOverviewFragmentArgs(__vehicle, __serviceGroup, __readOnlyMode, __startMode)
    }
  }
}
