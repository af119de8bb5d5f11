/*
 * Wraps a single required PutEguiOption, and Moshi generates its JSON adapter.
 */
package com.ixtatia.sdk.ecommerce.models.egui

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InvoiceDeliveryPreference(
  val option: PutEguiOption
)
