/*
 * Builds a GPX 1.1 document holding a single waypoint and returns it as a string, adding a vendor
 * extension block whose namespace URI depends on the head-unit version passed in. writeXml drives
 * one XmlSerializer through header, waypoint and footer in that order. Every helper appends to the
 * same stack of open elements, so writeGpxFooter must close whatever writeWpt left open. Null or
 * empty values are dropped by writeElement and writeAttribute instead of being written as empty
 * tags. Name fields are trimmed and stripped of newlines first.
 */
package com.ixtatia.companion.bluetooth.models;

import android.util.Xml;

import com.ixtatia.companion.bluetooth.constants.MbEnums;
import com.ixtatia.companion.bluetooth.framework.GpxWpt;
import com.ixtatia.companion.bluetooth.framework.LibUtils;
import com.ixtatia.companion.bluetooth.framework.MbConnectionManager;
import com.ixtatia.companion.bluetooth.framework.MbLog;

import java.io.IOException;
import java.io.StringWriter;

import org.xmlpull.v1.XmlSerializer;

/**
 * Serialize a GpxWpt object into a GPX XML string.
 * The serializer takes into consideration the hu version to pick the GPXD namespace of the XML string.
 */
public class GPXDMessageSerializer {
	private final static String logTag = GPXDMessageSerializer.class.getSimpleName();

	public GPXDMessageSerializer() {
	}

	/**
	 * huVersion may be null, which selects the default namespace URI and turns off POI categories.
	 * startDocument is never called, so the text starts directly with the gpx:gpx element and has
	 * no XML declaration.
	 */
	public String writeXml(MbEnums.Telematics huVersion, GpxWpt value) throws IOException {

		XmlSerializer serializer = Xml.newSerializer();
		// 200 is only the initial buffer capacity, and the buffer grows as needed.
		StringWriter writer = new StringWriter(200);
		serializer.setOutput(writer);

		writeGpxHeader(huVersion, serializer);
		writeWpt(huVersion, serializer, value);
		writeGpxFooter(serializer);

		// The serializer may still hold buffered output, so it is flushed before the writer's
		// contents are read.
		serializer.flush();
		return writer.toString();
	}

	private void writeGpxHeader(MbEnums.Telematics huVersion, XmlSerializer serializer) throws IOException {
		final String GPX = "gpx";
		final String VERSION = "1.1";
		// Prefixes are written inside the tag names with an empty namespace, so the xmlns
		// declarations below are plain attributes written by hand.
		serializer.startTag("", GPX + ":gpx");
		serializer.attribute("", "creator", "");
		serializer.attribute("", "version", VERSION);
		serializer.attribute("", "xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
		// VERSION "1.1" becomes "1/1" in the URI path.
		serializer.attribute("", "xmlns:" + GPX, "http://www.topografix.com/GPX/" + VERSION.replace('.', '/'));
		serializer.attribute("", "xsi:schemaLocation", "http://www.topografix.com/GPX/" + VERSION.replace('.', '/')
				+ " http://www.topografix.com/GPX/" + VERSION.replace('.', '/') + "/gpx.xsd");
		// This must run while the gpx:gpx start tag is still open, because attributes can only be
		// added before any child content is written.
		writeNamespace(serializer, huVersion);
	}

	private void writeGpxFooter(XmlSerializer serializer) throws IOException {
		final String GPX = "gpx";
		// Closes the gpx:wpt opened in writeWpt, if it was opened, so the waypoint and its
		// extensions stay nested inside gpx:gpx.
		if ((GPX + ":wpt").equals(serializer.getName())) {
			serializer.endTag("", GPX + ":wpt");
		}
		serializer.endTag("", GPX + ":gpx");
	}


	private void writeWpt(MbEnums.Telematics huVersion, XmlSerializer serializer, GpxWpt value) throws IOException {

		final String GPX = "gpx";
		final String CMT_TAG = GPX + ":cmt";
		final String NAME_TAG = GPX + ":name";
		final String SRC_TAG = GPX + ":src";

		String lat = value.getLat();
		String lng = value.getLng();

		// Both coordinates must be non-blank. Otherwise no gpx:wpt is started and the document
		// holds only the root element with its attributes.
		if (lat == null || lng == null || lat.trim().length() <= 0 || lng.trim().length() <= 0) {
			MbLog.e(logTag, "WptExtenstion lat and lng not found");
			return;
		}

		serializer.startTag("", GPX + ":wpt");
		serializer.attribute("", "lat", lat);
		serializer.attribute("", "lon", lng);

		// The children are written in the order name, cmt, src, link, and each one is skipped when
		// its value is null or empty.
		writeElement(serializer, NAME_TAG, null, sanitizeDestinationName(value));
		writeElement(serializer, CMT_TAG, null, value.getAppName());
		writeElement(serializer, SRC_TAG, null, sanitizeDeviceName(value));
		// The link becomes an element with only an href attribute and no text.
		writeElement(serializer, GPX + ":link", "href", value.getLink());

		final WptExtension wptExtenstion = value.getWptExtension();

		if (wptExtenstion != null) {
			// The extensions are nested in the still-open gpx:wpt, which writeGpxFooter closes
			// later.
			writeExtensions(serializer, wptExtenstion, huVersion);
		} else {
			MbLog.d(logTag, "wptExtension is null, skipping wpt extensions section");
		}
	}

	private void writeExtensions(XmlSerializer serializer, WptExtension value, MbEnums.Telematics huVersion) throws IOException {

		final String WPT_ICON_ID = "gpxd:WptIconId";
		final String ACTIVITY = "gpxd:Activity";
		final String PRESENTATION = "gpxd:Presentation";
		final String SHOW_ON_MAP = "ShowOnMap";


		serializer.startTag("", "gpx:extensions");
		serializer.startTag("", "gpxd:WptExtension");

		writeElement(serializer, WPT_ICON_ID, "IconId", value.getIconId());

		writePoiCategory(serializer, value, huVersion);

		serializer.startTag("", ACTIVITY);
		// The Activity element is always written, even when all four attributes are missing, in
		// which case it is empty.
		writeAttribute(serializer, "Active", value.getActivity().getActive());
		writeAttribute(serializer, "Level", value.getActivity().getLevel());
		writeAttribute(serializer, "Unit", value.getActivity().getUnit());
		writeAttribute(serializer, "Value", value.getActivity().getValue());
		serializer.endTag("", ACTIVITY);

		// String.valueOf always yields non-empty text, so this element is never skipped.
		writeElement(serializer, PRESENTATION, SHOW_ON_MAP, String.valueOf(value.getPresentation()));

		writeAddress(serializer, value);

		writeElement(serializer, "gpxd:Phone", "Default", value.getPhone());

		serializer.endTag("", "gpxd:WptExtension");
		serializer.endTag("", "gpx:extensions");
	}


	private void writeAddress(XmlSerializer serializer, WptExtension value) throws IOException {
		final String ADDRESS_TAG = "gpxd:Address";
		final GpxdAddress address = value.getAddress();
		// With no address, no Address element is written at all.
		if (address == null) {
			MbLog.d(logTag, "Null address, skipping address section while serializing GPXD message");
			return;
		}

		serializer.startTag("", ADDRESS_TAG);
		writeAttribute(serializer, "ISO", address.getIso());
		writeAttribute(serializer, "Country", address.getCountry());
		writeAttribute(serializer, "State", address.getState());
		writeAttribute(serializer, "City", address.getCity());
		writeAttribute(serializer, "CityCenter", address.getCityCenter());
		writeAttribute(serializer, "Street", address.getStreet());
		writeAttribute(serializer, "Street2", address.getStreet2());
		writeAttribute(serializer, "HouseNo", address.getHouseNo());
		writeAttribute(serializer, "ZIP", address.getZip());

		serializer.endTag("", ADDRESS_TAG);
	}

	private void writePoiCategory(XmlSerializer serializer, WptExtension value, MbEnums.Telematics huVersion) throws IOException {

		final String POI_CATEGORY_TAG = "gpxd:POICategory";
		final String CAT_ATTRIBUTE = "Cat";
		// A null huVersion is treated as not supporting categories.
		boolean supportPoiCategory = huVersion != null && huVersion.supportsPoiCategory();
		String category = value.getCategory();

		// If support is present and the category is "X", this writes <gpxd:POICategory Cat="X" />.
		// Otherwise the "" value makes writeElement skip the element entirely.
		if (supportPoiCategory && category != null) {
			writeElement(serializer, POI_CATEGORY_TAG, CAT_ATTRIBUTE, category);
		} else {
			writeElement(serializer, POI_CATEGORY_TAG, CAT_ATTRIBUTE, "");
		}
	}

	/**
	 * NTG6E, NTG6H and NTG6M share one URI, and the five NTG5 variants share another. Null and
	 * every other version get the same URI as each other.
	 */
	private String namespaceUri(MbEnums.Telematics huVersion) {
		if (huVersion == null) {
			return "http://www.vendor.example/GPXExtensions/V3.1";
		}

		switch (huVersion) {
			case NTG6E:
			case NTG6H:
			case NTG6M:
				return "http://www.vendor.example/GPXExtensions/V2.9";
			case NTG5:
			case NTG5_1:
			case NTG5_2E:
			case NTG5_5E:
			case NTG5_5H:
				return "http://www.vendor.example/GPXExtensions/V2.7.2";
			default:
				return "http://www.vendor.example/GPXExtensions/V3.1";
		}
	}

	private void writeNamespace(XmlSerializer serializer, MbEnums.Telematics huVersion) throws IOException {
		String prefix = "";
		// Declares the gpxd prefix used by all extension tags.
		String tag = "xmlns:gpxd";
		serializer.attribute(prefix, tag, namespaceUri(huVersion));
	}

	private void writeAttribute(XmlSerializer serializer, String tag, String value) throws IOException {
		if (value != null && value.length() > 0) {
			serializer.attribute("", tag, value);
		}
	}

	private void writeElement(XmlSerializer serializer, String tag, String attrKey, String attrValue) throws IOException {
		// Null and empty values only produce a debug log, so optional fields disappear from the
		// output.
		if (attrValue == null || attrValue.isEmpty()) {
			MbLog.d(logTag, "Skipping element because value is invalid, " + "tag:" + tag + ", attr:" + attrKey + ", value:" + attrValue);
			return;
		}
		// With a null attrKey the value becomes text, for example <gpx:name>Home</gpx:name>.
		// Otherwise it becomes an attribute of an empty element, for example <gpxd:Phone
		// Default="123" />.
		if (attrKey == null) {
			serializer.startTag("", tag).text(attrValue).endTag("", tag);
		} else {
			serializer.startTag("", tag).attribute("", attrKey, attrValue).endTag("", tag);
		}
	}

	/**
	 * Meta characters are excluded from the device name when escaping of special characters is enabled;
	 * line breaks are removed.
	 *
	 * @param gpxWpt to be sent to vehicle
	 * @return sanitized device name
	 */
	private String sanitizeDeviceName(GpxWpt gpxWpt) {
		// The escaping setting is read from the shared connection manager each time a waypoint is
		// serialized.
		MbConnectionManager connManager = MbConnectionManager.getInstance();
		boolean supportsSpecialCharacters = connManager.isEscapeSpecialCharactersEnabled();
		String srcName = gpxWpt.getDeviceName();
		if (supportsSpecialCharacters) {
			srcName = LibUtils.excludeMetaCharacters(srcName);
		}
		if (srcName != null) {
			// The name is trimmed first and then has each "\n" removed, so " Car\nA " becomes
			// "CarA". A null name stays null, and writeElement then skips gpx:src.
			return srcName.trim().replaceAll("\n", "");
		}
		return srcName;
	}

	/**
	 * Line breaks are removed from the destination name while sending to HU
	 *
	 * @param gpxWpt to be sent to vehicle
	 * @return sanitized destination name
	 */
	private String sanitizeDestinationName(GpxWpt gpxWpt) {
		String destinationName = gpxWpt.getDestinationName();
		if (destinationName != null) {
			// The same trimming and newline removal turns " Home\n1 " into "Home1".
			return destinationName.trim().replaceAll("\n", "");
		}
		return destinationName;
	}

}
