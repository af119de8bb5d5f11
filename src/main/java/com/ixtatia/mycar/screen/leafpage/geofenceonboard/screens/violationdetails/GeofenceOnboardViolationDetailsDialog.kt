/*
 * Shows the details of one geofence violation: labels bound from view-model state, and a map with
 * the violation point and the area circle. onViewCreated wires the delete button and subscribes to
 * non-null view states. It then hands the constructor's area and violation to the view model,
 * whose emitted states updateUi writes onto the text views. When onMapInitialized runs, it either
 * draws the marker and circle and fades out the placeholder, or shows the unknown-location card
 * when the violation has no coordinate.
 */
package com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.violationdetails

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Group
import androidx.core.view.isGone
import androidx.lifecycle.lifecycleScope

import com.ixtatia.mbmobilesdk.utils.ifNotNull
import com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.model.GeofenceOnboardFunctionalityViolationModel
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.model.GeofenceOnboardModel
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.GeofenceOnboardBaseDialog
import com.ixtatia.ris.enterprise.shared.ui.textOrGone
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.mymap.map.abstraction.DrawableMapMarker
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MapCircle

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.getViewModel

class GeofenceOnboardViolationDetailsDialog(
    val area: GeofenceOnboardModel,
    val violation: GeofenceOnboardFunctionalityViolationModel,
) : GeofenceOnboardBaseDialog<GeofenceOnboardViolationDetailsViewModel>() {

    /**
     * An empty title resource is used because updateUi puts the area name into txt_title instead.
     */
    override val titleRes: Int = R.string.empty_string

    override fun getLayoutRes(): Int = R.layout.dialog_geofence_onboard_functionality_violation_details

    /**
     * Lazy, because requireView throws IllegalStateException until the fragment's view exists.
     */
    override val mapContainer: ViewGroup by lazy { requireView().findViewById<FrameLayout>(R.id.map_container) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<MBSecondaryButton>(R.id.btn_delete_violation)
            .setOnClickListener { viewModel.deleteViolation() }

        viewModel.viewState.observeFilterNotNull(this) {
            updateUi(it)
        }

        // The view model turns these two models into the states observed above.
        viewModel.setData(area, violation)
    }

    private fun updateUi(viewState: GeofenceOnboardViolationDetailsViewState) {
        requireView().findViewById<MBSubtitle1TextView>(R.id.txt_title).text = viewState.areaName
        requireView().findViewById<TextView>(R.id.txt_violation_title).text = viewState.title
        requireView().findViewById<TextView>(R.id.txt_violation_time).text = viewState.time
        requireView().findViewById<TextView>(R.id.tv_violation_description)
            .textOrGone(viewState.description)

        // The group is hidden only when both street and city are null; if just one is present, the
        // group stays visible and each line is handled by its own textOrGone call below.
        requireView().findViewById<Group>(R.id.group_violation_address).isGone =
            viewState.addressStreet == null && viewState.addressCity == null
        requireView().findViewById<TextView>(R.id.txt_violation_street)
            .textOrGone(viewState.addressStreet)
        requireView().findViewById<TextView>(R.id.txt_violation_city)
            .textOrGone(viewState.addressCity)
    }

    override fun onMapInitialized() {
        // The lambda returns Unit, so the elvis branch can only come from ifNotNull itself, as
        // when the coordinate or either of its values is null.
        ifNotNull(
            violation.coordinate?.latitude,
            violation.coordinate?.longitude
        ) { latitude, longitude ->
            mapSetGesturesMode(GeofenceOnboardBaseDialog.MapGesturesMode.ZOOM)
            displayMapObjects(latitude, longitude)
        } ?: displayUnknownUi()
    }

    private fun displayMapObjects(latitude: Double, longitude: Double) {
        // The area circle needs both centre and radius; without either, only the marker is drawn.
        // The stroke width is the geofence_line_width dimension converted to whole pixels.
        ifNotNull(
            violation.areaCoordinate,
            violation.areaRadius
        ) { areaCoordinate, areaRadius ->
            mapAddObject(
                MapCircle(
                    areaCoordinate.latitude,
                    areaCoordinate.longitude,
                    areaRadius,
                    requireView().findViewById<ImageView>(R.id.map_placeholder).context.resources
                        .getDimensionPixelSize(R.dimen.geofence_line_width)
                )
            )
        }

        val marker = DrawableMapMarker(latitude, longitude, R.drawable.ic_violation_marker_blue)
        mapAddObject(marker)

        // Runs in lifecycleScope, so the wait and the steps after it are cancelled with the
        // lifecycle.
        lifecycleScope.launch {
            // Waits 300 ms before centring on the marker and fading out the placeholder and
            // spinner.
            delay(300)
            mapCenterOn(marker)

            animateFadeOut(
                requireView().findViewById<ImageView>(R.id.map_placeholder),
                requireView().findViewById<MBLoadingSpinner>(R.id.loading_indicator)
            )
        }
    }

    /**
     * Fallback with no map objects: the spinner is hidden at once, with no fade, and the
     * location-unknown image and card are shown.
     */
    private fun displayUnknownUi() {
        requireView().findViewById<MBLoadingSpinner>(R.id.loading_indicator).isGone = true
        requireView().findViewById<ImageView>(R.id.iv_location_unknown).isGone = false
        requireView().findViewById<CardView>(R.id.cv_location_unknown).isGone = false
    }

    /**
     * The view model comes from Koin's getViewModel and is scoped to this fragment.
     */
    override fun createViewModel(): GeofenceOnboardViolationDetailsViewModel =
        getViewModel()
}
