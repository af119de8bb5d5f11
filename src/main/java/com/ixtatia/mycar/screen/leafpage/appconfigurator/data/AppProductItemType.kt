package com.ixtatia.mycar.screen.leafpage.appconfigurator.data

/**
 * The kinds of row of the app configurator list; the ordinal is the row's view type.
 */
enum class AppProductItemType {
    TITLE,
    DIVIDER,
    ITEM,
    LOADING_TITLE,
    LOADING_ITEM
}
