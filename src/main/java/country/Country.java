/*
 * Holds one country's numeric code, English name, Chinese name and locale tag, and keeps a shared
 * static list of all countries read from a bundled asset file. loadCountries fills that list from
 * a JSON array and sorts it by English name, while fromJson and toJson turn single records to and
 * from the same four keys. getCountries hands out copies of the list, and clearCountries empties
 * it in place.
 */
package country;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Country Object
 */
public class Country implements SingletonLock {
    /**
     * Replaced wholesale by loadCountries and emptied by clearCountries; readers should use
     * getCountries, which returns a copy.
     */
    public static ArrayList<Country> countries = new ArrayList<>();
    public int code;
    public String nameEn;
    public String nameCn;
    public String locale;

    public Country(int code, String country_name_en, String country_name_cn, String ab) {
        this.code = code;
        this.nameEn = country_name_en;
        this.nameCn = country_name_cn;
        this.locale = ab;
    }

    /**
     * Returns null for null or empty input and for malformed JSON; missing keys become 0 or the
     * empty string through the opt getters.
     */
    public static Country fromJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject o = new JSONObject(json);
            return new Country(o.optInt("country_code"), o.optString("country_name_en"),
                    o.optString("country_name_cn"), o.optString("ab"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void loadCountries(Context ctx) throws IOException, JSONException {
        // A fresh list is assigned before reading, so a read or parse failure leaves it empty, or
        // partly filled and unsorted if an element fails mid-loop.
        countries = new ArrayList<>();
        BufferedReader reader = new BufferedReader(new InputStreamReader(ctx.getResources().getAssets().open("config/config_country_code.json")));
        StringBuilder builder = new StringBuilder();
        String line = "";
        // Lines are joined with no separator, which is harmless for JSON because newlines outside
        // strings are only whitespace.
        while ((line = reader.readLine()) != null) {
            builder.append(line);
        }
        reader.close();
        JSONArray arr = new JSONArray(builder.toString());
        for (int i = 0; i < arr.length(); i++) {
            JSONObject o = arr.getJSONObject(i);
            countries.add(new Country(o.optInt("country_code"), o.optString("country_name_en"), o.optString("country_name_cn"), o.optString("ab")));
        }
        // The sort uses getName, the English name, with case-sensitive String.compareTo, so
        // "Zambia" sorts before "algeria".
        Collections.sort(countries, (country1, country2) -> compareByName(country1,country2));
    }

    /**
     * Writes the same keys fromJson reads, so the output parses back to equal fields; "{}" is
     * returned if a put fails.
     */
    public String toJson() {
        JSONObject o = new JSONObject();
        try {
            o.put("country_name_cn", nameCn);
            o.put("country_name_en", nameEn);
            o.put("country_code", code);
            o.put("ab",locale);
            return o.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "{}";
    }

    public static void clearCountries() {
        countries.clear();
    }

    public static ArrayList<Country> getCountries() {
        return new ArrayList<>(countries);
    }

    /**
     * A negative result puts pre first; a null English name on pre throws NullPointerException.
     */
    public static int compareByName(Country pre, Country that) {
        return pre.getName().compareTo(that.getName());
    }

    @Override
    public String getName() {
        return nameEn;
    }

    @Override
    public int hashCode() {
        // The hash comes from the code alone, so two countries that share a code collide.
        return code;
    }

    @Override
    public String toString() {
        return "Country{" +
                "code=" + code +
                ", name='" + nameEn + '\'' +
                ", translate='" + nameCn + '\'' +
                ", locale='" + locale + '\'' +
                '}';
    }

}
