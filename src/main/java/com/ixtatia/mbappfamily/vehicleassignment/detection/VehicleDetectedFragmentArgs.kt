/*
 * Navigation argument holder that stores the detected vehicle and the assignment mode in a Bundle
 * as parcelables and rebuilds them. fromBundle throws IllegalArgumentException when either key is
 * absent or holds null.
 */
package com.ixtatia.mbappfamily.vehicleassignment.detection

import android.os.Bundle
import androidx.navigation.NavArgs
import mercedesbenz.feature.common.vehicleassignment.model.VehicleDetection
import mercedesbenz.feature.common.vehicleassignment.process.AssignmentMode

/**
 * Navigation arguments of the screen, in the form the navigation plug-in generates: the detected vehicle and the
 * assignment mode, both required.
 */
data class VehicleDetectedFragmentArgs(
    val vehicleDetection: VehicleDetection,
    val startMode: AssignmentMode
) : NavArgs {
    /**
     * The keys match those read by fromBundle.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putParcelable("vehicleDetection", this.vehicleDetection)
        result.putParcelable("startMode", this.startMode)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VehicleDetectedFragmentArgs {
            // The class loader is set so the parcelable VehicleDetection and AssignmentMode
            // classes can be found when unparcelling.
            bundle.classLoader = VehicleDetectedFragmentArgs::class.java.classLoader
            // Missing keys fail first, with a message naming the key; a key that is present but
            // holds null fails at the checks below.
            for (key in listOf("vehicleDetection", "startMode")) {
                if (!bundle.containsKey(key)) {
                    throw IllegalArgumentException("Required argument \"$key\" is missing and does not have an android:defaultValue")
                }
            }
            // A value of another type under this key throws ClassCastException at the cast, not
            // IllegalArgumentException.
            val __vehicleDetection = bundle.get("vehicleDetection") as VehicleDetection?
                ?: throw IllegalArgumentException("Argument \"vehicleDetection\" is marked as non-null but was passed a null value.")
            val __startMode = bundle.get("startMode") as AssignmentMode?
                ?: throw IllegalArgumentException("Argument \"startMode\" is marked as non-null but was passed a null value.")
            return VehicleDetectedFragmentArgs(__vehicleDetection, __startMode)
        }
    }
}
