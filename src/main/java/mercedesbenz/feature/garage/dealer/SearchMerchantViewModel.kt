/*
 * Runs the merchant search screen. onMerchantTextChanged starts a search on viewModelScope and
 * cancels the one before it. showResults turns the merchants into rows, choosing the row type by
 * isWizard, and the LiveData flags drive the progress, list and empty state. The picked merchant
 * and the last location are kept across searches, so rebuilt rows keep their selection and
 * distance. Rows report back through the Events interfaces: a tap outside the wizard looks up
 * ownership and sends a DealerActionEvent, while a pick in the wizard goes to the coordinator.
 * onNext passes the pick on to the interactor and then to the coordinator.
 */
package mercedesbenz.feature.garage.dealer

import android.location.Location

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import com.ixtatia.mbmobilesdk.interactor.vehicleinfo.VehicleInfoInteractor
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.service.merchants.domain.model.Merchant
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.DealerRole
import com.ixtatia.mbmobilesdk.utils.extensions.firstDataOrNull
import com.branovex.mbuidesignkit.interoperability.components.recyclerview.MBBaseRecyclerItem
import com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveUnitEvent

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import mercedesbenz.feature.common.business.provider.ErrorMessageProvider
import mercedesbenz.feature.common.business.provider.StringProvider
import mercedesbenz.feature.common.utils.extensions.formatOpeningHours
import mercedesbenz.feature.common.vehicleassignment.merchant.SearchMerchantCoordinator
import mercedesbenz.feature.garage.R
import mercedesbenz.feature.garage.dealer.interactor.SearchMerchantInteractor
import mercedesbenz.feature.garage.dealer.item.MerchantChooserDealerDistanceItem
import mercedesbenz.feature.garage.dealer.item.MerchantChooserItem

/**
 * The merchant search: searches as the user types, lists the merchants found (in the service activation wizard as
 * rows to pick one with their distance, else as rows that offer the dealer's actions) and shows the empty state when
 * nothing is found. In the wizard the picked merchant is sent as the service dealer on "next".
 */
class SearchMerchantViewModel(
    @Suppress("unused") private val isRegistration: Boolean,
    val showExitButton: Boolean,
    private val isWizard: Boolean,
    private val finOrVin: String?,
    private val dealerRole: DealerRole?,
    private val interactor: SearchMerchantInteractor,
    private val deviceRegistrationInteractor: VehicleInfoInteractor,
    private val stringProvider: StringProvider,
    private val errorMessageProvider: ErrorMessageProvider,
    private val wizardCoordinator: SearchMerchantCoordinator?,
    private val newGarageFlow: Boolean
) : ViewModel(), MerchantChooserItem.Events, MerchantChooserDealerDistanceItem.Events {

    /** What the dealer action sheet needs to offer a merchant's actions. */
    data class DealerActionEvent(
        val merchant: Merchant,
        val finOrVin: String?,
        val dealerRole: DealerRole?,
        val isOwner: Boolean,
        val shouldShowNavigation: Boolean,
        val newGarageFlow: Boolean
    )

    /**
     * Replaced as a whole list by showResults on each search or clear.
     */
    val items = MutableLiveArrayList<MBBaseRecyclerItem>()
    val showProgress = MutableLiveData(false)
    val resultsVisible = MutableLiveData(false)

    /** Set after a search: whether it found nothing. */
    private val noResults = MutableLiveData(false)
    val emptyScreenVisible: LiveData<Boolean> = noResults
    /**
     * The mapping ignores its input, so title and message are fixed strings. They are set whenever
     * noResults emits, including its initial false value.
     */
    val emptyTitle: LiveData<String> = noResults.map { stringProvider.getString(R.string.dealer_locator_no_dealer_found_title) }
    val emptyMessage: LiveData<String> = noResults.map { stringProvider.getString(R.string.dealer_locator_no_dealer_found_description) }

    val dealerSearchHint = MutableLiveData(stringProvider.getString(R.string.dealer_search_hint))
    val identityProviderHintText = MutableLiveData(stringProvider.getString(R.string.dealer_search_exit_hint))
    val dealerVerificationButtonText = MutableLiveData(stringProvider.getString(R.string.dealer_search_exit_button))

    val dealerActionDialogShowEvent = MutableLiveEvent<DealerActionEvent>()
    val errorEvent = MutableLiveEvent<String>()
    val closeClickedEvent = MutableLiveUnitEvent()
    val exitClickedEvent = MutableLiveUnitEvent()

    /**
     * Kept so that the next text change can cancel it. Without that, an older, slower response
     * could overwrite newer results.
     */
    private var searchJob: Job? = null
    /**
     * Taken from the last successful search and copied into each DealerActionEvent; it stays true
     * until a search says otherwise.
     */
    private var shouldShowNavigation = true
    private var location: Location? = null
    private var selectedMerchant: Merchant? = null

    /** Searches for [text]; a new text cancels the search still running, an empty one clears the results. */
    fun onMerchantTextChanged(text: String) {
        // Cancelled before the blank check, so clearing the text also stops a running search from
        // filling the list later.
        searchJob?.cancel()
        if (text.isBlank()) {
            showResults(emptyList())
            noResults.value = false
            // Turned off here because a search cancelled while suspended never reaches its own
            // showProgress reset.
            showProgress.value = false
            return
        }
        searchJob = viewModelScope.launch {
            showProgress.value = true
            when (val result = interactor.searchMerchantsBySearchQuery(text, dealerRole)) {
                is AsyncResult.Success -> {
                    // Stored before the rows are built, so a dealer action opened from these rows
                    // uses this search's flag.
                    shouldShowNavigation = result.value.showNavigation
                    showResults(result.value.merchants)
                    // For example, zero merchants gives resultsVisible false and noResults true,
                    // which shows the empty screen. On an error, the list and noResults keep their
                    // previous values and only the message is sent.
                    noResults.value = result.value.merchants.isEmpty()
                }
                is AsyncResult.Error -> errorEvent.sendEvent(errorMessageProvider.defaultErrorMessage(result.error))
            }
            // Reached after both success and error, but not when the job was cancelled.
            showProgress.value = false
        }
    }

    private fun showResults(merchants: List<Merchant>) {
        val rows = merchants.map { merchant ->
            if (isWizard) {
                MerchantChooserDealerDistanceItem(merchant, this).apply {
                    // Matched by id, so a merchant picked earlier shows as selected if a new
                    // search finds it again.
                    updateSelection(merchant.id == selectedMerchant?.id)
                    // Before the first onLocationUpdated call, rows are built without a location.
                    location?.let { updateLocation(it) }
                }
            } else {
                MerchantChooserItem(merchant, merchant.formatOpeningHours(stringProvider), this)
            }
        }
        // Copying into a new ArrayList gives the list a fresh instance on each search.
        items.value = ArrayList(rows)
        resultsVisible.value = rows.isNotEmpty()
    }

    /** The user's position: the wizard's rows show their distance to it. */
    fun onLocationUpdated(location: Location) {
        // Stored first, so rows built by later searches get the location as well.
        this.location = location
        // Only wizard rows take a location; outside the wizard the filter finds none.
        items.value.filterIsInstance<MerchantChooserDealerDistanceItem>().forEach { it.updateLocation(location) }
    }

    override fun onShowDealerActionDialog(merchant: Merchant) {
        viewModelScope.launch {
            // isOwner is false when finOrVin is null or the vehicle lookup returns no data.
            val isOwner = finOrVin?.let { deviceRegistrationInteractor.getVehicle(it).firstDataOrNull()?.isOwner } ?: false
            dealerActionDialogShowEvent.sendEvent(
                DealerActionEvent(merchant, finOrVin, dealerRole, isOwner, shouldShowNavigation, newGarageFlow)
            )
        }
    }

    override fun onMerchantSelected(merchant: Merchant) {
        // Kept even if a later search no longer lists this merchant, so onNext can still send it.
        selectedMerchant = merchant
        items.value.filterIsInstance<MerchantChooserDealerDistanceItem>().forEach {
            // Each row is updated, so only rows with this merchant's id stay selected and any
            // earlier pick is cleared.
            it.updateSelection(it.merchant.id == merchant.id)
        }
        reportInformationProvidedState()
    }

    /** Tells the wizard whether a merchant is picked, so that it can go on. */
    fun reportInformationProvidedState() {
        // Sends null when nothing is picked. Outside the wizard there is no coordinator and
        // nothing happens.
        wizardCoordinator?.onMerchantSelected(selectedMerchant)
    }

    /** The wizard's "next": sends the picked merchant as the service dealer and ends the step. */
    fun onNext() {
        // Without a coordinator (outside the wizard) "next" does nothing.
        val coordinator = wizardCoordinator ?: return
        // A picked merchant's id goes to the interactor; with no pick, the coordinator is told
        // instead. In both cases the step is then reported complete.
        selectedMerchant?.let { interactor.updateMerchantId(it.id) } ?: coordinator.onMerchantNotSelected()
        coordinator.onMerchantSearchCompleted()
    }

    fun onExitClicked() {
        exitClickedEvent.sendEvent()
    }
}
