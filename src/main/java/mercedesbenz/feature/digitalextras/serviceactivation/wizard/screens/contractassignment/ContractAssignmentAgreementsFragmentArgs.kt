/*
 * Moves the agreements screen's four arguments (contract type, vehicle identifier, title and text)
 * into and out of a Bundle under keys named like the properties. toBundle and fromBundle must use
 * the same keys. All four are required, so reading a bundle that lacks one, or holds null for one,
 * throws IllegalArgumentException before any instance is built.
 */
package mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.contractassignment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.MissingDataType
import java.io.Serializable

/**
 * Navigation arguments of the fragment, in the form the navigation plug-in generates: each one under its key.
 */
public data class ContractAssignmentAgreementsFragmentArgs(
  public val contractType: MissingDataType,
  public val finOrVin: String,
  public val title: String,
  public val text: String
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The contract type is stored as Parcelable if MissingDataType implements it, otherwise as
    // Serializable. The check is on the class, not the value, so every instance takes the same
    // branch.
    if (Parcelable::class.java.isAssignableFrom(MissingDataType::class.java)) {
      result.putParcelable("contractType", this.contractType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MissingDataType::class.java)) {
      result.putSerializable("contractType", this.contractType as Serializable)
    } else {
      throw UnsupportedOperationException(MissingDataType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("finOrVin", this.finOrVin)
    result.putString("title", this.title)
    result.putString("text", this.text)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ContractAssignmentAgreementsFragmentArgs {
      // Set before reading so the stored contract type can be rebuilt with this module's classes.
      bundle.classLoader = ContractAssignmentAgreementsFragmentArgs::class.java.classLoader
      val __contractType : MissingDataType?
      if (bundle.containsKey("contractType")) {
        // get returns the stored object untyped. The cast throws ClassCastException if another
        // type sits under this key, while a null falls through to the check below.
        __contractType = bundle.get("contractType") as MissingDataType?
        if (__contractType == null) {
          throw IllegalArgumentException("Argument \"contractType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"contractType\" is missing and does not have an android:defaultValue")
      }
      val __finOrVin : String?
      if (bundle.containsKey("finOrVin")) {
        // getString also returns null when the value under the key is not a String, which the null
        // check then reports as a null argument.
        __finOrVin = bundle.getString("finOrVin")
        if (__finOrVin == null) {
          throw IllegalArgumentException("Argument \"finOrVin\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"finOrVin\" is missing and does not have an android:defaultValue")
      }
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __text : String?
      if (bundle.containsKey("text")) {
        __text = bundle.getString("text")
        if (__text == null) {
          throw IllegalArgumentException("Argument \"text\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"text\" is missing and does not have an android:defaultValue")
      }
      return ContractAssignmentAgreementsFragmentArgs(__contractType, __finOrVin, __title, __text)
    }
  }
}
