package com.ixtatia.ris.enterprise.shared.utils

/**
 * Vehicle conditions that change what the app shows, such as a (high performance) vehicle whose
 * only battery is a small one.
 */
interface SpecialCarConditionsChecker {
    fun isCarWithLowCapacityBattery(): Boolean
}
