package com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items;

import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem;

/**
 * A pricing row of an EVSE with its weight: how much room it takes in the EVSE's price list (a section counts
 * more than a simple row), which the EVSE item sums up.
 */
public abstract class PricingElementWeight extends MultipleRecyclerItem {

    public abstract int getWeight();
}
