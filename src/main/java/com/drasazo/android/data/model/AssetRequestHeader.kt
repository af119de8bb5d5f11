package com.drasazo.android.data.model

/**
 * The identity that asset requests are made with: the user's token and the service and merchant
 * the assets belong to.
 */
data class AssetRequestHeader(
    val token: String,
    val serviceId: String? = null,
    val merchantId: String? = null,
)
