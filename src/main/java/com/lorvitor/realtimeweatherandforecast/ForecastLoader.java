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

    private String city;

    // Constructor
    public ForecastLoader(Context context, String cityParam) {
        super(context);
        city = cityParam;
    }

    // Fetch the forecasts, or return null when no query was given
    public List<ForecastItem> loadForecasts(){
        if (city == null){
            return null;
        }

        List<ForecastItem> forecastList = ForecastUtils.fetchForecasts(city);
        return forecastList;
    }

    @Override
    protected void onStartLoading() {
        // No result is cached, so every start of loading runs a fresh fetch.
        forceLoad();
    }

    @Override
    public Object loadInBackground() {
        List<ForecastItem> loadFData = loadForecasts();
        return loadFData;
    }
}
