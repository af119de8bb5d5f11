/*
 * Forms the request body that starts a transaction, pairing the order to place with its payment
 * details.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.network.generated.models

import com.google.gson.annotations.SerializedName

data class ApiStartTransactionRequest (

    @SerializedName("order"   ) val order   : ApiStartTransactionRequestOrder,
    @SerializedName("payment" ) val payment : ApiStartTransactionRequestPayment

)
