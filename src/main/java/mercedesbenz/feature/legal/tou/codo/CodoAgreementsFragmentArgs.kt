/*
 * Carries the CODO agreements screen's navigation arguments between a Bundle and this data class.
 * toBundle writes startMode, isAssignment and hasLaterOption under keys of the same names, and
 * fromBundle reads them back under those same keys. Only startMode is required; when the two flags
 * are absent they fall back to false and true.
 */
package mercedesbenz.feature.legal.tou.codo

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import mercedesbenz.feature.common.vehicleassignment.process.AssignmentMode

data class CodoAgreementsFragmentArgs(
    val startMode: AssignmentMode,
    val isAssignment: Boolean = false,
    val hasLaterOption: Boolean = true
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // AssignmentMode is stored as Parcelable when its class implements that, otherwise as
        // Serializable; if it implements neither, no startMode key is written and fromBundle then
        // throws for the missing key.
        if (Parcelable::class.java.isAssignableFrom(AssignmentMode::class.java)) {
            result.putParcelable("startMode", this.startMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AssignmentMode::class.java)) {
            result.putSerializable("startMode", this.startMode as Serializable)
        }
        result.putBoolean("isAssignment", this.isAssignment)
        result.putBoolean("hasLaterOption", this.hasLaterOption)
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): CodoAgreementsFragmentArgs {
            // The Bundle needs this module's class loader to rebuild AssignmentMode when reading
            // it.
            bundle.classLoader = CodoAgreementsFragmentArgs::class.java.classLoader
            val __startMode : AssignmentMode?
            if (bundle.containsKey("startMode")) {
                // A startMode key that holds null throws IllegalArgumentException instead of
                // building the arguments.
                __startMode = bundle.get("startMode") as AssignmentMode?
                if (__startMode == null) {
                    throw IllegalArgumentException("Argument \"startMode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"startMode\" is missing and does not have an android:defaultValue")
            }
            // Absent flags take the constructor's defaults, so a bundle holding only startMode
            // gives isAssignment=false and hasLaterOption=true.
            val __isAssignment : Boolean = if (bundle.containsKey("isAssignment")) bundle.getBoolean("isAssignment") else false
            val __hasLaterOption : Boolean = if (bundle.containsKey("hasLaterOption")) bundle.getBoolean("hasLaterOption") else true
            return CodoAgreementsFragmentArgs(__startMode, __isAssignment, __hasLaterOption)
        }
    }
}
