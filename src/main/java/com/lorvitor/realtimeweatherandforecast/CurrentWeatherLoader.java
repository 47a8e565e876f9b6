/*
 * Loads the current weather on a background thread by passing the stored URL to
 * WeatherFetcher.fetchCurrent, and yields null when no URL was given.
 */
package com.lorvitor.realtimeweatherandforecast;

import android.content.AsyncTaskLoader;
import android.content.Context;

public class CurrentWeatherLoader extends AsyncTaskLoader {

    private static final String TAG = CurrentWeatherLoader.class.getName();
    private String url;

    public CurrentWeatherLoader(Context context, String url) {
        super(context);
        this.url = url;
    }

    public CurrentWeather loadWeather() {
        if(url == null)
            return null;

        return WeatherFetcher.fetchCurrent(url);
    }


    @Override
    public Object loadInBackground() {
        return loadWeather();
    }

    @Override
    protected void onStartLoading() {
        // Starts a new background load every time loading starts, since no earlier result is
        // reused here.
        forceLoad();
    }
}
