/*
 * Carries one profile data field item, which has the same fields as the group model plus an
 * optional fieldOwnerType.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * As in the group model, the relationship type is required, while every other field defaults to
 * null.
 */
@Suppress("UNCHECKED_CAST", "unused")
data class ApiProfileDataFieldItem (
    @SerializedName("profileDataFieldRelationshipType")
     val profileDataFieldRelationshipType: ApiProfileDataFieldRelationshipEnum,
    @SerializedName("fieldOwnerType")
     val fieldOwnerType: ApiFieldOwnerTypeEnum? = null,
    @SerializedName("itemId")
     val itemId: kotlin.String? = null,
    @SerializedName("childrenIds")
     val childrenIds: kotlin.collections.List<kotlin.String>? = null
)
