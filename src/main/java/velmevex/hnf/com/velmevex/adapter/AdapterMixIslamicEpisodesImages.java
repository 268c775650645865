/*
 * Binds Islamic lecture episodes to cards that each show a name and an image, for the horizontal
 * strip inside each AdapterMixIslamicEpisodes row. It holds the list reference it is constructed
 * with, and uses that list for the count, the bindings and tap handling. A tap reads the episode's
 * type string and starts a player. A "youtube" type sends the video id to YoutubeActivity, and a
 * "direct" type sends the episode URL to FullScreenEpisodesVideo. Both go under the "VIDEOURL"
 * extra, so the receiving screen must know which of the two forms it gets.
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
import velmevex.hnf.com.velmevex.model.IslamicLecturesEpisodes;
import velmevex.hnf.com.velmevex.youtube.YoutubeActivity;

import java.util.ArrayList;

public class AdapterMixIslamicEpisodesImages extends RecyclerView.Adapter<AdapterMixIslamicEpisodesImages.MyViewHolder> {

    private Context context;
    private ArrayList<IslamicLecturesEpisodes> mIslamicEpisodesList;

    public AdapterMixIslamicEpisodesImages(Context context, ArrayList<IslamicLecturesEpisodes> mIslamicEpisodesList) {
        this.context = context;
        this.mIslamicEpisodesList = mIslamicEpisodesList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The card layout is shared with program episodes, so the view ids looked up in
        // MyViewHolder must exist in that layout.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapterprogramsepisodes, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        IslamicLecturesEpisodes selectedEdpisodes = mIslamicEpisodesList.get(position);
        holder.tvSubCatName.setText(selectedEdpisodes.getEpisodeName());
        // The app icon is shown until the image arrives and is kept if the load fails.
        Picasso.with(context).load(selectedEdpisodes.getEpisodeImage()).error(R.drawable.appicon).placeholder(R.drawable.appicon).into(holder.ivSubCategoryLogo);

        holder.rlLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String videoId,videoPath;

                // The episode is fetched again on tap using the bind-time position, rather than
                // reusing selectedEdpisodes from the enclosing method.
                IslamicLecturesEpisodes selectedEpisodes = mIslamicEpisodesList.get(position);

                String episodesType = selectedEpisodes.getEpisode_type();
                // The type is matched by substring, so values such as "youtube_video" also match.
                // A null type would fail on the contains call.
                if (episodesType.contains("youtube")){
                    videoId = selectedEpisodes.getVideoId();
                    Intent in = new Intent(context, YoutubeActivity.class);
                    in.putExtra("VIDEOURL",videoId);
                    context.startActivity(in);
                }

                // This test runs even after the YouTube branch, so a type containing both words
                // launches both activities, and a type containing neither does nothing.
                if (episodesType.contains("direct")){
                    videoPath = selectedEpisodes.getEpisode_url();
                    Intent in = new Intent(context, FullScreenEpisodesVideo.class);
                    in.putExtra("VIDEOURL",videoPath);
                    context.startActivity(in);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return mIslamicEpisodesList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvSubCatName;
        public ImageView ivSubCategoryLogo;
        public RelativeLayout rlLayout;

        public MyViewHolder(View view) {
            super(view);
            ivSubCategoryLogo = view.findViewById(R.id.adapterprogramsepisodesimage);
            tvSubCatName = view.findViewById(R.id.adapterprogramepisodestextview);
            rlLayout = view.findViewById(R.id.program_layout);
        }
    }
}
