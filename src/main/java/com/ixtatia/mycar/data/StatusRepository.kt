/*
 * Turns a vehicle status snapshot into LiveData for the home status area: a mileage line, a
 * last-update line, a full warning list and a short home list. Each call to updateData either
 * clears every output, when the basic remote services check fails, or rebuilds them all from the
 * same snapshot. The full warning list is built first, and the home list is derived from it, so
 * the two always come from one provider pass. Only lastUpdateTime is kept between calls.
 */
package com.ixtatia.mycar.data

import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleAttribute
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.ris.enterprise.shared.extension.localisedDisplayValue
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.DistanceUnit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit
import com.ixtatia.mycar.screen.hometab.items.status.StatusItemViewMapper
import com.ixtatia.mycar.screen.hometab.items.status.lines.StatusLineItem
import com.ixtatia.mycar.screen.hometab.items.status.lines.StatusLines
import com.ixtatia.mycar.screen.hometab.items.status.warning.BrakeFluidWarningProvider
import com.ixtatia.mycar.screen.hometab.items.status.warning.BrakeLiningWearWarningProvider
import com.ixtatia.mycar.screen.hometab.items.status.warning.CarAlarmWarningProvider
import com.ixtatia.mycar.screen.hometab.items.status.warning.CoolantWarningProvider
import com.ixtatia.mycar.screen.hometab.items.status.warning.DoorsWarningProvider
import com.ixtatia.mycar.screen.hometab.items.status.warning.EngineHoodWarningProvider
import com.ixtatia.mycar.screen.hometab.items.status.warning.EvChargingWarningProvider
import com.ixtatia.mycar.screen.hometab.items.status.warning.LockWarningProvider
import com.ixtatia.mycar.screen.hometab.items.status.warning.ParkingBrakeWarningProvider
import com.ixtatia.mycar.screen.hometab.items.status.warning.ParkingDamageWarningProvider
import com.ixtatia.mycar.screen.hometab.items.status.warning.RangeWarningProvider
import com.ixtatia.mycar.screen.hometab.items.status.warning.RemoteKeyDeactivationWarningProvider
import com.ixtatia.mycar.screen.hometab.items.status.warning.RooftopWarningProvider
import com.ixtatia.mycar.screen.hometab.items.status.warning.StarterBatteryWarningProvider
import com.ixtatia.mycar.screen.hometab.items.status.warning.StatusWarningProvider
import com.ixtatia.mycar.screen.hometab.items.status.warning.SunroofWarningProvider
import com.ixtatia.mycar.screen.hometab.items.status.warning.TirePressureWarningProvider
import com.ixtatia.mycar.screen.hometab.items.status.warning.TrunkWarningProvider
import com.ixtatia.mycar.screen.hometab.items.status.warning.WindowWarningProvider
import com.ixtatia.mycar.screen.hometab.items.status.warning.WiperFluidWarningProvider
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.mycar.screen.shared.widget.WidgetViewMapper
import com.ixtatia.mycar.shared.extension.getLatestUpdateTime
import com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils

class StatusRepository(private val widgetViewMapper: WidgetViewMapper, private val viewMapper: StatusItemViewMapper) {

    /**
     * Resolved lazily through Koin on first access, which is the first updateData call.
     */
    private val serviceIdChecker: ServiceIdChecker by org.koin.java.KoinJavaComponent.inject(ServiceIdChecker::class.java)
    private var lastUpdateTime: Long? = null

    val mileageText = MutableLiveData("")
    val lastUpdateText = MutableLiveData("")
    val homeStatusList = MutableLiveData<List<StatusLineItem>>()
    val dataAvailable = NonNullableLiveData(false)
    val allWarningsList = MutableLiveData<List<StatusLineItem>>()

    /**
     * Each provider returns one warning line or null. This order is the starting order before
     * sorting, and because both sorts are stable it settles ties between warnings with equal
     * update times.
     */
    private val warningProviders: List<StatusWarningProvider> = listOf(
        BrakeFluidWarningProvider(),
        BrakeLiningWearWarningProvider(),
        CoolantWarningProvider(),
        DoorsWarningProvider(),
        EvChargingWarningProvider(),
        LockWarningProvider(),
        ParkingDamageWarningProvider(),
        ParkingBrakeWarningProvider(),
        RooftopWarningProvider(),
        StarterBatteryWarningProvider(),
        SunroofWarningProvider(),
        TirePressureWarningProvider(),
        TrunkWarningProvider(),
        WindowWarningProvider(),
        EngineHoodWarningProvider(),
        WiperFluidWarningProvider(),
        CarAlarmWarningProvider(),
        RemoteKeyDeactivationWarningProvider()
    )

    /**
     * When the check fails, the lists are emptied rather than nulled, so observers of the lists
     * see an empty state instead of stale lines.
     */
    fun updateData(status: VehicleStatus) {
        if (!serviceIdChecker.checkBasicRemoteServices()) {
            mileageText.postValue(null)
            lastUpdateText.postValue(null)
            homeStatusList.postValue(emptyList())
            allWarningsList.postValue(emptyList())
            dataAvailable.value = false
        } else {
            // The warning lists are posted before the text lines, and all of them come from this
            // one status object.
            dataAvailable.value = true
            getStatusListItems(status)
            mileageText.postValue(buildMileageText(status))
            lastUpdateText.postValue(updateLastUpdateText(status))
        }
    }

    /**
     * Only a valid odometer with a unit gives a number. Invalid, no-value or unit-less readings
     * all end up as the placeholder string, wrapped by getMileageText.
     */
    private fun buildMileageText(status: VehicleStatus): String {
        val odo: VehicleAttribute<Int, DistanceUnit> = status.vehicle.odo
        // Map the odometer attribute to a property depending on its validity and unit
        val property: VehicleProperty<Int, DistanceUnit> = when {
            odo.isValid -> when {
                odo.value != null && DistanceUnit::class == NoUnit::class -> VehicleProperty.ValidNoUnit(odo.value!!)
                odo.value != null && odo.unit != null -> VehicleProperty.ValidWithUnit(odo.value!!, odo.unit!!)
                else -> VehicleProperty.Invalid()
            }
            odo.isNoValue -> VehicleProperty.NoValue()
            else -> VehicleProperty.Invalid()
        }
        // For a ValidWithUnit whose displayValue is "12345", the value parses as a double, so the
        // localised value and unit are mapped together. An empty or non-numeric displayValue falls
        // back to the placeholder.
        val mileage = if (property is VehicleProperty.ValidWithUnit) {
            val unit = property.unit
            if (unit.displayValue.isNotEmpty() && unit.displayValue.toDoubleOrNull() != null) {
                widgetViewMapper.mapValueWithUnit(unit.localisedDisplayValue(), unit.displayUnit)
            } else {
                widgetViewMapper.placeholderString()
            }
        } else {
            widgetViewMapper.placeholderString()
        }
        return viewMapper.getMileageText(mileage)
    }

    /**
     * Stores the newest update time from the snapshot in lastUpdateTime. That time may be null and
     * is passed to the formatter unchanged.
     */
    private fun updateLastUpdateText(status: VehicleStatus): String {
        lastUpdateTime = status.getLatestUpdateTime()
        return setLastUpdateText(lastUpdateTime)
    }

    private fun setLastUpdateText(time: Long?): String {
        return TimeUtils.LatestUpdate.format(widgetViewMapper.context, time)
    }

    /**
     * Providers with nothing to report return null and are dropped. The surviving warnings go
     * unchanged in count to allWarningsList.
     */
    private fun getStatusListItems(vehicleStatus: VehicleStatus) {
        val warningList = warningProviders
            .mapNotNull { it.getVehicleWarning(vehicleStatus) }
            .toMutableList()
        if (warningList.size > 1) {
            // Newest warnings first
            warningList.sortByDescending { it.lastUpdateTime }
        }
        if (warningList.size > 1) {
            // Alarm Status should be displayed at top of the list
            warningList.sortBy { it.lineType != StatusLines.CAR_ALARM }
        }
        allWarningsList.postValue(warningList)
        homeStatusList.postValue(buildHomeStatusList(vehicleStatus, warningList))
    }

    /**
     * The result holds at most two lines: the range line if its provider returns one, then either
     * one warning or a single summary line. The full list stays available in allWarningsList.
     */
    private fun buildHomeStatusList(vehicleStatus: VehicleStatus, warningList: List<StatusLineItem>): List<StatusLineItem> {
        val homeList = mutableListOf<StatusLineItem>()
        //range always goes first
        RangeWarningProvider().getVehicleWarning(vehicleStatus)?.let { homeList.add(it) }

        //next, warnings or multiple warnings
        if (warningList.size > 1) {
            // With two or more warnings, only this summary line is shown on home, e.g. three
            // warnings give range plus multiple warnings.
            homeList.add(
                StatusLineItem(
                    StatusLines.MULTIPLE_WARNINGS.getIcon(),
                    viewMapper.getMultipleWarningsLineName(),
                    viewMapper.getMultipleWarningsLineValue(),
                    true,
                    lineType = StatusLines.MULTIPLE_WARNINGS
                )
            )
        } else {
            // Adds the single warning, or nothing when the list is empty.
            homeList.addAll(warningList)
        }

        return homeList
    }

}
