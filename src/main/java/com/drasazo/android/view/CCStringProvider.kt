package com.drasazo.android.view

import com.drasazo.android.view.i18n.I18nProvider

/**
 * The texts of the older asset list screen, from the translation map that [I18nProvider] builds for a locale. A
 * text the map lacks is empty.
 */
class CCStringProvider(private val map: Map<String, String?>) {
    private fun text(key: String) = map[key].orEmpty()

    val assetListPaymentMethods get() = text(I18nProvider.KEY_ASSET_LIST_PAYMENT_METHOD)
    val assetListCardHolder get() = text(I18nProvider.KEY_ASSET_LIST_CARDHOLDER)
    val infoButtonExpiryTitle get() = text(I18nProvider.KEY_INFO_BTN_EXPIRY_TITLE)
    val assetListDefault get() = text(I18nProvider.KEY_ASSET_LIST_DEFAULT)
    val assetListSetDefault get() = text(I18nProvider.KEY_ASSET_LIST_SET_DEFAULT)
    val assetListSetDefaultConfirmation get() = text(I18nProvider.KEY_ASSET_LIST_SET_DEFAULT_CONF)
    val assetListDelete get() = text(I18nProvider.KEY_ASSET_LIST_DELETE)
    val assetListDeleteConfirmation get() = text(I18nProvider.KEY_ASSET_LIST_DELETE_CONF)
    val assetListOK get() = text(I18nProvider.KEY_ASSET_LIST_OK)
    val assetListCancel get() = text(I18nProvider.KEY_ASSET_LIST_CANCEL)
    val assetListEmpty get() = text(I18nProvider.KEY_ASSET_LIST_EMPTY)
    val assetListError get() = text(I18nProvider.KEY_ASSET_LIST_ERROR)
}
