package com.ixtatia.ris.enterprise.mymap.features.search;

import androidx.fragment.app.Fragment;

/**
 * The search screen of the map, as the search feature module gives it.
 */
public interface Search {

    Fragment getContentFragment();
}
