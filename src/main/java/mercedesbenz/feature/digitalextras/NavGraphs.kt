/*
 * Exposes the root navigation graph through a single shared object.
 */
package mercedesbenz.feature.digitalextras

import mercedesbenz.feature.digitalextras.navgraphs.RootNavGraph

object NavGraphs {
    val root = RootNavGraph
}
