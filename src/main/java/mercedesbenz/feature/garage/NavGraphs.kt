/*
 * Exposes this module's two navigation graphs, root and dealerLocator, through one object.
 */
package mercedesbenz.feature.garage

import mercedesbenz.feature.garage.navgraphs.DealerLocatorGraph
import mercedesbenz.feature.garage.navgraphs.RootNavGraph

public object NavGraphs {

  public val root: RootNavGraph = RootNavGraph

  public val dealerLocator: DealerLocatorGraph = DealerLocatorGraph
}
