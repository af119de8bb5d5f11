/*
 * Profile variant. It shows the consent UI with the box already checked and the toggle hidden,
 * overriding the caller's params.
 */
package com.drasazo.android.api.impl

import android.content.Intent
import com.drasazo.android.BaseUri

class ProfileCardInputViewController(baseUri: BaseUri) :
    CardInputViewController(baseUri = baseUri) {
    override fun customizeIntent(intent: Intent) {
        with(intent) {
            putExtra("consentUiActive", true)
            putExtra("consentOverriddenValue", true)
            putExtra("consentTOggleShown", false)
        }
    }
}
