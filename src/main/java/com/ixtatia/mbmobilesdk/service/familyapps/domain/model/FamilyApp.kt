package com.ixtatia.mbmobilesdk.service.familyapps.domain.model

/**
 * This data class holds information about a particular application.
 *
 * An `AppType` is optional.
 */
data class FamilyApp(
    /** The `AppInfo` instance of this `App`. */
    val info: FamilyAppInfo,
    /** Marketing link of this `App`; can be null. */
    val marketingLink: String?,
    /** Used to decide, if this needs to be shown in the menu bar. */
    val showInMenuBar: Boolean,
    /** A List of deepLinks of this `App`. */
    val deepLinks: List<DeepLink>,
    /** Identifiers of this `App`. */
    val appIdentifiers: List<String>,
    /** `AppType` or `null`, if none is set. */
    val appType: AppType?
)
