package com.ixtatia.mmparkinglib.shared.network.response

import com.google.gson.annotations.SerializedName

/** A way to pay at a spot and its text. */
data class ParkingPaymentMethodTypePair(
    @SerializedName("text") val text: String?,
    @SerializedName("type") val type: ParkingPaymentMethodType?
)

enum class ParkingPaymentMethodType {
    COINS, NOTES, CARDS, MOBILE, EFTPOS, CHECK, CASH, ALIPAY, WECHATPAY, MOBILE_ALI_PAY, MOBILE_WECHAT_PAY, MOBILE_ALI_PAY_WECHAT_PAY
}
