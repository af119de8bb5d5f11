/*
 * Enumerates the kinds of mobility option, with a lookup that maps an exact constant name to its
 * value.
 */
package com.ixtatia.mycar.aftersales.data.domain.model.booking

enum class MobilityOptionCategory {
    PICK_UP_DELIVERY,
    REPLACEMENT_VEHICLE,
    TAXI_VOUCHER,
    WAITING_CONVENIENCE,
    EXPRESS_SERVICE,
    OTHER;

    companion object {
        @JvmStatic
        fun from(status: String?): MobilityOptionCategory? {
            return when (status) {
                PICK_UP_DELIVERY.name -> PICK_UP_DELIVERY
                REPLACEMENT_VEHICLE.name -> REPLACEMENT_VEHICLE
                TAXI_VOUCHER.name -> TAXI_VOUCHER
                WAITING_CONVENIENCE.name -> WAITING_CONVENIENCE
                EXPRESS_SERVICE.name -> EXPRESS_SERVICE
                OTHER.name -> OTHER
                else -> null
            }
        }
    }
}
