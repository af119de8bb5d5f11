/*
 * Converts checkboxes field by field between the domain Checkbox and the stored entity.
 */
package com.ixtatia.mbmobilesdk.service.vehicleservice.local.entity

import com.ixtatia.mbmobilesdk.persistence.EntityMapper
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.Checkbox

/**
 * Maps between domain's [Checkbox] and entity layer's [ServicePrerequisiteCheckbox]
 */

object ServicePrerequisiteCheckboxMapper :
	EntityMapper<Checkbox, ServicePrerequisiteCheckbox> {

	/**
	 * prerequisiteId is not carried into the domain object.
	 */
	override fun mapToDomain(entity: ServicePrerequisiteCheckbox): Checkbox =
		Checkbox(
			id = entity.id,
			text = entity.text,
			mandatory = entity.mandatory
		)

	/**
	 * A null domain id or text becomes an empty string, since the entity fields are non-null;
	 * mandatory passes unchanged and prerequisiteId keeps its empty default.
	 */
	override fun mapToEntity(domain: Checkbox): ServicePrerequisiteCheckbox =
		ServicePrerequisiteCheckbox(
			id = domain.id ?: "",
			text = domain.text ?: "",
			mandatory = domain.mandatory
		)
}
