/*
 * Holds the two navigation arguments of the success screen and turns them into a Bundle or
 * SavedStateHandle and back again. Both directions use the keys "finOrVin" and "serviceId", so the
 * output of toBundle read by fromBundle gives an equal instance. The readers have no defaults: a
 * missing key, or a null finOrVin, throws IllegalArgumentException.
 */
package mercedesbenz.feature.digitalextras.serviceactivation.success

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ServiceActivationSuccessFragmentArgs(
  val finOrVin: String,
  val serviceId: Int
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("finOrVin", this.finOrVin)
    result.putInt("serviceId", this.serviceId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("finOrVin", this.finOrVin)
    result.set("serviceId", this.serviceId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ServiceActivationSuccessFragmentArgs {
      // Sets the bundle's class loader to this class's loader before any key is read, so values
      // are unparcelled with it.
      bundle.setClassLoader(ServiceActivationSuccessFragmentArgs::class.java.getClassLoader())
      val __finOrVin : String?
      if (bundle.containsKey("finOrVin")) {
        __finOrVin = bundle.getString("finOrVin")
        if (__finOrVin == null) {
          throw IllegalArgumentException("Argument \"finOrVin\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"finOrVin\" is missing and does not have an android:defaultValue")
      }
      val __serviceId : Int
      if (bundle.containsKey("serviceId")) {
        // getInt returns a primitive, so unlike finOrVin this value needs no null check once the
        // key is known to be present.
        __serviceId = bundle.getInt("serviceId")
      } else {
        throw IllegalArgumentException("Required argument \"serviceId\" is missing and does not have an android:defaultValue")
      }
      return ServiceActivationSuccessFragmentArgs(__finOrVin, __serviceId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ServiceActivationSuccessFragmentArgs {
      val __finOrVin : String?
      if (savedStateHandle.contains("finOrVin")) {
        __finOrVin = savedStateHandle["finOrVin"]
        if (__finOrVin == null) {
          throw IllegalArgumentException("Argument \"finOrVin\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"finOrVin\" is missing and does not have an android:defaultValue")
      }
      // A SavedStateHandle can hold a null under the key, so the value is read as Int? and
      // checked, which the Bundle path does not need.
      val __serviceId : Int?
      if (savedStateHandle.contains("serviceId")) {
        __serviceId = savedStateHandle["serviceId"]
        if (__serviceId == null) {
          throw IllegalArgumentException("Argument \"serviceId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"serviceId\" is missing and does not have an android:defaultValue")
      }
      // Both locals have passed their null checks here, so they smart-cast to the non-null
      // constructor types.
      return ServiceActivationSuccessFragmentArgs(__finOrVin, __serviceId)
    }
  }
}
