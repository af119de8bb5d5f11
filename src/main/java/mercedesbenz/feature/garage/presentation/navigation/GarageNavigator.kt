/*
 * Declares the garage feature's navigation targets. Unlike ExternalGarageNavigator, no call takes
 * a Context, so any context an implementation needs must come from its own state. It covers PIN
 * handling, vehicle assignment, service activation, agreements, dealer search, subscriptions,
 * arbitrary intents and leaving the current screen.
 */
package mercedesbenz.feature.garage.presentation.navigation

import android.content.Intent

import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.DealerRole
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleDealer
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo

import mercedesbenz.feature.garage.presentation.data.PinInvalidState

interface GarageNavigator {

    /**
     * The state may be null; PinInvalidState supplies the alert strings only for its two non-null
     * values.
     */
    fun openPinActivity(pinInvalidState: PinInvalidState?)
    /**
     * Uses the same defaults as ExternalGarageNavigator.openVehicleAssignment, but without the
     * context and launcher arguments.
     */
    fun openVehicleAssignment(vin: String? = null, startVacCompletion: Boolean = false, listenToGarageChanges: Boolean = false, deletedVin: String? = null)
    fun openLegal()
    fun openHelp()
    fun openUserManagement(finOrVin: String, closeable: Boolean)

    // For service activation
    fun openServiceActivationActivity(vehicleInfo: VehicleInfo, readOnly: Boolean)

    // Fulfill prerequisites
    fun openFulfillPrerequisites(vehicleInfo: VehicleInfo)

    // Identity check
    fun openIdentityCheckActivity()

    // Agreements
    fun openCodoAgreementsActivity()
    fun openNatconAgreementsActivity()

    // Dealer search
    fun openDealerSearchActivity(dealerRole: DealerRole?, finOrVin: String? = null, dealerDetails: VehicleDealer? = null)

    // Subscription
    fun openSubscriptionHint()

    // Other
    fun openCustomIntent(intent: Intent)
    fun openNoRifSupport(vin: String)
    fun openUserManual(url: String?, isOom: Boolean)

    // Navigate and exit
    fun exitComposeActivity()
    fun navigateBack()
}
