package com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model

/** What an offered service of a dealer is for. */
enum class DealerActivity {
    SALES,
    SERVICE,
    UNKNOWN
}
