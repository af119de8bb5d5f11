/*
 * Groups the inputs for capturing a card; deviceInformation defaults to null when omitted.
 */
package com.drasazo.android.model

import com.drasazo.android.AssetOptions
import java.util.Locale

data class CaptureCardParams(
    val initToken: String,
    val card: Card,
    val assetOptions: AssetOptions,
    val locale: Locale,
    val deviceInformation: String? = null
)
