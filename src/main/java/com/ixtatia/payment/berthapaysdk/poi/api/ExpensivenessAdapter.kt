/*
 * Turns a JSON number between 0 and 1 into one of three price bands whenever Moshi reads an
 * Expensiveness field. Any other value becomes null.
 */
package com.ixtatia.payment.berthapaysdk.poi.api

import com.ixtatia.payment.berthapaysdk.poi.model.Expensiveness
import com.squareup.moshi.FromJson

class ExpensivenessAdapter {

    @FromJson
    fun fromJson(expensiveness: Double?): Expensiveness? {
        // The ranges overlap and the first matching check wins, so 0.33 is CHEAP and 0.66 is
        // MEDIUM. Null, negative values, values above 1.0 and NaN all fall through to null.
        expensiveness?.let { expensivenessNotNull ->
            if (expensivenessNotNull >= 0.0 && expensivenessNotNull <= 0.33) return Expensiveness.CHEAP
            if (expensivenessNotNull >= 0.33 && expensivenessNotNull <= 0.66) return Expensiveness.MEDIUM
            if (expensivenessNotNull >= 0.66 && expensivenessNotNull <= 1.0) return Expensiveness.EXPENSIVE
        }

        return null
    }
}
