/*
 * Resolves the app configurator screen's display strings from Android string resources through the
 * held Context. Each method does one lookup and keeps no state beyond the Context. The groups
 * cover list section headers, error alert texts, a fallback network error message, and the install
 * and uninstall dialog texts.
 */
package com.ixtatia.mycar.screen.leafpage.appconfigurator

import android.content.Context
import com.ixtatia.mycar.R

/**
 * Strings are looked up on every call rather than cached, so each result follows the Context's
 * current configuration, such as its locale.
 */
class AppConfiguratorViewMapper(private val context: Context) {

    /**
     * Returns the generic placeholder text, not a text specific to this screen.
     */
    fun mapTextUnknown() = context.getString(R.string.placeholder_value)

    //Group Header
    fun getGroupInstalledTitle() =
        context.getString(R.string.mystar_leafpage_app_configurator_home_page_group_installed)

    fun getGroupAvailableTitle() =
        context.getString(R.string.mystar_leafpage_app_configurator_home_page_group_available)

    fun getGroupPreInstalledTitle() =
        context.getString(R.string.mystar_leafpage_app_configurator_home_page_group_preinstalled)

    //Alert error message
    fun getErrorAlertTitle() =
        context.getString(R.string.mystar_leafpage_app_configurator_error_alert_title)

    fun getErrorAlertButtonConfirm() =
        context.getString(R.string.mystar_leafpage_app_configurator_error_alert_confirm)

    //API message
    fun getNetworkErrorMessage() =
        context.getString(R.string.mystar_leafpage_app_configurator_network_error_message)

    //install alert message
    fun getInstallAlertTitle() =
        context.getString(R.string.mystar_leafpage_app_configurator_install_alert_title)

    fun getInstallAlertDescription() =
        context.getString(R.string.mystar_leafpage_app_configurator_install_alert_description)

    fun getInstallAlertButtonConfirm() =
        context.getString(R.string.mystar_leafpage_app_configurator_install_alert_confirm)

    fun getInstallAlertButtonCancel() =
        context.getString(R.string.mystar_leafpage_app_configurator_install_alert_cancel)

    //uninstall alert message
    fun getUninstallAlertTitle() =
        context.getString(R.string.mystar_leafpage_app_configurator_uninstall_alert_title)

    fun getUninstallAlertDescription() =
        context.getString(R.string.mystar_leafpage_app_configurator_unnstall_alert_description)

    fun getUninstallAlertButtonConfirm() =
        context.getString(R.string.mystar_leafpage_app_configurator_uninstall_alert_confirm)

    fun getUninstallAlertButtonCancel() =
        context.getString(R.string.mystar_leafpage_app_configurator_uninstall_alert_cancel)
}
