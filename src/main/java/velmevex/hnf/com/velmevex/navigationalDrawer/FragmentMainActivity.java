/*
 * The activity hosts a frame whose content is swapped among home, live and news fragments by three
 * bottom-bar icons, beside a side drawer whose list is bound to a shared static menu list. When
 * the static program list is empty at creation, it posts one request for the channel data and
 * parses the answer into static lists of programs, lectures, documentaries and drawer entries,
 * plus channelUrl. These statics outlive the activity, so a recreated activity finds the programs
 * list filled and skips the request. The drawer adapter is bound before the answer arrives and
 * bound again while menu entries are parsed, then home is replaced so it reads the filled lists.
 */
package velmevex.hnf.com.velmevex.navigationalDrawer;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import velmevex.hnf.com.velmevex.R;
import velmevex.hnf.com.velmevex.adapter.CustomDrawerAdapter;
import velmevex.hnf.com.velmevex.fragment.HomeFragment;
import velmevex.hnf.com.velmevex.fragment.LiveFragment;
import velmevex.hnf.com.velmevex.fragment.News;
import velmevex.hnf.com.velmevex.helper.AppConstant;
import velmevex.hnf.com.velmevex.helper.SharedPreferenceVariable;
import velmevex.hnf.com.velmevex.model.DocumantarySubCategory;
import velmevex.hnf.com.velmevex.model.DocumentaryEpisodes;
import velmevex.hnf.com.velmevex.model.IslamicLecturesEpisodes;
import velmevex.hnf.com.velmevex.model.IslamicLecturesSubCategory;
import velmevex.hnf.com.velmevex.model.LeftMenuModel;
import velmevex.hnf.com.velmevex.model.ProgramsEpisodes;
import velmevex.hnf.com.velmevex.model.ProgramsSubCategory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Both listener interfaces are served here: onClick handles the three bottom icons registered in
 * onCreate, and onNavigationItemSelected only closes the drawer.
 */
public class FragmentMainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {
    private ListView mDrawerList;
    private ActionBarDrawerToggle mDrawerToggle;
    CustomDrawerAdapter adapter;
    CoordinatorLayout coor;
    FrameLayout frame;
    /**
     * Public static views are reachable from any class and point at the views of whichever
     * instance ran onCreate last.
     */
    public static DrawerLayout drawer;
    /**
     * The drawer adapter is handed this same list object, so clearing and refilling it in
     * requestData changes the rows the drawer can show once the adapter is bound again.
     */
    public static ArrayList<LeftMenuModel> mLeftMenuList = new ArrayList<>();
    public static LinearLayout bottomLayout;
    public static ImageView ivHome, ivLive, ivNews;

    public static View view_live, view_home, view_news;
    /**
     * Stays null until a response is parsed; optString gives an empty string, not null, when the
     * response object has no channel_url key.
     */
    public static String channelUrl;
    /**
     * These three lists are cleared and refilled by requestData, and the emptiness of the programs
     * list decides in onCreate whether to fetch at all.
     */
    public static ArrayList<ProgramsSubCategory> mProgramsSubCategory = new ArrayList<>();
    public static ArrayList<DocumantarySubCategory> mDocumentarySubCatogryList = new ArrayList<>();
    public static ArrayList<IslamicLecturesSubCategory> mIslamicLecturesSubCategoriesList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        coor = findViewById(R.id.coor);
        frame = findViewById(R.id.framedrawer);
        drawer = findViewById(R.id.drawer_layout);
        bottomLayout = findViewById(R.id.bottomslyout);
        ivHome = findViewById(R.id.ivHome);
        ivLive = findViewById(R.id.iv_bottomLive);
        ivHome = findViewById(R.id.ivHome);
        ivNews = findViewById(R.id.ivNews);

        view_live = findViewById(R.id.line_live);
        view_news = findViewById(R.id.line_neews);
        view_home = findViewById(R.id.line_home);
        bottomLayout.setVisibility(View.VISIBLE);
        ivHome.setVisibility(View.VISIBLE);

        view_live.setVisibility(View.VISIBLE);
        view_news.setVisibility(View.VISIBLE);
        view_home.setVisibility(View.VISIBLE);

        ivNews.setOnClickListener(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ivLive.setOnClickListener(this);
        ivHome.setOnClickListener(this);
        mDrawerList = findViewById(R.id.left_drawer);
        View headerView = getLayoutInflater().inflate(R.layout.nav_header_main, null);
        mDrawerList.addHeaderView(headerView);
        View footerView = getLayoutInflater().inflate(R.layout.navtextbottom, null);
        mDrawerList.addFooterView(footerView);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        headerView = inflater.inflate(R.layout.nav_header_main, null);

        TextView name = findViewById(R.id.username);
        TextView mobile = findViewById(R.id.mobilenumber);
        // Name and mobile come from the same saved-preference helper that supplies the deviceId
        // header in requestData.
        name.setText(SharedPreferenceVariable.loadSavedPreferences(this, "userName"));
        mobile.setText(SharedPreferenceVariable.loadSavedPreferences(this, "userMobile"));
        // Only the programs list is checked, so a process that already parsed it reuses every
        // static list as it stands, while an empty Programs array or a failed first request leads
        // to another fetch on the next creation.
        if (mProgramsSubCategory.isEmpty()) {
            requestData();
        }
        // Bound before the response can arrive, so the drawer first shows whatever mLeftMenuList
        // already holds: nothing on a first launch, the earlier parse on a recreated activity.
        setUpNavigationalDrawer();

        // setStatusBarColor exists from API 21, and the status bar color only takes effect while
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getResources().getColor(R.color.darkBlue));
        }
        drawer = findViewById(R.id.drawer_layout);
        // Passing the toolbar makes this toggle draw the drawer icon in it, and syncState sets
        // that icon to match whether the drawer is open now.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        mDrawerToggle = new ActionBarDrawerToggle(this, drawer, R.string.navigation_drawer_open,
                R.string.navigation_drawer_close) {
            public void onDrawerClosed(View view) {
                supportInvalidateOptionsMenu(); // creates call to
                // onPrepareOptionsMenu()
            }

            public void onDrawerOpened(View drawerView) {
                supportInvalidateOptionsMenu();
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                // slideOffset runs from 0 when closed to 1 when open, so the content moves by the
                // same fraction of the drawer width; with a 280 px drawer at 0.5 the content
                // shifts 140 px right.
                coor.setTranslationX(drawerView.getWidth() * slideOffset);
                coor.bringChildToFront(drawerView);
                coor.requestLayout();
            }


        };

        // setDrawerListener keeps a single listener, so from here on drawer events reach
        // mDrawerToggle and no longer the toolbar toggle registered above.
        drawer.setDrawerListener(mDrawerToggle);

        // Home is shown at once with whatever the static lists hold; requestData replaces it again
        // after a successful parse.
        FragmentTransaction fg = getSupportFragmentManager().beginTransaction();
        fg.replace(R.id.framedrawer, new HomeFragment());
        fg.commit();
    }

    /**
     * Sends a POST with headers only and no body, on a new queue that is stopped once the answer
     * has come. Volley delivers onResponse on the main thread, so the handler can update
     * mDrawerList directly.
     */
    private void requestData() {
        // Each call builds its own queue, and both listeners stop it, since this request is the
        // only one it carries.
        RequestQueue queue = Volley.newRequestQueue(this);
        StringRequest sr = new StringRequest(Request.Method.POST, AppConstant.channelDataUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        queue.stop();
                        if (response != null) {
                            Log.e("response", response);
                            try {

                                // optJSONObject and optJSONArray return null for a missing key.
                                // The first null use throws, the catch below logs the
                                // exception, and parsing stops. Lists already refilled keep their
                                // new data, and lists not yet reached keep their old data.
                                JSONObject objStart = new JSONObject(response);
                                JSONObject obj = objStart.optJSONObject("response");
                                String channelId = obj.optString("channel_id");
                                String channelName = obj.optString("channel_name");
                                // Of the channel fields read here, only the URL is kept, in the
                                // static field; the id, name and photo stay local to this handler.
                                channelUrl = obj.optString("channel_url");
                                String channelLogo = obj.optString("channel_photo");
                                // Clearing before the loop keeps a second parse from appending
                                // duplicates to entries already held.
                                mProgramsSubCategory.clear();
                                JSONArray arrPrograms = obj.optJSONArray("Programs");
                                for (int i = 0; i < arrPrograms.length(); i++) {
                                    JSONObject objPrograms = arrPrograms.getJSONObject(i);
                                    String subcategoryId = objPrograms.optString("sub_category_id");
                                    String subCategoryName = objPrograms.optString("sub_category_name");
                                    // Only spaces are escaped, so "my logo.png" becomes
                                    // "my%20logo.png"; other characters pass through unchanged.
                                    String sub_category_logo = objPrograms.optString("sub_category_logo").replaceAll(" ", "%20");

                                    // Each subcategory gets a fresh episode list that the
                                    // subcategory object then holds.
                                    ArrayList<ProgramsEpisodes> mProgramsEpisodes = new ArrayList<>();
                                    JSONArray arrsubCategoryPrograms = objPrograms.optJSONArray("sub_category_programs");
                                    for (int j = 0; j < arrsubCategoryPrograms.length(); j++) {
                                        // optJSONObject yields null for an element that is not an
                                        // object, and the next optString call then throws into the
                                        // catch below.
                                        JSONObject objsubCategoryPrograms = arrsubCategoryPrograms.optJSONObject(j);
                                        String episodId = objsubCategoryPrograms.optString("episode_id");
                                        String episodeName = objsubCategoryPrograms.optString("episode_name");
                                        String episodeImage = objsubCategoryPrograms.optString("episode_image").replaceAll(" ", "%20");
                                        String episodeNo = objsubCategoryPrograms.optString("episode_no");
                                        String videoId = objsubCategoryPrograms.optString("video_id");
                                        String episode_type = objsubCategoryPrograms.optString("episode_type");
                                        String episode_url = objsubCategoryPrograms.optString("episode_url");
                                        ProgramsEpisodes pe = new ProgramsEpisodes(episodId, episodeName, episodeImage, episodeNo, videoId, episode_type, episode_url);
                                        mProgramsEpisodes.add(pe);
                                    }
                                    ProgramsSubCategory psc = new ProgramsSubCategory(subcategoryId, subCategoryName, sub_category_logo, mProgramsEpisodes);
                                    mProgramsSubCategory.add(psc);
                                }

                                // Lectures follow the same shape as programs and also read their
                                // episodes from the sub_category_programs key.
                                mIslamicLecturesSubCategoriesList.clear();
                                JSONArray arrIslamic_Lectures = obj.optJSONArray("Islamic_Lectures");
                                for (int i = 0; i < arrIslamic_Lectures.length(); i++) {
                                    JSONObject objPrograms = arrIslamic_Lectures.getJSONObject(i);
                                    String subcategoryId = objPrograms.optString("sub_category_id");
                                    String subCategoryName = objPrograms.optString("sub_category_name");
                                    String sub_category_logo = objPrograms.optString("sub_category_logo").replaceAll(" ", "%20");

                                    ArrayList<IslamicLecturesEpisodes> mIslamicLecturesEpisodesList = new ArrayList<>();
                                    JSONArray arrsubCategoryIslamicLectures = objPrograms.optJSONArray("sub_category_programs");
                                    for (int j = 0; j < arrsubCategoryIslamicLectures.length(); j++) {
                                        JSONObject objsubCategoryPrograms = arrsubCategoryIslamicLectures.optJSONObject(j);
                                        String episodeId = objsubCategoryPrograms.optString("episode_id");
                                        String episodeName = objsubCategoryPrograms.optString("episode_name");
                                        String episodeImage = objsubCategoryPrograms.optString("episode_image").replaceAll(" ", "%20");
                                        String episodeNo = objsubCategoryPrograms.optString("episode_no");
                                        String videoId = objsubCategoryPrograms.optString("video_id");
                                        String episode_type = objsubCategoryPrograms.optString("episode_type");
                                        String episode_url = objsubCategoryPrograms.optString("episode_url");
                                        IslamicLecturesEpisodes ile = new IslamicLecturesEpisodes(episodeId, episodeName, episodeImage, episodeNo, videoId, episode_type, episode_url);

                                        mIslamicLecturesEpisodesList.add(ile);

                                    }
                                    IslamicLecturesSubCategory ils = new IslamicLecturesSubCategory(subcategoryId, subCategoryName, sub_category_logo, mIslamicLecturesEpisodesList);
                                    mIslamicLecturesSubCategoriesList.add(ils);
                                }


                                // Documentaries repeat the same two-level parse: subcategories,
                                // each with its episode array under sub_category_programs.
                                mDocumentarySubCatogryList.clear();

                                JSONArray arrDocumentary = obj.optJSONArray("Documentary");
                                for (int i = 0; i < arrDocumentary.length(); i++) {
                                    JSONObject objDocumentary = arrDocumentary.getJSONObject(i);
                                    String subcategoryId = objDocumentary.optString("sub_category_id");
                                    String subCategoryName = objDocumentary.optString("sub_category_name");
                                    String subCategoryLogo = objDocumentary.optString("sub_category_logo").replaceAll(" ", "%20");
                                    ArrayList<DocumentaryEpisodes> mDocumentEpisodesList = new ArrayList<>();
                                    JSONArray arrsubCategoryDocumenatry = objDocumentary.optJSONArray("sub_category_programs");
                                    for (int j = 0; j < arrsubCategoryDocumenatry.length(); j++) {
                                        JSONObject objsubCategoryDocumentary = arrsubCategoryDocumenatry.optJSONObject(j);
                                        String episodeId = objsubCategoryDocumentary.optString("episode_id");
                                        String episodeName = objsubCategoryDocumentary.optString("episode_name");
                                        String episodeImage = objsubCategoryDocumentary.optString("episode_image").replaceAll(" ", "%20");
                                        String episodeNo = objsubCategoryDocumentary.optString("episode_no");
                                        String videoId = objsubCategoryDocumentary.optString("video_id");
                                        String episode_type = objsubCategoryDocumentary.optString("episode_type");
                                        String episode_url = objsubCategoryDocumentary.optString("episode_url");
                                        DocumentaryEpisodes de = new DocumentaryEpisodes(episodeId, episodeName, episodeImage, episodeNo, videoId, episode_type, episode_url);

                                        mDocumentEpisodesList.add(de);
                                    }
                                    DocumantarySubCategory ds = new DocumantarySubCategory(subcategoryId, subCategoryName, subCategoryLogo, mDocumentEpisodesList);
                                    mDocumentarySubCatogryList.add(ds);
                                }
                                // A missing radio array throws here, after the three content lists
                                // are filled but before the drawer menu is reached.
                                JSONArray arrRadio = obj.optJSONArray("radio");
                                for (int i = 0; i < arrRadio.length(); i++) {
                                    JSONObject objRadio = arrRadio.optJSONObject(i);
                                    String radioId = objRadio.optString("radio_id");
                                    String radioName = objRadio.optString("radio_name");
                                    String radioUrl = objRadio.optString("radio_url");
                                    String radioLogo = objRadio.optString("radio_logo");


                                }

                                // Clearing the shared list empties the data behind the adapter
                                // bound in setUpNavigationalDrawer as well, until new entries are
                                // added below.
                                mLeftMenuList.clear();
                                Log.e("ass", "yha nhi aarha");
                                JSONArray arrLeftMenu = obj.optJSONArray("left_menu");
                                for (int i = 0; i < arrLeftMenu.length(); i++) {
                                    JSONObject objleftMenu = arrLeftMenu.optJSONObject(i);
                                    String leftMenuId = objleftMenu.optString("left_menu_id");
                                    String leftMenuName = objleftMenu.optString("left_menu_name");
                                    String leftMenuService = objleftMenu.optString("left_menu_service");
                                    LeftMenuModel leftMenu = new LeftMenuModel(leftMenuId, leftMenuName, leftMenuService);
                                    mLeftMenuList.add(leftMenu);
                                    // A new adapter is built and bound after each added entry, so
                                    // after the loop the drawer shows the whole list; with an
                                    // empty array the loop body never runs and no new adapter is
                                    // bound.
                                    adapter = new CustomDrawerAdapter(FragmentMainActivity.this, R.layout.custom_drawer_item,
                                            mLeftMenuList);

                                    // Set the adapter for the list view
                                    mDrawerList.setAdapter(adapter);
                                }
                                // Home was shown before the lists were filled: show it afresh. This
                                // comes last, so a commit refused after the state was saved cannot
                                // keep the drawer menu empty.
                                getSupportFragmentManager().beginTransaction().replace(R.id.framedrawer, new HomeFragment()).commit();


                            } catch (Exception e) {
                                // Nothing is retried; if the programs list was refilled before the
                                // failure, later creations see it non-empty and do not fetch
                                // again.
                                Log.e("error", String.valueOf(e));
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On failure the lists keep their previous contents, so an empty programs
                        // list will trigger a new fetch at the next onCreate.
                        queue.stop();

                        Log.e("error", String.valueOf(error));

                    }

                }
        ) {
            // Volley calls getHeaders when it sends the request, so deviceId is read from saved
            // preferences at that moment; the vendor key and the device type "A" are fixed.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("vendorKey", "YOUR_VENDOR_KEY");
                headers.put("deviceId", SharedPreferenceVariable.loadSavedPreferences(FragmentMainActivity.this, "deviceId"));
                headers.put("deviceType", "A");
                return headers;
            }

        };
        // Adding the request starts it on Volley's own threads, and requestData returns at once,
        // before any listener runs.
        queue.add(sr);
    }


    /**
     * Binds the drawer list to the shared static menu list; onCreate calls it before the channel
     * response can arrive.
     */
    private void setUpNavigationalDrawer() {

        adapter = new CustomDrawerAdapter(this, R.layout.custom_drawer_item,
                mLeftMenuList);

        // Set the adapter for the list view
        mDrawerList.setAdapter(adapter);

    }

    @Override
    public void onBackPressed() {
        // A first back press while the drawer is open only closes the drawer.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {

            // The home intent brings the launcher forward, then the activity finishes and
            // System.exit ends the process, which also drops every static list, so the next launch
            // fetches the channel data again.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            System.exit(0);
            super.onBackPressed();


        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Every item closes the drawer the same way whatever its id, and returning true tells
        // NavigationView to show the item as selected.
        int id = item.getItemId();

        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
        return true;

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onClick(View v) {
        FragmentTransaction fgs;
        // Each icon replaces the frame with a new fragment instance without adding to the back
        // stack, so the back button never returns to the previous tab and goes straight to
        // onBackPressed.
        switch (v.getId()) {

            case R.id.iv_bottomLive:
                fgs = getSupportFragmentManager().beginTransaction();
                fgs.replace(R.id.framedrawer, new LiveFragment());
                fgs.commit(); break;
            case R.id.ivNews:
                FragmentTransaction fgnews = getSupportFragmentManager().beginTransaction();
                fgnews.replace(R.id.framedrawer, new News());
                fgnews.commit(); break;
            case R.id.ivHome:
               FragmentTransaction fgHome= getSupportFragmentManager().beginTransaction();
                fgHome.replace(R.id.framedrawer, new HomeFragment());
                fgHome.commit();



                break;
            default:
                break;
        }
    }
}
