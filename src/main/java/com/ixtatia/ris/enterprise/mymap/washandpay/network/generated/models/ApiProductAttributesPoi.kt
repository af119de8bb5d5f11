/*
 * Describes the point of interest a product belongs to by id and name, the offering it refers to,
 * and its nested location.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.network.generated.models

import com.google.gson.annotations.SerializedName

data class ApiProductAttributesPoi (

    @SerializedName("id"                ) val id                : String,
    @SerializedName("name"              ) val name              : String,
    @SerializedName("productOfferingId") val productOfferingId: String,
    @SerializedName("location"          ) val location          : ApiProductAttributesPoiLocation

)
