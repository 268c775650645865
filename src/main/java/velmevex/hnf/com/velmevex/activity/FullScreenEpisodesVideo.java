/*
 * Streams one episode video full screen. onCreate reads the URL from the VIDEOURL extra. playVideo
 * then parses the URL, hands it to the VideoView, attaches playback controls and starts playing.
 * After playback is requested, a toast warns when there is no connectivity, and an error listener
 * logs playback failures.
 */
package velmevex.hnf.com.velmevex.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import velmevex.hnf.com.velmevex.R;
import velmevex.hnf.com.velmevex.helper.IsNetworkAvailable;

public class FullScreenEpisodesVideo extends AppCompatActivity{

    VideoView vdVideo;
    /**
     * Replaced in onCreate by the intent's VIDEOURL value before playVideo reads it.
     */
    String httpLiveUrl = "";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fullscreenvideo);
        initWidget();

        Intent intent = getIntent();
        httpLiveUrl = intent.getStringExtra("VIDEOURL");

        Log.e("link", httpLiveUrl);

        playVideo();

        // Runs after playback has been requested, so it only warns and does not stop the video.
        if (!IsNetworkAvailable.isNetworkAvailable(FullScreenEpisodesVideo.this)) {
            Toast.makeText(FullScreenEpisodesVideo.this, "No Internet", Toast.LENGTH_SHORT).show();
        }


        // Returning false leaves the error unhandled, so VideoView shows its own error dialog.
        vdVideo.setOnErrorListener(new MediaPlayer.OnErrorListener(){
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Log.d("video","setOnErrorListener ");
                return false;
            }
        });
    }

    private void initWidget() {
        vdVideo = findViewById(R.id.fullscreenvideo);
    }

    private void playVideo() {
        Uri video = Uri.parse(httpLiveUrl);
        vdVideo.setVideoURI(video);


        MediaController mediaController = new MediaController(FullScreenEpisodesVideo.this);
        // Anchoring to the VideoView places the play, pause and seek controls over the video.
        mediaController.setAnchorView(vdVideo);
        vdVideo.setMediaController(mediaController);
        // VideoView defers the actual start until the stream has been prepared.
        vdVideo.start();
    }
}
