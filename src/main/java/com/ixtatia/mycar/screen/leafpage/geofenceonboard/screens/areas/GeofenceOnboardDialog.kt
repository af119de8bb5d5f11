/*
 * Drives a geofence onboarding dialog that moves between listing, define, name and fullscreen
 * states whenever the view model's viewState emits. Each state animates the root ConstraintLayout
 * to a per-state layout and flips a two-page switcher for the create steps. Buttons, the back key
 * and the back icon hand user actions to the view model, which answers with a new state. Geofence
 * configs fill the list adapter, and geofence models are drawn on the map and zoomed to. The map
 * manager's existing map is remembered before base setup and written back in onDestroyView.
 */
package com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.areas

import android.content.Context
import android.os.Bundle
import android.transition.ChangeBounds
import android.transition.Transition
import android.transition.TransitionManager
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AnimationUtils
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.model.GeofenceOnboardModel
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.GeofenceOnboardAdapter
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.GeofenceOnboardBaseDialog
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MyMap
import com.ixtatia.ris.enterprise.mymap.ui.map.mapobjects.DeviceMapObjectHandler
import com.ixtatia.ris.enterprise.mymap.ui.map.mapobjects.InitialZoomHandler
import com.ixtatia.ris.enterprise.mymap.ui.map.mapobjects.VehicleMapObjectHandler
import com.ixtatia.ris.enterprise.mymap.ui.tutorial.TutorialDialogFragment
import com.ixtatia.ris.enterprise.shared.ui.dialog.DrawableDialogFragment
import kotlinx.android.synthetic.main.dialog_geofence_onboard.view.*
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel

class GeofenceOnboardDialog : GeofenceOnboardBaseDialog<GeofenceOnboardViewModel>() {

    /**
     * Used for all four margins of the info dialog image; lazy because resources need an attached
     * fragment.
     */
    private val drawableMargin by lazy {
        resources.getDimensionPixelSize(R.dimen.mb_unit_x5)
    }

    override fun createViewModel(): GeofenceOnboardViewModel = getViewModel()

    override val titleRes = R.string.mystar_leafpage_onboard_geofence_title

    override fun getLayoutRes(): Int = R.layout.dialog_geofence_onboard

    override val mapContainer: ViewGroup by lazy { requireView().map_container }

    private lateinit var transition: Transition
    private lateinit var rootContainer: ConstraintLayout

    private val geofenceOnboardAdapter = GeofenceOnboardAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Read before super.onViewCreated so the value kept is the one present before the base
        // dialog's own setup; onDestroyView writes it back.
        if (mapManager.isInitialized) {
            mapTabCahedMap = mapManager.myMap
        }

        super.onViewCreated(view, savedInstanceState)

        requireView().geofence_circle.setDistance(null)

        setOnBackKeyListener(view)
        setupStateAnimation(view)
        setupRecyclerView()

        requireView().btn_intro_add_area.setOnClickListener {
            showInfoDialog()
        }

        requireView().btn_list_add_new.setOnClickListener {
            viewModel.onAddAreaClicked()
        }

        requireView().btn_create_define_next.setOnClickListener {
            viewModel.onCreateAreaNextClicked()
        }

        requireView().btn_clear_name.setOnClickListener {
            viewModel.onClearNameClicked()
        }

        requireView().btn_create_name_next.setOnClickListener {
            // centerPointAndRadius comes from the base dialog; trimming turns a whitespace-only
            // name into an empty string.
            viewModel.onCreateAreaSaveClicked(centerPointAndRadius, requireView().et_name.text.toString().trim())
        }

        requireView().fab_fullscreen.setOnClickListener {
            viewModel.onFullscreenClicked()
        }

        requireView().fab_tutorial.setOnClickListener {
            showTutorial()
        }

        requireView().fab_localization.setOnClickListener {
            centerOnVehicleAndDevice()
        }

        // Every emission overwrites the name field with defaultName before switching state, so
        // text typed earlier is replaced.
        viewModel.viewState.observeFilterNotNull(viewLifecycleOwner) {
            requireView().txt_title.text = it.title
            requireView().et_name.setText(it.defaultName)
            goToState(it.state)
        }

        viewModel.geofencesConfigs.observeFilterNotNull(viewLifecycleOwner) {
            geofenceOnboardAdapter.submitList(it)
        }

        viewModel.geofenceOnboardModels.observeFilterNotNull(viewLifecycleOwner) {
            displayMapObjects(it)
        }
    }

    override fun onDestroyView() {
        mapTabCahedMap?.let {
            mapManager.myMap = it
        }
        super.onDestroyView()
    }

    /**
     * Stays false until the first zoom to fences has run; it picks the longer first delay and the
     * one-time placeholder fade.
     */
    private var isInitialized = false
    /**
     * Null when the manager had no map on entry, in which case onDestroyView restores nothing.
     */
    private var mapTabCahedMap: MyMap? = null

    private fun showInfoDialog() {
        DrawableDialogFragment.Builder()
            .withImageAboveMessage(
                R.drawable.img_geofence_to_car,
                DrawableDialogFragment.Margin(
                    drawableMargin,
                    drawableMargin,
                    drawableMargin,
                    drawableMargin
                )
            )
            .withMessage(viewModel.viewMapper.dialogAddAreaText())
            .withPositiveButton(viewModel.viewMapper.dialogAddAreaButton()) {
                // The tutorial is shown only while the helper flag says it has not been seen, but
                // onAddAreaClicked runs either way.
                if (!viewModel.geofencingHelper.isTutorialShown) {
                    showTutorial()
                }
                viewModel.onAddAreaClicked()
            }
            .build()
            .show(parentFragmentManager, null)
    }

    private fun showTutorial() {
        val tutorialDialog = TutorialDialogFragment()
        // The child fragment manager ties the tutorial to this dialog, and the class name serves
        // as its tag.
        tutorialDialog.show(childFragmentManager, this.javaClass.name)
    }

    private fun setupStateAnimation(view: View) {
        rootContainer = view.findViewById(R.id.root_container)
        // One ChangeBounds instance is reused for every state change; animateState adds a listener
        // per change and removes it on end or cancel.
        transition = ChangeBounds().apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = 400L
        }
    }

    private fun goToState(newState: GeofenceOnboardViewState.State) {
        // In the create steps and fullscreen the back icon replaces the close icon.
        val showBack = newState in listOf(
            GeofenceOnboardViewState.State.CREATE_DEFINE,
            GeofenceOnboardViewState.State.CREATE_NAME,
            GeofenceOnboardViewState.State.FULLSCREEN
        )

        requireView().btn_close_icon?.isVisible = !showBack
        requireView().btn_back_icon?.isVisible = showBack

        // Cancelling is off only during the two create steps, so an area being defined or named is
        // not dismissed by a cancel.
        isCancelable = newState !in listOf(
            GeofenceOnboardViewState.State.CREATE_DEFINE,
            GeofenceOnboardViewState.State.CREATE_NAME
        )

        // Distance visibility is updated only when the transition ends; a cancelled transition
        // skips this callback.
        animateState(newState.stateResource) {
            val showGeofenceDistance =
                newState in listOf(
                    GeofenceOnboardViewState.State.CREATE_DEFINE,
                    GeofenceOnboardViewState.State.CREATE_NAME
                )

            requireView().geofence_circle.subscribeToGeofenceDistanceVisibility(showGeofenceDistance)
        }

        // Gestures are reset to ALL for each state first, so the NONE set for CREATE_NAME below
        // lasts only while naming.
        mapSetGesturesMode(MapGesturesMode.ALL)

        when (newState) {
            // Returning to the list resets the switcher to the define page, so the next creation
            // starts at step 0.
            GeofenceOnboardViewState.State.LISTING -> {
                setCreateStep(CREATE_STEP_DEFINE, R.anim.slide_in_right, R.anim.slide_out_right)
            }
            GeofenceOnboardViewState.State.CREATE_DEFINE -> {
                setCreateStep(CREATE_STEP_DEFINE, R.anim.slide_in_right, R.anim.slide_out_right)
                // Drawn geofences are cleared so they do not overlap the area being defined.
                mapClearObjects()
            }
            GeofenceOnboardViewState.State.CREATE_NAME -> {
                setCreateStep(CREATE_STEP_NAME, R.anim.slide_in_left, R.anim.slide_out_left)
                mapSetGesturesMode(MapGesturesMode.NONE)
            }
            else -> {
            }
        }
    }

    /**
     * The child changes only when it differs, so a repeated state does not replay the slide. Going
     * from CREATE_NAME (child 1) back to CREATE_DEFINE slides child 0 in from the right.
     */
    private fun setCreateStep(createStep: Int, animIn: Int, animOut: Int) {
        requireView().layout_create.also { viewSwitcher ->
            if (viewSwitcher.displayedChild != createStep) {
                viewSwitcher.inAnimation = AnimationUtils.loadAnimation(rootContainer.context, animIn)
                viewSwitcher.outAnimation = AnimationUtils.loadAnimation(rootContainer.context, animOut)
                viewSwitcher.displayedChild = createStep
            }
        }
    }

    private fun animateState(@LayoutRes newState: Int, onAnimationFinished: () -> Unit) {
        // beginDelayedTransition must come before applyTo so the start bounds are captured and the
        // constraint change is animated.
        TransitionManager.beginDelayedTransition(rootContainer, transition.also {
            it.addListener(object : Transition.TransitionListener {
                override fun onTransitionStart(transition: Transition) {}

                override fun onTransitionEnd(transition: Transition) {
                    // Removed through the shared field because the same transition is reused;
                    // otherwise old listeners would pile up and fire their callbacks again on
                    // later changes.
                    this@GeofenceOnboardDialog.transition.removeListener(this)
                    onAnimationFinished()
                }

                override fun onTransitionCancel(transition: Transition) {
                    this@GeofenceOnboardDialog.transition.removeListener(this)
                }

                override fun onTransitionPause(transition: Transition) {}

                override fun onTransitionResume(transition: Transition) {}
            })
        })
        // Loads the constraints from the state's layout resource and applies them to the root,
        // which triggers the pending transition.
        ConstraintSet().apply {
            clone(rootContainer.context, newState)
            applyTo(rootContainer)
        }
    }

    private fun setupRecyclerView() {
        requireView().rv_geofences_list.also {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = geofenceOnboardAdapter
        }
    }

    override fun onMapInitialized() {
        mapSetGesturesMode(MapGesturesMode.ALL)
        // Marker handlers are created only once the map is ready, since they need cachedMap.
        addVehicleAndDevicePostionToMap(requireView().map_container.context)
    }

    /**
     * Assigned only when cachedMap is non-null in onMapInitialized; centerOnVehicleAndDevice
     * relies on both being set.
     */
    private lateinit var vehicleObject: VehicleMapObjectHandler
    private lateinit var deviceObject: DeviceMapObjectHandler

    private fun addVehicleAndDevicePostionToMap(context: Context) {
        cachedMap?.let {
            deviceObject = DeviceMapObjectHandler(
                context,
                viewLifecycleOwner,
                it
            )

            vehicleObject = VehicleMapObjectHandler(
                context,
                viewLifecycleOwner,
                it
            )
        }
    }

    private fun centerOnVehicleAndDevice() {
        cachedMap?.let {
            // A new handler is built on each press with the current map and both marker handlers,
            // and the instance is not kept here.
            InitialZoomHandler(
                viewLifecycleOwner,
                deviceObject,
                vehicleObject,
                it
            )
        }
    }

    private fun setOnBackKeyListener(view: View) {
        view.apply {
            // The root view must be focusable and focused to receive key events.
            isFocusableInTouchMode = true
            requestFocus()
            setOnKeyListener { _, keyCode, event ->
                if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    viewModel.onBackPressed()
                } else {
                    false
                }
            }
        }

        requireView().btn_back_icon?.setOnClickListener {
            viewModel.onBackPressed()
        }
    }

    private fun displayMapObjects(geofenceOnboardModels: List<GeofenceOnboardModel>) {
        // All objects are cleared first, so each emission redraws the full set instead of adding
        // to it.
        mapClearObjects()

        // Each model adds its icons and label, then its circle; the mapped list holds the circles,
        // which become the varargs for the zoom.
        geofenceOnboardModels.map {
            mapAddObject(it.toIconsAndLabel(requireView().map_container.context))
            it.toMapCircle().also { circle ->
                mapAddObject(circle)
            }
        }.toTypedArray().also { circles ->
            lifecycleScope.launch {
                // The first draw waits 1200 ms, likely giving the map time to settle; later
                // emissions wait 300 ms.
                delay(if (isInitialized) 300 else 1200)
                mapZoomToFences(true, *circles)

                if (!isInitialized) {
                    // The placeholder and loading indicator fade out only on the first draw.
                    animateFadeOut(requireView().map_placeholder, requireView().loading_indicator)
                }

                isInitialized = true
            }
        }
    }

    companion object {
        /**
         * Child indices in the layout_create switcher: 0 is the define page, 1 is the name page.
         */
        private const val CREATE_STEP_DEFINE = 0
        private const val CREATE_STEP_NAME = 1
    }
}
