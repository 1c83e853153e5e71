package mobile.endgeraete;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;

/**
 * <b>Class for feedback screen</b>
 */
public class Feedback extends Activity {

	/**
	 * <b>AsyncTask for a linger time for the current screen</b>
	 */
	private class changeScreenAsync extends AsyncTask<String, Integer, Integer> {

		@Override
		protected Integer doInBackground(String... arg0) {
			
			try {
				// Keeps the feedback screen visible for 3000 ms; sleeping here leaves the UI
				// thread free.
				Thread.sleep(3000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			return null;
		}
		
		@Override
		protected void onPostExecute(Integer result) {
			
			Log.d("DEBUG", "2");
			// onPostExecute runs on the UI thread, so finishing here returns to the previous
			// screen.
			finish();
		}
	}
	
	/**
	 * <b>Overwritten onCreate method for setting the correct layout</b>
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		// set content view by correct parameter
		super.onCreate(savedInstanceState);
        // Must come before setContentView, because requesting a window feature after content is
        // set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    	
        /**
         * The current screen is set depending on the input parameter. 
         * There are four scenarios for the layout.
         */
        Intent i = getIntent();
        // Any value other than the four below sets no layout; the screen still closes after the
        // delay.
        String type = i.getExtras().getString("type");

        // layout for goodjob (grade between 1 and 2)
        if (type.equals("goodjob")) {
	        setContentView(R.layout.feedback_goodjob);
        }
        
        // layout for badjob (grade between 3 and 4)
        if (type.equals("badjob")) {
        	setContentView(R.layout.feedback_badjob);
        }
        
        // layout for middlejob (grade between 2 and 3)
        if (type.equals("middlejob")) {
	        setContentView(R.layout.feedback_middlejob);
        }
        
        // layout for typo (grade < 1 or grade > 4)
        if (type.equals("typo")) {
	        setContentView(R.layout.feedback_typo);
        }
        
        new changeScreenAsync().execute();
    }
	
	// onBackPressed button unavailable
	@Override
	public void onBackPressed() {
		
	}
}
