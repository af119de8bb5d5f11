/*
 * Shows the range assist settings as a titled list with a Koin-supplied view model. Once the view
 * exists, it reveals the save button, then forwards state-of-charge updates and the navigator's
 * save clicks into that view model.
 */
package com.ixtatia.ris.enterprise.mymap.ui.rangeassist

import android.os.Bundle
import android.view.View
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.settings.SettingsNavigator
import com.ixtatia.ris.enterprise.mymap.settings.ui.TitledListFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The vehicle data provider comes in through the constructor, while the navigator and view model
 * are resolved through Koin.
 */
class RangeAssistSettingsFragment(private val vehicleDataProvider: VehicleDataProvider) : TitledListFragment() {

    private val rangeAssistSettingsViewModel: RangeAssistSettingsViewModel by viewModel()

    private val navigator: SettingsNavigator by inject()

    override fun getTitledListViewModel(): RangeAssistSettingsViewModel = getViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rangeAssistSettingsViewModel.showSaveButton()
        subscribeToEvents()
    }

    private fun subscribeToEvents() {
        // The fragment's view is the lifecycle owner, so delivery stops once the view is destroyed.
        // Each new state of charge is forwarded to the view model.
        vehicleDataProvider.vehicleStateOfCharge.observe(viewLifecycleOwner) {
            rangeAssistSettingsViewModel.updateStateOfChargeValue(it)
        }
        // onSaveClicked() may return null, in which case the safe call skips subscribing and save
        // clicks are not forwarded.
        navigator.onSaveClicked()?.observe(viewLifecycleOwner) {
            rangeAssistSettingsViewModel.onSaveClicked()
        }
    }
}
