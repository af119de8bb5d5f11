/*
 * Resolves the user-visible text for the wallbox register screen from Android string resources
 * through the held Context. Properties with an initializer read their string once, when the mapper
 * is constructed, and keep that text afterwards. Functions and the getter-backed property look the
 * resource up again on each call, so they follow the Context's current configuration.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.china.register

import android.content.Context

class ChinaWallBoxRegisterViewMapper(val context: Context) {

    fun mapTextUnknown() = context.getString(com.ixtatia.mycar.R.string.placeholder_value)

    /**
     * This is read eagerly in the constructor, together with the other initialized vals, so a
     * missing resource fails construction rather than the later read.
     */
    val getWallboxNameEmptyTip: String = context.getString(com.ixtatia.mycar.R.string.mystar_leafpage_china_wallbox_edit_name_empty_tip)

    val getTextNetworkError: String = context.getString(com.ixtatia.mycar.R.string.mystar_general_error_no_internet_message)

    fun getDeregisterAdditionalControlContent() = context.getString(com.ixtatia.mycar.R.string.mystar_leafpage_wallbox_home_infopopup_deregister_hint)

    val getRemindDialogTitle: String = context.getString(com.ixtatia.mycar.R.string.mystar_leafpage_wallbox_infopopup_remind_title)

    /**
     * The nullable id is passed to getString as a format argument, so the resource's placeholder
     * decides how it appears in the text.
     */
    fun getDisconnectDisplayContentID(id : String?) = context.getString(com.ixtatia.mycar.R.string.mystar_leafpage_china_wallbox_edit_disconnect_id, id)

    fun getDisconnectDisplayContentName(name : String?) = context.getString(com.ixtatia.mycar.R.string.mystar_leafpage_china_wallbox_edit_disconnect_name, name)

    fun getInfoDialogCancelButton(): String = context.getString(com.ixtatia.mycar.R.string.mystar_leafpage_wallbox_dialogue_cancel_title)

    fun getInfoDialogDisconnectButton(): String = context.getString(com.ixtatia.mycar.R.string.mystar_leafpage_china_wallbox_edit_disconnect_button_text)

    fun getDefaultWallBoxName() = context.getString(com.ixtatia.mycar.R.string.mystar_leafpage_china_wallbox_register_default_name)

    fun getUpdateSuccessText() = context.getString(com.ixtatia.mycar.R.string.mystar_leafpage_china_wallbox_settings_update_wallbox_success)

    fun getDeleteSuccessText() = context.getString(com.ixtatia.mycar.R.string.mystar_leafpage_china_wallbox_settings_delete_wallbox_success)

    fun getDialogOKButtonText() = context.getString(com.ixtatia.mycar.R.string.mystar_leafpage_wallbox_dialogue_ok_title)

    /**
     * Unlike the vals above, this custom getter resolves the string again on every access instead
     * of caching it.
     */
    val connectSuccessText get() = context.getString(com.ixtatia.mycar.R.string.mystar_leafpage_china_wallbox_settings_add_new_wallbox_success)
}
