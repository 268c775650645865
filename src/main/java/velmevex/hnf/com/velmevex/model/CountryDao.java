package velmevex.hnf.com.velmevex.model;

import org.json.JSONObject;

/**
 * One country of assets/country.json: the backend's id, the name and the dialling code.
 */
public class CountryDao {

    public String mCountryId, mCountryName, mCountryCode;

    public CountryDao(JSONObject country) {
        mCountryId = country.optString("id");
        mCountryName = country.optString("name");
        mCountryCode = country.optString("code");
    }
}
