/*
 * Builds the list of service status entries for a vehicle by asking the aftersales repository for
 * general inspection, maintenance, mobilo and warranty data, all keyed by the vehicle's finOrVin.
 * getServicesStatus is the single entry point and awaits each private fetcher one after another.
 * Each fetcher logs repository errors, drops missing or invalid statuses, and wraps a valid status
 * in a ServiceStatusItem through ServiceStatusViewMapper. When maintenance yields nothing,
 * getNextServiceFallback builds a text-only entry from the car status's service interval data,
 * using nextServiceHelper, viewMapper and formatUtils. The collected items are then sorted by
 * their type's orderPosition.
 */
package com.ixtatia.mycar.aftersales.ui.screens.vehicleservice

import com.ixtatia.mycar.aftersales.data.domain.AftersalesRepository
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.servicecontracts.common.ServiceContractStatus
import com.ixtatia.mycar.aftersales.data.utils.AftersalesBackendFeatureDisableError
import com.ixtatia.mycar.aftersales.data.utils.AftersalesNotFoundError
import com.ixtatia.mycar.aftersales.data.utils.isValid
import com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.domain.ServiceStatusItem
import com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.domain.ServiceStatusType
import com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.domain.ServiceStatusViewMapper
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.mycar.core.contract.vehicle.nextservice.NextServiceHelper
import com.ixtatia.mycar.core.contract.vehicle.nextservice.data.State
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.utils.FormatTimeUtils
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

/**
 * Responsible to fetch the necessary data from the aftersales repository and to map them to view data.
 *
 * @property viewMapper to provide view data.
 */
class VehicleServiceAftersalesFactory(
    private val aftersalesRepository: AftersalesRepository,
    private val nextServiceHelper: NextServiceHelper,
    private val viewMapper: VehicleServiceViewMapper,
    private val formatUtils: FormatTimeUtils
) {

    /**
     * Returns an empty list when the car status, its vehicle info or its finOrVin is null, so no
     * repository call is made without an identifier.
     */
    suspend fun getServicesStatus(carStatus: CarStatus?): List<ServiceStatusItem> {
        if (carStatus == null) return emptyList()
        val vehicleInfo = carStatus.vehicleInfo ?: return emptyList()
        val finOrVin = vehicleInfo.finOrVin ?: return emptyList()
        val generalInspection = getNextGeneralInspection(finOrVin)
        // The fallback runs only when getMaintenance returns null, whether from an error, a
        // missing status or an invalid one. Because the fallback never returns null, the result
        // always holds one maintenance-type entry once a finOrVin exists.
        val maintenance = getMaintenance(finOrVin) ?: getNextServiceFallback(carStatus)
        val mobilo = getMobilo(finOrVin)
        val warranty = getWarranty(finOrVin)
        // listOfNotNull drops the absent entries, and sorting by orderPosition fixes the display
        // order whatever order the fetches ran in.
        return listOfNotNull(
            generalInspection,
            maintenance,
            mobilo,
            warranty
        ).sortedBy { it.type.orderPosition }
    }

    private suspend fun getNextGeneralInspection(finOrVin: String): ServiceStatusItem? {
        val nextGeneralInspection = when (val result = aftersalesRepository.getNextGeneralInspection(finOrVin)) {
            is MBResult.Error -> {
                // The error is logged and the entry omitted, so a failing inspection request does
                // not empty the whole list.
                MyStarLogger.e(
                    "${this.javaClass.name}::getNextGeneralInspection()",
                    throwable = result.exception
                )
                return null
            }
            is MBResult.Success -> result.getOrNull()
        }
        // A null result, status or status value all lead to no entry, and the same happens when
        // isValid rejects the status.
        val status = nextGeneralInspection?.status?.value ?: return null
        if (!status.isValid()) return null
        return ServiceStatusItem(
            type = ServiceStatusType.NEXT_GENERAL_INSPECTION,
            status = ServiceStatusViewMapper.ServiceStatusToView(status)
        )
    }

    private suspend fun getMaintenance(finOrVin: String): ServiceStatusItem? {
        val nextService = when (val result = aftersalesRepository.getNextService(finOrVin)) {
            is MBResult.Error -> {
                // Returning null here does not hide maintenance: the caller then builds the
                // fallback item instead.
                MyStarLogger.e(
                    "${this.javaClass.name}::getNextService()",
                    throwable = result.exception
                )
                return null
            }
            is MBResult.Success -> result.getOrNull()
        }
        val status = nextService?.status?.value ?: return null
        if (!status.isValid()) return null

        return ServiceStatusItem(
            type = ServiceStatusType.MAINTENANCE,
            status = ServiceStatusViewMapper.ServiceStatusToView(status)
        )
    }

    /**
     * Always returns an item. It starts with the no-information description, which is replaced
     * only when the helper's state comes with its matching value.
     */
    private fun getNextServiceFallback(carStatus: CarStatus): ServiceStatusItem {
        val fallbackItem = ServiceStatusItem(
            type = ServiceStatusType.NEXT_SERVICE_FALLBACK,
            description = viewMapper.getNextServiceFallbackNoInformation()
        )
        // Passes the service interval distance and days from the nested vehicle status to the
        // helper, which chooses the state.
        val vehicle = carStatus.vehicleStatus.vehicleStatus.vehicle
        val fallbackConfig = nextServiceHelper.mapVehicleDataToNextServiceFallbackConfig(
            serviceIntervalDistance = vehicle.serviceIntervalDistance,
            serviceIntervalDays = vehicle.serviceIntervalDays
        )

        // For OK_DAYS or OK_DISTANCE with a null value, let yields null and nothing returns there,
        // so control reaches the no-information item. Any other state, apart from OVERDUE, ends
        // the same way.
        when (fallbackConfig.state) {
            State.OK_DAYS ->
                fallbackConfig.daysValue?.let {
                    // The days value is used twice: once to compute a future date through
                    // formatUtils, and once to format the day count. Both feed one description.
                    val date = formatUtils.dateInFuture(it)
                    val days = viewMapper.getNextServiceFallbackDaysFormat(it)
                    return fallbackItem.copy(
                        description = viewMapper.getNextServiceFallbackDateInformation(
                            date,
                            days
                        )
                    )
                }
            State.OK_DISTANCE ->
                fallbackConfig.distanceValue?.let {
                    // The mileage text pairs the distance with the config's distanceUnit.
                    return fallbackItem.copy(
                        description = viewMapper.getNextServiceFallbackMileageInformation(
                            it,
                            fallbackConfig.distanceUnit
                        )
                    )
                }
            // OVERDUE needs no value from the config, so it is always replaced with the overdue
            // text.
            State.OVERDUE ->
                return fallbackItem.copy(
                    description = viewMapper.getNextServiceFallbackOverdue()
                )
            else -> Unit
        }
        return fallbackItem
    }

    private suspend fun getMobilo(finOrVin: String): ServiceStatusItem? {
        val mobilo = when (val result = aftersalesRepository.getMobilo(finOrVin)) {
            is MBResult.Error -> {
                MyStarLogger.e(
                    "${this.javaClass.name}::getMobilo()",
                    throwable = result.exception
                )
                // Unlike the other fetchers, only feature-disabled and not-found errors drop the
                // mobilo entry. Any other exception still shows a mobilo entry with NO_INFO
                // contract status.
                return when (result.exception) {
                    is AftersalesBackendFeatureDisableError,
                    is AftersalesNotFoundError -> null
                    else -> ServiceStatusItem(
                        ServiceStatusType.MOBILO,
                        ServiceStatusViewMapper.ServiceContractStatusToView(ServiceContractStatus.NO_INFO)
                    )
                }
            }
            is MBResult.Success -> result.getOrNull()
        }
        // The contract status is checked directly, not through a value field as the inspection and
        // maintenance statuses are.
        val mobiloStatus = mobilo?.status ?: return null
        if (!mobiloStatus.isValid()) return null

        return ServiceStatusItem(
            ServiceStatusType.MOBILO,
            ServiceStatusViewMapper.ServiceContractStatusToView(mobiloStatus)
        )
    }

    private suspend fun getWarranty(finOrVin: String): ServiceStatusItem? {
        val mobilo = when (val result = aftersalesRepository.getWarranty(finOrVin)) {
            is MBResult.Error -> {
                // Any error drops the warranty entry; there is no NO_INFO placeholder here, unlike
                // getMobilo.
                MyStarLogger.e(
                    "${this.javaClass.name}::getWarranty()",
                    throwable = result.exception
                )
                return null
            }
            is MBResult.Success -> result.getOrNull()
        }
        val mobiloStatus = mobilo?.status ?: return null

        if (!mobiloStatus.isValid()) return null

        return ServiceStatusItem(
            ServiceStatusType.WARRANTY,
            ServiceStatusViewMapper.ServiceContractStatusToView(mobiloStatus)
        )
    }
}
