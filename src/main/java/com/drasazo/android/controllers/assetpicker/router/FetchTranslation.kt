/*
 * Loads translations for the asset picker through the controller's translation repository and
 * returns the payload as a string.
 */
package com.drasazo.android.controllers.assetpicker.router

import com.drasazo.android.controllers.assetpicker.AssetPickerParams
import com.drasazo.android.data.model.Response
import java.util.Locale

internal suspend fun fetchTranslation(
    controller: AssetPickerController,
    params: AssetPickerParams,
    locale: Locale,
): String? {
    // Returns null early when the public show has not yet created the repository; any non-Success
    // response also yields null.
    val response = controller.translationRepository?.getTranslations(
        token = params.token,
        serviceId = params.serviceId,
        merchantId = params.merchantId,
        locale = locale,
    ) ?: return null

    return when (response) {
        is Response.Success<*> -> response.payload as String?
        else -> null
    }
}
