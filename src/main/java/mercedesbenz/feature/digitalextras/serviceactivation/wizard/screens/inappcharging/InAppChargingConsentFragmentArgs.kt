/*
 * Holds the consent fragment's three navigation arguments and converts them to and from a Bundle
 * or a SavedStateHandle. It uses the keys "finOrVin", "paymentAssetId" and "prerequisite", the
 * same ones the fragment reads. The writers store the strings directly and store Prerequisite as
 * Parcelable if its class implements that, else as Serializable, else they throw
 * UnsupportedOperationException. The readers require every key to be present and non-null,
 * throwing IllegalArgumentException otherwise. So toBundle followed by fromBundle rebuilds the
 * same three values.
 */
package mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.inappcharging

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.Prerequisite

import java.io.Serializable

public data class InAppChargingConsentFragmentArgs(
  public val finOrVin: String,
  public val paymentAssetId: String,
  public val prerequisite: Prerequisite
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("finOrVin", this.finOrVin)
    result.putString("paymentAssetId", this.paymentAssetId)
    // Parcelable is tested first, so a Prerequisite implementing both interfaces is stored as
    // Parcelable. The test depends only on the declared class, so every call takes the same
    // branch.
    if (Parcelable::class.java.isAssignableFrom(Prerequisite::class.java)) {
      result.putParcelable("prerequisite", this.prerequisite as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Prerequisite::class.java)) {
      result.putSerializable("prerequisite", this.prerequisite as Serializable)
    } else {
      throw UnsupportedOperationException(Prerequisite::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Uses the same keys and Parcelable/Serializable choice as toBundle, but fills a
   * SavedStateHandle instead of a Bundle.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("finOrVin", this.finOrVin)
    result.set("paymentAssetId", this.paymentAssetId)
    if (Parcelable::class.java.isAssignableFrom(Prerequisite::class.java)) {
      result.set("prerequisite", this.prerequisite as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Prerequisite::class.java)) {
      result.set("prerequisite", this.prerequisite as Serializable)
    } else {
      throw UnsupportedOperationException(Prerequisite::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): InAppChargingConsentFragmentArgs {
      // Points the bundle at this class's loader before any read, so a custom Parcelable such as
      // Prerequisite can be unparcelled. Without it, unmarshalling can fail with
      // ClassNotFoundException.
      bundle.classLoader = InAppChargingConsentFragmentArgs::class.java.classLoader
      val __finOrVin : String?
      if (bundle.containsKey("finOrVin")) {
        __finOrVin = bundle.getString("finOrVin")
        if (__finOrVin == null) {
          throw IllegalArgumentException("Argument \"finOrVin\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"finOrVin\" is missing and does not have an android:defaultValue")
      }
      val __paymentAssetId : String?
      if (bundle.containsKey("paymentAssetId")) {
        __paymentAssetId = bundle.getString("paymentAssetId")
        if (__paymentAssetId == null) {
          throw IllegalArgumentException("Argument \"paymentAssetId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"paymentAssetId\" is missing and does not have an android:defaultValue")
      }
      val __prerequisite : Prerequisite?
      if (bundle.containsKey("prerequisite")) {
        if (Parcelable::class.java.isAssignableFrom(Prerequisite::class.java) ||
            Serializable::class.java.isAssignableFrom(Prerequisite::class.java)) {
          // bundle.get returns an untyped value, so a stored value of another type fails this cast
          // with ClassCastException rather than IllegalArgumentException.
          __prerequisite = bundle.get("prerequisite") as Prerequisite?
        } else {
          throw UnsupportedOperationException(Prerequisite::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Checked after the type test, so a key present with a null value is rejected here.
        if (__prerequisite == null) {
          throw IllegalArgumentException("Argument \"prerequisite\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"prerequisite\" is missing and does not have an android:defaultValue")
      }
      return InAppChargingConsentFragmentArgs(__finOrVin, __paymentAssetId, __prerequisite)
    }

    /**
     * Mirrors fromBundle with the same keys, the same type test and the same null and missing
     * rules, reading from a SavedStateHandle instead of a Bundle.
     */
    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        InAppChargingConsentFragmentArgs {
      val __finOrVin : String?
      if (savedStateHandle.contains("finOrVin")) {
        __finOrVin = savedStateHandle["finOrVin"]
        if (__finOrVin == null) {
          throw IllegalArgumentException("Argument \"finOrVin\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"finOrVin\" is missing and does not have an android:defaultValue")
      }
      val __paymentAssetId : String?
      if (savedStateHandle.contains("paymentAssetId")) {
        __paymentAssetId = savedStateHandle["paymentAssetId"]
        if (__paymentAssetId == null) {
          throw IllegalArgumentException("Argument \"paymentAssetId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"paymentAssetId\" is missing and does not have an android:defaultValue")
      }
      val __prerequisite : Prerequisite?
      if (savedStateHandle.contains("prerequisite")) {
        // The same Parcelable-or-Serializable test as the writers, so a Prerequisite class that
        // cannot be stored also cannot be read.
        if (Parcelable::class.java.isAssignableFrom(Prerequisite::class.java) ||
            Serializable::class.java.isAssignableFrom(Prerequisite::class.java)) {
          __prerequisite = savedStateHandle["prerequisite"]
        } else {
          throw UnsupportedOperationException(Prerequisite::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__prerequisite == null) {
          throw IllegalArgumentException("Argument \"prerequisite\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"prerequisite\" is missing and does not have an android:defaultValue")
      }
      // Reached only when all three values were found and non-null.
      return InAppChargingConsentFragmentArgs(__finOrVin, __paymentAssetId, __prerequisite)
    }
  }
}
