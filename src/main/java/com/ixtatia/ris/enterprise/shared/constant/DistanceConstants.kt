/*
 * Unit conversion factors. Multiply a value in the first unit to get the second.
 */
package com.ixtatia.ris.enterprise.shared.constant

object DistanceConstants {
    const val MI_TO_KM = 1.609_344
    const val MI_TO_METER = 1609.3442388936337

    const val KM_TO_METER = 1_000
    /**
     * Derived from MI_TO_KM, so it is about 0.6214. For example, 10 km gives about 6.214 mi.
     */
    const val KM_TO_MI = 1 / MI_TO_KM

    const val CM_TO_INCH = 0.393_7

    const val INCH_TO_CM = 2.54
}
