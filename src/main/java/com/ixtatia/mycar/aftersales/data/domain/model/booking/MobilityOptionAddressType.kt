package com.ixtatia.mycar.aftersales.data.domain.model.booking

/**
 * The addresses that a mobility option asks for.
 */
enum class MobilityOptionAddressType {
    PICK_UP,
    DELIVERY;

    companion object {
        @JvmStatic
        fun from(type: String?): MobilityOptionAddressType? = values().firstOrNull { it.name == type }
    }
}
