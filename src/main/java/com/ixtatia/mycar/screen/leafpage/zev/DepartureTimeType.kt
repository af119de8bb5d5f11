package com.ixtatia.mycar.screen.leafpage.zev

/**
 * Which departure time feature the car's head unit has: the one before NTG 7, that of NTG 7, or
 * the one since NTG 7.
 */
enum class DepartureTimeType {
    PRE_NTG7,
    NTG_7,
    SINCE_NTG_7,
}
