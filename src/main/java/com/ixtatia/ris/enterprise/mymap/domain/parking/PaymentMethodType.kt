/*
 * Links each payment method to a drawable resource used as its icon, which is the only data each
 * constant carries.
 */
package com.ixtatia.ris.enterprise.mymap.domain.parking

import com.ixtatia.ris.enterprise.mymap.shared.R

/**
 * Model for different payment methods
 *
 * @property icon icon of payment method
 */
enum class PaymentMethodType(val icon: Int) {
    COINS(R.drawable.ic_parking_payment_coin),
    NOTES(R.drawable.ic_parking_payment_notes),
    CARDS(R.drawable.ic_parking_payment_cards),
    MOBILE(R.drawable.ic_parking_payment_mobile),
    EFTPOS(R.drawable.ic_parking_payment_eftpos),
    CHECK(R.drawable.ic_parking_payment_check),
    CASH(R.drawable.ic_parking_payment_cash),
    /**
     * Alipay, WeChat Pay and the four constants below reuse the generic mobile icon, as MOBILE
     * does, so the icon alone cannot tell these methods apart.
     */
    ALIPAY(R.drawable.ic_parking_payment_mobile),
    WECHATPAY(R.drawable.ic_parking_payment_mobile),
    MOBILE_ALI_PAY(R.drawable.ic_parking_payment_mobile),
    MOBILE_WECHAT_PAY(R.drawable.ic_parking_payment_mobile),
    MOBILE_ALI_PAY_WECHAT_PAY(R.drawable.ic_parking_payment_mobile);
}
