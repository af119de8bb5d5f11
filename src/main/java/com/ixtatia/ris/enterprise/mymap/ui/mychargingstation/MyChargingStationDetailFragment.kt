/*
 * Shows one charging point's details in a bottom sheet. The ChargingPoint is stored in the
 * fragment arguments by newInstance and read back lazily. It is handed to the view model, which
 * builds the list items. The matching map marker is looked up in ChargingMapManager's marker map
 * by the point's identifier. That marker is centered once the view has been created, and selected
 * again on every resume.
 */
package com.ixtatia.ris.enterprise.mymap.ui.mychargingstation

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.databinding.FragmentMyChargingDetailBinding
import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.ChargingMapManager
import com.ixtatia.ris.enterprise.mymap.recyclerview.SpaceItemDecorator
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetDisableDragging
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetDynamicContentHeight
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyChargingStationDetailFragment : Fragment() {
    private val myChargingStationViewModel: MyChargingStationDetailViewModel by viewModel()
    private lateinit var binding: FragmentMyChargingDetailBinding
    private val chargingMapManager: ChargingMapManager by inject()

    /**
     * On API 33 and above the typed getSerializable is used. Older versions cast with as?, so a
     * value of the wrong type gives null instead of throwing. Missing arguments also give null.
     */
    private val chargingPoint: ChargingPoint? by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable(ARG_STATION_SUMMARY, ChargingPoint::class.java)
            } else {
                it.getSerializable(ARG_STATION_SUMMARY) as? ChargingPoint
            }
        }
    }

    /**
     * Bound to the main looper, so the delayed marker selection runs on the UI thread.
     */
    val handler: Handler by lazy { Handler(Looper.getMainLooper()) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMyChargingDetailBinding.inflate(inflater, container, false)
        binding.viewModel = myChargingStationViewModel
        binding.lifecycleOwner = viewLifecycleOwner

        binding.chargingDetailContainer.addItemDecoration(
            SpaceItemDecorator(resources.getDimensionPixelSize(R.dimen.mb_unit_x3))
        )

        val chargingStation = chargingPoint
        // Centering needs both a point and a non-null container, because the runnable is posted on
        // the container. Without either, the marker is not centered.
        if (chargingStation != null && container != null) {
            // The lookup runs from the UI thread's queue after onCreateView has returned, not
            // inside it.
            container.post {
                val chargingMapObjectHandler =
                    chargingMapManager.chargingStationMarkers[chargingStation.identifier]
                // A point with no registered marker is skipped silently.
                if (chargingMapObjectHandler != null) {
                    chargingMapObjectHandler.centerMarkerOnMap()
                }
            }
        }

        val view = binding.root
        // This is called even when chargingPoint is null, which gives an empty list with no title.
        myChargingStationViewModel.update(chargingPoint)
        view.setBottomSheetDynamicContentHeight()
        view.setBottomSheetDisableDragging()
        return view
    }

    override fun onResume() {
        super.onResume()
        val chargingStation = chargingPoint
        if (chargingStation != null) {
            // Select the marker shortly after resuming
            handler.postDelayed({
                // The lookup runs after SELECT_DELAY, which is 100 ms. It repeats on every resume,
                // so returning to the fragment selects the marker again.
                val chargingMapObjectHandler =
                    chargingMapManager.chargingStationMarkers[chargingStation.identifier]
                if (chargingMapObjectHandler != null) {
                    chargingMapObjectHandler.select()
                }
            }, SELECT_DELAY)
        }
    }

    companion object {
        /**
         * newInstance writes under this key and the lazy chargingPoint reads from it, so both must
         * use the same key.
         */
        const val ARG_STATION_SUMMARY = "arg.chargingPoint"
        const val SELECT_DELAY = 100L

        fun newInstance(chargingPoint: ChargingPoint): MyChargingStationDetailFragment {
            return MyChargingStationDetailFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_STATION_SUMMARY, chargingPoint)
                }
            }
        }
    }
}
