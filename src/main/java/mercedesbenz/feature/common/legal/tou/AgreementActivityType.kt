/*
 * Enumerates the two agreement activity kinds, CODO and NATCON, as constants.
 */
package mercedesbenz.feature.common.legal.tou

enum class AgreementActivityType {
    CODO, NATCON
}
