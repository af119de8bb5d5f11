/*
 * Fixed error messages for a response that was empty or not successful.
 */
package com.ixtatia.ris.enterprise.shared.constant

object ErrorConstants {
    const val ERR_RESPONSE_EMPTY = "Response was empty."
    const val ERR_RESPONSE_UNSUCCESSFUL = "Response was not successful."
}
