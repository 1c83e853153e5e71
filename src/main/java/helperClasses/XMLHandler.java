/*
 * SAX handler that turns the curriculum XML into a list of Modul objects. Each element's text is
 * collected and, when the element closes, stored in a field named after the tag. Closing a
 * veranstaltung builds a course from those fields, and constructing a course reads its grade from
 * the database. Closing a modul wraps the courses gathered since the previous modul. Module and
 * course fields must therefore close before their enclosing element. Tags are matched by
 * localName, ignoring case.
 */
package helperClasses;

import Objects.Modul;
import Objects.Veranstaltung;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class XMLHandler extends DefaultHandler {

	/**
	 * Text of the element being read. It is cleared at every start tag.
	 */
	String elementValue = null;
	Boolean elementOn = false;

	String modulnummer;
	String modulgewichtung;
	String modulname;
	String modulkennung;
	String titel;
	String leistungspunkte;
	String veranstaltungstyp;
	String gewichtung;

	ArrayList<Modul> studiengang = new ArrayList<Modul>();
	ArrayList<Veranstaltung> veranstaltungen = new ArrayList<Veranstaltung>();

	Context context;

	public XMLHandler(Context context) {
		this.context = context;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
		elementValue = null;
		elementOn = true;

	}

	@Override
	public void endElement(String uri, String localName, String qName) throws SAXException {
		// Text arriving after a closing tag and before the next opening tag is ignored.
		elementOn = false;
		if (localName.equalsIgnoreCase("modulnummer")) {
			modulnummer = elementValue;
		} else if (localName.equalsIgnoreCase("modul")) {
			// A missing or non-numeric modulgewichtung leaves weight 0, and HeadlineRow then skips
			// this module.
			double mg = 0;
			try {
				mg = Double.parseDouble(modulgewichtung);
			} catch (Exception e) {
			}

			Modul temp = new Modul(modulnummer, veranstaltungen, mg, modulname);
			studiengang.add(temp);
			// A fresh list, so the next module does not share the courses just handed over.
			veranstaltungen = new ArrayList<Veranstaltung>();
			modulnummer = null;
			modulname = null;
			modulgewichtung = null;

		} else if (localName.equalsIgnoreCase("modulgewichtung")) {
			modulgewichtung = elementValue;
		} else if (localName.equalsIgnoreCase("modulkennung")) {
			modulkennung = elementValue;
		} else if (localName.equalsIgnoreCase("titel")) {
			titel = elementValue;
		} else if (localName.equalsIgnoreCase("leistungspunkte")) {
			leistungspunkte = elementValue;
		} else if (localName.equalsIgnoreCase("veranstaltungstyp")) {
			veranstaltungstyp = elementValue;
		} else if (localName.equalsIgnoreCase("gewichtung")) {
			gewichtung = elementValue;
		} else if (localName.equalsIgnoreCase("veranstaltung")) {

			boolean pflicht = false;
			// If no veranstaltungstyp element came before, this throws NullPointerException. Any
			// value other than "Pflichtfach" counts as not compulsory.
			if (veranstaltungstyp.equals("Pflichtfach")) {
				pflicht = true;
			}
			int lp = 0;
			try {
				lp = Integer.parseInt(leistungspunkte);
			} catch (Exception e) {
			}
			// Unlike the credit points, this parse is unguarded: a missing or bad gewichtung
			// throws and stops parsing.
			double gew = Double.parseDouble(gewichtung);

			// The course's modulkennung becomes the course identifier and the database key for its
			// grade.
			Veranstaltung temp = new Veranstaltung(pflicht, lp, gew, titel, modulkennung, context);
			veranstaltungen.add(temp);
			Log.d("TAG", "veranstaltung added " + pflicht + " " + lp + " " + gew + " " + titel);
			titel = null;
			gewichtung = null;
			leistungspunkte = null;
			veranstaltungstyp = null;
			// Clearing these fields keeps the next course from inheriting values it does not set.
			modulkennung = null;
		} else if (localName.equalsIgnoreCase("modulname")) {
			modulname = elementValue;
		}
	}

	// the parser may deliver an element's text in several chunks, so they are joined until the
	// element closes
	@Override
	public void characters(char[] ch, int start, int length) throws SAXException {
		if (elementOn) {
			elementValue = (elementValue == null ? "" : elementValue) + new String(ch, start, length);
		}
	}

	/**
	 * The list is complete only after parsing has finished.
	 */
	public ArrayList<Modul> getStudiengang() {
		return studiengang;
	}
}
