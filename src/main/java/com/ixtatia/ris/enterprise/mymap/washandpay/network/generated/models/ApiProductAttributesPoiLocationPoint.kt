/*
 * Holds a map coordinate as two doubles, with longitude ahead of latitude in the constructor.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.network.generated.models

import com.google.gson.annotations.SerializedName

data class ApiProductAttributesPoiLocationPoint (

    @SerializedName("lng" ) val lng : Double,
    @SerializedName("lat" ) val lat : Double

)
