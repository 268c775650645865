/*
 * Lists all Islamic lectures sub-categories from FragmentMainActivity's static list in a vertical
 * RecyclerView through AdapterMixIslamicEpisodes. onCreate sets the layout, enables the up arrow,
 * finds the RecyclerView and then binds the adapter. This order matters because loadRecylerView
 * uses the view that initWidgets looks up. Both up and back start FragmentMainActivity and finish
 * this screen.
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

import velmevex.hnf.com.velmevex.R;
import velmevex.hnf.com.velmevex.adapter.AdapterMixIslamicEpisodes;
import velmevex.hnf.com.velmevex.navigationalDrawer.FragmentMainActivity;

public class IslamicLecturesEpisodes extends AppCompatActivity implements View.OnClickListener {

    RecyclerView rvIslamicEpisodes;
    AdapterMixIslamicEpisodes adapIslamicEpisodes;
    LinearLayoutManager verticalLayoutManagaer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.islamicepisodes);
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
        // Must precede loadRecylerView, or rvIslamicEpisodes would still be null when the layout
        // manager and adapter are set.
        initWidgets();
        loadRecylerView();
    }

    private void loadRecylerView() {
        // The static list must be filled before this screen opens; nothing here loads it.
        adapIslamicEpisodes = new AdapterMixIslamicEpisodes(IslamicLecturesEpisodes.this, FragmentMainActivity.mIslamicLecturesSubCategoriesList);
        verticalLayoutManagaer = new LinearLayoutManager(IslamicLecturesEpisodes.this, LinearLayoutManager.VERTICAL, false);
        rvIslamicEpisodes.setLayoutManager(verticalLayoutManagaer);
        rvIslamicEpisodes.setAdapter(adapIslamicEpisodes);
        adapIslamicEpisodes.notifyDataSetChanged();
    }

    private void initWidgets() {
        rvIslamicEpisodes = findViewById(R.id.islamic_recyclerView);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // A new FragmentMainActivity is started before finishing, so up leads to the main
                // screen.
                Intent islamicInt = new Intent(IslamicLecturesEpisodes.this, FragmentMainActivity.class);
                startActivity(islamicInt);
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        // No view IDs are handled, so any click routed here is ignored.
        switch (view.getId()) {
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back relaunches the main screen just as the up item does.
        Intent islamicInt = new Intent(IslamicLecturesEpisodes.this, FragmentMainActivity.class);
        startActivity(islamicInt);
        finish();
    }
}
