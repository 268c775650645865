/*
 * Shows program episodes in a RecyclerView, one adapterprogramssubcategory row each, with the
 * episode name and a Picasso image. onCreateViewHolder inflates a row for MyViewHolder, and
 * onBindViewHolder fills it from the list position and attaches a tap handler. A tap starts
 * YoutubeActivity with the video id or FullScreenEpisodesVideo with the episode URL, both passed
 * as "VIDEOURL", depending on the text in the episode type.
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
import velmevex.hnf.com.velmevex.activity.FullScreenEpisodesVideo;
import velmevex.hnf.com.velmevex.model.ProgramsEpisodes;
import velmevex.hnf.com.velmevex.youtube.YoutubeActivity;

import java.util.ArrayList;

public class AdapterAllProgramEpisodes extends RecyclerView.Adapter<AdapterAllProgramEpisodes.MyViewHolder> {
    private Context context;
    /**
     * The constructor replaces this empty list with the one given, so binding and counting use the
     * caller's list.
     */
    private ArrayList<ProgramsEpisodes> mProgramsEpisodesList = new ArrayList<ProgramsEpisodes>();

    /**
     * Keeps the row's image, name and tappable layout found once at creation, so rebinding needs
     * no lookups.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvSubCatName;
        public RelativeLayout rlCategoreis;
        public ImageView ivSubCategoryLogo;

        public MyViewHolder(View view) {
            super(view);
            ivSubCategoryLogo = view.findViewById(R.id.adapterprogramssubimage);
            tvSubCatName = view.findViewById(R.id.adapterprogramsubtextview);
            rlCategoreis = view.findViewById(R.id.program_top_layout);

        }
    }

    public AdapterAllProgramEpisodes(Context context, ArrayList<ProgramsEpisodes> mProgramsEpisodesList) {
        this.context = context;
        this.mProgramsEpisodesList = mProgramsEpisodesList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView places the row in the parent itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapterprogramssubcategory, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.tvSubCatName.setText(mProgramsEpisodesList.get(position).getEpisodeName());
        // fit() resizes the image to the view's bounds, and appicon stands in while loading and
        // after a failed load.
        Picasso.with(context).load(mProgramsEpisodesList.get(position).getEpisodeImage())
                .error(R.drawable.appicon).fit().placeholder(R.drawable.appicon).into(holder.ivSubCategoryLogo);
        // The listener is replaced on every bind of a recycled row and keeps the position from
        // that bind.
        holder.rlCategoreis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProgramsEpisodes selectedEpisodes = mProgramsEpisodesList.get(position);
                String episodesType = selectedEpisodes.getEpisode_type();
                // The checks do not exclude each other: a type containing both words starts two
                // activities, and one with neither does nothing.
                if (episodesType.contains("youtube")) {
                    String videoId = selectedEpisodes.getVideoId();
                    Intent in = new Intent(context, YoutubeActivity.class);
                    // The extra carries a video id in this branch and a URL in the direct one.
                    in.putExtra("VIDEOURL", videoId);
                    context.startActivity(in);
                }
                if (episodesType.contains("direct")) {
                    String videoPath = selectedEpisodes.getEpisode_url();
                    Intent in = new Intent(context, FullScreenEpisodesVideo.class);
                    in.putExtra("VIDEOURL", videoPath);
                    context.startActivity(in);

                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return mProgramsEpisodesList.size();
    }
}
