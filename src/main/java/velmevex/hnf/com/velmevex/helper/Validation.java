package velmevex.hnf.com.velmevex.helper;

import android.util.Patterns;

public class Validation {

    /**
     * Whether the text is an email address.
     */
    public static boolean checkEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
