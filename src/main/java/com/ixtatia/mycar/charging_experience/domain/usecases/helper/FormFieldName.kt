package com.ixtatia.mycar.charging_experience.domain.usecases.helper

/**
 * The fields of the wallbox onboarding forms, each validated on its own.
 */
enum class FormFieldName {
    NAME,
    PRICE,
    CHARGING_STATION_ID,
    SECURITY_CODE,
    SERIAL_NUMBER,
    IDENTITY,
    PASSWORD,
    CONFIRM_PASSWORD,
    MAX_CHARGING_POWER,
}
