/*
 * Lists service providers. Each row shows the name colored by sex, an optional suffix after the
 * name, a verification badge, view and invite counts, and two library widgets for service details
 * and work photos. The adapter keeps its own copy of the list given to the constructor or
 * setItems, so later additions or removals in the caller's list don't change the rows until
 * setItems runs again. Tapping the photo widget runs onClick, which finds the provider from the
 * tag set in getView and opens an image viewer for its work photos.
 */
package com.altato.user.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralvonia.utillibrary.StringUtil;
import com.ralvonia.widgetlibrary.widget.LibPersonalServiceItemDesc;
import com.ralvonia.widgetlibrary.widget.LibPersonalServiceItemPhoto;
import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.ixnotro.jkzhaopin.R;
import com.altato.AppUtils;
import com.altato.FileUriHelper;
import com.altato.user.entity.ServicePersonalStuEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("InflateParams")
public class PersonalServiceAdapter extends BaseAdapter implements View.OnClickListener {
    List<ServicePersonalStuEntity.StuInfo> items;
    Context context;

    public PersonalServiceAdapter(Context context, List<ServicePersonalStuEntity.StuInfo> items) {
        this.context = context;

        // A null list is kept as null, which getCount reports as zero rows.
        if (items == null) {
            this.items = items;
        } else {
            // ArrayList.clone is shallow: the list is copied but the StuInfo objects are shared
            // with the caller. The cast requires an ArrayList; any other List implementation
            // throws ClassCastException here.
            this.items = (List<ServicePersonalStuEntity.StuInfo>) ((ArrayList<ServicePersonalStuEntity.StuInfo>) items).clone();
        }
    }

    public void setItems(List<ServicePersonalStuEntity.StuInfo> items) {
        if (items == null) {
            this.items = items;
        } else {
            // Same copying rule as the constructor, followed by a redraw.
            this.items = (List<ServicePersonalStuEntity.StuInfo>) ((ArrayList<ServicePersonalStuEntity.StuInfo>) items).clone();
        }

        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.items != null ? this.items.size() : 0;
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
        PersonalServiceHolder holder;
        if (convertView == null) {
            holder = new PersonalServiceHolder();
            convertView = LayoutInflater.from(this.context).inflate(R.layout.personal_service_item, null);
            holder.itemDesc = convertView.findViewById(R.id.libPersonalServiceItemDesc);
            holder.itemPhoto = convertView.findViewById(R.id.libPersonalServiceItemPhoto);
            // The listener is attached once per inflated row; which provider it acts on comes from
            // the tag refreshed on each bind.
            holder.itemPhoto.setOnClickListener(this);
            holder.txtStats = convertView.findViewById(R.id.tv_desc2);
            holder.txtName = convertView.findViewById(R.id.tv_name);
            holder.txtDesc = convertView.findViewById(R.id.tv_desc);
            holder.imgVerified = convertView.findViewById(R.id.img_rz);
            convertView.setTag(holder);
        } else {
            holder = (PersonalServiceHolder) convertView.getTag();
        }

        holder.item = items.get(position);

        // Tagging the photo widget with the current item lets onClick act on the right provider
        // after the row is recycled.
        holder.itemPhoto.setTag(holder.item);
        convertView.setTag(R.id.tag_1, holder.item);

        holder.itemDesc.setData(holder.item.service_personal_info_list);
        holder.itemPhoto.setData(holder.item.work_photos_list);
        holder.txtName.setText(holder.item.true_name);
        holder.txtName.setTextColor(FileUriHelper.getSexColor(holder.item.sex));
        // A non-empty suffix is shown as " /" plus the text; otherwise the field is cleared so a
        // recycled row drops the old suffix.
        if (StringUtil.isNotEmpty(holder.item.desc_after_true_name)) {
            holder.txtDesc.setText(" /" + holder.item.desc_after_true_name);
        } else {
            holder.txtDesc.setText("");
        }
        // status 3: identity card verified
        if (holder.item.id_card_verify_status == 3) {
            holder.imgVerified.setVisibility(View.VISIBLE);
        } else {
            holder.imgVerified.setVisibility(View.GONE);
        }
        // Example: 12 reads and 3 invites produce "12人查看过, 3人邀约过".
        holder.txtStats.setText(String.format("%d人查看过, %d人邀约过",
                holder.item.read_num,
                holder.item.invite_num));

        return convertView;
    }

    @Override
    public void onClick(View v) {
        ServicePersonalStuEntity.StuInfo item = (ServicePersonalStuEntity.StuInfo) v.getTag();
        // Only taps on the photo widget are handled, and only when the provider has at least one
        // work photo. The photo list is joined into one string for AppUtils.viewImage.
        if (v.getId() == R.id.libPersonalServiceItemPhoto) {
            if (item != null) {
                if (item.work_photos_list != null && item.work_photos_list.size() >= 1) {
                    AppUtils.viewImage(context, AppUtils.joinStrings(item.work_photos_list));
                }
            }
        }
    }

    private class PersonalServiceHolder {
        LibPersonalServiceItemDesc itemDesc;
        LibPersonalServiceItemPhoto itemPhoto;
        TextView txtName, txtDesc, txtStats;
        MyImageView imgVerified;
        ServicePersonalStuEntity.StuInfo item;
    }
}
