/*
 * Holds the form for registering a wallbox by hand (name, price and maximum charging power) and
 * turns screen events into new state. Each event passed to onEvent updates one field through a use
 * case. After that, whether the add action is enabled is worked out again from the three validity
 * flags plus the location flag. Price and power edits go through process use cases that both limit
 * the typed text and judge it, while the separate validate events check the stored raw value
 * again. On creation, a coroutine loads the user's currency into the state, and navigation
 * requests leave through a channel that the screen collects as a flow.
 */
package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.non_connected

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mycar.charging_experience.domain.model.validations.ValidationResult
import com.ixtatia.mycar.charging_experience.domain.usecases.ProcessMaxChargingPowerUseCase
import com.ixtatia.mycar.charging_experience.domain.usecases.ProcessPriceUseCase
import com.ixtatia.mycar.charging_experience.domain.usecases.ValidateWallboxMaxChargingPowerUseCase
import com.ixtatia.mycar.charging_experience.domain.usecases.ValidateWallboxNameUseCase
import com.ixtatia.mycar.charging_experience.domain.usecases.ValidateWallboxPriceUseCase
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.non_connected.state.WallboxNonConnectedState
import com.ixtatia.mycar.charging_experience.ui.shared.UIEvent
import com.ixtatia.mycar.core.ui.contract.navigation.NavigationParams
import com.ixtatia.ris.enterprise.shared.utils.UserCurrencyProvider
import java.util.Locale
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class WallboxNonConnectedViewModel(
    private val processPriceUseCase: ProcessPriceUseCase,
    private val validateWallboxNameUseCase: ValidateWallboxNameUseCase,
    private val validateWallboxMaxChargingPowerUseCase: ValidateWallboxMaxChargingPowerUseCase,
    private val validateWallboxPriceUseCase: ValidateWallboxPriceUseCase,
    private val processMaxChargingPowerUseCase: ProcessMaxChargingPowerUseCase,
    private val userCurrencyProvider: UserCurrencyProvider,
) : ViewModel() {

    /**
     * Every update replaces the whole state with a copy, so Compose sees a new value. The private
     * setter means only this view model writes it.
     */
    var state by mutableStateOf(WallboxNonConnectedState())
        private set

    /**
     * A Channel built with no arguments has no buffer, so each send waits until a collector takes
     * the event. With receiveAsFlow, each event reaches only one collector.
     */
    private val uiEventChannel = Channel<UIEvent>()
    val uiEvent: Flow<UIEvent> = uiEventChannel.receiveAsFlow()
    init {
        initCurrencySymbol()
    }

    /**
     * Runs in the background, so field edits may arrive before it finishes. The copy reads state
     * only after the fetch, so those edits are kept. A null userCurrency falls back to
     * FALLBACK_CURRENCY, and the symbol depends on the device's default locale.
     */
    private fun initCurrencySymbol() {
        viewModelScope.launch {
            userCurrencyProvider.fetchUserCurrency()
            val currency = userCurrencyProvider.userCurrency.value ?: UserCurrencyProvider.FALLBACK_CURRENCY
            val symbol = currency.getSymbol(Locale.getDefault())
            val code = currency.currencyCode

            state = state.copy(
                registrationState = state.registrationState.copy(
                    currencySymbol = symbol,
                    currencyCode = code,
                ),
            )
        }
    }

    /**
     * recomputeAddEnabled runs after every branch, including the location click, so isAddEnabled
     * never stays behind the flags it depends on.
     */
    fun onEvent(event: WallboxNonConnectedViewEvent) {
        when (event) {
            is WallboxNonConnectedViewEvent.OnNameValueChanged -> {
                // The name is stored first because validateName reads it back from state, not from
                // the event.
                state = state.copy(
                    registrationState = state.registrationState.copy(name = event.name),
                )
                validateName()
            }
            WallboxNonConnectedViewEvent.OnNameValidate -> validateName()
            is WallboxNonConnectedViewEvent.OnPriceValueChanged -> handlePriceField(event.price)
            WallboxNonConnectedViewEvent.OnPriceValidate -> validatePrice()
            is WallboxNonConnectedViewEvent.OnPowerValueChanged -> handlePowerField(event.power)
            WallboxNonConnectedViewEvent.OnPowerValidate -> validatePower()
            WallboxNonConnectedViewEvent.OnLocationClicked -> handleLocationNavigation()
        }
        recomputeAddEnabled()
    }

    private fun validateName() {
        val result = validateWallboxNameUseCase.execute(state.registrationState.name)
        state = state.copy(
            registrationState =
                state.registrationState.copy(
                    nameValid = result is ValidationResult.Success,
                ),
        )
    }
    /**
     * One pass of the use case gives the limited raw text, the display text and its validity. Only
     * rawPrice is checked again later by validatePrice.
     */
    private fun handlePriceField(input: String) {
        val result = processPriceUseCase.execute(input)

        state = state.copy(
            registrationState =
                state.registrationState.copy(
                    rawPrice = result.restrictedPrice,
                    formattedPrice = result.formattedPrice,
                    priceValid = result.isValid,
                ),
        )
    }

    /**
     * This check reads the already limited rawPrice, not the last typed input, and replaces only
     * priceValid.
     */
    private fun validatePrice() {
        val result =
            validateWallboxPriceUseCase.execute(
                state.registrationState.rawPrice,
            )

        state = state.copy(
            registrationState =
                state.registrationState.copy(
                    priceValid = result.isValid,
                ),
        )
    }

    private fun handlePowerField(input: String) {
        val result = processMaxChargingPowerUseCase.execute(input)

        state = state.copy(
            registrationState =
                state.registrationState.copy(
                    rawPower = result.restrictedPower,
                    powerValid = result.isValid,
                ),
        )
    }

    /**
     * Unlike the price check, validity here means the result is ValidationResult.Success.
     */
    private fun validatePower() {
        val result =
            validateWallboxMaxChargingPowerUseCase.execute(
                state.registrationState.rawPower,
            )

        state = state.copy(
            registrationState =
                state.registrationState.copy(
                    powerValid = result is ValidationResult.Success,
                ),
        )
    }

    /**
     * The add action is on only when all four flags are true. For example, if name, price and
     * power are valid but hasLocation is false, isAddEnabled is false.
     */
    private fun recomputeAddEnabled() {
        val s = state.registrationState

        state = state.copy(
            isAddEnabled =
                s.nameValid &&
                    s.priceValid &&
                    s.powerValid &&
                    state.hasLocation,
        )
    }

    private fun handleLocationNavigation() {
        val hasLocation = state.hasLocation

        // This class does not navigate itself. The screen receives NavigateForward through the
        // channel and acts on it.
        sendUiEvent(UIEvent.NavigateForward(NavigationParams("")))
    }

    /**
     * Sending is launched in viewModelScope so onEvent need not suspend, because send waits for a
     * collector.
     */
    private fun sendUiEvent(uiEvent: UIEvent) {
        viewModelScope.launch {
            uiEventChannel.send(uiEvent)
        }
    }
    companion object {
        const val TAG = "WallboxAddNonConnectedViewModel"
    }
}
