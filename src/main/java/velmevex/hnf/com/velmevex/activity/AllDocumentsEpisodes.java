/*
 * Shows the episodes of one documentary sub-category as a vertical list. onCreate reads the
 * sub-category's name and position from the launching intent's extras and uses the name as the
 * screen title. loadRecylerViews then looks that position up in the static sub-category list held
 * by FragmentMainActivity and hands its episodes to the adapter. That static list must already be
 * filled when this screen opens, since nothing here loads it.
 */
package velmevex.hnf.com.velmevex.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;

import velmevex.hnf.com.velmevex.R;
import velmevex.hnf.com.velmevex.adapter.AdapterAllDocumentsEpisodes;
import velmevex.hnf.com.velmevex.model.DocumantarySubCategory;
import velmevex.hnf.com.velmevex.navigationalDrawer.FragmentMainActivity;

import java.util.ArrayList;

public class AllDocumentsEpisodes extends AppCompatActivity {

    RecyclerView rvRecylerView;
    AdapterAllDocumentsEpisodes adapAllDocumentEpisodes;
    LinearLayoutManager verticalLayoutManagaer;
    String documentName;
    int documentIndex;
    int numberOfColumns = 2;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.allepisodes);
        // Shows the up arrow in the action bar; a tap on it reaches onOptionsItemSelected as
        // android.R.id.home.
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
        rvRecylerView = findViewById(R.id.allepisodes_recyclerView);

        Bundle intetdata = getIntent().getExtras();
        // With no extras, documentName stays null and documentIndex stays 0, so the first
        // sub-category is listed under an empty title.
        if(intetdata != null) {
            documentName = intetdata.getString("DocumentSubName");
            documentIndex = intetdata.getInt("DocumentIndex");
        }
        setTitle(documentName);
        loadRecylerViews();
    }

    private void loadRecylerViews() {

        // documentIndex must be a valid position in the shared list, which must be populated
        // before this activity starts.
        DocumantarySubCategory documentSubCat = FragmentMainActivity.mDocumentarySubCatogryList.get(documentIndex);
        // Fully qualified: the activity package has its own DocumentaryEpisodes class
        ArrayList<velmevex.hnf.com.velmevex.model.DocumentaryEpisodes> episodesList = documentSubCat.getDocumentaryEpisodes();

        adapAllDocumentEpisodes = new AdapterAllDocumentsEpisodes(AllDocumentsEpisodes.this, episodesList);
        // VERTICAL with reverseLayout false puts the first episode at the top.
        verticalLayoutManagaer = new LinearLayoutManager(AllDocumentsEpisodes.this, LinearLayoutManager.VERTICAL, false);
        rvRecylerView.setLayoutManager(verticalLayoutManagaer);
        rvRecylerView.setAdapter(adapAllDocumentEpisodes);
        adapAllDocumentEpisodes.notifyDataSetChanged();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Finishing just pops this screen, returning to whichever screen launched it.
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
