package com.ixtatia.mycar.screen.leafpage.appconfigurator.data

import com.google.gson.annotations.SerializedName

/**
 * A push message telling that the state of app products changed.
 */
data class AppConfiguratorPushData(@SerializedName("subType") val subType: String?,
                                   @SerializedName("content") val content: Content?) {

    data class Content(@SerializedName("changedItems") val changedItems: ChangedItems?)

    data class ChangedItems(@SerializedName("products") val products: List<AppProductData>?)
}
