package com.ixtatia.ris.enterprise.shared.utils;

import android.view.LayoutInflater;

/**
 * Gives a layout inflater with the current activity's theme, for views inflated outside an
 * activity (map marker bitmaps).
 */
public interface ThemeLayoutInflater {
    LayoutInflater getLayoutInflater();
}
