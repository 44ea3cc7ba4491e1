/*
 * Connects a SubmitProjectActivity to its layout. The constructor looks up each widget by resource
 * id inside the source view and stores it in the matching field of the target. It then attaches a
 * click listener to the submit button that calls the target's onSubmit. Every lookup is required,
 * so a missing id or a view of a different class makes construction fail with a message naming the
 * field. unbind undoes all of this: it nulls the fields, detaches the listener and drops the
 * target, and it can succeed only once per binding.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin;

import android.support.annotation.CallSuper;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsarex.blocklogyapp.R;

/**
 * The type parameter lets an instance of any subclass of SubmitProjectActivity go through the same
 * code, because only fields declared on SubmitProjectActivity are written.
 */
public class SubmitProjectActivity_ViewBinding<T extends SubmitProjectActivity> implements Unbinder {
  /**
   * Held so that unbind can reach the same activity; it becomes null after unbind, which is how a
   * second unbind is detected.
   */
  protected T target;

  /**
   * Kept only so that unbind can remove the listener set below; the button is not stored on the
   * target.
   */
  private View submitView;

  /**
   * The target parameter is final because the anonymous listener captures it to call onSubmit;
   * source is the view searched for every id.
   */
  public SubmitProjectActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etArea = Utils.findRequiredViewAsType(source, R.id.etArea, "field 'etArea'", EditText.class);
    target.etSolution = Utils.findRequiredViewAsType(source, R.id.etSolution, "field 'etSolution'", EditText.class);
    target.etTech = Utils.findRequiredViewAsType(source, R.id.etTech, "field 'etTech'", EditText.class);
    target.etBusiness = Utils.findRequiredViewAsType(source, R.id.etBusiness, "field 'etBusiness'", EditText.class);
    target.etOutput = Utils.findRequiredViewAsType(source, R.id.etOutput, "field 'etOutput'", EditText.class);
    target.etTesting = Utils.findRequiredViewAsType(source, R.id.etTesting, "field 'etTesting'", EditText.class);
    target.etDays = Utils.findRequiredViewAsType(source, R.id.etDays, "field 'etDays'", EditText.class);
    target.etProblemStatement = Utils.findRequiredViewAsType(source, R.id.etProblemStatement, "field 'etProblemStatement'", EditText.class);
    // tvHelp is looked up as an EditText, so the layout must hold an EditText under that id or
    // construction fails.
    target.tvHelp = Utils.findRequiredViewAsType(source, R.id.tvHelp, "field 'tvHelp'", EditText.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.etDesc, "field 'etDesc'", EditText.class);
    target.etInstituteName = Utils.findRequiredViewAsType(source, R.id.etInstituteName, "field 'etInstituteName'", EditText.class);
    target.etGit = Utils.findRequiredViewAsType(source, R.id.etGit, "field 'etGit'", EditText.class);
    // The resource ids here are lower-case (etpoc, etpor) while the fields are etPoc and etPor;
    // the error text uses the field name, so a missing view is reported as etPoc or etPor.
    target.etPoc = Utils.findRequiredViewAsType(source, R.id.etpoc, "field 'etPoc'", EditText.class);
    target.etPor = Utils.findRequiredViewAsType(source, R.id.etpor, "field 'etPor'", EditText.class);
    target.etProjectType = Utils.findRequiredViewAsType(source, R.id.etProjectType, "field 'etProjectType'", EditText.class);
    target.tvNameError = Utils.findRequiredViewAsType(source, R.id.tvNameError, "field 'tvNameError'", TextView.class);
    target.tvAreaError = Utils.findRequiredViewAsType(source, R.id.tvAreaError, "field 'tvAreaError'", TextView.class);
    target.tvDescError = Utils.findRequiredViewAsType(source, R.id.tvDescError, "field 'tvDescError'", TextView.class);
    target.tvInstituteError = Utils.findRequiredViewAsType(source, R.id.tvInstituteError, "field 'tvInstituteError'", TextView.class);
    target.tvProblemerror = Utils.findRequiredViewAsType(source, R.id.tvProblemerror, "field 'tvProblemerror'", TextView.class);
    target.tvSolutionerror = Utils.findRequiredViewAsType(source, R.id.tvSolutionerror, "field 'tvSolutionerror'", TextView.class);
    target.tvTecherror = Utils.findRequiredViewAsType(source, R.id.tvTecherror, "field 'tvTecherror'", TextView.class);
    target.tvBusinesserror = Utils.findRequiredViewAsType(source, R.id.tvBusinesserror, "field 'tvBusinesserror'", TextView.class);
    target.tvOutputerror = Utils.findRequiredViewAsType(source, R.id.tvOutputerror, "field 'tvOutputerror'", TextView.class);
    target.tvtestingerror = Utils.findRequiredViewAsType(source, R.id.tvtestingerror, "field 'tvtestingerror'", TextView.class);
    target.tvdayserror = Utils.findRequiredViewAsType(source, R.id.tvdayserror, "field 'tvdayserror'", TextView.class);
    target.tvHelperror = Utils.findRequiredViewAsType(source, R.id.tvHelperror, "field 'tvHelperror'", TextView.class);
    target.title18 = Utils.findRequiredViewAsType(source, R.id.title18, "field 'title18'", TextView.class);
    target.targettitle = Utils.findRequiredViewAsType(source, R.id.targettitle, "field 'targettitle'", TextView.class);
    // The layout must hold a TextInputLayout under this id, not the EditText inside it; the same
    // applies to each TextInputLayout lookup below.
    target.tInputtarget = Utils.findRequiredViewAsType(source, R.id.tInputtarget, "field 'tInputtarget'", TextInputLayout.class);
    target.etTargetAudience = Utils.findRequiredViewAsType(source, R.id.etTargetAudience, "field 'etTargetAudience'", EditText.class);
    target.toolstitle = Utils.findRequiredViewAsType(source, R.id.toolstitle, "field 'toolstitle'", TextView.class);
    target.tInputtools = Utils.findRequiredViewAsType(source, R.id.tInputtools, "field 'tInputtools'", TextInputLayout.class);
    target.etToolsUsed = Utils.findRequiredViewAsType(source, R.id.etToolsUsed, "field 'etToolsUsed'", EditText.class);
    target.pageVideotitle = Utils.findRequiredViewAsType(source, R.id.pageVideotitle, "field 'pageVideotitle'", TextView.class);
    target.tInputpageVideo = Utils.findRequiredViewAsType(source, R.id.tInputpageVideo, "field 'tInputpageVideo'", TextInputLayout.class);
    target.etTPageVideo = Utils.findRequiredViewAsType(source, R.id.etTPageVideo, "field 'etTPageVideo'", EditText.class);
    target.testingtitle = Utils.findRequiredViewAsType(source, R.id.testingtitle, "field 'testingtitle'", TextView.class);
    target.ttesting = Utils.findRequiredViewAsType(source, R.id.ttesting, "field 'ttesting'", TextInputLayout.class);
    target.measureofSuccesstitle = Utils.findRequiredViewAsType(source, R.id.measureofSuccesstitle, "field 'measureofSuccesstitle'", TextView.class);
    target.tInputMeasureOfSuccess = Utils.findRequiredViewAsType(source, R.id.tInputMeasureOfSuccess, "field 'tInputMeasureOfSuccess'", TextInputLayout.class);
    target.etTMeasureOfSuccess = Utils.findRequiredViewAsType(source, R.id.etTMeasureOfSuccess, "field 'etTMeasureOfSuccess'", EditText.class);
    target.techusetitle = Utils.findRequiredViewAsType(source, R.id.techusetitle, "field 'techusetitle'", TextView.class);
    target.tTechuse = Utils.findRequiredViewAsType(source, R.id.tTechuse, "field 'tTechuse'", TextInputLayout.class);
    target.etTechUsed = Utils.findRequiredViewAsType(source, R.id.etTechUsed, "field 'etTechUsed'", EditText.class);
    target.projectTypetitle = Utils.findRequiredViewAsType(source, R.id.projectTypetitle, "field 'projectTypetitle'", TextView.class);
    target.tIProjectType = Utils.findRequiredViewAsType(source, R.id.tIProjectType, "field 'tIProjectType'", TextInputLayout.class);
    target.tvProjectType = Utils.findRequiredViewAsType(source, R.id.tvProjectType, "field 'tvProjectType'", TextView.class);
    target.tvGitError = Utils.findRequiredViewAsType(source, R.id.tvGitError, "field 'tvGitError'", TextView.class);
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tlToolbar, "field 'tlToolbar'", Toolbar.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    target.tvWhitePaper = Utils.findRequiredViewAsType(source, R.id.tvwhitepaper, "field 'tvWhitePaper'", TextView.class);
    target.spinnertitle = Utils.findRequiredViewAsType(source, R.id.spinnertitle, "field 'spinnertitle'", TextView.class);
    // The field is named spinner but the layout id is project_type_spinner, so renaming either
    // side means updating this lookup.
    target.spinner = Utils.findRequiredViewAsType(source, R.id.project_type_spinner, "field 'spinner'", Spinner.class);
    target.spinnerRelative = Utils.findRequiredViewAsType(source, R.id.spinnerRelative, "field 'spinnerRelative'", RelativeLayout.class);
    // The untyped lookup is enough here because only setOnClickListener is needed; a missing
    // button is reported against the method onSubmit rather than a field.
    view = Utils.findRequiredView(source, R.id.btSubmit, "method 'onSubmit'");
    submitView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run its posted
    // re-enable, so a fast double tap calls onSubmit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onSubmit takes no arguments, so the clicked view is not passed on.
        target.onSubmit();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the activity's references to its views; any code that uses these
    // fields after unbind sees null.
    target.etName = null;
    target.etArea = null;
    target.etSolution = null;
    target.etTech = null;
    target.etBusiness = null;
    target.etOutput = null;
    target.etTesting = null;
    target.etDays = null;
    target.etProblemStatement = null;
    target.tvHelp = null;
    target.etDesc = null;
    target.etInstituteName = null;
    target.etGit = null;
    target.etPoc = null;
    target.etPor = null;
    target.etProjectType = null;
    target.tvNameError = null;
    target.tvAreaError = null;
    target.tvDescError = null;
    target.tvInstituteError = null;
    target.tvProblemerror = null;
    target.tvSolutionerror = null;
    target.tvTecherror = null;
    target.tvBusinesserror = null;
    target.tvOutputerror = null;
    target.tvtestingerror = null;
    target.tvdayserror = null;
    target.tvHelperror = null;
    target.title18 = null;
    target.targettitle = null;
    target.tInputtarget = null;
    target.etTargetAudience = null;
    target.toolstitle = null;
    target.tInputtools = null;
    target.etToolsUsed = null;
    target.pageVideotitle = null;
    target.tInputpageVideo = null;
    target.etTPageVideo = null;
    target.testingtitle = null;
    target.ttesting = null;
    target.measureofSuccesstitle = null;
    target.tInputMeasureOfSuccess = null;
    target.etTMeasureOfSuccess = null;
    target.techusetitle = null;
    target.tTechuse = null;
    target.etTechUsed = null;
    target.projectTypetitle = null;
    target.tIProjectType = null;
    target.tvProjectType = null;
    target.tvGitError = null;
    target.tlToolbar = null;
    target.tvText = null;
    target.tvWhitePaper = null;
    target.spinnertitle = null;
    target.spinner = null;
    target.spinnerRelative = null;

    // The listener captures the activity, so it is removed from the button; otherwise the button
    // would keep the activity reachable.
    submitView.setOnClickListener(null);
    submitView = null;

    // Marks the binding as cleared, which the null check above depends on.
    this.target = null;
  }
}
