/*
 * Binds the eleven views of one quiz row to the fields of a QuizViewHolder, and clears them again.
 * The constructor looks each view up by id in the inflated row and stores it in the holder. unbind
 * nulls the same fields and then drops its reference to the holder, so calling it a second time
 * throws instead of doing nothing.
 */
package com.jalsarex.blocklogyapp.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsarex.blocklogyapp.R;

public class QuizAdapter$QuizViewHolder_ViewBinding<T extends QuizAdapter.QuizViewHolder> implements Unbinder {
  protected T target;

  public QuizAdapter$QuizViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup must find a view of the stated type under that id in source, or ButterKnife's
    // Utils throws an exception naming the field. So a layout that lacks any of these ids fails as
    // soon as the holder is created.
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
    target.tvParagraph = Utils.findRequiredViewAsType(source, R.id.tvParagraph, "field 'tvParagraph'", TextView.class);
    target.tvSview = Utils.findRequiredViewAsType(source, R.id.tvSview, "field 'tvSview'", ScrollView.class);
    target.tvAns1 = Utils.findRequiredViewAsType(source, R.id.tvAns1, "field 'tvAns1'", TextView.class);
    target.tvAns2 = Utils.findRequiredViewAsType(source, R.id.tvAns2, "field 'tvAns2'", TextView.class);
    target.tvAns3 = Utils.findRequiredViewAsType(source, R.id.tvAns3, "field 'tvAns3'", TextView.class);
    target.tvAns4 = Utils.findRequiredViewAsType(source, R.id.tvAns4, "field 'tvAns4'", TextView.class);
    target.llAns1 = Utils.findRequiredViewAsType(source, R.id.llAns1, "field 'llAns1'", LinearLayout.class);
    target.llAns2 = Utils.findRequiredViewAsType(source, R.id.llAns2, "field 'llAns2'", LinearLayout.class);
    target.llAns3 = Utils.findRequiredViewAsType(source, R.id.llAns3, "field 'llAns3'", LinearLayout.class);
    target.llAns4 = Utils.findRequiredViewAsType(source, R.id.llAns4, "field 'llAns4'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target marks an instance that has already been unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvQuestion = null;
    target.tvParagraph = null;
    target.tvSview = null;
    target.tvAns1 = null;
    target.tvAns2 = null;
    target.tvAns3 = null;
    target.tvAns4 = null;
    target.llAns1 = null;
    target.llAns2 = null;
    target.llAns3 = null;
    target.llAns4 = null;

    // Target is cleared last, and that is what lets the guard above catch a repeated unbind.
    this.target = null;
  }
}
