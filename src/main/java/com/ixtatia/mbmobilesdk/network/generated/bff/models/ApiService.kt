/*
 * Holds one service entry from the backend JSON, mapped field by field through Gson
 * @SerializedName keys. Its status, action, prerequisite, right, linkage and license fields refer
 * to other model types in this package.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * The first four properties have no default and must be passed when the object is built in Kotlin.
 * Every other property is nullable and defaults to null. Renaming a property leaves its JSON key
 * unchanged, because Gson uses the annotation string.
 */
data class ApiService(

    @SerializedName("id") val id: kotlin.Long,

    @SerializedName("name") val name: kotlin.String,

    @SerializedName("description") val description: kotlin.String,

    @SerializedName("activationStatus") val activationStatus: ApiServiceStatus,

    @SerializedName("shortName") val shortName: kotlin.String? = null,

    @SerializedName("shortDescription") val shortDescription: kotlin.String? = null,

    @SerializedName("categoryName") val categoryName: kotlin.String? = null,

    @SerializedName("allowedActions") val allowedActions: kotlin.collections.List<ApiServiceActions>? = null,

    @SerializedName("desiredServiceStatus") val desiredServiceStatus: ApiServiceStatus? = null,

    @SerializedName("prerequisites") val prerequisites: kotlin.collections.List<ApiMissingDataType>? = null,

    @SerializedName("rights") val rights: kotlin.collections.List<ApiServiceRight>? = null,

    @SerializedName("linkoutUrl") val linkoutUrl: kotlin.String? = null,

    @SerializedName("accountLinkageType") val accountLinkageType: ApiAccountLinkageType? = null,

    @SerializedName("licenseInformation") val licenseInformation: ApiServiceLicenseInformation? = null,

    @SerializedName("bannerUrl") val bannerUrl: kotlin.String? = null

) {

}
