/*
 * Shows the route settings dialog. Once the dialog is loaded it asks the view model for settings.
 * For each RouteSetting it receives, settingObserver reveals the description and every section
 * whose setting is non-null. Each section binds a RecyclerView adapter or a button whose callbacks
 * report changes back to the view model, and the view state observer then keeps the vignette
 * country count text current. viewBinding must be bound in onVisualAreaCreated before any of these
 * steps touch the views.
 */
package com.ixtatia.mycar.screen.leafpage.routesettings

import android.view.View
import android.view.View.VISIBLE
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.DialogRouteSettingsBinding
import com.ixtatia.mycar.screen.leafpage.shared.customview.switchadapter.BaseSwitchItem
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseScopedDialogFragment
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.NaviAvoidOptionsSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.NaviLaneOptionsSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.NaviTollRoadOptionsSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.NaviVignetteRoadOptionsSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.RouteSetting
import com.ixtatia.ris.enterprise.shared.extension.toLocalizedString
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.named

class RouteSettingsDialog : BaseScopedDialogFragment<RouteSetting, RouteSettingsViewModel>() {

    /**
     * Together with scopeName these pick the Koin scope in createViewModel. getOrCreateScope
     * returns the already open scope for this id, so the view model is shared with anything else
     * that resolves from that scope.
     */
    override val scopeId: String = "id_route_settings_scope"
    override val scopeName: String = "RouteSettingsScope"
    override val isSubScopedLeafPage: Boolean = false
    override val titleRes = R.string.mystar_leafpage_route_settings_title
    /**
     * A section missing from the RouteSetting is skipped, so its views keep the visibility the
     * layout gives them. The view state observer is attached only here, after the sections have
     * been built.
     */
    override val settingObserver =
        LiveEventObserver<RouteSetting> { routeSettings ->
            viewBinding.tvRouteSettingsDescription.visibility = VISIBLE

            routeSettings.avoidOptionsSetting?.let {
                setupAvoidOptionsSetting(it)
            }
            routeSettings.laneOptionsSetting?.let {
                setupCarpoolLanesSetting(it)
            }
            routeSettings.tollRoadOptionsSetting?.let {
                setupTollRoadsSetting(it)
            }
            routeSettings.vignetteRoadOptionsSetting?.let {
                setupVignetteRoadSetting(it)
            }
            attachViewStateObserver()
        }

    /**
     * Assigned in onVisualAreaCreated; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: DialogRouteSettingsBinding

    override fun createViewModel(): RouteSettingsViewModel =
        getKoin()
            .getOrCreateScope(scopeId, named(scopeName))
            .get(RouteSettingsViewModel::class)

    override fun getLayoutRes() = R.layout.dialog_route_settings

    override fun onVisualAreaCreated(visualArea: View) {
        viewBinding = DialogRouteSettingsBinding.bind(visualArea)
    }

    override fun onDialogLoaded() {
        super.onDialogLoaded()
        viewModel.getSettings()
    }

    private fun attachViewStateObserver() {
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            val adapterList = viewState.adapterList ?: return@observe
            val selectedCountries = viewState.selectedCountriesCount ?: return@observe
            setCountriesSelectedText(selectedCountries, adapterList.count())
        }
    }

    private fun setupAvoidOptionsSetting(settings: NaviAvoidOptionsSetting) = with(viewBinding) {
        viewRouteSettingsAvoidOptions.visibility = VISIBLE
        val listWithStates = settings.options.map { BaseSwitchItem(it.option, it.enabled) }
        val adapter = AvoidOptionsAdapter(listWithStates) {
            viewModel.avoidOptionsListener(it)
        }
        rvRouteSettingsAvoidOptions.adapter = adapter
        rvRouteSettingsAvoidOptions.layoutManager =
            LinearLayoutManager(rvRouteSettingsAvoidOptions.context)
    }

    private fun setupCarpoolLanesSetting(settings: NaviLaneOptionsSetting) = with(viewBinding) {
        viewRouteSettingsCarpoolLanes.visibility = VISIBLE
        val adapter = CarpoolLanesAdapter(
            settings.acceptedValues,
            settings.acceptedValues.indexOf(settings.value)
        ) {
            viewModel.carpoolLanesListener(it)
        }
        rvRouteSettingsCarpoolLanes.adapter = adapter
        rvRouteSettingsCarpoolLanes.layoutManager =
            LinearLayoutManager(rvRouteSettingsCarpoolLanes.context)
    }

    private fun setupTollRoadsSetting(settings: NaviTollRoadOptionsSetting) = with(viewBinding) {
        viewRouteSettingsTollRoads.visibility = VISIBLE
        val adapter = UseTollRoadsAdapter(viewModel.getGroupedTollRoadList(settings.options)) {
            // In an exclusive setting, enabling a switch lets the adapter's toggleExclusive set
            // the other states, and every item it returns is reported. Disabling a switch, or any
            // change in a non-exclusive setting, reports only the touched item. The adapter is
            // read from the RecyclerView at click time, which is the one assigned below.
            if (settings.isExclusive && it.enabled) {
                val result = (rvRouteSettingsTollRoads.adapter as UseTollRoadsAdapter)
                    .toggleExclusive(it.type)
                result.forEach(viewModel::tollRoadsListener)
            } else {
                viewModel.tollRoadsListener(it)
            }
        }
        rvRouteSettingsTollRoads.adapter = adapter
        rvRouteSettingsTollRoads.layoutManager =
            LinearLayoutManager(rvRouteSettingsTollRoads.context)
    }

    private fun setupVignetteRoadSetting(settings: NaviVignetteRoadOptionsSetting) =
        with(viewBinding) {
            viewRouteSettingsVignetteRoads.visibility = VISIBLE
            // Initial count taken from the setting itself, e.g. 2 enabled options out of 5
            // accepted values; the view state observer later overwrites it.
            val selectedCount = settings.options.count { it.enabled }
            val allCount = settings.acceptedValues.count()
            setCountriesSelectedText(selectedCount, allCount)
            btnSelectVignetteRoadCountries.setOnClickListener {
                leafPageNavigator.navigateToRouteSettingsVignetteRoadsScreen(true)
            }
        }

    private fun setCountriesSelectedText(selectedCount: Int, allCount: Int) =
        with(viewBinding) {
            tvCountSelectedVignetteRoadsCountries.text =
                getString(R.string.mystar_leafpage_route_settings_vignette_roads_selected_of_all_text)
                    .format(
                        selectedCount.toLocalizedString(),
                        allCount.toLocalizedString()
                    )
        }
}
