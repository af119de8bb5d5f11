/*
 * Maps the BFF context master data into profile field data. It builds the ordered list of customer
 * data fields plus the field and group dependency lists. Missing lists become empty, and
 * dependency items without an id are left out.
 */
package com.ixtatia.mbmobilesdk.service.userdata.remotedata.mapper.apitodomain

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiContextMasterData
import com.ixtatia.mbmobilesdk.persistence.DomainMapper
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.ProfileField
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.ProfileFieldGroup
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.ProfileFieldRelationship
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.ProfileFieldUsage
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.ProfileFieldValidation
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.ProfileFieldsData

internal object DomainProfileFieldsMapper : DomainMapper<ApiContextMasterData, ProfileFieldsData> {
    /**
     * Fields are sorted by sequenceOrder ascending, and a field without an order goes last through
     * Int.MAX_VALUE. sortedBy is stable, so orders 2, null, 1 come out as 1, 2, null, and equal
     * orders keep their input order. A null usage becomes UNKNOWN, and min length, max length and
     * pattern are bundled into one validation.
     */
    override fun mapToDomain(input: ApiContextMasterData) = ProfileFieldsData(
        customerDataFields = input.customerDataFields.orEmpty()
            .sortedBy { it.sequenceOrder ?: Int.MAX_VALUE }
            .map { field ->
                ProfileField(
                    fieldType = field.fieldType,
                    sequenceOrder = field.sequenceOrder,
                    fieldUsage = field.fieldUsage?.let(ProfileFieldUsage::forName) ?: ProfileFieldUsage.UNKNOWN,
                    fieldValidation = ProfileFieldValidation(field.minLength, field.maxLength, field.regularExpression),
                    selectableValues = field.selectableValues.orEmpty()
                )
            },
        fieldDependencies = input.fieldDependencies.orEmpty().mapNotNull { item ->
            item.itemId?.let {
                // Items without an itemId are skipped, and null child lists become empty. The
                // relationship type is passed on as its toString text.
                ProfileFieldRelationship(it, item.profileDataFieldRelationshipType.toString(), item.childrenIds.orEmpty())
            }
        },
        groupDependencies = input.groupDependencies.orEmpty().mapNotNull { group ->
            group.itemId?.let { ProfileFieldGroup(it, group.childrenIds.orEmpty()) }
        }
    )
}
