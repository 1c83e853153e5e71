/*
 * Row for one course, showing its title, its weight as a whole percent and its stored grade. Its
 * view type is 2.
 */
package Rows;

import Objects.Veranstaltung;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import mobile.endgeraete.R;

public class VeranstaltungsRow implements Row {

	/**
	 * The same Veranstaltung object that the owning module holds.
	 */
	Veranstaltung veranstaltung;
	LayoutInflater inflater;

	private static class ViewHolder {
		TextView name;
		TextView note;
		TextView gewichtung;

		private ViewHolder(TextView name, TextView note, TextView gewichtung) {
			this.name = name;
			this.note = note;
			this.gewichtung = gewichtung;
		}
	}
	public VeranstaltungsRow (LayoutInflater inflater, Veranstaltung veranstaltung) {
		this.inflater = inflater;
		this.veranstaltung = veranstaltung;
	}

	public Veranstaltung getVeranstaltung() {
		return veranstaltung;
	}
	
	@Override
	public View getView(View convertView) {
		
		// Inflates a new layout each time rather than reusing convertView.
		convertView = inflater.inflate(R.layout.row_veranstaltung, null);
		ViewHolder viewHolder = new ViewHolder(
				(TextView) convertView.findViewById(R.id.name),
				(TextView) convertView.findViewById(R.id.note),
				(TextView) convertView.findViewById(R.id.gewichtung));
		
		convertView.setTag(viewHolder);
		
		viewHolder.name.setText(veranstaltung.getTitel());
		// The weight is truncated to a whole percent, so 0.375 shows "37%"; the small addend keeps
		// 0.29 at "29%" although 0.29 * 100 falls just below 29 in floating point.
		viewHolder.gewichtung.setText(((int) (veranstaltung.getGewichtung() * 100 + 1e-9)) + "%"); 
		// Ungraded courses show "Note: --", because the stored grade falls back to "--".
		viewHolder.note.setText("Note: " + veranstaltung.getNote());
			
		return convertView;
	}

	@Override
	public int getViewType() {
		return 2;
	}

}
