/*
 * Lists the user's course certificates, fetched from a web API, in a single-column RecyclerView.
 * onCreateView sets the host header, asks for storage write permission if it is missing, and calls
 * loadCertificates. That method shows the progress bar and sends a GET request through
 * RequestSender with request code 130, or shows an offline message. The reply arrives through the
 * RequestCallback methods; onSuccess hides the progress bar, parses the JSON and either fills the
 * list with CertificateAdapter or shows a message.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin.navigationFragments;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.jalsarex.blocklogyapp.R;
import com.jalsarex.blocklogyapp.adapter.CertificateAdapter;
import com.jalsarex.blocklogyapp.helpers.api.RequestCallback;
import com.jalsarex.blocklogyapp.helpers.api.RequestSender;
import com.jalsarex.blocklogyapp.helpers.NetworkUtils;
import com.jalsarex.blocklogyapp.model.DownloadInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyProgressFragment extends Fragment implements RequestCallback {

    @BindView(R.id.rvProgress)
    RecyclerView rvProgress;

    @BindView(R.id.pbProgress)
    ProgressBar pbProgress;

    @BindView(R.id.tvMsg)
    TextView tvMsg;

    View rootView;
    /**
     * Rebuilt from scratch on each successful reply with code 130.
     */
    ArrayList<DownloadInfo> certificates;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_my_progress,container,false);
        ButterKnife.bind(this,rootView);
        getActivity().findViewById(R.id.llProfile).setVisibility(View.GONE);
        getActivity().findViewById(R.id.tvHeading).setVisibility(View.GONE);
        ((TextView) getActivity().findViewById(R.id.tvText)).setText("My Progress");

        // Asks for storage write permission when it is not granted, with
        // request code 101. The load below does not wait for the answer.
        if (ContextCompat.checkSelfPermission(getActivity(), WRITE_EXTERNAL_STORAGE)!=PackageManager.PERMISSION_GRANTED)
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{WRITE_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE},
                    101);
        loadCertificates();
        return rootView;
    }

    @Override
    public void onSuccess(String response, int requestCode) {
        // Replies carrying any other request code are ignored.
        if (requestCode==130){

                // The progress bar is hidden before parsing, so it goes away even when the JSON
                // turns out malformed.
                pbProgress.setVisibility(View.GONE);
                certificates=new ArrayList<>();

            try {
                // The reply is read as an object with a status string compared case-insensitively
                // to "true", a data array, and a message string shown when status is anything
                // else.
                if (new JSONObject(response).getString("status").equalsIgnoreCase("true")) {
                    JSONArray courses = new JSONObject(response).getJSONArray("data");

                    if (courses!=null&&courses.length()>0) {
                        for (int i = 0; i < courses.length(); i++) {

                            // Each element gives the name from its nested class object and the URL
                            // from its own link field; e.g. {"class":{"name":"A"},"link":"u"}
                            // becomes a DownloadInfo named A with URL u.
                            JSONObject classJson = courses.getJSONObject(i).getJSONObject("class");
                            JSONObject course = courses.getJSONObject(i).getJSONObject("class");

                            DownloadInfo certificate = new DownloadInfo();
                            certificate.setName(classJson.getString("name"));
                            certificate.setUrl(courses.getJSONObject(i).getString("link"));
                            certificates.add(certificate);
                        }
                        // A grid with span 1 lays the certificates out as one vertical column.
                        GridLayoutManager manager = new GridLayoutManager(getActivity(), 1);
                        rvProgress.setLayoutManager(manager);
                        CertificateAdapter certificateAdapter = new CertificateAdapter(getActivity(), certificates);
                        rvProgress.setAdapter(certificateAdapter);
                        rvProgress.setVisibility(View.VISIBLE);
                        tvMsg.setVisibility(View.GONE);
                    }
                    else{
                        // An empty data array shows the no-courses message in place of the list.
                        rvProgress.setVisibility(View.GONE);
                        tvMsg.setVisibility(View.VISIBLE);
                        tvMsg.setText("User has not completed any course till now");
                    }
                }
                else{
                    Toast.makeText(getActivity(), new JSONObject(response).getString("message"), Toast.LENGTH_SHORT).show();
                }
            }
            catch (JSONException e) {
                // A missing key or malformed JSON is only logged; the list and message views keep
                // their earlier state.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(int requestCode) {

    }

    void loadCertificates(){
        pbProgress.setVisibility(View.VISIBLE);
        // Availability is checked before sending; when offline the progress bar is hidden at once
        // and the message says why.
        if (NetworkUtils.isNetworkAvailable(getActivity())){
            tvMsg.setVisibility(View.GONE);
            // onSuccess matches on this code, so the two must stay equal.
            int requestCode=130;
            new RequestSender(getActivity()).sendRequest(Request.Method.GET, "https://chainverse.example/api/v1/certificates",null,getActivity(),null,this,requestCode);
        }else{
            pbProgress.setVisibility(View.GONE);
            tvMsg.setVisibility(View.VISIBLE);
            tvMsg.setText("Please check your internet connection");
        }
    }
}
