package com.ixtatia.mycar.screen.leafpage.wallbox.china.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The wallbox handed to the edit page (its serial number and name).
 */
@Parcelize
data class ChinaWallBoxItemBody(
    @SerializedName("bundleSn")
    val wallBoxId: String? = null,
    @SerializedName("bundleName")
    val wallBoxName: String? = null
) : Parcelable
