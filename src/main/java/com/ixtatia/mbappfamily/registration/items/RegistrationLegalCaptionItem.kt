package com.ixtatia.mbappfamily.registration.items

import com.ixtatia.mbappfamily.R

/**
 * A text of the registration's legal list (with the documents' links) that asks for no consent.
 */
class RegistrationLegalCaptionItem(val text: CharSequence) : BaseRegistrationLegalItem() {

    override fun getLayoutRes(): Int = R.layout.item_registration_legal_caption
}
