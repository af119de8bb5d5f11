/*
 * Bundles one service prerequisite with its categories, options and checkboxes, embedding each
 * part so Room maps them into one result.
 */
package com.ixtatia.mbmobilesdk.service.vehicleservice.local.entity

import androidx.room.Embedded

public data class CombinedServicePrerequisite(
    @Embedded
    val servicePrerequisite: ServicePrerequisite,
    @Embedded
    val categories: List<ServicePrerequisiteCategory>,
    @Embedded
    val options: List<CombinedServicePrerequisiteOption>,
    @Embedded
    val checkboxes: List<ServicePrerequisiteCheckbox>
)
