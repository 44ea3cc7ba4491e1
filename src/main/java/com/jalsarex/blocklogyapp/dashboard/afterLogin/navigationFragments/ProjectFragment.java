/*
 * Shows the submit-project screen: a message, a description text, a link and a list of projects
 * loaded from a web API. loadProjects shows a progress dialog and sends a GET request with code
 * 144 through RequestSender, passing the dialog to it. onSuccess fills the three text views and
 * replaces the project list and its adapter. Clicking fbQuestion starts SubmitProjectActivity, and
 * onResume reloads the data each time the screen comes back. onActivityResult appends one project
 * built from the extras of a result with code 123.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin.navigationFragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.jalsarex.blocklogyapp.R;
import com.jalsarex.blocklogyapp.model.Project;
import com.jalsarex.blocklogyapp.adapter.ProjectAdapter;
import com.jalsarex.blocklogyapp.dashboard.afterLogin.SubmitProjectActivity;
import com.jalsarex.blocklogyapp.helpers.ProgressHelper;
import com.jalsarex.blocklogyapp.helpers.api.RequestCallback;
import com.jalsarex.blocklogyapp.helpers.api.RequestSender;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProjectFragment extends Fragment implements RequestCallback {

    @BindView(R.id.tvMsg)
    TextView tvMsg;

    @BindView(R.id.tvPay)
    TextView tvDesc;

    @BindView(R.id.tvLink)
    TextView tvLink;

    @BindView(R.id.rvProjects)
    RecyclerView rvProjects;

    View rootView;
    TextView headingView;
    /**
     * Starts empty so the adapter made in onCreateView has a list before any reply; onSuccess
     * later swaps in a new list object.
     */
    ArrayList<Project> projects = new ArrayList<>();
    ProjectAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                  @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_project, container, false);
        ButterKnife.bind(this, rootView);
        getActivity().findViewById(R.id.llProfile).setVisibility(View.GONE);
        headingView = getActivity().findViewById(R.id.tvHeading);
        headingView.setVisibility(View.GONE);
        ((TextView) getActivity().findViewById(R.id.tvText)).setText("Submit Project");
        loadProjects();
        // The adapter is bound to the list as it is at this point, so the RecyclerView has an
        // adapter before data arrives.
        adapter = new ProjectAdapter(getActivity(), projects);
        rvProjects.setAdapter(adapter);
        return rootView;
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with code 123 and RESULT_OK are handled; a null intent or extras bundle
        // throws, is caught, and nothing is added.
        if (requestCode==123){
            if (resultCode== Activity.RESULT_OK){
                try {
                    Project project=new Project();
                    project.setId(data.getExtras().getString("id"));
                    project.setName(data.getExtras().getString("name_of_project"));
                    project.setArea(data.getExtras().getString("area_of_project"));
                    project.setDescription(data.getExtras().getString("description_of_project"));
                    // The extras keys map onto Project fields as written here; e.g. school_name
                    // fills days and git_url fills status.
                    project.setDays(data.getExtras().getString("school_name"));
                    project.setStatus(data.getExtras().getString("git_url"));
                    project.setCreatedAt(data.getExtras().getString("created_at"));
                    // Appends to whichever list the field holds now, then scrolls so the new last
                    // row is visible.
                    projects.add(project);
                    adapter.notifyDataSetChanged();
                    rvProjects.scrollToPosition(projects.size()-1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onSuccess(String response, int requestCode) {
        if (requestCode==144) {
            try {
                // The reply is an object with Message, Description and Link strings and a Projects
                // array; a missing key throws JSONException, which is only logged and leaves the
                // later views unset.
                JSONObject resposeObj = new JSONObject(response);
                tvMsg.setText(resposeObj.getString("Message"));
                tvDesc.setText(resposeObj.getString("Description"));
                tvLink.setText(resposeObj.getString("Link"));
                // Linkify makes the web addresses in the link text tappable.
                Linkify.addLinks(tvLink, Linkify.WEB_URLS);
                // A fresh list on every reply keeps repeated loads from onResume from stacking
                // duplicate rows.
                projects = new ArrayList<>();
                JSONArray projectsJson = resposeObj.getJSONArray("Projects");
                System.out.println("projects is: " + projectsJson);
                // With an empty Projects array the earlier adapter stays on screen unchanged.
                if (projectsJson != null && projectsJson.length() > 0) {
                    for (int i = 0; i < projectsJson.length(); i++) {
                        JSONObject projectJson = projectsJson.getJSONObject(i);
                        Project project = new Project();
                        // Null fields get display defaults: days becomes Pending..., and status is
                        // Completed when white_paper holds a value, Incomplete otherwise; e.g.
                        // {"days":null,"white_paper":null} gives Pending... and Incomplete.
                        project.setDays(projectJson.isNull("days") ? "Pending..." : projectJson.getString("days"));
                        project.setStatus(projectJson.isNull("white_paper") ? "Incomplete" : "Completed");
                        project.setId(projectJson.getString("id"));
                        project.setName(projectJson.getString("name_of_project"));
                        project.setArea(projectJson.getString("area_of_project"));
                        // The description field is filled from project_type here.
                        project.setDescription(projectJson.getString("project_type"));
                        project.setCreatedAt(projectJson.getString("created_at"));
                        projects.add(project);
                    }

                    // A new adapter is needed because projects now refers to a different list than
                    // the old adapter holds.
                    adapter = new ProjectAdapter(getActivity(), projects);
                    rvProjects.setAdapter(adapter);

                    GridLayoutManager manager = new GridLayoutManager(getActivity(), 1);
                    rvProjects.setLayoutManager(manager);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(int requestCode) {

    }

    void loadProjects() {
        ProgressHelper progressHelper = new ProgressHelper(getActivity());
        AlertDialog alertDialog = progressHelper.showProgress();
        // onSuccess acts only on replies carrying this code.
        int requestCode = 144;
        new RequestSender(getActivity())
                .sendRequest(Request.Method.GET, "https://chainverse.example/api/v1/projectdetails", null, getActivity(), alertDialog, this, requestCode);
    }

    @OnClick
    void onClick() {
        // The list is refreshed through onResume when this screen returns.
        Intent intent = new Intent(getActivity(), SubmitProjectActivity.class);
        intent.putExtra("project_id", "0");
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreateView, so the list also
        // picks up projects added in the submit screen.
        loadProjects();
    }
}
