/*
 * Drives MainActivity end to end against FakeApi. search types a city and waits for the summary.
 * open clicks a result button and starts the target screen with the Intent it sent. The tests then
 * read the texts, images and share text of WeatherDetail and WeatherWeb. Each test first puts
 * LONDON under the weather path, because the server answers 404 for any path without a body.
 */
package com.lorvitor.realtimeweatherandforecast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final FakeApi api = new FakeApi();

    public MainActivityTest() throws Exception {
        // UTC and a US locale fix the formatted times. For example, sunrise 1710483060 lies 20940
        // s before the 12:00 PM reading, which gives 6:11 AM.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        Locale.setDefault(Locale.US);
    }

    @After
    public void stop() {
        api.stop();
    }

    /** Starts the app, searches the city and waits for the summary. */
    static MainActivity search(String city) throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EditText) main.findViewById(R.id.city_input)).setText(city);
        main.findViewById(R.id.search).performClick();
        TextView summary = (TextView) main.findViewById(R.id.summary);
        // Loader results arrive on the main looper, which await pumps; an empty summary means the
        // result has not arrived yet.
        FakeApi.await(() -> summary.length() > 0);
        return main;
    }

    /** Clicks the button and starts the screen with the Intent it sent. */
    static <T extends Activity> T open(Activity from, int button, Class<T> screen) {
        from.findViewById(button).performClick();
        // Takes the Intent off Robolectric's list of started activities, so a later call does not
        // see it again.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Passing the Intent to buildActivity hands its extras to the new screen, as a real start
        // would.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static String text(TextView view) {
        return view.getText().toString();
    }

    static String shared(Activity activity) {
        activity.findViewById(R.id.sharethis).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share button starts a chooser, and the text to share sits in the Intent wrapped
        // inside it.
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    static int imageOf(ImageView view) {
        // Robolectric records the resource id a drawable was loaded from, so the test can compare
        // it with R.drawable values.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void searchShowsTheCityOrSaysItIsUnknown() throws Exception {
        api.bodies.put("/data/2.5/weather", FakeApi.LONDON);
        MainActivity main = search("London");
        // The first request must end with the appid followed by the encoded city.
        assertTrue(api.requests.get(0).endsWith("appid=YOUR_OPENWEATHERMAP_API_KEY&q=London"));
        assertEquals("London: light rain, 20 °C", text(main.findViewById(R.id.summary)));
        assertEquals(View.VISIBLE, main.findViewById(R.id.forecast).getVisibility());

        // With no bodies, every path answers 404. The screen must then show the no-weather text
        // and hide the result buttons.
        api.bodies.clear();
        main.findViewById(R.id.search).performClick();
        // Waits on visibility rather than the summary, since the summary still holds the London
        // text from the first search.
        FakeApi.await(() -> main.findViewById(R.id.forecast).getVisibility() != View.VISIBLE);
        assertEquals(main.getString(R.string.no_weather), text(main.findViewById(R.id.summary)));
        for (int id : new int[] {R.id.detail, R.id.forecast, R.id.web}) {
            assertEquals(View.GONE, main.findViewById(id).getVisibility());
        }
    }

    @Test
    public void currentDetailShowsAndSharesTheWeather() throws Exception {
        api.bodies.put("/data/2.5/weather", FakeApi.LONDON);
        WeatherDetail detail = open(search("London"), R.id.detail, WeatherDetail.class);
        assertEquals("51.51", text(detail.findViewById(R.id.latitude)));
        assertEquals("-0.13", text(detail.findViewById(R.id.longitude)));
        assertEquals("Rain", text(detail.findViewById(R.id.weather)));
        assertEquals("20", text(detail.findViewById(R.id.temp)));
        assertEquals("1012.0 hPa", text(detail.findViewById(R.id.pressure)));
        assertEquals("5.7 m/s", text(detail.findViewById(R.id.wind_speed)));
        assertEquals("75 %", text(detail.findViewById(R.id.cloud)));
        assertEquals("15 March, 2024", text(detail.findViewById(R.id.time_receive)));
        assertEquals("12:00 PM", text(detail.findViewById(R.id.time_receive2)));
        assertEquals("GB", text(detail.findViewById(R.id.country)));
        assertEquals("6:11 AM", text(detail.findViewById(R.id.sunrise3)));
        // Sunset 1710525900 is 21900 s, or 6 h 5 min, after the noon reading.
        assertEquals("6:05 PM", text(detail.findViewById(R.id.sunset3)));
        // LONDON's rain entry, id 500, is expected to give the light_rain icon and the bg_rain
        // background.
        assertEquals(R.drawable.light_rain, imageOf(detail.findViewById(R.id.icon)));
        assertEquals(R.drawable.bg_rain, imageOf(detail.findViewById(R.id.bg)));
        assertTrue(shared(detail).startsWith("Weather of London is light rain and 20 degree Celcius."));
    }

    @Test
    public void webShowsTheCityPage() throws Exception {
        api.bodies.put("/data/2.5/weather", FakeApi.LONDON);
        WeatherWeb web = open(search("London"), R.id.web, WeatherWeb.class);
        assertEquals("Web Detail of London", web.getTitle().toString());
        assertEquals("https://openweathermap.org/find?q=London",
                shadowOf((WebView) web.findViewById(R.id.web)).getLastLoadedUrl());
    }
}
