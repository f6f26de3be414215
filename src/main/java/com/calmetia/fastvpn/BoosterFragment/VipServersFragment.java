/*
 * Shows VIP server countries in a RecyclerView, one row per Country, each with its display name
 * and a flag bitmap. The host passes the countries through setVIPServersList and a listener
 * through registerCallback, and the adapter reads the shared viplist field for counts and binds.
 * Tapping either the row or its checkbox reports that Country to the listener.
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
import com.calmetia.fastvpn.FreeAds.Applications;
import com.calmetia.fastvpn.Home.HomeActivity;
import com.calmetia.fastvpn.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.igenius.customcheckbox.CustomCheckBox;

public class VipServersFragment extends Fragment {


    /**
     * Bound by ButterKnife in onCreateView using the freeServersRecyclerview id, so the inflated
     * layout must contain a view with that id.
     */
    @BindView(R.id.freeServersRecyclerview)
    @SuppressLint("NonConstantResourceId")
    RecyclerView VIPServersRecyclerview;
    /**
     * Has to be set through registerCallback before a row is tapped, since the click lambdas call
     * it directly.
     */
    private PassServerData mCallback;

    private final VIPServersAdapter adapter = new VIPServersAdapter();
    /**
     * Empty until setVIPServersList is called, so the list first shows no rows.
     */
    private List<Country> viplist = new ArrayList<>();

    public static Fragment createInstance() {
        return new VipServersFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_free_servers, container, false);
        ButterKnife.bind(this, v);
        VIPServersRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        VIPServersRecyclerview.setAdapter(adapter);
        return v;
    }

    public void registerCallback(PassServerData mCallback) {
        this.mCallback = mCallback;
    }

    /**
     * Stores the given list by reference and redraws all rows, so later changes to that list show
     * up when rows are rebound; a null list would fail in getItemCount.
     */
    public void setVIPServersList(List<Country> list) {
        viplist = list;
        adapter.notifyDataSetChanged();
    }

    class VIPServersAdapter extends RecyclerView.Adapter<VIPServersViewHolder> {
        @Override
        public int getItemCount() {
            return viplist.size();
        }

        @Override
        public void onBindViewHolder(@NonNull VIPServersViewHolder viewHolder, int i) {
            viewHolder.populateView(viplist.get(i));
        }

        @NonNull
        @Override
        public VIPServersViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View itemView = getLayoutInflater().inflate(R.layout.region_list_item, viewGroup, false);
            return new VIPServersViewHolder(itemView);
        }
    }

    class VIPServersViewHolder extends RecyclerView.ViewHolder {
        private final TextView mRegionTitle;
        private final ImageView mRegionImage;
        private final RelativeLayout mItemView;
        private final RelativeLayout mLockLayout;
        private final CustomCheckBox checkBox_server;

        public VIPServersViewHolder(@NonNull View itemView) {
            super(itemView);
            mRegionTitle = itemView.findViewById(R.id.region_title);
            mRegionImage = itemView.findViewById(R.id.region_image);
            mLockLayout = itemView.findViewById(R.id.lockLayout);
            mItemView = itemView.findViewById(R.id.itemView);
            checkBox_server = itemView.findViewById(R.id.server_selection_checkbox);
        }

        public void populateView(Country country) {

            // The empty language plus the country code yields a locale whose display country is
            // the name in the default language, e.g. "FR" gives "France" on an English device.
            Locale locale = new Locale("", country.getCountry());
            mRegionTitle.setText(locale.getDisplayCountry());
            // Flags are looked up by lower-case code, so "FR" maps to the path
            // "countryFlag/fr.png" passed to HomeActivity.getImageFromAssetsFile.
            String str = "countryFlag/" + locale.getCountry().toLowerCase() + ".png";
            Log.e("ALlFlag", "---------str-------Vipserver-------" + str);
            Bitmap bitmap = HomeActivity.getImageFromAssetsFile(Applications.getContext().getApplicationContext(), str);
            mRegionImage.setImageBitmap(bitmap);

            // The row and the checkbox report the same Country, and because both are reassigned on
            // every bind a recycled row never reports its earlier item.
            mItemView.setOnClickListener(v -> mCallback.getSelectedServer(country));
            checkBox_server.setOnClickListener(v -> mCallback.getSelectedServer(country));
        }
    }
}
