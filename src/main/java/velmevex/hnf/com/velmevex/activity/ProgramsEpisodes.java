/*
 * Lists all programme sub-categories held in FragmentMainActivity's static mProgramsSubCategory
 * list, one per row in a vertical RecyclerView, through AdapterMixProgramsEpisodes. onCreate sets
 * the layout, turns on the action bar's up arrow, finds the RecyclerView and then binds the
 * adapter. Up and back both start FragmentMainActivity and finish this activity.
 */
package velmevex.hnf.com.velmevex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;

import com.google.android.gms.ads.InterstitialAd;

import velmevex.hnf.com.velmevex.R;
import velmevex.hnf.com.velmevex.adapter.AdapterMixProgramsEpisodes;
import velmevex.hnf.com.velmevex.navigationalDrawer.FragmentMainActivity;

public class ProgramsEpisodes extends AppCompatActivity implements View.OnClickListener {

    RecyclerView rvProgramName;
    AdapterMixProgramsEpisodes adapProgramEpisodes;
    LinearLayoutManager verticalLayoutManagaer;

    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.programsepisodes);
        // The theme must provide an action bar, since the result of getSupportActionBar is used
        // without a check.
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
        initWidgets();
        loadRecylerViews();
    }

    private void initWidgets() {
        // Looks the view up in the layout set just before, so this must come after setContentView.
        rvProgramName = findViewById(R.id.rvProgramsRecylerEpisodesTop);
    }

    private void loadRecylerViews() {
        // Hands the shared static list to the adapter; it must be filled before this screen opens.
        adapProgramEpisodes = new AdapterMixProgramsEpisodes(ProgramsEpisodes.this, FragmentMainActivity.mProgramsSubCategory);
        // VERTICAL with reverseLayout false lists the first sub-category at the top.
        verticalLayoutManagaer = new LinearLayoutManager(ProgramsEpisodes.this, LinearLayoutManager.VERTICAL, false);
        rvProgramName.setLayoutManager(verticalLayoutManagaer);
        rvProgramName.setAdapter(adapProgramEpisodes);
        adapProgramEpisodes.notifyDataSetChanged();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Starts FragmentMainActivity anew, then finishes, so up returns to the main
                // screen.
                Intent programInt = new Intent(ProgramsEpisodes.this, FragmentMainActivity.class);
                startActivity(programInt);
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        // No view IDs are handled, so clicks routed here have no effect.
        switch (view.getId()) {
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back relaunches the main screen, matching the up action.
        Intent programInt = new Intent(ProgramsEpisodes.this, FragmentMainActivity.class);
        startActivity(programInt);
        finish();
    }
}
