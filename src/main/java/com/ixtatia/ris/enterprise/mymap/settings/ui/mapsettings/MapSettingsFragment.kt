/*
 * Shows the map settings list and decides where the oversized navigation row gets its data.
 * getInstance stores optional settings in the arguments bundle. When the view is created, the
 * fragment sets the navigator's buttons and then does one of three things: it hands those settings
 * to the view model, asks the view model to fetch them, or, if the row already exists, only
 * refreshes it.
 */
package com.ixtatia.ris.enterprise.mymap.settings.ui.mapsettings

import android.os.Build
import android.os.Bundle
import android.view.View
import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.model.OverSizedNavigationSettings
import com.ixtatia.ris.enterprise.mymap.settings.ui.TitledListFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel

internal class MapSettingsFragment : TitledListFragment() {

    companion object {
        private const val BUNDLE_DATA = "bundle_oversized_settings_data"
        fun getInstance(data: OverSizedNavigationSettings?): MapSettingsFragment {
            val fragment = MapSettingsFragment()
            val bundle = Bundle()
            bundle.putSerializable(BUNDLE_DATA, data)
            fragment.arguments = bundle
            return fragment
        }
    }

    override val titledListViewModel: MapSettingsViewModel
        get() = getViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titledListViewModel.showBackButton()
        titledListViewModel.hideSaveAndCancelButton()
        // ovnItemAdded lives in the view model and outlasts a recreated view, so the arguments are
        // applied once; applying them again would add a second row and reopen the oversized
        // screen.
        if (titledListViewModel.ovnItemAdded.not()) {
            arguments?.let {
                val bundleData =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.getSerializable(BUNDLE_DATA, OverSizedNavigationSettings::class.java)
                    } else {
                        it.getSerializable(BUNDLE_DATA) as? OverSizedNavigationSettings
                    }
                titledListViewModel.updateOverSizedNavigationData(bundleData)
            } ?: titledListViewModel.updateOverSizedNavigationData()
        } else {
            titledListViewModel.refreshOverSizedNavigationData()
        }
    }
}
