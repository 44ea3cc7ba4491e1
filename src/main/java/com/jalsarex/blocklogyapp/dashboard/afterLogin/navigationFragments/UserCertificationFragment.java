/*
 * Shows the user's completed-course certificates in a one-column list. onCreateView inflates and
 * binds the layout, updates the host activity's header, asks for external-storage write permission
 * if it is missing, and calls loadCertificates. That sends a GET whose reply returns to onSuccess
 * as request code 130, where each Data entry becomes a DownloadInfo handed to CertificateAdapter.
 * An empty list or a failed status shows a message with the no-data image instead.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin.navigationFragments;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.jalsarex.blocklogyapp.R;
import com.jalsarex.blocklogyapp.adapter.CertificateAdapter;
import com.jalsarex.blocklogyapp.helpers.NetworkUtils;
import com.jalsarex.blocklogyapp.helpers.api.RequestCallback;
import com.jalsarex.blocklogyapp.helpers.api.RequestSender;
import com.jalsarex.blocklogyapp.model.DownloadInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserCertificationFragment extends Fragment implements RequestCallback {
    @BindView(R.id.rvProgress)
    RecyclerView rvProgress;
    @BindView(R.id.pbProgress)
    ProgressBar pbProgress;
    @BindView(R.id.tvMsg)
    TextView tvMsg;
    @BindView(R.id.nodata_image)
    ImageView nodata_image;


    View rootView;
    String tag= getClass().getName();
    ArrayList<DownloadInfo> certificates;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_my_certificate, container, false);
        // Binding must follow inflation and come before loadCertificates, which uses pbProgress,
        // tvMsg and nodata_image.
        ButterKnife.bind(this, rootView);
        // llProfile and tvText are looked up in the host activity's layout, so the host must
        // contain both IDs or these calls fail on a null view.
        getActivity().findViewById(R.id.llProfile).setVisibility(View.GONE);
        TextView tvText = getActivity().findViewById(R.id.tvText);
        tvText.setText("My Certificate");
        int permission = android.support.v4.content.ContextCompat.checkSelfPermission(getActivity(),
                WRITE_EXTERNAL_STORAGE);

        // The request is made on the activity with code 101, so the result goes to the activity
        // rather than this fragment; loading goes ahead without waiting for it.
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            android.support.v4.app.ActivityCompat.requestPermissions(
                    getActivity(),
                    new String[]{WRITE_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE},
                    101
            );
        }

        loadCertificates();

        return rootView;
    }

    @Override
    public void onSuccess(String response, int requestCode) {
        // Request code 130 is the certificate list requested by loadCertificates.
        if (requestCode == 130) {
            pbProgress.setVisibility(View.GONE);
            certificates = new ArrayList<>();
            try {
                String status = new JSONObject(response).getString("Status");
                // Success here is the string "true", compared ignoring case.
                if (status.equalsIgnoreCase("true")) {
                    JSONArray jsonArray = new JSONObject(response).getJSONArray("Data");
                    if (jsonArray != null && jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            DownloadInfo certificate = new DownloadInfo();
                            // course becomes the name, score the title and hash the description of
                            // each DownloadInfo.
                            certificate.setName(jsonObject.getString("course"));
                            certificate.setTitle(jsonObject.getString("score"));
                            certificate.setDescription(jsonObject.getString("hash"));
                            certificates.add(certificate);
                        }

                        // A span count of 1 gives a single-column grid.
                        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
                        rvProgress.setLayoutManager(layoutManager);
                        CertificateAdapter progressAdapter = new CertificateAdapter(getActivity(), certificates);
                        rvProgress.setAdapter(progressAdapter);
                        rvProgress.setVisibility(View.VISIBLE);
                        tvMsg.setVisibility(View.GONE);
                    } else {
                        // A successful reply with an empty Data array shows the no-certificates
                        // message.
                        rvProgress.setVisibility(View.GONE);
                        tvMsg.setVisibility(View.VISIBLE);
                        nodata_image.setVisibility(View.VISIBLE);
                        tvMsg.setText("User has not completed any course till now");
                    }
                } else {
                    // Any other status shows the server's Response text both inline and as a
                    // toast.
                    tvMsg.setVisibility(View.VISIBLE);
                    tvMsg.setText(new JSONObject(response).getString("Response"));
                    nodata_image.setVisibility(View.VISIBLE);
                    Toast.makeText(getActivity(),new JSONObject(response).getString("Response"),Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(int requestCode) {

    }

    void loadCertificates() {
        pbProgress.setVisibility(View.VISIBLE);

        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            tvMsg.setVisibility(View.GONE);
            nodata_image.setVisibility(View.GONE);

            RequestSender requestSender = new RequestSender(getActivity());
            // No progress dialog is passed because pbProgress serves as the indicator; the reply
            // comes back to onSuccess as 130.
            requestSender.sendRequest(Request.Method.GET, "https://learning.example/api/v1/usercertificate", null, getActivity(), null, this, 130);
        } else {
            // Offline, the spinner is hidden again and the no-data image shows with a connection
            // message.
            pbProgress.setVisibility(View.GONE);
            tvMsg.setVisibility(View.VISIBLE);
            nodata_image.setVisibility(View.VISIBLE);
            tvMsg.setText("Please check your internet connection");
        }
    }

}
