/*
 * Shows the episodes of one Islamic lectures sub-category in a two-column grid. onCreate takes the
 * sub-category name and position from the IslamicSubName and IslamicIndex extras and sets the name
 * as the title. loadIslamicRecylerViews then fetches the episodes at that position from
 * FragmentMainActivity's static sub-category list. The static list is read directly, so it must
 * already hold its data when this screen starts.
 */
package velmevex.hnf.com.velmevex.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;

import velmevex.hnf.com.velmevex.R;
import velmevex.hnf.com.velmevex.adapter.AdapterAllIslamicEpisodes;
import velmevex.hnf.com.velmevex.model.IslamicLecturesSubCategory;
import velmevex.hnf.com.velmevex.navigationalDrawer.FragmentMainActivity;

import java.util.ArrayList;

public class AllIslamicEpisodes extends AppCompatActivity {

    RecyclerView rvRecylerView;
    AdapterAllIslamicEpisodes adapAllIslamicEpisodes;
    String islamicName;
    int islamicIndex;
    int index;
    /**
     * Column count for the GridLayoutManager built in loadIslamicRecylerViews.
     */
    int numberOfColumns = 2;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.allepisodes);
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
        rvRecylerView = findViewById(R.id.allepisodes_recyclerView);

        Bundle intetdata = getIntent().getExtras();
        // Missing extras leave islamicName null and islamicIndex 0, so the first sub-category is
        // shown.
        if(intetdata != null) {
            islamicName = intetdata.getString("IslamicSubName");
            islamicIndex = intetdata.getInt("IslamicIndex");
        }
        setTitle(islamicName);
        loadIslamicRecylerViews();
    }

    private void loadIslamicRecylerViews() {
        // islamicIndex must be a valid position in the shared list.
        IslamicLecturesSubCategory islamicSubCat = FragmentMainActivity.mIslamicLecturesSubCategoriesList.get(islamicIndex);
        // Fully qualified: the activity package has its own IslamicLecturesEpisodes class
        ArrayList<velmevex.hnf.com.velmevex.model.IslamicLecturesEpisodes> episodesList = islamicSubCat.getIslamicEpisodes();

        adapAllIslamicEpisodes = new AdapterAllIslamicEpisodes(AllIslamicEpisodes.this, episodesList);
        // A numberOfColumns of 2 lays out the episodes two per row, so five episodes fill three
        // rows with one in the last.
        rvRecylerView.setLayoutManager(new GridLayoutManager(AllIslamicEpisodes.this, numberOfColumns));
        rvRecylerView.setAdapter(adapAllIslamicEpisodes);
        adapAllIslamicEpisodes.notifyDataSetChanged();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up just closes this screen, returning to the one below it.
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
