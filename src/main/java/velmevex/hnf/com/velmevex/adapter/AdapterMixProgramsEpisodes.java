/*
 * Builds the programs section as a vertical list of program rows. Each row shows a title, a
 * horizontal strip of episode cards and a "see all" link. The title comes from the list given to
 * the constructor, while the episodes come from the static
 * FragmentMainActivity.mProgramsSubCategory at the same index. Both lists must share order, and
 * the static list must be at least as long. Each bind creates an AdapterMixProgramsEpisodesImages
 * for the row, and "see all" opens AllProgramEpisodes with the program name and row index.
 */
package velmevex.hnf.com.velmevex.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import velmevex.hnf.com.velmevex.R;
import velmevex.hnf.com.velmevex.activity.AllProgramEpisodes;
import velmevex.hnf.com.velmevex.model.ProgramsEpisodes;
import velmevex.hnf.com.velmevex.model.ProgramsSubCategory;
import velmevex.hnf.com.velmevex.navigationalDrawer.FragmentMainActivity;

import java.util.ArrayList;

public class AdapterMixProgramsEpisodes extends RecyclerView.Adapter<AdapterMixProgramsEpisodes.MyViewHolder> {
    private Context context;
    private ArrayList<ProgramsSubCategory> mProgramList;
    ArrayList<ProgramsEpisodes> mProgramEpisodesList;
    public String videoId,episodesType;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvSubCatName,tvSeeAll;
        public ImageView ivSubCategoryLogo;
        public RecyclerView rvRecylerView;

        public MyViewHolder(View view) {
            super(view);
            tvSubCatName = view.findViewById(R.id.tv_cat1);
            rvRecylerView = view.findViewById(R.id.movie_recyclerView);
            tvSeeAll = view.findViewById(R.id.tv_see1);
        }
    }

    public AdapterMixProgramsEpisodes(Context context, ArrayList<ProgramsSubCategory> mProgramList) {
        this.context = context;
        this.mProgramList = mProgramList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.mixprograms, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // This holds the row's subcategory for its title only. Its episodes are read from the
        // static list below, not from this object.
        final ProgramsSubCategory selectedEdpisodes = mProgramList.get(position);
        holder.tvSubCatName.setText(selectedEdpisodes.getSubCategoryName());

        // Indexing the static list by row position ties this row to whatever program sits at the
        // same index there.
        ArrayList<ProgramsEpisodes> mList = FragmentMainActivity.mProgramsSubCategory.get(position).getmProgramsEpisodes();
        // A fresh inner adapter per bind means a recycled holder never keeps the previous row's
        // episodes.
        AdapterMixProgramsEpisodesImages adapProgramsImages = new AdapterMixProgramsEpisodesImages(this.context, mList);
        holder.rvRecylerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        holder.rvRecylerView.setAdapter(adapProgramsImages);
        // Nested scrolling is turned off so the horizontal strip does not pass scroll events to
        // the vertical outer list.
        holder.rvRecylerView.setNestedScrollingEnabled(false);
        adapProgramsImages.notifyDataSetChanged();

        holder.tvSeeAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in = new Intent(context, AllProgramEpisodes.class);
                in.putExtra("ProgramName", mProgramList.get(position).getSubCategoryName());
                // The index is this adapter's row position, so it only identifies a program while
                // the receiving side orders programs the same way.
                in.putExtra("ProgramIndex", position);
                context.startActivity(in);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mProgramList.size();
    }
}
