/*
 * Inflates the live layout and plays FragmentMainActivity's static channelUrl, but only if it is
 * already set when the view is created. In that case it attaches playback controls and starts
 * playing at once. With a null URL the VideoView stays empty and nothing retries. The stream then
 * shows only when the view is created again after the channel data has arrived.
 */
package velmevex.hnf.com.velmevex.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.VideoView;

import velmevex.hnf.com.velmevex.R;
import velmevex.hnf.com.velmevex.navigationalDrawer.FragmentMainActivity;

/**
 * Plays the channel's live stream, FragmentMainActivity.channelUrl, once the channel data has
 * given it.
 */
public class LiveFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live, container, false);
        VideoView video = view.findViewById(R.id.livevideo);
        // The check comes first because Uri.parse throws NullPointerException on a null string.
        if (FragmentMainActivity.channelUrl != null) {
            video.setVideoURI(Uri.parse(FragmentMainActivity.channelUrl));
            MediaController mediaController = new MediaController(getActivity());
            // Anchoring places the MediaController's bar over the video view, not at a default
            // spot in the window.
            mediaController.setAnchorView(video);
            video.setMediaController(mediaController);
            video.start();
        }
        return view;
    }
}
