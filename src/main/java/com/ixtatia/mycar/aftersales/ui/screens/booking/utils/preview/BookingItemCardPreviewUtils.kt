package com.ixtatia.mycar.aftersales.ui.screens.booking.utils.preview

import com.ixtatia.mycar.aftersales.data.domain.model.booking.ServiceRemark

/**
 * Sample product cards for previews: selected with a mandatory comment, not selected with an
 * optional one, and incompatible without a comment.
 */
object BookingItemCardPreviewUtils {
    val bookingItemCardPreview: Sequence<ProductCardPreviewObject> = sequenceOf(
        ProductCardPreviewObject("1", "Oil change", "99.00 €", true, false, ServiceRemark.MANDATORY, "Engine oil and filter"),
        ProductCardPreviewObject("2", "Brake check", null, false, false, ServiceRemark.OPTIONAL, null),
        ProductCardPreviewObject("3", "Tyre change", "49.00 €", false, true, ServiceRemark.NOT_SUPPORTED, "Summer tyres"),
    )
}
