package com.ixtatia.ris.enterprise.rcp.logic.model

/**
 * The toll road payment switches of the route settings: cash (or cash and card together, when the
 * vehicle offers card payment) and electronic billing (transponder).
 */
enum class NaviTollRoadOptionGrouped {
    USE_CASH,
    USE_CASH_OR_CARD,
    USE_ELECTRONIC_BILLING
}
