/*
 * Inflates the vehicle assignment navigation graph with a stub navigator registered as "fragment",
 * so destinations resolve without creating any fragment. The test fixes the start destination and
 * follows two generated actions. A plain action stacks on top of the start. The no-backstack
 * action leaves only the validation step, carrying its finOrVin argument.
 */
package com.ixtatia.mbappfamily

import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import com.ixtatia.mycar.R
import mercedesbenz.feature.common.vehicleassignment.process.AssignmentMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The navigation graph of the vehicle assignment (res/xml, aliased as R.navigation) as the navigators inflate it, with
 * the actions of the first commit's VehicleAssignmentNavGraphDirections.
 */
@RunWith(RobolectricTestRunner::class)
class VehicleAssignmentGraphTest {

    /** Destinations only: which fragment a step shows is not looked at here. */
    @Navigator.Name("fragment")
    private class StepNavigator : Navigator<NavDestination>() {
        /**
         * Plain destinations carry only ids and arguments, which is all the assertions read.
         */
        override fun createDestination() = NavDestination(this)
    }

    /**
     * Registered before inflating, so the graph's fragment elements have a navigator to build
     * their destinations.
     */
    private val controller = NavHostController(RuntimeEnvironment.getApplication()).apply {
        navigatorProvider.addNavigator(StepNavigator())
    }

    @Test
    fun assignmentStepsFollowTheGraphAndNoBackstackActionsClearIt() {
        val graph = controller.navInflater.inflate(R.navigation.vehicle_assignment_nav_graph)
        // Fixes the start here, so the back stack checked below begins at code identification.
        graph.setStartDestination(R.id.codeIdentificationFragment)
        controller.setGraph(graph, null)

        controller.navigate(VehicleAssignmentNavGraphDirections.actionAssignVehicleVinInfoFragment(AssignmentMode.DEFAULT))
        assertEquals(R.id.assignVehicleVinInfoFragment, controller.currentDestination?.id)
        assertEquals(R.id.codeIdentificationFragment, controller.previousBackStackEntry?.destination?.id)

        controller.navigate(VehicleAssignmentNavGraphDirections.actionCodeValidationFragmentNoBackstack(VIN, AssignmentMode.DEFAULT))
        assertEquals(R.id.codeValidationFragment, controller.currentDestination?.id)
        assertEquals(VIN, controller.currentBackStackEntry?.arguments?.getString("finOrVin"))
        // The no-backstack action cleared every earlier entry, so the validation step is alone on
        // the stack.
        assertNull("the VIN steps are gone", controller.previousBackStackEntry)
    }

    private companion object {
        const val VIN = "WDD1234561A123456"
    }
}
