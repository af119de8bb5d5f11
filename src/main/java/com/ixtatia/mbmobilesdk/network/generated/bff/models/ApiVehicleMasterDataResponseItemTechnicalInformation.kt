package com.ixtatia.mbmobilesdk.network.generated.bff.models

/**
 * The technical information of ApiVehicleMasterDataResponseItem. No caller reads a field of it, so it declares none.
 */
class ApiVehicleMasterDataResponseItemTechnicalInformation
