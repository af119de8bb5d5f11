package com.ixtatia.mbmobilesdk.network.generated.bff.models

/**
 * Liquid consumption data of ApiVehicleConsumptionResponseV2. No caller reads a field of it, so it declares none.
 */
class ApiLiquidConsumption
