/*
 * Navigation argument holder that writes its four values into a Bundle under fixed keys and reads
 * them back. fromBundle requires the keys startMode, stageConfig and countryCode to be present and
 * rejects a null startMode. isNewGarage falls back to false.
 */
package com.ixtatia.mbappfamily.vehicleassignment.actions

import android.os.Bundle
import androidx.navigation.NavArgs
import mercedesbenz.feature.common.vehicleassignment.process.AssignmentMode
import mercedesbenz.feature.common.vehiclestage.StageConfig

/**
 * Navigation arguments of the screen, in the form the navigation plug-in generates: the assignment mode, the
 * registration stage shown above the actions and the user's country (both may be null), and the new garage's flag.
 */
data class AssignVehicleActionsFragmentArgs(
    val startMode: AssignmentMode,
    val stageConfig: StageConfig?,
    val countryCode: String?,
    val isNewGarage: Boolean = false
) : NavArgs {
    /**
     * The keys must match those read in fromBundle. A null stageConfig or countryCode still
     * creates its key, which satisfies the presence check.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putParcelable("startMode", this.startMode)
        result.putParcelable("stageConfig", this.stageConfig)
        result.putString("countryCode", this.countryCode)
        result.putBoolean("isNewGarage", this.isNewGarage)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AssignVehicleActionsFragmentArgs {
            // The class loader is set before reading, so the parcelable AssignmentMode and
            // StageConfig classes can be found when unparcelling.
            bundle.classLoader = AssignVehicleActionsFragmentArgs::class.java.classLoader
            // Only key presence is checked here. A bundle without a countryCode key throws, while
            // one whose countryCode is null is accepted.
            for (key in listOf("startMode", "stageConfig", "countryCode")) {
                if (!bundle.containsKey(key)) {
                    throw IllegalArgumentException("Required argument \"$key\" is missing and does not have an android:defaultValue")
                }
            }
            val __startMode = bundle.get("startMode") as AssignmentMode?
                ?: throw IllegalArgumentException("Argument \"startMode\" is marked as non-null but was passed a null value.")
            // isNewGarage is optional: a missing key reads as false.
            return AssignVehicleActionsFragmentArgs(
                __startMode,
                bundle.get("stageConfig") as StageConfig?,
                bundle.getString("countryCode"),
                bundle.getBoolean("isNewGarage", false)
            )
        }
    }
}
