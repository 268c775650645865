/*
 * Shows the episodes of one programme sub-category in a two-column grid. onCreate reads the
 * ProgramName and ProgramIndex extras and titles the screen with the name. loadProgramRecylerViews
 * uses the index to pick a sub-category from FragmentMainActivity's static mProgramsSubCategory
 * list and binds its episodes to AdapterAllProgramEpisodes. The Islamic name and index extras are
 * also read into fields, but the title and list here depend only on the programme values.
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
import velmevex.hnf.com.velmevex.adapter.AdapterAllProgramEpisodes;
import velmevex.hnf.com.velmevex.model.ProgramsSubCategory;
import velmevex.hnf.com.velmevex.navigationalDrawer.FragmentMainActivity;

import java.util.ArrayList;

public class AllProgramEpisodes extends AppCompatActivity {

    RecyclerView rvRecylerView;
    AdapterAllProgramEpisodes adapAllEpisodes;
    AdapterAllIslamicEpisodes adapAllIslamicEpisodes;
    String programName;
    String islamicName;
    int index;
    int islamicIndex;
    int numberOfColumns = 2;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.allepisodes);
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
        rvRecylerView = findViewById(R.id.allepisodes_recyclerView);

        Bundle intetdata = getIntent().getExtras();
        // When the intent carries no extras, programName stays null and index stays 0, so the
        // first programme sub-category is listed.
        if(intetdata != null) {
            programName = intetdata.getString("ProgramName");
            index = intetdata.getInt("ProgramIndex");
            islamicName = intetdata.getString("IslamicSubName");
            islamicIndex = intetdata.getInt("IslamicIndex");

        }
        setTitle(programName);
        loadProgramRecylerViews();
    }

    private void loadProgramRecylerViews() {

        // index must be a valid position in the shared list, and that list must be filled before
        // this screen opens.
        ProgramsSubCategory programSubCat = FragmentMainActivity.mProgramsSubCategory.get(index);
        // Fully qualified: the activity package has its own ProgramsEpisodes class
        ArrayList<velmevex.hnf.com.velmevex.model.ProgramsEpisodes> episodesList = programSubCat.getmProgramsEpisodes();

        adapAllEpisodes = new AdapterAllProgramEpisodes(AllProgramEpisodes.this, episodesList);

        // Two columns per row from numberOfColumns; seven episodes give four rows, the last
        // holding one.
        rvRecylerView.setLayoutManager(new GridLayoutManager(AllProgramEpisodes.this, numberOfColumns));

        rvRecylerView.setAdapter(adapAllEpisodes);
        adapAllEpisodes.notifyDataSetChanged();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Finishing returns to the screen that launched this one.
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
