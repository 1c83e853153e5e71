package mobile.endgeraete;

import Objects.Veranstaltung;

import Rows.ModulRow;
import Rows.Row;
import Rows.VeranstaltungsRow;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import helperClasses.ListAdapter;
import helperClasses.XMLHandler;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * <b>Activity for showing the course structure</b>
 */
public class FachActivity extends ListActivity {

	// context to access resources
	Context context;
	
	// usage of listview to display the content of course structure
	ListView list;
	
	// usage of own listadapter
	ListAdapter adapter;
	
	// XML parsing with own handler
	XMLHandler handler;
	
	/**
	 * Builds the course list from the asset XML named by the "xml" extra, titled by the "headline"
	 * extra; both extras come from the starting activity.
	 */
	@Override
    public void onCreate(Bundle savedInstanceState) {
		
        super.onCreate(savedInstanceState);
		
        // remove titlebar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        // set view for current activity
        setContentView(R.layout.fachlayout);
        
        // get intent and extras to get informations from previous activity
        Intent i = getIntent();
        context = this.getApplicationContext();
        Bundle extras = i.getExtras();
        list = getListView();
		
        // XML parsing
        // create parser factory
		SAXParserFactory spf = SAXParserFactory.newInstance();
		// XMLHandler matches elements by localName, which only a namespace-aware parser fills
		spf.setNamespaceAware(true);
		try {
			// init parser and reader
			SAXParser sp = spf.newSAXParser();
			XMLReader xr = sp.getXMLReader();
			
			// init XML handler and set reader to parse the given XML file
			handler = new XMLHandler(getApplicationContext());
			xr.setContentHandler(handler);		
			// The "xml" extra is a path inside the assets folder, e.g. "xml/medieninformatik.xml".
			// Parsing runs synchronously, so the handler is filled before the adapter is built.
			InputStream in = getAssets().open(extras.getString("xml"));
			try {
				xr.parse(new InputSource(in));
			} finally {
				in.close();
			}
			
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// set adapter for list view
		adapter = new ListAdapter(handler.getStudiengang(), getApplicationContext(), extras.getString("headline"));
		// The adapter holds the parsed rows; the click listener below changes them in place and
		// then notifies the list.
		list.setAdapter(adapter);

		// set onClick listener for rows
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				
				// get current row type
				int type = adapter.getItem(position).getViewType();

				// View type 1 is a module row and 2 is a course row; clicks on any other type do
				// nothing.
				switch (type) {
				// it is a modul row, hide/show course structure with veranstaltungen
				case 1:
									
					ModulRow m = (ModulRow)adapter.getItem(position);
					// A null result means the module is already expanded, so as many rows as it
					// has courses are removed below it.
					ArrayList<Row> rows = m.addVeranstaltungen();
					if (rows != null) {
						adapter.addRows(rows, position);
					}
					else {
						adapter.deleteRows(m.getModul().getVeranstaltungen().size(), position);
					}
					adapter.notifyDataSetChanged();
					break;
					
				// it is a veranstaltung row, show alert dialog to save a course note
				case 2:

					Log.d("drin","veranstaltung");
					
					final VeranstaltungsRow v = (VeranstaltungsRow)adapter.getItem(position);
					final Veranstaltung veranstaltung = v.getVeranstaltung();
					
					String note = veranstaltung.getNote();
					String displaytext = "";
					// "--" marks a course without a grade; the field then starts empty instead of
					// showing the placeholder.
					if (!note.equals("--")) {
						displaytext = note;
					}
					
					AlertDialog.Builder alert = new AlertDialog.Builder(FachActivity.this);
					
					// get layout
					LayoutInflater inflater = LayoutInflater.from(FachActivity.this);
					View noteView = inflater.inflate(R.layout.alert_note, null);

					alert.setTitle("Bitte geben Sie ihre Note ein.");
					final EditText e = (EditText)noteView.findViewById(R.id.alert_note_note);
					e.setText(displaytext);
					
					alert.setView(noteView);
					alert.setPositiveButton("Speichern", new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							
							// get inputed course note and modify
							String temp_note = e.getText().toString().replace(" ", "").replace("-", "").replace(",", ".");
							
							// non-empty course note
							if (!temp_note.equals("")) {
								Intent i = new Intent(getApplicationContext(), Feedback.class);
								
								// input that is no number is treated as a typo
								boolean isNumber = true;
								try {
									Double.parseDouble(temp_note);
								} catch (NumberFormatException ex) {
									isNumber = false;
								}
								
								// Only grades from 1.0 to 4.0 inclusive are stored; anything else
								// opens the typo screen and leaves the old grade unchanged.
								if (!isNumber || (Double.parseDouble(temp_note) > 4.0) || (Double.parseDouble(temp_note) < 1.0)) {
									i.putExtra("type", "typo");
								}
								else {
									veranstaltung.setNote(temp_note);
									
									// Bands: up to 2.0 is goodjob, above 2.0 up to 3.0 is
									// middlejob, above 3.0 up to 4.0 is badjob; e.g. 2.3 gives
									// middlejob.
									if (Double.parseDouble(temp_note) <= 2.0) {
										i.putExtra("type", "goodjob");
									}
									else if (Double.parseDouble(temp_note) <= 3.0) {
										i.putExtra("type", "middlejob");
									}
									else if (Double.parseDouble(temp_note) <= 4.0) {
										i.putExtra("type", "badjob");
									}
								}
								
								// Refresh first so the row shows the new grade when the feedback
								// screen closes.
								adapter.notifyDataSetChanged();
								startActivity(i);
							}
							// empty course note
							else {
								Toast.makeText(context, "Eine leere Note, wo gibts denn sowas?!", Toast.LENGTH_LONG).show();
							}
						}
					});
					alert.setNegativeButton("Verwerfen", new DialogInterface.OnClickListener() {
						
						// empty
						@Override
						public void onClick(DialogInterface dialog, int which) {
							
						}
					});
					alert.show();
									
					break;
				}
			}
		});
	}
}
