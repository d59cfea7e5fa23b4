/*
 * Lists the steps of a bus route that arrive as a serializable list under the data extra. onCreate
 * reads the list, and init sets up the top bar and the ListView. refreshAdapter then posts the
 * adapter work through handler. BusStepAdapter shows each step as an optional walk to the boarding
 * stop followed by the bus ride to the arrival stop.
 */
package com.altato.user.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.services.route.BusStep;
import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ixnotro.jkzhaopin.R;
import com.altato.ActionCallback;
import com.altato.activity.BaseActivity;

import java.util.List;

public class BusLineDetailActivity extends BaseActivity {
    List<BusStep> busSteps;
    ListView listView;
    BusStepAdapter adapter;

    /**
     * The first call builds and attaches the adapter, and later calls only notify. This works
     * because the adapter reads busSteps directly rather than holding a copy.
     */
    private void refreshAdapter() {
        handler.postTask(new Runnable() {
            @Override
            public void run() {
                if (adapter == null) {
                    adapter = new BusStepAdapter();
                    listView.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bus_line_detail);
        // Unchecked cast of the extra. A missing extra leaves busSteps null, which the adapter
        // shows as an empty list.
        busSteps = (List<BusStep>) getIntent().getSerializableExtra("data");

        init();
    }

    @Override
    protected void refreshMet() {

    }

    public void init() {
        final LineTop LT = findViewById(R.id.lib_top);
        LT.setTopStyle("路线详情");
        LT.setLOrRClick(new ActionCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onStop() {
                finish();
            }
        });

        listView = findViewById(R.id.lvData);
        refreshAdapter();
    }

    private class BusStepAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A null list counts as zero rows.
            return busSteps == null ? 0 : busSteps.size();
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
        public View getView(int position, View convertView, ViewGroup parent) {
            StepViewHolder vh = null;
            // Inflates the row and caches its four views in a holder only for new rows; recycled
            // rows reuse the holder from their tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.bus_line_detail_item, null);
                vh = new StepViewHolder();
                vh.busText = convertView.findViewById(R.id.tv_bus);
                vh.walkText = convertView.findViewById(R.id.tv_walk);
                vh.busLine = convertView.findViewById(R.id.b_line);
                vh.walkLine = convertView.findViewById(R.id.w_line);
                convertView.setTag(vh);
            } else {
                vh = (StepViewHolder) convertView.getTag();
            }
            BusStep step = busSteps.get(position);

            // A step with no bus line hides all four views, so a recycled row never shows leftover
            // text.
            if (step.getBusLine() != null) {
                //有公交路线

                String buslineStr = null;
                String walkStr = null;
                if (step.getWalk() != null) {
                    // The cast truncates the distance, so 350.7 metres prints as 350.
                    walkStr = "步行" + (int) step.getWalk().getDistance() + "米" +
                            "到达" + step.getBusLine().getDepartureBusStation().getBusStationName() + "站";

                    vh.walkText.setVisibility(View.VISIBLE);
                    vh.walkLine.setVisibility(View.VISIBLE);
                    vh.walkText.setText(walkStr);
                } else {
                    vh.walkText.setVisibility(View.GONE);
                    vh.walkLine.setVisibility(View.GONE);
                }

                buslineStr = "乘坐" + step.getBusLine().getBusLineName().split("[(]|[)]")[0] +
                        "经过" + step.getBusLine().getPassStationNum() + "站" +
                        "到达" + step.getBusLine().getArrivalBusStation().getBusStationName() + "站";

                // Visibility is set explicitly because a recycled row may have hidden these views
                // earlier.
                vh.busText.setVisibility(View.VISIBLE);
                vh.busLine.setVisibility(View.VISIBLE);
                vh.busText.setText(buslineStr);
            } else {
                vh.busText.setVisibility(View.GONE);
                vh.walkText.setVisibility(View.GONE);
                vh.busLine.setVisibility(View.GONE);
                vh.walkLine.setVisibility(View.GONE);
            }
            return convertView;
        }
    }

    public class StepViewHolder {
        TextView busText;
        TextView walkText;
        View busLine;
        View walkLine;
    }
}
