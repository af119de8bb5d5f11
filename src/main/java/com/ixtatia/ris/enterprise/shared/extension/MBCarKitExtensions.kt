/*
 * Opens service activation screens and looks up service ids for the vehicle that VehicleRepo
 * reports as selected. Each entry point first reads the selected vehicle id and returns early, or
 * returns null, when there is none. The overview screens also load and map that vehicle's info
 * before they start.
 */
package com.ixtatia.ris.enterprise.shared.extension

import android.content.Context
import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommandCallback
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommandError
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.Service
import com.ixtatia.mbmobilesdk.utils.extensions.firstDataOrNull
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.VehicleRepo
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.VehicleInfo
import com.branovex.mbuidesignkit.interoperability.components.activities.MBToolbarActivity
import mercedesbenz.feature.digitalextras.serviceactivation.MBServiceActivation

/**
 * Opens nothing if no vehicle is selected or its info cannot be loaded.
 */
suspend fun openServiceActivationOverview(
    context: Context,
    buttonType: MBToolbarActivity.ButtonType = MBToolbarActivity.ButtonType.CLOSE
) {
    val vin: String =
        VehicleRepo.selectedVehicleId() ?: return
    val vehicle: VehicleInfo =
        (VehicleRepo.loadVehicleByVin(finOrVin = vin) ?: return)
    MBServiceActivation.startServiceGroups(
        context,
        vehicle.mapVehicleInfo(),
        buttonType
    )
}

/** [openServiceActivationOverview] from this context, as the map's screens call it. */
suspend fun Context.openServiceActivationOverview() {
    openServiceActivationOverview(this, MBToolbarActivity.ButtonType.CLOSE)
}

suspend fun openServiceOverview(context: Context, serviceID: Int) {
    val vin: String =
        VehicleRepo.selectedVehicleId() ?: return
    val vehicle: VehicleInfo =
        (VehicleRepo.loadVehicleByVin(finOrVin = vin) ?: return)
    MBServiceActivation.startServiceOverviewByServiceId(
        context,
        vehicle.mapVehicleInfo(),
        serviceID
    )
}

/**
 * Passes the id straight through without loading vehicle info. A null return means no vehicle was
 * selected.
 */
suspend fun openServiceDetailsPage(context: Context, serviceID: Int): Unit? {
    val vin: String =
        VehicleRepo.selectedVehicleId() ?: return null
    return MBServiceActivation.startServiceDetail(context, vin, serviceID)
}

/**
 * Finds the first service, in group order, whose id appears in serviceIdsList; list order does not
 * decide. With one group holding services 5 and 7 and a list of [7, 5], the result is 5. Returns
 * null when no vehicle is selected, no group data arrives or nothing matches.
 */
suspend fun getActivationServiceIdByVehicle (serviceIdsList:List<Int>):Int? {
    val vin: String =
        VehicleRepo.selectedVehicleId() ?: return null
    MBCarKit
        .vehicleServiceInteractor()
        .getServiceGroups(vin)
        .firstDataOrNull()?.let {
            val services = mutableListOf<Service>()
            // Flattens every group's services into one list, so the search covers all groups.
            it.forEach { service -> services.addAll(service.services) }

            services.firstOrNull { service -> serviceIdsList.contains(service.id) }?.let {
                return it.id
            }

            return null
        }

    return null

}

inline fun <reified T : VehicleCommand<VehicleCommandError>> MBCarKit.sendVehicleCommand(
    cmd: VehicleCommand<*>,
    callback: VehicleCommandCallback
) {
    // With reified T, the cast checks cmd's class at run time, so a command of another class
    // throws ClassCastException here.
    this.sendVehicleCommand(cmd as T, callback)
}
