package mercedesbenz.feature.common.utils.extensions

/**
 * The ids of the services that the features single out. The charging contract service is 683, as
 * the app's charging dashboard and map name it. No file gives the Vodafone data service's id, so
 * it stands at -1, which matches no service.
 */
enum class ServiceId(val id: Int) {
    CHARGING(683),
    VODAFONE(-1)
}
