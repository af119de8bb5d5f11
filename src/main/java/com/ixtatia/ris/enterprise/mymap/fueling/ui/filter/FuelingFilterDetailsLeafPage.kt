/*
 * Shows the fueling filter details as a list bound to FuelingFilterDetailViewModel and switches
 * the page in and out of an edit mode in which the save and cancel texts are visible. The
 * inEditMode and isCanceling flags are shared between the delayed edit-mode observer and the save
 * and cancel handlers, and refreshUiConfig is called after each change to them. Saving first sends
 * analytics built from the view model's current items and then asks the view model to save.
 * Cancelling restores the saved filter state and leaves edit mode after RESET_DELAY.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.ui.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.ris.enterprise.mymap.fueling.R
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.filtering.ui.FuelBrandItem
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.filtering.ui.FuelCardItem
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.filtering.ui.FuelTypeItem
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.filtering.ui.FuelingPreferencesItem
import com.ixtatia.ris.enterprise.mymap.fueling.databinding.FuelingLeafPageFilterDetailsBinding
import com.ixtatia.ris.enterprise.mymap.recyclerview.ShadowGapItemDecorator
import com.ixtatia.ris.enterprise.mymap.ui.leafpage.LeafPage
import com.ixtatia.ris.enterprise.shared.extension.supportFragmentManager
import com.ixtatia.ris.enterprise.shared.tracking.fueling.FuelingEvents
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.branovex.mbuidesignkit.lifecycle.events.LiveEvent
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class FuelingFilterDetailsLeafPage : LeafPage() {

    /**
     * Assigned in createContentView, which must run before onViewCreated reads it.
     */
    private lateinit var viewBinding: FuelingLeafPageFilterDetailsBinding

    private val filterDetailViewModel: FuelingFilterDetailViewModel by viewModel()

    /**
     * Drives both save and cancel visibility overrides.
     */
    private var inEditMode = false
    /**
     * Set from a cancel press until the delayed reset, so edit-mode events arriving in that window
     * are ignored.
     */
    private var isCanceling = false

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FuelingLeafPageFilterDetailsBinding.inflate(inflater, container, false).apply {
            // A lifecycle owner is required for LiveData expressions in the layout to update the
            // views.
            lifecycleOwner = this@FuelingFilterDetailsLeafPage
            viewModel = filterDetailViewModel
        }
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.itemList.addItemDecoration(ShadowGapItemDecorator(view.context, 0))
        observeFuelTypeInformationButtonClickedEvent()
        filterDetailViewModel.scrollBlocker.observe(
            viewLifecycleOwner,
            Observer {
                // suppressLayout(true) stops the RecyclerView from laying out and scrolling, and
                // false restores it.
                it.getContentIfNotHandled()?.let { shouldSuppress ->
                    viewBinding.itemList.suppressLayout(shouldSuppress)
                }
            }
        )

        // The observer is attached only after RESET_DELAY, and the event is first replaced with
        // null content, so a pending value is not applied: null content makes the let block below
        // skip.
        view.postDelayed({
            filterDetailViewModel.showEditMode.value = LiveEvent(null)
            filterDetailViewModel.showEditMode.observe(
                viewLifecycleOwner,
                Observer { showEditMode ->
                    showEditMode.getContentIfNotHandled()?.let { show ->
                        if (isCanceling == false) {
                            inEditMode = show
                            refreshUiConfig()
                        }
                    }
                }
            )
        }, RESET_DELAY)
    }

    private fun observeFuelTypeInformationButtonClickedEvent() {
        filterDetailViewModel.onFuelTypeInformationButtonClickedEvent.observe(
            viewLifecycleOwner,
            Observer {
                showFuelTypeInformationDialog()
            }
        )
    }

    private fun showFuelTypeInformationDialog() {
        // If there is no context or fragment manager, no dialog is shown.
        context?.supportFragmentManager?.let { fragmentManager ->
            val titleString = getString(R.string.mystar_map_fuel_and_pay_filter_fuel_info_title)
            val descriptionString = getString(R.string.mystar_map_fuel_and_pay_filter_fuel_info_description)
            val closeButtonString = getString(R.string.mystar_generic_close)

            MBDialogFragment.Builder().apply {
                withTitle(titleString)
                withMessage(descriptionString)
                withPositiveButton(closeButtonString)
            }
                .build()
                .show(fragmentManager, "tag.dialog.generic")
        }
    }

    override fun updateSaveTextVisibility(): Boolean {
        return inEditMode
    }

    override fun updateCancelTextVisibility():Boolean {
        return inEditMode
    }

    /**
     * Analytics read the items before saveFilterConfig runs, so they reflect the values being
     * saved.
     */
    override fun handleSavePressed() {
        super.handleSavePressed()
        analyticEventWrapper()
        filterDetailViewModel.saveFilterConfig()
    }

    override fun handleCancelPressed() {
        // The state is restored first, then edit mode is left after the delay, so the list can
        // settle before the UI config is refreshed.
        filterDetailViewModel.stateByCurrentSavedFilter()
        isCanceling = true
        view?.postDelayed({
            inEditMode = false
            isCanceling = false
            refreshUiConfig()
        }, RESET_DELAY)
        FuelingEvents.GasStationFilterSettings("cancel").trackEvent()
    }

    /**
     * Emits one save event per brand and preference pair. For example, two brands and three
     * preferences give six events, brands alone give one event per brand, and neither gives a
     * single event with only the fuel type and card.
     */
    private fun analyticEventWrapper() {
        var selectedBrands: List<String> = listOf()
        val selectedPreferences = mutableListOf<String>()
        var fuelType: String? = null
        var fuelCard: String? = null

        // Each item overwrites the previous result, so with several brand items only the last one
        // counts. The same holds for the fuel type and card below, while preferences accumulate.
        filterDetailViewModel.items.value.filterIsInstance<FuelBrandItem>().forEach {
            selectedBrands = findSelectedBrands(it)
        }

        filterDetailViewModel.items.value.filterIsInstance<FuelTypeItem>().forEach {
            fuelType = it.selectedFuelType?.name
        }

        filterDetailViewModel.items.value.filterIsInstance<FuelCardItem>().forEach {
            fuelCard = it.selectedFuelCard?.name
        }

        filterDetailViewModel.items.value.filterIsInstance<FuelingPreferencesItem>().forEach {
            selectedPreferences.addAll(it.getTrackingListValues())
        }

        if (selectedBrands.isEmpty() && selectedPreferences.isEmpty()) {
            FuelingEvents.GasStationFilterSettings("save", fuelType, fuelCard).trackEvent()
        } else if (selectedBrands.isEmpty()) {
            selectedPreferences.forEach { preference ->
                FuelingEvents.GasStationFilterSettings("save", fuelType, fuelCard, preferenceName = preference).trackEvent()
            }
        } else if (selectedPreferences.isEmpty()) {
            selectedBrands.forEach { brand ->
                FuelingEvents.GasStationFilterSettings("save", fuelType, fuelCard, brand).trackEvent()
            }
        } else {
            selectedPreferences.forEach { preference ->
                selectedBrands.forEach { brand ->
                    FuelingEvents.GasStationFilterSettings(
                        "save", fuelType, fuelCard, brand, preference).trackEvent()
                }
            }
        }
    }

    private fun findSelectedBrands(item: FuelBrandItem): List<String> {
        val selectedBrands = mutableListOf<String>()
        // Positions index into brandList. A position of -1 is skipped, and a null name is logged
        // and left out of the result.
        item.selectedItemPositions.value.forEach selectedBrand@ { brandPosition ->
            if (brandPosition == -1) {
                // Skip positions without a valid selection
                return@selectedBrand
            }

            val selectedBrand = item.brandList.value[brandPosition]
            if (selectedBrand != null) {
                selectedBrands.add(selectedBrand)
            } else {
                MyStarLogger.w("Skipping selected position as brand name is null", TAG)
            }
        }
        return selectedBrands
    }

    companion object {
        private const val TAG = "FuelingFilterDetailsLeafPage"
        /**
         * Milliseconds, used both for attaching the edit-mode observer and for the cancel reset.
         */
        private const val RESET_DELAY = 100L
        fun newInstance(
        ): FuelingFilterDetailsLeafPage {
            return FuelingFilterDetailsLeafPage()
        }
    }
}
