package com.ixtatia.mycar.screen.hometab.items.servicestatus.fallback

import com.ixtatia.mycar.aftersales.data.domain.model.common.CtaContactSupport

/**
 * #### ServiceStatusFallbackState ####
 * represents service status fallback home item state
 *
 * @param itemDescription Card description content
 * @param itemButtonText Card button text
 * @param itemButtonAction Card button action
 * @param itemServiceStatus Service availability flags
 */
data class ServiceStatusFallbackState(
    val itemDescription: String = "",
    val itemButtonText: String = "",
    val itemButtonAction: CtaContactSupport? = null,
    val itemServiceStatus: List<Boolean> = emptyList()
)
