/*
 * Holds the editable title, body, button labels and confirm callback for a popup.
 */
package com.ixtatia.mycar.screen.leafpage.appconfigurator.data

/**
 * Every field has a default: empty strings, and a no-op confirm action.
 */
data class AppConfiguratorPopupData(var title: String  = "",
                                    var content: String = "",
                                    var confirm: String = "",
                                    var cancel: String = "",
                                    var confirmAction: (Unit) -> Unit = { })
