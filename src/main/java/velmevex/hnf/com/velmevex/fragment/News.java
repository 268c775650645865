/*
 * Shows the static news page. onCreateView only inflates fragment_news without attaching it, and
 * the fragment manager adds it to the container.
 */
package velmevex.hnf.com.velmevex.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import velmevex.hnf.com.velmevex.R;

public class News extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_news, container, false);
    }
}
