package com.ixtatia.mbmobilesdk.network.generated.bff.models

/**
 * One consumption entry of ApiVehicleConsumptionResponse. No caller reads a field of it, so it declares none.
 */
class ApiVehicleConsumptionEntry
