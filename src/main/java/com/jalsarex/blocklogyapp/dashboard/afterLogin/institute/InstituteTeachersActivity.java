package com.jalsarex.blocklogyapp.dashboard.afterLogin.institute;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.Request;
import com.jalsarex.blocklogyapp.R;
import com.jalsarex.blocklogyapp.adapter.IteachersAdapter;
import com.jalsarex.blocklogyapp.helpers.NetworkUtils;
import com.jalsarex.blocklogyapp.helpers.api.RequestCallback;
import com.jalsarex.blocklogyapp.helpers.api.RequestSender;
import com.jalsarex.blocklogyapp.model.Student;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the institute's teachers fetched from the server and filters them locally by name. The
 * twin of InstituteStudentsActivity; the teachers are kept as Student records.
 */
public class InstituteTeachersActivity extends AppCompatActivity implements RequestCallback {

    Toolbar tlToolbar;
    TextView tvText, tvScount, tvMsg;
    EditText etSearch;
    RecyclerView rvHistory;
    ProgressBar pbProgress1;
    IteachersAdapter adapter;
    ArrayList<Student> teachers = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instituteteacherslist);
        tlToolbar = findViewById(R.id.tlToolbar);
        tvText = findViewById(R.id.tvText);
        tvScount = findViewById(R.id.tvScount);
        tvMsg = findViewById(R.id.tvMsg);
        etSearch = findViewById(R.id.etSearch);
        rvHistory = findViewById(R.id.rvHistory);
        pbProgress1 = findViewById(R.id.pbProgress1);

        setSupportActionBar(tlToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
        tvText.setText("Teachers Details");

        rvHistory.setLayoutManager(new GridLayoutManager(this, 1));
        adapter = new IteachersAdapter(this, teachers);
        rvHistory.setAdapter(adapter);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filterTeachers(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        fetchTeachers();
    }

    @Override
    public boolean onSupportNavigateUp() {
        super.onBackPressed();
        return super.onSupportNavigateUp();
    }

    private void filterTeachers(String searchString) {
        ArrayList<Student> filteredList = new ArrayList<>();
        for (Student teacher : teachers) {
            if (teacher.getName().toLowerCase().contains(searchString.toLowerCase())) {
                filteredList.add(teacher);
            }
        }
        adapter.setTeachers(filteredList);
    }

    void fetchTeachers() {
        if (NetworkUtils.isConnected(getApplicationContext())) {
            pbProgress1.setVisibility(View.VISIBLE);
            tvMsg.setVisibility(View.GONE);
            new RequestSender(this).sendRequest(Request.Method.GET, "https://app.example/api/school/teachers", null, this, null, this, 178);
        } else {
            tvMsg.setVisibility(View.VISIBLE);
            tvMsg.setText("Please check your internet connection");
        }
    }

    @Override
    public void onSuccess(String response, int requestCode) {
        if (requestCode == 178) {
            pbProgress1.setVisibility(View.GONE);
            try {
                JSONObject json = new JSONObject(response);
                tvScount.setText(String.valueOf(json.getInt("teacherscount")));
                JSONArray data = json.getJSONArray("data");
                teachers.clear();
                for (int i = 0; i < data.length(); i++) {
                    JSONObject item = data.getJSONObject(i);
                    Student teacher = new Student();
                    teacher.setName(item.getString("name"));
                    teacher.setEmail(item.getString("email"));
                    teacher.setMobile(item.getString("mobile"));
                    teachers.add(teacher);
                }
                adapter.setTeachers(new ArrayList<>(teachers));
                rvHistory.setVisibility(teachers.isEmpty() ? View.GONE : View.VISIBLE);
                tvMsg.setVisibility(teachers.isEmpty() ? View.VISIBLE : View.GONE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(int requestCode) {
        pbProgress1.setVisibility(View.GONE);
    }
}
