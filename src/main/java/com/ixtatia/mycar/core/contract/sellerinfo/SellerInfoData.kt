package com.ixtatia.mycar.core.contract.sellerinfo

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

/**
 * The legal details of a seller (e.g. a parking provider) that its info popup lists: each section
 * a pair of label and value string resources, left out when null.
 */
@Parcelize
data class SellerInfoData(
    @StringRes val title: Int? = null,
    val name: Pair<Int, Int>? = null,
    val address: Pair<Int, Int>? = null,
    val phoneNumber: Pair<Int, Int>? = null,
    val eMail: Pair<Int, Int>? = null,
    val registerNumber: Pair<Int, Int>? = null,
    val vatRegistrationNumber: Pair<Int, Int>? = null,
) : Parcelable
