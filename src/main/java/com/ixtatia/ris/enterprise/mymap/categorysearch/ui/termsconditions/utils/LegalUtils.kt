package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.termsconditions.utils

// Content type, encoding and zoom for legal documents
const val TYPE = "text/html"
/**
 * This matches the UTF-8 default that bufferedReader uses to decode the assets.
 */
const val ENCODING = "UTF-8"
const val ZOOM = 80
