/*
 * Checks form input and switches error labels and status icons to match. A caller tests a field
 * with one of the boolean checks, then calls showError or hideError to show the result. Every
 * check trims surrounding whitespace before matching. The pattern and matcher fields are
 * overwritten by each check, so calls on one instance share them.
 */
package com.jalsarex.blocklogyapp.helpers;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsarex.blocklogyapp.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InputValidator {

    private Pattern pattern;
    private Matcher matcher;
    Context context;

    public InputValidator(Context context) {
        this.context = context;
    }

    /**
     * Hides the label and, if an icon view is given, switches it to ic_right; pass null to leave
     * the icon alone.
     */
    public void hideError(TextView errorView, ImageView iconView) {
        errorView.setVisibility(View.GONE);
        if (iconView != null)
            iconView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_right));
    }


    public void hideErrorWithIcon(TextView errorView, ImageView iconView, int res) {
        errorView.setVisibility(View.GONE);
        if (iconView != null)
            iconView.setImageDrawable(context.getResources().getDrawable(res));
    }

    /**
     * Shows the message and, if an icon view is given, switches it to ic_close.
     */
    public void showError(TextView errorView, String message, ImageView iconView) {
        errorView.setVisibility(View.VISIBLE);
        errorView.setText(message);
        if (iconView != null)
            iconView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_close));
    }

    /**
     * Text made only of whitespace counts as empty.
     */
    public boolean isEmpty(EditText editText) {
        return editText.getText().toString().trim().equals("");
    }

    public boolean areEqual(EditText editText1, EditText editText2) {
        return editText1.getText().toString().trim().equals(editText2.getText().toString().trim());
    }

    public boolean isTextEmpty(TextView textView) {
        return textView.getText().toString().trim().equals("");
    }


    /**
     * matches() needs the whole trimmed string to be exactly ten digits: " 9876543210 " passes,
     * but "98765 43210" fails because of the inner space.
     */
    public boolean isValidPhone(String phone) {
        pattern = Pattern.compile("\\d{10}");
        matcher = pattern.matcher(phone.trim());
        return matcher.matches();
    }

    public boolean isValidOtp(EditText otp) {
        pattern = Pattern.compile("\\d{6}");
        matcher = pattern.matcher(otp.getText().toString().trim());
        return matcher.matches();
    }

    public boolean isValidEmail(String email) {
        pattern = Pattern.compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");
        matcher = pattern.matcher(email.trim());
        return matcher.matches();
    }

    public boolean isValidPhoneInput(EditText phone) {
        pattern = Pattern.compile("\\d{10}");
        matcher = pattern.matcher(phone.getText().toString().trim());
        return matcher.matches();
    }

    public boolean isValidEmailInput(EditText email) {
        pattern = Pattern.compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");
        matcher = pattern.matcher(email.getText().toString().trim());
        return matcher.matches();
    }

    /**
     * Letters and spaces only: "Anna Maria" passes, while digits, hyphens and accented letters
     * fail.
     */
    public boolean isAlphabetic(EditText alpha) {
        pattern = Pattern.compile("^[a-zA-Z ]+$");
        matcher = pattern.matcher(alpha.getText().toString().trim());
        return matcher.matches();
    }
}
