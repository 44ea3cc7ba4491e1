package com.jalsarex.blocklogyapp.adapter;

import android.content.Context;

import com.jalsarex.blocklogyapp.model.Student;

import java.util.ArrayList;

/**
 * Lists a student's courses. Each course comes packed in a Student: name holds the course name,
 * email the payment state and createdAt the subscription date, shown in that order. A tap does
 * nothing.
 */
public class IstudentscourseAdapter extends HstudentsAdapter {

    public IstudentscourseAdapter(Context context, ArrayList<Student> courses) {
        super(context, courses, null);
    }

    @Override
    String thirdLine(Student course) {
        return course.getCreatedAt();
    }
}
