/*
 * Holds mutable debounce durations, in milliseconds, for dealer and fleet searches.
 */
package mercedesbenz.feature.garage.constants

var DEALER_SEARCH_DEBOUNCE_DURATION_MS = 500L

var FLEET_SEARCH_DEBOUNCE_DURATION_MS = 500L
