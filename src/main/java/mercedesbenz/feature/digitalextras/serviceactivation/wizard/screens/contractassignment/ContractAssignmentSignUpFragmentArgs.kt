/*
 * Packs the sign-up screen's contract type and link-out URL into a Bundle and rebuilds them from
 * one, both under keys equal to the property names. fromBundle rejects a bundle that is missing
 * either key, or holds null for it, with IllegalArgumentException.
 */
package mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.contractassignment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.contractassignment.model.ContractAssignmentType
import java.io.Serializable

/**
 * Navigation arguments of the fragment, in the form the navigation plug-in generates: each one under its key.
 */
public data class ContractAssignmentSignUpFragmentArgs(
  public val contractType: ContractAssignmentType,
  public val linkoutUrl: String
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // ContractAssignmentType is a Parcelize enum that implements Parcelable, so this branch is the
    // one taken for every value.
    if (Parcelable::class.java.isAssignableFrom(ContractAssignmentType::class.java)) {
      result.putParcelable("contractType", this.contractType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ContractAssignmentType::class.java)) {
      result.putSerializable("contractType", this.contractType as Serializable)
    } else {
      throw UnsupportedOperationException(ContractAssignmentType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("linkoutUrl", this.linkoutUrl)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ContractAssignmentSignUpFragmentArgs {
      // Lets the bundle find the Parcelable ContractAssignmentType class when it unmarshals.
      bundle.classLoader = ContractAssignmentSignUpFragmentArgs::class.java.classLoader
      val __contractType : ContractAssignmentType?
      if (bundle.containsKey("contractType")) {
        // For example, a bundle built by toBundle with VODAFONE yields VODAFONE here. A bundle
        // holding a String under contractType fails this cast with ClassCastException.
        __contractType = bundle.get("contractType") as ContractAssignmentType?
        if (__contractType == null) {
          throw IllegalArgumentException("Argument \"contractType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"contractType\" is missing and does not have an android:defaultValue")
      }
      val __linkoutUrl : String?
      if (bundle.containsKey("linkoutUrl")) {
        // Only an absent key or a null value is rejected. Any stored String is passed on
        // unchecked.
        __linkoutUrl = bundle.getString("linkoutUrl")
        if (__linkoutUrl == null) {
          throw IllegalArgumentException("Argument \"linkoutUrl\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"linkoutUrl\" is missing and does not have an android:defaultValue")
      }
      return ContractAssignmentSignUpFragmentArgs(__contractType, __linkoutUrl)
    }
  }
}
