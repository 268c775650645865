/*
 * Binds a list of documentary episodes to cards that each show the episode's name and image, and
 * opens a player when a card is tapped. AdapterMixDocumenatryEpisodes creates one of these for
 * each category row and hands it that category's episode list. The adapter keeps the list
 * reference it was given, so the item count and every binding follow whatever that list holds. A
 * tap routes on the episode's type string: a "youtube" type sends the video id to YoutubeActivity,
 * and a "direct" type sends the episode URL to FullScreenEpisodesVideo, both under the "VIDEOURL"
 * extra.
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
import velmevex.hnf.com.velmevex.model.DocumentaryEpisodes;
import velmevex.hnf.com.velmevex.youtube.YoutubeActivity;

import java.util.ArrayList;

public class AdapterEpisodeImages extends RecyclerView.Adapter<AdapterEpisodeImages.MyViewHolder> {

    private Context context;
    /**
     * The empty initial list is replaced in the constructor, so getItemCount and the bindings read
     * the caller's list.
     */
    private ArrayList<DocumentaryEpisodes> mDocumentsSubCategoriesList = new ArrayList<>();

    public AdapterEpisodeImages(Context context, ArrayList<DocumentaryEpisodes> mDocumentsSubCategoriesList) {
        this.context = context;
        this.mDocumentsSubCategoriesList = mDocumentsSubCategoriesList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_documentary, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.tvSubCatName.setText(mDocumentsSubCategoriesList.get(position).getEpisodeName());
        // The app icon shows while the image loads and stays in place if the load fails.
        Picasso.with(context).load(mDocumentsSubCategoriesList.get(position).getEpisodeImage()).error(R.drawable.appicon).placeholder(R.drawable.appicon).into(holder.ivSubCategoryLogo);

        holder.rlEpisodes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String videoId,videoPath;
                // The episode is looked up again at tap time, using the position captured when
                // this card was bound.
                DocumentaryEpisodes selectedEpisodes = mDocumentsSubCategoriesList.get(position);
                String episodesType = selectedEpisodes.getEpisode_type();
                // The two checks are independent substring tests on the type. A type matching
                // neither word opens nothing, and one containing both words starts both screens,
                // YouTube first.
                if (episodesType.contains("youtube")){
                    videoId = selectedEpisodes.getVideoId();
                    Intent in = new Intent(context, YoutubeActivity.class);
                    in.putExtra("VIDEOURL",videoId);
                    context.startActivity(in);
                }

                if (episodesType.contains("direct")){
                    // Direct episodes pass a full URL, while YouTube episodes pass only an id, yet
                    // both use the same extra key.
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
        return mDocumentsSubCategoriesList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvSubCatName;
        public ImageView ivSubCategoryLogo;
        RelativeLayout rlEpisodes;

        public MyViewHolder(View view) {
            super(view);
            ivSubCategoryLogo = view.findViewById(R.id.adapterdocumentssubimage);
            tvSubCatName = view.findViewById(R.id.adapterdocumentssubtextview);
            rlEpisodes = view.findViewById(R.id.documentary_layout);
        }
    }
}
