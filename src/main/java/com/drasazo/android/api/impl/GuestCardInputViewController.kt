/*
 * Guest variant of the card input launcher. It turns the consent UI off and deletes the base
 * class's toggle and checkbox extras.
 */
package com.drasazo.android.api.impl

import android.content.Intent
import com.drasazo.android.BaseUri

class GuestCardInputViewController(baseUri: BaseUri) :
    CardInputViewController(baseUri = baseUri) {
    override fun customizeIntent(intent: Intent) {
        intent.putExtra("consentUiActive", false)
        intent.removeExtra("consentTOggleShown")
        intent.removeExtra("consentOverriddenValue")
    }
}
