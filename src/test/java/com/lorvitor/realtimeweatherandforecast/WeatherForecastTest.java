package com.lorvitor.realtimeweatherandforecast;

import static com.lorvitor.realtimeweatherandforecast.MainActivityTest.imageOf;
import static com.lorvitor.realtimeweatherandforecast.MainActivityTest.shared;
import static com.lorvitor.realtimeweatherandforecast.MainActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Locale;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class WeatherForecastTest {
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.lorvitor.realtimeweatherandforecast";
    private final FakeApi api = new FakeApi();

    public WeatherForecastTest() throws Exception {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        Locale.setDefault(Locale.US);
        api.bodies.put("/data/2.5/weather", FakeApi.LONDON);
        forecast(FakeApi.forecastItem(1710504000, 285.42, "Clouds", "broken clouds"),
                FakeApi.forecastItem(1710514800, 284.86, "Thunderstorm", "heavy thunderstorm"));
    }

    @After
    public void stop() {
        api.stop();
    }

    private void forecast(String... items) {
        api.bodies.put("/data/2.5/forecast", "{\"list\":[" + String.join(",", items) + "]}");
    }

    /** Opens the forecast from MainActivity's button and waits for the loader's rows. */
    private static WeatherForecast open() throws InterruptedException {
        WeatherForecast forecast = MainActivityTest.open(
                MainActivityTest.search("London"), R.id.forecast, WeatherForecast.class);
        FakeApi.await(() -> forecast.findViewById(R.id.loading_indicator).getVisibility() == View.GONE);
        return forecast;
    }

    private static View row(WeatherForecast forecast, int position) {
        ListView list = forecast.findViewById(R.id.list_earthquake);
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void listShowsOneRowPerForecast() throws Exception {
        WeatherForecast forecast = open();
        assertTrue(api.requests.get(1).endsWith("appid=YOUR_OPENWEATHERMAP_API_KEY&lat=51.51&lon=-0.13"));
        assertEquals("London 5 Day Forecast", forecast.getTitle().toString());
        assertEquals(2, ((ListView) forecast.findViewById(R.id.list_earthquake)).getCount());
        assertEquals(View.GONE, forecast.findViewById(R.id.loading_bg).getVisibility());
        View row = row(forecast, 0);
        assertEquals("Fri, 15 March 2024", text(row.findViewById(R.id.forecast_date)));
        assertEquals("12:00 PM", text(row.findViewById(R.id.forecast_time)));
        assertEquals(" (12:00 )", text(row.findViewById(R.id.forecast_time2)));
        assertEquals("12.3", text(row.findViewById(R.id.forecast_temp)));
        assertEquals("broken clouds", text(row.findViewById(R.id.weather_desc)));
        assertEquals(R.drawable.clouds, imageOf(row.findViewById(R.id.icon)));
        assertEquals(R.drawable.thunder, imageOf(row(forecast, 1).findViewById(R.id.icon)));
    }

    @Test
    public void emptyViewTellsNoForecastsOrNoNetwork() throws Exception {
        forecast();
        WeatherForecast forecast = open();
        assertEquals(forecast.getString(R.string.no_forecasts), text(forecast.findViewById(R.id.empty_view)));

        ConnectivityManager connectivity = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        int requests = api.requests.size();
        forecast = open();
        assertEquals(forecast.getString(R.string.no_internet_connection),
                text(forecast.findViewById(R.id.empty_view)));
        assertNull(forecast.getLoaderManager().getLoader(1));
        assertEquals("only the search", requests + 1, api.requests.size());
    }

    @Test
    public void refreshReplacesTheRows() throws Exception {
        WeatherForecast forecast = open();
        forecast(FakeApi.forecastItem(1710525600, 283.15, "Snow", "light snow"));
        shadowOf(forecast).clickMenuItem(R.id.action_refresh);
        ListView list = forecast.findViewById(R.id.list_earthquake);
        FakeApi.await(() -> list.getCount() == 1);
        assertEquals("light snow", text(row(forecast, 0).findViewById(R.id.weather_desc)));
    }

    @Test
    public void tappedRowOpensItsDetail() throws Exception {
        WeatherForecast forecast = open();
        ListView list = forecast.findViewById(R.id.list_earthquake);
        list.performItemClick(row(forecast, 1), 1, 1);
        Intent intent = shadowOf(forecast).getNextStartedActivity();
        WeatherForecastDetail detail = Robolectric.buildActivity(WeatherForecastDetail.class, intent).setup().get();
        assertEquals("London", text(detail.findViewById(R.id.city)));
        assertEquals("GB", text(detail.findViewById(R.id.country)));
        assertEquals("51.51", text(detail.findViewById(R.id.latitude)));
        assertEquals("Thunderstorm", text(detail.findViewById(R.id.weather)));
        assertEquals("11.7", text(detail.findViewById(R.id.temp)));
        assertEquals("76.0 %", text(detail.findViewById(R.id.humidity)));
        assertEquals("220.0 Degree", text(detail.findViewById(R.id.wind_degree)));
        assertEquals("90 %", text(detail.findViewById(R.id.cloud)));
        assertEquals("3:00 PM", text(detail.findViewById(R.id.time_receive2)));
        assertEquals(R.drawable.thunder, imageOf(detail.findViewById(R.id.icon)));
        assertEquals(R.drawable.bg_thunderstorm, imageOf(detail.findViewById(R.id.bg)));
        assertTrue(shared(detail).startsWith("Forecast of London is heavy thunderstorm and 11.7 degree Celcius."));
    }

    @Test
    public void menuOpensFaqAboutAndTheStore() throws Exception {
        WeatherForecast forecast = open();
        ShadowActivity shadow = shadowOf(forecast);
        shadow.clickMenuItem(R.id.action_faq);
        faq faq = Robolectric.buildActivity(faq.class, shadow.getNextStartedActivity()).setup().get();
        assertEquals(faq.getString(R.string.faq1), text(faq.findViewById(R.id.faq1)));
        assertEquals(faq.getString(R.string.faq12), text(faq.findViewById(R.id.faq12)));
        shadow.clickMenuItem(R.id.action_about);
        Robolectric.buildActivity(About.class, shadow.getNextStartedActivity()).setup();

        shadow.clickMenuItem(R.id.action_share);
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(STORE, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        for (int item : new int[] {R.id.action_other, R.id.action_rate}) {
            shadow.clickMenuItem(item);
            Intent view = shadow.getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(STORE, view.getDataString());
        }
    }
}
