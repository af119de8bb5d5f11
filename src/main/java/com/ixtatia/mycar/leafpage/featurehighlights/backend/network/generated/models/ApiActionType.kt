package com.ixtatia.mycar.leafpage.featurehighlights.backend.network.generated.models

import com.google.gson.annotations.SerializedName

/**
 * The kind of a highlight's call to action: for an active service, an inactive one, one that can be bought, or a
 * plain information link.
 */
enum class ApiActionType(val value: kotlin.String) {
    @SerializedName(value = "ACTIVE")  ACTIVE("ACTIVE"),

    @SerializedName(value = "INACTIVE")  INACTIVE("INACTIVE"),

    @SerializedName(value = "PURCHASABLE_INACTIVE")  PURCHASABLE_INACTIVE("PURCHASABLE_INACTIVE"),

    @SerializedName(value = "INFORMAL")  INFORMAL("INFORMAL");

    override fun toString(): kotlin.String = value
}
