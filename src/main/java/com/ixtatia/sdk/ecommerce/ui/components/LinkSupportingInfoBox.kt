package com.ixtatia.sdk.ecommerce.ui.components

/**
 * An info box whose text ([infoBoxContent], HTML) holds links; a click on one hands its URL to
 * [onLegalLinkClicked].
 */
internal interface LinkSupportingInfoBox {
    val infoBoxContent: String
    val onLegalLinkClicked: (String) -> Unit
}
