package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * A prerequisite as returned by the API. All fields are optional.
 */
data class ApiPrerequisite(

    @SerializedName("type")
    val type: ApiMissingDataType? = null,

    @SerializedName("status")
    val status: ApiPrerequisiteStatus? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("serviceDetailsTitle")
    val serviceDetailsTitle: String? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("serviceDetailsDescription")
    val serviceDetailsDescription: String? = null,

    @SerializedName("serviceDetailsBannerUrl")
    val serviceDetailsBannerUrl: String? = null,

    @SerializedName("serviceDetailsDarkModeBannerUrl")
    val serviceDetailsDarkModeBannerUrl: String? = null,

    @SerializedName("legalTitle")
    val legalTitle: String? = null,

    @SerializedName("legalText")
    val legalText: String? = null,

    @SerializedName("linkoutUrl")
    val linkoutUrl: String? = null,

    @SerializedName("videoUrl")
    val videoUrl: String? = null,

    @SerializedName("checkboxText")
    val checkboxText: String? = null,

    @SerializedName("paymentId")
    val paymentId: String? = null,

    @SerializedName("categories")
    val categories: List<String>? = null,

    @SerializedName("checkboxes")
    val checkboxes: List<ApiPrerequisiteCheckboxesInner>? = null,

    @SerializedName("options")
    val options: List<ApiPrerequisiteOptionsInner>? = null

) {}
