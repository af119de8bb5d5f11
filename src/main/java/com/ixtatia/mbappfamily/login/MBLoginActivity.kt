/*
 * Runs the login and registration screen as a host activity. The view model emits one-shot events,
 * and the activity turns them into fragment swaps in the single `login_content_container`,
 * dialogs, or launches of other activities. Login screens call back through the callback
 * interfaces the class implements. A successful login goes to `checkUserVerification`; a
 * verification success comes back as `verificationSuccessEvent`, which goes to `finishLogin`, then
 * to vehicle assignment or the tracking-consent check, and ends in `onUserAuthenticated`. Dialog
 * payloads are kept in view model fields so `restoreDialog` can rebuild a dialog by its tag. The
 * view model holds this activity between `registerActivity` and `unregisterActivity`.
 */
package com.ixtatia.mbappfamily.login

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbappfamily.app.forceupdate.ForceUpdateActivity
import com.ixtatia.mbappfamily.databinding.ActivityMbLoginBinding
import com.ixtatia.mbappfamily.profile.edit.ProfileDynamicEditActivity
import com.ixtatia.mbappfamily.profile.edit.ProfileEditMode
import com.ixtatia.mbappfamily.registration.RegistrationFragment
import com.ixtatia.mbappfamily.registration.locale.UserLocaleLoginFragment
import com.ixtatia.mbappfamily.stageselector.StageSelectorActivity
import com.ixtatia.mbappfamily.utils.extensions.orNullIfBlank
import com.ixtatia.mbappfamily.vehicleassignment.AssignVehicleActivity
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreementUpdates
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User
import com.ixtatia.mbmobilesdk.utils.ifNotNull
import com.ixtatia.mbuikit.components.dialogfragments.DialogRestorer
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mbuikit.components.dialogfragments.MBErrorDialogFragment
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonStyle
import com.ixtatia.mbuikit.components.fragments.MBBaseMenuFragment
import com.branovex.mbuidesignkit.interoperability.components.activities.MBToolbarActivity
import com.branovex.mbuidesignkit.interoperability.utils.extensions.replaceFragment
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver
import mercedesbenz.data.common.configuration.Region
import mercedesbenz.data.common.configuration.Stage
import mercedesbenz.feature.common.business.implementation.AndroidStringProvider
import mercedesbenz.feature.common.login.LoginViewCallback
import mercedesbenz.feature.common.login.MBLoginCallback
import mercedesbenz.feature.common.login.MBTanCallback
import mercedesbenz.feature.common.login.model.LoginData
import mercedesbenz.feature.common.login.tan.TanVerificationFragment
import mercedesbenz.feature.common.menu.MBToolbarBackStackChangedListener
import mercedesbenz.feature.common.permissions.PermissionInteractor
import mercedesbenz.feature.common.permissions.PermissionInteractorImpl
import mercedesbenz.feature.common.permissions.PermissionType
import mercedesbenz.feature.common.profile.locale.UserLocaleSettings
import mercedesbenz.feature.common.registration.RegistrationOption
import mercedesbenz.feature.common.registration.model.LoginUser
import mercedesbenz.feature.common.utils.isAtLeastAndroidSdkVersion
import mercedesbenz.feature.common.utils.extensions.getSerializableExtraSafe
import mercedesbenz.feature.common.utils.extensions.getParcelableExtraSafe
import mercedesbenz.feature.common.vehicleassignment.process.AssignmentMode
import mercedesbenz.feature.common.vehiclestage.RegistrationStage
import mercedesbenz.feature.legal.legal.LegalActivity
import mercedesbenz.feature.legal.legal.MBLegalActivity
import mercedesbenz.feature.legal.tou.natcon.NatconLoginFragment
import mercedesbenz.feature.misc.universaldeeplink.UniversalDeepLink
import mercedesbenz.feature.misc.universaldeeplink.decoder.UniversalDeepLinkDecoder

/**
 * Subclasses must implement `onUserAuthenticated` and may override the `onLoginStarted`,
 * `onWebLoginFinished` and `onLoginFailed` hooks. All fragment navigation goes through one
 * container, so whichever fragment sits in `login_content_container` is the current screen.
 */
abstract class MBLoginActivity : MBToolbarActivity<ActivityMbLoginBinding, MBLoginViewModel>(), MBLoginCallback, MBTanCallback, LoginViewCallback, DialogRestorer {

    /**
     * The dialog tags are the keys `restoreDialog` switches on, so a renamed tag stops that dialog
     * from being restored. The fragment tags are looked up in `onResume`, `onBackPressed` and
     * `requestVerificationCodeFieldFocus` to find out which screen is showing.
     */
    companion object {
        private const val DIALOG_LOGIN_FAILED_TAG = "dialog.login.failed"
        private const val DIALOG_VERIFICATION_ERROR_TAG = "dialog.login.verification.error"
        private const val DIALOG_TRACKING_INFO_TAG = "dialog.login.tracking.info"
        private const val DIALOG_PUSH_INFO_TAG = "dialog.login.push.info"
        private const val DIALOG_TAG_WRONG_CONFIG_QR = "dialog.tag.wrong.config.qr"
        private const val DIALOG_TAG_WRONG_CONFIG_MISC = "dialog.tag.wrong.config.misc"
        private const val DIALOG_TAG_BROKEN_LINK = "dialog.tag.broken.link"
        private const val TAG_TAN_FOR_LOGIN_FRAGMENT = "ris.tag.fragment.tan.login"
        private const val TAG_TAN_FOR_REGISTRATION_FRAGMENT = "ris.tag.fragment.tan.registration"
        private const val TAG_SUPPORT_FRAGMENT = "ris.tag.fragment.support"
    }

    /**
     * The push-permission callback sets this flag and `onResume` clears it. The resume caused by
     * returning from the system permission overlay therefore skips the login and deep-link checks
     * exactly once.
     */
    private var justReturnedFromPushNotificationPermissionOverlay = false

    /**
     * This is assigned in `onCreate` and used only by the push-dialog observer. Reading it before
     * `onCreate` throws `UninitializedPropertyAccessException`.
     */
    private lateinit var permissionInteractor: PermissionInteractor

    /**
     * This is invoked from `onUserAuthenticatedEvent` and from `acquireTrackingConsentDoneEvent`,
     * so an implementation may be reached through either event.
     */
    abstract fun onUserAuthenticated()

    open fun onLoginStarted() {}

    open fun onWebLoginFinished() {}

    /**
     * The default shows the error dialog and stores the message for restoration. An override that
     * skips super loses both.
     */
    open fun onLoginFailed(error: String) {
        showLoginFailedDialog(error)
    }

    override fun getToolbarTitle(): String {
        return ""
    }

    /**
     * `ViewModelProvider` returns the same instance across configuration changes. This is what
     * lets the saved-state fields read by `restoreDialog` outlive a rotation.
     */
    override fun createViewModel(): MBLoginViewModel {
        return ViewModelProvider(
            this,
            MBLoginViewModelFactory(
                this,
                MBAppFamily.endpointSelectionEnabled(),
                this,
            ),
        )[MBLoginViewModel::class.java]
    }

    @LayoutRes
    override fun getContentLayoutRes() = R.layout.activity_mb_login

    override fun getContentModelId() = BR.model

    /**
     * The start button begins hidden; `onSetToolbarButton` and `onResume` switch it to BACK when a
     * sub-screen needs it.
     */
    override fun getInitialStartButtonType(): ButtonType? = ButtonType.NONE

    override fun onStartButtonClicked() {
        // This delegates to `onBackPressed`, so the toolbar button follows the same
        // TAN-registration rule as the system back key.
        onBackPressed()
    }

    @DrawableRes
    override fun getInitialEndButtonIconRes(): Int? = com.ixtatia.mbuikit.R.drawable.ic_legal_toolbar

    override fun onEndButtonClicked() {
        LegalActivity.start(this, viewModel.currentlySelectedUserLocale)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before `super.onCreate` so that the views inflated there pick it
        // up.
        setTheme(R.style.SdkTheme)
        super.onCreate(savedInstanceState)

        // The listener is told whether this is a restored instance (`savedInstanceState` not
        // null), so it can handle the toolbar for an already populated back stack.
        supportFragmentManager.addOnBackStackChangedListener(
            MBToolbarBackStackChangedListener(this, R.id.login_content_container, savedInstanceState != null),
        )
        permissionInteractor = PermissionInteractorImpl(this)
        // While a logged-in user still has a verification pending, `finishCreate` is skipped
        // entirely and the toolbar is hidden. The flow is left to continue through view model
        // events.
        if (isLoggedIn() && !viewModel.noPendingVerification()) {
            // a logged-in user still has a verification pending, so the login UI stays hidden
            binding.toolbarV2.visibility = View.GONE
        } else {
            // `isInit` is true only on a fresh start. After recreation the fragment manager
            // restores the shown fragment itself, so `showLogin` must not replace it again.
            finishCreate(isInit = savedInstanceState == null)
        }
    }

    /**
     * Routes the start of the flow. With a deep link pending, only the toolbar is hidden. A
     * logged-out user is unregistered from push and shown the credentials screen on a fresh start.
     * A logged-in user goes straight to the tracking-consent check.
     */
    private fun finishCreate(isInit: Boolean) {
        MBLoggerKit.d("finishCreate started with isInit=$isInit")

        // Pending deep links are processed elsewhere; for a logged-out user `onResume` calls
        // `handlePotentialUniversalDeepLink`.
        if (viewModel.isAnyDeepLinkPending()) {
            binding.toolbarV2.visibility = View.GONE
        } else {
            MBLoggerKit.d("No Deeplink pending")
            if (!isLoggedIn()) {

                // This runs on every logged-out start, including recreation, before deciding
                // whether to show the login screen.
                viewModel.unregisterFromPushNotifications()
                if (isInit) {
                    showLogin()
                }
            } else {
                MBLoggerKit.d("Run onUserAuthenticated")
                viewModel.checkTrackingConsentOnUserAuthenticated()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // check if user is in the support fragment and override back visibility button on resume
        val supportFragment = supportFragmentManager.findFragmentByTag(TAG_SUPPORT_FRAGMENT)
        if (supportFragment != null && supportFragment.isAdded) {
            onSetToolbarButton(ButtonType.BACK)

            // The title is read from whatever the support module interactor returns now, not from
            // the attached fragment instance. A non-menu fragment or a null interactor leaves the
            // title unchanged.
            val fragment = MBAppFamily.supportModuleInteractor()?.supportModuleFragment() as? MBBaseMenuFragment<*, *>
            fragment?.let { setToolbarTitle(getString(it.toolbarTitleRes)) }
        }
        // The `onNotificationPermissionResultReceived` call that sets this flag has already moved
        // the flow on, so repeating the checks here is skipped.
        if (justReturnedFromPushNotificationPermissionOverlay) {
            justReturnedFromPushNotificationPermissionOverlay = false
            // skip the login checks once when coming back from the push permission overlay
        } else {
            // On every other resume, a logged-in user re-enters the tracking-consent check. A
            // logged-out user gets any pending universal deep link handled.
            if (isLoggedIn()) {
                viewModel.checkTrackingConsentOnUserAuthenticated()
            } else {
                viewModel.handlePotentialUniversalDeepLink(this)
            }
        }
    }

    override fun onDestroy() {
        // The activity reference is released before `super.onDestroy`, so the view model cannot
        // call into a destroyed activity.
        viewModel.unregisterActivity()
        super.onDestroy()
    }

    override fun onContentBindingCreated(binding: ActivityMbLoginBinding) {
        super.onContentBindingCreated(binding)
        // Registration happens before the observers are attached, so callbacks the view model
        // triggers while handling an event can reach this activity.
        viewModel.registerActivity(this)
        // The view model starts from the endpoint currently stored in the SDK settings.
        // `stageSelectorActivityResultLauncher` and `adjustStageForUrlAndNotify` update it later.
        viewModel.updateSelectedEndpoint(MBAppFamily.mobileSdkSettings().endPoint.get())
        // Every observer is bound to this activity's lifecycle. Each `LiveEventObserver` handles
        // an event's content once, while `restoreDialog` reads the same events again through
        // `peekContent`.
        viewModel.stageSelectorSelectedEvent.observe(this, onStageSelectorSelected())
        viewModel.authProcessFinishedEvent.observe(this, onAuthProcessFinished())
        viewModel.showAssignmentEvent.observe(this, onShowAnyAssignmentEvent())
        viewModel.showTanVerificationEvent.observe(this, showTanVerification())
        viewModel.enterMobilePhoneEvent.observe(this, onEnterMobilePhoneEvent())
        viewModel.verifyMobilePhoneEvent.observe(this, onVerifyMobilePhoneEvent())
        viewModel.verificationSuccessEvent.observe(this, onVerificationSuccessEvent())
        viewModel.verificationErrorEvent.observe(this, onVerificationErrorEvent())
        viewModel.forceLogoutFinishedEvent.observe(this, onForceLogoutFinishedEvent())
        viewModel.showTrackingDialogEvent.observe(this, onShowTrackingInfoDialogEvent())
        viewModel.acquireTrackingConsentDoneEvent.observe(this, onAcquireTrackingConsentDoneEvent())
        viewModel.showPushDialogEvent.observe(this, onShowPushInfoDialogEvent())
        viewModel.showLoginForUserEvent.observe(this, onShowLoginForUserEvent())
        viewModel.brokenUniversalDeepLinkDetectedEvent.observe(this, onBrokenUniversalDeepLinkDetectedEvent())
        viewModel.qrCodeWrongConfigSelectionEvent.observe(this, onQrCodeWrongConfigSelectionEvent())
        viewModel.miscWrongConfigSelectionEvent.observe(this, onMiscWrongConfigSelectionEvent())
        viewModel.onUserAuthenticatedEvent.observe(this) { onUserAuthenticated() }
        viewModel.showForceUpdateEvent.observe(this, onForceUpdate())
    }

    override fun onBackPressed() {
        // With an empty back stack, the current screen is the root, so the start button is hidden
        // before back is processed.
        if (supportFragmentManager.backStackEntryCount == 0) {
            setStartButtonType(ButtonType.NONE)
        }

        /* Check if verification fragment is visible in registration flow, then clear back stack and ask for credentials again. */
        val tanFragment = supportFragmentManager.findFragmentByTag(TAG_TAN_FOR_REGISTRATION_FRAGMENT)
        // Backing out of the registration TAN screen does not return to the previous registration
        // step. It wipes the back stack and shows a fresh credentials screen, so the user
        // re-enters credentials.
        if (tanFragment != null && tanFragment.isVisible) {
            clearBackStack()
            showLogin()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Shows the stage selector only if endpoint selection is enabled for the app.
     */
    override fun setStageSelectorVisibility(isVisible: Boolean) {
        // The stage selector can be shown only when both conditions hold. For example, endpoint
        // selection disabled with `isVisible` true gives false.
        viewModel.endpointSelectorEnabled.value = MBAppFamily.endpointSelectionEnabled() && isVisible
    }

    override fun setToolbarTitle(title: String) {
        adjustToolbarTitle(title)
        // Any title makes the toolbar visible. `showLogin` and `onShowLogin` hide it again for the
        // credentials screen.
        binding.toolbarV2.visibility = View.VISIBLE
    }

    private fun updateModuleConfigsAfterStageSwitch() {
        // re-initialize all SDK modules
        MBAppFamily.initModules(MBAppFamily.mobileSdkSettings(), null, MBAppFamily.trackingSettings(), true, true)
    }

    /** Start assignment flow after Authentication */
    private fun assignVehicleAuthenticate(countryCode: String, isRegistration: Boolean) {
        // Vehicle assignment starts only for a new registration with no deep link pending. Plain
        // logins and pending deep links go to the tracking-consent check. For example, a
        // registration with no pending link starts assignment, while a login always goes to the
        // tracking check.
        if (isRegistration && !viewModel.isAnyDeepLinkPending()) {
            viewModel.startVehicleAssignment(countryCode, isRegistration)
        } else {
            viewModel.checkTrackingConsentOnUserAuthenticated()
        }
    }

    override fun onStarted() {
        onLoginStarted()
    }

    override fun onSuccess(user: LoginUser, isRegistration: Boolean) {
        // A successful login is not finished here. The view model first checks the user's
        // verification state and, on success, emits `verificationSuccessEvent`, which reaches
        // `finishLogin`.
        viewModel.checkUserVerification(LoginData(user, isRegistration))
    }

    /**
     * Agreements and the login tracker are updated before routing on. The country code falls back
     * to empty when the user has no locale settings.
     */
    private fun finishLogin(loginData: LoginData) {
        viewModel.updateAgreementsIfRequired()
        viewModel.updateLoginTracker()
        assignVehicleAuthenticate(countryCode = loginData.user.userLocaleSettings?.countryCode.orEmpty(), isRegistration = loginData.isRegistration)
    }

    override fun onError(error: String) {
        onLoginFailed(error)
    }

    /**
     * Known tags return true even when their saved payload is null, in which case no dialog is
     * rebuilt. Unknown tags are logged and return false. The tracking and push dialogs need no
     * payload and are always rebuilt.
     */
    override fun restoreDialog(dialogTag: String): Boolean {
        return when (dialogTag) {
            DIALOG_LOGIN_FAILED_TAG -> {
                viewModel.loginErrorSavedState?.let { error ->
                    showLoginFailedDialog(error)
                }
                return true
            }
            DIALOG_VERIFICATION_ERROR_TAG -> {
                viewModel.verificationErrorEventSavedState?.let { payload ->
                    showVerificationErrorDialog(payload)
                }
                return true
            }
            DIALOG_TRACKING_INFO_TAG -> {
                showTrackingInfoDialog()
                return true
            }
            DIALOG_PUSH_INFO_TAG -> {
                showPushInfoDialog()
                return true
            }
            DIALOG_TAG_WRONG_CONFIG_QR -> {
                // `peekContent` reads the last event's URL without consuming it, so the observer's
                // handling is not affected.
                viewModel.qrCodeWrongConfigSelectionEvent.value?.peekContent()?.let { link ->
                    showQrCodeWrongConfigDialog(url = link)
                }
                return true
            }
            DIALOG_TAG_WRONG_CONFIG_MISC -> {
                viewModel.miscWrongConfigSelectionEvent.value?.peekContent()?.let { link ->
                    showMiscWrongConfigDialog(url = link)
                }
                return true
            }
            DIALOG_TAG_BROKEN_LINK -> {
                viewModel.brokenUniversalDeepLinkDetectedEvent.value?.peekContent()?.let { brokenLinkText ->
                    showBrokenLinkDialog(dialogText = brokenLinkText)
                }
                return true
            }
            else -> {
                MBLoggerKit.d("Dialog restoreTag could not be restored: $dialogTag")
                false
            }
        }
    }

    private fun showLoginFailedDialog(error: String) {
        // The message is stored before the dialog is shown so that `restoreDialog` can rebuild the
        // dialog after recreation.
        viewModel.loginErrorSavedState = error
        MBDialogFragment.Builder()
            .withTitle(getString(R.string.general_error_title))
            .withMessage(error)
            .withPositiveButton(getString(R.string.general_ok)) {
                // Dismissing the error puts focus back on the TAN code field if a TAN fragment is
                // present; otherwise nothing happens.
                requestVerificationCodeFieldFocus()
            }
            .build()
            .show(supportFragmentManager, DIALOG_LOGIN_FAILED_TAG)
    }

    override fun onSetToolbarButton(type: ButtonType?) {
        // A null type falls back to NONE, which hides the start button.
        setStartButtonType(type ?: ButtonType.NONE)
    }

    /**
     * Locale selection, NatCon and registration screens are pushed onto the back stack so that
     * back returns to the screen that opened them.
     */
    override fun onShowLocaleSelection(user: LoginUser) {
        replaceFragment(
            containerId = R.id.login_content_container,
            fragment = UserLocaleLoginFragment.newInstance(user.user, user.isMail),
            addToBackStack = true,
        )
    }

    override fun onShowNatcon(user: LoginUser) {
        replaceFragment(
            containerId = R.id.login_content_container,
            fragment = NatconLoginFragment.newInstance(user),
            addToBackStack = true,
        )
    }

    override fun onShowRegistration(user: LoginUser) {
        // The registration screen receives the stage configuration built from
        // `RegistrationStage.MeId` with resource-backed strings.
        replaceFragment(
            containerId = R.id.login_content_container,
            fragment = RegistrationFragment.getInstance(
                user,
                RegistrationStage.MeId(AndroidStringProvider(resources)).toStageConfig(),
            ),
            addToBackStack = true,
        )
    }

    override fun onShowLogin(user: LoginUser?, allowedRegistrationOption: RegistrationOption?) {
        // The back stack is cleared first, and the credentials fragment is not added to it, so it
        // becomes the root screen. Back from there leaves the activity through
        // `super.onBackPressed`.
        clearBackStack()
        replaceFragment(
            containerId = R.id.login_content_container,
            fragment = CredentialsFragment.newInstance(user?.user, allowedRegistrationOption),
            animations = androidx.navigation.ui.R.anim.nav_default_enter_anim to androidx.navigation.ui.R.anim.nav_default_exit_anim,
        )
        // The credentials screen is shown without the toolbar.
        binding.toolbarV2.visibility = View.GONE
    }

    override fun onProceedWithLogin(user: LoginUser, isLogin: Boolean) {
        // The callback's `isLogin` is inverted into `isRegistration`: `isLogin` true gives
        // `isRegistration` false.
        viewModel.onProceedWithLogin(LoginData(
            user = user,
            isRegistration = !isLogin, // log in or register account
        ))
    }

    override fun onFinishWebLogin(customTabResultIntent: Intent) {
        // This is not added to the back stack, so back cannot return to the screen shown before
        // the custom-tab result was processed.
        replaceFragment(
            containerId = R.id.login_content_container,
            fragment = FinishWebLoginFragment.newInstance(customTabResultIntent),
        )
    }

    override fun onWebLoginFinished(user: LoginUser) {
        // The subclass hook runs before the verification check; the web login result then joins
        // the same verification path as the credential login.
        onWebLoginFinished()
        viewModel.checkUserVerification(LoginData(user, false, true))
    }

    /**
     * The dialog has a null tag, so `restoreDialog` never restores it. Confirming it returns to an
     * empty credentials screen.
     */
    override fun onWebLoginFailed() {
        MBDialogFragment.Builder()
            .withTitle(getString(R.string.general_error_title))
            .withMessage(getString(R.string.general_error_msg))
            .withPositiveButton(getString(R.string.general_ok)) {
                onShowLogin(user = null, allowedRegistrationOption = null)
            }
            .build()
            .show(supportFragmentManager, null)
    }

    override fun onShowLegal() {
        MBLegalActivity.start(this)
    }

    /**
     * Nothing happens when the interactor or its fragment is null. When present, the fragment is
     * tagged `TAG_SUPPORT_FRAGMENT` so that `onResume` can detect it and restore the BACK button
     * and title.
     */
    override fun onShowLoginSupport() {
        val fragment = MBAppFamily.supportModuleInteractor()?.supportModuleFragment()
        if (fragment != null) {
            // The stage selector is hidden while support is shown.
            setStageSelectorVisibility(isVisible = false)
            (fragment as? MBBaseMenuFragment<*, *>)?.let { menuFragment ->
                setToolbarTitle(getString(menuFragment.toolbarTitleRes))
            }
            replaceFragment(
                containerId = R.id.login_content_container,
                fragment = fragment,
                tag = TAG_SUPPORT_FRAGMENT,
                addToBackStack = true,
            )
            onSetToolbarButton(ButtonType.BACK)
        }
    }

    //region Agreements Callbacks from Login Screens

    override fun onUserLocaleSettingsUpdate(userLocaleSettings: UserLocaleSettings) {
        // This locale is later handed to `LegalActivity` from the toolbar end button.
        viewModel.currentlySelectedUserLocale = userLocaleSettings.locale
    }

    override fun onCustomAgreementsUpdate(updates: UserAgreementUpdates) {
        viewModel.customAgreementsUpdated(updates)
    }

    override fun onNatconAgreementsUpdate(updates: UserAgreementUpdates) {
        viewModel.natconAgreementsUpdated(updates)
    }

    override fun onLdssoAgreementsUpdate(updates: UserAgreementUpdates) {
        viewModel.ldssoAgreementsUpdated(updates)
    }

    //endregion Agreements Callbacks from Login Screens

    //region Event Listeners

    private fun isLoggedIn(): Boolean {
        return MBIngressKit.isLoggedIn()
    }

    /**
     * Launchers are registered as property initializers, which run during construction, before the
     * activity reaches STARTED as `registerForActivityResult` requires. `vehicleAssigned` is
     * called whatever the result code.
     */
    @Suppress("VisibleForTests")
    private val vehicleAssignmentActivityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        viewModel.vehicleAssigned()
    }

    @Suppress("VisibleForTests")
    private val stageSelectorActivityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // The endpoint is updated only when both region and stage come back. Modules are
        // reinitialized regardless, and a shown credentials screen is told the stage may have
        // changed.
        ifNotNull(
            it.data?.getSerializableExtraSafe("arg.result.stage.selector.region", Region::class.java),
            it.data?.getSerializableExtraSafe("arg.result.stage.selector.stage", Stage::class.java),
        ) { region, stage ->
            viewModel.updateSelectedEndpoint(region, stage)
        }
        updateModuleConfigsAfterStageSwitch()
        (supportFragmentManager.findFragmentById(R.id.login_content_container) as? CredentialsFragment)?.onStageAndRegionChanged()
    }

    @Suppress("VisibleForTests")
    private val phoneEditActivityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // The returned user may be null. Success is true only for `RESULT_OK`, so backing out of
        // the edit screen reports false.
        viewModel.mobileNumberVerificationFinished(it.data?.getParcelableExtraSafe("arg.profile.edit.user.updated", User::class.java), it.resultCode == Activity.RESULT_OK)
    }

    private fun onStageSelectorSelected(): LiveEventObserver<Unit> {
        return LiveEventObserver {
            showStageSelector()
        }
    }

    private fun onForceUpdate(): LiveEventObserver<String?> {
        return LiveEventObserver { url ->
            startActivity(ForceUpdateActivity.getStartIntent(this, url))
        }
    }

    private fun showStageSelector() {
        stageSelectorActivityResultLauncher.launch(Intent(this, StageSelectorActivity::class.java))
    }

    private fun onAuthProcessFinished(): LiveEventObserver<Unit> {
        return LiveEventObserver {
            viewModel.checkTrackingConsentOnUserAuthenticated()
        }
    }

    /**
     * An initial assignment opens in REGISTRATION mode with the vehicle-assignment stage config.
     * Any other assignment uses DEFAULT mode and no stage config.
     */
    private fun onShowAnyAssignmentEvent(): LiveEventObserver<MBLoginViewModel.AnyAssignmentEvent> {
        return LiveEventObserver { event ->
            vehicleAssignmentActivityResultLauncher.launch(
                AssignVehicleActivity.getStartIntent(
                    this,
                    if (event.isInitialAssignment) AssignmentMode.REGISTRATION else AssignmentMode.DEFAULT,
                    if (event.isInitialAssignment) RegistrationStage.VehicleAssignment(AndroidStringProvider(resources)).toStageConfig() else null,
                    null,
                    event.countryCode,
                    null,
                    null,
                ),
            )
        }
    }

    /**
     * The tag is chosen by `isRegistration`. `onBackPressed` and
     * `requestVerificationCodeFieldFocus` find the TAN screen by these tags, and the screen is
     * added to the back stack.
     */
    private fun showTanVerification(): LiveEventObserver<LoginData> {
        return LiveEventObserver { data ->
            replaceFragment(
                containerId = R.id.login_content_container,
                fragment = TanVerificationFragment.getLoginInstance(data.user, data.isRegistration),
                tag = if (data.isRegistration) TAG_TAN_FOR_REGISTRATION_FRAGMENT else TAG_TAN_FOR_LOGIN_FRAGMENT,
                addToBackStack = true,
                animations = androidx.navigation.ui.R.anim.nav_default_enter_anim to androidx.navigation.ui.R.anim.nav_default_exit_anim,
            )
        }
    }

    /**
     * The enter and verify variants differ only in their description string; both go through
     * `startMobilePhoneVerification`.
     */
    private fun onEnterMobilePhoneEvent(): LiveEventObserver<User> {
        return LiveEventObserver { user ->
            startMobilePhoneVerification(user, ProfileEditMode.Phone(
                getString(R.string.profile_phone_title),
                getString(R.string.profile_phone_initial_description),
                getString(R.string.profile_phone_hint),
                getString(R.string.profile_phone_button_title),
            ))
        }
    }

    private fun onVerifyMobilePhoneEvent(): LiveEventObserver<User> {
        return LiveEventObserver { user ->
            startMobilePhoneVerification(user, ProfileEditMode.Phone(
                getString(R.string.profile_phone_title),
                getString(R.string.profile_phone_verify_description),
                getString(R.string.profile_phone_hint),
                getString(R.string.profile_phone_button_title),
            ))
        }
    }

    private fun startMobilePhoneVerification(user: User, editMode: ProfileEditMode) {
        // The view model is told the verification started before the edit activity launches; the
        // result arrives in `phoneEditActivityResultLauncher`.
        viewModel.mobileNumberVerificationStarted()
        phoneEditActivityResultLauncher.launch(ProfileDynamicEditActivity.getStartIntent(this, user, editMode, false))
    }

    private fun onVerificationSuccessEvent(): LiveEventObserver<LoginData> {
        // A verified login continues into `finishLogin`, which updates agreements and routes to
        // vehicle assignment or the tracking-consent check.
        return LiveEventObserver { data ->
            finishLogin(loginData = data)
        }
    }

    private fun onShowTrackingInfoDialogEvent(): LiveEventObserver<Unit> {
        return LiveEventObserver {
            showTrackingInfoDialog()
        }
    }

    private fun showTrackingInfoDialog() {
        // Both buttons report to the view model, accept with true and decline with false. The
        // decline button is styled PRIMARY as well.
        MBDialogFragment.Builder()
            .withTitle(getString(R.string.registration_user_consent_title))
            .withMessage(getString(R.string.registration_user_consent_message))
            .withPositiveButton(getString(R.string.registration_user_consent_accept)) {
                viewModel.onUserAcceptedTracking(true)
            }
            .withNegativeButton(getString(R.string.registration_user_consent_decline), DialogButtonStyle.PRIMARY) {
                viewModel.onUserAcceptedTracking(false)
            }
            .build()
            .show(supportFragmentManager, DIALOG_TRACKING_INFO_TAG)
    }

    private fun onShowLoginForUserEvent(): LiveEventObserver<String?> {
        // A null username opens an empty credentials screen.
        return LiveEventObserver { username ->
            showLogin(userId = username)
        }
    }

    private fun onAcquireTrackingConsentDoneEvent(): LiveEventObserver<Unit> {
        return LiveEventObserver {
            // The end of the tracking-consent step is the point where the subclass learns the user
            // is authenticated.
            onUserAuthenticated()
        }
    }

    private fun onShowPushInfoDialogEvent(): LiveEventObserver<Unit> {
        return LiveEventObserver {
            // From Android 13 (API 33), notifications need a runtime permission, so the system
            // flow is used and its GRANTED result is forwarded. Earlier versions need no runtime
            // permission: either true is reported at once, or an informational dialog is shown
            // whose OK reports true.
            if (isAtLeastAndroidSdkVersion(Build.VERSION_CODES.TIRAMISU)) {
                permissionInteractor.showPermissionDialog(
                    this,
                    PermissionType.PUSH_NOTIFICATIONS,
                    false,
                    !MBAppFamily.customAppConfigProvider().disableInitialNotificationPrePrompt(),
                ) { permissionResult ->
                    justReturnedFromPushNotificationPermissionOverlay = true
                    viewModel.onNotificationPermissionResultReceived(permissionResult == PermissionInteractor.PermissionResult.GRANTED)
                }
            } else {
                if (MBAppFamily.customAppConfigProvider().disableInitialNotificationPrePrompt()) {
                    viewModel.onNotificationPermissionResultReceived(true)
                } else {
                    showPushInfoDialog()
                }
            }
        }
    }

    private fun showPushInfoDialog() {
        MBDialogFragment.Builder()
            .withTitle(getString(R.string.permission_popup_notifications_title))
            .withMessage(getString(R.string.permission_popup_notifications_message))
            .withPositiveButton(getString(R.string.general_ok)) {
                viewModel.onNotificationPermissionResultReceived(true)
            }
            .build()
            .show(supportFragmentManager, DIALOG_PUSH_INFO_TAG)
    }

    private fun onVerificationErrorEvent(): LiveEventObserver<MBLoginViewModel.VerificationErrorEvent> {
        return LiveEventObserver { event ->
            showVerificationErrorDialog(event)
        }
    }

    private fun showVerificationErrorDialog(event: MBLoginViewModel.VerificationErrorEvent) {
        // The event is stored for `restoreDialog` before the dialog is shown. Retry reruns the
        // verification check with the same `LoginData`; cancel aborts the verification and logs
        // out.
        viewModel.verificationErrorEventSavedState = event
        MBDialogFragment.Builder()
            .withMessage(event.error)
            .withPositiveButton(getString(R.string.general_retry)) {
                viewModel.checkUserVerification(event.loginData)
            }
            .withNegativeButton(getString(R.string.general_cancel)) {
                viewModel.abortVerificationAndLogout()
            }
            .build()
            .show(supportFragmentManager, DIALOG_VERIFICATION_ERROR_TAG)
    }

    private fun onForceLogoutFinishedEvent(): LiveEventObserver<Unit> {
        return LiveEventObserver {
            // After a forced logout, the back stack is wiped and the start logic reruns as a fresh
            // start. A logged-out user is therefore unregistered from push and shown the
            // credentials screen.
            clearBackStack()
            finishCreate(isInit = true)
        }
    }

    //endregion Event Listeners

    private fun clearBackStack() {
        // A null name with `POP_BACK_STACK_INCLUSIVE` pops every entry. Popping immediately means
        // the back stack is already empty when the next fragment transaction is run.
        supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    /**
     * The login TAN fragment is checked first. The registration one is tried only when no login
     * TAN fragment is found.
     */
    private fun requestVerificationCodeFieldFocus() {
        (supportFragmentManager.findFragmentByTag(TAG_TAN_FOR_LOGIN_FRAGMENT) as? TanVerificationFragment)?.let {
            it.focusVerificationCodeInputField()
        } ?: (supportFragmentManager.findFragmentByTag(TAG_TAN_FOR_REGISTRATION_FRAGMENT) as? TanVerificationFragment)?.let {
            it.focusVerificationCodeInputField()
        }
    }

    private fun onBrokenUniversalDeepLinkDetectedEvent(): LiveEventObserver<String> {
        return LiveEventObserver { brokenLinkText ->
            showBrokenLinkDialog(dialogText = brokenLinkText)
        }
    }

    private fun onQrCodeWrongConfigSelectionEvent(): LiveEventObserver<String> {
        return LiveEventObserver { url ->
            showQrCodeWrongConfigDialog(url = url)
        }
    }

    /**
     * Shows the misc wrong config dialog for every miscWrongConfigSelectionEvent.
     * @return LiveEventObserver that observes every miscWrongConfigSelectionEvent to show the misc wrong config dialog
     */
    private fun onMiscWrongConfigSelectionEvent(): LiveEventObserver<String> {
        return LiveEventObserver { url ->
            showMiscWrongConfigDialog(url = url)
        }
    }

    private fun showMiscWrongConfigDialog(url: String) {
        MBErrorDialogFragment.Builder()
            .withTitle(getString(R.string.deeplink_user_management_wrong_configurations_alert_title))
            .withMessage(getString(R.string.deeplink_user_management_wrong_configurations_alert_description))
            .withPositiveButton(getString(R.string.general_yes)) {
                // The stage is switched before decoding the link. For a Login deep link, the login
                // screen is prefilled with its user and the pending link is cleared. For any other
                // link, an empty login screen is shown and the pending link is kept.
                adjustStageForUrlAndNotify(url = url)
                val deepLink = UniversalDeepLinkDecoder.decodeUniversalDeepLink(url)

                /* Perform Login of the user that initiated the Deep Link. */
                if (deepLink is UniversalDeepLink.Login) {
                    showLogin(userId = deepLink.user)
                    viewModel.clearPendingUniversalDeepLink()
                } else {
                    showLogin()
                }
            }
            .withNegativeButton(getString(R.string.general_no)) {
                // Declining drops the pending link and keeps the current stage.
                viewModel.clearPendingUniversalDeepLink()
                showLogin()
            }
            .build()
            .show(supportFragmentManager, DIALOG_TAG_WRONG_CONFIG_MISC)
    }

    /**
     * Shows the QR code wrong config dialog. Accepting switches the stage to the one of the given url.
     */
    private fun showQrCodeWrongConfigDialog(url: String) {
        MBErrorDialogFragment.Builder()
            .withTitle(getString(R.string.deeplink_wrong_configurations_alert_title))
            .withMessage(getString(R.string.deeplink_wrong_configurations_alert_description))
            .withPositiveButton(getString(R.string.general_yes)) {
                // Unlike the misc dialog, accepting here switches the stage but leaves the pending
                // deep link in the view model.
                adjustStageForUrlAndNotify(url = url)
                showLogin()
            }
            .withNegativeButton(getString(R.string.general_no)) {
                viewModel.clearPendingUniversalDeepLink()
                showLogin()
            }
            .build()
            .show(supportFragmentManager, DIALOG_TAG_WRONG_CONFIG_QR)
    }

    /**
     * Shows a dialog with the given text if the link is broken.
     */
    private fun showBrokenLinkDialog(dialogText: String) {
        MBErrorDialogFragment.Builder()
            .withMessage(dialogText)
            .withPositiveButton(getString(R.string.general_ok)) {
                // The only exit from the broken-link dialog is a fresh credentials screen.
                showLogin()
            }
            .build()
            .show(supportFragmentManager, DIALOG_TAG_BROKEN_LINK)
    }

    private fun adjustStageForUrlAndNotify(url: String?) {
        // A null or blank URL, or one for which the stage selector finds no stage, changes
        // nothing. Otherwise the endpoint is updated and the modules are reinitialized.
        url?.orNullIfBlank()?.let {
            MBAppFamily.stageSelector().selectForUrl(it)?.let { stageAndRegion ->
                viewModel.updateSelectedEndpoint(stageAndRegion.region, stageAndRegion.stage)
                updateModuleConfigsAfterStageSwitch()
            }
        }
    }

    /**
     * Unlike `onShowLogin`, this neither clears the back stack nor sets animations; it just
     * replaces the current content.
     */
    private fun showLogin(userId: String? = null) {
        MBLoggerKit.d("Show login with user=$userId")
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.login_content_container, CredentialsFragment.newInstance(userId))
        }.commitAllowingStateLoss()
        with(binding) {
            toolbarV2.visibility = View.GONE
        }
    }
}
