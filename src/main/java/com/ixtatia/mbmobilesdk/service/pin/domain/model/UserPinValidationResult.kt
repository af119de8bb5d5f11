/*
 * Looks up a validation outcome by its constant name.
 */
package com.ixtatia.mbmobilesdk.service.pin.domain.model

enum class UserPinValidationResult {
    OK,
    INVALID,
    LOCKED,
    UNKNOWN;

    companion object {
        private val map: Map<String, UserPinValidationResult> =
            UserPinValidationResult.values().associateBy(UserPinValidationResult::name)

        fun forName(name: String): UserPinValidationResult {
            // The lookup is exact and case-sensitive, and any name without a matching constant
            // yields UNKNOWN instead of throwing.
            return map[name] ?: UNKNOWN
        }
    }
}
