package mercedesbenz.feature.digitalextras.serviceactivation

import android.content.Context
import android.content.Intent

import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mbmobilesdk.service.shared.getData
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.Service
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceGroup
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceRight
import com.branovex.mbuidesignkit.interoperability.components.activities.MBToolbarActivity.ButtonType

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.firstOrNull

import mercedesbenz.feature.common.utils.extensions.toServiceDetails
import mercedesbenz.feature.digitalextras.MBDigitalExtras

/**
 * This class serves as the entry point for the services exposed by the service activations feature.
 * It manages starting the services of the service activation feature module.
 */
object MBServiceActivation {

    /**
     * Starts the service activation render point for a particular [VehicleInfo]
     *
     * @param context [Context] Application context.
     * @param vehicleInfo vehicle information.
     * @param buttonType defines button title that will be set for app bar navigation button in listing screen.
     *
     */
    fun startServiceGroups(
        context: Context,
        vehicleInfo: VehicleInfo,
        buttonType: ButtonType = ButtonType.BACK,
    ): Unit =
        ServiceActivationActivity.startGroups(context, vehicleInfo, buttonType, false)

    /**
     * Starts the service activation in read-only mode render point for a particular [VehicleInfo]
     *
     * @param context [Context] Application context.
     * @param vehicleInfo vehicle information.
     * @param afterAssignment defines if should start CardImageOperationType in an short period of time to wait BE.
     *
     */
    fun startServiceGroupsReadOnly(
        context: Context,
        vehicleInfo: VehicleInfo,
        afterAssignment: Boolean = false,
    ): Unit = ServiceActivationActivity.startGroupsReadOnly(context, vehicleInfo, afterAssignment)

    /**
     * Starts the service activation group overview render point for a particular [VehicleInfo] and [ServiceGroup]
     *
     * @param context [Context] Application context.
     * @param vehicleInfo vehicle information.
     * @param group service group, e.g. "Schl√ºssel Plus".
     * @param buttonType defines button title that will be set for app bar navigation button in overview screen.
     */
    fun startServiceOverview(
        context: Context,
        vehicleInfo: VehicleInfo,
        group: ServiceGroup,
        buttonType: ButtonType = ButtonType.BACK,
    ): Unit = ServiceActivationActivity.startOverview(context, vehicleInfo, group, buttonType)


    /**
     * Starts overview from any place in application.
     *
     * For additional service products there are no serviceId. In this case overview can not be opened so startServiceGroups is used.
     *
     * @param context [Context] Application context.
     * @param vehicleInfo vehicle information.
     * @param serviceId service id which will define the service group that should be opened.
     * @param buttonType defines button title that will be set for app bar navigation button in overview screen.
     */
    suspend fun startServiceOverviewByServiceId(
        context: Context,
        vehicleInfo: VehicleInfo,
        serviceId: Int? = null,
        buttonType: ButtonType = ButtonType.BACK,
    ) {
        val res = getServiceGroupByServiceId(vehicleInfo.finOrVin, serviceId)
        // `also` returns the group unchanged, so the fallback runs only when no group was found: a
        // null serviceId, no matching service, or no READ right.
        res?.also { group ->
            ServiceActivationActivity.startOverview(context, vehicleInfo, group, buttonType)
        } ?: run {
            // The fallback always uses CLOSE and never activates all services, whatever buttonType
            // the caller passed.
            ServiceActivationActivity.startGroups(
                context,
                vehicleInfo,
                ButtonType.CLOSE,
                false
            )
        }
    }

    /**
     * Starts the service activation group overview read only render point for a particular [VehicleInfo] and [ServiceGroup]
     *
     * @param context [Context] Application context.
     * @param vehicleInfo vehicle information.
     * @param group service group, e.g. "Schluessel Plus".
     * @param afterAssignment defines if should start CardImageOperationType in an short period of time to wait BE.
     */
    fun startServiceOverviewReadOnly(
        context: Context,
        vehicleInfo: VehicleInfo,
        group: ServiceGroup,
        afterAssignment: Boolean = false,
    ) {
        ServiceActivationActivity.startOverviewReadOnly(context, vehicleInfo, group, afterAssignment)
    }

    /**
     * Starts the service activation details render point for particular fin/vin. Checks user rights for corresponding serviceId
     * and opens details screen if users has proper user rights.
     * Otherwise opens SAF groups overview
     *
     * For additional service products there are no serviceId. In this case details can not be opened so startServiceGroups is used.
     *
     * The activateAllServices flag is passed on to the service groups listing when it is opened instead of the details.
     *
     * @param context [Context] Application context.
     * @param vin car fin.
     * @param serviceId service id which will define the service product in the service group that should be opened.
     * @param activateAllServices indicates if screen should be started with "Activiate all".
     */
    suspend fun startServiceDetail(
        context: Context,
        vin: String,
        serviceId: Int? = null,
        activateAllServices: Boolean = false,
    ) {
        // Only the first emission of the vehicles flow is read. If no vehicle matches the vin,
        // nothing is started and the call returns silently.
        MBCarKit.vehicleInfoInteractor().getVehicles().firstOrNull()?.getData()
            ?.allVehicles()
            ?.firstOrNull { it.finOrVin == vin }
            ?.also { vehicleInfo ->
                val candidate1 = MBCarKit.vehicleServiceInteractor()
                    .getServiceGroups(vehicleInfo.finOrVin)
                    .firstOrNull()
                    ?.getData()?.flatMap { it.services }
                    ?.firstOrNull {
                        // A null serviceId makes this predicate false for every service, so the
                        // groups listing opens instead of details.
                        serviceId != null &&
                                it.id == serviceId &&
                                it.rights.contains(ServiceRight.READ)
                    }
                // Details open only for a service the user may READ; any other case falls through
                // to the groups listing.
                if (candidate1 != null) {
                    val serviceDetail = candidate1.toServiceDetails(vehicleInfo.finOrVin)
                    context.startActivity(
                        ServiceActivationActivity.startDetailsIntent(
                            context,
                            vehicleInfo,
                            serviceDetail
                        )
                    )
                } else {
                    // activateAllServices reaches only this branch; the details screen never
                    // receives it.
                    ServiceActivationActivity.startGroups(
                        context,
                        vehicleInfo,
                        ButtonType.CLOSE,
                        activateAllServices,
                    )
                }
            }
    }

    /**
     * Returns true only when an entry point intent exists and was started; false when the
     * interactor returns null.
     */
    suspend fun startChargingContractManagement(context: Context, finOrVin: String): Boolean {
        val chargingContractEntryPointInteractor =
            MBDigitalExtras.chargingContractEntryPointInteractor()
        chargingContractEntryPointInteractor.getChargingContractEntryPoint(context, finOrVin)
            ?.also { intent ->
                context.startActivity(intent)
                // `also` is inline, so this return leaves the whole function and skips the false
                // below.
                return true
            }
        return false
    }

    /**
     * Provides intent to start service activation details render point for a particular [VehicleInfo] and service (detail)
     *
     * @param context [Context] Application context.
     * @param vehicleInfo vehicle information.
     * @param service service product details, e.g. "Porterassistent".
     */
    fun getServiceDetailsIntent(
        context: Context,
        vehicleInfo: VehicleInfo,
        service: Service
    ): Intent = ServiceActivationActivity.startDetailsIntent(
        context,
        vehicleInfo,
        service.toServiceDetails(vehicleInfo.finOrVin)
    )

    /**
     * Provides intent to start service activation groups render point for a particular [VehicleInfo]
     *
     * @param context [Context] Application context.
     * @param vehicleInfo vehicle information.
     */
    fun getServiceGroupsIntent(
        context: Context,
        vehicleInfo: VehicleInfo,
        activateAllServices: Boolean = false,
    ): Intent =
        ServiceActivationActivity.startGroupsIntent(
            context,
            vehicleInfo,
            ButtonType.CLOSE,
            activateAllServices
        )


    /**
     * Loading runs on the IO dispatcher; the caller still has to be in a coroutine.
     */
    private suspend fun getServiceGroupByServiceId(vin: String, serviceId: Int?): ServiceGroup? =
        withContext(Dispatchers.IO) {
            // Checked before loading, so a null serviceId costs no network or storage call.
            if (serviceId == null) return@withContext null
            // A null group list yields null, which sends the caller to the groups listing.
            val groups = MBCarKit.loadServiceGroupsForVinAwait(vin)
            // Groups are searched in list order, so if the same service id is in several groups,
            // the first one holding it with READ wins.
            groups?.firstOrNull { serviceGroup ->
                serviceGroup.services.any { it.id == serviceId && it.rights.contains(ServiceRight.READ) }
            }
        }

}
