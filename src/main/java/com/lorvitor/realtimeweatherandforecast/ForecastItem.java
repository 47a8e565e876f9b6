/*
 * Holds one forecast entry from ForecastUtils.fetchForecasts, built in one constructor call and
 * read through getters only. The time, temp, conditions, cloud and wind of one list element go
 * into one instance.
 */
package com.lorvitor.realtimeweatherandforecast;

/**
 * One entry of the 5-day forecast, as parsed by ForecastUtils. time is in Unix seconds and temp in
 * kelvins.
 */
public class ForecastItem {
    private long time;
    private double temp;
    private double pressure;
    private double humidity;
    private String weather;
    private String weatherDesc;
    private int cloud;
    private double windSpeed;
    /**
     * Wind direction in degrees, which is 220 in ForecastUtilsTest.
     */
    private double windDegree;

    /**
     * pressure and humidity are adjacent doubles, and so are windSpeed and windDegree, so passing
     * either pair in the wrong order compiles and goes unnoticed.
     */
    public ForecastItem(long time, double temp, double pressure, double humidity, String weather,
                        String weatherDesc, int cloud, double windSpeed, double windDegree) {
        this.time = time;
        this.temp = temp;
        this.pressure = pressure;
        this.humidity = humidity;
        this.weather = weather;
        this.weatherDesc = weatherDesc;
        this.cloud = cloud;
        this.windSpeed = windSpeed;
        this.windDegree = windDegree;
    }

    public long getTime() {
        return time;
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

    public String getWeather() {
        return weather;
    }

    public String getWeatherDesc() {
        return weatherDesc;
    }

    public int getCloud() {
        return cloud;
    }

    public double getWindSpeed() {
        return windSpeed;
    }

    public double getWindDegree() {
        return windDegree;
    }
}
