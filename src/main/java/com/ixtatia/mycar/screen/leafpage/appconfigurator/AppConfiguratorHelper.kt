/*
 * Collects the dialogs and error-message rules used by the app configurator pages. Confirmation
 * and error dialogs are built with MBDialogFragment.Builder and shown on the calling fragment's
 * parent fragment manager with no tag. The two message helpers turn a raw JSON error body or a
 * thrown Throwable into text, falling back to a default supplied by the caller.
 */
package com.ixtatia.mycar.screen.leafpage.appconfigurator

import androidx.fragment.app.Fragment
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.appconfigurator.data.AppConfiguratorError
import com.ixtatia.mycar.screen.leafpage.appconfigurator.data.AppConfiguratorPopupData
import com.ixtatia.ris.enterprise.shared.utils.networking.NetworkError
import com.google.gson.Gson

object AppConfiguratorHelper {

    /**
     * Only bundles the texts and the confirm callback into an AppConfiguratorPopupData.
     */
    fun getPopupData(
        title: String,
        message: String,
        negativeButtonText: String,
        positiveButtonText: String,
        confirmAction: (Unit) -> Unit = {},
    ) = AppConfiguratorPopupData(title, message, negativeButtonText, positiveButtonText, confirmAction)

    /**
     * A body whose parsed message is set returns that message. A null body, unparseable JSON, or a
     * parsed object with a null message all return defaultError.
     */
    fun getAppConfiguratorResponseError(responseError: String?, defaultError: String): String {
        var error = defaultError
        responseError?.let {
            val message = try {
                Gson().fromJson(it, AppConfiguratorError::class.java).message
            } catch (e: Exception) {
                defaultError
            }
            if (message != null) {
                error = message
            }
        }
        return error
    }

    private fun buildConfirmDialog(
        title: String,
        message: String,
        cancel: String = "",
        confirm: String,
        action: (Unit) -> Unit = {},
    ): MBDialogFragment {
        val builder = MBDialogFragment.Builder()
        builder.withTitle(title)
        builder.withMessage(message)
        builder.withNegativeButton(cancel)
        // The negative button is always added, with empty text when cancel is not given; only the
        // positive button runs action.
        builder.withPositiveButton(confirm, onClick = action)
        return builder.build()
    }

    private fun buildErrorDialog(
        title: String,
        message: String,
        cancel: String? = null,
        confirm: String,
    ): MBDialogFragment {
        val builder = MBDialogFragment.Builder()
        builder.withTitle(title)
        builder.withMessage(message)
        // Unlike the confirm dialog, the negative button appears here only when cancel is
        // non-null.
        cancel?.let { builder.withNegativeButton(it) }
        builder.withPositiveButton(confirm)
        return builder.build()
    }

    fun showErrorDialog(leafPage: Fragment, message: String) {
        val titleText = leafPage.getString(R.string.general_error_title)
        val confirm = leafPage.getString(R.string.okay)
        // No cancel text is passed, so the error dialog has a single OK button.
        buildErrorDialog(titleText, message, confirm = confirm)
            .show(leafPage.parentFragmentManager, null)
    }

    fun showConfirmDialog(
        leafPage: Fragment,
        title: String,
        message: String,
        cancel: String = "",
        confirm: String,
        action: (Unit) -> Unit = {},
    ) {
        AppConfiguratorHelper.buildConfirmDialog(title, message, cancel, confirm, action)
            .show(leafPage.parentFragmentManager, null)
    }

    /**
     * A NetworkError with status 600 returns defaultError. Any other NetworkError, or any other
     * Throwable, returns t.message, which may be null, so the default is not used in those cases.
     */
    fun getNetworkErrorMessage(t: Throwable, defaultError: String): String? {
        var errorMessage: String? = defaultError
        if (t is NetworkError) {
            // Status 600 keeps the given default message
            if (t.status != 600) {
                errorMessage = t.message
            }
            if (errorMessage != null) {
                return errorMessage
            }
        }
        return t.message
    }

}
