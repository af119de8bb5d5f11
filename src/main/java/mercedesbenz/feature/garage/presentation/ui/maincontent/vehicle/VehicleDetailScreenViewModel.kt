/*
 * Holds the state of a vehicle detail screen and turns user actions into calls on the license
 * plate, vehicle info and unassignment interactors. initItems must be called with a Context before
 * dealer data shows: it collects the vehicle stream and, on each loaded vehicle, rebuilds the
 * dealer tiles through calculateDealerState and its builder helpers. Every update replaces the
 * single VehicleDetailState through copy, so fields set elsewhere survive. Unlinking progress is
 * exposed separately as a StateFlow that the unassignment request can switch back off.
 */
package mercedesbenz.feature.garage.presentation.ui.maincontent.vehicle

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.interactor.vehicleinfo.VehicleInfoInteractor
import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onFailure
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onSuccessContinue
import com.ixtatia.mbmobilesdk.service.shared.DataError
import com.ixtatia.mbmobilesdk.service.shared.DataResult
import com.ixtatia.mbmobilesdk.service.shared.getData
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.DealerRole
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleDealer
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import mercedesbenz.feature.common.business.logic.LocaleOption
import mercedesbenz.feature.common.business.provider.StringProvider
import mercedesbenz.feature.common.featuretoggling.domain.FeatureService
import mercedesbenz.feature.common.garage.GarageTrackingEvent
import mercedesbenz.feature.common.utils.extensions.formatOpeningHours
import mercedesbenz.feature.common.utils.extensions.localizedFormatWithoutNewLineBreak
import mercedesbenz.feature.garage.R
import mercedesbenz.feature.garage.dealer.presentation.data.DealerContentItemData
import mercedesbenz.feature.garage.dealer.presentation.data.DealerSelectItemData
import mercedesbenz.feature.garage.dealer.presentation.data.DealerState
import mercedesbenz.feature.garage.interactor.LicensePlateInteractor
import mercedesbenz.feature.garage.interactor.VehicleUnAssignmentInteractor
import mercedesbenz.feature.garage.presentation.data.LicensePlateState
import mercedesbenz.feature.garage.presentation.data.VehicleDetailNavArgs
import mercedesbenz.feature.garage.presentation.navigation.GarageNavigator

/**
 * ViewModel for the vehicle detail screen,
 * handles user actions and state updates.
 */
class VehicleDetailScreenViewModel(
    private val args: VehicleDetailNavArgs,
    private val licensePlateInteractor: LicensePlateInteractor,
    private val vehicleInfoInteractor: VehicleInfoInteractor,
    private val vehicleUnAssignmentInteractor: VehicleUnAssignmentInteractor,
    featureService: FeatureService,
) : ViewModel() {

    /**
     * Seeded from the navigation arguments so the plate text and selection show before any vehicle
     * data arrives; the dealer-detail toggle is read once here, defaulting to false, and is not
     * refreshed while the ViewModel lives.
     */
    private val _state: MutableState<VehicleDetailState> = mutableStateOf(
        VehicleDetailState(
            licensePlate = LicensePlateState(
                text = args.licensePlateText,
            ),
            isSelected = args.isSelected,
            dealerDetailFeatureEnabled =
                featureService.isToggleEnabled("ris-sdk-dealer-locator-details-page", false),
        ),
    )

    /**
     * Read-only view of the same state object, so reading state.value elsewhere in this class sees
     * exactly what _state holds.
     */
    val state: State<VehicleDetailState> = _state

    /**
     * Starts false and becomes true when an unassignment request begins; only a failed request
     * sets it back to false.
     */
    private val _onShowUnlinkingUi = MutableStateFlow(false)

    val onShowUnlinkingUi: StateFlow<Boolean> = _onShowUnlinkingUi

    /**
     * Handle of the coroutine launched by initItems; a later call to initItems overwrites it with
     * the new job.
     */
    private var observeVehicleJob: Job? = null

    /**
     * The Context is needed because dealer tile strings are resolved while each emission is
     * handled, not in advance.
     */
    fun initItems(context: Context) {
        observeVehicleJob = viewModelScope.launch {
            // Emissions for which getData yields null are dropped, so the state keeps the last
            // vehicle that did load.
            vehicleInfoInteractor.getVehicle(
                finOrVin = args.finOrVin,
            )
                .mapLatest { it.getData() }
                .filterNotNull()
                .collectLatest {
                    // Both vehicleInfo and dealerState are set in one copy, so the dealer tiles
                    // always match the vehicle they were built from; the toggle value is taken
                    // from the current state rather than read again from the feature service.
                    _state.value = _state.value.copy(
                        vehicleInfo = it,
                        dealerState = calculateDealerState(it, context, state.value.dealerDetailFeatureEnabled),
                    )
                }
        }
    }

    fun onUnAssignVehicle() {
        // Nothing happens until vehicle info has loaded. The unlinking UI is shown before the
        // request starts, and this code resets it only on failure.
        _state.value.vehicleInfo?.let {
            _onShowUnlinkingUi.value = true
            // Uses the FIN or VIN of the loaded vehicle, not the one from the navigation
            // arguments.
            unAssignVehicle(it.finOrVin)
        }
    }

    /**
     * Runs on viewModelScope, so the request is cancelled if the ViewModel is cleared.
     */
    private fun unAssignVehicle(vin: String) {
        viewModelScope.launch {
            vehicleUnAssignmentInteractor
                .unAssignVehicle(vin)
                .onSuccessContinue {
                    // Success only logs; the unlinking flag stays true.
                    MBLoggerKit.d("Unassigned VIN $vin.")
                }
                .onFailure {
                    MBLoggerKit.e("Something went wrong while unassigning VIN $vin.")
                    // Turning the flag off lets the screen leave the unlinking UI after a failed
                    // request.
                    _onShowUnlinkingUi.value = false
                }
        }
    }

    fun onUpdateLicensePlate(
        finOrVin: String,
        licensePlateText: String?,
    ) {
        viewModelScope.launch {
            // The save event is tracked before the update starts, so it is recorded whether or not
            // the update succeeds.
            MBCarKit.sdkInternalTrackingService().trackEvent(
                GarageTrackingEvent(GarageTrackingEvent.Option.SAVE_LICENSE_PLATE),
            )

            // Each callback changes only the hasError and isUpdating flags of the plate state; the
            // plate text in the state is left as it was.
            val updateLicensePlateCallback: LicensePlateInteractor.Callback = object : LicensePlateInteractor.Callback {
                override fun onLoading() {
                    // Clears any earlier error so a retry does not keep showing the old failure
                    // while it loads.
                    _state.value = _state.value.copy(
                        licensePlate = state.value.licensePlate.copy(
                            hasError = false,
                            isUpdating = true,
                        ),
                    )
                }

                override fun onSuccess() {
                    MBLoggerKit.d("Updated license plate to $licensePlateText.")

                    _state.value = _state.value.copy(
                        licensePlate = state.value.licensePlate.copy(
                            hasError = false,
                            isUpdating = false,
                        ),
                    )
                }

                // The error detail is not inspected; every failure is shown with the same hasError
                // flag.
                override fun onError(error: DataResult.Error<out Any?, DataError>?) {
                    MBLoggerKit.d("Failed to update license plate.")

                    _state.value = _state.value.copy(
                        licensePlate = state.value.licensePlate.copy(
                            hasError = true,
                            isUpdating = false,
                        ),
                    )
                }
            }

            // A null text is sent as an empty string, for example when the user clears the plate.
            licensePlateInteractor.updateLicensePlate(
                finOrVin = finOrVin,
                licensePlate = licensePlateText.orEmpty(),
                callback = updateLicensePlateCallback,
            )
        }
    }

    /**
     * Builds the tile for an assigned sales dealer; when the merchant is missing, name and address
     * become empty strings, while city, street, opening hours and phone stay null.
     */
    private fun createSalesDealerContentItemData(
        vehicleInfo: VehicleInfo,
        dealer: VehicleDealer,
        stringProvider: StringProvider,
        dealerDetailFeatureEnabled: Boolean,
    ): DealerContentItemData {
        return DealerContentItemData(
            tileTitle = stringProvider.getString(R.string.garage_vehicle_details_dealer_role_sales_title),
            dealerName = dealer.merchant?.name.orEmpty(),
            dealerAddressFormatted =
                dealer
                    .merchant
                    ?.address
                    ?.localizedFormatWithoutNewLineBreak()
                    .orEmpty(),
            phone = dealer.merchant?.communication?.let {
                // Prefers the landline number and falls back to the mobile number when no phone is
                // set.
                it.phone ?: it.mobile
            },
            city = dealer
                .merchant
                ?.address
                ?.city,
            street = dealer
                .merchant
                ?.address
                ?.street,
            openingHoursState = dealer
                .merchant
                ?.formatOpeningHours(stringProvider),
            onClick =
                if (vehicleInfo.isOwner || dealerDetailFeatureEnabled) {
                    { navigator ->
                        navigator.openDealerSearchActivity(DealerRole.SALES, vehicleInfo.finOrVin, dealer)
                    }
                } else {
                    // Without ownership and with the toggle off, no click action is supplied for
                    // this tile.
                    null
                },
        )
    }

    /**
     * Builds the service tile, which doubles as the combined sales-and-service tile when
     * areDealersEqual is true.
     */
    private fun createServiceDealerContentItemData(
        vehicleInfo: VehicleInfo,
        dealer: VehicleDealer,
        stringProvider: StringProvider,
        areDealersEqual: Boolean,
        dealerDetailFeatureEnabled: Boolean,
    ): DealerContentItemData {
        return DealerContentItemData(
            tileTitle = if (areDealersEqual) {
                // One shared title replaces the service title when a single dealer covers both
                // roles.
                stringProvider.getString(R.string.garage_vehicle_details_dealer_role_combined_title)
            } else {
                stringProvider.getString(R.string.garage_vehicle_details_dealer_role_service_title)
            },
            dealerName = dealer.merchant?.name.orEmpty(),
            dealerAddressFormatted =
                dealer
                    .merchant
                    ?.address
                    ?.localizedFormatWithoutNewLineBreak()
                    .orEmpty(),
            phone = dealer.merchant?.communication?.let {
                it.phone ?: it.mobile
            },
            city = dealer
                .merchant
                ?.address
                ?.city,
            street = dealer
                .merchant
                ?.address
                ?.street,
            openingHoursState = dealer
                .merchant
                ?.formatOpeningHours(stringProvider),
            onClick =
                if (vehicleInfo.isOwner || dealerDetailFeatureEnabled) {
                    { navigator ->
                        navigator.openDealerSearchActivity(
                            if (areDealersEqual) null else DealerRole.SERVICE,
                            vehicleInfo.finOrVin,
                            dealer,
                        )
                    }
                } else {
                    // As for the sales tile, a non-owner gets no click action unless the toggle is
                    // on.
                    null
                },
        )
    }

    /**
     * Builds the tile for choosing a service dealer, or a combined one, with wording that depends
     * on ownership and on which dealers exist.
     */
    private fun createServiceOrCombinedDealerSelectItemData(
        vehicleInfo: VehicleInfo,
        context: Context,
        hasDealers: Boolean,
        areDealersEqual: Boolean,
        hasServiceDealer: Boolean,
    ): DealerSelectItemData {
        // Traced cases: dealers present and not equal gives the service title; otherwise a
        // non-owner gets the subuser explainer title and an owner the general explainer title.
        val title = if ((hasDealers && !areDealersEqual) || !vehicleInfo.isOwner) {
            if (hasDealers && !areDealersEqual) {
                context.getString(R.string.garage_vehicle_details_dealer_role_service_title)
            } else {
                context.getString(R.string.garage_vehicle_details_dealer_explainer_subuser_title)
            }
        } else {
            context.getString(R.string.garage_vehicle_details_dealer_explainer_title)
        }

        // For example, a non-owner whose list holds only a sales dealer has hasDealers true,
        // areDealersEqual false and no service dealer, so the service subuser description is
        // chosen; a non-owner with no dealers falls through to the subuser explainer description.
        val description = if (areDealersEqual && vehicleInfo.isOwner) {
            context.getString(R.string.garage_vehicle_details_dealer_explainer_description)
        } else {
            if ((hasDealers && !areDealersEqual) || vehicleInfo.isOwner) {
                if (hasDealers && !hasServiceDealer && !vehicleInfo.isOwner) {
                    context.getString(R.string.garage_vehicle_details_dealer_role_service_subuser_description)
                } else {
                    context.getString(R.string.garage_vehicle_details_dealer_explainer_description)
                }
            } else {
                context.getString(R.string.garage_vehicle_details_dealer_explainer_subuser_description)
            }
        }

        // Only owners get a click action: with no dealers, or one combined dealer, the search
        // opens without a role; otherwise it opens for the service role. Non-owners get null.
        val onClick: ((GarageNavigator) -> Unit)? = when {
            vehicleInfo.isOwner && (!hasDealers || areDealersEqual) -> {
                { navigator -> navigator.openDealerSearchActivity(null, vehicleInfo.finOrVin) }
            }

            vehicleInfo.isOwner -> {
                { navigator -> navigator.openDealerSearchActivity(DealerRole.SERVICE, vehicleInfo.finOrVin) }
            }

            else -> {
                null
            }
        }

        return DealerSelectItemData(
            tileTitle = title,
            description = description,
            onClick = onClick,
        )
    }

    /**
     * Built whether or not a sales dealer exists; only the description and the click action depend
     * on ownership.
     */
    private fun createSalesDealerSelectItemData(vehicleInfo: VehicleInfo, context: Context): DealerSelectItemData {
        return DealerSelectItemData(
            tileTitle = context.getString(R.string.garage_vehicle_details_dealer_role_sales_title),
            description = context.getString(
                if (vehicleInfo.isOwner) {
                    R.string.garage_vehicle_details_dealer_role_sales_description
                } else {
                    R.string.garage_vehicle_details_dealer_role_sales_subuser_description
                },
            ),
            onClick =
                if (vehicleInfo.isOwner) {
                    { navigator -> navigator.openDealerSearchActivity(DealerRole.SALES, vehicleInfo.finOrVin) }
                } else {
                    null
                },
        )
    }

    /**
     * Internal rather than private, so it can be called from outside this class within the same
     * module.
     */
    internal fun calculateDealerState(
        vehicleInfo: VehicleInfo,
        context: Context,
        dealerDetailFeatureEnabled: Boolean,
    ): DealerState {
        // Content tiles use a device-locale string provider, while the select tiles resolve their
        // strings from the Context directly.
        val stringProvider = StringProvider.forLocaleOption(LocaleOption.DEVICE, context)

        // Only the first dealer of each role is used; any further dealers with the same role are
        // ignored.
        val salesDealer = vehicleInfo.dealers.firstOrNull { it.role == DealerRole.SALES }
        val serviceDealer = vehicleInfo.dealers.firstOrNull { it.role == DealerRole.SERVICE }

        val areDealersEqual = areDealersEqual(
            vehicleInfo,
            stringProvider,
            salesDealerOptional = salesDealer,
            serviceDealerOptional = serviceDealer,
        )
        // True for any dealer, whatever its role, so a list holding only a sales dealer still
        // counts as having dealers.
        val hasDealers = vehicleInfo.dealers.isNotEmpty()

        // Both select tiles are always built, while each content tile is null when no dealer of
        // its role exists.
        return DealerState(
            hasDealers = hasDealers,
            areDealersEqual = areDealersEqual,
            serviceOrCombineDealerContentItemData =
                serviceDealer?.let {
                    createServiceDealerContentItemData(
                        vehicleInfo,
                        it,
                        stringProvider,
                        areDealersEqual,
                        dealerDetailFeatureEnabled,
                    )
                },
            salesDealerContentItemData =
                salesDealer?.let {
                    createSalesDealerContentItemData(
                        vehicleInfo,
                        it,
                        stringProvider,
                        dealerDetailFeatureEnabled,
                    )
                },
            serviceOrCombinedDealerSelectItemData =
                createServiceOrCombinedDealerSelectItemData(
                    vehicleInfo,
                    context,
                    hasDealers,
                    areDealersEqual,
                    hasServiceDealer = serviceDealer != null,
                ),
            salesDealerSelectItemData = createSalesDealerSelectItemData(vehicleInfo, context),
        )
    }

    /**
     * Decides whether the sales and service entries describe one dealer, so the screen can show a
     * single combined tile.
     */
    private fun areDealersEqual(
        vehicleInfo: VehicleInfo,
        stringProvider: StringProvider,
        salesDealerOptional: VehicleDealer?,
        serviceDealerOptional: VehicleDealer?,
    ): Boolean {
        // Needs at least two dealers, and the first two list entries must share a dealerId; this
        // check works on list positions, while the checks below use the dealers picked by role.
        if (vehicleInfo.dealers.size <= 1 ||
            vehicleInfo.dealers.first().dealerId !=
            vehicleInfo.dealers[1].dealerId
        ) {
            return false
        }

        // Only the landline phone is compared, not the mobile number; two null phones count as
        // equal.
        val salesDealerPhone = salesDealerOptional?.merchant?.communication?.phone
        val serviceDealerPhone = serviceDealerOptional?.merchant?.communication?.phone

        if (salesDealerPhone != serviceDealerPhone) {
            return false
        }

        // Addresses are compared in their formatted form, so two addresses that format to the same
        // text count as equal.
        val salesDealerAddress = salesDealerOptional
            ?.merchant
            ?.address
            ?.localizedFormatWithoutNewLineBreak()
        val serviceDealerAddress = serviceDealerOptional
            ?.merchant
            ?.address
            ?.localizedFormatWithoutNewLineBreak()

        if (salesDealerAddress != serviceDealerAddress) {
            return false
        }

        val salesDealerOpeningTimes = salesDealerOptional
            ?.merchant
            ?.formatOpeningHours(stringProvider)
        val serviceDealerOpeningTimes = serviceDealerOptional
            ?.merchant
            ?.formatOpeningHours(stringProvider)

        // Example: entries A (sales, id 7) and B (service, id 7) with the same phone, formatted
        // address and formatted opening hours give true; a different opening time alone gives
        // false.
        return salesDealerOpeningTimes == serviceDealerOpeningTimes
    }

    /**
     * Resets both flags, so dismissing also ends any updating indicator still shown.
     */
    fun onDismissLicenseError() {
        _state.value = _state.value.copy(
            licensePlate = _state.value.licensePlate.copy(
                hasError = false,
                isUpdating = false,
            ),
        )
    }
}
