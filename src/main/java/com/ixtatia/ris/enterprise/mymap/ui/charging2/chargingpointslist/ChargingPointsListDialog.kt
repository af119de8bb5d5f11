/*
 * Shows a page listing the charging points of one pool, with a search box and a QR scan entry.
 * When the view is built, the page hands the pool data, a selection callback and the QR helper to
 * its view model. It then binds the layout to that model and routes scroll and text events back
 * into it. The model signals dismissal through an event this page observes. Choosing a charging
 * point closes the page before the caller's callback runs.
 */
package com.ixtatia.ris.enterprise.mymap.ui.charging2.chargingpointslist

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mbuikit.utils.extensions.SimpleTextWatcher
import com.ixtatia.ris.enterprise.mymap.databinding.FragmentChargingPointsListBinding
import com.ixtatia.ris.enterprise.mymap.domain.ContentProviderType
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationData
import com.ixtatia.ris.enterprise.mymap.ui.charging2.EvseChargingContext
import com.ixtatia.ris.enterprise.mymap.ui.charging2.qrhelper.StationDetailQrHelper
import com.ixtatia.ris.enterprise.mymap.ui.leafpage.LeafPage
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChargingPointsListDialog(
    private val poolId: String,
    private val stationList: List<ChargingStationData>,
    private val onChargePointSelected: (EvseChargingContext) -> Unit,
    private val providerType: ContentProviderType?,
    private val stationDetailQrHelper: StationDetailQrHelper
) : LeafPage() {

    private val chargingPointsListViewModel by viewModel<ChargingPointsListViewModel>()

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentChargingPointsListBinding.inflate(inflater, container, false).apply {
        // Set before update so the model can forward QR results once a scan completes.
        chargingPointsListViewModel.stationDetailQrHelper = stationDetailQrHelper
        chargingPointsListViewModel.update(
            poolId,
            stationList,
            ::onChargePointSelected,
            providerType,
            chargingPointsListViewModel.viewModelScope
        )
        viewModel = chargingPointsListViewModel
        lifecycleOwner = viewLifecycleOwner
        chargingPointsContainer.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Drop the search focus once the user starts scrolling the list
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    searchInput.clearFocus()
                }
            }
        })
        searchInput.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                // Every text change filters the list again; an empty string matches all items.
                chargingPointsListViewModel.updateListBySearchText(s.toString())
            }
        })
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only unhandled event content triggers dismiss, so an event that is delivered again does
        // not close the page a second time.
        chargingPointsListViewModel.dismissEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                dismiss()
            }
        }
    }

    private fun onChargePointSelected(evseChargingContext: EvseChargingContext) {
        dismiss()
        onChargePointSelected.invoke(evseChargingContext)
    }
}
