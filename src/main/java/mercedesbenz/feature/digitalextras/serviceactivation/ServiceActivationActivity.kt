/*
 * Runs a vehicle's service activation flow inside one activity by swapping fragments in
 * R.id.content_container. Callers launch it through the companion builders, which pack the
 * vehicle, a StartMode and optional group, details and flags into Intent extras. On first creation
 * onCreate reads those extras and shows the matching first fragment. After that, fragments drive
 * navigation through the ServiceActivationCallback methods, each of which replaces the current
 * fragment and sometimes adds it to the back stack. Cancelling or finishing returns the VIN and
 * the original start mode to the caller as the activity result.
 */
package mercedesbenz.feature.digitalextras.serviceactivation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import androidx.lifecycle.ViewModel
import androidx.transition.Slide
import com.ixtatia.mbmobilesdk.service.tracking.MBTrackingScreen
import com.ixtatia.mbmobilesdk.service.tracking.MBTrackingService
import com.ixtatia.mbmobilesdk.service.tracking.enums.MBTrackingScreenName
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceGroup
import com.ixtatia.mbuikit.components.fragments.MBBaseMenuFragment
import com.branovex.mbuidesignkit.interoperability.components.activities.MBToolbarActivity
import com.branovex.mbuidesignkit.interoperability.components.activities.MBToolbarActivity.ButtonType
import com.branovex.mbuidesignkit.interoperability.utils.extensions.replaceFragment
import mercedesbenz.feature.common.MBFeatureCommon
import mercedesbenz.feature.common.menu.MBToolbarBackStackChangedListener
import mercedesbenz.feature.common.serviceactivation.detail.model.ServiceDetails
import mercedesbenz.feature.common.utils.TitleReceiver
import mercedesbenz.feature.common.utils.extensions.getParcelableExtraSafe
import mercedesbenz.feature.common.utils.extensions.getSerializableExtraSafe
import mercedesbenz.feature.common.utils.extensions.getStringForCPDLocale
import mercedesbenz.feature.common.vehicleassignment.process.AssignmentMode
import mercedesbenz.feature.common.vehiclestage.RegistrationStage
import mercedesbenz.feature.common.vehiclestage.StageConfig
import mercedesbenz.feature.digitalextras.BR
import mercedesbenz.feature.digitalextras.R
import mercedesbenz.feature.digitalextras.contractmanagement.presentation.ui.ChargingContractManagementFragment
import mercedesbenz.feature.digitalextras.databinding.ActivityServiceActivationBinding
import mercedesbenz.feature.digitalextras.serviceactivation.detail.ServiceDetailFragment
import mercedesbenz.feature.digitalextras.serviceactivation.groups.ServiceGroupsFragment
import mercedesbenz.feature.digitalextras.serviceactivation.overview.ServiceOverviewFragment
import mercedesbenz.feature.digitalextras.serviceactivation.prerequisites.ServicePrerequisiteFragment
import mercedesbenz.feature.digitalextras.serviceactivation.preservice.PreServiceActivationFragment
import mercedesbenz.feature.digitalextras.serviceactivation.success.ServiceActivationSuccessFragment

/**
 * Acts as the callback target for every fragment in the flow and as their TitleReceiver; the view
 * model it creates has no members, so the flow's inputs live in the intent extras and the
 * fragments.
 */
class ServiceActivationActivity :
    MBToolbarActivity<ActivityServiceActivationBinding, ViewModel>(),
    TitleReceiver,
    ServiceActivationCallback,
    MBTrackingScreen{

    /**
     * Reported to MBTrackingService on every onResume.
     */
    override val screenName: String = MBTrackingScreenName.SERVICE_ACTIVATION.value

    override fun getContentLayoutRes() = R.layout.activity_service_activation
    override fun getContentModelId() = BR.model

    override fun getToolbarTitle() = getStringForCPDLocale(R.string.activate_services_title)

    override fun getInitialStartButtonType() = ButtonType.BACK

    /**
     * The legal icon is the initial end button, and clicking it opens the legal activity through
     * MBFeatureCommon; onShowSupport removes this icon again.
     */
    override fun getInitialEndButtonIconRes(): Int? = com.ixtatia.mbuikit.R.drawable.ic_legal_toolbar

    override fun onEndButtonClicked() {
        MBFeatureCommon.externalLegalNavigator.startLegalActivity(this)
    }

    override fun createViewModel(): ViewModel = ServiceActivationViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered on every creation, including recreation; the last argument tells the listener
        // whether saved state is being restored.
        supportFragmentManager.addOnBackStackChangedListener(
            MBToolbarBackStackChangedListener(
                this,
                R.id.content_container,
                savedInstanceState != null
            )
        )

        // Only on a fresh start: after recreation the FragmentManager restores the fragment
        // already in the container, and replacing it here would send the user back to the first
        // screen.
        if (savedInstanceState == null) {
            // A missing start mode falls back to GROUPS, so an intent without this extra opens the
            // group list.
            val startMode = intent.getSerializableExtraSafe(
                ARG_START_MODE,
                StartMode::class.java
            ) ?: StartMode.GROUPS
            // Every start mode needs the vehicle; without it the launch fails with
            // IllegalArgumentException.
            val vehicleInfo = intent.getParcelableExtraSafe(
                ARG_VEHICLE,
                VehicleInfo::class.java
            ) ?: throw IllegalArgumentException("VehicleInfo is required!")

            when (startMode) {
                // Only this branch forwards the activate-all flag; the read-only branch below
                // passes readOnlyMode = true and does not read that extra.
                StartMode.GROUPS -> onShowGroups(
                    vehicleInfo,
                    intent.getBooleanExtra(ARG_AFTER_ASSIGNMENT, false),
                    false,
                    intent.getBooleanExtra(ARG_ACTIVATE_ALL_SERVICES, false)
                )
                StartMode.GROUPS_READ_ONLY -> onShowGroups(
                    vehicleInfo,
                    intent.getBooleanExtra(ARG_AFTER_ASSIGNMENT, false),
                    true
                )
                // Both overview modes need a ServiceGroup extra, which startOverview and
                // startOverviewReadOnly set; it is read again in each branch before the matching
                // read-only value is passed.
                StartMode.OVERVIEW -> {
                    val group = intent.getParcelableExtraSafe(
                        ARG_SERVICE_GROUP,
                        ServiceGroup::class.java
                    ) ?: throw IllegalArgumentException("Group is required!")
                    onShowOverview(vehicleInfo, group, false)
                }
                StartMode.OVERVIEW_READ_ONLY -> {
                    val group = intent.getParcelableExtraSafe(
                        ARG_SERVICE_GROUP,
                        ServiceGroup::class.java
                    ) ?: throw IllegalArgumentException("Group is required!")
                    onShowOverview(vehicleInfo, group, true)
                }
                // Requires ServiceDetails, which startDetailsIntent sets.
                StartMode.DETAILS -> {
                    val details = intent.getParcelableExtraSafe(
                        ARG_SERVICE_DETAILS,
                        ServiceDetails::class.java
                    ) ?: throw IllegalArgumentException("ServiceDetails are required!")
                    onShowDetails(details, vehicleInfo)
                }
                // The stage config comes from RegistrationStage.ServiceActivation, not from the
                // intent; only the vehicle is read from the extras.
                StartMode.PRE_SCREEN -> onShowPreServiceActivation(
                    vehicleInfo,
                    RegistrationStage.ServiceActivation().toStageConfig()
                )
            }
        }
    }

    override fun onContentBindingCreated(binding: ActivityServiceActivationBinding) {
        super.onContentBindingCreated(binding)
        // The start button type comes from the extras and defaults to BACK, so a caller of
        // startGroups or startOverview can replace the back button shown by
        // getInitialStartButtonType.
        val initialButtonType = intent?.getSerializableExtraSafe(
            ARG_BUTTON_TYPE,
            ButtonType::class.java
        ) ?: ButtonType.BACK
        setStartButtonType(initialButtonType)

        setContentDescriptionForStartButton(R.string.mystar_accessibility_back_button)
        setContentDescriptionForEndButton(R.string.menu_legal)
    }

    /**
     * setIntent makes later reads, such as the start mode in finishWithVin, use the new intent; if
     * that intent has no start mode, the result will carry null. The deep-link URI is passed on
     * only when the fragment currently in the container is a ServiceDetailFragment; otherwise it
     * is ignored.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        setIntent(intent)
        val uri = intent.dataString
        if (uri != null) {
            val fragment = supportFragmentManager.findFragmentById(R.id.content_container)
            if (fragment is ServiceDetailFragment) {
                fragment.handleUriDeepLink(uri)
            }
        }
    }

    /**
     * Fragments push their own titles here, replacing the toolbar title.
     */
    override fun updateTitle(title: String) {
        adjustToolbarTitle(title)
    }

    override fun onShowPreServiceActivation(vehicleInfo: VehicleInfo, stageConfig: StageConfig) {
        replaceFragment(
            R.id.content_container,
            fragment = PreServiceActivationFragment.newInstance(vehicleInfo, stageConfig)
        )
    }

    /**
     * afterAssignment is mapped to AssignmentMode: true gives REGISTRATION, false gives DEFAULT.
     */
    override fun onShowGroups(
        vehicleInfo: VehicleInfo,
        afterAssignment: Boolean,
        readOnlyMode: Boolean,
        activateAllServices: Boolean
    ) {
        replaceFragment(
            R.id.content_container,
            fragment = ServiceGroupsFragment.newInstance(
                vehicleInfo,
                if (afterAssignment) AssignmentMode.REGISTRATION else AssignmentMode.DEFAULT,
                readOnlyMode,
                activateAllServices
            )
        )
    }

    /**
     * The overview, details and prerequisites screens take addToBackStack from the caller, so the
     * caller decides whether back returns to the screen being replaced.
     */
    override fun onShowOverview(vehicleInfo: VehicleInfo, group: ServiceGroup, readOnlyMode: Boolean, addToBackStack: Boolean) {
        replaceFragment(
            R.id.content_container,
            fragment = ServiceOverviewFragment.newInstance(vehicleInfo, group, readOnlyMode),
            addToBackStack = addToBackStack
        )
    }

    override fun onShowDetails(details: ServiceDetails, vehicleInfo: VehicleInfo, isFromWizard: Boolean, addToBackStack: Boolean) {
        val fragment = ServiceDetailFragment.newInstance(serviceDetails = details, vehicle = vehicleInfo)
        replaceFragment(
            R.id.content_container,
            fragment = fragment,
            addToBackStack = addToBackStack
        )
    }

    /**
     * Only the serviceId from details is passed on, together with the vehicle and the activate-all
     * flag.
     */
    override fun onShowPrerequisites(details: ServiceDetails, vehicleInfo: VehicleInfo, isFromActivateAll: Boolean, addToBackStack: Boolean) {
        val fragment = ServicePrerequisiteFragment.newInstance(details.serviceId, vehicleInfo, isFromActivateAll)
        replaceFragment(
            R.id.content_container,
            fragment = fragment,
            addToBackStack = addToBackStack
        )
    }

    /**
     * Always added to the back stack, so back returns to the fragment it replaced.
     */
    override fun onShowChargingContractManagement(finOrVin: String) {
        val fragment = ChargingContractManagementFragment.getInstance(finOrVin)
        replaceFragment(R.id.content_container, fragment, addToBackStack = true)
    }

    /**
     * Ends the activity with RESULT_CANCELED; onFinishServiceActivation does the same with
     * RESULT_OK.
     */
    override fun onCancelServiceActivation(finOrVin: String) {
        finishWithVin(finOrVin, Activity.RESULT_CANCELED)
    }

    override fun onFinishServiceActivation(finOrVin: String) {
        finishWithVin(finOrVin, Activity.RESULT_OK)
    }

    /**
     * The success screen is built from the VIN and service id in serviceDetails. It is not added
     * to the back stack, so the fragment it replaces is not kept for back navigation.
     */
    override fun onAllServicesActivationSuccess(serviceDetails: ServiceDetails,
                                                vehicleInfo: VehicleInfo) {
        val fragment = ServiceActivationSuccessFragment.newInstance(serviceDetails.finOrVin, serviceDetails.serviceId)
        replaceFragment(
            R.id.content_container,
            fragment = fragment,
            addToBackStack = false
        )
    }

    override fun onShowSupport() {
        // The support module is optional: if the interactor or its fragment is null, nothing
        // changes.
        val supportModuleFragment = MBFeatureCommon.supportModuleInteractor?.supportModuleFragment() ?: return
        // The fragment slides in from the bottom and leaves toward the top.
        supportModuleFragment.enterTransition = Slide(Gravity.BOTTOM)
        supportModuleFragment.exitTransition = Slide(Gravity.TOP)

        // The title is changed only when the fragment is an MBBaseMenuFragment, because only that
        // type provides toolbarTitleRes here.
        if (supportModuleFragment is MBBaseMenuFragment<*, *>) {
            adjustToolbarTitle(getString(supportModuleFragment.toolbarTitleRes))
        }

        // A back button is forced and the legal icon is removed while support is shown; the
        // fragment is then pushed onto the back stack.
        setStartButtonType(ButtonType.BACK)
        setEndButtonIconRes(null)

        replaceFragment(
            R.id.content_container,
            fragment = supportModuleFragment,
            addToBackStack = true
        )
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, so coming back from the legal activity counts as another screen
        // view.
        MBTrackingService.trackScreen(screenName)
    }

    private fun finishWithVin(finOrVin: String, result: Int) {
        // The result carries the VIN and the start mode read from the current intent, so the
        // caller can tell which flow ended; the start mode is null if the intent lacks it.
        val resultIntent = Intent().apply {
            putExtra(ARG_VIN, finOrVin)
            putExtra(ARG_START_MODE, intent.getSerializableExtraSafe(
                ARG_START_MODE,
                StartMode::class.java
            )
            )
        }
        setResult(result, resultIntent)
        finish()
    }

    companion object {

        /**
         * These keys form the contract between startIntent, which writes the extras, and onCreate,
         * onContentBindingCreated and finishWithVin, which read them; ARG_VIN is used only in the
         * result.
         */
        private const val ARG_START_MODE = "arg.services.start.mode"
        private const val ARG_VIN = "arg.services.activated.vin"
        private const val ARG_VEHICLE = "arg.services.vehicle"
        private const val ARG_SERVICE_GROUP = "arg.services.group"
        private const val ARG_SERVICE_DETAILS = "arg.services.details"
        private const val ARG_AFTER_ASSIGNMENT = "arg.services.after.assignment"
        private const val ARG_BUTTON_TYPE = "arg.services.button.type"
        private const val ARG_ACTIVATE_ALL_SERVICES = "arg.services.activate.all"

        /**
         * Launches the activity straight away, while startGroupsIntent returns the same intent so
         * the caller chooses how to launch it.
         */
        fun startGroups(
            context: Context,
            vehicleInfo: VehicleInfo,
            buttonType: ButtonType,
            activateAllServices: Boolean = false
        ) = context.startActivity(
            startIntent(
                context,
                vehicleInfo,
                buttonType = buttonType,
                activateAllServices = activateAllServices
            )
        )

        fun startGroupsIntent(
            context: Context,
            vehicleInfo: VehicleInfo,
            buttonType: ButtonType,
            activateAllServices: Boolean = false
        ) = startIntent(
            context,
            vehicleInfo,
            buttonType = buttonType,
            activateAllServices = activateAllServices
        )

        /**
         * Read-only builders set no button type, so the start button stays BACK.
         */
        fun startGroupsReadOnly(context: Context, vehicleInfo: VehicleInfo, afterAssignment: Boolean) =
            context.startActivity(
                startIntent(
                    context,
                    vehicleInfo,
                    StartMode.GROUPS_READ_ONLY,
                    afterAssignment = afterAssignment
                )
            )

        /**
         * startOverviewReadOnly below also stores afterAssignment, but onCreate reads that flag
         * only in the group modes.
         */
        fun startOverview(context: Context, vehicleInfo: VehicleInfo, group: ServiceGroup, buttonType: ButtonType) =
            context.startActivity(
                startIntent(
                    context,
                    vehicleInfo,
                    StartMode.OVERVIEW,
                    group = group,
                    buttonType = buttonType
                )
            )

        fun startOverviewReadOnly(context: Context, vehicleInfo: VehicleInfo, group: ServiceGroup, afterAssignment: Boolean) =
            context.startActivity(
                startIntent(
                    context,
                    vehicleInfo,
                    StartMode.OVERVIEW_READ_ONLY,
                    group = group,
                    afterAssignment = afterAssignment
                )
            )

        /**
         * Returns the intent instead of starting it; DETAILS is the only mode in which onCreate
         * reads the ServiceDetails extra.
         */
        fun startDetailsIntent(context: Context, vehicleInfo: VehicleInfo, serviceDetails: ServiceDetails) =
            startIntent(
                context,
                vehicleInfo,
                StartMode.DETAILS,
                serviceDetails = serviceDetails
            )

        /**
         * Every extra is always written, including a null group or null details. With the
         * defaults, startIntent(context, vehicle) gives GROUPS mode, a BACK button and false for
         * both flags.
         */
        private fun startIntent(
            context: Context,
            vehicleInfo: VehicleInfo,
            startMode: StartMode = StartMode.GROUPS,
            group: ServiceGroup? = null,
            serviceDetails: ServiceDetails? = null,
            afterAssignment: Boolean = false,
            buttonType: ButtonType = ButtonType.BACK,
            activateAllServices: Boolean = false
        ) = Intent(context, ServiceActivationActivity::class.java).apply {
            putExtra(ARG_START_MODE, startMode)
            putExtra(ARG_VEHICLE, vehicleInfo)
            putExtra(ARG_SERVICE_GROUP, group)
            putExtra(ARG_SERVICE_DETAILS, serviceDetails)
            putExtra(ARG_AFTER_ASSIGNMENT, afterAssignment)
            putExtra(ARG_BUTTON_TYPE, buttonType)
            putExtra(ARG_ACTIVATE_ALL_SERVICES, activateAllServices)
        }
    }

    /**
     * Supplies the ViewModel instance required by MBToolbarActivity; it holds no state.
     */
    private class ServiceActivationViewModel : ViewModel()
}
