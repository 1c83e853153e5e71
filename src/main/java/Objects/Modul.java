/*
 * Holds one module's number, name, weight and course list, and derives the module grade from the
 * courses' stored grades. getDurchschnitt weights each graded course's parsed grade by the course
 * weight, and getDurchschnittString rounds that result to two decimals behind a diameter sign, or
 * shows "--". The course list is kept by reference, so later changes to that same list or its
 * courses change the average.
 */
package Objects;

import android.util.Log;

import java.util.ArrayList;

public class Modul {
	
	public String modulname;
	public String modulkennung;
	public double modulgewichtung;
	public ArrayList<Veranstaltung> veranstaltungen;
	
	
	/**
	 * veranstaltungen must not be null, because its size is logged here.
	 */
	public Modul (String modulkennung, ArrayList<Veranstaltung> veranstaltungen, double modulgewichtung, String modulname) {
		this.modulkennung = modulkennung;
		this.modulgewichtung = modulgewichtung;
		this.modulname = modulname;
		this.veranstaltungen = veranstaltungen;
		Log.d("modul erstellt", veranstaltungen.size() + " " + this.veranstaltungen.size());
	}
	
	public ArrayList<Veranstaltung> getVeranstaltungen() {
		Log.d("TAG", veranstaltungen.size() + "");
		return veranstaltungen;
	}
	
	public String getKennung() {
		return modulkennung;
	}
	
	public String getName() {
		return modulname;
	}
	
	public double getGewichtung() {
		return modulgewichtung;
	}
	
	public String getGewichtungString() {
		// The cast truncates, so 0.375 shows as "37%"; the small addend keeps 0.29 at "29%"
		// although 0.29 * 100 falls just below 29 in floating point.
		return ((int) (modulgewichtung * 100 + 1e-9)) + "%";
	}
	
	public double getDurchschnitt() {
		double zaehler = 0;
		double nenner = 0;
		
		// weighted average over all graded courses; "--" marks an ungraded course
		for (int i = 0; i < veranstaltungen.size(); i++) {
			Veranstaltung temp = veranstaltungen.get(i);
			if (!temp.getNote().equals("--")) {
				// Any grade other than "--" must parse as a number, or parseDouble throws
				// NumberFormatException.
				zaehler += Double.parseDouble(temp.getNote()) * temp.getGewichtung();
				nenner += temp.getGewichtung();
			}
		}
		// With no graded course both sums are 0, so 0/0 gives NaN. Example: grades 2.0 and 3.0
		// with weights 0.5 and 0.5 give 2.5 / 1.0 = 2.5.
		return zaehler / nenner;
	}
	
	public String getDurchschnittString() {
		String temp_string;
		
		// getDurchschnitt is recomputed on each call. Example: 1.6667 becomes 166.67, rounds to
		// 167, then 1.67.
		if (getDurchschnitt() != 0 && !Double.isNaN(getDurchschnitt())) {
			double durchschnitt = getDurchschnitt() * 100;
			durchschnitt = Math.round(durchschnitt);
			durchschnitt = durchschnitt / 100;
			temp_string = durchschnitt + "";
		} else {
			temp_string = "--";
		}
		return "\u00d8 " + temp_string;
	}
}
