/*
 * Shows program episodes in a RecyclerView, each row with the episode name and a Picasso-loaded
 * image, and opens a player screen when a row is tapped. The adapter keeps the caller's list by
 * reference and reads it on every bind, click and count. On a tap the episode type picks the
 * screen: a type containing "youtube" sends the video id to YoutubeActivity, and a type containing
 * "direct" sends the episode URL to FullScreenEpisodesVideo, both under the extra key "VIDEOURL".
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

public class AdapterMixProgramsEpisodesImages extends RecyclerView.Adapter<AdapterMixProgramsEpisodesImages.MyViewHolder> {

   private Context context;
    /**
     * Held by reference, not copied; its size is the item count and each index is a row position.
     */
    private ArrayList<ProgramsEpisodes> mProgramEpisodesList;

    public AdapterMixProgramsEpisodesImages(Context context,
                                            ArrayList<ProgramsEpisodes> programEpisodesList) {

        this.context = context;
        this.mProgramEpisodesList=programEpisodesList;
    }
    @Override
    public AdapterMixProgramsEpisodesImages.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the layout's own layout params are applied.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapterprogramsepisodes, parent, false);
        return new AdapterMixProgramsEpisodesImages.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(AdapterMixProgramsEpisodesImages.MyViewHolder holder, final int position) {
       ProgramsEpisodes selectedEdpisodes= mProgramEpisodesList.get(position);
        holder.tvSubCatName.setText(selectedEdpisodes.getEpisodeName());
        // The app icon shows while the image loads and stays in place if loading fails.
        Picasso.with(context)
                .load(selectedEdpisodes.getEpisodeImage())
                .error(R.drawable.appicon)
                .placeholder(R.drawable.appicon)
                .into(holder.ivSubCategoryLogo);

        // The listener captures the position from this bind and looks the episode up again at
        // click time, so it acts on whatever item sits at that index when tapped.
        holder.rlLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProgramsEpisodes selectedEpisodes= mProgramEpisodesList.get(position);
                String episodesType=selectedEpisodes.getEpisode_type();
                // These are substring matches, not equality, so a type such as "youtube_live" also
                // lands here. The two checks are independent, and a type containing neither word
                // opens nothing.
                if(episodesType.contains("youtube"))
                {
                    String videoId=selectedEpisodes.getVideoId();
                    Intent in=new Intent(context,YoutubeActivity.class);
                    // Both branches use the "VIDEOURL" key, but here it carries a YouTube video id
                    // rather than a URL.
                    in.putExtra("VIDEOURL",videoId);
                    context.startActivity(in);
                }

                if(episodesType.contains("direct"))
                {
                    String videoPath=selectedEpisodes.getEpisode_url();
                    Intent in=new Intent(context,FullScreenEpisodesVideo.class);
                    in.putExtra("VIDEOURL",videoPath);
                    context.startActivity(in);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mProgramEpisodesList.size();
    }

    /**
     * Finds the image, name and clickable container views once per inflated row, so binding does
     * not search the view tree again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView ivSubCategoryLogo;
        public TextView tvSubCatName;

        public RelativeLayout rlLayout;
        public MyViewHolder(View view) {
            super(view);


            ivSubCategoryLogo = view.findViewById(R.id.adapterprogramsepisodesimage);
            tvSubCatName = view.findViewById(R.id.adapterprogramepisodestextview);
            rlLayout=view.findViewById(R.id.program_layout);
        }
    }

}
