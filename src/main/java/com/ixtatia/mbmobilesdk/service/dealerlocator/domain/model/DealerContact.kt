/*
 * Contact data for a dealer or an offered service; phone, fax, mobile and website read the
 * longer-named fields.
 */
package com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model

data class DealerContact(
    val phoneNumber: String? = null,
    val faxNumber: String? = null,
    val email: String? = null,
    val mobileNumber: String? = null,
    val homepage: String? = null
) {
    val phone: String? get() = phoneNumber
    val fax: String? get() = faxNumber
    val mobile: String? get() = mobileNumber
    val website: String? get() = homepage
}
