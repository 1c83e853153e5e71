/*
 * Lets the user pick subjects from up to three spinners, each fed from a string-array resource,
 * and moves on to the selection screen on save. onCreate binds the views, fills each spinner with
 * its own adapter and registers this activity as the one click listener for both radio buttons and
 * the save button. onClick then changes spinner visibility or starts the next screen, depending on
 * the tapped view's id.
 */
package mobile.endgeraete;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.Spinner;

/**
 * <b>View for choosing the correct user settings</b>
 *
 */
public class settings extends Activity implements View.OnClickListener {

	RadioButton radioEinHauptfach;
	RadioButton radioZweiHauptfaecher;
	Spinner spinnerErstesFach;
	Spinner spinnerZweitesFach;
	Spinner spinnerDrittesFach;
	Button saveButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.settings);

		radioEinHauptfach = (RadioButton) findViewById(R.id.radioEinHauptfach);
		radioZweiHauptfaecher = (RadioButton) findViewById(R.id.radioZweiHauptfaecher);
		spinnerErstesFach = (Spinner) findViewById(R.id.spinnerFachEins);
		spinnerZweitesFach = (Spinner) findViewById(R.id.spinnerFachZwei);
		spinnerDrittesFach = (Spinner) findViewById(R.id.spinnerFachDrei);
		saveButton = (Button) findViewById(R.id.saveButton);

		radioEinHauptfach.setOnClickListener(this);
		radioZweiHauptfaecher.setOnClickListener(this);
		saveButton.setOnClickListener(this);

		// Each spinner needs its own adapter because each reads a different string array, and
		// simple_spinner_item draws the closed spinner.
		ArrayAdapter<CharSequence> adapterEins = ArrayAdapter
				.createFromResource(this, R.array.arrayErstesFach,
						android.R.layout.simple_spinner_item);
		ArrayAdapter<CharSequence> adapterZwei = ArrayAdapter
				.createFromResource(this, R.array.arrayZweitesFach,
						android.R.layout.simple_spinner_item);
		ArrayAdapter<CharSequence> adapterDrei = ArrayAdapter
				.createFromResource(this, R.array.arrayDrittesFach,
						android.R.layout.simple_spinner_item);

		// The dropdown layout only affects the opened list, so it is set apart from the
		// closed-item layout.
		adapterEins
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		adapterZwei
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		adapterDrei
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinnerErstesFach.setAdapter(adapterEins);
		spinnerZweitesFach.setAdapter(adapterZwei);
		spinnerDrittesFach.setAdapter(adapterDrei);

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.radioZweiHauptfaecher:

			spinnerErstesFach.setVisibility(View.VISIBLE);
			spinnerZweitesFach.setVisibility(View.VISIBLE);
			// INVISIBLE hides the third spinner but keeps its space, so the other views do not
			// shift when the radio choice changes.
			spinnerDrittesFach.setVisibility(View.INVISIBLE);
			break;

		case R.id.radioEinHauptfach:

			spinnerErstesFach.setVisibility(View.VISIBLE);
			spinnerZweitesFach.setVisibility(View.VISIBLE);
			spinnerDrittesFach.setVisibility(View.VISIBLE);
			break;

		case R.id.saveButton:

			// The intent carries no extras, so selection starts the same whatever the spinners
			// hold.
			Intent i = new Intent(this, selection.class);
			startActivity(i);
			break;

		}

	}

}
