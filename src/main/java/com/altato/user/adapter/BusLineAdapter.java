/*
 * Lists the transit route options from a route search, one BusPath per row, each showing travel
 * time in minutes, distance in meters or kilometers, and the chain of bus lines the route rides.
 * Rows are recycled through a BusLineViewHolder kept in the view tag, and updatePaths swaps the
 * list and redraws.
 */
package com.altato.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusStep;
import com.ixnotro.jkzhaopin.R;
import com.altato.AppUtils;

import java.text.DecimalFormat;
import java.util.List;

public class BusLineAdapter extends BaseAdapter implements View.OnClickListener {
    Context context;
    List<BusPath> paths;

    public BusLineAdapter(Context mContext, List<BusPath> paths) {
        this.paths = paths;
        this.context = mContext;
    }

    public void updatePaths(List<BusPath> paths) {
        this.paths = paths;
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (paths == null) {
            return 0;
        }
        return paths.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        BusLineViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.bus_line_item, null);
            // The row is inflated without a parent, so its XML layout parameters are dropped; a
            // fixed height of 75 dp is set here instead.
            AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.dpToPx(context, 75));
            convertView.setLayoutParams(layoutParams);
            holder = new BusLineViewHolder();
            holder.lineView = convertView.findViewById(R.id.tv_bus_line);
            holder.timeView = convertView.findViewById(R.id.tv_time);
            holder.distanceView = convertView.findViewById(R.id.tv_distance);
            convertView.setTag(holder);
        } else {
            holder = (BusLineViewHolder) convertView.getTag();
        }
        holder.path = paths.get(position);
        BusPath path = paths.get(position);
        // Integer division by 60 drops the remainder, so a duration of 150 shows as 2.
        long time = path.getDuration() / 60;
        holder.timeView.setText((int) time + "分钟");
        // Below 1000 the distance is shown as a whole number with a meter suffix; from 1000 up it
        // is divided by 1000 and shown with one decimal, so 1234 becomes "1.2" with the kilometer
        // suffix.
        if (path.getDistance() < 1000) {
            holder.distanceView.setText(path.getDistance() + "米");
        } else {
            String temp = new DecimalFormat("0.0").format(path.getDistance() / 1000f);
            holder.distanceView.setText(temp + "公里");
        }
        String temp = "";
        List<BusStep> busSteps = path.getSteps();
        for (int i = 0; i < busSteps.size(); i++) {
            if (busSteps.get(i).getBusLine() != null) {
                // Steps with no bus line are skipped. Each line name is cut before its first round
                // bracket, so "12路(A--B)" becomes "12路", and a " ＞ " separator follows every name.
                temp += busSteps.get(i).getBusLine().getBusLineName().split("[(]|[)]")[0] + " ＞ ";
            }
        }
        // An empty string stays empty; otherwise the last two characters of the final separator
        // are cut off.
        holder.lineView.setText(temp.isEmpty() ? temp : temp.substring(0, temp.length() - 2));
        return convertView;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

    public class BusLineViewHolder {
        public TextView lineView, timeView, distanceView;
        public BusPath path;
    }
}
