/*
 * Shows an exit screen with yes, no and rate buttons, each wired to its own listener class, plus a
 * five-column grid of the shared StartActivity.adItems list through AdAdapter. The grid is filled
 * only when a network is connected or connecting and that list is non-null. Pressing back brings
 * StartActivity forward instead of closing this screen.
 */
package com.valviria.dancinggifmaker;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;

public class ExitActivity extends android.support.v7.app.l {

    Button yesButton, noButton, rateButton;
    // ads
    RecyclerView adsRecycler;
    GridLayoutManager gridLayoutManager;
    Context context;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        context = this;
        yesButton = (Button) findViewById(R.id.btn_yes);
        noButton = (Button) findViewById(R.id.btn_no);
        rateButton = (Button) findViewById(R.id.rate);
        adsRecycler = (RecyclerView) findViewById(R.id.ads_recycler);
        adsRecycler.setHasFixedSize(true);
        gridLayoutManager = new GridLayoutManager(this, 5);
        adsRecycler.setLayoutManager(gridLayoutManager);
        // When offline, or before the shared list exists, the grid is left with no adapter and
        // shows nothing.
        if (isOnline()) {
            if (StartActivity.adItems != null) {
                AdAdapter adAdapter = new AdAdapter(StartActivity.adItems, context);
                adsRecycler.setAdapter(adAdapter);
            }
        }
        yesButton.setOnClickListener(new ExitYesClickListener(this));
        rateButton.setOnClickListener(new ExitRateClickListener(this));
        noButton.setOnClickListener(new ExitNoClickListener(this));
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so this activity is not simply finished. CLEAR_TOP
        // removes any activities stacked above an existing StartActivity, this one included.
        Intent intent = new Intent(context, StartActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // A null NetworkInfo means there is no active network at all. A connection that is still
        // being set up already counts as online.
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }



}
