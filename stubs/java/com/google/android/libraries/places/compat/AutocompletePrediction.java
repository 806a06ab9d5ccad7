// Stand-in for Google Places SDK compatibility library (places-compat) AutocompletePrediction: one prediction of the
// Places autocomplete web service; a non-null style is applied to the parts that matched the query.
package com.google.android.libraries.places.compat;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;

public final class AutocompletePrediction {

    private final String placeId;
    private final String primaryText;
    private final int[] primaryMatches;
    private final String secondaryText;
    private final int[] secondaryMatches;

    /**
     * The match arrays hold offset/length pairs.
     */
    AutocompletePrediction(String placeId, String primaryText, int[] primaryMatches, String secondaryText,
                           int[] secondaryMatches) {
        this.placeId = placeId;
        this.primaryText = primaryText;
        this.primaryMatches = primaryMatches;
        this.secondaryText = secondaryText;
        this.secondaryMatches = secondaryMatches;
    }

    public String getPlaceId() {
        return placeId;
    }

    public CharSequence getPrimaryText(CharacterStyle matchStyle) {
        return styled(primaryText, primaryMatches, matchStyle);
    }

    public CharSequence getSecondaryText(CharacterStyle matchStyle) {
        return styled(secondaryText, secondaryMatches, matchStyle);
    }

    private static CharSequence styled(String text, int[] matches, CharacterStyle matchStyle) {
        if (matchStyle == null || matches.length == 0) {
            return text;
        }
        SpannableString spannable = new SpannableString(text);
        for (int i = 0; i + 1 < matches.length; i += 2) {
            int start = Math.max(0, Math.min(text.length(), matches[i]));
            int end = Math.max(start, Math.min(text.length(), matches[i] + matches[i + 1]));
            spannable.setSpan(CharacterStyle.wrap(matchStyle), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
