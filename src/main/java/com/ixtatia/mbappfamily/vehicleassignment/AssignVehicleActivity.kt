/*
 * Hosts the vehicle assignment flow. It reads launch extras, builds an AssignVehicleNavigator over
 * the nav host fragment and hands it to AssignVehicleViewModel, which drives the screens. On a
 * fresh start the StartMode extra becomes a VehicleAssignmentOption passed to startAssignment;
 * after recreation, the assignment data written in onSaveInstanceState is handed to
 * restoreInstanceState instead. The view model reports back through events observed once the
 * content binding exists, and the activity turns them into dialogs, permission prompts and results
 * for its caller: RESULT_OK with a vehicle id or link, RESULT_CANCELED or RESULT_START_GARAGE.
 * getStartIntent writes the extra keys that onCreate reads.
 */
package com.ixtatia.mbappfamily.vehicleassignment

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment

import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.databinding.ActivityAssignVehicleBinding
import com.ixtatia.mbappfamily.vehicleassignment.detection.VehicleDetectedFragment
import com.ixtatia.mbappfamily.vehicleassignment.model.AssignmentData
import com.ixtatia.mbappfamily.vehicleassignment.navigation.AssignVehicleNavigator
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbuikit.components.dialogfragments.DialogRestorer
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonOrientation
import com.branovex.mbuidesignkit.interoperability.components.activities.MBToolbarActivity
import com.branovex.mbuidesignkit.interoperability.widgets.snackbar.MBSnackbar
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver

import mercedesbenz.feature.common.permissions.PermissionInteractor
import mercedesbenz.feature.common.permissions.PermissionInteractor.PermissionResult
import mercedesbenz.feature.common.permissions.PermissionInteractorImpl
import mercedesbenz.feature.common.permissions.PermissionType
import mercedesbenz.feature.common.utils.TitleReceiver
import mercedesbenz.feature.common.utils.extensions.getParcelableExtraSafe
import mercedesbenz.feature.common.utils.extensions.getParcelableSafe
import mercedesbenz.feature.common.utils.extensions.getSerializableExtraSafe
import mercedesbenz.feature.common.utils.extensions.hasPermission
import mercedesbenz.feature.common.utils.extensions.showOkayDialog
import mercedesbenz.feature.common.vehicleassignment.model.AssignmentPreconditions
import mercedesbenz.feature.common.vehicleassignment.process.AssignmentMode
import mercedesbenz.feature.common.vehicleassignment.process.VehicleAssignmentOption
import mercedesbenz.feature.common.vehiclestage.StageConfig
import mercedesbenz.feature.legal.legal.LegalActivity
import mercedesbenz.feature.misc.qrcode.ScanFinishedCallback

/**
 * Besides the toolbar base, it takes toolbar titles through updateTitle and re-shows dialogs by
 * tag through restoreDialog; onFinish and onFinishWithLink end the flow.
 */
class AssignVehicleActivity :
    MBToolbarActivity<ActivityAssignVehicleBinding, AssignVehicleViewModel>(),
    TitleReceiver,
    DialogRestorer,
    ScanFinishedCallback {

    /**
     * Created in onCreate and cleared in onDestroy. Every use goes through navigator?.let, so
     * nothing reaches a navigator outside that window.
     */
    private var navigator: AssignVehicleNavigator? = null
    /**
     * DEFAULT until onCreate reads the launch extra. It picks what onFinish does.
     */
    private var assignmentMode: AssignmentMode = AssignmentMode.DEFAULT

    /**
     * The lookup is deferred until first use, which is the navigator construction after
     * super.onCreate. The cast throws if the fragment under that id is not a NavHostFragment.
     */
    private val navHost: NavHostFragment by lazy {
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    }

    /**
     * Read from the same extra that createViewModel reads separately for the factory; here it only
     * feeds logging and startAssignment.
     */
    private var countryCode: String? = null

    /**
     * Assigned in onCreate, before the fresh-start branch runs.
     */
    private lateinit var permissionInteractor: PermissionInteractor

    /**
     * Both launchers are registered as property initializers, during construction, which meets the
     * Activity Result API rule that registration happens before the activity is started. The
     * navigator launches them. Only RESULT_OK counts as a passed identity check; a cancel or any
     * other code reports false.
     */
    private val identityCheckHintActivityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        viewModel.onIdentityChecked(result.resultCode == Activity.RESULT_OK)
    }

    private val dealerSearchActivityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // The returned result is ignored; the view model is told about every return from the
        // dealer search.
        viewModel.onReturnFromDealerSearch()
    }

    override fun getToolbarTitle(): String {
        return getString(R.string.assign_toolbar)
    }

    /**
     * Stored in the launch intent as a Serializable extra. handleInitialScreenContent maps each
     * value to one VehicleAssignmentOption, and VAC also changes the back-press result.
     */
    enum class StartMode {
        QR,
        QR_INFO,
        VIN,
        VIN_INFO,
        VAC,
        MERCHANT,
        EXTERNAL_URL
    }

    /**
     * Set when a fulfil error dialog is shown and kept in saved state, so restoreDialog can show
     * the same message again after recreation.
     */
    private var fulfilErrorMessage: String? = null

    /**
     * In REGISTRATION mode, finishing only pops one destination, so the activity stays open; every
     * other mode closes the activity.
     */
    override fun onFinish() {
        if (assignmentMode == AssignmentMode.REGISTRATION) {
            navHost.navController.popBackStack()
        } else {
            finish()
        }
    }

    override fun onFinishWithLink(link: String?) {
        val intent = Intent()
        // A null link is stored as is; the caller still gets RESULT_OK.
        intent.putExtra("RESULT_EXTRA_UNIVERSAL_LINK", link)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun getInitialStartButtonType(): ButtonType = ButtonType.BACK

    override fun getInitialEndButtonIconRes(): Int? = com.ixtatia.mbuikit.R.drawable.ic_legal_toolbar

    override fun onStartButtonClicked() {
        // While the detected-vehicle screen is the primary navigation fragment, the toolbar back
        // button asks for confirmation instead of running the default handling.
        if (navHost.childFragmentManager.primaryNavigationFragment is VehicleDetectedFragment) {
            showCancelAssignmentDialog()
        } else {
            super.onStartButtonClicked()
        }
    }

    override fun onEndButtonClicked() {
        LegalActivity.start(this)
    }

    /**
     * ViewModelProvider returns the existing instance after recreation, so the factory and its
     * country code are used only when no instance exists yet.
     */
    override fun createViewModel(): AssignVehicleViewModel {
        val countryCode = intent?.getStringExtra(ARG_COUNTRY_CODE)
        val factory = AssignVehicleViewModelFactory(this, countryCode)
        return ViewModelProvider(this, factory).get(AssignVehicleViewModel::class.java)
    }

    override fun updateTitle(title: String) {
        adjustToolbarTitle(title)
    }

    override fun getContentLayoutRes(): Int = R.layout.activity_assign_vehicle

    override fun getContentModelId(): Int = BR.model

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing or unreadable extra falls back to DEFAULT.
        assignmentMode = intent.getParcelableExtraSafe(ARG_ASSIGNMENT_MODE, AssignmentMode::class.java)
            ?: AssignmentMode.DEFAULT
        val stageConfig = intent.getParcelableExtraSafe(ARG_STAGE_CONFIG, StageConfig::class.java)
        countryCode = intent.getStringExtra(ARG_COUNTRY_CODE)
        val toolbarTitle = intent.getStringExtra("ARG_TOOLBAR_TITLE")
        val enableVehicleChangeListener = intent.getBooleanExtra(INTERNAL_ARG_ENABLE_VEHICLE_CHANGE_LISTENER, false)
        val isFromGarage = intent.getBooleanExtra(INTERNAL_ARG_IS_FROM_GARAGE, false)
        val deletedVin = intent.getStringExtra(INTERNAL_ARG_DELETED_VIN)
        // The vehicle list is observed only when a caller set the internal flag; getStartIntent
        // never sets it.
        if (enableVehicleChangeListener) {
            viewModel.observeVehicleList()
        }
        // The snackbar needs both the garage flag and a deleted VIN, and it puts that VIN into the
        // message.
        if (isFromGarage) {
            deletedVin?.let {
                MBSnackbar.make(
                    binding.root,
                    getString(R.string.garage_vehicle_removed_snackbar_message, it),
                    0
                ).show()
            }
        }

        // Rebuilt on every creation, including after recreation, because it holds this activity
        // instance's nav host and result launchers.
        navigator = AssignVehicleNavigator(
            navHost,
            this,
            toolbarTitle,
            isFromGarage,
            this,
            identityCheckHintActivityResultLauncher,
            dealerSearchActivityResultLauncher
        ).also {
            MBLoggerKit.d("Creating AssignVehicleNavigator", "VehicleAssignment")
        }

        permissionInteractor = PermissionInteractorImpl(this)

        // A null bundle means first creation, so the flow starts from the launch extras. After a
        // rotation the flow is restored instead of started again.
        if (savedInstanceState == null) {
            val startMode = intent.getSerializableExtraSafe(ARG_START_MODE, StartMode::class.java)
            val finOrVin = intent.getStringExtra(ARG_VIN)
            val externalUrlData = intent.getStringExtra(ARG_EXTERNAL_URL)
            MBLoggerKit.d(
                "Started AssignVehicleActivity with startMode: $startMode, assignmentMode: $assignmentMode, " +
                    "finOrVin: $finOrVin, externalUrlData: $externalUrlData, countryCode: $countryCode",
                "VehicleAssignment"
            )
            handleInitialScreenContent(
                assignmentMode = assignmentMode,
                stageConfig = stageConfig,
                startMode = startMode,
                countryCode = countryCode,
                finOrVin = finOrVin,
                externalUrlData = externalUrlData
            )
        } else {
            val assignmentData = assignmentDataFromBundle(savedInstanceState)
            MBLoggerKit.d("Restored AssignmentData after activity restoration: $assignmentData", "VehicleAssignment")
            // Skipped if the navigator is null, so restoration runs only with a navigator.
            navigator?.let { ready -> viewModel.restoreInstanceState(ready, assignmentData) }
        }
    }

    override fun onContentBindingCreated(binding: ActivityAssignVehicleBinding) {
        super.onContentBindingCreated(binding)

        // Titles come through the nav host's child fragment manager, tied to this activity's
        // lifecycle. A result without a title leaves the toolbar unchanged.
        navHost.childFragmentManager.setFragmentResultListener("ASSIGN_VEHICLE_TITLE_KEY", this) { _, result ->
            val title = result.toolbarTitle()
            if (title != null) {
                adjustToolbarTitle(title)
            }
        }

        viewModel.run {
            assignmentFinishedEvent.observe(this@AssignVehicleActivity, onAssignmentFinishedEvent())
            fulfilErrorEvent.observe(this@AssignVehicleActivity, onFulfilErrorEvent())
            // Sets the result without finishing. A null vehicle id is stored as an empty string.
            updateOkayResultEvent.observe(this@AssignVehicleActivity) { setOkayResult(it.peekContent().orEmpty()) }
            permissionCheckForQrAssignmentEvent.observe(this@AssignVehicleActivity) { showPermissionCheckForQrAssignment() }
            cancelAssignmentChosenEvent.observe(this@AssignVehicleActivity) { showCancelAssignmentDialog() }
            // Only a true value finishes the activity with RESULT_START_GARAGE; false does
            // nothing.
            switchToNewGarageView.observe(this@AssignVehicleActivity) { onSwitchToNewGarageView(it.peekContent()) }
        }
    }

    private fun onSwitchToNewGarageView(value: Boolean) {
        if (value) {
            setResult(RESULT_START_GARAGE)
            finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Null flags are stored as false, so after restoration a null and a false value read the
        // same. The strings may be null.
        with(viewModel.localAssignmentData) {
            outState.putString(ARG_SAVED_STATE_FIN, finOrVin)
            outState.putString(ARG_SAVED_STATE_QR_LINK, qrLink)
            outState.putString(ARG_SAVED_STATE_VAC, vac)
            outState.putBoolean(ARG_SAVED_STATE_LEGACY, legacyVehicle ?: false)
            outState.putBoolean(ARG_SAVED_STATE_VERIFIED, verifiedAssignment ?: false)
            outState.putBoolean(ARG_SAVED_STATE_TERMS_ACCEPTED, preconditions?.termsAccepted ?: false)
            outState.putBoolean(ARG_SAVED_STATE_PIN_REQUIRED, preconditions?.mePinRequired ?: false)
            outState.putBoolean(ARG_SAVED_STATE_OWNER, masterUser ?: false)
            outState.putParcelable(ARG_SAVED_STATE_STARTMODE, assignmentMode)
        }

        // Written only after an error dialog has been shown.
        if (fulfilErrorMessage != null) {
            outState.putString(KEY_FULFIL_ERROR_MESSAGE, fulfilErrorMessage)
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        // The framework calls this after onStart, which is later than onCreate, so the message is
        // not yet set while onCreate runs.
        fulfilErrorMessage = savedInstanceState.getString(KEY_FULFIL_ERROR_MESSAGE)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the intent means later reads, such as the back-press check and the permission
        // callback, see the newest extras.
        setIntent(intent)
        // Only an intent with a data URI is passed on as a deep link; otherwise nothing happens.
        intent.dataString?.let(viewModel::handleUriDeepLink)
    }

    override fun onBackPressed() {
        // Reads the current intent, which onNewIntent may have replaced. With VAC the caller gets
        // RESULT_CANCELED before the default back handling runs.
        if (
            intent.getSerializableExtraSafe(ARG_START_MODE, StartMode::class.java) ==
            StartMode.VAC
        ) {
            setResult(Activity.RESULT_CANCELED)
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        // Runs on every destroy, including configuration changes. The navigator is released and
        // set to null so later callbacks skip it.
        viewModel.reset()
        MBLoggerKit.d("Resetting AssignVehicleNavigator", "VehicleAssignment")
        navigator?.resetLifecycleComponents()
        navigator = null
        super.onDestroy()
    }

    /**
     * Both known tags return true even when nothing is shown, for example when no error message is
     * kept. Unknown tags return false.
     */
    override fun restoreDialog(dialogTag: String): Boolean {
        return when (dialogTag) {
            DIALOG_TAG_CANCEL_ASSIGNMENT -> {
                showCancelAssignmentDialog()
                true
            }
            "tag.dialog.generic" -> {
                fulfilErrorMessage?.let {
                    showOkayDialog(it) {
                        finish()
                    }
                }
                true
            }
            else -> false
        }
    }

    private fun onAssignmentFinishedEvent(): LiveEventObserver<String> = LiveEventObserver {
        // The result is set before finish, so it is the one delivered to the caller.
        setOkayResult(it)
        finish()
    }

    private fun onFulfilErrorEvent(): LiveEventObserver<String> = LiveEventObserver {
        // The message is stored before the dialog opens so that saved state and restoreDialog can
        // bring it back; confirming the dialog closes the activity.
        fulfilErrorMessage = it
        showOkayDialog(it) {
            finish()
        }
    }

    private fun handleInitialScreenContent(
        assignmentMode: AssignmentMode,
        stageConfig: StageConfig?,
        startMode: StartMode?,
        countryCode: String?,
        finOrVin: String?,
        externalUrlData: String?
    ) {
        // A null or unknown start mode gives a null option, and the view model decides what to
        // show. EXTERNAL_URL without a URL passes an empty string.
        val vehicleAssignmentOption = when (startMode) {
            StartMode.QR -> VehicleAssignmentOption.Qr
            StartMode.QR_INFO -> VehicleAssignmentOption.QrInfo
            StartMode.VIN -> VehicleAssignmentOption.Vin
            StartMode.VIN_INFO -> VehicleAssignmentOption.VinInfo
            StartMode.VAC -> VehicleAssignmentOption.Vac
            StartMode.MERCHANT -> VehicleAssignmentOption.Merchant
            StartMode.EXTERNAL_URL -> VehicleAssignmentOption.ExternalUrl(externalUrlData ?: "")
            else -> null
        }
        // The camera permission is sampled once here. Without a navigator the flow does not start
        // and only an error is logged.
        navigator?.let { ready ->
            viewModel.startAssignment(
                vehicleAssignmentOption,
                finOrVin,
                assignmentMode,
                stageConfig,
                countryCode,
                ready,
                hasPermission(Manifest.permission.CAMERA)
            )
        } ?: MBLoggerKit.e("Assignment couldn't be started because navigator is not initialized", "VehicleAssignment")
    }

    private fun showPermissionCheckForQrAssignment() {
        permissionInteractor.showPermissionDialog(
            this,
            PermissionType.CAMERA,
            true
        ) { result ->
            if (result == PermissionResult.SETTINGS) openSystemSettings(this)

            val didDenyCameraPermission = result == PermissionResult.DENIED
            val isFromGarage = intent.getBooleanExtra(INTERNAL_ARG_IS_FROM_GARAGE, false)

            // A garage-launched flow whose camera permission is denied only gets RESULT_CANCELED;
            // the view model is not told, and the activity is not finished here.
            if (didDenyCameraPermission && isFromGarage) {
                setResult(RESULT_CANCELED)
            } else {
                viewModel.onQrCodeScannerPermissionsUpdated(result == PermissionResult.GRANTED)
            }
        }
    }

    private fun showCancelAssignmentDialog() {
        // Returns early if the dialog is already added, so the start button, the view model event
        // and restoreDialog cannot stack copies.
        val dialogFragment = supportFragmentManager.findFragmentByTag(DIALOG_TAG_CANCEL_ASSIGNMENT)
        if (dialogFragment?.isAdded == true) {
            return
        }

        val dialog = MBDialogFragment.Builder().run {
            withOrientation(DialogButtonOrientation.VERTICAL)
            withTitle(getString(R.string.subuser_vehicle_assignment_cancel_title))
            withMessage(getString(R.string.subuser_vehicle_assignment_cancel_description))
            // The negative button continues the assignment (false); the positive button cancels it
            // (true).
            withNegativeButton(getString(R.string.vehicle_assignment_continue_button)) {
                viewModel.onCancelAssignmentDialogResult(false)
            }
            withPositiveButton(getString(R.string.vehicle_assignment_cancel_button)) {
                viewModel.onCancelAssignmentDialogResult(true)
            }
            build()
        }
        dialog.show(supportFragmentManager, DIALOG_TAG_CANCEL_ASSIGNMENT)
    }

    private fun openSystemSettings(activity: FragmentActivity?) {
        activity?.let {
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // Builds a "package:" URI with this app's package name, so the settings screen opens
            // on this app's details. A null activity does nothing.
            val uri = Uri.fromParts(URI_PARTS_PACKAGE_SCHEME, activity.packageName, null)
            intent.data = uri
            activity.startActivity(intent)
        }
    }

    private fun setOkayResult(vehicleId: String) {
        MBLoggerKit.d("Adjusting result: finOrVin = $vehicleId", "VehicleAssignment")
        // Used by both the finished event and the update event; a later call replaces the earlier
        // result.
        setResult(
            RESULT_OK,
            Intent().apply { putExtra("ARG_FIN_OR_FIN", vehicleId) }
        )
    }

    private fun assignmentDataFromBundle(savedInstanceState: Bundle): AssignmentData {
        // Missing flags read as false and a missing mode as DEFAULT. The camera permission is
        // checked again now rather than read from the bundle.
        return AssignmentData(
            finOrVin = savedInstanceState.getString(ARG_SAVED_STATE_FIN),
            qrLink = savedInstanceState.getString(ARG_SAVED_STATE_QR_LINK),
            vac = savedInstanceState.getString(ARG_SAVED_STATE_VAC),
            legacyVehicle = savedInstanceState.getBoolean(ARG_SAVED_STATE_LEGACY, false),
            verifiedAssignment = savedInstanceState.getBoolean(ARG_SAVED_STATE_VERIFIED, false),
            preconditions = AssignmentPreconditions(
                termsAccepted = savedInstanceState.getBoolean(ARG_SAVED_STATE_TERMS_ACCEPTED, false),
                mePinRequired = savedInstanceState.getBoolean(ARG_SAVED_STATE_PIN_REQUIRED, false)
            ),
            masterUser = savedInstanceState.getBoolean(ARG_SAVED_STATE_OWNER, false),
            assignmentMode = savedInstanceState.getParcelableSafe(ARG_SAVED_STATE_STARTMODE, AssignmentMode::class.java) ?: AssignmentMode.DEFAULT,
            hasPermission(Manifest.permission.CAMERA)
        )
    }

    companion object {

        /**
         * These public keys are written by other callers, not by getStartIntent.
         */
        const val INTERNAL_ARG_IS_FROM_GARAGE = "arg.is.from.garage"
        const val INTERNAL_ARG_DELETED_VIN = "arg.deleted.vin"
        const val INTERNAL_ARG_ENABLE_VEHICLE_CHANGE_LISTENER = "arg.enable.vehicle.change.listener"
        /**
         * A custom result code; only onSwitchToNewGarageView returns it.
         */
        const val RESULT_START_GARAGE = 10

        private const val KEY_FULFIL_ERROR_MESSAGE = "key.fulfil.error.message"
        private const val DIALOG_TAG_CANCEL_ASSIGNMENT = "dialog.tag.cancel.assignment"

        private const val URI_PARTS_PACKAGE_SCHEME = "package"

        private const val ARG_ASSIGNMENT_MODE = "arg.vehicle.assignment.mode"
        private const val ARG_STAGE_CONFIG = "arg.vehicle.assignment.stage.config"
        private const val ARG_START_MODE = "arg.vehicle.assignment.start.mode"
        private const val ARG_COUNTRY_CODE = "arg.vehicle.assignment.country.code"
        private const val ARG_VIN = "arg.vehicle.assignment.vin"
        private const val ARG_EXTERNAL_URL = "arg.external.data"
        /**
         * These keys must match between onSaveInstanceState and assignmentDataFromBundle, or
         * restored fields fall back to their defaults.
         */
        private const val ARG_SAVED_STATE_FIN = "arg.saved.state.fin"
        private const val ARG_SAVED_STATE_QR_LINK = "arg.saved.state.qr.link"
        private const val ARG_SAVED_STATE_VAC = "arg.saved.state.vac"
        private const val ARG_SAVED_STATE_LEGACY = "arg.saved.state.legacy"
        private const val ARG_SAVED_STATE_VERIFIED = "arg.saved.state.verified"
        private const val ARG_SAVED_STATE_TERMS_ACCEPTED = "arg.saved.state.terms.accepted"
        private const val ARG_SAVED_STATE_PIN_REQUIRED = "arg.saved.state.pin.required"
        private const val ARG_SAVED_STATE_OWNER = "arg.saved.state.owner"
        private const val ARG_SAVED_STATE_STARTMODE = "arg.saved.state.startmode"

        /**
         * All arguments except the context have defaults, so callers pass only what their entry
         * point needs. Null values are written as null extras.
         */
        fun getStartIntent(
            context: Context,
            assignmentMode: AssignmentMode = AssignmentMode.DEFAULT,
            stageConfig: StageConfig? = null,
            startMode: StartMode? = null,
            countryCode: String? = null,
            finOrVin: String? = null,
            externalUrl: String? = null
        ): Intent =
            Intent(context, AssignVehicleActivity::class.java).apply {
                // The cast selects the Parcelable overload of putExtra, matching the parcelable
                // read in onCreate.
                putExtra(ARG_ASSIGNMENT_MODE, assignmentMode as Parcelable)
                putExtra(ARG_STAGE_CONFIG, stageConfig)
                // The enum goes through the Serializable overload, matching
                // getSerializableExtraSafe in onCreate and onBackPressed.
                putExtra(ARG_START_MODE, startMode)
                putExtra(ARG_COUNTRY_CODE, countryCode)
                putExtra(ARG_VIN, finOrVin)
                putExtra(ARG_EXTERNAL_URL, externalUrl)
            }
    }
}

/** The toolbar title that a screen of the flow hands the activity (UserPinFragment's "ASSIGN_VEHICLE_TITLE_KEY" result). */
private fun Bundle.toolbarTitle(): String? = getString("ASSIGN_VEHICLE_TOOLBAR_TITLE_KEY")
