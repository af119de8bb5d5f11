package com.ixtatia.mm.bluetooth.le.internal.central.navigation.parser

/**
 * Bits of the navigation state flag byte.
 */
internal enum class NavigationStateField(val bitPosition: Int) {
    NAVIGATION_STATE(0),
    TIMESTAMP(1)
}
