/*
 * Stored family app row; appType holds an enum name as text, which FamilyAppMapper converts to and
 * from AppType.
 */
package com.ixtatia.mbmobilesdk.service.familyapps.local.entities

data class FamilyApp(
    val appId: String = "",
    val name: String = "",
    val description: String? = null,
    val scheme: String = "",
    val iconUrl: String? = null,
    val storeLink: String? = null,
    val marketingLink: String? = null,
    val showInMenuBar: Boolean = false,
    val appType: String? = null
)
