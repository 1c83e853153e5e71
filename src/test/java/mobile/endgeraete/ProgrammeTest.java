/*
 * Drives the app under Robolectric from the launcher to the Medieninformatik programme list, then
 * checks its rows, module expansion, the grade dialog, what reaches the database, the Feedback
 * intent's type and the weighted averages. The helpers build on each other: tap clicks a row and
 * idles the main looper, and enter taps a course, answers the latest dialog and returns the intent
 * it started. Courses appear only after their module row is tapped, so grade tests tap position 1
 * first and then use the course at position 2.
 */
package mobile.endgeraete;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import Objects.Modul;
import Objects.Veranstaltung;

import Rows.HeadlineRow;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import helperClasses.DatabaseAdapter;
import helperClasses.DatabaseHelper;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProgrammeTest {

	/** Taps from the launcher through settings and selection to the Medieninformatik programme. */
	static FachActivity medieninformatik() throws Exception {
		// Clicking saveButton on the launched settings screen starts selection, whose
		// fachEinsButton starts the programme screen; next opens each started intent in turn.
		Activity a = Start.launch();
		a.findViewById(R.id.saveButton).performClick();
		Activity s = Start.next(a);
		s.findViewById(R.id.fachEinsButton).performClick();
		return (FachActivity) Start.next(s);
	}

	static View row(FachActivity a, int position) {
		// A null convertView makes the adapter inflate a new row, so the texts read from it follow
		// the adapter's current data.
		return a.getListView().getAdapter().getView(position, null, a.getListView());
	}

	static String text(FachActivity a, int position, int id) {
		return ((TextView) row(a, position).findViewById(id)).getText().toString();
	}

	static void tap(FachActivity a, int position) {
		ListView list = a.getListView();
		list.performItemClick(row(a, position), position, position);
		// Idling runs what the click posted, such as showing the dialog or refreshing the list,
		// before the caller looks at it.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Enters a grade for the course at position and saves it; returns the Feedback intent or null. */
	static Intent enter(FachActivity a, int position, String grade) {
		return enter(a, position, grade, AlertDialog.BUTTON_POSITIVE);
	}

	/** Types the grade into the course's dialog and presses the given button. */
	static Intent enter(FachActivity a, int position, String grade, int button) {
		tap(a, position);
		// This relies on the tapped position being a course row, since only those are shown here
		// to open a grade dialog.
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		((EditText) dialog.findViewById(R.id.alert_note_note)).setText(grade);
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Null when saving started nothing, as for a blank grade or the negative button; reading
		// it also removes it, so each call sees only its own intent.
		return shadowOf(a).getNextStartedActivity();
	}

	static String stored(String kennung) {
		// A separate adapter on the application context reads the same database the activity wrote
		// to.
		DatabaseAdapter db = new DatabaseAdapter(RuntimeEnvironment.getApplication()).open();
		String note = db.fetchNote(kennung);
		db.close();
		return note;
	}

	@Test
	public void listShowsHeadlineAndModules() throws Exception {
		FachActivity a = medieninformatik();
		// Four rows: the headline at 0 and the three modules at 1 to 3, with no courses shown yet.
		assertEquals(4, a.getListView().getAdapter().getCount());
		assertEquals("Medieninformatik", text(a, 0, R.id.headline_title));
		assertEquals("\u00d8 --", text(a, 0, R.id.headline_note));
		assertEquals("MEI-M02", text(a, 2, R.id.modulkennung));
		assertEquals("Mensch & Computer", text(a, 2, R.id.modulname));
		assertEquals("35%", text(a, 2, R.id.modulgewichtung));
		assertEquals("\u00d8 --", text(a, 2, R.id.modulnote));
	}

	@Test
	public void moduleTapShowsAndHidesItsCourses() throws Exception {
		FachActivity a = medieninformatik();
		tap(a, 2);
		// Expanding MEI-M02 at 2 inserts its three courses at 3 to 5, so the count goes from 4 to
		// 7 and MEI-M03 moves from 3 to 6.
		assertEquals(7, a.getListView().getAdapter().getCount());
		assertEquals("Usability Engineering", text(a, 3, R.id.name));
		assertEquals("Note: --", text(a, 3, R.id.note));
		assertEquals("50%", text(a, 3, R.id.gewichtung));
		assertEquals("MEI-M03", text(a, 6, R.id.modulkennung));
		tap(a, 2);
		assertEquals(4, a.getListView().getAdapter().getCount());
	}

	@Test
	public void validGradeIsStoredAndRated() throws Exception {
		FachActivity a = medieninformatik();
		tap(a, 1);
		// The comma in 2,3 is accepted and stored as 2.3; with no other grade anywhere, both
		// averages equal that one grade.
		assertEquals("middlejob", enter(a, 2, "2,3").getStringExtra("type"));
		assertEquals("2.3", stored("MEI-M01.1"));
		assertEquals("Note: 2.3", text(a, 2, R.id.note));
		assertEquals("\u00d8 2.3", text(a, 1, R.id.modulnote));
		assertEquals("\u00d8 2.3", text(a, 0, R.id.headline_note));
	}

	@Test
	public void gradeOutOfRangeOrNoNumberIsTypoAndKeepsTheOld() throws Exception {
		FachActivity a = medieninformatik();
		tap(a, 1);
		// A valid 1.7 is saved first so each rejected entry can be seen to leave it in place: 0,9
		// lies below 1.0, 4,1 above 4.0 and gut is no number.
		enter(a, 2, "1.7");
		for (String grade : Arrays.asList("0,9", "4,1", "gut")) {
			assertEquals("typo", enter(a, 2, grade).getStringExtra("type"));
			assertEquals("1.7", stored("MEI-M01.1"));
		}
	}

	@Test
	public void emptyGradeShowsToastAndDiscardDoesNothing() throws Exception {
		FachActivity a = medieninformatik();
		tap(a, 1);
		// A blank grade starts no Feedback screen and only shows a toast.
		assertNull(enter(a, 2, " "));
		assertEquals("Eine leere Note, wo gibts denn sowas?!", ShadowToast.getTextOfLatestToast());
		// The negative button drops even a valid grade, so the course still reads as ungraded.
		assertNull(enter(a, 2, "1,0", AlertDialog.BUTTON_NEGATIVE));
		assertEquals("--", stored("MEI-M01.1"));
	}

	@Test
	public void gradeBandsMeetAtTheirEdges() throws Exception {
		FachActivity a = medieninformatik();
		tap(a, 1);
		// Together with 2.3 and 3.7 in other tests, these put the upper edges inside their bands:
		// 2.0 still counts as goodjob and 3.0 as middlejob.
		assertEquals("goodjob", enter(a, 2, "1.0").getStringExtra("type"));
		assertEquals("goodjob", enter(a, 2, "2.0").getStringExtra("type"));
		assertEquals("middlejob", enter(a, 2, "3.0").getStringExtra("type"));
		assertEquals("badjob", enter(a, 2, "4.0").getStringExtra("type"));
	}

	@Test
	public void feedbackShowsItsPictureAndClosesAfterItsWait() throws Exception {
		PausedExecutorService background = new PausedExecutorService();
		// AsyncTasks now queue on this executor instead of running, so the Feedback screen's wait
		// stays pending until runAll.
		ShadowPausedAsyncTask.overrideExecutor(background);
		FachActivity a = medieninformatik();
		tap(a, 1);
		Activity feedback = Start.open(enter(a, 2, "3,7"));
		ImageView image = feedback.findViewById(R.id.feedback_image);
		assertEquals(R.drawable.badjob, shadowOf(image.getDrawable()).getCreatedFromResId());
		// Back is ignored while the wait is pending.
		feedback.onBackPressed();
		assertFalse(feedback.isFinishing());
		background.runAll();
		// runAll finishes the background part; idling then runs the step it posts back to the main
		// thread, which closes the screen.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(feedback.isFinishing());
	}

	@Test
	public void storedGradeShowsAgainInANewProgrammeScreen() throws Exception {
		FachActivity a = medieninformatik();
		tap(a, 1);
		enter(a, 2, "2,3");
		// A second walk through the screens builds new activities, so the grades shown must come
		// back from the database.
		FachActivity again = medieninformatik();
		assertEquals("\u00d8 2.3", text(again, 1, R.id.modulnote));
		assertEquals("\u00d8 2.3", text(again, 0, R.id.headline_note));
		tap(again, 1);
		assertEquals("Note: 2.3", text(again, 2, R.id.note));
	}

	@Test
	public void averagesLeaveOutUngradedCoursesAndWeightlessModules() {
		Context c = RuntimeEnvironment.getApplication();
		Veranstaltung graded = new Veranstaltung(true, 5, 0.5, "A", "T.1", c);
		graded.setNote("2.0");
		Veranstaltung also = new Veranstaltung(true, 5, 0.25, "B", "T.2", c);
		also.setNote("3.0");
		Veranstaltung ungraded = new Veranstaltung(false, 5, 0.25, "C", "T.3", c);
		Modul m = new Modul("T", new ArrayList<Veranstaltung>(Arrays.asList(graded, also, ungraded)), 0.5, "T");
		// Worked example: (0.5 × 2.0 + 0.25 × 3.0) / (0.5 + 0.25) = 1.75 / 0.75 ≈ 2.33; the
		// ungraded course's 0.25 stays out of the divisor.
		assertEquals("\u00d8 2.33", m.getDurchschnittString());

		Veranstaltung one = new Veranstaltung(true, 5, 1, "D", "U.1", c);
		one.setNote("1.0");
		Modul weightless = new Modul("U", new ArrayList<Veranstaltung>(Arrays.asList(one)), 0, "U");
		Modul empty = new Modul("V", new ArrayList<Veranstaltung>(Arrays.asList(ungraded)), 0.5, "V");
		// A module whose only course is ungraded has no average.
		assertEquals("\u00d8 --", empty.getDurchschnittString());
		View headline = new HeadlineRow(LayoutInflater.from(c), "T", new ArrayList<Modul>(Arrays.asList(m, weightless, empty)))
				.getView(null);
		// The headline keeps 2.33 because only m counts: the module of weight 0 leaves out its 1.0
		// and the module without an average is skipped.
		assertEquals("\u00d8 2.33", ((TextView) headline.findViewById(R.id.headline_note)).getText().toString());
	}

	@Test
	public void createNoteUpdatesTheStoredRow() {
		Context c = RuntimeEnvironment.getApplication();
		DatabaseAdapter db = new DatabaseAdapter(c).open();
		// Saving twice under one key keeps a single row holding the later grade, as the row count
		// over TABLE confirms.
		db.createNote("MEI-M01.1", "2.0");
		db.createNote("MEI-M01.1", "1.3");
		assertEquals("1.3", db.fetchNote("MEI-M01.1"));
		db.close();
		assertEquals(1, DatabaseUtils.queryNumEntries(new DatabaseHelper(c).getReadableDatabase(), DatabaseAdapter.TABLE));
	}
}
