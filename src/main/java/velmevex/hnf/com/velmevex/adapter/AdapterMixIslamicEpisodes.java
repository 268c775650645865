/*
 * Builds the Islamic lectures section as a vertical list of subcategory rows. Each row has a
 * title, a horizontal strip of episode cards and a "see all" link. Titles come from the list given
 * to the constructor, while each row's episodes come from the static
 * FragmentMainActivity.mIslamicLecturesSubCategoriesList at the same index. Both lists therefore
 * have to share order, and the static one must be at least as long. Each bind creates an
 * AdapterMixIslamicEpisodesImages for the row, and "see all" opens AllIslamicEpisodes.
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
import velmevex.hnf.com.velmevex.activity.AllIslamicEpisodes;
import velmevex.hnf.com.velmevex.model.IslamicLecturesEpisodes;
import velmevex.hnf.com.velmevex.model.IslamicLecturesSubCategory;
import velmevex.hnf.com.velmevex.navigationalDrawer.FragmentMainActivity;

import java.util.ArrayList;

public class AdapterMixIslamicEpisodes extends RecyclerView.Adapter<AdapterMixIslamicEpisodes.MyViewHolder> {
    private Context context;
    private ArrayList<IslamicLecturesSubCategory> mIslamicEpisodesList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvSubCatName,tvSeeAll;
        public ImageView ivSubCategoryLogo;
        RecyclerView rvIslamic;

        public MyViewHolder(View view) {
            super(view);
            tvSubCatName = view.findViewById(R.id.tv_cat1);
            rvIslamic = view.findViewById(R.id.islamic_recyclerView);
            tvSeeAll = view.findViewById(R.id.tv_see1);
        }
    }

    public AdapterMixIslamicEpisodes(Context context, ArrayList<IslamicLecturesSubCategory> mIslamicEpisodesList) {
        this.context = context;
        this.mIslamicEpisodesList = mIslamicEpisodesList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.mixislamic, parent, false);
        return new AdapterMixIslamicEpisodes.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.tvSubCatName.setText(mIslamicEpisodesList.get(position).getSubCategoryName());
        // The episode source is the static list at the row position, not the constructor's list,
        // so the title and the strip agree only while the two lists line up by index.
        ArrayList<IslamicLecturesEpisodes> mList = FragmentMainActivity.mIslamicLecturesSubCategoriesList.get(position).getIslamicEpisodes();
        // A new inner adapter is made on each bind, so reused row holders are refilled with the
        // current row's episodes.
        AdapterMixIslamicEpisodesImages adapIslamicImages = new AdapterMixIslamicEpisodesImages(this.context, mList);
        // Each row gets its own horizontal layout manager, which lays the episode cards side by
        // side.
        holder.rvIslamic.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        holder.rvIslamic.setAdapter(adapIslamicImages);
        // This keeps the inner strip from sending nested scroll events to the outer list.
        holder.rvIslamic.setNestedScrollingEnabled(false);
        adapIslamicImages.notifyDataSetChanged();

        holder.tvSeeAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in = new Intent(context, AllIslamicEpisodes.class);
                in.putExtra("IslamicSubName", mIslamicEpisodesList.get(position).getSubCategoryName());
                // The extras and keys match those sent by AdapterIslamicSubcategories, so both
                // entry points open the same screen the same way.
                in.putExtra("IslamicIndex", position);
                context.startActivity(in);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mIslamicEpisodesList.size();
    }
}
