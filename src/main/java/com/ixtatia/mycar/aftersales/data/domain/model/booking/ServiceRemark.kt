package com.ixtatia.mycar.aftersales.data.domain.model.booking

/**
 * Whether a service asks the customer for a remark. A type that is missing or not known gives
 * NOT_SUPPORTED.
 */
enum class ServiceRemark {
    MANDATORY,
    OPTIONAL,
    NOT_SUPPORTED;

    companion object {
        @JvmStatic
        fun from(type: String?): ServiceRemark = values().firstOrNull { it.name == type } ?: NOT_SUPPORTED
    }
}
