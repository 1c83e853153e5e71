/*
 * Each list row builds its own view and reports its view type number.
 */
package Rows;

import android.view.View;

public interface Row {
	
	View getView(View convertView);
	
	int getViewType();

}
