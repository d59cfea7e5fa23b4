/*
 * Shows people who made contact about a job as list rows with avatar, name, contact time and a
 * phone button, backed by a list of ApplyJobResume. getView binds each row through a cached holder
 * and stores the row's entry as the phone button's tag. The adapter is that button's click
 * listener, and onClick reads the tag back to dial the stored telephone. A placeholder avatar
 * bitmap is decoded on the first bind and reused for later rows.
 */
package com.altato.user.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralvonia.utillibrary.BitmapUtil;
import com.ralvonia.utillibrary.ImageLoader;
import com.ralvonia.utillibrary.StringUtil;
import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.ralvonia.widgetlibrary.widget.XCRoundRectImageView;
import com.ixnotro.jkzhaopin.R;
import com.altato.AppUtils;
import com.altato.user.entity.ApplyJobResume;

import java.util.List;

public class ContactApplyAdapter extends BaseAdapter implements View.OnClickListener {

    private Context context;
    /**
     * Decoded lazily in getView and shared by every row once it is set, so the resource is not
     * decoded again for each bind.
     */
    Bitmap placeholderBitmap;

    public void setContacts(List<ApplyJobResume> contacts) {
        this.contacts = contacts;
        super.notifyDataSetChanged();
    }

    private List<ApplyJobResume> contacts;


    public ContactApplyAdapter(Context context, List<ApplyJobResume> contacts) {
        this.contacts = contacts;
        this.context = context;
    }

    @Override
    public int getCount() {
        if (contacts == null)
            return 0;
        return contacts.size();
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
        ContactApplyViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.user_contact_apply_item, null);
            holder = new ContactApplyViewHolder();
            holder.avatarView = convertView.findViewById(R.id.imgPho);
            holder.nameView = convertView.findViewById(R.id.txtTitle);
            holder.dateView = convertView.findViewById(R.id.txtdate);
            holder.phoneButton = convertView.findViewById(R.id.img_phone);
            holder.shortLine = convertView.findViewById(R.id.short_line);
            holder.longLine = convertView.findViewById(R.id.long_line);
            // The listener is attached only when the row is first inflated. Recycled rows keep it,
            // and only the button's tag changes on each bind.
            holder.phoneButton.setOnClickListener(this);
            convertView.setTag(holder);
        } else {
            holder = (ContactApplyViewHolder) convertView.getTag();
        }

        holder.contact = contacts.get(position);
        // The tag carries the current contact to onClick, because the one shared listener has no
        // other way to tell which row was tapped.
        holder.phoneButton.setTag(holder.contact);

        holder.dateView.setText(AppUtils.formatDate(holder.contact.contact_time, "MM/dd\tHH:mm"));

        if (placeholderBitmap == null)
            placeholderBitmap = BitmapUtil.decodeResource(context, R.drawable.user_photo_no_data);

        // Setting the placeholder before ImageLoader.display makes a recycled row start from the
        // placeholder instead of the previous contact's avatar.
        holder.avatarView.setImageBitmap(placeholderBitmap);

        ImageLoader.display(holder.avatarView, holder.contact.user_profile_url, context);
        holder.nameView.setText(holder.contact.true_name);

        // The last row shows the long divider and hides the short one, and every other row does
        // the reverse. With 3 contacts, only position 2 gets the long line.
        if (position == contacts.size() - 1) {
            holder.longLine.setVisibility(View.VISIBLE);
            holder.shortLine.setVisibility(View.GONE);
        } else {
            holder.shortLine.setVisibility(View.VISIBLE);
            holder.longLine.setVisibility(View.GONE);
        }
        return convertView;
    }

    public class ContactApplyViewHolder {
        public ApplyJobResume contact;
        public XCRoundRectImageView avatarView;
        public TextView nameView;
        public TextView dateView;
        public MyImageView phoneButton;
        public View shortLine;
        public View longLine;

    }

    @Override
    public void onClick(View v) {

        ApplyJobResume resume = (ApplyJobResume) v.getTag();

        switch (v.getId()) {
            case R.id.img_phone:
                // Dials only when the tagged contact exists and has a non-empty stu_telephone.
                // Otherwise the tap does nothing.
                if (resume != null && StringUtil.isNotEmpty(resume.stu_telephone))
                    AppUtils.dialPhone(context, resume.stu_telephone);
                break;
        }
    }
}
