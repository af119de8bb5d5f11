/*
 * Shows one geofence area as a map circle with icons, its name and a list of its geofence configs,
 * and lets the user toggle between a compact and a fullscreen layout. onViewCreated wires the back
 * handling, the transition, the list and the buttons, then subscribes to the view model's state
 * before handing it the area through setData. Each non-null state renders the name, redraws the
 * map objects and submits the config list. isFullscreenMode is shared by the fullscreen button,
 * the back key and the back icon, so back leaves fullscreen before it closes the dialog.
 */
package com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.areadetails

import android.os.Bundle
import android.transition.ChangeBounds
import android.transition.Transition
import android.transition.TransitionManager
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.model.GeofenceOnboardModel
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.GeofenceOnboardAdapter
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.GeofenceOnboardBaseDialog
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.google.android.material.floatingactionbutton.FloatingActionButton

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.getViewModel

class GeofenceOnboardDetailsDialog(
    val area: GeofenceOnboardModel
) : GeofenceOnboardBaseDialog<GeofenceOnboardDetailsViewModel>() {

    private val titleResId = R.string.mystar_leafpage_onboard_geofence_fence_details_title
    /**
     * Set in setupStateAnimation; animateState reads this and rootContainer, so it must not run
     * before onViewCreated.
     */
    private lateinit var transition: Transition
    private lateinit var rootContainer: ConstraintLayout
    private var isFullscreenMode = false

    override fun getLayoutRes(): Int = R.layout.dialog_geofence_onboard_details

    override val mapContainer: ViewGroup
        get() = mapContainerView

    override val titleRes: Int
        get() = titleResId

    override fun createViewModel(): GeofenceOnboardDetailsViewModel = getViewModel()

    /**
     * Lazy and based on requireView, so it throws if read before the view exists.
     */
    private val mapContainerView: FrameLayout by lazy {
        requireView().findViewById<FrameLayout>(R.id.map_container)
    }

    private val geofenceOnboardAdapter = GeofenceOnboardAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setOnBackKeyListener(view)
        setupStateAnimation(view)
        setupRecyclerView()

        requireView().findViewById<FloatingActionButton>(R.id.fab_fullscreen)
            .setOnClickListener { onFullscreenClicked() }

        requireView().findViewById<MBPrimaryTextButton>(R.id.btn_area_edit)
            .setOnClickListener { viewModel.onEditAreaClicked() }

        viewModel.viewState.observeFilterNotNull(this) {
            requireView().findViewById<TextView>(R.id.txt_area_name).text = it.area.name
            displayMapObjects(it.area)
            geofenceOnboardAdapter.submitList(it.geofenceConfigs)
        }

        // Called last, once the observer and the views are wired.
        viewModel.setData(area)
    }

    private fun onFullscreenClicked() {
        // From compact, the first click sets true, loads the fullscreen constraints and enables
        // map zoom; a second click restores the compact layout and disables gestures.
        isFullscreenMode = !isFullscreenMode
        animateState(
            if (isFullscreenMode) R.layout.dialog_geofence_onboard_details_fullscreen
            else R.layout.dialog_geofence_onboard_details
        )
        mapSetGesturesMode(
            if (isFullscreenMode) MapGesturesMode.ZOOM
            else MapGesturesMode.NONE
        )
    }

    private fun setupStateAnimation(view: View) {
        rootContainer = view.findViewById(R.id.root_container)

        transition = ChangeBounds().apply {
            interpolator = AccelerateDecelerateInterpolator()
            // Each layout switch animates over 400 ms.
            duration = 400
        }
    }

    private fun animateState(@LayoutRes stateResource: Int) {
        // Must come before applyTo so the bounds change is recorded and animated rather than
        // applied at once.
        TransitionManager.beginDelayedTransition(rootContainer, transition)

        ConstraintSet().apply {
            // Only constraints are copied from the layout resource, so its view IDs must match
            // those inside rootContainer.
            clone(rootContainer.context, stateResource)
            applyTo(rootContainer)
        }
    }

    private fun setupRecyclerView() {
        requireView().findViewById<RecyclerView>(R.id.rv_geofences_list).layoutManager =
            LinearLayoutManager(context)

        requireView().findViewById<RecyclerView>(R.id.rv_geofences_list)
            .adapter = geofenceOnboardAdapter
    }

    private fun setOnBackKeyListener(view: View) {
        // The root view needs focus to receive key events at all.
        view.isFocusableInTouchMode = true
        view.requestFocus()

        // Reacts only on key release, so one press toggles once; returning false leaves back
        // presses outside fullscreen to the default handling.
        view.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP
                && keyCode == KeyEvent.KEYCODE_BACK
                && isFullscreenMode
            ) {
                onFullscreenClicked()
                true
            } else {
                false
            }
        }

        // In fullscreen the back icon only restores the compact layout; otherwise it closes the
        // dialog.
        requireView().findViewById<ImageView>(R.id.btn_back_icon)?.setOnClickListener {
            if (isFullscreenMode) {
                onFullscreenClicked()
            } else {
                onCloseButtonClicked()
            }
        }
    }

    override fun onMapInitialized() {
        // The map starts without gestures, matching the compact layout.
        mapSetGesturesMode(MapGesturesMode.NONE)
    }

    private fun displayMapObjects(area: GeofenceOnboardModel) {
        // Clearing first keeps repeated states from stacking duplicate circles and icons.
        mapClearObjects()

        val circle = area.toMapCircle()
        mapAddObject(circle)

        mapAddObject(
            area.toIconsAndLabel(
                requireView().findViewById<ImageView>(R.id.map_placeholder).context,
                false
            )
        )

        lifecycleScope.launch {
            // Waits 300 ms before zooming to the circle and fading out the placeholder image and
            // loading spinner.
            delay(300)
            mapZoomToFences(false, circle)
            animateFadeOut(
                requireView().findViewById<ImageView>(R.id.map_placeholder),
                requireView().findViewById<MBLoadingSpinner>(R.id.loading_indicator)
            )
        }
    }
}
