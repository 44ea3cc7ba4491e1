/*
 * Shows a fixed list of nine question-and-answer pairs in a single-column list through FaqAdapter
 * in mode 0, the same mode the comment list uses. There is no network or storage access.
 * onCreateView binds the views, hides the host activity's profile and heading views, sets its
 * title, and fills the list.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin.navigationFragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsarex.blocklogyapp.R;
import com.jalsarex.blocklogyapp.adapter.FaqAdapter;
import com.jalsarex.blocklogyapp.model.Faq;

import java.util.ArrayList;

public class FaqFragment extends Fragment {

    @BindView(R.id.rvFaq)
    RecyclerView rvFaq;
    FaqAdapter adapter;

    ArrayList<Faq> faqs;

    View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_faq, container, false);
        ButterKnife.bind(this, rootView);
        // The host activity must provide llProfile, tvHeading and tvText, or these lookups return
        // null and throw.
        getActivity().findViewById(R.id.llProfile).setVisibility(View.GONE);
        getActivity().findViewById(R.id.tvHeading).setVisibility(View.GONE);
        TextView textView =getActivity().findViewById(R.id.tvText);
        textView.setText("FAQ");
        // Must run after ButterKnife.bind, since it uses rvFaq.
        loadFaqs();
        return rootView;
    }

    void loadFaqs() {
        // A new list on each onCreateView keeps a recreated view from doubling the entries.
        faqs = new ArrayList<>();
        faqs.add(new Faq("Q1 - Which social login can be used for LEARNHUB ?", "Ans: You could use Facebook, and Google for the login purposes."));
        faqs.add(new Faq("Q2 - What is the use of fingerprint login ?", "Ans: It could be used to login for app once you have checked the option in the signup"));
        faqs.add(new Faq("Q3 - Can I directly start the Level 9 or  Level 10  course without completing the class 8th Level ?", "Ans: Yes, you can directly  start any Level in the course"));
        faqs.add(new Faq("Q4 - How much do I have to pay for Certificate ?", "Ans: after every Level you have to pay $1 plus taxes for your certificate on Ethereum blockchain."));
        faqs.add(new Faq("Q5 - How can I apply for the scholarship for course ?", "Ans: You can directly mail us at admin@learnhub.example with your valid reason, we will get in touch with you and evaluate the process , after that we can provide the scholarship to the user."));
        faqs.add(new Faq("Q6 - How can I pay for the course ?", "Ans: You can pay for the course via Paypal, Paytm or your Credit or Debit card in the start of the course."));
        faqs.add(new Faq("Q7 - Where do I post my doubts ?", "Ans: You can post the doubts in the discussion forum panel provided inside the app."));
        faqs.add(new Faq("Q8 - How can I schedule a course and how does it help me ?", "Ans: Scheduling a course can be used by going to the “Schedule Course” tab in the left dashboard.This is helpful when you want to set a reminder that we want to get notified for the course."));
        // In each Faq the first argument is the question line and the second is the answer,
        // matching the two-field form used elsewhere.
        faqs.add(new Faq("Q9 - How can I know about the number of token in my account and recent transactions that I made ?", "Ans: You can go to the “Wallet “ tab  for the tokens detail and last trasaction history."));

        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        rvFaq.setLayoutManager(layoutManager);
        // The adapter gets the list after it is fully filled, so no change notification is needed.
        adapter = new FaqAdapter(getActivity(), faqs,0);
        rvFaq.setAdapter(adapter);
    }
}
