/*
 * Plug types grouped by standard: the IEC 62196 types and Chademo, Domestic A to L, Gbt_20234, IEC
 * 60309 by phase and current, the Tesla plugs, and Unknown last. Changing constant names or their
 * order affects any code that stores or matches them by name or position.
 */
package com.rallerio.mmcharge.common.chargingStation

/**
 * The plug type of a charging station's connector.
 */
enum class ChargingStationConnectorType {
    Iec_62196_Type_1_Combo,
    Iec_62196_Type_2_Combo,
    Chademo,
    Iec_62196_Type_1,
    Iec_62196_Type_2,
    Iec_62196_Type_3_A,
    Iec_62196_Type_3_C,
    Domestic_A,
    Domestic_B,
    Domestic_C,
    Domestic_D,
    Domestic_E,
    Domestic_F,
    Domestic_G,
    Domestic_H,
    Domestic_I,
    Domestic_J,
    Domestic_K,
    Domestic_L,
    Gbt_20234_2,
    Gbt_20234_3,
    Iec_60309_2_1_Phase,
    Iec_60309_2_3_Phases_Unknown,
    Iec_60309_2_3_Phases_16_A,
    Iec_60309_2_3_Phases_32_A,
    Iec_60309_2_3_Phases_64_A,
    TeslaRoadsterCharger,
    TeslaSpecific,
    TeslaSuperCharger,
    Unknown
}
