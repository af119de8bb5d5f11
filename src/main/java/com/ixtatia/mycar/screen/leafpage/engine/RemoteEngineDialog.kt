/*
 * Renders the remote engine leaf dialog from a view model and keeps the view in step with each
 * state it emits. onViewCreated binds the extra controls, starts the animation, subscribes to the
 * view model's state and event streams, and builds the warning indicator handler. Each state first
 * resets the optional views to their defaults and then shows only the parts the state carries. The
 * check rows it builds are kept in a shared list that the warning indicator handler reads on
 * demand. Separate event streams show a push notification prompt and open or close a fixed
 * "request received" popup.
 */
package com.ixtatia.mycar.screen.leafpage.engine

import android.os.Bundle
import android.view.View
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.DialogActionEngineBinding
import com.ixtatia.mycar.databinding.LayoutAdditionalControlsEngineBinding
import com.ixtatia.mycar.screen.leafpage.shared.customview.WarningIndicatorViewHandler
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseButtonActionDialogFragment
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.shared.tracking.engine.TrackResponseEvent
import com.ixtatia.ris.enterprise.shared.utils.AnimationUtils
import kotlin.Pair
import org.koin.androidx.viewmodel.ext.android.getViewModel

class RemoteEngineDialog : BaseButtonActionDialogFragment<RemoteEngineViewModel>() {

    override val titleRes = R.string.mycar_leafpage_controls_engine_title
    override var overlayLegalInfoTitle: Int = R.string.mycar_leafpage_engine_infopopup_legal_title
    override var overlayLegalInfoText: Int? = R.string.mycar_leafpage_engine_infopopup_legal_text

    override fun getLayoutRes(): Int = R.layout.dialog_action_engine
    override fun createViewModel(): RemoteEngineViewModel = getViewModel()

    /**
     * Holds only rows built from a non-null check config, not the two default rows, and is rebuilt
     * on each state that carries checks.
     */
    private val checkListViewPairs: MutableList<Pair<RemoteEngineCheckViewConfig, View>> = mutableListOf()
    private lateinit var warningIndicatorViewHandler: WarningIndicatorViewHandler
    private lateinit var viewBinding: DialogActionEngineBinding
    private lateinit var additionalControlViewBinding: LayoutAdditionalControlsEngineBinding

    /**
     * A single lazily built instance, so the isVisible checks in closeLeafDialog always refer to
     * the popup that was shown.
     */
    private val requestReceivedPopup: MBDialogFragment by lazy {
        MBDialogFragment.Builder()
            .withTitle(getString(R.string.mystar_leafpage_res_command_received_dialog_title))
            .withMessage(getString(R.string.mystar_leafpage_res_command_received_dialog_text))
            .withNegativeButton(getString(R.string.mystar_leafpage_res_command_received_dialog_button_close)) {
                TrackResponseEvent.DismissPressed.trackEvent()
            }
            .withPositiveButton(getString(R.string.mystar_leafpage_res_command_received_dialog_button_close_goto_home)) {
                // This dialog is closed before the home tab navigation command is queued.
                getDialog()?.dismiss()
                viewModel.commandQueue.send(Command.Navigation.HomeTab.OpenHomeTab)
                TrackResponseEvent.GoToHomepagePressed.trackEvent()
            }
            .build()
            .apply {
                isCancelable = true
            }
    }

    override fun onVisualAreaCreated(visualArea: View) {
        viewBinding = DialogActionEngineBinding.bind(visualArea)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is assigned only when a view comes back; resetViews and updateConfigurations
        // read it on every state.
        initAdditionalControl(R.layout.layout_additional_controls_engine)?.run {
            additionalControlViewBinding = LayoutAdditionalControlsEngineBinding.bind(this)
        }

        AnimationUtils.initAnimation(viewBinding.animationRemoteEngine)
        subscribeToEvents()
        // The runnable posted by updateConfigurations reads warningIndicatorViewHandler, so the
        // handler is created in this same setup pass.
        setUpWarningIndicatorHelper()
    }

    private fun setUpWarningIndicatorHelper() {
        // The lambda returns the list reference, so the handler always sees the rows from the
        // latest state.
        warningIndicatorViewHandler = WarningIndicatorViewHandler(baseViewBinding.warningIndicator,
            baseViewBinding.scrollView) {
                checkListViewPairs
            }
        warningIndicatorViewHandler.setOnScrollChangeListener()
    }

    private fun subscribeToEvents() {
        observePushNotificationDialogEvent()
        observeDisplayCloseLeafDialogEvent()
        observeRemoteEngineViewState()
    }

    /**
     * Resetting before applying the new state means any part that is null in the new state ends up
     * hidden instead of keeping the old content.
     */
    private fun observeRemoteEngineViewState() {
        viewModel.viewState.observeFilterNotNull(this) { remoteEngineViewState ->
            updateAnimation(remoteEngineViewState)
            resetViews()
            updateConfigurations(remoteEngineViewState)
        }
    }

    private fun updateAnimation(remoteEngineViewState: RemoteEngineViewState) {
        startDiskWaveAnimation(remoteEngineViewState.isRemoteEngineActive)
        AnimationUtils.updateAnimation(viewBinding.animationRemoteEngine, remoteEngineViewState.isRemoteEngineActive)
    }

    /**
     * Defaults applied before every state: temperature control, stop time label and check list
     * hidden, important info text shown.
     */
    private fun resetViews() {
        additionalControlViewBinding.engineTemperatureAdditionalControl.visibility = View.GONE
        viewBinding.engineStopTimeLabel.visibility = View.GONE
        baseViewBinding.txtImportantInfo?.visibility = View.VISIBLE
        viewBinding.resChecksContent.visibility = View.GONE
    }

    /**
     * Each nullable part of the state shows its view only when present, undoing what resetViews
     * hid.
     */
    private fun updateConfigurations(remoteEngineViewState: RemoteEngineViewState) {
        remoteEngineViewState.temperatureControlConfig?.let { temperatureControlConfig ->
            additionalControlViewBinding.engineTemperatureAdditionalControl.setup(temperatureControlConfig)
            additionalControlViewBinding.engineTemperatureAdditionalControl.visibility = View.VISIBLE
        }
        remoteEngineViewState.engineStopTimeLabel?.let { engineStopTimeLabel ->
            viewBinding.engineStopTimeLabel.visibility = View.VISIBLE
            viewBinding.engineStopTimeLabel.text = engineStopTimeLabel
        }
        remoteEngineViewState.remoteEngineChecksConfig?.let { remoteEngineChecksConfig ->
            viewBinding.resChecksContent.visibility = View.VISIBLE
            // Clearing first stops rows from piling up when a later state carries checks again.
            // Two fixed default rows come first, then up to eight config rows in a fixed order.
            viewBinding.resCheck.llVehicleStatusListing.removeAllViews()
            addDefaultView(
                getString(R.string.mystar_leafpage_res_precondition_checklist_request_not_in_progress),
                getString(R.string.mystar_leafpage_res_precondition_checklist_request_not_in_progress_description)
            )
            addDefaultView(getString(R.string.mystar_leafpage_res_precondition_checklist_two_times_invocation_check),
                getString(R.string.mystar_leafpage_res_precondition_checklist_two_times_invocation_check_description)
            )
            // Cleared after the default rows are added, so the pairs match only the config rows
            // added below.
            checkListViewPairs.clear()
            addView(remoteEngineChecksConfig.vehicleLockStatus)
            addView(remoteEngineChecksConfig.doorsAndWindowsStatus)
            addView(remoteEngineChecksConfig.sunroofOrRooftopStatus)
            addView(remoteEngineChecksConfig.hoodAndTrunkStatus)
            addView(remoteEngineChecksConfig.tankStatus)
            addView(remoteEngineChecksConfig.starterBatteryStatus)
            addView(remoteEngineChecksConfig.ignitionStatus)
            addView(remoteEngineChecksConfig.alarmStatus)
        }
        // Read once here so the posted runnable uses this state's flag.
        val showWarningIndicator = remoteEngineViewState.showWarningIndicator
        // Posting defers the indicator decision until the new rows are laid out. If scrollView is
        // null, nothing runs and the indicator is left as it was.
        baseViewBinding.scrollView?.post {
            if (showWarningIndicator) {
                warningIndicatorViewHandler.displayOrHideWarningIndicator()
            } else {
                warningIndicatorViewHandler.hideWarningIndicator()
            }
        }
    }

    private fun observePushNotificationDialogEvent() {
        viewModel.displayPushNotificationDialogEvent.observeFilterNotNull(this) { onDismissAction ->
            displayPushNotificationDialogRes(onDismissAction)
        }
    }

    /**
     * A new dialog is built for each event. Both buttons run onDismissAction, and the positive
     * button first turns the prompt off through the view model.
     */
    private fun displayPushNotificationDialogRes(onDismissAction: () -> Unit) {
        MBDialogFragment.Builder()
            .withTitle(getString(R.string.mystar_leafpage_res_pushnotifications_dialog_title))
            .withMessage(getString(R.string.mystar_leafpage_res_pushnotifications_dialog_text))
            .withPositiveButton(getString(R.string.mystar_leafpage_res_pushnotifications_dialog_button_never_show_again)) {
                // Turns the push notification prompt off through the view model before the dismiss
                // action runs.
                viewModel.setPushNotificationDialogEnabled(false)
                onDismissAction.invoke()
            }
            .withNegativeButton(getString(R.string.mystar_leafpage_res_pushnotifications_dialog_button_close)) {
                onDismissAction.invoke()
            }
            .build()
            .show(requireActivity().supportFragmentManager, null)
    }

    private fun observeDisplayCloseLeafDialogEvent() {
        viewModel.displayCloseLeafDialogEvent.observeFilterNotNull(this) { shouldCloseLeafDialog ->
            closeLeafDialog(shouldCloseLeafDialog)
        }
    }

    /**
     * Cases: true while hidden shows the popup; any value while it is visible dismisses it, so a
     * second true closes it; false while hidden does nothing.
     */
    private fun closeLeafDialog(shouldCloseLeafDialog: Boolean) {
        if (shouldCloseLeafDialog && !requestReceivedPopup.isVisible) {
            // Shown through parentFragmentManager, not this dialog's child manager.
            requestReceivedPopup.show(parentFragmentManager, null)
        } else if (requestReceivedPopup.isVisible) {
            requestReceivedPopup.dismiss()
        }
    }

    /**
     * The disk wave animation runs only while the remote engine is active and is stopped
     * otherwise.
     */
    private fun startDiskWaveAnimation(isRemoteEngineActive: Boolean) {
        viewBinding.run {
            if (isRemoteEngineActive) {
                diskWavesAnimation.start()
            } else {
                diskWavesAnimation.stop()
            }
        }
    }

    /**
     * A null config adds no row and no pair, so absent checks leave no gap in the list or in the
     * warning handler's data.
     */
    private fun addView(controlConfig: RemoteEngineCheckViewConfig?) {
        if (controlConfig != null) {
            val carFeature = RemoteEngineCheckView(viewBinding.resCheck.llVehicleStatusListing.context).apply {
                setup(controlConfig)
            }
            viewBinding.resCheck.llVehicleStatusListing.addView(carFeature)
            // The config is paired with its view so the warning indicator handler can match each
            // check to its on-screen row.
            checkListViewPairs.add(controlConfig to carFeature)
        }
    }

    /**
     * Default rows get a click listener that shows their information text. They are never added to
     * checkListViewPairs, so the warning indicator handler ignores them.
     */
    private fun addDefaultView(label: String, description: String? = null) {
        with(RemoteEngineCheckView(viewBinding.resCheck.llVehicleStatusListing.context)) {
            defaultSetup(label, description)
            setOnCheckViewClickListener { _, informationText -> showMessage(informationText) }
            viewBinding.resCheck.llVehicleStatusListing.addView(this)
        }
    }

    /**
     * The dialog's only button has an empty action, so pressing it just closes the reminder.
     */
    private fun showMessage(minimalStateMessage: String) {
        MBDialogFragment.Builder()
            .withTitle(getString(R.string.mystar_leafpage_general_dialog_reminder_title))
            .withMessage(minimalStateMessage)
            .withPositiveButton(getString(R.string.okay)) {}
            .build().show(parentFragmentManager, null)
    }

}
