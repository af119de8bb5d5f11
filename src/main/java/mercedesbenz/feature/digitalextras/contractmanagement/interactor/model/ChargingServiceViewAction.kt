package mercedesbenz.feature.digitalextras.contractmanagement.interactor.model

/**
 * How the charging service is opened: its web page, the native contract management, a sign-up in
 * the web or natively (service activation), or the service's details.
 */
enum class ChargingServiceViewAction {
    VIEW_IN_WEB,
    VIEW_NATIVELY,
    REGISTER_IN_WEB,
    REGISTER_NATIVELY,
    DEFAULT
}
