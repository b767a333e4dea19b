/*
 * Maps a JSON object whose keys include hyphens; Gson's @SerializedName binds uk-phonetic and
 * us-phonetic to legal Java field names.
 */
package com.telrilio.biz.pojo;

import com.google.gson.annotations.SerializedName;

public class YoudaoBasic {

    /**
     * us-phonetic : bju
     * phonetic : bju
     * uk-phonetic : bju
     * explains : ["因为","由于；作为...的原因"]
     */

    public String phonetic;
    @SerializedName(value = "uk-phonetic")
    public String uk_phonetic;
    @SerializedName(value = "us-phonetic")
    public String us_phonetic;
    public String[] explains;

}
