/*
 * Builds the rows of a navigation drawer list from LeftMenuModel items and routes taps to screens.
 * Each row's string id selects both its icon and its action: ids "1", "2" and "10" swap
 * HomeFragment, LiveFragment or AboutUs into the framedrawer container of the hosting activity,
 * while "15", "14" and "13" start the programs, Islamic lectures or documentary activities. Each
 * handled tap first closes the drawer through the static drawer field of FragmentMainActivity, so
 * that field must be set before any row is tapped. The context passed in must be a
 * FragmentActivity, since it is cast to Activity for inflation and to FragmentActivity for
 * fragment transactions.
 */
package velmevex.hnf.com.velmevex.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import velmevex.hnf.com.velmevex.R;
import velmevex.hnf.com.velmevex.activity.DocumentaryEpisodes;
import velmevex.hnf.com.velmevex.activity.IslamicLecturesEpisodes;
import velmevex.hnf.com.velmevex.activity.ProgramsEpisodes;
import velmevex.hnf.com.velmevex.fragment.AboutUs;
import velmevex.hnf.com.velmevex.fragment.HomeFragment;
import velmevex.hnf.com.velmevex.fragment.LiveFragment;
import velmevex.hnf.com.velmevex.model.LeftMenuModel;
import velmevex.hnf.com.velmevex.navigationalDrawer.FragmentMainActivity;

import java.util.List;

public class CustomDrawerAdapter extends ArrayAdapter<LeftMenuModel> {


    Context context;
    /**
     * Same list handed to ArrayAdapter; rows are read from it by position.
     */
    List<LeftMenuModel> drawerItemList;
    /**
     * Layout inflated for each new row; it must contain drawer_itemName, drawer_icon and lldrawer.
     */
    int layoutResID;
    private Fragment getquoteFrag;

    public CustomDrawerAdapter(Context context, int layoutResourceID,List<LeftMenuModel> listItems) {
        super(context, layoutResourceID, listItems);
        this.context = context;
        drawerItemList = listItems;
        layoutResID = layoutResourceID;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = convertView;
        final DrawerItemHolder drawerHolder;
        // Inflates and looks up child views only for a new row; a recycled convertView brings its
        // holder back through the tag, saving the lookups on every scroll.
        if (view == null) {

            // The cast requires the context to be an Activity; any other context type throws
            // ClassCastException here.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            drawerHolder = new DrawerItemHolder();

            view = inflater.inflate(layoutResID, parent, false);
            drawerHolder.ItemName = view.findViewById(R.id.drawer_itemName);
            drawerHolder.icon = view.findViewById(R.id.drawer_icon);

            drawerHolder.llDrawer = view.findViewById(R.id.lldrawer);


            view.setTag(drawerHolder);

        } else {
            drawerHolder = (DrawerItemHolder) view.getTag();

        }

        // Captured as final so the click listener acts on the item bound now.
        final LeftMenuModel dItem=this.drawerItemList.get(position);
        String id=dItem.getLeftMenuId();
        // Separate ifs over distinct ids, so at most one icon is set; an id not listed leaves the
        // icon unchanged.
        if (id.equals("1")) {
            drawerHolder.icon.setImageResource(R.drawable.home);
        }
        if (id.equals("2"))
        {
            drawerHolder.icon.setImageResource(R.drawable.live);
        }
        if(id.equals("15"))
        {
            drawerHolder.icon.setImageResource(R.drawable.programs);
        }
        if(id.equals("14"))
        {
            drawerHolder.icon.setImageResource(R.drawable.islamiclectures);
        }
        if(id.equals("13"))
        {
            drawerHolder.icon.setImageResource(R.drawable.navdocumenatry);
        }

        if(id.equals("6"))
        {
            drawerHolder.icon.setImageResource(R.drawable.navradio);
        }
        if(id.equals("10"))
        {
            drawerHolder.icon.setImageResource(R.drawable.aboutus);
        }

        drawerHolder.ItemName.setText(dItem.getLeftMeenuName());

        // A new listener is set on each call, replacing the one from the row's earlier bind, so a
        // recycled row runs the action of its current item.
        drawerHolder.llDrawer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                // Ids not matched by any branch below do nothing on tap.
                String id=dItem.getLeftMenuId();

                if (id.equals("1"))
                {
                    // Every branch closes the drawer before replacing the fragment or starting the
                    // activity.
                    closeDrawer();

                    HomeFragment fragment2 =new HomeFragment();
                    FragmentTransaction quote_fm = ((FragmentActivity)context).getSupportFragmentManager().beginTransaction();
                    // replace removes whatever fragment is in framedrawer and adds the new one;
                    // the transaction is not added to the back stack, so Back does not return to
                    // the previous fragment.
                    quote_fm.replace(R.id.framedrawer, fragment2);
                    quote_fm.commit();

                }
                if (id.equals("2"))
                {
                    closeDrawer();
                    LiveFragment fragment2 =new LiveFragment();
                    FragmentTransaction quote_fm = ((FragmentActivity)context).getSupportFragmentManager().beginTransaction();
                    quote_fm.replace(R.id.framedrawer, fragment2);
                    quote_fm.commit();
                }
                if(id.equals("15"))
                {
                    closeDrawer();
                    // These three ids start separate activities instead of replacing a fragment in
                    // framedrawer.
                    context.startActivity(new Intent(context, ProgramsEpisodes.class));
                }
                if(id.equals("14"))
                {
                    closeDrawer();
                    context.startActivity(new Intent(context, IslamicLecturesEpisodes.class));
                }
                if(id.equals("13"))
                {
                    closeDrawer();
                    context.startActivity(new Intent(context, DocumentaryEpisodes.class));
                }
                if(id.equals("10")){
                    closeDrawer();
                    AboutUs fragment = new AboutUs();
                    FragmentTransaction quote_fm = ((FragmentActivity)context).getSupportFragmentManager().beginTransaction();
                    quote_fm.replace(R.id.framedrawer, fragment);
                    quote_fm.commit();
                }



            }

        });

        return view;
    }

    /**
     * Holds one row's name, icon and clickable container views; stored as the row view's tag.
     */
    private static class DrawerItemHolder {
        TextView ItemName;
        ImageView icon;
        LinearLayout llDrawer;

    }

    /**
     * Depends on the static FragmentMainActivity.drawer being non-null when called; START is the
     * left edge in left-to-right layouts.
     */
    private void closeDrawer() {
        FragmentMainActivity.drawer.closeDrawer(GravityCompat.START);
    }
}
