/*
 * Holds one stored payment card as Gson reads it from JSON, with each property bound by its
 * annotation to the key of the same name.
 */
package com.ixtatia.mmparkinglib.onboarding.network.response

import com.google.gson.annotations.SerializedName

/**
 * Expiry month and year are strings, so any date check must parse them first.
 */
data class Creditcards(
    @SerializedName("brand")
    val brand: String,
    @SerializedName("expiryMonth")
    val expiryMonth: String,
    @SerializedName("expiryYear")
    val expiryYear: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("is3DsAuthenticated")
    val is3DsAuthenticated: Boolean,
    @SerializedName("isInvalid")
    val isInvalid: Boolean,
    @SerializedName("isSelected")
    val isSelected: Boolean,
    @SerializedName("maskedCreditCard")
    val maskedCreditCard: String
)
