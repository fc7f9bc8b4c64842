/*
 * Shows a scrolling list of countries, each row as "+code" and name, and hands the tapped one back
 * to the caller. onCreate asks Country to load its list, logs and carries on if that throws, then
 * reads Country.getCountries once and wraps it in an inline RecyclerView adapter. A tap on a row
 * sets RESULT_OK with that country's toJson string under the "country" extra and closes the
 * screen.
 */
package tws.iflytek.ui.country;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import country.Country;
import log.AppLogger;
import tws.iflytek.databinding.CountryCodeChooseLayoutBinding;
import tws.iflytek.databinding.ItemCountryRegionBinding;
import tws.iflytek.headset.BaseActivity;

/**
 * The area-code picker of the phone screens: lists the countries of config/config_country_code.json
 * and returns the one tapped as the "country" extra (Country.toJson), with RESULT_OK.
 */
public class CountryCodeChooseActivity extends BaseActivity {
    private static final String TAG = "CountryCodeChoose";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CountryCodeChooseLayoutBinding binding = CountryCodeChooseLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // A failed load is only logged, not shown to the user; the screen then lists whatever
        // getCountries returns afterwards.
        try {
            Country.loadCountries(this);
        } catch (Exception e) {
            AppLogger.logErrorThrowable(TAG, "country list", e);
        }
        // The adapter keeps this list and never reads getCountries again, so later changes to
        // Country's list reach the screen only if they change this same list object.
        List<Country> countries = Country.getCountries();
        binding.listView.setLayoutManager(new LinearLayoutManager(this));
        binding.listView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ItemCountryRegionBinding item = ItemCountryRegionBinding.inflate(getLayoutInflater(), parent, false);
                // An anonymous ViewHolder holds nothing extra; onBindViewHolder re-binds the row
                // views from itemView on each bind.
                return new RecyclerView.ViewHolder(item.getRoot()) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                Country country = countries.get(position);
                ItemCountryRegionBinding item = ItemCountryRegionBinding.bind(holder.itemView);
                // The list shows the code with a leading plus, e.g. code 86 appears as "+86".
                item.tvCode.setText("+" + country.code);
                item.tvName.setText(country.getName());
                // The listener is set again on every bind, so a recycled row returns the country
                // now at its position, not the one it first showed.
                holder.itemView.setOnClickListener(v -> {
                    // The extra carries the whole country as a JSON string, so the caller must
                    // parse it back rather than read single fields.
                    setResult(RESULT_OK, new Intent().putExtra("country", country.toJson()));
                    finish();
                });
            }

            @Override
            public int getItemCount() {
                return countries.size();
            }
        });
    }
}
