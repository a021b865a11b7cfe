package com.valsafen.mednoteforms.Activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;

import com.valsafen.mednoteforms.Fragments.BCWelfareDashBoard;
import com.valsafen.mednoteforms.Fragments.MinorityDashBoard;
import com.valsafen.mednoteforms.Fragments.SocialWelfareDashBoard;
import com.valsafen.mednoteforms.Fragments.TribleWelfareDashBoard;
import com.valsafen.mednoteforms.Healpers.SharedPreferenceManager;
import com.valsafen.mednoteforms.R;

/**
 * Doctor (".dr") landing screen: hosts the welfare dashboard of the society named in the stored
 * user_type (BCWELFARE, TMREIS, TTWREIS), or the social welfare one for any other.
 */
public class AdminDashBoard extends AppCompatActivity {
    private SharedPreferenceManager sharedPrefMgr;
    private boolean menuHandled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_dash_board);

        sharedPrefMgr = new SharedPreferenceManager(getApplicationContext());
        sharedPrefMgr.connectDB();
        String user_type = sharedPrefMgr.getString("user_type");
        sharedPrefMgr.closeDB();

        Fragment dashBoard;
        if (user_type.contains("BCWELFARE")) {
            dashBoard = new BCWelfareDashBoard();
        } else if (user_type.contains("TMREIS")) {
            dashBoard = new MinorityDashBoard();
        } else if (user_type.contains("TTWREIS")) {
            dashBoard = new TribleWelfareDashBoard();
        } else {
            dashBoard = new SocialWelfareDashBoard();
        }
        // Three of the fragments handle the Settings and Logout items of the menu below; the social
        // welfare one has its own logout button and no menu.
        menuHandled = !(dashBoard instanceof SocialWelfareDashBoard);
        dashBoard.setHasOptionsMenu(menuHandled);
        getSupportFragmentManager().beginTransaction().replace(R.id.adminDashContainer, dashBoard).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (menuHandled) {
            getMenuInflater().inflate(R.menu.menu_dash_main, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }
}
