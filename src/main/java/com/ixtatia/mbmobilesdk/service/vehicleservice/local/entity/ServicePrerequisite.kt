/*
 * Holds one service prerequisite's texts, links, status and payment id as optional constructor
 * values; prerequisiteId and serviceUniqueId are body properties assigned after construction.
 */
package com.ixtatia.mbmobilesdk.service.vehicleservice.local.entity

data class ServicePrerequisite(
	val missingDataType: String? = null,
	val status: String? = null,
	val title: String? = null,
	val serviceDetailsTitle: String? = null,
	val description: String? = null,
	val serviceDetailsDescription: String? = null,
	val serviceDetailsBannerUrl: String? = null,
	val serviceDetailsDarkModeBannerUrl: String? = null,
	val legalTitle: String? = null,
	val legalText: String? = null,
	val linkoutUrl: String? = null,
	val videoUrl: String? = null,
	val checkboxText: String? = null,
	val paymentId: String? = null,
) {
	/**
	 * Declared in the body, so equals, hashCode, copy and toString ignore it, and it stays empty
	 * until assigned.
	 */
	var prerequisiteId: String = ""

	var serviceUniqueId: String = ""
}
