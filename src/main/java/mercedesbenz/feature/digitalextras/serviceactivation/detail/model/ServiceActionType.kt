package mercedesbenz.feature.digitalextras.serviceactivation.detail.model

/**
 * The main action of a service's detail screen: activate it, buy it, complete its prerequisites,
 * manage its charging contract natively or on the web, manage its Vodafone contract, or none.
 */
enum class ServiceActionType {
    ACTIVATE,
    PURCHASE,
    COMPLETE,
    CHARGING_NATIVE,
    CHARGING_WEB,
    VODAFONE,
    NONE
}
