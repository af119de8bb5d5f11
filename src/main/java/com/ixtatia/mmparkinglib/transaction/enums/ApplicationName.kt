package com.ixtatia.mmparkinglib.transaction.enums

/**
 * Parking product that a transaction belongs to. Queries send the names.
 */
enum class ApplicationName {
    OFFSTREET
}
