/*
 * Holds consumption entries read from the JSON key "values", plus a required changed flag.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

data class ApiConsumptionData(
    @SerializedName("values")
    val propertyValues: List<ApiConsumptionDataValuesInner>,
    @SerializedName("changed")
    val changed: Boolean
)
