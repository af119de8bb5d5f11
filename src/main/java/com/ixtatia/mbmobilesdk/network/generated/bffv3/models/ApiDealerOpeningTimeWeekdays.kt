/*
 * Groups a dealer's weekly opening hours by day, holding one ApiDealerOpeningTimeWeekdayInfo per
 * weekday from Monday to Sunday. Every day is nullable with a null default, so a day absent from
 * the JSON stays null.
 */
package com.ixtatia.mbmobilesdk.network.generated.bffv3.models

import com.google.gson.annotations.SerializedName

data class ApiDealerOpeningTimeWeekdays (

    @SerializedName("monday")
    val monday: ApiDealerOpeningTimeWeekdayInfo? = null,

    @SerializedName("tuesday")
    val tuesday: ApiDealerOpeningTimeWeekdayInfo? = null,

    @SerializedName("wednesday")
    val wednesday: ApiDealerOpeningTimeWeekdayInfo? = null,

    @SerializedName("thursday")
    val thursday: ApiDealerOpeningTimeWeekdayInfo? = null,

    @SerializedName("friday")
    val friday: ApiDealerOpeningTimeWeekdayInfo? = null,

    @SerializedName("saturday")
    val saturday: ApiDealerOpeningTimeWeekdayInfo? = null,

    @SerializedName("sunday")
    val sunday: ApiDealerOpeningTimeWeekdayInfo? = null

)
