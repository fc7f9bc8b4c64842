/*
 * Loads the country list from the app's resources, checks that it is sorted by name, and checks
 * that the entry with code 86 survives a JSON round trip.
 */
package country;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The area codes the phone screens offer come from the shipped list, sorted by English name. */
@RunWith(RobolectricTestRunner.class)
public class CountryTest {
    @Test
    public void loadsTheShippedAreaCodesSortedByName() throws Exception {
        Country.loadCountries(RuntimeEnvironment.getApplication());
        List<Country> countries = Country.getCountries();
        assertTrue(countries.size() > 1);
        for (int i = 1; i < countries.size(); i++) {
            // Adjacent pairs are compared with <= 0, so equal names are allowed.
            assertTrue(countries.get(i - 1).getName().compareTo(countries.get(i).getName()) <= 0);
        }
        // Stays null if no entry has code 86, and toJson below then throws.
        Country china = null;
        for (Country country : countries) {
            // If several entries share the code, the last one is kept.
            if (country.code == 86) {
                china = country;
            }
        }
        assertEquals(86, Country.fromJson(china.toJson()).code);
    }
}
