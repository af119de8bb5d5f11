/*
 * Logged-in variant. It forces the consent UI and its toggle on with the box unchecked, replacing
 * the caller's params.
 */
package com.drasazo.android.api.impl

import android.content.Intent
import com.drasazo.android.BaseUri

class LoggedInCardInputViewController(baseUri: BaseUri) :
    CardInputViewController(baseUri = baseUri) {
    override fun customizeIntent(intent: Intent) {
        with(intent) {
            putExtra("consentUiActive", true)
            putExtra("consentOverriddenValue", false)
            putExtra("consentTOggleShown", true)
        }
    }
}
