package com.ixtatia.sdk.ecommerce.models.teaser

/** True when there is no teaser or it has no tiles to show. */
fun Teaser?.isEmpty(): Boolean = this == null || tiles.isEmpty()
