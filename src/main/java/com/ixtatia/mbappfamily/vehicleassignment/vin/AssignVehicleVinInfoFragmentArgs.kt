/*
 * Carries the assignment mode between navigation destinations in a Bundle: toBundle stores it
 * under "startMode", and fromBundle reads it back or throws when it is absent or null.
 */
package com.ixtatia.mbappfamily.vehicleassignment.vin

import android.os.Bundle
import androidx.navigation.NavArgs
import mercedesbenz.feature.common.vehicleassignment.process.AssignmentMode

/**
 * Navigation arguments of the screen, in the form the navigation plug-in generates: the assignment mode it runs in.
 */
data class AssignVehicleVinInfoFragmentArgs(
    val startMode: AssignmentMode
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The key must match the one fromBundle reads.
        result.putParcelable("startMode", this.startMode)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AssignVehicleVinInfoFragmentArgs {
            // The class loader is set so that the parcelable AssignmentMode can be found when the
            // bundle is unparcelled.
            bundle.classLoader = AssignVehicleVinInfoFragmentArgs::class.java.classLoader
            // A missing key and a key holding null fail with different messages.
            if (!bundle.containsKey("startMode")) {
                throw IllegalArgumentException("Required argument \"startMode\" is missing and does not have an android:defaultValue")
            }
            // A value of another type under this key fails the cast with a ClassCastException.
            val __startMode = bundle.get("startMode") as AssignmentMode?
                ?: throw IllegalArgumentException("Argument \"startMode\" is marked as non-null but was passed a null value.")
            return AssignVehicleVinInfoFragmentArgs(__startMode)
        }
    }
}
