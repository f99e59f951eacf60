/*
 * Parses JSON into the salat-time and WordPress post models with a default Gson and checks that
 * keys which cannot be Java field names, such as "wp:featuredmedia", "version-history" and
 * "organic-farm-thumbnail-avatar", still reach their getters. Nested objects, negative numbers and
 * lists of empty objects are covered.
 */
package com.soldavex.booksapp.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.google.gson.Gson;
import com.soldavex.booksapp.models.dailySalatTime.Data;
import com.soldavex.booksapp.models.wp_post.LinksDTO;
import com.soldavex.booksapp.models.wp_post.SizesDTO;

import org.junit.Test;

public class ModelsGsonTest {

    /**
     * A plain Gson with no naming policy, so every mapped name must come from the models
     * themselves.
     */
    private final Gson gson = new Gson();

    @Test
    public void gsonMapsTheSerializedNames() {
        // One day with nested timings, date and meta blocks; the fields left out stay unset.
        Data day = gson.fromJson("{\"timings\":{\"Fajr\":\"04:10\",\"Lastthird\":\"01:50\"},"
                + "\"date\":{\"readable\":\"01 Jan 2024\"},\"meta\":{\"timezone\":\"Asia/Dhaka\","
                + "\"method\":{\"name\":\"Karachi\",\"params\":{\"Fajr\":18,\"Isha\":18}},"
                + "\"offset\":{\"Imsak\":-10,\"Isha\":3}}}", Data.class);
        assertEquals("04:10", day.getTimings().getFajr());
        assertEquals("01:50", day.getTimings().getLastthird());
        assertEquals("01 Jan 2024", day.getDate().getReadable());
        assertEquals("Asia/Dhaka", day.getMeta().getTimezone());
        assertEquals(18, day.getMeta().getMethod().getParams().getIsha());
        // A negative offset (-10) must parse as well as a positive one (3).
        assertEquals(-10, day.getMeta().getOffset().getImsak());
        assertEquals(3, day.getMeta().getOffset().getIsha());

        LinksDTO links = gson.fromJson("{\"wp:featuredmedia\":[{\"href\":\"m\"}],\"version-history\":[{},{}],"
                + "\"predecessor-version\":[{}],\"wp:attachment\":[{}],\"curies\":[{}]}", LinksDTO.class);
        // Sizes count the array elements; the empty objects {} still count as entries.
        assertEquals(1, links.getWpFeaturedmedia().size());
        assertEquals(2, links.getVersionHistory().size());
        assertEquals(1, links.getPredecessorVersion().size());
        assertEquals(1, links.getWpAttachment().size());
        assertEquals(1, links.getCuries().size());

        // Hyphenated keys with empty objects must still yield non-null values.
        SizesDTO sizes = gson.fromJson("{\"organic-farm-thumbnail-avatar\":{},\"medium\":{}}", SizesDTO.class);
        assertNotNull(sizes.getOrganicFarmThumbnailAvatar());
        assertNotNull(sizes.getMedium());
    }
}
