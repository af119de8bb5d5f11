package com.ixtatia.sdk.ecommerce.businesslogic.tracking

/**
 * The links and buttons of the shop as analytics name them (the "link_name" parameter).
 */
enum class TrackingLink(val linkName: String) {
    AGREE_AND_CONTINUE("agree_and_continue"),
    AVAILABLE_TAB("available"),
    BASE_PRODUCT_PDP("base_product_pdp"),
    CHOOSE_OPTION("choose_option"),
    DESCRIPTION("description"),
    EDIT_ADDRESS("edit_address"),
    EDIT_PAYMENT("edit_payment"),
    FAQ("faq"),
    INSTALLATION_USER_GUIDE("installation_user_guide"),
    MANAGE_SUBSCRIPTION("manage_subscription"),
    MORE("more"),
    PRODUCT_INFO("product_info"),
    PURCHASED_TAB("purchased"),
    SELECT_PURCHASED("select_purchased")
}
