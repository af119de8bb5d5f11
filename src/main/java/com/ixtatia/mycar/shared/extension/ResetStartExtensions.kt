package com.ixtatia.mycar.shared.extension

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ResetStart

/**
 * Both trip values (since reset and since start) rounded to whole numbers.
 */
fun <U : Enum<*>> ResetStart<Double, U>.convertToIntAttribute(): ResetStart<Int, U> =
    ResetStart(reset.convertToIntAttribute(), start.convertToIntAttribute())
