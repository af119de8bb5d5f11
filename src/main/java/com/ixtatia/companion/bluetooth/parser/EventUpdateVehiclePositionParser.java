/*
 * Parses an XML string with SAX when the object is constructed and exposes the resulting position
 * update through a getter. The inner handler writes into the outer instance's fields as elements
 * start and end. update is set only when an event-update-vehicle-position element with a non-blank
 * format attribute is seen. Parse errors are printed and swallowed, so the getter returns null in
 * that case.
 */
package com.ixtatia.companion.bluetooth.parser;

import com.ixtatia.companion.bluetooth.framework.MbLog;
import com.ixtatia.companion.bluetooth.models.EventUpdateVehiclePosition;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class EventUpdateVehiclePositionParser {
	private final String tag = EventUpdateVehiclePositionParser.class.getSimpleName();
	protected EventUpdateVehiclePosition update;
	protected String currentElement;

	public EventUpdateVehiclePositionParser(String buffer) {

		try {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			// Entity settings must be applied to the factory before it creates the parser.
			disableExternalEntities(factory);
			SAXParser parser = factory.newSAXParser();
			// getBytes uses the platform default charset to turn the string into input for the
			// parser.
			parser.parse(new ByteArrayInputStream(buffer.getBytes()), new SaxHandler());

		}
		catch (ParserConfigurationException e) {
			e.printStackTrace();
		}
		catch (SAXException e) {
			e.printStackTrace();
		}
		catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Turns off resolving of external entities where the parser implementation supports it.
	 */
	private static void disableExternalEntities(SAXParserFactory factory) {
		// Each feature is set in its own try, so an unsupported first feature does not prevent the
		// second from being set.
		try {
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		} catch (Exception ignored) {
			// feature not supported by this parser
		}
		try {
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (Exception ignored) {
			// feature not supported by this parser
		}
	}

	public EventUpdateVehiclePosition getEventUpdateVehiclePosition() { return update; }

	private class SaxHandler extends DefaultHandler {
		@Override
		public void startElement(String uri, String localName, String name, Attributes attributes) throws SAXException {

			currentElement = name;
			// Every other element, including any children, logs an error. If several matching
			// elements appear, the last valid one replaces update.
			if (name.equals("event-update-vehicle-position")) {
				String format = attributes.getValue("format");
				if (format != null && format.trim().length() > 0) {
					update = new EventUpdateVehiclePosition(format);
				}
			} else {
				MbLog.e(tag, "Not found: event-update-vehicle-position");
			}
		}

		@Override
		public void endElement(String uri, String localName, String name) throws SAXException {
			currentElement = "";
		}

	}

}
