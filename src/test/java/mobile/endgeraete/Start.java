package mobile.endgeraete;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as the launcher does, with Robolectric standing in for the device: prints the
 * texts of the first screen and writes it to target/screen.png. Run with -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	/** Starts the activity that the package manager gives as the app's launch intent. */
	static Activity launch() throws Exception {
		return open(RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("mobile.endgeraete"));
	}

	/** Starts the activity that the given one asked for last, as the device would. */
	static Activity next(Activity from) throws Exception {
		return open(shadowOf(from).getNextStartedActivity());
	}

	static Activity open(Intent intent) throws Exception {
		Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(c, intent).setup().get();
	}

	@Test
	public void start() throws Exception {
		View screen = launch().getWindow().getDecorView();
		print(screen);
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(new File("target/screen.png"))) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	static void print(View v) {
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (v instanceof TextView) {
			System.out.println(((TextView) v).getText());
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				print(((ViewGroup) v).getChildAt(i));
			}
		}
	}
}
