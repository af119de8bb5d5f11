/*
 * Shows one speed-alert violation in a dialog: its time, the exceeded limit, a reverse-geocoded
 * address and a map with a marker, plus a delete button. The violation given to the secondary
 * constructor is held in a field and copied into the view model in onViewCreated, and every later
 * read goes through the view model. Each onResume refills the texts and then either initializes
 * the map manager in a coroutine or, once that has succeeded, only reattaches the map. The address
 * lookup and the map setup both change the visibility of the address group and divider, so
 * whichever runs last decides what is shown.
 */
package com.ixtatia.mycar.screen.leafpage.speedalert.violations

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.DialogSpeedAlertViolationsBinding
import com.ixtatia.mycar.mapproviderapi.abstraction.DrawableMapMarker
import com.ixtatia.mycar.mapproviderapi.abstraction.MapManager
import com.ixtatia.mycar.mapproviderapi.address.Address
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.mycar.screen.leafpage.speedalert.SpeedAlertUiModel
import com.ixtatia.mycar.shared.extension.addViewSafe
import com.ixtatia.ris.enterprise.mymap.data.remote.AddressRepository
import com.ixtatia.ris.enterprise.mymap.ui.map.mapobjects.LongClickHandler
import com.ixtatia.ris.enterprise.shared.ui.setSrcImageDrawable
import com.ixtatia.ris.enterprise.shared.ui.setTextResource
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import com.ixtatia.ris.enterprise.shared.utils.valueWithUnit
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel

class SpeedAlertViolationDialog() : BaseDialogFragment<SpeedAlertViolationViewModel>() {

    /**
     * The violation lives only in this field, so a dialog recreated through the no-argument
     * constructor keeps it null and shows whatever the view model still holds.
     */
    constructor(violation: SpeedAlertUiModel) : this() {
        speedAlertViolation = violation
    }

    override fun getLayoutRes(): Int = R.layout.dialog_speed_alert_violations
    override val titleRes: Int = R.string.mystar_leafpage_speed_violations_title

    private lateinit var viewBinding: DialogSpeedAlertViolationsBinding

    private val mapManager: MapManager by inject()
    private val addressRepository: AddressRepository by inject()

    private var speedAlertViolation: SpeedAlertUiModel? = null
    /**
     * Set only after a successful init, so a failed init is tried again on the next onResume.
     */
    private var isMapViewInitialized = false

    override fun createViewModel(): SpeedAlertViolationViewModel = getViewModel()

    override fun onVisualAreaCreated(visualArea: View) {
        viewBinding = DialogSpeedAlertViolationsBinding.bind(visualArea)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideTitleHeaderLine()

        // Copied only when non-null, so a view model that outlived a recreation keeps its
        // violation.
        speedAlertViolation?.let {
            viewModel.speedAlertViolation = it
        }

        // While the delete runs, the button shows a spinner, loses its label and is disabled; the
        // callback passed to deleteSpeedAlertViolation restores all three.
        viewBinding.btnDeleteSpeedViolation.setOnClickListener {
            viewBinding.progressDeleteViolation.visibility = View.VISIBLE
            viewBinding.btnDeleteSpeedViolation.isActivated = false
            viewBinding.btnDeleteSpeedViolation.isEnabled = false
            viewBinding.btnDeleteSpeedViolation.setText(null)

            viewModel.deleteSpeedAlertViolation {
                viewBinding.progressDeleteViolation.visibility = View.GONE
                viewBinding.btnDeleteSpeedViolation.isActivated = true
                viewBinding.btnDeleteSpeedViolation.isEnabled = true
                viewBinding.btnDeleteSpeedViolation.setTextResource(R.string.mystar_leafpage_speed_violations_delete)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Both steps rerun on every resume: texts and address first, then the map.
        updateUi()
        initMap()
    }

    private fun updateUi() {
        // Nothing is filled in when the view model has no violation. The time is scaled by 1000
        // before formatting, so 1,700,000,000 is passed as 1,700,000,000,000.
        viewModel.speedAlertViolation?.let { violation ->

            viewBinding.tvSpeedViolationTime.text = TimeUtils.Format.dateAndTime(
                requireContext(),
                UnitProvider.is24HourFormat(),
                violation.time * 1000,
                true
            )

            // The threshold is turned into text and joined with the user's speed unit before going
            // into the localized string.
            viewBinding.tvSpeedViolationLimit.text =
                getString(
                    R.string.mystar_leafpage_speed_violations_limit_exceeded,
                    valueWithUnit(
                        requireContext(),
                        violation.speedAlertTreshold.toString(),
                        UnitProvider.speedUnit
                    )
                )

            // The lookup answers through a callback that can arrive after the dialog is detached,
            // so it returns early instead of touching views.
            addressRepository.getAddress(violation.coordinate) { address ->
                if (!isAdded) return@getAddress

                // A result that is not an Address, or whose short text is blank, hides both the
                // address group and the divider.
                if (address !is Address || address.shortText.isBlank()) {
                    viewBinding.viewGroupViolationAddress.visibility = View.GONE
                    viewBinding.dividerSpeedViolations.visibility = View.GONE
                } else {
                    viewBinding.viewGroupViolationAddress.visibility = View.VISIBLE

                    // Street and city rows are hidden one by one when blank, so a partial address
                    // leaves no empty line.
                    val street = address.getStreetAndNumber()
                    viewBinding.tvSpeedViolationStreet.text = street
                    viewBinding.tvSpeedViolationStreet.visibility =
                        if (street.isNotBlank()) View.VISIBLE else View.GONE

                    val city = address.getCityAndPostalCode()
                    viewBinding.tvSpeedViolationCity.text = city
                    viewBinding.tvSpeedViolationCity.visibility =
                        if (city.isNotBlank()) View.VISIBLE else View.GONE
                }
            }
        }
    }

    private fun initMap() {
        if (!isMapViewInitialized) {
            context?.let { ctx ->
                lifecycleScope.launch {
                    // On failure a toast is shown and the flag stays false.
                    if (mapManager.init(ctx, getKoinScope().get<LongClickHandler>())) {
                        setupMap()
                        isMapViewInitialized = true
                    } else {
                        Toast.makeText(ctx, "Map Init OnError", Toast.LENGTH_LONG).show()
                    }
                }
            }
        } else {
            setupMap()
        }
    }

    private fun setupMap() {
        viewModel.speedAlertViolation?.let { violation ->
            viewBinding.dividerSpeedViolations.visibility = View.VISIBLE
            viewBinding.viewGroupViolationAddress.visibility = View.VISIBLE
            // If the shared map view is already in the container, nothing is redone. Otherwise the
            // container is cleared, which also removes an earlier placeholder.
            if (!viewBinding.mapContainer.children.contains(mapManager.myMap.lightMapView)) {
                viewBinding.mapContainer.removeAllViews()
                // Both latitude and longitude must be present; the non-null assertions below rely
                // on this check.
                if (violation.coordinate?.latitude != null && violation.coordinate.longitude != null) {
                    // Deferred until the container's queued work runs, so the dialog is checked
                    // again for being attached first.
                    viewBinding.mapContainer.post {
                        if (!isAdded) return@post

                        val map = mapManager.myMap
                        // The map view comes from the map manager, so earlier content on it is
                        // cleared before it is added here.
                        map.clearLightMapView()
                        viewBinding.mapContainer.addViewSafe(map.lightMapView)
                        val marker = DrawableMapMarker(
                            violation.coordinate.latitude!!,
                            violation.coordinate.longitude!!,
                            R.drawable.ic_violation_marker_blue
                        )

                        // One marker, no geofence, at the fixed zoom, tied to the view lifecycle.
                        map.displayMarkersWithOptionalGeofence(
                            marker,
                            null,
                            null,
                            null,
                            DEFAULT_ZOOM_LEVEL,
                            false,
                            viewLifecycleOwner
                        )
                    }
                } else {
                    // No coordinates: show a static placeholder map with a grey marker
                    viewBinding.dividerSpeedViolations.visibility = View.GONE
                    viewBinding.viewGroupViolationAddress.visibility = View.GONE

                    // Placeholder background fills the container and is cropped to fit.
                    val placeholderMapBg = ImageView(getContext())

                    placeholderMapBg.setSrcImageDrawable(R.drawable.bg_map_placeholder)
                    placeholderMapBg.scaleType = ImageView.ScaleType.CENTER_CROP

                    val placeholderMapMarker = ImageView(getContext())
                    placeholderMapMarker.setSrcImageDrawable(R.drawable.ic_violation_marker_grey)
                    // Gravity CENTER puts the grey marker in the middle of the container.
                    val layoutParams: FrameLayout.LayoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        Gravity.CENTER
                    )
                    placeholderMapMarker.layoutParams = layoutParams

                    // The background is added first so the marker draws on top of it.
                    viewBinding.mapContainer.addView(placeholderMapBg)
                    viewBinding.mapContainer.addView(placeholderMapMarker)
                }
            }
        }
    }

    companion object {

        /**
         * Zoom passed to displayMarkersWithOptionalGeofence for the violation marker.
         */
        private const val DEFAULT_ZOOM_LEVEL = 16.0
    }
}
