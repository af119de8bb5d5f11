/*
 * Pairs a list of monitoring images with the selected image's index.
 */
package com.ixtatia.mycar.leafpage.urbanguard

data class ImageDetails(val images: List<MonitoringImage>, val selectedImageIndex: Int)
