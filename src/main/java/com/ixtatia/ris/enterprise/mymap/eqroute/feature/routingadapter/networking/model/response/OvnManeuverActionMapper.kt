/*
 * Turns a ManeuverAction into the Android string resource id that describes the maneuver to the
 * user. A read-only lookup table holds the pairs, and the one public function reads from it. Any
 * action missing from the table gets a generic fallback resource. Many actions share a resource:
 * left and right forms of forks, merges, U-turns and roundabout exits, entries and passes share an
 * id, and the airport forms of depart and arrive reuse the plain ones.
 */
package com.ixtatia.ris.enterprise.mymap.eqroute.feature.routingadapter.networking.model.response

import com.ixtatia.ris.enterprise.mymap.route.R

/**
 * Built once when the file is first loaded and never changed afterwards. Each key appears once; if
 * a key were listed twice, mapOf would keep only the last pair. Roundabout exits 1 through 12 each
 * have an ordinal resource, so LEFT_ROUNDABOUT_EXIT_3 and RIGHT_ROUNDABOUT_EXIT_3 both resolve to
 * take_third_exit_of_roundabout. Both roundabout passes reuse the same resource as CONTINUE, so
 * the user sees the same text for driving through a roundabout as for continuing on a road.
 */
private val maneuverActionToStringMap = mapOf(
    ManeuverAction.DEPART to R.string.mymap_maneuver_action_head_to,
    ManeuverAction.DEPART_AIRPORT to R.string.mymap_maneuver_action_head_to,
    ManeuverAction.ARRIVE to R.string.mymap_maneuver_action_end,
    ManeuverAction.ARRIVE_AIRPORT to R.string.mymap_maneuver_action_end,
    ManeuverAction.EXIT to R.string.mystar_route_maneuver_exit,
    ManeuverAction.RIGHT_EXIT to R.string.mystar_route_maneuver_right_exit,
    ManeuverAction.CONTINUE to R.string.mymap_maneuver_action_continue_highway,
    ManeuverAction.CONTINUE_LEFT to R.string.mystar_route_maneuver_continue_left,
    ManeuverAction.CONTINUE_RIGHT to R.string.mystar_route_maneuver_continue_right,
    ManeuverAction.SHARP_LEFT_TURN to R.string.make_a_heavy_left_turn,
    ManeuverAction.SHARP_RIGHT_TURN to R.string.make_a_heavy_right_turn,
    ManeuverAction.SLIGHT_LEFT_TURN to R.string.make_a_light_left_turn,
    ManeuverAction.SLIGHT_RIGHT_TURN to R.string.make_a_light_right_turn,
    ManeuverAction.MIDDLE_FORK to R.string.keep_in_middle,
    ManeuverAction.MIDDLE_RAMP to R.string.mystar_route_maneuver_middle_ramp,
    ManeuverAction.NAME_CHANGE to R.string.mystar_route_maneuver_name_change,
    ManeuverAction.FERRY to R.string.mymap_maneuver_action_ferry,
    ManeuverAction.TRAFFIC_CIRCLE to R.string.mymap_maneuver_action_roundabout,
    ManeuverAction.LEFT_TURN to R.string.make_a_left_turn,
    ManeuverAction.LEFT_U_TURN to R.string.make_u_turn,
    ManeuverAction.LEFT_MERGE to R.string.keep_in_the_left,
    ManeuverAction.LEFT_FORK to R.string.keep_in_the_left,
    ManeuverAction.RIGHT_TURN to R.string.make_a_right_turn,
    ManeuverAction.RIGHT_U_TURN to R.string.make_u_turn,
    ManeuverAction.RIGHT_MERGE to R.string.keep_right,
    ManeuverAction.RIGHT_FORK to R.string.keep_right,
    ManeuverAction.LEFT_EXIT to R.string.mystar_route_maneuver_left_exit,
    ManeuverAction.RIGHT_ROUNDABOUT_EXIT_1 to R.string.take_first_exit_of_roundabout,
    ManeuverAction.LEFT_ROUNDABOUT_EXIT_1 to R.string.take_first_exit_of_roundabout,
    ManeuverAction.RIGHT_ROUNDABOUT_EXIT_2 to R.string.take_second_exit_roundabout,
    ManeuverAction.LEFT_ROUNDABOUT_EXIT_2 to R.string.take_second_exit_roundabout,
    ManeuverAction.RIGHT_ROUNDABOUT_EXIT_3 to R.string.take_third_exit_of_roundabout,
    ManeuverAction.LEFT_ROUNDABOUT_EXIT_3 to R.string.take_third_exit_of_roundabout,
    ManeuverAction.RIGHT_ROUNDABOUT_EXIT_4 to R.string.take_fourth_exit_of_roundabout,
    ManeuverAction.LEFT_ROUNDABOUT_EXIT_4 to R.string.take_fourth_exit_of_roundabout,
    ManeuverAction.RIGHT_ROUNDABOUT_EXIT_5 to R.string.take_fifth_exit_of_roundabout,
    ManeuverAction.LEFT_ROUNDABOUT_EXIT_5 to R.string.take_fifth_exit_of_roundabout,
    ManeuverAction.RIGHT_ROUNDABOUT_EXIT_6 to R.string.take_sixth_exit_of_roundabout,
    ManeuverAction.LEFT_ROUNDABOUT_EXIT_6 to R.string.take_sixth_exit_of_roundabout,
    ManeuverAction.RIGHT_ROUNDABOUT_EXIT_7 to R.string.take_seventh_exit_of_roundabout,
    ManeuverAction.LEFT_ROUNDABOUT_EXIT_7 to R.string.take_seventh_exit_of_roundabout,
    ManeuverAction.RIGHT_ROUNDABOUT_EXIT_8 to R.string.take_eighth_exit_of_roundabout,
    ManeuverAction.LEFT_ROUNDABOUT_EXIT_8 to R.string.take_eighth_exit_of_roundabout,
    ManeuverAction.RIGHT_ROUNDABOUT_EXIT_9 to R.string.take_ninth_exit_of_roundabout,
    ManeuverAction.LEFT_ROUNDABOUT_EXIT_9 to R.string.take_ninth_exit_of_roundabout,
    ManeuverAction.RIGHT_ROUNDABOUT_EXIT_10 to R.string.take_tenth_exit_of_roundabout,
    ManeuverAction.LEFT_ROUNDABOUT_EXIT_10 to R.string.take_tenth_exit_of_roundabout,
    ManeuverAction.RIGHT_ROUNDABOUT_EXIT_11 to R.string.take_eleventh_exit_of_roundabout,
    ManeuverAction.LEFT_ROUNDABOUT_EXIT_11 to R.string.take_eleventh_exit_of_roundabout,
    ManeuverAction.RIGHT_ROUNDABOUT_EXIT_12 to R.string.take_twelfth_exit_of_roundabout,
    ManeuverAction.LEFT_ROUNDABOUT_EXIT_12 to R.string.take_twelfth_exit_of_roundabout,
    ManeuverAction.LEFT_RAMP to R.string.mystar_route_maneuver_left_ramp,
    ManeuverAction.RIGHT_RAMP to R.string.mystar_route_maneuver_right_ramp,
    ManeuverAction.LEFT_ROUNDABOUT_PASS to R.string.mymap_maneuver_action_continue_highway,
    ManeuverAction.RIGHT_ROUNDABOUT_PASS to R.string.mymap_maneuver_action_continue_highway,
    ManeuverAction.RIGHT_ROUNDABOUT_ENTER to R.string.mystar_route_take_entry_of_roundabout,
    ManeuverAction.LEFT_ROUNDABOUT_ENTER to R.string.mystar_route_take_entry_of_roundabout,
)

/**
 * Always returns a non-null Int resource id, not text, so callers still have to resolve it through
 * Android resources to display it. A table lookup that finds nothing falls to the elvis branch.
 * For example, a ManeuverAction value with no entry here yields maneuver_detail_not_available
 * rather than null or an exception. Because of that fallback, adding a new enum value without a
 * table entry still compiles and runs, but it shows the generic text.
 */
fun mapToStringRes(action: ManeuverAction): Int {
    return maneuverActionToStringMap[action] ?: R.string.maneuver_detail_not_available
}
