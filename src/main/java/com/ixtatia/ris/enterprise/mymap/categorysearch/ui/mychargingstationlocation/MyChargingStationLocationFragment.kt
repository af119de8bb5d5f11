/*
 * Lets the user choose a charging station's position by panning the map under a pin overlay. The
 * station, if one was passed in, goes to the view model, which centers the map and picks edit or
 * create mode. The overlay is installed once the view is attached. Map transform state then drives
 * the pin's lift and drop animation and, each time the map settles, passes the map center to the
 * view model. The next button either returns the edited coordinate through the shared result
 * holder and goes back, or opens the form with the current coordinate.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationlocation

import android.animation.ValueAnimator
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.BounceInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.Fragment
import com.ixtatia.mbmobilesdk.utils.ifNotNull
import com.ixtatia.mycar.mapproviderapi.abstraction.MapManager
import com.ixtatia.ris.enterprise.mymap.categorysearch.R
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.FragmentMyChargingStationLocationBinding
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.OverlaySelectMyChargingStationPositionBinding
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.MapTouchMediator
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.MyChargingLocationResult
import com.ixtatia.ris.enterprise.mymap.features.mychargingstations.MyChargingStation
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.ui.BottomSheetState
import com.ixtatia.ris.enterprise.mymap.utils.GlobalScreenTouchState
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetCollapseAnchor
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetDisableDragging
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetExpandState
import com.ixtatia.ris.enterprise.shared.utils.AnimationUtils
import com.ixtatia.ris.enterprise.shared.utils.Debounce
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyChargingStationLocationFragment : Fragment() {

    /**
     * Resting pin offset; animatePin moves the pin between this value and upPinTranslation.
     */
    private val downPinTranslation by lazy {
        resources.getDimensionPixelSize(R.dimen.my_charging_station_pin_std_translation).toFloat()
    }
    private val upPinTranslation by lazy {
        resources.getDimensionPixelSize(R.dimen.my_charging_station_pin_transforming_translation).toFloat()
    }

    /**
     * Null when there are no arguments or no station was stored. API 33 and later use the typed
     * getParcelable; older levels use the deprecated untyped call with a safe cast, so a value of
     * another type also yields null.
     */
    private val myChargingStation: MyChargingStation? by lazy {
        arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= 33) {
                args.getParcelable(
                    ARG_STATION,
                    MyChargingStation::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable(ARG_STATION) as? MyChargingStation
            }
        }
    }

    private lateinit var viewBinding: FragmentMyChargingStationLocationBinding

    private val myChargingStationsLocationViewModel by viewModel<MyChargingStationLocationViewModel>()

    private val mapManager: MapManager by inject()
    private val navigator: MapNavigator by inject()
    private val myChargingLocationResult: MyChargingLocationResult by inject()

    /**
     * One shared instance, so every isMapTransforming emission in setMapOverlay passes through the
     * same 100 ms debounce.
     */
    private val transformDebounce = Debounce(100L)

    /**
     * Kept as a single instance so onResume and onPause set and clear the same delegate on the
     * navigator's info button.
     */
    private val tutorialDelegate: () -> Unit = { navigator.showMyChargingStationTutorialDialog() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model observes this lifecycle so that its onPause can remove the map overlay.
        lifecycle.addObserver(myChargingStationsLocationViewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentMyChargingStationLocationBinding.inflate(inflater, container, false)
        viewBinding.viewModel = myChargingStationsLocationViewModel
        viewBinding.lifecycleOwner = this
        // The bottom sheet stays collapsed at a fixed anchor and cannot be dragged while a
        // location is being picked.
        return viewBinding.root.apply {
            setBottomSheetDisableDragging(true)
            setBottomSheetExpandState(BottomSheetState.COLLAPSED)
            setBottomSheetCollapseAnchor(R.dimen.my_charging_station_location_bottom_sheet_anchor)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posting defers overlay setup until after the view is attached; setMapOverlay checks
        // isAdded again because the fragment may be detached by then.
        view.post {
            setMapOverlay()
        }
        myChargingStationsLocationViewModel.initChargingStationAndCenter(myChargingStation)

        viewBinding.btnNext.setOnClickListener {
            // A non-null station means edit mode, and its coordinate has been kept current by
            // updateCoordinate on each map settle.
            val currentChargingStation = myChargingStationsLocationViewModel.currentChargingStation
            if (currentChargingStation != null) {
                myChargingLocationResult.setResult(currentChargingStation.coordinate)
                navigator.handleBackPressed()
            } else {
                // Create mode: the form gets the last settled map center, or the last known
                // location if the map never settled, and this value may be null.
                navigator.showMyChargingStationFormFragment(myChargingStationsLocationViewModel.currentCoordinate)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Tilt is disabled only while this screen is resumed; onPause enables it again.
        mapManager.myMap.setTiltEnabled(false)
        navigator.infoButtonDelegate.value = tutorialDelegate
    }

    override fun onPause() {
        super.onPause()
        mapManager.myMap.setTiltEnabled(true)
        navigator.infoButtonDelegate.value = null
    }

    private fun setMapOverlay() {
        if (!isAdded) {
            return
        }
        // Inflated with no parent because the navigator hosts it. It starts GONE, and
        // prepareMarkers shows it after the first settle.
        val overlay =
            OverlaySelectMyChargingStationPositionBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        navigator.setMapOverLayView(overlay.root)
        overlay.root.visibility = View.GONE
        // When the map stops transforming, the overlay is shown if it is still hidden and the map
        // center becomes the current coordinate.
        mapManager.myMap.isMapTransforming.observe(viewLifecycleOwner) { isTransforming ->
            transformDebounce.attempt {
                if (!isTransforming) {
                    prepareMarkers(overlay)
                    myChargingStationsLocationViewModel.updateCoordinate(mapManager.myMap.currentCenter)
                }
            }
        }
        mapManager.myMap.isUserTransformingMap.observe(viewLifecycleOwner) {
            myChargingStationsLocationViewModel.updateMapTransforming(it)
        }
        // Null emissions are skipped. The pin only animates once the overlay is visible, so the
        // first drop in prepareMarkers is not doubled. Each end of a transform marks the pin as
        // moved by the user.
        MapTouchMediator(
            GlobalScreenTouchState.state,
            mapManager.myMap.isMapTransforming
        ).observe(viewLifecycleOwner) {
            it?.ifNotNull(overlay) { isTransforming, overlayBinding ->
                if (overlayBinding.root.visibility == View.VISIBLE) {
                    animatePin(overlayBinding, isTransforming)
                    if (!isTransforming) {
                        myChargingLocationResult.markPinAsMovedByUser()
                    }
                }
            }
        }
    }

    private fun prepareMarkers(overlay: OverlaySelectMyChargingStationPositionBinding) {
        if (overlay.root.visibility != View.VISIBLE) {
            overlay.root.visibility = View.VISIBLE
            animatePin(overlay, false)
        }
    }

    private fun animatePin(
        binding: OverlaySelectMyChargingStationPositionBinding,
        isTransforming: Boolean
    ) {
        // While lifting, the pin moves from the down offset to the up offset with deceleration;
        // when dropping, it moves from up to down with a bounce.
        val fromTranslation: Float = if (isTransforming) downPinTranslation else upPinTranslation
        val toTranslation = if (isTransforming) upPinTranslation else downPinTranslation

        // Snaps the pin to the start value before the animator begins.
        binding.pin.translationY = fromTranslation

        ValueAnimator.ofFloat(fromTranslation, toTranslation).apply {
            duration = PIN_ANIM_DURATION
            interpolator =
                if (isTransforming) DecelerateInterpolator() else BounceInterpolator()
            addUpdateListener {
                val animatedValue = it.animatedValue as Float
                binding.pin.translationY = animatedValue
            }
            start()
        }
        animateShadow(binding, isTransforming)
    }

    /**
     * Cross-fades the two shadows over 200 ms: the diffuse shadow shows while the pin is lifted,
     * and the shaped one shows while it rests.
     */
    private fun animateShadow(binding: OverlaySelectMyChargingStationPositionBinding, isTransforming: Boolean) {
        AnimationUtils.fadeInView(
            view = if (isTransforming) {
                binding.shadowDiffuse
            } else {
                binding.shadowShaped
            },
            duration = 200L
        )
        AnimationUtils.fadeOutView(
            view = if (!isTransforming) {
                binding.shadowDiffuse
            } else {
                binding.shadowShaped
            },
            duration = 200L
        )
    }

    companion object {
        private const val ARG_STATION = "arg.station"
        private const val PIN_ANIM_DURATION = 400L

        /**
         * A null station is stored as well and reads back as null, which puts the screen into
         * create mode.
         */
        fun newInstance(myChargingStation: MyChargingStation?): MyChargingStationLocationFragment {
            return MyChargingStationLocationFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_STATION, myChargingStation)
                }
            }
        }
    }

}
