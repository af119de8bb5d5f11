package com.ixtatia.companion.bluetooth.key;

/**
 * Rotates the characters of a key.
 */
public class KeyShifter {
    /** The text rotated right by the given number of places: right("abcd", 1) is "dabc". */
    public String right(String text, int places) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        int shift = places % text.length();
        return text.substring(text.length() - shift) + text.substring(0, text.length() - shift);
    }
}
