/*
 * Drives a PIN entry screen on top of UserPinViewModel, which is built from the navigation
 * arguments. Observers registered in onBindingCreated turn the view model's events into dialogs,
 * focus moves, hidden keyboards, fragment results and calls to the host activity through
 * UserPinCallback and TitleReceiver. After a successful save the user may first be offered
 * biometric enrollment, and only then do notifyPinSet or notifyPinChanged report the outcome to
 * the host and the view model. Every dialog is shown under a tag, so restoreDialog can rebuild it
 * from that tag after recreation. The host references exist only between onAttach and onDestroy.
 */
package com.ixtatia.mbappfamily.pin

import android.content.Context
import android.os.Build
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbappfamily.databinding.FragmentUserPinBinding
import com.ixtatia.mbmobilesdk.service.tracking.MBTrackingScreen
import com.ixtatia.mbmobilesdk.service.tracking.MBTrackingService
import com.ixtatia.mbmobilesdk.service.tracking.enums.MBTrackingScreenName
import com.ixtatia.mbuikit.components.dialogfragments.DialogRestorer
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonOrientation
import com.branovex.mbuidesignkit.interoperability.components.fragments.MBBaseViewModelFragment
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver
import mercedesbenz.feature.common.biometric.SimpleBiometricCallback
import mercedesbenz.feature.common.biometric.auth.BiometricDialogConfig
import mercedesbenz.feature.common.user.pin.PinCategory
import mercedesbenz.feature.common.utils.biometricsPreconditionsFulfilled
import mercedesbenz.feature.common.utils.biometricsPromptShown
import mercedesbenz.feature.common.utils.isAtLeastAndroidSdkVersion
import mercedesbenz.feature.common.utils.resetBiometricsPromptShown
import mercedesbenz.feature.common.utils.TitleReceiver
import mercedesbenz.feature.common.utils.extensions.application
import mercedesbenz.feature.common.utils.extensions.hideKeyboard
import mercedesbenz.feature.common.utils.extensions.showInFragment
import mercedesbenz.feature.common.utils.extensions.showOkayDialog
import mercedesbenz.feature.common.vehicleassignment.process.AssignmentMode

class UserPinFragment : MBBaseViewModelFragment<FragmentUserPinBinding, UserPinViewModel>(),
    MBTrackingScreen, DialogRestorer {

    companion object {

        /**
         * These tags are the keys restoreDialog switches on. A tag changed here without matching
         * its branch there means that dialog is no longer rebuilt.
         */
        private const val DIALOG_TAG_PIN_SET = "dialog.tag.pin.set"
        private const val DIALOG_TAG_RESET_PIN = "dialog.tag.reset.pin"
        private const val DIALOG_TAG_PIN_CHANGED = "dialog.tag.pin.changed"
        private const val DIALOG_TAG_CANCEL_ASSIGNMENT = "dialog.tag.cancel.assignment"
        private const val DIALOG_TAG_ERROR = "dialog.tag.error"

        /**
         * Packs the category with AssignmentMode.DEFAULT through the generated args class, so
         * navArgs reads this bundle the same way as one supplied by navigation.
         */
        fun newInstance(pinCategory: PinCategory): UserPinFragment {
            val arguments = UserPinFragmentArgs(pinCategory, AssignmentMode.DEFAULT).toBundle()
            val fragment = UserPinFragment()
            fragment.arguments = arguments
            return fragment
        }
    }

    /**
     * Set only when the host context implements UserPinCallback. While it is null, every notify
     * call below reaches only the view model.
     */
    private var callback: UserPinCallback? = null

    private var titleReceiver: TitleReceiver? = null

    override fun getLayoutRes(): Int = R.layout.fragment_user_pin

    override fun getModelId(): Int = BR.model

    override val screenName: String = MBTrackingScreenName.MERCEDES_ME_PIN.value

    private val args: UserPinFragmentArgs by navArgs()

    /**
     * ViewModelProvider is scoped to this fragment and returns an existing instance after a
     * configuration change, so pinCategory and startMode only matter when the model is first
     * created.
     */
    override fun createViewModel(): UserPinViewModel {
        val factory =
            UserPinViewModelFactory(application, args.pinCategory, args.startMode)
        return ViewModelProvider(this, factory).get(UserPinViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        callback = context as? UserPinCallback
        titleReceiver = context as? TitleReceiver

        // On Android 12 and later, asks the activity window to hide non-system overlay windows
        // while this screen is attached.
        if (isAtLeastAndroidSdkVersion(Build.VERSION_CODES.S)) {
            this.activity?.window?.setHideOverlayWindows(true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Dropped here so that the fragment holds no reference to the activity beyond its own
        // lifetime.
        callback = null
        titleReceiver = null
    }

    override fun onResume() {
        super.onResume()

        MBTrackingService.trackScreen(screenName)
        // Re-sends the current title on every resume, if one exists, because the host may have
        // shown another title while this screen was away.
        viewModel.title.value?.let { title ->
            titleReceiver?.updateTitle(title)
        }
    }

    override fun onBindingCreated(binding: FragmentUserPinBinding) {
        super.onBindingCreated(binding)

        // Back navigation is routed to the view model only during assignment.
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            viewModel.pinCategory == PinCategory.ASSIGNMENT
        ) {
            viewModel.onNavigateBack()
        }

        // Using the view lifecycle detaches every observer when the view is destroyed, so a
        // recreated view does not receive events twice.
        val owner: LifecycleOwner = viewLifecycleOwner
        viewModel.apply {
            title.observe(owner, onTitleChanged())
            pinSetEvent.observe(owner, onPinSetEvent())
            pinLockedEvent.observe(owner, onLockedPinEvent())
            pinChangedEvent.observe(owner, onPinChangedEvent())
            errorEvent.observe(owner, onErrorEvent())
            loadingEvent.observe(owner, onHideKeyboard())
            laterClickedEvent.observe(owner, onLaterClickedEvent())
            pinResetEvent.observe(owner, onResetPinEvent())
            assignmentCancelEvent.observe(owner, onAssignmentCancelEvent())
            requestBiometricConfirmation.observe(owner, onRequestBiometricConfirmation())
            oldPin.observe(owner, onOldPinChanged(binding))
            newPin.observe(owner, onNewPinChanged(binding))
        }

        // Lets backspace cross fields. Deleting while the new-PIN field is empty removes the last
        // digit of the old PIN, but only when that field is shown.
        binding.editPinNew.setDeletePressedWhileEmptyListener {
            if (binding.editPinOld.isVisible) {
                binding.editPinOld.deleteAndFocusLast()
            }
        }
    }

    /**
     * Reports true for every tag, including unknown ones. The error dialog is rebuilt from
     * peekContent, which reads the last error without consuming it, and nothing is shown if
     * errorEvent has no value. The set and changed tags bring back the biometric offer, not the
     * success dialog.
     */
    override fun restoreDialog(dialogTag: String): Boolean {
        when (dialogTag) {
            DIALOG_TAG_ERROR -> viewModel.errorEvent.value?.peekContent()?.let { error ->
                showErrorDialog(error.first, error.second)
            }
            DIALOG_TAG_PIN_CHANGED -> promptForBiometrics(DIALOG_TAG_PIN_CHANGED) {
                notifyPinChanged()
            }
            DIALOG_TAG_PIN_SET -> promptForBiometrics(DIALOG_TAG_PIN_SET) {
                notifyPinSet()
            }
            DIALOG_TAG_RESET_PIN -> showResetPinDialog()
            DIALOG_TAG_CANCEL_ASSIGNMENT -> showCancelAssignmentDialog()
        }
        return true
    }

    private fun onTitleChanged() = Observer<String> { title ->
        notifySetTitle(title)
    }

    /**
     * The observer keeps its own previous length. With pinInputLength 4, "123" followed by "1234"
     * moves focus to the new field, because the length changed and reached 4. Emitting "1234"
     * again leaves focus where it is.
     */
    private fun onOldPinChanged(binding: FragmentUserPinBinding): Observer<String> = object : Observer<String> {

        private var oldLength = 0

        override fun onChanged(value: String) {
            if (oldLength != value.length) {
                if (value.length == binding.editPinOld.pinInputLength)
                    binding.editPinNew.requestFocus()
            }
            oldLength = value.length
        }
    }

    /**
     * Works like the old-PIN observer. Focus only jumps to the confirmation field while that field
     * is visible, so layouts without it never move focus.
     */
    private fun onNewPinChanged(binding: FragmentUserPinBinding): Observer<String> = object : Observer<String> {

        private var newLength = 0

        override fun onChanged(value: String) {
            if (binding.editPinConfirm.isVisible && newLength != value.length) {
                if (value.length == binding.editPinNew.pinInputLength)
                    binding.editPinConfirm.requestFocus()
            }
            newLength = value.length
        }
    }

    /**
     * Ignored once the fragment has no context. Biometrics are offered only if the preconditions
     * hold and the prompt has not been shown yet. Otherwise a success dialog appears, and its OK
     * button stores the PIN for biometrics before reporting.
     */
    private fun onPinSetEvent(): LiveEventObserver<String> {
        return LiveEventObserver<String> { pin ->
            val ctx = context ?: return@LiveEventObserver

            if (biometricsPreconditionsFulfilled(ctx) && !biometricsPromptShown()) {
                promptForBiometrics(DIALOG_TAG_PIN_SET) {
                    notifyPinSet()
                }
            } else {
                requireActivity().showOkayDialog(getString(R.string.pin_popup_save_success)) {
                    viewModel.storePinForBiometrics(pin)
                    notifyPinSet()
                }
            }
        }
    }

    /**
     * Mirrors onPinSetEvent for a changed PIN, reporting through notifyPinChanged instead of
     * notifyPinSet.
     */
    private fun onPinChangedEvent(): LiveEventObserver<String> {
        return LiveEventObserver<String> { newPin ->
            val ctx = context ?: return@LiveEventObserver

            if (biometricsPreconditionsFulfilled(ctx) && !biometricsPromptShown()) {
                promptForBiometrics(DIALOG_TAG_PIN_CHANGED) {
                    notifyPinChanged()
                }
            } else {
                requireActivity().showOkayDialog(getString(R.string.pin_popup_save_success)) {
                    viewModel.storePinForBiometrics(newPin)
                    notifyPinChanged()
                }
            }
        }
    }

    private fun onErrorEvent(): LiveEventObserver<Pair<String?, String>> {
        return LiveEventObserver { error ->
            showErrorDialog(error.first, error.second)
        }
    }

    /**
     * OK clears all three fields and focuses the first visible one, so after an error the user
     * starts again from an empty form.
     */
    private fun showErrorDialog(title: String?, message: String) {
        val dialog = MBDialogFragment.Builder().apply {
            withTitle(title)
            withMessage(message)
            withPositiveButton(getString(R.string.general_ok)) {
                binding.apply {
                    editPinOld.clearAll()
                    editPinNew.clearAll()
                    editPinConfirm.clearAll()

                    if (editPinOld.isVisible)
                        editPinOld.requestFocus()
                    else
                        editPinNew.requestFocus()
                }
            }
        }.build()
        dialog.showInFragment(activity, DIALOG_TAG_ERROR)
    }

    /**
     * Reports the cancellation to the host only; the view model is not told.
     */
    private fun onLaterClickedEvent(): LiveEventObserver<Unit> {
        return LiveEventObserver {
            notifyCancel()
        }
    }

    private fun onResetPinEvent(): LiveEventObserver<Unit> {
        return LiveEventObserver {
            showResetPinDialog()
        }
    }

    private fun onLockedPinEvent(): LiveEventObserver<Unit> {
        return LiveEventObserver {
            // A lock is published only as a fragment result, with true under the status key. No
            // UserPinCallback method is called for it.
            setFragmentResult("request.key.pin.status", bundleOf("key.pin.status.locked" to true))
        }
    }

    /**
     * OK clears the biometrics-prompt-shown flag so that a later save can offer biometrics again.
     * It then reports the reset to the host and the view model as a PIN change.
     */
    private fun showResetPinDialog() {
        val dialog = MBDialogFragment.Builder().apply {
            withTitle(getString(R.string.general_hint))
            withMessage(getString(R.string.custom_pin_reset_success))
            withPositiveButton(getString(R.string.general_ok)) {
                resetBiometricsPromptShown()
                notifyPinChanged()
            }
        }.build()
        dialog.showInFragment(activity, DIALOG_TAG_RESET_PIN)
    }

    private fun onHideKeyboard(): LiveEventObserver<Unit> {
        return LiveEventObserver {
            hideKeyboard()
        }
    }

    /**
     * Nothing happens without an activity. If biometrics are available, only
     * onAuthenticationSucceeded is overridden, so the reset proceeds only after a successful
     * check. Without biometrics it proceeds at once.
     */
    private fun onRequestBiometricConfirmation(): LiveEventObserver<Unit> {
        return LiveEventObserver {
            activity?.let { activity ->
                // ask for biometric confirmation when biometrics are available
                if (biometricsPreconditionsFulfilled(requireContext())) {
                    MBAppFamily.biometrics().startBiometricAuthentication(
                        activity = activity,
                        dialogConfig = BiometricDialogConfig(
                            title = getString(R.string.biometrics_id_prompt_title),
                            negativeButtonLabel = getString(R.string.general_cancel)
                        ),
                        callback = object : SimpleBiometricCallback() {
                            override fun onAuthenticationSucceeded() {
                                super.onAuthenticationSucceeded()
                                viewModel.onProceedWithPinReset()
                            }
                        }
                    )
                } else {
                    // just go ahead
                    viewModel.onProceedWithPinReset()
                }
            }
        }
    }

    /**
     * Both buttons end in postAction. Cancel runs it directly, and OK runs it after the
     * registration attempt, so the set or changed report follows in both cases.
     */
    private fun promptForBiometrics(tag: String, postAction: () -> Unit) {
        val dialog = MBDialogFragment.Builder().apply {
            withTitle(getString(R.string.biometrics_id_prompt_title))
            withMessage(getString(R.string.biometrics_activation_prompt_message))
            withPositiveButton(getString(R.string.general_ok)) {
                registerBiometrics(postAction)
            }
            withNegativeButton(getString(R.string.general_cancel)) {
                postAction()
            }
        }.build()
        dialog.showInFragment(activity, tag)
    }

    /**
     * Treats the Boolean returned by startBiometricAuthentication as whether authentication
     * started. A false result, a missing activity and an authentication error all still run
     * postAction, so the flow finishes without biometrics. Only a success calls enableBiometrics
     * first.
     */
    private fun registerBiometrics(postAction: () -> Unit) {
        val activityValue = activity ?: return postAction()

        if (!MBAppFamily.biometrics().startBiometricAuthentication(
                activity = activityValue,
                dialogConfig = BiometricDialogConfig(
                    title = getString(R.string.biometrics_id_prompt_title),
                    negativeButtonLabel = getString(R.string.general_cancel)
                ),
                callback = object : SimpleBiometricCallback() {
                    override fun onAuthenticationSucceeded() {
                        super.onAuthenticationSucceeded()
                        viewModel.enableBiometrics()
                        postAction()
                    }

                    override fun onAuthenticationError(errString: String) {
                        super.onAuthenticationError(errString)
                        postAction()
                    }
                }
            )
        ) {
            // Authentication could not be started
            postAction()
        }
    }

    /**
     * The title goes to the host callback and is also published as a fragment result under the
     * keys a parent assignment screen can read for its toolbar.
     */
    private fun notifySetTitle(title: String) {
        callback?.onSetUserPinTitle(title)
        setFragmentResult(
            "ASSIGN_VEHICLE_TITLE_KEY",
            bundleOf("ASSIGN_VEHICLE_TOOLBAR_TITLE_KEY" to title)
        )
    }

    /**
     * The host is informed before the view model records the set PIN.
     */
    private fun notifyPinSet() {
        callback?.onPinSet()
        viewModel.pinSet()
    }

    /**
     * Same order as notifyPinSet: the host first, then the view model.
     */
    private fun notifyPinChanged() {
        callback?.onPinChanged()
        viewModel.pinChanged()
    }

    private fun notifyCancel() {
        callback?.onUserPinCancelled()
    }

    private fun onAssignmentCancelEvent(): LiveEventObserver<Unit> {
        return LiveEventObserver {
            showCancelAssignmentDialog()
        }
    }

    /**
     * Skipped when there is no activity or the fragment is not visible. Unlike the other dialogs
     * it is shown straight on the activity's fragment manager.
     */
    private fun showCancelAssignmentDialog() {
        val activity = activity ?: return
        if (isVisible) {
            val dialog = MBDialogFragment.Builder().apply {
                withOrientation(DialogButtonOrientation.VERTICAL)
                withTitle(getString(R.string.subuser_vehicle_assignment_cancel_title))
                withMessage(getString(R.string.subuser_vehicle_assignment_cancel_description))
                // Confirming tells the host and then the view model. The negative button has no
                // action of its own.
                withPositiveButton(getString(R.string.vehicle_assignment_cancel_button)) {
                    notifyCancel()
                    viewModel.onPinAssignmentCancelled()
                }
                withNegativeButton(getString(R.string.vehicle_assignment_continue_button))
            }.build()
            dialog.show(activity.supportFragmentManager, DIALOG_TAG_CANCEL_ASSIGNMENT)
        }
    }
}
