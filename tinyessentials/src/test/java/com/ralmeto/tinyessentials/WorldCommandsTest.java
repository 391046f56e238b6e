/*
 * Drives the weather, pweather, time and ptime commands through the shared test helpers: each test
 * joins a player named Steve, runs commands as that player, then checks the reply text and the
 * resulting world or per-player state.
 */
package com.ralmeto.tinyessentials;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.WeatherType;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class WorldCommandsTest extends PluginTest {

    @Test
    void weatherTurnsTheWorldsStormOnAndOff() {
        Player steve = join("Steve", "Weather.Clear", "Weather.Rainy");
        // The run helper returns the command's reply, which is compared here with the text looked
        // up by its message key.
        assertEquals(text("weather_rainy_message"), run(steve, "weather rain"));
        assertTrue(steve.getWorld().hasStorm());
        run(steve, "weather clear");
        assertFalse(steve.getWorld().hasStorm());
    }

    @Test
    void pweatherSetsAndResetsThePlayersOwnWeather() {
        Player steve = join("Steve", "Pweather.Clear", "Pweather.Rainy", "Pweather.Reset");
        run(steve, "pweather rain");
        assertEquals(WeatherType.DOWNFALL, steve.getPlayerWeather());
        run(steve, "pweather clear");
        assertEquals(WeatherType.CLEAR, steve.getPlayerWeather());
        assertEquals(text("pweather_reset_message"), run(steve, "pweather reset"));
        assertNull(steve.getPlayerWeather());
        // Setting the player's own weather does not turn on the world's storm, so the world stays
        // clear after rain and then reset.
        assertFalse(steve.getWorld().hasStorm());
    }

    @Test
    void timeSetsTheWorldTimeToDayOrNight() {
        Player steve = join("Steve", "Time.Day", "Time.Night");
        assertEquals(text("time_night_message"), run(steve, "time night"));
        // Night sets the world to 16000 ticks; day, checked below, sets it to 1000.
        assertEquals(16000, steve.getWorld().getTime());
        run(steve, "time day");
        assertEquals(1000, steve.getWorld().getTime());
    }

    @Test
    void ptimeSetsAndResetsThePlayersOwnTime() {
        Player steve = join("Steve", "Ptime.Day", "Ptime.Night", "Ptime.Reset");
        run(steve, "ptime night");
        assertEquals(16000L, steve.getPlayerTimeOffset());
        run(steve, "ptime day");
        assertEquals(1000L, steve.getPlayerTimeOffset());
        assertFalse(steve.isPlayerTimeRelative(), "the time of day itself, not an offset on the world's");
        // The world clock stays at 0, so ptime changes only this player's time.
        assertEquals(0, steve.getWorld().getTime());
        run(steve, "ptime reset");
        assertNull(steve.getPlayerTimeOffset());
    }
}
