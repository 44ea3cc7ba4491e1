package com.jalsarex.blocklogyapp.adapter;

import android.content.Context;

import com.jalsarex.blocklogyapp.dashboard.afterLogin.institute.InstituteStudentsDetailsActivity;
import com.jalsarex.blocklogyapp.model.Student;

import java.util.ArrayList;

/**
 * Lists an institute's students as HstudentsAdapter does; tapping a row opens InstituteStudentsDetailsActivity.
 */
public class IstudentsAdapter extends HstudentsAdapter {

    public IstudentsAdapter(Context context, ArrayList<Student> students) {
        super(context, students, InstituteStudentsDetailsActivity.class);
    }
}
