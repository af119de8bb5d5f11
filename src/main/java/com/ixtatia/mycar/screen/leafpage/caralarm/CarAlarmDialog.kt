/*
 * Shows the car alarm state in a dialog, updating sensor controls, recent events, status texts,
 * the vehicle top image and the wave and Lottie animations from the view model's viewState and
 * topViewState. The binding is created in onVisualAreaCreated and must exist before onViewCreated
 * uses it. The closeOnDisabled flag is saved to the Bundle and read back after recreation. When
 * the flag is set, an alarm-stopped event closes the dialog, and both a swipe dismiss and the
 * header close icon clear the whole dialog stack.
 */
package com.ixtatia.mycar.screen.leafpage.caralarm

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.ixtatia.mbappfamily.topview.TopViewImageLoader
import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.DialogCarAlarmBinding
import com.ixtatia.mycar.navigation.LeafPageNavigator
import com.ixtatia.mycar.screen.leafpage.shared.UrbanGuardProvider
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlView
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseButtonActionDialogFragment
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.shared.ui.dialog.MultiLineInfoDialog
import com.ixtatia.ris.enterprise.shared.utils.AnimationUtils
import com.ixtatia.ris.enterprise.shared.ui.setSrcImageDrawableOrHide
import kotlin.Pair
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * closeOnDisabled is a var so that onViewCreated can overwrite it from saved state when the
 * fragment is rebuilt without this constructor argument.
 */
class CarAlarmDialog(private var closeOnDisabled: Boolean = false) :
    BaseButtonActionDialogFragment<CarAlarmViewModel>() {

    /**
     * Assigned in onVisualAreaCreated; every later access depends on that callback having run
     * first.
     */
    private lateinit var viewBinding: DialogCarAlarmBinding
    private lateinit var activeSensorsInfoPopupTitle: String
    private lateinit var activeSensorsInfoPopupText: List<Pair<String, String>>
    override fun getLayoutRes(): Int = R.layout.dialog_car_alarm
    override val titleRes: Int = R.string.mycar_leafpage_car_alarm_title

    override val overlayLegalInfoTitle: Nothing? = null
    override val overlayLegalInfoText: Nothing? = null

    override fun createViewModel(): CarAlarmViewModel = getViewModel()

    /**
     * Without closeOnDisabled a swipe dismiss does nothing extra here; with it, every stacked
     * dialog is cleared, not only this one.
     */
    override fun onSwipeToDismissPerformed() {
        if (closeOnDisabled) {
            LeafPageNavigator.clearDialogStack(activity)
        }
    }

    override fun onVisualAreaCreated(visualArea: View) {
        viewBinding = DialogCarAlarmBinding.bind(visualArea)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_CLOSE_ON_DISABLED, closeOnDisabled)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the key is missing from the Bundle, the current value is kept as the default.
        savedInstanceState?.let { closeOnDisabled = it.getBoolean(KEY_CLOSE_ON_DISABLED, closeOnDisabled) }
        // The popup title and texts are read once per view creation and held in fields for the
        // info button's click listener.
        activeSensorsInfoPopupTitle = viewModel.getActiveSensorsPopupTitle()
        activeSensorsInfoPopupText = viewModel.getActiveSensorsPopupText()
        multiLegalInfoTextSubtitlesBottomMargin = MultiLineInfoDialog.MBMargin.TINY
        areMultiLegalInfoSubtitlesCentered = false
        areMultiLegalInfoTextsCentered = false
        viewBinding.animationAlarmWaves.setColor(R.color.animation_warning)
        viewBinding.animationSensorsWaves.setBackgroundDiscVisible(false)
        viewBinding.animationSensorsWaves.setColor(R.color.animation_blue)

        // Closing happens only when getContentIfNotHandled returns content and closeOnDisabled is
        // true; otherwise the event has no effect here.
        viewModel.onAlarmStoppedEvent.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let {
                if (closeOnDisabled) onCloseButtonClicked()
            }
        }

        // Only in closeOnDisabled mode is the header close icon's listener replaced, so that it
        // clears the whole dialog stack.
        if (closeOnDisabled) {
            baseViewBinding.layoutHeader.btnCloseIcon.setOnClickListener {
                LeafPageNavigator.clearDialogStack(activity)
            }
        }

        viewBinding.carAlarmActiveSensorsInfoButton.setOnClickListener {
            CarAlarmEvent.VehicleAlarmInfo("primed_sensors").trackEvent()
            showMultiLineLegalInfoDialog(activeSensorsInfoPopupTitle, activeSensorsInfoPopupText) {
            }
        }

        // The progress bar is shown while the image loads asynchronously and hidden on both
        // success and failure.
        viewModel.topViewState.observeFilterNotNull(this) {
            TopViewImageLoader.getNewInstance(MBCarKit.vehicleImageRepository())
                .load(view.context.applicationContext, it.vehicleNumber, it.vehicleConfig)
                .withAsynchronousLoadingListener {
                    viewBinding.vehicleTopProgressBar.visibility = View.VISIBLE
                }
                .withFailureListener {
                    viewBinding.vehicleTopProgressBar.visibility = View.GONE
                }
                .withSuccessListener {
                    viewBinding.vehicleTopProgressBar.visibility = View.GONE
                }
                .into(viewBinding.vehicleTopView)
        }

        viewModel.viewState.observeFilterNotNull(this) {
            // The sensors headline is hidden first and turned back on by setUpControlView for any
            // non-null config. For example, if all four toggles are null and the alarm is not
            // activated, it stays hidden.
            viewBinding.carAlarmActiveSensorsHeadline.isVisible = false
            setUpControlView(it.interiorMotionToggle, viewBinding.carAlarmInteriorMotionToggle)
            setUpControlView(it.towingToggle, viewBinding.carAlarmCollisionTowingToggle)
            setUpControlView(it.collisionToggle, viewBinding.carAlarmCollisionToggle)
            setUpControlView(it.pictureRecordingStatusToggle, viewBinding.carAlarmCollisionImagesRecordingToggle)
            viewBinding.controlViewGroup.isVisible = !it.isAlarmActivated
            viewBinding.carAlarmStatusDeactivated.isVisible = !it.isAlarmActivated
            viewBinding.carAlarmStatusActivated.isVisible = it.isAlarmActivated
            viewBinding.carAlarmCollisionImageRecordingGroup.isVisible =
                it.pictureRecordingStatusToggle != null
            it.alarmAnimation?.let { lottie -> viewBinding.animationAlarm.setAnimation(lottie) }

            /*Recent events*/
            viewBinding.carAlarmLastEventAdditionalControlFirst.setup(it.lastEventsFirst)
            viewBinding.carAlarmLastEventAdditionalControlSecond.setup(it.lastEventsSecond)

            viewBinding.carAlarmRecentEventsHeadline.isVisible = it.lastEventsFirst != null || it.lastEventsSecond != null
            // This must follow the line above, because the divider copies the headline's freshly
            // computed visibility.
            viewBinding.carAlarmRecentEventsDivider.isVisible = viewBinding.carAlarmRecentEventsHeadline.isVisible

            viewBinding.carAlarmBottomInfoText.isVisible = it.isBottomInfoVisible
            // The logos are set only when Urban Guard is enabled; when it is disabled they keep
            // whatever state they already had.
            if (it.isUrbanGuardEnabled) {
                viewBinding.urbanGuardLogo.setSrcImageDrawableOrHide(UrbanGuardProvider.logo)
                viewBinding.urbanGuardLogo2.setSrcImageDrawableOrHide(UrbanGuardProvider.logo)
            }
            updateAlarmAnimation(it)
            updateSensorAnimation(it.carAlarmStatus)
        }
    }

    /**
     * When activated, the theft-warning controls are filled in, which can also reveal the sensors
     * headline, and both the waves and the Lottie alarm animation run; otherwise both are stopped.
     */
    private fun updateAlarmAnimation(viewState: CarAlarmViewState) {
        if (viewState.isAlarmActivated) {
            setUpControlView(viewState.alarmActiveTheftWarningSource, viewBinding.carAlarmTheftWarningSource)
            setUpControlView(viewState.alarmActiveTheftWarningDetected, viewBinding.carAlarmTheftWarningDetected)
            viewBinding.animationAlarmWaves.start()
            AnimationUtils.updateAnimation(viewBinding.animationAlarm, true)
        } else {
            viewBinding.animationAlarmWaves.stop()
            AnimationUtils.updateAnimation(viewBinding.animationAlarm, false)
        }
    }

    /**
     * Relies on the enum's declaration order: the waves run only for statuses from
     * COMPLETELY_ACTIVE through PARTIALLY_ACTIVE inclusive. For example, COMPLETELY_ACTIVE fails
     * both comparisons and starts them, while null stops them.
     */
    private fun updateSensorAnimation(carAlarmState: CarAlarmState.Status?) {
        if (carAlarmState == null ||
            carAlarmState > CarAlarmState.Status.PARTIALLY_ACTIVE ||
            carAlarmState < CarAlarmState.Status.COMPLETELY_ACTIVE
        ) {
            viewBinding.animationSensorsWaves.stop()
            return
        }
        viewBinding.animationSensorsWaves.start()
    }

    /**
     * A null config is still passed to setup; the headline is only ever switched on here, never
     * off.
     */
    private fun setUpControlView(config: AdditionalControlConfig?, controlView: AdditionalControlView) {
        if (config != null) {
            viewBinding.carAlarmActiveSensorsHeadline.isVisible = true
        }
        controlView.setup(config)
    }

    private companion object {
        /**
         * Bundle key under which closeOnDisabled survives recreation.
         */
        private const val KEY_CLOSE_ON_DISABLED = "closeOnDisabled"
    }
}
