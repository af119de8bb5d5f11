/*
 * Publishes a consumption diagram view state, starting as Loading, that is driven by car status
 * updates. startService must be called with a scope before any status is collected. Each status
 * then either sets an error or hidden state based on service 732 membership, or fetches
 * consumption data that the mapper turns into the next state.
 */
package com.ixtatia.mycar.leafpage.tripdata.domain

import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatusManager
import com.ixtatia.mycar.carstatus.domain.consumption.ConsumptionFetchService
import com.ixtatia.mycar.carstatus.domain.service.ServiceIdStatus
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.consumption.Consumption
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class GetConsumptionDiagramData(
    private val carStatusManager: CarStatusManager,
    private val consumptionDiagramMapper: ConsumptionDiagramMapper,
    private val consumptionFetchService: ConsumptionFetchService,
    private val mutableState: MutableStateFlow<ConsumptionDiagramViewState> =
        MutableStateFlow(ConsumptionDiagramViewState.Loading)
) {

    val graphViewStateFlow = mutableState

    fun startService(scope: CoroutineScope) {
        carStatusManager.carStatusFlow.onEach { carStatus ->
            onCarStatusUpdate(carStatus)
        }.launchIn(scope)
    }

    /**
     * The inactive check runs first, so a service that could be activated or is pending shows the
     * error even if it is also missing from the activated list. A null status or null
     * serviceIdStatus fails both checks and falls through to the fetch branch.
     */
    suspend fun onCarStatusUpdate(carStatus: CarStatus?) {
        val serviceIdStatus = carStatus?.serviceIdStatus
        when {
            isServiceInactive(serviceIdStatus) -> {
                MyStarLogger.i("Showing consumption as service pending activation", TAG)
                mutableState.value = ConsumptionDiagramViewState.Error(ErrorType.SERVICE_INACTIVE)
            }
            isServiceNotAvailable(serviceIdStatus) -> {
                MyStarLogger.i("Hiding consumption diagram as service is not active", TAG)
                mutableState.value = ConsumptionDiagramViewState.Hidden
            }
            else -> {
                // A null VIN leaves the state as it is. A loaded state blocks refetching, but the
                // error and hidden branches can still replace it, and the next eligible update
                // then fetches again.
                carStatus?.vehicleInfo?.finOrVin?.let { finOrVin ->
                    val oldState = mutableState.value
                    // Attempt loading data only if previous data is not loaded earlier.
                    if (oldState !is ConsumptionDiagramViewState.ConsumptionDataLoaded) {
                        MyStarLogger.v("Loading consumptions", TAG)
                        // An exception thrown here propagates to the caller; under startService it
                        // ends the collection.
                        val consumptions: Consumption = consumptionFetchService.getConsumption(finOrVin)
                        mutableState.value = consumptionDiagramMapper.mapToViewState(consumptions)
                    }
                }
            }
        }
    }

    // 732 is the consumption service id
    private fun isServiceNotAvailable(serviceIdStatus: ServiceIdStatus?): Boolean =
        serviceIdStatus?.activatedServiceIds?.contains(732) == false

    /**
     * Null lists count as false here. In isServiceNotAvailable, only an existing activated list
     * that lacks 732 hides the diagram, so a null list neither hides it nor shows an error.
     */
    private fun isServiceInactive(serviceIdStatus: ServiceIdStatus?): Boolean =
        serviceIdStatus?.couldActivateServiceIds?.contains(732) == true ||
            serviceIdStatus?.activatePendingServiceIds?.contains(732) == true

    companion object {
        private const val TAG = "GetConsumptionDiagramData"
    }
}
