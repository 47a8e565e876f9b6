/*
 * Carries one city's current weather from WeatherFetcher.fetchCurrent to the screens. The
 * constructor takes all fifteen values at once, and the getters only read them back; there are no
 * setters. MainActivity shows the city, description and temp in its summary, and copies each
 * getter into Intent extras for WeatherDetail, WeatherForecast and WeatherWeb.
 */
package com.lorvitor.realtimeweatherandforecast;

/**
 * The current weather of one city, as parsed by WeatherFetcher. Times are in Unix seconds and temp
 * in kelvins.
 */
public class CurrentWeather {
    /**
     * Coordinates are kept as text, so the JSON number 51.51 comes back as "51.51" and
     * WeatherDetail shows it as received.
     */
    private String longitude;
    private String latitude;
    private int weatherId;
    private String weather;
    private String weatherDesc;
    /**
     * Kelvins: MainActivity subtracts 273.15 from this, so 293.15 shows as 20 °C.
     */
    private double temp;
    private double pressure;
    private double humidity;
    private double windSpeed;
    private int clouds;
    private long time;
    private String country;
    private long sunrise;
    private long sunset;
    private String city;

    /**
     * Longitude comes before latitude here, and both are Strings, so swapping them still compiles
     * and only shows up as wrong values on screen.
     */
    public CurrentWeather(String longitude, String latitude, int weatherId, String weather,
                          String weatherDesc, double temp, double pressure, double humidity,
                          double windSpeed, int clouds, long time, String country, long sunrise,
                          long sunset, String city) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.weatherId = weatherId;
        this.weather = weather;
        this.weatherDesc = weatherDesc;
        this.temp = temp;
        this.pressure = pressure;
        this.humidity = humidity;
        this.windSpeed = windSpeed;
        this.clouds = clouds;
        this.time = time;
        this.country = country;
        this.sunrise = sunrise;
        this.sunset = sunset;
        this.city = city;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public int getWeatherId() {
        return weatherId;
    }

    public String getWeather() {
        return weather;
    }

    public String getWeatherDesc() {
        return weatherDesc;
    }

    public double getTemp() {
        return temp;
    }

    public double getPressure() {
        return pressure;
    }

    public double getHumidity() {
        return humidity;
    }

    public double getWindSpeed() {
        return windSpeed;
    }

    public int getClouds() {
        return clouds;
    }

    public long getTime() {
        return time;
    }

    public String getCountry() {
        return country;
    }

    public long getSunrise() {
        return sunrise;
    }

    public long getSunset() {
        return sunset;
    }

    public String getCity() {
        return city;
    }
}
