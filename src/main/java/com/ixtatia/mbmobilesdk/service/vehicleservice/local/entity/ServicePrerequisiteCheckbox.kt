/*
 * Checkbox id, text and optional mandatory flag, linked through prerequisiteId.
 */
package com.ixtatia.mbmobilesdk.service.vehicleservice.local.entity

data class ServicePrerequisiteCheckbox(
	val id: String,
	val text: String,
	val mandatory: Boolean?,
) {

	var prerequisiteId: String = ""

}
