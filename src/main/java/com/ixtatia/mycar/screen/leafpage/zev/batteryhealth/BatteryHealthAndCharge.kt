/*
 * Shows a starter-battery dialog with two cards, one for state and one for health, above a sliding
 * action bar. onVisualAreaCreated binds the layout and inflates the bottom info text. It also
 * connects the action bar to the view model and subscribes to two view-model streams. Each battery
 * value that is not null goes through showState, which fills both cards and sets the visibility of
 * the info text and the action bar. Each popup value that is not null opens a
 * DrawableDialogFragment. Card taps and the important-info button call back into the view model,
 * and a LOADING action-bar state starts the assistant booking.
 */
package com.ixtatia.mycar.screen.leafpage.zev.batteryhealth

import android.view.View
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.DialogBatteryhealthChargingBinding
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.State
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseButtonActionDialogFragment
import com.ixtatia.mycar.screen.leafpage.shared.view.basedialogviewbinder.NoScrollBaseDialogViewBingingAdapter
import com.ixtatia.mycar.screen.leafpage.zev.batteryhealth.BatteryHealthAndChargeViewModel.PopUpData
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.shared.ui.dialog.DrawableDialogFragment
import com.ixtatia.ris.enterprise.shared.ui.setSrcImageDrawable
import com.ixtatia.ris.enterprise.shared.utils.adjustChildSizeByHeight
import com.ixtatia.ris.enterprise.shared.utils.setZoomOutAnimation
import org.koin.androidx.viewmodel.ext.android.getViewModel

class BatteryHealthAndCharge : BaseButtonActionDialogFragment<BatteryHealthAndChargeViewModel>() {

    override fun createViewModel() = getViewModel<BatteryHealthAndChargeViewModel>()

    override val overlayLegalInfoTitle: Nothing? = null
    override val overlayLegalInfoText: Nothing? = null
    override val titleRes: Int = R.string.mystar_leafpage_vehicleservice_starterbattery_title
    /**
     * Together with forceActionViewDividerShadow, this turns on the divider shadows that the base
     * dialog draws.
     */
    internal override var hasShadowUnderStatusLine = true
    override var forceActionViewDividerShadow = true
    override fun getLayoutRes(): Int = R.layout.dialog_batteryhealth_charging

    override val baseViewBinding = NoScrollBaseDialogViewBingingAdapter()

    private lateinit var viewBinding: DialogBatteryhealthChargingBinding
    /**
     * This is assigned only inside the stub's inflate listener, so showState depends on
     * onVisualAreaCreated having inflated the stub first.
     */
    private lateinit var actionViewBinding: View

    /**
     * The value is computed lazily because resources can only be read once the fragment is
     * attached. It is first read when a popup with an icon is built.
     */
    private val popupIconTopMargin by lazy {
        resources.getDimensionPixelSize(R.dimen.mb_unit_x3)
    }

    private val popupIconMargin by lazy {
        resources.getDimensionPixelSize(R.dimen.mb_unit_x4)
    }

    override fun onVisualAreaCreated(visualArea: View) {
        // The binding must exist before the observers below are registered, because their
        // callbacks write into these views.
        viewBinding = DialogBatteryhealthChargingBinding.bind(visualArea)
        hideTitleHeaderLine()
        baseViewBinding.statusLineView.visibility = View.GONE
        baseViewBinding.actionViewStub?.run {
            layoutResource = R.layout.item_bottom_battery_health_info
            // The inflate listener runs during the inflate() call below, so actionViewBinding is
            // set before any battery value is rendered.
            setOnInflateListener { _, inflated ->
                actionViewBinding = inflated.findViewById(R.id.txt_battery_health)
            }
            inflate()
        }

        baseViewBinding.slidingActionBar.apply {
            bind(viewModel.actionBarConfig, viewModel)
            setState(State.ENABLED)

            // Besides reflecting every state on the slider, reaching LOADING also starts the
            // assistant booking with the current context.
            viewModel.actionButtonState.observe(this@BatteryHealthAndCharge) { state ->
                setState(state)
                if (state == State.LOADING) {
                    viewModel.openAssistantBooking(requireContext())
                }
            }

            viewModel.selectedActionbarConfig.observeFilterNotNull(this@BatteryHealthAndCharge) { option ->
                setSelectedState(option)
            }
        }

        viewBinding.topStarterBatteryExplanation.text =
                getString(R.string.mycar_leafpage_vehicleservice_starterbattery_info_general)

        viewModel.starterBatteryLifeFlow.observe(viewLifecycleOwner) { starterBatteryFlow ->
            starterBatteryFlow?.run { showState(starterBatteryFlow) }
        }

        viewModel.showPopUpFlow.observe(viewLifecycleOwner) { data ->
            data?.run { showInfoDialog(data) }
        }

        baseViewBinding.txtImportantInfo.apply {
            visibility = View.VISIBLE
            text = getString(R.string.mystar_leafpage_starterbattery_info_button_title)
            setOnClickListener { viewModel.openBeforeChargingBattery() }
        }
        // Tapping the state card always reports the click. The health card's tap handler is set
        // later in setBatteryHealthState, depending on the data.
        viewBinding.batteryCard.setZoomOutAnimation {
            viewModel.stateButtonIsClicked()
        }
    }

    private fun showState(
            starterBatteryFlow: StarterBatteryLifeFlow
    ) {
        // Both cards are filled before adjustChildSizeByHeight runs, so the resizing works on
        // their updated content.
        setBatteryStateState(starterBatteryFlow)
        setBatteryHealthState(starterBatteryFlow)

        viewBinding.cardsPlaceholder.adjustChildSizeByHeight()

        actionViewBinding.visibility = if (starterBatteryFlow.isExplanationTextVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }

        baseViewBinding.slidingActionBar.run {
            visibility = if (starterBatteryFlow.isActionButtonVisible) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    /**
     * This fills the battery (state) card with its label, icon, text and colour. It also sets the
     * health card's tap action, which is attached only when the view model reports a known health
     * attribute. Otherwise the action is cleared with null.
     */
    private fun setBatteryHealthState(
            starterBatteryFlow: StarterBatteryLifeFlow
    ) {
        val isCurrentBatteryHealthAttributeIsKnown =
                viewModel.isCurrentBatteryHealthAttributeIsKnown()

        if (isCurrentBatteryHealthAttributeIsKnown) {
            viewBinding.healthCard.setZoomOutAnimation { viewModel.healthButtonIsClicked() }
        } else {
            viewBinding.healthCard.setZoomOutAnimation(action = null)
        }

        viewBinding.batteryCardHeader.text = getString(R.string.mystar_leafpage_starterbattery_state_label)

        viewBinding.batteryCardIcon.setSrcImageDrawable(starterBatteryFlow.batteryStateIcon)

        viewBinding.batteryCardFooter.text = starterBatteryFlow.batteryState
        // getColor resolves a colour resource, so batteryStateTextColor must be a colour resource
        // id.
        viewBinding.batteryCardFooter.setTextColor(requireContext().getColor(starterBatteryFlow.batteryStateTextColor))
    }

    /**
     * This fills the health card from the health icon, text and colour of the same
     * StarterBatteryLifeFlow.
     */
    private fun setBatteryStateState(
            starterBatteryFlow: StarterBatteryLifeFlow
    ) {
        viewBinding.healthCardHeader.text = getString(R.string.mystar_leafpage_starterbattery_health_label)

        viewBinding.healthCardIcon.setSrcImageDrawable(starterBatteryFlow.batteryHealthIcon)

        viewBinding.healthCardFooter.text = starterBatteryFlow.batteryHealth
        viewBinding.healthCardFooter.setTextColor(requireContext().getColor(starterBatteryFlow.batteryHealthTextColor))
    }

    /**
     * The dialog is built inside throttleClickAction, which guards against repeated clicks. If
     * popUpData is null, nothing is shown.
     */
    private fun showInfoDialog(popUpData: PopUpData?) = viewModel.throttleClickAction {
        popUpData?.run {
            DrawableDialogFragment.Builder()
                    .withTitle(title)
                    .withMessage(content)
                    .withPositiveButton(close)
                    .apply {
                        // The image is added only when iconRes is not null. Its second margin
                        // argument uses the mb_unit_x3 dimension, and the other three use
                        // mb_unit_x4.
                        iconRes?.run {
                            withImageAboveMessage(
                                    this,
                                    DrawableDialogFragment.Margin(
                                            popupIconMargin,
                                            popupIconTopMargin,
                                            popupIconMargin,
                                            popupIconMargin
                                    )
                            )
                        }
                    }.build()
                    .show(parentFragmentManager, null)
        }
    }
}
