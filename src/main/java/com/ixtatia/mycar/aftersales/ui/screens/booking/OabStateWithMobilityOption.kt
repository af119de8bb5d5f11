/*
 * Gives booking states that carry a mobility option, which may be null, one shared property to
 * read it.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking

import com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.mobilityoptions.MobilityOptionItem

internal sealed interface OabStateWithMobilityOption {
    val mobilityOption: MobilityOptionItem?
}
