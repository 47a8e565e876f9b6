package com.lorvitor.realtimeweatherandforecast;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * A plain screen with the app's name and what it does.
 */
public class About extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
    }
}
