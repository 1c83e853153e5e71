/*
 * Backs the list view with a flat row list: the headline at index 0, then one ModulRow per module
 * in order. Expanding a module inserts its course rows right after it, and collapsing removes
 * them. Neither addRows nor deleteRows calls notifyDataSetChanged, so callers must do that.
 */
package helperClasses;

import Objects.Modul;

import Rows.HeadlineRow;
import Rows.ModulRow;
import Rows.Row;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class ListAdapter extends BaseAdapter {

	Context context;

	List<Row> rows = new ArrayList<Row>();

	public ListAdapter(ArrayList<Modul> studiengang, Context context, String headline) {
		this.context = context;

		rows.add(new HeadlineRow(LayoutInflater.from(context), headline, studiengang));

		for (Modul modul : studiengang) {
			rows.add(new ModulRow(LayoutInflater.from(context), modul));
		}
	}

	@Override
	public int getCount() {
		return rows.size();
	}

	@Override
	public Row getItem(int position) {
		return rows.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Each row inflates its own view, so convertView is passed on but not reused.
		return rows.get(position).getView(convertView);

	}

	@Override
	public int getViewTypeCount() {
		// Matches the getViewType values: 0 for the headline, 1 for a module, 2 for a course.
		return 3;
	}

	// inserts in reverse so the rows end up in their original order right after position
	public void addRows(ArrayList<Row> add_rows, int position) {
		// Example: rows [H, M1, M2], adding [A, B] at position 1. i=2 puts B at index 2, giving
		// [H, M1, B, M2]. i=1 puts A at index 2, giving [H, M1, A, B, M2].
		Log.d("TAG", "addRows at " + position + " st\u00fcck " + add_rows.size());
		for (int i = add_rows.size(); i > 0; i--) {
			Log.d("TAG", "added at position " + position + " " + i);
			rows.add(position + 1, add_rows.get(i - 1));
		}
	}

	/**
	 * Removes count rows directly after position. Each removal shifts the next row to position +
	 * 1. count must not exceed the rows that follow, or remove throws.
	 */
	public void deleteRows(int count, int position) {
		Log.d("TAG", count + " " + (position + 1));
		for (int i = 0; i < count; i++) {
			rows.remove(position + 1);
		}
	}
}
