/*
 * A form for submitting a charity entry: the text in etName, sent as mobile_number, a description,
 * and a picture taken with the camera or picked from the gallery. Either picture source ends in
 * onActivityResult, which scales the image, PNG-encodes it, keeps it as Base64 in encodedImage and
 * previews it in cvProfile. The submit button runs validateForm. That method shows or hides each
 * field error and, only when both fields have text, calls submitForm to POST the three values as
 * JSON under code 175. onSuccess shows the server's Response text in a toast and in tvOutput.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin.navigationFragments;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class CharitySubmitActivity extends AppCompatActivity
    implements AdapterView.OnItemSelectedListener, RequestCallback {

  @BindView(R.id.tlToolbar)
  Toolbar tlToolbar;

  @BindView(R.id.tvText)
  TextView tvText;

  @BindView(R.id.etName)
  EditText etName;

  @BindView(R.id.etDesc)
  EditText etDesc;

  @BindView(R.id.cvProfile)
  ImageView cvProfile;

  @BindView(R.id.tvNameError)
  TextView tvNameError;

  @BindView(R.id.tvDescError)
  TextView tvDescError;

  @BindView(R.id.tvOutput) TextView tvOutput;

  InputValidator validator;
  /**
   * Null until a picture is chosen. Android's JSONObject.put removes the key for a null value, so
   * a form sent without a picture has no id_proof key at all.
   */
  private String encodedImage;
  String className = getClass().getName();
  /**
   * Code 1 for the gallery and 1888 for the camera is what lets onActivityResult tell the two
   * results apart.
   */
  private int galleryRequestCode = 1;
  Bitmap profileBitmap = null;
  /**
   * Holds the text of the last gallery URI; it is only written here.
   */
  String imageUri = "";

  /**
   * The camera permission request does not wait for an answer; the dialog is built straight away.
   * Camera is the positive button, Gallery the negative one, and the dialog can be dismissed
   * without choosing either.
   */
  public AlertDialog createImageSourceDialog(String title) {
    if (android.support.v4.content.ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
        != PackageManager.PERMISSION_GRANTED) {
      ActivityCompat.requestPermissions(this,
          new String[] { Manifest.permission.CAMERA, Manifest.permission.CAMERA },
          101); // your request code
    }
    AlertDialog.Builder builder = new AlertDialog.Builder(CharitySubmitActivity.this);
    builder.setMessage(title)
        .setPositiveButton("Camera", new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int id) {
            openCamera();
          }
        })
        .setNegativeButton("Gallery", new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int id) {
            openGallery();
          }
        }).setCancelable(true);

    return builder.create();
  }

  /**
   * Keeps the aspect ratio and fits the longer side to maxSize. For example, 1200x800 gives a
   * ratio of 1.5, so the result is 300x200, while 600x900 gives 0.667, so the result is 200x300. A
   * square goes through the else branch as 300x300. Small images are enlarged too: 100x50 becomes
   * 300x150.
   */
  public Bitmap scaleBitmap(Bitmap mBitmap, int maxSize) {
    float ratio = (float) mBitmap.getWidth() / (float) mBitmap.getHeight();
    int width, height;
    if (ratio > 1) {
      width = maxSize;
      height = (int) (maxSize / ratio);
    } else {
      height = maxSize;
      width = (int) (maxSize * ratio);
    }
    return Bitmap.createScaledBitmap(mBitmap, width, height, true);
  }

  @Override public void onSuccess(final String response, final int code) {
    Log.d("dfdsfsfd", response);
    try {
      // Whatever Status says, the Response text ends up in a toast and in tvOutput. A reply
      // without Status or Response throws JSONException, which is only logged. The code argument
      // is not checked.
      if (new JSONObject(response).getString("Status").equalsIgnoreCase("Created")) {
        Toast.makeText(this, new JSONObject(response).getString("Response"), Toast.LENGTH_SHORT)
            .show();
        tvOutput.setVisibility(View.VISIBLE);
        tvOutput.setText(new JSONObject(response).getString("Response"));
      } else {
        Toast.makeText(this, new JSONObject(response).getString("Response"), Toast.LENGTH_SHORT)
            .show();
        tvOutput.setVisibility(View.VISIBLE);
        tvOutput.setText(new JSONObject(response).getString("Response"));
      }
      if (new JSONObject(response).getString("Response").isEmpty()) {
        tvOutput.setVisibility(View.VISIBLE);
        tvOutput.setText(new JSONObject(response).getString("Response"));
      }
      else
      {
        tvOutput.setVisibility(View.VISIBLE);
        tvOutput.setText(new JSONObject(response).getString("Response"));
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  /**
   * A failed submit shows no message here and leaves the form as it was.
   */
  @Override public void onFailure(final int code) {
  }

  /**
   * The toolbar's up arrow acts like the back button and closes this screen.
   */
  @Override public boolean onSupportNavigateUp() {
    super.onBackPressed();
    return super.onSupportNavigateUp();
  }

  /**
   * Both fields are checked before deciding, so both error messages can appear at once.
   */
  void validateForm() {
    Boolean valid = true;
    if (validator.isEmpty(etName)) {
      validator.showError(tvNameError, "Please Enter your Mobile Phone", null);
      valid = false;
    } else {
      validator.hideError(tvNameError, null);
    }

    if (validator.isEmpty(etDesc)) {
      validator.showError(tvDescError, "Please Enter Description", null);
      valid = false;
    } else {
      validator.hideError(tvDescError, null);
    }

    if (valid) {
      submitForm();
    }
  }
  /**
   * The progress dialog is handed to RequestSender together with this activity as callback, and
   * 175 is the code that comes back to onSuccess.
   */
  void submitForm() {
    ProgressHelper progressHelper = new ProgressHelper(this);
    AlertDialog dialog = progressHelper.showProgress();
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put("mobile_number", etName.getText().toString());
      jsonObject.put("description", etDesc.getText().toString());
      jsonObject.put("id_proof", encodedImage);
      String jsonRequest = jsonObject.toString();
      RequestSender requestSender = new RequestSender(this);
      requestSender.sendRequest(Request.Method.POST, "https://service.example/api/v1/uploadvotingform", jsonRequest,
          this, dialog, this, 175);
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }


  /**
   * Without an output URI, ACTION_IMAGE_CAPTURE returns only a small thumbnail, in the "data"
   * extra that onActivityResult reads.
   */
  public void openCamera() {
    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    startActivityForResult(intent, 1888);
  }

  /**
   * The chooser accepts any image type, and the pick comes back as a URI in data.getData().
   */
  public void openGallery() {
    Intent intent = new Intent();
    intent.setType("image/*");
    intent.setAction(Intent.ACTION_GET_CONTENT);
    startActivityForResult(Intent.createChooser(intent, "Select Picture"), galleryRequestCode);
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // The camera branch expects the result intent to carry extras holding the thumbnail bitmap.
    if (requestCode == 1888 && resultCode == RESULT_OK) {
      Bitmap bitm = (Bitmap) data.getExtras().get("data");
      Log.d("ImageGet - ", String.valueOf(data.getExtras().get("data")));
      Toast.makeText(this, "ImageGet - " + data.getExtras().get("data"), Toast.LENGTH_SHORT)
          .show();
      profileBitmap = scaleBitmap(bitm, 300);
      ByteArrayOutputStream stream = new ByteArrayOutputStream();
      // PNG is lossless, so the quality value of 100 has no effect.
      profileBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
      // Base64.DEFAULT inserts line breaks every 76 characters, so the id_proof string sent to the
      // server is wrapped.
      encodedImage = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);

      // The preview is loaded from the same PNG bytes that are sent, so what the user sees matches
      // the upload.
      Glide.with(this)
          .applyDefaultRequestOptions(new RequestOptions().placeholder(
              R.drawable.ic_profile))
          .load(stream.toByteArray())
          .into(cvProfile);
    } else if (requestCode == galleryRequestCode && resultCode == RESULT_OK
        && null != data
        &&
        null != data.getData()) {
      Uri selectedImageUri = data.getData();
      imageUri = String.valueOf(selectedImageUri);
      Bitmap bitm = null;
      try {
        // This decodes the full-size image before scaling. An IOException is only logged and
        // leaves the previous picture and encodedImage unchanged.
        bitm = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImageUri);
        profileBitmap = scaleBitmap(bitm, 300);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        profileBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        encodedImage = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
        Glide.with(this)
            .applyDefaultRequestOptions(new RequestOptions().placeholder(
                R.drawable.ic_profile))
            .load(stream.toByteArray())
            .into(cvProfile);
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  @Override public void onBackPressed() {
    super.onBackPressed();
  }

  @Override protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_submit_charity);
    ButterKnife.bind(this);
    setSupportActionBar(tlToolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
    tvText.setText("Submit Charity");

    // The validator must exist before any submit click, because validateForm uses it without a
    // null check.
    validator = new InputValidator(this);
  }

  @Override public void onItemSelected(AdapterView<?> adapterView, View view, final int i,
      long l) {
    String item = adapterView.getItemAtPosition(i).toString();
  }

  @Override public void onNothingSelected(AdapterView<?> adapterView) {

  }
  /**
   * Reached by clicking llProfile, as wired in the view binding.
   */
  @OnClick void onProfile(){
    createImageSourceDialog("Select Picture").show();
  }
  /**
   * Reached by clicking btSubmit; sending happens only if validation passes.
   */
  @OnClick
  void onSubmit(){
    validateForm();
  }
}
