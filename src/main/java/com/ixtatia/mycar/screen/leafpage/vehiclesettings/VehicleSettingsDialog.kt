/*
 * Shows the vehicle settings leaf page as a scoped dialog whose ViewModel comes from a named Koin
 * scope. Once the dialog has loaded, it asks the ViewModel for settings. Each emitted view state
 * that carries a settings list is pushed into a RecyclerView adapter, which is created on the
 * first emission and updated through submitList afterwards. Toggle, navigation and picker events
 * from list items are routed back to the ViewModel, and picker items open a PickerDialog whose
 * choice is written into the item before the ViewModel is notified.
 */
package com.ixtatia.mycar.screen.leafpage.vehiclesettings

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.DialogVehicleSettingsBinding
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseScopedDialogFragment
import com.ixtatia.mycar.screen.leafpage.vehiclesettings.adapter.BaseVehicleSettingItem
import com.ixtatia.mycar.screen.leafpage.vehiclesettings.adapter.VehicleSettingPickerItem
import com.ixtatia.mycar.screen.leafpage.vehiclesettings.adapter.VehicleSettingsListAdapter
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.VehicleSetting
import com.ixtatia.ris.enterprise.shared.ui.dialog.PickerDialog
import com.ixtatia.ris.enterprise.shared.ui.dialog.PickerDialogConfig
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.named

class VehicleSettingsDialog : BaseScopedDialogFragment<VehicleSetting, VehicleSettingsViewModel>() {
    override fun getLayoutRes(): Int = R.layout.dialog_vehicle_settings
    override val titleRes: Int = R.string.mystar_leafpage_vehicle_settings_title
    override val hasTopShadowDivider: Boolean = true

    override val scopeId: String = "id_vehicle_settings_scope"

    override val scopeName: String = "VehicleSettingsScope"

    override val isSubScopedLeafPage: Boolean = false

    /**
     * getOrCreateScope returns the already open scope for this id if one exists, so the ViewModel
     * is shared with anything else resolved from the same scope.
     */
    override fun createViewModel(): VehicleSettingsViewModel =
        getKoin().getOrCreateScope(scopeId, named(scopeName)).get()

    private lateinit var binding: DialogVehicleSettingsBinding
    private var vehicleSettingsAdapter: VehicleSettingsListAdapter? = null

    override fun onVisualAreaCreated(visualArea: View) {
        super.onVisualAreaCreated(visualArea)
        // setupSettingsListView and openPickerWith both read binding, so they must only run after
        // this callback has assigned it.
        binding = DialogVehicleSettingsBinding.bind(visualArea)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null states are filtered out, and states whose settingsList is null leave the current
        // list untouched.
        viewModel.viewState.observeFilterNotNull(viewLifecycleOwner) {
            it.settingsList?.let { settingsList ->
                setupSettingsListView(settingsList)
            }
        }
    }

    override fun onDialogLoaded() {
        super.onDialogLoaded()
        viewModel.getSettings()
    }

    /**
     * On the first call, this builds the adapter with the toggle, navigation and picker callbacks
     * and attaches it with a linear layout manager. Later calls skip all of that and only submit
     * the new list.
     */
    private fun setupSettingsListView(list: List<BaseVehicleSettingItem>) {
        vehicleSettingsAdapter?.let {
            it.submitList(list)
        } ?: VehicleSettingsListAdapter(
            list,
            { item, value ->
                viewModel.onToggleItemClicked(item, value)
            },
            { navigateTo ->
                viewModel.navigateToSubLeafpage(navigateTo)
            },
            { picker, newCallback ->
                openPickerWith(picker, newCallback)
            }).also {
            // Keeping the adapter is what makes the next emission take the submitList branch
            // instead of creating a second adapter.
            vehicleSettingsAdapter = it

            binding.rvVehicleSettings.let { rv ->
                rv.layoutManager = LinearLayoutManager(rv.context)
                rv.adapter = it
            }
        }
    }

    /**
     * On confirm, the chosen index is stored on the item, and the option string at that index goes
     * to newCallback before onPickerApplied. As a result, the ViewModel receives the item with its
     * updated selection.
     */
    private fun openPickerWith(
        item: VehicleSettingPickerItem,
        newCallback: (String) -> Unit
    ) {
        binding.rvVehicleSettings.let {
            with(PickerDialog(it.context)) {
                setup(
                    PickerDialogConfig(
                        it.context.getString(item.type.titleRes),
                        it.context.getString(R.string.general_cancel),
                        item.confirmText,
                        null,
                        item.options.toTypedArray()
                    ),
                    { selectPosition ->
                        item.selected = selectPosition
                        newCallback.invoke(item.options[selectPosition])
                        viewModel.onPickerApplied(item)
                    }
                )
                // The picker opens at the item's currently stored selection index.
                showOnPosition(item.selected)
            }
        }
    }
}
