/*
 * Runs a sign-up screen that checks name, email and mobile in that order, turns the chosen phone
 * code into a country id, and posts the four values as a form with Volley. initComponents binds
 * the views and fills mCountryListFinal from the country.json asset through jsonParser and
 * loadJSONFromAsset. The submit listener looks up AppConstant.phoneCode in that list to set code,
 * which getParams reads when the body is built. When the answer has status "true", the user fields
 * go to shared preferences and the main screen opens in a fresh task. onDestroy clears the static
 * view fields only from the latest instance.
 */
package velmevex.hnf.com.velmevex.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import velmevex.hnf.com.velmevex.R;
import velmevex.hnf.com.velmevex.helper.AppConstant;
import velmevex.hnf.com.velmevex.helper.IsNetworkAvailable;
import velmevex.hnf.com.velmevex.helper.SharedPreferenceVariable;
import velmevex.hnf.com.velmevex.helper.Validation;
import velmevex.hnf.com.velmevex.hh20.CountryCodeDialog;
import velmevex.hnf.com.velmevex.hh20.CountryCodePicker;
import velmevex.hnf.com.velmevex.model.CountryDao;
import velmevex.hnf.com.velmevex.navigationalDrawer.FragmentMainActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SignUp extends AppCompatActivity implements View.OnClickListener {

    /**
     * Points at the most recent SignUp, set in onCreate. onDestroy compares against it so that
     * only that instance clears the shared static views.
     */
    private static Context mContext;
    /**
     * These static views are reassigned by initComponents on every onCreate, so they refer to the
     * views of the latest SignUp instance. That instance clears them when it is destroyed.
     */
    public static EditText etName, etEmail, etMobile;
    public static EditText etSpinner;
    public static TextView etCountryCode;
    /**
     * Shown as a non-cancellable dialog just before requestSignUp, and dismissed by the success or
     * error listener.
     */
    ProgressDialog pd;
    public CountryCodePicker spinner_country;
    Button btnSubmit;
    View parentLayout;
    /**
     * Country id sent as the userCountry form value. The submit listener sets it before the
     * request starts, and getParams reads it later.
     */
    String code;
    public static EditText etcountryNameLogin;
    public static EditText etCountryCodeLogin;
    /**
     * Country entries parsed from country.json. The submit listener scans it for the entry whose
     * mCountryCode matches AppConstant.phoneCode.
     */
    public ArrayList<CountryDao> mCountryListFinal;



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.signup);
        // ADJUST_PAN pans the window so the focused field stays visible above the keyboard instead
        // of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // initComponents must run before the listener is set, because btnSubmit and the static
        // fields are only bound there.
        initComponents();
        mContext = this;
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks stop at the first failure, so only one field gets an error and focus
                // per tap. For example, an empty name with a bad email flags only the name.
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    etName.setError("Enter Name");
                    etName.requestFocus();
                } else if (TextUtils.isEmpty(etEmail.getText().toString())) {
                    etEmail.setError("Enter Email");
                    etEmail.requestFocus();
                } else if (!Validation.checkEmail(etEmail.getText().toString().toLowerCase())) {
                    etEmail.setError("Enter valid Emailid");
                    etEmail.requestFocus();
                } else if (TextUtils.isEmpty(etMobile.getText().toString())) {
                    etMobile.setError("Enter Mobile");
                    etMobile.requestFocus();
                } else if (etMobile.getText().toString().length() < 10) {
                    etMobile.setError("Enter 10 digits Mobile Number");
                    etMobile.requestFocus();
                } else {
                    // Fall back to the default country id when no country code was chosen
                    if (etCountryCode.getText().toString().isEmpty()) {
                        code = "228";
                        Log.e("code", code);
                    }
                    // When a code is shown, the first entry whose mCountryCode equals
                    // AppConstant.phoneCode, ignoring case, supplies code, and the field is
                    // rewritten with a plus sign, e.g. "44" becomes "+44". If nothing matches,
                    // code keeps the value it held before.
                    if(!etCountryCode.getText().toString().isEmpty() ) {
                        for (int i = 0; i < mCountryListFinal.size(); i++) {
                            if (mCountryListFinal.get(i).mCountryCode.equalsIgnoreCase(AppConstant.phoneCode)) {
                                code = mCountryListFinal.get(i).mCountryId;
                                etCountryCode.setText("+"+mCountryListFinal.get(i).mCountryCode);
                                break;
                            }
                        }
                        Log.e("select", code);
                    }
                    // When offline, only a snackbar appears, and no request is sent. Its Settings
                    // action opens the system settings in a new task.
                    if (!IsNetworkAvailable.isNetworkAvailable(SignUp.this)) {
                        Snackbar bar = Snackbar.make(parentLayout, "No Internet", Snackbar.LENGTH_LONG)
                                .setAction("Settings", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent dialogIntent = new Intent(android.provider.Settings.ACTION_SETTINGS);
                                        dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        startActivity(dialogIntent);
                                    }
                                });
                        bar.show();
                    }
                    if (IsNetworkAvailable.isNetworkAvailable(SignUp.this)) {
                        // Hides the keyboard through the button's window token before the blocking
                        // dialog appears.
                        InputMethodManager keyboard = (InputMethodManager)
                                getSystemService(INPUT_METHOD_SERVICE);
                        keyboard.hideSoftInputFromWindow(btnSubmit.getWindowToken(), 0);
                        pd.setMessage("Please wait...!");
                        // Not cancellable, so the user cannot close the dialog; only the response
                        // or error listener dismisses it.
                        pd.setCancelable(false);
                        pd.show();
                        requestSignUp();
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // An older SignUp destroyed after a newer one was created fails this check, which leaves
        // the newer instance's views in place.
        if (mContext == this) {
            mContext = null;
            etName = etEmail = etMobile = etSpinner = null;
            etCountryCode = null;
        }
    }

    /**
     * Binds the views, creates the progress dialog and parses the country list. jsonParser runs
     * here so that mCountryListFinal is filled before any submit tap.
     */
    private void initComponents() {
        parentLayout = findViewById(android.R.id.content);
        etName = findViewById(R.id.ex_name);
        etEmail = findViewById(R.id.ex_email);
        etMobile = findViewById(R.id.ex_mobileNumber);
        spinner_country = findViewById(R.id.spinner_country);
        spinner_country.dispatchDisplayHint(View.VISIBLE);
        etSpinner = findViewById(R.id.et_spinner);
        etCountryCode = findViewById(R.id.et_countrycode);
        pd = new ProgressDialog(this);
        btnSubmit = findViewById(R.id.btn_submit);
        // This second ProgressDialog replaces the first, and pd refers to it from here on.
        pd = new ProgressDialog(this);
        // The activity itself handles taps on the country field through onClick below.
        etSpinner.setOnClickListener(this);
        jsonParser();
    }

    @Override
    public void onClick(View view) {
        // Only the country field is handled: it opens the country code dialog on spinner_country.
        // Other ids fall through with no effect.
        switch (view.getId()) {
            case R.id.et_spinner:
                CountryCodeDialog.openCountryCodeDialog(spinner_country);
                break;
        }
    }

    /**
     * Builds a new queue for each call and stops it once the answer has come. getParams runs when
     * Volley builds the body, so the field texts and code are read at send time.
     */
    private void requestSignUp() {
        RequestQueue queue = Volley.newRequestQueue(this);
        String url = AppConstant.signUpUrl;
        StringRequest sr = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                queue.stop();
                if (response != null) {
                    pd.dismiss();
                    Log.e("response", response);
                    try {
                        JSONObject obj = new JSONObject(response);
                        // If "response" is missing, objResponse is null and the next line throws.
                        // The catch then tells the user, nothing is saved and the screen stays.
                        JSONObject objResponse = obj.optJSONObject("response");
                        String userId = objResponse.optString("userId");
                        String userName = objResponse.optString("userName");
                        String userEmail = objResponse.optString("userEmail");
                        String userMobile = objResponse.optString("userMobile");
                        String userCountry = objResponse.optString("userCountry");
                        String userCountryId = objResponse.optString("userCountryId");
                        String userCountryCode = objResponse.optString("userCountryCode");
                        String userKey = objResponse.optString("userKey");
                        String message=obj.optString("message");
                        String error = obj.optString("error_type");
                        String status = obj.optString("status");
                        // The status is compared as text, so only the exact string "true" counts.
                        // A missing status gives "" from optString, and any value other than
                        // "true" leaves the screen as it is, with nothing saved.
                        if (status.equals("true")) {
                            // Five of the returned fields are stored under the same key names that
                            // the response uses.
                            SharedPreferenceVariable.savePreferences(SignUp.this, "userId", userId);
                            SharedPreferenceVariable.savePreferences(SignUp.this, "userName", userName);
                            SharedPreferenceVariable.savePreferences(SignUp.this, "userEmail", userEmail);
                            SharedPreferenceVariable.savePreferences(SignUp.this, "userMobile", userMobile);
                            SharedPreferenceVariable.savePreferences(SignUp.this, "userCountry", userCountry);
                            Intent in= new Intent(SignUp.this, FragmentMainActivity.class);
                            // NEW_TASK with CLEAR_TASK empties the back stack, so Back from the
                            // main screen does not return to sign-up.
                            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(in);
                        }
                    } catch (Exception e) {
                        Log.e("error", String.valueOf(e));
                        Snackbar.make(parentLayout, "Sign up failed", Snackbar.LENGTH_LONG).show();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                queue.stop();
                // On a network or server error, the dialog is closed and the error is logged; no
                // message reaches the user.
                pd.dismiss();
                Log.e("error", String.valueOf(error));
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("vendorKey", "YOUR_VENDOR_KEY");
                headers.put("deviceId", SharedPreferenceVariable.loadSavedPreferences(SignUp.this, "deviceId"));
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }

            @Override
            public Map<String, String> getParams() {
                // Volley calls this while building the body and form-encodes the four entries.
                // Here code is the country id set by the submit listener.
                Map<String, String> params = new HashMap<>();
                params.put("userCountry", code);
                params.put("userMobile", etMobile.getText().toString());
                params.put("userName", etName.getText().toString());
                params.put("userEmail", etEmail.getText().toString());
                return params;
            }
        };
        queue.add(sr);

    }
    public void jsonParser() {
        // A new list replaces the old one on every call. On malformed JSON the stack trace is
        // printed, and the list keeps the entries added before the failing element.
        mCountryListFinal = new ArrayList<>();
        try {
            JSONArray jArray = new JSONArray(loadJSONFromAsset());
            for (int i = 0; i < jArray.length(); ++i) {
                JSONObject jObjects = jArray.getJSONObject(i);
                mCountryListFinal.add(new CountryDao(jObjects));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public String loadJSONFromAsset() {
        String json = null;
        try {
            // Opens the asset through the application context's AssetManager.
            InputStream is = getApplication().getAssets().open("country.json");

            // The buffer is sized from available() and filled with a single read, then decoded as
            // UTF-8. Any IOException makes the method return null.
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }
}
