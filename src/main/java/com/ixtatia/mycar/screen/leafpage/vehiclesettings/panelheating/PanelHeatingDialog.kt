/*
 * Shows one on/off switch per heating panel, plus an all-panels switch that is shown only when
 * there is more than one panel. The panel items arrive as a parcelable list in the fragment
 * arguments. onViewCreated reads that list, sets the all-panels switch from the view model and
 * builds a PanelHeatingSwitchAdapter. Each row tap is sent to the view model and also written back
 * into the matching argument item. The view model lives in a named Koin scope, so other screens
 * that open the same scope id share it. Its viewState drives the all-panels toggling.
 */
package com.ixtatia.mycar.screen.leafpage.vehiclesettings.panelheating

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.DialogVehicleSettingsPanelHeatingBinding
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseScopedDialogFragment
import com.ixtatia.mycar.screen.leafpage.vehiclesettings.VehicleSettingsViewModel
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.PanelHeatingItem
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.VehicleSetting
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.named

class PanelHeatingDialog : BaseScopedDialogFragment<VehicleSetting, VehicleSettingsViewModel>() {

    override fun getLayoutRes(): Int = R.layout.dialog_vehicle_settings_panel_heating

    override val titleRes: Int
        get() = R.string.mystar_leafpage_panel_heating_title

    /**
     * getOrCreateScope reuses any live scope with this id, which is how the view model state is
     * shared across the vehicle settings screens.
     */
    override val scopeId: String
        get() = "id_vehicle_settings_scope"

    override val scopeName: String
        get() = "VehicleSettingsScope"

    /**
     * This is lateinit and is assigned in onVisualAreaCreated, so reading it before that call
     * throws.
     */
    private lateinit var viewBinding: DialogVehicleSettingsPanelHeatingBinding

    companion object {
        private const val ARG_PANEL_HEATING_ITEMS = "PANEL_HEATING_ITEMS"

        fun newInstance(
            panelHeatingItems: List<PanelHeatingItem>
        ): PanelHeatingDialog {
            val dialogFragment = PanelHeatingDialog()

            val bundle = Bundle()
            // putParcelableArrayList accepts only an ArrayList, so any List is copied into one.
            bundle.putParcelableArrayList(ARG_PANEL_HEATING_ITEMS, ArrayList(panelHeatingItems))
            dialogFragment.arguments = bundle

            return dialogFragment
        }
    }

    override fun onVisualAreaCreated(visualArea: View) {
        viewBinding = DialogVehicleSettingsPanelHeatingBinding.bind(visualArea)
    }

    /**
     * This dialog has no views that depend on edit mode.
     */
    override fun updateEditModeViews(editMode: Boolean) {
    }

    override val isSubScopedLeafPage: Boolean
        get() = true

    override fun createViewModel(): VehicleSettingsViewModel =
        getKoin().getOrCreateScope(scopeId, named(scopeName)).get()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let { args ->
            val panelHeatingItems: ArrayList<PanelHeatingItem>? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    args.getParcelableArrayList(ARG_PANEL_HEATING_ITEMS,
                        PanelHeatingItem::class.java)
                } else {
                    args.getParcelableArrayList(ARG_PANEL_HEATING_ITEMS)
                }

            // This return leaves onViewCreated, because let is inline. Without items, no adapter,
            // observer or click listener is set up.
            if (panelHeatingItems == null) {
                return
            }

            viewBinding.switchAllHeatingPanels.checked =
                viewModel.getAllCheckedStatus(panelHeatingItems)

            // Rows are ordered by the string form of each type, so the incoming order of the items
            // does not matter.
            val listForAdapter = viewModel.getListForAdapter(panelHeatingItems)
                .sortedBy { switchItem -> switchItem.type.toString() }

            val rvSwitchPanelHeating = viewBinding.rvSwitchPanelHeating
            rvSwitchPanelHeating.adapter =
                PanelHeatingSwitchAdapter(listForAdapter, viewModel.isDriverSeatOnLeftSide) {
                    viewModel.panelHeatingSwitchListener(it)
                    // The adapter is read back from the RecyclerView because the lambda is created
                    // before the adapter value is assigned.
                    val adapter = rvSwitchPanelHeating.adapter as PanelHeatingSwitchAdapter
                    viewBinding.apply {
                        switchAllHeatingPanels.checked = adapter.areAllSwitchedOn()
                        val singleSwitchListItem = adapter.shouldShowAllSurfaceSwitch()
                        switchAllHeatingPanels.visibility =
                            if (singleSwitchListItem) View.VISIBLE else View.GONE
                        divider2.visibility = if (singleSwitchListItem) View.VISIBLE else View.GONE
                    }
                    // Only the first item of the same type is updated. If no item matches, nothing
                    // changes.
                    val itemToChange = panelHeatingItems.firstOrNull { item ->
                        item.type == it.type
                    }
                    itemToChange?.enabled = it.enabled
                }
            rvSwitchPanelHeating.layoutManager =
                LinearLayoutManager(rvSwitchPanelHeating.context)

            // A non-null allSwitchToggled sets every row, which runs the row callback once per
            // item, and sets the master switch. Visibility is recomputed on every emission.
            viewModel.viewState.observeFilterNotNull(this@PanelHeatingDialog) { state ->
                // All switch listeners
                val allSwitchToggled = state.panelHeatingViewState?.allSwitchToggled
                if (allSwitchToggled != null) {
                    val adapter = viewBinding.rvSwitchPanelHeating.adapter as PanelHeatingSwitchAdapter?
                    adapter?.toggleAll(allSwitchToggled)
                    viewBinding.switchAllHeatingPanels.checked = allSwitchToggled
                }
                // The adapter was assigned above before observation began, so this cast finds it.
                val adapter = viewBinding.rvSwitchPanelHeating.adapter as PanelHeatingSwitchAdapter
                viewBinding.apply {
                    val singleSwitchListItem = adapter.shouldShowAllSurfaceSwitch()
                    switchAllHeatingPanels.visibility =
                        if (singleSwitchListItem) View.VISIBLE else View.GONE
                    divider2.visibility = if (singleSwitchListItem) View.VISIBLE else View.GONE
                }
            }

            // Taps on the master switch go to the view model, and the result comes back through
            // viewState.
            viewBinding.switchAllHeatingPanels.setOnClickListener(viewModel.switchAllListener)
        }
    }
}
