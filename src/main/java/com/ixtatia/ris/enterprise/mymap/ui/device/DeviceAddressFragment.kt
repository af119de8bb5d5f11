/*
 * Shows the address for a device coordinate in a bottom sheet, with a horizontal row of category
 * search buttons. The coordinate and a back-button flag travel in the fragment arguments, built by
 * newInstance, and are read lazily. onCreateView asks the shared AddressViewModel to resolve the
 * address and sets its title, back visibility and close handling. It then inflates the data-bound
 * layout, fixes the bottom sheet's height and disables dragging. Finally it hides the route
 * action, so the address view shows no route button.
 */
package com.ixtatia.ris.enterprise.mymap.ui.device

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.mapproviderapi.abstraction.PoiType
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.databinding.FragmentAddressPoiBinding
import com.ixtatia.ris.enterprise.mymap.ui.AddressViewModel
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetDisableDragging
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetDynamicContentHeight
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Fragment responsible for showing address and category search
 * for the selected address
 */
class DeviceAddressFragment : Fragment() {
    private var binding: FragmentAddressPoiBinding? = null
    private val addressViewModel: AddressViewModel by viewModel()
    /**
     * Read on first access, which is the requestAddress call in onCreateView. From API 33 the
     * typed getSerializable overload is used; older versions use a cast. Missing arguments or a
     * value of another type throw IllegalArgumentException.
     */
    private val coordinate: GeoCoordinate by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(ARG_GEO_COORDINATE, GeoCoordinate::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable(ARG_GEO_COORDINATE) as? GeoCoordinate
            }
        }
            ?: throw IllegalArgumentException("pass GeoCoordinate to DeviceAddressFragment over newInstance")
    }
    /**
     * Set by newInstance in the arguments, so the system can re-create the fragment with it; drives
     * back-button visibility in onCreateView.
     */
    private val openedFromSearchScreen: Boolean by lazy { arguments?.getBoolean(ARG_OPENED_FROM_SEARCH_SCREEN) == true }

    companion object {
        const val ARG_GEO_COORDINATE = "arg.geoCoordinate"
        private const val ARG_OPENED_FROM_SEARCH_SCREEN = "arg.openedFromSearchScreen"

        fun newInstance(
            coordinate: GeoCoordinate,
            openedFromSearchScreen: Boolean = false
        ): DeviceAddressFragment {
            // Values go into the arguments Bundle rather than fields, so a fragment the system
            // re-creates still has them.
            return DeviceAddressFragment().apply {
                arguments = Bundle().also {
                    it.putSerializable(ARG_GEO_COORDINATE, coordinate)
                    it.putBoolean(ARG_OPENED_FROM_SEARCH_SCREEN, openedFromSearchScreen)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Starts the lookup before any view exists; the result reaches the layout through the view
        // model's data binding.
        addressViewModel.requestAddress(coordinate, PoiType.DEVICE)

        with(addressViewModel) {
            // Bound to the view lifecycle, so the observer is removed when the view is destroyed;
            // a close event acts as a back press.
            onCloseEvent.observe(viewLifecycleOwner,
                Observer {
                    activity?.onBackPressed()
                })

            // postValue queues the title on the main thread, while isBackVisible below is set at
            // once.
            title.postValue(resources.getString(R.string.my_location))
            isBackVisible.value = openedFromSearchScreen
        }

        with(FragmentAddressPoiBinding.inflate(inflater, container, false)) {
            this.viewModel = addressViewModel
            lifecycleOwner = this@DeviceAddressFragment
            binding = this
        }

        // Called after the binding receives the view model, so the generated buttons feed the
        // bound list.
        addressViewModel.setupPoiCategoryButtons()

        val llm = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding?.categorySearchRecyclerView?.layoutManager = llm

        // binding was assigned in the inflate block above, so it is not null here.
        val view = binding!!.root
        view.setBottomSheetDynamicContentHeight()
        view.setBottomSheetDisableDragging()
        // Set after setup, which overrides whatever route visibility the view model held for this
        // screen.
        addressViewModel.actionButtons.isRouteVisible.value = false

        return view
    }
}
