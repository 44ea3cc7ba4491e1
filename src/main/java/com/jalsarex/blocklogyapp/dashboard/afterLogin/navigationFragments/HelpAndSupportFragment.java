/*
 * Help screen with a message form and a call button. On creation it checks the CALL_PHONE
 * permission (request code 1) so the prompt may appear before the user taps call. Submitting
 * checks through InputValidator that the message is non-empty, then offers email apps with the
 * message as body. The call button checks the permission again. If it is missing, it asks (code
 * 102) and stops; otherwise it starts a direct call.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin.navigationFragments;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalsarex.blocklogyapp.R;
import com.jalsarex.blocklogyapp.helpers.InputValidator;

public class HelpAndSupportFragment extends Fragment {
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etMessage)
    EditText etMessage;
    @BindView(R.id.rdBug)
    RadioButton rdBug;
    @BindView(R.id.rdSuggesion)
    RadioButton rdSuggesion;
    @BindView(R.id.tvMessageError)
    TextView tvMessageError;

    InputValidator validator;
    View rootView;
    String className = getClass().getName();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_help_and_support, container, false);
        ButterKnife.bind(this,rootView);
        getActivity().findViewById(R.id.llProfile).setVisibility(View.GONE);
        getActivity().findViewById(R.id.tvHeading).setVisibility(View.GONE);
        TextView textView =getActivity().findViewById(R.id.tvText);
        textView.setText("Help and Support");
        validator = new InputValidator(getActivity());
        // The boolean result is ignored. The call is here only to raise the permission prompt
        // early.
        checkCallPermission();
        return rootView;
    }

    /**
     * Only the message field is validated. An empty message shows the error under the field and
     * stops, and a valid one hides any earlier error first.
     */
    void sendMessage() {
        Boolean isValid = true;
        if (validator.isEmpty(etMessage)) {
            validator.showError(tvMessageError, "Please Enter Message", null);
            isValid = false;
        } else {
            validator.hideError(tvMessageError, null);
        }

        if (isValid) {
            // ACTION_SENDTO with a mailto URI limits the choices to email apps, and the chooser
            // lets the user pick one each time.
            Intent intent = new Intent(Intent.ACTION_SENDTO,
                    Uri.fromParts("mailto", "info@learnhub.example", null));
            intent.putExtra(Intent.EXTRA_SUBJECT, "Help And  Support");
            intent.putExtra(Intent.EXTRA_TEXT, etMessage.getText().toString());
            startActivity(Intent.createChooser(intent, "Send email..."));
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Only request code 1, from checkCallPermission, produces a toast. Other codes, such as
        // 102 from onCall, fall through and do nothing here.
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(getActivity(), "Permission granted", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), "Permission denied", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Requesting is asynchronous, so false means a prompt was just shown, not that the user
     * refused. Below API 23 the permission is treated as granted.
     */
    public boolean checkCallPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (getActivity().checkSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                Log.v("TAG", "Permission is granted");
                return true;
            } else {

                Log.v("TAG", "Permission is revoked");
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation

            Log.v("TAG", "Permission is granted");
            return true;
        }
    }

    @OnClick(R.id.btCall)
    void onCall() {
        // ContextCompat performs the check on every API level, unlike the SDK-gated check in
        // checkCallPermission.
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.CALL_PHONE, Manifest.permission.CALL_PHONE},
                    102);
            // Placing the call without the permission would throw a SecurityException
            return;
        }
        // The call is never placed from the permission callback. After granting, the user has to
        // tap again to reach this point.
        Intent intent = new Intent(Intent.ACTION_CALL);
        String phone = "5550100199";
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    @OnClick(R.id.btSubmit)
    void onClick() {
        sendMessage();
    }
}
