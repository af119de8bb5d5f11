/*
 * Builds the services part of a reservation update from chosen products. toReservationUpdate pairs
 * a fulfilment replacement fixed to the drop-off group with a services entry whose operation the
 * caller picks. Both list helpers map each product to a standard-service record that holds its
 * service id and comment.
 */
package com.ixtatia.mycar.aftersales.data.network.models.booking

import com.google.gson.annotations.SerializedName
import com.ixtatia.mycar.aftersales.data.domain.model.booking.Product
import com.ixtatia.mycar.aftersales.data.domain.model.booking.ProductSelected

data class ReservationUpdateServices(
    @SerializedName(value = "type")
    var type: String = "StandardService",
    @SerializedName(value = "id")
    var id: String? = null,
    @SerializedName(value = "remark")
    var remark: String? = null
)

private const val TYPE_STANDARD_SERVICE = "StandardService"
private const val DEFAULT_GROUP_ID_FULFILMENT = "DROP_OFF"

/**
 * The fulfilment entry always comes first and always uses REPLACE, whatever servicesOperation is.
 */
internal fun List<Product.ProductItem>.toReservationUpdate(
    servicesOperation: PatchOperation = PatchOperation.REPLACE
): List<ReservationUpdateBody<*>> {
    return listOf<ReservationUpdateBody<*>>(
        ReservationUpdateBody(
            path = ReservationPaths.FULFILMENT,
            data = ReservationAddFulfillment(DEFAULT_GROUP_ID_FULFILMENT),
            op = PatchOperation.REPLACE
        ),
        ReservationUpdateBody(
            path = ReservationPaths.SERVICES,
            data = getListOfServices(),
            op = servicesOperation
        )
    )
}

/**
 * Product order is kept, and an empty list gives an empty services list.
 */
private fun List<Product.ProductItem>.getListOfServices() =
    map {
        ReservationUpdateServices(
            id = it.service.id,
            remark = it.comment
        )
    }

/**
 * Does the same mapping as getListOfServices, but for ProductSelected items, and is visible within
 * the module.
 */
internal fun List<ProductSelected>.getListOfSelectedServices() =
    map {
        ReservationUpdateServices(
            id = it.service.id,
            remark = it.comment
        )
    }
