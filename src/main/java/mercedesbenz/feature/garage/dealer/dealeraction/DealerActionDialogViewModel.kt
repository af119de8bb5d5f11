/*
 * Drives a dealer action dialog with three buttons. In the new garage flow the buttons save the
 * merchant as a combined, service or sales dealer. Otherwise they call the merchant, navigate to
 * it, or save it under the given role. The init block fixes each button's label and visibility
 * once, and every click handler checks that visibility before acting. Saves go through saveDealer,
 * which builds the vehicle's new dealer list, and then pushDealers, which reports back through
 * onSavedEvent or onErrorEvent.
 */
package mercedesbenz.feature.garage.dealer.dealeraction

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mbmobilesdk.service.merchants.domain.model.Merchant
import com.ixtatia.mbmobilesdk.service.merchants.domain.model.MerchantActivity
import com.ixtatia.mbmobilesdk.service.shared.onFailure
import com.ixtatia.mbmobilesdk.service.shared.onSuccess
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.DealerRole
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleDealer
import com.ixtatia.mbmobilesdk.utils.ifNotNull
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveUnitEvent

import kotlin.properties.Delegates

import kotlinx.coroutines.launch

import mercedesbenz.feature.common.business.implementation.AndroidStringProvider
import mercedesbenz.feature.common.business.provider.ErrorMessageProvider
import mercedesbenz.feature.common.utils.extensions.launchStateful

import mercedesbenz.feature.garage.R

class DealerActionDialogViewModel(
    private val merchant: Merchant,
    private val finOrVin: String?,
    private val dealerRole: DealerRole?,
    private val isOwner: Boolean,
    private val stringProvider: AndroidStringProvider,
    private val errorMessageProvider: ErrorMessageProvider,
    private val shouldShowNavigation: Boolean,
    private val newGarageFlow: Boolean
) : ViewModel() {

    /**
     * Both init branches assign all six label and visibility fields, so they are set before any
     * click handler reads them.
     */
    lateinit var topButton: String
    var topButtonVisible: Boolean by Delegates.notNull()
    lateinit var middleButton: String
    var middleButtonVisible: Boolean by Delegates.notNull()
    lateinit var bottomButton: String
    var bottomButtonVisible: Boolean by Delegates.notNull()

    val saveProgressVisible: MutableLiveData<Boolean> = MutableLiveData()

    val onCallClickEvent: MutableLiveEvent<String> = MutableLiveEvent()
    val onNavigationClickEvent: MutableLiveEvent<Pair<String, String>> = MutableLiveEvent()
    val onCancelClickEvent: MutableLiveUnitEvent = MutableLiveUnitEvent()
    val onSavedEvent: MutableLiveEvent<String> = MutableLiveEvent()
    val onErrorEvent: MutableLiveEvent<String> = MutableLiveEvent()

    val dealerName = merchant.name.orEmpty()

    init {
        if (newGarageFlow) {
            topButton = stringProvider.getString(R.string.dealer_search_save_dealer_combined)
            middleButton = stringProvider.getString(R.string.dealer_search_save_dealer_service)
            bottomButton = stringProvider.getString(R.string.dealer_search_save_dealer_sales)

            val merchantActivities = merchant.activities.orEmpty()

            // The combined check must come first; if it came later, a merchant with both
            // activities would match the SALES branch and show only one button. Example:
            // activities {SERVICE} shows only the middle button.
            when {
                merchantActivities.containsAll(setOf(MerchantActivity.SALES, MerchantActivity.SERVICE)) -> {
                    topButtonVisible = true
                    middleButtonVisible = true
                    bottomButtonVisible = true
                }

                merchantActivities.contains(MerchantActivity.SALES) -> {
                    topButtonVisible = false
                    middleButtonVisible = false
                    bottomButtonVisible = true
                }

                merchantActivities.contains(MerchantActivity.SERVICE) -> {
                    topButtonVisible = false
                    middleButtonVisible = true
                    bottomButtonVisible = false
                }

                else -> {
                    topButtonVisible = false
                    middleButtonVisible = false
                    bottomButtonVisible = false
                }
            }
        } else {
            topButton = stringProvider.getString(R.string.dealer_search_call)
            // The call button appears only when a non-blank phone number exists, matching the null
            // check in onTopButtonClicked.
            topButtonVisible = !merchant.communication.phone.isNullOrBlank()
            middleButton = stringProvider.getString(R.string.dealer_search_navigate)
            middleButtonVisible = shouldShowNavigation &&
                    merchant.address.street != null &&
                    merchant.address.city != null
            bottomButton = stringProvider.getString(R.string.profile_save)

            // Saving needs a non-blank VIN, a role other than UNKNOWN, and an owner. A null or
            // UNKNOWN role hides the button even for the owner.
            bottomButtonVisible =
                !finOrVin.isNullOrBlank() && (dealerRole != null && dealerRole != DealerRole.UNKNOWN) && isOwner
        }
    }

    fun onTopButtonClicked() {
        if (topButtonVisible) {
            if (newGarageFlow) {
                // A null role tells saveDealer to store the merchant as both the SALES and SERVICE
                // dealer.
                finOrVin?.let { saveDealer(finOrVin, null) }
            } else {
                merchant.communication.phone?.let {
                    onCallClickEvent.sendEvent(it)
                }
            }
        }
    }

    fun onMiddleButtonClicked() {
        if (middleButtonVisible) {
            if (newGarageFlow) {
                finOrVin?.let { saveDealer(it, DealerRole.SERVICE) }
            } else {
                // The lambda gets city first, then street, so the event carries the pair (city,
                // street).
                ifNotNull(merchant.address.city, merchant.address.street) { city, street ->
                    onNavigationClickEvent.sendEvent(city to street)
                }
            }
        }
    }

    fun onBottomButtonClicked() {
        if (bottomButtonVisible) {
            if (newGarageFlow) {
                finOrVin?.let { saveDealer(it, DealerRole.SALES) }
            } else {
                ifNotNull(finOrVin, dealerRole) { finOrVin, dealerRole ->
                    saveDealer(finOrVin, dealerRole)
                }
            }
        }
    }

    /**
     * Builds the full dealer list to send, keeping existing dealers of other roles and replacing
     * the one with the same role. Example: existing [A SALES, B SERVICE] and role SERVICE gives [A
     * SALES, merchant SERVICE].
     */
    private fun saveDealer(finOrVin: String, dealerRole: DealerRole?) = viewModelScope.launch {
        // The vehicle is loaded only when one role is being replaced; a combined save in the new
        // flow starts empty, so every existing dealer is dropped. If the vehicle cannot be loaded,
        // orEmpty gives an empty list and only the merchant is sent.
        val dealers = if (newGarageFlow.not() || dealerRole != null) {
            MBCarKit.loadVehicleByVinAwait(finOrVin)?.dealers
                .orEmpty()
                .filterNot { it.role == dealerRole }
                .toMutableList()
        } else {
            mutableListOf()
        }

        // The combined case adds two entries for the same merchant id, one per role.
        if (newGarageFlow && dealerRole == null) {
            dealers.apply {
                add(VehicleDealer(merchant.id, DealerRole.SALES))
                add(VehicleDealer(merchant.id, DealerRole.SERVICE))
            }
        } else {
            dealers.add(VehicleDealer(merchant.id, dealerRole))
        }

        pushDealers(finOrVin, dealers)
    }

    fun onCancelClick() {
        onCancelClickEvent.sendEvent()
    }

    /**
     * Sends the whole list in one update, with saveProgressVisible handed to launchStateful.
     */
    private fun pushDealers(finOrVin: String, dealers: List<VehicleDealer>) {
        viewModelScope.launchStateful(saveProgressVisible) {
            MBLoggerKit.d("Pushing dealers: $dealers.")

            MBCarKit.vehicleInfoInteractor()
                .updateVehicleDealers(finOrVin, dealers)
                .onSuccess {
                    onSavedEvent.sendEvent(finOrVin)
                }
                .onFailure {
                    MBLoggerKit.e("Failed to update dealers: $errorCode.")
                    // Uses the failure's own message when it has one, otherwise the generic error
                    // text.
                    onErrorEvent.sendEvent(errorMessage ?: errorMessageProvider.generalError())
                }
        }
    }
}
