/*
 * Lists documentary subcategories in a RecyclerView, one adapter_documentary row each, with the
 * subcategory name and a logo loaded by Picasso. MyViewHolder caches the row views, and
 * onBindViewHolder fills them and sets a tap handler. A tap opens AllDocumentsEpisodes with the
 * subcategory name under "DocumentSubName" and the row position under "DocumentIndex".
 */
package velmevex.hnf.com.velmevex.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import velmevex.hnf.com.velmevex.R;
import velmevex.hnf.com.velmevex.activity.AllDocumentsEpisodes;
import velmevex.hnf.com.velmevex.model.DocumantarySubCategory;

import java.util.ArrayList;

public class AdapterDocumenatrySubcategories extends RecyclerView.Adapter<AdapterDocumenatrySubcategories.MyViewHolder> {
    private Context context;
    /**
     * The constructor swaps this empty list for the caller's list, which is the one displayed and
     * counted.
     */
    private ArrayList<DocumantarySubCategory> mDocumentsSubCategoriesList = new ArrayList<DocumantarySubCategory>();

    /**
     * Holds the row's logo, name and tappable documentary_layout, found once when the row is
     * inflated.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvSubCatName;
        RelativeLayout rlList;
        public ImageView ivSubCategoryLogo;

        public MyViewHolder(View view) {
            super(view);
            ivSubCategoryLogo = view.findViewById(R.id.adapterdocumentssubimage);
            tvSubCatName = view.findViewById(R.id.adapterdocumentssubtextview);
            rlList = view.findViewById(R.id.documentary_layout);
        }
    }

    public AdapterDocumenatrySubcategories(Context context, ArrayList<DocumantarySubCategory> mDocumentsSubCategoriesList) {
        this.context = context;
        this.mDocumentsSubCategoriesList = mDocumentsSubCategoriesList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_documentary, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.tvSubCatName.setText(mDocumentsSubCategoriesList.get(position).getSubCategoryName());
        // appicon shows while the logo loads and replaces it if the load fails.
        Picasso.with(context).load(mDocumentsSubCategoriesList.get(position).getSubCategoryLogo())
                .error(R.drawable.appicon).placeholder(R.drawable.appicon).into(holder.ivSubCategoryLogo);

        // A recycled row gets a new listener on each bind, tied to the position of that bind.
        holder.rlList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in = new Intent(context, AllDocumentsEpisodes.class);
                in.putExtra("DocumentSubName", mDocumentsSubCategoriesList.get(position).getSubCategoryName());
                // DocumentIndex is the item's index in this list at bind time, so the third row
                // sends 2.
                in.putExtra("DocumentIndex", position);
                context.startActivity(in);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDocumentsSubCategoriesList.size();
    }
}
