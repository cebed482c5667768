/*
 * Hosts the profile fragment and closes itself when an EventBus event carries "login_out" set to
 * "Y". onCreate places a new ProfileFragment in the container and registers for events, and
 * onDestroy unregisters, so the subscriber lives only as long as the activity.
 */
package com.dradelix.tracking.member;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dradelix.tracking.R;

import obfuscated.app.core.BundleEvent;
import obfuscated.app.core.BaseActivity;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import obfuscated.app.core.ProfileFragment;
import obfuscated.app.core.TrackingUtils;

import org.greenrobot.eventbus.ThreadMode;

public class MyProfileActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_my_profile);
        View toolbarLayout = this.findViewById(R.id.toolbar);
        TrackingUtils.applyTranslucentStatusBar(this, 0, toolbarLayout);

        ProfileFragment profileFragment = new ProfileFragment();

        FragmentManager fragmentManager = this.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace runs on every onCreate without checking savedInstanceState, so after recreation
        // a new fragment replaces any restored one.
        transaction.replace(R.id.Fragment_container,profileFragment ,null);
        transaction.commit();

        EventBus.getDefault().register(this);

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BundleEvent event) {
        // Events without a "login_out" key give null and are ignored; "y" and "Y" both finish the
        // screen.
        String result = event.bundle.getString("login_out");
        if("Y".equalsIgnoreCase(result)) {
            this.finish();
        }
    }

}
