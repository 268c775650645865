/*
 * Shows documentary episodes in a RecyclerView, one seealldocuments row each, with the episode
 * name and an image loaded by Picasso. onCreateViewHolder inflates a row, and MyViewHolder keeps
 * its views. onBindViewHolder fills them from the list position and sets a tap handler. A tap
 * opens YoutubeActivity with the video id or FullScreenEpisodesVideo with the episode URL, both
 * under the extra "VIDEOURL", chosen by text in the episode type.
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

public class AdapterAllDocumentsEpisodes extends RecyclerView.Adapter<AdapterAllDocumentsEpisodes.MyViewHolder> {
    private Context context;
    /**
     * The constructor replaces this empty list with its argument, so the adapter shows and counts
     * exactly the list the caller passed.
     */
    private ArrayList<DocumentaryEpisodes> mDocumentEpisodesList = new ArrayList<DocumentaryEpisodes>();

    /**
     * Finds the row's image, name and tappable layout once per inflated row, so rebinding skips
     * the lookups.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvSubCatName;
        public RelativeLayout rlEpisodes;
        public ImageView ivSubCategoryLogo;

        public MyViewHolder(View view) {
            super(view);
            ivSubCategoryLogo = view.findViewById(R.id.adapterdocumentsepisodesimage);
            tvSubCatName = view.findViewById(R.id.adapterdocumentepisodestextview);
            rlEpisodes = view.findViewById(R.id.documents_layout);
        }
    }

    public AdapterAllDocumentsEpisodes(Context context, ArrayList<DocumentaryEpisodes> mDocumentEpisodesList) {
        this.context = context;
        this.mDocumentEpisodesList = mDocumentEpisodesList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.seealldocuments, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.tvSubCatName.setText(mDocumentEpisodesList.get(position).getEpisodeName());
        // fit() scales the image to the ImageView's bounds. appicon shows while the image loads
        // and when the load fails.
        Picasso.with(context).load(mDocumentEpisodesList.get(position).getEpisodeImage())
                .error(R.drawable.appicon).fit().placeholder(R.drawable.appicon).into(holder.ivSubCategoryLogo);
        // A recycled row gets a new listener on every bind, which replaces the old one and
        // captures the position at bind time.
        holder.rlEpisodes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DocumentaryEpisodes selectedEpisodes = mDocumentEpisodesList.get(position);
                String episodesType = selectedEpisodes.getEpisode_type();
                // The two checks are independent: a type containing both "youtube" and "direct"
                // starts both activities, and a type containing neither does nothing.
                if (episodesType.contains("youtube")) {
                    String videoId = selectedEpisodes.getVideoId();
                    Intent in = new Intent(context, YoutubeActivity.class);
                    // The same extra key carries a video id here but a URL in the direct branch
                    // below.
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
        return mDocumentEpisodesList.size();
    }
}
