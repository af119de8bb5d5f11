/*
 * Moves the missing consent screen's two arguments between a Bundle and this data class, and the
 * two directions must use the same keys. Neither argument has a default, so a bundle missing
 * either one cannot be read.
 */
package mercedesbenz.feature.legal.tou.missingconsent

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.Prerequisite
import java.io.Serializable

/**
 * Navigation arguments of the missing consent screen, in the form the navigation plug-in generates: each one under the
 * key the fragment reads ("prerequisite", "finOrVin").
 */
public data class MissingConsentFragmentArgs(
  public val prerequisite: Prerequisite,
  public val finOrVin: String
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Prerequisite is stored as Parcelable when its class implements that, otherwise as
    // Serializable; if it implements neither, toBundle throws UnsupportedOperationException.
    if (Parcelable::class.java.isAssignableFrom(Prerequisite::class.java)) {
      result.putParcelable("prerequisite", this.prerequisite as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Prerequisite::class.java)) {
      result.putSerializable("prerequisite", this.prerequisite as Serializable)
    } else {
      throw UnsupportedOperationException(Prerequisite::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("finOrVin", this.finOrVin)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): MissingConsentFragmentArgs {
      // The Bundle needs this module's class loader to rebuild Prerequisite when reading it.
      bundle.classLoader = MissingConsentFragmentArgs::class.java.classLoader
      val __prerequisite : Prerequisite?
      if (bundle.containsKey("prerequisite")) {
        // Whatever was stored under the key is cast to Prerequisite.
        __prerequisite = bundle.get("prerequisite") as Prerequisite?
        if (__prerequisite == null) {
          throw IllegalArgumentException("Argument \"prerequisite\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"prerequisite\" is missing and does not have an android:defaultValue")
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
      return MissingConsentFragmentArgs(__prerequisite, __finOrVin)
    }
  }
}
