/*
 * Wraps one InvoiceDeliveryPreference as a Moshi-serializable model; the secondary constructor
 * builds that preference from a PutEguiOption.
 */
package com.ixtatia.sdk.ecommerce.models.egui

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Egui(
    val invoiceDeliveryPreferences: InvoiceDeliveryPreference
) {
    constructor(putEguiOption: PutEguiOption) : this(
        InvoiceDeliveryPreference(putEguiOption)
    )
}
