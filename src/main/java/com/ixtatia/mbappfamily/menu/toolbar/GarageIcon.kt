/*
 * Builds a white-tinted toolbar icon that reflects how many vehicles the user has, and routes taps
 * either to a vehicle-assignment screen or to the garage screen. getDrawable and onClick both read
 * vehicleCount and hasFleets from garageIconData. onClick builds its intent through
 * createGarageIntent, then starts it through the optional launcher or directly from the context.
 */
package com.ixtatia.mbappfamily.menu.toolbar

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable

import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat

import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.vehicleassignment.MBAssignVehicleActivity
import com.ixtatia.mbuikit.menu.toolbar.MBAppFamilyToolbarIcon

import mercedesbenz.feature.common.vehicleassignment.process.AssignmentMode
import mercedesbenz.feature.garage.presentation.ui.GarageActivity

class GarageIcon(
    private val context: Context,
    private val garageIconData: GarageIconData,
    private val activityResultLauncher: ActivityResultLauncher<Intent>? = null
) : MBAppFamilyToolbarIcon {
    override val id: Int = 5
    override fun getDrawable(): Drawable {
        // The single-vehicle graphic is used only when the count is 0 or 1 and there are no
        // fleets; for example, a count of 2, or a count of 1 with hasFleets true, shows the
        // multiple-vehicles graphic.
        val vehicleFrontIcon = if (garageIconData.vehicleCount <= 1 && !garageIconData.hasFleets) {
            ContextCompat.getDrawable(context, R.drawable.ic_vehicle_front)?.apply {
                setTint(context.resources.getColor(R.color.white, null))
            }
        } else {
            ContextCompat.getDrawable(context, R.drawable.ic_garage_with_multiple_vehicles)
                ?.apply {
                    setTint(context.resources.getColor(R.color.white, null))
                }
        }
        // The single chosen drawable is wrapped in a one-layer LayerDrawable, so both branches
        // return the same drawable type.
        return LayerDrawable(arrayOf(vehicleFrontIcon))
    }

    override fun onClick() {
        val intent = createGarageIntent(
            context = context,
            vehicleCount = garageIconData.vehicleCount,
            hasFleets = garageIconData.hasFleets
        )
        // Starting through the launcher lets the caller receive the activity result; without a
        // launcher, the result is not delivered anywhere.
        if (activityResultLauncher != null) {
            activityResultLauncher.launch(intent)
        } else
            context.startActivity(intent)
    }

    private fun createGarageIntent(
        context: Context,
        vehicleCount: Int,
        hasFleets: Boolean
    ): Intent {
        // Only a count of 0 with no fleets opens assignment, in DEFAULT mode with both boolean
        // extras set. A count of 1 shows the front icon but still opens the garage.
        return if (vehicleCount == 0 && !hasFleets) MBAssignVehicleActivity.getStartIntent(
            context = context,
            assignmentMode = AssignmentMode.DEFAULT
        )
            .putExtra("arg.enable.vehicle.change.listener", true)
            .putExtra("arg.is.from.garage", true)
        else GarageActivity.getStartIntent(context)
    }
}
