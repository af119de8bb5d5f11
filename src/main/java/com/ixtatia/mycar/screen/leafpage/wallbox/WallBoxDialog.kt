/*
 * Drives the wallbox dialog from two view-model streams. The general view state either closes the
 * dialog or fills in the control rows, the text colour, the icons and the pop-up dialogs. The
 * charging state fills in the energy, power, start time and duration values, and triggers the
 * start and stop animations. Two flags pair these animations: a start animation must run before a
 * stop animation can, and the reverse also holds. The scroll view height read from layout params
 * in onViewCreated is the value the stop animation restores.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.view.View.ALPHA
import android.view.View.SCALE_X
import android.view.View.SCALE_Y
import android.view.View.TRANSLATION_Y
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.cardview.widget.CardView

import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mbuikit.widgets.snackbar.MBSnackbar
import com.ixtatia.mbuikit.widgets.snackbar.MBSnackbarLayoutType
import com.ixtatia.mbuikit.widgets.snackbar.MBSnackbarPosition
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlView
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineView
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseButtonActionDialogFragment
import com.ixtatia.mycar.screen.leafpage.wallbox.reservation.WallBoxPresetAdditionalControlView
import com.ixtatia.mycar.screen.shared.binding.setButtonInfoDrawable
import com.ixtatia.mycar.screen.shared.customview.OuterWavesAnimatedView
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.shared.extension.applyConfigAndShow
import com.ixtatia.ris.enterprise.shared.ui.dialog.InfoDialogConfig

import org.koin.android.viewmodel.ext.android.getViewModel

import kotlin.math.roundToInt

/**
 * The view model is supplied by createViewModel, which resolves it through Koin's getViewModel.
 */
class WallBoxDialog : BaseButtonActionDialogFragment<WallBoxViewModel>() {

    override fun getLayoutRes(): Int = R.layout.dialog_wallbox

    override val titleRes: Int = R.string.mystar_leafpage_wallbox_home_title

    override val overlayLegalInfoTitle: Int? = null

    override val overlayLegalInfoText: Int? = null

    /**
     * couldAnimateStart begins true so the first charging update animates in. couldAnimateStop
     * begins false, so a non-charging update that arrives before any start does nothing.
     */
    private var couldAnimateStart = true
    private var couldAnimateStop = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each non-null state re-applies the whole screen, even when its fields are unchanged. Any
        // dialog config left set in the state is therefore shown again on every later emission.
        viewModel.viewState.observeFilterNotNull(this) { state ->
            if (state.needCloseWallBoxDialog) {
                onCloseButtonClicked()
            } else {
                // The arrow colour is set before setAdditionalStatus configures the same view from
                // presetControlConfig.
                view.findViewById<WallBoxPresetAdditionalControlView>(R.id.wallbox_preset_additional_control).setArrowBlack()
                setAdditionalStatus(
                    view.findViewById<WallBoxPresetAdditionalControlView>(R.id.wallbox_preset_additional_control),
                    state.presetControlConfig
                )
                setAdditionalStatus(
                    view.findViewById<AdditionalControlView>(R.id.wallbox_history_additional_control),
                    state.historyControlConfig
                )
                setAdditionalStatus(
                    view.findViewById<AdditionalControlView>(R.id.wallbox_deregister_additional_control),
                    state.deregisterControlConfig
                )

                val reservationId = state.wallBoxData?.data?.reservationInfo?.reservationId

                // When a reservation id exists, the preset text gets a listener that holds that id
                // and this dialog. When there is none, the text is only made non-clickable.
                reservationId?.let {
                    view.findViewById<WallBoxPresetAdditionalControlView>(R.id.wallbox_preset_additional_control)
                        .setTextOnClickListener(ReservationTextClickListener(
                            it,
                            this@WallBoxDialog
                        ))
                } ?: run {
                    view.findViewById<WallBoxPresetAdditionalControlView>(R.id.wallbox_preset_additional_control)
                        .setTextClickable(false)
                }

                view.findViewById<TextView>(R.id.txt_preset_info).text = state.presetInfoText
                // The branch is chosen from viewModel.wallBoxState, not from the emitted state
                // object. The UPGRADING and FAULT branches swap the wallbox icon only when the
                // state supplies an indicator drawable.
                when (viewModel.wallBoxState) {
                    WallBoxState.CHARGING -> {

                        // While charging, the preset text is hidden and the preset control stops
                        // taking clicks.
                        view.findViewById<WallBoxPresetAdditionalControlView>(R.id.wallbox_preset_additional_control)
                            .setTextVisibility(false)
                        view.findViewById<WallBoxPresetAdditionalControlView>(R.id.wallbox_preset_additional_control)
                            .isClickable = false

                        view.findViewById<TextView>(R.id.txt_primary).setTextColor(
                            resources.getColor(
                                R.color.text_black
                            )
                        )
                    }
                    WallBoxState.FREE -> {
                        view.findViewById<TextView>(R.id.txt_primary).setTextColor(
                            resources.getColor(
                                R.color.green
                            )
                        )
                    }

                    WallBoxState.UPGRADING -> {
                        state.wallBoxIndicatorDrawable?.let { drawable ->
                            view.findViewById<ImageView>(R.id.icon_wallbox)
                                .setImageResource(drawable)
                        }
                        view.findViewById<TextView>(R.id.txt_primary).setTextColor(
                            resources.getColor(
                                R.color.text_black
                            )
                        )
                    }

                    WallBoxState.FAULT -> {
                        state.wallBoxIndicatorDrawable?.let { drawable ->
                            view.findViewById<ImageView>(R.id.icon_wallbox)
                                .setImageResource(drawable)
                        }
                        view.findViewById<TextView>(R.id.txt_primary).setTextColor(
                            resources.getColor(
                                R.color.text_black
                            )
                        )

                    }

                }

                // The status line keeps its previous info drawable when the state has none.
                state.buttonInfoDrawable?.let{ view.findViewById<StatusLineView>(R.id.status_line_view).setButtonInfoDrawable(it)}

                // This runs after setAdditionalStatus, so a disabled preset config still leaves
                // the view visible but disabled.
                state.presetControlConfig?.let {
                    view.findViewById<WallBoxPresetAdditionalControlView>(R.id.wallbox_preset_additional_control).run {
                        isEnabled = !it.isDisabled
                    }
                }
                // Error and delete-reservation dialogs are each shown whenever they are non-null.
                // Only one of the last two configs is considered. For example, with
                // isWallBoxChargingActive true, stopChargingInfoDialogConfig is shown even if
                // deregisterInfoDialogConfig is also set.
                showPopupDialog(state.errorInfoDialogConfig)
                showPopupDialog(state.deleteReservationInfoDialogConfig)
                showPopupDialog(
                    if (state.isWallBoxChargingActive)
                        state.stopChargingInfoDialogConfig
                    else
                        state.deregisterInfoDialogConfig
                )
            }

        }

        // Initial scroll height, restored when charging stops
        val scrollHeight = view.findViewById<ScrollView>(R.id.wallbox_scroll_layout).layoutParams.height

        // The four value texts are updated on every emission, and a null value keeps the text
        // already shown.
        viewModel.chargingViewState.observeFilterNotNull(this) { state ->
            setChargingValue(view.findViewById(R.id.wallbox_charging_energy_value_txt), state.energyValue)
            setChargingValue(view.findViewById(R.id.wallbox_charging_power_value_txt), state.powerValue)
            setChargingValue(view.findViewById(R.id.wallbox_charging_start_time_value_txt), state.startTimeValue)
            setChargingValue(view.findViewById(R.id.wallbox_charging_duration_value_txt), state.durationValue)
            // Trace of updates charging, charging, idle, idle. The first update runs the start
            // animation and the snackbar and flips both flags. The second does nothing. The third
            // runs the stop animation and flips the flags back. The fourth does nothing.
            if (state.isWallBoxCharging) {
                if (couldAnimateStart) {
                    animateStartCharging()
                    couldAnimateStart = false
                    couldAnimateStop = true
                    showMessage(viewModel.viewMapper.getHomeNotificationChargingHasStarted())
                }
            } else {
                if (couldAnimateStop) {
                    animateStopCharging(scrollHeight)
                    couldAnimateStart = true
                    couldAnimateStop = false
                }
            }
        }

        // The call-center icon is handed to WallBoxHelper together with this dialog.
        val callCenterIcon = view.findViewById<ImageView>(R.id.btn_save_icon)
        WallBoxHelper.showCallCenter(this, callCenterIcon)
    }

    /**
     * Asks the view model to refresh the status. Any result arrives through the observers set up
     * in onViewCreated.
     */
    fun onRefresh() {
        viewModel.refreshStatus()
    }

    /**
     * Swaps the icon from free to charging, reveals the charging card, and starts the outer wave
     * animation at the same moment.
     */
    private fun animateStartCharging() {

        animateCenterIcon(R.drawable.ic_wallbox_free, R.drawable.ic_wallbox_charging)
        animateChargingLayout()

        requireView().findViewById<OuterWavesAnimatedView>(R.id.diskWavesAnimation).start()
    }

    /**
     * The mirror of the start animation: it swaps the icon back to free, hides the card while
     * restoring the given scroll height, and stops the waves.
     */
    private fun animateStopCharging(height: Int) {


        animateCenterIcon(R.drawable.ic_wallbox_charging, R.drawable.ic_wallbox_free)
        animateChargingLayout(false, height)

        requireView().findViewById<OuterWavesAnimatedView>(R.id.diskWavesAnimation).stop()
    }

    /**
     * A two-phase swap. First the hide set shrinks and fades the icon over 200 ms. When it ends,
     * the image is replaced and the show set grows it back over another 200 ms with a linear
     * interpolator. The picture therefore changes while the icon is invisible, and the whole swap
     * takes 400 ms.
     */
    private fun animateCenterIcon(@DrawableRes fromImg: Int, @DrawableRes toImg: Int) {
        val wallbox = requireView().findViewById<ImageView>(R.id.icon_wallbox) ?: return
        wallbox.setImageResource(fromImg)

        val hideIcon = listOf(
            ObjectAnimator.ofFloat(wallbox, SCALE_X, 1f, 0f),
            ObjectAnimator.ofFloat(wallbox, SCALE_Y, 1f, 0f),
            ObjectAnimator.ofFloat(wallbox, ALPHA, 1f, 0f)
        )

        val showIcon = listOf(
            ObjectAnimator.ofFloat(wallbox, SCALE_X, 0f, 1f),
            ObjectAnimator.ofFloat(wallbox, SCALE_Y, 0f, 1f),
            ObjectAnimator.ofFloat(wallbox, ALPHA, 0f, 1f)

        )

        // The show set is built inside onAnimationEnd, so it cannot begin before the hide phase
        // has finished.
        AnimatorSet().apply {
            playTogether(hideIcon)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    wallbox.setImageResource(toImg)
                    AnimatorSet().apply {
                        playTogether(showIcon)
                        interpolator = LinearInterpolator()
                    }.run { setDuration(200).start() }
                }
            })
        }.setDuration(200).start()

    }

    /**
     * The default arguments make a call with no arguments the start path, where scrollHeight is
     * ignored.
     */
    private fun animateChargingLayout(isCharging: Boolean = true, scrollHeight: Int = 0) {
        val root = requireView()
        // The charging layout is made visible before the posted block runs, so it has been
        // measured by the time its height is read.
        if (isCharging)
            root.findViewById<FrameLayout>(R.id.wallbox_charging_layout).visibility = View.VISIBLE

        root.findViewById<CardView>(R.id.wallbox_charging_card)?.let { cardView ->

            cardView.post {
                // The control layout slides down by exactly the charging layout height. For
                // example, a height of 300 px animates translationY from 0 to 300. The hide list
                // runs from 300 back to 0.
                val show = listOf(
                    ObjectAnimator.ofFloat(cardView, SCALE_X, 0f, 1f),
                    ObjectAnimator.ofFloat(cardView, SCALE_Y, 0f, 1f),
                    ObjectAnimator.ofFloat(cardView, ALPHA, 0f, 1f),
                    ObjectAnimator.ofFloat(root.findViewById<LinearLayout>(R.id.wallbox_control_layout), TRANSLATION_Y, 0f, root.findViewById<FrameLayout>(R.id.wallbox_charging_layout).height.toFloat())
                )

                val hide = listOf(
                    ObjectAnimator.ofFloat(cardView, SCALE_X, 1f, 0f),
                    ObjectAnimator.ofFloat(cardView, SCALE_Y, 1f, 0f),
                    ObjectAnimator.ofFloat(cardView, ALPHA, 1f, 0f),
                    ObjectAnimator.ofFloat(root.findViewById<LinearLayout>(R.id.wallbox_control_layout), TRANSLATION_Y, root.findViewById<FrameLayout>(R.id.wallbox_charging_layout).height.toFloat(), 0f)
                )

                // Both paths animate for 400 ms. The scroll view is resized only in
                // onAnimationEnd, after the slide has finished.
                AnimatorSet().apply {
                    playTogether(if (isCharging) show else hide)
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            root.findViewById<LinearLayout>(R.id.wallbox_control_layout)?.let{ controlView ->
                                root.findViewById<ScrollView>(R.id.wallbox_scroll_layout).apply {

                                    // View.y includes translationY, so on the start path the
                                    // scroll view ends at the bottom of the shifted controls. For
                                    // example, y 500 plus height 400 gives 900. On the stop path
                                    // it returns to the height saved at view creation.
                                    layoutParams.height = if (isCharging) (controlView.y + controlView.height).roundToInt() else scrollHeight
                                    this.layoutParams = layoutParams
                                    requestLayout()
                                }


                            }

                            // The charging layout is removed only after the hide animation ends,
                            // so the card stays visible while it shrinks.
                            if (!isCharging) {
                                root.findViewById<FrameLayout>(R.id.wallbox_charging_layout).visibility = View.GONE
                            }
                        }
                    })

                }.setDuration(400).start()
            }

        }
    }

    /**
     * A null value leaves the previous text in place rather than clearing it.
     */
    private fun setChargingValue(view: TextView, value: String?) {
        value?.let {
            view.text = value
        }
    }

    /**
     * A null config hides the row with GONE. A non-null config shows and sets up the row, and
     * makes it clickable only when the config carries an action.
     */
    internal fun setAdditionalStatus(view: AdditionalControlView, controlConfig: AdditionalControlConfig?) {
        if (controlConfig != null) {
            view.visibility = View.VISIBLE
            view.setup(controlConfig)
            view.isClickable = controlConfig.action != null
        } else {
            view.visibility = View.GONE
        }
    }

    /**
     * Each non-null config creates a new MBDialogFragment, configured with this fragment's
     * resources and shown on the parent fragment manager. A null config shows nothing.
     */
    internal fun showPopupDialog(infoDialogConfig: InfoDialogConfig?) {
        infoDialogConfig?.apply {
            MBDialogFragment().applyConfigAndShow(this, resources, parentFragmentManager)
        }
    }

    /**
     * The snackbar is anchored to the centre layout, shown at the top with the extended layout and
     * the free wallbox icon. Nothing is shown if the layout lookup returns null.
     */
    private fun showMessage(message: String) {
        requireView().findViewById<RelativeLayout>(R.id.wallbox_homepage_centre_layout)?.let { view ->
            MBSnackbar.make(view, message).apply {
                setIcon(R.drawable.ic_wallbox_free)
                setPosition(MBSnackbarPosition.Top)
                setLayoutType(MBSnackbarLayoutType.Extended)
            }.show()
        }
    }


    /**
     * Resolves the view model through Koin's getViewModel.
     */
    override fun createViewModel(): WallBoxViewModel = getViewModel()
}
