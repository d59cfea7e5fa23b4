/*
 * Feeds a carousel-style list of at most six ads, starting from a rotating offset into the ad
 * list. getView maps each row position to the ad at (position + offset) modulo the list size and
 * stores that ad and its index as view tags. It then loads the ad's image sized to the image
 * view's maximum bounds and shows a title reflowed by formatTitle and wrapText. setAds swaps both
 * the list and the offset, then triggers a redraw.
 */
package com.altato.user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvonia.utillibrary.ImageLoader;
import com.ixnotro.jkzhaopin.R;
import com.altato.user.entity.AdvertisementEntity;

import java.util.List;

public class AdCarouselAdapter extends BaseAdapter {
    private Context context;
    private List<AdvertisementEntity> ads;
    /**
     * Start index into ads for row 0; rows wrap past the end of the list back to its start.
     */
    private int offset;

    public AdCarouselAdapter(Context context, List<AdvertisementEntity> items, int offset) {
        this.context = context;
        this.ads = items;
        this.offset = offset;
    }

    /**
     * Caches the two child views so findViewById runs only when a row is first inflated.
     */
    static class AdHolder {
        ImageView imgBg;
        TextView txtTitle;

        public AdHolder(View convertView) {
            this.imgBg = convertView.findViewById(R.id.img_bg);
            this.txtTitle = convertView.findViewById(R.id.tv_title);

        }
    }

    // splits a long single word over two lines, truncating past 14 characters
    private String wrapText(String text) {
        // Over 14 characters, the first 7 and the next 7 go on two lines and the rest becomes
        // "...", so a 17-character word yields 7 characters, a newline, 7 more and "...".
        if (text.length() > 14) {
            text = text.substring(0, 7) + "\n"
                    + text.substring(7, 14)
                    + "...";
        } else if (text.length() <= 14 && text.length() > 7) {
            // Words of 8 to 14 characters split at length / 2, so 9 characters give 4 then 5;
            // words of 7 or fewer pass through unchanged.
            if (text.length() % 2 == 0) {
                text = text.substring(0, text.length() / 2) + "\n"
                        + text.substring(text.length() / 2, text.length());
            } else {
                text = text.substring(0, text.length() / 2) + "\n"
                        + text.substring(text.length() / 2, text.length());
            }
        }

        return text;
    }

    private String formatTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            return "";
        }

        // Splitting on single spaces leaves empty tokens for repeated or leading spaces; those are
        // skipped below, so "a  b" becomes "a\nb". Only a lone token goes through wrapText.
        String[] words = title.split(" ");
        if (words.length == 1) {
            return wrapText(words[0]);
        }

        StringBuilder builder = new StringBuilder();
        for (String word : words
        ) {
            if (!TextUtils.isEmpty(word)) {
                if (TextUtils.isEmpty(builder)) {
                    builder.append(word);
                } else {
                    builder.append("\n").append(word);
                }
            }
        }

        return builder.toString();
    }

    public void setAds(List<AdvertisementEntity> items, int offset) {
        this.ads = items;
        this.offset = offset;
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Caps the row count at 6; an empty list gives 0, so getView's modulo by the list size is
        // never reached for an empty list.
        return this.ads.size() < 6 ? this.ads.size() : 6;
    }

    @Override
    public Object getItem(int position) {
        return this.ads.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AdHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_pop_content, parent, false);
            holder = new AdHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (AdHolder) convertView.getTag();
        }
        // Example: with 8 ads, offset 5 and position 4, the index is 9 % 8 = 1.
        AdvertisementEntity entity = this.ads.get((position + this.offset) % this.ads.size());
        convertView.setTag(R.id.tag_data, entity);
        // tag_3 holds the same wrapped index that picked the ad, next to the ad itself under
        // tag_data.
        convertView.setTag(R.id.tag_3, (offset + position) % this.ads.size());

        ImageLoader.displaySized(holder.imgBg, entity.img_url, this.context, holder.imgBg.getMaxWidth(), holder.imgBg.getMaxHeight());

        holder.txtTitle.setText(formatTitle(entity.ad_name));

        return convertView;
    }
}
