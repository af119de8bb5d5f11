/*
 * Carries the arguments of the service prerequisite screen and converts them to and from a Bundle
 * or a SavedStateHandle. Both conversions use the fixed keys "serviceId", "vehicle",
 * "isFromActivateAll" and "isFromFunctionalFlow". The to* methods write every field, and the
 * companion readers rebuild the object from those keys. Renaming a key on one side breaks the
 * round trip. The readers throw IllegalArgumentException when serviceId or vehicle is missing or
 * vehicle is null, and they default either flag to false when its key is absent.
 */
package mercedesbenz.feature.digitalextras.serviceactivation.prerequisites

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo
import java.io.Serializable

/**
 * serviceId and vehicle have no default, so a caller must always supply them. The two flags
 * default to false, and both readers use the same false when the key is missing.
 */
data class ServicePrerequisiteFragmentArgs(
  val serviceId: Int,
  val vehicle: VehicleInfo,
  val isFromActivateAll: Boolean = false,
  val isFromFunctionalFlow: Boolean = false
) : NavArgs {
  /**
   * The suppression covers the vehicle casts, which the compiler cannot prove valid. The runtime
   * isAssignableFrom checks below choose the branch whose cast actually holds.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("serviceId", this.serviceId)
    // Parcelable is tested before Serializable, so a VehicleInfo that implements both is stored as
    // Parcelable. If it implements neither, conversion fails with UnsupportedOperationException
    // before the flags are written.
    if (Parcelable::class.java.isAssignableFrom(VehicleInfo::class.java)) {
      result.putParcelable("vehicle", this.vehicle as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(VehicleInfo::class.java)) {
      result.putSerializable("vehicle", this.vehicle as Serializable)
    } else {
      throw UnsupportedOperationException(VehicleInfo::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putBoolean("isFromActivateAll", this.isFromActivateAll)
    result.putBoolean("isFromFunctionalFlow", this.isFromFunctionalFlow)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("serviceId", this.serviceId)
    if (Parcelable::class.java.isAssignableFrom(VehicleInfo::class.java)) {
      result.set("vehicle", this.vehicle as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(VehicleInfo::class.java)) {
      result.set("vehicle", this.vehicle as Serializable)
    } else {
      throw UnsupportedOperationException(VehicleInfo::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("isFromActivateAll", this.isFromActivateAll)
    result.set("isFromFunctionalFlow", this.isFromFunctionalFlow)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ServicePrerequisiteFragmentArgs {
      // Setting the class loader lets the bundle resolve the vehicle's class when its stored value
      // is unmarshalled by the get call below.
      bundle.classLoader = ServicePrerequisiteFragmentArgs::class.java.classLoader
      val __serviceId : Int
      if (bundle.containsKey("serviceId")) {
        __serviceId = bundle.getInt("serviceId")
      } else {
        throw IllegalArgumentException("Required argument \"serviceId\" is missing and does not have an android:defaultValue")
      }
      val __vehicle : VehicleInfo?
      if (bundle.containsKey("vehicle")) {
        if (Parcelable::class.java.isAssignableFrom(VehicleInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(VehicleInfo::class.java)) {
          // get returns whatever was stored under the key. A non-null value of another type fails
          // this cast with ClassCastException, and a stored null passes the cast and is rejected
          // just after.
          __vehicle = bundle.get("vehicle") as VehicleInfo?
        } else {
          throw UnsupportedOperationException(VehicleInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__vehicle == null) {
          throw IllegalArgumentException("Argument \"vehicle\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"vehicle\" is missing and does not have an android:defaultValue")
      }
      val __isFromActivateAll : Boolean
      // A present key yields its stored boolean, and an absent key yields false. For example, a
      // bundle holding only serviceId and vehicle produces an object with both flags false.
      __isFromActivateAll = if (bundle.containsKey("isFromActivateAll")) {
        bundle.getBoolean("isFromActivateAll")
      } else {
        false
      }
      val __isFromFunctionalFlow : Boolean
      __isFromFunctionalFlow = if (bundle.containsKey("isFromFunctionalFlow")) {
        bundle.getBoolean("isFromFunctionalFlow")
      } else {
        false
      }
      return ServicePrerequisiteFragmentArgs(__serviceId, __vehicle, __isFromActivateAll,
          __isFromFunctionalFlow)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ServicePrerequisiteFragmentArgs {
      // The type is nullable because a SavedStateHandle can hold null under a present key. Such a
      // null throws here instead of falling back to any default.
      val __serviceId : Int?
      if (savedStateHandle.contains("serviceId")) {
        __serviceId = savedStateHandle["serviceId"]
        if (__serviceId == null) {
          throw IllegalArgumentException("Argument \"serviceId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"serviceId\" is missing and does not have an android:defaultValue")
      }
      val __vehicle : VehicleInfo?
      if (savedStateHandle.contains("vehicle")) {
        if (Parcelable::class.java.isAssignableFrom(VehicleInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(VehicleInfo::class.java)) {
          __vehicle = savedStateHandle["vehicle"]
        } else {
          throw UnsupportedOperationException(VehicleInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__vehicle == null) {
          throw IllegalArgumentException("Argument \"vehicle\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"vehicle\" is missing and does not have an android:defaultValue")
      }
      // Unlike the bundle reader, this reader separates an absent key from a stored null. An
      // absent key gives false, while a present key holding null gives null and is rejected by the
      // check below.
      val __isFromActivateAll : Boolean?
      __isFromActivateAll = if (savedStateHandle.contains("isFromActivateAll")) {
        savedStateHandle["isFromActivateAll"]
      } else {
        false
      }
      if (__isFromActivateAll == null) {
        throw IllegalArgumentException("Argument \"isFromActivateAll\" of type boolean does not support null values")
      }
      val __isFromFunctionalFlow : Boolean?
      __isFromFunctionalFlow = if (savedStateHandle.contains("isFromFunctionalFlow")) {
        savedStateHandle["isFromFunctionalFlow"]
      } else {
        false
      }
      if (__isFromFunctionalFlow == null) {
        throw IllegalArgumentException("Argument \"isFromFunctionalFlow\" of type boolean does not support null values")
      }
      return ServicePrerequisiteFragmentArgs(__serviceId, __vehicle, __isFromActivateAll,
          __isFromFunctionalFlow)
    }
  }
}
