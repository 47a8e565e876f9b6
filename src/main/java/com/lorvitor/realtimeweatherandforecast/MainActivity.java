/*
 * Runs the search screen. The search button restarts loader 1, and onCreateLoader builds the
 * request URL from the typed city. onLoadFinished then stores the result in current, writes the
 * summary, and shows or hides the other three buttons. Those buttons read current and send its
 * values as Intent extras, so they depend on onLoadFinished keeping current in step with their
 * visibility. The API host comes from the weather.api system property, which the tests point at a
 * local server.
 */
package com.lorvitor.realtimeweatherandforecast;

import android.app.LoaderManager;
import android.content.Intent;
import android.content.Loader;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.text.DecimalFormat;

/**
 * The start: searches a city's current weather with a CurrentWeatherLoader (loader id 1), then
 * opens its detail, its 5-day forecast or its web page.
 */
public class MainActivity extends AppCompatActivity implements LoaderManager.LoaderCallbacks<CurrentWeather> {
    private EditText cityInput;
    private TextView summary;
    private CurrentWeather current;
    /**
     * One list drives both the click wiring in onCreate and the visibility switch in
     * onLoadFinished, so a result button added here gets both.
     */
    private int[] weatherButtonIds = {R.id.detail, R.id.forecast, R.id.web};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        cityInput = (EditText) findViewById(R.id.city_input);
        summary = (TextView) findViewById(R.id.summary);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                switch (view.getId()) {
                    case R.id.search:
                        // restartLoader, unlike initLoader, drops an existing loader and calls
                        // onCreateLoader again, so each click reads the city typed now instead of
                        // reusing the first search's URL.
                        getLoaderManager().restartLoader(1, null, MainActivity.this);
                        return;
                    case R.id.detail:
                        intent = new Intent(MainActivity.this, WeatherDetail.class);
                        intent.putExtra("latitude", current.getLatitude());
                        intent.putExtra("longitude", current.getLongitude());
                        intent.putExtra("weatherId", current.getWeatherId());
                        // Key names, including weathers, timeReceiving and countryId, must match
                        // what WeatherDetail reads. A mismatch raises no error and only leaves a
                        // value missing.
                        intent.putExtra("weathers", current.getWeather());
                        intent.putExtra("weatherDesc", current.getWeatherDesc());
                        intent.putExtra("temp", current.getTemp());
                        intent.putExtra("pressure", current.getPressure());
                        intent.putExtra("humidity", current.getHumidity());
                        intent.putExtra("windSpeed", current.getWindSpeed());
                        intent.putExtra("clouds", current.getClouds());
                        intent.putExtra("timeReceiving", current.getTime());
                        intent.putExtra("countryId", current.getCountry());
                        intent.putExtra("sunrise", current.getSunrise());
                        intent.putExtra("sunset", current.getSunset());
                        intent.putExtra("city", current.getCity());
                        break;
                    case R.id.forecast:
                        intent = new Intent(MainActivity.this, WeatherForecast.class);
                        intent.putExtra("latitude", current.getLatitude());
                        intent.putExtra("longitude", current.getLongitude());
                        // latitude2 and longitude2 carry the same values as latitude and
                        // longitude.
                        intent.putExtra("latitude2", current.getLatitude());
                        intent.putExtra("longitude2", current.getLongitude());
                        intent.putExtra("city", current.getCity());
                        intent.putExtra("countryId", current.getCountry());
                        break;
                    // Only the web button reaches this branch, since the listener is attached only
                    // to search and the three result buttons.
                    default:
                        intent = new Intent(MainActivity.this, WeatherWeb.class);
                        intent.putExtra("title", current.getCity());
                        intent.putExtra("url", "https://openweathermap.org/find?q=" + current.getCity());
                }
                startActivity(intent);
            }
        };
        findViewById(R.id.search).setOnClickListener(listener);
        for (int id : weatherButtonIds) {
            findViewById(id).setOnClickListener(listener);
        }
    }

    @Override
    public Loader<CurrentWeather> onCreateLoader(int i, Bundle bundle) {
        // Falls back to the public API host when weather.api is unset.
        String WEATHER_URL = System.getProperty("weather.api", "https://api.openweathermap.org")
                + "/data/2.5/weather?&appid=YOUR_OPENWEATHERMAP_API_KEY";
        Uri.Builder uriBuilder = Uri.parse(WEATHER_URL).buildUpon();
        // appendQueryParameter encodes the city and adds &q=London after the appid, which
        // MainActivityTest checks at the end of the request.
        uriBuilder.appendQueryParameter("q", cityInput.getText().toString());
        return new CurrentWeatherLoader(this, uriBuilder.toString());
    }

    @Override
    public void onLoadFinished(Loader<CurrentWeather> loader, CurrentWeather weather) {
        current = weather;
        // The three buttons are only offered while a weather is loaded.
        for (int id : weatherButtonIds) {
            findViewById(id).setVisibility(weather == null ? View.GONE : View.VISIBLE);
        }
        if (weather == null) {
            summary.setText(R.string.no_weather);
            return;
        }
        // Rounds to one decimal and drops a zero decimal: 293.15 K gives 20.0, printed "20", and
        // 285.42 K gives 12.27, printed "12.3". The decimal separator follows the default locale.
        DecimalFormat formatTemp = new DecimalFormat("###.#");
        summary.setText(weather.getCity() + ": " + weather.getWeatherDesc() + ", "
                + formatTemp.format(weather.getTemp() - 273.15) + " °C");
    }

    /**
     * Nothing to release here; current keeps the last result.
     */
    @Override
    public void onLoaderReset(Loader<CurrentWeather> loader) {
    }
}
