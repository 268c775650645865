/*
 * Shows Islamic lecture subcategories as cards with a name and a logo, and on tap opens
 * AllIslamicEpisodes for the chosen subcategory. The adapter reads the list passed to its
 * constructor for both the count and each binding. The tap sends two extras: the subcategory name,
 * and its position in this list as "IslamicIndex". The same extras and keys are sent by the "see
 * all" link in AdapterMixIslamicEpisodes.
 */
package velmevex.hnf.com.velmevex.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import velmevex.hnf.com.velmevex.R;
import velmevex.hnf.com.velmevex.activity.AllIslamicEpisodes;
import velmevex.hnf.com.velmevex.model.IslamicLecturesSubCategory;

import java.util.ArrayList;

public class AdapterIslamicSubcategories extends RecyclerView.Adapter<AdapterIslamicSubcategories.MyViewHolder> {
    private Context context;
    /**
     * The constructor overwrites this empty list with the caller's list, so later changes to that
     * list show up here.
     */
    private ArrayList<IslamicLecturesSubCategory> mIslamicLecturesSubCategoriesList = new ArrayList<>();

    public AdapterIslamicSubcategories(Context context, ArrayList<IslamicLecturesSubCategory> mIslamicLecturesSubCategoriesList) {
        this.context = context;
        this.mIslamicLecturesSubCategoriesList = mIslamicLecturesSubCategoriesList;
    }

    @Override
    public AdapterIslamicSubcategories.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapterislamiclecturesubcategory, parent, false);
        return new AdapterIslamicSubcategories.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(AdapterIslamicSubcategories.MyViewHolder holder, final int pos) {
        holder.tvSubCatName.setText(mIslamicLecturesSubCategoriesList.get(pos).getSubCategoryName());
        // The app icon stands in as the placeholder while loading and as the error image if
        // loading fails.
        Picasso.with(context).load(mIslamicLecturesSubCategoriesList.get(pos).getSubCategoryLogo()).error(R.drawable.appicon).placeholder(R.drawable.appicon).into(holder.ivSubCategoryLogo);

        holder.rlIslamic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The name is read at tap time with the position fixed at bind time. It is logged
                // under the tag "mIslamicName" and then read again for the extra.
                String mIslamicName = mIslamicLecturesSubCategoriesList.get(pos).getSubCategoryName();
                Log.e("mIslamicName", mIslamicName);
                Intent in = new Intent(context, AllIslamicEpisodes.class);
                in.putExtra("IslamicSubName", mIslamicLecturesSubCategoriesList.get(pos).getSubCategoryName());
                // This sends the adapter position rather than an identifier, so it only points at
                // the right subcategory while the receiving side's data is ordered like this list.
                in.putExtra("IslamicIndex", pos);
                context.startActivity(in);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mIslamicLecturesSubCategoriesList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivSubCategoryLogo;
        public TextView tvSubCatName;
        public RelativeLayout rlIslamic;

        public MyViewHolder(View view) {
            super(view);
            ivSubCategoryLogo = view.findViewById(R.id.adapterislamicsubimage);
            tvSubCatName = view.findViewById(R.id.adapterislamicsubtextview);
            rlIslamic = view.findViewById(R.id.islamic_layout);
        }
    }
}
