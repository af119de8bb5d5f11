/*
 * Shows the detail bottom sheet for one wash station. The station arrives as a parcelable argument
 * set by newInstance, is read lazily, and is passed to the Koin-provided view model as a
 * parameter. The view model observes the fragment lifecycle, and its viewState stream drives two
 * things: the RecyclerView content list, collected while the view is resumed, and a Compose
 * control button whose product choice calls createTransaction back on the view model. The sheet's
 * expand state is read from the view model when the view is created and written back whenever the
 * shared slide panel's state changes.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.detail

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.navigation.OnRemoveFragmentEvent
import com.ixtatia.ris.enterprise.mymap.navigation.RemoveArgument
import com.ixtatia.ris.enterprise.mymap.recyclerview.DetachingAdapterLinearLayoutManager
import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItemListAdapter
import com.ixtatia.ris.enterprise.mymap.ui.MapBottomSlidePanelManager
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetCollapseAnchor
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetEnableHalfExpandedState
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetExpandState
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetScrollableContent
import com.ixtatia.ris.enterprise.mymap.washandpay.R
import com.ixtatia.ris.enterprise.mymap.washandpay.databinding.FragmentWashStationDetailBinding
import com.ixtatia.ris.enterprise.mymap.washandpay.domain.WashStationPoint
import com.ixtatia.ris.enterprise.mymap.washandpay.map.WashStationMapManager
import com.ixtatia.ris.enterprise.mymap.washandpay.ui.WashStationControlButtonContent
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class WashStationDetailFragment : Fragment(), OnRemoveFragmentEvent {

    /**
     * Read on first access, from the view model factory or setupHeader. Throws
     * IllegalArgumentException with the message below if the fragment was built without
     * newInstance arguments or the stored value is not a WashStationPoint.
     */
    private val washStationPoint: WashStationPoint by lazy {
        requireNotNull(
            arguments?.let { args ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    args.getParcelable(ARG_WASH_STATION, WashStationPoint::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    args.getParcelable<Parcelable>(ARG_WASH_STATION) as? WashStationPoint
                }
            }
        ) {
            "pass WashStationPoint to WashStationDetailFragment over newInstance"
        }
    }

    /**
     * The station is a parameter of the view model's Koin definition, so the first access to
     * viewModel also forces washStationPoint to be read.
     */
    internal val viewModel: WashStationDetailViewModel by viewModel { parametersOf(washStationPoint) }

    /**
     * Created along with the fragment rather than the view, and attached to the RecyclerView only
     * in setContentRecyclerView.
     */
    private val contentRecyclerViewAdapter = MultipleRecyclerItemListAdapter<MultipleRecyclerItem>()
    private lateinit var binding: FragmentWashStationDetailBinding
    private val washStationMapManager: WashStationMapManager by inject()
    private val mapNavigator: MapNavigator by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Observes the fragment lifecycle rather than the view lifecycle, and is paired with
        // removeObserver in onDestroy.
        lifecycle.addObserver(viewModel)
        binding = FragmentWashStationDetailBinding.inflate(inflater, container, false)
        // Reads viewModel.currentScreenState, so the sheet opens in the state last recorded by the
        // slide panel observer in onViewCreated.
        setUpMapBottomSheet(binding.root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupHeader()
        observeViewState()
        inflateComposeViewButton()
        // If the shared panel view is absent, no state is recorded. Null states are skipped, and
        // each non-null state is stored on the view model so a recreated view reopens in the same
        // sheet state.
        MapBottomSlidePanelManager.mapBottomSlidePanelView?.state?.observeFilterNotNull(
            viewLifecycleOwner
        ) { currentState ->
            viewModel.currentScreenState = currentState
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with onPause, which clears every scroll listener on the container, so each resume
        // adds one fresh listener instead of stacking them.
        updateScrollShadow()
    }

    override fun onPause() {
        super.onPause()
        binding.washStationDetailContainer.clearOnScrollListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycle.removeObserver(viewModel)
    }

    /**
     * The removal arguments are ignored; any removal clears the marker selection on the map.
     */
    override fun onRemove(vararg removeArguments: RemoveArgument) {
        washStationMapManager.resetCurrentSelectedMarker()
    }

    private fun setUpMapBottomSheet(root: ConstraintLayout) {
        // The pixel dimension is converted to Float because the collapse anchor helper is called
        // with a float height.
        val partialCollapsedSheetSize =
            resources.getDimensionPixelSize(R.dimen.wash_station_bottom_sheet_anchor)
                .toFloat()
        root.apply {
            setBottomSheetCollapseAnchor(partialCollapsedSheetSize)
            setBottomSheetEnableHalfExpandedState(true)
            setBottomSheetExpandState(viewModel.currentScreenState)
            setBottomSheetScrollableContent(R.id.wash_station_detail_container)
        }
    }

    private fun setupHeader() {
        binding.apply {
            ivWashBack.setOnClickListener {
                // Delegates to the host activity and does nothing if the fragment is no longer
                // attached to one.
                activity?.onBackPressed()
            }
            ivCloseWashStations.setOnClickListener {
                // Close collapses the sheet first and then resets it, in that order.
                mapNavigator.collapseBottomSheet()
                mapNavigator.resetBottomSheet()
            }
            tvWashStationName.text = washStationPoint.title
        }
    }

    private fun observeViewState() {
        viewLifecycleOwner.lifecycle.apply {
            coroutineScope.launch {
                // Collection restarts each time the view reaches RESUMED and stops when it leaves
                // that state. Because viewState is a StateFlow (collectAsState takes no initial
                // value), each resume re-delivers the current value, so an errorPopup still held
                // in it is shown again.
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    viewModel.viewState.collect {
                        // A null state submits an empty list, which clears the content.
                        setContentRecyclerView(it?.contentList.orEmpty())
                        it?.errorPopup?.let { popupData ->
                            WashAndPayDialogOpener.showPopup(requireActivity(), popupData)
                        }
                    }
                }
            }
        }
    }

    /**
     * The layout manager and adapter are attached only on the first call; later calls just submit
     * the new list for diffing.
     */
    internal fun setContentRecyclerView(items: List<MultipleRecyclerItem>) {
        binding.washStationDetailContainer.apply {
            if (layoutManager == null) {
                layoutManager = DetachingAdapterLinearLayoutManager(context)
            }
            if (adapter == null) {
                adapter = contentRecyclerViewAdapter
            }
        }
        // Hidden items never reach the adapter. For example, 5 items with 2 marked invisible
        // submit 3.
        contentRecyclerViewAdapter.submitList(items.filter { item ->
            item.isItemVisible
        })
    }

    // Shows the header shadow only while the content list is scrolled away from its top.
    private fun updateScrollShadow() {
        // Posted so the scroll offset is read after the pending layout pass. An offset of 0,
        // meaning the list is at its top, gives GONE.
        binding.tvWashStationName.post {
            binding.scrollShadow.visibility =
                if (binding.washStationDetailContainer.computeVerticalScrollOffset() != 0) View.VISIBLE else View.GONE
            binding.washStationDetailContainer.addOnScrollListener(object :
                RecyclerView.OnScrollListener() {
                override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int,
                    dy: Int
                ) {
                    binding.scrollShadow.visibility =
                        if (recyclerView.computeVerticalScrollOffset() != 0) View.VISIBLE else View.GONE
                }
            })
        }
    }

    private fun inflateComposeViewButton() {
        binding.composeViewButton.apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, tying it to
            // the fragment view rather than to the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Recomposes on each viewState emission and draws nothing while the state or its
                // controlButtonState is null.
                viewModel.viewState.collectAsState().value?.controlButtonState?.let {
                    WashStationControlButtonContent(it) { selectedProduct ->
                        viewModel.createTransaction(selectedProduct)
                    }
                }
            }
        }
    }

    companion object {
        private const val ARG_WASH_STATION = "arg.washStationPoint"

        /**
         * Stores the point under ARG_WASH_STATION, which the lazy washStationPoint requires.
         * Creating the fragment any other way makes that read throw.
         */
        fun newInstance(washStationPoint: WashStationPoint): WashStationDetailFragment {
            val fragment: WashStationDetailFragment = WashStationDetailFragment()
            fragment.arguments = Bundle().apply {
                putParcelable(ARG_WASH_STATION, washStationPoint)
            }
            return fragment
        }
    }
}
