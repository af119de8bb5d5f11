/*
 * Names four failure kinds; being an enum, it can serve as DataResult's error code type.
 */
package com.ixtatia.mbmobilesdk.service.shared

enum class DataError {
    NO_CONNECTION,
    NETWORK_ERROR,
    NOT_FOUND,
    UNKNOWN
}
