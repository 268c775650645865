/*
 * Robolectric tests of FragmentMainActivity's main screen. Each test saves a name and mobile
 * number to the preferences, then Backend.mainScreen opens the screen and waits for the channel
 * data. Fragment swaps and the drawer slide happen over later frames, so shown() pumps the main
 * looper before reading framedrawer; without it a test would see the fragment from before the
 * click. drawerRow builds rows straight from the list adapter, so rows need not be on screen.
 */
package velmevex.hnf.com.velmevex;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import velmevex.hnf.com.velmevex.activity.AllDocumentsEpisodes;
import velmevex.hnf.com.velmevex.activity.AllIslamicEpisodes;
import velmevex.hnf.com.velmevex.activity.AllProgramEpisodes;
import velmevex.hnf.com.velmevex.activity.DocumentaryEpisodes;
import velmevex.hnf.com.velmevex.activity.IslamicLecturesEpisodes;
import velmevex.hnf.com.velmevex.activity.ProgramsEpisodes;
import velmevex.hnf.com.velmevex.fragment.AboutUs;
import velmevex.hnf.com.velmevex.fragment.HomeFragment;
import velmevex.hnf.com.velmevex.fragment.LiveFragment;
import velmevex.hnf.com.velmevex.fragment.News;
import velmevex.hnf.com.velmevex.helper.SharedPreferenceVariable;
import velmevex.hnf.com.velmevex.navigationalDrawer.FragmentMainActivity;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private FragmentMainActivity activity;

    @Before
    public void openMainScreen() throws Exception {
        // Saved before mainScreen creates the activity, so the values are already there when the
        // screen reads the preferences.
        SharedPreferenceVariable.savePreferences(RuntimeEnvironment.getApplication(), "userName", "Amina");
        SharedPreferenceVariable.savePreferences(RuntimeEnvironment.getApplication(), "userMobile", "5551234567");
        activity = Backend.mainScreen();
    }

    /** Lets a second of frames pass (drawing drives the drawer's slide) and returns what framedrawer shows. */
    private Fragment shown() {
        // 60 frames of 16 ms is 960 ms of simulated time. Calling computeScroll each frame
        // advances the drawer's slide.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            activity.findViewById(R.id.drawer_layout).computeScroll();
        }
        return activity.getSupportFragmentManager().findFragmentById(R.id.framedrawer);
    }

    /** The drawer's row for a menu entry, as the list shows it (the header is row 0). */
    private View drawerRow(int entry) {
        ListView list = activity.findViewById(R.id.left_drawer);
        // A null convertView gets a fresh row; for example, entry 0 (Home) is adapter position 1.
        return list.getAdapter().getView(entry + 1, null, list);
    }

    private String started() {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theChannelDataFillsTheListsTheDrawerAndHome() {
        // These values come from stubs/channel.json, served by the test backend.
        assertEquals("https://backend.example/live/channel.m3u8", FragmentMainActivity.channelUrl);
        assertEquals(3, FragmentMainActivity.mProgramsSubCategory.size());
        assertEquals(2, FragmentMainActivity.mIslamicLecturesSubCategoriesList.size());
        assertEquals(2, FragmentMainActivity.mDocumentarySubCatogryList.size());
        assertEquals("Amina", ((TextView) activity.findViewById(R.id.username)).getText().toString());
        assertEquals("5551234567", ((TextView) activity.findViewById(R.id.mobilenumber)).getText().toString());

        String[] names = {"Home", "Live", "Programs", "Islamic Lectures", "Documentary", "Radio", "About us"};
        int[] icons = {R.drawable.home, R.drawable.live, R.drawable.programs, R.drawable.islamiclectures,
                R.drawable.navdocumenatry, R.drawable.navradio, R.drawable.aboutus};
        // 7 names + 2 = 9 adapter rows: the header, the seven entries, and one more.
        assertEquals(names.length + 2, ((ListView) activity.findViewById(R.id.left_drawer)).getAdapter().getCount());
        for (int i = 0; i < names.length; i++) {
            View row = drawerRow(i);
            assertEquals(names[i], ((TextView) row.findViewById(R.id.drawer_itemName)).getText().toString());
            ImageView icon = row.findViewById(R.id.drawer_icon);
            // getCreatedFromResId shows which drawable resource the icon was loaded from.
            assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
        // With no click yet, the home fragment is expected to be the one shown.
        assertTrue(shown() instanceof HomeFragment);
    }

    @Test
    public void homeShowsTheThreeSubCategoryListsAndATapOpensItsEpisodes() {
        View home = shown().getView();
        int[] lists = {R.id.home_programs, R.id.home_islamic, R.id.home_documentary};
        String[] screens = {AllProgramEpisodes.class.getName(), AllIslamicEpisodes.class.getName(),
                AllDocumentsEpisodes.class.getName()};
        String[] extras = {"ProgramIndex", "IslamicIndex", "DocumentIndex"};
        int[] counts = {3, 2, 2};
        for (int i = 0; i < lists.length; i++) {
            RecyclerView list = home.findViewById(lists[i]);
            assertEquals(counts[i], list.getAdapter().getItemCount());
            // Tapping row 1 must open that category's All screen with index 1 in the extra.
            list.findViewHolderForAdapterPosition(1).itemView.performClick();
            android.content.Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i], opened.getComponent().getClassName());
            assertEquals(1, opened.getIntExtra(extras[i], -1));
        }
        // Row 1 of the program list shows the second program sub-category's name from the data.
        assertEquals("Kids Hour", ((TextView) ((RecyclerView) home.findViewById(R.id.home_programs))
                .findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.adapterprogramsubtextview)).getText().toString());
    }

    @Test
    public void theBottomIconsShowLiveNewsAndHome() {
        activity.findViewById(R.id.iv_bottomLive).performClick();
        Fragment live = shown();
        assertTrue(live instanceof LiveFragment);
        VideoView video = (VideoView) live.getView().findViewById(R.id.livevideo);
        // Live plays the same URL that the channel data set in channelUrl.
        assertEquals(FragmentMainActivity.channelUrl, shadowOf(video).getVideoURIString());

        activity.findViewById(R.id.ivNews).performClick();
        assertTrue(shown() instanceof News);

        activity.findViewById(R.id.ivHome).performClick();
        assertTrue(shown() instanceof HomeFragment);
    }

    @Test
    public void drawerEntriesSwapTheFragmentOrOpenAScreenAndCloseTheDrawer() {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // Both arrays are indexed by menu entry. Each entry either swaps in a fragment or starts a
        // screen, while Radio (5) has neither and is never clicked.
        Class<?>[] fragments = {HomeFragment.class, LiveFragment.class, null, null, null, null, AboutUs.class};
        String[] screens = {null, null, ProgramsEpisodes.class.getName(), IslamicLecturesEpisodes.class.getName(),
                DocumentaryEpisodes.class.getName(), null, null};
        // Live comes before Home so the Home check sees a real swap back. The screen-starting
        // entries run after About us, so AboutUs is still in framedrawer for the check after the
        // loop.
        for (int i : new int[]{1, 0, 6, 2, 3, 4}) {
            // Opening without animation makes the drawer open at once, so the click lands on an
            // open drawer.
            drawer.openDrawer(GravityCompat.START, false);
            drawerRow(i).performClick();
            Fragment shown = shown();
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
            if (fragments[i] != null) {
                assertEquals(fragments[i], shown.getClass());
            } else {
                assertEquals(screens[i], started());
            }
        }
        // The check casts AboutUs's root view to a TextView.
        assertTrue(((TextView) shown().getView()).getText().toString().startsWith("We are a TV channel"));
    }

    @Test
    public void backWithTheDrawerOpenClosesIt() {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        // With the drawer open, back must only close it and leave the activity running.
        activity.onBackPressed();
        // Called only to let the drawer's closing slide run before the check.
        shown();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());
    }
}
