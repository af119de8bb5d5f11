/*
 * Launches the card capture screen for a result: show stores the 3DS flow hooks in a shared
 * repository, verifies the token, builds a localized string map and packs them into an Intent for
 * CaptureCardActivity. Subclasses adjust the consent extras in customizeIntent, and the
 * companion's resultHandler reads the result for a given request code.
 */
package com.drasazo.android.api.impl

import android.app.Activity
import android.content.Intent
import com.drasazo.android.ActivityResultHandler
import com.drasazo.android.BaseUri
import com.drasazo.android.api.threeds.ThreedsFlow.ThreedsFlowHooks
import com.drasazo.android.api.threeds.ThreedsFlowHooksRepository
import com.drasazo.android.handler.CaptureCardActivityResultHandler
import com.drasazo.android.model.CardInputParams
import com.drasazo.android.model.InitToken
import com.drasazo.android.utils.buildI18nProvider
import com.drasazo.android.utils.verifyAndGetToken
import com.drasazo.android.view.CaptureCardActivity
import com.drasazo.android.view.CaptureCardResultHandlerSupport
import java.util.HashMap

open class CardInputViewController(private val baseUri: BaseUri) {

    fun show(
        activity: Activity,
        params: CardInputParams
    ) {
        params.threedsFlowHooks.inject()

        activity.startActivityForResult(
            constructIntent(
                activity,
                params,
                params.token.verifyAndGetToken(),
                buildI18nProvider(
                    locale = params.locale,
                    i18nFileUrl = params.i18nFileUrl,
                    context = activity
                )

            ),
            params.requestCode
        )
    }

    private fun constructIntent(
        activity: Activity,
        params: CardInputParams,
        initToken: InitToken,
        ccStringProviderMap: HashMap<String, String>
    ) = Intent(
        activity,
        CaptureCardActivity::class.java
    ).apply {
        putExtra("baseUri", baseUri)
        putExtra("initTokenEncoded", params.token)
        // The decoded token is used only for this flag, while the raw token above is passed on
        // unchanged.
        putExtra("consentUiActive", initToken.consentActive)
        putExtra("consentOverriddenValue", params.consentCheckBoxChecked)
        // Subclasses write and remove this same key string, so its spelling must stay identical in
        // all of them.
        putExtra("consentTOggleShown", params.consentToggleShown)
        putExtra("btnText", params.saveCardButtonText)
        putExtra("stringProviderMap", ccStringProviderMap)
    }.also {
        // This runs after the defaults are written, so a subclass's putExtra replaces them and its
        // removeExtra drops them.
        customizeIntent(it)
    }

    /**
     * A null receiver becomes hooks built from three nulls, so the repository always gets a value.
     */
    private fun ThreedsFlowHooks?.inject() {
        ThreedsFlowHooksRepository.set((this ?: ThreedsFlowHooks(null, null, null)))
    }

    internal open fun customizeIntent(intent: Intent) {
        // NO-OP
    }

    companion object {
        fun resultHandler(
            requestCode: Int,
            activityResultHandler: CaptureCardActivityResultHandler
        ): ActivityResultHandler {
            return CaptureCardResultHandlerSupport(requestCode, activityResultHandler)
        }
    }
}
