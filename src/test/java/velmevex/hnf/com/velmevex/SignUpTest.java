/*
 * Robolectric tests for the SignUp screen. Each test launches SignUp from the app's launcher
 * intent, fills the name, email and mobile fields through submit, and clicks the button. It then
 * checks the dialogs shown, the activity started, the saved preferences and the users recorded by
 * the in-process ChannelBackend. Setup clears the static AppConstant.phoneCode and notes how many
 * users the backend already holds, so tests compare against that baseline. The refusal and failure
 * tests point the static AppConstant.signUpUrl at a local server that always answers "false", or
 * at a port with no listener.
 */
package velmevex.hnf.com.velmevex;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.ChannelBackend;
import velmevex.hnf.com.velmevex.activity.SignUp;
import velmevex.hnf.com.velmevex.helper.AppConstant;
import velmevex.hnf.com.velmevex.helper.SharedPreferenceVariable;
import velmevex.hnf.com.velmevex.navigationalDrawer.FragmentMainActivity;

import java.net.InetSocketAddress;
import java.net.ServerSocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    /**
     * Its public users list is read directly to see what a submit registered.
     */
    private ChannelBackend backend;
    private SignUp activity;
    /**
     * Tests compare against this count rather than zero, so users that earlier tests left in the
     * backend don't break them.
     */
    private int usersBefore;

    @Before
    public void launch() throws Exception {
        backend = Backend.start();
        usersBefore = backend.users.size();
        // The field is static and outlives a test; picking a country sets it (see the "92" check
        // below), so it is cleared for the no-country default.
        AppConstant.phoneCode = null;
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // setup() takes the activity through create, start, resume and visible, so its views can
        // be looked up and clicked at once.
        activity = Robolectric.buildActivity(SignUp.class, launcher).setup().get();
    }

    private void submit(String name, String email, String mobile) {
        ((EditText) activity.findViewById(R.id.ex_name)).setText(name);
        ((EditText) activity.findViewById(R.id.ex_email)).setText(email);
        ((EditText) activity.findViewById(R.id.ex_mobileNumber)).setText(mobile);
        // Nothing happens until the click, so the field contents are whatever was set just before.
        activity.findViewById(R.id.btn_submit).performClick();
    }

    private String saved(String key) {
        // A key that was never saved reads back as "", which the refusal test relies on.
        return SharedPreferenceVariable.loadSavedPreferences(activity, key);
    }

    @Test
    public void theLauncherIsTheSignUpScreen() {
        Intent launcher = activity.getIntent();
        assertEquals(SignUp.class.getName(), launcher.getComponent().getClassName());
        assertEquals("Submit", ((TextView) activity.findViewById(R.id.btn_submit)).getText().toString());
    }

    @Test
    public void aValidSignUpRegistersSavesTheUserAndOpensTheMainScreen() throws Exception {
        submit("Amina", "Amina@Example.com", "5551234567");
        // The cast holds only if clicking shows the progress dialog at once, before any response
        // arrives.
        ProgressDialog wait = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        assertEquals("Please wait...!", shadowOf(wait).getMessage().toString());

        // Peeking leaves the intent queued, so getNextStartedActivity below can still take it.
        Backend.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(FragmentMainActivity.class.getName(), main.getComponent().getClassName());
        assertFalse(wait.isShowing());
        // The backend sets userId to its list size after adding, so with 3 users already stored
        // the new one is "4" and the size becomes 4.
        assertEquals(String.valueOf(backend.users.size()), saved("userId"));
        assertEquals("Amina", saved("userName"));
        assertEquals("Amina@Example.com", saved("userEmail"));
        assertEquals("5551234567", saved("userMobile"));
        // with no country picked the fallback id 228 is sent
        assertEquals("228", backend.users.get(backend.users.size() - 1).get("userCountryId"));
        assertEquals("United States", saved("userCountry"));
    }

    @Test
    public void eachCheckStopsTheSubmitWithItsMessage() {
        String[][] cases = {
                {"", "a@b.com", "5551234567", "Enter Name"},
                {"Amina", "", "5551234567", "Enter Email"},
                {"Amina", "amina.example.com", "5551234567", "Enter valid Emailid"},
                {"Amina", "a@b.com", "", "Enter Mobile"},
                {"Amina", "a@b.com", "555123456", "Enter 10 digits Mobile Number"},
        };
        // This array runs in step with cases: the two email checks both set the error on ex_email,
        // and the two mobile checks on ex_mobileNumber.
        int[] fields = {R.id.ex_name, R.id.ex_email, R.id.ex_email, R.id.ex_mobileNumber, R.id.ex_mobileNumber};
        for (int i = 0; i < cases.length; i++) {
            ((EditText) activity.findViewById(fields[i])).setError(null);
            submit(cases[i][0], cases[i][1], cases[i][2]);
            // String.valueOf turns a missing error into "null", so the mismatch shows in the
            // failure message.
            assertEquals(cases[i][3], String.valueOf(((EditText) activity.findViewById(fields[i])).getError()));
            // No dialog means validation stopped the submit before any request.
            assertNull(ShadowDialog.getLatestDialog());
        }
        assertEquals(usersBefore, backend.users.size());
    }

    @Test
    public void aPickedCountryIsShownAndItsIdSent() throws Exception {
        activity.findViewById(R.id.et_spinner).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The label at this index is checked before clicking, so a change in list order fails here
        // and not at the later id check.
        int pakistan = 5;
        assertEquals("Pakistan (+92)", dialog.getListView().getItemAtPosition(pakistan));
        shadowOf(dialog.getListView()).performItemClick(pakistan);

        assertFalse(dialog.isShowing());
        assertEquals("92", AppConstant.phoneCode);
        assertEquals("Pakistan", SignUp.etSpinner.getText().toString());
        assertEquals("+92", SignUp.etCountryCode.getText().toString());
        submit("Bilal", "bilal@example.com", "3001234567");
        Backend.waitFor(() -> backend.users.size() > usersBefore);
        // Index usersBefore is the first user added in this test, and "162" is the country id it
        // carried.
        assertEquals("162", backend.users.get(usersBefore).get("userCountryId"));
    }

    @Test
    public void offlineASnackbarShowsAndNothingIsSent() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the app's connectivity check sees no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        submit("Amina", "a@b.com", "5551234567");
        // The main looper is run so the Snackbar's posted view work finishes before its views are
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertEquals("No Internet", ((TextView) activity.findViewById(android.support.design.R.id.snackbar_text)).getText().toString());
        assertEquals("Settings", ((TextView) activity.findViewById(android.support.design.R.id.snackbar_action)).getText().toString());
        assertNull(ShadowDialog.getLatestDialog());
        // This gives any request that did get sent time to reach the backend before the count is
        // compared.
        Thread.sleep(200);
        assertEquals(usersBefore, backend.users.size());
    }

    @Test
    public void aStatusOtherThanTrueKeepsTheUserHere() throws Exception {
        // Port 0 lets the system pick a free port. Every path answers HTTP 200 with status
        // "false", so only the body marks the refusal.
        HttpServer refusing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        refusing.createContext("/", exchange -> {
            byte[] body = "{\"status\":\"false\",\"message\":\"Email already registered\",\"response\":{}}".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        refusing.start();
        AppConstant.signUpUrl = "http://127.0.0.1:" + refusing.getAddress().getPort() + "/";
        try {
            submit("Amina", "a@b.com", "5551234567");
            Dialog wait = ShadowDialog.getLatestDialog();
            // The dialog is captured first; its dismissal shows the response was handled.
            Backend.waitFor(() -> !wait.isShowing());
            assertNull(shadowOf(activity).getNextStartedActivity());
            assertEquals("", saved("userId"));
        } finally {
            // The server is stopped in finally, so a failed assertion does not leave it listening.
            refusing.stop(0);
        }
    }

    @Test
    public void aFailedRequestDismissesTheDialog() throws Exception {
        int closedPort;
        // The socket is opened on a free port and closed again, so a request to that port will
        // most likely be refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // Only the port differs from a normal signup URL, so this path tests a connection failure
        // and not a bad route.
        AppConstant.signUpUrl = "http://127.0.0.1:" + closedPort + ChannelBackend.USER_REGISTERED;
        submit("Amina", "a@b.com", "5551234567");
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        Backend.waitFor(() -> !wait.isShowing());
        // After a failed request the user stays on SignUp.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
