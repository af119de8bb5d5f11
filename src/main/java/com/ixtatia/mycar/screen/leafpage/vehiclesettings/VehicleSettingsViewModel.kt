/*
 * Drives the vehicle settings screen. getSettings fetches the settings through myCarProvider into
 * currentSettings, and every other method reads or writes that shared state. getViewState turns it
 * into an ordered list of header, toggle, picker and sub-page items. The toggle, picker and
 * panel-heating callbacks write user changes straight back into currentSettings.
 * onSaveSettingsClicked then sends a patch that the patch getter builds from those edited values,
 * so edits must land in currentSettings before saving.
 */
package com.ixtatia.mycar.screen.leafpage.vehiclesettings

import android.view.View
import androidx.lifecycle.viewModelScope
import com.branovex.mbuidesignkit.interoperability.widgets.switches.MBSwitch
import com.ixtatia.mycar.screen.leafpage.shared.customview.switchadapter.BaseSwitchItem
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseRcpDialogViewModel
import com.ixtatia.mycar.screen.leafpage.vehiclesettings.adapter.BaseVehicleSettingItem
import com.ixtatia.mycar.screen.leafpage.vehiclesettings.adapter.VehicleSettingHeaderItem
import com.ixtatia.mycar.screen.leafpage.vehiclesettings.adapter.VehicleSettingPickerItem
import com.ixtatia.mycar.screen.leafpage.vehiclesettings.adapter.VehicleSettingSubLeafpageItem
import com.ixtatia.mycar.screen.leafpage.vehiclesettings.adapter.VehicleSettingToggleItem
import com.ixtatia.mycar.screen.leafpage.vehiclesettings.adapter.VehicleSettingType
import com.ixtatia.mycar.screen.leafpage.vehiclesettings.panelheating.PanelHeatingViewState
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.rcp.logic.model.PanelHeatingType
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.EasyEntryExitSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.PanelHeatingItem
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.VehicleSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch.VehicleSettingPatch
import com.ixtatia.ris.enterprise.shared.utils.VehicleCapabilitiesProvider
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.launch

class VehicleSettingsViewModel(
    override val viewMapper: VehicleSettingsViewMapper,
    val myCarProvider: MyCarProvider,
    vehicleCapabilitiesProvider: VehicleCapabilitiesProvider,
    featureChecker: FeatureVisibilityChecker
) : BaseRcpDialogViewModel<VehicleSetting, VehicleSettingPatch, VehicleSettingsViewState>(
    myCarProvider,
    viewMapper,
    featureChecker
) {

    /**
     * Read once at construction, so a later change in the capabilities provider is not reflected.
     */
    val isDriverSeatOnLeftSide: Boolean = vehicleCapabilitiesProvider.isLeftHandDrive

    init {
        // Starts in the loading state so the screen shows progress before any settings have been
        // retrieved.
        showLoading()
    }

    override fun getSettings() {
        viewModelScope.launch {
            // The lambda maps the id that retrieveSettings supplies to the provider call. Running
            // it in viewModelScope cancels the request when the ViewModel is cleared.
            retrieveSettings { myCarProvider.getVehicleSettings(it) }
        }
    }

    /**
     * Recomputed on every access from currentSettings, so it carries whatever the callbacks have
     * edited. Easy entry/exit is sent as its selected value only, panel heating as its option
     * list, and a null currentSettings yields a patch whose fields are all null.
     */
    override val patch get() = VehicleSettingPatch(
        acousticLock = currentSettings?.acousticLock,
        automaticLocking = currentSettings?.automaticLocking,
        beltAdjustment = currentSettings?.beltAdjustment,
        easyEntryExit = currentSettings?.easyEntryExit?.value,
        autoFoldInMirrors = currentSettings?.autoFoldInMirrors,
        panelHeating = currentSettings?.panelHeating?.options,
        autoReverseCamera = currentSettings?.autoReverseCamera,
        bootLidOpenLimiter = currentSettings?.bootLidOpenLimiter
    )

    override fun onSettingsRetrieved(finOrVin: String) {
        // Only logs the retrieved settings; the id argument is not used here.
        MyStarLogger.d("Vehicle Settings: $currentSettings")
    }

    override fun onSaveSettingsClicked() {
        // applyPatch supplies the id and the freshly built patch, which are forwarded unchanged to
        // the provider.
        applyPatch { finOrVin, patch ->
            myCarProvider.patchVehicleSettings(finOrVin, patch)
        }
    }

    override fun getViewState(): VehicleSettingsViewState {
        // order of the setting items is hardcoded
        val settingsList = mutableListOf<BaseVehicleSettingItem>()
        // The header is always first and is added even when currentSettings is null, so the list
        // is never empty.
        settingsList.add(VehicleSettingHeaderItem())
        // Each toggle appears only when its value is non-null, in the fixed order of these blocks.
        currentSettings?.acousticLock?.let {
            settingsList.add(VehicleSettingToggleItem(VehicleSettingType.ACOUSTIC_LOCK, it))
        }
        currentSettings?.automaticLocking?.let {
            settingsList.add(VehicleSettingToggleItem(VehicleSettingType.AUTO_DOOR_LOCK, it))
        }
        currentSettings?.beltAdjustment?.let {
            settingsList.add(VehicleSettingToggleItem(VehicleSettingType.BELT_ADJUSTMENT, it))
        }
        currentSettings?.autoFoldInMirrors?.let {
            settingsList.add(VehicleSettingToggleItem(VehicleSettingType.AUTO_FOLD_MIRRORS, it))
        }
        currentSettings?.autoReverseCamera?.let {
            settingsList.add(VehicleSettingToggleItem(VehicleSettingType.AUTO_REVERSE_CAMERA, it))
        }
        currentSettings?.bootLidOpenLimiter?.let {
            settingsList.add(
                VehicleSettingToggleItem(
                    VehicleSettingType.BOOT_LID_OPEN_LIMITER,
                    it
                )
            )
        }
        // Easy entry/exit follows the plain toggles and may add no item at all (see below).
        currentSettings?.easyEntryExit?.let {
            addEasyEntryExitSettingItem(it, settingsList)
        }
        // Panel heating becomes a navigation row rather than a toggle and is always the last item.
        if (currentSettings?.panelHeating != null) {
            settingsList.add(VehicleSettingSubLeafpageItem(VehicleSettingType.PANEL_HEATING))
        }

        return VehicleSettingsViewState(settingsList, null)
    }

    private fun addEasyEntryExitSettingItem(
        exitSetting: EasyEntryExitSetting,
        settingsList: MutableList<BaseVehicleSettingItem>
    ) {
        // The number of accepted values decides the widget: exactly 2 gives a toggle, more than 2
        // gives a picker, and 0 or 1 adds nothing.
        val enumCount = exitSetting.acceptedValues.size

        // The toggle is checked only when the value sits at index 1. For accepted [A, B] with
        // value B, indexOf is 1, so it is checked. A null or unknown value gives -1, so it is
        // unchecked.
        if (enumCount == 2) {
            // if there are only two options, a toggle will be displayed
            settingsList.add(
                VehicleSettingToggleItem(
                    VehicleSettingType.EASY_ENTRY_EXIT,
                    exitSetting.acceptedValues.indexOf(exitSetting.value) == 1
                )
            )
        } else if (enumCount > 2) {
            // if there are more than two options, a picker will be displayed
            val pickerDisplayElements = exitSetting.acceptedValues.map { option ->
                viewMapper.getEasyEntryExitTextByType(
                    option
                )
            }
            // The picker shows mapped texts in accepted-value order. selected falls back to 0 for
            // a null value, but an unknown non-null value gives -1.
            settingsList.add(
                VehicleSettingPickerItem(
                    type = VehicleSettingType.EASY_ENTRY_EXIT,
                    options = pickerDisplayElements,
                    confirmText = viewMapper.getEasyEntryExitConfirmText(),
                    selected = exitSetting.value?.let { exitSetting.acceptedValues.indexOf(it) } ?: 0
                )
            )
        }
    }

    /**
     * Assumes the clicked view is an MBSwitch; any other view throws ClassCastException. The new
     * state is only applied when viewState already holds a value.
     */
    val switchAllListener = View.OnClickListener {
        viewState.value = viewState.value?.copy(
            panelHeatingViewState = PanelHeatingViewState(
                (it as MBSwitch).checked
            )
        )
    }

    /**
     * Copies the switch state onto the first option of the same type, mutating it in place so the
     * next patch includes it. No match does nothing.
     */
    fun panelHeatingSwitchListener(item: BaseSwitchItem<PanelHeatingType>) {
        val currentItem =
            currentSettings?.panelHeating?.options?.firstOrNull { it.type == item.type }
        currentItem?.enabled = item.enabled
    }

    fun onToggleItemClicked(item: VehicleSettingToggleItem?, isChecked: Boolean) {
        // The item is updated first so the list reflects the change, then the matching settings
        // field.
        item?.isChecked = isChecked
        when (item?.type) {
            VehicleSettingType.ACOUSTIC_LOCK -> currentSettings?.acousticLock = isChecked
            VehicleSettingType.AUTO_REVERSE_CAMERA -> currentSettings?.autoReverseCamera = isChecked
            VehicleSettingType.AUTO_FOLD_MIRRORS -> currentSettings?.autoFoldInMirrors = isChecked
            VehicleSettingType.AUTO_DOOR_LOCK -> currentSettings?.automaticLocking = isChecked
            VehicleSettingType.BELT_ADJUSTMENT -> currentSettings?.beltAdjustment = isChecked
            VehicleSettingType.BOOT_LID_OPEN_LIMITER -> currentSettings?.bootLidOpenLimiter =
                isChecked
            VehicleSettingType.EASY_ENTRY_EXIT -> {
                // Mirrors the two-value toggle mapping: checked stores accepted value 1 and
                // unchecked stores value 0. getOrNull stores null if the list is shorter.
                currentSettings?.easyEntryExit?.value = if (isChecked) {
                    currentSettings?.easyEntryExit?.acceptedValues?.getOrNull(1)
                } else {
                    currentSettings?.easyEntryExit?.acceptedValues?.getOrNull(0)
                }
            }
            else -> {}
        }
    }

    fun onPickerApplied(item: VehicleSettingPickerItem) {
        when (item.type) {
            VehicleSettingType.EASY_ENTRY_EXIT -> currentSettings?.easyEntryExit?.let {
                // Stores the accepted value at the picked index. An out-of-range index such as -1
                // stores null.
                it.value = it.acceptedValues.getOrNull(item.selected)
            }
            else -> {}
        }
    }

    fun navigateToSubLeafpage(type: VehicleSettingType) {
        when (type) {
            // Navigates only when panel heating exists, passing its live options list.
            VehicleSettingType.PANEL_HEATING ->
                currentSettings?.panelHeating?.let { panel ->
                    commandQueue.send(
                        Command.Navigation.LeafPage.VehicleSettingsPanelHeating(
                            panel.options,
                            true
                        )
                    )
                }
            else -> {}
        }
    }

    fun getListForAdapter(list: List<PanelHeatingItem>):
            List<BaseSwitchItem<PanelHeatingType>> {
        // Keeps list order, one switch item per heating option.
        return list.map { BaseSwitchItem(it.type, it.enabled) }
    }

    fun getAllCheckedStatus(list: List<PanelHeatingItem>): Boolean {
        // True when every option is enabled, and also for an empty list. For example, 3 options
        // with 2 enabled gives 2 != 3, so false.
        return list.filter { it.enabled }.size == list.size
    }
}
