/*
 * Checks the first two screens and the resource table: that each R field naming a packed resource
 * maps back to that name, that the settings spinners hold their subject arrays, that the radio
 * buttons toggle the third spinner, and that save and the selection buttons start the expected
 * screens with their extras.
 */
package mobile.endgeraete;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.Spinner;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	@Test
	public void rJavaIdsNameThePackedResources() throws Exception {
		Resources res = RuntimeEnvironment.getApplication().getResources();
		int found = 0;
		// Each nested class of R is a resource type such as id or array, so type and field give
		// the type/name form that getIdentifier resolves; fields it does not find are skipped.
		for (Class<?> type : R.class.getClasses()) {
			for (Field f : type.getFields()) {
				String name = type.getSimpleName() + "/" + f.getName();
				if (res.getIdentifier(name, null, "mobile.endgeraete") != 0) {
					assertEquals("mobile.endgeraete:" + name, res.getResourceName(f.getInt(null)));
					found++;
				}
			}
		}
		// 44 is the number of fields found, so adding or removing a resource changes it.
		assertEquals(44, found);
	}

	@Test
	public void launcherOpensSettingsWithFilledSpinners() throws Exception {
		Activity a = Start.launch();
		assertEquals(settings.class, a.getClass());
		int[] spinners = { R.id.spinnerFachEins, R.id.spinnerFachZwei, R.id.spinnerFachDrei };
		int[] arrays = { R.array.arrayErstesFach, R.array.arrayZweitesFach, R.array.arrayDrittesFach };
		for (int i = 0; i < 3; i++) {
			Spinner s = a.findViewById(spinners[i]);
			CharSequence[] subjects = a.getResources().getTextArray(arrays[i]);
			assertEquals(subjects.length, s.getCount());
			// Matching count and last entry show each spinner is filled from its own array, paired
			// here by index.
			assertEquals(subjects[subjects.length - 1], s.getItemAtPosition(subjects.length - 1));
		}
	}

	@Test
	public void radioButtonsHideAndShowTheThirdSpinner() throws Exception {
		Activity a = Start.launch();
		View third = a.findViewById(R.id.spinnerFachDrei);
		a.findViewById(R.id.radioZweiHauptfaecher).performClick();
		// INVISIBLE rather than GONE: the spinner is hidden but keeps its place in the layout.
		assertEquals(View.INVISIBLE, third.getVisibility());
		a.findViewById(R.id.radioEinHauptfach).performClick();
		assertEquals(View.VISIBLE, third.getVisibility());
	}

	@Test
	public void saveOpensSelection() throws Exception {
		Activity a = Start.launch();
		a.findViewById(R.id.saveButton).performClick();
		assertEquals(selection.class, Start.next(a).getClass());
	}

	@Test
	public void selectionOpensEachProgramme() throws Exception {
		Activity a = Start.launch();
		a.findViewById(R.id.saveButton).performClick();
		Activity s = Start.next(a);
		s.findViewById(R.id.fachEinsButton).performClick();
		// Taking the intent removes it, so the read after fachZweiButton sees only that click's
		// intent.
		Intent i = shadowOf(s).getNextStartedActivity();
		assertEquals(FachActivity.class.getName(), i.getComponent().getClassName());
		assertEquals("xml/medieninformatik.xml", i.getStringExtra("xml"));
		assertEquals("Medieninformatik", i.getStringExtra("headline"));
		s.findViewById(R.id.fachZweiButton).performClick();
		i = shadowOf(s).getNextStartedActivity();
		assertEquals("xml/informationswissenschaft.xml", i.getStringExtra("xml"));
		assertEquals("Informationswissenschaft", i.getStringExtra("headline"));
	}
}
