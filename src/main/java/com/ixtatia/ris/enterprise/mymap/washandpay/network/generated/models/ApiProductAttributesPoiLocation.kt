/*
 * Groups a point of interest's map coordinates with its postal address, both read as nested JSON
 * objects.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.network.generated.models

import com.google.gson.annotations.SerializedName

data class ApiProductAttributesPoiLocation (

    @SerializedName("point"   ) val point   : ApiProductAttributesPoiLocationPoint,
    @SerializedName("address" ) val address : ApiProductAttributesPoiLocationAddress

)
