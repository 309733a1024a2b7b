/*
 * Twelve entries, each mapped to a URL from a configured template.
 */
package com.evritro.totsuura.model.fortune

import app.config.ApiConfig

enum class SkyStar {
    FULL_MOON,
    FIRST_QUARTER,
    LAST_QUARTER_MOON,
    NEW_MOON,
    SKY,
    MOUNTAIN,
    CONTINENT,
    SEA,
    MORNING_SUN,
    MIDDAY,
    SUNSET,
    MIDNIGHT;

    /**
     * The index is ordinal plus one, so FULL_MOON fills {index} with 1 and MIDNIGHT with 12;
     * reordering entries changes their URLs.
     */
    val url: String
        get() = ApiConfig.getTenseiUrl().replace("{index}", (ordinal + 1).toString())
}
