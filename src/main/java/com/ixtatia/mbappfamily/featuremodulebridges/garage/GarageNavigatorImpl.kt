/*
 * Implements the garage module's external navigator by building intents for app-level screens:
 * vehicle assignment, RIF, subscription cancellation, the help bridge, user management and legal.
 * Several methods take an optional ActivityResultLauncher. When one is given, they launch through
 * it so the result goes back to the caller. When it is null, they fall back to
 * context.startActivity and no result is returned. In the methods written as one expression, only
 * one of the two intent-building calls is evaluated.
 */
package com.ixtatia.mbappfamily.featuremodulebridges.garage

import android.content.Context
import android.content.Intent

import androidx.activity.result.ActivityResultLauncher

import com.ixtatia.mbappfamily.vehicleassignment.MBAssignVehicleActivity
import com.ixtatia.mbappfamily.vehicleassignment.rif.RifActivity
import com.ixtatia.mbappfamily.vehicleprofilelist.VehicleUserManagementActivity

import mercedesbenz.feature.common.subscriptioncancellation.SubscriptionCancellationActivity
import mercedesbenz.feature.common.subscriptioncancellation.model.SubscriptionCancellationType
import mercedesbenz.feature.common.vehicleassignment.process.AssignmentMode
import mercedesbenz.feature.garage.presentation.navigation.ExternalGarageNavigator
import mercedesbenz.feature.legal.legal.LegalActivity

class GarageNavigatorImpl : ExternalGarageNavigator {

    override fun openLegal(context: Context) {
        LegalActivity.start(context)
    }

    override fun openVehicleAssignment(
        context: Context,
        activityResultLauncher: ActivityResultLauncher<Intent>?,
        vin: String?,
        startVacCompletion: Boolean,
        listenToGarageChanges: Boolean,
        deletedVin: String?
    ) {
        // The VAC start mode is used only when startVacCompletion is true. Otherwise null is
        // passed as the start mode.
        val mode = if (startVacCompletion) MBAssignVehicleActivity.StartMode.VAC else null
        val intent = MBAssignVehicleActivity.getStartIntent(
            context = context,
            assignmentMode = AssignmentMode.DEFAULT,
            startMode = mode,
            finOrVin = vin
        )

        // These extras use literal string keys, so they must match the keys read by
        // MBAssignVehicleActivity. The listener flag is added only when requested and is absent
        // otherwise.
        if (listenToGarageChanges) {
            intent.putExtra("arg.enable.vehicle.change.listener", true)
        }

        // Every assignment opened through this navigator is marked as coming from the garage.
        intent.putExtra("arg.is.from.garage", true)

        // The deleted VIN extra is omitted when null rather than stored as a null value.
        if (deletedVin != null) {
            intent.putExtra("arg.deleted.vin", deletedVin)
        }

        // launch returns Unit, which is never null, so the startActivity branch runs only when no
        // launcher was given.
        activityResultLauncher?.launch(intent) ?: context.startActivity(intent)
    }

    override fun openNoRifSupport(context: Context, vin: String) {
        context.startActivity(RifActivity.getStartIntent(context, vin, true))
    }

    override fun openSubscriptionCancellation(
        context: Context,
        activityResultLauncher: ActivityResultLauncher<Intent>?
    ) {
        // The cancellation type is always REMOVE_VEHICLE_ASSIGNMENT for this entry point.
        activityResultLauncher?.launch(
            SubscriptionCancellationActivity.getIntent(
                context,
                SubscriptionCancellationType.REMOVE_VEHICLE_ASSIGNMENT
            )
        ) ?: context.startActivity(
            SubscriptionCancellationActivity.getIntent(
                context,
                SubscriptionCancellationType.REMOVE_VEHICLE_ASSIGNMENT
            )
        )
    }

    override fun openHelp(
        context: Context,
        activityResultLauncher: ActivityResultLauncher<Intent>?
    ) {
        // The help request is sent to GarageBridgeActivity with StartType.HELP, which shows the
        // support module's fragment and finishes itself once that fragment is popped.
        activityResultLauncher?.launch(
            GarageBridgeActivity.getStartIntent(context, GarageBridgeActivity.StartType.HELP)
        ) ?: context.startActivity(
            GarageBridgeActivity.getStartIntent(context, GarageBridgeActivity.StartType.HELP)
        )
    }

    override fun openUserManagement(
        context: Context,
        finOrVin: String,
        closeable: Boolean,
        activityResultLauncher: ActivityResultLauncher<Intent>?
    ) {
        // finOrVin and closeable are forwarded unchanged to VehicleUserManagementActivity's start
        // intent.
        activityResultLauncher?.launch(
            VehicleUserManagementActivity.getStartIntent(
                context,
                finOrVin,
                closeable
            )
        ) ?: context.startActivity(
            VehicleUserManagementActivity.getStartIntent(
                context,
                finOrVin,
                closeable
            )
        )
    }
}
