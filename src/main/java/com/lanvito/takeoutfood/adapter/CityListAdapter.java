/*
 * RecyclerView adapter for a city list in which a first row whose section equals the hot-cities
 * string is drawn as a nested three-column grid of hot cities, while other rows show a city's name
 * and code. Row clicks and grid clicks both reach the same CityPickerListener, which the grid only
 * gets if it is set before that row is bound. scrollToSection needs setLayoutManager to have been
 * called first; without a layout manager it never scrolls. setCities swaps the list and redraws
 * every row.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.CityCode;
import com.lanvito.takeoutfood.bean.HotCityCode;
import com.lanvito.takeoutfood.listener.CityPickerListener;
import com.lanvito.takeoutfood.utils.DensityUtils2;
import com.lanvito.takeoutfood.widget.GridItemDecoration;

import java.util.List;

public class CityListAdapter extends RecyclerView.Adapter<CityListAdapter.CityBaseViewHolder> {

    private Context context;

    /**
     * A null list counts as zero items. When scrolling, section strings are compared only by their
     * first character.
     */
    private List<CityCode> cities;
    private List<HotCityCode>  hotCities;
    
    private LinearLayoutManager layoutManager;
    boolean scrollPending;
    /**
     * Package-visible so CityItemClickListener reads the listener current at click time, not the
     * one present at bind time.
     */
    CityPickerListener listener;
    
    public CityListAdapter(Context context, List<CityCode> cities, List<HotCityCode> hotCities) {
        this.cities = cities;
        this.context = context;
        this.hotCities = hotCities;
    }
 
    @Override
    public int getItemCount() {
        return cities == null ? 0 : cities.size();
    }

    @Override
    public int getItemViewType(int position) {
        // the hot cities section is shown as a grid
        if (position == 0 && TextUtils.equals(context.getString(R.string.hot_cities), cities.get(position).getSection())) {
            // 11 marks the grid row; onCreateViewHolder tests for the same number, so the two must
            // change together.
            return 11;
        }
        // The default type, 0 for RecyclerView.Adapter, is used for plain city rows.
        return super.getItemViewType(position);
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @NonNull
    @Override
    public CityBaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CityBaseViewHolder holder;
        if (viewType != 11) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_city, parent, false);
            holder = new CityViewHolder(v);
        } else {
            View v = LayoutInflater.from(context).inflate(R.layout.item_grid_city, parent, false);
            holder = new HotCityViewHolder(v);
        }
        return holder;
    }
    
    public void setCities(List<CityCode> cities) {
        this.cities = cities;
        notifyDataSetChanged();
    }


    public void scrollToSection(String section) {
        if (cities == null || cities.isEmpty()) {
            return;
        }
        // A null or empty section would make substring(0, 1) throw below, so it returns early.
        if (TextUtils.isEmpty(section)) {
            return;
        }
        int size = cities.size();
        for (int i = 0; i < size; i++) {
            // Only first characters are compared, so section "B" stops at the first city whose
            // section starts with B. Each city's section must be non-empty or substring throws.
            if (TextUtils.equals(section.substring(0, 1), cities.get(i).getSection().substring(0, 1))) {
                if (layoutManager != null) {
                    layoutManager.scrollToPositionWithOffset(i, 0);
                    // For a section starting with this character, a RefreshRunnable is posted to
                    // run one second later on the calling thread's looper.
                    if (TextUtils.equals(section.substring(0, 1), "定")){
                        new Handler().postDelayed(new RefreshRunnable(this), 1000);
                    }
                    return;
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull CityBaseViewHolder holder, int position) {
        if (holder instanceof CityViewHolder) {
            // The holder's adapter position is captured into the click listener, so a click
            // reports the position at bind time.
            int pos = holder.getAdapterPosition();

            CityCode model = cities.get(pos);
            // A null entry is skipped, leaving the holder's earlier text and click listener in
            // place.
            if (model == null) return;
            CityViewHolder vh = (CityViewHolder) holder;
            vh.nameView.setText(model.getName());
            vh.codeView.setText(model.getCode());
            vh.container.setOnClickListener(new CityItemClickListener(this, pos, model));
        }
        if (holder instanceof HotCityViewHolder) {
            int pos = holder.getAdapterPosition();
            CityCode model = cities.get(pos);
            if (model == null) return;
            // A new grid adapter is built on each bind with the current listener, so a listener
            // set later does not reach a grid that is already bound.
            CityListAdapter2 adapter = new CityListAdapter2(context, hotCities);
            adapter.setListener(listener);
            ((HotCityViewHolder) holder).recyclerView.setAdapter(adapter);
        }
    }

    public void setListener(CityPickerListener listener) {
        this.listener = listener;
    }

    /**
     * Common base so that onCreateViewHolder can return either row kind.
     */
    static class CityBaseViewHolder extends RecyclerView.ViewHolder {

        CityBaseViewHolder(View view) {
            super(view);
        }
    }

    public static class CityViewHolder extends CityBaseViewHolder {

        TextView codeView;
        TextView nameView;
        LinearLayout container;

        CityViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.city_name);
            codeView = view.findViewById(R.id.city_code);
            container = view.findViewById(R.id.ll_layout);
        }
    }

    public static class HotCityViewHolder extends CityBaseViewHolder {

        RecyclerView recyclerView;

        HotCityViewHolder(View view) {
            super(view);
            recyclerView = (RecyclerView) view.findViewById(R.id.citys);
            recyclerView.setHasFixedSize(true);
            // Three columns, matching the span count given to GridItemDecoration below with 10dp
            // spacing.
            recyclerView.setLayoutManager(new GridLayoutManager(view.getContext(), 3, GridLayoutManager.VERTICAL, false));
            int space = DensityUtils2.dp2px(10.0F);
            recyclerView.addItemDecoration(new GridItemDecoration(3, space));
        }
    }

}
