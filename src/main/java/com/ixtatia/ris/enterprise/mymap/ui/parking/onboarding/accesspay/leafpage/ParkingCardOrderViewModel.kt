/*
 * Drives a parking card order screen. updateData fills the name, address and country from the
 * cached user, and updateShippingAddress stores an alternative address chosen by the user. onClick
 * raises orderInProgress and calls orderParkCard, which reloads the cached user, reads the
 * vehicle's finOrVin and builds the request through getOrderParkingCard. The repository call runs
 * on backgroundDispatcher, and its outcome is reported through one-shot events.
 * differentShippingAddress decides whether the request uses the stored shippingAddress or the
 * profile address.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.accesspay.leafpage

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.ris.enterprise.mymap.coroutines.OnCancelException
import com.ixtatia.ris.enterprise.mymap.coroutines.OnError
import com.ixtatia.ris.enterprise.mymap.coroutines.OnSuccess
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.OrderParkCardRequest
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.ParkingCardShippingAddress
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.format
import com.ixtatia.ris.enterprise.mymap.features.parking.ParkingApi
import com.ixtatia.ris.enterprise.mymap.utils.resultOf
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.ingress.IngressRepository
import com.ixtatia.ris.enterprise.shared.sdkwrapper.user.User
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Only the repository call inside orderParkCard runs on backgroundDispatcher. The cached-user
 * loads and LiveData updates run on viewModelScope's dispatcher.
 */
class ParkingCardOrderViewModel(
    internal val repository: ParkingApi,
    private val vehicleDataProvider: VehicleDataProvider,
    private val backgroundDispatcher: CoroutineDispatcher = Dispatchers.IO
) : ViewModel() {

    /**
     * onClick sets this to true, and orderParkCard posts false once it exits early or the
     * repository call returns.
     */
    val orderInProgress = MutableLiveData(false)
    val differentShippingAddress = MutableLiveData(false)
    val addressText = MutableLiveData("")
    val nameText = MutableLiveData("")
    /**
     * Filled only by a successful updateData. It stays null when the country code is null or
     * matches no available locale, and it is passed to openAddNewAddress together with
     * shippingAddress.
     */
    var countryName: String? = null
    var shippingAddress: ParkingCardShippingAddress? = null
    val shippingAddressText = MutableLiveData("")
    val orderCardSuccessDialog = MutableLiveEvent<Unit>()
    /**
     * The payload is true when the failure is an IllegalStateException, the type
     * getOrderParkingCard throws for a missing field. It is false when the cached user or finOrVin
     * is unavailable, or when the repository call fails with any other exception.
     */
    val orderCardErrorDialog = MutableLiveEvent<Boolean>()
    val openAddNewAddress = MutableLiveEvent<Pair<ParkingCardShippingAddress?, String?>>()
    val updateProfileSectionEvent = MutableLiveEvent<Boolean>()

    companion object {
        private const val ERROR_TAG = "ParkingCardOrderViewModel"
    }

    /**
     * Reads the cached user again on each call. On error, the existing LiveData values and
     * countryName are left unchanged.
     */
    fun updateData() {
        viewModelScope.launch {
            when (val dataResult = IngressRepository.loadCachedUserAsync()) {
                is MBResult.Success -> {
                    addressText.value = dataResult.data.formattedAddress
                    nameText.value = dataResult.data.formattedName
                    countryName = getCountryByCountryCode(dataResult.data.countryCode)
                }
                is MBResult.Error -> {
                    logError("Error occurred during update data: ", dataResult.exception)
                }
            }
        }
    }

    /**
     * orderParkCard never sets orderInProgress to true itself, so calling it directly leaves the
     * progress flag false throughout.
     */
    fun onClick() {
        orderInProgress.postValue(true)
        orderParkCard()
    }

    fun addNewAddress() {
        openAddNewAddress.sendEvent(Pair(shippingAddress, countryName))
    }

    fun updateProfileData() {
        updateProfileSectionEvent.sendEvent(true)
    }

    fun updateShippingAddress(address: ParkingCardShippingAddress) {
        shippingAddress = address
        shippingAddressText.value = address.format()
    }

    fun orderParkCard() {
        viewModelScope.launch {

            // A failed user load becomes null here, so it is handled by the same early exit as a
            // missing vehicle identifier.
            val userData = when (val userResult = IngressRepository.loadCachedUserAsync()) {
                is MBResult.Success -> userResult.data
                is MBResult.Error -> {
                    logError("Error occurred during orderParkCard: ", userResult.exception)
                    null
                }
            }

            // Takes the current value without waiting, so a vehicle that has not loaded yet counts
            // as missing.
            val finOrVin = vehicleDataProvider.finOrVin.value
            if (userData == null || finOrVin == null) {
                orderInProgress.postValue(false)
                orderCardErrorDialog.sendEvent(false)
                return@launch
            }

            // getOrderParkingCard is evaluated inside this block. Its IllegalStateException for a
            // missing field is therefore raised within resultOf, not before it.
            val result = resultOf(backgroundDispatcher) {
                repository.orderParkingCard(userData.ciamId, finOrVin, getOrderParkingCard(userData))
            }

            // Posted before the outcome branch, so the progress flag is cleared for success, error
            // and cancellation alike.
            orderInProgress.postValue(false)
            when (result) {
                is OnSuccess -> orderCardSuccessDialog.sendEvent(Unit)
                is OnError -> {
                    orderCardErrorDialog.sendEvent(result.exception is IllegalStateException)
                    MyStarLogger.e("Order Parking card failed " + result.exception)
                }
                is OnCancelException -> MyStarLogger.e("Order Parking card cancelled.")
            }
        }
    }

    // Uses the separate shipping address when selected, otherwise the address from the user profile.
    @VisibleForTesting
    internal fun getOrderParkingCard(data: User) = OrderParkCardRequest(
        city = (if (differentShippingAddress.value ?: false) shippingAddress?.city else data.address?.city)
            ?: throw IllegalStateException("Required value was null."),
        street = (if (differentShippingAddress.value ?: false) shippingAddress?.street else data.address?.street)
            ?: throw IllegalStateException("Required value was null."),
        houseNo = (if (differentShippingAddress.value ?: false) shippingAddress?.houseNo else data.address?.houseNumber)
            ?: throw IllegalStateException("Required value was null."),
        country = (if (differentShippingAddress.value ?: false) shippingAddress?.country else data.countryCode)
            ?: throw IllegalStateException("Required value was null."),
        postalCode = (if (differentShippingAddress.value ?: false) shippingAddress?.postalCode else data.address?.zipCode)
            ?: throw IllegalStateException("Required value was null."),
        firstName = data.firstName ?: throw IllegalStateException("Required value was null."),
        lastName = data.lastName ?: throw IllegalStateException("Required value was null."),
        salutation = data.salutationCode,
        title = data.title
    )

    /**
     * Logs the message of exception.cause rather than of the exception itself. A cause-less
     * exception therefore logs the text "null" after the ": " separator.
     */
    private fun logError(message: String, exception: Throwable) {
        MyStarLogger.e(message + ": " + exception.cause?.message, ERROR_TAG, exception.cause)
    }

    /**
     * Picks the first available locale whose country equals the code and returns its display name
     * in the default locale. For example, "DE" gives "Germany" under an English default locale. A
     * null code or a code with no matching locale returns null.
     */
    private fun getCountryByCountryCode(iso: String?) =
        iso?.let { Locale.getAvailableLocales().firstOrNull { it.country == iso }?.displayCountry }
}
