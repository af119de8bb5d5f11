package com.ixtatia.sdk.ecommerce.models.error

/**
 * How grave an error of the backend is.
 */
enum class Severity {
    MINOR,
    MAJOR
}
