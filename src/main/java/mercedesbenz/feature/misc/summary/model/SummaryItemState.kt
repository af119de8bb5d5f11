/*
 * The five states a summary screen item can take.
 */
package mercedesbenz.feature.misc.summary.model

enum class SummaryItemState {
    DEFAULT,
    PARTIAL,
    COMPLETED,
    LOCKED,
    EMPTY
}
