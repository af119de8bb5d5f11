/*
 * Shows the range-assist settings list and connects it to outside events. After the view is
 * created it hides the save/cancel controls. It then observes the vehicle's state of charge and
 * the navigator's save and cancel events, and passes each one to the view model. All three
 * observers are bound to the view lifecycle, so they stop when the view is destroyed. The back
 * arrow icon depends on a flag that newInstance puts into the fragment arguments.
 */
package com.ixtatia.ris.enterprise.mymap.settings.ui.rangeassist

import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.ris.enterprise.core.R
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleStatusDelegate
import com.ixtatia.ris.enterprise.mymap.recyclerview.extension.removeItemDecorations
import com.ixtatia.ris.enterprise.mymap.settings.SettingsNavigator
import com.ixtatia.ris.enterprise.mymap.settings.ui.TitledListFragment
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class RangeAssistSettingsFragment : TitledListFragment() {

    /**
     * Resolved from the Koin scope on first use and cast to VehicleDataProvider; if the bound
     * delegate is another type, the cast throws ClassCastException.
     */
    private val vehicleDataProvider by lazy { getKoinScope().get<VehicleStatusDelegate>() as VehicleDataProvider }
    private val navigator by inject<SettingsNavigator>()
    private val rangeAssistSettingsViewModel by viewModel<RangeAssistSettingsViewModel>()

    override val titledListViewModel: RangeAssistSettingsViewModel
        get() = getViewModel<RangeAssistSettingsViewModel>()

    private val withBackNavigation: Boolean by lazy {
        // Defaults to true both when there are no arguments and when the key is absent.
        arguments?.getBoolean(ARG_WITH_BACK_NAVIGATION, true) ?: true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.recyclerView).removeItemDecorations()
        // Starts with the back button shown and save/cancel hidden, before any row has been
        // edited.
        rangeAssistSettingsViewModel.showCancelSaveButton(false)
        subscribeToEvents()
    }

    @get:DrawableRes
    override val leftImageRes: Int
        get() = when {
            withBackNavigation -> R.drawable.ic_arrow_start
            else -> super.leftImageRes
        }

    private fun subscribeToEvents() {
        vehicleDataProvider.vehicleStateOfCharge.observe(viewLifecycleOwner, Observer {
            rangeAssistSettingsViewModel.updateStateOfChargeValue(it!!)
        })

        // If the navigator returns a null event source, no observer is attached for that event.
        navigator.onSaveClicked()?.observe(viewLifecycleOwner, Observer {
            rangeAssistSettingsViewModel.onSaveClicked()
        })

        navigator.onClickCancel()?.observe(viewLifecycleOwner, Observer {
            rangeAssistSettingsViewModel.reset()
        })
    }

    companion object {

        private const val ARG_WITH_BACK_NAVIGATION = "arg.withBackNavigation"

        fun newInstance(withBackNavigation: Boolean) = RangeAssistSettingsFragment().apply {
            arguments = Bundle().apply {
                putBoolean(ARG_WITH_BACK_NAVIGATION, withBackNavigation)
            }
        }
    }
}
