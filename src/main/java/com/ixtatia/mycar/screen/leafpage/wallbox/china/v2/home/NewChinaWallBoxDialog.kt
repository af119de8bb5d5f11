/*
 * Shows the wallbox home screen as a dialog fragment and keeps it in step with its view model.
 * Each non-null viewState emission re-binds the alias, the reservation preset, the status line,
 * the plug-and-charge toggle, guide dialogs, popups and the loading overlay. A second observer on
 * chargingViewState fills in the charging figures and runs the icon and card animations when
 * charging starts or stops. User actions go to view model methods, which emit new state that flows
 * back through the same observers. One-shot fields in the view state are set back to NONE or
 * cleared once handled, so a re-delivered state does not repeat snackbars, switch changes or
 * popups.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.china.v2.home

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.viewModelScope
import com.airbnb.lottie.LottieDrawable
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mbuikit.widgets.snackbar.MBSnackbar
import com.ixtatia.mbuikit.widgets.snackbar.MBSnackbarLayoutType
import com.ixtatia.mbuikit.widgets.snackbar.MBSnackbarPosition
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.DialogChinaWallboxGuideBinding
import com.ixtatia.mycar.databinding.DialogChinaWallboxNewBinding
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlView
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseButtonActionDialogFragment
import com.ixtatia.mycar.screen.leafpage.wallbox.china.ChinaWallBoxHelper
import com.ixtatia.mycar.screen.leafpage.wallbox.china.ChinaWallBoxState
import com.ixtatia.mycar.screen.leafpage.wallbox.china.data.ChinaWallBoxGuideType
import com.ixtatia.mycar.screen.leafpage.wallbox.china.data.ChinaWallBoxHomePresetSwitchState
import com.ixtatia.mycar.screen.leafpage.wallbox.china.data.ChinaWallBoxItemBody
import com.ixtatia.mycar.screen.leafpage.wallbox.china.data.ChinaWallBoxReservationData
import com.ixtatia.mycar.screen.leafpage.wallbox.china.data.ChinaWallboxHomeOptSuccessMsgType
import com.ixtatia.mycar.screen.leafpage.wallbox.china.v2.preset.ChinaWallboxPresetChargingDialog
import com.ixtatia.mycar.screen.leafpage.wallbox.china.v2.preset.ChinaWallboxUpdatePresetTimeListener
import com.ixtatia.mycar.screen.shared.binding.setButtonInfoDrawable
import com.ixtatia.mycar.screen.shared.binding.setSecondaryTextViewStyleWithEllipsis
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.shared.tracking.wallbox.china.ChinaWallboxEvent
import com.ixtatia.ris.enterprise.shared.ui.dialog.InfoDialogConfig
import com.ixtatia.ris.enterprise.shared.ui.setTintColor
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Dialog of Home page of China Wallbox.
 */
class NewChinaWallBoxDialog : BaseButtonActionDialogFragment<NewChinaWallBoxViewModel>() {

    /**
     * Assigned only in onVisualAreaCreated. Any method that reads it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: DialogChinaWallboxNewBinding

    override fun getLayoutRes() = R.layout.dialog_china_wallbox_new
    override val titleRes = R.string.mystar_leafpage_wallbox_home_title
    /**
     * Both legal info overrides are null, so the base class gets no title or text resource for
     * that overlay.
     */
    override val overlayLegalInfoTitle: Int? = null
    override val overlayLegalInfoText: Int? = null

    // define two switch state for animation
    private var couldAnimateStart = true
    /**
     * Exactly one of these two flags is true at any time. They start as start-allowed, so the
     * first charging update animates in and repeated charging updates do not replay the animation.
     */
    private var couldAnimateStop = false

    // define a guide flag used to prevent of sync dialog showing
    private var couldShowGuide = true

    override val forceActionViewDividerShadow = true

    /**
     * Resolves the view model through Koin's fragment extension.
     */
    override fun createViewModel(): NewChinaWallBoxViewModel =
        getViewModel()

    /**
     * Binds to the already inflated visual area rather than inflating a new layout.
     */
    override fun onVisualAreaCreated(visualArea: View) {
        viewBinding = DialogChinaWallboxNewBinding.bind(visualArea)
    }

    /**
     * Packs the times and ids into ChinaWallBoxReservationData and opens the preset dialog. When
     * the server confirms the new times, it shows the preset success snackbar and calls
     * viewModel.onRefresh directly, so the loading overlay is not forced visible the way the
     * fragment's own onRefresh forces it.
     */
    private fun openPresetChargingDialog(
        startTime: String?,
        endTime: String?,
        wallboxId: String?,
        isEnable: Boolean? = true,
        isAutoFill: Boolean? = false
    ) {
        // Constructor order is a fixed first value, then start time, end time, wallbox id, enable
        // flag and auto-fill flag.
        val reservationData = ChinaWallBoxReservationData("", startTime, endTime, wallboxId, isEnable, isAutoFill)
        ChinaWallboxPresetChargingDialog.getInstance(reservationData).show(
            parentFragmentManager,
            null,
            object : ChinaWallboxUpdatePresetTimeListener {
                override fun updatePresetTimeSuccessFromServer(wallBoxItem: ChinaWallBoxItemBody) {
                    showMessageFromBottom(viewModel.viewMapper.presetSuccessfulMsg)
                    viewModel.onRefresh()
                }
            }
        )
    }

    /**
     * Order matters here. The view model is told the view exists, then both observers and the
     * error event are registered, and only then does onRefresh request data. Results from that
     * request therefore land in observers that are already listening.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.onCreated()
        // Runs on every non-null state. Click and checked listeners are re-registered each time,
        // so they capture the latest data and reservation rather than the first ones seen.
        viewModel.viewState.observeFilterNotNull(this) { viewState ->
            viewState.wallBoxData?.let { data ->
                viewBinding.wallboxHistorySubtitle.text =
                    if (!TextUtils.isEmpty(data.aliasName)) data.aliasName else
                        getString(R.string.placeholder_value)

                val reservation = data.reservation
                // With no reservation there is nothing to toggle. The text shows the no-record
                // message, the switch is unchecked and disabled, and editing opens the preset
                // dialog with blank times, enabled true and auto-fill true.
                if (reservation == null) {
                    viewBinding.wallboxPresetTxtStartEnd.text =
                        getString(R.string.mystar_leafpage_wallbox_home_menu_title_no_record)
                    viewBinding.wallboxPresetActionLayoutEditImgIcon.setOnClickListener {
                        openPresetChargingDialog("", "", data.id, true, true)
                    }
                    viewBinding.wallboxPresetActionLayoutSwitch.isChecked = false
                    viewBinding.wallboxPresetActionLayoutSwitch.isEnabled = false
                } else {
                    viewBinding.wallboxPresetTxtStartEnd.text =
                        viewState.presetInfoText

                    viewBinding.wallboxPresetActionLayoutEditImgIcon.setOnClickListener {
                        openPresetChargingDialog(
                            reservation.startTime,
                            reservation.endTime,
                            data.id,
                            reservation.isEnable,
                            false
                        )
                        ChinaWallboxEvent.ActionEvent("mystar_wallbox2_preset_edit").trackEvent()
                    }
                    // A null isEnable is treated as enabled.
                    viewBinding.wallboxPresetActionLayoutSwitch.isChecked = reservation.isEnable ?: true
                    viewBinding.wallboxPresetActionLayoutSwitch.setOnCheckedChangeListener { button, isChecked ->
                        if (button.isPressed) {
                            viewBinding.wallboxHomepageLayoutLoadingLayout.visibility = View.VISIBLE
                            viewModel.onWallboxPresetActionChange(
                                isChecked, data.id, reservation
                            )
                        }
                    }
                }
            }
            // The wallbox state comes from viewModel.wallBoxState, not from the emitted viewState.
            setPresetAndHistory(viewState, viewModel.wallBoxState)
            setStatusLine(viewState)
            setPresetSwitch(viewState)
            showUserGuideifNeeded(viewState)
            showOptSuccessMsgIfNeeded(viewState)
            resetDialogIfNeeded(viewState)
            // Applied after the helpers above, so it decides the final overlay visibility for this
            // emission, including after onRefresh or the preset switch set it to VISIBLE.
            viewBinding.wallboxHomepageLayoutLoadingLayout.visibility =
                if (viewState.loadingShow) View.VISIBLE else View.GONE

            // The listener is re-registered before displayPlugAndChargeState sets isChecked. That
            // programmatic change reaches the listener but is skipped because the button is not
            // pressed.
            setupPlugAndChargeToggleButton()

            viewBinding.wallboxPlugAndChargeLayout.visibility =
                if (viewModel.checkPlugAndChargeVisibility()) View.VISIBLE else View.GONE

            displayPlugAndChargeState(viewState.plugAndChargeEnabled)
        }

        // Any plug-and-charge error event shows the generic service-not-available text with the
        // error icon.
        viewModel.plugAndChargeErrorEvent.observe(this, {
            val errorText = getString(R.string.mystar_leafpage_wallbox_errorpopup_service_not_available)

            showErrorSnackBar(errorText)
        })

        // Registers the second observer, which drives the charging figures and the animations.
        setChargingViewState()

        // set call center
        val callCenterBtn = baseViewBinding.layoutHeader.btnSaveIcon
        // Sets up the call center button in the shared header.
        ChinaWallBoxHelper.showCallCenter(this, callCenterBtn)

        // show additional status
        val additionalControlView = viewBinding.wallboxSettingsAdditionalControl
        // Read once from the current value at this point. If it is null now, the view stays
        // hidden, and this method does not update it on later emissions.
        val additionControlConfig = viewModel.viewState.value?.settingsControlConfig
        setAdditionalStatus(additionalControlView, additionControlConfig)
        // Shows the loading overlay and asks the view model for fresh data. The observers above
        // receive the result.
        onRefresh()
        ChinaWallboxEvent.WallboxHomeShownEvent().trackEvent()
    }

    /**
     * Only taps are acted on. Switching on first records the popup event and asks for
     * confirmation. Cancel flips the switch back programmatically, so no second request is sent,
     * and OK sends true. Switching off sends false at once with no popup.
     */
    private fun setupPlugAndChargeToggleButton() {
        viewBinding.wallboxPlugAndChargeSwitch.setOnCheckedChangeListener { button, isChecked ->

            if (button.isPressed) {
                val actionName =
                    if (isChecked)
                        "mystar_wallbox2_plug_and_charge_on"
                    else
                        "mystar_wallbox2_plug_and_charge_off"
                ChinaWallboxEvent.ActionEvent(actionName).trackEvent()

                if (isChecked) {
                    ChinaWallboxEvent.OpenChinaWallboxPlugAndChargePopupEvent().trackEvent()

                    showPopupDialog(
                        InfoDialogConfig(
                            title = getString(R.string.mystar_leafpage_general_dialog_reminder_title),
                            content = getString(R.string.mystar_leafpage_wallbox_china_home_plug_and_charge_popup_reminder_message),
                            buttonPositiveLabel = getString(R.string.okay),
                            buttonNegativeLabel = getString(R.string.general_cancel),
                            onNegativeDismiss = {
                                viewBinding.wallboxPlugAndChargeSwitch.isChecked = false
                                ChinaWallboxEvent.ChinaWallboxPlugAndChargePopupCancelEvent().trackEvent()
                            },
                            onPositiveDismiss = {
                                viewModel.viewModelScope.launch {
                                    // Launched in the view model's scope, so the update is tied to
                                    // the view model's lifetime rather than this view's.
                                    viewModel.updatePnCChargeSetting(true)
                                }
                            }
                        )
                    )
                } else {
                    viewModel.viewModelScope.launch {
                        viewModel.updatePnCChargeSetting(false)
                    }
                }
            }
        }
    }

    /**
     * Uses the same bottom snackbar as other messages, but with the error icon.
     */
    private fun showErrorSnackBar(errorText: String) {
        showMessageFromBottom(message = errorText, iconRes = R.drawable.ic_wallbox_status_error)
    }

    /**
     * The scroll layout height is captured once, before any animation, and handed to the stop
     * animation, which restores it. Example: a not-charging update first does nothing, since stop
     * is not allowed. A charging update then animates in and flips the flags. A further charging
     * update does nothing. A not-charging update animates out and flips them back.
     */
    private fun setChargingViewState() {
        val lpHeight = viewBinding.wallboxScrollLayout.layoutParams.height
        viewModel.chargingViewState.observeFilterNotNull(this) { viewState ->
            setChargingValue(viewBinding.wallboxChargingEnergyValueTxt, viewState.energyValue)
            // Null figures leave the previous text in place, as handled in setChargingValue.
            setChargingValue(viewBinding.wallboxChargingPowerValueTxt, viewState.powerValue)
            setChargingValue(viewBinding.wallboxChargingStartTimeValueTxt, viewState.startTimeValue)
            setChargingValue(viewBinding.wallboxChargingDurationValueTxt, viewState.durationValue)
            if (viewState.isWallBoxCharging) {
                if (couldAnimateStart) {
                    animateStartCharging()
                    couldAnimateStart = false
                    couldAnimateStop = true
                }
            } else {
                if (couldAnimateStop) {
                    animateStopCharging(lpHeight)
                    couldAnimateStart = true
                    couldAnimateStop = false
                }
            }
        }
    }

    /**
     * QR shows a guide whose OK button opens the registration page. MULTI shows its guide only
     * when the stored flag is unset and stores true on OK, so it is not shown again.
     * showGuideDialog also blocks a second guide while one is open.
     */
    private fun showUserGuideifNeeded(viewState: NewChinaWallBoxViewState) {
        when (viewState.guideType) {
            ChinaWallBoxGuideType.QR -> {
                showGuideDialog(
                    title = R.string.mystar_leafpage_china_wallbox_home_guide_none_wallbox_title,
                    animation = R.raw.animation_china_wallbox_guide_scan_qr,
                    content = R.string.mystar_leafpage_china_wallbox_home_guide_none_wallbox_content
                ) {
                    viewModel.openRegisterLeafPage()
                }
            }
            ChinaWallBoxGuideType.MULTI -> {
                // With no context attached, the multi-wallbox guide is skipped for this emission.
                context?.let {
                    // show multi wallbox user guide
                    if (!ChinaWallBoxHelper.getMultiWallBoxGuide(it)) {
                        showGuideDialog(
                            title = R.string.mystar_leafpage_china_wallbox_home_guide_more_wallbox_title,
                            animation = R.raw.animation_china_wallbox_guide_multi_wallbox,
                            content = R.string.mystar_leafpage_china_wallbox_home_guide_more_wallbox_content
                        ) {
                            ChinaWallBoxHelper.setMultiWallBoxGuide(it, true)
                        }
                    }
                }
            }
            ChinaWallBoxGuideType.NONE -> {}
        }
    }

    /**
     * Picks the success text from the view mapper for the message type. It then writes NONE into
     * the same state object, so a re-delivered state shows no second snackbar.
     */
    private fun showOptSuccessMsgIfNeeded(viewState: NewChinaWallBoxViewState) {
        when (viewState.optSuccessMsgType) {
            ChinaWallboxHomeOptSuccessMsgType.PRESET -> {
                showMessageFromBottom(viewModel.viewMapper.presetSuccessfulMsg)
            }
            ChinaWallboxHomeOptSuccessMsgType.CHARGING_START -> {
                showMessageFromBottom(viewModel.viewMapper.chargingStartSuccessfulMsg)
            }
            ChinaWallboxHomeOptSuccessMsgType.CHARGING_STOP -> {
                showMessageFromBottom(viewModel.viewMapper.chargingStopSuccessfulMsg)
            }
            else -> {}
        }
        // reset type to not trigger it again
        viewState.optSuccessMsgType = ChinaWallboxHomeOptSuccessMsgType.NONE
    }

    /**
     * The info drawable and its tint are applied only when buttonInfoDrawable is set, with a
     * warning tint for FAULT and the accent tint otherwise. The ellipsis style is applied in every
     * case.
     */
    private fun setStatusLine(viewState: NewChinaWallBoxViewState) {
        viewState.buttonInfoDrawable?.let { buttonInfo ->
            baseViewBinding.statusLineView?.setButtonInfoDrawable(buttonInfo)

            val tintColor = if (viewModel.wallBoxState == ChinaWallBoxState.FAULT) {
                R.color.svg_warning
            } else {
                R.color.ris_accent_primary
            }

            baseViewBinding.statusLineView?.viewBinding?.btnInfo?.setTintColor(tintColor)
        }
        baseViewBinding.statusLineView?.setSecondaryTextViewStyleWithEllipsis()
    }

    /**
     * Treated as a one-shot command. After the switch is set, the field is reset to NONE. The
     * resulting checked change is programmatic, so the switch listener sends nothing.
     */
    private fun setPresetSwitch(viewState: NewChinaWallBoxViewState) {
        when (viewState.presetSwitchState) {
            ChinaWallBoxHomePresetSwitchState.ON -> {
                viewBinding.wallboxPresetActionLayoutSwitch.isChecked = true
                // reset state to not trigger it again
                viewState.presetSwitchState = ChinaWallBoxHomePresetSwitchState.NONE
            }
            ChinaWallBoxHomePresetSwitchState.OFF -> {
                viewBinding.wallboxPresetActionLayoutSwitch.isChecked = false
                // reset state to not trigger it again
                viewState.presetSwitchState = ChinaWallBoxHomePresetSwitchState.NONE
            }
            else -> {}
        }
    }

    // reset error popup or charging popup when show it
    private fun resetDialogIfNeeded(viewState: NewChinaWallBoxViewState) {
        // show error popup if any
        viewState.getErrorInfoDialogConfig()?.let { errorDialogConfig ->
            showPopupDialog(errorDialogConfig)
            // Cleared in the view model after showing, so the next emission does not open the same
            // popup again.
            viewModel.resetErrorInfoDialog()
        }
        // The stop-charging popup is shown only while charging is active. Otherwise its config is
        // left in place and is not reset here.
        if (viewState.isWallBoxChargingActive()) {
            viewState.getStopChargingInfoDialogConfig()?.let { stopChargingInfoDialog ->
                showPopupDialog(stopChargingInfoDialog)
                viewModel.resetChargingInfoDialog()
            }
        }
    }

    /**
     * Any message is shown at once, before the refresh result arrives. The overlay set here stays
     * until an emission's loadingShow replaces it.
     */
    fun onRefresh(message: String? = null) {
        viewBinding.wallboxHomepageLayoutLoadingLayout.visibility = View.VISIBLE
        viewModel.onRefresh()
        message?.let { showMessageFromBottom(it) }
    }

    /**
     * Swaps the icon from free to charging, slides in the charging card and starts the wave
     * animation.
     */
    private fun animateStartCharging() {
        animateCenterIcon(R.drawable.ic_wallbox_free, R.drawable.ic_wallbox_charging)
        animateChargingLayout(true)
        viewBinding.diskWavesAnimation.start()
    }

    /**
     * Reverses the start animation and passes the saved height so the scroll layout can be
     * restored after the card hides.
     */
    private fun animateStopCharging(lpHeight: Int) {
        animateCenterIcon(R.drawable.ic_wallbox_charging, R.drawable.ic_wallbox_free)
        animateChargingLayout(false, lpHeight)
        viewBinding.diskWavesAnimation.stop()
    }

    /**
     * Runs in two 200 ms phases on the same view. The current image shrinks and fades from 1 to 0.
     * When that ends, the target image is set and grows and fades back in from 0 to 1, about 400
     * ms in total.
     */
    private fun animateCenterIcon(@DrawableRes srcImg: Int, @DrawableRes targetImg: Int) {
        val centerIcon = viewBinding.iconWallbox
        centerIcon.setImageResource(srcImg)

        // animations on src Img
        val srcScaleX = ObjectAnimator.ofFloat(centerIcon, View.SCALE_X, ANIMATOR_1F, ANIMATOR_0F)
        val srcScaleY = ObjectAnimator.ofFloat(centerIcon, View.SCALE_Y, ANIMATOR_1F, ANIMATOR_0F)
        val srcAlpha = ObjectAnimator.ofFloat(centerIcon, View.ALPHA, ANIMATOR_1F, ANIMATOR_0F)

        // animations on target img
        val targetScaleX = ObjectAnimator.ofFloat(centerIcon, View.SCALE_X, ANIMATOR_0F, ANIMATOR_1F)
        val targetScaleY = ObjectAnimator.ofFloat(centerIcon, View.SCALE_Y, ANIMATOR_0F, ANIMATOR_1F)
        val targetAlpha = ObjectAnimator.ofFloat(centerIcon, View.ALPHA, ANIMATOR_0F, ANIMATOR_1F)
        // Built up front but played only by the second set, started from the first set's end
        // callback.
        val targetAnimators = listOf(targetScaleX, targetScaleY, targetAlpha)

        AnimatorSet().apply {
            playTogether(srcScaleX, srcScaleY, srcAlpha)

            // switch to the target image and play its animations once the source one is hidden
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    centerIcon.setImageResource(targetImg)
                    AnimatorSet().apply {
                        playTogether(targetAnimators)
                        duration = CHARGING_DURATION_200
                    }.start()
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
            duration = CHARGING_DURATION_200
        }.start()
    }

    /**
     * On start, the layout is made visible first, so it can have a height. The card scales and
     * fades in while the control layout moves down by the charging layout's height. Example: with
     * a 300 px layout, translation goes from 0 to 300 on start and from 300 to 0 on stop. The
     * start path ignores lpHeight.
     */
    private fun animateChargingLayout(isStart: Boolean = true, lpHeight: Int = 0) {
        if (isStart) {
            viewBinding.wallboxChargingLayout.visibility = View.VISIBLE
        }
        val chargingCard = viewBinding.wallboxChargingCard
        // Posting defers building the animators to a later main-thread message, so the height is
        // read after the visibility change above has been queued for layout.
        chargingCard.post {
            val chargingCardAnimators: List<Animator>
            val controlCardAnimators: List<Animator>
            if (isStart) {
                chargingCardAnimators = listOf(
                    ObjectAnimator.ofFloat(chargingCard, View.SCALE_X, ANIMATOR_0F, ANIMATOR_1F),
                    ObjectAnimator.ofFloat(chargingCard, View.SCALE_Y, ANIMATOR_0F, ANIMATOR_1F),
                    ObjectAnimator.ofFloat(chargingCard, View.ALPHA, ANIMATOR_0F, ANIMATOR_1F)
                )
                controlCardAnimators = listOf(
                    ObjectAnimator.ofFloat(
                        viewBinding.wallboxControlLayout, View.TRANSLATION_Y, ANIMATOR_0F,
                        viewBinding.wallboxChargingLayout.height.toFloat()
                    )
                )
            } else {
                chargingCardAnimators = listOf(
                    ObjectAnimator.ofFloat(chargingCard, View.SCALE_X, ANIMATOR_1F, ANIMATOR_0F),
                    ObjectAnimator.ofFloat(chargingCard, View.SCALE_Y, ANIMATOR_1F, ANIMATOR_0F),
                    ObjectAnimator.ofFloat(chargingCard, View.ALPHA, ANIMATOR_1F, ANIMATOR_0F)
                )
                controlCardAnimators = listOf(
                    ObjectAnimator.ofFloat(
                        viewBinding.wallboxControlLayout, View.TRANSLATION_Y,
                        viewBinding.wallboxChargingLayout.height.toFloat(), ANIMATOR_0F
                    )
                )
            }

            // run charging layout animation
            AnimatorSet().apply {
                playTogether(chargingCardAnimators + controlCardAnimators)
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}

                    // Only the stop path tidies up. It hides the charging layout and restores the
                    // scroll layout height captured in setChargingViewState, then requests a new
                    // layout.
                    override fun onAnimationEnd(animation: Animator) {
                        if (!isStart) {
                            viewBinding.wallboxChargingLayout.visibility = View.GONE
                            viewBinding.wallboxScrollLayout.layoutParams.height = lpHeight
                            viewBinding.wallboxScrollLayout.requestLayout()
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationRepeat(animation: Animator) {}
                })
                duration = CHARGING_DURATION_400
            }.start()
        }
    }

    /**
     * A null value keeps whatever text the view already shows.
     */
    private fun setChargingValue(chargingValueTxt: TextView, value: String?) {
        if (value != null) {
            chargingValueTxt.text = value
        }
    }

    /**
     * Every branch enables history. Presets are enabled for the free states and any other state,
     * and disabled while charging, upgrading or faulted. The CHARGING branch leaves the icon and
     * waves to the charging animations, while the other listed states set the indicator drawable
     * and stop or start the waves themselves.
     */
    private fun setPresetAndHistory(viewState: NewChinaWallBoxViewState, wallBoxState: ChinaWallBoxState) {
        when (wallBoxState) {
            ChinaWallBoxState.FREE_UNPLUGGED, ChinaWallBoxState.FREE_PLUGGED -> {
                viewBinding.diskWavesAnimation.stop()
                viewState.wallBoxIndicatorDrawable?.let { viewBinding.iconWallbox.setImageResource(it) }
                displayHistory(true)
                displayPresetState(true)
            }
            ChinaWallBoxState.CHARGING -> {
                displayHistory(true)
                displayPresetState(false)
            }
            ChinaWallBoxState.UPGRADING -> {
                viewState.wallBoxIndicatorDrawable?.let { viewBinding.iconWallbox.setImageResource(it) }
                viewBinding.diskWavesAnimation.start()
                displayPresetState(false)
                displayHistory(true)
            }
            ChinaWallBoxState.FAULT -> {
                viewBinding.diskWavesAnimation.stop()
                viewState.wallBoxIndicatorDrawable?.let { viewBinding.iconWallbox.setImageResource(it) }
                displayPresetState(false)
                displayHistory(true)
            }
            else -> {
                displayHistory(true)
                displayPresetState(true)
            }
        }
    }

    /**
     * Sets the switch programmatically, so the plug-and-charge listener ignores the change.
     */
    private fun displayPlugAndChargeState(isEnable: Boolean = true) {
        viewBinding.wallboxPlugAndChargeSwitch.isChecked = isEnable
    }

    /**
     * The edit icon is always enabled or disabled and tinted to match. The switch changes only
     * when a reservation exists, so without one it stays disabled as the observer left it.
     */
    private fun displayPresetState(isEnable: Boolean = true) {
        // the preset switch is only toggled when a reservation exists
        viewModel.viewState.value?.wallBoxData?.reservation?.let {
            viewBinding.wallboxPresetActionLayoutSwitch.isEnabled = isEnable
        }
        viewBinding.wallboxPresetActionLayoutEditImgIcon.isEnabled = isEnable

        if (isEnable) {
            viewBinding.wallboxPresetActionLayoutEditImgIcon.setTintColor(R.color.mb_button_primary_background)
        } else {
            viewBinding.wallboxPresetActionLayoutEditImgIcon.setTintColor(R.color.mb_button_primary_background_disabled)
        }
    }

    /**
     * The enabled state shows full alpha and the arrow and sets the click handler. The disabled
     * state uses half alpha and hides the arrow.
     */
    private fun displayHistory(isEnable: Boolean = true) {
        if (isEnable) {
            viewBinding.wallboxHistoryLayout.isEnabled = true
            viewBinding.wallboxHistoryLayout.alpha = HISTORY_LAYOUT_LARGE_ALPHA
            viewBinding.wallboxHistoryBtnArrowNext.visibility = View.VISIBLE

            viewBinding.wallboxHistoryLayout.setOnClickListener {
                // Reads the state at click time, so the alias and id reflect the latest emission,
                // and either may be null.
                val chinaWallBoxViewState = viewModel.viewState.value
                val aliasName = chinaWallBoxViewState?.wallBoxData?.aliasName
                val wallBoxId = chinaWallBoxViewState?.wallBoxData?.id
                viewModel.onWallboxHistoryClicked(aliasName, wallBoxId)
            }
        } else {
            viewBinding.wallboxHistoryLayout.isEnabled = false
            viewBinding.wallboxHistoryLayout.alpha = HISTORY_LAYOUT_ALPHA
            viewBinding.wallboxHistoryBtnArrowNext.visibility = View.GONE
        }
    }

    /**
     * A null config hides the view. Otherwise the view is shown and set up, and it is clickable
     * only when the config has an action.
     */
    private fun setAdditionalStatus(additionalControlView: AdditionalControlView, additionControlConfig: AdditionalControlConfig?) {
        if (additionControlConfig != null) {
            additionalControlView.visibility = View.VISIBLE
            additionalControlView.setup(additionControlConfig)
            additionalControlView.isClickable = additionControlConfig.action != null
        } else {
            additionalControlView.visibility = View.GONE
        }
    }

    /**
     * A null config shows nothing. Missing button labels fall back to the default OK and cancel
     * strings. A button is left out only when its label is null and no context is attached.
     */
    private fun showPopupDialog(infoDialogConfig: InfoDialogConfig?) {
        infoDialogConfig?.let { config ->
            MBDialogFragment.Builder().apply {
                withTitle(config.title)
                withMessage(config.content)
                val positiveLabel = config.buttonPositiveLabel ?: context?.getString(R.string.mystar_leafpage_wallbox_dialogue_ok_title)
                positiveLabel?.let { text ->
                    withPositiveButton(
                        buttonText = text,
                        onClick = config.onPositiveDismiss
                    )
                }
                val negativeLabel = config.buttonNegativeLabel ?: context?.getString(R.string.mystar_leafpage_wallbox_dialogue_cancel_title)
                negativeLabel?.let { text ->
                    withNegativeButton(
                        buttonText = text,
                        onClick = config.onNegativeDismiss
                    )
                }
            }.build().show(parentFragmentManager, null)
        }
    }

    /**
     * Does nothing when the base layout has no coordinator. The info icon is used unless another
     * is passed.
     */
    private fun showMessageFromBottom(
        message: String,
        @DrawableRes iconRes: Int = R.drawable.ic_wallbox_snackbar_info,
    ) {
        baseViewBinding.coordinatorRootLayout?.let { coordinator ->
            MBSnackbar.make(
                view = coordinator,
                text = message
            ).setIcon(iconRes)
                .setPosition(MBSnackbarPosition.Bottom)
                .setLayoutType(MBSnackbarLayoutType.Extended)
                .show()
        }
    }

    /**
     * Builds a non-cancelable dialog with a looping animation and a single OK button. The OK
     * button runs the optional action, then dismisses the dialog.
     */
    private fun showGuideDialog(
        @StringRes title: Int,
        @RawRes animation: Int,
        @StringRes content: Int,
        action: (() -> Unit)? = null,
    ) {
        // prevent of sync both user guide and show it if not done yet
        if (couldShowGuide) {
            // Cleared before the dialog is built, so a second state emission arriving while this
            // guide is open shows no second guide.
            couldShowGuide = false

            activity?.let {
                val anyWallboxDialog = DialogChinaWallboxGuideBinding.inflate(LayoutInflater.from(it)).apply {
                    chinaWallboxGuideTitle.text = getText(title).toString()
                    chinaWallboxGuideSubtitle.visibility = View.VISIBLE
                    chinaWallboxGuideSubtitle.text = getText(content)

                    // lottie animation
                    chinaWallboxGuideAnimation.apply {
                        setAnimation(animation)
                        // Loops until the dialog is dismissed.
                        repeatCount = LottieDrawable.INFINITE
                        playAnimation()
                    }

                    chinaWallboxGuideBtnNegative.visibility = View.GONE
                    chinaWallboxGuideBtnPositive.text = getString(R.string.mystar_leafpage_wallbox_dialogue_ok_title)
                }
                // Not cancelable, so only the positive button closes it.
                val builder = buildDialog(it, anyWallboxDialog.root)
                anyWallboxDialog.chinaWallboxGuideBtnPositive.setOnClickListener {
                    action?.invoke()
                    builder.dismiss()
                }
                // Re-enables guides only after this dialog has been dismissed.
                builder.setOnDismissListener { couldShowGuide = true }
                builder.show()
            }
        }
    }

    /**
     * The view model is notified after the base class has torn down the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.onDestroy()
    }

    /**
     * The dialog window gets a transparent background inset by 30 dp on each side, and it cannot
     * be closed by back or outside taps.
     */
    private fun buildDialog(activity: Activity, view: View): AlertDialog =
        MaterialAlertDialogBuilder(activity)
            .setView(view)
            .setCancelable(false)
            .create().apply {
                window?.setBackgroundDrawable(
                    InsetDrawable(
                        ColorDrawable(Color.TRANSPARENT),
                        view.resources.getDimensionPixelSize(R.dimen.common_dimension_30dp)
                    )
                )
            }

    /**
     * Scale and alpha run from 0 to 1. The icon phases last 200 ms each and the card animation 400
     * ms. History uses alpha 1 when enabled and 0.5 when disabled.
     */
    companion object {
        private const val ANIMATOR_0F = 0F
        private const val ANIMATOR_1F = 1F
        private const val CHARGING_DURATION_200 = 200L
        private const val CHARGING_DURATION_400 = 400L
        private const val HISTORY_LAYOUT_LARGE_ALPHA = 1F
        private const val HISTORY_LAYOUT_ALPHA = 0.5F
    }
}
