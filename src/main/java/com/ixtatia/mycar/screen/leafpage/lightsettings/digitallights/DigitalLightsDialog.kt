/*
 * Shows a vehicle's digital lights settings in a dialog: a scenario switch with a list of locking
 * projections, a dynamic dipped beams switch, and a list of driving projection switches. The view
 * model is resolved from a Koin scope named by scopeId and scopeName. onDialogLoaded asks it for
 * settings, and each DigitalLightsSetting event that reaches settingObserver rebuilds only the
 * sections whose fields are non-null. viewState updates observed in onViewCreated also toggle the
 * scenario list and patch the custom image in the current scenario adapter. viewBinding is a
 * lateinit assigned in onVisualAreaCreated, and every handler reads it, so that call must happen
 * before any event or update arrives.
 */
package com.ixtatia.mycar.screen.leafpage.lightsettings.digitallights

import com.ixtatia.mycar.screen.leafpage.lightsettings.digitallights.model.toLockingProjectionAdapterItem
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.DialogDigitalLightsBinding
import com.ixtatia.mycar.screen.leafpage.shared.customview.switchadapter.BaseSwitchItem
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseScopedDialogFragment
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.mymap.recyclerview.SpaceAndMarginItemDecorator
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.DigitalLightsSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.DrivingProjection
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.ProjectionItem
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.ProjectionSelectionSetting
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.named

/**
 * Dialog that shows the digital lights settings of a vehicle.
 */
class DigitalLightsDialog : BaseScopedDialogFragment<DigitalLightsSetting, DigitalLightsViewModel>() {

    override val isSubScopedLeafPage = false
    override val titleRes = R.string.mystar_leafpage_digital_lights_title
    override val hasTopShadowDivider = true
    override val scopeId = "id_digital_lights_scope"
    override val scopeName = "DigitalLightsScope"
    private lateinit var viewBinding: DialogDigitalLightsBinding

    /**
     * A null field leaves its section as it is, so an event only changes the parts it carries.
     */
    override val settingObserver = LiveEventObserver<DigitalLightsSetting> {
        with(it) {
            // Digital Lights Scenarios
            isLockingProjectionOn?.let { isOn ->
                val enableScenariosItem = projectionSelectionSetting?.let { setting ->
                    setting.availableProjections.isNotEmpty()
                }
                val enableCustomScenarioItem = customProjectionSelectionSetting?.let { setting ->
                    setting.availableCustomProjections.isNotEmpty()
                }
                // For example, an empty availableProjections list and a null custom setting give
                // false and null, so the whole scenarios block is hidden.
                val visibility = if (enableScenariosItem == true || enableCustomScenarioItem == true) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                viewBinding.viewDigitalLights.visibility = visibility

                // The scenario list shows only when the switch is on and the block is visible, so
                // isOn true with no projections still gives GONE.
                viewBinding.viewDigitalLightsScenarios.visibility = if (!isOn || visibility == View.GONE) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                viewBinding.switchActivateScenarios.apply {
                    checked = isOn
                    setOnCheckedChangeListener { isChecked ->
                        viewModel.lockingProjectionCheckChangedListener.onCheckedChanged(isChecked)
                    }
                }
                // The list is rebuilt only when the standard selection setting exists. The
                // selected custom projection is passed in so the adapter items can reflect it.
                projectionSelectionSetting?.let {
                    setupDigitalLightsScenarios(it, customProjectionSelectionSetting?.selectedCustomProjection)
                }
            }

            // Dynamic dipped beams
            isDynamicDippedBeamsOn?.let { isOn ->
                setupDynamicDippedBeams(isOn)
            }

            // Driving projections
            drivingProjections?.let { setting ->
                setupDrivingProjections(setting)
            }
        }
    }

    /**
     * getOrCreateScope returns the existing scope with this id or creates a new one, so anything
     * else that resolves the same scope id gets the same view model.
     */
    override fun createViewModel(): DigitalLightsViewModel = getKoin()
            .getOrCreateScope(scopeId, named(scopeName))
            .get()

    override fun getLayoutRes(): Int = R.layout.dialog_digital_lights

    override fun onVisualAreaCreated(visualArea: View) {
        viewBinding = DialogDigitalLightsBinding.bind(visualArea)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout manager and spacing are set once here; setupDigitalLightsScenarios only
        // replaces the adapter.
        viewBinding.rvDigitalLightsScenarioOptions.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(SpaceAndMarginItemDecorator(resources.getDimensionPixelSize(R.dimen.mb_unit_x4)))
        }

        viewModel.viewState.observeFilterNotNull(viewLifecycleOwner) { lightsViewState ->
            // viewState updates for the locked projection
            lightsViewState.lockedProjectionOn?.let { isOn ->
                viewBinding.viewDigitalLightsScenarios.visibility = if (isOn) View.VISIBLE else View.GONE
            }
            // viewState updates for the custom projections
            lightsViewState.selectedCustomProjectionItem?.let {
                // update the custom image shown in the scenario list
                val adapter = viewBinding.rvDigitalLightsScenarioOptions.adapter
                // The image is patched in place only if a scenario adapter already exists; an
                // update that arrives before the first settings event is dropped.
                if (adapter is LockingProjectionAdapter) {
                    adapter.updateCustomImage(it.imageUrl, it.videoUrl)
                }
            }
        }
    }

    override fun onDialogLoaded() {
        super.onDialogLoaded()
        // Only starts loading; the results come back through settingObserver.
        viewModel.getSettings()
    }

    private fun setupDigitalLightsScenarios(
            projectionSelectionSetting: ProjectionSelectionSetting,
            customizedProjection: ProjectionItem?,
    ) {
        viewBinding.rvDigitalLightsScenarioOptions.apply {
            // Map the event data to the adapter object
            val mappedList = projectionSelectionSetting.availableProjections.map {
                it.toLockingProjectionAdapterItem(customizedProjection)
            }
            val projectionTypes = projectionSelectionSetting.availableProjections.map {
                it.type
            }
            // This is the index of the selected type among the available ones; for example, types
            // [A, B, C] with B selected give 1, and a selection not in the list gives -1.
            val selectedProjectionType = projectionTypes.indexOf(projectionSelectionSetting.selectedProjection)

            // Setup the adapter
            adapter = LockingProjectionAdapter(
                    list = mappedList,
                    selectedPosition = selectedProjectionType,
                    selectedCallback = viewModel.lockingProjectionSelectionCallback,
                    previewCallback = {
                        it.videoUrl?.let(viewModel.previewClickCallback)
                    },
                    customCallback = viewModel.customizeClickCallback
            )

            // Scroll to the selected item
            layoutManager?.scrollToPosition(selectedProjectionType)
        }
    }

    private fun setupDynamicDippedBeams(isOn: Boolean) {
        // The section is made visible whenever the event carries a value; nothing in this class
        // hides it again.
        viewBinding.viewDynamicDippedBeams.visibility = View.VISIBLE
        viewBinding.switchDynamicDippedBeams.apply {
            checked = isOn
            setOnCheckedChangeListener { isChecked ->
                viewModel.dynamicDippedBeamsCheckChangedListener.onCheckedChanged(isChecked)
            }
        }
    }

    private fun setupDrivingProjections(setting: List<DrivingProjection>) {
        // An empty list hides the section, but an adapter with no items is still set below.
        viewBinding.viewProjectionOptions.visibility = if (setting.isEmpty()) {
            // If the list is empty hide the driving projection view
            View.GONE
        } else {
            View.VISIBLE
        }
        viewBinding.rvDigitalLightsProjectionOptions.apply {
            adapter = DrivingProjectionAdapter(
                    list = setting.sortedBy { it.type.ordinal }.map {
                        BaseSwitchItem(
                                type = it.type,
                                enabled = it.value
                        )
                    },
                    switchCallback = {
                        viewModel.drivingProjectionSwitchListener(it.type, it.enabled)
                    })
            // A new layout manager is created on every event, unlike the scenario list, which
            // keeps its own.
            layoutManager = LinearLayoutManager(context)
        }
    }
}
