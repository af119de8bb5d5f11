package com.ixtatia.companion.api.connection.model

import com.ixtatia.companion.bluetooth.constants.MbEnums

/**
 * The market the head unit link works for, as the library's [MbEnums.SupportedMarket] names it.
 */
enum class SupportedMarket(val libraryMarket: MbEnums.SupportedMarket) {
    COMPANION_USA(MbEnums.SupportedMarket.COMPANION_USA),
    MMA_USA(MbEnums.SupportedMarket.MMA_USA),
    GLOBAL(MbEnums.SupportedMarket.GLOBAL),
}
