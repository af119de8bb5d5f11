package mercedesbenz.feature.profile

import mercedesbenz.feature.profile.navgraphs.RootNavGraph

/**
 * The navigation graphs of the profile feature, in the form compose-destinations generates.
 */
object NavGraphs {
    val root = RootNavGraph
}
