/*
 * Lists the screens, some with read-only variants, where activation can start.
 */
package mercedesbenz.feature.digitalextras.serviceactivation

enum class StartMode {
    PRE_SCREEN,
    GROUPS,
    GROUPS_READ_ONLY,
    OVERVIEW,
    OVERVIEW_READ_ONLY,
    DETAILS
}
