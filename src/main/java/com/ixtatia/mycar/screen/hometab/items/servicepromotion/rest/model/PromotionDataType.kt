/*
 * The kinds of promotion a recommendation carries, which Gson matches against these constant
 * names.
 */
package com.ixtatia.mycar.screen.hometab.items.servicepromotion.rest.model

enum class PromotionDataType {
    RETARGETING,
    PURCHASABLE,
    RENEWABLE
}
