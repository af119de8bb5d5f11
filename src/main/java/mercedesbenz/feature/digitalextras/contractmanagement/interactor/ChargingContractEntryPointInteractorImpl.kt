package mercedesbenz.feature.digitalextras.contractmanagement.interactor

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.ixtatia.mbmobilesdk.interactor.vehicleinfo.VehicleInfoInteractor
import com.ixtatia.mbmobilesdk.interactor.vehicleservice.VehicleServiceInteractor
import com.ixtatia.mbmobilesdk.service.shared.getOrNull
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.MissingDataType
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.Service

import kotlinx.coroutines.flow.firstOrNull

import mercedesbenz.feature.common.utils.extensions.chargingServiceId
import mercedesbenz.feature.common.utils.extensions.isActive
import mercedesbenz.feature.common.utils.extensions.isResolvable
import mercedesbenz.feature.common.utils.extensions.toServiceDetails
import mercedesbenz.feature.digitalextras.contractmanagement.interactor.model.ChargingServiceViewAction
import mercedesbenz.feature.digitalextras.contractmanagement.presentation.ui.ChargingContractManagementActivity
import mercedesbenz.feature.digitalextras.serviceactivation.ServiceActivationActivity

/**
 * Resolves which screen opens for the charging service of one vehicle. Any failed lookup yields
 * null instead of throwing.
 */
internal class ChargingContractEntryPointInteractorImpl(
    private val vehicleInfoInteractor: VehicleInfoInteractor,
    private val vehicleServiceInteractor: VehicleServiceInteractor
) : ChargingContractEntryPointInteractor {

    /**
     * Only the first emission of each flow is used. Null comes back when a flow emits nothing, a
     * result holds no value, no service has the charging id, or no app can open the web link.
     */
    override suspend fun getChargingContractEntryPoint(
        context: Context,
        finOrVin: String
    ): Intent? {

        // fetch the list of service groups
        val servicesResult = vehicleServiceInteractor.getServiceGroups(finOrVin).firstOrNull()
            ?: return null
        val services = servicesResult.getOrNull() ?: return null

        // get the complete list of services across all groups
        val chargingService: Service = services.map {
            it.services
        }.flatten().find {
            it.id == chargingServiceId
        } ?: return null

        // get vehicle
        val vehicleResult = vehicleInfoInteractor.getVehicle(finOrVin).firstOrNull() ?: return null
        // The vehicle is looked up even when the action never uses it, so a missing vehicle
        // returns null for every action.
        val vehicle = vehicleResult.getOrNull() ?: return null

        val action = getChargingServiceViewAction(chargingService)
        when (action) {
            // view service in browser
            ChargingServiceViewAction.VIEW_IN_WEB -> {
                // VIEW_IN_WEB is chosen only for a non-blank linkoutUrl, so this block runs
                // whenever that branch is taken.
                chargingService.linkoutUrl?.let {
                    val intentWeb = Intent(Intent.ACTION_VIEW, Uri.parse(it))
                    // When no app can handle the URL, the branch falls through to null rather than
                    // to the native screen.
                    if (intentWeb.isResolvable(context))
                        return intentWeb
                }
            }
            // view service natively
            ChargingServiceViewAction.VIEW_NATIVELY -> return ChargingContractManagementActivity.getStartIntent(
                context,
                finOrVin
            )
            // a missing charging contract also opens the native service details
            ChargingServiceViewAction.REGISTER_IN_WEB,
            // register natively (service activation)
            ChargingServiceViewAction.REGISTER_NATIVELY,
            // if no action is required, open the native service
            ChargingServiceViewAction.DEFAULT ->
                return ServiceActivationActivity.startDetailsIntent(
                    context,
                    vehicle,
                    chargingService.toServiceDetails(finOrVin)
                )
        }

        // Reached only when the web intent cannot be resolved.
        return null
    }

    /**
     * Determines the desired action on the charging service.
     */
    private fun getChargingServiceViewAction(
        chargingService: Service
    ): ChargingServiceViewAction {

        // if Active and Linkout URL provided, open in Web Browser
        if (chargingService.isActive()) {
            // A blank URL counts as absent, so an active service with one falls through to
            // VIEW_NATIVELY.
            chargingService.linkoutUrl?.let { url ->
                if (url.isNotBlank()) {
                    return ChargingServiceViewAction.VIEW_IN_WEB
                }
            }
        }

        // if Active, open natively
        if (chargingService.isActive())
            return ChargingServiceViewAction.VIEW_NATIVELY

        // if inactive but needs charging contract, register in Web
        return if (chargingService.prerequisites.map { it.missingDataType }
                .contains(MissingDataType.CHARGING_CONTRACT))
            ChargingServiceViewAction.REGISTER_IN_WEB
        // if an in-app charging contract is missing, register natively
        else if (chargingService.prerequisites.map {
                it.missingDataType
            }.contains(MissingDataType.IN_APP_CHARGING_CONTRACT))
            ChargingServiceViewAction.REGISTER_NATIVELY
        else
            ChargingServiceViewAction.DEFAULT
    }
}
