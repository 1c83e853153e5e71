/*
 * Represents one course and keeps its grade in step with the local database. The constructor loads
 * the grade stored under the course identifier, and setNote writes a new grade before updating the
 * field. Each access opens and closes its own DatabaseAdapter, and the context is kept for that
 * purpose.
 */
package Objects;

import android.content.Context;

import helperClasses.DatabaseAdapter;

public class Veranstaltung {

	public boolean pflichtveranstaltung;
	public int leistungspunkte;
	public double gewichtung;
	public String titel;
	public String kennung;
	Context context;
	public String note;

	public Veranstaltung(boolean pflichtveranstaltung, int leistungspunkte, double gewichtung, String titel, String kennung, Context context) {
		this.pflichtveranstaltung = pflichtveranstaltung;
		this.leistungspunkte = leistungspunkte;
		this.gewichtung = gewichtung;
		this.titel = titel;
		this.kennung = kennung;
		this.context = context;
		
		DatabaseAdapter db_adapt = new DatabaseAdapter(context);
		db_adapt.open();
		// fetchNote returns "--" when no row exists, so note is never null here.
		this.note = db_adapt.fetchNote(kennung);
		db_adapt.close();
	}
	
	public void setNote(String temp_note) {
		DatabaseAdapter db_adapt = new DatabaseAdapter(context);
		db_adapt.open();
		db_adapt.createNote(this.kennung, temp_note);
		db_adapt.close();
		
		// The field changes only after the write returns, so a failing write leaves the old grade.
		note = temp_note;
	}
	
	public String getNote() {
		return note;
	}

	public String getKennung() {
		return kennung;
	}

	public boolean isPflichtveranstaltung() {
		return pflichtveranstaltung;
	}

	public String getTitel() {
		return titel;
	}

	public double getGewichtung() {
		return gewichtung;
	}

	public int getLeistungspunkte() {
		return leistungspunkte;
	}

}
