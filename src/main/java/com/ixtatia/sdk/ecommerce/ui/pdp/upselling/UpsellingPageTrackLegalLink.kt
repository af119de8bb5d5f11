package com.ixtatia.sdk.ecommerce.ui.pdp.upselling

// Adapts trackLegalLinkClicked, which returns a Job, to a (String) -> Unit callback.
internal fun UpsellingViewModel.UpsellingPageTrackLegalLink() = { action: String ->
    trackLegalLinkClicked(action)
    Unit
}
