/*
 * Writes the billing address form's inputs back into this Address. Text and date inputs go
 * straight into dataStrings under their key. A spinner stores the key of its selected option: as a
 * plain string, or as an AddressDataObject for keys listed in Address.WRAPPED_FIELDS.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.billingaddress.editpage.util

import com.ixtatia.sdk.ecommerce.models.address.Address
import com.ixtatia.sdk.ecommerce.models.address.AddressDataObject
import com.ixtatia.sdk.ecommerce.ui.checkout.billingaddress.editpage.AddressContentUIState
import com.ixtatia.sdk.ecommerce.ui.checkout.billingaddress.editpage.AddressInputUIState

internal fun Address.setData(addressContentUIState: AddressContentUIState) {
    addressContentUIState.inputs.forEach { input ->
        when (input) {
            is AddressInputUIState.TextInputState -> {
                dataStrings.put(input.key, input.input)
            }
            is AddressInputUIState.DatePickerState -> {
                dataStrings.put(input.key, input.input)
            }
            is AddressInputUIState.SpinnerState -> {
                if (Address.WRAPPED_FIELDS.containsKey(input.key)) {
                    val oldValues = dataObjects[input.key]
                    // Option keys and values are read at the same position. The codeKey of the
                    // earlier object is kept, or is empty when there was none.
                    dataObjects.put(input.key, AddressDataObject(
                        input.options.keys.toList()[input.position],
                        input.options.values.toList()[input.position],
                        oldValues?.codeKey ?: ""))
                } else {
                    dataStrings.put(input.key, input.options.keys.toList()[input.position])
                }
            }
        }
    }
}
