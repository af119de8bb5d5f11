/*
 * Gives previews two sheet titles: a short one and one long enough to wrap onto two lines.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.widgets

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

/**
 * Class which provide multiple modal title objects
 */
private class ModalTitleParameterProvider : PreviewParameterProvider<String> {

    /**
     * The order here sets the preview order, with the short title first.
     */
    override val values: Sequence<String> =
        sequenceOf("Collect and Deliver", "Collect and Deliver with a title that occupies 2 lines")
}
