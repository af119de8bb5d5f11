/*
 * Turns a head unit message into a flat list of elements with a SAX parser. Each element is
 * recorded in the order its start tag appears, and its character data is gathered through a stack
 * of open elements. first and enumValue build on parse, and the parsers in this package use them.
 * A message that fails to parse gives an empty list.
 */
package com.ixtatia.companion.bluetooth.parser;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParserFactory;

/**
 * The elements of a head unit message in document order, each with its attributes and text. External
 * entities are not read.
 */
public final class MessageElements {

    public static final class Element {
        public final String name;
        /**
         * Keyed by the qualified name exactly as it appears in the message, so prefixed attributes
         * keep their prefix.
         */
        public final Map<String, String> attributes = new HashMap<>();
        /**
         * Holds only text written directly inside this element, not inside its children. Text
         * before and after a child is joined together.
         */
        public final StringBuilder text = new StringBuilder();

        Element(String name) {
            this.name = name;
        }

        public String get(String attribute) {
            return attributes.get(attribute);
        }
    }

    private MessageElements() {}

    /** Empty for a message that is not well-formed XML. */
    public static List<Element> parse(String message) {
        final List<Element> elements = new ArrayList<>();
        try {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            try {
                // These two settings stop the parser from reading external entities. A parser that
                // refuses a setting is still used, because the exception is swallowed.
                factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (Exception ignored) {
            }
            // The text is encoded as UTF-8 bytes, so the parser sees the same characters as the
            // string.
            factory.newSAXParser().parse(new ByteArrayInputStream(message.getBytes(StandardCharsets.UTF_8)), new DefaultHandler() {
                // The stack of elements not yet closed, whose top receives character data. Its
                // order matches the nesting because end tags close the innermost element first.
                private final List<Element> open = new ArrayList<>();

                @Override
                public void startElement(String uri, String localName, String qName, Attributes attributes) {
                    Element element = new Element(qName);
                    for (int i = 0; i < attributes.getLength(); i++) {
                        element.attributes.put(attributes.getQName(i), attributes.getValue(i));
                    }
                    elements.add(element);
                    open.add(element);
                }

                @Override
                public void endElement(String uri, String localName, String qName) {
                    // Pops the innermost element; a well-formed document never ends an element
                    // that was not opened.
                    open.remove(open.size() - 1);
                }

                @Override
                public void characters(char[] ch, int start, int length) {
                    // Ignores characters outside any element.
                    if (!open.isEmpty()) {
                        open.get(open.size() - 1).text.append(ch, start, length);
                    }
                }
            });
        } catch (Exception e) {
            // On any failure, elements already collected are dropped, so callers get an empty list
            // rather than a partial one, and first returns null.
            elements.clear();
        }
        return elements;
    }

    /** The constant of that name; null for none or an unknown name. */
    public static <E extends Enum<E>> E enumValue(Class<E> type, String name) {
        if (name == null) {
            return null;
        }
        try {
            // Case-sensitive, so "active" does not match ACTIVE and gives null.
            return Enum.valueOf(type, name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** The first element of that name; null when there is none. */
    public static Element first(String message, String name) {
        // Parses the whole message on every call, and returns the first match in document order.
        for (Element element : parse(message)) {
            if (element.name.equals(name)) {
                return element;
            }
        }
        return null;
    }
}
