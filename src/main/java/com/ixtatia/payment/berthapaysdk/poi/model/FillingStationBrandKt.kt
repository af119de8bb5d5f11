/*
 * Tests set membership by brand id, so distinct brand objects that share an id match.
 */
@file:JvmName("FillingStationBrandKt")

package com.ixtatia.payment.berthapaysdk.poi.model

internal fun Set<FillingStationBrand>.containsBrand(brand: FillingStationBrand) = this.map(FillingStationBrand::id).contains(brand.id())
