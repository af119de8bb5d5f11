package com.drasazo.android.model

import java.io.Serializable

/** A payment asset of the user as the payment service lists it (older entry API). */
data class Asset(
    val id: String?,
    val createdAt: String?,
    val type: String?,
    val recurring: Boolean?,
    val consentGiven: Boolean?,
    val invalid: Boolean?,
    val data: MaskedCard?,
    val isDefault: Boolean = false,
) : Serializable
