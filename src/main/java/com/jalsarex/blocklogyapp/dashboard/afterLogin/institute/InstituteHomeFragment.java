/*
 * Shows the institute's home tiles and refreshes the header counts. onCreateView binds the views,
 * resets the activity header and sends both count requests with this fragment as callback, so
 * their replies land in this fragment's onSuccess and not in the activity's. The binding class
 * wires each tile click to one method here, which either starts another screen or shows a toast.
 * The prefs file is the same one the activity uses, so it supplies the same school id.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin.institute;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.jalsarex.blocklogyapp.R;
import com.jalsarex.blocklogyapp.dashboard.afterLogin.navigationFragments.BotActivity;
import com.jalsarex.blocklogyapp.helpers.api.RequestCallback;
import com.jalsarex.blocklogyapp.helpers.api.RequestSender;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Home content for the institute. Each time its view is created it requests the teacher and
 * student counts. The replies are written into views found through getActivity(), not in rootView.
 */
public class InstituteHomeFragment extends Fragment implements
        RequestCallback {

    @Override
    public void onSuccess(String response, int requestCode){


        try {
            if (requestCode == 168) {
                JSONObject reply = new JSONObject(response);
                if (reply.getString("status").equalsIgnoreCase("true")) {

                    try {
                        JSONObject counts = new JSONObject(response);
                        // getActivity() is null once the fragment is detached; a reply that
                        // arrives then throws NullPointerException here, which the inner catch
                        // prints and ignores.
                        teacherCountView = getActivity().findViewById(R.id.teachercount);
                        teacherCountView.setText(counts.getString("teacherscount"));

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        try {
            if (requestCode == 174) {
                JSONObject reply = new JSONObject(response);
                // Same handling as the teacher branch: on status true, studentscount goes into the
                // activity's studentcount view.
                if (reply.getString("status").equalsIgnoreCase("true")) {
                    try {
                        JSONObject counts = new JSONObject(response);
                        studentCountView = getActivity().findViewById(R.id.studentcount);
                        studentCountView.setText(counts.getString("studentscount"));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }
            }

        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int requestCode){
        // Only code 103 hides the progress bar; failures of the count requests (168, 174) change
        // nothing.
        if(requestCode == 103){

            pbProgress.setVisibility(View.GONE);
            return;
        }
    }

    View rootView;
    @BindView(R.id.rvFeeds)
    RecyclerView rvFeeds;
    @BindView(R.id.pbProgress)
    ProgressBar pbProgress;

    @BindView(R.id.tvMsg)
    TextView tvMsg;
    String logTag = getClass().getName();
    TextView studentCountView;
    TextView teacherCountView;
    SharedPreferences prefs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_institutehome, container, false);
        ButterKnife.bind(this,rootView);

        // Same "jalsarex" file the activity clears on logout, so "id" here is the activity's
        // school id.
        prefs = getActivity().getSharedPreferences("jalsarex", Context.MODE_PRIVATE);
        // These header views are looked up through getActivity(), not in this fragment's layout, and are
        // reset every time the view is created.
        getActivity().findViewById(R.id.llProfile).setVisibility(View.VISIBLE);
        getActivity().findViewById(R.id.tvHeading).setVisibility(View.GONE);
        ((TextView) getActivity().findViewById(R.id.tvText)).setText("");
        // Sent on every view creation, including each return to the home tab, since the activity
        // builds a new fragment each time.
        fetchTeacherCount();
        fetchStudentCount();
        return rootView;
    }

    void fetchTeacherCount(){
        JSONObject params = new JSONObject();
        try {
            params.put("school_id", prefs.getString("id", null));
            String paramsStr = params.toString();
            Log.d("dsfdsf",paramsStr);
            // The fragment, not the activity, is the callback, so code 168 reaches this class's
            // onSuccess.
            new RequestSender(getActivity()).sendRequest(Request.Method.POST, "https://api.school-portal.example/api/school/teachers", paramsStr, getActivity(), null, this, 168);
        } catch (JSONException e) {
            e.printStackTrace();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }


    void fetchStudentCount(){
        JSONObject params = new JSONObject();
        try {
            params.put("school_id", prefs.getString("id", null));
            String paramsStr = params.toString();
            Log.d("dsfdsf",paramsStr);
            new RequestSender(getActivity()).sendRequest(Request.Method.POST, "https://api.school-portal.example/api/school/students", paramsStr, getActivity(), null, this, 174);
        } catch (JSONException e) {
            e.printStackTrace();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }


    /**
     * Bound to the llteachers tile.
     */
    @OnClick
    void onChat(){
        startActivity(new Intent(getActivity(), InstituteTeachersActivity.class));
    }

    /**
     * Bound to the llQuizess tile; only shows a toast.
     */
    @OnClick
    void onDay(){
        Toast.makeText(getActivity(), "Feature in under process", Toast.LENGTH_SHORT).show();
    }

    /**
     * Bound to the fbAdd button.
     */
    @OnClick
    void onAdd(){
        startActivity(new Intent(getActivity(), BotActivity.class));
    }

    /**
     * Bound to the llClasses tile.
     */
    @OnClick
    void onClass(){
       startActivity(new Intent(getActivity(), InstituteStudentsActivity.class));
    }

    /**
     * Bound to the llLiveSeesion tile; only shows a toast.
     */
    @OnClick
    void onSession(){
        Toast.makeText(getActivity(), "Feature in under process", Toast.LENGTH_SHORT).show();
    }

}
