/*
 * Sorts a vehicle warning-counter attribute into one of five CounterRange buckets, which
 * LastEvent0 uses as the outer key of its UI-state table.
 */
package com.ixtatia.mycar.leafpage.occupantpresencedetection.data

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleAttribute
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit
import com.ixtatia.ris.enterprise.shared.extension.isGreaterThan
import com.ixtatia.ris.enterprise.shared.extension.isLessThan

enum class CounterRange {

    ZERO, FORTY, FORTY_EIGHT, POSITIVE, NEGATIVE_OR_NO_VALUE;

    companion object {
        fun mapToCounterRange(warningCounter: VehicleAttribute<Int, NoUnit>): CounterRange {
            return when {
                // The exact values 0, 40 and 48 are checked before isGreaterThan(0), so 40 gives
                // FORTY while 41 or 47 give POSITIVE. An invalid attribute, or one with a null
                // value, falls through to NEGATIVE_OR_NO_VALUE.
                warningCounter.isValid && warningCounter.value != null && !warningCounter.value.isLessThan(0) -> when {
                    warningCounter.value == 0 -> ZERO
                    warningCounter.value == 40 -> FORTY
                    warningCounter.value == 48 -> FORTY_EIGHT
                    warningCounter.value.isGreaterThan(0) -> POSITIVE
                    else -> NEGATIVE_OR_NO_VALUE
                }
                else -> NEGATIVE_OR_NO_VALUE
            }
        }
    }
}
