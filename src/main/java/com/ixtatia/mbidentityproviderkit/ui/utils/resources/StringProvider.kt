package com.ixtatia.mbidentityproviderkit.ui.utils.resources

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import androidx.annotation.StringRes
import com.ixtatia.mbidentityproviderkit.R
import com.ixtatia.mbidentityproviderkit.entities.common.ApiErrorType
import com.ixtatia.mbidentityproviderkit.entities.common.AppError
import com.ixtatia.mbidentityproviderkit.entities.common.AppResult
import com.ixtatia.mbidentityproviderkit.entities.errorhandling.MBJumioErrorCode
import java.util.Locale

/** Resolves the kit's strings. */
interface StringProvider {
    fun getString(@StringRes id: Int): String
}

/** Strings in the device's language. */
class AndroidStringProvider(private val resources: Resources) : StringProvider {
    override fun getString(id: Int): String = resources.getString(id)
}

/** Strings in the user's language, which may differ from the device's. */
class UserLocaleStringProvider(context: Context, userLocale: Locale) : StringProvider {
    private val resources = context.createConfigurationContext(
        Configuration(context.resources.configuration).apply { setLocale(userLocale) }
    ).resources

    override fun getString(id: Int): String = resources.getString(id)
}

/** The countries with their own redaction hints. */
enum class Country { GERMANY, NL, OTHER }

/** The title of a backend error: a finished or pending check has its own, every other error the API error title. */
fun Context.getErrorTitle(error: AppResult.Error<*>): String = getString(
    when ((error.error as? AppError.ApiError)?.type) {
        ApiErrorType.IdentityCheckCompleted -> R.string.business_exception_verification_completed_title
        ApiErrorType.IdentityCheckPending -> R.string.business_exception_verification_in_progress_title
        else -> R.string.business_exception_api_title
    }
)

fun Context.getErrorMessage(error: AppResult.Error<*>): String = getString(
    when (val appError = error.error) {
        AppError.ConnectionError -> R.string.business_exception_api_network_error
        AppError.AuthTokenError -> R.string.business_exception_api_token_refresh_failed
        AppError.UnknownError -> R.string.business_exception_api_unknown_error
        is AppError.ApiError -> when (appError.type) {
            ApiErrorType.BadRequest -> R.string.business_exception_api_bad_request
            ApiErrorType.AuthorizationError -> R.string.business_exception_api_authorization_error
            ApiErrorType.InternalServerError -> R.string.business_exception_api_internal_error
            ApiErrorType.IdentityCheckCompleted -> R.string.business_exception_verification_completed
            ApiErrorType.IdentityCheckPending -> R.string.business_exception_verification_in_progress
            ApiErrorType.UnknownApiError -> R.string.business_exception_api_unknown_error
        }
    }
)

/** The message of a Jumio error group, followed by the error's code, e.g. "… (A10000)". */
fun getErrorMessage(context: Context, errorCode: MBJumioErrorCode, code: String): String =
    "${context.getString(errorCode.messageRes)} ($code)"
