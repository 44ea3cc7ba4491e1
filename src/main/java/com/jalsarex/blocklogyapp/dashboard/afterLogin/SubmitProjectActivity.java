/*
 * Runs a form screen for submitting a new project or editing an existing one, talking to a remote
 * API through RequestSender. onCreate binds the views and reads the launch extras. It then
 * requests the project-type list and, in edit mode, the stored project; onSuccess tells the
 * replies apart by request code (135 types, 145 submit, 185 load, 186 update). The spinner
 * selection sets projectType and toggles which field groups are visible, and a picked PDF is kept
 * in pdfUri and pdfFile. The submit button runs validateForm, which sends either an update or a
 * new submission; a successful submission returns the saved project to the caller and closes the
 * screen.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.jalsarex.blocklogyapp.R;
import com.jalsarex.blocklogyapp.helpers.InputValidator;
import com.jalsarex.blocklogyapp.helpers.ProgressHelper;
import com.jalsarex.blocklogyapp.helpers.api.RequestCallback;
import com.jalsarex.blocklogyapp.helpers.api.RequestSender;
import com.jalsarex.blocklogyapp.model.PdfFile;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the spinner listener for the project-type choice and RequestCallback for API replies;
 * every view field below is null until ButterKnife.bind runs in onCreate.
 */
public class SubmitProjectActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener,RequestCallback {


    @BindView(R.id.tlToolbar)
    Toolbar tlToolbar;
    @BindView(R.id.edt_project_type)
    EditText etProjectType;
    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.edt_technique_used)
    EditText etTechUsed;
    @BindView(R.id.edt_target_audience)
    EditText etTargetAudience;
    @BindView(R.id.edt_tools_used)
    EditText etToolsUsed;
    @BindView(R.id.edt_measure_of_success)
    EditText etTMeasureOfSuccess;
    @BindView(R.id.edt_PageVideo)
    EditText etTPageVideo;
    @BindView(R.id.edt_proof_of_concept)
    EditText etPoc;
    @BindView(R.id.edt_proof_of_revenue)
    EditText etPor;
    @BindView(R.id.txt_white_paper)
    TextView tvWhitePaper;
    @BindView(R.id.edt_name_of_project)
    EditText etName;
    @BindView(R.id.edt_area_of_project)
    EditText etArea;
    @BindView(R.id.edt_describe_your_projects)
    EditText etDesc;
    @BindView(R.id.edt_institue_name)
    EditText etInstituteName;
    @BindView(R.id.edt_git)
    EditText etGit;
    @BindView(R.id.edt_problem_statement)
    EditText etProblemStatement;
    @BindView(R.id.edt_solution_approach)
    EditText etSolution;
    @BindView(R.id.edt_technology)
    EditText etTech;

    @BindView(R.id.edt_business_logic)
    EditText etBusiness;
    @BindView(R.id.edt_expected_output)
    EditText etOutput;
    @BindView(R.id.edt_testing)
    EditText etTesting;
    @BindView(R.id.edt_day)
    EditText etDays;
    @BindView(R.id.edt_help)
    EditText tvHelp;

    /**
     * Container of the type spinner, shown for new submissions and hidden in edit mode, where
     * tIProjectType and tvProjectType show the fixed type instead.
     */
    @BindView(R.id.spinner_layout)RelativeLayout spinnerRelative;
    /**
     * The testing input and its title are visible by default and for every selected type except
     * Digital Marketing, which hides them.
     */
    @BindView(R.id.tv_testing)TextInputLayout ttesting;
    @BindView(R.id.spinner_title)
    TextView spinnertitle;
    @BindView(R.id.testing_title)
    TextView testingtitle;
    @BindView(R.id.target_title)
    TextView targettitle;
    @BindView(R.id.tools_title)
    TextView toolstitle;
    @BindView(R.id.techuse_title)
    TextView techusetitle;
    @BindView(R.id.measure_title)
    TextView measureofSuccesstitle;
    @BindView(R.id.page_video_title)
    TextView pageVideotitle;
    /**
     * Title over etProjectType; onItemSelected shows both only for the "Others (Please Specify)"
     * entry.
     */
    @BindView(R.id.txtTitle18)
    TextView title18;


    @BindView(R.id.txtText)
    TextView tvText;

    /**
     * Although its id names an error label, in edit mode this view displays the project type
     * loaded from the server.
     */
    @BindView(R.id.error_project_type)
    TextView tvProjectType;
    @BindView(R.id.error_name_of_project)
    TextView tvNameError;
    @BindView(R.id.error_area_of_project)
    TextView tvAreaError;
    @BindView(R.id.error_describe_your_project)
    TextView tvDescError;

    @BindView(R.id.error_institute_name)
    TextView tvInstituteError;
    @BindView(R.id.error_git_url)
    TextView tvGitError;

    @BindView(R.id.error_testing)
    TextView tvtestingerror;


    @BindView(R.id.project_type_title)
    TextView projectTypetitle;
    /**
     * These input layouts, each with a matching title view, form the Digital Marketing group that
     * onItemSelected shows or hides together.
     */
    @BindView(R.id.error_project_type_input) TextInputLayout tIProjectType;
    @BindView(R.id.tv_test)
    TextInputLayout tTechuse;
    @BindView(R.id.tv_tools)
    TextInputLayout tInputtools;
    @BindView(R.id.tv_target)
    TextInputLayout tInputtarget;
    @BindView(R.id.tv_measure)
    TextInputLayout tInputMeasureOfSuccess;
    @BindView(R.id.tv_page_video_ranking)
    TextInputLayout tInputpageVideo;

    /**
     * Created in onCreate before the submit button can be used; validateForm uses it to check the
     * name field and to show or hide the name error label.
     */
    InputValidator validator;
    /**
     * Set in onActivityResult when a PDF is picked and sent by submitProject under white_paper;
     * both this and pdfUri stay null if nothing was picked.
     */
    PdfFile pdfFile;
    Uri pdfUri;

    @BindView(R.id.error_business_logic)
    TextView tvBusinesserror;
    @BindView(R.id.error_solution)
    TextView tvSolutionerror;
   @BindView(R.id.error_technology)
    TextView tvTecherror;
   @BindView(R.id.error_expected_output)
    TextView tvOutputerror;
   @BindView(R.id.error_problem_statement)
   TextView tvProblemerror;
   @BindView(R.id.error_day)
   TextView tvdayserror;
   @BindView(R.id.error_help)
   TextView tvHelperror;

    /**
     * The runtime class's fully qualified name, used as the Log tag for outgoing request bodies.
     */
    String logTag = getClass().getName();



    /**
     * Loads the details of a single project by its id.
     */
    private void loadProjectById(String id) {
        // Builds a body such as {"project_id":"42"} and posts it without a progress dialog. Any
        // exception while building or sending is printed, no request goes out, and the form keeps
        // its current text.
        JSONObject requestBody = new JSONObject();
        String url = "https://projects.example/api/v1/projectbyid";
        try {
            requestBody.put("project_id",id);
            String bodyString = requestBody.toString();
            System.out.println("requestBody is: "+bodyString);
            Log.d(logTag, bodyString);
            // The activity is passed both as context and as the callback, and the request code
            // tags the reply so onSuccess can route it.
            RequestSender requestSender = new RequestSender(this);
            requestSender.sendRequest(Request.Method.POST, url, bodyString, this, null, this, 185);
        }catch (Exception e){
            System.out.println("error is: "+e);
        }
    }


    private void sendProjectUpdate() {
        // Sends the same keys as submitProject, read from the current field text. However,
        // white_paper is always an empty string here, so a PDF picked on this screen is not part
        // of an update. No progress dialog is passed, and any exception is printed with nothing
        // sent.
        JSONObject requestBody = new JSONObject();
        String url = "https://projects.example/api/v1/updateproject";
        try {
            // projectType holds the loaded type; validateForm checked it before calling this
            // method.
            requestBody.put("project_type", projectType.trim());
            requestBody.put("techniques_used", etTechUsed.getText().toString());
            requestBody.put("target_audience", etTargetAudience.getText().toString());
            requestBody.put("tools_used", etToolsUsed.getText().toString());
            requestBody.put("page_ranking", etTPageVideo.getText().toString());
            requestBody.put("measure_of_success", etTMeasureOfSuccess.getText().toString());
            requestBody.put("proof_of_concept", etPoc.getText().toString());
            requestBody.put("proof_of_revenue", etPor.getText().toString());
            requestBody.put("white_paper", "");
            requestBody.put("name_of_project", etName.getText().toString());
            requestBody.put("area_of_project", etArea.getText().toString());
            requestBody.put("description_of_project", etDesc.getText().toString());
            requestBody.put("school_name", etInstituteName.getText().toString());
            requestBody.put("git_url", etGit.getText().toString());
            requestBody.put("problem_statement", etProblemStatement.getText().toString());
            requestBody.put("solution_approach", etSolution.getText().toString());
            requestBody.put("technology_stack", etTech.getText().toString());
            requestBody.put("business_logic", etBusiness.getText().toString());
            requestBody.put("expected_output", etOutput.getText().toString());
            requestBody.put("testing", etTesting.getText().toString());
            requestBody.put("days", etDays.getText().toString());
            requestBody.put("help", tvHelp.getText().toString());

            String bodyString = requestBody.toString();
            System.out.println("requestBody is: "+bodyString);
            Log.d(logTag, bodyString);
            RequestSender requestSender = new RequestSender(this);
            requestSender.sendRequest(Request.Method.POST, url, bodyString, this, null, this, 186);
        }catch (Exception e){
            System.out.println("error is: "+e);
        }
    }





    private void loadProjectTypes() {
        String url = "https://projects.example/api/v1/projecttypes";
        RequestSender requestSender = new RequestSender(this);
        // A GET with no body; the code-135 reply appends type names to projectTypes.
        requestSender.sendRequest(Request.Method.GET, url, null, this, null, this, 135);
    }
    /**
     * Sentinel value that equals the spinner's placeholder entry; validateForm treats it as
     * "nothing chosen". onItemSelected never assigns the placeholder, so reselecting it after
     * choosing a real type keeps the earlier type.
     */
    private String projectType = "Project Type";
    /**
     * Backs the spinner adapter built in onCreate. onCreate adds the placeholder, and the code-135
     * reply adds the fetched names.
     */
    List<String> projectTypes = new ArrayList<>();
    /**
     * Assigned only by submitProject, because the local variable of the same name in
     * onActivityResult shadows this field.
     */
    String pdfPath;
    @Override
    public void onSuccess(String response, int requestCode) {
        // project types loaded
        if (requestCode == 135) {
            try {
                // Reads data as an object keyed "1" to "4". For {"data":{"1":"A","2":"B"}}, A and
                // B are appended, then getString("3") throws and the catch prints it, so the list
                // keeps only A and B. An empty data object adds just "Other", and a missing data
                // key throws before anything is added.
                JSONObject object = (new JSONObject(response)).getJSONObject("data");
                if(object.length()>0) {
                    projectTypes.add(object.getString("1"));
                    projectTypes.add(object.getString("2"));
                    projectTypes.add(object.getString("3"));
                    projectTypes.add(object.getString("4"));
                }else{
                    projectTypes.add("Other");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // project submitted
        if (requestCode == 145) {
            try {
                // getJSONObject("project") runs before the toast, so a reply without a project
                // object shows no message and leaves the activity open.
                JSONObject object = (new JSONObject(response));
                JSONObject project = object.getJSONObject("project");
                Toast.makeText(this,object.getString("message"),Toast.LENGTH_SHORT).show();
                object.getString("message");
                System.out.println("response is>>>>>>> "+object.getString("message"));

                // The result Intent carries the saved project's fields back to the caller's
                // onActivityResult with RESULT_OK. If any of these keys is missing, getString
                // throws, setResult and finish are skipped and the screen stays open, though the
                // toast has already shown.
                Intent intent = new Intent();
                intent.putExtra("id", project.getString("id"));
                intent.putExtra("name_of_project", project.getString("name_of_project"));
                intent.putExtra("area_of_project", project.getString("area_of_project"));
                intent.putExtra("description_of_project", project.getString("description_of_project"));
                intent.putExtra("school_name", project.getString("school_name"));
                intent.putExtra("git_url", project.getString("git_url"));
                intent.putExtra("created_at", project.getString("created_at"));
                setResult(RESULT_OK, intent);
                finish();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // project updated
        if (requestCode == 186) {
            try {
                // Unlike a submission, a successful update only shows the message and keeps the
                // screen open. The project lookup throws when that object is missing, which skips
                // the toast.
                JSONObject object = (new JSONObject(response));
                JSONObject project = object.getJSONObject("project");
                Toast.makeText(this,object.getString("message"),Toast.LENGTH_SHORT).show();
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        // project details loaded
        if (requestCode == 185) {
            try {
                // Each field below is filled only when its key is present and not JSON null, since
                // isNull is true in both cases; fields whose key is absent keep their current
                // text. getString turns a numeric value such as 5 into the text "5".
                JSONObject object = (new JSONObject(response)).getJSONObject("data");
                if(!object.isNull("project_type")){
                    projectType = object.getString("project_type");
                    // The loaded type goes into the label shown in edit mode and into projectType,
                    // which validateForm checks and the update sends.
                    tvProjectType.setText(object.getString("project_type"));
                }

                if(!object.isNull("name_of_project")) {
                    object.getString("name_of_project");
                    etName.setText(object.getString("name_of_project"));
                }

                if(!object.isNull("area_of_project")) {
                    object.getString("area_of_project");
                    etArea.setText(object.getString("area_of_project"));
                }

                if(!object.isNull("solution_approach")) {
                    object.getString("solution_approach");
                    etSolution.setText(object.getString("solution_approach"));
                }

                if(!object.isNull("expected_output"))
                    etOutput.setText(object.getString("expected_output"));

                if(!object.isNull("technology_stack"))
                    etTech.setText(object.getString("technology_stack"));

                if(!object.isNull("techniques_used"))
                    etTechUsed.setText(object.getString("techniques_used"));

                if(!object.isNull("target_audience"))
                    etTargetAudience.setText(object.getString("target_audience"));

                if(!object.isNull("description_of_project"))
                    etDesc.setText(object.getString("description_of_project"));

                if(!object.isNull("business_logic"))
                    etBusiness.setText(object.getString("business_logic"));

                if(!object.isNull("testing"))
                    etTesting.setText(object.getString("testing"));

                if(!object.isNull("tools_used"))
                    etToolsUsed.setText(object.getString("tools_used"));

                if(!object.isNull("page_ranking"))
                    etTPageVideo.setText(object.getString("page_ranking"));

                if(!object.isNull("measure_of_success"))
                    etTMeasureOfSuccess.setText(object.getString("measure_of_success"));

                if(!object.isNull("help"))
                    tvHelp.setText(object.getString("help"));

                if(!object.isNull("days"))
                    etDays.setText(object.getString("days"));

                if(!object.isNull("school_name"))
                    etInstituteName.setText(object.getString("school_name"));

                if(!object.isNull("git_url"))
                    etGit.setText(object.getString("git_url"));

                if(!object.isNull("proof_of_concept"))
                    etPoc.setText(object.getString("proof_of_concept"));

                if(!object.isNull("proof_of_revenue"))
                    etPor.setText(object.getString("proof_of_revenue"));

                System.out.println("Project BY ID is:"+object);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Failed requests are not handled: no message is shown and the form, projectType and the type
     * list stay as they were.
     */
    @Override
    public void onFailure(int requestCode) {

    }

    /**
     * Bound to the submit button; all checking and sending goes through validateForm.
     */
    @OnClick(R.id.btnSubmit)
    void onSubmit(){
        validateForm();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Runs the back action, which finishes the screen without a result, so a caller started
        // for a result sees RESULT_CANCELED; the return value comes from the superclass.
        super.onBackPressed();
        return super.onSupportNavigateUp();
    }

    /**
     * Only two checks gate sending: a chosen project type and a non-empty name. Both run even when
     * the first fails, so the type toast and the name error can appear together. Example: with
     * projectType still "Project Type" and name "X", the toast shows, the name error is hidden and
     * nothing is sent. Other error labels are never shown here; the text watchers only hide them.
     */
    void validateForm(){
        System.out.println("Project Type is: "+projectType);
        Boolean formValid=true;
        if (projectType.equals("Project Type")) {
            Toast.makeText(this,"Please Select Project Type",Toast.LENGTH_LONG).show();
            formValid=false;
        }
        if(validator.isEmpty(etName)){
            validator.showError(tvNameError,"Please Enter Name of project",null);
            formValid=false;
        }else{
            validator.hideError(tvNameError,null);
        }
        if(formValid) {
            // editMode must be non-null here; "1" sends an update, and any other value, including
            // the default "0", makes a new submission.
            if (editMode.equals("1")) sendProjectUpdate(); else submitProject();
        }
    }

    void submitProject() {
        // Shows a progress dialog and hands it to RequestSender together with request code 145.
        AlertDialog dialog = new ProgressHelper(this).showProgress();
        JSONObject requestBody = new JSONObject();
        String url = "https://projects.example/api/v1/projectsubmission";
        try {
            // Resolves the picked PDF's URI to a path again on every submit, for logging. Only
            // JSONException is caught below, so a runtime exception from this call or from sending
            // propagates to the click handler.
            pdfPath=(FilePathResolver.getPath(this, pdfUri));

            System.out.println("PdfPathHolder is:"+pdfPath);
            requestBody.put("project_type", projectType.trim());
            requestBody.put("techniques_used", etTechUsed.getText().toString());
            requestBody.put("target_audience", etTargetAudience.getText().toString());
            requestBody.put("tools_used", etToolsUsed.getText().toString());
            requestBody.put("page_ranking", etTPageVideo.getText().toString());
            requestBody.put("measure_of_success", etTMeasureOfSuccess.getText().toString());
            requestBody.put("proof_of_concept", etPoc.getText().toString());
            requestBody.put("proof_of_revenue", etPor.getText().toString());
            // pdfFile is put as an object rather than a string. When no PDF was chosen it is null,
            // and org.json's put with a null value removes the key, so white_paper is then absent
            // from the body.
            requestBody.put("white_paper", pdfFile);
            requestBody.put("name_of_project", etName.getText().toString());
            requestBody.put("area_of_project", etArea.getText().toString());
            requestBody.put("description_of_project", etDesc.getText().toString());
            requestBody.put("school_name", etInstituteName.getText().toString());
            requestBody.put("git_url", etGit.getText().toString());
            requestBody.put("problem_statement", etProblemStatement.getText().toString());
            requestBody.put("solution_approach", etSolution.getText().toString());
            requestBody.put("technology_stack", etTech.getText().toString());
            requestBody.put("business_logic", etBusiness.getText().toString());
            requestBody.put("expected_output", etOutput.getText().toString());
            requestBody.put("testing", etTesting.getText().toString());
            requestBody.put("days", etDays.getText().toString());
            requestBody.put("help", tvHelp.getText().toString());
            String bodyString = requestBody.toString();
            RequestSender requestSender = new RequestSender(this);
            requestSender.sendRequest(Request.Method.POST, url, bodyString, this, dialog, this, 145);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Both come from the launch extras; a projectId of "0" means a new project and leaves editMode
     * at "0".
     */
    private String projectId = "0";
    private String editMode = "0";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_project);
        // Binding must come before any view access, because the bound fields are null until then.
        ButterKnife.bind(this);

        setSupportActionBar(tlToolbar);
        // The action bar is non-null here because the toolbar was just installed as the support
        // action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);

        System.out.println(" Project_ID is: "+ getIntent().getExtras().getString("project_id"));
        // The launching Intent must carry extras with "project_id", or getExtras() or equals()
        // throws here. The "edit" extra is read for any existing project; for "0", editMode stays
        // "0" and the form opens as a new submission.
        projectId = getIntent().getExtras().getString("project_id");
        // Only a non-zero id reads "edit"; that extra must then be present, because a null
        // editMode makes the edit-mode check below throw.
        if (!projectId.equals("0")){
            projectId = getIntent().getExtras().getString("project_id");
            editMode = getIntent().getExtras().getString("edit");
        }

        // Defaults for a new submission: the type spinner and the testing field are visible. Edit
        // mode hides the spinner below, and onItemSelected later adjusts the testing field.
        spinnerRelative.setVisibility(View.VISIBLE);
        spinnertitle.setVisibility(View.VISIBLE);
        testingtitle.setVisibility(View.VISIBLE);
        ttesting.setVisibility(View.VISIBLE);



        // The screen title reads the same in both modes.
        tvText.setText("Submit Project");
        validator = new InputValidator(this);

        // edit mode: show the fixed project type and load the existing project
        if(editMode.equals("1")) {
            spinnerRelative.setVisibility(View.GONE);
            spinnertitle.setVisibility(View.GONE);
            projectTypetitle.setVisibility(View.VISIBLE);
            tIProjectType.setVisibility(View.VISIBLE);
            tvProjectType.setVisibility(View.VISIBLE);
            // The load request fills the fields through request code 185. The submit button then
            // sends the update (code 186) with whatever text they hold.
            loadProjectById(projectId);
        }
        // The placeholder added next keeps projectType's sentinel selectable, while the fetched
        // type names are appended by the code-135 reply.
        loadProjectTypes();
        projectTypes.add("Project Type");
        // When the spinner first lays out with the placeholder selected, Android reports that
        // selection. onItemSelected then hides the Digital Marketing group and shows testing.
        spinner.setOnItemSelectedListener(this);
        ArrayAdapter typeAdapter = new ArrayAdapter(this,android.R.layout.simple_spinner_item,projectTypes);
        typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(typeAdapter);

        // Each watcher hides its field's error label once the text is non-empty. None of them
        // shows it again, so clearing the field leaves the label hidden.
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

                if(!etName.getText().toString().isEmpty()){
                    tvNameError.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etProblemStatement.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                if(!etProblemStatement.getText().toString().isEmpty()){
                    tvProblemerror.setVisibility(View.GONE);
                }

            }




            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        etSolution.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

                if(!etSolution.getText().toString().isEmpty()){
                    tvSolutionerror.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etTech.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                if(!etTech.getText().toString().isEmpty()){
                    tvTecherror.setVisibility(View.GONE);
                }

            }


            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        etBusiness.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                if(!etBusiness.getText().toString().isEmpty()){
                    tvBusinesserror.setVisibility(View.GONE);
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etOutput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

                if(!etOutput.getText().toString().isEmpty()){
                    tvOutputerror.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });

        etTesting.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                if(!etTesting.getText().toString().isEmpty()){
                    tvtestingerror.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etDays.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

                if(!etDays.getText().toString().isEmpty()){
                    tvdayserror.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        etArea.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                if(!etArea.getText().toString().isEmpty()){
                    tvAreaError.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // tvHelp is an EditText despite its prefix, and its watcher follows the same hide-only
        // rule.
        tvHelp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

                if(!tvHelp.getText().toString().isEmpty()){
                    tvHelperror.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

                if(!etDesc.getText().toString().isEmpty()){
                    tvDescError.setVisibility(View.GONE);
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etInstituteName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

                if(!etInstituteName.getText().toString().isEmpty()){
                    tvInstituteError.setVisibility(View.GONE);
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        etGit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

                if(!etGit.getText().toString().isEmpty()){
                    tvGitError.setVisibility(View.GONE);
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });




        // Opens a content picker limited to the PDF MIME type, using request code 1, which
        // onActivityResult matches.
        tvWhitePaper.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("WrongConstant")
            public void onClick(View view) {
                try{
                    Intent intent = new Intent();
                    intent.setType("application/pdf");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    startActivityForResult(intent,1);
                }catch(ActivityNotFoundException e){
                    // ActivityNotFoundException means no installed app can handle the picker. The
                    // 5000 passed where Toast expects LENGTH_SHORT or LENGTH_LONG is why
                    // WrongConstant is suppressed above.
                    Toast.makeText(getBaseContext(),"No File (Manager / Explorer)etc Found In Your Device",5000).show();

                }
            }
        });

    }
    @Override
    public void onBackPressed() {
        // Delegates to the default, which finishes the screen without setting a result.
        super.onBackPressed();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on the picker's code 1 with a returned URI, so a cancelled pick keeps any
        // earlier choice of pdfUri and pdfFile.
        if(requestCode==1 && resultCode== RESULT_OK && data != null && data.getData()!=null){
            // pdfUri is kept so that submitProject can resolve the path again at send time.
            pdfUri=data.getData();
            String pdfPath = FilePathResolver.getPath(this,data.getData());
            pdfFile = new PdfFile(pdfPath);
            try {
                // The stream is built from pdfFile's string form and used only for logging; a
                // FileNotFoundException is printed and pdfFile stays set either way.
                FileInputStream fileInputStream = new FileInputStream(String.valueOf(pdfFile));
                System.out.println("fileInputStream is:  "+fileInputStream);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

        }
    }



    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Example: choosing "Digital Marketing" sets projectType, hides the specify field, shows
        // the five marketing input groups and hides testing. Choosing the placeholder leaves
        // projectType unchanged but still runs the else branch below, which hides the marketing
        // group and shows testing.
        String selectedType = adapterView.getItemAtPosition(i).toString();
        if(!selectedType.equals("Project Type")) {
            // The free-text field appears only for this entry, but projectType is set to the
            // entry's own label, not to the text typed there.
            if(selectedType.equals("Others (Please Specify)")){
                etProjectType.setVisibility(View.VISIBLE);
                title18.setVisibility(View.VISIBLE);
            }else{
                etProjectType.setVisibility(View.GONE);
                title18.setVisibility(View.GONE);
            }
            projectType = selectedType;


        }
        if(selectedType.equals("Digital Marketing")){
            tInputtarget.setVisibility(View.VISIBLE);
            targettitle.setVisibility(View.VISIBLE);
            toolstitle.setVisibility(View.VISIBLE);
            tInputtools.setVisibility(View.VISIBLE);
            measureofSuccesstitle.setVisibility(View.VISIBLE);
            tInputMeasureOfSuccess.setVisibility(View.VISIBLE);
            pageVideotitle.setVisibility(View.VISIBLE);
            tInputpageVideo.setVisibility(View.VISIBLE);
            techusetitle.setVisibility(View.VISIBLE);
            tTechuse.setVisibility(View.VISIBLE);
            testingtitle.setVisibility(View.GONE);
            ttesting.setVisibility(View.GONE);
        }else {
            tInputtarget.setVisibility(View.GONE);
            targettitle.setVisibility(View.GONE);
            toolstitle.setVisibility(View.GONE);
            tInputtools.setVisibility(View.GONE);
            measureofSuccesstitle.setVisibility(View.GONE);
            tInputMeasureOfSuccess.setVisibility(View.GONE);
            pageVideotitle.setVisibility(View.GONE);
            tInputpageVideo.setVisibility(View.GONE);
            testingtitle.setVisibility(View.VISIBLE);
            ttesting.setVisibility(View.VISIBLE);
            techusetitle.setVisibility(View.GONE);
            tTechuse.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
