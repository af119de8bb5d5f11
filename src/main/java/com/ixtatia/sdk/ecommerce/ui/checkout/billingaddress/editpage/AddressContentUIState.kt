/*
 * Holds the editable state of an address form: a list of keyed inputs, an optional vehicle
 * registration block, an optional privacy statement, and flags for saving and dialogs. The UI
 * passes values in by key through setTextValue and setSpinnerPosition, which update the matching
 * input and revalidate it. For e-mail fields, those setters also check the field against its
 * repeat field through addressInputValidator. dataIsValid combines every input's validity with the
 * rule for a mandatory registration country. validateAll revalidates every input at once, for
 * example before a save.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.billingaddress.editpage

import androidx.compose.ui.text.input.KeyboardType
import com.ixtatia.sdk.ecommerce.ui.checkout.billingaddress.editpage.AddressInputUIState.DatePickerState
import com.ixtatia.sdk.ecommerce.ui.checkout.billingaddress.editpage.AddressInputUIState.SpinnerState
import com.ixtatia.sdk.ecommerce.ui.checkout.billingaddress.editpage.AddressInputUIState.TextInputState
import com.ixtatia.sdk.ecommerce.ui.checkout.billingaddress.editpage.util.VehicleRegistration
import com.ixtatia.sdk.ecommerce.ui.components.EcomDialogUiState
import com.ixtatia.sdk.ecommerce.ui.components.EcomDialogUiState.Hidden
import com.ixtatia.sdk.ecommerce.ui.components.EcomDialogUiState.SaveAddressError

internal data class AddressContentUIState constructor(
    val inputs: ArrayList<AddressInputUIState> = arrayListOf(),
    var vehicleRegistration: VehicleRegistration? = null,
    var privacyCollectionStatement: String? = null,
    val addressInputValidator: AddressInputValidator,
    var isSaving: Boolean = false,
    var dialogUiState: EcomDialogUiState = Hidden,
    var consistencyCheckFailed: Boolean = false,
    var useAlternativeButtonLabel: Boolean = false
) {
    /**
     * Baseline country isocode; registrationCountryChanged compares the current selection against
     * it.
     */
    var preSelectedRegistrationCountry: String? = null
    var registrationCountryMandatory: Boolean = false

    val dataIsValid: Boolean
        get() {
            if (inputs.any { !it.valid }) {
                return false
            }
            // Spinner position 0 counts as no selection, and a missing vehicleRegistration is
            // treated the same way, so a mandatory country with no registration block makes the
            // form invalid.
            if (registrationCountryMandatory) {
                if ((vehicleRegistration?.registrationCountrySpinnerPosition ?: 0) == 0) {
                    return false
                }
            }
            return true
        }

    fun getMailRepeat(key: String): TextInputState? {
        val mailInput: AddressInputUIState? = inputs.find {
            // A repeat field's key is its base key plus KEY_REPEAT, for example "email" becomes
            // "emailRepeat".
            it.key == key + KEY_REPEAT
        }
        return mailInput as? AddressInputUIState.TextInputState
    }

    val registrationCountryChanged: Boolean
        get() = vehicleRegistration?.let {
            // This is true only when a country is selected and its isocode differs from the
            // baseline, so a null baseline with any selection counts as a change.
            if (vehicleRegistration?.selectedRegistrationCountry != null) {
                preSelectedRegistrationCountry != vehicleRegistration?.selectedRegistrationCountry?.isocode
            } else {
                false
            }
        } ?: false

    val showPrivacyCollectionStatement: Boolean
        get() = privacyCollectionStatement != null
    val showSaving: Boolean
        get() = isSaving && dialogUiState is Hidden
    val showVehicleRegistration: Boolean
        get() = vehicleRegistration != null

    fun setSpinnerPosition(position: Int, key: String) {
        // An unknown key or a key that is not a spinner is silently ignored.
        val spinnerState = inputs.find {
            it.key == key
        }
        (spinnerState as? SpinnerState)?.let {
            it.position = position
            it.validate()
        }
    }

    fun setTextValue(value: String, key: String) {
        val textInputUIState = inputs.find {
            it.key == key
        }
        if (textInputUIState is AddressInputUIState.TextInputState) {
            textInputUIState.input = value
            textInputUIState.validate()
            // Only e-mail keyboard fields trigger the cross-check with the repeat field.
            if (textInputUIState.keyboardType == KeyboardType.Email) {
                validateEmailRepeat(textInputUIState)
            }
        } else if (textInputUIState is AddressInputUIState.DatePickerState) {
            textInputUIState.input = value
            textInputUIState.validate()
        }
    }

    fun updateDialog() {
        // Only SaveAddressError gets its isLoading synced with isSaving; every other dialog state
        // is kept as is.
        dialogUiState = (dialogUiState as? SaveAddressError)?.copy(isLoading = isSaving)
            ?: dialogUiState
    }

    fun validateAll() {
        inputs.forEach {
            when (it) {
                is TextInputState -> {
                    it.validate()
                    if (it.keyboardType == KeyboardType.Email) {
                        validateEmailRepeat(it)
                    }
                }
                is DatePickerState -> {
                    it.validate()
                }
                is SpinnerState -> {
                    it.validate()
                }
            }
        }
    }

    // Validates an e-mail field against its repeat field, starting from either of the two.
    fun validateEmailRepeat(textInputUIState: TextInputState) {
        val mailField: TextInputState?
        val mailRepeat: TextInputState?
        var key = textInputUIState.key
        // Any key containing the suffix is treated as a repeat field; substringBefore cuts at the
        // first occurrence, so "emailRepeat" maps back to "email".
        if (key.contains(KEY_REPEAT)) {
            key = key.substringBefore(KEY_REPEAT)
            mailField = inputs.find {
                it.key == key
            } as? TextInputState
            mailRepeat = textInputUIState
            // Callers in this class have already validated the passed field, so only the partner
            // is refreshed here before the pair check.
            mailField?.validate?.invoke()
            addressInputValidator.validateEmailRepeat(
                mailField,
                mailRepeat
            )
            return
        }
        mailField = textInputUIState
        mailRepeat = getMailRepeat(textInputUIState.key)
        // The same refresh applies from the main field's side; if no repeat field exists, the
        // validator receives null.
        mailRepeat?.validate?.invoke()
        addressInputValidator.validateEmailRepeat(
            mailField,
            mailRepeat
        )
    }

    companion object {
        const val KEY_REPEAT = "Repeat"
    }
}
