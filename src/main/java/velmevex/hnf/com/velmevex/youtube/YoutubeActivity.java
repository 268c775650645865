package velmevex.hnf.com.velmevex.youtube;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

import velmevex.hnf.com.velmevex.R;

/**
 * Plays the YouTube video whose id comes as the "VIDEOURL" extra, in the embed page.
 */
public class YoutubeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.youtube);
        WebView player = findViewById(R.id.youtube_player);
        player.getSettings().setJavaScriptEnabled(true);
        player.loadUrl("https://www.youtube.com/embed/" + getIntent().getStringExtra("VIDEOURL"));
    }
}
