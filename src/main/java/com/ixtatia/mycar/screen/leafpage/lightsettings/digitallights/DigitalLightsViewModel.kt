/*
 * Backs the digital lights settings dialog. It fetches the settings through the car provider, lets
 * the widget listeners and callbacks at the bottom edit the fetched settings object in place, and
 * on save turns that object into a patch sent back through the provider. Edits that change what
 * the screen shows (the locking projection switch, the chosen projection and the chosen custom
 * image) also copy the new value into the view state. Dipped-beam and driving-projection changes
 * only touch the settings object. Every edit is skipped while the current settings are missing or
 * of another type.
 */
package com.ixtatia.mycar.screen.leafpage.lightsettings.digitallights

import androidx.lifecycle.viewModelScope
import com.ixtatia.mycar.screen.leafpage.lightsettings.digitallights.model.LockingProjectionAdapterItem
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseRcpDialogViewModel
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.rcp.logic.model.DrivingProjectionType
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.DigitalLightsSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.LockingProjection
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.ProjectionItem
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch.DigitalLightsSettingPatch
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.branovex.mbuidesignkit.interoperability.widgets.MBBaseAbstractCompoundButton
import kotlinx.coroutines.launch

class DigitalLightsViewModel(
    val myCarProvider: MyCarProvider,
    override val viewMapper: DigitalLightsViewMapper,
    featureChecker: FeatureVisibilityChecker
) : BaseRcpDialogViewModel<DigitalLightsSetting, DigitalLightsSettingPatch, DigitalLightsViewState>(myCarProvider, viewMapper, featureChecker) {

    override fun getSettings() {
        viewModelScope.launch {
            retrieveSettings { myCarProvider.getDigitalLightsSettings(it) }
        }
    }

    override fun onSaveSettingsClicked() {
        applyPatch { finOrVin, patch ->
            myCarProvider.patchDigitalLightsSettings(finOrVin, patch)
        }
    }

    /**
     * The patch is rebuilt from the current settings on each read, so it reflects every in-place
     * edit made before save; each field is null when no DigitalLightsSetting is loaded.
     */
    override val patch: DigitalLightsSettingPatch
        get() {
            val settings = currentSettings as? DigitalLightsSetting
            return DigitalLightsSettingPatch(
                isLockingProjectionOn = settings?.isLockingProjectionOn,
                // The selected projection is only sent while locking projection is switched on
                selectedProjection = settings?.projectionSelectionSetting?.selectedProjection.takeIf {
                    // Example: with locking off and a projection still chosen, the patch carries
                    // isLockingProjectionOn = false and selectedProjection = null.
                    settings?.isLockingProjectionOn == true
                },
                selectedCustomProjection = settings?.customProjectionSelectionSetting?.selectedCustomProjection,
                isDynamicDippedBeamsOn = settings?.isDynamicDippedBeamsOn,
                drivingProjections = settings?.drivingProjections
            )
        }

    /**
     * Maps only the three values the screen redraws; dipped beams and driving projections are not
     * part of the view state.
     */
    override fun getViewState(): DigitalLightsViewState {
        val settings = currentSettings as? DigitalLightsSetting
        return DigitalLightsViewState(
            lockedProjectionOn = settings?.isLockingProjectionOn,
            selectedLockingProjection = settings?.projectionSelectionSetting?.selectedProjection,
            selectedCustomProjectionItem = settings?.customProjectionSelectionSetting?.selectedCustomProjection
        )
    }

    override fun onSettingsRetrieved(finOrVin: String) {
        MyStarLogger.d("Digital Lights Settings: $currentSettings")
    }

    fun switchDynamicDippedBeams(isOn: Boolean) {
        (currentSettings as? DigitalLightsSetting)?.apply {
            isDynamicDippedBeamsOn = isOn
        }
    }

    fun switchLockingProjection(isOn: Boolean) {
        (currentSettings as? DigitalLightsSetting)?.apply {
            isLockingProjectionOn = isOn
        }
        // If the view state holds no value yet, the ?. call leaves it unset, and the change then
        // lives only in the settings object.
        viewState.value = viewState.value?.copy(lockedProjectionOn = isOn)
    }

    /**
     * Changes only the first driving projection of the given type; if no projection has that type,
     * nothing changes.
     */
    fun drivingProjectionSwitchListener(type: DrivingProjectionType, enabled: Boolean) {
        (currentSettings as? DigitalLightsSetting)
            ?.drivingProjections
            ?.firstOrNull { it.type == type }
            ?.apply {
                value = enabled
            }
    }

    fun lockingProjectionSelected(selected: LockingProjection) {
        (currentSettings as? DigitalLightsSetting)
            ?.projectionSelectionSetting
            ?.apply {
                selectedProjection = selected
            }
        viewState.value = viewState.value?.copy(selectedLockingProjection = selected)
    }

    fun lockingProjectionWatchPreview(videoUrl: String?) {
        // A null URL sends no navigation command.
        videoUrl?.let { commandQueue.send(Command.Navigation.LaunchVideoPlayer(it)) }
    }

    fun customImageSelected(selected: ProjectionItem) {
        (currentSettings as? DigitalLightsSetting)
            ?.customProjectionSelectionSetting
            ?.apply {
                selectedCustomProjection = selected
            }

        viewState.value = viewState.value?.copy(selectedCustomProjectionItem = selected)
    }

    /**
     * Loading is shown as soon as the view model is created, ahead of any fetch started by
     * getSettings.
     */
    init {
        showLoading()
    }

    val dynamicDippedBeamsCheckChangedListener = MBBaseAbstractCompoundButton.CheckedChangedListener {
        switchDynamicDippedBeams(it)
    }

    val lockingProjectionCheckChangedListener = MBBaseAbstractCompoundButton.CheckedChangedListener {
        switchLockingProjection(it)
    }

    /**
     * Only the adapter item's type is handed on to the selection.
     */
    val lockingProjectionSelectionCallback: (LockingProjectionAdapterItem) -> Unit = {
        lockingProjectionSelected(it.type)
    }

    val customLockingProjectionSelectionCallback: (ProjectionItem) -> Unit = {
        customImageSelected(it)
    }

    /**
     * Opens the custom scenarios screen with the current custom selection setting object itself;
     * nothing is sent when that setting is missing.
     */
    val customizeClickCallback: () -> Unit = {
        (currentSettings as? DigitalLightsSetting)?.customProjectionSelectionSetting?.let {
            commandQueue.send(
                Command.Navigation.LeafPage.DigitalLightsCustomScenarios(
                    scenariosSetting = it
                )
            )
        }
    }

    val previewClickCallback: (String) -> Unit = {
        lockingProjectionWatchPreview(it)
    }
}
