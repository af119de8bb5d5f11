/*
 * Manages a vehicle's route settings in a dialog. getSettings fetches a RouteSetting through
 * retrieveSettings, and onSettingsRetrieved caches the enabled and accepted vignette countries
 * that getViewState turns into the country adapter list and the select-all state. The switch, lane
 * and country listeners change the objects inside currentSettings in place, and patch reads those
 * same objects when onSaveSettingsClicked sends them. Country checkboxes and the select-all box
 * work only on viewState's adapterList, so updateCountriesSelection has to copy those choices into
 * currentSettings before they appear in the patch.
 */
package com.ixtatia.mycar.screen.leafpage.routesettings

import androidx.lifecycle.viewModelScope
import com.ixtatia.mbmobilesdk.utils.ifNotNull
import com.ixtatia.mycar.screen.leafpage.routesettings.vignetteroads.VignetteRoadsAdapter
import com.ixtatia.mycar.screen.leafpage.shared.customview.switchadapter.BaseSwitchItem
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseRcpDialogViewModel
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.rcp.logic.model.NaviAvoidOption
import com.ixtatia.ris.enterprise.rcp.logic.model.NaviLaneOption
import com.ixtatia.ris.enterprise.rcp.logic.model.NaviTollRoadOption
import com.ixtatia.ris.enterprise.rcp.logic.model.NaviTollRoadOptionGrouped
import com.ixtatia.ris.enterprise.rcp.logic.model.NaviVignetteRoadOption
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.NaviTollRoadOptionsItem
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.RouteSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch.RouteSettingPatch
import com.ixtatia.ris.enterprise.shared.ui.custom.indeterminatecheckbox.MBCheckboxState
import com.ixtatia.ris.enterprise.shared.ui.custom.indeterminatecheckbox.MBIndeterminateCheckBox
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.launch
import java.util.Locale

class RouteSettingsViewModel(override val viewMapper: RouteSettingsViewMapper,
                             val myCarProvider: MyCarProvider,
                             featureChecker: FeatureVisibilityChecker) :
    BaseRcpDialogViewModel<RouteSetting, RouteSettingPatch, RouteSettingsViewState>(myCarProvider, viewMapper, featureChecker),
    Function2<MBIndeterminateCheckBox, MBCheckboxState, Unit>,
    VignetteRoadsAdapter.VignetteRoadsCountriesListener {

    /**
     * Every country the user may pick; its size is also the CHECKED threshold in getCheckedState.
     */
    private var acceptedCountries: List<NaviVignetteRoadOption>? = null
    /**
     * Snapshot of the countries enabled at load time; none of the listeners below update it.
     */
    private var selectedCountries: List<NaviVignetteRoadOption>? = null

    override var shouldShowStatusLine = true

    init {
        showLoading()
    }

    override fun getSettings() {
        viewModelScope.launch {
            retrieveSettings { finOrVin -> myCarProvider.getRouteSettings(finOrVin) }
        }
    }

    override fun onSaveSettingsClicked() {
        applyPatch { finOrVin, patch -> myCarProvider.patchRouteSettings(finOrVin, patch) }
    }

    /**
     * Built from the objects the listeners mutated, so unsaved edits are included; with no
     * settings loaded every field of the patch is null.
     */
    override val patch: RouteSettingPatch get() {
        currentSettings.let {
            return RouteSettingPatch(it?.avoidOptionsSetting?.options,
                it?.tollRoadOptionsSetting?.options,
                it?.laneOptionsSetting?.value,
                it?.vignetteRoadOptionsSetting?.options)
        }
    }

    override fun onSettingsRetrieved(finOrVin: String) {
        // Keeps the option values of the enabled entries only, e.g. options AT on and CH off give
        // [AT].
        selectedCountries = currentSettings?.vignetteRoadOptionsSetting?.options?.filter { it.enabled }?.map { it.option }
        acceptedCountries = currentSettings?.vignetteRoadOptionsSetting?.acceptedValues
        MyStarLogger.d("Route Settings: $currentSettings")
    }

    override fun getViewState(): RouteSettingsViewState {
        // The count comes from currentSettings, not selectedCountries, so it follows later edits.
        // The adapter list stays null until both country lists are loaded.
        return RouteSettingsViewState(currentSettings?.vignetteRoadOptionsSetting?.options?.filter { it.enabled }?.size,
            selectedCountries?.getCheckedState(),
            adapterList = ifNotNull(acceptedCountries, selectedCountries) { accepted, selected ->
                RouteSettingsUtils.getAdapterListForVignetteRoads(Locale.getDefault(), accepted, selected)
            }
        )
    }

    fun avoidOptionsListener(item: BaseSwitchItem<NaviAvoidOption>) {
        // Only the first option matching the switch type changes; if there is no match nothing
        // happens.
        val option = currentSettings?.avoidOptionsSetting?.options?.firstOrNull { it.option == item.type }
        option?.enabled = item.enabled
    }

    /**
     * Maps a grouped switch back to raw toll options: USE_CASH_OR_CARD sets both cash and credit
     * card, and electronic billing sets USE_TRANSPONDER.
     */
    fun tollRoadsListener(item: BaseSwitchItem<NaviTollRoadOptionGrouped>) {
        when (item.type) {
            NaviTollRoadOptionGrouped.USE_CASH -> {
                val cashOption = currentSettings?.tollRoadOptionsSetting?.options?.firstOrNull { it.option == NaviTollRoadOption.USE_CASH }
                cashOption?.enabled = item.enabled
            }
            NaviTollRoadOptionGrouped.USE_CASH_OR_CARD -> {
                currentSettings?.tollRoadOptionsSetting?.options
                    ?.filter { it.option == NaviTollRoadOption.USE_CASH || it.option == NaviTollRoadOption.USE_CREDIT_CARD }
                    ?.forEach { it.enabled = item.enabled }
            }
            NaviTollRoadOptionGrouped.USE_ELECTRONIC_BILLING -> {
                val electronicOption = currentSettings?.tollRoadOptionsSetting?.options?.firstOrNull { it.option == NaviTollRoadOption.USE_TRANSPONDER }
                electronicOption?.enabled = item.enabled
            }
        }
        MyStarLogger.d("Toll road option -> ${item.type} toggled: ${item.enabled}")
    }

    fun carpoolLanesListener(selected: NaviLaneOption) {
        currentSettings?.laneOptionsSetting?.value = selected
    }

    fun selectedCountriesListener(list: List<NaviVignetteRoadOption>) {
        currentSettings?.vignetteRoadOptionsSetting?.let { settings ->
            settings.options = settings.options?.map {
                it.copy(
                    option = it.option,
                    enabled = list.contains(it.option)
                )
            } ?: listOf()
        }

        // The count uses the list size, so duplicate entries in the list are counted twice.
        viewState.value = viewState.value?.copy(
            selectedCountriesCount = list.size
        )
    }

    /**
     * Collapses raw toll options into grouped switches in first-seen order. For example, cash on,
     * credit card off and transponder on give hasCreditCard true, so both cash entries write
     * USE_CASH_OR_CARD and the last write (off) wins. The result is [USE_CASH_OR_CARD=off,
     * USE_ELECTRONIC_BILLING=on]; any other option adds nothing.
     */
    fun getGroupedTollRoadList(list: List<NaviTollRoadOptionsItem>): List<BaseSwitchItem<NaviTollRoadOptionGrouped>> {
        val hasCreditCard = list.any { it.option == NaviTollRoadOption.USE_CREDIT_CARD }
        val groupedOptions = LinkedHashMap<NaviTollRoadOptionGrouped, Boolean>()

        list.forEach { item ->
            when (item.option) {
                NaviTollRoadOption.USE_CASH, NaviTollRoadOption.USE_CREDIT_CARD -> {
                    val key = if (hasCreditCard) {
                        NaviTollRoadOptionGrouped.USE_CASH_OR_CARD
                    } else {
                        NaviTollRoadOptionGrouped.USE_CASH
                    }
                    groupedOptions[key] = item.enabled
                }
                NaviTollRoadOption.USE_TRANSPONDER -> {
                    groupedOptions[NaviTollRoadOptionGrouped.USE_ELECTRONIC_BILLING] = item.enabled
                }
            }
        }

        return groupedOptions.map { (key, value) ->
            BaseSwitchItem(key, value)
        }
    }

    /**
     * Pushes the checked adapter rows into currentSettings; it does nothing while the adapter list
     * is null.
     */
    fun updateCountriesSelection() {
        viewState.value?.adapterList?.let { list ->
            val selected = list.filter { it.isSelected }.map { it.countryCode }
            selectedCountriesListener(ArrayList(selected))
        }
    }

    private fun toggleSelectionAll(toggleTo: Boolean) {
        viewState.value?.let { state ->
            val adapterList = state.adapterList?.map { it.copy(isSelected = toggleTo) } ?: listOf()
            val selected = adapterList.filter { it.isSelected }.map { it.countryCode }
            viewState.value = state.copy(
                selectedStatus = selected.getCheckedState(),
                adapterList = adapterList
            )
        }
    }

    /**
     * Callback for the select-all checkbox. Checked or unchecked selects or clears every row, and
     * indeterminate is ignored because it only mirrors a partial selection.
     */
    override fun invoke(view: MBIndeterminateCheckBox, newState: MBCheckboxState) {
        when (newState) {
            MBCheckboxState.STATE_CHECKED -> toggleSelectionAll(true)
            MBCheckboxState.STATE_UNCHECKED -> toggleSelectionAll(false)
            MBCheckboxState.STATE_INDETERMINATE -> {}
        }
    }

    override fun onCountrySelectedStateChanged(position: Int, isSelected: Boolean) {
        // Changes the row in place, so the adapter list itself is not replaced; position must
        // index an existing row. selectedStatus is then recomputed from all rows.
        viewState.value?.let { state ->
            state.adapterList?.let { adapterList ->
                adapterList[position].isSelected = isSelected
                viewState.value = state.copy(
                    selectedStatus = adapterList.filter { it.isSelected }.map { it.countryCode }.getCheckedState()
                )
            }
        }
    }

    /**
     * CHECKED only when the list size equals the count of the accepted countries, or of every
     * NaviVignetteRoadOption entry when none are loaded; e.g. 3 of 5 gives INDETERMINATE. A list
     * longer than that count, as with duplicates, falls to UNCHECKED.
     */
    private fun List<NaviVignetteRoadOption>.getCheckedState(): MBCheckboxState = when {
        isEmpty() -> MBCheckboxState.STATE_UNCHECKED
        size == (acceptedCountries?.size ?: NaviVignetteRoadOption.entries.size) -> MBCheckboxState.STATE_CHECKED
        this.size < (acceptedCountries?.size ?: NaviVignetteRoadOption.entries.size) && isNotEmpty() -> MBCheckboxState.STATE_INDETERMINATE
        else -> MBCheckboxState.STATE_UNCHECKED
    }
}
