package com.custom;

/**
 * The application context under the name that the restart listeners call.
 */
public class switch_ extends Application {
}
