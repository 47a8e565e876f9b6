/*
 * Shows one current-weather reading that the calling screen passes in as Intent extras, on a
 * fullscreen layout. onCreate reads every extra once, converts the kelvin temperature to Celsius,
 * and turns Unix-second timestamps into date and time strings with the two formatter helpers. It
 * then fills the text views, picks a background image from the main condition and an icon from the
 * exact description text, and wires a share button. No state is kept in fields; everything lives
 * in onCreate locals, and the final ones are captured by the click listener.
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

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class WeatherDetail extends AppCompatActivity {
    /**
     * Shifts the value by the fixed kelvin offset, with no range check, so 293.15 gives about
     * 20.0. A missing "temp" extra defaults to 0 and would show as -273.15.
     */
    public double kelvinToCelsius(double tempInKelvins) {
        return tempInKelvins - 273.15;
    }
    /**
     * Builds a new formatter on each call, using the default locale and time zone. The 12-hour
     * pattern with an AM/PM marker renders a morning instant as, say, "6:05 AM".
     */
    private String formatTime(Date dateObject) {
        SimpleDateFormat timeFormat = new SimpleDateFormat("h:mm a");
        return timeFormat.format(dateObject);
    }
    /**
     * Produces a two-digit day, the full month name and a four-digit year, in the default locale
     * and time zone, through a formatter made per call.
     */
    private String formatDate(Date dateObject) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM, yyyy");
        return dateFormat.format(dateObject);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen window flag is set before setContentView so the layout is inflated into a
        // window that already hides the status bar.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_weather_detail);
        // Read the weather passed in by the caller
        Intent intent = getIntent();

        // get the value corresponding to the key of the current weather
        String currentLatitude = intent.getStringExtra("latitude");
        String currentLongitude = intent.getStringExtra("longitude");
        // Each key must match the name the caller used when putting the extra. Absent numeric
        // extras fall back to 0, and absent string extras come back null.
        int weatherID = intent.getIntExtra("weatherId", 0);
        // weather and weather_desc must be non-null, because both are used as string-switch keys
        // below and a switch on a null String throws NullPointerException. Both are final so the
        // share listener can capture them.
        final String weather = intent.getStringExtra("weathers");
        final String weather_desc = intent.getStringExtra("weatherDesc");
        final double temp = intent.getDoubleExtra("temp", 0);
        final double pressure = intent.getDoubleExtra("pressure", 0);
        final double humidity = intent.getDoubleExtra("humidity", 0);
        double wind = intent.getDoubleExtra("windSpeed", 0);
        double windDegree = intent.getDoubleExtra("windDegree", 0);
        int cloud = intent.getIntExtra("clouds", 0);
        // This value and sunrise and sunset are read as seconds since the epoch. They are scaled
        // to milliseconds before Date sees them.
        long timeReceiving = intent.getLongExtra("timeReceiving", 0);
        String country = intent.getStringExtra("countryId");
        long sunrise = intent.getLongExtra("sunrise", 0);
        long sunset = intent.getLongExtra("sunset", 0);
        final String city = intent.getStringExtra("city");

        TextView latitude = (TextView) findViewById(R.id.latitude);
        // String.valueOf turns a missing coordinate into the literal text "null" instead of
        // leaving the view blank.
        latitude.setText(String.valueOf(currentLatitude));

        TextView longitude = (TextView) findViewById(R.id.longitude);
        longitude.setText(String.valueOf(currentLongitude));

        TextView weatherStatus = (TextView) findViewById(R.id.weather);
        weatherStatus.setText(weather);

        TextView description = (TextView) findViewById(R.id.weather_desc);
        description.setText(weather_desc);

        // The pattern keeps at most one fraction digit and drops a trailing zero, so about 20.0 is
        // shown as "20" and a negative Celsius value keeps its minus sign.
        DecimalFormat formatTemp = new DecimalFormat("###.#");
        final TextView temperature = (TextView) findViewById(R.id.temp);
        temperature.setText(formatTemp.format(kelvinToCelsius(temp)));


        TextView Pressure = (TextView) findViewById(R.id.pressure);
        // String.valueOf(double) always prints a fraction, so a whole reading of 1013 appears as
        // "1013.0 hPa". The same holds for humidity and wind below.
        Pressure.setText(String.valueOf(pressure) + " hPa");

        TextView Humidity = (TextView) findViewById(R.id.humidity);
        Humidity.setText(String.valueOf(humidity) + " %");

        TextView Wind = (TextView) findViewById(R.id.wind_speed);
        Wind.setText(String.valueOf(wind) + " m/s");

        TextView Cloud = (TextView) findViewById(R.id.cloud);
        // cloud is an int, so unlike the fields above it prints with no decimal part.
        Cloud.setText(String.valueOf(cloud) + " %");

        // The multiplier is a long literal, so seconds times 1000 is done in long arithmetic. A
        // timestamp of 0 (a missing extra) becomes the epoch start, shown in local time.
        Date receiveDateObject = new Date(timeReceiving * 1000L);
        String receiveDate = formatDate(receiveDateObject);
        TextView receiveDateView = (TextView) findViewById(R.id.time_receive);
        receiveDateView.setText(receiveDate);

       // The same Date supplies both the date line and the time line, so the two views always
       // describe one instant.
       String receiveTime = formatTime(receiveDateObject);
        TextView receiveTimeView = (TextView) findViewById(R.id.time_receive2);
        receiveTimeView.setText(receiveTime);

        TextView countryCode = (TextView) findViewById(R.id.country);
        countryCode.setText(String.valueOf(country));

        // Sunrise and sunset follow the same seconds-to-milliseconds, date-plus-time pattern as
        // the receive time.
        Date sunriseDateObject = new Date(sunrise * 1000L);
        String SunriseDate = formatDate(sunriseDateObject);
        TextView sunriseDateView = (TextView) findViewById(R.id.sunrise2);
        sunriseDateView.setText(SunriseDate);

        String SunriseTime = formatTime(sunriseDateObject);
        TextView sunriseTimeView = (TextView) findViewById(R.id.sunrise3);
        sunriseTimeView.setText(SunriseTime);

        Date sunsetDateObject = new Date(sunset * 1000L);
        String SunsetDate = formatDate(sunsetDateObject);
        TextView sunsetDateView = (TextView) findViewById(R.id.sunset2);
        sunsetDateView.setText(SunsetDate);

        String SunsetTime = formatTime(sunsetDateObject);
        TextView sunsetTimeView = (TextView) findViewById(R.id.sunset3);
        sunsetTimeView.setText(SunsetTime);

        TextView cityName = (TextView) findViewById(R.id.city);
        cityName.setText(city);

        ImageView background = (ImageView) findViewById(R.id.bg);
        // Matches the main condition exactly and case-sensitively. Mist, Haze and Fog share one
        // image, and any other value falls to default, which leaves whatever image the layout
        // already set.
        switch(weather){
            case "Thunderstorm": background.setImageResource(R.drawable.bg_thunderstorm); break;
            case "Drizzle": background.setImageResource(R.drawable.bg_drizzle); break;
            case "Rain": background.setImageResource(R.drawable.bg_rain); break;
            case "Snow": background.setImageResource(R.drawable.bg_snow); break;
            case "Mist": case "Haze": case "Fog": background.setImageResource(R.drawable.bg_mist); break;
            case "Clear": background.setImageResource(R.drawable.bg_clear_sky); break;
            case "Clouds": background.setImageResource(R.drawable.bg_cloud); break;
            default: break;
        }

        ImageView icon = (ImageView) findViewById(R.id.icon);
        // Matches the lowercase description exactly, and several descriptions share one drawable.
        // For example, "moderate rain" gets the light-rain icon while "shower rain" gets the
        // heavy-rain one. Any text not listed, including a different case or spacing, shows the
        // not_available icon.
        switch(weather_desc){
            case "thunderstorm with light rain": icon.setImageResource(R.drawable.thunderstorm); break;
            case "thunderstorm with rain": icon.setImageResource(R.drawable.thunderstorm); break;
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

            case "smoke": icon.setImageResource(R.drawable.windy); break;
            case "sand, dust whirls": icon.setImageResource(R.drawable.windy); break;
            case "fog": icon.setImageResource(R.drawable.windy); break;

            case "tornado": icon.setImageResource(R.drawable.tornado); break;

            case "clear sky": icon.setImageResource(R.drawable.clear_day); break;

            case "few clouds": icon.setImageResource(R.drawable.few_cloud_day); break;
            case "scattered clouds": icon.setImageResource(R.drawable.few_cloud_day); break;

            case "broken clouds": icon.setImageResource(R.drawable.clouds); break;
            case "overcast clouds": icon.setImageResource(R.drawable.clouds); break;

            // As the last branch, default needs no break.
            default: icon.setImageResource(R.drawable.not_available);
        }
        // This is the same formatted value shown in the temperature view, kept in a final local so
        // the click listener can put it in the share text.
        final String tempCelsius = formatTemp.format(kelvinToCelsius(temp));
        Button share = (Button) findViewById(R.id.sharethis);
        // Setting the label from a string resource here replaces any text the layout gave the
        // button.
        share.setText(R.string.sharebtn);
        share.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v)
            {
                // The message is assembled only when the button is tapped, from values captured
                // when onCreate ran. A null city or description is spliced in as "null".
                String shareBody = "Weather of " + city + " is " + weather_desc + " and " + tempCelsius +
                        " degree Celcius. Download the app at https://play.google.com/store/apps/details?id=com.lorvitor.realtimeweatherandforecast";
                /* Create the Intent */
                final Intent mySendIntent = new Intent(android.content.Intent.ACTION_SEND);
                /* Fill it with Data */
                mySendIntent.setType("text/plain");
                // With this flag, the share target opened from this task is cleared when the task
                // is reset from the launcher, so returning to the app lands on this screen.
                mySendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                // The subject is a fixed string, while the body carries the city, description and
                // temperature.
                mySendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Weather!");
                mySendIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                /* Show the Intent */
                startActivity(Intent.createChooser(mySendIntent, "Share " + city + " current Weather."));
            }
        });
    }

}
