/*
 * Shows one module's number, name, weight and average, and tracks whether its courses are
 * expanded. addVeranstaltungen flips that state. When opening, it returns new course rows for the
 * caller to insert after this row with ListAdapter.addRows. When closing, it returns null, and the
 * caller must remove those rows itself. The opened flag is the only record of the state, so the
 * adapter's rows must be kept in step with it.
 */
package Rows;

import Objects.Modul;
import Objects.Veranstaltung;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import mobile.endgeraete.R;

public class ModulRow implements Row {

	private static class ViewHolder {

		TextView modulkennung;
		TextView modulname;
		TextView modulgewichtung;
		TextView modulnote;

		private ViewHolder(TextView modulkennung, TextView modulname, TextView modulgewichtung,
				TextView modulnote) {
			this.modulkennung = modulkennung;
			this.modulname = modulname;
			this.modulgewichtung = modulgewichtung;
			this.modulnote = modulnote;
		}
	}

	Modul modul;
	LayoutInflater inflater;
	/**
	 * Starts closed, so the first addVeranstaltungen call opens the module.
	 */
	boolean opened = false;

	public ModulRow(LayoutInflater inflater, Modul modul) {

		this.inflater = inflater;
		this.modul = modul;
	}

	public Modul getModul() {
		return modul;
	}

	@Override
	public View getView(View convertView) {

		// A fresh view is inflated on each call, and convertView is ignored.
		convertView = inflater.inflate(R.layout.row_modul, null);
		ViewHolder viewHolder = new ViewHolder((TextView) convertView.findViewById(R.id.modulkennung),
				(TextView) convertView.findViewById(R.id.modulname),
				(TextView) convertView.findViewById(R.id.modulgewichtung),
				(TextView) convertView.findViewById(R.id.modulnote));

		convertView.setTag(viewHolder);

		viewHolder.modulkennung.setText(modul.getKennung());
		viewHolder.modulgewichtung.setText(modul.getGewichtungString());
		viewHolder.modulname.setText(modul.getName());
		viewHolder.modulnote.setText(modul.getDurchschnittString());

		return convertView;

	}

	@Override
	public int getViewType() {
		return 1;
	}

	// toggles the module open/closed; returns the course rows when opening, null when closing
	public ArrayList<Row> addVeranstaltungen() {
		// Stays null on the closing branch, so callers must check for null before using the
		// result.
		ArrayList<Row> rows_to_add = null;
		if (opened == true) {
			opened = false;
		} else {
			opened = true;
			ArrayList<Veranstaltung> veranstaltungen = modul.getVeranstaltungen();
			Log.d("TAG", modul.getName() + "");
			rows_to_add = new ArrayList<Row>();
			for (Veranstaltung v : veranstaltungen) {
				// New row objects are built on every opening, but they wrap the module's own
				// Veranstaltung objects, so grades set through them reach the module average.
				rows_to_add.add(new VeranstaltungsRow(inflater, v));
			}

		}
		return rows_to_add;
	}
}
