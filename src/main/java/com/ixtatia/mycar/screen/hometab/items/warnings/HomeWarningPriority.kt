package com.ixtatia.mycar.screen.hometab.items.warnings

/**
 * How urgent a home warning is, most urgent first.
 */
enum class HomeWarningPriority {
    CRITICAL_LEVEL0,
    CRITICAL_LEVEL1,
    CRITICAL_LEVEL2,
    SOFT,
    INFO;

    val isCritical: Boolean
        get() = this == CRITICAL_LEVEL0 || this == CRITICAL_LEVEL1 || this == CRITICAL_LEVEL2
}
