package com.ixtatia.mbappfamily.transactions.charginglegal.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The legal texts of the charging transactions that the legal info screen shows: which kinds of
 * charging the month had, the general description, and a title with a description per section
 * (a section with either missing is not shown).
 */
@Parcelize
data class LegalInfo(
    val hasPrivateCharging: Boolean,
    val hasPublicCharging: Boolean,
    val generalDescription: String?,
    val generalInfoTitle: String?,
    val generalInfoDescription: String?,
    val publicChargingTitle: String?,
    val publicChargingDescription: String?,
    val greenChargingTitle: String?,
    val greenChargingDescription: String?,
    val wallboxChargingTitle: String?,
    val wallboxChargingDescription: String?,
    val homeChargingTitle: String?,
    val homeChargingDescription: String?,
    val homeReimbursementTitle: String?,
    val homeReimbursementDescription: String?
) : Parcelable
