package com.ixtatia.mbmobilesdk.network.generated.bff.models

/**
 * The error object of an ApiExteriorVehicleImage. No caller reads a field of it, so it declares none.
 */
class ApiVehicleImageError
