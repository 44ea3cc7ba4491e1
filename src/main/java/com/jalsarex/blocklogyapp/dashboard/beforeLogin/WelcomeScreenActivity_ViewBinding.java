/*
 * Connects WelcomeScreenActivity to its inflated layout. The constructor fills the login_button
 * field and gives five views click listeners that call onSignIn, onSignUp, onGoogle, onFb and
 * onLink. Each view is looked up as required, so a layout missing one of these ids fails during
 * binding with the given description. unbind undoes the work by clearing the field, each listener
 * and each stored view, and finally the target.
 */
package com.jalsarex.blocklogyapp.dashboard.beforeLogin;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsarex.blocklogyapp.R;
import com.facebook.login.widget.LoginButton;

public class WelcomeScreenActivity_ViewBinding<T extends WelcomeScreenActivity> implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    protected T target;
    private View viewSignIn;
    private View viewSignUp;
    private View viewGoogle;
    private View viewFb;
    /**
     * The views are kept only so unbind can remove their listeners.
     */
    private View viewLinkedin;

    public WelcomeScreenActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.login_button = Utils.findRequiredViewAsType(source, R.id.login_button, "field 'login_button'", LoginButton.class);
        view = Utils.findRequiredView(source, R.id.btSignIn, "method 'onSignIn'");
        viewSignIn = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier click on any bound
        // view is still pending, so a double tap opens one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick( android.view.View v) {
                target.onSignIn();
            }
        });
        view = Utils.findRequiredView(source, R.id.btSignUp, "method 'onSignUp'");
        viewSignUp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick( android.view.View v) {
                target.onSignUp();
            }
        });
        view = Utils.findRequiredView(source, R.id.llGoogle, "method 'onGoogle'");
        viewGoogle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick( android.view.View v) {
                target.onGoogle();
            }
        });
        view = Utils.findRequiredView(source, R.id.llFb, "method 'onFb'");
        viewFb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick( android.view.View v) {
                target.onFb();
            }
        });
        view = Utils.findRequiredView(source, R.id.llLinkedin, "method 'onLink'");
        viewLinkedin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick( android.view.View v) {
                target.onLink();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws here before it reaches the cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.login_button = null;

        viewSignIn.setOnClickListener(null);
        viewSignIn = null;
        viewSignUp.setOnClickListener(null);
        viewSignUp = null;
        viewGoogle.setOnClickListener(null);
        viewGoogle = null;
        viewFb.setOnClickListener(null);
        viewFb = null;
        viewLinkedin.setOnClickListener(null);
        viewLinkedin = null;

        this.target = null;
    }
}
