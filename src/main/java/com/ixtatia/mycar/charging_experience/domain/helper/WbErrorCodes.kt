/*
 * Enumerates two error codes: incorrect information and a failed connection.
 */
package com.ixtatia.mycar.charging_experience.domain.helper

enum class WbErrorCodes {
    INCORRECT_INFORMATION,
    CONNECTION_FAILED
}
