package com.ixtatia.payment.berthapaysdk.fuelling.api.repository

/**
 * The newer flow's name for the backend's error item: the same class as the older flow's, which
 * `Result.ApiError.Custom` carries.
 */
typealias CustomApiError = com.ixtatia.payment.berthapaysdk.fueling.api.repository.CustomApiError
