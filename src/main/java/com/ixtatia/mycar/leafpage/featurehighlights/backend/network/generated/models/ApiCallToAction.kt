package com.ixtatia.mycar.leafpage.featurehighlights.backend.network.generated.models

import com.google.gson.annotations.SerializedName

/**
 * A call to action of a highlight: its kind, the label and the link it opens.
 */
data class ApiCallToAction (

    @SerializedName("actionType")
    val actionType: ApiActionType,

    @SerializedName("displayName")
    val displayName: String,

    @SerializedName("link")
    val link: String

)
