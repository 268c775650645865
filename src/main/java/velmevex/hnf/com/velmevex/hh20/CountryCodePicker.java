package velmevex.hnf.com.velmevex.hh20;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The sign-up layout's country box, over which CountryCodeDialog opens.
 */
public class CountryCodePicker extends RelativeLayout {

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
