/*
 * Holds three read-only strings for one picture entry: name, iv and tag.
 */
package com.ixtatia.mycar.screen.leafpage.damagepictures

class XmlPicture(val name: String, val iv: String, val tag: String) {

}
