package com.drasazo.android.data.model

/**
 * Whether the user can act on an error (a wrong input) or not (a failing service).
 */
enum class ErrorCategory {
    USER_ACTIONABLE_ERROR,
    NON_USER_ACTIONABLE_ERROR,
}
