/*
 * Lists the shop's analytics events in alphabetical order. Each eventName is the lowercase form of
 * its constant's name, for example BEGIN_CHECKOUT sends "begin_checkout".
 */
package com.ixtatia.sdk.ecommerce.businesslogic.tracking

/**
 * The shop's analytics events, by the event name they are sent under.
 */
enum class EcomTrackingEvent(val eventName: String) {
    /**
     * Analytics receives only the eventName string, so renaming a constant leaves what is sent
     * unchanged, while editing a string changes it.
     */
    ALL_PURCHASED("all_purchased"),
    BEGIN_CHECKOUT("begin_checkout"),
    CANCEL_PURPOSE("cancel_purpose"),
    CHANGE_PAYMENT("change_payment"),
    CHECKOUT_PAGE_NAVIGATION("checkout_page_navigation"),
    ENTRY_POINT("entry_point"),
    LEGAL_LINK_CLICK("legal_link_click"),
    LICENCE_REMOVAL_PAGE("licence_removal_page"),
    LICENCE_SUBMIT("licence_submit"),
    NOTHING_PURCHASED("nothing_purchased"),
    OPEN_BASE_PRODUCT("open_base_product"),
    PDF_DOWNLOAD("pdf_download"),
    PRODUCT_DETAIL_VIEW("product_detail_view"),
    PRODUCT_PAGE_NAVIGATION("product_page_navigation"),
    PURCHASE("purchase"),
    PURCHASE_STATUS("purchase_status"),
    SELECT_AVAILABLE("select_available"),
    SELECT_PURCHASED("select_purchased"),
    STORE_TAB_ERROR("store_tab_error"),
    SUBSCRIPTION_CANCEL("subscription_cancel"),
    SUBSCRIPTION_NAVIGATION("subscription_navigation"),
    TAB_FILTER("tab_filter"),
    TEASER("teaser"),
    UPSELLING_NAVIGATION("upselling_navigation")
}
