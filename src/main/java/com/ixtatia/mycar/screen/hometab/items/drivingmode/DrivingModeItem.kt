/*
 * Home-tab item that shows itself only while a teenage or valet driving mode is on and that
 * feature is visible for the vehicle. Each vehicle status update recomputes the visibility and the
 * active mode, then calls the show or remove callback. It then posts the mode to drivingModeType,
 * which DrivingModeViewBinder observes to fill the card.
 */
package com.ixtatia.mycar.screen.hometab.items.drivingmode

import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.DrivingModeState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.hometab.header.shortcuts.ShortcutType
import com.ixtatia.mycar.screen.hometab.shared.BaseHomeItem
import com.ixtatia.mycar.screen.hometab.shared.HomeItemType
import com.ixtatia.mycar.screen.leafpage.drivingmode.DrivingModeType
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.command.SingleLiveEvent
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.shared.extension.mapToTeenageDrivingModeState
import com.ixtatia.mycar.shared.extension.mapToValetDrivingModeState

class DrivingModeItem(
    private val commandQueue: SingleLiveEvent<Command>,
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val showEvent: (BaseHomeItem) -> Unit,
    private val removeEvent: (BaseHomeItem) -> Unit
) : BaseHomeItem() {

    override val type = HomeItemType.DRIVING_MODE

    override fun getLayoutRes() = R.layout.item_home_driving_mode

    override fun createViewBinder() = DrivingModeViewBinder(commandQueue)

    /**
     * Holds the active mode, or null when neither is on; it is written with postValue, so
     * observers receive it later on the main thread.
     */
    val drivingModeType =
        MutableLiveData<DrivingModeType>()

    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        updateDrivingModeItem(status)
    }

    private fun updateDrivingModeItem(status: VehicleStatus) {
        val teenageModeVisible: Boolean = featureVisibilityChecker
            .isShortcutItemVisible(status, ShortcutType.TEENAGE_DRIVING_MODE)
        // Valet visibility is only queried when teenage mode is not visible.
        val drivingModeVisible: Boolean = teenageModeVisible || featureVisibilityChecker
            .isShortcutItemVisible(status, ShortcutType.VALET_DRIVING_MODE)

        // Each branch maps the status and compares the result with ON; teenage is tested first, so
        // if both are ON the type is TEENAGE.
        val currentType: DrivingModeType? = when (DrivingModeState.ON) {
            mapToTeenageDrivingModeState(status) -> DrivingModeType.TEENAGE
            mapToValetDrivingModeState(status) -> DrivingModeType.VALET
            else -> null
        }
        // Either the show or the remove callback fires on every update, even when the state has
        // not changed.
        showItem(drivingModeVisible && null != currentType)
        drivingModeType.postValue(currentType)
    }

    /**
     * Show/hide the item.
     */
    private fun showItem(isVisible: Boolean) {
        if (isVisible) {
            showEvent.invoke(this)
        } else {
            removeEvent.invoke(this)
        }
    }
}
