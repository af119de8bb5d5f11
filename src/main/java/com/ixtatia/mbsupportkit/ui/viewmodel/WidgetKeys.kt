package com.ixtatia.mbsupportkit.ui.viewmodel

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbsupportkit.MBSupportKit
import com.ixtatia.mbsupportkit.network.model.WidgetKeyResponse
import com.ixtatia.mbsupportkit.preference.EncryptedPrefsManager
import com.ixtatia.mbsupportkit.repository.DataServiceCallback
import java.security.MessageDigest

/**
 * The SHA-256 hash of [value] as lower-case hex, so that the user id is kept only hashed.
 */
internal fun applySha256(value: String): String =
    MessageDigest.getInstance("SHA-256").digest(value.toByteArray()).joinToString("") { "%02x".format(it) }

/**
 * Fetches the MVA widget key with the user's token, stores it (with its time) in the encrypted
 * settings and hands it to [viewModel]; when the fetch fails the [existingKey] stays in use.
 */
internal suspend fun storeWidgetKey(token: String, existingKey: String?, viewModel: MVAViewModel) {
    MBSupportKit.cacMessageService().fetchWidgetKey(token, object : DataServiceCallback<WidgetKeyResponse, Unit> {
        override fun onSuccess(data: WidgetKeyResponse) {
            EncryptedPrefsManager.saveWebViewKey(data.widgetKey)
            viewModel.updateWidgetKey(data.widgetKey)
        }

        override fun onError(error: Unit) {
            MBLoggerKit.e(message = "Error while fetching the widget key", tag = "rssm")
            existingKey?.let { viewModel.updateWidgetKey(it) }
        }
    })
}
