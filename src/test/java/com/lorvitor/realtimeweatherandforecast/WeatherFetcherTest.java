/*
 * Checks WeatherFetcher.fetchCurrent against FakeApi: the LONDON body fills all fifteen fields,
 * and a body missing one expected key gives null.
 */
package com.lorvitor.realtimeweatherandforecast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WeatherFetcherTest {
    private final FakeApi api = new FakeApi();

    /**
     * Declared only because the FakeApi field initializer throws IOException.
     */
    public WeatherFetcherTest() throws Exception {
    }

    @After
    public void stop() {
        api.stop();
    }

    @Test
    public void fullAnswerFillsTheCurrentWeather() {
        api.bodies.put("/w", FakeApi.LONDON);
        CurrentWeather weather = WeatherFetcher.fetchCurrent(api.url("/w"));
        // Coordinates come back as strings with the JSON digits unchanged.
        assertEquals("51.51", weather.getLatitude());
        assertEquals("-0.13", weather.getLongitude());
        assertEquals(500, weather.getWeatherId());
        assertEquals("Rain", weather.getWeather());
        assertEquals("light rain", weather.getWeatherDesc());
        assertEquals(293.15, weather.getTemp(), 0);
        // Integer JSON values such as pressure 1012 are read into double fields.
        assertEquals(1012, weather.getPressure(), 0);
        assertEquals(71, weather.getHumidity(), 0);
        assertEquals(5.7, weather.getWindSpeed(), 0);
        assertEquals(75, weather.getClouds());
        assertEquals(1710504000, weather.getTime());
        assertEquals("GB", weather.getCountry());
        assertEquals(1710483060, weather.getSunrise());
        assertEquals(1710525900, weather.getSunset());
        assertEquals("London", weather.getCity());
    }

    @Test
    public void missingKeyGivesNull() {
        // Renaming sys hides country, sunrise and sunset. The whole result must then be null, not
        // a weather with empty fields.
        api.bodies.put("/w", FakeApi.LONDON.replace("\"sys\"", "\"system\""));
        assertNull(WeatherFetcher.fetchCurrent(api.url("/w")));
    }
}
