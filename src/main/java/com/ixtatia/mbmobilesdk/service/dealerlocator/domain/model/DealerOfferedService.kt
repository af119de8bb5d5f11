package com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model

/** What a dealer offers for a product group, with its own contact and opening hours. */
data class DealerOfferedService(
    val productGroup: DealerProductGroup,
    val activity: DealerActivity,
    val contact: DealerContact? = null,
    val openingTime: DealerOpeningTimeWeekdays? = null
)
