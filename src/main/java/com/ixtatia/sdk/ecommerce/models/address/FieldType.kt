package com.ixtatia.sdk.ecommerce.models.address

/**
 * The input type of an address field; names the backend sends that the app does not know read as
 * UNKNOWN (see setupForEcomClient).
 */
enum class FieldType {
    TEXT,
    DATE,
    DROPDOWN,
    EMAIL,
    TEL,
    AUTOCOMPLETE,
    UNKNOWN
}
