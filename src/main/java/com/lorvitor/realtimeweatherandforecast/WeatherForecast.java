package com.lorvitor.realtimeweatherandforecast;

import android.app.LoaderManager;
import android.content.Context;
import android.content.Intent;
import android.content.Loader;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the 5-day forecast for coordinates passed in the intent. Data comes from a ForecastLoader
 * with loader id 1, and tapping a row opens WeatherForecastDetail.
 */
public class WeatherForecast extends AppCompatActivity implements LoaderManager.LoaderCallbacks<List<ForecastItem>> {
    private ForecastAdapter adapter;
    private TextView emptyView;
    private String weather;
    private String weatherDesc;
    private String countryId;
    private String city;
    private String latitude;
    private String longitude;
    private String latitude2;
    private String longitude2;
    private double temp;
    private double pressure;
    private double humidity;
    private int cloud;
    private double windSpeed;
    private double windDegree;
    private long time;
    ListView listView;
    Parcelable listState;
    InterstitialAd interstitialAd = null;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weather_forecast);
        adView = (AdView) findViewById(R.id.adView);
        final AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        Intent intent = getIntent(); // gets the previously created intent
        // latitude and longitude go into the forecast query. latitude2 and longitude2 are only
        // forwarded to the detail screen. They must be set before initLoader, because
        // onCreateLoader reads these fields.
        latitude = intent.getStringExtra("latitude");
        longitude = intent.getStringExtra("longitude");
        latitude2 = intent.getStringExtra("latitude2");
        longitude2 = intent.getStringExtra("longitude2");
        city = intent.getStringExtra("city");
        countryId = intent.getStringExtra("countryId");
        Log.e("Latitude", latitude);
        Log.e("Longitude", longitude);
        // For a city value of "Oslo" the title reads "Oslo 5 Day Forecast".
        setTitle(city + " 5 Day Forecast");
        final SwipeRefreshLayout swipeRefreshLayout =
                (SwipeRefreshLayout) findViewById(R.id.swiperefresh);
        // Find a reference to the {@link ListView} in the layout
        listView = (ListView) findViewById(R.id.list_earthquake);

        emptyView = (TextView) findViewById(R.id.empty_view);
        // emptyView is shown only while the adapter has no rows. Its text is either the
        // no-connection message set below or no_forecasts set after a load.
        listView.setEmptyView(emptyView);

        // Create a new adapter that takes an empty list of forecasts as input
        adapter = new ForecastAdapter(this, new ArrayList<ForecastItem>());

        // Set the adapter on the {@link ListView}
        // so the list can be populated in the user interface
        listView.setAdapter(adapter);

        // Get a reference to the ConnectivityManager to check state of network connectivity
        ConnectivityManager connMgr = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);

        // Get details on the currently active default data network
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();

        // If there is a network connection, fetch data
        if (networkInfo != null && networkInfo.isConnected()) {
            // Get a reference to the LoaderManager, in order to interact with loaders.
            LoaderManager loaderManager = getLoaderManager();
            // Initialize the loader. Pass in loader id 1 and pass in null for the bundle. Pass in
            // this activity for the LoaderCallbacks parameter (which is valid
            // because this activity implements the LoaderCallbacks interface).
            loaderManager.initLoader(1, null, this);

        } else {
            // Otherwise, display error
            // First, hide loading indicator so error message will be visible
            View loading_bg = findViewById(R.id.loading_bg);
            View loadingIndicator = findViewById(R.id.loading_indicator);
            loading_bg.setVisibility(View.GONE);
            loadingIndicator.setVisibility(View.GONE);

            // Update empty state with no connection error message
            emptyView.setText(R.string.no_internet_connection);
        }
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        View loading_bg = findViewById(R.id.loading_bg);
                        View loadingIndicator = findViewById(R.id.loading_indicator);
                        loading_bg.setVisibility(View.VISIBLE);
                        loadingIndicator.setVisibility(View.VISIBLE);

                        LoaderManager loaderManager = getLoaderManager();
                        // Id 1 must match initLoader in onCreate and the refresh menu item.
                        // restartLoader drops any running load and starts a new one, whose result
                        // arrives in onLoadFinished.
                        loaderManager.restartLoader(1, null, WeatherForecast.this);
                        // Stops the swipe spinner at once. The loading_indicator made visible
                        // above stays until showForecasts hides it.
                        swipeRefreshLayout.setRefreshing(false);
                        Toast.makeText(WeatherForecast.this, "Forecast Data is Refreshing", Toast.LENGTH_LONG).show();
                    }

                }

        );

        // Set a click listener to open the forecast detail when a list item is clicked on
        listView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            // interstitialAd is created in onResume, which always runs before a click can reach
            // this handler.
            @Override
            public void onItemClick(AdapterView<?> adapterView, final View view, final int position, long l) {

                //Animate a view on click
                Animation anim = new AlphaAnimation(0.9f, 1.0f);
                // A faint fade from 0.9 to full alpha over 3000 ms on the tapped row. It runs
                // alongside navigation and does not delay it.
                anim.setDuration(3000); //You can manage the blinking time with this parameter
                view.startAnimation(anim);

                // isLoaded() reports whether the interstitial is ready to be shown
                if(interstitialAd.isLoaded()) {
                    // When an interstitial is shown, the detail screen opens only from the
                    // listener callback below. Otherwise the else branch opens it straight away.
                    // Both branches must send the same extras.
                    interstitialAd.show();
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            // Find the current weather that was clicked on
                            ForecastItem currentItem = adapter.getItem(position);
                            time = currentItem.getTime();
                            temp = currentItem.getTemp();
                            pressure = currentItem.getPressure();
                            humidity = currentItem.getHumidity();
                            weather = currentItem.getWeather();
                            weatherDesc = currentItem.getWeatherDesc();
                            cloud = currentItem.getCloud();
                            windSpeed = currentItem.getWindSpeed();
                            windDegree = currentItem.getWindDegree();

                            // Create a new intent to open the forecast detail
                            Intent weatherIntent = new Intent(WeatherForecast.this, WeatherForecastDetail.class);
                            weatherIntent.putExtra("city", city);
                            weatherIntent.putExtra("countryId", countryId);
                            // The detail screen receives latitude2 and longitude2 under the keys
                            // "latitude" and "longitude".
                            weatherIntent.putExtra("latitude", latitude2);
                            weatherIntent.putExtra("longitude", longitude2);
                            // These keys must match what WeatherForecastDetail reads. They differ
                            // from the keys WeatherDetail reads ("weather" vs "weathers",
                            // "weather_desc" vs "weatherDesc").
                            weatherIntent.putExtra("time", currentItem.getTime());
                            weatherIntent.putExtra("temp", currentItem.getTemp());
                            weatherIntent.putExtra("pressure", currentItem.getPressure());
                            weatherIntent.putExtra("humidity", currentItem.getHumidity());
                            weatherIntent.putExtra("weather", currentItem.getWeather());
                            weatherIntent.putExtra("weather_desc", currentItem.getWeatherDesc());
                            weatherIntent.putExtra("cloud", currentItem.getCloud());
                            weatherIntent.putExtra("wind_speed", currentItem.getWindSpeed());
                            weatherIntent.putExtra("wind_degree", currentItem.getWindDegree());
                            // Send the intent to launch a new activity
                            startActivity(weatherIntent);
                        }
                    });
                }
                else {
                    // Find the current weather that was clicked on
                    ForecastItem currentItem = adapter.getItem(position);
                    time = currentItem.getTime();
                    temp = currentItem.getTemp();
                    pressure = currentItem.getPressure();
                    humidity = currentItem.getHumidity();
                    weather = currentItem.getWeather();
                    weatherDesc = currentItem.getWeatherDesc();
                    cloud = currentItem.getCloud();
                    windSpeed = currentItem.getWindSpeed();
                    windDegree = currentItem.getWindDegree();

                    Intent weatherIntent = new Intent(WeatherForecast.this, WeatherForecastDetail.class);
                    weatherIntent.putExtra("city", city);
                    weatherIntent.putExtra("countryId", countryId);
                    weatherIntent.putExtra("latitude", latitude2);
                    weatherIntent.putExtra("longitude", longitude2);
                    weatherIntent.putExtra("time", currentItem.getTime());
                    weatherIntent.putExtra("temp", currentItem.getTemp());
                    weatherIntent.putExtra("pressure", currentItem.getPressure());
                    weatherIntent.putExtra("humidity", currentItem.getHumidity());
                    weatherIntent.putExtra("weather", currentItem.getWeather());
                    weatherIntent.putExtra("weather_desc", currentItem.getWeatherDesc());
                    weatherIntent.putExtra("cloud", currentItem.getCloud());
                    weatherIntent.putExtra("wind_speed", currentItem.getWindSpeed());
                    weatherIntent.putExtra("wind_degree", currentItem.getWindDegree());

                    // Send the intent to launch a new activity
                    startActivity(weatherIntent);
                }
            }
        });


    }

    @Override
    public Loader<List<ForecastItem>> onCreateLoader(int i, Bundle bundle) {
        // Create a new loader for the given URL
        String FORECAST_URL = System.getProperty("weather.api", "https://api.openweathermap.org") + "/data/2.5/forecast?&appid=YOUR_OPENWEATHERMAP_API_KEY";
        // The base URL already ends its query with "?&appid=...", so lat and lon are appended as
        // further "&" parameters. appendQueryParameter encodes their values.
        Uri baseUri = Uri.parse(FORECAST_URL);
        Uri.Builder uriBuilder = baseUri.buildUpon();
        uriBuilder.appendQueryParameter("lat", latitude);
        uriBuilder.appendQueryParameter("lon", longitude);
        return new ForecastLoader(this, uriBuilder.toString());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public void onLoadFinished(Loader<List<ForecastItem>> loader, List<ForecastItem> forecasts) {
        showForecasts(loader, forecasts);
    }

    public void showForecasts(Loader<List<ForecastItem>> loader, List<ForecastItem> forecasts){
        // Both loading views are hidden whatever the result, including after a swipe or menu
        // refresh made them visible.
        View loadingBg = findViewById(R.id.loading_bg);
        View loadingIndicator = findViewById(R.id.loading_indicator);
        loadingBg.setVisibility(View.GONE);
        loadingIndicator.setVisibility(View.GONE);


        // Set empty state text to display the "no forecasts" message
        emptyView.setText(R.string.no_forecasts);

        // Clear the adapter of previous forecast data
        adapter.clear();

        // If there is a valid list of forecasts, then add them to the adapter's
        // data set. This will trigger the ListView to update.
        if (forecasts != null && !forecasts.isEmpty()) {
            // The adapter is cleared first, so a refresh replaces the rows instead of appending to
            // them. A null or empty result leaves the list empty, and the empty view then shows
            // no_forecasts.
            adapter.addAll(forecasts);
        }
        // Restores the scroll position after the rows are added, since ListView can only restore
        // into rows that exist. listState is saved in onPause, so coming back from a detail screen
        // keeps the position.
        if (listState != null) {
            listView.onRestoreInstanceState(listState);
        }
    }

    @Override
    public void onLoaderReset(Loader<List<ForecastItem>> loader) {
        // Loader reset, so we can clear out our existing data.
        adapter.clear();

    }

    /**
     * The tag is MainActivity's class name, so these log lines appear under that tag.
     */
    private static final String logTag = MainActivity.class.getName();

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_faq:
                Intent intent = new Intent(WeatherForecast.this, faq.class);
                startActivity(intent);
                return true;
            case R.id.action_about:
                Intent intent1 = new Intent(WeatherForecast.this, About.class);
                startActivity(intent1);
                return true;
            case R.id.action_refresh:
                Log.i(logTag, "Refresh menu item selected");

                // Show the loading indicator while new data is being fetched
                View loading_bg = findViewById(R.id.loading_bg);
                View loadingIndicator = findViewById(R.id.loading_indicator);
                loading_bg.setVisibility(View.VISIBLE);
                loadingIndicator.setVisibility(View.VISIBLE);

                // Restart the loading manager to refresh data
                getLoaderManager().restartLoader(1, null, this);
                Toast.makeText(WeatherForecast.this, "Forecast Data is Refreshing", Toast.LENGTH_SHORT).show();
                return true;
            case R.id.action_share:
                // Fire the intent to show the share application chooser dialog
                Intent mySendIntent = new Intent(android.content.Intent.ACTION_SEND);
                /* Fill it with Data */
                mySendIntent.setType("text/plain");
                // When the task is reset from the launcher, the chosen share target is cleared, so
                // the user returns to this list.
                mySendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                mySendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "RealTime Weather & Forecast App");
                mySendIntent.putExtra(android.content.Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.lorvitor.realtimeweatherandforecast");
                /* Show the Intent */
                startActivity(Intent.createChooser(mySendIntent, "Share RealTime Weather & Forecast App!"));
                return true;
            case R.id.action_other:
                String url = "https://play.google.com/store/apps/details?id=com.lorvitor.realtimeweatherandforecast";
                Intent detailIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(detailIntent);
                return true;
            // Opens the same store page as action_other.
            case R.id.action_rate:
                String url1 = "https://play.google.com/store/apps/details?id=com.lorvitor.realtimeweatherandforecast";
                Intent detailIntent1 = new Intent(Intent.ACTION_VIEW, Uri.parse(url1));
                startActivity(detailIntent1);
                return true;
            default:
                break;
        }

        // Menu ids not handled above go to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause(){
        // Saved before super.onPause and read back in showForecasts the next time the loader
        // delivers.
        listState = listView.onSaveInstanceState();
        super.onPause();

    }

    @Override
    protected void onResume(){
        super.onResume();
        // Create an ad request.
        final AdRequest adRequest = new AdRequest.Builder()
                .build();

        // Create the interstitial.
        interstitialAd = new InterstitialAd(this);
        // The ad unit id has to be set before loadAd. A new interstitial is made on every resume,
        // replacing one loaded on an earlier visit.
        interstitialAd.setAdUnitId(getString(R.string.interstitial_two_ad_unit_id));

        // Cache the interstitial ad.
        interstitialAd.loadAd(adRequest);
    }
}
