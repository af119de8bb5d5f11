/*
 * Holds one access entry's status as parsed from JSON, including its card type, state and any
 * deactivation reasons. Accesspay keeps a list of these, and the card order and card action calls
 * each return one directly.
 */
package com.ixtatia.mmparkinglib.onboarding.network.response

import com.ixtatia.mmparkinglib.onboarding.enums.CardDeactivationReason
import com.ixtatia.mmparkinglib.onboarding.enums.CardStatus
import com.ixtatia.mmparkinglib.onboarding.enums.CardType
import com.google.gson.annotations.SerializedName

data class AccessPayStatus(
    @SerializedName("accessId")
    val accessId: String?,
    @SerializedName("accessStatus")
    val accessStatus: CardStatus?,
    @SerializedName("accessType")
    val accessType: CardType?,
    @SerializedName("deactivationReason")
    val deactivationReason: List<CardDeactivationReason>?,
    @SerializedName("orderedDate")
    val orderedDate: String?
)
