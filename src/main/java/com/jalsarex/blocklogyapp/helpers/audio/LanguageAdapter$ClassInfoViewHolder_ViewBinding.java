/*
 * Copies the row's tv_language TextView and rdb RadioButton into a LanguageAdapter row holder, and
 * clears those fields again on unbind.
 */
package com.jalsarex.blocklogyapp.helpers.audio;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsarex.blocklogyapp.R;

public class LanguageAdapter$ClassInfoViewHolder_ViewBinding<T extends LanguageAdapter.ClassInfoViewHolder>
  implements Unbinder
{
  protected T target;

  /**
   * Utils.findRequiredViewAsType fails with an exception naming the quoted field if either view is
   * missing or has another type.
   */
  public LanguageAdapter$ClassInfoViewHolder_ViewBinding(T target, View view)
  {
    this.target = target;
    target.tvLanguage = ((TextView) Utils.findRequiredViewAsType(view, R.id.tv_language, "field 'tvLanguage'", TextView.class));
    target.rdb = ((RadioButton) Utils.findRequiredViewAsType(view, R.id.rdb, "field 'rdb'", RadioButton.class));
  }

  @Override
  public void unbind()
  {
    T target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvLanguage = null;
    target.rdb = null;

    this.target = null;
  }
}
