package com.drasazo.android.controllers.cardcapture.cardinput

import com.drasazo.android.data.model.Card
import java.util.Locale

/** A card the native form adds: the init token it is added with, the card, and the user's consent. */
internal data class CardInputParams(
    val gppToken: String,
    val card: Card,
    val consentGiven: Boolean,
    val locale: Locale,
    val serviceId: String? = null,
    val merchantId: String? = null,
)
