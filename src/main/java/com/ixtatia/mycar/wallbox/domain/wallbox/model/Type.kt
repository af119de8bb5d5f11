package com.ixtatia.mycar.wallbox.domain.wallbox.model

/**
 * The plug type of a wallbox model's connector, named as the backend names it.
 */
enum class Type {
    TYPE_1_AC,
    TYPE_2_AC,
    GB_T_AC,
    GB_T_DC,
    CCS_1_DC,
    CCS_2_DC,
    CHADEMO_DC,
}
