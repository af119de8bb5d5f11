package com.ixtatia.mycar.aftersales.ui.screens.booking.utils.preview

import com.ixtatia.mycar.aftersales.data.domain.model.booking.ServiceRemark

/**
 * Sample data of a product card, for previews.
 */
data class ProductCardPreviewObject(
    val objectId: String,
    val title: String,
    val price: String?,
    val isSelected: Boolean,
    val isIncompatible: Boolean,
    val remarks: ServiceRemark,
    val description: String?
)
