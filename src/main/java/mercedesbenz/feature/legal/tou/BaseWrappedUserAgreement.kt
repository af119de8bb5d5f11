package mercedesbenz.feature.legal.tou

/**
 * A set of agreement documents of one subsystem for a locale and a country, as the legal feature
 * keeps it.
 */
abstract class BaseWrappedUserAgreement {
    abstract val locale: String
    abstract val countryCode: String
}
