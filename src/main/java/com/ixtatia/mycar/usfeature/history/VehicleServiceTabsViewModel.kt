package com.ixtatia.mycar.usfeature.history

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mycar.carstatus.domain.vehicleinfo.VehicleInfoManager
import com.ixtatia.mycar.usfeature.GetServiceDealerForSelectedVehicleInteractor
import com.ixtatia.mycar.usfeature.analytics.USServiceSchedulingAnalytics
import com.ixtatia.mycar.usfeature.analytics.component.USSchedulingAnalyticsPage
import com.ixtatia.mycar.usfeature.history.repository.VehicleServiceRepositoryInt
import com.ixtatia.mycar.usfeature.scheduling.service.ServiceSchedulerCancellationSub
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.shared.sdkwrapper.ingress.IngressRepository
import com.ixtatia.ris.enterprise.shared.sdkwrapper.user.User
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.merchants.model.Merchant
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.DealerRole
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.VehicleInfo
import java.net.URLEncoder
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VehicleServiceTabsViewModel(
    private val featureVisibilityChecker: FeatureVisibilityCheckerAbstraction,
    private val tabsEventManager: VehicleServiceTabsEventManager,
    private val vehicleInfoManager: VehicleInfoManager,
    private val ingressRepository: IngressRepository,
    private val schedulingRepository: VehicleServiceRepositoryInt,
    private val getServiceDealerForSelectedVehicleInteractor: GetServiceDealerForSelectedVehicleInteractor,
    private val analytics: USServiceSchedulingAnalytics,
    private val mutableUiState: MutableStateFlow<VehicleServiceTabsUiState> = MutableStateFlow(
        VehicleServiceTabsUiState(
            isScheduleServiceEnabled = false,
            isDealerSupported = false,
            isCTAButtonLoading = true,
        ),
    ),
    serviceSchedulerCancellationSub: ServiceSchedulerCancellationSub,
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Starts true so the first onResume always loads the state.
     */
    private val shouldRefreshOnResume = AtomicBoolean(true)

    /**
     * UI state of the vehicle service tabs.
     */
    val uiState: StateFlow<VehicleServiceTabsUiState> = mutableUiState.asStateFlow()

    /**
     * Notifies when the appointment cancellation was called successfully.
     */
    val serviceCancellationSuccessFlow: SharedFlow<Boolean> =
        serviceSchedulerCancellationSub.serviceSchedulerSharedFlow

    private suspend fun refreshState() {
        // Loading is shown before the dealer lookup and is cleared on every path below.
        mutableUiState.update { it.copy(isCTAButtonLoading = true) }

        val dealerInfo = getServiceDealerForSelectedVehicleInteractor()
        // With no dealer there is nothing to fetch, so the history is shown as empty and loading
        // ends here.
        if (dealerInfo == null) {
            // Doesn't have a service dealer set
            mutableUiState.update {
                it.copy(
                    isScheduleServiceEnabled = isScheduleServiceEnabled(),
                    isDealerSupported = false,
                    isCTAButtonLoading = false,
                )
            }
            return
        }
        // Has a service dealer set
        val historyServices = schedulingRepository.getAppointments(
            vin = dealerInfo.second.finOrVin,
            dealerCode = dealerInfo.first.dealerId,
        ).getOrNull()
        // A failed request leaves isDealerSupported false; any answer, an empty list too, sets
        // it, so it reflects a successful fetch rather than the presence of any appointment.
        mutableUiState.update {
            it.copy(
                isScheduleServiceEnabled = isScheduleServiceEnabled(),
                isDealerSupported = historyServices != null,
                isCTAButtonLoading = false
            )
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        viewModelScope.launch {
            // `getAndSet` clears the flag atomically, so a requested refresh runs only once.
            if (shouldRefreshOnResume.getAndSet(false)) {
                refreshState()
            }
        }
        super.onResume(owner)
    }

    /**
     * Performs on a UI event.
     * @param event [VehicleServiceTabsUiEvent] UI event.
     */
    fun onEvent(event: VehicleServiceTabsUiEvent) {
        // Resolve the dealer before the event is processed.
        val dealerInfo = getServiceDealerForSelectedVehicleInteractor()

        // The flag is overwritten, not only raised, so scheduling with a supported dealer clears
        // any pending refresh.
        when (event) {
            is VehicleServiceTabsUiEvent.ScheduleService -> {
                // Refresh on the next resume when there is no dealer or the dealer is not supported.
                shouldRefreshOnResume.set(dealerInfo == null || !mutableUiState.value.isDealerSupported)
            }

            else -> {
                // Other events need no refresh on resume.
            }
        }

        // Delegate further processing of the event to `VehicleServiceTabsEventManager`
        viewModelScope.launch {
            tabsEventManager.tryEmit(event)
        }
    }

    /**
     * Track click to start booking
     */
    fun trackClickStartBooking(vehicle: VehicleInfo) =
        analytics.trackClickStartBooking(vehicle)

    /**
     * Track call to the dealer
     */
    fun trackClickDealerCall(merchant: Merchant, vehicle: VehicleInfo) =
        analytics.dealerPopup(merchant, vehicle).trackClickCall()

    /**
     * Track navigate to the dealer
     */
    fun trackClickDealerNavigate(merchant: Merchant, vehicle: VehicleInfo) =
        analytics.dealerPopup(merchant, vehicle).trackClickNavigate()

    /**
     * Track cancel in the dealer popup
     */
    fun trackClickDealerCancel(merchant: Merchant, vehicle: VehicleInfo) =
        analytics.dealerPopup(merchant, vehicle).trackClickCancel()

    /**
     * Track click to add a preferred dealer
     */
    fun trackClickNoDealerAdd() {
        // Sends nothing when vehicle info is not yet available.
        vehicleInfoManager.vehicleInfoFlow.value?.let { vehicle ->
            analytics.noPreferredDealer(vehicle).trackClickAdd()
        }
    }

    /**
     * Track click on cancel when no preferred dealer is set
     */
    fun trackClickNoDealerCancel() {
        vehicleInfoManager.vehicleInfoFlow.value?.let { vehicle ->
            analytics.noPreferredDealer(vehicle).trackClickCancel()
        }
    }

    /**
     * Track view of this screen
     */
    fun trackView() =
        analytics.trackView(USSchedulingAnalyticsPage.VehicleService, this)

    /**
     * False whenever vehicle info is not yet available. Otherwise the user must be the owner and
     * the feature must be visible.
     */
    private fun isScheduleServiceEnabled(): Boolean {
        return vehicleInfoManager.vehicleInfoFlow.value?.let {
            it.isOwner && featureVisibilityChecker.isFeatureVisible("ris-mystar-service-leafpage-schedule-service-button")
        } ?: false
    }

    /**
     * The result has the form base#/data_input?locale=en-US&params=<Base64>. Everything after "#"
     * is the URL fragment, so the page reads the locale and params and they are not sent to the
     * server.
     */
    suspend fun getCollisionUrl() = "$LINKOUT_COLLISION_BASE_URL?$LINKOUT_LOCALE_PARAM" +
        "&$LINKOUT_QUERY_PARAM=${getEncodedCollisionLinkoutQueryParams()}"

    /**
     * Each value is URL-encoded as UTF-8 (a space becomes "+"), the pairs are joined with "&", and
     * the whole string is Base64-encoded. For example, "context=mmeapp" is 14 bytes and encodes to
     * 20 characters.
     */
    @OptIn(ExperimentalEncodingApi::class)
    private suspend fun getEncodedCollisionLinkoutQueryParams(): String = withContext(Dispatchers.IO) {
        // Keys keep their insertion order, and every key is always present. A missing user,
        // vehicle or dealer gives an empty value rather than a dropped key.
        buildMap {
            // Inside this block `this` is the nullable user, while `put` goes to the map builder
            // and the getters go to the view model.
            with(getUserData()) {
                put(LINKOUT_KEY_CONTEXT, LINKOUT_MMEAPP)
                put(LINKOUT_KEY_VIN, getFinOrVin().orEmpty())
                put(LINKOUT_KEY_LOCENSE_PLATE, getLicensePlate().orEmpty())
                put(LINKOUT_KEY_FIRST_NAME, this?.firstName.orEmpty())
                put(LINKOUT_KEY_LAST_NAME, this?.lastName.orEmpty())
                put(LINKOUT_KEY_PHONE, this?.mobilePhone.orEmpty())
                put(LINKOUT_KEY_EMAIL, this?.email.orEmpty())
                // This inner `with` shadows the user, so `name` and `id` here come from the dealer
                // data.
                with(getVehiclePreferredDealer()) {
                    put(LINKOUT_KEY_DEALER, this?.name.orEmpty())
                    put(LINKOUT_KEY_DEALER_ID, this?.id.orEmpty())
                }
            }
        }.map {
            "${it.key}=${URLEncoder.encode(it.value, LINKOUT_ENCODING)}"
        }.joinToString("&")
            .toByteArray()
            .let { Base64.Default.encode(it) }
    }

    private fun getFinOrVin(): String? = vehicleInfoManager.vehicleInfoFlow.value?.finOrVin

    /**
     * Takes the first dealer with the SERVICE role. Returns null when there is no vehicle info or
     * no such dealer.
     */
    private fun getVehiclePreferredDealer(): DealerData? =
        vehicleInfoManager.vehicleInfoFlow.value?.dealers?.firstOrNull { it.role == DealerRole.SERVICE }
            ?.let { dealer -> DealerData(dealer.dealerId, dealer.merchant?.legalName) }

    private fun getLicensePlate(): String? = vehicleInfoManager.vehicleInfoFlow.value?.licensePlate

    private suspend fun getUserData(): User? =
        ingressRepository.loadCachedUserAsync().getOrNull()

    private data class DealerData(
        val id: String? = null,
        val name: String? = null
    )

    private companion object {
        // Base url
        const val LINKOUT_BASE = "https://linkout.example/plugin/vam/index.html"

        // Collision
        const val LINKOUT_COLLISION_BASE_URL = "$LINKOUT_BASE#/data_input"

        // Query params
        const val LINKOUT_MMEAPP = "mmeapp"
        const val LINKOUT_LOCALE_PARAM = "locale=en-US"
        const val LINKOUT_QUERY_PARAM = "params"
        const val LINKOUT_KEY_VIN = "vin"
        const val LINKOUT_KEY_LOCENSE_PLATE = "licensePlate"
        const val LINKOUT_KEY_FIRST_NAME = "firstName"
        const val LINKOUT_KEY_LAST_NAME = "lastName"
        const val LINKOUT_KEY_PHONE = "phone"
        const val LINKOUT_KEY_EMAIL = "email"
        const val LINKOUT_KEY_DEALER = "dealer"
        const val LINKOUT_KEY_DEALER_ID = "dealerId"
        const val LINKOUT_KEY_CONTEXT = "context"
        const val LINKOUT_ENCODING = "utf-8"
    }
}
