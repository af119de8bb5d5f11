/*
 * Checks the PIN's length and that every character is an ASCII digit: with the default four
 * digits, "0123" passes, while "012a" and "01234" give null.
 */
package com.ixtatia.mbappfamily.pin.interactor

/** A PIN is exactly pinDigits decimal digits. */
class UserValuePolicyPinValidator(
    override val pinDigits: Int = DEFAULT_PIN_DIGITS
) : UserPinInputValidator {

    override fun validatePin(pin: String?): String? =
        pin?.takeIf { it.length == pinDigits && it.all { c -> c in '0'..'9' } }

    private companion object {
        const val DEFAULT_PIN_DIGITS = 4
    }
}
