/*
 * Displays a weekly availability grid built from a code string, one grid cell per character,
 * through TimeAdapter. Letters mark header cells: 'h' shows only a divider, 'a' to 'g' show the
 * weekday labels from Monday to Sunday, and 's', 'x' and 'w' show the morning, afternoon and
 * evening row labels. The characters '0' and '1' are free and selected slots. When clickable is
 * set, tapping a slot flips its character in timeCode and refreshes the grid. The setData
 * overloads replace timeCode, either directly or from a bit mask through BitCodeEncoder, and then
 * redraw.
 */
package com.altato.lib;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.ixnotro.jkzhaopin.R;
import com.altato.AppUtils;
import com.altato.BitCodeEncoder;

public class UserWorkTimeView extends LinearLayout implements View.OnClickListener {

    NestGridView gridView = null;

    /**
     * Default code: the corner divider, seven weekday headers, then three rows that each hold a
     * time label and seven '0' slots, giving 1+7+1+7+1+7+1+7 = 32 characters.
     */
    String timeCode = "habcdefgs0000000x0000000w0000000";

    TimeAdapter adapter;

    Context context;
    boolean clickable;
    int itemHeight = 0;
    TextView titleView;

    public UserWorkTimeView(Context context) {
        super(context);
        init(context);
    }

    public UserWorkTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.work_time_view, this);
        // Each cell is an eighth of the screen width less 20dp, matching the eight characters in
        // each row of the code; e.g. a 1080px screen at density 3 gives (1080 - 60) / 8 = 127px.
        itemHeight = (AppUtils.getScreenWidth(this.context) - AppUtils.dpToPx(this.context, 20.0F)) / 8;

        gridView = findViewById(R.id.userWorkDlgGrid);
        titleView = findViewById(R.id.txtTitle);

        adapter = new TimeAdapter();

        // The grid is attached only if the layout contains it, but the adapter is created either
        // way so setData can still call notifyDataSetChanged.
        if(null != gridView)
            gridView.setAdapter(adapter);

    }

    /**
     * Concatenating the int rep writes its decimal digits, so rep 0 or 1 becomes the character '0'
     * or '1' and a 32-character code stays 32 long.
     */
    public String replaceCharAt(int index, String str, int rep){
        return str.substring(0, index) + rep + str.substring(index+1);
    }

    @Override
    public void onClick(View view) {

        // The cell's holder comes from tag_1 on its container, which getView sets only while
        // clickable, and it gives the index of the tapped character.
        ItemHolder holder = (ItemHolder) view.getTag(R.id.tag_1);
        if(view.getId() == R.id.rl_item) {

            // Only slot characters toggle; header letters are left unchanged.
            if(timeCode.charAt(holder.position) == '1')
                timeCode = replaceCharAt(holder.position, timeCode, 0);
            else if(timeCode.charAt(holder.position) == '0')
                timeCode = replaceCharAt(holder.position, timeCode, 1);
            // Redraw so the tapped cell switches between the plain and the highlighted look.
            adapter.notifyDataSetChanged();
        }
    }

    private class TimeAdapter extends BaseAdapter
    {

        @Override
        public int getCount() {
            // One cell per character of timeCode; a null code gives an empty grid.
            return timeCode == null ? 0 : timeCode.length();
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

            ItemHolder holder;
            if(convertView == null)
            {

                convertView = LayoutInflater.from(context).inflate(R.layout.work_time_view_item, null);
                // Every cell gets the fixed height computed in init, whatever height the inflated
                // layout declares.
                convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,  itemHeight));

                holder = new ItemHolder();

                holder.icon = (MyImageView)convertView.findViewById(R.id.img_time);
                holder.label = (TextView)convertView.findViewById(R.id.tv_time);
                holder.container = (RelativeLayout)convertView.findViewById(R.id.rl_item);
                holder.divider = (View)convertView.findViewById(R.id.v_line);

                convertView.setTag(holder);
            }
            else
            {
                holder = (ItemHolder) convertView.getTag();
            }

            // Reset everything a recycled cell could carry over from its previous character, so
            // the switch below only has to turn on what this character needs.
            holder.container.setBackgroundColor(Color.parseColor("#fdfdfe"));
            holder.divider.setVisibility(View.GONE);
            holder.icon.setVisibility(GONE);

            holder.label.setVisibility(View.GONE);

            // A character not handled by the switch leaves the cell blank on the reset background.
            char chr = timeCode.charAt(position);
            switch(chr)
            {
                case '0':
                    holder.container.setBackgroundColor(Color.parseColor("#f6f7f8"));
                    break;
                // A selected slot shows the icon on a rounded blue background.
                case '1':
                    holder.icon.setVisibility(VISIBLE);
                    holder.container.setBackgroundResource(R.drawable.push_blue_corner);
                    break;
                case 'h':
                    holder.divider.setVisibility(View.VISIBLE);
                    break;
                case 'a':
                    holder.label.setVisibility(View.VISIBLE);
                    holder.label.setText("周一");
                    break;
                case 'b':
                    holder.label.setVisibility(View.VISIBLE);
                    holder.label.setText("周二");
                    break;
                case 'c':
                    holder.label.setVisibility(View.VISIBLE);
                    holder.label.setText("周三");
                    break;
                case 'd':
                    holder.label.setVisibility(View.VISIBLE);
                    holder.label.setText("周四");
                    break;
                case 'e':
                    holder.label.setVisibility(View.VISIBLE);
                    holder.label.setText("周五");
                    break;
                case 'f':
                    holder.label.setVisibility(View.VISIBLE);
                    holder.label.setText("周六");
                    break;
                case 'g':
                    holder.label.setVisibility(View.VISIBLE);
                    holder.label.setText("周日");
                    break;
                case 's':
                    holder.label.setVisibility(View.VISIBLE);
                    holder.label.setText("上午");
                    break;
                case 'x':
                    holder.label.setVisibility(View.VISIBLE);
                    holder.label.setText("下午");
                    break;
                case 'w':
                    holder.label.setVisibility(View.VISIBLE);
                    holder.label.setText("晚上");
                    break;
            }

            holder.position = position;
            // clickable is read only here, so setClickAble affects cells bound after it changes.
            // Non-clickable cells drop their tag and listener so a reused view keeps no old
            // handler.
            if(clickable)
            {
                holder.container.setTag(R.id.tag_1, holder);
                holder.container.setOnClickListener(UserWorkTimeView.this);
            }
            else
            {
                holder.container.setTag(R.id.tag_1, null);
                holder.container.setOnClickListener(null);
            }

            return convertView;
        }

    }

    /**
     * Child views of one cell, cached, plus the index of the character it shows, which is updated
     * on every bind.
     */
    public class ItemHolder
    {
        MyImageView icon;
        TextView label;
        RelativeLayout container;
        View divider;
        public int position;
    }

    public void setClickAble(boolean click)
    {
        clickable = click;
    }

    /**
     * A code whose length is anything but 32 is ignored and the current grid stays.
     */
    public void setData(String timeCode)
    {
        if(timeCode.length() == 32)
        {
            this.timeCode = timeCode;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Negative masks are ignored; any other value is turned into a code string by BitCodeEncoder.
     */
    public void setData(int bits)
    {
        if(bits >= 0)
        {
            timeCode = BitCodeEncoder.encodeBits(bits);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Unlike setData(int), this also shows the title line, and it passes bits to BitCodeEncoder
     * without a sign check.
     */
    public void setData(int bits, String title)
    {
        titleView.setVisibility(VISIBLE);
        titleView.setText(title);
        timeCode = BitCodeEncoder.encodeBits(bits);
        adapter.notifyDataSetChanged();
    }
}
