package com.ixtatia.ris.enterprise.rcp.mapping;

/**
 * An enum constant that the settings API knows by a key of its own (the wire value). The API's
 * enums and the app's setting enums share keys, which is how one is mapped onto the other.
 */
public interface KeyAwareEnum {
    String getKey();
}
