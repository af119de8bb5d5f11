package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/** This Object holds a list of dealers. */
data class ApiDealerItemArrayWrapper(
    @SerializedName("items")
    val items: List<ApiDealerItem>
)
