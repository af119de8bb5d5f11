/*
 * Shows real-time parking details in the map bottom sheet, bound to RealTimeParkingViewModel
 * through data binding. The ParkingPoint given to newInstance is passed to the view model in
 * onViewCreated, and the fragment then observes view model events for close, share, routing and
 * divider visibility. A global layout listener keeps the slide panel anchor level with the bottom
 * of the divider shadow; it is re-added in onStart, detached in onStop and dropped in
 * onDestroyView. The fragment also listens to AutoSearchHandler and to the map's route-displayed
 * event, and removes these in onDestroyView and onRemove respectively.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import com.ixtatia.mycar.mapproviderapi.abstraction.MapManager
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.databinding.FragmentRealtimeParkingDetailBinding
import com.ixtatia.ris.enterprise.mymap.domain.parking.ParkingPoint
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.AutoSearchHandler
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.Categories
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.navigation.OnRemoveFragmentEvent
import com.ixtatia.ris.enterprise.mymap.navigation.RemoveArgument
import com.ixtatia.ris.enterprise.mymap.ui.BottomSheetState
import com.ixtatia.ris.enterprise.mymap.ui.MapBottomSlidePanelManager
import com.branovex.mbuidesignkit.lifecycle.events.LiveEvent
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver

import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class RealTimeParkingDetailFragment: Fragment(), AutoSearchHandler.AutoSearchListener, OnRemoveFragmentEvent {

    /**
     * When true, the next updateBottomSlide collapses the sheet and then clears the flag.
     */
    private var isReset = false

    /**
     * Last anchor in pixels, first taken from the dimension resource. The layout listener compares
     * against it to skip layout passes that leave the divider's bottom where it was.
     */
    private var currentAnchor = 0f

    private lateinit var viewBinding: FragmentRealtimeParkingDetailBinding
    private val realTimeViewModel: RealTimeParkingViewModel by viewModel()
    /**
     * Set only through newInstance; while it is null, updateUi leaves the view model untouched.
     */
    private var parkingPoint: ParkingPoint? = null
    private val navigator: MapNavigator by inject()
    private val mapManager: MapManager by inject()

    companion object {

        const val SHARE_TYPE_TEXT = "text/plain"

        fun newInstance(parkingPoint: ParkingPoint): RealTimeParkingDetailFragment {
            return RealTimeParkingDetailFragment().apply {
                this.parkingPoint = parkingPoint
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding gets the view model and the view lifecycle owner so that layout expressions
        // follow its LiveData.
        viewBinding = FragmentRealtimeParkingDetailBinding.inflate(
            inflater,
            container,
            false
        ).apply {
            viewModel = realTimeViewModel
            lifecycleOwner = viewLifecycleOwner
        }
        // The anchor and expand-state tags are set on the root before it is returned to the
        // container.
        return viewBinding.root.also {
            updateBottomSlide(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateUi()
        subscribeToActionButtonsVisibilityEvent()
        subscribeToCloseEvent()
        subscribeToShareEvent()
        subscribeToStartRoutingEvent()
        subscribeToMapTransform()
        subscribeToSlidePanel()
    }

    override fun onStart() {
        super.onStart()
        realTimeViewModel.onScreenShown()
        // The listener is removed before it is added, so repeated starts never register it twice.
        // layoutListener is only set after the first layout callback, so on the first start it is
        // still null and the registration from subscribeToSlidePanel stays in place.
        layoutListener?.let {
            viewBinding.dividerShadow.viewTreeObserver.removeOnGlobalLayoutListener(it)
            viewBinding.dividerShadow.viewTreeObserver.addOnGlobalLayoutListener(it)
        }
    }

    override fun onStop() {
        super.onStop()
        realTimeViewModel.onScreenHidden()
        layoutListener?.let {
            viewBinding.dividerShadow.viewTreeObserver.removeOnGlobalLayoutListener(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        AutoSearchHandler.removeListener(this)
        // Clearing the reference stops a later onStart from re-adding a listener that reads the
        // old binding.
        layoutListener = null
    }

    private fun updateBottomSlide(view: View) {
        currentAnchor = view.resources.getDimensionPixelSize(R.dimen.parking_bottom_sheet_anchor)
            .toFloat().also {
                view.setTag(R.id.bottom_sheet_collapse_to_anchor, it)
            }
        if (isReset) {
            realTimeViewModel.currentScreenState = BottomSheetState.COLLAPSED
            navigator.collapseBottomSheet()
            isReset = false
        }
        // The bottom sheet reads this tag to decide how the sheet opens, so it is written after
        // any reset to COLLAPSED.
        view.setTag(R.id.bottom_sheet_expand_state, realTimeViewModel.currentScreenState)
    }

    private fun updateUi() {
        parkingPoint?.let {
            realTimeViewModel.updateParkingSummary(it)
        }
    }

    private fun subscribeToActionButtonsVisibilityEvent() {
        realTimeViewModel.actionButtonsVisibility.observe(
            viewLifecycleOwner
        ) {
            with(viewBinding.dividerShadow) {
                visibility = if (it) View.VISIBLE else View.GONE
            }
        }
    }

    private fun subscribeToCloseEvent() {
        realTimeViewModel.onCloseEvent.observe(
            viewLifecycleOwner
        ) {
            // The sheet is reset first and then expanded.
            navigator.resetBottomSheet()
            navigator.expandBottomSheet()
        }
    }

    private fun subscribeToShareEvent() {
        realTimeViewModel.onShareEvent.observe(
            viewLifecycleOwner,
            LiveEventObserver {
                val sharedIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    // The address LiveData value may be null, in which case the extra carries
                    // null.
                    putExtra(Intent.EXTRA_TEXT, realTimeViewModel.address.value)
                    type = SHARE_TYPE_TEXT
                }
                startActivity(sharedIntent)
            }
        )
    }

    private fun subscribeToStartRoutingEvent() {
        realTimeViewModel.startRoutingToParkingSpotEvent.observe(
            viewLifecycleOwner
        ) {
            // getContentIfNotHandled marks the event as handled, so a route screen opens once per
            // event.
            if (!it.isHandled)
                navigator.showRouteFragment(it.getContentIfNotHandled())
        }

        // observeForever is not tied to the lifecycle, so this observer stays active until
        // onRemove removes it.
        mapManager.myMap.onRouteDisplayed.observeForever(removeParkingMarkersObserver)
    }

    private val removeParkingMarkersObserver = Observer<LiveEvent<Unit?>> {
        // Parking markers are cleared only for an event that has not yet been consumed and whose
        // content is not null.
        if (it.getContentIfNotHandled() != null) {
            realTimeViewModel.removeAllParkingMarkers()
        }
    }

    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    private fun subscribeToSlidePanel() {
        // Keeps the slide panel anchor in sync with the bottom of the divider shadow
        viewBinding.dividerShadow.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Inside the object, this is the listener itself, so the first callback
                    // captures it for onStart and onStop to use.
                    layoutListener = this
                    val newAnchor = viewBinding.dividerShadow.bottom
                        .toFloat()
                    if (currentAnchor == newAnchor) {
                        //view didn't really change
                        return
                    }
                    currentAnchor = newAnchor
                    // When no panel view exists, only currentAnchor is updated.
                    MapBottomSlidePanelManager.mapBottomSlidePanelView?.apply {
                        setAnchor(newAnchor)
                        updateCurrentState()
                    }
                }
            }
        )
    }

    private fun subscribeToMapTransform() {
        AutoSearchHandler.addListener(this)
    }

    override fun onSearchInThisAreaButtonClicked() {
        // The flag is set before navigating back, then the selected markers are cleared.
        AutoSearchHandler.requestNewSearch = true
        navigator.handleBackPressed()
        realTimeViewModel.resetSelectedMarkers()
    }

    /**
     * A map move while the page shows: the parking category keeps its real-time markers and street lines current, as
     * the category search would.
     */
    private suspend fun onUserTransformMapAction() = Categories.PARKING.userUpdatedBoundingBox()

    override fun onUserTransformMap() {
        // Launched in lifecycleScope, so the suspend update is cancelled if the fragment is
        // destroyed.
        lifecycleScope.launch {
            onUserTransformMapAction()
        }
    }

    override fun onAutoPoiSearchTriggered() {
        realTimeViewModel.resetSelectedMarkers()
    }

    override fun onRemove(vararg removeArguments: RemoveArgument) {
        mapManager.myMap.onRouteDisplayed.removeObserver(removeParkingMarkersObserver)
    }
}
