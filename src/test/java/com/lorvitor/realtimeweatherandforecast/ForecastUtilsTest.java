/*
 * Checks ForecastUtils.fetchForecasts against FakeApi. A full list is parsed field by field, a
 * list with a broken entry is cut off at that entry, and a 404 answer gives null.
 */
package com.lorvitor.realtimeweatherandforecast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ForecastUtilsTest {
    /**
     * Each test gets its own server, since JUnit builds a new instance for each test method.
     */
    private final FakeApi api = new FakeApi();

    /**
     * Declared only because the field initializer calls a constructor that throws IOException,
     * which every constructor must then declare.
     */
    public ForecastUtilsTest() throws Exception {
    }

    @After
    public void stop() {
        api.stop();
    }

    @Test
    public void parsesEveryItemAndStopsAtABrokenOne() {
        api.bodies.put("/f", "{\"list\":[" + FakeApi.forecastItem(1710504000, 285.42, "Clouds", "broken clouds")
                + "," + FakeApi.forecastItem(1710514800, 284.86, "Rain", "light rain") + "]}");
        List<ForecastItem> items = ForecastUtils.fetchForecasts(api.url("/f"));
        assertEquals(2, items.size());
        ForecastItem second = items.get(1);
        assertEquals(1710514800, second.getTime());
        assertEquals(284.86, second.getTemp(), 0);
        // forecastItem fixes pressure, humidity, clouds and wind for every entry, so only time,
        // temp and the texts differ between entries.
        assertEquals(1011, second.getPressure(), 0);
        assertEquals(76, second.getHumidity(), 0);
        assertEquals("Rain", second.getWeather());
        assertEquals("light rain", second.getWeatherDesc());
        assertEquals(90, second.getCloud());
        assertEquals(6.2, second.getWindSpeed(), 0);
        assertEquals(220, second.getWindDegree(), 0);

        // The middle entry has only dt, so parsing stops there and the valid third entry is
        // dropped too, leaving one item.
        api.bodies.put("/f", "{\"list\":[" + FakeApi.forecastItem(1, 280, "Clear", "clear sky")
                + ",{\"dt\":2}," + FakeApi.forecastItem(3, 281, "Clear", "clear sky") + "]}");
        items = ForecastUtils.fetchForecasts(api.url("/f"));
        assertEquals(1, items.size());
        assertEquals(1, items.get(0).getTime());
    }

    @Test
    public void nonOkAnswerGivesNull() {
        assertNull(ForecastUtils.fetchForecasts(api.url("/missing")));
    }
}
