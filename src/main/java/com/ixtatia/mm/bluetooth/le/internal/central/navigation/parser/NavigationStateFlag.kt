package com.ixtatia.mm.bluetooth.le.internal.central.navigation.parser

/**
 * Represents the flags as [Boolean] whether their respective field is present.
 */
internal data class NavigationStateFlag(
    val containsNavigationState: Boolean,
    val containsTimeStamp: Boolean
)
