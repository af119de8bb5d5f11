/*
 * Converts between stored rows, which hold a step as a string, and the domain enum by constant
 * name in both directions. Renaming an enum constant therefore makes older rows unreadable, and
 * mapToDomain drops them.
 */
package com.ixtatia.mbmobilesdk.service.assignment.local.entity

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.persistence.EntityMapper
import com.ixtatia.mbmobilesdk.service.assignment.domain.model.MissingAssignmentStep as DomainMissingAssignmentStep

object MissingAssignmentStepsMapper : EntityMapper<List<DomainMissingAssignmentStep>, List<MissingAssignmentStep>> {
    // Unknown stored values are logged and skipped.
    override fun mapToDomain(entity: List<MissingAssignmentStep>): List<DomainMissingAssignmentStep> =
        entity.mapNotNull { assignmentStep ->
            assignmentStep.value?.let {
                // Null values are skipped by mapNotNull before parsing. valueOf throws for a name
                // with no matching constant, and catching that here keeps one bad row from failing
                // the whole list.
                try {
                    DomainMissingAssignmentStep.valueOf(it)
                } catch (e: Exception) {
                    MBLoggerKit.e("Safe enum value didn't find value with $it for MissingAssignmentStep")
                    null
                }
            }
        }
    /**
     * The entities carry only the name, and the caller has to set finOrVin.
     */
    override fun mapToEntity(domain: List<DomainMissingAssignmentStep>): List<MissingAssignmentStep> =
        domain.map { MissingAssignmentStep(it.name) }
}
