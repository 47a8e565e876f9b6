/*
 * Downloads forecast JSON with an HTTP GET and turns it into ForecastItem objects. fetchForecasts
 * builds a URL from the string, fetchResponse opens the connection and reads the body through
 * readStream, and parseForecasts walks the "list" array. Failures at every stage are logged and
 * absorbed. A bad URL or a failed request leaves a null or empty body, which yields null, while a
 * parse error returns whatever items were built before it.
 */
package com.lorvitor.realtimeweatherandforecast;

import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ForecastUtils {

    private static final String TAG = ForecastUtils.class.getSimpleName();

    /**
     * Joins the lines read as UTF-8 with their line breaks dropped; a null stream gives an empty
     * string.
     */
    private static String readStream(InputStream stream) throws IOException {
        StringBuilder output = new StringBuilder();

        if (stream != null) {

            InputStreamReader inputStreamReader = new InputStreamReader(stream, Charset.forName("UTF-8"));

            BufferedReader reader = new BufferedReader(inputStreamReader);

            String line = reader.readLine();

            while (line != null) {
                output.append(line);
                line = reader.readLine();
            }
        }

        return output.toString();
    }

    private static String fetchResponse(URL url) throws IOException {

        HttpURLConnection httpConnection = null;
        InputStream stream = null;

        String response = "";

        if (url != null) {
            try {
                httpConnection = (HttpURLConnection) url.openConnection();

                // Read timeout is 10 s and connect timeout 15 s, both given in milliseconds.
                httpConnection.setReadTimeout(10000);
                httpConnection.setConnectTimeout(15000);
                httpConnection.setRequestMethod("GET");

                httpConnection.connect();

                // Only a 200 response is read; any other code leaves response as the empty string.
                if (httpConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    stream = httpConnection.getInputStream();
                    response = readStream(stream);
                } else {
                    Log.e(TAG, "Error response code: " + httpConnection.getResponseCode());
                }

            } catch (IOException e) {
                Log.e(TAG, "Problem retrieving the forecast JSON results.", e);

            } finally {
                // disconnect runs before the stream is closed; if close throws, that IOException
                // escapes to fetchForecasts.
                if (httpConnection != null) {
                    httpConnection.disconnect();
                }
                if (stream != null) {
                    stream.close();
                }
            }
        }

        return response;
    }

    public static List<ForecastItem> fetchForecasts(String requestUrl) {
        URL url = buildUrl(requestUrl);

        // Stays null if fetchResponse throws, and parseForecasts treats that like an empty body.
        String jsonResponse = null;
        try {
            jsonResponse = fetchResponse(url);
        } catch (IOException e) {
            Log.e(TAG, "Problem making the HTTP request.", e);
        }

        return parseForecasts(jsonResponse);
    }

    /**
     * Returns null when the string is not a valid URL, and fetchResponse then skips the request.
     */
    private static URL buildUrl(String stringUrl) {
        URL url = null;
        try {
            url = new URL(stringUrl);
        } catch (MalformedURLException e) {
            Log.e(TAG, "Problem building the URL ", e);
        }
        return url;
    }

    private static List<ForecastItem> parseForecasts(String JSONResponse) {

        // A null or empty body yields null rather than an empty list, so callers must check for
        // null.
        if(TextUtils.isEmpty(JSONResponse)) {
            return null;
        }
        List<ForecastItem> forecasts = new ArrayList<>();
        try {
            JSONObject baseJsonWeather = new JSONObject(JSONResponse);

            JSONArray forecastArray = baseJsonWeather.getJSONArray("list");

            // Each entry needs dt, main, a non-empty weather array, clouds and wind; a missing key
            // throws JSONException, which ends the loop but keeps the items already added.
            for (int i = 0; i < forecastArray.length(); i++) {
                JSONObject forecastJson = forecastArray.getJSONObject(i);
                long dateTime = forecastJson.getLong("dt");

                JSONObject mainJson = forecastJson.getJSONObject("main");

                JSONArray weatherArray = forecastJson.getJSONArray("weather");
                // Only the first weather element is used, even when the array holds more.
                JSONObject weatherJsonObject = weatherArray.getJSONObject(0);

                JSONObject cloudJson = forecastJson.getJSONObject("clouds");
                JSONObject windJson = forecastJson.getJSONObject("wind");

                double temp = mainJson.getDouble("temp");
                double pressure = mainJson.getDouble("pressure");
                double humidity = mainJson.getDouble("humidity");
                String weatherMain = weatherJsonObject.getString("main");
                String weatherDescription = weatherJsonObject.getString("description");
                // Cloud cover "all" is read as an int, while the other measurements are doubles.
                int cloudPercentage = cloudJson.getInt("all");
                double windSpeed = windJson.getDouble("speed");
                double windDirection = windJson.getDouble("deg");

                ForecastItem forecast = new ForecastItem(dateTime,
                        temp, pressure, humidity, weatherMain, weatherDescription, cloudPercentage,
                        windSpeed, windDirection);
                forecasts.add(forecast);
            }
        } catch (JSONException e) {
            // If an error is thrown when executing any of the above statements in the "try" block,
            // catch the exception here, so the app doesn't crash. Print a log message
            // with the message from the exception.
            Log.e(TAG, "Problem parsing the forecast JSON results", e);
        }

        // Empty when the "list" array has no entries.
        return forecasts;
    }
}
