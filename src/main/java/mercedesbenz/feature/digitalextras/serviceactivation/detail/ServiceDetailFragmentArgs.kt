/*
 * Moves the service details and the vehicle into and out of a Bundle under the keys
 * "serviceDetails" and "vehicle". toBundle stores each value as Parcelable if its type implements
 * Parcelable, otherwise as Serializable, and throws UnsupportedOperationException when the type is
 * neither. fromBundle reads the same keys back and throws IllegalArgumentException when one is
 * missing or holds null. Both methods must use the same keys, or a Bundle written by one cannot be
 * read by the other.
 */
package mercedesbenz.feature.digitalextras.serviceactivation.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo
import mercedesbenz.feature.common.serviceactivation.detail.model.ServiceDetails
import java.io.Serializable

/**
 * Navigation arguments of the fragment, in the form the navigation plug-in generates: each one under its key.
 */
public data class ServiceDetailFragmentArgs(
  public val serviceDetails: ServiceDetails,
  public val vehicle: VehicleInfo
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The check is on the declared class, so it gives the same answer for every value of the type;
    // Parcelable wins when a type implements both.
    if (Parcelable::class.java.isAssignableFrom(ServiceDetails::class.java)) {
      result.putParcelable("serviceDetails", this.serviceDetails as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ServiceDetails::class.java)) {
      result.putSerializable("serviceDetails", this.serviceDetails as Serializable)
    } else {
      throw UnsupportedOperationException(ServiceDetails::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(VehicleInfo::class.java)) {
      result.putParcelable("vehicle", this.vehicle as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(VehicleInfo::class.java)) {
      result.putSerializable("vehicle", this.vehicle as Serializable)
    } else {
      throw UnsupportedOperationException(VehicleInfo::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ServiceDetailFragmentArgs {
      // The Bundle needs this class loader to unparcel the app's own classes; without it, reading
      // the values can fail with a ClassNotFoundException.
      bundle.classLoader = ServiceDetailFragmentArgs::class.java.classLoader
      val __serviceDetails : ServiceDetails?
      if (bundle.containsKey("serviceDetails")) {
        // A value of another type under this key fails the cast with a ClassCastException instead
        // of the argument errors below.
        __serviceDetails = bundle.get("serviceDetails") as ServiceDetails?
        if (__serviceDetails == null) {
          // A key that is present but holds null is rejected too, since both properties are
          // non-null.
          throw IllegalArgumentException("Argument \"serviceDetails\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"serviceDetails\" is missing and does not have an android:defaultValue")
      }
      val __vehicle : VehicleInfo?
      if (bundle.containsKey("vehicle")) {
        __vehicle = bundle.get("vehicle") as VehicleInfo?
        if (__vehicle == null) {
          throw IllegalArgumentException("Argument \"vehicle\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"vehicle\" is missing and does not have an android:defaultValue")
      }
      return ServiceDetailFragmentArgs(__serviceDetails, __vehicle)
    }
  }
}
