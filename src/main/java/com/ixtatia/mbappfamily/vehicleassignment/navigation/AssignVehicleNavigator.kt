/*
 * Drives the vehicle assignment screens by turning each request either into a Navigation component
 * move inside one nav graph held by a NavHostFragment, or into an activity start for flows outside
 * that graph. Each in-graph step builds an arguments bundle through the matching Args class's
 * toBundle, using AssignmentMode.DEFAULT when the mode is null, and hands it to navigateTo. On the
 * first call, navigateTo inflates and installs the graph with the target as its start destination;
 * after that it navigates normally. Many steps then push a toolbar title to the TitleReceiver. The
 * nav host, activity and receiver are nullable references that resetLifecycleComponents clears,
 * after which every call does nothing.
 */
package com.ixtatia.mbappfamily.vehicleassignment.navigation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.accountlinkage.MBAccountLinkageActivity
import com.ixtatia.mbappfamily.identityprovider.identitycheckhint.IdentityCheckHintActivity
import com.ixtatia.mbappfamily.pin.UserPinFragmentArgs
import com.ixtatia.mbappfamily.profile.ContactChannelActivity
import com.ixtatia.mbappfamily.vehicleassignment.actions.AssignVehicleActionsFragmentArgs
import com.ixtatia.mbappfamily.vehicleassignment.detection.VehicleDetectedFragmentArgs
import com.ixtatia.mbappfamily.vehicleassignment.legacy.AssignLegacyActivity
import com.ixtatia.mbappfamily.vehicleassignment.qr.AssignVehicleQrInfoFragmentArgs
import com.ixtatia.mbappfamily.vehicleassignment.rif.RifActivity
import com.ixtatia.mbappfamily.vehicleassignment.vac.CodeValidationFragmentArgs
import com.ixtatia.mbappfamily.vehicleassignment.vin.AssignVehicleVinInfoFragmentArgs
import com.ixtatia.mbappfamily.vehicleassignment.vin.AssignmentCodeVinFragmentArgs
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountType
import com.ixtatia.mbmobilesdk.service.assignment.domain.model.AssignmentType
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.DealerRole
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceGroup
import mercedesbenz.feature.common.serviceactivation.detail.model.ServiceDetails
import mercedesbenz.feature.common.user.pin.PinCategory
import mercedesbenz.feature.common.utils.TitleReceiver
import mercedesbenz.feature.common.utils.extensions.getStringForCPDLocale
import mercedesbenz.feature.common.vehicleassignment.model.AssignmentPreconditions
import mercedesbenz.feature.common.vehicleassignment.model.VehicleDetection
import mercedesbenz.feature.common.vehicleassignment.process.AssignmentMode
import mercedesbenz.feature.common.vehiclestage.StageConfig
import mercedesbenz.feature.digitalextras.serviceactivation.detail.ServiceDetailFragmentArgs
import mercedesbenz.feature.digitalextras.serviceactivation.groups.ServiceGroupsFragmentArgs
import mercedesbenz.feature.digitalextras.serviceactivation.onboarding.OnboardingServiceActivationFragmentArgs
import mercedesbenz.feature.digitalextras.serviceactivation.overview.ServiceOverviewFragmentArgs
import mercedesbenz.feature.digitalextras.serviceactivation.prerequisites.ServicePrerequisiteFragmentArgs
import mercedesbenz.feature.digitalextras.serviceactivation.preservice.PreServiceActivationFragmentArgs
import mercedesbenz.feature.garage.dealer.MBSearchMerchantActivity
import mercedesbenz.feature.legal.tou.codo.CodoAgreementsFragmentArgs
import mercedesbenz.feature.misc.onedoc.OneDoCFragmentArgs
import mercedesbenz.feature.misc.qrcode.MBQrCodeReaderFragmentArgs
import mercedesbenz.feature.misc.qrcode.StartMode
import mercedesbenz.feature.misc.summary.SummaryScreenFragmentArgs

/**
 *  -----------------------------------------------------------------------------------------------
 *  Central navigator for the vehicle assignment flow.
 *
 *  Endpoints lead into other activities and hand results back via activity results, root
 *  transitions are the assignment steps within the nav graph, overlay transitions are screens
 *  that are shown on top of them.
 *
 *** -----------------------------------------------------------------------------------------------
 */
class AssignVehicleNavigator(
    private var navHost: NavHostFragment? = null,
    private var activity: FragmentActivity? = null,
    private var titleToUse: String? = null,
    private var isNewGarage: Boolean = false,
    private var titleReceiver: TitleReceiver? = null,
    private val identityCheckHintActivityResultLauncher: ActivityResultLauncher<Intent>,
    private val dealerSearchActivityResultLauncher: ActivityResultLauncher<Intent>
) {

    /**
     * Clears the references to the lifecycle-bound components.
     */
    fun resetLifecycleComponents() {
        // Only these three are nulled; titleToUse, isNewGarage and both launchers stay set.
        // Nothing in this class assigns the three again, so afterwards navigation, title updates
        // and activity starts all fall through their safe calls as no-ops.
        this.navHost = null
        this.activity = null
        this.titleReceiver = null
    }

    /**
     * Provides the service details fragment if it is the current destination.
     */
    fun referenceServiceDetailsV3Fragment(): Fragment? {
        // Returns null unless the controller's current destination is serviceDetailsFragment; the
        // declared Fragment? return type makes Fragment the T of the unchecked cast.
        return provideCurrentFragmentById(R.id.serviceDetailsFragment)
    }

    /** ---------------------------------------- OVERLAYS -------------------------------------- */

    /* * *
     * VAC steps
     * - * */

    fun showQrAssignment(assignmentMode: AssignmentMode?, popBackstack: Boolean = false) {
        // A null mode falls back to AssignmentMode.DEFAULT, the same rule every step method
        // applies, so the destination never receives a null mode.
        val args = MBQrCodeReaderFragmentArgs(
            startMode = StartMode.VEHICLE_ASSIGNMENT,
            assignmentMode = assignmentMode ?: AssignmentMode.DEFAULT
        ).toBundle()
        // With popBackstack true, every entry of vehicle_assignment_nav_graph is popped
        // (inclusive) before the reader is added, leaving it as the only graph entry; with false,
        // the reader is pushed on top of the current step.
        navigateTo(
            R.id.mbQrCodeReaderFragment,
            args,
            navOptions = getBackstackOptions(popBackstack)
        )
        // A titleToUse set at construction wins over the screen's own string; if both are null, or
        // the receiver has been cleared, the toolbar keeps its previous title.
        val toolbarTitle = titleToUse ?: activity?.getString(R.string.assign_qr_title)
        toolbarTitle?.let { titleReceiver?.updateTitle(it) }
    }

    /**
     * Pushed without back-stack options, so the info screen stacks above the current step and back
     * returns to that step.
     */
    fun showQrInfo(startMode: AssignmentMode?) {
        val args = AssignVehicleQrInfoFragmentArgs(startMode ?: AssignmentMode.DEFAULT).toBundle()
        navigateTo(R.id.assignVehicleQrInfoFragment, args)
        val toolbarTitle = titleToUse ?: activity?.getString(R.string.assign_toolbar)
        toolbarTitle?.let { titleReceiver?.updateTitle(it) }
    }

    /**
     * Opens codeIdentificationFragment, stacked the same way as showQrInfo, with the
     * assign_toolbar title unless titleToUse overrides it.
     */
    fun showVinAssignment(startMode: AssignmentMode?) {
        val args = AssignmentCodeVinFragmentArgs(startMode ?: AssignmentMode.DEFAULT).toBundle()
        navigateTo(R.id.codeIdentificationFragment, args)
        val toolbarTitle = titleToUse ?: activity?.getString(R.string.assign_toolbar)
        toolbarTitle?.let { titleReceiver?.updateTitle(it) }
    }

    fun showVacAssignment(finOrVin: String, startMode: AssignmentMode?) {
        val args = CodeValidationFragmentArgs(
            finOrVin = finOrVin,
            startMode = startMode ?: AssignmentMode.DEFAULT
        ).toBundle()
        // The back stack is cleared only when the current destination is not
        // assignVehicleActionsFragment. From the actions screen, validation is pushed so back
        // returns there; from any other step, the graph is popped first. Before a graph exists,
        // the check yields false and a pop is requested, but navigateTo drops options on that
        // path.
        navigateTo(
            R.id.codeValidationFragment,
            args,
            navOptions = getBackstackOptions(!isAssignVehicleActionsFragmentShown())
        )
        val toolbarTitle = titleToUse ?: activity?.getString(R.string.assign_toolbar)
        toolbarTitle?.let { titleReceiver?.updateTitle(it) }
    }

    fun showVinInfo(startMode: AssignmentMode?) {
        val args = AssignVehicleVinInfoFragmentArgs(startMode ?: AssignmentMode.DEFAULT).toBundle()
        navigateTo(R.id.assignVehicleVinInfoFragment, args)
        val toolbarTitle = titleToUse ?: activity?.getString(R.string.assign_toolbar)
        toolbarTitle?.let { titleReceiver?.updateTitle(it) }
    }

    fun showVehicleDetected(
        finOrVin: String,
        model: String?,
        preconditions: AssignmentPreconditions?,
        qrLink: String?,
        vac: String?,
        assignmentType: AssignmentType,
        startMode: AssignmentMode?
    ) {
        // The detection is built with hasError = false, as this screen shows a successful detection.
        val detection = VehicleDetection(
            finOrVin = finOrVin,
            vehicleModel = model,
            qrLink = qrLink,
            vac = vac,
            preconditions = preconditions,
            assignmentType = assignmentType,
            hasError = false
        )
        // The detection travels inside the bundle together with the resolved start mode.
        val args = VehicleDetectedFragmentArgs(
            vehicleDetection = detection,
            startMode = startMode ?: AssignmentMode.DEFAULT
        ).toBundle()
        // Always clears the graph's back stack, so back from the detection result cannot return to
        // the earlier code entry steps.
        navigateTo(
            R.id.vehicleDetectedFragment,
            args,
            navOptions = getBackstackOptions(true)
        )
        // Unlike the entry steps, this title ignores titleToUse.
        activity?.getString(R.string.vehicle_detected_title)?.let {
            titleReceiver?.updateTitle(it)
        }
    }

    /* * *
     * Modal steps
     * - * */

    fun showAgreements(
        startMode: AssignmentMode?,
        isAssignment: Boolean = false,
        addToBackStack: Boolean = false
    ) {
        // addToBackStack is inverted into the pop flag: the default false clears the graph's back
        // stack, while true keeps earlier steps below the agreements.
        navigateTo(
            destination = R.id.featureLegalVehicleAssignment,
            args = CodoAgreementsFragmentArgs(
                startMode = startMode ?: AssignmentMode.DEFAULT,
                isAssignment = isAssignment
            ).toBundle(),
            navOptions = getBackstackOptions(!addToBackStack)
        )
        // The string comes through getStringForCPDLocale rather than getString, as with the
        // service activation titles.
        activity?.getStringForCPDLocale(R.string.agreement_title)?.let {
            titleReceiver?.updateTitle(it)
        }
    }

    fun showMePin(
        startMode: AssignmentMode?,
        pinCategory: PinCategory = PinCategory.ASSIGNMENT,
        addToBackStack: Boolean = false
    ) {
        // No title update here, so the toolbar keeps whatever the previous step set.
        navigateTo(
            destination = R.id.userPinFragment,
            args = UserPinFragmentArgs(
                pinCategory = pinCategory,
                startMode = startMode ?: AssignmentMode.DEFAULT
            ).toBundle(),
            navOptions = getBackstackOptions(!addToBackStack)
        )
    }

    /* * *
     * Overlay steps
     * - * */

    fun showOneDocLinkout(linkoutUrl: String) {
        // Stacked above the current step with no back-stack options; linkoutUrl is passed through
        // unchanged.
        navigateTo(
            destination = R.id.oneDocFragment,
            args = OneDoCFragmentArgs(linkoutUrl).toBundle()
        )
        activity?.getString(R.string.service_summary_onedoc)?.let {
            titleReceiver?.updateTitle(it)
        }
    }

    fun showSummary(finOrVin: String?, startMode: AssignmentMode?) {
        // Clears the graph's back stack like the detection step, so the summary becomes the only
        // graph entry. finOrVin may be null here.
        navigateTo(
            destination = R.id.summaryScreenFragment,
            args = SummaryScreenFragmentArgs(
                finOrVin = finOrVin,
                startMode = startMode ?: AssignmentMode.DEFAULT
            ).toBundle(),
            navOptions = getBackstackOptions(true)
        )
        activity?.getString(R.string.service_summary_title)?.let {
            titleReceiver?.updateTitle(it)
        }
    }

    /* * *
     * Service activation parts
     * - * */

    fun showServiceGroups(
        vehicleInfo: VehicleInfo,
        readOnlyMode: Boolean,
        startMode: AssignmentMode?,
        showInFlow: Boolean = false
    ) {
        // Pushed without options whatever showInFlow is; that flag only travels to the destination
        // inside the bundle.
        navigateTo(
            R.id.featureVehicleAssignmentServiceGroups,
            ServiceGroupsFragmentArgs(
                vehicle = vehicleInfo,
                startMode = startMode ?: AssignmentMode.DEFAULT,
                readOnlyMode = readOnlyMode,
                showInFlow = showInFlow
            ).toBundle()
        )
        activity?.getStringForCPDLocale(R.string.activate_services_title)?.let {
            titleReceiver?.updateTitle(it)
        }
    }

    fun showServiceOverview(
        vehicleInfo: VehicleInfo,
        group: ServiceGroup,
        readOnlyMode: Boolean,
        startMode: AssignmentMode?
    ) {
        // No title update, so the title set by showServiceGroups or an earlier step stays.
        navigateTo(
            R.id.featureVehicleAssignmentServiceOverview,
            ServiceOverviewFragmentArgs(
                vehicle = vehicleInfo,
                serviceGroup = group,
                readOnlyMode = readOnlyMode,
                startMode = startMode ?: AssignmentMode.DEFAULT
            ).toBundle()
        )
    }

    fun showOnboardingServiceActivation(
        vehicleInfo: VehicleInfo,
        startMode: AssignmentMode?,
        addToBackStack: Boolean = false
    ) {
        // The same inverted back-stack rule as showAgreements: by default the graph is cleared
        // before onboarding opens.
        navigateTo(
            destination = R.id.featureVehicleAssignmentOnboardingServiceActivation,
            args = OnboardingServiceActivationFragmentArgs(
                vehicle = vehicleInfo,
                startMode = startMode ?: AssignmentMode.DEFAULT
            ).toBundle(),
            navOptions = getBackstackOptions(!addToBackStack)
        )
        activity?.getStringForCPDLocale(R.string.activate_services_title)?.let {
            titleReceiver?.updateTitle(it)
        }
    }

    /**
     * addToBackStack has a default but comes before required parameters, so callers that omit it
     * must pass stageConfig and startMode by name.
     */
    fun showPreServiceActivation(
        vehicleInfo: VehicleInfo,
        addToBackStack: Boolean = false,
        stageConfig: StageConfig,
        startMode: AssignmentMode?
    ) {
        navigateTo(
            destination = R.id.featureVehicleAssignmentServicePreServiceActivation,
            args = PreServiceActivationFragmentArgs(
                vehicle = vehicleInfo,
                stageConfig = stageConfig,
                startMode = startMode ?: AssignmentMode.DEFAULT
            ).toBundle(),
            navOptions = getBackstackOptions(!addToBackStack)
        )
        activity?.getStringForCPDLocale(R.string.activate_services_title)?.let {
            titleReceiver?.updateTitle(it)
        }
    }

    /** ---------------------------------------- ROOT ------------------------------------------ */

    fun showActionsFragment(
        stageConfig: StageConfig?,
        countryCode: String?,
        startMode: AssignmentMode?
    ) {
        // isNewGarage from the constructor is passed as the fourth argument, and stageConfig and
        // countryCode go through even when null. If this is the first navigation, the screen
        // becomes the start of the freshly inflated graph.
        navigateTo(
            R.id.assignVehicleActionsFragment,
            AssignVehicleActionsFragmentArgs(
                startMode ?: AssignmentMode.DEFAULT,
                stageConfig,
                countryCode,
                isNewGarage
            ).toBundle()
        )

        val toolbarTitle = titleToUse ?: activity?.getString(R.string.assign_toolbar)
        toolbarTitle?.let { titleReceiver?.updateTitle(it) }
    }

    /** ---------------------------------------- ENDPOINTS ------------------------------------- */

    fun startMerchantSearch(
        dealerRole: DealerRole? = null,
        startMode: AssignmentMode?
    ) {
        // Nothing is launched without an activity, since the intent needs it as context; the
        // outcome arrives through dealerSearchActivityResultLauncher.
        val act = activity ?: return
        // Only REGISTRATION counts as registration; null and every other mode give false.
        val isRegistration = startMode == AssignmentMode.REGISTRATION
        val startIntent = MBSearchMerchantActivity.getStartIntent(
            act, isRegistration, dealerRole = dealerRole
        )
        dealerSearchActivityResultLauncher.launch(startIntent)
    }

    fun onNoRifSupport(finOrVin: String) {
        activity?.let {
            // The result is set before finish so the caller receives RESULT_OK with finOrVin while
            // RifActivity takes over. The false flag is handed to getStartIntent as is.
            it.setOkayResult(finOrVin)
            it.startActivity(RifActivity.getStartIntent(it, finOrVin, false))
            it.finish()
        }
    }

    /**
     * Same hand-off as onNoRifSupport: set an OK result, start AssignLegacyActivity with a
     * registration flag derived from startMode, then finish this activity.
     */
    fun onLegacyVehicle(finOrVin: String, startMode: AssignmentMode?) {
        activity?.let {
            it.setOkayResult(finOrVin)
            it.startActivity(
                AssignLegacyActivity.getStartIntent(
                    it,
                    startMode == AssignmentMode.REGISTRATION,
                    finOrVin
                )
            )
            it.finish()
        }
    }

    fun onShowIdentityCheck(isRegistration: Boolean, fromAssignmentSummary: Boolean) {
        activity?.let {
            val ids = IdentityCheckHintActivity.getIdentityCheckIntent(
                it,
                isRegistration,
                fromAssignmentSummary
            )
            // Launched through the result launcher so the outcome returns to this screen, which
            // stays open, rather than ending the activity.
            identityCheckHintActivityResultLauncher.launch(ids)
        }
    }

    fun onShowContactSettings(user: User, startMode: AssignmentMode?) {
        activity?.let {
            val intent = ContactChannelActivity.getStartIntent(
                context = it,
                user = user,
                isRegistration = startMode == AssignmentMode.REGISTRATION
            )
            // Started with plain startActivity, so no result flows back and this activity remains
            // in place.
            it.startActivity(intent)
        }
    }

    fun onShowAccountLinkage(finOrVin: String, type: AccountType?) {
        // Delegates entirely to MBAccountLinkageActivity.showForType, which may receive a null
        // type.
        activity?.let { MBAccountLinkageActivity.showForType(it, finOrVin, type) }
    }

    fun onShowServiceDetails(serviceDetails: ServiceDetails, vehicleInfo: VehicleInfo) {
        // Despite sitting among the endpoints, this stays in the nav graph and is pushed without
        // options or a title change.
        navigateTo(
            destination = R.id.featureVehicleAssignmentServiceDetails,
            args = ServiceDetailFragmentArgs(
                serviceDetails = serviceDetails,
                vehicle = vehicleInfo
            ).toBundle()
        )
    }

    fun onShowServicePrerequisites(
        serviceDetails: ServiceDetails?,
        vehicleInfo: VehicleInfo,
        isFromActivateAll: Boolean,
        isFromFunctionalFlow: Boolean
    ) {
        // Details are shown only when they exist and the call does not come from activate-all. For
        // example, details present with isFromActivateAll true, or details null, both lead to the
        // prerequisite screen.
        if (serviceDetails != null && !isFromActivateAll) {
            navigateTo(
                destination = R.id.featureVehicleAssignmentServiceDetails,
                args = ServiceDetailFragmentArgs(serviceDetails, vehicleInfo).toBundle()
            )
        } else {
            // A null serviceDetails sends serviceId 0 to the prerequisite screen; the two flags
            // are forwarded positionally in constructor order.
            navigateTo(
                destination = R.id.featureVehicleAssignmentServicePrerequisite,
                args = ServicePrerequisiteFragmentArgs(
                    serviceDetails?.serviceId ?: 0,
                    vehicleInfo,
                    isFromActivateAll,
                    isFromFunctionalFlow
                ).toBundle()
            )
        }
    }

    /** ---------------------------------------- HELPER ---------------------------------------- */

    private fun navigateTo(
        @IdRes destination: Int,
        args: Bundle? = null,
        navOptions: NavOptions? = null
    ) {
        // A null current destination means no graph has been set yet, or navHost is gone, so this
        // call installs the graph instead of navigating; navOptions are dropped on that path.
        if (navHost?.navController?.currentDestination == null) {
            showInitialScreen(destination, args)
        } else {
            // Later calls resolve destination against the installed graph, with args and the
            // optional pop behaviour.
            navHost?.navController?.navigate(destination, args, navOptions)
        }
    }

    private fun showInitialScreen(
        @IdRes startDestination: Int,
        args: Bundle? = null
    ) {
        navHost?.navController?.apply {
            // The graph is inflated afresh on each initial call, and its start destination is
            // replaced by the requested one, so any step can open the flow.
            val startGraph = navInflater.inflate(R.navigation.vehicle_assignment_nav_graph)
            startGraph.setStartDestination(startDestination)
            // setGraph hands args over as start arguments, so the first screen reads the same
            // bundle it would get from navigate.
            setGraph(startGraph, args)
        }
    }

    /**
     * popUpTo on the graph id with inclusive true removes every entry of the assignment graph
     * before the new destination is added; null leaves the back stack untouched.
     */
    private fun getBackstackOptions(popBackstack: Boolean) = if (popBackstack) {
        NavOptions.Builder()
            .setPopUpTo(R.id.vehicle_assignment_nav_graph, true)
            .build()
    } else {
        null
    }

    /**
     * False when the nav host, its controller or the current destination is missing.
     */
    private fun isAssignVehicleActionsFragmentShown()
            : Boolean = navHost?.navController?.currentDestination?.id == R.id.assignVehicleActionsFragment

    /**
     * Provide current fragment by ID, if that ID is the current destination.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> provideCurrentFragmentById(
        @IdRes id: Int
    ): T? {
        // Without a controller there is no current destination to compare against, so the result
        // is null.
        val navController = navHost?.navController ?: return null
        return if (navController.currentDestination?.id == id) {
            // Once the id matches, the primaryNavigationFragment of the host's child fragment
            // manager is taken as the fragment on screen; the cast to T is unchecked.
            navHost?.childFragmentManager?.primaryNavigationFragment as? T
        } else {
            null
        }
    }

    /**
     * Both activity endpoints call this right before finish, since the result is delivered to the
     * caller only once the activity finishes.
     */
    private fun Activity.setOkayResult(finOrVin: String? = null) {
        MBLoggerKit.d("Adjusting result: finOrVin = $finOrVin")
        val returnIntent = Intent()
        // finOrVin is stored under this exact key, which the receiving side must use to read it;
        // null is stored as is.
        returnIntent.putExtra("ARG_FIN_OR_FIN", finOrVin)
        setResult(Activity.RESULT_OK, returnIntent)
    }
}
