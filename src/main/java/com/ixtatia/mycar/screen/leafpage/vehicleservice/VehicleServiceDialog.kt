/*
 * Shows a vehicle service dialog with the next-service text, an appointment button or alternative
 * text, a vehicle image and a variable list of additional control views. onViewCreated sets up the
 * button once, then redraws every widget from each non-null view state the view model emits.
 * Additional controls are rebuilt only when a combined hash of their configs changes; existing
 * child views are reused by index and extra ones are removed, and additionalControlPairList is
 * kept in step with the container's children. The warning indicator handler reads that list
 * through a lambda and is re-evaluated after each update. viewBinding must be assigned in
 * onVisualAreaCreated before onViewCreated reads it.
 */
package com.ixtatia.mycar.screen.leafpage.vehicleservice

import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.View
import androidx.core.view.get
import com.ixtatia.mycar.R
import com.ixtatia.mycar.core.contract.vehicle.nextservice.data.State
import com.ixtatia.mycar.databinding.DialogVehicleServiceBinding
import com.ixtatia.mycar.screen.leafpage.shared.customview.WarningIndicatorViewHandler
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlView
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.mycar.screen.shared.binding.setVisibleOrInvisible
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.shared.ui.setWarningColor
import com.ixtatia.ris.enterprise.shared.ui.textOrGone
import com.ixtatia.ris.enterprise.shared.utils.addHash
import com.ixtatia.ris.enterprise.shared.utils.initHash
import org.koin.androidx.viewmodel.ext.android.getViewModel

open class VehicleServiceDialog : BaseDialogFragment<VehicleServiceViewModel>() {

    override val titleRes: Int = R.string.mycar_leafpage_vehicleservice_title
    override fun getLayoutRes(): Int = R.layout.dialog_vehicle_service
    private lateinit var warningIndicatorViewHandler: WarningIndicatorViewHandler

    /**
     * Holds one config/view pair for each child of additionalControlsList, at the same index. It
     * is read lazily by the warning indicator handler.
     */
    private val additionalControlPairList = arrayListOf<Pair<AdditionalControlConfig, View>>()
    /**
     * Hash of the last config list applied to the views. Emissions with an equal hash skip all
     * child-view work.
     */
    private var currentAdditionalConfigHash = 0

    lateinit var viewBinding: DialogVehicleServiceBinding

    override fun createViewModel(): VehicleServiceViewModel = getViewModel()

    override fun onVisualAreaCreated(visualArea: View) {
        viewBinding = DialogVehicleServiceBinding.bind(visualArea)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideTitleHeaderLine()
        // Must run before the observer is registered and before setOnScrollChangeListener below,
        // both of which use the lateinit handler.
        setUpWarningIndicatorHelper()
        viewBinding.viewgroupArrangeAppointment.button.apply {
            text = getString(R.string.mycar_leafpage_vehicleservice_appointment_button)
            imageResId = R.drawable.ic_service_booking
        }
        viewModel.viewState.observeFilterNotNull(this) {
            when (it.nextServiceState) {
                // An unknown state collapses the three-line layout into one line that shows only
                // the top text.
                State.UNKNOWN -> {
                    viewBinding.txtNextServiceTop.setVisibleOrInvisible(false)
                    viewBinding.txtNextServiceMiddle.setVisibleOrInvisible(false)
                    viewBinding.txtNextServiceBottom.setVisibleOrInvisible(false)
                    viewBinding.txtNextServiceSingleLine.setVisibleOrInvisible(true)
                    viewBinding.txtNextServiceSingleLine.text = it.nextServiceTextTop
                }
                else -> {
                    viewBinding.txtNextServiceTop.setVisibleOrInvisible(true)
                    viewBinding.txtNextServiceMiddle.setVisibleOrInvisible(true)
                    viewBinding.txtNextServiceBottom.setVisibleOrInvisible(true)
                    viewBinding.txtNextServiceSingleLine.setVisibleOrInvisible(false)
                    viewBinding.txtNextServiceTop.text = it.nextServiceTextTop
                    viewBinding.txtNextServiceMiddle.text = it.nextServiceTextMiddle
                    viewBinding.txtNextServiceBottom.textOrGone(it.nextServiceTextBottom)
                }
            }
            // Warning colours are applied in both branches, even to lines hidden in the unknown
            // state.
            viewBinding.txtNextServiceTop.setWarningColor(it.isNextServiceWarning, R.color.text_secondary)
            viewBinding.txtNextServiceMiddle.setWarningColor(it.isNextServiceWarning, R.color.accent_primary)
            viewBinding.txtNextServiceBottom.setWarningColor(it.isNextServiceWarning, R.color.text_secondary)
            viewBinding.viewgroupArrangeAppointment.button.setVisibleOrInvisible(it.isArrangeAppointmentVisible)
            viewBinding.txtArrangeAppointmentAlternative.setVisibleOrInvisible(it.isArrangeAppointmentVisible.not())
            viewBinding.txtArrangeAppointmentAlternative.text = it.arrangeAppointmentAlternativeText
            // The spinner shows only while no vehicle image exists. If an image exists but its
            // bitmap is null, the spinner hides and ivServices keeps its previous drawable.
            viewBinding.ivServicesProgressBar.visibility =
                if (it.vehicleImage == null) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            val bitmap = it.vehicleImage
                ?.bitmap

            if (bitmap != null) {
                viewBinding.ivServices.setImageDrawable(
                    BitmapDrawable(
                        resources,
                        bitmap
                    )
                )
            }

            // This runs on every emission where the button is visible. When the button later
            // becomes invisible, the listener stays attached.
            if (it.isArrangeAppointmentVisible) {
                setUpViewGroupArrangeAppointmentClickListener()
            }

            // Without a context, the controls are not touched and the stored hash stays the same,
            // so the next emission tries again.
            context?.let { context ->
                var additionalConfigsHashValue = initHash()
                it.additionalControlConfigs.forEach { config ->
                    additionalConfigsHashValue = additionalConfigsHashValue.addHash(config.hashCode())
                }
                // For example, configs [A, B] emitted twice give equal hashes, so the second
                // emission does nothing here. A change in any config's hashCode or in their order
                // triggers a full pass.
                if (additionalConfigsHashValue != currentAdditionalConfigHash) {
                    currentAdditionalConfigHash = additionalConfigsHashValue
                    it.additionalControlConfigs.forEachIndexed { idx, config ->
                        if (viewBinding.additionalControlsList.childCount > idx) {
                            // The cast holds because this loop is the only code that adds children
                            // to the container.
                            val view = viewBinding.additionalControlsList[idx] as AdditionalControlView
                            view.setup(config)
                            additionalControlPairList[idx] = config to view
                        } else {
                            val view = AdditionalControlView(context).apply {
                                setup(config)
                            }
                            additionalControlPairList.add(config to view)
                            viewBinding.additionalControlsList.addView(view)
                        }
                    }
                    // For example, with three children and one config, this removes index 2 and
                    // then index 1 from both the list and the container, leaving one.
                    while (viewBinding.additionalControlsList.childCount > it.additionalControlConfigs.size) {
                        additionalControlPairList.removeAt(viewBinding.additionalControlsList.childCount - 1)
                        viewBinding.additionalControlsList.removeViewAt(viewBinding.additionalControlsList.childCount - 1)
                    }
                }
            }

            // Posting defers the check until after the new content is laid out. If scrollView is
            // null, the check is skipped.
            baseViewBinding.scrollView?.post {
                warningIndicatorViewHandler.displayOrHideWarningIndicator()
            }
        }
        warningIndicatorViewHandler.setOnScrollChangeListener()
    }

    private fun setUpWarningIndicatorHelper() {
        warningIndicatorViewHandler = WarningIndicatorViewHandler(
            baseViewBinding.warningIndicator,
            baseViewBinding.scrollView,
            { additionalControlPairList }
        )
    }

    /**
     * Open so that subclasses can replace the booking action. The nullable fragment context is
     * passed through unchanged.
     */
    open fun setUpViewGroupArrangeAppointmentClickListener() {
        viewBinding.viewgroupArrangeAppointment.button.setOnClickListener {
            viewModel.openAssistantBooking(context)
        }
    }
}
