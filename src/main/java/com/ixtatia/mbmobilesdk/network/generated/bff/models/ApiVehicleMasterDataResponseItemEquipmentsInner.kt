package com.ixtatia.mbmobilesdk.network.generated.bff.models

/**
 * One entry of ApiVehicleMasterDataResponseItem.equipments. No caller reads a field of it, so it declares none.
 */
class ApiVehicleMasterDataResponseItemEquipmentsInner
