// Stand-in for com.github.drfonfon:android-geohash (not served here): encodes a location as a
// base-32 geohash of the requested length with the standard algorithm.
package com.fonfon.geohash;

import android.location.Location;

public class GeoHash {
    private static final String BASE32 = "0123456789bcdefghjkmnpqrstuvwxyz";
    private static final int MAX_CHARACTERS = 12;

    private final String hash;

    private GeoHash(String hash) {
        this.hash = hash;
    }

    /**
     * Bits alternate between longitude and latitude, starting with longitude; each halves the
     * remaining range, and every five bits make one character.
     */
    public static GeoHash fromLocation(Location location, int numberOfCharacters) {
        if (numberOfCharacters < 1 || numberOfCharacters > MAX_CHARACTERS) {
            throw new IllegalArgumentException("numberOfCharacters must be between 1 and " + MAX_CHARACTERS);
        }
        double[] latRange = {-90.0, 90.0};
        double[] lonRange = {-180.0, 180.0};
        StringBuilder hash = new StringBuilder(numberOfCharacters);
        boolean longitudeBit = true;
        int bits = 0;
        int value = 0;
        while (hash.length() < numberOfCharacters) {
            double[] range = longitudeBit ? lonRange : latRange;
            double coordinate = longitudeBit ? location.getLongitude() : location.getLatitude();
            double mid = (range[0] + range[1]) / 2;
            value <<= 1;
            if (coordinate >= mid) {
                value |= 1;
                range[0] = mid;
            } else {
                range[1] = mid;
            }
            longitudeBit = !longitudeBit;
            if (++bits == 5) {
                hash.append(BASE32.charAt(value));
                bits = 0;
                value = 0;
            }
        }
        return new GeoHash(hash.toString());
    }

    @Override
    public String toString() {
        return hash;
    }
}
