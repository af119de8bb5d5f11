/*
 * Card input settings with an integrationId; all four fields are required and none has a default.
 */
package com.drasazo.android.model

import com.drasazo.android.IntegrationId
import java.util.Locale

data class CardInputWebParams(
    val token: Token,
    val integrationId: IntegrationId,
    val locale: Locale,
    val requestCode: Int,
)
