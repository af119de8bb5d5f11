/*
 * Ranks a price level in three steps, from CHEAP to EXPENSIVE.
 */
package com.ixtatia.payment.berthapaysdk.poi.model

public enum class Expensiveness {
    CHEAP,
    MEDIUM,
    EXPENSIVE,
}
