/*
 * Names what is ordered: the point of interest by id and the product offering chosen there.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.network.generated.models

import com.google.gson.annotations.SerializedName

data class ApiStartTransactionRequestOrder (

    @SerializedName("poiId"             ) val poiId             : String,
    @SerializedName("productOfferingId" ) val productOfferingId : String

)
