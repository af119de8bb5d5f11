package com.ixtatia.mmparkinglib.shared.utils

/**
 * Backend region; sent as is in the "region" header.
 */
enum class Region {
    ECE,
    CN,
    AMAP,
    AP
}
