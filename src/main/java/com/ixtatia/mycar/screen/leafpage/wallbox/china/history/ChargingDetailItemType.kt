package com.ixtatia.mycar.screen.leafpage.wallbox.china.history

/**
 * The kinds of rows of the charging history list.
 */
enum class ChargingDetailItemType {
    TYPE_DATE_PICKER, TYPE_GROUP_DATE, TYPE_HISTORY_ITEM, TYPE_DIVIDER
}
