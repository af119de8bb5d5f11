/*
 * Routes each garage navigation request to an Android activity, an external feature navigator, an
 * activity result launcher or the Compose NavHostController. Every method needs a non-null context
 * except the up-navigation branch of navigateBack, and without one the call is dropped without
 * error. The result launchers come from the constructor; the natcon, codo and identity-check
 * launchers are mutable and may be assigned later. Those three flows launch only once their
 * launcher is set, so a call made before assignment opens nothing.
 */
package mercedesbenz.feature.garage.presentation.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.ActivityResultLauncher
import androidx.navigation.NavHostController

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.DealerRole
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleDealer
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo

import mercedesbenz.feature.common.MBFeatureCommon
import mercedesbenz.feature.common.legal.tou.AgreementActivityType
import mercedesbenz.feature.common.user.pin.PinCategory
import mercedesbenz.feature.common.utils.extensions.getPdfIntent
import mercedesbenz.feature.common.utils.extensions.launchCustomTabs
import mercedesbenz.feature.common.utils.findComponentActivity
import mercedesbenz.feature.garage.configuration.MBGarage
import mercedesbenz.feature.garage.dealer.MBSearchMerchantActivity
import mercedesbenz.feature.garage.presentation.data.PinInvalidState

class GarageNavigatorImpl(
    private val context: Context? = null,
    private val navHostController: NavHostController? = null,
    private val vehicleAssignmentResultLauncher: ActivityResultLauncher<Intent>? = null,
    private val subscriptionHintResultLauncher: ActivityResultLauncher<Intent>? = null,
    private val userManagementResultLauncher: ActivityResultLauncher<Intent>? = null,
    /**
     * Result launcher that may be registered after construction.
     */
    var natconResultLauncher: ActivityResultLauncher<Intent>? = null,
    /**
     * Result launcher that may be registered after construction.
     */
    var codoResultLauncher: ActivityResultLauncher<Intent>? = null,
    /**
     * Result launcher that may be registered after construction.
     */
    var identityCheckResultLauncher: ActivityResultLauncher<Intent>? = null,
) : GarageNavigator {

    /**
     * Opens the Vehicle Assignment Screen.
     */
    override fun openVehicleAssignment(
        vin: String?,
        startVacCompletion: Boolean,
        listenToGarageChanges: Boolean,
        deletedVin: String?
    ) {
        // Nothing opens when the context or the external navigator is null. The result is reported
        // through vehicleAssignmentResultLauncher, which may itself be null; the VIN arguments are
        // passed on unchanged.
        context?.let {
            MBGarage.getExternalNavigator()?.apply {
                openVehicleAssignment(
                    context = it,
                    activityResultLauncher = vehicleAssignmentResultLauncher,
                    vin = vin,
                    startVacCompletion = startVacCompletion,
                    listenToGarageChanges = listenToGarageChanges,
                    deletedVin = deletedVin,
                )
            }
        }
    }

    override fun openNoRifSupport(vin: String) {
        context?.let {
            MBGarage.getExternalNavigator()?.apply {
                openNoRifSupport(
                    context = it,
                    vin = vin,
                )
            }
        }
    }

    override fun openLegal() {
        context?.let {
            MBGarage.getExternalNavigator()?.apply {
                openLegal(
                    context = it,
                )
            }
        }
    }

    override fun openCustomIntent(intent: Intent) {
        // Starts the intent with no result callback. openUserManual also uses this path to start
        // PDF intents.
        context?.startActivity(intent)
    }

    override fun openSubscriptionHint() {
        context?.let {
            MBGarage.getExternalNavigator()?.apply {
                // A subscription hint request is handled by the external navigator's
                // openSubscriptionCancellation, which reports back through
                // subscriptionHintResultLauncher.
                openSubscriptionCancellation(
                    context = it,
                    activityResultLauncher = subscriptionHintResultLauncher,
                )
            }
        }
    }

    /**
     * Go back: Finish this activity if there is no previous screen, otherwise
     * navigate back to the previous screen.
     */
    override fun navigateBack() {
        // A missing previous entry, or a null controller, means there is no screen to pop to, so
        // the hosting activity is finished instead. If both the controller and the context are
        // null, nothing happens.
        if (navHostController?.previousBackStackEntry == null) {
            context?.let {
                findComponentActivity(it)?.finish()
            }
        } else {
            // Pops back to the previous destination inside the nav graph; the activity stays open.
            navHostController?.navigateUp()
        }
    }

    override fun exitComposeActivity() {
        context?.let {
            findComponentActivity(it)?.apply {
                // RESULT_OK is set with an empty Intent before finish, so a caller waiting for a
                // result sees success with no extras.
                setResult(Activity.RESULT_OK, Intent())
                finish()
            }
        }
    }

    override fun openDealerSearchActivity(
        dealerRole: DealerRole?,
        finOrVin: String?,
        dealerDetails: VehicleDealer?,
    ) {
        // Starts the merchant search with isRegistration false and newGarageFlow true. dealerRole,
        // finOrVin and dealerDetails are passed through as given, nulls included.
        context?.also { ctx ->
            ctx.startActivity(
                MBSearchMerchantActivity.getStartIntent(
                    context = ctx,
                    isRegistration = false,
                    finOrVin = finOrVin,
                    dealerRole = dealerRole,
                    newGarageFlow = true,
                    dealerDetails = dealerDetails,
                ),
            )
        }
    }

    override fun openServiceActivationActivity(
        vehicleInfo: VehicleInfo,
        readOnly: Boolean,
    ) {
        context?.also {
            MBFeatureCommon.externalDigitalExtrasNavigator.openDigitalExtrasActivationActivity(
                context = it,
                vehicleInfo = vehicleInfo,
                readOnly = readOnly,
            )
        }
    }

    override fun openNatconAgreementsActivity() {
        context?.let {
            val intent = MBFeatureCommon.externalLegalNavigator.getAgreementsActivity(
                context = it,
                type = AgreementActivityType.NATCON,
            )
            // Launches only when the agreements intent and natconResultLauncher are both non-null;
            // otherwise the request is dropped without error.
            intent?.let { natconResultLauncher?.launch(it) }
        }
    }

    override fun openCodoAgreementsActivity() {
        context?.let {
            val intent = MBFeatureCommon.externalLegalNavigator.getAgreementsActivity(
                context = it,
                type = AgreementActivityType.CODO,
            )
            // Same rule as the natcon flow, but with codoResultLauncher.
            intent?.let { codoResultLauncher?.launch(it) }
        }
    }

    override fun openIdentityCheckActivity() {
        context?.let {
            val intent = MBFeatureCommon.externalIdentityProviderNavigator.getIdentityCheckHintActivity(
                context = it,
                isRegistration = false,
            )
            // Same rule as the agreement flows: nothing opens until identityCheckResultLauncher
            // has been assigned.
            intent?.let { identityCheckResultLauncher?.launch(it) }
        }
    }

    override fun openFulfillPrerequisites(vehicleInfo: VehicleInfo) {
        context?.let {
            MBFeatureCommon.externalDigitalExtrasNavigator.openFulfillPrerequisiteActivity(
                context = it,
                vehicleInfo = vehicleInfo,
            )
        }
    }

    override fun openHelp() {
        context?.let {
            // Reuses subscriptionHintResultLauncher, so help results arrive in the same callback
            // as subscription hint results.
            MBGarage.getExternalNavigator()?.openHelp(
                context = it,
                activityResultLauncher = subscriptionHintResultLauncher,
            )
        }
    }

    override fun openUserManagement(finOrVin: String, closeable: Boolean) {
        context?.apply {
            MBGarage.getExternalNavigator()?.openUserManagement(
                context = this,
                finOrVin = finOrVin,
                closeable = closeable,
                activityResultLauncher = userManagementResultLauncher,
            )
        }
    }

    override fun openUserManual(url: String?, isOom: Boolean) {
        url?.let { nonNullUrl ->
            context?.let { ctx ->
                if (isOom) {
                    ctx.launchCustomTabs(nonNullUrl)
                    // Returning Unit keeps this branch non-null, so the elvis log below is skipped
                    // once the tab is launched.
                    Unit
                } else {
                    ctx.getPdfIntent(pdfUrl = nonNullUrl)?.also { intent ->
                        openCustomIntent(intent = intent)
                    }
                }
            }
        } ?: MBLoggerKit.wtf("Cannot open any user manual as the provided url was null.")
    }

    override fun openPinActivity(pinInvalidState: PinInvalidState?) {
        context?.also { ctx ->
            pinInvalidState?.let {
                // A null pinInvalidState opens nothing. NOT_SET maps to PinCategory.INITIAL, and
                // every other state maps to LOCKED.
                ctx.startActivity(
                    MBFeatureCommon.externalUserPinNavigator.getUserPinActivityIntent(
                        context = ctx,
                        pinCategory = if (pinInvalidState == PinInvalidState.NOT_SET) PinCategory.INITIAL else PinCategory.LOCKED,
                    ),
                )
            }
        }
    }
}
