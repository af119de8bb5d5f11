package com.ixtatia.mbmobilesdk.network.generated.bff.models

/**
 * The sales related information of ApiVehicleMasterDataResponseItem. No caller reads a field of it, so it declares none.
 */
class ApiVehicleMasterDataResponseItemSalesRelatedInformation
