/*
 * Groups string code constants in a companion object, so callers read them without creating an
 * instance.
 */
package com.ixtatia.mycar.shared

class VehicleClassIdentifier {
    companion object {
        const val X_CLASS = "470"
        const val V_CLASS_TYPE_447 = "447"
        const val V_CLASS_TYPE_448 = "448"
        const val LINE_223 = "223"
        const val LINE_222 = "222"
        const val LINE_290 = "290"
    }
}
