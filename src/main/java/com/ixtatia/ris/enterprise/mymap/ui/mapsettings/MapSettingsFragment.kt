/*
 * A map settings screen built on a titled list that shows a back button and hides the save and
 * cancel buttons. In onCreate it observes the view model's electric range event, and each time
 * that event fires it shows an information dialog with a title and an OK button.
 */
package com.ixtatia.ris.enterprise.mymap.ui.mapsettings

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.ixtatia.ris.enterprise.mymap.features.rangeonmap.RangeOnMapUserInfoDialogFragment
import com.ixtatia.ris.enterprise.mymap.settings.R
import com.ixtatia.ris.enterprise.mymap.settings.ui.TitledListFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel

class MapSettingsFragment : TitledListFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        subscribeToEvents()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getTitledListViewModel().run {
            showBackButton()
            hideSaveAndCancelButton()
        }
    }

    private fun subscribeToEvents() {
        // The fragment itself is the lifecycle owner and the subscription is made in onCreate. It
        // is therefore tied to the fragment's lifecycle and is not set up again each time the view
        // is recreated.
        getTitledListViewModel().showElectricRangeUserInfo.observe(this, Observer {
            showRangeOnMapUserInfoDialog()
        })
    }

    private fun showRangeOnMapUserInfoDialog() {
        RangeOnMapUserInfoDialogFragment.Builder().run {
            withTitle(getString(R.string.mystar_mapsettings_electricrange_label))
            withPositiveButton(getString(R.string.general_ok))
            build()
        }.show(childFragmentManager, null)
    }

    override fun getTitledListViewModel() = getViewModel<MapSettingsViewModel>()
}
