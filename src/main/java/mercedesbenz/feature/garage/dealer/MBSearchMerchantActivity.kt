package mercedesbenz.feature.garage.dealer

import android.content.Context
import android.content.Intent

import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.DealerLocatorUseCase
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.DealerRole
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleDealer

import mercedesbenz.feature.common.featuretoggling.MBFeatureToggling
import mercedesbenz.feature.garage.dealerlocator.presentation.ui.DealerLocatorActivity

/**
 * Convenience that provides an [Intent] to start the search merchant feature.
 */
object MBSearchMerchantActivity {
    /**
     * Result extra key. SearchMerchantActivity.setDealerResult puts the fin or vin under which the
     * dealer was saved here, so callers of either screen read the same key.
     */
    const val ARG_UPDATED_VIN = "arg.merchant.updated.vin"
    const val ARG_ACTION = "arg.dealer.locator.updated.action"

    const val ACTION_REMOVED = "removed"
    const val ACTION_UPDATED = "updated"

    /**
     * Returns an [Intent] to start the search merchant feature.
     *
     * @param context The [Context] to use for the start intent of the activity.
     * @param isRegistration `true` if the search merchant feature is started as part of a registration flow, `false`
     * otherwise.
     * @param finOrVin the [String] contains the fin or vin of related vehicle.
     * @param dealerRole the [DealerRole] of related vehicle.
     * @param newGarageFlow `true` if new garage flow, `false` otherwise.
     * @param customActionName perform custom action instead of default one.
     * @param dealerDetails the details of added dealer.
     *
     * @return [Intent] to start the activity.
     */
    fun getStartIntent(
        context: Context,
        isRegistration: Boolean,
        finOrVin: String? = null,
        dealerRole: DealerRole? = null,
        newGarageFlow: Boolean = false,
        customActionName: String? = null,
        dealerDetails: VehicleDealer? = null,
    ): Intent {

        // The default `false` means the legacy SearchMerchantActivity is started whenever this
        // toggle is off or has no value.
        return if (
            MBFeatureToggling.featureToggleService().isToggleEnabled(
                "ris-sdk-dealer-locator", false
            )
        ) {
            val dluc = when {
                // Branch order matters. A custom action wins even when finOrVin is set, and
                // WithVehicle is only chosen when no custom action is given.
                customActionName != null ->
                    DealerLocatorUseCase.Custom(
                        actionName = customActionName,
                        finOrVin = finOrVin,
                        dealerRole = dealerRole,
                        isRegistration = isRegistration,
                        newGarageFlow = newGarageFlow,
                        dealerDetails = dealerDetails
                    )

                finOrVin != null ->
                    DealerLocatorUseCase.WithVehicle(
                        finOrVin = finOrVin,
                        dealerRole = dealerRole,
                        isRegistration = isRegistration,
                        newGarageFlow = newGarageFlow,
                        dealerDetails = dealerDetails
                    )

                else ->
                    DealerLocatorUseCase.Default(
                        isRegistration = isRegistration,
                        dealerRole = dealerRole,
                        newGarageFlow = newGarageFlow,
                        dealerDetails = dealerDetails
                    )
            }

            DealerLocatorActivity.getStartIntent(context, dluc)

        } else {
            // customActionName and dealerDetails are not passed on here. showExitButton keeps its
            // default of `false`.
            SearchMerchantActivity.getStartIntent(
                context = context,
                isRegistration = isRegistration,
                finOrVin = finOrVin,
                dealerRole = dealerRole,
                newGarageFlow = newGarageFlow
            )
        }
    }
}
