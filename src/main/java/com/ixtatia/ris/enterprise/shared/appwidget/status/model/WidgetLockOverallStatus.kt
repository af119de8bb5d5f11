package com.ixtatia.ris.enterprise.shared.appwidget.status.model

/**
 * The overall lock state of the vehicle as the widgets show it.
 */
enum class WidgetLockOverallStatus {
    LOCKED,
    UNLOCKED,
    UNKNOWN,
}
