/*
 * Room entity for table prerequisite_entity, holding one prerequisite's type and texts under a
 * vehicle key.
 */
package com.ixtatia.mbmobilesdk.service.vehicleservice.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "prerequisite_entity")
data class ServicePrerequisites(
        val missingDataType: String,
        val title: String? = null,
        val description: String? = null,
        val legalTitle: String? = null,
        val legalText: String? = null
) {
    /**
     * The key is declared outside the constructor with an empty default. It is therefore excluded
     * from equals and copy, and it must be set on the instance after construction.
     */
    @PrimaryKey
    var finOrVin: String = ""
}
