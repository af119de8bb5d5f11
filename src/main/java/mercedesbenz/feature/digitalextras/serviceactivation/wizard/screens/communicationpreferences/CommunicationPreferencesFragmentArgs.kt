/*
 * Carries the communication preferences screen's navigation arguments through a Bundle. toBundle
 * writes the options, the vehicle identifier and the user under fixed keys, and fromBundle reads
 * the same keys back into a new instance. The keys must match on both sides. Every argument here
 * is required, so fromBundle throws IllegalArgumentException when a key is absent or holds null.
 */
package mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.communicationpreferences

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.PrerequisiteOption
import java.io.Serializable

/**
 * Navigation arguments of the fragment, in the form the navigation plug-in generates: each one under its key.
 */
public data class CommunicationPreferencesFragmentArgs(
  public val prerequisiteOptionList: Array<PrerequisiteOption>,
  public val finOrVin: String,
  public val user: User
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putParcelableArray("prerequisiteOptionList", this.prerequisiteOptionList)
    result.putString("finOrVin", this.finOrVin)
    // Chooses how to store the user by checking at run time which interface the User class
    // implements. Parcelable wins when both apply, and a type with neither throws
    // UnsupportedOperationException.
    if (Parcelable::class.java.isAssignableFrom(User::class.java)) {
      result.putParcelable("user", this.user as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(User::class.java)) {
      result.putSerializable("user", this.user as Serializable)
    } else {
      throw UnsupportedOperationException(User::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): CommunicationPreferencesFragmentArgs {
      // Sets the class loader before any read so the bundle can unmarshal the app's Parcelable
      // classes.
      bundle.classLoader = CommunicationPreferencesFragmentArgs::class.java.classLoader
      val __prerequisiteOptionList : Array<PrerequisiteOption>?
      if (bundle.containsKey("prerequisiteOptionList")) {
        // getParcelableArray yields an array of Parcelable, which cannot be cast as a whole to an
        // array of PrerequisiteOption. So each element is cast and a new typed array is built, and
        // an element of another type throws ClassCastException.
        __prerequisiteOptionList = bundle.getParcelableArray("prerequisiteOptionList")?.map { it as PrerequisiteOption }?.toTypedArray()
        if (__prerequisiteOptionList == null) {
          throw IllegalArgumentException("Argument \"prerequisiteOptionList\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"prerequisiteOptionList\" is missing and does not have an android:defaultValue")
      }
      val __finOrVin : String?
      if (bundle.containsKey("finOrVin")) {
        __finOrVin = bundle.getString("finOrVin")
        if (__finOrVin == null) {
          throw IllegalArgumentException("Argument \"finOrVin\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"finOrVin\" is missing and does not have an android:defaultValue")
      }
      val __user : User?
      if (bundle.containsKey("user")) {
        __user = bundle.get("user") as User?
        if (__user == null) {
          throw IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"user\" is missing and does not have an android:defaultValue")
      }
      return CommunicationPreferencesFragmentArgs(__prerequisiteOptionList, __finOrVin, __user)
    }
  }
}
