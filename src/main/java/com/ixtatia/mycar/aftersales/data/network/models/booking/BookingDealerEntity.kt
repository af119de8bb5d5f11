package com.ixtatia.mycar.aftersales.data.network.models.booking

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable because Gson leaves absent JSON keys null.
 */
data class BookingDealerEntity(
    @SerializedName("id") val id: String?,
    @SerializedName("renderedData") val renderedData: BookingDealerRenderedDataEntity?
)
