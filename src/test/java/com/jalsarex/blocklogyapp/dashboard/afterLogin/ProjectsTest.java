/*
 * Drives the student's project screens under Robolectric: the home list of projects with its
 * status colours and confirm-then-delete flow, the new-project form's checks and submission, and
 * editing a stored project. Each test signs in, opens the home through LearningTest.home and reads
 * rows with list, row and text. The fixture records in Store are both the seed for each screen and
 * the place the assertions look to see what the app saved.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin;

import static com.jalsarex.blocklogyapp.TestBackend.click;
import static com.jalsarex.blocklogyapp.TestBackend.next;
import static com.jalsarex.blocklogyapp.TestBackend.row;
import static com.jalsarex.blocklogyapp.TestBackend.text;
import static com.jalsarex.blocklogyapp.dashboard.afterLogin.LearningTest.home;
import static com.jalsarex.blocklogyapp.dashboard.afterLogin.LearningTest.list;
import static com.jalsarex.blocklogyapp.dashboard.afterLogin.LearningTest.message;
import static com.jalsarex.blocklogyapp.dashboard.afterLogin.LearningTest.rebind;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.AlertDialog;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalsarex.blocklogyapp.R;
import com.jalsarex.blocklogyapp.TestBackend;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

/** The student's projects (drawer "Submit Project"): list, delete after the confirm, submit with its required fields, edit. */
@RunWith(RobolectricTestRunner.class)
public class ProjectsTest {

    /**
     * JUnit creates this rule for every test; the delete test calls serve() on it to bring replies
     * back after TestBackend.refuse().
     */
    @Rule
    public TestBackend backend = new TestBackend();

    @Before
    public void setUp() {
        // All tests need a signed-in student, and the user_id "1" asserted for a new project is
        // expected to be this account's.
        TestBackend.signIn("asha@example.com");
    }

    @Test
    public void projectsAreListedAndOneIsDeletedOnlyAfterTheConfirm() throws Exception {
        // Project 7 is copied through toString and a fresh parse so the new record is a separate
        // object, then given id 8 and a white_paper. Since the copy differs only in those two
        // fields, the Completed status of one row must come from white_paper.
        Store.list("projects").put(new JSONObject(Store.find("projects", "id", "7").toString()).put("id", "8").put("white_paper", "paper.pdf"));
        HomeActivity home = home(8);
        RecyclerView projects = list(home, R.id.rvProjects, 2);
        // The list is asked for twice (onCreateView, onResume): it is finished when both progress dialogs are gone.
        TestBackend.idleUntil(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        assertEquals("Show what you have learnt", text(home, R.id.tvMsg));
        assertEquals("Ledger Explorer", text(row(projects, 0), R.id.tvHeading));
        assertEquals("Incomplete", text(row(projects, 0), R.id.tvUrl));
        // The completed row, green, reused for the incomplete project: that one is not green.
        TextView status = row(projects, 1).findViewById(R.id.tvUrl);
        // Text and colour are joined into one string so a single assertion reports both when it
        // fails; getCurrentTextColor returns an ARGB int.
        assertEquals("Completed " + 0xFF04A41F, status.getText() + " " + status.getCurrentTextColor());
        // The holder at position 1 is bound again with item 0, so the same TextView that was green
        // now shows an incomplete project and must not keep the old colour.
        rebind(projects, 1, 0);
        assertNotEquals(0xFF04A41F, status.getCurrentTextColor());

        click(row(projects, 0).findViewById(R.id.icondelete));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do You Want To Delete This Project", message(confirm));
        // Cancelling the confirm must leave both rows in place.
        click(confirm.getButton(Dialog.BUTTON_NEGATIVE));
        assertEquals(2, projects.getAdapter().getItemCount());
        // With the server out of reach the delete fails, and the project's row comes back.
        TestBackend.refuse();
        click(row(projects, 0).findViewById(R.id.icondelete));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(Dialog.BUTTON_POSITIVE));
        TestBackend.idleUntil(() -> projects.getAdapter().getItemCount() == 2);
        // Normal replies resume, so the third attempt reaches the store.
        backend.serve();
        click(row(projects, 0).findViewById(R.id.icondelete));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(Dialog.BUTTON_POSITIVE));
        assertEquals(1, projects.getAdapter().getItemCount());
        // The store delete lands after the row is gone; project 7 disappearing also proves row 0
        // was that project.
        TestBackend.idleUntil(() -> Store.find("projects", "id", "7") == null);
    }

    @Test
    public void aNewProjectNeedsATypeAndANameThenIsSubmitted() {
        HomeActivity home = home(8);
        click(home.findViewById(R.id.fbQuestion));
        SubmitProjectActivity submit = next(home, SubmitProjectActivity.class);
        // The type spinner is filled by a request; all five entries must be present before
        // selecting index 2 means anything.
        TestBackend.idleUntil(() -> submit.spinner.getAdapter().getCount() == 5);
        // Submitting an empty form checks both rules at once: a missing type as a toast and a
        // missing name as an inline error.
        click(submit.findViewById(R.id.btSubmit));
        assertEquals("Please Select Project Type", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, submit.tvNameError.getVisibility());
        assertEquals("Please Enter Name of project", submit.tvNameError.getText().toString());

        // Index 2 of the loaded types is the value the saved project_type asserts below.
        submit.spinner.setSelection(2);
        submit.etName.setText("Exam Chatbot");
        submit.etArea.setText("Education");
        click(submit.findViewById(R.id.btSubmit));
        // The test treats the form finishing as the end of the save before reading the toast and
        // the store.
        TestBackend.idleUntil(submit::isFinishing);
        assertEquals("Project submitted successfully", ShadowToast.getTextOfLatestToast());
        // The new project's id isn't known to the test, so the record is found by its name.
        JSONObject saved = Store.find("projects", "name_of_project", "Exam Chatbot");
        assertEquals("AI / ML / Data Science", saved.optString("project_type"));
        assertEquals("1", saved.optString("user_id"));
    }

    @Test
    public void editingLoadsTheProjectAndTheSubmitButtonUpdatesIt() {
        HomeActivity home = home(8);
        click(row(list(home, R.id.rvProjects, 1), 0).findViewById(R.id.iconedit));
        SubmitProjectActivity edit = next(home, SubmitProjectActivity.class);
        // The edit form is filled after its request returns; the name field showing the stored
        // value is the signal.
        TestBackend.idleUntil(() -> "Ledger Explorer".equals(edit.etName.getText().toString()));
        assertEquals("Software Development", edit.tvProjectType.getText().toString());
        // In edit mode the type is shown as fixed text and the spinner's container is hidden, so
        // the type can't be changed.
        assertEquals(View.GONE, edit.spinnerRelative.getVisibility());
        assertEquals("Blockchain", Store.find("projects", "id", "7").optString("area_of_project"));

        edit.etName.setText("Ledger Explorer 2");
        click(edit.findViewById(R.id.btSubmit));
        TestBackend.idleUntil(() -> "Project updated successfully".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject saved = Store.find("projects", "id", "7");
        assertEquals("Ledger Explorer 2", saved.optString("name_of_project"));
        // Type and days are not touched by the edit yet must survive the update, so the submit has
        // to resend the loaded values.
        assertEquals("Software Development", saved.optString("project_type"));
        assertEquals("12", saved.optString("days"));
    }
}
