/*
 * Carries one profile data field group: its relationship type, its itemId and the itemIds of its
 * children.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * Only the relationship type has no default, so Kotlin callers must pass it.
 */
@Suppress("UNCHECKED_CAST", "unused")
data class ApiProfileDataFieldGroup (
    @SerializedName("profileDataFieldRelationshipType")
     val profileDataFieldRelationshipType: ApiProfileDataFieldRelationshipEnum,
    @SerializedName("itemId")
     val itemId: kotlin.String? = null,
    @SerializedName("childrenIds")
     val childrenIds: kotlin.collections.List<kotlin.String>? = null
)
