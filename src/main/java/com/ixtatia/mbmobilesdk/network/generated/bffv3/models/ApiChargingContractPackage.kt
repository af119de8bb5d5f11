package com.ixtatia.mbmobilesdk.network.generated.bffv3.models

import com.google.gson.annotations.SerializedName
import java.time.OffsetDateTime

/**
 * A package of a charging contract.
 * @param name Name of the charging contract package.
 * @param id Id of the charging contract package.
 * @param description Description of the charging contract package.
 * @param validFrom Start of the package validity period.
 * @param validTo End of the package validity period.
 */
data class ApiChargingContractPackage (

    @SerializedName("name")
    val name: kotlin.String? = null,

    @SerializedName("id")
    val id: kotlin.String? = null,

    @SerializedName("description")
    val description: kotlin.String? = null,

    @SerializedName("validFrom")
    val validFrom: OffsetDateTime? = null,

    @SerializedName("validTo")
    val validTo: OffsetDateTime? = null

)
