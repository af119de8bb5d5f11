package mercedesbenz.feature.common.utils

import android.util.Patterns

/** The form a user's e-mail address or phone number must have (without spaces). */
enum class UserValuePolicy(private val pattern: Regex) {
    Mail(Patterns.EMAIL_ADDRESS.toRegex()),
    Phone(Regex("\\+?[0-9]{6,15}"));

    fun isValid(value: String): Boolean = pattern.matches(value)
}
