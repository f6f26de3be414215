/*
 * Shows free server countries in a RecyclerView, one row per Country, each with the country's
 * display name and a flag bitmap. The host supplies the data through setFreeServersList and a
 * listener through registerCallback, and the adapter reads the shared freelist field on each count
 * and bind. Tapping a row reports its Country to the listener and then calls
 * AdClass.Interstital(). Tapping the checkbox only reports the Country.
 */
package com.calmetia.fastvpn.BoosterFragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.anchorfree.partner.api.data.Country;
import com.calmetia.fastvpn.Ads.AdClass;
import com.calmetia.fastvpn.FreeAds.Applications;
import com.calmetia.fastvpn.Home.HomeActivity;
import com.calmetia.fastvpn.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.igenius.customcheckbox.CustomCheckBox;

public class FreeServersFragment extends Fragment {

    /**
     * Filled in by ButterKnife.bind in onCreateView, so it is null before the view is created.
     */
    @BindView(R.id.freeServersRecyclerview)
    @SuppressLint("NonConstantResourceId")
    RecyclerView freeServersRecyclerview;
    /**
     * Must be registered before any row is tapped, because both click handlers call it without a
     * null check.
     */
    private PassServerData mCallback;
    private final FreeServersAdapter adapter = new FreeServersAdapter();
    /**
     * Starts empty so the adapter reports zero rows until a list is supplied.
     */
    private List<Country> freelist = new ArrayList<>();

    public static Fragment createInstance() {
        return new FreeServersFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_vip_servers, container, false);
        ButterKnife.bind(this, v);
        freeServersRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        freeServersRecyclerview.setAdapter(adapter);
        return v;
    }

    public void registerCallback(PassServerData mCallback) {
        this.mCallback = mCallback;
    }

    /**
     * Keeps the caller's list itself rather than a copy and redraws every row; passing null would
     * make getItemCount fail.
     */
    public void setFreeServersList(List<Country> list) {
        freelist = list;
        adapter.notifyDataSetChanged();
    }

    class FreeServersAdapter extends RecyclerView.Adapter<FreeServersViewHolder> {
        @Override
        public int getItemCount() {
            return freelist.size();
        }

        @Override
        public void onBindViewHolder(@NonNull FreeServersViewHolder viewHolder, int i) {
            viewHolder.populateView(freelist.get(i));
        }

        @NonNull
        @Override
        public FreeServersViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View itemView = getLayoutInflater().inflate(R.layout.region_list_item, viewGroup, false);
            return new FreeServersViewHolder(itemView);
        }
    }

    class FreeServersViewHolder extends RecyclerView.ViewHolder {
        private final TextView mRegionTitle;
        private final ImageView mRegionImage;
        private final CustomCheckBox checkBox_server;
        private final RelativeLayout mItemView;

        public FreeServersViewHolder(@NonNull View itemView) {
            super(itemView);
            mRegionTitle = itemView.findViewById(R.id.region_title);
            mRegionImage = itemView.findViewById(R.id.region_image);
            mItemView = itemView.findViewById(R.id.itemView);
            checkBox_server = itemView.findViewById(R.id.server_selection_checkbox);
        }

        public void populateView(Country country) {
            // A Locale built from an empty language and the country code gives the country's name
            // in the device's default language, e.g. "DE" becomes "Germany" in an English locale.
            Locale locale = new Locale("", country.getCountry());
            mRegionTitle.setText(locale.getDisplayCountry());

            // For code "DE" this gives "countryFlag/de.png".
            String str = "countryFlag/" + locale.getCountry().toLowerCase() + ".png";
            Log.e("ALlFlag", "---------str-------Freeserver-------" + str);
            Bitmap bitmap = HomeActivity.getImageFromAssetsFile(Applications.getContext().getApplicationContext(), str);
            mRegionImage.setImageBitmap(bitmap);

            // Listeners are set again on each bind, so a recycled row always reports the Country
            // it currently shows.
            mItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallback.getSelectedServer(country);
                    AdClass.Interstital();
                }
            });

            checkBox_server.setOnClickListener(v -> mCallback.getSelectedServer(country));
        }
    }
}
