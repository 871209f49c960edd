package com.obbetix.plan.at.home.MainActivity;

import android.content.Context;

import com.obbetix.plan.at.home.R;

/**
 * The language of every database lookup: "vi" on a Vietnamese device, "en" on any other.
 */
public class LanguageReturn {
    private Context mContext;

    public LanguageReturn(Context mContext) {
        this.mContext = mContext;
    }

    public String getLanguage() {
        return mContext.getString(R.string.language);
    }
}
