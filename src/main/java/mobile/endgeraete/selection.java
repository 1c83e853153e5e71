/*
 * Shows the degree-program choice screen and turns button taps into starts of the course-structure
 * list, each carrying the XML asset to parse and the headline to show. onCreate binds the buttons
 * and registers this activity as their shared click listener, and onClick then dispatches on the
 * tapped view's id.
 */
package mobile.endgeraete;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

/**
 * <b>Selection of different degree programs (BA, Medieninformatik, etc.)</b>
 *
 */
public class selection extends Activity implements View.OnClickListener {

	Button fachEinsButton;
	Button fachZweiButton;
	Button baButton;
	View gesamtnote;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
		
        super.onCreate(savedInstanceState);
		
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.selection);
		
        fachEinsButton = (Button)findViewById(R.id.fachEinsButton);
        fachZweiButton = (Button)findViewById(R.id.fachZweiButton);
        baButton = (Button)findViewById(R.id.baButton);
        gesamtnote = findViewById(R.id.gesamtnote);
        
        fachEinsButton.setOnClickListener(this);
        fachZweiButton.setOnClickListener(this);
        baButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		
		case R.id.fachEinsButton:
			
			// FachActivity opens the "xml" extra as an asset path and passes "headline" to its
			// list adapter, so both keys must match what it reads.
			Intent i = new Intent(getApplicationContext(), FachActivity.class);
			i.putExtra("xml", "xml/medieninformatik.xml");
			i.putExtra("headline", "Medieninformatik");
			startActivity(i);
			break;
			
		case R.id.fachZweiButton:
			
			Intent i2 = new Intent(getApplicationContext(), FachActivity.class);
			i2.putExtra("xml", "xml/informationswissenschaft.xml");
			i2.putExtra("headline", "Informationswissenschaft");
			startActivity(i2);
			break;
		}
	}
}
