/*
 * Builds the documentary section as a vertical list of category rows. Each row has a title, a
 * horizontal strip of episode cards and a "see all" link. Titles come from the list passed in, but
 * each row's episodes come from the static FragmentMainActivity.mDocumentarySubCatogryList at the
 * same position. Both lists therefore need the same categories in the same order, and the static
 * list must be at least as long. Tapping "see all" opens AllDocumentsEpisodes with the category
 * name and row index.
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
import velmevex.hnf.com.velmevex.activity.AllDocumentsEpisodes;
import velmevex.hnf.com.velmevex.model.DocumantarySubCategory;
import velmevex.hnf.com.velmevex.model.DocumentaryEpisodes;
import velmevex.hnf.com.velmevex.navigationalDrawer.FragmentMainActivity;

import java.util.ArrayList;

public class AdapterMixDocumenatryEpisodes extends RecyclerView.Adapter<AdapterMixDocumenatryEpisodes.MyViewHolder> {
    private Context context;
    private ArrayList<DocumantarySubCategory> mDocumentsList;
    ArrayList<DocumentaryEpisodes> mEpisodeList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvSubCatName,tvSeeAll;
        public ImageView ivSubCategoryLogo;
        RecyclerView rvdocuments;

        public MyViewHolder(View view) {
            super(view);
            tvSubCatName = view.findViewById(R.id.tv_cat1);
            rvdocuments = view.findViewById(R.id.documents_recyclerView);
            tvSeeAll = view.findViewById(R.id.tv_see1);
        }
    }

    public AdapterMixDocumenatryEpisodes(Context context, ArrayList<DocumantarySubCategory> mDocumentsList) {
        this.context = context;
        this.mDocumentsList = mDocumentsList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.mixdocuments, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.tvSubCatName.setText(mDocumentsList.get(position).getSubCategoryName());
        // Episodes are taken from the static list by row position, not from mDocumentsList, so a
        // mismatch in order shows one category's title over another's episodes.
        ArrayList<DocumentaryEpisodes> mList = FragmentMainActivity.mDocumentarySubCatogryList.get(position).getDocumentaryEpisodes();
        // A fresh inner adapter is built on every bind, so a recycled row holder always shows the
        // episodes of the row it is now bound to.
        AdapterEpisodeImages adapDocumentsImages = new AdapterEpisodeImages(this.context, mList);
        // The horizontal layout manager turns the inner list into a side-scrolling strip inside
        // the vertical outer list.
        holder.rvdocuments.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        holder.rvdocuments.setAdapter(adapDocumentsImages);
        // This stops the inner list from passing nested scroll events up to its parent.
        holder.rvdocuments.setNestedScrollingEnabled(false);
        adapDocumentsImages.notifyDataSetChanged();

        holder.tvSeeAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in = new Intent(context, AllDocumentsEpisodes.class);
                in.putExtra("DocumentSubName", mDocumentsList.get(position).getSubCategoryName());
                // The row position goes out as "DocumentIndex" next to the category name.
                in.putExtra("DocumentIndex", position);
                context.startActivity(in);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDocumentsList.size();
    }
}
