/*
 * Shows the full current-weather record passed in by the launching intent. onCreate copies each
 * extra into a field, writes the values into the layout's views with unit suffixes and a formatted
 * date and time, picks a background from the main condition and an icon from the description, and
 * wires up a share button. The share click listener reads the same fields later, so they hold
 * their values for the activity's lifetime. All formatting happens once, in onCreate, through
 * formatDate, formatTime and kelvinToCelsius.
 */
package com.lorvitor.realtimeweatherandforecast;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class WeatherForecastDetail extends AppCompatActivity {
    // data received through the launching intent
    private String city;
    private String country;
    private String latitude;
    private String longitude;

    /**
     * time is in Unix seconds and is multiplied by 1000 before it becomes a Date; cloud is a
     * whole-number percentage shown with a % suffix.
     */
    private long time;
    private int cloud;
    private double temp;
    private double pressure;
    private double humidity;
    private double windSpeed;
    private double windDegree;
    private String weather;
    private String weatherDesc;

    private AdView adView;

    // format a date as a date string
    private String formatDate(Date dateObject) {
        // Two-digit day, full month name and four-digit year; no locale or zone is set on the
        // formatter, so the device defaults apply.
        SimpleDateFormat dateFormatter = new SimpleDateFormat("dd MMMM, yyyy");
        return dateFormatter.format(dateObject);
    }

    // format a date as a time string
    private String formatTime(Date dateObject) {
        // 12-hour clock with an AM/PM marker and an unpadded hour, so one in the afternoon shows
        // as 1:00 PM.
        SimpleDateFormat timeFormatter = new SimpleDateFormat("h:mm a");
        return timeFormatter.format(dateObject);
    }

    /**
     * Subtracts the fixed 273.15 offset, so 293.15 gives about 20.0; both the on-screen
     * temperature and the shared text expect the temp extra in kelvin.
     */
    public double kelvinToCelsius(double kelvinTemp) {
        return kelvinTemp - 273.15;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The layout must be set before any findViewById call below, which would otherwise return
        // null.
        setContentView(R.layout.activity_weather_forecast_detail);


        // Builds a default ad request and loads it into the banner as soon as the view is found.
        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        Intent intent = getIntent();
        // extract data passed through the intent extras
        city = intent.getStringExtra("city");
        // The country is read from the key countryId, not country; string extras come back null
        // when absent, while the numeric extras below fall back to 0.
        country =intent.getStringExtra("countryId");
        latitude = intent.getStringExtra("latitude");
        longitude = intent.getStringExtra("longitude");

        // A missing time gives 0, which the date formatting below renders as the start of the Unix
        // epoch in local time.
        time = intent.getLongExtra("time",0);
        temp = intent.getDoubleExtra("temp",0);
        pressure =intent.getDoubleExtra("pressure",0);
        humidity =intent.getDoubleExtra("humidity",0);
        weather =intent.getStringExtra("weather");
        weatherDesc = intent.getStringExtra("weather_desc");
        cloud = intent.getIntExtra("cloud",0);
        windSpeed = intent.getDoubleExtra("wind_speed",0);
        windDegree = intent.getDoubleExtra("wind_degree",0);

        TextView latitudeData = (TextView) findViewById(R.id.latitude);
        latitudeData.setText(latitude);

        TextView longitudeData = (TextView) findViewById(R.id.longitude);
        longitudeData.setText(longitude);

        TextView weatherData = (TextView) findViewById(R.id.weather);
        weatherData.setText(weather);

        TextView weatherDescData = (TextView) findViewById(R.id.weather_desc);
        weatherDescData.setText(weatherDesc);

        TextView tempData = (TextView) findViewById(R.id.temp);
        // The pattern ###.# keeps at most one decimal and drops a trailing zero, so about 20.0
        // shows as 20 and 20.46 as 20.5.
        DecimalFormat df = new DecimalFormat("###.#");
        double tempInCelsius = kelvinToCelsius(temp);
        String tempString = df.format(tempInCelsius);
        tempData.setText(tempString);

        TextView pressureData = (TextView) findViewById(R.id.pressure);
        // String.valueOf on a double keeps a decimal part, so a pressure of 1013 shows as 1013.0
        // hPa; humidity and wind speed below print the same way.
        pressureData.setText(String.valueOf(pressure)+" hPa");

        TextView humidityData = (TextView) findViewById(R.id.humidity);
        humidityData.setText(String.valueOf(humidity)+" %");

        TextView windSpeedData = (TextView) findViewById(R.id.wind_speed);
        windSpeedData.setText(String.valueOf(windSpeed)+" m/s");

        TextView windDegData = (TextView) findViewById(R.id.wind_degree);
        windDegData.setText(String.valueOf(windDegree) + " Degree");

        TextView cloudData = (TextView) findViewById(R.id.cloud);
        cloudData.setText((String.valueOf(cloud))+" " + "%");

        // Seconds times 1000 gives the milliseconds that Date expects; the same Date feeds both
        // the date view and the time view.
        Date dateObjectReceive = new Date(time * 1000L);

        String dateToDisplay = formatDate(dateObjectReceive);

        TextView dateReceiveData = (TextView) findViewById(R.id.time_receive);
        dateReceiveData.setText(dateToDisplay);

        String timeToDisplay = formatTime(dateObjectReceive);

        TextView timeReceiveData = (TextView) findViewById(R.id.time_receive2);
        timeReceiveData.setText(timeToDisplay);

        TextView countryData = (TextView) findViewById(R.id.country);
        countryData.setText(country);

        TextView cityData = (TextView) findViewById(R.id.city);
        cityData.setText(city);

        ImageView bg = (ImageView) findViewById(R.id.bg);
        // Matches the condition group exactly and case-sensitively; weather must be non-null,
        // because a switch on a null String throws NullPointerException, and an unlisted value
        // leaves the layout's own image, since there is no default branch.
        switch (weather){
            case "Thunderstorm" : bg.setImageResource(R.drawable.bg_thunderstorm); break;
            case "Drizzle" : bg.setImageResource(R.drawable.bg_drizzle); break;
            case "Rain" : bg.setImageResource(R.drawable.bg_rain); break;
            case "Snow" : bg.setImageResource(R.drawable.bg_snow); break;
            case "Mist" : case "Haze" : case "Fog" : bg.setImageResource(R.drawable.bg_mist); break;
            case "Clear" : bg.setImageResource(R.drawable.bg_clear_sky); break;
            case "Clouds" : bg.setImageResource(R.drawable.bg_cloud); break;
        }

        ImageView icon = (ImageView) findViewById(R.id.icon);
        // This is the same description-to-icon table the forecast list adapter uses, keyed on the
        // lower-case description; unmatched text gets the not_available icon, and a null
        // weatherDesc throws here as above.
        switch (weatherDesc){
            case "thunderstorm with rain": icon.setImageResource(R.drawable.thunderstorm); break;
            case "thunderstorm with light rain": icon.setImageResource(R.drawable.thunderstorm); break;
            case "thunderstorm with heavy rain": icon.setImageResource(R.drawable.thunderstorm); break;
            case "light thunderstorm": icon.setImageResource(R.drawable.thunder); break;
            case "thunderstorm": icon.setImageResource(R.drawable.thunder); break;
            case "heavy thunderstorm": icon.setImageResource(R.drawable.thunder); break;
            case "ragged thunderstorm": icon.setImageResource(R.drawable.thunder); break;
            case "thunderstorm with light drizzle": icon.setImageResource(R.drawable.thunder); break;
            case "thunderstorm with drizzle": icon.setImageResource(R.drawable.thunder); break;
            case "thunderstorm with heavy drizzle": icon.setImageResource(R.drawable.thunder); break;
            case "light intensity drizzle": icon.setImageResource(R.drawable.drizzle); break;
            case "drizzle": icon.setImageResource(R.drawable.drizzle); break;
            case "light intensity drizzle rain": icon.setImageResource(R.drawable.drizzle); break;
            case "heavy intensity drizzle": icon.setImageResource(R.drawable.heavy_drizzle); break;
            case "drizzle rain": icon.setImageResource(R.drawable.heavy_drizzle); break;
            case "heavy intensity drizzle rain": icon.setImageResource(R.drawable.heavy_drizzle); break;
            case "shower rain and drizzle": icon.setImageResource(R.drawable.heavy_drizzle); break;
            case "heavy shower rain and drizzle": icon.setImageResource(R.drawable.heavy_drizzle); break;
            case "shower drizzle": icon.setImageResource(R.drawable.heavy_drizzle); break;
            case "light rain": icon.setImageResource(R.drawable.light_rain); break;
            case "moderate rain": icon.setImageResource(R.drawable.light_rain); break;
            case "light intensity shower rain": icon.setImageResource(R.drawable.light_rain); break;
            case "heavy intensity rain": icon.setImageResource(R.drawable.heavy_rain); break;
            case "very heavy rain": icon.setImageResource(R.drawable.heavy_rain); break;
            case "extreme rain": icon.setImageResource(R.drawable.heavy_rain); break;
            case "freezing rain": icon.setImageResource(R.drawable.heavy_rain); break;
            case "shower rain": icon.setImageResource(R.drawable.heavy_rain); break;
            case "heavy intensity shower rain": icon.setImageResource(R.drawable.heavy_rain); break;
            case "ragged shower rain": icon.setImageResource(R.drawable.heavy_rain); break;
            case "light snow": icon.setImageResource(R.drawable.light_snow_day); break;
            case "snow": icon.setImageResource(R.drawable.light_snow_day); break;
            case "sleet": icon.setImageResource(R.drawable.light_snow_day); break;
            case "light rain and snow": icon.setImageResource(R.drawable.light_snow_day); break;
            case "light shower snow": icon.setImageResource(R.drawable.light_snow_day); break;
            case "heavy snow": icon.setImageResource(R.drawable.heavy_snow); break;
            case "shower sleet": icon.setImageResource(R.drawable.heavy_snow); break;
            case "rain and snow": icon.setImageResource(R.drawable.heavy_snow); break;
            case "shower snow": icon.setImageResource(R.drawable.heavy_snow); break;
            case "heavy shower snow": icon.setImageResource(R.drawable.heavy_snow); break;
            case "mist": icon.setImageResource(R.drawable.mist); break;
            case "haze": icon.setImageResource(R.drawable.mist); break;
            case "sand": icon.setImageResource(R.drawable.mist); break;
            case "dust": icon.setImageResource(R.drawable.mist); break;
            case "volcanic ash": icon.setImageResource(R.drawable.mist); break;
            case "squalls": icon.setImageResource(R.drawable.mist); break;
            case "sand, dust whirls": icon.setImageResource(R.drawable.windy); break;
            case "smoke": icon.setImageResource(R.drawable.windy); break;
            case "fog": icon.setImageResource(R.drawable.windy); break;
            case "tornado": icon.setImageResource(R.drawable.tornado); break;
            case "clear sky": icon.setImageResource(R.drawable.clear_day); break;
            case "few clouds": icon.setImageResource(R.drawable.few_cloud_day); break;
            case "scattered clouds": icon.setImageResource(R.drawable.few_cloud_day); break;
            case "broken clouds": icon.setImageResource(R.drawable.clouds); break;
            case "overcast clouds": icon.setImageResource(R.drawable.clouds); break;
            default: icon.setImageResource(R.drawable.not_available);
        }

        Button shareThis = (Button) findViewById(R.id.sharethis);
        shareThis.setText(R.string.sharebtn);
        shareThis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recomputes the Celsius text from the temp field at click time with the same
                // one-decimal pattern, rather than reading it back from the view.
                DecimalFormat df = new DecimalFormat("###.#");
                double tempInCelsius = kelvinToCelsius(temp);
                String tempString = df.format(tempInCelsius);
                // The message embeds city and weatherDesc as stored, so a missing city extra
                // appears as the word null.
                String shareBody = "Forecast of "+city+" is "+weatherDesc+ " and " + tempString + " degree Celcius. " +"Download the app at https://play.google.com/store/apps/details?id=com.example.skyreport";

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                // Opens the receiving activity as its own document task in the recents list.
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Forecast!");
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                // The chooser asks the user to pick the receiving app each time and is titled with
                // the city name.
                startActivity(Intent.createChooser(sendIntent, "Share "+city + " current Weather."));

            }
        });
    }

}
