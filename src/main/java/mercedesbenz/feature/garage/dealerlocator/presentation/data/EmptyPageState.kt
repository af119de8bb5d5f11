package mercedesbenz.feature.garage.dealerlocator.presentation.data

/** What the dealer list shows without dealers: the invitation to search, or that a search found none. */
enum class EmptyPageState {
    START_SEARCH,
    NO_RESULTS,
}
