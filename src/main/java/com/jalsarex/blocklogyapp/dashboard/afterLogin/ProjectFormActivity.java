/*
 * Presents a project form: a spinner of project types with a placeholder first entry, and text
 * fields that slide in and out. Choosing a real type hides the spinner and slides in the project
 * name field. The two buttons then switch between the name field and the problem statement field,
 * each change animated by a Slide transition on the enclosing layout.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin;

import android.os.Bundle;
import android.support.transition.Slide;
import android.support.transition.TransitionManager;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.jalsarex.blocklogyapp.R;

import java.util.ArrayList;
import java.util.List;

public class ProjectFormActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
  Spinner projectTypeSpinner;
  Button slideLeftButton, slideRightButton;
  EditText projectNameEt, problemStatementEt, expectedOutputEt;
  RelativeLayout relativeLayout;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_project_form);

    projectTypeSpinner = findViewById(R.id.project_type_spinner);
    projectTypeSpinner.setOnItemSelectedListener(this);

    // Index 0 is a placeholder, not a type; onItemSelected recognises it by its exact text, so
    // renaming it here needs the same change there.
    List<String> categories = new ArrayList<>();
    categories.add("Select Project Type");
    categories.add("Software Development");
    categories.add("AI / ML / Data Science");
    categories.add("Digital Marketing");
    categories.add("Other");

    ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, categories);
    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    projectTypeSpinner.setAdapter(dataAdapter);

    projectNameEt = findViewById(R.id.project_name_et);
    problemStatementEt = findViewById(R.id.problem_statement_et);
    expectedOutputEt = findViewById(R.id.expted_output_et);
    slideLeftButton = findViewById(R.id.btnSlideLeft);
    slideRightButton = findViewById(R.id.btnSlideRight);
    relativeLayout = findViewById(R.id.relativeLayout);


    // Slides from the start edge, showing the name field and hiding the problem statement.
    slideLeftButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
         /* Define the type of the transition */
        Slide transition = new Slide();
        /* Set the direction of the transition: start */
        transition.setSlideEdge(Gravity.START);
        /* Animate the following visibility changes inside the layout */
        TransitionManager.beginDelayedTransition(relativeLayout, transition);
        // INVISIBLE keeps the hidden field's space in the layout, so the other views do not shift
        // when the fields swap.
        projectNameEt.setVisibility(View.VISIBLE);
        problemStatementEt.setVisibility(View.INVISIBLE);

      }
    });

    // Mirror of the left button: slides from the end edge and shows the problem statement instead
    // of the name.
    slideRightButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
          /* Define the type of the transition */
        Slide transition = new Slide();
        /* Set the direction of the transition: end */
        transition.setSlideEdge(Gravity.END);
        /* Animate the following visibility changes inside the layout */
        TransitionManager.beginDelayedTransition(relativeLayout, transition);
        problemStatementEt.setVisibility(View.VISIBLE);
        projectNameEt.setVisibility(View.INVISIBLE);


      }
    });
  }

  /**
   * The spinner also reports its initial selection once laid out, so this runs for the placeholder
   * at position 0; the toast still appears then, but the text check below skips the transition.
   */
  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    // On selecting a spinner item
    String item = parent.getItemAtPosition(position).toString();

    // Showing selected spinner item
    Toast.makeText(parent.getContext(), "Selected: " + item, Toast.LENGTH_LONG).show();
    if (!item.equals("Select Project Type")) {
      // Hidden before beginDelayedTransition records the starting state, so the spinner vanishes
      // at once while only the field changes slide; nothing in this class shows it again.
      projectTypeSpinner.setVisibility(View.INVISIBLE);
       /* Define the type of the transition */
      Slide transition = new Slide();
        /* Set the direction of the transition: start */
      transition.setSlideEdge(Gravity.START);
        /* Animate the following visibility changes inside the layout */
      TransitionManager.beginDelayedTransition(relativeLayout, transition);
      projectNameEt.setVisibility(View.VISIBLE);
      problemStatementEt.setVisibility(View.INVISIBLE);
    }


  }

  @Override
  public void onNothingSelected(AdapterView<?> arg0) {
  }
}
