/*
 * Lists every documentary sub-category from FragmentMainActivity's static list in a vertical
 * RecyclerView rendered by AdapterMixDocumenatryEpisodes. onCreate sets the layout, finds the
 * RecyclerView and then binds the adapter. Both the up item and the back key start
 * FragmentMainActivity and then finish this activity, so leaving leads to the main screen.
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
import velmevex.hnf.com.velmevex.adapter.AdapterMixDocumenatryEpisodes;
import velmevex.hnf.com.velmevex.navigationalDrawer.FragmentMainActivity;

public class DocumentaryEpisodes extends AppCompatActivity implements View.OnClickListener {

    RecyclerView rvDocumentName;
    AdapterMixDocumenatryEpisodes adapterDocumenatryEpisodes;
    LinearLayoutManager verticalLayoutManagaer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.documentaryepisodes);
        // Must run after setContentView, since findViewById searches the layout set there.
        initWidgets();
        loadRecylerViews();
    }

    private void initWidgets() {
        rvDocumentName = findViewById(R.id.documentaryrecylerViewTop);
    }

    private void loadRecylerViews() {
        // Passes FragmentMainActivity's static list to the adapter; it must already be filled when
        // this screen opens.
        adapterDocumenatryEpisodes = new AdapterMixDocumenatryEpisodes(DocumentaryEpisodes.this, FragmentMainActivity.mDocumentarySubCatogryList);
        verticalLayoutManagaer = new LinearLayoutManager(DocumentaryEpisodes.this, LinearLayoutManager.VERTICAL, false);
        rvDocumentName.setLayoutManager(verticalLayoutManagaer);
        rvDocumentName.setAdapter(adapterDocumenatryEpisodes);
        adapterDocumenatryEpisodes.notifyDataSetChanged();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // A new FragmentMainActivity is started before finishing, so up leads to the main
                // screen instead of simply popping this one.
                Intent docuInt = new Intent(DocumentaryEpisodes.this, FragmentMainActivity.class);
                startActivity(docuInt);
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        // No view IDs are handled, so clicks routed here do nothing.
        switch (view.getId()) {
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back also relaunches FragmentMainActivity, matching the up action.
        Intent docuInt = new Intent(DocumentaryEpisodes.this, FragmentMainActivity.class);
        startActivity(docuInt);
        finish();
    }
}
