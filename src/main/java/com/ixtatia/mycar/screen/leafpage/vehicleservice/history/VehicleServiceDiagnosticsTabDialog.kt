/*
 * A dialog fragment that renders the vehicle service view model's state. It shows next-service
 * text in either three lines or one line with warning colours, the vehicle image or a progress
 * bar, and a list of additional control views that is rebuilt only when their configs change. Each
 * view-state emission goes through one observer in onViewCreated, which updates the bindings and
 * then posts a warning-indicator refresh to the scroll view. A Compose banner reports upcoming
 * appointment counts, which switch between the banner and the service-due info.
 */
package com.ixtatia.mycar.screen.leafpage.vehicleservice.history

import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.get
import com.ixtatia.mycar.R
import com.ixtatia.mycar.core.contract.vehicle.nextservice.data.State
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.databinding.DialogVehicleServiceDiagnosticsTabBinding
import com.ixtatia.mycar.screen.leafpage.shared.customview.WarningIndicatorViewHandler
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlView
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.mycar.screen.leafpage.vehicleservice.VehicleServiceViewModel
import com.ixtatia.mycar.screen.shared.binding.setVisibleOrInvisible
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.mycar.usfeature.history.compose.UpcomingAppointmentBanner
import com.ixtatia.ris.enterprise.shared.ui.textOrGone
import com.ixtatia.ris.enterprise.shared.ui.setWarningColor
import com.ixtatia.ris.enterprise.shared.utils.addHash
import com.ixtatia.ris.enterprise.shared.utils.initHash
import org.koin.androidx.viewmodel.ext.android.getViewModel

class VehicleServiceDiagnosticsTabDialog :
    BaseDialogFragment<VehicleServiceViewModel>() {
    /**
     * Combined hash of the last applied config list. Starting at 0 means the first emission
     * rebuilds the controls unless its combined hash is also 0.
     */
    private var currentAdditionalConfigHash = 0

    override val titleRes: Int = R.string.mycar_leafpage_vehicleservice_title
    lateinit var viewBinding: DialogVehicleServiceDiagnosticsTabBinding
    private lateinit var warningIndicatorViewHandler: WarningIndicatorViewHandler
    /**
     * Pairs each shown AdditionalControlView with its config; entry i corresponds to child i of
     * additionalControlsList, and the rebuild logic keeps both the same length.
     */
    private val additionalControlPairList = mutableListOf<Pair<AdditionalControlConfig, View>>()

    override fun createViewModel(): VehicleServiceViewModel = getViewModel()

    override fun getLayoutRes(): Int = R.layout.dialog_vehicle_service_diagnostics_tab

    override fun onVisualAreaCreated(visualArea: View) {
        viewBinding = DialogVehicleServiceDiagnosticsTabBinding.bind(visualArea)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideTitleHeaderLine()
        // Must run before the observer is registered and before setOnScrollChangeListener below,
        // since both use the lateinit handler.
        setUpWarningIndicatorHelper()

        viewModel.viewState.observeFilterNotNull(this) { viewState ->
            when (viewState.nextServiceState) {
                // For UNKNOWN only the top text is shown, placed in the single-line view, and the
                // middle and bottom texts are not used.
                State.UNKNOWN -> {
                    viewBinding.txtNextServiceTop.setVisibleOrInvisible(false)
                    viewBinding.txtNextServiceMiddle.setVisibleOrInvisible(false)
                    viewBinding.txtNextServiceBottom.setVisibleOrInvisible(false)
                    viewBinding.txtNextServiceSingleLine.setVisibleOrInvisible(true)
                    viewBinding.txtNextServiceSingleLine.text = viewState.nextServiceTextTop
                }

                else -> {
                    viewBinding.txtNextServiceTop.setVisibleOrInvisible(true)
                    viewBinding.txtNextServiceMiddle.setVisibleOrInvisible(true)
                    viewBinding.txtNextServiceBottom.setVisibleOrInvisible(true)
                    viewBinding.txtNextServiceSingleLine.setVisibleOrInvisible(false)
                    viewBinding.txtNextServiceTop.text = viewState.nextServiceTextTop
                    viewBinding.txtNextServiceMiddle.text = viewState.nextServiceTextMiddle
                    viewBinding.txtNextServiceBottom.textOrGone(viewState.nextServiceTextBottom)
                }
            }

            // Colours are applied in both branches, so the three-line views keep the right colour
            // even while hidden.
            viewBinding.txtNextServiceTop.setWarningColor(viewState.isNextServiceWarning, R.color.text_secondary)
            viewBinding.txtNextServiceMiddle.setWarningColor(viewState.isNextServiceWarning, R.color.accent_primary)
            viewBinding.txtNextServiceBottom.setWarningColor(viewState.isNextServiceWarning, R.color.text_secondary)
            // The progress bar stays visible while no image is present; the drawable is only
            // replaced when a bitmap exists, so a null image leaves the previous drawable in
            // place.
            viewBinding.ivServicesProgressBar.visibility =
                if (viewState.vehicleImage == null) View.VISIBLE else View.GONE
            viewState.vehicleImage?.bitmap?.apply { viewBinding.ivServices.setImageDrawable(BitmapDrawable(resources, this)) }

            // With no context the controls are not touched and the stored hash is unchanged, so a
            // later emission with the same configs still rebuilds them.
            context?.let {
                // Rebuild the additional controls only when their configs changed
                var configHash = initHash()
                // The same configs in the same sequence give the same hash, so repeated emissions
                // with an unchanged list skip the rebuild.
                viewState.additionalControlConfigs.forEach { config ->
                    configHash = configHash.addHash(config.hashCode())
                }
                if (configHash != currentAdditionalConfigHash) {
                    currentAdditionalConfigHash = configHash
                    // Views are reused by index and new ones are only appended when there are more
                    // configs than children; surplus children are removed after the loop.
                    viewState.additionalControlConfigs.forEachIndexed { i, config ->
                        if (viewBinding.additionalControlsList.childCount > i) {
                            val additionalControl = viewBinding.additionalControlsList[i] as AdditionalControlView
                            additionalControl.setup(config)
                            additionalControlPairList[i] = config to additionalControl
                        } else {
                            val additionalControl = AdditionalControlView(it)
                            additionalControl.setup(config)
                            // Newly created views are recorded with their config; reused views
                            // have their pair updated above.
                            additionalControlPairList.add(config to additionalControl)
                            // The pair is added before the view, so the list and the children grow
                            // together and index i keeps matching.
                            viewBinding.additionalControlsList.addView(additionalControl)
                        }
                    }
                    // Example: with 4 children and 2 configs, the loop removes entry and child 3,
                    // then entry and child 2. The pair is removed first while childCount still
                    // points at the last index.
                    while (viewBinding.additionalControlsList.childCount > viewState.additionalControlConfigs.size) {
                        additionalControlPairList.removeAt(viewBinding.additionalControlsList.childCount - 1)
                        viewBinding.additionalControlsList.removeViewAt(viewBinding.additionalControlsList.childCount - 1)
                    }
                }
            }
            // Queued on the scroll view rather than run inline, so the indicator check runs after
            // this update has finished; if scrollView is null nothing is queued.
            baseViewBinding.scrollView?.post {
                warningIndicatorViewHandler.displayOrHideWarningIndicator()
            }
        }

        warningIndicatorViewHandler.setOnScrollChangeListener()
        // The shared header is hidden for this dialog.
        baseViewBinding.layoutHeader.leafPageHeaderConstraintLayout.visibility = View.GONE

        inflateUpcomingAppointments()
    }

    private fun inflateUpcomingAppointments() {
        viewBinding.upcomingAppointmentBanner.apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, tying the
            // banner to the fragment's view rather than to the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    UpcomingAppointmentBanner(
                        onAppointmentsCountUpdated = { onUpcomingAppointmentsUpdated(it) }
                    )
                }
            }
        }
    }

    private fun onUpcomingAppointmentsUpdated(upcomingCount: Int) {
        // A count of zero shows the service-due info; any other count shows the banner instead, so
        // only one of the two is visible.
        if (upcomingCount == 0) {
            viewBinding.serviceDueInfo.visibility = View.VISIBLE
            viewBinding.upcomingAppointmentBanner.visibility = View.GONE
        } else {
            viewBinding.serviceDueInfo.visibility = View.GONE
            viewBinding.upcomingAppointmentBanner.visibility = View.VISIBLE
        }
    }

    private fun setUpWarningIndicatorHelper() {
        // A lambda is passed rather than a copy, so the handler reads the list's current contents
        // each time it calls it.
        warningIndicatorViewHandler = WarningIndicatorViewHandler(baseViewBinding.warningIndicator, baseViewBinding.scrollView) { additionalControlPairList }
    }
}
