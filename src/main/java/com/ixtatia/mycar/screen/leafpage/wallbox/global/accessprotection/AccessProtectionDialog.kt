/*
 * Shows a wallbox access-protection switch in a dialog and keeps it in sync with the view model's
 * view state. The view model emits states: auth-mode states redraw the switch, icon and
 * description; a change request opens a confirm dialog whose positive action calls back into the
 * view model; popup and error states open dialogs from WallBoxDialogFactory. Leaf page events feed
 * edited or refreshed wallboxes back into the view model. Touch timestamps and the
 * blockWallBoxUpdate flag separate user toggles and pending confirmations from programmatic switch
 * changes.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.accessprotection

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.DialogWallboxAccessProtectionBinding
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.mycar.screen.leafpage.wallbox.global.WallBoxDialogFactory
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models.MyWallBox
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.ris.enterprise.shared.ui.view.SdkSupportPageActivity
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class AccessProtectionDialog : BaseDialogFragment<AccessProtectionViewModel>() {

    companion object {

        private const val ARG_WALL_BOX = "arg.wallBox"
        private const val DISABLED_ALPHA_VALUE = 0.4f
        private const val ENABLED_ALPHA_VALUE = 1f

        // this value is used for detecting if the toggle button was clicked by a user,
        // or it was change automatically from View.setChecked() during view model updates
        private const val LAST_TOUCHED_THRESHOLD = 50L

        /**
         * The wallbox travels in the arguments bundle, so it is read back lazily from there
         * instead of being held in a field.
         */
        fun newInstance(wallbox: MyWallBox): AccessProtectionDialog =
            AccessProtectionDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_WALL_BOX, wallbox)
                }
            }
    }

    @Suppress("DEPRECATION")
    private val wallbox: MyWallBox? by lazy {
        // On API 33 and above the typed getParcelable is used; below it takeIf yields null and the
        // untyped call with a safe cast runs instead, which also catches a null result from the
        // typed call.
        arguments?.takeIf { Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU }
            ?.getParcelable(ARG_WALL_BOX, MyWallBox::class.java)
            ?: arguments?.getParcelable(ARG_WALL_BOX) as? MyWallBox
    }

    override fun getLayoutRes() = R.layout.dialog_wallbox_access_protection

    override val titleRes = R.string.mystar_leafpage_global_wallbox_settings_access_protection_title

    /**
     * Milliseconds of the last touch on the switch; 0 until the first touch, so the recent-touch
     * check stays false before any touch.
     */
    private var authSwitchLastTouchEvent = 0L

    /**
     * True while a confirm dialog is open, so WallBoxesUpdated events cannot replace
     * currentWallbox before the user answers.
     */
    private var blockWallBoxUpdate = false

    /**
     * The possibly null wallbox argument is passed to the view model as a Koin parameter.
     */
    override fun createViewModel(): AccessProtectionViewModel = getViewModel(parameters = { parametersOf(wallbox) })

    override var hasShadowUnderStatusLine: Boolean = false

    override fun onVisualAreaCreated(visualArea: View) {
        viewBinding = DialogWallboxAccessProtectionBinding.bind(visualArea).apply {
            // Shows the argument's auth mode before the first view state arrives; a missing
            // wallbox shows unchecked.
            switchProtection.isChecked = wallbox?.authMode ?: false
            // Returning false leaves the touch unconsumed, so the switch still toggles normally
            // after the time is recorded.
            switchProtection.setOnTouchListener { _, _ ->
                authSwitchLastTouchEvent = System.currentTimeMillis()
                return@setOnTouchListener false
            }
        }
        viewModelSubscriptions()
    }

    private fun viewModelSubscriptions() {
        viewModel.viewState.observe(viewLifecycleOwner) {
            when (it) {
                is AccessProtectionViewState.StartAuthModeChange ->
                    handleToggleCheck(it.isChecked, it.onAction)

                is AccessProtectionViewState.AuthMode ->
                    updateAuthModeViews(it.authModeConfig)

                AccessProtectionViewState.PopupType.AuthCharging ->
                    WallBoxDialogFactory.showErrorStatusChargingDialog(this)

                AccessProtectionViewState.PopupType.AuthOffline ->
                    WallBoxDialogFactory.showErrorStatusOfflineDialog(this)

                AccessProtectionViewState.PopupType.AuthNotAvailable ->
                    WallBoxDialogFactory.showErrorStatusNotAvailableDialog(this) {
                        startActivity(Intent(requireContext(), SdkSupportPageActivity::class.java))
                    }

                AccessProtectionViewState.PopupType.AuthReady ->
                    WallBoxDialogFactory.showErrorStatusReadyDialog(this)

                is AccessProtectionViewState.AuthModeError ->
                    WallBoxDialogFactory.showGenericError(this)
            }
        }

        // Each edited wallbox the event still delivers is sent on as a WallBoxEdited leaf page
        // event with no tag.
        viewModel.wallboxChangedEvent.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { wallbox ->
                leafPageNavigator.sendLeafPageEvent(
                    tag = null,
                    event = Command.Navigation.LeafPageEvent.WallBoxEdited(wallbox)
                )
            }
        }
    }

    override fun onLeafPageEvent(event: Command.Navigation.LeafPageEvent) {
        when (event) {
            is Command.Navigation.LeafPageEvent.WallBoxEdited -> viewModel.currentWallbox = event.wallbox
            is Command.Navigation.LeafPageEvent.WallBoxesUpdated -> {
                // Matches by cscsId; if no refreshed wallbox has that id, nothing changes.
                event.wallboxes.find { it.cscsId == viewModel.currentWallbox.cscsId }?.let {
                    // Refreshes are dropped while a confirmation is pending or the auth mode is
                    // loading, so they cannot overwrite the state being changed.
                    if (!blockWallBoxUpdate && !viewModel.isAuthModeLoading) {
                        viewModel.currentWallbox = it
                    }
                }
            }
            else -> Unit
        }
    }

    private fun updateAuthModeViews(authModeConfig: AuthModeConfig) {
        with(viewBinding) {
            // The no-op listener stops later programmatic isChecked changes from reaching an older
            // toggle handler.
            if (authModeConfig.isDisabled) {
                switchProtection.isEnabled = false
                switchProtection.alpha = DISABLED_ALPHA_VALUE
                switchProtection.setOnCheckedChangeListener { _: Boolean -> }
                return@with
            }

            // INVISIBLE keeps the switch's layout space while the loading indicator takes its
            // place.
            if (authModeConfig.isLoading) {
                switchProtection.isEnabled = true
                switchProtection.visibility = View.INVISIBLE
                authLoading.visibility = View.VISIBLE
                switchProtection.setOnCheckedChangeListener { _: Boolean -> }
                return@with
            }

            // Resets the visibility, indicator and alpha that the two earlier branches may have
            // changed.
            if (!authModeConfig.isLoading) {
                switchProtection.isEnabled = true
                switchProtection.visibility = View.VISIBLE
                authLoading.visibility = View.GONE
                switchProtection.alpha = ENABLED_ALPHA_VALUE

                if (authModeConfig.authMode) {
                    icon.setImageResource(R.drawable.ic_lock_closed)
                    description.setText(R.string.mystar_leafpage_global_wallbox_settings_access_protection_desciption_locked)
                } else {
                    icon.setImageResource(R.drawable.ic_lock_open)
                    description.setText(R.string.mystar_leafpage_global_wallbox_settings_access_protection_desciption_unlocked)
                }
                with(switchProtection) {
                    // isChecked is set before the new listener is attached, so this change reaches
                    // only the previously installed listener.
                    isChecked = authModeConfig.authMode
                    // A change counts as the user's if the switch is pressed or was touched within
                    // LAST_TOUCHED_THRESHOLD; e.g. a touch at 1000 ms and a change at 1020 ms
                    // gives 20 < 50, so it is handled.
                    setOnCheckedChangeListener { buttonView, isChecked ->
                        if ((buttonView.isPressed || wasAuthSwitchTouchedRecently()).not()) {
                            // changed due to the view model callback => ignore, this is already handled
                        } else if (!authModeConfig.onToggleClicked(isChecked)) {
                            // Puts the switch back when onToggleClicked returns false.
                            buttonView.isChecked = !isChecked
                        }
                    }
                }
            }
        }
    }

    private fun handleToggleCheck(isChecked: Boolean, onAction: (Boolean) -> Unit) {
        // The switch shows the requested state while the dialog is open, and the flag pauses
        // wallbox refreshes until either button clears it.
        viewBinding.switchProtection.isChecked = isChecked
        blockWallBoxUpdate = true
        if (isChecked) {
            // Confirming passes true to onAction; cancelling clears the flag and unchecks the
            // switch again.
            WallBoxDialogFactory.showActivateAuthInfoDialog(
                fragment = this,
                positiveAction = {
                    blockWallBoxUpdate = false
                    onAction(true)
                },
                negativeAction = {
                    blockWallBoxUpdate = false
                    viewBinding.switchProtection.isChecked = false
                }
            )
        } else {
            WallBoxDialogFactory.showDeactivateAuthInfoDialog(
                fragment = this,
                positiveAction = {
                    blockWallBoxUpdate = false
                    onAction(false)
                },
                negativeAction = {
                    blockWallBoxUpdate = false
                    viewBinding.switchProtection.isChecked = true
                }
            )
        }
    }

    /**
     * Uses wall-clock milliseconds against the stored touch time.
     */
    private fun wasAuthSwitchTouchedRecently() =
        System.currentTimeMillis() - authSwitchLastTouchEvent < LAST_TOUCHED_THRESHOLD

    /**
     * Bound in onVisualAreaCreated; using it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: DialogWallboxAccessProtectionBinding
}
