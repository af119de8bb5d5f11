/*
 * Lists payment methods used by ApiPoolV2, ApiStationV2 and, per EVSE, by ApiEvse; Gson maps JSON
 * names to constants and a name not listed here to a null list entry.
 */
package com.ixtatia.mystar.chargingstationsapi.generated.pools.models

import com.google.gson.annotations.SerializedName

/**
 * How charging at a pool, station or EVSE is paid.
 */
enum class ApiPaymentMethod(val value: kotlin.String) {
    @SerializedName("CONTRACT")
    CONTRACT("CONTRACT"),
    @SerializedName("MOBILE")
    MOBILE("MOBILE"),
    @SerializedName("DIRECT")
    DIRECT("DIRECT"),
    @SerializedName("NO_PAYMENT")
    NO_PAYMENT("NO_PAYMENT"),
    @SerializedName("CREDIT_CARD")
    CREDIT_CARD("CREDIT_CARD"),
    @SerializedName("T_MONEY")
    T_MONEY("T_MONEY");

    override fun toString(): kotlin.String = value
}
