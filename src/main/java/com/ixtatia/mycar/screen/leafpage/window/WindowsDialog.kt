/*
 * Shows the four vehicle windows, their states and the commands for them, and renders everything
 * from the state published by WindowsViewModel. The view model observes this fragment's lifecycle.
 * Its topViewState drives the vehicle image, its viewState is redrawn in full by showData on each
 * emission, and its navigation events go to the LeafPageNavigator. Each render ends by applying
 * windowsPopupState. showSingleInstance closes the other tagged popups before it opens the
 * requested one. onCreateView must run before any method that touches viewBinding.
 */
package com.ixtatia.mycar.screen.leafpage.window

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.airbnb.lottie.LottieAnimationView
import com.ixtatia.mbappfamily.menu.MBAppFamilyActivity
import com.ixtatia.mbappfamily.topview.TopViewImageLoader
import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mycar.R
import com.ixtatia.mycar.carstatus.domain.vehicle.map.windows.WindowState
import com.ixtatia.mycar.databinding.DialogWindowsBinding
import com.ixtatia.mycar.navigation.LeafPageNavigator
import com.ixtatia.mycar.screen.leafpage.shared.singleevent.PopupViewCreateHelper
import com.ixtatia.mycar.screen.shared.basedialog.DialogParams
import com.ixtatia.mycar.screen.shared.basedialog.LeafPageDialogFragment
import com.ixtatia.mycar.screen.shared.legalinfodialog.LegalInfoContent
import com.ixtatia.mycar.screen.shared.legalinfodialog.LegalInfoDialogHandler
import com.ixtatia.mycar.screen.shared.legalinfodialog.LegalInfoDialogViewState
import com.ixtatia.mycar.screen.shared.util.TopViewLiveData
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.shared.ui.setTintColor
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.google.android.material.floatingactionbutton.FloatingActionButton
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class WindowsDialog : LeafPageDialogFragment() {
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: DialogWindowsBinding
    /**
     * dialogParams comes from the base class and reads the arguments that newInstance stored, so
     * the view model gets the same sub-leaf-page flag the dialog was created with.
     */
    private val viewModel by viewModel<WindowsViewModel> { parametersOf(dialogParams.isSubLeafPage) }
    private val legalInfoDialogHandler by inject<LegalInfoDialogHandler>()
    /**
     * Resolved lazily on first navigation; the cast throws unless the hosting activity is an
     * MBAppFamilyActivity and the fragment is attached.
     */
    private val leafPageNavigator: LeafPageNavigator by inject {
        parametersOf(activity as MBAppFamilyActivity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with removeObserver in onDestroy, so the view model follows this fragment's
        // lifecycle events only while it exists.
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = DialogWindowsBinding.inflate(inflater)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSwipeToCloseView(viewBinding.header)
        setupActionBarConfig()

        viewModel.topViewState.observe(this) { loadTopVehicleView(it, view) }

        // The four animations start once here and are never stopped; setupWindow later shows or
        // hides each one only by changing its alpha.
        playWavesAnimationForEachWindow()

        // Every state that gets through is applied in full by showData, so each render has to set
        // every view, not just the changed ones.
        viewModel.viewState.observeFilterNotNull(this) { newViewState ->
            MyStarLogger.v("New view state published $newViewState", TAG)
            showData(newViewState, view)
        }
        viewModel.navigation.observe(this) { event ->
            event.getContentIfNotHandled()?.let {
                leafPageNavigator.navigateToLeafPage(it)
            }
        }

        setupFlipAlertTextClickListener()
        // Reads the view state value only once, at view creation; if no value is present yet, this
        // method installs no click listener.
        setupImportantInfoTextClickListener(viewModel.viewState.value?.legalInfoDialogViewState)
    }

    private fun setupActionBarConfig() {
        val actionBarSetupConfig = viewModel.getActionBarSetupConfig()
        MyStarLogger.v("Setup action bar config $actionBarSetupConfig", TAG)
        viewBinding.slidingActionBar.bind(actionBarSetupConfig, viewModel)
    }

    private fun setupImportantInfoTextClickListener(legalInfoDialogViewState: LegalInfoDialogViewState?) {
        // With no legal info state, the important-info text gets no listener.
        legalInfoDialogViewState ?: return

        viewBinding.txtImportantInfo.setOnClickListener {
            legalInfoDialogHandler.display(
                infoType = LegalInfoContent.SINGLE_LINE,
                leafPageName = this@WindowsDialog.javaClass.simpleName,
                title = legalInfoDialogViewState.title,
                content = legalInfoDialogViewState.content,
                fragmentManager = childFragmentManager,
            )
        }
    }

    private fun playWavesAnimationForEachWindow() {
        viewBinding.frontLeftWavesAnimation.playAnimation()
        viewBinding.frontRightWavesAnimation.playAnimation()
        viewBinding.rearLeftWavesAnimation.playAnimation()
        viewBinding.rearRightWavesAnimation.playAnimation()
    }

    private fun setupFlipAlertTextClickListener() {
        viewBinding.flipAlertText.setOnClickListener { viewModel.showFlipAlertPopUp() }
    }

    /**
     * Applies the whole state in a fixed order: header, status line, control rows, the four
     * windows, action bar, rain sensor, alert texts, legal info, and last of all the popup state.
     */
    private fun showData(viewState: WindowsViewState, view: View) {
        with(viewBinding.header) {
            headerType = viewState.leafPageHeaderType
            onCloseClickListener = { onClose() }
        }
        viewBinding.statusLineView.setup(viewState.statusLineConfig)
        viewBinding.windowsControlUniformly.setup(viewState.uiWindows?.windowsControlUniformlyAdditionalControlConfig)
        viewBinding.windowTailgate.setup(viewState.uiWindows?.flipLabelAdditionalControlConfig)
        // The tailgate row is hidden when there is no flip-label config; nothing in this method
        // sets it visible again.
        if (viewState.uiWindows?.flipLabelAdditionalControlConfig == null)
            viewBinding.windowTailgate.visibility = View.GONE
        setupWindowsConfig(viewState.uiWindows?.windowsConfig)
        viewState.uiWindows?.actionBarViewState?.let { setupActionBar(it) }
        viewBinding.viewRainSensor.bind(viewState.uiWindows?.rainSensorStatus)
        handleAlertViews(viewState.uiWindows)
        viewState.legalInfoDialogViewState?.let {
            // Runs on every state that carries legal info; whether the dialog actually appears is
            // left to the handler.
            legalInfoDialogHandler.displayOnFirstOpen(
                view = view,
                title = it.title,
                content = it.content,
                leafPageName = javaClass.simpleName,
                parentFragmentManager = childFragmentManager,
                infoType = LegalInfoContent.SINGLE_LINE
            )
        }
        handleWindowsPopUpState(viewState.windowsPopupState)
    }

    /**
     * The when is exhaustive over the popup states, so adding a new WindowsPopupState subtype
     * requires a branch here.
     */
    private fun handleWindowsPopUpState(windowsPopupState: WindowsPopupState) {
        when (windowsPopupState) {
            // NoPopup closes every tagged popup that is currently attached to
            // childFragmentManager.
            WindowsPopupState.NoPopup -> dismissPopups()
            is WindowsPopupState.ControlUniformlyPopUp -> showControlUniformlyPopUp(windowsPopupState)
            is WindowsPopupState.FlipAlertPopUp -> showFlipAlertPopUp(windowsPopupState)
            is WindowsPopupState.CommandErrorPopUp -> showErrorPopUp(windowsPopupState)
        }
    }

    private fun showControlUniformlyPopUp(windowsPopupState: WindowsPopupState.ControlUniformlyPopUp) {
        // There are four choices: the positive and negative buttons plus two neutral buttons, and
        // each maps to its own view model callback.
        val builder = MBDialogFragment.Builder()
            .withTitle(windowsPopupState.title)
            .withMessage(windowsPopupState.message)
            .withPositiveButton(windowsPopupState.closeAllButtonText) { viewModel.onCloseAllClicked() }
            .withNegativeButton(windowsPopupState.ventilateAllButtonText) { viewModel.onVentilateAllClicked() }
            .addNeutralButton(windowsPopupState.openAllButtonText) { viewModel.onOpenAllClicked() }
            .addNeutralButton(windowsPopupState.cancelButtonText) { viewModel.onUniformlyControlPopUpCancelClicked() }
        showSingleInstance(builder, childFragmentManager, POPUP_TAG_CONTROL_UNIFORMLY)
    }

    private fun showFlipAlertPopUp(windowsPopupState: WindowsPopupState.FlipAlertPopUp) {
        val builder = MBDialogFragment.Builder()
            .withTitle(windowsPopupState.title)
            .withMessage(windowsPopupState.message)
            .withPositiveButton(windowsPopupState.closePositiveButtonText) { viewModel.dismissPopUp() }
        showSingleInstance(builder, childFragmentManager, POPUP_TAG_FLIP_ALERT)
    }

    private fun showErrorPopUp(windowsPopupState: WindowsPopupState.CommandErrorPopUp) {
        // The error popup is shown through the helper rather than showSingleInstance.
        PopupViewCreateHelper.displayErrorPopup(
            fragment = this,
            title = windowsPopupState.title,
            text = windowsPopupState.message
        )
        // Called right after the error popup is shown, so the view model can leave the error state
        // straight away.
        viewModel.dismissPopUp()
    }

    /**
     * Tags with no attached fragment, or whose fragment is not a DialogFragment, are skipped;
     * dismissAllowingStateLoss also works after the state has been saved.
     */
    private fun dismissPopups(popUpsTags: List<String> = ALL_POPUPS_TAGS) {
        popUpsTags
            .mapNotNull { childFragmentManager.findFragmentByTag(it) as? DialogFragment }
            .forEach { it.dismissAllowingStateLoss() }
    }

    private fun showSingleInstance(
        builder: MBDialogFragment.Builder,
        fragmentManager: FragmentManager,
        tag: String
    ) {
        // For example, showing the flip alert first closes the control-uniformly and error popups,
        // since only the flip-alert tag is removed from the list.
        dismissPopups(ALL_POPUPS_TAGS - tag)
        // Opens only when no popup with this tag exists, so repeated renders of the same popup
        // state do not stack copies.
        if (fragmentManager.findFragmentByTag(tag) == null) {
            // Flushes the queued transactions, including the dismissals above, before showNow
            // commits synchronously, so the new tag can be found on the next render.
            fragmentManager.executePendingTransactions()
            builder.build().showNow(fragmentManager, tag)
        }
    }

    /**
     * A null config leaves all four windows on the hidden branch of setupWindow.
     */
    private fun setupWindowsConfig(config: WindowsConfig?) {
        setupWindow(
            singleWindowConfig = config?.frontLeftState,
            fab = viewBinding.fabFrontLeftWindow,
            lottieView = viewBinding.frontLeftWavesAnimation,
            disabledRingView = viewBinding.frontLeftDisabledRing,
            iconView = viewBinding.fabFrontLeftWindowIcon,
            reflexView = viewBinding.fabFrontLeftWindowReflex
        )
        setupWindow(
            singleWindowConfig = config?.frontRightState,
            fab = viewBinding.fabFrontRightWindow,
            lottieView = viewBinding.frontRightWavesAnimation,
            disabledRingView = viewBinding.frontRightDisabledRing,
            iconView = viewBinding.fabFrontRightWindowIcon,
            reflexView = viewBinding.fabFrontRightWindowReflex
        )
        setupWindow(
            singleWindowConfig = config?.rearLeftState,
            fab = viewBinding.fabRearLeftWindow,
            lottieView = viewBinding.rearLeftWavesAnimation,
            disabledRingView = viewBinding.rearLeftDisabledRing,
            iconView = viewBinding.fabRearLeftWindowIcon,
            reflexView = viewBinding.fabRearLeftWindowReflex
        )
        setupWindow(
            singleWindowConfig = config?.rearRightState,
            fab = viewBinding.fabRearRightWindow,
            lottieView = viewBinding.rearRightWavesAnimation,
            disabledRingView = viewBinding.rearRightDisabledRing,
            iconView = viewBinding.fabRearRightWindowIcon,
            reflexView = viewBinding.fabRearRightWindowReflex
        )
    }

    private fun setupWindow(
        singleWindowConfig: SingleWindowConfig?,
        fab: FloatingActionButton,
        lottieView: LottieAnimationView,
        disabledRingView: View,
        iconView: ImageView,
        reflexView: ImageView
    ) {
        singleWindowConfig?.let { config ->
            when (config.windowState) {
                WindowState.OPENED -> {
                    lottieView.show()
                    iconView.setImageResource(R.drawable.ic_window_open)
                }
                WindowState.CLOSED -> {
                    lottieView.hide()
                    iconView.setImageResource(R.drawable.ic_window_closed)
                }
                else -> {
                    lottieView.show()
                    iconView.setImageResource(R.drawable.ic_window_ventilate)
                }
            }

            // Selected and enabled gives white, enabled but not selected gives
            // windows_ic_selected_color, and disabled always gives grey_2, whatever the selection.
            iconView.setTintColor(
                when {
                    config.isSelected && config.enabled -> R.color.fix_white
                    config.enabled -> R.color.windows_ic_selected_color
                    else -> R.color.grey_2
                }
            )

            // The reflex appears only when the window is both selected and enabled.
            reflexView.visibility = if (config.isSelected && config.enabled) View.VISIBLE else View.GONE
            // INVISIBLE rather than GONE, so the ring keeps its layout space while the window is
            // enabled.
            disabledRingView.visibility = if (config.enabled) View.INVISIBLE else View.VISIBLE
            fab.visibility = View.VISIBLE
            iconView.visibility = View.VISIBLE
            fab.isEnabled = config.enabled
            fab.isSelected = config.isSelected
            // The listener is replaced on each render, so it always calls the callback from the
            // latest config.
            fab.setOnClickListener {
                config.onWindowIndividualWindowSelected()
            }
            // A blocking window ignores taps but still shows its enabled and selected look.
            fab.isClickable = !config.isBlocking
            // Blocking dims by opacity: selected and blocking gives fab 0.4, icon 1 and ring 0.4;
            // unselected and blocking gives fab 1, icon 0.4 and ring 0.4; not blocking leaves all
            // three at 1.
            val blockAlpha = if (config.isBlocking) BLOCKING_ALPHA else FULL_ALPHA
            fab.alpha = if (config.isSelected) blockAlpha else FULL_ALPHA
            iconView.alpha = if (!config.isSelected) blockAlpha else FULL_ALPHA
            disabledRingView.alpha = blockAlpha
        } ?: run {
            lottieView.hide()
            fab.isEnabled = false
            iconView.visibility = View.INVISIBLE
            fab.visibility = View.INVISIBLE
            reflexView.visibility = View.GONE
            disabledRingView.visibility = View.INVISIBLE
        }
    }

    private fun handleAlertViews(uiWindows: UIWindows?) {
        // The branches are checked in order, so a flip-label config wins over the
        // two-remote-controllable-windows flag, and then only the flip alert text shows inside the
        // wrapper.
        when {
            uiWindows?.flipLabelAdditionalControlConfig != null -> {
                viewBinding.flipAlertText.visibility = View.VISIBLE
                viewBinding.commandAlertText.visibility = View.GONE
                viewBinding.commandAlertWrapper.visibility = View.VISIBLE
            }
            uiWindows?.hasTwoRemoteControllableWindows == true -> {
                viewBinding.flipAlertText.visibility = View.GONE
                viewBinding.commandAlertText.visibility = View.VISIBLE
                viewBinding.commandAlertWrapper.visibility = View.VISIBLE
            }
            else -> {
                viewBinding.flipAlertText.visibility = View.GONE
                viewBinding.commandAlertText.visibility = View.GONE
                viewBinding.commandAlertWrapper.visibility = View.GONE
            }
        }
    }

    private fun setupActionBar(actionBarViewState: ActionBarViewState) {
        // One visibility flag drives both the sliding action bar and the important-info text.
        viewBinding.slidingActionBar.visibility =
            if (actionBarViewState.visibility) View.VISIBLE else View.GONE
        viewBinding.txtImportantInfo.visibility =
            if (actionBarViewState.visibility) View.VISIBLE else View.GONE

        viewBinding.slidingActionBar.setState(actionBarViewState.actionButtonState)
        // The selected button state is applied only when present, so any previous selection stays
        // on the bar otherwise.
        actionBarViewState.selectedActionButtonConfig?.let {
            viewBinding.slidingActionBar.setSelectedState(it)
        }
    }

    private fun loadTopVehicleView(vehicleViewState: TopViewLiveData.VehicleViewState, view: View) {
        // Each top view emission builds a new loader for the VIN and config it carries.
        TopViewImageLoader
            .getNewInstance(MBCarKit.vehicleImageRepository())
            .load(
                appContext = view.context.applicationContext,
                vin = vehicleViewState.vehicleNumber,
                config = vehicleViewState.vehicleConfig
            )
            .withAsynchronousLoadingListener {
                // The progress bar shows only while loading asynchronously, and both success and
                // failure hide it again.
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

    internal fun onClose() {
        animateClose()
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycle.removeObserver(viewModel)
    }

    /**
     * Returns the receiver so calls can be chained.
     */
    private fun LottieAnimationView.show(): LottieAnimationView {
        this.alpha = FULL_ALPHA
        return this
    }

    private fun LottieAnimationView.hide(): LottieAnimationView {
        // Only the alpha changes, so the view stays laid out and its animation keeps running.
        this.alpha = INVISIBLE_ALPHA
        return this
    }

    companion object {
        private const val TAG = "WindowsDialog"
        private const val FULL_ALPHA = 1f
        private const val BLOCKING_ALPHA = 0.4f
        /**
         * Very close to zero but not exactly zero.
         */
        private const val INVISIBLE_ALPHA = 0.00001f
        private const val POPUP_TAG_CONTROL_UNIFORMLY = "popup_tag_control_uniformly"
        private const val POPUP_TAG_FLIP_ALERT = "popup_tag_flip_alert"
        private const val POPUP_TAG_ERROR = "popup_tag_error"
        /**
         * The list that dismissPopups uses by default, and the set from which showSingleInstance
         * subtracts the tag it is about to show.
         */
        private val ALL_POPUPS_TAGS = listOf(
            POPUP_TAG_CONTROL_UNIFORMLY,
            POPUP_TAG_FLIP_ALERT,
            POPUP_TAG_ERROR
        )

        fun newInstance(
            isSubLeafPage: Boolean
        ): WindowsDialog {
            val windowsDialog = WindowsDialog()
            // Storing the flag in the arguments lets it survive fragment recreation, where
            // dialogParams reads it back.
            windowsDialog.arguments = DialogParams.create(isSubLeafPage)
            return windowsDialog
        }
    }
}
