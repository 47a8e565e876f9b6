package com.lorvitor.realtimeweatherandforecast;

import android.content.AsyncTaskLoader;
import android.content.Context;

import java.util.List;

/**
 * Raw type, so loadInBackground returns Object and callers must cast the result to
 * List<ForecastItem>.
 */
public class ForecastLoader extends AsyncTaskLoader {
    // Tag for log message
    private static final String TAG = ForecastLoader.class.getName();

    private String url;

    // Constructor
    public ForecastLoader(Context context, String url) {
        super(context);
        this.url = url;
    }

    // Fetch the forecasts, or return null when no URL was given
    public List<ForecastItem> loadForecasts(){
        if (url == null){
            return null;
        }

        return ForecastUtils.fetchForecasts(url);
    }

    @Override
    protected void onStartLoading() {
        // No result is cached, so every start of loading runs a fresh fetch.
        forceLoad();
    }

    @Override
    public Object loadInBackground() {
        return loadForecasts();
    }
}
