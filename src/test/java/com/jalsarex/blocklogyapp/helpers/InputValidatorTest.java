/*
 * Robolectric tests of InputValidator's field rules, all run against one validator built on the
 * test Application. Each check is tried on a plain string, or on an EditText built by field(),
 * with both passing and failing input. The last test checks that showError and hideError switch a
 * TextView between visible with text and gone.
 */
package com.jalsarex.blocklogyapp.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The field rules that the login and registration screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class InputValidatorTest {

    /**
     * The Robolectric Application is the Context for the validator and for every view the tests
     * create.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final InputValidator validator = new InputValidator(app);

    /**
     * Wraps text in a real EditText, so the methods that take a field are tested with the text as
     * a user would type it.
     */
    private EditText field(String text) {
        EditText e = new EditText(app);
        e.setText(text);
        return e;
    }

    @Test
    public void email() {
        // An address with spaces around it, a plus tag and dots in both parts still passes.
        assertTrue(validator.isValidEmail(" ann+x.lee@mail.example.com "));
        assertTrue(validator.isValidEmailInput(field("a_b@school.in")));
        // A domain without a dot fails, as does a missing @ on the next line.
        assertFalse(validator.isValidEmail("ann@example"));
        assertFalse(validator.isValidEmail("ann.example.com"));
        // A one-letter top-level domain fails.
        assertFalse(validator.isValidEmailInput(field("ann@example.c")));
    }

    @Test
    public void phoneAndOtpCountDigits() {
        assertTrue(validator.isValidPhone("9876543210"));
        // Spaces around the number are accepted by the field variant.
        assertTrue(validator.isValidPhoneInput(field(" 9876543210 ")));
        // Only the bare ten digits pass, so a leading + with a country code fails.
        assertFalse(validator.isValidPhone("+919876543210"));
        assertFalse(validator.isValidPhoneInput(field("98765 43210")));
        // The OTP must be exactly six digits: five digits fail, and so does a letter among six
        // characters.
        assertTrue(validator.isValidOtp(field("123456")));
        assertFalse(validator.isValidOtp(field("12345")));
        assertFalse(validator.isValidOtp(field("12a456")));
    }

    @Test
    public void alphabeticEmptyAndEqual() {
        // Spaces between and after letters count as alphabetic, but a digit does not.
        assertTrue(validator.isAlphabetic(field("Ann Lee ")));
        assertFalse(validator.isAlphabetic(field("Ann2")));
        // A field with only spaces counts as empty.
        assertTrue(validator.isEmpty(field("   ")));
        assertFalse(validator.isEmpty(field("x")));
        // A leading space does not make the two fields unequal.
        assertTrue(validator.areEqual(field(" abc"), field("abc")));
        assertFalse(validator.areEqual(field("abc"), field("abd")));
    }

    @Test
    public void errorViewShowsAndHides() {
        TextView error = new TextView(app);
        // The third argument may be null.
        validator.showError(error, "Please enter email", null);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("Please enter email", error.getText().toString());
        validator.hideError(error, null);
        // Hiding uses GONE, not INVISIBLE, so the error takes no room in the layout.
        assertEquals(View.GONE, error.getVisibility());
    }
}
