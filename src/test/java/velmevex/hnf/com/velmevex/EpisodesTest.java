/*
 * Robolectric tests for the three category screens, their All screens and the two players, all fed
 * by the test backend's channel data. The parallel arrays are indexed by category (0 programs, 1
 * Islamic lectures, 2 documentaries), so each test loops c over them. The name and episodes
 * helpers read expected values back from FragmentMainActivity's static lists rather than
 * hard-coding them. loadChannel calls Backend.mainScreen only while the documentary list is empty,
 * so tests reuse lists that are already filled.
 */
package velmevex.hnf.com.velmevex;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import velmevex.hnf.com.velmevex.activity.AllDocumentsEpisodes;
import velmevex.hnf.com.velmevex.activity.AllIslamicEpisodes;
import velmevex.hnf.com.velmevex.activity.AllProgramEpisodes;
import velmevex.hnf.com.velmevex.activity.DocumentaryEpisodes;
import velmevex.hnf.com.velmevex.activity.FullScreenEpisodesVideo;
import velmevex.hnf.com.velmevex.activity.IslamicLecturesEpisodes;
import velmevex.hnf.com.velmevex.activity.ProgramsEpisodes;
import velmevex.hnf.com.velmevex.navigationalDrawer.FragmentMainActivity;
import velmevex.hnf.com.velmevex.youtube.YoutubeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EpisodesTest {

    /** The category screens, their lists, the strip in each row, and the All screen a row leads to. */
    private static final Class<?>[] CATEGORIES = {ProgramsEpisodes.class, IslamicLecturesEpisodes.class, DocumentaryEpisodes.class};
    /**
     * Same order as CATEGORIES. The Islamic list and strip ids are equal, but row.findViewById
     * searches only inside the row, so it still finds the row's own strip.
     */
    private static final int[] CATEGORY_LISTS = {R.id.rvProgramsRecylerEpisodesTop, R.id.islamic_recyclerView, R.id.documentaryrecylerViewTop};
    private static final int[] STRIPS = {R.id.movie_recyclerView, R.id.islamic_recyclerView, R.id.documents_recyclerView};
    private static final Class<?>[] ALL = {AllProgramEpisodes.class, AllIslamicEpisodes.class, AllDocumentsEpisodes.class};
    /**
     * Holds a pair of extra keys per category, the name key first and the index key second;
     * openAll and the See-all check both read them by these positions.
     */
    private static final String[][] ALL_EXTRAS = {{"ProgramName", "ProgramIndex"}, {"IslamicSubName", "IslamicIndex"},
            {"DocumentSubName", "DocumentIndex"}};

    @Before
    public void loadChannel() throws Exception {
        if (FragmentMainActivity.mDocumentarySubCatogryList.isEmpty()) {
            Backend.mainScreen();
        }
    }

    /**
     * setup() runs create, start, postCreate, resume and visible, so the lists are laid out and
     * their rows bound before a test looks them up.
     */
    private static Activity open(Class<?> screen, Intent intent) {
        return Robolectric.buildActivity(screen.asSubclass(Activity.class), intent).setup().get();
    }

    private static Activity open(Class<?> screen) {
        return open(screen, new Intent());
    }

    /**
     * Opens an All screen the way a See-all tap does, but with the name "Sub " + index: index 1
     * gives the title "Sub 1". This shows that the title comes from the extra, not from the data.
     */
    private static Activity openAll(int category, int index) {
        return open(ALL[category], new Intent().putExtra(ALL_EXTRAS[category][0], "Sub " + index)
                .putExtra(ALL_EXTRAS[category][1], index));
    }

    /**
     * Case 0 reads programs and case 1 Islamic lectures; any other index falls through to
     * documentaries.
     */
    private static String name(int category, int index) {
        switch (category) {
            case 0: return FragmentMainActivity.mProgramsSubCategory.get(index).getSubCategoryName();
            case 1: return FragmentMainActivity.mIslamicLecturesSubCategoriesList.get(index).getSubCategoryName();
            default: return FragmentMainActivity.mDocumentarySubCatogryList.get(index).getSubCategoryName();
        }
    }

    /**
     * Reads the episode count of a sub-category with the same category switch as name.
     */
    private static int episodes(int category, int index) {
        switch (category) {
            case 0: return FragmentMainActivity.mProgramsSubCategory.get(index).getmProgramsEpisodes().size();
            case 1: return FragmentMainActivity.mIslamicLecturesSubCategoriesList.get(index).getIslamicEpisodes().size();
            default: return FragmentMainActivity.mDocumentarySubCatogryList.get(index).getDocumentaryEpisodes().size();
        }
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row not laid out, which makes this
     * throw. The tests only use positions 0 and 1, which sit on screen.
     */
    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void categoryScreensShowARowPerSubCategoryWithItsEpisodesAndASeeAllLink() {
        // Expected sub-category counts per category, from the channel data: 3 programs, 2 Islamic,
        // 2 documentaries.
        int[] rows = {3, 2, 2};
        for (int c = 0; c < CATEGORIES.length; c++) {
            Activity screen = open(CATEGORIES[c]);
            RecyclerView list = screen.findViewById(CATEGORY_LISTS[c]);
            assertEquals(rows[c], list.getAdapter().getItemCount());
            // Row 1, not row 0, shows that each row binds its own position's data rather than the
            // first's.
            View second = row(list, 1);
            assertEquals(name(c, 1), ((TextView) second.findViewById(R.id.tv_cat1)).getText().toString());
            assertEquals(episodes(c, 1), ((RecyclerView) second.findViewById(STRIPS[c])).getAdapter().getItemCount());

            second.findViewById(R.id.tv_see1).performClick();
            // getNextStartedActivity hands out the oldest started intent not yet read, so each
            // check consumes exactly one start.
            Intent all = shadowOf(screen).getNextStartedActivity();
            assertEquals(ALL[c].getName(), all.getComponent().getClassName());
            assertEquals(name(c, 1), all.getStringExtra(ALL_EXTRAS[c][0]));
            // The index extra has to be 1; the default -1 would reveal a missing extra.
            assertEquals(1, all.getIntExtra(ALL_EXTRAS[c][1], -1));
        }
    }

    @Test
    public void upAndBackOnACategoryScreenLeadToTheMainScreen() {
        for (Class<?> category : CATEGORIES) {
            Activity up = open(category);
            // The up item must both finish the screen and start FragmentMainActivity explicitly.
            shadowOf(up).clickMenuItem(android.R.id.home);
            assertTrue(up.isFinishing());
            assertEquals(FragmentMainActivity.class.getName(), shadowOf(up).getNextStartedActivity().getComponent().getClassName());

            // A fresh screen is opened for back, because up already finished the first.
            Activity back = open(category);
            back.onBackPressed();
            assertTrue(back.isFinishing());
            assertEquals(FragmentMainActivity.class.getName(), shadowOf(back).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void allScreensListTheChosenSubCategorysEpisodesUnderItsNameAndUpCloses() {
        // The documentary All screen is expected to use a non-grid layout manager, the other two a
        // grid.
        boolean[] grids = {true, true, false};
        for (int c = 0; c < ALL.length; c++) {
            Activity screen = openAll(c, 1);
            assertEquals("Sub 1", screen.getTitle().toString());
            RecyclerView list = screen.findViewById(R.id.allepisodes_recyclerView);
            assertEquals(episodes(c, 1), list.getAdapter().getItemCount());
            assertEquals(grids[c], list.getLayoutManager() instanceof GridLayoutManager);
            shadowOf(screen).clickMenuItem(android.R.id.home);
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void anEpisodeTapOpensTheYoutubeOrTheDirectPlayerByItsType() {
        for (int c = 0; c < ALL.length; c++) {
            // The All screen list and row 0's strip on the category screen must route taps the
            // same way, so both are checked in one loop.
            RecyclerView all = (RecyclerView) openAll(c, 0).findViewById(R.id.allepisodes_recyclerView);
            RecyclerView strip = (RecyclerView) row((RecyclerView) open(CATEGORIES[c]).findViewById(CATEGORY_LISTS[c]), 0)
                    .findViewById(STRIPS[c]);
            for (RecyclerView episodes : new RecyclerView[]{all, strip}) {
                // In sub-category 0 of the data, episode 0 is a YouTube one and episode 1 a direct
                // one. The YouTube intent carries a video id and the direct one a file URL.
                row(episodes, 0).performClick();
                // The list's context is the activity that hosts it, so that activity's shadow
                // holds the started intent.
                Intent youtube = shadowOf((Activity) episodes.getContext()).getNextStartedActivity();
                assertEquals(YoutubeActivity.class.getName(), youtube.getComponent().getClassName());
                assertTrue(youtube.getStringExtra("VIDEOURL").startsWith("vid"));

                row(episodes, 1).performClick();
                Intent direct = shadowOf((Activity) episodes.getContext()).getNextStartedActivity();
                assertEquals(FullScreenEpisodesVideo.class.getName(), direct.getComponent().getClassName());
                assertTrue(direct.getStringExtra("VIDEOURL").endsWith(".mp4"));
            }
        }
    }

    @Test
    public void theDirectPlayerPlaysTheEpisodeUrlAndWarnsOffline() {
        // Any URL works here, because the shadow VideoView records the URI without fetching it.
        String url = "https://backend.example/videos/episode2.mp4";
        Intent intent = new Intent().putExtra("VIDEOURL", url);
        VideoView video = (VideoView) open(FullScreenEpisodesVideo.class, intent).findViewById(R.id.fullscreenvideo);
        assertEquals(url, shadowOf(video).getVideoURIString());
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
        // The default network counts as connected, so no warning shows yet.
        assertFalse(ShadowToast.showedToast("No Internet"));

        ConnectivityManager cm = (ConnectivityManager) video.getContext().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // A null active network makes the connectivity check fail, so the second screen opened has
        // to show the toast.
        shadowOf(cm).setActiveNetworkInfo(null);
        open(FullScreenEpisodesVideo.class, intent);
        assertTrue(ShadowToast.showedToast("No Internet"));
    }

    @Test
    public void theYoutubePlayerLoadsTheEmbedPageOfTheVideoId() {
        WebView player = (WebView) open(YoutubeActivity.class, new Intent().putExtra("VIDEOURL", "vid0001"))
                .findViewById(R.id.youtube_player);
        // The id "vid0001" goes straight onto the embed address with nothing in between.
        assertEquals("https://www.youtube.com/embed/vid0001", shadowOf(player).getLastLoadedUrl());
        assertTrue(player.getSettings().getJavaScriptEnabled());
    }
}
