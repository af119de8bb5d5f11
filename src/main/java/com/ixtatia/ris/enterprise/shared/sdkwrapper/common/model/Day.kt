/*
 * Wrapper weekday enum whose mapDay converts each constant to the SDK Day constant of the same
 * name.
 */
package com.ixtatia.ris.enterprise.shared.sdkwrapper.common.model

enum class Day {
    MONDAY,
    TUESDAY,
    WEDNESDAY,
    THURSDAY,
    FRIDAY,
    SATURDAY,
    SUNDAY,
    /**
     * UNKNOWN has its own SDK counterpart, so no value is rejected or dropped.
     */
    UNKNOWN;

    /**
     * The when has no else branch, so adding a constant here fails compilation until it is mapped.
     */
    internal fun mapDay(): com.ixtatia.mbmobilesdk.service.shared.domain.model.Day {
        return when (this) {
            MONDAY -> com.ixtatia.mbmobilesdk.service.shared.domain.model.Day.MONDAY
            TUESDAY -> com.ixtatia.mbmobilesdk.service.shared.domain.model.Day.TUESDAY
            WEDNESDAY -> com.ixtatia.mbmobilesdk.service.shared.domain.model.Day.WEDNESDAY
            THURSDAY -> com.ixtatia.mbmobilesdk.service.shared.domain.model.Day.THURSDAY
            FRIDAY -> com.ixtatia.mbmobilesdk.service.shared.domain.model.Day.FRIDAY
            SATURDAY -> com.ixtatia.mbmobilesdk.service.shared.domain.model.Day.SATURDAY
            SUNDAY -> com.ixtatia.mbmobilesdk.service.shared.domain.model.Day.SUNDAY
            UNKNOWN -> com.ixtatia.mbmobilesdk.service.shared.domain.model.Day.UNKNOWN
        }
    }
}
