package com.ixtatia.mmparkinglib.offstreet.enums

/**
 * Feature that a transaction query is narrowed to, sent by name.
 */
enum class ParkingFeature {
    AVP
}
