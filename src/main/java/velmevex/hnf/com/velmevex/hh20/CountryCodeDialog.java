/*
 * Turns the country list of the SignUp activity that hosts the picker into a plain AlertDialog
 * list. A tap writes the chosen code to AppConstant and to SignUp's static fields. The picker must
 * sit in a SignUp activity, or the cast throws ClassCastException.
 */
package velmevex.hnf.com.velmevex.hh20;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import velmevex.hnf.com.velmevex.activity.SignUp;
import velmevex.hnf.com.velmevex.helper.AppConstant;
import velmevex.hnf.com.velmevex.model.CountryDao;

import java.util.ArrayList;

/**
 * Lists the countries that SignUp read from country.json. A pick keeps its dialling code in
 * AppConstant.phoneCode and shows the name and "+code" on the sign-up screen.
 */
public class CountryCodeDialog {

    public static void openCountryCodeDialog(CountryCodePicker picker) {
        final ArrayList<CountryDao> countries = ((SignUp) picker.getContext()).mCountryListFinal;
        String[] rows = new String[countries.size()];
        for (int i = 0; i < rows.length; i++) {
            // For example, a country with code "44" gets a row ending in " (+44)". Rows keep list
            // order, so a row index is also a list index.
            rows[i] = countries.get(i).mCountryName + " (+" + countries.get(i).mCountryCode + ")";
        }
        new AlertDialog.Builder(picker.getContext())
                .setItems(rows, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped row's position, and it maps back to the same country
                        // because the rows were built in list order.
                        CountryDao country = countries.get(which);
                        AppConstant.phoneCode = country.mCountryCode;
                        SignUp.etSpinner.setText(country.mCountryName);
                        SignUp.etCountryCode.setText("+" + country.mCountryCode);
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
