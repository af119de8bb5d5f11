/*
 * Lists the activation preconditions, each with a priority: CODO is 0 and JUMIO is 1.
 */
package mercedesbenz.feature.common.serviceactivation.precondition

enum class ServiceActivationPrecondition(val priority: Int) {
  CODO(0),
  JUMIO(1)
}
