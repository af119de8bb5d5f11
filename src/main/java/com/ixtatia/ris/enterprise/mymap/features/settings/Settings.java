/*
 * Declares how the settings module hands out its pages: the main settings page, the oversized
 * navigation settings and the EQ route settings.
 */
package com.ixtatia.ris.enterprise.mymap.features.settings;

import androidx.annotation.Nullable;

import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.OvnUserAcceptanceListener;
import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.model.OverSizedNavigationSettings;
import com.ixtatia.ris.enterprise.mymap.settings.ui.SettingsLeafPage;
import com.ixtatia.ris.enterprise.mymap.ui.leafpage.LeafPage;

/**
 * The settings screens of the map, as the settings feature module gives them.
 */
public interface Settings {

    SettingsLeafPage getSettingsLeafPage();

    /**
     * Returns a plain LeafPage rather than a SettingsLeafPage. The current settings and the
     * acceptance listener may both be null, and skipMapSettings is passed straight through.
     */
    LeafPage getOverSizedNavigationSettings(
            @Nullable OverSizedNavigationSettings overSizedNavigationSettings,
            boolean skipMapSettings,
            @Nullable OvnUserAcceptanceListener userAcceptanceListener);

    SettingsLeafPage getEqRouteSettingsLeafPage();
}
