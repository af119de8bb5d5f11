/*
 * Registers the SDK's custom adapters on a Moshi builder: service-layer dates, addresses, payment
 * mode ids, payment details and EGUI put options, plus a lenient FieldType enum adapter.
 */
package com.ixtatia.sdk.ecommerce.utils

import com.ixtatia.sdk.ecommerce.models.address.FieldType
import com.ixtatia.sdk.ecommerce.models.egui.PutEguiOption
import com.ixtatia.sdk.ecommerce.models.payment.PaymentDetails
import com.ixtatia.sdk.ecommerce.network.typeadapters.AddressJsonAdapter
import com.ixtatia.sdk.ecommerce.network.typeadapters.PaymentModeIdAdapter
import com.ixtatia.sdk.ecommerce.network.typeadapters.ServiceLayerDateTimeJsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter

fun Moshi.Builder.setupForEcomClient(): Moshi.Builder {
    return add(ServiceLayerDateTimeJsonAdapter())
        .add(
            FieldType::class.java,
            EnumJsonAdapter.create(FieldType::class.java)
                .withUnknownFallback(FieldType.UNKNOWN)
                .nullSafe()
        )
        .add(AddressJsonAdapter())
        .add(PaymentModeIdAdapter())
        .add(PaymentDetails.paymentDetailsAdapter)
        .add(PutEguiOption.putEguiOptionAdapter)
}
