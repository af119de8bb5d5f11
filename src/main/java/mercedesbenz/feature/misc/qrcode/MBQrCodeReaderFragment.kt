/*
 * Runs a camera QR reader screen whose decoding listener belongs to the view model, and turns the
 * view model's LiveData events into overlay updates, dialogs or calls on the host's
 * ScanFinishedCallback. The camera starts shortly after each resume and stops on pause or once a
 * code is found. Every dialog button that dismisses an error resets the view model and restarts
 * the camera, which makes the screen ready for another scan. Dialog contents are kept in fields so
 * that restoreDialog can rebuild a dialog from its tag alone.
 */
package mercedesbenz.feature.misc.qrcode

import android.content.Context
import android.graphics.PointF
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbuikit.components.dialogfragments.DialogRestorer
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mbuikit.components.dialogfragments.MBErrorDialogFragment
import com.branovex.mbuidesignkit.interoperability.components.fragments.MBBaseViewModelFragment
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import mercedesbenz.feature.common.utils.extensions.getParcelableSafe
import mercedesbenz.feature.common.vehicleassignment.process.AssignmentMode
import mercedesbenz.feature.misc.BR
import mercedesbenz.feature.misc.R
import mercedesbenz.feature.misc.databinding.FragmentQrCodeReaderBinding
import mercedesbenz.feature.misc.qrcode.model.UserMismatch
import mercedesbenz.feature.misc.universaldeeplink.UniversalLinkRegistry

class MBQrCodeReaderFragment : MBBaseViewModelFragment<FragmentQrCodeReaderBinding, MBQrCodeReaderViewModel>(),
    DialogRestorer {

    companion object {

        private const val CAMERA_DELAY_MILLIS = 150L
        private const val AUTO_FOCUS_INTERVAL_MILLIS = 2_000L

        private const val ARGS_START_MODE = "startMode"
        private const val ARGS_ASSIGNMENT_MODE = "assignmentMode"

        /**
         * The assignment mode is always stored as null here, so createViewModel reads a null
         * assignment mode for fragments built this way.
         */
        fun newInstance(startMode: StartMode): MBQrCodeReaderFragment {
            return MBQrCodeReaderFragment().apply {
                arguments = bundleOf(ARGS_START_MODE to startMode, ARGS_ASSIGNMENT_MODE to null)
            }
        }

        private const val DIALOG_TAG_ERROR = "dialog.tag.error"
        private const val DIALOG_TAG_ERROR_MESSAGE = "dialog.tag.error.message"
        private const val DIALOG_TAG_USER_MISMATCH = "dialog.tag.user.mismatch"
        private const val DIALOG_TAG_SHOW_QR_ASSIGNMENT_NOT_POSSIBLE = "dialog.tag.show.qr.assignment.not.possible"
    }

    /**
     * Set in onAttach only when the host context implements ScanFinishedCallback, and cleared in
     * onDetach; with any other host every callback?.onFinish call does nothing.
     */
    var callback: ScanFinishedCallback? = null

    override fun getLayoutRes(): Int = R.layout.fragment_qr_code_reader
    override fun getModelId() = BR.model

    /**
     * Kept so that onPause can cancel a start that is still waiting; lifecycleScope itself is only
     * cancelled on destroy, so without this a quick pause could open the camera after stopCamera
     * ran.
     */
    private var cameraStartJob: Job? = null

    override fun onResume() {
        super.onResume()

        // Start the camera after a short delay.
        cameraStartJob = lifecycleScope.launch {
            delay(CAMERA_DELAY_MILLIS)
            resetAndStartCamera()
        }
    }

    override fun onPause() {
        super.onPause()
        // Cancelling before stopping means a pending delayed start cannot reopen the camera once
        // it is stopped.
        cameraStartJob?.cancel()
        stopCamera()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        callback = context as? ScanFinishedCallback
    }

    override fun onDetach() {
        super.onDetach()
        callback = null
    }

    /**
     * requireNotNull throws if the arguments or the start mode are missing. The provider is scoped
     * to the activity, so the factory is used only when no model exists yet, and an existing
     * instance is reused across fragment recreation.
     */
    override fun createViewModel(): MBQrCodeReaderViewModel {
        val viewModelFactory = MBQrCodeReaderViewModelFactory(
            context = requireContext(),
            startMode = requireNotNull(arguments?.getParcelableSafe(ARGS_START_MODE)),
            assignmentMode = arguments?.getParcelableSafe<AssignmentMode>(ARGS_ASSIGNMENT_MODE)
        )
        return ViewModelProvider(requireActivity(), viewModelFactory).get(MBQrCodeReaderViewModel::class.java)
    }

    override fun onBindingCreated(binding: FragmentQrCodeReaderBinding) {
        super.onBindingCreated(binding)

        // The reader gets the view model's listener before the observers below are registered, so
        // decoded codes go to the view model and reach this fragment only as events.
        setupQrReader()

        // Each observer is bound to viewLifecycleOwner, so it is removed with the view and none of
        // them touches a destroyed binding.
        viewModel.qrFoundEvent.observe(viewLifecycleOwner, onQrFoundEvent())
        viewModel.points.observe(viewLifecycleOwner, onPointsUpdated())
        viewModel.progressVisible.observe(viewLifecycleOwner, onProgressVisibleUpdated())
        viewModel.returnVerifiedRawValueEvent.observe(viewLifecycleOwner, onReturnVerifiedRawValueEvent())
        viewModel.errorEvent.observe(viewLifecycleOwner, onDecoderErrorEvent())
        viewModel.proceedWithInitialization.observe(viewLifecycleOwner, proceedWithInitialization())
        viewModel.onQrAssignmentNotPossible.observe(viewLifecycleOwner, onQrAssignmentNotPossible())
        viewModel.onBrokenUniversalDeepLinkDetectedEvent.observe(
            viewLifecycleOwner,
            onBrokenUniversalDeepLinkDetectedEvent()
        )
        viewModel.onUserMismatchForUniversalDeepLinkEvent.observe(
            viewLifecycleOwner,
            onUserMismatchForUniversalDeepLinkEvent()
        )
        viewModel.openUniversalLinkEvent.observe(viewLifecycleOwner, onOpenUniversalLinkEvent())
    }

    /**
     * The points array may be null and is passed to the overlay unchanged.
     */
    private fun onPointsUpdated() = Observer<Array<PointF>?> { points ->
        binding.qrPointsOverlay.setPoints(points)
    }

    private fun onProgressVisibleUpdated() = Observer<Boolean> { isAppeared ->
        binding.loadingIndicator.isVisible = isAppeared
    }

    /**
     * Stopping here prevents further reads while the result is handled; the camera only runs again
     * through resetAndStartCamera or the next onResume.
     */
    private fun onQrFoundEvent() = LiveEventObserver<Unit> {
        stopCamera()
    }

    private fun onReturnVerifiedRawValueEvent() = LiveEventObserver<String> {
        callback?.onFinishWithLink(it)
    }

    private fun onDecoderErrorEvent() = LiveEventObserver<Unit> {
        showDecoderError()
    }

    private fun proceedWithInitialization() = LiveEventObserver<Unit> {
        callback?.onFinish()
    }

    private fun onQrAssignmentNotPossible() = LiveEventObserver<Unit> {
        showQrAssignmentNotPossible()
    }

    private fun showQrAssignmentNotPossible() {
        val dialog = MBDialogFragment.Builder()
            .withTitle(getString(R.string.general_hint))
            .withMessage(getString(R.string.deeplink_qr_assignment_not_available))
            .withPositiveButton(
                buttonText = getString(R.string.general_ok),
                onClick = {
                    resetAndStartCamera()
                }
            )
            .build()

        dialog.show(childFragmentManager, DIALOG_TAG_SHOW_QR_ASSIGNMENT_NOT_POSSIBLE)
    }

    private fun onBrokenUniversalDeepLinkDetectedEvent() = LiveEventObserver<String> { errorMessage ->
        showErrorDialogWithMessage(message = errorMessage)
    }

    private fun onUserMismatchForUniversalDeepLinkEvent() = LiveEventObserver<UserMismatch> { userMismatch ->
        showUserMismatchErrorDialog(
            linkUserId = userMismatch.linkUserId,
            loggedInUserId = userMismatch.loggedInUserId
        )
    }

    /**
     * The lookup runs in a coroutine on lifecycleScope, with the loading indicator shown only
     * while the registry call runs. The result is then mapped to a finish callback or an error
     * dialog.
     */
    private fun onOpenUniversalLinkEvent() = LiveEventObserver<String> { rawValue ->
        lifecycleScope.launch {
            binding.loadingIndicator.isVisible = true
            val result = UniversalLinkRegistry.invokeMatchingHandlerForUniversalLink(rawValue, requireContext())
            binding.loadingIndicator.isVisible = false
            when (result) {
                is UniversalLinkRegistry.UniversalLinkResult.Success -> {
                    callback?.onFinish()
                }
                is UniversalLinkRegistry.UniversalLinkResult.Failure -> {
                    showErrorDialogWithMessage(getString(R.string.general_error_msg))
                }
                is UniversalLinkRegistry.UniversalLinkResult.EnvironmentalError -> {
                    showErrorDialogWithMessage(getString(R.string.deeplink_user_management_wrong_configurations_alert_description))
                }
                is UniversalLinkRegistry.UniversalLinkResult.VehicleError -> {
                    showErrorDialogWithMessage(getString(result.displayTextResId))
                }
                is UniversalLinkRegistry.UniversalLinkResult.UserMismatch -> {
                    showUserMismatchErrorDialog(result.linkUserId, result.loggedInUserId)
                }
                is UniversalLinkRegistry.UniversalLinkResult.NoMatchingHandlerFound -> {
                    showErrorDialogWithMessage(getString(R.string.deeplink_user_management_invalid_link_alert_description))
                }
                is UniversalLinkRegistry.UniversalLinkResult.NotLoggedIn -> {
                    // This branch only logs, so no dialog appears and the camera is not restarted
                    // from here.
                    MBLoggerKit.wtf("UniversalLink was triggered but user is not logged in!")
                }
            }
        }
    }

    /**
     * Holds the text of the error dialog on screen so restoreDialog can show it again; pressing OK
     * clears it.
     */
    private var message: String? = null
    private fun showErrorDialogWithMessage(message: String) {
        this.message = message
        MBDialogFragment.Builder()
            .withTitle(getString(R.string.general_error_title))
            .withMessage(message)
            .withPositiveButton(
                buttonText = getString(R.string.general_ok),
                onClick = {
                    this.message = null
                    resetAndStartCamera()
                }
            ).build()
            .show(childFragmentManager, DIALOG_TAG_ERROR_MESSAGE)
    }

    /**
     * Both ids are kept for restoreDialog and cleared only by the dialog's negative button.
     */
    private var linkUserId: String? = null
    private var loggedInUserId: String? = null
    private fun showUserMismatchErrorDialog(linkUserId: String?, loggedInUserId: String?) {
        this.linkUserId = linkUserId
        this.loggedInUserId = loggedInUserId
        // The ids are nullable and are written into the log and the message as they are.
        MBLoggerKit.d("Show user mismatch dialog for current user = $loggedInUserId, link user = $linkUserId")
        // Only a negative button is set, and only its handler clears the ids and restarts the
        // camera. The logged-in id fills the first format argument and the link id the second.
        MBErrorDialogFragment.Builder()
            .withTitle(getString(R.string.deeplink_user_management_change_user_alert_title))
            .withMessage(
                String.format(
                    getString(R.string.deeplink_user_management_change_user_alert_description),
                    loggedInUserId,
                    linkUserId
                )
            )
            .withNegativeButton(
                buttonText = getString(R.string.general_no),
                onClick = {
                    this.linkUserId = null
                    this.loggedInUserId = null
                    resetAndStartCamera()
                }
            )
            .build()
            .show(childFragmentManager, DIALOG_TAG_USER_MISMATCH)
    }

    /**
     * Shows a fixed generic message and stores nothing, so restoreDialog decides from the view
     * model's errorEvent whether this dialog is rebuilt.
     */
    private fun showDecoderError() {
        MBDialogFragment.Builder()
            .withTitle(getString(R.string.general_error_title))
            .withMessage(getString(R.string.general_error_msg))
            .withPositiveButton(
                buttonText = getString(R.string.general_ok),
                onClick = {
                    resetAndStartCamera()
                }
            ).build()
            .show(childFragmentManager, DIALOG_TAG_ERROR)
    }

    /**
     * Configures the reader once per binding: listener, a 2000 ms autofocus interval and the back
     * camera. The camera itself is started later.
     */
    private fun setupQrReader() {
        binding.qrReader.setOnQRCodeReadListener(viewModel.qrCodeReadeListener)
        binding.qrReader.setAutofocusInterval(AUTO_FOCUS_INTERVAL_MILLIS)
        binding.qrReader.setBackCamera()
    }

    /**
     * The view model is reset before the camera starts, so its state from the last scan is cleared
     * before new frames arrive; the reader is also made visible again.
     */
    private fun resetAndStartCamera() {
        viewModel.reset()
        binding.qrReader.isVisible = true
        binding.qrReader.startCamera()
    }

    private fun stopCamera() {
        binding.qrReader.stopCamera()
    }

    /**
     * Returns true for the four known tags and false for any other. For the message tag nothing is
     * shown if message is null, yet true is still returned. The user mismatch dialog is rebuilt
     * even when both ids are null. The decoder error dialog is rebuilt only when errorEvent holds
     * a value whose peekContent is not null.
     */
    override fun restoreDialog(dialogTag: String): Boolean {
        when (dialogTag) {
            DIALOG_TAG_USER_MISMATCH -> showUserMismatchErrorDialog(linkUserId, loggedInUserId)
            DIALOG_TAG_ERROR_MESSAGE -> message?.let { showErrorDialogWithMessage(it) }
            DIALOG_TAG_SHOW_QR_ASSIGNMENT_NOT_POSSIBLE -> showQrAssignmentNotPossible()
            DIALOG_TAG_ERROR -> viewModel.errorEvent.value?.peekContent()?.let {
                showDecoderError()
            }
            else -> return false
        }
        return true
    }
}
