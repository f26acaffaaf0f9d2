package com.lanvito.takeoutfood.widget.weather;

/**
 * What a WeatherView lets fall.
 */
public enum PrecipType {
    CLEAR, RAIN, SNOW
}
