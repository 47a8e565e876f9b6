package com.lorvitor.realtimeweatherandforecast;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Renders one list row per ForecastItem. Every field is set on each call, because a recycled row
 * still holds the previous item's text and icon.
 */
public class ForecastAdapter extends ArrayAdapter<ForecastItem> {

    // Constructor
    public ForecastAdapter(Context context, List<ForecastItem> forecast) {
        // The base class never inflates resource 0, since getView below inflates the row layout
        // itself.
        super(context, 0, forecast);
    }

    // format a date as a date string
    private String formatDate(Date dateObject) {
        // Short day name, unpadded day, full month name and year, in the default locale and time
        // zone.
        SimpleDateFormat dateFormatter = new SimpleDateFormat("EEE, d MMMM yyyy");
        return dateFormatter.format(dateObject);
    }

    // format a date as a time string
    private String formatTime(Date dateObject) {
        // 12-hour time, shown next to the 24-hour form below.
        SimpleDateFormat dateFormatter = new SimpleDateFormat("h:mm a");
        return dateFormatter.format(dateObject);
    }

    // format a date as a 24-hour time string
    private String formatHourMinute(Date dateObject) {
        // H counts hours from 0 to 23, so half past midnight shows as "0:30".
        SimpleDateFormat dateFormatter = new SimpleDateFormat("H:mm");
        return dateFormatter.format(dateObject);
    }

    public double kelvinToCelsius(double kelvinTemp) {
        return kelvinTemp - 273.15;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Check if there is an existing view
        View listItemView = convertView;
        // Inflates only when no recycled row is offered. attachToRoot is false because the list
        // adds the row itself.
        if (listItemView == null) {
            listItemView = LayoutInflater.from(getContext()).inflate(R.layout.forecast_list_item, parent, false);
        }

        // Get the {@link ForecastItem} object
        ForecastItem currentForecast = getItem(position);

        // Find the TextView with view ID desc
        TextView weatherDescData = (TextView) listItemView.findViewById(R.id.weather_desc);
        // Set the description text data to the TextView
        weatherDescData.setText(currentForecast.getWeatherDesc());

        // Convert unix time to String date and time to display
        Date dateObject = new Date(currentForecast.getTime() * 1000L);
        // getTime holds Unix seconds, and multiplying by 1000L gives the milliseconds Date
        // expects, e.g. 1500000000 becomes 1500000000000.
        String dateToDisplay = formatDate(dateObject);
        // Find the TextView with view ID date_forecast
        TextView dateForecastData = (TextView) listItemView.findViewById(R.id.forecast_date);
        // Set the date text data to the TextView
        dateForecastData.setText(dateToDisplay);

        String timeToDisplay = formatTime(dateObject);
        // Find the TextView with view ID time_forecast
        TextView timeForecastData = (TextView) listItemView.findViewById(R.id.forecast_time);
        // Set the time text data to the TextView
        timeForecastData.setText(timeToDisplay);

        // The 24-hour time is wrapped as " (H:mm )", e.g. " (14:05 )".
        String hourMinuteToDisplay = formatHourMinute(dateObject);
        // Find the TextView with view ID time_forecast2
        TextView timeForecastData2 = (TextView) listItemView.findViewById(R.id.forecast_time2);
        // Set the time text data to the TextView
        timeForecastData2.setText(" ("+hourMinuteToDisplay+" )");


        // Find the TextView with view ID temp_forecast
        TextView tempData = (TextView) listItemView.findViewById(R.id.forecast_temp);
        // Format the temperature double to format with single decimal point
        // We also need to convert the read kelvin temp to Celsius
        DecimalFormat df = new DecimalFormat("###.#");
        // Same one-decimal rule as the detail screen: 300.0 K gives "26.9" and 273.15 K gives "0".
        double tempInCelsius = kelvinToCelsius(currentForecast.getTemp());
        String temp = df.format(tempInCelsius);
        // Set the formatted temperature to the TextView
        tempData.setText(temp);

        // Find the ImageView using icon image resource ID
        ImageView forecast_icon = (ImageView) listItemView.findViewById(R.id.icon);
        // Check weather description the select and display the corresponding icon image.
        switch (currentForecast.getWeatherDesc()){
            // Keys must match descriptions exactly. A null description throws
            // NullPointerException. An unknown one gets not_available, which also replaces a
            // recycled row's old icon.
            case "thunderstorm with rain": forecast_icon.setImageResource(R.drawable.thunderstorm); break;
            case "thunderstorm with light rain": forecast_icon.setImageResource(R.drawable.thunderstorm); break;
            case "thunderstorm with heavy rain": forecast_icon.setImageResource(R.drawable.thunderstorm); break;
            case "light thunderstorm": forecast_icon.setImageResource(R.drawable.thunder); break;
            case "thunderstorm": forecast_icon.setImageResource(R.drawable.thunder); break;
            case "heavy thunderstorm": forecast_icon.setImageResource(R.drawable.thunder); break;
            case "ragged thunderstorm": forecast_icon.setImageResource(R.drawable.thunder); break;
            case "thunderstorm with light drizzle": forecast_icon.setImageResource(R.drawable.thunder); break;
            case "thunderstorm with drizzle": forecast_icon.setImageResource(R.drawable.thunder); break;
            case "thunderstorm with heavy drizzle": forecast_icon.setImageResource(R.drawable.thunder); break;
            case "light intensity drizzle": forecast_icon.setImageResource(R.drawable.drizzle); break;
            case "drizzle": forecast_icon.setImageResource(R.drawable.drizzle); break;
            case "light intensity drizzle rain": forecast_icon.setImageResource(R.drawable.drizzle); break;
            case "heavy intensity drizzle": forecast_icon.setImageResource(R.drawable.heavy_drizzle); break;
            case "drizzle rain": forecast_icon.setImageResource(R.drawable.heavy_drizzle); break;
            case "heavy intensity drizzle rain": forecast_icon.setImageResource(R.drawable.heavy_drizzle); break;
            case "shower rain and drizzle": forecast_icon.setImageResource(R.drawable.heavy_drizzle); break;
            case "heavy shower rain and drizzle": forecast_icon.setImageResource(R.drawable.heavy_drizzle); break;
            case "shower drizzle": forecast_icon.setImageResource(R.drawable.heavy_drizzle); break;
            case "light rain": forecast_icon.setImageResource(R.drawable.light_rain); break;
            case "moderate rain": forecast_icon.setImageResource(R.drawable.light_rain); break;
            case "light intensity shower rain": forecast_icon.setImageResource(R.drawable.light_rain); break;
            case "heavy intensity rain": forecast_icon.setImageResource(R.drawable.heavy_rain); break;
            case "very heavy rain": forecast_icon.setImageResource(R.drawable.heavy_rain); break;
            case "extreme rain": forecast_icon.setImageResource(R.drawable.heavy_rain); break;
            case "freezing rain": forecast_icon.setImageResource(R.drawable.heavy_rain); break;
            case "shower rain": forecast_icon.setImageResource(R.drawable.heavy_rain); break;
            case "heavy intensity shower rain": forecast_icon.setImageResource(R.drawable.heavy_rain); break;
            case "ragged shower rain": forecast_icon.setImageResource(R.drawable.heavy_rain); break;
            case "light snow": forecast_icon.setImageResource(R.drawable.light_snow_day); break;
            case "snow": forecast_icon.setImageResource(R.drawable.light_snow_day); break;
            case "sleet": forecast_icon.setImageResource(R.drawable.light_snow_day); break;
            case "light rain and snow": forecast_icon.setImageResource(R.drawable.light_snow_day); break;
            case "light shower snow": forecast_icon.setImageResource(R.drawable.light_snow_day); break;
            case "heavy snow": forecast_icon.setImageResource(R.drawable.heavy_snow); break;
            case "shower sleet": forecast_icon.setImageResource(R.drawable.heavy_snow); break;
            case "rain and snow": forecast_icon.setImageResource(R.drawable.heavy_snow); break;
            case "shower snow": forecast_icon.setImageResource(R.drawable.heavy_snow); break;
            case "heavy shower snow": forecast_icon.setImageResource(R.drawable.heavy_snow); break;
            case "mist": forecast_icon.setImageResource(R.drawable.mist); break;
            case "haze": forecast_icon.setImageResource(R.drawable.mist); break;
            case "sand": forecast_icon.setImageResource(R.drawable.mist); break;
            case "dust": forecast_icon.setImageResource(R.drawable.mist); break;
            case "volcanic ash": forecast_icon.setImageResource(R.drawable.mist); break;
            case "squalls": forecast_icon.setImageResource(R.drawable.mist); break;
            case "sand, dust whirls": forecast_icon.setImageResource(R.drawable.windy); break;
            case "smoke": forecast_icon.setImageResource(R.drawable.windy); break;
            case "fog": forecast_icon.setImageResource(R.drawable.windy); break;
            case "tornado": forecast_icon.setImageResource(R.drawable.tornado); break;
            case "clear sky": forecast_icon.setImageResource(R.drawable.clear_day); break;
            case "few clouds": forecast_icon.setImageResource(R.drawable.few_cloud_day); break;
            case "scattered clouds": forecast_icon.setImageResource(R.drawable.few_cloud_day); break;
            case "broken clouds": forecast_icon.setImageResource(R.drawable.clouds); break;
            case "overcast clouds": forecast_icon.setImageResource(R.drawable.clouds); break;
            default: forecast_icon.setImageResource(R.drawable.not_available);
        }
        // Returns the recycled view itself when one was passed in.
        return listItemView;
    }
}
