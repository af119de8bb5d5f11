package mercedesbenz.feature.common.registration

/**
 * The only kind of user name that a country allows to sign in or register with; none (null) allows both.
 */
enum class RegistrationOption {
    MAIL,
    PHONE
}
