package com.ixtatia.mycar.wallbox.domain.schedule.model

/**
 * A weekday of a charging schedule; UNKNOWN stands for a day that maps to none of them.
 */
enum class PresetDay {
    MON,
    TUE,
    WED,
    THU,
    FRI,
    SAT,
    SUN,
    UNKNOWN,
}
