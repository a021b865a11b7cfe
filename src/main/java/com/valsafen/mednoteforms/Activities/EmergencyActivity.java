/*
 * Shows two tabs, one for health supervisor requests and one for doctor responses, over a
 * ViewPager whose pages come from PagerAdapter. onCreate stores the user type and school email
 * from the intent extras in the shared-preference store, then links tabs and pages both ways:
 * swiping moves the tab indicator, and selecting a tab moves the pager. A helper reads a Firebase
 * registration id from the ah_firebase preferences and toasts it, or a message that none has
 * arrived yet.
 */
package com.valsafen.mednoteforms.Activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valsafen.mednoteforms.Adapters.PagerAdapter;
import com.valsafen.mednoteforms.Healpers.SharedPreferenceManager;
import com.valsafen.mednoteforms.R;

public class EmergencyActivity extends AppCompatActivity {

    private static final String TAG = EmergencyActivity.class.getSimpleName();

    private BroadcastReceiver mRegistrationBroadcastReceiver;
    private FirebaseAnalytics mFirebaseAnalytics;
    private SharedPreferenceManager sharedPrefMgr;
    String user_type,school_email;
    public String refreshedToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emergency);
        // Instantiate the share preference manager
        sharedPrefMgr = new SharedPreferenceManager(getApplicationContext());

        // Reading the user information from the intent extras
        Bundle b = getIntent().getExtras();
        // The starting intent must carry extras; with none, b is null and this line throws.
        user_type = b.getString("user_type");
        school_email = b.getString("schoolemail");

        // Saving the user information in the share preference for future use
        sharedPrefMgr.connectDB();
        sharedPrefMgr.setString("user_type", user_type);
        sharedPrefMgr.setString("email", school_email);
        sharedPrefMgr.closeDB();

        // adding the tabs
        final TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        tabLayout.addTab(tabLayout.newTab().setText("H S Request"));
        tabLayout.addTab(tabLayout.newTab().setText("Doctor responce"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // working with view pager
        final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        // The tab count, two here, is read only after both tabs are added, so the adapter is built
        // with both.
        PagerAdapter pagerAdapter = new PagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(pagerAdapter);
        // This listener moves the tab indicator when the user swipes; the tab listener below
        // handles the other direction.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void displayFirebaseRegId() {
        // regId is null if it was never stored, and
        // TextUtils.isEmpty treats null and "" alike.
        SharedPreferences pref = getApplicationContext().getSharedPreferences("ah_firebase", Context.MODE_PRIVATE);
        String regId = pref.getString("regId", null);
        pref.getString(getString(R.string.FCM_TOKEN),"");

        // isEmpty treats a never-stored id and an empty string alike, so both show the
        // not-received message.
        if (!TextUtils.isEmpty(regId)) {
            Toast.makeText(EmergencyActivity.this, "Firebase Reg Id: " + regId, Toast.LENGTH_SHORT).show();

        }
        else {
            Toast.makeText(EmergencyActivity.this, "Firebase Reg Id is not received yet!", Toast.LENGTH_SHORT).show();
        }

    }

}
