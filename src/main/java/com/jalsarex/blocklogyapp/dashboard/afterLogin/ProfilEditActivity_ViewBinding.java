/*
 * Binds ProfilEditActivity's many input, label and error views to fields, and wires five clickable
 * views to the activity's handlers. The constructor looks up each view by id, and each lookup
 * throws if the id is missing or the view has the wrong class. Five clickable views are stored in
 * private fields so unbind can detach their listeners after nulling every bound field of the
 * target. target is cleared last, so any later unbind call throws IllegalStateException.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin;

import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsarex.blocklogyapp.R;
import com.hbb20.CountryCodePicker;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfilEditActivity_ViewBinding<T extends ProfilEditActivity> implements Unbinder {
    protected T target;

    /**
     * One holder per click-bound view, kept only so that unbind can detach its listener.
     */
    private View viewBtUpdate;
    private View viewLlProfile;
    private View viewLlDob;
    private View viewLlSchool;
    private View viewLlHod;

    public ProfilEditActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tlToolbar, "field 'tlToolbar'", Toolbar.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.etMobile, "field 'etMobile'", EditText.class);
        // ccp must be a CountryCodePicker in the layout, or this lookup throws.
        target.ccp = Utils.findRequiredViewAsType(source, R.id.ccp, "field 'ccp'", CountryCodePicker.class);
        target.acCountry = Utils.findRequiredViewAsType(source, R.id.acCountry, "field 'acCountry'", AutoCompleteTextView.class);
        target.acState = Utils.findRequiredViewAsType(source, R.id.acState, "field 'acState'", AutoCompleteTextView.class);
        target.acCity = Utils.findRequiredViewAsType(source, R.id.acCity, "field 'acCity'", AutoCompleteTextView.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
        target.etZip = Utils.findRequiredViewAsType(source, R.id.etZip, "field 'etZip'", EditText.class);
        target.tvDob = Utils.findRequiredViewAsType(source, R.id.tvDob, "field 'tvDob'", TextView.class);
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
        target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tvSchool, "field 'tvSchool'", TextView.class);
        target.tvHod = Utils.findRequiredViewAsType(source, R.id.tvHod, "field 'tvHod'", TextView.class);
        target.tvHod1 = Utils.findRequiredViewAsType(source, R.id.tvHod1, "field 'tvHod1'", TextView.class);
        target.tvEncode = Utils.findRequiredViewAsType(source, R.id.tvEncode, "field 'tvEncode'", TextView.class);
        target.tvHodcode = Utils.findRequiredViewAsType(source, R.id.tvHodcode, "field 'tvHodcode'", TextView.class);
        // tvSchool1 is typed as an EditText, so the layout view with this id must be an EditText
        // (or a subclass) despite the tv prefix.
        target.tvSchool1 = Utils.findRequiredViewAsType(source, R.id.tvSchool1, "field 'tvSchool1'", EditText.class);
        target.etPEmail = Utils.findRequiredViewAsType(source, R.id.etPEmail, "field 'etPEmail'", EditText.class);
        // etparentemailinput is bound as the TextInputLayout container, separately from etPEmail.
        target.etparentemailinput = Utils.findRequiredViewAsType(source, R.id.etparentemailinput, "field 'etparentemailinput'", TextInputLayout.class);
        // The error TextViews from here through tvDateError, plus tvPEmailError, are only bound
        // here; whether they are visible is up to the activity.
        target.tvFullNameError = Utils.findRequiredViewAsType(source, R.id.tvFullNameError, "field 'tvFullNameError'", TextView.class);
        target.tvPhoneError = Utils.findRequiredViewAsType(source, R.id.tvPhoneError, "field 'tvPhoneError'", TextView.class);
        target.tvCountryError = Utils.findRequiredViewAsType(source, R.id.tvCountryError, "field 'tvCountryError'", TextView.class);
        target.tvCityError = Utils.findRequiredViewAsType(source, R.id.tvCityError, "field 'tvCityError'", TextView.class);
        target.tvAddressError = Utils.findRequiredViewAsType(source, R.id.tvAddressError, "field 'tvAddressError'", TextView.class);
        target.tvZipError = Utils.findRequiredViewAsType(source, R.id.tvZipError, "field 'tvZipError'", TextView.class);
        target.tvDateError = Utils.findRequiredViewAsType(source, R.id.tvDateError, "field 'tvDateError'", TextView.class);
        // cvProfile comes from the circleimageview library, and the layout must use that class for
        // this id.
        target.cvProfile = Utils.findRequiredViewAsType(source, R.id.cvProfile, "field 'cvProfile'", CircleImageView.class);
        target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pbProgress, "field 'pbProgress'", ProgressBar.class);
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
        target.tvPEmailError = Utils.findRequiredViewAsType(source, R.id.tvPEmailError, "field 'tvPEmailError'", TextView.class);
        target.svView = Utils.findRequiredViewAsType(source, R.id.svView, "field 'svView'", ScrollView.class);
        // btUpdate is the only view bound both as a field and to a click handler. findRequiredView
        // fetches it untyped, castView checks that it is a Button, and the same View then receives
        // the listener.
        view = Utils.findRequiredView(source, R.id.btUpdate, "field 'btUpdate' and method 'onUpdate'");
        target.btUpdate = Utils.castView(view, R.id.btUpdate, "field 'btUpdate'", Button.class);
        viewBtUpdate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUpdate();
            }
        });
        // From here on the views are bound only for clicks, so the activity has no field for
        // llProfile, llDOB, llSchool or llHod.
        view = Utils.findRequiredView(source, R.id.llProfile, "method 'onProfile'");
        viewLlProfile = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onProfile();
            }
        });
        // The layout id is llDOB, while its holder here is viewLlDob.
        view = Utils.findRequiredView(source, R.id.llDOB, "method 'onDate'");
        viewLlDob = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDate();
            }
        });
        // llSchool calls onSchoolClick and llHod calls onHodClick. Renaming either activity method
        // requires changing these calls.
        view = Utils.findRequiredView(source, R.id.llSchool, "method 'onSchoolClick'");
        viewLlSchool = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSchoolClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.llHod, "method 'onHodClick'");
        viewLlHod = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHodClick();
            }
        });
    }


    @Override
    public void unbind() {
        T target = this.target;
        // Fails fast when the bindings were already released, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tlToolbar = null;
        target.etName = null;
        target.etEmail = null;
        target.etMobile = null;
        target.ccp = null;
        target.acCountry = null;
        target.acState = null;
        target.acCity = null;
        target.etAddress = null;
        target.etZip = null;
        target.tvDob = null;
        target.tvText = null;
        target.tvSchool = null;
        target.tvHod = null;
        target.tvHod1 = null;
        target.tvEncode = null;
        target.tvHodcode = null;
        target.tvSchool1 = null;
        target.etPEmail = null;
        target.etparentemailinput = null;
        target.tvFullNameError = null;
        target.tvPhoneError = null;
        target.tvCountryError = null;
        target.tvCityError = null;
        target.tvAddressError = null;
        target.tvZipError = null;
        target.tvDateError = null;
        target.cvProfile = null;
        target.pbProgress = null;
        target.tvMsg = null;
        target.tvPEmailError = null;
        target.svView = null;
        // Only the field is cleared here; the listener on the same button is removed through
        // viewBtUpdate below.
        target.btUpdate = null;

        // Each anonymous listener captures target, so each is removed before its holder is nulled;
        // the views then no longer keep the activity reachable.
        viewBtUpdate.setOnClickListener(null);
        viewBtUpdate = null;
        viewLlProfile.setOnClickListener(null);
        viewLlProfile = null;
        viewLlDob.setOnClickListener(null);
        viewLlDob = null;
        viewLlSchool.setOnClickListener(null);
        viewLlSchool = null;
        viewLlHod.setOnClickListener(null);
        viewLlHod = null;

        // Cleared last, so the guard at the top catches a repeated unbind.
        this.target = null;
    }
}
