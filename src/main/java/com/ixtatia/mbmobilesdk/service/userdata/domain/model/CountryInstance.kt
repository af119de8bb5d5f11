package com.ixtatia.mbmobilesdk.service.userdata.domain.model

/**
 * The backend instance (region) that a [Country] belongs to, as [Country.instance] names it.
 */
enum class CountryInstance {
    ECE,
    AMAP,
    CN
}
