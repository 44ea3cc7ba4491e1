/*
 * Wires a LanguageDialog to its layout: the list and two text views go into its fields, and the
 * Select and Cancel views get click listeners. Both listeners call onViewClicked, which tells them
 * apart by view id. unbind reverses this and may run only once.
 */
package com.jalsarex.blocklogyapp.helpers.audio;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsarex.blocklogyapp.R;

public class LanguageDialog_ViewBinding<T extends LanguageDialog>
  implements Unbinder
{
  protected T target;
  /**
   * Kept so that unbind can detach the click listeners, which refer to target.
   */
  private View selectView;
  private View cancelView;

  public LanguageDialog_ViewBinding(final T target, View view)
  {
    this.target = target;
    target.rcyLanguage = ((RecyclerView) Utils.findRequiredViewAsType(view, R.id.rcy_language, "field 'rcyLanguage'", RecyclerView.class));
    target.tvPlay = ((TextView) Utils.findRequiredViewAsType(view, R.id.tv_play, "field 'tvPlay'", TextView.class));
    target.tvStop = ((TextView) Utils.findRequiredViewAsType(view, R.id.tv_stop, "field 'tvStop'", TextView.class));
    // The quoted text only names the method in the error thrown when the view is missing.
    View localView = Utils.findRequiredView(view, R.id.tv_select, "method 'onViewClicked'");
    selectView = localView;
      // DebouncingOnClickListener drops repeated clicks that arrive before the previous one has been
      // handled.
      localView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    localView = Utils.findRequiredView(view, R.id.tv_cancel, "method 'onViewClicked'");
    cancelView = localView;
      localView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind()
  {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.rcyLanguage = null;
    target.tvPlay = null;
    target.tvStop = null;

    // Removing the listeners means the views no longer hold a reference to target.
    selectView.setOnClickListener(null);
    selectView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;

    this.target = null;
  }
}
