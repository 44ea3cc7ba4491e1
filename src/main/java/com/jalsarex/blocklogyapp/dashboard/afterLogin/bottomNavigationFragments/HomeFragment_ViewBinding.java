/*
 * Connects HomeFragment to its inflated layout. The constructor finds the three view fields by id
 * and puts debounced click listeners on five views, each forwarding to one of the fragment's
 * handler methods. unbind undoes all of it and must be called only once. The clicked views are
 * kept in fields so that unbind can remove their listeners.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin.bottomNavigationFragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsarex.blocklogyapp.R;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
    /**
     * Set by the constructor and cleared at the end of unbind; a null value is how a repeated
     * unbind is detected.
     */
    protected T target;

    private View llClassesView;

    private View fbAddView;

    private View llChatView;

    private View llQuizessView;

    private View llLiveSeesionView;

    public HomeFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // One local is reused for each clicked view before it is stored in its own field.
        View view;
        // The description string names the field in the error raised when the id is missing from
        // the layout or has another type.
        target.rvFeeds = Utils.findRequiredViewAsType(source, R.id.rvFeeds, "field 'rvFeeds'", RecyclerView.class);
        target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pbProgress, "field 'pbProgress'", ProgressBar.class);
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llClasses, "method 'onClass'");
        llClassesView = view;
        // DebouncingOnClickListener ignores taps that come in quick succession, so a double tap
        // starts CoursesActivity only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClass();
            }
        });
        view = Utils.findRequiredView(source, R.id.fbAdd, "method 'onAdd'");
        fbAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAdd();
            }
        });
        view = Utils.findRequiredView(source, R.id.llChat, "method 'onChat'");
        llChatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onChat();
            }
        });
        view = Utils.findRequiredView(source, R.id.llQuizess, "method 'onDay'");
        llQuizessView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDay();
            }
        });
        view = Utils.findRequiredView(source, R.id.llLiveSeesion, "method 'onSession'");
        llLiveSeesionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSession();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of running on null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.rvFeeds = null;
        target.pbProgress = null;
        target.tvMsg = null;

        // Removing each listener stops the view from keeping the anonymous listener, and through
        // it the fragment, after unbind.
        llClassesView.setOnClickListener(null);
        llClassesView = null;
        fbAddView.setOnClickListener(null);
        fbAddView = null;
        llChatView.setOnClickListener(null);
        llChatView = null;
        llQuizessView.setOnClickListener(null);
        llQuizessView = null;
        llLiveSeesionView.setOnClickListener(null);
        llLiveSeesionView = null;

        // Cleared last, after all fields and listeners have been released.
        this.target = null;
    }
}
