/*
 * Shows one saved geofence area for editing, with a name field, a map, and delete and save
 * buttons. On view creation it wires each button to the view model, observes the view state to
 * fill the name field, and then hands the area to setData. Once the map is ready it turns on all
 * gestures and, on a later pass, zooms to the area's circle and fades out the placeholder and
 * spinner. On save, the map's centre and radius are sent only if mapWasMoved is true; otherwise
 * null is sent so the stored position is kept.
 */
package com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.areaedit

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton
import com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton
import com.ixtatia.mbuikit.widgets.edittexts.MBEditText
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.model.GeofenceOnboardModel
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.GeofenceOnboardBaseDialog
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.mymap.ui.tutorial.TutorialDialogFragment
import com.ixtatia.ris.enterprise.shared.ui.custom.GeofenceCircleView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel

class GeofenceOnboardEditDialog(
    private val area: GeofenceOnboardModel,
    private val onAreaDeleted: () -> Unit
) : GeofenceOnboardBaseDialog<GeofenceOnboardEditViewModel>() {

    override var swipeToCloseEnabled: Boolean = false
    override val titleRes = R.string.empty_string
    /**
     * This is lazy because the view does not exist when the dialog is constructed. requireView
     * throws if the field is first read before the view is created.
     */
    private val mapContainerView: FrameLayout by lazy { requireView().findViewById<FrameLayout>(R.id.map_container) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<MBSubtitle1TextView>(R.id.txt_title).apply {
            text = area.name
        }
        requireView().findViewById<FloatingActionButton>(R.id.fab_tutorial).setOnClickListener {
            TutorialDialogFragment().show(childFragmentManager, javaClass.name)
        }
        requireView().findViewById<ImageView>(R.id.btn_clear_name).setOnClickListener {
            viewModel.onClearNameClicked()
        }
        requireView().findViewById<MBSecondaryButton>(R.id.btn_delete).setOnClickListener {
            viewModel.onDeleteClicked(onAreaDeleted)
        }
        requireView().findViewById<MBPrimaryButton>(R.id.btn_save).setOnClickListener {
            // The name is trimmed, so a name of only spaces arrives as "" and triggers the view
            // model's empty-name error popup.
            viewModel.onSaveClicked(if (mapWasMoved) getCenterPointAndRadius() else null, requireView().findViewById<MBEditText>(R.id.et_name).text.toString().trim())
        }
        viewModel.viewState.observeFilterNotNull(this, ::handleViewState)
        // setData stores the area that delete and save read later, so it must run before either
        // button can act.
        viewModel.setData(area)
    }

    override fun createViewModel(): GeofenceOnboardEditViewModel {
        return getViewModel()
    }

    override fun getLayoutRes() = R.layout.dialog_geofence_onboard_edit

    override fun getMapContainer(): ViewGroup = mapContainerView

    override fun onMapInitialized() {
        requireView().findViewById<GeofenceCircleView>(R.id.geofence_circle).run {
            subscribeToGeofenceDistanceVisibility(this)
        }
        mapSetGesturesMode(MapGesturesMode.ALL)
        // post defers the zoom until the placeholder's queued work runs, which is after the
        // current layout pass.
        requireView().findViewById<ImageView>(R.id.map_placeholder).post {
            displayMapObjects()
        }
    }

    private fun displayMapObjects() {
        val mapCircle = area.toMapCircle()
        lifecycleScope.launch {
            // The call waits 300 ms before zooming. Because it runs in lifecycleScope, it is
            // cancelled if the dialog is destroyed first.
            delay(300)
            mapZoomToFences(false, mapCircle)
            animateFadeOut(arrayOf(requireView().findViewById<ImageView>(R.id.map_placeholder), requireView().findViewById<MBLoadingSpinner>(R.id.loading_indicator)))
        }
    }

    private fun handleViewState(state: GeofenceOnboardEditViewState) {
        // Each new state overwrites whatever the user typed. For example, onClearNameClicked posts
        // "", which empties the field.
        requireView().findViewById<MBEditText>(R.id.et_name).setText(state.currentName)
    }
}
