package com.ixtatia.ris.enterprise.mymap.features.charging

/**
 * The evse plug type values that the code names.
 */
enum class EvsePlugType {
    AC_1_PHASE,
    CHADEMO,
    DC,
    DOMESTIC_A,
    DOMESTIC_B,
    DOMESTIC_C,
    DOMESTIC_D,
    DOMESTIC_E,
    DOMESTIC_F,
    DOMESTIC_G,
    DOMESTIC_H,
    DOMESTIC_I,
    DOMESTIC_J,
    DOMESTIC_K,
    DOMESTIC_L,
    NACS_SAE_J3400,
    TYPE_1,
    TYPE_1_COMBO,
    TYPE_2,
    TYPE_2_COMBO,
    TYPE_3,
    UNKNOWN
}
