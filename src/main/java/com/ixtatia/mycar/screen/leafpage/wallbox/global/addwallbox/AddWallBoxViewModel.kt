/*
 * Drives a form for linking a wallbox. The screen pushes the name, price, id and security code
 * through updateData, or fills the id and code from a QR scan, and each updateData call re-derives
 * whether the connect action is ready. The init coroutine first fetches the user's currency, then
 * sets or refreshes the state so the symbol reflects it. connectWallBox moves the state to Loading
 * and calls the repository: success emits the new wallbox as a one-off event, while failure
 * publishes an Error state. A feature flag picks the price input limits and hint.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.addwallbox

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseNbsDialogViewModel
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.MyWallBoxRemoteOperationError
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.MyWallBoxesRepository
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models.MyWallBox
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.qrscanner.ChargingStationDetailsFromQrCode
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.tracking.wallbox.WallboxEvent
import com.ixtatia.ris.enterprise.shared.utils.UserCurrencyProvider
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import java.util.Currency
import java.util.Locale
import kotlinx.coroutines.launch

open class AddWallBoxViewModel(
    val viewMapper: AddWallBoxViewMapper,
    protected val myWallBoxesRepository: MyWallBoxesRepository,
    myCarProvider: MyCarProvider,
    private val userCurrencyProvider: UserCurrencyProvider,
    private val featureVisibilityChecker: FeatureVisibilityChecker
) : BaseNbsDialogViewModel(myCarProvider) {

    /**
     * Each input starts empty, so a form nobody has touched counts as not ready.
     */
    val wallBoxName = NonNullableLiveData("")

    /**
     * Null until set; a null or zero price keeps the form not ready.
     */
    val price = MutableLiveData<Float>()

    val wallBoxId = NonNullableLiveData("")

    val securityCode = NonNullableLiveData("")

    /**
     * Sent once with the wallbox returned by a successful connect; the view state is not changed
     * on success and stays Loading.
     */
    val openMyWallboxesEvent = MutableLiveEvent<MyWallBox>()

    /**
     * Subclasses write states here, while the screen observes only the read-only viewState below.
     */
    protected val mutableViewState = MutableLiveData<AddWallBoxViewState>()

    val viewState: LiveData<AddWallBoxViewState> get() = mutableViewState

    init {
        viewModelScope.launch {
            userCurrencyProvider.fetchUserCurrency()

            val currencySymbol = currency.getSymbol(Locale.getDefault()) ?: UserCurrencyProvider.FALLBACK_CURRENCY.getSymbol(Locale.getDefault())

            // updateData may run before the currency fetch finishes, so an existing form state is
            // re-evaluated here to pick up the fetched symbol; Loading and Error states are left
            // untouched.
            when (mutableViewState.value) {
                null -> mutableViewState.value = AddWallBoxViewState.NotReadyToConnect(
                    currencySymbol = currencySymbol
                )
                is AddWallBoxViewState.NotReadyToConnect, is AddWallBoxViewState.ReadyToConnect -> setActionButtonByState()
                else -> Unit
            }
        }
    }

    fun updateData(wallBoxName: String, price: Float?, wallBoxId: String, securityCode: String) {
        this.wallBoxName.value = wallBoxName
        this.price.value = price
        this.wallBoxId.value = wallBoxId
        this.securityCode.value = securityCode
        setActionButtonByState()
    }

    private fun setActionButtonByState() {
        // A null price becomes a null string, so it fails the emptiness check just like an empty
        // text field.
        val inputFields = listOf(wallBoxName.value, price.value?.toString(), wallBoxId.value, securityCode.value)
        inputFields.forEach {
            if (it.isNullOrEmpty()) {
                MyStarLogger.v("Dispatching not ready. Fields are empty", TAG)
                mutableViewState.value = AddWallBoxViewState.NotReadyToConnect(currency.symbol)
                return
            }
        }
        // A zero price passes the emptiness check because it prints as "0.0", so it needs its own
        // test.
        if (this.price.value == 0f) {
            MyStarLogger.v("Dispatching not ready. Wallbox price is zero", TAG)
            mutableViewState.value = AddWallBoxViewState.NotReadyToConnect(currency.symbol)
            return
        }
        mutableViewState.value = AddWallBoxViewState.ReadyToConnect(currency.symbol)
    }

    fun connectWallBox() {
        WallboxEvent.ConnectWallboxEvent.trackEvent()
        // Loading replaces the ready state before the request starts; only the error path sets a
        // new state afterwards.
        mutableViewState.value = AddWallBoxViewState.Loading(currency.getSymbol(Locale.getDefault()))
        viewModelScope.launch {
            // Field values are read when the request is built; the Java currency is mapped to the
            // app's currency enum via convertTo.
            when (val result = myWallBoxesRepository.addWallBox(
                id = wallBoxId.value,
                name = wallBoxName.value,
                securityCode = securityCode.value,
                price = price.value,
                currency = currency.convertTo()
            )) {
                is MBResult.Success -> onSuccessConnectingWallbox(result)
                is MBResult.Error -> onFailedConnectingWallbox(result)
            }
        }
    }

    private fun onSuccessConnectingWallbox(result: MBResult.Success<MyWallBox>) {
        WallboxEvent.ConnectWallBoxStatusSuccessEvent.trackEvent()
        openMyWallboxesEvent.sendEvent(result.data)
    }

    private fun onFailedConnectingWallbox(result: MBResult.Error) {
        WallboxEvent.ConnectWallBoxStatusFailedEvent.trackEvent()
        mutableViewState.value = AddWallBoxViewState.Error(
            result.exception as MyWallBoxRemoteOperationError,
            currency.symbol
        )
    }

    /**
     * Returns null and leaves the fields unchanged when the code cannot be parsed. Otherwise it
     * posts the id and security code; postValue is asynchronous, so both values change on the main
     * thread after this returns.
     */
    fun convertQrScan(qrCode: String?): ChargingStationDetailsFromQrCode? {
        val chargingStationDetailsFromQrCode = ChargingStationDetailsFromQrCode.createFromQrCode(qrCode)
        return chargingStationDetailsFromQrCode?.let {
            wallBoxId.postValue(it.id)
            securityCode.postValue(it.securityCode)
            it
        }
    }

    /**
     * Returns the maximum digits before and after the decimal separator: 10 and 2 with the flag
     * on, 99 and 2 otherwise.
     */
    fun getPriceTextWatcherConfig(): Pair<Int, Int> {
        return if (featureVisibilityChecker.isFeatureVisible("ris-mystar-location-based-smart-charging-new-wallbox-onboarding")) {
            MAX_DIGITS_BEFORE_SEPARATOR_CSCS to MAX_DIGITS_AFTER_SEPARATOR_CSCS
        } else {
            MAX_DIGITS_BEFORE_SEPARATOR_LEGACY to MAX_DIGITS_AFTER_SEPARATOR_LEGACY
        }
    }

    fun getPriceInputHintResId(): Int {
        return if (featureVisibilityChecker.isFeatureVisible("ris-mystar-location-based-smart-charging-new-wallbox-onboarding")) {
            viewMapper.priceInputHintResIdCscs
        } else {
            viewMapper.priceInputHintResIdLegacy
        }
    }

    /**
     * Until the user's currency has been fetched this yields the fallback currency, so symbols
     * computed before the fetch use the fallback.
     */
    val currency
        get(): Currency {
            return userCurrencyProvider.userCurrency.value ?: UserCurrencyProvider.FALLBACK_CURRENCY
        }

    companion object {
        private const val TAG = "AddWallBoxViewModel"
        private const val MAX_DIGITS_BEFORE_SEPARATOR_CSCS = 10
        private const val MAX_DIGITS_AFTER_SEPARATOR_CSCS = 2
        private const val MAX_DIGITS_BEFORE_SEPARATOR_LEGACY = 99
        private const val MAX_DIGITS_AFTER_SEPARATOR_LEGACY = 2

        // Matches the app currency by ISO code, falling back to EUR.
        fun java.util.Currency.convertTo(): com.ixtatia.ris.enterprise.shared.utils.Currency {
            return com.ixtatia.ris.enterprise.shared.utils.Currency.entries.firstOrNull {
                it.iso3code == currencyCode
            }.let {
                it ?: com.ixtatia.ris.enterprise.shared.utils.Currency.EUR
            }
        }
    }
}
