package com.rallerio.mmcharge.common

/**
 * The provider whose data and charging service a pool comes from; requests send the name.
 */
enum class ContentProviderType {
    ChargePoint,
    ChargePointCanada,
    ChargePointEurope,
    DaimlerTest,
    DigitalChargingSolutions,
    GoingElectric,
    Hubject,
    MercedesBenzJapan,
    Nav,
    NavInfo,
    Ncc,
    Posco,
    Unknown
}
