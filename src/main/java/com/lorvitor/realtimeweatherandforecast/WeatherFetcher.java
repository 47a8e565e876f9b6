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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches current weather from a URL and maps the JSON into a CurrentWeather. Every failure path
 * ends in null instead of an exception.
 */
public final class WeatherFetcher {
    public static final String TAG = WeatherFetcher.class.getSimpleName();

    public static CurrentWeather fetchCurrent(String requestUrl) {
        // create URL object
        URL url = toUrl(requestUrl);
        // perform HTTP request to the URL and receive JSON response back
        String jsonResponse;
        try {
            // downloadContent catches request and read errors itself, so an IOException reaching
            // this point can only come from closing the stream in its finally block.
            jsonResponse = downloadContent(url);
        } catch (IOException e) {
            jsonResponse = null;
            Log.e(TAG, "Error closing input stream", e);
        }
        // Extract relevant data from JSON response and return it as a CurrentWeather
        return parseWeather(jsonResponse);
    }

    // Convert @InputStream into a String which contains a whole JSON response from the server
    static private String readStream(InputStream inputStream) throws IOException {
        StringBuilder output = new StringBuilder();
        // A null stream yields an empty string.
        if (inputStream != null) {
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream, Charset.forName("UTF-8"));
            BufferedReader reader = new BufferedReader(inputStreamReader);
            // Line breaks are dropped while joining lines. JSON treats them as whitespace, so
            // parsing is unaffected.
            String line = reader.readLine();
            while (line != null) {
                output.append(line);
                line = reader.readLine();
            }
        }
        return output.toString();
    }

    static private String downloadContent(URL url) throws IOException {
        // Stays empty for a null URL, a non-200 status or a failed request, and parseWeather turns
        // an empty string into null.
        String jsonResponse = "";
        // If the url is null then return early
        if (url == null) {
            return jsonResponse;
        }

        HttpURLConnection urlConnection = null;
        InputStream inputStream = null;

        try {
            urlConnection = (HttpURLConnection) url.openConnection();
            // Values are in milliseconds: up to 15 s to connect, then up to 10 s waiting on each
            // read.
            urlConnection.setReadTimeout(10000);
            urlConnection.setConnectTimeout(15000);
            urlConnection.setRequestMethod("GET");
            urlConnection.connect();

            // If the request was successful (response code 200)
            // Then read the input stream and parse the response
            if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                inputStream = urlConnection.getInputStream();
                jsonResponse = readStream(inputStream);
            } else {
                Log.e(TAG, "Error response codee: " + urlConnection.getResponseCode());
            }
        } catch (IOException e) {
            Log.e(TAG, "Problem retrieving the weather JSON results.", e);
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
            if (inputStream != null) {
                inputStream.close();
            }
        }
        return jsonResponse;
    }

    static private URL toUrl(String urlString) {
        URL url = null;
        try {
            // Leaves url null for a malformed string, and downloadContent then skips the request.
            url = new URL(urlString);
        } catch (MalformedURLException e) {
            Log.e(TAG, "Error with creating URL", e);
        }
        return url;
    }


    static private CurrentWeather parseWeather(String jsonResponse) {
        // If the JSON string is empty or null, then return early.
        if (TextUtils.isEmpty(jsonResponse)) {
            return null;
        }
        // Try to parse the JSON response. If there's a problem with the way the JSON
        // is formatted, a JSONException exception object will be thrown.
        // Catch the exception so the app doesn't crash, and print the error message to the logs.
        try {
            // Create a JSONObject from the JSON response string
            JSONObject baseJsonResponse = new JSONObject(jsonResponse);

            // Every key read below is required. A missing key, a wrong type or an empty weather
            // array throws JSONException, and the method returns null.
            JSONObject coord = baseJsonResponse.getJSONObject("coord");
            JSONArray weatherArray = baseJsonResponse.getJSONArray("weather");
            // Only the first weather entry is used.
            JSONObject weather = weatherArray.getJSONObject(0);
            JSONObject main = baseJsonResponse.getJSONObject("main");
            JSONObject wind = baseJsonResponse.getJSONObject("wind");
            JSONObject cloud = baseJsonResponse.getJSONObject("clouds");
            JSONObject sys = baseJsonResponse.getJSONObject("sys");

            // getString returns numeric coordinates in their text form.
            String longitude = coord.getString("lon");
            String latitude = coord.getString("lat");

            int weatherId = weather.getInt("id");
            String weatherMain = weather.getString("main");
            String weatherDesc = weather.getString("description");

            double temp = main.getDouble("temp");
            double pressure = main.getDouble("pressure");
            double humidity = main.getDouble("humidity");

            double wind_speed = wind.getDouble("speed");
            int clouds = cloud.getInt("all");
            long time = baseJsonResponse.getLong("dt");
            String country = sys.getString("country");
            long sunrise = sys.getLong("sunrise");
            long sunset = sys.getLong("sunset");

            // city name of the response
            String city = baseJsonResponse.getString("name");

            // Arguments are positional, with longitude before latitude, so this order must match
            // CurrentWeather's constructor.
            return new CurrentWeather(longitude, latitude, weatherId, weatherMain, weatherDesc, temp, pressure, humidity,
                    wind_speed, clouds, time, country, sunrise, sunset, city);

        } catch (JSONException e) {
            Log.e(TAG, "Problem parsing the weather JSON results", e);
        }
        return null;
    }
}
