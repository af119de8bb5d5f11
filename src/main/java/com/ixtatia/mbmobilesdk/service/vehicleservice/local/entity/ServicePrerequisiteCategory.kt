/*
 * Pairs a category name with its prerequisite through prerequisiteId.
 */
package com.ixtatia.mbmobilesdk.service.vehicleservice.local.entity

data class ServicePrerequisiteCategory(
	val id: Int = 0,
	val category: String,
) {

	var prerequisiteId: String = ""
}
