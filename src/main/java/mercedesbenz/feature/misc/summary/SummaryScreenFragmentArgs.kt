/*
 * Writes the FIN or VIN under "vin" and the mode under "startMode" to a Bundle or
 * SavedStateHandle. The mode is stored as Parcelable or as Serializable depending on which
 * interface AssignmentMode implements. fromBundle needs both keys: "vin" may hold null, but
 * "startMode" may not.
 */
package mercedesbenz.feature.misc.summary

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import mercedesbenz.feature.common.vehicleassignment.process.AssignmentMode

/**
 * The summary's arguments (navigation args, in the form of their generated siblings): the vehicle's FIN or VIN,
 * which may be null (under the key "vin", as the graph's summary action and the fragment name it), and the start
 * mode, which is required.
 */
data class SummaryScreenFragmentArgs(
    val finOrVin: String?,
    val startMode: AssignmentMode
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // A null finOrVin is still written under the key, so fromBundle finds "vin" present and
        // accepts the null.
        result.putString("vin", this.finOrVin)
        // Checked at run time: Parcelable is chosen when both interfaces apply, and a type
        // implementing neither throws UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(AssignmentMode::class.java)) {
            result.putParcelable("startMode", this.startMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AssignmentMode::class.java)) {
            result.putSerializable("startMode", this.startMode as Serializable)
        } else {
            throw UnsupportedOperationException(AssignmentMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // The key is set even for a null value, just as in toBundle.
        result.set("vin", this.finOrVin)
        if (Parcelable::class.java.isAssignableFrom(AssignmentMode::class.java)) {
            result.set("startMode", this.startMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AssignmentMode::class.java)) {
            result.set("startMode", this.startMode as Serializable)
        } else {
            throw UnsupportedOperationException(AssignmentMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SummaryScreenFragmentArgs {
            bundle.classLoader = SummaryScreenFragmentArgs::class.java.classLoader
            val __finOrVin : String?
            if (bundle.containsKey("vin")) {
                // A present key holding null yields a null finOrVin; only a missing key is
                // rejected.
                __finOrVin = bundle.getString("vin")
            } else {
                throw IllegalArgumentException("Required argument \"vin\" is missing and does not have an android:defaultValue")
            }
            val __startMode : AssignmentMode?
            if (bundle.containsKey("startMode")) {
                if (Parcelable::class.java.isAssignableFrom(AssignmentMode::class.java) ||
                            Serializable::class.java.isAssignableFrom(AssignmentMode::class.java)) {
                    // bundle.get reads the value in either storage form, and the cast fails with
                    // ClassCastException if some other type was stored.
                    __startMode = bundle.get("startMode") as AssignmentMode?
                } else {
                    throw UnsupportedOperationException(AssignmentMode::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present "startMode" key holding null is rejected, unlike "vin".
                if(__startMode == null) {
                    throw IllegalArgumentException("Argument \"startMode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"startMode\" is missing and does not have an android:defaultValue")
            }
            return SummaryScreenFragmentArgs(__finOrVin, __startMode)
        }
    }
}
