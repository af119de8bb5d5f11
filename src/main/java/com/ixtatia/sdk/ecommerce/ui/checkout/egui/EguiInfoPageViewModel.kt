/*
 * Turns the provider's response and selected-option flows into page state, applies UI events to
 * that state and saves the chosen option through the provider. Every change goes through updates
 * of _uiStateFlow, and the UI only reads uiStateFlow. A submit first marks the selected option as
 * required, saves it only if it reports valid, and calls onSuccess only when the save returns
 * data.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.egui

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.sdk.ecommerce.businesslogic.FetchState
import com.ixtatia.sdk.ecommerce.businesslogic.egui.EguiProvider
import com.ixtatia.sdk.ecommerce.network.toFetchState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class EguiInfoPageViewModel(
    private val eguiProvider: EguiProvider,
) : ViewModel() {

    /**
     * Starts with defaults and no options until the provider yields a response with data.
     */
    private val _uiStateFlow: MutableStateFlow<EguiInfoPageUiState> =
        MutableStateFlow(EguiInfoPageUiState(reset = ::reset))

    val uiStateFlow: StateFlow<EguiInfoPageUiState> = _uiStateFlow.asStateFlow()

    init {
        // combine runs again when either flow emits; states without data, such as loading or
        // errors, are skipped, so the last content stays shown. The restored option's validation
        // goes back to INITIAL so it shows no error straight away.
        eguiProvider.eGuiResponseFlow.combine(eguiProvider.selectedOptionFlow) { fetchState, selectedOption ->
            val eGuiResponse = fetchState.dataOrNull
            if (eGuiResponse != null) {
                _uiStateFlow.emit(
                    EguiInfoPageUiState(
                        eguiResponse = eGuiResponse,
                        selectedOption = selectedOption?.copy(validationState = ValidationState.INITIAL),
                        reset = ::reset,
                    )
                )
            }
        }.launchIn(viewModelScope)
    }

    fun onEvent(event: UiEvent) {
        when (event) {
            is UiEvent.OptionSelectedEvent -> selectEguiOption(event.key)
            is UiEvent.InputValueChangedEvent -> onInputChanged(event.textFieldValue)
            is UiEvent.TryingToUpdateSelectedOptionEvent -> trySelectedOption(event.onSuccess)
            is UiEvent.Done -> validate()
        }
    }

    /**
     * Clearing the save result to an empty success takes the page out of its error state; this is
     * the error button's action.
     */
    private fun reset() {
        _uiStateFlow.update { it.copy(putEguiFetchState = FetchState.emptySuccess) }
    }

    private fun trySelectedOption(onSuccess: () -> Unit) {
        // Marks the selected option REQUIRED so an empty or invalid input is flagged even when the
        // save is skipped.
        validate()
        _uiStateFlow.value.selectedOption?.let { selectedOption ->
            if (selectedOption.isValid()) {
                tryUpdatingSelectedOption(selectedOption, onSuccess)
            }
        }
    }

    private fun validate() {
        viewModelScope.launch {
            _uiStateFlow.update { withRequiredValidation(it) }
        }
    }

    private fun tryUpdatingSelectedOption(selectedOption: EguiOptionUiState, onSuccess: () -> Unit) {
        viewModelScope.launch {
            // Waits for the save and stores its result; a failure makes pageUiState show the error
            // page.
            val fetchState = eguiProvider.saveSelected(selectedOption).await().toFetchState()
            _uiStateFlow.update { it.copy(putEguiFetchState = fetchState) }
            // onSuccess runs only when the save returned data, not on an error or an empty result.
            if (fetchState.dataOrNull != null) {
                onSuccess()
            }
        }
    }

    private fun onInputChanged(textFieldValue: TextFieldValue) {
        // Replaces the selected option with a copy holding the new input and emits the new state.
        _uiStateFlow.update { state ->
            state.copy(
                eguiOptionUiStates = state.eguiOptionUiStates.map {
                    // Only the option whose key equals selectedKey gets the text and cursor
                    // position; if no key matches, the list stays as it was.
                    if (it.key == state.selectedKey) {
                        it.copy(input = textFieldValue.text, inputSelection = textFieldValue.selection)
                    } else {
                        it
                    }
                }
            )
        }
    }

    private fun selectEguiOption(key: String) {
        viewModelScope.launch {
            _uiStateFlow.update { withNewSelection(it, key) }
        }
    }

    /**
     * Sets the key and moves the chosen option to its nextValidationState; selecting the same key
     * again moves it on once more, and the other options keep their states.
     */
    private fun withNewSelection(state: EguiInfoPageUiState, key: String): EguiInfoPageUiState =
        state.copy(
            selectedKey = key,
            eguiOptionUiStates = state.eguiOptionUiStates.map {
                if (it.key == key) {
                    it.copy(validationState = it.nextValidationState)
                } else {
                    it
                }
            }
        )

    // Marks the currently selected option as required
    private fun withRequiredValidation(state: EguiInfoPageUiState): EguiInfoPageUiState =
        state.copy(
            eguiOptionUiStates = state.eguiOptionUiStates.map {
                // Matches by data-class equality with the selected option; if selectedKey matches
                // no option, nothing is marked.
                if (it == state.selectedOption) {
                    it.copy(validationState = ValidationState.REQUIRED)
                } else {
                    it
                }
            }
        )
}
