/*
 * RecyclerView adapter that shows a list of HotCityCode entries, one name per row, inflated from
 * item_city_code. Each bind attaches a fresh CityClickListener to the row container. That listener
 * reads the listener field only at click time, so setListener may be called before or after
 * binding. A null list shows no rows.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.CityCode;
import com.lanvito.takeoutfood.bean.HotCityCode;
import com.lanvito.takeoutfood.listener.CityPickerListener;

import java.util.List;

public class CityListAdapter2 extends RecyclerView.Adapter<CityListAdapter2.CityViewHolder> {

    private Context context;
    /**
     * Package-private so CityClickListener can read it. It stays null until setListener is called,
     * and clicks are ignored until then.
     */
    CityPickerListener listener;
    private List<HotCityCode> cities;

    public CityListAdapter2(Context context, List<HotCityCode> cities) {
        this.context = context;
        this.cities = cities;

    }

    @Override
    public int getItemCount() {
        return cities == null ? 0 : cities.size();
    }

    @Override
    public void onBindViewHolder(CityViewHolder holder, int position) {
        // The holder's adapter position, not the position parameter, is used both to look up the
        // city and as the index reported on click.
        int adapterPosition = holder.getAdapterPosition();
        CityCode entity = cities.get(adapterPosition);
        // A null entry returns before the text and click listener are set, so a recycled holder
        // keeps the previous row's name and listener.
        if (entity == null) {
            return;
        }
        holder.nameText.setText(entity.getName());
        holder.container.setOnClickListener(new CityClickListener(this, adapterPosition, entity));
    }

    @Override
    public CityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_city_code, parent, false);
        return new CityViewHolder(view);
    }

    public void setListener(CityPickerListener listener) {
        this.listener = listener;
    }

    public static class CityViewHolder extends RecyclerView.ViewHolder {

        FrameLayout container;
        TextView nameText;

        public CityViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.layout);
            nameText = itemView.findViewById(R.id.city_name);
        }

    }
}
