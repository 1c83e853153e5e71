/*
 * Draws the list's headline row: the title and the overall grade, averaged over the modules by
 * module weight.
 */
package Rows;

import Objects.Modul;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import mobile.endgeraete.R;

public class HeadlineRow implements Row {
	ArrayList<Modul> studiengang;
	String title;

	LayoutInflater inflater;

	private static class ViewHolder {

		final TextView text;
		final TextView note;

		private ViewHolder(TextView text, TextView note) {
			this.text = text;
			this.note = note;
		}
	}

	public HeadlineRow(LayoutInflater inflater, String title, ArrayList<Modul> studiengang) {
		this.inflater = inflater;
		this.title = title;
		this.studiengang = studiengang;

	}

	@Override
	public View getView(View convertView) {

		// A new view is inflated on every call, and the passed convertView is not reused.
		convertView = inflater.inflate(R.layout.row_headline, null);
		ViewHolder viewHolder = new ViewHolder((TextView) convertView.findViewById(R.id.headline_title),
				(TextView) convertView.findViewById(R.id.headline_note));

		convertView.setTag(viewHolder);
		viewHolder.text.setText(title);

		// weighted average over all modules that have a grade and a weight
		double zaehler = 0d;
		double nenner = 0d;
		for (int i = 0; i < studiengang.size(); i++) {
			Modul temp = studiengang.get(i);
			// Modules with weight 0, average 0 or a NaN average are left out. Example: averages
			// 2.0 and 3.0 with weights 0.4 and 0.6 give (0.8 + 1.8) / 1.0 = 2.6.
			if (temp.getDurchschnitt() != 0 && temp.getGewichtung() != 0 && !Double.isNaN(temp.getDurchschnitt())) {
				zaehler = zaehler + temp.getDurchschnitt() * temp.getGewichtung();
				nenner = nenner + temp.getGewichtung();
			}
		}
		// When no module counts, this is 0/0, which is NaN and is shown as "--".
		double note = zaehler / nenner;
		String notenstring = "";
		if (Double.isNaN(note)) {
			 notenstring = "--";
		} else {
			// Rounds to two decimals: 2.456 becomes 245.6, rounds to 246, then 2.46.
			note = note * 100;
			note = Math.round(note);
			note = note / 100;
			notenstring = note + "";
		}


		
		viewHolder.note.setText("\u00d8 " + notenstring);

		return convertView;

	}

	@Override
	public int getViewType() {
		return 0;
	}
}
