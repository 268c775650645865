/*
 * Lists program subcategories in a RecyclerView, showing each name and logo, and opens
 * AllProgramEpisodes for the tapped row. The intent carries the subcategory name under
 * "ProgramName" and the row position under "ProgramIndex", so the receiving screen gets an index
 * into the list order used here rather than an id. The constructor replaces the field's initial
 * empty list with the caller's list, which is then read directly on bind, click and count.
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
import velmevex.hnf.com.velmevex.activity.AllProgramEpisodes;
import velmevex.hnf.com.velmevex.model.ProgramsSubCategory;

import java.util.ArrayList;

public class AdapterProgramsSubcategories extends RecyclerView.Adapter<AdapterProgramsSubcategories.MyViewHolder> {


    private Context context;
    /**
     * The empty initial list is always overwritten by the constructor, so the field ends up
     * referring to the caller's list.
     */
    private ArrayList<ProgramsSubCategory>mProgramsSubCategoriesList=new ArrayList<>();

    public AdapterProgramsSubcategories(Context context, ArrayList<ProgramsSubCategory> programsSubCategoriesList) {
        this.context = context;
        this.mProgramsSubCategoriesList = programsSubCategoriesList;
    }

    @Override
    public AdapterProgramsSubcategories.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapterprogramssubcategory, parent, false);
        return new AdapterProgramsSubcategories.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(AdapterProgramsSubcategories.MyViewHolder holder, final int position) {
        holder.tvSubCatName.setText(mProgramsSubCategoriesList.get(position).getSubCategoryName());

            // fit() resizes the image to the ImageView's measured bounds, so Picasso waits until
            // the view is laid out; the app icon shows while loading and on failure.
            Picasso.with(context)
                    .load(mProgramsSubCategoriesList.get(position).getSub_category_logo())
                    .error(R.drawable.appicon)
                    .fit()
                    .placeholder(R.drawable.appicon)
                    .into(holder.ivSubCategoryLogo);




        holder.rlCategoreis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in=new Intent(context, AllProgramEpisodes.class);
                in.putExtra("ProgramName",mProgramsSubCategoriesList.get(position).getSubCategoryName());
                // This is the bind-time adapter index, for example tapping the third row sends 2.
                in.putExtra("ProgramIndex",position);
                context.startActivity(in);


            }
        });



    }

    @Override
    public int getItemCount() {
        return mProgramsSubCategoriesList.size();
    }



    /**
     * Holds the logo, name and clickable container views, found once when the row is inflated.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView ivSubCategoryLogo;
        public TextView tvSubCatName;
        public RelativeLayout rlCategoreis;
        public MyViewHolder(View view) {
            super(view);
            ivSubCategoryLogo = view.findViewById(R.id.adapterprogramssubimage);
            tvSubCatName = view.findViewById(R.id.adapterprogramsubtextview);
            rlCategoreis=view.findViewById(R.id.program_top_layout);
        }
    }
   

}
