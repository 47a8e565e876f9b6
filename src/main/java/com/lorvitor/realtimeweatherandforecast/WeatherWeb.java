/*
 * Shows in a WebView the page named by the launching intent's url extra, titled with its title
 * extra.
 */
package com.lorvitor.realtimeweatherandforecast;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

public class WeatherWeb extends AppCompatActivity {

    private String url;
    private String title;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        url = intent.getStringExtra("url");
        setTitle("Web Detail of " + title);
        setContentView(R.layout.activity_weather_web);
        WebView weather_web = (WebView) findViewById(R.id.web);
        // JavaScript is enabled before loadUrl so the page's scripts run from the first load.
        weather_web.getSettings().setJavaScriptEnabled(true);
        weather_web.loadUrl(url);
    }
}
