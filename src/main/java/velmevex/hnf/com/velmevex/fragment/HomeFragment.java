/*
 * Builds the home screen from the sub-category lists that FragmentMainActivity keeps in static
 * fields. Those lists are read only when the view is created, so they must already hold the
 * channel data by then. onCreateView inflates fragment_home and hands each of its three
 * RecyclerViews to showList, each with the adapter for its category. Every adapter gets the
 * hosting activity as its context.
 */
package velmevex.hnf.com.velmevex.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import velmevex.hnf.com.velmevex.R;
import velmevex.hnf.com.velmevex.adapter.AdapterDocumenatrySubcategories;
import velmevex.hnf.com.velmevex.adapter.AdapterIslamicSubcategories;
import velmevex.hnf.com.velmevex.adapter.AdapterProgramsSubcategories;
import velmevex.hnf.com.velmevex.navigationalDrawer.FragmentMainActivity;

/**
 * Home: one horizontal list each of the program, Islamic-lecture and documentary sub-categories
 * that FragmentMainActivity holds.
 */
public class HomeFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // The three calls differ only in view id, adapter class and static list. A new category
        // row needs all three to match.
        showList(view.findViewById(R.id.home_programs),
                new AdapterProgramsSubcategories(getActivity(), FragmentMainActivity.mProgramsSubCategory));
        showList(view.findViewById(R.id.home_islamic),
                new AdapterIslamicSubcategories(getActivity(), FragmentMainActivity.mIslamicLecturesSubCategoriesList));
        showList(view.findViewById(R.id.home_documentary),
                new AdapterDocumenatrySubcategories(getActivity(), FragmentMainActivity.mDocumentarySubCatogryList));
        return view;
    }

    /**
     * Sets a horizontal, non-reversed LinearLayoutManager before attaching the adapter. A
     * RecyclerView without a layout manager lays out no items, so skipping this line would leave
     * the list blank.
     */
    private void showList(RecyclerView list, RecyclerView.Adapter adapter) {
        list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(adapter);
    }
}
