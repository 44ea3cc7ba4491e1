/*
 * Fills the nine view fields of a quiz row holder from its inflated row view, so the adapter can
 * set texts and backgrounds without looking views up again. ButterKnife.bind, called in the
 * holder's constructor, finds this class by the holder's binary class name plus "_ViewBinding" and
 * runs this constructor once per holder.
 */
package com.jalsarex.blocklogyapp.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsarex.blocklogyapp.R;

public class TestAdapter$QuizViewHolder_ViewBinding<T extends TestAdapter.QuizViewHolder> implements Unbinder {
  protected T target;

  public TestAdapter$QuizViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given type. A missing or
    // wrongly typed view throws with the quoted field name in the message, so all nine ids must
    // exist in the row layout.
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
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
    // Nothing to release.
  }
}
